/*
 * JUnit 4 tests of the formatters. They cover document and postal-code masks, pt-BR decimal
 * numbers with half-up rounding, date patterns and the date formatter object.
 */
package br.com.jalvedor.generico.formatador;

import static org.junit.Assert.assertEquals;

import br.com.jalvedor.generico.formatador.instancia.FormatadorDeDataParaPadrao;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.Test;

public class FormatadorTest {

	@Test
	public void mascarasDeDocumentoECep() {
		assertEquals("529.982.247-25", UtilFormatadorDeCPF.formatar("52998224725"));
		assertEquals("11.222.333/0001-81", UtilFormatadorDeCNPJ.formatar("11222333000181"));
		// Expects the mask to be applied to the digits alone, ignoring the dot in the input.
		assertEquals("70040-912", UtilFormatadorDeCEP.formatar("70.040912"));
		// A 14-digit input is expected to get the CNPJ mask.
		assertEquals("11.222.333/0001-81", UtilFormatadorDeCPFouCNPJ.formatar("11222333000181"));
	}

	@Test
	public void comprimentoDiferenteFicaComoVeio() {
		// Four digits do not fit the mask, so they come back unchanged.
		assertEquals("1234", UtilFormatadorDeCEP.formatar("1234"));
	}

	@Test
	public void realEmPtBrArredondandoParaCima() {
		assertEquals("1.234,57", UtilFormatadorDeReal.formatar(new BigDecimal("1234.565")));
		// The double 2.675 is expected to give 2,68, even though its binary value lies just below
		// 2.675.
		assertEquals("2,68", UtilFormatadorDeReal.formatar(2.675));
		assertEquals("-0,50", UtilFormatadorDeReal.formatar(-0.5f, 2));
		assertEquals("", UtilFormatadorDeReal.formatar((Number) null));
	}

	@Test
	public void datasNosPadroes() throws Exception {
		java.util.Date data = new GregorianCalendar(2024, 2, 9, 14, 5, 7).getTime();
		assertEquals("09/03/2024", UtilFormatadorDeData.formatar_ddMMyyyy(data));
		// hh is the 12-hour field, so 14:05 shows as 02 here, while the hh:mm line below still
		// expects 14.
		assertEquals("20240309_020507", UtilFormatadorDeData.formatar(data, "yyyyMMdd_hhmmss"));
		assertEquals("14:05", UtilFormatadorDeData.formatar_hhmm(data));
		assertEquals("09/03/2024", new FormatadorDeDataParaPadrao().formatar(data));
	}
}
