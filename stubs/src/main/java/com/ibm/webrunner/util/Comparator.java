// Stand-in for com.ibm.webrunner.util.Comparator (VisualAge-era AWT widgets): orders two cell
// values of a MultiColumnListbox column.
package com.ibm.webrunner.util;

public interface Comparator {
	int compare(Object a, Object b);
}
