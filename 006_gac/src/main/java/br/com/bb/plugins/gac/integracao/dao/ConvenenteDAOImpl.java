/*
 * Reads and writes ConvenenteTO rows through Hibernate, keyed by the integer
 * codigoPessoaConvenente. It offers a paged search filtered by document type and service,
 * existence checks for a convenente or a convenio, lookups by service or by identification text,
 * an HQL update of identifier and document type, and a cascading delete. The Criteria searches
 * reach associations through the inherited getCriteria helper along the paths pessoaTO,
 * identificacaoTOs, tipoDocumentoTO and servicoConvenenteTOs. The delete runs its statements in a
 * set order: remessas first, then the convenente row, then its identifier.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;

/**
 * Binds the generic HibernateDAO to ConvenenteTO with an Integer key, and the two overrides below
 * supply the entity class and how to read that key.
 */
public class ConvenenteDAOImpl extends HibernateDAO<ConvenenteTO, Integer> implements ConvenenteDAO {

	@Override
	protected Class<ConvenenteTO> novoTipoDeObjetoPersistente() {
		return ConvenenteTO.class;
	}

	@Override
	protected Integer getChavePrimaria(ConvenenteTO to) {
		// The key is the convenente's person code, so a TO with no code yields null here.
		return to.getCodigoPessoaConvenente();
	}
	
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarPeloTipoDeDocumento(ConvenenteTODecorator filtro) {
		Criteria query = novaCriteria();
			
		Criteria pessoa = getCriteria(query, "pessoaTO");		
		// The pessoaTO and identificacaoTOs paths are requested again in
		// adicionarCriterioConsultarPeloTipoDeDocumento below.
		getCriteria(pessoa, "identificacaoTOs");	

		// filtro.getServico() must not be null, and a null service identifier leaves every service
		// in the result.
		if(filtro.getServico().getTextoIdentificadorServico() != null) {			
			Criteria servicoConvenente = getCriteria(query, "servicoConvenenteTOs");
			servicoConvenente.add(novoCriterioEQ("id.textoIdentificadorServico", filtro.getServico().getTextoIdentificadorServico()));
		}
	
		adicionarCriterioConsultarPeloTipoDeDocumento(query,filtro);

		PaginadorTO paginadorTO = novoPaginadorTO(query, filtro); 
		
		return paginadorTO; 
	}
	
	@SuppressWarnings("unchecked")
	public boolean isExistePessoa(ConvenenteTO convenenteTO) { 
		int numeroRegistros = 0;
		
		if(convenenteTO.getCodigoPessoaConvenente() != null){
		
			StringBuilder sql = new StringBuilder();            
	        sql.append("select convenenteTO from ConvenenteTO convenenteTO ");
	        sql.append("where convenenteTO.codigoPessoaConvenente   = :pcodigoPessoaConvenente");           
			
	        numeroRegistros = getSession().createQuery( sql.toString())
			.setInteger("pcodigoPessoaConvenente"     , convenenteTO.getCodigoPessoaConvenente())
			.list().size();
			
			if(numeroRegistros > 0) 
				return true;
			
			return false;
		}
		
		return false;	
	}

	/**
	 * Adiciona criterio consultar pelo codigo do convenente.
	 *
	 * @param query the query
	 * @param convenenteTO the convenente to
	 */
	private void adicionarCriterioPeloCodigoDoConvenente(Criteria query, ConvenenteTO convenenteTO) {
		
		Integer codigo = convenenteTO.getCodigoPessoaConvenente();
		// Equality on the same property that getChavePrimaria returns as the key.
		query.add(novoCriterioEQ("codigoPessoaConvenente", codigo));
		
	}

	/**
	 * Adiciona criterio consultar pelo tipo de documento.
	 *
	 * @param query the query
	 * @param decorator the decorator
	 */
	private void adicionarCriterioConsultarPeloTipoDeDocumento(Criteria query, ConvenenteTODecorator decorator) {
		
		Collection colecao = decorator.getColecaoTipoDocumento();
		
		// When isVazio reports the collection empty, no restriction is added and every document
		// type passes.
		if (!isVazio(colecao)) {
			
			Criterion criterion = novoCriterioIN("codigoTipoDocumento", colecao, "codigoTipoDocumento");
			
			Criteria pessoa = getCriteria(query, "pessoaTO");
			Criteria idfc = getCriteria(pessoa, "identificacaoTOs");
			// The IN restriction goes on the tipoDocumentoTO criteria, so codigoTipoDocumento is
			// matched on the document type reached via pessoaTO and identificacaoTOs.
			Criteria tipoDocumento = getCriteria(idfc, "tipoDocumentoTO");
			
			tipoDocumento.add(criterion);
		}
	
	}

	/**
	 * Altera o identificador e o tipo de documento do convenente.
	 * Um tipo de documento nulo e gravado como 0.
	 */
	public void alterar(Integer tipoDoc, String txIdfr, ConvenenteTO convenente){
		// A null convenente makes the call a no-op.
		if (convenente != null) {			
	
			StringBuffer hql = new StringBuffer();
			hql.append("UPDATE ConvenenteTO  set ");
			// This is an HQL bulk update: it acts on the rows matched by codigoPessoaConvenente
			// directly, not through loaded ConvenenteTO objects.
			hql.append("identificadorTO.id.textoIdentificador=:textoIdentificador, ");
			hql.append("tipoDocumentoTO.codigoTipoDocumento=:codigoTipoDocumento"); 
			hql.append(" WHERE codigoPessoaConvenente=:codigoPessoaConvenente");
	
			Query queryConvenente = novaQuery(hql.toString());
			
			if (tipoDoc == null){
				// setInteger takes a primitive int, so a null would fail when unboxed.
				tipoDoc = 0;
			}
			
			queryConvenente.setInteger("codigoTipoDocumento", tipoDoc);
			queryConvenente.setText("textoIdentificador", txIdfr);
			// The code is unboxed for setInteger, so a convenente without a code fails here with
			// NullPointerException.
			queryConvenente.setInteger("codigoPessoaConvenente", convenente.getCodigoPessoaConvenente());
			queryConvenente.executeUpdate();
		}
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO#isExisteConvenio(br.com.bb.plugins.gac.negocio.to.ConvenioTO)
	 */
	@SuppressWarnings("unchecked")
	public boolean isExisteConvenio(ConvenioTO convenioTO) {
		
		// Returns false before querying when any of the three key parts is missing; for example, a
		// ConvenioTO with numeroConvenio set but no service text gives false.
		if (convenioTO == null) return false;
		
		if (convenioTO.getId() == null) return false;
		
		if (convenioTO.getId().getNumeroConvenio() == null
				|| convenioTO.getId().getCodigoPessoaConvenente() == null
				|| convenioTO.getId().getTextoIdentificadorServico() == null ) return false;
		
		StringBuffer sql = new StringBuffer();            
        sql.append("select to from ConvenioTO to ");
        sql.append("where to.id.numeroConvenio            = :numeroConvenio");
        sql.append("  and to.id.codigoPessoaConvenente    = :codigoPessoaConvenente");
        sql.append("  and to.id.textoIdentificadorServico = :textoIdentificadorServico");
		
		// All three composite-key parts must match, and of the fetched rows only their count is
		// used.
		int numeroRegistros = getSession().createQuery( sql.toString())
		.setParameter("numeroConvenio", convenioTO.getId().getNumeroConvenio())
		.setParameter("codigoPessoaConvenente", convenioTO.getId().getCodigoPessoaConvenente())
		.setParameter("textoIdentificadorServico", convenioTO.getId().getTextoIdentificadorServico())
		.list().size();
        
        if(numeroRegistros > 0) return true;
		
		return false;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.integracao.dao.ConvenenteDAO#excluirConvenente(java.lang.Integer)
	 */
	@SuppressWarnings("unchecked")
	public void excluirConvenente(
			Integer codigoPessoaConvenente) {
		ConvenenteTO convenenteTO = null;
		
		Criteria criteria = novaCriteria();
		
		Criterion criterion = novoCriterioEQ("codigoPessoaConvenente", codigoPessoaConvenente);
		criteria.add(criterion);
		
		// The convenente is loaded before the deletes so that its IdentificadorTO key is still
		// known after its row is gone.
		List resultado = criteria.list();
		
		String hql = "delete from RemessaTO ";
		hql += " where convenioTO.id.codigoPessoaConvenente = :codigoPessoaConvenente";
				
		// Remessas of the convenente's convenios are deleted first, then the ConvenenteTO row,
		// each through the same named parameter.
		executarHQLExclusao(codigoPessoaConvenente, hql);
		
		executarHQLExclusao(codigoPessoaConvenente, "delete from ConvenenteTO where codigoPessoaConvenente = :codigoPessoaConvenente");
		
		//Exclui o identificador
		if (isReferencia(resultado) && resultado.size() > 0 ) {
			// Only the first loaded convenente is used, and its identifier row is deleted by the
			// composite key of identification text and document-type code.
			convenenteTO = (ConvenenteTO) resultado.get(0);
			if (convenenteTO.getIdentificadorTO() != null) {
				Query queryConvenente = novaQuery("delete from IdentificadorTO where id.textoIdentificador = :textoIdentificador and id.codigoTipoDocumento = :codigoTipoDocumento");
				queryConvenente.setString("textoIdentificador", convenenteTO.getIdentificadorTO().getId().getTextoIdentificador());
				queryConvenente.setInteger("codigoTipoDocumento", convenenteTO.getIdentificadorTO().getId().getCodigoTipoDocumento());
				queryConvenente.executeUpdate();
			}
		}
		
	}

	/**
	 * Executar hql exclusao.
	 *
	 * @param codigoPessoaConvenente the codigo pessoa convenente
	 * @param hql the hql
	 */
	private void executarHQLExclusao(Integer codigoPessoaConvenente,
			String hql) {
		Query queryConvenente = novaQuery(hql);
		queryConvenente.setInteger("codigoPessoaConvenente", codigoPessoaConvenente);
		// executeUpdate returns the number of deleted rows; zero is accepted without error and
		// only printed.
		int linhasAfetadas = queryConvenente.executeUpdate();
		System.out.println("Registros deletados: "+ linhasAfetadas);
	}

	/**
	 * Works in two steps: a projected query collects the person codes of convenentes linked to the
	 * service, then a second Criteria loads the full ConvenenteTO rows whose code is in that list.
	 */
	public Collection<ConvenenteTO> consultarPorServico(String servico) {
				
		Criteria queryConvenenteServico = novaCriteria();

		// The distinct projection makes the first query return codes only, each once, even when a
		// convenente has several links to the service.
		queryConvenenteServico.setProjection(Projections.distinct(Projections.property("codigoPessoaConvenente")));
		
		Criteria servicoConvenenteTOs = getCriteria(queryConvenenteServico, "servicoConvenenteTOs");
		Criteria servicoTO = getCriteria(servicoConvenenteTOs, "servicoTO");
		servicoTO.add(novoCriterioEQ("textoIdentificadorServico", servico));
				
		Criteria queryConvenente = novaCriteria();
		// The code list is empty when no convenente offers the service: then there is no IN criterion and no convenente.
		Criterion codigos = novoCriterioIN("codigoPessoaConvenente", queryConvenenteServico.list(), null);
		if (codigos == null) {
			return new ArrayList<ConvenenteTO>();
		}
		queryConvenente.add(codigos);
		
		return queryConvenente.list();
	}
	
	/**
	 * Joins through pessoaTO to identificacaoTOs and matches id.textoIdentificacao exactly; it
	 * returns null when nothing matches and the first row when several do.
	 */
	public ConvenenteTO listarPorIdentificacao(String identificacao) {		
			Criteria queryConvenente = novaCriteria();			
			Criteria queryPessoa = getCriteria(queryConvenente, "pessoaTO");			
			Criteria queryIdentificacao = getCriteria(queryPessoa, "identificacaoTOs");
			queryIdentificacao.add(novoCriterioEQ("id.textoIdentificacao", identificacao));
			
			List lista = queryConvenente.list();
			
			if(!isReferencia(lista) || lista.size() <= 0) {
				return null;
			}

			return (ConvenenteTO)lista.get(0);
	}
	
	/**
	 * Unlike the ConvenioTO overload, this matches on person code and service only, so any
	 * convenio number counts; convenente and its code must not be null because setInteger unboxes
	 * the code.
	 */
	public boolean isExisteConvenio(ConvenenteTO convenente, String textoIdentificadorServico){
		String hql = "select to from ConvenioTO to ";
		hql += " where to.id.codigoPessoaConvenente = :codigoPessoaConvenente";
		hql += " and  to.id.textoIdentificadorServico = :textoIdentificadorServico";
		
		Query queryConvenente = novaQuery(hql);
		queryConvenente.setInteger("codigoPessoaConvenente", convenente.getCodigoPessoaConvenente());
		queryConvenente.setString("textoIdentificadorServico", textoIdentificadorServico);
		
		List lista = queryConvenente.list();
		
		// A null list is treated as no match.
		return lista == null ? false : lista.size()>0;
	}

}
