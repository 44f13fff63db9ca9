package br.com.jalvedor.generico.colecao;

/** Tells whether an element matches a key; see UtilColecao.getElemento. */
public interface IComparador {

	/**
	 * The key comes first and the element second, as UtilColecao.getElemento calls it.
	 */
	boolean isIguais(Object chave, Object elemento);
}
