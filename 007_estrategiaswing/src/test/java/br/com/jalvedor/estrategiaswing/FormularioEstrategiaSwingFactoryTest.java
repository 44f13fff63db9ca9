/*
 * Checks that FormularioEstrategiaSwingFactory returns the matching strategy type for JTextField
 * and for the nested class JSpinner.DateEditor, and reports none for JTable.
 */
package br.com.jalvedor.estrategiaswing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.jalvedor.estrategiaswing.estrategias.JSpinnerDateEditorFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.estrategias.JTextFieldFormularioEstrategiaSwing;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/** The strategy file maps component classes to new strategy instances. */
public class FormularioEstrategiaSwingFactoryTest {

	@Test
	public void estrategiasDoArquivo() {
		IFormularioEstrategiaSwingFactory fabrica = FormularioEstrategiaSwingFactory.getInstancia();
		assertTrue(fabrica.getEstrategia(JTextField.class) instanceof JTextFieldFormularioEstrategiaSwing);
		assertTrue(fabrica.getEstrategia(JSpinner.DateEditor.class) instanceof JSpinnerDateEditorFormularioEstrategiaSwing);
		// JTable has no entry in the file, so isExisteEstrategia gives false.
		assertFalse(fabrica.isExisteEstrategia(JTable.class));
	}
}
