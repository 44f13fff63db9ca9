package br.com.bb.plugins.gac.util.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Documento que recusa a inserção que faria o texto passar do tamanho
 * máximo informado no construtor.
 */
@SuppressWarnings("serial")
public class LimitedLengthDocument extends PlainDocument {

	private int tamanhoMaximo;

	public LimitedLengthDocument(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	}

	@Override
	public void insertString(int offset, String texto, AttributeSet atributos) throws BadLocationException {
		// The whole insertion is dropped when it would pass the limit, not cut to fit: with a
		// limit of 10 and 8 characters present, a 5-character paste inserts nothing.
		if (texto != null && getLength() + texto.length() <= tamanhoMaximo) {
			super.insertString(offset, texto, atributos);
		}
	}
}
