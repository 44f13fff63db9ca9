/*
 * Creates event listeners from one shared, eagerly built instance; each novo call returns a new
 * listener, and novoPluginListener exposes its result only as an ActionListener.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.swing.listener.ComboBoxListener;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

public final class ListenerFactory {

	private static ListenerFactory instancia = new ListenerFactory();

	private ListenerFactory() {
		//construtor privado
	}

	public static ListenerFactory getInstancia() {
		return ListenerFactory.instancia;
	}

	public ActionListener novoPluginListener() {
		return new PluginListener();
	}

	/**
	 * maxChars and comboBox are passed unchanged to the ComboBoxListener constructor.
	 */
	public ComboBoxListener novoComboBoxListener(int maxChars, JComboBox comboBox) {
		return new ComboBoxListener(maxChars, comboBox);
	}

}
