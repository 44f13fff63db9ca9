// Stand-in for com.ibm.webrunner.util.SelectionSorter (VisualAge-era AWT widgets): how a
// MultiColumnListbox column is sorted: its comparator (text order when none is set) and the order,
// ascending (0) or descending (1).
package com.ibm.webrunner.util;

public class SelectionSorter {
	public static final int ASCENDING = 0;
	public static final int DESCENDING = 1;

	private Comparator comparador = new StringComparator();
	private int ordem = ASCENDING;

	public void setComparator(Comparator comparador) {
		this.comparador = comparador;
	}

	public int getSortOrder() {
		return ordem;
	}

	public void setSortOrder(int ordem) {
		this.ordem = ordem;
	}

	/**
	 * Compares two cells in the sorter's order.
	 */
	public int compare(Object a, Object b) {
		int r = comparador.compare(a, b);
		return ordem == DESCENDING ? -r : r;
	}
}
