/*
 * Asks the expurgo configuration facade to filter the date held in the form's service decorator
 * and keeps the decorator the facade returns. As a confirmation action, it also supplies the text
 * of message MN001.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class FiltrarDataExpurgoAction extends DBTPluginActionAbstrato implements IActionDeConfirmacao {

  //-------------------------------------------- Methods ----------------------------------------------------

  @Override
  public String executar(PluginFormAbstrato form) throws BBException {
    ExecutarExpurgoDebitoEmContaForm executarExpurgoDebitoEmContaForm = (ExecutarExpurgoDebitoEmContaForm) form;
    
    ServicoTODecorator servicoTODecorator = executarExpurgoDebitoEmContaForm.getServicoTODecorator();
    servicoTODecorator = getConfigurarExpurgoFacade().filtrarData(servicoTODecorator);
    // The returned decorator replaces the form's one. If the facade returns null, the next
    // getServicoTODecorator call builds a fresh empty decorator instead of failing.
    executarExpurgoDebitoEmContaForm.setServicoTODecorator(servicoTODecorator);
    
    return "";
  }
  
  private ConfigurarExpurgoFacade getConfigurarExpurgoFacade(){
    return getFacadeFactory().novoConfigurarExpurgoFacade();
  }

  /**
   * The text is resolved through getUtilMensagem on each call rather than stored.
   */
  public String getMensagemDeConfirmacao() {
    return getUtilMensagem().getMensagem("MN001");
  }

}
