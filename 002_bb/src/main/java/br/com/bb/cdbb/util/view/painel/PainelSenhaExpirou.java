/*
 * Builds the expired-password screen: an oval-bordered panel with one centered bold line and a
 * centered bar holding VOLTAR and CANCELAR. Components are created lazily by their getters and
 * cached in the fields, so repeated calls return the same widgets. Both buttons hand the
 * JanelaPrincipal from the constructor a new screen through doShow. VOLTAR goes to
 * PainelSenhaCertificado with Acao.SENHA_CERTIFICADO, and CANCELAR goes to PainelProcessoCancelado
 * with Acao.PROCESSO_INTERRPOMPIDO.
 */
package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.view.JanelaPrincipal;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PainelSenhaExpirou {

    private BBJButton botaoCancelar = null;

    private BBJButton botaoVoltar = null;

    private JPanel painelBotoes = null;

    private JPanel painelPrincipal = null;

    private BBJLabel labelRemessaSucesso = null;

    /**
     * Stored as given and dereferenced only inside the button listeners, so a null shows up on the
     * first click rather than at construction.
     */
    private JanelaPrincipal janelaPrincipal = null;

    public PainelSenhaExpirou(JanelaPrincipal janelaPrincipal) {
        this.janelaPrincipal = janelaPrincipal;

    }

    /**
     * The single label fills the cell at (0,0) in both directions. Weightx 0.9 lets that cell take
     * the extra width, and the 25-pixel side insets keep the text away from the oval border.
     */
    public JPanel getPainelPrincipal() {
        if (painelPrincipal == null) {
            painelPrincipal = new JPanel();
            painelPrincipal.setOpaque(false);
            painelPrincipal.setLayout(new GridBagLayout());
            painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());

            GridBagConstraints gc = new GridBagConstraints();
            gc.insets = new Insets(4, 25, 4, 25);
            gc.gridx = 0;
            gc.gridy = 0;
            gc.fill = GridBagConstraints.BOTH;
            gc.weightx = 0.9D;
            painelPrincipal.add(getLabelRemessaSucesso(), gc);
        }
        return painelPrincipal;
    }

    public BBJLabel getLabelRemessaSucesso() {
        if (labelRemessaSucesso == null) {
            labelRemessaSucesso = new BBJLabel("Senha Expirou");
            labelRemessaSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
            labelRemessaSucesso.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return labelRemessaSucesso;
    }

    /**
     * The preferred size of 0 by 35 pins the bar's height and leaves its width to the enclosing
     * layout. The order of the add calls sets the order of the buttons, so VOLTAR comes first.
     */
    public JPanel getPainelBotoes() {
        if (painelBotoes == null) {
            painelBotoes = new JPanel();
            painelBotoes.setOpaque(false);
            painelBotoes.setPreferredSize(new Dimension(0, 35));
            FlowLayout layout = new FlowLayout();
            layout.setAlignment(FlowLayout.CENTER);
            painelBotoes.setLayout(layout);
            painelBotoes.add(getBotaoVoltar());
            painelBotoes.add(getBotaoCancelar());
        }

        return painelBotoes;
    }

    /**
     * Registering the listener inside the lazy block keeps it to one per button. Every click
     * builds a fresh PainelProcessoCancelado and passes both of its panels to doShow.
     */
    public BBJButton getBotaoCancelar() {
        if (botaoCancelar == null) {
            botaoCancelar = new BBJButton("CANCELAR");
            botaoCancelar.setSize();
            botaoCancelar.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
                    janelaPrincipal.doShow(view.getPainelPrincipal(),
                                           view.getPainelBotoes(),
                                           Acao.PROCESSO_INTERRPOMPIDO);
                }
            });
        }
        return botaoCancelar;
    }

    /**
     * Goes back to the certificate password screen, built anew on each click, with
     * Acao.SENHA_CERTIFICADO as the action.
     */
    public BBJButton getBotaoVoltar() {
        if (botaoVoltar == null) {
            botaoVoltar = new BBJButton("VOLTAR");
            botaoVoltar.setSize();
            botaoVoltar.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                	PainelSenhaCertificado painel = new PainelSenhaCertificado(janelaPrincipal);
                                        janelaPrincipal.doShow(painel.getPainelPrincipal(),
                                        painel.getPainelBotoes(), Acao.SENHA_CERTIFICADO);
                }
            });
        }
        return botaoVoltar;
    }
}
