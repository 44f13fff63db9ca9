package br.com.bb.instalacao.plugin;

import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.instalacao.InfoArquivo;
import br.com.bb.instalacao.TabelaInfoDiretorio;
import br.com.bb.stubs.navegador.PaginaApplet;
import br.com.bb.stubs.provedor.ServidorProvedor;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Exemplo que faz a parte do navegador para o AppletHOBLoaderPLUGIN: publica o aplicativo
 * (ControleAmbiente e suas classes) no provedor substituto, abre um Frame com o applet, entrega
 * os parametros cliente e homeBB, um code base file: e o showDocument, e chama init()/start().
 * <p>
 * uso: ExemploNavegador &lt;pasta&gt; [instalar|atualizar|parado]<br>
 * instalar publica sempre a mesma versao; atualizar publica uma versao nova (leiame.txt com a
 * hora); parado aponta homeBB para uma porta sem servidor (painel de erro e diagnosticos).
 * A pasta do usuario (user.home) e' &lt;pasta&gt;/usuario: a primeira instalacao grava o atalho em
 * &lt;pasta&gt;/usuario/Desktop.
 */
public class ExemploNavegador extends PaginaApplet
{
	public static final String SUB_DIR = "officePLUGIN";
	public static final String DIR_PRODUTO = "office/matriz/officeAppletPLUGIN";
	/**
	 * Slash paths with no extension. montarOrigem adds "/" in front and ".class" at the end and
	 * reads each one from this class's classpath.
	 */
	private static final String[] CLASSES_APLICATIVO = { "br/com/bb/hob/controle/ControleAmbiente", "br/com/bb/hob/visual/PanelAmbiente", "br/com/bb/hob/visual/BBBarraBotao", "br/com/bb/hob/visual/BBBarraBotaoPropriedade", "br/com/bb/hob/visual/BBBotao", "br/com/bb/hob/visual/BBCores" };

	public ExemploNavegador( Applet applet, Map parametros, File codeBase )
	{
		super( applet, parametros, codeBase );
	}

	/**
	 * Publica os arquivos de &lt;origem&gt;/&lt;subDir&gt; no formato que ProvedorInstalacao le:
	 * &lt;dirProduto&gt;/versaoatual.info e versaonova.info (o hash da tabela), e em &lt;versao&gt;/ a tabela
	 * hashassinado.info, atualiza.info, zip/nucleo.info (o que nao e' .class), zip/&lt;arquivo&gt; e os
	 * blocos zip/toda_instalacao.zbb e zip/atualizacao.zbb, tudo comprimido (deflate).
	 * @return a versao publicada
	 */
	public static int publicar( File origem, String subDir, File dirProduto ) throws IOException
	{
		TabelaInfoDiretorio tabela = new TabelaInfoDiretorio( origem, subDir );
		// Mesmo formato de TabelaInfoDiretorio.salvar, que tambem gravaria o relatorio C:\relatorio.txt.
		ByteArrayOutputStream bytesTabela = new ByteArrayOutputStream();
		DataOutputStream saidaTabela = new DataOutputStream( bytesTabela );
		// Each entry is a UTF name, then an int hash, then an int size. The version is the hash of
		// these bytes, so any change to a name, hash or size gives a new version folder.
		for ( int i = 0; i < tabela.count(); i++ )
		{
			saidaTabela.writeUTF( tabela.getInfoAt( i ).getNome() );
			saidaTabela.writeInt( tabela.getInfoAt( i ).getHash() );
			saidaTabela.writeInt( tabela.getInfoAt( i ).getTamanho() );
		}
		int versao = TabelaInfoDiretorio.calcularHash( bytesTabela.toByteArray() );
		File dirVersao = new File( dirProduto, Integer.toString( versao ) );

		// Each block record is a UTF name, an int length, then the raw bytes. atualizacao.zbb
		// holds the same records with the record count in front.
		ByteArrayOutputStream bytesBlocos = new ByteArrayOutputStream();
		DataOutputStream saidaBlocos = new DataOutputStream( bytesBlocos );
		StringBuffer todos = new StringBuffer(), nucleo = new StringBuffer();
		for ( int i = 0; i < tabela.count(); i++ )
		{
			InfoArquivo info = tabela.getInfoAt( i );
			// The same name is converted one way to read the source file and another way for its
			// path under zip/.
			byte[] conteudo = FileLoader.load( new File( origem, FileLoader.corrigeParaBarraPath( info.getNome() ) ) );
			gravar( new File( dirVersao, "zip/" + FileLoader.corrigeParaBarraURL( info.getNome() ) ), conteudo, true );
			saidaBlocos.writeUTF( info.getNome() );
			saidaBlocos.writeInt( conteudo.length );
			saidaBlocos.write( conteudo );
			todos.append( info.getNome() ).append( '\n' );
			// Every file goes into atualiza.info; only the files that are not .class also go into
			// nucleo.info.
			if ( !info.getNome().endsWith( ".class" ) )
				nucleo.append( info.getNome() ).append( '\n' );
		}
		ByteArrayOutputStream bytesAtualizacao = new ByteArrayOutputStream();
		DataOutputStream saidaAtualizacao = new DataOutputStream( bytesAtualizacao );
		saidaAtualizacao.writeInt( tabela.count() );
		saidaAtualizacao.write( bytesBlocos.toByteArray() );

		gravar( new File( dirVersao, "hashassinado.info" ), bytesTabela.toByteArray(), true );
		gravar( new File( dirVersao, "atualiza.info" ), todos.toString().getBytes(), true );
		gravar( new File( dirVersao, "zip/nucleo.info" ), nucleo.toString().getBytes(), true );
		gravar( new File( dirVersao, "zip/toda_instalacao.zbb" ), bytesBlocos.toByteArray(), true );
		gravar( new File( dirVersao, "zip/atualizacao.zbb" ), bytesAtualizacao.toByteArray(), true );
		// The two version pointers are written last and uncompressed. A reader that sees the new
		// number therefore finds every file of that version already in place.
		gravar( new File( dirProduto, "versaoatual.info" ), Integer.toString( versao ).getBytes(), false );
		gravar( new File( dirProduto, "versaonova.info" ), Integer.toString( versao ).getBytes(), false );
		return versao;
	}

	/**
	 * When asked, compresses as a zlib-format deflate stream at best compression. Parent folders
	 * are created as needed.
	 */
	private static void gravar( File arquivo, byte[] dados, boolean comprimir ) throws IOException
	{
		if ( comprimir )
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DeflaterOutputStream saida = new DeflaterOutputStream( bytes, new Deflater( Deflater.BEST_COMPRESSION ) );
			saida.write( dados );
			// close finishes the deflate stream. Taking the bytes before it would give incomplete
			// data.
			saida.close();
			dados = bytes.toByteArray();
		}
		arquivo.getParentFile().mkdirs();
		FileLoader.save( arquivo, dados );
	}

	/** Monta &lt;origem&gt;/officePLUGIN com a pagina do applet e as classes do aplicativo. */
	public static void montarOrigem( File origem, boolean versaoNova ) throws IOException
	{
		File dir = new File( origem, SUB_DIR );
		gravar( new File( dir, "index.html" ), ( "<html><body><applet code=\"br.com.bb.instalacao.plugin.AppletHOBLoaderPLUGIN\" width=\"640\" height=\"480\">"
			+ "<param name=\"cliente\" value=\"office\"></applet></body></html>\n" ).getBytes(), false );
		for ( int i = 0; i < CLASSES_APLICATIVO.length; i++ )
		{
			// getResourceAsStream returns null for a class that is not on the classpath.
			InputStream entrada = ExemploNavegador.class.getResourceAsStream( "/" + CLASSES_APLICATIVO[i] + ".class" );
			gravar( new File( dir, CLASSES_APLICATIVO[i] + ".class" ), FileLoader.readAllBytes( entrada ), false );
		}
		File leiame = new File( dir, "leiame.txt" );
		// Only atualizar writes leiame.txt with the current time, which changes its hash and so
		// the published version. Deleting it otherwise keeps the file set, and the version, the
		// same on every run.
		if ( versaoNova )
			gravar( leiame, ( "Vers\u00e3o publicada em " + new Date() + "\n" ).getBytes(), false );
		else
			leiame.delete();
	}

	public static void main( String[] args ) throws Exception
	{
		File pasta = new File( args.length > 0 ? args[0] : "exemplo-navegador" ).getAbsoluteFile();
		String modo = args.length > 1 ? args[1] : "instalar";
		// Set only when absent, so a hosts file given on the command line or by the build takes
		// precedence. The JDK resolver reads this property before the first name lookup.
		if ( System.getProperty( "jdk.net.hosts.file" ) == null )
		{
			// Os diagnosticos de conexao procuram o portal pelo nome: aqui o nome leva a 127.0.0.1.
			gravar( new File( pasta, "hosts" ), "127.0.0.1 portal.grupomodelo.example localhost\n".getBytes(), false );
			System.setProperty( "jdk.net.hosts.file", new File( pasta, "hosts" ).getPath() );
		}

		// A area de trabalho do usuario, onde a primeira instalacao grava o atalho do cliente.
		File desktop = new File( pasta, "usuario" + File.separator + "Desktop" );
		desktop.mkdirs();
		// user.home becomes <pasta>/usuario, the parent of Desktop.
		System.setProperty( "user.home", desktop.getParent() );
		System.out.println( "\u00c1rea de trabalho do usu\u00e1rio: " + desktop );

		String homeBB;
		if ( modo.equals( "parado" ) )
		{
			// Port 0 asks the system for a free port. Closing it right away leaves an address
			// where nothing listens.
			ServerSocket livre = new ServerSocket( 0, 1, InetAddress.getLoopbackAddress() );
			homeBB = "http://127.0.0.1:" + livre.getLocalPort();
			livre.close();
		}
		else
		{
			File origem = new File( pasta, "origem" );
			montarOrigem( origem, modo.equals( "atualizar" ) );
			File provedor = new File( pasta, "provedor" );
			System.out.println( "Vers\u00e3o publicada: " + publicar( origem, SUB_DIR, new File( provedor, DIR_PRODUTO ) ) );
			// The provider serves the provedor folder, and its URL becomes homeBB.
			homeBB = new ServidorProvedor( provedor, 0 ).getURL();
		}
		System.out.println( "homeBB = " + homeBB );

		Map parametros = new HashMap();
		parametros.put( "cliente", "office" );
		parametros.put( "homeBB", homeBB );
		// A local folder as code base, as an installed page would have.
		File codeBase = new File( pasta, "instalacao" + File.separator + SUB_DIR );
		codeBase.mkdirs();

		final Applet applet = new AppletHOBLoaderPLUGIN();
		applet.setStub( new ExemploNavegador( applet, parametros, codeBase ) );
		Frame frame = new Frame( "ExemploNavegador - " + modo );
		frame.add( applet );
		frame.setSize( 700, 520 );
		// Stops and destroys the applet before exiting, as a browser leaving the page would.
		frame.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				applet.stop();
				applet.destroy();
				System.exit( 0 );
			}
		} );
		frame.setVisible( true );
		// init and start run on the main thread after the frame is visible.
		applet.init();
		applet.start();
	}
}
