package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.Mask;
import java.io.InvalidObjectException;

/**
 * Permite receber valores de data através da forma que o usuário forneceu como <i>mask</i>.
 * Após a execução do método <code>setMask(String)</code>, os métodos da superclasse <code>BBJMask</code>
 * não podem ser usados.
 */
public class BBJData extends BBJMask implements Permissao {

	private String formato_;

	public BBJData() {
		this("dd/mm/aaaa");
	}

	public BBJData(String format) {
		// The delimiters are computed before the super constructor runs, because a constructor
		// call has to come first and cannot be preceded by other statements.
		this(format, verificarFormato(format));
	}

	private BBJData(String format, String delimitadores) {
		super(format, delimitadores);
		formato_ = format;
	}

	public String getDateString() {
		return getText();
	}

	public int getDay() {
		int i = -1;
		String d = "";
		String s = getText();
		// Gathers the text characters at every position where the format has 'd'. With
		// "dd/mm/aaaa" and the text "05/03/2024", that gives "05" and the result 5.
		while ((i = formato_.indexOf('d', i + 1)) != -1) {
			// If the text is shorter than the format, the result is 0. Text with non-digits at
			// these positions makes parseInt throw.
			if (i >= s.length()) {
				return 0;
			}
			d += s.charAt(i);
		}
		// If the format has no 'd', the string stays empty and parseInt throws
		// NumberFormatException.
		return Integer.parseInt(d);
	}

	public int getMonth() {
		int i = -1;
		String d = "";
		String s = getText();
		while ((i = formato_.indexOf('m', i + 1)) != -1) {
			if (i >= s.length()) {
				return 0;
			}
			d += s.charAt(i);
		}
		return Integer.parseInt(d);
	}

	public int getYear() {
		int i = -1;
		String d = "";
		String s = getText();
		while ((i = formato_.indexOf('a', i + 1)) != -1) {
			if (i >= s.length()) {
				return 0;
			}
			d += s.charAt(i);
		}
		return Integer.parseInt(d);
	}

	/**
	 * @param caretPos posição do cursor dentro de <code>BBJMask</code>
	 * @param c o caractere que será inserido na posição <code>caretPos</code>
	 */
	public boolean isPermitted(int caretPos, char c) {
		// With right alignment, a caret position greater than 0 is moved back by one before the
		// mask lookup.
		if (this.getHorizontalAlignment() == RIGHT && caretPos > 0) {
			caretPos --;
		}
		boolean retorno = true;
		MaskSet ms = getMaskSet();
		MaskContainer mc = ms.get(caretPos);
		Mask[] m = mc.getMask();
		char[] texto = getText().toCharArray();
		int i = mc.converter(caretPos);
		// i > 0 checks the second character of a run of equal mask letters, using the previous
		// typed character. After '3' a day digit must be at most '1', after '1' a month digit must
		// be at most '2', and "00" is rejected for both.
		if (i > 0) {
			char anterior = m[i-1].getChar();
			if (anterior == m[i].getChar()) {
				switch (anterior) {
					case 'd':
						retorno = (texto[caretPos-1] != '3' || c <= '1')
								&& (texto[caretPos-1] != '0' || c != '0');
						break;
					case 'm' :
						retorno = (texto[caretPos-1] != '1' || c <= '2')
								&& (texto[caretPos-1] != '0' || c != '0');
						break;
				}
			}
		} else {
			// On the first character of a field, a day accepts '0'..'3' and a month accepts
			// '0'..'1'. Year and delimiter positions are always permitted here.
			switch (m[i].getChar()) {
				case 'd':
					retorno = c >= '0' && c <= '3';
					break;
				case 'm':
					retorno = c >= '0' && c <= '1';
					break;
			}
		}
		return retorno;
	}

	public void setDateString(String s) throws InvalidObjectException {
		setTextWithMask(s);
	}

	/** The delimitador has to be at setMask() method. */
	public void setDelimitador(String delim) {}

	/**
	 * @param s formato da data
	 * d = dia; m = mes; a = ano; default = BBJData.verificarFormato(s) - char que nao seja uma das anteriores
	 */
	@Override
	public void setMask(String s) {
		// The delimiters must be set before super.setMask so that the new mask uses the delimiters
		// taken from this format.
		super.setDelimiter(verificarFormato(s));
		super.setMask(s);
		formato_ = s;
	}

	/**
	 * Returns, in order, every format character other than 'd', 'm' and 'a'. For "dd/mm/aaaa" this
	 * is "//". A null format throws NullPointerException.
	 */
	private static String verificarFormato(String formato) {
		String delim = "";
		int tam = formato.length();
		char c;
		for (int i=0; i<tam; i++) {
			c = formato.charAt(i);
			if (c != 'd' && c != 'm' && c != 'a') {
				delim += c;
			}
		}
		return delim;
	}
}
