/*
 * Holds the filter and context data for exporting debit receipt records as one flat bean over a
 * graph of transfer objects. Most accessors forward through a ConvenentePessoaTODecorator, which
 * is obtained from getTOFactory() on first use, so the convenio, group, identification, person
 * type, remessa set and paging all live in that shared decorator. The date range and remessa date
 * are written both here and into that decorator. Other accessors use this object's own lazily
 * created TOs, which are separate fields from those reached through the convenente decorator. The
 * notifier and layout are created on demand; the value range and total are plain fields.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.string.UtilString;

import java.util.Date;
import java.util.Set;

@SuppressWarnings( { "serial", "unused" } )
public class ExportarDadosDeDebitoRecebimentoTODecorator extends
        PluginTODecoratorAbstrato {

    // Own lazily created convenio; getNumeroConvenio and the other convenio accessors do not read
    // it, they go through the convenente decorator's ConvenioTO instead.
    private ConvenioTO convenioTO;

    // Own group TO; getConvenioDebitoTO attaches the debit convenio to this instance, while
    // getCodigoGrupoClienteRecebimento reads the convenente decorator's group.
    private GrupoClienteRecebimentoTO grupoClienteRecebimentoTO;

    private SituacaoRecebimentoTO situacaoRecebimentoTO;

    private RemessaTO remessaTO;

    // Read here only by setTipoPessoaTO, which writes the person type into this decorator's
    // PessoaTO.
    private PessoaTODecorator pessoaTODecorator;

    private IdentificadorClienteDebitoTO identificadorClienteDebitoTO;

    // Backs getCodigoAgencia and setCodigoAgencia; the account number accessors use the convenente
    // decorator's account instead.
    private ContaCorrenteClienteTO contaCorrenteClienteTO;

    // Value bounds are kept as raw strings; nothing in this class parses or validates them.
    private String valorInicial;

    private String valorFinal;
    
    private Date dataInicial;
    
    private Date dataFinal;
    
    // Total of the exported records; stays null until setValorTotal is called.
    private Float valorTotal;

    private LeiauteTO leiauteTO;

    private ConvenentePessoaTODecorator convenentePessoaTODecorator;

    // Created on the first call to getNotificaExportacao with the no-arg constructor.
    private UtilNotificador notificaExportacao;

    private ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator;

    /**
     * Recupera o objeto do TODecorator de convenente pessoa
     * 
     * @return
     */
    public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {

        // The first accessor that touches the convenente decorator builds it through the TO
        // factory, and later calls reuse that instance, so every delegating accessor below works
        // on one shared object until setConvenentePessoaTODecorator replaces it.
        if ( this.convenentePessoaTODecorator == null ) {

            this.convenentePessoaTODecorator = this.getTOFactory()
                    .novoConvenentePessoaTODecorator();
        }
        return this.convenentePessoaTODecorator;
    }

    /**
     * Seta o objeto do TODecorator de convenente pessoa
     */
    public void setConvenentePessoaTODecorator(
            ConvenentePessoaTODecorator convenentePessoaTODecorator ) {

        // Replacing the decorator moves the target of all delegating accessors; values stored
        // earlier through them, including the dates from setDataInicial and setDataFinal, stay in
        // the old instance.
        this.convenentePessoaTODecorator = convenentePessoaTODecorator;
    }

    /**
     * Obtem dataInicial
     * 
     * @return Returns the dataInicial.
     */
    public Date getDataInicial() {

        return this.dataInicial;
    }

    /**
     * Define dataInicial
     * 
     * @param Recebe
     *            o valor de dataInicial
     */
    public void setDataInicial( Date dataInicial ) {

        this.dataInicial = dataInicial;
        // Mirrors the start date into the convenente decorator so both hold the same value; this
        // call also creates that decorator if it does not exist yet.
        this.getConvenentePessoaTODecorator().setDataInicial( dataInicial );
    }

    /**
     * Obtem dataFinal
     * 
     * @return Returns the dataFinal.
     */
    public Date getDataFinal() {

        return this.dataFinal;
    }

    /**
     * Define dataFinal
     * 
     * @param Recebe
     *            o valor de dataFinal
     */
    public void setDataFinal( Date dataFinal ) {

        this.dataFinal = dataFinal;
        // Same mirroring as setDataInicial, for the end date.
        this.getConvenentePessoaTODecorator().setDataFinal( dataFinal );
    }

    public PessoaTODecorator getPessoaTODecorator() {

        // Created lazily through the TO factory; setTipoPessoaTO is the caller here that depends
        // on it.
        if ( this.pessoaTODecorator == null ) {

            this.pessoaTODecorator = this.getTOFactory()
                    .novoPessoaTODecorator();
        }
        return pessoaTODecorator;
    }

    public void setPessoaTODecorator( PessoaTODecorator pessoaTODecorator ) {

        this.pessoaTODecorator = pessoaTODecorator;
    }

    public IdentificadorClienteDebitoTO getIdentificadorClienteDebitoTO() {

        // This field is separate from the identifier reached by getTextoIdentificadorDebito
        // through the convenente decorator.
        if ( this.identificadorClienteDebitoTO == null ) {

            this.identificadorClienteDebitoTO = this.getTOFactory()
                    .novoIdentificadorClienteDebitoTO();
        }
        return identificadorClienteDebitoTO;
    }

    public void setIdentificadorClienteDebitoTO(
            IdentificadorClienteDebitoTO identificadorClienteDebitoTO ) {

        this.identificadorClienteDebitoTO = identificadorClienteDebitoTO;
    }

    public GrupoClienteRecebimentoTO getGrupoClienteRecebimentoTO() {

        if ( this.grupoClienteRecebimentoTO == null ) {

            this.grupoClienteRecebimentoTO = this.getTOFactory()
                    .novoGrupoClienteRecebimentoTO();
        }
        return grupoClienteRecebimentoTO;
    }

    public void setGrupoClienteRecebimentoTO(
            GrupoClienteRecebimentoTO grupoClienteRecebimentoTO ) {

        this.grupoClienteRecebimentoTO = grupoClienteRecebimentoTO;
    }

    public Integer getNumeroConvenio() {

        // Reads the convenio number from the id of the convenente decorator's ConvenioTO, not from
        // the convenioTO field.
        return this.getConvenentePessoaTODecorator().getConvenioTO().getId()
                .getNumeroConvenio();
    }

    public void setNumeroConvenio( Integer numeroConvenio ) {

        this.getConvenentePessoaTODecorator().getConvenioTO().getId()
                .setNumeroConvenio( numeroConvenio );
    }

    public Integer getCodigoGrupoClienteRecebimento() {

        // Reads the group code from the convenente decorator's group, not from this class's
        // grupoClienteRecebimentoTO field.
        return this.getConvenentePessoaTODecorator()
                .getGrupoClienteRecebimentoTO()
                .getCodigoGrupoClienteRecebimento();
    }

    public void setCodigoGrupoClienteRecebimento(
            Integer codigoGrupoClienteRecebimento ) {

        this.getConvenentePessoaTODecorator().getGrupoClienteRecebimentoTO()
                .setCodigoGrupoClienteRecebimento(
                        codigoGrupoClienteRecebimento );
    }

    public ConvenioTO getConvenioTO() {

        if ( this.convenioTO == null ) {

            this.convenioTO = this.getTOFactory().novoConvenioTO();
        }
        return convenioTO;
    }

    public void setConvenioTO( ConvenioTO convenioTO ) {

        this.convenioTO = convenioTO;
    }

    public Integer getCodigoPessoaConvenente() {

        return this.getConvenentePessoaTODecorator().getConvenioTO()
                .getConvenenteTO().getCodigoPessoaConvenente();
    }

    public void setCodigoPessoaConvenente( Integer codigoPessoaConvenente ) {

        this.getConvenentePessoaTODecorator().getConvenioTO().getConvenenteTO()
                .setCodigoPessoaConvenente( codigoPessoaConvenente );
    }

    public String getTextoIdentificadorServico() {

        return this.getConvenentePessoaTODecorator().getConvenioTO()
                .getServicoTO().getTextoIdentificadorServico();
    }

    public void setTextoIdentificadorServico(
            String textoIdentificadorServico ) {

        this.getConvenentePessoaTODecorator().getConvenioTO().getServicoTO()
                .setTextoIdentificadorServico( textoIdentificadorServico );
    }

    public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {

        // Walks convenio, client account and agency to reach the financial institution, each hop
        // taken from the convenente decorator's objects.
        return this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .getInstituicaoFinanceiraTO();
    }

    public void setInstituicaoFinanceiraTO(
            InstituicaoFinanceiraTO instituicaoFinanceiraTO ) {

        this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .setInstituicaoFinanceiraTO( instituicaoFinanceiraTO );
    }

    public RemessaTO getRemessaTO() {

        if ( this.remessaTO == null ) {

            this.remessaTO = this.getTOFactory().novoRemessaTO();
        }
        return remessaTO;
    }

    public void setRemessaTO( RemessaTO remessaTO ) {

        this.remessaTO = remessaTO;
    }

    public Date getDataRemessa() {

        // Reads only the remessaTO copy, which setDataRemessa keeps in step with the convenente
        // decorator.
        return this.getRemessaTO().getId().getDataRemessa();
    }

    public void setDataRemessa( Date dataRemessa ) {

        // Stores the date in the convenente decorator as well as in the remessa id, so both sides
        // see it; the getter reads the remessa copy.
        this.getConvenentePessoaTODecorator().setDataRemessa( dataRemessa );
        this.getRemessaTO().getId().setDataRemessa( dataRemessa );
    }

    public String getTextoIdentificador() {

        // Maps to the decorator's textoIdentificacao property, which is a different value from the
        // IdentificacaoTO id text used by getTextoIdentificacao.
        return this.getConvenentePessoaTODecorator().getTextoIdentificacao();
    }

    public void setTextoIdentificador( String textoIdentificador ) {

        this.getConvenentePessoaTODecorator().setTextoIdentificacao(
                textoIdentificador );
    }

    public ContaCorrenteClienteTO getContaCorrenteClienteTO() {

        if ( this.contaCorrenteClienteTO == null ) {

            this.contaCorrenteClienteTO = this.getTOFactory()
                    .novoContaCorrenteClienteTO();
        }
        return contaCorrenteClienteTO;
    }

    public void setContaCorrenteClienteTO(
            ContaCorrenteClienteTO contaCorrenteClienteTO ) {

        this.contaCorrenteClienteTO = contaCorrenteClienteTO;
    }

    public int getCodigoAgencia() {

        // The agency code is read from this class's own contaCorrenteClienteTO, while
        // getCodigoContaCorrente goes through the convenente decorator's account.
        return this.getContaCorrenteClienteTO()
                .getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia();
    }

    public void setCodigoAgencia( int codigoAgencia ) {

        this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .getId().setCodigoAgencia( codigoAgencia );
    }

    public String getValorInicial() {

        return valorInicial;
    }

    public void setValorInicial( String valorInicial ) {

        this.valorInicial = valorInicial;
    }

    public String getValorFinal() {

        return valorFinal;
    }

    public void setValorFinal( String valorFinal ) {

        this.valorFinal = valorFinal;
    }

    /**
     * Recupera o convenio de debito do grupo, criando-o se ainda nao existir
     * 
     * @return
     */
    public ConvenioDebitoTO getConvenioDebitoTO() {

        // Checks the group's debit convenio on every call; only when it is null is a new one
        // created and attached, so repeated calls return the instance held by the group.
        if ( this.getGrupoClienteRecebimentoTO().getConvenioDebitoTO() == null ) {

            ConvenioDebitoTO convenioDebitoTO = this
                    .getTOFactory().novoConvenioDebitoTO();
            this.getGrupoClienteRecebimentoTO().setConvenioDebitoTO(
                    convenioDebitoTO );
        }
        // Reads the value back from the group instead of returning the local variable, which
        // covers both the existing and the newly created case.
        return this.getGrupoClienteRecebimentoTO().getConvenioDebitoTO();
    }

    public void setConvenioDebitoTO( ConvenioDebitoTO convenioDebitoTO ) {

        // Goes through the lazy getter, so the group is created if it does not exist yet.
        this.getGrupoClienteRecebimentoTO().setConvenioDebitoTO( convenioDebitoTO );
    }

    public TipoPessoaTO getTipoPessoaTO() {

        // When isReferencia rejects the convenente decorator's current person type, a fresh one
        // from the factory is passed to setTipoPessoaTO, which stores it on the PessoaTO of
        // pessoaTODecorator.
        if ( !this.isReferencia( this.getConvenentePessoaTODecorator()
                .getTipoPessoaTO() ) ) {

            TipoPessoaTO tipoPessoaTO = this.getTOFactory()
                    .novoTipoPessoaTO();

            this.setTipoPessoaTO( tipoPessoaTO );
        }
        // The result is read from the convenente decorator whichever branch ran.
        return this.getConvenentePessoaTODecorator().getTipoPessoaTO();
    }

    public SituacaoRecebimentoTO getSituacaoRecebimentoTO() {

        if ( this.situacaoRecebimentoTO == null ) {

            this.situacaoRecebimentoTO = this.getTOFactory()
                    .novoSituacaoRecebimentoTO();
        }
        return situacaoRecebimentoTO;
    }

    public void setSituacaoRecebimentoTO(
            SituacaoRecebimentoTO situacaoRecebimentoTO ) {

        this.situacaoRecebimentoTO = situacaoRecebimentoTO;
    }

    public Character getCodigoSituacaoRecebimento() {

        // Works on this class's own situacao TO, created on demand by its getter.
        return this.getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento();
    }

    public void setCodigoSituacaoRecebimento( Character codigoSituacaoRecebimento ) {

        this.getSituacaoRecebimentoTO().setCodigoSituacaoRecebimento(
                codigoSituacaoRecebimento );
    }

    public void setCodigoTipoPessoa( Integer codigo ) {

        // Writes into the TipoPessoaTO the convenente decorator returns, without the isReferencia
        // check done in getTipoPessoaTO.
        this.getConvenentePessoaTODecorator().getTipoPessoaTO().setCodigoTipoPessoa( codigo );
    }

    public Set<RemessaTO> getRemessaTOs() {

        // The remessa set belongs to the convenente decorator's convenio; the single remessaTO
        // field of this class is not added to it.
        return this.getConvenentePessoaTODecorator().getConvenioTO().getRemessaTOs();
    }

    public void setRemessaTOs( Set<RemessaTO> remessaTOs ) {

        this.getConvenentePessoaTODecorator().getConvenioTO().setRemessaTOs( remessaTOs );
    }
    
    public LeiauteTO getLeiauteTO() {

        if ( this.leiauteTO == null ) {

            this.leiauteTO = this.getTOFactory().novoLeiauteTO();
        }
        return leiauteTO;
    }

    public void setLeiauteTO( LeiauteTO leiauteTO ) {

        this.leiauteTO = leiauteTO;
    }
    
    /**
     * Obtem notificaExportacao
     * 
     * @return Returns the notificaExportacao.
     */
    public UtilNotificador getNotificaExportacao() {

        if ( this.notificaExportacao == null ) {
            
            // Built with plain construction rather than the TO factory used by the other lazy
            // members.
            this.notificaExportacao = new UtilNotificador();
        }
        return this.notificaExportacao;
    }

    /**
     * Define notificaExportacao
     * 
     * @param Recebe
     *            o valor de notificaExportacao
     */
    public void setNotificaExportacao( UtilNotificador notificaExportacao ) {

        this.notificaExportacao = notificaExportacao;
    }

    public String getTextoIdentificacao() {

        // The identification text is the id of the convenente decorator's IdentificacaoTO.
        return this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getId().getTextoIdentificacao();
    }

    public void setTextoIdentificacao( String textoIdentificacao ) {

        this.getConvenentePessoaTODecorator().getIdentificacaoTO().getId()
                .setTextoIdentificacao( textoIdentificacao );
    }

    public String getTextoNome() {

        return this.getConvenentePessoaTODecorator().getTextoNome();
    }

    public void setTextoNome( String textoNome ) {

        this.getConvenentePessoaTODecorator().setTextoNome( textoNome );
    }

    // Returns the complement, which is where the setter stores the inscription.
    public String getNumeroInscricao() {

        return this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getTextoComplemento();
    }

    public void setNumeroInscricao( String inscricao ) {

        // Runs the input through UtilString.removerCaracteres before storing it as the
        // identification complement, so getNumeroInscricao returns the processed text rather than
        // the raw argument.
        this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .setTextoComplemento( 
                        UtilString.removerCaracteres( inscricao ) );
    }

    public Integer getCodigoTipoPessoa() {

        return this.getConvenentePessoaTODecorator()
                .getTipoPessoaTO().getCodigoTipoPessoa();
    }

    public void setTipoPessoaTO( TipoPessoaTO tipoPessoaTO ) {

        // Stores the type in the PessoaTO of pessoaTODecorator, creating that decorator if needed;
        // getCodigoTipoPessoa reads from the convenente decorator instead.
        this.getPessoaTODecorator().getPessoaTO().setTipoPessoaTO(
                tipoPessoaTO );
    }

    public Integer getCodigoTipoDocumento() {

        // Document type code and description both live in the TipoDocumentoTO of the convenente
        // decorator's identification.
        return this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getTipoDocumentoTO().getCodigoTipoDocumento();
    }

    public void setCodigoTipoDocumento( Integer codigoTipoDocumento ) {

        this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getTipoDocumentoTO()
                .setCodigoTipoDocumento( codigoTipoDocumento );
    }

    public String getTextoIdentificadorDebito() {

        return this.getConvenentePessoaTODecorator()
                .getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito();
    }

    public void setTextoIdentificadorDebito( String textoIdentificadorDebito ) {

        this.getConvenentePessoaTODecorator().getIdentificadorClienteDebitoTO()
                .setTextoIdentificadorDebito( textoIdentificadorDebito );
    }

    public Integer getCodigoInstituicaoFinanceira() {

        // Same path as getInstituicaoFinanceiraTO, going one level deeper to the institution code.
        return this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO()
                .getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira();
    }

    public void setCodigoInstituicaoFinanceira(
            Integer codigoInstituicaoFinanceira ) {

        this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO()
                .getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO()
                .setCodigoInstituicaoFinanceira( codigoInstituicaoFinanceira );
    }

    public String getTextoDescricao() {

        return this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getTipoDocumentoTO().getTextoDescricao();
    }

    public void setTextoDescricao( String textoDescricao ) {

        this.getConvenentePessoaTODecorator().getIdentificacaoTO()
                .getTipoDocumentoTO().setTextoDescricao( textoDescricao );
    }

    public Long getCodigoContaCorrente() {

        // The account number comes from the convenente decorator's convenio account, not from the
        // contaCorrenteClienteTO field.
        return this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
    }

    public void setCodigoContaCorrente( Long codigoContaCorrente ) {

        this.getConvenentePessoaTODecorator().getConvenioTO()
                .getContaCorrenteClienteTO().getId()
                .setCodigoContaCorrente( codigoContaCorrente );
    }

    /**
     * Obtem contaCorrenteClienteTODecorator
     * 
     * @return Returns the contaCorrenteClienteTODecorator.
     */
    public ContaCorrenteClienteTODecorator getContaCorrenteClienteTODecorator() {

        if ( this.contaCorrenteClienteTODecorator == null ) {
            
            // Created through the TO factory on first use; none of the other accessors in this
            // class read it.
            this.contaCorrenteClienteTODecorator = 
                this.getTOFactory().novoContaCorrenteClienteTODecorator();
        }
        return this.contaCorrenteClienteTODecorator;
    }

    /**
     * Define contaCorrenteClienteTODecorator
     * 
     * @param Recebe
     *            o valor de contaCorrenteClienteTODecorator
     */
    public void setContaCorrenteClienteTODecorator( 
            ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator ) {

        this.contaCorrenteClienteTODecorator = contaCorrenteClienteTODecorator;
    }
    
    /**
     * Obtem o valor total dos registros
     * @return
     */
    public Float getValorTotal() {

        // Boxed total; it can be null when never set, so callers that unbox it must check first.
        return this.valorTotal;
    }

    /**Define o valor total dos registros
     * @param Recebe o valor total
     */
    public void setValorTotal( Float valorTotal ) {

        this.valorTotal = valorTotal;
    }

    @Override
    public Integer getPaginaAtual() {
        // The page number is kept in the convenente decorator, so this override reports the value
        // held there.
        return this.getConvenentePessoaTODecorator().getPaginaAtual();
    }

    @Override
    public void setPaginaAtual( Integer paginaAtual ) {
        // Writes the page into the convenente decorator, creating that decorator first if needed.
        this.getConvenentePessoaTODecorator().setPaginaAtual( paginaAtual );
    }
    
    
}
