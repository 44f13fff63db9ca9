/*
 * Checks that the logo the top band draws leaves the first menu's title untouched. The band is
 * built off screen with the menus from the gacMenuMaps bean and laid out by hand. It is then
 * painted whole, and its menu bar is painted alone. Every pixel of the first menu title must be
 * equal in both images.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import static org.junit.Assert.assertEquals;

import br.com.bb.plugins.gac.BancoDeTesteGac;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The main window's top band (BBJTesteira): the logo its panel draws leaves the menu titles of the top menu (gacMenuMaps) visible. */
public class BBJTesteiraTest extends BancoDeTesteGac {

	@Test
	public void logoNaoCobreOPrimeiroMenu() throws Exception {
		BBJTesteira testeira = new BBJTesteira();
		testeira.setItensmenu(((MenuMaps) contexto().getBean("gacMenuMaps")).getMenuMap());
		testeira.LoadMenus();
		testeira.setSize(1280, 75);
		// With no window nothing lays the tree out, so children would keep zero sizes; doLayout is
		// applied to every container down the tree.
		arranjar(testeira);
		// Component 0 is taken as the menu bar.
		Container barra = (Container) testeira.getComponent(0);
		BBJMenu primeiro = primeiroMenu(barra);
		Rectangle titulo = SwingUtilities.convertRectangle(primeiro.getParent(), primeiro.getBounds(), testeira);

		// the band as the window paints it (menus, then the logo) against the menu bar painted alone
		BufferedImage tudo = pintar(testeira);
		BufferedImage soBarra = pintar(barra);
		int diferentes = 0;
		for (int x = titulo.x; x < titulo.x + titulo.width; x++) {
			for (int y = titulo.y; y < titulo.y + titulo.height; y++) {
				// The menu bar's image starts at the bar's position inside the band, so the
				// coordinates are shifted back by barra.getX() and barra.getY().
				diferentes += tudo.getRGB(x, y) != soBarra.getRGB(x - barra.getX(), y - barra.getY()) ? 1 : 0;
			}
		}
		assertEquals("pontos do primeiro menu cobertos pelo logotipo", 0, diferentes);
	}

	private static void arranjar(Container c) {
		c.doLayout();
		for (Component filho : c.getComponents()) {
			if (filho instanceof Container) {
				arranjar((Container) filho);
			}
		}
	}

	private static BBJMenu primeiroMenu(Container c) {
		for (Component filho : c.getComponents()) {
			// A width above zero skips menus that got no space in the layout.
			if (filho instanceof BBJMenu && filho.getWidth() > 0) {
				return (BBJMenu) filho;
			}
			BBJMenu achado = filho instanceof Container ? primeiroMenu((Container) filho) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	/**
	 * The component needs positive width and height, since BufferedImage refuses zero sizes.
	 */
	private static BufferedImage pintar(Component c) {
		BufferedImage imagem = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = imagem.getGraphics();
		c.paint(g);
		g.dispose();
		return imagem;
	}
}
