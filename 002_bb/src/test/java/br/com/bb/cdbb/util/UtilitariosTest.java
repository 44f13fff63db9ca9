/*
 * Checks formatarCPFouCNPJ: eleven digits or fewer get the CPF mask, more get the CNPJ mask, and
 * input with no digits is returned as it came.
 */
package br.com.bb.cdbb.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitariosTest {

	@Test
	public void formatarCPFouCNPJFormataCpfAteOnzeDigitos() {
		assertEquals("123.456.789-01", Utilitarios.formatarCPFouCNPJ("12345678901"));
		// Ten digits are zero-padded on the left to eleven before the mask is applied.
		assertEquals("012.345.678-90", Utilitarios.formatarCPFouCNPJ("1234567890"));
	}

	@Test
	public void formatarCPFouCNPJFormataCnpjAcimaDeOnzeDigitos() {
		// Fourteen digits take the CNPJ mask, so already formatted input comes back unchanged.
		assertEquals("12.345.678/0001-95", Utilitarios.formatarCPFouCNPJ("12.345.678/0001-95"));
	}

	@Test
	public void formatarCPFouCNPJDevolveTextoSemDigitos() {
		// Null becomes empty text.
		assertEquals("", Utilitarios.formatarCPFouCNPJ(null));
		assertEquals("ISENTO", Utilitarios.formatarCPFouCNPJ("ISENTO"));
	}
}
