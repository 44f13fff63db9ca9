package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.gac.negocio.model.ConfigurarFuncionalidadeModel;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;

import java.awt.HeadlessException;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The bank's configuration file, read and saved through the main program's configuration screen model
 * (which calls the module's DBTConfigurarFuncionalidadeFacade): convenente, account, convênio and its debit
 * data are written, the demonstration mode ends (SRVC flag '1') and the file is deleted.
 */
public class ConfiguracaoTest extends BancoDeTesteDBT {

	private static File arquivoDeConfiguracao(String cnpj, String nome, String agencia, int convenio) throws Exception {
		String linha = "HC90 2 " + cnpj + " " + String.format("%-40s", nome) + " " + agencia + " 00000654321 "
				+ String.format("%06d", convenio) + " 1 20";
		File arquivo = new File(pasta(), "CNFBBDBT-" + convenio + ".BBT");
		Files.write(arquivo.toPath(), (linha + "\n").getBytes(StandardCharsets.ISO_8859_1));
		return arquivo;
	}

	private static void configurar(File arquivo) throws Exception {
		ConfigurarFuncionalidadeNegocioDecorator decorator = new ConfigurarFuncionalidadeNegocioDecorator();
		decorator.setNomeServico("DBT");
		decorator.setArquivoConfiguracao(arquivo);
		ConfigurarFuncionalidadeModel model = new ConfigurarFuncionalidadeModel();
		model.buscarConfiguracaoNegocio(decorator);
		try {
			model.gravarDadosAplicativo(decorator);
		} catch (HeadlessException e) {
			// the closing success message needs a display
		}
	}

	@Test
	public void configuraConvenioPeloArquivoDoBanco() throws Exception {
		File arquivo = arquivoDeConfiguracao(cnpj(7800), "EMPRESA CONFIGURADA", "7800", 7800);
		configurar(arquivo);

		assertEquals(1, contar("CVN", "NR_CVN = 7800 AND TX_IDFR_SRVC = 'DBT'"));
		assertEquals(20, ((Number) consultar("SELECT NR_TAM_IDFR_DEB FROM CVN_DEB WHERE NR_CVN = 7800")).intValue());
		assertEquals(1, contar("CC_CLI", "CD_CC = 654321 AND CD_AG = 7800"));
		assertEquals("1", String.valueOf(consultar("SELECT IN_EST_CFG_SRVC FROM SRVC WHERE TX_IDFR_SRVC = 'DBT'")).trim());
		assertFalse(arquivo.exists());
	}
	/** A second company's file naming an account at an agency already stored is saved too. */
	@Test
	public void configuraContaEmAgenciaJaGravada() throws Exception {
		int primeiro = novoNumero();
		configurarConvenente(cnpj(primeiro), "EMPRESA DA AGENCIA", primeiro);
		int segundo = novoNumero();
		configurar(arquivoDeConfiguracao(cnpj(segundo), "OUTRA EMPRESA DA AGENCIA", String.format("%04d", primeiro), segundo));

		assertEquals(1, contar("CVN", "NR_CVN = ? AND TX_IDFR_SRVC = 'DBT'", segundo));
		assertEquals(1, contar("CC_CLI", "CD_CC = 654321 AND CD_AG = ?", primeiro));
	}
	/** Setup while the module is in demonstration state removes only the demonstration convenente's group members. */
	@Test
	public void configuracaoEmDemonstracaoMantemMembrosDeOutroConvenente() throws Exception {
		int convenente = novoConvenente("EMPRESA DO BLOCO D");
		GrupoClienteRecebimentoTO grupo = GrupoTest.novoGrupoComMembros(convenioDoConvenente(), "BLOCO D", convenente, "MORADOR CINCO");
		executar(url(), "UPDATE SRVC SET IN_EST_CFG_SRVC = '0' WHERE TX_IDFR_SRVC = 'DBT'");
		int numero = novoNumero();
		configurar(arquivoDeConfiguracao(cnpj(numero), "EMPRESA EM DEMONSTRACAO", String.format("%04d", numero), numero));

		assertEquals(1, contar("MBR_GR_CLI_RCBT", "CD_GR_CLI_RCBT = ?", grupo.getCodigoGrupoClienteRecebimento()));
	}
}
