package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.JTextField;

/**
 * Aparência dos campos de texto desabilitados: o texto continua legível,
 * na cor do estilo de texto não editável.
 */
public class BBJTextFieldDesabilitado {

	public static void definaCorDaFonteDesabilitado(JTextField campo) {
		// Only the disabled text colour changes. Disabling the field is still the caller's job.
		campo.setDisabledTextColor(BBJEstilos.TEXTONAOEDITAVEL.getColor());
	}
}
