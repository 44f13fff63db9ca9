/*
 * A tab button for one service, drawn by hand from left, middle and right images, with the active
 * and inactive states using different images, fonts and vertical offsets. Its preferred and
 * maximum size follow the text width in the current font, so every change to the text state goes
 * through setSize. The tab registers itself as its own focus and key listener, redrawing on focus
 * changes and turning Enter into an action event. Each of addActionListener and addFocusListener
 * accepts only its first listener. It can also hold child tabs, an audit code, a state indicator
 * and the service decorator it was built from.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BBJAbaServico extends JButton implements FocusListener,
		KeyListener {

	public String texto;

	public String viewName;

	/**
	 * Selects the font, the image set and the top offset used by setSize and paint.
	 */
	public boolean ativado = false;

	public Font fonteDesativado = BBJEstilos.TEXTOABAINATIVO.getFont();

	public Font fonteAtivado = BBJEstilos.TEXTOABAATIVO.getFont();

	public ImageIcon iconeInativoEsq = null;

	public ImageIcon iconeInativoDireito = null;

	public ImageIcon iconeAtivoEsq = null;

	public ImageIcon iconeAtivoDireito = null;

	public ImageIcon iconeInativoTabMeio = null;

	public ImageIcon iconeAtivoTabMeio = null;

	private Map<String, BBJAbaServico> children;

	/**
	 * BOTAOARREDONDADO and BOTAOLISO are the values for tipobotao; paint draws the images and text
	 * only for BOTAOARREDONDADO.
	 */
	public static final int BOTAOARREDONDADO = 1;

	public static final int BOTAOLISO = 2;

	private int tipobotao = BOTAOARREDONDADO;

	private String codigoAuditoria;

	private String indicadorEstado;

	private ServicoTODecorator servicoTODecorator;

	/**
	 * Set and cleared by the focus callbacks; paint uses it to pick the text color.
	 */
	private boolean focoNoObjeto = false;

	/**
	 * Holds the first listener accepted; once set, later addActionListener calls are ignored.
	 */
	private ActionListener actionListener = null;

	/**
	 * Same single-slot rule as actionListener; initialize fills it with the tab itself.
	 */
	private FocusListener focusListener = null;

	private String nomeDoPluginEmbutido = null;

	public BBJAbaServico() {
		this("", false);
	}

	public BBJAbaServico(final String texto_) {
		this(texto_, false);
	}

	public BBJAbaServico(final String texto_, final boolean ativado_) {
		texto = texto_;
		ativado = ativado_;
		initialize();
	}

	/**
	 * Tab of an SRVC row: the description is the text and the service name is the view opened.
	 */
	public BBJAbaServico(final ServicoTODecorator to) {
		this.texto = to.getTextoDescricao();
		this.viewName = to.getTextoNome();
		setServicoTODecorator(to);
		initialize();
	}

	/**
	 * Every constructor ends here, so texto and ativado must already be set before setSize
	 * measures them.
	 */
	private void initialize() {
		setBorder(null);

		setTexto(texto);

		setSize();

		setBackground(Color.WHITE);

		setRolloverEnabled(false);

		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// This uses up the single focus listener slot, so any focus listener added later is
		// dropped.
		addFocusListener(this);
		addKeyListener(this);
		setVisible(true);
		setFocusable(true);

		// The six images are loaded from the classpath, and paint picks among them by the ativado
		// flag.
		iconeInativoEsq = new ImageIcon(getClass().getResource(
				"/images/img_tab_esq.gif"));

		iconeInativoDireito = new ImageIcon(getClass().getResource(
				"/images/img_tab_dir.gif"));

		iconeAtivoEsq = new ImageIcon(getClass().getResource(
				"/images/img_tab_sel_esq.gif"));

		iconeAtivoDireito = new ImageIcon(getClass().getResource(
				"/images/img_tab_sel_dir.gif"));

		iconeInativoTabMeio = new ImageIcon(getClass().getResource(
				"/images/img_tab_meio.gif"));

		iconeAtivoTabMeio = new ImageIcon(getClass().getResource(
				"/images/img_tab_sel_meio.gif"));

	}

	public boolean isAtivado() {
		return ativado;
	}

	/**
	 * The size is recomputed because the active and inactive fonts can give the text a different
	 * width.
	 */
	public void setAtivado(final boolean ativado_) {
		ativado = ativado_;
		setSize();
	}

	/**
	 * The size is the text width plus 20 pixels by 33 high; for example, a text 80 pixels wide
	 * gives 100 by 33. The font is set before measuring because getTextWidth reads getFont.
	 */
	public void setSize() {
		super.setText(texto);
		setFont(ativado ? fonteAtivado : fonteDesativado);
		setMaximumSize(new Dimension(getTextWidth() + 20, 33));
		setPreferredSize(new Dimension(getTextWidth() + 20, 33));
	}

	/**
	 * The width is measured with an antialiased FontRenderContext and truncated to int; a null
	 * texto is passed straight to getStringBounds.
	 */
	private int getTextWidth() {
		final FontRenderContext frc = new FontRenderContext(null, true,
				false);
		final Rectangle2D bounds = getFont().getStringBounds(texto, frc);
		return (int) bounds.getWidth();
	}

	@Override
	public void paint(final Graphics g) {
		super.paint(g);

		// The font is set again before measuring, so the centring below uses the font of the
		// current state.
		setFont(ativado ? fonteAtivado : fonteDesativado);

		// Inactive tabs are drawn 5 pixels lower than active ones.
		final int itop = ativado ? 0 : 5;

		g.setColor(BBJEstilos.TEXTOABAATIVO.getBackcolor());

		// The text is centred horizontally; for example, a tab 100 pixels wide with text 80 pixels
		// wide gives x = 10. The baseline is fixed at y = 22.
		final int posicx = (int) ((getSize().getWidth() - getTextWidth()) / 2.0);

		final int posicy = 22;

		if (getTipobotao() == BBJAbaServico.BOTAOARREDONDADO) {
			final ImageIcon imgAbaEsq = (ativado ? iconeAtivoEsq
					: iconeInativoEsq);
			final ImageIcon imgAbaDir = (ativado ? iconeAtivoDireito
					: iconeInativoDireito);
			final ImageIcon iconeFundo = (ativado ? iconeAtivoTabMeio
					: iconeInativoTabMeio);

			g.drawImage(imgAbaEsq.getImage(), 0, itop, null);

			g.drawImage(imgAbaDir.getImage(), getSize().width
					- imgAbaDir.getIconWidth(), itop, null, null);

			// Middle tiles fill the space between the left and right images, starting after the
			// left image and stepping by the tile width; the last tile may run under the right
			// image.
			for (int icnt = imgAbaEsq.getIconWidth(); icnt < (getSize().width - imgAbaDir
					.getIconWidth()); icnt += iconeFundo.getIconWidth()) {
				g.drawImage(iconeFundo.getImage(), icnt, itop, null, null);
			}

			g.fillRect(imgAbaEsq.getIconWidth(), itop,
					(int) getSize().getWidth()
							- (imgAbaEsq.getIconWidth() + imgAbaDir
									.getIconWidth()), 1);

			// A disabled tab uses light gray; an enabled tab uses the fixed blue when focused and
			// the style text color otherwise.
			g.setColor(isEnabled() ? focoNoObjeto ? new Color(32, 71, 164)
					: BBJEstilos.TEXTOABAATIVO.getColor() : Color.LIGHT_GRAY);

			g.drawString(texto, posicx, posicy);

		}

	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(final String texto_) {
		texto = texto_;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(final String viewName) {
		this.viewName = viewName;
	}

	public Map<String, BBJAbaServico> getChildren() {
		return children;
	}

	public void setChildren(final Map<String, BBJAbaServico> children) {
		this.children = children;
	}

	/**
	 * False both for null and for an empty map.
	 */
	public boolean hasChildren() {
		if ((children != null) && (children.size() > 0)) {
			return true;
		}
		return false;
	}

	public int getTipobotao() {
		return tipobotao;
	}

	public void setTipobotao(final int tipobotao) {
		this.tipobotao = tipobotao;
	}

	public String getCodigoAuditoria() {
		return codigoAuditoria;
	}

	public void setCodigoAuditoria(final String codigoAuditoria) {
		this.codigoAuditoria = codigoAuditoria;
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public void setIndicadorEstado(final String indicadorEstado) {
		this.indicadorEstado = indicadorEstado;
	}

	public ServicoTODecorator getServicoTODecorator() {
		return servicoTODecorator;
	}

	public void setServicoTODecorator(
			final ServicoTODecorator servicoTODecorator) {
		this.servicoTODecorator = servicoTODecorator;
	}

	/**
	 * Gaining focus calls setSize, which resets the text, font and size, while losing focus only
	 * repaints.
	 */
	public void focusGained(final FocusEvent e) {
		focoNoObjeto = true;
		this.setSize();
	}

	public void focusLost(final FocusEvent e) {
		focoNoObjeto = false;
		repaint();
	}

	public void keyPressed(final KeyEvent evento) {
		// Enter builds an ActionEvent with id 2008 and an empty command and passes it only to the
		// first registered action listener, if there is one.
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			final ActionEvent evt = new ActionEvent(evento.getSource(),
					2008, "");
			if ((getActionListeners() != null)
					&& (getActionListeners().length > 0)) {
				getActionListeners()[0].actionPerformed(evt);
			}
		}
	}

	public void keyReleased(final KeyEvent evento) {
	}

	public void keyTyped(final KeyEvent e) {
	}

	/**
	 * Only the first listener is stored and registered; later calls, even with a different
	 * listener, have no effect.
	 */
	@Override
	public void addActionListener(final ActionListener listener_) {
		if (actionListener == null) {
			this.actionListener = listener_;
			super.addActionListener(listener_);
		}
	}

	/**
	 * As with action listeners, only the first call registers; because initialize registers the
	 * tab itself, later callers are ignored.
	 */
	@Override
	public synchronized void addFocusListener(final FocusListener listener) {
		if (focusListener == null) {
			this.focusListener = listener;
			super.addFocusListener(listener);
		}
	}

	public String getNomeDoPluginEmbutido() {
		return nomeDoPluginEmbutido;
	}

	public void setNomeDoPluginEmbutido(final String nomeDoPluginEmbutido_) {
		nomeDoPluginEmbutido = nomeDoPluginEmbutido_;
	}
}
