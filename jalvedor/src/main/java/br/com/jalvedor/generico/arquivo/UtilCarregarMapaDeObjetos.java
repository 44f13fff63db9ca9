package br.com.jalvedor.generico.arquivo;

/** Key: the property key text; value: a new instance of the class named by the property value. */
public class UtilCarregarMapaDeObjetos extends UtilCarregarMapaAbstrato {

	protected Object converterChave(String chave) {
		return chave;
	}

	protected Object converterValor(String valor) throws ReflectiveOperationException {
		// This needs an accessible no-argument constructor. Each entry gets its own instance.
		return carregarClasse(valor).getDeclaredConstructor().newInstance();
	}
}
