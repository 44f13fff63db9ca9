package br.com.bb.cdbb.util.swing.componente;

import com.toedter.calendar.JCalendar;

/**
 * Calendario do kit: o JCalendar (com.toedter:jcalendar).
 */
public class BBJCalendar extends JCalendar {

	/**
	 * Adds no behavior of its own; only the serialization id is fixed.
	 */
	private static final long serialVersionUID = 1L;
}
