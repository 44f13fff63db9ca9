package br.com.bb.cdbb.util.swing.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

/**
 * Classe que representa a barra de progresso com visual de arredondada.
 * 
 * @see javax.swing.JPanel
 *
 */
public class BBJProgressBar extends JPanel {
	
	/**
	 * Valor maximo para a barra
	 */
	private long valormaximo;

	/**
	 * Valor atual na barra
	 */
	private long valoratual;
	/**
	 * Recomputed in every paint as half the height, i.e. the radius of the rounded ends. For
	 * example, a height of 20 gives 10.
	 */
	private int largurabordaoval = 5;
	
	private final static int DIREITA = 5;
	private final static int ESQUERDA = 10;
	
	
	/**
	 * Construtor que inicializa o valor maximo do objeto
	 */
	public BBJProgressBar(long valormaximo) {
		
		this.setOpaque(false);
		// Width 0 leaves the width to the layout. setSize also sets the preferred size, so the
		// height of 20 is kept.
		this.setSize(new Dimension(0,20));
	
		
		this.valormaximo = valormaximo;
	
		
	}

	/**
	 * @see javax.swing.JComponent#setSize(java.awt.Dimension)
	 * @param dim Representa a dimensao do componente.
	 */
	public void setSize(Dimension dim){
		super.setSize(dim);
		super.setPreferredSize(dim);
		
	}
	/**
	 * Retorna uma porcentagem de acordo com o valor atual e o maximo
	 * @return double representando a porcentagem.
	 */
	private double getPercent(){
		
		// Returns 0 when either value is zero or negative, and caps the result at 100. For
		// example, 30 of 120 gives 25.0.
		if ((valormaximo > 0) && (valoratual > 0) ){
			double dpercent = valoratual * 100.0 / valormaximo;
			if (dpercent > 100) dpercent = 100;
			return dpercent;
		}else{
			return 0;
		}	
	}
	
	/**
	 * 
	 * @see javax.swing.JComponent#paint(java.awt.Graphics)
	 * @param g Representa o Objeto Graphics do componente.
	 */
	public void paint(Graphics g) {
		
		largurabordaoval = (int) (this.getSize().getHeight() / 2 );
		super.paint(g);		
		
		// Borda oval
		this.GeraBordaOval(g,new Color(212,237,249),0,ESQUERDA); 
		this.GeraBordaOval(g,new Color(212,237,249), (int)this.getSize().getWidth(),DIREITA); 
		
		/* Borda 
		 * */ 
		g.setColor(new Color(171,166,172));
		
		g.fillRect(largurabordaoval-2, 
				0, 
				(int)this.getSize().getWidth() - (largurabordaoval * 2) + 4 , 
				1);
		
		g.fillRect(largurabordaoval-2, 
				(int)this.getSize().getHeight() - 1 , 
				(int)this.getSize().getWidth() - (largurabordaoval * 2) + 4 , 
				1);
		
		
		// Fundo da barra
		g.setColor(new Color(212,237,249));
		g.fillRect(largurabordaoval, 
				1, 
				(int)this.getSize().getWidth() - (largurabordaoval * 2), 
				(int)this.getSize().getHeight() - 2);

		if (this.getPercent()  > 0){
			// Porcentagem na barra
			g.setColor(new Color(204,209,212));
			
			g.fillRect(largurabordaoval, 
					1, 
					(int)(this.getSize().getWidth() / 100 * this.getPercent() ) - (largurabordaoval * 2), 
					(int)this.getSize().getHeight() - 2);
			
			
			//Redesenhando borda oval
			this.GeraBordaOval(g,new Color(204,209,212),0,ESQUERDA); 
			// The right cap ends at the filled width, so it moves with the progress.
			this.GeraBordaOval(g,new Color(204,209,212), (int)(this.getSize().getWidth() / 100 * this.getPercent() ),DIREITA); 
				
			
		}
			
		// TEXTO DA PROGRESS BAR
		g.setColor(Color.BLACK);
		g.setFont(new Font("Arial", Font.BOLD, 11));
		
		String s_texto = "" + (int)this.getPercent() + "%";
		
		FontRenderContext frc = new FontRenderContext(null, true, false);
		
		Rectangle2D bounds = this.getFont().getStringBounds(s_texto, frc); 
		
		int posicx =  (int) ( (this.getSize().getWidth() - bounds.getWidth() ) / 2 );
		g.drawString( s_texto, 
		posicx,
		(int)((this.getSize().getHeight() / 2 ) + (bounds.getHeight() / 4))); 
		
	}

	
	/***
	 * Gera bordar ar redondadas
	 * */
	private void GeraBordaOval(Graphics g,Color cormeio, int posicao, int direcao){
		
		g.setColor(cormeio);
        int i_height = (int)this.getSize().getHeight();

        if (direcao == ESQUERDA ){
        

         g.fillArc(posicao ,0, i_height ,i_height,90,180);
         g.setColor(new Color(171,166,172));
         g.drawArc(posicao ,-1,i_height + 1,i_height,90,180);
         
        }else{
        	
        	// Shifting left by the height makes the right half-circle's outer edge land on
        	// posicao.
        	int posicleft = (posicao -  i_height);
        
			if (posicleft > 0 ){        	
	        
				g.fillArc( posicleft , 0, i_height,i_height,-90,180);
	         	g.setColor( new Color(171,166,172) );
	            g.drawArc( posicleft -1, 0, i_height,i_height,-90,180);
	         
				
			}else{
				// A cap slightly left of 0 is still drawn, down to -(radius / 2), for example -5
				// when the height is 20. Caps further left are skipped.
				if( posicleft > -(largurabordaoval / 2 ))	{
				
				
				g.fillArc( posicleft ,0, i_height,i_height,-90,180);
	        	g.setColor( new Color(171,166,172) );
	        	g.drawArc( posicleft ,0, i_height,i_height,-90,180);
	         
				
				}
				
			}
        }		
		
	}
	
	/**
	 * Soma o proprio valor atual com o informado.
	 * Se o valor somado ultrapassar o maximo. O valor atual iqual ao maximo
	 *
	 * @param value int que representa o quanto se somara ao proprio valor
	 */
	public void setAddValue(int value){
		
		// Clamped only at the maximum. A negative value can push valoratual below zero, and
		// getPercent then shows 0%.
		this.valoratual = this.valoratual + value;
		if (this.valoratual > this.valormaximo) this.valoratual = this.valormaximo;
		repaint();
		
	}
	/**
	 * Retorna o valor atual 
	 * 
	 * @return long
	 */
	public long getValoratual() {
		return valoratual;
	}

	/**
	 * Seta o valor atual
	 * 
	 * @param valoratual
	 */
	public void setValoratual(long valoratual) {
		this.valoratual = valoratual;
		repaint();
	}

	/**
	 * @return long
	 */
	public long getValormaximo() {
		return valormaximo;
	}

	/**
	 * Does not repaint or re-clamp valoratual. The new maximum shows on the next repaint.
	 */
	public void setValormaximo(long valormaximo) {
		this.valormaximo = valormaximo;
	}
}
