/*
 * Creates a user. With validation on for a non-null form, executar lowercases and ciphers the
 * password and confirmation, and turns a group with identifier 0 into no group. It then clears the
 * message and calls incluir. MP032 is set only when isReferencia is false for the returned
 * UsuarioTO.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.jalvedor.generico.string.UtilString;

public class IncluirUsuarioAction extends PluginActionAbstrato {

	public IncluirUsuarioAction() {
		super();
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
	    
	    if (form != null) {
	        form.setPermitirValidacao(true);
	    }
	    
	}

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterUsuarioFacade facade = getFacadeFactory().novoManterUsuarioFacade();
		ManterUsuarioForm manterUsuarioForm = (ManterUsuarioForm) form;
		
		manterUsuarioForm.setTextoSenha(
		        Criptografia.cifrar(UtilString.minuscula(manterUsuarioForm.getTextoSenha())));
		manterUsuarioForm.setTextoSenhaConfirmar(
		        Criptografia.cifrar(UtilString.minuscula(manterUsuarioForm.getTextoSenhaConfirmar())));
		
		// When a group is present, its identifier must be non-null because intValue is called on
		// it.
		if (   manterUsuarioForm.getGrupoUsuarioTO() != null
		    && manterUsuarioForm.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario().intValue() == 0) {
			manterUsuarioForm.setGrupoUsuarioTO(null);
		}
		
		// Clearing it keeps a message from an earlier action from surviving, so a successful
		// include leaves it null.
		manterUsuarioForm.setMensagem(null);
		
		UsuarioTO usuario = facade.incluir(manterUsuarioForm.getUsuarioTODecorator());
		
		if(!isReferencia(usuario)){
			manterUsuarioForm.setMensagem(getUtilMensagem().getMensagem("MP032"));
		}
		
		return "";
	}

}
