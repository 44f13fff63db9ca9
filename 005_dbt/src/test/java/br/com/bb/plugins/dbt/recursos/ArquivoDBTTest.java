package br.com.bb.plugins.dbt.recursos;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.gac.util.parserarquivo.model.RegistrosDoArquivoModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ArquivoDBTTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void leiauteDBTLeCabecalhoEDebitoDoArquivoRetorno() throws Exception {
		String cabecalho = String.format("A2%-20s%-20s001%-20s%s%06d04%-17s%52s",
				"12345", "EMPRESA TESTE", "BANCO DO BRASIL", "20240131", 7, "DEBITO AUTOMATICO", "");
		String debito = String.format("F%-25s%04d%014d%s%015d%s%-60s%20s%s",
				"CLIENTE0001", 1234, 56789L, "20240205", 12345L, "31", "RECEB0001", "", "0");
		assertEquals(150, cabecalho.length());
		assertEquals(150, debito.length());
		File arquivo = pasta.newFile("DBT927001.RET");
		Files.write(arquivo.toPath(), (cabecalho + "\n" + debito + "\n").getBytes(StandardCharsets.ISO_8859_1));

		// the same reader the retorno and remessa models use, loading /recursos/Arquivo_DBT.xml from the classpath
		RegistrosDoArquivoModel arquivoModel = new RegistrosDoArquivoModel();
		arquivoModel.setArquivoTXT(arquivo);
		arquivoModel.carregar();

		SimpleDateFormat data = new SimpleDateFormat("yyyyMMdd");
		assertEquals("12345", arquivoModel.getValorDoCabecalhoString("Convenio"));
		assertEquals("EMPRESA TESTE", arquivoModel.getValorDoCabecalhoString("NomeEmpresa"));
		assertEquals(Integer.valueOf(7), arquivoModel.getValorDoCabecalhoInteger("SequencialArq"));
		assertEquals(data.parse("20240131"), arquivoModel.getValorDoCabecalhoDate("DataArq"));
		assertEquals("DEBITO AUTOMATICO", arquivoModel.getValorDoCabecalhoString("Debito"));

		assertEquals(1, arquivoModel.getTotalDeRegistros());
		assertEquals("F", arquivoModel.getNomeDoRegistro(0));
		assertEquals("CLIENTE0001", arquivoModel.getValorDoRegistroString(0, "IdDbt"));
		assertEquals("1234", arquivoModel.getValorDoRegistroString(0, "NumAgencia"));
		assertEquals("00000000056789", arquivoModel.getValorDoRegistroString(0, "NumConta"));
		assertEquals(data.parse("20240205"), arquivoModel.getValorDoRegistroDate(0, "DataOpcao"));
		assertEquals(123.45, arquivoModel.getValorDoRegistroDouble(0, "ValorDBT"), 0.001);
		assertEquals("31", arquivoModel.getValorDoRegistroString(0, "CodRet"));
		assertEquals("RECEB0001", arquivoModel.getValorDoRegistroString(0, "IdRecebimento"));
		assertEquals(Integer.valueOf(0), arquivoModel.getValorDoRegistroInteger(0, "CodMovimento"));
	}
}
