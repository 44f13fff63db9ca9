/*
 * Loads a page of users. executar passes the form's decorator to the facade's listar, stores the
 * returned PaginadorTO and returns the name GACMANTERUSUARIO.
 */
package br.com.bb.plugins.gac.apresentacao.manterusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;

public class ListarUsuarioAction extends PluginActionAbstrato {

	public ListarUsuarioAction() {
		super();
	}

	@Override
	public String executar(PluginFormAbstrato form) {
		ManterUsuarioFacade facade = getFacadeFactory().novoManterUsuarioFacade();
		ManterUsuarioForm usuarioForm = (ManterUsuarioForm) form;

		// setPaginadorTO dereferences its argument, so listar must not return null.
		usuarioForm.setPaginadorTO(facade.listar(usuarioForm.getUsuarioTODecorator()));

		return "GACMANTERUSUARIO";
	}
	
	

}
