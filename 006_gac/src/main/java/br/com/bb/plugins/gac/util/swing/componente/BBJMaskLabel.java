/*
 * A panel that pairs a caption with a masked text field. With a side caption, a JLabel comes
 * before the field in a horizontal BoxLayout. With a top caption, the layout is vertical and paint
 * draws the caption straight onto the panel above the field. initialize builds all children and
 * runs again whenever setTitulo is called. Text, mask, focus, enabling and tooltip go to the
 * field.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.InvalidObjectException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJMaskLabel extends JPanel {

	private String titulo;
	
	private int largura;

	private int larguralabel;

	private int posicaoLabel = 0;

	private boolean editavel = true;

	private BBJMask jtfCampo;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;

	private JLabel jlTitulo;
	
	/**
	 * Last tooltip set, kept so setEnabled(true) can restore it after a disable cleared it.
	 */
	private String toolTip = "";

	private JLabel getJlTitulo() {
		if (jlTitulo == null) {
			jlTitulo = new JLabel();
			jlTitulo.setText("");
		}
		return jlTitulo;
	}

	public BBJMaskLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		this(titulo, isEditavel, posicaoLabel, 0);
	}

	public BBJMaskLabel(String titulo, boolean isEditavel, int posicaoLabel,
			int largura) {
		this(titulo, isEditavel, posicaoLabel, largura, 0);
	}

	public BBJMaskLabel(String titulo, boolean isEditavel, int posicaoLabel,
			int largura, int larguralabel) {
		this.titulo = titulo;
		this.editavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * initialize creates a new BBJMask on each run, so a field obtained earlier from getJtfCampo
	 * is no longer the one on screen after a rebuild.
	 */
	private void initialize() {
		this.estilotexto = BBJEstilos.TEXTOEDITAVEL;
		this.estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		this.estilolabel = BBJEstilos.LABELTEXTO;
		setOpaque(false);
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL)
				? BoxLayout.X_AXIS
				: BoxLayout.Y_AXIS));
		// The height cap is 19 px for a side caption and 38 px for a top caption, which leaves a
		// row for the caption painted above the field.
		setMaximumSize(new Dimension(1500,
				(posicaoLabel == POSICAO_TITULO_LATERAL) ? 19 : 38));

		jtfCampo = new BBJMask();
		// A largura of 0 leaves the field's preferred size to the BBJMask itself.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			jtfCampo.setPreferredSize(dimfld);
			jtfCampo.setSize(dimfld);
		}

		// editavel is read only here. A later setEditavel changes the background only once
		// setTitulo rebuilds the panel.
		jtfCampo.setBackground((isEditavel() ? this.estilotexto.getBackcolor()
				: this.estilotextoNaoEditavel.getBackcolor()));
		jtfCampo.setForeground(this.estilotexto.getColor());
		jtfCampo.setFont(this.estilotexto.getFont());
		// Must run before the padding step below, which measures the title with the label's font.
		configuraFonteEFundo();
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			getJlTitulo().setText(getTitulo());
			add(getJlTitulo());
		}
		// Pads the caption out to larguralabel. For example, larguralabel 100 and a title 62.4 px
		// wide give a 37 px rigid area. The title is measured even in top-caption mode, where the
		// label is not added.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = getJlTitulo().getFont().getStringBounds(
					getTitulo(), frc);
			if ((larguralabel - bounds.getWidth()) > 0) {
				add(Box.createRigidArea(new Dimension(
						(int) (larguralabel - bounds.getWidth()), 15)));
			}
		}
		add(jtfCampo);
	}

	private void configuraFonteEFundo() {
		getJlTitulo().setFont(estilolabel.getFont());
		getJlTitulo().setForeground(estilolabel.getColor());
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// Places the caption's baseline 5 px above the field's top. For example, a 38 px panel
			// with a 19 px field gives y = 14.
			int posiy = (int) getSize().getHeight() - (jtfCampo.getHeight() + 5);
			g.drawString(getTitulo(), 2, posiy);
		}

	}

	public boolean isEditavel() {
		return this.editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	public int getPosicaoLabel() {
		return this.posicaoLabel;
	}

	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
		// All children are removed first, so the rebuild does not add a second label or field.
		removeAll();
		initialize();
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

	public void setText(String texto) {
		// The text goes through setMaskText, so the field's mask applies; getText returns the
		// field's text as it is.
		jtfCampo.setMaskText(texto);
	}

	public int getLargura() {
		return this.largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}

	public String getMask() {
		return getJtfCampo().getMask();
	}

	public void setMask(String newMask) {
		getJtfCampo().setMask(newMask);
	}

	public void requestFocus() {
		getJtfCampo().requestFocus();
	}

	public void setEnabled(boolean enabled) {
		getJtfCampo().setEnabled(enabled);
		// Disabling removes the tooltip; enabling puts back the one saved in toolTip.
		getJtfCampo().setToolTipText(enabled ? toolTip : null);
	}
	
	@Override
	public void setToolTipText(String text) {
		getJtfCampo().setToolTipText(text);
		toolTip = text;
	}

	public void setData(String textoComplemento) {
		// An InvalidObjectException from the field is logged at debug level and not rethrown.
		try {
			getJtfCampo().setData(textoComplemento);
		} catch (InvalidObjectException e) {
			UtilLog.getLog().debug(e);
		}
	}
}
