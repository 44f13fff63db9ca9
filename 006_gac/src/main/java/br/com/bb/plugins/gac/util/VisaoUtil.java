/*
 * Helpers for Swing screens: hiding table columns, disabling a panel's children, asking a yes/no
 * question, getting today's date as a java.sql.Date, resetting input fields, and showing a
 * background panel on the main frame. clearFields is the core: it walks a container's children and
 * picks a reset action by each child's exact runtime class name, recursing into tabbed panes,
 * scroll panes, viewports and plain panels so that nested forms are reset in one call.
 */
package br.com.bb.plugins.gac.util;

import br.com.bb.plugins.gac.apresentacao.BasicFrame;
import br.com.bb.plugins.gac.util.swing.componente.BBJDate;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserPanel;
import br.com.bb.plugins.gac.util.swing.componente.BBJInscricaoRadioText;
import br.com.bb.plugins.gac.util.swing.componente.BBJList;
import br.com.bb.plugins.gac.util.swing.componente.BBJNumber;
import br.com.bb.plugins.gac.util.swing.componente.BBJText;
import br.com.bb.cdbb.util.swing.componente.BBJTextArea;
import br.com.bb.plugins.gac.util.swing.componente.BBJUF;

import java.awt.BorderLayout;
import java.awt.Component;
import java.sql.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JViewport;

public class VisaoUtil {

	/**
	 * Hides a column by capping its widths at zero in both the table's column model and its
	 * header's column model; iColuna is a view index, and an index outside the model throws.
	 */
	public static void ocultarColuna(JTable tabela, int iColuna){
		tabela.getColumnModel().getColumn(iColuna).setMaxWidth(0);
		tabela.getColumnModel().getColumn(iColuna).setMinWidth(0);
		tabela.getTableHeader().getColumnModel().getColumn(iColuna).setMaxWidth(0);
		tabela.getTableHeader().getColumnModel().getColumn(iColuna).setMinWidth(0);
	}

	/**
	 * Only the panel's direct children are disabled; components inside nested containers keep
	 * their own enabled state.
	 */
	public static void desabilitaPanel(JPanel painel){
		Component[] comp = painel.getComponents();
		for(int i=0;i<comp.length;i++)
			comp[i].setEnabled(false);
	}

	/**
	 * Returns 0 when "Sim" is chosen, 1 for "Não" and JOptionPane.CLOSED_OPTION (-1) when the
	 * dialog is closed; "Sim" is the preselected button, and a null thiz uses the default frame.
	 */
	public static int sendQuestionMsg(Component thiz, String msg) {
	    Object[] options = { "Sim", "Não" };
	    return JOptionPane.showOptionDialog(thiz, msg, "Confirme",
	        JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null,
	        options, options[0]);
	  }
	
	public static void ordenarTabela(){
	}

	public static Date dataAtual(){
		// The value keeps the current time of day in its milliseconds, not only the date.
		return new Date(System.currentTimeMillis());
	}

	/**
	 * Matching is by the exact string of getClass(), so a subclass of a listed type is not reset
	 * by its parent's branch, and unmatched components are left unchanged.
	 */
	public static void clearFields(JComponent pnl){
		for(int i=0; i<pnl.getComponentCount(); i++){
			//Clear DB2TextField
			if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JDB2TextField")){
				((BBJText)pnl.getComponent(i)).clear();
			}
			//Clear JDateField
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JDateField")){
				((BBJDate)pnl.getComponent(i)).setDate(null);
			}
			//Clear JNumberField
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JNumberField")){
				((BBJNumber)pnl.getComponent(i)).setValorInt(0);
			}
			//Clear DB2TextArea
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JDB2TextArea")){
				((BBJTextArea)pnl.getComponent(i)).setText("");
			}
			//Clear JBBList
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JBBList")){
				// The list is emptied only when isClear() returns true; otherwise its entries
				// stay.
				if(((BBJList)pnl.getComponent(i)).isClear()){
					((BBJList)pnl.getComponent(i)).clearAll();
				}
			}
			//Clear JInscricaoRadioText
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.JInscricaoRadioText")){
				((BBJInscricaoRadioText)pnl.getComponent(i)).clear();
			}
			//Clear BB_Date_Chooser
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.BB_Date_Chooser")){
				((BBJDateChooserPanel)pnl.getComponent(i)).clear();
			}
			//Clear JComboBox
			else if(pnl.getComponent(i).getClass().getSuperclass().toString()
					.equals("class javax.swing.JComboBox")){
				// The model must be non-null and hold at least one item, because
				// setSelectedIndex(0) on an empty model would throw.
				if((((JComboBox)pnl.getComponent(i)).getModel() != null)
						&& (((JComboBox)pnl.getComponent(i)).getModel().getSize() > 0))
					((JComboBox)pnl.getComponent(i)).setSelectedIndex(0);
			}
			//Clear BB_Combo_UF
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class br.com.bb.bbcobranca.infra.view.BB_Combo_UF")){
				if((((BBJUF)pnl.getComponent(i)).getModel() != null)
						&& (((BBJUF)pnl.getComponent(i)).getModel().getSize() > 0))
					((BBJUF)pnl.getComponent(i)).setSelectedIndex(0);
			}
			//Clear JTextArea
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JTextArea")){
				((JTextArea)pnl.getComponent(i)).setText("");
			}
			//Clear JPasswordField
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JPasswordField")){
				((JPasswordField)pnl.getComponent(i)).setText("");
			}
			//Clear JFormattedTextField
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JFormattedTextField")){
				((JFormattedTextField)pnl.getComponent(i)).setText("");
			}
			//Clear JRadioButton
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JRadioButton")){
				((JRadioButton)pnl.getComponent(i)).setSelected(false);
			}
			//Clear JTabbedPane
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JTabbedPane")){
				// Each tab's component is cast to JComponent and cleared recursively; a tab
				// holding a non-JComponent would raise ClassCastException.
				JComponent comp = (JComponent)pnl.getComponent(i);
				for(int j=0; j<comp.getComponentCount(); j++){
					clearFields((JComponent)comp.getComponent(j));
				}
			}
			//Clear JScrollPane
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JScrollPane")){
				clearFields((JScrollPane)pnl.getComponent(i));
			}
			//Clear JViewport
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JViewport")){
				clearFields((JViewport)pnl.getComponent(i));
			}
			//Clear JPanel
			else if(pnl.getComponent(i).getClass().toString()
					.equals("class javax.swing.JPanel")){
				clearFields((JPanel)pnl.getComponent(i));
			}
		}
	}

	public static void ativaDesativaMenus(boolean ativar,JComponent component){
	}

	  public static void mostraFundo(JComponent component){
		  // The top-level ancestor must be a BasicFrame, or the cast throws; a component not yet
		  // added to a window has a null ancestor and fails on the next line.
		  BasicFrame frmPrincipal = (BasicFrame)component.getTopLevelAncestor();
		  // The background panel is added at SOUTH only when the desktop pane holds exactly one
		  // component.
		  if(frmPrincipal.getDesktopPane().getComponentCount() == 1)
		    frmPrincipal.getDesktopPane().add(frmPrincipal.getPnlFundo(),
		        BorderLayout.SOUTH);
		  }
}
