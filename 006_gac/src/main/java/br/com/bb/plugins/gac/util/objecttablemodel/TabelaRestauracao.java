/*
 * Builds a panel holding a two-column Swing table, Nome and DATA DO ARQUIVO, whose rows are
 * DadosRestauracao objects. getContent creates a 400 by 100 panel and hands it to initComponent.
 * That method creates the BBJTable model from the column names, sizes and alignments and fills it
 * with three fixed rows. It then attaches the model to a JTable inside a scroll pane and places
 * that pane in the panel's center.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

class TabelaRestauracao{

	private final String[] columnNames = new String[] { "Nome", "DATA DO ARQUIVO" };
    /**
     * Widths and alignments are given per column in the same order as columnNames, and each array
     * has two entries.
     */
    private final int[] columnSizes = new int[] { 300, 150};
    private final int[] columnAligment =new int[] { 2, 2 };
    protected JTable table;
    protected JScrollPane scroller;
    protected BBJTable<DadosRestauracao> tableModel;
    
    public JPanel getContent() {
    	
    	JPanel jp = new JPanel();
    	
    	jp.setSize(new Dimension(400, 100));
    	jp.setPreferredSize(new Dimension(400, 100));
    	
    	jp.setLayout(null);
    	
    	initComponent(jp);
    	
    	return jp;
    }

    public void  initComponent(JPanel jp)
    {
        tableModel = new BBJTable<DadosRestauracao>(columnNames, columnSizes, columnAligment);
        Vector<DadosRestauracao> dados = new Vector<DadosRestauracao>();
       dados.add(new DadosRestauracao("C:\\BancoBrasil\\Aplicativos\\dados"+"\\PAG20081101", new String("09/11/2007")));
       dados.add(new DadosRestauracao("C:\\BancoBrasil\\Aplicativos\\dados"+"\\PAG20081101", new String("09/11/2007")));
       dados.add(new DadosRestauracao("C:\\BancoBrasil\\Aplicativos\\dados"+"\\PAG20081101", new String("09/11/2007")));
       
        Vector<String> cmb = new Vector<String>();
        cmb.add("false");
        cmb.add("true");
        table = new JTable();
        table.setModel(tableModel);
        tableModel.setTableProps(table); 

        scroller = new JScrollPane(table);
        // Replaces the null layout set in getContent, so the scroll pane fills the panel.
        jp.setLayout(new BorderLayout());
        jp.add(scroller,BorderLayout.CENTER);    

        tableModel.setDataListTabela(dados);
        
    }
	
	/**
	 * Inner, non-static row type, so each instance needs an enclosing TabelaRestauracao. getTO
	 * returns null since no record backs the row.
	 */
	class DadosRestauracao extends IObjectTableModel {

		public DadosRestauracao(String nome, String data) {
			super();
			this.nome = nome;
			this.data = data;
		}

		/**
		 * Although these fields are declared after the constructor, their null initializers run
		 * before its body, so the values it assigns are kept.
		 */
		private String nome = null;
		private String data = null;
		
		@Override
		public Object getColumn(int column) {        
			
			switch(column) {
				
				case 0: return getNome();            			
				case 1: return getData();
				default: return null;
			}
		}

		public String getData() {
			return data;
		}

		public void setData(String data) {
			this.data = data;
		}
		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		@Override
		public PluginTOAbstrato getTO() {
			
			return null;
		}
	}
	
	
}
