/*
 * Pairs a title with a BBJComboBoxSituacao inside a transparent panel and remembers a tooltip for
 * the combo. Every constructor stores its arguments and then calls initialize, which styles the
 * parts, optionally fixes the combo width and pads the title. A side title becomes the label's
 * text; a top title is drawn by paint. Tooltip calls on the panel are stored in hint and shown on
 * the combo only while it is enabled. Name, enablement and selection calls go to the inner combo.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJComboBoxSituacaoLabel<T> extends JPanel {

	private String titulo;
	/**
	 * Expected to be POSICAO_TITULO_LATERAL or POSICAO_TITULO_SUPERIOR; any value other than 0
	 * gets the vertical layout, but only 1 has its title painted.
	 */
	private int posicaoLabel = 0;
	/**
	 * Target pixel width of the title column; 0 adds no padding.
	 */
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxSituacao comboSituacao;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	/**
	 * Read only when initialize builds the combo; setEditavel afterwards has no effect on it.
	 */
	private boolean isEditavel;
	/**
	 * Kept so setEnabled can restore the tooltip after the combo is disabled; starts empty.
	 */
	private String hint = "";
	
	public BBJComboBoxSituacaoLabel(String titulo, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}
	
	public BBJComboBoxSituacaoLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}

	public BBJComboBoxSituacaoLabel(String titulo, boolean isEditavel, int posicaoLabel,int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}

	public BBJComboBoxSituacaoLabel(String titulo,boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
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
		// The axis is fixed here from posicaoLabel; changing that field later does not rebuild the
		// layout.
		setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));

		comboSituacao = new BBJComboBoxSituacao();
		comboSituacao.setOpaque(false);
		comboSituacao.setFont(estilotexto.getFont());
		comboSituacao.setForeground(estilotexto.getColor());
		comboSituacao.setBackground(estilotexto.getBackcolor());
		comboSituacao.setEditable(isEditavel());

		// The single space keeps a line of text height in the vertical layout, where paint draws
		// the top title.
		BBJLabel jlTitulo = new BBJLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setForeground(estilolabel.getColor());

		// Example: largura 200 gives the combo a preferred size of 200x19.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboSituacao.setPreferredSize(dimfld);
			comboSituacao.setSize(dimfld);
		}
		
		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}

		add(jlTitulo);

		// Pads the title to larguralabel: with 120 and a title 80 pixels wide, a 40x10 rigid area
		// is added; a wider title gets none.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if (larguralabel-bounds.getWidth() > 0) {
				add(Box.createRigidArea(new Dimension(((int)(larguralabel-bounds.getWidth())),10)));
			}
		}
		
		add(comboSituacao);
	}

	/**
	 * Names the inner combo, not the panel, so a lookup by component name finds the combo.
	 */
	public void setName(String name){
		comboSituacao.setName(name);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);

		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {

			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			int posiy = (int) (getSize().getHeight() - (comboSituacao.getHeight() + 5));
			g.drawString(titulo, 2, posiy);
		}
	}
	
	public ConvenioTO getSelectedItem(){
		if(getComboBoxSituacao() != null){
			return (ConvenioTO)getComboBoxSituacao().getSelectedItem();
		}
		return null;
	}
	
	/**
	 * Disabling removes the combo's tooltip, and enabling puts back the stored hint. A hint set
	 * while disabled shows at once, because setHint writes the tooltip without checking
	 * enablement.
	 */
	public void setEnabled(boolean enabled){
		getComboBoxSituacao().setEnabled(enabled);
		getComboBoxSituacao().setToolTipText(enabled ? hint : null);
	}
	
	/**
	 * T is not tied to the combo's item type; the object goes to the combo as given.
	 */
	public void setSelectedItem(T obj){
			comboSituacao.setSelectedItem(obj);		
	}

	/**
	 * Permite que o texto do tooltip vá para o combobox.
	 * @param toolTip
	 */	
	public void setToolTipText(String toolTip) {
		// Goes through setHint so the text also survives a disable and enable cycle.
		setHint(toolTip);
	}
	/**
	 * Guarda o texto do tooltip e o repassa ao combobox.
	 * @param text
	 */
	public void setHint(String text) {
		hint = text;
		getComboBoxSituacao().setToolTipText(text);
	}
	
	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Affects only later paint calls; the layout axis and label text set in initialize stay
	 * unchanged.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * Changes only the painted top title; a side title already in the label is not updated.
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

	public BBJComboBoxSituacao getComboBoxSituacao() {
		return comboSituacao;
	}

	/**
	 * Swaps the reference only: the combo added in initialize stays on screen, while forwarding
	 * and tooltip calls then act on the new one.
	 */
	public void setComboBoxSituacao(BBJComboBoxSituacao comboBoxSituacao) {
		this.comboSituacao = comboBoxSituacao;
	}
	
	
}
