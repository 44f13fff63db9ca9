/*
 * Forwards the reading and the updating of the client configuration to an injected model, which
 * must be set before either call. Both methods take a decorator: consultar returns the base TO
 * type and alterar returns nothing. Neither declares a checked exception, so failures arrive
 * unchecked.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.negocio.model.ConfigurarCopiaDeSegurancaModel;
import br.com.bb.plugins.gac.negocio.to.ConfiguracaoGerenciadorAplicativoClienteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfiguracaoGerenciadorAplicativoClienteTODecorator;

public class ConfigurarCopiaDeSegurancaFacade extends PluginFacadeAbstrato {

	private ConfigurarCopiaDeSegurancaModel configurarCopiaDeSegurancaModel;

	public ConfigurarCopiaDeSegurancaModel getConfigurarCopiaDeSegurancaModel() {
		return configurarCopiaDeSegurancaModel;
	}

	public void setConfigurarCopiaDeSegurancaModel(ConfigurarCopiaDeSegurancaModel configurarCopiaDeSegurancaModel) {
		this.configurarCopiaDeSegurancaModel = configurarCopiaDeSegurancaModel;
	}

	/**
	 * Returns whatever the model gives back, with no change made here.
	 */
	public ConfiguracaoGerenciadorAplicativoClienteTO consultar(ConfiguracaoGerenciadorAplicativoClienteTODecorator configurarTO) {
		return getConfigurarCopiaDeSegurancaModel().consultar(configurarTO);
	}

	/**
	 * A failure in the model reaches the caller only as an unchecked exception.
	 */
	public void alterar(ConfiguracaoGerenciadorAplicativoClienteTODecorator configuracaoGerenciadorAplicativoClienteTO) {
		getConfigurarCopiaDeSegurancaModel().alterar(configuracaoGerenciadorAplicativoClienteTO);
	}

}
