/*
 * Standard button labelled "Cancelar", with its icon loaded at construction from the classpath
 * resource /images/cancel.gif.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJCancelButton extends JButton {

    /**
     * Construtor de BBJCancelButton
     */
    public BBJCancelButton() {
        super();
        initialize();
    }

    /**
     * Inicializa os componentes do botão.
     */
    private void initialize() {
        setText("Cancelar");
        setIcon(new ImageIcon(getClass().getResource("/images/cancel.gif")));
    }
}
