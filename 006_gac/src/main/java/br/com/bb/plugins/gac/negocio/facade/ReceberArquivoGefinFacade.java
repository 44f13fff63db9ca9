/*
 * Passes an EnviarRemessaGefinTODecorator to a ReceberArquivoGefinModel and returns the model's
 * boolean answer unchanged; the model lives in one field that the setter must fill first.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.model.ReceberArquivoGefinModel;
import br.com.bb.plugins.gac.negocio.to.decorator.EnviarRemessaGefinTODecorator;

public class ReceberArquivoGefinFacade extends PluginFacadeAbstrato {

	private ReceberArquivoGefinModel receberArquivoGefinModel;

	public ReceberArquivoGefinModel getReceberArquivoGefinModel() {
		return receberArquivoGefinModel;
	}

	public void setReceberArquivoGefinModel(ReceberArquivoGefinModel receberArquivoGefinModel) {
		this.receberArquivoGefinModel = receberArquivoGefinModel;
	}

	/**
	 * A BBException from the model propagates as is, and an unset model gives a
	 * NullPointerException here.
	 */
	public boolean receberArquivoGefin(EnviarRemessaGefinTODecorator remessaGefinTODecorator) throws BBException {
		return getReceberArquivoGefinModel().receberArquivoGefin(remessaGefinTODecorator);
	}

}
