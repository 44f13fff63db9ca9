package br.com.bb.plugins.gac.util.swing.componente;

import com.toedter.calendar.JDateChooser;

/**
 * Date field with a calendar button; the JDateChooser component (com.toedter:jcalendar) under the
 * name the screens use.
 */
public class BBJDateChooser extends JDateChooser {

	/**
	 * Fixed serial version; this subclass adds no fields of its own.
	 */
	private static final long serialVersionUID = 1L;

}
