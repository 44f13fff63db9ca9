/*
 * Loads the permissions held by the user's groups and stores them on the form so the view can show
 * which groups can be linked. The form must already carry the selected user. A new facade is taken
 * from the factory on each call, and the result reaches the caller only through the form.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;

import java.util.Collection;

/**
 * Action para realizar a listagem dos grupos de usuario que
 * poderao ser vinculado ao usuario.<br>
 *
 */
public class ListarPermissaoGrupoUsuarioAction extends PluginActionAbstrato {

	/**
	 * Metodo padrao
	 * @param form formulario
	 * @return String
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
		
		// The cast fails with a ClassCastException if this action is bound to any other form type.
		VincularPermissaoUsuarioForm permissaoUsuarioForm = (VincularPermissaoUsuarioForm) form;

		VincularPermissaoUsuarioFacade facade = getFacadeFactory().novoVincularPermissaoUsuarioFacade();
		
		// The user comes from the form, so it must be set beforehand, for example by the screen
		// that picks the user.
		Collection<PermissaoGrupoTO> colecao = 
				facade.consultarPermissaoGrupoUsuario(permissaoUsuarioForm.getUsuarioTO());
		
		// The facade's result replaces the previous collection as it is, without merging.
		permissaoUsuarioForm.setColecaoPermissaoGrupoUsuario(colecao);
		
		
		// Always null; the output is the collection just set on the form.
		return null;
	}

	

}
