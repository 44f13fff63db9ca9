/*
 * Builds reusable query restrictions for searches over persons (clients). Two helpers add
 * Hibernate Criteria subqueries on receiving-group membership. montaFiltroConvenentePessoa
 * assembles an HQL string piece by piece, then binds positional parameters in the same order the
 * placeholders were appended. The caller's StringBuilder must already hold the text ahead of the
 * parenthesized subquery and define the alias objPessoaTO, which every appended fragment refers
 * to. The montaHQL methods each append one fixed " and ..." fragment, and those with a placeholder
 * take exactly one bound value.
 */
package br.com.bb.plugins.gac.integracao.dao;

import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.objeto.UtilPrimitivo;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;

/**
 * Utilitária para construção de restrições comuns aos filtros de pesquisas
 */
public class UtilRestricaoDAO {

    /**
     * Private so the class is used only through its static methods.
     */
    private UtilRestricaoDAO() {
        super();
    }

    /**
     * Método que adiciona a restrição para filtrar os clientes que pertencem ao grupo clientes
     * recebimento.
     * 
     * @param codigo Código do Grupo de Cliente Recebimento
     * @param pessoa Pessoa que deve conter a restrição
     */
    public static void adicionaRestricaoPessoaPertenceAoGrupoClienteDebito(Integer codigo, Criteria pessoa) {
        
        // The subquery reads member rows of the group given by codigo, joined to their person,
        // keeps those whose person code equals pessoaTO.codigoPessoa, and projects that code.
        DetachedCriteria pessoaPerteceMembroGrupoRecebimento = DetachedCriteria.forClass(
            MembroGrupoClienteRecebimentoTO.class, "membroGrupoRecebimentoTO")
            .setProjection(Property.forName("pessoaTO.codigoPessoa"))
            .createAlias("pessoaTO", "pessoaMembroGrupoRecebimentoTO").add(
            Restrictions.and(Property.forName("pessoaMembroGrupoRecebimentoTO.codigoPessoa").
                eqProperty("pessoaTO.codigoPessoa"),
                Property.forName("membroGrupoRecebimentoTO.id.codigoGrupoClienteRecebimento").
                    eq(codigo)));
        // Because eq compares with a subquery, the database expects the subquery to give at most
        // one code per outer person; the outer Criteria must expose the path
        // pessoaTO.codigoPessoa.
        pessoa.add(Property.forName("pessoaTO.codigoPessoa").eq(pessoaPerteceMembroGrupoRecebimento));
    }

    /**
     * Excludes every person who is a member of any receiving group, since the subquery has no
     * group filter and projects all member person codes.
     */
    public static void adicionaRestricaoPessoaNaoPerteceAoMembroGrupoClienteRecebimento(Criteria pessoa) {
        DetachedCriteria pessoaNaoPerteceMembroGrupoRecebimento = DetachedCriteria.forClass(
            MembroGrupoClienteRecebimentoTO.class, "membroGrupoRecebimentoTO")
                .setProjection(Property.forName("pessoaTO.codigoPessoa"));
        pessoa.add(Property.forName("pessoaTO.codigoPessoa").notIn(pessoaNaoPerteceMembroGrupoRecebimento));
    }

    /**
     * Delegates unchanged to montaFiltroConvenentePessoa, so both names yield the same Query.
     */
    public static Query adicionaFiltroConvenentePessoa(ConvenentePessoaTODecorator to, boolean ordenar,
        StringBuilder hql, HibernateDAO daoImpl) {

        return montaFiltroConvenentePessoa(to, ordenar, hql, daoImpl);
    }
    
    /**
     * Returns the convenente-person subquery. Its two placeholders are always bound first, at
     * positions 0 and 1, with the convenente's person code and the service identifier.
     */
    private static String hqlConvPessoa() {
    
        return "select convPessoaTO.id.codigoPessoa             from ConvenentePessoaTO convPessoaTO             where convPessoaTO.id.codigoPessoaConvenente = ?             and convPessoaTO.id.textoIdentificadorServico = ? ";
    
    }

    /**
     * Appends the filters requested by the decorator to hql, builds the Query through daoImpl and
     * binds its positional parameters. Each flag records that a fragment with placeholders was
     * appended, and the binding section walks the flags in the same order. A new filter must
     * therefore go at the same place in both halves, or every later value shifts. For example,
     * with a convenio number and a name set, positions are 0 convenente code, 1 service
     * identifier, 2 convenio number and 3 the "%name%" pattern.
     */
    public static Query montaFiltroConvenentePessoa(ConvenentePessoaTODecorator to, boolean ordenar,
        StringBuilder hql, HibernateDAO daoImpl) {

        boolean filtroConvenio = false;
        boolean filtroGrupo = false;
        boolean filtroInscricao = false;
        boolean filtroNome = false;
        boolean filtroSitAutorizacao = false;
        boolean filtroIdentProprio = false;
        boolean filtroIndicadoDeImpressao = false;
        boolean filtroIdentificacaoDeDebito = false;

        // The own-identifier settings are read once up front but bound only when the
        // own-identifier filter is active. Without an existing identifier that filter is skipped,
        // even if the decorator carries a text.
        int codigoTipoDocumentoIdentificadorProprioConvenenteServico = UtilIdentificadorProprio.getInstancia()
            .getCodigoTipoDocumento();
        String textoIdentitificadorProprioConvenenteServico = UtilIdentificadorProprio.getInstancia()
            .getTextoIdentificador();
        boolean existeIdentificadorProprio = UtilIdentificadorProprio.getInstancia().existeIdenfificador();

        // The convenente subquery is always written first, which is why positions 0 and 1 are
        // bound unconditionally below.
        hql.append("(");
        hql.append(hqlConvPessoa());
        hql.append(")");

        if (to.getNumeroConvenio() != null) {
            daoImpl.montaHQLFiltroConvenio(hql);
            filtroConvenio = true;
        }

        // A group code of 9999 never filters by a group; it selects the no-group branch below
        // instead.
        if (to.getCodigoGrupoClienteRecebimento() != null
            && to.getCodigoGrupoClienteRecebimento().intValue() != 9999) {
            daoImpl.montaHQLFiltroGrupoClienteRecebimento(hql);
            filtroGrupo = true;
        }

        // No flag is set here and no value is bound, so the fragment daoImpl appends for this case
        // must carry no placeholder.
        if (to.getCodigoGrupoClienteRecebimento() != null
            && to.getCodigoGrupoClienteRecebimento().intValue() == 9999) {
            daoImpl.montaHQLFiltroSemGrupoClienteRecebimento(hql);
        }

        // Only the document types CPF_PF and CNPJ_PJ enable this filter. Its first placeholder
        // takes the type code and the second the inscription number that the person's
        // identification must equal.
        if (to.getCodigoTipoPessoa() != null
            && (to.getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CPF_PF.intValue() || to
                .getCodigoTipoPessoa().intValue() == UtilDominioTipoDocumento.CNPJ_PJ.intValue())) {
            hql.append("        and (select objIdentificacaoTO.textoIdentificacao          "
                + "from objPessoaTO.identificacaoTOs objIdentificacaoTO          "
                + "where objIdentificacaoTO.pessoaTO.codigoPessoa=objPessoaTO.codigoPessoa                "
                + "and objIdentificacaoTO.id.codigoTipoDocumento = ?) = ?");
            filtroInscricao = true;
        }

        // Blank or whitespace-only names are ignored. The bound value is wrapped in % on both
        // sides, so "abc" becomes "%abc%" and matches any name containing it.
        if (to.getNome() != null && to.getNome().trim().length() > 0) {
            hql.append("        and objPessoaTO.textoNome like ? ");
            filtroNome = true;
        }

        // The situation is a primitive char, so UtilPrimitivo's default char marks it as unset;
        // any other value is bound as a Character.
        if (to.getTextoSituacaoIdentificador() != UtilPrimitivo.getValorDefaultChar()) {
            daoImpl.montaHQLFiltroSituacaoAutorizacaoDeDebito(hql);
            filtroSitAutorizacao = true;
        }

        // Values are bound in placeholder order: the searched text first, then the configured
        // document type, then the configured identifier text.
        if (to.getTextoIdentificacaoIDProprio() != null && to.getTextoIdentificacaoIDProprio().trim().length() > 0
            && existeIdentificadorProprio) {
            hql.append(new StringBuilder("        and ? in (select objIdentificacaoTO.textoIdentificacao ")
                .append("         from objPessoaTO.identificacaoTOs objIdentificacaoTO ")
                .append("         where objIdentificacaoTO.pessoaTO.codigoPessoa=objPessoaTO.codigoPessoa ")
                .append(
                    "               and (objIdentificacaoTO.id.codigoTipoDocumento = ? and objIdentificacaoTO.id.textoIdentificador = ? ))")
                .toString());

            filtroIdentProprio = true;
        }

        // Null and the character '0' both leave out the print-indicator filter.
        if (to.getIndicadorImpressao() != null && !to.getIndicadorImpressao().equals(new Character('0'))) {
            daoImpl.montaHQLFiltroImpressaoDaAutorizacaoDeDebito(hql);
            filtroIndicadoDeImpressao = true;
        }

        if (to.getIdentificacaoParaDebito() != null && to.getIdentificacaoParaDebito().trim().length() > 0) {
            daoImpl.montaHQLFiltroTextoIdentificadorDeDebito(hql);
            filtroIdentificacaoDeDebito = true;
        }

        // Without a column name no ordering is added. With column textoNome and type desc the
        // suffix is " order by textoNome desc", and a null type leaves just the column.
        String orderBy = to.getNomeColunaOrdenada() == null ? "" : new StringBuilder(" order by ").append(
            to.getNomeColunaOrdenada()).append(" ").append(
            to.getTipoOrdenacao() == null ? "" : to.getTipoOrdenacao()).toString();

        // The suffix is appended only when ordenar is true and after all filters, so ordering
        // never changes parameter positions.
        hql.append(new StringBuilder(" ").append(ordenar ? orderBy : "").toString());

        // iposic is incremented before every optional binding, so it always holds the last
        // position used.
        int iposic = 0;

        Query queryList = daoImpl.novaQuery(hql.toString());

        queryList.setParameter(iposic, to.getConvenenteTO().getCodigoPessoaConvenente());
        iposic++;
        queryList.setParameter(iposic, to.getTextoIdentificadorServico());

        if (filtroConvenio) {
            iposic++;
            queryList.setParameter(iposic, to.getNumeroConvenio());
        }

        if (filtroGrupo) {
            iposic++;
            queryList.setParameter(iposic, to.getCodigoGrupoClienteRecebimento());
        }

        if (filtroInscricao) {
            iposic++;
            queryList.setParameter(iposic, to.getCodigoTipoPessoa());
            iposic++;
            queryList.setParameter(iposic, to.getNumeroInscricao());
        }

        if (filtroNome) {
            iposic++;
            queryList.setParameter(iposic, new StringBuilder("%").append(to.getNome()).append("%").toString());
        }

        if (filtroSitAutorizacao) {
            iposic++;
            queryList.setParameter(iposic, Character.valueOf(to.getTextoSituacaoIdentificador()));
        }

        if (filtroIdentProprio) {
            iposic++;
            queryList.setParameter(iposic, to.getTextoIdentificacaoIDProprio());
            iposic++;
            queryList.setParameter(iposic, Integer.valueOf(codigoTipoDocumentoIdentificadorProprioConvenenteServico));
            iposic++;
            queryList.setParameter(iposic, textoIdentitificadorProprioConvenenteServico);
        }

        if (filtroIndicadoDeImpressao) {
            iposic++;
            queryList.setParameter(iposic, to.getIndicadorImpressao());
        }

        if (filtroIdentificacaoDeDebito) {
            iposic++;
            queryList.setParameter(iposic, to.getIdentificacaoParaDebito());
        }
        return queryList;

    }

    /**
     * Keeps persons with a debit identifier whose print indicator equals the single bound value,
     * matched through the identifier's checking-account person code.
     */
    protected static void montaHQLFiltroImpressaoDaAutorizacaoDeDebito(StringBuilder hql) {
        hql
            .append(" and objPessoaTO.codigoPessoa in        (select identDebito.contaCorrenteClienteTO.id.codigoPessoa         from IdentificadorClienteDebitoTO identDebito        where identDebito.indicadorImpressao = ?)");
    }

    /**
     * Método que monta um trecho de HQL para filtrar os clientes dado um número de convênio
     * 
     * @param hql
     */
    protected static void montaHQLFiltroConvenio(StringBuilder hql) {

        hql
            .append("        and objPessoaTO.codigoPessoa in            (select identDebito.contaCorrenteClienteTO.id.codigoPessoa            from IdentificadorClienteDebitoTO identDebito            where identDebito.convenioDebitoTO.id.numeroConvenio = ?)");

    }

    /**
     * Método que monta um trecho de HQL para filtrar os clientes dado um identificador do cliente
     * junto ao convenente
     * 
     * @param hql
     */
    public static void montaHQLFiltroTextoIdentificadorDeDebito(StringBuilder hql) {

        // Unlike the convenio, situation and print fragments, this one matches through the
        // identifier's own pessoaTO rather than the checking-account person.
        hql
            .append("        and objPessoaTO.codigoPessoa in            (select identDebito.pessoaTO.codigoPessoa            from IdentificadorClienteDebitoTO identDebito            where identDebito.textoIdentificadorDebito = ?)");

    }

    /**
     * Método que monta um trecho de HQL para filtrar os clientes dado uma situação de autorização
     * de débito
     * 
     * @param hql
     */
    public static void montaHQLFiltroSituacaoAutorizacaoDeDebito(StringBuilder hql) {

        hql
            .append("        and objPessoaTO.codigoPessoa in            (select identDebito.contaCorrenteClienteTO.id.codigoPessoa            from IdentificadorClienteDebitoTO identDebito            where identDebito.situacaoIdentificadorDebitoTO.textoSituacaoIdentificador = ?)");
    }

    /**
     * Método que monta um trecho de HQL para filtrar os clientes dado um grupo de cliente
     * recebimento
     * 
     * @param hql
     */
    public static void montaHQLFiltroGrupoClienteRecebimento(StringBuilder hql) {

        hql
            .append("        and objPessoaTO.codigoPessoa in            (select membroGrupo.id.codigoPessoaCliente            from MembroGrupoClienteRecebimentoTO membroGrupo            where membroGrupo.id.codigoGrupoClienteRecebimento = ?)");
    }

    /**
     * Método que monta um trecho de HQL para filtrar clientes que não estão em grupos
     * 
     * @param hql
     */
    public static void montaHQLFiltroSemGrupoClienteRecebimento(StringBuilder hql) {

        // Has no placeholder, and its subquery lists members of every group, so only persons in no
        // group at all remain.
        hql
            .append("        and objPessoaTO.codigoPessoa not in            (select membroGrupo.id.codigoPessoaCliente            from MembroGrupoClienteRecebimentoTO membroGrupo)");
    }

}
