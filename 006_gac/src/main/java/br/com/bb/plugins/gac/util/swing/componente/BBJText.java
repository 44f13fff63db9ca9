/*
 * Single-line text field that restricts and normalizes input by the mode set with setTipoEntrada.
 * keyTyped drops characters the mode rejects. tratarFormato runs after every key event, paste and
 * setText, and refilters the whole text, cuts it to maxChars and uppercases it when upperCase is
 * on. Enter, space, tab and the up and down arrows are reported as action events to the one
 * listener given to addActionListener, and Enter also moves focus onward. setObject and getObject
 * pair a bound object with its string form shown in the field.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class BBJText extends JTextField implements KeyListener, IAcao {

	/**
	 * Default limit of 30 characters; tratarFormato applies a limit only when it is above 0, so 0
	 * means no truncation.
	 */
	private int maxChars = 30;

	private Object object = null;
	
	private boolean upperCase = true;
	
	private boolean allChars = false;
	
	/**
	 * Tooltip text kept so that setEnabled can restore it after a disable.
	 */
	private String hint = "";
	
	/**
	 * Input modes read by isCharValidado; any value without a case there, such as the initial -1,
	 * accepts every character.
	 */
	public static final int SO_CHARACTER = 0;
	
	public static final int SO_NUMER0 = 1;
	
	public static final int SO_NUMERO_E_CARACTER = 2;
	
	public static final int SO_NUMERO_E_CARACTER_SEM_ESPACO = 3;
	
	public static final int ESPECIAL_PARA_EMAIL = 4;
	
	public static final int ESPECIAL_PARA_ARQUIVOS = 5;
	
	public static final int ESPECIAL_PARA_FORMATO = 6;
	
	public static final int NULO = 7;

	
	public static final int SO_CERQUILHA = 8;


	public static final int SO_ARROBA = 9;
	
	
	public static final int ESPECIAL_PARA_CONTATO = 10;

	
	private FocusListener fl = null;
	
	private PluginActionAbstrato acao;
	
	private int tipoEntrada = -1;
	
	public BBJText() {
		super();
		initComponents();
	}
	
	public BBJText(int colunas) {
		super(colunas);
		initComponents();
	}

	private void initComponents() {
		setHorizontalAlignment(LEFT);
		addKeyListener(this);
		tratarFormato();
		// An editable field selects all its text on focus, so typing replaces it; a non-editable
		// one hands focus to the next component, so it is skipped during traversal.
		fl = new FocusListener() {
			public void focusGained(FocusEvent evento) {		
				if(isEditable()){
					selectAll();
				}else{
					transferFocus();
				}
			}
			public void focusLost(FocusEvent evento) {}
		};
		addFocusListener(fl);
		
		
		// Fixes the height at 19 pixels; a width of 0 leaves the width to the layout.
		Dimension dim = new Dimension(0, 19);
		this.setMinimumSize(dim);
		this.setSize(dim);
		this.setPreferredSize(dim);
	}
	
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}
	
	/**
	 * True only for the ASCII digits 0 to 9.
	 */
	public boolean ENumero(char keyChar) {
		String allNumbers = "0123456789";
		for(int i = 0; i < allNumbers.length(); i++)
			if (allNumbers.charAt(i) == keyChar) return true;
		return false;	
	}
	
	/**
	 * True for every character that is not an ASCII digit, including spaces, punctuation and
	 * control characters.
	 */
	public boolean ECaracter(char keyChar) {
		return !ENumero(keyChar);
	}
	
	public int getMaxChar() {
		return maxChars;
	}
	
	public void keyPressed(KeyEvent evento) {
		// Focus moves first, then the listener is told; consuming the event keeps the field's own
		// Enter key binding from also running.
		if(evento.getKeyCode() == KeyEvent.VK_ENTER) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			fireAction(evento.getKeyCode());
			evento.consume();
		}else if (evento.getKeyCode() == KeyEvent.VK_SPACE || 
				evento.getKeyCode() == KeyEvent.VK_TAB || 
				evento.getKeyCode() == KeyEvent.VK_UP || 
				evento.getKeyCode() == KeyEvent.VK_DOWN) {
			// These keys are only reported; they are not consumed, so normal handling still
			// follows.
			fireAction(evento.getKeyCode());
		}
	}
	
	/**
	 * Fields in SO_NUMER0 mode ignore copy, and paste below likewise.
	 */
	public void copy() {
		if(isNumerico()) {
			return;
		}
		super.copy();
	}
	
	public void keyReleased(KeyEvent keyEvent) { }
	
	public void keyTyped(KeyEvent evento) {
		// A consumed key-typed event is not inserted into the document.
		if(!isCharValidado(evento.getKeyChar())) {
			evento.consume();
		}
	}

	private boolean isCharValidado(char charValue) {
		
		
		// The first cases break out and reach the final return true; the later cases return their
		// check's result directly.
		switch (getTipoEntrada()) {

		case SO_CHARACTER:
			if(!ECaracter(charValue)) {
				return false;
			}
			break;
		case SO_NUMER0:
			if(!ENumero(charValue)) {
				return false;
			}
			break;
		case SO_NUMERO_E_CARACTER:
			if(!ENumero(charValue) && !ECaracter(charValue)) {
				return false;
			}
			break;
		case SO_NUMERO_E_CARACTER_SEM_ESPACO:
			if(EEspaco(charValue) || (!ENumero(charValue) && !ECaracter(charValue))) {
				return false;
			}
			break;
		case ESPECIAL_PARA_EMAIL:
			if(!ValidoParaEmail(charValue)) {
				return false;
			}
			break;
		case ESPECIAL_PARA_ARQUIVOS:
			if(!ValidoParaArquivosEPastas(charValue)) {
				return false;
			}
			break;
		case ESPECIAL_PARA_FORMATO:
			return ValidoParaFormato(charValue);
		case NULO:
			return NenhumCaractere(charValue);
		case SO_CERQUILHA:
			return ValidoParaCerquiha(charValue);
		case SO_ARROBA:
			return ValidoParaArroba(charValue);
		case ESPECIAL_PARA_CONTATO:
			return ValidoParaContato(charValue);
		default:
			break;
		}	
		return true;
	}

	/**
	 * Rejects only * ? " < > and |; any other character, path separators included, is allowed.
	 */
	private boolean ValidoParaArquivosEPastas(char charValue) {
		String invalidChars = "*?\"<>|";
		for(int i = 0; i < invalidChars.length(); i++) {
			if(invalidChars.charAt(i) == charValue ) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Accepts only '@' and '#'.
	 */
	private boolean ValidoParaFormato(char charValue) {
		String all = "@#";
		for(int i = 0; i < all.length(); i++) {
			if(all.charAt(i) == charValue ) {
				return true;
			}
		}		
		return false;
	}
	
	private boolean ValidoParaCerquiha(char charValue) {
		String all = "#";
		for(int i = 0; i < all.length(); i++) {
			if(all.charAt(i) == charValue ) {
				return true;
			}
		}		
		return false;
	}
	
	
	private boolean ValidoParaArroba(char charValue) {
		String all = "@";
		for(int i = 0; i < all.length(); i++) {
			if(all.charAt(i) == charValue ) {
				return true;
			}
		}		
		return false;
	}
	
	private boolean NenhumCaractere(char charValue) {
		String all = "";
		for(int i = 0; i < all.length(); i++) {
			if(all.charAt(i) == charValue ) {
				return true;
			}
		}		
		return false;
	}

	private boolean ValidoParaEmail(char charValue) {
		if(ENumero(charValue) || ECaracter(charValue)) {
			return true;
		}
		String eMailChars = "@.-_";		
		for(int i = 0; i < eMailChars.length(); i++) {
			if(eMailChars.charAt(i) == charValue ) {
				return true;
			}
		}
		return false;
	}
	
	private boolean ValidoParaContato(char charValue) {
		
		boolean valido = ENumero(charValue) || ECaracter(charValue);
		
		String chars = "()@.-_";
		for(int i = 0; i < chars.length() && !valido; i++) {
			valido = chars.charAt(i) == charValue;
		}
		return valido;
	}
	
	private boolean EEspaco(char keyChar) {
		if(keyChar == ' ') {
			return true;
		}
		return false;
	}
	public void paste() {
		if(isNumerico()) {
			return;
		}
		super.paste();
		// The pasted text is refiltered, truncated and uppercased like typed input.
		tratarFormato();
	}

	private boolean isNumerico() {
		if(getTipoEntrada() == SO_NUMER0) {
			return true;
		}
		return false;
	}
	
	protected void processKeyEvent(KeyEvent e) {
		// Runs after the key is handled, so the text is normalized on every pressed, typed and
		// released event.
		super.processKeyEvent(e);
		tratarFormato();
	}
	
	public void setMaxChar(int maxChar) {
		
		// Negative limits become 0, which tratarFormato treats as no limit.
		if(maxChar < 0) {
			maxChar = 0;
		}
		maxChars = maxChar;
	}
	
	public void setText(String t) {
		// null becomes empty text and other values are trimmed; the selection is collapsed to 0 so
		// tratarFormato does not take its early return.
		super.setText(t == null ? "" : t.trim());
		setSelectionStart(0);
		setSelectionEnd(0);
		tratarFormato();
	}
	
	protected void tratarFormato() {
		
		int posStart = getSelectionStart();
		
		// While a range is selected nothing is rewritten, because rewriting would lose the
		// selection.
		if(posStart != getSelectionEnd()) {
			return;
		}
		
		char[] charStr = getText().toCharArray();

		
		String texto = getText();
		
		StringBuffer stringBuffer = new StringBuffer();
		
		for(int i = 0; i < charStr.length; i++) {
			if(isCharValidado(charStr[i])) {
				stringBuffer.append(charStr[i]);
			}
		}

		int len = stringBuffer.length();
		// Example: with maxChars 5, upperCase on and no mode set, "abcdefg" becomes "ABCDE".
		if(maxChars > 0 && maxChars < len) {
			len = maxChars;
		}

		String str = stringBuffer.substring(0, len);
		
		if(upperCase) {
			str = str.toUpperCase();
		}
		
		
		if(!str.equals(texto)) {
			// super.setText is used so the text is not trimmed and tratarFormato is not run a
			// second time; the caret goes back to its old start.
			super.setText(str);
			setSelectionStart(posStart);
			setSelectionEnd(posStart);
		}

	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		// null clears both the bound object and the text; any other object is stored and shown
		// through its toString.
		if(object == null) {
			clear();
		} else {
			this.object = object;
			setText(getObject().toString());
		}
	}
	
	public void setHint(String text) {
		hint = text;
		super.setToolTipText(text);
	}
	
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// A disabled field shows no tooltip; enabling brings back the text set by setHint, empty
		// by default.
		super.setToolTipText(enabled ? hint : null);
	}
	
	public void setEditable(boolean editavel, Color cor) {
		setEditable(editavel);
		setBackground(cor);
	}
	
	public void clear() {
		object = null;
		setText("");
	}

	public boolean isAllChars() {
		return allChars;
	}

	public void setAllChars(boolean allChars) {
		this.allChars = allChars;
	}

	public int getTipoEntrada() {
		return tipoEntrada;
	}
	
	
	public void setTipoEntrada(int modoDoCampo) {
		this.tipoEntrada = modoDoCampo;
	}

	public PluginActionAbstrato getAcao() {
		return acao;
	}

	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}
	
	
	/**
	 * Holds a single listener, which is the only one fireAction notifies.
	 */
	private ActionListener listenerEspaco;
	
	/**
	 * Each call replaces the previous listener instead of adding it to JTextField's list.
	 */
	public synchronized void addActionListener(ActionListener listener) {
		this.listenerEspaco = listener;
	}
	
	
	
	private void fireAction(int keyCode) {
		// The action command is the key code in decimal, so Enter gives "10", tab "9" and space
		// "32".
		ActionEvent event = new ActionEvent(this,
			    1, keyCode+"");

		if (listenerEspaco != null)
			listenerEspaco.actionPerformed(event);
	}


}
