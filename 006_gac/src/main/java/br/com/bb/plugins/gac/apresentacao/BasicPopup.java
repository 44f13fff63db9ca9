/*
 * Modal dialog with a white panel as its content pane, which is disposed when the user closes it.
 * Subclasses add their components to that panel and call Show, which blocks until the dialog is
 * closed. A helper reports errors to the user through the shared error popup.
 */
package br.com.bb.plugins.gac.apresentacao;

import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.excecao.UtilExcecao;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class BasicPopup extends JDialog {

    private JPanel jp;

    public BasicPopup(String titulo) {
        // The cast selects the Frame overload; a null owner makes Swing use its shared hidden
        // owner frame.
        super((Frame) null, titulo,true);
        initialize();
    }

    public BasicPopup(Frame parent, String titulo) {
        super(parent, titulo, true);
        initialize();
    }

    private void initialize() {
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        this.setModal(true);
        jp = new JPanel();
        jp.setBackground(Color.WHITE);
        this.setContentPane(jp);
    }

    /**
     * @param args
     */
    public static void main(String[] args) {
        BasicPopup popup = new BasicPopup("");
        popup.setPreferredSize(new Dimension(800,600));
        popup.pack();
        // Because the dialog is modal, this call blocks until the window is closed.
        popup.Show();
    }

    public void Show() {
        this.setVisible(true);
    }

    protected ActionFactory getActionFactory() {
        return ActionFactory.getInstancia();
    }

    protected void processarMensagemDeErro(IFormulario frame, final Throwable e) {
        final String erro = UtilExcecao.getMensagem(e);
        // Wraps the throwable's text in the system-error message before it is shown.
        final String mensagem = UtilMensagem.getInstancia().getErroDeSistema(erro);
        BBJPopupMensagem.exibirMensagemErro(mensagem);
    }

}
