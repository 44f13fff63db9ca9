/*
 * Passes the update, the reading of the file version and access to the view to one injected model.
 * The view is not stored on this object: both view accessors read and write it on the model. The
 * model must therefore be set before a view is attached or read. After the model is replaced,
 * getView returns the view of the new model.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view.ViewAtualizarInstituicaoFinanceira;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.AtualizarInstituicaoFinanceiraModel;

public class AtualizarInstituicaoFinanceiraFacade extends PluginFacadeAbstrato {

	private AtualizarInstituicaoFinanceiraModel atualizarInstituicaoFinanceiraModel;

	public AtualizarInstituicaoFinanceiraModel getAtualizarInstituicaoFinanceiraModel() {
		return atualizarInstituicaoFinanceiraModel;
	}

	public void setAtualizarInstituicaoFinanceiraModel(
			AtualizarInstituicaoFinanceiraModel atualizarInstituicaoFinanceiraModel) {
		this.atualizarInstituicaoFinanceiraModel = atualizarInstituicaoFinanceiraModel;
	}

	/**
	 * Calls the model's atualizar and lets any BBException propagate.
	 */
	public void atualzar() throws BBException {
		getAtualizarInstituicaoFinanceiraModel().atualizar();
	}

	/**
	 * Returns the model's string unchanged.
	 */
	public String lerVersaoDoArquivo() throws BBException {
		return getAtualizarInstituicaoFinanceiraModel().lerVersaoDoArquivo();
	}

	public ViewAtualizarInstituicaoFinanceira getView() {
		return getAtualizarInstituicaoFinanceiraModel().getView();
	}

	public void setView(ViewAtualizarInstituicaoFinanceira view) {
		getAtualizarInstituicaoFinanceiraModel().setView(view);
	}

}
