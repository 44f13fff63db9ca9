package br.com.jalvedor.generico.conversor.instancia;

import br.com.jalvedor.generico.excecao.ConversorException;

/** Converts an object of getTipoDeOrigem() into one of getTipoDeDestino(). */
public interface IConversor {

	/**
	 * Implementations may throw ConversorException for input of another type.
	 */
	Object converter(Object objeto) throws ConversorException;

	Class getTipoDeOrigem();

	Class getTipoDeDestino();
}
