/*
 * Loads the export layouts for the DBT service into the export selection form. It builds a layout
 * filter for the first page and operation type EXPORTACAO, lists matches through the layout
 * facade, and stores the records on the form.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

public class CarregarLeiauteAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		// The form must be a SelecionarDadosExportacaoForm; any other type fails this cast.
		SelecionarDadosExportacaoForm selecionarDadosExportacaoForm = (SelecionarDadosExportacaoForm) form;
		LeiauteTODecorator leiauteTODecorator = getTOFactory().novoLeiauteTODecorator();
		leiauteTODecorator.setTextoIdentificadorServico("DBT");
		leiauteTODecorator.setPaginaAtual(0);
		leiauteTODecorator.setTextoTipoOperacao("EXPORTACAO");
    	PaginadorTO colecao = getManterLeiauteArquivoImportacaoFacade().listar(leiauteTODecorator);
    	selecionarDadosExportacaoForm.setColecaoLeiauteTO(colecao.getColecaoDeRegistros());
		// Returns null; the result is carried in the form's collection.
		return null;
	}

	 private ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade() {
		 return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	    }

}
