/*
 * Paints another border with a component (such as a check box) in its title slot, and passes the
 * container's mouse presses, releases and clicks on that slot to the component. paintBorder
 * records where the title was drawn, and repassar uses that area to decide which events to
 * re-send, so clicks only work after a first paint.
 */
package br.com.bb.cdbb.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Borda que desenha um componente (por exemplo um JCheckBox) no lugar do titulo de outra borda.
 * Os cliques do mouse sobre o titulo sao repassados ao componente.
 */
public class ComponentTitledBorder implements Border {

	private static final int ESPACO = 12;

	private final Component componente;

	private final JComponent container;

	private final Border borda;

	private final CellRendererPane pintor = new CellRendererPane();

	/**
	 * Empty until the first paintBorder, so an empty rectangle rejects every click before then.
	 */
	private Rectangle areaTitulo = new Rectangle();

	public ComponentTitledBorder(Component componente, JComponent container, Border borda) {
		this.componente = componente;
		this.container = container;
		this.borda = borda;
		container.add(pintor);
		container.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				repassar(e);
			}

			public void mousePressed(MouseEvent e) {
				repassar(e);
			}

			public void mouseReleased(MouseEvent e) {
				repassar(e);
			}
		});
	}

	private void repassar(MouseEvent e) {
		if (!areaTitulo.contains(e.getX(), e.getY()))
			return;
		// The component gets the bounds it was painted at, so it handles the event at its drawn
		// size.
		componente.setBounds(areaTitulo);
		// Coordinates are made relative to the title area: a click at (20,5) with the area at x=12
		// arrives at (8,5).
		componente.dispatchEvent(new MouseEvent(componente, e.getID(), e.getWhen(), e.getModifiersEx(),
				e.getX() - areaTitulo.x, e.getY() - areaTitulo.y, e.getClickCount(), e.isPopupTrigger(),
				e.getButton()));
		container.repaint();
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Dimension d = componente.getPreferredSize();
		// Lowers the wrapped border so its top line runs through the title's middle: a height of
		// 20 and a top inset of 2 give 10-1=9; max keeps the shift at zero or more when the inset
		// is larger.
		int deslocamento = Math.max(0, d.height / 2 - borda.getBorderInsets(c).top / 2);
		borda.paintBorder(c, g, x, y + deslocamento, width, height - deslocamento);
		// Recomputed on each paint, at 12 pixels from the left, so clicks follow the current
		// preferred size.
		areaTitulo = new Rectangle(x + ESPACO, y, d.width, d.height);
		SwingUtilities.paintComponent(g, componente, (Container) c, areaTitulo);
	}

	public Insets getBorderInsets(Component c) {
		Dimension d = componente.getPreferredSize();
		Insets in = borda.getBorderInsets(c);
		// The top inset is at least the title height (inset 2, height 20 gives 20), so content
		// starts below the title.
		return new Insets(Math.max(in.top, d.height), in.left, in.bottom, in.right);
	}

	public boolean isBorderOpaque() {
		return true;
	}
}
