/*
 * Builds a modal dialog with a fixed frame made of three regions. At the top is a header with a
 * tiled image bar, thin gradient stripes and a right-aligned logo. In the centre is a white
 * content panel with an oval border titled by titulointerno. At the bottom is a right-aligned
 * button bar that starts with a CANCELAR button, which calls ClosePopup. The panels are created
 * lazily by their getters, and initComponent must create btnCancelar before getJpMain builds the
 * button bar. Callers fill getContentPanel or swap the bottom bar with addPanelBotoes, then open
 * the dialog with Show, doShow or inicializaTela, which block while the modal dialog is open.
 */
package br.com.bb.cdbb.util.view;

import br.com.bb.cdbb.apresentacao.BasicDialog;
import br.com.bb.cdbb.apresentacao.form.PluginFormAbstrato;
import br.com.bb.cdbb.util.UtilMensagem;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.IFormulario;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.menu.BBJPanelGradient;
import br.com.jalvedor.generico.excecao.UtilExcecao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class BBJFormPopup extends BasicDialog implements WindowListener {

	private JPanel jpMain;

	private PopPanelLogo jpTesteira;

	private JPanel jpContentPanel;

	private JPanel barraBotoes;

	private JPanel barra = null;

	private BBJButton btnCancelar = null;

	private String titulo;

	private String titulointerno;

	/**
	 * Only the single-Frame constructor stores this field, so getOwner returns null for dialogs
	 * built by the other constructors.
	 */
	private Frame owner;

	private PluginFormAbstrato formAnterior;

	/**
	 * @return o formAnterior
	 */
	public PluginFormAbstrato getFormAnterior() {
		return formAnterior;
	}

	public BBJFormPopup(Frame owner) throws HeadlessException {
		super(owner);
		this.owner = owner;
		setModal(true);
		initComponent();
	}

	public BBJFormPopup(String titulo) {
		super((Frame) null, titulo, true);
		this.titulo = titulo;
		initComponent();
	}

	public BBJFormPopup(String titulo, String titulointerno, Dimension dim) {
		super((Frame) null, titulo, true);
		setSize(dim);
		this.titulo = titulo;
		// titulointerno is set before initComponent because building the content panel reads it
		// for the border title.
		this.titulointerno = titulointerno;
		initComponent();
	}

	public BBJFormPopup(Frame parent, String titulo, String titulointerno,
			Dimension dim) {
		super(parent, titulo, true);
		setSize(dim);
		this.titulointerno = titulointerno;
		initComponent();
	}

	public BBJFormPopup(String titulo, String titulointerno, Dimension dim,
			boolean teste) {
		// This constructor sizes the dialog without calling initComponent, so no content pane,
		// button bar or window listener is set up here.
		super((Frame) null, titulo, true);
		setSize(dim);
		this.titulointerno = titulointerno;
	}

	public void initComponent() {
		addWindowListener(this);
		// Closing from the title bar disposes the dialog rather than only hiding it.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setModal(true);
		// The button must exist before getJpMain runs, since getBarraBotoes adds it to the bar.
		btnCancelar = new BBJButton("CANCELAR");
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClosePopup();
			}
		});

		super.setContentPane(getJpMain());
	}

	public void addPanelBotoes(BBJPanelBotoesManut panelBotoes) {
		// Removes the bar that getBarraBotoes returns and places the given panel in the south
		// region.
		getJpMain().remove(getBarraBotoes());
		getJpMain().add(panelBotoes, BorderLayout.SOUTH);
	}

	public void addPanelBotoes(JPanel jpBarraBotoes) {
		getJpMain().remove(getBarraBotoes());
		getJpMain().add(jpBarraBotoes, BorderLayout.SOUTH);
	}

	public static void main(String[] args) {
		BBJFormPopup popup = new BBJFormPopup("Mensagem da aplicação",
				"Download de Aplicativos", new Dimension(600, 450));

		popup.Show();
	}

	public void ClosePopup() {
		doClose(null);
		super.doClose(null);
	}

	public void setSize(Dimension dim) {
		// Preferred and current size are both set before centring, because Centralizar reads
		// getSize.
		super.setPreferredSize(dim);
		super.setSize(dim);
		Centralizar();
	}

	public void Centralizar() {
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = getSize();
		// For example, a 1280x1024 screen and a 600x450 dialog put the top-left corner at (340,
		// 287); integer division drops any half pixel.
		setLocation((size.width - dialogSize.width) / 2,
				(size.height - dialogSize.height) / 2);
	}

	public void Show() {
		setVisible(true);
	}

	public JPanel getJpMain() {
		// Built once; the header, content and button bar come from their lazy getters, so each is
		// created on first use.
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setLayout(new BorderLayout());
			jpMain.setBackground(Color.WHITE);
			jpMain.add(getJpTesteira(), BorderLayout.NORTH);
			jpMain.add(getContentPanel(), BorderLayout.CENTER);
			jpMain.add(getBarraBotoes(), BorderLayout.SOUTH);
		}
		return jpMain;
	}

	public void setJpMain(JPanel jpMain) {
		this.jpMain = jpMain;
	}

	public JPanel getContentPanel() {
		if (jpContentPanel == null) {
			jpContentPanel = new JPanel();
			jpContentPanel.setLayout(new BorderLayout());
			jpContentPanel.setBackground(Color.WHITE);
			// The border is made once from titulointerno as it is now; a later setTitulointerno
			// shows only after setBorder is called again.
			setBorder();
		}
		return jpContentPanel;
	}

	public void setBorder() {
		jpContentPanel.setBorder(
				BBJBordaOval.createOvalBorder(getTitulointerno()));
	}

	/**
	 * 
	 * @param the
	 *            JPanel jpContentPanel to set
	 */
	public void setContentPanel(JPanel jpContentPanel) {
		this.jpContentPanel = null;
		this.jpContentPanel = jpContentPanel;
		// Uses the jpMain field directly, so getJpMain must already have run; the new panel goes
		// in the centre region.
		jpMain.add(jpContentPanel, BorderLayout.CENTER);
	}

	public JPanel getJpTesteira() {
		if (jpTesteira == null) {
			jpTesteira = new PopPanelLogo();
			// The header stacks its rows top to bottom: the 27-pixel image bar, then stripes of 1,
			// 5, 1, 5 and 1 pixels.
			jpTesteira.setLayout(new BoxLayout(jpTesteira, BoxLayout.PAGE_AXIS));
			jpTesteira.add(getBarra());
			// AddBarra calls getJpTesteira again, which returns the field already assigned above,
			// so this block does not run twice.
			AddBarra(Color.WHITE, Color.WHITE, 1);
			AddBarra(new Color(247, 223, 19), new Color(241, 198, 2), 5);
			AddBarra(new Color(188, 140, 0), new Color(188, 140, 0), 1);
			AddBarra(Color.WHITE, Color.WHITE, 5);
			AddBarra(Color.LIGHT_GRAY, Color.LIGHT_GRAY, 1);
		}
		return jpTesteira;
	}

	private JPanel getBarra() {
		if (barra == null) {
			barra = new PopPanelBarra();
			barra.setPreferredSize(new Dimension(150, 27));
			// A wide maximum with a fixed height lets BoxLayout stretch the row across the width
			// while keeping it 27 pixels tall.
			barra.setMaximumSize(new Dimension(10000, 27));
			barra.setLayout(new BoxLayout(barra, BoxLayout.LINE_AXIS));

		}
		return barra;
	}

	public JPanel getBarraBotoes() {
		if (barraBotoes == null) {
			barraBotoes = new JPanel();
			barraBotoes.setBackground(Color.WHITE);
			barraBotoes.setPreferredSize(new Dimension(0, 40));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			barraBotoes.setLayout(layout);
			barraBotoes.add(btnCancelar);
		}
		return barraBotoes;
	}

	/**
	 * Shows or hides, rather than enables or disables, each BBJButton in the bar; other components
	 * are left alone.
	 */
	public void habilitarBotoes(boolean status) {
		for (int i = 0; i < getBarraBotoes().getComponentCount(); i++) {
			Component c = getBarraBotoes().getComponent(i);
			if (c instanceof BBJButton) {
				c.setVisible(status);
			}
		}
	}

	/**
	 * 
	 * @param the
	 *            JPanel jpBarraBotoes to set
	 */
	public void setBarraBotoes(JPanel jpBarraBotoes) {
		// Only the field changes; the panel already placed in jpMain is not replaced.
		barraBotoes = null;
		barraBotoes = jpBarraBotoes;
	}

	private BBJPanelGradient AddBarra(Color c1, Color c2, int altura) {
		BBJPanelGradient gtPanel = new BBJPanelGradient(c1, c2);
		if (altura > 0) {
			gtPanel.setPreferredSize(new Dimension(150, altura));
			gtPanel.setMaximumSize(new Dimension(10000, altura));
		}
		getJpTesteira().add(gtPanel);
		return gtPanel;
	}

	/**
	 * 
	 * @param the
	 *            PopPanelLogo jpTesteira to set
	 */
	public void setJpTesteira(PopPanelLogo jpTesteira) {
		this.jpTesteira = jpTesteira;
	}

	// Painel da barra, preenchido com a imagem de fundo repetida
	private class PopPanelBarra extends JPanel {

		private ImageIcon imgFundo = null;

		public PopPanelBarra() {
			initialize();
		}

		private void initialize() {
			imgFundo = new ImageIcon(getClass().getResource(
					"/images/fundoAzulTesteira.jpg"));
		}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			Dimension dim = getSize();
			int icnt = 0;
			// Tiles the image left to right from x = 0 in steps of its width: x = 0, 100, 200 and
			// 300 for a 400-pixel panel and a 100-pixel image. The width check stops an image
			// without width from looping forever.
			if (imgFundo != null && imgFundo.getIconWidth() > 0) {
				for (; icnt < dim.getWidth(); icnt += imgFundo.getIconWidth())
					g.drawImage(imgFundo.getImage(), icnt, 0, null, null);
			}
			// Children are painted again after the tiles so they appear above the background.
			super.paintChildren(g);
		}
	}

	private class PopPanelLogo extends JPanel {

		private ImageIcon imgLogo;

		private String image;

		public PopPanelLogo() {
			this("/images/Logo_BB.jpg");
		}

		public PopPanelLogo(String image) {
			this.image = image;
			setBackground(Color.WHITE);
			// Width 0 leaves the width to the layout; the header keeps a 78-pixel height.
			setPreferredSize(new Dimension(0, 78));
			setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
			imgLogo = new ImageIcon(getClass().getResource(this.image));

		}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			// The logo is right-aligned 10 pixels from the edge and 6 from the top, drawn over the
			// rows already painted.
			g.drawImage(imgLogo.getImage(), (int) this.getSize().getWidth()
					- (10 + imgLogo.getIconWidth()), 6, null, null);
		}

	}

	/**
	 * @return the titulointerno
	 */
	public String getTitulointerno() {
		return titulointerno;
	}

	/**
	 * @param titulointerno
	 *            the titulointerno to set
	 */
	public void setTitulointerno(String titulointerno) {
		this.titulointerno = titulointerno;
	}

	/**
	 * @return the btnCancelar
	 */
	public BBJButton getBtnSim() {
		// Returns the button created as CANCELAR in initComponent, or whatever setBtnCancelar
		// stored.
		return btnCancelar;
	}

	/**
	 * @param btnCancelar
	 *            the btnCancelar to set
	 */
	public void setBtnCancelar(BBJButton btnCancelar) {
		this.btnCancelar = btnCancelar;
	}

	@Override
	public void beforeShow(Map context) {

	}

	@Override
	public void doShow(Map context) {
		// On a modal dialog, setVisible(true) blocks until the dialog closes.
		setVisible(true);

	}

	@Override
	public Frame getOwner() {
		return owner;
	}

	/**
	 * @return the titulo
	 */
	@Override
	public String getTitulo() {
		// A null title is reported as an empty string.
		if (titulo == null)
			return "";
		else
			return titulo;
	}

	/**
	 * @param titulo
	 *            the titulo to set
	 */
	public void setTitulo(String titulo) {
		// Updates the window title bar and the stored title together.
		this.setTitle(titulo);
		this.titulo = titulo;
	}

	/**
	 * 
	 * @param form
	 *            - Formulário anterior.
	 */
	@Override
	public void setFormAnterior(PluginFormAbstrato form) {
		this.formAnterior = form;
	}

	@Override
	public void inicializaTela() {
		super.inicializaTela();
		// Shows the dialog after the base initialisation; since it is modal, the call returns only
		// when the dialog closes.
		setVisible(true);
	}

	public void posExecucaoFecharAction() {
		doClose(null);

	}

	protected void processarMensagemDeErro(IFormulario frame, Throwable e) {
		// Wraps the exception text in the system error message and shows it in an error popup.
		String erro = UtilExcecao.getMensagem(e);
		String mensagem = UtilMensagem.getInstancia().getErroDeSistema(erro);
		BBJPopupMensagem.exibirMensagemErro(mensagem);
	}

	protected String getMensagem(String mensagem) {
		return UtilMensagem.getInstancia().getMensagem(mensagem);
	}

	@Override
	public void windowActivated(WindowEvent e) {
		// Runs the focus hook every time the dialog is activated.
		setFocoNoComponente();
	}

	@Override
	public void windowClosed(WindowEvent e) {

	}

	@Override
	public void windowClosing(WindowEvent e) {

	}

	@Override
	public void windowDeactivated(WindowEvent e) {

	}

	@Override
	public void windowDeiconified(WindowEvent e) {

	}

	@Override
	public void windowIconified(WindowEvent e) {

	}

	@Override
	public void windowOpened(WindowEvent e) {

	}

	/**
	 * Empty here; a subclass can override it to choose which component gets focus on each
	 * activation.
	 */
	public void setFocoNoComponente() {

	}

}
