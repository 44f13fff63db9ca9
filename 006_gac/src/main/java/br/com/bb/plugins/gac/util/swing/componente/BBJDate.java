/*
 * A date text field that keeps its text in a BBDateDocument, converts between that text and Date
 * in ddMMyyyy form, and on losing focus completes a partial entry using the current date. The
 * constructor installs the document returned by getDocument, so setText, clear and focusLost all
 * write through that same document. Clipboard copy and paste do nothing, and Enter moves focus to
 * the next component.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.generico.conversor.UtilConversorDeData;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTextField;

public class BBJDate extends JTextField implements FocusListener, KeyListener{

	private Date date = null;

	private Date time = null;

	private BBDateDocument document = null;

	/**
	 * Created on first call and reused; the constructor installs it as the model, so later calls
	 * return the field's own document.
	 */
	@Override
	public BBDateDocument getDocument() {
		if (document == null) {
			document = new BBDateDocument();
		}
		return document;
	}

	public BBJDate() {
		setHorizontalAlignment(LEFT);
		setDocument(getDocument());
		this.addFocusListener(this);
		this.addKeyListener(this);
		this.setFocusable(true);
		this.setDisabledTextColor(BBJEstilos.TEXTONAOEDITAVEL.getColor());
	}

	public Date getDate() {
		String texto = getText();
		if (texto.length() == 0)
			return null;
		date = UtilConversorDeData.converter_ddMMyyyy(texto);
		return date;
	}

	public void setDate(Date date) {
		setText(UtilFormatadorDeData.formatar_ddMMyyyy(date));
		this.date = date;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	@Override
	public void setText(String texto) {
		getDocument().setText(texto);
		repaint();
	}

	@Override
	public void focusGained(FocusEvent e) {
	}

	@Override
	public void focusLost(FocusEvent e) {

	    // Only partial entries of 1 to 9 characters are completed, and the digit count picks the
	    // padding: 3 digits such as 123 become 1203 (day 12, month 03), while 5, 6 or 7 digits get
	    // 200, 20 or 2 inserted before the trailing year digits.
	    if (getText().length() > 0 && getText().length() < 10) {
			String texto = UtilString.removerCaracteres(getText());
			StringBuffer stringBuffer = new StringBuffer(texto);

			switch (texto.length()) {

				case 3:
					stringBuffer.insert(2, "0");
					break;

				case 1:
					stringBuffer.insert(0, "0");
					break;

				case 6:
					stringBuffer.insert(4, "20");
					break;

				case 7:
					stringBuffer.insert(4, "2");
					break;

				case 5:
					stringBuffer.insert(4, "200");
					break;
			}
			Date data = Calendar.getInstance().getTime();
			String dataFormatada = UtilString.removerCaracteres(UtilFormatadorDeData.formatar_ddMMyyyy(data));
			// Positions not yet typed are filled from today's ddMMyyyy digits, so a 2-digit entry
			// takes the current month and year before validarData runs and the slashes go in at 2
			// and 5.
			stringBuffer.append(dataFormatada.substring(stringBuffer.length()));
			stringBuffer = getDocument().validarData(stringBuffer);
			stringBuffer.insert(2, "/");
			stringBuffer.insert(5, "/");
			setText(stringBuffer.toString());
		}

	}

	@Override
	public void paste() {
		return;
	}

	@Override
	public void copy() {
		return;
	}

	public void clear() {
		getDocument().setText("");
		repaint();
	}

	/** Invoked when a key has been pressed. */
	public void keyPressed(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
		    KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			evento.consume();
		}
	}

	/** Invoked when a key has been released. */
	public void keyReleased(KeyEvent e) {
	}

	/** Invoked when a key has been typed. */
	public void keyTyped(KeyEvent e) {
	}

}
