/*
 * Loads the stored backup-copy setting into the form for display. It queries the facade with the
 * form's configuration decorator, copies the returned day count back into the form as text, and
 * then returns the GACCONFIGBACKUP result string.
 */
package br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form.ListarCopiaDeSegurancaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarCopiaDeSegurancaFacade;
import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;

public class ListarCopiaDeSegurancaAction extends PluginActionAbstrato {
	public String executar(PluginFormAbstrato form) throws BBException {
		ListarCopiaDeSegurancaForm formConfiguracao = (ListarCopiaDeSegurancaForm) form;
		
		ConfiguracaoGerenciadorAplicativoClienteTO retornoTO;
		// consultar receives the form's own decorator as its query. The count is then written
		// through the form's String setter, which parses it back onto that same decorator: a
		// stored 15 becomes "15" and then Integer 15.
		retornoTO = getConfigurarCopiaDeSegurancaFacade().consultar(formConfiguracao.getConfiguracaoGerenciadorAplicativoClienteTODecorator());
		// sem configuracao gravada, assume 30 dias
		formConfiguracao.setNumeroDiasCopiaSeguranca(retornoTO != null && retornoTO.getNumeroDiasCopiaSeguranca() != null ? String.valueOf(retornoTO.getNumeroDiasCopiaSeguranca()) : "30");
			
		return "GACCONFIGBACKUP";
	}

	protected ListarCopiaDeSegurancaForm getListarCopiaDeSegurancaForm(PluginFormAbstrato form) {
		return (ListarCopiaDeSegurancaForm) form;
	}

	public ConfigurarCopiaDeSegurancaFacade getConfigurarCopiaDeSegurancaFacade() {
		return getFacadeFactory().novoConfigurarCopiaDeSegurancaFacade();
	}
}
