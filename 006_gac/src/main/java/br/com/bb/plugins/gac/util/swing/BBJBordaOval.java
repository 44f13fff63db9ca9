/*
 * Swing Border that paints a rounded-corner frame with an optional two-part title set into its top
 * edge. All constructors are private and chain down to the full one, which stores geometry, colors
 * and edge flags and then splits the title into two word groups with SplitTexto; the public static
 * factories are the only way in. createOvalBorder wraps the oval in a CompoundBorder with an outer
 * empty border, and createCheckBoxOvalBorder hands that result to ComponentTitledBorder together
 * with a checkbox. paintBorder draws edges and corner arcs, measures the title to know where the
 * top line may start, and calls DrawString to paint the stored pieces.
 */
package br.com.bb.plugins.gac.util.swing;

import br.com.bb.cdbb.util.swing.ComponentTitledBorder;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

public class BBJBordaOval implements Border {
	
	/**
	 * Horizontal and vertical corner radii; getBorderInsets also returns them as the side and
	 * top/bottom insets.
	 */
	protected int m_w = 6;
	protected int m_h = 6;
	
	protected Color m_topColor = Color.white;
	protected Color m_bottomColor = Color.gray;
	
	private boolean bordertop = true;
	private boolean borderbottom = true;
	private boolean borderleft = true;
	private boolean borderright = true;
	
	private int linewidth = 1;
	/**
	 * Used by paintBorder as the title's baseline y (bordertopwidth) and x (borderleftwidth);
	 * borderleftwidth also sets where the top line begins after the text.
	 */
	private int bordertopwidth = 1;
	private int borderleftwidth = 1;

	private String titulo;
	private StringBuffer pedaco1;
	private StringBuffer pedaco2;
	
	/**
	 * Number of leading title words that go to pedaco1. SplitTexto reads it only while the
	 * constructor runs, so changing it later through setPalavras leaves an existing split as it
	 * is.
	 */
	private int palavras = 1;
	
	public int getPalavras() {
		return palavras;
	}

	public void setPalavras(int palavras) {
		this.palavras = palavras;
	}
	
	private BBJBordaOval() {
		this("");
	}
	
	private BBJBordaOval(String titulo) {
		this(titulo, 6, 6);
	}

	private BBJBordaOval(String titulo, int w, int h) {
		this(titulo, w, h, Color.GRAY, Color.GRAY);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor, Color bottomColor) {
		this(titulo, w, h, topColor, bottomColor, true,true);
	}

	private BBJBordaOval(String titulo, int w, int h, Color topColor, Color bottomColor, 
			boolean bordertop, boolean borderbottom) {
		this(titulo,w,h,topColor,bottomColor,true,true,true,true);
	}
	
	private BBJBordaOval(String titulo, int w, int h, Color topColor, Color bottomColor, 
			boolean bordertop, boolean borderbottom, 
			boolean borderleft,	boolean borderright) {
		this(titulo,w,h,topColor,bottomColor,true,true,true,true,1);
	}
	
	private BBJBordaOval(String titulo, int w, int h, Color topColor, Color bottomColor, 
			boolean bordertop, boolean borderbottom, 
			boolean borderleft,	boolean borderright, int linewidth) {
		this(titulo,w,h,topColor,bottomColor,bordertop,borderbottom,borderleft,borderright,linewidth,20,12);
	}
	
	/**
	 * At this point palavras still holds its initial 1, so SplitTexto puts exactly the first word
	 * in pedaco1; "Dados do usuario" gives "Dados" and "do usuario".
	 */
	private BBJBordaOval(String titulo, int w, int h, Color topColor, Color bottomColor, 
			boolean bordertop, boolean borderbottom,
			boolean borderleft,	boolean borderright, int linewidth,
			int bordertopwidth, int borderleftwidth) {
		
		this.m_w = w;
		this.m_h = h;
		this.m_topColor = topColor;
		this.m_bottomColor = bottomColor;
		this.bordertop = bordertop;
		this.borderbottom = borderbottom;
		this.borderleft = borderleft;
		this.borderright = borderright;
		
		
		this.titulo = titulo;
		
		this.linewidth = linewidth;
		this.bordertopwidth = bordertopwidth;
		this.borderleftwidth = borderleftwidth;
		// Must run after titulo is assigned, because it reads that field.
		SplitTexto();
	}
	
	public Insets getBorderInsets(Component c) {
		return new Insets (m_h, m_w, m_h, m_w);
	}
	
	public boolean isBorderOpaque() { return true; }

	/**
	 * Decrementing w and h makes x+w and y+h the last pixels inside the area being painted.
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
		w--;
		h--;
		g.setColor( m_topColor );

		//draw left edge
		if (this.borderleft) {
			for (int icnt = 0;icnt<this.linewidth;icnt++) {
				// The vertical line is cut short by m_h at each end whose edge is enabled, leaving
				// room for the corner arcs; each pass moves one pixel right, so linewidth makes
				// the line thicker toward the inside.
				g.drawLine(x+icnt, y+h-(this.borderbottom? m_h : 0),x+icnt, y+(this.bordertop? m_h : 0));
			}
		}
		
		//draw top left
		if (this.bordertop) {
			if (this.borderright) {
				for (int icnt = 0;icnt<this.linewidth;icnt++) {
					// Quarter arc from 180 to 90 degrees of a 2*m_w by 2*m_h ellipse forms the
					// upper-left corner; the arc on the next branch runs from 90 to 0 for the
					// upper-right corner.
					g.drawArc(x+icnt,y+icnt,2*m_w, 2*m_h, 180, -90); 
				}
			}

			if (this.borderleft) {
				for (int icnt = 0;icnt<this.linewidth;icnt++) {
					g.drawArc(x+w-2*m_w-icnt,y+icnt,2*m_w, 2*m_h, 90, -90); 
				}
			}
		}
		
        // The font is set on g before measuring so that the measured width matches the text
        // DrawString paints later.
        g.setFont(new Font("Arial", Font.PLAIN, 14));
        FontRenderContext frc = new FontRenderContext(null, true, false);
	    int textlength = 0;
 		if (titulo!=null && titulo.length()>0) {
 			Rectangle2D bounds = g.getFont().getStringBounds(titulo,frc);
 			// Adds 8 pixels of padding; a 100-pixel title gives textlength 108, so the top line
 			// starts at borderleftwidth+103, and with no title it starts at borderleftwidth-5.
 			textlength = (int) bounds.getWidth() + 8;
 		}
 		
 		for (int icnt = 0;icnt<this.linewidth;icnt++) {
	 		// The top line is drawn whatever bordertop says, starts at an absolute x not offset by
	 		// x, and ends m_h short of the right when bordertop is set.
	 		g.drawLine( borderleftwidth+textlength-5, y+icnt, 
	 				x+w-(this.bordertop? m_h : 0), y+icnt);
 		}

 		g.setColor( m_bottomColor );

 		// Without a title, everything after this point is drawn in m_bottomColor; with a title,
 		// DrawString leaves its own color on g, so m_topColor is set again.
 		if (titulo!=null && titulo.length()>0) {
 			DrawString(g, this.borderleftwidth, this.bordertopwidth, this.pedaco1, this.pedaco2);
 			g.setColor( m_topColor );
 		}
 		
 		//draw right edge
 		if (this.borderright) {
 			for (int icnt = 0;icnt<this.linewidth;icnt++) {
 				g.drawLine(x+w-icnt, y+(this.bordertop? m_h : 0),x+w-icnt, y+h-(this.borderbottom? m_h : 0));
 			}
 		}
 		
 		//draw bottom right
 		if (this.borderbottom) {
 			if (this.borderright) {
 				for (int icnt = 0;icnt<this.linewidth;icnt++) {
 					// Lower-right arc sweeps from 0 to -90 degrees and lower-left from -90 to
 					// -180, each pass shifting one pixel up.
 					g.drawArc(x+w-2*m_w-icnt,y+h-2*m_h-icnt,2*m_w, 2*m_h, 0, -90); 
 				}
 			}

 			//draw bottom left
 			if (this.borderleft) {
 				for (int icnt = 0;icnt<this.linewidth;icnt++) {
 					g.drawArc(x+icnt,y+h-2*m_h-icnt, 2*m_w, 2*m_h, -90, -90);
 				}
 			}
 		}
 		
 		// The bottom line is also drawn regardless of its flag, inset by m_h at both ends when
 		// borderbottom is set.
 		for (int icnt = 0;icnt<this.linewidth;icnt++) {
 			g.drawLine(x+(this.borderbottom?m_h : 0),y+h-icnt, 
 					x+w-(this.borderbottom?m_h : 0),y+h-icnt);
 		}
		
	}

    /**
     * Each piece is drawn twice, the second copy one pixel to the right in a darker color, which
     * thickens the strokes; stb2 starts after the width of stb1 plus one space. Both buffers must
     * be non-null, which holds because paintBorder calls this only for a non-empty titulo, and
     * SplitTexto then created them.
     */
    private void DrawString(Graphics g, int iposx, int iposicy, StringBuffer stb1, StringBuffer stb2) {
        FontRenderContext frc = new FontRenderContext(null, true, false);
        
        g.setColor(new Color(139,157,221));
        g.drawString(stb1.toString(),iposx,iposicy);
        g.setColor(new Color(32,71,164));
        g.drawString(stb1.toString(),iposx+1,iposicy);
        
        Rectangle2D textBounds = g.getFont().getStringBounds(stb1.toString(),frc);
        int iwidth=(int) textBounds.getWidth(); 
        Rectangle2D SpaceBounds = g.getFont().getStringBounds(" ",frc);
        int iwidthSpace=(int) SpaceBounds.getWidth();
        
        g.setColor(new Color(139,157,221));
        g.drawString(stb2.toString(),iposx+iwidth+iwidthSpace,iposicy);
        g.setColor(new Color(32,71,164));
        g.drawString(stb2.toString(),iposx+iwidth+iwidthSpace+1,iposicy);
     }
    
    /**
     * A null title leaves both pieces null. Splitting on runs of whitespace keeps a leading empty
     * element, so " a b" gives "", "a", "b" and pedaco1 stays empty; an empty title yields two
     * empty pieces.
     */
    private void SplitTexto() {
    	if (titulo==null) {
    		return;	
    	}
    	pedaco1 = new StringBuffer();
    	pedaco2 = new StringBuffer();
    	
    	// the first "palavras" words go to pedaco1, the rest to pedaco2
    	Pattern p = Pattern.compile("[\\s]+");
    	String[] result = p.split(titulo);
    	for (int icnt=0 ; icnt < result.length; icnt++) {
    		if (icnt<this.palavras) {
    			if (pedaco1.toString().length()>0) {
    				pedaco1.append(" ");
    			}
    			pedaco1.append(result[icnt]);
    		}
    		else {
    			if (pedaco2.toString().length()>0) {
    				pedaco2.append(" ");
    			}
    			pedaco2.append(result[icnt]);
    		}
    	}
    }
	
	public static Border createOvalBorder() {
		return createOvalBorder("");
	}

	public static Border createOvalBorder(String titulo) {
		return createOvalBorder(titulo,0);
	}

	public static Border createOvalBorder(String titulo,int top) {
		return createOvalBorder(titulo,top,0);
	}
	
		
	/**
	 * The outer empty border reserves top+7, 5, 7, 5 pixels; the oval uses radius 7, the same
	 * color for both color slots, a title baseline at top+10 and a title x of 14+left.
	 * createOvalBorder("Filtro") therefore puts the baseline at 10 and the text at x 14.
	 */
	public static Border createOvalBorder(String titulo,int top, int left) {
		return new CompoundBorder (
				BorderFactory.createEmptyBorder(top+7,5,7,5),
				new BBJBordaOval(titulo,7,7,new Color(225,225,225),new Color(225,225,225),true,true,true,true,1,top+10,14+left));
	}
	
	/**
	 * Sets the checkbox to a white background with no focus painting, then builds the oval with
	 * top 5 and left 15 and passes it to ComponentTitledBorder.
	 */
	public static Border createCheckBoxOvalBorder(String titulo,JComponent component,JCheckBox checkBox) {
		checkBox.setBackground(Color.white);
		checkBox.setFocusPainted(false);
		return new ComponentTitledBorder(checkBox, component, BBJBordaOval.createOvalBorder(titulo,5,15));
	}
	
}
