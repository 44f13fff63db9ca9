/*
 * Builds the screen for exceeding the allowed number of invalid password attempts. It holds an
 * oval-bordered panel with one centered bold message and a centered bar with VOLTAR and CANCELAR
 * buttons. Each getter creates its component on the first call and returns that same instance
 * afterwards, so an object builds its widgets once. The JanelaPrincipal given to the constructor
 * receives the next screen through doShow. VOLTAR sends it a new PainelSenhaCertificado with
 * Acao.SENHA_CERTIFICADO, and CANCELAR sends a new PainelProcessoCancelado with
 * Acao.PROCESSO_INTERRPOMPIDO.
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

public class PainelSenhaErroTentativa {

    private BBJButton botaoCancelar = null;

    private BBJButton botaoVoltar = null;

    private JPanel painelBotoes = null;

    private JPanel painelPrincipal = null;

    private BBJLabel labelRemessaSucesso = null;

    /**
     * Both button actions use this window. The constructor stores it without a check, so a null
     * here fails only when a button is clicked.
     */
    private JanelaPrincipal janelaPrincipal = null;

    public PainelSenhaErroTentativa(JanelaPrincipal janelaPrincipal) {
        this.janelaPrincipal = janelaPrincipal;

    }

    /**
     * Lays the label out in a single GridBag cell at (0,0). Fill BOTH lets the label stretch,
     * weightx 0.9 gives the cell the spare width, and the insets keep 4 pixels above and below and
     * 25 on each side.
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
            labelRemessaSucesso = new BBJLabel(
                    "Excedeu a quantidade de tentativa de senhas invalidas.");
            labelRemessaSucesso.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
            labelRemessaSucesso.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return labelRemessaSucesso;
    }

    /**
     * Width 0 with height 35 fixes the bar's preferred height without taking a width from the
     * buttons. VOLTAR is added first, so it sits to the left of CANCELAR.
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
     * The listener is attached inside the null check, so the button gets it once however often
     * this getter runs. Each click builds a new cancelled-process screen.
     */
    public BBJButton getBotaoCancelar() {
        if (botaoCancelar == null) {
            botaoCancelar = new BBJButton("CANCELAR");
            botaoCancelar.setSize();
            botaoCancelar.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
                    janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(),
                                           Acao.PROCESSO_INTERRPOMPIDO);
                }
            });
        }
        return botaoCancelar;
    }

    /**
     * Each click creates a new PainelSenhaCertificado instead of reusing an earlier one.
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
