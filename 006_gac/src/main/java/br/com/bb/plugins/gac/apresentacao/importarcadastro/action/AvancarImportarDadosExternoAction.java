package br.com.bb.plugins.gac.apresentacao.importarcadastro.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
* Action responsável pelo avanço do caso de uso 'Importar Cadastro'
* 
*/
public class AvancarImportarDadosExternoAction extends PluginActionAbstrato {

    /**
     * Avança para a página de confirmação.
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        // The returned string names the next step of the flow, the confirmation page; it must
        // match a navigation key defined elsewhere.
        return "GACIMPORTDADOSEXTCONF";
    }
    
}
