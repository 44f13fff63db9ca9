/*
 * Holds the backup-copy setting for the view, keeping the number of days on a lazily created
 * configuration decorator rather than in a field of its own. The day count crosses the view as a
 * String: the getter renders the decorator's Integer, and the setter parses text back into it.
 * Validation registers an integer check on numeroDiasCopiaSeguranca, and operacaoRealisada records
 * whether a save succeeded.
 */
package br.com.bb.plugins.gac.apresentacao.configurarcopiadeseguranca.form;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;
import br.com.bb.plugins.gac.util.validadores.ValidadorDeInt;
import br.com.jalvedor.generico.string.UtilString;

public class ListarCopiaDeSegurancaForm extends PluginFormAbstrato {
	
    private ConfiguracaoGerenciadorAplicativoClienteTODecorator configuracaoGerenciadorAplicativoClienteTODecorator;
    private boolean operacaoRealisada = false;
    
   	protected void doCarregarValidadores() {
		ValidadorDeInt validador = getValidadorFactory().novoValidadorDeInt();
		
		adicionarValidador(validador,"numeroDiasCopiaSeguranca", getUtilMensagem().getValidacaoObrigatorio("Número de dias"));
	}

	public ConfiguracaoGerenciadorAplicativoClienteTODecorator getConfiguracaoGerenciadorAplicativoClienteTODecorator() {
		// The TO factory makes a new decorator whenever isReferencia reports false for the field,
		// so the day-count accessors can call this without setting one first.
		if (!isReferencia(configuracaoGerenciadorAplicativoClienteTODecorator))  {
			configuracaoGerenciadorAplicativoClienteTODecorator =
																  getTOFactory().novoConfiguracaoGerenciadorAplicativoClienteTODecorator(); 
		}
		return configuracaoGerenciadorAplicativoClienteTODecorator;
	}

	public void setConfiguracaoGerenciadorAplicativoClienteTODecorator(
			ConfiguracaoGerenciadorAplicativoClienteTODecorator configuracaoGerenciadorAplicativoClienteTODecorator) {
		this.configuracaoGerenciadorAplicativoClienteTODecorator = configuracaoGerenciadorAplicativoClienteTODecorator;
	}

	/**
	 * @return Returns the numeroDiasCopiaSeguranca.
	 */
	public String getNumeroDiasCopiaSeguranca() {
		return UtilString.getString(getConfiguracaoGerenciadorAplicativoClienteTODecorator().getNumeroDiasCopiaSeguranca());
	}

	/**
	 * @param numeroDiasCopiaSeguranca The numeroDiasCopiaSeguranca to set.
	 */
	public void setNumeroDiasCopiaSeguranca(String numeroDiasCopiaSeguranca) {
		// Empty input stores 0 rather than null. Other input is trimmed and parsed, so " 42 "
		// stores 42, while non-numeric text makes new Integer throw NumberFormatException.
		if (isVazio(numeroDiasCopiaSeguranca)) {
			getConfiguracaoGerenciadorAplicativoClienteTODecorator().setNumeroDiasCopiaSeguranca(Integer.valueOf(0));
		}
		else {
			String numeroDiasCopiaSegurancas = UtilString.getString(numeroDiasCopiaSeguranca).trim();
			getConfiguracaoGerenciadorAplicativoClienteTODecorator().setNumeroDiasCopiaSeguranca(new Integer(numeroDiasCopiaSegurancas));
		}
	}

	public boolean isOperacaoRealisada() {
		return this.operacaoRealisada;
	}

	public void setOperacaoRealisada(boolean operacaoRealisada) {
		this.operacaoRealisada = operacaoRealisada;
	}
}
