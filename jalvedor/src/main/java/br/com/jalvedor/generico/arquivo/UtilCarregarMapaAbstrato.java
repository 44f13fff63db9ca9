package br.com.jalvedor.generico.arquivo;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Turns each property into one entry of a mutable map; subclasses convert key and value. An entry
 * that cannot be converted (e.g. a class that does not exist) fails the whole load.
 */
public abstract class UtilCarregarMapaAbstrato {

	public Map getMapa(Properties propriedades) {
		Map mapa = new HashMap();
		if (propriedades != null) {
			// stringPropertyNames includes default properties and only String keys.
			for (String chave : propriedades.stringPropertyNames()) {
				// Both sides are trimmed, so trailing spaces in a value such as "com.A " do not
				// break class loading.
				String valor = propriedades.getProperty(chave).trim();
				try {
					// When two keys convert to the same object, the one iterated later wins, and
					// the iteration order is unspecified.
					mapa.put(converterChave(chave.trim()), converterValor(valor));
				} catch (ReflectiveOperationException | LinkageError e) {
					throw new IllegalStateException("Entrada invalida: " + chave + "=" + valor, e);
				}
			}
		}
		return mapa;
	}

	protected abstract Object converterChave(String chave) throws ReflectiveOperationException;

	protected abstract Object converterValor(String valor) throws ReflectiveOperationException;

	protected Class carregarClasse(String nome) throws ClassNotFoundException {
		ClassLoader contexto = Thread.currentThread().getContextClassLoader();
		// Passing true runs static initializers, and errors there reach getMapa as LinkageError.
		return contexto != null ? Class.forName(nome, true, contexto) : Class.forName(nome);
	}
}
