package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimento;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Type: ManterRecebimentoForm
 * ----------------------------------------------------------------------------
 * Form de Manter Recebimentos
 */
public class ManterRecebimentoForm extends PluginFormAbstrato {

    private RecebimentoDebitoTODecorator recebimentoTODecorator;
    private PaginadorTO paginadorTO;
    private List<RecebimentoDebitoTODecorator> listaComRecebimentoSelecionado;
    private Collection<IdentificadorClienteDebitoTO> listaIdentificacaoDebito;
    private Collection<ConvenentePessoaTO> listaPessoasDoConvenente;
    private ConvenentePessoaTO convenentePessoaTO;
    private ConvenenteTO convenenteTO;
    private ServicoTO servicoTO;
    private PessoaTO pessoaTO;
    private String opcaoConsulta;
    private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;
    private Long codigoContaCorrente;
    private Integer codigoAgencia;
    private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;
    private String textoIdentificadorDebito;
    private String textoIdentificadorProprio;
    private Collection<ConvenioDebitoTO> mapConveioDebito;
    private List<IObjectRecebimento> listaExcluirRecebimento;

    /**
     * Método...: getConvenioDebitoTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'convenioDebitoTO'.</p>
     *
     * @return O valor da propriedade 'convenioDebitoTO'.
     */
    public ConvenioDebitoTO getConvenioDebitoTO() {
        return getRecebimentoTODecorator().getConvenioDebitoTO();
    }

    /**
     * Método...: setConvenioDebitoTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'convenioDebitoTO'.</p>
     *
     * @param object O convenio debito.
     */
    public void setConvenioDebitoTO(final Object object) {
        // Any value that is not a ConvenioDebitoTO, for example text sent from the page, clears
        // the agreement to null instead of failing.
        getRecebimentoTODecorator().setConvenioDebitoTO((object instanceof ConvenioDebitoTO ? (ConvenioDebitoTO)object : null));
    }

    /**
     * Método...: getInstituicaoFinanceiraTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'instituicaoFinanceiraTO'.</p>
     *
     * @return O valor da propriedade 'instituicaoFinanceiraTO'.
     */
    public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
        return getRecebimentoTODecorator().getInstituicaoFinanceiraTO();
    }

    /**
     * Método...: getCodigoContaCorrente
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'codigoContaCorrente'.</p>
     *
     * @return O valor da propriedade 'codigoContaCorrente'.
     */
    public Long getCodigoContaCorrente() {
        return codigoContaCorrente;
    }

    /**
     * Método...: getCodigoInstituicaoFinanceira
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'codigoInstituicaoFinanceira'.</p>
     *
     * @return O valor da propriedade 'codigoInstituicaoFinanceira'.
     */
    public Integer getCodigoInstituicaoFinanceira() {
        // Depends on the decorator supplying a non-null InstituicaoFinanceiraTO. The setter
        // further down uses the same path.
        return getRecebimentoTODecorator().getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
    }
    
    /**
     * Método...: getCodigoTipoDocumento
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'codigoTipoDocumento'.</p>
     *
     * @return O valor da propriedade 'codigoTipoDocumento'.
     */
    public Integer getCodigoTipoDocumento() {
        return getRecebimentoTODecorator().getIdentificacaoTO().getTipoDocumentoTO().getCodigoTipoDocumento();
    }
    
    /**
     * Método...: getDataFinal
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'dataFinal'.</p>
     *
     * @return O valor da propriedade 'dataFinal'.
     */
    public Date getDataFinal() {
        return getRecebimentoTODecorator().getDataDebitoFinal();
    }
    
    /**
     * Método...: getDataInicial
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'dataInicial'.</p>
     *
     * @return O valor da propriedade 'dataInicial'.
     */
    public Date getDataInicial() {
        return getRecebimentoTODecorator().getDataDebitoInicial();
    }
    
    /**
     * Método...: getDataRemessa
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'dataRemessa'.</p>
     *
     * @return O valor da propriedade 'dataRemessa'.
     */
    public Date getDataRemessa() {
        return getRecebimentoTODecorator().getRemessaTO().getId().getDataRemessa();
    }
    
    /**
     * Método...: getGrupoClienteRecebimentoTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'grupoClienteRecebimentoTO'.</p>
     *
     * @return O valor da propriedade 'grupoClienteRecebimentoTO'.
     */
    public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {
        return grupoClienteRecebimentoTO;
    }
    
    /**
     * Método...: getNumeroInscricao
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'numeroInscricao'.</p>
     *
     * @return O valor da propriedade 'numeroInscricao'.
     */
    public String getNumeroInscricao() {
        return getRecebimentoTODecorator().getIdentificacaoTO().getTextoIdentificacao();
    }
    
    /**
     * Método...: getSituacaoRecebimentoTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'situacaoRecebimentoTO'.</p>
     *
     * @return O valor da propriedade 'situacaoRecebimentoTO'.
     */
    public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {
        return getRecebimentoTODecorator().getSituacaoRecebimentoTO();
    }
    
    /**
     * Método...: getTextoIdentificadorDebito
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'textoIdentificadorDebito'.</p>
     *
     * @return O valor da propriedade 'textoIdentificadorDebito'.
     */
    public String getTextoIdentificadorDebito() {
        return textoIdentificadorDebito;
    }
    
    /**
     * Método...: getTextoNome
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'textoNome'.</p>
     *
     * @return O valor da propriedade 'textoNome'.
     */
    public String getTextoNome() {
        return getRecebimentoTODecorator().getTextoNome();
    }
    
    /**
     * Método...: setCodigoAgencia
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'codigoAgencia'.</p>
     *
     * @param codigoAgencia O valor para a propriedade 'codigoAgencia'.
     */
    public void setCodigoAgencia(final String codigoAgencia) {
        Integer codigo = null;
        String codigoStr = null;
        
        // A value with no hyphen leaves the agency code null, not parsed. Text before the hyphen
        // that is not numeric makes the Integer constructor throw NumberFormatException.
        codigoStr = recuperarNumero(codigoAgencia);
        if (codigoStr != null) {
            codigo = new Integer(codigoStr);
        }
        
        this.codigoAgencia = codigo;
    }
    
    /**
     * Método...: getCodigoAgencia
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'codigoAgencia'.</p>
     *
     * @return O valor da propriedade 'codigoAgencia'.
     */
    public Integer getCodigoAgencia() {
        return codigoAgencia;
    }

    /**
     * Método...: setCodigoContaCorrente
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'codigoContaCorrente'.</p>
     *
     * @param codigoContaCorrente O valor para a propriedade 'codigoContaCorrente'.
     */
    public void setCodigoContaCorrente(final String codigoContaCorrente) {
        Long codigo = null;
        String codigoStr = null;
        
        // Same rule as the agency code. Only the part before the hyphen is kept, and a value with
        // no hyphen leaves the account code null. Non-numeric text before the hyphen throws
        // NumberFormatException from the Long constructor.
        codigoStr = recuperarNumero(codigoContaCorrente);
        if (codigoStr != null) {
            codigo = new Long(codigoStr);
        }
        
        this.codigoContaCorrente = codigo;
    }
    
    /**
     * Método...: setCodigoInstituicaoFinanceira
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'codigoInstituicaoFinanceira'.</p>
     *
     * @param codigoInstituicaoFinanceira O valor para a propriedade
     * 'codigoInstituicaoFinanceira'.
     */
    public void setCodigoInstituicaoFinanceira(final String codigoInstituicaoFinanceira) {
        getRecebimentoTODecorator().getInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(
                converterParaInteger(codigoInstituicaoFinanceira));
    }
    
    /**
     * Método...: setCodigoTipoDocumento
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'codigoTipoDocumento'.</p>
     *   
     * @param codigoTipoDocumento O valor para a propriedade 'codigoTipoDocumento'.
     */
    public void setCodigoTipoDocumento(final String codigoTipoDocumento) {
        getRecebimentoTODecorator().getIdentificacaoTO().getTipoDocumentoTO().setCodigoTipoDocumento(
                converterParaInteger(codigoTipoDocumento));
    }
    
    /**
     * Método...: setDataFinal
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'dataFinal'.</p>
     *
     * @param dataFinal O valor para a propriedade 'dataFinal'.
     */
    public void setDataFinal(final Date dataFinal) {
        getRecebimentoTODecorator().setDataDebitoFinal(dataFinal);
    }
    
    /**
     * Método...: setDataInicial
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'dataInicial'.</p>
     *
     * @param dataInicial O valor para a propriedade 'dataInicial'.
     */
    public void setDataInicial(final Date dataInicial) {
        getRecebimentoTODecorator().setDataDebitoInicial(dataInicial);
    }
    
    /**
     * Método...: setDataRemessa
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'dataRemessa'.</p>
     *
     * @param dataRemessa O valor para a propriedade 'dataRemessa'.
     */
    public void setDataRemessa(final Date dataRemessa) {
        getRecebimentoTODecorator().getRemessaTO().getId().setDataRemessa(dataRemessa);
    }
    
    /**
     * Método...: setGrupoClienteRecebimentoTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'grupoClienteRecebimentoTO'.</p>
     *
     * @param grupo O valor para a propriedade 'grupoClienteRecebimentoTO'.
     */
    public void setGrupoClienteRecebimentoTO(final Object grupo) {
        // Any value that is not a GrupoClienteRecebimentoTO, including null or text, clears the
        // group instead of throwing.
        this.grupoClienteRecebimentoTO = (grupo instanceof GrupoClienteRecebimentoTO ? (GrupoClienteRecebimentoTO)grupo : null);
    }
    
    /**
     * Método...: setNumeroInscricao
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'numeroInscricao'.</p>
     *
     * @param inscricao O valor para a propriedade 'numeroInscricao'.
     */
    public void setNumeroInscricao(final String inscricao) {
        getRecebimentoTODecorator().getIdentificacaoTO().setTextoIdentificacao(inscricao);
    }
    
    /**
     * Método...: setSituacaoRecebimentoTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'situacaoRecebimentoTO'.</p>
     *
     * @param situacaoRecebimentoTO O valor para a propriedade 'situacaoRecebimentoTO'.
     */
    public void setSituacaoRecebimentoTO(final SituacaoRecebimentoTO situacaoRecebimentoTO) {
        // Writes through the wrapped RecebimentoDebitoTO, while the getter reads from the
        // decorator itself. Both must refer to the same state for a value to round-trip.
        getRecebimentoTODecorator().getRecebimentoDebitoTO().setSituacaoRecebimentoTO(situacaoRecebimentoTO);
    }
    
    /**
     * Método...: setTextoIdentificadorDebito
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'textoIdentificadorDebito'.</p>
     *
     * @param textoIdentificadorDebito O valor para a propriedade
     * 'textoIdentificadorDebito'.
     */
    public void setTextoIdentificadorDebito(final String textoIdentificadorDebito) {
        this.textoIdentificadorDebito = textoIdentificadorDebito;
    }
    
    /**
     * Método...: setTextoNome
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'textoNome'.</p>
     *
     * @param textoNome O valor para a propriedade 'textoNome'.
     */
    public void setTextoNome(final String textoNome) {
        getRecebimentoTODecorator().setTextoNome(textoNome);
    }
    
    /**
     * Método...: setValorFinal
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'valorFinal'.</p>
     *
     * @param valorFinal O valor para a propriedade 'valorFinal'.
     */
    public void setValorFinal(final String valorFinal) {
        // An empty value sets the upper bound to 0 rather than leaving the previous value. The
        // text is read through converterParaLong and then stored as a float, so a large amount can
        // lose precision in the float.
        if (!UtilString.isVazio(valorFinal)) {
            getRecebimentoTODecorator().setValorFinal(converterParaLong(valorFinal).floatValue());
        }
        else {
            getRecebimentoTODecorator().setValorFinal(0f);
        }
    }
    
    /**
     * Método...: setValorInicial
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'valorInicial'.</p>
     *
     * @param valorInicial O valor para a propriedade 'valorInicial'.
     */
    public void setValorInicial(final String valorInicial) {
        // An empty value sets the lower bound to 0 instead of keeping the previous value. It goes
        // through the same Long-to-float conversion as valorFinal.
        if (!UtilString.isVazio(valorInicial)) {
            getRecebimentoTODecorator().setValorInicial(converterParaLong(valorInicial).floatValue());
        }
        else {
            getRecebimentoTODecorator().setValorInicial(0f);
        }
    }

    /**
     * Método...: setInstituicaoFinanceiraTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'instituicaoFinanceiraTO'.</p>
     *
     * @param instituicaoFinanceiraTO O valor para a propriedade 'instituicaoFinanceiraTO'.
     */
    public void setInstituicaoFinanceiraTO(final InstituicaoFinanceiraTO instituicaoFinanceiraTO) {
        getRecebimentoTODecorator().setInstituicaoFinanceiraTO(instituicaoFinanceiraTO);
    }
    
    /**
     * Método...: getPaginadorTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'paginadorTO'.</p>
     *
     * @return O valor da propriedade 'paginadorTO'.
     */
    public PaginadorTO getPaginadorTO() {
        return paginadorTO;
    }
    
    /**
     * Método...: setPaginadorTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'paginadorTO'.</p>
     *
     * @param paginadorTO O valor para a propriedade 'paginadorTO'.
     */
    public void setPaginadorTO(final PaginadorTO paginadorTO) {
        this.paginadorTO = paginadorTO;
    }
    
    /**
     * Método...: getTotalDeRegistros
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'totalDeRegistros'.</p>
     *
     * @return O valor da propriedade 'totalDeRegistros'.
     */
    @Override
    public Integer getTotalDeRegistros() {
        // Throws NullPointerException if setPaginadorTO has not been called, because the paginator
        // is not created on demand.
        return getPaginadorTO().getTotalDeRegistros();
    }
    
    /**
     * Método...: getPaginaAtual
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'paginaAtual'.</p>
     *
     * @return O valor da propriedade 'paginaAtual'.
     */
    public Integer getPaginaAtual() {
        return getRecebimentoTODecorator().getPaginaAtual();
    }
    
    /**
     * Método...: setPaginaAtual
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'paginaAtual'.</p>
     *
     * @param paginaAtual O valor para a propriedade 'paginaAtual'.
     */
    public void setPaginaAtual(final Integer paginaAtual) {
        getRecebimentoTODecorator().setPaginaAtual(paginaAtual);
    }
 
    /**
     * Método...: getRecebimentoTODecorator
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'recebimentoTODecorator'.</p>
     *
     * @return O valor da propriedade 'recebimentoTODecorator'.
     */
    public RecebimentoDebitoTODecorator getRecebimentoTODecorator() {
        // Creates the decorator the first time it is read. Because of this, every getter and
        // setter that delegates to it never sees a null decorator. The nested objects it reaches
        // through, such as getIdentificacaoTO() and getRemessaTO().getId(), still depend on what
        // the factory fills in.
        if (this.recebimentoTODecorator == null) {
            this.recebimentoTODecorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
        }
        return recebimentoTODecorator;
    }

    /**
     * Método...: setRecebimentoTODecorator
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'recebimentoTODecorator'.</p>
     *
     * @param recebimentoTODecorator O valor para a propriedade 'recebimentoTODecorator'.
     */
    public void setRecebimentoTODecorator(RecebimentoDebitoTODecorator recebimentoTODecorator) {
        this.recebimentoTODecorator = recebimentoTODecorator;
    }

    /**
     * Método...: setTipoOrdenacao
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'tipoOrdenacao'.</p>
     *
     * @param tipoOrdenacao O valor para a propriedade 'tipoOrdenacao'.
     */
    public void setTipoOrdenacao(final String tipoOrdenacao) {
        getRecebimentoTODecorator().setTipoOrdenacao(tipoOrdenacao);
    }
    
    /**
     * Método...: setNomeColunaOrdenada
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'nomeColunaOrdenada'.</p>
     *
     * @param nomeColunaOrdenada O valor para a propriedade 'nomeColunaOrdenada'.
     */
    public void setNomeColunaOrdenada(final String nomeColunaOrdenada) {
        getRecebimentoTODecorator().setNomeColunaOrdenada(nomeColunaOrdenada);
    }

    /**
     * Store...: getListaComRecebimentoSelecionado
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'listaComRecebimentoSelecionado'.</p>
     *
     * @return O valor da propriedade 'listaComRecebimentoSelecionado'.
     */
    public List<RecebimentoDebitoTODecorator> getListaComRecebimentoSelecionado() {
        return listaComRecebimentoSelecionado;
    }

    /**
     * Store...: setListaComRecebimentoSelecionado
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'listaComRecebimentoSelecionado'.</p>
     *
     * @param listaComRecebimentoSelecionado O valor para
     * a propriedade 'listaComRecebimentoSelecionado'.
     */
    public void setListaComRecebimentoSelecionado(
            final List<RecebimentoDebitoTODecorator> listaComRecebimentoSelecionado) {
        this.listaComRecebimentoSelecionado = listaComRecebimentoSelecionado;
    }
    
    /**
     * Store...: getRecebimentoSelecionado
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'recebimentoSelecionado'.</p>
     *
     * @return O valor da propriedade 'recebimentoSelecionado'.
     */
    public RecebimentoDebitoTODecorator getRecebimentoSelecionado() {
        RecebimentoDebitoTODecorator decorator = null;
        // Only the first selected item is used, and any others are ignored. If the list is null or
        // empty, a new, empty decorator is returned, so callers never get null. That empty
        // decorator is not stored in the form.
        if (getListaComRecebimentoSelecionado() != null && getListaComRecebimentoSelecionado().size() > 0) {
            decorator = (RecebimentoDebitoTODecorator)UtilColecao.getElementoDoIndice(
                    getListaComRecebimentoSelecionado(), 0);
        }
        
        if (decorator == null) {
            decorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
        }
        return decorator;
    }

    /**
     * Método...: setListaIdentificacaoDebito
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'listaIdentificacaoDebito'.</p>
     *
     * @param listaIdentificacaoDebito O valor para a propriedade 'listaIdentificacaoDebito'.
     */
    public void setListaIdentificacaoDebito(final Collection<IdentificadorClienteDebitoTO> listaIdentificacaoDebito) {
        this.listaIdentificacaoDebito = listaIdentificacaoDebito;
    }
    
    /**
     * Método...: getListaIdentificacaoDebito
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'listaIdentificacaoDebito'.</p>
     *
     * @return O valor da propriedade 'listaIdentificacaoDebito'.
     */
    public Collection<IdentificadorClienteDebitoTO> getListaIdentificacaoDebito() {
        return listaIdentificacaoDebito;
    }

    /**
     * Store...: getListaPessoasDoConvenente
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'listaPessoasDoConvenente'.</p>
     *
     * @return O valor da propriedade 'listaPessoasDoConvenente'.
     */
    public Collection<ConvenentePessoaTO> getListaPessoasDoConvenente() {
        return listaPessoasDoConvenente;
    }

    /**
     * Store...: setListaPessoasDoConvenente
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'listaPessoasDoConvenente'.</p>
     *
     * @param listaPessoasDoConvenente O valor para a propriedade 'listaPessoasDoConvenente'.
     */
    public void setListaPessoasDoConvenente(
            final Collection<ConvenentePessoaTO> listaPessoasDoConvenente) {
        this.listaPessoasDoConvenente = listaPessoasDoConvenente;
    }
    
    public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {
        return identificadorClienteDebitoTO;
    }

    /**
     * Método...: setIdentificadorClienteDebitoTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'identificadorClienteDebitoTO'.</p>
     *
     * @param identificadorClienteDebitoTO O valor para a propriedade 'identificadorClienteDebitoTO'.
     */
    public void setIdentificadorClienteDebitoTO(
            final IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
        this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
    }

    public Date getDataRecebimento() {
        return getRecebimentoTODecorator().getDataRecebimento();
    }

    public BigDecimal getValorRecebimento() {
        return getRecebimentoTODecorator().getValorRecebimento();
    }

    /**
     * Método...: setDataRecebimento
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'dataRecebimento'.</p>
     *
     * @param date O valor para a propriedade 'dataRecebimento'.
     */
    public void setDataRecebimento(final Date date) {
        getRecebimentoTODecorator().setDataRecebimento(date);
    }

    /**
     * Método...: setValorRecebimento
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'valorRecebimento'.</p>
     *
     * @param valor O valor para a propriedade 'valorRecebimento'.
     */
    public void setValorRecebimento(final String valor) {
        // Builds the BigDecimal from the shortest decimal text of the double, so "0.1" stays 0.1
        // and does not carry the extra binary digits of the double.
        BigDecimal bigDecimal = BigDecimal.valueOf(converterParaDouble(valor).doubleValue());
        getRecebimentoTODecorator().setValorRecebimento(bigDecimal);
    }

    /**
     * Método...: getConvenentePessoaTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'convenentePessoaTO'.</p>
     *
     * @return O valor da propriedade 'convenentePessoaTO'.
     */
    public ConvenentePessoaTO getConvenentePessoaTO() {
        // Creates the object the first time it is read, so pages that bind nested fields of it do
        // not hit a null value.
        if (convenentePessoaTO == null) {
            convenentePessoaTO = getTOFactory().novoConvenentePessoaTO();
        }
        
        return convenentePessoaTO;
    }

    /**
     * Método...: setConvenentePessoaTO
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'convenentePessoaTO'.</p>
     *
     * @param convenentePessoaTO O valor para a propriedade 'convenentePessoaTO'.
     */
    public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
        this.convenentePessoaTO = convenentePessoaTO;
    }

    /**
     * Método...: getConvenenteTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'convenenteTO'.</p>
     *
     * @return O valor da propriedade 'convenenteTO'.
     */
    public ConvenenteTO getConvenenteTO() {
        // Filled once from the access controller's current agreement holder. Later calls keep
        // returning that cached instance, even if the holder changes, until the form is rebuilt.
        if (null == convenenteTO) {
            convenenteTO = FabricaDeControladorDeAcesso.getInstancia()
                    .novoPluginControladorDeAcesso().getConvenenteTO();
        }
        
        return convenenteTO;
    }

    public ServicoTO getServicoTO() {
        return servicoTO;
    }

    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }

    public void setPessoaTO(PessoaTO to) {
        this.pessoaTO = to;
    }
    
    /**
     * Método...: getPessoaTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'pessoaTO'.</p>
     *
     * @return O valor da propriedade 'pessoaTO'.
     */
    public PessoaTO getPessoaTO() {
        return pessoaTO;
    }

    /**
     * Store...: getOpcaoConsulta
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'opcaoConsulta'.</p>
     *
     * @return O valor da propriedade 'opcaoConsulta'.
     */
    public String getOpcaoConsulta() {
        return opcaoConsulta;
    }

    /**
     * Store...: setOpcaoConsulta
     * -------------------------------------------------------------------------
     * <p>Função: Seta o valor da propriedade 'opcaoConsulta'.</p>
     *
     * @param opcaoConsulta O valor para a propriedade 'opcaoConsulta'.
     */
    public void setOpcaoConsulta(String opcaoConsulta) {
        this.opcaoConsulta = opcaoConsulta;
    }

    /**
     * Método...: doCarregarValidadores
     * -------------------------------------------------------------------------
     * <p>Função: Registra os validadores dos campos do formulário.</p>
     */
    protected void doCarregarValidadores() {
        // The error labels shown to the user are the second argument. The first argument must
        // match the property name, so that its getter is found.
        adicionarValidadorDeObrigatoriedadeParaObjeto("identificadorClienteDebitoTO", "ID P/Débito");        
        adicionarValidadorDeDataFuturaEUtil("dataRecebimento", "Data");
    }

    /**
     * Método...: getRecebimentoDebitoTO
     * -------------------------------------------------------------------------
     * <p>Função: Obtém o valor da propriedade 'recebimentoDebitoTO'.</p>
     *
     * @return O valor da propriedade 'recebimentoDebitoTO'.
     */
    public RecebimentoDebitoTO getRecebimentoDebitoTO() {
        // Builds a new transfer object on each call from the form's current state, so changes made
        // to the returned object are not reflected back into the form.
        RecebimentoDebitoTO retorno = TOFactory.getInstancia().novoRecebimentoDebitoTO();
        
        ContaCorrenteClienteTOId idConta = null;
        
        retorno.setConvenioDebitoTO(getConvenioDebitoTO());
        retorno.setIdentificadorClienteDebitoTO(getIdentificadorClienteDebitoTO());

        // Needs identificadorClienteDebitoTO and its account to be set. The required-field
        // validator for "identificadorClienteDebitoTO" is what is expected to guarantee this
        // before the call. Without it this line throws NullPointerException.
        idConta = getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId();
        
        retorno.setCodigoBancoLiquidacao(idConta.getCodigoInstituicaoFinanceira());
        // intValue() keeps only the low 32 bits of the Long account code, so an account number
        // above Integer.MAX_VALUE would come out different.
        retorno.setCodigoContaCorrenteLiquidacao(idConta.getCodigoContaCorrente().intValue());
        retorno.setCodigoAgenciaLiquidacao(idConta.getCodigoAgencia());
        retorno.setDataRecebimento(getDataRecebimento());
        retorno.setValorRecebimento(getValorRecebimento());
        
        return retorno;
    }

    /**
     * Método...: recuperarNumero
     * -------------------------------------------------------------------------
     * <p>Função: Recuperar Numero.</p>
     * <p>Sobre o método: Recupera o numero de um campo combinacao entre 
     * numero e texto em um unico campo para um campo que aceite tipo numerico.
     *
     * @param numeroComDigito
     * @return Numero do campo combinacao.
     */
    private String recuperarNumero(String numeroComDigito) {
        // Keeps only the number in front of the first hyphen, after trimming. For example, "
        // 1234-5 " gives "1234". If the hyphen is missing, or it is the first character, the
        // result is null, so "1234" with no digit part is discarded instead of parsed. A null
        // input also gives null.
        String retorno = null;
        int pos = 0;
        
        if (numeroComDigito != null) {
            retorno = numeroComDigito.trim();
            pos = retorno.indexOf('-');
            if (pos >= 1) {
                retorno = retorno.substring(0, pos);
            }
            else {
                retorno = null;
            }
        }
        return retorno;
    }

    public String getTextoIdentificadorProprio() {
        return textoIdentificadorProprio;
    }

    public void setTextoIdentificadorProprio(String textoIdentificadorProprio) {
        this.textoIdentificadorProprio = textoIdentificadorProprio;
    }

    /**
     * @param mapConveioDebito The mapConveioDebito to set.
     */
    public void setMapConveioDebito(Collection<ConvenioDebitoTO> mapConveioDebito) {
        this.mapConveioDebito = mapConveioDebito;
    }

    /**
     * @return Returns the mapConveioDebito.
     */
    public Collection<ConvenioDebitoTO> getMapConveioDebito() {
        return mapConveioDebito;
    }
    
    @Override
    public void setDado(Object dado) {
        // The cast is unchecked. A collection with elements of another type is accepted here and
        // fails only when an element is read as a ConvenioDebitoTO.
        this.setMapConveioDebito((Collection<ConvenioDebitoTO>) dado);
    }

    public void setListaExcluirRecebimento(List<IObjectRecebimento> colecao) {
        this.listaExcluirRecebimento = colecao;
    }
    
    public List<IObjectRecebimento> getListaExcluirRecebimento() {
        return this.listaExcluirRecebimento;
    }    
}
