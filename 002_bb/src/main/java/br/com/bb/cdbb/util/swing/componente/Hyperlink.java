/*
 * JLabel styled as a clickable link that drives a BBJPaginacao. A click, or Enter while focused,
 * reads the component's name and moves the page position to the next, last, first or previous
 * value before calling atualiza. Focus changes swap the text color, and paint underlines the text
 * when underline is set. Action listeners are kept in a list without duplicates and notified by
 * fireActionEvent.
 */
package br.com.bb.cdbb.util.swing.componente;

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
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.JLabel;

public class Hyperlink extends JLabel implements FocusListener, KeyListener
{

	private BBJPaginacao pagina;
	
    protected final Color LINK_COLOR =  BBJEstilos.LABELTEXTO.getColor();
                                    
    protected LinkedList<ActionListener> actionListenerList = new LinkedList<ActionListener>();
    
    protected boolean underline = false;

    public Hyperlink(BBJPaginacao paginacao)
    {
        this("", paginacao);
    }

    public Hyperlink(String text, BBJPaginacao paginacao)
    {
        super(text);
        this.pagina = paginacao;
        
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setForeground(BBJEstilos.LABELTEXTO.getColor());
        setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
        setFont(BBJEstilos.LABELTEXTO.getFont());

        addMouseListener(new HyperlinkListener());
        addFocusListener(this);
        addKeyListener(this);
        
    }

    public void addActionListener(ActionListener l)
    {
        if (!actionListenerList.contains(l)) actionListenerList.add(l);
    }

    public void removeActionListener(ActionListener l)
    {
        actionListenerList.remove(l);
    }

    /**
     * Every listener gets the same event, with the link text as its command, and the label
     * repaints after each call.
     */
    protected void fireActionEvent()
    {
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getText());

        Iterator<ActionListener> i = actionListenerList.iterator();
        while (i.hasNext())
        {
            ActionListener l = i.next();
            l.actionPerformed(e);
            this.repaint();
        }
    }

    /**
     * The underline sits at half the label height plus half the text height; example: height 20
     * and text height 14 give y = 17. The line runs from x 0 past the icon and gap to the end of
     * the text.
     */
    public void paint(Graphics g)
    {
        super.paint(g);
        
        if (underline)
        {
        	Rectangle2D textBounds = this.getFontMetrics(this.getFont()).getStringBounds(this.getText(), g);
        	int posicYLine = this.getHeight()/2 + (int)(textBounds.getHeight()/2);
            int w = (int)textBounds.getWidth();
            int x = 0;
            if (this.getIcon()!=null)
            	x =  this.getIcon().getIconWidth() + this.getIconTextGap();
            
            g.setFont(BBJEstilos.LABELTEXTO.getFont());
            g.setColor(BBJEstilos.LABELTEXTO.getColor());
            
            g.drawLine(0+0, posicYLine, x+w, posicYLine);
        }
    }

    
    private class HyperlinkListener extends MouseAdapter
    {
        /**
         * Needs pagina to be non-null, since it is read before the name check. Names are trimmed
         * and compared exactly: "próxima" or ">>" step forward, "última" or ">" jump to the
         * maximum, "primeira" or "<" jump to 1, "anterior" or "<<" step back, and any other name
         * does nothing.
         */
        public void mouseClicked(MouseEvent me)
        {
            Component componente = (Component) me.getSource();
            int valor = pagina.getValorIncremento();
            
            if (componente == null || componente.getName() == null) {
            	return;
            }
            
            if (componente.getName().trim().equals("próxima") || componente.getName().trim().equals(">>")) {
            	// Forward step happens only below the maximum, and the position never passes it.
            	if (pagina.getValorPos() < pagina.getValorMaximo()) {
            		// Example: position 8, maximum 10 and increment 5 give min(13, 10) = 10.
            		pagina.setValorPos(Math.min(pagina.getValorPos() + valor, pagina.getValorMaximo()));
            	}
            } else if (componente.getName().trim().equals("última") || componente.getName().trim().equals(">")) {
            	pagina.setValorPos(pagina.getValorMaximo());
            } else if (componente.getName().trim().equals("primeira") || componente.getName().trim().equals("<")) {
            	pagina.setValorPos(1);
            } else if (componente.getName().trim().equals("anterior") || componente.getName().trim().equals("<<")) {
            	// Back step is skipped only at position exactly 1; other small positions stop at
            	// 1.
            	if (!(pagina.getValorPos() == 1)) {
            		// Example: position 3 and increment 5 give max(-2, 1) = 1.
            		pagina.setValorPos(Math.max(pagina.getValorPos() - valor, 1));
            	}
            } else {
            	return;
            }
            
            // Logs the name and the paginator values to standard output after each move.
            System.out.println(componente.getName());
            System.out.println(" Máximo     : " + pagina.getValorMaximo());
            System.out.println(" Posição    : " + pagina.getValorPos());
            System.out.println(" Incremento : " + pagina.getValorIncremento());
            System.out.println("------------------");
            
            pagina.atualiza();
        }
    }

    public void focusGained(FocusEvent fe)
    {
        // A focused link uses a fixed RGB(32, 71, 164) instead of the style color; focusLost
        // restores LABELTEXTO.
        setForeground(new Color(32, 71, 164));
        this.repaint();
    }

    public void focusLost(FocusEvent fe)
    {
        setForeground(BBJEstilos.LABELTEXTO.getColor());
        this.repaint();
    }

   
    public void keyPressed(KeyEvent evento)
    {
        // Enter acts like a mouse click on the link
        if (evento.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // The synthetic event's source is this label, so its name decides the move; only the
            // first registered mouse listener receives it.
            MouseEvent evt = new MouseEvent(this,
            								MouseEvent.MOUSE_PRESSED,
                                            0,
                                            0,
                                            0,0,0,false);
            if (this.getMouseListeners() != null && this.getMouseListeners().length > 0)
                this.getMouseListeners()[0].mouseClicked(evt);
        }
    }

    public void keyReleased(KeyEvent evento)
    {

    }

    public void keyTyped(KeyEvent e)
    {
    
    }

}
