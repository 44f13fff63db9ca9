/*
 * Orders table rows by the value in one column, for use as a Comparator when sorting rows. Both
 * values are read through getColumn with the stored column index, blanks go last in either
 * direction, and descending order comes from swapping the operands rather than negating the
 * result.
 */
package br.com.bb.cdbb.util;

import br.com.bb.cdbb.util.swing.componente.IObjectTableModel;

import java.util.Comparator;

public class ColumnSorter<T extends IObjectTableModel> implements Comparator {

	int colIndex;

	boolean ascending;

	public ColumnSorter(int colIndex, boolean ascending) {
		this.colIndex = colIndex;
		this.ascending = ascending;
	}

	/**
	 * Each argument is cast to the row type, so an object that is not an IObjectTableModel makes
	 * the comparison fail with a ClassCastException.
	 */
	public int compare(Object linha1, Object linha2) {

		T v1 = (T) linha1;
		T v2 = (T) linha2;

		Object objeto1 = v1.getColumn(colIndex);
		Object objeto2 = v2.getColumn(colIndex);

		// Treat empty strings like nulls
		if (objeto1 instanceof String && ((String) objeto1).length() == 0) {
			objeto1 = null;
		}
		if (objeto2 instanceof String && ((String) objeto2).length() == 0) {
			objeto2 = null;
		}

		// Always sort blanks to the end of the list
		if (objeto1 == null && objeto2 == null) {
			return 0;
		} else if (objeto1 == null) {
			// These null results do not depend on ascending, so blanks stay at the end when the
			// direction flips.
			return 1;
		} else if (objeto2 == null) {
			return -1;
		}

		// Use compareTo when available, otherwise compare the text
		if (objeto1 instanceof Comparable) {
			if (ascending) {
				return ((Comparable) objeto1).compareTo(objeto2);
			} else {
				return ((Comparable) objeto2).compareTo(objeto1);
			}
		} else {
			if (ascending) {
				return objeto1.toString().compareTo(objeto2.toString());
			} else {
				return objeto2.toString().compareTo(objeto1.toString());
			}
		}
	}
}
