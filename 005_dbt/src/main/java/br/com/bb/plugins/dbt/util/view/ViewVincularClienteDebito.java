/*
 * Builds a popup with a fixed size of 350 by 220. Its content panel holds one labelled field,
 * Sigla, placed with GridBagLayout, and a right-aligned button bar holds CONFIRMAR and FECHAR. The
 * constructor calls initComponents once to place the field, and getBarraBotoes builds the button
 * bar. The buttons and the field are created on their first getter call and cached after that.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/*
 * Popup para vincular cliente de débito.
 */
public class ViewVincularClienteDebito extends BBJFormPopup {
    private BBJButton bntSalvar = null;
    private BBJButton bntFechar = null;
    private JPanel jpMain = null;
    
    private BBJTextLabel sigla = null;

    public ViewVincularClienteDebito(String titulo, String titulointerno,
        Dimension dim) {
        super(titulo, titulointerno, new Dimension(350, 220));

        initComponents();
    }

    /* (non-Javadoc)
     * @see br.com.bb.plugins.gac.util.view.BBJFormPopup#Show()
     */
    public void Show() {
        super.Show();
    }

    public static void main(String[] args) {
        ViewVincularClienteDebito popup =
            new ViewVincularClienteDebito("Cliente",
                "Vincular Cliente de Debito", new Dimension(350, 120));
        popup.Show();
    }

    private void initComponents() {
        // The null check makes any repeated call do nothing, so the field is never added to the
        // content panel twice.
        if (jpMain == null) {
            jpMain = new JPanel();
            jpMain.setOpaque(false);
            jpMain.setLayout(new GridBagLayout());

            this.getContentPanel().add(jpMain);
            GridBagConstraints gc = new GridBagConstraints();
            // The WEST anchor, 5-pixel insets and horizontal fill apply to each component added
            // with gc; weightx 0.9 gives the field's cell most of any extra width.
            gc.anchor = GridBagConstraints.WEST;
            gc.insets = new Insets(5, 5, 5, 5);
            gc.fill = GridBagConstraints.HORIZONTAL;

            //			 Linha 1
            gc.weightx = 0.9d;
            gc.gridx = 0;
            gc.gridy = 0;

            jpMain.add(getSigla(), gc);
        }
    }

    private JPanel getPainelBotoes() {
        // A new panel is made on each call, but the buttons are cached. A Swing component has one
        // parent, so adding them here takes them out of any earlier panel.
        JPanel pnl = new JPanel();
        pnl.setOpaque(false);

        FlowLayout flw = new FlowLayout();
        flw.setAlignment(java.awt.FlowLayout.RIGHT);
        pnl.setLayout(flw);

        pnl.add(getBntSalvar());
        pnl.add(getBntFechar());

        return pnl;
    }

    public BBJButton getBntFechar() {
        if (bntFechar == null) {
            bntFechar = new BBJButton("FECHAR", true);
            ActionListener bntListener =
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        ViewVincularClienteDebito.this.ClosePopup();
                    }
                };
            bntFechar.addActionListener(bntListener);

        }
        return bntFechar;
    }

    /**
     * Seta um novo atributo para bntFechar.
     * @param bntFechar O bntFechar para setar.
     */
    public void setBntFechar(BBJButton bntFechar) {
        // A button set here replaces the cached one. getBntFechar then returns it as is, without
        // the close listener, which is attached only when the getter creates the button.
        this.bntFechar = bntFechar;
    }

    /**
     * Retorna o atributo bntSalvar.
     * @return BBJButton Retorna bntSalvar.
     */
    public BBJButton getBntSalvar() {
        if (bntSalvar == null) {
            bntSalvar = new BBJButton("CONFIRMAR", true);

        }
        return bntSalvar;
    }

    /**
     * Seta um novo atributo para bntSalvar.
     * @param bntSalvar O bntSalvar para setar.
     */
    public void setBntSalvar(BBJButton bntSalvar) {
        this.bntSalvar = bntSalvar;
    }

    /**
     * Returns a fresh panel from getPainelBotoes on each call, holding the same cached buttons.
     */
    public JPanel getBarraBotoes() {
        return getPainelBotoes();
    }

    public BBJTextLabel getSigla() {
        if (sigla == null) {
            sigla = new BBJTextLabel("Sigla:", 25, true, 1, 10, 20);
        }
        return sigla;
    }
}
