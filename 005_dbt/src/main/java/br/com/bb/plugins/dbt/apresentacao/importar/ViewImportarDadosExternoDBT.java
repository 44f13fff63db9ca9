/*
 * Specialises the import view for DBT. The factory method returns the DBT advance action, and the
 * pre-execution hook named after that action only delegates to the inherited one.
 */
package br.com.bb.plugins.dbt.apresentacao.importar;

import br.com.bb.plugins.gac.apresentacao.importarcadastro.action.AvancarImportarDadosExternoAction;
import br.com.bb.plugins.gac.util.view.ViewImportarDadosExterno;

public class ViewImportarDadosExternoDBT extends ViewImportarDadosExterno {

	public void preExecucaoAvancarImportarDadosExternoDBTAction() {
		super.preExecucaoAvancarImportarDadosExternoAction();
	}

	@Override
	protected AvancarImportarDadosExternoAction novoAvancarImportarDadosExternoAction() {
		return new AvancarImportarDadosExternoDBTAction();
	}
}
