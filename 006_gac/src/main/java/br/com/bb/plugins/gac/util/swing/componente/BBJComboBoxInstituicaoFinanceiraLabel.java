/*
 * Builds a panel that pairs a title with a combo box listing InstituicaoFinanceiraTO items, in the
 * same way as the convênio panel. Constructors store their arguments and call initialize, which
 * styles and sizes the combo, then adds the title label, an optional padding spacer and the combo.
 * A side title sits in the label in a horizontal layout, while a top title is drawn by paint above
 * the combo in a vertical layout. Enabling and tooltips go to the combo, with the tooltip kept in
 * a field so it can be restored. The combo can be swapped through its setter, which does not touch
 * the panel's children.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxListaInstituicaoFinanceira;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJComboBoxInstituicaoFinanceiraLabel<T> extends JPanel {
	
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxListaInstituicaoFinanceira comboBoxBanco; 
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	private String toolTip;

	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}	
	
	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}
	
	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel, int posicaoLabel, int larguralabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();		
	}

	public BBJComboBoxInstituicaoFinanceiraLabel(String titulo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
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
		// Any posicaoLabel other than POSICAO_TITULO_LATERAL stacks vertically. The layout is
		// fixed here, so later calls to setPosicaoLabel affect only paint.
		setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL) ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
		comboBoxBanco = new BBJComboBoxListaInstituicaoFinanceira();
		
		comboBoxBanco.setOpaque(false);
		comboBoxBanco.setFont(estilotexto.getFont());
		comboBoxBanco.setForeground(estilotexto.getColor());
		comboBoxBanco.setBackground(estilotexto.getBackcolor());	
		comboBoxBanco.setEditable(isEditavel());
        // A one-space text keeps the label's row in the vertical layout when paint draws the title
        // instead.
        BBJLabel jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
		jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
		
		// When largura is 0, the default for constructors without it, the combo keeps its natural
		// preferred size.
		if (largura > 0){
            Dimension dimfld = new Dimension(largura, 19);
			comboBoxBanco.setPreferredSize(dimfld);
			comboBoxBanco.setSize(dimfld);
		}

        // Only the maximum is pinned here, so BoxLayout can widen the combo up to 3000 pixels but
        // not make it taller than 19.
        comboBoxBanco.setMaximumSize(new Dimension(3000, 19));
		
		if (posicaoLabel == POSICAO_TITULO_LATERAL){
			jlTitulo.setText(titulo);
		}
		
		add(jlTitulo);
		
		// Pads the title out to larguralabel pixels. For example, 150 minus a measured title width
		// of 90.7 gives a spacer (int)59.3 = 59 pixels wide; no spacer is added when the title
		// fills that width or more.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);			
			if (larguralabel - bounds.getWidth() > 0){
    			add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()), 10)));
			}
		}
		
		add(comboBoxBanco);		
	
	}
	
	public void setName(String name){
		comboBoxBanco.setName(name);
	}
	
	// With the title on top, it is drawn directly above the combo box
	public void paint(Graphics g){
		super.paint(g);
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR){
			g.setFont(estilolabel.getFont());
			g.setColor(estilolabel.getColor());
			// The baseline sits 5 pixels above the combo's top edge. For example, a 45-pixel panel
			// with a 19-pixel combo gives 45 - 24 = 21, with the text drawn at x = 2.
			int posiy = (int) getSize().getHeight() - (comboBoxBanco.getHeight()+5);
			g.drawString(titulo, 2, posiy);
		}
	}
	
	 
	 public InstituicaoFinanceiraTO getSelectedItem() {
        // The null check matters because setComboBoxInstituicaoFinanceira can store null. The
        // method returns null when there is no combo, no selection, or a selection that is not an
        // InstituicaoFinanceiraTO.
        if (this.getComboBoxInstituicaoFinanceira() != null) {
            Object selectedItem = this.getComboBoxInstituicaoFinanceira().getSelectedItem();
            if (selectedItem instanceof InstituicaoFinanceiraTO)
                return (InstituicaoFinanceiraTO)selectedItem;
            else
                return null;
        } else
            return null;
	 }
	 
	 public void setEnabled(boolean enabled){
		 // Clears the combo's tooltip while it is disabled and puts the stored text back when it
		 // is enabled again.
		 getComboBoxInstituicaoFinanceira().setEnabled(enabled);
		 getComboBoxInstituicaoFinanceira().setToolTipText((enabled) ? toolTip : null);
	 }

    public void setToolTipText(final String toolTip) {
        this.getComboBoxInstituicaoFinanceira().setToolTipText(toolTip);
        // Stored so setEnabled(true) can restore the tooltip.
        this.toolTip = toolTip;
    }


    public void setSelectedItem(T obj) {
        // Passes obj through without a cast, so the combo receives any T unchanged.
        comboBoxBanco.setSelectedItem(obj);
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

    public BBJComboBoxListaInstituicaoFinanceira getComboBoxInstituicaoFinanceira() {
        // Returns the field as it is, with no on-demand creation, so the result is null after
        // setComboBoxInstituicaoFinanceira(null).
        return comboBoxBanco;
    }

    public void setComboBoxInstituicaoFinanceira(final BBJComboBoxListaInstituicaoFinanceira comboBoxBanco) {
        // Replaces only the field: the combo added to the panel in initialize stays on screen,
        // while the delegating methods here switch to the new one.
        this.comboBoxBanco = comboBoxBanco;
    }
}
