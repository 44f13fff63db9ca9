/*
 * A JButton preset with the text "Ok" and an icon loaded from /images/ok.gif on the classpath.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJOkButton extends JButton {
    
    public BBJOkButton() {
        super();
        initialize();
    }

    private void initialize() {
       this.setText("Ok");
       this.setIcon(new ImageIcon(getClass().getResource("/images/ok.gif")));
    }
}
