/*
 * Forwards each operation on ServicoTO and PessoaTODecorator values to an injected
 * ExecutarExpurgoCadastroPessoaModel: alterar and listar by service, excluir, two counts, and
 * executarCopiaSeguranca. setExecutarExpurgoCadastroPessoaModel must run before any other method,
 * since each reads the model through its getter and would hit null otherwise.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ExecutarExpurgoCadastroPessoaModel;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;

public class ExecutarExpurgoCadastroPessoaFacade extends PluginFacadeAbstrato {
	
	private ExecutarExpurgoCadastroPessoaModel executarExpurgoCadastroPessoaModel;

	public void alterar(ServicoTO servicoTO) {
		getExecutarExpurgoCadastroPessoaModel().alterar(servicoTO);
	}

	/**
	 * Returns a single ServicoTO from the model rather than a collection, despite the name.
	 */
	public ServicoTO listar(ServicoTO servicoTO) {
		return getExecutarExpurgoCadastroPessoaModel().listar(servicoTO);
	}

	public void excluir(PessoaTODecorator pessoaTODecorator) throws BBException {
		getExecutarExpurgoCadastroPessoaModel().excluir(pessoaTODecorator);
	}

	/**
	 * The two counts take the same decorator and differ only in which model query they call; both
	 * pass the boxed Integer through without defaulting.
	 */
	public Integer getQuantidadePorDataEDebito(PessoaTODecorator pessoaTODecorator) {
		return getExecutarExpurgoCadastroPessoaModel().getQuantidadePorDataEDebito(pessoaTODecorator);
	}
	
	public Integer getQuantidadePorServicoDataEDebito(PessoaTODecorator pessoaTODecorator) {
		return getExecutarExpurgoCadastroPessoaModel().getQuantidadePorServicoDataEDebito(pessoaTODecorator);
	}

	public ExecutarExpurgoCadastroPessoaModel getExecutarExpurgoCadastroPessoaModel() {
		return executarExpurgoCadastroPessoaModel;
	}

	public void setExecutarExpurgoCadastroPessoaModel(ExecutarExpurgoCadastroPessoaModel executarExpurgoCadastroPessoaModel) {
		this.executarExpurgoCadastroPessoaModel = executarExpurgoCadastroPessoaModel;
	}
	
	/**
	 * Only excluir and this method declare BBException, so callers must handle it for these two
	 * calls alone.
	 */
	public void executarCopiaSeguranca(PessoaTODecorator pessoaTODecorator) throws BBException {
		getExecutarExpurgoCadastroPessoaModel().executarCopiaSeguranca(pessoaTODecorator);
	}
}
