package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;

import java.util.Collection;
import java.util.List;

/**
 * Account DAO keyed by a composite id.
 */
public interface ContaCorrenteClienteDAO extends DAO<ContaCorrenteClienteTO, ContaCorrenteClienteTOId> {

	boolean isExistePelaInstituicaoAgenciaEConta(ContaCorrenteClienteTO contaCorrenteTO);

	ContaCorrenteClienteTO listarPorBancoAgenciaConta(ContaCorrenteClienteTO contaCorrenteTO);

	/**
	 * Looks up one account by institution, agency and account number. The account number is a
	 * Long, unlike the other two.
	 */
	public ContaCorrenteClienteTO consultar(Integer codigoInstituicaoFinanceira, Integer numeroAgencia, Long numeroConta);

	public boolean isExisteInstistituicaoFinanceira(Integer codigoInstituicaoFinanceira);

	/**
	 * Exclui todos as contas de uma pessoa
	 * 
	 * @param pessoaTO
	 */
	public void excluir(PessoaTO pessoaTO);

	/**
	 * Lista as contas do usuário
	 * 
	 * @param contaClienteTODecorator
	 */
	public PaginadorTO consultarPorUsuario(ContaCorrenteClienteTODecorator contaClienteTODecorator);

	/**
	 * Verifica se existe a conta informada
	 * 
	 * @param to
	 */
	public boolean existeConta(ContaCorrenteClienteTO to);

	/**
	 * Pagina a lista de contas
	 * 
	 * @param contas
	 * @param decorator
	 */
	public PaginadorTO paginarListaConta(Collection<ContaCorrenteClienteTO> contas, ContaCorrenteClienteTODecorator decorator);

	/**
	 * Lista as contas de uma pessoa
	 * 
	 * @param pessoa
	 */
	public List<ContaCorrenteClienteTO> listarContas(PessoaTO pessoa);
	
	
	/**
	 * Removes the single account identified by the composite key.
	 */
	public void removerConta(ContaCorrenteClienteTOId id);

	/**
	 * Verifica se existe a conta para uma pessoa
	 * @param to
	 */
	boolean existeContaParaPessoa(ContaCorrenteClienteTO to);
	
}
