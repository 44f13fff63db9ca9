/*
 * Navigation-only action: executar ignores the form, calls no facade and always returns the fixed
 * string DBTGERCONVEDITCONV.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class IrParaViewManterConvenioConveneteEditarAction extends PluginActionAbstrato {
	
	public String executar(PluginFormAbstrato form) throws BBException {
		return "DBTGERCONVEDITCONV";
	}
}
