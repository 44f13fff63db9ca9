package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Implementa informacoes relevantes do componente <code>BBJDayChooser</code>.
 * @see GenericBeanInfo
 */
public class BBJDayChooserBeanInfo extends GenericBeanInfo {

	public BBJDayChooserBeanInfo() {
		super("JDayChooser", true);
	}
}
