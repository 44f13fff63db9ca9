package br.com.bb.plugins.gac.apresentacao.consultarretornospendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;

/**
 * Class Action para a funcionalidade de impressão dos Retornos 
 * Pendentes. 
 *
 */
public class ImprimirRetornosPendentesAction extends PluginActionAbstrato {

    //MÉTODO PARA EXECUÇÃO
    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato#executar(br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato)
     */
    @Override
    public String executar(PluginFormAbstrato form) throws BBException {
        
        // Returns null without reading or changing the form. Any printing has to rely on what the
        // form already holds from the query action.
        return null;
    }

}
