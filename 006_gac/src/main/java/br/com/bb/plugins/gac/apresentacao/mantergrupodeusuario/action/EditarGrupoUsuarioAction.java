/*
 * Saves changes to a user group: executar passes the form's GrupoUsuarioTODecorator to a group
 * facade's editar and returns an empty string, while preExecutar turns validation on for the form.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.GrupoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoUsuarioTODecorator;

public class EditarGrupoUsuarioAction extends PluginActionAbstrato {
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		GrupoUsuarioTODecorator grupoUsuarioTODecorator = manterGrupoDeUsuarioForm
				.getGrupoUsuarioTODecorator();
		// getGrupoUsuarioFacade asks the facade factory for a new facade on each call; a
		// BBException thrown by editar propagates to the caller.
		getGrupoUsuarioFacade().editar(grupoUsuarioTODecorator);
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
