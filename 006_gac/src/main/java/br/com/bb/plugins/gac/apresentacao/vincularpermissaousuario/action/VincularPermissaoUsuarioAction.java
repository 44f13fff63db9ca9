/*
 * Saves the links between the form's user and the transactions checked on screen. Because it
 * implements IActionDeConfirmacao, it also supplies the confirmation text, taken from the message
 * utility.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

/**
 * Action para realizar a vinculacao de permissoes ao usuario.<br>
 * 
 */
public class VincularPermissaoUsuarioAction extends PluginActionAbstrato implements
		IActionDeConfirmacao {

	/**
	 * Metodo para iniciar o action do vincular permissao usuario.
	 * @param form form 
	 * @return String
	 */
	@Override
	public String executar(PluginFormAbstrato form) {	

		// The facade is obtained before the cast, so a wrong form type fails only after the
		// factory has been called.
		VincularPermissaoUsuarioFacade facade =  getFacadeFactory().novoVincularPermissaoUsuarioFacade();
		
		VincularPermissaoUsuarioForm vincularPermissaoUsuarioForm = (VincularPermissaoUsuarioForm)form;		
			
		// The list passed here may hold transactions gathered over several setListaChecados calls,
		// because that setter appends to an existing list.
		facade.vincular(vincularPermissaoUsuarioForm.getUsuarioTO(),vincularPermissaoUsuarioForm.getListaChecados());
				
		return null;
	}

	/**
	 * The confirmation text is looked up by the message key MN029, so changing the wording means
	 * changing that message entry.
	 */
	public String getMensagemDeConfirmacao() {		
		return super.getUtilMensagem().getMensagem("MN029");
	}

	

	
}
