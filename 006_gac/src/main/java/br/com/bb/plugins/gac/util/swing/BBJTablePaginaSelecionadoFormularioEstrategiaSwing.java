/*
 * Strategy for a paged table: it unwraps a BBJTablePagina to its inner table, takes that table's
 * model as a BBJTable and hands it to the parent strategy, which returns the selected rows
 * converted to TOs.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;

public class BBJTablePaginaSelecionadoFormularioEstrategiaSwing extends
		BBJTableSelecionadoFormularioEstrategiaSwing {

	@Override
	public Object getValor(Object objeto) {

		Collection colecao = null;
		if (isReferencia(objeto) && isBBJTablePagina(objeto)) {

			BBJTablePagina pagina = (BBJTablePagina) objeto;

			BBJTableImpl bbjTableImpl = pagina.getTable();

			// The cast requires the model to be a BBJTable; any other model throws
			// ClassCastException.
			BBJTable table = (BBJTable) bbjTableImpl.getModel();

			colecao = (Collection) super.getValor(table);
		}

		return colecao;
	}

	protected boolean isBBJTablePagina(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJTablePagina.class);

	}

}
