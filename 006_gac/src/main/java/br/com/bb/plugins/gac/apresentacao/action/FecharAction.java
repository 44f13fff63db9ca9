/*
 * Closing action: executar does no work and returns null, so its only effect is in preExecutar,
 * which turns off the form's permitirValidacao flag whenever UtilObjeto.isReferencia accepts the
 * form.
 */
package br.com.bb.plugins.gac.apresentacao.action;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class FecharAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}

	/** 
	 * Se form não nulo permitirValidacao = false
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#preExecutar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		if ( UtilObjeto.isReferencia(form) ) {
			form.setPermitirValidacao(false);
		}
	}
}
