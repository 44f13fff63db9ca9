package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Pergunta modal que não toma o foco ao abrir e não deixa botão pré-selecionado, para que uma
 * tecla digitada na tela de trás não escolha uma opção por engano.
 */
public class BBJPopupMensagemSemFoco {

	private static final String[] OPCOES_ACESSO = { "Arquivos Empresa", "Arquivos Governo" };

	/**
	 * Pergunta por onde enviar os arquivos.
	 *
	 * @return 0 para Arquivos Empresa (Gerenciador Financeiro), 1 para Arquivos Governo (AASP),
	 *         -1 se a janela for fechada sem escolha
	 */
	public static int exibirMensagemAcessoSemFoco(String mensagem) {
		// The initial value is null, so no option button starts selected.
		JOptionPane pane = new JOptionPane(mensagem, JOptionPane.QUESTION_MESSAGE,
				JOptionPane.DEFAULT_OPTION, null, OPCOES_ACESSO, null);
		JDialog dialog = pane.createDialog("Mensagem da Aplicação");
		dialog.setAutoRequestFocus(false);
		// The dialog from createDialog is modal, so this blocks until a choice is made or the
		// window is closed.
		dialog.setVisible(true);
		dialog.dispose();
		// The value is the label that was clicked. Anything else, as after a close, falls through
		// the loop to -1.
		Object escolha = pane.getValue();
		for (int i = 0; i < OPCOES_ACESSO.length; i++) {
			if (OPCOES_ACESSO[i].equals(escolha)) {
				return i;
			}
		}
		return -1;
	}
}
