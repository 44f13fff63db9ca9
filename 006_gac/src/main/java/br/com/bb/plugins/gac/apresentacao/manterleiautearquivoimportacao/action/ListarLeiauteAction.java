/*
 * Action that lists layouts. The listing form's decorator is sent to the facade's listar. The
 * resulting page fills the form's list and total. When nothing matched, the form instead gets an
 * empty list and message MP004.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterLeiauteArquivoImportacaoFacade;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.LeiauteTODecorator;

import java.util.ArrayList;

public class ListarLeiauteAction extends PluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato formLeiaute) throws BBException {
		
			ListarLeiauteArquivoImportacaoForm form = (ListarLeiauteArquivoImportacaoForm) formLeiaute;
			LeiauteTODecorator leiauteTODecorator = form.getLeiauteTODecorator();
			
			
			PaginadorTO paginadorTO = getManterLeiauteArquivoImportacaoFacade().listar(leiauteTODecorator);
			
			 
	        // The flag is set before the result is checked, so it ends up true on both paths.
	        form.setListarLeiauteDebitoAutomatico(true);
			// getColecaoDeRegistros must be non-null, or size throws NullPointerException.
			if(paginadorTO.getColecaoDeRegistros().size()==0){
				form.setMensagem(getUtilMensagem().getMensagem("MP004")); 
				// On an empty page the total is not updated, so the form keeps whatever
				// totalDeRegistros it held before.
				form.setListaLeiauteTO(new ArrayList<>());
			}
			else{
				// Clears an MP004 message left by an earlier empty search.
				form.setMensagem("");
				preencherFormulario(form, paginadorTO);
			}
			 
			 return null;

		}
	

	/**
	 * Copies the page's total and records to the form. The list is the page's own collection, not
	 * a copy made here.
	 */
	private void preencherFormulario(ListarLeiauteArquivoImportacaoForm form, PaginadorTO paginadorTO) {
		form.setTotalDeRegistros(paginadorTO.getTotalDeRegistros());
		form.setListaLeiauteTO(paginadorTO.getColecaoDeRegistros());
	}

	public ManterLeiauteArquivoImportacaoFacade getManterLeiauteArquivoImportacaoFacade(){
		return getFacadeFactory().novoManterLeiauteArquivoImportacaoFacade();
	}
	
}
