/*
 * Provides a modal, fixed-size dialog that hosts one view inside a white desktop pane, which is
 * wrapped in a scroll pane. Callers first set the view name with setValueView and then call doShow
 * with a context map. doShow stores the context, asks ViewPopUpController to place that view,
 * refreshes the panel and shows the dialog. Because the dialog is modal, showing it blocks the
 * caller. A static reference holds the last constructed dialog, and each component is built lazily
 * by its getter the first time initialize reaches it.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.controller.view.ViewPopUpController;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class DialogPrincipal extends BasicDialog {

	// jContentPane
	private JPanel pnlPrincipal = null;

	private JDesktopPane desktopPane = null;

	private JPanel barratitulodesktopPane = null;

	private JPanel centrobarratitulodesktopPane = null;

	private BBJPanelTitulo titulodesktop = null;

	private JScrollPane pnlWorkArea = null;

	private String valueView;

	private Map context;

	// Set by getInstance and by every constructor call, so it always refers to the most recently
	// constructed dialog.
	private static DialogPrincipal dialogPrincipal = null;

	// Creates a dialog only when none exists yet; otherwise it returns the existing one, even if
	// that one was made by a direct constructor call.
	public static DialogPrincipal getInstance() {
		if (dialogPrincipal == null) {
			dialogPrincipal = new DialogPrincipal();
		}
		return dialogPrincipal;
	}

	public DialogPrincipal() throws HeadlessException {
		super();
		initialize();
		dialogPrincipal = this;
	}

	// Centralizar runs last because it reads getSize, which is 800x600 only after setSize. With
	// DO_NOTHING_ON_CLOSE the window's close button does nothing, so closing is left to code such
	// as doClose.
	private void initialize() {
		this.setContentPane(getPnlPrincipal());
		this.setSize(800, 600);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.setTitle("BB GestãoMax");
		this.setMinimumSize(new java.awt.Dimension(800, 600));
		this.setResizable(false);
		this.setModal(true);
		Centralizar();
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getPnlPrincipal() {
		if (pnlPrincipal == null) {
			pnlPrincipal = new javax.swing.JPanel();
			pnlPrincipal.setLayout(new java.awt.BorderLayout());
			pnlPrincipal.add(getPnlWorkArea(), java.awt.BorderLayout.CENTER);
			pnlPrincipal.setBackground(Color.WHITE);
		}
		return pnlPrincipal;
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
			desktopPane.setLayout(new BorderLayout());
			desktopPane.setBackground(Color.WHITE);
		}
		return desktopPane;
	}

	/**
	 * Leva a váriavel rolagem para a área de trabalho na posição x=0,y=0.
	 * 
	 */
	public void irParaTopoAreaTrabalho() {
		// new Rectangle(0, 0) is a zero-sized rectangle at the origin. scrollRectToVisible passes
		// it up to the viewport of pnlWorkArea, which scrolls to the top-left corner.
		getDesktopPane().scrollRectToVisible(new Rectangle(0, 0));
	}

	// Removes every component from the desktop pane and refreshes its UI delegate. It then resets
	// the preferred size to 0x200 so the scroll pane no longer sizes itself to the removed
	// content.
	public void clearDeskTop() {
		JDesktopPane desktop = getDesktopPane();
		desktop.removeAll();
		desktop.updateUI();
		desktop.setPreferredSize(new Dimension(0, 200));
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
			barratitulodesktopPane.setPreferredSize(new java.awt.Dimension(100,
					30));
			barratitulodesktopPane.setBackground(Color.WHITE);
			barratitulodesktopPane.add(getCentroBarraTituloDesktopPane(),
					java.awt.BorderLayout.NORTH);
			barratitulodesktopPane.setBorder(BorderFactory.createEmptyBorder(
					10, 15, 0, 15));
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
			centrobarratitulodesktopPane.setPreferredSize(new java.awt.Dimension(100,
					30));
			centrobarratitulodesktopPane.setBackground(Color.WHITE);
			centrobarratitulodesktopPane.add(getTitulodesktop(),
					java.awt.BorderLayout.NORTH);
		}
		return centrobarratitulodesktopPane;
	}

	/**
	 * This method initializes TitulodeskTopPane
	 * 
	 * @return BBJPanelTitulo
	 */
	@Override
	public BBJPanelTitulo getTitulodesktop() {
		if (titulodesktop == null) {
			titulodesktop = new BBJPanelTitulo("", 1, true);
		}
		return titulodesktop;
	}

	@Override
	public void beforeShow(Map context) {

	}

	@Override
	public void doClose(Map context) {
		// The given context is not forwarded; the base class always receives null.
		super.doClose(null);
	}

	// setValueView must be called first, because goToView receives the stored view name; a null
	// name is passed through unchanged. Because the dialog is modal, setVisible(true) returns only
	// after the dialog is hidden.
	@Override
	public void doShow(Map context) {
		setContext(context);
		ViewPopUpController.getInstance().goToView(getValueView(), getContext());
		getPnlPrincipal().updateUI();
		setVisible(true);
	}

	private Map getContext() {
		return context;
	}

	private String getValueView() {
		return valueView;
	}

	/**
	 * This method initializes pnlWorkArea
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getPnlWorkArea() {

		if (pnlWorkArea == null) {
			JPanel panel = new JPanel();
			panel.setLayout(new java.awt.BorderLayout());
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

	@Override
	public void inicializaTela() {

	}

	public ConvenenteTO getConvenente() {
		return this.getPluginControladorDeAcesso().getConvenenteTO();
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public boolean fechada() {
		return false;
	}

	@Override
	public String getTitulo() {
		return null;
	}

	public void setValueView(String valueView) {
		this.valueView = valueView;
	}

	// Places the dialog at the screen center based on its current size. For example, on a 1366x768
	// screen the 800x600 dialog goes to ((1366-800)/2, (768-600)/2) = (283, 84). A dialog larger
	// than the screen gets negative coordinates.
	public void Centralizar(){
	     Dimension tamanhoTela =
	        Toolkit.getDefaultToolkit().getScreenSize();
	     Dimension dlgSize = this.getSize();
	     setLocation((tamanhoTela.width - dlgSize.width) / 2,
	        (tamanhoTela.height - dlgSize.height) / 2);
	  }

}
