/*
 * Prepares the print popup for receipts. preExecutar turns form validation off, and executar
 * returns null without touching the form, so the popup opens with the form as it already is.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.jalvedor.generico.string.UtilString;

public class CarregarPopupImprimirRecebimentosAction extends DBTPluginActionAbstrato {

	/**
	 * Starts as null and is set by getManterRecebimentoFacade on its first call.
	 */
	private ManterRecebimentoFacade facade;
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is off so that opening the popup is not blocked by incomplete form data.
		form.setPermitirValidacao(false);
	}
	
	public String executar(PluginFormAbstrato form) throws BBException {
		// Returns null with no side effects.
		return null;
	}

	private String getNumeroConta(String codigoContaCorrente) {
		if (codigoContaCorrente == null || codigoContaCorrente.trim().length() <= 0) {
			return "0";
		} else {
			return UtilString.removerCaracteres(codigoContaCorrente.trim().substring(0,codigoContaCorrente.trim().length()-1));
		}
	}
	
	@SuppressWarnings("unused")
	private ConvenenteTO getConvenenteTO(){
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
	}
	
	/**
	 * Creates the facade through the DBT facade factory the first time only, then returns the same
	 * instance each time.
	 */
	public ManterRecebimentoFacade getManterRecebimentoFacade() {
		if(this.facade == null) {
			this.facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
		}
		return this.facade;
	}
	
}
