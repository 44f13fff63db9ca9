/*
 * Returns an empty outcome string after reading the form's service decorator and storing it back
 * on the same form.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarExpurgoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;

public class ConsultarConfiguracaoExpurgoAction extends DBTPluginActionAbstrato {

  //-------------------------------------------- Methods ----------------------------------------------------

  @Override
  public String executar(PluginFormAbstrato form) throws BBException {
    ExecutarExpurgoDebitoEmContaForm executarExpurgoDebitoEmContaForm = (ExecutarExpurgoDebitoEmContaForm) form;
    
    // When the form holds no service decorator yet, the getter creates one through the TO factory.
    // The value written back is therefore never null, and later reads see that same instance.
    ServicoTODecorator servicoTODecorator = executarExpurgoDebitoEmContaForm.getServicoTODecorator();
    executarExpurgoDebitoEmContaForm.setServicoTODecorator(servicoTODecorator);
    
    return "";
  }
  
  private ConfigurarExpurgoFacade getExecutarExpurgoDebitoEmContaFacade(){
    return getFacadeFactory().novoConfigurarExpurgoFacade();
  }
  
  

}
