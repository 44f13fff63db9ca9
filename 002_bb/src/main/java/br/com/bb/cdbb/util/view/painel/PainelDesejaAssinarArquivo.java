/*
 * Builds a yes/no prompt asking whether to sign the file currently held by SwingCDGA3: a bordered
 * main panel with the question, and a button bar with NAO then SIM. SIM runs
 * mostraTelaProcurarCertificado, which calls inicializaSigner on the JanelaPrincipal and then
 * passes a new PainelProcurarCartao's panels to doShow under Acao.CARTAO_PROCURAR. NAO calls
 * ClosePopup on the same window. Each getter creates its component once and then returns that
 * instance.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;
import br.com.bb.cdg.assinador.SignerException;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class PainelDesejaAssinarArquivo{
	
	private BBJButton btnSim = null;	
	private BBJButton btnNao = null;	
	private JPanel pnlBotoes = null;
	private JPanel painelPrincipal = null;
	private BBJLabel labelDesejaAssinaArquivo = null;
	private JanelaPrincipal janelaPrincipal = null;
	
	public PainelDesejaAssinarArquivo(final JanelaPrincipal janelaPrincipal){
		this.janelaPrincipal = janelaPrincipal;
	}

	public JPanel getPainelPrincipal() {
		if(painelPrincipal == null){
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());	
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			final GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new java.awt.Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			painelPrincipal.add(getLabelDesejaAssinarArquivo(),gc);
		}
		return painelPrincipal;
	}
	
	public BBJLabel getLabelDesejaAssinarArquivo() {
		if (labelDesejaAssinaArquivo == null) {
			// The path is read once, when the label is first built, so a later change of file in
			// SwingCDGA3 is not reflected; a file must be set before this call or getPath fails on
			// null.
			labelDesejaAssinaArquivo =  new BBJLabel("Deseja assinar o arquivo: "
					+ SwingCDGA3.get().getArquivo().getPath() + "?");
			labelDesejaAssinaArquivo.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelDesejaAssinaArquivo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		}
		return labelDesejaAssinaArquivo;
	}
	
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0,35));
			final FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);
			// Added first, so FlowLayout places NAO to the left of SIM.
			pnlBotoes.add(getBtnNao());
			pnlBotoes.add(getBtnSim());
		}
		return pnlBotoes;
	}
	
	public BBJButton getBtnSim() {
		if(btnSim == null){
			btnSim = new BBJButton("SIM");
			btnSim.setSize();
			btnSim.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// A SignerException is only printed here; doShow is never reached, so the
					// prompt stays on screen.
					try {
						mostraTelaProcurarCertificado();
					} catch (final SignerException e1) {
						e1.printStackTrace();
					}
				}
			});
		}
		return btnSim;
	}
 
	/**
	 * inicializaSigner runs before the PainelProcurarCartao is created, so if it throws, no search
	 * panel is built and the exception reaches the SIM listener.
	 */
	protected void mostraTelaProcurarCertificado() throws SignerException {
		janelaPrincipal.inicializaSigner();
		
		final PainelProcurarCartao painel = new PainelProcurarCartao(janelaPrincipal);
		janelaPrincipal.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.CARTAO_PROCURAR);
	}

	public BBJButton getBtnNao() {
		if(btnNao == null){
			btnNao = new BBJButton("NAO");
			btnNao.setSize();
			btnNao.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					janelaPrincipal.ClosePopup();
				}
			});
		}
		return btnNao;
	}
	

}
