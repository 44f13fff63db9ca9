/*
 * Shows rows of data in a multi-column listbox with a footer that holds a position counter ("n de
 * m"), an optional running total of one column, and a row of buttons. The buttons and the popup
 * menu shown depend on the mode passed to setLayout(int). Rows arrive through addLinha/addLinhas,
 * through listar with a Vector, or through listar with a Persistencia, which starts a background
 * thread that fetches blocks of 50 rows. After a business operation, incluido, alterado and
 * excluido keep the rows and the total in step. Built-in button and menu clicks pass through
 * IvjEventHandler to the connEto* wrappers and then to the fireBotao* methods, which share one
 * reused GerenciadorListasEvent carrying the current selection. The static loader flags are shared
 * by every instance of the class.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.persistencia.comum.Persistencia;
import br.com.bb.plugins.utilitarios.BBDateComparator;
import br.com.bb.plugins.utilitarios.BBNumericStringComparator;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.util.SelectionSorter;
import com.ibm.webrunner.util.StringComparator;
import com.ibm.webrunner.widget.Alignment;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Vector;

public class PanelGerenciadorListas extends PanelBB implements IInterfaceGerenciadorListas, ActionListener, MouseListener {
	private Panel ivjContentsPane = null;
	private BBPluginButton ivjButtonOK = null;
	private BBPluginButton ivjButtonSelecionarTudo = null;
	private BBPluginLabel ivjLabelTitulo = null;
	/**
	 * Receives the actions of every built-in button and popup item and the row selections of the
	 * listbox; initConnections registers it. Buttons made with adicionarBotao report to the panel
	 * itself instead.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginButtonAjuda ivjButtonSelecionarAjuda = null;
	private BBPluginButton ivjButtonDetalhar = null;
	private BBPluginButton ivjButtonExcluir = null;
	private BBPluginButton ivjButtonIncluir = null;
	private Panel ivjPanelBotoes = null;
	private BBPluginButton ivjButtonImprimir = null;
	/**
	 * Listener chains built by GerenciadorListasEventMulticaster; null means nobody is registered,
	 * so every fire method tests for null before calling. The full listener gets one call per
	 * button, the simple and new ones a generic call carrying the action command.
	 */
	protected transient GerenciadorListasListener aGerenciadorListasListener = null;
	protected transient GerenciadorListasListenerSimples aGerenciadorListasListenerSimples = null;
	/**
	 * The data source and list id are set by listar(Persistencia, int) and read later by the
	 * loader thread, not passed to it. A new listar call overwrites them only after any running
	 * loader has finished.
	 */
	private Persistencia per;
	private int idl;
	/**
	 * One event object is created lazily and reused for every notification. Its consumed flag is
	 * cleared at the end of fireEventoBotao, so each button press starts unconsumed.
	 */
	private GerenciadorListasEvent gerenciadorListasEvent;
	private BBPluginLabel ivjBBPluginTextFieldNrItens = null;
	/**
	 * Index of the column whose numeric text is summed into total; -1 turns totals off. While it
	 * is negative, addLinha, alterado and excluido skip every total step.
	 */
	private int totalizador = -1;
	private int decimaisTotalizador;
	/**
	 * Running sum shown in the footer. It changes through addTotal/setTotal, or directly when
	 * limpar and setTotalizador zero it.
	 */
	private double total;
	private BBPluginLabel ivjMaskedTextFieldTotal = null;
	private BBPluginLabel ivjBBPluginLabel1 = null;
	private BBPluginLabel ivjBBPluginLabelTotal = null;

	/**
	 * Static, so one loader flag serves every panel of this class. Volatile, so the loader thread
	 * and the caller of listar see each other's writes.
	 */
	private static volatile boolean threadAtiva = false;
	private static volatile boolean interromperThread;
	private BBPluginButton ivjButtonFiltro = null;
	private BBPluginButton ivjButtonSair = null;
	private MultiColumnListbox ivjMultiColumnListbox = null;
	/**
	 * Layout modes accepted by setLayout(int). Each selects one setLayout_n method, which decides
	 * the buttons and popup items.
	 */
	public static final int APRESENTACAO_E_CONFIRMACAO = 2;
	public static final int APRESENTACAO = 1;
	public static final int MANUTENCAO = 4;
	
	public static final int MARCACAO = 5;
	
	public static final int APRESENTACAO_E_SELECAO = 3;

	/**
	 * Alignment codes for addColuna, mapped to the listbox Alignment values. Any other number
	 * keeps the column's default alignment.
	 */
	public static final int ESQUERDA = 0;
	public static final int CENTRO = 1;
	public static final int DIREITA = 2;
	private Panel ivjPanelButton = null;
	private BBPluginButton ivjButtonAlterar = null;
	private String tituloRelatorio;
	private String arquivoAjudaHTML;
	private BBPluginButton ivjButtonDesmarcar = null;
	private BBPluginButton ivjButtonMarcar = null;
	private FlowLayout ivjPanelBotoesFlowLayout = null;
	private PopupMenu ivjPopupMenu = null;
	private MenuItem itemPopIncluir = null;
	private MenuItem itemPopAlterar = null;
	private MenuItem itemPopExcluir = null;
	private MenuItem itemPopMarcarTodos = null;
	private MenuItem itemPopImprimir = null;
	private MenuItem itemPopOk = null;
	private MenuItem itemPopSair = null;
	private MenuItem itemPopDesmarcar = null;
	private MenuItem itemPopAjuda = null;
	private MenuItem itemPopFiltro = null;
	private MenuItem itemPopDetalhar = null;
	private MenuItem itemPopMarcar = null;
	private MenuItem ivjAlterar = null;
	private MenuItem ivjIncluir = null;
	private MenuItem ivjExcluir = null;
	private MenuItem ivjDesmarcar = null;
	private MenuItem ivjDetalhar = null;
	private MenuItem ivjFiltro = null;
	private MenuItem ivjImprimir = null;
	private MenuItem ivjMarcar = null;
	private MenuItem ivjMarcarTodos = null;
	private MenuItem ivjMenuSeparator1 = null;
	private MenuItem ivjMenuSeparator2 = null;
	private MenuItem ivjMenuSeparator3 = null;
	/**
	 * Buttons keyed by action command. addBotao fills it and habilitarBotao reads it. A second
	 * button with the same command replaces the first in the map, while both stay on screen.
	 */
	private Hashtable botoes = null;
	private Panel ivjRodape = null;
	private Panel ivjPanel1 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel11 = null;
	private Panel ivjPanel2 = null;

	/**
	 * Data types for an indexed column. They choose the comparator of its sorter: date, plain
	 * string or numeric text.
	 */
	public static final int TIPO_DATA = 1;
	public static final int TIPO_STRING = 2;
	public static final int TIPO_VALOR = 3;


	protected transient GerenciadorListasListenerNovo aGerenciadorListasListenerNovo = null;
	class IvjEventHandler implements ListboxListener, ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == PanelGerenciadorListas.this.getButtonSelecionarTudo()) {
				PanelGerenciadorListas.this.connEtoC2(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonIncluir()) {
				PanelGerenciadorListas.this.connEtoC3(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonExcluir()) {
				PanelGerenciadorListas.this.connEtoM5(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonExcluir()) {
				PanelGerenciadorListas.this.connEtoC5(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonOK()) {
				PanelGerenciadorListas.this.connEtoC7(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonDetalhar()) {
				PanelGerenciadorListas.this.connEtoM3(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonDetalhar()) {
				PanelGerenciadorListas.this.connEtoC4(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonFiltro()) {
				PanelGerenciadorListas.this.connEtoC6(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonAlterar()) {
				PanelGerenciadorListas.this.connEtoM4(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonAlterar()) {
				PanelGerenciadorListas.this.connEtoC8(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonImprimir()) {
				PanelGerenciadorListas.this.connEtoC12(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonMarcar()) {
				PanelGerenciadorListas.this.connEtoM1(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonMarcar()) {
				PanelGerenciadorListas.this.connEtoC1(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonDesmarcar()) {
				PanelGerenciadorListas.this.connEtoC9(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonSelecionarTudo()) {
				PanelGerenciadorListas.this.connEtoC10(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getButtonSair()) {
				PanelGerenciadorListas.this.connEtoC13(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getIncluir()) {
				PanelGerenciadorListas.this.connEtoC14(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getAlterar()) {
				PanelGerenciadorListas.this.connEtoC15(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getExcluir()) {
				PanelGerenciadorListas.this.connEtoC16(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getDetalhar()) {
				PanelGerenciadorListas.this.connEtoC17(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getImprimir()) {
				PanelGerenciadorListas.this.connEtoC18(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getMarcarTodos()) {
				PanelGerenciadorListas.this.connEtoC19(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getMarcar()) {
				PanelGerenciadorListas.this.connEtoC20(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getDesmarcar()) {
				PanelGerenciadorListas.this.connEtoC21(e);
			}
			if (e.getSource() == PanelGerenciadorListas.this.getFiltro()) {
				PanelGerenciadorListas.this.connEtoC22(e);
			}
		}

		public void rowDeselected(ListboxEvent evento) {
		}

		/**
		 * A row selection first recomputes the enabled buttons and then forwards the event to the
		 * new listener. A deselection does nothing here, so button states follow deselection only
		 * on the next refresh.
		 */
		public void rowSelected(ListboxEvent evento) {
			if (evento.getSource() == PanelGerenciadorListas.this.getMultiColumnListbox())
				PanelGerenciadorListas.this.connEtoC11(evento);
		}
	}

	/**
	 * The whole widget tree and its wiring are built here, so a new instance is ready for
	 * addColuna, then setLayout, then rows.
	 */
	public PanelGerenciadorListas() {
		initialize();
	}
	/**
	 * Only buttons added through adicionarBotao register this panel as listener. Their clicks go
	 * straight to fireEventoBotao, skipping the full listener. Sources that are not AWT Buttons
	 * are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof Button) {
			fireEventoBotao((Button) e.getSource());
		}
	}
	/**
	 * With no explicit command set, an AWT Button reports its label as the action command, so
	 * built-in buttons are keyed by labels such as "Sair" or "Ok". The setLayout_n methods also
	 * use this to fill the button strip.
	 */
	public void addBotao(Button botao) {
		getBotoes().put(botao.getActionCommand(), botao);
		getPanelButton().add(botao);
	}
	/**
	 * This overload and the one below it without an alignment default the index comparator to
	 * TIPO_STRING. Both end in the five-argument addColuna.
	 */
	public void addColuna(String nome, int tamanhoPercentual, int alinhamento, boolean visivel, boolean index) {
		addColuna(nome, tamanhoPercentual, alinhamento, visivel, index, PanelGerenciadorListas.TIPO_STRING);
	}
	/**
	 * The column is created first, then fetched again as the last column (count minus one), which
	 * is the one just added, before its alignment is set.
	 */
	public void addColuna(String nome, int tamanhoPercentual, int alinhamento, boolean visivel, boolean index, int tipoDadoColunaIndice) {
		addColuna(nome, tamanhoPercentual, visivel, index, tipoDadoColunaIndice);
		ListboxColumn column = getMultiColumnListbox().getColumnInfo(getMultiColumnListbox().getColumnCount() -1);
		if (alinhamento == ESQUERDA)
			column.setAlignment(Alignment.LEFT);
		else if (alinhamento == CENTRO)
			column.setAlignment(Alignment.CENTER);
		else if (alinhamento == DIREITA)
			column.setAlignment(Alignment.RIGHT);
	}
	public void addColuna(String nome, int tamanhoPercentual, boolean visivel, boolean index) {
		addColuna(nome, tamanhoPercentual, visivel, index, PanelGerenciadorListas.TIPO_STRING);
	}

	/**
	 * Adds one column, sets its width and visibility, and attaches a sorter when index is true.
	 * Columns must exist before rows are added and before setLayout, which sizes the panel from
	 * their widths.
	 */
	public void addColuna(String nome, int tamanhoPercentual, boolean visivel, boolean index, int tipoDadoColunaIndice) {
		ivjMultiColumnListbox.addColumn(nome);
		int nrColuna = 0;
		// After addColumn the count is at least 1, so count minus one is the new column; the test
		// only keeps the index from going negative.
		nrColuna = ivjMultiColumnListbox.getColumnCount();
		if (nrColuna > 0)
			nrColuna--;
		
		com.ibm.webrunner.widget.ListboxColumn colunaInfo = this.ivjMultiColumnListbox.getColumnInfo(nrColuna);
		
		// largura em percentual convertida para uma base de 700 pixels
        tamanhoPercentual = (tamanhoPercentual * 700) / 100;
		// Integer arithmetic: 25 gives 25*700/100 = 175 pixels and 15 gives 105. Nothing checks
		// that the percentages of all columns add up to 100, so the sum may exceed the 700 base.
		colunaInfo.setWidth(tamanhoPercentual);
		
		colunaInfo.setVisible(visivel);
		if (index) {
			// The sorter is used when ordenar sorts by this column. For a type outside the three
			// constants, no comparator is set on it.
			SelectionSorter seletor = new SelectionSorter();
			switch (tipoDadoColunaIndice) {
				case PanelGerenciadorListas.TIPO_DATA:
					seletor.setComparator(new BBDateComparator());
					break;
				case PanelGerenciadorListas.TIPO_STRING:
					seletor.setComparator(new StringComparator());
					break;
				case PanelGerenciadorListas.TIPO_VALOR:
					seletor.setComparator(new BBNumericStringComparator());
					break;
				default:
					break;
			}
			colunaInfo.setSorter(seletor);
		}
	
	}
	/**
	 * Three overloads, one per listener type; each chains the new listener onto its own
	 * multicaster field, so all three kinds can coexist.
	 */
	public void addGerenciadorListasListener(GerenciadorListasListener newListener) {
		aGerenciadorListasListener = GerenciadorListasEventMulticaster.add(aGerenciadorListasListener, newListener);
	}
	public void addGerenciadorListasListener(GerenciadorListasListenerNovo newListener) {
		aGerenciadorListasListenerNovo = GerenciadorListasEventMulticaster.add(aGerenciadorListasListenerNovo, newListener);
	}
	public void addGerenciadorListasListener(GerenciadorListasListenerSimples newListener) {
		aGerenciadorListasListenerSimples = GerenciadorListasEventMulticaster.add(aGerenciadorListasListenerSimples, newListener);
	}
	/**
	 * The first cell becomes the row key, which localizacao, excluido and selecionar use later to
	 * find the row. The counter refreshes before the value is summed. An empty array fails on
	 * linha[0].
	 */
	public void addLinha(Object[] linha) {
		getMultiColumnListbox().addRow(linha, linha[0]);
		atualizarContadorItens();
		atualizarSomaItens(linha);
	}
	/**
	 * Rows go in as one batch; the counter refreshes once, and then each row's value is added to
	 * the total in turn.
	 */
	public void addLinhas(Object[][] linhas) {
		getMultiColumnListbox().addRows(linhas);
		atualizarContadorItens();
		for (int i = 0; i < linhas.length; i++) {
			atualizarSomaItens(linhas[i]);
		}
	}
	/**
	 * An empty vector returns at once without touching the counter. The class of the first element
	 * decides the branch for all of them, so every element must be of the same kind:
	 * ILinhaGerenciadorListas objects or Object[] rows whose first cell is the key. The counter
	 * refreshes once, after all rows.
	 */
	public void addLinhas(Vector vLinhas) {
	    if(vLinhas.size() == 0)
			return;
		if (vLinhas.elementAt(0) instanceof ILinhaGerenciadorListas) {
            for (int a=0; a<vLinhas.size(); a++) {
				Object[] linha = ((ILinhaGerenciadorListas)vLinhas.elementAt(a)).getLinhaGerenciadorListas();
				getMultiColumnListbox().addRow(linha, linha[0]);
				atualizarSomaItens(linha);
			}
		} else {
			for (int a=0; a<vLinhas.size(); a++) {
				getMultiColumnListbox().addRow(((Object[])vLinhas.elementAt(a)), 
						((Object[])vLinhas.elementAt(a))[0]);
				atualizarSomaItens(((Object[])vLinhas.elementAt(a)));
			}
		}
		
		atualizarContadorItens();
	}
	/**
	 * The display refreshes through setTotal on every addition, so the footer follows each row as
	 * it arrives.
	 */
	private void addTotal(double valor) {
		setTotal(getTotal() + valor);
	}
	/**
	 * Extra buttons made here report through actionPerformed to fireEventoBotao with their label
	 * as command. They can later be switched on or off by that same text through habilitarBotao.
	 */
	public void adicionarBotao(String textoBotao, String textoToolTip) {
		BBPluginButton botao = new BBPluginButton(textoBotao);
		botao.setToolTipText(textoToolTip);
		addBotao(botao);
		botao.addActionListener(this);
	}
	/**
	 * The old value is subtracted before the row is replaced and the new value added after, so the
	 * total stays exact. Example: total 300, selected cell "100", new cell "150" gives 300-100 =
	 * 200, then 200+150 = 350. A selected row is required, and its old cell must parse as a
	 * number.
	 */
	public void alterado(Object objetoNegocio) {
		if (totalizador >= 0) {
			addTotal(Double.valueOf((String)getMultiColumnListbox().getSelectedRow()[totalizador]).doubleValue() * -1);
		}
		if (objetoNegocio instanceof ILinhaGerenciadorListas) {
			getMultiColumnListbox().replaceRow(((ILinhaGerenciadorListas)objetoNegocio).getLinhaGerenciadorListas(), getMultiColumnListbox().getSelectedIndex());
		} else {
			getMultiColumnListbox().replaceRow(((Object[])objetoNegocio), getMultiColumnListbox().getSelectedIndex());

		}
		if (totalizador >= 0) {
			atualizarSomaItens(getMultiColumnListbox().getSelectedRow());
		}
		// The replaced row is scrolled into view at the same index.
		posicionarMulti(getMultiColumnListbox().getSelectedIndex());
	}
	/**
	 * Called when the panel becomes active, so the buttons match the rows and selection present at
	 * that moment.
	 */
	public void ativado() {
		setarHabilitacaoBotoes();
	}
	
	/**
	 * Shows the selected position, not the row count alone. With the third of ten rows selected
	 * the text is "3 de 10"; with no rows it is blank.
	 */
	public void atualizarContadorItens() {
		int nrItens = getMultiColumnListbox().getRowCount();
		if (nrItens >= 1)
			getBBPluginTextFieldNrItens().setText(new StringBuffer(String.valueOf(getMultiColumnListbox().getSelectedIndex() + 1)).append(" de ").append(Integer.toString(nrItens)).toString());
		else
			getBBPluginTextFieldNrItens().setText("");
	}
	/**
	 * Null or empty cells are skipped, so blank values add nothing. A parse failure is shown
	 * through the router's error message and the total stays as it was.
	 */
	public void atualizarSomaItens(Object[] linha) {
		if (totalizador >= 0 && (String) linha[totalizador] != null && ((String)linha[totalizador]).length() > 0) {
			try {
				addTotal(Double.valueOf((String) linha[totalizador]).doubleValue());
			} catch (Exception e) {
				getRoteador().exibirMensagemErro(e);
			}
		}		
	}
	/**
	 * Opens the HTML help file set by setArquivoAjudaHTML.
	 */
	public void buttonSelecionarAjuda_ActionPerformed() {
		getRoteador().exibirAjudaHTML(getArquivoAjudaHTML());
	}
	/**
	 * Each connEto* method wraps one call so that any Throwable, errors included, reaches
	 * handleException and is shown to the user instead of escaping into the AWT event thread.
	 */
	private void connEtoC1(ActionEvent evento) {
		try {
			this.fireBotaoMarcar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Runs after connEtoC2 for the same button, once every row is selected, so with more than one
	 * row Alterar and Detalhar end disabled.
	 */
	private void connEtoC10(ActionEvent evento) {
		try {
			this.desabilitarBotoes_Incluir_Alterar_Detalhar();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Buttons are refreshed before the new listener sees the selection, so a listener that reads
	 * button states sees the updated ones.
	 */
	private void connEtoC11(ListboxEvent evento) {
		try {
			this.setarHabilitacaoBotoes();
			this.fireEventoObjeto(evento);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC12(ActionEvent evento) {
		try {
			this.fireBotaoImprimir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC13(ActionEvent evento) {
		try {
			this.fireBotaoSair(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC14(ActionEvent evento) {
		try {
			this.fireBotaoIncluir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC15(ActionEvent evento) {
		try {
			this.fireBotaoAlterar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC16(ActionEvent evento) {
		try {
			this.fireBotaoExcluir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC17(ActionEvent evento) {
		try {
			this.fireBotaoDetalhar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC18(ActionEvent evento) {
		try {
			this.fireBotaoImprimir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC19(ActionEvent evento) {
		try {
			this.selecionarTodos();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC2(ActionEvent evento) {
		try {
			this.selecionarTodos();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC20(ActionEvent evento) {
		try {
			this.fireBotaoMarcar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC21(ActionEvent evento) {
		try {
			this.fireBotaoDesmarcar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC22(ActionEvent evento) {
		try {
			this.fireBotaoFiltro(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(ActionEvent evento) {
		try {
			this.fireBotaoIncluir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(ActionEvent evento) {
		try {
			this.fireBotaoDetalhar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC5(ActionEvent evento) {
		try {
			this.fireBotaoExcluir(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC6(ActionEvent evento) {
		try {
			this.fireBotaoFiltro(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC7(ActionEvent evento) {
		try {
			this.fireBotaoOK(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC8(ActionEvent evento) {
		try {
			this.fireBotaoAlterar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC9(ActionEvent evento) {
		try {
			this.fireBotaoDesmarcar(this.getGerenciadorListasEvent());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * The connEtoM* methods store the current selection in the shared event before their paired
	 * connEtoC* fires. The event getter refreshes the rows again when fired.
	 */
	private void connEtoM1(ActionEvent evento) {
		try {
			this.informarLinhasSelecionadas();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM3(ActionEvent evento) {
		try {
			this.informarLinhasSelecionadas();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM4(ActionEvent evento) {
		try {
			this.informarLinhasSelecionadas();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoM5(ActionEvent evento) {
		try {
			this.informarLinhasSelecionadas();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Focus on the contents pane resyncs the buttons with the listbox state.
	 */
	public void contentsPane_FocusGained(java.awt.event.FocusEvent focusEvent) {
		setarHabilitacaoBotoes();
	}
	/**
	 * Used after a load leaves the list empty. Incluir, Filtro, Sair and the two marking buttons
	 * keep their state.
	 */
	private void desabilitarBotoes() {
		getButtonAlterar().setEnabled(false);
		getButtonExcluir().setEnabled(false);
		getButtonDetalhar().setEnabled(false);
		getButtonSelecionarTudo().setEnabled(false);
		getButtonImprimir().setEnabled(false);
		getButtonOK().setEnabled(false);
	}
	/**
	 * Only acts with more than one selected row; with one or none it leaves the buttons as they
	 * are.
	 */
	public void desabilitarBotoes_Incluir_Alterar_Detalhar() {
		if (getMultiColumnListbox().getSelectedRows().length > 1) {
			getButtonAlterar().setEnabled(false);
			getButtonDetalhar().setEnabled(false);
		}
	}
	/**
	 * With exactly one selected row that row is removed; otherwise the row is found by key through
	 * localizacao, from the object's first cell. The value is subtracted before removeRow, while
	 * the row can still be read.
	 */
	public void excluido(Object objetoNegocio) {
		int i = 0;
		if (getMultiColumnListbox().getSelectedRows().length == 1)
			i = getMultiColumnListbox().getSelectedIndex();
		else
			i = localizacao(objetoNegocio);
		if (totalizador >= 0) {
			addTotal(Double.valueOf((String) getMultiColumnListbox().getRow(i)[totalizador]).doubleValue() * -1);
		}
		getMultiColumnListbox().removeRow(i);
		atualizarContadorItens();
	}
	public void exibir() {
		super.exibir();
	}
	/**
	 * The simple and new listeners are notified first through fireEventoBotao and the full
	 * listener after. The event passed in is the shared one, so it carries the rows selected when
	 * it was fetched.
	 */
	protected void fireBotaoAlterar(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonAlterar());
		if (aGerenciadorListasListener == null) {
			return;
		}
		aGerenciadorListasListener.botaoAlterar(event);
	}
	/**
	 * Only the full listener is told; no button default action or simple/new notification takes
	 * place.
	 */
	protected void fireBotaoCancelar(GerenciadorListasEvent event) {
		if (aGerenciadorListasListener == null) {
			return;
		}
		aGerenciadorListasListener.botaoCancelar(event);
	}

	/**
	 * The Desmarcar button carries the label "Cancelar", so its action command is that label.
	 */
	protected void fireBotaoDesmarcar(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonDesmarcar());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoDesmarcar(event);
	}
	protected void fireBotaoDetalhar(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonDetalhar());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoDetalhar(event);
	}
	protected void fireBotaoExcluir(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonExcluir());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoExcluir(event);
	}
	protected void fireBotaoFiltro(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonFiltro());
		if (aGerenciadorListasListener == null) {
			return;
		}
		aGerenciadorListasListener.botaoFiltro(event);
	}
	/**
	 * The full listener also gets the listbox itself, so it can print its columns and rows.
	 */
	protected void fireBotaoImprimir(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonImprimir());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoImprimir(event, getMultiColumnListbox());
	}
	protected void fireBotaoIncluir(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonIncluir());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoIncluir(event);
	}
	protected void fireBotaoMarcar(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonMarcar());
		if (aGerenciadorListasListener == null)
			return;
		aGerenciadorListasListener.botaoMarcar(event);
	}	
	/**
	 * Order is reversed here: the full listener runs first, then fireEventoBotao. There, the "Ok"
	 * label matches "OK" ignoring case and closes the panel unless a simple or new listener
	 * consumed the event.
	 */
	protected void fireBotaoOK(GerenciadorListasEvent event) {
		if (aGerenciadorListasListener != null)
			aGerenciadorListasListener.botaoOK(event);
		fireEventoBotao(getButtonOK());
	}
	/**
	 * fireEventoBotao runs first and closes the panel unless consumed, then clears the flag. The
	 * later check therefore sees only what botaoSair set. The event source is this panel, which
	 * implements the cast interface, so an unconsumed event hides it.
	 */
	protected void fireBotaoSair(GerenciadorListasEvent event) {
		fireEventoBotao(getButtonSair());
		if (aGerenciadorListasListener == null) {
			return;
		}
		aGerenciadorListasListener.botaoSair(event);
		if (!event.isConsumido())
			((IInterfaceGerenciadorListas)event.getSource()).ocultar();
	}
	private void fireEventoBotao(Button botao) {
		if (aGerenciadorListasListenerSimples != null) {
			getGerenciadorListasEvent().setBotaoComando(botao.getActionCommand());
			aGerenciadorListasListenerSimples.actionPerformedGerenciadorListas(getGerenciadorListasEvent(), getMultiColumnListbox());
		}
		if (aGerenciadorListasListenerNovo != null) {
			getGerenciadorListasEvent().setBotaoComando(botao.getActionCommand());
			aGerenciadorListasListenerNovo.actionPerformedGerenciadorListas(getGerenciadorListasEvent(), getMultiColumnListbox());
		}
		if (!getGerenciadorListasEvent().isConsumido()) {
			if (botao.getActionCommand().equalsIgnoreCase("Sair")) {
				this.fechar();
			} else if (botao.getActionCommand().equalsIgnoreCase("Marcar Todos")) {
				getMultiColumnListbox().selectAllRows();
			} else if (botao.getActionCommand().equalsIgnoreCase("OK")) {
				this.fechar();
			} 
		}
		getGerenciadorListasEvent().setConsumido(false);
	}
	/**
	 * Only the new listener type receives raw events; the others are not told about selections.
	 */
	private void fireEventoObjeto(EventObject evento) {
		if (aGerenciadorListasListenerNovo != null) {
			aGerenciadorListasListenerNovo.tratarEventoPlugin(evento, getMultiColumnListbox());
		}
	}
	/**
	 * Menu items are built once and reused, so the identity tests in IvjEventHandler and the
	 * remove calls in the setLayout_n methods act on the same instances.
	 */
	private MenuItem getAlterar() {
		if (ivjAlterar == null) {
			try {
				ivjAlterar = new java.awt.MenuItem();
				ivjAlterar.setLabel("Alterar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAlterar;
	}
	public String getArquivoAjudaHTML() {
		return this.arquivoAjudaHTML;
	}
	private BBPluginLabel getBBPluginLabel1() {
		if (ivjBBPluginLabel1 == null) {
			try {
				ivjBBPluginLabel1 = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabel1.setName("BBPluginLabel1");
				ivjBBPluginLabel1.setText("Registro");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabel1;
	}
	/**
	 * Label alignment 2 is Label.RIGHT, so the caption sits next to the value on its right.
	 */
	private BBPluginLabel getBBPluginLabelTotal() {
		if (ivjBBPluginLabelTotal == null) {
			try {
				ivjBBPluginLabelTotal = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelTotal.setName("BBPluginLabelTotal");
				ivjBBPluginLabelTotal.setAlignment(2);
				ivjBBPluginLabelTotal.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelTotal;
	}
	/**
	 * Holds the "n de m" text written by atualizarContadorItens. Font style 1 is bold and
	 * alignment 0 is Label.LEFT.
	 */
	private BBPluginLabel getBBPluginTextFieldNrItens() {
		if (ivjBBPluginTextFieldNrItens == null) {
			try {
				ivjBBPluginTextFieldNrItens = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginTextFieldNrItens.setName("BBPluginTextFieldNrItens");
				ivjBBPluginTextFieldNrItens.setFont(new java.awt.Font("sansserif", 1, 12));
				ivjBBPluginTextFieldNrItens.setAlignment(0);
				ivjBBPluginTextFieldNrItens.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNrItens;
	}
	/**
	 * Created on first use, so addBotao and habilitarBotao never meet a null map.
	 */
	private Hashtable getBotoes() {
		if (botoes == null) {
			botoes = new Hashtable();
		}
		return botoes;
	}
	/**
	 * Alterar, Excluir, Detalhar, Marcar and Desmarcar start disabled until setarHabilitacaoBotoes
	 * sees rows. The bounds are overridden once the button sits in the grid strip.
	 */
	private BBPluginButton getButtonAlterar() {
		if (ivjButtonAlterar == null) {
			try {
				ivjButtonAlterar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonAlterar.setName("ButtonAlterar");
				ivjButtonAlterar.setToolTipText("alterar item selecionado na lista");
				ivjButtonAlterar.setEnabled(false);
				ivjButtonAlterar.setBounds(510, 489, 77, 25);
				ivjButtonAlterar.setLabel("Alterar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAlterar;
	}
	private BBPluginButton getButtonDesmarcar() {
		if (ivjButtonDesmarcar == null) {
			try {
				ivjButtonDesmarcar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonDesmarcar.setName("ButtonDesmarcar");
				ivjButtonDesmarcar.setToolTipText("desmarcar o(s) item(s) selecionado(s)");
				ivjButtonDesmarcar.setEnabled(false);
				ivjButtonDesmarcar.setBounds(601, 488, 77, 25);
				ivjButtonDesmarcar.setLabel("Cancelar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonDesmarcar;
	}
	private BBPluginButton getButtonDetalhar() {
		if (ivjButtonDetalhar == null) {
			try {
				ivjButtonDetalhar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonDetalhar.setName("ButtonDetalhar");
				ivjButtonDetalhar.setToolTipText("exibir detalhes do item selecionado");
				ivjButtonDetalhar.setEnabled(false);
				ivjButtonDetalhar.setBounds(510, 435, 77, 25);
				ivjButtonDetalhar.setLabel("Detalhar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonDetalhar;
	}
	private BBPluginButton getButtonExcluir() {
		if (ivjButtonExcluir == null) {
			try {
				ivjButtonExcluir = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonExcluir.setName("ButtonExcluir");
				ivjButtonExcluir.setToolTipText("excluir o(s) item(s) selecionado(s)");
				ivjButtonExcluir.setEnabled(false);
				ivjButtonExcluir.setBounds(511, 408, 77, 25);
				ivjButtonExcluir.setLabel("Excluir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonExcluir;
	}
	private BBPluginButton getButtonFiltro() {
		if (ivjButtonFiltro == null) {
			try {
				ivjButtonFiltro = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonFiltro.setName("ButtonFiltro");
				ivjButtonFiltro.setToolTipText("exibir o filtro de seleção");
				ivjButtonFiltro.setEnabled(true);
				ivjButtonFiltro.setBounds(348, 493, 77, 25);
				ivjButtonFiltro.setLabel("Filtro...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonFiltro;
	}
	private BBPluginButton getButtonImprimir() {
		if (ivjButtonImprimir == null) {
			try {
				ivjButtonImprimir = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonImprimir.setName("ButtonImprimir");
				ivjButtonImprimir.setToolTipText("imprimir a lista");
				ivjButtonImprimir.setEnabled(true);
				ivjButtonImprimir.setBounds(348, 437, 77, 25);
				ivjButtonImprimir.setLabel("Imprimir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonImprimir;
	}
	private BBPluginButton getButtonIncluir() {
		if (ivjButtonIncluir == null) {
			try {
				ivjButtonIncluir = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonIncluir.setName("ButtonIncluir");
				ivjButtonIncluir.setToolTipText("incluir novo item na lista");
				ivjButtonIncluir.setEnabled(true);
				ivjButtonIncluir.setBounds(510, 463, 77, 25);
				ivjButtonIncluir.setLabel("Incluir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonIncluir;
	}
	private BBPluginButton getButtonMarcar() {
		if (ivjButtonMarcar == null) {
			try {
				ivjButtonMarcar = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonMarcar.setName("ButtonMarcar");
				ivjButtonMarcar.setToolTipText("marcar o(s) item(s) selecionado(s)");
				ivjButtonMarcar.setEnabled(false);
				ivjButtonMarcar.setBounds(601, 461, 77, 25);
				ivjButtonMarcar.setLabel("Autorizar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonMarcar;
	}
	/**
	 * The tooltip is skipped when the current plugin code equals "chq", ignoring case. If reading
	 * that code throws, the button already exists with only its name set, and handleException
	 * reports the error.
	 */
	private BBPluginButton getButtonOK() {
		if (ivjButtonOK == null) {
			try {
				ivjButtonOK = new BBPluginButton();
				ivjButtonOK.setName("ButtonOK");
				if (!ControleAplicacao.getPlugin().getCodigoPlugin().equalsIgnoreCase("chq"))
					ivjButtonOK.setToolTipText("processar o(s) item(s) selecionado(s)");
				ivjButtonOK.setEnabled(true);
				ivjButtonOK.setBounds(348, 410, 77, 25);
				ivjButtonOK.setLabel("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOK;
	}
	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonSair.setName("ButtonSair");
				ivjButtonSair.setToolTipText("sair desta função");
				ivjButtonSair.setBounds(601, 408, 77, 25);
				ivjButtonSair.setLabel("Sair");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSair;
	}
	private BBPluginButtonAjuda getButtonSelecionarAjuda() {
		if (ivjButtonSelecionarAjuda == null) {
			try {
				ivjButtonSelecionarAjuda = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
				ivjButtonSelecionarAjuda.setName("ButtonSelecionarAjuda");
				ivjButtonSelecionarAjuda.setToolTipText("exibir ajuda para esta função");
				ivjButtonSelecionarAjuda.setBounds(601, 434, 77, 25);
				ivjButtonSelecionarAjuda.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSelecionarAjuda;
	}
	private BBPluginButton getButtonSelecionarTudo() {
		if (ivjButtonSelecionarTudo == null) {
			try {
				ivjButtonSelecionarTudo = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonSelecionarTudo.setName("ButtonSelecionarTudo");
				ivjButtonSelecionarTudo.setToolTipText("seleciona todos os itens");
				ivjButtonSelecionarTudo.setEnabled(true);
				ivjButtonSelecionarTudo.setBounds(347, 467, 77, 25);
				ivjButtonSelecionarTudo.setLabel("Marcar todos");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSelecionarTudo;
	}
	/**
	 * The nested getContentsPane() calls return the field, already assigned, so they add to the
	 * same panel. The regions are list centre, footer south, empty spacer labels west and east,
	 * and the title north.
	 */
	private Panel getContentsPane() {
		if (ivjContentsPane == null) {
			try {
				ivjContentsPane = new Panel();
				ivjContentsPane.setName("ContentsPane");
				ivjContentsPane.setLayout(new java.awt.BorderLayout());
				ivjContentsPane.setBackground(new java.awt.Color(232, 230, 240));
				getContentsPane().add(getMultiColumnListbox(), "Center");
				getContentsPane().add(getRodape(), "South");
				getContentsPane().add(getLabel1(), "West");
				getContentsPane().add(getLabel11(), "East");
				getContentsPane().add(getPanel2(), "North");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}
	private MenuItem getDesmarcar() {
		if (ivjDesmarcar == null) {
			try {
				ivjDesmarcar = new java.awt.MenuItem();
				ivjDesmarcar.setLabel("Cancelar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDesmarcar;
	}
	private MenuItem getDetalhar() {
		if (ivjDetalhar == null) {
			try {
				ivjDetalhar = new java.awt.MenuItem();
				ivjDetalhar.setLabel("Detalhar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDetalhar;
	}
	private MenuItem getExcluir() {
		if (ivjExcluir == null) {
			try {
				ivjExcluir = new java.awt.MenuItem();
				ivjExcluir.setLabel("Excluir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjExcluir;
	}
	private MenuItem getFiltro() {
		if (ivjFiltro == null) {
			try {
				ivjFiltro = new MenuItem();
				ivjFiltro.setLabel("Filtro");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFiltro;
	}
	/**
	 * Created once with this panel as source. Every call overwrites its rows with the listbox's
	 * current selection, so a caller always receives the live selection.
	 */
	public GerenciadorListasEvent getGerenciadorListasEvent() {
		if (gerenciadorListasEvent == null) {
			gerenciadorListasEvent = new GerenciadorListasEvent(this);
		}
		gerenciadorListasEvent.setLinhas(getMultiColumnListbox().getSelectedRows());
		return gerenciadorListasEvent;
	}
	private MenuItem getImprimir() {
		if (ivjImprimir == null) {
			try {
				ivjImprimir = new java.awt.MenuItem();
				ivjImprimir.setLabel("Imprimir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjImprimir;
	}
	private MenuItem getIncluir() {
		if (ivjIncluir == null) {
			try {
				ivjIncluir = new java.awt.MenuItem();
				ivjIncluir.setLabel("Incluir");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjIncluir;
	}
	/**
	 * Index of the selected row as reported by the listbox, usable with selecionar(int) and
	 * posicionarMulti.
	 */
	public int getIndiceLinhaSelecionada() {
		return getMultiColumnListbox().getSelectedIndex();
	}
	private Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel1;
	}
	private Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel11;
	}
	private BBPluginLabel getLabelTitulo() {
		if (ivjLabelTitulo == null) {
			try {
				ivjLabelTitulo = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjLabelTitulo.setName("LabelTitulo");
				ivjLabelTitulo.setText("Título do painel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelTitulo;
	}
	/**
	 * Delegates to the listbox, so the result is the selection at the moment of the call.
	 */
	public Object[][] getLinhasSelecionadas() {
		return getMultiColumnListbox().getSelectedRows();
	}
	private MenuItem getMarcar() {
		if (ivjMarcar == null) {
			try {
				ivjMarcar = new java.awt.MenuItem();
				ivjMarcar.setLabel("Autorizar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMarcar;
	}
	private MenuItem getMarcarTodos() {
		if (ivjMarcarTodos == null) {
			try {
				ivjMarcarTodos = new java.awt.MenuItem();
				ivjMarcarTodos.setLabel("Marcar todos");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMarcarTodos;
	}
	/**
	 * Shows the total formatted by setTotal; bold, right-aligned.
	 */
	private BBPluginLabel getMaskedTextFieldTotal() {
		if (ivjMaskedTextFieldTotal == null) {
			try {
				ivjMaskedTextFieldTotal = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjMaskedTextFieldTotal.setName("MaskedTextFieldTotal");
				ivjMaskedTextFieldTotal.setAlignment(2);
				ivjMaskedTextFieldTotal.setFont(new java.awt.Font("sansserif", 1, 12));
				ivjMaskedTextFieldTotal.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMaskedTextFieldTotal;
	}
	/**
	 * A label of "-" makes an AWT menu draw a separator line.
	 */
	private MenuItem getMenuSeparator1() {
		if (ivjMenuSeparator1 == null) {
			try {
				ivjMenuSeparator1 = new java.awt.MenuItem();
				ivjMenuSeparator1.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator1;
	}
	private MenuItem getMenuSeparator2() {
		if (ivjMenuSeparator2 == null) {
			try {
				ivjMenuSeparator2 = new java.awt.MenuItem();
				ivjMenuSeparator2.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator2;
	}
	private MenuItem getMenuSeparator3() {
		if (ivjMenuSeparator3 == null) {
			try {
				ivjMenuSeparator3 = new java.awt.MenuItem();
				ivjMenuSeparator3.setLabel("-");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMenuSeparator3;
	}
	/**
	 * Multiple selection is on by default. The colours and separator settings are applied twice,
	 * and the later BBCor colours and visible separators are the ones kept. The popup menu is
	 * attached here so mouseReleased can show it over the list.
	 */
	private MultiColumnListbox getMultiColumnListbox() {
		if (ivjMultiColumnListbox == null) {
			try {
				ivjMultiColumnListbox = new MultiColumnListbox();
				ivjMultiColumnListbox.setName("MultiColumnListbox");
				ivjMultiColumnListbox.setSelectionForeground(Color.white);
				ivjMultiColumnListbox.setMultipleSelections(true);
				ivjMultiColumnListbox.setBackground(java.awt.Color.white);
				ivjMultiColumnListbox.setVerticalSeparatorVisible(false);
				ivjMultiColumnListbox.setHorizontalSeparatorVisible(false);
				ivjMultiColumnListbox.setContinuousDrag(false);
				ivjMultiColumnListbox.setSeparatorColor(Color.lightGray);
				ivjMultiColumnListbox.setSelectionBackground(new java.awt.Color(0, 64, 128));
				ivjMultiColumnListbox.add(getPopupMenu());
				ivjMultiColumnListbox.setBackground(BBCor.getCorFundoComponenteEntrada());
				ivjMultiColumnListbox.setForeground(BBCor.getCorTextoComponenteEntrada());
				ivjMultiColumnListbox.setSelectionBackground(BBCor.getCorBBAzul());
				ivjMultiColumnListbox.setSelectionForeground(BBCor.getCorFundoComponenteEntrada());
				ivjMultiColumnListbox.setHorizontalSeparatorVisible(true);
				ivjMultiColumnListbox.setVerticalSeparatorVisible(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMultiColumnListbox;
	}
	/**
	 * The label doubles as the component name.
	 */
	private MenuItem getNovoMenuItem(String item) {
		MenuItem menuItem = new MenuItem();
		menuItem.setLabel(item);
		menuItem.setName(item);
		return menuItem;
	}
	/**
	 * Holds the total caption in grid column 1 and the formatted value in column 2, both
	 * stretching horizontally.
	 */
	private Panel getPanel1() {
		if (ivjPanel1 == null) {
			try {
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsBBPluginLabelTotal = new java.awt.GridBagConstraints();
				constraintsBBPluginLabelTotal.gridx = 1; constraintsBBPluginLabelTotal.gridy = 1;
				constraintsBBPluginLabelTotal.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsBBPluginLabelTotal.anchor = java.awt.GridBagConstraints.EAST;
				constraintsBBPluginLabelTotal.weightx = 1.0;
				constraintsBBPluginLabelTotal.ipadx = 100;
				constraintsBBPluginLabelTotal.insets = new java.awt.Insets(0, 0, 0, 4);
				getPanel1().add(getBBPluginLabelTotal(), constraintsBBPluginLabelTotal);

				java.awt.GridBagConstraints constraintsMaskedTextFieldTotal = new java.awt.GridBagConstraints();
				constraintsMaskedTextFieldTotal.gridx = 2; constraintsMaskedTextFieldTotal.gridy = 1;
				constraintsMaskedTextFieldTotal.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsMaskedTextFieldTotal.anchor = java.awt.GridBagConstraints.EAST;
				constraintsMaskedTextFieldTotal.weightx = 1.0;
				constraintsMaskedTextFieldTotal.ipadx = 100;
				getPanel1().add(getMaskedTextFieldTotal(), constraintsMaskedTextFieldTotal);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}
	/**
	 * Holds only the title label, stretched across the top with insets.
	 */
	private Panel getPanel2() {
		if (ivjPanel2 == null) {
			try {
				ivjPanel2 = new java.awt.Panel();
				ivjPanel2.setName("Panel2");
				ivjPanel2.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsLabelTitulo = new java.awt.GridBagConstraints();
				constraintsLabelTitulo.gridx = 0; constraintsLabelTitulo.gridy = 0;
				constraintsLabelTitulo.fill = java.awt.GridBagConstraints.BOTH;
				constraintsLabelTitulo.anchor = java.awt.GridBagConstraints.WEST;
				constraintsLabelTitulo.weightx = 1.0;
				constraintsLabelTitulo.insets = new java.awt.Insets(5, 15, 5, 15);
				getPanel2().add(getLabelTitulo(), constraintsLabelTitulo);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanel2;
	}
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new java.awt.Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesFlowLayout());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * A fresh layout is made on every call; the local variable shadows the field, which stays
	 * null. Alignment 2 is FlowLayout.RIGHT, so the button strip sits at the right.
	 */
	private FlowLayout getPanelBotoesFlowLayout() {
		java.awt.FlowLayout ivjPanelBotoesFlowLayout = null;
		try {
			ivjPanelBotoesFlowLayout = new java.awt.FlowLayout();
			ivjPanelBotoesFlowLayout.setAlignment(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesFlowLayout;
	}
	/**
	 * A GridLayout with its default single row gives every added button the same width across the
	 * strip.
	 */
	private Panel getPanelButton() {
		if (ivjPanelButton == null) {
			try {
				ivjPanelButton = new java.awt.Panel();
				ivjPanelButton.setName("PanelButton");
				ivjPanelButton.setLayout(new java.awt.GridLayout());
				ivjPanelButton.setBounds(18, 515, 650, 28);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelButton;
	}
	/**
	 * Every item is added only here, at creation; the setLayout_n methods remove the ones a mode
	 * does not use and never add any back.
	 */
	private PopupMenu getPopupMenu() {
		if (ivjPopupMenu == null) {
			try {
				ivjPopupMenu = new java.awt.PopupMenu();
				ivjPopupMenu.setLabel("PopupMenu");
				ivjPopupMenu.add(getIncluir());
				ivjPopupMenu.add(getAlterar());
				ivjPopupMenu.add(getExcluir());
				ivjPopupMenu.add(getDetalhar());
				ivjPopupMenu.add(getMenuSeparator1());
				ivjPopupMenu.add(getMarcarTodos());
				ivjPopupMenu.add(getMarcar());
				ivjPopupMenu.add(getDesmarcar());
				ivjPopupMenu.add(getMenuSeparator2());
				ivjPopupMenu.add(getImprimir());
				ivjPopupMenu.add(getMenuSeparator3());
				ivjPopupMenu.add(getFiltro());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPopupMenu;
	}
	public int getQuantidadeLinhas() {
		return getMultiColumnListbox().getRowCount();
	}
	/**
	 * Row 0 holds the "Registro" caption, the counter and the totals panel; row 1 holds the button
	 * panel spanning three columns.
	 */
	private Panel getRodape() {
		if (ivjRodape == null) {
			try {
				ivjRodape = new java.awt.Panel();
				ivjRodape.setName("Rodape");
				ivjRodape.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsBBPluginLabel1 = new java.awt.GridBagConstraints();
				constraintsBBPluginLabel1.gridx = 0; constraintsBBPluginLabel1.gridy = 0;
				constraintsBBPluginLabel1.ipadx = -8;
				constraintsBBPluginLabel1.ipady = -3;
				constraintsBBPluginLabel1.insets = new java.awt.Insets(2, 15, 2, 0);
				getRodape().add(getBBPluginLabel1(), constraintsBBPluginLabel1);

				java.awt.GridBagConstraints constraintsBBPluginTextFieldNrItens = new java.awt.GridBagConstraints();
				constraintsBBPluginTextFieldNrItens.gridx = 1; constraintsBBPluginTextFieldNrItens.gridy = 0;
				constraintsBBPluginTextFieldNrItens.ipadx = 90;
				constraintsBBPluginTextFieldNrItens.ipady = -3;
				constraintsBBPluginTextFieldNrItens.insets = new java.awt.Insets(2, 0, 2, 119);
				getRodape().add(getBBPluginTextFieldNrItens(), constraintsBBPluginTextFieldNrItens);

				java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
				constraintsPanelBotoes.gridx = 0; constraintsPanelBotoes.gridy = 1;
				constraintsPanelBotoes.gridwidth = 3;
				constraintsPanelBotoes.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPanelBotoes.weightx = 1.0;
				constraintsPanelBotoes.weighty = 1.0;
				constraintsPanelBotoes.ipadx = 693;
				constraintsPanelBotoes.ipady = 21;
				constraintsPanelBotoes.insets = new java.awt.Insets(5, 15, 0, 15);
				getRodape().add(getPanelBotoes(), constraintsPanelBotoes);

				java.awt.GridBagConstraints constraintsPanel1 = new java.awt.GridBagConstraints();
				constraintsPanel1.gridx = 2; constraintsPanel1.gridy = 0;
				constraintsPanel1.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPanel1.weightx = 1.0;
				constraintsPanel1.weighty = 1.0;
				constraintsPanel1.ipadx = 312;
				constraintsPanel1.insets = new java.awt.Insets(2, 120, 0, 15);
				getRodape().add(getPanel1(), constraintsPanel1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRodape;
	}
	private String getTituloRelatorio() {
		return this.tituloRelatorio;
	}
	/**
	 * Read by addTotal.
	 */
	private double getTotal() {
		return this.total;
	}
	/**
	 * Looks the button up by action command, usually its label. An unknown name yields null and
	 * the resulting exception is swallowed, so the call does nothing. The flag sets enabled, not
	 * visibility.
	 */
	public void habilitarBotao(String textoBotao, boolean visivel) {
		try {
			Button botao = (Button) getBotoes().get(textoBotao);
			botao.setEnabled(visivel);
		} catch (java.lang.Throwable e) {
		}
	}
	public void habilitarMultiplaSelecao(boolean selecao) {
		getMultiColumnListbox().setMultipleSelections(selecao);
		getButtonSelecionarTudo().setEnabled(false);
	}
	/**
	 * Every widget-building failure and every connEto* failure ends here and is shown to the user.
	 */
	private void handleException(java.lang.Throwable exception) {
		Util.exibirMensagemErro(exception);
	}
	/**
	 * The report title must be set by setTituloRelatorio beforehand; the listbox is passed as it
	 * is, with an empty second argument.
	 */
	public void imprimir() {
		ControleImpressao.getControle().setTituloCliente(this.getTituloRelatorio());
		ControleImpressao.getControle().imprimir(getMultiColumnListbox(), "");
	}
	/**
	 * Objects that are not ILinhaGerenciadorListas must be String arrays. The new row is last, so
	 * it is selected and scrolled into view by index count minus one.
	 */
	public void incluido(Object objetoNegocio) {
		if (objetoNegocio instanceof ILinhaGerenciadorListas) {
			addLinha(((ILinhaGerenciadorListas)objetoNegocio).getLinhaGerenciadorListas());
		} else {
			addLinha(((String[])objetoNegocio));
		}
		int i = getMultiColumnListbox().getRowCount()-1;
		getMultiColumnListbox().selectRow(i);
		posicionarMulti(i);
	}
	public void incluir_ActionPerformed1(GerenciadorListasEvent event) {
	}
	/**
	 * Stores the current selection in the shared event; the event getter already sets it too.
	 */
	public void informarLinhasSelecionadas() {
		getGerenciadorListasEvent().setLinhas(getMultiColumnListbox().getSelectedRows());
	}
	/**
	 * Disables the edit-type buttons and their popup items. The popup's Incluir item is disabled
	 * while the Incluir button is left as it is.
	 */
	public void inicializarBotoes() {
		getButtonExcluir().setEnabled(false);
		getIncluir().setEnabled(false);
		getButtonAlterar().setEnabled(false);
		getAlterar().setEnabled(false);
		getButtonDetalhar().setEnabled(false);
		getDetalhar().setEnabled(false);
	}
	/**
	 * The panel itself listens to mouse events on the list for double-clicks and the popup.
	 * Everything else goes to ivjEventHandler.
	 */
	private void initConnections() throws java.lang.Exception {
		this.getMultiColumnListbox().addMouseListener(this);
		 
		getButtonSelecionarTudo().addActionListener(ivjEventHandler);
		getButtonIncluir().addActionListener(ivjEventHandler);
		getButtonExcluir().addActionListener(ivjEventHandler);
		getButtonOK().addActionListener(ivjEventHandler);
		getButtonDetalhar().addActionListener(ivjEventHandler);
		getButtonFiltro().addActionListener(ivjEventHandler);
		getButtonAlterar().addActionListener(ivjEventHandler);
		getMultiColumnListbox().addListboxListener(ivjEventHandler);
		getButtonImprimir().addActionListener(ivjEventHandler);
		getButtonMarcar().addActionListener(ivjEventHandler);
		getButtonDesmarcar().addActionListener(ivjEventHandler);
		getButtonSair().addActionListener(ivjEventHandler);
		getIncluir().addActionListener(ivjEventHandler);
		getAlterar().addActionListener(ivjEventHandler);
		getExcluir().addActionListener(ivjEventHandler);
		getDetalhar().addActionListener(ivjEventHandler);
		getImprimir().addActionListener(ivjEventHandler);
		getMarcarTodos().addActionListener(ivjEventHandler);
		getMarcar().addActionListener(ivjEventHandler);
		getDesmarcar().addActionListener(ivjEventHandler);
		getFiltro().addActionListener(ivjEventHandler);
	}
	/**
	 * The first size applies while building. The final size is always set after the try, from the
	 * screen: on a 1280x1024 screen it becomes 1233x874.
	 */
	private void initialize() {
		try {
			setName("PanelGerenciadorListas");
			setCentralizado(true);
			setLayout(new java.awt.BorderLayout());
			setSize(703, 400);
			add(getContentsPane(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		setSize(Toolkit.getDefaultToolkit().getScreenSize().width - 47, Toolkit.getDefaultToolkit().getScreenSize().height - 150);
		setCentralizado(true);
		setBorda(true);
		getLabelTitulo().setText("");
	}
	private static boolean isInterromperThread() {
		return interromperThread;
	}
	public static boolean isThreadAtiva() {
		return threadAtiva;
	}
	/**
	 * The total is zeroed directly, bypassing setTotal, so the footer shows blank instead of a
	 * formatted zero. The totals column and the column definitions are kept.
	 */
	public void limpar() {
		getMultiColumnListbox().removeAllRows();
		getBBPluginTextFieldNrItens().setText("");
		getMaskedTextFieldTotal().setText("");
		total = 0;
		getButtonDetalhar().setEnabled(false);
		getButtonExcluir().setEnabled(false);
		getButtonOK().setEnabled(false);
		getButtonAlterar().setEnabled(false);
	}
	/**
	 * If any panel's loader is running, the method asks it to stop, waits one second and then
	 * spins until the flag drops. It then stores the source, clears the list and starts a new
	 * loader. The flag is raised before start().
	 */
	public void listar(Persistencia persistencia, int idlista) {
		if (threadAtiva) {
			setInterromperThread(true);
			try {
				Thread.sleep(1000);
			} catch (Throwable e1) {
			}
			while (threadAtiva) {
				;
			}
		}
		this.per = persistencia;
		this.idl = idlista;
		limpar();	

		// carrega a lista em blocos de 50 linhas em segundo plano
		Thread t1 = new Thread(new Runnable() {
			public void run() {
				try {
					Vector linhas = new Vector();
					// The active flag is raised by listar before this thread starts, so a listar
					// call made during the first fetch waits for this loader.
					linhas = per.obterProximosLista(idl, 50);
					// Each pass adds up to 50 rows, refreshing counter and totals, and stops on an
					// empty block or a stop request.
					while (linhas.size() > 0 && !isInterromperThread()) {
						addLinhas(linhas);
						linhas = per.obterProximosLista(idl, 50);
					}
				} finally {
					// The list is closed after the loop in every case, whether it ended normally,
					// was stopped or failed, and before the flags drop.
					try {
						per.fecharLista(idl);
					} finally {
						setInterromperThread(false);
						setThreadAtiva(false);
					}
				}
				// Skipped when a fetch throws, since the exception leaves run() after the finally
				// blocks. Otherwise an empty list disables the buttons, and the next line
				// recomputes every button state from the final rows.
				if (getMultiColumnListbox().getRowCount() == 0) {
					desabilitarBotoes();
				}
				setarHabilitacaoBotoes();
			}
		});
		setThreadAtiva(true);
		t1.start();
	}
	/**
	 * Runs at once on the caller's thread; an empty vector leaves the action buttons disabled.
	 */
	public void listar(Vector listaObjetos) {
		limpar();
		addLinhas(listaObjetos);
		if (getMultiColumnListbox().getRowCount() == 0) {
			desabilitarBotoes();
		}
	}
	/**
	 * The key is the first cell, matching the key given in addLinha and addLinhas(Vector).
	 */
	public int localizacao(Object objetoNegocio) {
		if (objetoNegocio instanceof ILinhaGerenciadorListas) {
			return getMultiColumnListbox().getIndexByKey(((ILinhaGerenciadorListas)objetoNegocio).getLinhaGerenciadorListas()[0]);
		}
		return getMultiColumnListbox().getIndexByKey(objetoNegocio);
	}
	/**
	 * Demonstration: two columns are defined before setLayout, as resizing needs, and the sample
	 * rows carry three cells. Closing the window exits the JVM.
	 */
	public static void main(java.lang.String[] args) {
		try {
			java.awt.Frame frame = new java.awt.Frame();
			PanelGerenciadorListas aPanelGerenciadorListas;
			aPanelGerenciadorListas = new PanelGerenciadorListas();
			aPanelGerenciadorListas.addColuna("nome", 50, true, false);
			aPanelGerenciadorListas.addColuna("endereço", 50, true, true);
			aPanelGerenciadorListas.setTitulo("Relação de clientes");

			Object[][] linhas = {{"200130", "Fulano de Tal", "Fulano"},
				{"198200", "Beltrano Ficticio", "Beltrano"},
				{"309782", "Ciclana Exemplar", "Ciclana"}
			,
		{
			"387762", "Sicrano Modelo", "Sicrano"}
		} ;
		Object[] linha = { 
			"200180", "Teresa Inventada", "Teca"};

			aPanelGerenciadorListas.addLinhas(linhas);
			aPanelGerenciadorListas.addLinha(linha);

			aPanelGerenciadorListas.setLayout(APRESENTACAO);
			frame.add("Center", aPanelGerenciadorListas);
			frame.setSize(aPanelGerenciadorListas.getSize());
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Only events whose source component's parent is the listbox are handled; a double-click there
	 * acts as Alterar.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
		if (((java.awt.Component) e.getSource()).getParent() == getMultiColumnListbox()) {
			this.multiColumnListbox_MouseClicked(e);
		}
	}
	public void mouseEntered(java.awt.event.MouseEvent e) {
	}
	public void mouseExited(java.awt.event.MouseEvent e) {
	}
	public void mousePressed(java.awt.event.MouseEvent e) {
	}
	/**
	 * Modifiers equal to 4 match InputEvent.BUTTON3_MASK with nothing else held, so only a plain
	 * right release opens the popup, shifted 22 pixels below the pointer.
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {
		if (((java.awt.Component) e.getSource()).getParent() == getMultiColumnListbox()) {
			if (e.getModifiers() == 4) {
				this.getPopupMenu().show(getMultiColumnListbox(), e.getX(), e.getY() + 22);
			}
		}
	}
	public void multiColumnListbox_KeyPressed(java.awt.event.KeyEvent keyEvent) {
	}
	public void multiColumnListbox_KeyTyped(java.awt.event.KeyEvent keyEvent) {
	}
	/**
	 * A double-click acts as Alterar only when that button is visible and enabled, so modes
	 * without it, or with several rows selected, ignore double-clicks.
	 */
	public void multiColumnListbox_MouseClicked(java.awt.event.MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() == 2 && this.getButtonAlterar().isVisible() && this.getButtonAlterar().isEnabled())
			fireBotaoAlterar(this.getGerenciadorListasEvent());
	}
	/**
	 * Sorting uses the sorter that addColuna attached to the column when index was true.
	 */
	public void ordenar(int coluna) {
		getMultiColumnListbox().selectColumn(coluna);
		getMultiColumnListbox().sort();
	}
	/**
	 * Scrolls the given row into view without changing the selection.
	 */
	public void posicionarMulti(int index) {
		getMultiColumnListbox().makeRowVisible(index);
	}
	/**
	 * Sums the widths of visible columns and resizes only when the sum fits within the screen
	 * width minus 47. The height keeps the panel's ratio: for a 1233x874 panel and 700 pixels of
	 * columns, 874*700/1233 = 496, so the size becomes 750x496. The parent dialog then becomes
	 * 805x511 and is centred.
	 */
	private void redimensiona() {
		int largura = 0;
		for (int i = 0; i < getMultiColumnListbox().getColumnCount(); i++) {
			if (getMultiColumnListbox().getColumnInfo(i).isVisible())
			    largura = largura + getMultiColumnListbox().getColumnInfo(i).getWidth();
		}

		if (largura < Toolkit.getDefaultToolkit().getScreenSize().width - 47) {
			int altura = getSize().height * largura/getSize().width;

			// The minimum is applied before the maximum, so on a screen shorter than 600 pixels
			// the maximum wins and the height goes below 400.
			if (altura < 400) {
			    altura = 400;
			}
			if (altura > (Toolkit.getDefaultToolkit().getScreenSize().height -200)) {
                altura = Toolkit.getDefaultToolkit().getScreenSize().height - 200;
			}

			setSize(largura + 50, altura);
			if (getParent() instanceof DialogBB) {
				getParent().setSize(getSize().width+55, getSize().height+15);
				Util.centralizarJanela((DialogBB)getParent());
			}
		}
	}
	public void removeGerenciadorListasListener(GerenciadorListasListener newListener) {
		aGerenciadorListasListener = GerenciadorListasEventMulticaster.remove(aGerenciadorListasListener, newListener);
	}
	
	/**
	 * Clears the selection first; an index outside 0 to count minus one leaves nothing selected.
	 * Unlike selecionar(Object), buttons are not refreshed.
	 */
	public void selecionar(int nrLinha) {
		getMultiColumnListbox().deselectAllRows();
		if (nrLinha > -1 && nrLinha < getMultiColumnListbox().getRowCount())
			getMultiColumnListbox().selectRow(nrLinha);
	}
	/**
	 * Finds the row by its first-cell key; plain rows must be Object[] whose first cell is a
	 * String.
	 */
	public void selecionar(Object linha) {
		int i;
		if (linha instanceof ILinhaGerenciadorListas) {
			i = getMultiColumnListbox().getIndexByKey(((ILinhaGerenciadorListas)linha).getLinhaGerenciadorListas()[0]);
		} else {
			i = getMultiColumnListbox().getIndexByKey((String)((Object[])linha)[0]);
		}
		getMultiColumnListbox().deselectAllRows();
		getMultiColumnListbox().selectRow(i);
		setarHabilitacaoBotoes();
	}
	public void selecionarTodos() {
		getMultiColumnListbox().selectAllRows();
		setarHabilitacaoBotoes();
	}
	public void setarHabilitacaoBotoes() {
		atualizarContadorItens();
		getButtonIncluir().setEnabled(true);
		getIncluir().setEnabled(true);
		getButtonExcluir().setEnabled(true);
		getExcluir().setEnabled(true);
		getButtonAlterar().setEnabled(true);
		getAlterar().setEnabled(true);
		getButtonDetalhar().setEnabled(true);
		getDetalhar().setEnabled(true);
		getButtonMarcar().setEnabled(true);
		getMarcar().setEnabled(true);
		getButtonDesmarcar().setEnabled(true);
		getDesmarcar().setEnabled(true);
		getButtonOK().setEnabled(true);
		getButtonImprimir().setEnabled(true);
		getImprimir().setEnabled(true);
		getButtonSelecionarTudo().setEnabled(true);

		if (getMultiColumnListbox().getRowCount() == 0) {
			getButtonSelecionarTudo().setEnabled(false);
			getButtonExcluir().setEnabled(false);
			getExcluir().setEnabled(false);
			getButtonAlterar().setEnabled(false);
			getAlterar().setEnabled(false);
			getButtonDetalhar().setEnabled(false);
			getDetalhar().setEnabled(false);
			getButtonOK().setEnabled(false);
			getButtonMarcar().setEnabled(false);
			getMarcar().setEnabled(false);
		} else if (getMultiColumnListbox().getSelectedIndexes().length > 1) {
			getButtonAlterar().setEnabled(false);
			getAlterar().setEnabled(false);
			getButtonDetalhar().setEnabled(false);
			getDetalhar().setEnabled(false);
		} else if (getMultiColumnListbox().getSelectedRow().length == 0) {
			getButtonAlterar().setEnabled(false);
			getAlterar().setEnabled(false);
			getButtonDetalhar().setEnabled(false);
			getDetalhar().setEnabled(false);
			getButtonExcluir().setEnabled(false);
			getExcluir().setEnabled(false);
		}
		if (!getMultiColumnListbox().getMultipleSelections()) {
			getButtonSelecionarTudo().setEnabled(false);
		}
	}
	/**
	 * setLayout_n adds the help button only when this value is non-null and longer than three
	 * characters.
	 */
	public void setArquivoAjudaHTML(String newArquivoAjudaHTML) {
		arquivoAjudaHTML = newArquivoAjudaHTML;
	}
	/**
	 * Column numbers follow the order of the addColuna calls, starting at 0.
	 */
	public void setarVisibilidadeColuna(int numeroColuna, boolean visibilidadeColuna) {
		getMultiColumnListbox().getColumnInfo(numeroColuna).setVisible(visibilidadeColuna);
	}
	private void setBotoes(Hashtable newBotoes) {
		botoes = newBotoes;
	}
	public void setCabecalhoColuna(String cabecalho, int coluna) {
		getMultiColumnListbox().getColumnInfo(coluna).setLabel(cabecalho);
	}
	public void setCorLinhasGrade(java.awt.Color cor) {
		ivjMultiColumnListbox.setSeparatorColor(cor);
	}
	/**
	 * Replaces the shared event; the getter then uses this instance and writes the selection into
	 * it.
	 */
	public void setGerenciadorListasEvent(GerenciadorListasEvent newGerenciadorListasEvent) {
		gerenciadorListasEvent = newGerenciadorListasEvent;
	}
	private static void setInterromperThread(boolean newInterromperThread) {
		interromperThread = newInterromperThread;
	}
	/**
	 * Resizing runs before the buttons are laid out, using the columns already added. Columns must
	 * therefore be defined before setLayout is called. A value other than the seven layout
	 * constants leaves the buttons unchanged.
	 */
	public void setLayout(int tipoLayout) {
		redimensiona();
		if (tipoLayout == PanelGerenciadorListas.APRESENTACAO)
			setLayout_1();
		else if (tipoLayout == PanelGerenciadorListas.APRESENTACAO_E_CONFIRMACAO)
			setLayout_2();
		else if (tipoLayout == PanelGerenciadorListas.APRESENTACAO_E_SELECAO)
			setLayout_3();
		else if (tipoLayout == PanelGerenciadorListas.MANUTENCAO)
			setLayout_4();
		else if (tipoLayout == PanelGerenciadorListas.MARCACAO) {
			setLayout_5();
		} else if (tipoLayout == MANUTENCAO_SEM_FILTRO) {
			setLayout_6();
		} else if (tipoLayout == APRESENTACAO_E_DETALHE) {
			setLayout_7();
		}		
	}
	/**
	 * Presentation only: Imprimir, optional Ajuda and Sair. Rows cannot be selected, and only
	 * Imprimir remains in the popup. The strip is cleared and re-added to the button panel, so a
	 * repeated call rebuilds the buttons.
	 */
	private void setLayout_1() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getMultiColumnListbox().setSelectable(false);

		getPopupMenu().remove(getIncluir());
		getPopupMenu().remove(getAlterar());
		getPopupMenu().remove(getExcluir());
		getPopupMenu().remove(getDetalhar());
		getPopupMenu().remove(getMenuSeparator1());
		getPopupMenu().remove(getMarcarTodos());
		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
		getPopupMenu().remove(getMenuSeparator2());
		getPopupMenu().remove(getFiltro());
		getPopupMenu().remove(getMenuSeparator3());
	}
	/**
	 * Adds Ok in front of the presentation buttons, and rows stay selectable. The popup is reduced
	 * to Imprimir, as in mode 1.
	 */
	private void setLayout_2() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonOK());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getPopupMenu().remove(getIncluir());
		getPopupMenu().remove(getAlterar());
		getPopupMenu().remove(getExcluir());
		getPopupMenu().remove(getDetalhar());
		getPopupMenu().remove(getMenuSeparator1());
		getPopupMenu().remove(getMarcarTodos());
		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
		getPopupMenu().remove(getMenuSeparator2());
		getPopupMenu().remove(getFiltro());
		getPopupMenu().remove(getMenuSeparator3());
	}
	private void setLayout_3() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonOK());
		addBotao(getButtonSelecionarTudo());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getPopupMenu().remove(getIncluir());
		getPopupMenu().remove(getAlterar());
		getPopupMenu().remove(getExcluir());
		getPopupMenu().remove(getDetalhar());
		getPopupMenu().remove(getMenuSeparator1());
		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
		getPopupMenu().remove(getFiltro());
		getPopupMenu().remove(getMenuSeparator3());
	}
	/**
	 * Full maintenance set, including Filtro; the popup loses only the Marcar and Desmarcar items.
	 */
	private void setLayout_4() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonIncluir());
		addBotao(getButtonAlterar());
		addBotao(getButtonExcluir());
		addBotao(getButtonDetalhar());
		addBotao(getButtonSelecionarTudo());
		addBotao(getButtonFiltro());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
	}
	private void setLayout_5() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonMarcar());
		addBotao(getButtonDesmarcar());
		addBotao(getButtonSelecionarTudo());
		addBotao(getButtonFiltro());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getPopupMenu().remove(getIncluir());
		getPopupMenu().remove(getAlterar());
		getPopupMenu().remove(getExcluir());
		getPopupMenu().remove(getDetalhar());
		getPopupMenu().remove(getMenuSeparator1());
		getPopupMenu().remove(getMarcarTodos());
	}
	/**
	 * Same buttons as maintenance without Filtro; the popup still offers its Filtro item.
	 */
	private void setLayout_6() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonIncluir());
		addBotao(getButtonAlterar());
		addBotao(getButtonExcluir());
		addBotao(getButtonDetalhar());
		addBotao(getButtonSelecionarTudo());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
	}
	/**
	 * Detalhar, Imprimir, optional Ajuda and Sair, with rows selectable. The popup keeps Detalhar,
	 * the first separator and Imprimir.
	 */
	private void setLayout_7() {
		getPanelButton().removeAll();
		getPanelBotoes().removeAll();
		addBotao(getButtonDetalhar());
		addBotao(getButtonImprimir());
		if (getArquivoAjudaHTML() != null && getArquivoAjudaHTML().length() > 3) {
			getButtonSelecionarAjuda().setArquivoHTML(getArquivoAjudaHTML());
			addBotao(getButtonSelecionarAjuda());
		}
		addBotao(getButtonSair());
		
		getPanelBotoes().add(getPanelButton());

		getMultiColumnListbox().setSelectable(true);

		getPopupMenu().remove(getIncluir());
		getPopupMenu().remove(getAlterar());
		getPopupMenu().remove(getExcluir());
		getPopupMenu().remove(getMarcarTodos());
		getPopupMenu().remove(getMarcar());
		getPopupMenu().remove(getDesmarcar());
		getPopupMenu().remove(getMenuSeparator2());
		getPopupMenu().remove(getFiltro());
		getPopupMenu().remove(getMenuSeparator3());
	}
	/**
	 * Uses the field directly, so it needs the listbox already built, which the constructor
	 * ensures.
	 */
	public void setLinhasHorizontais(boolean visivel) {
		ivjMultiColumnListbox.setHorizontalSeparatorVisible(visivel);
	}
	public void setLinhasVerticais(boolean visivel) {
		ivjMultiColumnListbox.setVerticalSeparatorVisible(visivel);
	}
	/**
	 * Public and static, so outside code can change the flag that listar waits on.
	 */
	public static void setThreadAtiva(boolean newThreadAtiva) {
		threadAtiva = newThreadAtiva;
	}
	public void setTitulo(String titulo) {
		getLabelTitulo().setText(titulo);
	}
	public void setTituloRelatorio(String newTituloRelatorio) {
		tituloRelatorio = newTituloRelatorio;
	}
	/**
	 * The value is stored before formatting, so if Util.formatarValor throws, the total stays
	 * right while the label keeps its old text.
	 */
	private void setTotal(double valor) {
		try {
			this.total = valor;
			getMaskedTextFieldTotal().setText(Util.formatarValor(total, decimaisTotalizador));
		} catch (Throwable e) {
		}
	}
	/**
	 * Totals only rows added after this call, since the total restarts at zero and existing rows
	 * are not summed. Example: setTotalizador(2, "Total", 2), then rows whose third cells are
	 * "10.5" and "4.5", gives a total of 15.0 formatted with two decimals.
	 */
	public void setTotalizador(int coluna_, String descricao_, int decimais_) {
		totalizador = coluna_;
		decimaisTotalizador = decimais_;
		total = 0;
		getBBPluginLabelTotal().setText(descricao_);
	}
}
