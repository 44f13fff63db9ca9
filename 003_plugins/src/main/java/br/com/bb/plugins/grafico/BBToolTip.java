/*
 * Shows a small yellow hint window with a component's ToolTipText text once the mouse rests on it.
 * Mouse listeners record the hovered component and pointer position and reset the idle counter
 * tempoParado, which a background thread in run() advances every 500 ms to open or close the
 * window. The shared instance from addBBToolTip starts its own thread; one built from a Panel only
 * registers listeners until start() runs.
 */
package br.com.bb.plugins.grafico;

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

public class BBToolTip implements Runnable, MouseListener, MouseMotionListener {

	private Thread t ;
	private Component componenteAtual = null;
	private int tempoParado;
	
	private int mouseX = 0;
	private int mouseY = 0;
	
	private static BBToolTip bbToolTip;
	
	private BBToolTip() {
		t = new Thread(this);
		t.start();		
	}
	
	public BBToolTip(Panel contentsPanel) {
		cadastrarListener(contentsPanel);
	}
	
	/**
	 * Creates the shared instance, and so its thread, on first use; components not implementing
	 * ToolTipText get no listeners.
	 */
	public static void addBBToolTip(Component cmp) {
		if (bbToolTip == null) {
			bbToolTip = new BBToolTip();
		}
		if (cmp instanceof ToolTipText) {
			cmp.addMouseListener(bbToolTip);
			cmp.addMouseMotionListener(bbToolTip);
		}
	}
	
	/**
	 * Recurses depth-first because a nested component may itself hold hint-bearing children.
	 */
	private void cadastrarListener(Container cnt) {
		for (int i = 0; i < cnt.getComponentCount(); i++) {
			if (cnt.getComponent(i) instanceof ToolTipText) {
				cnt.getComponent(i).addMouseListener(this);
				cnt.getComponent(i).addMouseMotionListener(this);
			}
			if (cnt.getComponent(i) instanceof Container) {
				cadastrarListener((Container)cnt.getComponent(i));
			}
		}
		
	}
	
	public BBToolTip getBBToolTip() {
		return null;
	}
	
	public void mouseClicked(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		tempoParado = 0;
		mouseX =e.getX();
		mouseY=e.getY();
	}

	public void mouseEntered(MouseEvent e) {
		componenteAtual = (Component)e.getSource();
	}

	public void mouseExited(MouseEvent e) {
		componenteAtual = null;
	}

	/**
	 * Coordinates are relative to the source component; run() adds its screen location to place
	 * the window.
	 */
	public void mouseMoved(MouseEvent e) {
		tempoParado = 0;
		mouseX =e.getX();
		mouseY=e.getY();
	}

	public void mousePressed(MouseEvent e) {
		tempoParado = 0;
		
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void run() {
		Window wToolTip = null;
		// A cada 500 ms: exibe a dica após dois ciclos com o mouse parado
		// e a fecha quando o mouse se move ou após sete ciclos
		while (true) {
			try {
				Thread.currentThread().sleep(500);
			} catch (Exception e) {}
			if (tempoParado < 7) {
				tempoParado ++;
			}
			// At 500 ms per tick the hint opens about one second after the last movement, and only
			// once per rest, since the counter passes 2 once.
			if (tempoParado == 2 && componenteAtual != null) {
				try{
				    final String toolTipText = ((ToolTipText)componenteAtual).getToolTipText();
				    if (toolTipText != null) {
				    	final Point posicao = new Point(mouseX + componenteAtual.getLocationOnScreen().x, mouseY+componenteAtual.getLocationOnScreen().y - 20) ; 
				    	
				    	wToolTip = new Window(new Frame()){
				    		boolean indicadorTamanhoOK = false;
				    		int contador = 1;
							public void setVisible(boolean visible) {
								setBounds(posicao.x, posicao.y, 1, 1);
								setBackground(new Color(255, 255, 200));
								super.setVisible(visible);
							}
							// The first paint only resizes the window to the text width plus 6 px
							// and 16 px high; drawing happens on a later paint.
							public void paint(Graphics g) {
								if (!indicadorTamanhoOK) {
									setBounds(posicao.x, posicao.y, g.getFontMetrics().stringWidth(toolTipText) + 6, 16);
									indicadorTamanhoOK = true;
									return;
								}
								g.setColor(Color.black);
								g.drawRect(0,0,getBounds().width-1, getBounds().height-1);
								g.drawString(toolTipText, 3, 12);
							}
				    	};
				    	wToolTip.setVisible(true);
				    }
				} catch (Exception e) { 
				}
			}
			
			// Closes after movement resets the counter (it reads 1 on the next tick) or once it
			// reaches 7, about 2.5 s after opening; the owner Frame is disposed too.
			if (wToolTip != null && (tempoParado < 2 || tempoParado > 6)) {
				wToolTip.getOwner().dispose();
				wToolTip.dispose();
				wToolTip = null;
			}	
				
		}
	}
	public void start() {
		if (t==null) {
			t=new Thread(this);
			t.start();
		}
	}
}
