/*
 * Pairs a title with a BBJMaskDateChooser in one transparent panel, laid out in a row for a
 * lateral title or a column for a superior one, with an optional spacer padding the title to
 * larguralabel. The editable flag given at construction sets the chooser's enabled state and
 * background color once, in initialize. Afterwards, dates, focus listeners, names, tooltips,
 * visibility and the enabled state all go straight to the chooser. In the superior position paint
 * draws the title itself.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.FocusListener;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class BBJDateChooserLabel extends JPanel {

	private String titulo;
	private int largura;
	
	private int larguralabel;
	private int posicaoLabel = POSICAO_TITULO_LATERAL;
	private boolean editavel = true;
	private BBJMaskDateChooser campoData;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilotextoNaoEditavel;
	private BBJEstilos estilolabel;
	/**
	 * Kept so setEnabled can restore the tooltip after disabling cleared it.
	 */
	private String toolTip = "";

	public BBJDateChooserLabel(String titulo, boolean isEditavel,
			int posicaoLabel) {
		// The shorter constructors pass 0 for largura and larguralabel, meaning no fixed width and
		// no spacer.
		this(titulo, isEditavel, posicaoLabel, 0);
	}

	public BBJDateChooserLabel(String titulo, boolean isEditavel,
			int posicaoLabel, int largura) {
		this(titulo, isEditavel, posicaoLabel, largura, 0);

	}
	public BBJDateChooserLabel(String titulo, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		super();
		this.titulo = titulo;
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

		setOpaque(false);

		setLayout(new BoxLayout(this,
				posicaoLabel == BBJDateChooserLabel.POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS
						: BoxLayout.Y_AXIS));

		campoData = new BBJMaskDateChooser();

		// Only the preferred width comes from largura; the height stays at 19.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura,
					19);
			campoData.setPreferredSize(dimfld);
			
		}
		// Lets BoxLayout stretch the field up to 3000 pixels wide while its height stays at 19.
		campoData.setMaximumSize(new Dimension(3000,
				19));

		// A non-editable field is also disabled and gets the TEXTONAOEDITAVEL background.
		campoData.setBackground(isEditavel() ? this.estilotexto
				.getBackcolor()
				: this.estilotextoNaoEditavel.getBackcolor());
		campoData.setEnabled(isEditavel());
		campoData.setForeground(this.estilotexto
				.getColor());
		campoData.setFont(this.estilotexto.getFont());

		// The label is only a local, so a later setTitulo can change the screen only through
		// paint, in the superior position.
		JLabel jlTitulo = new JLabel(" ");

		jlTitulo.setFont(this.estilolabel.getFont());
		jlTitulo.setForeground(this.estilolabel.getColor());

		if (posicaoLabel == BBJDateChooserLabel.POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		add(jlTitulo);

		if (larguralabel > 0) {
			java.awt.font.FontRenderContext frc = new java.awt.font.FontRenderContext(
					null, true, false);
			java.awt.geom.Rectangle2D bounds = jlTitulo.getFont()
					.getStringBounds(titulo, frc);
			// The spacer width is larguralabel minus the title's measured width, truncated to int;
			// a title wider than larguralabel gets no spacer.
			if (larguralabel -  bounds.getWidth() > 0){
				add(Box.createRigidArea(new Dimension( (int)(larguralabel - bounds.getWidth()),
						10)));	
			}
		}		
		add(campoData);

	}
	public void setVisible(boolean visivel) {
		// Visibility is applied to the panel and also to the chooser.
		super.setVisible(visivel);
		getCampoData().setVisible(visivel);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (posicaoLabel == BBJDateChooserLabel.POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// The superior title is drawn at a fixed baseline y = 10, x = 2.
			g.drawString(titulo, 2, 10);
		}
	}

	/**
	 * Listeners go to the chooser; the panel itself registers none.
	 */
	public void addFocusListener(FocusListener l) {
		getCampoData().addFocusListener(l);
	}

	public boolean isEditavel() {
		return editavel;
	}

	/**
	 * Only stores the flag; the field's enabled state and color were fixed in initialize.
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

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public BBJMaskDateChooser getCampoData() {
		return campoData;
	}

	/**
	 * Returns the same Date as getDate.
	 */
	public Date getText() {
		return campoData.getDate();
	}

	public void setText(Date date) {
		campoData.setDate(date);
	}

	public int getLargura() {
		return largura;
	}

	public void setLargura(int largura) {
		this.largura = largura;
	}
	public void limpar() {
		this.getCampoData().limpar();
	}
	/**
	 * Disabling also makes the field unfocusable and removes its tooltip; enabling brings back the
	 * stored one.
	 */
	public void setEnabled(boolean enabled) {
		getCampoData().setEnabled(enabled);
		getCampoData().setFocusable(enabled);
		getCampoData().setToolTipText(enabled ? this.toolTip : null);
	}
	public void setName(String name) {
		getCampoData().setName(name);
	}
	/**
	 * Reads the chooser's name, so it matches what setName stored.
	 */
	public String getName() {
		return getCampoData().getName();
	}
	public void setToolTipText(String text) {		
		getCampoData().setToolTipText(text);
		this.toolTip = text;
	}
	public Date getDate() {
		return getCampoData().getDate();
	}
	
	public void requestFocus() {
		getCampoData().requestFocus();
	}	
}
