package br.com.bb.plugins.dbt.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.dbt.BancoDeTesteDBT;
import br.com.bb.plugins.dbt.DadosDebitoDeTeste;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoIMPAction;
import br.com.bb.plugins.gac.negocio.business.CampoTabelaBO;
import br.com.bb.plugins.gac.negocio.business.RegistroTabelaBasicaBO;
import br.com.bb.plugins.gac.negocio.model.IniciarUtilizacaoModel;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;

import java.math.BigDecimal;
import java.sql.Date;

import org.junit.Test;

/**
 * A DBT layout made from the module's model layouts (recursos/tab_laut.xml, tab_cmp_laut.xml of the module):
 * import model -3 (type 3, "Recebimento"), 21 fields in 193 positions.
 */
public class LeiauteTest extends BancoDeTesteDBT {

	/** A new DBT import layout starts from model 3's fields and type and is saved as LAUT + CMP_LAUT rows of DBT. */
	@Test
	public void incluiLeiauteDeImportacaoDeRecebimentos() throws Exception {
		// A session with a convenente is opened before the layout action runs.
		new DadosDebitoDeTeste(8200).gravar(new BigDecimal[] { BigDecimal.ONE, BigDecimal.ONE }, new Date(System.currentTimeMillis())).entrar();
		LeiauteTO leiaute = novoLeiaute(new CarregarIncluirLeiauteArquivoImportacaoIMPAction(), "Recebimentos L1");

		// The description differs in each test of the module, so this finds one row.
		Integer numero = (Integer) consultar("SELECT NR_LAUT FROM LAUT WHERE TX_DCR_LAUT = ?", "Recebimentos L1");
		assertEquals(leiaute.getNumeroLeiaute(), numero);
		// String.valueOf turns a null into "null", so a missing value fails the compare instead of
		// throwing. trim removes column padding.
		assertEquals("DBT", String.valueOf(consultar("SELECT TX_IDFR_SRVC FROM LAUT WHERE NR_LAUT = ?", numero)).trim());
		assertEquals(3, ((Number) consultar("SELECT CD_TIP_LAUT FROM LAUT WHERE NR_LAUT = ?", numero)).intValue());
		assertNull(consultar("SELECT IN_LAUT_MOD FROM LAUT WHERE NR_LAUT = ?", numero));
		assertEquals(21, contar("CMP_LAUT", "NR_LAUT = ?", numero));
		// 56 is where the debit identifier starts in model 3 (56-80).
		assertEquals(56, ((Number) consultar("SELECT NR_PSC_INC FROM CMP_LAUT WHERE NR_LAUT = ? AND TX_NM_CMP = 'TX_IDFC_DEB'", numero)).intValue());
	}

	/**
	 * The install writes the module's model layouts over any row of the same number (ManterEstruturaBancoDadosModel
	 * updates a basic row whose key exists). A layout a user made in the main program before the install got the next
	 * number above the highest (LeiauteTO's increment), from 3 on above the program's models 1 and 2: the module's
	 * rows, as the install reads them from its package, must lie below 1.
	 */
	@Test
	public void instalacaoNaoSubstituiLeiautesDoUsuario() throws Exception {
		// The module's rows are read as packaged, not from the database.
		for (RegistroTabelaBasicaBO linha : new IniciarUtilizacaoModel().getTabelasXML("DBT").get("LAUT").getRegistroTabelaBasica()) {
			for (CampoTabelaBO campo : linha.getCamposTabela()) {
				if ("NR_LAUT".equals(campo.getNomeCampo())) {
					// A value that is not numeric throws here, and the test ends in error.
					assertTrue("leiaute-modelo " + campo.getValor(), Integer.parseInt(campo.getValor()) < 1);
				}
			}
		}
	}
}
