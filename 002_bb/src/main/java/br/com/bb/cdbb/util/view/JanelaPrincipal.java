/*
 * Runs the certificate signing flow inside one 670x400 popup. doShow swaps the body and the button
 * bar as the flow moves on, and acao holds the screen currently shown. When a Signer is running,
 * it reports token events to mTokenListener, which picks the next panel from mProcessTerminated
 * and acao. The window also holds the state the panels share: the data to sign, the signed result,
 * the chosen certificate's label, ID, validity and object, and the count of password attempts.
 * ClosePopup and fechaSemInicializarSwingCDGA3 both close the signer; only ClosePopup restarts
 * SwingCDGA3.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdbb.util.view.painel.PainelCartaoErroRemover;
import br.com.bb.cdbb.util.view.painel.PainelDesejaAssinarArquivo;
import br.com.bb.cdbb.util.view.painel.PainelListarCertificados;
import br.com.bb.cdbb.util.view.painel.PainelProcessoCancelado;
import br.com.bb.cdbb.util.view.painel.PainelProcessoFinalizado;
import br.com.bb.cdbb.util.view.painel.PainelProcurarCartao;
import br.com.bb.cdg.assinador.MultiSigner;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerTokenListener;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.HeadlessException;
import java.awt.event.WindowListener;
import java.util.Date;

import javax.swing.JPanel;

public class JanelaPrincipal extends BBJFormPopup {
	private JPanel painelBotoes = null;
	private JPanel painelPrincipal = null;
	/**
	 * Holds the Acao code of the screen doShow last put up. 0 is the value before any screen and
	 * the value reiniciaAssinaturaComArquivo sets, and processTokenEvent reacts only to 0 or 2.
	 */
	int acao = 0;
	int tentativaSenha = 0;
	private String mDefaultCertLabel;
	private byte[] mDefaultCertID;
	private byte[] mData = null;
	private byte[] mSignedData = null;
	private Date mValidadeCertificado;
	private Signer mSigner;

	public void setmSigner(Signer mSigner) {
		this.mSigner = mSigner;
	}

	/**
	 * getTerminationState returns true only when this field holds the Boolean.TRUE instance, which
	 * is what autoboxing and Boolean.valueOf(true) give.
	 */
	private Boolean mProcessTerminated = null;
	private SignerCertificate signerCertificate;
	/**
	 * Token callbacks choose the next screen from mProcessTerminated: null means the process is
	 * still running, and any non-null value, TRUE or FALSE, counts as finished. They come from the
	 * token thread, which announces a token already present as soon as the signer starts, and they
	 * change the screen on the event thread, in order, after the screen that started the signer.
	 */
	private final SignerTokenListener mTokenListener = new SignerTokenListener() {
		@Override
		public void tokenEvent(Signer signer) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					processTokenEvent();
				}
			});
		}

		@Override
		public void tokenInserted(Signer signer) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (mProcessTerminated != null) {
						processFinalizado();
					} else {
						processTokenInsertion();
					}
				}
			});
		}

		@Override
		public void tokenRemoved(Signer signer) {
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					if (mProcessTerminated != null) {
						processTermination();
					} else {
						processTokenRemotion();
					}
				}
			});
		}
	};

	/**
	 * Cria o formulário do popup com título fixo e sem subtítulo.
	 */
	public JanelaPrincipal() throws HeadlessException {
		// This constructor starts no token detection. Callers must call inicializaSigner
		// afterwards, because setMSigner alone only stores the signer.
		super("Certificado Digital do Banco do Brasil", "", new Dimension(670,400));

		addWindowListener(this.initWindow());
	}

	public JanelaPrincipal(Signer signer) throws HeadlessException {
		super("Certificado Digital do Banco do Brasil", "", new Dimension(670,400));

		addWindowListener(this.initWindow());
		// The field has to be assigned before the next line, because getMSigner reads it to start
		// detection.
		mSigner = signer;
		getMSigner().detectToken(mTokenListener);
	}

	private WindowListener initWindow() {
		return new java.awt.event.WindowListener() {
			public void windowActivated(java.awt.event.WindowEvent e) {
			}

			// Every window close goes through ClosePopup, which restarts SwingCDGA3 and closes the
			// signer.
			public void windowClosed(java.awt.event.WindowEvent e) {
				ClosePopup();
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
		};
	}

	/**
	 * Once the old content panel and bar are removed, a remaining child at index 1 is removed as
	 * well, so the new content and bar are added after the first child. For example, with three
	 * children left, one is removed and two remain.
	 */
	public void doShow(JPanel panelPrincipal, JPanel panelBotoes, int acao) {
		if (this.getContentPanel() != null) {
			this.getJpMain().remove(this.getContentPanel());
		}
		if (this.getBarraBotoes() != null) {
			this.getJpMain().remove(this.getBarraBotoes());

			if (this.getJpMain().getComponentCount() != 1) {
				this.getJpMain().remove(1);
			}

		}

		this.setContentPanel(panelPrincipal);
		this.addPanelBotoes(panelBotoes);
		// acao is updated only after the new panels are in place. Token callbacks read acao to
		// pick the next screen.
		this.acao = acao;
		setVisible(true);

	}

	/**
	 * Only for the initial state (0) or code 2. It expects jpMain's second child to be a JPanel
	 * whose first child is a BBJLabel and whose second is a BBJProgressAnimate. It sets the label
	 * to "Aguarde..." and stops the animation, and it changes nothing if the types differ.
	 */
	protected void processTokenEvent() {
		if (acao == 2 || acao == 0) {
			if (((JPanel) (this.getJpMain().getComponent(1)))
					.getComponent(0) != null
					&& ((JPanel) (this.getJpMain().getComponent(1)))
							.getComponent(0) instanceof BBJLabel) {
				((BBJLabel) (((JPanel) (this.getJpMain().getComponent(1)))
						.getComponent(0))).setText("Aguarde...");
			}
			if (((JPanel) (this.getJpMain().getComponent(1)))
					.getComponent(1) != null
					&& ((JPanel) (this.getJpMain().getComponent(1)))
							.getComponent(1) instanceof BBJProgressAnimate) {
				((BBJProgressAnimate) (((JPanel) (this.getJpMain()
						.getComponent(1))).getComponent(1))).pararAnimacao();
			}
		}
	}

	/**
	 * Método executado ao ocorrer a inserção de cartão.
	 */
	protected void processTokenInsertion() {
		PainelListarCertificados painel = new PainelListarCertificados(this);
		doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.CERTIFICADOS_LISTAR);
	}

	/**
	 * Método executado ao ocorrer a finalização do processo.
	 */
	protected void processFinalizado() {
		PainelProcessoFinalizado painel = new PainelProcessoFinalizado(this);
		doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.PROCESSO_FINALIZADO);
	}

	/**
	 * Método executado ao ocorrer a remoção de cartão.
	 */
	protected void processTokenRemotion() {
		// Removing the card after the success screen is shown brings up no error panel, so that
		// screen stays.
		if (acao != Acao.GERANDO_ARQUIVO_SUCESSO) {
			PainelCartaoErroRemover painel = new PainelCartaoErroRemover(this);
			doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.CARTAO_ERRO_REMOVER);
		}

	}

	/**
	 * Método executado ao ocorrer a remoção de cartão no fim do processo.
	 */
	protected void processTermination() {
		PainelProcessoCancelado painel = new PainelProcessoCancelado(this);
		doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.PROCESSO_CANCELADO);
	}

	/**
	 * Método que informa se o processo foi finalizado.
	 * 
	 * @return -> true se o processo foi finalizado.
	 */
	protected boolean isProcessTerminated() {
		// A set termination flag is not enough on its own: the signer must also be missing or
		// inactive. For example, FALSE with an active signer gives false, and FALSE with a null
		// signer gives true.
		if (mProcessTerminated != null
				&& (getMSigner() == null || !getMSigner().isActive())) {
			return true;
		}

		return false;
	}

	/**
	 * Método que obtém o estado da finalização do processo.
	 * 
	 * @return true - se o processo foi terminado.
	 */
	protected boolean getTerminationState() {
		if (mProcessTerminated == Boolean.TRUE) {
			return true;
		}
		return false;
	}

	/**
	 * getPnlBotoes and getPainelBotoes read the same field, and setPnlBotoes and setPainelBotoes
	 * write it, so both pairs of names share one value.
	 */
	public JPanel getPnlBotoes() {
		return painelBotoes;
	}

	public void setPnlBotoes(JPanel pnlBotoes) {
		this.painelBotoes = pnlBotoes;
	}

	/**
	 * getPanelPrincipal and getPainelPrincipal share the painelPrincipal field in the same way.
	 */
	public JPanel getPanelPrincipal() {
		return painelPrincipal;
	}

	public void setPanelPrincipal(JPanel panelPrincipal) {
		this.painelPrincipal = panelPrincipal;
	}

	public synchronized Signer getMSigner() {
		return mSigner;
	}

	/**
	 * Starts at the card search screen with no signer, so no token events arrive when it is run
	 * this way.
	 */
	public static void main(String[] args) {
		JanelaPrincipal view = new JanelaPrincipal();
		PainelProcurarCartao painel = new PainelProcurarCartao(view);
		view.doShow(painel.getPainelPrincipal(), painel.getPainelBotoes(), Acao.CARTAO_PROCURAR);
	}

	public String getMDefaultCertLabel() {
		return mDefaultCertLabel;
	}

	public void setMDefaultCertLabel(String mDefaultCertLabel) {
		this.mDefaultCertLabel = mDefaultCertLabel;
	}

	public byte[] getMDefaultCertID() {
		return mDefaultCertID;
	}

	public void setMDefaultCertID(byte[] mDefaultCertID) {
		this.mDefaultCertID = mDefaultCertID;
	}

	public JPanel getPainelBotoes() {
		return painelBotoes;
	}

	public void setPainelBotoes(JPanel painelBotoes) {
		this.painelBotoes = painelBotoes;
	}

	public JPanel getPainelPrincipal() {
		return painelPrincipal;
	}

	public void setPainelPrincipal(JPanel painelPrincipal) {
		this.painelPrincipal = painelPrincipal;
	}

	public int getAcao() {
		return acao;
	}

	public void setAcao(int acao) {
		this.acao = acao;
	}

	public byte[] getMData() {
		return mData;
	}

	public void setMData(byte[] mData) {
		this.mData = mData;
	}

	public byte[] getMSignedData() {
		return mSignedData;
	}

	public void setMSignedData(byte[] mSignedData) {
		this.mSignedData = mSignedData;
	}

	public Boolean getMProcessTerminated() {
		return mProcessTerminated;
	}

	public void setMProcessTerminated(Boolean mProcessTerminated) {
		this.mProcessTerminated = mProcessTerminated;
	}

	public SignerTokenListener getMTokenListener() {
		return mTokenListener;
	}

	public void setMSigner(Signer mSigner) {
		this.mSigner = mSigner;
	}

	public Date getMValidadeCertificado() {
		return mValidadeCertificado;
	}

	public void setMValidadeCertificado(Date mValidadeCertificado) {
		this.mValidadeCertificado = mValidadeCertificado;
	}

	public int getTentativaSenha() {
		return tentativaSenha;
	}

	public void setTentativaSenha(int tentativaSenha) {
		this.tentativaSenha = tentativaSenha;
	}

	public void doShow(JPanel panelPrincipal, JPanel pnlBotoes, BBJButton btnTeste) {

	}

	public void setMSignerCertificate(SignerCertificate signerCertificate) {
		this.signerCertificate = signerCertificate;
	}

	public SignerCertificate getMSignerCertificate() {
		return signerCertificate;
	}
	
	/**
	 * Creates a new MultiSigner and stores it before starting detection, so the callbacks see it
	 * through getMSigner. A SignerException thrown here reaches the caller.
	 */
	public void inicializaSigner() throws SignerException{
 		mSigner = new MultiSigner();
 		getMSigner().detectToken(mTokenListener);
	}

	/**
	 * {@inheritDoc}
	 * @throws Throwable 
	 */
	@Override
	protected void finalize() throws Throwable {
		// Closes the signer if the window is garbage-collected without having been closed.
		finalizaMSigner();
		super.finalize();
	}
	
	/**
	 * Fecha e descarta o assinador atual, se houver.
	 */
	public void finalizaMSigner(){
		// The field is cleared after close, so later calls from closing the window, restarting or
		// finalization do nothing rather than close the same signer again.
		if (mSigner != null){
			mSigner.close();
			mSigner = null;
		}
	}
	
	public void reiniciaAssinaturaComArquivo(){
		// The current signer is closed before the question panel is shown, and doShow then sets
		// acao back to 0.
		finalizaMSigner();
		PainelDesejaAssinarArquivo painelDesejaAssinarArquivo = new PainelDesejaAssinarArquivo(this);
        this.doShow(painelDesejaAssinarArquivo.getPainelPrincipal(), painelDesejaAssinarArquivo.getBarraBotoes(), 0);
	}
	
	@Override
	public void ClosePopup() {
		// SwingCDGA3 is restarted before the signer is closed and the base popup is closed.
		SwingCDGA3.inicializa();
		finalizaMSigner();
		super.ClosePopup();
	}
	
	/**
	 * Same as ClosePopup, but SwingCDGA3 is not restarted.
	 */
	public void fechaSemInicializarSwingCDGA3() {
		finalizaMSigner();
		super.ClosePopup();
	}
}
