package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Closes the password dialog when its panel fires "FECHAR". Confirmation is left to the action
 * bound to the button.
 */
public class ViewAlterarSenhaListener implements ActionListener, ControlableListener {
	
	private ViewAlterarSenha viewAlterarSenha;
	
	private Map context = null;
	
	private boolean b_inicializado= false;
	
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.util.controller.view.ControlableListener#inicialize(java.util.Map)
	 */
	public void inicialize(Map context) {
		this.context = context;
		// The listener is registered only on the first call. Later calls only replace the context,
		// so buttons never get duplicate listeners.
		if (!b_inicializado) {
			// setControlableView must have been called first, otherwise the view is null here.
			getViewPermissoesUsuario().getPanelBotoes().addActionListener(this);
		}
		b_inicializado = true;
	}
	
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.util.controller.view.ControlableListener#setControlableView(br.com.bb.plugins.gac.util.controller.view.ControlableView)
	 */
	public void setControlableView(ControlableView view) {
		// ao instanciar o listener, ele deve ser informado da view correspondente
		viewAlterarSenha = (ViewAlterarSenha)view;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Expects a non-null action command from the panel's buttons.
		if (e.getActionCommand().equals("CONFIRMAR")) {
			// a confirmação é tratada pela ação associada ao botão
		} else if (e.getActionCommand().equals("FECHAR")) {
			// retornar à GUI sem alterar nada...
			viewAlterarSenha.doClose(context);
		
		}
		
	}
	/**
	 * @return the viewAlterarSenha
	 */
	public ViewAlterarSenha getViewPermissoesUsuario() {
		return viewAlterarSenha;
	}

}
