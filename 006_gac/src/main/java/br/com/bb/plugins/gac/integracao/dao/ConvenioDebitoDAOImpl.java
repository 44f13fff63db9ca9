/*
 * Hibernate data access for ConvenioDebitoTO rows, whose ConvenioDebitoTOId key combines agreement
 * number, convenente person code and service identifier. Reads use Criteria with equality filters
 * on that key. Some of them reach the linked convenioTO and its servicoTO through nested criteria,
 * with values taken from a ConvenioTODecorator. Other reads are HQL lookups that expect at most
 * one row. Deletes and the layout change run as bulk statements that bypass objects already loaded
 * in the session, and limpar clears that session.
 */
package br.com.bb.plugins.gac.integracao.dao;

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

/**
 * Implementação de acesso a dados do tipo de transferência de objetos entre
 * camadas.
 */
public class ConvenioDebitoDAOImpl extends
		HibernateDAO<ConvenioDebitoTO, ConvenioDebitoTOId> implements
		ConvenioDebitoDAO {

	/**
	 * Novo tipo de objeto persistente.
	 * 
	 * @return Tipo de objeto persistente.
	 */
	@Override
	protected Class<ConvenioDebitoTO> novoTipoDeObjetoPersistente() {
		return ConvenioDebitoTO.class;
	}

	@Override
	protected ConvenioDebitoTOId getChavePrimaria(ConvenioDebitoTO to) {
		return to.getId();
	}

	/**
	 * {@inheritDoc}
	 */
	public void excluirPorConvenio(ConvenioDebitoTOId id) {

		// Deletes only the row whose three key parts all match the given id; an id that matches
		// nothing deletes nothing.
		Query query = novaQuery("DELETE FROM ConvenioDebitoTO to "
				+ " WHERE to.id.numeroConvenio = :numeroConvenio "
				+ "AND to.id.codigoPessoaConvenente = :codigoPessoa "
				+ "AND to.id.textoIdentificadorServico = :textoIdentificadorServico");

		query.setInteger("numeroConvenio", id.getNumeroConvenio());
		query.setInteger("codigoPessoa", id.getCodigoPessoaConvenente());
		query.setString("textoIdentificadorServico", id
				.getTextoIdentificadorServico());

		query.executeUpdate();
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection<ConvenioDebitoTO> consultarPorConvenente(
			ConvenioDebitoTO to) {
		Criteria query = novaCriteria();

		// Filtros.
		adicionarCriterioConsultarPorConvenente(query, to);

		return query.list();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public ConvenioDebitoTO consultar(Integer numeroConvenio, String textoIdentificadorServico) {
		// Returns the first row matching number and service, or null when none does; the person
		// part of the key is not filtered, so with several persons the unordered list decides
		// which row comes back.
		Criteria query = novaCriteria();
		
		List<ConvenioDebitoTO> lista = null;
		ConvenioDebitoTO retorno = null;
		
		// Filtros.
		if (numeroConvenio != null) {
			query.add(novoCriterioEQ("id.numeroConvenio", numeroConvenio));
		} else {
			// A null argument becomes an IS NULL test, because SQL equality against null never
			// matches.
			query.add(Restrictions.isNull("id.numeroConvenio"));
		}
		
		if (textoIdentificadorServico != null) {
			query.add(novoCriterioEQ("id.textoIdentificadorServico", textoIdentificadorServico));
		} else {
			query.add(Restrictions.isNull("id.textoIdentificadorServico"));			
		}
		
		lista = query.list();
		
		if (!lista.isEmpty()) {
			retorno = lista.get(0);
		}

		return retorno;		
	}


	/**
	 * Adiciona critério para consultar por convênente.
	 * 
	 * @param query
	 *            Critério que realiza a consulta.
	 * @param to
	 *            Transferência de objetos de convenio debito.
	 */
	private void adicionarCriterioConsultarPorConvenente(Criteria query,
			ConvenioDebitoTO to) {

		// Requires to.getId() to be set; only the person part of the key is used, so every service
		// and number of that person matches.
		Integer codigoPessoaConvenente = to.getId().getCodigoPessoaConvenente();
		query.add(novoCriterioEQ("id.codigoPessoaConvenente",
				codigoPessoaConvenente));

	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isExisteConvenioDebito(ConvenioDebitoTO convenioDebitoTO) {
		// All three key parts must match; true when at least one row is listed.
		Criteria query = novaCriteria();

		query
				.add(novoCriterioEQ("id.codigoPessoaConvenente", convenioDebitoTO
						.getId().getCodigoPessoaConvenente()));
		query
				.add(novoCriterioEQ("id.textoIdentificadorServico", convenioDebitoTO
						.getId().getTextoIdentificadorServico()));
		query.add(novoCriterioEQ("id.numeroConvenio", convenioDebitoTO.getId()
				.getNumeroConvenio()));

		return !UtilColecao.isVazio(query.list());
	}
	/**
	 * {@inheritDoc}
	 */
	public void excluirPorConvenente(int codigo) {
		// Removes every debit agreement of the person across all services and numbers.
		final String hql = "delete ConvenioDebitoTO convenioDebito "
				+ " where "
				+ "convenioDebito.id.codigoPessoaConvenente = :codigoPessoaConvenente";

		final Query query = novaQuery(hql);
		query.setInteger("codigoPessoaConvenente", codigo);
		query.executeUpdate();
	}

	public Collection<ConvenioDebitoTO> consultarPorConvenenteServicoAtivo(final ConvenioDebitoTO convenioDebitoTO){
		// The person code filters the debit key itself, the service identifier filters the
		// convenioTO's servicoTO through nested criteria, and only agreements whose
		// indicadorEstado is "1" are kept. The debit TO must carry its ConvenioTO, since the
		// decorator is built from it.
		final ConvenioTODecorator decorator = novoConvenioTODecorator(convenioDebitoTO.getConvenioTO());
		
		final Criteria query = novaCriteria();		
		query.add(novoCriterioEQ("id.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		final Criteria convenioTOCriteria = getCriteria( query, "convenioTO");
		final Criteria servicoTOCriteria = getCriteria( convenioTOCriteria, "servicoTO");
		servicoTOCriteria.add(novoCriterioEQ("textoIdentificadorServico",decorator.getTextoIdentificadorServico()) );
		
		convenioTOCriteria.add(novoCriterioEQ("indicadorEstado","1"));
					
		return query.list();
	}
	
	/**
	 * Novo decorator de convênio.
	 * 
	 * @param convenioTO Transferência de objetos de convênios.
	 * @return Decorator decorator de convênio.
	 */
	private ConvenioTODecorator novoConvenioTODecorator(ConvenioTO convenioTO) {
		return getTOFactory().novoConvenioTODecorator(convenioTO);
	}

	public Collection<ConvenioDebitoTO> consultarPorConvenenteServico(
			final ConvenioDebitoTO convenioDebitoTO){
		
		// Unlike the active lookup, the person code here filters the linked convenioTO's
		// convenenteTO rather than the debit key, and no state filter applies.
		final ConvenioTODecorator decorator = novoConvenioTODecorator(convenioDebitoTO.getConvenioTO());
		
		final Criteria query = novaCriteria();
		final Criteria convenioTOCriteria = getCriteria( query, "convenioTO");
		final Criteria servicoTOCriteria = getCriteria( convenioTOCriteria, "servicoTO");			
		convenioTOCriteria.add(novoCriterioEQ("convenenteTO.codigoPessoaConvenente",decorator.getCodigoPessoaConvenente()));
		servicoTOCriteria.add(novoCriterioEQ("textoIdentificadorServico",decorator.getTextoIdentificadorServico()) );
		
		return query.list();
	}

	public void limpar(){
		// Evicts every object loaded in the current session and discards changes not yet flushed,
		// so later reads of those rows go back to the database.
		super.getSession().clear();
	}
	
	public IdentificacaoTO consultarIdPessoaTOCodigo(int codigoPessoa){
		
		// uniqueResult returns null when no IdentificacaoTO belongs to the person and throws when
		// more than one does.
		Query query = novaQuery(new StringBuilder().append("select objIdentificacaoTO from IdentificacaoTO objIdentificacaoTO ")
		.append("where objIdentificacaoTO.pessoaTO.codigoPessoa = ").append(codigoPessoa).toString());
		return (IdentificacaoTO) query.uniqueResult();
	}	
	
	public PessoaTO consultarPessoaTOCodigo(int codigoPessoa){
		
		// Same single-row lookup, on PessoaTO by its own code.
		Query query = novaQuery(new StringBuilder().append("select objPessoaTO from PessoaTO objPessoaTO ")
		.append("where objPessoaTO.codigoPessoa = ").append(codigoPessoa).toString());
		return (PessoaTO) query.uniqueResult();
	}

	public void alterarTipoLayout(int tipoLayout, int numeroConvenio) {

		// Native SQL, not HQL: it sets the layout version column of every debit row with that
		// agreement number, whatever the person or service, and loaded ConvenioDebitoTO objects
		// keep their old value until reloaded.
		Query query = super.getSession().createSQLQuery("UPDATE CVN_DEB SET NR_VRS_LAUT = :numeroLayout " 
				+ "WHERE " + "NR_CVN = :numeroConvenio");

		query.setInteger("numeroLayout", tipoLayout);
		query.setInteger("numeroConvenio", numeroConvenio);

		query.executeUpdate();
	}
	
	public ConvenioDebitoTO buscarVersaoLayout(int numeroConvenio){
				
		// Fetches by agreement number alone; uniqueResult throws if that number exists for more
		// than one person or service.
		Query query = novaQuery(new StringBuilder().append("select objConvenioDebitoTO from ConvenioDebitoTO objConvenioDebitoTO ")
		.append("where objConvenioDebitoTO.id.numeroConvenio = ").append(numeroConvenio).toString());
		return (ConvenioDebitoTO) query.uniqueResult();
		
	}
	
	public ConvenioDebitoTO buscarVersaoLayoutPeloCodPss(int codigoPessoa){
		
		// Same lookup by convenente person code; a person with more than one debit agreement makes
		// uniqueResult throw.
		Query query = novaQuery(new StringBuilder().append("select objConvenioDebitoTO from ConvenioDebitoTO objConvenioDebitoTO ")
		.append("where objConvenioDebitoTO.id.codigoPessoaConvenente = ").append(codigoPessoa).toString());
		return (ConvenioDebitoTO) query.uniqueResult();
		
	}

}
