package br.com.bb.cdbb.util.swing;

import br.com.bb.cdbb.util.UtilText;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.cdbb.util.UtlrDatas_Dt;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.ComponentOrientation;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class JFormatText extends JTextField {

	private String mask = null;
	private JTextComponent textComponent;
	private boolean upperCase = false;
	private int charNumber = 0;
	private JTextField nxtFocusFld = null;
	private JButton nxtFocusButton = null;

	// Tipos de edicao
	/** Constante para campo CPF. */
	public static final int CPF = 0;
	/** Constante para campo CNPJ. */
	public static final int CNPJ = 1;
	/** Constante para campo Telefone. */
	public static final int TELEFONE = 2;
	/** Constante para campo Data. */
	public static final int DATA = 3;
	/** Constante para campo Dinheiro. */
	public static final int DINHEIRO = 4;
	/** Constante para campo CEP. */
	public static final int CEP = 5;
	/** Constante para campo Agencia. */
	public static final int AGENCIA = 6;
	/** Constante para campo Conta sem DV. */
	public static final int CONTA_SEM_DV = 7;
	/** Constante para campo Conta. */
	public static final int CONTA = 8;
	/** Constante para campo de valor com 4 casas decimais. */
	public static final int VALOR4DEC = 9;

	/** Constante para campo de numero inteiro com 2 digitos. */
	public static final int NUMERO_INT2 = 10;

	/** Constante para campo de numero inteiro com 3 digitos. */
	public static final int NUMERO_INT3 = 11;

	/** Constante para campo de numero inteiro com 4 digitos. */
	public static final int NUMERO_INT4 = 12;

	/** Constante para campo de numero inteiro com "n" digitos. */
	public static final int NUMERO_INTN = 13;

	/** Constante para campo de valor com 3 casas decimais. */
	public static final int VALOR3DEC = 14;

	/** Constante para campo de nosso numero. */
	public static final int NOSSO_NUMERO = 15;

	/** Constante para campo de valor 3 inteiros com 3 casas decimais. */
	public static final int VALOR3INT3DEC = 16;

	/** Constante para campo de valor 3 inteiros com 2 casas decimais. */
	public static final int VALOR3INT2DEC = 17;

	/** Constante para campo de valor 2 inteiros com 2 casas decimais. */
	public static final int VALOR2INT2DEC = 18;

	/** Constante para edicao alfanumerica. */
	public static final int ALPHA = 99;

	private String valor = null;

	// Guarda o tipo de formato que deve ser aplicado
	private int fldType = CPF;

	private JButton eventButton = null;

	private boolean enableEventButton = true;

	public class Format extends PlainDocument {

		private int nDigs = 0;
		private boolean noTest = false;
		private int xChrInx;
		private int numCh;

		private String[] masks;

		public Format() {
			super();
			// Position of the first 'X' in the mask, or -1 when the mask is purely numeric; a
			// non-negative value switches insertString to the alphanumeric path.
			xChrInx = mask.indexOf('X');
			numCh = 1;
			masks = buildMasks();
			textComponent.addKeyListener(new IvjEventHandler());
			textComponent.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// ... Initial text.
			try {
				// Constructing a Format reinserts the current valor through the superclass,
				// bypassing the mask filter, so callers must set valor before calling
				// setDocument(new Format()); a null valor here makes the superclass insert fail,
				// which is only logged.
				super.insertString(0, valor, null);
			} catch (BadLocationException ex) {
				UtilLog.getLog().debug(ex);
			}
			// numCh counts the editable positions up to and including the 'X'; for "ZZZ.ZZZ.999-X"
			// that is 9 digits before the 'X' plus 1, giving 10.
			if (xChrInx >= 0) {
				for (int i = 0; i < xChrInx; i++) {
					if (mask.charAt(i) == '9' || mask.charAt(i) == 'Z' || mask.charAt(i) == 'X') {
						numCh++;
					}
				}
			}
		}

		/*
		 * Monta as mascaras para cada combinacao possivel de entrada de dados
		 */
		private String[] buildMasks() {

			// Obtem o numero maximo de digitos que pode compor esta mascara
			for (int i = 0; i < mask.length(); i++) {
				if (mask.charAt(i) == '9' || mask.charAt(i) == 'Z' || mask.charAt(i) == 'X') {
					nDigs++;
				}
			}
			// Prefixa a mascara com um delimitador de fim de leitura
			String wkMask = "|" + mask;
			// qtd de posicoes da mascara
			int inx = wkMask.length() - 1;

			// Prepara o vetor de mascaras para "n" digitos
			String[] msk = new String[nDigs + 1];
			// Index 0 is never a real mask; it keeps the array indexed directly by the number of
			// characters entered, from 0 to nDigs.
			msk[0] = " ";
			int indice = 0;
			char ch;
			String wk;

			// Processa a mascara de tras para frente
			while ( wkMask.charAt(inx) != '|') {
				ch = wkMask.charAt(inx);
				wk = "" + ch;
				inx--;

				if (ch == '9' || ch == 'Z' || ch == 'X') {
					indice++;
					msk[indice] = (indice > 1 ? msk[indice - 1] + wk : wk);
				} else if (wkMask.charAt(inx) == '|') {
					msk[indice] = msk[indice] + wk;
				} else {
					ch = wkMask.charAt(inx--);
					indice++;
					msk[indice] = (indice > 1 ? msk[indice - 1] + wk + ch : wk + ch);
				}

			}

			// Desinverte a mascara
			for (int i = 1; i < msk.length; i++) {
				wk = "";
				int n = msk[i].length();
				while (--n >= 0) {
					wk += msk[i].charAt(n);
				}
				msk[i] = wk;
			}

			// Retorna a mascara
			return msk;
		}

		/*
		 * Monta o novo valor a ser exibido no campo
		 */
		private String maskValue(String mascara, String vlr) {
			int inx = 0;
			boolean goodChr = false;
			StringBuffer novoValor = new StringBuffer();
			for (int i = 0; i < mascara.length(); i++) {
				goodChr = (mascara.charAt(i) == '9' || mascara.charAt(i) == 'Z' || mascara.charAt(i) == 'X');
				if ( !goodChr) {
					novoValor.append(mascara.charAt(i));
				} else {
					novoValor.append(vlr.charAt(inx++));
				}
			}
			return novoValor.toString();
		}

		/*
		 * Filtra a string para guardar somente os digitos
		 */
		private String extractDigits(String vlr) {
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < vlr.length(); i++) {
				if (Character.isDigit(vlr.charAt(i))) {
					buf.append(vlr.charAt(i));
				}
			}
			return buf.toString();
		}

		public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {

			// No caso de showValue, a propria aplicacao manda inserir o valor,
			// dispensando testes adicionais nesta rotina
			if (s == valor) {
				super.insertString(offset, s, attributeSet);
				noTest = false; // Forca testes na proxima acao do operador
				return;
			} else { // Assumir "noTest" quando a mascara for alfanumerica
				// Once noTest is set for an alphanumeric mask, any further typing is ignored until
				// remove or a new document clears it.
				if (noTest) {
					return;
				}
			}

			// Keystroke ignorados ou invalidos
			s = s.trim();
			if (s.compareTo("") == 0) {
				return;
			}

			// Valida o tamanho maximo do texto
			String text = textComponent.getText().trim();

			if (eventButton != null && text.length() == 1) {
				eventButton.setEnabled(enableEventButton);
			}

			// Retorna quando ja tiver atingido o numero de caracteres
			// informados
			if (text.length() == mask.length()) {
				// The field is full when the trimmed text is as long as the whole mask, separators
				// included.
				return;
			}

			StringBuffer buf = null;

			if (xChrInx >= 0 && valor != null) { // Existe uma mascara
			                                     // alfanumerica
				boolean notDigit = !Character.isDigit(s.charAt(0));
				// Verifica se podemos cancelar os testes, por termos a certeza
				// que tudo deu certo
				if (valor.trim().length() + 1 == numCh || notDigit) {
					noTest = true;
					s = s.toUpperCase();
				}
			} else {
				// Valida se o caractere entrado eh numerico
				try {
					// On purely numeric masks, any typed text that does not parse as an integer is
					// discarded, which also rejects letters and separators.
					Integer.parseInt(s);
				} catch (Exception ex) {
					UtilLog.getLog().debug(ex);
					return;
				}
			}

			// Guarda o valor a ser formatado, garantindo que somente serao
			// aceitos digitos
			valor += s;

			buf = new StringBuffer();
			for (int i = 0; i < valor.length(); i++) {
				if (Character.isDigit(valor.charAt(i)) || noTest) {
					buf.append(valor.charAt(i));
				}
			}
			valor = buf.toString();

			// Valida o tamanho do campo (numero de digitos)
			if (valor.length() > nDigs) {
				return;
			}

			// Acessa so texto atual contido na caixa
			text = textComponent.getText().trim();

			// Limpa a caixa de texto para atualizar o conteudo
			if (text.length() > 0) {
				// The text is cleared, then reinserted at offset 0 whatever offset was requested,
				// because the display is fully formatted again each time.
				super.remove(0, text.length());
			}

			String wk = masks[valor.length()];
			int inx = 0;
			StringBuffer novoValor = new StringBuffer();
			for (int i = 0; i < wk.length(); i++) {
				boolean goodCh = (wk.charAt(i) == '9' || wk.charAt(i) == 'Z' || wk.charAt(i) == 'X');
				if ( !goodCh) {
					novoValor.append(wk.charAt(i));
				} else {
					novoValor.append(valor.charAt(inx));
					inx++;
				}
			}

			wk = novoValor.toString();
			super.insertString(0, wk, attributeSet);

			if (textComponent.getText().trim().length() == mask.length()) {
				// Deixa o foco no proximo campo ou botao
				if (fldType == DATA && !UtlrDatas_Dt.isDataValida(textComponent.getText().trim())) {
					textComponent.selectAll();
					return;
				}
				if (nxtFocusFld != null) {
					nxtFocusFld.grabFocus();
				} else {
					if (nxtFocusButton != null) {
						nxtFocusButton.grabFocus();
					}
				}
			}
		}

		public void remove(int offset, int length) throws BadLocationException {

			// Nada a remover
			if (length == 0) {
				return;
			}

			// Ajusta a habilitacao do botao associado ao evento, se houver
			if (eventButton != null) {
				eventButton.setEnabled(enableEventButton);
			}

			// Acessa so texto atual contido na caixa
			String text = textComponent.getText().trim();
			int len = textComponent.getText().length();

			// Se o texto tiver tamanho, apaga o ultimo caractere da caixa
			if (text.length() > 0) {

				// Limpa a caixa de texto
				super.remove(0, len);

				noTest = false; // Forca testes a partir do primeiro digito
				// extractDigits drops every non-digit, so on an alphanumeric mask a letter before
				// the deleted character is lost as well.
				valor = extractDigits(text.substring(0, text.length() - 1));
				String novoValor = maskValue(masks[valor.length()], valor);

				super.insertString(0, novoValor, null);

				// Se restou somente a virgula da mascara, limpa a caixa
				text = textComponent.getText().trim();
				// A mask such as "Z9,99" can leave only the "," separator on screen; in that case
				// the box is emptied.
				if (text.compareTo(",") == 0) {
					super.remove(0, 1); // Apaga a virgula
					noTest = false; // Forca testes apartir do primeiro digito
				}
			}
		}

		/**
		 * Enter moves the focus to the next field or button even when the mask is not yet full.
		 */
		class IvjEventHandler implements KeyListener {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (nxtFocusFld != null) {
						nxtFocusFld.grabFocus();
					} else if (nxtFocusButton != null) {
						nxtFocusButton.grabFocus();
					}
				}
			}
			public void keyReleased(KeyEvent e) {
			}
			public void keyTyped(KeyEvent e) {
			}
		}
	}

	public class FormatAlpha extends PlainDocument {

		public FormatAlpha() {
			super();
		}

		public FormatAlpha(String initValue) {
			super();
			// ... Initial text.
			try {
				super.insertString(0, initValue, null);
			} catch (BadLocationException ex) {
				UtilLog.getLog().debug(ex);
			}
		}

		public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException {
			try {
				if (charNumber > 0) {
					if (upperCase) {
						s = s.toUpperCase();
					}
					// When charNumber is positive, insertions at offset charNumber or beyond are
					// dropped; a paste at a lower offset can still make the text longer than
					// charNumber.
					if (offset <= (charNumber - 1)) {
						super.insertString(offset, s, attributeSet);
					}
				} else {
					if (upperCase) {
						s = s.toUpperCase();
					}
					super.insertString(offset, s, attributeSet);
				}
			} catch (Exception ex) {
				UtilLog.getLog().debug(ex);
			}
		}
	}

	public JFormatText() {
		super();
		valor = null;
		textComponent = this;
	}

	/**
	 * Limpa campo
	 */
	public void clear() {
		showValue("");
	}

	/**
	 * Overloaded do getText()
	 * 
	 * @param maskF
	 *            Caso verdadeiro, retorna o texto CONTANDO com a mascara. Caso falso, retorna o texto SEM mascara e SEM
	 *            espacos em branco
	 */
	public String getText(boolean maskF) {

		if ( !maskF && fldType != ALPHA) {
			String wk = getText().trim();
			if (wk.compareTo("") == 0) {
				return null;
			}

			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < wk.length(); i++) {
				if (Character.isLetterOrDigit(wk.charAt(i))) {
					buf.append(wk.charAt(i));
				}
			}
			wk = null;
			return buf.toString();
		} else {
			return getText();
		}
	}

	/**
	 * Retorna o conteudo do componente como um numero BigDecimal.
	 * 
	 * @return BigDecimal Valor correspondente ao conteudo do campo.
	 */
	public BigDecimal getTextAsBigDecimal() {
		// This depends on what Utilitarios.getDigitos returns for masked text such as "1.234,56".
		return new BigDecimal(Utilitarios.getDigitos(getText()));
	}

	/**
	 * Retorna o conteudo do componente como um numero double.
	 * 
	 * @return double Valor correspondente ao conteudo do campo.
	 */
	public double getTextAsDouble() {
		String txt = getText().trim();
		if (txt.compareTo("") == 0) {
			txt = "0";
		}
		txt = Utilitarios.getDigitos(txt);
		return Double.parseDouble(txt);
	}

	/**
	 * Retorna o conteudo do componente como um numero inteiro.
	 * 
	 * @return int Valor correspondente ao conteudo do campo.
	 */
	public int getTextAsInteger() {
		String txt = getText().trim();
		txt = Utilitarios.getDigitos(txt);
		// Only a '.' after the first position marks a decimal part to cut off.
		int pos = txt.indexOf('.');
		String wk = txt;
		if (pos > 0) {
			wk = txt.substring(0, pos);
		}
		return (Integer.parseInt(wk));
	}

	/**
	 * Retorna o conteudo do componente como um numero Integer. Idem ao getTextAsInteger, mas retornando um OBJETO, e
	 * nao mais um primitivo
	 * 
	 * @return Integer Valor correspondente ao conteudo do campo.
	 */
	public Integer getTextAsIntegerInteger() {
		String txt = getText().trim();
		txt = Utilitarios.getDigitos(txt);
		int pos = txt.indexOf('.');
		String wk = txt;
		if (pos > 0) {
			wk = txt.substring(0, pos);
		}
		return new Integer(wk);
	}

	/**
	 * Retorna o conteudo do componente como um numero long.
	 * 
	 * @return long Valor correspondente ao conteudo do campo.
	 */
	public long getTextAsLong() {
		String txt = getText();
		txt = Utilitarios.getDigitos(txt);
		int pos = txt.indexOf('.');
		if (pos > 0) {
			txt = txt.substring(0, pos);
		}
		return (Long.parseLong(txt));
	}

	/**
	 * Reset do componente
	 */
	public void reset() {
		reset(fldType);
	}

	/**
	 * 
	 * @param fldType
	 *            Tipo de edicao que deve ser aplicada.
	 */
	public void reset(int fldType) {
		final String[] m = { "999.999.999-99", // CPF
				"99.999.999/9999-99", // CNPJ
				"(99)9999-9999", // TELEFONE
				"99/99/9999", // DATE
				"Z.ZZZ.ZZZ.ZZZ.ZZ9,99", // DINHEIRO
				"99.999-999", // CEP
				"9.999", // AGENCIA
				"ZZZ.ZZZ.999", // CONTA_SEM_DIGITO
				"ZZZ.ZZZ.999-X", // CONTA_COM_DIGITO
				"Z.ZZZ.ZZ9,9999", // Valor com 4 casas decimais
				"Z9", // Numero inteiro com 2 digitos
				"ZZ9", // Numero inteiro com 3 digitos
				"ZZZ9", // Numero inteiro com 4 digitos
				"ZZZZZZZZZ9", // Numero inteiro com 10 digitos
				"Z.ZZZ.ZZ9,999", // Valor com 3 casas decimais
				"99.999.999.999.999.999", // NOSSO NUMERO
				"ZZ9,999", // Valor com 3 inteiros e 3 casas decimais
				"ZZ9,99", // Valor com 3 inteiros e 2 casas decimais
				"Z9,99" // Valor com 2 inteiros e 2 casas decimais
		};

		this.fldType = fldType;
		// valor is set before the Format is created, because its constructor reinserts valor.
		valor = "";
		if (fldType != ALPHA) {
			mask = m[fldType];
			this.setDocument(new Format());
		} else {
			this.setDocument(new FormatAlpha());
		}
	}

	/**
	 * Formata um campo Alpha numerico
	 * 
	 * @param fldLen
	 *            Numero de digitos do campo
	 * @param upperCase
	 *            Caso verdadeiro, only UPPERCASE.
	 */
	public void resetAlpha(int fldLen, boolean upperCase) {
		reset(ALPHA);
		setCharNumber(fldLen);
		setUpperCase(upperCase);
	}

	/**
	 * Seta o tamanho do campo
	 */
	public void setCharNumber(int Quant) {
		charNumber = Quant;
	}

	/**
	 * Define o botao associado ao inicio da edicao.
	 * 
	 * @param eventButton Botao associado ao inicio da edicao.
	 * @param enableEventButton Estado de habilitacao aplicado ao botao durante a edicao.
	 */
	public void setEventButton(JButton eventButton, boolean enableEventButton) {
		this.eventButton = eventButton;
		this.enableEventButton = enableEventButton;
	}

	/**
	 * Define a mascara do campo
	 * 
	 * @param mask
	 *            Mascara do campo
	 */
	public void setMask(String mask) {
		this.mask = mask;
		// A Format is built for the new mask using whatever valor currently holds.
		this.setDocument(new Format());
	}

	/**
	 * Atribui um botao como o proximo campo receber o foco quando o usuario teclar enter
	 * 
	 * @param btn Botao a receber o foco
	 */
	public void setNextFocus(JButton btn) {
		nxtFocusFld = null;
		nxtFocusButton = btn;
	}

	/**
	 * Atribui um campo texto como o proximo campo a receber o foco quando o usuario teclar enter
	 * 
	 * @param txtFld
	 *            Texto a receber o foco
	 */
	public void setNextFocus( JTextField txtFld ) {
		nxtFocusFld = txtFld;
		nxtFocusButton = null;
	}

	/**
	 * 
	 * @param upperCase
	 *            Caso verdadeiro, Somente Caixa Alta
	 */
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

	/**
	 * Mostra um valor na caixa no qual o conteudo seja uma data. Ainda nao existe OVERLOAD para showValue que contemple
	 * uma data.
	 */
	public void showDate(Date dt) {
		if (dt == null) {
			// A null date is shown as only the separators, padded with blanks.
			valor = "  /  /    ";
		} else {
			SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
			java.util.Date data = new java.util.Date(dt.getTime());
			valor = fmt.format(data);
			data = null;
			fmt = null;
		}
		this.setDocument(new Format());
	}

	/**
	 * Mostra um valor na caixa no qual o conteudo seja numero ou dinheiro.
	 * 
	 */
	public void showValue(double vlr) {
		UtilText txt;
		String wk = null;

		// Types that are not listed here, such as DATA, keep the previous valor.
		switch (fldType) {
		case CPF:
			valor = Utilitarios.doubleToString(vlr, 11, 0, false);
			valor = Utilitarios.formatString(valor, "3-3-3-2", "..-");
			break;

		case CNPJ:
			valor = Utilitarios.doubleToString(vlr, 14, 0, false);
			valor = Utilitarios.formatString(valor, "2-3-3-4-2", "../-");
			break;

		case TELEFONE:
			wk = Utilitarios.doubleToString(vlr, 10, 0, false);
			valor = "(" + wk.substring(0, 2) + ")" + wk.substring(2, 6) + "-" + wk.substring(6);
			break;

		case DINHEIRO:
			// The value is scaled by 100 so that its cents become whole digits for the mask; for
			// example, 12.5 becomes 1250, shown as "12,50". A zero value leaves the box empty.
			wk = Utilitarios.doubleToString((vlr * 100), 15, 2, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("Z.ZZZ.ZZZ.ZZZ.ZZ9,99").trim();
			// Limpa a caixa quando o valor for 0.00
			if (valor.compareTo("0,00") == 0) {
				valor = "";
			}
			break;

		case CEP:
			valor = Utilitarios.doubleToString(vlr, 8, 0, false);
			valor = Utilitarios.formatString(valor, "2-3-3", ".-");
			break;

		case AGENCIA:
			valor = Utilitarios.doubleToString(vlr, 4, 0, false);
			valor = Utilitarios.formatString(valor, "1-3", ".");
			break;

		case CONTA_SEM_DV:
			valor = Utilitarios.doubleToString(vlr, 9, 0, false);
			valor = Utilitarios.formatString(valor, "3-3-3", "..");
			UtilText txt2 = new UtilText(valor);
			valor = txt2.delLeftZeros();
			txt2 = null;
			break;

		case CONTA:
			valor = Utilitarios.doubleToString(vlr, 10, 0, false);
			valor = Utilitarios.formatString(valor, "3-3-3-1", "..-");
			txt = new UtilText(valor);
			valor = txt.delLeftZeros();
			txt = null;
			break;

		case VALOR4DEC: // 4 casas decimais
			wk = Utilitarios.doubleToString((vlr * 10000), 11, 4, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("Z.ZZZ.ZZ9,9999").trim();
			// Limpa a caixa quando o valor for 0.0000
			if (valor.compareTo("0,0000") == 0) {
				valor = "";
			}
			break;

		case VALOR3DEC: // 3 casas decimais
			wk = Utilitarios.doubleToString((vlr * 1000), 10, 3, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("Z.ZZZ.ZZ9,999").trim();
			// Limpa a caixa quando o valor for 0.000
			if (valor.compareTo("0,000") == 0) {
				valor = "";
			}
			break;

		case VALOR3INT3DEC: // 3 inteiros e 3 casas decimais 000.000
			wk = Utilitarios.doubleToString((vlr * 1000), 6, 3, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("ZZ9,999").trim();
			// Limpa a caixa quando o valor for 0.000
			if (valor.compareTo("0,000") == 0) {
				valor = "";
			}
			break;

		case VALOR3INT2DEC: // 3 inteiros e 2 casas decimais 000.00
			wk = Utilitarios.doubleToString((vlr * 100), 5, 2, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("ZZ9,99").trim();
			// Limpa a caixa quando o valor for 0.00
			if (valor.compareTo("0,00") == 0) {
				valor = "";
			}
			break;

		case VALOR2INT2DEC: // 2 inteiros e 2 casas decimais 00.00
			wk = Utilitarios.doubleToString((vlr * 100), 4, 2, false);
			txt = new UtilText(wk);
			valor = txt.formatWithMask("Z9,99").trim();
			// Limpa a caixa quando o valor for 0.00
			if (valor.compareTo("0,00") == 0) {
				valor = "";
			}
			break;
		}
		this.setDocument(new Format());
		wk = null;
		txt = null;
	}

	/**
	 * Mostra um valor na caixa no qual o conteudo seja inteiro.
	 * 
	 */
	public void showValue(int vlr) {

		switch (fldType) {
		case AGENCIA:
			valor = Utilitarios.intToString(vlr, 4);
			valor = Utilitarios.formatString(valor, "1-3", ".");
			break;

		case NUMERO_INT2:
			valor = Utilitarios.intToString(vlr, 2);
			if (valor.compareTo("00") == 0) {
				valor = "0";
			} else {
				int pos = 0;
				// Only one leading zero is removed: "07" becomes "7".
				if (valor.charAt(pos) == '0') {
					valor = valor.substring(++pos);
				}
			}
			break;

		case NUMERO_INT3: // Numero de 3 digitos
			valor = Utilitarios.intToString(vlr, 3);
			if (valor.compareTo("000") == 0) {
				valor = "0";
			} else {
				// This loop stops before reaching an empty string, because an all-zero value is
				// handled in the branch above.
				while (valor.charAt(0) == '0') {
					int pos = 0;
					valor = valor.substring(++pos);
				}
			}
			break;

		case NUMERO_INT4: // Numero de 4 digitos
			valor = Utilitarios.intToString(vlr, 4);
			// Mostra somente um zero quando o valor for zero
			if (valor.compareTo("0000") == 0) {
				valor = "0";
			} else {
				while (valor.charAt(0) == '0') {
					int pos = 0;
					valor = valor.substring(++pos);
				}
			}
			break;

		case NUMERO_INTN: // Numero de "n" digitos
			valor = Utilitarios.intToString(vlr, 10);
			// Mostra somente um zero quando o valor for zero
			if (valor.compareTo("0000000000") == 0) {
				valor = "0";
			} else {
				while (valor.charAt(0) == '0') {
					int pos = 0;
					valor = valor.substring(++pos);
				}
			}
			break;
		}
		this.setDocument(new Format());
	}

	public void showValue(String val) {
		valor = val;
		if (fldType == ALPHA) {
			// The alpha document is given the text directly; Format instead reads valor, which was
			// assigned just above.
			this.setDocument(new FormatAlpha(val));
		} else {
			this.setDocument(new Format());
		}
	}
}
