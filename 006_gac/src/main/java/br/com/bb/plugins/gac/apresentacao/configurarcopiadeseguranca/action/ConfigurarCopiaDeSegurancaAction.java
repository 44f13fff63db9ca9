/*
 * Saves the backup-copy settings entered on the form by passing the form's configuration decorator
 * to the facade's alterar call, then flags the form so the view can tell that the change went
 * through.
 */
package br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form.ListarCopiaDeSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarCopiaDeSegurancaFacade;

public class ConfigurarCopiaDeSegurancaAction extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
		ListarCopiaDeSegurancaForm formConfiguracao = (ListarCopiaDeSegurancaForm) form;

		// Runs before the flag is set, so a BBException from alterar leaves operacaoRealisada
		// unset.
		getConfigurarCopiaDeSegurancaFacade().alterar(formConfiguracao.getConfiguracaoGerenciadorAplicativoClienteTODecorator());
		formConfiguracao.setOperacaoRealisada(true);
		
		return "";
	}
	
	public ConfigurarCopiaDeSegurancaFacade getConfigurarCopiaDeSegurancaFacade() {
		return getFacadeFactory().novoConfigurarCopiaDeSegurancaFacade();
	}
}
