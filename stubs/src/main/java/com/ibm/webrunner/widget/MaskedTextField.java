// Stand-in for com.ibm.webrunner.widget.MaskedTextField (VisualAge-era AWT widgets): a TextField
// edited through a mask. '#' takes a digit, '@' any character (plus any MaskCharacter given);
// every other mask character is a literal shown in place. getText() gives the text by position:
// literals only with ReturnLiterals (default true), empty places as the blank character only with
// ReturnBlanks (default false); so "##/##/####" with ReturnLiterals false and ReturnBlanks true
// gives "ddMMaaaa" with blanks where nothing was typed. setText takes the text either formatted
// (literals in place) or as the bare characters. InputDirection.LEFT enters characters at the right
// end, pushing the others left (values); RIGHT (default) fills from the left. With no mask it is a
// plain TextField.
package com.ibm.webrunner.widget;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

public class MaskedTextField extends TextField {
	private static final char VAZIO = 0;

	private String mascara = "";
	private MaskCharacter[] caracteresMascara = new MaskCharacter[0];
	private char[] conteudo = new char[0];
	private char caractereBranco = '_';
	private InputDirection direcao = InputDirection.RIGHT;
	private boolean moverCursor = true;
	private boolean retornarBrancos = false;
	private boolean retornarLiterais = true;
	private boolean permitirInvalidos = false;
	private boolean textoExibido = false;

	public MaskedTextField() {
		this("");
	}

	public MaskedTextField(String mascara) {
		this(mascara, new MaskCharacter[0]);
	}

	public MaskedTextField(String mascara, MaskCharacter[] caracteresMascara) {
		super();
		if (caracteresMascara != null)
			this.caracteresMascara = caracteresMascara;
		enableEvents(AWTEvent.KEY_EVENT_MASK);
		setMask(mascara);
	}

	public String getMask() {
		return mascara;
	}

	public void setMask(String mascara) {
		this.mascara = mascara == null ? "" : mascara;
		conteudo = new char[this.mascara.length()];
		if (this.mascara.length() > 0)
			exibir();
	}

	public void setBlankChar(char c) {
		caractereBranco = c;
		exibir();
	}

	public void setInputDirection(InputDirection direcao) {
		this.direcao = direcao;
	}

	public void setMoveCursor(boolean mover) {
		moverCursor = mover;
	}

	public void setReturnBlanks(boolean retornar) {
		retornarBrancos = retornar;
	}

	public void setReturnLiterals(boolean retornar) {
		retornarLiterais = retornar;
	}

	public void setAllowInvalid(boolean permitir) {
		permitirInvalidos = permitir;
	}

	public String getText() {
		if (mascara.length() == 0 || textoExibido)
			return super.getText();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mascara.length(); i++) {
			if (!isLugar(i)) {
				if (retornarLiterais)
					sb.append(mascara.charAt(i));
			} else if (conteudo[i] != VAZIO) {
				sb.append(conteudo[i]);
			} else if (retornarBrancos) {
				sb.append(caractereBranco);
			}
		}
		return sb.toString();
	}

	public void setText(String texto) {
		if (mascara == null || mascara.length() == 0) {
			super.setText(texto);
			return;
		}
		texto = texto == null ? "" : texto;
		conteudo = new char[mascara.length()];
		if (isFormatado(texto)) {
			for (int i = 0; i < mascara.length(); i++)
				if (isLugar(i))
					conteudo[i] = paraConteudo(texto.charAt(i));
		} else {
			StringBuilder nus = new StringBuilder();
			for (int i = 0; i < texto.length(); i++)
				if (!isLiteral(texto.charAt(i)))
					nus.append(texto.charAt(i));
			int[] lugares = lugares();
			int n = Math.min(nus.length(), lugares.length);
			for (int k = 0; k < n; k++) {
				if (direcao == InputDirection.LEFT)
					conteudo[lugares[lugares.length - n + k]] = paraConteudo(nus.charAt(nus.length() - n + k));
				else
					conteudo[lugares[k]] = paraConteudo(nus.charAt(k));
			}
		}
		exibir();
	}

	/**
	 * AWT keeps the caret within getText()'s length; here that is the text shown, literals included,
	 * so the last places of "##/##/####" without ReturnLiterals can be typed.
	 */
	public synchronized void setCaretPosition(int posicao) {
		textoExibido = true;
		try {
			super.setCaretPosition(posicao);
		} finally {
			textoExibido = false;
		}
	}

	public synchronized int getCaretPosition() {
		textoExibido = true;
		try {
			return super.getCaretPosition();
		} finally {
			textoExibido = false;
		}
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
		if (mascara.length() == 0 || e.isConsumed())
			return;
		if (e.getID() == KeyEvent.KEY_TYPED) {
			e.consume();
			char c = e.getKeyChar();
			if (isEditable() && c >= ' ' && c != KeyEvent.CHAR_UNDEFINED && c != 127)
				digitar(c);
		} else if (e.getID() == KeyEvent.KEY_PRESSED
				&& (e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_DELETE)) {
			e.consume();
			if (isEditable())
				apagar(e.getKeyCode() == KeyEvent.VK_BACK_SPACE);
		}
	}

	private void digitar(char c) {
		int pos = limparSelecao();
		int[] lugares = lugares();
		if (lugares.length == 0)
			return;
		if (direcao == InputDirection.LEFT) {
			if (conteudo[lugares[0]] != VAZIO || !aceita(lugares[lugares.length - 1], c))
				return;
			for (int k = 0; k < lugares.length - 1; k++)
				conteudo[lugares[k]] = conteudo[lugares[k + 1]];
			conteudo[lugares[lugares.length - 1]] = c;
			exibir();
			setCaretPosition(mascara.length());
			return;
		}
		int p = proximoLugar(pos);
		if (p < 0 || !aceita(p, c))
			return;
		conteudo[p] = c;
		exibir();
		int prox = p + 1;
		if (moverCursor) {
			int q = proximoLugar(prox);
			prox = q < 0 ? mascara.length() : q;
		}
		setCaretPosition(prox);
	}

	private void apagar(boolean retroceder) {
		int inicio = getSelectionStart();
		if (getSelectionEnd() > inicio) {
			setCaretPosition(limparSelecao());
			return;
		}
		int[] lugares = lugares();
		if (direcao == InputDirection.LEFT) {
			for (int k = lugares.length - 1; k > 0; k--)
				conteudo[lugares[k]] = conteudo[lugares[k - 1]];
			if (lugares.length > 0)
				conteudo[lugares[0]] = VAZIO;
			exibir();
			setCaretPosition(mascara.length());
			return;
		}
		int pos = getCaretPosition();
		int p = -1;
		if (retroceder) {
			for (int i = Math.min(pos, mascara.length()) - 1; i >= 0 && p < 0; i--)
				if (isLugar(i))
					p = i;
		} else {
			p = proximoLugar(pos);
		}
		if (p < 0)
			return;
		conteudo[p] = VAZIO;
		exibir();
		setCaretPosition(retroceder ? p : pos);
	}

	/**
	 * Empties the places under the selection and returns where typing goes on.
	 */
	private int limparSelecao() {
		int inicio = getSelectionStart();
		int fim = Math.min(getSelectionEnd(), mascara.length());
		if (fim <= inicio)
			return getCaretPosition();
		for (int i = inicio; i < fim; i++)
			conteudo[i] = VAZIO;
		exibir();
		return inicio;
	}

	private void exibir() {
		if (mascara.length() == 0)
			return;
		char[] tela = new char[mascara.length()];
		for (int i = 0; i < tela.length; i++)
			tela[i] = !isLugar(i) ? mascara.charAt(i) : (conteudo[i] != VAZIO ? conteudo[i] : caractereBranco);
		super.setText(new String(tela));
	}

	private boolean isFormatado(String texto) {
		if (texto.length() != mascara.length())
			return false;
		for (int i = 0; i < mascara.length(); i++)
			if (!isLugar(i) && texto.charAt(i) != mascara.charAt(i))
				return false;
		return true;
	}

	private char paraConteudo(char c) {
		return c == caractereBranco || c == ' ' ? VAZIO : c;
	}

	private boolean isLiteral(char c) {
		for (int i = 0; i < mascara.length(); i++)
			if (!isLugar(i) && mascara.charAt(i) == c)
				return true;
		return false;
	}

	private int[] lugares() {
		int n = 0;
		for (int i = 0; i < mascara.length(); i++)
			if (isLugar(i))
				n++;
		int[] l = new int[n];
		n = 0;
		for (int i = 0; i < mascara.length(); i++)
			if (isLugar(i))
				l[n++] = i;
		return l;
	}

	private int proximoLugar(int desde) {
		for (int i = Math.max(desde, 0); i < mascara.length(); i++)
			if (isLugar(i))
				return i;
		return -1;
	}

	private MaskCharacter caractereMascara(char m) {
		for (int i = 0; i < caracteresMascara.length; i++)
			if (caracteresMascara[i] != null && caracteresMascara[i].getCharacter() == m)
				return caracteresMascara[i];
		return null;
	}

	private boolean isLugar(int i) {
		char m = mascara.charAt(i);
		return m == '#' || m == '@' || caractereMascara(m) != null;
	}

	private boolean aceita(int i, char c) {
		if (permitirInvalidos)
			return true;
		char m = mascara.charAt(i);
		if (m == '#')
			return Character.isDigit(c);
		if (m == '@')
			return true;
		return caractereMascara(m).isValid(c);
	}
}
