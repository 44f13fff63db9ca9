package br.com.jalvedor.generico.colecao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class UtilColecao {

	private UtilColecao() {
	}

	/** True for null or empty. */
	public static boolean isVazio(Collection colecao) {
		return colecao == null || colecao.isEmpty();
	}

	public static int getTamanho(Collection colecao) {
		return colecao == null ? 0 : colecao.size();
	}

	/** Element at the position in iteration order; null for a null collection or a bad index. */
	public static Object getElementoDoIndice(Collection colecao, int indice) {
		// Size is checked first, so an index past the end gives null instead of
		// NoSuchElementException.
		if (colecao == null || indice < 0 || indice >= colecao.size()) {
			return null;
		}
		if (colecao instanceof List) {
			return ((List) colecao).get(indice);
		}
		// A collection that is not a List is walked from the start, so the cost grows with the
		// index.
		Iterator it = colecao.iterator();
		for (int i = 0; i < indice; i++) {
			it.next();
		}
		return it.next();
	}

	/** Sorts in place; a collection that is not a List is emptied and refilled in order. */
	public static void ordenar(Collection colecao, Comparator comparador) {
		if (colecao == null) {
			return;
		}
		if (colecao instanceof List) {
			Collections.sort((List) colecao, comparador);
		} else {
			// The refill only keeps this order if the collection keeps insertion order: a HashSet
			// loses it, and a TreeSet applies its own. An unmodifiable collection throws at clear.
			List ordenada = new ArrayList(colecao);
			Collections.sort(ordenada, comparador);
			colecao.clear();
			colecao.addAll(ordenada);
		}
	}

	/** Applies the alterador to every element; in a List a returned other object replaces it. */
	public static void aplicarAlterador(Collection colecao, IAlterador alterador) {
		if (colecao == null) {
			return;
		}
		if (colecao instanceof List) {
			for (ListIterator it = ((List) colecao).listIterator(); it.hasNext();) {
				Object elemento = it.next();
				Object alterado = alterador.alterar(elemento);
				// This is an identity test, so an equal but distinct object still replaces the
				// element.
				if (alterado != elemento) {
					// Setting through the iterator is allowed during iteration.
					it.set(alterado);
				}
			}
		} else {
			for (Object elemento : colecao) {
				// The returned value is dropped, so outside a List an element can only be changed
				// in place.
				alterador.alterar(elemento);
			}
		}
	}

	/** First element for which comparador.isIguais(chave, elemento) holds, else null. */
	public static Object getElemento(Collection colecao, Object chave, IComparador comparador) {
		if (colecao != null) {
			for (Object elemento : colecao) {
				// A null key is passed to the comparador as it is.
				if (comparador.isIguais(chave, elemento)) {
					return elemento;
				}
			}
		}
		return null;
	}
}
