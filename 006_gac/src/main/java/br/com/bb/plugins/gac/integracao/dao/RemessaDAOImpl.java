/*
 * Runs Hibernate Criteria queries over RemessaTO, whose composite RemessaTOId carries
 * numeroRemessa, numeroConvenio, codigoPessoaConvenente, textoIdentificadorServico and
 * dataRemessa. Each public method opens its own Criteria with novaCriteria, adds restrictions
 * built by the HibernateDAO helpers (novoCriterioEQ, novoCriterioIN) and runs list(); the
 * restrictions on one Criteria are ANDed. Optional filters come from a RemessaTODecorator and are
 * added only when the matching field passes the isZero, isVazio or UtilColecao.isVazio check. The
 * existence checks and list methods instead match fixed key fields. consultarValores builds
 * grouped totals and wraps them in a PaginadorTO, the same wrapper montarPaginador builds from a
 * list it is given.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.ProjectionList;
import org.hibernate.criterion.Projections;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * DAO de remessa
 */
public class RemessaDAOImpl extends HibernateDAO<RemessaTO, RemessaTOId> implements RemessaDAO {

    @Override
    protected Class<RemessaTO> novoTipoDeObjetoPersistente() {
        return RemessaTO.class;
    }

    /**
     * The key is the whole composite RemessaTOId object, not any single field of it.
     */
    @Override
    protected RemessaTOId getChavePrimaria(RemessaTO to) {
        return to.getId();
    }

    @Override
    public Collection<RemessaTO> consultarPelaRemessaConvenioEServico(RemessaTODecorator decorator) {
        // All three filters are optional and independent; if every one is skipped, no restriction
        // is added and the query returns every remessa row.
        Criteria query = novaCriteria();
        adicionarCriterioConsultarPorCodigo(query, decorator);
        adicionarCriterioConsultarPorConvenio(query, decorator);
        adicionarCriterioConsultarPorServico(query, decorator);

        return query.list();
    }

    @Override
    public PaginadorTO consultarValores(RemessaTODecorator decorator) {
        Criteria query = novaCriteria();
        // Rows are grouped by convenio, servico and valorRemessa together, so the sum is always
        // value times count: two remessas of convenio 10, servico "X", value 50 give one row (10,
        // "X", 50, 2, 100).
        ProjectionList projList = Projections.projectionList();
        projList.add(Projections.groupProperty("id.numeroConvenio"));
        projList.add(Projections.groupProperty("id.textoIdentificadorServico"));
        projList.add(Projections.groupProperty("valorRemessa"));
        projList.add(Projections.count("id.numeroConvenio"), "quantidadeConvenio");
        projList.add(Projections.sum("valorRemessa"), "somaRemessa");

        query.setProjection(projList);

        // The situacao filter joins recebimentoDebitoTOs, so remessas with no matching receipt
        // drop out, and a remessa with several matching receipts is counted once per receipt.
        adicionarCriterioConsultarPorSituacaoDoRecebimento(query, decorator);
        adicionarCriterioConsultarPorTipoDeSegmento(query, decorator);
        adicionarCriterioConsultarPorServicoIn(query, decorator);

        aplicarOrdenacao(query, decorator);

        // With several projections each element is an Object[] holding the five projected values
        // in the order they were added, which the factory turns into decorators.
        List<Object> resultado = query.list();
        final Collection<RemessaTODecorator> c = getTOFactory().novaColecaoRemessaTODecorator(resultado);

        return novoPaginadorTO(c, decorator);
    }

    /**
     * Runs no query; only wraps the given list with the decorator's paging data.
     */
    @Override
    public PaginadorTO montarPaginador(List<RemessaTODecorator> listaBO, RemessaTODecorator decorator) {
        return novoPaginadorTO(listaBO, decorator);
    }

    @Override
    public boolean isExistePorDataDeRemessa(RemessaTO to) {
        Criteria query = novaCriteria();
        adicionarCriterioConsultarPorDataDeRemessa(query, to);
        // True when at least one row comes back; when isReferencia(data) holds, the date filter is
        // skipped and any stored remessa makes this true.
        return !UtilColecao.isVazio(query.list());
    }

    private void adicionarCriterioConsultarPorDataDeRemessa(Criteria query, RemessaTO to) {
        Date data = to.getId().getDataRemessa();
        if (!isReferencia(data)) {
            query.add(novoCriterioEQ("id.dataRemessa", data));
        }
    }

    private void adicionarCriterioConsultarPorTipoDeSegmento(Criteria query, RemessaTODecorator decorator) {
        Collection<TipoSegmentoTO> s = decorator.getColecaoDeTipoSegmento();
        if (!UtilColecao.isVazio(s)) {
            // Nested criteria join servicoTO and then its tipoSegmentoTO, so the IN test runs on
            // the segment type of each remessa's servico.
            Criteria servicoTO = query.createCriteria("servicoTO");
            Criteria tipoSegmentoTO = servicoTO.createCriteria("tipoSegmentoTO");
            tipoSegmentoTO.add(novoCriterioIN("codigoTipoSegmento", s, "codigoTipoSegmento"));
        }
    }

    private void adicionarCriterioConsultarPorServicoIn(Criteria query, RemessaTODecorator decorator) {
        Collection<ServicoTO> s = decorator.getColecaoDeServico();
        if (!UtilColecao.isVazio(s)) {
            // The IN values are the textoIdentificadorServico read from each ServicoTO in the
            // decorator, compared with the servico text in the remessa id.
            query.add(novoCriterioIN("id.textoIdentificadorServico", s, "textoIdentificadorServico"));
        }
    }

    /**
     * Adiciona criterio de busca pela situacao do recebimento
     *
     * @param query <b>not null</b>
     */
    private void adicionarCriterioConsultarPorSituacaoDoRecebimento(Criteria query, RemessaTODecorator decorator) {
        String situacao = decorator.getCodigoSituacaoRecebimento();
        if (!isVazio(situacao)) {
            Criteria recebimentoDebitoTO = query.createCriteria("recebimentoDebitoTOs");
            recebimentoDebitoTO.add(novoCriterioEQ("situacaoRecebimentoTO.codigoSituacaoRecebimento", situacao));
        }
    }

    protected ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    /**
     * Adiciona o criteria de consultar por servico
     *
     * @param query
     * @param decorator
     */
    private void adicionarCriterioConsultarPorServico(Criteria query, RemessaTODecorator decorator) {
        String texto = decorator.getTextoIdentificadorServico();
        if (!isVazio(texto)) {
            query.add(novoCriterioEQ("id.textoIdentificadorServico", texto));
        }
    }

    /**
     * Adiciona o criteria de consultar por convenio na id da remessa
     *
     * @param query
     * @param decorator
     */
    private void adicionarCriterioConsultarPorConvenio(Criteria query, RemessaTODecorator decorator) {
        Integer codigo = decorator.getNumeroConvenio();
        if (!isZero(codigo)) {
            query.add(novoCriterioEQ("id.numeroConvenio", codigo));
        }
    }

    /**
     * Adiciona o criteria de consultar a remessa pelo numero da remessa
     *
     * @param query
     * @param decorator
     */
    private void adicionarCriterioConsultarPorCodigo(Criteria query, RemessaTODecorator decorator) {
        Integer codigo = decorator.getNumeroRemessa();
        if (!isZero(codigo)) {
            query.add(novoCriterioEQ("id.numeroRemessa", codigo));
        }
    }

    /**
     * Verifica se a Remessa ja esta persistida
     **/
    @Override
    public boolean isExisteRemessa(RemessaTO to) {
        Criteria criteria = novaCriteria();

        // dataRemessa is not matched, so a remessa with the same number, convenio, convenente and
        // servico but another date still counts as existing.
        criteria.add(novoCriterioEQ("id.numeroRemessa", to.getId().getNumeroRemessa()));
        criteria.add(novoCriterioEQ("id.numeroConvenio", to.getId().getNumeroConvenio()));
        criteria.add(novoCriterioEQ("id.codigoPessoaConvenente", to.getId().getCodigoPessoaConvenente()));
        criteria.add(novoCriterioEQ("id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico()));

        List list = criteria.list();

        boolean resultado = false;
        if (list.size() > 0) {
            resultado = true;
        }

        return resultado;
    }

    @Override
    public boolean isExisteRemessaVinculadaConvenio(RemessaTO to) {
        
        Criteria criteria = novaCriteria();

        // The test goes through the convenioTO association, and getConvenioTO() must not return
        // null or this line throws a NullPointerException.
        criteria.add(novoCriterioEQ("convenioTO.id.numeroConvenio", to.getConvenioTO().getId().getNumeroConvenio()));
        criteria.add(novoCriterioEQ("convenioTO.id.codigoPessoaConvenente", to.getConvenioTO().getId().getCodigoPessoaConvenente()));
        criteria.add(novoCriterioEQ("convenioTO.id.textoIdentificadorServico", to.getConvenioTO().getId().getTextoIdentificadorServico()));

        List list = criteria.list();

        boolean resultado = false;
        if (list.size() > 0) {
            resultado = true;
        }

        return resultado;
    }

    @Override
    protected void incrementarChaveComposta(RemessaTOId chave) {
        // Empty hook: any key increment the base class asks for through it leaves the RemessaTOId
        // unchanged.
        return;
    }

    /**
     * REQUIRED joins the caller's transaction or opens one, and readOnly is false so the flush
     * below may write.
     */
    @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
    public Integer consultarMaiorRemessa(ConvenioTO convTO) {

        // Flushing first sends pending inserts of this session to the database, so the MAX below
        // also sees remessas saved earlier in the same transaction.
        flushSession();

        Criteria criteria = novaCriteria();

        criteria.add(novoCriterioEQ("id.numeroConvenio", convTO.getId().getNumeroConvenio()));
        criteria.add(novoCriterioEQ("id.codigoPessoaConvenente", convTO.getId().getCodigoPessoaConvenente()));
        criteria.add(novoCriterioEQ("id.textoIdentificadorServico", convTO.getId().getTextoIdentificadorServico()));

        // MAX over the matching rows returns one row; with no matching rows SQL MAX yields null,
        // so the caller can receive null.
        criteria.setProjection(Projections.max("id.numeroRemessa"));

        Collection<Integer> colecao = criteria.list();

        return (Integer) UtilColecao.getElementoDoIndice(colecao, 0);

    }

    @Override
    public Collection<RemessaTO> listarRecuperarRemessa(RemessaTO to) {

        Criteria criteria = novaCriteria();

        criteria.add(novoCriterioEQ("id.numeroConvenio", to.getId().getNumeroConvenio()));
        criteria.add(novoCriterioEQ("id.codigoPessoaConvenente", to.getId().getCodigoPessoaConvenente()));
        criteria.add(novoCriterioEQ("id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico()));
        // Same three convenio key fields as consultarMaiorRemessa plus an exact date, so it
        // returns every remessa number of that convenio on that date.
        criteria.add(novoCriterioEQ("id.dataRemessa", to.getId().getDataRemessa()));

        return criteria.list();
    }

    @Override
    public Collection<RemessaTO> listarRecuperarRemessaPorCodigoRemessa(RemessaTO to) {

        Criteria criteria = novaCriteria();

        
        // Matches all five fields of the composite id, so at most one row can match if the id is
        // the table's key.
        criteria.add(novoCriterioEQ("id.numeroRemessa", to.getId().getNumeroRemessa()));
        criteria.add(novoCriterioEQ("id.numeroConvenio", to.getId().getNumeroConvenio()));
        criteria.add(novoCriterioEQ("id.codigoPessoaConvenente", to.getId().getCodigoPessoaConvenente()));
        criteria.add(novoCriterioEQ("id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico()));
        criteria.add(novoCriterioEQ("id.dataRemessa", to.getId().getDataRemessa()));

        return criteria.list();
    }
}
