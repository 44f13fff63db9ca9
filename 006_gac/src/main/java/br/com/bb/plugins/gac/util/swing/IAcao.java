/*
 * Serializable contract for objects that can return a PluginActionAbstrato.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;

import java.io.Serializable;

public interface IAcao extends Serializable {

	public PluginActionAbstrato getAcao();
}
