/*
 * Links the permissions checked in the form to the form's user group through the facade's vincular
 * call.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;

public class VincularPermissaoGrupoUsuarioAction extends PluginActionAbstrato {

	/**
	 * Passes the group and the checked list unchanged to the facade, in that order. Nothing is
	 * written back to the form, and the method returns null.
	 */
	public String executar(PluginFormAbstrato form) {
		VincularPermissaoGrupoUsuarioFacade facade = 
			getFacadeFactory().novoVincularPermissaoGrupoUsuarioFacade();
		VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = 
			(VincularPermissaoGrupoUsuarioForm)form;
		
		facade.vincular(
			vincularPermissaoGrupoUsuarioForm.getGrupoUsuarioTO(),
			vincularPermissaoGrupoUsuarioForm.getListaChecados());
		
		return null;
	}
}
