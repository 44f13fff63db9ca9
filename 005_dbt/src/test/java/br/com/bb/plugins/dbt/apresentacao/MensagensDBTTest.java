package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * Messages a screen asks for while the debit module is the service in use, read through the program's own
 * lookup as the callers read them (UtilMensagem picks exceptions-dbt.properties then).
 */
public class MensagensDBTTest {

	/**
	 * UtilMensagem chooses its file from the service set in this profile, so each lookup must
	 * follow this call.
	 */
	private static void entrarNoServico(String servico) {
		UsuarioTO usuario = new UsuarioTO();
		usuario.setTextoNomeUsuarioSistema("ADMIN");
		PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
		acesso.novoProfile(usuario);
		acesso.atualizaServico(servico);
	}

	/** Entering the module again with the purge due: the question of IniciarUtilizacao (line 370) is the main program's text. */
	@Test
	public void perguntaDoExpurgoAoEntrarNoModulo() throws Exception {
		entrarNoServico("DBT");
		// getMensagem is private, so it is reached by reflection.
		Method getMensagem = IniciarUtilizacao.class.getDeclaredMethod("getMensagem", String.class);
		getMensagem.setAccessible(true);
		String pergunta = (String) getMensagem.invoke(IniciarUtilizacao.getInstancia(), "MI036");
		assertTrue(pergunta, pergunta.contains("expurgo") && pergunta.endsWith("?"));
		// the module's own messages are read from its file again afterwards
		assertEquals("Remessa(s) recuperada(s) com sucesso.", UtilMensagem.getInstancia().getMensagem("MN045"));
	}

	/** The popup after the configuration file (ExecutarConfigurarFuncionalidadeAction) and after recovering a remessa from the main program (ViewRecuperarRemessa). */
	@Test
	public void mensagensDaConfiguracaoEDaRecuperacaoDeRemessa() {
		for (String servico : new String[] { "GAC", "DBT" }) { // ends in DBT, as the module's other tests expect
			entrarNoServico(servico);
			String configuracao = UtilMensagem.getInstancia().getMensagem("MP011");
			assertTrue(servico + ": " + configuracao, configuracao.contains("sucesso"));
			// The DBT-prefixed key must resolve under both services.
			String recuperacao = UtilMensagem.getInstancia().getMensagem("DBTMN045");
			assertTrue(servico + ": " + recuperacao, recuperacao.contains("recuperada"));
		}
	}
}
