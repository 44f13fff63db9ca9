/*
 * executar returns the fixed result "GACMANTERCONTA" without reading the form or calling the
 * facade. The private helper builds a fresh facade from the factory on each call.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;

public class ListarContaCorrenteAction extends PluginActionAbstrato { 
	
	@Override
	public String executar(PluginFormAbstrato formPlugin) {
		return "GACMANTERCONTA";
	}
	
	private ManterContaCorrenteFacade getManterContaCorrenteFacade() {
		return  getFacadeFactory().novoManterContaCorrenteFacade();
	}
}
