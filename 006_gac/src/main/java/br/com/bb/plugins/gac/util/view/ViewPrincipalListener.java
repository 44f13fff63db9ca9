package br.com.bb.plugins.gac.util.view;

import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.IniciarUtilizacao;
import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.facade.VincularPermissaoUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.controle.ServicoControleTO;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.constante.Forward;
import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.Plugin;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaSegmento;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaServico;
import br.com.bb.plugins.gac.util.swing.menu.BBJButtonAtalho;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuItem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuLateral;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.swing.menu.BBJTesteira;
import br.com.bb.plugins.gac.util.swing.menu.MenuMaps;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Controlador da janela principal (bean "viewPrincipalListener", ligado a "viewPrincipal" no viewMap).
 * Na primeira exibição monta o menu superior e os botões de atalho (MenuMaps), as abas de segmento e de
 * serviço (linhas de TIP_SGM e SRVC instaladas), abre o login e, depois dele, as verificações de início.
 * Recebe os comandos de todos os menus: nome de view, "CLEARDESKTOP:", BOTAOSAIR e os da migalha.
 */
public class ViewPrincipalListener implements ActionListener, ControlableListener {

	/**
	 * Set by setControlableView; the cast means the view given must be a FramePrincipal.
	 */
	private FramePrincipal framePrincipal;

	private MenuMaps menuMaps;

	private boolean inicializado = false;

	public void setControlableView(ControlableView view) {
		framePrincipal = (FramePrincipal) view;
	}

	public void setMenuMaps(MenuMaps menuMaps) {
		this.menuMaps = menuMaps;
	}

	public void inicialize(Map context) {
		// Only the first call builds the menus and opens the login. A later call would register
		// this listener on every menu again and start another login.
		if (inicializado) {
			return;
		}
		inicializado = true;
		montarMenus();
		// o login abre depois que a janela principal estiver visivel
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				entrarNoSistema();
			}
		});
	}

	private void montarMenus() {
		BBJTesteira testeira = framePrincipal.getMenuSuperior();
		framePrincipal.setMenuMap(menuMaps.getMenuMap());
		framePrincipal.setButtonMap(menuMaps.getButtonMap());
		testeira.setItensmenu(framePrincipal.getMenuMap());
		testeira.LoadMenus();
		testeira.setItenssegmento(novasAbasSegmento());
		testeira.LoadMenusSegmentos();
		testeira.setBotoesatalho(framePrincipal.getButtonMap());
		testeira.LoadBotoesAtalho();
		// Every menu source reports to this one listener, and actionPerformed tells them apart by
		// the source's type.
		testeira.addActionListener(this);
		framePrincipal.getBarraServicos().addActionListener(this);
		framePrincipal.GetMenuLateral().addActionListener(this);
		BBJMigalha.getInstance().addActionListener(this);
		// Closing the window ends the program the same way BOTAOSAIR does.
		framePrincipal.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				sair();
			}
		});
		for (Plugin plugin : PluginController.getInstance().getPlugins()) {
			if (plugin.getNomeDoPluginEmbutido() != null) {
				UtilPluginEmbutido.adiciona(plugin.getNome(), plugin.getNomeDoPluginEmbutido());
			}
		}
	}

	/**
	 * Uma aba por segmento (TIP_SGM, em ordem de código), cada uma com as abas dos seus serviços instalados.
	 */
	private Map<String, BBJAbaSegmento> novasAbasSegmento() {
		VincularPermissaoUsuarioFacade facade = FacadeFactory.getInstancia().novoVincularPermissaoUsuarioFacade();
		// Copied so the sort does not reorder the list the facade returned. compareTo fails on a
		// segment with a null code.
		List<TipoSegmentoTO> segmentos = new ArrayList<TipoSegmentoTO>(facade.consultarTipoSegmento());
		Collections.sort(segmentos, new Comparator<TipoSegmentoTO>() {
			public int compare(TipoSegmentoTO a, TipoSegmentoTO b) {
				return a.getCodigoTipoSegmento().compareTo(b.getCodigoTipoSegmento());
			}
		});
		// Insertion order is code order, so entrarNoSistema's click on the first value opens the
		// lowest-coded segment. A repeated code replaces the earlier tab but keeps its position.
		Map<String, BBJAbaSegmento> abas = new LinkedHashMap<String, BBJAbaSegmento>();
		for (TipoSegmentoTO segmento : segmentos) {
			TipoSegmentoTODecorator decorator = TOFactory.getInstancia().novoTipoSegmentoTODecorator(segmento);
			BBJAbaSegmento abaSegmento = new BBJAbaSegmento(decorator);
			abaSegmento.setServicos(new LinkedHashMap<String, BBJAbaServico>());
			for (ServicoTO servico : facade.consultarServicoInstalado(decorator)) {
				BBJAbaServico abaServico = new BBJAbaServico(TOFactory.getInstancia().novoServicoTODecorator(servico));
				abaServico.setCodigoAuditoria(servico.getTextoIdentificadorServico());
				// Keyed by service identifier, so a repeated identifier leaves only the last tab.
				abaSegmento.getServicos().put(servico.getTextoIdentificadorServico(), abaServico);
			}
			abas.put(String.valueOf(segmento.getCodigoTipoSegmento()), abaSegmento);
		}
		return abas;
	}

	/**
	 * Login (modal) antes de liberar a janela; depois, o usuário no menu inferior, o primeiro segmento
	 * e as verificações que o código oferece para o início.
	 */
	private void entrarNoSistema() {
		Map<String, Object> contexto = new HashMap<String, Object>();
		contexto.put("aplicativoInicializado", Boolean.TRUE);
		// The login is returned unshown and is displayed here. The user is set in the bottom menu
		// only after doShow returns.
		ControlableView login = ViewController.getInstance().goToView(Forward.VIEWLOGIN, contexto, false);
		login.beforeShow(contexto);
		login.doShow(contexto);
		framePrincipal.setUsuarioLogado();

		Map<String, BBJAbaSegmento> abas = framePrincipal.getMenuSuperior().getItenssegmento();
		// With no segment rows, no tab is selected.
		if (!abas.isEmpty()) {
			abas.values().iterator().next().doClick();
		}

		// cada verificação em separado: a falha de uma não impede as seguintes
		for (int etapa = 0; etapa < 5; etapa++) {
			try {
				verificar(etapa);
			} catch (BBException e) {
				BBJPopupMensagem.exibirMensagemErro(e.getMessage());
			} catch (Exception e) {
				Log.getInstance().logMsgNoExit(e);
			}
		}
	}

	private void verificar(int etapa) throws Exception {
		IniciarUtilizacao iniciarUtilizacao = IniciarUtilizacao.getInstancia();
		switch (etapa) {
		case 0:
			iniciarUtilizacao.verificarPendenciasGAC();
			break;
		case 1:
			iniciarUtilizacao.verificarCopiaSeguranca();
			break;
		case 2:
			iniciarUtilizacao.verificarAtualizacoes();
			break;
		case 3:
			iniciarUtilizacao.verificarAtualizacoesDeConteudo();
			break;
		default:
			// um módulo baixado por "Atualizar sistema" (linha em BBGACC.SERVICOS) e ainda não instalado: pergunta e instala
			for (ServicoControleTO servico : iniciarUtilizacao.consultarServicos()) {
				// A null package name throws here, skipping the remaining services of this step.
				// The exception is logged by entrarNoSistema.
				String modulo = servico.getNomePacote().trim();
				if (!"GAC".equalsIgnoreCase(modulo) && !iniciarUtilizacao.getIniciarUtilizacaoFacade().verificarAplicativoInstalado(modulo)) {
					iniciarUtilizacao.verificarNovoAplicativo(modulo);
				}
			}
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object origem = e.getSource();
		// A null command becomes "", so the startsWith tests never throw.
		String comando = e.getActionCommand() == null ? "" : e.getActionCommand();
		try {
			// The type tests run before the prefix tests, and BBJMenuLateral is tested last. A
			// lateral item whose command starts with one of the prefixes is handled by that prefix
			// branch, not opened as a view.
			if (origem instanceof BBJMenuItem) {
				abrirView(((BBJMenuItem) origem).getViewName(), new HashMap(), ControlableView.GACVIEW);
			} else if (origem instanceof BBJAbaSegmento) {
				selecionarSegmento((BBJAbaSegmento) origem);
			} else if (origem instanceof BBJButtonAtalho) {
				abrirView(((BBJButtonAtalho) origem).getViewName(), new HashMap(), ControlableView.GACVIEW);
			} else if (origem instanceof BBJAbaServico) {
				iniciarServico((BBJAbaServico) origem);
			} else if (origem instanceof Component && "BOTAOSAIR".equals(((Component) origem).getName())) {
				sair();
			} else if (comando.startsWith("CLEARDESKTOP:") || comando.startsWith("GOTOPRINCIPAL:")) {
				framePrincipal.clearDeskTop();
			} else if (comando.startsWith("GOTOVIEW:") || comando.startsWith("GOTOLINK:")) {
				// The name is the text after the first ':'. For example, "GOTOVIEW:ABC" opens
				// "ABC".
				ViewController.getInstance().goToView(comando.substring(comando.indexOf(':') + 1), null, false);
			} else if (origem instanceof BBJMenuLateral) {
				abrirView(comando, new HashMap(), ControlableView.SERVICOVIEW);
			}
		} catch (BBException ex) {
			BBJPopupMensagem.exibirMensagemErro(ex.getMessage());
		}
	}

	/** A segment shows its service tabs with none open: the service is the main program's (GAC) again. */
	private void selecionarSegmento(BBJAbaSegmento abaSegmento) {
		framePrincipal.clearDeskTop();
		framePrincipal.getBarraServicos().setServicos(abaSegmento.getServicos());
		framePrincipal.fecharServicoAberto();
	}

	/**
	 * A aba do GAC só limpa a área de trabalho; a de um módulo passa pelo início de utilização do módulo
	 * (instalação, estrutura do banco, configuração ou demonstração, expurgo), monta o menu lateral do
	 * plugin e abre a view principal do módulo, cujo nome é o TX_NM da linha SRVC.
	 */
	private void iniciarServico(BBJAbaServico abaServico) throws BBException {
		String modulo = abaServico.getServicoTODecorator().getServicoTO().getTextoIdentificadorServico();
		framePrincipal.clearDeskTop();
		// The GAC tab updates the access controller only and opens no view.
		if ("GAC".equalsIgnoreCase(modulo)) {
			FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().atualizaServico(modulo);
			return;
		}
		// A BBException here stops before any view opens and is shown by actionPerformed.
		IniciarUtilizacao.getInstancia().iniciarUtilizacao(modulo);
		FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().atualizaServico(modulo);
		// the module's screens work on one of its convenentes, chosen on entering it (view <module>SELECAOCONV)
		abrirView(modulo + "SELECAOCONV", new HashMap(), ControlableView.SERVICOVIEW);
		Plugin plugin = PluginController.getPlugin(modulo);
		if (plugin != null) {
			framePrincipal.atualizarModuloNoMenuInferior(plugin);
			BBJMigalha.getInstance().setNomeAplicacao(plugin.getTitulo());
			if (plugin.getMenuMap() != null) {
				BBJMenuLateral menuLateral = framePrincipal.GetMenuLateral();
				menuLateral.setAplicacao(modulo);
				menuLateral.setServicos(plugin.getMenuMap());
				menuLateral.LoadServicos();
				framePrincipal.getPanelOeste().setVisible(true);
			}
		}
		Map<String, Object> contexto = new HashMap<String, Object>();
		contexto.put("ACAO", "VERIFICARRETORNO");
		// Opened after the SELECAOCONV view. Because abrirView resets the trail for each internal
		// frame, only this view is left in it.
		abrirView(abaServico.getViewName(), contexto, ControlableView.SERVICOVIEW);
	}

	/**
	 * ViewController mostra as views internas; os diálogos ele só devolve, e são mostrados aqui. Uma view
	 * aberta pelo menu recomeça a migalha.
	 */
	private void abrirView(String nomeView, Map contexto, int tipoView) {
		// A null or blank name, such as an empty lateral command, does nothing.
		if (nomeView == null || nomeView.trim().length() == 0) {
			return;
		}
		ControlableView view = ViewController.getInstance().goToView(nomeView, contexto, false);
		if (view == null) {
			return;
		}
		view.setTipoView(tipoView);
		if (view instanceof BasicInternalFrame) {
			// Only internal frames touch the trail. A dialog leaves it as it was.
			BBJMigalha.getInstance().limparPilha();
			BBJMigalha.getInstance().Empilhar(nomeView, ((BasicInternalFrame) view).getTitulo());
		} else if (view instanceof BasicDialog) {
			view.beforeShow(contexto);
			view.doShow(contexto);
		}
	}

	private void sair() {
		// Ends the JVM at once with status 0.
		System.exit(0);
	}
}
