/*
 * Include action whose executar does nothing and returns null; its only effect is turning
 * validation on in preExecutar.
 */
package br.com.bb.plugins.gac.apresentacao.manterenderecopessoa.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public class IncluirEnderecoPessoaAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return null;
	}
	
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// The call is made only when UtilObjeto.isReferencia accepts the form.
		if (UtilObjeto.isReferencia(form)) {
			form.setPermitirValidacao(true);
		}
	}

}
