package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Classe que encapsula a JTableScrollPane. Centralizando todos os tratamentos
 * relativos à tabela. Desse modo os componentes de tabela (do repositório)
 * trabalham sobre esta classe.
 * 
 */
public class BBJTableScrollPane<T extends IObjectTableModel> extends JScrollPane {

	private JTable table = new JTable();

	private BBJTable<T> bbtModel;

	protected ActionListener actionListener;

	public BBJTableScrollPane(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		this(columnNamesM, columnSizesM, columnAlignmentM, 0);
	}

	public BBJTableScrollPane(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, int tiposelecao) {
		this.setOpaque(false);
		bbtModel = new BBJTable<T>(columnNamesM, columnSizesM, columnAlignmentM, tiposelecao);
		table.setModel(bbtModel);
		// Runs after setModel so the column properties apply to the model now in use.
		bbtModel.setTableProps(table);
		table.setFocusable(true);
		JPanel panelCorner = new JPanel();
		// Fills the corner above the vertical scrollbar with the header colour so the header band
		// looks continuous.
		panelCorner.setBackground(BBJEstilos.TABELATITULO.getBackcolor());
		this.setCorner(UPPER_RIGHT_CORNER, panelCorner);
		this.setViewportView(table);
		this.getViewport().setBackground(Color.WHITE);
		this.setBorder(BorderFactory.createLineBorder(Color.WHITE));
	}

	public BBJTable<T> getBbtModel() {
		return bbtModel;
	}

	/**
	 * Replaces only the reference; the inner table keeps its original model.
	 */
	public void setBbtModel(BBJTable<T> bbtModel) {
		this.bbtModel = bbtModel;
	}

	/**
	 * Retorna a JTable interna
	 * 
	 * @return
	 */
	public JTable getTable() {
		return table;
	}

	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
		this.getBbtModel().addActionListener(actionListener);
	}

	public void setOrdenacaoAutomatica(boolean b) {
		this.getBbtModel().setOrdenacaoAutomatica(b);
	}

	/**
	 * Retorna somente os itens checados na coluna CHECKBOXT da tabela
	 * 
	 * @return
	 */
	public List<T> getItensChecadosCheckBox() {
		return this.getBbtModel().getItensChecadosCheckBox();
	}

	public List<T> getDataListTabela() {
		return this.getBbtModel().getDataListTabela();
	}

	public void marcaTodos(boolean selected) {
		this.getBbtModel().marcaTodos(selected);
	}

	/**
	 * Takes a raw List, so element types are not checked at compile time.
	 */
	public void setDataListTabela(List listaDados) {
		this.getBbtModel().setDataListTabela(listaDados);
	}

	/**
	 * Seta as configurações das colunas da tabela
	 * 
	 * @param nomeColunas
	 * @param tamanhoColunas
	 * @param alinhamentoColunas
	 */
	public void setConfiguracoes(String[] nomeColunas, int[] tamanhoColunas, int[] alinhamentoColunas) {
		// Unlike BBJTableImpl, setTableProps is not called again after this.
		this.getBbtModel().setConfiguracoes(nomeColunas, tamanhoColunas, alinhamentoColunas);
	}

	/**
	 * Atualiza os dados da tabela
	 */
	public void fireTableDataChanged() {
		this.getBbtModel().fireTableDataChanged();
	}

	public Collection<T> getItensSelecionados() {
		return this.getBbtModel().getItensSelecionados();
	}

}
