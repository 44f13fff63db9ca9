package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxConvenente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * This is a panel pairing a title with a BBJComboBoxConvenente. The type parameter T is used only
 * by setSelectedItem; getSelectedItem always casts to ConvenenteTO.
 */
public class BBJComboBoxConvenenteLabel <T> extends JPanel {

    private String titulo;

    private int posicaoLabel = 0;

    private int larguralabel;

    private int largura;
    
    private BBJLabel jlTitulo;

    private BBJComboBoxConvenente comboBox;

    public static final int POSICAO_TITULO_LATERAL = 0;

    public static final int POSICAO_TITULO_SUPERIOR = 1;

    private BBJEstilos estilotexto;

    private BBJEstilos estilolabel;

    private boolean isEditavel;


    /**
     * Campo de ediÁ„o de texto para o layout interno.
     * @param titulo O tÌtulo do campo.
     * @param posicaoLabel De 0 a 1
     */
    public BBJComboBoxConvenenteLabel(String titulo, int posicaoLabel) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;

        initialize();
    }

    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboBoxConvenenteLabel(String titulo, boolean isEditavel, int posicaoLabel) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.isEditavel = isEditavel;
        
        initialize();
    }

    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboBoxConvenenteLabel(String titulo, boolean isEditavel, int posicaoLabel, int larguralabel) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.isEditavel = isEditavel;
        this.larguralabel = larguralabel;
        
        initialize();
    }
    

    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboBoxConvenenteLabel(String titulo, boolean isEditavel, int posicaoLabel, int largura, int larguralabel) {
        this.titulo = titulo;
        this.isEditavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel=larguralabel;
        initialize();
    }
    
    
    private void initialize() {
        estilotexto = BBJEstilos.TEXTOEDITAVEL;

        estilolabel = BBJEstilos.LABELTEXTO;
       
        

        setOpaque(false);
        setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL) ? 0 : 1));
       
        
        
        comboBox = new BBJComboBoxConvenente();
        comboBox.setOpaque(false);
        comboBox.setFont(estilotexto.getFont());
        comboBox.setForeground(estilotexto.getColor());
        comboBox.setBackground(estilotexto.getBackcolor());
        // Unlike the auto-suggest variant, isEditavel here controls whether the text is editable
        // (setEditable), not whether the combo is enabled. Changing it later through setEditavel
        // does not update the combo.
        comboBox.setEditable(isEditavel());

        // This is a local variable, so the jlTitulo field is never assigned and getJlTitulo
        // returns null unless setJlTitulo is called.
        BBJLabel jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());
        
        // Aplica a largura ao combo apenas quando informada
        if (largura > 0) {
	        Dimension dimfld = new Dimension(largura, 19);
	        comboBox.setPreferredSize(dimfld);
	        comboBox.setSize(dimfld);

        }
        // The height is pinned to 19 px, while the width may stretch from 0 to 2500 to fill a
        // horizontal BoxLayout.
        comboBox.setMinimumSize(new Dimension(0, 19));
        comboBox.setMaximumSize(new Dimension(2500, 19));

        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }

        add(jlTitulo);
        
        // Espaco para alinhar o combo conforme a largura do rotulo
        if (larguralabel > 0 ) {
        	
        	FontRenderContext frc = new FontRenderContext(null,true,false);
        	
        	// A null titulo makes this measurement throw, and only when larguralabel is positive.
        	Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo,frc);
        	
        	if ((larguralabel - bounds.getWidth()) > 0)
        		add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()),10)));
        	
        }
        
        add(comboBox);
    }
   
    public void setName(String name) {
        comboBox.setName(name);
    }

    public void requestFocus() {
        getComboBox().requestFocus();
    }

    /**
     * The tooltip is set on the combo only; the panel and the label do not receive it.
     */
    public void setToolTipText(String text) {
        getComboBox().setToolTipText(text);
    }

    public void paint(Graphics g) {
        super.paint(g);

        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());

            // The top title baseline sits 5 px above the combo. In a 40 px tall panel holding a 19
            // px combo, for example, it is drawn at y = 16.
            int posiy = (int) (getSize().getHeight() - (comboBox.getHeight() + 5));
            g.drawString(titulo, 2, posiy);

        }

    }

    public ConvenenteTO getSelectedItem() {
    	if (getComboBox() != null) {
    		Object item = getComboBox().getSelectedItem();
    		return (item instanceof ConvenenteTO) ? (ConvenenteTO) item : null;
    	} else {
    		return null;
    	}
    }

	public void setEnabled( boolean enabled ) {
		getComboBox().setEnabled(enabled);
	}
	
	public void setSelectedItem(T obj) {
		comboBox.setSelectedItem(obj);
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

    /**
     * Only the field changes; a side label that has already been created keeps its old text, while
     * a top title is picked up at the next paint.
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
        return this.isEditavel;
    }

    public void setEditavel(boolean isEditavel) {
        this.isEditavel = isEditavel;
    }

	public BBJComboBoxConvenente getComboBox() {
		return comboBox;
	}

	/**
	 * Despite its getter-style name, this method replaces the combo reference. The component
	 * already added to the panel stays in place.
	 */
	public void getComboBox(BBJComboBoxConvenente comboBox) {
		this.comboBox = comboBox;
	}

}
