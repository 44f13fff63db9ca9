/*
 * Adapts a list of row objects to a Swing JTable as its model, placing a checkbox column at model
 * index 0 ahead of the named data columns, whose values come from each record's getColumn with the
 * index shifted down by one. setTableProps must be called with the JTable built on this model
 * before the click, marking and list-replacing methods run, because they use the stored table.
 * Header clicks go through handleClickEvent to mark all rows or to sort, and cell clicks go
 * through trocaLinhaMarcada to toggle marks. Both report to a single ActionListener with the
 * SELECIONADO, NAOSELECIONADO or ORDENACAO commands. Marks live on the row objects themselves,
 * linhaselecionada tracks the single-mode row, and paginaItensSelecionados carries marks across
 * pages loaded by addDataListTabela.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.util.ColumnSorter;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table model whose column count is columnNames.length + 1, so every model column index above 0
 * maps to columnNames, columnSizes and columnAlignment at index minus one.
 */
public class BBJTable<T extends IObjectTableModel> extends AbstractTableModel {
		private JTable table;
		protected List<T> dataListTabela = null;
		protected String[] columnNames = null;
		protected int[] columnSizes = null;
		protected int[] columnAlignment = null;
		/**
		 * Header checkbox, shown only in MULTIPLO mode; its state mirrors the last mark-all toggle
		 * and is cleared whenever the row list is replaced.
		 */
		private final JCheckBox checkbox = new JCheckBox();
		public TableCellRenderer renderer = null;
		private List<T> itensChecados = null;
		private ActionListener actionListener = null;
		/**
		 * Selection modes: NENHUM narrows the checkbox column and shows no checkbox, SIMPLES keeps
		 * one marked row, MULTIPLO allows many with a header mark-all checkbox, and
		 * MULTIPLO_SEM_MARCAR_TODOS allows many without that checkbox.
		 */
		public static final int NENHUM = 0;
		public static final int SIMPLES = 5;
		public static final int MULTIPLO = 10;
		public static final int MULTIPLO_SEM_MARCAR_TODOS = 15;
		/**
		 * Set by the header's mousePressed and checked by handleClickEvent, so a header click only
		 * acts once a press has been seen on the header.
		 */
		protected boolean mousePressed = false;
		private int tiposelecao = 0;
		/**
		 * Index in dataListTabela of the row marked in SIMPLES mode, or -1 when none; excluiObjeto
		 * and the sort in handleClickEvent keep it aligned with the list.
		 */
		private int linhaselecionada = -1;
		public static final String SELECIONADO = "SELECIONADO";
		public static final String NAOSELECIONADO = "NAOSELECIONADO";
		public static final String ORDENACAO = "EVENTO_ORDENACAO";
		/**
		 * Model column last sorted (0 is the checkbox column), or -1 before any header click.
		 */
		private int colunaordenada = -1;
		private String tipoordenacao = "DESC";
		private boolean ordenacaoAutomatica = true;
		private String[] nomeColunas;
		private boolean enabled = true;
		private boolean isApresentaCheckBox = true;
		
		public final static int TAMANHO_TABELA_10_LINHAS = 220;
		public final static int TAMANHO_TABELA_20_LINHAS = 370;
		public final static int TAMANHO_PAINEL_20_LINHAS = 400;
		
		
		/**
		 * Marked rows kept across successive pages; insertion order is preserved, and membership
		 * relies on the row objects' equals and hashCode.
		 */
		private Set<T> paginaItensSelecionados = new LinkedHashSet<T>();
		private List<T> itensNaoChecados;
		
		public boolean isApresentaCheckBox() {
			return isApresentaCheckBox;
		}

		public void setApresentaCheckBox(boolean isApresentaCheckBox) {
			this.isApresentaCheckBox = isApresentaCheckBox;
		}
		
		public String[] getNomeColunas() {
			return nomeColunas;
		}

		public void setNomeColunas(String[] nomeColunas) {
			this.nomeColunas = nomeColunas;
		} 

		public BBJTable(String[] columnNames) {
			this(columnNames, null);
		}

		public BBJTable(String[] columnNames, int[] columnSizes) {
			this(columnNames, columnSizes, null);
		}
		
		public BBJTable(String[] columnNamesM, int[] columnSizesM,	int[] columnAlignmentM) {
			this(columnNamesM, columnSizesM, columnAlignmentM, 0);
		}

		public BBJTable(String[] columnNamesM, int[] columnSizesM,	int[] columnAlignmentM, int tiposelecao) {
			this.columnNames = columnNamesM;
			this.columnSizes = columnSizesM;
			this.columnAlignment = columnAlignmentM;
			this.tiposelecao = tiposelecao;
			dataListTabela = new ArrayList();
		}

		public void setConfiguracoes(String[] columnNamesM, int[] columnSizesM,	int[] columnAlignmentM) {
			this.columnNames = columnNamesM;
			this.columnSizes = columnSizesM;
			this.columnAlignment = columnAlignmentM;
		}

		class JComponentTableCellRenderer implements TableCellRenderer {
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				return (JComponent) value;
			}
		}

		
		/**
		 * Stores the table, installs the header renderer and click handlers, and sizes the
		 * columns; it returns early after the focus and key listeners when names or sizes are
		 * missing, leaving default header and cell behaviour.
		 */
		public void setTableProps(JTable table) {
			this.table = table;

			checkbox.setFocusable(true);
			
			table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			
			table.setSurrendersFocusOnKeystroke(true);
			table.setShowHorizontalLines(false);
			table.setShowVerticalLines(false);
			table.setColumnSelectionAllowed(false);
			table.setRowSelectionAllowed(true);

			BBJTableListener t = new BBJTableListener();
			table.addFocusListener(t);
			table.addKeyListener(t);
			
			if (columnNames == null || columnSizes == null) {
				return;
			}
			
			JTableHeader header = table.getTableHeader();

			header.setDefaultRenderer(new CabecalhoRenderer());
			
			// Removes every mouse listener already on the header, iterating backwards over a fresh
			// array each time, so only the listener added below reacts to header clicks.
			int total = header.getMouseListeners().length;
			for (int icnt = total - 1; icnt >= 0; --icnt) {
				header.removeMouseListener(header.getMouseListeners()[icnt]);
			}

			header.addMouseListener(new MouseListener() {
				public void mouseClicked(MouseEvent e) {
					BBJTable.this.handleClickEvent(e);
					((JTableHeader) e.getSource()).repaint();
				}
				public void mouseEntered(MouseEvent e) {}
				public void mouseExited(MouseEvent e) {}
				public void mousePressed(MouseEvent e) {BBJTable.this.mousePressed = true;}
				public void mouseReleased(MouseEvent e) {}
			});

			// The checkbox column is 5 pixels wide in NENHUM mode and 22 otherwise, with the
			// maximum also capped so it cannot be widened.
			int ilargura = getTiposelecao() == NENHUM ? 5 : 22;
			TableColumn colcheck = table.getColumnModel().getColumn(0);
			colcheck.setMaxWidth(ilargura);
			colcheck.setPreferredWidth(ilargura);
			colcheck.setWidth(ilargura);
			
			int iposic = 0;
			for (int icnt = 0; icnt < columnNames.length; ++icnt) {
				iposic = icnt + 1;
				TableColumn column = table.getColumnModel().getColumn(iposic);

				// The last named column never gets a fixed width, leaving it to
				// AUTO_RESIZE_LAST_COLUMN; with three names and sizes {100, 80, 200}, model
				// columns 1 and 2 become 100 and 80 wide and column 3 stretches.
				if (icnt < columnSizes.length - 1) {
					column.setMaxWidth(columnSizes[icnt]);
					column.setPreferredWidth(columnSizes[icnt]);
					column.setWidth(columnSizes[icnt]);
				}				
				
				// A LinhaRenderer is installed only where an alignment exists, because it reads
				// columnAlignment[column - 1] for every data cell it paints.
				if (columnAlignment != null && icnt < columnAlignment.length) {
					DefaultTableCellRenderer tcrColumn = new LinhaRenderer();
					tcrColumn.setAlignmentX(columnAlignment[icnt]);
					column.setCellRenderer(tcrColumn);
				}

			}


			table.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					// Passes single and double clicks on to trocaLinhaMarcada, which decides by
					// the column whether the click toggles a mark; metodoInMouseClicked then runs
					// for every click as an overridable hook.
					if (e.getClickCount() == 1 || e.getClickCount() == 2) {
						Point point = e.getPoint();
						trocaLinhaMarcada(point, e.getClickCount());
					}
					metodoInMouseClicked();
				}
			});
			header.updateUI();
			table.updateUI();

		}
		/**
		 * Empty hook called after each table click; subclasses override it to react to clicks.
		 */
		public void metodoInMouseClicked(){}
		/**
		 * Translates the clicked x position to a model column; column 0 toggles mark-all in
		 * MULTIPLO mode, while any other column becomes the sort column or flips its direction.
		 */
		protected void handleClickEvent(MouseEvent e) {
			if (mousePressed && this.isEnabled()) {
				JTableHeader header = (JTableHeader) e.getSource();
				JTable tableView = header.getTable();
				TableColumnModel columnModel = tableView.getColumnModel();
				int viewColumn = columnModel.getColumnIndexAtX(e.getX());
				int column = tableView.convertColumnIndexToModel(viewColumn);
				
				if (column == 0) {

					if (e.getClickCount() == 1&& this.getTiposelecao() == BBJTable.MULTIPLO) {
						boolean selected = !checkbox.isSelected(); 
						checkbox.setSelected(selected);
						marcaTodos(selected);
						fireAction(selected ? BBJTable.SELECIONADO:BBJTable.NAOSELECIONADO);
					}
				}else {
					// Clicking the sorted column again flips between ASC and DESC, while a new
					// column keeps the current direction; with the initial DESC, the first click
					// on column 2 sorts it descending and a second click sorts it ascending.
					if (colunaordenada == column) {
						setTipoordenacao(getTipoordenacao().equalsIgnoreCase("ASC") ? "DESC" : "ASC");
					} else {
						colunaordenada = column;
					}

					// With automatic sorting the list is sorted here; otherwise only ORDENACAO is
					// fired, and the listener is expected to reorder the data itself.
					if(this.isOrdenacaoAutomatica()){
						T objetoSelecionado = null;
						// A marked single-mode row is remembered before sorting because its index
						// changes; after the sort it is found again by identity, re-marked,
						// linhaselecionada is set to its new position and SELECIONADO is fired.
						if (linhaselecionada != -1 && dataListTabela.get(linhaselecionada).isMarcado()) {
							objetoSelecionado = dataListTabela.get(linhaselecionada);
							this.zerarSelecao();
						}
						
						executarOrdenacao();
						if (objetoSelecionado != null){
								List<T> listaTabela = getDataListTabela();
								int icnt = 0;
								for(T objeto : listaTabela){
									if(objeto ==  objetoSelecionado){
										objeto.setMarcado(true);
										this.fireTableDataChanged();
										linhaselecionada = icnt;
										this.fireAction(SELECIONADO);
										return;
									}
									icnt++;
								}
						}
					}else {
						fireAction(BBJTable.ORDENACAO);
					} 
				}
			}
		}

		/**
		 * Sorts the row list in place with ColumnSorter, passing the record column index (model
		 * column minus one) and true for ascending; a sort column of 0 is ignored.
		 */
		public void executarOrdenacao() {
			if(this.getColunaordenada() == 0){
				return;
			}
			List<T> listaTabela = getDataListTabela();
			java.util.Collections.sort(listaTabela, new ColumnSorter(getColunaordenada()-1, getTipoordenacao().equalsIgnoreCase("ASC")));
			fireTableDataChanged();
		}
		
		/**
		 * Sets every row's mark, syncs the header checkbox and fires SELECIONADO only if at least
		 * one row ended up marked, so an empty list yields NAOSELECIONADO even when selected is
		 * true.
		 */
		public void marcaTodos(boolean selected) {
			for (int row = 0; row < dataListTabela.size(); ++row) {
				T obj = dataListTabela.get(row);
				obj.setMarcado(selected);
			}

			checkbox.setSelected(selected);
			table.getTableHeader().repaint();
			fireAction(temObjetoSelecionado() ? SELECIONADO : NAOSELECIONADO);
			this.table.updateUI();
		}

		/**
		 * Highlights the first row when the list is not empty; this changes the JTable selection,
		 * not any row's mark.
		 */
		public void focusPrimeiroCampoCheckBox(){
			if(getDataListTabela().size() > 0){
				table.setRowSelectionInterval(0, 0);
				table.updateUI();
			}
		}

		/**
		 * Toggles the mark of the row currently highlighted in the JTable, with the same SIMPLES
		 * bookkeeping and events as trocaLinhaMarcada but without the column and click-count
		 * checks.
		 */
		public void marcaLinha() {
			int linha = getSelectedRow();
			if (linha >= 0) {
				if (getTiposelecao() == SIMPLES) {
					if (linhaselecionada != linha) {
						if (linhaselecionada >= 0) {
							T objsel = dataListTabela.get(linhaselecionada);
							objsel.setMarcado(false);
						}
						linhaselecionada = linha;
					}
				}

				T obj = dataListTabela.get(linha);
				obj.setMarcado(!obj.isMarcado());
				
				if(getTiposelecao() == BBJTable.SIMPLES) {
					fireAction(obj.isMarcado() ? SELECIONADO : NAOSELECIONADO);
				}else if(getTiposelecao() == BBJTable.MULTIPLO || getTiposelecao() == BBJTable.MULTIPLO_SEM_MARCAR_TODOS){
					fireAction(temObjetoSelecionado() ? SELECIONADO : NAOSELECIONADO);
				}
				
				table.updateUI();
			}
		}

		/**
		 * Toggles a row's mark from a mouse click: one click acts only on the checkbox column, a
		 * double click acts on any column, and clicks outside the rows or while disabled are
		 * ignored.
		 */
		protected void trocaLinhaMarcada(Point point, int clicks) {
			int row = table.rowAtPoint(point);
			int col = table.columnAtPoint(point);

			if (row >= dataListTabela.size() || row < 0) {
				return;
			}
			if (this.isEnabled() == false) {
				return;
			}
			
			if (col > 0) {
				if (clicks == 1) {
					return;
				}
			}

			// In SIMPLES mode the previously marked row is unmarked first; with row 2 marked, a
			// double click on row 5 unmarks row 2, sets linhaselecionada to 5 and marks row 5,
			// while clicking row 5 again only unmarks it and leaves linhaselecionada at 5.
			if(getTiposelecao() == SIMPLES){
				if (linhaselecionada != row) {
					if (linhaselecionada >= 0) {
						T objsel = dataListTabela.get(linhaselecionada);
						objsel.setMarcado(false);
					}
					linhaselecionada = row;
				}
			}

			T obj = dataListTabela.get(row);
			obj.setMarcado(!obj.isMarcado());
			// SIMPLES reports the clicked row's new state, and the multiple modes report whether
			// any row is marked; NENHUM toggles the mark but fires nothing.
			if(getTiposelecao() == BBJTable.SIMPLES){
				fireAction(obj.isMarcado() ? SELECIONADO : NAOSELECIONADO);
			}else if(getTiposelecao() == BBJTable.MULTIPLO || getTiposelecao() == BBJTable.MULTIPLO_SEM_MARCAR_TODOS){
				fireAction(temObjetoSelecionado() ? SELECIONADO : NAOSELECIONADO);
			}
			
			table.updateUI();
		}

		private boolean temObjetoSelecionado() {
			for (int icnt = 0; icnt < dataListTabela.size(); icnt++) {
				if(dataListTabela.get(icnt).isMarcado()){
					return true;
				}
			}
			return false;
		}
		

		/**
		 * Removes the row highlighted in the JTable, which is not necessarily the marked one.
		 */
		public void excluiObjetoSelecionado() {
			excluiObjeto(getObjetoSelecionado());
		}

		/**
		 * Removes the object and keeps linhaselecionada aligned: removing the marked row clears
		 * the selection, and removing an earlier row shifts it down, so with linhaselecionada 4,
		 * removing index 1 leaves it at 3; an absent object only triggers the refresh.
		 */
		public void excluiObjeto(T posicao) {
			int indice = dataListTabela.indexOf(posicao);
			dataListTabela.remove(posicao);
			if (indice >= 0 && indice == linhaselecionada) {
				zerarSelecao();
			} else if (indice >= 0 && indice < linhaselecionada) {
				linhaselecionada--;
			}
			fireTableDataChanged();
		}

		/**
		 * Returns the row under the JTable's highlighted index, read from a copy of the list, or
		 * null when no table is set or nothing is highlighted; getObjetoMarcado gives the
		 * checkbox-marked row instead.
		 */
		public T getObjetoSelecionado() {
			if (table != null) {
				ArrayList<T> list = new ArrayList<T>();
				list.addAll(dataListTabela);
				int linha = table.getSelectedRow();
				if(linha < 0){
					return null;
				 }
				return list.get(linha);
			}
			return null;
		}

		public int getSelectedRow() {
			if (table == null) {
				return -1;
			}
			return table.getSelectedRow();
		}

		/**
		 * Column 0 has a blank header; the other columns read columnNames shifted by one.
		 */
		public String getColumnName(int column) {
			if (column == 0) {
				return "";
			}
			return this.columnNames[column - 1];
		}

		public void setColumnName(int column, String value) {
			this.columnNames[column - 1] = value;
			table.repaint();
		}

		/**
		 * Uses the value in row 0, so column 0 reports Boolean when it shows checkboxes; on an
		 * empty list getValueAt returns "" and every column reports String.
		 */
		public Class getColumnClass(int column) {
			return getValueAt(0, column).getClass();
		}

		public int getRowCount() {
			if (dataListTabela == null) {
				return 0;
			}
			return dataListTabela.size();
		}

		public int getColumnCount() {
			return this.columnNames.length + 1;
		}

		/**
		 * Column 0 yields a Boolean mark for JTable's checkbox rendering, or "" when checkboxes
		 * are hidden or the mode is NENHUM; any failure, such as a row index past the end of the
		 * list, is logged at debug level and shown as "".
		 */
		public Object getValueAt(int row, int column) {
			try {
				IObjectTableModel record = (IObjectTableModel) dataListTabela.get(row);
				if (column == 0) {
					if(!isApresentaCheckBox()){
						return "";
					}
					return getTiposelecao() == BBJTable.NENHUM  ? "" : new Boolean(record.isMarcado());
				} else {
					return record.getColumn((column - 1));
				}

			} catch (Exception e) {
				UtilLog.getLog().debug(e);
				return "";
			}
		}

		public List<T> getDataListTabela() {
			return dataListTabela;
		}

		/**
		 * Replaces the rows as a fresh start: it clears the single selection, the header checkbox
		 * and the cross-page set, and fires NAOSELECIONADO before the new list is installed.
		 */
		public void setDataListTabela(List<T> dataVector) {
			dataListTabela = null;
			itensChecados = null;
			linhaselecionada = -1;
			checkbox.setSelected(false);
			table.getTableHeader().repaint();
			fireAction(NAOSELECIONADO);
			dataListTabela = dataVector;
			fireTableDataChanged();
			paginaItensSelecionados.clear();
		}

		public static IObjectTableModel getIObjectTableModel(Object o) {
			return (IObjectTableModel) o;
		}

		/**
		 * Renders each header cell once: it builds a JPanelHeader for the column, makes the column
		 * use JComponentTableCellRenderer, and stores the panel as the header value, so later
		 * paints draw that panel directly.
		 */
		private class CabecalhoRenderer extends DefaultTableCellRenderer {
			CabecalhoRenderer(Integer colunacheck) {
				setBackground(BBJEstilos.TABELATITULO.getColor());
			}

			CabecalhoRenderer() {
				setBackground(BBJEstilos.TABELATITULO.getColor());
			}

			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {
				super.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);

				// The caption is filled only when more than one column name exists; otherwise the
				// header shows no text.
				JPanelHeader panelHeader = new JPanelHeader(column, ((column > 0 && columnNames != null && columnNames.length > 1) ? columnNames[column - 1] : ""));
				panelHeader.setForeground(BBJEstilos.TABELATITULO.getColor());
				panelHeader.setBackground(BBJEstilos.TABELATITULO.getBackcolor());
				
				panelHeader.setFont(BBJEstilos.TABELATITULO.getFont());
				panelHeader.setPreferredSize(new Dimension(100, 20));

				TableCellRenderer rendererF = new JComponentTableCellRenderer();
				TableColumnModel columnModel = table.getColumnModel();
				TableColumn tbcolumn = columnModel.getColumn(column);
				tbcolumn.setHeaderRenderer(rendererF);

				if (column == 0) {
					// The mark-all checkbox is placed in the header only in MULTIPLO mode,
					// matching handleClickEvent, which toggles it only in that mode.
					if (getTiposelecao() == MULTIPLO) {
						panelHeader.setAlignment(JLabel.CENTER);
						checkbox.setOpaque(false);
						panelHeader.add(checkbox);
					}
				} else {
					/**
					 * Assinala o alinhamento do objeto mostrado na
					 * coluna
					 */
					if (columnAlignment != null) {
						panelHeader.setAlignment(columnAlignment[column-1]);
					}
					// The maximum width is capped only while column is below columnSizes.length,
					// so with three sizes the third data column keeps its preferred width but
					// stays resizable.
					if (column < columnSizes.length) {
						tbcolumn.setMaxWidth(columnSizes[column - 1]);
					}
					tbcolumn.setPreferredWidth(columnSizes[column - 1]);
					tbcolumn.setWidth(columnSizes[column - 1]);


				}

				tbcolumn.setHeaderValue(panelHeader);
				return this;
			}
		}

		/**
		 * Paints data cells with alternating styles from BBJEstilos, even rows using
		 * TABELALINHAPAR and odd rows TABELALINHAIMPAR, and aligns the text with columnAlignment;
		 * column 0 is only centered and keeps default colours.
		 */
		private class LinhaRenderer extends DefaultTableCellRenderer implements
				TableCellRenderer {

			public final DefaultTableCellRenderer DEFAULT_RENDERER = new DefaultTableCellRenderer();

			public java.awt.Component getTableCellRendererComponent(

					JTable table, Object value, boolean isSelected,

					boolean hasFocus, int row, int column) {

				Component renderer = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected,
						hasFocus, row, column);

				((JLabel) renderer).setOpaque(true);

				((JLabel) renderer).setFont(BBJEstilos.TABELALINHAPAR.getFont());

				Color foreground = null, background = null;

				if (row % 2 == 0) {

					foreground = BBJEstilos.TABELALINHAPAR.getColor();
					background = BBJEstilos.TABELALINHAPAR.getBackcolor();

				} else if (row % 2 != 0) {

					foreground = BBJEstilos.TABELALINHAIMPAR.getColor();
					background = BBJEstilos.TABELALINHAIMPAR.getBackcolor();

				}
				if (column == 0) {
					((JLabel) renderer).setHorizontalAlignment(JLabel.CENTER);
				} else {
					((JLabel) renderer).setHorizontalAlignment(columnAlignment[column - 1]);
					renderer.setForeground(foreground);
					renderer.setBackground(background);
					renderer.setFont(BBJEstilos.TABELALINHAPAR.getFont());
				}
				


				return renderer;

			}

		}

		public List<T> getItensChecadosCheckBox() {
			return getItensSelecionados();
		}
		
		/**
		 * Rebuilds both the checked and unchecked lists: the multiple modes scan every row, while
		 * other modes return at most the linhaselecionada row, and only when it is still marked.
		 */
		public List<T> getItensSelecionados() {
			itensChecados = new ArrayList<T>();
			itensNaoChecados = new ArrayList<T>();
			if (dataListTabela == null) {
				return itensChecados;
			}
			// itensNaoChecados is filled only here, so in non-multiple modes it stays empty and
			// removaItensNaoSelecionados removes nothing.
			if (getTiposelecao() == MULTIPLO || getTiposelecao() == MULTIPLO_SEM_MARCAR_TODOS  ) {
				for (int icnt = 0; icnt < dataListTabela.size(); ++icnt) {
					if (dataListTabela.get(icnt).isMarcado() == true) {
						itensChecados.add(dataListTabela.get(icnt));
					}else {
						itensNaoChecados.add(dataListTabela.get(icnt));
					}
				}
			} else if(linhaselecionada >= 0){
				if(dataListTabela.get(linhaselecionada).isMarcado()){
					itensChecados.add(dataListTabela.get(linhaselecionada));
				}
			}
	
			return itensChecados;
		}
		
		/**
		 * Returns the single-mode row only while it is still marked; a row unmarked by a second
		 * click leaves linhaselecionada set but yields null.
		 */
		public T getObjetoMarcado() {
			if(linhaselecionada >= 0){
				if(dataListTabela.get(linhaselecionada).isMarcado()){
					return dataListTabela.get(linhaselecionada);
				}
			}
	
			return null;
		}

		public int getTiposelecao() {
			return tiposelecao;
		}

		public void setTiposelecao(int tiposelecao) {
			this.tiposelecao = tiposelecao;
		}

		/**
		 * Holds one listener only; each call replaces the previous one.
		 */
		public void addActionListener(ActionListener listener) {
			actionListener = listener;
		}

		public void fireAction(String command) {
			// Every event uses the fixed id 2008 with this model as its source, so listeners tell
			// events apart by the command string alone.
			ActionEvent evt = new ActionEvent(this,
					2008, command);
			fireAction(evt);
		}

		public void fireAction(ActionEvent event) {
			if (actionListener != null && event != null) {
				actionListener.actionPerformed(event);
			}
		}

		public int getColunaordenada() {
			return colunaordenada;
		}

		public void setColunaordenada(int colunaordenada) {
			this.colunaordenada = colunaordenada;
		}

		public String getTipoordenacao() {
			return tipoordenacao;
		}

		public void setTipoordenacao(String tipoordenacao) {
			this.tipoordenacao = tipoordenacao;
		}
		
		/**
		 * Header cell panel that draws its own caption and, on the sorted column, an arrow showing
		 * the direction.
		 */
		private class JPanelHeader extends JPanel{
			
			private ImageIcon imgIconeDescendente = null;
			private ImageIcon imgIconeAscendente = null;
			
			private int coluna = 0;
			
			private String texto = "";
			
			private int alignment = 0;
			

			
			public JPanelHeader(int coluna, String texto){
				this.coluna = coluna;
				this.texto = texto;
				
				setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
				
				imgIconeDescendente = getImageIcon("/images/Seta_abaixo.jpg");
				imgIconeAscendente = getImageIcon("/images/Seta_acima.jpg");
			}			
			 
			/**
			 * The arrow is drawn at x 0, pushing left-aligned text to x 13 (2 without an arrow);
			 * centered and right-aligned text ignore that offset, so at width 100 with text 40
			 * wide the text starts at (100-40-5)/2 = 27 centered or 55 right-aligned, on baseline
			 * 15.
			 */
			public void paint(Graphics g) {
				super.paint(g);
				
				int posicx = 2;
				if(getColuna() == getColunaordenada()){
							ImageIcon icone = (getTipoordenacao().equalsIgnoreCase("ASC") ? imgIconeAscendente : imgIconeDescendente);
					g.drawImage(icone.getImage(), 0, getTipoordenacao().equalsIgnoreCase("ASC") ? 6 :8 , null, null);				
					posicx = 13;
				 }
				
				
				
				g.setColor(BBJEstilos.TABELATITULO.getColor());
				g.setFont(BBJEstilos.TABELATITULO.getFont());
				switch (getAlignment()) {
				case SwingConstants.CENTER:
					posicx = ((int)getSize().getWidth()-getLarguraTexto(g)-5) / 2;
					break;
				case SwingConstants.RIGHT:
					posicx = (int) getSize().getWidth() -getLarguraTexto(g)-5;
					break;
				default:
				}

				g.drawString(getTexto(), posicx, 15);
			}	
				
			private int getLarguraTexto(Graphics g) {
				Rectangle2D textBounds = getFontMetrics(BBJEstilos.TABELATITULO.getFont()).getStringBounds(getTexto(), g) ;
				return (int)textBounds.getWidth();
			}
			
			public int getColuna() {
				return coluna;
			}

			public void setColuna(int coluna) {
				this.coluna = coluna;
			}

			/**
			 * Loads an icon from the classpath relative to this class; a blank name gives null.
			 */
			private ImageIcon getImageIcon(String image) {
				if (image == null || image.trim().length() == 0) {
					return null;
				}
				URL url = getClass().getResource(image);
				return new ImageIcon(url);
			}


			public String getTexto() {
				return texto;
			}

			public void setTexto(String texto) {
				this.texto = texto;
			}

			public int getAlignment() {
				return alignment;
			}

			public void setAlignment(int alignment) {
				this.alignment = alignment;
			}
		}


		public boolean isOrdenacaoAutomatica() {
			return ordenacaoAutomatica;
		}

		public void setOrdenacaoAutomatica(boolean ordenacaoAutomatica) {
			this.ordenacaoAutomatica = ordenacaoAutomatica;
		}

		/**
		 * Maps the sort column to a name in nomeColunas, an array separate from the headers; sort
		 * column 2 gives nomeColunas[1], and no sort column or one beyond the array gives null.
		 */
		public String getNomeColunaOrdenada() {
			String[] colunas = this.getNomeColunas();
			String nomeColuna = null;
			if(colunas != null && this.getColunaordenada() <= colunas.length && this.getColunaordenada() > 0){
				 nomeColuna = this.getNomeColunas()[this.getColunaordenada()-1];
			}
			return nomeColuna;
		}

		public boolean isEnabled() {
			return enabled;
		}

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		/**
		 * Clears the cross-page set and the single selection but leaves each row's mark unchanged,
		 * then fires NAOSELECIONADO.
		 */
		public void zerarSelecao() {
			paginaItensSelecionados.clear();
			linhaselecionada = -1;
			this.fireAction(NAOSELECIONADO);
		}
		
		
		/**
		 * Loads another page while keeping cross-page marks: the current page's marked rows are
		 * added to the set, its unmarked rows removed, and incoming rows already in the set are
		 * marked before the list is swapped in.
		 */
		public void addDataListTabela(List<T> dataVector) {
			// Must run before removaItensNaoSelecionados, since the getItensSelecionados call
			// inside it rebuilds the unchecked list that the removal reads.
			adicionaItensSelecionados();
			removaItensNaoSelecionados();
			marcaItensSelecionados(dataVector);
			dataListTabela = null;
			itensChecados = null;
			linhaselecionada = -1;
			checkbox.setSelected(false);
			table.getTableHeader().repaint();
			this.fireAction(NAOSELECIONADO);
			dataListTabela = dataVector;
			fireTableDataChanged();
		}
		private void removaItensNaoSelecionados(){
			paginaItensSelecionados.removeAll(getItensNaoChecadosCheckBox());
		}
		public List<T> getItensNaoChecadosCheckBox() {
			if(itensNaoChecados == null){
				itensNaoChecados = new ArrayList<T>();
			}
			return itensNaoChecados;
		}
		

		private void adicionaItensSelecionados() {
			paginaItensSelecionados.addAll(getItensChecadosCheckBox());
		}


		private void marcaItensSelecionados(List<T> dataVector) {
			if(paginaItensSelecionados.size() > 0){
				for (T data : dataVector) {
					if(paginaItensSelecionados.contains(data)){
						data.setMarcado(true);
					}	
				}
			}
		}
		
		
		/**
		 * Merges the current page's marks into the cross-page set first, then returns a copy in
		 * insertion order, so changes to the result do not touch the set.
		 */
		protected List<T> getPaginaItensSelecionados() {
			this.adicionaItensSelecionados();
			this.removaItensNaoSelecionados();
			return new ArrayList<T>(paginaItensSelecionados);
		}
		
		public void setItensChecados(List<T> itensChecados){
			this.itensChecados = itensChecados;
		}
		
		public JCheckBox getCheckbox() {
			return checkbox;
		}


}
