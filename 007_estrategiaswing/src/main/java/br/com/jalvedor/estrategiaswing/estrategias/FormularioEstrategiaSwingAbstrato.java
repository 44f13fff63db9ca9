/*
 * Base for the strategies, giving each a reference check and type tests for the Swing classes they
 * read. Each test resolves its class by name through obterClasse only on first use and caches it
 * in a package-level static field. Every subclass therefore shares the same cached Class objects.
 * UtilObjeto.isObjetoDoTipo then compares the argument against that class.
 */
package br.com.jalvedor.estrategiaswing.estrategias;

import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwing;
import br.com.jalvedor.generico.fabrica.BoleanoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

public abstract class FormularioEstrategiaSwingAbstrato
	implements IFormularioEstrategiaSwing{
	
	/**
	 * Each field is null until the matching isX method first runs, and the cache is shared across
	 * all subclasses.
	 */
	static Class tipoJTextField;
	static Class tipoJComboBox;
	static Class tipoJSpinnerDateEditor;
	static Class tipoJSpinner;
	static Class tipoJRadioButton;
	static Class tipoJCheckBox;
	static Class tipoJTextArea;
	static Class tipoJFileChooser;

	protected BoleanoFactory getBoleanoFactory(){
		return BoleanoFactory.getInstance();
	}

	protected boolean isReferencia(Object objeto){
		return UtilObjeto.isReferencia(objeto);
	}
	
	protected boolean isJTextField(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJTextField == null ? 
						(tipoJTextField = obterClasse("javax.swing.JTextField")) : tipoJTextField));
	}
	
	protected boolean isJComboBox(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJComboBox == null ? 
						(tipoJComboBox = obterClasse("javax.swing.JComboBox")) : tipoJComboBox));
	}
	
	/**
	 * The nested class needs its binary name with a dollar sign, as Class.forName expects for
	 * member classes.
	 */
	protected boolean isDateEditor(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJSpinnerDateEditor == null ? 
						(tipoJSpinnerDateEditor = obterClasse("javax.swing.JSpinner$DateEditor")) : tipoJSpinnerDateEditor));
	}
	
	protected boolean isJSpinner(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJSpinner == null ? 
						(tipoJSpinner = obterClasse("javax.swing.JSpinner")) : tipoJSpinner));
	}

	protected boolean isJRadioButton(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJRadioButton == null ? 
						(tipoJRadioButton = obterClasse("javax.swing.JRadioButton")) : tipoJRadioButton));
	}
	
	protected boolean isJCheckBox(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJCheckBox == null ? 
						(tipoJCheckBox = obterClasse("javax.swing.JCheckBox")) : tipoJCheckBox));
	}

	protected boolean isJTextArea(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJTextArea == null ? 
						(tipoJTextArea = obterClasse("javax.swing.JTextArea")) : tipoJTextArea));
	}

	protected boolean isJFileChooser(Object objeto){
		return UtilObjeto.isObjetoDoTipo(objeto, 
				(tipoJFileChooser == null ? 
						(tipoJFileChooser = obterClasse("javax.swing.JFileChooser")) : tipoJFileChooser));
	}
	
	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error. The isX methods
	 * need no throws clause, and a missing class ends the call instead of returning false.
	 */
	static Class obterClasse(String nomeClasse) {
		try {
			return Class.forName(nomeClasse);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
