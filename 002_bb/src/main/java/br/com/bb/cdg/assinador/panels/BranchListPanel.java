/*
 * Shows the user's branch/account pairs in a read-only, single-selection table. When the list
 * holds ten or more pairs, it also shows two text fields for typing a branch and account directly.
 * loadData fills the table from a fixed-width string. getBranch and getAcount then read the typed
 * pair if both fields are filled while the text panel is visible, and otherwise the selected row.
 * validateDataState reports an error while neither source yields a branch.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Painel para a seleção de agencia e conta do usuário a partir de uma lista de 
 * agencias e contas.
 */
public class BranchListPanel extends ActivePanel {
	
	private JTable mBranchesTable = null;
	private JPanel mTextPainel = null;
	/**
	 * These are created by field initializers, which run after super(applet) but before the
	 * constructor calls initialize, so getTextPanel can already place them.
	 */
	private final JTextField mBranch = new JTextField(6);
	private final JTextField mAcount = new JTextField(13);

	public BranchListPanel(BaseSignerApplet applet) {
		super(applet);
		initialize();
	}

    /**
     * Carrega a lista de agencias e contas do usuarios
     *   
     * @param data String com agencia e conta
     */
    public void loadData(byte[] data) {
		// Existing rows are removed first, so repeated calls replace the list rather than append
		// to it.
		DefaultTableModel mdl = (DefaultTableModel) mBranchesTable.getModel();
		while (mdl.getRowCount() > 0) {
			mdl.removeRow(0);
		}
		String s = new String(data);
        // The data is a two-digit count followed by one 16-character record per entry: 4
        // characters of branch, 11 of account and 1 of holder type. With count 2, records are read
        // at offset 18 and then at offset 2, because the loop walks from the last record down to
        // the first, so table rows come out in reverse order.
        int count = Integer.parseInt(s.substring(0, 2));
        mTextPainel.setVisible(count >= 10); //se o usuario possuir 10 ou mais contas sera permitido a digitaçao da conta.
		while (--count >= 0)  {
            int p = 2 + count * 16;
            Object[] rd = new Object[3];
            rd[0] = s.substring(p, p += 4);
            rd[1] = s.substring(p, p += 11);
            // The third value goes into the model but is not displayed, since the column model
            // built in getBranchesTable has columns only for model indexes 0 and 1.
            rd[2] = s.substring(p, p += 1);
			mdl.addRow(rd);
		}
	}

	public void init() {
		// Leaves the text panel's visibility as the last loadData call set it.
		mBranchesTable.clearSelection();
		mAcount.setText("");
		mBranch.setText("");
	}

	private void initialize() {
		setLayout(new BorderLayout());
		add(createPnlTable(), BorderLayout.CENTER);
		add(getTextPanel(), BorderLayout.SOUTH);
	}

	public List validateDataState() {
		if (getBranch() == null) {
			List l = new ArrayList();
			// The typing hint is added only when the text panel is shown, which is also the only
			// case where getBranch looks at the typed fields.
			l.add(new StringBuilder("Selecione uma agencia/conta")
					.append(mTextPainel.isVisible()?" ou digite, se não estiver listada":"")
					.append(".").toString());
			return l;
		} else {
			return super.validateDataState();
		}
	}

	private JTable getBranchesTable() {
		if (mBranchesTable == null) {
			DefaultTableModel model = new DefaultTableModel() {
				public boolean isCellEditable(int rowIndex, int colIndex) {
					return false;
				}
			};
			model.setColumnIdentifiers(new Object[] { "Agencia", "Conta",
					"Titularidade" });

			TableColumn col;
			DefaultTableColumnModel colModel = new DefaultTableColumnModel();
			col = new TableColumn(0, 90);
			col.setHeaderValue("Agencia");
			col.setMinWidth(75);
			colModel.addColumn(col);

			col = new TableColumn(1, 90);
			col.setHeaderValue("Conta");
			col.setMinWidth(75);
			colModel.addColumn(col);

			mBranchesTable = new JTable(model, colModel);
			mBranchesTable.setColumnSelectionAllowed(false);
			mBranchesTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);
		}
		return mBranchesTable;
	}

	private JPanel createPnlTable() {
		JPanel pnlTable = new JPanel();
		pnlTable.setLayout(new BorderLayout());
		pnlTable.setBorder(BorderFactory
				.createTitledBorder("Selecione a Agencia\\Conta."));

		JScrollPane spn = new JScrollPane();
		spn.setViewportView(getBranchesTable());
		pnlTable.add(spn, BorderLayout.CENTER);

		return pnlTable;
	}

	private JPanel getTextPanel(){
	    if (mTextPainel == null){
	        mTextPainel = new JPanel();
	        mTextPainel.setLayout(new BorderLayout());
	        JPanel pnl = new  JPanel();
	        pnl.setBorder(BorderFactory.createTitledBorder("Digite sua agencia\\conta"));
	        pnl.setLayout(new GridLayout(2, 2));
	        pnl.add(new JLabel("Agencia"));
	        pnl.add(new JLabel("Conta"));
	        pnl.add(mBranch);
	        pnl.add(mAcount);
	        mTextPainel.add(pnl, BorderLayout.CENTER);
	    }
	    return mTextPainel;
	}

	public String getBranch() {
	    // Typed values win only when the panel is visible and both fields are non-empty; a single
	    // filled field is ignored and the table selection is used instead. getAcount applies the
	    // same test, so with unchanged state both methods return a pair from the same source.
	    if (getTextPanel().isVisible() && 
	        mBranch.getText() != null &&
	        mBranch.getText().length() > 0 &&
	        mAcount.getText() != null &&
	        mAcount.getText().length() > 0 ){
	        return mBranch.getText();
	    } else {
    		int i = mBranchesTable.getSelectedRow();
    		if (i >= 0) {
    			return (String) mBranchesTable.getValueAt(i, 0);
    		} else {
    			return null;
    		}
	    }
	}
	
	public String getAcount() {
        if (getTextPanel().isVisible() && 
            mBranch.getText() != null &&
            mBranch.getText().length() > 0 &&
            mAcount.getText() != null &&
            mAcount.getText().length() > 0)
            return mAcount.getText();
        else {
    		int i = mBranchesTable.getSelectedRow();
    		if (i >= 0) {
    			return (String) mBranchesTable.getValueAt(i, 1);
    		} else {
    			return null;
    		}
        }
	}
}
