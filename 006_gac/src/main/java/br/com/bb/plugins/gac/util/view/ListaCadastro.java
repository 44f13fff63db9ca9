/*
 * Presents registration data as a two-column table, name or company name and CPF/CNPJ, inside a
 * panel with an oval titled border. getTableModel creates the table once, and getPainelTabela
 * places its header and body in a new panel on each call.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 *
 * @brief Classe de apresentação de lista de cadastros
 *
 */
class ListaCadastro {

	// Colunas
	private final String[] columnNames = {"Nome/Razão Social" , "CPF/CNPJ"};

	// Tamanho das colunas
	private final int[] columnSizes = {300,150};

	// Alinhamento das colunas
	private final int[] columnAligment = {javax.swing.SwingConstants.LEFT , javax.swing.SwingConstants.LEFT};

	protected BBJTableImpl<DadosCadastro> tableModel;

	public JPanel getPainelTabela() {

		JPanel pTabela = new JPanel();
		pTabela.setBorder( BBJBordaOval.createOvalBorder("Lista de Cadastros",15 ));
		pTabela.setOpaque(false);
		pTabela.setLayout( new BorderLayout() );

		JPanel panelTabela = new JPanel();
		panelTabela.setOpaque(false);
		panelTabela.setLayout( new BorderLayout() );

		// The header is added by hand because the table is not inside a JScrollPane, which would
		// otherwise install it.
		panelTabela.add(getTableModel().getTableHeader(), BorderLayout.NORTH);
		panelTabela.add(getTableModel(), BorderLayout.CENTER);

		pTabela.add( panelTabela );
		return pTabela;
	}

	public BBJTableImpl<DadosCadastro> getTableModel() {
		if ( tableModel == null) {
			// columnNames, columnSizes and columnAligment are read by position, so they must keep
			// the same length and order.
			tableModel = new BBJTableImpl<DadosCadastro>(columnNames, columnSizes, columnAligment, 10);
			tableModel.getBbtModel().setNomeColunas( new String[] { "objPessoaTO.textoNome", "col_2_0_" });
			tableModel.getBbtModel().setOrdenacaoAutomatica(false);
		}
		return tableModel;
	}

	public void setTableModel(BBJTableImpl<DadosCadastro> tableModel) {
		this.tableModel = tableModel;
	}
}
