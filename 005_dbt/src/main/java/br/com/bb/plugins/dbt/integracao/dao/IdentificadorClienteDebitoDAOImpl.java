/*
 * Looks up, lists and bulk-deletes IdentificadorClienteDebitoTO records through Hibernate,
 * building on the generic HibernateDAO. Most query methods start from novaCriteria and pass it
 * through private adicionarCriterio helpers, each of which adds a restriction or a join only when
 * its input value is present, so a missing value widens the match instead of failing. Results come
 * back either straight from list() or wrapped in a PaginadorTO by the base class's paginator
 * methods. Deletes are HQL bulk statements run with executeUpdate. The montaHQLFiltro methods
 * append clauses that use the join aliases declared in listarAutorizacoesParaDebitoConvenentePor,
 * so those aliases and the appended clauses must change together.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.integracao.dao.UtilRestricaoDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Restrictions;

/**
 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO IdentificadorClienteDebitoDAO
 */
public class IdentificadorClienteDebitoDAOImpl extends HibernateDAO<IdentificadorClienteDebitoTO, Integer> implements IdentificadorClienteDebitoDAO {

	/**
	 * Reads the primary key from the record, matching the Integer key type this DAO is declared
	 * with.
	 */
	@Override
	protected Integer getChavePrimaria(IdentificadorClienteDebitoTO identificador) {
		return identificador.getCodigoIdentificadorClienteDebito();
	}

	/**
	 * Gives the generic base the persistent class this DAO works on.
	 */
	@Override
	protected Class<IdentificadorClienteDebitoTO> novoTipoDeObjetoPersistente() {
		return IdentificadorClienteDebitoTO.class;
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#isExisteConvenio(ConvenioTO)
	 */
	public boolean isExisteConvenio(ConvenioTO convenio) {
		// Matches on the agreement number alone, so a record counts whatever the service text or
		// convenente in its convenioDebitoTO id.
		Criteria criteria = novaCriteria();
		criteria.add(novoCriterioEQ("convenioDebitoTO.id.numeroConvenio", convenio.getId().getNumeroConvenio()));
		criteria.list();
		return !UtilColecao.isVazio(criteria.list());
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#isExistePeloTextoDeIdentificacao(IdentificadorClienteDebitoTO)
	 */
	public boolean isExistePeloTextoDeIdentificacao(IdentificadorClienteDebitoTO identificador) {
		// When the identification text is empty, no restriction is added, so the result is true as
		// soon as any record exists at all.
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPeloTextoDeIdentificacao(query, identificador);
		return !UtilColecao.isVazio(query.list());
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio
	 *      (IdentificadorClienteDebitoTO)
	 */
	public boolean isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio(IdentificadorClienteDebitoTO identificador) {
		// The four helpers each add their restriction only if their value is present, and all of
		// them dereference nested objects. The account's pessoaTO and the convenioDebitoTO id must
		// therefore be non-null even when their codes are not set.
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPeloTextoDeIdentificacao(query, identificador);
		adicionarCriterioConsultarPeloConvenio(query, identificador);
		adicionarCriterioConsultarPeloConvenente(query, identificador);
		adicionarCriterioConsultarPeloCliente(query, identificador);
		return !UtilColecao.isVazio(query.list());
	}

	/**
	 * Restricts through a sub-criteria on the client's current account, comparing the account
	 * holder's person code. Nothing is added when the code is absent.
	 */
	private void adicionarCriterioConsultarPeloCliente(Criteria query, IdentificadorClienteDebitoTO identificador) {
		Integer codigoPessoa = identificador.getContaCorrenteClienteTO().getPessoaTO().getCodigoPessoa();
		if (isReferencia(codigoPessoa)) {
			Criteria cc = getCriteria(query, "contaCorrenteClienteTO");
			cc.add(novoCriterioEQ("pessoaTO.codigoPessoa", codigoPessoa));
		}
	}

	/**
	 * Filters on the convenente code held in the composite id of convenioDebitoTO, through a
	 * sub-criteria on that association.
	 */
	private void adicionarCriterioConsultarPeloConvenente(Criteria query, IdentificadorClienteDebitoTO identificador) {
		Integer codigoPessoaConvenente = identificador.getConvenioDebitoTO().getId().getCodigoPessoaConvenente();
		if (isReferencia(codigoPessoaConvenente)) {
			Criteria convenioDeb = getCriteria(query, "convenioDebitoTO");
			convenioDeb.add(novoCriterioEQ("id.codigoPessoaConvenente", codigoPessoaConvenente));
		}
	}

	/**
	 * Uses a like criterion rather than equality. An empty text adds no restriction at all.
	 */
	private void adicionarCriterioConsultarPeloTextoDeIdentificacao(Criteria query, IdentificadorClienteDebitoTO identificador) {
		String texto = identificador.getTextoIdentificadorDebito();
		if (!isVazio(texto)) {
			query.add(novoCriterioLike("textoIdentificadorDebito", texto));
		}
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#listarIdentificadorClienteDebitoConvenente(IdentificadorClienteDebitoTODecorator)
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoConvenente(IdentificadorClienteDebitoTODecorator identificador) {
		// All four equalities are always added, so the decorator must carry a convenio id and a
		// situation. A null value is passed straight into the criterion.
		Criteria criteria = novaCriteria();
		criteria.add(novoCriterioEQ("convenioDebitoTO.id.numeroConvenio", identificador.getConvenioDebitoTOId().getNumeroConvenio()));
		criteria.add(novoCriterioEQ("convenioDebitoTO.id.textoIdentificadorServico", identificador.getConvenioDebitoTOId().getTextoIdentificadorServico()));
		criteria.add(novoCriterioEQ("convenioDebitoTO.id.codigoPessoaConvenente", identificador.getConvenioDebitoTOId().getCodigoPessoaConvenente()));
		criteria.add(novoCriterioEQ("situacaoIdentificadorDebitoTO.textoSituacaoIdentificador", identificador.getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador()));

		return criteria.list();
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#listarAutorizacoesParaDebitoConvenente(IdentificadorClienteDebitoTODecorator)
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenente(IdentificadorClienteDebitoTODecorator identificador) {
		// Joins pessoaTO so that the results can be ordered by person name. Calling list() on the
		// sub-criteria still runs the whole root query on IdentificadorClienteDebitoTO.
		Criteria criteria = novaCriteria();
		criteria.add(novoCriterioEQ("convenioDebitoTO.id.numeroConvenio", identificador.getConvenioDebitoTOId().getNumeroConvenio()));
		Criteria cp = getCriteria(criteria, "pessoaTO", 1);
		cp.addOrder(novaOrdenacaoASC("pessoaTO.textoNome"));
		return cp.list();
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#listarIdentificadorClienteDebitoEGrupos(IdentificadorClienteDebitoTODecorator).
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoEGrupos(IdentificadorClienteDebitoTODecorator identificador) {
		// Always filters by the client's person code through the account. Unlike the helpers, this
		// restriction is applied with no presence check.
		Criteria criteria = novaCriteria();
		criteria.createCriteria("contaCorrenteClienteTO").add(novoCriterioEQ("pessoaTO.codigoPessoa", identificador.getPessoaTO().getCodigoPessoa()));
		return criteria.list();
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#listarIdentificadorClienteDebitoPelaPessoaEConvenio(PessoaTO, ConvenioTO).
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoPelaPessoaEConvenio(PessoaTO pessoaTO, ConvenioTO convenio) {
		// Uses the ConvenioTO overload, which reaches the agreement number through
		// convenioDebitoTO.convenioTO rather than the convenioDebitoTO id.
		Criteria query = novaCriteria();
		query.createCriteria("contaCorrenteClienteTO").add(novoCriterioEQ("pessoaTO.codigoPessoa", pessoaTO.getCodigoPessoa()));
		adicionarCriterioConsultarPeloConvenio(query, convenio);
		return query.list();
	}

	/*
	 * Método responsável por montar o filtro da consulta de acordo com o GrupoClienteRecebimento que foi passado.
	 */
	private void adicionarCriterioConsultarPorGrupoClienteRecebimento(Criteria query, GrupoClienteRecebimentoTO grupoClienteRecebimento) {
		// A null group means no group filter, so every record of the agreement is returned.
		if (grupoClienteRecebimento == null) {
			return;
		}
		Integer codigo = grupoClienteRecebimento.getCodigoGrupoClienteRecebimento();
		// Example: code 5 joins the memberships and keeps records in group 5. Code 9999 keeps
		// records with no membership at all. Code zero adds no filter.
		if (!isZero(codigo) && codigo != 9999) {
			Criteria membroGrupo = getCriteria(query, "membroGrupoClienteRecebimentoTOs");
			membroGrupo.add(novoCriterioEQ("id.codigoGrupoClienteRecebimento", codigo));
		} else if (!isZero(codigo) && codigo == 9999) {
			query.add(Restrictions.or(Restrictions.isNull("membroGrupoClienteRecebimentoTOs"), Restrictions.isEmpty("membroGrupoClienteRecebimentoTOs")));
		}
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#consultarPeloTextoIdentificacaoEAgenciaEContaCorrente(IdentificadorClienteDebitoTODecorator)
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> consultarPeloTextoIdentificacaoEAgenciaEContaCorrente(IdentificadorClienteDebitoTODecorator decorator) {
		// Filters only by exact equality on textoIdentificadorDebito. No agency or account
		// criterion is added.
		Criteria query = novaCriteria();
		query.add(novoCriterioEQ("textoIdentificadorDebito", decorator.getTextoIdentificadorDebito()));
		return query.list();
	}

	/**
	 * Filters by the client's person code and by the optional convenente, then lets the base class
	 * page and sort the result.
	 */
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarIdentificadorClienteDebitoPorPessoaCliente(IdentificadorClienteDebitoTODecorator decorador) {
		Criteria criteria = novaCriteria();
		Criteria cc = getCriteria(criteria, "contaCorrenteClienteTO");

		// The membership and group joins are created only when the requested sort column is the
		// group description. This lets the sort path resolve without joining groups for every
		// query.
		if ("membroGrupoClienteRecebimentoTOs.grupoClienteRecebimentoTO.textoDescricao".equals(decorador.getNomeColunaOrdenada())) {
			Criteria membrogrupo = getCriteria(criteria, "membroGrupoClienteRecebimentoTOs", 1);
			getCriteria(membrogrupo, "grupoClienteRecebimentoTO", 1);
		}

		cc.add(novoCriterioEQ("pessoaTO.codigoPessoa", decorador.getCodigoPessoaCliente()));
		adicionarCriterioConsultarPeloConvenente(criteria, decorador.getIdentificadorClienteDebitoTO());

		return novoPaginadorTO(criteria, decorador);
	}

	/**
	 * The first decorator supplies the sort column and the convenente filter. The whole collection
	 * supplies the person codes for the IN restriction.
	 */
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarIdentificadorClienteDebitoPorColecaoPessoaCliente(Collection<IdentificadorClienteDebitoTODecorator> colecaoDecorador) {
		Criteria criteria = novaCriteria();
		Criteria cc = getCriteria(criteria, "contaCorrenteClienteTO");
		if (!colecaoDecorador.isEmpty() && colecaoDecorador.size() > 0) {
			// The cast requires the caller to pass an ArrayList; any other Collection type fails
			// here with a ClassCastException.
			IdentificadorClienteDebitoTODecorator decorador = ((ArrayList<IdentificadorClienteDebitoTODecorator>) colecaoDecorador).get(0);

			if ("membroGrupoClienteRecebimentoTOs.grupoClienteRecebimentoTO.textoDescricao".equals(decorador.getNomeColunaOrdenada())) {
				Criteria membrogrupo = getCriteria(criteria, "membroGrupoClienteRecebimentoTOs", 1);
				getCriteria(membrogrupo, "grupoClienteRecebimentoTO", 1);
			}
			Criteria cp = getCriteria(cc, "pessoaTO", 1);
			cp.add(novoCriterioIN("pessoaTO.codigoPessoa", colecaoDecorador, "pessoaTO.codigoPessoa"));
			adicionarCriterioConsultarPeloConvenente(criteria, decorador.getIdentificadorClienteDebitoTO());
			// The paginator is created before the orderings are added. The result list is then
			// fetched with name ordering first, followed by the decorator's ordering, and stored
			// in the paginator.
			PaginadorTO to = novoPaginadorTOSemResultado(criteria, decorador);
			cp.addOrder(novaOrdenacaoASC("pessoaTO.textoNome"));
			aplicarOrdenacao(criteria, decorador);
			to.setColecaoDeRegistros(criteria.list());
			return to;
		} else {
			// An empty collection returns an empty paginator without querying, since an IN over no
			// values has nothing to match.
			PaginadorTO to = new PaginadorTO();
			to.setColecaoDeRegistros(new ArrayList<IdentificadorClienteDebitoTO>());
			return to;
		}
	}

	/**
	 * Combines the client's person code with the optional situation and agreement filters, then
	 * returns a paged result.
	 */
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarPeloSituacaoEConvenio(IdentificadorClienteDebitoTODecorator decorador) {
		Criteria criteria = novaCriteria();
		Criteria cc = getCriteria(criteria, "contaCorrenteClienteTO");
		cc.add(novoCriterioEQ("pessoaTO.codigoPessoa", decorador.getCodigoPessoaCliente()));
		adicionarCriterioConsultarPelaSituacao(criteria, decorador);
		adicionarCriterioConsultarPeloConvenio(criteria, decorador.getConvenioTO());
		return novoPaginadorTO(criteria, decorador);
	}

	/**
	 * Joins the situation only when the decorator carries one, and compares it by its text.
	 */
	private void adicionarCriterioConsultarPelaSituacao(Criteria query, IdentificadorClienteDebitoTODecorator decorador) {
		SituacaoIdentificadorDebitoTO situacaoIdentificadorDebitoTO = decorador.getSituacaoIdentificadorDebitoTO();
		if (isReferencia(situacaoIdentificadorDebitoTO)) {
			Criteria identificadorCliDeb = getCriteria(query, "situacaoIdentificadorDebitoTO");
			identificadorCliDeb.add(novoCriterioEQ("textoSituacaoIdentificador", situacaoIdentificadorDebitoTO.getTextoSituacaoIdentificador()));
		}
	}

	/**
	 * Same filters as consultarPeloConvenioESituacao, plus an exclusion of one specific
	 * last-remittance date.
	 */
	public List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacaoDataUltimaRemessaNE(IdentificadorClienteDebitoTODecorator decorator) {
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPeloConvenio(query, decorator.getConvenioTO());
		adicionarCriterioConsultarPelaSituacao(query, decorator);
		adicionarCriterioConsultarPeloDataUltimaRemessa(query, decorator);
		aplicarOrdenacao(query, decorator);
		return query.list();
	}

	/**
	 * Example: with date D set, this keeps records whose last remittance is not D or was never
	 * set. Without the null check, records never remitted would drop out, because a not-equal
	 * comparison does not match null.
	 */
	private void adicionarCriterioConsultarPeloDataUltimaRemessa(Criteria query, IdentificadorClienteDebitoTODecorator decorator) {
		Date dataUltimaRemessa = decorator.getIdentificadorClienteDebitoTO().getDataUltimaRemessa();
		if (isReferencia(dataUltimaRemessa)) {
			query.add(Restrictions.or(novoCriterioNE("dataUltimaRemessa", dataUltimaRemessa), Restrictions.isNull("dataUltimaRemessa")));
		}
	}

	/**
	 * This overload goes two levels deep, through convenioDebitoTO to convenioTO, and compares
	 * that entity's agreement number.
	 */
	private void adicionarCriterioConsultarPeloConvenio(Criteria query, ConvenioTO convenio) {
		Integer numeroConvenio = convenio.getId().getNumeroConvenio();
		if (isReferencia(numeroConvenio)) {
			Criteria convenioDeb = getCriteria(query, "convenioDebitoTO");
			Criteria convenioTO = getCriteria(convenioDeb, "convenioTO");
			convenioTO.add(novoCriterioEQ("id.numeroConvenio", numeroConvenio));
		}
	}

	/**
	 * This overload compares the agreement number held directly in the convenioDebitoTO composite
	 * id.
	 */
	private void adicionarCriterioConsultarPeloConvenio(Criteria query, IdentificadorClienteDebitoTO identificador) {
		Integer numeroConvenio = identificador.getConvenioDebitoTO().getId().getNumeroConvenio();
		if (isReferencia(numeroConvenio)) {
			Criteria convenioDeb = getCriteria(query, "convenioDebitoTO");
			convenioDeb.add(novoCriterioEQ("id.numeroConvenio", numeroConvenio));
		}
	}

	/**
	 * Both filters are optional, so a decorator with neither returns every record, ordered as the
	 * decorator asks.
	 */
	public List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacao(IdentificadorClienteDebitoTODecorator decorator) {
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPeloConvenio(query, decorator.getConvenioTO());
		adicionarCriterioConsultarPelaSituacao(query, decorator);
		aplicarOrdenacao(query, decorator);
		return query.list();
	}

	/**
	 * @see IdentificadorClienteDebitoDAO#listarPeloIdentificador(String)
	 */
	@SuppressWarnings("unchecked")
	public IdentificadorClienteDebitoTO listarPeloIdentificador(String textoIdentificador) {
		// Returns null for an empty text or no match. When the like criterion matches several
		// records, only the first one is returned.
		Criteria query = novaCriteria();
		if (!isVazio(textoIdentificador)) {
			query.add(novoCriterioLike("textoIdentificadorDebito", textoIdentificador));
			List<IdentificadorClienteDebitoTO> lista = query.list();
			if (lista.size() == 0) {
				return null;
			} else {
				return lista.get(0);
			}
		} else {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	public List<IdentificadorClienteDebitoTO> consultarPeloConvenioESituacaoUltimaRemessaVazio(
			IdentificadorClienteDebitoTODecorator decorator) {
		// Keeps records with no alteration date whose alteration number is zero or unset; both
		// null and zero count as empty here.
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPeloConvenio(query, decorator.getConvenioTO());
		adicionarCriterioConsultarPelaSituacao(query, decorator);
		query.add(Restrictions.isNull("dataAlteracaoRemessa"));
		query.add(Restrictions.or(novoCriterioEQ("numeroAlteracaoRemessa", 0), Restrictions.isNull("numeroAlteracaoRemessa")));
		aplicarOrdenacao(query, decorator);
		return query.list();
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#excluir(ConvenentePessoaTO)
	 */
	public void excluir(ConvenentePessoaTO convenentePessoaTO) {
		// The bulk HQL delete removes the records for one client and convenente pair. As with any
		// Hibernate bulk operation, it skips session cascades and leaves already-loaded objects
		// unchanged.
		String hql = "delete from IdentificadorClienteDebitoTO identTO where " + "identTO.contaCorrenteClienteTO.id.codigoPessoa = :codigoPessoa  and "
				+ "identTO.convenioDebitoTO.id.codigoPessoaConvenente = :codigoPessoaConvenente ";
		Query query = novaQuery(hql);
		query.setInteger("codigoPessoa", convenentePessoaTO.getId().getCodigoPessoa());
		query.setInteger("codigoPessoaConvenente", convenentePessoaTO.getId().getCodigoPessoaConvenente());
		query.executeUpdate();
	}

	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarIdentificadorClienteDebitoPorConvenioEGrupo(ConvenioTO convenio,
			GrupoClienteRecebimentoTO grupoClienteRecebimentoTO) {
		// createCriteria on the account adds an inner join with no restriction, so records without
		// a current account are left out.
		Criteria query = novaCriteria();
		query.createCriteria("contaCorrenteClienteTO");
		adicionarCriterioConsultarPeloConvenio(query, convenio);
		adicionarCriterioConsultarPorGrupoClienteRecebimento(query, grupoClienteRecebimentoTO);
		return query.list();
	}

	/**
	 * @see IdentificadorClienteDebitoDAO#excluirPorConvenente(int)
	 */
	public void excluirPorConvenente(int codigoPessoaConvenente) {
		// Removes every debit identifier of the convenente, whatever the client or agreement.
		String hql = "delete IdentificadorClienteDebitoTO identClientDeb where " + "identClientDeb.convenioDebitoTO.id.codigoPessoaConvenente = :codigoPessoaConvenente";
		Query query = novaQuery(hql);
		query.setInteger("codigoPessoaConvenente", codigoPessoaConvenente);
		query.executeUpdate();
	}

	/**
	 * @see br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO#
	 *      listarAutorizacoesParaDebitoConvenentePor(ConvenentePessoaTODecorator)
	 */
	@SuppressWarnings("unchecked")
	public Collection<IdentificadorClienteDebitoTO> listarAutorizacoesParaDebitoConvenentePor(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		// The statement ends with "in " and is finished by
		// UtilRestricaoDAO.adicionaFiltroConvenentePessoa, which receives the builder and this DAO
		// and returns the ready Query. The left outer joins keep records that have no group
		// membership or no person.
		StringBuilder hql = new StringBuilder("");
		hql.append(" select identificadorClienteDebitoTO from IdentificadorClienteDebitoTO identificadorClienteDebitoTO ");
		hql.append(" join identificadorClienteDebitoTO.convenioDebitoTO objConvenioDebitoTO ");
		hql.append(" left outer join identificadorClienteDebitoTO.membroGrupoClienteRecebimentoTOs membroGrupoClienteRecebimentoTO ");
		hql.append(" left outer join identificadorClienteDebitoTO.pessoaTO objPessoaTO ");
		hql.append(" where  objPessoaTO.codigoPessoa in ");

		Query query = UtilRestricaoDAO.adicionaFiltroConvenentePessoa(convenentePessoaTODecorator, true, hql, this);

		return query.list();
	}

	/**
	 * Método responsável por montar o filtro de Convenio.
	 */
	@SuppressWarnings("unchecked")
	public void montaHQLFiltroConvenio(StringBuilder hql) {
		// The positional parameter must be bound at the index matching the order in which the
		// clauses were appended.
		hql.append(" and objConvenioDebitoTO.id.numeroConvenio =  ? ");
	}

	/**
	 * Método responsável por montar o filtro de IdentificadorClienteDebito.
	 */
	@SuppressWarnings("unchecked")
	public void montaHQLFiltroImpressaoDaAutorizacaoDeDebito(StringBuilder hql) {
		// Adds another positional parameter, so it shifts the index of every parameter appended
		// after it.
		hql.append(" and identificadorClienteDebitoTO.indicadorImpressao = ? ");
	}

	/**
	 * Método responsável por montar o filtro de IdentificadorClienteDebito.
	 */
	@SuppressWarnings("unchecked")
	public void montaHQLFiltroTextoIdentificadorDeDebito(StringBuilder hql) {
		// Exact equality here, unlike the like criterion used by the Criteria-based text lookups.
		hql.append(" and identificadorClienteDebitoTO.textoIdentificadorDebito = ? ");
	}

	/**
	 * Método responsável por montar o filtro de IdentificadorClienteDebito.
	 */
	@SuppressWarnings("unchecked")
	public void montaHQLFiltroSituacaoAutorizacaoDeDebito(StringBuilder hql) {
		// Navigates from the identifier to its situation text through an implicit join in the
		// path.
		hql.append(" and identificadorClienteDebitoTO.situacaoIdentificadorDebitoTO.textoSituacaoIdentificador = ? ");
	}

	/**
	 * Loads the full unpaged list first and then wraps it in a paginator with the decorator's
	 * settings.
	 */
	public PaginadorTO consultarAutorizacoesParaDebitoConvenentePor(ConvenentePessoaTODecorator convenentePessoaTODecorator) {

		return novoPaginadorTO(listarAutorizacoesParaDebitoConvenentePor(convenentePessoaTODecorator), convenentePessoaTODecorator);

	}

	@SuppressWarnings("unchecked")
	public void montaHQLFiltroGrupoClienteRecebimento(StringBuilder hql) {
		// Relies on the membroGrupoClienteRecebimentoTO alias from the left outer join. Filtering
		// on it keeps only records that belong to the given group.
		hql.append(" and membroGrupoClienteRecebimentoTO.id.codigoGrupoClienteRecebimento = ? ");
	}

	@SuppressWarnings("unchecked")
	public void montaHQLFiltroSemGrupoClienteRecebimento(StringBuilder hql) {
		// Needs no parameter. It keeps records whose membership collection is empty, matching the
		// 9999 case of the Criteria-based group filter.
		hql.append(" and identificadorClienteDebitoTO.membroGrupoClienteRecebimentoTOs is empty ");
	}
}
