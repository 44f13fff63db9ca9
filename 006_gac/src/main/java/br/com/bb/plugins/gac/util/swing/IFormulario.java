/*
 * Serializable contract that pairs a PluginFormAbstrato form with its title string.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

import java.io.Serializable;

public interface IFormulario extends Serializable {

	public PluginFormAbstrato getForm();

	public String getTitle();
}
