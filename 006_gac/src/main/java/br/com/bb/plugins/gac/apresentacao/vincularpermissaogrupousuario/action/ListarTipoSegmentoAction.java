/*
 * Loads every segment type from the facade and stores the collection in the form. It reads no
 * input from the form.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoGrupoUsuarioFacade;

public class ListarTipoSegmentoAction extends PluginActionAbstrato {

	/**
	 * Always returns null. The collection set here is the only change made to the form.
	 */
	public String executar(PluginFormAbstrato form) {
		VincularPermissaoGrupoUsuarioFacade facade = 
			getFacadeFactory().novoVincularPermissaoGrupoUsuarioFacade();
		VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = 
			(VincularPermissaoGrupoUsuarioForm)form;
		vincularPermissaoGrupoUsuarioForm.setColecaoTipoSegmento(
			facade.consultarTipoSegmento());
		return null;
	}
}
