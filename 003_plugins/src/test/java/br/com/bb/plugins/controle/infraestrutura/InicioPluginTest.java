/*
 * Drives the plugin's start-up without a window against a fresh temporary folder per test, pointed
 * to by the plugins.diretorio property. Before each test the database connection is dropped, the
 * property is reset, and a plugin description with code DBT is registered with ControleAplicacao.
 * The tests check that GeradorTabelas creates the database and its first rows once, that
 * ControleAcesso rejects a wrong password and admits the administrator, and how a master key built
 * from a stored account behaves across installation dates.
 */
package br.com.bb.plugins.controle.infraestrutura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.persistencia.infraestrutura.GeradorTabelas;
import br.com.bb.plugins.persistencia.infraestrutura.UsuarioBD;
import br.com.bb.plugins.utilitarios.Criptografia;

import java.io.File;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Início do plugin sem janela: banco BB<código>.mdb criado na pasta de dados, tabelas e linhas
 * iniciais, acesso do administrador, e a chave mestra aceita uma vez por dia.
 */
public class InicioPluginTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private Plugin plugin;

	@Before
	public void prepararPasta() throws Exception {
		// Closes any connection left by an earlier test before the folder property changes, so the
		// next connection is not tied to the previous test's folder.
		ConexaoBancoDados.desconectar();
		System.setProperty("plugins.diretorio", pasta.getRoot().getPath());
		plugin = new Plugin();
		plugin.setCodigoPlugin("DBT");
		plugin.setNomePlugin("Débito Automático");
		plugin.setTextoDescricao("Débito Automático");
		plugin.setTextoVersao("1.00.05");
		plugin.setTextoVersaoBancoDados("1.00.01");
		ControleAplicacao.setPlugin(plugin);
	}

	/**
	 * Overrides three hooks with no-ops, and configurarAplicativo returns false.
	 */
	private static RoteadorPlugins roteador() {
		// the no-argument constructor connects to the database and opens no window
		return new RoteadorPlugins() {
			public boolean configurarAplicativo() {
				return false;
			}
			public void configurarDemonstracao() {
			}
			public void desconfigurarDemonstracao() {
			}
		};
	}

	@Test
	public void geradorCriaOBancoEDepoisNadaMuda() throws Exception {
		// The first call returns true and creates dados/BBDBT.mdb, from "BB" plus the plugin code.
		// The second call finds nothing to change and returns false, leaving one user and one
		// plugin row.
		assertTrue(new GeradorTabelas().verSeAtualizouTabelas(plugin));
		assertTrue(new File(pasta.getRoot(), "dados" + File.separator + "BBDBT.mdb").isFile());
		assertFalse(new GeradorTabelas().verSeAtualizouTabelas(plugin));
		assertEquals(1, UsuarioBD.getUsuarioBD().obterLista().size());
		assertEquals(1, PluginBD.getPluginBD().obterLista().size());
	}

	@Test
	public void inicioAteOAcessoDoAdministrador() throws Throwable {
		// Setting the router is enough to connect, which the next assertion confirms.
		ControleAplicacao.setRoteadorPlugins(roteador());
		assertTrue(ConexaoBancoDados.isConectado());
		new GeradorTabelas().verSeAtualizouTabelas(plugin);
		assertEquals("N", ControleInstalacao.getInstance().obterStatus());
		try {
			// A refusal surfaces as a thrown error, not a false return.
			ControleAcesso.validarAcesso("admin", "errada");
			fail("senha errada aceita");
		} catch (Throwable t) {
			assertEquals("Senha não confere!", t.getMessage());
		}
		assertTrue(ControleAcesso.validarAcesso("admin", "admin"));
		assertEquals("admin", ControleAplicacao.getUsuario().getCodigoChave());
	}

	@Test
	public void chaveMestraValeUmaVezPorDia() throws Throwable {
		ControleAplicacao.setRoteadorPlugins(roteador());
		new GeradorTabelas().verSeAtualizouTabelas(plugin);
		ControleAcesso.setAcessoDemonstracao();
		ContaCorrente conta = new ContaCorrente();
		conta.setCodigoPessoaBancoRel("0000001");
		conta.setcodigoPrefixoAgenciaRel("00019");
		conta.setnumeroContaCorrente("000000000019");
		conta.getPessoa().setCodigoPessoa("0000500");
		ContaCorrenteBD.getContaCorrenteBD().adicionar(conta);
		// The key is built from the same agency and account numbers as the account just stored.
		String chave = Criptografia.obterChaveMestra("00019", "000000000019");

		// installed today: the key of the day counts as already used
		assertRecusada(chave);

		Plugin gravado = (Plugin) PluginBD.getPluginBD().obterLista().elementAt(0);
		// 24 × 3600 × 1000 = 86,400,000 ms moves the installation date back one day; the 24L keeps
		// the product in long arithmetic.
		gravado.setDataInstalacao(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
		PluginBD.getPluginBD().salvar(gravado);
		// There is no fail here: the call passes whether it returns or throws HeadlessException.
		try {
			ControleAcesso.validarAcesso("admin", chave);
		} catch (Throwable t) {
			// accepted: the password reset dialog cannot open without a display
			assertTrue(t.toString(), t instanceof java.awt.HeadlessException);
		}
		// The same key is refused again right after being accepted.
		assertRecusada(chave);
	}

	private static void assertRecusada(String chave) {
		try {
			ControleAcesso.validarAcesso("admin", chave);
			fail("chave mestra aceita");
		} catch (Throwable t) {
			assertEquals("Senha não confere!", t.getMessage());
		}
	}
}
