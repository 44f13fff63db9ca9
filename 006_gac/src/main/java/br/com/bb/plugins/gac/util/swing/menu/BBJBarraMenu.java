/*
 * A horizontal menu strip: a leading 120-pixel strut, a BBJMenuBar, a 35-pixel gap and a "Sair"
 * link, painted over three background images. The first image is tiled across a computed menu
 * width, then the divider image is drawn once, then the third image is tiled to the panel's right
 * edge. Callers set the item map, which recomputes that width, and then call LoadMenus to build
 * the menus recursively from the map. Leaf items and the link report clicks through fireAction,
 * which first records an audit code taken from BBJMenuItem sources and then calls the single
 * registered listener.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJHyperLink;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class BBJBarraMenu extends JPanel {

	private ActionListener listener;

	private String imageFundoMenu = null;

	private String imageFundoDivisoria = null;

	private String imageFundoMenuSair = null;

	private BBJMenuBar mBar = null;

	private ImageIcon imgFundo = null;

	private ImageIcon imgDivisoria = null;

	private ImageIcon imgFundoMenuSair = null;

	private Map<String, BBJMenuItem> itensmenu = null;

	private BBJHyperLink lblSair = null;

	/**
	 * Where the first background tiling stops; it is 750 until items are given.
	 */
	private int tamanhomenu = 750;

	public Map<String, BBJMenuItem> getItensmenu() {
		return itensmenu;
	}

	/**
	 * The width is recomputed and the bar resized, but the menus are built only when LoadMenus is
	 * called.
	 */
	public void setItensmenu(final Map<String, BBJMenuItem> itensmenu) {
		this.itensmenu = itensmenu;
		tamanhomenu = getTamanhoBarraMenu();
		setMenuSize();
	}

	public BBJBarraMenu() {
		this("/images/fundoAzulTesteira.jpg",
				"/images/img_linha_top_curva_menu.gif",
				"/images/fundoAzulClaroTesteira.jpg");
	}

	public BBJBarraMenu(final String imageFundoMenu_,
			final String imageFundoDivisoria_, final String imageFundoMenuSair_) {
		imageFundoMenu = imageFundoMenu_;
		imageFundoDivisoria = imageFundoDivisoria_;
		imageFundoMenuSair = imageFundoMenuSair_;

		imgFundo = getImageIcon(imageFundoMenu);
		imgDivisoria = getImageIcon(imageFundoDivisoria);
		imgFundoMenuSair = getImageIcon(imageFundoMenuSair);

		// The strip is fixed at 27 pixels high, while the width can grow up to 10000.
		setPreferredSize(new Dimension(150, 27));
		setMaximumSize(new Dimension(10000, 27));

		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(Box.createHorizontalStrut(120), 0);
		// No items are set yet at this point, so this yields the default of 750.
		tamanhomenu = getTamanhoBarraMenu();
		add(getMBar());
		add(Box.createRigidArea(new java.awt.Dimension(35, 5)));
		add(getBBHSair());
	}

	@Override
	public void paint(final Graphics g) {
		// Children are painted by super.paint, then the backgrounds are drawn over them, then
		// paintChildren draws the children again so they end up on top.
		super.paint(g);
		final Dimension dim = this.getSize();
		int icnt = 0;

		if ((imgFundo != null) && (imgFundo.getIconWidth() > 0)) {
			// Tiling stops at the first tile edge at or past tamanhomenu; for example, tiles 100
			// wide and a width of 750 leave icnt at 800, where the divider goes.
			while (icnt < tamanhomenu) {
				g.drawImage(imgFundo.getImage(), icnt, 0, null, null);
				icnt += imgFundo.getIconWidth();
			}
		}

		if ((imgDivisoria != null) && (imgDivisoria.getIconWidth() > 0)) {
			g.drawImage(imgDivisoria.getImage(), icnt, 0, null, null);
			icnt += imgDivisoria.getIconWidth();
		}

		if ((imgFundoMenuSair != null) && (imgFundoMenuSair.getIconWidth() > 0)) {
			// The third image is tiled from just after the divider to the panel's full width.
			while (icnt < dim.width) {
				g.drawImage(imgFundoMenuSair.getImage(), icnt, 0, null, null);
				icnt += imgFundoMenuSair.getIconWidth();
			}
		}

		super.paintChildren(g);
	}

	private void setMenuSize() {
		// The bar is given the menu width minus 130.
		getMBar().setSize(tamanhomenu - 130);
	}

	/**
	 * Each item adds its text width in the main menu font plus 37 pixels; for example, texts 60
	 * and 80 pixels wide give 60+37+80+37 = 214. An empty map gives 0, and a null map gives 750.
	 */
	private int getTamanhoBarraMenu() {
		int icnt = 750;
		if (itensmenu != null) {
			final Iterator<BBJMenuItem> itr = itensmenu.values().iterator();
			if (itr != null) {
				icnt = 0;
				while (itr.hasNext()) {
					final BBJMenuItem mnu = itr.next();
					icnt += getTextWidth(BBJEstilos.TEXTOMENUPRINCIPAL
							.getFont(), mnu.getTexto());
					icnt += 37;
				}
				return icnt;
			}
		}
		return icnt;

	}

	private int getTextWidth(final Font fnt, final String texto) {
		final FontRenderContext frc = new FontRenderContext(null, true,
				false);
		final Rectangle2D bounds = fnt.getStringBounds(texto, frc);
		return (int) bounds.getWidth();
	}

	/**
	 * This needs setItensmenu first, because a null map throws here.
	 */
	public void LoadMenus() {
		final Iterator<BBJMenuItem> itr = itensmenu.values().iterator();
		MontaMenu(getMBar(), null, itr);
	}

	public String getImageFundoMenu() {
		return imageFundoMenu;
	}

	public void setImageFundoMenu(final String imageFundoMenu) {
		this.imageFundoMenu = imageFundoMenu;
	}

	public String getImageFundoMenuSair() {
		return imageFundoMenuSair;
	}

	public void setImageFundoMenuSair(final String imageFundoMenuSair) {
		this.imageFundoMenuSair = imageFundoMenuSair;
	}

	public String getImageFundoDivisoria() {
		return imageFundoDivisoria;
	}

	public void setImageFundoDivisoria(final String imageFundoDivisoria) {
		this.imageFundoDivisoria = imageFundoDivisoria;
	}

	private BBJMenuBar getMBar() {
		if (mBar == null) {
			mBar = new BBJMenuBar();
		}
		return mBar;
	}

	private BBJHyperLink getBBHSair() {
		if (lblSair == null) {
			lblSair = new BBJHyperLink("Sair");
			lblSair.setName("BOTAOSAIR");
			lblSair.setFont(BBJEstilos.TEXTOBOTAOSAIR.getFont());
			lblSair.setForeground(BBJEstilos.TEXTOBOTAOSAIR.getColor());
			lblSair.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(final java.awt.event.ActionEvent e) {
					fireAction(e);
				}
			});
		}
		return lblSair;
	}

	/**
	 * A null bbmenu means top level, where items go straight onto the bar; otherwise they go into
	 * bbmenu. Items with submenus become BBJMenu nodes and are walked recursively.
	 */
	private void MontaMenu(final BBJMenuBar barraMenu, final BBJMenu bbmenu,
			final Iterator<BBJMenuItem> itr) {
		if (itr == null) {
			return;
		}

		int icntmnu = 0;
		while (itr.hasNext()) {
			final BBJMenuItem mnu = itr.next();
			mnu.setBackground(getMBar().getBackground());
			if ((mnu.getSubmenus() != null) && (!mnu.getSubmenus().isEmpty())) {
				final BBJMenu menu = new BBJMenu(mnu.getTexto(),
						bbmenu == null);
				menu.setBackground(getMBar().getBackground());
				if (bbmenu == null) {
					// Each top-level menu after the first is preceded by a white separator 1 by 10
					// pixels.
					if (icntmnu > 0) {
						final JPanel sep = new JPanel();
						sep.setBackground(Color.WHITE);
						sep.setMaximumSize(new Dimension(1, 10));
						sep.setPreferredSize(new Dimension(1, 10));
						barraMenu.add(sep);
					}

					menu.setMenuprincipal(true);

					barraMenu.add(menu);

					icntmnu++;
				} else {
					// Nested menus are not focusable and show a hand cursor.
					menu.setFocusable(false);
					menu.setCursor(Cursor
							.getPredefinedCursor(Cursor.HAND_CURSOR));
					bbmenu.add(menu);
				}
				MontaMenu(barraMenu, menu, mnu.getSubmenus().values()
						.iterator());
			} else {
				// Separator items are added only inside a menu; at top level they are dropped.
				if (mnu.isSeparator()) {
					if (bbmenu != null) {
						bbmenu.addSeparator();
					}
				} else {
					// Leaf items are not focusable and send clicks to fireAction, so the audit
					// code is recorded before the listener runs.
					mnu.setFocusable(false);
					mnu.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					mnu.setBackground(getMBar().getBackground());
					mnu.setMenuText();
					mnu
							.addActionListener(new java.awt.event.ActionListener() {
								public void actionPerformed(
										final java.awt.event.ActionEvent e) {
									fireAction(e);
								}
							});
					if (bbmenu == null) {
						barraMenu.add(mnu);
					} else {
						bbmenu.add(mnu);
					}
				}
			}
		}
	}

	/**
	 * Only one listener is kept, and each call replaces the previous one.
	 */
	public void addActionListener(final ActionListener listener_) {

		listener = listener_;
	}

	/**
	 * With no listener set, nothing happens, and no audit code is recorded either.
	 */
	public void fireAction(final ActionEvent event) {

		if (listener != null) {
			adicionarCodigoParaAuditoria(event.getSource());
			listener.actionPerformed(event);
		}

	}

	/**
	 * An audit code with "#" is split: the first part becomes the service identifier and the
	 * second the menu option code, so "A#7" gives service A and option 7. A code without "#" is
	 * used whole as the option code. Sources that are not a BBJMenuItem leave the audit settings
	 * unchanged.
	 */
	private void adicionarCodigoParaAuditoria(final Object objeto) {

		if (UtilObjeto.isObjetoDoTipo(objeto, BBJMenuItem.class)) {

			final BBJMenuItem menu = (BBJMenuItem) objeto;

			final String codigo = menu.getCodigoAuditoria();

			if (UtilString.isTemString(codigo, "#")) {

				final List<String> lista = UtilString.split(codigo, "#");
				final String servico = (String) UtilColecao.getElementoDoIndice(
						lista, 0);
				final String itemMenu = (String) UtilColecao
						.getElementoDoIndice(lista, 1);

				getConfiguracaoDaAuditoria().setTextoIdentificadorServico(
						servico);
				getConfiguracaoDaAuditoria().setTextoCodigoOpcaoMenu(itemMenu);

			} else {

				getConfiguracaoDaAuditoria().setTextoCodigoOpcaoMenu(codigo);

			}

		}

	}

	private ConfiguracaoDaAuditoria getConfiguracaoDaAuditoria() {

		return ConfiguracaoDaAuditoria.getInstancia();

	}

	/**
	 * A null or blank path gives null, and paint skips null icons.
	 */
	private ImageIcon getImageIcon(final String image) {
		if ((image != null) && (image.trim().length() != 0)) {
			return new ImageIcon(getClass().getResource(image));
		}
		return null;

	}

}
