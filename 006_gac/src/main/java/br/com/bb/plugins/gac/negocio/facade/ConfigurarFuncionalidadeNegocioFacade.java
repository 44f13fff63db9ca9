/*
 * Abstract base with three operations on a functionality decorator that subclasses must supply:
 * read it, save its data and delete its configuration file. It also provides one shared helper
 * that puts a fixed follow-up message on the decorator. Unlike the other facades here, it does not
 * extend the plugin facade base.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

public abstract class ConfigurarFuncionalidadeNegocioFacade {

	public abstract ConfigurarFuncionalidadeNegocioDecorator lerConfigurarFuncionalidadeDecorator(ConfigurarFuncionalidadeNegocioDecorator configurarFuncionalidadeDecorator) throws BBException;

	public abstract void gravarDados(ConfigurarFuncionalidadeNegocioDecorator configuracaoNegocioDecorator) throws BBException;

	public abstract void apagarArquivoDeConfiguracao(ConfigurarFuncionalidadeNegocioDecorator configuracaoNegocioDecorator)	throws BBException;

	/**
	 * Always sets the same text, whatever the decorator already holds. The text begins with a
	 * period and a line break.
	 */
	public void mostraMensagemSucessoAposConfiguracaoAutomatica(
			ConfigurarFuncionalidadeNegocioDecorator	configuracaoNegocioAposGerenciarColaborador) {
		String mensagemComplementarConfiguracoesAutomaticas = ".\nFavor acessar o menu Convenentes > Gerenciar e complementar as informa\u00e7\u00f5es.";

		configuracaoNegocioAposGerenciarColaborador
		.setMensagemSucessoAposConfiguracaoAutomatica(mensagemComplementarConfiguracoesAutomaticas);

	}

}
