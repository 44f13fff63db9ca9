/*
 * Wraps a RemessaTO so callers can read and write its nested parts (the remessa key, convenio,
 * service, and remessa and return types) through flat getters and setters. Several of these nested
 * objects are created through getTOFactory on first access and stored back into the RemessaTO, so
 * later calls see the same instance. The convenio number, convenente person and service identifier
 * are written into both the convenio key and the remessa key, which keeps the two keys in step.
 * Next to the wrapped object it keeps its own counters, totals, lists and notifiers as plain state
 * that callers fill and read.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class RemessaTODecorator extends PluginTODecoratorAbstrato {
  
  /**
   * Plain text kept on the decorator only; nothing here copies it into the RemessaTO.
   */
  private  String tipoRegistro;

/**
 * Creates the identifier decorator through the factory on the first call and keeps it in the field
 * declared further down, so repeated calls return the same object until the setter replaces it.
 */
public IdentificadorClienteDebitoTODecorator
      getIdentificadorClienteDebitoTODecorator() {
    if (identificadorClienteDebitoTODecorator == null) {
      identificadorClienteDebitoTODecorator = this.getTOFactory()
          .novoIdentificadorClienteDebitoTODecorator();
    }
    return identificadorClienteDebitoTODecorator;
  }

  public void setIdentificadorClienteDebitoTODecorator(
      IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
    this.identificadorClienteDebitoTODecorator =
      identificadorClienteDebitoTODecorator;
  }
  
  /**
   * Replaced by an empty ArrayList in its getter when null, so a null passed to the setter is
   * undone the next time the getter runs.
   */
  private Collection<RecebimentoDebitoTO> listaRecebimentoDebitoTO;
  /**
   * The wrapped transfer object; the delegates below reach it through getRemessaTO, which lets the
   * factory create it when first needed.
   */
  private RemessaTO remessaTO;
  /**
   * Counters are stored as callers give them; nothing in this class computes or checks them.
   */
  private int numeroLancamentos;
  private int numeroLancamentosRecebimentos;
  private int numeroLancamentosAlteracaoExclusao;
  /**
   * Processing and recovery each get their own notifier, created lazily by its own getter, so the
   * two kinds of notification go through different objects.
   */
  private UtilNotificador notificaProcessarRemessa;
  private Collection<TipoSegmentoTO> colecaoDeTipoSegmento;
  private Collection<ServicoTO> colecaoDeServico;
  /**
   * Backing field for both getValor and getSomaValoresDeRemessa; the latter returns it raw and can
   * give null, while getValor substitutes a zero total.
   */
  private BigDecimal somaValoresDeRemessa;
  private String codigoSituacaoRecebimento ;
  private UtilNotificador notificaRecuperarRemessa;
  /**
   * Holds other decorators of the same type and is created empty on first read.
   */
  private Collection<RemessaTODecorator> listaRemessa;
  private IdentificadorClienteDebitoTODecorator
      identificadorClienteDebitoTODecorator;
  
  public Collection<RecebimentoDebitoTO> getListaRecebimentoDebitoTO() {
    if( listaRecebimentoDebitoTO == null ) {
      this.listaRecebimentoDebitoTO = new ArrayList<RecebimentoDebitoTO>();
    }
    return listaRecebimentoDebitoTO;
  }
  
  public void setListaRecebimentoDebitoTO(
      Collection<RecebimentoDebitoTO> listaRecebimentoDebitoTO) {
    this.listaRecebimentoDebitoTO = listaRecebimentoDebitoTO;
  }
  
  public String getTipoRegistro() {
    return tipoRegistro;
  }

  public void setTipoRegistro(String tipoRegistro) {
    this.tipoRegistro = tipoRegistro;
  }
  
  public RemessaTO getRemessaTO() {
    if (remessaTO == null) {
      remessaTO = this.getTOFactory().novoRemessaTO();
    }
    return remessaTO;
  }
  
  public void setRemessaTO(RemessaTO remessaTO) {
    this.remessaTO = remessaTO;
  }
  
  public int getCodigoRetorno() {
    return this.getRemessaTO().getCodigoRetorno();
  }
  
  /**
   * Reads the date from the remessa key without creating a missing key, unlike getId; call getId
   * first when the key may be absent.
   */
  public Date getDataRemessa() {
    return this.getRemessaTO().getId().getDataRemessa();
  }
  
  public Integer getNumeroRemessa() {
    return this.getRemessaTO().getId().getNumeroRemessa();
  }
  
  /**
   * Reads the convenio held by the RemessaTO directly, so unlike getConvenioTO it does not create
   * a missing convenio; getTextoIdentificadorServico and getServico read it the same way.
   */
  public Integer getNumeroConvenio() {
    return this.getRemessaTO().getConvenioTO().getId().getNumeroConvenio();
  }
  
  public String getTextoIdentificadorServico() {
    return this.getRemessaTO().getConvenioTO().getId()
        .getTextoIdentificadorServico();
  }
  
  /**
   * Goes through getConvenioTO, so a missing convenio is created and stored before its key is
   * read.
   */
  public Integer getCodigoPessoaConvenente() {
    return this.getConvenioTO().getId().getCodigoPessoaConvenente();
  }

  /**
   * If the RemessaTO has no key yet, a new one from the factory is attached before returning, so
   * callers get the key that the RemessaTO itself holds.
   */
  public RemessaTOId getId() {
    if (this.getRemessaTO().getId() == null) {
      RemessaTOId remessaTOId = this.getTOFactory().novoRemessaTOId();
      this.getRemessaTO().setId(remessaTOId);
    }
    return this.getRemessaTO().getId();
  }

  public String getTextoNomeArquivo() {
    return this.getRemessaTO().getTextoNomeArquivo();
  }

  
  /**
   * Same create-and-attach pattern as getId; the description getter and setter rely on it, so a
   * description can be set before any type has been assigned.
   */
  public TipoRemessaTO getTipoRemessaTO() {
    if (this.getRemessaTO().getTipoRemessaTO() == null) {
      TipoRemessaTO tipoRemessaTO = this.getTOFactory().novoTipoRemessaTO();
      this.getRemessaTO().setTipoRemessaTO(tipoRemessaTO);
    }
    return this.getRemessaTO().getTipoRemessaTO();
  }
  
  public String getTipoRemessaDescricao() {
    return this.getTipoRemessaTO().getTextoDescricao();
  }
  
  public void setTipoRemessaDescricao(String descr) {
    this.getTipoRemessaTO().setTextoDescricao(descr);
  }

  public TipoRetornoTO getTipoRetornoTO() {
    if (this.getRemessaTO().getTipoRetornoTO() == null) {
      TipoRetornoTO tipoRetornoTO = this.getTOFactory().novoTipoRetornoTO();
      this.getRemessaTO().setTipoRetornoTO(tipoRetornoTO);
    }
    return this.getRemessaTO().getTipoRetornoTO();
  }

  /**
   * Reads the value stored on the RemessaTO, which is separate from the total in
   * somaValoresDeRemessa that getValor returns.
   */
  public BigDecimal getValorRemessa() {
    return this.getRemessaTO().getValorRemessa();
  }
  public void setValorRemessa(BigDecimal valorRemessa) {
    this.getRemessaTO().setValorRemessa(valorRemessa);
  }
  
  public void setCodigoRetorno(int codigoRetorno) {
    this.getRemessaTO().setCodigoRetorno(codigoRetorno);
  }

  /**
   * Writes into the existing key without creating it, so a fresh decorator needs getId or setId
   * first.
   */
  public void setDataRemessa(Date dataRemessa) {
    this.getRemessaTO().getId().setDataRemessa(dataRemessa);
  }
  
  public void setId(RemessaTOId id) {
    this.getRemessaTO().setId(id);
  }

  public void setTextoNomeArquivo(String textoNomeArquivo) {
    this.getRemessaTO().setTextoNomeArquivo(textoNomeArquivo);
  }

  public void setTipoRemessaTO(TipoRemessaTO tipoRemessaTO) {
    this.getRemessaTO().setTipoRemessaTO(tipoRemessaTO);
  }

  public void setTipoRetornoTO(TipoRetornoTO tipoRetornoTO) {
    this.getRemessaTO().setTipoRetornoTO(tipoRetornoTO);
  }
  
  public ConvenioTO getConvenioTO() {
    if (this.getRemessaTO().getConvenioTO() == null) {
      ConvenioTO convenioTO = this.getTOFactory().novoConvenioTO();
      this.getRemessaTO().setConvenioTO(convenioTO);
    }
    return this.getRemessaTO().getConvenioTO();
  }

  public void setConvenioTO(ConvenioTO convenioTO) {
    this.getRemessaTO().setConvenioTO(convenioTO);
  }

  /**
   * Writes the same code into the convenio key and the remessa key so both name the same
   * convenente; neither key is created here, so both must already exist.
   */
  public void setCodigoPessoaConvenente(int codigoPessoaConvenente) {
    this.getRemessaTO().getConvenioTO().getId().setCodigoPessoaConvenente(codigoPessoaConvenente);
    this.getRemessaTO().getId().setCodigoPessoaConvenente(codigoPessoaConvenente);
  }

  /**
   * Same double write as setCodigoPessoaConvenente: for example, 123 ends up in both keys, and
   * getNumeroConvenio then reads 123 back from the convenio key.
   */
  public void setNumeroConvenio(int numeroConvenio) {
    this.getRemessaTO().getConvenioTO().getId().setNumeroConvenio(numeroConvenio);
    this.getRemessaTO().getId().setNumeroConvenio(numeroConvenio);
  }

  public void setNumeroRemessa(Integer numeroRemessa) {
    this.getRemessaTO().getId().setNumeroRemessa(numeroRemessa);
  }

  /**
   * Puts the service identifier in both keys; the convenio key is the one that
   * getTextoIdentificadorServico and getServico read.
   */
  public void setTextoIdentificadorServico(String textoIdentificadorServico) {
    this.getRemessaTO().getConvenioTO().getId().setTextoIdentificadorServico(textoIdentificadorServico);
    this.getRemessaTO().getId().setTextoIdentificadorServico(textoIdentificadorServico);
  }
  
  /**
   * Builds on getConvenioTO, so one call can create the convenio and then the service, each
   * attached to its parent.
   */
  public ServicoTO getServicoTO() {
    if (this.getConvenioTO().getServicoTO() == null) {
      ServicoTO servicoTO = this.getTOFactory().novoServicoTO();
      this.getConvenioTO().setServicoTO(servicoTO);
    }
    return this.getConvenioTO().getServicoTO();
  }

  public void setServicoTO(ServicoTO servicoTO) {
    this.getConvenioTO().setServicoTO(servicoTO);
  }

  public String getTextoDescricaoServico() {
    return this.getServicoTO().getTextoDescricao();
  }

  public void setTextoDescricaoServico(String textoDescricao) {
    this.getServicoTO().setTextoDescricao(textoDescricao);
  }

  /**
   * Reads the identifier from the convenio key, the same source as getTextoIdentificadorServico.
   */
  public String getServico() {
    return this.getRemessaTO().getConvenioTO().getId()
        .getTextoIdentificadorServico();
  }

  /**
   * Writes the identifier on the ServicoTO reached through getServicoTO, not on the convenio or
   * remessa keys that getServico reads.
   */
  public void setServico(String servico) {
    this.getServicoTO().setTextoIdentificadorServico(servico);
  }

  public int getNumeroLancamentos() {
    return numeroLancamentos;
  }

  public void setNumeroLancamentos(int numeroLancamentos) {
    this.numeroLancamentos = numeroLancamentos;
  }

  public BigDecimal getValor() {
    // Falls back to a zero total and stores it, so later reads return that same object. This
    // getter reads and fills somaValoresDeRemessa, which setValor writes.
    if (this.getSomaValoresDeRemessa() == null) {
      BigDecimal valor = new BigDecimal(0.0);
      this.setSomaValoresDeRemessa(valor);
    }
    return this.getSomaValoresDeRemessa();
  }

  public void setValor(BigDecimal valor) {
    this.setSomaValoresDeRemessa(valor);
  }

  /**
   * When the inherited isReferencia returns false for the field, a new list from novoArrayList is
   * stored and returned; getColecaoDeServico follows the same rule.
   */
  public Collection<TipoSegmentoTO> getColecaoDeTipoSegmento() {
    if (!this.isReferencia(colecaoDeTipoSegmento)) {
      colecaoDeTipoSegmento = this.novoArrayList();
    }
    return colecaoDeTipoSegmento;
  }
  
  public void setColecaoDeTipoSegmento(
      Collection<TipoSegmentoTO> colecaoDeTipoSegmento) {
    this.colecaoDeTipoSegmento = colecaoDeTipoSegmento;
  }

  public BigDecimal getSomaValoresDeRemessa() {
    return somaValoresDeRemessa;
  }

  public void setSomaValoresDeRemessa(BigDecimal somaValoresDeRemessa) {
    this.somaValoresDeRemessa = somaValoresDeRemessa;
  }

  public String getCodigoSituacaoRecebimento() {
    return codigoSituacaoRecebimento;
  }

  public void setCodigoSituacaoRecebimento(String codigoSituacaoRecebimento) {
    this.codigoSituacaoRecebimento = codigoSituacaoRecebimento;
  }

  public Collection<ServicoTO> getColecaoDeServico() {
    if (!this.isReferencia(colecaoDeServico)) {
      colecaoDeServico = this.novoArrayList();
    }
    return colecaoDeServico;
  }
  
  public void setColecaoDeServico(
      Collection<ServicoTO> colecaoDeServico) {
    this.colecaoDeServico = colecaoDeServico;
  }

  public UtilNotificador getNotificaRecuperarRemessa() {
    if (this.notificaRecuperarRemessa == null) {
      this.notificaRecuperarRemessa = new UtilNotificador();
    }
    return notificaRecuperarRemessa;
  }

  public void setNotificaRecuperarRemessa(
      UtilNotificador notificaRecuperarRemessa) {
    this.notificaRecuperarRemessa = notificaRecuperarRemessa;
  }
  
  public Collection<RemessaTODecorator> getListaRemessa() {
    if (this.listaRemessa == null) {
      this.listaRemessa = new ArrayList<RemessaTODecorator>();
    }
    return listaRemessa;
  }

  public void setListaRemessa(Collection<RemessaTODecorator> listaRemessa) {
    this.listaRemessa = listaRemessa;
  }

  public int getNumeroLancamentosRecebimentos() {
    return numeroLancamentosRecebimentos;
  }

  public void setNumeroLancamentosRecebimentos(
      int numeroLancamentosRecebimentos) {
    this.numeroLancamentosRecebimentos = numeroLancamentosRecebimentos;
  }

  public int getNumeroLancamentosAlteracaoExclusao() {
    return numeroLancamentosAlteracaoExclusao;
  }

  public void setNumeroLancamentosAlteracaoExclusao(
      int numeroLancamentosAlteracaoExclusao) {
    this.numeroLancamentosAlteracaoExclusao = numeroLancamentosAlteracaoExclusao;
  }

  /**
   * Joins file name, remessa number, formatted date and remessa value with fixed separators,
   * reading the remessa key without creating it; for example, name R1.TXT, number 7 and value
   * 10.50 give "R1.TXT 7 de <date> Valor Total 10.50". A null name, number or value prints as the
   * text null.
   */
  @Override
  public String toString() {
    return new StringBuilder(String.valueOf(getTextoNomeArquivo())).append(" ")
      .append(this.getRemessaTO().getId().getNumeroRemessa()).append(" de ")
      .append(this.getDataRemessaNoPadraoDDmmYYYY()).append(" Valor Total ")
      .append(this.getValorRemessa()).toString();
  }

  /**
   * Converte a data da remessa para texto; devolve vazio se a
   * convers&atilde;o falhar.
   */
  private String getDataRemessaNoPadraoDDmmYYYY() {
    ConversorDeUtilDateParaStringNoPadrao conversor = new ConversorDeUtilDateParaStringNoPadrao();
    String retorno = "";
    // The cast expects the converter to return a String; swallowing ConversorException keeps
    // toString from failing because of the date.
    try {
      retorno = (String) conversor.converter(getDataRemessa());
    } catch (ConversorException e) {
    }
    return retorno;
  }

  /**
   * Created on the first call and kept, so every caller shares this processing notifier until the
   * setter replaces it.
   */
  public UtilNotificador getNotificaProcessarRemessa() {
    if(notificaProcessarRemessa == null){
      notificaProcessarRemessa = new UtilNotificador();
    }
    return notificaProcessarRemessa;
    
  }

  public void setNotificaProcessarRemessa(
                                          UtilNotificador notificaProcessarRemessa) {
    
    this.notificaProcessarRemessa = notificaProcessarRemessa;
  }
  
}
