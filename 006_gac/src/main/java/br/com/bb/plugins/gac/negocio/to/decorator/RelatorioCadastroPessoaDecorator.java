package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

/**
 * Common type of the rows of the people reports (natural, legal, all). It holds no fields: the
 * report reads only getters declared by the row's own class.
 */
public abstract class RelatorioCadastroPessoaDecorator extends PluginTOAbstrato {

	/**
	 * This is fixed at 1L. Changing it breaks reading rows serialized before.
	 */
	private static final long serialVersionUID = 1L;
}
