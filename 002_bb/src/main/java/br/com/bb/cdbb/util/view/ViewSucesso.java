/*
 * Shows the popup that reports a successful process and asks the user to remove the certificate.
 * Two centred bold labels are stacked in an oval-bordered grid above a single FECHAR button. The
 * screen takes no signer and holds no state besides its lazily built components, and main opens it
 * directly. Both FECHAR and closing the window end the JVM.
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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewSucesso extends BBJFormPopup{

	private static final long serialVersionUID = 194584546810109924L;
	private BBJButton btnFechar = null;
	private JPanel pnlBotoes = null;
	private JPanel panelPrincipal=null;
	private BBJLabel labelProcessoSucesso=null;
	private BBJLabel labelRemoverCertificado=null;
	
	
	public static void main(String[] args) {
		// Opens the screen on its own; it needs no arguments and no signer.
		ViewSucesso viewProcessoSucesso = new ViewSucesso();
		viewProcessoSucesso.doShow();
		
		
	}
	

	/**
	 * Exibe a tela de processo realizado com sucesso
	 */
	public void doShow() 
	{
		this.setVisible(true);
	}
	
	public ViewSucesso() throws HeadlessException {
		// Unlike the other screens, the constructor takes no signer, because nothing here uses
		// one.
		super("Certificado Digital do Banco do Brasil","",new Dimension(500, 400));
		initComponents();
	}
	
	@Override
	public void inicializaTela() 
	{
		super.inicializaTela();
		this.setVisible(true);		
	}

	/**
	 * Metodo init
	 */
	private void initComponents() {
		
		setSize(500, 400);
		setContentPanel(getPanelPrincipal());	
		// Centralizar runs after the size and the content panel are in place.
		Centralizar();
		
		addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(WindowEvent e) {}
			
			@Override
			public void windowIconified(WindowEvent e) {}
			
			@Override
			public void windowDeiconified(WindowEvent e) {}
			
			@Override
			public void windowDeactivated(WindowEvent e) {}
			
			@Override
			public void windowClosing(WindowEvent e) {}
			
			@Override
			public void windowClosed(WindowEvent e) {
				// Fires on any close, dispose included, and ends the JVM with status 0.
				System.exit(0);
				
			}
			
			@Override
			public void windowActivated(WindowEvent e) {}
		});
	}
	
	
	/**
	 * The annotation goes with the untitled createOvalBorder() call, as on the invalid-password
	 * screen.
	 */
	@SuppressWarnings("deprecation")
	public JPanel getPanelPrincipal()
	{
		if(panelPrincipal == null)
		{
			panelPrincipal=new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());		
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			// Both labels share these constraints: column 0 with fill BOTH and weightx 0.9, so
			// each stretches across the width inside 25-pixel side margins.
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelPrincipal.add(getLabelProcessoSucesso(), gc);
			// Moves to row 1 so the removal instruction sits under the success message in row 0.
			gc.gridy++;
			panelPrincipal.add(getLabelRemoverCertificado(), gc);
		}
		
		return panelPrincipal;
	}

	
	public BBJLabel getLabelProcessoSucesso()
	{
		if(labelProcessoSucesso == null)
		{
			labelProcessoSucesso = new BBJLabel("Processo realizado com sucesso.");
			labelProcessoSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelProcessoSucesso.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelProcessoSucesso;
	}
	
	public BBJLabel getLabelRemoverCertificado()
	{
		if(labelRemoverCertificado == null)
		{
			labelRemoverCertificado = new BBJLabel("Remova o certificado digital.");
			labelRemoverCertificado.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelRemoverCertificado.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelRemoverCertificado;
	}

	
	@Override
	public JPanel getBarraBotoes() {
		
		// Built once; FECHAR is the only button, centred in a bar with a preferred height of 35
		// pixels.
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

				pnlBotoes.add(getBtnFechar());
			}
		return pnlBotoes;
	}


	public BBJButton getBtnFechar() 
	{
		if(btnFechar== null)
		{
			btnFechar = new BBJButton("FECHAR");
			btnFechar.setSize();
			btnFechar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
				
						// Ends the JVM with status 0 right away, without asking and without
						// closing the window first.
						System.exit(0);
														
				
				}
			});
		}
			
		return btnFechar;
	}


}
