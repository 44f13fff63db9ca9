/*
 * Contract for a single no-argument executar operation that may throw BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;

public interface ExecutarExpurgoAutomaticoFacade {
	void executar() throws BBException;
}
