/*
 * Deletes a user group after confirmation. getMensagemDeConfirmacao supplies message MN002 as the
 * prompt and preExecutar turns validation off. executar hands the form's GrupoUsuarioTO to the
 * group facade's excluir and returns an empty string.
 */
package br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AuditoriaFacade;
import br.com.bb.plugins.gac.negocio.facade.GrupoUsuarioFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class ExcluirGrupoUsuarioAction extends PluginActionAbstrato implements IActionDeConfirmacao {
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ManterGrupoDeUsuarioForm manterGrupoDeUsuarioForm = (ManterGrupoDeUsuarioForm) form;
		// Include and edit pass the decorator, but deletion passes the plain GrupoUsuarioTO; any
		// BBException from excluir propagates out of executar.
		getGrupoUsuarioFacade().excluir(manterGrupoDeUsuarioForm.getGrupoUsuarioTO());
		return "";
	}

	protected GrupoUsuarioFacade getGrupoUsuarioFacade() {
		return getFacadeFactory().novoGrupoUsuarioFacade();
	}
	
	protected AuditoriaFacade getAuditoriaFacade() {
		return getFacadeFactory().novoAuditoriaFacade();
	}
	
	@Override
	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN002");
	}
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
