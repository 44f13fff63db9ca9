/*
 * Hibernate data access for GrupoClienteRecebimentoTO rows, keyed by an integer code and linked to
 * a debit agreement through convenioDebitoTO. Queries are Criteria from novaCriteria, filtered
 * either directly on convenioDebitoTO.id paths or through the criteria that getCriteria returns
 * for convenioDebitoTO and its convenioTO. Several lookups read their filter values through a
 * decorator from getTOFactory over the given TO. Some lookups skip a filter when isZero or isVazio
 * reports its value, which widens the result rather than failing. excluirPorConvenente runs an HQL
 * bulk delete.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.GrupoClienteRecebimentoTODecorator;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class GrupoClienteRecebimentoDAOImpl extends HibernateDAO<GrupoClienteRecebimentoTO, Integer> implements
		GrupoClienteRecebimentoDAO {

	/**
	 * @see HibernateDAO#getChavePrimaria(java.lang.Object)
	 */
	protected Integer getChavePrimaria(GrupoClienteRecebimentoTO to) {
		// The group code is the primary key handed to HibernateDAO.
		return to.getCodigoGrupoClienteRecebimento();
	}

	/**
	 * @see HibernateDAO#novoTipoDeObjetoPersistente()
	 */
	protected Class<GrupoClienteRecebimentoTO> novoTipoDeObjetoPersistente() {
		return GrupoClienteRecebimentoTO.class;
	}

	public PaginadorTO consultarPorConvenente(GrupoClienteRecebimentoTODecorator decorator) {
		Criteria query = novaCriteria();

		// Only the convenente code is filtered; novoPaginadorTO builds the PaginadorTO from this
		// criteria together with the decorator.
		query.add(novoCriterioEQ("convenioDebitoTO.id.codigoPessoaConvenente", decorator.getCodigoPessoaConvenente()));

		return novoPaginadorTO(query, decorator);
	}

	/**
	 * @see GrupoClienteRecebimentoDAO#consultarPorConvenioEConvenente(GrupoClienteRecebimentoTO)
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarPorConvenioEConvenente(GrupoClienteRecebimentoTO to) {
		GrupoClienteRecebimentoTODecorator decorator = novoGrupoClienteRecebimentoTODecorator(to);
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorConvenio(query, decorator);
		return query.list();
	}

	/**
	 * @see GrupoClienteRecebimentoDAO#isExisteVinculacaoConvenio(ConvenioDebitoTOId)
	 */
	public boolean isExisteVinculacaoConvenio(ConvenioDebitoTOId id) {
		Criteria query = novaCriteria();
		adicionarCriteriaConsultarPeloConvenio(query, id);
		return !isVazio(query.list());
	}

	/**
	 * Adiciona critérios para a consulta por código do convênio.
	 * 
	 * @param query
	 *            O critério a ser adicionado condições para pesquisa.
	 * @param decorator
	 *            O decorator usado para obtenção do Id de um GrupoClienteRecebimentoTO
	 */
	private void adicionarCriterioConsultarPorConvenio(Criteria query, GrupoClienteRecebimentoTODecorator decorator) {
		// Both values are read through convenioDebitoTO and then convenioTO, so a null link
		// anywhere on that path throws NullPointerException before any query runs.
		int numero = decorator.getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
		
		int codigo = decorator.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente();

		// When isZero reports the convênio number, no restriction is added at all and every group
		// is returned; for example, numero 0 with codigo 7 is not limited to convenente 7.
		if (!isZero(numero)) {
			Criteria convenioDeb = getCriteria(query, "convenioDebitoTO");
			Criteria cvn = getCriteria(convenioDeb, "convenioTO");

			cvn.add(novoCriterioEQ("id.numeroConvenio", numero));
			cvn.add(novoCriterioEQ("id.codigoPessoaConvenente", codigo));
		}
	}

	/**
	 * Retorna um novo objeto decorator.
	 * 
	 * @param to
	 *            O TO a ser decorado
	 * @return the novoGrupoClienteRecebimentoTODecorator
	 */
	private GrupoClienteRecebimentoTODecorator novoGrupoClienteRecebimentoTODecorator(GrupoClienteRecebimentoTO to) {
		return getTOFactory().novoGrupoClienteRecebimentoTODecorator(to);
	}

	/**
	 * Adiciona critérios para a consulta por IDs do convênio.
	 * 
	 * @param query
	 *            O critério a ser adicionado condições para pesquisa.
	 * @param id
	 *            a ser utilizado na pesquisa.
	 */
	private void adicionarCriteriaConsultarPeloConvenio(Criteria query, ConvenioDebitoTOId id) {
		int convenente = id.getCodigoPessoaConvenente();
		String servico = id.getTextoIdentificadorServico();
		int convenio = id.getNumeroConvenio();
		
		// Restrictions are added only when none of the three values is reported zero or empty.
		// Otherwise the query has no filter, and isExisteVinculacaoConvenio is true whenever any
		// group exists.
		if (!isZero(convenente) && !isZero(convenio) && !isVazio(servico)) {
			query.add(novoCriterioEQ("convenioDebitoTO.id.codigoPessoaConvenente", convenente));
			query.add(novoCriterioEQ("convenioDebitoTO.id.textoIdentificadorServico", servico));
			query.add(novoCriterioEQ("convenioDebitoTO.id.numeroConvenio", convenio));
		}
	}

	/**
	 * @see GrupoClienteRecebimentoDAO#consultarGrupoEDescricaoGrupo(br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO)
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarGrupoEDescricaoGrupo(GrupoClienteRecebimentoTO to) {
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("convenioDebitoTO.id.codigoPessoaConvenente",
				to.getConvenioDebitoTO().getId().getCodigoPessoaConvenente()));
		query.add(novoCriterioEQ("convenioDebitoTO.id.textoIdentificadorServico",
				to.getConvenioDebitoTO().getId().getTextoIdentificadorServico()));
		// The convênio number comes from the id of convenioTO, while convenente and service come
		// from the debit's own id; textoDescricao must also match exactly.
		query.add(novoCriterioEQ("convenioDebitoTO.id.numeroConvenio", to.getConvenioDebitoTO().getConvenioTO().getId()
				.getNumeroConvenio()));
		query.add(novoCriterioEQ("textoDescricao", to.getTextoDescricao()));

		return query.list();

	}

	/**
	 * @see GrupoClienteRecebimentoDAO#consultarPorConvenioOuConvenente(br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO)
	 */
	public Collection<GrupoClienteRecebimentoTO> consultarPorConvenioOuConvenente(GrupoClienteRecebimentoTO to) {
		GrupoClienteRecebimentoTODecorator decorator = novoGrupoClienteRecebimentoTODecorator(to);
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorConvenioOuConvenente(query, decorator);
		return query.list();
	}

	/**
	 * Adiciona critérios para a consulta por código do convênio e conveniente.
	 * 
	 * @param query
	 * @param decorator
	 */
	private void adicionarCriterioConsultarPorConvenioOuConvenente(Criteria query, GrupoClienteRecebimentoTODecorator decorator) {
		int numero = decorator.getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
		int codigo = decorator.getConvenioDebitoTO().getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente();
		Criteria convenioDeb = getCriteria(query, "convenioDebitoTO");
		Criteria cvn = getCriteria(convenioDeb, "convenioTO");
		// The convenente filter below is always applied and the convênio number only when
		// non-zero. numero 0 with codigo 5 returns groups under every convênio of convenente 5,
		// while numero 12 narrows the result to convênio 12.
		if (!isZero(numero)) {
			cvn.add(novoCriterioEQ("id.numeroConvenio", numero));
		}
		cvn.add(novoCriterioEQ("id.codigoPessoaConvenente", codigo));
	}

	public Collection<GrupoClienteRecebimentoTO> consultaPor(int codigoPessoaConvenente, String textoIdentificadorServico) {

		Criteria query = novaCriteria();

		Criterion criterionPessoaConvenente = novoCriterioEQ("convenioDebitoTO.id.codigoPessoaConvenente",
				codigoPessoaConvenente);
		Criterion criterionTextoIdentificadorServico = novoCriterioEQ("convenioDebitoTO.id.textoIdentificadorServico",
				textoIdentificadorServico);

		// Restrictions.and over the two equality criteria has the same effect as adding them
		// separately: both must match.
		query.add(Restrictions.and(criterionPessoaConvenente, criterionTextoIdentificadorServico));

		return query.list();

	}
	
	/**
	 * @see GrupoClienteRecebimentoDAO#excluirPorConvenente(int)
	 */
	public void excluirPorConvenente(int codigoPessoaConvenente) {
		
		// Bulk delete that reaches the convenente code through the convenioDebitoTO link. It runs
		// in the database and leaves groups already loaded in the session unchanged.
		String hql = " delete GrupoClienteRecebimentoTO grupoClientRecebimento " +
				     " where grupoClientRecebimento.convenioDebitoTO.id.codigoPessoaConvenente = :"+
					"codigoPessoaConvenente ";
		Query query = novaQuery(hql);
		query.setInteger("codigoPessoaConvenente", codigoPessoaConvenente);
	
		query.executeUpdate();
		
	}

}
