/*
 * A flat button that paints its own plus/minus icon and label, indented by nesting level, and
 * serves as one node in a tree of ItemPermissao entries kept in an insertion-ordered map.
 * ShowOrHide flips the expanded flag, either showing the direct children or recursively hiding
 * every descendant. Focus events set a flag that paint reads to pick the focused icon variant.
 * Pressing Enter forwards an ActionEvent to the first registered action listener, so the keyboard
 * can expand an item the same way a click does. The five icons are loaded from classpath resources
 * when the button is built.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

public class BBJBarraItemPermissao extends JButton implements MouseListener,
		ItemPermissao, FocusListener, KeyListener {
	private String id;

	private String texto;

	private String beanid;

	private String tipo;

	private boolean expanded = false;

	private boolean addlistener = false;

	private boolean marcado = false ;

	private int nivel;

	private BBJEstilos estilo;

	/**
	 * Created lazily and keyed by each child's id, so iteration follows insertion order; adding a
	 * second child with the same id replaces the first.
	 */
	private Map<String, ItemPermissao> children;

	private ImageIcon imgIconeDesabilitado = null;

	private ImageIcon imgIconeNormal = null;

	private ImageIcon imgIconeNormalComFoco = null;

	private ImageIcon imgIconeExpandido = null;

	private ImageIcon imgIconeExpandidoComFoco = null;

	/**
	 * Written only by focusGained/focusLost and read by paint to choose between the plain and the
	 * focused icon.
	 */
	private boolean focoNoObjeto = false;

	public BBJBarraItemPermissao() {
		initialize();
	}

	public BBJBarraItemPermissao(String codigo, String descricao) {
		this.id = codigo;
		this.texto = descricao;
		initialize();
	}

	private void initialize() {
		this.estilo = BBJEstilos.TEXTOBARRALATERAL;
		this.setFocusable(true);
		this.setVisible(true);
		this.setRolloverEnabled(false);
		this.setAlignmentX(8.0F);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		this.setHorizontalAlignment(SwingConstants.LEFT);
		this.setBorder(null);

		// These paths are non-blank, so getImageIcon always builds an ImageIcon from the resource
		// URL; the images must be present on the classpath.
		imgIconeDesabilitado = getImageIcon("/images/btDesabilitado.gif");
		imgIconeNormal = getImageIcon("/images/btMais.gif");
		imgIconeNormalComFoco = getImageIcon("/images/btMais_Focus.gif");
		imgIconeExpandido = getImageIcon("/images/btMenos.gif");
		imgIconeExpandidoComFoco = getImageIcon("/images/btMenos_Focus.gif");

		this.addMouseListener(this);

		// Coisas relativas ao foco
		this.setFocusPainted(true);
		this.addKeyListener(this);
		this.addFocusListener(this);
	}

	/**
	 * Pins the minimum, maximum and preferred sizes to the same value so that the layout keeps the
	 * button at exactly that size; the bounds themselves come from the layout, since super.setSize
	 * is not called.
	 */
	public void setSize(Dimension dim) {
		this.setMinimumSize(dim);
		this.setMaximumSize(dim);
		this.setPreferredSize(dim);
	}

	/**
	 * The icon is drawn at x = 1 + 7*nivel and the text at x = 20 + 7*nivel on baseline 15; for
	 * example nivel 2 gives an icon at x 15 and text at x 34. When disabled, a single icon is
	 * drawn whatever the expansion state.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		Font fnt = this.estilo.getFont();
		g.setColor(new Color(225, 225, 225));
		if (this.isEnabled()) {
			ImageIcon icone = this.isExpanded() ? imgIconeExpandido
					: imgIconeNormal;
			if (focoNoObjeto) {
				icone = this.isExpanded() ? imgIconeExpandidoComFoco
						: imgIconeNormalComFoco;
			}
			g.drawImage(icone.getImage(), (1 + (7 * nivel)), 1, null, null);
		} else {
			g.drawImage(imgIconeDesabilitado.getImage(), (1 + (7 * nivel)), 1,
					null, null);
		}

		g.setColor(estilo.getColor());
		g.setFont(fnt);
		int posicx = 20 + nivel * 7;
		// Graphics.drawString rejects a null string, so texto must be set before the first paint;
		// the no-arg constructor leaves it null.
		g.drawString(this.texto, posicx, 15);
	}

	public void addChild(ItemPermissao child) {
		if (this.children == null)
			this.children = new LinkedHashMap<String, ItemPermissao>();
		this.children.put(child.getId(), child);
	}

	public void HideChildren() {
		if (this.children != null) {
			HideChildren(this.children.values().iterator());
		}
	}

	/**
	 * Hides each descendant at every depth. Descendants with children above level 1 are also
	 * marked collapsed, so when the tree is reopened they show their minus-free icon and do not
	 * cascade open.
	 */
	private void HideChildren(Iterator<ItemPermissao> itr) {
		while (itr.hasNext()) {
			ItemPermissao imsbean = itr.next();
			imsbean.setVisible(false);
			if (imsbean.hasChildren()) {
				if (imsbean.getNivel() > 1)
					imsbean.setExpanded(false);
				HideChildren(imsbean.getChildren().values().iterator());
			}
		}
	}

	public void ShowChildren() {
		if (this.children != null) {
			ShowChildren(this.children.values().iterator());
		}
	}

	/**
	 * Only the direct children become visible; deeper levels stay hidden until their own parent is
	 * toggled.
	 */
	private void ShowChildren(Iterator<ItemPermissao> itr) {
		while (itr.hasNext()) {
			ItemPermissao imsbean = itr.next();
			imsbean.setVisible(true);
			imsbean.validate();
		}
	}

	public void ShowOrHide() {
		if (this.expanded)
			this.HideChildren();
		else
			this.ShowChildren();
		// The flag is flipped after acting, so an expanded item hides its children and ends up
		// collapsed.
		this.expanded = !this.expanded;
	}

	public String getId() {
		return id;
	}

	public void setId(String codigo) {
		this.id = codigo;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String descricao) {
		this.texto = descricao;
	}

	/**
	 * Creates an empty map on demand, so hasChildren stays false until an entry is actually put
	 * into it.
	 */
	public Map<String, ItemPermissao> getChildren() {
		if (this.children == null)
			this.children = new LinkedHashMap<String, ItemPermissao>();
		return children;
	}

	public void setChildren(Map<String, ItemPermissao> children) {
		this.children = children;
	}

	public boolean hasChildren() {
		if (this.children != null && this.children.size() > 0)
			return true;
		return false;
	}

	public String getBeanid() {
		// Falls back to the display text when no bean id was set.
		if (beanid == null)
			return this.texto;
		return beanid;
	}

	public void setBeanid(String beanid) {
		this.beanid = beanid;
	}

	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isAddlistener() {
		return addlistener;
	}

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
		switch (this.nivel) {
		case 1:
			// The level-1 colour depends on hasChildren at the moment of the call, so children
			// must be added before setNivel for a parent to get the darker background.
			this.setBackground(hasChildren() ? new Color(215, 229, 238)
					: new Color(245, 245, 245));
			break;
		default:
			this.setBackground(new Color(235, 248, 255));
			break;
		}
	}

	public BBJEstilos getEstilo() {
		return this.estilo;
	}

	public void setEstilo(BBJEstilos estilo) {
		this.estilo = estilo;
	}

	private ImageIcon getImageIcon(String image) {
		// A null or blank path yields a null icon instead of a lookup.
		if (image != null && image.trim().length() != 0) {
			return new ImageIcon(getClass().getResource(image));
		}
		return null;
	}

	/**
	 * Metodo que implementa o MouseListener do botão.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {

	}

	public void mouseEntered(java.awt.event.MouseEvent e) {

	}

	public void mouseExited(java.awt.event.MouseEvent e) {

	}

	public void mousePressed(java.awt.event.MouseEvent e) {

	}

	public void mouseReleased(java.awt.event.MouseEvent e) {

	}

	public PluginTOAbstrato getPluginTOAbstrato() {
		return null;
	}

	public boolean isMarcado() {
		return marcado;
	}

	public void setMarcado(boolean marcado) {
		this.marcado = marcado;
	}

	public boolean isInativo() {
		return false;
	}

	public void setInativo(boolean inativo) {

	}

	public void focusGained(FocusEvent e) {
		focoNoObjeto = true;
	}

	public void focusLost(FocusEvent e) {
		focoNoObjeto = false;
	}

	/**
	 * Evento que escuta o enter, e dispara o evento de expandir.
	 */
	public void keyPressed(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			// Builds an event with id 2008 and an empty command and passes it only to the first
			// action listener; any other listeners are not called.
			ActionEvent evt = new ActionEvent(evento.getSource(),
					2008, "");
			if (this.getActionListeners() != null
					&& this.getActionListeners().length > 0)
				this.getActionListeners()[0].actionPerformed(evt);
		}
	}

	public void keyReleased(KeyEvent evento) {

	}

	public void keyTyped(KeyEvent e) {

	}

	/**
	 * True as soon as one child has non-blank text; no children, or only children with null or
	 * blank text, gives false.
	 */
	public boolean hasChildrenComTexto() {
		if (this.children == null || this.children.size() == 0)
			return false;

		for (ItemPermissao itemPermissao : children.values()) {
			if (itemPermissao.getTexto() != null
					&& itemPermissao.getTexto().trim().length() > 0)
				return true;
		}
		return false;
	}
}
