/*
 * Shows a small pale-yellow tooltip window near the mouse when it rests over a ToolTipText
 * component. Mouse events record the hovered component and the cursor position, and movement
 * resets an idle counter. A background thread ticks every 500 ms and shows the tip at tick 2,
 * about one second still. It hides the tip when the counter drops below 2 or passes 6.
 */
package br.com.bb.plugins.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class BBToolTip implements Runnable, MouseListener, MouseMotionListener{

	private Thread thread;
	private Component componenteAtual = null;
	private int tempoParado;
	private int mouseX = 0;
	private int mouseY = 0;

	private static BBToolTip bbToolTip;

	private BBToolTip(){
		thread = new Thread(this);
		thread.start();		
	}	

	public BBToolTip(Panel contentsPanel){
		cadastrarListener(contentsPanel);
	}

	public static void addBBToolTip(java.awt.Component cmp){
		// The private constructor creates the shared instance lazily and starts the timer thread;
		// only ToolTipText components get listeners.
		if (bbToolTip == null){
			bbToolTip = new BBToolTip();
		}
		if (cmp instanceof ToolTipText) {
			cmp.addMouseListener(bbToolTip);
			cmp.addMouseMotionListener(bbToolTip);
		}
	}

	private void cadastrarListener(Container cnt){
		// Recurses into nested containers, so ToolTipText components at any depth are registered;
		// this constructor path starts no thread until start is called.
		for (int i = 0; i < cnt.getComponentCount(); i++){
			if (cnt.getComponent(i) instanceof ToolTipText){
				cnt.getComponent(i).addMouseListener(this);
				cnt.getComponent(i).addMouseMotionListener(this);
			}
			if (cnt.getComponent(i) instanceof Container){
				cadastrarListener((Container)cnt.getComponent(i));
			}
		}		
	}

	public BBToolTip getBBToolTip(){
		return null;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		tempoParado = 0;
		mouseX = e.getX();
		mouseY = e.getY();
	}

	public void mouseEntered(MouseEvent e) {
		componenteAtual = (Component)e.getSource();
	}

	public void mouseExited(MouseEvent e) {
		componenteAtual = null;
	}

	public void mouseMoved(MouseEvent e) {
		tempoParado = 0;
		mouseX = e.getX();
		mouseY = e.getY();
	}

	public void mousePressed(MouseEvent e) {
		tempoParado = 0;
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void run(){
		Window wToolTip = null;

		while(true){
			try {
				Thread.sleep(500);
			} catch ( Exception e ) {
			}
			// The counter is capped at 7 so it cannot grow without bound while the mouse stays
			// still. From 0 it reaches 2 after about 1 s, which shows the tip, and 7 after about
			// 3.5 s, which hides it.
			if (tempoParado < 7)
				tempoParado++;
			if (tempoParado == 2 && componenteAtual != null){
				try{
					final String toolTipText = ((ToolTipText)componenteAtual).getToolTipText();
					// The screen position is taken 20 pixels above the cursor.
					final Point posicao = new Point(componenteAtual.getLocationOnScreen().x + mouseX,
					   componenteAtual.getLocationOnScreen().y + mouseY - 20); 
					wToolTip = new Window(new Frame()){
						boolean indicadorTamanhoOK = false;
						int contador = 1;
		
						public void setVisible(boolean valor){
							// The window starts at 1x1. The first paint sizes it to the text width
							// plus 6 by 16, and only later paints draw.
							setBounds(posicao.x, posicao.y, 1, 1);
							setBackground(new Color(255,255,200));
							super.setVisible(valor);
						}		
	
						public void paint(Graphics g){
							if (!indicadorTamanhoOK){
								setBounds(posicao.x, posicao.y, g.getFontMetrics().stringWidth(toolTipText)+6, 16);
								indicadorTamanhoOK = true;
							}
							else{
								g.setColor(Color.black);
								g.drawRect(0, 0, getBounds().width-1, getBounds().height-1);
								g.drawString(toolTipText, 3, 12);
							}
						}
					};
					wToolTip.setVisible(true);
				}
				catch (Exception e){					
				}
			}
			if ((wToolTip != null) && (tempoParado < 2 || tempoParado > 6)){
				wToolTip.dispose();
				// The Frame created as owner for each tooltip is disposed along with the window.
				wToolTip.getOwner().dispose();
				wToolTip = null;
			}
		}
	}
	
	public void start(){
		// A thread is created only when none exists yet.
		if (thread == null){
			thread = new Thread(this);
			thread.start();
		}
	}

}
