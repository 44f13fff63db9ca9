/*
 * Generic panel that only adds a no-argument constructor to PanelConfigurarExpurgo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJPanelExpurgo<T> extends PanelConfigurarExpurgo<T> {
	public BBJPanelExpurgo() {
		super();
	}

}
