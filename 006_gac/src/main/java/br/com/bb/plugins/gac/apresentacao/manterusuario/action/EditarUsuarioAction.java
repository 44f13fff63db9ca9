/*
 * Saves edits to an existing user. executar lowercases and ciphers the password and its
 * confirmation in place, and replaces a group whose identifier is 0 with null. It then passes the
 * decorator to the facade's editar; with no preExecutar override, the inherited one applies.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.jalvedor.generico.string.UtilString;

public class EditarUsuarioAction extends PluginActionAbstrato {

	public EditarUsuarioAction() {
		super();
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterUsuarioFacade facade = getFacadeFactory().novoManterUsuarioFacade();
		ManterUsuarioForm usuarioForm = (ManterUsuarioForm) form;

		// The setters write back into the decorator, so each run ciphers whatever the form holds.
		// The form must carry the typed text, e.g. "Abc" is stored as cifrar("abc").
		usuarioForm.setTextoSenha(
		        Criptografia.cifrar(UtilString.minuscula(usuarioForm.getTextoSenha())));
		usuarioForm.setTextoSenhaConfirmar(
		        Criptografia.cifrar(UtilString.minuscula(usuarioForm.getTextoSenhaConfirmar())));
		
		if (   usuarioForm.getGrupoUsuarioTO() != null
		    && usuarioForm.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario().intValue() == 0) {
		    usuarioForm.setGrupoUsuarioTO(null);
		}
		
		facade.editar(usuarioForm.getUsuarioTODecorator());
			
		return "";
	}

}
