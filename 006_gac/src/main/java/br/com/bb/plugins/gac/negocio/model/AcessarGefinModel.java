/*
 * Opens the default browser at one of three fixed login addresses, one per public method; each
 * call passes its address to UtilAbrirBrowserPadrao.abreURL and lets any BBException through.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.UtilAbrirBrowserPadrao;

public class AcessarGefinModel extends PluginModelAbstrato{

	public void acessarAoGefin() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://acesso.example/login/pfe");
	}

	public void acessarAoAASP() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://acesso.example/login/gov");
		
	}

	public void acessarAoAAPR() throws BBException {
		UtilAbrirBrowserPadrao.abreURL("https://acesso.example/login/apr");
	}
	
}
