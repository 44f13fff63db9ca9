/*
 * Swing internal frame for editing the database connection settings in one of two modes: code "0"
 * (server name or IP, user, password, TCP port) or code "1" (data folder and backup folder, with
 * the server name fixed to "embedded"). The panels and buttons are built lazily by their getters,
 * and the first use wires the listeners. Each button handler first calls atualizarConfiguracoes,
 * which rebuilds a ConfigurarBancoDadosBO from the stored settings plus the panel's fields and
 * puts it on the form. Then confirming saves and restarts the application, testing shows the
 * connection log, and locating fills the server field from a picked network entry.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.action.SalvarConfiguracoesBancoDadosAction;
import br.com.bb.plugins.gac.apresentacao.configurarbancodados.form.ConfigurarBancoDadosForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.business.ConfigurarBancoDadosBO;
import br.com.bb.plugins.gac.negocio.facade.ConfigurarBancoDadosFacade;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class ViewConfigurarBancoDados extends BasicInternalFrame {

	private JPanel panelMain = null;

	private PanelConfigurarBancoDados panelSuperior = null;

	private JPanel panelBotoes;

	private BBJButton botaoOK = null;

	private BBJButton bbVoltar = null;

	private BBJButton botaoTestar = null;

	private BBJButton botaoLocalizarNaRede = null;
	
	/**
	 * Created on first use by its getter; doShow builds its own separate facade instead of using
	 * this one.
	 */
	private ConfigurarBancoDadosFacade configurarBancoDadosFacade;
	
	private ConfigurarBancoDadosForm configurarBancoDadosForm;
	
	/**
	 * Log window created once and reused by every connection test; limparLog runs before each new
	 * result is shown.
	 */
	private ViewExibirLog viewTestarConexao;
	
	/**
	 * Holds the most recent server list popup so the finally block in
	 * abrirListaServidoresBancoDadosPopup can read the user's choice.
	 */
	private ListaServidoresBancoDadosPopup listaServidoresBancoDadosPopup;
	
	public ViewConfigurarBancoDados() {
		
		super("Configuração do Banco de Dados", false, false);
		
		initComponents();
		
	}
	
	/**
	 * Created through the form factory (novoForm) on first access and cast to the concrete form
	 * type; every button handler reaches the form through here.
	 */
	public ConfigurarBancoDadosForm getConfigurarBancoDadosForm() {
		
		if (configurarBancoDadosForm == null) {
			
			configurarBancoDadosForm = (ConfigurarBancoDadosForm) novoForm();
			
		}
		
		return configurarBancoDadosForm;
		
	}
	
	public void setConfigurarBancoDadosForm(ConfigurarBancoDadosForm configurarBancoDadosForm) {
		
		this.configurarBancoDadosForm = configurarBancoDadosForm;
		
	}
	
	public ConfigurarBancoDadosFacade getConfigurarBancoDadosFacade() {
		
		if (configurarBancoDadosFacade == null) {
			
			configurarBancoDadosFacade = new ConfigurarBancoDadosFacade();
			
		}
		
		return configurarBancoDadosFacade;
		
	}
	
	public void setConfigurarBancoDadosFacade(ConfigurarBancoDadosFacade configurarBancoDadosFacade) {
		
		this.configurarBancoDadosFacade = configurarBancoDadosFacade;
		
	}
	
	private void initComponents() {
		
		this.add(getPanelMain());

	}
	
	private JPanel getPanelMain() {
		
		if (this.panelMain == null) {
			
			this.panelMain = new JPanel();
			this.panelMain.setOpaque(false);
			this.panelMain.setLayout(new BorderLayout());
			
			// The settings panel sits at the top and the button row fills the centre, so the
			// buttons sit just below the fields.
			this.panelMain.add(getPanelSuperior(), BorderLayout.NORTH);
			this.panelMain.add(getPanelBotoes(), BorderLayout.CENTER);
			
		}
		
		return this.panelMain;

	}

	private PanelConfigurarBancoDados getPanelSuperior() {
		
		if (this.panelSuperior == null) {
			
			this.panelSuperior = new PanelConfigurarBancoDados();
			
			this.panelSuperior.setBorder(BBJBordaOval.createOvalBorder("Informação do Banco de Dados", 15));
			this.panelSuperior.setOpaque(false);
			
		}
		
		return this.panelSuperior;

	}
	
	public JPanel getPanelBotoes() {
		
		if (this.panelBotoes == null) {
			
			this.panelBotoes = new JPanel();
			this.panelBotoes.setBackground(Color.WHITE);
			
			// Only the height of 40 matters here; the width of 0 is ignored because
			// BorderLayout.CENTER stretches the panel to the available width.
			this.panelBotoes.setPreferredSize(new Dimension(0, 40));
			
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			
			this.panelBotoes.setLayout(layout);
			
			this.panelBotoes.add(getBotaoLocalizarNaRede());
			this.panelBotoes.add(getBotaoTestar());
			this.panelBotoes.add(getBotaoOK());
			this.panelBotoes.add(getBBVoltar());
			
		}
		
		return this.panelBotoes;

	}
	
	public BBJButton getBotaoOK() {

		if (this.botaoOK == null) {

			this.botaoOK = new BBJButton("CONFIRMAR");
			
			this.botaoOK.setPreferredSize(new Dimension(80, 18));

			this.botaoOK.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					if (evt.getSource() instanceof BBJButton) {
						try {
							// Rebuild the BO from the current fields before deciding, so the
							// validation and the save see what is on screen.
							atualizarConfiguracoes();

							// In mode "1" the chosen folder must pass validaConfiguracao before
							// anything is saved; any other mode saves directly.
							if (getConfigurarBancoDadosForm().getTipoCompartilhamento().equals("1")) {
								if (getConfigurarBancoDadosFacade().getConfigurarBancoDadosModel().validaConfiguracao(getConfigurarBancoDadosForm())) {
									salvarConfiguracoes();
								} else {
									BBJPopupMensagem
											.exibirMensagemErro("O diretório selecionado não contém arquivos de banco de dados válidos!" +
													" Favor selecionar pasta que contenha os arquivos de banco de dados ou utilizar o" +
													" aplicativo em modo compartilhado.");
								}
							} else {
								salvarConfiguracoes();
							}

						} catch (BBException e) {
							// A failure in reading, validating or saving is shown to the user and
							// leaves the frame open.
							e.printStackTrace();
							BBJPopupMensagem.exibirMensagemErro(e.getMessage());
						}
					}
				}
			});

		}

		return this.botaoOK;

	}
	
	public BBJButton getBotaoTestar() {

		if (this.botaoTestar == null) {

			this.botaoTestar = new BBJButton("TESTAR CONEXÃO");
			
			this.botaoTestar.setPreferredSize(new Dimension(120, 18));

			this.botaoTestar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					if (evt.getSource() instanceof BBJButton) {
						try {

							// The test runs against the BO just rebuilt from the screen, not
							// against the saved settings, so unsaved edits can be tried first.
							atualizarConfiguracoes();

							getViewTestarConexao().limparLog();
							
							getViewTestarConexao().exibirLog(
									getConfigurarBancoDadosFacade().getConfigurarBancoDadosModel().testar(
											getConfigurarBancoDadosForm().getConfigurarBancoDadosBO()));
							
							// The log window is shown with an empty context; other exceptions are
							// only printed, so a failed test shows nothing.
							getViewTestarConexao().doShow(new HashMap());

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

		}

		return this.botaoTestar;

	}
	
	public BBJButton getBotaoLocalizarNaRede() {

		if (this.botaoLocalizarNaRede == null) {

			this.botaoLocalizarNaRede = new BBJButton("LOCALIZAR NA REDE");
			
			this.botaoLocalizarNaRede.setPreferredSize(new Dimension(120, 18));

			super.getOwner();
			
			this.botaoLocalizarNaRede.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					if (evt.getSource() instanceof BBJButton) {
						try {

							// Network search is only allowed when the selected usage type has code
							// 0 (shared); otherwise only an alert is shown and no settings are
							// rebuilt.
							if (getPanelSuperior().getTipoCompartilhamento().getSelected().getCodigo() == 0) {

								atualizarConfiguracoes();
								
								// The freshly rebuilt BO is handed to the popup so the search uses
								// the user, password and port currently typed.
								abrirListaServidoresBancoDadosPopup(
									getConfigurarBancoDadosForm().getConfigurarBancoDadosBO());
								
							} else {

								BBJPopupMensagem
										.exibirMensagemAlerta("Selecione \"Tipo de Uso: Compartilhado\"!");

							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			});

		}

		return this.botaoLocalizarNaRede;

	}
	
	private void abrirListaServidoresBancoDadosPopup(ConfigurarBancoDadosBO configurarBancoDadosBO) {

		try {
			
 			// The popup is owned by this frame's owner window; any error while building it is
 			// shown as an error message.
 			this.listaServidoresBancoDadosPopup =
				new ListaServidoresBancoDadosPopup(super.getOwner(),
						configurarBancoDadosBO);

		} catch (Exception e) {
			
			e.printStackTrace();

			BBJPopupMensagem.exibirMensagemErro(e.getMessage());

		} finally {

			// Only a confirmed choice with a non-null selected row copies that entry's IP into the
			// server name field; cancelling leaves the field unchanged.
			if (this.listaServidoresBancoDadosPopup.isSelecionou()
					&& this.listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado() != null) {

				System.out
				.println("IP: " + this.listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado().getIp());

				this.getPanelSuperior().getNomeOuIPBanco().setText(
						this.listaServidoresBancoDadosPopup.getTableModel().getBbtModel().getObjetoSelecionado().getIp());
				
			}

		}

	}
	
	public ViewExibirLog getViewTestarConexao() {
		
		if(this.viewTestarConexao == null){
			
			this.viewTestarConexao = new ViewExibirLog(getOwner());	
			this.viewTestarConexao.setTitulo("Teste Conexão");
			
		}
		
		return this.viewTestarConexao;
		
	}

	/**
	 * Reads the form field directly rather than through its getter, so atualizarConfiguracoes must
	 * already have run, as it does in the confirm handler.
	 */
	private void salvarConfiguracoes() throws BBException {

		SalvarConfiguracoesBancoDadosAction acao = getActionFactory()
				.novoSalvarConfiguracoesBancoDadosAction();

		acao.executar(this.configurarBancoDadosForm);
		
		// After the action runs, the database-problem flag is reset to "0" and persisted, so the
		// restarted application treats the new settings as good.
		ConfiguracaoProperties configuracaoProperties = ConfiguracaoProperties.getConfiguracaoProperties();
		configuracaoProperties.setBancoTemProblema("0");
		configuracaoProperties.salvaPropriedades();
		
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MI056"));
		
		try {
			
			// Hides the frame before restarting; a restart failure is only printed, leaving the
			// frame hidden.
			setVisible(false);
			
			ReinicializadorDeAplicacao.reiniciaAplicacao(null);
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}

	private void atualizarConfiguracoes() throws BBException {
		
		this.getConfigurarBancoDadosForm().setConfigurarBancoDadosBO(carregarConfigurarBancoDadosBO());

	}
	
	/**
	 * Starts from the stored settings returned by buscarConfiguracoes and overwrites only the
	 * fields of the chosen mode; fields of the other mode keep their stored values.
	 */
	private ConfigurarBancoDadosBO carregarConfigurarBancoDadosBO() throws BBException {
		
		ConfigurarBancoDadosBO config = getConfigurarBancoDadosFacade().buscarConfiguracoes();
		
		// The radio button alone decides the mode: selected gives "0", anything else gives "1", so
		// exactly one of the two branches below always runs.
		String tipoCompartilhamento = (this
				.getPanelSuperior().getRadioComp().isSelected()) ? "0" : "1";

		config.setTipoCompartilhamento(tipoCompartilhamento);

		if (config.getTipoCompartilhamento().equals("0")) {
			
			config.setNomeIPServidor(this.getPanelSuperior().getNomeOuIPBanco().getText());
			
			config.setNomeUsuarioBancoDados(this.getPanelSuperior().getUsuarioBanco().getText());

			config.setSenhaBancoDados(this.getPanelSuperior().getSenhaUsuarioBanco().getText());

			config.setPortaTCPBancoDados(this.getPanelSuperior().getPortaBanco().getText());

		} else if (config.getTipoCompartilhamento().equals("1")) {
			
			config.setPastaBancoDados(this.getPanelSuperior().getLocalizacaoBanco().getText());

			config.setPastaCopiaSeguranca(this.getPanelSuperior().getPastaBackup().getText());
			
			// Mode "1" never uses the typed server name; it is replaced with the fixed value
			// "embedded".
			config.setNomeIPServidor("embedded");

		}
		
		return config;

	}

	/**
	 * Same message, hide and restart sequence as the end of salvarConfiguracoes, without saving or
	 * resetting the problem flag.
	 */
	public void posExecucaoSalvarConfiguracoesBancoDadosAction() {

		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MI056"));

		try {
			
			setVisible(false);
			
			ReinicializadorDeAplicacao.reiniciaAplicacao(null);
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}

	}
	
	public BBJButton getBBVoltar() {

		if (this.bbVoltar == null) {

			// The back button comes from the button factory; no listener is added here.
			this.bbVoltar = getBotaoFactory().novoVoltar();
			
			this.bbVoltar.setPreferredSize(new Dimension(90, 18));

		}

		return this.bbVoltar;

	}
	
	@Override
	public void posExecucaoFecharAction() {

		// Closing passes a null context down to doClose.
		this.doClose(null);

	}
	
	@Override
	protected PluginFormAbstrato novoForm() {

		return getFormFactory().novoConfigurarBancoDadosForm();

	}
	
	@Override
	public void doShow(Map context) {

		// The frame is made visible before the stored settings are loaded into the fields.
		this.setVisible(true);

		ConfigurarBancoDadosFacade facade = new ConfigurarBancoDadosFacade();

		try {
			
			// A fresh form and facade are used only to fill the panel; neither is stored, so
			// handlers later build their own through the getters.
			ConfigurarBancoDadosForm configurarBancoDadosForm = new ConfigurarBancoDadosForm();
			
			ConfigurarBancoDadosBO configurarBancoDadosBO = facade.buscarConfiguracoes();

			configurarBancoDadosForm.setConfigurarBancoDadosBO(configurarBancoDadosBO);

			getPanelSuperior().preencherCampos(configurarBancoDadosForm);

			// preencherCampos copies the values into the fields, then configurarCampos runs on
			// those values.
			getPanelSuperior().configurarCampos();

		} catch (BBException e) {

			// On a read failure the error is only printed and the fields stay unfilled, but the
			// frame is still shown.
			System.out.println("Ocorreu o Erro: " + e.getMessage());

		}

		getPanelSuperior().getRadioComp().requestFocus();

		super.doShow(context);

	}
	
	@Override
	public void doClose(Map context) {

		// Hides the frame before the base class handles the close.
		this.setVisible(false);
		
		super.doClose(context);

	}
	
}
