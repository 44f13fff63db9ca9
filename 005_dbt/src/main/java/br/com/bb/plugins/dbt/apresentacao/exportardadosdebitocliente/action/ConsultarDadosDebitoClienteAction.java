/*
 * Queries client debit data for export, filtered by the agreement and service of the current
 * access controller. It fills in the filter object held by the form, runs the facade query, copies
 * the records and total count back to the form, and returns a fixed result string.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDebitoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;

public class ConsultarDadosDebitoClienteAction extends DBTPluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

    	ExportarDadosDebitoClienteForm dadosDebitoClienteForm = (ExportarDadosDebitoClienteForm)form;
    	
    	// This is the form's own filter instance, so the values set below stay on the form after
    	// the call.
    	ConvenentePessoaTODecorator convenentePessoaTODecorator = 
			dadosDebitoClienteForm.getConvenentePessoaTODecorator();
    	
    	convenentePessoaTODecorator.setConvenenteTO(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO());
    	// and to the service of the current access controller, as the client query (ConsultarClienteAction) does
    	convenentePessoaTODecorator.setTextoIdentificadorServico(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico());
    	
    	PaginadorTO paginador = getExportarDadosDebitoClienteFacade().consultarPorFiltro(convenentePessoaTODecorator);
    	
    	// Both the page of records and the overall total come from the same paginator, so they
    	// match the one query.
    	dadosDebitoClienteForm.setColecaoPessoaTO2(paginador.getColecaoDeRegistros());
    	dadosDebitoClienteForm.setTotalDeRegistros(paginador.getTotalDeRegistros());
		
    	// Unlike the load and export actions, which return null, this action returns a fixed
    	// result string.
    	return "DBTEXPORTARDADOSCONSCLIENTE";
    }
    
    private ExportarDadosDebitoClienteFacade getExportarDadosDebitoClienteFacade() {
        return this.getDBTFacadeFactory().novoExportarDadosDebitoClienteFacade();
    }
}
