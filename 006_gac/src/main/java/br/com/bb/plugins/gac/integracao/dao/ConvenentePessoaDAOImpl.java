/*
 * Builds Hibernate queries over ConvenentePessoaTO rows, each tied to a pessoaTO, a convenenteTO
 * and a servicoTO. The filter searches go through getCriterioConsultarPorFiltro, which opens one
 * Criteria and lets each adicionarCriterio helper read its part of the decorator and add joins and
 * restrictions to it. The finished Criteria is then either paged through novoPaginadorTO or listed
 * whole. The other lookups build a fresh Criteria per call, consultarPorConvenente assembles HQL
 * text whose joins and named parameters must stay in step with the grupo code, and excluirPor runs
 * a bulk HQL delete; the class declares no fields of its own.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilPrimitivo;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeStringsIguais;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

/**
 * DAO da TO {@linkplain br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO}.
 * O DAO traz as fachadas CRUD e implementa a interface
 * {@linkplain br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO}
 * 
 * @see br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO
 * @see br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO
 */
public class ConvenentePessoaDAOImpl extends
        HibernateDAO<ConvenentePessoaTO, ConvenentePessoaTOId> implements
        ConvenentePessoaDAO {

    /**
     * {@inheritDoc}
     */
    protected Class<ConvenentePessoaTO> novoTipoDeObjetoPersistente() {
        return ConvenentePessoaTO.class;
    }

    /**
     * {@inheritDoc}
     */
    protected ConvenentePessoaTOId getChavePrimaria(ConvenentePessoaTO to) {
        // Hands the composite ConvenentePessoaTOId back to HibernateDAO; a TO whose id is null
        // yields null here.
        return to.getId();
    }

    /**
     * {@inheritDoc}
     */
    public PaginadorTO consultarPorFiltro(ConvenentePessoaTODecorator decorator) {
        // Uses the same Criteria as consultarPorFiltroRetornandoColecao, so both searches apply
        // identical filters and differ only in paging.
        Criteria query = this.getCriterioConsultarPorFiltro(decorator);
        return this.novoPaginadorTO(query, decorator);
    }

    /**
     * {@inheritDoc}
     */
    public Collection<ConvenentePessoaTO> consultarPorFiltroRetornandoColecao(
            ConvenentePessoaTODecorator decorator) {
        Criteria query = this.getCriterioConsultarPorFiltro(decorator);
        // Runs the whole filtered query with no paging, so every matching row is loaded at once.
        return query.list();
    }

    /**
     * Cria e adiciona a clausula de filtragem de nome de acordo
     * com os parâmetros informados em <code>decorator</code>.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorNome(Criteria query,
            ConvenentePessoaTODecorator decorator) {
        // An empty name adds no join at all, so this step leaves the query untouched unless a name
        // is given.
        String nome = decorator.getTextoNome();
        if (!this.isVazio(nome)) {
            Criteria pessoa = this.getCriteria(query, "pessoaTO");
            pessoa.add(this.novoCriterioLike("textoNome", nome));
        }
    }

    /**
     * acrescenta os critérios referentes a identificacao de acordo com os parâmetros
     * informados em <code>decorator</code>; quando nao informado o código do tipo de
     * documento, restringe a identificação aos tipos 1 e 2 (CPF/CNPJ) ou sem tipo.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorIdentificacaoEIdentificador(Criteria query,
            ConvenentePessoaTODecorator decorator) {

        // Unlike the other helpers, this one always joins pessoaTO and its identificacaoTOs (alias
        // identPessoa). Every filter search therefore requires at least one identification that
        // passes the type rule below, and the decorator must carry a non-null IdentificacaoTO with
        // a TipoDocumentoTO and an id.
        Criteria pessoa = this.getCriteria(query, "pessoaTO");
        Criteria identificacao = this.getCriteria(pessoa, "identificacaoTOs", "identPessoa",
                                                  1);
        // The date range is added when either bound is set, and the null bound is passed on as it
        // is to novoCriterioBetween.
        if (decorator.getDataInicial() != null
                || decorator.getDataFinal() != null) {

            identificacao.add(this.novoCriterioBetween("dataEmissao",
                                                       decorator.getDataInicial(),
                                                       decorator.getDataFinal()));
        }

        List<Integer> colecao = new ArrayList<Integer>();
        // Example: with no document type the clause becomes "codigoTipoDocumento is null or in (1,
        // 2)". With type 3 it becomes "in (3)", so identifications without a type are then
        // excluded.
        if (decorator.getIdentificacaoTO().getTipoDocumentoTO().getCodigoTipoDocumento() == null) {
            colecao.add(1);
            colecao.add(2);
            Criterion identcpfcnpj = this.novoCriterioIN("identPessoa.id.codigoTipoDocumento",
                                                          colecao, null);

            Criterion identnull = Restrictions.isNull("identPessoa.id.codigoTipoDocumento");

            identificacao.add(Restrictions.or(identnull, identcpfcnpj));
        } else {
            colecao.add(decorator.getIdentificacaoTO().getTipoDocumentoTO().getCodigoTipoDocumento());
            identificacao.add(this.novoCriterioIN("identPessoa.id.codigoTipoDocumento", colecao, null));
        }

        String txIdentificacao = decorator.getIdentificacaoTO().getId().getTextoIdentificacao();
        // Characters are stripped before the emptiness test, so a text made only of removed
        // characters adds no restriction.
        txIdentificacao = UtilString.removerCaracteres(txIdentificacao);

        if (!this.isVazio(txIdentificacao)) {
            identificacao.add(this.novoCriterioEQ("identPessoa.id.textoIdentificacao",
                                                   txIdentificacao.trim()));

        }

        String sigla = decorator.getTextoSiglaNome();
        if (!this.isVazio(sigla)) {
            // This restricts the same textoIdentificacao column as the document text above. When
            // both values are given, a row matches only if the stripped document text and the
            // trimmed sigla are equal.
            identificacao.add(this.novoCriterioEQ("identPessoa.id.textoIdentificacao",
                                                   sigla.trim()));
        } else {
            // The identification join can repeat a root row once per matching identification, so
            // distinct root entities are requested whenever no sigla narrows the join.
            query.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
        }
    }

    /**
     * acrescenta os critérios referentes a identificacao de débito para cliente.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorIdentificacaoClienteDebito(Criteria query,
            ConvenentePessoaTODecorator decorator) {

        String identificadorProprio = decorator.getIdentificacaoParaDebito();
        // Walks pessoaTO to contaCorrenteClienteTOs to identificadorClienteDebitoTOs. The joins
        // are added only when an identifier is given, so people without debit identifiers still
        // match otherwise.
        if (!this.isVazio(identificadorProprio)) {
            Criteria pessoa = this.getCriteria(query, "pessoaTO");
            Criteria conta = this.getCriteria(pessoa, "contaCorrenteClienteTOs");
            Criteria debito = this.getCriteria(conta, "identificadorClienteDebitoTOs");
            debito.add(this.novoCriterioEQ("textoIdentificadorDebito", identificadorProprio));
        }
    }

    /**
     * acrescenta os critérios referentes a situação da identificacao de débito para cliente.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorEstadoDaIdentificacaoDebito(Criteria query,
            ConvenentePessoaTODecorator decorator) {

        char situacao = decorator.getTextoSituacaoIdentificador();
        // A situation equal to UtilPrimitivo.getValorDefaultChar() is treated as not informed, and
        // no debit joins are added.
        if (!UtilValidadorDeStringsIguais.validar(situacao,
                                                   UtilPrimitivo.getValorDefaultChar())) {
            Criteria pessoa = this.getCriteria(query, "pessoaTO");
            Criteria conta = this.getCriteria(pessoa, "contaCorrenteClienteTOs");
            Criteria debito = this.getCriteria(conta, "identificadorClienteDebitoTOs");
            Criteria estado = this.getCriteria(debito, "situacaoIdentificadorDebitoTO");
            estado.add(this.novoCriterioEQ("textoSituacaoIdentificador", situacao));
        }
    }

    /**
     * acrescenta os critérios referentes a convênio/convenente.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorConvenioEConvenente(Criteria query,
            ConvenentePessoaTODecorator decorator) {

        Integer numeroConvenio = decorator.getNumeroConvenio();
        Integer codigoPessoaConvenente = decorator.getConvenenteTO().getCodigoPessoaConvenente();

        // The convenenteTO join is added even when no convenente code is given, so rows must still
        // have a convenente.
        Criteria convenente = this.getCriteria(query, "convenenteTO");

        if (codigoPessoaConvenente != null) {
            convenente.add(this.novoCriterioEQ("codigoPessoaConvenente", codigoPessoaConvenente));
        }

        // A zero convenio number counts as not informed, like null. A non-zero one joins
        // convenioTOs and keeps convenentes that have a convenio with that number.
        if (numeroConvenio != null && !this.isZero(numeroConvenio)) {
            Criteria convenio = this.getCriteria(convenente, "convenioTOs");
            convenio.add(this.novoCriterioEQ("id.numeroConvenio", numeroConvenio));
        }
    }

    /**
     * acrescenta os critérios referentes ao grupo cliente recebimento.
     * 
     * @param query
     *            query de consulta.
     * @param grupoClienteRecebimento
     *            o grupo cliente recebimento utilizado para filtragem.
     */
    private void adicionarCriterioConsultarPorGrupoClienteRecebimento(Criteria query,
            GrupoClienteRecebimentoTO grupoClienteRecebimento) {

        // A null grupo or a zero grupo code leaves the query unchanged, without even joining
        // pessoaTO.
        if (grupoClienteRecebimento == null || this.isZero(grupoClienteRecebimento.getCodigoGrupoClienteRecebimento())) {
            return;
        }

        Integer codigo = grupoClienteRecebimento.getCodigoGrupoClienteRecebimento();
        Criteria pessoa = this.getCriteria(query, "pessoaTO");

        // Example: code 15 restricts the pessoa to members of grupo 15, while code 9999 takes the
        // else branch and restricts to pessoas outside the grupo membership, matching the 9999
        // case of consultarPorConvenente.
        if (!this.isZero(codigo) && codigo != 9999) {
            UtilRestricaoDAO.adicionaRestricaoPessoaPertenceAoGrupoClienteDebito(codigo,
                                                                                  pessoa);
        } else {
            UtilRestricaoDAO.adicionaRestricaoPessoaNaoPerteceAoMembroGrupoClienteRecebimento(pessoa);
        }

    }

    /**
     * Cria o query de consulta por filtro de acordo com os parâmetros informados em
     * <code>decorator</code>.
     * 
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     * @return uma representação do método de consulta.
     */
    private Criteria getCriterioConsultarPorFiltro(
            ConvenentePessoaTODecorator decorator) {
        // The steps below each add joins and restrictions independently. Several of them ask for
        // the same paths (pessoaTO in five steps, the contaCorrente to identificadorClienteDebito
        // chain in three), so they rely on getCriteria coping with a path requested more than
        // once.
        Criteria query = this.novaCriteria();

        this.adicionarCriterioConsultarPorConvenioEConvenente(query, decorator);
        this.adicionarCriterioConsultarPorGrupoClienteRecebimento(query,
                                                                   decorator.getGrupoClienteRecebimentoTO());
        this.adicionarCriterioConsultarPorIdentificacaoEIdentificador(query, decorator);
        this.adicionarCriterioConsultarPorIdentificacaoClienteDebito(query, decorator);
        this.adicionarCriterioConsultarPorEstadoDaIdentificacaoDebito(query, decorator);
        this.adicionarCriterioConsultarPorNome(query, decorator);
        this.adicionarCriterioConsultarPorData(query, decorator);

        return query;
    }

    /**
     * acrescenta os critérios referentes a data de remessa do recebimento de débito.
     * 
     * @param query
     *            query de consulta.
     * @param decorator
     *            o decorator representando os parâmetros utilizado na
     *            filtragem.
     */
    private void adicionarCriterioConsultarPorData(Criteria query,
            ConvenentePessoaTODecorator decorator) {

        if (decorator.getDataRemessa() != null) {
            Criteria pessoa = this.getCriteria(query, "pessoaTO");
            Criteria conta = this.getCriteria(pessoa, "contaCorrenteClienteTOs");
            Criteria debito = this.getCriteria(conta, "identificadorClienteDebitoTOs");
            // Extends the same debit chain to recebimentoDebitoTOs and matches dataRecebimento
            // exactly against the decorator's dataRemessa.
            Criteria recebimento = this.getCriteria(debito, "recebimentoDebitoTOs");

            recebimento.add(this.novoCriterioEQ("dataRecebimento", decorator.getDataRemessa()));
        }
    }

    /**
     * {@inheritDoc}
     */
    public Collection<ConvenentePessoaTO> consultarPorCodigoPessoaRetornandoColecao(
    		Integer codigo) {
    	
        Criteria query = this.novaCriteria();

        // When isZero reports the code as zero, no restriction is added and the query lists every
        // ConvenentePessoaTO.
        if (!this.isZero(codigo)) {

            Criterion pessoaCriterion = this.novoCriterioEQ("pessoaTO.codigoPessoa",
                                                             codigo);

            Criterion convenenteCriterion = this.novoCriterioEQ("convenenteTO.codigoPessoaConvenente",
                                                                 codigo);

            // One code is matched on two roles: a row is returned if the code is its pessoa or its
            // convenente.
            query.add(Restrictions.or(pessoaCriterion, convenenteCriterion));
        }
        return query.list();
    }

    /**
     * {@inheritDoc}
     */
    public boolean isExistePessoaVinculadaConvenente(ConvenentePessoaTO to) {
        Criteria query = this.novaCriteria();

        Criteria pessoa = this.getCriteria(query, "pessoaTO");
        // The TO must carry non-null pessoaTO, convenenteTO and servicoTO, because each is
        // dereferenced to build an equality filter.
        pessoa.add(this.novoCriterioEQ("codigoPessoa", to.getPessoaTO().getCodigoPessoa()));

        Criteria convenente = this.getCriteria(query, "convenenteTO");
        convenente.add(this.novoCriterioEQ("codigoPessoaConvenente",
                                            to.getConvenenteTO().getCodigoPessoaConvenente()));

        Criteria servico = this.getCriteria(query, "servicoTO");
        servico.add(this.novoCriterioEQ("textoIdentificadorServico",
                                         to.getServicoTO().getTextoIdentificadorServico()));

        // Returns true when at least one row links that pessoa, convenente and service.
        return !UtilColecao.isVazio(query.list());
    }

    /**
     * {@inheritDoc}
     */
    public Collection<ConvenentePessoaTO> consultarPorConvenente(
            ConvenenteTO convenenteTO,
            GrupoClienteRecebimentoTO grupoClienteRecebimentoTO,
            String textoIdentificadorServico) {

        Integer codigoConvenente = convenenteTO.getCodigoPessoaConvenente();

        StringBuilder hql = new StringBuilder();

        // A null grupoClienteRecebimentoTO behaves like a null grupo code, and only the convenente
        // and service filters apply.
        Integer codigoGrupo = (grupoClienteRecebimentoTO != null) ? grupoClienteRecebimentoTO.getCodigoGrupoClienteRecebimento()
                : null;

        // Select
        hql.append(" select convPess");

        hql.append(" from ConvenentePessoaTO convPess ");

        // Necessario para fazer a busca por grupo
        if (codigoGrupo != null && codigoGrupo != 9999) {
            // For a real grupo, the membership and grupo entities are added to the from clause and
            // tied to the client by the where conditions below, rather than through mapped joins.
            hql.append(", MembroGrupoClienteRecebimentoTO membroGrupoClienteRecebimento, "
                    + "GrupoClienteRecebimentoTO grupoClienteRecebimento ");
        }
        hql.append(" join convPess.convenenteTO conv ");

        // Example: grupo null gives "from ConvenentePessoaTO convPess join convPess.convenenteTO
        // conv where ... order by". Grupo 7 adds the client join, the membership links and
        // ":pCodigoGrupo = 7". Grupo 9999 adds the client join and a "not in" subquery over all
        // grupo members.
        if (codigoGrupo != null) {
            hql.append(" join convPess.pessoaTO cliente ");
            // Where
            montaWhereCodigoConvenenteTextoIdentificadorServico(hql);

            // The where clause already opened by montaWhere... lets these conditions start with
            // "and", so that call must come before them.
            if (codigoGrupo != 9999) {
                hql.append(" and membroGrupoClienteRecebimento.id.codigoPessoaCliente = "
                        + "cliente.codigoPessoa "
                        + " and grupoClienteRecebimento.codigoGrupoClienteRecebimento"
                        + " = membroGrupoClienteRecebimento.id.codigoGrupoClienteRecebimento  ");

                hql.append(" and grupoClienteRecebimento.codigoGrupoClienteRecebimento = :pCodigoGrupo");
            } else {
                // Keeps only clients that appear in no MembroGrupoClienteRecebimentoTO at all.
                hql.append("        and cliente.codigoPessoa not in "
                        + "           (select membroGrupo.id.codigoPessoaCliente "
                        + "           from MembroGrupoClienteRecebimentoTO membroGrupo)");
            }
        } else {
            montaWhereCodigoConvenenteTextoIdentificadorServico(hql);
        }

        // Ordenacao
        hql.append(" order by convPess.pessoaTO.textoNome");

        // Both named parameters from montaWhere... are always present, so they are always bound.
        Query query = this.novaQuery(hql.toString());
        query.setParameter("pCodigoConvenente", codigoConvenente);
        query.setParameter("pTextoIdentificadorServico", textoIdentificadorServico);
        // pCodigoGrupo exists in the HQL only for a non-null code other than 9999; this test must
        // mirror the one that appended it, or Hibernate rejects the unknown or unbound parameter.
        if (codigoGrupo != null && codigoGrupo != 9999) {
            query.setParameter("pCodigoGrupo", codigoGrupo);
        }
        return query.list();
    }

    /**
     * Acrescenta a clausula where por convenente e identificador de serviço,
     * com os parâmetros nomeados <code>pCodigoConvenente</code> e
     * <code>pTextoIdentificadorServico</code>.
     * 
     * @param hql
     *            a consulta em montagem.
     */
    private void montaWhereCodigoConvenenteTextoIdentificadorServico(
            StringBuilder hql) {

        // Opens the where clause, so callers append only "and" conditions after it and must call
        // it exactly once per query.
        hql.append(" where conv.codigoPessoaConvenente = :pCodigoConvenente"
                + " and convPess.id.textoIdentificadorServico = :pTextoIdentificadorServico");
    }

    /**
     * {@inheritDoc}
     */
    public ConvenentePessoaTO consultar(IdentificacaoTO idTO, ConvenenteTO convenenteTO,
            ServicoTO servicoTO) {
        // Chains aliased inner joins from the root alias convenentePessoa: cliente, convenente,
        // its convenios, their servico, and the cliente's identifications. query ends up referring
        // to the innermost subcriteria. Restrictions use alias-qualified names, and uniqueResult
        // on a subcriteria runs the whole root query.
        Criteria query = this.getSession().createCriteria(ConvenentePessoaTO.class,
                                                           "convenentePessoa").createCriteria("convenentePessoa.pessoaTO",
                                                                                               "cliente").createCriteria("convenentePessoa.convenenteTO",
                                                                                                                          "convenente").createCriteria("convenente.convenioTOs",
                                                                                                                                                        "convenios").createCriteria("convenios.servicoTO",
                                                                                                                                                                                     "servico").createCriteria("cliente.identificacaoTOs",
                                                                                                                                                                                                                "identificacao");

        // Without a convenente, rows of any convenente can match the service and identification.
        if (convenenteTO != null) {
            query.add(Restrictions.eq("convenentePessoa.convenenteTO.codigoPessoaConvenente",
                                       convenenteTO.getCodigoPessoaConvenente()));
        }
        // servicoTO and idTO must be non-null. The identification must match its identifier, text
        // and document type all at once.
        query.add(Restrictions.eq("servico.textoIdentificadorServico",
                                   servicoTO.getTextoIdentificadorServico())).add(Restrictions.eq("identificacao.id.textoIdentificador",
                                                                                                   idTO.getId().getTextoIdentificador())).add(Restrictions.eq("identificacao.id.textoIdentificacao",
                                                                                                                                                               idTO.getId().getTextoIdentificacao())).add(Restrictions.eq("identificacao.id.codigoTipoDocumento",
                                                                                                                                                                                                                           idTO.getId().getCodigoTipoDocumento()));

        // Returns null when nothing matches and throws Hibernate's NonUniqueResultException when
        // more than one distinct entity does.
        return (ConvenentePessoaTO) query.uniqueResult();
    }

	public Collection<ConvenentePessoaTO> consultarColecaoPorConvenente(
			Integer codigoConvenente) {
		 Criteria query = this.novaCriteria();
		
		 // Filters on the convenente code held in the composite id, so no join to convenenteTO is
		 // needed.
		 query.add(Restrictions.eq("id.codigoPessoaConvenente", codigoConvenente));
		 return query.list();
	}

	/**
	 * Silences the deprecation warnings raised by the typed setInteger and setString setters used
	 * below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void excluirPor(ConvenentePessoaTOId id) {
		// Matches on just these two id fields, so every row with that convenente and service is
		// removed in one statement.
		String hqlDelete = "delete ConvenentePessoaTO cp where cp.id.codigoPessoaConvenente = :pCodigoPessoaConvenente and  cp.id.textoIdentificadorServico = :ptextoIdentificadorServico ";
		
		// executeUpdate runs the delete directly in the database, so entities already loaded in
		// the session are not changed or evicted by it; the int id value is unboxed, so a null
		// code fails here.
		this.getSession().createQuery( hqlDelete )
			.setInteger( "pCodigoPessoaConvenente", id.getCodigoPessoaConvenente() )
			.setString("ptextoIdentificadorServico",id.getTextoIdentificadorServico())
			.executeUpdate();

		
	}
	
	
}
