package br.com.bb.cdbb.util;

import br.com.bb.cdbb.util.constante.Constants;
import br.com.bb.cdbb.util.swing.JFormatText;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.JWindow;

public class Utilitarios {
	/**
	 * Indexed by the last digit. The order must match the posSign/negSign strings used by the
	 * decoders below.
	 */
	private static final String[] NUM_POS_GP = new String [] {"{","A","B","C","D","E","F","G","H","I"}; //Numero Positivo
	private static final String[] NUM_NEG_GP = new String [] {"}","J","K","L","M","N","O","P","Q","R"}; //Numero Negativo
	
	/**
	 * These message codes do not follow JOptionPane's message-type numbering.
	 */
	public static final int INFORMATION_MESSAGE = 0;
	public static final int ERROR_MESSAGE = 1;
	public static final int FATAL_ERROR_MESSAGE = 2;
	public static final int WARNING_MESSAGE = 3;
	public static final int QUESTION_MESSAGE = 4;
	public static final int CRITICAL_ERROR = 5;

    /**
     * Same values as the matching JOptionPane options, so showConfirmDialog results compare
     * directly.
     */
    public static final int CLOSED_OPTION = -1;
    public static final int OK_OPTION = 0;
    public static final int YES_OPTION = 0;
    public static final int NO_OPTION = 1;
    public static final int CANCEL_OPTION = 2;	
    private static String spaces = "                                                  ";
	//---------------------- FUNCOES --------------------------

public static String adjustStrLen(String s, int len) {
	// Pads with spaces, 50 at a time, then cuts to exactly len. Longer strings are truncated.
	StringBuffer buf = new StringBuffer(s);
	if (s.length() < len) {
		while(buf.length() < len) {
			buf.append(spaces);
		}
	}
	buf.setLength(len);
	return buf.toString();
}

/**
 * rightF pads on the right, otherwise on the left. Strings already at or beyond strLen come back
 * unchanged.
 */
public static String adjustStrLen(String strIn, int strLen, char chToFill, boolean rightF) {
	String buf = strIn;
	if (rightF) {
		while (buf.length() < strLen) {
			buf += chToFill;
		}
		return buf;
	}
	while (buf.length() < strLen) {
		buf = chToFill + buf;
	}
	return buf;
}
/**
 * ("123", 5) gives "00123" and ("123456", 4) gives "3456". Padding comes from 20 zeros, so len may
 * exceed fld's length by at most 20.
 */
public static String adjustStrLenWithZeros(String fld, int len) {
	String buf ;
	if (fld.length() > len) {
		buf = fld.substring(fld.length() - len);
	} else {
		String wk = "00000000000000000000" + fld;
		buf = wk.substring(wk.length() - len);
		wk = null;
	}
	return buf;
}
public static void centralizeWindow(JWindow d) {
	/** Centraliza uma janela na tela */
	 Dimension size =Toolkit.getDefaultToolkit().getScreenSize();
	 Dimension dialogSize = d.getSize();
	 // Screens under 600 pixels high place the window at 5,5 instead of centering it.
	 if (size.getHeight() >= 600) {
		 d.setLocation((size.width - dialogSize.width)/2,(size.height - dialogSize.height)/2);
	 }
	 else {
		 d.setLocation(5,5);
	 }
 }
public static void centralizeDialog(JDialog d) {
		/** Centraliza um dialog na tela */
		 Dimension size =Toolkit.getDefaultToolkit().getScreenSize();
		 Dimension dialogSize = d.getSize();
		 if (size.getHeight() >= 600) {
			 d.setLocation((size.width - dialogSize.width)/2,(size.height - dialogSize.height)/2);
		 }
		 else {
			 d.setLocation(5,5);
		 }
}
public static void centralizeFrame(Frame f) {
    /** Centraliza um frame na tela */
     Dimension size =Toolkit.getDefaultToolkit().getScreenSize();
     Dimension dialogSize = f.getSize();
	 // Uses > 600 where the window and dialog versions use >= 600, so a screen exactly 600 high
	 // puts the frame at 5,5.
	 if (size.getHeight() > 600) { 
		 f.setLocation((size.width - dialogSize.width)/2,(size.height - dialogSize.height)/2);
	 }
	 else {
		 f.setLocation(5,5);
	 }
}
/**
 * Metodo que verifica se existe a unidade de disco / diretório passado como parâmetro
 * @param	String com a unidade de disco.
 * @return	boolean true se conseguiu gravar um arquivo de teste na unidade.
 */
public static boolean checkDriveExists(String drive) {
	// drive is joined directly to ":/", so it is a bare drive letter such as "A". It counts as
	// present only if a 100-byte test file can be written; any Throwable gives false.
	String filename = ":/z$z$z$z$.zzz";
	boolean driveExists = false;
	File f = null;
	try {
		FileOutputStream fOut = new FileOutputStream(drive + filename);
		DataOutputStream dt = new DataOutputStream(fOut);
        byte[] buf = new byte[100];
        dt.write(buf,0,100);
        dt.close();
        fOut.close();
		f = new File(drive + filename);
		f.delete();
		driveExists = true;
	} catch (FileNotFoundException exc) {
 		driveExists = false;
	} catch (IOException e) {
 		driveExists = false;
	} catch (Throwable exception) {
		driveExists = false;
	}
	return driveExists;
}

public static String checkFldAlpha(String txt, boolean firstIsAlpha, boolean numberPermitted, String specChar, int tamanho) {
/**
 * Verifica a validade de um campo na forma Alfa:
 * <firstIsAlpha>    : Indica se o primeiro caracter tem que ser uma letra.
 * <numberPermitted> : Numeros sao permitidos.
 * <specChar>        : Lista com caracteres especiais permitidos.
 * Alem da existencia de caracteres nao esperados, a rotina verifica se o campo esta preenchido
 * com um tamanho excedendo o maximo (do campo e pre-definido).
 */
	if (txt == null) {
		return "Não preenchido."; //1
	}
	String text = txt.trim();
	if (text.compareTo("") == 0) { //2
		return "Não preenchido.";
	}
	if (text.length() > tamanho) { //2
		return "Número de caracteres maior que o permitido (" + tamanho + ").";
	}
	if (firstIsAlpha) { //3
		if (!Character.isLetter(text.charAt(0))) {
			return "Primeiro caracter tem que ser uma LETRA.";
		}
	}
	// With no special-character list and numbers allowed, everything passes. With no list and
	// numbers barred, only digits are rejected.
	if (specChar == null && numberPermitted) { //4
		text = null;
		return null; //Nada mais a verificar.
	} else {
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (Character.isDigit(ch) && !numberPermitted) { //5
				return "NUMEROS não são permitidos.";
			}
			if ( (!Character.isSpaceChar(ch))
			&& (!Character.isDigit(ch))
			&& (!Character.isLetter(ch)) ) { //6
				if (specChar != null) { //7
					boolean ok = false;
					for (int n = 0; n < specChar.length(); n++) { //8
						if (ch == specChar.charAt(n)) {
							ok = true;
						}
					}
					if (!ok) {
						return "Caracter especial não permitido: '" + ch + "'";
					}
				}
			}
		}
	}
	text = null;
	return null;
}

public static String checkFldOverflow(Component thiz, String content, int maxLen, String fld) {
	/**
	 * Verifica se o conteudo do campo (sem espacos nas pontas) excede o tamanho maximo.
	 * Retorna a mensagem de erro ou null se o tamanho estiver correto.
	 */
	String wContent = content.trim();
	if (wContent.length() > maxLen) {
		wContent = null;
		return "Campo: " + fld + ".\n" + "Tamanho excedido. Máximo: " + maxLen ;
	}
	wContent = null;
	return null;
}

/**
 * len 0 means the whole array. Negative bytes are raised by 256, so each char holds the unsigned
 * value 0-255.
 */
public static String convertByteArrayToString(byte [] txt, int len) {
	StringBuffer buf = new StringBuffer();
	int numBytes = (len == 0) ? txt.length : len;
	for (int i = 0 ; i < numBytes ; i++) {
		if ( txt[i] >= 0) {
    		buf.append ((char) txt[i]);
		}
    	else {
    		buf.append ((char) (txt[i] + 256));
    	}
    }
	return buf.toString();
}

public static void main(String [] args) {
	System.out.println(crypto("masterkey"));
}

public static String crypto(String palavra) {
	if (palavra == null || palavra.length() <= 0) {
		return null;
	}
	// Bytes come from the default charset. 'o', 'p', 'r' and 'b' pass through unchanged, and every
	// other byte is bit-complemented.
	byte [] letras = palavra.getBytes();
	int [] ltrs = new int [letras.length];
	for (int i = 0; i < letras.length; i++) {
		Byte prov1 = new Byte (letras[i]);
		switch (prov1.intValue()) {
			case 'o':
			case 'p':
			case 'r':
			case 'b':
				ltrs[i] = prov1.intValue();
				break;
			default:
   				ltrs[i] = ~prov1.intValue();
		}
	}
	for (int i = 0; i < ltrs.length; i++) {
		Integer prov2 = new Integer (ltrs[i]);
		letras[i] = prov2.byteValue();
	}
	return new String(letras);
}

public static String doubleToMoney (double valor) {
	// Formats 15 integer and 3 decimal digits with DecimalFormat rounding. Dropping the last digit
	// cuts the third decimal and leaves the 17 positions the mask expects.
	String wk = doubleToString(valor,15,3,false);
	wk = wk.substring(0,wk.length()-1);
	UtilText txt = new UtilText(wk);
	String res = txt.formatWithMask("ZZZ.ZZZ.ZZZ.ZZZ.ZZ9,99").trim();
	txt = null;
	wk = null;
	return res;
}
public static String doubleToString(double dbl, int numInt, int numDec, boolean signF) {
	/**
		@param dbl - get signed number here.
		@param numInt - number of integer positions (0 or positive).
		@param numDec - number of decimal positions (0 or positive).
		@param signF - indicates whether sign is appended to the return string or not.
		@return false : keeps the sign - prepended;
		@return true  : sign is appended to number - using the sign indicators of 400;
	 */
	
	NumberFormat fmt = getMaskToGP(numInt, numDec);
	if (fmt == null) {
		throw new NumberFormatException();
	}
	boolean positivo = (dbl >= 0 ) ? true : false;
	String nm = fmt.format(dbl);
	fmt = null;
	StringBuffer prov = new StringBuffer();
	// Only digits are kept, so the locale's decimal separator and the minus sign drop out and the
	// result has an implied decimal point.
	for (int dim = 0, i = 0; i < nm.length(); i++) {
		if (Character.isDigit(nm.charAt(i))) {
			prov.append(nm.charAt(i));
			dim++;
		}
	}
	nm = prov.toString().trim();
	while(nm.length() < numInt + numDec) {
		nm = "0" + nm;
	}
	prov = null;
	// Too many digits throws only when numInt is positive. With numInt 0 the longer string is
	// returned.
	if (nm.length() > numInt + numDec) {
		if (numInt > 0) {
			//so ve qd. numInt e' definido
			throw new java.lang.NumberFormatException();
		}
	}
	// Overpunched sign: the last digit is replaced by the letter at that index in NUM_POS_GP or
	// NUM_NEG_GP. Example: -12.5 with numInt 3 and numDec 2 formats as "-12.50", keeps "1250", is
	// padded to "01250" and ends as "0125}". Without signF it is "-01250".
	if (signF) {
		int posNoArray = 0;
		//neste metodo, substitui "- ( sinal ) " pelo sinal de GP.
   		//numero int != 0 - ele trata so' a ultima casa como int, se todas forem decimais no nm (double), nao iremos
  		// mudar o sinal para "sinal-gp", ficarah como "-" mesmo.
		posNoArray = Integer.valueOf((nm.substring(nm.length()-1))).intValue();
		if (positivo) {
			nm = nm.substring(0, nm.length()-1) + NUM_POS_GP[posNoArray];
			return nm;
		} else {
			nm = nm.substring(0, nm.length()-1) + NUM_NEG_GP[posNoArray];
		}
	} else {
		if (positivo) {
			return nm;
		}
		nm = '-' + nm;
	}
	return nm;
}
public static void fillObject(Object [] obj, Object val) {
	if (obj != null) {
	    for (int i = 0; i < obj.length; i++) {
		    obj[i] = val;
	    }
	}
    return;
}
public static String formatCEP(String cep) {
	// The last three characters go after the hyphen: "12345678" gives "12345-678".
	return cep.substring(0, cep.length() - 3) + "-" + cep.substring(cep.length() - 3);
}
public static String formatAdvice(String advice, int letterType) {
    /**
    Formata e ajusta uma string para ser exibida dentro de uma janela ou caixa de dialogo.
    @param	advice		Mensagem a ser formatada.
    @param	letterType	Tipo de letra; 18 limita a linha a 30 caracteres, demais valores a 35.
    @Return Mensagem formatada, pronta parar ser impressa.
     */
    int numLetters = 35;
    if (letterType == 18) {
        numLetters = 30;
    }
    StringBuffer buf = new StringBuffer();
    StringTokenizer st = new StringTokenizer(advice, " ");
    String line = "";
    String token = null;
	while (st.hasMoreTokens()) {
	    token = st.nextToken().trim();
	    // The first line starts with a space because line begins empty. A word longer than the
	    // limit is cut to the limit when its line is flushed.
	    if (line.length() + 1 + token.length() > numLetters) {
	        line = adjustStrLen(line, numLetters);
	        UtilText t = new UtilText(line);
	        line = t.formatLine();
	        buf.append( line + '\n');
	        line = token.toString();
	    } else {
			line = line + " " + token;
	    }
	}
    buf.append(line);
    st = null;
    UtilText t = null;
    token = null;
    line = null;
    return buf.toString();
}
public static String formatCPFCGC(String cpfcgc, int tipoPessoa) {
	if(tipoPessoa == Constants.PESSOA_JURIDICA)
	{
		// Zero-pads to 14 or 11 digits. Longer input keeps its rightmost digits.
		return formatString(adjustStrLenWithZeros(cpfcgc, 14), "2-3-3-4-2", "../-");
	}
	else
	{
	return formatString(adjustStrLenWithZeros(cpfcgc, 11), "3-3-3-2", "..-");
	}
}
/**
 * Formata um CPF (ate 11 digitos: 999.999.999-99) ou um CNPJ (mais de 11: 99.999.999/9999-99)
 * conforme a quantidade de digitos do texto; um texto sem digitos volta como veio.
 */
public static String formatarCPFouCNPJ(String cpfOuCnpj) {
	String digitos = getDigitsOnly(cpfOuCnpj);
	if (digitos == null) {
		return cpfOuCnpj == null ? "" : cpfOuCnpj;
	}
	return formatCPFCGC(digitos, digitos.length() > 11 ? Constants.PESSOA_JURIDICA : Constants.PESSOA_FISICA);
}
public static String formatErrMsg(String msg) {
	/**
	 * Formata mensagem de erro de modo que,
	 * se a mensagem tiver mais de uma frase,
	 * cada frase será apresentada numa linha.
	 */
	if (msg == null) {
		return "";
	}
	// The split point is just after the first comma, or the first colon if there is none. A
	// separator at position 0, or no separator, leaves the message unchanged.
	int inx = msg.indexOf(",") + 1;
	if (inx <= 0) {
		inx = msg.indexOf(":") + 1;
	}
	if (inx > 1) {		
		String wk1 = msg.substring(0,inx);
		// A first part over 60 characters breaks at its last '-'. It steps back up to two more
		// dashes while the break is still past 60. With no dash found, the break falls at 60.
		if (wk1.length() > 60) {
			int n = wk1.length();
			try {
				while (wk1.charAt(--n) != '-');
				if (n > 60) {
					while (wk1.charAt(--n) != '-');
				}
				if (n > 60) {
					while (wk1.charAt(--n) != '-');
				}
			} catch (Exception ex) {
				n = 60;
			}
			String aux = wk1.substring(n);
			int ind = 0;
			// Leading spaces and dashes of the second line are dropped.
			while (aux.charAt(ind) == ' ' || aux.charAt(ind) == '-') {
				ind++;
			}
			wk1 = wk1.substring(0,n) + "\n" + aux.substring(ind);
			aux = null;
		}
		String wk2 = msg.substring(inx);
		String finalMsg = (wk1.compareTo(wk2) == 0) ? msg : (wk1 + "\n" + wk2);
		wk1 = null;
		wk2 = null;
		return finalMsg;
	}
	return msg;
}
public static String formatLine(String line, char delim) {
	final int LINELEN = 80; //Tamanho maximo permitido de uma linha.
	if (line == null) {
		return "";
	}
	if (line.length() <= LINELEN) {
		return line;
	}
	String del = delim + "";
	StringTokenizer st = new StringTokenizer(line, del);
	StringBuffer buf = new StringBuffer();
	String wk        = new String();
	String nxtToken  = null;
	String aux       = null;
	while (st.hasMoreTokens() || (aux != null)) {
		if (aux == null) {
			nxtToken = st.nextToken();
		} else {
			nxtToken = new String(aux);
			aux = null;
		}
		// A token longer than 80 is cut at 40 and "..." is added. The rest goes round the loop as
		// the next token, and no delimiter follows a cut piece.
		if (nxtToken.length() > LINELEN) {
			aux = nxtToken.substring(LINELEN / 2);
			nxtToken = nxtToken.substring(0, LINELEN / 2) + "...";
		}
		if ((wk.length() + nxtToken.length()) > LINELEN) {
			buf.append( wk + "\n");
			wk = "";
		}
		wk = wk + nxtToken;
		if (st.hasMoreTokens() && aux == null) {
			wk += del;
		}
	}
	st = null;
	buf.append(wk);
	aux = null;
	wk = null;
	del = null;
	nxtToken = null;
	return buf.toString();
}
/**
 * def lists group widths separated by '-'. del gives one separator per gap, in order. target needs
 * at least the summed width, e.g. "12345678000199" with "2-3-3-4-2" and "../-" gives
 * "12.345.678/0001-99".
 */
public static String formatString(String target, String def, String del) {
	StringTokenizer st = new StringTokenizer(def,"-");
	int len = 0;
	StringBuffer buf = new StringBuffer();
	int i = -1;

	int inx = 0;
	while (st.hasMoreTokens()) {
		len = Integer.parseInt(st.nextToken());
		buf.append(target.substring(inx, inx + len));
		inx += len;
		if (st.hasMoreTokens()) {
			i++;
			buf.append(del.charAt(i));
		}
	}
	st = null;
	return buf.toString();
}
/**
 * Points are removed and the comma becomes a point, e.g. "1.234,56" gives "1234.56". A blank
 * string gives "0".
 */
public static String getDigitos (String txt) {
	txt = txt.trim();
	if (txt == null || txt.length() == 0) {
		return "0";
	}
	StringBuffer saida = new StringBuffer();
	int dim = 0;
	 for (int i = 0; i < txt.length(); i++) {
			if (txt.charAt(i) != '.') {
			   	if (txt.charAt(i) == ',') {
			   		saida.append('.');
			   		dim++;
			   	} else {
					if (txt.charAt(i) >= '0' && txt.charAt(i) <= '9') {
						saida.append(txt.charAt(i));
				   		dim++;
				   	}
			   	}
			}
	 }
	 saida.setLength(dim);
	 return saida.toString();
}
/**
 * Returns null, not "", for null, empty or digit-free input.
 */
public static String getDigitsOnly(String txt) {
	if (txt != null && txt.length() > 0) {
		int dim = 0;
		StringBuffer prov = new StringBuffer();
		for (int i = 0; i < txt.length(); i++) {
			if (Character.isDigit(txt.charAt(i))) {
				prov.append(txt.charAt(i));
				dim++;
			}
		}
		if (dim <= 0) {
			return null;
		}
		prov.setLength(dim);
		return prov.toString();
	}
	return null;
}
/**
 * Decodes the overpunched sign written by doubleToString. No decimal point is restored, so "0125}"
 * gives -1250. A last character that is neither a digit nor in a sign table throws
 * StringIndexOutOfBoundsException.
 */
public static double getDoubleSignedValue(String number) {
	/* O ultimo caracter pode trazer o sinal do numero:
	   "{ABCDEFGHI" - positivo (digitos 0 a 9); "}JKLMNOPQR" - negativo (digitos 0 a 9). */
	String noSign = "0123456789";
	String posSign= "{ABCDEFGHI";
	String negSign= "}JKLMNOPQR";
	int len = number.length();
	char lastCh = number.charAt(len - 1); 
	if (noSign.indexOf(lastCh) >= 0) { // Nao possui sinal
		return Double.parseDouble(number);
	}
	int i = 0;
	if ((i = posSign.indexOf(lastCh)) >= 0) {
		String wk = number.substring(0, number.length() - 1) + noSign.charAt(i);
		noSign = null;
		posSign = null;
		negSign = null;
		return Double.parseDouble(wk);
	}
	i = negSign.indexOf(lastCh);
	String wk = number.substring(0, number.length() - 1) + noSign.charAt(i);
	noSign = null;
	posSign = null;
	negSign = null;
	return -Double.parseDouble(wk);
}
/**
 * An empty field gives -1.
 */
public static double getFldContentAsDouble(JFormatText fld) {
	String wk = fld.getText().trim();
	if (wk.compareTo("") == 0) {
		return (double) -1;
	}
	return UtilText.getMoneyAsDouble(wk);
}
/**
 * An empty field gives -1, the same as a field holding -1.
 */
public static int getFldContentAsInt(JFormatText fld) {
	String wk = fld.getText().trim();
	if (wk.compareTo("") == 0) {
		return -1;
	}
	return stringToInteger(wk);
}

public static int getIntSignedValue(String number) {
	String noSign = "0123456789";
	String posSign= "{ABCDEFGHI";
	String negSign= "}JKLMNOPQR";
	int len = number.length();
	char lastCh = number.charAt(len - 1); 
	if (noSign.indexOf(lastCh) >= 0) { // Nao possui sinal
		noSign = null;
		posSign = null;
		negSign = null;
		return Integer.parseInt(number);
	}
	int i = 0;
	if ((i = posSign.indexOf(lastCh)) >= 0) {
		String wk = number.substring(0, number.length() - 1) + noSign.charAt(i);
		noSign = null;
		posSign = null;
		negSign = null;
		return Integer.parseInt(wk);
	}
	i = negSign.indexOf(lastCh);
	String wk = number.substring(0, number.length() - 1) + noSign.charAt(i);
	noSign = null;
	posSign = null;
	negSign = null;
	return -Integer.parseInt(wk);
}
/**
 * Negative sizes return null, which doubleToString turns into NumberFormatException. The units
 * digit is always shown: (3,2) gives "##0.00".
 */
private static DecimalFormat getMaskToGP (int inteiros, int decimais) {
	if (inteiros < 0 || decimais < 0) {
		return null;
	}
	String mask = "";
	for (int i = 0; i < inteiros - 1; i++) {
		mask += "#";
	}
	mask = mask + "0"; //Obriga o formatador a mostrar o 0 do da unidade no numero gerado.
	if (decimais > 0) {
		mask += ".";
		for (int i = 0; i < decimais; i++) {
			mask += "0";
		}
	}
	return new DecimalFormat(mask);
}
/**
 * Any exception, such as a null s, array or element, ends the search with -1.
 */
public static int getStringIndex(String s, String [] str) {
	try {
		for (int i = 0; i < str.length; i++) {
			if (s.compareTo(str[i]) == 0) {
				return i;
			}		
		}
	} catch ( Exception e) {
	}
	return -1;
}
public static boolean getUserOK(JFrame thiz, String title, String msg) {
	// Closing the dialog returns CLOSED_OPTION, so only an explicit OK gives true.
	int i = JOptionPane.showConfirmDialog(thiz, msg, title	, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
	if (i == Utilitarios.OK_OPTION) {
		return true;
	}
	return false;	
}
public static String intToString(int fld, int numDigs) {
	String buf = "00000000000000000000" + fld;
	return buf.substring(buf.length() - numDigs);
}
/**
 * An empty string counts as numeric.
 */
public static boolean isNumeric(String str) {
	for (int i = 0; i < str.length(); i++) {
		if (! Character.isDigit(str.charAt(i))) {
			return false;
		}
	}
	return true;
}
/**
 * Compares as sets: same length, and every value is found in the other array, ignoring order and
 * counts, so {1,1,2} and {1,2,2} are equal. Two nulls are equal; one null is not.
 */
public static boolean isSameContent(int [] int1, int[] int2) {
	if (int1 == null) {
		if (int2 == null) {
			return true;
		} else {
			return false;
		}
	} 
	if (int2 == null) {
		if (int1 == null) {
			return true;
		} else {
			return false;
		}
	}
	int len1 = int1.length;
	int len2 = int2.length;
	if (len1 != len2) {
		return false;
	} 
	int numEqual = 0;
	for (int i1 = 0; i1 < len1; i1++) {
		numEqual = 0;
		for (int i2 = 0; i2 < len2; i2++) {
			if (int1[i1] == int2[i2]) {
				numEqual++;
			}
		}
		if (numEqual < 1) {
			return false;
		}
	}
	for (int i2 = 0; i2 < len2; i2++) {
		numEqual = 0;
		for (int i1 = 0; i1 < len1; i1++) {
			if (int2[i2] == int1[i1]) {
				numEqual++;
			}
		}		
		if (numEqual < 1) {
			return false;
		}
	}
	return true;	
}
/**
 * Same rule as the int version. Null arrays or elements throw.
 */
public static boolean isSameContent(String [] str1, String [] str2) {
	int len1 = str1.length;
	int len2 = str2.length;
	if (len1 != len2) {
		return false;
	}
	int numEqual = 0;
	for (int i1 = 0; i1 < len1; i1++) {
		numEqual = 0;
		for (int i2 = 0; i2 < len2; i2++) {
			if (str1[i1].compareTo(str2[i2]) == 0) {
				numEqual++;
			}
		}
		if (numEqual < 1) {
			return false;
		}
	}
	for (int i2 = 0; i2 < len2; i2++) {
		numEqual = 0;
		for (int i1 = 0; i1 < len1; i1++) {
			if (str2[i2].compareTo(str1[i1]) == 0) {
				numEqual++;
			}
		}
		if (numEqual < 1) {
			return false;
		}
	}
	return true;	
}
public static boolean isAllContent(String s, char ch) {
	for (int i=0; i < s.length(); i++) {
		if (s.charAt(i) != ch) {
			return false;
		}	
	}
	return true;
}
public static void mudaEstadoTelas(Container c, boolean b) {
	/* Habilita ou desabilita, recursivamente, todos os componentes do container. */
	Component[] componentes = c.getComponents();
	for (int i = 0; i < componentes.length;i++) {
		if (componentes[i] instanceof Container) {
			mudaEstadoTelas((Container)componentes[i], b);
		}
		componentes[i].setEnabled(b);
	}
}
public static void setCursorNormal(Component thiz) {
	thiz.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

public static void setCursorWait(Component thiz) {
	thiz.setCursor(new Cursor(Cursor.WAIT_CURSOR));
}
public static void setNormalCursor(Component thiz) {
	thiz.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}
public static void setWaitCursor(Component thiz) {
	thiz.setCursor(new Cursor(Cursor.WAIT_CURSOR));
}
public static void sleep(int milliSeconds) {
	try {
		// An interrupt ends the pause early and is swallowed, leaving the thread's interrupt
		// status cleared.
		Thread.sleep(milliSeconds);
	} catch (InterruptedException e) {
	}
}
/**
 * Bubble sort that reorders intData in place and returns the original positions in sorted order.
 * For example, {30,10,20} becomes {10,20,30} and returns {1,2,0}. Equal values keep their order.
 */
public static int [] sort(int [] intData) {
	/* returns integer array with 'indexes' sorted */
	boolean sortedF = false;
	int wInt[] = new int[intData.length];
	for (int n = 0; n < wInt.length; n++) {
		wInt[n] = n;
	}
	while (!sortedF) {
		sortedF = true;
		for (int i = 0; i < intData.length-1; i++) {
			if (intData[i] > intData[i+1]) {
				sortedF = false;
				int wk = intData[i];
				intData[i] = intData[i+1];
				intData[i+1] = wk;
				wk = wInt[i];
				wInt[i] = wInt[i+1];
				wInt[i+1] = wk;
			}
		}
	}
	return wInt;
}
/**
 * Any last character that is not a sign letter goes straight to Integer.parseInt, so "-12" also
 * parses here.
 */
public static int stringToInteger(String str) {
	char ch = str.charAt(str.length() - 1);
	String posSigns = "{ABCDEFGHI";
	String negSigns = "}JKLMNOPQR";
	String noSigns  = "0123456789";
	if (posSigns.indexOf(ch) < 0 && negSigns.indexOf(ch) < 0) {
		return Integer.parseInt(str);
	}
	String number = str.substring(0, str.length() - 1);
	boolean negF = false;
	int i = posSigns.indexOf(ch);
	if (i < 0) {
		i = negSigns.indexOf(ch);
		negF = true;
	}
	int num = Integer.parseInt(number+noSigns.charAt(i));
	if (negF) {
		num = -num;
	}
	number = null;
	posSigns = null;
	negSigns = null;
	noSigns  = null;
	return num;
}
public static double truncarDouble(double vlr) {
	// DecimalFormat rounds half-even to two places rather than cutting, e.g. 0.125 gives 0.12.
	DecimalFormat fmt = new DecimalFormat("00000000.00");
	String wk = fmt.format(vlr);
	fmt = null;
	// A locale with a decimal comma would otherwise make parseDouble fail.
	wk = wk.replace(',','.');
	return Double.parseDouble (wk);
}
/**
 * Reverses zipByteArray. The work buffer holds 130 * level bytes, so level must be large enough
 * for the decoded size.
 */
public static byte [] unzipByteArray(byte [] strIn, int level) {
	int i = 0;
	int len = 0;
	int I = 0;
	byte [] buf = new byte[130 * level];
	while ( i < strIn.length ) {
		if ((len = (int)strIn[i++] )  < 0) {
			len = -len;
			while ( len-- > 0) {
				buf[I++] = strIn[i];
			}
			i++;
		} else {
			while ( len-- > 0) {
				buf[I++] = strIn[i++];
			}
			
		}
	}
	byte [] wArr = new byte[I];
	System.arraycopy(buf, 0, wArr, 0, I);
	buf = (byte [])null;
	return wArr;
	
}
/**
 * Run-length encoding. Each block starts with a count byte: a positive count is followed by that
 * many literal bytes, and a negative count by one byte repeated that many times. Counts are capped
 * at 127 so they fit a signed byte, e.g. {5,5,5,7} gives {-3,5,1,7}. Empty input returns null and
 * a single byte gives {1, b}.
 */
public static byte [] zipByteArray(byte [] sIn) {
	//A Byte ( 8 bits = + - 127 ) is reserved to say how much bytes to store.
	int i = 0;
	int i1 = 0;
	int i2 = 0;
	int I = 0;	
	int count = 0;
	int nRep = 0;
	int sLen = 0;
	/* 	If first byte has positive value, the following 
		byte values at the buffer are recorded one by one until
		the qtd indicated on first byte is reached;
	   	If first byte has negative value, the second byte value
		is repeated abs(first byte value) times. */	
	byte [] strIn = (byte [])null;
	byte [] wArr  = (byte [])null;
	if ( (sLen = sIn.length) == 0) {
		return wArr;  // qd. eh' byte [] length 0, retorna null.
	}
	if (sLen == 1) {
		return new byte [] { 1, sIn[0] };
	}
	strIn = new byte[sLen + 1];
	for ( i = 0; i < sLen; i++) {
		strIn[i] = sIn[i];
	}
	// The extra byte lets the loops read strIn[i+1] at the last position. When the last two bytes
	// differ it copies the second-to-last, so the last byte still closes a literal block.
	if (sIn[sLen - 2] != sIn[sLen - 1]) {
		strIn[sLen] = strIn[sLen - 2];  //used to detect last separation.
	} else {
		strIn[sLen] = strIn[sLen - 1];
	}
	i = 0;
	// Twice the input length covers the worst case, where every run is a one-byte block.
	wArr   = new byte[2 * sIn.length];
	while (i < sLen) {
		if (strIn[i] == strIn[i+1]) {
			//veio uma repetiçao.
			byte ch = strIn[i];
			for(count = 0; i < sLen; i++) {
				if (! (strIn[i] == ch)) { 
					break;
				}
				count++;
			}
			//Aqui posso entrar recolhendo.
			while(count > 0) { //Se estourar...
				nRep = (count > 127) ? 127 : count;
				wArr[I++] = (byte) -nRep;
				wArr[I++] = ch;
				count -= nRep;
			}
		} else {
			//Falta entrar byte a byte a partir da posicao i1.
			i1 = i;
			for(; i < sLen; i++) {
				if (strIn[i] == strIn[i+1]) {
					break;
				}
			}
			//Aqui posso entrar recolhendo.
			for(count = i - i1; count > 0; count -= nRep) {
				nRep = (count > 127) ? 127 : count;
				wArr[I++] = (byte) nRep;
				for (i2 = 0; i2 < nRep; i2++) {
					wArr[I++] = strIn[i1++];
				}
			}
		}		
	}
	byte [] buf = new byte[I];
	System.arraycopy(wArr, 0, buf, 0, I);
	strIn = (byte [])null;
	wArr = (byte [])null;
	return buf;
}

public static java.text.DecimalFormat getDecMask(int inteiros, int decimais) {
	if (inteiros <= 0) {
		inteiros = 1;
	}
	if (decimais < 0) {
		decimais = 0;
	}	
	String fmt = "";
	for (int i = 0; i < inteiros - 1; i++) {
		fmt += "#";
	}
	fmt = fmt + "0";
	if (decimais > 0) {
		fmt += ".";
		for (int i = 0; i < decimais; i++) {
			fmt += "0";
		}
	}
	java.text.DecimalFormat newFmt = new java.text.DecimalFormat (fmt);
	DecimalFormatSymbols symbols = newFmt.getDecimalFormatSymbols();
	// The separator is forced to '.' whatever the default locale, so the text can go to
	// Double.parseDouble.
	symbols.setDecimalSeparator('.');
	newFmt.setDecimalFormatSymbols(symbols);
	return newFmt;	
}
public static String getString(char ch, int len) {
	StringBuffer wk = new StringBuffer("");
	for (int i = 0; i < len; i++) {
		wk.append(ch);
	}
	return wk.toString();
}
public static String getMes(int mes){
	  
 	try {
 		
	    // Index 0 is empty, so months run 1 to 12. Any other number gives "".
	    String meses[] ={"", "JAN","FEV", "MAR", "ABR","MAI", "JUN","JUL", "AGO", "SET","OUT", "NOV", "DEZ"};
	    return meses[mes];
 	} catch (Exception e) {
		return "";
	}  
  }
/** 
 * Retira os zeros a esquerda de uma String 
 * @param arg
 * @return String
 */
public static String removerZerosEsquerda(String arg){
	// An all-zero or empty string gives "".
	String nossoNumero = arg;
	String nossoNurmeroSemZerosE = "";
	for (int x=0; x < nossoNumero.length(); x++){
		String s = Character.toString(nossoNumero.charAt(x));
		if (s.compareTo("0") != 0){
			nossoNurmeroSemZerosE = nossoNumero.substring(x,nossoNumero.length());
			break;
		}
	}
	return nossoNurmeroSemZerosE;
}

public static void showTextPanel(JPanel basePane, JTextPane txtPane, String text) {
	UtilText txt = new UtilText();
	Dimension d = txt.getTxtAreaSize(text);
	txtPane.setText(text);
	txt = null;
	txtPane.setFont(new java.awt.Font("dialog", Font.PLAIN, 12));
	Rectangle ret = basePane.getBounds();
	double x = 5;
	double y = 5;
    // Only panels up to 600 high get the text centered. Taller ones keep it at 5,5.
    if (ret.getHeight() <= 600) {
	  	 x = (ret.getX()	+ (ret.width - d.width)/2);
	     y = (ret.getY()	+ (ret.height - d.height)/2);
    }
    Rectangle r = new Rectangle();
    r.setRect(x, y, d.width, d.height);  
    txtPane.setBounds(r);
    basePane.add(txtPane, null);
    txtPane.repaint();
}
/**
 * Método que recebe o valor da transação e o devolve como String com ponto decimal,
 * completando com zero quando houver apenas uma casa decimal.
 * @param	double com o valor da transação.
 * @return	String valor formatado.
 */
public static String getValorInstrucoes (double db) {
	// The wide fraction limit keeps the double's decimals unrounded. One decimal gets a trailing
	// zero: 12.5 gives "12.50", 12 gives "12.00", and 12.345 stays as it is.
	DecimalFormat fmtVlr = getDecMask(1, 1);
	fmtVlr.setMaximumFractionDigits(340);
	String vlr = fmtVlr.format(db).replace(',','.');
	int cont = 0;
	for (int i = vlr.length() -1; i >= 0; i--) {
		if (vlr.charAt(i) != '.') {
			cont++;
		} else {
			break;
		}
	}
	if (cont <= 1) {
		vlr += "0";
	}
	if (vlr.trim().equals("") ) {
		vlr = "0.00";
	}
	return vlr;
}
/**
 * Elements must be Strings. The list passed in is not changed and a new list is returned.
 */
public static ArrayList sort(ArrayList al, boolean asc) {
	String [] intData = new String[al.size()];
	for (int i = 0; i < intData.length; i++) {
		intData[i] = (String) al.get(i);
	}
	boolean sortedF = false;
	while (!sortedF) {
		sortedF = true;
		for (int i = 0; i < intData.length-1; i++) {
			boolean ok = false;
			if (asc) {
				ok = intData[i].compareTo(intData[i+1]) > 0;
			} else {
				ok = intData[i].compareTo(intData[i+1]) < 0;
			}			
			if (ok) {
				sortedF = false;
				String wk = new String(intData[i]);
				intData[i] = intData[i+1];
				intData[i+1] = new String(wk);
			}
		}
	}
	ArrayList ret = new ArrayList();
	for (int i = 0; i < intData.length; i++) {
		ret.add(intData[i]);
	}
	return ret;
}
public static String getSeparadorPath() {
	return System.getProperties().getProperty("file.separator");
}
}
