/*
 * DBT version of the layout listing screen. Its create handler stores ACAO 1 in the context,
 * navigates to the DBT new-layout view and pushes a matching breadcrumb entry. It supplies the DBT
 * delete action and routes that action's callback to the inherited delete handling. After a
 * listing, it shows the table and buttons, loads the filtered data and, when nothing is found,
 * reports message MP004.
 */
package br.com.bb.plugins.dbt.apresentacao.manterleiaute.view;

import br.com.bb.plugins.dbt.apresentacao.manterleiaute.action.ExcluirDBTLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view.ViewManterLayoutImportacao;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;

import java.util.ArrayList;

public class ViewManterLayoutImportacaoDBT extends ViewManterLayoutImportacao {
	

	public void posExecucaoCarregarIncluirLeiauteArquivoImportacaoAction() {
		
		// Put into the context before goToView, so the target view receives the value along with
		// the context.
		getContext().put("ACAO", 1);
		ViewController.getInstance().goToView("DBTVIEWMANTERLAYOUTIMPORTACAONOVODBT", getContext(), false);
		// The breadcrumb uses the same view key as the navigation above, labelled "Novo Leiaute".
		BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERLAYOUTIMPORTACAONOVODBT", "Novo Leiaute");
	}
	
	@Override
	public ExcluirDBTLeiauteArquivoImportacaoAction getExcluirLeiauteArquivoImportacaoAction() {
		return new ExcluirDBTLeiauteArquivoImportacaoAction();
	}
	
	/**
	 * Named after the DBT action class and delegates to the inherited delete handler.
	 */
	public void posExecucaoExcluirDBTLeiauteArquivoImportacaoAction() {
		this.posExecucaoExcluirLeiauteArquivoImportacaoAction();
	}
	
	public void posExecucaoListarLeiauteArquivoImportacaoAction() {
		tblLayout.setVisible(true);
		panelBotoes.setVisible(true);
		carregaDadosFiltrados();
		
		// On an empty result, the message is stored on the form, the list is swapped for a new
		// empty ArrayList and the message is shown.
		if(getLeiauteForm().getListaLeiauteTO().size() == 0) {
			getLeiauteForm().setMensagem(getUtilMensagem().getMensagem("MP004"));
			
			getLeiauteForm().setListaLeiauteTO(new ArrayList<>());
			BBJPopupMensagem.exibirMensagem(getLeiauteForm().getMensagem());
		}
	}
	
	private ListarLeiauteArquivoImportacaoForm getLeiauteForm() {
		return (ListarLeiauteArquivoImportacaoForm)getForm();
	}

}
