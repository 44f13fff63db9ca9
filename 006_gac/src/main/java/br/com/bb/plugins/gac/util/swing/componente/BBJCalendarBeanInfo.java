package br.com.bb.plugins.gac.util.swing.componente;

/**
 * Esta classe informa as propriedades, métodos e eventos existentes em componentes
 * JCalendar.
 *
 */
public class BBJCalendarBeanInfo extends GenericBeanInfo {

    /**
     * JavaBeans introspection locates this class through its BeanInfo name suffix.
     */
    public BBJCalendarBeanInfo() {
        super("JCalendar", true);
    }
}
