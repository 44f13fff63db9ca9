/*
 * A composite date input: a date text field fills the centre and a calendar button sits on the
 * east edge. Clicking the button, or pressing Enter on it, opens a popup calendar set to the
 * field's current date. Picking a day there writes the date back into the field and closes the
 * popup. The dateSelected flag is shared by actionPerformed, the popup's setVisible override and
 * propertyChange, and it decides when the popup may hide. Name, tooltip, focus, enabling and
 * listener registration are passed to the text field, so callers work with the field itself.
 */
package br.com.bb.plugins.gac.util.swing.componente;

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

public class BBJMaskDateChooser extends JPanel
		implements
			ActionListener,
			PropertyChangeListener,
			ChangeListener {

	private JButton calendarButton;

	private ImageIcon icon;

	private JPopupMenu popup;

	private BBJDate dataText;

	private boolean dateSelected;

	private BBJCalendar jcalendar;
	
	/**
	 * Gate for stateChanged: a "date" property change is fired only while this is true.
	 */
	private boolean isInitialized = false;

    /**
     * Old value sent with the next "date" event fired by stateChanged; it is updated after each
     * event.
     */
    private Date lastSelectedDate;

	/**
	 * The getters create the children lazily, so the field and the button are built here in the
	 * order they are added.
	 */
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
			calendarButton.setCursor(Cursor
					.getPredefinedCursor(Cursor.HAND_CURSOR));
			calendarButton.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			// Alt+C activates the button as if it were clicked, so the popup can be opened without
			// the mouse.
			calendarButton.setMnemonic(KeyEvent.VK_C);
			calendarButton.setMargin(new Insets(0, 0, 0, 0));

			calendarButton.addKeyListener(new KeyListener() {

				@Override
				public void keyTyped(KeyEvent e) {
				}

				@Override
				public void keyReleased(KeyEvent e) {
				}

				@Override
				public void keyPressed(KeyEvent evento) {
					// Only keyPressed is handled, and it lets Enter open the popup from the
					// keyboard.
					tratarEnterDoBotao(evento);
				}
			});

		}
		return calendarButton;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Coordinates are relative to the button, which show uses as the invoker. The popup's
		// right edge lines up with the button's right edge; for example, a 20 px button and a 200
		// px popup give x = -180. y puts the popup below the button.
		int x = calendarButton.getWidth()
				- (int) getPopup().getPreferredSize().getWidth();

		int y = calendarButton.getY() + calendarButton.getHeight();
		Calendar calendar = Calendar.getInstance();
		// If the field is empty, the calendar keeps whatever date it showed last.
		if (getDataText().getDate() != null) {
			calendar.setTime(getDataText().getDate());
			getJcalendar().setCalendar(calendar);
		}
		getPopup().show(getCalendarButton(), x, y);
		// The flag is cleared after show, so the popup's setVisible(false) override ignores hide
		// requests until a day is picked or a cancel is flagged.
		dateSelected = false;
	}

	public void limpar() {
		getDataText().clear();
	}

	/**
	 * The listener goes to the text field; the panel itself never receives it.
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
			// "day" property changes from the day chooser reach propertyChange, which closes the
			// popup and fills the field.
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
			// If the resource is missing, icon stays null, the button has no icon, and the lookup
			// runs again on each call.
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
				
				// Showing always goes through. Hiding goes through only after a day was picked
				// (dateSelected) or when the "JPopupMenu.firePopupMenuCanceled" client property is
				// TRUE; any other hide request is ignored and the popup stays open.
				public void setVisible(boolean b) {
					Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");

					if (b
							|| (!b
									&& dateSelected)
							|| ((isCanceled != null) && !b && isCanceled.booleanValue())) {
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

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The flag must be set before popup.setVisible(false); otherwise the override refuses to
		// hide the popup.
		if (evt.getPropertyName().equals("day")) {
			dateSelected = true;
			popup.setVisible(false);
			getDataText().setDate(getJcalendar().getCalendar().getTime());
			repaint();
			getDataText().requestFocus();
		} else if (evt.getPropertyName().equals("date")) {
			getDataText().setDate((Date) evt.getNewValue());
		}
	}
	
	
    @Override
    public void stateChanged(ChangeEvent e) {
        if(isInitialized ) {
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

	/**
	 * Formats the field's date with UtilFormatadorDeData and ignores the field's raw text.
	 */
	public String getText() {
		return UtilFormatadorDeData.formatar_ddMMyyyy(getDataText().getDate());
	}

	/**
	 * Only the children are switched. A disabled field also stops taking focus.
	 */
	public void setEnabled(boolean enabled) {
		getDataText().setEnabled(enabled);
		getDataText().setFocusable(enabled);
		getCalendarButton().setEnabled(enabled);
	}

	public void setName(String name) {
		getDataText().setName(name);
	}
	
	public String getName(){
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
	
	 private void tratarEnterDoBotao(KeyEvent evento) {
			if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter builds a synthetic ActionEvent and calls the button's first action
				// listener directly. That listener is normally this panel, because
				// getCalendarButton registers it when the button is created.
				ActionEvent evt = new ActionEvent(evento.getSource(), 2008, "");
				if (getCalendarButton().getActionListeners() != null && getCalendarButton().getActionListeners().length > 0) getCalendarButton().getActionListeners()[0].actionPerformed(evt);
			}
		}
}
