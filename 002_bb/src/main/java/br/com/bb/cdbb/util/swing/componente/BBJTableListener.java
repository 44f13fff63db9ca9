/*
 * Steers keyboard movement into, within and out of a table through focus and key events. A flag is
 * set when focus arrives and cleared on focus loss; it marks the first Tab afterwards, which only
 * places the selection. Later Tabs leave the table only from its last cell going forward or its
 * first cell going backward. An empty table hands focus on as soon as it gets it, and Space calls
 * marcaLinha on the table's model when there are rows.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTable;

public class BBJTableListener implements 	FocusListener,
											KeyListener {
	
	private boolean focusGained = false;
	
	public void focusGained(FocusEvent evt) {
		focusGained = true;

		Object objeto = evt.getSource();
		if(objeto instanceof JTable) {
			JTable table = (JTable) objeto;
			if(table.getRowCount() == 0) {
				KeyboardFocusManager
					.getCurrentKeyboardFocusManager()
					.focusNextComponent();
			}
		}
	}

	public void focusLost(FocusEvent evt) {
		focusGained = false;
	}

	public void keyPressed(KeyEvent evt) {
		
		if(evt.getKeyCode() == KeyEvent.VK_TAB) {
				
			Object objeto = evt.getSource();
			if(objeto instanceof JTable) {
				JTable table = (JTable) objeto;
				
				// On the entry Tab, Shift selects the last row and a plain Tab selects the cell at
				// row 0, column 0; either way the flag is cleared and nothing else happens.
				if(focusGained) {
					if(table.getRowCount() > 0) {
						if(evt.isShiftDown()) {
							table.setRowSelectionInterval(table.getRowCount() -1, table.getRowCount() -1);
						} else {
							table.setRowSelectionInterval(0, 0);
							table.setColumnSelectionInterval(0, 0);
						}
					}
					
					focusGained = false;
					return;
				}

				int row = table.getSelectedRow();
				int col = table.getSelectedColumn();
				
				if(evt.isShiftDown()) {
					
					if(row == 0 && col == 0) {
						KeyboardFocusManager
							.getCurrentKeyboardFocusManager()
							.focusPreviousComponent();
					}
					
				} else {
					// With 4 rows and 3 columns, Tab leaves the table only from row 3, column 2.
					if(		row == table.getRowCount() - 1
							&&
							col == table.getColumnCount() - 1) {
				
						KeyboardFocusManager
							.getCurrentKeyboardFocusManager()
							.focusNextComponent();
					}
				}
			}
		} else if(evt.getKeyCode() == KeyEvent.VK_SPACE) {

			Object objeto = evt.getSource();
			if(objeto instanceof JTable) {
				BBJTable<IObjectTableModel> table = 
					(BBJTable<IObjectTableModel>) ((JTable) objeto).getModel();
				
				if(table.getRowCount() > 0) {
					table.marcaLinha();
				}
			}
			
		}
	}

	public void keyReleased(KeyEvent evt) {}

	public void keyTyped(java.awt.event.KeyEvent e) {}
	
}
