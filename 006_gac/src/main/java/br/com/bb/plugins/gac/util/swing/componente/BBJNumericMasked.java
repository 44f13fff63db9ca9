package br.com.bb.plugins.gac.util.swing.componente;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

/**
 * Masked field where the mask is '#' for each integer digit, a ',' and '#' for each decimal digit.
 */
public class BBJNumericMasked extends BBJMask {
	private int digitosDecimais_;
	private int digitosNaoDecimais_;
/**
 * BBJNumericMasked constructor comment.
 */
public BBJNumericMasked() {
	super();
	setHorizontalAlignment(RIGHT);
}
/**
 * getDigitosDecimais method comment.
 */
public int getDigitosDecimais() {
	return digitosDecimais_;
}
/**
 * getDigitosNaoDecimais method comment.
 */
public int getDigitosNaoDecimais() {
	return digitosNaoDecimais_;
}
/**
 * getValue method comment.
 */
public double getValue() {
	
	String s = getText();
	s = s.replace(',', '.');
	return Double.valueOf(s).doubleValue();
}
/**
 * initNumeric method comment.
 */
private void initNumeric() {
	
	String m = "";
	
	for (int i = 0; i < getDigitosNaoDecimais(); i ++)
		m += '#';
		
	// The comma is only added to the mask when there are decimals.
	if (getDigitosDecimais() > 0)
		m += ',';
		
	for (int i = 0; i < getDigitosDecimais(); i ++)
		m += '#';
		
	setMask(m);
}
/**
 * setDigitosDecimais method comment.
 */
public void setDigitosDecimais(int newDigitosDecimais) {
	
	digitosDecimais_ = newDigitosDecimais;
	initNumeric();
}
/**
 * setDigitosNaoDecimais method comment.
 */
public void setDigitosNaoDecimais(int newDigitosNaoDecimais) {
	
	digitosNaoDecimais_ = newDigitosNaoDecimais;
	initNumeric();
}
/**
 * setMaskText method comment.
 */
public void setMaskText(String s) {
	
	// Tratamento do número para não dar erro na substituição de mascara
	int ind = s.indexOf(',');
	
	if (ind != -1) {
		
		String s1 = s.substring(0, ind);
		
		String s2 = s.substring(ind);
		
		// A blank just before the comma becomes '0', and blanks after it become zeros, so the mask
		// fills in with no gaps.
		if (ind > 0 && s.charAt(ind-1) ==' ')
			s1 = s.substring(0, ind - 1) + '0';
			
		s = s1 + s2.replace(' ', '0');
	}
	
	super.setMaskText(s);
}
/**
 * setValue method comment.
 */
public void setValue(double d) throws InvalidObjectException {
	
	// The double's text uses '.', which is changed to ',' to match the mask.
	String s = "" + d;

	if (s.indexOf('E') != -1)
		s = BigDecimal.valueOf(d).toPlainString();

	s = s.replace('.', ',');
	
	setTextWithMask(s);
}
}
