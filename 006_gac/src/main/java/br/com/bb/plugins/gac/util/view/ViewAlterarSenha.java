package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AlterarSenhaUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AlterarSenhaUsuarioSemVerificarPermissaoAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.AlterarSenhaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.LimitedLengthDocument;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Modal password-change dialog. It runs in two modes, picked from the context on each opening: a
 * mandatory change (ACAO "ALTERARSENHAOBRIGATORIO"), where closing ends the application, and a
 * normal change. A master-key opening ("isChaveMestra") pre-fills the current password and locks
 * that field.
 */
public class ViewAlterarSenha extends BBJFormPopup {

	/** Atributos de layout da tela. */

	/** Janela principal */
	private JPanel jpMain = null;

	/** Painel do centro da janela */
	private JPanel jpCentro = null;

	/** Parte da janela relativa aos dados do usuário da alteração de senha */
	private JPanel panelDados = null;

	private JPanel panelSenha = null;

	/** Rótulo relativo ao seu login. */
	private BBJTextLabel chave = null;

	/** Rótulo relativo ao seu nome. */
	private BBJTextLabel usuario = null;

	/** Caixa para senha atual */
	private BBJPasswordLabel senhaAtual = null;

	/** Caixa para a nova senha */
	private BBJPasswordLabel novaSenha = null;

	/**
	 * Caixa para confirmar a nova senha
	 */
	private BBJPasswordLabel confirmarNovaSenha = null;

	/** Painel para os botões da janela (confirmar e fechar, por padrão) */
	private BBJPanelBotoesManut panelBotoes = null;

	/** Botão confirmar. */
	private BBJButton confimarBotao = null;

	/** Botão fechar. */
	private BBJButton fecharBotao = null;

	/** Atributos não relacionados ao layout / GUI */

	/** Contexto */
	private Map context = null;

	private IniciarUtilizacaoFacade iniciarUtilizacaoFacade = null;

	private AlterarSenhaForm form;
	
	private boolean chaveMestra = false;

	private ManterUsuarioFacade manterUsuarioFacade;

	private UsuarioTO usuarioTO;

	public ViewAlterarSenha(Frame owner) throws HeadlessException {
		super(owner);
		initComponents();
	}

	/**
	 * Inicializa a GUI da tela.
	 */
	private void initComponents() {
		/* Gerais */
		setTitle("Alterar Senha");
		setSize(630, 330);
		setResizable(false);
		// Modal, so setVisible(true) in doShow blocks until the dialog is hidden.
		setModal(true);

		/* Window */
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// The window's own close button does not hide the dialog. Leaving goes through the close
		// button, which ends the application when the change is mandatory.
		setName("dlgAlterarSenha");

		/* Aparência */
		javax.swing.JFrame.setDefaultLookAndFeelDecorated(false);

		/* Painel de fundo */
		getContentPane().setBackground(Color.WHITE);

		/* Adiciona o JPMain a janela */ 
		add(getJPMain());

		// The inherited button bar is taken out. Confirm and close live in getPanelBotoes, inside
		// this view's own main panel.
		getJpMain().remove(getBarraBotoes());

		/* Centraliza a janela */
		Centralizar();
	}

	/**
	 * Retornar um objeto mapa com objetos genéricos de contexto para serem
	 * passados para os Actions.
	 * 
	 * @return
	 */
	public Map getContext() {
		// A missing context becomes an empty map, so lookups after setContext(null) return null
		// instead of throwing.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Obtém o JPanel principal, criando-o e adicionando o painel central e o
	 * painel de botões na primeira chamada.
	 * 
	 * @return
	 */
	public JPanel getJPMain() {
		if (jpMain == null) {
			/* Janela principal */
			jpMain = new JPanel();
			jpMain.setOpaque(false);
			jpMain.setLayout(new BorderLayout());

			/* Painel do centro do JPMain */
			jpMain.add(getJPCentro(), BorderLayout.NORTH);

			// The buttons sit in CENTER under the field panels in NORTH, so they take whatever
			// height is left over.
			jpMain.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return jpMain;
	}

	/**
	 * Painel do centro da tela. Inicializaum painel a parte para elimar a
	 * necessidade de utilizar layouts distintos em uma mesma área.
	 * 
	 * @return painel construído
	 */
	public JPanel getJPCentro() {
		if (jpCentro == null) {
			/* Janela principal */
			jpCentro = new JPanel();

			/* Layout */
			jpCentro.setLayout(new GridBagLayout());

			/* Transparente */
			jpCentro.setOpaque(false);

			/* Gerenciador */
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(4, 10, 4, 4);
			
			/* Adiciona o painel com os dados cadastrais */
			gc.gridx = 0;
			gc.gridy = 0;
			// Spare width is split 55/45 between the user data and the password panels. The same
			// constraints object is reused, but GridBagLayout copies it on add, so the later
			// changes only affect the password panel.
			gc.weightx = 0.55;
			
			jpCentro.add(getPanelDados(), gc);
			gc.insets = new Insets(4, 0, 4, 10);
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 0.45;
			gc.gridx = 1;
			jpCentro.add(getPanelSenha(), gc);
		}

		return jpCentro;
	}

	/**
	 * Painel com os dados do login e nome do usuário.
	 * 
	 * @return
	 */
	private JPanel getPanelDados() {
		if (panelDados == null) {
			/* Janela principal */
			panelDados = new JPanel();

			/* Layout e aparência */
			panelDados.setLayout(new GridBagLayout());
			panelDados.setOpaque(false);

			/* Borda */
			Border bDados = BBJBordaOval.createOvalBorder("Alteração de Senha");

			panelDados.setBorder(bDados);

			/* Gerenciador */
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.insets = new Insets(4, 10, 4, 4);

			/* Adiciona o rótulo relativo ao seu nome */
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.90;
			panelDados.add(getUsuario(), gc);

			/* Adiciona o rótulo relativo ao seu login */
			gc.gridy = 1;
			panelDados.add(getChave(), gc);
		}
		return panelDados;
	}

	/**
	 * Painel para digitação de senha e confirmação de senha.
	 * 
	 * @return
	 */
	private JPanel getPanelSenha() {
		if (panelSenha == null) {
			/* Janela principal */
			panelSenha = new JPanel();

			/* Layout e aparência */
			panelSenha.setLayout(new GridBagLayout());
			panelSenha.setOpaque(false);

			/* Borda */
			panelSenha.setBorder(BBJBordaOval.createOvalBorder());

			/* Gerenciador */
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weighty = 0.90;
			gc.insets = new Insets(4, 10, 4, 4);

			/* Adiciona a caixa para senha atual */
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.90;
			panelSenha.add(getSenhaAtual(), gc);

			/* Adiciona a caixa para a nova senha */
			gc.insets = new Insets(4, 10, 4, 4);
			// Rows 0, 1 and 2: current, new and confirmation.
			gc.gridy++;
			panelSenha.add(getNovaSenha(), gc);

			/* Adiciona a caixa para confirmar a nova senha */
			gc.gridy++;
			panelSenha.add(getConfirmarNovaSenha(), gc);
		}
		return panelSenha;
	}

	/**
	 * Painel para abrigar os botões da tela: confirmar a alteração da senha e
	 * fechar.
	 * 
	 * @return
	 */
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			/* Painel base */
			panelBotoes = new BBJPanelBotoesManut(-1);
			// Clears whatever the constructor put in the panel, so it holds only confirm and
			// close.
			panelBotoes.removeAll();

			/* Insere os botões */
			panelBotoes.add(getConfimarBotao());
			panelBotoes.add(getFecharBotao());
		}
		return panelBotoes;
	}

	/**
	 * Inicialização da tela que antecede sua exibição.
	 */
	@Override
	public void doShow(Map context) {
		/* Context */
		setContext(context);
		
		// Must run after setContext, because it reads the context. It must also run before
		// carregarDadosTela, which uses the master-key flag it sets.
		definirChaveMestra();

		// The confirm button is reused across openings, so its action is reassigned every time.
		// The mandatory change uses the action that skips the permission check.
		if ("ALTERARSENHAOBRIGATORIO".equals(getContext().get("ACAO"))) {
			AlterarSenhaUsuarioSemVerificarPermissaoAction action = getActionFactory().novoAlterarSenhaUsuarioSemVerificarPermissaoAction();
			getConfimarBotao().setAcao(action);
		} else {
			AlterarSenhaUsuarioAction action = getActionFactory().novoAlterarSenhaUsuarioAction();
			getConfimarBotao().setAcao(action);
		}

		carregarDadosTela();

		// Focus is requested before setVisible, because the modal setVisible does not return until
		// the dialog closes.
		senhaAtual.getJtfSenha().requestFocus();

		setVisible(true);
	}
	
	/**
	 * Verifica se a tela foi aberta através da chave mestra.
	 */
	private void definirChaveMestra(){
		// Reset first, so the master-key state from a previous opening never carries over.
		setChaveMestra(false);
		((AlterarSenhaForm) novoForm()).setChaveMestra(false);
		setUsuarioTO(null);
		try {
			// If the key is missing, unboxing the null throws NullPointerException. That is
			// handled below as "no master key".
			if ((Boolean) getContext().get("isChaveMestra")) {
				((AlterarSenhaForm) novoForm()).setChaveMestra(true);

				UsuarioTO usu = new UsuarioTO();
				usu.setTextoNomeUsuarioSistema((String) getContext().get("textoNomeUsuarioSistema"));
				setUsuarioTO(usu);

				// Indica que a chave mestra foi utilizada
				setChaveMestra(true);
			}
		} catch (NullPointerException npe) {
			// Indica que a chave mestra não foi utilizada
			setChaveMestra(false);
			System.out.println("[Abrindo a tela de alteração de senha sem utilização de chave mestra]");
		}
	}

	/**
	 * Carrega os dados para apresentação na tela (usuário e nome, por hora).
	 */
	private void carregarDadosTela() {
		/* Senhas */
		limpaSenhas();

		// With a master key, the current password is fetched for the user and the field is
		// disabled, so only the new password is typed.
		if (isChaveMestra()){
			preencherSenhaAtual();
			getSenhaAtual().setEnabled(false);
			BBJPopupMensagem.exibirMensagemInformacao("ATENÇÃO: a alteração de senha deve " +
					"ser feita agora, caso contrário, só poderá ser feita no próximo dia utilizando uma nova chave.");
		} else {
			getSenhaAtual().setEnabled(true);
		}

		/* Usuário */
		getChave().setText(getTextoNomeUsuarioLogado());
		getUsuario().setText(getTextoNomeUsuarioSistemaUsuarioLogado());
	}

	/**
	 * Preenche o campo senha Atual.
	 */
	private void preencherSenhaAtual() {
		// Depends on definirChaveMestra having set usuarioTO with the system user name from the
		// context.
		getSenhaAtual().setText(getManterUsuarioFacade().consultarSenha(getUsuarioTO()));
	}

	/**
	 * Retorna a fachada da classe.
	 * @return
	 */
	public ManterUsuarioFacade getManterUsuarioFacade() {
		// Obtained from FacadeFactory on every call.
		return FacadeFactory.getInstancia().novoManterUsuarioFacade();
	}
	

	/**
	 * Inicializa a tela com as senhas vazias.
	 */
	private void limpaSenhas() {
		// Clears values left over from a previous opening of the same dialog instance.
		getSenhaAtual().setText("");
		getNovaSenha().setText("");
		getConfirmarNovaSenha().setText("");
	}

	/**
	 * Oculta a tela.
	 */
	@Override
	public void doClose(Map context) {
		senhaAtual.getJtfSenha().requestFocus();
		setVisible(false);
	}

	/**
	 * @return the confirmarNovaSenha
	 */
	public BBJPasswordLabel getConfirmarNovaSenha() {
		if (confirmarNovaSenha == null) {
			// All three password fields share the same LimitedLengthDocument(20) setup. Keep them
			// in step so the new password and its confirmation accept the same input.
			confirmarNovaSenha = new BBJPasswordLabel("Confirmação da Nova Senha:", 260, true, 1, 20, 0, 11);
			confirmarNovaSenha.setName("textoSenhaConfirmar");
			confirmarNovaSenha.getJtfSenha().setDocument(new LimitedLengthDocument(20));
			confirmarNovaSenha.getJtfSenha().setToolTipText(getMensagem("MH060"));
			confirmarNovaSenha.addKeyListener(new KeyListener() {

				// KEY_TYPED events report VK_UNDEFINED as the key code, so only keyPressed
				// triggers the confirm. One Enter press gives one click.
				public void keyTyped(KeyEvent e) {
					enter(e);
				}

				public void keyReleased(KeyEvent e) {
				}

				public void keyPressed(KeyEvent e) {
					enter(e);
				}

				private void enter(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						getConfimarBotao().clicar();
					}
				}
			});

		}
		return confirmarNovaSenha;
	}

	/**
	 * @return the novaSenha
	 */
	public BBJPasswordLabel getNovaSenha() {
		if (novaSenha == null) {
			novaSenha = new BBJPasswordLabel("Nova Senha:", 260, true, 1, 20, 0, 11);
			novaSenha.setName("textoSenhaNova");
			novaSenha.getJtfSenha().setDocument(new LimitedLengthDocument(20));
			novaSenha.getJtfSenha().setColumns(20);
			novaSenha.getJtfSenha().setToolTipText(getMensagem("MH059"));
		}
		return novaSenha;
	}

	/**
	 * @return the senhaAtual
	 */
	public BBJPasswordLabel getSenhaAtual() {
		if (senhaAtual == null) {
			senhaAtual = new BBJPasswordLabel("Senha Atual:", 260, true, 1, 20, 0, 11);
			senhaAtual.setName("textoSenhaAtualInformada");
			senhaAtual.getJtfSenha().setDocument(new LimitedLengthDocument(20));
			senhaAtual.getJtfSenha().setColumns(20);

			senhaAtual.getJtfSenha().setFocusable(true);

			senhaAtual.getJtfSenha().setToolTipText(getMensagem("MH058"));
		}
		return senhaAtual;
	}

	@Override
	public void beforeShow(Map context) {

	}

	@Override
	public int getTipoView() {
		return 0;
	}

	@Override
	public void setTipoView(int tipoview) {

	}

	/**
	 * @return the campoLogin
	 */
	public BBJTextLabel getChave() {
		if (chave == null) {
			chave = new BBJTextLabel("Perfil:", 100, false, 1, 150, 180);
			chave.getJtfCampo().setFocusable(false);
		}
		return chave;
	}

	/**
	 * @return the campoNome
	 */
	public BBJTextLabel getUsuario() {
		if (usuario == null) {
			usuario = new BBJTextLabel("Usuário:", 100, false, 1, 150, 180);
			usuario.getJtfCampo().setFocusable(false);
		}
		return usuario;
	}

	/**
	 * @return the confimarBotao
	 */
	public BBJButton getConfimarBotao() {
		if (confimarBotao == null) {
			// Created without an action. doShow assigns the one for the current mode.
			confimarBotao = getBotaoFactory().novoConfirmar(null);
		}
		return confimarBotao;
	}

	public void setConfimarBotao(BBJButton confimarBotao) {
		this.confimarBotao = confimarBotao;
	}

	/**
	 * @return the fecharBotao
	 */
	public BBJButton getFecharBotao() {
		if (fecharBotao == null) {
			FecharAction fecharAction = getActionFactory().novoFecharAction();
			fecharBotao = getBotaoFactory().novoFechar(fecharAction);
		}
		return fecharBotao;
	}

	/**
	 * Atualiza o indicador de primeira execução.
	 */
	private void atualizarPrimeiraExecucao() {
		// A failure is reported and logged but does not stop the success flow: the dialog still
		// closes.
		try {
			getIniciarUtilizacaoFacade().atualizarPrimeiraExecucao("GAC");
		} catch (BBException bbe) {
			BBJPopupMensagem.exibirMensagemErro("Erro ao atualizar indicador de primeira execução!");
			bbe.printStackTrace();
		}
	}

	/**
	 * Retorna o valor do registro de primeiro acesso.
	 * 
	 * @return
	 */
	private boolean isPrimeiroAcesso() {
		// Throws NullPointerException when the context or the "primeiroAcesso" entry is null. The
		// caller relies on that.
		return ((Boolean) context.get("primeiroAcesso")).booleanValue();
	}

	/**
	 * Exibe a mensagem de confirmação de horário, caso seja o ´primeiro acesso.
	 */
	private void exibirConfirmacaoDeHorario() {
		try {
			if (isPrimeiroAcesso()) {
				ViewLogin.printarMensagemConfirmacaoData();
			}
		} catch (NullPointerException npe) {
			// Caso a chave esteja vazia é lançado um nullPointer. Não é feito validação
		}
	}

	/**
	 * Exibe a mensagem de conclusão da operação, atualiza o indicador de
	 * primeira execução e fecha a tela.
	 */
	public void posExecucaoAlterarSenhaUsuarioAction() {
		// Order: success message, first-run flag update, first-access time confirmation, then
		// close.
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP014"));
		atualizarPrimeiraExecucao();
		exibirConfirmacaoDeHorario();
		doClose(null);
	}

	/**
	 * Exibe a mensagem de conclusão da operação, atualiza o indicador de
	 * primeira execução e fecha a tela.
	 */
	public void posExecucaoAlterarSenhaUsuarioSemVerificarPermissaoAction() {
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP014"));		
		atualizarPrimeiraExecucao();
		exibirConfirmacaoDeHorario();
		doClose(null);
	}

	/**
	 * Finaliza a aplicação quando a alteração de senha é obrigatória; caso
	 * contrário, fecha a tela.
	 */
	@Override
	public void posExecucaoFecharAction() {
		// A mandatory change cannot be skipped: closing terminates the JVM with status 0.
		if ("ALTERARSENHAOBRIGATORIO".equals(getContext().get("ACAO"))) {
			System.exit(0);
			return;
		}
		doClose(null);
		
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// Cached, so the repeated novoForm() calls in definirChaveMestra all act on the same form.
		if (form == null) {
			form = getFormFactory().novoAlterarSenhaForm();
		}

		return form;
	}

	/**
	 * Seta um valor ao atributo fecharBotao.
	 * 
	 * @param fecharBotao
	 *            O valor a ser setado, 'fecharBotao', pode ser qualquer valor
	 *            válido do tipo BBJButton.
	 */
	public void setFecharBotao(BBJButton fecharBotao) {
		this.fecharBotao = fecharBotao;
	}

	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
		if (iniciarUtilizacaoFacade == null) {
			iniciarUtilizacaoFacade = new IniciarUtilizacaoFacade();
		}
		return iniciarUtilizacaoFacade;
	}

	public void setIniciarUtilizacaoFacade(IniciarUtilizacaoFacade iniciarUtilizacaoFacade) {
		this.iniciarUtilizacaoFacade = iniciarUtilizacaoFacade;
	}
	
	public boolean isChaveMestra() {
		return chaveMestra;
	}

	public void setChaveMestra(boolean chaveMestra) {
		this.chaveMestra = chaveMestra;
	}

	public void setManterUsuarioFacade(ManterUsuarioFacade manterUsuarioFacade) {
		this.manterUsuarioFacade = manterUsuarioFacade;
	}

	public UsuarioTO getUsuarioTO() {
		return usuarioTO;
	}

	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}
}
