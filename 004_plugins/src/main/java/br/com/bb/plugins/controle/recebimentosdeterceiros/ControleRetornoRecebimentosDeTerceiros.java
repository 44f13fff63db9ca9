/*
 * Imports debit-return files for the convenente and applies them to the local database, one file
 * at a time. abrirRetornoRecebimento fills a modal list with the files in the return directory
 * whose header matches a convenio of the convenente. Pressing OK leads to processarRetornos, which
 * resets the report vectors for each selected row and calls processarRetornoRecebimentos. That
 * method reads the file record by record inside one database transaction and sends each B, H or F
 * record to its handler. The handlers take the current record, convenio and convenioDBT from
 * fields and append to the shared report vectors, which then go to the summary dialog.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginListener;
import br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent;
import br.com.bb.plugins.interfaces.infraestrutura.PanelGerenciadorListas;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.negocio.infraestrutura.ArquivoRemessa;
import br.com.bb.plugins.negocio.infraestrutura.RegistroRemessa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.TipoOcorrenciaRecebimentoDBT;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ContaCorrenteBD;
import br.com.bb.plugins.persistencia.comum.IdentificadorBD;
import br.com.bb.plugins.persistencia.infraestrutura.ArquivoRemessaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.TipoOcorrenciaRecebimentoBD;
import br.com.bb.plugins.utilitarios.MontaLista;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * Acts as the listener for its own list dialog and drives the whole import. Instances are obtained
 * only through getControleRetornoRecebimento, because the constructor is private.
 */
public class ControleRetornoRecebimentosDeTerceiros extends br.com.bb.plugins.controle.infraestrutura.Roteador
implements br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples,
IInterfacePluginListener{
	/**
	 * Single shared instance, created on the first call to getControleRetornoRecebimento.
	 */
	private static ControleRetornoRecebimentosDeTerceiros controleRetornoRecebimentos;
	private IInterfaceGerenciadorListas interfaceGerenciadorListaRetornoRecebimentos;
	private int contadorOcorrencia = 0;
	private String nomeArquivo = null;
	private MultiColumnListbox multiColumnListbox;
	private Vector listaOcorrenciasRetornoRecebimento;
	/**
	 * Record layout reader for the "DBT" files, loaded once by the constructor. It holds at most
	 * one open input file at a time, so opening it in obterListaArquivos and in
	 * processarRetornoRecebimentos must not overlap.
	 */
	private static ArquivoRemessa book = null;
	/**
	 * First five characters of the Convenio field of the file being processed, set from its first
	 * record and used to build the "DBT" identifier codes.
	 */
	private String convenio;
	private RecebimentoDBT recebimentoDBT = null;
	private ContaCorrente contaCorrente = null;
	private String tipoRetorno = null;
	private String ocorrenciasRecebimento;
	private Date dataArquivo;
	private String numeroRetorno;
	/**
	 * Record currently being processed; processarRetornoB, processarRetornoF and processarRetornoH
	 * read their fields from it and take no record parameter.
	 */
	private RegistroRemessa reg;
	private IdentificadorDBT identificador = null;
	/**
	 * Convenio of the file being processed, loaded before the record loop; its domain indicator
	 * decides how strictly identifiers are validated.
	 */
	private ConvenioDBT convenioDBT = null;
	/**
	 * Fourteen-element summary passed to the summary dialog, rebuilt for each selected file in
	 * processarRetornos.
	 */
	private Vector vetorRelatorioRetorno = null;
	/**
	 * Debits reported for the summary; the same index in OcorrenciaRecebimentos and
	 * situacaoRecebimentos holds the texts for each entry, because the three are appended
	 * together.
	 */
	private Vector recebimentos = null;
	private Vector recebimentosNaoProc = null;
	private Vector OcorrenciaRecebimentos = null;
	private Vector OcorrenciaRecebimentosNaoProc = null;
	private Vector situacaoRecebimentos = null;
	private Vector situacaoRecebimentosNaoProc = null;
	private Vector identificadoresCadastrados = null;
	private Vector identificadoresAlterados = null;
	private Vector identificadoresAlteradosNaoProc = null;
	private Vector situacaoIdAlterados = null;
	private Vector situacaoIdAlteradosNaoProc = null;
	private Vector situacaoIdCadastrados = null;
	/**
	 * Texts for records that could not be handled, each one beginning with the record counter, for
	 * example "Reg. Nº5 - Dados P/Suporte (...)".
	 */
	private Vector registrosNaoProcessados = null;
	private Vector identificacaoArquivoRetorno = null;

	private TipoOcorrenciaRecebimentoDBT tipoOcorrenciaRecebimentoDBT = null;
/**
 * Loads the "DBT" layout into the static book. A failure is shown to the user and leaves book
 * null, so every later file access would fail.
 */
private ControleRetornoRecebimentosDeTerceiros() {
	super();

	try {
		book = ArquivoRemessaBD.obterArquivoRemessa("DBT");
	}
	catch (Throwable t) {
		exibirMensagemErro(t);
	}
}
/**
 * Opens the summary dialog, passes it the vector built by processarRetornos through incluir and
 * shows it. Errors are shown and not rethrown, so processing of the next file continues.
 */
public void abrirResumoRetorno(Vector vetorRecebimentosRetorno) {
	IInterfacePluginCadastro ipc;

	try {
		ipc = (IInterfacePluginCadastro)abrirInterface("DialogRetornoResumo", null);
		ipc.incluir(vetorRecebimentosRetorno);
		((IInterfacePlugin)ipc).exibir();
	}
	catch (Throwable t) {
		exibirMensagemErro(t);
	}
}
/**
 * Clears the list and rebuilds it from disk. processarRetornos calls it again after the loop, so
 * files already processed, which were moved away, no longer appear.
 */
public void abrirRetornoRecebimento() {
	getInterfaceGerenciadorListaRetornoRecebimentos().limpar();
	obterListaArquivos();
	// Column 2 is "Nr retorno", so the list starts in the order the OK handler requires.
	getInterfaceGerenciadorListaRetornoRecebimentos().ordenar(2);
	getInterfaceGerenciadorListaRetornoRecebimentos().setLinhasHorizontais(true);
	getInterfaceGerenciadorListaRetornoRecebimentos().setLinhasVerticais(true);
	((IInterfacePlugin)getInterfaceGerenciadorListaRetornoRecebimentos()).exibir();
}
/**
 * Handles the buttons of the list dialog. OK checks the selection and the sort order and only then
 * processes; Imprimir prints the list as shown.
 */
public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multicolumn) {
	if (evento.getBotaoComando().equalsIgnoreCase("OK")) {
		// An OK from any other dialog is ignored here.
		if (evento.getSource() == interfaceGerenciadorListaRetornoRecebimentos) {
			if (evento.getLinhas().length != 0) {
				// Kept because processarRetornos reads the selected rows from this listbox and not
				// from the event.
				multiColumnListbox = multicolumn;
				// A sort order of 1 on the retorno number column is rejected with the message
				// asking for ascending order.
				if (multicolumn.getColumnInfo(2).getSorter().getSortOrder() == 1) {
					exibirMensagem("Para processamento mantenha a coluna Número em ordem crescente.");
					evento.setConsumido(true);
				}
				else {
					// The last selected row must hold the same retorno number as the listbox row
					// at the same position. For example, with three rows selected, the third
					// selected row must match row index 2 of the list, which in ascending order
					// means the lowest-numbered files are taken first.
					if (!evento.getLinhas()[evento.getLinhas().length - 1][2].equals(multicolumn.getRow(evento.getLinhas().length - 1)[2]) || multicolumn.getColumnInfo(2).getSorter().getSortOrder() == 1) {
						exibirMensagem("O processamento deve obedecer a ordem do Número do Retorno.");
						evento.setConsumido(true);
					}
					else {
						// Each branch of OK marks the event as consumed, including this one after
						// the files have been processed.
						contadorOcorrencia = 0;
						processarRetornos();
						evento.setConsumido(true);
					}
				}
			}
			else {
				exibirMensagem("Selecione o(s) retorno(s) a processar.");
				evento.setConsumido(true);
			}
		}
	}
	else if (evento.getBotaoComando().equalsIgnoreCase("Imprimir")) {
		ControleImpressao.getControle().setCodigoRelatorio("DBT601");
		ControleImpressao.getControle().setTituloVisualizacao("Relatório de Retornos para Processamento");
		ControleImpressao.getControle().imprimir(multicolumn, "Relatório de Retornos para Processamento");
	}
}
/**
 * Plugin lifecycle callbacks; nothing is needed when a dialog is shown, closed or hidden.
 */
public void exibirInterfacePlugin(InterfacePluginEvent ipe) {}
public void fecharInterfacePlugin(InterfacePluginEvent ipe) {}
/**
 * Creates the instance on the first call. The constructor then loads the file layout, so the first
 * call can show a load error.
 */
public static ControleRetornoRecebimentosDeTerceiros getControleRetornoRecebimento() {
	if (controleRetornoRecebimentos == null) {
		controleRetornoRecebimentos = new ControleRetornoRecebimentosDeTerceiros();
	}
	return controleRetornoRecebimentos;
}
/**
 * Builds the dialog only once, registers this object as its listener and reuses it on every later
 * call.
 */
public IInterfaceGerenciadorListas getInterfaceGerenciadorListaRetornoRecebimentos() {
	if (interfaceGerenciadorListaRetornoRecebimentos == null) {
		// Four columns are added: file name, convenio, retorno number and date. Index 2 is the one
		// that ordenar(2) and the OK checks rely on.
		interfaceGerenciadorListaRetornoRecebimentos = (IInterfaceGerenciadorListas)abrirInterface("RetornoRecebimentos", null);
		interfaceGerenciadorListaRetornoRecebimentos.addGerenciadorListasListener(this);
		interfaceGerenciadorListaRetornoRecebimentos.setModal(true);
		interfaceGerenciadorListaRetornoRecebimentos.setTitulo("Processamento do retorno de Débito Automático");
		interfaceGerenciadorListaRetornoRecebimentos.addColuna("Nome do arquivo", 30, IInterfaceGerenciadorListas.ESQUERDA, true, false);
		interfaceGerenciadorListaRetornoRecebimentos.addColuna("Nr convênio", 21, IInterfaceGerenciadorListas.CENTRO, true, true);
		interfaceGerenciadorListaRetornoRecebimentos.addColuna("Nr retorno", 21, IInterfaceGerenciadorListas.DIREITA, true, true);
		interfaceGerenciadorListaRetornoRecebimentos.addColuna("Data retorno", 21, IInterfaceGerenciadorListas.CENTRO, true, true, PanelGerenciadorListas.TIPO_DATA);
		interfaceGerenciadorListaRetornoRecebimentos.setLayout(IInterfaceGerenciadorListas.APRESENTACAO_E_SELECAO);
	}
	return interfaceGerenciadorListaRetornoRecebimentos;
}
/**
 * Holds the list for the most recent file only, because processarRetornos replaces it for each
 * file.
 */
public Vector getRegistrosNaoProcessados() {
	return registrosNaoProcessados;
}
/**
 * Gets the tipoRetorno property value, creating an empty string on first use.
 * @return The tipoRetorno property value.
 */
private String getTipoRetorno() {
	if (tipoRetorno == null) tipoRetorno = new String();
	return tipoRetorno;
}
/**
 * Adds one row to the list for each file in the return directory whose first record is a return
 * header for one of the convenente's convenios. If the directory is missing, only a message is
 * shown; if the convenente has no convenios, no rows are added.
 */
public void obterListaArquivos() {
	File diretorioRetorno = new File(ControleAplicacao.getDiretorioRetorno());
	if (!diretorioRetorno.exists()) exibirMensagem(new StringBuffer("Diretório de retorno: '").append(ControleAplicacao.getDiretorioRetorno()).append("' não localizado.").toString());
	else {
		try {
			String[] linha = new String[4];
			String numeroConvenio = " ";
			String dataGeracao = " ";
			String nrRetorno = " ";

			Vector convenios = null;
			ConvenioDBT convenioRecebimento = new ConvenioDBT();
			// Limits the lookup to the convenios of the current convenente.
			convenioRecebimento.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			convenios = br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioRecebimento);

			if (convenios.size() > 0) {
				MontaLista montaLista = new MontaLista();
				Vector vlistaArquivos = new Vector();

				vlistaArquivos = montaLista.listaFormatadaArquivo(diretorioRetorno.toString());
				for (int i = 0; i < vlistaArquivos.size(); i++) {
					try {
						// Builds the full path and adds the separator only when the directory
						// string does not already end with it.
						File f = new File(new StringBuffer(String.valueOf(diretorioRetorno.toString().endsWith(System.getProperty("file.separator")) ? diretorioRetorno.toString() : new StringBuffer(String.valueOf(diretorioRetorno.toString())).append(System.getProperty("file.separator")).toString())).append(vlistaArquivos.elementAt(i).toString().trim()).toString());
						// Directories are skipped, and only the first record of each file is read.
						if (!f.isDirectory()) {
							book.abrirArquivoEntrada(f);
							RegistroRemessa reg = book.lerRegistro();
							// Only files whose first record has CodRemessa 2 are listed. A null
							// first record, as with an empty file, is skipped.
							if ((reg != null) && (reg.getValorInt("CodRemessa") == 2)) {
								for (int j = 0; j < convenios.size(); j++) {
									// Compares the first five characters of the Convenio field,
									// ignoring case. The loop stops at the first match, so a file
									// is listed at most once.
									if (reg.getValorString("Convenio").substring(0, 5).equalsIgnoreCase(((ConvenioDBT)convenios.elementAt(j)).getNumeroConvenioDBT())) {
										numeroConvenio = reg.getValorString("Convenio").substring(0, 5);
										dataGeracao = Util.formatarData(reg.getValorData("DataArq"));
										nrRetorno = String.valueOf(reg.getValorInt("SequencialArq"));
										linha[0] = vlistaArquivos.elementAt(i).toString().trim();
										linha[1] = numeroConvenio;
										linha[2] = nrRetorno;
										linha[3] = dataGeracao;

										// Row columns are name, convenio, the SequencialArq value
										// as text and the DataArq value formatted by
										// Util.formatarData.
										getInterfaceGerenciadorListaRetornoRecebimentos().addLinha(linha);
										break;
									}
								}

							}
							// Closes the reader before the next file, because book allows only one
							// open input.
							book.fecharArquivoEntrada();
						}
					}
					catch (Throwable t) {
						// A file that cannot be read or parsed is closed and skipped silently, and
						// the loop goes on with the next name.
						book.fecharArquivoEntrada();
					}
				}
			}
		}
		catch (Throwable t) {
			exibirMensagemErro(t);
		}
	}
}
public void ocultarInterfacePlugin(InterfacePluginEvent ipe) {}
/**
 * Handles one type B record. CodMovimento 1 removes or deactivates the identifier, and 2
 * reactivates it or creates it with a placeholder client; any other value records nothing. Every
 * failure, including a non-numeric identifier, is caught and logged with the record number, so the
 * file import continues.
 */
private void processarRetornoB(long registro) throws Throwable {
	try {
		int codMovimento = reg.getValorInt("CodMovimento");
		String numeroIdentificador = reg.getValorString("IdDbt");
		// The agencia is the raw field followed by the digit from Util.calculaDigitoMod11.
		String agencia = new StringBuffer(String.valueOf(reg.getValorString("NumAgencia"))).append(Util.calculaDigitoMod11(reg.getValorString("NumAgencia"))).toString();
		// The conta is the trimmed field plus its digit, padded by Util.padR to 14 characters with
		// "0", after which the first four characters are dropped. A 14-character padded value
		// therefore leaves ten.
		String conta = Util.padR(new StringBuffer(String.valueOf(reg.getValorString("NumConta").trim())).append(Util.calculaDigitoMod11(reg.getValorString("NumConta").trim())).toString(), 14, "0").substring(4);

		// With domain indicator "N", a blank identifier or one whose numeric value is zero or less
		// is skipped with a message, and a non-numeric one throws and ends in the catch below.
		// With any other indicator only a blank identifier is skipped.
		if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")) {
			/* NÃO (se conter Zeros ou Brancos) não processar o registro no aplicativo),
			 * SIM (prosseguir normalmente com o processamento.
			 */
			if ((numeroIdentificador.trim().equals("")) || (Double.valueOf(numeroIdentificador.trim()).doubleValue() <= 0.0)) {
				if (codMovimento == 1)
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo B (Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para exclusão no aplicativo.").toString());
				else
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo B (Inclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para inclusão no aplicativo.").toString());
				return;
			}
		}
		/* Indicador Domínio <> N
		 * (B,1) deverá processar
		 * (B,2) deverá processar
		 * */
		else {
			// Any non-blank identifier, numeric or not, passes here.
			if (numeroIdentificador.trim().equals("")) {
				if (codMovimento == 1)
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo B (Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para exclusão no aplicativo.").toString());
				else
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo B (Inclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para inclusão no aplicativo.").toString());
				return;
			}
		}

		// The lookup key is the identifier number plus the convenente's person code and the code
		// "DBT" followed by the convenio. For example, convenio "12345" gives "DBT12345".
		identificador = new IdentificadorDBT();
		identificador.getIdentificacaoDBT().setNumeroIdentificador(numeroIdentificador);
		identificador.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificador.getIdentificacaoDBT().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// Loads the generic identifier definition before the DBT identifier is looked up or saved.
		IdentificadorBD.getIdentificadorBD().obter(identificador.getIdentificacaoDBT().getIdentificador());
		identificador.getConvenioDBT().setNumeroConvenioDBT(convenio);
		identificador.getContaCorrente().setcodigoPrefixoAgenciaRel(agencia);
		identificador.getContaCorrente().setnumeroContaCorrente(conta);

		// When the identifier still has recebimentos in situation "GR", it is kept but set to "I";
		// otherwise it is removed. The description text is set before remover so that it still
		// reaches the summary.
		if (codMovimento == 1) {
			if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificador)) {
				if (ControleMovimento.getControleMovimento().obterListaIDDBTSituacao(identificador, "GR").size() > 0) {
					IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificador);
					identificador.setCodigoSituacaoIdentificador("I");
					IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificador);
					identificador.setTextoDescricaoOcorrencia("A Identificação para Débito será Desativada no Aplicativo, pois existem recebimentos gravados ou gerados vinculados.");
				}
				else {
					IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificador);
					identificador.setTextoDescricaoOcorrencia("Identificação para débito Excluída no Aplicativo.");
					// Removal goes by the record just loaded by obter.
					IdentificadorDBTBD.getIdentificadorDBTBD().remover(identificador);
				}
			}
			else {
				// A missing identifier is only reported, and nothing is written.
				identificador.setTextoDescricaoOcorrencia("Identificação para Débito não localizada no Aplicativo");
			}

			// Reported as excluded whether or not the identifier existed locally. The situation
			// text and the identifier are appended in pairs, so equal indexes belong together.
			situacaoIdCadastrados.addElement("Excluído no BB");
			identificadoresCadastrados.addElement(identificador);
		}

		// A known identifier is reactivated with the account from the file and then reported as
		// altered. An unknown one is created from scratch, with a new placeholder client and
		// account.
		if (codMovimento == 2) {
			if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificador)) {
				IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificador);
				identificador.setCodigoSituacaoIdentificador("A");
				identificador.getContaCorrente().setcodigoPrefixoAgenciaRel(agencia);
				identificador.getContaCorrente().setnumeroContaCorrente(conta);
				IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificador);
				identificador.setTextoDescricaoOcorrencia("Identificação para débito Alterada com sucesso no Aplicativo.");

				// Appended after alterar succeeds; if alterar throws, nothing is added to this
				// pair.
				situacaoIdAlterados.addElement("Alterado no BB");
				identificadoresAlterados.addElement(identificador);

				/* Removendo o ID Débito Antigo (atribuindo a situação como inativo) */
				IdentificadorDBT identificadorAntigo = new IdentificadorDBT();
				// Uses the old number stored on the record that obter just loaded, so it must come
				// after obter.
				identificadorAntigo.getIdentificacaoDBT().setNumeroIdentificador(identificador.getNumeroIdentificadorAntigo());
				identificadorAntigo.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				identificadorAntigo.getIdentificacaoDBT().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
				identificadorAntigo.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
				identificadorAntigo.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());

				// Deactivates the previous identifier only if it exists locally; if it is missing,
				// nothing is reported.
				if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificadorAntigo)) {
					IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificadorAntigo);
					identificadorAntigo.setCodigoSituacaoIdentificador("I");
					IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificadorAntigo);
				}
			}
			else {
				// The placeholder client has to be saved first, because its generated person code
				// becomes the owner of both the account and the identifier.
				ClienteDBT cliente = new ClienteDBT();
				cliente.getPessoa().setNomePessoa("CADASTRADO PELO BB");
				cliente.getPessoa().setCodigoUFRel("DF");
				cliente.getPessoa().getTipoPessoa().setCodigoTipoPessoa(0);
				cliente.getRelacaoPessoaPlugin().setConvenente(ControleAplicacao.getConvenente());
				ClienteDBTBD.getClienteDBTBD().salvar(cliente);

				// The new account is saved before it is attached to the identifier, then the
				// identifier is added with situation "A" and today's emission date.
				contaCorrente = new ContaCorrente();
				contaCorrente.getPessoa().setCodigoPessoa(cliente.getPessoa().getCodigoPessoa());
				contaCorrente.getAgencia().setCodigoPessoaBanco("0000001");
				contaCorrente.setcodigoPrefixoAgenciaRel(agencia);
				contaCorrente.setnumeroContaCorrente(conta);
				ContaCorrenteBD.getContaCorrenteBD().adicionar(contaCorrente);
				identificador.setContaCorrente(contaCorrente);

				// Links the identification to the client created above and not to the convenente.
				identificador.getIdentificacaoDBT().setCodigoPessoaRel(cliente.getPessoa().getCodigoPessoa());
				identificador.setCodigoSituacaoIdentificador("A");
				identificador.getIdentificacaoDBT().setDataEmissao(new java.util.Date());
				IdentificadorDBTBD.getIdentificadorDBTBD().adicionar(identificador);

				situacaoIdCadastrados.addElement("Incluído no BB");
				identificador.setTextoDescricaoOcorrencia("Identificação para débito incluída com sucesso no Aplicativo.");
				identificadoresCadastrados.addElement(identificador);
			}
		}
	}
	catch (Throwable t) {
		// Any failure in this record becomes a support message with the record number, and the
		// method returns normally so the rest of the file is still processed.
		registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Dados P/Suporte (").append(t.toString()).append(")").toString());
		return;
	}
}
/**
 * Handles one type F record, a debit result. The CodRet value selects the situation and the report
 * list. Database writes happen only when the recebimento already exists locally, and codes outside
 * 0–31, 96 and 97–99 add nothing to the report.
 */
private void processarRetornoF(long registro) throws Throwable {
	try {
		recebimentoDBT = new RecebimentoDBT();
		tipoOcorrenciaRecebimentoDBT = new TipoOcorrenciaRecebimentoDBT();
		// Loads the occurrence type for this return code; its description is used in the situation
		// texts.
		tipoOcorrenciaRecebimentoDBT.setCodigoRetorno(reg.getValorString("CodRet"));
		TipoOcorrenciaRecebimentoBD.getTipoOcorrenciaRecebimentoBD().obter(tipoOcorrenciaRecebimentoDBT);

		// The length after trimming is used to cut the raw value. The recebimento number is the
		// seven characters that end at that length, so "0001234567" gives 1234567. A trimmed
		// length below seven makes substring throw, and the record ends up as a support message.
		int tamanhoIDRecebimento = reg.getValorString("IdRecebimento").trim().length();
		if (tamanhoIDRecebimento > 0) {
			int posicaoIniNumRec = tamanhoIDRecebimento - 7;
			String numeroRecebimento = reg.getValorString("IdRecebimento").substring(posicaoIniNumRec, tamanhoIDRecebimento);
			// Keeps the first trimmed-length characters, which drops only the trailing padding.
			String idRecebimento = reg.getValorString("IdRecebimento").substring(0, tamanhoIDRecebimento);

			recebimentoDBT.setNumeroRecebimentoDBT(Integer.parseInt(numeroRecebimento));
			recebimentoDBT.setIdRegistro(idRecebimento);
		}
		else {
			recebimentoDBT.setIdRegistro(" ");
			recebimentoDBT.setNumeroRecebimentoDBT(0);
		}

		// A non-numeric CodRet makes parseInt throw, and the record is logged as a support
		// message.
		double valorRecebimento = reg.getValorDouble("ValorDBT");
		java.util.Date dataRecebimento = reg.getValorData("DataOpcao");
		// Parsed after the occurrence-type lookup, so that lookup has already run with the raw
		// string.
		int codigoRetorno = Integer.parseInt(reg.getValorString("CodRet"));
		String numeroIdentificador = reg.getValorString("IdDbt");
		String agencia = new StringBuffer(String.valueOf(reg.getValorString("NumAgencia"))).append(Util.calculaDigitoMod11(reg.getValorString("NumAgencia"))).toString();
		String conta = Util.padR(new StringBuffer(String.valueOf(reg.getValorString("NumConta").trim())).append(Util.calculaDigitoMod11(reg.getValorString("NumConta").trim())).toString(), 14, "0").substring(4);

		identificador = new IdentificadorDBT();
		identificador.getIdentificacaoDBT().setNumeroIdentificador(numeroIdentificador);
		identificador.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificador.getIdentificacaoDBT().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		IdentificadorBD.getIdentificadorBD().obter(identificador.getIdentificacaoDBT().getIdentificador());
		identificador.getConvenioDBT().setNumeroConvenioDBT(convenio);
		identificador.getContaCorrente().setcodigoPrefixoAgenciaRel(agencia);
		identificador.getContaCorrente().setnumeroContaCorrente(conta);
		recebimentoDBT.setIdentificadorDBT(identificador);

		// Existing recebimento: it is reloaded and updated. The new occurrence type is set after
		// obter so that the loaded data does not overwrite it.
		if (RecebimentoDBTBD.getRecebimentoDBTBD().localizado(recebimentoDBT)) {
			RecebimentoDBTBD.getRecebimentoDBTBD().obter(recebimentoDBT);
			recebimentoDBT.setTipoOcorrenciaRecebimentoDBT(tipoOcorrenciaRecebimentoDBT);
			// Codes 0 to 31 are written back with alterar. Only 0 and 31 become "D" with
			// liquidation data and go to the processed list; 1 to 30 become "O" and go to the
			// not-processed list.
			if ((codigoRetorno >= 0) && (codigoRetorno <= 31)) {
				if ((codigoRetorno == 0) || (codigoRetorno == 31)) {
					recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("D");
					recebimentoDBT.setCodigoSituacaoRecebimentoRel("D");
					recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
					recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
					recebimentoDBT.setCodigoBancoLiquidacao("001");
					recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
					recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

					situacaoRecebimentos.addElement(tipoOcorrenciaRecebimentoDBT.getTextoDescricao());
					OcorrenciaRecebimentos.addElement("Registro importado com sucesso");
					recebimentos.addElement(recebimentoDBT);
				}
				else {
					recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("O");
					recebimentoDBT.setCodigoSituacaoRecebimentoRel("O");
					situacaoRecebimentosNaoProc.addElement(new StringBuffer("Débito não efetuado - ").append(tipoOcorrenciaRecebimentoDBT.getTextoDescricao()).toString());
					OcorrenciaRecebimentosNaoProc.addElement("Registro importado com sucesso");
					recebimentosNaoProc.addElement(recebimentoDBT);
				}
				RecebimentoDBTBD.getRecebimentoDBTBD().alterar(recebimentoDBT);
			}

			// Code 96 is reported as processed and the recebimento is then removed from the
			// database.
			if (codigoRetorno == 96) {
				recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("D");
				recebimentoDBT.setCodigoSituacaoRecebimentoRel("D");
				recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
				recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
				recebimentoDBT.setCodigoBancoLiquidacao("001");
				recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
				recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

				situacaoRecebimentos.addElement("Manutenção do cadastro - Recebimento foi excluído do Aplicativo.");
				OcorrenciaRecebimentos.addElement("Registro processado com sucesso");
				recebimentos.addElement(recebimentoDBT);

				RecebimentoDBTBD.getRecebimentoDBTBD().remover(recebimentoDBT);
			}

			// Codes 97 to 99 are only reported as not processed; the changed situation and
			// liquidation data are not saved.
			if ((codigoRetorno >= 97) && (codigoRetorno <= 99)) {
				recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("O");
				recebimentoDBT.setCodigoSituacaoRecebimentoRel("O");
				recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
				recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
				recebimentoDBT.setCodigoBancoLiquidacao("001");
				recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
				recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

				situacaoRecebimentosNaoProc.addElement(new StringBuffer("Cancelamento de Recebimento - ").append(tipoOcorrenciaRecebimentoDBT.getTextoDescricao()).toString());
				OcorrenciaRecebimentosNaoProc.addElement("Registro importado com sucesso");
				recebimentosNaoProc.addElement(recebimentoDBT);
			}
		}

		else {
			// Recebimento not found locally: the record is only reported, with the file's date and
			// value, and nothing is written to the database.
			recebimentoDBT.setTipoOcorrenciaRecebimentoDBT(tipoOcorrenciaRecebimentoDBT);
			recebimentoDBT.setDataRecebimento(dataRecebimento);
			recebimentoDBT.setValorRecebimento(valorRecebimento);

			// Same split as for an existing recebimento, 0 and 31 against 1 to 30, but the texts
			// say the record was not imported.
			if ((codigoRetorno >= 0) && (codigoRetorno <= 31)) {
				if ((codigoRetorno == 0) || (codigoRetorno == 31)) {
					recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("D");
					recebimentoDBT.setCodigoSituacaoRecebimentoRel("D");
					recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
					recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
					recebimentoDBT.setCodigoBancoLiquidacao("001");
					recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
					recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

					situacaoRecebimentos.addElement(tipoOcorrenciaRecebimentoDBT.getTextoDescricao());
					OcorrenciaRecebimentos.addElement("Recebimento não localizado no Aplicativo, registro não importado");
					recebimentos.addElement(recebimentoDBT);
				}
				else {
					recebimentoDBT.getSituacaoRecebimento().setCodigoSituacaoRecebimento("O");
					recebimentoDBT.setCodigoSituacaoRecebimentoRel("O");
					situacaoRecebimentosNaoProc.addElement(new StringBuffer("Débito não efetuado - ").append(tipoOcorrenciaRecebimentoDBT.getTextoDescricao()).toString());
					OcorrenciaRecebimentosNaoProc.addElement("Recebimento não localizado no Aplicativo, registro não importado");
					recebimentosNaoProc.addElement(recebimentoDBT);
				}
			}

			// For codes 96 and 97–99 on a missing recebimento, liquidation data is filled for the
			// report but no situation code is set.
			if (codigoRetorno == 96) {
				recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
				recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
				recebimentoDBT.setCodigoBancoLiquidacao("001");
				recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
				recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

				situacaoRecebimentos.addElement("Manutenção do cadastro");
				OcorrenciaRecebimentos.addElement("Recebimento não localizado no Aplicativo");
				recebimentos.addElement(recebimentoDBT);
			}

			if ((codigoRetorno >= 97) && (codigoRetorno <= 99)) {
				recebimentoDBT.setCodigoPrefixoAgenciaLiquidacao(agencia);
				recebimentoDBT.setNumeroContaCorrenteLiquidacao(conta);
				recebimentoDBT.setCodigoBancoLiquidacao("001");
				recebimentoDBT.setDataDebitoEfetuado(dataRecebimento);
				recebimentoDBT.setValorDebitoEfetuado(valorRecebimento);

				situacaoRecebimentosNaoProc.addElement(new StringBuffer("Cancelamento de Recebimento - ").append(tipoOcorrenciaRecebimentoDBT.getTextoDescricao()).toString());
				OcorrenciaRecebimentosNaoProc.addElement("Recebimento não localizado no Aplicativo");
				recebimentosNaoProc.addElement(recebimentoDBT);
			}
		}
	}
	catch (Throwable t) {
		// Failures are logged with the record number and the loop goes on.
		registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Dados P/Suporte (").append(t.toString()).append(")").toString());
	}
}
/**
 * Handles one type H record, an identifier change the other side did not process. The current
 * identifier is set to "O" with the occurrence text, and the old identifier, if found locally, is
 * set back to "A". Each handled record adds one entry to identificadoresAlteradosNaoProc for the
 * summary.
 */
private void processarRetornoH(long registro) throws Throwable {
	try {
		int codMovimento = reg.getValorInt("CodMovimento");
		String numeroIdentificadorAtual = reg.getValorString("IdDbtAtual");
		String numeroIdentificadorAntigo = reg.getValorString("IdDbtAnt");
		String agencia = new StringBuffer(String.valueOf(reg.getValorString("NumAgencia"))).append(Util.calculaDigitoMod11(reg.getValorString("NumAgencia"))).toString();
		// The agencia and conta are built the same way as in processarRetornoB: digit appended,
		// padded to 14, first four characters dropped.
		String conta = Util.padR(new StringBuffer(String.valueOf(reg.getValorString("NumConta").trim())).append(Util.calculaDigitoMod11(reg.getValorString("NumConta").trim())).toString(), 14, "0").substring(4);

		/* Indicador Domínio = N
		 * num... atual
		 * (NÃO (se conter Zeros ou Brancos) não processar o registro),
		 * (SIM (prosseguir normalmente com o processamento)
		 * num... antigo
		 * (NÃO (se conter Zeros ou Brancos) não processar o registro)
		 * (excessão (Aguardando Exclusão no BB)
		 * (SIM (prosseguir normalmente com o processamento)
		 * */
		if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")) {
			// Under indicator "N" the current number must be non-blank and greater than zero. A
			// non-numeric value throws and is logged as a support message by the catch.
			if ((numeroIdentificadorAtual.trim().equals("")) || (Double.valueOf(numeroIdentificadorAtual).doubleValue() <= 0.0)) {
				if (codMovimento == 1)
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				else
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Alteração de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				return;
			}
		}
		else {
			// With any other indicator only a blank current number is rejected.
			if (numeroIdentificadorAtual.trim().equals("")) {
				if (codMovimento == 1)
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				else
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Alteração de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				return;
			}
		}

		if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")) {
			// The literal "AGUARDANDO EXCLUSAO NO BB" is accepted as an old number without the
			// numeric check, and is then looked up as an identifier like any other.
			if (!numeroIdentificadorAntigo.trim().equals("AGUARDANDO EXCLUSAO NO BB")) {
				if ((numeroIdentificadorAntigo.trim().equals("")) || (Double.valueOf(numeroIdentificadorAntigo).doubleValue() <= 0.0)) {
					if (codMovimento == 1)
						registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
					else
						registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Alteração de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
					return;
				}
			}
		}
		else {
			// With any other indicator only a blank old number is rejected.
			if (numeroIdentificadorAntigo.trim().equals("")) {
				if (codMovimento == 1)
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Exclusão de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				else
					registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Tipo H (Ocorrência na Alteração de identificação P/débito no BB) - Registro com identificação para débito Inválida(Zeros ou Brancos) para importação no aplicativo.").toString());
				return;
			}
		}

		// Both identifiers use the same key parts as in processarRetornoB. The current one also
		// carries the old number so the summary can show it.
		identificador = new IdentificadorDBT();
		identificador.getIdentificacaoDBT().setNumeroIdentificador(numeroIdentificadorAtual);
		identificador.setNumeroIdentificadorAntigo(numeroIdentificadorAntigo);
		identificador.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificador.getIdentificacaoDBT().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificador.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		IdentificadorBD.getIdentificadorBD().obter(identificador.getIdentificacaoDBT().getIdentificador());
		identificador.getContaCorrente().setcodigoPrefixoAgenciaRel(agencia);
		identificador.getContaCorrente().setCodigoBancoRel("001");
		identificador.getContaCorrente().setCodigoPessoaBancoRel("0000001");
		identificador.getContaCorrente().setnumeroContaCorrente(conta);

		// Only the key and the generic identifier are loaded for the old one; its full record is
		// fetched only after localizado finds it.
		IdentificadorDBT identificadorAntigo = new IdentificadorDBT();
		identificadorAntigo.getIdentificacaoDBT().setNumeroIdentificador(numeroIdentificadorAntigo);
		identificadorAntigo.getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		identificadorAntigo.getIdentificacaoDBT().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificadorAntigo.getIdentificacaoDBT().getIdentificador().setCodigoIdentificador(new StringBuffer("DBT").append(convenio).toString());
		identificadorAntigo.getIdentificacaoDBT().getIdentificador().setCodigoPessoaRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		IdentificadorBD.getIdentificadorBD().obter(identificadorAntigo.getIdentificacaoDBT().getIdentificador());

		// The current identifier found locally is set to "O". Its link to the old number and its
		// alteration remittance date and number are cleared before saving, and the file's
		// Ocorrencia text is stored.
		if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificador)) {
			IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificador);
			identificador.getContaCorrente().setcodigoPrefixoAgenciaRel(agencia);
			identificador.getContaCorrente().setCodigoBancoRel("001");
			identificador.getContaCorrente().setCodigoPessoaBancoRel("0000001");
			identificador.getContaCorrente().setnumeroContaCorrente(conta);
			identificador.setCodigoSituacaoIdentificador("O");
			// Cleared here so the saved record no longer refers to the old identifier; the
			// in-memory value is restored at the end of the method.
			identificador.setNumeroIdentificadorAntigo("");
			identificador.setDataRemessaAlteracao(null);
			identificador.setNumeroRemessaAlteracao(0);
			identificador.setTextoDescricaoOcorrencia(reg.getValorString("Ocorrencia"));
			IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificador);

			situacaoIdAlteradosNaoProc.addElement("Alteração de Identificação de débito não processada no BB. Registro importado com sucesso no aplicativo.");

			// The old identifier is reactivated only if it exists locally; nothing is reported
			// when it is missing.
			if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificadorAntigo)) {
				IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificadorAntigo);
				identificadorAntigo.setCodigoSituacaoIdentificador("A");
				IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificadorAntigo);
			}
		}
		else {
			// The current identifier is missing locally: the old one is reactivated if found,
			// otherwise the Ocorrencia text is appended to the existing description and the record
			// is only reported.
			if (IdentificadorDBTBD.getIdentificadorDBTBD().localizado(identificadorAntigo)) {
				IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificadorAntigo);
				identificadorAntigo.setCodigoSituacaoIdentificador("A");
				IdentificadorDBTBD.getIdentificadorDBTBD().alterar(identificadorAntigo);
				identificador.setTextoDescricaoOcorrencia(reg.getValorString("Ocorrencia"));
				situacaoIdAlteradosNaoProc.addElement("Alteração de Identificação de débito não processada no BB. Identificação para Débito alterado não localizado no Aplicativo, a Identificação para Débito Antiga voltará para situação Ativo");
			}
			else {
				// Appends to whatever description the new object already holds.
				identificador.setTextoDescricaoOcorrencia(new StringBuffer(String.valueOf(identificador.getTextoDescricaoOcorrencia())).append(reg.getValorString("Ocorrencia")).toString());
				situacaoIdAlteradosNaoProc.addElement("Alteração de Identificação de débito não processada no BB. Identificação para Débito alterado não localizado no Aplicativo, registro não importado");
			}
		}

		// Restores the old number after saving so the summary entry shows it.
		identificador.setNumeroIdentificadorAntigo(numeroIdentificadorAntigo);
		identificadoresAlteradosNaoProc.addElement(identificador);
	}
	catch (Throwable t) {
		registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(registro).append(" - Dados P/Suporte (").append(t.toString()).append(")").toString());
		return;
	}
}
/**
 * Imports one file inside a single transaction. The first record supplies the convenio, the
 * following records go through the handlers, and then the transaction is committed and the file is
 * copied to the archive directory and deleted. On any failure that reaches this method, the work
 * is rolled back, the reader is closed and the error is rethrown to processarRetornos. The report
 * vectors and reg must already be set up by processarRetornos.
 */
private void processarRetornoRecebimentos(String nomeArquivo) throws Throwable {
	long lngContador = 0;
	String dirOrigem;
	String dirDestino;
	String estiloRetorno = "";
	IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();

	try {
		// Turning off auto-commit makes every handler write part of one unit, committed or rolled
		// back together at the end.
		ConexaoBancoDados.getConexao().setAutoCommit(false);

		dirOrigem = ControleAplicacao.getDiretorioRetorno();
		dirDestino = ControleAplicacao.getDiretorioArquivos();

		// The path is dirOrigem followed directly by the name, so dirOrigem is expected to end
		// with the separator.
		book.abrirArquivoEntrada(new File(new StringBuffer(String.valueOf(dirOrigem)).append(nomeArquivo).toString()));
		// The progress maximum is the file size divided by 150, for example 200 steps for a
		// 30000-byte file. Each record adds one step.
		barraProgresso.inicializar("Processando retorno. Aguarde... ", (int)new File(new StringBuffer(String.valueOf(dirOrigem)).append(nomeArquivo).toString()).length() / 150, false);

		try {
			// The first record is read only for its Convenio field.
			reg = book.lerRegistro();
		}
		catch (Throwable t) {
			registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº1 - Dados P/Suporte (").append(t.toString()).append(")").toString());
		}
		// Keeps the first five characters, for example "12345" from "12345000".
		convenio = reg.getValorString("Convenio").substring(0,5);

		try {
			// The second record read starts the loop, and lngContador numbers it 1.
			reg = book.lerRegistro();
		}
		catch (Throwable t) {
			registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº2 - Dados P/Suporte (").append(t.toString()).append(")").toString());
		}

		lngContador = 0;
		barraProgresso.setValor(0);

		/*Recuperando o Código Pessoa Convenente*/
		convenioDBT = new ConvenioDBT();
		// The convenio is loaded with the convenente's person code before any record is handled,
		// because the B and H handlers read its domain indicator.
		convenioDBT.setNumeroConvenioDBT(convenio);
		convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleConvenente.getControleConvenente().obterConvenio(convenioDBT);

		// The loop ends when lerRegistro returns null.
		while (reg != null) {
			lngContador++;

			// Types A and Z are counted but not handled; any type other than A, Z, B, H or F is
			// logged as an invalid record.
			if (reg.getValorString("TipoReg").equalsIgnoreCase("A") || reg.getValorString("TipoReg").equalsIgnoreCase("Z")) {
				// header and trailer records carry no data to process
			}
			else if (reg.getValorString("TipoReg").equalsIgnoreCase("B")) {
				processarRetornoB(lngContador);
			}
			else if (reg.getValorString("TipoReg").equalsIgnoreCase("H")) {
				processarRetornoH(lngContador);
			}
			else if (reg.getValorString("TipoReg").equalsIgnoreCase("F")) {
				// processarRetornoF creates its own RecebimentoDBT as well.
				recebimentoDBT = new RecebimentoDBT();
				processarRetornoF(lngContador);
			}
			else {
				registrosNaoProcessados.addElement(new StringBuffer("Reg. N°").append(lngContador).append(" - Dados P/Suporte (Tipo de Registro Inválido)").toString());
			}

			barraProgresso.add(1);

			// When a read fails, the counter skips a number for the unreadable record and the next
			// record is read. If that read also throws, the error reaches the outer catch and the
			// whole file is rolled back.
			try {
				reg = book.lerRegistro();
			}
			catch (Throwable t) {
				lngContador++;
				registrosNaoProcessados.addElement(new StringBuffer("Reg. Nº").append(lngContador).append(" - Dados P/Suporte (").append(t.toString()).append(")").toString());
				reg = book.lerRegistro();
			}

		}

		// Commit comes before closing and moving the file. If the copy or delete fails afterwards,
		// the database changes are already committed.
		ConexaoBancoDados.getConexao().commit();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		book.fecharArquivoEntrada();

		// The file is copied to the archive directory and then deleted from the return directory,
		// so it drops out of the list on the next refresh.
		Util.copiar(new File(new StringBuffer(String.valueOf(dirOrigem)).append(nomeArquivo).toString()), new File(new StringBuffer(String.valueOf(dirDestino)).append(nomeArquivo).toString()));

		new File(new StringBuffer(String.valueOf(dirOrigem)).append(nomeArquivo).toString()).delete();
	}
	catch (Throwable e) {
		// Clean-up on failure: the progress bar is closed, uncommitted changes are rolled back,
		// auto-commit is restored and the reader is closed before the error is rethrown.
		barraProgresso.finalizar();

		ConexaoBancoDados.getConexao().rollback();
		ConexaoBancoDados.getConexao().setAutoCommit(true);
		book.fecharArquivoEntrada();

		// The rethrown error stops the loop in processarRetornos, so later selected files are not
		// processed; files done earlier stay committed.
		throw e;
	}

	barraProgresso.finalizar();
}
/**
 * Processes the selected rows one by one, each into a fresh set of report vectors, and shows one
 * summary per file. multiColumnListbox must have been set by the OK handler before this is called.
 */
public void processarRetornos() {
	try {
		// Rows come back in the listbox's current order, which the OK handler has checked to be
		// ascending by retorno number.
		Object[][] linhasSelecionadas = multiColumnListbox.getSelectedRows();
		for (int i = 0; i < linhasSelecionadas.length; i++) {
			// New vectors for every file, so a summary holds only the entries of its own file.
			vetorRelatorioRetorno = new Vector();
			recebimentos = new Vector();
			recebimentosNaoProc = new Vector();
			OcorrenciaRecebimentos = new Vector();
			OcorrenciaRecebimentosNaoProc = new Vector();
			situacaoRecebimentos = new Vector();
			situacaoRecebimentosNaoProc = new Vector();
			identificadoresAlterados = new Vector();
			identificadoresAlteradosNaoProc = new Vector();
			situacaoIdAlterados = new Vector();
			situacaoIdAlteradosNaoProc = new Vector();
			identificadoresCadastrados = new Vector();
			situacaoIdCadastrados = new Vector();
			registrosNaoProcessados = new Vector();
			identificacaoArquivoRetorno = new Vector();

			// Column 0 is the file name and column 2 the retorno number; all four columns are also
			// kept for the summary header.
			nomeArquivo = (String)linhasSelecionadas[i][0];
			numeroRetorno = (String)linhasSelecionadas[i][2];
			identificacaoArquivoRetorno.addElement((String)linhasSelecionadas[i][0]);
			identificacaoArquivoRetorno.addElement((String)linhasSelecionadas[i][1]);
			identificacaoArquivoRetorno.addElement((String)linhasSelecionadas[i][2]);
			identificacaoArquivoRetorno.addElement((String)linhasSelecionadas[i][3]);

			// The list dialog is closed only after a file succeeds; a failure goes straight to the
			// catch below.
			processarRetornoRecebimentos(nomeArquivo);

			((IInterfacePlugin)getInterfaceGerenciadorListaRetornoRecebimentos()).fechar();
			// The summary dialog relies on this order of the fourteen elements, for example index
			// 12 for registrosNaoProcessados and index 13 for the file identification.
			vetorRelatorioRetorno.addElement(recebimentos);
			vetorRelatorioRetorno.addElement(recebimentosNaoProc);
			vetorRelatorioRetorno.addElement(OcorrenciaRecebimentos);
			vetorRelatorioRetorno.addElement(OcorrenciaRecebimentosNaoProc);
			vetorRelatorioRetorno.addElement(situacaoRecebimentos);
			vetorRelatorioRetorno.addElement(situacaoRecebimentosNaoProc);
			vetorRelatorioRetorno.addElement(identificadoresAlterados);
			vetorRelatorioRetorno.addElement(identificadoresAlteradosNaoProc);
			vetorRelatorioRetorno.addElement(situacaoIdAlterados);
			vetorRelatorioRetorno.addElement(situacaoIdAlteradosNaoProc);
			vetorRelatorioRetorno.addElement(identificadoresCadastrados);
			vetorRelatorioRetorno.addElement(situacaoIdCadastrados);
			vetorRelatorioRetorno.addElement(registrosNaoProcessados);
			vetorRelatorioRetorno.addElement(identificacaoArquivoRetorno);
			abrirResumoRetorno(vetorRelatorioRetorno);
		}
		// Rebuilds and reopens the list once all selected files are done.
		abrirRetornoRecebimento();
	}
	catch (Throwable t) {
		// Shows the error raised for the failing file and skips the files after it, as well as the
		// list refresh.
		Util.exibirMensagemErro(t);
		return;
	}
}
/**
 * The value is replaced for each file in processarRetornos, so a value set here lasts only until
 * the next file starts.
 */
public void setRegistrosNaoProcessados(Vector newRegistrosNaoProcessados) {
	registrosNaoProcessados = newRegistrosNaoProcessados;
}
}
