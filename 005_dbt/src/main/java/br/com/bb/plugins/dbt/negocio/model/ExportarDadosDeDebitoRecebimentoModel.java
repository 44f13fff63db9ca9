/*
 * Exports debit receipts (RecebimentoDebitoTO records) to a fixed-width text file and backs the
 * screen that chooses what to export: it lists convenente-pessoa records with formatted CPF/CNPJ,
 * checks filter fields against DAOs and finds template layouts for the DBT service. An export runs
 * exportar, then montarArquivoExportacao, which creates the folder, opens a dated file and writes
 * one line per record. Each line comes from geraNovaLinhaArquivo walking the layout fields in
 * order, getValorCampo choosing a value by field name, and getCampo cutting or right-padding it to
 * the field width. DAOs are injected through setters, and a notifier receives progress after each
 * line.
 */
package br.com.bb.plugins.dbt.negocio.model;

import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.dbt.integracao.dao.IdentificadorClienteDebitoDAO;
import br.com.bb.plugins.dbt.integracao.dao.RecebimentoDebitoDAO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.integracao.dao.CamposLeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.ContaCorrenteClienteDAO;
import br.com.bb.plugins.gac.integracao.dao.ConvenentePessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.IdentificacaoDAO;
import br.com.bb.plugins.gac.integracao.dao.InstituicaoFinanceiraDAO;
import br.com.bb.plugins.gac.integracao.dao.LeiauteDAO;
import br.com.bb.plugins.gac.integracao.dao.PessoaDAO;
import br.com.bb.plugins.gac.integracao.dao.RemessaDAO;
import br.com.bb.plugins.gac.integracao.dao.TipoDocumentoDAO;
import br.com.bb.plugins.gac.negocio.model.PluginModelAbstrato;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.RemessaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.TipoLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.TipoRetornoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ExportarDadosDeDebitoRecebimentoTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.dominio.UtilDominioTipoDocumento;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeCharacter;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.data.UtilData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPFouCNPJ;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;

public class ExportarDadosDeDebitoRecebimentoModel extends PluginModelAbstrato {

	// ATRIBUTOS
	private InstituicaoFinanceiraDAO instituicaoFinanceiraDAO;
	/**
	 * The DAO fields are filled only through the public setters below, and the methods reach them
	 * through the getters, so each DAO a method uses must be injected before that method runs.
	 */
	private IdentificacaoDAO identificacaoDAO;
	private PessoaDAO pessoaDAO;
	private TipoDocumentoDAO tipoDocumentoDAO;
	private IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO;
	private ContaCorrenteClienteDAO contaCorrenteClienteDAO;
	private RemessaDAO remessaDAO;
	private ConvenentePessoaDAO convenentePessoaDAO;
	private CamposLeiauteDAO camposLeiauteDAO;
	private RecebimentoDebitoDAO recebimentoDebitoDAO;
	private LeiauteDAO leiauteDao;
	private LeiauteTO leiauteTO;
	private ConvenentePessoaTO convenentePessoaTO;

	// MÉTODOS GETTERS AND SETTERS
	public ConvenentePessoaTO getConvenentePessoaTO() {
		return convenentePessoaTO;
	}

	
	public void setConvenentePessoaTO(ConvenentePessoaTO convenentePessoaTO) {
		this.convenentePessoaTO = convenentePessoaTO;
	}

	// MÉTODOS

	public PaginadorTO listar(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		// Queries one page of convenente-pessoa records with the nested filter, then replaces the
		// page's records with decorators built in the same order. The paginator returned is the
		// one the DAO gave, with only its collection swapped.
		PaginadorTO paginador = getConvenentePessoaDAO().consultarPorFiltro(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator());
		Collection<ConvenentePessoaTO> colecao = paginador.getColecaoDeRegistros();
		Collection<ConvenentePessoaTODecorator> colecaoDecorator = new ArrayList<ConvenentePessoaTODecorator>();
		for(ConvenentePessoaTO convenentePessoaTO : colecao){
			colecaoDecorator.add(novoConvenentePessoaTODecorator(convenentePessoaTO));
		}
		paginador.setColecaoDeRegistros(colecaoDecorator);
		return paginador;
	}

	/**
	 * Wraps one record in a decorator carrying its CPF or CNPJ identification. A match needs a
	 * document type that passes isReferencia and a code equal to CPF_PF or CNPJ_PJ; its text is
	 * trimmed and formatted in place, which changes the record itself. If several match, the last
	 * one iterated wins, and if none match the decorator gets a null identification.
	 */
	private ConvenentePessoaTODecorator novoConvenentePessoaTODecorator(ConvenentePessoaTO convenentePessoaTO) {
		ConvenentePessoaTODecorator decorator = getFabricaDeTO().novoConvenentePessoaTODecorator(convenentePessoaTO);
		Collection<IdentificacaoTO> colecaoIdentificaoTO = convenentePessoaTO.getPessoaTO().getIdentificacaoTOs();
		IdentificacaoTO cpfCnpjIdentificacaoTO = null;
		for(IdentificacaoTO identificacaoTO : colecaoIdentificaoTO){
		    if(isReferencia(identificacaoTO.getTipoDocumentoTO())){
		        Integer codigoTipoDocumento = identificacaoTO.getTipoDocumentoTO().getCodigoTipoDocumento();
		        if(UtilDominioTipoDocumento.CPF_PF.equals(codigoTipoDocumento) || UtilDominioTipoDocumento.CNPJ_PJ.equals(codigoTipoDocumento)){
		            	cpfCnpjIdentificacaoTO = identificacaoTO;
		            	String cpfCnpj = UtilString.trim(cpfCnpjIdentificacaoTO.getTextoIdentificacao());
		            	cpfCnpjIdentificacaoTO.setTextoIdentificacao(UtilFormatadorDeCPFouCNPJ.formatar(cpfCnpj));
		        }
		    }
		}
		
		decorator.setIdentificacaoTO(cpfCnpjIdentificacaoTO);		
		return decorator;
	}

	/**
	 * Copies the agreement number from the top-level convenio into the convenio of the nested
	 * convenente-pessoa filter, the object listar passes to consultarPorFiltro, so that filter
	 * carries the number.
	 */
	protected void recuperarValorEAtribuir(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) {
		exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getConvenioTO().getId().setNumeroConvenio(exportarDadosDeDebitoRecebimentoTODecorator.getConvenioTO().getId().getNumeroConvenio());
	}

	/**
	 * Runs one lookup for each filled filter field, in this order: name, identification
	 * complement, debit identifier, institution code, identification text, account plus
	 * institution, remittance date. Among these checks only isExisteTipoDocumento throws
	 * (BBException MN004) when nothing is found. The account check needs both the account code and
	 * the institution code to pass isReferencia, because isExisteDadosContaCliente unboxes the
	 * account code.
	 */
	protected void validaDadosDeExportacao(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		if (!UtilString.isVazio(exportarDadosDeDebitoRecebimentoTODecorator.getTextoNome())) {
			isExisteNome(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (!UtilString.isVazio(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificacaoTO().getTextoComplemento())) {
			isExisteIdentificacao(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (!UtilString.isVazio(exportarDadosDeDebitoRecebimentoTODecorator.getTextoIdentificadorDebito())) {
			isExisteIdentificadorParaDebito(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (isReferencia(exportarDadosDeDebitoRecebimentoTODecorator.getCodigoInstituicaoFinanceira())) {
			isExisteInstituicaoFinanceira(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (!UtilString.isVazio(exportarDadosDeDebitoRecebimentoTODecorator.getTextoIdentificacao())) {
			isExisteTipoDocumento(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (isReferencia(exportarDadosDeDebitoRecebimentoTODecorator.getCodigoContaCorrente()) && isReferencia(exportarDadosDeDebitoRecebimentoTODecorator.getInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira())) {
			isExisteDadosContaCliente(exportarDadosDeDebitoRecebimentoTODecorator);
		}
		if (isReferencia(exportarDadosDeDebitoRecebimentoTODecorator.getDataRemessa())) {
			isExisteDataDeRemessa(exportarDadosDeDebitoRecebimentoTODecorator);
		}
	}

	/**
	 * Runs the document type check first, which throws MN004 when the convenente-pessoa
	 * identification is absent. Only then does it ask whether the identification held by the
	 * pessoa decorator exists, and it returns that answer.
	 */
	public boolean isExisteTipoInscricao(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		isExisteTipoDocumento(exportarDadosDeDebitoRecebimentoTODecorator);
		boolean retorno = false;
		retorno = getIdentificacaoDAO().isExistePorIdentificacaoETipoDocumento(exportarDadosDeDebitoRecebimentoTODecorator.getPessoaTODecorator().getIdentificacaoTO());
		return retorno;
	}

	/**
	 * Looks up by name using the PessoaTO nested in the convenente-pessoa filter.
	 */
	public boolean isExisteNome(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		boolean retorno = false;
		retorno = getPessoaDAO().isPossuiDocumentoPorNome(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getPessoaTO());
		return retorno;
	}

	/**
	 * Checks the identification nested in the convenente-pessoa filter by both its text and its
	 * document type.
	 */
	public boolean isExisteIdentificacao(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		boolean retorno = false;
		retorno = getIdentificacaoDAO().isExistePorIdentificacaoETipoDocumento(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificacaoTO());
		return retorno;
	}


	/**
	 * Sets the description of the identification's document type to "Referência" before querying
	 * types by that description, so this call changes the filter object. The result comes from the
	 * identification lookup: when it finds nothing, BBException MN004 is thrown with "Tipo
	 * Documento", so the method either returns true or throws.
	 */
	public boolean isExisteTipoDocumento(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		Collection<TipoDocumentoTO> retorno = null;
		TipoDocumentoTO tipoDocumento = getFabricaDeTO().novoTipoDocumentoTO();
		exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificacaoTO().getTipoDocumentoTO().setTextoDescricao("Referência");
		retorno = getTipoDocumentoDAO().consultarPorTextoDescricao(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificacaoTO().getTipoDocumentoTO());
		if (!UtilColecao.isVazio(retorno)) {
			Iterator iter = retorno.iterator();
			while (iter.hasNext()) {
				TipoDocumentoTO tipoDocumentoTO = (TipoDocumentoTO) iter.next();
				Integer codigoTipoDocumento = tipoDocumentoTO.getCodigoTipoDocumento();
				tipoDocumento.setCodigoTipoDocumento(codigoTipoDocumento);
			}
		}
		
		boolean retornoTo = false;
		retornoTo = getIdentificacaoDAO().isExistePorIdentificacaoETipoDocumento(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificacaoTO());
		if (!retornoTo) {
			throw new BBException("MN004", "Tipo Documento");
		}
		return retornoTo;
	}

	/**
	 * Checks the debit identifier held by the convenente-pessoa filter by its identifying text.
	 */
	public boolean isExisteIdentificadorParaDebito(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		boolean retorno = false;
		retorno = getIdentificadorClienteDebitoDAO().isExistePeloTextoDeIdentificacao(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getIdentificadorClienteDebitoTO());
		return retorno;
	}

	/**
	 * Checks the institution reached through the filter's convenio, then its client account, then
	 * that account's agency.
	 */
	public boolean isInstituicaoFinanceira(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		return getInstituicaoFinanceiraDAO().isExisteRegistro(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getConvenioTO().getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO());
	}

	/**
	 * When the filter has no institution TO, or has one without a code, a fresh TO with code 1 is
	 * looked up instead. For example, a null code is checked as institution 1, while code 5 is
	 * checked as given.
	 */
	public boolean isExisteInstituicaoFinanceira(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {

		InstituicaoFinanceiraTO instituicaoFinanceiraTO = exportarDadosDeDebitoRecebimentoTODecorator.getInstituicaoFinanceiraTO();

		if (!isReferencia(instituicaoFinanceiraTO) || !isReferencia(instituicaoFinanceiraTO.getCodigoInstituicaoFinanceira())) {
			instituicaoFinanceiraTO = getFabricaDeTO().novoInstituicaoFinanceiraTO();
			instituicaoFinanceiraTO.setCodigoInstituicaoFinanceira(1);
		}

		return getInstituicaoFinanceiraDAO().isExisteRegistro(instituicaoFinanceiraTO);
	}

	/**
	 * Copies the account code into the institution code of the agency id inside the account
	 * decorator, then checks the convenio's client account by institution, agency and account.
	 * intValue throws NullPointerException on a null code, which is why validaDadosDeExportacao
	 * checks that code before calling.
	 */
	public boolean isExisteDadosContaCliente(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		boolean retorno = false;
		int codigo = exportarDadosDeDebitoRecebimentoTODecorator.getCodigoContaCorrente().intValue();
		exportarDadosDeDebitoRecebimentoTODecorator.getContaCorrenteClienteTODecorator().getAgenciaInstituicaoFinanceiraTOId().setCodigoInstituicaoFinanceira(codigo);
		retorno = getContaCorrenteClienteDAO().isExistePelaInstituicaoAgenciaEConta(exportarDadosDeDebitoRecebimentoTODecorator.getConvenentePessoaTODecorator().getConvenioTO().getContaCorrenteClienteTO());
		return retorno;
	}

	/**
	 * Checks whether a remittance exists for the date held in the filter's RemessaTO.
	 */
	public boolean isExisteDataDeRemessa(ExportarDadosDeDebitoRecebimentoTODecorator exportarDadosDeDebitoRecebimentoTODecorator) throws BBException {
		boolean retorno = false;
		retorno = getRemessaDAO().isExistePorDataDeRemessa(exportarDadosDeDebitoRecebimentoTODecorator.getRemessaTO());
		return retorno;
	}

	/**
	 * Lists the receipts matching the filter and writes them with the given layout into the chosen
	 * folder. It returns the number of records written, or -1 on an I/O error; that error is shown
	 * in a popup and not thrown. An empty list still creates an empty file and returns 0.
	 */
	public int exportar(RecebimentoDebitoTODecorator decorator, LeiauteTO leiauteTO, String pastaDestinoExportacao){
		List<RecebimentoDebitoTO> listaRecebimentos = getRecebimentoDebitoDAO().listarPorFiltro(decorator);
		int resultado = -1;
		try {
			montarArquivoExportacao(decorator.getNotificaExportacao(), listaRecebimentos, leiauteTO, pastaDestinoExportacao);
			resultado = listaRecebimentos.size();
		} catch (FileNotFoundException e) {
			BBJPopupMensagem.exibirMensagem(UtilBBException.getErroDeSistema(e).getMessage());
		} catch (IOException e) {
			BBJPopupMensagem.exibirMensagem(UtilBBException.getErroDeSistema(e).getMessage());
		}
		return resultado;
	}
	
	private Collection<CamposLeiauteTO> recuperaCamposLeiaute(TipoLeiauteTO tipoLeiauteTO) {
		tipoLeiauteTO.getServicoTO().setTextoIdentificadorServico("DBT");
		tipoLeiauteTO.setTextoTipoOperacao("EXP");
		return getCamposLeiauteDAO().consultarPorTipoDeLeiaute(tipoLeiauteTO);
	}

	/**
	 * Column order follows the iteration order of the layout's field collection. The folder is
	 * created before the writer opens because FileOutputStream throws FileNotFoundException when
	 * the parent folder is missing. Progress goes out after each line, so three records send 33,
	 * 66 and 100. With no records the loop body never runs, so atualizaPorcentagem is never asked
	 * to divide by zero.
	 */
	private void montarArquivoExportacao(UtilNotificador notificador, Collection<RecebimentoDebitoTO> colecaoDadosClientes, LeiauteTO leiauteTO, String pastaDestinoExportacao) throws FileNotFoundException, IOException {
		Collection<CamposLeiauteTO> colecaoCamposLeiauteTO = leiauteTO.getCamposLeiauteTOs();

		int registroAtual = 0;
		int totalRegistros = colecaoDadosClientes.size();
		criaPastasSeNecessario(pastaDestinoExportacao);
		BufferedWriter bufferedWriter = getBufferedWriter(pastaDestinoExportacao);

		for (RecebimentoDebitoTO recebDebito : colecaoDadosClientes) {
			bufferedWriter.write(geraNovaLinhaArquivo(recebDebito, colecaoCamposLeiauteTO));
			registroAtual++;
			atualizaPorcentagem(notificador, totalRegistros, registroAtual);
		}

		bufferedWriter.flush();
		bufferedWriter.close();
	}

	/**
	 * Opens the dated export file and replaces any file already there. OutputStreamWriter without
	 * a charset argument encodes with the platform default charset.
	 */
	private BufferedWriter getBufferedWriter(String pastaDestinoExportacao) throws FileNotFoundException {
		return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getPathArquivoExportacao(pastaDestinoExportacao))));
	}

	/**
	 * Builds one fixed-width line in which each layout field takes exactly its width, and ends it
	 * with "\n" on every platform. For example, fields of width 3 and 5 with values "AB" and
	 * "1234567" give "AB 12345" and then the newline.
	 */
	private String geraNovaLinhaArquivo(RecebimentoDebitoTO to, Collection<CamposLeiauteTO> camposLeiaute) {
		StringBuffer novaLinha = new StringBuffer();
		RecebimentoDebitoTODecorator decorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();
		decorator.setRecebimentoDebitoTO(to);
		for (CamposLeiauteTO camposLeiauteTO : camposLeiaute) {
			int tamanhoCampo = camposLeiauteTO.getNumeroTamanhoCampo();
			String nomeCampo = camposLeiauteTO.getTextoNomeCampo();
			String valorCampo = getValorCampo(nomeCampo, to, tamanhoCampo);
			novaLinha.append(getCampo(tamanhoCampo, valorCampo));
		}
		return new StringBuilder(novaLinha.toString()).append("\n").toString();
	}

	/**
	 * Maps a layout field name, ignoring case, to the text of that field for one receipt; a name
	 * that matches no branch yields "". Numeric codes are zero-padded to the width, money gets two
	 * fixed decimals and dates use ddMMyyyy. Text fields pass through raw and are later cut or
	 * space-padded by getCampo.
	 */
	private String getValorCampo(String nomeCampo, RecebimentoDebitoTO to, int tamanhoCampo) {
		String valor = "";
		// Person, identification and address fields are read from the person of the client account
		// linked to the receipt's debit identifier.
		if (nomeCampo.equalsIgnoreCase("TX_NM")) {
			PessoaTO pessoa = getPessoaTO(to);
			valor = retornaNaoNulo(pessoa.getTextoNome());
		} else if (nomeCampo.equalsIgnoreCase("CD_TIP_DOC")) {
			// Both identification fields use the first element the person's identification Set
			// yields; a person with no identification leaves them "".
			IdentificacaoTO identificacaoTO = getIdentificacaoPessoaTO(to);
			if (isReferencia(identificacaoTO)) {
				// The document type code is written as plain digits, not zero-padded, so getCampo
				// pads it with spaces on the right.
				valor = retornaNaoNulo(identificacaoTO.getId().getCodigoTipoDocumento());
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC")) {
			IdentificacaoTO identificacaoTO = getIdentificacaoPessoaTO(to);
			if (isReferencia(identificacaoTO)) {
				valor = retornaNaoNulo(identificacaoTO.getId().getTextoIdentificacao());
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_LGR")) {
			LogradouroTO logradouro = getLogradouroTO(to);
			valor = retornaNaoNulo(logradouro.getTextoLogradouro());
		} else if (nomeCampo.equalsIgnoreCase("TX_BAI")) {
			LogradouroTO logradouro = getLogradouroTO(to);
			valor = retornaNaoNulo(logradouro.getTextoBairro());
		} else if (nomeCampo.equalsIgnoreCase("TX_CEP")) {
			LogradouroTO logradouro = getLogradouroTO(to);
			valor = retornaNaoNulo(logradouro.getTextoCep());
		} else if (nomeCampo.equalsIgnoreCase("TX_CID")) {
			LogradouroTO logradouro = getLogradouroTO(to);
			valor = retornaNaoNulo(logradouro.getTextoCidade());
		} else if (nomeCampo.equalsIgnoreCase("CD_NCLD")) {
			PessoaTO pessoaTO = getPessoaTO(to);
			// Nationality, naturalness and sex are filled only when the person is a
			// ComplementoPessoaFisicaTO. For any other person, nationality becomes zeros across
			// the field width, and naturalness and sex become "".
			if (pessoaTO instanceof ComplementoPessoaFisicaTO) {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				valor = retornaNaoNulo(complementoPessoaFisicaTO.getNacionalidadeTO().getCodigoNacionalidade());
			} else {
				valor = retornaNumeroComZerosEsquerda(null, tamanhoCampo);
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_NTLD")) {
			PessoaTO pessoaTO = getPessoaTO(to);
			if (pessoaTO instanceof ComplementoPessoaFisicaTO) {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				valor = retornaNaoNulo(complementoPessoaFisicaTO.getTextoNaturalidade());
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_SG_UF_END")) {
			LogradouroTO logradouro = getLogradouroTO((to));
			// The state field is written only when the address holds a UnidadeFederativaBrasilTO
			// that passes isReferencia, and it uses that TO's description text.
			if (isReferencia(logradouro.getUnidadeFederativaBrasilTO())) {
				valor = retornaNaoNulo(logradouro.getUnidadeFederativaBrasilTO().getTextoDescricao());
			}
		} else if (nomeCampo.equalsIgnoreCase("TX_SEXO")) {
			PessoaTO pessoaTO = getPessoaTO(to);
			if (pessoaTO instanceof ComplementoPessoaFisicaTO) {
				ComplementoPessoaFisicaTO complementoPessoaFisicaTO = (ComplementoPessoaFisicaTO) pessoaTO;
				Character textoSexo = complementoPessoaFisicaTO.getTextoSexo();
				if (isReferencia(textoSexo)) {
					valor = retornaNaoNulo(textoSexo.toString());
				}
			}
		}
		else if (nomeCampo.equalsIgnoreCase("TX_OBS")) {
			PessoaTO pessoaTO = getPessoaTO(to);
			valor = retornaNaoNulo(pessoaTO.getTextoObservacao());			
		}
		else if (nomeCampo.equalsIgnoreCase("NR_RCBT")) {
			// Numeric fields become zero-padded: receipt number 42 in a width-6 field gives
			// "000042", and a null number gives "000000".
			valor = retornaNumeroComZerosEsquerda(to.getNumeroRecebimento(), tamanhoCampo);
		} else if (nomeCampo.equalsIgnoreCase("NR_CVN")) {
			ConvenioTO convenioTO = getConvenioTO(to);
			valor = retornaNumeroComZerosEsquerda(convenioTO.getId().getNumeroConvenio(), tamanhoCampo);
		} else if (nomeCampo.equalsIgnoreCase("TX_IDFC_DEB")) {
			valor = retornaNaoNulo(to.getIdentificadorClienteDebitoTO().getTextoIdentificadorDebito());
		} else if (nomeCampo.equalsIgnoreCase("CD_IFC_CLI")) {
			valor = retornaNumeroComZerosEsquerda(to.getCodigoBancoDebito(), tamanhoCampo);
		} else if (nomeCampo.equalsIgnoreCase("CD_AG_CLI")) {
			valor = retornaNumeroComZerosEsquerda(to.getCodigoAgenciaDebito(), tamanhoCampo);
		} else if (nomeCampo.equalsIgnoreCase("CD_CC_CLI")) {
			valor = retornaNumeroComZerosEsquerda(to.getCodigoContaCorrenteDebito(), tamanhoCampo);
		} else if (nomeCampo.equalsIgnoreCase("CD_CC_CLI_DV")) {
			Integer codigoContaCorrenteDebito = to.getCodigoContaCorrenteDebito();
			if (isReferencia(codigoContaCorrenteDebito)) {
				// The check digit is computed on the debit account number as text, turned back
				// into an Integer and zero-padded, so a digit 7 in a width-2 field gives "07".
				String calcularModulo11 = CalculaDigitoVerificador.calcularModulo11(codigoContaCorrenteDebito.toString());
				valor = retornaNumeroComZerosEsquerda(UtilConversorDeInteger.converterParaInteger(calcularModulo11), tamanhoCampo);
			} else {
				valor = retornaNumeroComZerosEsquerda(null, tamanhoCampo);
			}
		} else if (nomeCampo.equalsIgnoreCase("VL_RCBT")) {
			// At width 10, a value of 123.4 becomes "0000123.40"; the decimal separator follows
			// the JVM's default format locale.
			BigDecimal valorBigDecimal = to.getValorRecebimento();
			valor = retornaNaoNulo(recuperarValorMonetarioComZerosAEsquerda(tamanhoCampo, valorBigDecimal));
		} else if (nomeCampo.equalsIgnoreCase("DT_RCBT")) {
			// Dates are written as ddMMyyyy, eight characters, so a width of 8 holds them exactly.
			valor = retornaNaoNulo(UtilFormatadorDeData.formatar(to.getDataRecebimento(), "ddMMyyyy"));
		} else if (nomeCampo.equalsIgnoreCase("CD_EST_RCBT")) {
			// The status character is written only when it passes isReferencia; otherwise the
			// field is all spaces.
			Character codigoSituacaoRecebimento = to.getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento();
			if (isReferencia(codigoSituacaoRecebimento)) {
				valor = retornaNaoNulo(codigoSituacaoRecebimento.toString());
			}
		} else {
			// Every field name not matched above lands in this branch. A receipt without a
			// remittance gets an empty RemessaTO from the factory, so the remittance fields read
			// from that and not from null.
			RemessaTO remessaTO = to.getRemessaTO();
			if (!isReferencia(remessaTO)) {
				remessaTO = getFabricaDeTO().novoRemessaTO();
			}

			if (nomeCampo.equalsIgnoreCase("NR_RMS")) {
				valor = retornaNumeroComZerosEsquerda(remessaTO.getId().getNumeroRemessa(), tamanhoCampo);
			} else if (nomeCampo.equalsIgnoreCase("DT_RMS")) {
				valor = retornaNaoNulo(UtilFormatadorDeData.formatar(remessaTO.getId().getDataRemessa(), "ddMMyyyy"));
			} else {
				// In the same way, a missing return type is replaced by an empty one from the
				// factory before the remaining names are matched.
				TipoRetornoTO tipoRetornoTO = remessaTO.getTipoRetornoTO();
				if (!isReferencia(tipoRetornoTO)) {
					tipoRetornoTO = getFabricaDeTO().novoTipoRetornoTO();
				}

				if (nomeCampo.equalsIgnoreCase("TX_TIP_RTN")) {
					char textoTipoRetorno = tipoRetornoTO.getTextoTipoRetorno();
					// The return type is written only when it is a digit character; any other
					// character leaves the field as spaces.
					if (Character.isDigit(textoTipoRetorno)) {
						valor = retornaNaoNulo(new StringBuilder(String.valueOf(textoTipoRetorno)).toString());
					}
				} else if (nomeCampo.equalsIgnoreCase("CD_RTN")) {
					valor = retornaNumeroComZerosEsquerda(remessaTO.getCodigoRetorno(), tamanhoCampo);
				} else if (nomeCampo.equalsIgnoreCase("CD_BCO_LQDC")) {
					valor = retornaNumeroComZerosEsquerda(to.getCodigoBancoLiquidacao(), tamanhoCampo);
				} else if (nomeCampo.equalsIgnoreCase("CD_AG_LQDC")) {
					valor = retornaNumeroComZerosEsquerda(to.getCodigoAgenciaLiquidacao(), tamanhoCampo);
				} else if (nomeCampo.equalsIgnoreCase("CD_CC_LQDC")) {
					// This field writes the settlement account number, zero-padded. Its
					// modulo 11 check digit is written by the DV_CC field.
					Integer codigoContaCorrenteLiquidacao = to.getCodigoContaCorrenteLiquidacao();
					if (isReferencia(codigoContaCorrenteLiquidacao)) {
						valor = retornaNumeroComZerosEsquerda(codigoContaCorrenteLiquidacao, tamanhoCampo);
					} else {
						valor = retornaNumeroComZerosEsquerda(null, tamanhoCampo);
					}
				} else if (nomeCampo.equalsIgnoreCase("DV_CC")) {
					Integer codigoContaCorrenteLiquidacao = to.getCodigoContaCorrenteLiquidacao();
					if (isReferencia(codigoContaCorrenteLiquidacao)) {
						// Unlike CD_CC_CLI_DV, this check digit is written as returned, without
						// zero padding, so getCampo pads it with spaces on the right.
						valor = retornaNaoNulo(CalculaDigitoVerificador.calcularModulo11(codigoContaCorrenteLiquidacao.toString()));
					}
				} else if (nomeCampo.equalsIgnoreCase("VL_DEB")) {
					// No retornaNaoNulo call is needed here, because
					// recuperarValorMonetarioComZerosAEsquerda always returns a formatted string
					// and writes a null value as 0.
					BigDecimal valorDebito = to.getValorDebito();
					valor = recuperarValorMonetarioComZerosAEsquerda(tamanhoCampo, valorDebito);
				} else if (nomeCampo.equalsIgnoreCase("DT_DEB")) {
					valor = retornaNaoNulo(UtilFormatadorDeData.formatar(to.getDataDebito(), "ddMMyyyy"));
				}
			}
		}

		return valor;
	}

	/**
	 * Builds a format such as "%08.02f" from the width, which counts the digits, the separator and
	 * the two decimals. A null value becomes zero, so width 8 gives "00000.00".
	 */
	private String recuperarValorMonetarioComZerosAEsquerda(int tamanhoCampo, BigDecimal valorBigDecimal) {
		if (!isReferencia(valorBigDecimal)) {
			valorBigDecimal = new BigDecimal(0);
		}
		return String.format(new StringBuilder("%0").append(tamanhoCampo).append(".02f").toString(), valorBigDecimal);
	}

	/**
	 * Builds a format such as "%05d" from the width, and null becomes 0: width 5 gives "00000",
	 * and 42 gives "00042". A number with more digits than the width is not cut here; getCampo
	 * later keeps its leftmost characters.
	 */
	private String retornaNumeroComZerosEsquerda(Integer numero, int tamanhoCampo) {
		if (!isReferencia(numero)) {
			numero = 0;
		}
		return String.format(new StringBuilder("%0").append(tamanhoCampo).append("d").toString(), numero);
	}

	/**
	 * Returns the first identification the person's Set yields, or null when the person has none;
	 * which one comes first depends on that Set's iteration order.
	 */
	private IdentificacaoTO getIdentificacaoPessoaTO(RecebimentoDebitoTO to) {
		IdentificacaoTO identificacaoTO = null;
		PessoaTO pessoa = getPessoaTO(to);
		Set<IdentificacaoTO> colecaoIdentificacaoTO = pessoa.getIdentificacaoTOs();
		if (!UtilColecao.isVazio(colecaoIdentificacaoTO)) {
			identificacaoTO = colecaoIdentificacaoTO.iterator().next();
		}
		return identificacaoTO;
	}

	/**
	 * Follows the receipt's debit identifier to its debit agreement and on to the ConvenioTO that
	 * supplies the NR_CVN field.
	 */
	private ConvenioTO getConvenioTO(RecebimentoDebitoTO to) {
		return to.getIdentificadorClienteDebitoTO().getConvenioDebitoTO().getConvenioTO();
	}

	private ConvenenteTO getConvenenteTO() {
		return FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
	}

	/**
	 * Returns the person itself when it already is a ComplementoPessoaJuridicaTO. Otherwise it
	 * returns a new one into which BeanUtils.copyProperties copies the matching properties. If the
	 * reflective copy fails, the stack trace is printed and the partly filled object is still
	 * returned.
	 */
	public ComplementoPessoaJuridicaTO getComplementoPessoaJuridicaTO(PessoaTO to) {
		ComplementoPessoaJuridicaTO resultado = null;
		if (UtilObjeto.isObjetoDoTipo(to, ComplementoPessoaJuridicaTO.class)) {
			resultado = (ComplementoPessoaJuridicaTO) to;
		} else {
			resultado = new ComplementoPessoaJuridicaTO();
			try {
				BeanUtils.copyProperties(resultado, to);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return resultado;
	}

	/**
	 * Every person-based field goes through this chain: receipt, then debit identifier, then
	 * client account, then person.
	 */
	private PessoaTO getPessoaTO(RecebimentoDebitoTO to) {
		return to.getIdentificadorClienteDebitoTO().getContaCorrenteClienteTO().getPessoaTO();
	}

	/**
	 * Returns the first address in the person's address collection. When the person or the
	 * collection is null or empty, it returns an empty LogradouroTO, so address fields read null
	 * and become "".
	 */
	private LogradouroTO getLogradouroTO(RecebimentoDebitoTO to) {
		PessoaTO pessoaTO = getPessoaTO(to);
		LogradouroTO logradouro = new LogradouroTO();
		if (pessoaTO != null && pessoaTO.getLogradouroTOs() != null && pessoaTO.getLogradouroTOs().iterator().hasNext()) {
			logradouro = pessoaTO.getLogradouroTOs().iterator().next();
		}
		return logradouro;
	}

	/**
	 * Applies the same first-address rule to a convenente-pessoa decorator, taking the empty
	 * fallback from TOFactory.
	 */
	protected LogradouroTO getLogradouroTO(ConvenentePessoaTODecorator decorator){
		Set<LogradouroTO> colecao = decorator.getPessoaTO().getLogradouroTOs();
		LogradouroTO retorno = TOFactory.getInstancia().novoLogradouroTO();
		if(!UtilColecao.isVazio(colecao)){
			retorno = colecao.iterator().next();
		}
		return retorno;
	}

	/**
	 * Null becomes "", so a missing text field ends up as all spaces once getCampo pads it.
	 */
	private String retornaNaoNulo(String valorCampo) {
		return valorCampo == null ? "" : valorCampo;
	}

	/**
	 * Integer overload; it returns the number's decimal digits without padding, and "" for null.
	 */
	private String retornaNaoNulo(Integer valorCampo) {
		return valorCampo == null ? "" : String.valueOf(valorCampo);
	}

	/**
	 * Fits a value to the field width: novaStringBuffer cuts it when it is longer, and this loop
	 * appends spaces on the right when it is shorter. At width 5, "AB" becomes "AB   ". For a
	 * longer value the loop bound is negative, so nothing is appended.
	 */
	private StringBuffer getCampo(int tamanhoCampo, String valorCampo) {
		StringBuffer temporaria = novaStringBuffer(tamanhoCampo, valorCampo);
		valorCampo = valorCampo == null ? "" : valorCampo;
		for (int i = 0; i < (tamanhoCampo - valorCampo.length()); i++) {
			temporaria.append(" ");
		}

		return temporaria;
	}

	/**
	 * new StringBuffer(int) starts with exactly that capacity, so the comparison tests the value's
	 * length against the field width. At width 4, "ABCDEF" is cut to "ABCD", while a value that
	 * fits is appended whole.
	 */
	private StringBuffer novaStringBuffer(int tamanhoCampo, String valorCampo) {
		StringBuffer temporaria = new StringBuffer(tamanhoCampo);
		if (isReferencia(valorCampo) && valorCampo.length() > temporaria.capacity()) {
			return temporaria.append(valorCampo.substring(0, tamanhoCampo));
		}
		return temporaria.append(valorCampo);
	}

	private void atualizaPorcentagem(UtilNotificador notificaExportacao, int totalRegistros, int numeroLinha) {
		int porcentagem = (numeroLinha * 100) / totalRegistros;
		notificaExportacao.notifyObservers(porcentagem);
	}

	/**
	 * Returns the convenente-pessoa DAO's unfiltered consultar result.
	 */
	public Collection<ConvenentePessoaTO> consultarPessoa() {
		return getConvenentePessoaDAO().consultar();
	}

	/**
	 * Changes the given TO before the query: it gets a new ServicoTO with identifier "DBT" in
	 * place of any service it had, plus template indicator '1'. The layouts the DAO finds for that
	 * service are returned.
	 */
	public Collection<LeiauteTO> recuperarLeiaute(LeiauteTO to) {
		ServicoTO servicoTO = getFabricaDeTO().novoServicoTO();
		to.setServicoTO(servicoTO);
		to.setIndicadorLeiauteModelo(UtilConversorDeCharacter.converterParaCharacter("1"));
		to.getServicoTO().setTextoIdentificadorServico("DBT");
		return getLeiauteDao().consultarPeloServico(to);
	}

	/**
	 * The file name is the folder, the separator, "Cadastro_GAC.", a two-digit day, a two-digit
	 * month, the year and ".txt". Day 5 of month 3 gives "0503" before the year. A second export on the
	 * same day reuses the name, and FileOutputStream truncates the existing file.
	 */
	private String getPathArquivoExportacao(String pastaDestinoExportacao) {
		Date data = getDataFactory().novoDate();
		return new StringBuilder(String.valueOf(pastaDestinoExportacao)).append(File.separator).append("Cadastro_GAC.").append(getDia(data)).append(getMes(data)).append(UtilData.getAno(data)).append(".txt").toString();
	}

	/**
	 * Pads the day to two digits: values below 10 get a leading "0", so 9 gives "09" and 28 stays
	 * "28".
	 */
	private String getDia(Date data) {
		if (UtilData.getDia(data) < 10) {
			return new StringBuilder("0").append(UtilData.getDia(data)).toString();
		} else {
			return Integer.toString(UtilData.getDia(data));
		}
	}

	/**
	 * Pads the month from UtilData.getMes to two digits in the same way: 11 stays "11" and 1
	 * becomes "01".
	 */
	private String getMes(Date data) {
		if (UtilData.getMes(data) < 10) {
			return new StringBuilder("0").append(UtilData.getMes(data)).toString();
		} else {
			return Integer.toString(UtilData.getMes(data));
		}
	}

	// MÉTODOS GETTERS AND SETTERS

	public InstituicaoFinanceiraDAO getInstituicaoFinanceiraDAO() {
		return instituicaoFinanceiraDAO;
	}

	public void setInstituicaoFinanceiraDAO(InstituicaoFinanceiraDAO instituicaoFinanceiraDAO) {
		this.instituicaoFinanceiraDAO = instituicaoFinanceiraDAO;
	}

	public IdentificacaoDAO getIdentificacaoDAO() {
		return identificacaoDAO;
	}

	public void setIdentificacaoDAO(IdentificacaoDAO identificacaoDAO) {
		this.identificacaoDAO = identificacaoDAO;
	}

	public PessoaDAO getPessoaDAO() {
		return pessoaDAO;
	}

	public void setPessoaDAO(PessoaDAO pessoaDAO) {
		this.pessoaDAO = pessoaDAO;
	}

	public TipoDocumentoDAO getTipoDocumentoDAO() {
		return tipoDocumentoDAO;
	}

	public void setTipoDocumentoDAO(TipoDocumentoDAO tipoDocumentoDAO) {
		this.tipoDocumentoDAO = tipoDocumentoDAO;
	}

	public IdentificadorClienteDebitoDAO getIdentificadorClienteDebitoDAO() {
		return identificadorClienteDebitoDAO;
	}

	public void setIdentificadorClienteDebitoDAO(IdentificadorClienteDebitoDAO identificadorClienteDebitoDAO) {
		this.identificadorClienteDebitoDAO = identificadorClienteDebitoDAO;
	}

	public ContaCorrenteClienteDAO getContaCorrenteClienteDAO() {
		return contaCorrenteClienteDAO;
	}

	public void setContaCorrenteClienteDAO(ContaCorrenteClienteDAO contaCorrenteClienteDAO) {
		this.contaCorrenteClienteDAO = contaCorrenteClienteDAO;
	}

	public RemessaDAO getRemessaDAO() {
		return remessaDAO;
	}

	public void setRemessaDAO(RemessaDAO remessaDAO) {
		this.remessaDAO = remessaDAO;
	}

	public ConvenentePessoaDAO getConvenentePessoaDAO() {
		return convenentePessoaDAO;
	}

	public void setConvenentePessoaDAO(ConvenentePessoaDAO convenentePessoaDAO) {
		this.convenentePessoaDAO = convenentePessoaDAO;
	}

	public LeiauteDAO getLeiauteDao() {
		return leiauteDao;
	}

	public void setLeiauteDao(LeiauteDAO leiauteDao) {
		this.leiauteDao = leiauteDao;
	}

	public CamposLeiauteDAO getCamposLeiauteDAO() {
		return camposLeiauteDAO;
	}

	public void setCamposLeiauteDAO(CamposLeiauteDAO camposLeiauteDAO) {
		this.camposLeiauteDAO = camposLeiauteDAO;
	}

	public RecebimentoDebitoDAO getRecebimentoDebitoDAO() {
		return recebimentoDebitoDAO;
	}

	public void setRecebimentoDebitoDAO(RecebimentoDebitoDAO recebimentoDebitoDAO) {
		this.recebimentoDebitoDAO = recebimentoDebitoDAO;
	}
	
	/**
	 * Creates the folder and any missing parents before the export file is opened. If mkdirs
	 * cannot create it, opening the file throws FileNotFoundException, which exportar shows in a
	 * popup.
	 */
	private File criaPastasSeNecessario(String pathPasta){				
		File pasta = new File(pathPasta);
		if(!pasta.exists()){
			pasta.mkdirs();			
		}
		return pasta;
	}
}
