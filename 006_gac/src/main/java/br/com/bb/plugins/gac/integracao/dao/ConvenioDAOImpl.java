/*
 * Hibernate data access for ConvenioTO rows, keyed by the composite ConvenioTOId. Most lookups
 * build a Criteria from novaCriteria and add equality filters on the convenente person code and
 * the service identifier. Those values come either from the TO itself or from a
 * ConvenioTODecorator made by the TO factory. Each lookup returns the listed rows, the first row
 * or null, or whether any row matched. Updates and deletes run as HQL bulk statements with named
 * parameters. On save, incluirOuAlterar runs key validation only while the agreement number is
 * still null, and incrementarChaveComposta sets a key's number to one more than the current
 * maximum for the same person and service.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.jalvedor.generico.calculadores.UtilSomadoresDeNumero;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementação de acesso a dados do tipo de transferência de objetos entre camadas. 
 */
public class ConvenioDAOImpl extends HibernateDAO<ConvenioTO, ConvenioTOId> implements ConvenioDAO {


	/**
	 * Novo tipo de objeto persistente.
	 * @return Tipo de objeto persistente.
	 */
	@Override
	protected Class<ConvenioTO> novoTipoDeObjetoPersistente() {
		// Entity class handed to the HibernateDAO base for this DAO.
		return ConvenioTO.class;
	}
	
	@Override
    protected ConvenioTOId getChavePrimaria(ConvenioTO to) {
        // Returns the composite key held by the TO.
        return to.getId();
    }
	
	/**
	 * {@inheritDoc}
	 */
	public Collection<ConvenioTO> consultarPorConvenenteServicoAtivo(ConvenioTO convenioTO) {
		
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioTO);
		
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("servicoTO.textoIdentificadorServico",decorator.getTextoIdentificadorServico()));
		// Only rows whose indicadorEstado is the string "1" are kept;
		// consultarPorConvenenteServico runs the same two filters without this one.
		query.add(novoCriterioEQ("indicadorEstado","1"));
		
		return query.list();
	}

	/**
	 * Same person and service filters as the active lookup but with no state filter, so inactive
	 * agreements come back too; Hibernate's list gives an empty collection when nothing matches.
	 */
	public Collection<ConvenioTO> consultarPorConvenenteServico(ConvenioTO convenioTO) {
		
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioTO);
		
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("servicoTO.textoIdentificadorServico",decorator.getTextoIdentificadorServico()));
				
		return query.list();
	}
	
	public Collection<ConvenioTO> consultarNaoMigradoPorConvenenteServico(ConvenioTO convenioTO) {
		
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioTO);
		
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("servicoTO.textoIdentificadorServico",decorator.getTextoIdentificadorServico()));
		// A not-equal test alone would drop rows where the indicator is NULL, because an SQL
		// comparison with NULL is never true, so it is combined with an explicit isNull.
		Criterion indicadorMigracao = this.novoCriterioNE("indicadorMigracaoDadosNegocio",'S');
		Criterion indicadorNULL = Restrictions.isNull("indicadorMigracaoDadosNegocio");
		query.add(Restrictions.or(indicadorNULL,indicadorMigracao));//REGISTROS COM INDICADOR NULO TAMBEM SAO CARREGADOS.
				
		return query.list();
	}	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarPorConvenenteServico(ConvenioTODecorator toDecorado){
		
		Criteria query = novaCriteria();
	
		query.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",toDecorado.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("servicoTO.textoIdentificadorServico",toDecorado.getTextoIdentificadorServico()));
		
		PaginadorTO paginadorTO = null;
		
		// A null sort column means no ordering; otherwise tipoOrdenacao is compared with equals,
		// case-sensitive, against "ASC" and "DESC", and any other value leaves paginadorTO null,
		// which is what the caller receives.
		if(toDecorado.getNomeColunaOrdenada()==null){
			paginadorTO = novoPaginadorTO(query, toDecorado);
		}
		else if(toDecorado.getTipoOrdenacao().equals("ASC")){
			paginadorTO = novoPaginadorTOComOrdenacaoASC(query, toDecorado,toDecorado.getNomeColunaOrdenada() );
		}	
		else if(toDecorado.getTipoOrdenacao().equals("DESC")){
			paginadorTO = novoPaginadorTOComOrdenacaoDESC(query, toDecorado,toDecorado.getNomeColunaOrdenada() );
		}
		return paginadorTO;
	}

	/**
	 *{@inheritDoc}
	 */
	public boolean isExisteConvenio(ConvenioTO convenioTO) {
		// Existence check over person code, service identifier and the agreement number read
		// straight from the TO's id, so the id must be set; true when the query lists at least one
		// row.
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioTO);
		Criteria query = novaCriteria();	
		query.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("servicoTO.textoIdentificadorServico",decorator.getTextoIdentificadorServico()));
		query.add(novoCriterioEQ("id.numeroConvenio",convenioTO.getId().getNumeroConvenio()));
		
		return !UtilColecao.isVazio(query.list());
	}	
	
	/**
	 * Novo decorator de convênio.
	 * @param to Transferência de objetos de convênios.
	 * @return Decorator decorator de convênio.
	 */
	private ConvenioTODecorator novoConvenioTODecorator(ConvenioTO to){
		return getTOFactory().novoConvenioTODecorator(to);
	}

	/**
	 * Filters on agreement number and convenente person code only, not on service, and returns the
	 * first listed row or null when nothing matches; the TO must carry both an id and a
	 * ConvenenteTO.
	 */
	public ConvenioTO listarPorCodigoPessoaENumeroConvenio(ConvenioTO to){
		ConvenioTO convenioTO = null;
		Criteria criteria = novaCriteria();

        criteria.add(novoCriterioEQ("id.numeroConvenio", to.getId()
				.getNumeroConvenio()));
		criteria.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente", to
				.getConvenenteTO().getCodigoPessoaConvenente()));
		
		List resultado = criteria.list();
		
		if(isReferencia(resultado) && !resultado.isEmpty()){
			convenioTO = (ConvenioTO) resultado.get(0);
		}
		return convenioTO;

	}
	
	public void alterarPorCodigoPessoaENumeroConvenio(ConvenioTO to) {
		
		// Bulk HQL update that changes only the description of rows matching number, convenente
		// person and service; it goes straight to the database and does not change ConvenioTO
		// objects already loaded in the session.
		Query query = novaQuery(
		"UPDATE ConvenioTO to " +
		"SET to.textoDescricaoConvenio = :descricao " +
		"WHERE to.id.numeroConvenio = :numeroConvenio " +
		"AND to.convenenteTO.codigoPessoaConvenente = :codigoPessoa " +
        "AND to.servicoTO.textoIdentificadorServico = :textoIdentificadorServico");
		
		query.setString("descricao", to.getTextoDescricaoConvenio());
        query.setString("textoIdentificadorServico", to.getServicoTO()
				.getTextoIdentificadorServico());
		query.setInteger("numeroConvenio", to.getId().getNumeroConvenio());
		query.setInteger("codigoPessoa", to.getConvenenteTO().getCodigoPessoaConvenente());
		
		query.executeUpdate();
	}
	
	public void excluirPorCodigoPessoaENumeroConvenio(ConvenioTO to){
		
		// Bulk delete of the row matching number, the person code in the key and the service
		// identifier; the person code bound below is read from the TO's ConvenenteTO.
		Query query = novaQuery(
				"DELETE FROM ConvenioTO to " +
				" WHERE to.id.numeroConvenio = :numeroConvenio " +
				"AND to.id.codigoPessoaConvenente = :codigoPessoa " +
                "AND to.servicoTO.textoIdentificadorServico = :textoIdentificadorServico");
		
		query.setInteger("numeroConvenio", to.getId().getNumeroConvenio());
		query.setInteger("codigoPessoa", to.getConvenenteTO().getCodigoPessoaConvenente());
        query.setString("textoIdentificadorServico", to.getServicoTO()
				.getTextoIdentificadorServico());
		
		query.executeUpdate();
		
	}

	/** 
	 * {@inheritDoc}
	 */	
	public boolean isExisteConvenioDeNumero(ConvenioTO to) {
		// True when any row has the given agreement number, whatever its person or service.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("numeroConvenio",to.getId().getNumeroConvenio()));
		return !UtilColecao.isVazio(query.list());
	}	
	
	@Override
	protected void incrementarChaveComposta(ConvenioTOId chave) {
		// Computes the next agreement number within one person and service: the max projection
		// yields a single value, read at index 0 and summed with 1. Example: numbers 3, 5 and 7
		// for person 10 and service "GAC" give max 7, so the key receives 8. The result is written
		// into the key passed in.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoPessoaConvenente" , chave.getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("id.textoIdentificadorServico" , chave.getTextoIdentificadorServico() ));
		query.setProjection( org.hibernate.criterion.Projections.max("id.numeroConvenio"));

		Collection<Integer> coleccao = query.list();
		Integer max = (Integer) UtilColecao.getElementoDoIndice(coleccao, 0);
		max= UtilSomadoresDeNumero.somar(max, 1);
		
		chave.setNumeroConvenio(max);
	}	
	
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public ConvenioTO incluirOuAlterar(ConvenioTO object) {
		// Only a missing agreement number triggers validarChaveComposta; a TO that already has one
		// goes straight to the base save. REQUIRED propagation joins a running transaction or
		// starts a new one.
		if(object.getId().getNumeroConvenio() == null) {
			validarChaveComposta(object);
		} 
		return super.incluirOuAlterar(object);
	}

	/**
	 * Matches on the decorator's agreement number and service identifier, and returns the first
	 * listed row or null.
	 */
	public ConvenioTO consultarPorConvenioServico(ConvenioTODecorator convenioTODecorator) {
		
		ConvenioTO convenioTO = null;
		final Criteria criteria  = novaCriteria();
		criteria.add(novoCriterioEQ("id.numeroConvenio", convenioTODecorator.getNumeroConvenio()));
        criteria.add(novoCriterioEQ("id.textoIdentificadorServico",
                convenioTODecorator.getTextoIdentificadorServico()));
		
		final List resultado = criteria.list();
		
		if (isReferencia(resultado) && (resultado.size() > 0)) {
			convenioTO = (ConvenioTO) resultado.get(0);
		}
		return convenioTO;
	}
	
	@SuppressWarnings("unchecked")
	public void excluirPorConvenenteEServico(int codigoPessoaConvenente, String textoIdentificadorServico){
		// Bulk delete of every agreement of one person and service, whatever its number.
		String hql = "delete from ConvenioTO " +
                " where id.codigoPessoaConvenente = :codigoPessoaConvenente and " +
                " id.textoIdentificadorServico = :textoIdentificadorServico";
		
		final Query queryConvenente = novaQuery(hql);
		queryConvenente.setInteger("codigoPessoaConvenente", codigoPessoaConvenente);
        queryConvenente.setString("textoIdentificadorServico",
                textoIdentificadorServico);
		queryConvenente.executeUpdate();
	}

	public ConvenioTO consultarPorContaCorrenteCliente(
			ContaCorrenteClienteTO contaCorrenteCliente) {
		Criteria queryConvenio = novaCriteria();
		// Filters on the id of the associated contaCorrenteClienteTO through the criteria returned
		// for that path; the first listed agreement is returned, or null when none matches.
		Criteria queryCorrenteCliente = getCriteria(queryConvenio, "contaCorrenteClienteTO");
		queryCorrenteCliente.add(novoCriterioEQ("id", contaCorrenteCliente.getId()));
		if (isReferencia(queryCorrenteCliente) && queryCorrenteCliente.list().size() > 0){
			return (ConvenioTO)queryCorrenteCliente.list().get(0);
		}
		return null;
	}

}
