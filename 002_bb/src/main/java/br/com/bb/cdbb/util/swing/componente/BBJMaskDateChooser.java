/*
 * Combines a masked date text field with a button that opens a calendar popup under it. Clicking
 * the button, or pressing ENTER on it, loads the typed date into the calendar, if there is one,
 * and shows the popup. Picking a day sends a "day" property change back to this panel, which
 * copies the calendar's date into the text field and closes the popup. The dateSelected flag links
 * those two paths to the popup's setVisible override, which keeps the popup open through other
 * hide requests. Focus, property listeners, enablement, name, tooltip and date access are all
 * forwarded to the text field.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BBJMaskDateChooser extends JPanel implements ActionListener, PropertyChangeListener, ChangeListener {
	private JButton calendarButton;
	private ImageIcon icon;
	private JPopupMenu popup;
	private BBJDate dataText;
	private boolean dateSelected;
	private BBJCalendar jcalendar;
	private boolean isInitialized = false;
	private java.util.Date lastSelectedDate;

	public BBJMaskDateChooser() {
		setLayout(new BorderLayout());
		add(getDataText(), BorderLayout.CENTER);
		add(getCalendarButton(), BorderLayout.EAST);
	}

	public JButton getCalendarButton() {
		if (calendarButton == null) {
			calendarButton = new JButton(getIcon());
			calendarButton.setBackground(Color.WHITE);
			calendarButton.setMargin(new Insets(0, 0, 0, 0));
			calendarButton.addActionListener(this);
			calendarButton.setFocusable(true);
			calendarButton.setRolloverEnabled(false);
			calendarButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			calendarButton.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			calendarButton.setMnemonic(KeyEvent.VK_C);
			calendarButton.setMargin(new Insets(0, 0, 0, 0));
			// ENTER is caught on key press because, unlike space, it does not click a JButton by
			// default.
			calendarButton.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent evento) {
					tratarEnterDoBotao(evento);
				}

				public void keyReleased(KeyEvent e) {
				}

				public void keyTyped(KeyEvent e) {
				}
			});
		}
		return calendarButton;
	}

	public void actionPerformed(ActionEvent e) {
		// The right edge of the popup lines up with the button's right edge. For example, a 20 px
		// button and a 200 px popup give x = -180, relative to the button.
		int x = calendarButton.getWidth() - (int) getPopup().getPreferredSize().getWidth();
		int y = calendarButton.getY() + calendarButton.getHeight();
		Calendar calendar = Calendar.getInstance();
		// With an empty or unparsed text, the calendar keeps whatever month and day it last
		// showed.
		if (getDataText().getDate() != null) {
			calendar.setTime(getDataText().getDate());
			getJcalendar().setCalendar(calendar);
		}

		getPopup().show(getCalendarButton(), x, y);
		// The flag is reset after showing so the popup ignores hide requests until a new day is
		// picked.
		dateSelected = false;
	}

	public void limpar() {
		getDataText().clear();
	}

	/**
	 * Listeners go to the text field, so they fire when the text gains or loses focus, not the
	 * panel.
	 */
	public synchronized void addFocusListener(FocusListener l) {
		getDataText().addFocusListener(l);
	}

	public boolean isDateSelected() {
		return dateSelected;
	}

	public void setDateSelected(boolean dateSelected) {
		this.dateSelected = dateSelected;
	}

	public BBJCalendar getJcalendar() {
		if (jcalendar == null) {

			jcalendar = new BBJCalendar();
			jcalendar.getDayChooser().addPropertyChangeListener(this);
			jcalendar.getDayChooser().setAlwaysFireDayProperty(false);
			jcalendar.setWeekOfYearVisible(false);
		}
		return jcalendar;
	}

	public BBJDate getDataText() {
		if (dataText == null) {
			dataText = new BBJDate();
			dataText.setFocusable(true);
		}
		return dataText;
	}

	public ImageIcon getIcon() {
		if (icon == null) {
			// The icon comes from the classpath. If the resource is missing, the icon stays null,
			// the button has no image, and the lookup is retried on each call.
			URL iconURL = getClass().getResource("/images/ico_calendario.gif");
			if (iconURL != null) {
				icon = new ImageIcon(iconURL);
			}
		}
		return icon;
	}

	public JPopupMenu getPopup() {
		if (popup == null) {
			popup = new JPopupMenu() {
				// O popup so e fechado apos a selecao de um dia ou quando cancelado
				public void setVisible(boolean b) {
					Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");
					// A show always passes. A hide passes only after a day is picked or when the
					// popup menu marks itself as cancelled.
					if (b || (!b && dateSelected) || ((isCanceled != null) && !b && isCanceled)) {
						super.setVisible(b);
					}
				}
			};
			popup.setLightWeightPopupEnabled(true);
			popup.add(getJcalendar());
		}
		return popup;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		getDataText().addPropertyChangeListener(listener);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("day")) {
			// This must be set before the hide below, or the setVisible override would ignore it.
			dateSelected = true;
			popup.setVisible(false);
			getDataText().setDate(getJcalendar().getCalendar().getTime());
			repaint();
			getDataText().requestFocus();
		} else if (evt.getPropertyName().equals("date")) {
			// A "date" event writes its new value straight into the text field, bypassing the
			// popup.
			getDataText().setDate((java.util.Date) evt.getNewValue());
		}
	}

	public void stateChanged(ChangeEvent e) {
		if (isInitialized) {
			firePropertyChange("date", lastSelectedDate, getDataText().getDate());
			lastSelectedDate = getDataText().getDate();
		}
	}

	public Date getDate() {
		return getDataText().getDate();
	}

	public void setDate(Date date) {
		getDataText().setDate(date);
	}

	public String getText() {
		return UtilFormatadorDeData.formatar_ddMMyyyy(getDataText().getDate());
	}

	public void setEnabled(boolean enabled) {
		getDataText().setEnabled(enabled);
		// Disabling also takes the text field out of focus traversal.
		getDataText().setFocusable(enabled);
		getCalendarButton().setEnabled(enabled);
	}

	public void setName(String name) {
		getDataText().setName(name);
	}

	public String getName() {
		return getDataText().getName();
	}

	public void setToolTipText(String text) {
		getDataText().setToolTipText(text);
	}

	public void requestFocus() {
		getDataText().requestFocusInWindow();
	}

	public void setVisible(boolean visivel) {
		super.setVisible(visivel);
		getDataText().setVisible(visivel);
	}

	// ENTER no botao dispara o primeiro ActionListener registrado, abrindo o calendario
	private void tratarEnterDoBotao(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			// This builds a synthetic event on the key's source and passes it only to the first
			// registered listener. The button registers this panel when it is created.
			ActionEvent evt = new ActionEvent(evento.getSource(), 2008, "");
			if (getCalendarButton().getActionListeners() != null && getCalendarButton().getActionListeners().length > 0) {
				getCalendarButton().getActionListeners()[0].actionPerformed(evt);
			}
		}

	}
}
