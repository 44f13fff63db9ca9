/*
 * Swing screen that shows the installed modules, the modules with updates or available to install,
 * and whether a newer base version exists, and lets the user download selected modules or remove
 * one. doShow stores an optional module code and calls carregarTabelas, which runs the listing
 * action, fills the installed table, hands the download component to the form and runs the
 * descriptor download action. When the download component reports "CONCLUIDO:",
 * processaXMLDescritor fills the two availability tables and shows or hides the base-module panel.
 * Confirming runs posExecucaoAtualizarSistemaAction, which drops selections needing a newer GAC
 * version and opens the download dialog through a shared context map. All components are created
 * lazily and all steps share the form returned by getForm.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.view;

import br.com.bb.plugins.gac.apresentacao.BasicDialog;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.AtualizarSistemaAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.DowloadXMLDescritorAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.ListarAplicativosSistemaAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.ProcessarXMLDescritorAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.RemoverAplicacaoAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.plugins.gac.util.ReinicializadorDeAplicacao;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoInstaladoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.VersaoSistemaBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every getter builds its component on first call and returns that same instance afterwards, so
 * getters can be called in any order; getJpTabelas pulls in all tables and panels the first time
 * it runs.
 */
public class ViewAtualizarSistema extends BasicInternalFrame {

	private JPanel jpMain = null;
	private JPanel panelTabelas = null;
	private JPanel jpTabelas = null;
	private JPanel jpBotoes = null;
	private JPanel jpBotaoRemover = null;
	private JPanel jpModuloBasico= null;
	
	private BBJTableImpl<VersaoSistemaBO> tableSobre = null;
	private BBJTableImpl<VersaoSistemaBO> tableModuloBasicoAtualizar = null;
	private BBJTableImpl<AplicativoInstaladoBO> tableatualizados = null;
	private BBJTableImpl<AplicativoDisponivelAtualizacaoBO> tableDispAtualizar = null;
	private BBJTableImpl<AplicativoDisponivelInstalacaoBO> tableDispInstalar = null;
	
	private BBJButton bbExecutar = null;
	private BBJButton bbVoltar = null;
	private BBJButton botaoDownloadAtualizacaoModuloBasico = null;
	private BBJButton botaoRemoverAplicacao = null;

	private JPanel tabpInstalados;

	private JPanel tabpSobre;

	private JPanel tabpDispAtualizar;

	private JPanel tabpDispInstalar;

	private JPanel tabpModuloBasicoAtualizar;

	private BBFileDownLoad fileDownload = null;
	
	/**
	 * Reset to false at the start of each confirmation and set to true when any selected item
	 * needs a newer GAC version than the running one.
	 */
	private boolean aplicativoIncompativelComAVersao;
	private JPanel jpAtualizacaoModuloBasico = null;
	
	/**
	 * Module code taken from the "SERVICO" context key; it is cleared once a matching row in the
	 * install table has been marked, so the row is pre-selected only once.
	 */
	private String servico;
	
	/**
	 * This is the default constructor
	 */
	public ViewAtualizarSistema() {
		super(null, false, false);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setContentPane(getJPMain());
		this.setBorder(BorderFactory.createEmptyBorder(5, 20, 8, 20));
		this.setBackground(Color.WHITE);
		setTitulo("Módulos e Atualizações Disponíveis");
	}

	public BBFileDownLoad getFileDownload() {
		  // The descriptor is saved as "aplicativos.xml" in the configured temp directory; the
		  // listener turns the component's action commands into follow-up steps.
		  if (this.fileDownload == null) {
	            this.fileDownload = new BBFileDownLoad("aplicativos.xml",0L);
	            this.fileDownload.setPath(ConfiguracaoProperties.getConfiguracaoProperties().getDirTemp());
	            this.fileDownload.addActionListener(new ActionListener() {
	               public void actionPerformed(ActionEvent e) {
	                  // A null command is ignored; "CONCLUIDO:..." starts descriptor processing
	                  // and any other "ERRO:" command shows message MI001.
	                  if (e.getActionCommand() != null && e.getActionCommand().startsWith("CONCLUIDO:")) {
	                     processaXMLDescritor((AtualizarSistemaForm) getForm());
	                  } else if (e.getActionCommand() != null && e.getActionCommand().startsWith("ERRO:")) {
	                	  // For "ERRO:MI061:texto" the prefix is stripped and "texto" is shown as
	                	  // an alert; a bare "ERRO:MI061" with no trailing colon is shown
	                	  // unchanged.
	                	  if (e.getActionCommand().startsWith("ERRO:MI061")){
	                		  BBJPopupMensagem.exibirMensagemAlerta(e.getActionCommand().replaceAll("ERRO:MI061:", ""));
	                	  } else {
	                		  BBJPopupMensagem.exibirMensagem(getMensagem("MI001"));
	                	  }
	                  }
	               }
	            });
	         }
	         return this.fileDownload;
	}
	
	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setOpaque(false);
			jpMain.setLayout(new BorderLayout());
			jpMain.add(getPanelTabelas(), BorderLayout.NORTH);
		}
		return jpMain;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPanelTabelas() {
		if (panelTabelas == null) {
			panelTabelas = new JPanel();
			panelTabelas.setOpaque(false);
			panelTabelas.setLayout(new BorderLayout());
			panelTabelas.add(getJpTabelas(), BorderLayout.NORTH);
			panelTabelas.add(getJpBotoes(), BorderLayout.CENTER);
		}
		return panelTabelas;
	}

	/**
	 * This method initializes bbExecutar
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */
	public BBJButton getBBExecutar() {
		
		if (bbExecutar == null) {
			bbExecutar = new BBJButton("CONFIRMAR");
			bbExecutar.setPreferredSize(new Dimension(90, 18));
			// The button kept in the field is the one the factory's confirm method builds around
			// the update action; it replaces the instance created two lines above.
			AtualizarSistemaAction acao = this.getActionFactory().novoAtualizarSistemaAction();
			bbExecutar = this.getBotaoFactory().novoConfirmar(acao);
		}
		return bbExecutar;
	}

	/**
	 * This method initializes bbVoltar
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */
	public BBJButton getBBVoltar() {
		if (bbVoltar == null) {
			bbVoltar = this.getBotaoFactory().novoVoltar();
			bbVoltar.setPreferredSize(new Dimension(90, 18));
		}
		return bbVoltar;
	}

	/**
	 * Runs after the close action and closes this frame with no context.
	 */
	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	/**
	 * Runs after the confirm action: filters both selections by minimum GAC version, opens the
	 * download dialog and reports the result from the flags the dialog leaves in the context.
	 */
	public void posExecucaoAtualizarSistemaAction() {
		
		Map context = new HashMap();
		// Clears the flag left by the previous confirmation before the two filters can set it
		// again.
		setAplicativoIncompativelComAVersao(new Boolean(false));
		
		List<AplicativoDisponivelAtualizacaoBO> listaAtualizar = this.getTableDispAtualizar().getBbtModel().getItensSelecionados();
		List<AplicativoDisponivelInstalacaoBO> listaInstalar = this.getTableDispInstalar().getBbtModel().getItensSelecionados();

		// Both filters remove entries in place from the lists returned by the table models, so
		// what is passed to the dialog excludes incompatible items.
		removaAtualizacaoIncompativelComAVersao(listaAtualizar);
		
		removaInstalacaoIncompativelComAVersao(listaInstalar);
		
		// Example: the user selects two install rows that both need a newer GAC version; both are
		// removed, the flag is true, so MI058 is shown and the tables reloaded; with nothing
		// selected at all, MI003 is shown instead.
		if ((listaAtualizar == null || listaAtualizar.size() == 0) && (listaInstalar == null || listaInstalar.size() == 0)) {
			
			if (isAplicativoIncompativelComAVersao()){
				mensagemDeVersaoIncompativel();
				carregarTabelas();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MI003"));
			}
			return;
		}
		
		context.put("LISTAATUALIZAR", listaAtualizar);
		context.put("LISTAINSTALAR", listaInstalar);
		// INCOMPATIVEL tells the dialog that some selections were dropped; INCOMPLETO starts false
		// and is read back after the dialog.
		context.put("INCOMPATIVEL", isAplicativoIncompativelComAVersao());
		context.put("INCOMPLETO", false);
		
		ControlableView view = ViewController.getInstance().goToView("GACBAIXARAPLICATIVOS", context, false);
		// A BasicDialog blocks in doShow until the downloads end, so the context values read below
		// are the ones the dialog left.
		if (view instanceof BasicDialog) {// Pausa a thread para esperar a
											// baixa dos aplicativos
			((BasicDialog)view).doShow(context);
		}
		
		// Both keys are unboxed from Boolean; a null under either would throw
		// NullPointerException.
		if (!(Boolean)context.get("INCOMPLETO")){
			// The success message appears only when no download was incomplete and no selection
			// was dropped for version.
			if (!(Boolean)context.get("INCOMPATIVEL")){
				try {				
					BBJPopupMensagem.exibirMensagem(
							"O download do arquivo foi realizado com sucesso. " + 
							"Favor acessar o módulo para finalizar a instalação");				
				} catch (Exception e) {
					BBJPopupMensagem.exibirMensagemErro(
							new StringBuilder("Ocorreu problema durante a instalação.")
							.append(e.getMessage()).toString());
				}
			}				
		}
		
		// Reloading rebuilds the installed list and restarts the descriptor download, so the
		// tables reflect what was just downloaded.
		carregarTabelas();
		atualizarInterface();
	}

	protected boolean isAplicativoIncompativelComAVersao() {
		return aplicativoIncompativelComAVersao;
	}

	/**
	 * Parses the running version from the "versao.gac" message and each item's minimum GAC version
	 * as longs; an item is dropped only when its minimum is strictly higher, e.g. running 310
	 * drops minimum 312 but keeps 310.
	 */
	private void removaInstalacaoIncompativelComAVersao(List<AplicativoDisponivelInstalacaoBO> listaInstalar) {
		Set<AplicativoDisponivelInstalacaoBO> listaInstalarVersaoIncompativel = new HashSet<AplicativoDisponivelInstalacaoBO>();

		for(AplicativoDisponivelInstalacaoBO aplicativoDisponivelInstalacaoBO:listaInstalar) {
			if (Util.parseLong(getMensagem("versao.gac")) < Util.parseLong(aplicativoDisponivelInstalacaoBO.getVersaominimagac())){
				listaInstalarVersaoIncompativel.add(aplicativoDisponivelInstalacaoBO);
				setAplicativoIncompativelComAVersao(new Boolean(true));
			}			
		}
		// Removal happens after the loop because removing inside the for-each would throw
		// ConcurrentModificationException.
		listaInstalar.removeAll(listaInstalarVersaoIncompativel);
	}

	private void mensagemDeVersaoIncompativel() {
		BBJPopupMensagem.exibirMensagemAlerta(UtilMensagem.getInstancia().getMensagem("MI058"));
	}

	/**
	 * Returns true when either set holds at least one item.
	 */
	private boolean possuiAplicacaoIncompativelComAVersao(
			Set<AplicativoDisponivelAtualizacaoBO> listaAtualizarVersaoIncompativel,
			Set<AplicativoDisponivelInstalacaoBO> listaInstalarVersaoIncompativel) {
		if (listaAtualizarVersaoIncompativel.size() <= 0 && listaInstalarVersaoIncompativel.size() <= 0){
			return false;
		}
		return true;
	}

	/**
	 * Same rule as the install filter, applied to update selections; it also only ever sets the
	 * flag to true.
	 */
	private void removaAtualizacaoIncompativelComAVersao(List<AplicativoDisponivelAtualizacaoBO> listaAtualizar) {
		Set<AplicativoDisponivelAtualizacaoBO> listaAtualizarVersaoIncompativel = new HashSet<AplicativoDisponivelAtualizacaoBO>();

		for(AplicativoDisponivelAtualizacaoBO aplicativoDisponivelAtualizacaoBO:listaAtualizar) {
			if (Util.parseLong(getMensagem("versao.gac")) < Util.parseLong(aplicativoDisponivelAtualizacaoBO.getVersaominimagac())){
				listaAtualizarVersaoIncompativel.add(aplicativoDisponivelAtualizacaoBO);
				setAplicativoIncompativelComAVersao(new Boolean(true));
			}			
		}
		listaAtualizar.removeAll(listaAtualizarVersaoIncompativel);
	}

	private void setAplicativoIncompativelComAVersao(boolean incompativel) {
		this.aplicativoIncompativelComAVersao = incompativel;
	}

	/**
	 * Copies the lists the descriptor action left in the form into the update and install tables
	 * and toggles the base-module panel.
	 */
	public void posExecucaoProcessarXMLDescritorAction() {
		AtualizarSistemaForm form = (AtualizarSistemaForm) getForm();

		this.getTableDispAtualizar().getBbtModel().setDataListTabela(form.getListaAplicativosDisponiveisAtualizacao());
		this.getTableDispInstalar().getBbtModel().setDataListTabela(form.getListaAplicativosDisponiveisInstalacao());
		mostraVersaoNovaModuloBasicoAtualizar(form.getListaModuloBasicoParaAtualizar());
	}

	private void mostraVersaoNovaModuloBasicoAtualizar(List<AplicativoDisponivelAtualizacaoBO> listaModuloBasicoParaAtualizar) {
		// Hiding first makes sure a panel shown by an earlier run disappears when the new list is
		// null or empty.
		this.getTabpModuloBasicoAtualizar().setVisible(false);
		if (listaModuloBasicoParaAtualizar != null && !listaModuloBasicoParaAtualizar.isEmpty()){
			this.getTabpModuloBasicoAtualizar().setVisible(true);
		}
	}

	/**
	 * Called from the download listener once the descriptor arrives; on BBException MI017 is shown
	 * and the tables keep their previous data.
	 */
	private void processaXMLDescritor(AtualizarSistemaForm form) {
		ProcessarXMLDescritorAction acao = this.getActionFactory()
				.novoProcessarXMLDescritorAction();

		try {
			acao.executar(form);
			this.posExecucaoProcessarXMLDescritorAction();
			this.atualizarInterface();
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MI017"));
		}
	}

	@Override
	public void doShow(Map context) {	
		servico = null;
		if (context!=null){
			if (context.containsKey("SERVICO")){
				servico=(String) context.get("SERVICO");
			}
		}
		this.setVisible(true);
		carregarTabelas();
	}

	/**
	 * Order matters: the listing action fills the form, the installed table is filled from it, and
	 * only then is the download component set on the form before the descriptor action runs.
	 */
	private void carregarTabelas() {
		ListarAplicativosSistemaAction acao = this.getActionFactory().novoListarAplicativosSistemaAction();
		AtualizarSistemaForm form = (AtualizarSistemaForm) getForm();
		form.setFileDownload(this.getFileDownload());
		try {
			// A listing failure shows MI017 but does not stop the method; the installed table is
			// still filled with whatever list the form holds.
			acao.executar(form);
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MI017"));
		}
 
		this.getTableAtualizados().getBbtModel().setDataListTabela(form.getListaAplicativosInstalados());
		this.getTableAtualizados().validate();

		DowloadXMLDescritorAction acaoDownloadDescritor = this.getActionFactory().novoDowloadXMLDescritorAction();
		try {
			acaoDownloadDescritor.executar(form);
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MI001"));
		} 
		
		// Runs against whatever rows the install table holds at this moment.
		checkItemTableDisponivelInstalar();
	}

	/**
	 * Marks the first install row whose code equals servico, refreshes the marks with marcaLinha
	 * and clears servico; with no match servico is kept, so the next carregarTabelas tries again.
	 */
	private void checkItemTableDisponivelInstalar() {
		if (servico==null) {
			return;
		}
		for (int i=0;i<getTableDispInstalar().getBbtModel().getDataListTabela().size();i++){
			if (servico.equals(getTableDispInstalar().getBbtModel().getDataListTabela().get(i).getCodigo())){
				getTableDispInstalar().getBbtModel().getDataListTabela().get(i).setMarcado(true);
				getTableDispInstalar().getBbtModel().marcaLinha();
				servico=null;
				return;
			}
		}
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJpBotoes() {
		// Right-aligned row with the confirm and back buttons.
		if (jpBotoes == null) {
			jpBotoes = new JPanel();

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);

			jpBotoes.setOpaque(false);
			jpBotoes.setLayout(layout);
			jpBotoes.add(this.getBBExecutar(), null);
			jpBotoes.add(this.getBBVoltar(), null);
		}
		return jpBotoes;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJpBotaoRemover() {
		if (jpBotaoRemover == null) {
			jpBotaoRemover = new JPanel();

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);

			jpBotaoRemover.setOpaque(false);
			jpBotaoRemover.setLayout(layout);
			jpBotaoRemover.add(getBotaoRemoverAplicacao(), null);
		}
		return jpBotaoRemover;
	}
	
	public void setJpBotoes(JPanel jpBotoes) {
		this.jpBotoes = jpBotoes;
	}
	
	public JPanel getJpAtualizacaoModuloBasico() {				
		if (jpAtualizacaoModuloBasico == null) {
			jpAtualizacaoModuloBasico = new JPanel();

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.LEFT);

			jpAtualizacaoModuloBasico.setOpaque(false);
			jpAtualizacaoModuloBasico.setLayout(layout);
			jpAtualizacaoModuloBasico.add(new BBJLabel("Existe uma versão nova do BB Gestão Max, clique no botão DOWNLOAD") , null);
			jpAtualizacaoModuloBasico.add(getBotaoDownloadAtualizacaoModuloBasico() , null);
		}
		return jpAtualizacaoModuloBasico;
	}		
	
	public void setJpAtualizacaoModuloBasico(JPanel jpAtualizacao) {
		this.jpAtualizacaoModuloBasico = jpAtualizacao;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJpTabelas() {
		// Vertical stack, top to bottom: base-module row, installed modules, remove button, update
		// table, install table, separated by fixed spacers.
		if (jpTabelas == null) {
			jpTabelas = new JPanel();
			jpTabelas.setLayout(new BoxLayout(jpTabelas, BoxLayout.Y_AXIS));
			jpTabelas.setOpaque(false);
			jpTabelas.add(Box.createRigidArea(new Dimension(10, 10)));
			jpTabelas.add(getTabpModuloBasico(),null);
			jpTabelas.add(Box.createRigidArea(new Dimension(10, 10)));
			jpTabelas.add(getTabpInstalados(),null);
			jpTabelas.add(Box.createRigidArea(new Dimension(10, 5)));
			jpTabelas.add(getJpBotaoRemover(),null);
			jpTabelas.add(Box.createRigidArea(new Dimension(10, 10)));
			jpTabelas.add(getTabpDispAtualizar(), null);
			jpTabelas.add(Box.createRigidArea(new Dimension(10, 10)));
			jpTabelas.add(getTabpDispInstalar());
		}
		return jpTabelas;
	}

	/**
	 * Current version panel in the center and the update panel to the east; the east part stays
	 * hidden until mostraVersaoNovaModuloBasicoAtualizar shows it.
	 */
	private Component getTabpModuloBasico() {
				if (jpModuloBasico == null) {
					jpModuloBasico = new JPanel();
					jpModuloBasico.setLayout(new BorderLayout());
					jpModuloBasico.setOpaque(false);
					jpModuloBasico.add(getTabpSobre(),BorderLayout.CENTER);
					jpModuloBasico.add(getTabpModuloBasicoAtualizar(), BorderLayout.EAST);
				}
				return jpModuloBasico;
			}
	
	public void setJpTabelas(JPanel jpTabelas) {
		this.jpTabelas = jpTabelas;
	}

	public BBJTableImpl<VersaoSistemaBO> getTableSobre() {
		if (tableSobre == null) {
			// Two columns: the header text comes from the "versao.gac" message and the second
			// header is blank.
			String[] columnNames = { getMensagem("versao.gac"),	""};

			int[] columnSizes = { 100, 100};

			int[] columnAligment = { JTextField.LEFT, JTextField.LEFT};

			tableSobre = new BBJTableImpl<VersaoSistemaBO>(columnNames,
					columnSizes, columnAligment, 0);
		}
		return tableSobre;
	}
	
	public BBJTableImpl<VersaoSistemaBO> getTableModuloBasicoAtualizar() {
		if (tableModuloBasicoAtualizar == null) {
			String[] columnNames = { getMensagem("versao.gac"),	""};

			int[] columnSizes = { 100, 100};

			int[] columnAligment = { JTextField.LEFT, JTextField.LEFT};

			tableModuloBasicoAtualizar = new BBJTableImpl<VersaoSistemaBO>(columnNames,
					columnSizes, columnAligment, 0);
		}
		return tableModuloBasicoAtualizar;
	}

	public BBJTableImpl<AplicativoInstaladoBO> getTableAtualizados() {
		if (tableatualizados == null) {
			// Column names, widths and alignments are parallel arrays, so each has five entries,
			// one per column.
			String[] columnNames = { "Módulo","Versão", "Data do Pacote", "Data da Baixa", "Usuário"};

			int[] columnSizes = { 250,100,150,150,150 };

			int[] columnAligment = { JTextField.LEFT, JTextField.CENTER,
					JTextField.CENTER, JTextField.CENTER, JTextField.LEFT };

			tableatualizados = new BBJTableImpl<AplicativoInstaladoBO>(columnNames,
					columnSizes, columnAligment, 5);
		}
		return tableatualizados;
	}

	public BBJTableImpl<AplicativoDisponivelAtualizacaoBO> getTableDispAtualizar() {
		if (tableDispAtualizar == null) {
			String[] columnNames = { "Módulo", "Versão Atual" ,"Versão Disponível","Data do Pacote", "Versão Mínima do GAC", ""};

			int[] columnSizes = {250, 100,150,150,150, 50};

			int[] columnAligment = { JTextField.LEFT, JTextField.CENTER,
					JTextField.CENTER, JTextField.CENTER, JTextField.CENTER, JTextField.LEFT};

			tableDispAtualizar = new BBJTableImpl<AplicativoDisponivelAtualizacaoBO>(
					columnNames, columnSizes, columnAligment, 10);
			// Each "SELECIONADO" event marks again every row whose code is "GAC", ignoring case,
			// in the update table.
			tableDispAtualizar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
						for (AplicativoDisponivelAtualizacaoBO aplicativo : tableDispAtualizar
								.getBbtModel().getDataListTabela()) {
							if ("GAC".equalsIgnoreCase(aplicativo.getCodigo())) {
								aplicativo.setMarcado(true);
							}
						}
					}
				}
			});

		}
		return tableDispAtualizar;
	}

	public BBJTableImpl<AplicativoDisponivelInstalacaoBO> getTableDispInstalar() {
		if (tableDispInstalar == null) {
			String[] columnNames = { "Módulo", "Versão", "Data do Pacote", "Versão Mínima do GAC",	""};

			int[] columnSizes = { 250, 100, 150, 150, 50};

			int[] columnAligment = { JTextField.LEFT, JTextField.CENTER,
					JTextField.CENTER, JTextField.CENTER, JTextField.LEFT };

			tableDispInstalar = new BBJTableImpl<AplicativoDisponivelInstalacaoBO>(
					columnNames, columnSizes, columnAligment, 15);
			// Same rule for the install table: a "SELECIONADO" event marks any row whose code is
			// "GAC".
			tableDispInstalar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
						for (AplicativoDisponivelInstalacaoBO aplicativo : tableDispInstalar
								.getBbtModel().getDataListTabela()) {
							if ("GAC".equalsIgnoreCase(aplicativo.getCodigo())) {
								aplicativo.setMarcado(true);
							}
						}
					}

				}
			});

		}
		return tableDispInstalar;
	}

	/**
	 * Wraps a table in a titled oval border; the header is added by hand because the table is not
	 * inside a JScrollPane, which would otherwise place it.
	 */
	private class JPanelTabTitulo extends JPanel{

	        public JPanelTabTitulo(String titulo, BBJTableImpl table){
	        	setLayout(new BorderLayout());
	        	setOpaque(false);
	        	JPanel panelTabela = new JPanel();
	        	panelTabela.setLayout(new BorderLayout());
	        	panelTabela.add(table.getTableHeader(),BorderLayout.PAGE_START);
				panelTabela.add(table,BorderLayout.CENTER);
				add(panelTabela,BorderLayout.CENTER);
				panelTabela.setBorder(BBJBordaOval.createOvalBorder(titulo));
				panelTabela.setOpaque(false);
	        }
	}

	public JPanel getTabpDispAtualizar() {
		if (tabpDispAtualizar == null) {
			tabpDispAtualizar = new JPanelTabTitulo("Módulos Disponíveis para Atualização",
					getTableDispAtualizar());
		}
		return tabpDispAtualizar;
	}

	public JPanel getTabpDispInstalar() {
		if (tabpDispInstalar == null) {
			tabpDispInstalar = new JPanelTabTitulo("Módulos Disponíveis para Instalação",
					getTableDispInstalar());
		}
		return tabpDispInstalar;
	}

	public JPanel getTabpSobre() {
		if (tabpSobre == null) {
			tabpSobre = new JPanelTabTitulo("Versão atual do BB GestãoMax",
					getTableSobre());
		}
		return tabpSobre;
	}
	
	/**
	 * Starts hidden and holds the notice label with the DOWNLOAD button; only
	 * mostraVersaoNovaModuloBasicoAtualizar changes its visibility.
	 */
	public JPanel getTabpModuloBasicoAtualizar() {
		if (tabpModuloBasicoAtualizar == null) {
			tabpModuloBasicoAtualizar = new JPanel();
			tabpModuloBasicoAtualizar.setVisible(false);
			tabpModuloBasicoAtualizar.setLayout(new BorderLayout());
			tabpModuloBasicoAtualizar.setOpaque(false);
		    JPanel panelTabela = new JPanel();
		    panelTabela.setLayout(new BorderLayout());
		    panelTabela.add(getJpAtualizacaoModuloBasico(),BorderLayout.PAGE_START);
			tabpModuloBasicoAtualizar.add(panelTabela,BorderLayout.CENTER);
			panelTabela.setBorder(BBJBordaOval.createOvalBorder("BB GestãoMax Disponível para Atualização"));
			panelTabela.setOpaque(false);
		}
	
		return tabpModuloBasicoAtualizar;
	}

	public JPanel getTabpInstalados() {
		if (tabpInstalados == null) {
			tabpInstalados = new JPanelTabTitulo("Módulos Instalados", getTableAtualizados());
		}
		return tabpInstalados;
	}
	
	/**
	 * Supplies the form that the methods here cast to AtualizarSistemaForm.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return this.getFormFactory().novoAtualizarSistemaForm();
	}

	/**
	 * Re-lays out the frame after table contents or panel visibility change.
	 */
	private void atualizarInterface() {
		validate();
	}
	
	/**
	 * Builds and shows the screen on its own with a null context, so no row is pre-selected.
	 */
	public static void main(String[] args) {
		ViewAtualizarSistema atualizarSistema = new ViewAtualizarSistema();
		atualizarSistema.doShow(null);
	}

	private BBJButton getBotaoDownloadAtualizacaoModuloBasico() {
		if (botaoDownloadAtualizacaoModuloBasico == null) {

			// The DOWNLOAD button is bound to the base-module update action from the action
			// factory.
			botaoDownloadAtualizacaoModuloBasico = this.getBotaoFactory().novoBotao("DOWNLOAD",getAcaoBotaoAbrir());
			botaoDownloadAtualizacaoModuloBasico.setPreferredSize(new Dimension(80, 18));
		}
		return botaoDownloadAtualizacaoModuloBasico;
	}

	private PluginActionAbstrato getAcaoBotaoAbrir() {
		return this.getActionFactory().novoAtualizarModuloBasicoAction();
	}

	public BBJButton getBotaoRemoverAplicacao() {
		if (botaoRemoverAplicacao == null) {

			// Unlike the other buttons, the remove action is created directly instead of through
			// the action factory.
			botaoRemoverAplicacao = this.getBotaoFactory().novoBotao("REMOVER", new RemoverAplicacaoAction());
			botaoRemoverAplicacao.setPreferredSize(new Dimension(80, 18));
		}
		return botaoRemoverAplicacao;
	}

	public void setBotaoRemoverAplicacao(BBJButton botaoRemoverAplicacao) {
		this.botaoRemoverAplicacao = botaoRemoverAplicacao;
	}

	/**
	 * Runs after a removal: reloads and re-lays out the tables, then asks whether to restart; only
	 * a yes calls reiniciaAplicacao.
	 */
	public void posExecucaoRemoverAplicacaoAction() {
		carregarTabelas();
		atualizarInterface();
		if (BBJPopupMensagem.exibirMensagemPerguntaBoolean("Módulo removido com sucesso!<br><br> Deseja reiniciar o BB GestãoMax para completar a operação?")) {
			ReinicializadorDeAplicacao.reiniciaAplicacao(null);
		}
	}
}
