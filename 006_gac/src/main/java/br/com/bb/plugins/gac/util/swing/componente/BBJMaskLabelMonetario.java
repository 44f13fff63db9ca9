/*
 * Builds a white panel that pairs a title label with a BBJDecimalTextField for money amounts. The
 * constructors chain into the six-argument one, which stores the settings and runs initialize.
 * getDecimalTextField creates the field lazily, so every method shares one instance. The label, an
 * optional spacer and the field go on a BoxLayout chosen by posicaoLabel, and paint draws the
 * title near the top when it sits above. Focus listeners, name, tooltip and enabled state are
 * forwarded to the field; getValorDecimal reads the text back as a number, and setValor(Number)
 * writes a formatted amount.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.generico.conversor.UtilConversorDeDouble;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabelMonetario extends JPanel implements IComponent {

    private String titulo;
    private int maxchar;
    private int largura;
    private int larguralabel;
    private int posicaoLabel = POSICAO_TITULO_LATERAL;
    /**
     * Last tooltip given, kept so setEnabled can restore it after a disable.
     */
    private String hint = "";
    private boolean editavel = true;
    private BBJDecimalTextField decimalTextField;
    private Color corFundo = new Color(255, 255, 255);
    public static final int POSICAO_TITULO_LATERAL = 0;
    public static final int POSICAO_TITULO_SUPERIOR = 1;
    private BBJEstilos estilotexto;
    private BBJEstilos estilotextoNaoEditavel;
    private BBJEstilos estilolabel;
    /**
     * Kept so the label text can be read and changed later through getTituloLabel and
     * setTituloLabel.
     */
    private JLabel jlTitulo;

    /**
     * Delegates with largura 0 and then larguralabel 0, so there is no fixed field width and no
     * spacer.
     */
    public BBJMaskLabelMonetario(String titulo, int maxchar, boolean isEditavel, int posicaoLabel) {
        this(titulo, maxchar, isEditavel, posicaoLabel, 0);
    }

    public BBJMaskLabelMonetario(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
        this(titulo, maxchar, isEditavel, posicaoLabel, largura, 0);
    }

    public BBJMaskLabelMonetario(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
        super();

        this.titulo = titulo;
        this.maxchar = maxchar;
        this.editavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;

        initialize();
    }

    private void initialize() {
        this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
        this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
        this.estilolabel = BBJEstilos.LABELTEXTO;
        this.setBackground(corFundo);
        this.setLayout(new javax.swing.BoxLayout(this,
                posicaoLabel == POSICAO_TITULO_LATERAL ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));

        // Preferred width is set only when largura is positive. The 3000 by 19 maximum keeps
        // BoxLayout from stretching the field taller than 19 px while still letting it widen.
        if (largura > 0) {
            Dimension dimfld = new Dimension(largura, 19);
            getDecimalTextField().setPreferredSize(dimfld);
        }
        getDecimalTextField().setMaximumSize(new Dimension(3000, 19));
        getDecimalTextField().setEditable(this.isEditavel());
        getDecimalTextField().setBackground(
                isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        getDecimalTextField().setForeground(estilotexto.getColor());
        getDecimalTextField().setFont(estilotexto.getFont());

        // maxchar reaches the field only here; setMaxchar later just updates the stored value.
        getDecimalTextField().setMaxChars(getMaxchar());

        // The label is created holding titulo, so it shows the title in both positions; the
        // lateral branch sets the same text again.
        setJlTitulo(new JLabel(titulo));
        getJlTitulo().setFont(estilolabel.getFont());
        getJlTitulo().setForeground(estilolabel.getColor());
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            getJlTitulo().setText(titulo);
        }

        this.add(getJlTitulo());

        // Same padding as the general panel: larguralabel 100 and a title 62.7 px wide add a 37 px
        // rigid area, truncated by the cast. Nothing is added when the title is as wide or wider.
        if (larguralabel > 0) {
            FontRenderContext frc = new FontRenderContext(null, true, false);
            Rectangle2D bounds = getJlTitulo().getFont().getStringBounds(titulo, frc);
            if ((larguralabel - bounds.getWidth()) > 0) {
                this.add(javax.swing.Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
            }
        }

        this.add(getDecimalTextField());
    }

    /**
     * Listeners are attached to the field, so they get the input's focus events rather than the
     * panel's.
     */
    @Override
    public synchronized void addFocusListener(FocusListener l) {
        getDecimalTextField().addFocusListener(l);
    }

    @Override
    public void setName(String name) {
        getDecimalTextField().setName(name);
    }

    /**
     * Routed through setHint so the text is remembered for setEnabled.
     */
    @Override
    public void setToolTipText(String toolTip) {
        setHint(toolTip);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        // In the top position the title is drawn at a fixed baseline 8 px from the top and 2 px
        // from the left, whatever the field's height.
        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            int posiy = 8;
            g.drawString(titulo, 2, posiy);
        }
    }

    public void setHint(String text) {
        hint = text;
        getDecimalTextField().setToolTipText(text);
    }

    /**
     * Only the field changes state; the panel and label stay as they are. A disabled field has no
     * tooltip, and enabling it again restores the stored hint.
     */
    @Override
    public void setEnabled(boolean enabled) {
        getDecimalTextField().setEnabled(enabled);
        getDecimalTextField().setToolTipText(enabled ? hint : null);        
    }

    public boolean isEditavel() {
        return editavel;
    }

    /**
     * Only stores the flag; the field's editability and colour set in initialize are not changed
     * here.
     */
    public void setEditavel(boolean editavel) {
        this.editavel = editavel;
    }

    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    public void setPosicaoLabel(int posicaoLabel) {
        this.posicaoLabel = posicaoLabel;
    }

    public int getMaxchar() {
        return maxchar;
    }

    public void setMaxchar(int maxchar) {
        this.maxchar = maxchar;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Lazily created, so initialize and every accessor work on the same field even though no
     * constructor assigns it.
     */
    public BBJDecimalTextField getDecimalTextField() {
        if (decimalTextField == null) {
            decimalTextField = new BBJDecimalTextField();
        }
        return decimalTextField;
    }

    public String getText() {
        return getDecimalTextField().getText();
    }

    public void setText(String text) {
        getDecimalTextField().setText(text);
    }
    
    public java.math.BigDecimal getValorDecimal() {        
        // Goes through a double, but BigDecimal.valueOf uses its shortest decimal string, so
        // 0.1 stays 0.1.
        return BigDecimal.valueOf(converterParaDouble(getText()).doubleValue());
    }
    
    protected Double converterParaDouble(String real) {
        String valor = real;
        // The loop strips dots from real, and the converter is given the stripped text.
        while (real.indexOf(".") > -1) {
            real = real.replace(".", "");
        }
        return UtilConversorDeDouble.converterParaDoubleWrapper(real);
    }

    public int getLargura() {
        return largura;
    }

    public void setLargura(int largura) {
        this.largura = largura;
    }

    /**
     * Manual demo that shows the panel in a 200 by 200 frame and puts 22100 into the field.
     */
    public static void main(String[] args) {
        JFrame frm = new JFrame();
        
        
        BBJMaskLabelMonetario bbjMaskLabelMonetario = new BBJMaskLabelMonetario("teste componente", 10, true, POSICAO_TITULO_LATERAL);
        
        frm.add(bbjMaskLabelMonetario);


        frm.setSize(new Dimension(200, 200));
        frm.setPreferredSize(new Dimension(200, 200));
        
        bbjMaskLabelMonetario.setText("22100");


        frm.setVisible(true);
    }
    
    /**
     * Text goes in with the document's formatting active, unlike in the Number overload.
     */
    public void setValor(String texto){
        getDecimalTextField().setText(texto);
    }
    
    /**
     * Formatting is switched off so the string already formatted by UtilFormatadorDeReal goes in
     * as is, then switched back on so typed input is formatted again.
     */
    public void setValor(Number numero){
    	setFomartar(Boolean.FALSE);
        getDecimalTextField().setText(UtilFormatadorDeReal.formatar(numero));
        setFomartar(Boolean.TRUE);
    }

	private void setFomartar(boolean formata) {
		getDecimalTextField().getDecimalDocument().setFormatar(formata);
	}

    public JLabel getJlTitulo() {
        return jlTitulo;
    }

    public void setJlTitulo(JLabel jlTitulo) {
        this.jlTitulo = jlTitulo;
    }

    /**
     * Setting minimum, maximum and preferred to one size pins the field under BoxLayout and
     * replaces the 3000 by 19 maximum from initialize.
     */
    public void forcarTamanhoDoCampoMascara(Dimension dimension) {
        getDecimalTextField().setMinimumSize(dimension);        
        getDecimalTextField().setMaximumSize(dimension);
        getDecimalTextField().setPreferredSize(dimension);
    }

    /**
     * Reads the label itself, which can differ from getTitulo once setTituloLabel or setTitulo has
     * run; paint always draws titulo.
     */
    public String getTituloLabel() {
        return getJlTitulo().getText();
    }
    
	/**
	 * Changes only the label; titulo and the title drawn by paint stay the same.
	 */
	public void setTituloLabel(String titulo){
		getJlTitulo().setText(titulo);
	}
}
