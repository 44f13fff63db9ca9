/*
 * A modal popup dialog whose content pane is a white panel with a header (a textured blue bar
 * stacked with gradient stripes, with a logo painted at the right) at the top, a content panel
 * with an oval titled border in the middle, and a right-aligned button bar holding a Cancel button
 * at the bottom. Each panel is built lazily by its getter on first use, and initComponent triggers
 * the whole build by installing getJpMain as the content pane. Cancel hides the dialog and closes
 * it through doClose. Subclasses place their controls in getContentPanel, may swap the button bar
 * through addPanelBotoes, and get a focus hook each time the window is activated.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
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
import javax.swing.JFrame;
import javax.swing.JPanel;

public class BBJFormPopup extends BasicDialog implements WindowListener {

	private JPanel jpMain;

	private PopPanelLogo jpTesteira;

	private JPanel jpContentPanel;

	private JPanel barraBotoes;
	
	private JPanel barra = null;

	private BBJButton btnCancelar = null;

	private String titulo;

	private String titulointerno;
	
	// Form owner
	private Frame owner ;
	
	// Form que chamou
	private PluginFormAbstrato formAnterior;

	/**
	 * @return the formAnterior
	 */
	public PluginFormAbstrato getFormAnterior() {
		return formAnterior;
	}



	/**
	 * Only this constructor stores the owner, so getOwner returns null for dialogs built any other
	 * way.
	 */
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

	/**
	 * titulointerno must be assigned before initComponent, because the content panel's border
	 * reads it once, when the panel is first built.
	 */
	public BBJFormPopup(String titulo, String titulointerno, Dimension dim) {
		super((Frame) null, titulo, true);
		this.setSize(dim);
		this.titulo = titulo;
		this.titulointerno = titulointerno;
		initComponent();
	}
	
	/**
	 * The title goes to the window but not to the titulo field, so getTitulo returns "" for
	 * dialogs built this way.
	 */
	public BBJFormPopup(Frame parent, String titulo, String titulointerno,
			Dimension dim) {
		super(parent, titulo, true);
		this.setSize(dim);
		this.titulointerno = titulointerno;
		initComponent();
	}

	/**
	 * Skips initComponent, so no window listener, Cancel button or content pane is set up here.
	 */
	public BBJFormPopup(String titulo, String titulointerno, Dimension dim,
			boolean teste) {
		super((Frame) null, titulo, true);
		this.setSize(dim);
		this.titulointerno = titulointerno;
	}

	public void initComponent() {
		addWindowListener(this);
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setModal(true);

		btnCancelar = new BBJButton("CANCELAR");
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClosePopup();
			}
		});
		// The Cancel button has to exist before this call, because building the button bar inside
		// getJpMain adds btnCancelar to it.
		super.setContentPane(getJpMain());
	}

	public void addPanelBotoes(BBJPanelBotoesManut panelBotoes) {
		// Swaps the default bar out of the south region; the barraBotoes field still refers to the
		// removed panel, so habilitarBotoes keeps acting on that one.
		getJpMain().remove(getBarraBotoes());
		getJpMain().add(panelBotoes, BorderLayout.SOUTH);
	}

	public static void main(String[] args) {
		BBJFormPopup popup = new BBJFormPopup("Mensagem da aplicação",
				"Download de Aplicativos", new Dimension(600, 450));
		popup.Show();
	}

	public void ClosePopup() {
		setVisible(false);
		// Hides the dialog first and then delegates the close to BasicDialog.doClose.
		super.doClose(null);
	}

	/**
	 * Sets both the preferred and the actual size and then recentres; because the constructors
	 * call this, sized popups open centred.
	 */
	public void setSize(Dimension dim) {
		super.setPreferredSize(dim);
		super.setSize(dim);
		Centralizar();
	}

	public void Centralizar() {
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = getSize();

		// Centres on the screen; for example, a 1366x768 screen and a 600x450 dialog give the
		// location (383, 159).
		setLocation((size.width - dialogSize.width) / 2,
				(size.height - dialogSize.height) / 2);
	}

	public void Show() {
		this.setVisible(true);
	}

	// jpMain
	public JPanel getJpMain() {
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

	// jpContentPanel
	public JPanel getContentPanel() {
		if (jpContentPanel == null) {
			jpContentPanel = new JPanel();
			jpContentPanel.setLayout(new BorderLayout());
			jpContentPanel.setBackground(Color.WHITE);
			// The oval border takes its title from titulointerno as it is now; a later
			// setTitulointerno changes the border only if setBorder is called again.
			setBorder();
		}
		return jpContentPanel;
	}

	public void setBorder() {
		jpContentPanel.setBorder(BBJBordaOval
				.createOvalBorder(getTitulointerno()));
	}

	public void setContentPanel(JPanel jpContentPanel) {
		this.jpContentPanel = jpContentPanel;
		// BorderLayout replaces the previous centre component. jpMain must already exist, which
		// initComponent ensures.
		jpMain.add(jpContentPanel, BorderLayout.CENTER);
	}

	// jpTesteira
	public JPanel getJpTesteira() {
		if (jpTesteira == null) {
			// The field is assigned before AddBarra runs, so the getJpTesteira call inside
			// AddBarra returns this same panel instead of building another one.
			jpTesteira = new PopPanelLogo();
			jpTesteira.setLayout(new BoxLayout(jpTesteira, BoxLayout.Y_AXIS));

			jpTesteira.add(getBarra());
			// Stripes stack top to bottom under the 27-pixel blue bar: white 1, yellow gradient 5,
			// dark gold 1, white 5 and light gray 1, which is 40 pixels of the header's 78-pixel
			// preferred height.
			AddBarra(Color.WHITE, Color.WHITE, 1);

			AddBarra(new Color(247, 223, 19), new Color(241, 198, 2), 5);
			AddBarra(new Color(188, 140, 0), new Color(188, 140, 0), 1);
			AddBarra(Color.WHITE, Color.WHITE, 5);
			AddBarra(Color.LIGHT_GRAY, Color.LIGHT_GRAY, 1);
		}
		return jpTesteira;
	}

	// jpBarra
	private JPanel getBarra() {
		if (barra == null) {
			barra = new PopPanelBarra();
			barra.setPreferredSize(new Dimension(150, 27));
			barra.setMaximumSize(new Dimension(10000, 27));
			barra.setLayout(new BoxLayout(barra, BoxLayout.X_AXIS));
		}
		return barra;
	}

	// jpBarraBotoes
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
	 * Metodo que controla a visibilidade dos botões.
	 * @param status
	 */
	public void habilitarBotoes(boolean status) {
		// Shows or hides only the BBJButton components in the bar; other components are left as
		// they are.
		for (int i = 0; i < getBarraBotoes().getComponentCount(); i++) {
			Component c = getBarraBotoes().getComponent(i);
			if (c instanceof BBJButton)
				c.setVisible(status);
		}
	}

	public void setBarraBotoes(JPanel jpBarraBotoes) {
		// Only replaces the field; the panel already placed in jpMain is not changed.
		this.barraBotoes = jpBarraBotoes;
	}

	/**
	 * Metodo que adiciona à testeira um painel com gradiante e o retorna.
	 * @param c1
	 * @param c2
	 * @param altura
	 * @return
	 */
	private BBJPanelGradient AddBarra(Color c1, Color c2, int altura) {
		BBJPanelGradient gtPanel = new BBJPanelGradient(c1, c2);
		// A height of zero or less leaves the gradient panel's size to its own defaults.
		if (altura > 0) {
			gtPanel.setPreferredSize(new Dimension(150, altura));
			gtPanel.setMaximumSize(new Dimension(10000, altura));
		}
		getJpTesteira().add(gtPanel);
		return gtPanel;
	}

	public void setJpTesteira(PopPanelLogo jpTesteira) {
		this.jpTesteira = jpTesteira;
	}

	/**
	 * Classe que configura o painel da barra.
	 *
	 */
	private class PopPanelBarra extends JPanel {
		private ImageIcon imgFundo = null;

		public PopPanelBarra() {
			initialize();
		}

		private void initialize() {
			imgFundo = new ImageIcon(getClass().getResource(
					"/images/fundoAzulTesteira.jpg"));
		}

		public void paint(Graphics g) {
			super.paint(g);
			Dimension dim = this.getSize();
			int icnt = 0;
			// Tiles the image horizontally from x 0 in steps of its width until the panel width is
			// covered; for example, 600 pixels with a 100-pixel image draws six copies at 0 to
			// 500. A failed load gives a width of -1, which the guard excludes, so the loop cannot
			// stall.
			if (imgFundo != null && imgFundo.getIconWidth() > 0)
				while (icnt < dim.getWidth()) {
					g.drawImage(imgFundo.getImage(), icnt, 0, null, null);
					icnt += imgFundo.getIconWidth();
				}

			// Repaints the children so that they sit on top of the tiled background.
			super.paintChildren(g);
		}
	}

	/**
	 * Classe que define o painel com o logo.
	 *
	 */
	private class PopPanelLogo extends JPanel {
		private ImageIcon imgLogo;

		private String image;

		public PopPanelLogo() {
			this("/images/Logo_BB.jpg");
		}

		public PopPanelLogo(String image) {
			this.image = image;
			setBackground(Color.WHITE);
			setPreferredSize(new Dimension(0, 78));
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			imgLogo = new ImageIcon(getClass().getResource(this.image));
		}

		public void paint(Graphics g) {
			super.paint(g);
			// Right-aligns the logo 10 pixels from the edge and 6 pixels from the top; for
			// example, a 600-pixel panel and a 120-pixel logo give x 470.
			g.drawImage(imgLogo.getImage(), (int) this.getSize().getWidth()
					- (10 + imgLogo.getIconWidth()), 6, null, null);
		}
	}

	public String getTitulointerno() {
		return titulointerno;
	}

	public void setTitulointerno(String titulointerno) {
		this.titulointerno = titulointerno;
	}

	public BBJButton getBtnCancelar() {
		return btnCancelar;
	}

	public void setBtnCancelar(BBJButton btnCancelar) {
		this.btnCancelar = btnCancelar;
	}

	@Override
	public void beforeShow(Map context) {

	}

	@Override
	public void doShow(Map context) {
		this.setVisible(true);
	}

	/**
	 * @return the owner
	 */
	@Override
	public Frame getOwner() {
		return this.owner;
	}
	
	/**
	 * @return the Titulo
	 */
	@Override
	public String getTitulo() {
		// A null title is reported as an empty string.
		if (this.titulo == null) {
			return "";
		}
		return this.titulo;
	}
	
	public void setTitulo(String titulo){
		// Keeps the window title and the field in step.
		setTitle(titulo);
		this.titulo = titulo;
	}
	
	@Override
	public void setFormAnterior(PluginFormAbstrato formAnterior) {
		this.formAnterior = formAnterior;		
	}



	@Override
	public void inicializaTela() {
		
	}
	
	public void posExecucaoFecharAction() {
		// Closes through doClose directly, without the explicit setVisible(false) that ClosePopup
		// performs.
		doClose(null);
	}
	
	
	

	protected void processarMensagemDeErro(IFormulario frame,Throwable e) {
		// Converts the throwable to text, wraps it as a system-error message and shows it in an
		// error popup; the frame argument is not used.
		String erro = UtilExcecao.getMensagem(e);
		String mensagem = UtilMensagem.getInstancia().getErroDeSistema(
				erro);
		BBJPopupMensagem.exibirMensagemErro(mensagem);
	}



	protected String getMensagem(String mensagem) {
		return UtilMensagem.getInstancia().getMensagem(
				mensagem);
	}

    public void windowActivated(WindowEvent e){
    	// Runs on every activation, not just the first; setFocoNoComponente is empty here and
    	// exists for subclasses to place focus.
    	this.setFocoNoComponente();
    }

	public void windowClosed(WindowEvent e) {

	}

	public void windowClosing(WindowEvent e) {
		
	}

	public void windowDeactivated(WindowEvent e) {

	}

	public void windowDeiconified(WindowEvent e) {

	}

	public void windowIconified(WindowEvent e) {

	}

	public void windowOpened(WindowEvent e) {

	}

	public void setFocoNoComponente() {
	}
	
	public boolean fechada(){
		// This class always reports false.
		return false ;
	}
	
}
