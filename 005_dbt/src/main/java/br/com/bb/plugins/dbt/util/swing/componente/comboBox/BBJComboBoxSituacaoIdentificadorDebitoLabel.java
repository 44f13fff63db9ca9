/*
 * Pairs a title with a BBJComboBoxSituacaoIdentificadorDebito inside a transparent panel. Every
 * constructor stores its arguments and then calls initialize, which styles the combo and label,
 * optionally fixes the combo width and pads the title to a set width. A side title becomes the
 * label's text; a top title is drawn by paint above the combo. Name, enablement and selection
 * calls go to the inner combo, and its carregar is not called here.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJComboBoxSituacaoIdentificadorDebitoLabel<T> extends JPanel {

	private String titulo;
	/**
	 * Expected to be POSICAO_TITULO_LATERAL or POSICAO_TITULO_SUPERIOR; any value other than 0
	 * gets the vertical layout, but only 1 has its title painted.
	 */
	private int posicaoLabel = 0;
	/**
	 * Target pixel width of the title column; 0, left by the shorter constructors, adds no
	 * padding.
	 */
	private int larguralabel;
	/**
	 * Preferred combo width in pixels; 0 keeps the combo's own preferred size.
	 */
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxSituacaoIdentificadorDebito comboBoxSituacaoIdentificadorDebito;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	/**
	 * Read only while initialize builds the combo, so setEditavel afterwards does not change the
	 * existing combo.
	 */
	private boolean isEditavel;
	
	public BBJComboBoxSituacaoIdentificadorDebitoLabel(String titulo, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}
	
	public BBJComboBoxSituacaoIdentificadorDebitoLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJComboBoxSituacaoIdentificadorDebitoLabel(String titulo, boolean isEditavel, int posicaoLabel,int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxSituacaoIdentificadorDebitoLabel(String titulo,boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		super();
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;

		setOpaque(false);
		// The axis is chosen once here; setPosicaoLabel later does not rebuild the layout.
		setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));

		comboBoxSituacaoIdentificadorDebito = new BBJComboBoxSituacaoIdentificadorDebito();
		comboBoxSituacaoIdentificadorDebito.setOpaque(false);
		comboBoxSituacaoIdentificadorDebito.setFont(estilotexto.getFont());
		comboBoxSituacaoIdentificadorDebito.setForeground(estilotexto.getColor());
		comboBoxSituacaoIdentificadorDebito.setBackground(estilotexto.getBackcolor());
		comboBoxSituacaoIdentificadorDebito.setEditable(isEditavel());

		// The single space gives the label a line of text height even when no side title is set.
		// In the vertical layout, that line is where paint draws the top title.
		BBJLabel jlTitulo = new BBJLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setForeground(estilolabel.getColor());

		// Example: largura 150 gives the combo a preferred size of 150x19.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboBoxSituacaoIdentificadorDebito.setPreferredSize(dimfld);
			comboBoxSituacaoIdentificadorDebito.setSize(dimfld);
		}
		
		// Minimum and maximum heights of 19 stop BoxLayout from stretching the combo vertically,
		// while the width may grow up to 2500 to fill the row.
		comboBoxSituacaoIdentificadorDebito.setMinimumSize(new Dimension(0,19));
		comboBoxSituacaoIdentificadorDebito.setMaximumSize(new Dimension(2500,19));
		
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}

		add(jlTitulo);

		// The title is measured in the label font, and the rest of larguralabel becomes a rigid
		// gap. Example: larguralabel 120 with a title 80 pixels wide adds a 40x10 area; a title as
		// wide or wider gets no gap. The measure uses titulo even in the top-title layout, where
		// the label itself stays blank.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if (larguralabel-bounds.getWidth() > 0) {
				add(Box.createRigidArea(new Dimension(((int)(larguralabel-bounds.getWidth())),10)));
			}
		}
		
		add(comboBoxSituacaoIdentificadorDebito);
	}

	/**
	 * Names the inner combo instead of the panel, so a lookup by component name reaches the combo.
	 */
	public void setName(String name){
		comboBoxSituacaoIdentificadorDebito.setName(name);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);

		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {

			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			int posiy = (int) (getSize().getHeight() - (comboBoxSituacaoIdentificadorDebito.getHeight() + 5));
			g.drawString(titulo, 2, posiy);
		}
	}
	
	/**
	 * Returns null while the blank first entry is selected; any item set through setSelectedItem
	 * is cast to SituacaoIdentificadorDebitoTO.
	 */
	public SituacaoIdentificadorDebitoTO getSelectedItem(){
		if(getComboBoxSituacaoIdentificadorDebito() != null){
			return (SituacaoIdentificadorDebitoTO)getComboBoxSituacaoIdentificadorDebito().getSelectedItem();
		}
		return null;
	}
	
	/**
	 * Only the combo is enabled or disabled; the panel and its label keep their own state.
	 */
	public void setEnabled(boolean enabled){
		getComboBoxSituacaoIdentificadorDebito().setEnabled(enabled);
	}
	
	/**
	 * T is not tied to the combo's item type; the object goes to the combo as given.
	 */
	public void setSelectedItem(T obj){
			comboBoxSituacaoIdentificadorDebito.setSelectedItem(obj);		
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Affects only later paint calls; the layout axis and label text chosen in initialize stay as
	 * they were.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * Changes only the painted top title; a side title already copied into the label is not
	 * updated.
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public BBJLabel getJlTitulo() {
		return jlTitulo;
	}

	public void setJlTitulo(BBJLabel jlTitulo) {
		this.jlTitulo = jlTitulo;
	}

	public boolean isEditavel() {
		return isEditavel;
	}

	public void setEditavel(boolean isEditavel) {
		this.isEditavel = isEditavel;
	}

	public BBJComboBoxSituacaoIdentificadorDebito getComboBoxSituacaoIdentificadorDebito() {
		return comboBoxSituacaoIdentificadorDebito;
	}

	/**
	 * Swaps the reference only: the combo added in initialize stays on screen, while the
	 * forwarding methods then act on the new one.
	 */
	public void setComboBoxSituacaoIdentificadorDebito(BBJComboBoxSituacaoIdentificadorDebito comboBoxSituacaoIdentificadorDebito) {
		this.comboBoxSituacaoIdentificadorDebito = comboBoxSituacaoIdentificadorDebito;
	}
	

}
