/*
 * Overrides the inherited advance step without calling it and always returns the fixed outcome key
 * "DBTVIEWIMPORTARDADOSEXTERNOCONF", ignoring the form it receives.
 */
package br.com.bb.plugins.dbt.apresentacao.importar;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.AvancarImportarDadosExternoAction;
import br.com.bb.plugins.gac.excecao.BBException;

public class AvancarImportarDadosExternoDBTAction extends AvancarImportarDadosExternoAction {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		return "DBTVIEWIMPORTARDADOSEXTERNOCONF";
	}

}
