/*
 * Paints a logo image loaded from the classpath at offset (21, 6) over a white panel with a
 * preferred height of 75 and vertically stacked children. The no-argument constructor uses
 * /images/Logo_BB.jpg.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class BBJPanelLogo extends JPanel {
	
    private ImageIcon imgLogo;
    private String image;

    public BBJPanelLogo()
    {
        this("/images/Logo_BB.jpg");
    }

    public BBJPanelLogo(String image)
    {
    	this.image = image;
        this.setBackground(Color.WHITE);
        this.setPreferredSize(new Dimension(0, 75));
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        imgLogo = new ImageIcon(getClass().getResource(this.image));
    }

    public void paint(Graphics g)
    {
        super.paint(g);
        g.drawImage(imgLogo.getImage(), 21, 6, null, null);
    }
}
