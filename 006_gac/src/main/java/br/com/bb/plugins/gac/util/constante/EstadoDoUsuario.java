/*
 * User state codes, active 1 and inactive 3, plus every field inherited from Constants.
 */
package br.com.bb.plugins.gac.util.constante;

public final class EstadoDoUsuario extends Constants {
	private EstadoDoUsuario() {
	}

	public static Integer getAtivo() {
		return Integer.valueOf(1);
	}

	public static Integer getInativo() {
		return Integer.valueOf(3);
	}
}
