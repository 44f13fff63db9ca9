package br.com.bb.cdbb.negocio.to;

import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.fabrica.NumeroFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.io.Serializable;
import java.util.List;

/**
 * Base for transfer objects; the protected helpers route collection and number creation through
 * the shared factories so subclasses do not build them directly.
 */
public class PluginTOAbstrato implements Serializable {

	/**
	 * Delegates to UtilObjeto so subclasses share one rule for what counts as a reference.
	 */
	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	/**
	 * Cria um ArrayList vazio, através da ColecaoFactory.
	 * 
	 * @return List contendo zero elementos.
	 */
	protected List novoArrayList() {
		return getColecaoFactory().novoArrayList();
	}

	/**
	 * Obtém a instância da ColecaoFactory.
	 * 
	 * @return ColecaoFactory.getInstance()
	 */
	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	/**
	 * Obtém a instância do NumeroFactory.
	 * 
	 * @return NumeroFactory.getInstance()
	 */
	protected NumeroFactory getNumeroFactory() {
		return NumeroFactory.getInstance();
	}

}
