// Stand-in for com.ibm.webrunner.util.StringComparator (VisualAge-era AWT widgets): orders cells by
// their text, ignoring case; null first.
package com.ibm.webrunner.util;

public class StringComparator implements Comparator {
	public int compare(Object a, Object b) {
		if (a == b)
			return 0;
		if (a == null)
			return -1;
		if (b == null)
			return 1;
		return a.toString().compareToIgnoreCase(b.toString());
	}
}
