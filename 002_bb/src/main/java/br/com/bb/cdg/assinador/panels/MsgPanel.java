/*
 * Shows a centered message in a borderless scroll pane, with MultilineLabelUI rendering the label.
 * setMessage can replace the text at any time.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.BaseSignerApplet;
import br.com.bb.cdg.assinador.util.MultilineLabelUI;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Painel para apresentação de mensagens.
 */
public class MsgPanel extends ActivePanel {
    private JLabel mMessageLabel = null;

    public MsgPanel(BaseSignerApplet applet, String msg) {
        super(applet);
        initialize();
        setMessage(msg);
    }
    
    public String getMessage() {
        return mMessageLabel.getText();
    }
    
    public void setMessage(String message) {
        mMessageLabel.setText(message);
        mMessageLabel.repaint();
    }

    private void initialize() {
        setLayout(new BorderLayout());
        mMessageLabel = new JLabel();
        mMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        mMessageLabel.setVerticalAlignment(SwingConstants.CENTER);
        // The label is made focusable so the message can receive keyboard focus, which a plain
        // JLabel does not.
        mMessageLabel.setFocusable(true);
        mMessageLabel.setUI(new MultilineLabelUI());
        // The scroll pane lets long messages be scrolled rather than clipped.
        JScrollPane pnl = new JScrollPane(mMessageLabel);
        pnl.setBorder(null);
        add(pnl, BorderLayout.CENTER);
    }
}
