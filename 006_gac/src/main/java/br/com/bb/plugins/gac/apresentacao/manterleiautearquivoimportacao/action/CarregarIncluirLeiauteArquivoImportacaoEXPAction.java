/*
 * Action that fetches a prepared LeiauteTO from the layout facade through consultarIncluirEXP and
 * stores it in the maintenance form. The form therefore starts from whatever that call returns. A
 * BBException from the facade propagates out of executar.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ManterLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

public class CarregarIncluirLeiauteArquivoImportacaoEXPAction extends PluginActionAbstrato{
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		
		ManterLeiauteArquivoImportacaoForm formLeiaute = (ManterLeiauteArquivoImportacaoForm)form;
		
		// The returned TO goes onto the form without any check.
		LeiauteTO to = getManterLeiauteArquivoImportacaoFacade().consultarIncluirEXP();
		
		formLeiaute.setLeiauteTO(to);


		return null;
	}
	
	/**
	 * Each call asks the factory's novoManterLeiauteArquivoImportacaoFacade for a facade; none is
	 * kept in a field.
	 */
	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}
}
