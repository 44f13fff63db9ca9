/*
 * Puts current-account operations and the financial-institution lookups used by the account
 * screens behind one entry point, splitting the work between two models. ManterContaCorrenteModel
 * handles listing, paging, inclusion, deletion, editing and existence checks on accounts.
 * ManterInstituicaoFinanceiraModel handles institution and agency listings and
 * alterarContaCorrente. Each model is injected through its setter and read through its getter on
 * every call, so it must be set before the methods that use it. Inclusion, deletion and alteration
 * take the presentation form ManterContaCorrenteForm directly, while editing takes a
 * ContaCorrenteClienteTO.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.negocio.model.ManterContaCorrenteModel;
import br.com.bb.plugins.gac.negocio.model.ManterInstituicaoFinanceiraModel;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;

import java.util.Collection;
import java.util.List;

public class ManterContaCorrenteFacade extends PluginFacadeAbstrato{

	/** Model para executar as operacoes do manter Conta Corrente. */
	private ManterContaCorrenteModel manterContaCorrenteModel;
	/**
	 * This field is read only by listarInstituicoesFinanceiras,
	 * listarAgenciasParaInstituicaoFinanceira and alterarContaCorrente, so a facade holding only
	 * the account model can still serve every other method.
	 */
	private ManterInstituicaoFinanceiraModel manterInstituicaoFinanceiraModel;

	public PaginadorTO listar(ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator){
		return getManterContaCorrenteModel().listar(contaCorrenteClienteTODecorator);
	}

	/**
	 * Returns ContaCorrenteClienteTO entries obtained from the account model's
	 * getDadosContaCorrenteCliente.
	 */
	public Collection<ContaCorrenteClienteTO> getDadosAgenciaInstituicaoFinanceira() {
		return getManterContaCorrenteModel().getDadosContaCorrenteCliente();
	}

	public ManterContaCorrenteModel getManterContaCorrenteModel() {
		return manterContaCorrenteModel;
	}

	public void setManterContaCorrenteModel(ManterContaCorrenteModel manterContaCorrenteModel) {
		this.manterContaCorrenteModel = manterContaCorrenteModel;
	}

	public void incluirContaCorrente(ManterContaCorrenteForm formularioContaCliente) {
		getManterContaCorrenteModel().incluirContaCorrente(formularioContaCliente);		
	}

	public void excluirContaCorrente(ManterContaCorrenteForm formularioContaCliente) {
		getManterContaCorrenteModel().excluirContaCorrente(formularioContaCliente);
	}

	public void editarContaCorrente(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		getManterContaCorrenteModel().editarContaCorrente(contaCorrenteClienteTO);
	}

	/**
	 * Hands both the caller's collection and the decorator to the model, which builds the
	 * PaginadorTO from them, whereas listar passes only the decorator.
	 */
	public PaginadorTO paginarListaConta(Collection <ContaCorrenteClienteTO> listaContasClienteDecorator, ContaCorrenteClienteTODecorator decorator){
		return getManterContaCorrenteModel().paginarListaConta(listaContasClienteDecorator, decorator);
	}

	public List<ContaCorrenteClienteTO> listarContas(PessoaTO pessoaTO) {
		return getManterContaCorrenteModel().listarContas(pessoaTO);
	}

	public boolean possuiConta(PessoaTO pessoaTO) {
		return getManterContaCorrenteModel().possuiConta(pessoaTO);
	}
	
	public InstituicaoFinanceiraTO recuperarInstituicaoFinanceira(Integer codigoInstituicaoFinanceira){
		return getManterContaCorrenteModel().recuperarInstituicaoFinanceira(codigoInstituicaoFinanceira);
	}

	/**
	 * Resolves an agency by its composite id through the account model's
	 * recuperarInstituicaoFinanceira overload that takes an AgenciaInstituicaoFinanceiraTOId, not
	 * the Integer overload used just above.
	 */
	public AgenciaInstituicaoFinanceiraTO recuperarAgenciaInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTOId agenciaInstituicaoFinanceiraId){
		return getManterContaCorrenteModel().recuperarInstituicaoFinanceira(agenciaInstituicaoFinanceiraId);
	}
	
	public ManterInstituicaoFinanceiraModel getManterInstituicaoFinanceiraModel() {
		return manterInstituicaoFinanceiraModel;
	}

	public void setManterInstituicaoFinanceiraModel(ManterInstituicaoFinanceiraModel manterInstituicaoFinanceiraModel) {
		this.manterInstituicaoFinanceiraModel = manterInstituicaoFinanceiraModel;
	}

	public Collection<InstituicaoFinanceiraTO> listarInstituicoesFinanceiras() {
		return getManterInstituicaoFinanceiraModel().listarInstituicoesFinanceiras();
	}
	
	public Collection<AgenciaInstituicaoFinanceiraTO> listarAgenciasParaInstituicaoFinanceira(InstituicaoFinanceiraTO instituicaoFinanceiraTO){
		return getManterInstituicaoFinanceiraModel().listarAgenciasParaInstituicaoFinanceira(instituicaoFinanceiraTO);
	}

	/**
	 * Unlike incluirContaCorrente, excluirContaCorrente and editarContaCorrente, this change goes
	 * to the institution model, so manterInstituicaoFinanceiraModel must be set.
	 */
	public void alterarContaCorrente(ManterContaCorrenteForm formularioContaCliente) {
		getManterInstituicaoFinanceiraModel().alterarContaCorrente(formularioContaCliente);
	}	
	
	public boolean contaJaExisteParaPessoa(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		return getManterContaCorrenteModel().contaJaExisteParaPessoa(contaCorrenteClienteTO);
	}
}
