/*
 * Checks version formatting, left padding with truncation, and that a write into a missing folder
 * raises IOException.
 */
package br.com.bb.cdbb.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void formatarVersaoRecolocaOsPontosDaVersaoGuardadaSemEles() {
		// Dots are inserted before each of the last two digit pairs: 10203 gives 1.02.03.
		assertEquals("1.02.03", Util.formatarVersao("10203"));
		assertEquals("01.02.03", Util.formatarVersao("010203"));
	}

	@Test
	public void formatarVersaoDevolveComoVeioOQueNaoForVersaoNumerica() {
		assertEquals("123", Util.formatarVersao("123"));
		// Too few digits, or dots already present, leave the text unchanged.
		assertEquals("1.2.3", Util.formatarVersao("1.2.3"));
	}

	@Test
	public void padRCompletaAEsquerdaComODigitoVerificadorNoFim() {
		// como a conta da senha mestra: o DV fica na posicao 10
		assertEquals("0000012345X", Util.padR("12345X", 11, "0"));
	}

	@Test
	public void padRCortaTextoMaiorQueOCampo() {
		assertEquals("123", Util.padR("12345", 3, "0"));
	}

	@Test(expected = IOException.class)
	public void saveVectorOfStrAsFileAvisaQuandoNaoConsegueGravar() throws Exception {
		Vector<String> linhas = new Vector<String>();
		linhas.add("linha 1");
		// The sem-pasta parent folder does not exist, so the write must throw IOException.
		Util.saveVectorOfStrAsFile(new File(pasta.getRoot(), "sem-pasta/arquivo.txt").getPath(), linhas);
	}
}
