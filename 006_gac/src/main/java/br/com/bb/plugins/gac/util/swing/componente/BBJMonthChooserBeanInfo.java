/*
 * Provides bean info by passing "JMonthChooser" and true to GenericBeanInfo.
 */
package br.com.bb.plugins.gac.util.swing.componente;

public class BBJMonthChooserBeanInfo extends GenericBeanInfo {
  public BBJMonthChooserBeanInfo() {
    super("JMonthChooser", true);
  }
}
