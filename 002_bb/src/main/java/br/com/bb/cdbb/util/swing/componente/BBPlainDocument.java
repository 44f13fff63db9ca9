/*
 * Document for text fields that caps the content length and rewrites every inserted character to
 * upper case, with common accented letters folded to plain ones through the static helpers
 * replaceCharDB2 and replaceCharsDB2. A negative _maxChar, the default, means no limit.
 */
package br.com.bb.cdbb.util.swing.componente;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class BBPlainDocument extends PlainDocument {
	protected int _maxChar = -1;

	public BBPlainDocument() {
		super();
	}

	protected BBPlainDocument(AbstractDocument.Content c) {
		super(c);
	}

	public int getMaxChar() {
		return _maxChar;
	}

    /**
     * Text beyond the limit is cut before replacement; example: _maxChar 10 with 8 characters
     * present, inserting "abcde" keeps "ab", stored as "AB". Once the limit is reached, any insert
     * is dropped.
     */
    public void insertString(int offs, String str, AttributeSet atributos) throws BadLocationException {
		if (_maxChar >= 0) {
			if (this.getLength() == _maxChar)
				return;

			int tam = str.length();
			if (this.getLength() + tam > _maxChar) {
				str = str.substring(0, _maxChar - this.getLength());
			}
		}
		str = replaceCharsDB2(str);
		super.insertString(offs, str, atributos);
	}

    public void remove(int offs, int len) throws BadLocationException {
    	super.remove(offs, len);
    }
    
	/**
	 * Upper-cases first, so lower-case accented input is matched too: 'ç' becomes 'Ç' and then
	 * 'C'. Characters not in the table come back only upper-cased.
	 */
	public static char replaceCharDB2(char letra) {
		char ret = Character.toUpperCase(letra);
		
		switch (ret) {
			case 'Ç' : ret = 'C'; break;
			case 'Ñ' : ret = 'N'; break;
			case 'Ã' : ret = 'A'; break;
			case 'Â' : ret = 'A'; break;
			case 'Á' : ret = 'A'; break;
			case 'À' : ret = 'A'; break;
			case 'É' : ret = 'E'; break;
			case 'Ê' : ret = 'E'; break;
			case 'È' : ret = 'E'; break;
			case 'Í' : ret = 'I'; break;
			case 'Î' : ret = 'I'; break;
			case 'Ì' : ret = 'I'; break;
			case 'Õ' : ret = 'O'; break;
			case 'Ó' : ret = 'O'; break;
			case 'Ô' : ret = 'O'; break;
			case 'Ò' : ret = 'O'; break;
			case 'Ú' : ret = 'U'; break;
			case 'Ù' : ret = 'U'; break;
			case 'Û' : ret = 'U'; break;
			case 'Ü' : ret = 'U'; break;
		}
		return ret;
	}
	
	/**
	 * Maps each character one for one, so the result has the same length as texto.
	 */
	public static String replaceCharsDB2(String texto) {
		StringBuffer ret = new StringBuffer();
		for (int i = 0; i < texto.length(); i++) {
			ret.append(BBPlainDocument.replaceCharDB2(texto.charAt(i)));
		}
		return ret.toString();
	}
	
	/**
	 * Takes effect on later inserts only; text already present is not trimmed.
	 */
	public void setMaxChar(int qtde) {
		_maxChar = qtde;
	}

}
