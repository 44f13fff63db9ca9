/*
 * Lists user groups: the form's GrupoUsuarioTODecorator is passed to the group facade's consultar,
 * and the resulting PaginadorTO is stored back on the form. executar returns null and declares no
 * checked exception.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.GrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;

public class ListarGrupoUsuarioAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		GrupoUsuarioFacade grupoUsuarioFacade = getFacadeFactory().novoGrupoUsuarioFacade();
		// The facade is created from the factory for this call only.
		PaginadorTO paginadorTO = grupoUsuarioFacade.consultar(manterGrupoDeUsuarioForm.getGrupoUsuarioTODecorator());
		manterGrupoDeUsuarioForm.setPaginadorTO(paginadorTO);
		return null;
	}
	
}
