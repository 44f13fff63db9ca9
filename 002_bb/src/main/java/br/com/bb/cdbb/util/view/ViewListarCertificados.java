/*
 * Lists the certificates a Signer reports in a combo box and shows the chosen one's subject,
 * issuer and start of validity, then sends the user on to a password view, back to a card search,
 * or out of the program. The constructor registers a token listener on the signer, fills the
 * combo, and only then builds the window. Each getter builds its component on its first call and
 * returns that same instance afterwards. The buttons and the removal handler set mViewEncerrada
 * when they hide this window, and the removal handler returns early once it is set. CANCELAR, or
 * closing the window after it is disposed, ends the JVM.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewListarCertificados extends BBJFormPopup {
  
  private static final long serialVersionUID = 5744479110314992276L;
  
  private BBJButton btnCancelar = null;
  private BBJButton btnOK = null;
  private BBJButton btnVoltar = null;
  private JPanel pnlBotoes = null;
  private JPanel panelPrincipal = null;
  private BBJLabel labelEmitidoPara = null;
  private BBJLabel valorEmitidoPara = null;
  private BBJLabel labelEmitidoPor = null;
  private BBJLabel valorEmitidoPor = null;
  private BBJLabel labelValidade = null;
  private BBJLabel valorValidade = null;
  private BBJComboBoxLabel cmbCertificados = null;
  private Map<String, String> opcoesCertificados;
  /**
   * The preselection filter works with mDefaultCertID below: a null label or null ID matches any
   * certificate.
   */
  private String mDefaultCertLabel;
  private byte[] mDefaultCertID;
  private Signer mSigner;
  /**
   * Three-state switch read by the token listener. When null, a removal opens a new card search
   * and an insertion goes to processTokenInsertion. When it holds any value, an insertion is
   * handled like a removal and a removal does nothing.
   */
  private Boolean mProcessTerminated = null;
  /** Set once this window has been hidden to go back to the card search. */
  private volatile boolean mViewEncerrada = false;

  public void doShow() {
    setVisible(true);
  }

  public ViewListarCertificados(Signer aSigner) throws HeadlessException {
    super("Certificado Digital do Banco do Brasil", "", new Dimension(500, 400));

    mSigner = aSigner;
    // mTokenListener is already set here, because field initializers run after the superclass
    // constructor returns and before this body. The listener is registered before the combo and
    // the window exist.
    mSigner.detectToken(mTokenListener);

    // The first call to getCmbCertificado creates the combo here, so initComponents later lays out
    // the already filled combo rather than building a new one.
    iniciarlizarCombo();
    initComponents();
  }

  @Override
  public void inicializaTela() {
    super.inicializaTela();
    setVisible(true);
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

      // AWT fires this only after the window is disposed, not after setVisible(false), which is
      // why the navigation handlers hide the window. Exiting stops the whole JVM, including any
      // view opened from this one.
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
      panelPrincipal.setBorder(BBJBordaOval.createOvalBorder(""));
      panelPrincipal.setLayout(new GridBagLayout());
      GridBagConstraints gc = new GridBagConstraints();
      gc.anchor = java.awt.GridBagConstraints.WEST;
      gc.insets = new Insets(5, 5, 5, 5);

      gc.fill = GridBagConstraints.HORIZONTAL;
      // A weight of 0.9 gives the combo most of the spare width, while value labels get 0.1 and
      // captions 0, so captions keep their preferred width.
      gc.weightx = 0.9;
      gc.gridx = 0;
      gc.gridy = 0;
      gc.gridwidth = 3;
      panelPrincipal.add(getCmbCertificado(), gc);
      // Rows 1 to 3 each reset gridx to 0 and then increment it, so every caption sits in column 1
      // and its value in column 2. Column 0 is covered only by the combo's three-column span in
      // row 0.
      gc.gridx = 0;
      gc.gridy++;
      gc.gridwidth = 1;
      gc.fill = GridBagConstraints.NONE;
      gc.weightx = 0;
      gc.gridx++;
      panelPrincipal.add(getLabelEmitidoPara(), gc);
      gc.weightx = 0.1;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.gridx++;
      panelPrincipal.add(getValorEmitidoPara(), gc);
      gc.gridx = 0;
      gc.gridy++;
      gc.gridwidth = 1;
      gc.fill = GridBagConstraints.NONE;
      gc.weightx = 0;
      gc.gridx++;
      panelPrincipal.add(getLabelEmitidoPor(), gc);
      gc.weightx = 0.1;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.gridx++;
      panelPrincipal.add(getValorEmitidoPor(), gc);
      gc.gridx = 0;
      gc.gridy++;
      gc.gridwidth = 1;
      gc.fill = GridBagConstraints.NONE;
      gc.weightx = 0;
      gc.gridx++;
      panelPrincipal.add(getLabelValidade(), gc);
      gc.weightx = 0.1;
      gc.fill = GridBagConstraints.HORIZONTAL;
      gc.gridx++;
      panelPrincipal.add(getValorValidade(), gc);
    }
    return panelPrincipal;
  }

  /**
   * This method initializes cmbCertificados
   * 
   * @return BBJComboBoxLabel
   */

  public BBJComboBoxLabel getCmbCertificado() {
    if (cmbCertificados == null) {
      cmbCertificados = new BBJComboBoxLabel<>("Nome: ", false, 0,
          opcoesCertificados, 250, 70);
      cmbCertificados.setVisible(true);
      cmbCertificados.getComboBox().addActionListener(
          actionListenerSelecionarCertificado());
      cmbCertificados.getAccessibleContext().setAccessibleName(
          "Selecione um certificado");
      // This runs after the field is assigned, so the getCmbCertificado call inside
      // setSelectedCert returns this combo instead of building another. It also creates the three
      // value labels and blanks them.
      setSelectedCert(null);
    }
    return cmbCertificados;
  }

  private void iniciarlizarCombo() {
    // Load certificates
    getCmbCertificado().getComboBox().removeAllItems();
    try {
      SignerCertificate[] certs = mSigner.getPublicCerts();
      SignerCertificate cert;
      for (int i = 0; i < certs.length; i++) {
        cert = certs[i];
        getCmbCertificado().getComboBox().addItem(cert);
        // With both defaults null, every certificate matches, so each one is selected in turn and
        // the last one stays selected. For example, three certificates leave the third selected.
        // With defaults set, the last certificate matching both label and ID wins.
        if ((mDefaultCertLabel == null || mDefaultCertLabel.equals(cert
            .getLabel())) && (mDefaultCertID == null || Arrays.equals(cert.getID(), mDefaultCertID))) {
          getCmbCertificado().setSelectedItem(cert);
        }
      }
    } catch (SignerException e) {
      // On failure, any certificates already added are dropped, so the combo ends up either with
      // the full list or empty.
      getCmbCertificado().getComboBox().removeAllItems();
      System.err.println("Erro ao carregar certificados: " + e);
    }

    // This only logs when nothing is selected, as after an empty list or a load failure; the
    // detail labels stay blank.
    if (getCmbCertificado().getComboBox().getSelectedObjects().length <= 0) {
      System.out.println("Nenhum certificado aceitável encontrado.");
    }
  }

  private ActionListener actionListenerSelecionarCertificado() {
    ActionListener listener = new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        // Reads the combo's current selection on each action event. A null selection, as after
        // removeAllItems, reaches setSelectedCert and blanks the details.
        setSelectedCert((SignerCertificate) cmbCertificados.getSelectedItem());

      }
    };
    return listener;
  }

  /**
   * This method initializes labelEmitidoPara
   * 
   * @return BBJLabel
   */
  public BBJLabel getLabelEmitidoPara() {
    if (labelEmitidoPara == null) {
      labelEmitidoPara = new BBJLabel("Emitido para:");
      labelEmitidoPara.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
      labelEmitidoPara.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return labelEmitidoPara;
  }

  /**
   * This method initializes valorEmitidoPara
   * 
   * @return BBJLabel
   */
  public BBJLabel getValorEmitidoPara() {
    if (valorEmitidoPara == null) {
      // Value labels start empty and are filled only by setSelectedCert.
      valorEmitidoPara = new BBJLabel("");
      valorEmitidoPara.setFont(BBJEstilos.LABELTEXTO.getFont());
      valorEmitidoPara.setHorizontalAlignment(SwingConstants.LEFT);
    }
    return valorEmitidoPara;
  }

  /**
   * This method initializes labelEmitidoPor
   * 
   * @return BBJLabel
   */
  public BBJLabel getLabelEmitidoPor() {
    if (labelEmitidoPor == null) {
      labelEmitidoPor = new BBJLabel("Emitido por:");
      labelEmitidoPor.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
      labelEmitidoPor.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return labelEmitidoPor;
  }

  /**
   * This method initializes valorEmitidoPor
   * 
   * @return BBJLabel
   */
  public BBJLabel getValorEmitidoPor() {
    if (valorEmitidoPor == null) {
      valorEmitidoPor = new BBJLabel("");
      valorEmitidoPor.setFont(BBJEstilos.LABELTEXTO.getFont());
      valorEmitidoPor.setHorizontalAlignment(SwingConstants.LEFT);
    }
    return valorEmitidoPor;
  }

  /**
   * This method initializes labelValidade
   * 
   * @return BBJLabel
   */
  public BBJLabel getLabelValidade() {
    if (labelValidade == null) {
      labelValidade = new BBJLabel("Validade do Certificado:");
      labelValidade.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
      labelValidade.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return labelValidade;
  }

  /**
   * This method initializes valorValidade
   * 
   * @return BBJLabel
   */
  public BBJLabel getValorValidade() {
    if (valorValidade == null) {
      valorValidade = new BBJLabel("");
      valorValidade.setFont(BBJEstilos.LABELTEXTO.getFont());
      valorValidade.setHorizontalAlignment(SwingConstants.LEFT);
    }
    return valorValidade;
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

      // From left to right: OK, VOLTAR, then the cancel button, which getBtnSim returns.
      pnlBotoes.add(getBtnOK());
      pnlBotoes.add(getBtnVoltar());
      pnlBotoes.add(getBtnSim());

    }
    return pnlBotoes;

  }

  /**
   * This method initializes btnOK
   * 
   * @return BBJButton
   */
  public BBJButton getBtnOK() {
    if (btnOK == null) {
      btnOK = new BBJButton("OK");
      btnOK.setSize();
      btnOK.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Hides this window (disposing it would end the JVM) and opens the password view with
          // the signer, which registers its own token listener.
          mViewEncerrada = true;
          setVisible(false);
          ViewSenhaCertificado view = new ViewSenhaCertificado();
          view.doShow(mSigner);
        }
      });
    }
    return btnOK;
  }

  /**
   * This method initializes btnVoltar
   * 
   * @return BBJButton
   */
  public BBJButton getBtnVoltar() {
    if (btnVoltar == null) {
      btnVoltar = new BBJButton("VOLTAR");
      btnVoltar.setSize();
      btnVoltar.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {

          // Hides this window and opens a new card search view. The new view registers its
          // own token listener on the same signer.
          mViewEncerrada = true;
          setVisible(false);
          ViewProcurarCartao view = new ViewProcurarCartao(mSigner);
          view.doShow();
        }
      });
    }
    return btnVoltar;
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
          // Ends the JVM at once, whatever other views are open.
          System.exit(0);
        }
      });
    }
    return btnCancelar;
  }
  
  public void setSelectedCert(SignerCertificate cert) {
    // A null certificate clears the selection and the subject and issuer, and sets the validity
    // label to ten spaces instead of empty text.
    if (cert == null) {
      getCmbCertificado().setSelectedItem(null);
      getValorEmitidoPara().setText("");
      getValorEmitidoPor().setText("");
      getValorValidade().setText("          ");
    } else {
      // Identity check: when the call comes from the combo's own listener, the item is already
      // selected, so the combo is not told to select it again from inside that event.
      if (getCmbCertificado().getSelectedItem() != cert) {
        getCmbCertificado().setSelectedItem(cert);
      }
      SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
      getValorEmitidoPara().setText(cert.getSubjectName());
      getValorEmitidoPor().setText(cert.getIssuerName());
      try {
        // Shows the certificate's not-before date, as day/month/four-digit year, under the
        // validity caption.
        getValorValidade().setText(df.format(cert.getX509Certificate()
            .getNotBefore()));
      } catch (SignerException e) {
        // Only the validity label keeps its previous text here; the subject and issuer have
        // already been updated.
        System.err.println("Erro ao carregar validade do certificado: " + e);
      }
    }
  }

  protected void processTokenEvent() {
    System.out.println("Evento");
  }

  /**
   * Only logs; tokenInserted reaches this while mProcessTerminated is null, so inserting a token
   * leaves this window unchanged.
   */
  protected void processTokenInsertion() {
    System.out.println("Insere");
  }

  /**
   * Runs on removal while mProcessTerminated is null. The first call hides this window and opens a
   * new card search view; later calls do nothing.
   */
  protected void processTokenRemotion() {
    
    System.out.println("Remover");
    if (mViewEncerrada) {
      return;
    }
    mViewEncerrada = true;
    setVisible(false);
    ViewProcurarCartao view = new ViewProcurarCartao(mSigner);
    view.doShow();
  }

  protected boolean isProcessTerminated() {
    // Returns true only when mProcessTerminated is non-null and the signer is missing or no longer
    // active. While the field is null, the result is false whatever the signer's state.
    if (mProcessTerminated != null && (mSigner == null || !mSigner.isActive())) {
      return true;
    }
    return false;
  }

  protected boolean getTerminationState() {
    // Identity comparison: true for the Boolean.TRUE instance that autoboxing and
    // Boolean.valueOf(true) produce; false for null, FALSE, or a separately constructed Boolean.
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
         // Once mProcessTerminated is set, an insertion takes the removal path, which hides this
         // window at most once because of the mViewEncerrada guard.
         if (mProcessTerminated != null) {
           processTokenRemotion();
         }else {
           processTokenInsertion();
         }
    }

    public void tokenRemoved(Signer aSigner) {
      if (mProcessTerminated == null) {
        processTokenRemotion();
      } 
    }
  };

}
