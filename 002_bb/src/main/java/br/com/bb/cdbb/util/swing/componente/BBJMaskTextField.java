/*
 * A masked text field whose Document is a BBMaskDocument built from a mask string and replaced
 * whenever the mask changes. The field listens to its own keys so that Enter moves focus to the
 * next component. The tool tip is kept so it can be hidden while disabled and restored on enable.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class BBJMaskTextField extends JTextField implements KeyListener {

    private BBMaskDocument maskDocument;
    private String mascaraCampo;
    private String toolTip;

    public BBJMaskTextField(String mascaraCampo) {
        setMascaraCampo(mascaraCampo);
        addKeyListener(this);
    }

    public void setToolTipText(String toolTip) {
    	this.toolTip = toolTip;
    	super.setToolTipText(toolTip);
    }

    public void setEnabled(boolean enabled) {
    	super.setEnabled(enabled);
    	// Passes null while disabled, hiding the tip; the stored toolTip is kept for the next
    	// enable.
    	super.setToolTipText(enabled?toolTip:null);
    }

    public void alinharDireita(){
        setHorizontalAlignment(JTextField.RIGHT);
        // The document's flag is what setMascaraCampo copies to each new document.
        getMaskDocument().setAlinharDireita(true);
    }

    public String getMascaraCampo() {
        return mascaraCampo;
    }

    /**
     * Define a máscara do campo, criando um novo documento e mantendo o
     * alinhamento à direita do documento anterior.
     *
     * @param mascaraCampo
     */
    public void setMascaraCampo(String mascaraCampo) {
        this.mascaraCampo = mascaraCampo;
        boolean alinharDireita = false;
        // getMaskDocument builds a document when none exists, so on the first call the flag is
        // read from a fresh document made from the new mask.
        if (getMaskDocument()!=null) {
        	alinharDireita = getMaskDocument().isAlinharDireita();
        }
        setMaskDocument(new BBMaskDocument(mascaraCampo));
        getMaskDocument().setAlinharDireita(alinharDireita);
        // The field now shows the new document's content; the old document and its text are no
        // longer used.
        setDocument(getMaskDocument());
    }

    // copiar e colar ficam desabilitados no campo mascarado
    public void copy(){

    }

    public void paste(){

    }


    public BBMaskDocument getMaskDocument() {
        if (maskDocument == null) {
            maskDocument = new BBMaskDocument(mascaraCampo);
        }

        return maskDocument;
    }

    public void setMaskDocument(BBMaskDocument maskDocument) {
        this.maskDocument = maskDocument;
    }


    public void keyPressed(KeyEvent evento) {
        if (evento.getKeyCode() == KeyEvent.VK_ENTER){
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            // Consuming the event keeps Swing from also running the field's Enter key binding,
            // which would notify action listeners.
            evento.consume();
        }
    }

    public void keyReleased(KeyEvent e) {

    }

    public void keyTyped(KeyEvent e) {

    }

    public void setData(String data) {
        setText(data);
    }

    public void setMask(String mascaraCampo) {
        this.setMascaraCampo(mascaraCampo);
    }

    public void clean() {
        setText("");
    }

}
