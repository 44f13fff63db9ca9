package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxNacionalidade;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel pairing a BBJLabel title with a BBJComboBoxNacionalidade; its layout matches
 * BBJComboBoxLabel.
 */
public class BBJComboBoxNacionalidadeLabel<T> extends JPanel {
	
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxNacionalidade comboBoxNacionalidade;
	
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	private boolean isEditavel;
	
	private String toolTip = "";
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param posicaoLabel posicao do label 0 para lateral esquerda e 1 para superior
	 */
	public BBJComboBoxNacionalidadeLabel(String titulo, int posicaoLabel){
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		initialize();
	}
	
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param isEditavel indica se sera editavel ou nao
	 @param posicaoLabel posicao do label 0 para lateral esquerda e 1 para superior
	 */
	public BBJComboBoxNacionalidadeLabel(String titulo, boolean isEditavel, int posicaoLabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		initialize();
	}
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param isEditavel indica se sera editavel ou nao
	 @param posicaoLabel posicao do label 0 para lateral esquerda e 1 para superior
	 @param larguralabel largura do label em pixel
	 */
	public BBJComboBoxNacionalidadeLabel(String titulo,boolean isEditavel, 
			int posicaoLabel, int larguralabel) {
		this.titulo = titulo;
		this.posicaoLabel = posicaoLabel;
		this.isEditavel = isEditavel;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param isEditavel indica se sera editavel ou nao
	 @param posicaoLabel posicao do label 0 para lateral esquerda e 1 para superior
	 @param largura largura do componente
	 @param larguralabel largura do label em pixel
	 */
	public BBJComboBoxNacionalidadeLabel(String titulo, boolean isEditavel,
			int posicaoLabel, int largura, int larguralabel) {
		this.titulo = titulo;
		this.isEditavel = isEditavel;
		this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}
	
	/**
	 * Reads largura, larguralabel and isEditavel, so those fields must be assigned before this is
	 * called.
	 */
	private void initialize() {
		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTO;
		setOpaque(false);
		// Any value other than POSICAO_TITULO_LATERAL gives a vertical layout.
		setLayout(new BoxLayout(this, posicaoLabel==POSICAO_TITULO_LATERAL?BoxLayout.X_AXIS:BoxLayout.Y_AXIS));
		
        comboBoxNacionalidade = new BBJComboBoxNacionalidade();
        comboBoxNacionalidade.setOpaque(false);
        comboBoxNacionalidade.setFont(estilotexto.getFont());
        comboBoxNacionalidade.setForeground(estilotexto.getColor());
        comboBoxNacionalidade.setBackground(estilotexto.getBackcolor());
        comboBoxNacionalidade.setEditable(isEditavel());
        
        jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
        
		// No maximum size is set here, so BoxLayout may stretch the combo's height.
		if (largura > 0) {
			Dimension dimfld = new java.awt.Dimension(largura,19);
			comboBoxNacionalidade.setPreferredSize(dimfld);
			comboBoxNacionalidade.setSize(dimfld);
		}
		
		// With a top-positioned title the label stays blank and paint() draws the title instead.
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo);
		
        add(jlTitulo);
        
		// Adds a gap of larguralabel minus the title's width, so with 120 and a 90 px title the
		// gap is 30 px. A null titulo throws here.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {					
				add(Box.createRigidArea(new java.awt.Dimension((int)(larguralabel - bounds.getWidth()),10)));				
			} 
		}
        add(comboBoxNacionalidade);
	}
	

	public void setName(String name) {
		comboBoxNacionalidade.setName(name);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// The title is drawn 5 px above the top of the combo.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
        	g.setFont(estilolabel.getFont());
        	g.setColor(estilolabel.getColor());
            int posiy = (int)(this.getSize().getHeight()-(comboBoxNacionalidade.getHeight()+5));
            g.drawString(titulo, 2, posiy);
        }
	}
	
	/**
	 * Throws ClassCastException if the selected item is not a UnidadeFederativaBrasilTO.
	 */
	public UnidadeFederativaBrasilTO getSelectedItem(){
		if(getComboBoxNacionalidade() != null)return (UnidadeFederativaBrasilTO) getComboBoxNacionalidade().getSelectedItem();
		return null;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
	    // Only the inner combo is toggled, and the tooltip is hidden while it is disabled.
	    getComboBoxNacionalidade().setEnabled(enabled);
	    getComboBoxNacionalidade().setToolTipText(enabled ? toolTip : null);
	}
	
	public void setSelectedItem(T obj){
		comboBoxNacionalidade.setSelectedItem(obj);
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}

	/**
	 * Changes only what paint() does, not the layout.
	 */
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * Does not update the label or trigger a repaint.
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
	
	/**
	 * Only stores the flag; the combo's editable state is not changed.
	 */
	public void setEditavel(boolean isEditavel) {
        this.isEditavel = isEditavel;
	}
	
	/**
	 * @return BBJComboBoxNacionalidade
	 */
	public BBJComboBoxNacionalidade getComboBoxNacionalidade() {
		return comboBoxNacionalidade;
	}

	/**
	 * Replacing the combo does not swap it in the panel; paint() and the getters will then refer
	 * to a component that is not shown.
	 */
	public void setComboBoxNacionalidade(
			BBJComboBoxNacionalidade comboBoxNacionalidade) {
		this.comboBoxNacionalidade = comboBoxNacionalidade;
	}


    /**
     * Stored so that setEnabled(true) can restore it. Unlike BBJComboBoxLabel, this neither calls
     * super nor checks for null.
     */
    public void setToolTipText(String text) {
        this.toolTip = text;
        getComboBoxNacionalidade().setToolTipText(text);
    }
    
    /**
     * An index out of range is caught and printed, leaving the previous selection unchanged.
     */
    public void setSelectedIndex(int index){
    	if(getComboBoxNacionalidade() != null){
    		try{
    			getComboBoxNacionalidade().setSelectedIndex(index);
    		}catch(RuntimeException e){
    			System.out.println(e.getMessage());
    		}
    	}
    }
}
