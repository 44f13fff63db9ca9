/*
 * Hibernate data access for PessoaTO records. It builds Criteria queries and hand-written HQL
 * strings from the filter fields of a PessoaTODecorator or ConvenentePessoaTODecorator, runs them
 * on the session supplied by the HibernateDAO base class, and returns lists, single rows, counts
 * or PaginadorTO pages. Optional filters are added only when their field holds a value. The HQL
 * builders must keep their positional '?' placeholders and their setParameter indexes in the same
 * order, which is the main rule to respect when editing them. Paged searches build a row query and
 * a count query from one builder and pass both to novoPaginadorTO, and two methods compute a next
 * person code that is never below 501.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * The base class is parameterised with PessoaTO and an Integer key; getChavePrimaria and
 * novoTipoDeObjetoPersistente near the end supply it with that key and entity class.
 */
public class PessoaDAOImpl extends HibernateDAO<PessoaTO, Integer> implements
		PessoaDAO {

	/**
	 * No restriction is taken from the decorator here; it only goes to novoPaginadorTO together
	 * with a fixed ascending order on textoNome.
	 */
	public PaginadorTO consultar(PessoaTODecorator decorator){
		Criteria query = novaCriteria();
		return novoPaginadorTOComOrdenacaoASC(query, decorator, "textoNome");
	}

	/**
	 * Unlike adicionarCriterioConsultarPorTipo, this adds the type criterion without first
	 * checking the code for zero.
	 */
	public Collection<PessoaTO> consultarPorTipo(
			PessoaTODecorator to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorTipo(to));
		return query.list();
	}

	/**
	 * The between criterion is always added, with both name bounds passed exactly as the decorator
	 * holds them.
	 */
	public Collection<PessoaTO> consultarPorNomeInicialFinal(
			PessoaTODecorator to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorNomeInicialFinal(to));
		return query.list();
	}

	/**
	 * Same pattern as the two methods above, applied to dataUltimaOperacao with the decorator's
	 * start and end dates.
	 */
	public Collection<PessoaTO> consultarPorData(
			PessoaTODecorator to) {
		Criteria query = novaCriteria();
		query.add(getCriterioConsultarPorData(to));
		return query.list();
	}
	
	/**
	 * Binds the person's dataUltimaOperacao to the named parameter :data, so the result holds
	 * persons whose last operation is strictly earlier than that date.
	 */
	public Collection<PessoaTO> consultarPorDataEDebito(PessoaTO to) {
		Query query = novaQuery(getSQLConsultarPorDataEDebito());
		query.setDate("data", to.getDataUltimaOperacao());
		return query.list();
	}

	/**
	 * Same query as the PessoaTO overload, but the date comes from the decorator.
	 */
	public Collection<PessoaTO> consultarPorDataEDebito(PessoaTODecorator decorator) {
		Query query = novaQuery(getSQLConsultarPorDataEDebito());
		query.setDate("data", decorator.getDataUltimaOperacao());
		return query.list();
	}

	/**
	 * The count is obtained by loading every matching row and taking the list size, so its cost
	 * grows with the number of matches; for the same date it equals the size of
	 * consultarPorDataEDebito's result.
	 */
	@SuppressWarnings("rawtypes")
	public Integer getQuantidadePorDataEDebito(PessoaTO to) {
		Query query = novaQuery(getSQLConsultarPorDataEDebito());
		query.setDate("data", to.getDataUltimaOperacao());
		List lista = query.list();
		return lista.size();
	}

	@SuppressWarnings("rawtypes")
	public Integer getQuantidadePorServicoDataEDebito(PessoaTODecorator decorator) {
		Query query = novaQuery(getSQLConsultarPorServicoDataEDebito());
		query.setDate("data", decorator.getDataUltimaOperacao());
		List lista = query.list();
		return lista.size();
	}

	@SuppressWarnings("rawtypes")
	public Integer getQuantidadePorDataEDebito(PessoaTODecorator decorator) {
		Query query = novaQuery(getSQLConsultarPorDataEDebito());
		query.setDate("data", decorator.getDataUltimaOperacao());
		List lista = query.list();
		return lista.size();
	}
	
	/**
	 * Lists the rows of getSQLConsultarPorServicoDataEDebito for the decorator's date.
	 */
	public Collection<PessoaTO> consultarPorServicoDataEDebito(PessoaTODecorator decorator) {
		Query query = novaQuery(getSQLConsultarPorServicoDataEDebito());
		query.setDate("data", decorator.getDataUltimaOperacao());
		return query.list();
	}
	
	/**
	 * Consultar pessoa to atraves do CPF ou CNPJ .
	 * 
	 * @param to
	 *            the to
	 * 
	 * @return the Pessoa to
	 * 
	 */
	public Collection<PessoaTO> consultarPorCPFouCNPJ(PessoaTODecorator to) {
		// The restriction is placed on the child criteria for the identificacaoTOs association,
		// not on PessoaTO itself, while the list is taken from the root. No empty-number check is
		// made here, unlike adicionarCriterioConsultarPorCPFouCNPJ.
		Criteria query = novaCriteria();
		Criteria identificacao = getCriteria(query, "identificacaoTOs");
		identificacao.add(getCriterioConsultarPorCPFouCNPJ(to));
		return query.list();
	}
	
	public Collection<PessoaTO> consultarPorIntervaloCodigo(int codigoInicial,
			int codigoFinal) {
		Criteria query = novaCriteria();
		// The two codes are handed to novoCriterioBetween in the order received; nothing swaps
		// them if the first is larger.
		query.add(novoCriterioBetween("codigoPessoa", codigoInicial,
				codigoFinal));
		return query.list();
	}

	/**
	 * Cosulta pessoa pelo numero do documento, tipo e/ou nome.
	 * 
	 * @param to
	 *            the to
	 * @return PaginadorTO de PessoaTO
	 */
	public PaginadorTO consultarPorIdentificadorTipoNomeData(
			PessoaTODecorator to) {
		// Each adicionar helper adds its criterion only when its decorator field is filled, and
		// criteria added to one Criteria are combined with AND. An empty decorator therefore pages
		// through every person. The name filter here reads getTextoNome.
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorCPFouCNPJ(query, to);
		adicionarCriterioConsultarPorTipo(query, to);
		adicionarCriterioConsultarPorNomeInicialFinal(query, to);
		adicionarCriterioConsultarPorNome(query, to);
		adicionarCriterioConsultarPorData(query, to);
		return novoPaginadorTO(query, to);
	}
	
	/**
	 * Cosulta pessoa pelo numero do documento, tipo e/ou nome.
	 * 
	 * @param to
	 *            the to
	 * @return PaginadorTO de PessoaTO
	 */
	@SuppressWarnings("unchecked")
	public PaginadorTO consultarPorIdentificadorTipoNomeDataParaTabela(
			PessoaTODecorator to) {
		
		// wheres and parametros are parallel lists: the clause at index i uses the parameter at
		// index i. Both lists must stay aligned in order and length.
		List<String> wheres = new ArrayList<String>();
		wheres.add("objIdentificacaoTO.textoIdentificacao = ?"); // 0
		wheres.add("objPessoaTO.tipoPessoaTO.codigoTipoPessoa = ?"); // 1
		wheres.add("objPessoaTO.textoNome >= ?"); // 2
		wheres.add("objPessoaTO.textoNome <= ?"); // 3
		wheres.add("objPessoaTO.textoNome like ?"); // 4
		wheres.add("objPessoaTO.dataUltimaOperacao >= ?"); // 5
		wheres.add("objPessoaTO.dataUltimaOperacao <= ?"); // 6
		
		List<Object> parametros = new ArrayList<Object>();
		parametros.add(to.getCpfCnpj()); // 0
		parametros.add(to.getCodigoTipoPessoa()); // 1
		parametros.add(to.getNomeInicio()); // 2
		parametros.add(to.getNomeFim()); // 3
		// An empty nomeParte becomes null so the loop below drops clause 4. Otherwise it is
		// wrapped for a contains match, for example "SIL" becomes "%SIL%".
		parametros.add(isVazio(to.getNomeParte()) ? null : "%" + to.getNomeParte() + "%"); // 4
		parametros.add(to.getDataInicio()); // 5
		parametros.add(to.getDataFim()); // 6
		
		// The {where} marker is filled from sbWhere below. The {orderby} marker is left for
		// aplicarOrdenacao.
		String sql = "select " +
						"	objPessoaTO " +
						"from " +
						"	PessoaTO objPessoaTO " +
						"		left outer join objPessoaTO.identificacaoTOs objIdentificacaoTO {where} {orderby}";
		
		StringBuffer sbWhere = new StringBuffer();
		
		// A clause whose parameter is rejected by isReferencia is removed from both lists, and
		// indice is stepped back so the element that shifted into this slot is tested next.
		// Example: if only parameters 1 and 5 are set, the loop ends with the type and start-date
		// clauses at positions 0 and 1. The setParameter loop below then binds them in that order.
		for (int indice = 0; indice < wheres.size(); indice++) {
			String where = wheres.get(indice);
			Object parametro = parametros.get(indice);
			
			if (isReferencia(parametro)) {
				// None of the clause texts contains " where", so the first kept clause opens the
				// WHERE and every later one is joined with " and ".
				if (sbWhere.indexOf(" where") == -1)
					sbWhere.append(" where");
				else
					sbWhere.append(" and ");
				sbWhere.append(" ").append(where);
			}
			else {
				wheres.remove(indice);
				parametros.remove(indice);
				indice--;
			}
		}
		
		// The pattern escapes the opening brace; when no clause survives, the marker is replaced
		// by an empty string and the query has no WHERE.
		sql = UtilString.substituirString(sql, "\\{where}", sbWhere.toString());
		
		sql = aplicarOrdenacao(sql, to);
		
		Query query = novaQuery(sql);
		// Positional indexes start at 0 and follow the compacted lists, which matches the order of
		// the '?' marks written into sbWhere.
		for (int indice = 0; indice < parametros.size(); indice++) {
			query.setParameter(indice, parametros.get(indice));
		}
		
		// Paging is applied to the query, but the PaginadorTO below receives only the record
		// collection, not a total count.
		aplicarPaginacao(query, to);
		
		PaginadorTO p = new PaginadorTO();
		p.setColecaoDeRegistros(query.list());
		
		return p;
	}

	/**
	 * Realiza a consulta do participante pelo nome partir do inicio de alguma
	 * palavra com filtro de pesquisa através das datas inicial e final.
	 * 
	 * @param to
	 * 
	 * @return Collection de PessoaTO
	 */
	public Collection<PessoaTO> consultarColecaoPorIntervaloNomeData(
			PessoaTODecorator to) {
		// Reuses consultarQuerySimples with a plain, non-distinct select and with ordering
		// enabled.
		Collection resultado = consultarQuerySimples("select objPessoaTO ", to, true).list();
		return resultado;
	}

	public Collection<ComplementoPessoaFisicaTO> consultarTodosComplementosPF() {
		
		// Lists every ComplementoPessoaFisicaTO row with no restriction, using the session
		// directly.
		Criteria query = getSession().createCriteria(ComplementoPessoaFisicaTO.class);
		return query.list();
	}
	
	/**
	 * Chooses one of three filter shapes and prefixes the text with objetoRetorno, so the same
	 * filters serve both the distinct row query and the count query. The first branch is taken
	 * when the type code equals CPF_PF or CNPJ_PJ, the second when a name bound is non-blank, and
	 * the third otherwise.
	 */
	private Query getHQLPorIntervaloNomeData(String objetoRetorno, PessoaTODecorator to, boolean ordenar) {

		Query query = null;
		// Desconsidera o Nome no caso de pesquisa por CPF
		if ((to.getCodigoTipoPessoa() != null)
				&& ((to.getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CPF_PF
						.intValue()) || (to.getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CNPJ_PJ
						.intValue()))) {
		
			// The document branch filters only by type code and identification text. Names, dates
			// and ordering are ignored even when ordenar is true.
			String sql = objetoRetorno + " from "
					   + "	PessoaTO objPessoaTO "
					   + "		left outer join objPessoaTO.identificacaoTOs objIdentificacaoTO"
					   + "     where objPessoaTO.tipoPessoaTO.codigoTipoPessoa = ? "
					   + "     and objIdentificacaoTO.id.textoIdentificacao = ?";																							
				
			query = novaQuery(sql);
			query.setParameter(0, to.getCodigoTipoPessoa());
			// The inscription number is bound exactly as received, with no character stripping.
			query.setParameter(1, to.getNumeroInscricao());
		// Desconsidera o Tipo (CPF) no caso de pesquisa por Nome	    
		} else if ((to.getNomeInicio() != null && to.getNomeFim() != null)
				&& ((to.getNomeInicio().trim().length() > 0) || (to.getNomeFim()
						.trim().length() > 0))) {
			
			// fimMaior is true only when nomeFim is non-blank and not smaller than nomeInicio,
			// ignoring case. Example: nomeInicio "M" and nomeFim "C" gives false, so only the
			// lower bound "textoNome >= M" applies.
			boolean fimMaior = ((to.getNomeFim().trim().length() > 0) && (to
					.getNomeFim().compareToIgnoreCase(to.getNomeInicio()) >= 0));
			
			boolean temDataInicial = isReferencia(to.getDataInicio());
			boolean temDataFinal = isReferencia(to.getDataFim());
			
			// Builds " and (d >= ? and d <= ?)", or only one side, or nothing; the parentheses are
			// wrapped around it only when at least one date is present.
			StringBuilder selectDataOperacao = new StringBuilder("");
			selectDataOperacao.append(temDataInicial ? "objPessoaTO.dataUltimaOperacao >= ?" : "");
			selectDataOperacao.append(temDataFinal ? (temDataInicial ? " and " : "") + "objPessoaTO.dataUltimaOperacao <= ?"
							: "");
			if (temDataInicial || temDataFinal) {
				selectDataOperacao.insert(0, " and (").append(")");
			}
			
			// Only identifications whose document type is null, 1, 2 or above 30 are kept. Because
			// of the left outer join, a person with no identification at all has a null type and
			// is kept too.
			StringBuilder selectOBJ = new StringBuilder();
			selectOBJ.append( objetoRetorno + " from "
					+ "	PessoaTO objPessoaTO "
					+ "		left outer join objPessoaTO.identificacaoTOs objIdentificacaoTO "		
					+ "     where (objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento is null "
					+ "     or objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento in (1,2) "
					+ "     or objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento>30)"
					);
				
			// The column name and direction are copied verbatim from the decorator into the HQL,
			// and they are used only when ordenar is true.
			String orderBy = to.getNomeColunaOrdenada() == null ? "" : " order by " + to.getNomeColunaOrdenada() + " "
					+ (to.getTipoOrdenacao() == null ? "" : to.getTipoOrdenacao());
			
			// In this branch the lower name bound is always present, even when nomeInicio is
			// blank, and it is bound untrimmed.
			String sql = selectOBJ.toString() + " and objPessoaTO.textoNome >= ?"
					+ (fimMaior ? " and objPessoaTO.textoNome <= ? " : "")
					+ selectDataOperacao.toString() + " " + (ordenar ? orderBy : "");	
			
			query = novaQuery(sql);
			// Position 0 always holds the lower name bound. Each later optional value increments
			// iposic in the same order as the text: upper name, start date, end date.
			int iposic = 0;
			query.setParameter(iposic, to.getNomeInicio());
			
			if(fimMaior){
				iposic++;
				// The suffix widens the upper bound to names that begin with nomeFim. For example,
				// "SILVA" becomes "SILVAZZZZ", so "SILVA SANTOS" (space sorts before Z) still
				// falls within the range.
				query.setParameter(iposic, to.getNomeFim() + "ZZZZ");
			}
			if (temDataInicial) {
				iposic++;
				query.setParameter(iposic, to.getDataInicio());
			}
			if (temDataFinal) {
				iposic++;
				query.setParameter(iposic, to.getDataFim());
			}

			/*
			 * Consulta padrão: filtra pelo tipo de documento da
			 * identificação e pelas datas informadas.
			 */
		} else {

			// In the fallback branch there is no name or document filter. It keeps the
			// document-type restriction and adds any dates.
			boolean temDataInicial = isReferencia(to.getDataInicio());
			boolean temDataFinal = isReferencia(to.getDataFim());
			
			StringBuilder selectDataOperacao = new StringBuilder();
			selectDataOperacao.append(temDataInicial ? "objPessoaTO.dataUltimaOperacao >= ?" : "");
			selectDataOperacao.append(temDataFinal ? (temDataInicial ? " and " : "")
							+ "objPessoaTO.dataUltimaOperacao <= ?" : "");
			if (temDataInicial || temDataFinal) {
				selectDataOperacao.insert(0, " and (").append(")");
			}
			
			String selectOBJ = objetoRetorno
							+ " from "
							+ "	PessoaTO objPessoaTO "
							+ "		left outer join objPessoaTO.identificacaoTOs objIdentificacaoTO "
							+ "     where (objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento is null "
							+ "     or objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento in (1,2) "
							+ "     or objIdentificacaoTO.tipoDocumentoTO.codigoTipoDocumento>30) ";
			
			String orderBy = to.getNomeColunaOrdenada() == null ? "" : " order by "
			+ to.getNomeColunaOrdenada()
			+ " "
			+ (to.getTipoOrdenacao() == null ? "" : to.getTipoOrdenacao());

			String sql = selectOBJ + selectDataOperacao + " "
			+ (ordenar ? orderBy : "");

			query = novaQuery(sql);
			// iposic starts at -1 because this branch may bind nothing; the first increment makes
			// the first date position 0.
			int iposic = -1;
			if (temDataInicial) {
				iposic++;
				query.setParameter(iposic, to.getDataInicio());
			}
			if (temDataFinal) {
				iposic++;
				query.setParameter(iposic, to.getDataFim());
			}
		}

		return query;

	}

	public PaginadorTO consultarPorIntervaloNomeData(PessoaTODecorator to) {

		// Both queries use distinct because the left outer join yields one row per identification
		// of a person. The count query is built with ordenar false, so it has no order by.
		Query queryList = getHQLPorIntervaloNomeData("select distinct objPessoaTO ", to, true);
		Query queryTotal = getHQLPorIntervaloNomeData("select count(distinct objPessoaTO) ", to, false);
		return novoPaginadorTO(queryList, queryTotal, to);
	}
	
	public boolean isExisteRegistro(PessoaTO to) {

		Criteria query = novaCriteria();
		// True when the list for that code is non-empty; all matching rows are loaded to decide
		// this.
		query.add(novoCriterioEQ("codigoPessoa", to
				.getCodigoPessoa()));
		return !(UtilColecao.isVazio(query.list()));
	}

	public boolean isPossuiDocumentoPorNome(PessoaTO to) {
		// The TO is wrapped through the TO factory so the decorator-based name helper can be
		// reused. The name filter is added only when getTextoNome is non-empty.
		PessoaTODecorator decorator = novoPessoaTODecorator(to);
		
		Criteria query = novaCriteria();
		adicionarCriterioConsultarPorNome(query, decorator);
		adicionarCriterioConsultarPossuiDocumento(query, to);
		return !(UtilColecao.isVazio(query.list()));
	}

	public Collection<PessoaTO> consultarPorNome(PessoaTODecorator to) {
		Criteria query = novaCriteria();
		// Reads getNome() and adds the match unconditionally, whereas
		// adicionarCriterioConsultarPorNome reads getTextoNome() and skips empty values.
		query.add(getCriterioConsultarPorNome(to));
		return query.list();

	}

	private void adicionarCriterioConsultarPorData(Criteria query,
			PessoaTODecorator to) {
		Date dataInicio = to.getDataInicio();
		Date dataFim = to.getDataFim();
		// The between criterion is added only when isReferencia accepts the pair of dates.
		if (isReferencia(dataInicio, dataFim))
			query.add(getCriterioConsultarPorData(to));
	}

	private void adicionarCriterioConsultarPorNomeInicialFinal(Criteria query,
			PessoaTODecorator to) {
		String nomeInicio = to.getNomeInicio();
		String nomeFim = to.getNomeFim();
		// Added when either bound is non-empty, so the between criterion can receive one filled
		// and one empty bound.
		if (!isVazio(nomeInicio) || !isVazio(nomeFim))
			query.add(getCriterioConsultarPorNomeInicialFinal(to));
	}

	private void adicionarCriterioConsultarPorNome(Criteria query,
			PessoaTODecorator to) {
		String nome = to.getTextoNome();
		if (!isVazio(nome))
			query.add(novoCriterioLikeDireita("textoNome", nome));
	}

	private void adicionarCriterioConsultarPorCodigoGrupoClienteRecebimento(
			Criteria query, PessoaTODecorator to) {
		Integer codigo = to.getCodigoGrupoClienteRecebimento();
		// A null or zero code skips the restriction; otherwise UtilRestricaoDAO adds the group
		// restriction onto this query.
		if (!isZero(codigo))
			UtilRestricaoDAO.adicionaRestricaoPessoaPertenceAoGrupoClienteDebito(
					codigo, query);
	}

	/**
	 * Cria um critério obrigando a pessoa possuir algum documento.
	 * 
	 * @param to
	 */
	private void adicionarCriterioConsultarPossuiDocumento(Criteria query,
			PessoaTO to) {
		// Joins the person's type and requires its tipoDocumentoTOs collection to have at least
		// one element; the to argument is not read.
		Criteria tipo = query.createCriteria("tipoPessoaTO");
		tipo.add(Restrictions.isNotEmpty("tipoDocumentoTOs"));
	}

	private void adicionarCriterioConsultarPorTipo(Criteria query,
			PessoaTODecorator to) {
		Integer tipo = to.getCodigoTipoPessoa();
		// Skips the filter when isZero accepts the type code, so a zero code means "any type".
		if (!isZero(tipo))
			query.add(getCriterioConsultarPorTipo(to));
	}

	private void adicionarCriterioConsultarPorCPFouCNPJ(Criteria query,
			PessoaTODecorator to) {
		
		String inscricao = to.getNumeroInscricao();
		
		// Emptiness is judged after UtilString.removerCaracteres, but
		// getCriterioConsultarPorCPFouCNPJ compares textoIdentificacao with the unstripped number.
		if (!isVazio(UtilString.removerCaracteres(inscricao))) {
			Criteria identificacao = query.createCriteria("identificacaoTOs");
			identificacao.add(getCriterioConsultarPorCPFouCNPJ(to));
		}
	}

	private Criterion getCriterioConsultarPorCPFouCNPJ(PessoaTODecorator to) {
		String inscricao = to.getNumeroInscricao();
		// Equality on textoIdentificacao; callers must attach this criterion to a criteria rooted
		// at identificacaoTOs, where that property exists.
		return novoCriterioEQ("textoIdentificacao",inscricao);

	}

	private Criterion getCriterioConsultarPorNomeInicialFinal(
			PessoaTODecorator to) {
		String nomeInicio = to.getNomeInicio();
		String nomeFim = to.getNomeFim();
		// Between on textoNome using both decorator bounds as given.
		return novoCriterioBetween("textoNome",
				nomeInicio, nomeFim);

	}

	private Criterion getCriterioConsultarPorNome(PessoaTODecorator to) {
		String nome = to.getNome();

		// Match built by novoCriterioLikeDireita on textoNome with getNome().
		return novoCriterioLikeDireita("textoNome", nome);

	}

	private Criterion getCriterioConsultarPorData(PessoaTODecorator to) {
		Date dataInicio = to.getDataInicio();
		Date dataFim = to.getDataFim();
		// Between on dataUltimaOperacao with the decorator's start and end dates.
		return novoCriterioBetween("dataUltimaOperacao",
				dataInicio, dataFim);
	}

	private Criterion getCriterioConsultarPorTipo(PessoaTODecorator to) {
		Integer tipo = to.getCodigoTipoPessoa();
		// Uses a dotted property path to compare the associated tipoPessoaTO's code.
		return novoCriterioEQ("tipoPessoaTO.codigoTipoPessoa",
				tipo);
	}
	
	@Override
	protected Integer getChavePrimaria(PessoaTO to) {
		// Primary key read by the base class for this entity.
		return to.getCodigoPessoa();
	}
	
	@Override
	protected Class<PessoaTO> novoTipoDeObjetoPersistente() {
		// Entity class the base class uses for novaCriteria and its generic operations.
		return PessoaTO.class;
	}

	private String getSQLConsultarPorDataEDebito() {
		// Selects persons that appear neither as pessoaTO in any ConvenentePessoaTO nor as
		// codigoPessoaConvenente of any ConvenenteTO, and whose last operation is strictly before
		// :data.
		return "select objPessoaTO from PessoaTO objPessoaTO where " +  
		"      objPessoaTO.codigoPessoa not in (" +
		"        select convenentePessoaTO.pessoaTO.codigoPessoa " +
        "		     from ConvenentePessoaTO convenentePessoaTO)" +
        "      and objPessoaTO.codigoPessoa not in (" +
        "        select convenenteTO.codigoPessoaConvenente from ConvenenteTO convenenteTO)" + 
		"     and objPessoaTO.dataUltimaOperacao < :data";
	}

	private String getSQLConsultarPorServicoDataEDebito() {
		// Same selection and the same :data parameter as getSQLConsultarPorDataEDebito.
		return "select objPessoaTO from PessoaTO objPessoaTO where " +  
		"      objPessoaTO.codigoPessoa not in (" +
		"        select convenentePessoaTO.pessoaTO.codigoPessoa " +
        "		     from ConvenentePessoaTO convenentePessoaTO)" +
        "      and objPessoaTO.codigoPessoa not in (" +
        "        select convenenteTO.codigoPessoaConvenente from ConvenenteTO convenenteTO)" + 
		"     and objPessoaTO.dataUltimaOperacao < :data";
	}

	public PessoaTO consultarPorIndentificacao(IdentificacaoTO identificacaoTO) {
		Query query = novaQuery(getSQLConsultarPorIndentificacao());
		// The identifier name comes from the identification's own IdentificadorTO when present.
		// Otherwise it comes from the first element of the document type's identifier collection,
		// in that collection's iteration order. An empty collection makes toArray()[0] throw
		// ArrayIndexOutOfBoundsException.
		if (identificacaoTO.getIdentificadorTO() != null) {
			query.setString("nomeIdentificador", identificacaoTO
					.getIdentificadorTO().getNomeIdentificador());
		}
		else {
			query.setString("nomeIdentificador", (
					(IdentificadorTO) identificacaoTO.getTipoDocumentoTO()
							.getIdentificadorTOs().toArray()[0])
					.getNomeIdentificador());
		}
		// The identification text is passed through UtilString.removerCaracteres before binding;
		// consultarPorTextoIndentificacao binds it unchanged.
		query.setString("textoIdentificacao", UtilString.removerCaracteres(identificacaoTO
				.getTextoIdentificacao()));
		
		// Falls back to 0 when there is no person or code, so the "<> :codigoPessoa" test then
		// excludes only a person whose code is 0. With a code set, the query finds a different
		// person holding the same identification.
		int codPessoa=(identificacaoTO!=null && identificacaoTO.getPessoaTO()!=null 
				&& identificacaoTO.getPessoaTO().getCodigoPessoa()!=null ?
						identificacaoTO.getPessoaTO().getCodigoPessoa() : 0);		
		
		query.setInteger("codigoPessoa", codPessoa);
		// Returns null when nothing matches; Hibernate's uniqueResult throws if more than one
		// person matches.
		return (PessoaTO) query.uniqueResult();
	}

	public PessoaTO consultarPorTextoIndentificacao(IdentificacaoTO identificacaoTO) {
		Query query = novaQuery("select objIdentificacaoTO.pessoaTO from PessoaTO objPessoaTO "
				+ "	inner join objPessoaTO.identificacaoTOs objIdentificacaoTO where "
				+ "objIdentificacaoTO.id.textoIdentificador = :textoIdentificador "
				+ "	and  objIdentificacaoTO.id.textoIdentificacao= :textoIdentificacao ");
		// Same identifier fallback as consultarPorIndentificacao, reading
		// getId().getTextoIdentificador() instead of the identifier name; it has no person
		// exclusion.
		if (identificacaoTO.getIdentificadorTO() != null) {
			query.setString("textoIdentificador",identificacaoTO.getIdentificadorTO().getId().getTextoIdentificador());
		} else {
			query.setString("textoIdentificador", ((
					(IdentificadorTO) identificacaoTO.getTipoDocumentoTO()
							.getIdentificadorTOs().toArray()[0]).getId()
					.getTextoIdentificador()));
		}
		query.setString("textoIdentificacao", identificacaoTO
				.getTextoIdentificacao());	
		return (PessoaTO) query.uniqueResult();
		
	}
	
	public IdentificacaoTO consultarIdPessoaTOCodigo(int codigoPessoa) {
		// The int code is concatenated into the HQL text. setMaxResults(1) keeps uniqueResult from
		// failing when the person has several identifications, returning just one of them.
		Query query = novaQuery("select objIdentificacaoTO from IdentificacaoTO objIdentificacaoTO "
				+ "where objIdentificacaoTO.pessoaTO.codigoPessoa = " + codigoPessoa);
		query.setMaxResults(1);
		
		return (IdentificacaoTO) query.uniqueResult();
	}
	
	public PessoaTO consultarPessoaTOCodigo(int codigoPessoa) {
		
		// Looks a person up by code with the value concatenated into the text; uniqueResult gives
		// null when absent.
		Query query = novaQuery("select objPessoaTO from PessoaTO objPessoaTO "
				+ "where objPessoaTO.codigoPessoa = "
				+ codigoPessoa);
		
		return (PessoaTO) query.uniqueResult();
	}
	
	
	private String getSQLConsultarPorIndentificacao() {
		// Joins persons to their identifications and matches identifier name and identification
		// text, excluding the person with the given code.
		return "select objIdentificacaoTO.pessoaTO from PessoaTO objPessoaTO "
				+ "	inner join objPessoaTO.identificacaoTOs objIdentificacaoTO where objIdentificacaoTO.identificadorTO.nomeIdentificador = :nomeIdentificador "
				+ "	and  objIdentificacaoTO.id.textoIdentificacao= :textoIdentificacao "
				+ "	and objPessoaTO.codigoPessoa <> :codigoPessoa";
	}

	public Collection<PessoaTO> consultarOrdenadoPorNome() {
		Criteria query = novaCriteria();
		// All persons, ascending by name, with no filter.
		aplicarOrdenacao(query, novaOrdenacaoASC("textoNome"));
		return query.list();
	
	}
	
	/**
	 * Insere um critério na query que impõe a busca apenas por pessoas que
	 * possuem conta-corrente na agência determinada pela pessoa informada.
	 * 
	 * @param query
	 * @param decorator
	 * @see #novaCriteria()
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaAgencia(Criteria, PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPorCodigoGrupoClienteRecebimento(Criteria,
	 *      PessoaTODecorator)
	 */
	private void adicionarCriterioConsultarPelaAgencia(Criteria query,
			PessoaTODecorator decorator) {
		Integer codigo = decorator.getCodigoAgencia();
		// A null or zero agency skips the join. Otherwise the path goes person to
		// contaCorrenteClienteTOs to agenciaInstituicaoFinanceiraTO, and the agency code is
		// compared inside the composite id.
		if (!isZero(codigo)) {
			Criteria cc = getCriteria(query, "contaCorrenteClienteTOs");
			Criteria instituicao = getCriteria(cc,
					"agenciaInstituicaoFinanceiraTO");
			instituicao.add(novoCriterioEQ(
					"id.codigoAgencia", codigo));
		}
	}

	/**
	 * Insere um critério na query que impõe a busca apenas por pessoas que
	 * possuam conta-corrente em instituições financeiras determinada pela
	 * pessoa informada.
	 * 
	 * @param query
	 * @param decorator
	 * @see #novaCriteria()
	 * @see #adicionarCriterioConsultarPelaAgencia(Criteria, PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaAgencia(Criteria, PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPorCodigoGrupoClienteRecebimento(Criteria,
	 *      PessoaTODecorator)
	 */
	private void adicionarCriterioConsultarPelaInstituicaoFinanceira(
			Criteria query, PessoaTODecorator decorator) {
		Integer codigo = decorator.getCodigoInstituicaoFinanceira();
		// Same join path as the agency filter, comparing id.codigoInstituicaoFinanceira instead.
		if (!isZero(codigo)) {
			Criteria cc = getCriteria(query, "contaCorrenteClienteTOs");
			Criteria instituicao = getCriteria(cc,
					"agenciaInstituicaoFinanceiraTO");
			instituicao.add(novoCriterioEQ(
					"id.codigoInstituicaoFinanceira", codigo));
		}
	}

	/**
	 * Insere um critério na query que impõe a busca apenas por pessoas que
	 * possuam conta-corrente vinculada ao convênio determinado pela pessoa
	 * informada.
	 * 
	 * @param query
	 * @param decorator
	 * @see #novaCriteria()
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaDataDaRemessa(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPorCodigoGrupoClienteRecebimento(Criteria,
	 *      PessoaTODecorator)
	 */
	private void adicionarCriterioConsultarPeloNumeroDoConvenio(Criteria query,
			PessoaTODecorator decorator) {
		Integer codigo = decorator.getNumeroConvenio();
		// Joins person to current accounts to convenioTOs and restricts numeroConvenio when the
		// number is non-zero.
		if (!isZero(codigo)) {
			Criteria cc = getCriteria(query, "contaCorrenteClienteTOs");
			Criteria convenio = getCriteria(cc, "convenioTOs");
			convenio.add(novoCriterioEQ("numeroConvenio", codigo));
		}
	}

	/**
	 * Insere um critério na query que impõe a busca apenas por pessoas que
	 * possuam remessas cadastradas na data informada pela pessoa.
	 * 
	 * @param query
	 * @param decorator
	 * @see #novaCriteria()
	 * @see #adicionarCriterioConsultarPelaAgencia(Criteria, PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaAgencia(Criteria, PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPelaInstituicaoFinanceira(Criteria,
	 *      PessoaTODecorator)
	 * @see #adicionarCriterioConsultarPorCodigoGrupoClienteRecebimento(Criteria,
	 *      PessoaTODecorator)
	 */
	private void adicionarCriterioConsultarPelaDataDaRemessa(Criteria query,
			PessoaTODecorator decorator) {
		Date data = decorator.getDataRemessa();
		// Walks one level deeper, current accounts to convenios to remessaTOs, and requires
		// dataRemessa equal to the given date.
		if (isReferencia(data)) {
			Criteria cc = getCriteria(query, "contaCorrenteClienteTOs");
			Criteria convenio = getCriteria(cc, "convenioTOs");
			Criteria remessa = getCriteria(convenio, "remessaTOs");
			remessa.add(novoCriterioEQ("dataRemessa", data));
		}
	}

	/**
	 * Informada o código a conta-corrente, o critério é aplicado, limitando a
	 * consulta pela conta-corrente.
	 * 
	 * @param query
	 * @param decorator
	 * @see #novaCriteria()
	 * @see #getCriteria(Criteria, String)
	 * @see #novoCriterioEQ(String, Object)
	 * @see PessoaTODecorator#getCodigoContaCorrente()
	 */
	private void adicionarCriterioConsultarPorContaCorrente(Criteria query,
			PessoaTODecorator decorator) {
		Long codigo = decorator.getCodigoContaCorrente();
		// The code is a Long, so null and zero are tested inline instead of with isZero; either
		// one skips the filter.
		if (codigo != null && codigo.longValue() != 0) {
			Criteria cc = getCriteria(query,
					"contaCorrenteClienteTOs");
			cc.add(novoCriterioEQ(
					"codigoContaCorrente", codigo));
		}
	}

	/**
	 * Informada o texto da identificação, é aplicado o critério, limitando a
	 * consulta pelo texto da identificação.
	 * 
	 * @param query
	 * @param decorator
	 * @see #getCriteria(Criteria, String)
	 * @see #novoCriterioEQ(String, Object)
	 * @see PessoaTODecorator#getTextoIdentificacao()
	 */
	private void adicionarCriterioConsultarPorTextoDaIdentificacao(
			Criteria query, PessoaTODecorator decorator) {
		String texto = decorator.getTextoIdentificacao();
		// Equality on the raw textoIdentificacao of the joined identifications; empty text adds
		// nothing.
		if (!isVazio(texto)) {
			Criteria idfc = getCriteria(query,
					"identificacaoTOs");
			idfc.add(novoCriterioEQ(
					"textoIdentificacao", texto));
		}
	}

	/**
	 * Informando o código do tipo do documento, é aplicado o critério, limitando
	 * a consulta pelo código do tipo de documento.
	 * 
	 * @param query
	 * @param decorator
	 * @see #getCriteria(Criteria, String)
	 * @see #novoCriterioEQ(String, Object)
	 * @see PessoaTODecorator#getCodigoTipoDocumento()
	 */
	private void adicionarCriterioConsultarPorTipoDeDocumento(Criteria query,
			PessoaTODecorator decorator) {
		Integer codigo = decorator.getCodigoTipoDocumento();
		// The document type is reached through the person's type, tipoPessoaTO to
		// tipoDocumentoTOs, not through the person's identifications.
		if (!isZero(codigo)) {
			Criteria tipo = getCriteria(query,
					"tipoPessoaTO");
			Criteria doc = getCriteria(tipo,
					"tipoDocumentoTOs");
			doc.add(novoCriterioEQ(
					"codigoTipoDocumento", codigo));
		}
	}

	private PessoaTODecorator novoPessoaTODecorator(PessoaTO to) {
		// Delegates creation of the decorator to the TO factory supplied by the base class.
		return getTOFactory().novoPessoaTODecorator(to);
	}
	
	@Override
	public PessoaTO incluir(PessoaTO pessoa) {		
		// Only delegates to the base class insert.
		return super.incluir(pessoa);
	}
	
	public Integer consultarCodigoPessoaMaior500(){
		Criteria criteria = novaCriteria();
		// A max projection returns a one-element list whose element is null when the table is
		// empty.
		criteria.setProjection(Projections.max("codigoPessoa"));
		
		Collection<Integer> colecao = criteria.list();
		
		Integer codigoPessoa = (Integer) UtilColecao.getElementoDoIndice(colecao, 0);
		// Empty table gives 0 + 1 = 1, which is raised to 501. Example: max 300 gives 301, then
		// 501; max 720 gives 721.
		codigoPessoa = (codigoPessoa == null ? 0 : codigoPessoa) + 1;
		if(codigoPessoa <= 500){
			codigoPessoa = 501;
		}
		return codigoPessoa;
	}

	public PaginadorTO consultarPaginadorSimples(PessoaTODecorator to){	
		
		// Rows are built as PessoaTO2 through the constructor select, and the total uses
		// count(distinct) with the same filters and no ordering.
		Query queryList = consultarQuerySimples(getSQLObjetoPessoaTO2(), to, true);
		Query queryTotal = consultarQuerySimples("select count(distinct objPessoaTO) ", to, false);

		return novoPaginadorTO(queryList, queryTotal, to);
	}
	
	public Collection<PessoaTO2> consultarSimples(PessoaTODecorator to){
		// Same filters as consultarPaginadorSimples, unpaged and without order by.
		return consultarQuerySimples(getSQLObjetoPessoaTO2(), to, false).list();
	}
	
	private String getSQLObjetoPessoaTO2(){
		// The select ends before "from", which callers append. max() keeps the type-1/2
		// identification subquery to a single value per person, and the fourth constructor
		// argument comes from montaHQLIdentificadorProprioConvenenteServico.
		return "select new br.com.bb.plugins.gac.negocio.to.PessoaTO2(" +
		"objPessoaTO.codigoPessoa, " +
		"     objPessoaTO.textoNome, " +
		"      (select max(objIdentificacaoTO.textoIdentificacao) " +
		"         from objPessoaTO.identificacaoTOs objIdentificacaoTO " +
		"         where objIdentificacaoTO.pessoaTO.codigoPessoa"+
		"=objPessoaTO.codigoPessoa " +
		"               and objIdentificacaoTO.id.codigoTipoDocumento in (1,2)) as col_2_0_, " +
		 montaHQLIdentificadorProprioConvenenteServico() + 
		" as col_3_0_)" +
		" ";		
	}	

	private String montaHQLIdentificadorProprioConvenenteServico() {
				
		// The document type code and identifier text are read from the UtilIdentificadorProprio
		// singleton and concatenated into the HQL, the text between single quotes.
		int codigoTipoDocumento = UtilIdentificadorProprio.getInstancia().getCodigoTipoDocumento(); 
		String textoIdentificador = UtilIdentificadorProprio.getInstancia().getTextoIdentificador();
		
		// When no such identifier exists, the literal '' is emitted, so PessoaTO2 still receives
		// four constructor arguments.
		return UtilIdentificadorProprio.getInstancia().existeIdenfificador()
		?
		"     (select objIdentificacaoTO.textoIdentificacao " +
		"         from objPessoaTO.identificacaoTOs objIdentificacaoTO " +
		"         where objIdentificacaoTO.pessoaTO.codigoPessoa"+
		"=objPessoaTO.codigoPessoa " +
		"               and ( objIdentificacaoTO.id.codigoTipoDocumento = " + 
		codigoTipoDocumento +" " +
		"               and objIdentificacaoTO.id.textoIdentificador = '"+ textoIdentificador +"' ) " +
		"  )"
		:
		"''"; 
		
	}	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Query consultarQuerySimples(String objetoRetorno, PessoaTODecorator to, boolean ordenar) {
		// opcao records which branch built the text, so the switch below binds parameters in the
		// same order as the '?' marks. Every branch starts from the filter codigoPessoa > 0 and
		// codigoPessoa != 400.
		int opcao = 0;
		String parametro = to.getNomeParte();
		boolean fimMaior = false;
		boolean temDataInicial = isReferencia(to.getDataInicio());
		boolean temDataFinal = isReferencia(to.getDataFim());
		
		// Desconsidera o Nome no caso de pesquisa por CPF
		StringBuilder hql = new StringBuilder("");
		
		// Adiciona o select principal
		hql.append( objetoRetorno + 
					"     from PessoaTO objPessoaTO where objPessoaTO.codigoPessoa>0 and objPessoaTO.codigoPessoa != 400 ");
		
		// In the document branch a correlated subquery compares the identification text.
		// codigoTipoPessoa is bound as the document type code, and dates are ignored. The subquery
		// must yield at most one row per person.
		if ((to.getCodigoTipoPessoa() != null)
				&& ((to.getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CPF_PF
						.intValue()) || (to.getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CNPJ_PJ
						.intValue()))) {
					hql.append( ""
							 + "        and (select objIdentificacaoTO.textoIdentificacao "
							 + "         from objPessoaTO.identificacaoTOs objIdentificacaoTO "
							 + "         where objIdentificacaoTO.pessoaTO.codigoPessoa"
							 + "=objPessoaTO.codigoPessoa "
							 + "               and objIdentificacaoTO.id.codigoTipoDocumento = ?) = ?"
							  );
					opcao = 1;			
				
		// Desconsidera o Tipo (CPF) no caso de pesquisa por Nome	    
		} else if((to.getNomeInicio() !=null && to.getNomeFim() !=null) && ((to.getNomeInicio().trim().length() > 0) || (to.getNomeFim().trim().length() > 0)) ){
				
				// Same rule as in getHQLPorIntervaloNomeData: the upper bound is used only when
				// nomeFim is non-blank and not below nomeInicio, ignoring case.
				fimMaior = ((to.getNomeFim().trim().length() > 0) && 
						(to.getNomeFim().compareToIgnoreCase(to.getNomeInicio())>=0));
				hql.append( " and objPessoaTO.textoNome >= ?" 
						   + (fimMaior? (" and objPessoaTO.textoNome <= ? "): "") );
				
			// In this branch the date conditions are joined with "and" directly, without the
			// parentheses used in getHQLPorIntervaloNomeData.
			hql.append( ( temDataInicial ? " and objPessoaTO.dataUltimaOperacao >= ?" : ""));
			hql.append( ( temDataFinal ?   " and objPessoaTO.dataUltimaOperacao <= ?" : ""));
				
			opcao = 2;	
			
		} else if ((to.getNomeInicio() != null && to.getNomeFim() != null) && (to.getNomeInicio().equals("") && to.getNomeFim().equals("")) && !(to.getNomeParte().equals(""))) {
			// Reached only when both name bounds are empty strings and nomeParte is not, turning
			// the search into a contains match on the name.
			hql.append(" and objPessoaTO.textoNome like ?");
			hql.append((temDataInicial ? " and objPessoaTO.dataUltimaOperacao >= ?": ""));
			hql.append((temDataFinal ? " and objPessoaTO.dataUltimaOperacao <= ?": ""));
			
			opcao = 3;
			
		} else {
			
			// The fallback branch filters by dates only, besides the code rules in the base text.
			hql.append( ( temDataInicial ? " and objPessoaTO.dataUltimaOperacao >= ?" : ""));
			hql.append( ( temDataFinal ? " and objPessoaTO.dataUltimaOperacao <= ?" : ""));
			opcao = 4;
		}
		
		
		// Column and direction are copied verbatim from the decorator and applied only when
		// ordenar is true.
		String orderBy = to.getNomeColunaOrdenada() == null ? 
				"" : " order by " + to.getNomeColunaOrdenada() + " "
				+ (to.getTipoOrdenacao() == null ? "" : to.getTipoOrdenacao());
		
		hql.append(" " + (ordenar ? orderBy : ""));
		
		Query queryList = novaQuery(hql.toString());
		
		// iposic starts at -1 so that the first increment in each case produces position 0.
		int iposic = -1;

		
		switch(opcao){
		case 1:
			// The document branch always uses fixed positions 0 and 1.
			queryList.setParameter(0, to.getCodigoTipoPessoa());
			queryList.setParameter(1, to.getNumeroInscricao());
			break;
		case 2:
			iposic++;
			queryList.setParameter(iposic, to.getNomeInicio());
		
			if(fimMaior){
				iposic++;
				// Only one "Z" is appended here, unlike the "ZZZZ" in getHQLPorIntervaloNomeData.
				// Example: "SILVA" becomes "SILVAZ", so "SILVANA" is included because 'N' sorts
				// before 'Z'.
				queryList.setParameter(iposic, to.getNomeFim() + "Z");
			}
			
			if (temDataInicial) {
				iposic++;
				queryList.setParameter(iposic, to.getDataInicio());
			}
			if (temDataFinal) {
				iposic++;
				queryList.setParameter(iposic, to.getDataFim());
			}
			break;
		case 3:
			iposic++;
			// Wraps nomeParte for a contains match, for example "SIL" becomes "%SIL%".
			queryList.setParameter(iposic, "%" + parametro + "%");
			if (temDataInicial) {
				iposic++;
				queryList.setParameter(iposic, to.getDataInicio());
			}
			if (temDataFinal) {
				iposic++;
				queryList.setParameter(iposic, to.getDataFim());
			}
			break;
		case 4:
			if (temDataInicial) {
				iposic++;
				queryList.setParameter(iposic, to.getDataInicio());
			}
			if (temDataFinal) {
				iposic++;
				queryList.setParameter(iposic, to.getDataFim());
			}
			break;
		default:
			break;
		}
		return queryList;
	}
	
	public Collection<PessoaTO2> consultarClientes(ConvenentePessoaTODecorator to){
		// The builder stops at "codigoPessoa in" for
		// UtilRestricaoDAO.adicionaFiltroConvenentePessoa to continue, and the Query it returns is
		// listed. Ordering follows to.isOrdenar().
		return UtilRestricaoDAO.adicionaFiltroConvenentePessoa(
				to, 
				to.isOrdenar(),
				new StringBuilder(getSQLObjetoPessoaTO2()+"from PessoaTO objPessoaTO where objPessoaTO.codigoPessoa in"),
				this
				).list();
	}

	public Collection<PessoaTO> consultarClientesPessoaTO(ConvenentePessoaTODecorator to){
		// Same delegation as consultarClientes, selecting whole PessoaTO objects and always
		// passing true for ordering.
		return UtilRestricaoDAO.adicionaFiltroConvenentePessoa(
				to, 
				true,
				new StringBuilder("select objPessoaTO from PessoaTO objPessoaTO where objPessoaTO.codigoPessoa in "),
				this
				).list();
	}
	
	public PaginadorTO consultarClientesPaginador(ConvenentePessoaTODecorator to){
		// The row query passes true and the count query false as the ordering flag, mirroring the
		// other paged searches.
		Query queryList = UtilRestricaoDAO.adicionaFiltroConvenentePessoa(
				to, 
				true,
				new StringBuilder(getSQLObjetoPessoaTO2()+" from PessoaTO objPessoaTO where objPessoaTO.codigoPessoa in"),
				this
				);
		Query queryTotal = UtilRestricaoDAO.adicionaFiltroConvenentePessoa(
				to, 
				false,
				new StringBuilder("select count(distinct objPessoaTO) from PessoaTO objPessoaTO where objPessoaTO.codigoPessoa in "),
				this
				);
		return novoPaginadorTO(queryList, queryTotal, to);
	}

	@Override
	public Collection<PessoaTO> consultar() {
		// All persons in ascending name order.
		Criteria query = novaCriteria();
		aplicarOrdenacao(query, novaOrdenacaoASC("textoNome"));
		return query.list();
	}

	public Collection<PessoaTO> consultarPor(PessoaTODecorator pessoaTODecorator) {
		StringBuffer sb = new StringBuffer();
		sb.append("select objPessoaTO ");
		sb.append(" from ");
		sb.append(" PessoaTO objPessoaTO ");
		sb.append(" where ");
		sb.append(" objPessoaTO.codigoPessoa>0 and objPessoaTO.codigoPessoa != 400 ");
		// The type condition and its binding use the same test (non-null and > 0), so placeholder
		// 0 exists exactly when it is bound.
		if (pessoaTODecorator.getCodigoTipoPessoa()!=null && pessoaTODecorator.getCodigoTipoPessoa()>0) {
			sb.append(" and objPessoaTO.tipoPessoaTO.codigoTipoPessoa = ? ");
		}
		
		sb.append(" order by objPessoaTO.textoNome ");
		
		Query query = novaQuery(sb.toString());
		
		if (pessoaTODecorator.getCodigoTipoPessoa()!=null && pessoaTODecorator.getCodigoTipoPessoa()>0) {
			query.setParameter(0, pessoaTODecorator.getCodigoTipoPessoa());
		}
		
		return query.list();
	}

	public Collection<PessoaTO> consultarPor(List<Integer> listaCodigoPessoa) {
		String listaTemp =listaCodigoPessoa.toString();
		listaTemp=listaTemp.replace('[', ' ');
		listaTemp=listaTemp.replace(']', ' ');
		
		StringBuffer sb = new StringBuffer();
		sb.append("select objPessoaTO ");
		sb.append(" from ");
		sb.append(" PessoaTO objPessoaTO ");
		sb.append(" where ");
		sb.append(" objPessoaTO.codigoPessoa>0 and objPessoaTO.codigoPessoa != 400 ");
		// The named list parameter is expanded by setParameterList into the IN list; codes 400 and
		// non-positive ones are still excluded.
		sb.append(" and objPessoaTO.codigoPessoa in (:pListaCodigoPessoa)");
		
		sb.append(" order by objPessoaTO.textoNome ");  
		Query query = novaQuery(sb.toString());
		
		query.setParameterList("pListaCodigoPessoa", listaCodigoPessoa);
		
		return query.list();
	}
	
	public Integer proximoCodigoPessoa(){
	 
		Criteria criteria = getSession().createCriteria(PessoaTO.class);
		criteria.setProjection(Projections.max("codigoPessoa"));
	 
		// uniqueResult of the max projection is null on an empty table.
		Integer maximo = (Integer)criteria.uniqueResult();
		// A max below 500, or no rows, yields 501. Example: 499 or 500 both give 501, and 800
		// gives 801.
		if(maximo != null && maximo >= 500)
			return maximo + 1;
		else
			return 501;
	}
	
	public PessoaTO consultar(int codigoPessoa){
		Criteria criteria = getSession().createCriteria(PessoaTO.class);
		// Equality on codigoPessoa; uniqueResult returns null when no person has that code.
		criteria.add(Restrictions.eq("codigoPessoa", codigoPessoa));
		
		return (PessoaTO)criteria.uniqueResult();
	}

}
