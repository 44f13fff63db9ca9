/*
 * Shows a 500x400 popup with a "Gerando remessa" label above an animated progress bar, plus a
 * CANCELAR button. The progress component is created in the constructor. It is placed in the
 * second grid row when the main panel is first built, and its animation starts at that moment. The
 * button bar is built in the overridden getBarraBotoes and takes its single button from the
 * overridden getBtnSim, which returns the cancel button; clicking it opens ViewFalha. As in the
 * sibling screens, disposing this window ends the application.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;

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
 * A tela exibida enquanto a remessa e gerada
 */
public class ViewGerandoRemessa extends BBJFormPopup {
	
	/**
	 * Serial uid
	 */
	private static final long serialVersionUID = 1099049030400379845L;

	// Atributos //

	/**
	 * Botao Cancelar
	 */
	private BBJButton btnCancelar = null;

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
	private BBJLabel labelInseriCertDigital = null;

	/**
	 * Barra de progresso da tela
	 */
	private BBJProgressAnimate bBJProgressAnimate = null;

	public void doShow() {
		this.setVisible(true);		
	}
	
	/**
	 * Cria uma nova tela de geracao de remessa
	 */
	public ViewGerandoRemessa() throws HeadlessException {
		super("Certificado Digital do Banco do Brasil", "", new Dimension(500, 400));
		// Must be created before initComponents, because getPanelPrincipal adds this component to
		// the panel, and Container.add throws on a null component.
		bBJProgressAnimate = new BBJProgressAnimate();
		initComponents();
	}

	// Metodos //

	/**
	 * @see BBJFormPopup#inicializaTela()
	 */
	@Override
	public void inicializaTela() {
		super.inicializaTela();
		this.setVisible(true);
		
	}

	/**
	 * inicializa os componentes visuais
	 */
	private void initComponents() {
		// Repeats the 500x400 size passed to the superclass constructor.
		this.setSize(500, 400);

		// Seta o painel principal
		this.setContentPanel(getPanelPrincipal());
		// seta a janela posicionada no centro do monitor
		this.Centralizar();

		this.addWindowListener(new WindowListener() {
            public void windowActivated(WindowEvent e) {
            }

            // Fires after disposal and exits the JVM, so closing this screen ends the whole
            // program.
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

		// Built once and cached; a second build would add the progress bar again and restart its
		// animation.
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
			// The label's cell takes the extra width with 25 px side insets; weighty 0 leaves
			// extra height outside both rows.
			gc.weightx = .9;

			panelPrincipal.add(getLabelInseriCertDigital(), gc);

			// The same constraints object is reused; GridBagLayout keeps its own copy per
			// component, so moving gridy from 0 to 1 places the bar below without moving the
			// label.
			gc.gridy++;
			panelPrincipal.add(bBJProgressAnimate, gc);

			// The animation starts during construction, before the window is shown, and no shown
			// code stops it.
			bBJProgressAnimate.iniciarAnimacao();

		}
		return panelPrincipal;
	}

	/**
	 * @return BBJLabel - Label gerando remessa
	 */
	public BBJLabel getLabelInseriCertDigital() {
		if (labelInseriCertDigital == null) {
			labelInseriCertDigital = new BBJLabel(
					"Gerando remessa");
			labelInseriCertDigital.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelInseriCertDigital.setHorizontalAlignment(BBJLabel.CENTER);
		}
		return labelInseriCertDigital;
	}

	/**
	 * @see BBJFormPopup#getBarraBotoes()
	 */
	@Override
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {

			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0, 35));

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

			// The only button comes from getBtnSim, which this class overrides to return the
			// CANCELAR button.
			pnlBotoes.add(getBtnSim());
		}

		return pnlBotoes;
	}

	/**
	 * @see BBJFormPopup#getBtnSim()
	 */
	@Override
	public BBJButton getBtnSim() {

		// Lazily created and cached, so the listener is attached only once.
		if (this.btnCancelar == null) {
			this.btnCancelar = new BBJButton("CANCELAR");
			this.btnCancelar.setSize();
			this.btnCancelar.addActionListener(new ActionListener() {
				// Cancelling opens a new ViewFalha through inicializaTela; this window stays open
				// and its animation is not stopped here.
				public void actionPerformed(ActionEvent e) {
					ViewFalha view = new ViewFalha();
					view.inicializaTela();
				}
			});
		}

		return this.btnCancelar;
	}

	// ############### Main #################

	/**
	 * Main para testes
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Test entry point that shows the progress screen alone.
		ViewGerandoRemessa view = new ViewGerandoRemessa();
		view.doShow();
	}
}
