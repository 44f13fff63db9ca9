package br.com.bb.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataTest {

	/** Movement dated on a weekend moves to the following Monday (12/01/2024 is a Friday). */
	@Test
	public void diaNaoUtilVaiParaProximoDiaUtil() throws Exception {
		Data sabado = new Data(13, 1, 2024);
		assertFalse(sabado.isDiaUtil());
		assertFalse(new Data(14, 1, 2024).isDiaUtil());
		assertEquals("15/01/2024", sabado.getProximaDataUtil().getFormatada());
		assertTrue(new Data(12, 1, 2024).isDiaUtil());
		assertEquals("15/01/2024", new Data(12, 1, 2024).getProximaDataUtil().getFormatada());
	}

	@Test(expected = DataInvalidaException.class)
	public void diaQueNaoExisteNoMesEhRecusado() throws Exception {
		new Data().set(29, 2, 2023);
	}

	@Test
	public void comparacaoPelaOrdemDoCalendario() throws Exception {
		Data inicio = new Data(31, 12, 2023);
		Data fim = new Data(29, 2, 2024);
		assertTrue(fim.compararCom(inicio) > 0);
		assertTrue(inicio.compararCom(fim) < 0);
		assertEquals(0, fim.compararCom(new Data(29, 2, 2024)));
	}
}
