/*
 * Lays out a vertical side menu from a map of top-level ItemMenuServicoBean items, walking their
 * children depth first so each child follows its parent in one flat button panel. A click on a
 * parent toggles its branch and closes other top-level branches. A click on a leaf makes it the
 * active item and sends its bean id as an ActionEvent to the single registered listener, then
 * stores that item's audit code. The current and previous active items are tracked so a selection
 * can be rolled back. setServicos must be called before LoadServicos, clicks or resizing, since
 * those read the map directly.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.view.UtilPluginEmbutido;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class BBJMenuLateral extends JPanel implements ActionListener
{
	
	private JPanel jpbotoes = null;
	
	private Map<String, ItemMenuServicoBean> servicos;
	
	private ActionListener listener = null;
	
	private String aplicacao;
	
	public Map<String, ItemMenuServicoBean> getServicos()
	{
		return this.servicos;
	}
	
	/**
	 * objAtivo is the leaf shown as selected. objAtivoAnterior holds the one before it, one step
	 * deep, for VoltaClicadoAnterior.
	 */
	private ItemMenuServicoBean objAtivo = null;
	private ItemMenuServicoBean objAtivoAnterior = null;
	
	public void setServicos(final Map<String, ItemMenuServicoBean> servicos)
	{
		this.servicos = servicos;
	}
	
	public BBJMenuLateral()
	{
		super();
		this.initialize();
	}
	
	private void initialize()
	{
		this.setLayout(new BorderLayout());
		this.setBackground(Color.WHITE);
		final JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setLayout(new BorderLayout());
		panel.add(this.getPainelBotoes(), BorderLayout.NORTH);
		this.add(panel, BorderLayout.NORTH);
		
		panel.setBorder(BBJBordaOval.createOvalBorder());
	}
	
	public JPanel getPainelBotoes()
	{
		if (this.jpbotoes == null)
		{
			this.jpbotoes = new JPanel();
			// PAGE_AXIS stacks the buttons top to bottom in the order MontaBarra adds them, so
			// that order is the visual order.
			this.jpbotoes.setLayout(new BoxLayout(this.jpbotoes, BoxLayout.PAGE_AXIS));
			this.jpbotoes.setBackground(Color.WHITE);
		}
		
		return this.jpbotoes;
	}
	
	@Override
	public void actionPerformed(final ActionEvent e)
	{
		final Object obj = e.getSource();
		if (obj instanceof ItemMenuServicoBean)
		{
			final ItemMenuServicoBean defserv = (ItemMenuServicoBean) obj;
			if (defserv.hasChildren())
			{
				// Opening a top-level parent collapses every other top-level parent first, so only
				// one branch is open at a time.
				if (this.servicos.containsValue(defserv))
				{
					// Only an item that is itself a top-level value collapses the other branches.
					// Nested parents toggle without touching their siblings.
					this.fechaMenusBaseExcetoOSelecionado(defserv, this.servicos.values().iterator());
				}
				defserv.ShowOrHide();
				// The parent's height is recomputed after each toggle, because the set of visible
				// items has changed.
				this.ResizeParent();
			}
			else
			{
				
				// Clicking the active leaf again fires nothing and keeps objAtivoAnterior as it
				// was.
				if (this.objAtivo == defserv) { return; }
				
				if (this.objAtivo != null)
				{
					this.objAtivo.setClicado(false);
				}
				// The outgoing item is saved before the swap, so VoltaClicadoAnterior can restore
				// it.
				this.objAtivoAnterior = this.objAtivo;
				this.objAtivo = defserv;
				if (this.objAtivo != null && !this.objAtivo.hasChildren())
				{
					this.objAtivo.setClicado(true);
					this.fireAction(defserv.getBeanid());
				}
			}
		}
		
	}
	
	private void fechaMenusBaseExcetoOSelecionado(final ItemMenuServicoBean defserv, final Iterator<ItemMenuServicoBean> iterator)
	{
		while (iterator.hasNext())
		{
			final ItemMenuServicoBean itemMenuServicoBean = iterator.next();
			// Items are matched by getTxIdfrSrvc, not by reference. Only items with children are
			// collapsed, and only one level down from the map given.
			if (!defserv.getTxIdfrSrvc().equals(itemMenuServicoBean.getTxIdfrSrvc()))
			{
				if (itemMenuServicoBean.hasChildren())
				{
					itemMenuServicoBean.setExpanded(false);
					itemMenuServicoBean.HideChildren();
				}
			}
		}
	}
	
	public void ResizeParent()
	{
		if (this.getParent() instanceof JPanel)
		{
			final JPanel parent = (JPanel) this.getParent();
			// The parent keeps its preferred width and takes the visible height plus 22. For
			// example, two visible single-line top-level items give (22+1)*2+22 = 68.
			final Dimension size = new Dimension((int) parent.getPreferredSize().getWidth(), this.getAlturaVisible() + 22);
			parent.setPreferredSize(size);
		}
	}
	
	private int getAlturaVisible()
	{
		return this.getAlturaVisible(this.servicos.values().iterator());
	}
	
	/**
	 * Each visible item adds its text height plus a 1-pixel gap. A visible parent also adds its
	 * children recursively, and hidden children add nothing.
	 */
	private int getAlturaVisible(final Iterator<ItemMenuServicoBean> itr)
	{
		int i_altura = 0;
		
		while (itr.hasNext())
		{
			final ItemMenuServicoBean defserv = itr.next();
			if (defserv.isVisible())
			{
				if (defserv.hasChildren())
				{
					i_altura += this.getAlturaVisible(defserv.getChildren().values().iterator());
				}
				
				i_altura = i_altura + this.getAlturaMenu(defserv.getTxDcr()) + 1;
			}
		}
		
		return i_altura;
	}
	
	/**
	 * Clears the selection without firing an event and without changing objAtivoAnterior.
	 */
	public void RemoveClicado()
	{
		if (this.objAtivo != null)
		{
			this.objAtivo.setClicado(false);
			this.objAtivo.repaint();
			this.objAtivo = null;
		}
	}
	
	/**
	 * Marks the match as active without firing an event. It does not unmark the item that was
	 * active before or update objAtivoAnterior.
	 */
	public void SelecionaItemMenu(final String viewName)
	{
		if (this.servicos == null || this.servicos.values() == null) { return; }
		
		final ItemMenuServicoBean itemserv = this.getMenuByName(viewName, this.servicos.values().iterator());
		
		if (itemserv != null)
		{
			
			this.objAtivo = itemserv;
			this.objAtivo.setClicado(true);
			this.objAtivo.repaint();
		}
	}
	
	/**
	 * Searches depth first and compares only leaves by bean id. The first match in iteration order
	 * wins, and null means no leaf has that id.
	 */
	private ItemMenuServicoBean getMenuByName(final String viewName, final Iterator<ItemMenuServicoBean> itr)
	{
		while (itr.hasNext())
		{
			final ItemMenuServicoBean defserv = itr.next();
			if (defserv.hasChildren())
			{
				final ItemMenuServicoBean itemserv = this.getMenuByName(viewName, defserv.getChildren().values().iterator());
				if (itemserv != null) { return itemserv; }
			}
			else
			{
				if (defserv.getBeanid().equals(viewName)) { return defserv; }
			}
		}
		return null;
	}
	
	/**
	 * A second call in a row only clears the selection, because objAtivoAnterior is reset after a
	 * restore.
	 */
	public void VoltaClicadoAnterior()
	{
		this.RemoveClicado();
		
		if (this.objAtivoAnterior != null)
		{
			this.objAtivo = this.objAtivoAnterior;
			this.objAtivo.setClicado(true);
			this.objAtivo.repaint();
			this.objAtivoAnterior = null;
		}
	}
	
	/**
	 * Rebuilds from scratch: removes every button, drops the selection, adds every item level by
	 * level, then collapses the top-level parents so only level 1 shows.
	 */
	public void LoadServicos()
	{
		
		this.getPainelBotoes().removeAll();
		this.objAtivo = null;
		this.MontaBarra(1, this.servicos.values().iterator());
		
		this.fechaMenusBase(this.servicos.values().iterator());
		
		this.getPainelBotoes().updateUI();
	}
	
	/**
	 * An item without an embedded-plugin name is always included. Otherwise it is included when
	 * its name matches, ignoring case, the value UtilPluginEmbutido.busca returns for the
	 * application. When busca returns null, the name must match the application name itself.
	 * Children are reached only through an included parent.
	 */
	private void MontaBarra(final int nivel, final Iterator<ItemMenuServicoBean> itr)
	{
		while (itr.hasNext())
		{
			final ItemMenuServicoBean defserv = itr.next();
			
			if (defserv.getNomeDoPluginEmbutido() == null)
			{
				this.montaMenuLateral(nivel, defserv);
			}
			else if (defserv.getNomeDoPluginEmbutido().equalsIgnoreCase(UtilPluginEmbutido.busca(this.getAplicacao())))
			{
				this.montaMenuLateral(nivel, defserv);
			}
			else if (UtilPluginEmbutido.busca(this.getAplicacao()) == null)
			{
				if (defserv.getNomeDoPluginEmbutido().equalsIgnoreCase(this.getAplicacao()))
				{
					this.montaMenuLateral(nivel, defserv);
				}
			}
		}
	}
	
	private void montaMenuLateral(final int nivel, final ItemMenuServicoBean defserv)
	{
		defserv.setExpanded(true);
		if (defserv.getNivel() != nivel)
		{
			defserv.setNivel(nivel, defserv.hasChildren());
		}
		
		// Each button is 500 wide and as tall as getAlturaMenu gives for its text. Only level 1
		// starts visible.
		defserv.setSize(new Dimension(500, this.getAlturaMenu(defserv.getTxDcr())));
		defserv.setVisible(nivel == 1 ? true : false);
		defserv.setClicado(false);
		
		// The addlistener flag keeps this panel from being registered twice on an item across
		// rebuilds, which would handle each click twice.
		if (!defserv.isAddlistener())
		{
			defserv.addActionListener(this);
			defserv.setAddlistener(true);
		}
		
		this.getPainelBotoes().add(defserv);
		
		if (defserv.hasChildren())
		{
			this.MontaBarra(nivel + 1, defserv.getChildren().values().iterator());
		}
	}
	
	/**
	 * The height is 22 plus 15 for each extra "|"-separated segment, so "A|B|C" gives 52.
	 * StringTokenizer skips empty segments, so "A||B" gives 37. A title with no non-"|" character
	 * throws NoSuchElementException.
	 */
	public int getAlturaMenu(final String titulo)
	{
		int altura = 22;
		final StringTokenizer tkn = new StringTokenizer(titulo, "|");
		
		String texot = tkn.nextToken();
		while (tkn.hasMoreTokens() && (texot = tkn.nextToken()) != null)
		{
			altura += 15;
		}
		
		return altura;
	}
	
	/**
	 * Expands and shows the children of each parent in the iterator, one level only.
	 */
	private void AbreMenusBase(final Iterator<ItemMenuServicoBean> itr)
	{
		while (itr.hasNext())
		{
			final ItemMenuServicoBean defserv = itr.next();
			if (defserv.hasChildren())
			{
				defserv.setExpanded(true);
				defserv.ShowChildren();
			}
			
		}
	}
	
	private void fechaMenusBase(final Iterator<ItemMenuServicoBean> itr)
	{
		while (itr.hasNext())
		{
			final ItemMenuServicoBean defserv = itr.next();
			if (defserv.hasChildren())
			{
				defserv.setExpanded(false);
				defserv.HideChildren();
			}
		}
	}
	
	/**
	 * Only one listener is held, and each call replaces the previous one.
	 */
	public void addActionListener(final ActionListener listener)
	{
		this.listener = listener;
	}
	
	public void fireAction(final String command)
	{
		final ActionEvent evt = new ActionEvent(this, 1025, command);
		this.fireAction(evt);
	}
	
	public void fireAction(final ActionEvent event)
	{
		if (this.listener != null)
		{
			this.listener.actionPerformed(event);
			// The audit code is stored after the listener returns. Nothing is stored when no
			// listener is registered.
			this.adicionarCodigoParaAuditoria(event.getSource());
		}
	}
	
	private void adicionarCodigoParaAuditoria(final Object objeto)
	{
		if (UtilObjeto.isObjetoDoTipo(objeto, BBJMenuLateral.class))
		{
			final BBJMenuLateral aba = (BBJMenuLateral) objeto;
			final ItemMenuServicoBean item = aba.objAtivo;
			// With no active item the code set is null.
			final String codigo = item != null ? item.getCodigoAuditoria() : null;
			this.getConfiguracaoDaAuditoria().setTextoCodigoOpcaoMenu(codigo);
		}
	}
	
	private ConfiguracaoDaAuditoria getConfiguracaoDaAuditoria()
	{
		return ConfiguracaoDaAuditoria.getInstancia();
	}
	
	public String getAplicacao()
	{
		// A null application reads as "", which MontaBarra passes to UtilPluginEmbutido.busca and
		// compares with.
		if (this.aplicacao == null) { return ""; }
		return this.aplicacao;
	}
	
	public void setAplicacao(final String aplicacao)
	{
		this.aplicacao = aplicacao;
	}
	
	public ItemMenuServicoBean getObjAtivo()
	{
		return this.objAtivo;
	}
	
}
