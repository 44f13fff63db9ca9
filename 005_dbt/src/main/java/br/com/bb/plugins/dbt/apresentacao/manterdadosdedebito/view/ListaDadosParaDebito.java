/*
 * Loads the customer's debit registration records and shows them in a read-only table panel.
 * getContent builds a panel and calls initComponent, which first runs the query action against the
 * screen's form and copies the form's resulting collection into the table model, then builds a
 * JTable bound to that model. The form made by novoForm is the state shared by the query and the
 * table fill, so consultarListaDadosDeDebito must run before preecherTabelaDados or the table
 * shows stale or empty data.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ConsultarListaDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClienteDebito;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ListaDadosParaDebito extends DBTBasicInternalFrame {
	
	/**
	 * The three arrays are parallel, one entry per column, seven entries each, and are passed
	 * together to the table model; adding or removing a column means changing all three at the
	 * same position.
	 */
	private final String[] columnNames = { "Convênio","Identificação P/Débito","Instituição Financeira","Agência","Conta Corrente", "Situação", "Grupo"};
    private final int[] columnSizes = { 150, 400, 150, 150, 150, 150, 150 };
    private final int[] columnAligment = { 2, 2, 2, 2, 2, 2, 2};
    
    protected JTable table;
	protected JScrollPane scroller;
	
	protected BBJTable<DadosCadastroClienteDebito> tableModel;
    
    public JPanel getContent(){
    	JPanel jp = this.getPainelFactory().novoJPainel();
		jp.setPreferredSize(new Dimension(400, 200));
		// This null layout does not last, because initComponent replaces it with a border layout.
		jp.setLayout(null);
		this.initComponent(jp);
		return jp;
		
    }
    
    public BBJTable<DadosCadastroClienteDebito> getTableModel() {
        // The model is created on the first call only and then reused, so initComponent and
        // preecherTabelaDados all work on the same instance.
        if (!isReferencia(this.tableModel)) {
            this.tableModel = new BBJTable<DadosCadastroClienteDebito>(this.columnNames ,
                      columnSizes ,columnAligment, 5);
        }
        return this.tableModel;
    }

	public void initComponent(JPanel jp) {
		// Data is loaded before the JTable exists, so the model already holds the rows when it is
		// attached.
		this.carregarListaDeDados();
		this.table = new JTable();
		this.table.setBorder(null);
		this.table.setModel(this.getTableModel());
		this.table.setOpaque(false);
		this.table.setBackground(Color.WHITE);
		this.getTableModel().setTableProps(this.table);
		jp.setLayout(getLayoutFactory().novoBorderLayout());
		JPanel pnl = getPainelFactory().novoJPainel();
		pnl.setLayout(getLayoutFactory().novoBorderLayout());
		// The table is not placed in a scroll pane, so its header is not shown on its own and has
		// to be added above the table by hand.
		pnl.add(table.getTableHeader(), BorderLayout.NORTH);
		pnl.add(table, BorderLayout.CENTER);
		jp.add(pnl);
	}

	public void carregarListaDeDados() {
		consultarListaDadosDeDebito();
		preecherTabelaDados();
	}

	public void consultarListaDadosDeDebito() {
		try {
			getConsultarDadosDebitoAction().executar(getManterDadosDebitoForm());	
		}
		catch (BBException e) {
			// On failure the error is shown in a popup and the method returns normally, so
			// carregarListaDeDados still fills the table from whatever collection the form holds.
			BBJPopupMensagem.exibirMensagem(UtilBBException.getErroDeSistema(e).getMessage());
		}
	}

	private ConsultarListaDadosDeDebitoAction getConsultarDadosDebitoAction(){
		return getDBTActionFactory().novoConsultarListaDadosDeDebitoAction();
	}
	
	public void preecherTabelaDados() {
		Collection<DadosCadastroClienteDebito> colecaoDadosParaDebito = getManterDadosDebitoForm().getColecaoDadosCadastro(); 
		// The cast assumes the form's collection is a List; any other Collection type fails here
		// with a ClassCastException.
		getTableModel().setDataListTabela((List<DadosCadastroClienteDebito>)colecaoDadosParaDebito);
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterDadosDeDebitoForm();
	}
	
	public ManterDadosDeDebitoForm getManterDadosDebitoForm(){
		// The cast relies on getForm returning the form built by novoForm, which is a
		// ManterDadosDeDebitoForm.
		return (ManterDadosDeDebitoForm)this.getForm();
	}
}
