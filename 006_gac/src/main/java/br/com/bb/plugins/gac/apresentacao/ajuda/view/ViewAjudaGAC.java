/*
 * Help window with no content of its own: doShow runs AbrirAjudarAction and shows an error popup
 * on BBException. It then calls the base doShow and closes the frame right away.
 */
package br.com.bb.plugins.gac.apresentacao.ajuda.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.ajuda.action.AbrirAjudarAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.Frame;
import java.util.Map;

public class ViewAjudaGAC extends BasicInternalFrame {

	public ViewAjudaGAC(Frame referencia) {
	}

	public void doShow(Map context) {
		try {
			AbrirAjudarAction action = getActionFactory()
					.novoAbrirAjudarAction();
			action.executar(null);
		} catch (BBException e) {
			BBJPopupMensagem
					.exibirMensagemErro("Erro ao abrir a Ajuda");
		}
		super.doShow(null);
		doClose(null);
	}

}
