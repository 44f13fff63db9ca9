package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;

/**
 * <p> <b>Título:</b>Interface <code>Analisador de Leiautes</code>. </p>
 * <p><b>Descrição:</b> Especifica o comportamento das classes que atuam como 
 * Analisadores de Leiautes.</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura */

public interface IAnalisadorLeiautes {

	/**
	 * Implementations signal a record that fails layout validation by throwing; the declared
	 * Throwable lets any error or exception pass up to the caller.
	 */
	public void validarObjetoNegocio(RegistroRemessa lRegistroRemessa) throws Throwable ;
}
