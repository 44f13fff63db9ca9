/*
 * Imports fixed-width text files into person records, checking each line against a layout and
 * collecting the rejected lines. importar counts the file's lines, then reads each non-blank line
 * and runs it through the same steps: clear the per-record state, slice the line into a field-name
 * map, validate, build a natural or legal person object, and hand it to the matching registration
 * model. Validation failures become RegistroRejeitadoException, which is caught per line. Any
 * other exception ends the whole import as a BBException. The per-line state lives in instance
 * fields, so each instance should run only one importar call at a time.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.excecao.RegistroRejeitadoException;
import br.com.bb.plugins.gac.factory.ModelFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.factory.ValidadorFactory;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.NacionalidadeTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoLogradouroTO;
import br.com.bb.plugins.gac.negocio.to.TipoPessoaTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ImportarDadosExternoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RegistroRejeitadoTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.dominio.UtilDominioCamposDeLeiaute;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumeroNoPeriodo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Classe reponsavel pela leiutra do leiaute de um arquivo para a importacao de
 * dados para preenchimento de uma Colecao de Objetos TO.
 */
public class ImportarDadosExternoModel extends PluginModelAbstrato {

	/** atributos */
	private ManterTipoLeiauteModel manterTipoLeiauteModel;
	private ManterLeiauteArquivoImportacaoModel manterLeiauteArquivoImportacaoModel;
	/**
	 * Maps each layout field name to the trimmed text sliced from the current line.
	 * inicializaValores clears it for every record, and the identifier validators overwrite
	 * entries with their shortened values, which the build steps then read.
	 */
	private Map<String, String> mapaValorCampo;
	/**
	 * Maps each layout field name to its layout definition, so a rejection can report which field
	 * failed. It is rebuilt for every record alongside mapaValorCampo.
	 */
	private Map<String, CamposLeiauteTO> mapaCamposLeiauteTO;
	/**
	 * The person being built for the current line. atribuiInscricaoPessoaTO replaces it with a
	 * natural or legal person subclass, which the getComplemento casts depend on.
	 */
	private PessoaTO pessoaTO;
	private TipoDocumentoDAO tipoDocumentoDAO;
	/** esta colecao ficara com todos os TO do tipo RegistroRejeitadoTO */
	private Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTO;
	private ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel;
	private ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel;
	private ConvenentePessoaDAO convenentePessoaDAO;
	/**
	 * Federative unit list used by validaUF. It is loaded on first use and then kept for the life
	 * of the instance, across records and across imports.
	 */
	private Collection<UnidadeFederativaBrasilTO> colecaoUnidadeFederativaBrasilTO;
	private ManterIdentificacaoModel manterIdentificacaoModel;

	public TipoDocumentoDAO getTipoDocumentoDAO() {
		return tipoDocumentoDAO;
	}

	public void setTipoDocumentoDAO(TipoDocumentoDAO tipoDocumentoDAO) {
		this.tipoDocumentoDAO = tipoDocumentoDAO;
	}

	/**
	 * @return retorna o atributo pessoaTO;
	 */
	protected PessoaTO getPessoaTO() {
		// Creates a plain PessoaTO through the factory when none is set. During
		// atribuiInscricaoPessoaTO this plain object exists only until the typed subclass replaces
		// it.
		if (pessoaTO == null) {
			pessoaTO = getFabricaDeTO().novoPessoaTO();
		}
		return pessoaTO;
	}

	/**
	 * @param pessoaTO
	 *            atribui ao atributo pessoaTO
	 */
	protected void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	/**
	 * Lista os tipos de leiautes disponiveis para importacao
	 */
	public Collection<TipoLeiauteTO> consultarTipoLeiauteImportacao(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) {
		String servico = importarDadosExternoTODecorator.getServico();
		Collection<TipoLeiauteTO> retorno = null;
		// Only the exact string "DBT" selects the DBT query. Any other service value, null
		// included, falls through to the GAC query.
		if ("DBT".equals(servico)) {
			retorno = getManterTipoLeiauteModel().consultarImportacaoDBT();
		} else {
			retorno = getManterTipoLeiauteModel().consultarImportacaoGAC();
		}
		return retorno;
	}

	public ManterTipoLeiauteModel getManterTipoLeiauteModel() {
		return manterTipoLeiauteModel;
	}

	public void setManterTipoLeiauteModel(
			ManterTipoLeiauteModel manterTipoLeiauteModel) {
		this.manterTipoLeiauteModel = manterTipoLeiauteModel;
	}

	/**
	 * Consulta o leiaute de importacao para o servico escolhido (DBT ou GAC)
	 */
	public Collection<LeiauteTO> consultarLeiaute(ImportarDadosExternoTODecorator importarDadosExternoTODecorato) {

		Collection<LeiauteTO> retorno = null;
		String servico = importarDadosExternoTODecorato.getServico();

		/* atualiza tipo leiaute para IMPORTACAO */
		TipoLeiauteTO tipoLeiauteTO = TOFactory.getInstancia().novoTipoLeiauteTO();
		// The caller's decorator is changed, not copied: its layout type is replaced by a new one
		// carrying only the "IMPORTACAO" operation. This happens before the DBT or GAC query runs
		// and stays set afterwards.
		tipoLeiauteTO.setTextoTipoOperacao("IMPORTACAO");

		/* seta novo tipo leiaute */
		importarDadosExternoTODecorato.setTipoLeiauteTO(tipoLeiauteTO);

		// Same service split as consultarTipoLeiauteImportacao: only "DBT" takes the DBT branch.
		if ("DBT".equals(servico)) {
			retorno = getManterLeiauteArquivoImportacaoModel().consultarDBT(importarDadosExternoTODecorato);
		} else {
			retorno = getManterLeiauteArquivoImportacaoModel().consultarGAC(importarDadosExternoTODecorato);
		}
		return retorno;
	}

	public ManterLeiauteArquivoImportacaoModel getManterLeiauteArquivoImportacaoModel() {
		return manterLeiauteArquivoImportacaoModel;
	}

	public void setManterLeiauteArquivoImportacaoModel(
			ManterLeiauteArquivoImportacaoModel manterLeiauteArquivoImportacaoModel) {
		this.manterLeiauteArquivoImportacaoModel = manterLeiauteArquivoImportacaoModel;
	}

	/**
	 * Reads the file and layout from the decorator and processes one record per non-blank line. It
	 * writes the imported count, rejected count and rejected list back into the decorator. Those
	 * totals are set only when the loop ends without an exception. Setting
	 * colecaoRegistroRejeitadoTO to null at the start makes the lazy getter begin each import with
	 * an empty list.
	 */
	public void importar(ImportarDadosExternoTODecorator importarDadosExternoTODecorator) throws BBException {

		/* recupera arquivo para ser importado */
		File arquivo = importarDadosExternoTODecorator.getArquivo();

		/* recupera leiaute */
		LeiauteTO leiauteTO = importarDadosExternoTODecorator.getLeiauteTO();

		/* recupera colecao de campos leiaute */
		Set<CamposLeiauteTO> camposLeiauteTOs = leiauteTO.getCamposLeiauteTOs();

		/* BuffereReader */
		BufferedReader bufferedReader = null;

		/* inicia colecao TO */
		colecaoRegistroRejeitadoTO = null;

		/* contador */
		int totalRegistros = 0;
		// totalAux counts down the iterations still to run. totalRegistros starts at the
		// newline-based count and drops by one for each blank or missing line. For "A\nB\n" the
		// count is 3, the third readLine returns null, and totalRegistros ends at 2.
		int totalAux = 0;

		/* String para a linha lida */
		String linha = null;

		/* numero da linha do arquivo que esta sendo lida */
		int numeroLinha = 0;

		// IOException and every other exception from counting, opening or reading the file, or
		// from a record step, end up here. Non-rejection errors from a record, such as a
		// NumberFormatException from a non-numeric document type, abort the whole import.
		try {

			/* busca o numero de registros no arquivo */
			totalRegistros = getNumeroDeRegistros(arquivo);

			/* recupera buffereReader para o arquivo */
			bufferedReader = UtilArquivo.getBufferedReader(arquivo);

			/* Seta o total de registros */
			totalAux = totalRegistros;

			// Runs exactly as many times as getNumeroDeRegistros counted, not until readLine
			// returns null. This is why the blank-line branch and the finally block must each
			// decrement totalAux once per pass.
			while (totalAux != 0) {

				/* recupera linha do arquivo */
				linha = bufferedReader.readLine();

				/* Teste se valor da linha null ou nao maior que zero */
				if (linha == null || linha.trim().length() <= 0) {

					// Blank or null lines are not records. They leave numeroLinha unchanged, so
					// the number stored on a rejection is the position among non-blank lines, not
					// the physical line number.
					totalRegistros--; /* totalRegistros = totalRegistros - 1 */
					totalAux--; /* totalAux = totalAux - 1 */
					continue; /* itera proxima linha */
				}

				/* incrementa o numero de linhas */
				numeroLinha++;

				// The order matters. The maps must be filled before validation reads them,
				// validation shortens identifiers in the map before criaPessoaTO copies them, and
				// the person must exist before incluiPessoaTO registers it.
				try {

					/* inicializa valores */
					inicializaValores();

					/* cria mapa dos valores */
					criaMapaDeValores(camposLeiauteTOs, linha);

					/* valida registro */
					validaRegistro(camposLeiauteTOs, linha);

					/* Cria pessoaTO */
					criaPessoaTO();

					/* inclui pessoaTO */
					incluiPessoaTO();

				} catch (RegistroRejeitadoException e) {

					/* atribui numero do registro na excecao */
					e.getRegistroRejeitadoTODecorator().setNumeroRegistro(numeroLinha);

					/* adiciona o registro rejeitada com excessao */
					getColecaoRegistroRejeitadoTO().add(e.getRegistroRejeitadoTODecorator());

				} finally {

					/* atualiza porcentagem no controlador de progesso */
					atualizaPorcentagem(importarDadosExternoTODecorator.getNotificaImportacao(), totalRegistros, numeroLinha);
					// Runs for accepted, rejected and failing records alike, so progress is
					// reported and the countdown advances once per non-blank line. It uses the
					// current totalRegistros, which can still shrink: for "A\nB\n" the
					// notifications are 33 and 66.
					totalAux--; /* totalAux = totalAux - 1 */

				}

			}

		} catch (IOException e) {
			// The cause's message is carried into the system-error text. The original exception is
			// not chained.
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));

		} catch (Exception e) {
			// Catches runtime failures from the record steps, such as parsing or casting errors,
			// and turns them into the same system error.
			throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));

		} finally {
			// Always attempts to close the reader. A close failure throws from inside finally, and
			// in Java that replaces any exception already leaving the try block.
			try {
				/* fecha leitura */
				if (bufferedReader != null) {
					bufferedReader.close();
				}
			} catch (IOException e) {
				throw new BBException(UtilMensagem.getInstancia().getErroDeSistema(e.getMessage()));
			}
		}

		/* recupera colecao de registro rejeitado com excecao */
		Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTODecorator = getColecaoRegistroRejeitadoTO();

		/* recupera numero de registros rejeitado */
		int numeroRegistrosRejeitados = colecaoRegistroRejeitadoTODecorator.size();

		/* adiciona numero de registros importados */
		importarDadosExternoTODecorator.setNumeroRegistrosImportados(totalRegistros - numeroRegistrosRejeitados);

		/* adiciona numero de registros rejeitados */
		importarDadosExternoTODecorator.setNumeroRegistrosRejeitados(numeroRegistrosRejeitados);

		/* adiciona colecao de registro rejeitados */
		importarDadosExternoTODecorator.setColecaoRegistroRejeitadoTODecorator(colecaoRegistroRejeitadoTODecorator);

	}

	protected void atualizaPorcentagem(UtilNotificador notificaImportacao,
			int totalRegistros, int numeroLinha) {

		/* porcentajem atual */
		int porcentagem;

		porcentagem = (numeroLinha * 100) / totalRegistros;

		notificaImportacao.notifyObservers(porcentagem);
	}

	/**
	 * Valida registros da linha do arquivo a ser importado
	 * 
	 * @param camposLeiauteTOs
	 * @param linha
	 * @throws RegistroRejeitadoException
	 */
	protected void validaRegistro(Set<CamposLeiauteTO> camposLeiauteTOs,
			String linha) throws RegistroRejeitadoException {

		// Checks run in a fixed order and the first failure rejects the record. Length and
		// mandatory checks run first, so the later checks see values that exist.
		validaTamanhoDosCampos(camposLeiauteTOs, linha);

		validaObrigatoriedadeDosCampos(camposLeiauteTOs);

		// Must run before validaCPF and validaCNPJ. It parses CD_TIP_DOC with Integer.parseInt, so
		// an empty or non-numeric type fails here with a NumberFormatException rather than a
		// rejection.
		validaTipoInscricao();
		
		validaCPF();
		
		validaCNPJ();
		
		validaNacionalidade();
		
		validaTipoLogradouro();
		
		validaUF();

		validaCEI();

		validaNB();

		validaReferencia();

		validaPISPASEP();

		validaNIT();

		validaDEBCAD();
		
		validaTituloCobranca();
		
		// Runs last, after validaCPF has cut TX_IDFC to 11 characters, so the existence lookup
		// uses the shortened inscription.
		validaInscricao();

	}

	protected void validaTamanhoDosCampos(Set<CamposLeiauteTO> camposLeiauteTOs, String linha) throws RegistroRejeitadoException {
		/* campo Leiaute TO para facilitar */
		CamposLeiauteTO camposLeiauteTO;

		/* numero da coluna inicial */
		int inicio;

		/* numero da coluna final */
		int fim;

		/* valor do campo */
		String valor;

		for (CamposLeiauteTO cl : camposLeiauteTOs) {

			camposLeiauteTO = cl;

			// Layout positions are 1-based and the end index is exclusive. A field starting at 5
			// with size 3 covers indexes 4 to 7, that is the fifth to seventh characters.
			inicio = camposLeiauteTO.getNumeroPosicaoInicio().intValue() - 1;
			fim = inicio + camposLeiauteTO.getNumeroTamanhoMaximo().intValue();

			valor = "";
			
			try{
				
				if(!UtilString.isVazio(linha)) {
					// String.substring throws when the line ends before fim. This gives a strict
					// check that the line reaches the end of every field, even though
					// criaMapaDeValores already sliced the line with UtilString.substring.
					valor = linha.substring(inicio, fim);
				}
				
			} catch (StringIndexOutOfBoundsException e) {
				// valor is still the empty string here, because the failed substring never
				// assigned it.
				throw new RegistroRejeitadoException("tamanho.invalido", camposLeiauteTO, valor);
			}

		}

	}

	/**
	 * Valida a ibrigatoriedade dos campos da linha do arquivo
	 * 
	 * @param camposLeiauteTOs
	 * @throws RegistroRejeitadoException
	 */
	protected void validaObrigatoriedadeDosCampos(
			Set<CamposLeiauteTO> camposLeiauteTOs) throws RegistroRejeitadoException {

		/* recupera campo leiaute to */
		CamposLeiauteTO camposLeiauteTO;

		/* recupera valor do campo */
		String valor;

		/* obrigatoriade do campo */
		Boolean valido = null;

		for (CamposLeiauteTO cl : camposLeiauteTOs) {

			camposLeiauteTO = cl;

			/* recupera valor do campo */
			valor = getMapaValorCampo().get(camposLeiauteTO.getTextoNomeCampo());

			// A null answer from the domain rule counts as not mandatory. Only Boolean.TRUE
			// combined with an empty value rejects.
			valido = UtilDominioCamposDeLeiaute.getInstancia().isCampoObrigatorio(camposLeiauteTO);

			if (valido != null && valido && UtilString.isVazio(valor)) {

				throw new RegistroRejeitadoException("obrigatoriedade.invalida", camposLeiauteTO, valor);

			}
		}

	}
	
	protected void validaCPF() throws RegistroRejeitadoException {
		String tipoDeInscricao = getMapaValorCampo().get("CD_TIP_DOC");
		Integer codigoTipoDocumento = UtilConversorDeInteger.converterParaInteger(tipoDeInscricao);

		// Inscription types other than CPF skip this block entirely.
		if(codigoTipoDocumento.intValue() == UtilDominioTipoDocumento.CPF_PF.intValue()) {
				
			String inscricao = getMapaValorCampo().get("TX_IDFC");
			
			// Drops characters from the left until 11 remain, keeping the rightmost 11. A
			// 14-character value such as a zero-padded field loses its first 3 characters.
			while (inscricao.length() > 11) {
				inscricao = inscricao.substring(1);
			}
			// The shortened value is written back so that validaInscricao and
			// atribuiInscricaoPessoaTO store the 11-character form.
			getMapaValorCampo().put("TX_IDFC", inscricao);
				
			if(codigoTipoDocumento != null && !CalculaDigitoVerificador.verificarCPF(inscricao)) {
				throw new RegistroRejeitadoException(
						"conteudo.invalido",
						getMapaCamposLeiauteTO().get("TX_IDFC"),
						inscricao);
			}
			
		}
		
	}
	
	protected void validaNacionalidade() throws RegistroRejeitadoException {
		String nacionalidade = getMapaValorCampo().get("CD_NCLD");
		int codigoNacionalidade = UtilConversorDeInteger.converterParaPrimitivo(nacionalidade);
		
		// Enumerado deve ser de 1 a 5
		if(!UtilString.isVazio(nacionalidade) && !UtilValidadorDeNumeroNoPeriodo.validar(codigoNacionalidade, 1, 5)) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("CD_NCLD"), nacionalidade);
		}
	}
	
	protected void validaTipoLogradouro() throws RegistroRejeitadoException {
		String tipoLogradouro = getMapaValorCampo().get("CD_TIP_LGR");
		int codigoTipoLogradouro = UtilConversorDeInteger.converterParaPrimitivo(tipoLogradouro);
		
		// Like nationality, this range check runs only when the field is filled.
		if(!UtilString.isVazio(tipoLogradouro) && !UtilValidadorDeNumeroNoPeriodo.validar(codigoTipoLogradouro, 1, 5)) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("CD_TIP_LGR"), tipoLogradouro);
		}
	}
	
	protected void validaCNPJ() throws RegistroRejeitadoException {
		String tipoDeInscricao = getMapaValorCampo().get("CD_TIP_DOC");
		Integer codigoTipoDocumento = UtilConversorDeInteger.converterParaInteger(tipoDeInscricao);
		String inscricao = getMapaValorCampo().get("TX_IDFC");
		
		// Unlike the CPF path, the CNPJ inscription is checked exactly as sliced, with no
		// shortening.
		if(codigoTipoDocumento != null && codigoTipoDocumento.equals(UtilDominioTipoDocumento.CNPJ_PJ)) {
			if(!CalculaDigitoVerificador.verificarCNPJ(inscricao)) {
				throw new RegistroRejeitadoException(
						"conteudo.invalido",
						getMapaCamposLeiauteTO().get("TX_IDFC"),
						inscricao);
			}
		}
	}
	
	protected void validaUF() throws RegistroRejeitadoException {
		String ufEndereco = getMapaValorCampo().get("TX_SG_UF_END");
		String ufNascimento = getMapaValorCampo().get("TX_SG_UF_NASC");
		
		// A UF field counts as filled only when it has non-whitespace text. Unfilled fields are
		// never checked against the list.
		boolean pesquisaUfEndereco = (ufEndereco != null && ufEndereco.trim().length() > 0);
		boolean pesquisaUfNascimento = (ufNascimento != null && ufNascimento.trim().length() > 0);
		
		// Starting each "found" flag as true for unfilled fields lets the loop stop as soon as
		// every filled field has been matched.
		boolean achouUfEndereco = !pesquisaUfEndereco;
		boolean achouUfNascimento = !pesquisaUfNascimento;
		
		if(!pesquisaUfEndereco && !pesquisaUfNascimento) {
			return;
		} 
		 
		// The first call loads the list through consultarListaUF. Later records reuse the cached
		// collection.
		for(UnidadeFederativaBrasilTO unidadeFederativaBrasilTO : getColecaoUnidadeFederativaBrasilTO()) {
				
			if(pesquisaUfEndereco && !achouUfEndereco) {
				// Matching is an exact, case-sensitive equals against the stored sigla.
				achouUfEndereco = unidadeFederativaBrasilTO.getTextoSiglaUf().equals(ufEndereco);
			}
			
			if(pesquisaUfNascimento && !achouUfNascimento) {
				achouUfNascimento = unidadeFederativaBrasilTO.getTextoSiglaUf().equals(ufNascimento);  
			}
			
			if(achouUfEndereco && achouUfNascimento) {
				break;
			}
			
		}	
			
		// The address UF is reported before the birth UF when both fail.
		if(pesquisaUfEndereco && !achouUfEndereco) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_SG_UF_END"), ufEndereco);
		}
		
		if(pesquisaUfNascimento && !achouUfNascimento) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_SG_UF_NASC"), ufNascimento);
		}
		
	}
	
	protected void validaDEBCAD() throws RegistroRejeitadoException {
		String debcad = getMapaValorCampo().get("TX_IDFC_DEBCAD");

		// An empty DEBCAD is optional and skipped. The same filled-then-nonzero pattern is used
		// for CEI, NB, reference, PIS/PASEP, NIT and billing title.
		if(debcad != null && debcad.trim().length() > 0 ){

			// All-zero values such as "000000000" are treated as absent. They are neither
			// shortened nor validated, and atribuiNovoIdentificacaoTOPessoaTO later skips them
			// too.
			if(direferenteZero(debcad)){

				// Keeps the rightmost 9 characters. An 11-character value loses its first 2.
				while(debcad.length() > 9){
					debcad = debcad.substring(1);
				}
				// Writes the shortened value back so the later DEBCAD identification stores the
				// 9-character form.
				getMapaValorCampo().put("TX_IDFC_DEBCAD",debcad);
				
				CamposLeiauteTO camposLeiauteTO = getMapaCamposLeiauteTO().get("TX_IDFC_DEBCAD");
				
				if(!ValidadorFactory.getInstancia().novoValidadorDEBCAD().isValido(debcad)){
					throw new RegistroRejeitadoException("conteudo.invalido", camposLeiauteTO, debcad);
				}
				
			}
			
		}

	}

	protected void validaPISPASEP() throws RegistroRejeitadoException {
		String PISPASEP = getMapaValorCampo().get("TX_IDFC_PISPASEP");

		if(PISPASEP != null && PISPASEP.trim().length() > 0 ){

			if(direferenteZero(PISPASEP)){

				// PIS/PASEP keeps the rightmost 11 characters before the PASEP validator runs.
				while(PISPASEP.length() > 11){
					PISPASEP = PISPASEP.substring(1);
				}
				getMapaValorCampo().put("TX_IDFC_PISPASEP",PISPASEP);
				
				if(!ValidadorFactory.getInstancia().novoValidadorPASEP().isValido(PISPASEP)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_PISPASEP"), PISPASEP);
				}

			}
			
		}

	}

	protected void validaCEI() throws RegistroRejeitadoException {
		String CEI = getMapaValorCampo().get("TX_IDFC_CEI");

		/** Verifica se o campo é preenchido, se sim então valida o CEI*/
		if(CEI != null && CEI.trim().length() > 0 ){

			/** Verifica se o campo é difernte de zero*/
			if(direferenteZero(CEI)){

				/** Pega apenas os 12 ultimos digitos*/
				while(CEI.length() > 12){
					CEI = CEI.substring(1);
				}
				
				// Stores the 12-character form so atribuiCEIPessoaTO uses the same value that was
				// validated.
				getMapaValorCampo().put("TX_IDFC_CEI",CEI);
				
				/** Efetua a validação do CEI*/
				if(!ValidadorFactory.getInstancia().novoValidadorCEI().isValido(CEI)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_CEI"), CEI);
				}

			}

		}

	}

	protected void validaNIT() throws RegistroRejeitadoException {
		String NIT = getMapaValorCampo().get("TX_IDFC_NIT");

		if(NIT != null && NIT.trim().length() > 0 ){

			if(direferenteZero(NIT)){

				while(NIT.length() > 11){
					NIT = NIT.substring(1);
				}
				getMapaValorCampo().put("TX_IDFC_NIT",NIT);

				if(!ValidadorFactory.getInstancia().novoValidadorNIT().isValido(NIT)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_NIT"), NIT);
				}

			}
			

		}

	}

	protected void validaNB() throws RegistroRejeitadoException {
		
		String NB = getMapaValorCampo().get("TX_IDFC_NR_BENEF");
		
		/** Verifica se o campo é preenchido, se sim então valida o numero do beneficio*/
		if(NB != null && NB.trim().length() > 0 ){

			/** Verifica se o campo é difernte de zero*/
			if(direferenteZero(NB)){

				/** Pega apenas os 10 ultimos digitos*/
				while(NB.length() > 10){
					NB = NB.substring(1);
				}				
								
				// The 10-character benefit number replaces the sliced value in the map before
				// validation.
				getMapaValorCampo().put("TX_IDFC_NR_BENEF",NB);
				
				/** Efetua a validação do NB */
				if(!ValidadorFactory.getInstancia().novoValidadorNB().isValido(NB)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_NR_BENEF"), NB);
				}

			}
			
		}

	}

	protected void validaReferencia() throws RegistroRejeitadoException {
		String Referencia = getMapaValorCampo().get("TX_IDFC_REF");

		if(Referencia != null && Referencia.trim().length() > 0 ){

			if(direferenteZero(Referencia)){

				// Reference keeps the rightmost 14 characters.
				while(Referencia.length() > 14){
					Referencia = Referencia.substring(1);
				}
				getMapaValorCampo().put("TX_IDFC_REF",Referencia);

				if(!ValidadorFactory.getInstancia().novoValidadorReferencia().isValido(Referencia)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_REF"), Referencia);
				}

			}
			
		}
		
	}

	protected void validaTituloCobranca() throws RegistroRejeitadoException {
		String tituloCobranca = getMapaValorCampo().get("TX_IDFC_TIT_COB");

		if(tituloCobranca != null && tituloCobranca.trim().length() > 0 ){

			if(direferenteZero(tituloCobranca)){

				// The billing title also keeps the rightmost 14 characters.
				while(tituloCobranca.length() > 14){
					tituloCobranca = tituloCobranca.substring(1);
				}
				getMapaValorCampo().put("TX_IDFC_TIT_COB",tituloCobranca);

				if(!ValidadorFactory.getInstancia().novoValidadorTituloCobranca().isValido(tituloCobranca)){
					throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC_TIT_COB"), tituloCobranca);
				}

			}
			
		}
		
	}

	/**
	 * Sends the built person to the natural or legal person model based on its type code. A person
	 * whose type is neither 1 nor 2 is not sent to either model.
	 */
	protected void incluiPessoaTO() throws RegistroRejeitadoException {
		try {
			/** Se é pessoa FISICA*/
			if(isPessoaFisica(getPessoaTO().getTipoPessoaTO())){

				/** Inclui pessoaFisicaTO*/
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = getComplementoPessoaFisicaTO();
				
				getManterCadastroPessoaFisicaModel().incluir(complementoPessoaFisicaTO);
				
				novoPluginControladorDeAcesso().getServico().equals("GAC");

				/** Se é pessoa JURIDICA*/
			} else if(isPessoaJuridica(getPessoaTO().getTipoPessoaTO())){

				/** Inclui pessoaJuridicaTO*/
				ComplementoPessoaJuridicaTO complementoPessoaJuridicaTO = getComplementoPessoaJuridicaTO();

				getManterCadastroPessoaJuridicaModel().incluir(complementoPessoaJuridicaTO);

				novoPluginControladorDeAcesso().getServico().equals("GAC");

			}
		} catch (BBException e) {
			// Any BBException from registration becomes a rejection of this record, attached to
			// the TX_NM field. The exception message takes the place of the field value.
			CamposLeiauteTO camposLeiauteTO = getMapaCamposLeiauteTO().get("TX_NM");
			throw new RegistroRejeitadoException("conteudo.invalido", camposLeiauteTO, e.getMessage());
		}
		

	}

	/**
	 * Nulling the three fields makes the lazy getters create empty maps and a fresh person, so
	 * nothing leaks from the previous record.
	 */
	protected void inicializaValores() {
		setMapaValorCampo(null);
		setMapaCamposLeiauteTO(null);
		setPessoaTO(null);
	}

	/**
	 * Cria pessoaTO com seus incrementos
	 */
	protected void criaPessoaTO() {

		// Clearing the field directly means the next getPessoaTO call creates a new plain person
		// before atribuiInscricaoPessoaTO replaces it with the typed subclass.
		pessoaTO = null;
		
		// Must run first. It sets the person type and the concrete subclass that the nationality,
		// birthplace and birth-state steps cast to.
		atribuiInscricaoPessoaTO();
		
		atribuiNomePessoaTO();
		
		atribuiEnderecoPessoaTO();
		
		atribuiNacionalidadeComplementoPessoaFisicaTO();
		
		atribuiNaturalidadeComplementoPessoaFisicaTO();
		
		atribuiEstadoNascimentoComplementoPessoaFisicaTO();
		
		atribuiCEIPessoaTO();

		atribuiNumeroBeneficioPessoaTO();
		
		atribuiReferênciaPessoaTO();

		atribuiPsiPasepPessoaTO();

		atribuiNitPessoaTO();

		atribuiDEBCADPessoaTO();
		
		atribuiTituloDeCobrancaPessoaTO();

	}

	protected void atribuiCEIPessoaTO() {
		String valor = getMapaValorCampo().get("TX_IDFC_CEI");
		// CEI is always stored with the CEI_PJ document type, whichever inscription type the
		// record has.
		Integer codigoTipoDocumento = UtilDominioTipoDocumento.CEI_PJ;
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}

	protected void atribuiNumeroBeneficioPessoaTO() {
		String valor = getMapaValorCampo().get("TX_IDFC_NR_BENEF");
		Integer codigoTipoDocumento = UtilDominioTipoDocumento.NUMERO_BENEFICIO_PF;
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}

	protected void atribuiReferênciaPessoaTO() {
		String valor = getMapaValorCampo().get("TX_IDFC_REF");
		Integer codigoTipoDocumento;
		// A CPF inscription selects the PF reference type and anything else selects the PJ type.
		// After validaTipoInscricao, that means CNPJ.
		if(Integer.parseInt(getMapaValorCampo().get("CD_TIP_DOC")) == UtilDominioTipoDocumento.CPF_PF.intValue()){
			codigoTipoDocumento = UtilDominioTipoDocumento.REFERENCIA_PF;
		}else {
			codigoTipoDocumento = UtilDominioTipoDocumento.REFERENCIA_PJ;				
		}
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}

	protected void atribuiPsiPasepPessoaTO() {
		String valor = getMapaValorCampo().get("TX_IDFC_PISPASEP");
		Integer codigoTipoDocumento = UtilDominioTipoDocumento.PASEP_PF;
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}
	
	protected void atribuiNitPessoaTO() {
		String valor = getMapaValorCampo().get("TX_IDFC_NIT");
		Integer codigoTipoDocumento = UtilDominioTipoDocumento.NIT_PF;
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}
	
	protected void atribuiDEBCADPessoaTO(){
		
		String valor = getMapaValorCampo().get("TX_IDFC_DEBCAD");
		Integer codigoTipoDocumento;
		
		if(Integer.parseInt(getMapaValorCampo().get("CD_TIP_DOC")) == UtilDominioTipoDocumento.CPF_PF.intValue()){
			codigoTipoDocumento = UtilDominioTipoDocumento.DEBCAD_PF;
		}else {
			codigoTipoDocumento = UtilDominioTipoDocumento.DEBCAD_PJ;				
		}
		
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
	}
	
	protected void atribuiTituloDeCobrancaPessoaTO(){
		
		String valor = getMapaValorCampo().get("TX_IDFC_TIT_COB");
		Integer codigoTipoDocumento;
		
		if(Integer.parseInt(getMapaValorCampo().get("CD_TIP_DOC")) == UtilDominioTipoDocumento.CPF_PF.intValue()){
			codigoTipoDocumento = UtilDominioTipoDocumento.TITULO_COBRANCA_PF;
		}else {
			codigoTipoDocumento = UtilDominioTipoDocumento.TITULO_COBRANCA_PJ;				
		}
		atribuiNovoIdentificacaoTOPessoaTO(valor, codigoTipoDocumento);
		
	}

	protected void atribuiNovoIdentificacaoTOPessoaTO(String valor,
			Integer codigoTipoDocumento) {
		IdentificacaoTO identificacaoTO;
		// Empty and all-zero values add no identification. A non-numeric value would throw from
		// direferenteZero, but the validators would already have thrown on it first.
		if(!UtilString.isVazio(valor) && direferenteZero(valor)) {
			
			identificacaoTO = getFabricaDeTO().novoIdentificacaoTO();
			identificacaoTO.setPessoaTO(getPessoaTO());
			
			/** Atribui tipo documento identificador*/
			TipoDocumentoTO tipoDocumentoTO = null;
			
			/** Recupera o tipo de documento pelo codigo*/
			tipoDocumentoTO = getTipoDocumentoDAO().listar(codigoTipoDocumento);
			
			identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO);
			// Uses the first element the document type's identifier collection returns. With more
			// than one element, which one comes first depends on that collection's iteration
			// order.
			identificacaoTO.setIdentificadorTO(tipoDocumentoTO.getIdentificadorTOs().iterator().next());
			
			/** atribui o Texto Identificação */
			identificacaoTO.getId().setTextoIdentificacao(valor);

			// Creates the identification set only when the person has none or an empty one.
			// Otherwise the new identification is added to the existing set.
			if(UtilColecao.isVazio(getPessoaTO().getIdentificacaoTOs())) {
				getPessoaTO().setIdentificacaoTOs(new HashSet<IdentificacaoTO>());
			}
			
			/** Incliu a identificacao*/
			getPessoaTO().getIdentificacaoTOs().add(identificacaoTO);
		}
	}

	protected void atribuiEstadoNascimentoComplementoPessoaFisicaTO() {
		String estadoNascimento = getMapaValorCampo().get("TX_SG_UF_NASC");
		
		// The birth state is only a new UF object carrying the sigla. It is not the instance from
		// the validated list.
		if (!UtilString.isVazio(estadoNascimento) && isPessoaFisica(getPessoaTO().getTipoPessoaTO())) {
			ComplementoPessoaFisicaTO complementoPessoaFisicaTO = getComplementoPessoaFisicaTO();
			UnidadeFederativaBrasilTO unidadeFederativaBrasilTO = getFabricaDeTO().novoUnidadeFederativaBrasilTO();
			unidadeFederativaBrasilTO.setTextoSiglaUf(estadoNascimento);
			complementoPessoaFisicaTO.setUnidadeFederativaBrasilTO(unidadeFederativaBrasilTO);
		}
	}

	protected void atribuiNaturalidadeComplementoPessoaFisicaTO() {
		String naturalidade = getMapaValorCampo().get("TX_NTLD");
		
		// For natural persons the naturalidade is set even when the field is empty.
		if (isPessoaFisica(getPessoaTO().getTipoPessoaTO())) {
			ComplementoPessoaFisicaTO complementoPessoaFisicaTO = getComplementoPessoaFisicaTO();
			complementoPessoaFisicaTO.setTextoNaturalidade(naturalidade);
		}
		
	}

	protected boolean isPessoaFisica(TipoPessoaTO tipoPessoaTO) {

		// Code 1 is the only value accepted here, and isPessoaJuridica accepts only code 2.
		int codigo = tipoPessoaTO.getCodigoTipoPessoa();

		if(1 == codigo){
			return true;
			
		} 
		return false;
		
	}

	protected boolean isPessoaJuridica(TipoPessoaTO tipoPessoaTO) {

		int codigo = tipoPessoaTO.getCodigoTipoPessoa();

		if(2 == codigo){
			return true;
			
		} 
		return false;
		
	}

	protected void atribuiNacionalidadeComplementoPessoaFisicaTO() {
		
		/** nacionalidadeTO */
		NacionalidadeTO nacionalidadeTO;

		/** Código Nacionalidade*/
		String nacionalidade = getMapaValorCampo().get("CD_NCLD");
		Integer codigoNacionalidade = UtilConversorDeInteger.converterParaInteger(nacionalidade);

		/** Complemento*/
		ComplementoPessoaFisicaTO complementoPessoaFisicaTO = null;
		
		/** Valida a nacionalidade atribuida pelo usuário*/
		if(!UtilString.isVazio(nacionalidade) && isPessoaFisica(getPessoaTO().getTipoPessoaTO())) {
			
			/** Cria a nacionalidadeTO*/
			nacionalidadeTO = getFabricaDeTO().novoNacionalidadeTO();

			/** Atribui o código da nacionalidade*/
			nacionalidadeTO.setCodigoNacionalidade(codigoNacionalidade);

			/** Incluir a Nacionalidade*/
			complementoPessoaFisicaTO = getComplementoPessoaFisicaTO();
			
			complementoPessoaFisicaTO.setNacionalidadeTO(nacionalidadeTO);
			
		}		
	}

	protected void atribuiEnderecoPessoaTO() {
		
		/** endereco*/
		String endereço = getMapaValorCampo().get("TX_LGR");

		/** bairro*/
		String bairro = getMapaValorCampo().get("TX_BAI");

		/** Cidade*/
		String cidade = getMapaValorCampo().get("TX_CID");

		/** cep*/
		String cep = getMapaValorCampo().get("TX_CEP");

		/** Estado*/
		String estado = getMapaValorCampo().get("TX_SG_UF_END");

		String tipoLogradouro = getMapaValorCampo().get("CD_TIP_LGR");
		if(UtilString.isVazio(tipoLogradouro)) {
			// A missing street-type code defaults to "1" before conversion.
			tipoLogradouro = "1";
		}
		
		/** Validação*/
		if(!UtilString.isVazio(endereço)) {

			// An address is created only when TX_LGR is filled. Neighbourhood, city, CEP and UF
			// are copied as they are, even if empty.
			LogradouroTO logradouroTO = getFabricaDeTO().novoLogradouroTO();

			logradouroTO.setPessoaTO(getPessoaTO());
			logradouroTO.setTextoLogradouro(endereço);
			logradouroTO.setTextoBairro(bairro);
			logradouroTO.setTextoCidade(cidade);
			logradouroTO.setTextoCep(cep);

			TipoLogradouroTO tipoLogradouroTO = getFabricaDeTO().novoTipoLogradouroTO();
			tipoLogradouroTO.setCodigoTipoLogradouro(UtilConversorDeInteger.converterParaInteger(tipoLogradouro));
			
			logradouroTO.setTipoLogradouroTO(tipoLogradouroTO);

			UnidadeFederativaBrasilTO unidadeFederativaBrasilTO = getFabricaDeTO().novoUnidadeFederativaBrasilTO();
			unidadeFederativaBrasilTO.setTextoSiglaUf(estado);
			
			logradouroTO.setUnidadeFederativaBrasilTO(unidadeFederativaBrasilTO);
			
			if(UtilColecao.isVazio(getPessoaTO().getLogradouroTOs())) {
				getPessoaTO().setLogradouroTOs(new HashSet<LogradouroTO>());
			}
			
			/** Inclui logradouro*/
			getPessoaTO().getLogradouroTOs().add(logradouroTO);
		}

	}

	protected void atribuiInscricaoPessoaTO() {
		/** Tipo de Inscrição*/
		String tipoDeInscricão = getMapaValorCampo().get("CD_TIP_DOC");
		// The inscription type from the file selects the document type. The person type then comes
		// from that document type's record, not from any field in the line.
		Integer codigoTipoDocumento = UtilConversorDeInteger.converterParaInteger(tipoDeInscricão);

		/** Inscrição */
		String inscrição = getMapaValorCampo().get("TX_IDFC");

		IdentificacaoTO identificacaoTO = getFabricaDeTO().novoIdentificacaoTO();

		identificacaoTO.setPessoaTO(getPessoaTO());

		TipoDocumentoTO tipoDocumentoTO = null;

		// The DAO lookup result is used without a null check, so the code expects every accepted
		// CD_TIP_DOC to exist in the table.
		tipoDocumentoTO = getTipoDocumentoDAO().listar(codigoTipoDocumento);

		identificacaoTO.setIdentificadorTO(tipoDocumentoTO.getIdentificadorTOs().iterator().next());

		TipoPessoaTO tipoPessoaTO = tipoDocumentoTO.getTipoPessoaTO();

		instanciaPessoaTOPeloTipoPessoa(tipoPessoaTO);

		identificacaoTO.setPessoaTO(getPessoaTO());
		identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO);
		identificacaoTO.getId().setTextoIdentificacao(inscrição);

		if(UtilColecao.isVazio(getPessoaTO().getIdentificacaoTOs())) {
			getPessoaTO().setIdentificacaoTOs(new HashSet<IdentificacaoTO>());
		}
		
		// Copies the type onto the new typed person, which isPessoaFisica and isPessoaJuridica
		// read in later steps.
		getPessoaTO().setTipoPessoaTO(tipoPessoaTO);
		getPessoaTO().getIdentificacaoTOs().add(identificacaoTO);

	}

	/**
	 * For a type code other than 1 or 2, pessoaTO is left as the plain person created earlier.
	 */
	protected void instanciaPessoaTOPeloTipoPessoa(TipoPessoaTO tipoPessoaTO) {
		if(isPessoaFisica(tipoPessoaTO)){

			ComplementoPessoaFisicaTO complementoPessoaFisicaTO = getFabricaDeTO().novoComplementoPessoaFisicaTO();
			setPessoaTO(complementoPessoaFisicaTO);

		} else if(isPessoaJuridica(tipoPessoaTO)){

			ComplementoPessoaJuridicaTO complementoPessoaJuridicaTO = getFabricaDeTO().novoComplementoPessoaJuridicaTO();
			setPessoaTO(complementoPessoaJuridicaTO);

		}

	}

	protected ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO() {
		// Valid only after atribuiInscricaoPessoaTO has set a legal-person instance. Callers first
		// check isPessoaJuridica or rely on that branch.
		return (ComplementoPessoaJuridicaTO) getPessoaTO();
	}

	/**
	 * Callers check isPessoaFisica first, so the cast sees the natural-person subclass created by
	 * instanciaPessoaTOPeloTipoPessoa.
	 */
	protected ComplementoPessoaFisicaTO getComplementoPessoaFisicaTO() {
		return (ComplementoPessoaFisicaTO) getPessoaTO();
	}

	protected void atribuiNomePessoaTO() {
		String nome = getMapaValorCampo().get("TX_NM");
		getPessoaTO().setTextoNome(nome);
	}

	/**
	 * Cria o mapa referente a linha de campos do arquivo a ser importado
	 * 
	 * @param camposLeiauteTOs
	 * @param linha
	 */
	protected void criaMapaDeValores(Set<CamposLeiauteTO> camposLeiauteTOs,
			String linha) {

		/* campo Leiaute TO para facilitar */
		CamposLeiauteTO camposLeiauteTO;

		/* numero da coluna inicial */
		int inicio;

		/* numero da coluna final */
		int fim;

		/* valor do campo */
		String valor;

		for (CamposLeiauteTO cl : camposLeiauteTOs) {

			camposLeiauteTO = cl;

			// Uses the same 1-based start and size arithmetic as validaTamanhoDosCampos. Both
			// methods must stay in step.
			inicio = camposLeiauteTO.getNumeroPosicaoInicio().intValue() - 1;
			fim = inicio + camposLeiauteTO.getNumeroTamanhoMaximo().intValue();

			// This slicing runs before the strict length check. Values are trimmed, so fixed-width
			// padding does not reach the validators.
			valor = UtilString.substring(linha, inicio, fim);
			valor = UtilString.trim(valor);

			// Keyed by layout field name. If two layout fields share a name, the later one in the
			// set's iteration order overwrites the earlier.
			getMapaValorCampo().put(camposLeiauteTO.getTextoNomeCampo(), valor);
			getMapaCamposLeiauteTO().put(camposLeiauteTO.getTextoNomeCampo(),
					camposLeiauteTO);

		}

	}

	/**
	 * @return retorna o atributo mapaValorCampo;
	 */
	protected Map<String, String> getMapaValorCampo() {
		// Lazy creation lets inicializaValores reset the map just by setting it to null.
		if (mapaValorCampo == null) {
			mapaValorCampo = new HashMap<String, String>();
		}
		return mapaValorCampo;
	}

	/**
	 * @param mapaValorCampo
	 *            atribui ao atributo mapaValorCampo
	 */
	protected void setMapaValorCampo(Map<String, String> mapaValorCampo) {
		this.mapaValorCampo = mapaValorCampo;
	}

	/**
	 * @return retorna o atributo colecaoRegistroRejeitadoTO;
	 */
	protected Collection<RegistroRejeitadoTODecorator> getColecaoRegistroRejeitadoTO() {
		// Gives each import a new list after importar sets the field to null.
		if (colecaoRegistroRejeitadoTO == null) {
			colecaoRegistroRejeitadoTO = new ArrayList<RegistroRejeitadoTODecorator>();
		}
		return colecaoRegistroRejeitadoTO;
	}

	protected Map<String, CamposLeiauteTO> getMapaCamposLeiauteTO() {
		if (mapaCamposLeiauteTO == null) {
			mapaCamposLeiauteTO = new HashMap<String, CamposLeiauteTO>();
		}
		return mapaCamposLeiauteTO;
	}

	protected void setMapaCamposLeiauteTO(
			Map<String, CamposLeiauteTO> mapaCamposLeiauteTO) {
		this.mapaCamposLeiauteTO = mapaCamposLeiauteTO;
	}

	public ManterCadastroPessoaJuridicaModel getManterCadastroPessoaJuridicaModel() {
		return manterCadastroPessoaJuridicaModel;
	}

	public void setManterCadastroPessoaJuridicaModel(
			ManterCadastroPessoaJuridicaModel manterCadastroPessoaJuridicaModel) {
		this.manterCadastroPessoaJuridicaModel = manterCadastroPessoaJuridicaModel;
	}

	public ManterCadastroPessoaFisicaModel getManterCadastroPessoaFisicaModel() {
		return manterCadastroPessoaFisicaModel;
	}

	public void setManterCadastroPessoaFisicaModel(
			ManterCadastroPessoaFisicaModel manterCadastroPessoaFisicaModel) {
		this.manterCadastroPessoaFisicaModel = manterCadastroPessoaFisicaModel;
	}

	/**
	 * Retorna o número de registros deste arquivo já que não se sabe o tamanho do mesmo
	 * @param arquivo
	 * @return int - Número de registros do arquivo.
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	protected int getNumeroDeRegistros(File arquivo)
	throws FileNotFoundException, IOException {
		// Counts lines before reading, so importar knows how many iterations to run and can
		// compute a percentage.
		FileInputStream fis = UtilArquivo.getFileInputStream(arquivo);
		byte[] buf = new byte[2048];
		// Starts at 1 so the final line is counted even without a trailing newline. For "A\nB" the
		// count is 2, and for "A\nB\n" it is 3.
		int n, cnt = 1;

		while ((n = fis.read(buf)) != -1) {
			for (int i = 0; i < n; i++) {

				// Counts single 0x0A bytes, so "\r\n" counts once. The count is right only for
				// encodings where a newline is that one byte.
				if (buf[i] == '\n') {
					cnt++;
				}

			}
		}

		fis.close();

		return cnt;

	}

	/**
	 * @param colecaoRegistroRejeitadoTO
	 *            atribui ao atributo colecaoRegistroRejeitadoTO
	 */
	public void setColecaoRegistroRejeitadoTO(
			Collection<RegistroRejeitadoTODecorator> colecaoRegistroRejeitadoTO) {
		this.colecaoRegistroRejeitadoTO = colecaoRegistroRejeitadoTO;
	}

	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	public Collection<UnidadeFederativaBrasilTO> consultarListaUF() {
		return ModelFactory.getInstancia().novoDominioModel().consultarListaUF();
	}

	public Collection<UnidadeFederativaBrasilTO> getColecaoUnidadeFederativaBrasilTO() {
		// Loaded once and reused. Call the setter with null to force a reload.
		if(colecaoUnidadeFederativaBrasilTO == null) {
			colecaoUnidadeFederativaBrasilTO = consultarListaUF();
		}
		return colecaoUnidadeFederativaBrasilTO;
	}

	public void setColecaoUnidadeFederativaBrasilTO(
			Collection<UnidadeFederativaBrasilTO> colecaoUnidadeFederativaBrasilTO) {
		this.colecaoUnidadeFederativaBrasilTO = colecaoUnidadeFederativaBrasilTO;
	}
	
	/**
	 * "000" gives false and "-5" gives true. Whitespace-only or non-numeric text throws a
	 * NumberFormatException, which ends the import.
	 */
	private boolean direferenteZero(String numero){
		// The value must parse as an integer after trimming.
		if(new BigInteger(numero.trim()).signum() != 0) {
			return true;
		}
		return false;
	}
	
	protected void validaInscricao() throws RegistroRejeitadoException {
		String inscricao = getMapaValorCampo().get("TX_IDFC");
		
		// Builds a probe identification that carries only the inscription text for the existence
		// query.
		IdentificacaoTO identificacaoTO = getFabricaDeTO().novoIdentificacaoTO();
		identificacaoTO.setTextoIdentificacao(inscricao);
				
		// An inscription that already exists rejects the record. The probe carries only the text,
		// not the document type.
		if(getManterIdentificacaoModel().isExisteTextoIdentificacao(identificacaoTO)) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("TX_IDFC"), inscricao);
		}
		
	}
	
	protected void validaTipoInscricao() throws RegistroRejeitadoException {
		String tpIns = getMapaValorCampo().get("CD_TIP_DOC");
		// An empty or non-numeric CD_TIP_DOC throws a NumberFormatException here. That is not a
		// rejection, so it aborts the whole import.
		Integer tipoInscricao = Integer.parseInt(tpIns);
		
		if(tipoInscricao != UtilDominioTipoDocumento.CPF_PF && tipoInscricao != UtilDominioTipoDocumento.CNPJ_PJ) {
			throw new RegistroRejeitadoException("conteudo.invalido", getMapaCamposLeiauteTO().get("CD_TIP_DOC"), tpIns);
		}
	}

	public ManterIdentificacaoModel getManterIdentificacaoModel() {
		return manterIdentificacaoModel;
	}

	public void setManterIdentificacaoModel(
			ManterIdentificacaoModel manterIdentificacaoModel) {
		this.manterIdentificacaoModel = manterIdentificacaoModel;
	}
}
