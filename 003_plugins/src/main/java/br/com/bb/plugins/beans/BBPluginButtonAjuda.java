/*
 * A help button that reacts to every action event, whether from a click or from the Enter handling
 * it inherits. If arquivoHTML is set, it asks the plugin router to show that HTML help page;
 * otherwise it shows a fixed "not available" message.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;

public class BBPluginButtonAjuda extends BBPluginButton {

	private String arquivoHTML;

	public BBPluginButtonAjuda() {
		super();
		// Enabling action events makes AWT call processActionEvent for clicks even when no
		// ActionListener is registered.
		enableEvents(AWTEvent.ACTION_EVENT_MASK);
	}

	public BBPluginButtonAjuda(String label) {
		super(label);
		enableEvents(AWTEvent.ACTION_EVENT_MASK);
	}

	public String getArquivoHTML() {
		return arquivoHTML;
	}

	public void processActionEvent(ActionEvent e) {
		if (getArquivoHTML() != null && getArquivoHTML().length() > 0) {
			ControleAplicacao.getRoteadorPlugins().exibirAjudaHTML(
					getArquivoHTML());
		}else{
			ControleAplicacao.getRoteadorPlugins().exibirMensagem("Ajuda não disponível para o assunto.");
		}
				
		// Registered ActionListeners are notified after the help or the message has been
		// requested.
		super.processActionEvent(e);
	}
	
	public void setArquivoHTML(String newArquivoHTML) {
		arquivoHTML = newArquivoHTML;
	}

}
