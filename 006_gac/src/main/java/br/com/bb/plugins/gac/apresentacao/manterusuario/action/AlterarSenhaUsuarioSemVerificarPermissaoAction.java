/*
 * Runs the same steps as AlterarSenhaUsuarioAction, line for line. Validation is switched on for a
 * non-null form, and executar passes the form's decorator to the facade's alterarSenha, then
 * returns null.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.AlterarSenhaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;

public class AlterarSenhaUsuarioSemVerificarPermissaoAction extends PluginActionAbstrato {

	public AlterarSenhaUsuarioSemVerificarPermissaoAction() {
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
		// The form must be an AlterarSenhaForm; a form of any other subtype fails this cast with
		// ClassCastException.
		AlterarSenhaForm alterarSenhaForm = (AlterarSenhaForm)form;
		ManterUsuarioFacade manterUsuarioFacade = getFacadeFactory().novoManterUsuarioFacade();
		
			manterUsuarioFacade.alterarSenha(alterarSenhaForm.getUsuarioTODecorator());				
		
		return null;
	}

}
