// Stand-in for com.ibm.webrunner.widget.Alignment (VisualAge-era AWT widgets): text alignment of a
// MultiColumnListbox column.
package com.ibm.webrunner.widget;

public final class Alignment {
	public static final Alignment LEFT = new Alignment();
	public static final Alignment CENTER = new Alignment();
	public static final Alignment RIGHT = new Alignment();

	private Alignment() {
	}

	public boolean isRight() {
		return this == RIGHT;
	}
}
