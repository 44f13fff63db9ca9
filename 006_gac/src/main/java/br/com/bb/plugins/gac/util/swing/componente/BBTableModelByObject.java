/*
 * Read-only Swing table model whose rows are IObjectTableModel objects kept in a Vector, with each
 * cell read by asking the row object for that column. setTableProps must be called with the JTable
 * showing this model before getObjetoSelecionado or excluiObjetoSelecionado, because both read
 * that table's selected row. setTableProps also fixes column widths and installs a gray bold
 * header renderer and striped cell renderers. Column names, sizes and alignments are the arrays
 * given to the constructor, shared by the model and both renderers.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class BBTableModelByObject<T extends IObjectTableModel> extends AbstractTableModel
{

	/**
	 * Stays null until setTableProps runs; the selection methods depend on it.
	 */
	private JTable table = null;
	protected String [] columnNames = null;
	protected int [] columnSizes = null;
	protected int[] columnAlignment = null;
	protected Vector<T> dataVector = null;
	
	public BBTableModelByObject(String [] columnNames)
	{
		this(columnNames, null);
	}
	
	public BBTableModelByObject(String [] columnNames,int[] columnSizes)
	{
		this(columnNames, columnSizes, null);
	}
	
	/**
	 * The arrays are kept as given; sizes and alignment may be null, but column names may not,
	 * since getColumnCount reads their length.
	 */
	public BBTableModelByObject(String [] columnNames,int[] columnSizes, int[] columnAlignment)
	{
		this.columnNames = columnNames;
		this.columnSizes = columnSizes;
		this.columnAlignment = columnAlignment;
		this.dataVector = new Vector<T>();
	}
	
	public void setTableProps(JTable table)
	{
		this.table = table;
		table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.setSurrendersFocusOnKeystroke(true);
        
        // Without both names and sizes, the table keeps its default header and column widths, and
        // only the resize mode and focus setting apply.
        if(this.columnNames == null || this.columnSizes == null){
        	return;
        }
        
        table.getTableHeader().setDefaultRenderer(new MyTableHeaderRenderer());
        
        TableColumn column = null;
        for (int icnt=0; icnt < this.columnNames.length; icnt++) 
        {
        	// The table must already have at least as many columns as there are names, or
        	// getColumn throws.
        	column = table.getColumnModel().getColumn(icnt);
        	// A ultima coluna fica sem largura fixa
        	if(icnt < this.columnSizes.length - 1)
        	{
            	// Max, preferred and current width all get the same value, so the user cannot
            	// widen the column. With sizes {80,120,0}, columns 0 and 1 are fixed at 80 and
            	// 120, and column 2 stays free.
            	column.setMaxWidth(this.columnSizes[icnt]);
            	column.setPreferredWidth(this.columnSizes[icnt]);
            	column.setWidth(this.columnSizes[icnt]);
        	}
        	
        	if(this.columnAlignment != null && icnt < this.columnAlignment.length){
	        	// Each column gets its own renderer instance, so only columns with an alignment
	        	// entry get striped rows.
	        	DefaultTableCellRenderer tcrColumn = new MyTableCellRenderer();
	        	tcrColumn.setAlignmentX(this.columnAlignment[icnt]);
		        column.setCellRenderer(tcrColumn);	
		    }
        }
        // Refreshes header and body so the new renderers and widths show at once.
        table.getTableHeader().updateUI();
        table.updateUI();
	}
	
	public void excluiObjetoSelecionado()
	{
		this.excluiObjeto(getObjetoSelecionado());
	}
	
	public void excluiObjeto(T posicao)
	{
		// Vector.remove drops the first element equal to the argument; an object that is not in
		// the list leaves it unchanged.
		this.dataVector.remove(posicao);
	}
	
	public T getObjetoSelecionado()
	{
		ArrayList<T> lista = new ArrayList<T>();
		lista.addAll(this.dataVector);
		// The index is the table's selected row. With no selection it is -1, and get throws
		// IndexOutOfBoundsException.
		return lista.get(this.table.getSelectedRow());
	}
	
	public String getColumnName(int column) 
	{
        return this.columnNames[column];
    }
      
    public boolean isCellEditable(int row, int column) 
    {
        return false;
    }

    /**
     * Uses the first row's value; an empty model or a null cell in row 0 gives Object.
     */
    public Class getColumnClass(int column) 
    {
        if(getRowCount() == 0 || getValueAt(0, column) == null)
        	return Object.class;
        return getValueAt(0, column).getClass();
    }
    
	public int getRowCount() {
		return dataVector.size();
	}

	public int getColumnCount() {
		return this.columnNames.length;
	}

	public Object getValueAt(int row, int column) {
		// Every row must be an IObjectTableModel; the column index goes straight to its getColumn.
		IObjectTableModel record = (IObjectTableModel) dataVector.get(row); 
		return record.getColumn(column);
	}

	public Vector<T> getDataVector(){
		return dataVector;
	}
	
	public void setDataVector(Vector<T> dataVector){
		// The given Vector becomes the row list for every later read, without being copied.
		this.dataVector = dataVector;
	}	  
    
    /**
     * Draws each header cell with a leading space, a bold 12-point font in the Button.font family,
     * a light gray border and white text on gray.
     */
    private class MyTableHeaderRenderer extends DefaultTableCellRenderer 
    {
		private static final long serialVersionUID = 35L;
		public MyTableHeaderRenderer(){}
        
        public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)  
        {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            
            if(BBTableModelByObject.this.columnAlignment != null && column < BBTableModelByObject.this.columnAlignment.length){
            	setAlignmentX(BBTableModelByObject.this.columnAlignment[column]);
	        }
            
	        setValue(" " + value.toString());
	        Font defont = UIManager.getDefaults().getFont( "Button.font" );
	        setFont(new Font(defont.getFamily(), Font.BOLD, 12));
            setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1)); 
            setBackground(Color.GRAY);
            setForeground(Color.WHITE);
            return this;
        }
    }
    
    /**
     * Selection wins over striping: selected rows are light gray with blue text. Otherwise even
     * rows (0, 2, 4…) are cream and odd rows white, both with black text.
     */
    private class MyTableCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer 
    {
		private static final long serialVersionUID = 1L;
		
        public MyTableCellRenderer(){}
       
        public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int i, int j)  {
        	if(i % 2 == 0 && !isSelected){
            	setBackground(new Color(253,254,240));
            	setForeground(Color.BLACK);
        	}else if(isSelected){
        		setBackground(Color.LIGHT_GRAY);
            	setForeground(Color.BLUE);
        	}else{
            	setBackground(Color.WHITE);
            	setForeground(Color.BLACK);
            }
        	// A null value clears the text, because this renderer instance is
        	// reused across cells.
        	if(obj != null)
        		setValue(" " + obj.toString());
        	else
        		setValue("");
            return this;
        }
    }   
}
