/*
 * An action whose execute step does nothing: it reads no form data, calls no facade and returns
 * null.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class AtualizarSistemaAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {

		return null;
	}
}
