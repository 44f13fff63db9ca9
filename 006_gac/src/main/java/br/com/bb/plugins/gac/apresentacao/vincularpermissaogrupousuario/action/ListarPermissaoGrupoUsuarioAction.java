/*
 * Fetches the permissions linked to the user group held in the form and stores that collection
 * back in the form.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;

import java.util.Collection;

public class ListarPermissaoGrupoUsuarioAction extends PluginActionAbstrato {

	/**
	 * The form's GrupoUsuarioTO is passed straight to the facade as the query key, so it must be
	 * set before this runs. The method always returns null.
	 */
	public String executar(PluginFormAbstrato form) {
		VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = 
			(VincularPermissaoGrupoUsuarioForm)form;
		
		VincularPermissaoGrupoUsuarioFacade facade = 
			getFacadeFactory().novoVincularPermissaoGrupoUsuarioFacade();
		
		Collection<PermissaoGrupoTO> colecao = 
			facade.consultarPermissaoGrupoUsuario(
				vincularPermissaoGrupoUsuarioForm.getGrupoUsuarioTO());
		
		vincularPermissaoGrupoUsuarioForm.setColecaoPermissaoGrupoUsuario(colecao);
		return null;
	}
}
