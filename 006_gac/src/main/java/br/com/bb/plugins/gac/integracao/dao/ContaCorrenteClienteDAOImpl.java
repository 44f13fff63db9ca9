/*
 * Hibernate DAO for customer accounts keyed by a composite id of person, institution, agency and
 * account code. Lookups build a Criteria through the two private criterion helpers, which add an
 * institution/agency filter or an account filter only when the decorator's values are set, so the
 * existence check and the single-row lookup share the same filter logic. Deletes use HQL bulk
 * statements. A new key with no account code gets the highest stored code for the same person,
 * institution and agency, summed with 1.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class ContaCorrenteClienteDAOImpl	extends HibernateDAO<ContaCorrenteClienteTO, ContaCorrenteClienteTOId>
											implements ContaCorrenteClienteDAO{

	@Override
	protected Class<ContaCorrenteClienteTO> novoTipoDeObjetoPersistente() {
		return ContaCorrenteClienteTO.class;
	}

	@Override
	protected ContaCorrenteClienteTOId getChavePrimaria(ContaCorrenteClienteTO to) {
		return to.getId();
	}

	/**
	 * Returns true when the filtered list is not empty. If the account code is null or 0, and
	 * isZero judges the institution or the agency to be zero, neither filter applies, the query
	 * has no restriction, and any stored row makes this true.
	 */
	public boolean isExistePelaInstituicaoAgenciaEConta( ContaCorrenteClienteTO to ){
		ContaCorrenteClienteTODecorator decorator = novoContaCorrenteClienteTODecorator(to);

		Criteria query = novaCriteria();
		adicionarCriterioConsultarPelaContaCorrente(query, decorator);
		adicionarCriterioConsultarPelaInstituicaoEAgencia(query, decorator);

		return !UtilColecao.isVazio(query.list());
	}

	/**
	 * Existence is decided by loading every matching row and checking that the list is not empty.
	 */
	public boolean isExisteInstistituicaoFinanceira( Integer instituicao ){
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoInstituicaoFinanceira", instituicao));

		return !UtilColecao.isVazio(query.list());
	}

	private void adicionarCriterioConsultarPelaContaCorrente(Criteria query,
		 													 ContaCorrenteClienteTODecorator decorator) {
		Long conta = decorator.getCodigoContaCorrente();
		// Zero is treated like null, so account 0 never narrows the query.
		if( conta!=null && !conta.equals(0L) )
			query.add(novoCriterioEQ("id.codigoContaCorrente", conta));
	}

	private void adicionarCriterioConsultarPelaInstituicaoEAgencia(Criteria query,
																   ContaCorrenteClienteTODecorator decorator) {
		Integer instituicao = decorator.getCodigoInstituicaoFinanceira();
		Integer agencia     = decorator.getCodigoAgencia();

		// Both values must be non-zero for either criterion to be added, so with agency 0 the
		// institution is ignored too.
		if( !isZero(instituicao) && !isZero(agencia) ){
			query.add(novoCriterioEQ("id.codigoInstituicaoFinanceira", instituicao));
			query.add(novoCriterioEQ("id.codigoAgencia", agencia));
		}
	}

	private ContaCorrenteClienteTODecorator novoContaCorrenteClienteTODecorator( ContaCorrenteClienteTO to ){
		return getTOFactory().novoContaCorrenteClienteTODecorator(to);
	}

	/**
	 * Only fills in a missing account code, and a key that already has one is left as is. The new
	 * code is the highest account code stored for the same person, institution and agency, summed
	 * with 1 by somar. For example, existing codes 3 and 7 give 8.
	 */
	@Override
	protected void incrementarChaveComposta(ContaCorrenteClienteTOId chave) {
		if( chave.getCodigoContaCorrente() == null ){
			Criteria query = novaCriteria();
			query.add(novoCriterioEQ("id.codigoPessoa", 				  chave.getCodigoPessoa()));
			query.add(novoCriterioEQ("id.codigoInstituicaoFinanceira", chave.getCodigoInstituicaoFinanceira()));
			query.add(novoCriterioEQ("id.codigoAgencia", 			  chave.getCodigoAgencia()));
			query.setProjection(Projections.max("id.codigoContaCorrente"));
	
			@SuppressWarnings("unchecked")
			Collection<Long> colecao = query.list();
			
			// The max projection yields a single row. When no account matches, SQL MAX gives null,
			// so this element is null and somar decides the first code.
			Long max = (Long)UtilColecao.getElementoDoIndice(colecao, 0);
			max = UtilSomadoresDeNumero.somar(max, 1L);
			
			chave.setCodigoContaCorrente(max);			
		}
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO#listarPorBancoAgenciaConta(br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO)
	 */
	public ContaCorrenteClienteTO listarPorBancoAgenciaConta(ContaCorrenteClienteTO to) {

		// Uses the same filters as isExistePelaInstituicaoAgenciaEConta. With no usable codes, the
		// first row of the unrestricted query is returned, and null comes back only when no row
		// matches at all.
		ContaCorrenteClienteTODecorator decorator = this.novoContaCorrenteClienteTODecorator(to);

		Criteria query = novaCriteria();
		this.adicionarCriterioConsultarPelaContaCorrente(query, decorator);
		this.adicionarCriterioConsultarPelaInstituicaoEAgencia(query, decorator);

		@SuppressWarnings("unchecked")
		List<ContaCorrenteClienteTO> colecao = query.list();
		if(colecao.size() == 0){
			return null;
		}
		
		return colecao.get(0);
	}

	/**
	 * Unlike the decorator-based lookups, all three criteria are always added here. Returns the
	 * first match, or null when nothing matches.
	 */
	public ContaCorrenteClienteTO consultar(final Integer instituicao,
											final Integer agencia,
											final Long conta){

		List<ContaCorrenteClienteTO> lista	  = null;
		ContaCorrenteClienteTO       retorno  = null;

		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoInstituicaoFinanceira", instituicao));
		query.add(novoCriterioEQ("id.codigoAgencia", agencia));
		query.add(novoCriterioEQ("id.codigoContaCorrente", conta));
		
		lista = query.list();
		
		if(!lista.isEmpty()){
			retorno	= lista.get(0);
		}
		
		return retorno;
	}

	public void excluir(PessoaTO pessoaTO) {

		// Bulk HQL delete of every account of the person. It runs directly in the database, so
		// account objects already loaded in the session are not updated.
		String hql = "delete from ContaCorrenteClienteTO contaTO " +
					"where contaTO.id.codigoPessoa = :codigoPessoa ";
		
		Query query = novaQuery(hql);
		
		// setInteger takes a primitive int, so a null person code fails on unboxing.
		query.setInteger("codigoPessoa", pessoaTO.getCodigoPessoa());
						
		query.executeUpdate();
	}
	
	public PaginadorTO consultarPorUsuario(ContaCorrenteClienteTODecorator decorator) {
		Criteria query = novaCriteria();
		
		// The decorator must carry a PessoaTO, and novoPaginadorTO reads the paging settings from
		// the same decorator.
		query.add(novoCriterioEQ("id.codigoPessoa", decorator.getPessoaTO().getCodigoPessoa()));
		
		return novoPaginadorTO(query, decorator);
		
	}
	
	
    /**
     * Matches on institution, agency and account only, leaving out the person part of the key, so
     * an account held by another person also makes this true.
     */
    public boolean existeConta(ContaCorrenteClienteTO to) {

    	Criteria criteria = getSession().createCriteria(getTipoDeObjetoPersistente());
    	
    	criteria.add(Restrictions.eq("id.codigoInstituicaoFinanceira", to.getId().getCodigoInstituicaoFinanceira()));
    	criteria.add(Restrictions.eq("id.codigoAgencia", to.getId().getCodigoAgencia()));
    	criteria.add(Restrictions.eq("id.codigoContaCorrente", to.getId().getCodigoContaCorrente()));
    	
    	if(criteria.list().size() > 0){
    		return true;
    	}else{
    		
    		return false;
    	}
	}
    
	/**
	 * Pages an already loaded collection instead of a query, taking the current page from the
	 * decorator and the total from the collection's size.
	 */
	public PaginadorTO paginarListaConta(Collection<ContaCorrenteClienteTO> listaContasClienteDecorator,
			ContaCorrenteClienteTODecorator decorator) {

        return novoPaginadorTO(listaContasClienteDecorator,
        					   decorator.getPaginaAtual(),
        					   listaContasClienteDecorator.size()
        					   );
	}

	@SuppressWarnings("unchecked")
	public List<ContaCorrenteClienteTO> listarContas(PessoaTO pessoa) {
		Criteria query = novaCriteria();
		// Returns every account of the person, with no paging.
		query.add(novoCriterioEQ("id.codigoPessoa", pessoa.getCodigoPessoa()));
		return query.list();
	}

	/**
	 * Remove uma conta do cliente
	 * @see br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO#removerConta(br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId)
	 */
	public void removerConta(ContaCorrenteClienteTOId contaCorrenteClienteTOId) {
		// All four parts of the composite key must match, so at most one row is deleted.
		Query query = this.getSession().createQuery(
			"delete from ContaCorrenteClienteTO contaTO " +
			"where contaTO.id.codigoContaCorrente = :codigoContaCorrente " +
				"AND contaTO.id.codigoInstituicaoFinanceira = :codigoInstituicaoFinanceira " +
				"AND contaTO.id.codigoAgencia = :codigoAgencia " +
				"AND contaTO.id.codigoPessoa = :codigoPessoa");
		
		query.setParameter("codigoContaCorrente", contaCorrenteClienteTOId.getCodigoContaCorrente());
		query.setParameter("codigoInstituicaoFinanceira", contaCorrenteClienteTOId.getCodigoInstituicaoFinanceira());
		query.setParameter("codigoAgencia", contaCorrenteClienteTOId.getCodigoAgencia());
		query.setParameter("codigoPessoa", contaCorrenteClienteTOId.getCodigoPessoa());
		
		query.executeUpdate();
	}

	/**
	 * Same check as existeConta, plus equality on the pessoaTO association, so the account must
	 * also belong to the given person.
	 */
	public boolean existeContaParaPessoa(ContaCorrenteClienteTO to) {
    	Criteria criteria = getSession().createCriteria(getTipoDeObjetoPersistente());
    	
    	criteria.add(Restrictions.eq("id.codigoInstituicaoFinanceira", to.getId().getCodigoInstituicaoFinanceira()));
    	criteria.add(Restrictions.eq("id.codigoAgencia", to.getId().getCodigoAgencia()));
    	criteria.add(Restrictions.eq("id.codigoContaCorrente", to.getId().getCodigoContaCorrente()));
    	criteria.add(Restrictions.eq("pessoaTO", to.getPessoaTO()));
    	
    	if(criteria.list().size() > 0){
    		return true;
    	}else{
    		
    		return false;
    	}
	}	

}
