package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.util.constante.Constants;

import java.util.Collection;
import java.util.List;

/**
 * Business operations for client current accounts, delegating persistence to the DAOs it is given
 * through setters.
 */
public class ManterContaCorrenteModel extends PluginModelAbstrato {
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;
	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;

	public Collection<ContaCorrenteClienteTO> getDadosContaCorrenteCliente() {
		return this.getContaCorrenteClienteDAO().consultar();
	}

	public PaginadorTO listar(final ContaCorrenteClienteTODecorator to) {
		return getContaCorrenteClienteDAO().consultarPorUsuario(to);
	}

	public void setContaCorrenteClienteDAO(final ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	/**
	 * Inclui conta corrente.
	 *
	 * @param form representa o formulário
	 */
	public void incluirContaCorrente(final ManterContaCorrenteForm form){
		// The agency is looked up by a composite key. The key is the agency code plus the
		// financial institution code, both read from the form.
		AgenciaInstituicaoFinanceiraTOId id = new AgenciaInstituicaoFinanceiraTOId();
		id.setCodigoAgencia(form.getCodigoAgenciaInstituicaoFinanceira());
		id.setCodigoInstituicaoFinanceira(form.getCodigoInstituicaoFinanceira());
		
		AgenciaInstituicaoFinanceiraTO agencia = getAgenciaInstituicaoFinanceiraDAO().consultarPorId(id);
		
		ContaCorrenteClienteTO contaCorrenteTO = form.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO();
		// The account on the form is linked to the agency found by that lookup before it is
		// inserted.
		contaCorrenteTO.setAgenciaInstituicaoFinanceiraTO(agencia);
		
		// The outcome is reported through the form rather than thrown. Message type 1 means
		// success and 0 means error.
		try{
			ContaCorrenteClienteTO contaCorrenteClienteTO = this.getContaCorrenteClienteDAO().incluir(contaCorrenteTO);
			// An insert that returns no id is treated as a failure.
			if(contaCorrenteClienteTO.getId() != null){
				form.setTipoDeMensagem(Constants.SUCESSO);
				form.setMensagem("Conta corrente incluída com sucesso!");
			}else{
				form.setTipoDeMensagem(Constants.ERRO);
				form.setMensagem("Erro ao incluir conta corrente!");
			}
		}catch(final Exception e){
			// Only exceptions whose message contains "CC_CLI" are turned into the "already exists"
			// message. Any other exception is reported as a generic insert error.
			if(e.getMessage() != null && e.getMessage().contains("CC_CLI")){
				form.setTipoDeMensagem(Constants.ERRO);
				form.setMensagem("Conta corrente já existe!");
			}else{
				form.setTipoDeMensagem(Constants.ERRO);
				form.setMensagem("Erro ao incluir conta corrente!");
			}
		}
	}

	/**
	 * Exclui conta corrente.
	 *
	 * @param form representa o formulário
	 */
	public void excluirContaCorrente(final ManterContaCorrenteForm form){
		// Deletion uses only the id held by the form's decorator.
		this.getContaCorrenteClienteDAO().excluir(form.getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId());
	}

	/**
	 * Edit conta correntes.
	 * 
	 * @param to representa o to
	 */
	public void editarContaCorrente(final ContaCorrenteClienteTO to){
		this.getContaCorrenteClienteDAO().alterar(to);
	}

	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	/**
	 * Paginar lista conta.
	 *
	 * @param collection representa o collection
	 * @param to representa o to
	 * @return o resultado da operação
	 */
	public PaginadorTO paginarListaConta(Collection<ContaCorrenteClienteTO> collection, final ContaCorrenteClienteTODecorator to) {
		return this.getContaCorrenteClienteDAO().paginarListaConta(collection, to);
	}
	
	/**
	 * Lista as contas associadas a pessoa informada.
	 * 
	 * @param pessoa a pessoa.
	 * @return a coleção de contas.
	 */
	public List<ContaCorrenteClienteTO> listarContas(PessoaTO pessoa){
		return this.getContaCorrenteClienteDAO().listarContas(pessoa);
	}
	
	/** 
	 * Verifica se a pessoa possui conta corrente (cliente) associada.
	 * 
	 * @param pessoa a pessoa.
	 * @return true em caso positivo, falso caso contrário.
	 */
	public boolean possuiConta(PessoaTO pessoa){
		// True when the person has at least one account.
		if(listarContas(pessoa).size() > 0){
			return true;
		}
		return false;
	}

	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	/**
	 * Sets the agencia instituicao financeira dao.
	 *
	 * @param param the new agencia instituicao financeira dao
	 */
	public void setAgenciaInstituicaoFinanceiraDAO(AgenciaInstituicaoFinanceiraDAO param) {
		this.agenciaInstituicaoFinanceiraDAO = param;
	}

	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	/**
	 * Sets the instituicao financeira dao.
	 *
	 * @param param the new instituicao financeira dao
	 */
	public void setInstituicaoFinanceiraDAO(InstituicaoFinanceiraDAO param) {
		this.instituicaoFinanceiraDAO = param;
	}

	/**
	 * Recuperar instituicao financeira.
	 *
	 * @param codigoInstituicaoFinanceira representa o Codigo Instituicao Financeira
	 * @return o resultado da operação
	 */
	public InstituicaoFinanceiraTO recuperarInstituicaoFinanceira(Integer codigoInstituicaoFinanceira){
		// Looks up the institution by its code alone. The overload below takes the composite
		// agency key instead.
		return this.getInstituicaoFinanceiraDAO().listar(codigoInstituicaoFinanceira);
	}

	
	/**
	 * Recuperar agencia instituicao financeira.
	 *
	 * @param agenciaInstituicaoFinanceiraTOId representa o Agencia Instituicao Financeira to id
	 * @return o resultado da operação
	 */
	public AgenciaInstituicaoFinanceiraTO recuperarInstituicaoFinanceira(AgenciaInstituicaoFinanceiraTOId agenciaInstituicaoFinanceiraTOId){
		// Same method name as above, but this overload returns the agency for the composite agency
		// and institution key.
		return this.getAgenciaInstituicaoFinanceiraDAO().listar(agenciaInstituicaoFinanceiraTOId);
	}
	
	/**
	 * Verifica se ja existe conta corrente para o cliente do para entrada.
	 *
	 * @param to the to
	 * @return true, if successful
	 */
	public boolean contaJaExisteParaPessoa(ContaCorrenteClienteTO to){
		return this.getContaCorrenteClienteDAO().existeContaParaPessoa(to);
	}
}
