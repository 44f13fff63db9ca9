/*
 * Static string helpers for padding, joining, splitting, masking, replacing, accent stripping,
 * code conversion and truncation at word boundaries. ACENTUADOS and NAO_ACENTUADOS form a parallel
 * lookup table used by removeAccents, by replaceAccents and, through removeAccents, by
 * removeNotAlphaNumeric. appendString pads through stringOf, toByteString formats each character
 * through byteToHex, and the two-argument wrapText delegates with "..." as suffix.
 */
package br.com.bb.plugins.gac.util;

import java.io.UnsupportedEncodingException;
import java.text.BreakIterator;
import java.util.Arrays;
import java.util.Locale;

public class StringUtil {
	public static final String STRING_VAZIA = "";

	/**
	 * Kept sorted by character code for Arrays.binarySearch and aligned with NAO_ACENTUADOS, whose
	 * entry at the same index replaces each match.
	 */
	public static final char[] ACENTUADOS = {
		'À', 'Á', 'Â', 'Ã', 'Ä', 'Å', 'Ç', 'È', 'É', 'Ê', 'Ë', 'Ì', 'Í', 'Î',
		'Ï', 'Ñ', 'Ò', 'Ó', 'Ô', 'Õ', 'Ö', 'Ù', 'Ú', 'Û', 'Ü', 'Ý', 'à', 'á',
		'â', 'ã', 'ä', 'å', 'ç', 'è', 'é', 'ê', 'ë', 'ì', 'í', 'î', 'ï', 'ñ',
		'ò', 'ó', 'ô', 'õ', 'ö', 'ù', 'ú', 'û', 'ü', 'ý', 'ÿ', 'Š', 'š', 'Ÿ'};

	public static final char[] NAO_ACENTUADOS = {'A', 'A', 'A', 'A', 'A', 'A',
		'C', 'E', 'E', 'E', 'E', 'I', 'I', 'I', 'I', 'N', 'O', 'O', 'O', 'O',
		'O', 'U', 'U', 'U', 'U', 'Y', 'a', 'a', 'a', 'a', 'a', 'a', 'c', 'e',
		'e', 'e', 'e', 'i', 'i', 'i', 'i', 'n', 'o', 'o', 'o', 'o', 'o', 'u',
		'u', 'u', 'u', 'y', 'y', 'S', 's', 'Y',};

	private StringUtil() {
	}

	/**
	 * Adding 128 maps the signed range -128..127 onto 0..255 before formatting: 0 gives "80", and
	 * -128 gives "0", padded to "00".
	 */
	public static String byteToHex(byte codigo) {
		String textByte = Integer.toHexString(codigo + 128).toUpperCase();

		if (textByte.length() == 1) {
			textByte = '0' + textByte;
		}

		return textByte;
	}

	/**
	 * Pads texto to comprimento with repeats of complemento, after it when posfixado is true and
	 * before it otherwise.
	 */
	public static String appendString(String texto, String complemento,
		int comprimento, boolean posfixado) {
		if (posfixado) {
			return texto + stringOf(complemento, comprimento - texto.length());
		} else {
			return stringOf(complemento, comprimento - texto.length()) + texto;
		}
	}

	/**
	 * Each three-digit decimal group becomes one char code, so "065066" gives "AB"; a length not
	 * divisible by three makes substring throw.
	 */
	public static String fromByteString(String texto) {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < texto.length(); i += 3) {
			result.append((char) Integer.parseInt(texto.substring(i, i + 3)));
		}

		return result.toString();
	}

	public static String join(String[] array) {
		switch (array.length) {
			case 0:
				return STRING_VAZIA;

			case 1:
				return array[0];

			default:
				StringBuffer result = new StringBuffer(array.length *
						((array[0].length() + array[1].length()) / 2));
				result.append(array[0]);

				for (int i = 1; i < array.length; i++) {
					result.append(array[i]);
				}

				return result.toString();
		}
	}

	public static String join(String[] array, String delim) {
		switch (array.length) {
			case 0:
				return STRING_VAZIA;

			case 1:
				return array[0];

			default:
				StringBuffer result = new StringBuffer((array.length +
							delim.length()) *
						((array[0].length() + array[1].length()) / 2));
				result.append(array[0]);

				for (int i = 1; i < array.length; i++) {
					result.append(delim).append(array[i]);
				}

				return result.toString();
		}
	}

	/**
	 * Fills the mask right to left from the end of text: a '9' or '0' takes the next character,
	 * and once text runs out a '9' is dropped while a '0' stays a literal zero; other characters
	 * are copied. Text "123" with "000.00" gives "001.23", and with "999.99" gives "1.23".
	 */
	public static String mask(String text, String appliedMask) {
		String aux = "";
		int maskLenght = appliedMask.length();

		if (text == null) {
			text = "";
		}

		int textLength = text.length();
		int j = textLength - 1;

		for (int i = maskLenght - 1; i >= 0; i--) {
			char maskChar = appliedMask.charAt(i);

			if (((maskChar == '9') || (maskChar == '0')) && (j >= 0)) {
				aux = text.charAt(j) + aux;
				j--;
			} else if (maskChar != '9') {
				aux = maskChar + aux;
			}
		}

		return aux;
	}

	public static String removeAccents(String texto) {
		int comprimento = texto.length();

		StringBuffer retorno = new StringBuffer(comprimento);

		for (int i = 0; i < comprimento; i++) {
			char atual = texto.charAt(i);
			int indice = Arrays.binarySearch(ACENTUADOS, atual);

			if (indice < 0) {
				retorno.append(atual);
			} else {
				retorno.append(NAO_ACENTUADOS[indice]);
			}
		}

		return retorno.toString();
	}

	public static String removeNotAlphaNumeric(String texto) {
		String aux = removeAccents(texto);
		String result = "";

		for (int i = 0; i < texto.length(); i++) {
			// Tests the unaccented form but keeps the original character, so "é1!" gives "é1";
			// index i also fits aux because removeAccents maps one character to one.
			byte current = (byte) aux.charAt(i);

			if (((current >= 48) && (current <= 58)) ||
					((current >= 65) && (current <= 90)) ||
					((current >= 97) && (current <= 122))) {
				result += texto.charAt(i);
			}
		}

		return result;
	}

	public static String removeNotNumeric(String texto) {
	    StringBuffer retorno = new StringBuffer();

	    for (int i = 0, len = texto.length(); i < len; i++) {
	      char atual = texto.charAt(i);

	      if ((atual >= '0') && (atual <= '9')) {
	        retorno.append(atual);
	      }
	    }
	    return retorno.toString();
	  }

	public static String replace(String texto, String substituido, String substituicao) {
		if (texto == null) {
			return null;
		}

		StringBuffer buffer = new StringBuffer(texto);
		int i = -1;
		int fromLength = substituido.length();
		int toLength = substituicao.length();
		int difference = toLength - fromLength;
		int offset = 0;
		int start = 0;
		int end = 0;
		// Matches are found in the unchanged texto, and offset adds the earlier length changes to
		// map them into buffer: "X" to "YY" in "aXbX" edits at 1, then at 3 + 1 = 4.
		while ((i = texto.indexOf(substituido, i + 1)) > -1) {
			start = i + offset;
			end = start + fromLength;
			buffer.replace(start, end, substituicao);
			offset += difference;
		}
		return buffer.toString();
	}

	public static String replaceAccents(String texto, char caracter) {
		int comprimento = texto.length();

		StringBuffer retorno = new StringBuffer(comprimento);

		for (int i = 0; i < comprimento; i++) {
			char atual = texto.charAt(i);
			int indice = Arrays.binarySearch(ACENTUADOS, atual);

			if (indice < 0) {
				retorno.append(atual);
			} else {
				retorno.append(caracter);
			}
		}

		return retorno.toString();
	}

	public static String replaceLineBreaks(String texto, String substituicao) {
		int comprimento = texto.length();
		StringBuffer result = new StringBuffer((int) (comprimento * 1.05));

		char atual = 0;
		char lastBreak = '\0';
		// Starts at -2 so that a break at index 0 never counts as following another break.
		int breakIndex = -2;
		char[] buffer = texto.toCharArray();

		for (int i = 0; i < comprimento; i++) {
			atual = buffer[i];

			if ((atual == '\n') || (atual == '\r')) {
				// A break directly after a break of the other kind is skipped, so "\r\n" becomes
				// one substitution while "\n\n" gives two.
				if ((atual == lastBreak) || (breakIndex != (i - 1))) {
					result.append(substituicao);
					breakIndex = i;
					lastBreak = buffer[breakIndex];
				}
			} else {
				result.append(atual);
			}
		}

		return result.toString();
	}

	/**
	 * n delimiters give n + 1 tokens, with empty ones kept: "a,,b," gives ["a", "", "b", ""].
	 */
	public static String[] split(String texto, char delim) {
		int tokenCount = 1;
		int length = texto.length();
		char[] buffer = texto.toCharArray();

		for (int i = 0; i < length; i++) {
			if (buffer[i] == delim) {
				tokenCount++;
			}
		}

		String[] result = new String[tokenCount];

		int tokenStart = 0;
		int j = 0;

		for (int i = 0; i < length; i++) {
			if (buffer[i] == delim) {
				result[j++] = texto.substring(tokenStart, i);
				tokenStart = i + 1;
			}
		}

		result[j] = texto.substring(tokenStart);

		return result;
	}

	/**
	 * The delimiter here is a regular expression, and String.split drops trailing empty tokens.
	 */
	public static String[] split(String texto, String delim) {
		return texto.split(delim);
	}

	/**
	 * Appends whole copies while fewer than count characters are written, so ("ab", 3) gives
	 * "abab".
	 */
	public static String stringOf(String text, int count) {
		int incremento = text.length();
		StringBuffer result = new StringBuffer(count * incremento);

		for (int i = 0; i < count; i += incremento) {
			result.append(text);
		}

		return result.toString();
	}

	public static String toByteString(String texto) {
		StringBuffer result = new StringBuffer();

		for (int i = 0; i < texto.length(); i++) {
			result.append(byteToHex((byte) texto.charAt(i)));
		}

		return result.toString();
	}

	public static String wrapText(String text, int size) {
		return wrapText(text, size, "...");
	}

	public static String wrapText(String texto, int comprimento, String delim) {
		if (texto == null) {
			return null;
		} else if (texto.length() > comprimento) {
			texto = texto.substring(0, comprimento - delim.length());

			BreakIterator bi = BreakIterator.getWordInstance(new Locale("pt", "BR"));
			bi.setText(texto);

			// previous() gives the start of the last segment of the cut text, and that segment is
			// dropped: "casa amarela grande" at 12 is cut to "casa amar", the boundary is 5 and
			// the result is "casa ...". A single segment gives 0 and keeps the hard cut.
			int boundary = bi.last();
			boundary = bi.previous();

			if (boundary == 0) {
				return texto + delim;
			}

			return texto.substring(0, boundary) + delim;
		} else {
			return texto;
		}
	}

	/**
	 * Bytes come from the platform default charset and are decoded as encoding; a null encoding
	 * returns str unchanged.
	 */
	public static String encode(String str, String encoding)
		throws UnsupportedEncodingException {
		return (encoding != null) ? (new String(str.getBytes(), encoding)) : str;
	}

	public static boolean isVazia(String str) {
		return (str == null || str.trim().length() == 0) ? true : false;
	}
}
