/*
 * Same single executar contract as its sibling, declared as a separate type throwing BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;

public interface ExecutarRotinaPosInstalacaoNovaVersaoFacade {
	void executar() throws BBException;
}
