/*
 * Wraps a ConfiguracaoGerenciadorAplicativoClienteTO and exposes its service identifier and backup
 * day count through delegating getters and setters. Each of those calls goes through the lazy
 * getter, which creates the wrapped TO from the inherited factory when needed.
 */
package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

public class ConfiguracaoGerenciadorAplicativoClienteTODecorator extends
		PluginTODecoratorAbstrato {
	private ConfiguracaoGerenciadorAplicativoClienteTO configuracaoGerenciadorAplicativoClienteTO;

	public String getTextoIdentificadorServico() {
		return getConfiguracaoGerenciadorAplicativoClienteTO()
				.getTextoIdentificadorServico();
	}

	public void setTextoIdentificadorServico(String textoIdentificadorServico) {
		getConfiguracaoGerenciadorAplicativoClienteTO()
				.setTextoIdentificadorServico(textoIdentificadorServico);
	}

	public ConfiguracaoGerenciadorAplicativoClienteTO getConfiguracaoGerenciadorAplicativoClienteTO() {
		// Whenever the inherited isReferencia check rejects the current field, the field is
		// replaced by a new factory TO and whatever it held is discarded. Otherwise the same
		// instance is returned.
		if(!isReferencia(configuracaoGerenciadorAplicativoClienteTO))
			configuracaoGerenciadorAplicativoClienteTO = getTOFactory().novoConfiguracaoGerenciadorAplicativoClienteTO();
		return configuracaoGerenciadorAplicativoClienteTO;
	}

	public void setConfiguracaoGerenciadorAplicativoClienteTO(
			ConfiguracaoGerenciadorAplicativoClienteTO configuracaoGerenciadorAplicativoClienteTO) {
		this.configuracaoGerenciadorAplicativoClienteTO = configuracaoGerenciadorAplicativoClienteTO;
	}

	public int getNumeroDiasCopiaSeguranca(){
		return getConfiguracaoGerenciadorAplicativoClienteTO().getNumeroDiasCopiaSeguranca();
	}

	public void setNumeroDiasCopiaSeguranca(int numeroDiasCopiaSeguranca){
		getConfiguracaoGerenciadorAplicativoClienteTO().setNumeroDiasCopiaSeguranca(numeroDiasCopiaSeguranca);
	}
	
}
