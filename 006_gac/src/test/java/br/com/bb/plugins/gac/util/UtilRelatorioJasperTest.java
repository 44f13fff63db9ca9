package br.com.bb.plugins.gac.util;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.LancamentoTO;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilRelatorioJasperTest {

	private static final String JRXML = "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\""
			+ " name=\"teste\" pageWidth=\"200\" pageHeight=\"100\" columnWidth=\"200\""
			+ " leftMargin=\"0\" rightMargin=\"0\" topMargin=\"0\" bottomMargin=\"0\">"
			+ "<parameter name=\"titulo\" class=\"java.lang.String\"/>"
			+ "<field name=\"nome\" class=\"java.lang.String\"/>"
			+ "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/>"
			+ "<textFieldExpression><![CDATA[$P{titulo} + \":\" + $F{nome}]]></textFieldExpression>"
			+ "</textField></band></detail></jasperReport>";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final ClassLoader carregadorOriginal = Thread.currentThread().getContextClassLoader();

	@After
	public void restaurarCarregador() {
		Thread.currentThread().setContextClassLoader(carregadorOriginal);
	}

	@Test
	public void preencheORelatorioDoClasspathComParametrosELinhas() throws Exception {
		File relatorios = pasta.newFolder("relatorios");
		try (OutputStream saida = new FileOutputStream(new File(relatorios, "teste.jasper"))) {
			JasperCompileManager.compileReportToStream(new ByteArrayInputStream(JRXML.getBytes(StandardCharsets.UTF_8)), saida);
		}
		Thread.currentThread().setContextClassLoader(
				new URLClassLoader(new URL[] { pasta.getRoot().toURI().toURL() }, carregadorOriginal));
		LancamentoTO linha = new LancamentoTO();
		linha.setNome("JOSE");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("titulo", "Retorno");

		JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio("/relatorios/teste.jasper", parametros,
				Arrays.asList(linha));

		JRPrintText texto = (JRPrintText) impressao.getPages().get(0).getElements().get(0);
		assertEquals("Retorno:JOSE", texto.getFullText());
	}

	@Test(expected = BBException.class)
	public void relatorioAusente() throws Exception {
		UtilRelatorioJasper.imprimirRelatorio("/relatorios/nao_existe.jasper", new HashMap<String, Object>(),
				Collections.emptyList());
	}
}
