package br.com.bb.plugins.dbt.negocio.model;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.dbt.negocio.to.decorator.ConfigurarAplicativoDecorator;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosConfigurarAplicativo;
import br.com.bb.plugins.gac.util.dominio.UtilDominioConfigurarFuncionalidade;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ConfigurarFuncionalidadeModelTest {

	/** Uma linha HC90 do arquivo de configuração vira um registro com os campos nas posições do leiaute. */
	@Test
	public void leArquivoDeConfiguracaoLeCamposDaLinhaHC90() throws Exception {
		UtilDominioConfigurarFuncionalidade dominio = new UtilDominioConfigurarFuncionalidade();
		dominio.setTransacao("transacao");
		dominio.setTipoInscricao("tipoInscricao");
		dominio.setInscricao("inscricao");
		dominio.setNome("nome");
		dominio.setAgencia("agencia");
		dominio.setConta("conta");
		dominio.setNumeroConvenio("numeroConvenio");
		dominio.setTipoIdentificadorDebito("tipoIdentificadorDebito");
		dominio.setTamanhoIdentificadorDebito("tamanhoIdentificadorDebito");
		ConfigurarFuncionalidadeModel model = new ConfigurarFuncionalidadeModel();
		model.setUtilDominioConfigurarFuncionalidade(dominio);

		String linha = "HC90 2 12345678000195 " + String.format("%-40s", "EMPRESA EXEMPLO LTDA")
				+ " 1234 00000123456 012345 1 15";
		File arquivo = File.createTempFile("HC90", ".txt");
		arquivo.deleteOnExit();
		Files.write(arquivo.toPath(), (linha + "\n").getBytes(StandardCharsets.ISO_8859_1));

		List<DadosConfigurarAplicativo> dados = model.leArquivoDeConfiguracao(arquivo);

		assertEquals(1, dados.size());
		ConfigurarAplicativoDecorator d = dados.get(0).getDecorator();
		assertEquals("12345678000195", d.getNumeroInscricao());
		assertEquals("EMPRESA EXEMPLO LTDA", d.getNomePessoa());
		assertEquals("1234", d.getNumeroAgencia());
		assertEquals("00000123456", d.getNumeroContaCorrente());
		assertEquals("012345", d.getNumeroConvenio());
		assertEquals("15", d.getTamanhoIdentificadorDebito());
	}
}
