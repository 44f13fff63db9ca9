/*
 * Action that lists layouts like ListarLeiauteAction but without empty-result handling. It copies
 * the page total and records from the facade's listar to the form. It does not touch the message
 * or the debit flag.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

public class ListarLeiauteArquivoImportacaoAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato formAbstrato) throws BBException {

		ListarLeiauteArquivoImportacaoForm form = getListarLeiauteArquivoImportacaoForm(formAbstrato);
		LeiauteTODecorator leiauteTODecorator = form.getLeiauteTODecorator();

		// The decorator read from the form drives the facade's query.
		PaginadorTO paginadorTO = getManterLeiauteArquivoImportacaoFacade().listar(leiauteTODecorator);

		// The page is copied even when empty, so the form then shows an empty list and whatever
		// total the page reports.
		preencherFormulario(form, paginadorTO);

		return null;

	}

	private void preencherFormulario(ListarLeiauteArquivoImportacaoForm form, PaginadorTO paginadorTO) {
		form.setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		form.setListaLeiauteTO(paginadorTO.getColecaoDeRegistros());
	}

	/**
	 * A form of another type throws ClassCastException here.
	 */
	private ListarLeiauteArquivoImportacaoForm getListarLeiauteArquivoImportacaoForm(PluginFormAbstrato form) {
		return ((ListarLeiauteArquivoImportacaoForm) form);
	}
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade() {
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}


}
