package br.com.jalvedor.generico.arquivo;

/** Key: the Class named by the property key; value: the property text. */
public class UtilCarregarMapaDeClasseString extends UtilCarregarMapaAbstrato {

	/**
	 * The key class is loaded and initialized. A missing class fails the whole map.
	 */
	protected Object converterChave(String chave) throws ClassNotFoundException {
		return carregarClasse(chave);
	}

	protected Object converterValor(String valor) {
		return valor;
	}
}
