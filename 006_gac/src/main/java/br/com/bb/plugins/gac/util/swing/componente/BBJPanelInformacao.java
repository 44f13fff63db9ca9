package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Classe que serve para exibir um label no padrao de três pontos. Ex: "coluna : valor"
 */
public class BBJPanelInformacao extends JPanel {
	
	/**
	 * Texto do label
	 */
	private String titulo;

	/**
	 * Valor do campo
	 */
	private String valor;

	/**
	 * Tamanho do painel
	 */
	private int largura;

	/**
	 * Tamanho do label
	 */
	private int larguralabel;
	
	/**
	 * Alinhamento do titulo
	 */
	private int alinhamentotitulo = JLabel.LEFT;
	
	/**
	 * Alinhamento do valor
	 */
	private int alinhamentovalor = JLabel.LEFT;

	// COMPONENTES
	private BBJLabel labelTitulo = null;

	private BBJLabel labelValor = null;

	// FIM COMPONENTES

	/**
	 * Contrutor padrao
	 * 
	 * @param titulo Titulo
	 * @param largura Largura do painel
	 * @param larguralabel Largura do label do titulo.
	 */
	public BBJPanelInformacao(String titulo, int largura, int larguralabel) {

		// The value starts as an empty string, so the value label is created with no text.
		this(titulo, largura, larguralabel, "");
	}

	/**
	 * Contrutor com todos os parâmetros.
	 * 
	 * @param titulo
	 * @param largura
	 * @param larguralabel
	 * @param valor
	 */
	public BBJPanelInformacao(String titulo, int largura, int larguralabel, String valor) {

		this.titulo = titulo;
		this.largura = largura;
		this.larguralabel = larguralabel;
		this.valor = valor;

		initComponents();
	}

	private void initComponents() {

		// Lays the two labels out side by side, title first, then value, in the order they are
		// added below.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setOpaque(false);

		add(this.getLabelTitulo());

		add(this.getLabelValor());

		configurarLargura();
	}

	/**
	 * Modifica a largura da tela.
	 */
	private void configurarLargura() {

		// A width of zero or less leaves the preferred size to the layout, so the panel takes its
		// natural width.
		if (getLargura() > 0) {
			// The height is fixed at 19 pixels; only the width comes from the caller.
			setPreferredSize(new Dimension(getLargura(), 19));
		}
	}

	// -------------------------------------
	// Métodos de acesso.
	// -------------------------------------

	/**
	 * Gets labelTitulo
	 * 
	 * @return labelTitulo
	 */
	public BBJLabel getLabelTitulo() {

		if (labelTitulo == null) {

			// Runs during initComponents, so the title and alignment fields must already be set by
			// the constructor.
			labelTitulo = new BBJLabel(getTitulo());

			labelTitulo.setHorizontalAlignment(getAlinhamentotitulo());
			
			// Must run after labelTitulo is assigned, since configuraLarguraLabel dereferences it
			// directly.
			configuraLarguraLabel();
		}

		return labelTitulo;
	}

	/**
	 * Calling this before getLabelTitulo has created the label throws a NullPointerException.
	 */
	private void configuraLarguraLabel() {
		
		if (getLarguralabel() > 0) {

			labelTitulo.setPreferredSize(new Dimension(getLarguralabel(), 19));
		}
	}

	/**
	 * Gets labelValor
	 * 
	 * @return labelValor
	 */
	public BBJLabel getLabelValor() {

		if (labelValor == null) {
			labelValor = new BBJLabel(getValor());
			
			labelValor.setHorizontalAlignment(getAlinhamentovalor());
		}

		return labelValor;
	}

	/**
	 * Gets the titulo
	 * 
	 * @return Returns the titulo
	 */
	public String getTitulo() {
		return titulo;
	}

	/**
	 * Sets the titulo
	 * 
	 * @param titulo
	 *            The titulo to set
	 */
	public void setTitulo(String titulo) {
		this.titulo = titulo;

		// Keeps the field and the visible label in step; setting only the field would not repaint
		// the text.
		getLabelTitulo().setText(titulo);
	}

	/**
	 * Gets the valor
	 * 
	 * @return Returns the valor
	 */
	public String getValor() {
		return valor;
	}

	/**
	 * Sets the valor
	 * 
	 * @param valor
	 *            The valor to set
	 */
	public void setValor(String valor) {
		this.valor = valor;

		getLabelValor().setText(this.valor);
	}

	/**
	 * Gets the largura
	 * 
	 * @return Returns the largura
	 */
	public int getLargura() {
		return largura;
	}

	/**
	 * Sets the largura
	 * 
	 * @param largura
	 *            The largura to set
	 */
	public void setLargura(int largura) {
		this.largura = largura;

		// Only a positive width updates the preferred size, so setting zero or a negative width
		// keeps the previous size.
		configurarLargura();

	}

	/**
	 * Gets the larguralabel
	 * 
	 * @return Returns the larguralabel
	 */
	public int getLarguralabel() {
		return larguralabel;
	}

	/**
	 * Sets the larguralabel
	 * 
	 * @param larguralabel
	 *            The larguralabel to set
	 */
	public void setLarguralabel(int larguralabel) {
		this.larguralabel = larguralabel;

		configuraLarguraLabel();
	}

	/**
	 * Gets the alinhamentotitulo
	 * 
	 * @return Returns the alinhamentotitulo
	 */
	public int getAlinhamentotitulo() {
		return alinhamentotitulo;
	}

	/**
	 * Sets the alinhamentotitulo
	 * @param alinhamentotitulo The alinhamentotitulo to set
	 */
	public void setAlinhamentotitulo(int alinhamentotitulo) {
		this.alinhamentotitulo = alinhamentotitulo;
		
		getLabelTitulo().setHorizontalAlignment(alinhamentotitulo);
	}

	/**
	 * Gets the alinhamentovalor
	 * 
	 * @return Returns the alinhamentovalor
	 */
	public int getAlinhamentovalor() {
		return alinhamentovalor;
	}

	/**
	 * Sets the alinhamentovalor
	 * @param alinhamentovalor The alinhamentovalor to set
	 */
	public void setAlinhamentovalor(int alinhamentovalor) {
		this.alinhamentovalor = alinhamentovalor;
		
		getLabelValor().setHorizontalAlignment(alinhamentovalor);
	}
}
