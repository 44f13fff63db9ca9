/*
 * Coordinates the screens for third-party receivables ("recebimentos"): it builds and reuses one
 * list window, reacts to its buttons, opens the cadastro, filter, date-change and report dialogs,
 * and wraps persistence calls in manual transactions on the shared connection. abrirListaMovimento
 * stores the filter in static state and loads the convenente to decide which columns to show. It
 * then fills the list from the list persistence class. Button clicks arrive in
 * actionPerformedGerenciadorListas, which dispatches to the operation methods, each keyed by one
 * of the characters 'I', 'A', 'E' or 'D'. The save and remove methods turn autocommit off, commit,
 * restore autocommit and then update the matching row in the list window.
 */
package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.ControleListaSelecao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListenerSimples;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.interfaces.infraestrutura.PanelGerenciadorListas;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.MembroGrupoRecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.SituacaoRecebimento;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PessoaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ContaCorrenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenenteDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.IdentificadorDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.MembroGrupoRecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.RecebimentoDBTListaBD;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.SituacaoRecebimentoBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Cursor;
import java.awt.Window;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Receives the list window's button events itself, because getInterfaceLista registers this object
 * as the window's listener.
 */
public class ControleMovimento extends Roteador implements GerenciadorListasListenerSimples {

	/**
	 * Single shared instance, created on the first call to getControleMovimento.
	 */
	private static ControleMovimento controleMovimento = null;
	/**
	 * The list window, built by the first call to getInterfaceLista and reused by every later
	 * call.
	 */
	private IInterfaceGerenciadorListas interfaceLista = null;

	/**
	 * Static, so the last filter given to abrirListaMovimento is still there when the batch delete
	 * reloads the list through getFiltro.
	 */
	private static Filtro filtro = null;
	/**
	 * Set by the event handler: 'I' for Incluir, 'A' for Alterar, 'D' for Detalhar, and 'E' from
	 * the batch delete.
	 */
	private char indicadorOperacao;
	/**
	 * Scratch receivable. Its number is overwritten for each row during the batch delete and the
	 * single-row Excluir path.
	 */
	private RecebimentoDBT recebimento;
	/**
	 * Loaded by abrirListaMovimento. Its own-identifier label decides the header and visibility of
	 * column 3.
	 */
	private ConvenenteDBT convenenteDBT;

	/**
	 * Private, so callers must go through getControleMovimento.
	 */
	private ControleMovimento() {
		super();
	}

	/**
	 * Passes every selected row to the date-change dialog in one call; an empty selection only
	 * shows a message.
	 */
	public void abrirAlteracaoData(final Object[][] linhasMultiColumn) throws Throwable {
		if (linhasMultiColumn.length > 0) {

			final IInterfacePluginCadastro ipc = (IInterfacePluginCadastro) abrirInterface("MovimentoAlterarData", null);
			ipc.incluir(linhasMultiColumn);
			((IInterfacePlugin) ipc).exibir();
		} else {
			exibirMensagem("Selecione um ou mais recebimentos para alteração da data");
		}
	}

	/**
	 * With more than one row it asks for confirmation and then removes every row whose situation
	 * is not "Gerado" or "Débito Efetuado", skipping the others without a message. Example: five
	 * rows with two "Gerado" remove three receivables, and the progress bar still reaches five.
	 * With a single row it hands off to the 'E' cadastro dialog, which refuses those two
	 * situations with a message.
	 */
	public void abrirExclusaoVariosRecebimentos(final Object[][] meuObjeto) throws Throwable {
		try {
			// Set before any branch, so the dialogs opened below see exclusion mode.
			this.setIndicadorOperacao('E');

			final int qtdLinhasSelecionadas = meuObjeto.length;

			// A zero-length array also reaches the else branch; meuObjeto[0] then throws an
			// ArrayIndexOutOfBoundsException, which the RuntimeException handler rethrows.
			if (qtdLinhasSelecionadas > 1) {
				if (exibirMensagemConfirmacao("Exclusão dos recebimentos selecionados", new StringBuffer(
						"Confirma a exclusão dos ").append(qtdLinhasSelecionadas).append(" recebimentos selecionados?").toString())) {
					// Batch delete runs as one transaction: every removal below is committed
					// together at the end, or all of them are rolled back in the catch blocks if
					// an SQLException or a runtime error is raised.
					ConexaoBancoDados.getConexao().setAutoCommit(false);
					((Window) getFramePlugin()).setCursor(new Cursor(Cursor.WAIT_CURSOR));
					final IBarraProgresso barraProgresso = getFramePlugin().obterBarraProgresso();
					// The maximum equals the row count, so setValor(i + 1) ends exactly at the
					// maximum after the last row, skipped rows included.
					barraProgresso.inicializar("Excluindo recebimentos. Aguarde...", meuObjeto.length, false);
					barraProgresso.setValorMaximo(meuObjeto.length);
					for (int i = 0; i < qtdLinhasSelecionadas; i++) {
						// Index 11 of a row is the "Situação" column built in getInterfaceLista.
						if (!meuObjeto[i][11].toString().equals("Gerado")
								&& !meuObjeto[i][11].toString().equals("Débito Efetuado")) {
							// Column 0 holds the receivable number as a String. Text that is not
							// numeric throws NumberFormatException, which rolls back through the
							// RuntimeException handler.
							this.getRecebimento().setNumeroRecebimentoDBT(Integer.parseInt((String) meuObjeto[i][0]));
							RecebimentoDBTBD.getRecebimentoDBTBD().remover(this.getRecebimento());
						}
						barraProgresso.setValor(i + 1);
					}
					((Window) getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					barraProgresso.finalizar();
					// A single commit after the loop, so every removal from this batch becomes
					// visible together.
					ConexaoBancoDados.getConexao().commit();
					// Restores autocommit so later operations that do not open their own
					// transaction commit immediately again.
					ConexaoBancoDados.getConexao().setAutoCommit(true);

					// Reloads with the stored filter so the removed rows leave the list.
					this.abrirListaMovimento(getFiltro());
				}

			} else {
				// Single-row path: it opens no transaction here, so a failure from this point
				// leaves autocommit untouched.
				this.getRecebimento().setNumeroRecebimentoDBT(Integer.parseInt((String) meuObjeto[0][0]));
				this.abrirMovimentoCadastroCliente(meuObjeto[0], 'E');
			}
		} catch (final SQLException t) {
			((Window) getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			// Discards any removals the loop already made.
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);

			// The new exception carries only the message text of the original.
			throw new SQLException(t.getMessage());
		} catch (final RuntimeException t) {
			((Window) getFramePlugin()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			// The runtime error may come before autocommit was turned off, for example from the
			// confirmation or the single-row path, so a rollback happens only when a transaction
			// is actually open.
			if (!ConexaoBancoDados.getConexao().getAutoCommit()) {
				ConexaoBancoDados.getConexao().rollback();
				ConexaoBancoDados.getConexao().setAutoCommit(true);
			}

			throw t;
		}

	}

	/**
	 * Opens the filter dialog and shows it.
	 */
	public void abrirFiltroMovimento() {

		final IInterfacePlugin i = abrirInterface("DialogFiltroMovimento", null);
		i.exibir();
	}

	public void abrirListaMovimento(final Filtro filtro) {
		try {

			// Kept statically so getFiltro returns it for later refreshes.
			ControleMovimento.filtro = filtro;

			// Builds a fresh convenente keyed by the application's current convenente code;
			// obterConvenente fills in the rest from the database.
			this.convenenteDBT = new ConvenenteDBT();
			this.convenenteDBT.getConvenente().getPessoa().setCodigoPessoa(
					ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			this.obterConvenente(this.convenenteDBT);
			// Column 12 is "Data Remessa"; it is hidden when the filter's Situacao field is "G".
			if (filtro.getCampo("Situacao") != null && (filtro.getCampo("Situacao").equals("G"))) {
				this.getInterfaceLista().setarVisibilidadeColuna(12, false);
			} else {
				this.getInterfaceLista().setarVisibilidadeColuna(12, true);
			}
			// "IDDBT" lists hide columns 1 (Inscrição) and 3 (Identificador Próprio). A missing
			// TipoLista field throws NullPointerException here, which the catch below reports.
			if (filtro.getCampo("TipoLista").equals("IDDBT")) {
				this.getInterfaceLista().setarVisibilidadeColuna(1, false);
				this.getInterfaceLista().setarVisibilidadeColuna(3, false);
			} else {
				this.getInterfaceLista().setarVisibilidadeColuna(1, true);
				this.getInterfaceLista().setarVisibilidadeColuna(3, true);
			}
			// Runs after the TipoLista step. It renames column 3 to the convenente's own
			// identifier label when that label is not empty, and hides the column otherwise, even
			// if the step above had shown it.
			if (this.convenenteDBT.getCodigoIdentificadorProprio() != null
					&& this.convenenteDBT.getCodigoIdentificadorProprio() != ""
					&& this.convenenteDBT.getCodigoIdentificadorProprio().compareTo("") != 0) {
				this.getInterfaceLista().setCabecalhoColuna(
						this.convenenteDBT.getCodigoIdentificadorProprio(), 3);
			} else {
				this.getInterfaceLista().setarVisibilidadeColuna(3, false);
			}

			((IInterfacePluginManutencao) this.getInterfaceLista()).listar(RecebimentoDBTListaBD
					.getRecebimentoDBTListaBD(), RecebimentoDBTListaBD.getRecebimentoDBTListaBD().abrirLista(
					filtro));
		} catch (final Throwable e) {
			// Errors are only reported, and the list window is still shown after the catch,
			// possibly with stale rows.
			Util.exibirMensagemErro(e);
		}
		((IInterfacePlugin) this.getInterfaceLista()).exibir();
	}

	/**
	 * Sets the dialog title, opens the selection list over the given Vector, and returns whatever
	 * code the selection controller then holds.
	 */
	public String abrirListaSelecao(final Vector clientes, final String strTitulo) {
		ControleListaSelecao.getControleListaSelecao().setTituloDialog(strTitulo);
		ControleListaSelecao.getControleListaSelecao().abrirListaSelecao(clientes);
		return ControleListaSelecao.getControleListaSelecao().getCodigoSelecionado();
	}

	/**
	 * Guards the blank inclusion dialog. When no convenio exists for the current convenente, it
	 * shows a message and returns. If the query itself fails, the error is shown and the dialog
	 * still opens.
	 */
	public void abrirMovimentoCadastroCliente() {
		try {
			final ConvenioDBT convenioDBT = new ConvenioDBT();
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa()
					.getCodigoPessoa());
			final Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);

			if (listaConvenio.size() < 1) {
				this.exibirMensagem("Não existe convênio cadastrado! Favor efetuar o processamento do arquivo de configuração automática!");
				return;
			}
		} catch (final Throwable t) {
			this.exibirMensagemErro(t);
		}

		final IInterfacePluginCadastro ipc = (IInterfacePluginCadastro) abrirInterface(
				"MovimentoCadastroCliente", null);
		ipc.incluir(null);

		((IInterfacePlugin) ipc).exibir();
	}

	/**
	 * Reloads the full receivable from the database using the row's number and the current
	 * convenente code, then opens the cadastro dialog in the mode given by the character. Any
	 * character other than 'A', 'E' or 'D' opens nothing after the read.
	 */
	public void abrirMovimentoCadastroCliente(final Object[] linha, final char indicadorOperacao)
			throws SQLException {

		final RecebimentoDBT recebimento = new RecebimentoDBT();
		recebimento.setNumeroRecebimentoDBT(Integer.parseInt((String) linha[0]));
		recebimento.getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(
				ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		RecebimentoDBTBD.getRecebimentoDBTBD().obter(recebimento);

		// Alteration and exclusion both refuse the situations "Gerado" and "Débito Efetuado", read
		// from column 11 of the row. Detailing ('D') has no such check.
		if (indicadorOperacao == 'A') {
			if (((String) linha[11]).equals("Gerado") || ((String) linha[11]).equals("Débito Efetuado")) {
				this
						.exibirMensagem("Um recebimento com a Situação de GERADO ou DÉBITO EFETUADO não pode ser alterado.");
				return;
			}
			final IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface(
					"MovimentoCadastroCliente", null);
			interfacePluginCadastro.alterar(recebimento);
			((IInterfacePlugin) interfacePluginCadastro).exibir();
		} else if (indicadorOperacao == 'E') {
			if (((String) linha[11]).equals("Gerado") || ((String) linha[11]).equals("Débito Efetuado")) {
				this
						.exibirMensagem("Um recebimento com a Situação de GERADO ou DÉBITO EFETUADO não pode ser excluído.");
				return;
			}
			final IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface(
					"MovimentoCadastroCliente", null);
			interfacePluginCadastro.excluir(recebimento);
			((IInterfacePlugin) interfacePluginCadastro).exibir();
		} else if (indicadorOperacao == 'D') {
			final IInterfacePluginCadastro interfacePluginCadastro = (IInterfacePluginCadastro) abrirInterface(
					"MovimentoCadastroCliente", null);
			interfacePluginCadastro.detalhar(recebimento);
			((IInterfacePlugin) interfacePluginCadastro).exibir();
		}
	}

	/**
	 * Same convenio guard as the blank cadastro: on a failed query it reports the error and still
	 * opens the group dialog.
	 */
	public void abrirMovimentoCadastroGrupo() {
		try {
			final ConvenioDBT convenioDBT = new ConvenioDBT();
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa()
					.getCodigoPessoa());
			final Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
			if (listaConvenio.size() < 1) {
				this.exibirMensagem("Não existe convênio cadastrado! Favor efetuar o processamento do arquivo de configuração automática!");
				return;
			}
		} catch (final Throwable t) {
			this.exibirMensagemErro(t);
		}
		this.abrirInterface("MovimentoCadastroGrupo", null).exibir();
	}

	/**
	 * Same convenio guard, this time before the remittance dialog.
	 */
	public void abrirMovimentoCadastroRemessa() {

		try {
			final ConvenioDBT convenioDBT = new ConvenioDBT();
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa()
					.getCodigoPessoa());
			final Vector listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenioDBT);
			if (listaConvenio.size() < 1) {
				this.exibirMensagem("Não existe convênio cadastrado! Favor efetuar o processamento do arquivo de configuração automática!");
				return;
			}
		} catch (final Throwable t) {
			this.exibirMensagemErro(t);
		}

		this.abrirInterface("MovimentoCadastroRemessa", null).exibir();

	}

	/**
	 * Dispatches on the button text, compared without regard to case. Any Throwable from an
	 * operation is shown as an error message rather than passed to the list window.
	 */
	public void actionPerformedGerenciadorListas(final GerenciadorListasEvent evento,
			final MultiColumnListbox multicolumn) {
		try {
			if (evento.getBotaoComando().equalsIgnoreCase("Incluir")) {
				this.setIndicadorOperacao('I');
				this.abrirMovimentoCadastroCliente();
			} else if (evento.getBotaoComando().equalsIgnoreCase("Filtro...")) {
				this.abrirInterface("DialogFiltroMovimento", null).exibir();
			} else if (evento.getBotaoComando().equalsIgnoreCase("Alterar")) {
				this.setIndicadorOperacao('A');
				// Only the first selected row is used, as in Excluir's single-row path and
				// Detalhar.
				this.abrirMovimentoCadastroCliente(evento.getLinhas()[0], 'A');
			} else if (evento.getBotaoComando().equalsIgnoreCase("Excluir")) {
				// Several rows go to the batch delete. A single row sets the shared receivable's
				// number and opens the exclusion dialog.
				if (evento.getLinhas().length > 1) {
					this.abrirExclusaoVariosRecebimentos(evento.getLinhas());
				} else {
					this.getRecebimento().setNumeroRecebimentoDBT(
							Integer.parseInt((String) evento.getLinhas()[0][0]));
					this.abrirMovimentoCadastroCliente(evento.getLinhas()[0], 'E');
				}
			} else if (evento.getBotaoComando().equalsIgnoreCase("Detalhar")) {
				this.setIndicadorOperacao('D');
				this.abrirMovimentoCadastroCliente(evento.getLinhas()[0], 'D');
			} else if (evento.getBotaoComando().equalsIgnoreCase("Imprimir")) {
				// Reacts only to print requests from this controller's own list window.
				if (evento.getSource() == this.getInterfaceLista()) {
					// An empty list shows a message instead of opening the report dialog.
					if (multicolumn.getRowCount() == 0) {
						this
								.exibirMensagem("Não há Recebimentos para impressão do relatório");

					} else {
						final IInterfacePlugin i = abrirInterface("DialogRelatorioMovimento", null);
						i.popular(multicolumn);
						i.exibir();
					}
				}
			} else if (evento.getBotaoComando().equalsIgnoreCase("Alterar Data")) {
				this.abrirAlteracaoData(evento.getLinhas());
			}
		} catch (final Throwable t) {
			this.exibirMensagemErro(t);
		}
	}

	public void addColuna(final String nome, final int largura, final boolean visivel,
			final boolean ordenavel) {

	}

	public void addColuna(final String nome, final int tamanhoPercentual, final int alinhamento, final boolean visivel,
			final boolean index) {

	}

	public void addGerenciadorListasListener(final GerenciadorListasListener ouvinte) {

	}

	public void addInterfacePluginListener(final IInterfacePluginListener ipl) {

	}

	/**
	 * Removes one receivable in its own transaction and drops the row from the list window only
	 * after the commit succeeds.
	 */
	public void excluirRecebimento(final RecebimentoDBT recebimentoDBT) throws Throwable {

		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try {
			RecebimentoDBTBD.getRecebimentoDBTBD().remover(recebimentoDBT);
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			((IInterfacePluginManutencao) this.getInterfaceLista()).excluido(recebimentoDBT);
		} catch (final SQLException t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException(t.getMessage());
		}
	}

	/**
	 * Creates the instance on first use and returns the same one afterwards.
	 */
	public static ControleMovimento getControleMovimento() {
		if (controleMovimento == null) {
			controleMovimento = new ControleMovimento();
		}
		return controleMovimento;
	}

	/**
	 * Starts from an empty filter when none has been set.
	 */
	public static Filtro getFiltro() {
		if (filtro == null) {
			filtro = new Filtro();
		}
		return filtro;
	}

	public char getIndicadorOperacao() {
		return this.indicadorOperacao;
	}

	/**
	 * On the first call it builds and configures the list window. The column order set here fixes
	 * the indices used elsewhere: 1 and 3 are toggled, 3 is renamed, 11 is read as the situation,
	 * 12 is toggled, and 14 is totalled. Inserting or reordering columns shifts all of these.
	 */
	public IInterfaceGerenciadorListas getInterfaceLista() {

		if (this.interfaceLista == null) {
			this.interfaceLista = (IInterfaceGerenciadorListas) super.abrirInterface(
					"MovimentoManutencao", null);
			// Routes the window's button clicks to actionPerformedGerenciadorListas.
			this.interfaceLista.addGerenciadorListasListener(this);
			this.interfaceLista.setModal(true);
			this.interfaceLista.setTitulo("Selecione o Recebimento e escolha a ação desejada.");
			this.interfaceLista.addColuna("Número do Recebimento", 0, false, false);
			this.interfaceLista.addColuna("Inscrição", 17, true, true);
			this.interfaceLista.addColuna("Nome", 25, true, true);
			this.interfaceLista.addColuna("(Identificador Próprio)", 25, true, true);

			this.interfaceLista.addColuna("Convênio", 12, true, true);
			this.interfaceLista.addColuna("Identificação P/Débito", 25, true, true);
			this.interfaceLista.addColuna("Banco", 6, false, true);
			this.interfaceLista.addColuna("Agência", 8, IInterfaceGerenciadorListas.CENTRO, false, true);
			this.interfaceLista.addColuna("Conta", 12, IInterfaceGerenciadorListas.DIREITA, false, true);
			this.interfaceLista.addColuna("Data", 10, IInterfaceGerenciadorListas.CENTRO, true, true, PanelGerenciadorListas.TIPO_DATA);
			this.interfaceLista.addColuna("Valor", 12, IInterfaceGerenciadorListas.DIREITA, true, true, PanelGerenciadorListas.TIPO_VALOR);
			this.interfaceLista.addColuna("Situação", 20, true, true);
			this.interfaceLista.addColuna("Data Remessa", 14, IInterfaceGerenciadorListas.CENTRO, true, true, PanelGerenciadorListas.TIPO_DATA);
			this.interfaceLista.addColuna("Número Remessa", 16, false, true);
			// Hidden raw value column, index 14, which the totalizer below sums.
			this.interfaceLista.addColuna("VALOR DESFORMATADO", 0, false, true);
			this.interfaceLista.addColuna("Grupo", 25, true, true);
			this.interfaceLista.setTituloRelatorio("Movimento");
			// Totals column 14 under the label "Valor Total"; the third argument is passed on as
			// is.
			this.interfaceLista.setTotalizador(14, "Valor Total", 2);
			this.interfaceLista.setLinhasHorizontais(true);
			this.interfaceLista.setLinhasVerticais(true);
			this.interfaceLista.setLayout(IInterfaceGerenciadorListas.MANUTENCAO);
			// Extra button whose text must match the "Alterar Data" branch of the event handler.
			this.interfaceLista.adicionarBotao("Alterar Data", "Altera a data dos recebimentos selecionados");
		}
		return this.interfaceLista;
	}

	/**
	 * Created on first use and shared by the batch and single-row delete paths.
	 */
	public RecebimentoDBT getRecebimento() {
		if (this.recebimento == null) {
			this.recebimento = new RecebimentoDBT();
		}
		return this.recebimento;
	}

	/**
	 * Same transaction pattern as salvarRecebimento, but it leaves the list window untouched.
	 */
	public void incluirRecebimento(final RecebimentoDBT recebimentoDBT) throws Throwable {
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try {
			RecebimentoDBTBD.getRecebimentoDBTBD().salvar(recebimentoDBT);
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
		} catch (final SQLException t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException(t.getMessage());
		}
	}

	public void obterClienteDBT(final ClienteDBT clienteDBT) throws SQLException {

		ClienteDBTBD.getClienteDBTBD().obter(clienteDBT);
	}

	public void obterConvenente(final ConvenenteDBT convenente) throws SQLException {

		ConvenenteDBTBD.getConvenenteDBTBD().obter(convenente);
	}

	public void obterConvenioDBT(final ConvenioDBT convenioDBT) throws SQLException {

		ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
	}

	public void obterGrupoCliente(final MembroGrupoRecebimentoDBT membroGrupoRecebimentoDBT)
			throws SQLException {
		MembroGrupoRecebimentoDBTBD.getMembroGrupoRecebimentoDBTBD().obter(membroGrupoRecebimentoDBT);
	}

	public void obterIDDBT(final IdentificadorDBT identificadorDBT) throws SQLException {
		IdentificadorDBTBD.getIdentificadorDBTBD().obter(identificadorDBT);
	}

	public Vector obterListaClientesGrupo(final GrupoClienteRecebimento grupoClienteDBT)
			throws Throwable {
		// The list singleton is cast to IdentificadorDBTBD to reach obterListaPorGrupo; if the
		// object has another type, a ClassCastException is thrown.
		return ((IdentificadorDBTBD) IdentificadorDBTListaBD.getIdentificadorDBTListaBD())
				.obterListaPorGrupo(grupoClienteDBT);
	}

	public Vector obterListaConta(final RecebimentoDBT recebimentoDBT) throws Throwable {
		return ContaCorrenteDBTBD.getContaCorrenteDBTBD().obterLista(recebimentoDBT);
	}

	public Vector obterListaIDDBT(final RecebimentoDBT recebimentoDBT) throws Throwable {
		return IdentificadorDBTListaBD.getIdentificadorDBTListaBD().obterLista(recebimentoDBT);
	}

	public Vector obterListaIDDBTPorAgConta(final IdentificadorDBT identificadorDBT)
			throws Throwable {
		return IdentificadorDBTBD.getIdentificadorDBTBD().obterListaPorAgConta(identificadorDBT);
	}

	public Vector obterListaIDDBTSituacao(final IdentificadorDBT identificador,
			final String situacoes) throws Throwable {
		return RecebimentoDBTBD.getRecebimentoDBTBD().obterLista(identificador, situacoes);
	}

	public Vector obterListaIDDBTSituacaoOK(final RecebimentoDBT recebimentoDBT) throws Throwable {
		return IdentificadorDBTListaBD.getIdentificadorDBTListaBD().obterListaSituacaoOK(
				recebimentoDBT);
	}

	public Vector obterListaIdentificadores(final Filtro filtro) throws Throwable {
		return IdentificadorDBTBD.getIdentificadorDBTBD().obterListaIdentificadores(filtro);
	}

	public Vector obterListaNomePessoa(final RecebimentoDBT recebimentoDBT) throws Throwable {
		return ClienteDBTListaBD.getClienteDBTListaDB().obterListaNomePessoa(recebimentoDBT);
	}

	public Vector obterListaRecebimentosRemessaAnterior(final RecebimentoDBT recebimentoDBT)
			throws Throwable {
		return RecebimentoDBTListaBD.getRecebimentoDBTListaBD().obterListaRecebimentosRemessaAnterior(
				recebimentoDBT);
	}

	public Vector obterListaSituacaoRecebimento() throws Throwable {

		return SituacaoRecebimentoBD.getSituacaoRecebimentoBD().obterLista();
	}

	public void obterNomeCliente(final Pessoa pessoaDBT) throws SQLException {

		PessoaBD.getPessoaBD().obter(pessoaDBT);
	}

	/**
	 * Fills only the Pessoa held inside the cliente, looked up through PessoaBD.
	 */
	public void obterNomeCliente(final ClienteDBT clienteDBT) throws SQLException {

		PessoaBD.getPessoaBD().obter(clienteDBT.getPessoa());
	}

	public void obterRecebimento(final RecebimentoDBT recebimentoDBT) throws SQLException {
		RecebimentoDBTBD.getRecebimentoDBTBD().obter(recebimentoDBT);
	}

	/**
	 * Returns the persistence layer's duplicate check unchanged.
	 */
	public boolean obterRecebimentoDuplicidade(final RecebimentoDBT recebimentoDBT)
			throws SQLException {
		if (RecebimentoDBTBD.getRecebimentoDBTBD().localizadoDuplicidade(recebimentoDBT)) {
			return true;
		} else {
			return false;
		}
	}

	public void obterSituacaoRecebimento(final SituacaoRecebimento situacaoRecebimento)
			throws SQLException {
		SituacaoRecebimentoBD.getSituacaoRecebimentoBD().obter(situacaoRecebimento);
	}

	/**
	 * Saves inside a transaction and then mirrors the change in the list window.
	 */
	public void salvarRecebimento(final RecebimentoDBT recebimentoDBT, final char operacao)
			throws Throwable {
		ConexaoBancoDados.getConexao().setAutoCommit(false);
		try {
			RecebimentoDBTBD.getRecebimentoDBTBD().salvar(recebimentoDBT);
			ConexaoBancoDados.getConexao().commit();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			// 'I' adds the row and then selects it; any other character selects the existing row
			// and then marks it as altered.
			if (operacao == 'I') {
				((IInterfacePluginManutencao) this.getInterfaceLista()).incluido(recebimentoDBT);
				((IInterfacePluginManutencao) this.getInterfaceLista()).selecionar(recebimentoDBT);
			} else {
				((IInterfacePluginManutencao) this.getInterfaceLista()).selecionar(recebimentoDBT);
				((IInterfacePluginManutencao) this.getInterfaceLista()).alterado(recebimentoDBT);
			}
		} catch (final SQLException t) {
			ConexaoBancoDados.getConexao().rollback();
			ConexaoBancoDados.getConexao().setAutoCommit(true);
			throw new SQLException(t.getMessage());
		}
	}

	/**
	 * Replaces the static filter for every later refresh.
	 */
	public void setFiltro(final Filtro newFiltro) {
		filtro = newFiltro;
	}

	public void setIndicadorOperacao(final char newIndicadorOperacao) {
		this.indicadorOperacao = newIndicadorOperacao;
	}

	public void setLayout(final int tipoLayout) {

	}

	public void setTitulo(final String titulo) {

	}

	public void setTituloRelatorio(final String titulo) {

	}

}
