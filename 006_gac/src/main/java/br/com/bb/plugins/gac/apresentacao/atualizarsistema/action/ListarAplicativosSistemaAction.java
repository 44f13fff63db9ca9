/*
 * Loads the installed applications from the update facade and stores that list on the update form,
 * with form validation switched off. The returned list is not checked, so whatever the facade
 * returns, including null or an empty list, is set on the form unchanged.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.AtualizarSistemaFacade;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;

import java.util.List;

public class ListarAplicativosSistemaAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		
		AtualizarSistemaFacade atualizarSistemaFacade = getAtualizarSistemaFacade();
		// The cast throws ClassCastException if a form of any other type is passed in.
		AtualizarSistemaForm atualizarSistemaForm = (AtualizarSistemaForm) form;
		
		List<ServicoControleTO> listaAplicativosInstalados = atualizarSistemaFacade.listaAplicativosInstalados ();

		atualizarSistemaForm.setListaAplicativosInstalados (listaAplicativosInstalados);

		return null;
	}
	
	private AtualizarSistemaFacade getAtualizarSistemaFacade() {
		return getFacadeFactory().novoAtualizarSistemaFacade();
	}

	/**
	 * Validation is disabled because this action only reads data into the form.
	 */
	public void preExecutar(PluginFormAbstrato form) {
		form.setPermitirValidacao(false);
	}
}
