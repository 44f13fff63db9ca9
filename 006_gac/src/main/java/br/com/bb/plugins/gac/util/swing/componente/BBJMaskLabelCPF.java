/*
 * Builds a see-through panel that pairs a title with a BBJMask field that uses the CPF pattern
 * "###.###.###-##". Every constructor funnels into the one that takes a title; the others supply
 * "Inscrição". initialize picks a BoxLayout axis from the title position and adds a label, an
 * optional width spacer and then the field. In the upper position, paint draws the title just
 * above the field, placing it from the panel's and the field's current heights. Text is read and
 * written through the field.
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

public class BBJMaskLabelCPF extends JPanel {

	private String titulo;
	private int maxchar;
	private int largura;
	private int larguralabel;
	/**
	 * 0 places the title beside the field on the X axis; any other value stacks vertically, and
	 * only 1 also makes paint draw the title.
	 */
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMask jtfCampo;
	private Color corFundo = new Color(255, 255, 255);
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;

	public BBJMaskLabelCPF(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}

	public BBJMaskLabelCPF(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJMaskLabelCPF(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		this("Inscrição", maxchar, isEditavel, posicaoLabel, largura, larguralabel);
	}
	
	/**
	 * This is the only constructor that takes a title, and initialize runs last because it reads
	 * every field assigned above.
	 */
	public BBJMaskLabelCPF(String titulo, int maxchar, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		super();
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The panel is not opaque, so the white background set below is not filled in and whatever
		// lies behind the panel shows through.
		setOpaque(false);
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		setBackground(corFundo);
		setLayout(new BoxLayout(this,
				(posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
						: BoxLayout.Y_AXIS)));
		jtfCampo = new BBJMask("###.###.###-##", BBJMask.TIPO_CPF);
		// Only a positive width sets a preferred size, of largura by 21 pixels.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 21);
			jtfCampo.setPreferredSize(dimfld);
		}

		jtfCampo.setEditable(isEditavel());
		// The background follows the editable flag, while the foreground and font always come from
		// the editable style.
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor()
				: estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		// Starting with a space gives the label height even when the title is painted rather than
		// shown by the label.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		// Configura o Titulo
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);
		// The spacer fills the gap up to larguralabel: with larguralabel 120 and a title measured
		// at 45.7, it is (int)74.3 = 74 pixels wide; no spacer is added when the title is as wide
		// or wider.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if (larguralabel - bounds.getWidth() > 0)
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds
						.getWidth()), 10)));
		}
		add(jtfCampo);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == 1) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// The baseline sits 5 pixels above the field's top edge, measured from the panel's
			// bottom: a panel 40 high with a field 21 high gives y = 40 - 26 = 14.
			int posiy = (int) (getSize().getHeight() - (jtfCampo.getHeight() + 5));
			g.drawString(titulo, 2, posiy);
		}
	}

	/**
	 * @return the editavel
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel
	 *            the editavel to set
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
	 * @param posicaoLabel
	 *            the posicaoLabel to set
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
	 * @param maxchar
	 *            the maxchar to set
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
	 * @param titulo
	 *            the titulo to set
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
	 * @param jtfCampo
	 *            the jtfCampo to set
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
	 * @param largura
	 *            the largura to set
	 */
	public void setLargura(int largura) {
		this.largura = largura;
	}

	/**
	 * Shows the component with a lateral title; the frame's size is 200 by 25, while its preferred
	 * size is 200 by 200.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.add(new BBJMaskLabelCPF(10, true, POSICAO_TITULO_LATERAL));
		frm.setSize(new Dimension(200, 25));
		frm.setPreferredSize(new Dimension(200, 200));
		frm.setVisible(true);
	}
}
