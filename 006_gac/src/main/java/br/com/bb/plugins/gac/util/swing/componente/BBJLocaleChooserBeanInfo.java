/*
 * Passes the name "JLocaleChooser" and the flag true to GenericBeanInfo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJLocaleChooserBeanInfo extends GenericBeanInfo 
{      
    public BBJLocaleChooserBeanInfo() 
    {
    	super("JLocaleChooser", true);
    }
}
