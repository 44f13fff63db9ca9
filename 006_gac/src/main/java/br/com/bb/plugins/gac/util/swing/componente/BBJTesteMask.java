/*
 * Shows a small demo window with two BBJMask fields and a button between them; clicking the button
 * calls clean on the second field. Each child is built lazily by its getter on first call.
 * initialize adds the children in order to a FlowLayout and then wires the button to an inner
 * ActionListener. Any Throwable raised while building or on a click goes to handleException, which
 * does nothing, so such failures are silently swallowed. main opens the panel in a frame sized
 * from the panel and ends the process when the window closes.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.LayoutManager;

import javax.swing.JButton;
import javax.swing.JPanel;

public class BBJTesteMask extends JPanel {
	private JButton ivjJButton1 = null;

	private BBJMask ivjm = null;

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private BBJMask ivjmf = null;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Checks the event source so that only the button's events reach connEtoM1.
			if (e.getSource() == BBJTesteMask.this.getJButton1()) {
				connEtoM1(e);
			}
		}
	}

	public BBJTesteMask() {
		super();
		initialize();
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public BBJTesteMask(LayoutManager layout) {
		// Only the no-argument constructor calls initialize. This constructor and the two below
		// leave the panel empty, with no children or listeners.
		super(layout);
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public BBJTesteMask(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public BBJTesteMask(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * connEtoM1: (JButton1.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * mf.clean()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			// getmf returns the same instance that was added to the panel, because the lazy getter
			// builds it only once.
			this.getmf().clean();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the JButton1 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButton1() {
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new javax.swing.JButton();
				ivjJButton1.setName("JButton1");
				// The keyboard mnemonic B triggers the button as well as a click.
				ivjJButton1.setMnemonic('B');
				ivjJButton1.setText("BOTAO");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	/**
	 * Return the m property value.
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJMask
	 */
	private BBJMask getm() {
		if (ivjm == null) {
			try {
				ivjm = new br.com.bb.plugins.gac.util.swing.componente.BBJMask();
				ivjm.setName("m");
				ivjm.setMask("####");
				// The first field is read-only and preloaded with data that fits its four-position
				// mask.
				ivjm.setEditable(false);
				ivjm.setData("1234");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjm;
	}

	/**
	 * Return the mf property value.
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJMask
	 */
	private BBJMask getmf() {
		if (ivjmf == null) {
			try {
				ivjmf = new br.com.bb.plugins.gac.util.swing.componente.BBJMask();
				ivjmf.setName("mf");
				ivjmf.setMask("#######");
				// The second field shows its input as asterisks.
				ivjmf.setEchoChar('*');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmf;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		getJButton1().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TesteMask");
			setLayout(new java.awt.FlowLayout());
			setSize(388, 155);
			// Each child is added with its name as the constraint. FlowLayout ignores it and
			// places components in the order they are added.
			add(getm(), getm().getName());
			add(getJButton1(), getJButton1().getName());
			add(getmf(), getmf().getName());
			// If any earlier step throws, the remaining steps, including this listener wiring, are
			// skipped without any report.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			BBJTesteMask aTesteMask;
			aTesteMask = new BBJTesteMask();
			frame.setContentPane(aTesteMask);
			// The frame takes the 388 by 155 size that initialize set on the panel.
			frame.setSize(aTesteMask.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the whole JVM.
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
}
