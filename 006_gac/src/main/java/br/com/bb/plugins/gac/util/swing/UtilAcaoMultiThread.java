package br.com.bb.plugins.gac.util.swing;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.interceptor.ConfiguracaoDaAuditoria;
import br.com.bb.plugins.gac.util.interceptor.SessaoPorThreadInterceptor;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.listener.PluginListener;

import java.awt.Component;

import org.jdesktop.swingworker.SwingWorker;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.UnexpectedRollbackException;

/**
 * Esta classe é responsável por executar a ação de um formulário em segundo
 * plano.
 */
public class UtilAcaoMultiThread extends SwingWorker<Void, Void> {
	/**
	 * Ação a ser executada
	 */
	private PluginActionAbstrato action;
	/**
	 * Form Abstrato
	 */
	private PluginFormAbstrato form;
	/**
	 * Listener
	 */
	private PluginListener listener;
	/**
	 * IFormulario
	 */
	private IFormulario frame;
	/**
	 * Componente
	 */
	private Component componente;

	/**
	 * Static state, so the last invocar that passed a profile sets it for all workers and readers.
	 */
	private static PluginControladorDeAcesso.PluginProfile acesso;

	private String codigoOpcaoMenu;

	private String textoIdentificadorServico;

	/** The Hibernate session of the thread that made this worker (the screen's), which the action works in. */
	private SessionHolder sessao = SessaoPorThreadInterceptor.getSessaoDaThread();

	/**
	 * 
	 * @return o texto Identificador da Opção selecionada pelo usuário.
	 */
	public String getCodigoOpcaoMenu() {
		return codigoOpcaoMenu;
	}

	/**
	 * 
	 * @param texto
	 *            O código da opção de menu selecionada.
	 */
	public void setCodigoOpcaoMenu(final String texto) {
		this.codigoOpcaoMenu = texto;
	}

	/**
	 * 
	 * @return O texto Identificador do serviço chamado.
	 */
	public String getTextoIdentificadorServico() {
		return textoIdentificadorServico;
	}

	/**
	 * 
	 * @param identificadorServico
	 *            O texto Identificador do serviço chamado.
	 */
	public void setTextoIdentificadorServico(
			final String identificadorServico) {
		this.textoIdentificadorServico = identificadorServico;
	}

	/**
	 * Recupera a instância de FabricaDeControladorDeAcesso.
	 */
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
		return FabricaDeControladorDeAcesso.getInstancia();
	}

	/**
	 * Executa a ação, atualiza a visão e processa a auditoria.
	 */
	@Override
	protected Void doInBackground() {
		// A report's action (Imprimir...) loads the people its screen then formats for printing: it works in a session
		// of its own, closed at its end, so that what it changed reaches no later screen.
		boolean relatorio = getAction().getClass().getSimpleName().startsWith("Imprimir");
		boolean sessaoDaTela = !relatorio && SessaoPorThreadInterceptor.usarSessao(sessao);
		try {
			// Audit steps run only after the action and the view update both succeed; any
			// exception skips auditing and the resource cleanup.
			getAction().executar(getForm());
			getListener().processarExecutarAcaoNaVisao(getFrame(), getComponente());

			// The audit configuration is a shared singleton that is mutated here, so concurrent
			// workers can overwrite each other's service and menu codes before processarAuditoria
			// reads them.
			ConfiguracaoDaAuditoria configuracaoDaAuditoria = ConfiguracaoDaAuditoria.getInstancia();
			configuracaoDaAuditoria.setTextoIdentificadorServico(this.getTextoIdentificadorServico());
			configuracaoDaAuditoria.setTextoCodigoOpcaoMenu(this.getCodigoOpcaoMenu());
			getListener().processarAuditoria(this.getAction(), configuracaoDaAuditoria);
			getListener().processarLimparRecursosDeAuditoria();
			
		} catch (BBException e) {
			processarMensagemDeErro(this.frame, e);
			e.printStackTrace();
		} catch (UnexpectedRollbackException e) {
			processarMensagemDeErro(this.frame, e);
			e.printStackTrace();
		} catch (Throwable e) {
			processarMensagemDeErro(this.frame, e);
			e.printStackTrace();
		}finally {
			// Always runs, even after an error, so the view can be restored. The listener must be
			// non-null, or a NullPointerException here replaces any handled error.
			getListener().processarExecutarAcaoFinalNaVisao(getFrame(), getComponente());		
			if (sessaoDaTela) {
				SessaoPorThreadInterceptor.soltarSessao();
			} else if (relatorio) {
				SessaoPorThreadInterceptor.fecharSessaoDaThread();
			}
		}
		return null;
	}

	/**
	 * Exibe a mensagem de erro da exceção.
	 * 
	 * @param mainForm IFormulario.
	 * @param e A Exceção.
	 */
	protected void processarMensagemDeErro(IFormulario mainForm, BBException e) {
		BBJPopupMensagem.exibirMensagemErro(e.getMessage());
	}

	/**
	 * Exibe a mensagem de erro da exceção.
	 * 
	 * @param mainForm IFormulario.
	 * @param e A Exceção. 
	 */
	protected void processarMensagemDeErro(IFormulario mainForm, Throwable e) {
		BBJPopupMensagem.exibirMensagemErro(e.getMessage());
	}

	/**
	 * Este é um dos métodos estáticos da classe, e é utilizado para simplificar
	 * a chamada.
	 * 
	 * @param listener
	 *            PluginListener
	 * @param frame
	 *            IFormulario
	 * @param componente
	 *            Component
	 * @param action
	 *            PluginActionAbstrato
	 * @param form
	 *            PluginFormAbstrato
	 * @param pluginProfile
	 *            O perfil de acesso.
	 * @param codigoOpcaoMenu
	 *            O Identificador do codigoOpcaoMenu.
	 * @param textoIdentificadorServico
	 *            O Identificador do textoIdentificadorServico.
	 */
	public static void invocar(PluginListener listener, IFormulario frame,
			Component componente, PluginActionAbstrato action,
			PluginFormAbstrato form, PluginControladorDeAcesso.PluginProfile pluginProfile,
			String codigoOpcaoMenu, String textoIdentificadorServico) {

		UtilAcaoMultiThread util = new UtilAcaoMultiThread();
		util.setListener(listener);
		util.setFrame(frame);
		util.setComponente(componente);
		util.setAction(action);
		util.setForm(form);
		// Set before execute, so the worker reads the new profile. Any other thread using the
		// static value also sees it change.
		setAcesso(pluginProfile);
		util.setCodigoOpcaoMenu(codigoOpcaoMenu);
		util.setTextoIdentificadorServico(textoIdentificadorServico);

		util.execute();
	}

	/**
	 * Este é um dos métodos estáticos da classe, e é utilizado para simplificar
	 * a chamada.
	 * 
	 * @param listener
	 *            PluginListener
	 * @param frame
	 *            IFormulario
	 * @param componente
	 *            Component
	 * @param action
	 *            PluginActionAbstrato
	 * @param form
	 *            PluginFormAbstrato
	 */
	public static void invocar(PluginListener listener, IFormulario frame,
			Component componente, PluginActionAbstrato action,
			PluginFormAbstrato form) {

		UtilAcaoMultiThread util = new UtilAcaoMultiThread();
		util.setListener(listener);
		util.setFrame(frame);
		util.setComponente(componente);
		util.setAction(action);
		util.setForm(form);

		util.execute();
	}

	protected PluginActionAbstrato getAction() {
		return action;
	}

	protected void setAction(PluginActionAbstrato action) {
		this.action = action;
	}

	protected PluginFormAbstrato getForm() {
		return form;
	}

	protected void setForm(PluginFormAbstrato form) {
		this.form = form;
	}

	public PluginListener getListener() {
		return listener;
	}

	public void setListener(PluginListener listener) {
		this.listener = listener;
	}

	public IFormulario getFrame() {
		return frame;
	}

	public void setFrame(IFormulario frame) {
		this.frame = frame;
	}

	public Component getComponente() {
		return componente;
	}

	public void setComponente(Component componente) {
		this.componente = componente;
	}

	/**
	 * @return the acesso
	 */
	public static PluginControladorDeAcesso.PluginProfile getAcesso() {
		return acesso;
	}

	/**
	 * @param acesso
	 *            the acesso to set
	 */
	public static void setAcesso(PluginControladorDeAcesso.PluginProfile acesso) {
		UtilAcaoMultiThread.acesso = acesso;
	}

}
