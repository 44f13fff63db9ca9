package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.zip.ZipFile;

import org.junit.Test;

/** Backup and restore through their actions, and the swap the next start makes. */
public class CopiaSegurancaTest extends BancoDeTesteGac {

	/** Backup holds both databases; a restore copy is named .zip and the next start puts its data back. */
	@Test
	public void copiaERestauracaoTrazemOsDadosDeVolta() throws Exception {
		// ANTES exists before the copy and DEPOIS only after it, so the restored database shows
		// which state it holds.
		incluirUsuario("ANTES");
		File destino = Files.createTempDirectory("gac-copia").toFile();
		GerarCopiaSegurancaForm gerar = new GerarCopiaSegurancaForm();
		gerar.setTextoNomeDiretorioArquivo(destino.getPath());
		new GerarCopiaSegurancaAction().executar(gerar);

		String nomeZip = gerar.getControleCopiaSegurancaTODecorator().getTextoNomeArquivoCopiaSeguranca();
		// The name is BBGACA, then 8 digits, an underscore, 6 digits and .zip.
		assertTrue(nomeZip, nomeZip.matches("BBGACA\\d{8}_\\d{6}\\.zip"));
		ZipFile zip = new ZipFile(new File(destino, nomeZip));
		// The two entries are the two databases, BBGACA and BBGACC.
		assertEquals(2, zip.size());
		zip.close();
		// The copy is recorded in CTL_COP_SGCA under its file name, once.
		assertEquals(1, contar("CTL_COP_SGCA", "TX_NM_ARQ_COP_SGCA = ?", nomeZip));

		incluirUsuario("DEPOIS");

		// the restore works on a local installation: a copy of the database folder stands for it
		File local = Files.createTempDirectory("gac-local").toFile();
		// The folder is opened before the copies so the server can create and open files in it.
		abrirAoServidor(local);
		Files.copy(arquivoBanco("BBGACA").toPath(), new File(local, "BBGACA.FDB").toPath());
		Files.copy(arquivoBanco("BBGACC").toPath(), new File(local, "BBGACC.FDB").toPath());
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		config.setTipoInstalacaoBancoDados("1");
		config.setLocalBD(local.getPath());
		RecuperarCopiaSegurancaForm recuperar = new RecuperarCopiaSegurancaForm();
		ControleCopiaSegurancaTO escolhida = gerar.getControleCopiaSegurancaTODecorator().getControleCopiaSegurancaTO();
		recuperar.setControleCopiaSegurancaTO(escolhida);
		new RecuperarCopiaSegurancaAction().executar(recuperar);

		// The restore does not swap the databases here. It leaves the zip in the local folder,
		// records its name as the pending restore and stamps DT_RCPO.
		String copia = config.getBancoRestaurar();
		assertTrue(copia, copia.matches("BBGACA\\d{8}_\\d{6}\\.zip"));
		assertTrue(new File(local, copia).isFile());
		assertNotNull(consultar("SELECT DT_RCPO FROM CTL_COP_SGCA WHERE TX_NM_ARQ_COP_SGCA = ?", nomeZip));

		// the next start (IniciarUtilizacao, module GAC) swaps the databases before connecting
		try {
			// The overridden connection test throws "fim", so the start stops right after the
			// swap. The catch checks that it was that exception.
			new ReinicioAteAConexao().iniciarUtilizacao("GAC");
		} catch (BBException fim) {
			assertEquals("fim", fim.getMessage());
		}
		// An empty name means the pending restore was used up.
		assertEquals("", config.getBancoRestaurar());
		// The files written by the swap need opening again before the server can read them.
		abrirAoServidor(local);
		abrirAoServidor(new File(local, "BBGACA.FDB"));
		String url = "jdbc:firebirdsql://" + HOST + ":" + PORTA + "/" + new File(local, "BBGACA.FDB").getPath();
		Connection restaurado = DriverManager.getConnection(url, USUARIO, SENHA);
		try {
			assertTrue(existe(restaurado, "ANTES"));
			assertFalse(existe(restaurado, "DEPOIS"));
		} finally {
			restaurado.close();
		}
	}

	/** A restore refused on a network installation (MN044): nothing is copied. */
	@Test
	public void restauracaoRecusadaEmRede() throws Exception {
		RecuperarCopiaSegurancaForm recuperar = new RecuperarCopiaSegurancaForm();
		new RecuperarCopiaSegurancaAction().executar(recuperar);
		assertEquals(getMensagemMN044(), recuperar.getMensagem());
	}

	private static String getMensagemMN044() {
		return br.com.bb.plugins.gac.util.UtilMensagem.getInstancia().getMensagem("MN044");
	}

	/** The server runs as user firebird. */
	private static void abrirAoServidor(File arquivo) {
		arquivo.setReadable(true, false);
		arquivo.setWritable(true, false);
		arquivo.setExecutable(true, false);
	}

	private static boolean existe(Connection conexao, String nome) throws Exception {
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
		new IncluirUsuarioAction().executar(form);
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
