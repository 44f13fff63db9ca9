/*
 * Shows a right-aligned, by default, row of BBJButtons, either a preset set picked by opcao or a
 * caller-given label array. A VOLTAR button is appended unless turned off or the custom labels
 * already include VOLTAR or FECHAR. Every button click is re-sent to the single registered
 * listener as an event from this panel, with the button text as the command.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJButton;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class BBJPanelBotoesManut extends JPanel implements ActionListener {
    private ActionListener listener;

    public static final int BOTOESMANUTENCAO = 1;
    public static final int BOTOESINCLUSAO = 2;
    public static final int BOTOESEXECUTAR = 3;
    /**
     * Private: only the constructors taking a label array select it.
     */
    private static final int BOTOESCUSTOMIZADOS = 4;

    private String[] botoes = null;
    private int alinhamento = FlowLayout.RIGHT;
    private int opcao = BOTOESMANUTENCAO;
    /**
     * Default true, so each preset set ends with VOLTAR: BOTOESINCLUSAO shows CONFIRMAR then
     * VOLTAR.
     */
    private boolean adicionarbotaovoltar = true;

    public BBJPanelBotoesManut() {
        initComponents();
    }

    public BBJPanelBotoesManut(int opcao) {
        this.opcao = opcao;
        initComponents();
    }

    public BBJPanelBotoesManut(String[] botoes) {
        this(botoes, FlowLayout.RIGHT);
    }

    public BBJPanelBotoesManut(String[] botoes, int alinhamento) {
        this(botoes, alinhamento, true);
    }

    public BBJPanelBotoesManut(String[] botoes, int alinhamento, boolean adicionarbotaovoltar) {
        this.alinhamento = alinhamento;
        this.opcao = BOTOESCUSTOMIZADOS;
        this.adicionarbotaovoltar = adicionarbotaovoltar;
        this.botoes = botoes;
        initComponents();
    }

    private void initComponents() {
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(0, 40));

        FlowLayout flayout = new FlowLayout();
        flayout.setAlignment(alinhamento);
        this.setLayout(flayout);

        carregaBotoes();
    }

    /**
     * Adds buttons in order; for custom labels, a VOLTAR or FECHAR label turns the extra VOLTAR
     * off, and the flag stays false for later reloads.
     */
    private void carregaBotoes() {
        if (opcao == BOTOESMANUTENCAO) {
            this.add(getButton("NOVO"));
            this.add(getButton("EDITAR"));
            this.add(getButton("EXCLUIR"));
            this.add(getButton("IMPRIMIR"));
        } else if (opcao == BOTOESINCLUSAO) {
            this.add(getButton("CONFIRMAR"));
        } else if (opcao == BOTOESEXECUTAR) {
            this.add(getButton("EXECUTAR"));
        } else if (opcao == BOTOESCUSTOMIZADOS) {
            for (int icnt = 0; icnt < botoes.length; icnt++) {
                this.add(getButton(botoes[icnt]));

                if (botoes[icnt].equals("VOLTAR") || botoes[icnt].equals("FECHAR")) {
                    adicionarbotaovoltar = false;
                }
            }
        }

        if (adicionarbotaovoltar) {
            this.add(getButton("VOLTAR"));
        }
    }

    private void removeBotoes() {
        this.removeAll();
    }

    /**
     * Rebuilds the row; the new array is used only by panels built with custom labels, while
     * preset panels rebuild their preset buttons.
     */
    public void setBotoes(String[] botoes) {
        removeBotoes();
        this.botoes = botoes;
        carregaBotoes();
        validate();
    }

    /**
     * Width is the text width but at least 80, height 18: text 50 wide gives 80x18, 120 wide gives
     * 120x18.
     */
    private BBJButton getButton(String texto) {
        BBJButton button = new BBJButton(texto);

        int i_width = button.getTextoWidth();
        if (i_width < 80) i_width = 80;
        button.setSize(new Dimension(i_width, 18));

        button.addActionListener(this);
        return button;
    }

    /**
     * Clicks from anything other than a BBJButton are ignored.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        if (obj instanceof BBJButton) {
            BBJButton button = (BBJButton) obj;
            this.fireAction(button.getTexto());
        }
    }

    public void fireAction(String command) {
        ActionEvent evt = new ActionEvent(this,
                2008, command);
        this.fireAction(evt);
    }

    public void fireAction(ActionEvent event) {
        if (listener != null) {
            listener.actionPerformed(event);
        }
    }

    public void addActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Skips positions past the last component and non-buttons; renaming also changes the command
     * string later clicks send.
     */
    public void setTexto(int posic, String texto) {
        if ((posic < this.getComponents().length) &&
                (this.getComponent(posic) instanceof BBJButton)) {
            BBJButton button = (BBJButton) this.getComponent(posic);
            button.setTexto(texto);
            button.setSize();
        }
    }

    public boolean isAdicionarbotaovoltar() {
        return adicionarbotaovoltar;
    }

    /**
     * Takes effect only at the next setBotoes.
     */
    public void setAdicionarbotaovoltar(boolean adicionarbotaovoltar) {
        this.adicionarbotaovoltar = adicionarbotaovoltar;
    }
}
