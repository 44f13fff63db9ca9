/*
 * Builds a panel that pairs a title with a BBJMaskTextField, laid out side by side or stacked
 * depending on posicaoLabel. Every constructor ends in the six-argument one, which stores the
 * settings and calls initialize once to build the children. In the lateral position the title is
 * the JLabel's text. In the superior position the label keeps a single space and paint draws the
 * title itself. Most setters and getters act on the inner field, so callers reach the text, name,
 * tooltip and enabled state through this panel.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskTextFieldLabel extends JPanel implements IComponent {

    private String titulo;
    private int maxchar;
    private int largura;
    private int larguralabel;
    /**
     * Only POSICAO_TITULO_SUPERIOR (1) makes paint draw the title, but any value other than 0
     * gives a vertical layout. initialize reads this once, so changing it later does not rebuild
     * the layout.
     */
    private int posicaoLabel = 0;
    private boolean editavel = true;
    private BBJMaskTextField campoMascara;
    private Color corFundo = new Color(255, 255, 255);

    public static final int POSICAO_TITULO_LATERAL = 0;
    public static final int POSICAO_TITULO_SUPERIOR = 1;

    private BBJEstilos estilotexto;
    private BBJEstilos estilotextoNaoEditavel;
    private BBJEstilos estilolabel;
    private String toolTip;

    private javax.swing.JLabel jlTitulo;

    /**
     * A width of 0 leaves the field's preferred size to the field itself.
     */
    public BBJMaskTextFieldLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel) {
        this(titulo, maxchar, isEditavel, posicaoLabel, 0);
    }

    public BBJMaskTextFieldLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
        this(titulo, maxchar, isEditavel, posicaoLabel, largura, 0);
    }

    /**
     * A larguralabel of 0 adds no padding between the label and the field.
     */
    public BBJMaskTextFieldLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {

        this.titulo = titulo;
        this.maxchar = maxchar;
        this.editavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;
        initialize();
    }

    private void initialize() {
        estilotexto = BBJEstilos.TEXTOEDITAVEL;
        estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
        estilolabel = BBJEstilos.LABELTEXTO;
        setBackground(corFundo);
        setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));

        campoMascara = new BBJMaskTextField("##########");

        // The field height is fixed at 19. A maximum width of 3000 lets BoxLayout stretch the
        // field sideways but never taller.
        if (largura > 0) {
            Dimension dimfld = new Dimension(largura, 19);
            campoMascara.setPreferredSize(dimfld);
        }
        campoMascara.setMaximumSize(new Dimension(3000, 19));
        campoMascara.setEditable(isEditavel());
        campoMascara.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        campoMascara.setForeground(estilotexto.getColor());
        campoMascara.setFont(estilotexto.getFont());

        // In the superior position the label text stays " ", so the label still takes the top row
        // where paint draws the title at y=8.
        setJlTitulo(new JLabel(" "));
        getJlTitulo().setFont(estilolabel.getFont());
        getJlTitulo().setForeground(estilolabel.getColor());

        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            getJlTitulo().setText(titulo);
        }

        this.add(getJlTitulo());
        // Pads so the field starts at larguralabel pixels. Example: larguralabel 100 and a title
        // 62.4 pixels wide give a rigid area of (int) 37.6 = 37 by 10. A title as wide as
        // larguralabel or wider adds nothing.
        if (larguralabel > 0) {
            // pads the label up to the requested width
            java.awt.font.FontRenderContext frc =
                    new java.awt.font.FontRenderContext(null, true, false);

            java.awt.geom.Rectangle2D bounds =
                    getJlTitulo().getFont().getStringBounds(titulo, frc);
            if (larguralabel - bounds.getWidth() > 0) {
                add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
            }
        }
        add(campoMascara);

    }

    /**
     * Runs after the children are painted, so the title is drawn over the top of the label row
     * using the label style's font and colour.
     */
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // a title above the field is drawn directly instead of using the label text
        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            g.drawString(titulo, 2, 8);
        }
    }

    /**
     * Only the field gets the name; the panel's own name is left unchanged.
     */
    @Override
    public void setName(String name) {
        getCampoMascara().setName(name);
    }

    /**
     * @return Returns the editavel.
     */
    public boolean isEditavel() {
        return editavel;
    }

    /**
     * @param editavel The editavel to set.
     */
    public void setEditavel(boolean editavel) {
        getCampoMascara().setEditable(editavel);
        getCampoMascara().setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        this.editavel = editavel;

    }

    /**
     * @return Returns the posicaoLabel.
     */
    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    /**
     * @param posicaoLabel The posicaoLabel to set.
     */
    public void setPosicaoLabel(int posicaoLabel) {
        this.posicaoLabel = posicaoLabel;
    }

    /**
     * @return Returns the maxchar.
     */
    public int getMaxchar() {
        return maxchar;
    }

    /**
     * @param maxchar The maxchar to set.
     */
    public void setMaxchar(int maxchar) {
        this.maxchar = maxchar;
    }

    /**
     * @return Returns the titulo.
     */
    public String getTitulo() {
        return titulo;
    }

    /**
     * @param titulo The titulo to set.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * @return Returns the campoMascara.
     */
    public BBJMaskTextField getCampoMascara() {
        return campoMascara;
    }

    public String getText() {
        return campoMascara.getText();
    }

    /**
     * @return Returns the largura.
     */
    public int getLargura() {
        return largura;
    }

    /**
     * @param largura The largura to set.
     */
    public void setLargura(int largura) {
        this.largura = largura;
    }

    /**
     * Demo frame showing a BBJMaskLabelCEP.
     */
    public static void main(String[] args) {
        javax.swing.JFrame frm = new javax.swing.JFrame();
        frm.add(new BBJMaskLabelCEP(10, true, 0));
        frm.setSize(new Dimension(200, 200));
        frm.setPreferredSize(new Dimension(200, 200));
        frm.setVisible(true);
    }

    public void setMascara(String mascaraCampo) {
        this.getCampoMascara().setMascaraCampo(mascaraCampo);
    }

    public void setText(String string) {
        campoMascara.setText(string);
    }

    /**
     * Only the field is enabled or disabled. While disabled the tooltip is removed, and it is
     * restored from the saved toolTip on re-enable.
     */
    @Override
    public void setEnabled(boolean enabled) {
        campoMascara.setEnabled(enabled);
        campoMascara.setToolTipText(enabled ? toolTip : null);
    }

    /**
     * Stores the text so setEnabled(true) can put it back; the panel itself gets no tooltip.
     */
    @Override
    public void setToolTipText(String toolTip) {
        campoMascara.setToolTipText(toolTip);
        this.toolTip = toolTip;

    }

    /**
     * @return Returns the jlTitulo.
     */
    public javax.swing.JLabel getJlTitulo() {
        return jlTitulo;
    }

    /**
     * @param jlTitulo The jlTitulo to set.
     */
    public void setJlTitulo(javax.swing.JLabel jlTitulo) {
        this.jlTitulo = jlTitulo;
    }


    /**
     * Pins the field at 170 by 20 for minimum, maximum and preferred size, so BoxLayout neither
     * stretches nor shrinks it.
     */
    public void forcarTamanhoDoCampoMascara(Dimension d) {
        getCampoMascara().setMinimumSize(new Dimension(170, 20));
        getCampoMascara().setMaximumSize(new Dimension(170, 20));
        getCampoMascara().setPreferredSize(new Dimension(170, 20));

    }

    /**
     * Returns " " in the superior position unless setTituloLabel changed it.
     */
    public String getTituloLabel() {
        return this.getJlTitulo().getText();
    }

    public void setTituloLabel(String titulo) {
        this.getJlTitulo().setText(titulo);
    }
}
