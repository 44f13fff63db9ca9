/*
 * Checks the static validar methods of the CPF, CNPJ, integer and number-range validators with
 * valid, altered, wrongly sized and null inputs.
 */
package br.com.jalvedor.generico.validador;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidadorTest {

	@Test
	public void cpfPelosDigitosVerificadores() {
		assertTrue(UtilValidadorDeCPF.validar("529.982.247-25"));
		// Both the punctuated and the bare digit forms are expected to pass.
		assertTrue(UtilValidadorDeCPF.validar("11144477735"));
		assertFalse(UtilValidadorDeCPF.validar("529.982.247-24"));
	}

	@Test
	public void cnpjPelosDigitosVerificadores() {
		assertTrue(UtilValidadorDeCNPJ.validar("11.222.333/0001-81"));
		assertFalse(UtilValidadorDeCNPJ.validar("11.222.333/0001-91"));
	}

	@Test
	public void tamanhoErradoOuNuloNaoValida() {
		// Ten digits, one short of a CPF.
		assertFalse(UtilValidadorDeCPF.validar("5299822472"));
		assertFalse(UtilValidadorDeCNPJ.validar(null));
	}

	@Test
	public void inteiroSoComDigitos() {
		assertTrue(UtilValidadorDeInteiro.validar("0123"));
		assertFalse(UtilValidadorDeInteiro.validar("12a"));
		assertFalse(UtilValidadorDeInteiro.validar(null));
	}

	@Test
	public void numerosComNulo() {
		assertFalse(UtilValidadorDeNumerosIguais.validar(null, 0));
		assertFalse(UtilValidadorDeNumeroInicialMaiorQueNumeroFinal.validar(null, 9));
		assertTrue(UtilValidadorDeNumeroNoPeriodo.validar(5, 1, 5));
	}
}
