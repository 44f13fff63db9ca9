package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Implementa informacoes relevantes do componente <code>BBJDateChooser</code>.
 * @see GenericBeanInfo
 */
public class BBJDateChooserBeanInfo extends GenericBeanInfo  {
	
	public BBJDateChooserBeanInfo() {
		// Passes the fixed name "JDateChooser" and the flag true to GenericBeanInfo.
		super("JDateChooser", true);
	}
}
