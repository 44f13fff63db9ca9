/*
 * Its executar returns null without reading or changing the form and without calling any facade.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class ImprimirClienteDbtAction extends PluginActionAbstrato 
{
	public String executar(PluginFormAbstrato form) 
	{
		return null;
	}

}
