package br.com.bb.plugins.gac.util;

import static org.junit.Assert.assertEquals;

import br.com.bb.cdbb.util.Util;

import org.junit.Test;

/**
 * Iniciar compara as versões sem os pontos ("1.00.05" vira "10005") e, ao
 * avisar que o sistema está desatualizado, mostra-as com Util.formatarVersao.
 */
public class VersaoIniciarTest {

	@Test
	public void versaoSemPontosVoltaAoFormatoOriginal() {
		assertEquals("1.00.05", Util.formatarVersao("1.00.05".replace(".", "")));
		assertEquals("12.03.10", Util.formatarVersao("12.03.10".replace(".", "")));
	}
}
