/*
 * Shows a summary screen for generating a remittance: two labelled text fields, a three-column
 * table, a total label and three buttons in one internal frame. Each component is built by its
 * getter on first call and cached in a field, and getPnlPrincipal pulls in the whole tree through
 * the other getters. The constructor builds and shows that tree, then carregaTabela fills the
 * shared table model and the two text fields with fixed values. The confirm and print buttons only
 * open question popups, and cancel gets no listener here.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.negocio.business.GerarRemessaResumoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

@SuppressWarnings("serial")
public class ViewGerarRemessaResumo2 extends BasicInternalFrame {
	
	/**
	 * Headers, widths and alignments are parallel arrays with one entry per column, three here;
	 * they go together into the BBJTable constructor in getTableModel, so all three must keep the
	 * same length.
	 */
	private final String[] columnNames = { "Tipo Lançamento", "Quantidade",
			"Valor" };
	private final int[] columnSizes = { 300, 300, 300 };
	private final int[] columnAligment = { SwingConstants.LEFT,
			SwingConstants.LEFT, SwingConstants.LEFT };
	
	private BBJTextLabel txtConvenio;
	private BBJTextLabel txtConvenente;
	private JLabel lblValorTotal;	
	private BBJTable<GerarRemessaResumoBO> tableModel;
	private JTable table;
	private JPanel pnlBotoes;
	private JPanel pnlLabels;
	private JPanel pnlTabela;
	private JPanel pnlPrincipal;
	private JPanel pnlNorte;
	private JButton btnConfirmar;
	private JButton btnImprimir;
	private JButton btnCancelar;
	private JScrollPane scroller;
	private BBJEstilos estiloLabel;
	
	/**
	 * This is the default constructor
	 */
	public ViewGerarRemessaResumo2() {
		super("Gerar Remessa - Resumo", false, false);
		setSize(600, 500);
		setLayout(new BorderLayout());
		// Building the tree through getPnlPrincipal creates the table model and both text fields
		// before carregaTabela writes into them.
		this.add(getPnlPrincipal(), BorderLayout.NORTH);
		this.setVisible(true);
		carregaTabela();
	}
	
	
	@Override
	public void doShow (Map context) { 
		this.setVisible(true);
		super.doShow(context);
	}
	
	/**
	 * Loads three fixed rows of description, quantity and value, and fixed texts for the two
	 * fields; nothing is read from outside the frame.
	 */
	private void carregaTabela() {
		Vector<GerarRemessaResumoBO> dados = new Vector<GerarRemessaResumoBO>();
		
		dados.add(new GerarRemessaResumoBO("MANUTENÇÃO DE ID PARA DÉBITO", 0, 0.0));
		dados.add(new GerarRemessaResumoBO("ALTERAÇÃO DE ID PARA DÉBITO", 0, 0.0));
		dados.add(new GerarRemessaResumoBO("RECEBIMENTOS", 5, 8536.70));
		
		// The rows appear in the JTable because getPnlTabela bound this same cached model to it.
		this.getTableModel().setDataListTabela(dados);		
		this.getTxtConvenio().setText("7293");
		this.getTxtConvenente().setText("BANCO DO ZÉ LTDA");
	}
	
	/**
	 * Created once and cached; no listener is attached here.
	 */
	public JButton getBtnCancelar() {
		if (btnCancelar == null) {
			btnCancelar = new BBJButton("CANCELAR");
		}
		return btnCancelar;
	}
	
	/**
	 * The listener is added inside the null check, so repeated calls do not stack handlers; the
	 * popup's answer is not read.
	 */
	public JButton getBtnGerar() {
		if (btnConfirmar == null) {
			btnConfirmar = new BBJButton("CONFIRMAR");
			btnConfirmar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					 BBJPopupMensagem.exibirMensagemPergunta("Remessa DBT_1021_001.rem gerada com sucesso.Deseja transmitir ao banco agora?");					
				}
			});
		}
		return btnConfirmar;
	}
	
	/**
	 * Same lazy pattern as getBtnGerar: one listener, added only on first creation, that shows a
	 * question popup whose answer is ignored.
	 */
	public JButton getBtnRelatorio() {
		if (btnImprimir == null) {
			btnImprimir = new BBJButton("IMPRIMIR");
			btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					 BBJPopupMensagem.exibirMensagemPergunta("Deseja imprimir relatório da remessa?");
				}
			});
		}
		return btnImprimir;
	}
	
	
	/**
	 * Buttons sit right-aligned in the order confirm, print, cancel.
	 */
	public JPanel getPnlBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlBotoes.add(getBtnGerar());
			pnlBotoes.add(getBtnRelatorio());
			pnlBotoes.add(getBtnCancelar());
		}
		
		return pnlBotoes;
	}
	
	
	public JPanel getPnlLabels() {
		if (pnlLabels == null) {
			pnlLabels = new JPanel();
			pnlLabels.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlLabels.add(getLblValorTotal());			
		}
		
		return pnlLabels;
	}	

	
	/**
	 * Stacks the convênio field, a 15 px vertical gap and the convenente field top to bottom.
	 */
	public JPanel getPnlNorte() {
		if (pnlNorte == null) {
			pnlNorte = new JPanel();
			pnlNorte.setLayout(new BoxLayout(pnlNorte, BoxLayout.Y_AXIS));
			pnlNorte.add(getTxtConvenio());
			pnlNorte.add(Box.createRigidArea(new Dimension(0,15)));
			pnlNorte.add(getTxtConvenente());
		}
		
		return pnlNorte;
	}
	
	
	public JPanel getPnlTabela() {
		if (pnlTabela == null) {
			pnlTabela = new JPanel();
			// getTable() has to run here, before the JScrollPane is built, because the scroller
			// takes the table field directly rather than through the getter. setTableProps then
			// applies the model's column settings to this JTable.
			getTable().setModel(getTableModel());
			this.getTableModel().setTableProps(getTable());
			
			scroller = new JScrollPane(table);
			// setando altura do scroller
			scroller.setPreferredSize(new Dimension(0, 200)); 			
			
			pnlTabela.setLayout(new BorderLayout());
			pnlTabela.add(scroller, BorderLayout.CENTER);
		}
		
		return pnlTabela;
	}
	
	
	/**
	 * The first call builds the model from the three column arrays; later calls return the same
	 * instance, which getPnlTabela and carregaTabela both depend on to share one model.
	 */
	public BBJTable<GerarRemessaResumoBO> getTableModel() {
		if (tableModel == null) {			
			tableModel = new BBJTable<GerarRemessaResumoBO>(
					columnNames, columnSizes, columnAligment, 10);
		}
		return tableModel;
	}
	
	
	public BBJTextLabel getTxtConvenente() {
		if (txtConvenente == null) {
			txtConvenente = new BBJTextLabel("Convenente",
						30, false, 0, 100, 80);
		}
		return txtConvenente;
	}
	
	
	public BBJTextLabel getTxtConvenio() {
		if (txtConvenio == null) {
			txtConvenio = new BBJTextLabel("Convênio",
						30, false, 0, 100, 80);
		}
		return txtConvenio;
	}	
	
	
	/**
	 * Root panel, stacked top to bottom: north fields, 15 px gap, table, total label, buttons.
	 */
	public JPanel getPnlPrincipal() {
		if (pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setLayout(new BoxLayout(pnlPrincipal, BoxLayout.Y_AXIS));
			pnlPrincipal.add(getPnlNorte());
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0,15)));
			pnlPrincipal.add(getPnlTabela());
			pnlPrincipal.add(getPnlLabels());
			pnlPrincipal.add(getPnlBotoes());
		}
		return pnlPrincipal;
	}
	
	
	public JTable getTable() {
		if (table == null) {
			table = new JTable();
		}
		return table;
	}
	
	
	public JLabel getLblValorTotal() {
		
		// Reassigned on every call, though the font is read only when the label is first created.
		estiloLabel = BBJEstilos.LABELTEXTO;		
		
		if (lblValorTotal == null) {
			// The text is fixed, not computed from the table rows; it matches the rows loaded by
			// carregaTabela, 0.0 + 0.0 + 8536.70 = 8536.70, and will not follow later changes to
			// the model.
			lblValorTotal = new JLabel("Valor Total  8536.70");
			lblValorTotal.setFont(estiloLabel.getFont());
		}	
		
		return lblValorTotal;
	}
}
