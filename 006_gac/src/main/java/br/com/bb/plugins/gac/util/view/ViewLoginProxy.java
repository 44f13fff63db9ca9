/*
 * Shows a modal popup that asks for a user name and password when a proxy server requires
 * authentication. It runs the login through a LoginProxyForm and a LoginProxyAction. The getters
 * build each component on first use, and the constructor wires the form back to this view and
 * creates the login button from the action. Pressing Enter in the password field calls
 * executarLogin, which validates the form and runs the action. If the action returns messages they
 * are shown as an alert and the popup stays open; otherwise the popup closes. The cancel button
 * and any window close clear AutenticadorBBGAC's not-cancelled flag, and every close empties both
 * fields.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginProxyForm;
import br.com.bb.plugins.gac.apresentacao.login.proxy.action.LoginProxyAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.bb.plugins.gac.util.seguranca.AutenticadorBBGAC;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collection;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Popup de autenticação exigida pelo servidor proxy.
 */
public class ViewLoginProxy extends BBJFormPopup {

	/**
	 * View type code read by getTipoView and replaced by setTipoView; it starts at 0.
	 */
	private int tipoview = 0;

	@Override
	public void beforeShow(Map map) {
		// Clears both fields so a reused popup never shows the previous credentials.
		getTxtChaveDeAcesso().setText("");
		getTxtSenhaDeAcesso().setText("");
	}

	protected FacadeFactory getFacadeFactory() {
		return FacadeFactory.getInstancia();
	}

	@Override
	public void doShow(Map map) {
		// Requests focus on both the inner text field and its wrapper label.
		getTxtChaveDeAcesso().getJtfCampo().requestFocus();
		getTxtChaveDeAcesso().requestFocus();
		try {
			UsuarioTO usuarioTO = new UsuarioTO();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The superclass show runs only after the focus requests above.
		super.doShow(map);
	}

	@Override
	public int getTipoView() {
		return tipoview;
	}

	/**
	 * @param tipoview
	 *            the tipoview to set
	 */
	@Override
	public void setTipoView(int tipoview) {
		this.tipoview = tipoview;
	}

	private BBJTextLabel txtChaveDeAcesso = null;

	private BBJPasswordLabel txtSenhaDeAcesso = null;

	private BBJButton btnEntra = null;

	private BBJButton btnLimpa = null;

	private JPanel pnlBotoes = null;

	private JPanel panelLoginSenha = null;

	private LoginProxyAction loginProxyAction = null;

	public ViewLoginProxy(Frame frame) throws HeadlessException {
		super(frame, "Autenticação obrigatória",
				"O servidor requer um nome de usuário e senha",
				new Dimension(620, 300));
		// Builds the content panel first, because the focus call and the later setup use the
		// lazily created fields.
		initComponents();
		getTxtChaveDeAcesso().getJtfCampo().requestFocus();
		((LoginProxyForm) getForm()).setView(this);
		// Creates the login button now, which also creates the LoginProxyAction through
		// getLoginProxyAction.
		getBtnEntra();
	}

	private void initComponents() {
		// Sets the popup to 350 by 270 pixels after the superclass constructor has already run.
		setSize(350, 270);
		setContentPanel(getPanelLoginSenha());
		setModal(true);
		Centralizar();
		addWindowListener(new WindowListener() {

			@Override
			public void windowActivated(WindowEvent e) {
			}

			@Override
			public void windowClosed(WindowEvent e) {
				// Closing the window by any route clears the not-cancelled flag, then calls
				// doClose, which also empties the fields.
				AutenticadorBBGAC.setNaoCancelado(false);
				ViewLoginProxy.this.doClose(null);
			}

			@Override
			public void windowClosing(WindowEvent e) {
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
			}

			@Override
			public void windowIconified(WindowEvent e) {
			}

			@Override
			public void windowOpened(WindowEvent e) {
				// Puts the cursor in the user-name field as soon as the window opens.
				focoNoCampoUsuario();
			}

		});

	}

	protected void focoNoCampoUsuario() {
		getTxtChaveDeAcesso().requestFocus();
	}

	/**
	 * This method initializes panelLoginSenha
	 * 
	 */
	public JPanel getPanelLoginSenha() {
		if (panelLoginSenha == null) {
			panelLoginSenha = new JPanel();
			panelLoginSenha.setOpaque(false);
			panelLoginSenha.setLayout(new GridBagLayout());
			panelLoginSenha.setBorder(BBJBordaOval
					.createOvalBorder("Acesso ao Proxy"));
			GridBagConstraints gc = new GridBagConstraints();
			// Both fields sit in column 0 with 4-pixel vertical and 25-pixel horizontal margins,
			// user name in row 0 and password in row 1, filling their cells.
			gc.insets = new Insets(4, 25, 4, 25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;
			panelLoginSenha.add(getTxtChaveDeAcesso(), gc);
			gc.gridy++;
			panelLoginSenha.add(getTxtSenhaDeAcesso(), gc);
		}
		return panelLoginSenha;
	}

	/**
	 * This method initializes btnEntra
	 * 
	 */
	public BBJButton getBtnEntra() {
		if (btnEntra == null) {
			btnEntra = criaBotao();
		}
		return btnEntra;
	}

	protected BBJButton criaBotao() {
		// The button comes from the button factory and is bound to the shared login action, which
		// is created on first use.
		return getBotaoFactory().novoFazerLogin(getLoginProxyAction());
	}

	/**
	 * This method initializes loginProxyAction
	 * 
	 */
	public LoginProxyAction getLoginProxyAction() {
		if (loginProxyAction == null) {
			loginProxyAction = getActionFactory().novoLoginProxyAction();
		}
		return loginProxyAction;
	}

	public void posExecucaoLoginProxyAction() {
		getTxtChaveDeAcesso().requestFocus();
		// On a successful login the popup closes, and doClose wipes both fields.
		doClose(null);
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		LoginProxyForm loginProxyForm = getFormFactory()
				.novoLoginProxyForm();
		return loginProxyForm;
	}

	/**
	 * This method initializes btnLimpa
	 * 
	 */
	public BBJButton getBtnFechar() {
		if (btnLimpa == null) {
			btnLimpa = new BBJButton(criaLabelBotaoSair());
			btnLimpa.setSize();
			btnLimpa.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Cancel clears the not-cancelled flag before closing, the same way a window
					// close does.
					AutenticadorBBGAC.setNaoCancelado(false);
					ViewLoginProxy.this.doClose(null);

				}
			});
		}
		return btnLimpa;
	}

	protected String criaLabelBotaoSair() {
		return "CANCELAR";
	}

	/**
	 * This method initializes txtChaveDeAcesso
	 * 
	 */
	public BBJTextLabel getTxtChaveDeAcesso() {

		if (txtChaveDeAcesso == null) {
			txtChaveDeAcesso = new BBJTextLabel("Nome de usuário", 500, true,
					1);
			txtChaveDeAcesso.setName("textoNomeUsuarioSistema");
			// The tooltip text is looked up by message key.
			txtChaveDeAcesso.setToolTipText(getMensagem("MH044"));

		}
		return txtChaveDeAcesso;

	}

	/**
	 * This method initializes txtSenhaDeAcesso
	 * 
	 */
	public BBJPasswordLabel getTxtSenhaDeAcesso() {
		if (txtSenhaDeAcesso == null) {

			txtSenhaDeAcesso = new BBJPasswordLabel("Senha", 11, true,
					1, 10, 10, 500);
			txtSenhaDeAcesso.setName("textoSenha");

			txtSenhaDeAcesso.setToolTipText(getMensagem("MH045"));
			txtSenhaDeAcesso.addKeyListener(new KeyListener() {

				@Override
				public void keyTyped(KeyEvent e) {
					enter(e);

				}

				@Override
				public void keyReleased(KeyEvent e) {
				}

				@Override
				public void keyPressed(KeyEvent e) {
					enter(e);

				}

				private void enter(KeyEvent e) {
					// For key-typed events Swing reports VK_UNDEFINED as the key code, so in
					// practice Enter triggers the login from keyPressed.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						executarLogin();
					}

				}
			});

		}
		return txtSenhaDeAcesso;
	}

	private void executarLogin() {
		try {
			LoginProxyForm form = (LoginProxyForm) getForm();

			// Keeps the user-name field in the form so the error path below can select and refocus
			// it.
			form.setTextField(getTxtChaveDeAcesso().getJtfCampo());

			form.setTextoNomeUsuarioSistema(getTxtChaveDeAcesso().getText());
			// a senha é repassada em minúsculas
			form.setTextoSenha(UtilString.minuscula(getTxtSenhaDeAcesso()
					.getText()));

			if (form.isValidado()) {
				// Clears messages from an earlier attempt so the alert shows only this run's
				// results.
				getLoginProxyAction().limparMensagens();
				getLoginProxyAction().executar(form);
				Collection<String> mensagens = getLoginProxyAction()
						.getColecaoDeMensagens();

				if (!UtilColecao.isVazio(mensagens)) {
					StringBuffer sb = new StringBuffer();
					for (String mensagem : mensagens) {
						// Each message is followed by a newline; for example, messages "a" and "b"
						// produce "a\nb\n".
						sb.append(mensagem).append("\n");
					}

					BBJPopupMensagem.exibirMensagemAlerta(sb.toString());
					// After the alert, the user-name text is selected for retyping and the popup
					// stays open.
					form.getTextField().selectAll();
					form.getTextField().requestFocus();
				} else {

					posExecucaoLoginProxyAction();
				}
			} else {

				StringBuffer mensagem = new StringBuffer();
				Collection<ValidacaoBean> c = form
						.getColecaoMensagensDeValidacao();
				// Only the first validation message is shown, even when several fields fail.
				ValidacaoBean vb = (ValidacaoBean) UtilColecao
						.getElementoDoIndice(c, 0);
				mensagem.append(vb.getMensagem());
				BBJPopupMensagem.exibirMensagemAlerta(mensagem.toString());

				// Moves focus to the field whose name matches the failing property.
				focoNoCampoInvalido(vb.getPropriedade());

			}

		} catch (BBException e) {
			// BBException errors are shown as a system error message; other exception types are
			// not caught here.
			BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia()
					.getErroDeSistema(e.getMessage()));
		}

	}

	/**
	 * @param propriedade
	 */
	private void focoNoCampoInvalido(String propriedade) {
		// The match ignores case; a property that matches neither field leaves the focus where it
		// is.
		if (propriedade.equalsIgnoreCase(getTxtChaveDeAcesso().getJtfCampo()
				.getName())) {
			getTxtChaveDeAcesso().getJtfCampo().selectAll();
			getTxtChaveDeAcesso().getJtfCampo().requestFocus();
		} else if (propriedade.equalsIgnoreCase(getTxtSenhaDeAcesso()
				.getJtfSenha().getName())) {
			getTxtSenhaDeAcesso().getJtfSenha().selectAll();
			getTxtSenhaDeAcesso().getJtfSenha().requestFocus();
		}

	}

	@Override
	public JPanel getBarraBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setOpaque(false);
			// Fixes the button bar height at 35 pixels and leaves the width to the layout.
			pnlBotoes.setPreferredSize(new java.awt.Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			pnlBotoes.setLayout(layout);
			// Adds the login button, then the cancel button, centered in one row.
			pnlBotoes.add(getBtnEntra());
			pnlBotoes.add(getBtnFechar());
		}
		return pnlBotoes;
	}
	

	public static void main(String[] args) {
		// Opens the popup with no owner frame so it can be run on its own.
		ViewLoginProxy v =new ViewLoginProxy(null);
		v.doShow(null);
	}

	@Override
	public void doClose(Map map) {
		// Empties both fields before the superclass close runs, on success, on cancel and on
		// window close alike.
		getTxtChaveDeAcesso().setText("");
		getTxtSenhaDeAcesso().setText("");
		super.doClose(map);
	}

}
