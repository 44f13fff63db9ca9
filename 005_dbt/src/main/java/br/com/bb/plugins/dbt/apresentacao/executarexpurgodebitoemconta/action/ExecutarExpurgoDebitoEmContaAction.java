package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.negocio.facade.ExecutarExpurgoDebitoEmContaFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;

public class ExecutarExpurgoDebitoEmContaAction extends DBTPluginActionAbstrato implements IActionMultiThread {
  
  @Override
  public void preExecutar(PluginFormAbstrato form){
    form.setPermitirValidacao(false);
  }
  
  @Override
  public String executar ( PluginFormAbstrato form ) throws BBException {
    ExecutarExpurgoDebitoEmContaForm expurgoDebitoEmContaForm = (ExecutarExpurgoDebitoEmContaForm) form;
    boolean resultado = false;
    // Install type 0 needs two confirmations and purges with no backup copy; type 1 purges with a
    // backup and no prompt; any other value does nothing.
    if(getTipoInstalacaoBancoDeDados() == 0){
      // A return of 0 from the prompt is taken as the user confirming.
      if( BBJPopupMensagem.exibirMensagemPergunta(getUtilMensagem().getMensagem("MN034")) == 0){
        if(BBJPopupMensagem.exibirMensagemPergunta(getUtilMensagem().getMensagem("MN035")) == 0){
          expurgoDebitoEmContaForm.setGerarCopiaDeSeguranca(false);
          resultado = true;
        }
      }
    }
    else{
      if(getTipoInstalacaoBancoDeDados() == 1){
        expurgoDebitoEmContaForm.setGerarCopiaDeSeguranca(true);
        resultado = true;
      }      
    }
    
    
    // The view tells the purge's success only when it ran (NÃO to a question purges nothing).
    expurgoDebitoEmContaForm.setMensagem(resultado ? getUtilMensagem().getMensagem("MP012") : null);
    if(resultado){
      ExecutarExpurgoDebitoEmContaFacade facade = getDBTFacadeFactory().novoExecutarExpurgoDebitoEmContaFacade();
      // The delete uses the same decorator that holds the date range and convenio used for the
      // search, carrying the rows the user marked on the list.
      expurgoDebitoEmContaForm.getRecebimentoDebitoTODecorator().setColecaoRecebimentos(expurgoDebitoEmContaForm.getListaRecebimentos());
      facade.excluir(expurgoDebitoEmContaForm.getRecebimentoDebitoTODecorator());
      // Runs the search again after deleting, so the list no longer shows the purged records.
      getConsultarListaExpurgoDebitoAction().executar(expurgoDebitoEmContaForm);        
    }
    
    // Returns null, so no navigation key is given after the purge.
    return null;
  }
  
  public ConsultarListaExpurgoDebitoAction getConsultarListaExpurgoDebitoAction(){
    // A new list action is created each time, so it carries no state from earlier calls.
    return new ConsultarListaExpurgoDebitoAction();
  }
  
  /**
   * recupera o caminho do diretorio para copiar a base de dados
   */
  public String getDiretorioCopiaDeSeguraca(){
    return getUtilArquivoConfiguracao().getValorPropertie("diretorio.copiaseguranca");
  }
  
  protected UtilArquivoConfiguracao getUtilArquivoConfiguracao(){
    return UtilArquivoConfiguracao.getInstancia();
  }
  
  /**
   * Tipo de instalacao do banco: Multi PCs (1) ou Stand Alone (0)
   */
  public int getTipoInstalacaoBancoDeDados(){
    // The property value is converted from a string to an int; this value picks the branch in
    // executar.
    int tipoInstalacaoBancoDeDados = UtilConversorDeString.converterParaInt(
        getUtilArquivoConfiguracao().getValorPropertie("hibernate.tipoinstalacaobancodados"));
    return tipoInstalacaoBancoDeDados;
  }
  
}
