/*
 * Gives domain utility subclasses static helpers for null checks, for list creation through the
 * shared ColecaoFactory and for Integer unwrapping.
 */
package br.com.jalvedor.generico.dominio;

import br.com.jalvedor.generico.fabrica.ColecaoFactory;

import java.util.List;

/** Base of the domain utilities (lists of options of the screens). */
public abstract class UtilDominioAbstrato {

	protected UtilDominioAbstrato() {
	}

	protected static boolean isReferencia(Object objeto) {
		return objeto != null;
	}

	protected static List novoArrayList() {
		return getColecaoFactory().novoArrayList();
	}

	protected static int converterParaInt(Integer valor) {
		// The value must not be null, because unlike UtilConversorDeInteger this gives no default
		// of 0.
		return valor.intValue();
	}

	protected static ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}
}
