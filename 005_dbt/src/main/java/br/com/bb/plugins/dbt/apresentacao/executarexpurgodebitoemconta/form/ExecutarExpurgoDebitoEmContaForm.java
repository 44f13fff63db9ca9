/*
 * Holds the state of the receipt-purge screen. Dates, convenio, convenente, backup flag and page
 * number are not fields here; they are forwarded to a receipt decorator built lazily on first
 * access. That same object carries the search criteria to the query facade and, with the marked
 * rows, to the delete. Only the list search sets the paginador, and the collection and total
 * accessors read it directly. The service decorator, the marked rows and the result message are
 * kept in separate fields.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;

import java.util.Collection;
import java.util.Date;

public class ExecutarExpurgoDebitoEmContaForm extends PluginFormAbstrato{

  private RecebimentoDebitoTODecorator recebimentoDebitoTODecorator;
  private ServicoTODecorator servicoTODecorator;
  /**
   * Rows the user marked on the list. The purge action copies them into the receipt decorator
   * before calling excluir, and the list search never touches this field.
   */
  private Collection<RecebimentoDebitoTO> listaRecebimentos;
  /**
   * Null until the first search sets it. Until then, getColecaoRecebimentos,
   * setColecaoRecebimentos, getColecaoDeRegistros and the total accessors throw
   * NullPointerException.
   */
  private PaginadorTO paginadorTO;
  /**
   * The purge action sets this to the MP012 text after a delete, or to null when the user
   * declined, so the view shows no stale success text.
   */
  private String mensagem = null;
  
  public boolean isGerarCopiaDeSeguranca(){
    return getRecebimentoDebitoTODecorator().isGerarCopiaDeSeguranca(); 
  }
  
  /**
   * The purge action sets true for install type 1, and false for type 0 once both confirmations
   * are accepted. The flag lives on the decorator, so it reaches excluir together with the rows.
   */
  public void setGerarCopiaDeSeguranca(boolean gerarCopiaDeSeguranca){
    getRecebimentoDebitoTODecorator().setGerarCopiaDeSeguranca(gerarCopiaDeSeguranca);
  }
  
  public PaginadorTO getPaginadorTO() {
    return paginadorTO;
  }

  public void setPaginadorTO(PaginadorTO paginadorTO) {
    this.paginadorTO = paginadorTO;
  }

  public RecebimentoDebitoTODecorator getRecebimentoDebitoTODecorator() {
    if (recebimentoDebitoTODecorator == null) {
      // Created once and then reused, so every delegating setter writes into the same object that
      // the facades receive.
      recebimentoDebitoTODecorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
    }
    return recebimentoDebitoTODecorator;
  }

  public void setRecebimentoDebitoTODecorator(RecebimentoDebitoTODecorator recebimentoDebitoTODecorator) {
    this.recebimentoDebitoTODecorator = recebimentoDebitoTODecorator;
  }

  public Integer getCodigoPessoaConvenente() {
    return getRecebimentoDebitoTODecorator().getCodigoPessoaConvenente();
  }

  public void setCodigoPessoaConvenente(Integer codigoPessoaConvenente) {
    getRecebimentoDebitoTODecorator().setCodigoPessoaConvenente(codigoPessoaConvenente);
  }
  
  public ConvenenteTO getConvenenteTO() {
    return getRecebimentoDebitoTODecorator().getConvenenteTO();
  }

  public void setConvenenteTO(ConvenenteTO convenenteTO) {
    getRecebimentoDebitoTODecorator().setConvenenteTO(convenenteTO);
  }

  public ConvenioTO getConvenioTO() {
    return getRecebimentoDebitoTODecorator().getConvenioTO();
  }

  /**
   * Takes Object so that any bound value can be passed. Anything that is not a ConvenioTO, null
   * included, clears the convenio instead of raising a ClassCastException.
   */
  public void setConvenioTO(Object convenioTO) {
    if (convenioTO instanceof ConvenioTO){
      getRecebimentoDebitoTODecorator().setConvenioTO((ConvenioTO) convenioTO);
    }else{
      getRecebimentoDebitoTODecorator().setConvenioTO(null);
    }
  }

  public Date getDataRecebimentoFinal() {
    return getRecebimentoDebitoTODecorator().getDataRecebimentoFinal();
  }

  public void setDataRecebimentoFinal(Date dateTime) {
    getRecebimentoDebitoTODecorator().setDataRecebimentoFinal(dateTime);
  }

  public Date getDataRecebimentoInicial() {
    return getRecebimentoDebitoTODecorator().getDataRecebimentoInicial();
  }

  public void setDataRecebimentoInicial(Date dateTime) {
    getRecebimentoDebitoTODecorator().setDataRecebimentoInicial(dateTime);
  }
  
  @SuppressWarnings("unchecked")
  public Collection<RecebimentoDebitoTO> getColecaoRecebimentos() {
    return getPaginadorTO().getColecaoDeRegistros();
  }

  public void setColecaoRecebimentos(Collection<RecebimentoDebitoTO> colecaoRecebimentos){
    getPaginadorTO().setColecaoDeRegistros(colecaoRecebimentos);
  }
  
  public ServicoTODecorator getServicoTODecorator() {
    if (servicoTODecorator == null) {
      servicoTODecorator = getTOFactory().novoServicoTODecorator();
      
    }
    return servicoTODecorator;
  }

  public void setServicoTODecorator(ServicoTODecorator servicoTODecorator) {
    this.servicoTODecorator = servicoTODecorator;
  }
  
  public Integer getPaginaAtual() {
    return this.getRecebimentoDebitoTODecorator().getPaginaAtual();
  }
  
  @Override
  public Integer getTotalDeRegistros() {
    return getPaginadorTO().getTotalDeRegistros();
  }
  
  public Collection<RecebimentoDebitoTO> getListaRecebimentos() {
    return listaRecebimentos;
  }

  public void setListaRecebimentos(Collection<RecebimentoDebitoTO> listaRecebimentos) {
    this.listaRecebimentos = listaRecebimentos;
  }
  
  @SuppressWarnings("unchecked")
  public Collection getColecaoDeRegistros() {
    return paginadorTO.getColecaoDeRegistros();
  }
  
  public void setPaginaAtual(Integer paginaAtual) {
    // The page number is kept on the decorator, so it travels to the query facade together with
    // the dates and convenio.
    this.getRecebimentoDebitoTODecorator().setPaginaAtual(paginaAtual);
  }
  
  @Override
  public void setTotalDeRegistros(Integer totalDeRegistros) {
    paginadorTO.setTotalDeRegistros(totalDeRegistros); 
  }

  /**
   * The property names must match the date getters above. Each date is checked as required and as
   * a valid date before the range rule between the two dates, which reports message MN020.
   */
  protected void doCarregarValidadores() {
    adicionarValidadorDeObrigatoriedadeParaObjeto("dataRecebimentoInicial", "Data Inicial");
    adicionarValidadorDeObrigatoriedadeParaObjeto("dataRecebimentoFinal", "Data Final");
    adicionarValidadorDeDataValida("dataRecebimentoInicial", "Data Inicial");
    adicionarValidadorDeDataValida("dataRecebimentoFinal", "Data Final");  
    
    adicionarValidadorDeDataMaiorIgualSeValida("dataRecebimentoInicial", "dataRecebimentoFinal", "MN020");  
  }

  public String getMensagem() {
    return mensagem;
  }

  public void setMensagem(String mensagem) {
    this.mensagem = mensagem;
  }
}
