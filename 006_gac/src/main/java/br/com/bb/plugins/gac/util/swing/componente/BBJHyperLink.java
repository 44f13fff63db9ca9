/*
 * JLabel that behaves as a clickable link. It shows a hand cursor and gray text unless a style
 * supplies a colour and font. It draws an underline in paint while the underline flag is set and
 * turns mouse clicks into an ActionEvent for one listener. The underline flag is shared by the
 * hover handlers, paint and the setters. sublinhado keeps the underline on permanently and stops
 * hover from toggling it. ativo gates both hover and clicks. viewText is kept apart from the
 * displayed text and is what toString returns.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;

public class BBJHyperLink extends JLabel  {

	protected final Color LINK_COLOR = Color.GRAY;
	/**
	 * Holds a single listener; each addActionListener call replaces the previous one.
	 */
	protected ActionListener listener = null;
	protected boolean underline;
	private BBJEstilos estilo;
	private String viewText;
	private boolean addlistener = false;
	private boolean sublinhado = false;	
	private boolean ativo = true;
	private String viewName;

	/**
	 * Hover toggles the underline only when it is not permanent and the link is active; repaint
	 * makes paint redraw with the new flag.
	 */
	protected MouseListener mouseListener = new MouseAdapter() {
		public void mouseEntered(MouseEvent me) {			
			if(!sublinhado && ativo) {
				underline = true;
				repaint();
			}
		}

		public void mouseExited(MouseEvent me) {
			if(!sublinhado && ativo) {
				underline = false;			
				repaint();
			}
		}

		public void mouseClicked(MouseEvent me) {
			if(ativo) fireActionEvent();
		}
	};

	public BBJHyperLink() {
		this("");

	}

	public BBJHyperLink(String text) {
		this(text,"");		
	}

	/**
	 * Copies the stored viewText back into the label's displayed text.
	 */
	public void setText() {
		super.setText(viewText);		
	}
	
	public BBJHyperLink(String viewText, String viewName){
		super(viewText);
		setViewText(viewText);
		setViewName(viewName);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

		// estilo has not been assigned yet at this point, so LINK_COLOR is used; setEstilo later
		// replaces the colour.
		if (estilo != null) {
			setForeground(estilo.getColor());
		} else {
			setForeground(LINK_COLOR);
		}

		addMouseListener(mouseListener);
	}

	public void addActionListener(ActionListener listener) {
		this.listener = listener;
	}

	protected void fireActionEvent() {
		// The command string is the label's current displayed text, not viewText.
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
				getText());
		if (listener != null)
			listener.actionPerformed(e);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (underline) {
			Rectangle2D textBounds = getFontMetrics(getFont())
					.getStringBounds(getText(), g);
			// Baseline sits half the text height below the vertical centre, e.g. height 20 and
			// text height 14 give y = 10 + 7 = 17.
			int y = getHeight() / 2 + (int) (textBounds.getHeight() / 2);
			int w = (int) textBounds.getWidth();
			// The line starts at 0 and runs past the icon plus gap, e.g. icon 16, gap 4 and text
			// width 50 draw to 70.
			int x = getIcon() == null ? 0 : getIcon().getIconWidth()
					+ getIconTextGap();
			g.setColor(getForeground()); // sublinhado na cor do texto
			g.drawLine(0, y, x + w, y);
		}
	}

	public String toString() {
		return this.getViewText();
	}

	/**
	 * Getter for property viewName.
	 * 
	 * @return Value of property viewName.
	 */
	public String getViewName() {
		// A null viewName is reported as an empty string.
		if(viewName == null) return "";
		return viewName;
	}

	/**
	 * Setter for property viewName.
	 * 
	 * @param viewName
	 *            New value of property viewName.
	 */
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	/**
	 * Getter for property viewText.
	 * 
	 * @return Value of property viewText.
	 */
	public String getViewText() {
		return viewText;
	}

	/**
	 * Setter for property viewText.
	 * 
	 * @param viewText
	 *            New value of property viewText.
	 */
	public void setViewText(String viewText) {
		this.viewText = viewText;
	}

	public boolean isUnderline() {
		return underline;
	}

	/**
	 * Does not repaint, and hover will reset the flag unless sublinhado is set.
	 */
	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public boolean isAddlistener() {
		return addlistener;
	}

	public void setAddlistener(boolean addlistener) {
		this.addlistener = addlistener;
	}

	public BBJEstilos getEstilo() {
		return estilo;
	}

	public void setEstilo(BBJEstilos estilo) {
		this.estilo = estilo;
		// A null style leaves the current colour and font unchanged.
		if(estilo!=null) {
			this.setForeground(estilo.getColor());
			this.setFont(estilo.getFont());
		}
	}

	/**
	 * @return the sublinhado
	 */
	public boolean isSublinhado() {
		return sublinhado;
	}

	/**
	 * @param sublinhado the sublinhado to set
	 */
	public void setSublinhado(boolean sublinhado) {
		this.sublinhado = sublinhado;
		// Also sets underline so the line shows at once, and the hover handlers leave it alone
		// while sublinhado is true.
		this.underline = sublinhado;
	}

	/**
	 * @param ativo the ativo to set
	 */
	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
		if(this.ativo) {
			// evita registrar o listener mais de uma vez
			this.removeMouseListener(mouseListener);
			this.addMouseListener(mouseListener);
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}else {
			// When inactive the listener is removed, so hover and clicks are ignored and the
			// normal cursor returns.
			this.removeMouseListener(mouseListener);			
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}			
	}

	/**
	 * @return the ativo
	 */
	public boolean isAtivo() {
		return ativo;
	}

}
