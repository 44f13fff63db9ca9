/*
 * Text field for a date in dd/MM/yyyy form, built on a BBDateDocument that handles all text
 * writes. getDate parses the text, and setDate formats a Date into it. When focus leaves,
 * focusLost fills out partial input: it pads the day or month, expands a short year and takes the
 * missing parts from today. Enter moves focus to the next component.
 */
package br.com.bb.cdbb.util.swing.componente;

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

public class BBJDate extends JTextField implements FocusListener, KeyListener {

	private Date date = null;

	private Date time = null;

	/**
	 * Created on first use by getDocument, so the constructor and setText share one instance.
	 */
	private BBDateDocument document = null;

	public BBDateDocument getDocument() {
		if (document == null){
			document = new BBDateDocument();
		}
		return document;
	}

	public BBJDate() {
		super();
		this.setHorizontalAlignment(LEFT);
		this.setDocument(getDocument());
		this.addFocusListener(this);
		this.addKeyListener(this);
		this.setFocusable(true);

	}
	/**
	 * Empty text gives null; otherwise the text is parsed as ddMMyyyy, and the result is also kept
	 * in date.
	 */
	public Date getDate() {
		String texto = this.getText();

		if (texto.length() == 0) {
			return null;
		}
		this.date = UtilConversorDeData.converter_ddMMyyyy(texto);
		return this.date;
	}

	public void setDate(Date date) {
		this.setText(UtilFormatadorDeData
				.formatar_ddMMyyyy(date));

		this.date = date;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	/**
	 * Goes through the BBDateDocument rather than JTextField's own setText.
	 */
	public void setText(String texto) {
		getDocument().setText(texto);
		this.repaint();
	}

	public void focusGained(FocusEvent e) {
		  System.out.println("Focus gained");
	}

	public void focusLost(FocusEvent e) {
		 // Runs only for text of length 1 to 9; the cleaned text is padded by its length. ddMMy
		 // becomes ddMM200y, ddMMyy becomes ddMM20yy, ddMMyyy becomes ddMM2yyy, and a single digit
		 // d becomes 0d.
		 if (this.getText().length() > 0  && this.getText().length()<10) {
			 String texto = UtilString.removerCaracteres(this.getText());
			 StringBuffer stringBuffer = new StringBuffer(texto);
			 switch (texto.length()) {
				 case 1:stringBuffer.insert(0, "0");break;
				 case 3:stringBuffer.insert(2, "0");break;
				 case 5:stringBuffer.insert(4, "200");break;
				 case 6:stringBuffer.insert(4, "20");break;
				 case 7:stringBuffer.insert(4, "2");break;
			 	 default:break;
			 }
			 Date data = Calendar.getInstance().getTime();
			 // Missing positions are copied from today's formatted date, starting at the same
			 // offset. A day alone therefore takes today's month and year.
			 String dataFormatada = UtilString.removerCaracteres(UtilFormatadorDeData.formatar_ddMMyyyy(data));
			 stringBuffer.append(dataFormatada.substring(stringBuffer.length()));
			 stringBuffer = getDocument().validarData(stringBuffer);
			 // The slashes are inserted after validation, at indices 2 and 5, giving dd/MM/yyyy.
			 stringBuffer.insert(2, "/");
			 stringBuffer.insert(5, "/");
			 setText(stringBuffer.toString());
		 }
	}

	public void paste() {
	}

	public void copy() {
	}

	public void clear() {
		getDocument().setText("");
		this.repaint();
	}
	public void keyPressed(KeyEvent evento) {
		// The Enter event is consumed after focus moves on, so it goes no further.
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			evento.consume();
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
