/*
 * executar leaves the form untouched and returns an empty outcome string; it reads and changes no
 * shared state, so calling it has no effect beyond that return.
 */
package br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class VerificarCompartilhamentoBancoDeDadosAction extends DBTPluginActionAbstrato {
  
  //------------------------------------------------- Methods --------------------------------------------------
  
  @Override
  public String executar(PluginFormAbstrato form) throws BBException {
    return "";
  }
  //------------------------------------------- Finaliza classe --------------------------------------------------

}
