/*
 * Panel pairing a title with a BBJComboBoxConvenioDebito, laid out in a row when the title is at
 * the side and in a column when it is on top. With the side position the title is the label's
 * text. With the top position the label holds a single space and paint draws the title just above
 * the combo. Optional widths set the combo's preferred width and pad the label area to a fixed
 * width. Selection, enabling, focus, name and tooltip are forwarded to the inner combo.
 */
package br.com.bb.plugins.dbt.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJComboBoxConvenioDebitoLabel<T> extends JPanel {

	private String titulo;
	/**
	 * Either POSICAO_TITULO_LATERAL or POSICAO_TITULO_SUPERIOR. initialize and paint treat any
	 * value other than 0 as the top position for layout, but paint draws the title only for 1.
	 */
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;

	private BBJLabel jlTitulo;

	private BBJComboBoxConvenioDebito comboConvenioDebito;
	
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;

	private boolean isEditavel;

	/**
	 * Kept so setEnabled can restore the tooltip after clearing it.
	 */
	private String toolTip;

	public BBJComboBoxConvenioDebitoLabel(String titulo, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();

	}

	public BBJComboBoxConvenioDebitoLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();

	}

	public BBJComboBoxConvenioDebitoLabel(String titulo, boolean isEditavel, int posicaoLabel, int larguralabel) {
		super();
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();

	}

	public BBJComboBoxConvenioDebitoLabel(String titulo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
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
		// The axis is fixed here, so changing posicaoLabel later through setPosicaoLabel affects
		// only paint, not the layout.
		setLayout(new BoxLayout(this, posicaoLabel == POSICAO_TITULO_LATERAL ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		
		
		comboConvenioDebito = new BBJComboBoxConvenioDebito();
		comboConvenioDebito.setOpaque(false);
		comboConvenioDebito.setFont(estilotexto.getFont());
		comboConvenioDebito.setForeground(estilotexto.getColor());
		comboConvenioDebito.setBackground(estilotexto.getBackcolor());
		comboConvenioDebito.setEditable(isEditavel());
		// A local label, so only the text set here and below shows; setTitulo after construction
		// does not change it.
		BBJLabel jlTitulo = new BBJLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setForeground(estilolabel.getColor());
		
		// With largura 0, the default from the shorter constructors, the combo keeps its own
		// preferred width.
		if (largura > 0) {
			Dimension dimfld = new Dimension(largura, 19);
			comboConvenioDebito.setPreferredSize(dimfld);
			comboConvenioDebito.setSize(dimfld);
			
		}
		// The minimum and maximum heights pin the combo at 19 pixels so BoxLayout does not stretch
		// it vertically.
		comboConvenioDebito.setMinimumSize(new Dimension(0, 19));
		comboConvenioDebito.setMaximumSize(new Dimension(2500, 19));

		if (posicaoLabel == POSICAO_TITULO_LATERAL) {
			jlTitulo.setText(titulo);
		}
		
		add(jlTitulo);
		// Pads the label area to larguralabel pixels: a width of 120 and a title measuring 80.4
		// pixels add a rigid area (int) 39.6 = 39 pixels wide. A title as wide as larguralabel or
		// wider adds nothing.
		if (larguralabel > 0) {
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if (larguralabel - bounds.getWidth() > 0) {
				add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
			}
		}
		
		add(comboConvenioDebito);
	}

	@Override
	public void setName(String name) {
		// Only the inner combo receives the name; the panel's own name is left unchanged.
		comboConvenioDebito.setName(name);
	}

	public void paint(Graphics g) {

		super.paint(g);

		// The title is painted after the children, with its baseline 5 pixels above the combo's
		// height measured up from the panel's bottom edge. For a 40-pixel panel and a 19-pixel
		// combo it is drawn at y = 16, x = 2.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			int posiy = (int) getSize().getHeight() - (comboConvenioDebito.getHeight() + 5);
			g.drawString(titulo, 2, posiy);
		}

	}

	public ConvenioDebitoTO getSelectedItem() {
		// The "Selecione" placeholder or an empty selection gives null, so callers get either a TO
		// or null.
		if (getComboBoxConvenioDebito().getSelectedItem() instanceof ConvenioDebitoTO) {
			return (ConvenioDebitoTO) getComboBoxConvenioDebito().getSelectedItem();
		}
		return null;
	}

	public void setEnabled(boolean enabled) {
		// Only the combo is enabled or disabled. Its tooltip is hidden while disabled and the
		// stored text comes back on enable.
		getComboBoxConvenioDebito().setEnabled(enabled);
		getComboBoxConvenioDebito().setToolTipText(enabled ? toolTip : null);
	}

	public void requestFocus() {
		getComboBoxConvenioDebito().requestFocus();
	}

	public void setSelectedItem(T obj) {
		// Casts to ConvenioDebitoTO, so a T of another type throws ClassCastException.
		comboConvenioDebito.setSelectedItem((ConvenioDebitoTO) obj);
	}

	public void setSelectedItem(int i) {
		// The int is boxed to an Integer and handed to the combo as the item itself, not as an
		// index. For a non-editable JComboBox the selection changes only if an equal element is in
		// the model.
		comboConvenioDebito.setSelectedItem(i);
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

	public BBJComboBoxConvenioDebito getComboBoxConvenioDebito() {
		// initialize always creates the combo, so this lazy creation matters only if the method
		// runs before initialize.
		if (comboConvenioDebito == null) {
			comboConvenioDebito = new BBJComboBoxConvenioDebito();
		}
		return comboConvenioDebito;
	}

	public void setToolTipText(String toolTip) {
		// Stored as well as applied, so a disable and re-enable puts it back.
		this.toolTip = toolTip;
		getComboBoxConvenioDebito().setToolTipText(toolTip);
	}

	public void selecionaPrimeiroItemCombo() {
		getComboBoxConvenioDebito().selecionaPrimeiroItemCombo();

	}


}
