/*
 * Combines a title with an auto-suggest combo (BBJComboAutoSugestao) in one transparent panel.
 * Each constructor stores its settings and then calls initialize, which builds the combo, the
 * label, an optional spacer and the initial options, in that order. When posicaoLabel is
 * POSICAO_TITULO_SUPERIOR the label is left blank and paint draws the title above the combo
 * instead. Nearly every public method forwards to the combo returned by getComboBox, so selection,
 * listeners, name, focus and enabled state all belong to the inner combo rather than to the panel.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * 
 * Campo para ediÁ„o de texto do layout interno.
 */
public class BBJComboAutoSugestaoLabel <T> extends JPanel implements IAcao, IComponent {

    private static final long serialVersionUID = 1L;

    private String titulo;

    /**
     * Compared with the two POSICAO_ constants: any value other than 0 gives a vertical layout,
     * but paint draws the title only when the value is exactly 1.
     */
    private int posicaoLabel = 0;

    /**
     * Pixel width reserved for the title in lateral mode; zero or less adds no spacer.
     */
    private int larguralabel;

    /**
     * Passed to the BBJComboAutoSugestao constructor in initialize.
     */
    private int largura;
    
    private BBJLabel jlTitulo;

    private BBJComboAutoSugestao<T> combobox;

    /**
     * If non-null when initialize ends, it is handed to loadCombo.
     */
    private Map<String, T> opcoesCombo;
    
    /**
     * Stays 50 unless the seven-argument constructor supplies another value.
     */
    private int maxChars = 50;
    
    public static final int POSICAO_TITULO_LATERAL = 0;

    public static final int POSICAO_TITULO_SUPERIOR = 1;

    private BBJEstilos estilotexto;

    private BBJEstilos estilolabel;

    private boolean isEditavel;

	private boolean isHabilitado;

    private PluginActionAbstrato acao;
    
    /**
     * Last text given to setToolTipText; setEnabled puts it back on the combo when enabling and
     * removes it when disabling.
     */
    private String toolTip = "";
    
    /**
     * Items the combo is built with; starts empty and only the Collection constructor replaces it,
     * before initialize reads it.
     */
    private Collection<T> lista = new ArrayList<T> ();

    /**
     * Campo de ediÁ„o de texto para o layout interno.
     * @param titulo O tÌtulo do campo.
     * @param posicaoLabel De 0 a 1
     * @param opcoesCombo OpÁıes do combo.
     */
    public BBJComboAutoSugestaoLabel(String titulo, int posicaoLabel,
            Map<String, T> opcoesCombo) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        initialize();
    }

    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param editavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboAutoSugestaoLabel(String titulo, boolean editavel,
            int posicaoLabel, int largura, int larguralabel) {
        this.titulo = titulo;
        this.isEditavel = editavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;
        initialize();
        
    }
    
    /**
     * lista is assigned before initialize so the combo is created with these items.
     */
    public BBJComboAutoSugestaoLabel(Collection<T> lista,String titulo, boolean editavel,
            int posicaoLabel, int largura, int larguralabel) {
        this.titulo = titulo;
        this.isEditavel = editavel;
        this.posicaoLabel = posicaoLabel;
        this.largura = largura;
        this.larguralabel = larguralabel;
        this.lista = lista;
        initialize();
        
    }
    
    public void preencherCombo(Collection<T> lista) {
    	this.getJcbCombo().preencherCombo(lista);
    }
    
    /**
     * DefaultComboBoxModel copies the array into its own storage, so later changes to the
     * collection do not reach the returned model.
     */
    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<T> lista) {
        return new DefaultComboBoxModel(lista.toArray());
    }
    
    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboAutoSugestaoLabel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
        this.isEditavel = isEditavel;
        initialize();
    }

    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     */
    public BBJComboAutoSugestaoLabel(String titulo, boolean isEditavel,
            int posicaoLabel, Map<String, T> opcoesCombo, int larguralabel) {
        this.titulo = titulo;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo = opcoesCombo;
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
    public BBJComboAutoSugestaoLabel(String titulo, boolean isEditavel, int posicaoLabel,
    		 Map<String, T> opcoesCombo, int largura, int larguralabel) {
    	// Uses 50 for maxChars, the same as the field's default.
    	this(titulo, isEditavel, posicaoLabel, opcoesCombo, largura, larguralabel, 50);
    }    
    
    /**
     * Campo para ediÁ„o de texto
     * @param titulo O titulo do campo.
     * @param isEditavel Habilitado ou n„o habilitado.
     * @param posicaoLabel posiÁ„o do titulo em rela√ß√£o ao campo de texto.
     * @param maxChars limite de caracteres 
     */
    public BBJComboAutoSugestaoLabel(String titulo, boolean isEditavel, int posicaoLabel,
    		 Map<String, T> opcoesCombo, int largura, int larguralabel, int maxChars) {
        this.titulo = titulo;
        this.isEditavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
        this.opcoesCombo=opcoesCombo;
        this.largura=largura;
        this.larguralabel=larguralabel;
        this.maxChars = maxChars;
        initialize();
    }


    
    
    private void initialize() {
        estilotexto = BBJEstilos.TEXTOEDITAVEL;
        estilolabel = BBJEstilos.LABELTEXTO;
        

        setOpaque(false);
        // BoxLayout axis 0 is X_AXIS (label left of combo) and 1 is Y_AXIS (label above combo).
        setLayout(new BoxLayout(this, (posicaoLabel == POSICAO_TITULO_LATERAL) ? 0 : 1));
       
        
        // Must run before the getComboBox calls below; otherwise getComboBox would lazily create a
        // no-argument combo without lista, largura or the editable flag.
        setComboBox(new BBJComboAutoSugestao<T>(this.lista, isEditavel, largura));
        getComboBox().setEnabled(isEditavel);
        getComboBox().setOpaque(false);
        getComboBox().setFont(estilotexto.getFont());
        getComboBox().setForeground(estilotexto.getColor());
        getComboBox().setBackground(estilotexto.getBackcolor());
        getComboBox().setEnabled(isEditavel());

        // A single space keeps the label's height; in superior mode the text stays blank because
        // paint draws the title.
        jlTitulo = new BBJLabel(" ");
        jlTitulo.setFont(estilolabel.getFont());
        jlTitulo.setForeground(estilolabel.getColor());
        jlTitulo.setForeground(estilolabel.getColor());


        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(titulo);
        }

        add(jlTitulo);

        // Pads the label out to larguralabel so combos in stacked rows line up. Example:
        // larguralabel 120 and a title measuring 80 px give a 40 by 10 rigid area, so the combo
        // starts at x = 120; a title 130 px wide adds no spacer.
        if (larguralabel > 0 ) {

        	FontRenderContext frc = new FontRenderContext(null,true,false);

        	Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo,frc);
        	if ((larguralabel - bounds.getWidth()) > 0)
        		add(Box.createRigidArea(new Dimension((int) (larguralabel - bounds.getWidth()),10)));

        }

        add(getComboBox());
        
        // Runs after the combo has been added, so loadCombo works on the combo that is actually
        // shown.
        if (opcoesCombo != null) {
        	loadCombo(opcoesCombo);
        }
        
    }

    /**
     * Superior mode draws the title after the children are painted, with its baseline 5 px above
     * the combo's top. Example: panel height 45 and combo height 20 give y = 20.
     */
    public void paint(Graphics g) {
        super.paint(g);

        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());

            int posiy = (int) (getSize().getHeight() - (getComboBox().getHeight() + 5));
            g.drawString(titulo, 2, posiy);

        }

    }

    /**
     * Carrega a ComboBox
     * @param opcoesCombo OpÁıes para o combobox.
     */
    @SuppressWarnings("unchecked")
    public void loadCombo(Map<String, T> opcoesCombo) {
        // Stores the map as opcoesCombo and then calls updateUI on the combo to refresh its look.
        Iterator<T> itr = opcoesCombo.values().iterator();
        
        this.opcoesCombo = opcoesCombo;

        while (itr.hasNext())
        	itr.next();

        getJcbCombo().updateUI();
        
    }

    /**
     * 
     * @param opcoes OpÁıes para o combobox.
     */
    @SuppressWarnings("unchecked")
    public void loadCombo(Collection<T> opcoes) {
        // Unlike the Map overload, this one does not store the given options in any field.
        Iterator<T> itr = opcoes.iterator();

        while (itr.hasNext())
            itr.next();


        getJcbCombo().updateUI();
        
    }
    
    public T getSelectedItem() {
    	// Unchecked cast: the item is not checked against T here, so a wrong type only fails when
    	// the caller uses the result as T.
    	return (T) getJcbCombo().getSelectedItem();
    }
    

	/**
	 * Overrides JPanel's setEnabled but only touches the combo; the panel and the label keep their
	 * own enabled state.
	 */
	public void setEnabled( boolean enabled ) {
		getJcbCombo().setEnabled(enabled);
		getComboBox().setToolTipText( enabled ? toolTip : null );
	}
	
	public void setSelectedItem(T obj) {
		getComboBox().setSelectedItem(obj);
	}

    public int getPosicaoLabel() {
        return posicaoLabel;
    }

    /**
     * Only stores the value; the layout built in initialize is not rebuilt, although paint reads
     * the new value on the next repaint.
     */
    public void setPosicaoLabel(int posicaoLabel) {
        this.posicaoLabel = posicaoLabel;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * In superior mode the label is left as is, and repaint makes paint draw the new title.
     */
    public void setTitulo(String titulo) {
        this.titulo = titulo;
        if (posicaoLabel == POSICAO_TITULO_LATERAL) {
            jlTitulo.setText(this.titulo);
        }
        repaint();
    }

    public Map<String, T> getOpcoesCombo() {
        return opcoesCombo;
    }

    public void setOpcoesCombo(Map<String, T> opcoesCombo) {
        this.opcoesCombo = opcoesCombo;
    }

    /**
     * Returns the same instance as getComboBox, typed as the raw class.
     */
    public BBJComboAutoSugestao getJcbCombo() {

    	return getComboBox();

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
    
    public void setHabilitado(boolean b){
    	this.isHabilitado = b;
    }
    
    public boolean isHabilitado(){
    	return this.isHabilitado;
    }
    
    /**
     * The background switches between the editable style and the TEXTONAOEDITAVEL style, and the
     * combo's enabled state follows the flag.
     */
    public void setEditavel(boolean isEditavel) {
    	getComboBox().setEnabled( isEditavel );
    	getComboBox().setBackground( isEditavel ? estilotexto.getBackcolor() : BBJEstilos.TEXTONAOEDITAVEL.getBackcolor() );
    	getComboBox().setForeground( BBJEstilos.TEXTONAOEDITAVEL.getColor() );
    	
    	this.isEditavel = isEditavel;
    }

    public PluginActionAbstrato getAcao() {
        return acao;
    }

    public void setAcao(PluginActionAbstrato acao) {
        this.acao = acao;
    }

    /**
     * Forwards the name to the combo, so lookups by component name find the combo; the panel's own
     * name is not set.
     */
    public void setName(String name) {
        getJcbCombo().setName(name);
    }
    
    public void setPopupVisible(boolean b) {
    	
    }
    
    public void setTexto(String texto) {
    	
    }

	/**
	 * Creates a no-argument combo on first use if none was set; after construction it returns the
	 * one initialize installed.
	 */
	public BBJComboAutoSugestao<T> getComboBox() {
		if (combobox == null)
			combobox = new BBJComboAutoSugestao<T>();
			
		return combobox;
	}

	public void setComboBox( BBJComboAutoSugestao<T> combobox ) {
		this.combobox = combobox;
	}
	
	
	public void requestFocus() {
		getComboBox().requestFocus();
	}


	/**
	 * jlTitulo and combobox are null-checked because this can run before initialize has created
	 * them; the text is also kept in toolTip for setEnabled.
	 */
	public void setToolTipText( String text ) {
		super.setToolTipText(text);
		toolTip = text;
		if (jlTitulo != null)
			jlTitulo.setToolTipText(text);
		
		if (combobox != null)
			combobox.setToolTipText(text);
	}	
	
    /**
     * Fixes the combo's minimum, maximum and preferred sizes at 170 by 20 so BoxLayout neither
     * stretches nor shrinks it.
     */
    public void forcarTamanhoDaCombo(Dimension d) {
        getComboBox().setMinimumSize(new Dimension(170, 20));
        getComboBox().setMaximumSize(new Dimension(170, 20));
        getComboBox().setPreferredSize(new Dimension(170, 20));
    }

    /**
     * Reads the label, which holds a single space in superior mode rather than titulo.
     */
    public String getTituloLabel() {
	    return getJlTitulo().getText();
	}
	
	public void setTituloLabel(String titulo) {
	    getJlTitulo().setText(titulo);
	}
	
	/**
	 * Listeners go to the inner combo, so the events they receive have the combo, not this panel,
	 * as their source.
	 */
	public void addItemListener(ItemListener aListener) {
		getComboBox().addItemListener(aListener);
	}
	
	protected void fireItemStateChanged(ItemEvent e) {
		getComboBox().fireItemStateChanged(e);
	}
	
	public Object[] getSelectedObjects() {
		return getComboBox().getSelectedObjects();
	}

	public void removeItemListener(ItemListener aListener) {
		getComboBox().removeItemListener(aListener);
	}
	
	public int getSelectedIndex() {
		return getComboBox().getSelectedIndex();
	}
	
	public void setSelectedIndex(int index) {
		getComboBox().setSelectedIndex(index);
	}
}
