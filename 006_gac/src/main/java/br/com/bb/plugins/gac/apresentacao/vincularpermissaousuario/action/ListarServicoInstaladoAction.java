/*
 * Fills the list of installed services on either of the two permission-linking forms, filtered by
 * the segment type the form holds. The form's runtime type decides which facade does the query.
 * Any other form type is left untouched, and the method still returns null.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;

public class ListarServicoInstaladoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		
		// The instanceof checks let one action serve both screens, each with its own facade.
		if (form instanceof VincularPermissaoUsuarioForm) {
		
			VincularPermissaoUsuarioForm vincularPermissaoUsuarioForm = (VincularPermissaoUsuarioForm)form;
			
			VincularPermissaoUsuarioFacade facade = getFacadeFactory().novoVincularPermissaoUsuarioFacade();			
			// The segment decorator is read from the same form, so a segment must be chosen before
			// this runs.
			vincularPermissaoUsuarioForm.setColecaoServicoInstalado(facade.consultarServicoInstalado(vincularPermissaoUsuarioForm.getTipoSegmentoTODecorator()));
		
		} else if (form instanceof VincularPermissaoGrupoUsuarioForm) {
		
			// The group form gets the same treatment through its own facade and its own setter.
			VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = (VincularPermissaoGrupoUsuarioForm)form;
			VincularPermissaoGrupoUsuarioFacade facade = getFacadeFactory().novoVincularPermissaoGrupoUsuarioFacade();
			vincularPermissaoGrupoUsuarioForm.setColecaoServicoInstalado(facade.consultarServicoInstalado(vincularPermissaoGrupoUsuarioForm.getTipoSegmentoTODecorator()));
		
		}
		
		// This is also reached when the form matched neither branch, in which case nothing was
		// loaded.
		return null;
	}

}
