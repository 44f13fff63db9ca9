/*
 * Collects the certificate password in a password field. Pressing Enter asks the applet to
 * proceed, validateDataState rejects an empty entry, and init clears whatever was typed before.
 */
package br.com.bb.cdg.assinador.panels;

import br.com.bb.cdg.assinador.applet.BaseSignerApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

/**
 * Painel para a entrada da senha do certificado.
 */
public class PinPanel extends ActivePanel {
	private JPasswordField mPin = null;
	
	public PinPanel(BaseSignerApplet applet) {
	    super(applet);
		initialize();
		mPin.addKeyListener(new KeyAdapter(){
			public void keyTyped(KeyEvent e) {
				if (e.getKeyChar() == '\n') {
					getApplet().ok();
				}
			}
		});
	}
	
	private void initialize() {
		setLayout(new BorderLayout());
		
		mPin = new JPasswordField(8);

		JLabel lbl = new JLabel();
		lbl.setText("Digite a senha do certificado.");
		lbl.setHorizontalAlignment(SwingConstants.CENTER);
		lbl.setLabelFor(mPin);
		
		final JPanel pnl = new JPanel();
		pnl.setLayout(new BorderLayout());
		pnl.setMinimumSize(new Dimension(107, 40));
		pnl.setMaximumSize(new Dimension(200, 40));
		pnl.add(mPin, BorderLayout.SOUTH);
		pnl.add(lbl, BorderLayout.NORTH);
		
		final Box box = Box.createHorizontalBox();
		box.add(Box.createGlue());
		box.add(pnl);
		box.add(Box.createGlue());
	
		add(box);
	}

    public List validateDataState() {
        // Returns null, meaning no errors, as soon as at least one character has been typed.
        if (mPin.getPassword().length == 0) {
            final List l = new ArrayList();
            l.add("Informe a senha do certificado.");
            return l;
        } else {
            return null;
        }
    }

	public void init() {
		clearPin();
	}
	
	public char[] getPin() {
		// JPasswordField returns a new char array on each call, which the caller can overwrite
		// once it is done with it.
		return mPin.getPassword();
	}

	public void clearPin() {
		mPin.setText("");
		// This only requests a garbage collection after the field is emptied; the JVM may ignore
		// the request.
		System.gc();
	}
}
