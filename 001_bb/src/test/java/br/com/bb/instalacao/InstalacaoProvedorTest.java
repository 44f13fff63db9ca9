package br.com.bb.instalacao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.hob.utilitario.BBException;
import br.com.bb.hob.utilitario.FileLoader;
import br.com.bb.hob.visual.PainelErro;
import br.com.bb.instalacao.plugin.ExemploNavegador;
import br.com.bb.instalacao.plugin.PLUGINClassLoader;
import br.com.bb.stubs.provedor.ServidorProvedor;

import java.awt.Panel;
import java.io.File;
import java.io.IOException;

import org.junit.After;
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
	private static final String SUB_DIR = ExemploNavegador.SUB_DIR;
	private static final String CONTROLE = "br.com.bb.hob.controle.ControleAmbiente";
	private static final String ARQUIVO_CONTROLE = "officePLUGIN\\br\\com\\bb\\hob\\controle\\ControleAmbiente.class";

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private File origem, provedor, instalacao;
	private int versao;
	private ServidorProvedor servidor;

	@Before
	public void publicar() throws IOException
	{
		origem = temp.newFolder( "origem" );
		provedor = temp.newFolder( "provedor" );
		instalacao = temp.newFolder( "instalacao" );
		ExemploNavegador.montarOrigem( origem, false );
		versao = ExemploNavegador.publicar( origem, SUB_DIR, new File( provedor, ExemploNavegador.DIR_PRODUTO ) );
		servidor = new ServidorProvedor( provedor, 0 );
	}

	@After
	public void parar()
	{
		servidor.parar();
	}

	/** Como AppletLoader.run: contexto do FileLoader e o carregador com cache (que verifica o provedor). */
	private ProvedorInstalacao verificar( String url ) throws IOException
	{
		FileLoader.setFileLoader( null );
		ProvedorInstalacao.setIndicadorAtualizacao( true );
		FileLoader.setPathBB( instalacao.getPath() );
		FileLoader.setSubDir( SUB_DIR );
		FileLoader.setOrigemApplet( new File( instalacao, SUB_DIR ).toURI().toURL() );
		FileLoader.setFileLoader( new CriptoCachedFileLoader( new PLUGINClassLoader(), new ProvedorInstalacao( "officeAppletPLUGIN", "Financeira Modelo", url, "office" ) ) );
		return CriptoCachedFileLoader.getProvedor();
	}

	private File arquivoCache( String nome )
	{
		return new File( instalacao, SUB_DIR + "/cache/" + Integer.toHexString( TabelaInfoDiretorio.calcularHash( nome.getBytes() ) ) );
	}

	@Test
	public void instalaEmPastaVazia() throws IOException
	{
		ProvedorInstalacao provedorInstalacao = verificar( servidor.getURL() );

		assertTrue( provedorInstalacao.precisaAtualizar() );
		assertEquals( versao, TabelaInfoDiretorio.calcularHash( FileLoader.load( new File( instalacao, SUB_DIR + "/hashassinado.info" ) ) ) );
		byte[] pagina = FileLoader.loadApp( "index.html", null );
		assertArrayEquals( FileLoader.load( new File( origem, SUB_DIR + "/index.html" ) ), pagina );
		assertArrayEquals( pagina, FileLoader.load( new File( instalacao, SUB_DIR + "/index.html" ) ) );
	}

	@Test
	public void atualizaQuandoVersaoDoServidorENova() throws IOException
	{
		verificar( servidor.getURL() );
		FileLoader.loadApp( "index.html", null );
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
		new PLUGINClassLoader().loadClass( CONTROLE );
		assertTrue( arquivoCache( ARQUIVO_CONTROLE ).isFile() );
		// Sem a copia do servidor, a classe so' pode vir do cache.
		assertTrue( new File( provedor, ExemploNavegador.DIR_PRODUTO + "/" + versao + "/zip/" + FileLoader.corrigeParaBarraURL( ARQUIVO_CONTROLE ) ).delete() );

		assertFalse( verificar( servidor.getURL() ).precisaAtualizar() );
		Class classe = new PLUGINClassLoader().loadClass( CONTROLE );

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
		FileLoader.save( cache, "alterado".getBytes(), true );

		verificar( servidor.getURL() );
		new PLUGINClassLoader().loadClass( CONTROLE );

		assertArrayEquals( original, FileLoader.load( cache ) );
	}

	@Test
	public void servidorForaDoArMostraPainelErroComDiagnostico() throws Exception
	{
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
		LoaderToolkit.tratarErro( painel, null, erro );
		assertTrue( painel.getComponent( 0 ) instanceof PainelErro );
	}
}
