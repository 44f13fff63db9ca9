/*
 * Strategy for a table held in a BBJTableScrollPane: it gets the BBJTable model through
 * getBbtModel and delegates to the parent strategy for the converted selection, returning null
 * when the object fails the checks.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;

public class BBJTableScrollPaneSelecionadoFormularioEstrategiaSwing extends
		BBJTableSelecionadoFormularioEstrategiaSwing {

	@Override
	public Object getValor(Object objeto) {

		Collection colecao = null;
		if (isReferencia(objeto) && isBBJTableScrollPane(objeto)) {

			BBJTableScrollPane pagina = (BBJTableScrollPane) objeto;

			BBJTable table = pagina.getBbtModel();

			colecao = (Collection) super.getValor(table);
		}

		return colecao;
	}

	protected boolean isBBJTableScrollPane(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJTableScrollPane.class);

	}

	
}
