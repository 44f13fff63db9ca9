/*
 * Builds and manages the main window, a maximized and resizable frame. Its top area holds a header
 * bar, a 20-pixel white spacer, the breadcrumb and the services bar. In the middle, a scrollable
 * work area places a side-menu column, hidden at first, next to the desktop pane. A bottom menu
 * shows the user, the convenente and the active module. Each part is created lazily by its getter,
 * starting from initialize through getPnlPrincipal. Other code reaches the frame through
 * getInstance and drives it through clearDeskTop, fecharServicoAberto and the convenente and user
 * setters, which copy state from the base class's access controller into the bottom menu.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.Iniciar;
import br.com.bb.plugins.gac.apresentacao.BasicFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.menu.BBJBarraServicos;
import br.com.bb.plugins.gac.util.swing.menu.BBJButtonAtalho;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuInferior;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuItem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuLateral;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;
import br.com.bb.plugins.gac.util.swing.menu.BBJTesteira;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class FramePrincipal extends BasicFrame {

	// Menu items and shortcut buttons keyed by string. Both start null and are set only through
	// their setters; nothing in this class fills them.
	private Map<String, BBJMenuItem> menuMap;

	private Map<String, BBJButtonAtalho> buttonMap;

	// jContentPane
	private JPanel pnlPrincipal = null;

	private JPanel pnlSuperior = null;

	private BBJTesteira pnlMenuSuperior = null;

	private JDesktopPane desktopPane = null;

	private JPanel barratitulodesktopPane = null;

	private JPanel centrobarratitulodesktopPane = null;

	private BBJPanelTitulo titulodesktop = null;

	private JPanel pnlNorte = null;

	private JScrollPane pnlWorkArea = null;

	private JPanel pnlWest = null;

	private BBJMenuLateral menuLateral = null;

	private JPanel jpMigalha = null;

	private BBJBarraServicos mnuServ = null;

	private BBJMenuInferior mnuInferior = null;

	// Overwritten by each constructor call, so getInstance returns the most recently built frame.
	private static FramePrincipal framePrincipal = null;

	// Builds the frame on the first call only; later calls return the same object.
	public static FramePrincipal getInstance() {
		if (framePrincipal == null) {
			framePrincipal = new FramePrincipal();
		}
		return framePrincipal;
	}

	public FramePrincipal() throws HeadlessException {
		super();
		initialize();
		framePrincipal = this;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The size comes from the screen and the frame is then maximized; the 800x600 minimum
		// stops the user from shrinking it further. With DO_NOTHING_ON_CLOSE the window's close
		// button does nothing, so closing has to be done by code.
		this.setContentPane(getPnlPrincipal());
		this.setSize(new Dimension(getToolkit().getScreenSize().getSize()));
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setTitle(getTituloAplicacao());
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/recursos/Icone.gif")));
		this.setExtendedState(JFrame.MAXIMIZED_BOTH);

		this.setMinimumSize(new Dimension(800, 600));
		this.setResizable(true);
	}

	// Chooses between two fixed title strings according to Iniciar.isPiloto(). This is read once,
	// when initialize sets the title.
	private String getTituloAplicacao() {
		return isPiloto() ? "BB GestãoMax - Versão 1.00.20 - Versão Piloto - 14/03/2013" : "BB GestãoMax - Versão 1.00.20";
	}

	private boolean isPiloto() {
		return Iniciar.isPiloto();
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlPrincipal() {
		// The calls to getPanelSuperior, getPnlWorkArea and getPanelInferior build the whole
		// component tree when the frame is constructed.
		if (pnlPrincipal == null) {
			pnlPrincipal = new javax.swing.JPanel();
			pnlPrincipal.setLayout(new java.awt.BorderLayout());
			pnlPrincipal.add(getPanelSuperior(), java.awt.BorderLayout.NORTH);
			pnlPrincipal.add(getPnlWorkArea(), java.awt.BorderLayout.CENTER);
			pnlPrincipal.add(getPanelInferior(), java.awt.BorderLayout.SOUTH);
			pnlPrincipal.setBackground(Color.WHITE);
		}
		return pnlPrincipal;
	}

	/**
	 * This method initializes pnlNorte
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlNorte() {
		if (pnlNorte == null) {
			pnlNorte = new javax.swing.JPanel();
			pnlNorte.setLayout(new java.awt.BorderLayout());

			// A white strip with a 20-pixel preferred height that separates the header from the
			// breadcrumb. This panel is not kept in a field.
			JPanel jp = new javax.swing.JPanel();
			jp.setBackground(Color.WHITE);
			jp.setPreferredSize(new Dimension(0, 20));
			jp.setMaximumSize(new Dimension(0, 20));
			pnlNorte.add(jp, java.awt.BorderLayout.NORTH);
			pnlNorte.add(getMigalha(), java.awt.BorderLayout.CENTER);
			pnlNorte.add(getBarraServicos(), java.awt.BorderLayout.SOUTH);
		}
		return pnlNorte;
	}

	/**
	 * @return painel que contém a BBJMigalha
	 */
	public JPanel getMigalha() {
		if (jpMigalha == null) {
			jpMigalha = new JPanel();
			jpMigalha.setLayout(new java.awt.BorderLayout());
			// Adds the shared BBJMigalha instance at WEST, so the breadcrumb keeps its own width
			// on the left. Because it is a single shared Swing component, it can sit in only one
			// container at a time.
			jpMigalha.add(BBJMigalha.getInstance(), java.awt.BorderLayout.WEST);
			jpMigalha.setPreferredSize(new Dimension(0, 25));
			jpMigalha.setBackground(Color.WHITE);
			jpMigalha.setFont(BBJEstilos.TEXTOBOTAO.getFont());
			jpMigalha.setBorder(null);
		}

		return jpMigalha;
	}

	// Created on first use and then reused by getPnlNorte and fecharServicoAberto.
	public BBJBarraServicos getBarraServicos() {
		if (mnuServ == null) {
			mnuServ = new BBJBarraServicos();
		}
		return mnuServ;
	}

	/**
	 * This method initializes pnlWest
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPanelOeste() {
		if (pnlWest == null) {
			pnlWest = new JPanel();
			pnlWest.setLayout(new java.awt.BorderLayout());
			// A fixed 218-pixel column with the side menu at its top. It starts hidden and
			// clearDeskTop hides it again, so it takes no space until it is made visible.
			pnlWest.setPreferredSize(new Dimension(218, 0));
			pnlWest.setBackground(Color.WHITE);
			pnlWest.setBorder(BorderFactory.createEmptyBorder(10, 15, 10, 5));
			pnlWest.add(GetMenuLateral(), java.awt.BorderLayout.NORTH);
			pnlWest.setVisible(false);
		}

		return pnlWest;
	}

	public BBJMenuLateral GetMenuLateral() {
		if (menuLateral == null) {
			menuLateral = new BBJMenuLateral();
		}

		return menuLateral;
	}

	/**
	 * This method initializes pnlAreaTrabalho
	 * 
	 * @return javax.swing.JDesktopPane
	 */
	public JDesktopPane getDesktopPane() {
		if (desktopPane == null) {
			desktopPane = new JDesktopPane();
			desktopPane.setName("PnlAreaTrabalho");
			desktopPane.setLayout(new java.awt.BorderLayout());
			desktopPane.setBackground(Color.WHITE);
		}
		return desktopPane;
	}

	/**
	 * Leva a váriavel rolagem para a área de trabalho na posição x=0,y=0.
	 * 
	 */
	public void irParaTopoAreaTrabalho() {
		getDesktopPane().scrollRectToVisible(new Rectangle(0, 0));
	}

	// Returns the window to its empty state. The breadcrumb is emptied, its components and stack
	// are cleared and its application name is reset to BBJMigalha.BBGAC. The side column is
	// hidden, and every desktop component is removed with the preferred size set back to 0x200.
	// Finally, the active module is cleared from the bottom menu.
	public void clearDeskTop() {

		BBJMigalha.getInstance().Esvaziar();
		getPanelOeste().setVisible(false);

		JDesktopPane desktop = getDesktopPane();
		desktop.removeAll();
		desktop.updateUI();
		desktop.setPreferredSize(new Dimension(0, 200));
		BBJMigalha.getInstance().removeAll();
		BBJMigalha.getInstance().limparPilha();
		BBJMigalha.getInstance().setNomeAplicacao(BBJMigalha.BBGAC);
		getPanelInferior().limparModuloAtivo();
	}

	/**
	 * This method initializes barratitulodesktopPane
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getBarraTituloDesktopPane() {
		if (barratitulodesktopPane == null) {
			barratitulodesktopPane = new javax.swing.JPanel();
			barratitulodesktopPane.setLayout(new java.awt.BorderLayout());
			barratitulodesktopPane.setPreferredSize(new java.awt.Dimension(100, 30));
			barratitulodesktopPane.setBackground(Color.WHITE);
			barratitulodesktopPane.add(getCentroBarraTituloDesktopPane(), java.awt.BorderLayout.NORTH);
			barratitulodesktopPane.setBorder(BorderFactory.createEmptyBorder(10, 15, 0, 15));
		}
		return barratitulodesktopPane;
	}

	/**
	 * This method initializes CentrobarratitulodesktopPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCentroBarraTituloDesktopPane() {
		if (centrobarratitulodesktopPane == null) {
			centrobarratitulodesktopPane = new javax.swing.JPanel();
			centrobarratitulodesktopPane.setLayout(new java.awt.BorderLayout());
			centrobarratitulodesktopPane.setPreferredSize(new java.awt.Dimension(100, 30));
			centrobarratitulodesktopPane.setBackground(Color.WHITE);
			centrobarratitulodesktopPane.add(getTitulodesktop(), java.awt.BorderLayout.NORTH);
		}
		return centrobarratitulodesktopPane;
	}

	/**
	 * This method initializes TitulodeskTopPane
	 * 
	 * @return BBJPanelTitulo
	 */
	public BBJPanelTitulo getTitulodesktop() {
		if (titulodesktop == null) {
			titulodesktop = new BBJPanelTitulo("", 1, true);
		}
		return titulodesktop;
	}

	public void beforeShow(Map context) {

	}

	public void doClose(Map context) {

	}

	// The context is not read. The frame is only made visible, and the call returns at once
	// because a frame is not modal.
	public void doShow(Map context) {
		setVisible(true);
	}

	public void setMenuMap(Map<String, BBJMenuItem> menuMap) {
		this.menuMap = menuMap;
	}

	public Map<String, BBJMenuItem> getMenuMap() {
		return this.menuMap;
	}

	public Map<String, BBJButtonAtalho> getButtonMap() {
		return buttonMap;
	}

	public void setButtonMap(Map<String, BBJButtonAtalho> buttonMap) {
		this.buttonMap = buttonMap;
	}

	/**
	 * This method initializes PainelSuperior
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPanelSuperior() {
		if (pnlSuperior == null) {
			pnlSuperior = new JPanel();
			pnlSuperior.setLayout(new java.awt.BorderLayout());
			pnlSuperior.add(getMenuSuperior(), java.awt.BorderLayout.NORTH);
			pnlSuperior.add(getPnlNorte(), java.awt.BorderLayout.CENTER);
		}
		return pnlSuperior;
	}

	/**
	 * This method initializes pnlMenuSuperior
	 * 
	 * @return BBJTesteira
	 */
	public BBJTesteira getMenuSuperior() {
		if (pnlMenuSuperior == null) {
			pnlMenuSuperior = new BBJTesteira();
		}
		return pnlMenuSuperior;
	}

	public BBJMenuInferior getPanelInferior() {
		if (mnuInferior == null) {
			mnuInferior = new BBJMenuInferior();
			mnuInferior.setBackground(Color.WHITE);
		}
		return mnuInferior;
	}

	/**
	 * This method initializes pnlWorkArea
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getPnlWorkArea() {

		// The scrolled panel holds the side column at WEST and the desktop at CENTER, so both
		// scroll together when the content is taller than the window.
		if (pnlWorkArea == null) {
			JPanel panel = new JPanel();
			panel.setLayout(new java.awt.BorderLayout());
			panel.add(getPanelOeste(), java.awt.BorderLayout.WEST);
			panel.add(getDesktopPane(), java.awt.BorderLayout.CENTER);

			pnlWorkArea = new JScrollPane(panel);
			pnlWorkArea.setBorder(null);
			pnlWorkArea.setAutoscrolls(true);
		}
		return pnlWorkArea;
	}

	public void setPnlWorkArea(JScrollPane pnlWorkArea) {
		this.pnlWorkArea = pnlWorkArea;
	}

	public void setFormAnterior(PluginFormAbstrato form) {

	}

	public void inicializaTela() {

	}

	// Reloads the services bar before deactivating its active button. It then tells the access
	// controller to update the service with the key GAC.
	public void fecharServicoAberto() {
		getBarraServicos().loadServicos();
		getBarraServicos().InativaBotaoAtivo();

		getPluginControladorDeAcesso().atualizaServico("GAC");
	}

	public void setConvenente() {
		// Updates the name in the bottom menu only when both the convenente and its PessoaTO
		// exist; otherwise the name already shown stays.
		if (getPluginControladorDeAcesso().getConvenenteTO() != null && getPluginControladorDeAcesso().getConvenenteTO().getPessoaTO() != null) {
			getPanelInferior().setConvenente(getPluginControladorDeAcesso().getConvenenteTO().getPessoaTO().getTextoNome());
		}
	}

	/**
	 * Limpa o convenente; delega para zerarConvenente.
	 */
	public void limparConvenente() {

		this.zerarConvenente();
	}

	/**
	 * Remove o convenente do controlador de acesso e limpa o nome exibido no
	 * menu inferior.
	 */
	public void zerarConvenente() {

		getPluginControladorDeAcesso().setConvenenteTO(null);
		getPanelInferior().setConvenente("");

	}

	public ConvenenteTO getConvenente() {
		return this.getPluginControladorDeAcesso().getConvenenteTO();
	}

	// Copies the logged-in user's name from the base class into the bottom menu and repaints it so
	// the new text appears.
	public void setUsuarioLogado() {
		getPanelInferior().setUsuario(getTextoNomeUsuarioLogado());
		getPanelInferior().repaint();
	}

	public void setContext(Map context) {

	}

	// Always reports the frame as not closed.
	public boolean fechada() {
		return false;
	}

	// Hands the plugin to the bottom menu as its active module; clearDeskTop clears it again
	// through limparModuloAtivo.
	public void atualizarModuloNoMenuInferior(Plugin plugin) {
		getPanelInferior().setPluginAtivo(plugin);
	}
}
