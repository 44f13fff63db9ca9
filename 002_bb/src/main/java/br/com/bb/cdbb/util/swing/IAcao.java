/*
 * Serializable contract for an object that supplies its PluginActionAbstrato through getAcao.
 */
package br.com.bb.cdbb.util.swing;

import br.com.bb.cdbb.apresentacao.action.PluginActionAbstrato;

import java.io.Serializable;

public interface IAcao extends Serializable {
	PluginActionAbstrato getAcao();
}
