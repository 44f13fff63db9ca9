/*
 * Creates a checking account from the form data. executar casts the form to
 * ManterContaCorrenteForm and passes it to the facade's incluirContaCorrente.
 * getMensagemDeConfirmacao reads the prompt stored under key MN001.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class IncluirContaCorrenteAction extends PluginActionAbstrato implements IActionDeConfirmacao{
	
	@Override
	public String executar(PluginFormAbstrato formPlugin) {
		ManterContaCorrenteFacade facade = getFacadeFactory().novoManterContaCorrenteFacade();
		ManterContaCorrenteForm manterContaCorrenteForm = (ManterContaCorrenteForm) formPlugin;
		// Nothing is caught here, so a facade failure propagates to the caller. On success the
		// result is always the empty string.
		facade.incluirContaCorrente(manterContaCorrenteForm);
		
		return "";
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN001");
	}
}
