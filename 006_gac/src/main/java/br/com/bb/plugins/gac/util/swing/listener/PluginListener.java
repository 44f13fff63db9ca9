/*
 * Handles a Swing action event fired by a component that carries a plugin action, and drives the
 * whole screen cycle for it. It finds the enclosing form window, checks the user's access, copies
 * the screen fields into the form bean, runs pre-execution and validation, and asks for
 * confirmation. It then executes the action, shows its messages, and either redirects to another
 * view or calls hook methods on the window by reflection. The audit configuration singleton is
 * shared state: its transaction code is set while auditing and reset after each non-multi-thread
 * event. Close actions (FecharAction) skip loading, validation, the pre hook and auditing, while
 * multi-thread actions are handed to UtilAcaoMultiThread and skip the post hooks, audit and
 * cleanup here.
 */
package br.com.bb.plugins.gac.util.swing.listener;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.PluginFormularioEstrategiaSwingFactory;
import br.com.bb.plugins.gac.negocio.to.AuditoriaTO;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.UtilMapeamentoAction;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IAcao;
import br.com.bb.plugins.gac.util.swing.IActionDeConfirmacao;
import br.com.bb.plugins.gac.util.swing.IActionMultiThread;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.UtilAcaoMultiThread;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwing;
import br.com.jalvedor.estrategiaswing.IFormularioEstrategiaSwingFactory;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.excecao.UtilExcecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.fabrica.DataFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeNumerosIguais;
import br.com.jalvedor.reflexao.UtilReflexaoInvocarMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoMetodo;
import br.com.jalvedor.reflexao.UtilReflexaoSet;
import br.com.jalvedor.reflexao.exception.ReflexaoException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.JOptionPane;

/**
 * Listener for components implementing IAcao; the ControlableListener methods inicialize and
 * setControlableView only store the context map and view in the two fields below.
 */
public class PluginListener implements ActionListener, ControlableListener {

	/**
	 * Context map received through inicialize; passed unchanged to ViewController.goToView when
	 * the action returns a view name.
	 */
	private Map contexto;

	/**
	 * View stored by setControlableView and exposed through getVisao.
	 */
	private ControlableView visao;

	public void actionPerformed(ActionEvent evento) {
		Component componente = getComponente(evento);
		IFormulario frame = getIFormulario(componente);
		PluginActionAbstrato action = getAction(componente);
		// When access is denied, only the MP006 error popup with the user name is shown; nothing
		// is loaded, validated or executed.
		if (verificaPermissaoUsuario(action)) {
			PluginFormAbstrato form = getForm(frame);
			Collection<Component> lista = getComponentes((Component) frame);
			// Fields are copied into the form before validation so isValidado sees the current
			// screen values, and messages from a previous run are cleared before preExecutar may
			// register new ones.
			if (!(action instanceof FecharAction)) {
				processarCarregarForm(frame, form, lista);
				processarLimparMensagens(action);
				processarPreExecucaoDaAcao(action, form);
			}
			// On failed validation the first validation message is shown and its field focused;
			// confirmation is not asked and the action does not run.
			if (!(action instanceof FecharAction) && !isValidado(form)) {
				Map<String, Component> componentes = getMapaDeComponentes((Component) frame);
				processarMensagemDeValidacao(frame);
				posicionarFocoNoCampoInvalido(frame, componentes);
			} else if (isAcaoConfirmada(action, frame)) {
				// antes da execução da ação, um método é invocado para
				// algum tratamento inicial ser executado.
				if (!(action instanceof FecharAction)) {
					processarPreExecutarAcaoNaVisao(frame, componente);
				}
				// This local shadows the visao field; it holds the view name returned by the
				// action, where an empty value means stay on the current screen.
				String visao = null;
				try {
					// dispara a execucao da camada do negocio
					visao = processarExecutarAcao(frame, componente, form);
					// Auditing runs only after a synchronous action returned without throwing,
					// since a multi-thread action has not run by this point.
					if (!isActionMultiThread(action) && !(action instanceof FecharAction)) {
						processarAuditoria(action);
					}
					// Registered messages are shown before either the redirect or the post hook,
					// so they appear over the current window.
					processarMensagensRegistradas(action, frame);
					if (UtilString.isVazio(visao)) {
						if (!isActionMultiThread(action)) {
							processarExecutarAcaoNaVisao(frame, componente);
						}
					} else {
						processarRedirecionamento(visao, form);
					}
				} catch (BBException e) {
					// Overloads are chosen by the catch type: a BBException shows its own message,
					// while any other Throwable shows a generic system error and is logged.
					processarMensagemDeErro(frame, e);
				} catch (Throwable e) {
					processarMensagemDeErro(frame, e);
				} finally {
					// Após a execução da ação, ocorre a chamada de um outro
					// método que executará comandos finais.
					if (!isActionMultiThread(action)) {
						// The final hook runs in finally, so it is called even when the action
						// threw, but never for multi-thread actions.
						processarExecutarAcaoFinalNaVisao(frame, componente);
					}
				}
			}
			if (!isActionMultiThread(action)) {
				// Resets the shared transaction code even when validation failed or confirmation
				// was refused, so the next event starts without a stale code.
				processarLimparRecursosDeAuditoria();
			}
		} else {
			BBJPopupMensagem.exibirMensagemErro(UtilMensagem.getInstancia().getMensagem("MP006",
					novoPluginControladorDeAcesso().getTextoNomeUsuarioSistema()));
		}
	}

	/*
	 * Verifica se o usuario logado tem acesso a transacao da acao. Usuarios
	 * administradores sao liberados. O codigo de transacao e obtido por
	 * br.com.bb.plugins.gac.util.UtilMapeamentoAction.
	 */
	private boolean verificaPermissaoUsuario(PluginActionAbstrato action) {
		UtilMapeamentoAction util = UtilMapeamentoAction.getInstancia();
		String transacao = util.getCodigo(action);
		String textoCodigoOpcaoMenu = getConfiguracaoDaAuditoria().getTextoCodigoOpcaoMenu();

		String textoIdentificadorServico = getConfiguracaoDaAuditoria().getTextoIdentificadorServico();
		if (textoIdentificadorServico == null || textoIdentificadorServico.equals("")) {
			// With no configured service identifier, the code takes the characters at offsets 26
			// to 28 of the action's Package toString, which starts with "package ", and uppercases
			// them.
			textoIdentificadorServico = UtilObjeto.getClasse(action).getPackage().toString().substring(26, 29)
					.toUpperCase();
		}
		// Access defaults to true: with no logged-in profile or no mapped transaction code, no
		// check is made.
		boolean temAcesso = true;
		if (isUsuarioLogado() && !UtilString.isVazio(transacao)) {
			// Foi colocado esse tratamento para o caso do usuario acessar o
			// sistema por outro menu diferente do GAC.
			if (!EUsuarioAdministrador() && !"GAC".equals(textoIdentificadorServico)
					&& textoCodigoOpcaoMenu == null && "9999".equals(transacao)) {
				textoIdentificadorServico = "GAC";
				textoCodigoOpcaoMenu = "0005";
			}

			// A transacao 0004 e liberada sem consulta ao controlador de
			// acesso quando nao ha codigo de opcao de menu configurado.
			if (EUsuarioAdministrador() || (transacao.equals("0004") && textoCodigoOpcaoMenu == null))
				temAcesso = true;
			else
				temAcesso = novoPluginControladorDeAcesso().isTemAcesso(textoIdentificadorServico,
						textoCodigoOpcaoMenu, transacao);
		}
		return temAcesso;
	}

	private boolean EUsuarioAdministrador() {
		// A missing profile counts as not administrator; each call to
		// novoPluginControladorDeAcesso asks the factory again.
		if (novoPluginControladorDeAcesso().getPluginProfile() == null)
			return false;
		return novoPluginControladorDeAcesso().getPluginProfile().EUsuarioAdministrador();
	}

	/**
	 * Stores the transaction code in the given configuration and passes its AuditoriaTO to the
	 * action; the code stays set until processarLimparRecursosDeAuditoria.
	 */
	public void processarAuditoria(PluginActionAbstrato action, ConfiguracaoDaAuditoria configuracaoDaAuditoria) {
		UtilMapeamentoAction util = UtilMapeamentoAction.getInstancia();
		String transacao = util.getCodigo(action);
		if (isUsuarioLogado() && !UtilString.isVazio(transacao)) {
			configuracaoDaAuditoria.setTextoCodigoTransacao(transacao);
			AuditoriaTO to = configuracaoDaAuditoria.getAuditoriaTO();
			action.processarAuditoria(to);
		}

	}

	public void processarAuditoria(PluginActionAbstrato action) {
		processarAuditoria(action, getConfiguracaoDaAuditoria());
	}

	/**
	 * Only the transaction code is reset; the menu code and service identifier are left as
	 * configured.
	 */
	public void processarLimparRecursosDeAuditoria() {
		getConfiguracaoDaAuditoria().setTextoCodigoTransacao(null);
	}

	protected DataFactory getDataFactory() {
		return DataFactory.getInstance();
	}

	/**
	 * Serve para verificar se o usuário já foi autenticado, isto é, se
	 * existe um profile no controlador de acesso.
	 */
	protected boolean isUsuarioLogado() {
		return novoPluginControladorDeAcesso().isExisteProfile();
	}

	/**
	 * Apenas retorna uma instância obtida da fábrica devolvida pelo método
	 * {@link #getFabricaDeControladorDeAcesso()}
	 */
	protected PluginControladorDeAcesso novoPluginControladorDeAcesso() {
		return getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
	}


	/**
	 * Retorna a fábrica de controlador de acesso. Classes filhas podem
	 * sobrescrever este método para usar outra implementação de fábrica.
	 */
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}

	protected void processarMensagensRegistradas(PluginActionAbstrato action, IFormulario frame) {
		// Each message is followed by a newline and all are shown in a single alert popup; an
		// empty collection shows nothing.
		Collection<String> mensagens = action.getColecaoDeMensagens();
		if (UtilColecao.isVazio(mensagens)) {
		} else {
			StringBuffer sb = novoStringBuffer();
			for (String mensagem : mensagens) {
				sb.append(mensagem).append("\n");
			}
			BBJPopupMensagem.exibirMensagemAlerta(sb.toString());
		}
	}

	protected void processarLimparMensagens(PluginActionAbstrato action) {
		action.limparMensagens();
	}

	protected void processarMensagemDeErro(IFormulario frame, BBException e) {
		// Unlike the Throwable overload, this one does not log the exception.
		BBJPopupMensagem.exibirMensagemErro(e.getMessage());
	}

	protected void processarMensagemDeErro(IFormulario frame, Throwable e) {
		String erro = UtilExcecao.getMensagem(e);
		String mensagem = UtilMensagem.getInstancia().getErroDeSistema(erro);
		BBJPopupMensagem.exibirMensagemErro(mensagem);
		Log.getInstance().logMsg(e);
	}

	protected void processarMensagemDeValidacao(IFormulario frame) {
		PluginFormAbstrato form = getForm(frame);
		// The popup appears only when the form allows validation, and shows just the first
		// validation message.
		if (isPermitirValidacaoDoFormulario(form)) {
			String mensagens = getMensagensDaValidacao(form);
			BBJPopupMensagem.exibirMensagemAlerta(mensagens);
		}
	}

	protected void posicionarFocoNoCampoInvalido(IFormulario frame, Map<String, Component> componentes) {
		Component componente = getComponenteInvalido(frame, componentes);
		// No field is focused when no collected component has the invalid property's name.
		if (isReferencia(componente)) {
			componente.requestFocus();
		}
	}

	protected void processarRedirecionamento(String visao, PluginFormAbstrato form) {
		Map contexto = getContexto();
		// The target view receives this listener's context map and the current form as its
		// previous form, then is initialized.
		ControlableView frame = getViewController().goToView(visao, contexto);
		frame.setFormAnterior(form);
		frame.inicializaTela();
	}

	protected ViewController getViewController() {
		return ViewController.getInstance();
	}

	/**
	 * Calls the frame's no-argument method named "posExecucao" plus the action's name without
	 * package, only if that method exists; reflection errors are logged, not thrown.
	 */
	public void processarExecutarAcaoNaVisao(IFormulario frame, Component componente) {
		PluginActionAbstrato action = getAction(componente);
		if (isReferencia(action)) {
			String metodo = getNomeDoMetodoPosNaVisao(action);
			Class classe = frame.getClass();
			try {
				if (UtilReflexaoMetodo.isExisteMetodo(classe, metodo)) {
					UtilReflexaoInvocarMetodo.invocar(frame, metodo);
				}
			} catch (ReflexaoException e) {
				Log.getInstance().logMsg(e);
			}
		}
	}

	/**
	 * Same lookup as the post hook but with the "posExecucaoFinal" prefix; called from the finally
	 * block of actionPerformed.
	 */
	public void processarExecutarAcaoFinalNaVisao(IFormulario frame, Component componente) {
		PluginActionAbstrato action = getAction(componente);
		if (isReferencia(action)) {
			String metodo = getNomeDoMetodoPosFinalNaVisao(action);
			Class classe = frame.getClass();
			try {
				if (UtilReflexaoMetodo.isExisteMetodo(classe, metodo)) {
					UtilReflexaoInvocarMetodo.invocar(frame, metodo);
				}
			} catch (ReflexaoException e) {
				Log.getInstance().logMsg(e);
			}
		}
	}

	/**
	 * Returns the view name from executar, or null for a null or multi-thread action; the
	 * multi-thread call gets the profile, menu code and service identifier read at the time of
	 * this call.
	 */
	protected String processarExecutarAcao(IFormulario frame, Component componente, PluginFormAbstrato form)
			throws BBException {
		String resultado = null;
		PluginActionAbstrato action = getAction(componente);
		if (isReferencia(action)) {
			if (isActionMultiThread(action)) {
				UtilAcaoMultiThread.invocar(this, frame, componente, action, form,
						novoPluginControladorDeAcesso().getPluginProfile(),
						getConfiguracaoDaAuditoria().getTextoCodigoOpcaoMenu(),
						getConfiguracaoDaAuditoria().getTextoIdentificadorServico());
			} else {
				resultado = action.executar(form);
			}
		}
		return resultado;
	}

	protected boolean isActionMultiThread(PluginActionAbstrato action) {
		return UtilObjeto.isObjetoDoTipo(action, IActionMultiThread.class);
	}

	/**
	 * Runs the "preExecucao" hook on the frame after confirmation and before the action executes.
	 */
	protected void processarPreExecutarAcaoNaVisao(IFormulario frame, Component componente) {
		PluginActionAbstrato action = getAction(componente);
		if (UtilObjeto.isReferencia(action)) {
			String metodo = getNomeDoMetodoPreNaVisao(action);
			Class classe = frame.getClass();
			try {
				if (UtilReflexaoMetodo.isExisteMetodo(classe, metodo)) {
					UtilReflexaoInvocarMetodo.invocar(frame, metodo);
				}
			} catch (ReflexaoException e) {
				Log.getInstance().logMsg(e);
			}
		}
	}

	protected void processarPreExecucaoDaAcao(PluginActionAbstrato action, PluginFormAbstrato form) {
		if (UtilObjeto.isReferencia(action)) {
			// preExecutar receives the form after it was loaded from the screen and before
			// validation.
			action.preExecutar(form);
		}
	}

	protected PluginActionAbstrato getAction(Component componente) {
		// The event source is assumed to implement IAcao; any other source fails with
		// ClassCastException.
		IAcao botao = (IAcao) componente;
		return botao.getAcao();
	}

	public void processarCarregarForm(IFormulario frame, PluginFormAbstrato form, Collection<Component> componentes) {
		IFormularioEstrategiaSwingFactory factory = getFormularioEstrategiaSwingFactory();
		// Each collected component gets its value through its strategy; unnamed components are
		// skipped, and a failed set is logged and printed while the loop continues with the next
		// field.
		for (Component componente : componentes) {
			IFormularioEstrategiaSwing estrategia = factory.getEstrategia(componente);
			Object valor = estrategia.getValor(componente);
			String nome = null;
			try {
				nome = componente.getName();
				if (!UtilString.isVazio(nome)) {
					UtilReflexaoSet.set(form, nome, valor);
				}
			} catch (ReflexaoException e) {
				System.out.println(form);
				System.out.println(nome);
				System.out.println(valor);
				Log.getInstance().logMsg(e);
			}
		}
	}

	protected PluginFormAbstrato getForm(IFormulario frame) {
		return frame.getForm();
	}

	protected IFormulario getIFormulario(Component componente) {
		// Climbs accessible parents starting from the source's parent until one implements
		// IFormulario; a null source returns null.
		Component resultado = null;
		if (isReferencia(componente)) {
			AccessibleContext ac = componente.getAccessibleContext();
			resultado = (Component) ac.getAccessibleParent();
			while (!UtilObjeto.isObjetoDoTipo(resultado, IFormulario.class)) {
				ac = resultado.getAccessibleContext();
				resultado = (Component) ac.getAccessibleParent();
			}
		}
		return (IFormulario) resultado;
	}

	protected Component getComponente(ActionEvent evento) {
		return (Component) evento.getSource();
	}

	protected Collection<Component> getComponentes(Component componente) {
		// Depth-first: components with a form strategy are collected, other components are
		// searched recursively, and a container's scan stops at its first child that is not a
		// Component.
		Collection<Component> colecao = getColecaoFactory().novoArrayList();
		if (isReferencia(componente)) {
			AccessibleContext ac = componente.getAccessibleContext();
			for (int i = 0; i < ac.getAccessibleChildrenCount(); i++) {
				if (!isComponente(ac.getAccessibleChild(i))) {
					break;
				}
				Component c = (Component) ac.getAccessibleChild(i);
				if (isObjetoDeFormulario(c)) {
					colecao.add(c);
				} else {
					colecao.addAll(getComponentes(c));
				}
			}
		}
		return colecao;
	}

	protected Map<String, Component> getMapaDeComponentes(Component componente) {
		// Same traversal as getComponentes but keyed by component name, so a later field with a
		// duplicate name replaces an earlier one.
		Map<String, Component> mapa = getColecaoFactory().novoHashMap();
		if (isReferencia(componente)) {
			AccessibleContext ac = componente.getAccessibleContext();
			for (int i = 0; i < ac.getAccessibleChildrenCount(); i++) {
				if (!isComponente(ac.getAccessibleChild(i))) {
					break;
				}
				Component c = (Component) ac.getAccessibleChild(i);
				if (isObjetoDeFormulario(c)) {
					mapa.put(c.getName(), c);
				} else {
					mapa.putAll(getMapaDeComponentes(c));
				}
			}
		}
		return mapa;
	}

	protected String getMensagensDaValidacao(PluginFormAbstrato form) {
		StringBuffer mensagem = novoStringBuffer();
		// Only the first validation bean's message is used; a null form gives an empty string.
		if (UtilObjeto.isReferencia(form)) {
			ValidacaoBean vb = getPrimeiroValidacaoBean(form);
			mensagem.append(vb.getMensagem());
		}
		return mensagem.toString();
	}

	protected String getNomeDoMetodoPosNaVisao(PluginActionAbstrato action) {
		String prefixo = getNomeDoMetodoPosNaVisao();
		String sufixo = UtilObjeto.getNomeSemPacote(action);
		return getNomeDoMetodo(prefixo, sufixo);
	}

	protected String getNomeDoMetodoPosFinalNaVisao(PluginActionAbstrato action) {
		String prefixo = getNomeDoMetodoPosFinalNaVisao();
		String sufixo = UtilObjeto.getNomeSemPacote(action);
		return getNomeDoMetodo(prefixo, sufixo);
	}

	protected String getNomeDoMetodoPreNaVisao(PluginActionAbstrato action) {
		String prefixo = getNomeDoMetodoPreNaVisao();
		String sufixo = UtilObjeto.getNomeSemPacote(action);
		return getNomeDoMetodo(prefixo, sufixo);
	}

	protected String getNomeDoMetodo(String prefixo, String sufixo) {
		// Plain concatenation: prefix "posExecucao" and suffix "SalvarAction" give
		// "posExecucaoSalvarAction".
		StringBuffer metodo = novoStringBuffer();
		metodo.append(prefixo);
		metodo.append(sufixo);
		return metodo.toString();
	}

	protected String getNomeDoMetodoPosNaVisao() {
		return "posExecucao";
	}

	protected String getNomeDoMetodoPosFinalNaVisao() {
		return "posExecucaoFinal";
	}

	protected String getNomeDoMetodoPreNaVisao() {
		return "preExecucao";
	}

	protected boolean isValidado(PluginFormAbstrato form) {
		// A null form, or one that does not allow validation, is treated as valid.
		boolean validacao = true;
		if (isPermitirValidacaoDoFormulario(form)) {
			validacao = form.isValidado();
		}
		return validacao;
	}

	protected boolean isReferencia(Object objeto) {
		return UtilObjeto.isReferencia(objeto);
	}

	protected boolean isObjetoDeFormulario(Component componente) {
		return getFormularioEstrategiaSwingFactory().isExisteEstrategia(componente);
	}

	protected ColecaoFactory getColecaoFactory() {
		return ColecaoFactory.getInstance();
	}

	protected IFormularioEstrategiaSwingFactory getFormularioEstrategiaSwingFactory() {
		return PluginFormularioEstrategiaSwingFactory.getInstancia();
	}

	protected boolean isAcaoConfirmada(PluginActionAbstrato action, IFormulario frame) {
		// Actions that do not implement IActionDeConfirmacao count as confirmed; otherwise only
		// the OK answer of the question popup confirms.
		boolean resultado = true;
		if (isAcaoDeConfirmacao(action)) {
			String mensagem = ((IActionDeConfirmacao) action).getMensagemDeConfirmacao();
			int r = BBJPopupMensagem.exibirMensagemPergunta(mensagem);
			resultado = UtilValidadorDeNumerosIguais.validar(r, JOptionPane.OK_OPTION);
		}
		return resultado;
	}

	protected boolean isAcaoDeConfirmacao(PluginActionAbstrato action) {
		return UtilObjeto.isObjetoDoTipo(action, IActionDeConfirmacao.class);
	}

	public void inicialize(Map context) {
		// Only stores the context; nothing else is initialized here.
		setContexto(context);
	}

	public void setControlableView(ControlableView visao) {
		setVisao(visao);
	}

	public Map getContexto() {
		return contexto;
	}

	public void setContexto(Map contexto) {
		this.contexto = contexto;
	}

	public ControlableView getVisao() {
		return visao;
	}

	public void setVisao(ControlableView visao) {
		this.visao = visao;
	}

	protected StringBuffer novoStringBuffer() {
		return new StringBuffer();
	}

	protected ConfiguracaoDaAuditoria getConfiguracaoDaAuditoria() {
		return ConfiguracaoDaAuditoria.getInstancia();
	}

	private boolean isPermitirValidacaoDoFormulario(PluginFormAbstrato form) {
		boolean permissao = false;
		if (isReferencia(form)) {
			permissao = form.isPermitirValidacao();
		}
		return permissao;
	}

	// informa se o objeto é do tipo java.awt.Component.
	private boolean isComponente(Object objeto) {
		return UtilObjeto.isObjetoDoTipo(objeto, Component.class);
	}

	private Component getComponenteInvalido(IFormulario frame, Map<String, Component> componentes) {
		// The invalid field is found by the first validation bean's property name, so a screen
		// component's name must equal the form property it fills.
		ValidacaoBean vb = getPrimeiroValidacaoBean(frame);
		return componentes.get(vb.getPropriedade());
	}

	private ValidacaoBean getPrimeiroValidacaoBean(IFormulario frame) {
		PluginFormAbstrato form = getForm(frame);
		return getPrimeiroValidacaoBean(form);
	}

	private ValidacaoBean getPrimeiroValidacaoBean(PluginFormAbstrato form) {
		Collection<ValidacaoBean> c = form.getColecaoMensagensDeValidacao();
		// Returns the element at index 0 of the form's validation message collection.
		return (ValidacaoBean) UtilColecao.getElementoDoIndice(c, 0);
	}

}
