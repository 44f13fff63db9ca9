/*
 * Supplies bean info by passing "JYearChooser" and false to GenericBeanInfo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJYearChooserBeanInfo extends GenericBeanInfo {
	public BBJYearChooserBeanInfo() {
		super("JYearChooser", false);
	}
}
