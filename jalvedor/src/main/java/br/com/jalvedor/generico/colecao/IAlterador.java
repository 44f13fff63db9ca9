package br.com.jalvedor.generico.colecao;

/** Changes (or replaces) an element of a collection; see UtilColecao.aplicarAlterador. */
public interface IAlterador {

	/**
	 * In a List, returning another object replaces the element. Elsewhere the returned value is
	 * ignored.
	 */
	Object alterar(Object objeto);
}
