/*
 * Updates an existing checking account. executar gets a new facade from the factory, casts the
 * form to ManterContaCorrenteForm and passes it to alterarContaCorrente. getMensagemDeConfirmacao
 * returns the prompt text stored under key MN003.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;

public class EditarContaCorrenteAction extends PluginActionAbstrato implements IActionDeConfirmacao{
	
	@Override
	public String executar(PluginFormAbstrato form) {
		ManterContaCorrenteFacade facade = getFacadeFactory().novoManterContaCorrenteFacade();
		ManterContaCorrenteForm manterContaCorrenteForm = (ManterContaCorrenteForm) form; 
		facade.alterarContaCorrente(manterContaCorrenteForm);
		
		// No exception is caught here, so a facade failure reaches the caller. The empty string is
		// returned only when the update completes.
		return "";
	}

	public String getMensagemDeConfirmacao() {
		return getUtilMensagem().getMensagem("MN003");
	}
}
