/*
 * Fetches the installed services for the segment type chosen in the form's TipoSegmentoTODecorator
 * and places the result in the form.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;

public class ListarServicoInstaladoAction extends PluginActionAbstrato {

	/**
	 * Reads the segment-type decorator as its only input and writes nothing else to the form. It
	 * returns null in every case.
	 */
	public String executar(PluginFormAbstrato form) {
		VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = 
			(VincularPermissaoGrupoUsuarioForm)form;
		
		VincularPermissaoGrupoUsuarioFacade facade = 
			getFacadeFactory().novoVincularPermissaoGrupoUsuarioFacade();
		
		vincularPermissaoGrupoUsuarioForm.setColecaoServicoInstalado(
			facade.consultarServicoInstalado(
				vincularPermissaoGrupoUsuarioForm.getTipoSegmentoTODecorator()));
		
		return null;
	}
}
