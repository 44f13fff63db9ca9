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

/**
 * Componente para entrada de dados tipo CEP
 * 
 */
public class BBJMaskLabelCEP extends JPanel {

	// Titulo do componente CEP
	private String titulo;
	/**
	 * Panel with a title label and a CEP field masked "#####-###".
	 */
	private int maxchar;
	private int largura;
	private int larguralabel;
	private int posicaoLabel = 0;
	private boolean editavel = true;
	private BBJMask jtfCampo;
	private Color corFundo = new Color(255, 255, 255);
	// Posição do titulo no layout lateral
	public final static int POSICAO_TITULO_LATERAL = 0;
	// Posição do titulo no layout superior
	public final static int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto; 
	private BBJEstilos estilotextoNaoEditavel; 
	private BBJEstilos estilolabel; 
	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 */
	public BBJMaskLabelCEP(int maxchar, boolean isEditavel, int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}

	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 * @param largura
	 *            Largura do campo texto
	 */
	public BBJMaskLabelCEP(int maxchar, boolean isEditavel, int posicaoLabel,
			int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(String text) {
		this.getJtfCampo().setToolTipText(text);
	}

	/**
	 * @param maxchar
	 *            Inteiro contendo o tamanho máximo de caracteres
	 * @param isEditavel
	 *            Se o componente possui valor editável (verdadeiro) ou
	 *            apenas demonstra o valor(falso)
	 * @param posicaoLabel
	 *            Posicao do titulo do componente onde: LATERAL - lateral ao
	 *            campo SUPERIOR - acima do campo
	 * @param largura
	 *            Largura do campo texto
	 * @param larguralabel
	 *            Largura do Titulo do campo
	 */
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
	 * This method initializes this
	 */
	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		this.setBackground(corFundo);
		// LATERAL places the title beside the field on the X axis. Any other value uses the Y
		// axis, and paint draws the title.
		this.setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));

		// The field gets the "#####-###" mask together with the TIPO_CEP type.
		jtfCampo = new BBJMask("#####-###", BBJMask.TIPO_CEP);
		if (largura > 0) {
			// A preferred size of largura x 21 is applied only when largura > 0. No maximum size
			// is set here.
			Dimension dimfld = new Dimension(largura, 21);
			jtfCampo.setPreferredSize(dimfld);
		}
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel() ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

		// A blank " " label keeps its space in SUPERIOR mode, where the title is painted.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo);
		this.add(jlTitulo);
		// Pads so the field starts larguralabel pixels in. For example, larguralabel 60 with a
		// 30.2px title gives 29px of padding. No padding is added when the title is as wide as
		// larguralabel or wider.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds;

			bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0)
				this.add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds
						.getWidth()), 10)));
		}
		this.add(jtfCampo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#paint(java.awt.Graphics)
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// In SUPERIOR mode the title is drawn at (2, 10) over the children.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			g.drawString(titulo, 2, 10);
		}
	}

	/**
	 * @return Returns the editavel.
	 */
	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * @param editavel
	 *            The editavel to set.
	 */
	public void setEditavel(boolean editavel) {
		// The flag is stored and the field's editable state and colour follow it.
		this.editavel = editavel;
		jtfCampo.setEditable(editavel);
		jtfCampo.setBackground(editavel ? estilotexto.getBackcolor() : estilotextoNaoEditavel.getBackcolor());
	}

	/**
	 * @return Returns the posicaoLabel.
	 */
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * @param posicaoLabel
	 *            The posicaoLabel to set.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		// Only paint reads this afterwards; the layout axis was fixed at construction.
		this.posicaoLabel = posicaoLabel;
	}

	/**
	 * @return Returns the maxchar.
	 */
	public int getMaxchar() {
		return maxchar;
	}

	/**
	 * @param maxchar
	 *            The maxchar to set.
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
	 * @param titulo
	 *            The titulo to set.
	 */
	public void setTitulo(String titulo) {
		// Takes effect only in SUPERIOR mode, where paint reads it.
		this.titulo = titulo;
	}

	/**
	 * @return Returns the jtfCampo.
	 */
	public BBJMask getJtfCampo() {
		return jtfCampo;
	}

	/**
	 * @param jtfCampo
	 *            The jtfCampo to set.
	 */
	public void setJtfCampo(BBJMask jtfCampo) {
		this.jtfCampo = jtfCampo;
	}

	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return jtfCampo.getText();
	}

	/**
	 * @param text
	 *            The text to set.
	 */
	public void setText(String text) {
		jtfCampo.setText(text);
	}

	/**
	 * @return Returns the largura.
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * @param largura
	 *            The largura to set.
	 */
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

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setName(java.lang.String)
	 */
	public void setName(String name) {
		// Uses the field directly, so it relies on initialize having run, which every constructor
		// does.
		this.jtfCampo.setName(name);
	}

}
