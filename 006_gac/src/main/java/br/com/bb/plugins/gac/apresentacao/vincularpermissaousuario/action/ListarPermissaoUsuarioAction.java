/*
 * Queries the permissions linked directly to the form's user and writes them to the form,
 * replacing any earlier list. It follows the same pattern as the group listing: cast the form, get
 * a new facade, query, then store the result.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;

import java.util.Collection;

public class ListarPermissaoUsuarioAction extends PluginActionAbstrato {

	@Override
	
	public String executar(PluginFormAbstrato form) {
		
		
		// Only VincularPermissaoUsuarioForm is accepted; any other form causes a
		// ClassCastException here.
		VincularPermissaoUsuarioForm vincularPermissaoUsuarioForm = (VincularPermissaoUsuarioForm)form;
		
		VincularPermissaoUsuarioFacade facade =  getFacadeFactory().novoVincularPermissaoUsuarioFacade();
	
		// The query depends on the user already set on the form.
		Collection<PermissaoUsuarioTO> colecao = facade.consultarPermissaoUsuario(vincularPermissaoUsuarioForm.getUsuarioTO());
		
		vincularPermissaoUsuarioForm.setColecaoPermissaoUsuario(colecao);
		
		return null;
	}

}
