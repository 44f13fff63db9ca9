/*
 * Creates a user group: preExecutar turns validation on, and executar passes the form's
 * GrupoUsuarioTODecorator to a group facade's incluir and returns an empty string.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.GrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;

public class IncluirGrupoUsuarioAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		GrupoUsuarioTODecorator grupoUsuarioTODecorator = manterGrupoDeUsuarioForm.getGrupoUsuarioTODecorator();
		// The facade comes fresh from the facade factory on each call; a BBException from incluir
		// propagates out of executar.
		getGrupoUsuarioFacade().incluir(grupoUsuarioTODecorator);
		return "";
	}
	
	protected GrupoUsuarioFacade getGrupoUsuarioFacade() {
		return getFacadeFactory().novoGrupoUsuarioFacade();
	}

	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(true);
	}

}
