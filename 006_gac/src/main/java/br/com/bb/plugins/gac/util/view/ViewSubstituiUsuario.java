/*
 * Reuses the login dialog to switch the logged-in user. After a successful login it refreshes the
 * main frame's user and refocuses the access-key field. Its exit button, labelled CANCELAR, only
 * hides the dialog.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJButton;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewSubstituiUsuario extends ViewLogin {

	public ViewSubstituiUsuario(Frame owner) throws HeadlessException {
		super(owner);
	}

	public void posExecucaoLoginAction() {
		super.posExecucaoLoginAction();

		// Runs only after the inherited post-login steps have completed.
		FramePrincipal.getInstance().setUsuarioLogado();
		getTxtChaveDeAcesso().requestFocus();
	}

	@Override
	protected BBJButton criaBotao() {
		return getBotaoFactory().novoConfirmar( getLoginAction() );
	}

	@Override
	protected String criaLabelBotaoSair() {
		return "CANCELAR";
	}

	@Override
	protected void acaoSair() {
		getTxtChaveDeAcesso().requestFocus();
		doClose(null);
	}
}
