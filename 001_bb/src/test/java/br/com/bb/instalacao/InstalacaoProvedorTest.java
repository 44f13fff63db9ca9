/*
 * Publishes a sample source tree into a provider folder, serves it through a ServidorProvedor, and
 * drives install, update and class loading into a third folder, all under a per-test
 * TemporaryFolder. verificar is the entry point each test calls. It resets the static FileLoader
 * context, then builds a CriptoCachedFileLoader whose ProvedorInstalacao contacts the provider, so
 * calling it again after changing provider or cache files acts like a later run. The FileLoader
 * settings and the update flag are static, so every call replaces them wholesale. Tests that open
 * the applet or paint AWT components are skipped without a display.
 */
package br.com.bb.instalacao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.hob.utilitario.BBException;
import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.visual.BBBarraProgresso;
import br.com.bb.hob.visual.PainelErro;
import br.com.bb.instalacao.plugin.AppletHOBLoaderPLUGIN;
import br.com.bb.instalacao.plugin.ExemploNavegador;
import br.com.bb.instalacao.plugin.PLUGINClassLoader;
import br.com.bb.stubs.provedor.ServidorProvedor;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Instalacao, atualizacao e carga de classes contra o provedor substituto em 127.0.0.1
 * (o que AppletLoader.run faz, sem o applet: os testes rodam sem display).
 */
public class InstalacaoProvedorTest
{
	/**
	 * Taken from ExemploNavegador so that publishing, the install folder and the cache paths all
	 * use the same subdirectory.
	 */
	private static final String SUB_DIR = ExemploNavegador.SUB_DIR;
	private static final String CONTROLE = "br.com.bb.hob.controle.ControleAmbiente";
	/**
	 * Kept with backslashes: arquivoCache hashes this exact form, and the provider path is built
	 * from it only after corrigeParaBarraURL.
	 */
	private static final String ARQUIVO_CONTROLE = "officePLUGIN\\br\\com\\bb\\hob\\controle\\ControleAmbiente.class";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private File origem, provedor, instalacao;
	private int versao;
	private ServidorProvedor servidor;

	@Before
	public void publicar() throws IOException
	{
		// Runs before each test, so every test starts from fresh folders and a freshly published
		// version.
		origem = temp.newFolder( "origem" );
		provedor = temp.newFolder( "provedor" );
		instalacao = temp.newFolder( "instalacao" );
		ExemploNavegador.montarOrigem( origem, false );
		// The returned version is the hash that instalaEmPastaVazia expects of the installed
		// hashassinado.info file.
		versao = ExemploNavegador.publicar( origem, SUB_DIR, new File( provedor, ExemploNavegador.DIR_PRODUTO ) );
		servidor = new ServidorProvedor( provedor, 0 );
	}

	@After
	public void parar()
	{
		// Tests that stop the server themselves reach this line with it already stopped, so it is
		// stopped a second time.
		servidor.parar();
	}

	/** Como AppletLoader.run: contexto do FileLoader e o carregador com cache (que verifica o provedor). */
	private ProvedorInstalacao verificar( String url ) throws IOException
	{
		// The old loader is cleared before the context changes, and the new one is installed only
		// after the path, subdirectory and origin are set. Constructing ProvedorInstalacao
		// contacts the server (it throws IOException when the server is stopped), so it must see
		// the new context.
		FileLoader.setFileLoader( null );
		ProvedorInstalacao.setIndicadorAtualizacao( true );
		FileLoader.setPathBB( instalacao.getPath() );
		FileLoader.setSubDir( SUB_DIR );
		FileLoader.setOrigemApplet( new File( instalacao, SUB_DIR ).toURI().toURL() );
		FileLoader.setFileLoader( new CriptoCachedFileLoader( new PLUGINClassLoader(), new ProvedorInstalacao( "officeAppletPLUGIN", "Financeira Modelo", url, "office" ) ) );
		// The provider created in the line above, read back through the static accessor the tests
		// use.
		return CriptoCachedFileLoader.getProvedor();
	}

	private File arquivoCache( String nome )
	{
		// A cache entry's file name is the hex form of calcularHash over the name's bytes, under
		// SUB_DIR/cache.
		return new File( instalacao, SUB_DIR + "/cache/" + Integer.toHexString( TabelaInfoDiretorio.calcularHash( nome.getBytes() ) ) );
	}

	@Test
	public void instalaEmPastaVazia() throws IOException
	{
		ProvedorInstalacao provedorInstalacao = verificar( servidor.getURL() );

		// An empty install folder always needs an update, and after it the signed hash file
		// matches the published version.
		assertTrue( provedorInstalacao.precisaAtualizar() );
		assertEquals( versao, TabelaInfoDiretorio.calcularHash( FileLoader.load( new File( instalacao, SUB_DIR + "/hashassinado.info" ) ) ) );
		// loadApp returns the origin's bytes and also leaves a copy in the install folder, so both
		// comparisons must pass.
		byte[] pagina = FileLoader.loadApp( "index.html", null );
		assertArrayEquals( FileLoader.load( new File( origem, SUB_DIR + "/index.html" ) ), pagina );
		assertArrayEquals( pagina, FileLoader.load( new File( instalacao, SUB_DIR + "/index.html" ) ) );
	}

	@Test
	public void atualizaQuandoVersaoDoServidorENova() throws IOException
	{
		verificar( servidor.getURL() );
		FileLoader.loadApp( "index.html", null );
		// Republishes with the alternate tree (second argument true), which gives a new version
		// number. The next verificar must adopt that version and serve leiame.txt.
		ExemploNavegador.montarOrigem( origem, true );
		int versaoNova = ExemploNavegador.publicar( origem, SUB_DIR, new File( provedor, ExemploNavegador.DIR_PRODUTO ) );

		ProvedorInstalacao provedorInstalacao = verificar( servidor.getURL() );

		assertTrue( provedorInstalacao.precisaAtualizar() );
		assertEquals( versaoNova, provedorInstalacao.getVersao() );
		assertArrayEquals( FileLoader.load( new File( origem, SUB_DIR + "/leiame.txt" ) ), FileLoader.loadApp( "leiame.txt", null ) );
		assertTrue( new File( instalacao, SUB_DIR + "/leiame.txt" ).isFile() );
	}

	@Test
	public void carregaClasseDoCacheLocal() throws Exception
	{
		verificar( servidor.getURL() );
		// Loading the class once fills the cache entry for its file.
		new PLUGINClassLoader().loadClass( CONTROLE );
		assertTrue( arquivoCache( ARQUIVO_CONTROLE ).isFile() );
		// Sem a copia do servidor, a classe so' pode vir do cache.
		assertTrue( new File( provedor, ExemploNavegador.DIR_PRODUTO + "/" + versao + "/zip/" + FileLoader.corrigeParaBarraURL( ARQUIVO_CONTROLE ) ).delete() );

		// With the version unchanged no update is needed, and the server copy was deleted, so this
		// load can only succeed from the cache.
		assertFalse( verificar( servidor.getURL() ).precisaAtualizar() );
		Class classe = new PLUGINClassLoader().loadClass( CONTROLE );

		// Confirms the class was defined by a PLUGINClassLoader and not by a parent loader.
		assertEquals( PLUGINClassLoader.class, classe.getClassLoader().getClass() );
		assertTrue( Inicializavel.class.isAssignableFrom( classe ) );
	}

	@Test
	public void cacheAlteradoFalhaNoHashEEBaixadoDeNovo() throws Exception
	{
		verificar( servidor.getURL() );
		new PLUGINClassLoader().loadClass( CONTROLE );
		File cache = arquivoCache( ARQUIVO_CONTROLE );
		byte[] original = FileLoader.load( cache );
		// Overwrites the cache entry with unrelated bytes. After the next load the entry must
		// again equal the original, so the bad hash forced a fresh download.
		FileLoader.save( cache, "alterado".getBytes(), true );

		verificar( servidor.getURL() );
		new PLUGINClassLoader().loadClass( CONTROLE );

		assertArrayEquals( original, FileLoader.load( cache ) );
	}

	@Test
	public void servidorForaDoArMostraPainelErroComDiagnostico() throws Exception
	{
		// With the server stopped, verificar must fail in the constructor with IOException.
		servidor.parar();
		try
		{
			verificar( servidor.getURL() );
			fail( "o provedor esta' parado" );
		}
		catch ( IOException esperado )
		{
		}
		// Como AppletLoader.run diante de uma IOException: os testes de conexao, depois o painel de erro.
		// O nome do portal leva a 127.0.0.1 (jdk.net.hosts.file, ver o pom), onde nada atende.
		BBException erro = null;
		try
		{
			// The checks run in this order and the first one that fails throws. With nothing
			// answering, the expected failure carries sequence 009.
			VerificaConexao.testeDNS();
			VerificaConexao.testeDataHora();
			VerificaConexao.testeHTTP();
		}
		catch ( BBException e )
		{
			erro = e;
		}
		assertEquals( "009", erro.getSequencialErro() );

		Panel painel = new Panel();
		// tratarErro must put a PainelErro as the panel's first child.
		LoaderToolkit.tratarErro( painel, null, erro );
		assertTrue( painel.getComponent( 0 ) instanceof PainelErro );
	}

	/**
	 * Abre o applet como a pagina do exemplo (cliente office, homeBB), com o code base na pasta de
	 * instalacao; guarda o endereco que o applet pede ao navegador para mostrar. Precisa de display.
	 */
	private AppletHOBLoaderPLUGIN abrirApplet( String homeBB, final String[] documento )
	{
		// Skips the test, rather than failing it, when there is no display.
		Assume.assumeFalse( GraphicsEnvironment.isHeadless() );
		Map parametros = new HashMap();
		parametros.put( "cliente", "office" );
		parametros.put( "homeBB", homeBB );
		File codeBase = new File( instalacao, SUB_DIR );
		codeBase.mkdirs();
		AppletHOBLoaderPLUGIN applet = new AppletHOBLoaderPLUGIN();
		// The anonymous stub writes to the caller's array, so the test can read which URL and
		// target the applet asked to show.
		applet.setStub( new ExemploNavegador( applet, parametros, codeBase )
		{
			public void showDocument( URL url, String alvo )
			{
				documento[0] = url + " [" + alvo + "]";
			}
		} );
		// init then start, in the order a browser calls them.
		applet.init();
		applet.start();
		return applet;
	}

	/**
	 * Depth-first search for a Button with exactly this label. Returns the first match, or null if
	 * none is found.
	 */
	private static Component procurar( Container raiz, String texto )
	{
		Component[] filhos = raiz.getComponents();
		for ( int i = 0; i < filhos.length; i++ )
		{
			if ( filhos[i] instanceof Button && texto.equals( ( (Button) filhos[i] ).getLabel() ) )
				return filhos[i];
			Component achado = filhos[i] instanceof Container ? procurar( (Container) filhos[i], texto ) : null;
			if ( achado != null )
				return achado;
		}
		return null;
	}

	@Test
	public void clienteOfficeFalhandoAConexaoAbreOutrosProblemasDoOffice() throws Exception
	{
		String[] documento = new String[1];
		servidor.parar();
		AppletHOBLoaderPLUGIN applet = abrirApplet( servidor.getURL(), documento );
		Button problemas = null;
		// Polls up to 300 times with 100 ms between tries, about 30 seconds. If the button never
		// appears, problemas stays null and the dispatch below throws.
		for ( int i = 0; i < 300 && problemas == null; i++, Thread.sleep( 100 ) )
			problemas = (Button) procurar( applet, "Outros Problemas" );

		// Delivers an ACTION_PERFORMED event to the button, as a click would.
		problemas.dispatchEvent( new ActionEvent( problemas, ActionEvent.ACTION_PERFORMED, problemas.getActionCommand() ) );

		assertEquals( "Gerenciador Financeiro", applet.getTitulo() );
		// Because homeBB is the server URL and cliente is office, the page is server URL +
		// /office/texto/problemasConexao.html, with the window title as target.
		assertEquals( servidor.getURL() + "/office/texto/problemasConexao.html [Gerenciador Financeiro]", documento[0] );
	}

	@Test
	public void primeiraInstalacaoPeloAppletGravaOAtalhoNaAreaDeTrabalho() throws Exception
	{
		String home = System.getProperty( "user.home" );
		File desktop = new File( temp.newFolder( "usuario" ), "Desktop" );
		desktop.mkdirs();
		// user.home is redirected to a temp folder holding a Desktop directory so the shortcut
		// lands there. The finally block restores it.
		System.setProperty( "user.home", desktop.getParent() );
		try
		{
			abrirApplet( servidor.getURL(), new String[1] );
			File atalho = new File( desktop, "Gerenciador Financeiro.desktop" );
			// Waits until the shortcut has content, not just until it exists, for up to about 30
			// seconds.
			for ( int i = 0; i < 300 && atalho.length() == 0; i++ )
				Thread.sleep( 100 );

			String texto = new String( FileLoader.load( atalho ) );
			assertTrue( texto, texto.contains( "Name=Gerenciador Financeiro\r\n" ) );
			// Takes the URL= value up to the next CRLF. It is compared as a canonical file, so
			// relative or differently written paths still match the installed index.html.
			String url = texto.substring( texto.indexOf( "URL=" ) + 4, texto.indexOf( "\r\n", texto.indexOf( "URL=" ) ) );
			assertEquals( new File( instalacao, SUB_DIR + "/index.html" ).getCanonicalFile(), new File( url ).getCanonicalFile() );
			assertTrue( new File( url ).isFile() );
		}
		finally
		{
			System.setProperty( "user.home", home );
		}
	}

	/** Pinta a barra numa imagem limpa com a cor de fundo, como o sistema ao descobrir a janela. */
	private static int[] pintar( BBBarraProgresso barra )
	{
		// Fills with the background colour first, so only what paint draws differs from a blank
		// window. Returns the pixels as a row-major int array.
		BufferedImage imagem = new BufferedImage( barra.getWidth(), barra.getHeight(), BufferedImage.TYPE_INT_RGB );
		Graphics g = imagem.getGraphics();
		g.setColor( barra.getBackground() );
		g.fillRect( 0, 0, imagem.getWidth(), imagem.getHeight() );
		barra.paint( g );
		return imagem.getRGB( 0, 0, imagem.getWidth(), imagem.getHeight(), null, 0, imagem.getWidth() );
	}

	@Test
	public void barraDeProgressoRedesenhaOPercentualQuandoAJanelaEDescoberta()
	{
		Assume.assumeFalse( GraphicsEnvironment.isHeadless() );
		Frame janela = new Frame();
		BBBarraProgresso barra = new BBBarraProgresso( Color.white, Color.blue );
		janela.add( barra );
		janela.setSize( 300, 80 );
		// addNotify creates the native peer without showing the frame, and validate lays out the
		// bar so it gets a nonzero size.
		janela.addNotify();
		janela.validate();
		barra.setPercentual( 37 );

		// A segunda pintura, com o mesmo percentual, e' a de quando a janela volta a aparecer.
		assertArrayEquals( pintar( barra ), pintar( barra ) );
		// Releases the native peer created by addNotify.
		janela.dispose();
	}
}
