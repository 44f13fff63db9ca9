/*
 * Shows a 500x400 popup with a centered "Aguarde." message and a FECHAR button while waiting on
 * the Signer passed to the constructor. The constructor registers an anonymous SignerTokenListener
 * with that Signer. Each callback opens a new screen that gets the same Signer: a general token
 * event or a removal opens ViewProcurarCartao, and an insertion opens ViewListarCertificados.
 * Panel, label and button bar are built lazily and cached in fields, and disposing the window ends
 * the whole application.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JPanel;

/**
 * A tela de mensagens para inserir o cartao
 */
public class ViewAguarde extends BBJFormPopup {
	
	/**
	 * Serial uid
	 */
	private static final long serialVersionUID = 6466830715189819267L;

	// Atributos //

	/**
	 * Botao Fechar
	 */
	private BBJButton btnFechar = null;

	/**
	 * Painel de Botoes
	 */
	private JPanel pnlBotoes = null;

	/**
	 * Painel de Componentes
	 */
	private JPanel panelPrincipal = null;

	/**
	 * Label da tela
	 */
	private BBJLabel labelAguarde = null;

	
	/**
	 * Forwards each of the three Signer callbacks to a protected process method, so a subclass can
	 * change the reaction to a token without replacing the listener.
	 */
	private final SignerTokenListener mTokenListener = new SignerTokenListener() {
		@Override
		public void tokenEvent(Signer pTokenEvent) {
			processTokenEvent();
		}

		@Override
		public void tokenInserted(Signer pTokenInserted) {
			processTokenInsertion();
		}

		@Override
		public void tokenRemoved(Signer pTokenRemoved) {
			processTokenRemotion();
		}
	};

	/**
	 * assinador usado para detectar o token
	 */
	private Signer mSigner;	
	
	public void doShow() {
		this.setVisible(true);		
	}
	
	/**
	 * Cria uma nova tela para receber o cartão
	 */
	public ViewAguarde(Signer pSigner) throws HeadlessException {
		// Same title and 500x400 size as the sibling screens; initComponents applies the size
		// again with setSize.
		super("Certificado Digital do Banco do Brasil", "", new Dimension(500, 400));
		mSigner = pSigner;
		// pSigner is dereferenced here, so it is required to be non-null, and registration happens
		// before the components exist.
		mSigner.detectToken(mTokenListener);
		initComponents();
	}

	// Metodos //

	/**
	 * @see BBJFormPopup#inicializaTela()
	 */
	@Override
	public void inicializaTela() {
		// Lets the superclass prepare the screen before showing it; doShow skips that step and
		// only calls setVisible.
		super.inicializaTela();
		this.setVisible(true);
		
	}

	/**
	 * inicializa os componentes visuais
	 */
	private void initComponents() {
		this.setSize(500, 400);

		// Seta o painel principal
		this.setContentPanel(getPanelPrincipal());
		// seta a janela posicionada no centro do monitor
		this.Centralizar();

		// Only windowClosed acts: once this window is disposed, System.exit(0) terminates the
		// whole application, including other open screens.
		this.addWindowListener(new WindowListener() {
            public void windowActivated(WindowEvent e) {
            }

            public void windowClosed(WindowEvent e) {
                System.exit(0);
            }

            public void windowClosing(WindowEvent e) {
            }

            public void windowDeactivated(WindowEvent e) {
            }

            public void windowDeiconified(WindowEvent e) {
            }

            public void windowIconified(WindowEvent e) {
            }

            public void windowOpened(WindowEvent e) {
            }
        });
	}

	/**
	 * Painel principal
	 * 
	 * @return JPanel - Painel principal
	 */
	public JPanel getPanelPrincipal() {

		// Built once on first call and cached, so later calls return the same panel instead of
		// adding the label again.
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();

			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());

			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			// With fill BOTH and a positive weightx, the single cell and its label take the
			// panel's extra width; weighty stays 0, so extra height is left around the cell.
			gc.weightx = .9;

			panelPrincipal.add(getLabelAguarde(), gc);

		}
		return panelPrincipal;
	}

	/**
	 * @return BBJLabel - Label aguarde
	 */
	public BBJLabel getLabelAguarde() {
		if (labelAguarde == null) {
			labelAguarde = new BBJLabel(
					"Aguarde.");
			labelAguarde.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelAguarde.setHorizontalAlignment(BBJLabel.CENTER);
		}
		return labelAguarde;
	}

	/**
	 * @see BBJFormPopup#getBarraBotoes()
	 */
	@Override
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {

			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			// Width 0 leaves the width to the enclosing layout while the preferred height is fixed
			// at 35 px.
			pnlBotoes.setPreferredSize(new Dimension(0, 35));

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

			pnlBotoes.add(getBtnFechar());
		}

		return pnlBotoes;
	}

	/**
	 * @return BBJButton - Botao Fechar
	 */
	public BBJButton getBtnFechar() {

		if (this.btnFechar == null) {
			this.btnFechar = new BBJButton("FECHAR");
			this.btnFechar.setSize();
			// FECHAR opens a new ViewSucesso through inicializaTela; this window itself is left
			// open.
			this.btnFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					ViewSucesso view = new ViewSucesso();
					view.inicializaTela();
				}
			});
		}

		return this.btnFechar;
	}

	// ############### Main #################

	/**
	 * Main para testes
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		ViewAguarde view = new ViewAguarde(null);
		view.doShow();
	}

	protected void processTokenEvent() {
		// None of the three handlers hides or disposes this window, so each token callback adds
		// another open screen.
		ViewProcurarCartao view = new ViewProcurarCartao(mSigner);
		view.doShow();		
	}

	protected void processTokenInsertion() {
		ViewListarCertificados view = new ViewListarCertificados(mSigner);
		view.doShow();		
	}

	protected void processTokenRemotion() {
		ViewProcurarCartao view = new ViewProcurarCartao(mSigner);
		view.doShow();		
	}
}
