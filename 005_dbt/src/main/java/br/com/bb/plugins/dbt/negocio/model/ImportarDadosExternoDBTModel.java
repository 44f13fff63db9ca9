/*
 * Imports a text file described by a layout. When the layout type is "Recebimento", each line
 * becomes a person, a remessa and a debit receipt; any other type runs the inherited generic
 * import. importarRecebimento reads the file one line at a time: it resets the per-line state,
 * maps the line's fields into the inherited value maps, validates them, then builds and stores the
 * objects in a fixed order. The remessaTO and recebimentoDebitoTO fields carry each line's objects
 * from the create step to the store step. Rejected lines are collected with their line number and
 * reported, with the counts, on the decorator passed in.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.excecao.RegistroRejeitadoException;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.negocio.model.ImportarDadosExternoModel;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTOId;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.dominio.UtilDominioCamposDeLeiaute;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Receipt-import variant of ImportarDadosExternoModel; the DAOs below are injected through their
 * setters and must be set before importar is called.
 */
public class ImportarDadosExternoDBTModel extends ImportarDadosExternoModel {
	
	private ConvenioDAO convenioDAO;
	private RemessaDAO remessaDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	
	private ConvenioDebitoDAO convenioDebitoDAO;
	
	/**
	 * Per-line state: built by criaRemessaTO and criaRecebimentoDebitoTO, stored by the inclui
	 * methods, and nulled by inicializaValores before every line.
	 */
	private RemessaTO remessaTO;
	private RecebimentoDebitoTO recebimentoDebitoTO;

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	public RemessaTO getRemessaTO() {
		return remessaTO;
	}

	public void setRemessaTO(RemessaTO remessaTO) {
		this.remessaTO = remessaTO;
	}

	/**
	 * Chooses the import path by the layout type's description, compared exactly and
	 * case-sensitively with "Recebimento"; every other description, such as a person layout, goes
	 * to importarPessoa.
	 */
	@Override
	public void importar(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) throws BBException {
		if (importarDadosExternoTODecorator.getTipoLeiauteTO().getTextoDescricaoTipoLeiaute().equals("Recebimento")) {
			importarRecebimento(importarDadosExternoTODecorator);
		}
		else {
			importarPessoa(importarDadosExternoTODecorator);
		}
	}
	
	/**
	 * Runs the superclass's generic import unchanged; kept separate so importar can dispatch by
	 * layout type.
	 */
	public void importarPessoa(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) throws BBException {
		super.importar(importarDadosExternoTODecorator);
	}

	/**
	 * Receipt import: reads the line count first, then processes that many lines, so a line is
	 * rejected individually without stopping the rest of the file.
	 */
	public void importarRecebimento(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) throws BBException
	{
		File file = importarDadosExternoTODecorator.getArquivo();
		LeiauteTO leiauteTO = importarDadosExternoTODecorator.getLeiauteTO();
		Set<CamposLeiauteTO> colecaoCamposLeiauteTO = leiauteTO.getCamposLeiauteTOs();
		BufferedReader bufferedReader = null;
		int totalRegistros = 0;

		int totalAux = 0;
		String linha = null;
		int numeroLinha = 0;
		// the rejected lines of this import (inicializaValores clears only the per-line state)
		setColecaoRegistroRejeitadoTO(null);

		try
		{
			totalRegistros = getNumeroDeRegistros(file);
			bufferedReader = UtilArquivo.getBufferedReader(file);

			totalAux = totalRegistros;
			// Counts down from the number of records, so the loop reads exactly totalRegistros
			// lines; the inner finally decrements even when a line is rejected.
			while (totalAux != 0)
			{									
				linha = bufferedReader.readLine();
				// One-based, so the first line of the file is reported as record 1 in rejections.
				numeroLinha++;

				try
				{
					// Clears the per-line state before every line; see inicializaValores.
					inicializaValores();
					criaMapaDeValores(colecaoCamposLeiauteTO, linha);
					copiaMapaDeValores();
					// All checks run before anything is written, so a rejected line leaves no
					// person, remessa or receipt behind; the first failing check throws, so each
					// line carries only one rejection reason.
					validaRegistroRecebimentos(colecaoCamposLeiauteTO, linha);
					criaPessoaTO();
					try
					{
						// A person insert failure is swallowed so the receipt for the same line
						// can still be stored; a registered CPF/CNPJ is the existing client, not a new person.
						validaInscricao();
						incluiPessoaTO();
					}
					catch (BBException e)
					{ 	
						// falha na inclusão da pessoa não impede a importação do recebimento
					}
					// The remessa must be built before the receipt, because
					// criaRecebimentoDebitoTO copies the remessa's key into the receipt's
					// agreement.
					criaRemessaTO();
					incluiRemessaTO();
					
					criaRecebimentoDebitoTO();
					incluiRecebimentoDebitoTO();
				}
				catch(RegistroRejeitadoException e)
				{
					// Stamps the rejection with the line it came from before adding it to the
					// import's rejection list.
					e.getRegistroRejeitadoTODecorator().setNumeroRegistro(numeroLinha);
					getColecaoRegistroRejeitadoTO().add(e.getRegistroRejeitadoTODecorator());
				}
				finally
				{
					// Progress is updated for every line, accepted or rejected, as numeroLinha out
					// of totalRegistros.
					atualizaPorcentagem(importarDadosExternoTODecorator.getNotificaImportacao(), totalRegistros, numeroLinha);
					totalAux--;
				}
			}
		}
		catch (IOException e)
		{
			// An I/O error aborts the whole import; the counts and the rejection list below are
			// then never set on the decorator.
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
		}
		finally
		{
			try
			{
				if (bufferedReader != null)
				{
					bufferedReader.close();
				}
			}
			catch (IOException e)
			{
				// By Java's finally rules, a failure while closing replaces any exception already
				// leaving the try block.
				throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
			}
		}

		Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTODecorator = getColecaoRegistroRejeitadoTO();
		int numeroRegistrosRejeitados = colecaoRegistroRejeitadoTODecorator.size();

		// Every line that was not rejected counts as imported, including one whose person insert
		// failed; for example, 10 lines with 3 rejected report 7 imported.
		importarDadosExternoTODecorator.setNumeroRegistrosImportados(totalRegistros - numeroRegistrosRejeitados);
		importarDadosExternoTODecorator.setNumeroRegistrosRejeitados(numeroRegistrosRejeitados);
		importarDadosExternoTODecorator.setColecaoRegistroRejeitadoTODecorator(colecaoRegistroRejeitadoTODecorator);


	}
	private void copiaMapaDeValores() {
		getMapaCamposLeiauteTO().put("TX_IDFC", getMapaCamposLeiauteTO().get("TX_IDFC"));
		getMapaValorCampo().put("TX_IDFC", getMapaValorCampo().get("TX_IDFC"));
		
		getMapaCamposLeiauteTO().put("TX_LGR", getMapaCamposLeiauteTO().get("TX_LGR"));
		getMapaValorCampo().put("TX_LGR", getMapaValorCampo().get("TX_LGR"));
		
		getMapaCamposLeiauteTO().put("TX_SG_UF_END", getMapaCamposLeiauteTO().get("TX_SG_UF_END"));
		getMapaValorCampo().put("TX_SG_UF_END", getMapaValorCampo().get("TX_SG_UF_END"));
		
		getMapaCamposLeiauteTO().put("TX_NM", getMapaCamposLeiauteTO().get("TX_NM"));
		getMapaValorCampo().put("TX_NM", getMapaValorCampo().get("TX_NM"));
		
	}

	/**
	 * Persists the receipt built by criaRecebimentoDebitoTO for the current line through the DAO's
	 * alterar.
	 */
	private void incluiRecebimentoDebitoTO() {
		getRecebimentoDebitoDAO().alterar(getRecebimentoDebitoTO());
	}

	/**
	 * Runs the checks in order: field sizes, required fields, CPF, CNPJ, nationality, situation,
	 * agreement, dates. The agreement and date checks come last, after the value map is known to
	 * be complete.
	 */
	private void validaRegistroRecebimentos(Set<CamposLeiauteTO> colecaoCamposLeiauteTO, String linha) 
		throws RegistroRejeitadoException
	{
		validaTamanhoDosCampos(colecaoCamposLeiauteTO, linha);
		validaObrigatoriedadeDosCampos(colecaoCamposLeiauteTO);
		validaCPF();
		validaCNPJ();
		validaNacionalidade();
		validaSituacao();
		validaConvenio();
		validaDatas();
	}	

	/** The dates are read strictly (ddMMyyyy): one that is no date rejects the line before anything is written. */
	private void validaDatas() throws RegistroRejeitadoException
	{
		// The three dates later converted by criaRemessaTO and criaRecebimentoDebitoTO; checking
		// them here keeps those conversions from failing halfway through the writes.
		for (String campo : new String[] { "DT_RMS", "DT_RCBT", "DT_DEB" })
		{
			try
			{
				UtilConversorDeData.converter(getMapaValorCampo().get(campo), "ddMMyyyy");
			}
			catch (IllegalArgumentException e)
			{
				// The rejection carries the layout field and the raw text that failed, so the
				// report can show both.
				throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get(campo), getMapaValorCampo().get(campo));
			}
		}
	}

	/**
	 * Overrides the inherited check so that TX_CEP, TX_SG_UF_END and TX_CID are never required
	 * here, even when the layout marks them as required.
	 */
	@Override
	protected void validaObrigatoriedadeDosCampos(Set<CamposLeiauteTO> colecaoCamposLeiauteTO) throws RegistroRejeitadoException 
	{
		for (CamposLeiauteTO camposLeiauteTO : colecaoCamposLeiauteTO)
		{
			String textoDescricaoCampo = camposLeiauteTO.getTextoNomeCampo();
			if (!textoDescricaoCampo.equals("TX_CEP") && !textoDescricaoCampo.equals("TX_SG_UF_END") && !textoDescricaoCampo.equals("TX_CID"))
			{
				String valor = getMapaValorCampo().get(textoDescricaoCampo);
				Boolean valido = UtilDominioCamposDeLeiaute.getInstancia().isCampoObrigatorio(camposLeiauteTO);

				// A null answer from the domain utility is treated as not required; a required
				// field is rejected when its value is empty according to UtilString.isVazio.
				if ( null != valido && valido && UtilString.isVazio(valor) ) 
				{
					throw new RegistroRejeitadoException("obrigatoriedade.invalida", camposLeiauteTO, valor);
				}
			}
		}
	}

	/**
	 * Looks up the agreement by the line's NR_CVN and the current service, and compares its payee
	 * with the payee selected for the import.
	 */
	private void validaConvenio() throws RegistroRejeitadoException
	{
		String numeroConvenioStr = getMapaValorCampo().get("NR_CVN");
		Integer numeroConvenio = UtilConversorDeInteger.converterParaInteger(numeroConvenioStr);
		ConvenenteTO convenenteTO = getConvenenteTOSelecionado();

		ConvenioTODecorator convenioTODecorator = getFabricaDeTO().novoConvenioTODecorator();
		convenioTODecorator.setNumeroConvenio(numeroConvenio);
		convenioTODecorator.setTextoIdentificadorServico(getServicoAtual());

		ConvenioTO convenioTO = getConvenioDAO().consultarPorConvenioServico(convenioTODecorator);

		// Rejects when the agreement does not exist for this service or belongs to a different payee
		// than the one selected.
		if (! isReferencia(convenioTO) || ! convenioTO.getConvenenteTO().getCodigoPessoaConvenente().equals(convenenteTO.getCodigoPessoaConvenente()))
		{
			CamposLeiauteTO camposLeiauteTO = getMapaCamposLeiauteTO().get("NR_CVN");
			// The rejected value in the report is the raw NR_CVN text with a label, not the parsed
			// number.
			throw new RegistroRejeitadoException("conteudo.invalido", camposLeiauteTO, "Número do Convênio " + numeroConvenioStr);
		}
	}
	
	/**
	 * Accepts only the exact codes "D", "O" or "R"; for example, "X" or an empty value rejects the
	 * line with "Situação lançamento X".
	 */
	private void validaSituacao() throws RegistroRejeitadoException
	{
		String codigoSituacaoRecebimento = getMapaValorCampo().get("CD_EST_RCBT");
		if (UtilString.isVazio(codigoSituacaoRecebimento) || !(UtilString.isStringsIguais(codigoSituacaoRecebimento, "D") || UtilString.isStringsIguais(codigoSituacaoRecebimento, "O") || UtilString.isStringsIguais(codigoSituacaoRecebimento, "R")  ))
		{
			CamposLeiauteTO camposLeiauteTO = getMapaCamposLeiauteTO().get("CD_EST_RCBT");
			throw new RegistroRejeitadoException("conteudo.invalido", camposLeiauteTO, "Situação lançamento " + codigoSituacaoRecebimento);
		}
	}

	/**
	 * Inserts the remessa only when its key is not stored yet, so every line that names the same
	 * remessa shares a single record.
	 */
	private void incluiRemessaTO() 
	{

		if (! getRemessaDAO().isExisteRemessa(getRemessaTO()) )
		{
			getRemessaDAO().incluir(getRemessaTO());
		}
	}

	/**
	 * Clears the value maps and the three per-line objects so that nothing from the previous line
	 * reaches the next one; the rejection list is left untouched.
	 */
	@Override
	protected void inicializaValores() {
		setMapaValorCampo(null);
		setMapaCamposLeiauteTO(null);

		setPessoaTO(null);
		setRemessaTO(null);
		setRecebimentoDebitoTO(null);
	}
	
	/**
	 * Builds the receipt from the line's values: dates are parsed as ddMMyyyy, amounts as
	 * BigDecimal, and bank, agency and account codes as Integer.
	 */
	private void criaRecebimentoDebitoTO()
	{
		String codigoSituacaoRecebimentoStr= getMapaValorCampo().get("CD_EST_RCBT");
		String dataRecebimentoStr = getMapaValorCampo().get("DT_RCBT");
		String valorRecebimentoStr = getMapaValorCampo().get("VL_RCBT");
		String codigoDoBancoDeLiquidaçãoStr= getMapaValorCampo().get("CD_BCO_LQDC");
		String codigoAgenciadeLiquidacaoStr= getMapaValorCampo().get("CD_AG_LQDC");
		String codigoContaCorrenteLiquidacaoStr= getMapaValorCampo().get("CD_CC_LQDC");
		String dataDebitoStr = getMapaValorCampo().get("DT_DEB");
		String valorDebitoStr = getMapaValorCampo().get("VL_DEB");
		String textoIdentificadorDebitoStr = getMapaValorCampo().get("TX_IDFC_DEB");
		String codigoDoBancoDebitadoStr = getMapaValorCampo().get("CD_IFC_CLI");
		String codigoDoAgenciaDebitadoStr = getMapaValorCampo().get("CD_AG_CLI");
		String codigoDoContaCorrenteDebitadoStr = getMapaValorCampo().get("CD_CC_CLI");

			setRecebimentoDebitoTO(getFabricaDeTO().novoRecebimentoDebitoTO());
			RecebimentoDebitoTO recebimentoDebitoTO = getRecebimentoDebitoTO();
			
			recebimentoDebitoTO.setRemessaTO(getRemessaTO());
			recebimentoDebitoTO.setSituacaoRecebimentoTO(getFabricaDeTO().novoSituacaoRecebimentoTO());
			// Takes the first character of the situation code; validaSituacao has already ensured
			// the code is one of "D", "O" or "R", so the array is never empty.
			recebimentoDebitoTO.getSituacaoRecebimentoTO().setCodigoSituacaoRecebimento(new Character(codigoSituacaoRecebimentoStr.toCharArray()[0]));
			recebimentoDebitoTO.setDataRecebimento(UtilConversorDeData.converter(dataRecebimentoStr, "ddMMyyyy"));
			recebimentoDebitoTO.setValorRecebimento(UtilConversorDeString.converterParaBigDecimal(valorRecebimentoStr, 2));
			recebimentoDebitoTO.setCodigoContaCorrenteLiquidacao(UtilConversorDeInteger.converterParaInteger(codigoContaCorrenteLiquidacaoStr));
			recebimentoDebitoTO.setCodigoAgenciaLiquidacao(UtilConversorDeInteger.converterParaInteger(codigoAgenciadeLiquidacaoStr));
			recebimentoDebitoTO.setCodigoBancoLiquidacao(UtilConversorDeInteger.converterParaInteger(codigoDoBancoDeLiquidaçãoStr));
			recebimentoDebitoTO.setDataDebito(UtilConversorDeData.converter(dataDebitoStr, "ddMMyyyy"));
			recebimentoDebitoTO.setValorDebito(UtilConversorDeString.converterParaBigDecimal(valorDebitoStr, 2));
			recebimentoDebitoTO.setCodigoContaCorrenteDebito(UtilConversorDeInteger.converterParaInteger(codigoDoContaCorrenteDebitadoStr));
			recebimentoDebitoTO.setCodigoAgenciaDebito(UtilConversorDeInteger.converterParaInteger(codigoDoAgenciaDebitadoStr));
			recebimentoDebitoTO.setCodigoBancoDebito(UtilConversorDeInteger.converterParaInteger(codigoDoBancoDebitadoStr));
			// Resolves the debit identifier text to its stored identifier through
			// identificadorClienteDebitoDAO.
			recebimentoDebitoTO.setIdentificadorClienteDebitoTO(getIdentificadorClienteDebitoDAO().listarPeloIdentificador(textoIdentificadorDebitoStr));
			recebimentoDebitoTO.setRemessaTO(getRemessaTO());
			recebimentoDebitoTO.setConvenioDebitoTO(getFabricaDeTO().novoConvenioDebitoTO());
			// The receipt's agreement key is copied field by field from the current remessa's key
			// (payee, agreement number, service), so getRemessaTO() must already hold this line's
			// remessa.
			recebimentoDebitoTO.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(getRemessaTO().getId().getCodigoPessoaConvenente());
			recebimentoDebitoTO.getConvenioDebitoTO().getId().setNumeroConvenio(getRemessaTO().getId().getNumeroConvenio());
			recebimentoDebitoTO.getConvenioDebitoTO().getId().setTextoIdentificadorServico(getRemessaTO().getId().getTextoIdentificadorServico());
		}
	

	/**
	 * Builds the remessa key from NR_RMS, NR_CVN, the selected payee and the current service, with
	 * the DT_RMS date also set on the key.
	 */
	private void criaRemessaTO()
	{
		String numeroDaRemessaStr= getMapaValorCampo().get("NR_RMS");
		String numeroDoConvenioStr= getMapaValorCampo().get("NR_CVN");
		Integer codigoPessoaConvenente = getConvenenteTOSelecionado().getCodigoPessoaConvenente();
		String dataRemessaStr = getMapaValorCampo().get("DT_RMS");
		String codigoRetornoStr= getMapaValorCampo().get("CD_RTN");
		String textoTipoDoRetornoStr= getMapaValorCampo().get("TX_TIP_RTN");

		setRemessaTO(getFabricaDeTO().novoRemessaTO());
		RemessaTO remessaTO = getRemessaTO();
		RemessaTOId id  = getFabricaDeTO().novoRemessaTOId();
		id.setNumeroRemessa(UtilConversorDeInteger.converterParaInteger(numeroDaRemessaStr));
		id.setNumeroConvenio(UtilConversorDeInteger.converterParaPrimitivo(numeroDoConvenioStr));
		id.setCodigoPessoaConvenente(UtilConversorDeInteger.converterParaPrimitivo(codigoPessoaConvenente));
		id.setTextoIdentificadorServico(getServicoAtual());
		
		remessaTO.setId(id);
		remessaTO.getId().setDataRemessa(UtilConversorDeData.converter(dataRemessaStr, "ddMMyyyy"));
		remessaTO.setCodigoRetorno(UtilConversorDeInteger.converterParaInteger(codigoRetornoStr));
		remessaTO.setTipoRetornoTO(getFabricaDeTO().novoTipoRetornoTO());
		remessaTO.getTipoRetornoTO().setTextoTipoRetorno(textoTipoDoRetornoStr.charAt(0));
		// The remessa's account, type and value (not null in RMS): the convênio's account and type 1, as
		// GerarRemessaModel.incluiRemessa makes one; the value is that of the line that first names the remessa.
		ConvenioTODecorator convenioTODecorator = getFabricaDeTO().novoConvenioTODecorator();
		convenioTODecorator.setNumeroConvenio(id.getNumeroConvenio());
		convenioTODecorator.setTextoIdentificadorServico(getServicoAtual());
		// Repeats the agreement lookup made by validaConvenio, which already rejected lines whose
		// agreement does not exist, and copies that agreement's account onto the remessa.
		remessaTO.setContaCorrenteClienteTO(getConvenioDAO().consultarPorConvenioServico(convenioTODecorator).getContaCorrenteClienteTO());
		remessaTO.getTipoRemessaTO().setCodigoTipoRemessa(1);
		remessaTO.setValorRemessa(UtilConversorDeString.converterParaBigDecimal(getMapaValorCampo().get("VL_RCBT"), 2));
		remessaTO.setCodigoInstituicaoFinanceira(1);
	}

	/**
	 * @return the convenioDAO
	 */
	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	/**
	 * @param convenioDAO the convenioDAO to set
	 */
	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * @return the remessaDAO
	 */
	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	/**
	 * @param remessaDAO the remessaDAO to set
	 */
	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	/**
	 * @return the recebimentoDebitoTO
	 */
	public RecebimentoDebitoTO getRecebimentoDebitoTO() {
		return recebimentoDebitoTO;
	}

	/**
	 * @param recebimentoDebitoTO the recebimentoDebitoTO to set
	 */
	public void setRecebimentoDebitoTO(RecebimentoDebitoTO recebimentoDebitoTO) {
		this.recebimentoDebitoTO = recebimentoDebitoTO;
	}

	/**
	 * @return the identificadorClienteDebitoDAO
	 */
	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	/**
	 * @param identificadorClienteDebitoDAO the identificadorClienteDebitoDAO to set
	 */
	public void setIdentificadorClienteDebitoDAO(IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	/**
	 * @return the convenioDebitoDAO
	 */
	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	/**
	 * @param convenioDebitoDAO the convenioDebitoDAO to set
	 */
	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}
}
