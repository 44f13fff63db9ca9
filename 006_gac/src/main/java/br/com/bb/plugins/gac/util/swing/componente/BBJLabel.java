/*
 * Holds a transparent JLabel whose font and foreground come from the LABELTEXTO style, so the
 * parent's background shows through.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import javax.swing.JLabel;

public class BBJLabel  extends JLabel 
	{
	private BBJEstilos estilo = BBJEstilos.LABELTEXTO;
	
	public BBJLabel(String texto)
		{
		super(texto);
		initComponents();
		}

	private void initComponents() 
		{
		this.setFont(estilo.getFont());
		this.setForeground(estilo.getColor());
		this.setOpaque(false);
		}
}
