/*
 * Opens the receipt-purge screen. preExecutar turns validation on for the form, and executar
 * returns the view key DBTEXPURGARRECEB without touching the form; the list search returns this
 * same key after it queries.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarViewExpurgarRecebimentosAction extends PluginActionAbstrato {

  //-------------------------------------------- Methods ----------------------------------------------------

  public String executar(PluginFormAbstrato form) throws BBException {
    return "DBTEXPURGARRECEB";
  }
  
  public void preExecutar(PluginFormAbstrato form){
    form.setPermitirValidacao(true);
  }
  //--------------------------------------- Finaliza Classe -------------------------------------------------
}
