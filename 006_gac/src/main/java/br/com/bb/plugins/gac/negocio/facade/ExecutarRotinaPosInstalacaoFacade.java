/*
 * Contract for one no-argument executar step that can throw BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;

public interface ExecutarRotinaPosInstalacaoFacade {
	void executar() throws BBException;
}
