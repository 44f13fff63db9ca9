/*
 * Form-reading strategy that returns the selected item of a BBJComboAutoSugestao unchanged, with
 * no placeholder filtering, or null when the object fails isReferencia or the type check.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJComboAutoSugestao;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

/**
 * 
 * Utilizado quando o formulário possui a classe BBJComboAutoSugestao.
 *
 */
public class JComboAutoSugestaoFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		if (isReferencia(objeto) && isJComboAutoSugestao(objeto)) {

			BBJComboAutoSugestao comboBox = (BBJComboAutoSugestao) objeto;

			// Unlike the BBJComboBoxImpl strategy, this returns a "Selecione" item as it is.
			return comboBox.getSelectedItem();
		}
		return null;

	}

	protected boolean isJComboAutoSugestao(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto,
				BBJComboAutoSugestao.class);

	}

}
