/*
 * Builds a white panel that pairs a title with a BBJMask field that uses the CNPJ pattern
 * "##.###.###/####-##". The shorter constructors chain into the five-argument one, which stores
 * the settings and then calls initialize. initialize picks a BoxLayout axis from the title
 * position and adds, in this order, a label, an optional spacer and the field. With the lateral
 * position the title is the label's text; with the upper one the label holds only a space and
 * paint draws the title over the panel. getText and setText pass straight through to the field.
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

public class BBJMaskLabelCNPJ extends JPanel {

	private String titulo;
	private int maxchar;
	private int largura;
	private int larguralabel;
	/**
	 * 0 (POSICAO_TITULO_LATERAL) lays the title beside the field on the X axis; any other value
	 * stacks vertically, and only 1 also makes paint draw the title.
	 */
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMask jtfCampo;
	private Color corFundo = new Color(255,255,255);
	public static final int POSICAO_TITULO_LATERAL	=	0;
	public static final int POSICAO_TITULO_SUPERIOR	=	1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;

	public BBJMaskLabelCNPJ(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}
	
	public BBJMaskLabelCNPJ(int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}
	
	/**
	 * The title is fixed here, and initialize must run last because it reads every field set
	 * above.
	 */
	public BBJMaskLabelCNPJ(int maxchar, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		super();
		this.titulo 	= "Nº Inscrição";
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
		jtfCampo		=	new BBJMask("##.###.###/####-##", BBJMask.TIPO_CNPJ);
		// A width of 0 or less leaves the field's preferred size to the field itself; otherwise it
		// becomes largura by 21 pixels.
		if (largura > 0) {
			Dimension dimfld =	new Dimension(largura,21);
			jtfCampo.setPreferredSize(dimfld);
		}
		jtfCampo.setEditable(isEditavel());
		// The background comes from the editable or the non-editable style, while the foreground
		// and font always come from the editable one.
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		// The label starts as a single space, so in the upper position it still takes a line of
		// height above the field, where paint draws the title.
		JLabel jlTitulo =	new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		// Configura o Titulo
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);
		// Pads the title out to larguralabel pixels: with larguralabel 100 and a measured title
		// 60.4 wide, the rigid area is (int)39.6 = 39 wide and 10 high; a title that is as wide or
		// wider adds no spacer.
		if (larguralabel > 0) {
		    // Measures with an identity transform, anti-aliasing and integer metrics; the width is
		    // taken from titulo even when the label shows only a space.
		    FontRenderContext frc = new FontRenderContext(null,true,false); 
		    Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
		    if (larguralabel - bounds.getWidth() > 0)
		    	add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()), 10)));
		}
		add(jtfCampo);
	}

	/**
	 * The title is drawn after the children so it sits on top of them, at x 2 and baseline y 10,
	 * in the label style.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 10);
		}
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
	 * @return the jtfCampo
	 */
	public BBJMask getJtfCampo() {
		return this.jtfCampo;
	}

	/**
	 * @param jtfCampo the jtfCampo to set
	 */
	public void setJtfCampo(BBJMask jtfCampo) {
		this.jtfCampo = jtfCampo;
	}
	
	public String getText() {
		return jtfCampo.getText();
	}
	
	public void setText(String text) {
		jtfCampo.setText(text);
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
}
