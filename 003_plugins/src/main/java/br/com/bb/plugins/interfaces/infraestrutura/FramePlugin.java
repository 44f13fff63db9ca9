package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBMenuBar;
import br.com.bb.plugins.beans.BBMenuItem;
import br.com.bb.plugins.beans.ButtonAction;
import br.com.bb.plugins.beans.PanelBarraButton;
import br.com.bb.plugins.beans.PanelFundo;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.infraestrutura.InterfaceBD;
import br.com.bb.plugins.persistencia.infraestrutura.MenuBD;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Janela principal do plugin: menus e barra de botões lidos de Menu_<plugin>.xml, cadastro das
 * interfaces (código → classe) lido de Interface_<plugin>.xml, painéis PanelBB exibidos no centro,
 * diálogos de mensagem, entrada e progresso, e a barra de situação (convenente e usuário).
 * Tipo de componente no cadastro: "Dialog" abre um painel dentro de um DialogContainerPanelBB;
 * qualquer outro valor exibe o painel na janela. Janelas (Dialog/Frame) abrem-se sobre esta.
 */
public class FramePlugin extends FrameBB implements IInterfacePluginListener, ActionListener {

	/** Tipo de interface lido do cadastro. */
	private static final String TIPO_INTERFACE = "Interface";

	private Plugin plugin;
	private RoteadorPlugins roteador;
	private Usuario usuarioAtual;
	private boolean indLogin = false;
	private Hashtable interfaces;
	private Vector interfacesAbertas = new Vector();
	private BBMenuBar barraMenu;
	private PanelBarraButton barraBotoes;
	private Panel painelCentral;
	private CardLayout cartoes = new CardLayout();
	private Component painelAtual;
	/** Painel modal exibido: enquanto estiver aberto, menus e botões ficam desabilitados. */
	private Component painelModal;
	private Component situacaoConvenente;
	private Component situacaoUsuario;

	public FramePlugin() {
		super();
		setLayout(new BorderLayout());
		setBackground(BBCor.getCorFundo());
		painelCentral = new Panel(cartoes);
		painelCentral.add(new PanelFundo(), "fundo");
		add(painelCentral, BorderLayout.CENTER);
		Panel situacao = new Panel(new GridLayout(1, 2, 2, 0));
		situacaoConvenente = new FramePluginClosure(this);
		situacaoUsuario = new FramePluginClosure2(this);
		situacao.add(situacaoConvenente);
		situacao.add(situacaoUsuario);
		situacao.setSize(800, 20);
		// Fixes the status bar height at 20 pixels whatever its content asks for. The width still
		// comes from the layout.
		Panel sul = new Panel(new BorderLayout()) {
			public Dimension getPreferredSize() {
				return new Dimension(super.getPreferredSize().width, 20);
			}
		};
		sul.add(situacao, BorderLayout.CENTER);
		add(sul, BorderLayout.SOUTH);
		setSize(800, 600);
		addWindowListener(new WindowAdapter() {
			// With a router, closing is left to its "sair" method. Without one, the program exits
			// at once.
			public void windowClosing(WindowEvent e) {
				if (roteador != null) {
					roteador.abrirMetodo("sair", FramePlugin.this);
				} else {
					System.exit(0);
				}
			}
		});
	}

	public void setPlugin(Plugin newPlugin) {
		plugin = newPlugin;
		setTitle(plugin.getNomePlugin());
		criarMenus();
	}

	public void setRoteador(RoteadorPlugins newRoteador) {
		roteador = newRoteador;
	}

	public Roteador getRoteador() {
		return roteador;
	}

	/**
	 * Barra de menus de Menu_<plugin>.xml e barra de botões com os itens que têm imagem.
	 * Os menus ficam desabilitados até o login.
	 */
	private void criarMenus() {
		barraMenu = new MenuBD().obterListaHierarquica(plugin.getCodigoPlugin());
		barraBotoes = new PanelBarraButton();
		for (int i = 0; i < barraMenu.getMenuCount(); i++) {
			registrarItens(barraMenu.getMenu(i));
		}
		setMenuBar(barraMenu);
		// The button bar is added only when at least one item has an image.
		if (barraBotoes.getComponentCount() > 0) {
			add(barraBotoes, BorderLayout.NORTH);
		}
		// indLogin is still false here, so every item starts out disabled.
		habilitarMenus();
	}

	private void registrarItens(Menu menu) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			if (item instanceof Menu) {
				registrarItens((Menu) item);
			} else if (item instanceof BBMenuItem) {
				item.addActionListener(this);
				BBMenuItem bbItem = (BBMenuItem) item;
				// Only items with a non-blank image get a button. The button shares the same
				// BBMenuItem, so both trigger the same action.
				if (bbItem.getImagem() != null && bbItem.getImagem().trim().length() > 0) {
					ButtonAction botao = new ButtonAction(bbItem);
					botao.addActionListener(this);
					barraBotoes.addBotao(botao);
				}
			}
		}
	}

	/**
	 * Itens de menu e botões: todos desabilitados antes do login e enquanto um painel modal
	 * estiver aberto; fora disso, só os marcados para o modo demonstração ficam desabilitados,
	 * quando nele.
	 */
	private void habilitarMenus() {
		if (barraMenu == null) {
			return;
		}
		// Demonstration mode only matters while items are active. Before login or while a modal
		// panel is open, everything is disabled regardless.
		boolean ativo = indLogin && painelModal == null;
		boolean demonstracao = ativo && ControleAplicacao.isDemonstracao();
		for (int i = 0; i < barraMenu.getMenuCount(); i++) {
			habilitarItens(barraMenu.getMenu(i), ativo, demonstracao);
		}
		for (int i = 0; i < barraBotoes.getComponentCount(); i++) {
			// Assumes the button bar holds only ButtonAction components, as registrarItens adds
			// them.
			ButtonAction botao = (ButtonAction) barraBotoes.getComponent(i);
			botao.setEnabled(ativo && !(demonstracao && botao.getBBMenuItem().isDesabilitarNoDemo()));
		}
	}

	private void habilitarItens(Menu menu, boolean ativo, boolean demonstracao) {
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			if (item instanceof Menu) {
				// Submenus follow only the login/modal state. The demonstration flag applies to
				// leaf items alone.
				item.setEnabled(ativo);
				habilitarItens((Menu) item, ativo, demonstracao);
			} else if (item instanceof BBMenuItem) {
				item.setEnabled(ativo && !(demonstracao && ((BBMenuItem) item).isDesabilitarNoDemo()));
			}
		}
	}

	/**
	 * Item de menu ou botão: chama o método do roteador que ele nomeia, ou abre a interface.
	 */
	public void actionPerformed(ActionEvent e) {
		// Only ButtonAction and BBMenuItem sources are registered with this listener.
		BBMenuItem item = e.getSource() instanceof ButtonAction
			? ((ButtonAction) e.getSource()).getBBMenuItem() : (BBMenuItem) e.getSource();
		// Checked here as well, so a click that reaches the frame before login is ignored even if
		// an item is enabled.
		if (!indLogin) {
			return;
		}
		// A router method name takes precedence over an interface code. When both are blank, the
		// item does nothing.
		if (item.getMetodoRoteador() != null && item.getMetodoRoteador().trim().length() > 0) {
			roteador.abrirMetodo(item.getMetodoRoteador().trim(), item);
		} else if (item.getCodigoInterface() != null && item.getCodigoInterface().trim().length() > 0) {
			IInterfacePlugin i = abrirInterface(item.getCodigoInterface().trim(), null);
			// Null means abrirInterface has already shown the error message.
			if (i != null) {
				i.exibir();
			}
		}
	}

	public void setIndLogin(boolean newIndLogin) {
		indLogin = newIndLogin;
		habilitarMenus();
		repaint();
	}

	public void exibir() {
		// Centres only the first time, so a window the user has moved keeps its place when shown
		// again.
		if (!isVisible()) {
			Util.centralizarJanela(this);
		}
		super.exibir();
	}

	// Cadastro de interfaces

	private InterfacePlugin obterInterfacePlugin(String codigoInterface) {
		// Loaded once, on the first lookup. Keys are lowercased, so codes match
		// case-insensitively, and a later entry with the same code replaces an earlier one.
		if (interfaces == null) {
			interfaces = new Hashtable();
			Vector lista = new InterfaceBD().obterInterfaces(plugin.getCodigoPlugin(), TIPO_INTERFACE);
			for (int i = 0; i < lista.size(); i++) {
				InterfacePlugin ip = (InterfacePlugin) lista.elementAt(i);
				interfaces.put(ip.getCodigoInterface().toLowerCase(), ip);
			}
		}
		return (InterfacePlugin) interfaces.get(codigoInterface.toLowerCase());
	}

	/**
	 * Cria a interface do código informado, dá-lhe o roteador e a preenche (popular). O objeto
	 * informado é a janela dona (Frame), o roteador da interface (Roteador) ou o objeto de
	 * negócio a exibir (popular(objeto)).
	 * @return a interface, ou null (com mensagem) se o código ou a classe não existirem
	 */
	public IInterfacePlugin abrirInterface(String codigoInterface, Object afd) {
		InterfacePlugin ip = obterInterfacePlugin(codigoInterface);
		if (ip == null) {
			exibirMensagem("Mensagem da Aplicação", "Interface não cadastrada: " + codigoInterface, IConstantesMensagens.MSG_ERRO);
			return null;
		}
		IInterfacePlugin interfacePlugin;
		try {
			Class classe = Class.forName(ip.getNomeComponenteInterface().trim());
			Frame dono = afd instanceof Frame ? (Frame) afd : this;
			// Window classes must have a (Frame) constructor and all others a no-argument one. Any
			// failure, including a class that is not an IInterfacePlugin, ends in the message and
			// null.
			if (Window.class.isAssignableFrom(classe)) {
				interfacePlugin = (IInterfacePlugin) classe.getConstructor(new Class[] { Frame.class })
					.newInstance(new Object[] { dono });
				Util.centralizarJanela((Window) interfacePlugin);
			} else {
				interfacePlugin = (IInterfacePlugin) classe.getConstructor(new Class[0]).newInstance(new Object[0]);
			}
		} catch (Throwable t) {
			exibirMensagem("Mensagem da Aplicação", "Interface " + codigoInterface + " não pode ser aberta: " + t, IConstantesMensagens.MSG_ERRO);
			return null;
		}
		interfacePlugin.setInterfacePlugin(ip);
		interfacePlugin.setRoteador(afd instanceof Roteador ? (Roteador) afd : roteador);
		interfacePlugin.popular();
		// popular(afd) runs only for a business object. A Frame is a Component, so an owner never
		// gets here, and neither does a router.
		if (afd != null && !(afd instanceof Component) && !(afd instanceof Roteador)) {
			interfacePlugin.popular(afd);
		}
		// A "Dialog" panel is hosted in a dialog. The frame then listens to the dialog, which
		// relays the panel's events, and only the dialog is tracked in interfacesAbertas.
		if (interfacePlugin instanceof PanelBB && "Dialog".equalsIgnoreCase(ip.getTipoComponenteInterface())) {
			return hospedarEmDialogo((PanelBB) interfacePlugin, ip);
		}
		interfacePlugin.addInterfacePluginListener(this);
		interfacesAbertas.addElement(interfacePlugin);
		return interfacePlugin;
	}

	/**
	 * Como abrirInterface, mas um painel é sempre aberto dentro de um diálogo modal.
	 */
	public IInterfacePlugin abrirInterfaceComoDialog(String codigoInterface, Object afd) {
		IInterfacePlugin i = abrirInterface(codigoInterface, afd);
		if (i instanceof PanelBB) {
			// Undoes what abrirInterface registered for the panel, so that the hosting dialog is
			// tracked and listened to instead.
			interfacesAbertas.removeElement(i);
			i.removeInterfacePluginListener(this);
			return hospedarEmDialogo((PanelBB) i, i.getInterfacePlugin());
		}
		return i;
	}

	private DialogContainerPanelBB hospedarEmDialogo(PanelBB painel, InterfacePlugin ip) {
		DialogContainerPanelBB dialogo = new DialogContainerPanelBB(this, ip.getDescricao(), true);
		dialogo.setLayout(new BorderLayout());
		dialogo.add(painel, BorderLayout.CENTER);
		dialogo.setInterfacePlugin(ip);
		dialogo.setRoteador(painel.getRoteador());
		painel.addInterfacePluginListener(dialogo);
		dialogo.addInterfacePluginListener(this);
		// Creates the native peer so getInsets returns the real border sizes, which are zero
		// before that. Example: a 400x300 panel with insets 30 top and 4 on the other sides gives
		// a 408x338 dialog.
		dialogo.addNotify();
		Insets in = dialogo.getInsets();
		// Uses the panel's current size once it has one, otherwise its preferred size.
		Dimension d = painel.getSize().width > 0 ? painel.getSize() : painel.getPreferredSize();
		dialogo.setSize(d.width + in.left + in.right, d.height + in.top + in.bottom);
		dialogo.setResizable(false);
		Util.centralizarJanela(dialogo);
		interfacesAbertas.addElement(dialogo);
		return dialogo;
	}

	/**
	 * Um painel exibido vai para o centro da janela; janelas exibem-se sozinhas.
	 */
	public void exibirInterfacePlugin(InterfacePluginEvent evento) {
		Object fonte = evento.getSource();
		// Windows show themselves, and sources that are not components have nothing to place.
		if (fonte instanceof Window || !(fonte instanceof Component)) {
			return;
		}
		Component painel = (Component) fonte;
		// The card name is the panel's hashCode. A panel is added once and its card is reused on
		// later shows.
		if (painel.getParent() != painelCentral) {
			painelCentral.add(painel, String.valueOf(painel.hashCode()));
		}
		// CardLayout esconde as demais e mostra esta (o painel de fundo é a primeira)
		cartoes.show(painelCentral, String.valueOf(painel.hashCode()));
		// The previous panel is told it lost focus only when a different panel takes its place.
		if (painelAtual instanceof IInterfacePlugin && painelAtual != painel) {
			((IInterfacePlugin) painelAtual).desativado();
		}
		painelAtual = painel;
		// A modal panel keeps menus and buttons disabled until liberarModal clears it.
		if (painel instanceof PanelBB && ((PanelBB) painel).isModal()) {
			painelModal = painel;
			habilitarMenus();
		}
		((IInterfacePlugin) painel).ativado();
		setTituloPainel(((IInterfacePlugin) painel).getInterfacePlugin());
		validate();
	}

	public void fecharInterfacePlugin(InterfacePluginEvent evento) {
		Object fonte = evento.getSource();
		interfacesAbertas.removeElement(fonte);
		liberarModal(fonte);
		// Only a panel hosted in the centre is removed. If it was the one shown, the background
		// and plain title come back.
		if (fonte instanceof Component && ((Component) fonte).getParent() == painelCentral) {
			painelCentral.remove((Component) fonte);
			if (painelAtual == fonte) {
				painelAtual = null;
				cartoes.first(painelCentral);
				setTitle(plugin.getNomePlugin());
			}
			validate();
		}
	}

	public void ocultarInterfacePlugin(InterfacePluginEvent evento) {
		Object fonte = evento.getSource();
		liberarModal(fonte);
		if (fonte instanceof Component && ((Component) fonte).getParent() == painelCentral) {
			((Component) fonte).setVisible(false);
			if (painelAtual == fonte) {
				painelAtual = null;
				cartoes.first(painelCentral);
				setTitle(plugin.getNomePlugin());
			}
		}
	}

	private void liberarModal(Object fonte) {
		if (fonte != null && fonte == painelModal) {
			painelModal = null;
			habilitarMenus();
		}
	}

	public void fecharTodasInterfaces() {
		// Works on a copy because each fechar() can fire fecharInterfacePlugin, which removes that
		// entry from interfacesAbertas while the loop runs.
		Vector abertas = (Vector) interfacesAbertas.clone();
		for (int i = 0; i < abertas.size(); i++) {
			((IInterfacePlugin) abertas.elementAt(i)).fechar();
		}
		interfacesAbertas.removeAllElements();
		painelModal = null;
		habilitarMenus();
		painelCentral.removeAll();
		// The background must be the first card, because fechar and ocultar return to it with
		// cartoes.first.
		painelCentral.add(new PanelFundo(), "fundo");
		painelAtual = null;
		setTitle(plugin.getNomePlugin());
		validate();
	}

	/**
	 * Título da janela: nome do plugin e descrição do painel exibido.
	 */
	public void setTituloPainel(InterfacePlugin interfacePlugin) {
		if (interfacePlugin != null && interfacePlugin.getDescricao() != null
				&& interfacePlugin.getDescricao().trim().length() > 0) {
			setTitle(plugin.getNomePlugin() + " - " + interfacePlugin.getDescricao());
		} else {
			setTitle(plugin.getNomePlugin());
		}
	}

	// Barra de situação

	public Convenente getConvenenteAtual() {
		return ControleAplicacao.getConvenente();
	}

	public Usuario getUsuarioAtual() {
		return usuarioAtual;
	}

	public void setUsuarioAtual(Usuario newUsuarioAtual) {
		usuarioAtual = newUsuarioAtual;
		repaint();
	}

	/**
	 * Também redesenha a barra de situação (convenente e usuário atuais).
	 */
	public void repaint() {
		super.repaint();
		// The status components are null until the constructor creates them, so repaints before
		// that skip them.
		if (situacaoConvenente != null) {
			situacaoConvenente.repaint();
			situacaoUsuario.repaint();
		}
	}

	// Diálogos

	public int exibirMensagem(String titulo, String mensagem, int tipo) {
		DialogMensagens d = new DialogMensagens(this, titulo, mensagem, tipo);
		return mostrar(d);
	}

	public int exibirMensagem(String titulo, String mensagem, Label label, int tipo) {
		DialogMensagens d = new DialogMensagens(this, titulo, mensagem, label, tipo);
		return mostrar(d);
	}

	public int exibirMensagemParm(String titulo, String mensagem, Label label, String mensagem2, int tipo) {
		DialogMensagens d = new DialogMensagens(this, titulo, mensagem, label, mensagem2, tipo);
		return mostrar(d);
	}

	private int mostrar(DialogMensagens d) {
		// Modal show() blocks until the dialog closes, so the pressed button is read after the
		// user's choice.
		d.setModal(true);
		Util.centralizarJanela(d);
		d.show();
		return d.getBotaoPressionado();
	}

	/**
	 * @return o texto digitado, ou null se cancelado
	 */
	public String exibirCaixaEntrada(String titulo, String mensagem, String valorInicial) {
		DialogCaixaEntrada d = new DialogCaixaEntrada(this, titulo, mensagem, valorInicial);
		d.setModal(true);
		Util.centralizarJanela(d);
		d.show();
		return d.getTexto();
	}

	public IBarraProgresso obterBarraProgresso() {
		DialogBarraProgresso barra = new DialogBarraProgresso(this);
		barra.addInterfacePluginListener(this);
		// já com o par nativo: quem não chama inicializar (p.ex. a geração da remessa) desenha nela
		barra.addNotify();
		return barra;
	}
}
