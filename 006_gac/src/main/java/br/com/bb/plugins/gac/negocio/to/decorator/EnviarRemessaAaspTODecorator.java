package br.com.bb.plugins.gac.negocio.to.decorator;

import br.com.bb.plugins.gac.negocio.to.PluginTODecoratorAbstrato;

/**
 * Request to send a remessa to the AASP portal; it carries nothing beyond paging.
 */
public class EnviarRemessaAaspTODecorator extends PluginTODecoratorAbstrato {

	/**
	 * The class adds no fields of its own.
	 */
	private static final long serialVersionUID = 1L;
}
