/*
 * Builds a bordered Swing panel that lists registrations by name and CPF/CNPJ for deletion.
 * getPainelTabela wraps the table in a titled oval border and puts the table header above it.
 * getTableModel creates that scroll-pane table only once and maps its two columns to binding
 * property names, with automatic sorting off.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

class ListaExcluirCadastro {
	//Declaração dos Campos da Tabela.
	private final String[] columnNames          = new String[] {"Nome/Razão Social", "CPF/CNPJ"};
	/**
	 * Widths follow column order: 300 for the name and 150 for the document number. This array and
	 * columnAligment must match columnNames in length.
	 */
	private final int[] columnSizes             = new int[]    {300, 150};
	private final int[] columnAligment          = new int[] {SwingConstants.LEFT, SwingConstants.LEFT};
	protected BBJTableScrollPane<DadosCadastro> tableModel;

	/**
	 * Método que monta a Tabela.
	 */	
	public JPanel getPainelTabela(){
		JPanel pTabela = new JPanel();
		pTabela.setBorder(BBJBordaOval.createOvalBorder("Lista Exclusão de Cadastros", 15));
		pTabela.setOpaque(false);
		pTabela.setLayout(new BorderLayout());
		JPanel panelTabela = new JPanel();
		panelTabela.setOpaque(false);
		panelTabela.setLayout(new BorderLayout());
		// A preferred width of zero leaves the width to the parent BorderLayout and fixes the
		// height at 200.
		panelTabela.setPreferredSize(new Dimension(0,200));
		panelTabela.add(getTableModel().getTable().getTableHeader(), BorderLayout.NORTH);
		panelTabela.add(getTableModel(), BorderLayout.CENTER);
		pTabela.add(panelTabela);
		return pTabela;
	}
	
	/**
	 * Método que monta o tableModel da Tabela.
	 */	
	public BBJTableScrollPane<DadosCadastro> getTableModel(){
		if (tableModel == null){
			tableModel = new BBJTableScrollPane<DadosCadastro>(columnNames, columnSizes, columnAligment, 0);
			// Entries match columnNames by index: the name column binds to objPessoaTO.textoNome
			// and the document column to col_2_0_.
			tableModel.getBbtModel().setNomeColunas(new String[]{"objPessoaTO.textoNome", "col_2_0_"});
			tableModel.getBbtModel().setOrdenacaoAutomatica(false);
			}
			return tableModel;
	}

	/**
	 * A table set here is returned by later getTableModel calls; setting null makes the next call
	 * build the default one again.
	 */
	public void setTableModel(BBJTableScrollPane<DadosCadastro> tableModel) {
		this.tableModel = tableModel;
	}
	
}
