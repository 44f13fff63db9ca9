/*
 * Draws a one-line title in a white strip 32 px high. The title is split into a first group of
 * palavras words (pedaco1) and the rest (pedaco2), and each piece is painted twice, the second
 * copy one pixel further right, in two shades of blue. SplitTexto fills the two pieces at
 * construction and in setTitulo, and paint positions them according to alinhamento. When botaohelp
 * is true, a right-aligned help button is added that opens the shared BBJDialogHelp.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJDialogHelp;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonUI;

@SuppressWarnings("serial")
public class BBJPanelTitulo extends JPanel {
	
	private String titulo;
	/**
	 * Number of leading words that go into pedaco1. Only the constructor and setTitulo re-split,
	 * so a change made through setPalavras shows after the next setTitulo.
	 */
	private int palavras;
	private StringBuffer pedaco1;
	private StringBuffer pedaco2;
	private JButton btHelp;

	private boolean botaohelp = false ;
	
	/**
	 * Expects SwingConstants LEFT, CENTER or RIGHT; any other value is drawn like LEFT.
	 */
	private int alinhamento = SwingConstants.LEFT;
	
	public BBJPanelTitulo(String titulo){
		this(titulo,1);
	}
	
	public BBJPanelTitulo(String titulo, int palavras)
	{
		this(titulo, palavras, false);
	}

	public BBJPanelTitulo(String titulo, int palavras, boolean botaohelp)
	{
		this.titulo = titulo;
		this.palavras = palavras;
		this.setPreferredSize(new Dimension(0,32));
		this.setSize(new Dimension(0,32));
		this.setMinimumSize(new Dimension(0,32));
		this.setMaximumSize(new Dimension(1000,32));
		this.setFont(new Font("Arial",Font.PLAIN,14));
		this.botaohelp = botaohelp;	
		
		// The panel gets a right-aligned FlowLayout only when the help button is present;
		// otherwise it keeps its default layout and paint alone draws the text.
		if (this.botaohelp)
		{
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			this.setLayout(layout);
			this.add(getHelpButton());
		}
		
		this.setBackground(Color.WHITE);
		this.SplitTexto();
	}
	
	public JButton getHelpButton()
	{
		if (btHelp == null)
		{
			btHelp = new JButton();
			ImageIcon helpIcon = new ImageIcon(getClass().getResource("/images/btInterrogacao.gif"));
			btHelp.setIcon(helpIcon);
			btHelp.setOpaque(false);
			btHelp.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			btHelp.setContentAreaFilled(false);
			btHelp.setFocusable(false);
			btHelp.setVisible(true);
			btHelp.setBorder(BorderFactory.createEmptyBorder(3, 6, 2, 6));
			btHelp.setRolloverEnabled(true);
			btHelp.setUI(new BasicButtonUI());
			btHelp.setPreferredSize(new Dimension(16,15));
			// The tooltip text comes from the message catalog, looked up by code.
			btHelp.setToolTipText(this.getMensagem("MH090"));

			// define o comportamento de acao para o componente
			btHelp.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AbreJanelaAjuda();
				}
			});
		}
		return btHelp;
	}

	// recupera a mensagem pelo codigo
	protected String getMensagem(String mensagem) {
		return UtilMensagem.getInstancia().getMensagem(mensagem);
	}
	
	/**
	 * Packs the shared dialog so it is sized to its content before it is shown.
	 */
	protected void AbreJanelaAjuda()
	{
		this.getBBJDialogHelp().pack();
		this.getBBJDialogHelp().Show();
	}
	
	private BBJDialogHelp getBBJDialogHelp(){
		return BBJDialogHelp.getInstance();
	}
	
	public void paint(Graphics g)
	{
		super.paint(g);

		// Left margin and text baseline used for LEFT alignment.
		int iposx = 5;
		int iposicy = 15;

		g.setFont(this.getFont());
		Rectangle2D textBounds = this.getFontMetrics(this.getFont()).getStringBounds(pedaco1.toString(), g);
		int iwidth = (int) textBounds.getWidth();

		// This width includes the joining space and is used only to align the whole title.
		textBounds = this.getFontMetrics(this.getFont())
			.getStringBounds(pedaco1.toString()+ " "+ pedaco2.toString(), g);

		if (this.getAlinhamento() == SwingConstants.CENTER)
		{
			// For example, a panel width of 400 and a text width of 120 give x = 140.
			iposx = (int)((getWidth() - textBounds.getWidth())/2);			
		}
		else if (this.getAlinhamento() == SwingConstants.RIGHT )
		{
			iposx = (int)(getWidth() - textBounds.getWidth()) - 5;	
		}

		g.setColor(new Color(139,157,221));
		g.drawString(pedaco1.toString(), iposx, iposicy);   

		g.setColor(new Color(32,71,164));
		g.drawString(pedaco1.toString(), iposx + 1, iposicy);  

		Rectangle2D SpaceBounds = this.getFontMetrics(this.getFont()).getStringBounds(" ", g);
		int iwidthSpace = (int) SpaceBounds.getWidth();
		
		g.setColor(new Color(139,157,221));
		// pedaco2 starts after pedaco1's width plus one space, even when pedaco1 is empty.
		g.drawString(pedaco2.toString(), iposx + iwidth + iwidthSpace, iposicy);   

		g.setColor(new Color(32,71,164));
		g.drawString(pedaco2.toString(), iposx + iwidth + iwidthSpace + 1, iposicy);

	}
	
	/**
	 * Splits on runs of whitespace. For example, "Cadastro de Clientes" with palavras 1 gives
	 * "Cadastro" and "de Clientes". A leading space makes Pattern.split return an empty first
	 * token, which still counts as one word. A null or empty title leaves both pieces empty, so
	 * paint can still run.
	 */
	private void SplitTexto()
	{
		pedaco1 = new StringBuffer();
		pedaco2 = new StringBuffer();

		if(titulo==null || titulo.length()==0){
			return;
		}
		
		Pattern p = Pattern.compile("[\\s]+");
		String [] result = p.split(titulo);
		
		for (int icnt = 0;icnt < result.length;icnt++)
		{
			if (icnt < palavras)
			{
				if (pedaco1.toString().length() > 0)
					pedaco1.append(" ");
				pedaco1.append(result[icnt]);
			}
			else
			{
				if (pedaco2.toString().length() > 0)
					pedaco2.append(" ");
				pedaco2.append(result[icnt]);				
			}		
		}
	}
	
	/**
	 * @return the alinhamento
	 */
	public int getAlinhamento() {
		return alinhamento;
	}
	/**
	 * @param alinhamento the alinhamento to set
	 */
	public void setAlinhamento(int alinhamento) {
		this.alinhamento = alinhamento;
	}
	/**
	 * @return the palavras
	 */
	public int getPalavras() {
		return palavras;
	}
	/**
	 * @param palavras the palavras to set
	 */
	public void setPalavras(int palavras) {
		this.palavras = palavras;
	}
	/**
	 * @return the titulo
	 */
	public String getTitulo() {
		return titulo;
	}
	/**
	 * @param titulo the titulo to set
	 */
	public void setTitulo(String titulo) {
		// Re-splits so that the next paint uses the new text.
		this.titulo = titulo;
		this.SplitTexto();
	}
	
}
