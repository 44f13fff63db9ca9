/*
 * Form holding just the module name that the install action passes to both facade calls.
 */
package br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

public class IniciarUtilizacaoForm extends PluginFormAbstrato {

	private String nomeModulo;
	
	public String getNomeModulo() {
		return nomeModulo;
	}
	
	public void setNomeModulo(String nomeModulo) {
		this.nomeModulo = nomeModulo;
	}
	
}
