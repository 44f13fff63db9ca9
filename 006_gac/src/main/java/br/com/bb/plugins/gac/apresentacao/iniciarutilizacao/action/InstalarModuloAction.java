/*
 * Installs the module named on the form and then registers its application data. Both steps go
 * through one facade instance held by the action.
 */
package br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.action;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.iniciarutilizacao.form.IniciarUtilizacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;

/**
 * Action Inicializar Caso de Uso
 * 
 */

public class InstalarModuloAction extends PluginActionAbstrato implements IActionMultiThread {
	
	private IniciarUtilizacaoFacade iniciarUtilizacaoFacade = null;
	
	@Override
	public String executar(PluginFormAbstrato form) throws BBException {
		IniciarUtilizacaoForm iniciarUtilizacaoForm = (IniciarUtilizacaoForm)form;
		// Installation runs first; if it throws BBException, registration is skipped and the
		// exception goes to the caller.
		this.getIniciarUtilizacaoFacade().instalarModulo(iniciarUtilizacaoForm.getNomeModulo());
		this.getIniciarUtilizacaoFacade().registrarDadosAplicativo(iniciarUtilizacaoForm.getNomeModulo());

		return null;
	}
	
	/**
	 * Builds the facade with new on first use rather than through the facade factory, then reuses
	 * it for later calls.
	 */
	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
		if (iniciarUtilizacaoFacade == null) {
			iniciarUtilizacaoFacade = new IniciarUtilizacaoFacade();
		}
		
		return iniciarUtilizacaoFacade;	
	}

	
}
