package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

/**
 * <p>
 * Action que redireciona para a View de consulta de arquivo retorno.
 * </p>
 */
public class RedirecionarRetornoAction extends DBTPluginActionAbstrato {
	
	/** <p>
	 * Executa a Action para redirecionar a página de consulta arquivo retorno.
	 * </p>
	 * @param form the form
	 * @return the string
	 * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
	 */
	@Override
	public String executar(PluginFormAbstrato form) {
		// This returns a navigation key, which the framework is expected to resolve to the
		// return-file query view.
		return "DBTCONARQRET";
	}
}
