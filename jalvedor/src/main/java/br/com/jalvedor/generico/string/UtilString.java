package br.com.jalvedor.generico.string;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

/** String utilities; every method accepts null. */
public final class UtilString {

	private UtilString() {
	}

	/** True for null or "". */
	public static boolean isVazio(String texto) {
		// Only null or length 0 counts; "  " is not empty here.
		return texto == null || texto.length() == 0;
	}

	/** True when any of the arguments is empty. */
	public static boolean isVazio(String a, String b) {
		return isVazio(a) || isVazio(b);
	}

	public static boolean isVazio(String a, String b, String c) {
		return isVazio(a, b) || isVazio(c);
	}

	/** Keeps only the digits ("123.456-7" gives "1234567"). */
	public static String removerCaracteres(String texto) {
		if (texto == null) {
			return null;
		}
		StringBuilder digitos = new StringBuilder();
		for (int i = 0; i < texto.length(); i++) {
			char c = texto.charAt(i);
			if (c >= '0' && c <= '9') {
				digitos.append(c);
			}
		}
		return digitos.toString();
	}

	/** Left-pads with the fill text up to the size; a longer text is kept as is. */
	public static String completarAEsquerda(String texto, String preenchimento, int tamanho) {
		return completar(texto, preenchimento, tamanho, true);
	}

	public static String completarADireita(String texto, String preenchimento, int tamanho) {
		return completar(texto, preenchimento, tamanho, false);
	}

	private static String completar(String texto, String preenchimento, int tamanho, boolean aEsquerda) {
		String base = texto == null ? "" : texto;
		// An empty fill would never grow the text, so the text is returned as it is.
		if (isVazio(preenchimento) || base.length() >= tamanho) {
			return base;
		}
		StringBuilder enchimento = new StringBuilder();
		while (enchimento.length() < tamanho - base.length()) {
			enchimento.append(preenchimento);
		}
		// Cuts a multi-character fill to the exact gap: "abc" to size 5 on "x" gives "abcax".
		enchimento.setLength(tamanho - base.length());
		return aEsquerda ? enchimento + base : base + enchimento;
	}

	/** String.valueOf, but "" for null. */
	public static String getString(Object objeto) {
		return objeto == null ? "" : String.valueOf(objeto);
	}

	public static String getString(int numero) {
		return String.valueOf(numero);
	}

	public static String minuscula(String texto) {
		return texto == null ? null : texto.toLowerCase();
	}

	public static char minuscula(char c) {
		return Character.toLowerCase(c);
	}

	public static String maiuscula(String texto) {
		return texto == null ? null : texto.toUpperCase();
	}

	public static String trim(String texto) {
		return texto == null ? null : texto.trim();
	}

	public static boolean isStringsIguais(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** Plain (non-regex) contains. */
	public static boolean isTemString(String texto, String trecho) {
		return texto != null && trecho != null && texto.contains(trecho);
	}

	/** Substring with the bounds clamped to the text: never throws for short lines. */
	public static String substring(String texto, int inicio, int fim) {
		if (texto == null) {
			return null;
		}
		// ("abc", 1, 10) gives "bc"; (5, 10) or reversed bounds give "".
		int ini = Math.max(0, Math.min(inicio, texto.length()));
		int end = Math.max(0, Math.min(fim, texto.length()));
		return ini >= end ? "" : texto.substring(ini, end);
	}

	public static String substring(String texto, int inicio) {
		return texto == null ? null : substring(texto, inicio, texto.length());
	}

	/**
	 * Replaces the pattern where it stands literally in the text (e.g. "[A]" in a date layout);
	 * otherwise every match of it as a regular expression ("[^0-9]*"), or literally when it is not
	 * a valid expression (e.g. "{orderby}"). The new text is taken literally.
	 */
	public static String substituirString(String texto, String padrao, String novo) {
		if (texto == null || padrao == null) {
			return texto;
		}
		String substituto = novo == null ? "" : novo;
		// The literal replace goes first, so patterns with regex characters such as "[A]" are not
		// read as a character class.
		if (texto.contains(padrao)) {
			return texto.replace(padrao, substituto);
		}
		try {
			// quoteReplacement stops "$" and "\" in the new text from being read as group
			// references.
			return texto.replaceAll(padrao, Matcher.quoteReplacement(substituto));
		} catch (PatternSyntaxException e) {
			return texto.replace(padrao, substituto);
		}
	}

	/** Removes every leading repetition of the prefix ("0001234" with "0" gives "1234"). */
	public static String removerPrefixo(String texto, String prefixo) {
		// An empty prefix is guarded because startsWith("") is always true and the loop would
		// never end.
		if (texto == null || isVazio(prefixo)) {
			return texto;
		}
		String resposta = texto;
		// An all-prefix text such as "000" with "0" gives "".
		while (resposta.startsWith(prefixo)) {
			resposta = resposta.substring(prefixo.length());
		}
		return resposta;
	}

	/** Accessor name: ("get", "nome") gives "getNome". */
	public static String getNomeMetodo(String prefixo, String atributo) {
		if (isVazio(atributo)) {
			return prefixo;
		}
		// A null prefix gives just the capitalised attribute, since getString maps null to "".
		return getString(prefixo) + Character.toUpperCase(atributo.charAt(0)) + atributo.substring(1);
	}

	/** Splits on the literal separator, pieces in order. */
	public static List split(String texto, String separador) {
		List<String> partes = new ArrayList<String>();
		if (texto == null) {
			return partes;
		}
		// An empty separator would match at the same index forever, so the whole text becomes one
		// piece.
		if (isVazio(separador)) {
			partes.add(texto);
			return partes;
		}
		int inicio = 0;
		int indice;
		while ((indice = texto.indexOf(separador, inicio)) >= 0) {
			partes.add(texto.substring(inicio, indice));
			inicio = indice + separador.length();
		}
		// The tail after the last separator is always added, so "a,b," gives "a", "b" and "".
		partes.add(texto.substring(inicio));
		return partes;
	}
}
