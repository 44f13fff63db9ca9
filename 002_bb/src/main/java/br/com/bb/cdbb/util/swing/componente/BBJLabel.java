package br.com.bb.cdbb.util.swing.componente;

import javax.swing.JLabel;

/**
 * Classe que representa uma label.
 * 
 */
public class BBJLabel extends JLabel {

	private BBJEstilos estilo = null;

	/**
	 * Construtor padrao.
	 * 
	 * @param texto - Texto da label.
	 */
	public BBJLabel( final String texto ) {
		super( texto );
		// The style is assigned before initComponents runs, because initComponents reads its font
		// and color.
		estilo = BBJEstilos.LABELTEXTO;
		initComponents();
	}

	/**
	 * Inicializa os componentes da classe.
	 */
	private void initComponents() {
		setFont( estilo.getFont() );
		setForeground( estilo.getColor() );
		setOpaque( false );
	}
}
