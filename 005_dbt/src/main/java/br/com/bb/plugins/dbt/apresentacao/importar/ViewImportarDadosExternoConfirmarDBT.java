/*
 * Adapts the import confirmation view to DBT. Its pre, post and final-post hooks named after the
 * DBT action only delegate to the inherited hooks, and the action factory method supplies
 * ExecutarImportarDadosExternoActionDBT.
 */
package br.com.bb.plugins.dbt.apresentacao.importar;

import br.com.bb.plugins.gac.util.view.ViewImportarDadosExternoConfirmar;

public class ViewImportarDadosExternoConfirmarDBT extends ViewImportarDadosExternoConfirmar {

	public void preExecucaoExecutarImportarDadosExternoActionDBT() {
		super.preExecucaoExecutarImportarDadosExternoAction();
	}

	@Override
	protected ExecutarImportarDadosExternoActionDBT novaActionExecutarImportarDadosExternoAction() {
		return new ExecutarImportarDadosExternoActionDBT();
	}

	public void posExecucaoExecutarImportarDadosExternoActionDBT() {
		super.posExecucaoExecutarImportarDadosExternoAction();
	}

	public void posExecucaoFinalExecutarImportarDadosExternoActionDBT() {
		super.posExecucaoFinalExecutarImportarDadosExternoAction();
	}

}
