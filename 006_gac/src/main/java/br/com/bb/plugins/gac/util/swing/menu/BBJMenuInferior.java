/*
 * Builds a transparent footer bar 30 pixels high and lays it out as a two-row GridBagLayout. The
 * first row holds three panels, created on first use, that paint text straight onto their
 * Graphics: date, module and database info; the convenente; and the user. The second row spans all
 * three columns and paints the support contact lines, indented from the left by an amount chosen
 * from the screen width. The setters store a value and repaint only the panel that shows it. The
 * bar's own paint draws two horizontal rules over its children.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.PluginInfo;
import br.com.bb.plugins.gac.util.ServicoInfo;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;

public class BBJMenuInferior extends JPanel
{
	
	private BBJProgressBar barraProgresso = null;
	private JPanel panelConvenente = null;
	private JPanel panelUsuario = null;
	private String convenente = "";
	private String usuario = "";
	private Plugin pluginAtivo = null;
	private JPanel panelData = null;
	private JPanel panelInfo = null;
	private JPanel panelTelefones = null;
	private Dimension sizeResolution;
	
	public BBJMenuInferior()
	{
		super();
		initialize();
	}
	
	private void initialize()
	{
		// Width 0 leaves the width to the parent layout, while the height is fixed at 30.
		final Dimension dim = new Dimension(0, 30);
		this.setOpaque(false);
		this.setPreferredSize(dim);
		this.setLayout(new GridBagLayout());
		final GridBagConstraints gbc = new GridBagConstraints();
		gbc.ipady = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The weights 0.50, 0.35 and 0.15 split the spare width of the first row across the info,
		// convenente and user columns.
		gbc.weightx = 0.50;
		gbc.gridx = 0;
		gbc.gridy = 0;
		this.add(this.getPanelInfo(), gbc);
		gbc.gridx++;
		gbc.weightx = 0.35;
		this.add(this.getPanelConvenente(), gbc);
		gbc.gridx++;
		gbc.weightx = 0.15;
		this.add(this.getPanelUsuario(), gbc);
		// The second row starts back at column 0 and spans the three columns above it, so the
		// contact text can use the whole width.
		gbc.gridx = 0;
		gbc.gridwidth = 3;
		gbc.gridy = 1;
		// getLeft is read once, here, so the indent does not follow later screen-size changes.
		gbc.insets = new Insets(0, this.getLeft(), 0, 0);
		this.add(this.getPanelTelefones(), gbc);
	}
	
	public JPanel getPanelTelefones()
	{
		if (this.panelTelefones == null)
		{
			this.panelTelefones = new JPanel()
			{
				@Override
				public void paint(final Graphics g)
				{
					super.paint(g);
					/*Formatando texto 1.*/
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					// Every string sits at a fixed pixel x with baseline y=10, so a larger font
					// can make neighbouring strings overlap.
					g.drawString("Suporte Técnico:", 4, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					final String texto1 = new String("4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades)");
					g.drawString(texto1, 89, 10);
					/*Formatando texto 2.*/
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					g.drawString(new String("SAC:"), 555, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					g.drawString(new String("0800-000-0001"), 580, 10);
					/*Formatando texto3.*/
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					g.drawString(new String("Ouvidoria:"), 676, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					g.drawString(new String("0800-000-0002"), 726, 10);
				}
			};
			this.panelTelefones.setOpaque(false);
		}
		return this.panelTelefones;
	}
	
	/**
	 * Returns the left inset for the contact row by the first width band the screen fits, and
	 * stores the size in sizeResolution. For example, 1280 gives 280, 1300 gives 320 and 1920
	 * gives 500.
	 */
	private int getLeft()
	{
		this.sizeResolution = Toolkit.getDefaultToolkit().getScreenSize();
		if (this.sizeResolution.getWidth() <= 800) { return 0; }
		if (this.sizeResolution.getWidth() <= 1024) { return 100; }
		if (this.sizeResolution.getWidth() <= 1152) { return 180; }
		if (this.sizeResolution.getWidth() <= 1280) { return 280; }
		if (this.sizeResolution.getWidth() <= 1366) { return 320; }
		if (this.sizeResolution.getWidth() <= 1440) { return 400; }
		if (this.sizeResolution.getWidth() <= 1680) { return 440; }
		return 500;
	}
	
	/**
	 * Any exception from the lookup is printed and turned into an empty string, so callers never
	 * get an exception or a null from the catch path.
	 */
	protected String getVersao()
	{
		String versao = "";
		try
		{
			final PluginInfo gacInfo = ServicoInfo.getInstance().GetFileInfoGAC();
			return gacInfo.getVersao();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
			return versao;
		}
	}
	
	public JPanel getPanelInfo()
	{
		if (this.panelInfo == null)
		{
			this.panelInfo = new JPanel(new FlowLayout())
			{
				@Override
				public void paint(final Graphics g)
				{
					super.paint(g);
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					// The date is formatted again on each paint, so it moves to the new day on the
					// next repaint.
					final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
					final String dataAtual = df.format(new Date());
					g.drawString("Data atual:", 4, 10);
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					g.drawString(dataAtual, 57, 10);
					// The module title and version are drawn only while a plugin is set.
					if (BBJMenuInferior.this.getPlugin() != null)
					{
						g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
						final String modulo = new StringBuilder("Módulo ").append(BBJMenuInferior.this.getPlugin().getTitulo()).append(" - ").toString();
						g.drawString(modulo, 120, 10);
						g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
						// The version's x assumes about 5 pixels per character. For example,
						// "Módulo Caixa - " has 15 characters, so it is drawn at 15*5+120 = 195.
						g.drawString(BBJMenuInferior.this.pluginAtivo.getVersao(), modulo.length() * 5 + 120, 10);
					}
					/*Formatando informação de banco de dados.*/
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					final String texto = new String("BD: ");
					g.drawString(texto, 360, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					// The label "BD: " has 4 characters, so the value starts at 360+4*5 = 380.
					g.drawString(this.getTipoDeInstalacaoBancoDeDados(), 360 + texto.length() * 5, 10);
				}
				
				private String getTipoDeInstalacaoBancoDeDados()
				{
					// A setting of exactly "1" shows "Não Compartilhado". Any other value shows
					// "Compartilhado".
					return ConfiguracaoProperties.getConfiguracaoProperties().getTipoInstalacaoBancoDados().equals("1") ? "Não Compartilhado" : "Compartilhado";
				}
			};
			this.panelInfo.setOpaque(false);
		}
		return this.panelInfo;
	}
	
	/**
	 * This only replaces the field. A panel that initialize has already added stays in the layout,
	 * and later calls to getPanelInfo return the new one.
	 */
	public void setPanelBarra(final JPanel panelBarra)
	{
		this.panelInfo = panelBarra;
	}
	
	/**
	 * Created hidden with a preferred height of 15. initialize does not add it to this bar.
	 */
	public BBJProgressBar getBarraProgresso()
	{
		if (this.barraProgresso == null)
		{
			this.barraProgresso = new BBJProgressBar(100L);
			this.barraProgresso.setPreferredSize(new Dimension(0, 15));
			this.barraProgresso.setVisible(false);
		}
		return this.barraProgresso;
	}
	
	public JPanel getPanelConvenente()
	{
		if (this.panelConvenente == null)
		{
			this.panelConvenente = new JPanel()
			{
				@Override
				public void paint(final Graphics g)
				{
					super.paint(g);
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					g.drawString("Convenente:", 4, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					g.drawString(BBJMenuInferior.this.getConvenente(), 68, 10);
				}
			};
			this.panelConvenente.setOpaque(false);
		}
		return this.panelConvenente;
	}
	
	public JPanel getPanelUsuario()
	{
		if (this.panelUsuario == null)
		{
			this.panelUsuario = new JPanel()
			{
				@Override
				public void paint(final Graphics g)
				{
					super.paint(g);
					g.setColor(BBJEstilos.TEXTOMENURODAPE.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPE.getFont());
					g.drawString("Usuário:", 4, 10);
					g.setColor(BBJEstilos.TEXTOMENURODAPEBOLD.getColor());
					g.setFont(BBJEstilos.TEXTOMENURODAPEBOLD.getFont());
					g.drawString(BBJMenuInferior.this.getUsuario(), 47, 10);
				}
			};
			this.panelUsuario.setOpaque(false);
		}
		return this.panelUsuario;
	}
	
	public String getConvenente()
	{
		// A null convenente reads as "", so drawString in the convenente panel never gets null.
		return this.convenente != null ? this.convenente : "";
	}
	
	public void setConvenente(final String convenente)
	{
		this.convenente = convenente;
		// Only the convenente panel repaints, not the whole bar.
		this.getPanelConvenente().repaint();
	}
	
	public String getUsuario()
	{
		return this.usuario;
	}
	
	public void setUsuario(final String usuario)
	{
		this.usuario = usuario;
		this.getPanelUsuario().repaint();
	}
	
	@Override
	public void paint(final Graphics g)
	{
		// The children paint first, so the two rules at y=0 and y=2 are drawn on top of them
		// across the bar's full width.
		super.paint(g);
		final Rectangle r = this.getBounds();
		g.setColor(new Color(247, 224, 106));
		g.drawLine(0, 0, r.width, 0);
		g.setColor(new Color(226, 226, 226));
		g.drawLine(0, 2, r.width, 2);
	}
	
	public Plugin getPlugin()
	{
		return this.pluginAtivo;
	}
	
	/**
	 * Unlike the other setters, this one does not repaint, so the module text changes on the next
	 * repaint.
	 */
	public void setPluginAtivo(final Plugin pluginAtivo)
	{
		this.pluginAtivo = pluginAtivo;
	}
	
	/**
	 * Clearing the convenente to null displays it as "" through getConvenente. The full repaint
	 * also refreshes the module text that setPluginAtivo alone leaves stale.
	 */
	public void limparModuloAtivo()
	{
		this.setPluginAtivo(null);
		this.setConvenente(null);
		this.repaint();
	}
	
}
