package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JTable;

/**
 * Classe que encapsula a JTable. Centralizando todos os tratamentos relativos à tabela.
 * Desse modo os componentes de tabela (do repositório) trabalham sobre esta classe.
 * 
 */
public class BBJTableImpl<T extends IObjectTableModel> extends JTable {

	private BBJTable<T> bbtModel;

	protected ActionListener actionListener;

	private static final int HEIGHT_TAMANHO_PADRAO_20_LINHAS = 440;

	public BBJTableImpl(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		this(columnNamesM, columnSizesM, columnAlignmentM, 0);
	}

	public BBJTableImpl(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, int tiposelecao) {
		this.setBackground(Color.WHITE);
		// The model must exist before setModel, and setTableProps runs after it because it
		// configures columns of a table that already uses this model.
		bbtModel = new BBJTable<T>(columnNamesM, columnSizesM, columnAlignmentM, tiposelecao);
		setModel(bbtModel);
		bbtModel.setTableProps(this);
	}

	/**
	 * Seta as configurações para a tabela (Colunas e seu alinhamento)
	 * 
	 * @param columnNamesM
	 *            String[]: array com os dados para o nome das colunas
	 * @param columnSizesM
	 *            int[]: array com os dados para o tamanho das colunas
	 * @param columnAlignmentM
	 *            int[]: array com o posicionamento de cada coluna: Ex.: {
	 *            SwingConstants.LEFT ou RIGHT ou CENTER}
	 */
	public void setConfiguracoes(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		bbtModel.setConfiguracoes(columnNamesM, columnSizesM, columnAlignmentM);
		// setTableProps is repeated because the new column configuration replaces what the
		// previous call applied to this table.
		bbtModel.setTableProps(this);
	}

	public BBJTable<T> getBbtModel() {
		return bbtModel;
	}

	/**
	 * Replaces only the reference; the JTable keeps showing the old model unless setModel is also
	 * called.
	 */
	public void setBbtModel(BBJTable<T> bbtModel) {
		this.bbtModel = bbtModel;
	}

	/**
	 * Only the last listener is kept in the field, while the model receives every listener passed
	 * in.
	 */
	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
		this.getBbtModel().addActionListener(actionListener);
	}

	/**
	 * Does not call super.setEnabled, so the JTable itself stays enabled; only the model is told.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.getBbtModel().setEnabled(enabled);
	}

	/**
	 * retorna a Jtable
	 * 
	 * @return
	 */
	public JTable getTable() {
		return this;
	}

	public void setOrdenacaoAutomatica(boolean b) {
		this.getBbtModel().setOrdenacaoAutomatica(b);
	}

	/**
	 * Exibe as colunas da tabela
	 * 
	 * @param nomeColunas
	 */
	public void setNomeColunas(String[] nomeColunas) {
		this.getBbtModel().setNomeColunas(nomeColunas);
	}

	/**
	 * Retorna a lista de objetos.
	 */
	public List<T> getDataListTabela() {
		return this.getBbtModel().getDataListTabela();
	}

	/**
	 * Retorna o objeto selecionado na tabela
	 * 
	 * @return IObjectTableModel
	 */
	public T getObjetoSelecionado() {
		return this.getBbtModel().getObjetoSelecionado();
	}

	/**
	 * Atualiza os dados da tabela
	 */
	public void fireTableDataChanged() {
		this.getBbtModel().fireTableDataChanged();
	}

	/**
	 * Retorna somente os itens checados na coluna CHECKBOXT da tabela
	 * 
	 * @return Lista com os objetos selecionados
	 */
	public List<T> getItensChecadosCheckBox() {
		return this.getBbtModel().getItensChecadosCheckBox();
	}

	/**
	 * Marca os checkbox de acordo com os objetos contidos nesta lista, apenas
	 * para tabelas com checkbox
	 * 
	 * @param itens
	 */
	public void setItensChecadosCheckBox(List<T> itens) {
		this.getBbtModel().setItensChecados(itens);
	}

	/**
	 * Retorna somente os itens checados na coluna CHECKBOXT da tabela
	 * 
	 * @return Lista com os objetos selecionados
	 */
	public List<T> getPaginaItensChecadosCheckBox() {
		return this.getBbtModel().getPaginaItensSelecionados();
	}

}
