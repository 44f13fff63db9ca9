package br.com.bb.cdbb.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * <BR>
 * TextArea que pode forçar a quebra de linha de acordo com a quantidade de
 * colunas, com ou sem WrapByWord. Pode ser usado para limitar a quantidade de
 * caracteres por linha e para limitar a quantidade de linhas de texto. Quando
 * as linhas em uso atingem a quantidade máxima o que for digitado é
 * descartado/ignorado.
 * <BR> PS: para métodos relacionados a linhas (como setTextLine e getTextLine)
 * a primeira linha é 1.
 */
public class BBJTextArea extends JTextArea implements KeyListener {

	protected LinedDocument _db2Document = new LinedDocument();
	protected int _maxLineChar = -1;
	protected int _qtdeLine = -1;
	protected boolean _convertBreakToNewLine = false;
	private int tipo = -1;
	public static final int SO_CHARACTER = 0;
	public static final int SO_NUMER0 = 1;
	public static final int SO_NUMERO_E_CARACTER = 2;
	private boolean upperCase = true;
	private boolean allChars = false;
	
	public BBJTextArea() {
		super();
		this.setFont(new Font("monospaced", Font.PLAIN, 12));
		this.addKeyListener(this);
		this.setDocument(_db2Document);
	}

	private String adjustLinesChars(String texto, int qtdeMaxLinha) {
		StringBuffer ret = new StringBuffer();
		int tamTexto = texto.length();
		if (_maxLineChar > 0 && tamTexto > _maxLineChar) {
			//Considera como em uma rotina "insert".
			String restante = texto;
			int ini = 0;
			int fim = tamTexto > _maxLineChar ? _maxLineChar : tamTexto;
			String linhaOk = null;
			boolean truncar = (qtdeMaxLinha > 0); //Considera como em uma rotina "insert".
			int contador = 1;
			int tam = -1;
			do {
				linhaOk = restante.substring(ini, fim);
				ret.append(linhaOk);
				if (truncar && contador > qtdeMaxLinha) break; //Considera como em uma rotina "insert".
				contador++;
				tam = restante.length();
				if (tam <= fim) break; //Fim da linha.
				//Se uma linha termina em "\n" não será inserido outro "\n".
				if ( ! restante.substring(fim - 1, fim).equals("\n")) ret.append('\n');
				restante = restante.substring(fim, tam);
				tam = restante.length();
				ini = 0;
				fim = tam > _maxLineChar ? _maxLineChar : tam;
			} while (restante != null);
		} else ret.append(texto);
		return ret.toString();
	}

	private String adjustText(String texto) {
		//Insere as quebras de linhas necessárias para
		//que nenhuma linha possua mais de max chars por linha.
		//Ou seja não permite o wrap by word ou mesmo
		//quebras automáticas quando o tamanho da linha
		//exceda o limite definido.
		int limiteLinhas = -1;
		// The line budget is the frozen count; without one no line limit applies.
		if (_qtdeLine > 0) limiteLinhas = _qtdeLine;
		texto = adjustLinesChars(texto, limiteLinhas);
		if (limiteLinhas > 0) texto = adjustTextLines(texto, limiteLinhas);
		return texto;
	}

	//Apenas trata quebras existentes.
	private String adjustTextLines(String texto, int qtde) {
		StringBuffer ret = new StringBuffer();
		// Builds exactly qtde lines, padding missing ones with "", so zero or a negative qtde
		// yields "". adjustText therefore only calls it when a _qtdeLine is set.
		for (int i=1;i<=qtde;i++) {
			ret.append(this.internalGetLine(texto, i));
			if (i < qtde) ret.append('\n');
		}
		return ret.toString();
	}

	/**
	 * Sempre incluí uma linha nova. Se a última linha usada não
	 * estiver vazia em uma nova ser· criada.
	 * Somente funciona com "<n>"s presentes nos dados!
	 */
	public void appendLine(String texto) throws IllegalArgumentException {
		String textoOriginal = this.getText();
		// If the text does not end in "\n", the target is the line after the last one. Otherwise
		// the empty last line is reused.
		int numLinha = this.internalGetNewLineCount(textoOriginal);
		if (textoOriginal.length() > 0 && ! textoOriginal.substring(textoOriginal.length() - 1, textoOriginal.length()).equals("\n")) 
			numLinha = numLinha + 1;
		this.checkLine(numLinha);
		this.fixLine(numLinha, true);
		this.internalSetLine(this.getText(), numLinha, texto);
	}

	/*
	 * Desconsidera wrap by word.
	 */
	private void checkLine(int numLinha) throws IllegalArgumentException {
		//Valida ent„o primeiro a faixa.
		if (numLinha < 1) 
			throw new IllegalArgumentException("O numero da linha especificado é inválido.");
		if (_qtdeLine > 0 && numLinha > _qtdeLine)
			throw new IllegalArgumentException("O numero da linha especificado excede a quantidade de linhas.");
	}

	/**
	 * Força as quebras de linhas de acordo com o tamanho do TextArea,
	 * baseado no wrap by word (trunca pela palavra) ou não (trunca pelo tamanho do TextArea).
	 * S˜o possŪvel quando j· n„o existe a propriedade "wrap by word". De
	 * outra maneira o recurso de quebras autom·ticas se encarregar„o das mesmas.
	 * Mas esse mÈtodo È necess·rio para que "setColumns" e "setWrapBy" quando usados
	 * ap˜s a atribuiÁ„o do texto afete o mÀscara de dados.
	 */
	public void convertLineBreaksToNewLine() {
		if (this.getColumns() < 1) return;
		String texto = this.getText();
		boolean convertLN = _convertBreakToNewLine;
		_convertBreakToNewLine = false;
		texto = this.internalConvertLineBreaksToNewLine(texto, this.getColumns());
		this.setText(texto);
		_convertBreakToNewLine = convertLN;
	}

	public void cut() {
		super.cut();
	}

	/**
	 * Ajusta as linhas para que "n" seja a quantidade de linhas agora existentes.
	 */
	private void fixLine(int qtde, boolean isAppend) {
		String texto = null;
		if (isAppend) texto = this.fixTextLinesForInsert(this.getText(), qtde);
		else texto = this.fixTextLines(this.getText(), qtde);
		this.setText(texto);
	}

	private String fixTextLines(String texto, int qtde) {
		if (this.internalGetNewLineCount(texto) < qtde) 
			texto = adjustTextLines(texto, qtde);
		return texto;
	}

	/**
	 * Ainda esperando que dados vindos do tipo insert(ou append) n„o terminem com "\n".
	 * Assim a rotina "fixTextLines" n„o inseriria uma nova linha no final
	 * como deveria.
	 */
	private String fixTextLinesForInsert(String texto, int qtde) {
		if (this.internalGetNewLineCount(texto) < qtde) {
			texto = adjustTextLines(texto, qtde - 1);
			texto = texto + "\n"; //Recebe "\n" no final.
		}
		return texto;
	}

	public boolean getConvertBreakLineEnabled() {
		return _convertBreakToNewLine;
	}

	public int getLineCount() {
		return super.getLineCount();
	}

	public int getMaxChar() {
		return _db2Document.getMaxChar();
	}

	public int getMaxLineChar() {
		return _maxLineChar;
	}

	/**
	 * Sem considerar "wrap-by-word" (pode ser que a linha existe
	 * de fato no campo, mas seu tamanho exceda a quantidade de caracteres
	 * posıvel em uma linha).
	 */
	public String getTextLine(int numLinha) throws IllegalArgumentException {
		this.checkLine(numLinha);
		this.fixLine(numLinha, false);
		return internalGetLine(this.getText(), numLinha);
	}

	/**
	 * Obtem a quantidade de linhas de texto, ou seja, a quantidade de linhas 
	 * existentes (setada via "setTextLineCount") ou a quantidade de linhas usadas,
	 * ou seja, qualquer linha que possua algum texto(mesmo que seja "<n>", ou seja,
	 * esta È igual) at√© (e inclusive a primeira que n√£o possuir nenhum) para dados existentes.
	 */
	public int getTextLineCount() {
		if (_qtdeLine > 0) return _qtdeLine;
		else return this.internalGetUsedLineCount(this.getText());
	}

	/**
	 * Sem considerar "wrap-by-word" (pode ser que a linha existe
	 * de fato no campo, mas seu tamanho exceda a quantidade de caracteres
	 * posıvel em uma linha).
	 * Considera a linha 1 como primeira.
	 */
	public int getTextLineLength(int numLinha) throws IllegalArgumentException {
		this.checkLine(numLinha);
		this.fixLine(numLinha, false);
		//Este METODO MODIFICA O TEXTO do componente ver!
		String textoOriginal = this.getText();
		//Force consistent StringBuffer, lines and "\n".
		String texto = this.fixTextLines(textoOriginal, _qtdeLine);
		if ( ! texto.equals(textoOriginal)) this.setText(texto);
		//Agora forÁa o recalculo do offset(que recalcula as linhas).
		return internalGetLineLength(this.getText(), numLinha);
	}

	/**
	 * Sem considerar "wrap-by-word" (pode ser que a linha existe
	 * de fato no campo, mas seu tamanho exceda a quantidade de caracteres
	 * posıvel em uma linha).
	 * Considera a linha 1 como primeira e devolve -1 quando nenhuma linha
	 * existir na posiÁ„o indicada.
	 */
	public int getTextLineOffset(int numLinha) throws IllegalArgumentException {
		this.checkLine(numLinha);
		this.fixLine(numLinha, false);
		//Este METODO MODIFICA O TEXTO do componente do componente ver!
		String textoOriginal = this.getText();
		//Force consistent StringBuffer, lines and "\n".
		String texto = this.fixTextLines(textoOriginal, _qtdeLine);
		if ( ! texto.equals(textoOriginal)) this.setText(texto);
		//Agora forÁa o recalculo do offset(que recalcula as linhas).
		return internalGetLineOffset(this.getText(), numLinha);
	}

	/**
	 * Valida a inserção contra o limite de linhas e de caracteres por linha.
	 * Devolve o texto a ser inserido ou null quando a inserção deve ser descartada.
	 */
	private String insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
		// Works the same way as insertString2 on the full resulting text, but without wrapping.
		// Any line longer than _maxLineChar rejects the whole insert rather than truncating it.
		String texto = "";
		if (offs > 0) //Desloca primeiro da ˙ltima posiÁ„o ver sempre assim!!
			texto = getText(0, offs);
		texto = texto + str; //Nova inclus„o
		int tam = this.getText().length();
		if (tam > offs) //Agora o texto remanecente
			texto = texto + this.getText(offs, tam - offs);
		//NecessÁrio dado que o tipo de inserÁ„o feita aqui
		//È em "bloco" e portanto n„o vai passar pela
		//checagem de um em um caracter feito pelo
		//plain document (que incrementa o maximo de caracter).
		int qtde = this.internalGetNewLineCount(texto); //Vai retornar um valor vµlido.
		if (_qtdeLine > 0 && qtde > _qtdeLine) return null;
		if (_maxLineChar > 0) {
			for (int i=1;i<=qtde;i++) {
				if (this.internalGetLine(texto, i).length() > _maxLineChar) return null;				
			}
			return str;
		} else return str;
	}

	/**
	 * ASSUME que os dados j· existam no componente.
	 * Converte as possÌveis quebras do texto em quebras de acordo com o
	 * tamanho do TextArea e o modo WrapByWord.
	 */
	private String insertString2(int offs, String str, AttributeSet attributes) throws BadLocationException {
		// Builds the would-be full text (head, new string, tail) so the limits are checked on the
		// result, not on the fragment alone.
		String texto = "";
		if (offs > 0) //Desloca primeiro da ˙ltima posiÁ„o ver sempre assim!!
			texto = getText(0, offs);
		texto = texto + str; //Nova inclus„o
		int tam = this.getText().length();
		if (tam > offs) //Agora o texto remanecente
			texto = texto + this.getText(offs, tam - offs);
		//NecessÁrio dado que o tipo de inserÁ„o feita aqui
		//È em "bloco" e portanto n„o vai passar pela
		//checagem de um em um caracter feito pelo
		//plain document (que incrementa o maximo de caracter).
		int qtde = -1;
		qtde = this.internalGetNewLineCount(texto); //Vai retornar um valor vµlido.
		// The line limit is checked twice: once on the raw breaks and again after wrapping by
		// columns, because wrapping can only add lines.
		if (_qtdeLine > 0 && qtde > _qtdeLine) return null; //Quantidade de linhas extrapola.
		String textoF = this.internalConvertLineBreaksToNewLine(texto, this.getColumns()); //Est· formatado pelas colunas
		qtde = this.internalGetNewLineCount(textoF);
		if (_qtdeLine > 0 && qtde > _qtdeLine) return null; //Quantidade de linhas extrapola para formaÁ„o de quebras.
		// The flag is cleared while super.setText runs; otherwise the nested insert would come
		// back into insertString2 and wrap again.
		boolean convertLN = _convertBreakToNewLine;
		_convertBreakToNewLine = false;
		int caretPos = this.getCaretPosition();
		super.setText(textoF);
		try {
			// When wrapping added lines, the caret moves one more position. A position past the
			// end throws, and that exception is only logged.
			if (qtde > this.internalGetNewLineCount(texto)) caretPos = caretPos + 1;
			this.setCaretPosition(caretPos + str.length());
		} catch (Exception e) {
			//S„o exceÁıes tratÈveis, sem maiores problemas!
			//Esta rotina n„o devolve texto, porque o setText j· est· sendo feito acima.
			UtilLog.getLog().debug(e); //Usado por que a exceÁ„o n„o atrapalha em nada!
		}
		_convertBreakToNewLine = convertLN;
		// Always returns null, because the content was already replaced above. Returning str would
		// make the document insert it a second time.
		return null; //T· jÛ foi inserido por aqui!
	}

	/**
	 * Funciona apenas quando recebe "getText()", dado que usa a internalGetNewLineCount
	 * abaixo que utiliza como referÍncia a linha 1 como primeira posiÁ„o vÁlida.
	 */
	private String internalConvertLineBreaksToNewLine(String texto, int cols) {
		//Sem colunas definidas não há como quebrar as linhas.
		if (texto == null || texto.length() < 1 || cols < 1) return texto;
		StringBuffer ret = new StringBuffer();
		String linha = null;
		int qtde = this.internalGetNewLineCount(texto);
		String antes = null;
		int pos = -1;
		int posAnt = -1;
		boolean isWWord = this.getWrapStyleWord();
		boolean quebraOk = false;
		int max = -1;
		for (int i=0;i<qtde;i++) {
			linha = this.internalGetLine(texto, i + 1);
			while (linha.length() > cols) {
				// The last frozen line may still hold "\n"; one at the column ends the line there.
				if (linha.substring(cols, cols+1).equals("\n")) {
					antes = linha.substring(0, cols);
					linha = linha.substring(cols + 1, linha.length());
				} else if (isWWord) {
					quebraOk = false;
					// Since the loop runs only while length > cols, max is always cols, so only
					// the first cols characters are searched for a space.
					max = Math.min(linha.length(), cols);
					for (int j=0;j<max;j++) {
						if (linha.substring(j, j + 1).equals(" ")) {
							pos = j;
							quebraOk = true;
						}
					}
					if (quebraOk) { //Houve uma quebra de palavra v·lida.
						antes = linha.substring(0, pos);
						linha = linha.substring(pos + 1, linha.length());
					} else { //Sem espaço, quebra dura no tamanho do TextArea por causa do "getColumns()".
						antes = linha.substring(0, cols);
						linha = linha.substring(cols, linha.length());
					}
				} else { //Quebra dura no tamanho do TextArea correspondente ao "getColumns()".
					antes = linha.substring(0, cols);
					linha = linha.substring(cols, linha.length());
				}
				ret.append(antes);
				ret.append("\n");
			}
			ret.append(linha);
			if (i < qtde - 1) ret.append("\n");
		}
		return ret.toString();
	}

	/**
	 * Devolve o conteúdo da linha "numLin" (a primeira é 1) sem o "\n" final.
	 * Devolve "" quando a linha não existir.
	 */
	private String internalGetLine(String texto, int numLin) {
		if (texto == null || texto.length() == 0) return "";
		String ret = "";
		int offset = this.internalGetLineOffset(texto, numLin);
		if (offset < 0) return ret; //Linha inexistente.
		int len = -1;
		// When numLin equals the frozen line count, the last line runs to the end of the text,
		// even if further "\n" characters exist.
		if (numLin == _qtdeLine) len = texto.length() - offset; //Última linha vai até o fim do texto.
		else {
			int offsetProximo = this.internalGetLineOffset(texto, numLin + 1);
			if (offsetProximo < 0) len = texto.length() - offset;
			else len = offsetProximo - 1 - offset;
		}
		// Only a positive length yields a substring, so empty lines and missing lines both give
		// "".
		if (offset + len > offset) ret = texto.substring(offset, offset + len);
		return ret;
	}

	/**
	 * Devolve o tamanho da linha "numLinha" (a primeira é 1) sem o "\n" final.
	 */
	private int internalGetLineLength(String texto, int numLinha) {
		int len = -1;
		int offset = this.internalGetLineOffset(texto, numLinha);
		if (numLinha == _qtdeLine) len = texto.length() - offset;
		else {
			int offsetProximo = this.internalGetLineOffset(texto, numLinha + 1);
			if (offsetProximo < 0) {
				len = texto.length() - offset;
				return len;
			}
			len = offsetProximo - 1 - offset;
		}
		return len;
	}

	/**
	 * Prov√™ o offset inicial para o "texto" recebido devolvendo
	 * o offset para o texto que que deixar„o as linhas anteriores
	 * a linha solicitada "apagadas".
	 * Devolve -1 quando a linha n√£o existir. Considera a primeira linha
	 * como sendo 1 e n√£o 0. Simula como se n√£o existissem linhos
	 * "invisÌveis" e "wrap by words".
	 */
	private int internalGetLineOffset(String texto, int numLinha) {
		int offset = -1;
		int offsetAnt = 0;
		int contador = 0;
		if (numLinha > 1) {
			for (contador=numLinha;contador>1;contador--) {
				offsetAnt = offset;
				offset = texto.indexOf("\n", offsetAnt + 1);
				if (offset < 0) break;
			}
			if (offset >= 0) offset = offset + 1;
			else offset = -1; //N√£o achou
			offsetAnt = offset;
		}
		return offsetAnt;
	}

	/**
	 * "wrap by word" e linhas "<false>" est√£o desabilitados.
	 */
	private int internalGetNewLineCount(String texto) {
		int contador = 1; //Considera que tem pelo menos uma linha.
		if (texto == null) return -1; //Uma poss√≠vel mancada.
		int pos = -1;
		//ASSUME QUE O "<false>" n√£o contar√° como uma nova linha como anteriormente.
		while ( (pos = texto.indexOf("\n", pos + 1)) >= 0) contador++;
		return contador;
	}

	/**
	 * Conta a quantidade de linhas para uso excluindo aquelas que
	 * tamb√©m n√£o tiverem a quebra de linha(<false>) e/ou significado.
	 * Inicia-se do zero. Quando o texto estiver vazio a quantidade de
	 * linhas dever√£o retornar zero.
	 * "wrap by word" e linhas "<n>" est√£o desabilitados.
	 */
	private int internalGetUsedLineCount(String texto) {
		int contador = 0;
		if (texto == null || texto.length() <= 0) return contador;
		int pos = -1;
		while ( (pos = texto.indexOf("\n", pos + 1)) >= 0) {
			if (pos > 0 &&  ! texto.substring(pos - 1, pos).equals("\n")) contador++;
		}
		if ( ! texto.endsWith("\n")) contador++; //A última linha com texto não tem "\n".
		return contador;
	}

	/**
	 * MÈtodo que funciona em qualquer tipo de texto, mas O "numLin" 
	 * considera SEMPRE as quebras "<n>" como uma ˙nica quebra
	 * para efeito de contagem, descartando os "<n>" que s„o parte dos
	 * dados.
	 * Insere "linha" sobre a "numLin" j· existente.
	 */
	private void internalSetLine(String texto, int numLin, String linha) {
		//Valida a linha.
		int limiteLinhas = -1;
		int linUsadas = this.internalGetNewLineCount(texto);
		if (_qtdeLine > 0) limiteLinhas =  _qtdeLine - linUsadas;
		else limiteLinhas = Integer.MAX_VALUE - 1; //Inclui internamente a Ìltima posiÁ„o vazia.
		if (_maxLineChar > 0) {
			//Valida a linha para ela n„o quebrar ao dividir o texto.
			linha = adjustLinesChars(linha, limiteLinhas);
			int linhaQtde = this.internalGetNewLineCount(linha);
			if (linhaQtde < limiteLinhas && (numLin < linUsadas))
				linha = linha + "\n";
		}
		String txtAntes = "";
		String txtDepois = "";
		int offset = this.internalGetLineOffset(texto, numLin);
		int len = this.internalGetLineLength(texto, numLin); //N„o tem linhas ignoradas(*invisÌveis*).
		if (offset > 0) //Come√ßa a partir da pr√≥xima posi√ß√£o.
			txtAntes = texto.substring(0, offset);
		// offset + len is the end of the old line without its "\n", so the separator stays part of
		// the text that follows unless linha already carries it.
		txtDepois = texto.substring(offset + len, texto.length());
		if (_maxLineChar > 0 && linha.endsWith("\n") && txtDepois.startsWith("\n")) txtDepois = txtDepois.substring(1);
		this.setText(txtAntes + linha + txtDepois);
	}

	/**
	 * Tab and Shift+Tab move focus instead of inserting a tab character.
	 */
	public void keyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_TAB) {
			if (evt.isShiftDown())
				KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent();
			else 
				KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
			evt.consume();
		}
	}
  
	public void keyReleased(KeyEvent e) {
	}
  
	/**
	 * When tipo is -1, the default, no filter is applied. Any other value outside the three
	 * constants likewise accepts every key.
	 */
	public void keyTyped(KeyEvent e) {
		switch (this.getTipo()) {
		case SO_NUMER0 :
			if (!this.ENumero(e.getKeyChar()))
				e.consume();
			break;
		case SO_CHARACTER :
			if (!this.ECaracter(e.getKeyChar()))
				e.consume();
			break;
		case SO_NUMERO_E_CARACTER :
			if (!this.ENumero(e.getKeyChar()) && !this.ECaracter(e.getKeyChar()))
				e.consume();
			break;
		}
		// Runs even when the event was consumed. It maps accented characters to plain ones, upper
		// case or mixed depending on upperCase; other characters pass unchanged. Does nothing when
		// allChars is set.
		e.setKeyChar(this.getDB2Char(e.getKeyChar()));
	}
	
	private char getDB2Char(char c) {
		if (this.isAllChars())
			return c;
		else {
			String allChars = "\u00e7\u00c7\u00f1\u00d1\u00c1\u00e1\u00e0\u00c0\u00c2\u00e2\u00e3\u00c3\u00c9\u00c8\u00ca\u00e9\u00e8\u00ea\u00d2\u00d3\u00d4\u00d5\u00f3\u00f2\u00f5\u00f4\u00cd\u00cc\u00ce\u00ed\u00ec\u00ee\u00d9\u00da\u00db\u00dc\u00fa\u00f9\u00fb\u00fc";
			String uppers =   "CCNNAAAAAAAAEEEEEEOOOOOOOOIIIIIIUUUUUUUU";
			String normal =   "cCnNAaaAAaaAEEEeeeOOOOooooIIIiiiUUUUuuuu";
			for (int i=0;i<allChars.length();i++) {
				if (allChars.charAt(i) == c)
					if (this.upperCase)
						return uppers.charAt(i);
					else
						return normal.charAt(i);
			}
			return c;
		}
	}
	
	public boolean ENumero(char c) {
		String allNumbers = "0123456789";
		for (int i=0;i<allNumbers.length();i++) {
			if (allNumbers.charAt(i) == c)
				return true;
		}
		return false;
	}
	
	public boolean ECaracter(char c) {
		// The space counts as a character. Only unaccented ASCII letters are accepted here, so an
		// accented key is consumed before it could be mapped.
		String allUpperChars = " ABCDEFGHIJKLMNOPQRSTUVWYXZ";
		String allLowerChars = " abcdefghijklmnopqrstuvwyxz";
		for (int i=0;i<allUpperChars.length();i++) {
			if (allUpperChars.charAt(i) == c)
				return true;
		}
		for (int i=0;i<allLowerChars.length();i++) {
			if (allLowerChars.charAt(i) == c)
				return true;
		}
		return false;
	}

	/**
	 * Strips every trailing "\n". A text made only of "\n" becomes "".
	 */
	public void packLines() {
		String texto = null;
		int ind = 0;
		texto = this.getText();
		if (texto == null || texto.length() == 0) return;
		for (int i=texto.length()-1;i>=0;i--) {
			if (texto.charAt(i) != '\n') {
				ind = i + 1;
				break;
			}
		}
		this.setText(texto.substring(0, ind));
	}

	public void paste() {
		super.paste();
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
	}

	/**
	 * Define o comportamento para o setText.
	 * No caso as linhas ser„o tratadas como linhas,
	 * ou seja, a mancha acompanhar· automaticamente
	 * as mudanÁas.
	 */
	public void setConvertBreakLineEnabled(boolean valor) {
		_convertBreakToNewLine = valor;
		if (_convertBreakToNewLine && this.getText() != null && this.getText().length() > 0)
			this.convertLineBreaksToNewLine();
	}

	/**
	 * Assume que o componente e "Document" estejam "conectados".
	 * O valor pode ser superior ao atual.
	 */
	public void setMaxChar(int maxChar) {
		_db2Document.setMaxChar(maxChar);
	}

	/**
	 * A eliminaÁ„o do excedente acontece na primeira linha.
	 */
	public void setMaxLineChar(int maxChar) {
		//Questαo de format, nenhum texto pode ter mais
		//de "max" tracos por linha... adjust.
		_maxLineChar = maxChar;
		String texto = getText();
		texto = adjustText(texto);
		this.setText(texto);
	}

	/**
	 * Null is stored as "".
	 */
	public void setText(String t) {
		String texto = t;
		if (texto == null) texto = "";
		super.setText(texto);
	}

	/**
	 * Irá usar o "setText", assim os eventos serão disparados novamente.
	 * Ou seja, para que não seja artificialmente alterá-los usar o "setTextLineCount(0)" anteriormente.
	 * Dispara 'IllegalArgumentException' quando a linha n„o for v·lida.
	 * PS: valores para métodos relacionados a linhas(como setTextLine e getTextLine)
	 * não s„o como convencionados, ou seja, 0 È Ponteiro e n„o uma linha!
	 */
	public void setTextLine(int numLinha, String texto) throws IllegalArgumentException {
		this.checkLine(numLinha);
		this.fixLine(numLinha, false);
		this.internalSetLine(this.getText(), numLinha, texto);
	}

	/**
	 * Define uma quantidade "congelada" de linhas, ou seja,
	 * o texto sempre usar· esta quantidade de linhas de forma fixa.
	 * Valores menores ou iguais a zero removem o limite.
	 */
	public void setTextLineCount(int qtde) {
		_qtdeLine = qtde;
	}

	/**
	 * Returns the tipo.
	 * @return int
	 */
	public int getTipo() {
		return tipo;
	}

	/**
	 * Sets the tipo.
	 * @param tipo The tipo to set
	 */
	public void setTipo(int tipo) {
		this.tipo = tipo;
	}

	/**
	 * Returns the allChars.
	 * @return boolean
	 */
	public boolean isAllChars() {
		return allChars;
	}

	/**
	 * Sets the allChars.
	 * @param allChars The allChars to set
	 */
	public void setAllChars(boolean allChars) {
		this.allChars = allChars;
	}

	/**
	 * Returns the upperCase.
	 * @return boolean
	 */
	public boolean isUpperCase() {
		return upperCase;
	}

	/**
	 * Sets the upperCase.
	 * @param upperCase The upperCase to set
	 */
	public void setUpperCase(boolean upperCase) {
		this.upperCase = upperCase;
	}

	/**
	 * Document installed by the constructor; every insert and remove of the text area passes
	 * through it, so the line and column limits apply to typing, paste and setText alike.
	 */
	class LinedDocument extends BBPlainDocument {
		
		public void setContent(int offs, String str) throws BadLocationException {
			// Removes from offs up to the current text length, then inserts str at the same
			// offset.
			super.remove(offs, BBJTextArea.this.getText().length() - offs); //Remove tudo primeiro.
			super.insertString(offs, str, null); //...depois insere o conteudo.
		}

		/**
		 * The limit checks return either the text to insert or null. Null means the text was
		 * rejected, or, in the convert mode, that insertString2 has already replaced the whole
		 * content itself.
		 */
		public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
			String texto = null;
			if (_convertBreakToNewLine)
				texto = insertString2(offs, str, attributes);
			else {
				if (_qtdeLine > 0 || _maxLineChar > 0) 
					texto = BBJTextArea.this.insertString(offs, str, attributes);
				else
					super.insertString(offs, str, attributes);
			}
			if (texto != null) super.insertString(offs, texto, attributes);
		}

		public void remove(int offs, int len) throws BadLocationException {
			super.remove(offs, len);
			//Usado para forÁar o conte˙do ap√≥s deletar linhas 
			//e deixar o conteudo anterior visÌvel...
			int t = BBJTextArea.this.getText().length();
			// After any removal that leaves text, an empty insert is sent through insertString so
			// the line limit checks and, in the convert mode, the re-wrapping run again on the
			// remaining content.
			if (t > 0) this.insertString(offs, "", null);
		}
	}
}
