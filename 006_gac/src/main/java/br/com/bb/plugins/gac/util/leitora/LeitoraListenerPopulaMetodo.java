package br.com.bb.plugins.gac.util.leitora;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reader listener that hands each text read to a method of an object, taking one String (e.g. a
 * screen's setter of the field the reader fills).
 */
public class LeitoraListenerPopulaMetodo implements LeitoraListener {

	private final Object objeto;
	private final String nomeDoMetodo;

	public LeitoraListenerPopulaMetodo(Object objeto, String nomeDoMetodo) {
		this.objeto = objeto;
		this.nomeDoMetodo = nomeDoMetodo;
	}

	/**
	 * @throws IllegalArgumentException when the object has no public method of that name taking a
	 *                                  String, or the method fails
	 */
	public void conteudoLido(String conteudo) {
		try {
			// getMethod finds public methods only, inherited ones included, and the parameter must
			// be declared exactly String, not Object or CharSequence.
			Method metodo = objeto.getClass().getMethod(nomeDoMetodo, String.class);
			metodo.invoke(objeto, conteudo);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		} catch (InvocationTargetException e) {
			// The method's own exception is unwrapped, so the cause carried is what the method
			// threw.
			throw new IllegalArgumentException(e.getCause());
		}
	}
}
