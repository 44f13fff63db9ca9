package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JCheckBox;

public class BBJCheckBox extends JCheckBox implements KeyListener{

    /**
     * Construtor do BBJCheckBox
     */
    public BBJCheckBox() {
        // The default form has an empty label.
        this("");
    }

    /**
     * Construtor do BBJCheckBox
     *
     * @param text
     *            label do componente
     */
    public BBJCheckBox(String text) {
        super.setText(text);
        addKeyListener(this);
    }

    /**
     * Passa o foco ao próximo componente ao pressionar ENTER.
     *  
     */
    public void keyPressed(KeyEvent evento) {
    	// ENTER moves focus to the next component. Consuming the event keeps later handlers from
    	// also acting on it.
    	if(evento.getKeyCode() == KeyEvent.VK_ENTER)  {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            evento.consume();
        }
    }

    public void keyReleased(KeyEvent e) { }

    public void keyTyped(KeyEvent e) { }
}
