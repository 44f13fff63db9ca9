/*
 * A message panel with an indeterminate progress bar added below the message.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.awt.BorderLayout;

import javax.swing.JProgressBar;

public final class WaitPanel extends MsgPanel {

    public WaitPanel(BaseSignerApplet applet, String msg) {
        super(applet, msg);
        // MsgPanel's initialize is private, so this is a separate method, run after the message
        // label is built.
        initialize();
    }
    
    protected void initialize() {
        JProgressBar pbr = new JProgressBar(0, 100);
        pbr.setIndeterminate(true);
        add(pbr, BorderLayout.SOUTH);
    }

}
