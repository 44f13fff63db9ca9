/*
 * Supplies bean metadata by passing JSpinField and false to GenericBeanInfo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJSpinBeanInfo extends GenericBeanInfo {

    public BBJSpinBeanInfo(){
		super("JSpinField",false);
	}

}
