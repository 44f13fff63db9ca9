/*
 * Does no work: executar returns an empty string, and whatever follows depends on how the caller
 * handles that result.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class MostraViewExcluirListaDeRecebimentosAction extends
		DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		// este action nao faz nada alem de retornar ""
		return "";
	}

}
