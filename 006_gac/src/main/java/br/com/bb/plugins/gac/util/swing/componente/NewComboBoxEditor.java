/*
 * Exposes the combo editor's inherited text field so callers can reach it directly.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;

public class NewComboBoxEditor extends BasicComboBoxEditor {
	public JTextField getEditor(){
		return this.editor;
	}
}
