/*
 * Base strategy for tables: it reads a BBJTable's selected items and converts each
 * IObjectTableModel to its TO through converterColecao, building the list from the ColecaoFactory
 * singleton. The paged and scroll-pane strategies unwrap their components to a BBJTable and call
 * this getValor.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;

public class BBJTableSelecionadoFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		Collection colecao = null;
		if (isReferencia(objeto) && isBBJTable(objeto)) {
			BBJTable table = (BBJTable) objeto;
			colecao = table.getItensSelecionados();
			// Conversion replaces the raw selection, so callers receive PluginTOAbstrato objects
			// in the selection's iteration order rather than table-model rows.
			colecao = converterColecao(colecao);
		}

		return colecao;

	}

	/**
	 * An empty selection yields an empty list, and a null selection throws NullPointerException in
	 * the loop.
	 */
	protected Collection converterColecao(Collection<IObjectTableModel> colecao) {

		Collection<PluginTOAbstrato> resultado = getColecaoFactory()
				.novoArrayList();

		for (IObjectTableModel obj : colecao) {
			resultado.add(obj.getTO());
		}

		return resultado;
	}

	protected boolean isBBJTable(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJTable.class);

	}

	protected ColecaoFactory getColecaoFactory() {

		return ColecaoFactory.getInstance();

	}

}
