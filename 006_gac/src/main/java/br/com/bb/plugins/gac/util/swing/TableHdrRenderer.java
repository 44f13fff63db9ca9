/*
 * Wraps a table's header renderer. The wrapped renderer draws the cell, and the result goes in a
 * raised panel with a sort-arrow label on its left, bold centred text and the tooltip "Clique para
 * ordenar". The panel is built once, on the first render, from that call's component and the asc
 * and inicio flags. Each later call restyles the component and returns the same panel. The nested
 * icons draw 10x6 triangles: ascending points up, descending points down.
 */
package br.com.bb.plugins.gac.util.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * <p>Tableheaderrenderer</p>
 *
 */
public class TableHdrRenderer implements TableCellRenderer {

   Icon iconAscendente = null;
	Icon iconDescendente = null;
   TableCellRenderer realRenderer;
   JPanel panel;

   /**
    * Field initializers run before either constructor, so both labels already hold their arrows
    * when the constructors set the borders.
    */
   JLabel iconLabelAsc = new JLabel(getIconAscendente());
   JLabel iconLabelDesc = new JLabel(getIconDescendente());
   JLabel iconLabelNull = new JLabel();
   boolean asc = false;
   boolean inicio = true;
   
	static Color cor = Color.BLACK;


   public TableHdrRenderer(TableCellRenderer r, boolean asc) {
      this.asc = asc;
      this.inicio = false;
      realRenderer = r;
   	iconLabelAsc.setBorder(BorderFactory.createEmptyBorder());
	   iconLabelDesc.setBorder(BorderFactory.createEmptyBorder());
   	iconLabelNull.setBorder(BorderFactory.createEmptyBorder());
   }

   /**
    * asc is false and inicio is true, so trataColHdr leaves the header with no arrow.
    */
   public TableHdrRenderer(TableCellRenderer r) {
      this.asc = false;
      this.inicio = true;
      realRenderer = r;
   	iconLabelAsc.setBorder(BorderFactory.createEmptyBorder());
	   iconLabelDesc.setBorder(BorderFactory.createEmptyBorder());
   	iconLabelNull.setBorder(BorderFactory.createEmptyBorder());
   }

	public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int col) {
      
	  Component c = realRenderer.getTableCellRendererComponent(
	     table, value, isSelected, hasFocus, row, col);

	  table.getColumnModel().getColumn(col);
	  trataColHdr(c);
      return panel;
	}
	
	private void trataColHdr(Component c) {
		if (panel == null) {
	   		panel = new JPanel();
	   		panel.setLayout(new BorderLayout());
	   		panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
	   		panel.add(c,BorderLayout.CENTER);
	   		panel.setToolTipText("Clique para ordenar");
	
	   		if (asc)
	     	 panel.add(iconLabelAsc,BorderLayout.WEST);
	   		else 
	     	 panel.add(iconLabelDesc,BorderLayout.WEST);
         
			// BorderLayout keeps one component per region, so the blank label replaces the
			// descending arrow just added in WEST.
			if (inicio)
				panel.add(iconLabelNull,BorderLayout.WEST);
		}
     
	    c.setFont(new Font("Dialog", Font.BOLD, 12));
	    // Gives the cell the panel's background, so the cell does not stand out against the
	    // bevelled panel.
	    c.setBackground(panel.getBackground());

	    if (c instanceof DefaultTableCellRenderer) {
	      DefaultTableCellRenderer dtcr = (DefaultTableCellRenderer)c;
	      dtcr.setHorizontalAlignment(JLabel.CENTER);
	    }
	}


	private static class SortAscendenteIcon implements Icon {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			// Draws relative to (x, y) and translates back afterwards. The first stroke uses the
			// Graphics' current colour, the later ones use cor, and cor is still set when the
			// method returns.
			g.translate(x, y);
			g.drawLine(4, 1, 0, 5);
			g.setColor(cor);
			g.drawLine(5, 1, 9, 5);
			g.drawLine(0, 5, 9, 5);
			g.translate(-x, -y);
		}

		public int getIconWidth() {
			return 10;
		}

			public int getIconHeight() {
				return 6;
			}
	}

		private Icon getIconAscendente() {
		    return new SortAscendenteIcon();
		}
	
	private static class SortDescendenteIcon implements Icon {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.translate(x, y);
			// The top edge lies at y=1 and the two slopes meet near (4..5, 5), so the triangle
			// points down.
			g.drawLine(0, 1, 9, 1);
			g.drawLine(0, 1, 4, 5);
			g.setColor(cor);
			g.drawLine(9, 1, 5, 5);
			g.translate(-x, -y);
		}

		public int getIconWidth() {
			return 10;
		}
		
		public int getIconHeight() {
			return 6;
		}
	}
	
	private Icon getIconDescendente() {
		return new SortDescendenteIcon();
	}
}
