package br.com.bb.cdbb.util.swing.componente;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

public class BBJNumericMasked extends BBJMask {
	private int digitosDecimais_;
	private int digitosNaoDecimais_;
	public BBJNumericMasked() {
		setHorizontalAlignment(RIGHT);
	}
	public int getDigitosDecimais() {
		return digitosDecimais_;
	}
	public int getDigitosNaoDecimais() {
		return digitosNaoDecimais_;
	}
	/**
	 * Recebe o valor do campo
	 * @return valor especificado no campo
	 */
	public double getValue(){
		// Commas become dots because Double.valueOf needs a dot. Empty or non-numeric text throws
		// NumberFormatException.
		String s = getText().replace(',','.');
		return Double.valueOf(s).doubleValue();
	}
	/**
	 * For example, 3 integer and 2 decimal digits give "###,##". With 0 decimals no comma is
	 * added.
	 */
	private void initNumeric() {
		String m = "";
		for(int i=0;i<getDigitosNaoDecimais();i++) {
			m+='#';
		}
		if (getDigitosDecimais()>0) {
			m+=',';
		}
		for(int i=0;i<getDigitosDecimais();i++) {
			m+='#';
		}
		setMask(m);
	}
	public void setDigitosDecimais(int newDigitosDecimais) {
		digitosDecimais_ = newDigitosDecimais;
		initNumeric();
	}
	public void setDigitosNaoDecimais(int newDigitosNaoDecimais) {
		digitosNaoDecimais_ = newDigitosNaoDecimais;
		initNumeric();
	}
	/**
	 * Blanks after the comma become zeros, and a blank just before it becomes 0. For example, "
	 * ,5 " becomes " 0,50".
	 */
	protected void setMaskText(String s) {
		int ind = s.indexOf(',');
		if (ind!=-1) {
			String s1 = s.substring(0,ind);
			String s2 = s.substring(ind);
			if (ind>0 && s.charAt(ind-1)==' ')
				s1 = s.substring(0,ind-1)+'0';
			s = s1+s2.replace(' ','0');
		}
		super.setMaskText(s);
	}
	public void setValue(double d) throws InvalidObjectException{
		// Uses Double's string form with the dot swapped for a comma, e.g. 12.5 gives "12,5".
		// An exponent form such as "1.0E7" is written out plainly first.
		String s = d+"";
		if (s.indexOf('E') != -1)
			s = BigDecimal.valueOf(d).toPlainString();
		s = s.replace('.', ',');
		setTextWithMask(s);
	}
}
