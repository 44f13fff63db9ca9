/*
 * Casts the form to the client debit export form and requests a new plugin access controller, then
 * returns null without storing any result.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDebitoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

public class RecuperarDadosDebitoClienteAction extends DBTPluginActionAbstrato {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

    	ExportarDadosDebitoClienteForm dadosDebitoClienteForm = (ExportarDadosDebitoClienteForm)form;

		getFabricaDeControladorDeAcesso()
				.novoPluginControladorDeAcesso(); 
		
        return null;
    }
    
    private ExportarDadosDebitoClienteFacade getExportarDadosDebitoClienteFacade() {
        return this.getDBTFacadeFactory().novoExportarDadosDebitoClienteFacade();
    }
}
