package br.com.bb.plugins.utilitarios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** Values shown in lists and reports: rounded, decimal comma, thousands dots. */
	@Test
	public void formatarValorArredondaEAgrupaMilhares() {
		assertEquals("1.234.567,50", Util.formatarValor(1234567.5, 2));
		assertEquals("0,80", Util.formatarValor(0.1 + 0.7, 2));
		assertEquals("-12,35", Util.formatarValor(-12.345, 2));
	}

	/** Value field text and back: digits with implied cents. */
	@Test
	public void valorSemPontoEDesformatado() throws Throwable {
		assertEquals("1250", Util.tirarPontoValor(12.5, 2));
		assertEquals("1200", Util.tirarPontoValor("12"));
		assertEquals("123456", Util.desformatarValor("1.234,56"));
	}

	/** Identifier masks and the plugin version mask stored without literals. */
	@Test
	public void mascaraAplicadaERetirada() {
		assertEquals("111.444.777-35", Util.formatarString("11144477735", "###.###.###-##"));
		assertEquals("1.00.05", Util.formatarString("10005", "A.AA.AA"));
		assertEquals("10005", Util.desformatarString("1.00.05", "A.AA.AA"));
		assertEquals("0001-9", Util.formatarConta("00019"));
	}

	/** Fixed-width fields: padL fills after the text, padR before it, both cut long text. */
	@Test
	public void preenchimentoDeLarguraFixa() throws Throwable {
		assertEquals("AB   ", Util.padL("AB", 5));
		assertEquals("   AB", Util.padR("AB", 5));
		assertEquals("000AB", Util.padR("AB", 5, "0"));
		assertEquals("ABCDE", Util.padL("ABCDEFG", 5));
		assertEquals("00042", Util.strZero("42", 5));
	}

	@Test
	public void dataNoFormatoPedido() {
		GregorianCalendar dia = new GregorianCalendar(2024, 0, 5);
		assertEquals("20240105", Util.formatarData(dia.getTime(), "AAAAMMDD"));
		assertEquals("05/01/2024", Util.formatarData(dia.getTime(), "DD/MM/AAAA"));
	}

	@Test
	public void caracteresEspeciaisSubstituidos() {
		assertEquals("JOAO DA CONCEICAO", Util.substituirCaracteresEspeciais("João da Conceição"));
	}

	/** The card-reader configuration is written and read back as lines. */
	@Test
	public void arquivoGravadoELido() throws Exception {
		File arquivo = new File(pasta.getRoot(), "procomp.ini");
		Vector linhas = new Vector();
		linhas.addElement("[CMC7CX]");
		linhas.addElement("PORT=COM1");
		Util.gravarArquivo(arquivo, linhas);
		assertEquals(linhas, Util.lerArquivo(arquivo));
		assertNull(Util.lerArquivo(new File(pasta.getRoot(), "nao-existe.ini")));
	}

	/** Check digits worked by hand (see the comments for the sums). */
	@Test
	public void digitosVerificadores() throws Throwable {
		// agency 0001: 1x9 = 9, 9 mod 11 = 9
		assertEquals("9", Util.calculaDigitoMod11("0001"));
		// 261533 from the right x2,x1,...: 6+3+1+1+3+2 = 16, next ten 20 -> 4
		assertEquals("4", Util.calculaDigitoMod10("261533"));
		// CPF 111444777: 162 mod 11 = 8 -> 3; 204 mod 11 = 6 -> 5
		assertEquals("35", Util.calcularDigitoCPF("111444777"));
		assertTrue(DigitoVerificador.verifica("11144477735", DigitoVerificador.CPF));
		assertFalse(DigitoVerificador.verifica("11144477736", DigitoVerificador.CPF));
		// CNPJ 112223330001: 102 mod 11 = 3 -> 8; 120 mod 11 = 10 -> 1
		assertEquals("81", Util.calcularDigitoCGC("112223330001"));
		assertTrue(DigitoVerificador.verifica("11222333000181", DigitoVerificador.CNPJ));
	}
}
