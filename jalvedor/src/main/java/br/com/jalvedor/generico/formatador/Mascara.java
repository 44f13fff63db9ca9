package br.com.jalvedor.generico.formatador;

/** Puts the digits of a text into a mask ('#' = digit); text of another digit count is returned as it came. */
final class Mascara {

	private Mascara() {
	}

	static String aplicar(String texto, String mascara) {
		if (texto == null) {
			return null;
		}
		String digitos = texto.replaceAll("[^0-9]", "");
		// The digit count must equal the number of '#', so each '#' gets exactly one digit.
		if (digitos.length() != mascara.replaceAll("[^#]", "").length()) {
			return texto;
		}
		StringBuilder resultado = new StringBuilder(mascara.length());
		int i = 0;
		for (char c : mascara.toCharArray()) {
			resultado.append(c == '#' ? digitos.charAt(i++) : c);
		}
		return resultado.toString();
	}
}
