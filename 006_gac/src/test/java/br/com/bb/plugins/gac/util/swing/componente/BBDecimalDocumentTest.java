/*
 * Checks that BBDecimalDocument turns typed digits into an amount with two decimal places, rejects
 * letters and digits past a set maximum, and keeps text unchanged when formatting is off.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import static org.junit.Assert.assertEquals;

import javax.swing.text.BadLocationException;

import org.junit.Test;

public class BBDecimalDocumentTest {

	@Test
	public void digitosViramValorComDuasCasas() throws BadLocationException {
		BBDecimalDocument documento = new BBDecimalDocument();
		// The leading zero is dropped and the last two digits become decimals, so 0123456 shows as
		// 1.234,56.
		documento.insertString(0, "0123456", null);
		assertEquals("1.234,56", documento.getText(0, documento.getLength()));
		// Removing the last character leaves the digits 12345, which show as 123,45.
		documento.remove(documento.getLength() - 1, 1);
		assertEquals("123,45", documento.getText(0, documento.getLength()));
	}

	@Test
	public void recusaLetrasEDigitosAlemDoMaximo() throws BadLocationException {
		BBDecimalDocument documento = new BBDecimalDocument();
		documento.setNumeroMaximoDigitos(3);
		documento.insertString(0, "5", null);
		documento.insertString(documento.getLength(), "a", null);
		// With a maximum of 3 digits, adding 123 to 5 would make 4, so the whole insert is
		// refused.
		documento.insertString(documento.getLength(), "123", null);
		assertEquals("0,05", documento.getText(0, documento.getLength()));
	}

	@Test
	public void semFormatacaoGuardaOTextoComoVeio() throws BadLocationException {
		BBDecimalDocument documento = new BBDecimalDocument();
		documento.setFormatar(false);
		documento.insertString(0, "1.000,00", null);
		assertEquals("1.000,00", documento.getText(0, documento.getLength()));
	}
}
