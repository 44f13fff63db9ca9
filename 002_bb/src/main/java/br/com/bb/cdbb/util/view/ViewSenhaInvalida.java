/*
 * Shows a popup saying the certificate password is invalid: one centred bold label inside an
 * oval-bordered grid, above a bar with VOLTAR and CANCELAR. The constructor keeps the Signer it
 * receives. VOLTAR hands that signer to a new password screen, whose doShow registers a token
 * listener on it again. CANCELAR opens ViewGerandoRemessa, which gets no signer. Closing this
 * window in any way ends the JVM.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdg.assinador.Signer;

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

public class ViewSenhaInvalida extends BBJFormPopup{

	private static final long serialVersionUID = -8783577631016507681L;
	private BBJButton btnCancelar = null;
	private BBJButton btnVoltar = null;
	private JPanel pnlBotoes = null;
	private JPanel panelPrincipal=null;
	private BBJLabel labelRemessaSucesso=null;
	/**
	 * Only passed on, never called here. VOLTAR needs it to be non-null, because
	 * ViewSenhaCertificado.doShow calls detectToken on it.
	 */
	private Signer mSigner;
	
	
	/**
	 * Lets the screen be opened on its own without the rest of the flow, so without a signer for
	 * VOLTAR to pass on.
	 */
	public static void main(String[] args) {
		
		ViewSenhaInvalida viewRemessaSucesso = new ViewSenhaInvalida(null);
		viewRemessaSucesso.doShow();
		
	}
	

	/**
	 * Exibe a tela de senha invalida
	 */
	public void doShow() {
		this.setVisible(true);
	}
	
	public ViewSenhaInvalida(Signer aSigner) throws HeadlessException {
		super("Certificado Digital do Banco do Brasil","",new Dimension(500, 400));
		// Assigned before initComponents, although the button listeners read the field only when
		// they are clicked.
		mSigner = aSigner;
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
		// Centralizar runs after the size and the content panel are set, as on the password
		// screen.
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
	 * The annotation goes with the untitled createOvalBorder() call below; the password screen
	 * passes a title and has no such annotation.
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
			// Uses a single cell at column 0, row 0, stretched across the width inside 25-pixel
			// side margins.
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelPrincipal.add(getLabelSenhaInvalida(), gc);
			
		}
		
		return panelPrincipal;
	}

	
	public BBJLabel getLabelSenhaInvalida()
	{
		// Created once; the field name is unrelated to the text the label shows.
		if(labelRemessaSucesso == null)
		{
			labelRemessaSucesso = new BBJLabel("Senha inválida");
			labelRemessaSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelRemessaSucesso.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelRemessaSucesso;
	}

	
	@Override
	public JPanel getBarraBotoes() {
		
		// Built once, with VOLTAR placed to the left of CANCELAR and both centred in a bar with a
		// preferred height of 35 pixels.
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

				pnlBotoes.add(getBtnVoltar());
				pnlBotoes.add(getBtnSim());//retorna JButton CANCELAR
			}
		return pnlBotoes;
	}

	@Override
	public  BBJButton getBtnSim() 
	{
		if(btnCancelar==null)
		{
			btnCancelar = new BBJButton("CANCELAR");
			btnCancelar.setSize();
			btnCancelar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// This button does not exit. It opens a new ViewGerandoRemessa through
					// inicializaTela and leaves this window open.
					ViewGerandoRemessa viewGerandoRemessa = new ViewGerandoRemessa();
					viewGerandoRemessa.inicializaTela();
				}
			});
			
		}
		return btnCancelar;
	}
	
	public BBJButton getBtnVoltar() 
	{
		if(btnVoltar== null)
		{
			btnVoltar = new BBJButton("VOLTAR");
			btnVoltar.setSize();
			btnVoltar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// Back opens a new password screen with the signer (doShow), which registers
					// its token listener.
					ViewSenhaCertificado  viewSenhaCertificado =  new ViewSenhaCertificado();
					// Each click creates another password screen while this one stays visible.
					viewSenhaCertificado.doShow(mSigner);					
										
				}
			});
		}
			
		return btnVoltar;
	}

}
