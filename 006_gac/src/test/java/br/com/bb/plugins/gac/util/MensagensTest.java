package br.com.bb.plugins.gac.util;

import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import org.junit.Test;

/**
 * These messages, read as their callers read them (UtilMensagem in the main program's
 * service), say what the caller does there.
 */
public class MensagensTest {

	@Test
	public void osTextosDizemOQueOChamadorFaz() {
		// The messages are read with a profile and the GAC service set, the state in which their
		// callers show them.
		UsuarioTO usuario = new UsuarioTO();
		usuario.setTextoNomeUsuarioSistema("ADMIN");
		PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
		acesso.novoProfile(usuario);
		acesso.atualizaServico("GAC");

		deveConter("MP014", "senha alterada"); // ViewAlterarSenha, after the password change
		deveConter("MP037", "senha incorreta"); // LoginAction, wrong password
		deveConter("MI006", "instal", "?"); // IniciarUtilizacao, install question
		deveConter("MN034", "exclu", "?"); // ViewExpurgarCadastro, first question before a purge
		// Unicode escapes keep the accented fragments independent of the encoding the source file
		// is compiled with.
		deveConter("MN035", "sem gerar c\u00f3pia de seguran\u00e7a", "?"); // second question: yes purges without a backup
		deveConter("MP001", "inclus\u00e3o realizada"); // group, user, person saves
		deveConter("MP011", "gravados com sucesso"); // settings and group permissions saved
		deveConter("MP013", "permiss\u00f5es"); // user permissions saved
		deveConter("MN071", "banco de dados"); // IniciarUtilizacao, database not reachable at start
		deveConter("MI056", "banco de dados"); // database settings saved
		deveConter("MN044", "c\u00f3pia de seguran\u00e7a"); // restore refused on a shared database
		deveConter("MN014", "confirma", "?"); // import, export and restore confirmation
		deveConter("MP004", "nenhum registro"); // empty lists
		deveConter("MP006", "permiss\u00e3o"); // refused action, disabled user
		deveConter("MP038", "diret\u00f3rios"); // directories saved
		deveConter("MP012", "expurgo realizado"); // purge done
		deveConter("MH058", "senha atual"); // tooltip of the password change screen
	}

	/**
	 * The text is lowercased before the search, so fragments must be written in lower case. A "?"
	 * fragment checks that the message is a question. The failure message carries both the key and
	 * the full text.
	 */
	private static void deveConter(String chave, String... trechos) {
		String texto = UtilMensagem.getInstancia().getMensagem(chave);
		for (String trecho : trechos) {
			assertTrue(chave + ": " + texto, texto.toLowerCase().contains(trecho));
		}
	}
}
