package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;

/**
 * Action para realizar a listagem dos tipos de segmentos que
 * poderao ser apresentados ao usuario.<br>
 *
 */
public class ListarTipoSegmentoAction extends PluginActionAbstrato {
	/**
	 * Metodo para listar os tipos de segmento no formulario informado
	 * @param form formulario
	 * @return String 
	 */
	@Override
	public String executar(PluginFormAbstrato form) {		
	
		// One user facade serves both form types, and the segment list does not depend on the
		// form.
		VincularPermissaoUsuarioFacade facade = getFacadeFactory().novoVincularPermissaoUsuarioFacade();
		
		// Only these two form types are filled; any other form is left untouched and no error is
		// raised.
		if (form instanceof VincularPermissaoUsuarioForm) {
			VincularPermissaoUsuarioForm vincularPermissaoUsuarioForm = (VincularPermissaoUsuarioForm)form;
			vincularPermissaoUsuarioForm.setColecaoTipoSegmento(facade.consultarTipoSegmento());

		} else if (form instanceof VincularPermissaoGrupoUsuarioForm) {
			VincularPermissaoGrupoUsuarioForm vincularPermissaoGrupoUsuarioForm = (VincularPermissaoGrupoUsuarioForm)form;
			vincularPermissaoGrupoUsuarioForm.setColecaoTipoSegmento(facade.consultarTipoSegmento());
		}
		
		// Returns null; the segments are passed back only through the form.
		return null;
	}

}
