/*
 * A panel that pairs an agency caption (by default "Agência: ") with a right-aligned masked text
 * field using the pattern "####-&". The layout is horizontal with a side caption and vertical with
 * a top caption. A top caption is painted by paint at a fixed baseline, while a label holding a
 * single space keeps its row. Editability and background are set at build time and again by
 * setEditavel. Text, name, focus listeners, enabling and tooltip are passed to the field. main
 * opens a small frame to show the component.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabelAgencia extends JPanel {
	private String titulo;

	private int maxchar;

	private int largura;

	private int larguralabel;

	private int posicaoLabel = 0;

	private boolean editavel = true;

	private BBJMaskTextField jtfCampo;

	private Color corFundo = new Color(255, 255, 255);

	public static final int POSICAO_TITULO_LATERAL = 0;

	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;

	private BBJEstilos estilotextoNaoEditavel;

	private BBJEstilos estilolabel;

	/**
	 * The constructors without a title all end in the five-argument one, which uses the default
	 * caption.
	 */
	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel,
			int posicaoLabel) {
		this(maxchar, isEditavel, posicaoLabel, 0);
	}

	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel,
			int posicaoLabel, int largura) {
		this(maxchar, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJMaskLabelAgencia(String titulo, int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.maxchar = maxchar;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJMaskLabelAgencia(int maxchar, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		this.titulo = "Agência: ";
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
		setBackground(corFundo);
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL)
				? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));
		jtfCampo = new BBJMaskTextField("####-&");
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
		}
		// Caps the field at 19 px high so a vertical layout cannot stretch it, while still letting
		// it widen.
		jtfCampo.setMaximumSize(new Dimension(2000, 19));
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground((isEditavel() ? this.estilotexto
				.getBackcolor() : this.estilotextoNaoEditavel.getBackcolor()));
		jtfCampo.setForeground(this.estilotexto.getColor());
		jtfCampo.setFont(this.estilotexto.getFont());
		jtfCampo.alinharDireita();
		// In top-caption mode the label keeps a single space, which holds a label-high row above
		// the field where paint draws the title.
		JLabel jlTitulo = new JLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(this.titulo);
		}
		add(jlTitulo);
		if (larguralabel > 0) {
			
			FontRenderContext frc = new FontRenderContext(null, true, false);
			// The full title is measured even when the label shows only a space, so the padding is
			// the same in both modes.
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
			// Fixed baseline of 8 px inside the row held by the blank label.
			g.drawString(this.titulo, 2, 8);
		}

	}

	public boolean isEditavel() {
		return this.editavel;
	}

	public void setEditavel(boolean editavel) {
		// Unlike the flag alone, this restyles the field at once: it toggles editability and
		// switches the background style.
		getJtfCampo().setEditable(editavel);
		getJtfCampo().setBackground((editavel ? this.estilotexto
				.getBackcolor() : this.estilotextoNaoEditavel.getBackcolor()));
		this.editavel = editavel;
	}

	public void setName(String name) {
		getJtfCampo().setName(name);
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
		// Only the stored title changes. The side label keeps its old text, while a top caption
		// shows the new title on the next paint.
		this.titulo = titulo;
	}

	public BBJMaskTextField getJtfCampo() {
		return this.jtfCampo;
	}

	public void setJtfCampo(BBJMaskTextField jtfCampo) {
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

	public void setEnabled(boolean enabled) {
		getJtfCampo().setEnabled(enabled);
	}

	public synchronized void addFocusListener(FocusListener l) {
		getJtfCampo().addFocusListener(l);
	}

	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text);
	}

	/**
	 * Demo entry point: a 200×200 frame with an editable, side-captioned agency field.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.add(new BBJMaskLabelAgencia(10, true, 0));
		frm.setSize(new Dimension(200, 200));
		frm.setPreferredSize(new Dimension(200, 200));
		frm.setVisible(true);
	}

}
