/*
 * Static helpers that show modal JOptionPane dialogs for questions, notices and fatal errors. Both
 * icons are loaded once when the class initialises.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class BBJMensagemPopUp {

	private static ImageIcon iconAviso = new ImageIcon(BBJMensagemPopUp.class.getResource("/images/ico_info.gif"));
	private static ImageIcon iconPergunta = new ImageIcon(BBJMensagemPopUp.class.
			                                         getResource("/images/ico_pergunta.gif"));

	/**
	 * Returns the chosen option index: 0 for Sim, 1 for Não, or JOptionPane.CLOSED_OPTION (-1) if
	 * the dialog is closed.
	 */
	public static int exibirMensagemPergunta(Component thiz, String msg) {
		Object[] options = { "Sim", "Não" };
		return JOptionPane.showOptionDialog(thiz, msg, "Mensagem da Aplicação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
				iconPergunta, options, options[0]);
	}

	public static void exibirMensagem(String mensagem) {
		exibirMensagem(null, mensagem);
	}
	/**
	 * With a null component, JOptionPane uses its default frame as the parent.
	 */
	public static void exibirMensagem(Component componente, String mensagem) {
		Object[] options = { "OK" };
		JOptionPane.showOptionDialog(componente, mensagem, "Mensagem da Aplicação",
				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
				iconAviso, options, options[0]);
	}

	public static void exibirMensagemErro(String erro) {
		exibirMensagemErro(null, erro);
	}

	/**
	 * Appends the support instructions and pre-selects Reportar Erro. Whatever button is pressed,
	 * System.exit(0) then ends the whole JVM.
	 */
	public static void exibirMensagemErro(Component origem, String erro) {
		erro = erro + "\n Faça um printScreen desta tela e envie para o Suporte \n Entre em contato com o suporte BB";
		Object[] options = { "Fechar", "Reportar Erro"};
		JOptionPane.showOptionDialog(origem, erro, "Mensagem da Aplicação", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
										 null, options, options[1]);
		System.exit(0);
	}

}
