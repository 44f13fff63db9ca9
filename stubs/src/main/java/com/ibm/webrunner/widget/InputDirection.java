// Stand-in for com.ibm.webrunner.widget.InputDirection (VisualAge-era AWT widgets): RIGHT fills a
// MaskedTextField from left to right; LEFT enters each character at the right end and pushes the
// others left, as in a calculator (used for values).
package com.ibm.webrunner.widget;

public final class InputDirection {
	public static final InputDirection LEFT = new InputDirection();
	public static final InputDirection RIGHT = new InputDirection();

	private InputDirection() {
	}
}
