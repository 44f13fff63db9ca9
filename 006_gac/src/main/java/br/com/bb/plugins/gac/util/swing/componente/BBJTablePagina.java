/*
 * Builds a panel that stacks a BBJTableImpl, with its header and a titled oval border, above a
 * BBJPaginacao bar. The constructors store the column settings, title, border top and selection
 * type, then call initComponents. That method creates the table and lays out two sub-panels that
 * are built lazily. Data, selection, deletion and listener calls are forwarded to the table's
 * BBJTable model, so the panel holds no row data itself.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;

/**
 * Painel com uma tabela, seu cabeçalho e paginação embutida
 * 
 */
public class BBJTablePagina<T extends IObjectTableModel> extends JPanel {

	private JPanel panelTabela = null;

	private BBJTableImpl<T> table = null;

	private String[] columnNamesM = null;

	private int[] columnSizesM = null;

	private int[] columnAlignmentM = null;

	private JPanel panelPaginacao = null;

	private String titulo = "";

	private int bordertop = 0;

	private int tiposelecao = 0;

	/**
	 * This is the default pagination bar. The seven-argument constructor replaces it before
	 * initComponents runs, and whichever one is in the field then is the one added to the layout.
	 */
	private BBJPaginacao paginacao = new BBJPaginacao();

	private ActionListener actionListener;

	public BBJTablePagina(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		// The shorter constructors fill in defaults: an empty title, border top 0 and selection
		// type 0.
		this(columnNamesM, columnSizesM, columnAlignmentM, "");
	}

	public BBJTablePagina(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, String titulo) {
		this(columnNamesM, columnSizesM, columnAlignmentM, titulo, 0);
	}

	public BBJTablePagina(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, String titulo, int bordertop) {
		this(columnNamesM, columnSizesM, columnAlignmentM, titulo, bordertop, 0);
	}

	public BBJTablePagina(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, String titulo, int bordertop, int tiposelecao) {
		this.tiposelecao = tiposelecao;
		this.columnNamesM = columnNamesM;
		this.columnSizesM = columnSizesM;
		this.columnAlignmentM = columnAlignmentM;
		this.titulo = titulo;
		this.bordertop = bordertop;
		this.setBackground(Color.WHITE);

		initComponents();
	}

	public BBJTablePagina(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, String titulo, int bordertop, int tiposelecao, BBJPaginacao paginacao) {
		this.tiposelecao = tiposelecao;
		this.columnNamesM = columnNamesM;
		this.columnSizesM = columnSizesM;
		this.columnAlignmentM = columnAlignmentM;
		this.titulo = titulo;
		this.bordertop = bordertop;
		this.setBackground(Color.WHITE);
		this.paginacao = paginacao;

		initComponents();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		// The table must exist before getPanelTabela runs, because that getter reads it through
		// getTable.
		table = new BBJTableImpl<T>(columnNamesM, columnSizesM, columnAlignmentM, tiposelecao);
		setPreferredSize(LayoutFactory.getInstancia().novoDimension(0, 400));
		// The table area goes to NORTH at its preferred height, and the pagination panel takes
		// whatever CENTER space is left.
		add(getPanelTabela(), BorderLayout.NORTH);
		add(getPanelPaginacao(), BorderLayout.CENTER);
	}

	public JPanel getPanelTabela() {
		if (panelTabela == null) {
			panelTabela = new JPanel();
			panelTabela.setOpaque(false);
			panelTabela.setLayout(new BorderLayout());
			// The header is added by hand because a JTable shows its header on its own only inside
			// a JScrollPane. Here the table sits directly in a panel.
			panelTabela.add(getTable().getTable().getTableHeader(), BorderLayout.PAGE_START);
			panelTabela.add(getTable(), BorderLayout.CENTER);
			// Width 0 leaves the width to the outer panel's BorderLayout. Of the 400 preferred
			// height set on the outer panel, 370 goes to the table area.
			panelTabela.setPreferredSize(new Dimension(0, 370));
			panelTabela.setBorder(BBJBordaOval.createOvalBorder(titulo, bordertop));
		}
		return panelTabela;
	}

	public JPanel getPanelPaginacao() {
		if (panelPaginacao == null) {
			panelPaginacao = new JPanel();
			panelPaginacao.setLayout(new BorderLayout());
			panelPaginacao.setOpaque(false);
			panelPaginacao.setPreferredSize(new Dimension(0, 10));
			// Adds whichever BBJPaginacao the constructor left in the field.
			panelPaginacao.add(paginacao, BorderLayout.NORTH);
		}
		return panelPaginacao;
	}

	public BBJTableImpl<T> getTable() {
		return table;
	}

	public void setDataListTabela(List<T> dados) {
		(this.getTable().getBbtModel()).setDataListTabela(dados);
	}

	public void addDataListTabela(List<T> dados) {
		this.getTable().getBbtModel().addDataListTabela(dados);
	}

	public List<T> getDataListTabela() {
		return (this.getTable().getBbtModel()).getDataListTabela();
	}

	public T getObjetoSelecionado() {
		return table.getBbtModel().getObjetoSelecionado();
	}

	public void excluiObjetoSelecionado() {
		(this.table.getBbtModel()).excluiObjetoSelecionado();
	}

	public void addActionListener(ActionListener actionListener) {
		// The listener is kept here and also handed to the table, which passes it on to its model.
		this.actionListener = actionListener;
		this.getTable().addActionListener(actionListener);
	}

}
