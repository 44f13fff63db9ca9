/*
 * Puts a BBJTableImpl, built from column names, widths, alignments and a selection type, into a
 * white panel. The table's header and body sit in a titled, oval-bordered panel at the top, with a
 * BBJPaginacao component below. The shorter constructors fill in an empty title and zero border
 * and selection values, and each chain ends in the six-argument one. Only the seven-argument form
 * supplies its own paging component. Data, selection and deletion calls go straight to the table's
 * model, taken from getBbtModel.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.swing.BBJBordaOval;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;

public class BBJTablePagina<T extends IObjectTableModel> extends JPanel {

	private JPanel painelTabela = null;
	
	private BBJTableImpl<T> table = null;
	
	private String[] columnNamesM = null;
	
	private int[] columnSizesM = null;
	
	private int[] columnAlignmentM = null;
	
	private JPanel panelPaginacao = null;
	
	private String titulo = "";
	
	private int bordertop = 0;
	
	private int tiposelecao = 0;


	/**
	 * Default paging component; the seven-argument constructor replaces it before the layout is
	 * built.
	 */
	private BBJPaginacao paginacao = new BBJPaginacao();
	
	public BBJTablePagina(String[] colunas_nomes, int[] colunas_largura,
			int[] alinhamentos) {
		this(colunas_nomes, colunas_largura,	alinhamentos, "");
	}
	
	public BBJTablePagina(String[] colunas_nomes, int[] colunas_largura,
			int[] alinhamentos, String titulo) {
		this(colunas_nomes, colunas_largura,	alinhamentos, titulo, 0);
	}

	public BBJTablePagina(String[] colunas_nomes, int[] colunas_largura,
			int[] alinhamentos, String titulo, int bordertop) {
		this(colunas_nomes, colunas_largura,	alinhamentos, titulo, bordertop, 0);
	}
	
	public BBJTablePagina(String[] colunas_nomes, int[] colunas_largura,
			int[] alinhamentos, String titulo, int bordertop, int tiposelecao) {
		super();
		
		this.tiposelecao = tiposelecao;
		this.columnNamesM = colunas_nomes;
		this.columnSizesM = colunas_largura;
		this.columnAlignmentM = alinhamentos;
		this.titulo = titulo;
		this.bordertop = bordertop;	
		setBackground(Color.WHITE);
		initComponents();
	}

	public BBJTablePagina(String[] colunas_nomes, int[] colunas_largura,
			int[] alinhamentos, String titulo, int bordertop, int tiposelecao, BBJPaginacao bbjPaginacao) {
		super();
		
		this.tiposelecao = tiposelecao;
		this.columnNamesM = colunas_nomes;
		this.columnSizesM = colunas_largura;
		this.columnAlignmentM = alinhamentos;
		this.titulo = titulo;
		this.bordertop = bordertop;	
		setBackground(Color.WHITE);
		// Must come before initComponents, because getPanelPaginacao adds whatever paginacao holds
		// at that moment.
		this.paginacao = bbjPaginacao;
		initComponents();
	}
	
	private void initComponents() {
		setLayout(new BorderLayout());
		// The table has to exist before getPanelTabela runs, since that method reads it through
		// getTable; in the other order the call would hit a null reference.
		this.table = new BBJTableImpl<T>(columnNamesM, columnSizesM, columnAlignmentM, tiposelecao);
		add(getPanelTabela(), BorderLayout.NORTH);
		add(getPanelPaginacao(), BorderLayout.CENTER);
	}
	
	public JPanel getPanelTabela() {
		// Built on the first call; later calls return the same panel.
		if(painelTabela == null) {
			painelTabela = new JPanel();
			painelTabela.setOpaque(false);
			painelTabela.setLayout(new BorderLayout());
			// The inner JTable's header is placed at PAGE_START, above the table component.
			painelTabela.add(getTable().getTable().getTableHeader(), BorderLayout.PAGE_START);
			painelTabela.add(getTable(), BorderLayout.CENTER);
			// In the NORTH slot the width is stretched to fit the container, so only the height of
			// 210 counts.
			painelTabela.setPreferredSize(new Dimension(0, 210));
			painelTabela.setBorder(BBJBordaOval.createOvalBorder(titulo, bordertop));
		}
		return painelTabela;
	}
	
	public JPanel getPanelPaginacao() {
		if(panelPaginacao == null) {
			panelPaginacao = new JPanel();
			panelPaginacao.setLayout(new BorderLayout());
			panelPaginacao.setOpaque(false);
			panelPaginacao.setPreferredSize(new Dimension(0, 10));
			panelPaginacao.add(this.paginacao, BorderLayout.NORTH);
		}
		return panelPaginacao;
	}
	
	public BBJTableImpl<T> getTable() {
		return table;
	}
	
	public void setDataListTabela(List<T> dados) {
		getTable().getBbtModel().setDataListTabela(dados);
	}
	
	public List<T> getDataListTabela() {
		return getTable().getBbtModel().getDataListTabela();
	}
	
	public T getObjetoSelecionado() {
		return table.getBbtModel().getObjetoSelecionado();
	}
	
	public void excluiObjetoSelecionado() {
		this.table.getBbtModel().excluiObjetoSelecionado();
	}
	
	private ActionListener actionListener;
	
	/**
	 * Hands the listener to the table; the field keeps only the latest one given.
	 */
	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
		this.getTable().addActionListener(actionListener);
	}
	
}
