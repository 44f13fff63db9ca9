package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Bean information of the date components (icons and the locale property editor), taken from
 * com.toedter:jcalendar.
 */
public class GenericBeanInfo extends com.toedter.components.GenericBeanInfo {

	public GenericBeanInfo(String bean, boolean registrarEditoresDePropriedades) {
		// Both arguments are passed unchanged to the jcalendar base class.
		super(bean, registrarEditoresDePropriedades);
	}
}
