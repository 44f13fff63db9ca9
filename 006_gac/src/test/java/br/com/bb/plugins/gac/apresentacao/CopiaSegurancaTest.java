/*
 * Tests backup and restore through their actions against the test database from BancoDeTesteGac. A
 * restore on a local installation only stages the copy and records the zip's name, which
 * ConfiguracaoProperties.getBancoRestaurar returns. The swap happens at the next program start,
 * which the tests run through ReinicioAteAConexao: a start cut off with BBException "fim" at its
 * connection test. A local installation is simulated by copying both database files into a
 * temporary folder and switching ConfiguracaoProperties to type "1" with that folder. Nested
 * subclasses reach members of the backup model and the start class.
 */
package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.action.GerarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.gerarcopiaseguranca.form.GerarCopiaSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.RecuperarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.model.GerarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.ZipUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.zip.ZipFile;

import org.junit.Assume;
import org.junit.Test;

/** Backup and restore through their actions, and the swap the next start makes. */
public class CopiaSegurancaTest extends BancoDeTesteGac {

	/** Backup holds both databases; a restore copy is named .zip and the next start puts its data back. */
	@Test
	public void copiaERestauracaoTrazemOsDadosDeVolta() throws Exception {
		// ANTES is in the backup and DEPOIS is added after it, so after the restore the first must
		// exist and the second must not.
		incluirUsuario("ANTES");
		File destino = Files.createTempDirectory("gac-copia").toFile();
		GerarCopiaSegurancaForm gerar = new GerarCopiaSegurancaForm();
		gerar.setTextoNomeDiretorioArquivo(destino.getPath());
		new GerarCopiaSegurancaAction().executar(gerar);

		String nomeZip = gerar.getControleCopiaSegurancaTODecorator().getTextoNomeArquivoCopiaSeguranca();
		// The name is BBGACA, eight digits, an underscore, six digits and .zip.
		assertTrue(nomeZip, nomeZip.matches("BBGACA\\d{8}_\\d{6}\\.zip"));
		ZipFile zip = new ZipFile(new File(destino, nomeZip));
		// One entry per database: application and control.
		assertEquals(2, zip.size());
		zip.close();
		// The backup is recorded in the control table under the zip's name.
		assertEquals(1, contar("CTL_COP_SGCA", "TX_NM_ARQ_COP_SGCA = ?", nomeZip));

		incluirUsuario("DEPOIS");

		// the restore works on a local installation: a copy of the database folder stands for it
		File local = Files.createTempDirectory("gac-local").toFile();
		// Opened before the copies, so the server can write beside them in this folder.
		abrirAoServidor(local);
		Files.copy(arquivoBanco("BBGACA").toPath(), new File(local, "BBGACA.FDB").toPath());
		Files.copy(arquivoBanco("BBGACC").toPath(), new File(local, "BBGACC.FDB").toPath());
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		// Type "1" makes the installation local, which the restore needs; without it the action
		// answers with MN044, as restauracaoRecusadaEmRede checks.
		config.setTipoInstalacaoBancoDados("1");
		config.setLocalBD(local.getPath());
		RecuperarCopiaSegurancaForm recuperar = new RecuperarCopiaSegurancaForm();
		ControleCopiaSegurancaTO escolhida = gerar.getControleCopiaSegurancaTODecorator().getControleCopiaSegurancaTO();
		recuperar.setControleCopiaSegurancaTO(escolhida);
		new RecuperarCopiaSegurancaAction().executar(recuperar);

		// The pending restore is the staged zip, placed in the local folder.
		String copia = config.getBancoRestaurar();
		assertTrue(copia, copia.matches("BBGACA\\d{8}_\\d{6}\\.zip"));
		assertTrue(new File(local, copia).isFile());
		// The control row of the chosen copy gets its DT_RCPO date.
		assertNotNull(consultar("SELECT DT_RCPO FROM CTL_COP_SGCA WHERE TX_NM_ARQ_COP_SGCA = ?", nomeZip));

		// the next start (IniciarUtilizacao, module GAC) swaps the databases before connecting
		try {
			// The swap runs before the connection test, which throws "fim"; if no exception comes,
			// the checks below still run.
			new ReinicioAteAConexao().iniciarUtilizacao("GAC");
		} catch (BBException fim) {
			assertEquals("fim", fim.getMessage());
		}
		// An empty value means no restore is pending.
		assertEquals("", config.getBancoRestaurar());
		// The swap left new files in the folder, so both are opened to the server again.
		abrirAoServidor(local);
		abrirAoServidor(new File(local, "BBGACA.FDB"));
		// Connects to the restored file by its path, not to the test database.
		String url = "jdbc:firebirdsql://" + HOST + ":" + PORTA + "/" + new File(local, "BBGACA.FDB").getPath();
		Connection restaurado = DriverManager.getConnection(url, USUARIO, SENHA);
		try {
			assertTrue(existe(restaurado, "ANTES"));
			assertFalse(existe(restaurado, "DEPOIS"));
		} finally {
			restaurado.close();
		}
	}

	/**
	 * A database that cannot be renamed at the next start (held open; immutable here) stops the restore with a
	 * message before anything is unpacked, and the copy waits for the start after it.
	 */
	@Test
	public void restauracaoComBancoQueNaoSeRenomeiaFicaParaOInicioSeguinte() throws Exception {
		File destino = Files.createTempDirectory("gac-copia").toFile();
		GerarCopiaSegurancaForm gerar = new GerarCopiaSegurancaForm();
		gerar.setTextoNomeDiretorioArquivo(destino.getPath());
		new GerarCopiaSegurancaAction().executar(gerar);
		File local = Files.createTempDirectory("gac-local").toFile();
		File aplicacao = new File(local, "BBGACA.FDB");
		File controle = new File(local, "BBGACC.FDB");
		Files.copy(arquivoBanco("BBGACA").toPath(), aplicacao.toPath());
		Files.copy(arquivoBanco("BBGACC").toPath(), controle.toPath());
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		config.setTipoInstalacaoBancoDados("1");
		config.setLocalBD(local.getPath());
		RecuperarCopiaSegurancaForm recuperar = new RecuperarCopiaSegurancaForm();
		recuperar.setControleCopiaSegurancaTO(gerar.getControleCopiaSegurancaTODecorator().getControleCopiaSegurancaTO());
		new RecuperarCopiaSegurancaAction().executar(recuperar);
		String copia = config.getBancoRestaurar();
		// Snapshot of the control database, to prove the refused start leaves it untouched.
		byte[] antes = Files.readAllBytes(controle.toPath());

		// Skips the test where chattr cannot set the flag.
		Assume.assumeTrue("chattr", imutavel(aplicacao, true));
		try {
			new ReinicioAteAConexao().iniciarUtilizacao("GAC");
			fail("a restauracao seguiu sem renomear o banco");
		} catch (BBException erro) {
			// The start reports a system error whose message names the file it could not rename.
			assertEquals("erro.de.sistema", erro.getKey());
			assertTrue(erro.getMessage(), erro.getMessage().contains("BBGACA.FDB"));
		} finally {
			// Cleared even on failure, so the next start can rename the file.
			imutavel(aplicacao, false);
		}
		// The copy is still pending and the control database is byte for byte the same: nothing
		// was unpacked.
		assertEquals(copia, config.getBancoRestaurar());
		assertArrayEquals(antes, Files.readAllBytes(controle.toPath()));

		try {
			// With the flag cleared, this start completes the swap and reaches "fim".
			new ReinicioAteAConexao().iniciarUtilizacao("GAC");
		} catch (BBException fim) {
			assertEquals("fim", fim.getMessage());
		}
		assertEquals("", config.getBancoRestaurar());
		Thread.sleep(1000); // backup names go by the second: another test's backup gets a name of its own
	}

	/** The backup model's buffered copy (copiarArquivoOld) copies a zip of the databases byte for byte. */
	@Test
	public void copiaDoZipDosBancosSaiIgual() throws Exception {
		File destino = Files.createTempDirectory("gac-copia").toFile();
		File zip = new File(destino, "BBGACA.zip");
		// Zips only the .FDB files of the test database folder.
		ZipUtils.zip(pasta().getPath(), zip.getPath(), new FilenameFilter() {
			public boolean accept(File diretorio, String nome) {
				return nome.endsWith(".FDB");
			}
		});
		File copia = new File(destino, "copia.zip");
		// Only the bytes are compared; a fresh decorator is passed in.
		new CopiaPorBuffer().copiar(zip.getPath(), copia.getPath(), new ControleCopiaSegurancaTODecorator());
		assertArrayEquals(Files.readAllBytes(zip.toPath()), Files.readAllBytes(copia.toPath()));
	}

	/** A restore refused on a network installation (MN044): nothing is copied. */
	@Test
	public void restauracaoRecusadaEmRede() throws Exception {
		RecuperarCopiaSegurancaForm recuperar = new RecuperarCopiaSegurancaForm();
		// Nothing sets up a local installation here, so the action refuses before copying.
		new RecuperarCopiaSegurancaAction().executar(recuperar);
		assertEquals(getMensagemMN044(), recuperar.getMensagem());
	}

	/**
	 * The text is looked up by key, so the assertion does not depend on its wording.
	 */
	private static String getMensagemMN044() {
		return br.com.bb.plugins.gac.util.UtilMensagem.getInstancia().getMensagem("MN044");
	}

	/** The server runs as user firebird. */
	private static void abrirAoServidor(File arquivo) {
		// false applies the permission to all users, not only the owner.
		arquivo.setReadable(true, false);
		arquivo.setWritable(true, false);
		arquivo.setExecutable(true, false);
	}

	private static boolean existe(Connection conexao, String nome) throws Exception {
		// True when at least one user row has that system name.
		java.sql.PreparedStatement comando = conexao.prepareStatement("SELECT 1 FROM USU WHERE TX_NM_USU_SIS = ?");
		comando.setString(1, nome);
		ResultSet linhas = comando.executeQuery();
		return linhas.next();
	}

	private static void incluirUsuario(String nome) throws BBException {
		ManterUsuarioForm form = new ManterUsuarioForm();
		form.setTextoNomeUsuarioSistema(nome);
		form.setTextoNome(nome);
		form.setTextoSenha("x");
		form.setTextoSenhaConfirmar("x");
		// Password and confirmation match, so the inclusion goes through.
		new IncluirUsuarioAction().executar(form);
	}

	/** chattr +i/-i: a file that cannot be renamed; false where chattr cannot run (not root). */
	private static boolean imutavel(File arquivo, boolean sim) {
		try {
			// Exit code 0 means the flag changed; any exception, such as chattr missing, yields
			// false.
			return new ProcessBuilder("chattr", sim ? "+i" : "-i", arquivo.getPath()).start().waitFor() == 0;
		} catch (Exception e) {
			return false;
		}
	}

	private static class CopiaPorBuffer extends GerarCopiaSegurancaModel {
		void copiar(String origem, String destino, ControleCopiaSegurancaTODecorator to) throws BBException {
			// The subclass reaches the model's buffered copy so it can be called on any two paths.
			copiarArquivoOld(origem, destino, to);
		}
	}

	/** The start of the program up to its connection test: what follows (installs, menus) is not this test's. */
	private static class ReinicioAteAConexao extends IniciarUtilizacao {
		@Override
		public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
			return new IniciarUtilizacaoFacade() {
				@Override
				public boolean testarConexaoBancoDados() throws BBException {
					throw new BBException("fim");
				}
			};
		}
	}
}
