/*
 * Waits for a certificate token to be inserted, showing a prompt with a running animation, and
 * passes the signer to the certificate list once a token arrives. The constructor builds the
 * window before it registers a token listener on the signer. Listener callbacks switch the prompt
 * between its waiting and inserting states. Each of the three token handlers returns early once
 * mViewEncerrada is set, which happens when this popup closes for the list. Closing the window
 * after it is disposed ends the JVM.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewProcurarCartao extends BBJFormPopup {

	private static final long serialVersionUID = 1019607249484508697L;

	private BBJButton btnCancelar = null;

	private JPanel pnlBotoes = null;

	private JPanel panelPrincipal = null;

	private BBJLabel labelInseriCertDigital = null;
	private BBJLabel labelAguarde = null;
	private BBJProgressAnimate bBJProgressAnimate = null;
	
	private Signer mSigner;
	/**
	 * The listener reads this field. When null, an insertion opens the certificate list and a
	 * removal restores the prompt. When it holds any value, an insertion only restores the prompt
	 * and a removal does nothing.
	 */
	private Boolean mProcessTerminated = null;
	/** Set once this popup has closed to open the certificate list; its listener then does nothing. */
	private volatile boolean mViewEncerrada = false;


	public void doShow() {
		setVisible(true);
	}

	public ViewProcurarCartao(Signer aSigner) throws HeadlessException {
		super("Certificado Digital do Banco do Brasil", "", new Dimension(500,
				400));
		mSigner = aSigner;
        // Created before initComponents, because getPanelPrincipal adds it to the grid and starts
        // it.
        bBJProgressAnimate = new BBJProgressAnimate();
		initComponents();
		// Registered only after initComponents has built the label and animation the handlers use,
		// so an event reported at once (e.g. a card already present) finds them.
		mSigner.detectToken(mTokenListener);
		
	}

	/**
	 * This method initializes this
	 */
	private void initComponents() {
		this.setSize(500, 400);
		this.setContentPanel(getPanelPrincipal());
		this.Centralizar();
		this.addWindowListener(new java.awt.event.WindowListener() {

			public void windowActivated(java.awt.event.WindowEvent e) {
			}

			// AWT fires this only after the window is disposed, not when it is hidden. Exiting
			// stops the JVM, including any view opened from this popup.
			public void windowClosed(java.awt.event.WindowEvent e) {
				System.exit(0);
			}

			public void windowClosing(java.awt.event.WindowEvent e) {
			}

			public void windowDeactivated(java.awt.event.WindowEvent e) {
			}

			public void windowDeiconified(java.awt.event.WindowEvent e) {
			}

			public void windowIconified(java.awt.event.WindowEvent e) {
			}

			public void windowOpened(java.awt.event.WindowEvent e) {
			}
		});

	}

	/**
	 * This method initializes panelPrincipal
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			GridBagConstraints gc = new GridBagConstraints();
			// The prompt goes in row 0 and the animation in row 1, both in column 0, filling their
			// cells with 25-pixel side insets.
			gc.insets =new Insets(4,25,4,25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelPrincipal.add(getLabelInseriCertDigital(), gc);
			gc.gridy++;
			panelPrincipal.add(bBJProgressAnimate,gc);
			// The animation starts as soon as the panel is built, before doShow makes the window
			// visible.
			bBJProgressAnimate.iniciarAnimacao();
		}
	return panelPrincipal;
	}
	
	public JPanel getPanelAguarde() {
		// Shares panelPrincipal with getPanelPrincipal: whichever runs first builds the panel, and
		// the other returns that panel unchanged. After construction, this returns the prompt
		// panel.
		if (panelPrincipal == null) {
			
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets =new Insets(4,25,4,25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelPrincipal.add(getLabelAguarde(), gc);
			}
		return panelPrincipal;
	}
	/**
	 * This method initializes labelAguarde
	 * 
	 * @return BBJLabel
	 */
	public BBJLabel getLabelAguarde() {
		if (labelAguarde == null) {
			labelAguarde = new BBJLabel("Aguarde.");
			labelAguarde.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelAguarde.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelAguarde;
	}
	/**
	 * This method initializes labelInseriCertDigital
	 * 
	 * @return BBJLabel
	 */
	public BBJLabel getLabelInseriCertDigital() {
		if (labelInseriCertDigital == null) {
			labelInseriCertDigital = new BBJLabel("Insira seu certificado digital");
			labelInseriCertDigital.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelInseriCertDigital.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelInseriCertDigital;
	}

	@Override
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(java.awt.FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

			pnlBotoes.add(getBtnSim());

		}
		return pnlBotoes;

	}

	/**
	 * This method initializes btnCancelar
	 * 
	 * @return BBJButton
	 */
	@Override
	public BBJButton getBtnSim() {
		if (btnCancelar == null) {
			btnCancelar = new BBJButton("CANCELAR");
			btnCancelar.setSize();
			btnCancelar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					doClose(null);
				}
			});
		}
		return btnCancelar;
	}

  protected void processTokenEvent() {
    if (mViewEncerrada) return;
    // labelInseriCertDigital is built by initComponents before the listener is registered.
    labelInseriCertDigital.setText("Aguarde.");
    // Stops the animation while the prompt shows the wait text; processTokenRemotion restarts it.
    bBJProgressAnimate.pararAnimacao();
  }

  protected void processTokenInsertion() {
    if (mViewEncerrada) return;
    // Set before anything else, so repeated callbacks return at the guard above. Nothing clears
    // it, so this popup hands over to the list only once.
    mViewEncerrada = true;
    Signer signer = mSigner;
    this.ClosePopup();
    // The new view registers a second listener on the same signer; this view's listener stays
    // attached, but a later removal or insertion no longer reaches this closed popup.
    ViewListarCertificados viewCertificado = new ViewListarCertificados(signer);
    viewCertificado.doShow();
  }

  protected void processTokenRemotion() {
    if (mViewEncerrada) return;
    // Undoes processTokenEvent: restarts the animation and restores the original prompt text.
    bBJProgressAnimate.iniciarAnimacao();
    labelInseriCertDigital.setText("Insira seu certificado digital");
  }

  protected boolean isProcessTerminated() {
    // Returns true only when mProcessTerminated is non-null and the signer is missing or inactive;
    // while the field is null, the result is false.
    if (mProcessTerminated != null && (mSigner == null || !mSigner.isActive())) {
      return true;
    }
    return false;
  }

  protected boolean getTerminationState() {
    // Identity comparison with Boolean.TRUE: null, FALSE, or a separately constructed Boolean
    // gives false.
    if (mProcessTerminated == Boolean.TRUE) {
      return true;
    } else {
      return false;
    }
  }
  
  // Listener declarations
  private final SignerTokenListener mTokenListener = new SignerTokenListener() {

    public void tokenEvent(Signer aSigner) {
      processTokenEvent();
    }

    public void tokenInserted(Signer aSigner) {
       // With mProcessTerminated set, an insertion only resets the prompt; while it is null, the
       // insertion opens the certificate list.
       if (mProcessTerminated != null) {
         processTokenRemotion();
       }else {
         processTokenInsertion();
       }
    }

    public void tokenRemoved(Signer aSigner) {
      // Removals take effect only while mProcessTerminated is null.
      if (mProcessTerminated == null) {
        processTokenRemotion();
      } 
    }
  };
}
