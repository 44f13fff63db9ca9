package br.com.bb.plugins.beans;

import java.awt.Color;

/**
 * Cores padrão dos componentes dos plugins.
 */
public class BBCor {

	/**
	 * Color is immutable, so every caller can share these single instances.
	 */
	private static final Color AZUL_BB = new Color(0, 64, 127);
	private static final Color FUNDO = new Color(232, 230, 240);

	public static Color getCorBBAzul() {
		return AZUL_BB;
	}

	public static Color getCorFundo() {
		return FUNDO;
	}

	/**
	 * Cor usada pelos setters de cor dos componentes que recebem um BBCor.
	 */
	public static Color getCorAtual() {
		// Returns the same instance as getCorFundo.
		return FUNDO;
	}

	public static Color getCorFundoComponenteEntrada() {
		return Color.white;
	}

	public static Color getCorTextoComponenteEntrada() {
		return Color.black;
	}
}
