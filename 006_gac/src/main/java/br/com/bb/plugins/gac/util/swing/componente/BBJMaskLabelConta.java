/*
 * Builds a white panel that pairs the title "Conta: " with a right-aligned BBJMaskTextField using
 * the mask "##.###.###.###-&". The constructors chain into the five-argument one, which stores the
 * settings and calls initialize. initialize picks a BoxLayout axis from the title position and
 * adds the label, an optional spacer and the field. In the upper position, paint draws the title
 * over the panel. The editable flag, name, enabled state and tooltip are applied to the field. The
 * tooltip is also kept in the panel, so the field's tooltip can be removed while it is disabled
 * and put back when it is enabled again.
 */
package br.com.bb.plugins.gac.util.swing.componente;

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
	 * 0 puts the title beside the field on the X axis; any other value stacks vertically, and only
	 * 1 also makes paint draw the title.
	 */
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMaskTextField campoConta;
	private Color corFundo = new Color(255,255,255);
	public static final int POSICAO_TITULO_LATERAL	=	0;
	public static final int POSICAO_TITULO_SUPERIOR	=	1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;
	/**
	 * Holds the last text given to setToolTipText, so that setEnabled(true) can put it back after
	 * a disable cleared the field's tooltip.
	 */
	private String toolTip;

	public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}
	
	public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}
	
	public BBJMaskLabelConta(int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		super();
		// The title always starts as "Conta: " because this constructor takes no title;
		// initialize, which runs last, uses it.
		this.titulo 	= "Conta: ";
		this.maxchar 	= maxchar;
		this.editavel 	= isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura	=	largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		estilotexto					=	BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel		=	BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel					=	BBJEstilos.LABELTEXTO;
		setBackground(corFundo);
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS)));
		campoConta		=	new BBJMaskTextField("##.###.###.###-&");
		campoConta.alinharDireita();
		// Only a positive width sets a preferred size, of largura by 19 pixels.
		if (largura > 0) {
			Dimension dimfld =	new Dimension(largura,19);
			campoConta.setPreferredSize(dimfld);
		}
		// The height is capped at 19 while the width may grow to 3000, so in a horizontal
		// BoxLayout the field stretches only sideways.
		campoConta.setMaximumSize(new Dimension(3000,19));
		campoConta.setEditable(isEditavel());
		campoConta.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		campoConta.setForeground(estilotexto.getColor());
		campoConta.setFont(estilotexto.getFont());

		// The label starts as a space, so it keeps a line of height when the title is painted
		// instead of shown by the label.
		JLabel jlTitulo =	new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		// Configura o Titulo
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);
		// Pads to larguralabel: with larguralabel 90 and the title "Conta: " measured at 41.3, the
		// rigid area is (int)48.7 = 48 pixels wide; a title as wide or wider gets no spacer.
		if (larguralabel > 0) {
		    FontRenderContext frc = new FontRenderContext(null,true,false); 
		    Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
		    if (larguralabel - bounds.getWidth() > 0)
		    	add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()), 10)));
		}
		add(campoConta);
    }

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// The title is drawn over the children at x 2 and baseline y 8.
			g.drawString(titulo, 2, 8);
		}
	}
	
	/**
	 * The name goes to the field, not the panel.
	 */
	public void setName(String name) {
		getJtfCampo().setName(name);
	}

	/**
	 * @return the editavel
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel the editavel to set
	 */
	public void setEditavel(boolean editavel) {
		// Sets the field's editable state and its editable or non-editable background first, then
		// stores the flag that isEditavel returns.
		getJtfCampo().setEditable(editavel);
		getJtfCampo().setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		this.editavel = editavel;
	}

	/**
	 * @return the posicaoLabel
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * @param posicaoLabel the posicaoLabel to set
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return the maxchar
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * @param maxchar the maxchar to set
	 */
	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	/**
	 * @return the titulo
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * @param titulo the titulo to set
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * @return the campoConta
	 */
	public BBJMaskTextField getJtfCampo() {
		return this.campoConta;
	}

	public String getText() {
		return campoConta.getText();
	}
	
	/**
	 * @return the largura
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * @param largura the largura to set
	 */
	public void setLargura(int largura) {
		this.largura = largura;
	}
	
	/**
	 * Shows a BBJMaskLabelCEP with a lateral title in a 200 by 200 frame.
	 */
	public static void main(String[] args) {
		JFrame frm	=	new JFrame();
		frm.add(new BBJMaskLabelCEP(10, true, POSICAO_TITULO_LATERAL));
		frm.setSize(new Dimension(200,200));
		frm.setPreferredSize(new Dimension(200,200));
		frm.setVisible(true);
	}

	public void setText(String string) {
		campoConta.setText(string);
		
	}
	
	/**
	 * Disabling also clears the field's tooltip; enabling restores the text last given to
	 * setToolTipText, or null if none was given.
	 */
	public void setEnabled(boolean enabled) {
		campoConta.setEnabled(enabled);
		campoConta.setToolTipText(enabled ? toolTip : null);
	}
	/**
	 * The text is applied to the field and also stored, so that setEnabled can restore it later.
	 */
	public void setToolTipText(String toolTip) {
		campoConta.setToolTipText(toolTip);
		this.toolTip = toolTip;
	}
}
