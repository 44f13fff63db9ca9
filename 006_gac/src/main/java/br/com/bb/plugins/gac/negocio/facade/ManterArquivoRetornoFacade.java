/*
 * Declares one operation that processes a return file described by a RetornoTODecorator and may
 * fail with BBException.
 */
package br.com.bb.plugins.gac.negocio.facade;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;

public interface ManterArquivoRetornoFacade {

	void processarArquivoRetorno(RetornoTODecorator retornoTO) throws BBException;
}
