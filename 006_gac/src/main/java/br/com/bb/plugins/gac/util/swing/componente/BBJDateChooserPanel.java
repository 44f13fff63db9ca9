/*
 * Pairs a BBJDate text field with a button that opens a BBJCalendar in a popup menu, so a date can
 * be typed or picked. actionPerformed seeds the calendar from the typed date or a cached current
 * date, registers this panel for day-chooser changes and shows the popup; propertyChange copies
 * the chosen date back and unregisters. dateSelected and the overridden popup setVisible together
 * keep the popup open until a day is picked or the popup is canceled.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class BBJDateChooserPanel extends JPanel implements ActionListener, PropertyChangeListener {
	
	private BBJDate txtData = null;
	
	private JButton btnCalendario = null;
	
	private BBJCalendar calendar = null;
	
	private JPopupMenu popup = null;
	
	private Date dataAtual = null;
	
	/**
	 * Reset to false on each opening and set by a day event; the popup's setVisible reads it to
	 * decide whether hiding is allowed.
	 */
	private boolean dateSelected;
	
	// indica se a caixa de calendário é ou não exibida
	private boolean showed = false;
	
	public BBJDateChooserPanel() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setLayout(new BorderLayout());
        this.setSize(206, 21);
        this.setBackground(Color.WHITE);
        this.setMinimumSize(new Dimension(80, 21));
        this.setPreferredSize(new Dimension(80, 21));
        
		this.add(getTxtData(), BorderLayout.CENTER);
		this.add(getBtnCalendario(), BorderLayout.EAST);
        
		getBtnCalendario().addActionListener(this);
	}
	
	public void actionPerformed(ActionEvent e) {
		setShowed(true);
		// Offsets are relative to the button: x lines the popup's right edge up with the button's
		// right edge, and y places it below the button.
		int x = getBtnCalendario().getWidth() - (int) getPopup().getPreferredSize().getWidth();
		int y = getBtnCalendario().getY() + getBtnCalendario().getHeight();
		Calendar calendar = Calendar.getInstance();
		if(getTxtData().getDate() != null) {
			calendar.setTime(getTxtData().getDate());
		} else {
			calendar.setTime(getDataAtual());
		}
		getCalendar().setCalendar(calendar);
		// Added on every opening and removed after a day or date event, so the panel listens only
		// while a choice is pending.
		getCalendar().getDayChooser().addPropertyChangeListener(this);
		getPopup().show(getBtnCalendario(), x, y);
		dateSelected = false;
	}
	
	public void propertyChange(PropertyChangeEvent evt) {
		if(evt.getPropertyName().equals("day")) {
			dateSelected = true;
			// dateSelected is set first because the overridden setVisible ignores
			// setVisible(false) otherwise.
			popup.setVisible(false);
			setShowed(false);
			setDate(getCalendar().getCalendar().getTime());
			getCalendar().getDayChooser().removePropertyChangeListener(this);
		} else if(evt.getPropertyName().equals("date")) {
			setDate((Date)evt.getNewValue());
			getCalendar().getDayChooser().removePropertyChangeListener(this);
		} else if(evt.getSource() == getPopup() && evt.getPropertyName().equals("visible") && evt.getNewValue().toString().equals("false")) {
			getPopup().setVisible(false);
		}
	}

	public BBJDate getTxtData() {
		if(txtData == null) {
			txtData = new BBJDate();
		}
		return txtData;
	}
	
	public JButton getBtnCalendario() {
		if(btnCalendario == null) {
			btnCalendario = new JButton();
			btnCalendario.setIcon(new ImageIcon(getClass().getResource("/images/JDateChooserColor16.gif")));
			btnCalendario.setMinimumSize(new Dimension(22, 21));
			btnCalendario.setMaximumSize(new Dimension(22, 21));
			btnCalendario.setPreferredSize(new Dimension(22, 21));
			btnCalendario.setFocusPainted(false);
			// Clicking the button does not request focus, so the text field keeps it.
			btnCalendario.setRequestFocusEnabled(false);
		}
		return btnCalendario;
	}
	
	private BBJCalendar getCalendar() {
		if(calendar == null) {
			calendar = new BBJCalendar();
			calendar.getDayChooser().setAlwaysFireDayProperty(true);
			calendar.setWeekOfYearVisible(false);
		}
		return calendar;
	}
	
	private JPopupMenu getPopup() {
		if(popup == null) {
			 popup = new JPopupMenu(){
				 public void setVisible(boolean b) {
					 Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");
					 // Showing always passes; hiding passes only after a day was chosen or when
					 // the JPopupMenu.firePopupMenuCanceled client property is true, so other hide
					 // requests leave the popup open.
					 if (b || (!b && dateSelected) || ((isCanceled != null) && !b && isCanceled.booleanValue()) ) {
						 super.setVisible(b);
					 }
				}
			 };
			 popup.setFocusable(false);
			 popup.setLightWeightPopupEnabled(true);
			 popup.add(getCalendar());
			 popup.addPropertyChangeListener(this);
		}
		return popup;
	}
	
	private Date getDataAtual() {
		if(dataAtual == null) {
			// Captured on first use and kept, so later openings without a typed date reuse the
			// same instant.
			dataAtual = new Date(System.currentTimeMillis());
		}
		return dataAtual;
	}

	public void setDate(Date dt) {
		// A null date is cleared through clear before it is passed on to the text field.
		if(dt == null) {
			clear();
		}
		getTxtData().setDate(dt);
	}
	
	public Date getDate() {
		return getTxtData().getDate();
	}
	
	public String getDateAsString() {
		return getTxtData().getText().trim();
	}
	
	/**
	 * Sets the raw text with no parsing; getDate parses it later.
	 */
	public void setDate(String date) {
		getTxtData().setText(date);
	}
	
	public void clear(){
		getTxtData().setDate(null);
	}
	
	/**
	 * Enabling maps to the text field's editable flag and the button's enabled state; isEnabled
	 * reports only the editable flag.
	 */
	public void setEnabled(boolean b){
		getTxtData().setEditable(b);
		getBtnCalendario().setEnabled(b);
	}
	
	public boolean isEnabled(){
		if (getTxtData().isEditable())
			return true;
		return false;
	}
	
	public void requestFocus(){
		getTxtData().requestFocus();
	}

	/*
	 * Verifica a data digitada no campo data do componente.
	 * @return True se a data digitada é válida ou se o campo data está vazio.
	 * False se a data não é válida ou algum caracter for digitado, 
	 * inviabilizando um formato de data brasileiro padrão (dd/mm/aaaa)
	 */
	public boolean isDataValida() {
		if( getTxtData().getDate() == null && !getTxtData().getText().equals("") )
			return false;
		
		return true;
	}
	
	public boolean isShowed() {
		return showed;
	}

	public void setShowed(boolean showed) {
		this.showed = showed;
	}
}
