package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoContato;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel pairing a BBJLabel title with a BBJComboBoxTipoContato; its layout matches the other combo
 * label panels.
 */
public class BBJComboBoxTipoContatoLabel<T> extends JPanel {
	
	private String titulo;
	private int posicaoLabel = 0;
	private int larguralabel;
	private int largura;
	private BBJLabel jlTitulo;
	private BBJComboBoxTipoContato comboBoxTipoContato;
	
	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;
	
	private BBJEstilos estilotexto;
	private BBJEstilos estilolabel;
	
	private boolean isEditavel;
	
	/**
	 Construtor responsavel por criar uma designer padrao da combo
	 @param titulo titulo da combo
	 @param posicaoLabel posicao do label 0 para lateral esquerda e 1 para superior
	 */
	public BBJComboBoxTipoContatoLabel(String titulo, int posicaoLabel){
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
	public BBJComboBoxTipoContatoLabel(String titulo, boolean isEditavel, int posicaoLabel) {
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
	public BBJComboBoxTipoContatoLabel(String titulo,boolean isEditavel, 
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
	public BBJComboBoxTipoContatoLabel(String titulo, boolean isEditavel,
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
		
		comboBoxTipoContato = new BBJComboBoxTipoContato();
		comboBoxTipoContato.setOpaque(false);
		comboBoxTipoContato.setFont(estilotexto.getFont());
		comboBoxTipoContato.setForeground(estilotexto.getColor());
		comboBoxTipoContato.setBackground(estilotexto.getBackcolor());
        comboBoxTipoContato.setEditable(isEditavel());
        
        jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
        
		// No maximum size is set, so BoxLayout may stretch the combo's height.
		if (largura > 0) {
			Dimension dimfld = new java.awt.Dimension(largura,19);
			comboBoxTipoContato.setPreferredSize(dimfld);
			comboBoxTipoContato.setSize(dimfld);
		}
		
		// With a top-positioned title the label stays blank and paint() draws the title instead.
		if (posicaoLabel == POSICAO_TITULO_LATERAL)
			jlTitulo.setText(titulo);
		
        add(jlTitulo);
        
		// Pads the title to larguralabel pixels; for example, 100 with a 70 px title adds a 30x10
		// gap. A null titulo throws here.
		if (larguralabel > 0){
			FontRenderContext frc = new FontRenderContext(null, true, false);
			Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
			if ((larguralabel - bounds.getWidth()) > 0) {					
				add(Box.createRigidArea(new java.awt.Dimension((int)(larguralabel - bounds.getWidth()),10)));				
			} 
		}
        add(comboBoxTipoContato);
	}
	
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// The title is drawn 5 px above the top of the combo.
		if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
        	g.setFont(estilolabel.getFont());
        	g.setColor(estilolabel.getColor());
            int posiy = (int)(this.getSize().getHeight()-(comboBoxTipoContato.getHeight()+5));
            g.drawString(titulo, 2, posiy);
        }
	}
	
	/**
	 * Throws ClassCastException if the selected item is not a TipoContatoTO.
	 */
	public TipoContatoTO getSelectedItem(){
		if(getComboBoxTipoContato() != null)
			return (TipoContatoTO) getComboBoxTipoContato().getSelectedItem();
		return null;
	}
	
	public void setName(String name) {
		getComboBoxTipoContato().setName(name);
	}
	
	/**
	 * Only the inner combo is toggled; the tooltip is not changed.
	 */
	public void setEnabled(boolean enabled) {
	    this.getComboBoxTipoContato().setEnabled(enabled);
	}
	
	public void setSelectedItem(T obj){
		comboBoxTipoContato.setSelectedItem(obj);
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

	public void requestFocus() {
		getComboBoxTipoContato().requestFocus();
	}

	/**
	 * @return BBJComboBoxTipoContato
	 */
	public BBJComboBoxTipoContato getComboBoxTipoContato() {
		return comboBoxTipoContato;
	}

	/**
	 * Replacing the combo does not swap it in the panel; the old component stays displayed.
	 */
	public void setComboBoxTipoContato(
			BBJComboBoxTipoContato comboBoxTipoContato) {
		this.comboBoxTipoContato = comboBoxTipoContato;
	}
}
