package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento de valores decimais (moeda): com a formatação ligada aceita só
 * dígitos e exibe-os com duas casas decimais, vírgula decimal e ponto de
 * milhar (os dígitos "22100" viram "221,00"). Com a formatação desligada o
 * texto é inserido como veio (usado ao gravar um valor já formatado).
 */
@SuppressWarnings("serial")
public class BBDecimalDocument extends PlainDocument {

	private static final int CASAS_DECIMAIS = 2;

	private int numeroMaximoDigitos = Integer.MAX_VALUE;

	private boolean formatar = true;

	public void setNumeroMaximoDigitos(int numeroMaximoDigitos) {
		this.numeroMaximoDigitos = numeroMaximoDigitos;
	}

	public void setFormatar(boolean formatar) {
		this.formatar = formatar;
	}

	@Override
	public void insertString(int offset, String textoInserido, AttributeSet atributos) throws BadLocationException {
		if (!formatar) {
			super.insertString(offset, textoInserido, atributos);
			return;
		}
		// One non-digit anywhere rejects the whole insertion, so pasting "1,50" inserts nothing.
		for (int idx = 0; idx < textoInserido.length(); idx++) {
			if (!Character.isDigit(textoInserido.charAt(idx))) {
				return;
			}
		}
		String texto = getText(0, getLength());
		// The digits are spliced in at the offset and the whole text is rebuilt, so the old dots
		// and comma are dropped and placed again.
		String digitos = extrairDigitos(texto.substring(0, offset) + textoInserido + texto.substring(offset));
		// The limit counts the digits without leading zeros; past it, the text stays as it was.
		if (digitos.length() <= numeroMaximoDigitos) {
			reescrever(digitos, atributos);
		}
	}

	@Override
	public void remove(int offset, int length) throws BadLocationException {
		if (!formatar) {
			super.remove(offset, length);
			return;
		}
		String texto = getText(0, getLength());
		// Removing only a comma or a dot removes no digit, so the text is rebuilt unchanged.
		reescrever(extrairDigitos(texto.substring(0, offset) + texto.substring(offset + length)), null);
	}

	private void reescrever(String digitos, AttributeSet atributos) throws BadLocationException {
		super.remove(0, getLength());
		super.insertString(0, formatarDigitos(digitos), atributos);
	}

	/**
	 * Dígitos do texto sem os zeros à esquerda.
	 */
	private static String extrairDigitos(String texto) {
		StringBuilder digitos = new StringBuilder();
		for (int idx = 0; idx < texto.length(); idx++) {
			char caracter = texto.charAt(idx);
			// Leading zeros are dropped: typing "1" after "0,05" gives the digits "51", shown as
			// "0,51".
			if (Character.isDigit(caracter) && (digitos.length() > 0 || caracter != '0')) {
				digitos.append(caracter);
			}
		}
		return digitos.toString();
	}

	private static String formatarDigitos(String digitos) {
		if (digitos.length() == 0) {
			return "";
		}
		StringBuilder valor = new StringBuilder(digitos);
		// Pads to at least three digits, so "5" becomes "005", shown as "0,05".
		while (valor.length() <= CASAS_DECIMAIS) {
			valor.insert(0, '0');
		}
		int inteiros = valor.length() - CASAS_DECIMAIS;
		valor.insert(inteiros, ',');
		// A dot goes every three integer digits from the right: "1234567" becomes "12.345,67".
		for (int pos = inteiros - 3; pos > 0; pos -= 3) {
			valor.insert(pos, '.');
		}
		return valor.toString();
	}
}
