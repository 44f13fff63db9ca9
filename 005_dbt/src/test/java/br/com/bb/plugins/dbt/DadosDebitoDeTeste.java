package br.com.bb.plugins.dbt;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Rows of one convenente of the debit module, made with SQL on the test database: the company (PSS, CVNT,
 * SRVC_CVNT), its account at agency 1234 of bank 1, its DBT convenio (CVN, CVN_DEB layout 4) and two client
 * persons with an active debit identification (IDFR_CLI_DEB 'A') and one receivable each still recorded
 * (RCBT_DEB 'G'). Codes start at {@code base}, so each test class takes its own range.
 */
public class DadosDebitoDeTeste {

	public final int convenente;
	public final int convenio;
	public final int[] clientes;
	public final int[] identificadores;
	public final int[] recebimentos;
	public final String[] textosIdentificador;

	/**
	 * The convenente and convênio take base, and clients, identifiers and receivables take base+1
	 * and base+2. Example: base 5000 uses 5000 to 5002, so other instances need bases at least 3
	 * apart.
	 */
	public DadosDebitoDeTeste(int base) {
		convenente = base;
		convenio = base;
		clientes = new int[] { base + 1, base + 2 };
		identificadores = new int[] { base + 1, base + 2 };
		recebimentos = new int[] { base + 1, base + 2 };
		textosIdentificador = new String[] { "CLI" + base + "A", "CLI" + base + "B" };
	}

	/** Inserts the rows; valores are the receivables' values, vencimento their date. */
	public DadosDebitoDeTeste gravar(BigDecimal[] valores, Date vencimento) throws Exception {
		String url = BancoDeTesteGac.url();
		// UPDATE OR INSERT ... MATCHING lets every instance share agency 1234 of bank 1 without
		// inserting it twice. The other rows are plain INSERTs.
		BancoDeTesteGac.executar(url, "UPDATE OR INSERT INTO AG_IFC (CD_IFC, CD_AG, TX_DCR, DV_AG, IN_TIP_AG) VALUES (1, 1234, 'AGENCIA TESTE', '5', '1') MATCHING (CD_IFC, CD_AG)");
		BancoDeTesteGac.executar(url, "INSERT INTO PSS (CD_PSS, CD_TIP_PSS, TX_NM) VALUES (?, 2, ?)", convenente, "EMPRESA " + convenente);
		BancoDeTesteGac.executar(url, "INSERT INTO CVNT (CD_PSS_CVNT, TX_IDFR, CD_TIP_DOC, IN_EST_CVNT) VALUES (?, 'CNPJ', 2, '1')", convenente);
		BancoDeTesteGac.executar(url, "INSERT INTO SRVC_CVNT (CD_PSS_CVNT, TX_IDFR_SRVC) VALUES (?, 'DBT')", convenente);
		// The convenente's account number is its own code, passed as long like CD_CC in CVN below.
		BancoDeTesteGac.executar(url, "INSERT INTO CC_CLI (CD_CC, CD_PSS, CD_IFC, CD_AG, IN_EST_CC, DV_CC) VALUES (?, ?, 1, 1234, '1', '0')", (long) convenente, convenente);
		BancoDeTesteGac.executar(url, "INSERT INTO CVN (NR_CVN, CD_PSS_CVNT, TX_IDFR_SRVC, CD_IFC, CD_AG, CD_CC, VL_LIM, TX_DCR_CVN, IN_EST_CVN)"
				+ " VALUES (?, ?, 'DBT', 1, 1234, ?, 0, 'CONVENIO TESTE', '1')", convenio, convenente, (long) convenente);
		BancoDeTesteGac.executar(url, "INSERT INTO CVN_DEB (NR_CVN, CD_PSS_CVNT, TX_IDFR_SRVC, IN_AUTZ, IN_MNTC_AUTC, NR_TAM_IDFR_DEB, NR_VRS_LAUT)"
				+ " VALUES (?, ?, 'DBT', '1', '0', 25, 4)", convenio, convenente);
		// valores needs at least one entry per client, because valores[i] is read for each.
		for (int i = 0; i < clientes.length; i++) {
			BancoDeTesteGac.executar(url, "INSERT INTO PSS (CD_PSS, CD_TIP_PSS, TX_NM) VALUES (?, 1, ?)", clientes[i], "CLIENTE " + clientes[i]);
			BancoDeTesteGac.executar(url, "INSERT INTO CVNT_PSS (CD_PSS, CD_PSS_CVNT, TX_IDFR_SRVC) VALUES (?, ?, 'DBT')", clientes[i], convenente);
			BancoDeTesteGac.executar(url, "INSERT INTO CC_CLI (CD_CC, CD_PSS, CD_IFC, CD_AG, IN_EST_CC, DV_CC) VALUES (?, ?, 1, 1234, '1', '9')", (long) clientes[i], clientes[i]);
			BancoDeTesteGac.executar(url, "INSERT INTO IDFR_CLI_DEB (CD_IDFR_DEB, CD_PSS_CLI, CD_PSS_CVNT, TX_IDFR_SRVC, NR_CVN, CD_IFC_CLI, CD_AG_CLI, CD_CC_CLI,"
					+ " TX_EST_IDFR, TX_IDFC_DEB, IN_IMPS) VALUES (?, ?, ?, 'DBT', ?, 1, 1234, ?, 'A', ?, '0')",
					identificadores[i], clientes[i], convenente, convenio, (long) clientes[i], textosIdentificador[i]);
			BancoDeTesteGac.executar(url, "INSERT INTO RCBT_DEB (NR_RCBT, TX_EST_RCBT, CD_IDFR_DEB, NR_CVN, CD_PSS_CVNT, TX_IDFR_SRVC, VL_RCBT, DT_RCBT)"
					+ " VALUES (?, 'G', ?, ?, ?, 'DBT', ?, ?)", recebimentos[i], identificadores[i], convenio, convenente, valores[i], vencimento);
		}
		return this;
	}

	/** Situation (TX_EST_RCBT) of the receivable i. */
	public String situacao(int i) throws Exception {
		// Trimmed because the situation column may come back padded. A missing row would give
		// "null".
		return String.valueOf(BancoDeTesteGac.consultar("SELECT TX_EST_RCBT FROM RCBT_DEB WHERE NR_RCBT = ?", recebimentos[i])).trim();
	}

	/** The convenente as the program loads it. */
	public ConvenenteTO convenenteTO() {
		ConvenioTODecorator filtro = new ConvenioTODecorator();
		filtro.setNumeroConvenio(convenio);
		filtro.setTextoIdentificadorServico("DBT");
		ConvenioDAO dao = (ConvenioDAO) BancoDeTesteGac.contexto().getBean("ConvenioDAOImpl");
		// Loaded through the convênio number and service DBT, not the convenente code.
		return dao.consultarPorConvenioServico(filtro).getConvenenteTO();
	}

	/** The logged-in user in the DBT service with this convenente selected (the convenente selection leaves the session so). */
	public void entrar() {
		// Unlike entrarNoModulo, no user number is set, only the name ADMIN.
		UsuarioTO usuario = new UsuarioTO();
		usuario.setTextoNomeUsuarioSistema("ADMIN");
		PluginControladorDeAcesso acesso = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso();
		acesso.novoProfile(usuario);
		acesso.atualizaServico("DBT");
		BancoDeTesteDBT.selecionarConvenente(convenente);
	}
}
