/*
 * Builds an undecorated AWT window with a horizontal band at the top and a light panel below it,
 * which shows a plugin's description and version next to a fixed block of legal notice text. Each
 * child component is created lazily by a private getter on its first call and then cached in a
 * field, so later calls reuse the same instance. The constructors call initialize(), which lays
 * out the parts, registers the close handler, centres the window and calls popular() to copy text
 * from the Plugin. Most of the plugin-interface methods have empty bodies or return null.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBFaixaHorizontal;
import br.com.bb.plugins.beans.PanelTextoSombra;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.WindowEvent;

public class Splash extends Window implements IInterfacePlugin
{
	/**
	 * Shared window listener that initConnections() registers on this window.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBFaixaHorizontal ivjfaixaBB = null;
	private Panel ivjpainelCentral = null;

	private Panel ivjPanel1 = null;
	/**
	 * Source of the description and version text; it stays null when the one-argument constructor
	 * is used, and popular() then leaves the placeholder texts.
	 */
	private Plugin plugin = null;
	private Label ivjlabelVersao = null;

	private Label ivjlabelBancoBrasil = null;

	private Label ivjlabelCopyright = null;
	private Label ivjlabelLinha1 = null;
	
	private Label ivjlabelLinha2 = null;
	private Label ivjlabelLinha3 = null;
	
	private Label ivjlabelLinha4 = null;
	private Label ivjlabelLinha5 = null;
	
	private Label ivjlabelLinha6 = null;
	private Label ivjlabelVersaoJava = null;

	private Label ivjLabelDescricao = null;
	private Label ivjLabelDescricao1 = null;

	private Label ivjLabelDescricao2 = null;
	private PanelTextoSombra ivjtextoSombra = null;
/**
 * Reacts only to windowClosing and ignores the other window events.
 */
class IvjEventHandler implements java.awt.event.WindowListener 
{
		public void windowActivated(WindowEvent e) {;};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) 
		{
			// Only a close request aimed at this splash disposes it; the source check keeps the
			// handler inert if it is registered elsewhere.
			if (e.getSource() == Splash.this)
				connEtoC1(e);      
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {}; 
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	/**
	 * Builds the window without a plugin, so the labels keep their placeholder texts.
	 */
	public Splash(Frame parent) 
	{
		super(parent);
		initialize();
	}



	/**
	 * The plugin is stored before initialize() runs, because initialize() ends with popular(),
	 * which reads this field.
	 */
	public Splash(Frame parent, Plugin plugin)
	{
		super(parent);
		this.plugin = plugin;		
		initialize();
	}



	public void addInterfacePluginListener(IInterfacePluginListener ipl) {}

	public void ativado() {}

	/**
	 * Disposes the window on close; any Throwable goes to handleException, whose body is empty, so
	 * nothing propagates to the event thread.
	 */
	private void connEtoC1(WindowEvent arg1) 
	{
		try 
		{
			this.dispose();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}


	public void desativado()
	{
		
	}

	public void exibir()
	{
		
	}

	public void fechar()
	{
		
	}

	/**
	 * Creates the top band once; later calls return the cached instance.
	 */
	private BBFaixaHorizontal getfaixaBB() 
	{
		if (ivjfaixaBB == null) 
		{
			try 
			{
				ivjfaixaBB = new BBFaixaHorizontal();
				ivjfaixaBB.setName("faixaBB");
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjfaixaBB;
	}

	/**
	 * Returns null; no InterfacePlugin is kept.
	 */
	public InterfacePlugin getInterfacePlugin()
	{
		return null;
	}

	
	/**
	 * Bold 12pt right-aligned label in the shared dark blue (0, 48, 153); font style 1 is
	 * Font.BOLD.
	 */
	private Label getlabelBancoBrasil() {
		if (ivjlabelBancoBrasil == null) 
		{
			try 
			{
				ivjlabelBancoBrasil = new java.awt.Label();
				ivjlabelBancoBrasil.setName("labelBancoBrasil");
				ivjlabelBancoBrasil.setFont(new java.awt.Font("sansserif", 1, 12));
				ivjlabelBancoBrasil.setAlignment(java.awt.Label.RIGHT);
				ivjlabelBancoBrasil.setText("Banco do Brasil");
				ivjlabelBancoBrasil.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelBancoBrasil;
	}
	
	private java.awt.Label getlabelCopyright() {
		if (ivjlabelCopyright == null) 
		{
			try 
			{
				ivjlabelCopyright = new java.awt.Label();
				ivjlabelCopyright.setName("labelCopyright");
				ivjlabelCopyright.setFont(new java.awt.Font("sansserif", 1, 12));
				ivjlabelCopyright.setAlignment(java.awt.Label.RIGHT);
				ivjlabelCopyright.setText("Copyright");
				ivjlabelCopyright.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelCopyright;
	}
	/**
	 * Main description label, bold 24pt and centred; "Label1" stays only while no plugin is set,
	 * and popular() may reduce the size to 18.
	 */
	private Label getLabelDescricao()
	{
		if (ivjLabelDescricao == null) 
		{
			try 
			{
				ivjLabelDescricao = new java.awt.Label();
				ivjLabelDescricao.setName("LabelDescricao");
				ivjLabelDescricao.setFont(new java.awt.Font("sansserif", 1, 24));
				ivjLabelDescricao.setAlignment(java.awt.Label.CENTER);
				ivjLabelDescricao.setText("Label1");
				ivjLabelDescricao.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjLabelDescricao;
	}
	/**
	 * Empty centred 18pt label used as a spacer row under the description.
	 */
	private Label getLabelDescricao1()
	{
		if (ivjLabelDescricao1 == null) 
		{
			try 
			{
				ivjLabelDescricao1 = new java.awt.Label();
				ivjLabelDescricao1.setName("LabelDescricao1");
				ivjLabelDescricao1.setFont(new java.awt.Font("sansserif", 1, 18));
				ivjLabelDescricao1.setAlignment(java.awt.Label.CENTER);
				ivjLabelDescricao1.setText("");
				ivjLabelDescricao1.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjLabelDescricao1;
	}
	/**
	 * Empty centred 18pt label used as a spacer row above the description.
	 */
	private Label getLabelDescricao2()
	{
		if (ivjLabelDescricao2 == null) 
		{
			try 
			{
				ivjLabelDescricao2 = new java.awt.Label();
				ivjLabelDescricao2.setName("LabelDescricao2");
				ivjLabelDescricao2.setFont(new java.awt.Font("sansserif", 1, 18));
				ivjLabelDescricao2.setAlignment(java.awt.Label.CENTER);
				ivjLabelDescricao2.setText("");
				ivjLabelDescricao2.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjLabelDescricao2;
	}
	/**
	 * First of six notice lines; the bounds are absolute coordinates inside getPanel1(), whose
	 * layout is null. The second setText replaces the first text, so only the double-spaced
	 * version is shown.
	 */
	private Label getlabelLinha1() {
		if (ivjlabelLinha1 == null) 
		{
			try 
			{
				ivjlabelLinha1 = new java.awt.Label();
				ivjlabelLinha1.setName("labelLinha1");
				ivjlabelLinha1.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha1.setText("Atenção: Este programa de computador é protegido pela lei de ");
				ivjlabelLinha1.setBounds(5, 7, 317, 13);
				ivjlabelLinha1.setForeground(new Color(0, 48, 153));
				ivjlabelLinha1.setText("Atenção: Este programa de computador é protegido  pela  lei  de ");
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha1;
	}
	/**
	 * Sits 12 pixels below the first line; the later setText again wins.
	 */
	private Label getlabelLinha2() {
		if (ivjlabelLinha2 == null) 
		{
			try 
			{
				ivjlabelLinha2 = new java.awt.Label();
				ivjlabelLinha2.setName("labelLinha2");
				ivjlabelLinha2.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha2.setText("copyright e tratados internacionais. A reprodução e distribuição");
				ivjlabelLinha2.setBounds(6, 19, 317, 13);
				ivjlabelLinha2.setForeground(new Color(0, 48, 153));
				ivjlabelLinha2.setText("copyright e tratados internacionais. A  reprodução  e  distribuição");
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha2;
	}
	/**
	 * Plain 10pt line placed at y=31 in the notice panel.
	 */
	private Label getlabelLinha3() {
		if (ivjlabelLinha3 == null) 
		{
			try 
			{
				ivjlabelLinha3 = new java.awt.Label();
				ivjlabelLinha3.setName("labelLinha3");
				ivjlabelLinha3.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha3.setText("não autorizada deste programa, ou qualquer parte dele, resultará");
				ivjlabelLinha3.setBounds(5, 31, 317, 13);
				ivjlabelLinha3.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha3;
	}
	/**
	 * Notice line at y=43; the second setText is the one that is shown.
	 */
	private Label getlabelLinha4() {
		if (ivjlabelLinha4 == null) 
		{
			try 
			{
				ivjlabelLinha4 = new java.awt.Label();
				ivjlabelLinha4.setName("labelLinha4");
				ivjlabelLinha4.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha4.setText("na imposição de rigorosas penas civis e criminais e  será  objeto");
				ivjlabelLinha4.setBounds(5, 43, 317, 13);
				ivjlabelLinha4.setForeground(new Color(0, 48, 153));
				ivjlabelLinha4.setText("na imposição de rigorosas penas civis e  criminais  e  será  objeto");
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha4;
	}
	/**
	 * Notice line at y=56; the second setText is the one that is shown.
	 */
	private Label getlabelLinha5() {
		if (ivjlabelLinha5 == null) 
		{
			try 
			{
				ivjlabelLinha5 = new java.awt.Label();
				ivjlabelLinha5.setName("labelLinha5");
				ivjlabelLinha5.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha5.setText("de ação judicial promovida na máxima extensão  possível,  nos");
				ivjlabelLinha5.setBounds(5, 56, 317, 13);
				ivjlabelLinha5.setForeground(new Color(0, 48, 153));
				ivjlabelLinha5.setText("de ação judicial promovida na  máxima  extensão  possível,  nos");
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha5;
	}
	/**
	 * Last notice line at y=68; with height 13 it ends at y=81, inside the 85-pixel height the
	 * notice panel is given.
	 */
	private java.awt.Label getlabelLinha6() {
		if (ivjlabelLinha6 == null) 
		{
			try 
			{
				ivjlabelLinha6 = new java.awt.Label();
				ivjlabelLinha6.setName("labelLinha6");
				ivjlabelLinha6.setFont(new java.awt.Font("sansserif", 0, 10));
				ivjlabelLinha6.setText("termos da lei.");
				ivjlabelLinha6.setBounds(5, 68, 317, 13);
				ivjlabelLinha6.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelLinha6;
	}
	/**
	 * Bold 24pt version label; "1.00.00" is replaced by the plugin's version in popular().
	 */
	private java.awt.Label getlabelVersao() {
		if (ivjlabelVersao == null) 
		{
			try 
			{
				ivjlabelVersao = new java.awt.Label();
				ivjlabelVersao.setName("labelVersao");
				ivjlabelVersao.setFont(new java.awt.Font("sansserif", 1, 24));
				ivjlabelVersao.setAlignment(java.awt.Label.RIGHT);
				ivjlabelVersao.setText("1.00.00");
				ivjlabelVersao.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelVersao;
	}
	/**
	 * Bold 18pt caption shown directly above the version number.
	 */
	private java.awt.Label getlabelVersaoJava() {
		if (ivjlabelVersaoJava == null) 
		{
			try 
			{
				ivjlabelVersaoJava = new java.awt.Label();
				ivjlabelVersaoJava.setName("labelVersaoJava");
				ivjlabelVersaoJava.setFont(new java.awt.Font("sansserif", 1, 18));
				ivjlabelVersaoJava.setAlignment(java.awt.Label.RIGHT);
				ivjlabelVersaoJava.setText("Versão");
				ivjlabelVersaoJava.setForeground(new Color(0, 48, 153));
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjlabelVersaoJava;
	}
	/**
	 * Builds the centre panel as a two-column GridBag grid: column 0 holds the spacer, description
	 * and notice rows, and column 1 holds the version caption, the version and the two right-hand
	 * labels.
	 */
	private Panel getpainelCentral() {
		if (ivjpainelCentral == null) 
		{
			try 
			{
				// The field is assigned before any child is added, so the nested
				// getpainelCentral() calls below return this same panel instead of recursing.
				ivjpainelCentral = new java.awt.Panel();
				ivjpainelCentral.setName("painelCentral");
				ivjpainelCentral.setLayout(new GridBagLayout());
				ivjpainelCentral.setBackground(new Color(224, 224, 239));
				// The notice panel spans rows 3 to 5 in column 0. Since its layout is null, ipadx
				// 331 and ipady 85 give it the size that holds labels reaching x=5+317=322 and
				// y=68+13=81.
				GridBagConstraints constraintsPanel1 = new GridBagConstraints();
				constraintsPanel1.gridx = 0;
				constraintsPanel1.gridy = 3;
				constraintsPanel1.gridheight = 3;
				constraintsPanel1.fill = GridBagConstraints.BOTH;
				constraintsPanel1.weightx = 1.0;
				constraintsPanel1.weighty = 1.0;
				constraintsPanel1.ipadx = 331;
				constraintsPanel1.ipady = 85;
				constraintsPanel1.insets = new Insets(14,7,13,13);
				getpainelCentral().add(getPanel1(), constraintsPanel1);

				GridBagConstraints constraintslabelCopyright = new GridBagConstraints();
				constraintslabelCopyright.gridx = 1;
				constraintslabelCopyright.gridy = 5;
				constraintslabelCopyright.anchor = GridBagConstraints.EAST;
				constraintslabelCopyright.ipadx = 24;
				// A negative ipady shrinks the label below its preferred height, 7 pixels here.
				constraintslabelCopyright.ipady = -7;
				constraintslabelCopyright.insets = new Insets(7,21,33,13);
				getpainelCentral().add(getlabelCopyright(), constraintslabelCopyright);
				GridBagConstraints constraintslabelBancoBrasil = new GridBagConstraints();
				constraintslabelBancoBrasil.gridx = 1;
				constraintslabelBancoBrasil.gridy = 5;
				constraintslabelBancoBrasil.anchor = GridBagConstraints.EAST;
				constraintslabelBancoBrasil.ipadx = -11;
				constraintslabelBancoBrasil.ipady = -7;
				constraintslabelBancoBrasil.insets = new Insets(22,21,18,13);
				getpainelCentral().add(getlabelBancoBrasil(), constraintslabelBancoBrasil);
				GridBagConstraints constraintslabelVersaoJava = new GridBagConstraints();
				constraintslabelVersaoJava.gridx = 1;
				constraintslabelVersaoJava.gridy = 3;
				constraintslabelVersaoJava.anchor = GridBagConstraints.EAST;
				constraintslabelVersaoJava.ipadx = 16;
				constraintslabelVersaoJava.ipady = -6;
				constraintslabelVersaoJava.insets = new Insets(3,21,2,13);
				getpainelCentral().add(getlabelVersaoJava(), constraintslabelVersaoJava);
				GridBagConstraints constraintslabelVersao = new GridBagConstraints();
				constraintslabelVersao.gridx = 1;
				constraintslabelVersao.gridy = 4;
				constraintslabelVersao.anchor = GridBagConstraints.EAST;
				constraintslabelVersao.ipadx = 25;
				constraintslabelVersao.ipady = -14;
				constraintslabelVersao.insets = new Insets(3,21,7,13);
				getpainelCentral().add(getlabelVersao(), constraintslabelVersao);
				
				// The description spans both columns in row 1; ipadx 394 widens it so long texts
				// fit without clipping as quickly.
				GridBagConstraints constraintsLabelDescricao = new GridBagConstraints();
				constraintsLabelDescricao.gridx = 0;
				constraintsLabelDescricao.gridy = 1;
				constraintsLabelDescricao.gridwidth = 2;
				constraintsLabelDescricao.ipadx = 394;
				constraintsLabelDescricao.ipady = -6;
				constraintsLabelDescricao.insets = new Insets(0,11,0,7);
				getpainelCentral().add(getLabelDescricao(), constraintsLabelDescricao);	
				
				// Row 0 spacer; the bottom inset of -5 pulls the description row 5 pixels upward.
				GridBagConstraints constraintsLabelDescricao2 = new GridBagConstraints();
				constraintsLabelDescricao2.gridx = 0;
				constraintsLabelDescricao2.gridy = 0;
				constraintsLabelDescricao2.insets = new Insets(0,4,-5,4);
				getpainelCentral().add(getLabelDescricao2(), constraintsLabelDescricao2);
				
				GridBagConstraints constraintsLabelDescricao1 = new GridBagConstraints();
				constraintsLabelDescricao1.gridx = 0;
				constraintsLabelDescricao1.gridy = 2;
				constraintsLabelDescricao1.insets = new Insets(0,4,-5,4);
				getpainelCentral().add(getLabelDescricao1(), constraintsLabelDescricao1);
				
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjpainelCentral;
	}
	/**
	 * Container for the six notice lines; with a null layout each label keeps the bounds set in
	 * its own getter.
	 */
	private Panel getPanel1()
	{
		if (ivjPanel1 == null) 
		{
			try 
			{
				ivjPanel1 = new java.awt.Panel();
				ivjPanel1.setName("Panel1");
				ivjPanel1.setLayout(null);
				// Each label is added under its component name as the constraint, which a null
				// layout ignores.
				getPanel1().add(getlabelLinha1(), getlabelLinha1().getName());
				getPanel1().add(getlabelLinha2(), getlabelLinha2().getName());
				getPanel1().add(getlabelLinha3(), getlabelLinha3().getName());
				getPanel1().add(getlabelLinha4(), getlabelLinha4().getName());
				getPanel1().add(getlabelLinha5(), getlabelLinha5().getName());
				getPanel1().add(getlabelLinha6(), getlabelLinha6().getName());
				
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjPanel1;
	}


	/**
	 * Returns null; no Roteador is kept.
	 */
	public Roteador getRoteador()
	{
		return null;
	}
	/**
	 * Shadowed text panel with a 3-pixel white shadow; initialize() does not add it to the window.
	 */
	private PanelTextoSombra gettextoSombra() 
	{
		if (ivjtextoSombra == null) 
		{
			try 
			{
				ivjtextoSombra = new PanelTextoSombra();
				ivjtextoSombra.setName("textoSombra");
				ivjtextoSombra.setSombra(3);
				ivjtextoSombra.setCorSombra(Color.white);
				ivjtextoSombra.setAlinhamento(1);
				ivjtextoSombra.setForeground(new Color(0,48,153));
				ivjtextoSombra.setTexto("");
				ivjtextoSombra.setFont(new java.awt.Font("sansserif", 1, 24));
				ivjtextoSombra.setBounds(606, 73, 466, 56);
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjtextoSombra;
	}
	
	public String getTitle()
	{
		return null;
	}
	/**
	 * Receives every Throwable caught by the getters and by initialize(); the empty body lets
	 * construction continue with whatever parts were built.
	 */
	private void handleException(Throwable exception) {}
	/**
	 * Registers the shared handler so closing the window disposes it.
	 */
	private void initConnections() throws Exception 
	{
		this.addWindowListener(ivjEventHandler);
	}
	/**
	 * Sets a fixed 540x250 size, puts the band in the north and the centre panel in the centre,
	 * then connects events.
	 */
	private void initialize() 
	{
		try 
		{
			setName("Splash");
			setLayout(new BorderLayout());
			setSize(540, 250);
			add(getfaixaBB(), "North");


			add(getpainelCentral(), "Center");

			initConnections();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
		
		// Runs after setSize and outside the try, so the call gets the final size and still runs
		// when layout setup fails.
		Util.centralizarJanela(this);
		
		// Fills in the plugin texts last, once the labels have been created and added.
		popular();
	}



	/**
	 * Standalone demo: builds a sample Plugin, shows the splash on a new hidden Frame and ends the
	 * JVM when the window is closed.
	 */
	public static void main(String[] args) 
	{
		try 
		{
			Plugin p = new Plugin();
			p.setCodigoPlugin("DARF");
			p.setNomePlugin("Pag DARF");
			p.setTextoDescricao("Emiss\u00E3o de Darf\u00B4s");
			p.setTextoVersao("1.0.1");
			Splash aSplash;
			aSplash = new Splash(new Frame(), p);
			// This listener runs together with the internal one, so a close both disposes the
			// window and exits.
			aSplash.addWindowListener(new java.awt.event.WindowAdapter() 
			{
				public void windowClosing(java.awt.event.WindowEvent e) 
				{
					System.exit(0);
				};
			});
			aSplash.setVisible(true);
		} 
		catch (Throwable exception) 
		{
			System.err.println("Ocorreu uma exce\u00E7\u00E3o no main() do java.awt.Window");
			exception.printStackTrace(System.out);
		}
	}


	
	public void ocultar()
	{
		
	}

	/**
	 * Copies the plugin's description and version into their labels; returns early when no plugin
	 * was given.
	 */
	public void popular()
	{
		// built without a plugin: nothing to show
		if (this.plugin == null)
		{
			return;
		}
		this.getLabelDescricao().setText(this.plugin.getTextoDescricao());
		// Descriptions longer than 40 characters switch to bold 18pt; a 50-character text is drawn
		// at 18 while a 30-character one keeps 24. The font name is reused from the current font.
		if (this.plugin.getTextoDescricao().length() > 40)
		{
			this.getLabelDescricao().setFont(new Font(this.getLabelDescricao().getFont().getName(), Font.BOLD, 18)); 
		}
		this.getlabelVersao().setText(this.plugin.getTextoVersao());
	}

	/**
	 * Empty overload; the argument is ignored.
	 */
	public void popular(Object meuObjeto)
	{
		
	}

	public void removeInterfacePluginListener(IInterfacePluginListener ipl)
	{
		
	}


	public void setInterfacePlugin(InterfacePlugin ip)
	{
		
		
	}
	public void setRoteador(Roteador roteador)
	{
		
		
	}
	public void setTitle(String titulo)
	{
		
	}
}
