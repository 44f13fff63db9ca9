/*
 * Queries and persists debit receipts (RecebimentoDebitoTO) through the generic HibernateDAO,
 * keyed by the Integer numeroRecebimento. Most lookups start from novaCriteria and pass one
 * decorator through a chain of private adicionarCriterio helpers. Each helper reads one filter
 * field and, when it is set, reaches the needed association path with getCriteria and adds a
 * restriction, so all restrictions are ANDed on the same root. getCriterioConsultarPorFiltro
 * chains fifteen of these helpers for the shared filter used by the listing, paging, printing and
 * totalling methods. Results come back as plain lists, sum or count projections, or a PaginadorTO
 * whose total is cached in the decorator between page requests. HQL is used for a grouped summary
 * of receipts in situation 'G', for lookup by registro identifier and for bulk deletion by
 * convenente.
 */
package br.com.bb.plugins.dbt.integracao.dao;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.integracao.dao.HibernateDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeDouble;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * <p>
 * <b>RecebimentoDebitoDAOImpl</b> consulta e persiste e representa um objeto do tipo RecebimentoDebitoTO.
 * </p>
 * 
 */
public class RecebimentoDebitoDAOImpl extends HibernateDAO<RecebimentoDebitoTO, Integer> implements
    RecebimentoDebitoDAO
{

  /**
   * Retorna a chave primaria do objeto.
   * 
   * @param objetoTO
   *          O objeto persistente que fornece a chave primaria.
   * @return A chave primaria do objeto.
   */
  protected Integer getChavePrimaria( RecebimentoDebitoTO objetoTO )
  {
    return objetoTO.getNumeroRecebimento();
  }

  /**
   * Retorna o tipo do objeto persistente {@link RecebimentoDebitoTO}
   * 
   * @return A classe {@link RecebimentoDebitoTO}
   */
  protected Class<RecebimentoDebitoTO> novoTipoDeObjetoPersistente()
  {
    return RecebimentoDebitoTO.class;
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#consultarPelaDataDeRecebimentoEConvenente(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public PaginadorTO consultarPelaDataDeRecebimentoEConvenente( RecebimentoDebitoTODecorator decorator )
  {
    // Date range and convenente are ANDed, and each helper skips its restriction when its field is
    // unset.
    Criteria query = novaCriteria();
    adicionarCriterioConsultarPelaDataDeRecebimento( query, decorator );
    adicionarCriterioConsultarPeloConvenente( query, decorator );

    return novoPaginadorTO( query, decorator );
  }

  public PaginadorTO consultarPelaDataDeRecebimentoConvenioEConvenente( RecebimentoDebitoTODecorator decorator )
  {
    // Same as the date-and-convenente query plus the convenio filter, which needs getConvenioTO()
    // to be non-null on the decorator.
    Criteria query = novaCriteria();
    adicionarCriterioConsultarPelaDataDeRecebimento( query, decorator );
    adicionarCriterioConsultarPeloConvenio( query, decorator );
    adicionarCriterioConsultarPeloConvenente( query, decorator );

    return novoPaginadorTO( query, decorator );
  }

  public List<RecebimentoDebitoTO> consultarPelaConvenioESituacaoRecebimento( RecebimentoDebitoTODecorator decorator )
  {
    Criteria query = novaCriteria();

    adicionarCriterioConsultarPeloConvenio( query, decorator );
    adicionarCriterioConsultarPelaSituacaoRecebimento( query, decorator );

    // Returns every matching row without pagination, ordered by the ordering carried in the
    // decorator.
    aplicarOrdenacao( query, decorator );

    return query.list();
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#isExisteRegistro(br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO)
   */
  public boolean isExisteRegistro( RecebimentoDebitoTO to )
  {
    // The numero-do-recebimento helper takes a decorator, so the plain TO is wrapped by the DBT
    // factory first.
    RecebimentoDebitoTODecorator d = novoRecebimentoDebitoTODecorator( to );
    Criteria query = novaCriteria();
    adicionarCriterioConsultarPeloNumeroDoRecebimento( query, d );

    // Existence is tested by loading the matching entities and checking that the list is not
    // empty, not by a count projection.
    return !isVazio( query.list() );
  }

  private void adicionarCriterioConsultarPeloNumeroDoRecebimento( Criteria query, RecebimentoDebitoTODecorator to )
  {
    // The decorator's codigoIdentificadorClienteDebito is compared with the receipt key
    // numeroRecebimento, and nothing is added when isZero holds for it.
    Integer codigo = to.getCodigoIdentificadorClienteDebito();
    if ( !isZero( codigo ) )
    {
      Criteria idfc = query;
      idfc.add( novoCriterioEQ( "numeroRecebimento", codigo ) );
    }
  }

  private void adicionarCriterioConsultarPelaDataDeRecebimento( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Date dataInicial = to.getDataRecebimentoInicial();
    Date dataFinal = to.getDataRecebimentoFinal();

    // Both bounds give an inclusive between, for example 01/03 to 31/03. Only a start date gives
    // dataRecebimento >= start, only an end date gives <= end, and neither adds nothing.
    if ( isReferencia( dataInicial, dataFinal ) )
    {
      query.add( novoCriterioBetween( "dataRecebimento", dataInicial, dataFinal ) );
    }
    else if ( isReferencia( dataInicial ) )
    {
      query.add( novoCriterioMaiorIgual( "dataRecebimento", dataInicial ) );
    }
    else if ( isReferencia( dataFinal ) )
    {
      query.add( novoCriterioMenorIgual( "dataRecebimento", dataFinal ) );
    }
  }

  private void adicionarCriterioConsultarPorValor( Criteria query, RecebimentoDebitoTODecorator to )
  {
    // getValorInicial and getValorFinal are dereferenced through doubleValue, so both must be
    // non-null on the decorator before they are converted back to BigDecimal.
    BigDecimal valorInicial = UtilConversorDeDouble.converterParaBigDecimal( to.getValorInicial().doubleValue() );
    BigDecimal valorFinal = UtilConversorDeDouble.converterParaBigDecimal( to.getValorFinal().doubleValue() );

    // The between branch also needs a final value above zero. With initial 50 and final 200 the
    // criterion is between 50 and 200. With initial 50 and final 0 it falls through to
    // valorRecebimento >= 50, provided isReferencia accepts the initial value.
    if ( isReferencia( valorInicial, valorFinal ) && valorFinal.doubleValue() > 0 )
    {
      query.add( novoCriterioBetween( "valorRecebimento", valorInicial, valorFinal ) );
    }
    else if ( isReferencia( valorInicial ) )
    {
      query.add( novoCriterioMaiorIgual( "valorRecebimento", valorInicial ) );
    }
    else if ( isReferencia( valorFinal ) )
    {
      query.add( novoCriterioMenorIgual( "valorRecebimento", valorFinal ) );
    }
  }

  private void adicionarCriterioConsultarPeloConvenente( Criteria query, RecebimentoDebitoTODecorator decorator )
  {
    Integer codigo = decorator.getCodigoPessoaConvenente();
    if ( !isZero( codigo ) )
    {
      // The convenente code is compared on id.codigoPessoaConvenente after walking
      // convenioDebitoTO twice. isExisteLancamentos uses the same path.
      Criteria idfrCliente = getCriteria( query, "convenioDebitoTO" );
      Criteria convenioDebito = getCriteria( idfrCliente, "convenioDebitoTO" );
      convenioDebito.add( novoCriterioEQ( "id.codigoPessoaConvenente", codigo ) );
    }
  }

  private RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator( RecebimentoDebitoTO objetoPersistenteTO )
  {
    // New decorators come from the DBT factory singleton.
    return DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator( objetoPersistenteTO );
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#isExisteRegistroComTextoIdentificador(br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO)
   */
  public boolean isExisteRegistroComTextoIdentificador( RecebimentoDebitoTO to )
  {

    Criteria query = novaCriteria();
    // Exact match on the registro identifier text; the result is used only for the emptiness test
    // below.
    query.add( novoCriterioEQ( "textoIdentificadorRegistro", to.getTextoIdentificadorRegistro() ) );

    return !isVazio( query.list() );
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#consultarPorFiltro(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public PaginadorTO consultarPorFiltro( RecebimentoDebitoTODecorator to )
  {
    // The shared filter is paged and ordered through novoPaginadorTO.
    Criteria query = getCriterioConsultarPorFiltro( to );

    return novoPaginadorTO( query, to );
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#consultarPorFiltroSemPaginacaoImpressao(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public List<RecebimentoDebitoTO> consultarPorFiltroSemPaginacaoImpressao( RecebimentoDebitoTODecorator to )
  {
    // Same filter as consultarPorFiltro, but with no pagination and no total count: all rows, in
    // the decorator's ordering.
    Criteria query = getCriterioConsultarPorFiltro( to );

    aplicarOrdenacao( query, to );

    return query.list();
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#consultarFiltroDiferenteG(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public PaginadorTO consultarFiltroDiferenteG( RecebimentoDebitoTODecorator to )
  {
    Criteria query = getCriterioConsultarPorFiltro( to );

    Criteria identificadorCliDeb = getCriteria( query, "situacaoRecebimentoTO" );
    // This not-equal is added on top of the shared filter. If the decorator also sets a situation
    // code, both restrictions must hold, so a code of 'G' there yields no rows.
    identificadorCliDeb.add( novoCriterioNE( "codigoSituacaoRecebimento", 'G' ) );

    return novoPaginadorTO( query, to );
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#listarPorFiltro(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public List<RecebimentoDebitoTO> listarPorFiltro( RecebimentoDebitoTODecorator to )
  {
    Criteria query = getCriterioConsultarPorFiltro( to );

    // Uses a fixed ascending dataRecebimento order instead of the decorator's ordering, and no
    // pagination.
    adicionarOrderByDataRecebimentoDebito( query, to );

    return query.list();
  }

  /**
   * The helpers dereference nested objects without null checks. The decorator must therefore
   * provide non-null getConvenioTO, getSituacaoRecebimentoTO, getIdentificadorClienteDebitoTO,
   * getValorInicial, getValorFinal, getContaCorrenteClienteTOId, getContaCorrenteClienteTO,
   * getAgenciaInstituicaoFinanceiraTO with its id, and getConvenenteTO.
   */
  private Criteria getCriterioConsultarPorFiltro( RecebimentoDebitoTODecorator to )
  {
    Criteria query = novaCriteria();
    adicionarCriterioConsultarPeloConvenente( query, to );
    adicionarCriterioConsultarPeloConvenio( query, to );
    adicionarCriterioConsultarPorGrupoClienteRecebimento( query, to.getGrupoClienteRecebimentoTO() );
    adicionarCriterioConsultarPelaSituacaoRecebimento( query, to );
    adicionarCriterioConsultarPeloIdentificaodor( query, to );
    adicionarCriterioConsultarPelaIdentificacaoParaDebito( query, to );
    adicionarCriterioConsultarPeloNomePessoa( query, to );
    adicionarCriterioConsultarPelaDataDeRecebimento( query, to );
    adicionarCriterioConsultarPorValor( query, to );
    adicionarCriterioConsultarPelaAgencia( query, to );
    adicionarCriterioConsultarPelaContaCorrente( query, to );
    adicionarCriterioConsultarPelaDataRemessa( query, to );
    adicionarCriterioConsultarPelNumeroRemessa( query, to );
    adicionarCriterioConsultarPeloIdentificadorProprio( query, to );
    adicionarCriterioConsultarPelaDataInicialEFinal( query, to );

    return query;
  }

  /**
   * @see br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO#totalizarValorRecebimentoPorFiltro(br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator)
   */
  public BigDecimal totalizarValorRecebimentoPorFiltro( RecebimentoDebitoTODecorator to )
  {
    Criteria query = getCriterioConsultarPorFiltro( to );
    // The sum projection replaces the entity selection, so the list holds a single row with the
    // aggregate.
    query.setProjection( Projections.sum( "valorRecebimento" ) );

    Collection<BigDecimal> colecao = query.list();
    // SQL SUM over no matching rows gives null, so callers can receive null rather than zero.
    BigDecimal total = (BigDecimal) UtilColecao.getElementoDoIndice( colecao, 0 );

    return total;
  }

  private void adicionarOrderByDataRecebimentoDebito( Criteria query, RecebimentoDebitoTODecorator to )
  {
    aplicarOrdenacao( query, novaOrdenacaoASC( "dataRecebimento" ) );
  }

  private void adicionarCriterioConsultarPelaDataRemessa( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Date dataRemessa = to.getDataRemessa();

    // The remessaTO subcriteria is requested, with the extra argument 1, before the date is
    // checked, so it is obtained even when no date filter applies.
    Criteria remessa = getCriteria( query, "remessaTO", 1 );

    if ( isReferencia( dataRemessa ) )
    {
      remessa.add( novoCriterioEQ( "id.dataRemessa", dataRemessa ) );
    }
  }

  private void adicionarCriterioConsultarPelNumeroRemessa( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Integer numeroRemessa = to.getNumeroRemessa();

    // Requests the same remessaTO path with the same arguments as the date-of-remessa helper.
    Criteria remessa = getCriteria( query, "remessaTO", 1 );

    if ( isReferencia( numeroRemessa ) )
    {
      remessa.add( novoCriterioEQ( "id.numeroRemessa", numeroRemessa ) );
    }
  }

  private void adicionarCriterioConsultarPelaDataInicialEFinal( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Date dataDebitoInicial = to.getDataDebitoInicial();
    Date dataDebitoFinal = to.getDataDebitoFinal();

    // The dataDebito filter applies only when both bounds are present; a lone start or end date is
    // ignored, unlike the dataRecebimento filter.
    if ( isReferencia( dataDebitoInicial ) && isReferencia( dataDebitoFinal ) )
    {
      query.add( novoCriterioBetween( "dataDebito", dataDebitoInicial, dataDebitoFinal ) );
    }
  }

  private void adicionarCriterioConsultarPeloNomePessoa( Criteria query, RecebimentoDebitoTODecorator to )
  {
    String textoNome = to.getTextoNome();

    if ( isReferencia( textoNome ) )
    {
      // The name is matched through the path identificadorClienteDebitoTO, contaCorrenteClienteTO,
      // pessoaTO, using the like criterion from the base class.
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );

      Criteria pss = getCriteria( cc, "pessoaTO" );

      pss.add( novoCriterioLike( "textoNome", textoNome ) );
    }
  }

  private void adicionarCriterioConsultarPelaSituacaoRecebimentoDouO( Criteria query )
  {
    Criteria identificadorCliDeb = getCriteria( query, "situacaoRecebimentoTO" );
    identificadorCliDeb.add( novoCriterioEQ( "codigoSituacaoRecebimento", 'D' ) );
    identificadorCliDeb.add( novoCriterioEQ( "codigoSituacaoRecebimento", 'O' ) );

  }

  private void adicionarCriterioConsultarPelaSituacaoRecebimento( Criteria query, RecebimentoDebitoTODecorator to )
  {
    SituacaoRecebimentoTO situacaoRecebimentoTO = to.getSituacaoRecebimentoTO();

    // getSituacaoRecebimentoTO must be non-null; only its code decides whether the filter applies.
    if ( isReferencia( situacaoRecebimentoTO.getCodigoSituacaoRecebimento() ) )
    {
      Criteria identificadorCliDeb = getCriteria( query, "situacaoRecebimentoTO" );
      identificadorCliDeb.add( novoCriterioEQ( "codigoSituacaoRecebimento", situacaoRecebimentoTO.getCodigoSituacaoRecebimento() ) );
    }
  }

  private void adicionarCriterioConsultarPelaIdentificacaoParaDebito( Criteria query, RecebimentoDebitoTODecorator to )
  {
    // Requires a non-null getIdentificadorClienteDebitoTO, and the debit identifier text is
    // matched exactly.
    String textoIdentificadorDebito = to.getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();

    if ( isReferencia( textoIdentificadorDebito ) )
    {
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      identificadorCliDeb.add( novoCriterioEQ( "textoIdentificadorDebito", textoIdentificadorDebito ) );
    }
  }

  private void adicionarCriterioConsultarPelaContaCorrente( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Long codigoContaCorrente = to.getContaCorrenteClienteTOId().getCodigoContaCorrente();
    Character caracter = to.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();

    // The account code must be set and greater than zero. For example, 12345 with check digit 'X'
    // adds both equalities, 12345 with no digit adds only the code, and 0 adds nothing even when a
    // digit is present.
    if ( isReferencia( codigoContaCorrente ) && codigoContaCorrente.intValue() > 0 )
    {
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );

      cc.add( novoCriterioEQ( "id.codigoContaCorrente", codigoContaCorrente ) );

      if ( isReferencia( caracter ) )
      {
        cc.add( novoCriterioEQ( "digitoVerificadorContaCorrente", caracter ) );
      }
    }
  }

  private void adicionarCriterioConsultarPelaAgencia( Criteria query, RecebimentoDebitoTODecorator to )
  {
    Integer codigoAgencia = to.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia();

    // A null or non-positive agency code skips the filter; otherwise the agency is reached through
    // the client identifier and its conta corrente.
    if ( isReferencia( codigoAgencia ) && codigoAgencia.intValue() > 0 )
    {
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );

      Criteria ag = getCriteria( cc, "agenciaInstituicaoFinanceiraTO" );

      ag.add( novoCriterioEQ( "id.codigoAgencia", codigoAgencia ) );
    }
  }

  private void adicionarCriterioConsultarPeloTipoDocumento( Criteria query, RecebimentoDebitoTODecorator to )
  {
    if ( isReferencia( to.getIdentificacaoTO() ) )
    {
      Integer codigoTipoDocumento = to.getIdentificacaoTO().getTipoDocumentoTO().getCodigoTipoDocumento();

      if ( isReferencia( codigoTipoDocumento ) )
      {
        Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
        Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );
        Criteria pss = getCriteria( cc, "pessoaTO" );
        Criteria ids = getCriteria( pss, "identificacaoTOs" );
        Criteria identificador = getCriteria( ids, "identificadorTO" );
        Criteria tipoDoc = getCriteria( identificador, "tipoDocumentoTO" );
        tipoDoc.add( novoCriterioEQ( "codigoTipoDocumento", codigoTipoDocumento ) );
      }
    }
  }

  private void adicionarCriterioConsultarPorGrupoClienteRecebimento( Criteria query,
      GrupoClienteRecebimentoTO grupoClienteRecebimento )
  {
    // With no group on the decorator, the filter is skipped and no join is requested.
    if ( grupoClienteRecebimento == null )
    {
      return;
    }

    Integer codigo = grupoClienteRecebimento.getCodigoGrupoClienteRecebimento();
    // The identificadorClienteDebitoTO subcriteria is requested before the code is examined, so it
    // is obtained even when the group code adds no restriction.
    Criteria ident = getCriteria( query, "identificadorClienteDebitoTO" );
    // Any other non-zero code, for example 37, joins the group memberships and keeps only
    // identifiers that are members of group 37.
    if ( !isZero( codigo ) && codigo.intValue() != 9999 )
    {
      Criteria membroGrupo = getCriteria( ident, "membroGrupoClienteRecebimentoTOs" );
      membroGrupo.add( novoCriterioEQ( "id.codigoGrupoClienteRecebimento", codigo ) );
    }
    else if ( !isZero( codigo ) && codigo.intValue() == 9999 )
    {
      // 9999 seleciona os identificadores que nao pertencem a nenhum grupo
      ident.add( Restrictions.or( Restrictions.isNull( "membroGrupoClienteRecebimentoTOs" ),
          Restrictions.isEmpty( "membroGrupoClienteRecebimentoTOs" ) ) );
    }
  }

  private void adicionarCriterioConsultarPeloConvenio( Criteria query, RecebimentoDebitoTODecorator to )
  {
    // The guard reads getNumeroConvenio on the convenio, while the value used below comes from its
    // id. The guard only decides whether to continue.
    if ( to.getConvenioTO().getNumeroConvenio() == null )
    {
      return;
    }

    Integer numeroConvenio = to.getConvenioTO().getId().getNumeroConvenio();

    if ( isReferencia( numeroConvenio ) )
    {
      Criteria convenioDeb = getCriteria( query, "convenioDebitoTO" );
      convenioDeb.add( novoCriterioEQ( "id.numeroConvenio", numeroConvenio ) );
    }
  }

  private void adicionarCriterioConsultarPeloIdentificaodor( Criteria query, RecebimentoDebitoTODecorator to )
  {
    IdentificacaoTO identificacaoTO = to.getIdentificacaoTO();
    // A missing IdentificacaoTO is treated as an empty identification, so the filter is skipped
    // instead of failing.
    String identificacao = isReferencia( identificacaoTO ) ? identificacaoTO.getTextoIdentificacao() : null;

    if ( !isVazio( identificacao ) )
    {
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );
      Criteria pss = getCriteria( cc, "pessoaTO" );
      Criteria ids = getCriteria( pss, "identificacaoTOs" );

      ids.add( novoCriterioEQ( "id.textoIdentificacao", identificacao ) );
    }
  }

  private void adicionarCriterioConsultarPeloIdentificadorProprio( Criteria query, RecebimentoDebitoTODecorator to )
  {
    String identificadorProprio = to.getIdentificadorProprio();
    IdentificadorTO identificadorTO = to.getConvenenteTO().getIdentificadorTO();

    // Both the text and the convenente's IdentificadorTO are required. With text "123" and
    // document type 2 from that identificador, identifications must match both id fields.
    if ( !isVazio( identificadorProprio ) && identificadorTO != null )
    {
      Integer codigoTipoDocumento = identificadorTO.getId().getCodigoTipoDocumento();
      Criteria identificadorCliDeb = getCriteria( query, "identificadorClienteDebitoTO" );
      Criteria cc = getCriteria( identificadorCliDeb, "contaCorrenteClienteTO" );
      Criteria pss = getCriteria( cc, "pessoaTO" );
      Criteria ids = getCriteria( pss, "identificacaoTOs" );

      ids.add( novoCriterioEQ( "id.textoIdentificacao", identificadorProprio ) );
      ids.add( novoCriterioEQ( "id.codigoTipoDocumento", codigoTipoDocumento ) );

    }

  }

  public List<RemessaTODecorator> consultaRecebimentosSituacaoGravado()
  {

    // HQL with one row per convenio and situation code, restricted to 'G'. The columns are
    // convenio number, code, receipt count and value sum, in that order.
    String sql = (" select conv.id.numeroConvenio, "
        + "    rec.situacaoRecebimentoTO.codigoSituacaoRecebimento," + "\t\tcount(rec.numeroRecebimento) as qtd,"
        + "\t\tsum(rec.valorRecebimento) as valor from RecebimentoDebitoTO rec " + " inner join rec.convenioDebitoTO conv "
        + " where rec.situacaoRecebimentoTO.codigoSituacaoRecebimento='G'"
        + " group by conv.id.numeroConvenio, "
        + "     rec.situacaoRecebimentoTO.codigoSituacaoRecebimento" );

    Query query = novaQuery( sql );
    @SuppressWarnings("unchecked")
    List<Object> resultado = (List<Object>) query.list();

    // The untyped Object[] rows are mapped into RemessaTODecorator summaries.
    return converterColecao( resultado );
  }

  private List<RemessaTODecorator> converterColecao( List<Object> resultado )
  {
    List<RemessaTODecorator> retorno = new ArrayList<RemessaTODecorator>();

    for ( Object o : resultado )
    {
      // Positions follow the select list: 0 is the convenio number, 2 the count and 3 the sum. The
      // situation code at 1 is not copied, because every row carries 'G'.
      Object[] array = (Object[]) o;
      RemessaTODecorator to = new RemessaTODecorator();
      to.setNumeroConvenio( (Integer) array[0] );
      // Every summary is labelled with the fixed service text "DBT".
      to.setTextoIdentificadorServico( "DBT" );
      // HQL count yields a Long, narrowed here to int for setNumeroLancamentos.
      Long lancamentos = (Long) array[2];
      to.setNumeroLancamentos( lancamentos.intValue() );
      to.setSomaValoresDeRemessa( (BigDecimal) array[3] );
      retorno.add( to );
    }

    return retorno;
  }

  public RecebimentoDebitoTO consultarPeloIDRegistro( String IdentificadorRegistro )
  {
    Query query = novaQuery( getSQLConsultarPeloIDRegistro() );
    // Bound as a named parameter matching :textoIdentificadorRegistro in the HQL.
    query.setString( "textoIdentificadorRegistro", IdentificadorRegistro );
    // Capping the result at one row keeps uniqueResult from failing when several receipts share
    // the identifier. When none match it returns null.
    query.setMaxResults( 1 );
    return (RecebimentoDebitoTO) query.uniqueResult();
  }

  private String getSQLConsultarPeloIDRegistro()
  {
    StringBuilder sql = new StringBuilder();

    // Selects whole entities through the alias, filtered by the named parameter.
    sql.append( "select objRecebimentoDebitoTO from " );
    sql.append( "RecebimentoDebitoTO objRecebimentoDebitoTO" );
    sql.append( " where objRecebimentoDebitoTO.textoIdentificadorRegistro = :textoIdentificadorRegistro" );
    sql.append( " " );
    return sql.toString();
  }

  @SuppressWarnings("unchecked")
  public boolean isExisteLancamentos( ConvenentePessoaTO convenentePessoaTO )
  {
    Criteria query = novaCriteria();
    // Counts receipts instead of loading them.
    query.setProjection( Projections.count( "numeroRecebimento" ) );

    // Two independent paths must both match: the convenente code through convenioDebitoTO, and the
    // pessoa code through the client identifier's conta corrente.
    Criteria idfrCliente = getCriteria( query, "convenioDebitoTO" );
    Criteria convenioDebito = getCriteria( idfrCliente, "convenioDebitoTO" );
    convenioDebito.add( novoCriterioEQ( "id.codigoPessoaConvenente", convenentePessoaTO.getId().getCodigoPessoaConvenente() ) );

    Criteria idfrIdentificador = getCriteria( query, "identificadorClienteDebitoTO" );
    Criteria contaCorrente = getCriteria( idfrIdentificador, "contaCorrenteClienteTO" );
    contaCorrente.add( novoCriterioEQ( "id.codigoPessoa", convenentePessoaTO.getId().getCodigoPessoa() ) );

    Collection<Integer> colecao = query.list();
    // Hibernate 3.6 returns the count as a Long.
    Integer numeroLancamentos = ((Number) UtilColecao.getElementoDoIndice( colecao, 0 )).intValue();
    // Any count above zero means the convenente pessoa has receipts.
    if ( numeroLancamentos.intValue() > 0 )
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public boolean isExisteLancamentosComRemessa( RemessaTO to )
  {
    Criteria query = novaCriteria();
    // Counts receipts linked to a remessa whose five composite id parts all equal those of the
    // given RemessaTO.
    query.setProjection( Projections.count( "numeroRecebimento" ) );

    Criteria remessa = getCriteria( query, "remessaTO" );
    remessa.add( novoCriterioEQ( "id.numeroRemessa", to.getId().getNumeroRemessa() ) );
    remessa.add( novoCriterioEQ( "id.numeroConvenio", to.getId().getNumeroConvenio() ) );
    remessa.add( novoCriterioEQ( "id.codigoPessoaConvenente", to.getId().getCodigoPessoaConvenente() ) );
    remessa.add( novoCriterioEQ( "id.textoIdentificadorServico", to.getId().getTextoIdentificadorServico() ) );
    remessa.add( novoCriterioEQ( "id.dataRemessa", to.getId().getDataRemessa() ) );

    Collection<Integer> colecao = query.list();
    // The count arrives as a Number and is narrowed through intValue, as in isExisteLancamentos.
    Integer numeroLancamentos = ((Number) UtilColecao.getElementoDoIndice( colecao, 0 )).intValue();
    if ( numeroLancamentos.intValue() > 0 )
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Exclui todos os lancamentos para o convenente.
   * 
   * @param codigo
   *          O codigo deo convenente
   */
  public void excluirPorConvenente( int codigo )
  {
    // Bulk HQL delete keyed on the convenio's convenente code.
    final String hql =
        "delete from RecebimentoDebitoTO "
            + " where convenioDebitoTO.id.codigoPessoaConvenente = :codigoPessoaConvenente";
    final Query query = novaQuery( hql );
    query.setInteger( "codigoPessoaConvenente", codigo );
    // executeUpdate runs directly in the database and its affected-row count is discarded.
    // Receipts already loaded in the current session are not updated by it.
    query.executeUpdate();
  }

  /**
   * Retorna um novo objeto PaginadorTO preenchido com os dados do decorator e com o resultado da consulta.
   * 
   * @param query
   * @return OContém o PaginadorTO com os dados encapsulados.
   */
  protected PaginadorTO novoPaginadorTO( final Criteria query, final RecebimentoDebitoTODecorator decorator )
  {
    // The total is taken before ordering and listing. Ordering is applied before list so the page
    // comes back sorted.
    final PaginadorTO to = novoPaginadorTOSemResultado( query, decorator );
    aplicarOrdenacao( query, decorator );
    to.setColecaoDeRegistros( query.list() );
    return to;
  }

  /**
   * Retorna uma nova instância do PaginadorTO sem o resultado. No entanto já preenchido, de acordo com o query, com o
   * total de registros da consulta.
   * 
   * @param query
   *          A consulta para efetuar o calculo.
   * @return A nova instância do {@link PaginadorTO}.
   */
  protected PaginadorTO novoPaginadorTOSemResultado( final Criteria query, final RecebimentoDebitoTODecorator decorator )
  {
    // The empty paginator comes from the TO factory and is filled in below.
    final PaginadorTO to = getTOFactory().novoPaginadorTO();

    // Only a Consultar action recounts. For example, the first search counts 120 rows, stores 120
    // in the decorator and clears the flag, and later page requests reuse 120 without another
    // count query.
    if ( decorator.isAcaoBotaoConsultar() )
    {
      to.setTotalDeRegistros( getTotalDeRegistros( query ) );
      decorator.setTotalDeRegistros( to.getTotalDeRegistros() );
      decorator.setAcaoBotaoConsultar( false );
    }
    else
    {
      to.setTotalDeRegistros( decorator.getTotalDeRegistros() );
    }

    // Paging is applied after the count is taken, and the current page is copied from the
    // decorator into the paginator.
    aplicarPaginacao( query, decorator );
    to.setPaginaAtual( decorator.getPaginaAtual() );
    return to;
  }

  public void desanexar( RecebimentoDebitoTO to )
  {
    // Evicting detaches the entity from the session, so later changes to it are not flushed by
    // this session.
    getSession().evict( to );
  }

}
