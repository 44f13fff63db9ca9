/*
 * Action whose executar does nothing with the form and simply returns null.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class CarregarPopupCamposLeiauteAction extends PluginActionAbstrato{
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

}
