package br.com.bb.plugins.gac.util.swing.componente;

import com.toedter.calendar.JCalendar;

/**
 * Month calendar of the date choosers; the JCalendar component (com.toedter:jcalendar) under the
 * name the screens use.
 */
public class BBJCalendar extends JCalendar {

	/**
	 * Fixed serial version; this subclass adds no fields of its own.
	 */
	private static final long serialVersionUID = 1L;

}
