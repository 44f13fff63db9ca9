/*
 * Shows a modal, undecorated help pop-up whose HTML page is picked from the current view and
 * action. Show() or Show(servico) first loads the service's help properties, repositions the
 * dialog, then rebuilds the content panel around a scroll pane holding a JEditorPane. getURL
 * builds a property key from the ViewController view name plus an action suffix, looks up the .htm
 * name there and asks Ajuda to locate it inside the service's help zip. The inner PanelHelpInterno
 * adds transparent margins and paints a rounded border with an arrow near the top right. Closing
 * only hides the dialog, so the instance cached by getInstance can be shown again.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.AbreBrowser;
import br.com.bb.plugins.gac.util.Ajuda;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog de pop-up de ajuda
 * 
 */
public class BBJDialogHelp extends BasicDialog {
	/**
	 * Created lazily by getPanelMain; its content panel is emptied and refilled on every Show
	 * call.
	 */
	private PanelHelpInterno panelMain = null;
	private Frame owner;
	/**
	 * Shared instance handed out by getInstance; it is created once and reused afterwards.
	 */
	private static BBJDialogHelp popuphelp;
	/**
	 * Maps keys of the form view name plus action suffix to help file names; filled by
	 * configurarPropriedades, and loaded lazily by getPropriedade when still null.
	 */
	private Properties propriedade;
	/**
	 * The editor and scroll pane are created lazily and reused across Show calls, so the same
	 * scroll pane is removed and re-added each time.
	 */
	private JEditorPane htmlPane = null;
	private JScrollPane scrollPane = null;
	private BBJPanelBotoesManut panelBotoes =null;
	
	/**
	 * Gap in pixels between the dialog's right edge and the owner's right edge, used by
	 * getPosicaoHorizontal.
	 */
	private final static int DISTANCIA_BOTAO = 32;
	

	
	/**
	 * The owner is kept in this class's own field, which the overridden getOwner returns;
	 * initComponents runs after that assignment so configurarPosicao can already place the dialog
	 * relative to the owner.
	 */
	public BBJDialogHelp(Frame owner) throws HeadlessException {
		super(owner);
		this.setModal(true);
		this.owner = owner;
		this.initComponents();
	}
	
	/**
	 * This constructor leaves owner null, so configurarPosicao() does not position the dialog
	 * relative to an owner.
	 */
	public BBJDialogHelp() {
		this.initComponents();
		
	}

	/**
	 * The first call asks the ViewController for the "GACPOPUPHELP" view and casts the result;
	 * later calls return that cached dialog without going back to the controller.
	 */
	public static BBJDialogHelp getInstance() {
		if (popuphelp == null) {
			popuphelp = (BBJDialogHelp) ViewController.getInstance().goToView("GACPOPUPHELP", null);
		}
		return popuphelp;
	}
	
	/**
	 * HIDE_ON_CLOSE keeps the window alive after closing, which the cached instance from
	 * getInstance depends on.
	 */
	private void initComponents() {
		this.setUndecorated(true);
		this.setContentPane(this.getPanelMain());
		this.configurarPosicao();	
        this.setResizable(true);
        this.setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
		
		
	}
 
	/**
	 * 
	 */
	private void configurarPosicao() {
		// The preferred size is set even without an owner, because getPosicaoHorizontal and pack
		// read it.
		this.setPreferredSize(new Dimension(400,300));
		if (this.getOwner() == null) {
			return;
		}
		// Example: an owner at screen x=100 with width 800 gives x = 100 + (800 - 32 - 400) = 468,
		// and an owner at y=50 gives y = 50 + 235 = 285.
		this.setBounds(getPosicaoHorizontal(), getPosicaoVertical(), 400, 300);
		
	}

	public PanelHelpInterno getPanelMain() {
		if (this.panelMain == null) {
			this.panelMain = new PanelHelpInterno();
			this.panelMain.setBackground(Color.WHITE);
		}
		return this.panelMain;
	}
	
	/**
	 * Ponto de entrada para uso direto
	 * 
	 */
	public static void main(String [] argumentos)
	{
		// With no owner, configurarPosicao leaves the bounds alone, so they are set by hand after
		// pack.
		BBJDialogHelp popup = new BBJDialogHelp();
		popup.pack();
		popup.setBounds(250, 225, 400, 300);
		popup.Show();
	}
	
	/**
	 * Returns this class's field rather than the superclass's owner, so it is null for the
	 * no-argument constructor.
	 */
	@Override
	public Frame getOwner() {
		return owner;
	}
	
	/**
	 * Puts the dialog's right edge DISTANCIA_BOTAO pixels inside the owner's right edge.
	 * getLocationOnScreen throws IllegalComponentStateException if the owner is not showing on
	 * screen.
	 */
	private int getPosicaoHorizontal() {
		int larguraTela = this.getOwner().getWidth();
		int posicaoHorizontal = (int)this.getOwner().getLocationOnScreen().getX();
		return (int) (posicaoHorizontal + (larguraTela - DISTANCIA_BOTAO - this.getPreferredSize().getWidth())); 
	}
	
	private int getPosicaoVertical() {
		return (int)this.getOwner().getLocationOnScreen().getY() + 235;
	}
	
	/**
	 * Reads the "ACAO" entry of the controller context. It returns -1 when the context or the
	 * entry is missing, or when any error is thrown, such as a ClassCastException from a
	 * non-Integer value.
	 */
	private int getAcao() {
		int acao = -1;
		try {
			if (ViewController.getInstance().getContext() != null && ViewController.getInstance().getContext().get("ACAO") != null) {
				acao = (Integer) ViewController.getInstance().getContext().get("ACAO");
			}
		} catch (Throwable t) {
			System.out.println(t.getMessage());
		}
		return acao;
	}
	
	/**
	 * Gives "#" followed by the context's "pagina" value, or an empty string when it is absent or
	 * reading it fails.
	 */
	private String getAncora() {
		String ancora = "";
		try {
			if (ViewController.getInstance().getContext() != null && ViewController.getInstance().getContext().get("pagina") != null) {
				ancora = "#" + ViewController.getInstance().getContext().get("pagina");
			}
		} catch (Throwable t) {
			System.out.println(t.getMessage());
		}
		return ancora;
	}
	
	/**
	 * Example: view "CADASTRO" with action EDITAR gives the key "CADASTROEDITAR", and service
	 * "ABC" gives the zip name "ajudaabc.zip". A key with no entry in the properties yields a null
	 * URL.
	 */
	private URL getURL() {
		// Recupera nome da View (privilegio), tipo de ação no privilegio atual
		String nomePropAjuda = ViewController.getInstance().getViewName().trim();
		String nomeAcao = montaNomeAcao();

		// Constroi nome da property
		String nomePropriedade = nomePropAjuda + nomeAcao;
		System.out.println(nomePropriedade);
		
		// Recupera nome do arquivo .htm onde se encontra a ajuda
		String nomeArquivoAjuda = getPropriedade().getProperty(nomePropriedade);
		
		// The service name is lowercased here and passed both to the zip name and to
		// Ajuda.procuraURL.
		String servico = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico().toLowerCase();
		StringBuilder sbAjudaZIP = montaAjudaServicoZip(servico);
		
		return montaURL(nomeArquivoAjuda, servico, sbAjudaZIP);
	}
	
	/**
	 * Only the INCLUIR, EDITAR and EXCLUIR constants add a suffix; any other action, including the
	 * -1 default, leaves the key as the bare view name.
	 */
	private String montaNomeAcao() {
		String nomeAcao = "";
		int tipoAcao = getAcao();
		// Recupera valor da ação atual
		if (tipoAcao == Constants.INCLUIR)
			nomeAcao = "INCLUIR";
		else if (tipoAcao == Constants.EDITAR)
			nomeAcao = "EDITAR";
		else if (tipoAcao == Constants.EXCLUIR)
			nomeAcao = "EXCLUIR";
		return nomeAcao;
	}
	
	/**
	 * Builds "ajuda" + service + ".zip" with the service lowercased.
	 */
	private StringBuilder montaAjudaServicoZip(String servico) {
		StringBuilder sbAjudaZIP = new StringBuilder("");
		sbAjudaZIP.append("ajuda");
		sbAjudaZIP.append(servico.toLowerCase());
		sbAjudaZIP.append(".zip");
		return sbAjudaZIP;
	}

	private URL montaURL(String nomeArquivoAjuda, String servico, StringBuilder sbAjudaZIP) {
		URL url = null;
		if (nomeArquivoAjuda != null) {
			try {
				String caminho = Ajuda.procuraURL(sbAjudaZIP.toString(), nomeArquivoAjuda.trim(), servico);
				String URLSend = AbreBrowser.urlCaracteresInvalidos("file:///" + caminho);
				url = new URL(URLSend);
			} catch (BBException e) {
				e.printStackTrace();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			
			return url;
		} 
		return null;
	}
	
	/**
	 * With no URL, the scroll pane is hidden instead of showing an old page. Any Throwable, such
	 * as an I/O failure in setPage, is caught and printed, and the scroll pane is still returned
	 * for Show to insert.
	 */
	private JScrollPane getPainelAjudaPane() {
		try {
			getHtmlPane().setEditable(false);
			URL url = getURL();
			if (url != null) {
				getHtmlPane().setPage(getURL());
				getScrollPane().setVisible(true);
			}else getScrollPane().setVisible(false);
			
			getScrollPane().setViewportView(getHtmlPane());
		}catch (Throwable t) {
			t.printStackTrace();
		}
		return getScrollPane();
	}
	
	/**
	 * Properties must be loaded before getPainelAjudaPane reads them. removeAll comes before add,
	 * otherwise the GridLayout of the content panel would split its space with the previous pane.
	 * Because the dialog is modal, setVisible(true) blocks until doClose hides it.
	 */
	public void Show()
	{
		configurarPropriedades();
		configurarPosicao();
		this.getPanelMain().getPanelConteudo().removeAll();
		this.getPanelMain().getPanelConteudo().add(getPainelAjudaPane());
		this.getPanelMain().repaint();
	
		this.setVisible(true);
	}
	
	/**
	 * Same sequence as Show(), but the help properties come from the given service instead of the
	 * access controller's current one.
	 */
	public void Show(String servico)
	{
		configurarPropriedades(servico);
		configurarPosicao();
		this.getPanelMain().getPanelConteudo().removeAll();
		this.getPanelMain().getPanelConteudo().add(getPainelAjudaPane());
		this.getPanelMain().repaint();
	
		this.setVisible(true);
	}
	
	private void configurarPropriedades() {
		configurarPropriedades(FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getServico());
	}
	
	/**
	 * A null service leaves the earlier properties unchanged. Otherwise the file name is "BB" +
	 * uppercased module or plugin name + "-Ajuda.properties", loaded through UtilArquivo.
	 */
	private void configurarPropriedades(String servico) {
		if (servico!=null)
		{
			String arquivo = null;
			StringBuilder sb = new StringBuilder();
			sb.append("BB");
			sb.append(Ajuda.obtenhaPLuginEmbutidoOuNomeModulo(servico).toUpperCase());
			sb.append("-Ajuda.properties");
			arquivo = sb.toString();
			setPropriedade(UtilArquivo.getProperties(arquivo));
		}
	}


	/**
	 * A BorderLayout panel with a 30 px top strip, left and right strips larguraborda wide, the
	 * help content in the center and a close button at the bottom; paint draws its border over
	 * these margins.
	 */
	private class PanelHelpInterno extends JPanel {
		
		//Altura da parte de baixo da sombra
		private int alturasombra = 12;
		private int iniciobordasuperior = 20;
		private int margemseta = 50;
		private int larguraborda = 8;
		
		private JPanel panelSuperior = null;
		private JPanel panelConteudo = null;
		private JPanel panelEsquerda = null;
		private JPanel panelDireita = null;
		private JPanel panelFundo = null;
		
		public PanelHelpInterno()  {
			this.setLayout(new BorderLayout());
			this.add(getPanelSuperior(), java.awt.BorderLayout.NORTH);
			this.add(getPanelConteudo(), java.awt.BorderLayout.CENTER);
			this.add(getPanelEsquerda(), java.awt.BorderLayout.WEST);
			this.add(getPanelDireita(), java.awt.BorderLayout.EAST);
			this.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			this.add(getPanelBotoes(), java.awt.BorderLayout.SOUTH);

		}
		
		/**
		 * Creates the panel with one "FECHAR" button, stored in the outer class's panelBotoes
		 * field; its listener hides the dialog through doClose.
		 */
		public BBJPanelBotoesManut getPanelBotoes()
		{
			if(panelBotoes==null)
			{
				panelBotoes = new BBJPanelBotoesManut(new String[]{"FECHAR"}, 1,false);
				panelBotoes.setAdicionarbotaovoltar(false);
				panelBotoes.addActionListener(new java.awt.event.ActionListener() {
				
					public void actionPerformed(java.awt.event.ActionEvent e) {
						doClose();
					}

				});
			}
				
			return panelBotoes;
		}
		
		public JPanel getPanelConteudo() {
			if (panelConteudo == null) {
				panelConteudo = new JPanel();
				panelConteudo.setBackground(new Color(247,247,247));
				// A GridLayout makes the single scroll pane fill the whole center area.
				panelConteudo.setLayout(new GridLayout());
			}
			return panelConteudo;
		}
		
		public JPanel getPanelSuperior() {
			if (panelSuperior == null) {
				panelSuperior = new JPanel();
				panelSuperior.setOpaque(false);
				// The 30 px height leaves room for the arrow, which paint draws between y=2 and
				// y=iniciobordasuperior (20).
				panelSuperior.setPreferredSize(new Dimension(0,30));
			}
			return panelSuperior;
		}
		
		public JPanel getPanelDireita() {
			if (panelDireita == null) {
				panelDireita = new JPanel();
				panelDireita.setOpaque(false);
				panelDireita.setPreferredSize(new Dimension(larguraborda,0));
			}
			return panelDireita;
		}
		
		public JPanel getPanelEsquerda() {
			if (panelEsquerda == null) {
				panelEsquerda = new JPanel();
				panelEsquerda.setOpaque(false);
				panelEsquerda.setPreferredSize(new Dimension(larguraborda,0));
			}
			return panelEsquerda;
		}
		
		public JPanel getPanelFundo() {
			if (panelFundo == null) {
				panelFundo = new JPanel();
				panelFundo.setOpaque(false);
				panelFundo.setPreferredSize(new Dimension(0,20));
			}
			return panelFundo;
		}
		
		/**
		 * Drawing after super.paint puts the border on top of the child panels. Example at width
		 * 400: the top line runs from x=8 to x=350, the arrow tip is at (385,2) with legs down to
		 * x=350 and x=370 at y=20, and the short segment covers x=370 to 392.
		 */
		@Override
		public void paint(Graphics graphics) {
			super.paint(graphics);

			graphics.setColor(new Color(228,228,228));
			// Desenha quadrado interno a seta
			graphics.fillRect(larguraborda, iniciobordasuperior, (int)getSize().getWidth() - (margemseta + larguraborda), 2);
			// Reta pequenina para complentar a parte do quadrado depois da seta
			graphics.fillRect((int)getSize().getWidth() - (margemseta - 20), iniciobordasuperior, 22, 2);
			
			// Seta
			graphics.drawLine((int)getSize().getWidth() - (margemseta - 35), 2, (int)getSize().getWidth() - (margemseta), iniciobordasuperior);
			graphics.drawLine((int)getSize().getWidth() - (margemseta - 36), 3, (int)getSize().getWidth() - (margemseta - 1), iniciobordasuperior);
			
			graphics.drawLine((int)getSize().getWidth() - (margemseta - 35), 2, (int)getSize().getWidth() - (margemseta - 20), iniciobordasuperior);
			graphics.drawLine((int)getSize().getWidth() - (margemseta - 35), 3, (int)getSize().getWidth() - (margemseta - 21), iniciobordasuperior);
			
			//Linhas do border  esquerda
			graphics.fillRect(0, iniciobordasuperior + larguraborda, 2, (int)(getSize().getHeight()-(alturasombra + iniciobordasuperior + larguraborda*2)));
			//Linhas do border direita
			graphics.fillRect((int)getSize().getWidth()-2, iniciobordasuperior + larguraborda, 2, (int)(getSize().getHeight()-(alturasombra + iniciobordasuperior + larguraborda*2) + 1));
			
			//Linhas do border baixo
			graphics.fillRect(larguraborda, (int)getSize().getHeight()-alturasombra, (int)getSize().getWidth() - (larguraborda*2), 2);
			
			//Arcos dos quatro cantos
			graphics.drawArc(0, iniciobordasuperior, larguraborda*2, larguraborda*2, 90, 90);//*--
			graphics.drawArc(1, iniciobordasuperior+1, larguraborda*2, larguraborda*2, 90, 90);//*--
			graphics.drawArc(0, (int)(getSize().getHeight() - (alturasombra + larguraborda*2)), larguraborda*2, larguraborda*2, -90, -90);//_*-
			graphics.drawArc(1, (int)(getSize().getHeight() - (alturasombra + larguraborda*2) + 1), larguraborda*2, larguraborda*2, -90, -90);//_*-
			graphics.drawArc((int)getSize().getWidth() - (larguraborda*2 + 2), (int)(getSize().getHeight() - (alturasombra + larguraborda*2)), larguraborda*2, larguraborda*2, -90, 90);//--
			graphics.drawArc((int)getSize().getWidth() - (larguraborda*2 + 1), (int)(getSize().getHeight() - (alturasombra + larguraborda*2)), larguraborda*2, larguraborda*2, -90, 90);//--*
			graphics.drawArc(((int)getSize().getWidth() - larguraborda*2) - 2, iniciobordasuperior+1, larguraborda*2, larguraborda*2, 90, -90);//-*-
			graphics.drawArc(((int)getSize().getWidth() - larguraborda*2) - 3, iniciobordasuperior+1, larguraborda*2, larguraborda*2, 90, -90);//-*-
		}
		
		
	}

	/**
	 * Hiding the dialog lets the modal setVisible call in Show return and keeps the instance
	 * reusable.
	 */
	public void doClose() {
		this.setVisible(false);
	} 

	@Override
	public void beforeShow(Map context) {		
	}

	@Override
	public void doShow(Map context) {		
	}

	@Override
	public String getTitulo() {
		return null;
	}

	/**
	 * Loads the properties from the access controller's service on first use; the result stays
	 * null if that service is null.
	 */
	public Properties getPropriedade() {
		if (propriedade == null)
			configurarPropriedades();
		return propriedade;
	}
	
	public void setPropriedade(Properties propriedade) {
		this.propriedade = propriedade;
	}
	
	public JEditorPane getHtmlPane() {
		if (htmlPane == null) {
			htmlPane = new JEditorPane();
			// Any mouse click inside the help text closes the dialog; the other mouse events do
			// nothing.
			htmlPane.addMouseListener(new java.awt.event.MouseListener() {
				
				public void mouseReleased(java.awt.event.MouseEvent e) {
				}
				
				public void mousePressed(java.awt.event.MouseEvent e) {
				}
				
				public void mouseExited(java.awt.event.MouseEvent e) {
				}
				
				public void mouseEntered(java.awt.event.MouseEvent e) {
				}
				
				public void mouseClicked(java.awt.event.MouseEvent e) {
					doClose();
				}
			});
		}
		
		return htmlPane;
	}
	
	public void setHtmlPane(JEditorPane htmlPane) {
		this.htmlPane = htmlPane;
	}
	
	public JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// The viewport is not opaque, so the area the editor does not cover shows the content
			// panel's color behind it.
			scrollPane.getViewport().setOpaque(false);
		}
		return scrollPane;
	}
	
	public void setScrollPane(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	/**
	 * Always returns false.
	 */
	public boolean fechada() {
		return false;
	}
	
}
