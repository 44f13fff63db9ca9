/*
 * JTable that creates its own BBJTable model from the given column names, widths, alignments and
 * selection type, installs it, and forwards listener registration, enabling, sort mode and data
 * access to that model.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

public class BBJTableImpl<T extends IObjectTableModel> extends JTable{

	private BBJTable<T> bbtModel;
	protected ActionListener actionListener;

	public BBJTableImpl(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		this(columnNamesM, columnSizesM, columnAlignmentM, 0);
	}

	public BBJTableImpl(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM, int tiposelecao) {
		super();
		setBackground(Color.WHITE);
		
		bbtModel = new BBJTable<T>(columnNamesM, columnSizesM, columnAlignmentM, tiposelecao);
		// setModel must come first, because setTableProps reads this table's column model, which
		// is built from the model's columns.
		setModel(bbtModel);
		bbtModel.setTableProps(this);
	}

	
	public void setConfiguracoes(String[] columnNamesM, int[] columnSizesM, int[] columnAlignmentM) {
		bbtModel.setConfiguracoes(columnNamesM, columnSizesM, columnAlignmentM);
		// Running setTableProps again applies the new arrays to widths, renderers and header.
		bbtModel.setTableProps(this);
	}

	/**
	 * @return Returns the bbtModel.
	 */
	public BBJTable<T> getBbtModel() {
		return bbtModel;
	}

	/**
	 * @param bbtModel The bbtModel to set.
	 */
	public void setBbtModel(BBJTable<T> bbtModel) {
		// Replaces the reference and wires the new model into the JTable, as the constructor does.
		this.bbtModel = bbtModel;
		setModel(bbtModel);
		bbtModel.setTableProps(this);
	}

	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
		// The model keeps only the latest listener, so this replaces any earlier one.
		getBbtModel().addActionListener(actionListener);
	}

	public void setEnabled(boolean enabled) {
		// Only the model's flag changes, which gates header and row clicks; the JTable's own
		// enabled state stays as it was.
		getBbtModel().setEnabled(enabled);
	}

	
	public JTable getTable() {
		return this;
	}

	public void setOrdenacaoAutomatica(boolean b) {
		getBbtModel().setOrdenacaoAutomatica(b);
	}

	
	public void setNomeColunas(String[] nomeColunas) {
		getBbtModel().setNomeColunas(nomeColunas);
	}
	
	public List<T> getDataListTabela() {
		return getBbtModel().getDataListTabela();
	}

	public T getObjetoSelecionado() {		
		return getBbtModel().getObjetoSelecionado();
	}
	
	public void fireTableDataChanged() {
		getBbtModel().fireTableDataChanged();
	}

	public ArrayList<T> getItensChecadosCheckBox() {
		return getBbtModel().getItensChecadosCheckBox();
	}

}
