/*
 * Reads automatic-debit return files from the configured return directory, keeps those whose
 * header convenio belongs to the convenente, and then, inside one writable transaction, applies
 * each file's records to the application's debit identifiers and receipts. recuperaArquivosRetorno
 * must run first: processarArquivosRetornos only receives the retorno decorators and rebuilds each
 * file path from the names stored in them. For each file the parser field is swapped and the
 * convenio caches are cleared, then every record is dispatched by its name: B records include or
 * exclude debit identifiers, F records settle or flag receipts, and H records apply identifier
 * changes. Each outcome becomes a LancamentoTO in one of four lists, and gerarLancamento keeps a
 * running value total; after every file is moved to the processados directory, the four lists
 * become report data sources.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.constantes.EstadoIndicadoImpressao;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoIdentificadorDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.TipoOcorrenciaRecebimentoDebitoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.model.ManterCadastroPessoaFisicaModel;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LancamentoTO;
import br.com.bb.plugins.gac.negocio.to.LancamentosArquivoTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivo;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivoFactory;
import br.com.bb.plugins.gac.util.parserarquivo.ParserArquivoFactory;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.io.FilenameFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public class ProcessarArquivosRetornosModel extends PluginModelAbstrato {

	private ConvenioDebitoDAO convenioDebitoDAO;

	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;

	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;

	private RecebimentoDebitoDAO recebimentoDebitoDAO;

	private TipoOcorrenciaRecebimentoDebitoDAO tipoOcorrenciaRecebimentoDebitoDAO;

	private SituacaoRecebimentoDAO situacaoRecebimentoDAO;

	private SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO;

	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;

	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;

	private PessoaDAO pessoaDAO;

	private ConvenioDAO convenioDAO;

	private ServicoDAO servicoDAO;
	
	private IdentificacaoDAO identificacaoDAO;

	/**
	 * Parser of the file being processed. processarArquivosRetornos replaces it for each file, and
	 * every record and header reader in the class goes through getParser, so they always read the
	 * current file. recuperaArquivosRetorno uses its own local parsers and leaves this field
	 * alone.
	 */
	private IParserArquivo parser;

	/**
	 * Cache for getConvenioTO, loaded from the current file's header. processarArquivosRetornos
	 * clears it, together with convenioDebitoTO, at the start of each file so that the next file's
	 * convenio number is used.
	 */
	private ConvenioTO convenioTO;

	/**
	 * Cache for getConvenioDebitoTO, derived from convenioTO. It has to be cleared together with
	 * convenioTO, or a file would be given the previous file's debit agreement.
	 */
	private ConvenioDebitoTO convenioDebitoTO;

	/**
	 * Convenente used by getConvenente and by the B-record registration path. Unlike the convenio
	 * caches, it is never cleared during processing, so once it is loaded or set it serves every
	 * later file. The convenenteTO parameters of the public methods are not stored here.
	 */
	private ConvenenteTO convenenteTO;

	/**
	 * Per-record cache of the client account; the record loop sets it to null before each record.
	 */
	private ContaCorrenteClienteTO contaCorrenteClienteTO;

	/**
	 * Agency cache filled by recuperaAgenciaInstituicaoFinanceiraTO from the first record that
	 * needs it; nothing in the record loop clears it.
	 */
	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;

	private PessoaTO pessoaTO;
	
	private ManterDadosDeDebitoModel manterDadosDeDebitoModel;
	
	private ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel;

	/**
	 * Running total of the valor of every LancamentoTO built by gerarLancamento on this instance.
	 * processarArquivosRetornos copies it into the file summary but does not reset it, so a second
	 * run on the same instance starts from the previous sum unless setValorTotalLancamentos is
	 * called first.
	 */
	private double valorTotalLancamentos = 0.0;

	/**
	 * The exact text matters: TipoDeListaRecebimento compares situacao to this constant with
	 * equals to choose a list, so changing it changes which report some F records land in.
	 */
	private static final String SITUACAO_DEBITO_EFETUADO = "Débito Efetuado";

	private static final String SITUACAO_DEBITO_NAO_EFETUADO = "Débito não Efetuado";

	private ConvenentePessoaDAO convenentePessoaDAO;

	// O aviso de lançamento não cadastrado é exibido apenas uma vez.
	private boolean isExibeMensagemNaoEncontrado = true;
	
	/**
	 * Leaves every DAO, model and cache null. The setters must be called before use, because the
	 * methods reach the DAOs through getters or fields without null checks.
	 */
	public ProcessarArquivosRetornosModel() {
	}

	public double getValorTotalLancamentos() {
		return valorTotalLancamentos;
	}

	public void setValorTotalLancamentos(double valorTotalLancamentos) {
		this.valorTotalLancamentos = valorTotalLancamentos;
	}

	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		return agenciaInstituicaoFinanceiraTO;
	}

	public void setAgenciaInstituicaoFinanceiraTO(AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	public ManterDadosDeDebitoModel getManterDadosDeDebitoModel() {
		return manterDadosDeDebitoModel;
	}

	public void setManterDadosDeDebitoModel(ManterDadosDeDebitoModel manterDadosDeDebitoModel) {
		this.manterDadosDeDebitoModel = manterDadosDeDebitoModel;
	}

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO(IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	public TipoOcorrenciaRecebimentoDebitoDAO getTipoOcorrenciaRecebimentoDebitoDAO() {
		return tipoOcorrenciaRecebimentoDebitoDAO;
	}

	public void setTipoOcorrenciaRecebimentoDebitoDAO(
			TipoOcorrenciaRecebimentoDebitoDAO tipoOcorrenciaRecebimentoDebitoDAO) {
		this.tipoOcorrenciaRecebimentoDebitoDAO = tipoOcorrenciaRecebimentoDebitoDAO;
	}

	public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
		return situacaoRecebimentoDAO;
	}

	public void setSituacaoRecebimentoDAO(SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
		this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
	}

	public SituacaoIdentificadorDebitoDAO getSituacaoIdentificadorDebitoDAO() {
		return situacaoIdentificadorDebitoDAO;
	}

	public void setSituacaoIdentificadorDebitoDAO(
			SituacaoIdentificadorDebitoDAO situacaoIdentificadorDebitoDAO) {
		this.situacaoIdentificadorDebitoDAO = situacaoIdentificadorDebitoDAO;
	}

	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	public void setAgenciaInstituicaoFinanceiraDAO(
			AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	public void setInstituicaoFinanceiraDAO(InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}

	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * Lists the candidate files, loads the convenios that the convenente holds for service DBT,
	 * and keeps each file whose header Convenio matches one of them. Each file gets its own local
	 * parser. The convenio query runs even when the directory listing is null; in that case an
	 * empty collection is returned. The result feeds processarArquivosRetornos, which finds the
	 * files again from the stored names.
	 */
	public Collection<RetornoTODecorator> recuperaArquivosRetorno(
			ConvenenteTO convenenteTO) throws BBException {
		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();

		File[] arquivos = recuperaArquivosDeRetorno();
		
		Collection<RetornoTODecorator> colecaoRetornos = getColecaoFactory().novoArrayList();
		Collection<ConvenioTO> listaConveniosConvenente = getListaConveniosConvenente(convenenteTO);
		
		if(arquivos == null) {
			return colecaoRetornos;
		}
		
		for (File file : arquivos) {
			IParserArquivo parser = factory.novoParserArquivo(file);
			// A header value of "00123" becomes Integer 123 in verificaConvenio and matches a
			// convenio numbered 123. A null header value makes the file be skipped rather than
			// fail.
			if (verificaConvenio(parser.getValorDoCabecalhoString("Convenio"), listaConveniosConvenente)) {
				colecaoRetornos.add(preencherRetornoTO(parser, file));				
			}
		}
		return colecaoRetornos;
	}

	/**
	 * Builds a query example that carries only the convenente and the service identifier DBT, so
	 * the DAO is asked for that convenente's convenios for that service.
	 */
	private Collection<ConvenioTO> getListaConveniosConvenente(ConvenenteTO convenenteTO) {
		ConvenioTO convenio = getFabricaDeTO().novoConvenioTO();
		convenio.setConvenenteTO(convenenteTO);
		convenio.getServicoTO().setTextoIdentificadorServico("DBT");
		
		return getConvenioDAO().consultarPorConvenenteServico(convenio);
	}

	/**
	 * Joins the caller's transaction or starts one (Spring REQUIRED, writable). It makes two
	 * passes over colecaoRetornos. The first only counts records, so the progress percentage has a
	 * fixed denominator. The second parses each file again and hands every record to the B, F or H
	 * handler. Outcomes go to four lists that become, in order, the cadastramento/exclusão,
	 * alteração, débito efetuado and ocorrência reports.
	 */
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public Collection<RelatorioProcessarRetornoDecorator> processarArquivosRetornos(
			Collection<RetornoTODecorator> colecaoRetornos, ConvenenteTO convenenteTO,
			UtilNotificador utilNotificador) throws BBException {

		// One list per report. Handlers append LancamentoTO entries to the list passed to them,
		// and F records choose between recebimentoEfetuado and recebimentoComOcorrencia record by
		// record.
		List<LancamentoTO> cadastramentoExclusao = new ArrayList<LancamentoTO>();
		List<LancamentoTO> alteracaoComOcorrencia = new ArrayList<LancamentoTO>();
		List<LancamentoTO> recebimentoEfetuado = new ArrayList<LancamentoTO>();
		List<LancamentoTO> recebimentoComOcorrencia = new ArrayList<LancamentoTO>();
		List<File> arquivosProcessados = new ArrayList<File>();

		// A single LancamentosArquivoTO is reused for every file, and its header fields are
		// overwritten at the start of each file. After the loop it carries the last file's name,
		// convenio, number, date and convenente, and that object is what all four reports receive.
		LancamentosArquivoTO lancamentoArquivoTO = new LancamentosArquivoTO();
		List<LancamentosArquivoTO> lancamentoArquivo = new ArrayList<LancamentosArquivoTO>();

		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();

		int totalGeralRegistros = 0;
		double valorTotalLancamentos = 0.0;
		
		// Soma o total de registros de todos os arquivos para o cálculo da porcentagem
		for (RetornoTODecorator retornoTODecorator : colecaoRetornos) {
			File arquivoRetorno = recuperaArquivoRetorno(retornoTODecorator);

			// Each parser built here is discarded after counting; the second loop builds a fresh
			// parser for the same file.
			if (isReferencia(arquivoRetorno)) {
				setParser(factory.novoParserArquivo(arquivoRetorno));
				totalGeralRegistros+=getTotalDeRegistros();
				
			}
		}
		
		// Counted across all files, so the percentage keeps rising from file to file. Example:
		// files of 5 and 3 records give a total of 8; the first record of the second file is the
		// 6th processed and reports 6*100/8 = 75.
		int registroProcessados=0;
		for (RetornoTODecorator retornoTODecorator : colecaoRetornos) {
			
			File arquivoRetorno = recuperaArquivoRetorno(retornoTODecorator);
			if (isReferencia(arquivoRetorno)) {

				// The convenio caches are cleared right after the parser is swapped, so
				// getConvenioTO and getConvenioDebitoTO reload from this file's header on first
				// use.
				setParser(factory.novoParserArquivo(arquivoRetorno));
				setConvenioTO(null);
				setConvenioDebitoTO(null);

				lancamentoArquivoTO.setLancamentosArquivoTODecorator(lancamentoArquivoTO);
				lancamentoArquivoTO.setNomeArquivo(getNomeArquivo(arquivoRetorno));
				lancamentoArquivoTO.setConvenio(getConvenioArquivo());
				lancamentoArquivoTO.setNumeroRetorno(getNumeroRetorno());
				lancamentoArquivoTO.setDataRetorno(getDataArquivo());
				lancamentoArquivoTO.setNomeConvenente(getNomeConvenente());
				lancamentoArquivoTO.setLancamentosArquivoTODecorator(lancamentoArquivoTO);
				lancamentoArquivo.add(lancamentoArquivoTO);

				int totalRegistros = getTotalDeRegistros();
				
				for (int indice = 0; indice < totalRegistros; indice++) {

					// Clears the account cache so that a lookup made for one record is never
					// reused for the next.
					setContaCorrenteClienteTO(null);
					// Records are told apart by their name in the parser. A record named anything
					// other than B, F or H is not handled, but it still counts toward progress.
					if (isRegistroTipoB(indice)) {

						processarRegistroTipoB(convenenteTO,cadastramentoExclusao ,indice);

					} else if (isRegistroTipoF(indice)) {

						processarRegistroTipoF(recebimentoEfetuado,recebimentoComOcorrencia,indice);

					} else if (isRegistroTipoH(indice)) {

						processarRegistroTipoH(alteracaoComOcorrencia,indice);

					} 
					registroProcessados++;
					// Each retorno decorator's identifier field ends up holding the grand total of
					// records in all files, which replaces the SequencialArq value set by
					// preencherRetornoTO.
					retornoTODecorator.setNumeroIdentificadorRetorno(totalGeralRegistros);
					
					// The denominator is not zero here, because the first pass already counted
					// this file's records, including the current one.
					atualizaPorcentagem(utilNotificador, totalGeralRegistros, registroProcessados);
					lancamentoArquivoTO.setTotalGeralReg(totalGeralRegistros);					
					// The summary's value total is the instance-wide running sum from
					// gerarLancamento, refreshed after every record.
					lancamentoArquivoTO.setValorTotal(getValorTotalLancamentos());

				}
				
			}
			// The file is moved to the "processados" directory once the records of every file are
			// done, so it is not listed again on the next run.
			arquivosProcessados.add(arquivoRetorno);

		}
		// Files are moved only after every record of every file has been handled, so an exception
		// thrown while processing leaves all files in the return directory.
		for (File arquivoProcessado : arquivosProcessados) {
			moverArquivoRetornoProcessado(arquivoProcessado);
		}
		
		List<RelatorioProcessarRetornoDecorator> colecaoRetorno = new ArrayList<RelatorioProcessarRetornoDecorator>();
		
		// The four report builders run in this fixed order, which is also the order of the
		// returned list.
		criaRelatorioDataSourceCadastramentoExclusao(colecaoRetornos,cadastramentoExclusao,colecaoRetorno,lancamentoArquivoTO);
		
		criaRelatorioDataSourceAlteracaoComOcorrencia(colecaoRetornos,alteracaoComOcorrencia,colecaoRetorno,lancamentoArquivoTO);
		
		criaRelatorioDataSourceRecebimentosComDebitoEfetuado(colecaoRetornos,recebimentoEfetuado,colecaoRetorno,lancamentoArquivoTO);
		
		criaRelatorioDataSourceRecebimentosComOcorrencia(colecaoRetornos,recebimentoComOcorrencia,colecaoRetorno,lancamentoArquivoTO);
		
		return colecaoRetorno;
	}

	/**
	 * Integer percentage with truncation: 3 of 8 records gives 300/8 = 37. The product
	 * numeroLinha*100 overflows int only beyond about 21 million records.
	 */
	private void atualizaPorcentagem(UtilNotificador notificaImportacao, int totalRegistros, int numeroLinha) {
		int porcentagem = (numeroLinha * 100) / totalRegistros;
		notificaImportacao.notifyObservers(porcentagem);
	}

	//Registro tipo H
	private void processarRegistroTipoH(
			List<LancamentoTO> lancamentos,int indice) throws BBException {

		// H records. When IdDbtAnt holds the literal marker "AGUARDANDO EXCLUSAO NO BB", only one
		// identifier is looked up. When it is found, it gets the file's Ocorrencia text and
		// situation 'O' and is reported. When nothing is found, the record leaves no trace.
		if((getRecebimentoDebitoAnteriorArquivo(indice).equals("AGUARDANDO EXCLUSAO NO BB"))){

			// Here the Anterior lookup is given IdDbtAtual as the text to match, so the identifier
			// found is the current one.
			IdentificadorClienteDebitoTO recDebitoAnt = consultarIdentificadorClienteDebitoAnterior(indice,getRecebimentoDebitoAtualArquivo(indice));

			if(isReferencia(recDebitoAnt)){

				recDebitoAnt.setTextoDescricaoOcorrencia(getValorStringArquivo(indice, "Ocorrencia"));

				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAnt, 'O');

				// The report date is the file header's DataArq, not a record field, and the value
				// is 0.0, so H records never change the running total.
				gerarLancamento(recDebitoAnt.getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						recDebitoAnt.getTextoIdentificadorDebito(),
						"Banco do Brasil",
						recDebitoAnt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+recDebitoAnt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebitoAnt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+recDebitoAnt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getParser().getValorDoCabecalhoDate("DataArq"),
						0.0,
						"Alteração de Identificação de débito não processada no BB. Registro importado com sucesso na aplicativo",
						"IDENTIFICAÇÃO NÃO EXISTE NO BB",
						lancamentos);
			}
		}else{

			// In this branch both the previous and the current identifiers are looked up, and
			// either one may come back null.
			IdentificadorClienteDebitoTO recDebitoAnt = consultarIdentificadorClienteDebitoAnterior(indice,getRecebimentoDebitoAnteriorArquivo(indice));

			IdentificadorClienteDebitoTO recDebitoAtual = consultarIdentificadorClienteDebitoAtual(indice,getRecebimentoDebitoAtualArquivo(indice));

			// An empty IdDbtAnt means nothing is written for this record. Otherwise the previous
			// identifier gets situation 'A' (a null one is ignored by
			// atualizaCodigoSituacaoIdentificadorDebito). The current identifier, when found, is
			// also given the Ocorrencia text and situation 'O'.
			if(!getValorStringArquivo(indice, "IdDbtAnt").equals("")){

				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAnt, 'A');

				// recDebitoAtual is null when no record matches "IdDbtAtual"; then nothing more is
				// written or reported.
				if(isReferencia(recDebitoAtual)){
				recDebitoAtual.setTextoDescricaoOcorrencia(getValorStringArquivo(indice, "Ocorrencia"));
				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAtual, 'O');

				gerarLancamento(recDebitoAtual.getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						recDebitoAtual.getTextoIdentificadorDebito(),
						"Banco do Brasil",
						recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebitoAtual.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+recDebitoAtual.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getParser().getValorDoCabecalhoDate("DataArq"),
						0.0,
						"Alteração de Identificação de débito não processada no BB. Identificação para débito alterado não localizado no Aplicativo, registro não importado",
						"IDENTIFICAÇÃO NÃO EXISTE NO BB",
						lancamentos);
				}
			}
		}
	}

	//Registro Tipo F
	private void processarRegistroTipoF(
			List<LancamentoTO> recebimentoEfetuado,
			List<LancamentoTO> recebimentoComOcorrencia,int indice)
			throws BBException {

		String ocorrencia = "";
		String situacao = "";
		String descricaoOcorrencia = "";
		System.out.println(getIdRecebimentoArquivo(indice));
		// IdRecebimento is trimmed, cut to its first 25 characters by verificarIDRegistro, and
		// used to find the receipt. A null result means the receipt is not registered in the
		// application.
		RecebimentoDebitoTO recDebTO = consultarRecebimentoPeloTxIdeReg(getIdRecebimentoArquivo(indice));
		// CodRet 0 and 31 both count as a debit made, and any other value, such as 4, counts as
		// not made. Here CodRet is read from the trimmed field text.
		int codRet = UtilConversorDeString.converterParaInt(getValorStringArquivo(indice, "CodRet"));

		// Used only in the unregistered branch, where the target list depends on situacao instead
		// of being fixed.
		TipoDeListaRecebimento tipoDeListaRecebimento = new TipoDeListaRecebimento(
				recebimentoEfetuado,
				recebimentoComOcorrencia
		);
		// Unregistered receipt: nothing is written to the database. A report line is built from
		// the file alone, with an empty name, the record's value, and situacao joined to the
		// occurrence description. When no occurrence type matches the code, the text ends in a
		// bare " - ".
		if(!isReferencia(recDebTO)){

			// consultarOcorrencia gives an empty text for a CodRet with no matching occurrence
			// type.
			ocorrencia = consultarOcorrencia(codRet);

			if(codRet != 0 && codRet != 31){
				situacao = SITUACAO_DEBITO_NAO_EFETUADO;
			}else{
				situacao = SITUACAO_DEBITO_EFETUADO;
			}
			
			// The popup appears on the first unregistered receipt only. Later ones, in this run or
			// in any later run on the same instance, stay silent, because nothing sets the flag
			// back to true.
			if(this.isExibeMensagemNaoEncontrado == true) {
				BBJPopupMensagem.exibirMensagem("Lançamento(s) não cadastrado(s) no módulo \"Débito" +
						" Automático\". Apenas será gerado um relatório para simples" +
					" visualização/conferência.");
				this.isExibeMensagemNaoEncontrado = false;
			}

			// The full string returned by calcularModulo11 follows the dash here, while the
			// registration paths store only its first character. The bare situacao, not the joined
			// text, is passed to escolhaListaRecebimentoPor, so it matches exactly: CodRet 0 or 31
			// goes to recebimentoEfetuado and anything else to recebimentoComOcorrencia.
			gerarLancamento("",
					getValorStringArquivo(indice, "IdDbt"),
					"Banco do Brasil",
					getValorIntegerArquivo(indice, "NumAgencia").toString()+"-"+CalculaDigitoVerificador.calcularModulo11(getValorIntegerArquivo(indice, "NumAgencia").toString()),
					getValorIntegerArquivo(indice, "NumConta").toString()+"-"+CalculaDigitoVerificador.calcularModulo11(getValorIntegerArquivo(indice, "NumConta").toString()),
					getValorDateArquivo(indice, "DataOpcao"),
					getValorDoubleArquivo(indice, "ValorDBT"),
					situacao+" - "+ocorrencia,
					"Lançamento não cadastrado no Aplicativo.",
					tipoDeListaRecebimento.escolhaListaRecebimentoPor(situacao));
		}else{
			// Registered receipt, debit not made: the receipt is given the occurrence type for
			// this CodRet with tipo retorno 'P' and situation 'O', and it is saved before its
			// description is read. The report therefore shows the newly assigned type's text, or
			// an empty text when the receipt holds no type.
			if((codRet != 0) && (codRet != 31)){
				situacao = SITUACAO_DEBITO_NAO_EFETUADO;

				atualizaCodigoSituacaoRecebimento(recDebTO, 'O', indice);

				descricaoOcorrencia = (recDebTO.getTipoOcorrenciaRecebimentoDebitoTO() == null ? "" : recDebTO.getTipoOcorrenciaRecebimentoDebitoTO().getTextoDescricao());
				
				gerarLancamento(recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						getValorStringArquivo(indice, "IdDbt"),
						"Banco do Brasil",
						recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getValorDateArquivo(indice, "DataOpcao"),
						getValorDoubleArquivo(indice, "ValorDBT"),
						situacao,
						descricaoOcorrencia,
						recebimentoComOcorrencia);

			}else{
				// Registered receipt, debit made (CodRet 0 or 31): situation 'D' is saved together
				// with the liquidation bank, agency, account, date and value from the record. The
				// report's occurrence text is whatever type the receipt already carried.
				situacao = SITUACAO_DEBITO_EFETUADO;

				atualizaRecebimentoDebito(recDebTO, 'D', indice);

				descricaoOcorrencia = (recDebTO.getTipoOcorrenciaRecebimentoDebitoTO() == null ? "" : recDebTO.getTipoOcorrenciaRecebimentoDebitoTO().getTextoDescricao());


				gerarLancamento(recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						getValorStringArquivo(indice, "IdDbt"),
						"Banco do Brasil",
						recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getValorDateArquivo(indice, "DataOpcao"),
						getValorDoubleArquivo(indice, "ValorDBT"),
						situacao,
						descricaoOcorrencia,
						recebimentoEfetuado);

			}

		}

		// Runs for every F record, registered or not. It writes the debit bank, agency and account
		// only when CodRet is exactly 0 and a receipt was found. So CodRet 31 marks the receipt
		// 'D' above but leaves these debit fields unchanged.
		atualizaRecebimento(recDebTO, 'O', indice);
	}

	private void atualizarIdentificacao(PessoaTO pessoaTO,int indice) throws BBException{

		int tipoInscricao = getParser().getValorDoRegistroInteger(indice, "TipoId");
		
		if(tipoInscricao == 1) {
			tipoInscricao = 2;
		} else {
			tipoInscricao = 1;
		}
		
		Long inscricao = getParser().getValorDoRegistroLong(indice, "IdCliente");
		
		IdentificacaoTOId identificacaoTOId = new IdentificacaoTOId();
		IdentificacaoTO identificacaoTO = new IdentificacaoTO();
		
		identificacaoTOId.setCodigoPessoa(pessoaTO.getCodigoPessoa());
		identificacaoTOId.setCodigoTipoDocumento(tipoInscricao);
		identificacaoTOId.setPessoaTO(pessoaTO);
		identificacaoTOId.setTextoIdentificacao(String.valueOf(inscricao).toString());
		identificacaoTOId.setTextoIdentificador(String.valueOf(tipoInscricao).toString());
		
		identificacaoTO.setTextoIdentificador(String.valueOf(tipoInscricao).toString());
		identificacaoTO.setTextoIdentificacao(String.valueOf(inscricao).toString());
		identificacaoTO.setPessoaTO(pessoaTO);
		
		identificacaoTO.setId(identificacaoTOId);
		
		Set<IdentificacaoTO> identificacaoTOs = pessoaTO.getIdentificacaoTOs();
		
		identificacaoTOs.add(identificacaoTO);
		
		setIdentificacaoDAO(identificacaoDAO);
		if(getIdentificacaoDAO().listar(identificacaoTOId) == null) {
			if(!(getIdentificacaoDAO().isExisteTextoIdentificacao(identificacaoTO))){
				getIdentificacaoDAO().incluir(identificacaoTO);
			}
		}
	}

	
	/**
	 * Returns the description for a return code. It returns an empty text when the DAO finds no
	 * type for that code.
	 */
	private String consultarOcorrencia(int codRet) {
		String ocorrencia;
		// Looks up by return code alone, unlike atualizaCodigoSituacaoRecebimento, which also
		// fixes the tipo retorno to 'P'.
		TipoOcorrenciaRecebimentoDebitoTO tipoOcorrencia = getTipoOcorrenciaRecebimentoDebitoDAO().consultarPorCodigoRetorno(codRet);

		ocorrencia = (tipoOcorrencia == null ? "" : tipoOcorrencia.getTextoDescricao());
		return ocorrencia;
	}

	//Registro Tipo B
	private void processarRegistroTipoB(ConvenenteTO convenenteTO,
			List<LancamentoTO> lancamentos, int indice) throws BBException {

		// B records. The identifier is looked up by the record's IdDbt text, and the rest of the
		// method depends on whether it was found and on the movement code.
		String identificador = getValorStringArquivo(indice, "IdDbt");
		
		// Only the identifier text is set on the filter, and the first element the DAO returns is
		// used.
		IdentificadorClienteDebitoTO idCliDbt = consultarIdentificadorClienteDebitoCabecalho(identificador);
		// A null CodMovimento becomes 0, which matches neither branch, so the record changes
		// nothing and adds no report line. The same holds for any code other than 1 or 2.
		int codigoMovimentoArquivo = getCodigoMovimentoArquivo(indice) == null? 0: getCodigoMovimentoArquivo(indice);
		//codigo de movimento: exclusao 1 e inclusao 2
		if (codigoMovimentoArquivo == 1) {//exclusao de registro
			if (isReferencia(idCliDbt)) {
				atualizarExclusao(idCliDbt, indice,lancamentos);
			} else {
				
				// Exclusion of an identifier the application does not know: nothing is written.
				// Only a report line is built, from the file's agency and account with computed
				// check digits.
				gerarLancamento("",
						getValorStringArquivo(indice, "IdDbt"),
						"Banco do Brasil",
						getValorIntegerArquivo(indice, "NumAgencia").toString()+"-"+CalculaDigitoVerificador.calcularModulo11(getValorIntegerArquivo(indice, "NumAgencia").toString()),
						getValorIntegerArquivo(indice, "NumConta").toString()+"-"+CalculaDigitoVerificador.calcularModulo11(getValorIntegerArquivo(indice, "NumConta").toString()),
						getValorDateArquivo(indice, "DataOpcao"),
						0.0,
						"Excluído no BB.",
						"Identificação para débito não localizada no aplicativo.",
						lancamentos);	
			}
		} else if (codigoMovimentoArquivo == 2) {
			if (isReferencia(idCliDbt)) {
				atualizarInclusao(idCliDbt, lancamentos,indice);
			} else {
				// Inclusion of an unknown identifier: everything it needs is registered from the
				// file, namely the agency, a placeholder person, the account and finally the
				// identifier.
				clienteCadastradoPeloAplicativo(indice, lancamentos);
			}
		}
	}

	/**
	 * The order is set by the keys: the account key needs the agency's codes and the new person's
	 * code, and the identifier needs the saved account.
	 */
	private void clienteCadastradoPeloAplicativo(int indice, List<LancamentoTO> lancamentos) throws BBException {
		AgenciaInstituicaoFinanceiraTO agencia = recuperaAgenciaInstituicaoFinanceiraTO(indice);
		agencia = cadastrarAgenciaTO(indice);
		PessoaTO pessoaTO = cadastraPessoaTO();
		ContaCorrenteClienteTO ccClienteTO = cadastraContaCorrenteClienteTO(pessoaTO, agencia, indice);
		cadastrarIdentificadorClienteDebitoTO(ccClienteTO, indice, lancamentos);
	}

	/**
	 * Builds the identifier from the current file's debit agreement and the record, and saves it
	 * through incluirIdentificadorClienteDebito, which throws BBException when the DAO reports a
	 * duplicate. A successful save is reported with value 0.0.
	 */
	private void cadastrarIdentificadorClienteDebitoTO(ContaCorrenteClienteTO ccClienteTO, int indice, List<LancamentoTO> lancamentos) throws BBException {
		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(convenenteTO, indice, ccClienteTO);

		incluirIdentificadorClienteDebito(decorator);

		gerarLancamento(decorator.getPessoaTO().getTextoNome(), 
				getValorStringArquivo(indice, "IdDbt"), 
				"Banco do Brasil", 
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
				getValorDateArquivo(indice, "DataOpcao"), 
				0.0, 
				"Incluído no BB.",
				"Identificação para débito incluída com sucesso na Aplicativo.",
				lancamentos);
	}

	/**
	 * Builds the account key from the agency's agency and institution codes, the record's NumConta
	 * and the person's code. The stored check digit is the first character of calcularModulo11's
	 * result. When an account already exists for the person, it is loaded instead of inserted, so
	 * callers get the DAO's instance, not the one built here.
	 */
	private ContaCorrenteClienteTO cadastraContaCorrenteClienteTO(PessoaTO pessoaTO, AgenciaInstituicaoFinanceiraTO agenciaTO, int indice) throws BBException {
		ContaCorrenteClienteTO contaCorrenteClienteTO = getFabricaDeTO().novoContaCorrenteClienteTO();
		ContaCorrenteClienteTOId contaCorrenteClienteTOId = getFabricaDeTO().novoContaCorrenteClienteTOId();
		Long contaCorrente = getValorLongArquivo(indice, "NumConta");

		contaCorrenteClienteTOId.setCodigoAgencia(agenciaTO.getId().getCodigoAgencia());
		contaCorrenteClienteTOId.setCodigoContaCorrente(contaCorrente);
		contaCorrenteClienteTOId.setCodigoInstituicaoFinanceira(agenciaTO.getId().getCodigoInstituicaoFinanceira());
		contaCorrenteClienteTOId.setCodigoPessoa(pessoaTO.getCodigoPessoa());

		contaCorrenteClienteTO.setId(contaCorrenteClienteTOId);
		contaCorrenteClienteTO.setPessoaTO(pessoaTO);
		contaCorrenteClienteTO.setAgenciaInstituicaoFinanceiraTO(agenciaTO);
		
		String codigoVerificador = CalculaDigitoVerificador.calcularModulo11(contaCorrente.toString());
		contaCorrenteClienteTO.setDigitoVerificadorContaCorrente(codigoVerificador.charAt(0));
		contaCorrenteClienteTO.setTextoDescricaoContaCorrente("CADASTRADO PELO ARQUIVO DE RETORNO");

		if (getContaCorrenteClienteDAO().existeContaParaPessoa(contaCorrenteClienteTO)) {
			return getContaCorrenteClienteDAO().listar(contaCorrenteClienteTO);
		}
		else {
			return getContaCorrenteClienteDAO().incluir(contaCorrenteClienteTO);
		}
	}

	/**
	 * Creates a person with placeholder name and observation texts on every call; no existing
	 * person is looked up here. It then links that person to the convenente for service DBT. The
	 * returned PessoaTO is the one incluir gives back, and its code is what
	 * incluirConvenentePessoaTO and the account key rely on.
	 */
	private PessoaTO cadastraPessoaTO() throws BBException {
		TipoPessoaTO tipoPessoaTO = getFabricaDeTO().novoTipoPessoaFisica();
		tipoPessoaTO.setCodigoTipoPessoa(1);
		
		ComplementoPessoaFisicaTO complementoPessoaFisicaTO = new ComplementoPessoaFisicaTO();
		complementoPessoaFisicaTO.setTipoPessoaTO(tipoPessoaTO);

		complementoPessoaFisicaTO.setTextoNome("CADASTRADO PELO BB");
		complementoPessoaFisicaTO.setTextoObservacao("CADASTRADO PELO ARQUIVO DE RETORNO");

		NacionalidadeTO nacionalidadeTO = new NacionalidadeTO();
		
		nacionalidadeTO.setCodigoNacionalidade(1);
		complementoPessoaFisicaTO.setNacionalidadeTO(nacionalidadeTO);

		PessoaTO cadastrado = getManterCadastroPessoaFisicaModel().incluir(complementoPessoaFisicaTO);
		
		incluirConvenentePessoaTO(cadastrado);
		
		return cadastrado; 
	}

	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	/**
	 * The convenente code comes from getConvenente, which loads it from the current file's
	 * convenio while the field is still null.
	 */
	private void incluirConvenentePessoaTO(PessoaTO pessoaTO) throws BBException {
		ConvenentePessoaTO convenentePessoaTO = new ConvenentePessoaTO();
		ConvenentePessoaTOId id = new ConvenentePessoaTOId();
		
		id.setCodigoPessoa(pessoaTO.getCodigoPessoa());
		id.setCodigoPessoaConvenente(getConvenente().getCodigoPessoaConvenente());
		id.setTextoIdentificadorServico("DBT");
		
		convenentePessoaTO.setId(id);
		
		getConvenentePessoaDAO().incluir(convenentePessoaTO);
	}

	/**
	 * Builds the agency key from NumAgencia and institution code 1, with the first character of
	 * calcularModulo11 as the check digit. When the DAO finds the agency already present, the
	 * stored one is loaded and the built description and digit are discarded. Otherwise the built
	 * agency is inserted and returned.
	 */
	private AgenciaInstituicaoFinanceiraTO cadastrarAgenciaTO(int indice) throws BBException {
		AgenciaInstituicaoFinanceiraTO agencia = getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTO();
		
		AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTOId();
		Integer codigoAgencia = getValorIntegerArquivo(indice, "NumAgencia");
		agenciaId.setCodigoAgencia(codigoAgencia);
		agenciaId.setCodigoInstituicaoFinanceira(1);
		
		agencia.setId(agenciaId);
		
		String codigoVerificador = CalculaDigitoVerificador.calcularModulo11(codigoAgencia.toString());
		agencia.setDigitoVerificadorAgencia(codigoVerificador.charAt(0));
		agencia.setIndicadorTipoAgencia('A');
		agencia.setTextoDescricao("CADASTRADA PELO ARQUIVO DE RETORNO");
		agencia.setInstituicaoFinanceiraTO(instituicaoFinanceiraDAO.listar(1));
		
		boolean existeInstituicao = getAgenciaInstituicaoFinanceiraDAO().isExisteAgenciaParaInstistituicao(agencia);
		
		if(!existeInstituicao) {
			return getAgenciaInstituicaoFinanceiraDAO().incluir(agencia);
		}
		else {
			return getAgenciaInstituicaoFinanceiraDAO().listar(agencia);
		}
	}

	/*
	 * recupera a agencia atraves do arquivo de retorno.
	 */
	private AgenciaInstituicaoFinanceiraTO recuperaAgenciaInstituicaoFinanceiraTO(int indice) throws BBException {
		// Cached in a field that nothing clears, so the agency of the first record that reaches
		// this method is returned on every later call on this instance.
		if(agenciaInstituicaoFinanceiraTO == null) {
			AgenciaInstituicaoFinanceiraTO to = getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTO();
			to.getId().setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			to.getId().setCodigoInstituicaoFinanceira(1);
			
			agenciaInstituicaoFinanceiraTO = getAgenciaInstituicaoFinanceiraDAO().listar(to);
		}

		return agenciaInstituicaoFinanceiraTO;
	}

	/**
	 * An identifier with no receipts is deleted outright. One that has receipts is kept and given
	 * situation 'I' instead. Both cases add a report line with value 0.0 and the record's
	 * DataOpcao.
	 */
	private void atualizarExclusao(IdentificadorClienteDebitoTO idCliDbt,int indice, List<LancamentoTO> lancamentos) throws BBException {
		
		if(idCliDbt.getRecebimentoDebitoTOs().size() == 0) {
			excluirIdentificadorDebito(idCliDbt);
			gerarLancamento(idCliDbt.getPessoaTO().getTextoNome(), 
					getValorStringArquivo(indice, "IdDbt"), 
					"Banco do Brasil", 
					idCliDbt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+idCliDbt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
					idCliDbt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+idCliDbt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
					getValorDateArquivo(indice, "DataOpcao"), 
					0.0, 
					"Excluído no BB.",
					"Identificação para débito excluída no aplicativo.",
					lancamentos);
		}
		else {
			atualizaCodigoSituacaoIdentificadorDebito(idCliDbt, 'I');
			gerarLancamento(idCliDbt.getPessoaTO().getTextoNome(), 
					getValorStringArquivo(indice, "IdDbt"), 
					"Banco do Brasil", 
					idCliDbt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+idCliDbt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
					idCliDbt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+idCliDbt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
					getValorDateArquivo(indice, "DataOpcao"), 
					0.0, 
					"Excluído no BB.",
					"Identificação para débito inativada no aplicativo.",
					lancamentos);
		}
	}

	/**
	 * Sets the identifier to 'A' and reports it. It then looks up the identifier named in its
	 * textoIdentificadorAnterior and, when found, sets that one to 'I'. When that lookup finds
	 * nothing, the second step does nothing.
	 */
	private void atualizarInclusao(IdentificadorClienteDebitoTO idCliDbt, List<LancamentoTO> lancamentos, int indice) throws BBException {
		
		atualizaCodigoSituacaoIdentificadorDebito(idCliDbt, 'A');
		gerarLancamento(idCliDbt.getPessoaTO().getTextoNome(), 
				getValorStringArquivo(indice, "IdDbt"), 
				"Banco do Brasil", 
				idCliDbt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+idCliDbt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				idCliDbt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+idCliDbt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
				getValorDateArquivo(indice, "DataOpcao"), 
				0.0, 
				"Incluído no BB.",
				"Identificação para débito atualizada com sucesso no Aplicativo.",
				lancamentos);

		IdentificadorClienteDebitoTO idCliDbtAntigo = consultarIdentificadorClienteDebitoCabecalho(idCliDbt.getTextoIdentificadorAnterior());
		if(isReferencia(idCliDbtAntigo)){
			atualizaCodigoSituacaoIdentificadorDebito(idCliDbtAntigo,'I');
		}				
	}

	private void idDbtCadastradoPelaAplicacao(ContaCorrenteClienteTO ccClienteTO, int indice, List<LancamentoTO> lancamentos) throws BBException {
		
		ccClienteTO = adicionarContaCorrenteClienteTO(indice);

		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(convenenteTO, indice, ccClienteTO);

		incluirIdentificadorClienteDebito(decorator);

		gerarLancamento(
				decorator.getPessoaTO().getTextoNome(), 
				getValorStringArquivo(indice, "IdDbt"), 
				"Banco do Brasil", 
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
				getValorDateArquivo(indice, "DataOpcao"), 
				0.0, 
				"Incluído no BB.",
				"Cliente cadastrado pelo aplicativo.",
				lancamentos);
		
	}

	private void idDbtCadastradoPeloAplicativo(List<LancamentoTO> lancamentos, int indice, ContaCorrenteClienteTO ccClienteTO) throws BBException {
		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(convenenteTO, indice, ccClienteTO);

		incluirIdentificadorClienteDebito(decorator);

		gerarLancamento(
				decorator.getPessoaTO().getTextoNome(), 
				getValorStringArquivo(indice, "IdDbt"), 
				"Banco do Brasil", 
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()+"-"+decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoContaCorrente()+"-"+decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(), 
				getValorDateArquivo(indice, "DataOpcao"), 
				0.0, 
				"",
				"Cliente cadastrado no aplicativo.",
				lancamentos);
	}

	/**
	 * Drops any existing identifier code and always asks gravarIdentificacao to check for
	 * duplicates. A duplicate therefore surfaces as BBException MP050, which propagates through
	 * the B-record loop and out of the transactional method.
	 */
	public void incluirIdentificadorClienteDebito(IdentificadorClienteDebitoTODecorator decorator) throws BBException {
		decorator.getIdentificadorClienteDebitoTO().setCodigoIdentificadorClienteDebito(null);
		gravarIdentificacao(decorator, true);
	}

	/**
	 * Completes the identifier's links before saving. Its agency and debit agreement are set, the
	 * latter looked up by convenente, convenio number and service. The account key is filled from
	 * the decorator's person, agency and institution codes. With valida true, a match by
	 * identification text, convenente, client and convenio throws BBException MP050. When the
	 * member's group is a reference, the membership is filled in and the method returns without
	 * calling alterar. Otherwise alterar saves the identifier.
	 */
	private void gravarIdentificacao(IdentificadorClienteDebitoTODecorator decorator, boolean valida) throws BBException {
		
		decorator.setAgenciaInstituicaoFinanceiraTO(decorator.getAgenciaInstituicaoFinanceiraTODaDecorator());
		decorator.getConvenioDebitoTO().setConvenioTO(decorator.getConvenioTO());

		ConvenioDebitoTOId id = getFabricaDeTO().novoConvenioDebitoTOId();
		id.setCodigoPessoaConvenente(decorator.getConvenioTO().getConvenenteTO().getCodigoPessoaConvenente());
		id.setNumeroConvenio(decorator.getConvenioTO().getId().getNumeroConvenio());
		id.setTextoIdentificadorServico(decorator.getConvenioTO().getServicoTO().getTextoIdentificadorServico());

		ConvenioDebitoTO convenioDebitoTO = getConvenioDebitoTO(id);
		decorator.getIdentificadorClienteDebitoTO().setConvenioDebitoTO(convenioDebitoTO);

		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().setCodigoPessoa(decorator.getCodigoPessoaCliente());
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().setCodigoAgencia(decorator.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia());
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().setCodigoInstituicaoFinanceira(decorator.getCodigoInstituicaoFinanceira());

		// The identifier's agency and person are taken from its account object, so they are the
		// same objects the account holds.
		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO();
		decorator.getIdentificadorClienteDebitoTO().setAgenciaInstituicaoFinanceiraTO(agenciaInstituicaoFinanceiraTO);

		decorator.getIdentificadorClienteDebitoTO().setPessoaTO(decorator.
				getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO());

		boolean existe = false;
		if (valida)
			existe = getIdentificadorClienteDebitoDAO().
					isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio(
							decorator.getIdentificadorClienteDebitoTO());

		if (!existe) {
			if (isReferencia(decorator.getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO())) {
				
				decorator.getMembroGrupoClienteRecebimentoTO().setIdentificadorClienteDebitoTO(
						decorator.getIdentificadorClienteDebitoTO());
				
				decorator.getMembroGrupoClienteRecebimentoTO().setGrupoClienteRecebimentoTO(
						decorator.getGrupoClienteRecebimentoTO());
				decorator.getMembroGrupoClienteRecebimentoTO().getId().setCodigoGrupoClienteRecebimento(
						decorator.getGrupoClienteRecebimentoTO().getCodigoGrupoClienteRecebimento());
				
				decorator.getMembroGrupoClienteRecebimentoTO().getId().setCodigoPessoaCliente(
						decorator.getPessoaTO().getCodigoPessoa());
				decorator.getMembroGrupoClienteRecebimentoTO().setPessoaTO(decorator.getPessoaTO());
				return;

			}

			getIdentificadorClienteDebitoDAO().alterar(decorator.getIdentificadorClienteDebitoTO());

		} else {
			throw new BBException("MP050");
		}

	}

	private void gravarContaCorrente(IdentificadorClienteDebitoTODecorator decorator,
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		
		Set<ContaCorrenteClienteTO> contas = agenciaInstituicaoFinanceiraTO.getContaCorrenteClienteTOs();
		ContaCorrenteClienteTO   containcluir = decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
		for (Iterator iterator = contas.iterator(); iterator.hasNext();) {
			ContaCorrenteClienteTO	to = (ContaCorrenteClienteTO) iterator.next();
			if (to.equals(containcluir)){
				contas.remove(to);
				return;
			}
		}
		contas.add(containcluir);
	}

	private ConvenioDebitoTO getConvenioDebitoTO(ConvenioDebitoTOId id) {
		return getConvenioDebitoDAO().listar(id);
	}

	/**
	 * Ids longer than 25 characters are looked up by their first 25.
	 */
	private RecebimentoDebitoTO consultarRecebimentoPeloTxIdeReg(String idRecebimentoArquivo) {
		return getRecebimentoDebitoDAO().consultarPeloIDRegistro(verificarIDRegistro(idRecebimentoArquivo));
	}

	/**
	 * A null field becomes an empty string, and surrounding spaces are removed before the
	 * 25-character cut.
	 */
	private String getIdRecebimentoArquivo(int indice) throws BBException {
		String valorRegistro = getValorStringArquivo(indice, "IdRecebimento");
		return (valorRegistro == null? "": valorRegistro.trim());
	}

	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoCabecalho(String identificador) throws BBException {

		IdentificadorClienteDebitoTODecorator idClienteDebTO = getFabricaDeTO().
				novoIdentificadorClienteDebitoTODecorator();
		idClienteDebTO.setTextoIdentificadorDebito(identificador);

		return getUnicoIdentificadorClienteDebito(
				getIdentificadorClienteDebitoDAO().
				consultarPeloTextoIdentificacaoEAgenciaEContaCorrente(idClienteDebTO));
	}

	/**
	 * The length test uses the trimmed text, but the cut applies to the original; callers here
	 * pass text that is already trimmed, so the two agree. Example: a 30-character id keeps
	 * characters 0 to 24, a 25-character id is returned unchanged, and null passes through.
	 */
	private String verificarIDRegistro(String IDDebito){
		return (IDDebito != null) && (IDDebito.trim().length() > 25) ? IDDebito.substring(0,25): IDDebito;
	}

	/**
	 * The record's IdDbtAnt text goes into the service-identifier field of the filter, next to the
	 * convenente code and this file's convenio number; in the Atual variant below, IdDbtAtual
	 * takes its place. The idDbt argument then picks the match out of the result.
	 */
	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoAnterior(int indice, String idDbt) throws BBException {
		IdentificadorClienteDebitoTO to = getFabricaDeTO().novoIdentificadorClienteDebitoTO();
		to.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(getConvenente().getCodigoPessoaConvenente());
		to.getConvenioDebitoTO().getId().setNumeroConvenio(getConvenioArquivo());
		to.getConvenioDebitoTO().getId().setTextoIdentificadorServico(getRecebimentoDebitoAnteriorArquivo(indice));

		return getUnicoIdentificadorClienteDebito(getIdentificadorClienteDebitoDAO().consultar(to), idDbt);
	}

	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoAtual(int indice, String idDbt) throws BBException {
		IdentificadorClienteDebitoTO to = getFabricaDeTO().novoIdentificadorClienteDebitoTO();
		to.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(getConvenente().getCodigoPessoaConvenente());
		to.getConvenioDebitoTO().getId().setNumeroConvenio(getConvenioArquivo());
		to.getConvenioDebitoTO().getId().setTextoIdentificadorServico(getRecebimentoDebitoAtualArquivo(indice));

		return getUnicoIdentificadorClienteDebito(getIdentificadorClienteDebitoDAO().consultar(to), idDbt);
	}

	private IdentificadorClienteDebitoTO getUnicoIdentificadorClienteDebito(Collection<IdentificadorClienteDebitoTO> consultar) {
		return (IdentificadorClienteDebitoTO) UtilColecao.getElementoDoIndice(consultar, 0);
	}

	/**
	 * Returns the first entry whose identifier text equals idDbt exactly, counting case and
	 * spaces, or null when none does. The collection the DAO returns must not be null, since it is
	 * iterated directly.
	 */
	private IdentificadorClienteDebitoTO getUnicoIdentificadorClienteDebito(Collection<IdentificadorClienteDebitoTO> consultar, String idDbt) {
		for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : consultar) {
			if(identificadorClienteDebitoTO.getTextoIdentificadorDebito().equals(idDbt)){
				return identificadorClienteDebitoTO;
			}
		}
		return null;
	}

	private RecebimentoDebitoTO getUnicoRecebimentoDebito(Collection<RecebimentoDebitoTO> consultar) {
		return (RecebimentoDebitoTO) UtilColecao.getElementoDoIndice(consultar, 0);
	}

	/**
	 * The target is the configured processados directory plus the file's own name. An existing
	 * file with that name is deleted first, so a file processed twice replaces the older copy. An
	 * exception in these steps shows an error popup and is rethrown as a system BBException.
	 */
	private void moverArquivoRetornoProcessado(File arquivoRetorno) throws BBException {
		String caminhoArquivoDestino = getDiretorioRetornoProcessado() + File.separator + arquivoRetorno.getName();
		File arquivoDestino = new File(caminhoArquivoDestino);
		try {
			if (arquivoDestino.exists()) {
				arquivoDestino.delete();
			}
			arquivoRetorno.renameTo(arquivoDestino);
		} catch (Exception e) {
			BBJPopupMensagem.exibirMensagemErro("Erro ao mover o arquivo para a pasta 'processados'.");
			throw UtilBBException.getErroDeSistema(e);
		}
	}

	/**
	 * CodRet is parsed here from the untrimmed field text with the Integer constructor, so the
	 * field must hold only digits, with an optional sign. Spaces or an empty field throw
	 * NumberFormatException.
	 */
	private void atualizaRecebimento(RecebimentoDebitoTO recDebTO,
			char codigoSituacao, int indice) throws BBException {

		int codReceb = Integer.valueOf(getValorIntegerArquivo(indice, "CodRet"));

		if((codReceb == 0) && (recDebTO != null)){

			recDebTO.setCodigoAgenciaDebito(getValorIntegerArquivo(indice, "NumAgencia"));
			recDebTO.setCodigoBancoDebito(1);
			recDebTO.setCodigoContaCorrenteDebito(getValorIntegerArquivo(indice, "NumConta"));

			getRecebimentoDebitoDAO().alterar(recDebTO);
		}	
	}

	/**
	 * Finds the occurrence type by this record's CodRet with tipo retorno 'P', and the receipt
	 * situation by the given code. Both are set on the receipt, which is then saved in a single
	 * alterar call.
	 */
	private void atualizaCodigoSituacaoRecebimento(RecebimentoDebitoTO recDebTO, char codigoSituacao,
			int indice) throws BBException {

		TipoOcorrenciaRecebimentoDebitoTOId toID = getFabricaDeTO().novoTipoOcorrenciaRecebimentoDebitoTOId();
		toID.setCodigoRetorno(getValorIntegerArquivo(indice, "CodRet"));
		toID.setTextoTipoRetorno('P');

		TipoOcorrenciaRecebimentoDebitoTO tipoOcorrenciaRecebimentoDebitoTO = getTipoOcorrenciaRecebimentoDebitoDAO().listar(toID);

		recDebTO.setTipoOcorrenciaRecebimentoDebitoTO(tipoOcorrenciaRecebimentoDebitoTO);
		recDebTO.setSituacaoRecebimentoTO(
				getSituacaoRecebimentoDAO().listar(Character.valueOf(codigoSituacao)));

		getRecebimentoDebitoDAO().alterar(recDebTO);
	}

	/**
	 * Every report line goes through this method: the entry is appended to the given list and
	 * valor is added to the instance's running total. Example: lines of 0.0, 150.25 and 49.75
	 * raise the total by 200.0. valor is unboxed for the sum, so it must not be null.
	 */
	private void gerarLancamento(String nome, String idDeb, String banco,
			String agencia, String conta, Date data, Double valor,
			String situacao, String ocorrencia, List<LancamentoTO> lancamentos) {

		LancamentoTO to = getFabricaDeTO().novoLancamentoTO();
		double valorTotal = 0.00;

		to.setNome(nome);
		to.setIdDeb(idDeb);
		to.setBanco(banco);
		to.setAgencia(agencia);
		to.setConta(conta);
		to.setData(data);
		to.setValor(valor);
		to.setSituacao(situacao);
		to.setOcorrencia(ocorrencia);

		lancamentos.add(to);

		valorTotal = getValorTotalLancamentos()+valor;
		setValorTotalLancamentos(valorTotal);
	}

	private Date getValorDateArquivo(int indice, String nomeCampo) throws BBException {
		return getParser().getValorDoRegistroDate(indice, nomeCampo);
	}

	/**
	 * Every string field read is trimmed by UtilString.trim, so comparisons such as the empty
	 * IdDbtAnt test and the identifier lookups see text without surrounding spaces.
	 */
	private String getValorStringArquivo(int indice, String nomeCampo) throws BBException {
		return UtilString.trim(getParser().getValorDoRegistroString(indice, nomeCampo));
	}

	/**
	 * Integer and Long fields are parsed from the raw, untrimmed text with the Integer and Long
	 * constructors. These accept only an optional sign followed by digits, so spaces or an empty
	 * field throw NumberFormatException.
	 */
	private Integer getValorIntegerArquivo(int indice, String nomeCampo) throws BBException {
		return new Integer(getParser().getValorDoRegistroString(indice, nomeCampo));
	}

	private Long getValorLongArquivo(int indice, String nomeCampo) throws BBException {
		return new Long(getParser().getValorDoRegistroString(indice, nomeCampo));
	}

	private Double getValorDoubleArquivo(int indice, String nomeCampo) throws BBException {
		return getParser().getValorDoRegistroDouble(indice, nomeCampo);
	}

	/**
	 * Builds an identifier for the record with situation text "A", no previous identifier, the
	 * last remessa set to now, the remessa-change and occurrence fields null, and print state
	 * NAO_IMPRESSO. The debit agreement comes from getConvenioDebitoTO, so it belongs to the file
	 * currently parsed. The account's own agency object is given institution 1 and the record's
	 * agency, which changes it for every holder. That object is then wrapped in the agency
	 * decorator that gravarIdentificacao reads back.
	 */
	private IdentificadorClienteDebitoTODecorator geraIdentificadorContaClienteTODecorator(ConvenenteTO convenenteTO,
			int indice, ContaCorrenteClienteTO ccClienteTO) throws BBException {
		IdentificadorClienteDebitoTODecorator idClienteDebTO = getFabricaDeTO().novoIdentificadorClienteDebitoTODecorator();

		idClienteDebTO.setContaCorrenteClienteTO(ccClienteTO);
		idClienteDebTO.setConvenioDebitoTO(getConvenioDebitoTO());
		idClienteDebTO.setTextoSituacaoIdentificador("A");
		idClienteDebTO.setTextoIdentificadorDebito(getValorStringArquivo(indice, "IdDbt"));
		idClienteDebTO.setTextoIdentificadorAnterior(null);
		idClienteDebTO.setDataUltimaRemessa(new Date());
		idClienteDebTO.setDataAlteracaoRemessa(null);
		idClienteDebTO.setNumeroAlteracaoRemessa(null);
		idClienteDebTO.setTextoDescricaoOcorrencia(null);
		idClienteDebTO.setIndicadorImpressao(EstadoIndicadoImpressao.NAO_IMPRESSO);

		ccClienteTO.getAgenciaInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(1);
		ccClienteTO.getAgenciaInstituicaoFinanceiraTO().setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
		
		idClienteDebTO.setAgenciaInstituicaoFinanceiraTO(ccClienteTO.getAgenciaInstituicaoFinanceiraTO());

		idClienteDebTO.setCodigoPessoaCliente(ccClienteTO.getPessoaTO().getCodigoPessoa());

		AgenciaInstituicaoFinanceiraTODecorator aifTODecorator = new AgenciaInstituicaoFinanceiraTODecorator();
		aifTODecorator.setAgenciaInstituicaoFinanceiraTO(ccClienteTO.getAgenciaInstituicaoFinanceiraTO());
		
		idClienteDebTO.setAgenciaInstituicaoFinanceiraTODecorator(aifTODecorator);
		
		return idClienteDebTO;
	}

	/*
	 * Recupera a conta corrente do cliente atraves das informacoes do arquivo de retorno. 
	 */
	private ContaCorrenteClienteTO adicionarContaCorrenteClienteTO(int indice) throws BBException {
		if(contaCorrenteClienteTO == null) {
			ContaCorrenteClienteTO to = getFabricaDeTO().novoContaCorrenteClienteTO();
			AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTOId();
			agenciaId.setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			
			agenciaId.setCodigoInstituicaoFinanceira(1);
			
			to.setAgenciaInstituicaoFinanceiraTO(getAgenciaInstituicaoFinanceiraDAO().listar(agenciaId));
			to.getId().setCodigoContaCorrente(getValorLongArquivo(indice, "NumConta"));

			contaCorrenteClienteTO = getContaCorrenteClienteDAO().listarPorBancoAgenciaConta(to);
		}

		return contaCorrenteClienteTO;
	}

	/*
	 * Monta a conta corrente do cliente atraves das informacoes do arquivo de retorno. 
	 */
	private ContaCorrenteClienteTO recuperaContaCorrenteClienteTO(int indice) throws BBException {
		if(contaCorrenteClienteTO == null) {
			contaCorrenteClienteTO = getFabricaDeTO().novoContaCorrenteClienteTO();
			AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO().novoAgenciaInstituicaoFinanceiraTOId();
			agenciaId.setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			
			agenciaId.setCodigoInstituicaoFinanceira(1);

			contaCorrenteClienteTO.setAgenciaInstituicaoFinanceiraTO(getAgenciaInstituicaoFinanceiraDAO().listar(agenciaId));
			
			contaCorrenteClienteTO.getId().setCodigoContaCorrente(getValorLongArquivo(indice, "NumConta"));
		}

		return contaCorrenteClienteTO;
	}

	public void setContaCorrenteClienteTO(ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}

	/**
	 * A null identifier is ignored. The situation is looked up by its code and set before alterar,
	 * so the save also carries any other change made to the identifier beforehand, such as the
	 * occurrence text set by the H handler.
	 */
	private void atualizaCodigoSituacaoIdentificadorDebito(
			IdentificadorClienteDebitoTO idCliDbt, char codigoSituacaoIdentificador) {

		if(idCliDbt == null) {
			return;
		}

		idCliDbt.setSituacaoIdentificadorDebitoTO(
				getSituacaoIdentificadorDebitoDAO().consultarPorSituacao(codigoSituacaoIdentificador));

		getIdentificadorClienteDebitoDAO().alterar(idCliDbt);
	}

	private void excluirIdentificadorDebito(IdentificadorClienteDebitoTO idCliDbt) {
		if(idCliDbt == null) {
			return;
		}

		getIdentificadorClienteDebitoDAO().excluir(idCliDbt);
	}	

	/**
	 * processarRegistroTipoB maps a null result to 0.
	 */
	private Integer getCodigoMovimentoArquivo(int indice) throws BBException {
		return getParser().getValorDoRegistroInteger(indice, "CodMovimento");
	}

	/**
	 * The literal comes first in equals, so a null record name simply counts as not H; the same
	 * holds in the B and F tests.
	 */
	private boolean isRegistroTipoH(int indice) throws BBException {
		return "H".equals(getParser().getNomeDoRegistro(indice));
	}

	private boolean isRegistroTipoB(int indice) throws BBException {
		return "B".equals(getParser().getNomeDoRegistro(indice));
	}

	private boolean isRegistroTipoF(int indice) throws BBException {
		return "F".equals(getParser().getNomeDoRegistro(indice));
	}

	/**
	 * Marks the receipt with the given situation and records the liquidation from the file: bank
	 * 1, agency, account, DataOpcao as the debit date, and ValorDBT as the value. new
	 * BigDecimal(double) takes the double's exact binary value, not its decimal text.
	 */
	private void atualizaRecebimentoDebito(RecebimentoDebitoTO recebimentoDebitoTO, char codigoSituacaoRecebimento, int indice) throws BBException {

		SituacaoRecebimentoTO situacaoRecebimentoTO = getSituacaoRecebimentoDAO().consultarPorId(codigoSituacaoRecebimento);
		recebimentoDebitoTO.setSituacaoRecebimentoTO(situacaoRecebimentoTO);
		recebimentoDebitoTO.setCodigoBancoLiquidacao(1);

		recebimentoDebitoTO.setCodigoAgenciaLiquidacao(getValorIntegerArquivo(indice, "NumAgencia"));
		recebimentoDebitoTO.setCodigoContaCorrenteLiquidacao(getValorIntegerArquivo(indice, "NumConta"));
		recebimentoDebitoTO.setDataDebito(getValorDateArquivo(indice, "DataOpcao"));
		recebimentoDebitoTO.setValorDebito(new BigDecimal(getValorDoubleArquivo(indice, "ValorDBT")));

		getRecebimentoDebitoDAO().alterar(recebimentoDebitoTO);
	}

	/**
	 * Despite their names, this helper and the next return identifier texts from the record:
	 * IdDbtAnt and IdDbtAtual.
	 */
	private String getRecebimentoDebitoAnteriorArquivo(int indice) throws BBException {
		return getValorStringArquivo(indice, "IdDbtAnt");
	}

	private String getRecebimentoDebitoAtualArquivo(int indice) throws BBException {
		return getValorStringArquivo(indice, "IdDbtAtual");
	}

	private File recuperaArquivoRetorno(RetornoTODecorator retornoTODecorator) {
		// The path is rebuilt from the stored name plus ".RET" with the platform separator, which
		// matches how getNomeArquivo stripped the extension.
		return ArquivoFactory.getInstancia().novoFile(getPathDiretorioRetorno() + File.separator + retornoTODecorator.getNomeArquivo() + ".RET");
	}

	/**
	 * Reads only header data: the name without its extension, Convenio as an Integer,
	 * SequencialArq and DataArq. The stored name is the key that processarArquivosRetornos later
	 * uses to rebuild the path.
	 */
	private RetornoTODecorator preencherRetornoTO(IParserArquivo parser, File file) throws BBException {
		RetornoTODecorator retornoDecorator = getFabricaDeTO().novoRetornoTODecorator();
		retornoDecorator.setNomeArquivo(getNomeArquivo(file));
		retornoDecorator.setNumeroConvenio(new Integer(parser.getValorDoCabecalhoString("Convenio")));
		retornoDecorator.setNumeroIdentificadorRetorno(parser.getValorDoCabecalhoInteger("SequencialArq"));
		retornoDecorator.setDataProcessamentoRetorno(parser.getValorDoCabecalhoDate("DataArq"));

		return retornoDecorator;
	}

	private Integer getNumeroRetorno() throws BBException {
		return getParser().getValorDoCabecalhoInteger("SequencialArq");
	}

	private Date getDataArquivo() throws BBException {
		return getParser().getValorDoCabecalhoDate("DataArq");
	}

	private String getNomeConvenente() throws BBException {
		return getParser().getValorDoCabecalhoString("NomeEmpresa");
	}

	/**
	 * Cuts at the last dot, so "DBT927X.RET" gives "DBT927X". A name without a dot would make
	 * substring(0, -1) throw, but the listing filter only admits names ending in .RET.
	 */
	private String getNomeArquivo(File file) {
		String nomeCompleto = file.getName();
		return nomeCompleto.substring(0, nomeCompleto.lastIndexOf('.'));

	}

	/**
	 * A null header value means no match. The text is parsed with new Integer, so leading zeros
	 * are accepted ("00123" is 123), but any non-digit text throws NumberFormatException out of
	 * recuperaArquivosRetorno. Integer.equals compares the numeric values.
	 */
	private boolean verificaConvenio(String valorDoCabecalhoString, Collection<ConvenioTO> listaConveniosConvenente) {
		if(valorDoCabecalhoString == null) {
			return false;
		}

		Integer valorConvenioArquivo = new Integer(valorDoCabecalhoString);

		for (ConvenioTO convenioTO : listaConveniosConvenente) {
			if(convenioTO.getId().getNumeroConvenio().equals(valorConvenioArquivo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Lists the configured return directory with a filter that accepts names starting with DBT927
	 * or DBT929 and ending in .RET, both case-insensitive. "dbt929a.ret" passes, while
	 * "DBT928A.RET" and "DBT927A.TXT" do not. File.listFiles returns null when the path is not a
	 * readable directory, and the caller turns that into an empty result.
	 */
	private File[] recuperaArquivosDeRetorno() {
		File diretorioArquivos = getArquivoFactory().novoFile(getPathDiretorioRetorno());
		File[] listaArquivos = diretorioArquivos.listFiles(new FilenameFilter() {
			
			public boolean accept(File dir, String name) {
				// Names under 6 characters are rejected before substring(0, 6) could throw. A
				// 6-character name such as DBT927 passes the prefix test, but its last four
				// characters are "T927", so it is rejected.
				if(name.length() < 6) {
					return false;
				}

				int inicioExtensaoArquivo = name.length() - 4;
				int fimExtensaoArquivo = name.length();

				String prefixoArquivo = name.substring(0, 6);

				if (prefixoArquivo.equalsIgnoreCase("DBT927") || prefixoArquivo.equalsIgnoreCase("DBT929")) {
					if (name.substring(inicioExtensaoArquivo, fimExtensaoArquivo).equalsIgnoreCase(".RET")) {
						return true;
					}
				} else {
					return false;	
				}
				
				return false;
			}
		});

		return listaArquivos;
	}


	/**
	 * Both the file listing and the path rebuilt in recuperaArquivoRetorno read this same key, so
	 * they look at the same directory.
	 */
	private String getPathDiretorioRetorno() {
		return UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.retorno");
	}

	private String getDiretorioRetornoProcessado() {
		return UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.processados");
	}

	protected IParserArquivo getParser() {
		return parser;
	}

	protected void setParser(IParserArquivo parser) {
		this.parser = parser;
	}

	protected int getTotalDeRegistros() throws BBException {
		return getParser().getTotalDeRegistros();
	}

	/**
	 * Read from the current parser's header, so the value changes with every setParser.
	 */
	protected Integer getConvenioArquivo() throws BBException {
		return UtilConversorDeInteger.converterParaInteger(getParser().getValorDoCabecalhoString("Convenio"));
	}

	/**
	 * Lazily loaded from the header of the parser that is current at the first call, and then kept
	 * until it is cleared for the next file.
	 */
	public ConvenioTO getConvenioTO() throws BBException {
		if(convenioTO == null) {
			ConvenioTOId toId = getFabricaDeTO().novoConvenioTOId();
			toId.setCodigoPessoaConvenente(getConvenente().getCodigoPessoaConvenente());
			toId.setServicoTO(getServicoDAO().listar("DBT"));
			toId.setNumeroConvenio(getConvenioArquivo());
			convenioTO = getConvenioDAO().listar(toId);
		}

		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	/**
	 * Lazily loaded by a key that holds only the current convenio. processarArquivosRetornos
	 * clears it with convenioTO at each file, and geraIdentificadorContaClienteTODecorator takes
	 * the new identifier's agreement from it.
	 */
	public ConvenioDebitoTO getConvenioDebitoTO() throws BBException {
		if(convenioDebitoTO == null) {
			ConvenioDebitoTOId toId = getFabricaDeTO().novoConvenioDebitoTOId();
			toId.setConvenioTO(getConvenioTO());

			convenioDebitoTO = getConvenioDebitoDAO().listar(toId);
		}

		return convenioDebitoTO;
	}

	public void setConvenioDebitoTO(ConvenioDebitoTO convenioDebitoTO) {
		this.convenioDebitoTO = convenioDebitoTO;
	}

	public ConvenenteTO getConvenenteTO() {
		return convenenteTO;
	}

	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
	}

	/**
	 * While no convenente is held, it is found through the current file's convenio for service
	 * DBT. Once set, it is kept across files, because processing never clears it.
	 */
	public ConvenenteTO getConvenente() throws BBException {
		if(this.convenenteTO == null) {
			ConvenioTODecorator convenioTODecorator = getFabricaDeTO().novoConvenioTODecorator();
			convenioTODecorator.setNumeroConvenio(getConvenioArquivo());
			convenioTODecorator.setTextoIdentificadorServico("DBT");

			this.convenenteTO = getConvenioDAO().consultarPorConvenioServico(convenioTODecorator).getConvenenteTO();
		}

		return this.convenenteTO;
	}

	//REGISTRO DE LANÇAMENTOS
	private void criaRelatorioDataSourceCadastramentoExclusao(Collection<RetornoTODecorator> colecaoRetornos,
			List<LancamentoTO> colecaoCadastramentoExclucao, List<RelatorioProcessarRetornoDecorator> colecaoRetorno,
			LancamentosArquivoTO lancamentoArquivoTO) 
	throws BBException {

		// Each builder wraps its list in a RelatorioDataSource and attaches the shared file
		// summary and a fixed title. It then sets the total from colecaoRetornos.
		// setTotalRegistros runs once per retorno, so the count that remains is the last
		// retorno's, and with no retornos it is never set.
		RelatorioProcessarRetornoDecorator relatorioRetornoDecorator = new RelatorioProcessarRetornoDecorator();
		
		relatorioRetornoDecorator.setLancamentosArquivoTO(lancamentoArquivoTO);
		relatorioRetornoDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoCadastramentoExclucao));
		relatorioRetornoDecorator.setTipoRegistroTitulo("CADASTRAMENTO/EXCLUSÃO DE IDENTIFICAÇÃO P/ DEBITO");
		
		for (RetornoTODecorator decorator : colecaoRetornos) {
			relatorioRetornoDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentosCadastramentoExclusao()));
		}
		
		colecaoRetorno.add(relatorioRetornoDecorator);
	}

	

	private void criaRelatorioDataSourceAlteracaoComOcorrencia(Collection<RetornoTODecorator> colecaoRetornos,
			List<LancamentoTO> colecaoAlteracaoComOcorrencia, List<RelatorioProcessarRetornoDecorator> colecaoRetorno,LancamentosArquivoTO lancamentoArquivoTO) 
	throws BBException {

		// Same shape as the cadastramento/exclusão builder, using the alteração list and each
		// retorno's alteração count.
		RelatorioProcessarRetornoDecorator relatorioRetornoDecorator = new RelatorioProcessarRetornoDecorator();
		
		relatorioRetornoDecorator.setLancamentosArquivoTO(lancamentoArquivoTO);
		relatorioRetornoDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoAlteracaoComOcorrencia));
		relatorioRetornoDecorator.setTipoRegistroTitulo("ALTERAÇÃO DE IDENTIFICAÇÃO P/ DÉBITO COM OCORRÊNCIA");
	
		for (RetornoTODecorator decorator : colecaoRetornos) {
			relatorioRetornoDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentosAlteracaoOcorrencia()));
		}
		
		colecaoRetorno.add(relatorioRetornoDecorator);
	}

	private void criaRelatorioDataSourceRecebimentosComDebitoEfetuado(Collection<RetornoTODecorator> colecaoRetornos,
			List<LancamentoTO> colecaoRecebimentoComDebitoEfetuado, List<RelatorioProcessarRetornoDecorator> colecaoRetorno,LancamentosArquivoTO lancamentoArquivoTO) 
	throws BBException {

		// Same shape, using the débito efetuado list, which holds both registered and unregistered
		// receipts with CodRet 0 or 31.
		RelatorioProcessarRetornoDecorator relatorioRetornoDecorator = new RelatorioProcessarRetornoDecorator();

		relatorioRetornoDecorator.setLancamentosArquivoTO(lancamentoArquivoTO);
		relatorioRetornoDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoRecebimentoComDebitoEfetuado));
		relatorioRetornoDecorator.setTipoRegistroTitulo("LANÇAMENTO COM DÉBITO EFETUADO");
		
		for (RetornoTODecorator decorator : colecaoRetornos) {
			relatorioRetornoDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentosRecebimentoComDebito()));
		}
		colecaoRetorno.add(relatorioRetornoDecorator);
	}

	private void criaRelatorioDataSourceRecebimentosComOcorrencia(Collection<RetornoTODecorator> colecaoRetornos,
			List<LancamentoTO> colecaoRecebimentoComOcorrencia, List<RelatorioProcessarRetornoDecorator> colecaoRetorno,LancamentosArquivoTO lancamentoArquivoTO) 
	throws BBException {

		// Same shape, using the ocorrência list, which holds registered and unregistered receipts
		// whose CodRet is neither 0 nor 31.
		RelatorioProcessarRetornoDecorator relatorioRetornoDecorator = new RelatorioProcessarRetornoDecorator();
		
		relatorioRetornoDecorator.setLancamentosArquivoTO(lancamentoArquivoTO);
		relatorioRetornoDecorator.setAlterecaoExclucaoDS(new RelatorioDataSource(colecaoRecebimentoComOcorrencia));
		relatorioRetornoDecorator.setTipoRegistroTitulo("LANÇAMENTO COM OCORRÊNCIA");
	
		for (RetornoTODecorator decorator : colecaoRetornos) {
			relatorioRetornoDecorator.setTotalRegistros(UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentosRecebimentoComOcorrencia()));
		}
		
		colecaoRetorno.add(relatorioRetornoDecorator);
		
	}

	//FIM REGISTRO DE LANÇAMENTOS


	public ManterCadastroPessoaFisicaModel getManterCadastroPessoaFisicaModel() {
		return manterCadastroPessoaFisicaModel;
	}

	public void setManterCadastroPessoaFisicaModel(
			ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel) {
		this.manterCadastroPessoaFisicaModel = manterCadastroPessoaFisicaModel;
	}

	/**
	 * Holds the two receipt lists of one F record and chooses between them. Only an exact match
	 * with SITUACAO_DEBITO_EFETUADO selects recebimentoEfetuado: "Débito Efetuado" does, while
	 * "Débito Efetuado - x" or any other text goes to recebimentoComOcorrencia.
	 */
	class TipoDeListaRecebimento{

		private List<LancamentoTO> recebimentoComOcorrencia;
		private List<LancamentoTO> recebimentoEfetuado;

		public TipoDeListaRecebimento(
				List<LancamentoTO> listaRecebimentoEfetuado,
				List<LancamentoTO> listaRecebimentoComOcorrencia) {

			recebimentoEfetuado = listaRecebimentoEfetuado;
			recebimentoComOcorrencia = listaRecebimentoComOcorrencia;
		}
		/**
		 * situacao must not be null, since equals is called on it.
		 */
		public List<LancamentoTO> escolhaListaRecebimentoPor(String situacao){
			return situacao.equals(SITUACAO_DEBITO_EFETUADO)? recebimentoEfetuado: recebimentoComOcorrencia;
		}
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}
}
