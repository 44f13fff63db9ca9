/*
 * Changes a user's password. preExecutar turns validation on when a form is given, then executar
 * casts the form to AlterarSenhaForm and hands its UsuarioTODecorator to the facade's
 * alterarSenha. Unlike the include and edit actions, nothing is lowercased or ciphered here.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.AlterarSenhaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;

public class AlterarSenhaUsuarioAction extends PluginActionAbstrato {

	public AlterarSenhaUsuarioAction() {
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
		AlterarSenhaForm alterarSenhaForm = (AlterarSenhaForm)form;
		ManterUsuarioFacade manterUsuarioFacade = getFacadeFactory().novoManterUsuarioFacade();
		
			manterUsuarioFacade.alterarSenha(alterarSenhaForm.getUsuarioTODecorator());				
		
		// Returns null, where the other user actions return a page name or the empty string.
		return null;
	}

}
