/*
 * Builds a labeled text field as one panel: a bold title and a BBJText input, placed side by side
 * or stacked depending on posicaoLabel. Each constructor stores its settings and calls initialize,
 * which styles the field from BBJEstilos and adds the label, an optional spacer and the field, in
 * that order. With the title on the side the JLabel shows it; with the title on top the JLabel
 * holds a blank and paint draws the title by hand above the field. Text, focus, name, hint, input
 * type and upper case calls are forwarded to the inner field.
 */
package br.com.bb.cdbb.util.swing.componente;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BBJTextLabel extends JPanel {

	private String titulo;

	private int maxchar;

	private int largura;
	private int larguralabel;

    private int posicaoLabel = 0;

    private boolean editavel = true;

	/**
	 * The default 2 (SO_NUMERO_E_CARACTER) is kept by the constructor that takes no tipoEntrada.
	 */
	private int tipoEntrada = 2;
	
	private BBJText jtfCampo;

	public static final int POSICAO_TITULO_LATERAL = 0;
	public static final int POSICAO_TITULO_SUPERIOR = 1;

	/**
	 * Input type codes passed through to BBJText.setTipoEntrada; the values are not consecutive,
	 * so callers should use these constants.
	 */
	public static final int SO_CHARACTER = 0;
	public static final int SO_NUMER0 = 1;
	public static final int SO_NUMERO_E_CARACTER = 2;
	public static final int SO_NUMERO_E_CARACTER_SEM_ESPACO = 3;
	public static final int ESPECIAL_PARA_EMAIL = 4;
	public static final int ESPECIAL_PARA_FORMATO = 6;
	public static final int ESPECIAL_PARA_CONTATO = 10;

	public static final int TODOS_CARACTERES = 99;
	
	
	private BBJEstilos estilotexto; 
	private BBJEstilos estilotextoNaoEditavel; 
	private BBJEstilos estilolabel;
	 

	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel) {
		this(titulo,maxchar,isEditavel,posicaoLabel,0);
	}

	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura) {
		// A largura or larguralabel of 0 means no preferred width for the field and no spacer
		// after the label.
		this(titulo,maxchar,isEditavel,posicaoLabel,largura,0);
	}

    public void setToolTipText(String text){
    	this.getJtfCampo().setHint(text);
    }

	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura,int larguralabel, int tipoEntrada) {
		this.titulo = titulo;
		this.maxchar = maxchar;
        this.editavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		this.tipoEntrada = tipoEntrada;
		initialize();
		this.setEnabled(isEditavel);
	}

	public BBJTextLabel(String titulo, int maxchar, boolean isEditavel, int posicaoLabel, int largura,int larguralabel) {
		this.titulo = titulo;
		this.maxchar = maxchar;
        this.editavel = isEditavel;
        this.posicaoLabel = posicaoLabel;
		this.largura = largura;
		this.larguralabel = larguralabel;
		initialize();
	}

	/**
	 * Runs once, after a constructor has set every field, because it reads posicaoLabel, largura,
	 * larguralabel, maxchar and tipoEntrada to build the children; the plain setters for these
	 * values do not rebuild anything.
	 */
	private void initialize() {

		estilotexto = BBJEstilos.TEXTOEDITAVEL;
		estilotextoNaoEditavel = BBJEstilos.TEXTONAOEDITAVEL;
		estilolabel = BBJEstilos.LABELTEXTOBOLD;
		
		this.setOpaque(false);
        // A side title gives a horizontal row; any other value gives a vertical stack.
        this.setLayout(new BoxLayout(this, posicaoLabel==POSICAO_TITULO_LATERAL?BoxLayout.X_AXIS:BoxLayout.Y_AXIS));
		
		jtfCampo = new BBJText();
		jtfCampo.setMaxChar(this.maxchar);
		if(largura>0) {
			Dimension dimfld = new Dimension(largura,19);
			jtfCampo.setPreferredSize(dimfld);
		}
		// The height is pinned at 19 in all three sizes so BoxLayout never stretches the field
		// vertically, while the 2500 maximum width lets it grow horizontally.
		jtfCampo.setMinimumSize(new Dimension(0,19));
		jtfCampo.setMaximumSize(new Dimension(2500,19));
		jtfCampo.setTipoEntrada(this.tipoEntrada);
		// isEditavel reads the new field's own editable state, not the constructor argument; the
		// setEnabled call at the end of this method is what applies editavel.
		jtfCampo.setEditable(isEditavel());
		jtfCampo.setBackground(isEditavel()?estilotexto.getBackcolor():estilotextoNaoEditavel.getBackcolor());
		jtfCampo.setForeground(estilotexto.getColor());
		jtfCampo.setFont(estilotexto.getFont());

        // A single space gives the label a line of height even when no title text is set on it.
        JLabel jlTitulo = new JLabel(" ");
        jlTitulo.setFont(estilolabel.getFont()); 
        jlTitulo.setForeground(estilolabel.getColor());
        if (posicaoLabel == POSICAO_TITULO_LATERAL) 
        	jlTitulo.setText(titulo);
        this.add(jlTitulo);
        
        // The spacer pads the title out to larguralabel pixels before the field starts; example:
        // larguralabel 100 and a title 62.4 pixels wide give a 37 by 10 pixel rigid area, and a
        // title wider than larguralabel gets no spacer. The width is measured from titulo even
        // when the title is drawn on top.
        if (larguralabel > 0) {
        	FontRenderContext frc = new FontRenderContext(null, true, false);
        	Rectangle2D bounds = jlTitulo.getFont().getStringBounds(titulo, frc);
        	if ((larguralabel - bounds.getWidth()) > 0) {
        		this.add(Box.createRigidArea(new Dimension((int)(larguralabel - bounds.getWidth()),10)));
        	}
        }
        
        this.add(jtfCampo);
        
       this.setEnabled(editavel); 

	}

	/**
	 * For the top position the title is drawn after the children, with its baseline 5 pixels above
	 * a field sitting at the bottom; example: panel height 40 and field height 19 give y = 40 - 24
	 * = 16.
	 */
	public void paint(Graphics g) {
		super.paint (g);
        if (posicaoLabel == POSICAO_TITULO_SUPERIOR) {
            g.setFont(estilolabel.getFont());
            g.setColor(estilolabel.getColor());
            int posiy = (int) this.getSize().getHeight() - (jtfCampo.getHeight() + 5);
            g.drawString(titulo, 2, posiy);
        }
	}
	
	/**
	 * Overrides the panel's setEnabled without calling the superclass, so only the field's
	 * editability, its background (TEXTOEDITAVEL or TEXTONAOEDITAVEL) and editavel change.
	 */
	public void setEnabled(boolean enabled) {

		this.getJtfCampo().setEditable(enabled);
		this.getJtfCampo().setBackground(enabled?estilotexto.getBackcolor():estilotextoNaoEditavel.getBackcolor());

		editavel = enabled;

	}

	
	/**
	 * Answers from the field, so it also reflects any setEditable made directly on getJtfCampo.
	 */
	public boolean isEditavel() {
		return this.getJtfCampo().isEditable();
	}
	public void setEditavel(boolean editavel) {
		this.setEnabled(editavel);
	}

	public int getPosicaoLabel() {
		return posicaoLabel;
	}
	public void setPosicaoLabel(int posicaoLabel) {
		this.posicaoLabel = posicaoLabel;
	}
	public int getMaxchar() {
		return maxchar;
	}
	public void setMaxchar(int maxchar) {
		this.maxchar = maxchar;
	}
	public String getTitulo() {
		return titulo;
	}
	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}
	public BBJText getJtfCampo() {
		return jtfCampo;
	}
	/**
	 * Replaces the reference only; the field added as a child in initialize stays in the panel.
	 */
	public void setJtfCampo(BBJText jtfCampo) {
		this.jtfCampo = jtfCampo;
	}
	public String getText() {
		return jtfCampo.getText();
	}
	public void setText(String text) {
		jtfCampo.setText(text);
	}
	public int getLargura() {
		return largura;
	}
	public void setLargura(int largura) {
		this.largura = largura;
	}

	/**
	 * Focus goes to the inner field, not to the panel.
	 */
	public void requestFocus(){
		this.getJtfCampo().requestFocus();
   }
	
    /**
     * The name is set on the inner field; the panel's own name is not set here.
     */
    public void setName(String name) {
    	jtfCampo.setName(name);
    }

	public int getTipoEntrada() {
		return tipoEntrada;
	}
	
	/**
	 * Updates both the stored value and the live field, unlike setMaxchar and setLargura, which
	 * only store.
	 */
	public void setTipoEntrada(int tipo) {
		tipoEntrada = tipo;
		this.getJtfCampo().setTipoEntrada(tipo);
	}
	
	public void setUpperCase(boolean uppercase) {
		this.getJtfCampo().setUpperCase(uppercase);
	}

}
