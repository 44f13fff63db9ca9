/*
 * Draws three rounded blocks that slide left to right across the label while a background thread
 * is running. The thread moves posAnimacao by 10 px every 40 ms and asks for a repaint, and
 * paintComponent draws the blocks from that position. pararAnimacao stops the loop by clearing the
 * field that the thread checks.
 */
package br.com.bb.cdbb.util.swing.componente;

import br.com.jalvedor.infra.util.UtilLog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

public class BBJProgressAnimate extends JLabel {
	
	private final static Color corBloco = new Color(80,96,175);
	private final static  Dimension prefSize = new Dimension(120,18);
	
	private final static int ALTURA_BLOCO = 10;
	private final static int LARGURA_BLOCO = 10;
	private final static int ESPACO_BLOCO = 3;
	private final static int QTDE_BLOCOS = 3;
	/**
	 * Width of the three-block group: 3 × 10 + 2 × 3 = 36.
	 */
	private final static int LARGURA_TOTAL = 36;
		
	private int posAnimacao;	
	private ThreadAnimacao threadAnimacao;
	
	public BBJProgressAnimate() {
		
		RoundedBorder border = new RoundedBorder(Color.gray,2);
		setBorder(border);

		setOpaque(true);
		
		setPreferredSize(prefSize);
		
	}

	/**
	 * Iniciar animacao
	 */
	public void iniciarAnimacao(){
		threadAnimacao = new ThreadAnimacao();
		// Daemon so the animation thread does not keep the JVM running after the other threads
		// end.
		threadAnimacao.setDaemon(true);
		threadAnimacao.setPriority(1);
		threadAnimacao.start();

	}

	/**
	 * Paint
	 * 
	 */
	protected void paintComponent(Graphics g){
		
		int posY = ( this.getHeight() - ALTURA_BLOCO  )/2;
		int posX = posAnimacao; 
		
		// Pintar o fundo
		g.setColor(this.getBackground());
		// Fills the background first so blocks drawn in earlier frames are erased.
		g.fillRect(0,0,this.getWidth(),this.getHeight());
		
		
		// Pintar blocos
		g.setColor(corBloco);
		for (int i=0;i<QTDE_BLOCOS;i++){				
			g.fillRoundRect(posX,posY,LARGURA_BLOCO,ALTURA_BLOCO,2,2);				
			posX += (LARGURA_BLOCO + ESPACO_BLOCO);
		}
	}
	
	
	/**
	 * Parar animacao
	 */
	public void pararAnimacao(){
		// The running thread sees that it is no longer threadAnimacao and leaves its loop after
		// its current sleep.
		threadAnimacao = null;
	}
	
	private class RoundedBorder extends LineBorder {
		public RoundedBorder(Color color) {
	      super(color);
	      this.roundedCorners = true;
		}    
	  
	    public RoundedBorder(Color color, int thickness) {
	      super(color, thickness);
	      this.roundedCorners = true;
	    }
	 
	 }
	
	
	/**class ThreadAnimacao
	 * 
	 * Classe para executar a animacao moving box
	 *
	 */
	private class ThreadAnimacao extends Thread{
		private int incremento = 10;
		private int sleepMilis = 40;
		
		public void run(){
			try{
				// The loop runs only while this thread is the current one, so a new
				// iniciarAnimacao or pararAnimacao ends the earlier thread.
				while(this == threadAnimacao){
					
					 posAnimacao += incremento;
					if (posAnimacao  > getWidth() ){
						// Once the group passes the right edge it restarts at -36, fully
						// off-screen to the left, and slides back in.
						posAnimacao = -LARGURA_TOTAL;
					}
					repaint();
					sleep(sleepMilis);
				}	
			}catch(InterruptedException ie){
				UtilLog.getLog().debug(ie);
			}
			
		}
	}
	

}
