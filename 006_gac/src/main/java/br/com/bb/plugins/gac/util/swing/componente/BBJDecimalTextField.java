package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Extensão da classe <code>JTextField</code> para entrada de valores decimais,
 * alinhada à direita.
 */
public class BBJDecimalTextField extends JTextField implements KeyListener {

    private BBDecimalDocument decimalDocument;

    public BBJDecimalTextField() {
        // The document must be installed before any text is set, so that every edit goes through
        // BBDecimalDocument.
        setDocument(getDecimalDocument());
        setHorizontalAlignment(RIGHT);
        addKeyListener(this);
        setDisabledTextColor(BBJEstilos.TEXTONAOEDITAVEL.getColor());
    }

    protected BBDecimalDocument getDecimalDocument(){
		if (decimalDocument == null){
			decimalDocument = new BBDecimalDocument();

		}
		return decimalDocument;
	}

	@Override
	public void setText(String t){
		super.setText(t);
	}

	public void setMaxChars(int maxchar) {
		getDecimalDocument().setNumeroMaximoDigitos(maxchar);
	}
        

    /** Invoked when a key has been pressed. */
    public void keyPressed(KeyEvent evento) {
        // Enter moves focus to the next component and is consumed, so the field does not also
        // handle the key.
        if (evento.getKeyCode() == KeyEvent.VK_ENTER){
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            evento.consume();
        }
    }

    /** Invoked when a key has been released. */
    public void keyReleased(KeyEvent e) {
    }

    /** Invoked when a key has been typed. */
    public void keyTyped(KeyEvent e) {
    }
}
