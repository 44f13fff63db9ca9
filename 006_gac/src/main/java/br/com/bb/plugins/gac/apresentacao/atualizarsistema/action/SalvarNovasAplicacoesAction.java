/*
 * Saves the applications available for installation by handing that single list from the form to
 * the update facade. Form validation is switched off beforehand.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;

public class SalvarNovasAplicacoesAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		AtualizarSistemaFacade atualizarSistemaFacade = getAtualizarSistemaFacade();
		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;
		
		// Only the available-for-installation list is sent; the updated and installed lists that
		// SalvarAplicacoesAction passes are not included here.
		atualizarSistemaFacade.salvarAplicacoes(atualizarSistemaForm.getListaAplicativosDisponiveisInstalacao());

		return null;
	}
	
	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
