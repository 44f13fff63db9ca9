/*
 * DBT version of the new/edit layout screen: it overrides the two factory methods so that each
 * call returns a fresh DBT include or edit action. It also adds callbacks named after those DBT
 * action classes, which delegate to the inherited handlers.
 */
package br.com.bb.plugins.dbt.apresentacao.manterleiaute.view;

import br.com.bb.plugins.dbt.apresentacao.manterleiaute.action.EditarDBTLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.dbt.apresentacao.manterleiaute.action.IncluirDBTLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view.ViewManterLayoutImportacaoNovo;

public class ViewManterLayoutImportacaoNovoDBT extends ViewManterLayoutImportacaoNovo{
	@Override
	protected IncluirDBTLeiauteArquivoImportacaoAction getIncluirLeiauteArquivoImportacaoAction() {
		return new IncluirDBTLeiauteArquivoImportacaoAction();
	}
	
	@Override
	protected EditarDBTLeiauteArquivoImportacaoAction getEditarLeiauteArquivoImportacaoAction() {
		return new EditarDBTLeiauteArquivoImportacaoAction();
	}
	
	public void posExecucaoEditarDBTLeiauteArquivoImportacaoAction() {
		this.posExecucaoEditarLeiauteArquivoImportacaoAction();
	}
	
	public void posExecucaoIncluirDBTLeiauteArquivoImportacaoAction() {
		this.posExecucaoIncluirLeiauteArquivoImportacaoAction();
	}

}
