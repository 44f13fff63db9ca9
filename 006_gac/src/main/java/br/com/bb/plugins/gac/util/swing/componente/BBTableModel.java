/*
 * Adapts a collection of JavaBeans into a Swing JTable. Columns are declared with addColumn as a
 * bean property name, header label, width and cell type. atualizaTabela then reads each property
 * with BeanUtils, formats it by cell type, loads the grid into the inherited data vector and
 * reapplies widths, alignment and header styling. The collection's iteration order is the row
 * order, which is how getObjeto and getObjetoSelecionado map a row index back to its bean. Header
 * clicks sort the rows and reorder the collection to match. Columns and a collection must be
 * supplied before setTabela, which does the first build; adding, removing, clearing or replacing
 * beans rebuilds the whole grid.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.FormatadorNumero;
import br.com.bb.plugins.gac.util.swing.TableHdrRenderer;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Acts as both the table model and the header's mouse listener, so one instance owns the data, the
 * column settings and the sort state.
 */
public class BBTableModel extends DefaultTableModel implements MouseListener {

	
	/**
	 * Table this model drives; setTabela sets it, and every rebuild, sort and selection lookup
	 * needs it.
	 */
	private JTable tabela = null;
	/**
	 * Source beans; their iteration order defines row order, and sorting refills this same
	 * instance in displayed order, so index lookups rely on a collection that keeps the order it
	 * is filled in.
	 */
	private java.util.Collection colecao = null;
	/**
	 * Rebuilt from scratch on every atualizaTabela call, together with nomeColunas.
	 */
	private Object[][] linhas = null;
	/**
	 * Ordered BBCollumnModel entries, one per column; null until the first addColumn.
	 */
	private Vector colunas = null;
	private String[] nomeColunas = null;
	/**
	 * When false, header clicks do not sort; sortColumn(int) still works.
	 */
	private boolean sorted = true;
	/**
	 * Next sort direction per column: 1 ascending, -1 descending; every rebuild resets all entries
	 * to 1.
	 */
	private int[] ordem;
	
	/**
	 * Cell types choose how atualizaTabela formats a property; alinharColunasTabela also reads 0,
	 * 1 and 2 as center, left and right alignment.
	 */
	public static final int CELULA_NORMAL = 0;
	public static final int CELULA_CPF_CNPJ = 1;
	public static final int CELULA_DATA = 2;
	public static final int CELULA_CHECK = 3;
	public static final int CELULA_DECIMAL = 4;
	public static final int CELULA_CPF_CNPJ_OUTROS = 5;
	public static final int CELULA_INDICATIVO = 6;
	public static final int CELULA_CENTRALIZAR = 7;
	public static final int CELULA_NOSSONUMERO = 8;
	
	/**
	 * Fills the inherited DefaultTableModel directly and leaves colecao and colunas null, so the
	 * collection-based methods need the other constructor.
	 */
	public BBTableModel(Object[][] dados, String[] nomeColunas) {
		super(dados, nomeColunas);
	}

	/**
	 * Only stores the collection; nothing is built until setTabela.
	 */
	public BBTableModel(java.util.Collection collection) {
		colecao = collection;
	}

	public void addColumn(String labelColuna, String nomeColuna, int size) {
		addColumn(labelColuna, nomeColuna,size,BBTableModel.CELULA_NORMAL);
	}
	
	/**
	 * Columns appear in the order added; add them before setTabela or SetCollection, since each
	 * rebuild sizes rows from colunas.
	 */
	public void addColumn(String labelColuna, String nomeColuna, int size, int tipoCelula) {
		if (colunas == null) {
			colunas = new Vector();
		}

		BBCollumnModel collumn = new BBCollumnModel();
		collumn.setLabelColuna(labelColuna);
		collumn.setNomeColuna(nomeColuna);
		collumn.setTamanho(size);
		collumn.setTipoCelula(tipoCelula);
		colunas.add(collumn);
	}

	/**
	 * Defaults to width 10 and a normal cell.
	 */
	public void addColumn(String labelColuna, String nomeColuna) {
		addColumn(labelColuna, nomeColuna, 10);
	}

	/**
	 * The class comes from row 0 of the data vector, so the table needs at least one row. With
	 * collection data most cells are Strings, check cells Boolean and indicator cells ImageIcon.
	 */
	public Class getColumnClass(int col) {
		/* Usa a classe do valor da primeira linha; quando nulo, considera String */
		Vector v = dataVector.elementAt(0);
		if(v.elementAt(col) == null)
			return new String().getClass();
		return v.elementAt(col).getClass();		
	}

	/**
	 * Reads through the JTable, so it sums the values as displayed in view order, not the beans. A
	 * null cell fails at toString, and text neither parse accepts raises NumberFormatException:
	 * "12.5" is added directly, while "" fails both.
	 */
	public BigDecimal getValorColuna(int coluna) {
		BigDecimal soma = new BigDecimal(0);
		DecimalFormat df = new DecimalFormat("###,##0.00");
		df.setParseBigDecimal(true);

		// Sums the table's displayed values; plain numbers are read directly and formatted ones,
		// such as "1.234,50" from a decimal column, are read with the default locale separators.
		for (int i = 0; i < this.getTabela().getRowCount(); i++) {
			String texto = this.getTabela().getValueAt(i, coluna).toString().trim();
			try {
				soma = soma.add(new BigDecimal(texto));
			} catch (NumberFormatException e) {
				ParsePosition pos = new ParsePosition(0);
				Number n = df.parse(texto, pos);
				// Requiring the parse to stop at the end of the text rejects partial matches such
				// as "12abc", which parse would otherwise read as 12.
				if (n == null || pos.getIndex() != texto.length()) {
					throw new NumberFormatException(texto);
				}
				soma = soma.add(new BigDecimal(n.toString()));
			}
		}

		return soma;
	}

	/**
	 * Any class other than ImageIcon, Date and String is editable; with collection data that
	 * leaves the Boolean check columns, so users can tick them.
	 */
	public boolean isCellEditable(int row, int col) {

		Class columnClass = getColumnClass(col);
		if (columnClass == ImageIcon.class || columnClass == Date.class || columnClass == String.class) {
			return false;
		}
		return true;
	}

	public JTable getTabela() {
		return tabela;
	}

	/**
	 * Builds the grid first and restyles headers after; columns and a non-null collection must
	 * already be set.
	 */
	public void setTabela(JTable table) throws Exception {
		tabela = table;
		atualizaTabela();
		limpaLabel(table);

	}

	/**
	 * Trimming before prepending keeps the two leading spaces from piling up over repeated calls.
	 * Each header gets a fresh wrapped renderer, replacing any renderer sortColumn installed on a
	 * sorted column.
	 */
	private void limpaLabel(JTable table) {
		/* Trata o label da coluna*/
		for (int i = 0; i < table.getColumnCount(); i++) {
			TableColumn col = table.getColumnModel().getColumn(i);
			col.setHeaderValue( "  " + col.getHeaderValue().toString().trim());

			col.setHeaderRenderer(new DefaultTableCellRenderer());

			TableCellRenderer renderer = col.getHeaderRenderer();

			col.setHeaderRenderer(new TableHdrRenderer(renderer));
		}
	}

	/**
	 * Rebuilds from the collection, e.g. after beans changed in place; reflection failures are
	 * only printed.
	 */
	public void refresh() {
		try {
			atualizaTabela();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each call rebuilds everything: cell values, headers, widths, alignments and sort state. It
	 * also resets every check cell to false.
	 */
	private void atualizaTabela()
		throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		
		// Rows by columns, e.g. 3 beans and 4 columns give a 3x4 grid; an empty collection yields
		// zero rows that still carry labels.
		this.linhas = new Object[colecao.size()][colunas.size()];
		this.nomeColunas = new String[colunas.size()];

		if (colecao != null && colecao.size() > 0) {
			java.util.Iterator it = colecao.iterator();

			int nrLinha = 0;

			while (it.hasNext()) {
				Object object = it.next();

				for (int i = 0; i < colunas.size(); i++) {

					BBCollumnModel collumn = (BBCollumnModel) colunas.get(i);

					// Every type except CELULA_CHECK reads the property as a String through
					// BeanUtils; a type matching no branch leaves the cell null.
					if (collumn.getTipoCelula() == CELULA_NORMAL || collumn.getTipoCelula() == CELULA_CENTRALIZAR) {
						// CELULA_NORMAL
						linhas[nrLinha][i] = BeanUtils.getProperty(object, collumn.getNomeColuna());

					} else if (collumn.getTipoCelula() == CELULA_CPF_CNPJ) {
						//CELULA_CPF_CNPJ
						linhas[nrLinha][i] = formatarCPFCGC(BeanUtils.getProperty(object, collumn.getNomeColuna()));

					} else if (collumn.getTipoCelula() == CELULA_DATA) {
						//CELULA_DATA
						linhas[nrLinha][i] = formataData(BeanUtils.getProperty(object, collumn.getNomeColuna()));

					} else if (collumn.getTipoCelula() == CELULA_CHECK) {
						//CELULA_CHECK
						linhas[nrLinha][i] = new Boolean(false);
					} else if (collumn.getTipoCelula() == CELULA_DECIMAL) {
						//CELULA_DECIMAL
						linhas[nrLinha][i] = formataDecimal(BeanUtils.getProperty(object, collumn.getNomeColuna()));
					} else if (collumn.getTipoCelula() == CELULA_CPF_CNPJ_OUTROS) {
						linhas[nrLinha][i] = formatarCPFCGCOUTROS(BeanUtils.getProperty(object, collumn.getNomeColuna()));
					} else if (collumn.getTipoCelula() == CELULA_INDICATIVO) {
						String vr = BeanUtils.getProperty(object, collumn.getNomeColuna());
						// Only "1" after trimming shows the ok icon; null, "0" or anything else
						// gets the blank one.
						if (vr != null && vr.trim().equals("1")) {
							//indicativo "1": imagem de ok
							linhas[nrLinha][i] = new ImageIcon(getClass().getResource("/icones/ok.gif"));
						}else{
							//demais valores: imagem em branco
							linhas[nrLinha][i] = new ImageIcon(getClass().getResource("/icones/blank.gif"));
						}
							
					} else if(collumn.getTipoCelula() == CELULA_NOSSONUMERO){
						//nosso numero zero e exibido como gerado pelo banco
						linhas[nrLinha][i] = getNossoNumero(BeanUtils.getProperty(object, collumn.getNomeColuna()));
					}

					// Labels are refilled for every bean; the else branch supplies them when the
					// collection is empty.
					nomeColunas[i] = collumn.getLabelColuna();
				}
				nrLinha++;
			}
		} else {
			for (int i = 0; i < colunas.size(); i++) {

				BBCollumnModel collumn = (BBCollumnModel) colunas.get(i);

				nomeColunas[i] = collumn.getLabelColuna();

			}

		}
		// setModel by default makes the table recreate its columns from the model, so widths and
		// renderers have to be applied again in the loop below.
		this.setDataVector(linhas, nomeColunas);
		tabela.setModel(this);

		for (int i = 0; i < colunas.size(); i++) {

			alinhaColuna();

			BBCollumnModel collumn = (BBCollumnModel) colunas.get(i);

			tabela.getColumnModel().getColumn(i).setPreferredWidth(collumn.getTamanho());
			tabela.getColumnModel().getColumn(i).setWidth(collumn.getTamanho());
			// Setting the minimum to the same value keeps the column from shrinking below the
			// configured size.
			tabela.getColumnModel().getColumn(i).setMinWidth(collumn.getTamanho());

			// Decimals are right-aligned (code 2), and dates and centered columns centered (code
			// 0); other types keep the default renderer.
			switch (collumn.getTipoCelula()) {
				case CELULA_DECIMAL :
					this.alinharColunasTabela(i, 2);
					break;
				case CELULA_DATA :
					this.alinharColunasTabela(i, CELULA_NORMAL);
					break;
				case CELULA_CENTRALIZAR:
					this.alinharColunasTabela(i, CELULA_NORMAL);
					break;
			}

		}

		tabela.validate();
		tabela.repaint();
		
		// Removing first keeps a single registration across refreshes, so one click calls
		// mouseClicked once.
		tabela.getTableHeader().removeMouseListener(this);
		tabela.getTableHeader().addMouseListener(this);

		tabela.setFocusable(true);

		JTableHeader tableHeader = this.getTabela().getTableHeader();
		// Style 1 is bold.
		tableHeader.setFont(new java.awt.Font("Dialog", 1, 12));
		int columnCount = tableHeader.getColumnModel().getColumnCount();
		// After any rebuild, the next header click on any column sorts ascending.
		this.ordem = new int[columnCount];
		for (int i = 0; i < columnCount; i++)
			ordem[i] = 1;
	}
	/**
	 * Centers header text by wrapping the header's current default renderer; the zero-width
	 * EmptyBorder adds no space.
	 */
	private void alinhaColuna() {
		final TableCellRenderer defRenderer = getTabela().getTableHeader().getDefaultRenderer();
		this.getTabela().getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;
			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				Component c = defRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
				if (c instanceof DefaultTableCellRenderer) {
					DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer) c;
					dtcr.setHorizontalAlignment(DefaultTableCellRenderer.CENTER);
					dtcr.setBorder(new CompoundBorder(dtcr.getBorder(), new EmptyBorder(0, 0, 0, 0)));
				}
				return c;
			}
		});
	}
	public Collection getCollection() {
		return colecao;
	}

	/**
	 * Replaces the bean collection and rebuilds; the table must already be set.
	 */
	public void SetCollection(Collection colecao) throws Exception {

		this.colecao = colecao;
		this.atualizaTabela();
	}

	/**
	 * Copy for set lookups: equal beans collapse into one and order is not kept.
	 */
	public Set getHashSet() {
		Set hashColecao = new HashSet();
		hashColecao.addAll(colecao);
		return hashColecao;
	}

	public void adicionaObjeto(Object obj) {
		Object[] objs = new Object[colunas.size()];

		for (int i = 0; i < colunas.size(); i++) {
			BBCollumnModel collumn = (BBCollumnModel) colunas.get(i);

			try {
				objs[i] = BeanUtils.getProperty(obj, collumn.getNomeColuna());

			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

		}
		// The bean goes to the end of the collection and the whole grid is rebuilt, so it shows as
		// the last row and all check cells reset; rebuild failures are only logged at debug level.
		this.colecao.add(obj);
		try {
			this.atualizaTabela();
		} catch (IllegalAccessException e) {

			UtilLog.getLog().debug(e);
		} catch (InvocationTargetException e) {

			UtilLog.getLog().debug(e);
		} catch (NoSuchMethodException e) {

			UtilLog.getLog().debug(e);
		}

	}

	/**
	 * With no row selected, the index is -1 and the list lookup throws.
	 */
	public void excluiObjetoSelecionado() {
		this.excluiObjeto(this.getObjetoSelecionado());
	}

	/**
	 * Removal uses the collection's equals; the rebuild then drops the row.
	 */
	public void excluiObjeto(Object obj) {
		this.colecao.remove(obj);
		try {
			atualizaTabela();
		} catch (IllegalAccessException e) {

			UtilLog.getLog().debug(e);
		} catch (InvocationTargetException e) {

			UtilLog.getLog().debug(e);
		} catch (NoSuchMethodException e) {

			UtilLog.getLog().debug(e);
		}
	}

	/**
	 * Maps the selected view row to the bean at the same position in the collection, which matches
	 * because rebuilds and sorts keep both in the same order.
	 */
	public Object getObjetoSelecionado() {

		ArrayList list = new ArrayList();
		list.addAll(colecao);

		return list.get(tabela.getSelectedRow());
	}

	public Object getObjeto(int linha) {

		ArrayList list = new ArrayList();
		list.addAll(colecao);

		return list.get(linha);
	}

	/**
	 * Treats column 0 as the check column: a row counts only when that cell equals Boolean true,
	 * and the bean is taken from the same position.
	 */
	public ArrayList getRegistrosSelecionados() {
		ArrayList list = new ArrayList();
		for (int i = 0; i < this.getRowCount(); i++) {
			if (this.getValueAt(i, 0).equals(new Boolean(true)))
				list.add(getObjeto(i));
		}
		return list;
	}

	public void limpaTabela() {
		// Removing the collection from itself empties it; the rebuild then shows headers with no
		// rows.
		colecao.removeAll(colecao);

		try {
			this.atualizaTabela();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Up to 11 characters are treated as a CPF and left-padded with zeros, e.g. "123456789"
	 * becomes "00123456789". 12 to 14 characters go to formatarCGC unpadded; longer values keep
	 * their last 14 and recurse. Null or empty gives "".
	 */
	private String formatarCPFCGC(String value) {
		if (value == null) {
			return "";
		} else {
			if(value.length() < 1)
				return "";
		}
		
		
		// Trimming comes after the empty check, so an all-space value becomes "" and is padded to
		// eleven zeros.
		value = value.trim();
		if (value.length() <= 11) {
			boolean valCPF = false;
			StringBuffer sb = new StringBuffer(14);
			try {
				sb.append(value);
				while (sb.length() < 11) {
					sb.insert(0, '0');
				}
				valCPF = true;
			} catch (Exception e) {
			}

			if (!valCPF) {
				while (sb.length() <= 14) {
					sb.insert(0, '0');
				}
				return formatarCPFCGC(sb.toString());
			}
			return FormatadorNumero.formatarCPF(sb.toString().trim());
		} else {
			if (value.length() <= 14) {
				return FormatadorNumero.formatarCGC(value.trim());
			} else {
				String texto = value;
				// Keeps the rightmost 14 characters, e.g. a 16-character value drops its first
				// two.
				texto = texto.substring(texto.length() - 14, texto.length());
				return formatarCPFCGC(texto);
			}
		}
	}
	
	
	/**
	 * Unlike formatarCPFCGC, nothing is padded or cut: exactly 11 characters format as CPF,
	 * exactly 14 as CNPJ, and any other length comes back trimmed but unchanged.
	 */
	private String formatarCPFCGCOUTROS(String value) {
		if (value == null) {
			return "";
		} else {
			if(value.length() < 1)
				return "";
		}
		
		
		value = value.trim();
		if (value.length() == 11) {
			
			StringBuffer sb = new StringBuffer(14);
			sb.append(value);
			return FormatadorNumero.formatarCPF(sb.toString().trim());
			
		} else {
			if (value.length() == 14) {
				return FormatadorNumero.formatarCGC(value.trim());
			}
		}
		return value;
	}

	/**
	 * Reads fixed positions of year-month-day text: characters 0 to 3 are the year, 5 to 6 the
	 * month and 8 to 9 the day, returned as dd/MM/yyyy. Text shorter than ten characters throws
	 * StringIndexOutOfBoundsException.
	 */
	private String formataData(String data) {
		if (data == null || data.trim().equals("")) {
			return "";
		}
		String ano = data.substring(0, 4);
		String mes = data.substring(5, 7);
		String dia = data.substring(8, 10);
		return (dia + "/" + mes + "/" + ano);
	}

	private String formataDecimal(String valor) {
		// Cuts from the first % onward only when it is not at position 0, so "12.5%" becomes
		// "12.5" while "%5" is kept and then fails to parse.
		if(valor != null && valor.indexOf("%") > 0){
			valor = valor.substring(0,valor.indexOf("%"));
		}
		
		if (valor == null || valor.trim().equals("")) {
			// This literal always uses a comma, while df below uses the default locale's
			// separators.
			return "0,00";
		}
		
		DecimalFormat df = new DecimalFormat("###,##0.00");
		
		// Non-numeric text throws NumberFormatException, which propagates out of the whole
		// rebuild.
		double db = Double.parseDouble(valor);
		
		// E.g. "12.5" gives "12,50" under a Brazilian Portuguese locale.
		return df.format(db);
	}

	/**
	 * @return Returns the sorted.
	 */
	public boolean isSorted() {
		return sorted;
	}
	/**
	 * @param sorted The sorted to set.
	 */
	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	public void mouseClicked(MouseEvent e) {

		// Only header clicks sort, and only while sorted is true; atualizaTabela registers this
		// listener on the header.
		if (e.getSource() == (this.getTabela().getTableHeader()) && this.isSorted()) {
			sortColumn(e);
		}
	}
	/**
	 * The remaining MouseListener methods have nothing to do.
	 */
	public void mouseEntered(MouseEvent arg0) {
	}
	public void mouseExited(MouseEvent arg0) {
	}
	public void mousePressed(MouseEvent arg0) {
	}
	public void mouseReleased(MouseEvent arg0) {
	}
	/**
	 * Sorts the live data vector in place by the given model column, so the table shows the new
	 * order on repaint, then reorders the collection to match.
	 */
	public void sortColumn(int nroCol) {
		Vector linhas = this.getDataVector();

		if (linhas.size() == 0)
			return;
		
		limpaLabel(tabela);
		// Shallow copy of the row list, taken before sorting; it still holds the same row vectors
		// in their old order.
		final Vector anterior = (Vector)this.getDataVector().clone();

		JTableHeader tableHeader = this.getTabela().getTableHeader();

		final int colIndex = nroCol;
		TableColumn col = tableHeader.getColumnModel().getColumn(colIndex);

		col.setHeaderRenderer(new DefaultTableCellRenderer());
		TableCellRenderer renderer = col.getHeaderRenderer();
		// asc is read before ordem changes, so the header renderer gets the direction of this
		// sort.
		boolean asc = (ordem[colIndex] == 1);

		col.setHeaderRenderer(new TableHdrRenderer(renderer, asc));

		// After an ascending sort, this column is set to -1 and the others to 1; after a
		// descending one, this column becomes 1 and the others -1. So after sorting column 0
		// descending, a first click on column 1 also sorts descending.
		if (ordem[colIndex] == 1) {
			Collections.sort(linhas, new Comparator() {

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;

					// Cells are mostly formatted Strings, so order is by character: "10" sorts
					// before "9", and decimal text sorts as text. Null becomes "".
					Comparable i1 = valorComparavel(v1.get(colIndex));
					Comparable i2 = valorComparavel(v2.get(colIndex));

					if (i1 == null) {
						i1 = "";
					}
					if (i2 == null) {
						i2 = "";
					}

					return i1.compareTo(i2);
				}
			});

			int columnCount = tableHeader.getColumnModel().getColumnCount();
			for (int i = 0; i < columnCount; i++)
				if (i == colIndex)
					ordem[colIndex] = -1; // flip it
				else
					ordem[i] = 1; // asc
		} else {
			Collections.sort(linhas, new Comparator() {

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;

					Comparable i1 = valorComparavel(v1.get(colIndex));
					Comparable i2 = valorComparavel(v2.get(colIndex));

					if (i1 == null) {
						i1 = "";
					}
					if (i2 == null) {
						i2 = "";
					}

					return i1.compareTo(i2) * (-1);
				}
			});

			int columnCount = tableHeader.getColumnModel().getColumnCount();
			for (int i = 0; i < columnCount; i++)
				if (i == colIndex)
					ordem[colIndex] = 1;
				else
					ordem[i] = -1;
		}

		ArrayList listAnterior = new ArrayList();
		listAnterior.addAll(this.colecao);
		ArrayList listNova = new ArrayList();
		boolean[] usado = new boolean[anterior.size()];

		for (int i = 0; i < linhas.size(); i++) {

			for (int j = 0; j < anterior.size(); j++) {
				// The clone made before sorting holds the row order as it was; each sorted row is
				// found there by equals and the object at the same index of the old collection
				// order is taken, so the collection follows the new row order. A position already
				// taken is skipped, so rows with equal values map to distinct objects.
				if (!usado[j] && linhas.get(i).equals(anterior.get(j))) {
					usado[j] = true;
					listNova.add(listAnterior.get(j));
					break;
				}
			}
		}
		// Refills the same collection instance in sorted order rather than replacing it.
		this.colecao.removeAll(this.colecao);
		this.colecao.addAll(listNova);
		this.getTabela().repaint();
	}
	
	/**
	 * Same as sortColumn(int), with the column found from the click position; a click past the
	 * last column gives index -1.
	 */
	private void sortColumn(MouseEvent evt) {
		Vector linhas = this.getDataVector();

		if (linhas.size() == 0)
			return;
		
		limpaLabel(tabela);
		final Vector anterior = (Vector)this.getDataVector().clone();

		JTableHeader tableHeader = this.getTabela().getTableHeader();

		Point point = new Point(evt.getX(), evt.getY());
		final int colIndex = tableHeader.columnAtPoint(point);
		TableColumn col = tableHeader.getColumnModel().getColumn(colIndex);

		col.setHeaderRenderer(new DefaultTableCellRenderer());
		TableCellRenderer renderer = col.getHeaderRenderer();
		boolean asc = (ordem[colIndex] == 1);

		col.setHeaderRenderer(new TableHdrRenderer(renderer, asc));

		if (ordem[colIndex] == 1) {
			Collections.sort(linhas, new Comparator() {

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;

					Comparable i1 = valorComparavel(v1.get(colIndex));
					Comparable i2 = valorComparavel(v2.get(colIndex));

					if (i1 == null) {
						i1 = "";
					}
					if (i2 == null) {
						i2 = "";
					}

					return i1.compareTo(i2);
				}
			});

			int columnCount = tableHeader.getColumnModel().getColumnCount();
			for (int i = 0; i < columnCount; i++)
				if (i == colIndex)
					ordem[colIndex] = -1; // flip it
				else
					ordem[i] = 1; // asc
		} else {
			Collections.sort(linhas, new Comparator() {

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;

					Comparable i1 = valorComparavel(v1.get(colIndex));
					Comparable i2 = valorComparavel(v2.get(colIndex));

					if (i1 == null) {
						i1 = "";
					}
					if (i2 == null) {
						i2 = "";
					}

					return i1.compareTo(i2) * (-1);
				}
			});

			int columnCount = tableHeader.getColumnModel().getColumnCount();
			for (int i = 0; i < columnCount; i++)
				if (i == colIndex)
					ordem[colIndex] = 1;
				else
					ordem[i] = -1;
		}

		ArrayList listAnterior = new ArrayList();
		listAnterior.addAll(this.colecao);
		ArrayList listNova = new ArrayList();
		boolean[] usado = new boolean[anterior.size()];

		for (int i = 0; i < linhas.size(); i++) {

			for (int j = 0; j < anterior.size(); j++) {
				// Same duplicate-aware matching as in sortColumn(int).
				if (!usado[j] && linhas.get(i).equals(anterior.get(j))) {
					usado[j] = true;
					listNova.add(listAnterior.get(j));
					break;
				}
			}
		}
		this.colecao.removeAll(this.colecao);
		this.colecao.addAll(listNova);
		this.getTabela().repaint();
	}
	
	/**
	 * Icon cells compare by their description, which for icons loaded from a URL is the URL text,
	 * so indicator icons sort by resource path. Other values are cast and must be Comparable.
	 */
	private static Comparable valorComparavel(Object valor) {
		if (valor instanceof ImageIcon) {
			valor = ((ImageIcon) valor).getDescription();
		}
		return (Comparable) valor;
	}

	/**
	 * tipoAlinhamento reuses the cell-type constants as codes: 0 center, 1 left, 2 right; any
	 * other code leaves the renderer's default alignment. A fresh renderer replaces whatever the
	 * column had.
	 */
	private void alinharColunasTabela(int posicaoColuna, int tipoAlinhamento) {

		javax.swing.table.DefaultTableCellRenderer alinhamento = new javax.swing.table.DefaultTableCellRenderer();

		switch (tipoAlinhamento) {
			case CELULA_NORMAL :
				alinhamento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
				break;
			case CELULA_CPF_CNPJ :
				alinhamento.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				break;
			case 2 :
				alinhamento.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
				break;
			default :
				break;
		}

		javax.swing.table.TableColumn tc = tabela.getColumnModel().getColumn(posicaoColuna);

		tc.setCellRenderer(alinhamento);

	}
	
	/**
	 * Null gives "", and text that is not a whole number comes back trimmed. A number equal to
	 * zero, such as "000", becomes a fixed label; any other number returns as its trimmed text,
	 * keeping leading zeros.
	 */
	private String getNossoNumero(Object str){
		if(str == null)
			return "";
		
		long l = -1 ;
		
		try{
			l = Long.parseLong(str.toString().trim());	
		}catch(Exception e){
			return str.toString().trim();
		} 
		
		if(l == 0)
			return "GERADO PELO BB";
		else
			return str.toString().trim();
	}
	
	/**
	 * Returns the live column list, null before the first addColumn; changes show up on the next
	 * rebuild.
	 */
	public Vector getColunas() {
		return colunas;
	}
}
