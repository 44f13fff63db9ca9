/*
 * Splits a mask format string into consecutive runs, each held by a MaskContainer covering a range
 * of positions, and routes text, data, alignment and key handling to those runs. The constructor
 * builds the runs once through createArrayMask. Later calls find the run for a caret position with
 * get, which falls back to the last run. setText and setData spread a string over the runs, left
 * to right when the first run is centered and right to left otherwise. Key presses pick a run,
 * clear selected written characters, then hand the key to that run.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.MaskDefinition;
import br.com.bb.cdbb.util.swing.componente.Mask;
import java.awt.event.KeyEvent;
import java.io.InvalidObjectException;
import java.util.Vector;

import javax.swing.SwingConstants;

/**
 * Conjunto de máscaras.
 */
public final class MaskSet {
	/**
	 * Runs in format order. At least one is always present, because createArrayMask adds a final
	 * container even for an empty format, so elementAt(0) and lastElement do not fail.
	 */
	private Vector<MaskContainer> containers_ = new Vector<MaskContainer>();
	/**
	 * Sum of count() over every container, fixed once construction ends.
	 */
	private int size_;
	/**
	 * Constructor de MaskSet.
	 * 
	 * @param formato
	 * @param delim
	 */
	public MaskSet(final String formato, String delim) {
		// With no delimiters given, every format character without a mask definition becomes one.
		if (delim == null) {
			delim = getDelimiters(formato);
		}
		createArrayMask(formato, delim);
	}
	/**
	 * MaskSet.add
	 * @param m
	 */
	private void add(MaskContainer m) {
		this.containers_.addElement(m);
	}
	
	/**
	 * MaskSet.clean
	 *
	 */
	public void clean() {
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer mask = containers_.elementAt(i);
			mask.clean();
		}
	}
	
	public int computeSpace() {
		int total = 0;
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer mask = containers_.elementAt(i);
			total += mask.computeSpace();
		}
		return total;
	}
	
	/**
	 * A run closes when a non-filter, non-delimiter mask has a different character from the
	 * previous such mask; delimiters and filter masks join the run in progress. With defined
	 * non-filter characters A and B and delimiter '-', "AA-BB" gives [A,A,-] over 0..2 and [B,B]
	 * over 3..4, while "AA-AA" stays one run over 0..4.
	 */
	private void createArrayMask(final String formato, final String delim) {
        MaskDefinition def = MaskDefinition.getMaskDefinition();
        int tam = formato.length();
        Vector<Mask> subMask = new Vector<Mask>();
        Mask mAnterior = null;
        int indiceInicial = 0;
        int i;
        for (i = 0; i < tam; i++) {
            char c = formato.charAt(i);
            Mask m = def.getMask(c);
            // Delimiters and characters without a definition get a plain Mask, but only delimiters
            // are flagged as such.
            if (delim.indexOf(c) != -1 || m == null) {
                m = new Mask(c);
                m.setDelimiter((delim.indexOf(c) != -1));
            }
            if (!(m instanceof FilterMask) && !m.isDelimiter() && mAnterior != null && mAnterior.getChar() != m.getChar()) {		   
                Mask all[] = new Mask[subMask.size()];
		        subMask.copyInto(all);
                MaskContainer mContainer = new MaskContainer(all, indiceInicial, i - 1);
                add(mContainer);
                indiceInicial = i;
                size_ += mContainer.count();
                subMask = new Vector<Mask>();
            }
            subMask.addElement(m);
            if (!m.isDelimiter() && !(m instanceof FilterMask)) {
                mAnterior = m;
            }
	    }
	    // Closes the last run, which is empty with range 0..-1 when the format is empty.
	    Mask all[] = new Mask[subMask.size()];
	    subMask.copyInto(all);
	    MaskContainer mContainer = new MaskContainer(all, indiceInicial, i - 1);
	    add(mContainer);
	    size_ += mContainer.count();
	}
	
	public MaskContainer get(int posicao) {
		int tam = containers_.size();
		for (int i= 0; i < tam; i++) {
			MaskContainer inter = containers_.elementAt(i);
			if (inter.estaNoIntervalo(posicao)) {
				return inter;
			}
		}
		// Positions outside every range, such as the one just past the last character, map to the
		// last run.
		return containers_.lastElement();
	}
	
	public String getData() {
		String nova = "";
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer m = containers_.elementAt(i);
			nova += m.getData();
		}
		return nova;
	}
	
	/**
	 * Scanning from the end reverses the order and keeps repeats, which does not matter because
	 * callers only test membership with indexOf.
	 */
	private static String getDelimiters(final String formato) {
	    char[] def = MaskDefinition.getMaskDefinition().getDefinitions();
	    String defs = new String(def);
	    String delim = "";
	    for (int i = formato.length() - 1; i >= 0; i--) {
	        char c = formato.charAt(i);
	        if (defs.indexOf(c) == -1) {
	            delim += c;
	        }
	    }
	    return delim;
	}
	
	public int getHorizontalAlignment() {
		// The first run stands for all of them, since setHorizontalAlignment gives every run the
		// same value.
		MaskContainer inter = containers_.elementAt(0);
		return inter.getHorizontalAlignment();
	}
	
	public String getText() {
		int tam = containers_.size();
		String s = "";
		for (int i = 0; i < tam; i++) {
			MaskContainer inter = containers_.elementAt(i);
			s += inter.getText();
		}
		return s;
	}
	
	public boolean isLimiteInferior(int posicao) {
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer mask = containers_.elementAt(i);
			if (mask.getPosicaoInicio() == posicao) {
				return true;
			}
		}
		return false;
	}	

	public boolean isLimiteSuperior(int posicao) {
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer mask = containers_.elementAt(i);
			if (mask.getPosicaoFim() == posicao) {
				return true;
			}
		}
		return false;
	}
	
	public int lastPositionWritten() {
		int tam = containers_.size();
		for (int i = tam - 1; i >= 0; i--) {
			MaskContainer mask = containers_.elementAt(i);
			int pos = mask.lastPositionWritten();
			// A run reporting 0 or -1 is skipped and the search moves to the run before it. A
			// result of -1 means no run qualified.
			if (pos != 0 && pos != -1) {
				return mask.getPosicaoInicio() + pos;
			}
		}
		return -1;
	}
	
	public void setData(final String s) throws InvalidObjectException {
		String nova = "";
		int tam = containers_.size();
		int indice = 0;
		// Chunks are sized by countSemDelimitador, so s holds only non-delimiter characters.
		if (getHorizontalAlignment() == SwingConstants.CENTER) {
			for (int i = 0; i < tam; i++) {
				MaskContainer m = containers_.elementAt(i);
				if (indice < s.length()) {
					if (indice + m.countSemDelimitador() < s.length()) {
						m.setData(s.substring(indice, indice + m.countSemDelimitador()));
					} else {
						m.setData(s.substring(indice));
					}
				} else {
					m.setData("");
				}
				indice += m.countSemDelimitador();
			}
			return;
		}
		// Any other alignment fills from the right. With runs of 2 and 3 editable characters and s
		// "1234", the last run gets "234" and the first gets "1".
		indice = s.length();
		for (int i = tam - 1; i >= 0; i--) {
			MaskContainer m = containers_.elementAt(i);
			// Once indice goes negative, the leading runs are cleared, so none keeps old content.
			if (indice >= 0) {
				if (indice - m.countSemDelimitador() >= 0) {
					m.setData(s.substring(indice - m.countSemDelimitador(), indice));
				} else {
					m.setData(s.substring(0, indice));
				}
			} else {
				m.setData("");
			}
			indice -= m.countSemDelimitador();
		}
	}
	
	public void setHorizontalAlignment(int align) {
		int tam = containers_.size();
		for (int i = 0; i < tam; i++) {
			MaskContainer inter = containers_.elementAt(i);
			inter.setHorizontalAlignment(align);
		}
	}
	
	public void setText(final String s) throws InvalidObjectException {
		String nova = "";
		int tam = containers_.size();
		int indice = 0;
		if (getHorizontalAlignment() == SwingConstants.CENTER) {
			for (int i = 0; i < tam; i++) {
				MaskContainer m = containers_.elementAt(i);
				if (indice < s.length()) {
					// Same split as setData but sized by count(), so s includes the delimiter
					// characters at their positions.
					if (indice + m.count() < s.length()) {
						m.setText(s.substring(indice, indice + m.count()));
					} else {
						m.setText(s.substring(indice));
					}
				} else {
					m.setText("");
				}
				indice += m.count();
			}
			return;
		}
		indice = s.length();
		for (int i = tam - 1; i >= 0; i--) {
			MaskContainer m = containers_.elementAt(i);
			if (indice >= 0) {
				if (indice - m.count() >= 0) {
					m.setText(s.substring(indice - m.count(), indice));
				} else {
					m.setText(s.substring(0, indice));
				}
			} else {
				m.setText("");
			}
			indice -= m.count();
		}
	}
	
	public int size() {
		return size_;
	}
	
	/**
	 * Clears every written, non-delimiter position inside the field's selection, mapping each
	 * field position to a run-local index with converter. Returns true whenever text is selected,
	 * even if nothing was cleared.
	 */
	private boolean textSelected(BBJMask m) {
		if (m.getSelectedText() != null) {
			int inicio = m.getSelectionStart();
        	int fim = inicio + m.getSelectedText().length();
			Vector<Integer> posicoes = new Vector<Integer>();
			for (int i = inicio; i < fim; i++) {
				MaskContainer mContainer = get(i);
				int pos = mContainer.converter(i);
				Mask mask = mContainer.getMaskAt(pos);
				if (!mask.isDelimiter() && mContainer.isWritten(pos)) {
	                posicoes.addElement(new Integer(i));
				}
			}
			// Left-aligned fields clear from the last collected position back to the first; all
			// other alignments clear in ascending order.
			if (m.getHorizontalAlignment() == SwingConstants.LEFT) {
			    for (int i = posicoes.size() - 1; i >= 0; i--) {
	                int pos = posicoes.elementAt(i).intValue();
	                MaskContainer mContainer = get(pos);
	                mContainer.cleanMaskedText(mContainer.converter(pos));
			    }
			    return true;
			    
			}  
            for (int i = 0; i < posicoes.size(); i++) {
                int pos = posicoes.elementAt(i).intValue();
                MaskContainer mContainer = get(pos);
                mContainer.cleanMaskedText(mContainer.converter(pos));
            }
            return true;
	    }
	    return false;
    }
	/**
	 * The event source must be a BBJMask, because the DELETE and default branches cast it.
	 */
	public int tratarKeyPressed(int caretPos, KeyEvent evt) {
		MaskContainer mask = get(caretPos);
	    switch (evt.getKeyCode()) {
	        case KeyEvent.VK_BACK_SPACE: {
	            // At the start of a run, backspace acts on the run before it.
	            if (caretPos > 0 && isLimiteInferior(caretPos)) {
	                // cai na parte do editavel anterior
	                mask = get(caretPos - 1);
	            }
	            break;
	        } 
	        case KeyEvent.VK_HOME: {
	            break;
	        } 
	        case KeyEvent.VK_END: {
	            break;
	        } 
	        case KeyEvent.VK_RIGHT: {
	            // The run is looked up at the old position, while the caret handed on below is one
	            // greater.
	            if (caretPos < size() && isLimiteSuperior(caretPos)) {
	                // vai para caretPos + 1
	                mask = get(caretPos++);
	            }
	            break;
	        } 
	        case KeyEvent.VK_LEFT: {
	            // The run is looked up at the old position, while the caret handed on below is one
	            // less.
	            if (caretPos > 0 && isLimiteInferior(caretPos)) {
	                // vai para caretPos - 1
	                mask = get(caretPos--);
	            }
	            break;
	        } 
	        case KeyEvent.VK_DELETE: {
			    // When a selection was present, it is cleared and the caret returns unchanged
			    // without delegating the key.
			    if (textSelected((BBJMask)evt.getSource())) {
			        return caretPos;
			    }
			    break;
		    }
	        default: {
	            // Other keys first clear any selected written characters and then still reach the
	            // run.
	            textSelected((BBJMask)evt.getSource());
	            break;
    	    }
    }
    // HOME, END and keys that move no boundary reach the run found at the original caret.
    return mask.tratarKeyPressed(caretPos, evt);
}
}
