/*
 * Delegates gerar, taking a ControleCopiaSegurancaTODecorator, and the isInstalacaoCompartilhada
 * check to an injected GerarCopiaSegurancaModel that must be set before either call.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.GerarCopiaSegurancaModel;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;

public class GerarCopiaSegurancaFacade extends PluginFacadeAbstrato {
	
	private GerarCopiaSegurancaModel gerarCopiaSegurancaModel;

	public void gerar(ControleCopiaSegurancaTODecorator to) throws BBException {
		getGerarCopiaSegurancaModel().gerar(to);
	}

	/**
	 * Answers straight from the model; the facade keeps no flag of its own.
	 */
	public boolean isInstalacaoCompartilhada() {
		return getGerarCopiaSegurancaModel().isInstalacaoCompartilhada();
	}

	public GerarCopiaSegurancaModel getGerarCopiaSegurancaModel() {
		return gerarCopiaSegurancaModel;
	}

	public void setGerarCopiaSegurancaModel(GerarCopiaSegurancaModel gerarCopiaSegurancaModel) {
		this.gerarCopiaSegurancaModel = gerarCopiaSegurancaModel;
	}
}
