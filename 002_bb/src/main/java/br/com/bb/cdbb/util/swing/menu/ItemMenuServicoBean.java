/*
 * Draws one clickable entry of a collapsible side menu as a borderless JButton, and keeps its
 * sub-entries in a map keyed by service code. paint draws a light-gray frame and an arrow icon
 * when the entry has children. It then draws the description indented by nivel, splitting it into
 * lines at each "|". ShowOrHide flips the expanded flag and shows or hides the children, while the
 * mouse handlers set the underline and background colour and repaint. Call setNivel after adding
 * children, because the level-1 background depends on hasChildren at that moment.
 */
package br.com.bb.cdbb.util.swing.menu;

import br.com.bb.cdbb.util.swing.componente.BBJEstilos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class ItemMenuServicoBean extends JButton implements MouseListener {
	private String txIdfrSrvc;
	private String txDcr;
	private String beanid;
	private String tipo;
	/**
	 * Tracks whether the children are shown; ShowOrHide toggles it and paint chooses the arrow
	 * icon from it.
	 */
	private boolean expanded = false;
	private boolean aplicarseguranca;
	private boolean addlistener = false;
	private int nivel;
	private BBJEstilos estilo;

	private Map<String, ItemMenuServicoBean> children;

	private ImageIcon imgIconeNormal = null;

	private ImageIcon imgIconeExpandido = null;

	/**
	 * Set while the pointer is over the entry; paint underlines the text only when this is true
	 * and the entry is not clicked.
	 */
	private boolean underline = false;

	/**
	 * Marks the selected entry: paint then uses bold for a leaf and drops the underline.
	 */
	private boolean clicado = false;

	private String codigoAuditoria;

	public ItemMenuServicoBean() {
		initialize();
	}

	public ItemMenuServicoBean(String codigo, String descricao) {
		this.txIdfrSrvc = codigo;
		this.txDcr = descricao;
		initialize();
	}

	private void initialize() {
		estilo = BBJEstilos.TEXTOBARRALATERAL;
		setFocusable(false);
		setRolloverEnabled(false);
		setAlignmentX(8.0F);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(null);
		// Both arrow icons are loaded once per item; paint draws them only for entries with
		// children.
		imgIconeNormal = getImageIcon("/images/btSetaDir.gif");
		imgIconeExpandido = getImageIcon("/images/btSetaAbrir.gif");
		addMouseListener(this);
	}

	/**
	 * Pins minimum, maximum and preferred size to the same value so layout managers give the entry
	 * exactly this size; it sets only these hints, not the current bounds.
	 */
	public void setSize(Dimension dim) {
		setMinimumSize(dim);
		setMaximumSize(dim);
		setPreferredSize(dim);
	}

	@Override
	public void paint(Graphics g) {
		// The button paints first; everything below is drawn over it.
		super.paint(g);
		Font fnt = estilo.getFont();

		// Only a clicked leaf turns bold; a clicked entry with children keeps the style font.
		if (isClicado() && !hasChildren())
			fnt = new Font(fnt.getFamily(), Font.BOLD, fnt.getSize());

		// Draws 1-pixel light-gray lines along the bottom, left and right edges; the top edge gets
		// no line.
		g.setColor(new Color(225, 225, 225));
		g.fillRect(0, (int) (this.getSize().getHeight() - 1),
				(int) this.getSize().getWidth(), 1);

		g.fillRect(0, 0, 1, (int) this.getSize().getHeight());
		g.fillRect((int) this.getSize().getWidth() - 1, 0, 1, (int) this
				.getSize().getHeight());

		if (hasChildren()) {
			ImageIcon icone = isExpanded() ? imgIconeExpandido
					: imgIconeNormal;
			// The arrow sits 6 pixels from the right edge and 8 from the top; for example, a width
			// of 200 and a 10-pixel icon put it at x = 184.
			g.drawImage(icone.getImage(),
					(int) (this.getSize().getWidth() - icone.getIconWidth() - 6),
					8, null, null);

		}
		g.setColor(estilo.getColor());
		g.setFont(fnt);
		// Texto com "|" é desenhado em várias linhas
		int posicx = 3 + (nivel * 5), posicy = 15;
		if(txDcr.indexOf("|")>-1){
			// StringTokenizer skips empty tokens, so "A||B" draws two lines, not three; each
			// further line is 15 pixels lower, putting the second baseline at y = 30.
			StringTokenizer tkn = new StringTokenizer(txDcr,"|");
			while(tkn.hasMoreTokens()){
				String pedaco = tkn.nextToken();
				g.drawString(pedaco, posicx, posicy);
				if (underline && !isClicado()) {
					Rectangle2D textBounds = getFontMetrics(fnt)
							.getStringBounds(pedaco, g);
					int y = posicy + 3;
					int w = (int) textBounds.getWidth();
					// The underline lies 2 pixels below the baseline (posicy + 3 - 1) and spans
					// the measured width of this piece only.
					g.drawLine(posicx, y - 1, w + posicx, y - 1);
				}
				posicy+=15;
			}
			// Returning here keeps the whole-text drawing below from running over the split lines.
			return;
		}
		g.drawString(txDcr, posicx, posicy);
		if (underline && !isClicado()) {
			Rectangle2D textBounds = getFontMetrics(fnt).getStringBounds(txDcr,
					g);
			int y = posicy + 3;
			int w = (int) textBounds.getWidth();
			g.drawLine(posicx, y - 1, w + posicx, y - 1);
		}
	}

	public void addChild(ItemMenuServicoBean child) {
		if (children == null) {
			children = new HashMap<String, ItemMenuServicoBean>();
		}
		// Children are keyed by service code, so a second child with the same code replaces the
		// first; HashMap order is unspecified, so show and hide visit children in no fixed order.
		children.put(child.getTxIdfrSrvc(), child);
	}

	public void HideChildren() {
		if (children != null)
			HideChildren(children.values().iterator());
	}

	/**
	 * Hides the whole subtree recursively and collapses descendants above level 1, so they come
	 * back closed; a level-1 descendant keeps its expanded flag.
	 */
	private void HideChildren(Iterator<ItemMenuServicoBean> itr) {
		while (itr.hasNext()) {
			ItemMenuServicoBean imsbean = itr.next();
			imsbean.setVisible(false);
			if (imsbean.hasChildren()) {
				if (imsbean.getNivel() > 1) {
					imsbean.setExpanded(false);
				}
				HideChildren(imsbean.getChildren().values().iterator());
			}
		}
	}

	public void ShowChildren() {
		if (children != null)
			ShowChildren(children.values().iterator());
	}

	/**
	 * Showing goes one level deep only: grandchildren stay hidden until their own parent is
	 * expanded.
	 */
	private void ShowChildren(Iterator<ItemMenuServicoBean> itr) {
		while (itr.hasNext()) {
			ItemMenuServicoBean imsbean = itr.next();
			imsbean.setVisible(true);
			imsbean.validate();

		}
	}

	/**
	 * The flag is flipped after the action, so the first call on a new item shows the children and
	 * sets expanded to true.
	 */
	public void ShowOrHide() {
		if (!expanded)
			ShowChildren();
		else
			HideChildren();
		expanded = !expanded;
	}

	public boolean isUnderline() {
		return underline;
	}

	public void setUnderline(boolean underline) {
		this.underline = underline;
	}

	public String getTxIdfrSrvc() {
		return txIdfrSrvc;
	}

	public void setTxIdfrSrvc(String codigo) {
		this.txIdfrSrvc = codigo;
	}

	public String getTxDcr() {
		return txDcr;
	}

	public void setTxDcr(String descricao) {
		this.txDcr = descricao;
	}

	/**
	 * @return the children
	 */
	public Map<String, ItemMenuServicoBean> getChildren() {
		return children;
	}

	/**
	 * @param children
	 *            the children to set
	 */
	public void setChildren(Map<String, ItemMenuServicoBean> children) {
		this.children = children;
	}

	public boolean hasChildren() {
		// A null map and an empty map both count as no children.
		if (children != null && children.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * @return the beanid
	 */
	public String getBeanid() {
		// Null is reported as an empty string, so callers can compare the value without a null
		// check.
		if (beanid == null) {
			return "";
		}else{
		return beanid;
		}
	}

	/**
	 * @param beanid
	 *            the beanid to set
	 */
	public void setBeanid(String beanid) {
		this.beanid = beanid;
	}

	/**
	 * @return the tipo
	 */
	public String getTipo() {
		return tipo;
	}

	/**
	 * @param tipo
	 *            the tipo to set
	 */
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * @return the expanded
	 */
	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * @param expanded
	 *            the expanded to set
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * @return the aplicarseguranca
	 */
	public boolean isAplicarseguranca() {
		return aplicarseguranca;
	}

	/**
	 * @param aplicarseguranca
	 *            the aplicarseguranca to set
	 */
	public void setAplicarseguranca(boolean aplicarseguranca) {
		this.aplicarseguranca = aplicarseguranca;
	}

	/**
	 * @return the addlistener
	 */
	public boolean isAddlistener() {
		return addlistener;
	}

	/**
	 * @param addlistener
	 *            the addlistener to set
	 */
	public void setAddlistener(boolean addlistener) {
		this.addlistener = addlistener;
	}

	public int getNivel() {
		return nivel;
	}

	public void setNivel(int nivel) {
		setNivel(nivel, false);
	}

	public void setNivel(int nivel, boolean haschild) {
		this.nivel = nivel;
		// The level-1 colour reads hasChildren now, so a parent whose children are added later
		// keeps the leaf background until this runs again.
		switch (this.nivel) {
		case 1:
			setBackground(hasChildren() ? new Color(215, 229, 238) : new Color(
					245, 245, 245));
			break;
		default:
			setBackground(new Color(235, 248, 255));
			break;
		}
	}

	public BBJEstilos getEstilo() {
		return estilo;
	}

	public void setEstilo(BBJEstilos estilo) {
		this.estilo = estilo;
	}

	private ImageIcon getImageIcon(String image) {
		// A null or blank path yields no icon instead of a resource lookup.
		if (image == null || image.trim().length() == 0)
			return null;
		return new ImageIcon(getClass().getResource(image));
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * On hover, sets the underline flag and lightens the background for leaves and deeper levels;
	 * a level-1 entry with children keeps its colour.
	 */
	public void mouseEntered(MouseEvent e) {
		this.underline = true;
		switch (this.nivel) {
		case 1:
			setBackground(hasChildren() ? new Color(215, 229, 238) : new Color(
					226, 226, 226));
			break;
		default:
			setBackground(new Color(217, 241, 255));
			break;
		}
		this.repaint();
	}

	/**
	 * Restores the same colours setNivel assigns, so hovering leaves no lasting change.
	 */
	public void mouseExited(MouseEvent e) {
		this.underline = false;
		switch (this.nivel) {
		case 1:
			setBackground(hasChildren() ? new Color(215, 229, 238) : new Color(
					245, 245, 245));
			break;
		default:
			setBackground(new Color(235, 248, 255));
			break;
		}
		this.repaint();
	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent e) {

	}

	public boolean isClicado() {
		return clicado;
	}

	public void setClicado(boolean clicado) {
		this.clicado = clicado;
		// Repaints at once so the bold and underline change shows without waiting for another
		// event.
		this.repaint();
	}

	/**
	 * @return the codigoAuditoria
	 */
	public String getCodigoAuditoria() {
		return codigoAuditoria;
	}

	/**
	 * @param codigoAuditoria
	 *            the codigoAuditoria to set
	 */
	public void setCodigoAuditoria(String codigoAuditoria) {
		this.codigoAuditoria = codigoAuditoria;
	}

}
