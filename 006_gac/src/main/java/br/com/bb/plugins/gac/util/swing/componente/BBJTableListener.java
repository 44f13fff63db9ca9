/*
 * Handles Tab and Space keys for a JTable that has this object registered as both its focus and
 * key listener. A flag is set when focus is gained and cleared when focus is lost or on the first
 * Tab, marking that the table was just entered. That first Tab only picks a starting cell. Later
 * Tabs move focus out of the table when the selection is on the first or last cell. Space is
 * passed on to the model's marcaLinha.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTable;

public class BBJTableListener implements FocusListener, KeyListener {

	private boolean focusGained = false;

	public void focusGained(FocusEvent evt) {
		focusGained = true;
		Object objeto = evt.getSource();
		if (objeto instanceof JTable) {
			JTable table = (JTable) objeto;
			// An empty table has no cell to land on, so focus passes straight to the next
			// component.
			if (table.getRowCount() == 0) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			}
		}
	}

	public void focusLost(FocusEvent evt) {
		focusGained = false;
	}

	public void keyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_TAB) {
			Object objeto = evt.getSource();
			if (objeto instanceof JTable) {
				JTable table = (JTable) objeto;
				// On the first Tab after entering, Shift+Tab starts at the last row and plain Tab
				// starts at cell (0,0). Returning here keeps focus in the table for this key.
				if (focusGained) {
					if (table.getRowCount() > 0) {
						if (evt.isShiftDown()) {
							table.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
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
				if (evt.isShiftDown()) {
					if (row == 0 && col == 0) {
						KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
					}
				} else {
					// Example: with 5 rows and 3 columns, plain Tab leaves the table only from row
					// 4, column 2.
					if (row == table.getRowCount() - 1 && col == table.getColumnCount() - 1) {
						KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
					}
				}
			}
		} else if (evt.getKeyCode() == KeyEvent.VK_SPACE) {
			Object objeto = evt.getSource();
			if (objeto instanceof JTable) {
				// The table's model must be a BBJTable, or this cast throws ClassCastException.
				BBJTable<IObjectTableModel> table = (BBJTable<IObjectTableModel>) ((JTable) objeto).getModel();
				if (table.getRowCount() > 0) {
					table.marcaLinha();
				}
			}
		}
	}

	public void keyReleased(KeyEvent evt) {
	}

	public void keyTyped(KeyEvent e) {
	}

}
