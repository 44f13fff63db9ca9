/*
 * Checks that UtilParserArquivoTXT reads a fixed-width text file by choosing, for each line, the
 * record layout registered under the line's type code and cutting the line into that layout's
 * fields. The result maps each type code to the records read for it, in file order.
 */
package br.com.bb.plugins.gac.util.parserarquivo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.bb.plugins.gac.factory.BeanFactory;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ArquivoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.CampoBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.RegistroBean;
import br.com.bb.plugins.gac.util.parserarquivo.bean.ServicoBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilParserArquivoTXTTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final BeanFactory fabrica = BeanFactory.getInstancia();

	@Test
	public void parserLeCadaLinhaNoLeiauteDoSeuTipoDeRegistro() throws Exception {
		// Each detail line is 21 characters: TIPO 1 + NOME 10 + VALOR 10.
		RegistroBean detalhe = fabrica.novoRegistroBean("1", 21, "1", "detalhe");
		detalhe.getListaDeCampos().add(fabrica.novoCampoBean("TIPO", "S", 1, null, null, null));
		detalhe.getListaDeCampos().add(fabrica.novoCampoBean("NOME", "S", 10, null, null, null));
		// With 2 decimal places, "0000012345" reads as 123.45.
		detalhe.getListaDeCampos().add(fabrica.novoCampoBean("VALOR", "N", 10, null, 2, null));
		// The footer line is 10 characters, TIPO 1 + QUANTIDADE 9, and its "000000002" reads as
		// Integer 2.
		RegistroBean rodape = fabrica.novoRegistroBean("9", 10, "9", "rodape");
		rodape.getListaDeCampos().add(fabrica.novoCampoBean("TIPO", "S", 1, null, null, null));
		rodape.getListaDeCampos().add(fabrica.novoCampoBean("QUANTIDADE", "N", 9, null, null, null));
		ArquivoBean arquivoBean = fabrica.novoArquivoBean();
		// The keys match the first character of each line written below.
		arquivoBean.getMapaDeRegistros().put("1", detalhe);
		arquivoBean.getMapaDeRegistros().put("9", rodape);
		ServicoBean servico = fabrica.novoServicoBean("ABC", arquivoBean);

		File arquivo = pasta.newFile("ABC0001.txt");
		Files.write(arquivo.toPath(), ("1JOSE      0000012345\n"
				+ "1MARIA     0000000100\n"
				+ "9000000002\n").getBytes(StandardCharsets.ISO_8859_1));

		Map<String, Collection<RegistroBean>> resultado = UtilParserArquivoTXT.parser(servico, arquivo);

		// Copied to a list so the detail records can be checked by position, JOSE before MARIA.
		List<RegistroBean> detalhes = new ArrayList<RegistroBean>(resultado.get("1"));
		assertEquals(2, detalhes.size());
		// Index 1 is NOME, and the padding spaces of "JOSE      " are not part of the value.
		assertEquals("JOSE", valor(detalhes.get(0), 1));
		assertEquals(123.45, ((Number) valor(detalhes.get(0), 2)).doubleValue(), 0.001);
		assertEquals("MARIA", valor(detalhes.get(1), 1));
		assertEquals(Integer.valueOf(2), valor(resultado.get("9").iterator().next(), 1));
		// each line is read into a copy, so the layout itself keeps no value
		assertNull(detalhe.getListaDeCampos().get(1).getValor());
	}

	/**
	 * Returns the parsed value of the field at position indice in the record's field list.
	 */
	private Object valor(RegistroBean registro, int indice) {
		CampoBean campo = registro.getListaDeCampos().get(indice);
		return campo.getValor();
	}
}
