/*
 * Recovers the remittances the user ticked. It turns the form's selected rows into remittance
 * decorators and passes them to a remittance facade's recuperarRemessa, then returns null.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.RemessaFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

import java.util.List;

public class RecuperarRemessaAction extends PluginActionAbstrato implements
		IActionMultiThread {
	public String executar(PluginFormAbstrato form) throws BBException {
		ConsultarRemessaPendenteForm pendenteForm = (ConsultarRemessaPendenteForm) form;

		RemessaFacade facade = getFacadeFactory().novoRemessaFacade();
		// The form builds this list by iterating getItensSelecionados, so the selected rows must
		// be set on the form first; the view does this in preExecucaoRecuperarRemessaAction.
		List<RemessaTODecorator> remessas = pendenteForm
				.getRemessasTODecoratorSelecionadas();
		facade.recuperarRemessa(remessas);
		
		return null;
	}

}
