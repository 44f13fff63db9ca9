package br.com.bb.cdbb.util.swing.componente;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.io.InvalidObjectException;

/**
 * Classe responsável por encapsular a máscara e o conteúdo do campo com
 * a máscara aplicada.
 *
 */
public class MaskContainer {
	/**
	 * Constante para valor à esquerda.
	 */
	public static final int LEFT = 0;

	/**
	 * Constante para valor à Direita.
	 */
	public static final int RIGHT = 1;

	/**
	 * Marker stored in writtenMask_ for a position the user has filled. The same char as
	 * MaskDefinition.DIGIT, but here it only marks state and never matches a mask rule.
	 */
	private static final char WRITED = '#';
	/**
	 * char espaço.
	 */
	protected static final char SPACE = ' ';

	private int align;
	private String text_;
	private String delimiters_;
	private Mask mask_[];
	private StringBuffer writtenMask_;
	private int posicao_inicio;
	private int posicao_fim;

	/**
	 * -1 means not computed yet. The cached count is never reset, which is sound because mask_ is
	 * only assigned in the constructor.
	 */
	private int countSemDelimitador_ = -1;

	/**
	 * Construtor.
	 * Seta a máscara e o texto com a máscara.
	 *
	 * @param mask
	 *            Mask - Objeto que define a máscara.
	 * @param inicio
	 * @param fim
	 */
	public MaskContainer(Mask[] mask, int inicio, int fim) {
		// Separa todos os delimitadores possíveis da máscara.
		delimiters_ = createDelimiters(mask);
		mask_ = mask; // Máscara completa escolhida.
		// text_ and writtenMask_ always have length mask.length, and each delimiter sits at its
		// mask index. The positional methods below rely on this.
		text_ = clearFormat(mask); // Formata o texto com espaço em branco em
									// todas posições.
		writtenMask_ = new StringBuffer(getText()); // Cria o buffer para ver
													// quais espaços em branco
													// foram preenchidos.
		posicao_inicio = inicio;
		posicao_fim = fim;
	} // MaskContainer

	/**
	 * Limpa toda a máscara.
	 *
	 */
	public void clean() {
		text_ = clearFormat(mask_);
		writtenMask_ = new StringBuffer(getText());
	} // clean

	/**
	 * Desfaz um aceite novo. (Ex. Quando informa um caracter que é incompatível
	 * com a máscara.)
	 * Limpa da máscara a informação anterior.
	 *
	 * @param caretPos
	 *            int - a partir de onde limpar.
	 */
	public void cleanMaskedText(int caretPos) {
		int align = getHorizontalAlignment();
		cleanWrittenMask(align);
		if (align == LEFT) {
			text_ = removeStringLeft(caretPos);
		} else {
			text_ = removeStringRight(caretPos);
		}
	} // cleanMaskedText

	/**
	 * Retira da máscara os caracteres preenchidos.
	 *
	 * @param align
	 *            int - alinhamento
	 */
	private void cleanWrittenMask(int align) {
		int off;
		char c;
		if (align == LEFT) {
			// Scans backward for the last WRITED mark. If there is none, charAt(-1) throws before
			// the off >= 0 guard is reached, so callers must ensure at least one position is
			// written.
			for (off = writtenMask_.length() - 1; (c = writtenMask_.charAt(off)) != WRITED
					|| isDelimiter(c); off--) {
				;
			}
			if (off >= 0)
				writtenMask_.setCharAt(off, SPACE);
		} else {
			// Scans forward for the first WRITED mark. With none, charAt runs past the end and
			// throws, so the length guard below only helps once a mark has been found.
			for (off = 0; (c = writtenMask_.charAt(off)) != WRITED
					|| isDelimiter(c); off++) {
				;
			}
			if (off < writtenMask_.length())
				writtenMask_.setCharAt(off, SPACE);
		}
	} // cleanWrittenMask

	/**
	 * Limpa o formato de tudo que não são delimitadores.
	 * @return
	 */
	private String clearFormat(Mask[] format) {
		String s = "";
		int tam = format.length;
		for (int i = 0; i < tam; i++) {
			if (!format[i].isDelimiter()) {
				s += " ";
			} else {
				s += format[i].getChar();
			}
		} // for i
		return s;
	} // clearFormat

	/**
	 * @return o número de espaços em branco disponível na máscara.
	 */
	public int computeSpace() {
		String s = writtenMask_.toString();
		// Counts only free SPACE slots. Delimiters and WRITED marks are not counted. For mask
		// "##/##" with one char typed, writtenMask_ is "# /  " and this returns 3.
		int ind = s.indexOf(SPACE);
		int count = 0;
		while (ind != -1) {
			count++;
			ind = s.indexOf(SPACE, ind + 1);
		}
		return count;
	} // computeSpace

	/**
	 * Confere se cada caractere preenchido do texto é aceito pela máscara.
	 *
	 * @param text
	 * @return
	 */
	private boolean conferirMascara(String text) {

		String resultado = text;
		int tam = resultado.length();

		for (int i = 0; i < tam; i++) {
			// Blank positions are skipped so a partly filled field still passes. Only the typed
			// characters are checked against their mask position.
			if ((resultado.charAt(i) != SPACE)
					&& (!getMaskAt(i).isPermitted(resultado.charAt(i))))
				return false;
		}

		return true;
	}

	/**
	 * Converte a posição para relativa ao início do campo.
	 *
	 * @param pos
	 * @return
	 */
	public int converter(int pos) {
		return pos - posicao_inicio;
	} // converter

	/**
	 * Converte para colocar o texto maskerado para o alinhamento à esquerda.
	 *
	 * @param off
	 *            int
	 * @param caractere
	 *            char
	 * @return String
	 */
	private String convertStringLeft(int off, char caractere) {
		// Texto keeps the text from before the insertion. The new char goes at off, and the old
		// characters from off onward shift one slot right, skipping delimiters.
		char[] texto = getText().toCharArray();
		int offMask = off;
		String s = getText().substring(0, off);
		Mask[] mask = getMask();
		while ((offMask < mask.length) && (mask[offMask].isDelimiter())) {
			s += mask[offMask++].getChar();
		} // while(offmask)
		s += caractere;
		offMask++;
		// Stops at mask.length, so the last non-delimiter character of the old text falls off when
		// the field is full.
		while (s.length() < mask.length) {
			if ((offMask < mask.length) && (mask[offMask].isDelimiter())) {
				s += mask[offMask++].getChar();
			} else {
				// Off walks the old text and offMask walks the new layout. A delimiter in the old
				// text is skipped without advancing offMask, because the mask delimiters are
				// re-emitted from mask[] instead.
				if (!isDelimiter(texto[off])) {
					s += texto[off];
					offMask++;
				} // if(!isDelimiter)
				off++;
			} // else - if(mask[offMask]==delimiter)
		} // while(s.length...)
		return s;
	} // convertStringLeft

	/**
	 * Converte para colocar o texto maskerado para o alinhamento à Direita.
	 *
	 * @param off
	 *            int
	 * @param caractere
	 *            char
	 * @return String
	 */
	private String convertStringRight(int off, char caractere) {
		char[] texto = getText().toCharArray();
		String s = "";
		Mask[] mask = getMask();
		// Mirror of convertStringLeft. The tail from off onward stays fixed, the new char goes
		// just before it, and older characters shift left so the leftmost one is dropped.
		int offMask = off - 1;
		s = getText().substring(off, texto.length);
		while (offMask >= 0 && mask[offMask].isDelimiter()) {
			s = mask[offMask--].getChar() + s;
		} // while(offmask)
		s = caractere + s;
		offMask--;
		off--;
		while (s.length() < mask.length) {
			if (offMask >= 0 && mask[offMask].isDelimiter()) {
				s = mask[offMask--].getChar() + s;
			} else {
				if (!isDelimiter(texto[off])) {
					s = texto[off] + s;
					offMask--;
				} // if(!isDelimiter)
				off--;
			} // else - if(mask[offMask]==delimite)
		} // while(s.length...)
		return s;
	} // convertStringRight

	public int count() {
		return mask_.length;
	} // count

	public int countSemDelimitador() {
		if (countSemDelimitador_ == -1) {
			countSemDelimitador_ = 0;
			// Only non-delimiter positions count. For "##/##" the result is 4.
			for (int i = count() - 1; i >= 0; i--) {
				if (!getMaskAt(i).isDelimiter())
					countSemDelimitador_++;
			}
		} // if(controle...)
		return countSemDelimitador_;
	} // countSemDelimitador

	/**
	 * Cria a String com os delimitadores possíveis para a máscara.
	 *
	 * @param mask
	 *            Mask[]
	 * @return String
	 */
	public String createDelimiters(Mask[] mask) {
		String s = "";
		int tam = mask.length;
		for (int i = 0; i < tam; i++) {
			if (mask[i].isDelimiter())
				s += mask[i].getChar();
		} // for i
		return s;
	} // createDelimiters

	public boolean estaNoIntervalo(int pos) {
		// Both bounds are inclusive, so posicao_fim counts as inside the field.
		if (pos >= posicao_inicio && pos <= posicao_fim)
			return true;
		else
			return false;
	} // estaNoIntervalo(int pos)

	public String getData() {
		String s = getText();
		String nova = "";
		int tam = s.length();
		for (int i = 0; i < tam; i++) {
			// Removes every char that occurs in the delimiter set. A typed char equal to some
			// delimiter would be dropped as well.
			if (!isDelimiter(s.charAt(i)))
				nova += s.charAt(i);
		}
		return nova;
	} // getData

	public String getDelimiters() {
		return delimiters_;
	} // getDelimiters

	public int getHorizontalAlignment() {
		return align;
	} // getHorizontalAlignment()

	public Mask[] getMask() {
		return mask_;
	} // getMask()

	/**
	 * Analisa se alguma máscara foi colocada, se não, retorna uma Mask nova.
	 *
	 * @param i
	 *            int
	 * @return Mask
	 */
	public Mask getMaskAt(int i) {
		if (getMask() != null) {
			// Out-of-range or missing masks yield a default Mask rather than an exception, so
			// callers may probe past the end.
			if (i < getMask().length)
				return getMask()[i];
			else
				return new Mask();
		} else {
			return new Mask();
		}
	} // getMaskAt

	public int getPosicaoFim() {
		return posicao_fim;
	} // getPosicaoFim

	public int getPosicaoInicio() {
		return posicao_inicio;
	} // getPosicaoInicio

	public String getText() {
		return text_;
	} // getText()

	/**
	 * Analisa se o caracter é delimitador.
	 *
	 * @param c
	 *            char
	 * @return boolean
	 */
	private boolean isDelimiter(char c) {
		if (delimiters_.indexOf(c) != -1)
			return true;
		return false;
	} // isDelimiter

	/**
	 * Analisa se na posição é permitido inserir tal caracter.
	 *
	 * @param caretPos
	 *            int
	 * @param c
	 *            char
	 * @return boolean
	 */
	public boolean isPermitted(int caretPos, char c) {
		// With right alignment the char is tested against the slot before the caret, since typing
		// fills leftward of the caret.
		if (align == RIGHT)
			if (caretPos > 0)
				caretPos--;
		return getMaskAt(caretPos).isPermitted(c);
	} // isPermited

	/**
	 * Analisa se o campo já foi escrito ou não.
	 *
	 * @param posicao
	 *            int
	 * @return boolean
	 */
	public boolean isWritten(int posicao) {
		// Absolute positions inside the field are made relative. Any other value is used as-is, so
		// relative input also works.
		if (estaNoIntervalo(posicao))
			posicao = converter(posicao);
		if (writtenMask_.length() <= posicao)
			return false;
		else if (writtenMask_.charAt(posicao) == WRITED) {
			return true;
		} else {
			return false;
		}
	} // isWriten(int)

	/**
	 * Retorna o endereço da última posição escrita.
	 *
	 * @return int - posição
	 */
	public int lastPositionWritten() {
		String s = writtenMask_.toString();
		int i;
		if (getHorizontalAlignment() == LEFT) {
			// LEFT returns the last WRITED index, or 0 if none was written.
			for (i = s.length() - 1; i >= 0; i--) {
				if (s.charAt(i) == WRITED) {
					return i;
				}
			}
			return 0;
		} else {
			// RIGHT returns the last free SPACE, so the caller's +1 is the first written slot. It
			// returns -1 when the field is full.
			for (i = s.length() - 1; i >= 0; i--) {
				if (s.charAt(i) == SPACE) {
					return i;
				}
			}
			return -1;
		}
	} // lastPositionWritten

	/**
	 * Remove a String para tratar a máscara do lado esquerdo
	 *
	 * @param off
	 *            int
	 * @return String
	 */
	private String removeStringLeft(int off) {
		char[] texto = getText().toCharArray();
		int offMask = off;
		String s = getText().substring(0, off);
		Mask[] mask = getMask();
		while ((offMask < mask.length) && (mask[offMask].isDelimiter())) {
			s = s + mask[offMask++].getChar();
		}
		// Skips the removed char in the old text, so everything after it shifts one slot left.
		off++;
		while (s.length() < mask.length) {
			if ((offMask < mask.length) && (mask[offMask].isDelimiter())) {
				s = s + mask[offMask++].getChar();
			} else {
				if (off < texto.length) {
					if (!isDelimiter(texto[off])) {
						s = s + texto[off];
						offMask++;
					}
				} else {
					// Past the end of the old text, the freed slot at the right is padded with a
					// blank.
					s = s + ' ';
					offMask++;
				}
				off++;
			}
		}
		return s;
	} // removeStringLeft

	/**
	 * Remove a String para tratar a máscara do lado Direito.
	 *
	 * @param off
	 *            int
	 * @return String
	 */
	private String removeStringRight(int off) {
		char[] texto = getText().toCharArray();
		Mask[] mask = getMask();
		int offMask = off;
		// The char at off is dropped and the tail after it is kept. Earlier characters shift right
		// and a blank pads the left.
		String s = getText().substring(off + 1, texto.length);
		// Off is assumed to be within mask range, because mask[offMask] is read without an upper
		// bound check.
		while (offMask >= 0) {
			if (mask[offMask].isDelimiter()) {
				s = mask[offMask--].getChar() + s;
			} else
				break;
		}
		off--;
		while (s.length() < mask.length) {
			if ((offMask >= 0) && (mask[offMask].isDelimiter())) {
				s = mask[offMask--].getChar() + s;
			} else {
				if (off >= 0) {
					if (!isDelimiter(texto[off])) {
						s = texto[off] + s;
						offMask--;
					} // if(!isDelimiter)
				} else
					s = ' ' + s;
				off--;
			}
		}
		return s;
	} // removeStringRight

	/**
	 * @param s
	 * @throws InvalidObjectException
	 */
	public void setData(String s) throws InvalidObjectException {
		// Unlike setText, the input holds no delimiters and they are inserted from the mask. For
		// mask "##/##", "1234" becomes "12/34".
		if (s != null) {
			String nova = "";
			Mask[] mask = getMask();
			int ind = 0;
			StringBuffer marcasAntigas = writtenMask_;
			writtenMask_ = new StringBuffer(clearFormat(mask_));
			try {
			if (getHorizontalAlignment() == LEFT) {
				for (int i = 0; i < mask.length; i++) {
					if (ind < s.length()) {
						if (!mask[i].isDelimiter()) {
							if (mask[i].isPermitted(s.charAt(ind))) {
								setWrittenMask(getHorizontalAlignment(), i);
								nova += s.charAt(ind++);
							} else
								throw new InvalidObjectException(
										"String não aceita.");
						} else
							nova += mask[i].getChar();
					} // if(s...)
					else if (!mask[i].isDelimiter())
						nova += SPACE;
					else
						nova += mask[i].getChar();
				} // for(i)
			} else {
				ind = s.length() - 1;
				// Input shorter than the free slots leaves the left side padded with blanks.
				for (int i = mask.length - 1; i >= 0; i--) {
					if (ind >= 0) {
						if (!mask[i].isDelimiter()) {
							if (mask[i].isPermitted(s.charAt(ind))) {
								// i + 1 is passed because setWrittenMask pre-decrements in RIGHT
								// mode, so slot i is the one marked.
								setWrittenMask(getHorizontalAlignment(), i + 1);
								nova = s.charAt(ind--) + nova;
							} else
								throw new InvalidObjectException(
										"String não aceita.");
						} else
							nova = mask[i].getChar() + nova;
					} // if(s...)
					else if (!mask[i].isDelimiter())
						nova = SPACE + nova;
					else
						nova = mask[i].getChar() + nova;
				} // for(i)
			} // else - if(getHorizonralAlignment()==LEFT)
			} catch (InvalidObjectException e) {
				writtenMask_ = marcasAntigas;
				throw e;
			}
			text_ = nova;
		} else
			throw new InvalidObjectException("String não aceita.");
	} // setData

	/**
	 *
	 * @param align
	 *            int
	 */
	public void setHorizontalAlignment(int align) {
		this.align = align;
	} // setHorizontalAlignment

	/**
	 * Aplica efetivamente a máscara.
	 *
	 * @param caretPos
	 *            int
	 * @param c
	 *            char
	 * @return int
	 */
	private int setMaskedText(int caretPos, char c) {
		int align = getHorizontalAlignment();
		String newText;
		int i, caretPosAntigo;
		caretPosAntigo = caretPos;
		// The slot is marked before the text is built, so a rejected result must undo the mark
		// through cleanWrittenMask.
		setWrittenMask(align, caretPos);
		if (align == RIGHT) {
			newText = convertStringRight(caretPos, c);
		} else {
			newText = convertStringLeft(caretPos, c);
			caretPos++;
			// With LEFT alignment the caret moves past the new char and any delimiters that
			// follow, so the next keystroke lands on an editable slot.
			for (i = caretPos; i < text_.length(); i++) {
				if (isDelimiter(text_.charAt(i)))
					caretPos++;
				else
					break;
			} // for
		} // if(align==RIGHT)
		// Shifting can move existing characters into slots whose rule rejects them. In that case
		// the whole insert is refused and the caret stays put.
		if (conferirMascara(newText)) {
			text_ = newText;
			return caretPos;
		} else {
			cleanWrittenMask(align);
			return caretPosAntigo;
		}
	} // setMaskedText

	/**
	 * @param s
	 * @throws InvalidObjectException
	 */
	public void setText(String s) throws InvalidObjectException {
		if (s != null) {
			String nova = "";
			Mask[] mask = getMask();
			int ind = 0;
			StringBuffer marcasAntigas = writtenMask_;
			writtenMask_ = new StringBuffer(clearFormat(mask_));
			try {
			if (getHorizontalAlignment() == LEFT) {
				for (int i = 0; i < mask.length; i++) {
					if (ind < s.length()) {
						if (!mask[i].isDelimiter()) {
							if (mask[i].isPermitted(s.charAt(ind))) {
								setWrittenMask(getHorizontalAlignment(), i);
								nova += s.charAt(ind++);
							} else
								throw new InvalidObjectException(
										"String não aceita.");
						} else {
							// Unlike setData, the input must include the delimiters, and each one
							// must match the mask char exactly. Otherwise an
							// InvalidObjectException is thrown.
							if (mask[i].getChar() == s.charAt(ind)) {
								nova += s.charAt(ind++);
							} else {
								throw new InvalidObjectException(
										"String não aceita."
												+ "Delimitador diferente "
												+ "da máscara.");
							}
						}
					} // if(s...)
					else if (!mask[i].isDelimiter())
						nova += SPACE;
					else
						nova += mask[i].getChar();
				} // for(i)
			} else {
				ind = s.length() - 1;
				for (int i = mask.length - 1; i >= 0; i--) {
					if (ind >= 0) {
						if (!mask[i].isDelimiter()) {
							if (mask[i].isPermitted(s.charAt(ind))) {
								setWrittenMask(getHorizontalAlignment(), i + 1);
								nova = s.charAt(ind--) + nova;
							} else
								throw new InvalidObjectException(
										"String não aceita.");
						} else {
							if (mask[i].getChar() == s.charAt(ind))
								nova = s.charAt(ind--) + nova;
							else
								throw new InvalidObjectException(
										"String não aceita."
												+ "Delimitador diferente "
												+ "da máscara.");
						}
					} // if(s...)
					else if (!mask[i].isDelimiter())
						nova = SPACE + nova;
					else
						nova = mask[i].getChar() + nova;
				} // for(i)
			} // else - if(getHorizontalAlignment()==LEFT)
			} catch (InvalidObjectException e) {
				writtenMask_ = marcasAntigas;
				throw e;
			}
			text_ = nova;
		} // if
		else
			throw new InvalidObjectException("String não aceita.");
	} // setText

	/**
	 * Marca como escrita a próxima posição livre na direção do alinhamento.
	 *
	 * @param align
	 * @param off
	 */
	private void setWrittenMask(int align, int off) {
		char c;
		if (align == LEFT) {
			// Finds the first free slot at or after off. If none exists, nothing is marked.
			for (; off < writtenMask_.length()
					&& ((c = writtenMask_.charAt(off)) == WRITED || isDelimiter(c)); off++) {
				;
			}
			if (off < writtenMask_.length())
				writtenMask_.setCharAt(off, WRITED);
		} else {
			// RIGHT mode starts at off - 1 and searches leftward.
			for (off--; off >= 0
					&& ((c = writtenMask_.charAt(off)) == WRITED || isDelimiter(c)); off--) {
				;
			}
			if (off >= 0)
				writtenMask_.setCharAt(off, WRITED);
		}
	} // setWrittenMask

	/**
	 * Redefine o KeyPressed do componente BBJMask.
	 * 
	 * @param evt
	 *            KeyEvent
	 * @return int
	 */
	public int tratarKeyPressed(int caretPos, KeyEvent evt) {
		// Deixa a posição em relação ao início do campo.
		caretPos -= getPosicaoInicio();

		int off;
		char[] text = getText().toCharArray();
		int align = getHorizontalAlignment();
		switch (evt.getKeyCode()) {
		case KeyEvent.VK_BACK_SPACE:

			off = caretPos - 1;

			// Backspace skips delimiters left of the caret and clears only a slot actually
			// written.
			while (off >= 0 && isDelimiter(writtenMask_.charAt(off))) {
				off--;
			}
			if (off >= 0 && writtenMask_.charAt(off) == WRITED) {
				cleanMaskedText(off);
			}
			// Only LEFT alignment moves the caret back. In RIGHT mode the text shifts toward the
			// caret instead.
			if (align == LEFT) {
				if (off >= 0)
					caretPos = off;
				else
					caretPos = 0;
			} // if(align==LEFT)
			break;
		case KeyEvent.VK_END:
			if (align == RIGHT) {
				caretPos = writtenMask_.length();
			} else {
				caretPos = lastPositionWritten() + 1;
			}
			break;
		case KeyEvent.VK_HOME:
			if (align == LEFT) {
				caretPos = 0;
			} else {
				caretPos = lastPositionWritten() + 1;
			}
			break;
		case KeyEvent.VK_LEFT:
			char c;
			// Caret movement stays within written slots and delimiters, so the caret cannot enter
			// blank areas.
			if (caretPos > 0
					&& ((c = writtenMask_.charAt(caretPos - 1)) == WRITED || isDelimiter(c))) {
				caretPos--;
			}
			break;
		case KeyEvent.VK_RIGHT:
			if (caretPos < writtenMask_.length()
					&& ((c = writtenMask_.charAt(caretPos)) == WRITED || isDelimiter(c))) {
				caretPos++;
			}
			break;
		case KeyEvent.VK_DELETE:
			off = caretPos;
			while (off < writtenMask_.length() && isDelimiter(writtenMask_.charAt(off))) {
				off++;
			} // while
			if (off < writtenMask_.length() && writtenMask_.charAt(off) == WRITED) {
				cleanMaskedText(off);
			}
			// In RIGHT mode the caret is put just after the deleted slot, where the shifted text
			// now ends.
			if (align == RIGHT && off < writtenMask_.length())
				caretPos = off + 1;
			break;
		default:
			char car = evt.getKeyChar();
			// Typing is ignored once no blank slot remains.
			if (computeSpace() > 0) {
				if (align == LEFT && caretPos >= text.length) {
					break;
				}
				if (align == RIGHT && caretPos <= 0) {
					break;
				}

				// The event source is assumed to be a BBJMask. Another source throws
				// ClassCastException.
				BBJMask origem = (BBJMask) evt.getSource();
				if (isPermitted(caretPos, car)) {
					if(origem instanceof Permissao){
						// The extra Permissao check receives the absolute field position, not the
						// relative caret.
						if (((Permissao)origem).isPermitted(caretPos + getPosicaoInicio(), car)) {
							caretPos = setMaskedText(caretPos, car);
						} else if (origem.isBeepOnError()) {
							Toolkit.getDefaultToolkit().beep();
						} // else - if(((Permissao)origem).isPermitted(caretPos))
					}
					else
						caretPos = setMaskedText(caretPos, car);
				} else if (origem.isBeepOnError()) {
					Toolkit.getDefaultToolkit().beep();
				} // else - if(isPermitted(caretPos,car))
			} // if(computeSpace()...)
			break;
		} // switch(evt.getKeyCode

		// Acerta a posição para a posição real no campo.
		return caretPos + getPosicaoInicio();
	} // tratarKeyPressed

}
