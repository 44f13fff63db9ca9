/*
 * Builds a white panel that pairs a title with a right-aligned BBJMaskTextField masked as
 * "###.###.###-&". The constructors chain down to one that stores the settings and calls
 * initialize. initialize fixes the layout, colors, padding and child order once, so later setters
 * for position, width or title only change fields. With the title beside the field, a JLabel shows
 * it; in the top position the label holds a blank and paint draws the title instead. Editing,
 * text, name, tool tip and enabled state are forwarded to the inner field.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabelConta extends JPanel {
    private String titulo;
    private int maxchar;
    private int largura;
    private int larguralabel;
    /**
     * Any value other than POSICAO_TITULO_LATERAL is laid out like the top position in initialize,
     * but paint draws the title only for exactly POSICAO_TITULO_SUPERIOR.
     */
    private int posicaoLabel = POSICAO_TITULO_LATERAL;
    private boolean editavel = true;
    private BBJMaskTextField campoConta;
    private Color corFundo = new Color(255, 255, 255);
    final public static int POSICAO_TITULO_LATERAL = 0;
    final public static int POSICAO_TITULO_SUPERIOR = 1;
    private BBJEstilos estilotexto;
    private BBJEstilos estilotextoNaoEditavel;
    private BBJEstilos estilolabel;
    private String toolTip;
    
    public String getTitulo() {
        return titulo;

    }

    public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel) {
        this(maxchar, isEditavel, posicaoLabel,0);
    }

    public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel,int largura) {
        this(maxchar, isEditavel, posicaoLabel,largura,0);
    }

    public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel,int largura,int larguralabel) {
        titulo = "Conta: ";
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
        // Axis 0 is BoxLayout.X_AXIS, which puts the label and field in a row; 1 is Y_AXIS, which
        // stacks them so the blank label takes the space above the field.
        setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? 0 : 1));
        campoConta = new BBJMaskTextField("###.###.###-&");
        campoConta.alinharDireita();
        if (largura > 0){
            Dimension dimfld = new Dimension(largura, 19);
            campoConta.setPreferredSize(dimfld);
        }
        // The height stays at 19 while BoxLayout may stretch the width up to 3000.
        campoConta.setMaximumSize(new Dimension(3000, 19));
        campoConta.setEditable(isEditavel());
        campoConta.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        campoConta.setForeground(estilotexto.getColor());
        campoConta.setFont(estilotexto.getFont());
        JLabel jlTitulo = new JLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }
        add(jlTitulo);
        if (larguralabel > 0){
        	// Pads the label out to larguralabel pixels, measuring titulo even in the top position
        	// where the label only shows a blank. Example: larguralabel 80 and a measured width of
        	// 45.6 give a 34-pixel rigid gap; a title as wide or wider adds nothing.
        	FontRenderContext frc = new FontRenderContext(null, true, false); 
        	Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);        	
        	if (larguralabel-bounds.getWidth() > 0){
        		add(Box.createRigidArea(new Dimension((int)(larguralabel-bounds.getWidth()),10)));
        	}        	
        }

        add(campoConta);
    }

    public void paint(Graphics g) {
        super.paint(g);
        // Runs after the children paint, so the title is drawn over the blank label with its
        // baseline at y 8.
        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            g.drawString(titulo, 2, 8);
        }
    }
    public void setName(String name) {
    	getJtfCampo().setName(name);
    }
    public boolean isEditavel() {
        return editavel;
    }

    public void setEditavel(boolean editavel) {
        getJtfCampo().setEditable(editavel);
        getJtfCampo().setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
        this.editavel = editavel;
    }

    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    public void setPosicaoLabel(int posicaoLabel) {
        // Only stores the value; the layout and label built in initialize stay as they were.
        this.posicaoLabel = posicaoLabel;
    }

    public int getMaxchar() {
        return maxchar;
    }

    public void setMaxchar(int maxchar) {
        this.maxchar = maxchar;
    }

    public void setTitulo(String titulo) {
        // After construction a new title shows only through paint in the top position; the side
        // label keeps the text set in initialize.
        this.titulo = titulo;
    }

    public BBJMaskTextField getJtfCampo() {
        return campoConta;
    }

    public String getText(){
        return campoConta.getText();
    }
    
    public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public static void main(String[] args) {
        JFrame frm = new JFrame();
        frm.add(new BBJMaskLabelCEP(10, true, POSICAO_TITULO_LATERAL));
        frm.setSize(new Dimension(200, 200));
        frm.setPreferredSize(new Dimension(200, 200));
        frm.setVisible(true);
    }

	public void setText(String string) {
		campoConta.setText(string);
	}

	/**
	 * Only the inner field is enabled or disabled, not the panel. Disabling hides the field's tool
	 * tip, and enabling restores the one last passed to setToolTipText.
	 */
	public void setEnabled(boolean enabled) {
		campoConta.setEnabled(enabled);
		campoConta.setToolTipText(enabled?toolTip:null);
	}

	public void setToolTipText(String toolTip) {
		campoConta.setToolTipText(toolTip);
		this.toolTip = toolTip;
	}	
}
