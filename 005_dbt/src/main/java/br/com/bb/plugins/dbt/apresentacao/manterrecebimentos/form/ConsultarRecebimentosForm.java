package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.ValidadorFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.plugins.gac.util.validadores.PluginValidadorAbstrato;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form da consulta de recebimentos.
 */
public class ConsultarRecebimentosForm extends PluginFormAbstrato
{
    // ATRIBUTOS
    /** Serial version. */
    private static final long serialVersionUID = 1228044758852495302L;
    /** Armazena o objeto RecebimentoDebitoTODecorator. */
    private RecebimentoDebitoTODecorator recebimentoTODecorator;
    /** Contém o paginador da consulta, << Transfer Object >>. */
    private PaginadorTO paginadorTO;
    /** Armazena a lista de recebimentos selecionados. */
    private List<RecebimentoDebitoTODecorator> listaComRecebimentoSelecionados;
    /** Contém o mapeamento de uma coleção de IdentificadorClienteDebitoTO para a Identificação do cliente débito. */
    private Collection<IdentificadorClienteDebitoTO> listaIdentificacaoDebito;
    /** Contém o mapeamento de uma coleção do tipo ConvenentePessoaTO. */
    private Collection<ConvenentePessoaTO> listaPessoasDoConvenente;
    /** Contém o mapeamento de um ConvenentePessoaTO << Transfer Object >>. */
    private ConvenentePessoaTO convenentePessoaTO;
    /** Contém o mapeamento de um ConvenenteTO << Transfer Object >>. */
    private ConvenenteTO convenenteTO;
    /** Armazena o convênio.*/
    private ConvenioTO convenioTO;
    /** Contém os dados do serviço selecionado na tela.*/
    private ServicoTO servicoTO;
    /** Pessoa selecionada na tela. */
    private PessoaTO pessoaTO;
    /** Opção de consulta selecionada. */
    private String opcaoConsulta;
    /** Armazena o objeto GrupoClienteRecebimentoTO. */
    private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
    /** Armazena o código da conta corrente. */
    private String codigoContaCorrente;
    /** Armazena o objeto TipoDocumentoTO. */
    private TipoDocumentoTO tipoDocumentoTO;
    /** Armazena o objeto IdentificacaoTO. */
    private IdentificacaoTO identificacaoTO;
    /** Armazena o objeto SituacaoRecebimentoTO. */
    private SituacaoRecebimentoTO situacaoRecebimentoTO;
    /** Armazena o nome do cliente ou contribuinte. */
    private String textoNome;
    /** Data inicial do período pesquisado. */
    private Date dataInicial;
    /** Data final do período pesquisado. */
    private Date dataFinal;
    /** Armazena a data de recepção da remessa. */
    private Date dataRemessa;
    /** Valor inicial da faixa pesquisada. */
    private Float valorInicial;
    /** Valor final da faixa pesquisada. */
    private Float valorFinal;
    /**
     * Armazena o objeto AgenciaInstituicaoFinanceiraTO << Transfer Object >>
     * Obs.: É a AgenciaTO, com melhorias para apresentação.
     * */
    private AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTO;
    /** Contém o identificador próprio. */
    private String identificadorProprio;
    /** Total de todos os recebimentos/resultado de  uma consulta. */
    private BigDecimal totalRecebimentos;
    /** Contém os dados de um objeto RecebimentoDebitoTODecorator selecionado. */
    private RecebimentoDebitoTODecorator recebimentoSelecionado;
    /** Contém uma coleção de registros da consulta a ser imprimida. */
    private Collection<RecebimentoDebitoTO> colecaoDeRegistrosImprimir;
    /** Mapa de validadores por código do tipo de documento. */
    private Map<Integer, PluginValidadorAbstrato> mapaValidadores;
    /** Indica se a ação executada está relacionado aos efeitos do botão Consultar. */
    private boolean acaoBotaoConsultar;



    // GETTERs
    /** @return ConvenioTO convenioTO. */
    public ConvenioTO getConvenioTO()
    {
        return convenioTO;
    }

    /** @param object ConvenioTO ou outro objeto (resulta em null). */
    public void setConvenioTO(Object object)
    {
        // Any argument that is not a ConvenioTO, including a null or a String posted by the page,
        // clears the field instead of failing with a ClassCastException.
        this.convenioTO = (object instanceof ConvenioTO) ? (ConvenioTO) object : null;
    }

    /** @return AgenciaInstituicaoFinanceiraTODecorator */
    public AgenciaInstituicaoFinanceiraTODecorator getAgenciaInstituicaoFinanceiraTO()
    {
        if (this.agenciaInstituicaoFinanceiraTO == null)
        {
            // The decorator is created lazily so that the page can read and bind nested properties
            // without ever meeting a null.
            this.agenciaInstituicaoFinanceiraTO = this.getTOFactory().novaAgenciaInstituicaoFinanceiraTODecorator(null);
        }
        return this.agenciaInstituicaoFinanceiraTO;
    }

    /** @return codigoContaCorrente. */
    public String getCodigoContaCorrente()
    {
        return this.codigoContaCorrente;
    }

    /** @return Integer <i>codigoTipoDocumento</i>. */
    public Integer getCodigoTipoDocumento()
    {
        // getTipoDocumentoTO creates the TO on demand, but the code returned here may still be
        // null until setCodigoTipoDocumento has run.
        return this.getTipoDocumentoTO().getCodigoTipoDocumento();
    }

    /** @return Date dataFinal.  */
    public Date getDataFinal()
    {
        return this.dataFinal;
    }

    /** @return dataInicial. */
    public Date getDataInicial()
    {
        return this.dataInicial;
    }

    /** @return grupoClienteRecebimentoTO. */
    public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO()
    {
        return this.grupoClienteRecebimentoTO;
    }

    /** @return Valor do campo Número da Inscrição. */
    public String getNumeroInscricao()
    {
        // This reads through the lazily created IdentificacaoTO, so it never throws even when
        // nothing has been bound yet. It returns the stored text or null.
        return this.getIdentificacaoTO().getTextoIdentificacao();
    }

    /** @return situacaoRecebimentoTO. */
    public SituacaoRecebimentoTO getSituacaoRecebimentoTO()
    {
        return this.situacaoRecebimentoTO;
    }

    /** @return String <i>textoIdentificadorDebito</i>. */
    public String getTextoIdentificadorDebito()
    {
        // The identificador is read from the RecebimentoDebitoTODecorator. This assumes the
        // decorator exposes a non-null IdentificadorClienteDebitoTO.
        return this.getRecebimentoTODecorator().getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
    }

    /** @return valorFinal. */
    public Float getValorFinal()
    {
        return this.valorFinal;
    }

    /** @return valorInicial. */
    public Float getValorInicial()
    {
        return this.valorInicial;
    }

    // SETTERs

    /** @param codigoContaCorrente The codigoContaCorrente to set. */
    public void setCodigoContaCorrente(final String codigoContaCorrente)
    {
        this.codigoContaCorrente = codigoContaCorrente;
    }

    /** @param codigoTipoDocumento String <i>codigoTipoDocumento</i>. */
    public void setCodigoTipoDocumento(final String codigoTipoDocumento)
    {
        // The text is converted to an Integer and stored in the lazily created TipoDocumentoTO,
        // not in a field of this form. doCarregarValidadores reads it back from there.
        this.getTipoDocumentoTO().setCodigoTipoDocumento(this.converterParaInteger(codigoTipoDocumento));
    }

    /** @param dataFinal Date <i>dataFinal</i>. */
    public void setDataFinal(final Date dataFinal)
    {
        this.dataFinal = dataFinal;
    }

    /** @param dataInicial dataInicial. */
    public void setDataInicial(final Date dataInicial)
    {
        this.dataInicial = dataInicial;
    }

    /** @param object GrupoClienteRecebimentoTO ou outro objeto (resulta em null). */
    public void setGrupoClienteRecebimentoTO(final Object object)
    {
        // Any argument that is not a GrupoClienteRecebimentoTO clears the field instead of
        // throwing.
        this.grupoClienteRecebimentoTO = object instanceof GrupoClienteRecebimentoTO ? (GrupoClienteRecebimentoTO) object : null;
    }

    /** @param inscricao numeroInscricao. */
    public void setNumeroInscricao(final String inscricao)
    {
        this.getIdentificacaoTO().setTextoIdentificacao(inscricao);
    }

    /** @param object SituacaoRecebimentoTO ou outro objeto (resulta em null). */
    public void setSituacaoRecebimentoTO(final Object object)
    {
        // Any argument that is not a SituacaoRecebimentoTO clears the field instead of throwing.
        this.situacaoRecebimentoTO = object instanceof SituacaoRecebimentoTO ? (SituacaoRecebimentoTO) object : null;
    }

    /** @param textoIdentificadorDebito textoIdentificadorDebito. */
    public void setTextoIdentificadorDebito(final String textoIdentificadorDebito)
    {
        // The value is written to the decorator and not to a field of this form, so it travels
        // with the query criteria.
        this.getRecebimentoTODecorator().setTextoIdentificadorDebito(textoIdentificadorDebito);
    }

    /** @param valorFinal valorFinal. */
    public void setValorFinal(final String valorFinal)
    {
        if (!UtilString.isVazio(valorFinal))
        {
            // The parsed double is narrowed to float, so large or very precise amounts lose
            // digits. An empty input stores 0 rather than null, which means an empty end of the
            // range cannot be told apart from a typed zero.
            this.valorFinal = this.converterParaDouble(valorFinal).floatValue();
        }
        else
        {
            this.valorFinal = 0f;
        }
    }

    /** @param valorInicial valorInicial. */
    public void setValorInicial(final String valorInicial)
    {
        if (!UtilString.isVazio(valorInicial))
        {
            // This follows the same rule as setValorFinal: a non-empty text is parsed and narrowed
            // to float, and an empty text stores 0 rather than null.
            this.valorInicial = this.converterParaDouble(valorInicial).floatValue();
        }
        else
        {
            this.valorInicial = 0f;
        }
    }

    /** @param agencia AgenciaInstituicaoFinanceiraTODecorator <i>agencia</i>. */
    public void setAgenciaInstituicaoFinanceiraTO(final Object agencia)
    {
        // Only the decorator type is accepted; any other object, even a plain agency TO, leaves
        // the field null. The getter then lazily builds a fresh decorator on its next call.
        this.agenciaInstituicaoFinanceiraTO =
                (agencia instanceof AgenciaInstituicaoFinanceiraTODecorator)
                        ? (AgenciaInstituicaoFinanceiraTODecorator) agencia
                        : null;
    }

    /**
     * Retorna PaginadorTO.
     * @return PaginadorTO << Transfer Object >>
     * */
    public PaginadorTO getPaginadorTO()
    {
        return this.paginadorTO;
    }

    /**
     * Atribui um objeto PaginadorTO.
     * @param paginadorTO << Transfer Object >>
     * */
    public void setPaginadorTO(final PaginadorTO paginadorTO)
    {
        this.paginadorTO = paginadorTO;
    }

    /** @return Integer referente ao total de registros. */
    @Override
    public Integer getTotalDeRegistros()
    {
        // This is not null-safe: paginadorTO has no lazy default here, so it must be set with
        // setPaginadorTO before the count is read.
        return this.getPaginadorTO().getTotalDeRegistros();
    }

    /** @return Número inteiro da página atual. */
    public Integer getPaginaAtual()
    {
        // Paging state lives in the decorator. Replacing the decorator through
        // setRecebimentoTODecorator also replaces the current page.
        return this.getRecebimentoTODecorator().getPaginaAtual();
    }

    /**
     * Atribui o Número da página atual processada.
     * @param paginaAtual Número inteiro
     * @category Setter
     * */
    public void setPaginaAtual(final Integer paginaAtual)
    {
        this.getRecebimentoTODecorator().setPaginaAtual(paginaAtual);
    }

    /**
     * Retorna o valor de um objeto do tipo <code>RecebimentoDebitoTODecorator</code>.
     * @return RecebimentoDebitoTODecorator
     * */
    public RecebimentoDebitoTODecorator getRecebimentoTODecorator()
    {
        if (this.recebimentoTODecorator == null)
        {
            // The decorator is created on first access. Sort order, sorted column, page and
            // identificador are all stored on it, so they share this one instance.
            this.recebimentoTODecorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
        }
        return this.recebimentoTODecorator;
    }

    /**
     * Atribui um objeto do tipo <code>RecebimentoDebitoTODecorator</code>.
     * @param recebimentoTODecorator RecebimentoDebitoTODecorator.
     */
    public void setRecebimentoTODecorator(RecebimentoDebitoTODecorator recebimentoTODecorator)
    {
        this.recebimentoTODecorator = recebimentoTODecorator;
    }

    /**
     * Atribui tipo de ordenação (ordem) a ser aplicada - ASC ou DESC.
     * @param tipoOrdenacao
     * @category Setter
     * */
    public void setTipoOrdenacao(String tipoOrdenacao)
    {
        // The sort direction is kept on the decorator together with the other query criteria.
        this.getRecebimentoTODecorator().setTipoOrdenacao(tipoOrdenacao);
    }

    /**
     * Atribui nome da coluna ordenada.
     * @param nomeColunaOrdenada
     * @category Setter
     * */
    public void setNomeColunaOrdenada(String nomeColunaOrdenada)
    {
        // The name of the sorted column is kept on the decorator next to the sort direction.
        this.getRecebimentoTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
    }

    /** @return recebimentoSelecionado. */
    public RecebimentoDebitoTODecorator getRecebimentoSelecionado()
    {
        return this.recebimentoSelecionado;
    }

    /** @param recebimentoSelecionado The recebimentoSelecionado to set. */
    public void setRecebimentoSelecionado(RecebimentoDebitoTODecorator recebimentoSelecionado)
    {
        this.recebimentoSelecionado = recebimentoSelecionado;
    }

    /** @param listaidentificacaoDebito listaIdentificacaoDebito. */
    public void setListaIdentificacaoDebito(Collection<IdentificadorClienteDebitoTO> listaidentificacaoDebito)
    {
        this.listaIdentificacaoDebito = listaidentificacaoDebito;
    }

    /** @return listaIdentificacaoDebito. */
    public Collection<IdentificadorClienteDebitoTO> getListaIdentificacaoDebito()
    {
        return this.listaIdentificacaoDebito;
    }

    /** @return listaPessoasDoConvenente. */
    public Collection<ConvenentePessoaTO> getListaPessoasDoConvenente()
    {
        return this.listaPessoasDoConvenente;
    }

    /** @param listaPessoasDoConvenente listaPessoasDoConvenente. */
    public void setListaPessoasDoConvenente(Collection<ConvenentePessoaTO> listaPessoasDoConvenente)
    {
        this.listaPessoasDoConvenente = listaPessoasDoConvenente;
    }

    /** @return identificadorClienteDebitoTO. */
    public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO()
    {
        return this.getRecebimentoTODecorator().getIdentificadorClienteDebitoTO();
    }

    /** @param identificadorClienteDebitoTO identificadorClienteDebitoTO. */
    public void setIdentificadorClienteDebitoTO(IdentificadorClienteDebitoTO identificadorClienteDebitoTO)
    {
        // This writes into the decorator, so it creates the decorator first if it does not exist
        // yet.
        this.getRecebimentoTODecorator().setIdentificadorClienteDebitoTO(identificadorClienteDebitoTO);
    }

    /** @return dataRecebimento. */
    public Date getDataRecebimento()
    {
        return this.getRecebimentoTODecorator().getDataRecebimento();
    }

    /** @return valorRecebimento. */
    public BigDecimal getValorRecebimento()
    {
        return this.getRecebimentoTODecorator().getValorRecebimento();
    }

    /** @param dataRecebimento dataRecebimento. */
    public void setDataRecebimento(Date dataRecebimento)
    {
        this.getRecebimentoTODecorator().setDataRecebimento(dataRecebimento);
    }

    /** @param valorRecebimento valorRecebimento. */
    public void setValorRecebimento(String valorRecebimento)
    {
        // The value goes through a double before becoming a BigDecimal, built from the double's
        // canonical decimal text. For example, "0,1" parsed to 0.1 becomes exactly 0.1.
        BigDecimal decimal = BigDecimal.valueOf(this.converterParaDouble(valorRecebimento).doubleValue());
        this.getRecebimentoTODecorator().setValorRecebimento(decimal);
    }

    /** @return convenentePessoaTO. */
    public ConvenentePessoaTO getConvenentePessoaTO()
    {
        if (this.convenentePessoaTO == null)
        {
            // The TO is created lazily so that bound fields always have a target object.
            this.convenentePessoaTO = this.getTOFactory().novoConvenentePessoaTO();
        }
        return this.convenentePessoaTO;
    }

    /** @param convenentePessoaTO convenentePessoaTO. */
    public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO)
    {
        this.convenentePessoaTO = convenentePessoaTO;
    }

    /** @return convenenteTO. */
    public ConvenenteTO getConvenenteTO()
    {
        if (this.convenenteTO == null)
        {
            // When no TO has been set, the value is taken from the access controller on first
            // access and then kept for later calls.
            this.convenenteTO = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
        }
        return this.convenenteTO;
    }

    /** @return ServicoTO object. */
    public ServicoTO getServicoTO()
    {
        return this.servicoTO;
    }

    /** @param servicoTO ServicoTO. */
    public void setServicoTO(ServicoTO servicoTO)
    {
        this.servicoTO = servicoTO;
    }

    /** @param to PessoaTO << Transfer Object >> */
    public void setPessoaTO(PessoaTO to)
    {
        this.pessoaTO = to;
    }

    /** @return PessoaTO pessoaTO << Transfer Object >> */
    public PessoaTO getPessoaTO()
    {
        return this.pessoaTO;
    }

    /** @return String opcaoConsulta. */
    public String getOpcaoConsulta()
    {
        return opcaoConsulta;
    }

    /** @param opcaoConsulta opcaoConsulta. */
    public void setOpcaoConsulta(String opcaoConsulta)
    {
        this.opcaoConsulta = opcaoConsulta;
    }

    /**
     * Atribui o convênio do decorator ao RecebimentoDebitoTO.
     * Ainda não implementado por completo: sempre retorna null.
     * @return null
     */
    public RecebimentoDebitoTO getRecebimentoDebitoTO()
    {
        // The decorator's ConvenioDebitoTO is copied onto the wrapped RecebimentoDebitoTO.
        RecebimentoDebitoTO retorno = this.getRecebimentoTODecorator().getRecebimentoDebitoTO();
        ConvenioDebitoTO convenioTO = this.getRecebimentoTODecorator().getConvenioDebitoTO();
        retorno.setConvenioDebitoTO(convenioTO);
        return null;
    }

    /** @return TipoDocumentoTO tipoDocumentoTO. */
    public TipoDocumentoTO getTipoDocumentoTO()
    {
        if (this.tipoDocumentoTO == null)
        {
            // The TO is created lazily, which makes getCodigoTipoDocumento and
            // setCodigoTipoDocumento safe to call at any time.
            this.tipoDocumentoTO = this.getTOFactory().novoTipoDocumentoTO();
        }
        return tipoDocumentoTO;
    }

    /** @param tipoDocumentoTO The tipoDocumentoTO to set. */
    public void setTipoDocumentoTO(final TipoDocumentoTO tipoDocumentoTO)
    {
        this.tipoDocumentoTO = tipoDocumentoTO;
    }

    /** @return IdentificacaoTO identificacaoTO. */
    public IdentificacaoTO getIdentificacaoTO()
    {
        if (this.identificacaoTO == null)
        {
            // The TO is created lazily, which makes getNumeroInscricao and setNumeroInscricao safe
            // to call at any time.
            this.identificacaoTO = this.getTOFactory().novoIdentificacaoTO();
        }
        return this.identificacaoTO;
    }

    /** @param identificacaoTO The IdentificacaoTO identificacaoTO. */
    public void setIdentificacaoTO(final IdentificacaoTO identificacaoTO)
    {
        this.identificacaoTO = identificacaoTO;
    }

    /** @return textoNome. */
    public String getTextoNome()
    {
        return this.textoNome;
    }

    /** @param textoNome The textoNome to set. */
    public void setTextoNome(final String textoNome)
    {
        this.textoNome = textoNome;
    }

    /** @return Date <i>dataRemessa</i>. */
    public Date getDataRemessa()
    {
        return this.dataRemessa;
    }

    /** @param dataRemessa Date  <i>dataRemessa</i>. */
    public void setDataRemessa(Date dataRemessa)
    {
        this.dataRemessa = dataRemessa;
    }

    /** @return String <i>identificadorProprio</i>. */
    public String getIdentificadorProprio()
    {
        return this.identificadorProprio;
    }

    /** @param identificadorProprio String <i>identificadorProprio</i>. */
    public void setIdentificadorProprio(String identificadorProprio)
    {
        this.identificadorProprio = identificadorProprio;
    }

    /** @return BigDecimal <i>totalRecebimentos</i>. */
    public BigDecimal getTotalRecebimentos()
    {
        return this.totalRecebimentos;
    }

    /** @param totalRecebimentos BigDecimal <i>totalRecebimentos</i>. */
    public void setTotalRecebimentos(BigDecimal totalRecebimentos)
    {
        this.totalRecebimentos = totalRecebimentos;
    }

    /** @return Collection <RecebimentoDebitoTO>, <i>colecaoDeRegistrosImprimir</i>. */
    public Collection<RecebimentoDebitoTO> getColecaoDeRegistrosImprimir()
    {
        return this.colecaoDeRegistrosImprimir;
    }

    /** @param colecaoDeRegistrosImprimir Collection <RecebimentoDebitoTO>,  <i>colecaoDeRegistrosImprimir</i>. */
    public void setColecaoDeRegistrosImprimir(Collection<RecebimentoDebitoTO> colecaoDeRegistrosImprimir)
    {
        this.colecaoDeRegistrosImprimir = colecaoDeRegistrosImprimir;
    }

    /** @param listaDecoratorSelecionados listaComRecebimentoSelecionados. */
    public void setListaRecebimentoSelecionados(List<RecebimentoDebitoTODecorator> listaDecoratorSelecionados) {
        this.listaComRecebimentoSelecionados = listaDecoratorSelecionados;
    }

    /** @return listaComRecebimentoSelecionados. */
    public List<RecebimentoDebitoTODecorator> getListaRecebimentoSelecionados() {
        return this.listaComRecebimentoSelecionados;
    }

    /** @return acaoBotaoConsultar. */
    public boolean isAcaoBotaoConsultar()
    {
        return this.acaoBotaoConsultar;
    }

    /** @param acaoBotaoConsultar acaoBotaoConsultar. */
    public void setAcaoBotaoConsultar(boolean acaoBotaoConsultar)
    {
        this.acaoBotaoConsultar = acaoBotaoConsultar;
    }

    
    /** @see br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato#doCarregarValidadores() */
    @Override
    protected void doCarregarValidadores()
    {
        //testes de validação
       
        int codigoTipoDocumento = converterParaInt(getCodigoTipoDocumento());
        
        
        // tipos 3 e 0 não exigem validação do número de inscrição
        if(codigoTipoDocumento != 3 
                && codigoTipoDocumento != 0){
            
            // The field must be filled before the document-format validator can check it. Both
            // validators are registered under the property name "numeroInscricao", which
            // getNumeroInscricao and setNumeroInscricao map onto
            // IdentificacaoTO.textoIdentificacao.
            this.adicionarValidadorDeObrigatoriedadeParaString("numeroInscricao", "Tipo");
            // The map lookup depends on codigoTipoDocumento: 1 selects the validator stored under
            // UtilDominioTipoDocumento.CPF_PF and any other value selects the one under CNPJ_PJ.
            // The message parameter follows the same split, "CPF" for 1 and "CNPJ" otherwise, so
            // the validator and the MN010 text always name the same document kind.
            this.adicionarValidador(this.getMapaValidadores().get(
                    codigoTipoDocumento == 1?
                            UtilDominioTipoDocumento.CPF_PF : UtilDominioTipoDocumento.CNPJ_PJ)
                            , "numeroInscricao", getMensagemComParametro("MN010",
                    		new String[]{codigoTipoDocumento == 1?"CPF":"CNPJ"}));
        }
        
    }
    
    /**
     * <p>Retorna mensagem com parâmetros.<br></p>
     *
     * @param mensagem Id da mensagem.
     * @param parametros Lista de parâmetros que serão utilizados na mensagem.
     * @return A mensagem com a substituição dos parâmetros
     * @category getMensagemComParametro
     */
    private String getMensagemComParametro(String mensagem, String[] parametros)
    {
        // The parameters replace the placeholders of the message identified by the given id.
        return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);
    }
    
    
    /**
     * Retorna o mapa de validadores. Caso esteja nulo, inicializa o mesmo com
     * os validadores a serem utilizados.
     * 
     * @return o mapa de validadores
     */
    public Map<Integer, PluginValidadorAbstrato> getMapaValidadores()
    {
        // The map is built only on the first call and then reused for the life of the form. Only
        // the CPF_PF and CNPJ_PJ keys are ever filled, which are the only two keys
        // doCarregarValidadores looks up.
        if (!UtilObjeto.isReferencia(this.mapaValidadores))
        {
            this.mapaValidadores = this.novoMapaValidadores();
            this.mapaValidadores.put(UtilDominioTipoDocumento.CPF_PF, this.getValidadorFactoryDocs().novoValidadorCPF());
            this.mapaValidadores.put(UtilDominioTipoDocumento.CNPJ_PJ, this.getValidadorFactoryDocs().novoValidadorCNPJ());
        }
        return this.mapaValidadores;
    }
    
    /**
     * Retorna uma nova instância de uma <code>HashMap</code>. Este método é
     * utilizado para criar o mapa de validadores padrão.
     * 
     * @return uma nova instância de um mapa
     */
    @SuppressWarnings("unchecked")
    private HashMap<Integer, PluginValidadorAbstrato> novoMapaValidadores()
    {
        // The cast is unchecked because the factory's return type is not generic. It assumes
        // novoHashMap returns a HashMap.
        return (HashMap<Integer, PluginValidadorAbstrato>) ColecaoFactory.getInstance().novoHashMap();
    }
    
    /**
     * Retorna a Fabrica de validadores de Ids.
     * @return a fábrica de validadores
     */
    protected ValidadorFactory getValidadorFactoryDocs(){
        // This is protected so that a subclass can supply another validator factory. The CPF and
        // CNPJ validators are taken from it only once, when the map is first built.
        return ValidadorFactory.getInstancia();
    }

    
}
