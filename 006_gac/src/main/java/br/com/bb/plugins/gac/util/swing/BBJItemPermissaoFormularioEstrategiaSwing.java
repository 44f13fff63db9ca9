/*
 * Form-reading strategy that returns the selected-items collection of a BBJItemPermissao as it
 * comes, or null for anything that fails isReferencia or the type check.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.bb.plugins.gac.util.view.BBJItemPermissao;
import br.com.jalvedor.estrategiaswing.estrategias.FormularioEstrategiaSwingAbstrato;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.util.Collection;

/**
 * 
 * Utilizado quando o formulário possui a classe BBJItemPermissao.
 *
 */
public class BBJItemPermissaoFormularioEstrategiaSwing extends
		FormularioEstrategiaSwingAbstrato {

	@Override
	public Object getValor(Object objeto) {

		Collection colecao = null;
		if (isReferencia(objeto) && isBBJItemPermissao(objeto)) {
			BBJItemPermissao itemPermissao = (BBJItemPermissao) objeto;
			colecao = itemPermissao.getItensSelecionados();
		}

		return colecao;

	}

	protected boolean isBBJItemPermissao(Object objeto) {

		return UtilObjeto.isObjetoDoTipo(objeto, BBJItemPermissao.class);

	}

	/**
	 * Builds a new list from the ColecaoFactory singleton that holds each entry's getTO() result
	 * in iteration order; empty input gives an empty list, and null input throws
	 * NullPointerException in the loop.
	 */
	protected Collection converterColecao(Collection<IObjectTableModel> colecao) {

		Collection<PluginTOAbstrato> resultado = getColecaoFactory()
				.novoArrayList();

		for (IObjectTableModel obj : colecao) {
			resultado.add(obj.getTO());
		}

		return resultado;
	}

	protected ColecaoFactory getColecaoFactory() {

		return ColecaoFactory.getInstance();

	}

}
