/*
 * JUnit 4 tests that fix the expected behaviour of the string, number and date converters and of a
 * date-to-text converter object. They cover implied decimals in fixed-width fields, monetary and
 * comma-decimal input, empty or bad text, rejection of impossible days and SQL dates that keep
 * only the day.
 */
package br.com.jalvedor.generico.conversor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ConversorTest {

	@Test
	public void bigDecimalDeCampoFixoComDecimaisImplicitos() {
		// Ten digits with 2 implied decimals: "0000012345" reads as 123.45.
		assertEquals(new BigDecimal("123.45"), UtilConversorDeString.converterParaBigDecimal("0000012345", 2));
	}

	@Test
	public void bigDecimalLeOTextoMonetarioDoFormatador() {
		String texto = UtilFormatadorDeReal.formatarParaMonetario(new BigDecimal("1234.5"));
		assertEquals("R$ 1.234,50", texto);
		// Round trip: the formatter's output must parse back at scale 2. BigDecimal.equals
		// compares scale, so it must be 1234.50 and not 1234.5.
		assertEquals(new BigDecimal("1234.50"), UtilConversorDeString.converterParaBigDecimal(texto, 2));
	}

	@Test
	public void doubleComVirgulaDecimal() {
		// Dots as thousands separators with a comma decimal are expected to give 1234.56.
		assertEquals(Double.valueOf(1234.56), UtilConversorDeDouble.converterParaDoubleWrapper("1.234,56"));
		// A plain dot as the decimal separator is expected to give the same value.
		assertEquals(Double.valueOf(1234.56), UtilConversorDeDouble.converterParaDoubleWrapper("1234.56"));
	}

	@Test
	public void textoVazioDaZeroOuNulo() {
		// Empty text gives 0 for the int form, while bad text gives null for the Integer forms.
		assertEquals(0, UtilConversorDeString.converterParaInt(""));
		assertNull(UtilConversorDeString.converterParaInteger("12a"));
		assertNull(UtilConversorDeInteger.converterParaInteger(" "));
	}

	@Test
	public void dataNoPadraoDoArquivo() throws Exception {
		// GregorianCalendar months are zero-based, so 2 is March.
		assertEquals(new GregorianCalendar(2024, 2, 31).getTime(), UtilConversorDeData.converter("31032024", "ddMMyyyy"));
		// The _ddMMyyyy variant answers an impossible day with null. The explicit-pattern call
		// below throws IllegalArgumentException instead.
		assertNull(UtilConversorDeData.converter_ddMMyyyy("31/02/2024"));
		try {
			UtilConversorDeData.converter("31022024", "ddMMyyyy");
			fail("31 de fevereiro");
		} catch (IllegalArgumentException e) {
			// data inexistente
		}
	}

	@Test
	public void sqlDateGuardaSoODia() {
		java.util.Date comHora = new GregorianCalendar(2024, 0, 5, 15, 30).getTime();
		// The time of day, 15:30, must be dropped, leaving midnight of the same day.
		assertEquals("2024-01-05 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(UtilConversorDeData.converterParaSqlDate(comHora)));
	}

	@Test
	public void conversorDeDataParaTexto() throws Exception {
		ConversorDeUtilDateParaStringNoPadrao conversor = new ConversorDeUtilDateParaStringNoPadrao();
		assertEquals("05/01/2024", conversor.converter(new GregorianCalendar(2024, 0, 5).getTime()));
		try {
			conversor.converter("05/01/2024");
			fail("nao e data");
		} catch (ConversorException e) {
			// The failure is identified by its message key, not by its text.
			assertEquals("conversor.tipo.invalido", e.getKey());
		}
	}
}
