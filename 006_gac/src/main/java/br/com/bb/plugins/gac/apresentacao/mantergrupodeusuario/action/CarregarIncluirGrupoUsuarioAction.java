/*
 * Starts the group inclusion step: preExecutar turns validation off, and executar marks the form
 * as screen type 1 and returns the result string GACADDGRUPO.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarIncluirGrupoUsuarioAction extends PluginActionAbstrato {

	public void preExecutar(PluginFormAbstrato form) {
		// The cast throws ClassCastException if a form of any other type is passed.
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		manterGrupoDeUsuarioForm.setPermitirValidacao(false);
	}
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		manterGrupoDeUsuarioForm.setTipoTela(1);
		
		return "GACADDGRUPO";
	}
}
