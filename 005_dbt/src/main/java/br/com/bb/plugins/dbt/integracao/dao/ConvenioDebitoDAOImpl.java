/*
 * Hibernate data access for ConvenioDebitoTO rows, keyed by a composite id of convênio number,
 * convenente person code and service identifier. Lookups build Criteria from novaCriteria or HQL
 * strings through novaQuery, both inherited from HibernateDAO. Deletes run HQL bulk statements and
 * alterarTipoLayout runs native SQL on the session. These statements act directly on the database,
 * so ConvenioDebitoTO instances already loaded in the session keep their old state until limpar
 * clears it. The two public lookups for IdentificacaoTO and PessoaTO by person code are declared
 * only here, not on ConvenioDebitoDAO.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

public class ConvenioDebitoDAOImpl extends HibernateDAO<ConvenioDebitoTO, ConvenioDebitoTOId> implements
		ConvenioDebitoDAO {

	/**
	 * @see HibernateDAO#getChavePrimaria(java.lang.Object)
	 */
	protected ConvenioDebitoTOId getChavePrimaria(ConvenioDebitoTO to) {
		// The composite id object itself is the primary key handed to HibernateDAO.
		return to.getId();
	}

	/**
	 * @see HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	protected Class<ConvenioDebitoTO> novoTipoDeObjetoPersistente() {
		return ConvenioDebitoTO.class;
	}

	/**
	 * @see ConvenioDebitoDAO#excluirPorConvenio(ConvenioDebitoTOId)
	 */
	public void excluirPorConvenio(ConvenioDebitoTOId id) {
		// Bulk HQL delete that matches all three parts of the composite id, so at most the single
		// row with that key is removed.
		StringBuilder sb = new StringBuilder();
		sb.append("DELETE FROM ConvenioDebitoTO to ");
		sb.append(" WHERE to.id.numeroConvenio = :numeroConvenio ");
		sb.append("AND to.id.codigoPessoaConvenente = :codigoPessoa");
		sb.append(" AND to.id.textoIdentificadorServico = :textoIdentificadorServico");

		Query query = novaQuery(sb.toString());
		query.setInteger("numeroConvenio", id.getNumeroConvenio());
		query.setInteger("codigoPessoa", id.getCodigoPessoaConvenente());
		query.setString("textoIdentificadorServico", id.getTextoIdentificadorServico());
		query.executeUpdate();
	}

	/**
	 * @see ConvenioDebitoDAO#consultarPorConvenente(ConvenioDebitoTO)
	 */
	public Collection<ConvenioDebitoTO> consultarPorConvenente(ConvenioDebitoTO to) {
		// Only the convenente code from the id of to is used and every other field of to is
		// ignored, so all debits of that convenente come back, across convênios and services.
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorConvenente(query, to);
		return query.list();
	}

	public ConvenioDebitoTO consultar(Integer numeroConvenio, String textoIdentificadorServico) {
		Criteria query = novaCriteria();
		List<ConvenioDebitoTO> lista = null;
		ConvenioDebitoTO retorno = null;
		// A null argument becomes an IS NULL restriction rather than being skipped, so
		// consultar(10, null) matches only rows of convênio 10 whose service identifier is null,
		// not every service of convênio 10.
		if (numeroConvenio != null) {
			query.add(novoCriterioEQ("id.numeroConvenio", numeroConvenio));
		} else {
			query.add(Restrictions.isNull("id.numeroConvenio"));

		}
		if (textoIdentificadorServico != null) {
			query.add(novoCriterioEQ("id.textoIdentificadorServico", textoIdentificadorServico));
		} else {
			query.add(Restrictions.isNull("id.textoIdentificadorServico"));
		}
		// The convenente code is not filtered, so several rows can match; the first one the list
		// yields is returned, or null when the list is empty.
		lista = query.list();
		if (!lista.isEmpty()) {
			retorno = lista.get(0);
		}
		return retorno;
	}

	/**
	 * Adiciona critérios para a consulta por codigo do convenente.
	 * 
	 * @param query
	 * @param to
	 */
	private void adicionarCriterioConsultarPorConvenente(Criteria query, ConvenioDebitoTO to) {

		Integer codigoPessoaConvenente = to.getId().getCodigoPessoaConvenente();
		query.add(novoCriterioEQ("id.codigoPessoaConvenente", codigoPessoaConvenente));
	}

	/**
	 * @see ConvenioDebitoDAO#isExisteConvenioDebito(br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO)
	 */
	public boolean isExisteConvenioDebito(ConvenioDebitoTO convenioDebitoTO) {
		// All three id parts are compared, which makes this a key-existence check that is true as
		// soon as the list has any element.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("id.codigoPessoaConvenente", convenioDebitoTO.getId().getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("id.textoIdentificadorServico", convenioDebitoTO.getId().getTextoIdentificadorServico()));
		query.add(novoCriterioEQ("id.numeroConvenio", convenioDebitoTO.getId().getNumeroConvenio()));

		return !UtilColecao.isVazio(query.list());
	}

	public void excluirPorConvenente(int codigo) {
		// Removes every debit of the convenente in one statement, whatever its convênio or
		// service.
		String hql = "delete ConvenioDebitoTO convenioDebito  where convenioDebito.id.codigoPessoaConvenente = :"
				+ "codigoPessoaConvenente";
		Query query = novaQuery(hql);
		query.setInteger("codigoPessoaConvenente", codigo);
		query.executeUpdate();
	}

	public Collection<ConvenioDebitoTO> consultarPorConvenenteServicoAtivo(ConvenioDebitoTO convenioDebitoTO) {
		// Convenente code and service identifier are read through a decorator over the linked
		// ConvenioTO, not from the debit's own id.
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioDebitoTO.getConvenioTO());

		Criteria query = novaCriteria();
		// The convenente is matched on the debit's own id, while the service and state filters go
		// on the criteria getCriteria returns for the convenioTO association and for its
		// servicoTO.
		query.add(novoCriterioEQ("id.codigoPessoaConvenente", decorator.getCodigoPessoaConvenente()));
		Criteria convenioTOCriteria = getCriteria(query, "convenioTO");
		Criteria servicoTOCriteria = getCriteria(convenioTOCriteria, "servicoTO");
		servicoTOCriteria.add(novoCriterioEQ("textoIdentificadorServico", decorator.getTextoIdentificadorServico()));
		// Only convênios whose indicadorEstado equals the string "1" pass;
		// consultarPorConvenenteServico has no such filter.
		convenioTOCriteria.add(novoCriterioEQ("indicadorEstado", "1"));
		return query.list();
	}

	/**
	 * Retorna um novo decorator para o convênio.
	 * 
	 * @return um novo decorator para o convênio.
	 */
	private ConvenioTODecorator novoConvenioTODecorator(ConvenioTO convenioTO) {
		return getTOFactory().novoConvenioTODecorator(convenioTO);
	}

	public Collection<ConvenioDebitoTO> consultarPorConvenenteServico(ConvenioDebitoTO convenioDebitoTO) {
		ConvenioTODecorator decorator = novoConvenioTODecorator(convenioDebitoTO.getConvenioTO());

		Criteria query = novaCriteria();
		Criteria convenioTOCriteria = getCriteria(query, "convenioTO");
		Criteria servicoTOCriteria = getCriteria(convenioTOCriteria, "servicoTO");
		// Unlike the active-only variant, the convenente is matched through
		// convenioTO.convenenteTO rather than the debit's own id, and no state filter is applied.
		convenioTOCriteria.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente", decorator.getCodigoPessoaConvenente()));
		servicoTOCriteria.add(novoCriterioEQ("textoIdentificadorServico", decorator.getTextoIdentificadorServico()));
		return query.list();
	}

	@Override
	public void limpar() {
		// Evicts every entity from the session supplied by HibernateDAO and discards pending
		// unflushed changes, so later reads reload rows changed by the bulk deletes or the native
		// update.
		super.getSession().clear();
		
	}
	
	public IdentificacaoTO consultarIdPessoaTOCodigo(int codigoPessoa) {
		
		IdentificacaoTO objIdentificacaoTO = null;
		
		StringBuilder sb = new StringBuilder();
		sb.append("select objIdentificacaoTO ");
		sb.append("from IdentificacaoTO objIdentificacaoTO ");
		sb.append("where objIdentificacaoTO.pessoaTO.codigoPessoa = ");
		// The int is written into the HQL text rather than bound as a parameter.
		sb.append(codigoPessoa);
		
		Query query = novaQuery(sb.toString());
		
		// uniqueResult returns null when no row matches and throws when more than one does.
		objIdentificacaoTO = (IdentificacaoTO) query.uniqueResult();
		
		return objIdentificacaoTO;
	}
	
	public PessoaTO consultarPessoaTOCodigo(int codigoPessoa) {
		
		PessoaTO objPessoaTO = null;
		
		StringBuilder sb = new StringBuilder();
		sb.append("select objPessoaTO ");
		sb.append("from PessoaTO objPessoaTO ");
		sb.append("where objPessoaTO.codigoPessoa = ");
		sb.append(codigoPessoa);
		
		Query query = novaQuery(sb.toString());
		
		objPessoaTO = (PessoaTO) query.uniqueResult();
		
		return objPessoaTO;
	}
	
	/**
	 * Alterando o tipo de layout cadastrado
	 * @param tipoLayout
	 * @param numeroConvenio
	 */
	public void alterarTipoLayout(int tipoLayout, int numeroConvenio){
		
		StringBuilder sb = new StringBuilder();
		// Table and column names show this is written against the database schema, so it is run
		// as a native SQL query rather than through the HQL query factory.
		sb.append("UPDATE CVN_DEB SET ");
		// The placeholders come out as ":numeroLayout" and ":numeroConvenio", and the names set
		// below must match them exactly. Every CVN_DEB row with that convênio number is updated,
		// whatever its convenente or service.
		sb.append("NR_VRS_LAUT = :");
		sb.append("numeroLayout");
		sb.append(" WHERE");
		sb.append(" NR_CVN = :");
		sb.append("numeroConvenio");
		
		Query query = super.getSession().createSQLQuery(sb.toString());
		query.setInteger ("numeroLayout", tipoLayout);
		query.setInteger("numeroConvenio", numeroConvenio);

		
		// Being native SQL, the update does not refresh ConvenioDebitoTO instances already held by
		// the session.
		query.executeUpdate();
		
	}
	
/**
 * Este metodo consulta o tipo de layout cadastrado para o numero de convenio.
 * @param numeroConvenio
 * @return
 */	
	public ConvenioDebitoTO buscarVersaoLayout (int numeroConvenio) {		
		
		ConvenioDebitoTO objConvenioDebitoTO = null;
		
		StringBuilder sb = new StringBuilder();
		sb.append("select objConvenioDebitoTO ");
		sb.append("from ConvenioDebitoTO objConvenioDebitoTO ");
		sb.append("where objConvenioDebitoTO.id.numeroConvenio = ");
		sb.append(numeroConvenio);
		
		Query query = novaQuery(sb.toString());
		
		// The id also holds convenente and service, so one convênio number can match several rows;
		// uniqueResult then throws rather than picking one, and returns null when none match.
		objConvenioDebitoTO = (ConvenioDebitoTO) query.uniqueResult();
		
		return objConvenioDebitoTO;
	}
	
	
/**
 * Este metodo consulta o tipo de layout cadastrado para o codigo do convenente.
 * @param codigoPessoa
 * @return
 */	
	public ConvenioDebitoTO buscarVersaoLayoutPeloCodPss (int codigoPessoa) {		
		
		ConvenioDebitoTO objConvenioDebitoTO = null;
		
		StringBuilder sb = new StringBuilder();
		sb.append("select objConvenioDebitoTO ");
		sb.append("from ConvenioDebitoTO objConvenioDebitoTO ");
		sb.append("where objConvenioDebitoTO.id.codigoPessoaConvenente = ");
		sb.append(codigoPessoa);
		
		Query query = novaQuery(sb.toString());
		
		// A convenente with debits under more than one convênio or service makes uniqueResult
		// throw; no match returns null.
		objConvenioDebitoTO = (ConvenioDebitoTO) query.uniqueResult();
		
		return objConvenioDebitoTO;
	}
}
