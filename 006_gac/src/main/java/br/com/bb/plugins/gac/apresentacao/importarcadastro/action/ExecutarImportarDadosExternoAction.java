package br.com.bb.plugins.gac.apresentacao.importarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.importarcadastro.form.ImportarDadosExternoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ImportarDadosExternoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

/**
 * Action responsável pela execução da importação de dados externos
 * 
 */
public class ExecutarImportarDadosExternoAction extends PluginActionAbstrato implements IActionMultiThread {

        
    /**
     * Importa os dados externo.
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        ImportarDadosExternoForm dadosExternoForm = (ImportarDadosExternoForm)form;
        ImportarDadosExternoTODecorator importarDadosExternoTODecorator = dadosExternoForm.getImportarDadosExternoTODecorator();
        // The import runs on the shared decorator, so the counters, rejected records and notifier
        // set on it through the form reflect this run afterwards.
        getImportarDadosExternoFacade().importar( importarDadosExternoTODecorator );
        
        return null;
    }
    
    /**
     * Recupera uma instância do facade de Importar Dados Externo
     * 
     * @return ImportarDadosExternoFacade
     */
    private ImportarDadosExternoFacade getImportarDadosExternoFacade() {
        return super.getFacadeFactory().novoImportarDadosExternoFacade();
    }
    
    /**
     * Retorna a mensagem de confirmação a ser exibida antes da execução do método
     * executar.
     * 
     * @return <code>mensagem</code> de confirmação
     */
    public String getMensagemDeConfirmacao() {
        // Shown to the user before executar runs, because the action is multi-thread and starts
        // the import in the background.
        return super.getUtilMensagem().getMensagem("MN014");
    }
}
