package br.com.jalvedor.generico.fabrica;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Builds the collections; the results are raw types (callers assign them to typed variables). */
public class ColecaoFactory {

	/**
	 * Created once, eagerly; getInstance always returns this same instance.
	 */
	private static final ColecaoFactory INSTANCIA = new ColecaoFactory();

	protected ColecaoFactory() {
	}

	public static ColecaoFactory getInstance() {
		return INSTANCIA;
	}

	public List novoArrayList() {
		return new ArrayList();
	}

	/** Always a java.util.HashMap (callers cast it). */
	public Map novoHashMap() {
		return new HashMap();
	}

	public Map novoTreeMap() {
		// Keys use natural ordering, so they must be mutually Comparable and non-null.
		return new TreeMap();
	}

	public Set novoHashSet() {
		return new HashSet();
	}

	public Iterator novoIterator(Collection colecao) {
		// A null collection throws NullPointerException.
		return colecao.iterator();
	}
}
