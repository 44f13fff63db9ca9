/*
 * Runs the main program's two configuration actions, Avancar and then Executar, on one
 * ConfigurarFuncionalidadeForm, as the customize screen does. Before that it writes the bank's
 * one-line file under the contracts directory that ConfiguracaoProperties names. The test then
 * reads the database to see the convenente's CNPJ identification, the convênio and the service
 * flag, and asks ManterEstruturaBancoDadosModel whether DBT is still in demonstration.
 */
package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.AvancarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ExecutarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.negocio.model.ManterEstruturaBancoDadosModel;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The main program's "customize application" loads the bank's configuration file
 * CNFBBDBT.BBT (one HC90 line, made here) from diretorio.contratos through the DBT module's bean:
 * the convenente and its convênio are written and the module leaves the demonstration mode
 * (SRVC.IN_EST_CFG_SRVC).
 */
public class CustomizarAplicativoTest extends BancoDeTesteDBT {

	@Test
	public void carregaOArquivoDeConfiguracaoDoBancoNoModuloDBT() throws Exception {
		// The directory is created first, so the file write does not fail on a test run where it
		// does not exist yet.
		File contratos = new File(ConfiguracaoProperties.getConfiguracaoProperties().getDirContrato());
		contratos.mkdirs();
		File arquivo = new File(contratos, "CNFBBDBT.BBT");
		// The fields are separated by spaces, and the name is padded to 40 characters. The
		// convênio is written as 054321 and looked up below as 54321, so it is stored as a number
		// without its leading zero.
		String linha = "HC90 2 11222333000181 " + String.format("%-40s", "EMPRESA CUSTOMIZADA LTDA") + " 1234 00000654321 054321 1 15";
		Files.write(arquivo.toPath(), (linha + "\n").getBytes(StandardCharsets.ISO_8859_1));

		ConfigurarFuncionalidadeForm form = new ConfigurarFuncionalidadeForm();
		form.setArquivo(arquivo);
		form.setIdentificadorServico("DBT");
		// Both actions are run in screen order on the same form, the file and service having been
		// set on it beforehand.
		new AvancarConfigurarFuncionalidadeAction().executar(form);
		new ExecutarConfigurarFuncionalidadeAction().executar(form);

		assertEquals("1", String.valueOf(consultar("SELECT IN_EST_CFG_SRVC FROM SRVC WHERE TX_IDFR_SRVC = ?", "DBT")).trim());
		assertEquals(1, contar("IDFC", "TX_IDFC = ?", "11222333000181"));
		assertEquals(1, contar("CVN", "NR_CVN = ?", 54321));
		// The module's own demonstration check must agree with the SRVC flag read above.
		assertFalse(new ManterEstruturaBancoDadosModel().verificaVersaoDemonstracao("DBT"));
	}
}
