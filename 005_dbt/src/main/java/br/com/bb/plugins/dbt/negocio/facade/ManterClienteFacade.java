/*
 * Delegates client maintenance to a single injected ManterClienteModel: including and excluding
 * client records, listing debit identifiers and debit authorizations by convenente or by convênio
 * number, and looking up people, identifications and paged client lists. Each method is a one-line
 * pass-through, so validation, persistence and paging all live in the model, and excluir is the
 * only method declaring BBException. The model must be injected before any method is called.
 */
package br.com.bb.plugins.dbt.negocio.facade;

import br.com.bb.plugins.dbt.negocio.model.ManterClienteModel;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.PluginFacadeAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

import java.util.Collection;

public class ManterClienteFacade extends PluginFacadeAbstrato {

	/**
	 * Shared by every method and read through the getter; null until setManterClienteModel is
	 * called.
	 */
	private ManterClienteModel	manterClienteModel;

	public ManterClienteModel getManterClienteModel() {
		return manterClienteModel;
	}

	public void setManterClienteModel(ManterClienteModel manterClienteModel) {
		this.manterClienteModel = manterClienteModel;
	}

	public void incluir(ConvenentePessoaTODecorator to) {
		getManterClienteModel().incluir(to);
	}

	public void excluir(ConvenentePessoaTODecorator to) throws BBException {
		getManterClienteModel().excluir(to);
	}

	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoConvenente(ConvenenteTO to) {
		return getManterClienteModel().listarIdentificadorClienteDebitoConvenente(to);
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenente(ConvenenteTO to) {
		return getManterClienteModel().listarAutorizacoesParaDebitoConvenente(to);
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenio(Integer convenio) {
		return getManterClienteModel().listarAutorizacoesParaDebitoConvenio(convenio);
	}

	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoEGrupos(ConvenentePessoaTODecorator to) {
		return getManterClienteModel().listarIdentificadorClienteDebitoEGrupos(to);
	}

	public boolean consultarSeVinculado(PessoaTO pessoaTO) {
		return getManterClienteModel().consultarSeVinculado(pessoaTO);
	}

	/**
	 * Returns a PaginadorTO, while consultarClientes and consultarClientesPessoaTO2 take the same
	 * kind of filter decorator but return plain collections.
	 */
	public PaginadorTO consultarClientesPaginador(ConvenentePessoaTODecorator to) {
		return getManterClienteModel().consultarClientesPaginador(to);
	}

	public Collection<ConvenentePessoaTODecorator> consultarClientes(ConvenentePessoaTODecorator to) {
		return getManterClienteModel().consultarClientes(to);
	}

	public Collection<PessoaTO2> consultarClientesPessoaTO2(ConvenentePessoaTODecorator to) {
		return getManterClienteModel().consultarClientesPessoaTO2(to);
	}

	public PessoaTO consultarPessoaCliente(PessoaTO to) {
		return getManterClienteModel().consultarPessoaCliente(to);
	}

	public IdentificacaoTO consultarIdentificacao(IdentificacaoTO to) {
		return getManterClienteModel().consultarIdentificacao(to);
	}

	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenentePor(ConvenenteTO convenenteTO, ConvenentePessoaTODecorator to) {
		return getManterClienteModel().listarAutorizacoesParaDebitoConvenentePor(to);
	}

	/**
	 * Paged counterpart of listarIdentificadorClienteDebitoEGrupos, which takes the same decorator
	 * type but returns a collection.
	 */
	public PaginadorTO consultarIdentificadorClienteDebitoEGrupos(final ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		return getManterClienteModel().consultarIdentificadorClienteDebitoEGrupos(convenentePessoaTODecorator);
	}
}
