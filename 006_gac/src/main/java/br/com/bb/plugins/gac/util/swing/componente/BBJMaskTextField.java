/*
 * Provides a text field whose content is held by a BBMaskDocument built from a mask string.
 * Setting a new mask installs a fresh document and carries over the old one's right-alignment
 * flag. The field listens to its own key events, so Enter moves focus to the next component. Copy
 * does nothing, while paste imports the clipboard and then strips dots, dashes and slashes so the
 * characters are re-entered through the mask. The tooltip is remembered, so disabling hides it and
 * enabling restores it.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.BBMaskDocument;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.TransferHandler;

public class BBJMaskTextField extends JTextField implements KeyListener {

    private BBMaskDocument maskDocument;
    private String mascaraCampo;
    private String toolTip;
    /**
     * Stored only; it does not call setEditable.
     */
    private boolean isEditavel;

    public boolean isEditavel() {
        return isEditavel;
    }

    public void setEditavel(boolean isEditavel) {
        this.isEditavel = isEditavel;
    }

    /**
     * permite definir a mascara para o campo
     *
     * @param mascaraCampo String
     */
    public BBJMaskTextField(String mascaraCampo) {
        setMascaraCampo(mascaraCampo);
        this.addKeyListener(this);
        BBJTextFieldDesabilitado.definaCorDaFonteDesabilitado(this);
    }

    @Override
    public void setToolTipText(String toolTip) {
        this.toolTip = toolTip;
        super.setToolTipText(toolTip);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled field shows no tooltip; the stored one returns when it is enabled again.
        super.setToolTipText(enabled ? toolTip : null);
    }

    /**
     * alinha o texto do campo e o documento da mascara a direita
     */
    public void alinharDireita(){
        this.setHorizontalAlignment(JTextField.RIGHT);
        this.getMaskDocument().setAlinharDireita(true);
    }

    /**
     * obtem a mascara do campo
     *
     * @return String
     */
    public String getMascaraCampo() {
        return mascaraCampo;
    }

    /**
     * define mascara do campo
     *
     * @param mascaraCampo String
     */
    public void setMascaraCampo(String mascaraCampo) {
        this.mascaraCampo = mascaraCampo;
        boolean alinharDireita = false;
        // On the first call, from the constructor, this lazily builds a document only to read its
        // alignment flag.
        if (this.getMaskDocument() != null) {
            alinharDireita = this.getMaskDocument().isAlinharDireita();
        }
        // Each call replaces the document, so text held by the old one is not carried into the new
        // one.
        setMaskDocument(new BBMaskDocument(mascaraCampo));
        this.getMaskDocument().setAlinharDireita(alinharDireita);
        setDocument(this.getMaskDocument());
    }


    // copia desabilitada neste campo
    @Override
    public void copy() {
    }

    @Override
    public void paste() {

        java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        java.awt.datatransfer.Transferable trans =
                clipboard.getContents(null);

        TransferHandler th = getTransferHandler();
        th.importData(this, trans);

        // Pasting 123.456.789-09 leaves 12345678909, which setText then feeds back through the
        // mask document.
        String text = this.getText().replace(".", "").replace("-", "").replace("/", "").trim();
        setText(text);
    }

    public BBMaskDocument getMaskDocument() {
        if (maskDocument == null) {
            maskDocument = new BBMaskDocument(mascaraCampo);
        }
        return maskDocument;
    }

    /**
     * Only stores the document; setMascaraCampo is what installs it with setDocument.
     */
    public void setMaskDocument(BBMaskDocument maskDocument) {
        this.maskDocument = maskDocument;
    }

    public void keyPressed(KeyEvent evento) {
        if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
            // Consuming the event keeps the field's own Enter key binding from also running.
            evento.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    public void setData(String text) {
        setText(text);
    }

    public void setMask(String mascaraCampo) {
        setMascaraCampo(mascaraCampo);
    }

    public void clean() {
        setText("");
    }
}
