package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;

/**
 * Takes the user forward to the release-record view of a remittance. It takes the form's
 * GerarRemessaNegocioDecorator, attaches the form's current GerarRemessaBO to it and asks the
 * remittance facade to look up that remittance's entries.
 */
public class AvancarGerarRemessaAction extends PluginActionAbstrato {
	@Override
	public String executar(final PluginFormAbstrato form) throws BBException {
		ConsultarRemessaGerarForm consultarRemessaGerarForm = (ConsultarRemessaGerarForm) form;
		GerarRemessaNegocioDecorator decorator = consultarRemessaGerarForm.getDecoratorGerarRemessa();
		// The facade receives only the decorator, so the BO must be attached before the call or
		// the lookup would run without it.
		decorator.setGerarRemessaBO(consultarRemessaGerarForm.getGerarRemessaBO());
		getRemessaFacade().consultarLancamentosDaRemessa(decorator);
		return null;
	}

	private RemessaFacade getRemessaFacade() {
		return getFacadeFactory().novoRemessaFacade();
	}
}
