/*
 * Runs the purge-list search. It fills the convenio with the convenente from the access controller
 * and queries receipts by the date range and convenio held in the form's receipt decorator. It
 * stores the returned page on the form, then reads and writes back the service record identified
 * by "DBT". ExecutarExpurgoDebitoEmContaAction calls it again after a delete to refresh the list,
 * and it returns the same view key as the screen-loading action.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.negocio.facade.ExecutarExpurgoDebitoEmContaFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ExecutarExpurgoCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

public class ConsultarListaExpurgoDebitoAction extends DBTPluginActionAbstrato {

  //-------------------------------------------- Methods ----------------------------------------------------

  @Override
  public void preExecutar(PluginFormAbstrato form){
    // Turning validation on makes the form's required, valid-date and range checks run on the two
    // receipt dates before the search.
    form.setPermitirValidacao(true);
  }
  
  @Override
  public String executar(PluginFormAbstrato form) throws BBException {    
    ExecutarExpurgoDebitoEmContaForm expurgoDebitoEmContaForm = (ExecutarExpurgoDebitoEmContaForm) form;
    // carregando o convenente no convenio
    PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
    // getConvenioTO reads the convenio from the receipt decorator, so one must already be set on
    // the form before this runs. The convenente placed on it comes from a controller built on each
    // call.
    expurgoDebitoEmContaForm.getConvenioTO().setConvenenteTO(acesso.getConvenenteTO());    
    // consultando por data de recebimento inicial e final, convenio e convenente
    expurgoDebitoEmContaForm.setPaginadorTO(getExecutarExpurgoDebitoEmContaFacade()
        .consultarPelaDataDeRecebimentoConvenioEConvenente(expurgoDebitoEmContaForm.getRecebimentoDebitoTODecorator()));
    
    expurgoDebitoEmContaForm.setColecaoRecebimentos(expurgoDebitoEmContaForm.getPaginadorTO().getColecaoDeRegistros());
    
    // preenche lógica do expurgo por data    
    ServicoTO servicoTO = getTOFactory().novoServicoTO();
    servicoTO.setTextoIdentificadorServico("DBT");
    // listar returns the stored service found by that identifier, and this action passes it to
    // alterar without changing it in between.
    servicoTO = getExecutarExpurgoCadastroPessoaFacade().listar(servicoTO);
    getExecutarExpurgoCadastroPessoaFacade().alterar(servicoTO);
    
    return "DBTEXPURGARRECEB";
  }
  
  public ExecutarExpurgoDebitoEmContaFacade getExecutarExpurgoDebitoEmContaFacade(){
    return getDBTFacadeFactory().novoExecutarExpurgoDebitoEmContaFacade();
  }
  
  public ExecutarExpurgoCadastroPessoaFacade getExecutarExpurgoCadastroPessoaFacade(){
    return getFacadeFactory().novoExecutarExpurgoCadastroPessoaFacade();
  }
  //-------------------------------------- Finaliza Classe --------------------------------------
}
