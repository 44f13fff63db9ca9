/*
 * Builds the screen shown for a wrong password. It has an oval-bordered panel with a centered bold
 * message and a centered button bar with VOLTAR and CANCELAR. Each getter creates its widget on
 * its first call and keeps it in a field, so later calls return the same object. Clicking a button
 * hands the JanelaPrincipal from the constructor a newly built screen through doShow. VOLTAR opens
 * PainelSenhaCertificado with Acao.SENHA_CERTIFICADO, and CANCELAR opens PainelProcessoCancelado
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

public class PainelSenhaInvalida {

    private BBJButton botaoCancelar = null;

    private BBJButton botaoVoltar = null;

    private JPanel painelBotoes = null;

    private JPanel painelPrincipal = null;

    private BBJLabel labelSenhaInvalida = null;

    /**
     * Used only by the two listeners. The constructor accepts null without complaint, and the
     * failure would appear on the first click.
     */
    private JanelaPrincipal janelaPrincipal = null;

    public PainelSenhaInvalida(JanelaPrincipal janelaPrincipal) {
        this.janelaPrincipal = janelaPrincipal;

    }

    /**
     * One GridBag cell at (0,0) whose label stretches both ways. Weightx 0.9 gives it the
     * horizontal slack, and the insets add 4 pixels vertically and 25 horizontally.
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
            painelPrincipal.add(getLabelSenhaInvalida(), gc);

        }
        return painelPrincipal;
    }

    public BBJLabel getLabelSenhaInvalida() {
        if (labelSenhaInvalida == null) {
            labelSenhaInvalida = new BBJLabel("Senha inválida");
            labelSenhaInvalida.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
            labelSenhaInvalida.setHorizontalAlignment(SwingConstants.CENTER);
        }
        return labelSenhaInvalida;
    }

    /**
     * Height is fixed at 35 through the preferred size, and width 0 leaves the width to the parent
     * layout. VOLTAR is added before CANCELAR, so it appears on the left.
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
     * The listener sits inside the null check, so it is added once per button. Each click
     * constructs a new cancelled-process screen and shows both of its panels.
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
     * Returns to the certificate password screen by building a new PainelSenhaCertificado on every
     * click.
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
