/*
 * Builds a fixed-width debit remittance file for one convenio and records the result. The file has
 * a header, D records for pending identifier changes, E records for the selected receipts plus
 * optional zero-value ones, and a trailer. After building it, the code inserts the remessa row,
 * writes the file, and updates the receipts, the identifiers and the convenio's last remessa
 * number. It returns two report data sources. calcularResumoRemessa must run first on the same
 * instance because it sets versaoLayout, which criaHeader and criaRegistroTipoE read. The record
 * count and value sum pass between steps through the shared RemessaTODecorator.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.business.GerarRemessaDeDebitoAutomaticoBO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoRemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * getFabricaDeTO, getFabricaDeDBTTO, getSituacaoRecebimentoDAO, isReferencia and getArquivoFactory
 * are not defined here, so they come from DBTDominioModel or its ancestors. The DAOs are injected
 * through setters and are never null-checked, so each one must be set before the method that uses
 * it runs.
 */
public class GerarRemessaModel extends DBTDominioModel {

	/**
	 * Null, "" or "4" selects layout 4 and "5" selects layout 5. Any other value makes criaHeader
	 * and criaRegistroTipoE return "". Only calcularResumoRemessa writes it, so the value stays on
	 * the instance between calls.
	 */
	private String versaoLayout ;

	private String getVersaoLayout() {
		return versaoLayout ;
	}
	private void setVersaoLayout(String versaoLayout) {
		this.versaoLayout = versaoLayout ;
	}
	
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private RemessaDAO remessaDAO;
	private ConvenioDAO convenioDAO;
	private ConvenioDebitoDAO convenioDebitoDAO;
	private ServicoDAO servicoDAO;
	private PessoaDAO pessoaDAO;
	private IdentificacaoDAO identificacaoDAO;

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}
	
	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	@Override
	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	@Override
	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	/**
	 * These three arrays run in parallel: entries at the same index describe the same column of
	 * the receipt table built by consultarRecebimentosDaRemessa.
	 */
	private final String[] columnNames = {"Cliente", "Data do Débito", "Valor"};
	private final int[] columnSizes = {200,150,150};
	private final int[] columnAligment = {2, 4, 4};
	
	/**
	 * Runs only when isReferencia accepts the receipt. It sets the situation listed under code 'R'
	 * and links the receipt to the decorator's current RemessaTO, in memory only.
	 * processarGerarRemessa calls it again after incluiRemessa, so the receipt is saved with the
	 * newly inserted remessa.
	 */
	private void atualizaRecebimentoDebito(RecebimentoDebitoTO ultimoRecebimentoDebito, RemessaTODecorator remessaTODecorator) {
		if(isReferencia(ultimoRecebimentoDebito)){
			ultimoRecebimentoDebito.setSituacaoRecebimentoTO(getSituacaoRecebimentoDAO().listar(Character.valueOf('R')));
			ultimoRecebimentoDebito.setRemessaTO(remessaTODecorator.getRemessaTO());
		}
		
	}
	
	/**
	 * Builds a filter with the identifier decorator's convenio and situation code 'G', and returns
	 * the receipts the DAO finds for it. consultarRecebimentosDaRemessa uses this list as the
	 * candidates shown to the user.
	 */
	public List<RecebimentoDebitoTO> consultarPelaConvenioESituacaoRecebimentoG(IdentificadorClienteDebitoTODecorator idClienteTODecorator) {
		RecebimentoDebitoTODecorator decorator = getFabricaDeDBTTO().novoRecebimentoDebitoTODecorator();
		SituacaoRecebimentoTO situacao = getFabricaDeTO().novoSituacaoRecebimentoTO();
		decorator.setConvenioTO(idClienteTODecorator.getConvenioTO());
		char g = 'G';
		situacao.setCodigoSituacaoRecebimento(g);
		decorator.setSituacaoRecebimentoTO(situacao);
		return getRecebimentoDebitoDAO().consultarPelaConvenioESituacaoRecebimento(decorator);
	}

	/**
	 * Builds the A record. The two layouts differ only in the version field, "04" or "05". The
	 * fields total 150 characters plus a newline: 2+20+20+3+20+8+6+2+17+52. The convenio number is
	 * zero-padded to 5 and then left-justified in 20, so 123 becomes "00123" followed by 15
	 * spaces. Sequence 7 becomes "000007".
	 */
	private String criaHeader(Integer numeroConvenio, String nomeEmpresa, Integer sequencial) {
		
		// The "DBT" service row must exist and its version text must have at least 5 characters,
		// otherwise substring(0, 5) throws. Only those first 5 characters follow "DBT" in the
		// 17-character version field.
		ServicoTO servicoTO = getServicoDAO().listar("DBT");
		String retorno = "";
		// Null, empty or "4" goes to layout 4. "5" goes to layout 5. Any other value leaves
		// retorno as "", so the file would start with no header line.
		if((getVersaoLayout() == null) || (getVersaoLayout().equalsIgnoreCase("")) ||
				(getVersaoLayout().equalsIgnoreCase("4"))) {
			retorno = String.format(
					/*   1*/"A1"
					/*   3*/+"%1$-20.20s" //Numero do Convenio
					/*  23*/+"%2$-20.20s" //Nome Empresa
					/*  43*/+"001"
					/*  46*/+"%3$-20.20s" //Nome Beneficiario
					/*  66*/+"%4$tY%4$tm%4$td" //data geração arquivo
					/*  74*/+"%5$06d"
					/*  80*/+"04" //versao layout
					/*  82*/+"%6$-17.17s" //texto versao
					/*  99*/+"%7$52.52s" //filler
					/*     */+"\n"
				, UtilString.completarAEsquerda(numeroConvenio.toString(), "0", 5)
				, Util.substituirCaracteresEspeciais(nomeEmpresa)
				,"BANCO DO BRASIL"
				,new Date()
				,sequencial
				,"DBT"+servicoTO.getTextoVersao().substring(0, 5)
				,""
			);
		} else if(getVersaoLayout().equalsIgnoreCase("5")) {
			// VERSAO 5
			retorno = String.format(
					/*   1*/"A1" 
					/*   3*/+"%1$-20.20s" //Numero do Convenio
					/*  23*/+"%2$-20.20s" //Nome Empresa
					/*  43*/+"001" 
					/*  46*/+"%3$-20.20s" //Nome Beneficiario
					/*  66*/+"%4$tY%4$tm%4$td" //data geração arquivo
					/*  74*/+"%5$06d" 
					/*  80*/+"05" //versao layout
					/*  82*/+"%6$-17.17s" //texto versao
					/*  99*/+"%7$52.52s" //filler
				/*     */+"\n"
				, UtilString.completarAEsquerda(numeroConvenio.toString(), "0", 5)
				, Util.substituirCaracteresEspeciais(nomeEmpresa)
				,"BANCO DO BRASIL"
				,new Date() 
		        ,sequencial
		        ,"DBT"+servicoTO.getTextoVersao().substring(0, 5)
		        ,""
			) ;
		}
		return retorno;
	}

	/**
	 * Z record, 1+6+17+126 = 150 characters. The value is sent in cents with no decimal point:
	 * 1234.56 becomes 123456.0, which %017.0f prints as "00000000000123456". A count of 10 prints
	 * as "000010". The empty string formatted with %126.126s gives 126 spaces.
	 */
	private String criaTrailler(int totalRegistros, double valorTotal) {
		return String.format("Z"+
				"%1$06d"+ //QUANTIDADE TOTAL DE REGISTROS 
				"%2$017.0f"+ //VALOR TOTAL DOS REGISTROS
				"%3$126.126s"+
				"\n"
				,totalRegistros
				,(valorTotal * 100)
				,""
				);
	}

	/**
	 * D record of 1+25+4+14+25+60+20+1 = 150 characters: previous identifier, agency, account,
	 * current identifier, occurrence text, 20 blanks and the movement digit. A null previous
	 * identifier or null occurrence becomes blank padding. Each call also adds one report row to
	 * colecaoAlterecaoExclucao.
	 */
	private String criaRegistroTipoD(IdentificadorClienteDebitoTO identificadorClienteDebitoTO,
			List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao) {
		String idDbtAnt = identificadorClienteDebitoTO.getTextoIdentificadorAnterior() == null  ? "" : identificadorClienteDebitoTO.getTextoIdentificadorAnterior();
		int numAgencia = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoAgencia();
		String digVerAgencia = identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString();
		long numConta = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
		String digVerContaCorrente = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente().toString();
		String textoIdentificadorAnterior = identificadorClienteDebitoTO.getTextoIdentificadorAnterior();
		// This date is set only in memory. atualizaIdentificadoresDebito later saves these same
		// objects through alterar, which persists it.
		identificadorClienteDebitoTO.setDataUltimaRemessa(new Date()); 
		String idDbtAtual = identificadorClienteDebitoTO.getTextoIdentificadorDebito();
		String ocorrencia = identificadorClienteDebitoTO.getTextoDescricaoOcorrencia() == null ? "" : identificadorClienteDebitoTO.getTextoDescricaoOcorrencia();
		// Movement 1 (exclusion) applies only when the previous identifier is exactly "AGUARDANDO
		// EXCLUSAO NO BB". Any other value, or null, is sent as 0 (change).
		Integer codMovimento = ("AGUARDANDO EXCLUSAO NO BB".equals(textoIdentificadorAnterior)) ? 1 : 0;
		// The report row gets the numeric code here. processarGerarRemessa later replaces it with
		// a text label, using the same "AGUARDANDO EXCLUSAO NO BB" test.
		colecaoAlterecaoExclucao.add(novoRegistroGerarRemessaDecorator(identificadorClienteDebitoTO, codMovimento, null, null));
		return String.format("D"+
				"%1$-25.25s"+
				"%2$04d"+
				"%3$014d"+
				"%4$-25.25s"+
				"%5$-60.60s"+
				"%6$-20.20s"+
				"%7$01d"+
				"\n"
				,idDbtAnt
				,numAgencia
				,numConta
				,idDbtAtual
				,Util.substituirCaracteresEspeciais(ocorrencia)
				,""
				,codMovimento
				);
	}

	/**
	 * Writes the same 150-character layout, also starting with "D". The difference is the movement
	 * rule: 1 when UtilString.isVazio reports the previous identifier empty, otherwise 0. Like
	 * criaRegistroTipoD, it stamps dataUltimaRemessa and adds a report row.
	 */
	private String criaRegistroTipoJ(IdentificadorClienteDebitoTO identificadorClienteDebitoTO,
			List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao) {
		String idDbtAnt = identificadorClienteDebitoTO.getTextoIdentificadorAnterior() == null  ? "" : identificadorClienteDebitoTO.getTextoIdentificadorAnterior();
		int numAgencia = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoAgencia();
		String digVerAgencia = identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString();
		long numConta = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoContaCorrente();
		String digVerContaCorrente = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente().toString();
		String textoIdentificadorAnterior = identificadorClienteDebitoTO.getTextoIdentificadorAnterior();
		identificadorClienteDebitoTO.setDataUltimaRemessa(new Date()); 
		String idDbtAtual = identificadorClienteDebitoTO.getTextoIdentificadorDebito();
		String ocorrencia = identificadorClienteDebitoTO.getTextoDescricaoOcorrencia() == null ? "" : identificadorClienteDebitoTO.getTextoDescricaoOcorrencia();
		Integer codMovimento = (UtilString.isVazio(textoIdentificadorAnterior)) ? 1 : 0;
		colecaoAlterecaoExclucao.add(novoRegistroGerarRemessaDecorator(identificadorClienteDebitoTO, codMovimento, null, null));
		return String.format("D"+
				"%1$-25.25s"+
				"%2$04d"+
				"%3$014d"+
				"%4$-25.25s"+
				"%5$-60.60s"+
				"%6$-20.20s"+
				"%7$01d"+
				"\n"
				,idDbtAnt
				,numAgencia
				,numConta
				,idDbtAtual
				,Util.substituirCaracteresEspeciais(ocorrencia)
				,""
				,codMovimento
				);
	}
	
	// Monta o registro E no layout 4 ou no layout 5 (com identificacao do cliente), conforme versaoLayout
	private String criaRegistroTipoE(IdentificadorClienteDebitoTO identificadorClienteDebitoTO, Date dataOpcao, RecebimentoDebitoTO recebimento) throws Throwable {
		
		// The account id gives the person code used for the identification lookup, plus the agency
		// and account numbers written into the record.
		ContaCorrenteClienteTOId idConta = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId();
		
		String tipoID     = "" ;
		String idCliente  = "" ;
		PessoaTO pessoaTO = new PessoaTO() ;
		String stringRetorno = "" ;
		
		// The DAO result is copied into a Vector so it can be read by position.
		Vector<IdentificacaoTO> vetorId = new Vector<IdentificacaoTO>() ;
		pessoaTO.setCodigoPessoa(idConta.getCodigoPessoa()) ;
		IdentificacaoTO identificacaoTO = new IdentificacaoTO();
		getIdentificacaoDAO().consultarPelaPessoa(pessoaTO);

		Collection<IdentificacaoTO> listaId = getIdentificacaoDAO().consultarPelaPessoa(pessoaTO);
		vetorId.addAll(listaId) ;

		// Keeps the last identification, in list order, whose type text is "1" or "2". If none
		// matches, identificacaoTO keeps the id its constructor left. Only the layout 5 branch
		// reads it.
		for (int i = 0 ; i< vetorId.size() ; i++ ){
			if ((vetorId.elementAt(i).getId().getTextoIdentificador().equalsIgnoreCase("1")) ||
					(vetorId.elementAt(i).getId().getTextoIdentificador().equalsIgnoreCase("2"))){
				identificacaoTO.setId(vetorId.elementAt(i).getId());
			}
		}

		// idDbtAnt is computed here, but no format call below uses it. Only the current identifier
		// idDbt goes into the record.
		String idDbtAnt = identificadorClienteDebitoTO.getTextoIdentificadorAnterior() == null ? "" : identificadorClienteDebitoTO.getTextoIdentificadorAnterior();
		String idDbt = identificadorClienteDebitoTO.getTextoIdentificadorDebito();  
		Integer numAgencia = idConta.getCodigoAgencia() ;

		String digVerAgencia = identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString();
		Long numConta = idConta.getCodigoContaCorrente() ;
		String digVerContaCorrente = identificadorClienteDebitoTO.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente().toString();
		// A null recebimento means an automatic zero-value record. The value becomes 0 and the
		// 60-character receipt id field becomes all spaces.
		BigDecimal valorRecebimento = null;
		String idRecebimento = null;
		// Every E record built here carries movement "0".
		String codMovimento = "0";

		String filler = ""; // Completar com espaços em branco 
		if (recebimento != null){
			valorRecebimento = recebimento.getValorRecebimento();
			idRecebimento = recebimento.getTextoIdentificadorRegistro();
		}else{
			valorRecebimento = new BigDecimal(0);
			idRecebimento = "";
		}
		// Layout 4 record of 1+25+4+14+8+15+2+60+20+1 = 150 characters. %S upper-cases the
		// identifier. The value is in cents, so 10.50 becomes 1050 and %015.0f prints
		// "000000000001050". The date is written as yyyyMMdd.
		if ( (getVersaoLayout() == null) || (getVersaoLayout().equalsIgnoreCase("")) || 
			 (getVersaoLayout().equalsIgnoreCase("4"))){
		stringRetorno = String.format(
				/*   1*/"E"
				/*   2*/+"%1$-25.25S"
				/*  27*/+"%2$04d"
				/*  31*/+"%3$014d"
				/*  45*/+"%4$tY%4$tm%4$td"
				/*  53*/+"%5$015.0f"
				/*  68*/+"03"
				/*  70*/+"%6$-60.60s"
				/* 130*/+"%7$-20.20s"
				/* 150*/+"%8$1.1s"
				/*     */+"\n"
				,idDbt
				,numAgencia 
				,numConta
				,dataOpcao
				,(valorRecebimento.doubleValue() * 100)
				,idRecebimento
				,filler
				,codMovimento
				);
		} else if (getVersaoLayout().equalsIgnoreCase("5")) {
			    // Swaps the type code: a stored "1" is written as "2", and any other value is
			    // written as "1".
			    tipoID = identificacaoTO.getId().getTextoIdentificador();
			    if (tipoID.equals("1")){
			    	tipoID = "2";
			    } else {
			    	tipoID = "1" ;
			    }
					// inclui zeros na frente da identificacao do cliente
					idCliente = Util.strZero(identificacaoTO.getId().getTextoIdentificacao(),15) ;
				// Layout 5 keeps the 150-character length. The 20-character filler of layout 4
				// becomes a 1-character type, a 15-character identification (right-justified, and
				// cut to its first 15 characters if longer) and 4 spaces.
				stringRetorno = String.format(
					/*  1*/"E"
					/*  2*/+"%1$-25.25S"
					/* 27*/+"%2$04d"
					/* 31*/+"%3$014d"
					/* 45*/+"%4$tY%4$tm%4$td"
					/* 53*/+"%5$015.0f"
					/* 68*/+"03"
					/* 70*/+"%6$-60.60s"
					/*130*/+"%7$1.1s"
					/*131*/+"%8$15.15s"
					/*146*/+"%9$-4.4s"
					/*150*/+"%10$1.1s"
					/*     */+"\n"
					,idDbt
					,numAgencia
					,numConta
					,dataOpcao
					,(valorRecebimento.doubleValue() * 100)
					,idRecebimento
					,tipoID  // tipo de identificacao do cliente
					,idCliente
					,filler
					,codMovimento
		    ); 
		}
		return stringRetorno;
	}

	/**
	 * Builds a 25-character receipt id from three parts. First, 5 characters taken from the end of
	 * Math.random() as text after UtilString.removerCaracteres, zero-padded on the left if
	 * shorter. Second, the first 13 characters of ddMMyyyy followed by epoch seconds (%ts), which
	 * is the date plus the leading 5 digits of the seconds. Third, the receipt number zero-padded
	 * to 7, so 42 becomes "0000042". A receipt number longer than 7 digits is not cut.
	 */
	private String gerarCodigoIdentificador(RecebimentoDebitoTO ultimoRecebimentoDebito) {
		double valorRamdomico = Math.random();
		String codigoRamdomico = UtilString.completarAEsquerda(UtilString.removerCaracteres(String.valueOf(valorRamdomico)),"0",5);
		codigoRamdomico = codigoRamdomico.substring(codigoRamdomico.length() - 5);
		String dataHora = String.format("%1$td%1$tm%1$tY%1$ts",new Date());
		String numeroRecebimento = UtilString.completarAEsquerda(String.valueOf(ultimoRecebimentoDebito.getNumeroRecebimento()),"0",7);
		return codigoRamdomico + dataHora.substring(0,13) + numeroRecebimento;
	}

	/**
	 * Identifiers of this convenio in situation 'G' whose last remessa date is empty.
	 * These become D records.
	 */
	protected List<IdentificadorClienteDebitoTO> geraListaIdentificadoresTipoD(IdentificadorClienteDebitoTODecorator idCliente) {
		// This overwrites the situation on the decorator passed in. processarGerarRemessa passes
		// the same decorator to geraListaIdentificadoresTipoE, which replaces the situation again,
		// so the D list must be read first.
		List<IdentificadorClienteDebitoTO> lista = null;
		idCliente.setSituacaoIdentificadorDebitoTO(getFabricaDeTO().novoSituacaoIdentificadorDebitoTO());
		idCliente.getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador('G');
		lista = getIdentificadorClienteDebitoDAO().consultarPeloConvenioESituacaoUltimaRemessaVazio(idCliente);
		return lista;
	}
	
	/**
	 * Identifiers in situation 'A', queried with today's date as the last-remessa filter.
	 * These become zero-value E records.
	 */
	protected List<IdentificadorClienteDebitoTO> geraListaIdentificadoresTipoE(IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator) {
		List<IdentificadorClienteDebitoTO> lista = null;
		// The situation and dataUltimaRemessa set here stay on the shared decorator after the call
		// returns.
		identificadorClienteDebitoTODecorator.setSituacaoIdentificadorDebitoTO(getFabricaDeTO().novoSituacaoIdentificadorDebitoTO());
		identificadorClienteDebitoTODecorator.getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador('A');
		identificadorClienteDebitoTODecorator.setDataUltimaRemessa(new Date());
		lista = getIdentificadorClienteDebitoDAO().consultarPeloConvenioESituacaoDataUltimaRemessaNE(identificadorClienteDebitoTODecorator);
		return lista;
	}

	@Override
	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	/**
	 * The header goes first, and the running count restarts at 0 here. The header itself is never
	 * counted; gravaTrailler adds 2 for the header and trailer lines.
	 */
	private void gravaHeader(RemessaTODecorator remessaTODecorator, ConvenioTO convenio, Integer sequencial, StringBuffer textoRegistros) {
		Integer numeroConvenio = convenio.getId().getNumeroConvenio();
		String nomeEmpresa = convenio.getContaCorrenteClienteTO().getPessoaTO().getTextoNome();
		
		textoRegistros.append(criaHeader(numeroConvenio, nomeEmpresa, sequencial));
		remessaTODecorator.setNumeroLancamentos(0);
	}

	/**
	 * Reloads the convenio-debit row through atualizaObjeto, then adds 1 to its last remessa
	 * number. A last number of 41 gives 42, and a null last number gives 1.
	 */
	private Integer calculaSequencial(ConvenioDebitoTO convenioDebito) {
		Integer sequencial = 0;
		getConvenioDebitoDAO().atualizaObjeto(convenioDebito);
		if(convenioDebito != null && convenioDebito.getNumeroUltimaRemessa() != null){
	    	sequencial = convenioDebito.getNumeroUltimaRemessa();
	    }
		sequencial = sequencial + 1;
		return sequencial;
	}

	/**
	 * Appends one D line per identifier and adds the number of lines to the decorator's count,
	 * which already holds 0 after gravaHeader.
	 */
	private void gravaRegistroTipoD(List<IdentificadorClienteDebitoTO> identificadoresTipoD, StringBuffer textoRegistros, RemessaTODecorator remessaTODecorator, List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao) {
		int totalRegistros = remessaTODecorator.getNumeroLancamentos();
		for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : identificadoresTipoD) {
			textoRegistros.append(criaRegistroTipoD( identificadorClienteDebitoTO, colecaoAlterecaoExclucao));
			totalRegistros++;
		}
		remessaTODecorator.setNumeroLancamentos(totalRegistros);
		
	}

	
	/**
	 * Behaves the same as gravaRegistroTipoD: it appends criaRegistroTipoD lines and adds their
	 * number to the count.
	 */
	private void gravaRegistroTipoJ(List<IdentificadorClienteDebitoTO> identificadoresTipoD, StringBuffer textoRegistros, RemessaTODecorator remessaTODecorator, List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao) {
		int totalRegistros = remessaTODecorator.getNumeroLancamentos();
		for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : identificadoresTipoD) {
			textoRegistros.append(criaRegistroTipoD( identificadorClienteDebitoTO, colecaoAlterecaoExclucao));
			totalRegistros++;
		}
		remessaTODecorator.setNumeroLancamentos(totalRegistros);
		
	}
	
	
	/**
	 * Identifiers in identificadoresTipoE that are already among the selected receipts are skipped in the first
	 * pass. The Set relies on the TO's equals/hashCode so the same customer does not get both a
	 * zero-value record and a real one.
	 */
	private void gravaRegistroTipoE(Collection<RecebimentoDebitoTO> recebimentosSelecionados, List<IdentificadorClienteDebitoTO> identificadoresTipoE, StringBuffer textoRegistros, RemessaTODecorator remessaTODecorator, List<RegistroGerarRemessaDecorator> colecaoRecebimentos) {
		// criaRegistroTipoE declares Throwable, so any failure here is rethrown wrapped in a
		// RuntimeException. This happens before anything is persisted.
		try {
			// Counting continues from the D records. For example, 3 D records plus 2 zero-value
			// and 4 real E records give 9.
			int totalRegistros = remessaTODecorator.getNumeroLancamentos();
			// Only the selected receipts add to the sum; zero-value records add nothing.
			double valorTotalLancamentos = 0d;
			Date dataAtual = new Date();
			Set<IdentificadorClienteDebitoTO> idsSelecionados = new HashSet<IdentificadorClienteDebitoTO>();
			IdentificadorClienteDebitoTO idCliente = null;
		
			// MONTA UM SET COM OS IDENTIFICADORES SELECIONADOS NO RELATORIO 
			for (RecebimentoDebitoTO recebimentoDebitoTO : recebimentosSelecionados) {
				idsSelecionados.add(recebimentoDebitoTO.getIdentificadorClienteDebitoTO());
			}
			
			// PERCORRE A LISTA COM OS IDENTIFICADORES q sao gerados automaticamente 
			// E SE O MESMO NÃO ESTIVER CONTIDO NA LISTA SELECIONADA
			for (IdentificadorClienteDebitoTO idClienteTO : identificadoresTipoE) {
				if(!idsSelecionados.contains(idClienteTO)){
					textoRegistros.append(criaRegistroTipoE(idClienteTO, dataAtual, null));
					// The identifier's dataUltimaRemessa is set before the report row is built,
					// because the row's date is read back from it.
					idClienteTO.setDataUltimaRemessa(dataAtual);
					colecaoRecebimentos.add(novoRegistroGerarRemessaDecorator(idClienteTO, 1, UtilFormatadorDeData.formatar_ddMMyyyy(idClienteTO.getDataUltimaRemessa()), UtilFormatadorDeReal.formatar(0d)));
					totalRegistros++;
				}
			}
			// percorre a lista selecionada e grava o registroE
			for (RecebimentoDebitoTO recebimento : recebimentosSelecionados) {
	
				idCliente = recebimento.getIdentificadorClienteDebitoTO();
				// A null value counts as 0 in the sum, but criaRegistroTipoE would still call
				// doubleValue on it.
				valorTotalLancamentos = somarValorLancamento(
						valorTotalLancamentos, recebimento);
				// The generated id must be set before the E line is built, because
				// criaRegistroTipoE reads it into the 60-character receipt id field.
				// processarGerarRemessa later saves it with alterar.
				recebimento.setTextoIdentificadorRegistro(gerarCodigoIdentificador(recebimento));
				textoRegistros.append(criaRegistroTipoE(idCliente, recebimento.getDataRecebimento(),
						recebimento));
				
				atualizaRecebimentoDebito(recebimento, remessaTODecorator);
				
				colecaoRecebimentos.add(novoRegistroGerarRemessaDecorator(idCliente, 0, UtilFormatadorDeData.formatar_ddMMyyyy(recebimento.getDataRecebimento()), UtilFormatadorDeReal.formatar(recebimento.getValorRecebimento())));
				totalRegistros++;
			}
			remessaTODecorator.setNumeroLancamentos(totalRegistros);
			// new BigDecimal(double) keeps the full binary expansion of the sum. incluiRemessa
			// stores that BigDecimal, and gravaTrailler converts it back to double.
			remessaTODecorator.setSomaValoresDeRemessa(new BigDecimal(valorTotalLancamentos));
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A null receipt leaves the total unchanged, and a null value adds 0. For example, 100.0 plus
	 * a receipt of 25.50 returns 125.5.
	 */
	private double somarValorLancamento(double valorTotalLancamentos, RecebimentoDebitoTO ultimoRecebimentoDebito) {
		if(isReferencia(ultimoRecebimentoDebito)){
			BigDecimal valorLancamento = ultimoRecebimentoDebito.getValorRecebimento();
			if(!isReferencia(valorLancamento)){
				valorLancamento = new BigDecimal(0);
			}
			valorTotalLancamentos += valorLancamento.doubleValue();
		}
		return valorTotalLancamentos;
	}

	/**
	 * The order is fixed. The sequence and lists come first, then the header and the D and E
	 * records. The trailer needs the count and sum those records set, and incluiRemessa needs the
	 * sum. The file is written next, then the receipts, identifiers and convenio are saved.
	 * Progress is reported as 10 through 100 percent along the way.
	 */
	public List<RelatorioGerarRemessaDecorator> processarGerarRemessa(RemessaTODecorator remessaTODecorator) throws BBException {
		
		UtilNotificador notificaStatus = remessaTODecorator.getNotificaProcessarRemessa();
		
		List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao = new ArrayList<RegistroGerarRemessaDecorator>();
		List<RegistroGerarRemessaDecorator> colecaoRecebimentos = new ArrayList<RegistroGerarRemessaDecorator>();
		
		IdentificadorClienteDebitoTODecorator idCliente = remessaTODecorator.getIdentificadorClienteDebitoTODecorator();
		
		Collection<RecebimentoDebitoTO> colRecebimentos = remessaTODecorator.getListaRecebimentoDebitoTO();
		ConvenioDebitoTO convenioDebitoTO = null;
		// The convenio's automatic maintenance indicator must equal '1' for zero-value E records
		// to be generated.
		Character idManutencaoAutomaticaSim = new Character('1');
		Integer sequencial = null;
		ConvenioTO convenioTO = remessaTODecorator.getConvenioTO();
    	idCliente.setConvenioTO(convenioTO);
		// The lookup uses the convenio number and the convenio's service identifier, and the
		// result may be null. Later steps check for null before using it, except
		// calculaSequencial, which calls atualizaObjeto first.
		convenioDebitoTO = getConvenioDebitoDAO().consultar(convenioTO.getNumeroConvenio(), convenioTO.getServicoTO().getTextoIdentificadorServico());
		sequencial = calculaSequencial(convenioDebitoTO);
	    List<IdentificadorClienteDebitoTO> identificadoresTipoD = geraListaIdentificadoresTipoD(idCliente);
	    atualizaPorcentagem(notificaStatus,100, 10);
	    List<IdentificadorClienteDebitoTO> identificadoresTipoE = null;
	    // With no convenio-debit row, or an indicator other than '1', the list is empty and only
	    // the selected receipts become E records.
	    if ( (convenioDebitoTO != null) && idManutencaoAutomaticaSim.equals(convenioDebitoTO.getIndicadorManutencaoAutomatica())) {
	    	identificadoresTipoE = geraListaIdentificadoresTipoE(idCliente);
		}else{
			identificadoresTipoE = new ArrayList<IdentificadorClienteDebitoTO>();
		}
	    atualizaPorcentagem(notificaStatus,100, 20);
	    StringBuffer textoRegistros = new StringBuffer();
	    gravaHeader(remessaTODecorator, convenioTO, sequencial, textoRegistros);
	    atualizaPorcentagem(notificaStatus,100, 30);
	    gravaRegistroTipoD(identificadoresTipoD, textoRegistros, remessaTODecorator, colecaoAlterecaoExclucao);
	    atualizaPorcentagem(notificaStatus,100, 40);
	    gravaRegistroTipoE(colRecebimentos, identificadoresTipoE, textoRegistros, remessaTODecorator, colecaoRecebimentos);
	    atualizaPorcentagem(notificaStatus,100, 50);
	    // The trailer must come after the D and E records, because it reads the count and sum they
	    // leave on the decorator.
	    gravaTrailler(remessaTODecorator, textoRegistros);
	    atualizaPorcentagem(notificaStatus,100, 60);
	    // The sequence computed earlier becomes the remessa number in the new row's key.
	    incluiRemessa(remessaTODecorator, sequencial);
	    atualizaPorcentagem(notificaStatus,100, 70);
	    // The file name is built again with getNomeArquivoRemessa, from the same inputs
	    // incluiRemessa used. Both use the current date.
	    armazenarArquivo(textoRegistros,remessaTODecorator);
	    atualizaPorcentagem(notificaStatus,100, 80);
	    // This second call links each receipt to the remessa that incluiRemessa has just placed on
	    // the decorator. alterar then saves the situation, the remessa and the generated id.
	    for (RecebimentoDebitoTO to : colRecebimentos) {
	    	atualizaRecebimentoDebito(to, remessaTODecorator);
	    	getRecebimentoDebitoDAO().alterar(to);
		}
	    atualizaIdentificadoresDebito(identificadoresTipoD, remessaTODecorator);
	    // Storing the sequence lets the next run's calculaSequencial continue from it.
	    if (convenioDebitoTO != null) {
	    	convenioDebitoTO.setNumeroUltimaRemessa(sequencial);
	    	getConvenioDebitoDAO().alterar(convenioDebitoTO);
	    }

    	// Agency and account are joined to their check digits, so "1234" and "5" become "1234-5".
    	// The numeric movement code becomes a readable label.
    	for (RegistroGerarRemessaDecorator to : colecaoAlterecaoExclucao) {
			to.setAgencia(new StringBuilder(String.valueOf(to.getAgencia())).append("-").append(to.getDvAgencia()).toString());
			to.setContaCorrente(new StringBuilder(String.valueOf(to.getContaCorrente())).append("-").append(to.getDvConta()).toString());
			if("AGUARDANDO EXCLUSAO NO BB".equals(to.getIdentificacaoParaDebitoClienteAnterior())){
				to.setCodigoMovimento("Exclusão de Identificação de Débito");
			}else{
				to.setCodigoMovimento("Alteração de Identificação de Débito");
			}
		}

    	// Every receipt row, including the zero-value ones, gets the same "Débito Normal" label.
    	for (RegistroGerarRemessaDecorator to : colecaoRecebimentos) {
    		to.setAgencia(new StringBuilder(String.valueOf(to.getAgencia())).append("-").append(to.getDvAgencia()).toString());
			to.setContaCorrente(new StringBuilder(String.valueOf(to.getContaCorrente())).append("-").append(to.getDvConta()).toString());
			to.setCodigoMovimento("Débito Normal");
		}

		// The returned list always holds two entries: first the changes and exclusions, then the
		// receipts.
		List<RelatorioGerarRemessaDecorator> colecaoRetorno = new ArrayList<RelatorioGerarRemessaDecorator>();
		criaRelatorioDataSourceAlteracaoExclusao(remessaTODecorator, colecaoAlterecaoExclucao, colecaoRetorno);
		atualizaPorcentagem(notificaStatus,100, 95);
		criaRelatorioDataSourceRecebimentos(remessaTODecorator, colecaoRecebimentos, colecaoRetorno);
		atualizaPorcentagem(notificaStatus,100, 100);
		return colecaoRetorno;
	}
	
	/**
	 * Besides counting identificadoresTipoD, this sets versaoLayout on this instance, and criaHeader and
	 * criaRegistroTipoE later read it. It must run on the same model before processarGerarRemessa,
	 * or both fall back to layout 4 (null).
	 */
	public int calcularResumoRemessa(RemessaTODecorator remessaTODecorator) throws BBException {
		// The convenio is set on the identifier decorator so that geraListaIdentificadoresTipoD
		// filters by it.
		IdentificadorClienteDebitoTODecorator idCliente = remessaTODecorator.getIdentificadorClienteDebitoTODecorator();
		ConvenioTO convenioTO = remessaTODecorator.getConvenioTO();
    	idCliente.setConvenioTO(convenioTO);
    	Object[] listaRecebimentos = remessaTODecorator.getListaRecebimentoDebitoTO().toArray();

	    // The result is only read inside the loop. With no selected receipts the loop does not
	    // run, and versaoLayout keeps whatever value it had before.
	    ConvenioDebitoTO convenioDebitoTO = getConvenioDebitoDAO().buscarVersaoLayout(convenioTO.getNumeroConvenio());
	    List<IdentificadorClienteDebitoTO> identificadoresTipoD = geraListaIdentificadoresTipoD(idCliente);

	    // The layout is set once per receipt, always to the same value. Only layout 5 checks each
	    // receipt's person.
	    for (int i=0;i<listaRecebimentos.length;i++){

			if (convenioDebitoTO.getNumeroLayout() == null){
				setVersaoLayout("");
			} else if( (convenioDebitoTO.getNumeroLayout().intValue() != 4 ) && (convenioDebitoTO.getNumeroLayout().toString().trim() != "" )) {
				if(convenioDebitoTO.getNumeroLayout().intValue() == 5) {
					setVersaoLayout("5");	
					
					// Looks up the identification by the person code of the receipt's identifier.
					IdentificacaoTO identificacaoTO =
						 getPessoaDAO().consultarIdPessoaTOCodigo(((RecebimentoDebitoTO)listaRecebimentos[i]).getIdentificadorClienteDebitoTO().getPessoaTO().getCodigoPessoa());
					// A missing or blank identification shows a popup, sets the receipt's agency
					// code to -999999999 and stops checking the remaining receipts.
					if( ( identificacaoTO == null ) ||
						( identificacaoTO.getId().getTextoIdentificacao().trim().equalsIgnoreCase("") ) ){
						BBJPopupMensagem.exibirMensagem("O Convênio está com o Tipo Leiaute configurado como \" 5 (com identificação) \". Portanto o campo Nº Documento do Cliente é de preenchimento obrigatório. Retorne ao Cadastramento de Cliente e efetue as devidas alterações.") ;
						((RecebimentoDebitoTO)listaRecebimentos[i]).setCodigoAgenciaDebito(-999999999);
						break ;
					}
				}
			} else {
				// Exactly 4 selects layout 4.
				setVersaoLayout("4");
			}
		}
	    // The returned count covers only the pending identifier changes (identificadoresTipoD), not the
	    // receipts.
	    return identificadoresTipoD.size();
		
	}
	
	
	
	
	/**
	 * Each identifier is saved with the remessa number and date from the decorator. The same
	 * alterar also persists the dataUltimaRemessa set in criaRegistroTipoD.
	 */
	private void atualizaIdentificadoresDebito(List<IdentificadorClienteDebitoTO> identificadoresTipoD, RemessaTODecorator remessaTODecorator) {
		for (IdentificadorClienteDebitoTO to : identificadoresTipoD) {
			to.setNumeroAlteracaoRemessa(remessaTODecorator.getNumeroRemessa());
			to.setDataAlteracaoRemessa(remessaTODecorator.getDataRemessa());
			getIdentificadorClienteDebitoDAO().alterar(to);
		}
	}

	/**
	 * The total shown comes from the decorator's getNumeroLancamentosAlteracaoExclusao, not from
	 * the size of the list.
	 */
	private void criaRelatorioDataSourceAlteracaoExclusao(RemessaTODecorator remessaTODecorator, List<RegistroGerarRemessaDecorator> colecaoAlterecaoExclucao,
			List<RelatorioGerarRemessaDecorator> colecaoRetorno) throws BBException {
		RelatorioGerarRemessaDecorator relatorioGerarRemessaDecorator = new RelatorioGerarRemessaDecorator();
		relatorioGerarRemessaDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoAlterecaoExclucao));
		relatorioGerarRemessaDecorator.setTipoRegistroTitulo("ALTERAÇÃO/EXCLUSÃO DE IDENTIFICAÇÃO PARA DÉBITO");
		relatorioGerarRemessaDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(remessaTODecorator.getNumeroLancamentosAlteracaoExclusao()));
		colecaoRetorno.add(relatorioGerarRemessaDecorator);
	}
	
	/**
	 * The rows are stored through setAlterecaoExclucaoDS, the same property the change report
	 * uses, so the two entries are told apart only by their title.
	 */
	private void criaRelatorioDataSourceRecebimentos(RemessaTODecorator remessaTODecorator, List<RegistroGerarRemessaDecorator> colecaoRecebimentos,
			List<RelatorioGerarRemessaDecorator> colecaoRetorno) throws BBException {
		RelatorioGerarRemessaDecorator relatorioGerarRemessaDecorator = new RelatorioGerarRemessaDecorator();
		relatorioGerarRemessaDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoRecebimentos));
		relatorioGerarRemessaDecorator.setTipoRegistroTitulo("RECEBIMENTO");
		relatorioGerarRemessaDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(remessaTODecorator.getNumeroLancamentosRecebimentos()));
		colecaoRetorno.add(relatorioGerarRemessaDecorator);
	}

	/**
	 * The key is convenio number, convenente, service, sequence and the current time. Type 1,
	 * return type 'A' and the summed value fill the rest. After incluir, the RemessaTO is placed
	 * on the decorator, the file name is computed, and a second write through alterar stores that
	 * name.
	 */
	private void incluiRemessa(RemessaTODecorator remessaTODecorator, Integer sequencial) {
		RemessaTO remessaTO = getFabricaDeTO().novoRemessaTO();
		TipoRetornoTO tipoRetornoTO = getFabricaDeTO().novoTipoRetornoTO();
		TipoRemessaTO tipoRemessaTO = getFabricaDeTO().novoTipoRemessaTO();
		ConvenioTOId convenioId = remessaTODecorator.getConvenioTO().getId();
		RemessaTOId id = remessaTO.getId();
		id.setNumeroConvenio(convenioId.getNumeroConvenio());
		id.setCodigoPessoaConvenente(convenioId.getCodigoPessoaConvenente());
		id.setTextoIdentificadorServico(convenioId.getTextoIdentificadorServico());
		id.setNumeroRemessa(sequencial);
		remessaTO.setConvenioTO(remessaTODecorator.getConvenioTO());
		remessaTO.getId().setDataRemessa(new Date());
		tipoRemessaTO.setCodigoTipoRemessa(1);
		remessaTO.setTipoRemessaTO(tipoRemessaTO);
		remessaTO.setContaCorrenteClienteTO(remessaTODecorator.getConvenioTO().getContaCorrenteClienteTO());
		tipoRetornoTO.setTextoTipoRetorno('A');
		remessaTO.setTipoRetornoTO(tipoRetornoTO);
		remessaTO.setValorRemessa(remessaTODecorator.getSomaValoresDeRemessa());
		
		getRemessaDAO().incluir(remessaTO);
		remessaTODecorator.setRemessaTO(remessaTO);
		String nomeArquivo = getNomeArquivoRemessa(remessaTODecorator);
		remessaTO.setTextoNomeArquivo(nomeArquivo);
		getRemessaDAO().alterar(remessaTO);
	}

	/**
	 * The folder is created if missing and then the whole buffer is written at once.
	 * PrintWriter(File) truncates an existing file. An IOException becomes a BBException with a
	 * system-error message, and the writer is flushed and closed in finally.
	 */
	private void armazenarArquivo(StringBuffer textoRegistros, RemessaTODecorator remessaTODecorator) throws BBException {
		String nomeArquivo = getNomeArquivoRemessa(remessaTODecorator);
		File arquivo = getArquivoRemessa(nomeArquivo);
		PrintWriter printWriter = null;
		try {
			criaPastasSeNecessario();
			if(!arquivo.exists()){
				arquivo.createNewFile();
			}
			printWriter = new PrintWriter(arquivo);
			printWriter.write(textoRegistros.toString());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		} finally {
			if(isReferencia(printWriter)) {
				printWriter.flush();
				printWriter.close();
			}
		}
	}

	/**
	 * Builds DBT.<convenio>.<ddMMyyyy>.<remessa number>.REM, with a null remessa number written as
	 * 0. For example, convenio 123 and number 7 give "DBT.123.<ddMMyyyy>.7.REM".
	 */
	private String getNomeArquivoRemessa(RemessaTODecorator remessaTODecorator) {
		String numeroConvenio = UtilConversorDeInteger.converterParaString(remessaTODecorator.getConvenioTO().getId().getNumeroConvenio());
		String numeroRemessa = UtilConversorDeInteger.converterParaString(remessaTODecorator.getNumeroRemessa() == null ? 0 : remessaTODecorator.getNumeroRemessa());
		return String.format("%s.%s.%3$td%3$tm%3$tY.%4$s.REM", "DBT",numeroConvenio,new Date(),numeroRemessa);
	}

	/**
	 * mkdirs also creates any missing parent folders of the configured path.
	 */
	private File criaPastasSeNecessario() {
		String pathPasta = getPastaArquivosRemessa();
		File pasta = new File(pathPasta);
		if(!pasta.exists()){
			pasta.mkdirs();
		}
		return pasta;
	}

	/**
	 * The folder is read from the "diretorio.remessa" property on every call.
	 */
	private String getPastaArquivosRemessa(){
		UtilArquivoConfiguracao instanciaUtilArquivoConfiguraca = getInstanciaUtilArquivoConfiguraca();
		return instanciaUtilArquivoConfiguraca.getValorPropertie("diretorio.remessa");
	}

	/**
	 * The folder in "diretorio.remessa" and the name are joined with the platform separator.
	 */
	private File getArquivoRemessa(String nomeArquivo) {
		return getArquivoFactory().novoFile(new StringBuilder(String.valueOf(getPastaArquivosRemessa())).append(File.separator).append(nomeArquivo).toString());
	}

	private UtilArquivoConfiguracao getInstanciaUtilArquivoConfiguraca() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	/**
	 * The count passed is the number of records plus 2, for the header and trailer. For example, 3
	 * D and 6 E records write 11.
	 */
	private void gravaTrailler(RemessaTODecorator remessaTODecorator, StringBuffer textoRegistros) {
		textoRegistros.append(criaTrailler(remessaTODecorator.getNumeroLancamentos() + 2, remessaTODecorator.getSomaValoresDeRemessa().doubleValue()));
	}

	@Override
	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	/**
	 * Builds one report row. The agency number comes from the account's agency, while the check
	 * digit comes from the identifier's agency. D rows pass null for the date and value.
	 */
	private RegistroGerarRemessaDecorator novoRegistroGerarRemessaDecorator(IdentificadorClienteDebitoTO identificadorClienteDebitoTO, Integer codMovimento, String data, String valor) {
		RegistroGerarRemessaDecorator registroGerarRemessaDecorator = new RegistroGerarRemessaDecorator();
		registroGerarRemessaDecorator.setAgencia(UtilConversorDeInteger.converterParaString(identificadorClienteDebitoTO.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia()));
		registroGerarRemessaDecorator.setBanco("BANCO DO BRASIL");
		registroGerarRemessaDecorator.setCodigoMovimento(UtilConversorDeInteger.converterParaString(codMovimento));
		registroGerarRemessaDecorator.setContaCorrente(UtilConversorDeLong.converterParaString(identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()));
		registroGerarRemessaDecorator.setData(data);
		registroGerarRemessaDecorator.setIdentificacaoParaDebitoClienteAnterior(identificadorClienteDebitoTO.getTextoIdentificadorAnterior());
		registroGerarRemessaDecorator.setIdentificacaoParaDebitoCliente(identificadorClienteDebitoTO.getTextoIdentificadorDebito());
		registroGerarRemessaDecorator.setNome(identificadorClienteDebitoTO.getPessoaTO().getTextoNome());
		registroGerarRemessaDecorator.setValor(valor);
		registroGerarRemessaDecorator.setDvAgencia(identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString());
		registroGerarRemessaDecorator.setDvConta(identificadorClienteDebitoTO.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente().toString());
		return registroGerarRemessaDecorator;
	}

	/**
	 * Integer percentage: numeroLinha*100/totalRegistros. With totalRegistros 100, as every caller
	 * passes, it equals numeroLinha. The notifier must not be null.
	 */
	private void atualizaPorcentagem(UtilNotificador notificaImportacao, int totalRegistros, int numeroLinha) {
		int porcentagem = (numeroLinha * 100) / totalRegistros;
		notificaImportacao.notifyObservers(porcentagem);
	}

	public List<RemessaTODecorator> consultarLancamentosConsolidados() {
		return getRecebimentoDebitoDAO().consultaRecebimentosSituacaoGravado();
	}

	/**
	 * Loads the convenio by the BO's number and sets the table's column metadata. It lists the 'G'
	 * receipts, wraps each one in a GerarRemessaDeDebitoAutomaticoBO, and sums their values,
	 * skipping null values.
	 */
	public void consultarRecebimentosDaRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		IdentificadorClienteDebitoTODecorator identificadorDecorator = getFabricaDeTO().novoIdentificadorClienteDebitoTODecorator();
		identificadorDecorator.setConvenioTO(getConvenioPeloCodigo(decorator.getGerarRemessaBO().getNumeroConvenio()));
		decorator.setNomeColunas(columnNames);
		decorator.setAlinhamentoColunas(columnAligment);
		decorator.setTamanhoColunas(columnSizes);
		Collection<RecebimentoDebitoTO> listaRecebimentos = consultarPelaConvenioESituacaoRecebimentoG(identificadorDecorator);
		
		List listaDados = new ArrayList();
		double valorTotalLancamentos = 0d;
		for (RecebimentoDebitoTO to : listaRecebimentos) {
			GerarRemessaDeDebitoAutomaticoBO bo = new GerarRemessaDeDebitoAutomaticoBO(to);
			if(to.getValorRecebimento() != null){
				valorTotalLancamentos = valorTotalLancamentos + to.getValorRecebimento().doubleValue();
			}
			listaDados.add(bo);
		}
		decorator.setValorTotalLancamentos(valorTotalLancamentos);
		decorator.setListaDados(listaDados);
	}

	/**
	 * Each selected item must be a GerarRemessaDeDebitoAutomaticoBO, or the cast throws. The
	 * receipts it wraps become the list that processarGerarRemessa writes as E records.
	 */
	public void gerarRemessa(GerarRemessaNegocioDecorator decorator) throws BBException {
		RemessaTODecorator remessaTODecorator = getFabricaDeTO().novoRemessaTODecorator();
		remessaTODecorator.setConvenioTO(getConvenioPeloCodigo(decorator.getGerarRemessaBO().getNumeroConvenio()));
		remessaTODecorator.setNotificaProcessarRemessa(decorator.getNotificaProcessarRemessa());
		List lancamentosSelecionandos = decorator.getLancamentosSelecionados();
		Collection<RecebimentoDebitoTO> listaRecebimentoDebitoTO = new ArrayList<RecebimentoDebitoTO>();
		for (Object obj : lancamentosSelecionandos) {
			listaRecebimentoDebitoTO.add(((GerarRemessaDeDebitoAutomaticoBO)obj).getRecebimentoDebitoTO());
		}
		remessaTODecorator.setListaRecebimentoDebitoTO(listaRecebimentoDebitoTO);
		decorator.setListaRelatorio(processarGerarRemessa(remessaTODecorator));
		decorator.setRemessaTODecorator(remessaTODecorator);
	}

	/**
	 * The convenio is always looked up under the "DBT" service identifier.
	 */
	private ConvenioTO getConvenioPeloCodigo(Integer numeroConvenio) {
		ConvenioTODecorator convenioTODecorator = getFabricaDeTO().novoConvenioTODecorator();
		convenioTODecorator.setNumeroConvenio(numeroConvenio);
		convenioTODecorator.setTextoIdentificadorServico("DBT");
		return getConvenioDAO().consultarPorConvenioServico(convenioTODecorator);
	}

	private String substituirCaracteresEspeciais(String texto) {
		return Util.substituirCaracteresEspeciais(texto);
	}

	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}

}
