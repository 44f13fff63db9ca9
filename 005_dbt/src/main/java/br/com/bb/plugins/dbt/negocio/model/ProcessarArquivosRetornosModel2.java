package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.constantes.EstadoIndicadoImpressao;
import br.com.bb.plugins.dbt.integracao.dao.ConvenioDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.SituacaoRecebimentoDAO;
import br.com.bb.plugins.dbt.integracao.dao.TipoOcorrenciaRecebimentoDebitoDAO;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ArquivoFactory;
import br.com.bb.plugins.gac.integracao.dao.AgenciaInstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenioDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTOId;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LancamentoTO;
import br.com.bb.plugins.gac.negocio.to.LancamentosArquivoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.TipoOcorrenciaRecebimentoDebitoTOId;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivo;
import br.com.bb.plugins.gac.util.parserarquivo.IParserArquivoFactory;
import br.com.bb.plugins.gac.util.parserarquivo.ParserArquivoFactory;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ProcessarArquivosRetornosModel2 extends PluginModelAbstrato {

	private ConvenioDebitoDAO convenioDebitoDAO;

	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;

	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;

	private RecebimentoDebitoDAO recebimentoDebitoDAO;

	private TipoOcorrenciaRecebimentoDebitoDAO tipoOcorrenciaRecebimentoDebitoDAO;

	private SituacaoRecebimentoDAO situacaoRecebimentoDAO;

	private AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO;

	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;

	private PessoaDAO pessoaDAO;

	private ConvenioDAO convenioDAO;

	private ServicoDAO servicoDAO;

	private IParserArquivo parser;

	private ConvenioTO convenioTO;

	private ConvenioDebitoTO convenioDebitoTO;

	private ConvenenteTO convenenteTO;

	private ContaCorrenteClienteTO contaCorrenteClienteTO;

	private AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO;

	private br.com.bb.plugins.gac.negocio.to.PessoaTO pessoaTO;
	
	ManterDadosDeDebitoModel manterDadosDeDebitoModel;

	/**
	 * @return the pessoaTO
	 */
	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

	/**
	 * @param pessoaTO
	 *            the pessoaTO to set
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	/**
	 * @return the agenciaInstituicaoFinanceiraTO
	 */
	public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
		return agenciaInstituicaoFinanceiraTO;
	}

	/**
	 * @param agenciaInstituicaoFinanceiraTO
	 *            the agenciaInstituicaoFinanceiraTO to set
	 */
	public void setAgenciaInstituicaoFinanceiraTO(
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		this.agenciaInstituicaoFinanceiraTO = agenciaInstituicaoFinanceiraTO;
	}

	/**
	 * @return the manterDadosDeDebitoModel
	 */
	public ManterDadosDeDebitoModel getManterDadosDeDebitoModel() {
		return manterDadosDeDebitoModel;
	}

	/**
	 * @param manterDadosDeDebitoModel
	 *            the manterDadosDeDebitoModel to set
	 */
	public void setManterDadosDeDebitoModel(
			ManterDadosDeDebitoModel manterDadosDeDebitoModel) {
		this.manterDadosDeDebitoModel = manterDadosDeDebitoModel;
	}

	/**
	 * @return the recebimentoDebitoDAO
	 */
	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	/**
	 * @param recebimentoDebitoDAO
	 *            the recebimentoDebitoDAO to set
	 */
	public void setRecebimentoDebitoDAO(
			RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}

	/**
	 * @return the contaCorrenteClienteDAO
	 */
	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public void setContaCorrenteClienteDAO(
			ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO(
			IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	/**
	 * @return the pessoaDAO
	 */
	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	/**
	 * @param pessoaDAO
	 *            the pessoaDAO to set
	 */
	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public ConvenioDebitoDAO getConvenioDebitoDAO() {
		return convenioDebitoDAO;
	}

	public void setConvenioDebitoDAO(ConvenioDebitoDAO convenioDebitoDAO) {
		this.convenioDebitoDAO = convenioDebitoDAO;
	}

	/**
	 * @return the tipoOcorrenciaRecebimentoDebitoDAO
	 */
	public TipoOcorrenciaRecebimentoDebitoDAO getTipoOcorrenciaRecebimentoDebitoDAO() {
		return tipoOcorrenciaRecebimentoDebitoDAO;
	}

	/**
	 * @param tipoOcorrenciaRecebimentoDebitoDAO
	 *            the tipoOcorrenciaRecebimentoDebitoDAO to set
	 */
	public void setTipoOcorrenciaRecebimentoDebitoDAO(
			TipoOcorrenciaRecebimentoDebitoDAO tipoOcorrenciaRecebimentoDebitoDAO) {
		this.tipoOcorrenciaRecebimentoDebitoDAO = tipoOcorrenciaRecebimentoDebitoDAO;
	}

	/**
	 * @return the situacaoRecebimentoDAO
	 */
	public SituacaoRecebimentoDAO getSituacaoRecebimentoDAO() {
		return situacaoRecebimentoDAO;
	}

	/**
	 * @param situacaoRecebimentoDAO
	 *            the situacaoRecebimentoDAO to set
	 */
	public void setSituacaoRecebimentoDAO(
			SituacaoRecebimentoDAO situacaoRecebimentoDAO) {
		this.situacaoRecebimentoDAO = situacaoRecebimentoDAO;
	}

	/**
	 * @return the agenciaInstituicaoFinanceiraDAO
	 */
	public AgenciaInstituicaoFinanceiraDAO getAgenciaInstituicaoFinanceiraDAO() {
		return agenciaInstituicaoFinanceiraDAO;
	}

	/**
	 * @param agenciaInstituicaoFinanceiraDAO
	 *            the agenciaInstituicaoFinanceiraDAO to set
	 */
	public void setAgenciaInstituicaoFinanceiraDAO(
			AgenciaInstituicaoFinanceiraDAO agenciaInstituicaoFinanceiraDAO) {
		this.agenciaInstituicaoFinanceiraDAO = agenciaInstituicaoFinanceiraDAO;
	}

	/**
	 * @return the instituicaoFinanceiraDAO
	 */
	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	/**
	 * @param instituicaoFinanceiraDAO
	 *            the instituicaoFinanceiraDAO to set
	 */
	public void setInstituicaoFinanceiraDAO(
			InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}

	/**
	 * @return the convenioDAO
	 */
	public ConvenioDAO getConvenioDAO() {
		return convenioDAO;
	}

	/**
	 * @param convenioDAO
	 *            the convenioDAO to set
	 */
	public void setConvenioDAO(ConvenioDAO convenioDAO) {
		this.convenioDAO = convenioDAO;
	}

	/**
	 * @return the servicoDAO
	 */
	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	/**
	 * @param servicoDAO
	 *            the servicoDAO to set
	 */
	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * Recupera os arquivos de retorno do diretório configurado cujo convênio
	 * pertence ao convenente informado.
	 * 
	 * @return Lista de arquivos a serem processados.
	 */
	public Collection<RetornoTODecorator> recuperaArquivosRetorno(
			ConvenenteTO convenenteTO) throws BBException {
		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();
		File[] arquivos = recuperaArquivosDeRetorno();
		Collection<RetornoTODecorator> colecaoRetornos = getColecaoFactory()
				.novoArrayList();

		/**
		 * Obtem todos os convênios para o convenente informado, caso o convenio
		 * do arquivo não esteja contido nessa lista o arquivo de retorno não
		 * será processado
		 */
		Collection<ConvenioTO> listaConveniosConvenente = getListaConveniosConvenente(convenenteTO);

		/**
		 * Para cada arquivo no diretório.
		 */
		if (arquivos == null) {
			return colecaoRetornos;
		}
		for (File file : arquivos) {
			IParserArquivo parser = factory.novoParserArquivo(file);
			/**
			 * Preenche as propriedades do objeto TO a ser passado por
			 * parametro. Verifica se o número do convênio convenente do retorno
			 * é igual a um dos números de convênio listados pelo convenente
			 */
			String valorDoCabecalhoString = parser
					.getValorDoCabecalhoString("Convenio");
			if (verificaConvenio(valorDoCabecalhoString,
					listaConveniosConvenente)) {
				colecaoRetornos.add(preencherRetornoTO(parser, file));
			}
		}
		return colecaoRetornos;
	}

	/**
	 * Only agreements of this convenente under service "DBT" are loaded; a file whose header
	 * agreement is not among them is left out of the result.
	 */
	private Collection<ConvenioTO> getListaConveniosConvenente(
			ConvenenteTO convenenteTO) {
		ConvenioTO convenio = getFabricaDeTO().novoConvenioTO();
		convenio.setConvenenteTO(convenenteTO);

		/**
		 * Todos os convenios do convenente para a categoria de serviço "DBT".
		 */
		convenio.getServicoTO().setTextoIdentificadorServico("DBT");

		return getConvenioDAO().consultarPorConvenenteServico(convenio);
	}

	/**
	 * Two passes over the same list: the first counts records for progress, the second processes
	 * each file and then moves it to the processed directory.
	 */
	public Collection<LancamentosArquivoTO> processarArquivosRetornos(
			Collection<RetornoTODecorator> colecaoRetornos,
			ConvenenteTO convenenteTO, UtilNotificador utilNotificador)
			throws BBException {
		List<LancamentosArquivoTO> lancamentoArquivo = new ArrayList<LancamentosArquivoTO>();
		IParserArquivoFactory factory = ParserArquivoFactory.getInstancia();
		
		int totalGeralRegistros = 0;
		
		/**
		 * Calcula o número total de registros que serão tratados
		 */
		for (RetornoTODecorator retornoTODecorator : colecaoRetornos) {
			File arquivoRetorno = recuperaArquivoRetorno(retornoTODecorator);
			if (isReferencia(arquivoRetorno)) {
				/**
				 * Obtem o parser para o arquivo.
				 */
				setParser(factory.novoParserArquivo(arquivoRetorno));
				// The first pass only counts records so the percentage reported during the second
				// pass covers every file; each file is parsed twice.
				totalGeralRegistros += getTotalDeRegistros();
			}
		}

		int registroProcessados = 0;
		
		/**
		 * Processa o arquivo
		 */
		for (RetornoTODecorator retornoTODecorator : colecaoRetornos) {
			File arquivoRetorno = recuperaArquivoRetorno(retornoTODecorator);
			if (isReferencia(arquivoRetorno)) {
				/**
				 * Obtem o parser para o arquivo.
				 */
				setParser(factory.novoParserArquivo(arquivoRetorno));
				setConvenioTO(null);
				setConvenioDebitoTO(null);
				List<LancamentoTO> lancamentos = new ArrayList<LancamentoTO>();
				LancamentosArquivoTO lancamentoArquivoTO = new LancamentosArquivoTO();

				lancamentoArquivoTO.setNomeArquivo(getNomeArquivo(arquivoRetorno));
				lancamentoArquivoTO.setConvenio(getConvenioArquivo());
				lancamentoArquivoTO.setNumeroRetorno(getNumeroRetorno());
				lancamentoArquivoTO.setDataRetorno(getDataArquivo());
				lancamentoArquivoTO.setTipoRegistro("LANÇAMENTO COM OCORRÊNCIA");
				lancamentoArquivoTO.setListaLancamentoTO(lancamentos);
				lancamentoArquivo.add(lancamentoArquivoTO);
				
				int totalRegistros = getTotalDeRegistros();
				
				// The parser field was replaced just above, so every helper that reads getParser
				// works on this file's records for the whole loop.
				for (int indice = 0; indice < totalRegistros; indice++) {
					/**
					 * Trata cada registro conforme o seu tipo.
					 */
					setContaCorrenteClienteTO(null);
					if (isRegistroTipoB(indice)) {
						/**
						 * Checa indicador de registro de inclusão e exclusão.
						 */
						processarRegistroTipoB(convenenteTO, lancamentos, indice);

					} else if (isRegistroTipoF(indice)) {
						/**
						 * Checa indicador de registro de arrecadação.
						 */
						processarRegistroTipoF(lancamentos, indice);

					} else if (isRegistroTipoH(indice)) {
						/**
						 * Checa indicador de registro de alteração.
						 */
						processarRegistroTipoH(lancamentos, indice);
					}					
					// Counted for every record, including types other than B, F and H, so progress
					// matches the totals from the first pass.
					registroProcessados++;
					atualizaPorcentagem(utilNotificador, totalGeralRegistros, registroProcessados);
				}
			}

			/**
			 * Move o arquivo para o diretório de processados.
			 */
			moverArquivoRetornoProcessado(arquivoRetorno);
		}
		return lancamentoArquivo;
	}

	private void atualizaPorcentagem(UtilNotificador notificaImportacao, int totalRegistros, int numeroLinha) {
		// Integer percentage of records handled so far across all files, e.g. 37 of 150 gives 24.
		// Callers only reach here from inside the record loop, so the total is at least 1 at that
		// point.
		int porcentagem = numeroLinha * 100 / totalRegistros;
		notificaImportacao.notifyObservers(porcentagem);
	}

	private void processarRegistroTipoH(List<LancamentoTO> lancamentos, int indice)
			throws BBException {
		IdentificadorClienteDebitoTO recDebitoAnt;
		IdentificadorClienteDebitoTO recDebitoAtual;
		/**
		 * Consulta se existe o identificador de débito anterior para poder
		 * salvar a situação inativo.
		 */
		recDebitoAnt = consultarIdentificadorClienteDebitoAnterior(indice);
		/**
		 * Consulta se existe o identificador de débito atual para poder
		 * salvar a situação ativo.
		 */
		recDebitoAtual = consultarIdentificadorClienteDebitoAtual(indice);
		// Compares the Integer with the int literal 0 boxed to Integer; a null movement code
		// throws here.
		if (getCodigoMovimentoArquivo(indice).equals(0)) {
			/**
			 * Caso o arquivo informe o identificador anterior, informa que o
			 * registro foi importado
			 */
			if (!getValorStringArquivo(indice, "IdDbtAnt").equals("")) {
				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAnt, 'I');
				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAtual, 'A');
				// The entry is generated only when the current identifier exists in the
				// database.
				if (isReferencia(recDebitoAtual))
				gerarLancamento(recDebitoAtual.getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						recDebitoAtual.getTextoIdentificadorDebito(),
						"Banco do Brasil",
						recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia() + 
						"-" + recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebitoAtual.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() + 
						"-" + recDebitoAtual.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getParser().getValorDoCabecalhoDate("DataArq"),
						0d, "Ativo", recDebitoAtual.getTextoDescricaoOcorrencia(), lancamentos);	
			}						
		
		} else {
			/**
			 * Altera o sistema com o identificador de alterado e no arquivo com
			 * a situação de alterado.
			 */
			if (isReferencia(recDebitoAnt)) {
				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAnt, 'A');
				atualizaCodigoSituacaoIdentificadorDebito(recDebitoAtual, 'O');
				if (isReferencia(recDebitoAtual))
				gerarLancamento(recDebitoAtual.getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						recDebitoAtual.getTextoIdentificadorDebito(),
						"Banco do Brasil",
						recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia() + 
						"-" + recDebitoAtual.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebitoAtual.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() + 
						"-" + recDebitoAtual.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getParser().getValorDoCabecalhoDate("DataArq"),
						0d, 
						"Alteração de Identificação de débito não processada no BB. Registro importado com sucesso na aplicativo", 
						"NÃO CADASTRADA NO BB",
						lancamentos);	
			}
		}
	}

	private void processarRegistroTipoF(List<LancamentoTO> lancamentos,
			int indice) throws BBException {
		// The registration ID from the file is trimmed here and then limited to 25 characters by
		// verificarIDRegistro before the lookup.
		RecebimentoDebitoTO recDebTO = consultarRecebimentoPeloTxIdeReg(getIdRecebimentoArquivo(indice));
		if (!isReferencia(recDebTO)) {
			gerarLancamento("",
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				getValorStringArquivo(indice, "NumAgencia"),
				getValorStringArquivo(indice, "NumConta"),
				getValorDateArquivo(indice, "DataOpcao"),
				getValorDoubleArquivo(indice, "ValorDBT"), "",
				"Recebimento não cadastrado.",
				lancamentos);
		} else {
			// Return codes 0 and 31 are treated as a completed debit; any other code marks the
			// receipt with situation 'O'. A blank CodRet reaches converterParaInt here.
			if (UtilConversorDeString.converterParaInt(getValorStringArquivo(indice,
					"CodRet")) != 0
					&& UtilConversorDeString.converterParaInt(getValorStringArquivo(
							indice, "CodRet")) != 31) {
				atualizaCodigoSituacaoRecebimento(recDebTO, 'O', indice);
				String descricaoOcorrencia = recDebTO.getTipoOcorrenciaRecebimentoDebitoTO() == null ? 
						"" : recDebTO.getTipoOcorrenciaRecebimentoDebitoTO().getTextoDescricao(); 
				gerarLancamento(recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						getValorStringArquivo(indice, "IdDbt"),
						"Banco do Brasil",
						recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
						+ "-" + recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
						+ "-" + recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getValorDateArquivo(indice, "DataOpcao"),
						getValorDoubleArquivo(indice, "ValorDBT"), "Débito não efetuado", descricaoOcorrencia,
						lancamentos);								
			} else {
				atualizaRecebimentoDebito(recDebTO, 'D', indice);
				String descricaoOcorrencia = recDebTO.getTipoOcorrenciaRecebimentoDebitoTO() == null ? 
						"" : recDebTO.getTipoOcorrenciaRecebimentoDebitoTO().getTextoDescricao(); 
				gerarLancamento(recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO().getTextoNome(),
						getValorStringArquivo(indice, "IdDbt"),
						"Banco do Brasil",
						recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
						+ "-" + recDebTO.getIdentificadorClienteDebitoTO().getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
						recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
						+ "-" + recDebTO.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
						getValorDateArquivo(indice, "DataOpcao"),
						getValorDoubleArquivo(indice, "ValorDBT"), "Débito efetuado", descricaoOcorrencia,
						lancamentos);						
			}
		}
		// Runs for every F record after the branch above; it only writes when CodRet is 0 and a
		// receipt was found.
		atualizaRecebimento(recDebTO, 'O', indice);
	}

	private void processarRegistroTipoB(ConvenenteTO convenenteTO,
			List<LancamentoTO> lancamentos, int indice) throws BBException {
		/**
		 * Faz a consulta pra ver se existe o identificador de cliente.
		 */
		String identificador = getValorStringArquivo(indice, "IdDbt");
		IdentificadorClienteDebitoTO idCliDbt = consultarIdentificadorClienteDebitoCabecalho(identificador);

		// A missing movement code is read as 0, which matches neither branch, so the record is
		// skipped.
		int codigoMovimentoArquivo = getCodigoMovimentoArquivo(indice) == null ? 0
				: getCodigoMovimentoArquivo(indice).intValue();
		// Movement code 1 inactivates a known identifier; code 2 below activates one. Both create
		// the identifier when it is not found.
		if (codigoMovimentoArquivo == 1) { // Exclusão
			if (isReferencia(idCliDbt)) { // achou o id no sistema
				atualizarExclusao(idCliDbt, indice, lancamentos);
			} else { // não achou o id no sistema.
				ContaCorrenteClienteTO ccClienteTO = recuperaContaCorrenteClienteTO(indice);
				if (isReferencia(ccClienteTO)) {
					idDbtCadastradoPelaAplicacao(ccClienteTO, indice, lancamentos);
				} else {
					clienteCadastradoPeloAplicativo(indice, lancamentos);
				}
			}
		} else if (codigoMovimentoArquivo == 2) { // Inclusão
			if (isReferencia(idCliDbt)) { // achou o id no sistema
				atualizarInclusao(idCliDbt, lancamentos, indice);
			} else {
				ContaCorrenteClienteTO ccClienteTO = recuperaContaCorrenteClienteTO(indice);
				if (isReferencia(ccClienteTO)) {
					idDbtCadastradoPelaAplicacao(ccClienteTO, indice, lancamentos);
				} else {
					clienteCadastradoPeloAplicativo(indice, lancamentos);
				}
			}
		}

	}

	/**
	 * @param indice
	 * @param lancamentos
	 * @throws BBException
	 */
	private void clienteCadastradoPeloAplicativo(int indice,
			List<LancamentoTO> lancamentos) throws BBException {
		AgenciaInstituicaoFinanceiraTO agencia = recuperaAgenciaInstituicaoFinanceiraTO(indice);
		if (!isReferencia(agencia)) {
			agencia = cadastrarAgenciaTO(indice);
		}
		ContaCorrenteClienteTO ccClienteTO = recuperaContaCorrenteClienteTO(indice);
		PessoaTO pessoaTO;

		if (!isReferencia(ccClienteTO)) {
			// cria a pessoa e a conta corrente.
			pessoaTO = cadastraPessoaTO();
			ccClienteTO = cadastraContaCorrenteClienteTO(pessoaTO, agencia, indice);
		}

		// Looked up again by text so an identifier is not created twice for the same record.
		IdentificadorClienteDebitoTO idCliDbt = consultarIdentificadorClienteDebitoCabecalho(getValorStringArquivo(indice, "IdDbt"));
		if (!isReferencia(idCliDbt)) {
			cadastrarIdentificadorClienteDebitoTO(ccClienteTO, indice, lancamentos);
		}
	}

	/**
	 * Creates the identifier with the cached account of this record and adds a line reporting the
	 * client as registered by the application.
	 */
	private void cadastrarIdentificadorClienteDebitoTO(
			ContaCorrenteClienteTO ccClienteTO, int indice, List<LancamentoTO> lancamentos)
			throws BBException {
		// The account passed in is replaced by the cached lookup for this record; the parameter
		// value is not used.
		ccClienteTO = adicionarContaCorrenteClienteTO(indice);
		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(
				convenenteTO, indice, ccClienteTO);

		incluirIdentificadorClienteDebito(decorator);
		gerarLancamento(decorator.getPessoaTO().getTextoNome(),
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
				+ "-" + decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
				+ "-" + decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
				getValorDateArquivo(indice, "DataOpcao"),
				0d, "Cliente cadastrado pela aplicação durante o tratamento do arquivo de retorno", "",
				lancamentos);				

	}

	/**
	 * @param pessoaTO
	 * @param agenciaTO
	 * @param indice
	 * @return ContaCorrenteClienteTO
	 * @throws BBException
	 */
	private ContaCorrenteClienteTO cadastraContaCorrenteClienteTO(
			PessoaTO pessoaTO, AgenciaInstituicaoFinanceiraTO agenciaTO,
			int indice) throws BBException {
		ContaCorrenteClienteTO contaCorrenteClienteTO = getFabricaDeTO()
				.novoContaCorrenteClienteTO();
		ContaCorrenteClienteTOId contaCorrenteClienteTOId = getFabricaDeTO()
				.novoContaCorrenteClienteTOId();
		Long contaCorrente = getValorLongArquivo(indice, "NumConta");
		contaCorrenteClienteTOId.setCodigoAgencia(agenciaTO.getId()
				.getCodigoAgencia());
		contaCorrenteClienteTOId.setCodigoContaCorrente(contaCorrente);
		contaCorrenteClienteTOId.setCodigoInstituicaoFinanceira(agenciaTO
				.getId().getCodigoInstituicaoFinanceira());
		contaCorrenteClienteTOId.setCodigoPessoa(pessoaTO.getCodigoPessoa());
		contaCorrenteClienteTO.setId(contaCorrenteClienteTOId);
		// The account check digit is the first character returned by calcularModulo10 over the
		// account number's decimal digits.
		String codigoVerificador = CalculaDigitoVerificador
				.calcularModulo10(contaCorrente.toString());
		contaCorrenteClienteTO.setDigitoVerificadorContaCorrente(
				codigoVerificador.charAt(0));
		contaCorrenteClienteTO
				.setTextoDescricaoContaCorrente("CADASTRADO PELO ARQUIVO DE RETORNO");
		return getContaCorrenteClienteDAO().incluir(
				contaCorrenteClienteTO);
	}

	/**
	 * @return PessoaTO
	 */
	private PessoaTO cadastraPessoaTO() {
		PessoaTO pessoaTO = getFabricaDeTO().novoPessoaTO();
		TipoPessoaTO tipoPessoaTO = getFabricaDeTO().novoTipoPessoaFisica();
		tipoPessoaTO.setCodigoTipoPessoa(0);
		pessoaTO.setTipoPessoaTO(tipoPessoaTO);
		pessoaTO.setTextoNome("INCLUÍDO PELA APLICAÇÃO");
		pessoaTO.setTextoObservacao("CADASTRADO PELO ARQUIVO DE RETORNO");
		return getPessoaDAO().incluir(pessoaTO);
	}

	private AgenciaInstituicaoFinanceiraTO cadastrarAgenciaTO(int indice)
			throws BBException {
		AgenciaInstituicaoFinanceiraTO agencia = getFabricaDeTO()
				.novoAgenciaInstituicaoFinanceiraTO();
		AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO()
				.novoAgenciaInstituicaoFinanceiraTOId();
		// The agency code is taken from the record's NumAgencia, with institution 1.
		Integer codigoAgencia = getValorIntegerArquivo(indice, "NumAgencia");
		agenciaId.setCodigoAgencia(codigoAgencia);
		agenciaId.setCodigoInstituicaoFinanceira(1);
		agencia.setId(agenciaId);
		String codigoVerificador = CalculaDigitoVerificador
				.calcularModulo11(codigoAgencia.toString());
		agencia.setDigitoVerificadorAgencia(codigoVerificador.charAt(0));
		agencia.setIndicadorTipoAgencia('A');
		agencia.setTextoDescricao("CADASTRADA PELO ARQUIVO DE RETORNO");
		agencia.setInstituicaoFinanceiraTO(instituicaoFinanceiraDAO
				.listar(1));
		// Inserts the agency only when the DAO reports none for this institution; otherwise
		// returns the stored one.
		boolean existeInstituicao = getAgenciaInstituicaoFinanceiraDAO()
				.isExisteAgenciaParaInstistituicao(agencia);
		if (!existeInstituicao) {
			return getAgenciaInstituicaoFinanceiraDAO()
					.incluir(agencia);
		} else {
			return getAgenciaInstituicaoFinanceiraDAO()
					.listar(agencia);
		}
	}

	/**
	 * @param indice
	 * @return AgenciaInstituicaoFinanceiraTO
	 * @throws BBException
	 */
	private AgenciaInstituicaoFinanceiraTO recuperaAgenciaInstituicaoFinanceiraTO(
			int indice) throws BBException {

		// Caches the agency found in the field and looks it up again when a record's NumAgencia
		// differs.
		if (agenciaInstituicaoFinanceiraTO == null
				|| !getValorIntegerArquivo(indice, "NumAgencia").equals(
						agenciaInstituicaoFinanceiraTO.getId().getCodigoAgencia())) {
			AgenciaInstituicaoFinanceiraTO to = getFabricaDeTO()
					.novoAgenciaInstituicaoFinanceiraTO();
			to.getId().setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			to.getId().setCodigoInstituicaoFinanceira(1);
			agenciaInstituicaoFinanceiraTO = getAgenciaInstituicaoFinanceiraDAO()
					.listar(to);
		}

		return agenciaInstituicaoFinanceiraTO;
	}

	/**
	 * @param idCliDbt
	 * @param indice
	 * @param lancamentos
	 * @throws BBException
	 */
	private void atualizarExclusao(IdentificadorClienteDebitoTO idCliDbt, int indice, 
			List<LancamentoTO> lancamentos) throws BBException {
		atualizaCodigoSituacaoIdentificadorDebito(idCliDbt, 'I');
		gerarLancamento(idCliDbt.getPessoaTO().getTextoNome(),
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				idCliDbt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
				+ "-" + idCliDbt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				idCliDbt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
				+ "-" + idCliDbt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
				getValorDateArquivo(indice, "DataOpcao"),
				0d, "Identificador de débito inativo", "",
				lancamentos);				
	}

	/**
	 * @param idCliDbt
	 * @param lancamentos
	 * @throws BBException
	 */
	private void atualizarInclusao(IdentificadorClienteDebitoTO idCliDbt,
			List<LancamentoTO> lancamentos, int indice) throws BBException {
		atualizaCodigoSituacaoIdentificadorDebito(idCliDbt, 'A');
		gerarLancamento(idCliDbt.getPessoaTO().getTextoNome(),
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				idCliDbt.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
				+ "-" + idCliDbt.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				idCliDbt.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
				+ "-" + idCliDbt.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
				getValorDateArquivo(indice, "DataOpcao"),
				0d, "Identificador de débito ativo", "",
				lancamentos);			
		/**
		 * Verifica se consta no sistema um identificador de cliente ativo
		 * referente ao antigo, Porque se constar deixar como inativo.
		 */
		IdentificadorClienteDebitoTO idCliDbtAntigo = consultarIdentificadorClienteDebitoCabecalho(idCliDbt.getTextoIdentificadorAnterior());
		if (isReferencia(idCliDbtAntigo)) {
			atualizaCodigoSituacaoIdentificadorDebito(idCliDbtAntigo, 'I');
		}
	}

	/**
	 * @param ccClienteTO
	 * @param indice
	 * @throws BBException
	 */
	private void idDbtCadastradoPelaAplicacao(ContaCorrenteClienteTO ccClienteTO, 
			int indice, List<LancamentoTO> lancamentos) throws BBException {
		/**
		 * Recupera a conta corrente do cliente.
		 */
		ccClienteTO = adicionarContaCorrenteClienteTO(indice);
		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(
				convenenteTO, indice, ccClienteTO);

		incluirIdentificadorClienteDebito(decorator);
		gerarLancamento(decorator.getPessoaTO().getTextoNome(),
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
				+ "-" + decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoContaCorrente() 
				+ "-" + decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
				getValorDateArquivo(indice, "DataOpcao"),
				0d, "", "Cliente cadastrado pelo aplicativo.",
				lancamentos);				
	}

	/**
	 * @param lancamentos
	 * @param indice
	 * @param ccClienteTO
	 * @throws BBException
	 */
	private void idDbtCadastradoPeloAplicativo(List<LancamentoTO> lancamentos,
			int indice, ContaCorrenteClienteTO ccClienteTO) throws BBException {
		IdentificadorClienteDebitoTODecorator decorator = geraIdentificadorContaClienteTODecorator(
				convenenteTO, indice, ccClienteTO);
		incluirIdentificadorClienteDebito(decorator);
		gerarLancamento(decorator.getPessoaTO().getTextoNome(),
				getValorStringArquivo(indice, "IdDbt"),
				"Banco do Brasil",
				decorator.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia()
				+ "-" + decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia(),
				decorator.getContaCorrenteClienteTO().getId().getCodigoAgencia() 
				+ "-" + decorator.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente(),
				getValorDateArquivo(indice, "DataOpcao"),
				0d, "", "Cliente cadastrado no aplicativo.",
				lancamentos);			
	}

	public void incluirIdentificadorClienteDebito(
			IdentificadorClienteDebitoTODecorator decorator) throws BBException {
		// A null code marks the identifier as new before it is written.
		decorator.getIdentificadorClienteDebitoTO().setCodigoIdentificadorClienteDebito(
				null);
		gravarIdentificacao(decorator, true);
	}

	private void gravarIdentificacao(
			IdentificadorClienteDebitoTODecorator decorator, boolean valida)
			throws BBException {
		decorator.setAgenciaInstituicaoFinanceiraTO(decorator
				.getAgenciaInstituicaoFinanceiraTODaDecorator());
		decorator.getConvenioDebitoTO().setConvenioTO(decorator.getConvenioTO());

		ConvenioDebitoTOId id = getFabricaDeTO().novoConvenioDebitoTOId();
		id.setCodigoPessoaConvenente(decorator.getConvenioTO()
				.getConvenenteTO().getCodigoPessoaConvenente());
		id.setNumeroConvenio(decorator.getConvenioTO().getId()
				.getNumeroConvenio());
		id.setTextoIdentificadorServico(decorator.getConvenioTO()
				.getServicoTO().getTextoIdentificadorServico());
		ConvenioDebitoTO convenioDebitoTO = getConvenioDebitoTO(id);
		decorator.getIdentificadorClienteDebitoTO().setConvenioDebitoTO(
				convenioDebitoTO);
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO()
				.getId().setCodigoPessoa(decorator.getCodigoPessoaCliente());
		decorator.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO()
				.getId().setCodigoAgencia(
						decorator.getAgenciaInstituicaoFinanceiraTO().getId()
								.getCodigoAgencia());
		decorator
				.getIdentificadorClienteDebitoTO()
				.getContaCorrenteClienteTO()
				.getId()
				.setCodigoInstituicaoFinanceira(
						decorator.getCodigoInstituicaoFinanceira());

		AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = decorator
				.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO()
				.getAgenciaInstituicaoFinanceiraTO();

		gravarContaCorrente(decorator, agenciaInstituicaoFinanceiraTO);

		decorator.getIdentificadorClienteDebitoTO().setAgenciaInstituicaoFinanceiraTO(
				agenciaInstituicaoFinanceiraTO);
		decorator.getIdentificadorClienteDebitoTO().setPessoaTO(
				decorator.getIdentificadorClienteDebitoTO()
						.getContaCorrenteClienteTO().getPessoaTO());

		// With valida true, an identifier already registered for the same text, convenente, client
		// and agreement makes this throw "MP050".
		boolean existe = false;
		if (valida) {
			existe = getIdentificadorClienteDebitoDAO()
					.isExistePeloTextoDeIdentificacaoConvenenteClienteEConvenio(
							decorator.getIdentificadorClienteDebitoTO());
		}
		/**
		 * Se houver dados de identificação de cliente ja cadastrados, levanta
		 * uma exceção de negocio.
		 */
		if (!existe) {
			/**
			 * Se houver grupo de cliente de recebimento, associa o membro do
			 * grupo ao identificador de débito.
			 */
			if (isReferencia(decorator.getMembroGrupoClienteRecebimentoTO().getGrupoClienteRecebimentoTO())) {
				decorator
						.getMembroGrupoClienteRecebimentoTO().setIdentificadorClienteDebitoTO(
								decorator.getIdentificadorClienteDebitoTO());
				decorator.getMembroGrupoClienteRecebimentoTO()
						.setGrupoClienteRecebimentoTO(
								decorator.getGrupoClienteRecebimentoTO());
				decorator
						.getMembroGrupoClienteRecebimentoTO()
						.getId()
						.setCodigoGrupoClienteRecebimento(
								decorator
										.getGrupoClienteRecebimentoTO()
										.getCodigoGrupoClienteRecebimento());
				decorator
						.getMembroGrupoClienteRecebimentoTO()
						.getId()
						.setCodigoPessoaCliente(
								decorator.getPessoaTO().getCodigoPessoa());
				decorator.getMembroGrupoClienteRecebimentoTO().setPessoaTO(
						decorator.getPessoaTO());
			} else {
				getIdentificadorClienteDebitoDAO().alterar(
						decorator.getIdentificadorClienteDebitoTO());
			}
		} else {
			throw new BBException("MP050");
		}
	}

	private void gravarContaCorrente(
			IdentificadorClienteDebitoTODecorator decorator,
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
		// Toggles membership: removes the account if the agency already holds an equal one,
		// otherwise adds it. Returning right after remove avoids iterating a set that was just
		// changed.
		Set<ContaCorrenteClienteTO> contas = agenciaInstituicaoFinanceiraTO
				.getContaCorrenteClienteTOs();
		ContaCorrenteClienteTO containcluir = decorator
				.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO();
		for (ContaCorrenteClienteTO to : contas) {
			if (to.equals(containcluir)) {
				contas.remove(to);
				return;
			}
		}
		contas.add(containcluir);
	}

	private ConvenioDebitoTO getConvenioDebitoTO(ConvenioDebitoTOId id) {
		return getConvenioDebitoDAO().listar(id);
	}

	private RecebimentoDebitoTO consultarRecebimentoPeloTxIdeReg(String idRecebimentoArquivo) {
		return getRecebimentoDebitoDAO().consultarPeloIDRegistro(
				verificarIDRegistro(idRecebimentoArquivo));
	}

	private String getIdRecebimentoArquivo(int indice) throws BBException {
		String valorRegistro = getValorStringArquivo(indice, "IdRecebimento");
		return valorRegistro == null ? "" : valorRegistro.trim();
	}

	/**
	 * @param identificador
	 * @return IdentificadorClienteDebitoTO
	 * @throws BBException
	 */
	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoCabecalho(String identificador) 
	        throws BBException {
		IdentificadorClienteDebitoTODecorator idClienteDebTO = getFabricaDeTO()
		        .novoIdentificadorClienteDebitoTODecorator();
		
		idClienteDebTO.setTextoIdentificadorDebito(identificador);
		
		return getUnicoIdentificadorClienteDebito(getIdentificadorClienteDebitoDAO()
		        .consultarPeloTextoIdentificacaoEAgenciaEContaCorrente(idClienteDebTO));
	}

	/**
	 * Verifica o ID transação do recebimento para consultar o recebimento no
	 * sistema.
	 * 
	 * @param IDDebito
	 * @return
	 */
	private String verificarIDRegistro(String IDDebito) {
		// Only values whose trimmed length exceeds 25 are cut, and the untrimmed value is cut,
		// e.g. 30 characters become the first 25. Shorter values pass through unchanged, null
		// included.
		return IDDebito != null && IDDebito.trim().length() > 25 ? IDDebito
				.substring(0, 25) : IDDebito;
	}

	/**
	 * @param indice
	 * @return IdentificadorClienteDebitoTO
	 * @throws BBException
	 */
	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoAnterior(
			int indice) throws BBException {
		IdentificadorClienteDebitoTO to = getFabricaDeTO()
				.novoIdentificadorClienteDebitoTO();
		to.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(getConvenente().getCodigoPessoaConvenente());
		to.getConvenioDebitoTO().getId().setNumeroConvenio(getConvenioArquivo());
		to.getConvenioDebitoTO().getId().setTextoIdentificadorServico("DBT");
		to.setTextoIdentificadorDebito(getRecebimentoDebitoAnteriorArquivo(indice));
		return getUnicoIdentificadorClienteDebito(getIdentificadorClienteDebitoDAO().consultar(to));
	}

	/**
	 * @param indice
	 * @return IdentificadorClienteDebitoTO
	 * @throws BBException
	 */
	private IdentificadorClienteDebitoTO consultarIdentificadorClienteDebitoAtual(
			int indice) throws BBException {
		IdentificadorClienteDebitoTO to = getFabricaDeTO().novoIdentificadorClienteDebitoTO();
		to.getConvenioDebitoTO().getId().setCodigoPessoaConvenente(
				getConvenente().getCodigoPessoaConvenente());
		to.getConvenioDebitoTO().getId().setNumeroConvenio(getConvenioArquivo());
		to.getConvenioDebitoTO().getId().setTextoIdentificadorServico("DBT");
		to.setTextoIdentificadorDebito(getRecebimentoDebitoAtualArquivo(indice));
		return getUnicoIdentificadorClienteDebito(getIdentificadorClienteDebitoDAO().consultar(to));
	}

	/**
	 * Retira da coleção o primeiro elemento (única ocorrencia) de
	 * identificador de cliente débito.
	 * 
	 * @param consultar
	 * @return
	 */
	private IdentificadorClienteDebitoTO getUnicoIdentificadorClienteDebito(
			Collection<IdentificadorClienteDebitoTO> consultar) {
		// Takes the element at position 0 of the query result, i.e. the first match when more than
		// one is returned.
		return (IdentificadorClienteDebitoTO) UtilColecao
			.getElementoDoIndice(consultar, 0);
	}

	/**
	 * Retira da coleção o primeiro elemento (única ocorrencia) de recebimento
	 * debito.
	 * 
	 * @param consultar
	 * @return
	 */
	private RecebimentoDebitoTO getUnicoRecebimentoDebito(
			Collection<RecebimentoDebitoTO> consultar) {
		return (RecebimentoDebitoTO) UtilColecao.getElementoDoIndice(consultar, 0);
	}

	/**
	 * Move o arquivo após o tratamento das informações para uma pasta
	 * específica.
	 * 
	 * @param arquivoRetorno
	 *            O arquivo de retorno a ser movido.
	 * @throws BBException
	 */
	private void moverArquivoRetornoProcessado(File arquivoRetorno)
			throws BBException {
		/**
		 * Define o arquivo destino
		 */
		String arquivoDestino = new StringBuilder(
				String.valueOf(getDiretorioRetornoProcessado())).append("/").append(
				arquivoRetorno.getName())
				.toString();
		/**
		 * Move o arquivo para a pasta configurada
		 */
		try {
			// An exception thrown while copying skips the close calls below, leaving the streams
			// open and the source file in place.
			FileWriter out = getArquivoFactory()
					.novoFileWriter(arquivoDestino);
			FileReader in = getArquivoFactory().novoFileReader(
					arquivoRetorno);
			/**
			 * copiando arquivo para a pasta processados
			 */
			int caractere;
			// Copies one character at a time through a reader and writer, so the copy goes through
			// character decoding and encoding rather than being a raw byte copy.
			while ((caractere = in.read()) != -1) {
				out.write(caractere);
			}
			/**
			 * fechando os arquivos
			 */
			out.close();
			in.close();
			/**
			 * excluindo do diretório de arquivos a serem processados
			 */
			arquivoRetorno.delete();
		} catch (FileNotFoundException e) {
			throw UtilBBException.getErroDeSistema(e);
		} catch (IOException e) {
			throw UtilBBException.getErroDeSistema(e);
		}
	}

	/**
	 * @param recDebTO
	 * @param indice
	 * @throws BBException
	 */
	private void atualizaRecebimento(RecebimentoDebitoTO recDebTO, char c, int indice)
			throws BBException {
		// A blank or non-numeric CodRet makes the Integer constructor throw NumberFormatException.
		int codReceb = getValorIntegerArquivo(indice, "CodRet").intValue();
		// Only a successful return code with a receipt found updates the debit bank, agency and
		// account; the c parameter is unused.
		if (codReceb == 0 && recDebTO != null) { // OK
			recDebTO.setCodigoAgenciaDebito(getValorIntegerArquivo(indice, "NumAgencia"));
			recDebTO.setCodigoBancoDebito(1);
			recDebTO.setCodigoContaCorrenteDebito(getValorIntegerArquivo(
					indice, "NumConta"));
			getRecebimentoDebitoDAO().alterar(recDebTO);
		}
	}

	/**
	 * @param recDebTO
	 * @param indice
	 * @throws BBException
	 */
	private void atualizaCodigoSituacaoRecebimento(RecebimentoDebitoTO recDebTO, 
			char c, int indice) throws BBException {
		TipoOcorrenciaRecebimentoDebitoTOId toID = getFabricaDeTO()
				.novoTipoOcorrenciaRecebimentoDebitoTOId();
		toID.setCodigoRetorno(getValorIntegerArquivo(indice, "CodRet"));
		// The occurrence type is looked up by the file's return code and the fixed return type
		// 'P'.
		toID.setTextoTipoRetorno('P');
		TipoOcorrenciaRecebimentoDebitoTO tipoOcorrenciaRecebimentoDebitoTO = getTipoOcorrenciaRecebimentoDebitoDAO()
				.listar(toID);
		recDebTO.setTipoOcorrenciaRecebimentoDebitoTO(tipoOcorrenciaRecebimentoDebitoTO);
		recDebTO.setSituacaoRecebimentoTO(getSituacaoRecebimentoDAO()
				.listar(Character.valueOf(c)));
		getRecebimentoDebitoDAO().alterar(recDebTO);
	}

	private void gerarLancamento(String nome, String idDeb, String banco, String agencia, String conta, 
			Date data, Double valor, String situacao, String ocorrencia, List<LancamentoTO> lancamentos) {		
		LancamentoTO to = getFabricaDeTO().novoLancamentoTO();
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
	}
	
	/**
	 * @param indice
	 * @param nomeCampo
	 * @return Date
	 * @throws BBException
	 */
	private Date getValorDateArquivo(int indice, String nomeCampo) 
	throws BBException {
		return getParser().getValorDoRegistroDate(indice, nomeCampo);
	}

	/**
	 * @param nomeCampo
	 * @return String
	 * @throws BBException
	 */
	private String getValorStringArquivo(int indice, String nomeCampo) 
	throws BBException {
		return UtilString.trim(getParser().getValorDoRegistroString(indice,
				nomeCampo));

	}
	
	/**
	 * @param nomeCampo
	 * @return Integer
	 * @throws BBException
	 */
	private Integer getValorIntegerArquivo(int indice, String nomeCampo) 
	throws BBException {
		// The raw field is not trimmed before parsing, so surrounding spaces throw
		// NumberFormatException.
		return new Integer(getParser().getValorDoRegistroString(indice, nomeCampo));
	}
	
	/**
	 * @param indice
	 * @param nomeCampo
	 * @return Long
	 * @throws BBException
	 */
	private Long getValorLongArquivo(int indice, String nomeCampo) 
	throws BBException {
		return new Long(getParser().getValorDoRegistroString(indice, nomeCampo));
	}
	
	
	/**
	 * @param indice
	 * @param nomeCampo
	 * @return Double
	 * @throws BBException
	 */
	private Double getValorDoubleArquivo(int indice, String nomeCampo) 
	throws BBException {
		return getParser().getValorDoRegistroDouble(indice, nomeCampo);
	}
	
	/**
	 * @param indice
	 * @param recDebTO
	 * @throws BBException
	 */
	private void atualizaCodigoRetornoNoRecebimentoDebitoTO(int indice, RecebimentoDebitoTO recDebTO) 
	throws BBException {
		Collection<RemessaTO> remessas = recDebTO.getTipoOcorrenciaRecebimentoDebitoTO()
				.getTipoRetornoTO().getRemessaTOs();
		for (RemessaTO remessaTO : remessas) {
			remessaTO.setCodigoRetorno(getValorIntegerArquivo(indice, "CodRet"));
		}
	}
	
	/**
	 * @param convenenteTO
	 * @param indice
	 * @param ccClienteTO
	 * @return IdentificadorClienteDebitoTO
	 * @throws BBException
	 */
	private IdentificadorClienteDebitoTO geraIdentificadorContaClienteTO(
			ConvenenteTO convenenteTO, int indice,
			ContaCorrenteClienteTO ccClienteTO) 
	throws BBException {
		IdentificadorClienteDebitoTODecorator idClienteDebTO = getFabricaDeTO()
				.novoIdentificadorClienteDebitoTODecorator();
		idClienteDebTO.setContaCorrenteClienteTO(ccClienteTO);
		idClienteDebTO.setConvenioDebitoTO(getConvenioDebitoTO());
		idClienteDebTO.setTextoSituacaoIdentificador("A");
		idClienteDebTO.setTextoIdentificadorDebito(getValorStringArquivo(indice, "IdDbt"));
		idClienteDebTO.setTextoIdentificadorAnterior(null);

		idClienteDebTO.setDataUltimaRemessa(null);
		idClienteDebTO.setDataAlteracaoRemessa(null);
		idClienteDebTO.setNumeroAlteracaoRemessa(null);

		idClienteDebTO.setTextoDescricaoOcorrencia(null);
		idClienteDebTO.setIndicadorImpressao(EstadoIndicadoImpressao.NAO_IMPRESSO);
		return idClienteDebTO.getIdentificadorClienteDebitoTO();
	}
	
	/**
	 * @param convenenteTO
	 * @param indice
	 * @param ccClienteTO
	 * @return IdentificadorClienteDebitoTODecorator
	 * @throws BBException
	 */
	private IdentificadorClienteDebitoTODecorator geraIdentificadorContaClienteTODecorator(
			ConvenenteTO convenenteTO, int indice,
			ContaCorrenteClienteTO ccClienteTO) 
	throws BBException {
		IdentificadorClienteDebitoTODecorator idClienteDebTO = getFabricaDeTO()
				.novoIdentificadorClienteDebitoTODecorator();
		idClienteDebTO.setContaCorrenteClienteTO(ccClienteTO);
		idClienteDebTO.setConvenioDebitoTO(getConvenioDebitoTO());
		idClienteDebTO.setTextoSituacaoIdentificador("A");
		idClienteDebTO.setTextoIdentificadorDebito(getValorStringArquivo(indice,
				"IdDbt"));
		idClienteDebTO.setTextoIdentificadorAnterior(null);
		// New identifiers get the current time as their last remittance date and situation "A".
		idClienteDebTO.setDataUltimaRemessa(new Date());
		idClienteDebTO.setDataAlteracaoRemessa(null);
		idClienteDebTO.setNumeroAlteracaoRemessa(null);
		idClienteDebTO.setTextoDescricaoOcorrencia(null);
		idClienteDebTO.setIndicadorImpressao(EstadoIndicadoImpressao.NAO_IMPRESSO);

		/**
		 * Seta agência e instituição no cliente
		 */
		ccClienteTO.getAgenciaInstituicaoFinanceiraTO().setCodigoInstituicaoFinanceira(1);
		ccClienteTO.getAgenciaInstituicaoFinanceiraTO().setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
		idClienteDebTO.setAgenciaInstituicaoFinanceiraTO(ccClienteTO.getAgenciaInstituicaoFinanceiraTO());

		AgenciaInstituicaoFinanceiraTODecorator aifTODecorator = new AgenciaInstituicaoFinanceiraTODecorator();
		aifTODecorator.setAgenciaInstituicaoFinanceiraTO(ccClienteTO.getAgenciaInstituicaoFinanceiraTO());
		idClienteDebTO.setAgenciaInstituicaoFinanceiraTODecorator(aifTODecorator);
		return idClienteDebTO;
	}		
	
	/**
	 * Recupera a conta corrente do cliente pela agência e conta do registro.
	 * @param indice
	 * @throws BBException
	 */
	private ContaCorrenteClienteTO adicionarContaCorrenteClienteTO(int indice) 
	throws BBException {
		// Returns the cached account when the field is set; processarArquivosRetornos clears it
		// before each record.
		if (contaCorrenteClienteTO == null) {
			ContaCorrenteClienteTO to = getFabricaDeTO()
					.novoContaCorrenteClienteTO();
			AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO()
					.novoAgenciaInstituicaoFinanceiraTOId();
			agenciaId.setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			agenciaId.setCodigoInstituicaoFinanceira(1);			
			to
					.setAgenciaInstituicaoFinanceiraTO(getAgenciaInstituicaoFinanceiraDAO()
							.listar(agenciaId));
			to.getId().setCodigoContaCorrente(
					getValorLongArquivo(indice, "NumConta"));
			contaCorrenteClienteTO = getContaCorrenteClienteDAO()
					.listarPorBancoAgenciaConta(to);
		}
		return contaCorrenteClienteTO;
	}
	
	/**
	 * 
	 * @param indice
	 * @return
	 * @throws BBException
	 */
	private ContaCorrenteClienteTO recuperaContaCorrenteClienteTO(int indice) 
	throws BBException {
		if (contaCorrenteClienteTO == null) {
			ContaCorrenteClienteTO to = getFabricaDeTO()
					.novoContaCorrenteClienteTO();
			AgenciaInstituicaoFinanceiraTOId agenciaId = getFabricaDeTO()
					.novoAgenciaInstituicaoFinanceiraTOId();
			agenciaId.setCodigoAgencia(getValorIntegerArquivo(indice, "NumAgencia"));
			agenciaId.setCodigoInstituicaoFinanceira(1);
			to
					.setAgenciaInstituicaoFinanceiraTO(getAgenciaInstituicaoFinanceiraDAO()
							.listar(agenciaId));
			to.getId().setCodigoContaCorrente(
					getValorLongArquivo(indice, "NumConta"));
			contaCorrenteClienteTO = getContaCorrenteClienteDAO()
					.listarPorBancoAgenciaConta(to);
		}
		return contaCorrenteClienteTO;		
	}
	
	

	/**
	 * @param contaCorrenteClienteTO
	 *            the contaCorrenteClienteTO to set
	 */
	public void setContaCorrenteClienteTO(
			ContaCorrenteClienteTO contaCorrenteClienteTO) {
		this.contaCorrenteClienteTO = contaCorrenteClienteTO;
	}
	
	
	/**
	 * @param idCliDbt
	 * @param codigoSituacaoIdentificador
	 */
	private void atualizaCodigoSituacaoIdentificadorDebito(
			IdentificadorClienteDebitoTO idCliDbt,
			char codigoSituacaoIdentificador) {
		// A null identifier is ignored so callers can pass unchecked lookup results.
		if (idCliDbt == null)
			return;
		idCliDbt.getSituacaoIdentificadorDebitoTO().setTextoSituacaoIdentificador(
				codigoSituacaoIdentificador);
		getIdentificadorClienteDebitoDAO().alterar(idCliDbt);
	}

	/**
	 * @param indice
	 * @return Integer
	 * @throws BBException
	 */
	private Integer getCodigoMovimentoArquivo(int indice) 
	throws BBException {
		return getParser().getValorDoRegistroInteger(indice, "CodMovimento");
	}

	/**
	 * @param indice
	 * @return Boolean
	 * @throws BBException
	 */
	private boolean isRegistroTipoH(int indice) 
	throws BBException {
		return "H".equals(getParser().getNomeDoRegistro(indice));
	}

	/**
	 * @param indice
	 * @return Boolean
	 * @throws BBException
	 */
	private boolean isRegistroTipoB(int indice) 
	throws BBException{
		return "B".equals(getParser().getNomeDoRegistro(indice));
	}

	/**
	 * @param indice
	 * @return Boolean
	 * @throws BBException
	 */
	private boolean isRegistroTipoF(int indice) 
	throws BBException{
		return "F".equals(getParser().getNomeDoRegistro(indice));
	}
	
	/**
	 * @param indice
	 * @return Boolean
	 * @throws BBException
	 */
	@SuppressWarnings("unused")
	private boolean isRegistroTipoZ(int indice) 
	throws BBException{
		return "Z".equals(getParser().getNomeDoRegistro(indice));
	}

	/**
	 * @param recebimentoDebitoTO
	 * @param codigoSituacaoRecebimento
	 * @param indice
	 */
	private void atualizaRecebimentoDebito(RecebimentoDebitoTO recebimentoDebitoTO, 
			char codigoSituacaoRecebimento, int indice) 
	throws BBException {
		recebimentoDebitoTO.getSituacaoRecebimentoTO()
				.setCodigoSituacaoRecebimento(codigoSituacaoRecebimento);
		recebimentoDebitoTO.setCodigoBancoLiquidacao(1);
		recebimentoDebitoTO.setCodigoAgenciaLiquidacao(getValorIntegerArquivo(indice,
				"NumAgencia"));
		recebimentoDebitoTO.setCodigoContaCorrenteLiquidacao(
				getValorIntegerArquivo(indice, "NumConta"));
		recebimentoDebitoTO.setDataDebito(getValorDateArquivo(indice, "DataOpcao"));
		// Converting the double to BigDecimal keeps the binary expansion, e.g. 0.1 becomes
		// 0.1000000000000000055511151231257827.
		recebimentoDebitoTO.setValorDebito(new BigDecimal(
				getValorDoubleArquivo(indice, "ValorDBT").doubleValue()));
		getRecebimentoDebitoDAO().alterar(recebimentoDebitoTO);
	}

	/**
	 * @param indice
	 * @return String
	 * @throws BBException
	 */
	private String getRecebimentoDebitoAnteriorArquivo(int indice) 
	throws BBException {
		return getValorStringArquivo(indice, "IdDbtAnt");
	}

	/**
	 * @param indice
	 * @return String
	 * @throws BBException
	 */
	private String getRecebimentoDebitoAtualArquivo(int indice) 
	throws BBException {
		return getValorStringArquivo(indice, "IdDbtAtual");
	}

	/**
	 * Procura o numero de convenio dentro de uma lista de convenio.
	 * 
	 * @param convenioTOs
	 *            Lista de convenios.
	 * @return O numero do convenio.
	 */
	@SuppressWarnings("unused")
	private Integer getNumeroConvenio(Set<ConvenioTO> convenioTOs) {
		Iterator iterator = convenioTOs.iterator();
		if (iterator.hasNext()) {
			ConvenioTO convenioTO = (ConvenioTO) iterator.next();
			return convenioTO.getId().getNumeroConvenio();
		}
		return null;
	}

	/**
	 * A partir de um objeto TO, gera um objeto do tipo File que representa o
	 * arquivo especificado.
	 * 
	 * @param retornoTODecorator
	 *            O objeto do qual os dados serão retirados.
	 * @return O arquivo a ser processado.
	 */
	private File recuperaArquivoRetorno(RetornoTODecorator retornoTODecorator) {
		// The path is built with the platform separator and the ".RET" extension put back, so it
		// only matches the name listed in recuperaArquivosDeRetorno when that name used an
		// upper-case ".RET" extension.
		return ArquivoFactory.getInstancia().novoFile(
				new StringBuilder(String.valueOf(getPathDiretorioRetorno())).append(File.separator)
						.append(retornoTODecorator.getNomeArquivo()).append(".RET")
						.toString());
	}

	/**
	 * Extrai os dados necessários do arquivo e preenche um objeto.
	 * 
	 * @param parser
	 *            O objeto que representa o leitor do arquivo de retorno.
	 * @param file
	 *            O arquivo de onde as informações seram extraídas.
	 * @return O objeto preenchido.
	 * @throws BBException 
	 */
	private RetornoTODecorator preencherRetornoTO(IParserArquivo parser,
			File file) throws BBException {
		RetornoTODecorator retornoDecorator = getFabricaDeTO().novoRetornoTODecorator();

		retornoDecorator.setNomeArquivo(getNomeArquivo(file));
		// The Convenio header must be numeric here; verificaConvenio has already parsed it for
		// files that reach this point.
		retornoDecorator.setNumeroConvenio(new Integer(parser.getValorDoCabecalhoString("Convenio")));
		retornoDecorator.setNumeroIdentificadorRetorno(parser.getValorDoCabecalhoInteger("SequencialArq"));
		retornoDecorator.setDataProcessamentoRetorno(parser.getValorDoCabecalhoDate("DataArq"));

		return retornoDecorator;
	}

	private Integer getNumeroRetorno() throws BBException {
		return getParser().getValorDoCabecalhoInteger("SequencialArq");
	}

	/**
	 * @return
	 * @throws BBException
	 */
	private Date getDataArquivo() throws BBException {
		return getParser().getValorDoCabecalhoDate("DataArq");
	}

	/**
	 * Retorna o nome do arquivo sem a extensão
	 * @param file
	 * @return
	 */
	private String getNomeArquivo(File file) {
		String f = file.getName();
	// Everything from the last dot onward is dropped, e.g. "ABC.001.RET" becomes "ABC.001". A name
	// with no dot makes lastIndexOf return -1 and substring throws.
	return f.substring(0 ,f.lastIndexOf('.'));
	}

	/**
	 * Verifica se um convênio está de acordo com a lista.
	 * 
	 * @param valorDoCabecalhoString
	 *            O valor do convênio na forma de string.
	 * @param listaConveniosConvenente
	 *            A lista de convênios do convenente.
	 * @return O resultado da validação.
	 */
	private boolean verificaConvenio(String valorDoCabecalhoString,
			Collection<ConvenioTO> listaConveniosConvenente) {
		if (valorDoCabecalhoString == null) {
			return false;
		}
		/**
		 * Convertendo o código do convênio para o formato inteiro.
		 */
		Integer valorConvenioArquivo = new Integer(valorDoCabecalhoString);
		for (ConvenioTO convenioTO : listaConveniosConvenente) {
			/**
			 * Pega o valor do convenio da coleção e compara com o valor
			 * do convenio do arquivo, se forem iguais retorna verdadeiro.
			 */
			if (convenioTO.getId().getNumeroConvenio().equals(
					valorConvenioArquivo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gera uma lista de arquivos de retorno a partir da pasta configurada.
	 * 
	 * @return A lista de arquivos.
	 */
	private File[] recuperaArquivosDeRetorno() {
		/**
		 * Caminho onde se encontra os arquivos de retorno.
		 */
		java.io.File diretorioArquivos = getArquivoFactory().novoFile(
				getPathDiretorioRetorno());

		/**
		 * Lista arquivos
		 */
		java.io.File[] listaArquivos = diretorioArquivos
				.listFiles(new FilenameFilter() {

					public boolean accept(File dir, String name) {
						// Accepts names ending in ".RET" in any letter case; names shorter than
						// four characters give a negative start and are rejected before substring
						// is called.
						int inicioExtensaoArquivo = name.length() - 4;
						int fimExtensaoArquivo = name.length();
						if (inicioExtensaoArquivo >= 0
								&& name
								.substring(inicioExtensaoArquivo,
										fimExtensaoArquivo)
								.equalsIgnoreCase(".RET")) {
							return true;
						}
						return false;
					}
				});

		// listFiles returns null when the configured path is not a readable directory; the caller
		// then returns an empty list.
		return listaArquivos;
	}

	/**
	 * Recupera o caminho do diretório do arquivo de retorno no arquivo de
	 * propriedades deste plugin.
	 * 
	 * @return O caminho do diretorio dos arquivos de retorno.
	 */
	private String getPathDiretorioRetorno() {
		return UtilArquivoConfiguracao.getInstancia().getValorPropertie(
				"diretorio.retorno");
	}

	/**
	 * Recupera o caminho do diretório do arquivo de retornos processados.
	 * 
	 * @return O caminho do diretorio dos retornos processados.
	 */
	private String getDiretorioRetornoProcessado() {
		return UtilArquivoConfiguracao.getInstancia().getValorPropertie(
				"diretorio.processados");
	}

	protected IParserArquivo getParser() {
		return parser;
	}

	protected void setParser(IParserArquivo parser) {
		this.parser = parser;
	}

	protected int getTotalDeRegistros() throws BBException {
		return getParser().getTotalDeRegistros() ;
	}

	protected Integer getConvenioArquivo() throws BBException {
		return UtilConversorDeInteger.converterParaInteger(getParser().getValorDoCabecalhoString("Convenio"));
	}

	public ConvenioTO getConvenioTO() throws BBException {
		// Loaded from the current file's header and cached; processarArquivosRetornos resets the
		// field for each file.
		if (convenioTO == null) {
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

	public ConvenioDebitoTO getConvenioDebitoTO() throws BBException {
		// Cached on first use, like getConvenioTO, so it follows the agreement of the current file.
		if (convenioDebitoTO == null) {
			ConvenioDebitoTOId toId = getFabricaDeTO().novoConvenioDebitoTOId();
			toId.setConvenioTO(getConvenioTO());
			convenioDebitoTO = getConvenioDebitoDAO().listar(
					toId);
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

	public ConvenenteTO getConvenente() throws BBException {
		// Filled on first use from the current file's agreement and service "DBT"; a lookup that
		// finds no agreement throws on getConvenenteTO.
		if (convenenteTO == null) {
			ConvenioTODecorator convenioTODecorator = getFabricaDeTO().novoConvenioTODecorator();
			convenioTODecorator.setNumeroConvenio(getConvenioArquivo());
			convenioTODecorator.setTextoIdentificadorServico("DBT");
			convenenteTO = getConvenioDAO().consultarPorConvenioServico(convenioTODecorator).getConvenenteTO();
		}
		return convenenteTO;
	}

}
