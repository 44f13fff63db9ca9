/*
 * A panel that pairs a "CEP: " caption with a BBJMask field using the pattern "#####-###" and the
 * BBJMask.TIPO_CEP type. initialize sets up the styles, a horizontal or vertical BoxLayout based
 * on posicaoLabel, the caption label, optional padding and the field, in that order. A top caption
 * is drawn by paint at a fixed position, above a label holding a single space. Text, name, tooltip
 * and editability go to the field, and main opens a demo frame.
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

public class BBJMaskLabelCEP extends JPanel {

	private String titulo;

	private int maxchar;

	private int largura;

	private int larguralabel;

	private int posicaoLabel = 0;

	private boolean editavel = true;

	private BBJMask jtfCampo;

	private Color corFundo = new Color(255, 255, 255);

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilotextoNaoEditavel;

	private BBJEstilos estilolabel;

	public BBJMaskLabelCEP(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}

	public BBJMaskLabelCEP(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJMaskLabelCEP(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		this.titulo = "CEP: ";
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * Runs once from the constructor. Later changes to the position, widths or title do not
	 * rebuild the layout.
	 */
	private void initialize() {
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		setBackground(corFundo);
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL)
				? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));
		jtfCampo = new BBJMask("#####-###",BBJMask.TIPO_CEP);
		// The preferred height here is 21 px. A largura of 0 leaves the field at the BBJMask's own
		// preferred size.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 21);
			jtfCampo.setPreferredSize(dimfld);
		}
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground((isEditavel() ? this.estilotexto
				.getBackcolor() : this.estilotextoNaoEditavel.getBackcolor()));
		jtfCampo.setForeground(this.estilotexto.getColor());
		jtfCampo.setFont(this.estilotexto.getFont());
		// A single space keeps a label-high row above the field in top-caption mode, where paint
		// draws the title.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(this.titulo);
		}
		add(jlTitulo);
		// Pads the caption to larguralabel. For example, larguralabel 80 and a title 31.5 px wide
		// give a 48 px rigid area; nothing is added when the title is wider.
		if (larguralabel > 0) {
			
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(this.titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {
				add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()),10)));
			}
			
		}
		add(jtfCampo);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// Fixed baseline of 10 px inside the row held by the blank label.
			g.drawString(this.titulo, 2, 10);
		}

	}

	public boolean isEditavel() {
		return this.editavel;
	}

	/**
	 * Stores the flag; the field's editability and background follow it.
	 */
	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
		jtfCampo.setEditable(editavel);
		jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
	}

	public int getPosicaoLabel() {
		return this.posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public int getMaxchar() {
		return this.maxchar;
	}

	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		// Only the stored title changes. The side label keeps its text, while paint uses the new
		// title in top-caption mode.
		this.titulo = titulo;
	}

	public BBJMask getJtfCampo() {
		return this.jtfCampo;
	}

	public void setJtfCampo(BBJMask jtfCampo) {
		this.jtfCampo = jtfCampo;
	}

	public String getText() {
		return jtfCampo.getText();
	}

	public void setText(String text) {
		jtfCampo.setText(text);
	}

	public int getLargura() {
		return this.largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	
	
	
	/**
	 * Demo entry point: a 200×200 frame with an editable, side-captioned CEP field.
	 */
	public static void main(String[] args){
		JFrame frm = new JFrame();
		frm.add(new BBJMaskLabelCEP(10,true,0));
		frm.setSize(new Dimension(200,200));
		frm.setPreferredSize(new Dimension(200,200));
		frm.setVisible(true);
	}
	
	public void setToolTipText(String s){
		this.getJtfCampo().setToolTipText(s);
	}

	public void setName(String name) {
		jtfCampo.setName(name);
	}
	
}
