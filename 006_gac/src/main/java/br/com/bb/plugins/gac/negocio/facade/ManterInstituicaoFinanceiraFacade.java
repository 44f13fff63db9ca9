/*
 * Offers paged listing, inclusion, deletion and editing of financial institutions, each forwarded
 * to ManterInstituicaoFinanceiraModel. The same InstituicaoFinanceiraTODecorator type serves as
 * both the search filter and the data carrier. The model is injected through the setter and must
 * be present before any call. No method declares a checked exception.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ManterInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.InstituicaoFinanceiraTODecorator;

public class ManterInstituicaoFinanceiraFacade extends PluginFacadeAbstrato {

	private ManterInstituicaoFinanceiraModel manterInstituicaoFinanceiraModel;

	public PaginadorTO listar(InstituicaoFinanceiraTODecorator instituicaoFinanceiraTODecorator) {
		return getManterInstituicaoFinanceiraModel().listar(instituicaoFinanceiraTODecorator);
	}

	public ManterInstituicaoFinanceiraModel getManterInstituicaoFinanceiraModel() {
		return manterInstituicaoFinanceiraModel;
	}

	public void setManterInstituicaoFinanceiraModel(ManterInstituicaoFinanceiraModel manterInstituicaoFinanceiraModel) {
		this.manterInstituicaoFinanceiraModel = manterInstituicaoFinanceiraModel;
	}

	public InstituicaoFinanceiraTO incluir(InstituicaoFinanceiraTODecorator instituicao) {
		return getManterInstituicaoFinanceiraModel().incluir(instituicao);
	}

	/**
	 * Passes back the model's boolean result unchanged, since no exception is declared for a
	 * deletion that does not happen.
	 */
	public boolean excluir(InstituicaoFinanceiraTODecorator instituicao) {
		return getManterInstituicaoFinanceiraModel().excluir(instituicao);
	}

	public void editar(InstituicaoFinanceiraTODecorator instituicao) {
		getManterInstituicaoFinanceiraModel().editar(instituicao);
	}
}
