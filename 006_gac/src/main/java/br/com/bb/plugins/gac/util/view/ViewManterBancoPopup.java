/*
 * Shows a popup with two text fields, a financial institution's code and its name, stacked
 * vertically with 8-pixel gaps. getBarraBotoes is overridden so that each call builds a fresh
 * right-aligned panel holding the lazily created Confirmar and Fechar buttons. Fechar closes the
 * popup. Confirmar only hides the field panel.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewManterBancoPopup
  extends
  BBJFormPopup {

  private BBJButton bntSalvar = null;

  private BBJButton bntFechar = null;

  private JPanel jpMain = null;

  private BBJTextLabel bbjtlCodigoBanco = null;

  private BBJTextLabel bbjtlNomeBanco = null;

  private static String nmBnt = null;

  public ViewManterBancoPopup(String titulo, String titulointerno,
      Dimension dim) {

    // The superclass always receives 350x260; the dim argument does not reach it.
    super(titulo, titulointerno, new Dimension(350, 260));
    initComponents();
  }

  @Override
  public void Show() {

    super.Show();
  }

  public static void main(String[] args) {

    ViewManterBancoPopup popup = new ViewManterBancoPopup("Novo",
        "Informe os dados da Instituição Financeira", new Dimension(350, 250));

    popup.Show();

  }

  private void initComponents() {

    // The null check means a second call adds nothing, so the fields and spacers are added only
    // once.
    if (jpMain == null) {
      jpMain = new JPanel();

      jpMain.setOpaque(false);

      jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));
      getContentPanel().add(jpMain);

      jpMain.add(Box.createRigidArea(new Dimension(0, 8)));

      jpMain.add(getBbjtlCodigoBanco());
      jpMain.add(Box.createRigidArea(new Dimension(0, 8)));

      jpMain.add(getBbjtlNomeBanco());
      jpMain.add(Box.createRigidArea(new Dimension(0, 8)));

    }

  }

  /**
   * A new panel is built on every call, but the buttons are cached in fields, so the same button
   * instances move into each new panel.
   */
  private JPanel getPainelBotoes() {

    JPanel pnl = new JPanel();
    pnl.setOpaque(false);
    FlowLayout flw = new FlowLayout();
    flw.setAlignment(FlowLayout.RIGHT);
    pnl.setLayout(flw);

    pnl.add(getBntSalvar());

    pnl.add(getBntFechar());

    return pnl;
  }

  public BBJButton getBntFechar() {

    if (bntFechar == null) {

      bntFechar = new BBJButton("FECHAR", true);
      ActionListener bntListener = new ActionListener() {

        public void actionPerformed(ActionEvent e) {

          ClosePopup();
        }
      };
      bntFechar.addActionListener(bntListener);
    }

    return bntFechar;
  }

  public void setBntFechar(BBJButton bntFechar) {

    this.bntFechar = bntFechar;
  }

  public BBJButton getBntSalvar() {

    if (bntSalvar == null) {

      bntSalvar = new BBJButton("CONFIRMAR", true);

      bntSalvar.addActionListener(new ActionListener() {

        public void actionPerformed(ActionEvent e) {

          // Hides the panel returned by getJpMain and leaves the popup open; nothing is saved
          // here.
          getJpMain().setVisible(false);
        }
      });
    }

    return bntSalvar;
  }

  public void setBntSalvar(BBJButton bntSalvar) {

    this.bntSalvar = bntSalvar;
  }

  /**
   * Superclass code that asks for the button bar gets the panel built by getPainelBotoes instead
   * of its own bar.
   */
  @Override
  public JPanel getBarraBotoes() {

    return this.getPainelBotoes();
  }

  public BBJTextLabel getBbjtlCodigoBanco() {

    if (bbjtlCodigoBanco == null) {

      // The code field is 3 columns wide and the name field below is 60, both centred.
      bbjtlCodigoBanco = new BBJTextLabel(
          "Código Instituição Financeira:", 3, true,
          FlowLayout.CENTER, 10, 20);
    }

    return bbjtlCodigoBanco;
  }

  public void setBbjtlCodigoBanco(BBJTextLabel bbjtlCodigoModulo) {

    this.bbjtlCodigoBanco = bbjtlCodigoModulo;
  }

  public BBJTextLabel getBbjtlNomeBanco() {

    if (bbjtlNomeBanco == null) {

      bbjtlNomeBanco = new BBJTextLabel(
          "Nome Instituição Financeira:", 60, true, FlowLayout.CENTER,
          280, 20);
    }
    return bbjtlNomeBanco;
  }

  public void setBbjtlNomeBanco(BBJTextLabel bbjtlNomeModulo) {

    this.bbjtlNomeBanco = bbjtlNomeModulo;
  }

  public static String getNmBnt() {

    return nmBnt;
  }

}
