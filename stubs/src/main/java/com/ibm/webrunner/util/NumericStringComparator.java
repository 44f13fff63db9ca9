// Stand-in for com.ibm.webrunner.util.NumericStringComparator (VisualAge-era AWT widgets): orders
// cells holding numbers written in text (digits, optional sign and decimal point); text that is not
// a number falls back to text order.
package com.ibm.webrunner.util;

public class NumericStringComparator implements Comparator {
	public int compare(Object a, Object b) {
		if (a == b)
			return 0;
		if (a == null)
			return -1;
		if (b == null)
			return 1;
		try {
			return Double.compare(Double.parseDouble(a.toString().trim()), Double.parseDouble(b.toString().trim()));
		} catch (NumberFormatException e) {
			return a.toString().compareTo(b.toString());
		}
	}
}
