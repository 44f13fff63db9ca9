/*
 * Checks that a trailing newline does not count as an extra line.
 */
package br.com.bb.cdbb.util.swing.componente;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BBJTextAreaTest {

	@Test
	public void getTextLineCountContaAUltimaLinhaComTextoSemQuebraNoFim() {
		BBJTextArea campo = new BBJTextArea();
		campo.setText("abc");
		assertEquals(1, campo.getTextLineCount());
		campo.setText("abc\ndef");
		assertEquals(2, campo.getTextLineCount());
		campo.setText("abc\n");
		// "abc\n" counts as 1, not 2.
		assertEquals(1, campo.getTextLineCount());
	}
}
