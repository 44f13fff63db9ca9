/*
 * Draws a button as a tab, choosing the font, vertical offset and images according to whether the
 * tab is active (ativado). setSize derives the preferred and maximum size from the rendered text
 * width, and it is re-run whenever the state or focus changes. paint first lets JButton draw
 * itself; for rounded buttons it then overlays the left image, the tiled middle, the right image,
 * a one-pixel top line and the centred text. The button listens to its own focus and key events,
 * so focus changes the text colour and Enter fires the first registered ActionListener; only the
 * first ActionListener and first FocusListener are ever kept.
 */
package br.com.bb.cdbb.util.swing.menu;

import br.com.bb.cdbb.util.swing.componente.BBJEstilos;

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
	public boolean ativado = false;
	public Font fonteDesativado = BBJEstilos.TEXTOABAINATIVO.getFont();
	public Font fonteAtivado = BBJEstilos.TEXTOABAATIVO.getFont();
	public ImageIcon iconeInativoEsq = null;
	public ImageIcon iconeInativoDireito = null;
	public ImageIcon iconeAtivoEsq = null;
	public ImageIcon iconeAtivoDireito = null;

	public ImageIcon iconeInativoTabMeio = null;
	public ImageIcon iconeAtivoTabMeio = null;

	/**
	 * Serviços Disponibilizados com este botão
	 */
	private Map<String, BBJAbaServico> children;

	/**
	 * Botão Arredondado
	 */
	public static final int BOTAOARREDONDADO = 1;

	/**
	 * Botão Liso
	 */
	public static final int BOTAOLISO = 2;

	/**
	 * Defino o tipo do botão
	 */
	private int tipobotao = BOTAOARREDONDADO;


	private String codigoAuditoria;
	private String indicadorEstado;

	/**
	 * Set by focusGained and cleared by focusLost; paint reads it to pick the text colour.
	 */
	private boolean focoNoObjeto = false;
	/**
	 * Holds the first listener passed to addActionListener; once it is non-null, further
	 * registrations are ignored.
	 */
	private ActionListener actionListener = null;
	private FocusListener focusListener = null;

	/**
	 * BBJAbaServico construtor
	 */
	public BBJAbaServico() {
		this("", false);
	}

	/**
	 * BBJAbaServico construtor
	 */
	public BBJAbaServico(String texto) {
		this(texto, false);
	}

	/**
	 * BBJAbaServico construtor
	 */
	public BBJAbaServico(String texto, boolean ativado) {
		super();
		this.texto = texto;
		this.ativado = ativado;
		// Runs after texto and ativado are assigned because setSize, called inside initialize,
		// reads both.
		initialize();
	}

	/**
	 * Inicialização do componente
	 */
	private void initialize() {
		// Margens
		this.setBorder(null);
		// Texto
		this.setTexto(texto);
		// Tamanho
		setSize();
		// Cores
		this.setBackground(Color.WHITE);
		this.setRolloverEnabled(false);
		// Cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Listeners
		this.addFocusListener(this);
		// Because initialize registers this object as the first FocusListener, later external
		// addFocusListener calls are dropped.
		this.addKeyListener(this);

		this.setVisible(true);
		this.setFocusable(true);


		iconeInativoEsq = new ImageIcon(getClass().getResource("/images/img_tab_esq.gif"));
		iconeInativoDireito = new ImageIcon(getClass().getResource("/images/img_tab_dir.gif"));
		iconeAtivoEsq = new ImageIcon(getClass().getResource("/images/img_tab_sel_esq.gif"));
		iconeAtivoDireito = new ImageIcon(getClass().getResource("/images/img_tab_sel_dir.gif"));

		iconeInativoTabMeio  = new ImageIcon(getClass().getResource("/images/img_tab_meio.gif"));
		iconeAtivoTabMeio = new ImageIcon(getClass().getResource("/images/img_tab_sel_meio.gif"));
	}

	public boolean isAtivado() {
		return ativado;
	}

	public void setAtivado(boolean ativado) {
		this.ativado = ativado;
		// Font, and therefore text width, differ between the two states, so the size is
		// recomputed.
		setSize();
	}

	public void setSize() {
		// Width is the text width plus 20 and height is fixed at 33; a text measuring 80 pixels
		// gives 100 x 33.
		super.setText(texto);
		this.setFont((ativado ? fonteAtivado : fonteDesativado));
		this.setMaximumSize(new Dimension(getTextWidth() + 20, 33));
		this.setPreferredSize(new Dimension(getTextWidth() + 20, 33));
	}

	private int getTextWidth() {
		// Uses an identity transform with anti-aliasing on and fractional metrics off; the width
		// is truncated to an int.
		FontRenderContext frc = new FontRenderContext(null, true, false);
		Rectangle2D bounds = getFont().getStringBounds(texto, frc);
		return (int) bounds.getWidth();
	}

	public void paint(Graphics g) {
		super.paint(g);
		this
				.setFont((ativado ? fonteAtivado : fonteDesativado));

		// Inactive tabs are drawn 5 pixels lower than active ones.
		int itop = ativado ? 0 : 5;

		g.setColor(BBJEstilos.TEXTOABAATIVO.getBackcolor());

		// Centres the text horizontally: width 100 and text 80 give x = 10. The baseline is fixed
		// at y = 22.
		int posicx = (int) ((getSize().getWidth() - getTextWidth()) / 2.0);
		int posicy = 22;


		// For BOTAOLISO nothing is drawn beyond what super.paint produced.
		if (getTipobotao() == BOTAOARREDONDADO) {


			ImageIcon imgAbaEsq = ativado ? iconeAtivoEsq : iconeInativoEsq;
			ImageIcon imgAbaDir = ativado ? iconeAtivoDireito : iconeInativoDireito;
			ImageIcon iconeFundo = ativado ? iconeAtivoTabMeio : iconeInativoTabMeio;

			// Desenhando o comeco...
			g.drawImage(imgAbaEsq.getImage(), 0, itop, null);
			// Desenhando o final....
			g.drawImage(imgAbaDir.getImage(), getSize().width - imgAbaDir.getIconWidth(), itop, null, null);

			// Agora repete o meio ate chegar o final
			// Comeca depois do desenho do inicio
			int icnt = imgAbaEsq.getIconWidth();
			// Tiles the middle image from the end of the left image up to where the right image
			// starts. With width 100, side images of 5 and a middle of 10, tiles start at 5, 15 …
			// 85.
			while (icnt < getSize().width - imgAbaDir.getIconWidth()) {
				g.drawImage(iconeFundo.getImage(), icnt, itop, null, null);
				icnt += iconeFundo.getIconWidth();

			}

			// Desenhando a linha superior do meio
			g.fillRect(imgAbaEsq.getIconWidth(),
					itop,
					(int) getSize().getWidth()
							- (imgAbaEsq.getIconWidth() + imgAbaDir
							.getIconWidth()), 1);

			// Disabled text is light gray, focused text uses a fixed blue, and any other case uses
			// the active-tab style colour.
			g.setColor((this.isEnabled() ? (focoNoObjeto ? new Color(32, 71, 164) :
					BBJEstilos.TEXTOABAATIVO
							.getColor())
					: Color.LIGHT_GRAY));


			g.drawString(texto, posicx, posicy);

		}
	}

	public String getTexto() {
		return texto;
	}

	/**
	 * Seta o texto que vai ser mostrado no botão
	 */
	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public Map<String, BBJAbaServico> getChildren() {
		return children;
	}

	public void setChildren(Map<String, BBJAbaServico> children) {
		this.children = children;
	}

	public boolean hasChildren() {
		// A null or empty map both count as no children.
		if (children != null && children.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Retorna o tipo de Botão do Componente
	 */
	public int getTipobotao() {
		return tipobotao;
	}

	public void setTipobotao(int tipobotao) {
		this.tipobotao = tipobotao;
	}

	public String getCodigoAuditoria() {
		return codigoAuditoria;
	}

	public void setCodigoAuditoria(String codigoAuditoria) {
		this.codigoAuditoria = codigoAuditoria;
	}

	public String getIndicadorEstado() {
		return indicadorEstado;
	}

	public void setIndicadorEstado(String indicadorEstado) {
		this.indicadorEstado = indicadorEstado;
	}


	public void focusGained(FocusEvent e) {
		focoNoObjeto = true;
		setSize();
	}

	public void focusLost(FocusEvent e) {
		focoNoObjeto = false;
		this.repaint();
	}

	public void keyPressed(KeyEvent evento) {
		if (evento.getKeyCode() == KeyEvent.VK_ENTER) {
			// Builds an event with id 2008 and an empty command and calls only the first
			// registered listener directly.
			ActionEvent evt = new ActionEvent(evento.getSource(), 2008, "");
			if (this.getActionListeners() != null && this.getActionListeners().length > 0) {
				this.getActionListeners()[0].actionPerformed(evt);
			}
		}
	}

	public void keyReleased(KeyEvent evento) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Aceita apenas o primeiro ActionListener registrado
	 */
	public void addActionListener(ActionListener pListener) {

		// Any later listener, including a different one, is silently ignored; the field is never
		// reset.
		if (this.actionListener == null) {
			this.actionListener = pListener;
			super.addActionListener(pListener);
		}
	}

	/**
	 * Aceita apenas o primeiro FocusListener registrado
	 */
	public synchronized void addFocusListener(FocusListener pFglistener) {

		// Same rule as addActionListener; here the first listener is the button itself, registered
		// in initialize.
		if (this.focusListener == null) {
			this.focusListener = pFglistener;
			super.addFocusListener(pFglistener);
		}
	}
}
