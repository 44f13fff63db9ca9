/*
 * Exports client debit data through the facade using the form's filter, export type and
 * destination, and records the success flag on the form. Through IActionDeConfirmacao it supplies
 * a confirmation prompt, and it is also declared as an IActionMultiThread.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.negocio.facade.ExportarDadosDebitoClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

public class ExportarDadosDebitoClienteAction extends DBTPluginActionAbstrato implements IActionMultiThread, IActionDeConfirmacao {

    @Override
    public String executar(PluginFormAbstrato form) throws BBException {

    	ExportarDadosDebitoClienteForm dadosClienteForm = (ExportarDadosDebitoClienteForm)form;

    	// The facade receives the filter exactly as the form holds it, so any values set earlier,
    	// such as by the query action, apply here too.
    	boolean retorno = 
    		getExportarDadosDebitoClienteFacade().exportarDadosCliente(dadosClienteForm.getConvenentePessoaTODecorator(), 
    				dadosClienteForm.getTipoExportacao(), dadosClienteForm.getDestinoArquivoExportacao());

		dadosClienteForm.setRetorno(retorno);
		// The outcome travels through the form's retorno flag rather than through the return
		// value.
		return null;
    }
    
    private ExportarDadosDebitoClienteFacade getExportarDadosDebitoClienteFacade() {
        return this.getDBTFacadeFactory().novoExportarDadosDebitoClienteFacade();
    }

    /**
     * Fixed prompt supplied through IActionDeConfirmacao.
     */
    public String getMensagemDeConfirmacao() {
        return "Confirma o processamento da Exportação?";
    }
}
