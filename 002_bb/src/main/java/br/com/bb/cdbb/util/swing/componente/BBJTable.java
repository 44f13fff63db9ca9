/*
 * Table model that shows a list of IObjectTableModel rows behind an extra leading column, column
 * 0, which holds each row's marked flag as a Boolean, or an empty string when the selection type
 * is NENHUM; model column n reads the row's data column n - 1. setTableProps binds the model to a
 * JTable that already uses it and installs the header renderer, column widths and row renderers.
 * It also routes header clicks to handleClickEvent, which marks all rows or sorts, and body clicks
 * to TrocaLinhaMarcada, which toggles marks. Marking, sorting and list replacement report to a
 * single ActionListener through fireAction with the SELECIONADO, NAOSELECIONADO or ORDENACAO
 * commands. The tracked row index, the sort column and direction, and the header checkbox are
 * shared state that these paths keep in step.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.bb.cdbb.util.ColumnSorter;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
 * Rows are the elements of dataListTabela, and the column count is columnNames.length + 1 because
 * model column 0 is the marker column, so columnNames must be set before the table asks for its
 * columns.
 */
public class BBJTable<T extends IObjectTableModel> extends AbstractTableModel {
    private JTable table;
    protected List<T> dataListTabela = null;
    protected String[] columnNames = null;
    protected int[] columnSizes = null;
    protected int[] columnAlignment = null;
    /**
     * Single checkbox shown in the header of column 0 in MULTIPLO mode; its selected state is the
     * mark-all toggle that handleClickEvent flips and that marcaTodos and setDataListTabela set
     * directly.
     */
    private final JCheckBox checkbox = new JCheckBox();
    public TableCellRenderer renderer = null;

    private ArrayList<T> itensChecados = null;

    private ActionListener actionListener = null;

    /**
     * Nenhum item são selecinados.
     */
    public static final int NENHUM = 0;
    /**
     * Somente um item é selecionado.
     */
    public static final int SIMPLES = 5;
    /**
     * Vários Items são selecionado.
     */
    public static final int MULTIPLO = 10;
	/**
	 * Set by the header's mousePressed handler; handleClickEvent acts only once this is true.
	 */
	protected boolean mousePressed = false;
	/**
	 * Selection type, one of NENHUM, SIMPLES or MULTIPLO; the default 0 means NENHUM.
	 */
	private int tiposelecao = 0;
	/**
	 * Index in dataListTabela of the row last marked in SIMPLES mode, or -1 for none. The click
	 * handlers only assign it while in SIMPLES mode, and excluiObjeto and the sort path shift it
	 * so it keeps pointing at the same object.
	 */
	private int linhaselecionada = -1;
	
	public static final String SELECIONADO = "SELECIONADO";
	public static final String NAOSELECIONADO = "NAOSELECIONADO";
	public static final String ORDENACAO = "EVENTO_ORDENACAO";
	
	/**
	 * Model column index of the sort column (1 and up for data columns), -1 before any header
	 * click; JPanelHeader compares it with its own column to decide where the arrow is drawn.
	 */
	private int colunaordenada = -1;
	/**
	 * Either ASC or DESC, compared ignoring case; any other value sorts descending and flips to
	 * ASC on the next click.
	 */
	private String tipoordenacao = "ASC";
	private boolean ordenacaoAutomatica = true;
	/**
	 * Names read only by getNomeColunaOrdenada, kept apart from columnNames, which supplies the
	 * header titles.
	 */
	private String[] nomeColunas;
	private boolean enabled = true;
	
	
	
	

    /**
     * @return Returns the nomeColunas.
     */
    public String[] getNomeColunas() {
        return nomeColunas;
    }
    /**
     * @param nomeColunas The nomeColunas to set.
     */
    public void setNomeColunas(String[] nomeColunas) {
        this.nomeColunas = nomeColunas;
    }
    /**
     * Construtor de BBJTable
     *
     */
    public BBJTable(String[] columnNames) {
        this(columnNames, null);
    }
    /**
     * Construtor - BBJTabela
     *
     */
    public BBJTable(String[] columnNames, int[] columnSizes) {
        this(columnNames, columnSizes, null);
    }

    /**
     * Construtor de BBJTabela com alinhamento
     *
     */
    public BBJTable(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
        this(columnNamesM, columnSizesM, columnAlignmentM, 0);
    }

    /**
     * Construtor de BBJTabela com alinhamento, com checkbox
     *
     */
    public BBJTable(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, int tiposelecao) {
        // No JTable is attached yet, so setTableProps must run before methods that use table, such
        // as marcaTodos or setDataListTabela.
        columnNames = columnNamesM;
        columnSizes = columnSizesM;
        columnAlignment = columnAlignmentM;
        this.tiposelecao = tiposelecao;
        dataListTabela = new ArrayList<T>();
    }

    /**
     * Configuracoes da Tabela
     *
     */
    public void setConfiguracoes(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
        // Only replaces the arrays; widths, alignments and renderers change when setTableProps
        // runs again.
        columnNames = columnNamesM;
        columnSizes = columnSizesM;
        columnAlignment = columnAlignmentM;
    }

    /**
     * JComponentTableCellRenderer
     *
     */
    class JComponentTableCellRenderer implements TableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) {
            return (JComponent) value;
        }
    }

    /**
     * @param table
     */
    public void setTableProps(JTable table) {
        // The JTable must already use this model, because the steps below read column 0 and
        // columns 1 to columnNames.length from its column model.
        this.table = table;
        checkbox.setFocusable(true);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.setSurrendersFocusOnKeystroke(true);
        table.setShowHorizontalLines(false);
        table.setShowVerticalLines(false);
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(true);

        BBJTableListener listener = new BBJTableListener();
        table.addFocusListener(listener);
        table.addKeyListener(listener);

        // Header and column setup only runs when both columnNames and columnSizes are set;
        // otherwise only the general table properties above apply.
        if (columnNames != null) {
            if (columnSizes != null) {
                // renderiza cabecalho
                JTableHeader header = table.getTableHeader();
                header.setDefaultRenderer(new CabecalhoRenderer());

                // Removes every mouse listener currently on the header, walking back from the last
                // one, so header clicks reach only the listener added next.
                int total = header.getMouseListeners().length;
                for (int icnt = total - 1; icnt >= 0; icnt--) {
                    header.removeMouseListener(header.getMouseListeners()[icnt]);
                }

                header.addMouseListener(new MouseListener() {
                    public void mouseClicked(java.awt.event.MouseEvent e) {
                        handleClickEvent(e);
                        ((JTableHeader) e.getSource()).repaint();
                    }

                    public void mouseEntered(java.awt.event.MouseEvent e) {
                    }

                    public void mouseExited(java.awt.event.MouseEvent e) {
                    }

                    public void mousePressed(java.awt.event.MouseEvent e) {
                        // Records that a press happened on the header; handleClickEvent ignores
                        // clicks until this is set.
                        mousePressed = true;
                    }

                    public void mouseReleased(java.awt.event.MouseEvent e) {
                    }

                });

                // configura tamanho da 1a coluna
                TableColumn colcheck = table.getColumnModel().getColumn(0);
                // The marker column is 5 pixels wide when no selection is possible and 22 pixels
                // otherwise, room for the checkbox.
                int ilargura = (getTiposelecao() == NENHUM) ? 5 : 22;
                colcheck.setMaxWidth(ilargura);
                colcheck.setPreferredWidth(ilargura);
                colcheck.setWidth(ilargura);

                for (int icnt = 0; icnt < columnNames.length; icnt++) {
                    int iposic = icnt + 1;
                    TableColumn column = table.getColumnModel().getColumn(iposic);

                    // The last entry of columnSizes is not applied here, so that column keeps no
                    // maximum width and, with AUTO_RESIZE_LAST_COLUMN and matching array lengths,
                    // takes the remaining space. Example: sizes {80, 120, 200} give columns 1 and
                    // 2 widths of 80 and 120 and leave column 3 free.
                    if (icnt < columnSizes.length - 1) {
                        column.setMaxWidth(columnSizes[icnt]);
                        column.setPreferredWidth(columnSizes[icnt]);
                        column.setWidth(columnSizes[icnt]);
                    }

                    // Only data columns with an alignment entry get a LinhaRenderer, which is what
                    // lets LinhaRenderer index columnAlignment without a bounds check.
                    if (columnAlignment != null && icnt < columnAlignment.length) {
                        DefaultTableCellRenderer tcrColumn = new LinhaRenderer();
                        tcrColumn.setAlignmentX(columnAlignment[icnt]);
                        column.setCellRenderer(tcrColumn);
                    }
                }
                table.addMouseListener(new MouseAdapter() {

                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // Single and double clicks go to TrocaLinhaMarcada, which itself ignores
                        // single clicks on data columns; the subclass hook runs on every click,
                        // whatever the count.
                        if (e.getClickCount() == 1 || e.getClickCount() == 2) {
                            Point point = e.getPoint();
                            TrocaLinhaMarcada(point, e.getClickCount());
                        }
                        metodoInMouseClicked();
                    }
                });

                // Refreshes header and table so the new renderers and widths are used.
                header.updateUI();
                table.updateUI();
            }
        }
    }

    /**
     * 
     * <b>Metodo utilizado na classe que faz via overwrite.</b><br> 
     * 
     */
    public void metodoInMouseClicked() {
    }

    /**
     * Trata o clique no cabecalho: marca todos (coluna 0) ou ordena pela coluna clicada.
     */
    @SuppressWarnings("unchecked")
    protected void handleClickEvent(java.awt.event.MouseEvent e) {
        // Clicks are ignored while the model is disabled or before a header press was seen. The x
        // position is turned into a view column and then a model column, so moved columns still
        // map to the right data.
        if (mousePressed && isEnabled()) {
            JTableHeader header = (JTableHeader) e.getSource();
            JTable tableView = header.getTable();
            TableColumnModel columnModel = tableView.getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(e.getX());
            int column = tableView.convertColumnIndexToModel(viewColumn);
            
            if (column == 0) {
                // In column 0 a single click in MULTIPLO mode flips the header checkbox, applies
                // that state to every row and reports it; other modes ignore the click.
                if ((e.getClickCount() == 1) && (tiposelecao == MULTIPLO)) {
                    // marca todos
                    boolean selected = !checkbox.isSelected();
                    checkbox.setSelected(selected);
                    marcaTodos(selected);
                    fireAction(selected?SELECIONADO:NAOSELECIONADO);
                }
            }
            else {
            	//se a coluna clicada é a mesma que a que já está
                //ordenada, então troca o tipo de ordenação
                if(colunaordenada == column){
                    // Clicking the current sort column again flips between ASC and DESC; clicking
                    // another column moves the sort there and keeps the current direction.
                    setTipoordenacao(getTipoordenacao().equalsIgnoreCase("ASC")? "DESC":"ASC");
                } else {
                	colunaordenada = column;
                }
                
                // With automatic sorting the list is sorted here; otherwise only ORDENACAO is
                // fired, leaving the sort to the listener, for example through executarOrdenacao.
                if (isOrdenacaoAutomatica()) {
                    T objetoSelecionado = null;
                    // A marked tracked row is remembered by reference and its index cleared, which
                    // fires NAOSELECIONADO, because sorting moves it.
                    if (linhaselecionada != -1) {
                    	if (dataListTabela.get(linhaselecionada).isMarcado()) {
                            objetoSelecionado = dataListTabela.get(linhaselecionada);

        					zerarSelecao();
                    	}
                    }

					executarOrdenacao();
                    
                    // After sorting, the remembered object is found by identity and re-marked, and
                    // its new index is stored before SELECIONADO is fired. Example: the marked
                    // object at index 2 sorts to index 0, so the tracked index becomes 0.
                    if (objetoSelecionado != null) {
                        List<T> listaTabela = getDataListTabela();

                        int icnt = 0;
                        for (final T objeto : listaTabela) {
                            if (objeto == objetoSelecionado) {
                                objeto.setMarcado(true);
                    	        fireTableDataChanged();
                            	linhaselecionada = icnt;
                                fireAction(SELECIONADO);
                                break;
                            }
                            icnt++;
                        }
                    }
                }
                else {
                    fireAction(ORDENACAO);
                }
			}
        }
    }

	/**
	 * 
	 * <b>Executa a ordenção de acordo com as configurações internas. </b><br> 
	 * 
	 */
	@SuppressWarnings("unchecked")
	public void executarOrdenacao() {
		// Column 0 is the marker column and has no data to sort on.
		if (getColunaordenada() == 0) {
			return;
		}
		List<T> listaTabela = getDataListTabela();
		// ColumnSorter gets the data column index, one less than the model column, and true for
		// ascending. Example: model column 3 sorted DESC gives ColumnSorter(2, false).
		Collections.sort(listaTabela, new ColumnSorter(getColunaordenada()-1, 
		        getTipoordenacao().equalsIgnoreCase("ASC") ? true : false));
        // Sorting reorders the list in place, so listeners must reread every row.
        fireTableDataChanged();
	}

    /**
     * Sets every row's marked flag to the same value and syncs the header checkbox; it needs an
     * attached table and leaves the tracked index unchanged.
     */
    public void marcaTodos(boolean selected) {
        for (int row = 0; row < dataListTabela.size(); row++) {
            T obj = dataListTabela.get(row);
            obj.setMarcado(selected);
        }

        checkbox.setSelected(selected);
        table.getTableHeader().repaint();
        table.updateUI();
    }

    /**
     * 
     * <b>Focar o primeiro campo Checkbox da Tabela</b><br> 
     * 
     */
    public void focusPrimeiroCampoCheckBox() {
        // On an empty list nothing happens; otherwise row 0 becomes the JTable's selected row,
        // with no marked flag changed.
        if (getDataListTabela().size() > 0) {
            table.setRowSelectionInterval(0, 0);
            table.updateUI();
        }
    }

    /**
     * Toggles the marked flag of the JTable's selected row with the same rules as
     * TrocaLinhaMarcada, but without its enabled and column checks.
     */
    public void marcaLinha() {
        int linha = getSelectedRow();
        if (linha >= 0) {
            // In SIMPLES mode, moving to another row first unmarks the previous one, so this path
            // leaves at most one row marked; choosing the same row again just toggles it.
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
            
            // SIMPLES reports the toggled row's own state, MULTIPLO reports whether any row is
            // still marked, and NENHUM fires nothing.
            if (getTiposelecao() == SIMPLES) {
                fireAction(obj.isMarcado()?SELECIONADO:NAOSELECIONADO);
            }
            else 
            	if (getTiposelecao() == MULTIPLO) {
	                fireAction(TemObjetoSelecionado()?SELECIONADO:NAOSELECIONADO);
            	}
            
            table.updateUI();
        }
    }


    /**
     * row and col are found from the click point; a click below the last row gives -1 and is
     * ignored.
     */
    protected void TrocaLinhaMarcada(Point point, int clicks) {
        int row = table.rowAtPoint(point);
        int col = table.columnAtPoint(point);
        if (row >= dataListTabela.size() || row < 0) {
            return;			
        }
        if (!isEnabled()) {
            return;
        }
        // On a data column a single click does not toggle and only a double click does, while a
        // single or double click on column 0 toggles.
        if (col > 0) {			
            if (clicks == 1) {
                return;
            }
		}
        
        // Same single-row rule as marcaLinha: the previously tracked row is unmarked when another
        // row is clicked.
        if (getTiposelecao() == SIMPLES) {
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
        if (getTiposelecao() == SIMPLES) {
            fireAction(obj.isMarcado()?SELECIONADO:NAOSELECIONADO);
        }
        else 
        	if (getTiposelecao() == MULTIPLO) {
                fireAction(TemObjetoSelecionado()?SELECIONADO:NAOSELECIONADO);
        	}
        
        table.updateUI();
    }

    /**
     * Linear scan that stops at the first marked row; an empty list gives false.
     */
    private boolean TemObjetoSelecionado() {
        for (int icnt = 0; icnt < dataListTabela.size(); icnt++) {
        	if (dataListTabela.get(icnt).isMarcado()) {
        		return true;
        	}
        }
        
        return false;
	}

    /**
     * Removes the element at the JTable's selected row; excluiObjeto keeps the tracked index in
     * step.
     */
    public void excluiObjetoSelecionado() {
        
        excluiObjeto(getObjetoSelecionado());
    }
    
    public void excluiObjeto(T posicao){
        // The index is taken before removal, using equals, so the tracked index can follow the
        // list. Example: with tracked index 3, removing index 1 moves it to 2, removing index 3
        // clears it and fires NAOSELECIONADO, and removing index 5 leaves it at 3.
        int indice = dataListTabela.indexOf(posicao);
        dataListTabela.remove(posicao);
        if (indice >= 0 && indice == linhaselecionada) {
            zerarSelecao();
        } else if (indice >= 0 && indice < linhaselecionada) {
            linhaselecionada--;
        }
        fireTableDataChanged();
    }
    
    public T getObjetoSelecionado() {
        if (table != null) {
            // The selected view row is used directly as the list index, read from a fresh copy of
            // the list; null when no table is attached or no row is selected.
            ArrayList<T> list = new ArrayList<T>();
            list.addAll(dataListTabela);
            int linha = table.getSelectedRow();
            if (linha < 0) {
                return null;
            }
            return list.get(linha);
        }
        return null;
    }

    /**
     * Objeto selected row.
     *
     */
    public int getSelectedRow() {
        if (table == null) {
            return -1;
        } else {
            return table.getSelectedRow();
        }
    }

    /**
     * Objeto columnName.
     *
     */
    public String getColumnName(int column) {
        // Column 0 has an empty title; column n reads columnNames[n - 1].
        if (column == 0) {
            return "";
        } else {
            return columnNames[column - 1];
        }
    }

    /**
     * Objeto columnClass.
     *
     */
    public Class getColumnClass(int column) {
        // The class comes from row 0's value; with an empty or null list getValueAt returns an
        // empty string, so every column then reports String.
        return getValueAt(0, column).getClass();
    }

    /**
     * Objeto rowCount.
     *
     */
    public int getRowCount() {
        // A null list counts as zero rows; setDataListTabela briefly holds null while it resets
        // state.
        if (dataListTabela == null) {
            return 0;
        }
        return dataListTabela.size();
    }

    /**
     * Objeto columnCount.
     *
     */
    public int getColumnCount() {
        // One extra column for the marker column in front of the data columns.
        return columnNames.length + 1; 
    }
    
    /**
     * Objeto valueAt.
     *
     */
    public Object getValueAt(int row, int column) {
        // Column 0 gives the marked flag as a Boolean, or an empty string in NENHUM mode; column n
        // gives record.getColumn(n - 1). Any exception, such as a row past the end, is logged at
        // debug level and an empty string is returned.
        try {
            final T record = dataListTabela.get(row);
            if (column == 0) {
                return getTiposelecao() == NENHUM?"":new Boolean(record.isMarcado());
            }
            return record.getColumn(column - 1);
        } catch (Exception e) {
            UtilLog.getLog().debug(e);
        }
        return "";
    }

    /**
     * Objeto dataListTabela.
     *
     */
    public List<T> getDataListTabela() {
        return this.dataListTabela;
    }

    /**
     * Objeto dataListTabela.
     *
     */
    public void setDataListTabela(List<T> dataVector) {
        // Selection state and the header checkbox are reset and NAOSELECIONADO fired before the
        // new list is stored, so a listener reacting to that event still sees a null list. The
        // header repaint needs an attached table.
        dataListTabela = null;
        itensChecados = null;
        linhaselecionada = -1;
        checkbox.setSelected(false);
        table.getTableHeader().repaint();
        fireAction(NAOSELECIONADO);
        this.dataListTabela = dataVector;
        
        fireTableDataChanged();
    }

    /**
     * Objeto IObjectTableModel.
     *
     */
    public static IObjectTableModel getIObjectTableModel(Object o) {
        // Plain cast; any other type throws ClassCastException.
        return (IObjectTableModel) o;
    }

    /**
     * Classe utilizada para renderizar o cabecalhoRenderer.
     *
     */
    private class CabecalhoRenderer extends DefaultTableCellRenderer {
        CabecalhoRenderer(Integer colunacheck) {
            setBackground(BBJEstilos.TABELATITULO.getColor());
        }

        CabecalhoRenderer() {
            setBackground(BBJEstilos.TABELATITULO.getColor());
        }

        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) {
        	
        	
            super.getTableCellRendererComponent(table, 
                                                value, 
                                                isSelected, 
                                                hasFocus, 
                                                row, 
                                                column);
            // The title is empty for column 0, and also for every column whenever columnNames
            // holds one name or none.
            final JPanelHeader panelHeader = new JPanelHeader(column, 
                    (column > 0 && columnNames != null && columnNames.length > 1) ? columnNames[column - 1] : "");
            
            panelHeader.setForeground(BBJEstilos.TABELATITULO.getColor());
            panelHeader.setBackground(BBJEstilos.TABELATITULO.getBackcolor());
            panelHeader.setFont(BBJEstilos.TABELATITULO.getFont());
            // The panel asks for 20 pixels of height, and JPanelHeader.paint draws its text at
            // baseline 15 within it.
            panelHeader.setPreferredSize(new Dimension(100, 20));

            TableCellRenderer rendererF = new JComponentTableCellRenderer();
            TableColumnModel columnModel = table.getColumnModel();
            TableColumn tbcolumn = columnModel.getColumn(column);
            tbcolumn.setHeaderRenderer(rendererF);

            // Column 0 holds the shared header checkbox only in MULTIPLO mode; data columns take
            // alignment and widths from the arrays, indexed by column - 1.
            if (column == 0) {
                if (getTiposelecao() == MULTIPLO) {
                    panelHeader.setAlignment(SwingConstants.TOP);
                    checkbox.setOpaque(false);
                    panelHeader.add(checkbox);
                }
            } else {
                // Without an alignment entry for this column the panel keeps its default alignment.
                if (columnAlignment != null && column - 1 < columnAlignment.length) {
                    panelHeader.setAlignment(columnAlignment[column - 1]);
                }

                if (column < columnSizes.length) {
                    tbcolumn.setMaxWidth(columnSizes[column - 1]);
                }
                tbcolumn.setPreferredWidth(columnSizes[column - 1]);
                tbcolumn.setWidth(columnSizes[column - 1]);
            }

            tbcolumn.setHeaderValue(panelHeader);
            // The label itself is returned for this call; the panel set as header value is drawn
            // by the new header renderer on later paints.
            return this;
        }
    }

    /**
     * Classe utilizada para renderizar a LinhaRenderer.
     *
     */
    private class LinhaRenderer extends DefaultTableCellRenderer implements TableCellRenderer {
        public final DefaultTableCellRenderer DEFAULT_RENDERER = new DefaultTableCellRenderer();

        public Component getTableCellRendererComponent(JTable table, 
                                                       Object value, 
                                                       boolean isSelected, 
                                                       boolean hasFocus, 
                                                       int row, 
                                                       int column) {
            Component renderer = 
                DEFAULT_RENDERER.getTableCellRendererComponent(table, 
                                                               value, 
                                                               isSelected, 
                                                               hasFocus, 
                                                               row, 
                                                               column);
            

            ((JLabel) renderer).setOpaque(true);
            ((JLabel) renderer).setFont(BBJEstilos.TABELALINHAPAR.getFont());
            Color foreground = null;
            Color background = null;


            // Even rows use the TABELALINHAPAR colors and odd rows the TABELALINHAIMPAR colors, so
            // row 0 is even and row 1 is odd; the font is the TABELALINHAPAR font for both.
            if (row % 2 == 0) {
                foreground = BBJEstilos.TABELALINHAPAR.getColor();
                background = BBJEstilos.TABELALINHAPAR.getBackcolor();
            }
            else if (row % 2 != 0) {
                foreground = BBJEstilos.TABELALINHAIMPAR.getColor();
                background = BBJEstilos.TABELALINHAIMPAR.getBackcolor();
            }

            // Column 0 is only centered. Data columns get columnAlignment[column - 1] and the row
            // colors, which replace the selection colors set by the default renderer.
            if (column == 0) {
                ((JLabel) renderer).setHorizontalAlignment(SwingConstants.CENTER);
            }
            else {
                ((JLabel) renderer).setHorizontalAlignment(columnAlignment[column - 1]);

                renderer.setForeground(foreground);
                renderer.setBackground(background);
                renderer.setFont(BBJEstilos.TABELALINHAPAR.getFont());
            }

            return renderer;
        }
    }

    /**
     * Objeto itens checados cb.
     *
     */
    public ArrayList<T> getItensChecadosCheckBox() {
    	// Returns the same list as getItensSelecionados.
    	return getItensSelecionados();
    }
    
    public ArrayList<T> getItensSelecionados() {
        // Builds a new list on each call and also stores it in itensChecados. In MULTIPLO mode it
        // holds every marked row in list order; in other modes it holds at most the tracked row,
        // and only while that row is still marked.
        itensChecados = new ArrayList<T>();

        if (dataListTabela != null) {
	        if (getTiposelecao() == MULTIPLO) {
	            for (int icnt = 0; icnt < dataListTabela.size(); icnt++) {
	                if (dataListTabela.get(icnt).isMarcado()) {
	                    itensChecados.add(dataListTabela.get(icnt)); 
	                }
	            }
	        } else // seleção simples
	          	if (linhaselecionada >= 0) {
	               	if (dataListTabela.get(linhaselecionada).isMarcado()) {
	                   	itensChecados.add(dataListTabela.get(linhaselecionada)); 
	               	}
	          	}
        }
        return itensChecados;
    }
    
    public T getObjetoMarcado() {
    	// Returns the tracked row's object only while it is still marked; since clicks set the
    	// tracked index only in SIMPLES mode, other modes get null unless the mode was changed
    	// after a selection.
    	if (linhaselecionada >= 0) {
        	if (dataListTabela.get(linhaselecionada).isMarcado()) {
        		return dataListTabela.get(linhaselecionada);
        	}
	    }
    	return null;
    }

    /**
     * @return Returns the tiposelecao.
     */
    public int getTiposelecao() {
        return tiposelecao;
    }

    /**
     * @param tiposelecao The tiposelecao to set.
     */
    public void setTiposelecao(int tiposelecao) {
        this.tiposelecao = tiposelecao;
    }

    public void addActionListener(ActionListener listener) {
    	// Holds a single listener; a second call replaces the first.
    	actionListener = listener;
    }
    public void fireAction(String command) {
    	// Every event carries this model as source and the given string as action command.
    	ActionEvent evt = new ActionEvent(this, 2008, command);
    	fireAction(evt);
    }
    public void fireAction(ActionEvent event) {
    	// Nothing happens without a listener or with a null event.
    	if (actionListener != null) {
    		if (event != null) {
    			actionListener.actionPerformed(event);
    		}
    	}
    }
    /**
     * @return Returns the colunaordenada.
     */
    public int getColunaordenada() {
        return colunaordenada;
    }

    /**
     * @param colunaordenada The colunaordenada to set.
     */
    public void setColunaordenada(int colunaordenada) {
        this.colunaordenada = colunaordenada;
    }

    /**
     * @return Returns the tipoordenacao.
     */
    public String getTipoordenacao() {
        return tipoordenacao;
    }

    /**
     * @param tipoordenacao The tipoordenacao to set.
     */
    public void setTipoordenacao(String tipoordenacao) {
        this.tipoordenacao = tipoordenacao;
    }

    /**
     * Header cell panel for one model column: it paints the title at a fixed baseline and, when
     * its column is the sort column, an up or down arrow at the left.
     */
    private class JPanelHeader extends JPanel {
        private ImageIcon imgIconeDescendente = null;
        private ImageIcon imgIconeAscendente = null;
        private int coluna = 0;
        private String texto = "";
        private int alignment = 0;

        public JPanelHeader(int coluna, String texto) {
            this.coluna = coluna;
            this.texto = texto;
            this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
         
            // Icons are loaded from the classpath for each panel, and CabecalhoRenderer creates a
            // new panel on each call.
            imgIconeDescendente = getImageIcon("/images/Seta_abaixo.jpg");
            imgIconeAscendente = getImageIcon("/images/Seta_acima.jpg");
        }

        public void paint(Graphics g) {
            super.paint(g);

            int posicx = 2;
            // When this panel's column is the sort column, the arrow for the direction is drawn at
            // x 0 (y 6 for ASC, 8 for DESC) and left-aligned text moves to x 13 to clear it.
            if (this.getColuna() == getColunaordenada()) {
          	  
                ImageIcon icone = 
                    (getTipoordenacao().equalsIgnoreCase("ASC")) ? 
                            imgIconeAscendente : imgIconeDescendente;

                g.drawImage(icone.getImage(), 
                            0, 
                            (getTipoordenacao().equalsIgnoreCase("ASC")) ? 
                                    6 : 8, null, null);
                
                posicx = 13;
            }
            
            g.setColor(BBJEstilos.TABELATITULO.getColor());
            g.setFont(BBJEstilos.TABELATITULO.getFont());
            // CENTER and RIGHT place the text from the panel width and text width and override the
            // arrow offset; any other alignment keeps x at 2 or 13. Example: width 105 and text
            // width 40 give x 30 when centered and x 60 when right-aligned.
            switch (getAlignment()) {
				case SwingConstants.CENTER:
					posicx = ((int)getSize().getWidth() - getLarguraTexto(g)-5) / 2;
					break;
				case SwingConstants.RIGHT:
					posicx = (int)getSize().getWidth() - getLarguraTexto(g)-5;
					break;
				default:
					break;
			}
            g.drawString(getTexto(), posicx, 15);
        }
        
        private int getLarguraTexto(Graphics g) {
        	// Width is measured with the TABELATITULO font, the same font set on g before drawing.
        	Rectangle2D textBounds = getFontMetrics(BBJEstilos.TABELATITULO.getFont()).getStringBounds(getTexto(), g);
            return (int)textBounds.getWidth();
		}
        
        public int getColuna() {
            return coluna;
        }

        public void setColuna(int coluna) {
            this.coluna = coluna;
        }

        /**
         * Recupera a imagem a partir do caminho
         * informado.
         * 
         * @param image
         *            Caminho da imagem.
         * @return Objeto ImageIcon.
         */
        private ImageIcon getImageIcon(String image) {
            ImageIcon imageIcon;
            // A null or blank path gives null; otherwise the path is resolved with
            // Class.getResource, where a leading slash means the classpath root.
            if (image == null || image.trim().length() == 0) {
                return null;
            }
            imageIcon = new ImageIcon(getClass().getResource(image));
            return imageIcon;
        }
		/**
		 * @return Returns the texto.
		 */
		public String getTexto() {
			return texto;
		}
		/**
		 * @param texto The texto to set.
		 */
		public void setTexto(String texto) {
			this.texto = texto;
		}
		/**
		 * @return Returns the alignment.
		 */
		public int getAlignment() {
			return alignment;
		}
		/**
		 * @param alignment The alignment to set.
		 */
		public void setAlignment(int alignment) {
			this.alignment = alignment;
		}
    }

    
    /**
     * 
     * <b>Indica se a ordenação é automática. </b><br> 
     * @return
     */
    public boolean isOrdenacaoAutomatica() {
        return ordenacaoAutomatica;
    }

    /**
     * 
     * <b>Define a ordenação automática. </b><br> 
     * @param ordenacaoAutomatica
     */
    public void setOrdenacaoAutomatica(boolean ordenacaoAutomatica) {
        this.ordenacaoAutomatica = ordenacaoAutomatica;
    }
	
	/**
	 * Maps the sort column to nomeColunas with the same n - 1 shift as the headers; the result is
	 * null when nomeColunas is unset or the sort column is 0, -1 or past its end. Example: sort
	 * column 2 gives nomeColunas[1].
	 */
	public String getNomeColunaOrdenada() {

		String[] colunas = getNomeColunas();
		String nomeColuna = null;
		if (colunas != null){
			if (getColunaordenada() <= colunas.length) {
				if (getColunaordenada() > 0) {
					nomeColuna = getNomeColunas()[getColunaordenada()-1];
				}
			}
		}
		return nomeColuna;
	}

	/**
	 * @return Returns the enabled.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled The enabled to set.
	 */
	public void setEnabled(boolean enabled) {
		// Only handleClickEvent and TrocaLinhaMarcada check this flag, so direct calls such as
		// marcaTodos and marcaLinha still work while disabled.
		this.enabled = enabled;
	}

	/**
	 * 
	 * <b>Reinicia o objeto Selecionado, caso houver. </b><br> 
	 * 
	 */
	public void zerarSelecao() {
		// Only forgets the tracked index, leaving the row's marked flag as it is; NAOSELECIONADO
		// is fired every time.
		linhaselecionada = -1;
        fireAction(NAOSELECIONADO);
	}

    
}
