/*
 * Shows a 500x400 popup with a centered bold failure message and one button under it. The
 * constructor builds the body through getPanelPrincipal, which creates the label on first use. The
 * overridden getBarraBotoes builds the button bar on first request. Clicking the button opens a
 * new success screen and leaves this popup open. When the window is closed, the JVM exits.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FalhaViewAguarde extends BBJFormPopup {

	private static final long serialVersionUID = 6466830715189819267L;

	/**
	 * Botão para fechar o popup.
	 */
	private BBJButton btnFechar = null;
	
	/**
	 * Painel com a barra de botões.
	 */
	private JPanel pnlBotoes = null;
	private JPanel panelPrincipal = null;
	private BBJLabel labelFalha = null;
	
	/**
	 * Only makes the already-built popup visible; it builds nothing again, so showing the popup a
	 * second time reuses the same panels.
	 */
	public void doShow(){
		setVisible(true);
	}

	/**
	 * Cria o formulário do popup com título fixo e sem subtítulo.
	 */
	public FalhaViewAguarde() throws HeadlessException {
		super("Certificado Digital do Banco do Brasil","", new Dimension(500, 400));

		// monta a tela
		initComponents();
	}
	
	/**
	 * Runs the base form's initialization first and then makes the popup visible, so callers don't
	 * need a separate doShow.
	 */
	@Override
	public void inicializaTela() {
		super.inicializaTela();
		setVisible(true);
	}

	/**
	 * Método que monta os componentes da tela.
	 */
	private void initComponents() {
		// The content panel is set before Centralizar runs, so the position is worked out with the
		// final 500x400 size.
		this.setSize(500, 400);
		this.setContentPanel(getPanelPrincipal());
		Centralizar();
		this.addWindowListener(new java.awt.event.WindowListener() {
			public void windowActivated(java.awt.event.WindowEvent e) {
			}

			// This fires once the window has been disposed, and System.exit(0) then ends the whole
			// JVM, including every other window the program has open.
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
	
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gc = new GridBagConstraints();
			// The 25-pixel side insets keep the text clear of the oval border. With fill BOTH and
			// weightx 0.9, the label gets the spare width, so the centered text stays in the
			// middle of the panel.
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = .9;
			
			panelPrincipal.add(getLabelFalha(), gc);
			
		}
		return panelPrincipal;
	}
	
	public BBJLabel getLabelFalha() {
		if (labelFalha == null) {
			labelFalha = new BBJLabel("Erro ao gerar remessa");
			labelFalha.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelFalha.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelFalha;
	}
	

	/**
	 * Retorna o panel com a barra de botões.
	 * 
	 * @return JPanel com a barra de botões.
	 */
	@Override
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			// A width of 0 leaves the width to the container, while the height is fixed at 35
			// pixels.
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);
			pnlBotoes.add(getBtnFechar());
		}
		return pnlBotoes;
	}

	/**
	 * Retorna o botão do popup; ao ser acionado abre a tela de sucesso.
	 * 
	 * @return botão do popup.
	 */
	public BBJButton getBtnFechar() {
		// The button is created once. Each click builds a new ViewSucesso and calls inicializaTela
		// on it, so repeated clicks open repeated success screens.
		if (btnFechar == null) {
			btnFechar = new BBJButton("FECHAR");
			btnFechar.setSize();
			btnFechar
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							ViewSucesso view = new ViewSucesso();
							view.inicializaTela();
						}
					});
		}
		return btnFechar;
	}

	/**
	 * Opens the popup on its own, for running this screen outside the normal flow.
	 */
	public static void main(String[] args) {
		FalhaViewAguarde view = new FalhaViewAguarde();
		view.doShow();
	}

}
