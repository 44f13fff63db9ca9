/*
 * Carries the state of the configure-functionality screen: a service TO with its retention and
 * purge-frequency days, plus the agreement, person, identification and agreement-holder TOs, three
 * flags, a chosen file, a transaction string and a list of sibling decorators. The servico,
 * convenio, pessoa, identificacao and convenente TOs are created through getTOFactory() the first
 * time their getter finds null. That lets a screen write flat values such as setDias before any TO
 * is set. Account and agency data are not held here; they are read through the agreement, then its
 * account, then the account's agency and its id.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.util.List;

/**
 * Decorator usado pelo VO para ser interagido pela tela de configurar funcionalidade
 */
public class ConfigurarFuncionalidadeTODecorator extends PluginTODecoratorAbstrato {

    /* ************************************************************* */
    /* ******************* Atributos *******************  */
    /* ************************************************************* */
    
    private ServicoTO servicoTO = null;

    private List<ServicoTO> aplicativosInstalados;

    /**
     * The three flags pagamento, recebimento and servico are independent booleans; nothing here
     * keeps them exclusive, and each starts false.
     */
    private boolean pagamento;

    private boolean recebimento;

    private boolean servico;

    private File arquivo;

    private String transacao;

    private PessoaTO pessoaTO;

    private ConvenioTO convenioTO;

    private ConvenenteTO convenenteTO;
    
    private IdentificacaoTO identificacaoTO;

    /**
     * Each entry is another decorator of this same type, so a screen can hold one row per
     * configured item; the list is stored by reference and never built here.
     */
    private List<ConfigurarFuncionalidadeTODecorator> colecaoConfigurarFuncionalidade;

    /**
     * Like inscricao below, this is plain text kept apart from convenenteTO and pessoaTO; setting
     * it touches neither TO, and it starts null.
     */
    private String convenente = null;

    private String inscricao = null;

    /* ************************************************************* */
    /* ********************* Getters e Setters ********************* */
    /* ************************************************************* */

    public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
        // No TO is created at this step: the account is whatever the agreement holds, although
        // getConvenioTO itself creates the agreement when it is null.
        return getConvenioTO().getContaCorrenteClienteTO();
    }

    /**
     * Walks agreement, then account, then agency; the agency comes from the account TO with no
     * lazy creation at this step.
     */
    protected AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
        return getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO();
    }

    protected AgenciaInstituicaoFinanceiraTOId getAgenciaInstituicaoFinanceiraTOId() {
        return getAgenciaInstituicaoFinanceiraTO().getId();
    }

    public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
        // Writes into the agreement, creating it first if none is held, so the account stays until
        // setConvenioTO replaces the agreement.
        getConvenioTO().setContaCorrenteClienteTO(contaCorrenteClienteTO);
    }

    public ConvenioTO getConvenioTO() {
        // A null field, whether never set or cleared by setConvenioTO(null), is replaced by a new
        // factory TO and kept, so later calls share it.
        if (convenioTO == null) {
            convenioTO = getTOFactory().novoConvenioTO();
        }
        return convenioTO;
    }

    public IdentificacaoTO getIdentificacaoTO() {
        if (identificacaoTO == null){
            identificacaoTO = getTOFactory().novoIdentificacaoTO();
        }
        return identificacaoTO;
    }

    public void setIdentificacaoTO(IdentificacaoTO identificacaoTO) {
        this.identificacaoTO = identificacaoTO;
    }

    public void setConvenioTO(ConvenioTO convenioTO) {
        this.convenioTO = convenioTO;
    }

    public PessoaTO getPessoaTO() {
        if (pessoaTO == null) {
            pessoaTO = getTOFactory().novoPessoaTO();
        }
        return pessoaTO;
    }

    public void setPessoaTO(PessoaTO pessoaTO) {
        this.pessoaTO = pessoaTO;
    }

    public String getTransacao() {
        return transacao;
    }

    public void setTransacao(String transacao) {
        this.transacao = transacao;
    }

    public File getArquivo() {
        return arquivo;
    }

    public void setArquivo(File arquivo) {
        this.arquivo = arquivo;
    }

    public ServicoTO getServicoTO() {
        if (servicoTO == null) {
            servicoTO = getTOFactory().novoServicoTO();
        }
        return servicoTO;
    }

    public void setServicoTO(ServicoTO servicoTO) {
        this.servicoTO = servicoTO;
    }

    /**
     * Goes through getServicoTO, so the first call creates the service TO that setDias and
     * setDiasExecucao later fill.
     */
    public void setIdentificadorServico(String textoIdentificadorServico) {
        getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
    }

    public String getIdentificadorServico() {
        return getServicoTO().getTextoIdentificadorServico();
    }
    
    public void setDias(String dias) {
        // The trimmed text is parsed by new Integer, which throws NumberFormatException for text
        // that is not a decimal integer; for example "30" stores 30 as the retention days.
        dias = UtilString.trim(dias);
        getServicoTO().setNumeroDiasRetencaoDados(new Integer(dias));
    }
    
    /**
     * @return Quantidade de dias que o cliente define para expurgar os dados.
     * */	
    public int getDias(){
    	return this.getServicoTO().getNumeroDiasRetencaoDados();    	
    }    
    
    public void setDiasExecucao(String diasExecucao) {
        diasExecucao = UtilString.trim(diasExecucao);
        // Same parsing as setDias, but the number goes to the purge frequency, so "7" stores 7.
        getServicoTO().setNumeroFrequenciaExpurgo(new Integer(diasExecucao));
    }
    
    /**
     * @return Frequencia de dias em que o expurgo deve ser executado
     * */	
    public int getDiasExecucao(){
    	return this.getServicoTO().getNumeroFrequenciaExpurgo();    	
    }    

    public boolean isPagamento() {
        return pagamento;
    }

    public void setPagamento(boolean pagamento) {
        this.pagamento = pagamento;
    }

    public boolean isRecebimento() {
        return recebimento;
    }

    public void setRecebimento(boolean recebimento) {
        this.recebimento = recebimento;
    }

    public boolean isServico() {
        return servico;
    }

    public void setServico(boolean servico) {
        this.servico = servico;
    }

    public List<ServicoTO> getAplicativosInstalados() {
        return aplicativosInstalados;
    }

    public void setAplicativosInstalados(List<ServicoTO> aplicativosInstalados) {
        this.aplicativosInstalados = aplicativosInstalados;
    }
    
    public Integer getNumeroConvenio(){
        return this.getConvenioTO().getId().getNumeroConvenio();
    }
    
    public String getAgencia(){
        // The int agency code from the agreement's account is handed to UtilConversorDeInteger,
        // and its text result is returned.
        int agencia = this.getAgenciaInstituicaoFinanceiraTOId().getCodigoAgencia();
        return UtilConversorDeInteger.converterParaString(agencia);
    }
    
    public String getContaCorrente(){
        // The account code is a Long taken from the account id and returned as text through
        // UtilConversorDeLong.
        Long cc = this.getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
        return UtilConversorDeLong.converterParaString(cc);
    }

    public List<ConfigurarFuncionalidadeTODecorator> getColecaoConfigurarFuncionalidade() {
        return colecaoConfigurarFuncionalidade;
    }

    public void setColecaoConfigurarFuncionalidade(
        List<ConfigurarFuncionalidadeTODecorator> colecaoConfigurarFuncionalidade) {
        this.colecaoConfigurarFuncionalidade = colecaoConfigurarFuncionalidade;
    }

    public String getConvenente() {
        return convenente;
    }

    public void setConvenente(String convenente) {
        this.convenente = convenente;
    }

    public String getInscricao() {
        return inscricao;
    }

    public void setInscricao(String inscricao) {
        this.inscricao = inscricao;
    }

    public ConvenenteTO getConvenenteTO() {
        // Same lazy pattern as the other TO getters: null is replaced by a factory-made
        // agreement-holder TO that later calls reuse.
        if (convenenteTO == null) {
            convenenteTO = getTOFactory().novoConvenenteTO();
        }
        return convenenteTO;
    }

    public void setConvenenteTO(ConvenenteTO convenenteTO) {
        this.convenenteTO = convenenteTO;
    }


}
