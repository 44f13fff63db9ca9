/*
 * Shows a popup where the user types a digital-certificate password, with a label over a password
 * field and a button bar holding OK, VOLTAR and CANCELAR. The caller passes a Signer to doShow,
 * which stores it, registers the token listener with it and then shows the window. The token
 * listener, the process* hooks and the three buttons all read that stored signer. Token callbacks
 * go through the listener to the process* hooks, and the listener picks a hook by checking
 * mProcessTerminated. A token removal opens the card-search screen, OK opens the invalid-password
 * screen, VOLTAR opens the certificate list, and CANCELAR or closing the window ends the JVM.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPasswordLabel;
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
import javax.swing.SwingConstants;

public class ViewSenhaCertificado  extends BBJFormPopup{

	private static final long serialVersionUID = -8206265167926853996L;
	private BBJLabel labelSenhaCertificado = null;
	private BBJPasswordLabel txtSenhaCertificado = null;
	private BBJButton btnOK;
	private BBJButton btnVoltar = null;
	private BBJButton btnCancelar = null;
	private JPanel pnlBotoes = null;
	private JPanel panelPrincipal=null;
	private Signer mSigner;
	/**
	 * Three-state flag. While it is null, the listener treats insertions as insertions and handles
	 * removals. Once it holds any value, an insertion is treated as a removal, and
	 * isProcessTerminated can return true.
	 */
	private Boolean mProcessTerminated = null;
	
	/**
	 * Kept in a field so that detectToken receives one fixed instance, which forwards each signer
	 * notification to this screen's overridable hooks.
	 */
	private final SignerTokenListener mTokenListener = new SignerTokenListener(){
 
		public void tokenEvent(Signer signer) 
		{
			processTokenEvent();
		}
 
		// After the flag is set, an insertion opens the card-search screen through
		// processTokenRemotion instead of calling the insertion hook.
		public void tokenInserted(Signer signer) 
		{
			if( mProcessTerminated != null )
			{
				processTokenRemotion();
			}
			else
			{
				processTokenInsertion();
			}
		}
 
		// Removals count only while the flag is null; once it is set they are ignored.
		public void tokenRemoved(Signer signer) 
		{
			if( mProcessTerminated == null)
			{
				processTokenRemotion();
			}
		}
		
	};
	

	/**
	 * Registra o listener de token no assinador e exibe a tela de senha do certificado
	 */
	public void doShow(Signer signer) 
	{
		// Stored first because the listener hooks and the buttons read mSigner. The signer must
		// not be null, since detectToken is called on it right away.
		mSigner = signer;
		mSigner.detectToken(mTokenListener);	
		this.setVisible(true);
	}
	
	public ViewSenhaCertificado() throws HeadlessException {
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
		
		// Centralizar runs only after the size and the content panel are set, so it works on the
		// window's final contents.
		setSize(500, 400);
		setContentPanel(getPanelPrincipal());	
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
				// Runs whenever the window ends up closed, dispose included, and ends the whole
				// JVM with status 0, not just this screen.
				System.exit(0);
				
			}
			
			@Override
			public void windowActivated(WindowEvent e) {}
		});
	}
		
	public JPanel getPanelPrincipal()
	{
		// Built on first call only; every later call returns the same panel and its components.
		if(panelPrincipal == null)
		{
			panelPrincipal=new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new GridBagLayout());		
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder("Acesso ao Sistema"));
			
			GridBagConstraints gc = new GridBagConstraints();
			// Uses a single column. Fill BOTH with weightx 0.9 stretches each row across the
			// width, inside 25-pixel side margins and 4 pixels above and below.
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelPrincipal.add(getLabelSenhaCertificado(), gc);
			// Places the password field in row 1, under the label in row 0, reusing the same
			// constraints.
			gc.gridy++;
			panelPrincipal.add(getTxtSenhaCertificado(), gc);
		}
		
		return panelPrincipal;
	}

	
	public BBJPasswordLabel getTxtSenhaCertificado()
	{
		if(txtSenhaCertificado == null)
		{
			txtSenhaCertificado = new BBJPasswordLabel("",100,true,0,10,10,100);
		}
		return txtSenhaCertificado;
	}

	
	public BBJLabel getLabelSenhaCertificado()
	{
		if(labelSenhaCertificado == null)
		{
			labelSenhaCertificado = new BBJLabel("Digite a senha do certificado digital");
			labelSenhaCertificado.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelSenhaCertificado.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelSenhaCertificado;
	}

	
	@Override
	public JPanel getBarraBotoes() {
		
		// Built once, with buttons centred left to right as OK, VOLTAR, CANCELAR in a bar with a
		// preferred height of 35 pixels.
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			pnlBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);

				pnlBotoes.add(getBtnOK());
				pnlBotoes.add(getBtnVoltar());
				pnlBotoes.add(getBtnSim());//retorna JButton CANCELAR
			}
		return pnlBotoes;
	}

	public BBJButton getBtnOK()
	{
		if(btnOK==null)
		{
			btnOK = new BBJButton("OK");
			btnOK.setSize();
			btnOK.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// Each click builds a new invalid-password screen that carries the current
					// signer; this window is left open.
					ViewSenhaInvalida  viewSenhaInvalida =  new ViewSenhaInvalida(mSigner);
					viewSenhaInvalida.inicializaTela();					
										
				}
			});
			
		}
		return btnOK;
		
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
					// Opens a new certificate list with the stored signer, which is still null if
					// doShow has not run.
					ViewListarCertificados  viewListarCertificados = new ViewListarCertificados(mSigner);
					viewListarCertificados.doShow();					
										
				}
			});
		}
			
		return btnVoltar;
	}

	@Override
	public BBJButton getBtnSim() 
	{
		if(btnCancelar==null)
		{
			btnCancelar = new BBJButton("CANCELAR");
			btnCancelar.setSize();
			btnCancelar.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(final ActionEvent e) {
					// Ends the JVM at once with status 0.
					System.exit(0);
					
				}
			});
			
		}
		return btnCancelar;
	}
	
	/**
	 * Empty here; a subclass overrides it to react to generic token events.
	 */
	protected void processTokenEvent()
	{
		
	}
	
	protected void processTokenInsertion()
	{
		
	}
	
	protected void processTokenRemotion()
	{
		// Each call opens a new card-search screen with the stored signer.
		ViewProcurarCartao viewProcurarCartao = new ViewProcurarCartao(mSigner);
		viewProcurarCartao.doShow();
	}
	
	protected boolean isProcessTerminated()
	{
		// Returns true only when the flag is set and the signer is null or inactive. For example,
		// flag FALSE with an active signer gives false, and flag FALSE with mSigner null gives
		// true.
		if(  (mProcessTerminated != null) &&  !( (mSigner != null) && mSigner.isActive() )	)
		{
			return true;
		}
		return false;
	}
	
	protected boolean getTerminationState()
	{
		// Compares the reference with the Boolean.TRUE constant, so a null flag and FALSE both
		// give false.
		if(mProcessTerminated == Boolean.TRUE)
		{
			return true;
		}
		return false;
	}


}
