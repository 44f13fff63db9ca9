/*
 * Edits a decimal number as text in Brazilian style, with ',' for decimals and '.' grouping
 * thousands, while keeping it as a BigDecimal. After each key event, cut or paste, tratarFormato
 * rebuilds the text from its digits, first comma and minus. It then applies the digit limits,
 * parses the value and, unless a listener vetoes, rewrites the text and fires a "valor" change.
 * setValor and its overloads go the other way, through setText and the same formatter.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;
import java.math.BigDecimal;

import javax.swing.JTextField;

public class BBJNumber extends JTextField implements KeyListener {
	
	/**
	 * Text last written by tratarFormato, which returns at once while the field still holds it;
	 * setters store "??" here to force a new pass.
	 */
	protected String siFmtVle="";
	
	/**
	 * Total digits; with 17 and 4 decimals, at most 13 stay before the comma.
	 */
	protected int iiNroDgts = 17;
	protected int iiNroDecs = 4;
	
	protected BigDecimal oiValor;
	
	protected boolean _nullAllowed = false;
	
	/**
	 * Bit flags OR-ed into _signumAllowed and tested by setValor and keyTyped.
	 */
	public static final int SIGNUM_ZERO =  0x01;
	public static final int SIGNUM_POSITIVE = 0x02;
	public static final int SIGNUM_NEGATIVE = 0x04;
	
	protected int _signumAllowed = SIGNUM_ZERO | SIGNUM_POSITIVE | SIGNUM_NEGATIVE;
	
	/**
	 * While text is selected tratarFormato does nothing, so a keystroke replaces the selection
	 * before formatting.
	 */
	FocusListener fl = new FocusListener(){
		public void focusGained(FocusEvent e) {

			selectAll();
		}
		public void focusLost(FocusEvent e) {
			//nada
		}
	};
	
	/**
	 * BBJNumber constructor comment.
	 */
	public BBJNumber() {
		super();
		setHorizontalAlignment(RIGHT);
		addKeyListener(this);
		oiValor = null;
		// Null is not allowed by default, so this shows 0, formatted to "0,0000".
		apresentValor();
		addFocusListener(fl);
		BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado(this);
	}
	
	/**
	 * Writes through the overridden setText, so the value's text is reformatted and parsed again.
	 */
	protected void apresentValor() {
		
		String slConv;
		
		if (oiValor == null){
			
			if (isNullAllowed()){
				slConv = "";
			}else{
				slConv = "0";
				oiValor = new BigDecimal(0);
			}
		}else{
			slConv = oiValor.toString();
			slConv = slConv.replace('.', ',');
		}
		setText(slConv);
	}
	
	/**
	 * Writes through super.setText, skipping another tratarFormato pass; used when a veto restores
	 * the old value.
	 */
	protected void apresentValor2() {
		String slConv;
		if (oiValor == null){
			if (isNullAllowed())
				slConv = "";
			else{
				slConv = "0";
				oiValor = new BigDecimal(0);
			}
		}else{
			slConv = oiValor.toString();
			slConv = slConv.replace('.', ',');
		}
		super.setText(slConv);
	}
	
		
/**
 * Cut (to clipboard) method comment.
 */

public void cut() {

	super.cut();
	// Cut and paste bypass key events, so the text is formatted here.
	tratarFormato();
}
/**
 * getDecimais method comment.
 */
public int getDecimais() {
	return iiNroDecs;
}
/**
 * getPrecisao method comment.
 */
public int getPrecisao() {
	return iiNroDgts;
}
public int getSignumAllowed() {
	return _signumAllowed;
}
/**
 * getValor method comment.
 */
public BigDecimal getValor() {
	return oiValor;
}
/**
 * getValorDouble method comment.
 */
public Double getValorDouble() {
	
	if (oiValor == null)
		return null;
	else
		return new Double(oiValor.doubleValue());
}
/**
 * getValorFloat method comment.
 */
public Float getValorFloat() {
	
	if (oiValor == null)
		return null;
	else
		return new Float(oiValor.floatValue());
}
/**
 * intValue drops the fraction, so 12,75 gives 12.
 */
public Integer getValorInt() {
	
	if (oiValor == null)
		return null;
	else
		return new Integer(oiValor.intValue());
}
/**
 * getValorLong method comment.
 */
public Long getValorLong() {
	
	if (oiValor == null)
		return null;
	else
		return new Long(oiValor.longValue());
}
/**
 * getValorShort method comment.
 */
public Short getValorShort() {
	
	if (oiValor == null)
		return null;
	else
		return new Short(oiValor.shortValue());
}
public boolean isNullAllowed() {
	return _nullAllowed;
}
/**
 * keyPressed method comment.
 */

public void keyPressed(java.awt.event.KeyEvent e) {

	if (e.getKeyCode()==KeyEvent.VK_BACK_SPACE) {

		String valor = getText();

		int longura = valor.length();

		for(int i=0; i<valor.length();i++){

		char temp = valor.charAt(i);

		String novoValor = valor.replace(temp,' ');

		if (temp == ' ') setText(novoValor);

		}

	}
}

public void keyReleased(java.awt.event.KeyEvent e) {
    //METODO DECLARADO MAS SEM CORPO POIS É OBRIGATORIO PARA IMPLEMENTAÇÃO DA INTERFACE.
}

/**
 * keyTyped method comment.
 */

public void keyTyped(java.awt.event.KeyEvent e) {

	// Characters other than digits, '.', ',' and '-' are turned into char 0, which the field does
	// not insert; '.' is typed as ','.
	char icPress = e.getKeyChar();

	switch(icPress){

	case '0' :

	case '1' :

	case '2' :

	case '3' :

	case '4' :

	case '5' :

	case '6' :

	case '7' :

	case '8' :

	case '9' :
		//Se NAO for o caso '0', e forem permitidos somente numeros negativos,
		//acrescenta o sinal - ao texto.
		String texto = getText();

		// If only negatives are allowed, a nonzero digit also prefixes '-', moving the caret right
		// unless a minus was already there.
		if ((icPress != '0') && ((_signumAllowed & SIGNUM_NEGATIVE)>0) && ((_signumAllowed & SIGNUM_POSITIVE)==0)) {

			if (texto==null) texto = "";

			int caretP = getCaretPosition();

			if (texto.indexOf('-') < 0) caretP++;

			setText('-'+texto);

			tratarFormato();

			setCaretPosition(caretP);

		}

		break;

	case ',' :

	case '.' :

		e.setKeyChar(',');

		break;

	case'-':

		{

			texto = getText();

			// The typed '-' is always dropped; tratarFormato keeps at most one minus, so a second
			// press does not remove the sign.
			if (texto != null && texto.length() >1 && !texto.substring(0, 1).equals("0") && (_signumAllowed&SIGNUM_NEGATIVE) > 0) {      //Verifica se comprimento string for maior que 1; e verifica se 1 caracter for diferente de zero
				//E se numeros negativos forem permitidos, acrescenta o sinal -;

				int caretP = getCaretPosition();

				if (texto.indexOf('-') < 0) caretP++;

				setText('-' + (texto));

				tratarFormato();

				setCaretPosition(caretP);
			}

			e.setKeyChar((char)0);

		}

		break;

	default:

		e.setKeyChar((char)0);

	}
}
/**
 * main method comment.
 *
 * 
 */
public static void main(java.lang.String[] args) {
	try {
		final javax.swing.JFrame frame = new javax.swing.JFrame();
		
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		
		BBJNumber jn = new br.com.bb.plugins.gac.util.swing.componente.BBJNumber();
		
		jn.setPrecisao(17);
		jn.setDecimais(2);
		jn.setSignumAllowed(SIGNUM_ZERO | SIGNUM_POSITIVE | SIGNUM_NEGATIVE);
		// Allowing null first lets setValor(null) leave the field empty.
		jn.setNullAllowed(true);
		jn.setValor(null);
		
		frame.getContentPane().add(jn);
		frame.setSize(320, 240);
		frame.show();
		
	} catch (Exception e) {
		System.err.println("Ocorreu uma exceção no main() do javax.swing.JPanel");
		e.printStackTrace(System.out);
	}
}
/**
 * Paste method comment.
 */

public void paste() {

	super.paste();

	tratarFormato();
}
/**
 * processKeyEvent method comment.
 */

protected void processKeyEvent(java.awt.event.KeyEvent e) {

	// Swing applies the key first; then formatting runs for every key event, returning early when
	// the text is unchanged.
	super.processKeyEvent(e);

	tratarFormato();
}
/**
 * setDecimais method comment.
 */
public void setDecimais(int decimais) {
	
	if (decimais < 0) decimais = 0;
		
	iiNroDecs = decimais;
	
	// Forces reformatting with the new decimal count even if the text did not change.
	siFmtVle = "??";
	
	tratarFormato();
}


public void setNullAllowed(boolean valor) {
	_nullAllowed = valor;
}
/**
 * setPrecisao method comment.
 */
public void setPrecisao(int precisao) {
	
	if (precisao < 1) precisao = 1;
		
	if (iiNroDecs > precisao) iiNroDecs = precisao;
	
	iiNroDgts = precisao;
	
	siFmtVle = "??";
	
	tratarFormato();
}
public void setSignumAllowed(int signumFlag) {
	_signumAllowed = signumFlag;
}
/**
 * setText method comment.
 */
public void setText(String t) {
	
	super.setText(t);
	
	// Empty text clears the value; apresentValor then shows 0 unless nulls are allowed.
	if (t.length() == 0) {
		
		oiValor = null;
		if (!isNullAllowed())
			apresentValor();
	}else {
		
		// An empty selection is required for tratarFormato to run.
		setSelectionStart(0);
		setSelectionEnd(0);
		
		tratarFormato();
	}
}
/**
 * setValor method comment.
 */
public void setValor(BigDecimal valor) {
	
	// A value with a disallowed sign is dropped; the emptied text yields null or 0.
	if (valor != null){
		
		int signum = valor.signum();
		
		boolean signumOk = false;
		
		switch (signum){
		case -1 :
			signumOk = (_signumAllowed & SIGNUM_NEGATIVE) > 0;
			break;
		case 0 :
			signumOk = (_signumAllowed & SIGNUM_ZERO) > 0;
			break;
		case 1 :
			signumOk = (_signumAllowed & SIGNUM_POSITIVE) > 0;
			break;
		}
		
		if (!signumOk){
			setText("");
			return;
		}
	}
	
	try{
		// A veto is only logged and leaves value and text unchanged.
		fireVetoableChange("valor", oiValor, valor);
		oiValor = valor;
		apresentValor();
		firePropertyChange("valor", oiValor, valor);
	}catch (PropertyVetoException ex){
		UtilLog.getLog().debug(ex);
	}
}
/**
 * setValorDouble method comment.
 */
public void setValorDouble(double valor) {
	
	setValor(BigDecimal.valueOf(valor));
}
/**
 * setValorDouble method comment.
 */
public void setValorDouble(Double valor) {
	
	if (valor != null)
		setValorDouble(valor.doubleValue());
	else
		setValor(null);
}
/**
 * setValorFloat method comment.
 */
public void setValorFloat(float valor) {
	// new BigDecimal(float) keeps the exact binary value, e.g. 0.1f is
	// 0.100000001490116119384765625, which the formatter cuts to 0,1000 with 4 decimals.
	setValor(new BigDecimal(valor));
}
/**
 * setValorFloat method comment.
 */
public void setValorFloat(Float valor) {
	
	if (valor != null)
		setValorFloat(valor.floatValue());
	else{
		setValor(null);
	}
}
public void setValorInt(int valor) {
	BigDecimal newValor = new BigDecimal(valor);
	// Scale 1 makes 5 read "5.0", so the text has a comma; without one the comma would go at the
	// caret, which setText puts at 0, showing 0,50 with 2 decimals.
	newValor = newValor.setScale(1, BigDecimal.ROUND_HALF_UP);
	setValor(newValor);
}
public void setValorInt(Integer valor) {
	if (valor != null)
		setValorInt(valor.intValue());
	else
		setValor(null);
}
/**
 * setValorLong method comment.
 */
public void setValorLong(long valor) {
	BigDecimal newValor = new BigDecimal(valor);
	// Scale 1 as in setValorInt.
	newValor = newValor.setScale(1, BigDecimal.ROUND_HALF_UP);
	setValor(newValor);
}
/**
 * setValorLong method comment.
 */
public void setValorLong(Long valor) {
	
	if (valor != null)
		setValorLong(valor.longValue());
	else
		setValor(null);
}
/**
 * setValorShort method comment.
 */
public void setValorShort(Short valor) {
	
	if (valor != null)
		setValorShort(valor.shortValue());
	else
		setValor(null);
}
/**
 * setValorShort method comment.
 */
public void setValorShort(short valor) {
	
	BigDecimal newValor = new BigDecimal(valor);
	// Scale 1 as in setValorInt.
	newValor = newValor.setScale(1, BigDecimal.ROUND_HALF_UP);
	setValor(newValor);
}
/**
 * tratarFormato method comment.
 */
protected void tratarFormato() {
	
	// Reformata o texto digitado e atualiza o valor
	int ilPosD = -1;		//-1 significa que nao existe ','
	int ilPosC = 0;			//posicao do cursor no texto tratado
	int ilC;
	
	boolean blNeg = false;
	
	int ilPosO = getSelectionStart();
	if (ilPosO!=getSelectionEnd()) return;
	
	String slOrig = getText();
	if (slOrig.equals(siFmtVle)) return;
	
	// Keeps digits, the first comma and the minus flag, dropping '.' and anything else; ilPosC
	// counts kept characters before the old caret.
	String slTrat = "";
	//percorre o texto digitado
	for (ilC = 0; ilC < slOrig.length(); ilC++) {
		//pegar a posicao atual para verificar o caracter do loop
		char clAt = slOrig.charAt(ilC);
	
		switch (clAt) {
		
		case ',' :
			
			if (ilPosD < 0) {
				slTrat += ',';
				ilPosD = slTrat.length();
				if (ilC<ilPosO) ilPosC++;
			}
			
			break;
		
		case '-' :
			
			blNeg = true;
			
			if (ilC<ilPosO) ilPosC++;
			
			break;
		
		case '0' :
			
			// Leading zeros before the caret are dropped: "007" becomes "7".
			if (slTrat.equals("") && ilC<ilPosO) break;
			
		case '1' :
		case '2' :
		case '3' :
		case '4' :
		case '5' :
		case '6' :
		case '7' :
		case '8' :
		case '9' :
			
			slTrat += clAt;
			
			if (ilC<ilPosO) ilPosC++;
			
			break;
				
		default :
			
			//skip!
			
		}
		
	}
	//sem virgula: insere na posicao do cursor (com decimais) ou no fim
	if ((iiNroDecs > 0) && (ilPosD < 0)) {
		
		// Without a comma, the comma goes at the caret: "123" with the caret after 1 gives "1,23".
		slTrat = slTrat.substring(0, ilPosC) + "," +
						(ilPosC==slTrat.length() ? "" : slTrat.substring(ilPosC,slTrat.length()));
		
		ilPosD = ilPosC+1;
		
	}else {
		
		if (ilPosD < 0) {
			slTrat += ',';
			ilPosD = slTrat.length();
		}
		
	}
	
	// Pads the fraction with zeros to iiNroDecs; extra digits are cut later.
	if (ilPosD==slTrat.length()) slTrat+='0';
	
	while ((slTrat.length()-ilPosD) < iiNroDecs) slTrat += '0';
	
	if (ilPosD == 1) {	//Verifica se posicionamento for igual a 1,
						//acrescenta um zero a esquerda:
						//",1" passa a ser "0,1"
		slTrat = '0' + slTrat;
		
		ilPosC++;
		
		ilPosD++;
		
	}
	
	if (iiNroDgts > 0) {

	// ilC is allowed minus actual integer digits (ilPosD-1). With precision 5 and 2 decimals,
	// "12345,60" gives ilPosD 6 and ilC -2, so the comma moves two places left to "123,4560",
	// later cut to 123,45.
	ilC = iiNroDgts - iiNroDecs - ilPosD + 1;

	if (ilC < 0) {
			//excesso de digitos inteiros: desloca a virgula para a esquerda
			slTrat = slTrat.substring(0, ilPosD + ilC - 1) + "," +
							slTrat.substring(ilPosD + ilC - 1, ilPosD - 1) + slTrat.substring(ilPosD);
			
			if (ilPosC < ilPosD && ilPosC > (ilPosD + ilC - 1)) ilPosC++;
			
			ilPosD += ilC;
			
		}
		
	}
	
	// Exactly iiNroDecs fraction digits are parsed, so extra decimals are cut, not rounded.
	String slConv = ((blNeg) ? "-" : "") +
					slTrat.substring(0, ilPosD - 1) +
						(iiNroDecs > 0 ? ("." + slTrat.substring(ilPosD, (ilPosD + iiNroDecs))) : "" );
	// no contexto do campo oi valor do objeto o separador é .
	
	BigDecimal newValor = new BigDecimal(slConv);
	
	try{
		
		fireVetoableChange("valor", oiValor, newValor);
		
		BigDecimal oldValue = oiValor;
		
		oiValor = newValor;
		
		ilC = ilPosD - 1;
		
		// Groups thousands: "1234,00" with the caret at 4 becomes "1.234,00", caret 5.
		while (ilC > 3) {
			
			ilC -= 3;
			
			slTrat = slTrat.substring(0, ilC) + "." + slTrat.substring(ilC);//milhar
			
			if (ilPosC>ilC) ilPosC++;
			
			ilPosD++;
		}
		
		slTrat =((blNeg) ? "-" : "") +
				slTrat.substring(0, ilPosD - 1) +
					(iiNroDecs > 0 ? ("," + slTrat.substring(ilPosD, (ilPosD + iiNroDecs))) : "");
		
		siFmtVle=slTrat;
		
		super.setText(slTrat);
		
		// The caret can pass the end when characters or decimals were cut.
		if (ilPosC>slTrat.length()) ilPosC= slTrat.length();
		
		setSelectionStart(ilPosC);
		setSelectionEnd(ilPosC);
		
		// oldValue was taken before the assignment, so listeners see the real change.
		firePropertyChange("valor", oldValue, newValor);
		
	}catch (PropertyVetoException ex){
		
		UtilLog.getLog().debug(ex);
		
		apresentValor2(); //mantem o valor anterior;
	}
}
}
