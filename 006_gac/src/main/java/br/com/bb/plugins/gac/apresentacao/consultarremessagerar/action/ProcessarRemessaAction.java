package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

/**
 * Generates the remittance for the form's GerarRemessaNegocioDecorator by passing it to the
 * remittance facade. It implements IActionMultiThread and sets no data on the decorator itself, so
 * it relies on whatever the form's decorator already holds, such as a BO attached earlier.
 */
public class ProcessarRemessaAction extends PluginActionAbstrato implements IActionMultiThread {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		ConsultarRemessaGerarForm consultarRemessaGerarForm = (ConsultarRemessaGerarForm) form;
        GerarRemessaNegocioDecorator decorator = consultarRemessaGerarForm.getDecoratorGerarRemessa();
		
        // Any BBException from the facade propagates out of executar unchanged.
        getRemessaFacade().gerarRemessa(decorator);
        
		return null;
	}

    private RemessaFacade getRemessaFacade() {
        return getFacadeFactory().novoRemessaFacade();
    }
}
