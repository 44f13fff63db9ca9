// Stand-in for com.ibm.webrunner.widget.MaskCharacter (VisualAge-era AWT widgets): an extra mask
// placeholder character for MaskedTextField and the characters it accepts.
package com.ibm.webrunner.widget;

public class MaskCharacter {
	private char caractere;
	private String validos;

	public MaskCharacter(char caractere, String validos) {
		this.caractere = caractere;
		this.validos = validos;
	}

	public char getCharacter() {
		return caractere;
	}

	public boolean isValid(char c) {
		return validos == null || validos.indexOf(c) >= 0;
	}
}
