/*
 * Passes the form's updated applications and its installed applications to the update facade's
 * two-list save method. Form validation is switched off beforehand.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;

public class SalvarAplicacoesAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		AtualizarSistemaFacade atualizarSistemaFacade = getAtualizarSistemaFacade();
		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;
		
		// This uses the two-argument salvarAplicacoes; SalvarNovasAplicacoesAction calls the
		// one-argument form with a different list.
		atualizarSistemaFacade.salvarAplicacoes(atualizarSistemaForm.getAplicativosAtualizados(), 
				atualizarSistemaForm.getAplicativosInstalados());

		return null;
	}
	
	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}

	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
