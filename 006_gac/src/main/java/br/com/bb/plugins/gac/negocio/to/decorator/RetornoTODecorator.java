/*
 * Gathers the data of a processed return: the RetornoTO, convenio, service, convenente and client
 * current account are each held in their own field and created on first access, through
 * getTOFactory or, for the account, a direct constructor call. Flat getters and setters forward to
 * those objects, so callers can fill them field by field without building the object graph
 * themselves. The remaining fields (entry counters, file name, return date as text, process
 * number, segment type and report viewer) are plain state stored exactly as given.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RetornoTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.UtilNotificador;

import java.util.Date;

import net.sf.jasperreports.view.JasperViewer;

public class RetornoTODecorator extends PluginTODecoratorAbstrato {

  /** Atributo contaCorrenteClienteTO. */
  private ContaCorrenteClienteTO contaCorrenteClienteTO;

  /** Atributo retornoTO. */
  private RetornoTO          retornoTO;

  /** Atributo servicoTO. */
  private ServicoTO          servicoTO;

  /** Atributo convenioTO. */
  private ConvenioTO         convenioTO;

  /** Atributo nomeArquivo. */
  private String             nomeArquivo;

  /** Atributo tipoSegmento. */
  private int                tipoSegmento;
  
  /**
   * Created lazily by getNotificaProcessamento, so each decorator has its own notifier.
   */
  private UtilNotificador notificaProcessamento;

  private ConvenenteTO convenenteTO;

  /**
   * Kept as plain strings on the decorator; the return date here is text, separate from the Date
   * processing date stored in the RetornoTO.
   */
  private String tipoRetorno;
  
  private String numeroProcesso;
  
  private String dataRetorno;
  
  /**
   * Not created lazily: it stays null until setJasperViewer is called, so callers of the getter
   * must handle null.
   */
  private JasperViewer jasperViewer = null;

  /**
   * Entry counters are set by callers and never derived or cross-checked here; nothing makes the
   * detailed counts add up to numeroLancamentos.
   */
  private int numeroLancamentos ;
  private int numeroLancamentosCadastramentoExclusao ;
  private int numeroLancamentosAlteracaoOcorrencia ;
  private int numeroLancamentosRecebimentoComDebito ;
  private int numeroLancamentosRecebimentoComOcorrencia ;

  public int getNumeroLancamentos() {
    return numeroLancamentos;
  }

  public void setNumeroLancamentos(int numeroLancamentos) {
    this.numeroLancamentos = numeroLancamentos;
  }

  public int getNumeroLancamentosCadastramentoExclusao() {
    return numeroLancamentosCadastramentoExclusao;
  }

  public void setNumeroLancamentosCadastramentoExclusao(int numeroLancamentosCadastramentoExclusao) {
    this.numeroLancamentosCadastramentoExclusao = numeroLancamentosCadastramentoExclusao;
  }

  public int getNumeroLancamentosAlteracaoOcorrencia() {
    return numeroLancamentosAlteracaoOcorrencia;
  }

  public void setNumeroLancamentosAlteracaoOcorrencia(int numeroLancamentosAlteracaoOcorrencia) {
    this.numeroLancamentosAlteracaoOcorrencia = numeroLancamentosAlteracaoOcorrencia;
  }

  public int getNumeroLancamentosRecebimentoComDebito() {
    return numeroLancamentosRecebimentoComDebito;
  }

  public void setNumeroLancamentosRecebimentoComDebito(int numeroLancamentosRecebimentoComDebito) {
    this.numeroLancamentosRecebimentoComDebito = numeroLancamentosRecebimentoComDebito;
  }

  public int getNumeroLancamentosRecebimentoComOcorrencia() {
    return numeroLancamentosRecebimentoComOcorrencia;
  }

  public void setNumeroLancamentosRecebimentoComOcorrencia(int numeroLancamentosRecebimentoComOcorrencia) {
    this.numeroLancamentosRecebimentoComOcorrencia = numeroLancamentosRecebimentoComOcorrencia;
  }

  public String getDataRetorno() {
    return dataRetorno;
  }

  public void setDataRetorno(String dataRetorno) {
    this.dataRetorno = dataRetorno;
  }

  public String getNumeroProcesso() {
    return numeroProcesso;
  }

  public void setNumeroProcesso(String numeroProcesso) {
    this.numeroProcesso = numeroProcesso;
  }

  public String getTipoRetorno() {
    return tipoRetorno;
  }

  public void setTipoRetorno(String tipoRetorno) {
    this.tipoRetorno = tipoRetorno;
  }

  /**
   * Construtor padr&atilde;o.
   */
  public RetornoTODecorator() {
    // Does no setup; each wrapped object is created later by its own getter.
    super();
  }

  /**
   * Uses getConvenioTO, which creates the convenio when absent; the convenio's key is then read
   * without a null check.
   */
  public Integer getNumeroConvenio() {
    return getConvenioTO().getId().getNumeroConvenio();
  }

  public void setNumeroConvenio(Integer numeroConvenio) {
    getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
  }

  public String getTextoDescricaoConvenio() {
    return getConvenioTO().getTextoDescricaoConvenio();
  }

  public void setTextoDescricaoConvenio(String textoDescricaoConvenio) {
    this.getConvenioTO().setTextoDescricaoConvenio(textoDescricaoConvenio);
  }

  /**
   * Factory-created on the first call and then reused; a null passed to setConvenioTO makes the
   * next call create a fresh convenio.
   */
  public ConvenioTO getConvenioTO() {
    if (convenioTO == null) {
      convenioTO = this.getTOFactory().novoConvenioTO();
    }
    return convenioTO;
  }

  public void setConvenioTO(ConvenioTO convenioTO) {
    this.convenioTO = convenioTO;
  }

  /**
   * Same lazy pattern; the processing date and identifier delegates reach the RetornoTO through
   * this getter, not through the field, so it is created before use.
   */
  public RetornoTO getRetornoTO() {
    if (retornoTO == null) {
      retornoTO = this.getTOFactory().novoRetornoTO();
    }
    return retornoTO;
  }

  public void setRetornoTO(RetornoTO retornoTO) {
    this.retornoTO = retornoTO;
  }

  public Date getDataProcessamentoRetorno() {
    return this.getRetornoTO().getDataProcessamentoRetorno();
  }

  public int getNumeroIdentificadorRetorno() {
    return this.getRetornoTO().getNumeroIdentificadorRetorno();
  }

  public void setDataProcessamentoRetorno(Date dataProcessamentoRetorno) {
    this.getRetornoTO().setDataProcessamentoRetorno(dataProcessamentoRetorno);
  }

  public void setNumeroIdentificadorRetorno(int numeroIdentificadorRetorno) {
    this.getRetornoTO().setNumeroIdentificadorRetorno(numeroIdentificadorRetorno);
  }

  /**
   * Independent of the convenio held here; the service identifier delegates read and write this
   * ServicoTO only.
   */
  public ServicoTO getServicoTO() {
    if (servicoTO == null) {
      servicoTO = this.getTOFactory().novoServicoTO();
    }
    return servicoTO;
  }

  public void setServicoTO(ServicoTO servicoTO) {
    this.servicoTO = servicoTO;
  }

  public String getTextoIdentificadorServico() {
    return getServicoTO().getTextoIdentificadorServico();
  }

  public void setTextoIdentificadorServico(String textoIdentificadorServico) {
    getServicoTO().setTextoIdentificadorServico(textoIdentificadorServico);
  }

  public String getNomeArquivo() {
    return nomeArquivo;
  }

  public void setNomeArquivo(String nomeArquivo) {
    this.nomeArquivo = nomeArquivo;
  }

  public int getTipoSegmento() {
    return tipoSegmento;
  }

  public void setTipoSegmento(int tipoSegmento) {
    this.tipoSegmento = tipoSegmento;
  }

  /**
   * Built with its own constructor rather than the factory; only this object is created here,
   * while the id, agency and institution parts used below are reached without null checks.
   */
  public ContaCorrenteClienteTO getContaCorrenteClienteTO() {
    if (contaCorrenteClienteTO == null) {
      contaCorrenteClienteTO = new ContaCorrenteClienteTO();
    }
    return contaCorrenteClienteTO;
  }

  public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
    this.contaCorrenteClienteTO = contaCorrenteClienteTO;
  }

  /**
   * Reads the code from the account's key; for example, after setCodigoContaCorrente(12345L) this
   * returns 12345.
   */
  public Long getCodigoContaCorrente() {
    return this.getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
  }

  public void setCodigoContaCorrente(Long codigoContaCorrente) {
    this.getContaCorrenteClienteTO().getId().setCodigoContaCorrente(codigoContaCorrente);
  }

  public Character getDigitoVerificadorContaCorrente() {
    return getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente();
  }

  public void setDigitoVerificadorContaCorrente(Character digitoVerificadorContaCorrente) {
    getContaCorrenteClienteTO().setDigitoVerificadorContaCorrente(digitoVerificadorContaCorrente);
  }

  /**
   * Walks from the account to its agency and then to the institution; this class creates only the
   * account at the start of that chain.
   */
  public Integer getCodigoInstituicaoFinanceira() {
    return this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO()
        .getCodigoInstituicaoFinanceira();
  }

  public void setCodigoInstituicaoFinanceira(Integer codigo) {
    this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO()
        .setCodigoInstituicaoFinanceira(codigo);
  }

  public Character getDigitoVerificadorAgencia() {
    return this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia();
  }

  public void setDigitoVerificadorAgencia(Character digito) {
    this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().setDigitoVerificadorAgencia(digito);
  }

  /**
   * The agency code sits in the agency's key, while the agency check digit above sits on the
   * agency object itself.
   */
  public Integer getCodigoAgencia() {
    return this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia();
  }

  public void setCodigoAgencia(Integer codigo) {
    this.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().setCodigoAgencia(codigo);
  }
 
  /**
   * Cria se necess&aacute;rio um UtilNotificador e devolve o mesmo .
   * 
   * @return UtilNotificador
   * 
   */
  public UtilNotificador getNotificaProcessamento() {
    // Keeps one notifier per decorator; once the setter replaces it, later calls get the new one.
    if(notificaProcessamento == null){
      notificaProcessamento = new UtilNotificador();
    }
    return notificaProcessamento;
  }
  /**
   * Atualiza o UtilNotificador de processamento.
   * 
   * @param notificaProcessamento UtilNotificador. 
   */
  public void setNotificaProcessamento(UtilNotificador notificaProcessamento) {
   
    this.notificaProcessamento = notificaProcessamento;
  }
  /**
   * Cria/recupera um Convenente.
   * 
   * @return Convenente.
   */
  public ConvenenteTO getConvenenteTO() {
    // Created through the factory only when absent, then reused on later calls.
    if(convenenteTO == null){
      this.convenenteTO = this.getTOFactory().novoConvenenteTO();
    }
    return convenenteTO;
  }
  
  /**
   * Atualiza o CovenenteTO.
   * 
   * @param convenenteTO ConvenenteTO
   */
  public void setConvenenteTO(ConvenenteTO convenenteTO) {
   
    this.convenenteTO = convenenteTO;
  }

  /**
   * Returns null unless a viewer has been set.
   */
  public JasperViewer getJasperViewer() {
    return jasperViewer;
  }

  public void setJasperViewer(JasperViewer jasperViewer) {
    this.jasperViewer = jasperViewer;
  }
  
  
  
}
