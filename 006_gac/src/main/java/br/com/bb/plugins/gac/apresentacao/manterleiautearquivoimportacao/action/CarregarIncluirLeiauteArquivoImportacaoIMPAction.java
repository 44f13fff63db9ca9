/*
 * Action that fetches a prepared LeiauteTO from the layout facade through consultarIncluirIMP and
 * puts it on the maintenance form. It mirrors the EXP action except for the facade method it
 * calls.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

public class CarregarIncluirLeiauteArquivoImportacaoIMPAction extends PluginActionAbstrato{
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		// A form that is not a ManterLeiauteArquivoImportacaoForm throws ClassCastException here.
		ManterLeiauteArquivoImportacaoForm formLeiaute = (ManterLeiauteArquivoImportacaoForm)form;
		
		// The result is stored on the form unchecked, and a BBException here leaves the form
		// unchanged.
		LeiauteTO to = getManterLeiauteArquivoImportacaoFacade().consultarIncluirIMP();
		
		formLeiaute.setLeiauteTO(to);
		return null;
	}

	/**
	 * Each call asks the factory for a facade instead of keeping one in a field.
	 */
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}
}
