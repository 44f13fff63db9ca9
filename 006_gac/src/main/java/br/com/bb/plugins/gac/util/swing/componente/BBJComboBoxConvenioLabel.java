/*
 * Builds a panel that pairs a title with a combo box of ConvenioTO items. Each constructor stores
 * its arguments and then calls initialize, which styles the combo from BBJEstilos and sizes it. It
 * then adds the label, an optional spacer and the combo, in that order. With the title at the side
 * it sits in the label and the panel lays out horizontally; with the title on top the panel stacks
 * vertically and paint draws the title itself. Name, enabling, focus and tooltip calls go to the
 * inner combo, and the tooltip is kept in a field so setEnabled can bring it back.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxConvenio;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJComboBoxConvenioLabel<T> extends JPanel {
	
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxConvenio comboConvenio; 
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	private String toolTip;
	
	public BBJComboBoxConvenioLabel(String titulo, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}	
	
	public BBJComboBoxConvenioLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}
	
	public BBJComboBoxConvenioLabel(String titulo, boolean isEditavel, int posicaoLabel, int larguralabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();		
	}

	public BBJComboBoxConvenioLabel(String titulo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();		
	}
	
	private void initialize(){
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		
		setOpaque(false);		
		
		// Only POSICAO_TITULO_LATERAL gives a horizontal layout; any other value, not just
		// POSICAO_TITULO_SUPERIOR, stacks label and combo vertically. Changing posicaoLabel later
		// through its setter does not rebuild this layout; only paint reads the new value.
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL) ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		comboConvenio = new BBJComboBoxConvenio();
		
		comboConvenio.setOpaque(false);
		comboConvenio.setFont(estilotexto.getFont());
		comboConvenio.setForeground(estilotexto.getColor());
		comboConvenio.setBackground(estilotexto.getBackcolor());	
		comboConvenio.setEditable(isEditavel());
		// The label starts with one space rather than an empty text, so it still takes up a row
		// when the title is drawn by paint instead of by the label.
		BBJLabel jlTitulo = new BBJLabel(" ");
		jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
		jlTitulo.setForeground(estilolabel.getColor());
		
		// Constructors without a largura argument leave it at 0, so the combo keeps its own
		// preferred size.
		if (largura > 0){
            Dimension dimfld = new Dimension(largura, 19);
			comboConvenio.setPreferredSize(dimfld);
			comboConvenio.setSize(dimfld);
		}

        // Pinning minimum and maximum heights to 19 lets BoxLayout stretch the combo sideways, up
        // to 2500 pixels, while its height stays fixed.
        comboConvenio.setMinimumSize(new Dimension(0, 19));
        comboConvenio.setMaximumSize(new Dimension(2500, 19));
		
		if (posicaoLabel == POSICAO_TITULO_LATERAL){
			jlTitulo.setText(titulo);
		}
		
		add(jlTitulo);
		
		// The spacer pads the title to a fixed column width. For example, with larguralabel 120
		// and a title measured at 80.4 pixels, a rigid area (int)39.6 = 39 pixels wide is added. A
		// title as wide as larguralabel or wider gets no spacer.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);			
			if (larguralabel - bounds.getWidth() > 0){
    			add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
			}
		}
		
		add(comboConvenio);		
	
	}
	
	public void setName(String name){
		comboConvenio.setName(name);
	}
	
	// With the title on top, it is drawn directly above the combo box
	public void paint(Graphics g){
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR){
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// posiy is the text baseline, 5 pixels above the top edge of the combo. For example, a
			// 40-pixel panel with a 19-pixel combo gives 40 - 24 = 16, with the text drawn 2
			// pixels from the left edge.
			int posiy = (int) getSize().getHeight() - (comboConvenio.getHeight()+5);
			g.drawString(titulo, 2, posiy);
		}
	}
	
	 /**
	  * Returns null when nothing is selected or when the selection is not a ConvenioTO, such as
	  * text typed into an editable combo.
	  */
	 public ConvenioTO getSelectedItem() {
		 if (getComboBoxConvenio().getSelectedItem() instanceof ConvenioTO) {
			 return (ConvenioTO) getComboBoxConvenio().getSelectedItem();
		 }
		 else {
			 return null;
		 }
	 }
	 
	 /**
	  * Only the inner combo is enabled or disabled. While it is disabled its tooltip is cleared,
	  * and enabling it again restores the text stored by setToolTipText.
	  */
	 public void setEnabled(boolean enabled){
		 getComboBoxConvenio().setEnabled(enabled);
		 getComboBoxConvenio().setToolTipText((enabled) ? toolTip : null);
	 }
	 
	 public void requestFocus(){
		 getComboBoxConvenio().requestFocus();
	 }

     /**
      * A T that is not a ConvenioTO fails here with a ClassCastException.
      */
     public void setSelectedItem(T obj) {
         comboConvenio.setSelectedItem((ConvenioTO)obj);
     }
	 
    /**
     * Passes the index straight to the inner combo's own int overload.
     */
    public void setSelectedItem(int i){
   	    comboConvenio.setSelectedItem(i);
    }         
	
	//Getters e Setters
	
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
	
	public BBJComboBoxConvenio getComboBoxConvenio(){
		// Creates the combo on demand when the field is null; initialize has already set it by the
		// time any constructor returns.
		if (comboConvenio == null ) {
			comboConvenio = new BBJComboBoxConvenio();
		}
		return this.comboConvenio;
	}
	
	public void setToolTipText(String toolTip){
		// Kept so that setEnabled(true) can restore the tooltip after a disable has cleared it.
		this.toolTip = toolTip;
		getComboBoxConvenio().setToolTipText(toolTip);
	}

	public void selecionaPrimeiroItemCombo() {
		getComboBoxConvenio().selecionaPrimeiroItemCombo();
	}

}
