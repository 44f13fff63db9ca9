/*
 * Serializable contract supplying a PluginFormAbstrato through getForm and a title through
 * getTitle.
 */
package br.com.bb.cdbb.util.swing;

import br.com.bb.cdbb.apresentacao.form.PluginFormAbstrato;

import java.io.Serializable;

public interface IFormulario extends Serializable {
	PluginFormAbstrato getForm();

	String getTitle();
}
