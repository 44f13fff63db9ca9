/*
 * Label styled as a link that pages a BBJPaginacao. A click is matched on the component's trimmed
 * name: next, last, first or previous (Portuguese words or arrow symbols). It changes the
 * position, prints the state to standard output, then calls atualiza. Pressing Enter sends a
 * synthetic event to the first mouse listener, so keyboard and mouse share one path. Focus
 * switches the text color, and paint draws an underline when underline is set.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.util.LinkedList;

import javax.swing.JLabel;

public class Hyperlink extends JLabel implements FocusListener, KeyListener 
{
	
	protected final Color LINK_COLOR = BBJEstilos.LABELTEXTO.getColor();
	
	protected LinkedList<ActionListener> actionListenerList = new LinkedList<ActionListener>();
	protected boolean underline = false;
	
	private BBJPaginacao paginacao;
	
	public Hyperlink(BBJPaginacao paginacao){
		this("", paginacao);
	}
	
	public Hyperlink(String text, BBJPaginacao paginacao) 
	{
		super(text);
		this.paginacao = paginacao;
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setForeground(BBJEstilos.LABELTEXTO.getColor());
		setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
		setFont(BBJEstilos.LABELTEXTO.getFont());
		addMouseListener(new HyperlinkListener());		
		addFocusListener(this);
		addKeyListener(this);
	}
	
	public void addActionListener(ActionListener l) {
		// Duplicates, as judged by equals, are ignored, so a listener is called once per event.
		if(!actionListenerList.contains(l))
		{
			actionListenerList.add(l);
		}
	}
	
	public void removeActionListener(ActionListener l)
	{
		actionListenerList.remove(l);
	}
	
	protected void fireActionEvent() 
	{
		// The command string is the link's current text, and listeners run in the order they were
		// added.
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText());
		for(ActionListener l : actionListenerList)
		{
			l.actionPerformed(e);
			repaint();
		}
	}
	
	public void paint(Graphics g){
		super.paint(g);
		
		if(underline){
			Rectangle2D textBounds = getFontMetrics(getFont()).getStringBounds(getText(), g);
			
			// The line sits half the text height below the vertical center. With height 20 and
			// text height 14, y = 10 + 7 = 17.
			int posicYLine  = (getHeight()/2) + (int)(textBounds.getHeight() / 2);
			int w = (int)textBounds.getWidth();
			// The line starts at 0 and extends past the icon and gap, so it covers icon and text
			// together.
			int x = (getIcon() == null ? 0 : getIcon().getIconWidth() + getIconTextGap());
		    
			g.setFont(BBJEstilos.LABELTEXTO.getFont());
			g.setColor(BBJEstilos.LABELTEXTO.getColor());
			g.drawLine(0, posicYLine, x + w, posicYLine);
		}
	}

	public void focusGained(FocusEvent e) {
		setForeground(new Color(32,71,164));
		repaint();
	}

	public void focusLost(FocusEvent e) {
		setForeground(BBJEstilos.LABELTEXTO.getColor());
		repaint();
	}
	
	private class HyperlinkListener extends MouseAdapter
    {
        public HyperlinkListener(){}

        public void mouseClicked(MouseEvent me){
           Component componente = (Component)me.getSource(); 
           // Next and previous move by this increment. With position 8, increment 5 and maximum
           // 10, next gives min(13, 10) = 10.
           int valor = paginacao.getValorIncremento();
           // A link with no name does nothing on click.
           if (componente != null && componente.getName() != null){
           		if((componente.getName().trim().equals("próxima") ||
           			componente.getName().trim().equals(">>"))){
           			// The position only advances while it is below the maximum, and one step
           			// never passes the maximum.
           			if (paginacao.getValorPos() < paginacao.getValorMaximo())
           				paginacao.setValorPos(Math.min(paginacao.getValorPos() + valor, paginacao.getValorMaximo()));
           		}
           		else if((componente.getName().trim().equals("última") ||
               			componente.getName().trim().equals(">"))){
           			paginacao.setValorPos(paginacao.getValorMaximo());
           		}
           		else if((componente.getName().trim().equals("primeira") ||
               			componente.getName().trim().equals("<"))){
           			paginacao.setValorPos(1);
           		}
           		else if((componente.getName().trim().equals("anterior") ||
               			componente.getName().trim().equals("<<"))){     
           			// Stepping back from any position other than 1 stops at 1 when the
           			// increment is larger than 1.
           			if (paginacao.getValorPos() != 1)
           				paginacao.setValorPos(Math.max(paginacao.getValorPos() - valor, 1));
           		}
           		else{
           			// Unknown names leave the pagination untouched and skip atualiza.
           			return;
           		}
           		System.out.println(componente.getName());
           		System.out.println(" Máximo     : " + paginacao.getValorMaximo());
           		System.out.println(" Posição    : " + paginacao.getValorPos());
           		System.out.println(" Incremento : " + paginacao.getValorIncremento());
           		System.out.println("------------------");
           		// Runs only after one of the four moves, so the pager refreshes with the new
           		// position.
           		paginacao.atualiza();
           }
        }
    }
	
	public void keyPressed(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter dispara o mesmo tratamento do clique
			MouseEvent evt = new MouseEvent(this, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 0, false);
			// Only index 0 is called. That is the HyperlinkListener added in the constructor,
			// unless another mouse listener was registered before it.
			if (getMouseListeners() != null && getMouseListeners().length > 0) {
				getMouseListeners()[0].mouseClicked(evt);
			}
		}
		
	}
	public void keyReleased(KeyEvent evento) {
		
	}
	public void keyTyped(KeyEvent e) {
		
	}
}
