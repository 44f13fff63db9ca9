/*
 * Swing screen that lets the user tick service-type boxes, view the installed applications held in
 * the form, and pick a .BBT file before continuing. Components are created lazily by their
 * getters, and the constructor builds the whole tree through the main panel. doShow calls
 * inicializaTela, which resets the boxes to Recebimento, runs the consult action and fills the
 * list from the form. The visible Avançar button checks the selection and the chosen file, then
 * clicks a hidden button that carries AvancarConfigurarFuncionalidadeAction.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.AvancarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ConsultarAplicativosFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.controller.view.PluginController;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxList;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelCheckBox;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * DESCRICAO:Classe para exibicao da view - Custumizar Funcionalidades. PRE
 * CONDICOES:
 * 
 */
public class ViewCustomizarAplicativos extends BasicInternalFrame {

    /**
     * Painel principal
     */
    private JPanel jpMain = null;

    /**
     * Painel para armazenar as opcoes
     */
    private JPanel jpTabela = null;

    /**
     * Painel para armazenar as opcoes
     */
    private JPanel jpOpcoes = null;

    /**
     * Painel para inserir as telas de customizacoes
     */
    private JPanel jpDados = null;

    /**
     * Caixas de opcao do tipo de servico a custimizar
     */
    private BBJPanelCheckBox panelCheckBox = null;

    /**
     * Painel contendo os botoes padroes
     */
    private BBJPanelBotoesManut panelBotoes = null;

    /**
     * Botao Avancar
     */
    private BBJButton bntAvancar;

    /**
     * Botao Voltar
     */
    private BBJButton bntVoltar;

    /**
     * Botao que invoca o listener AvancarConfigurarFuncionalidadeAction
     */
    private BBJButton btnOcultoAvancar;

    /**
     * Lista dos aplicativos para customizações
     */
    private BBJCheckBoxList<PropertyList> listaAplicativos = null;

    /**
     * Created by getFilechooser; the Avançar listener reads this field directly, right after
     * calling the getter.
     */
    private JFileChooser filechooser = null;

    /**
     * Built once: a TextFilter replaces the accept-all filter. The start directory comes from the
     * "diretorio.contratos" property. If that path is not a directory, the chooser keeps its own
     * default folder and nothing is preselected.
     */
    public JFileChooser getFilechooser() {
	if (filechooser == null) {
	    this.filechooser = new JFileChooser();
	    filechooser.addChoosableFileFilter(new TextFilter());
	    filechooser.setAcceptAllFileFilterUsed(false);
	    String path = UtilArquivoConfiguracao.getInstancia().getValorPropertie("diretorio.contratos");
	    File diretorioPadrao = new File(path);
	    if (diretorioPadrao.isDirectory() && diretorioPadrao.exists()) {
		filechooser.setCurrentDirectory(diretorioPadrao);
		verificarExistenciaArquivoCustomizacao(filechooser);
	    }
	}
	return filechooser;
    }

    /**
     * DESCRICAO: Verifica se ja existe um arquivo de customizacao gerado. PRE
     * CONDICOES:
     * 
     * @param filechooser
     *            {@link JFileChooser}
     */
    private void verificarExistenciaArquivoCustomizacao(JFileChooser filechooser) {
	// Preselects a customization file already in the chooser's current folder, or clears the
	// selection when there is none.
	File diretorio = filechooser.getCurrentDirectory();
	File[] listaArquivos = diretorio.listFiles(new FilenameFilter() {
		@Override
		public boolean accept(File dir, String name) {
		    // Names shorter than four characters are rejected before substring is called, which
		    // would otherwise throw.
		    if (name.length() < 4) {
			return false;
		    }
		    // Compares the last four characters without regard to case, so "contrato.bbt" (length
		    // 12) gives substring(8, 12) = ".bbt" and is accepted.
		    int inicioExtensaoArquivo = name.length() - 4;
		    int fimExtensaoArquivo = name.length();
		    if (name.substring(inicioExtensaoArquivo, fimExtensaoArquivo).equalsIgnoreCase(".BBT")) {
			return true;
		    } else {
			return false;
		    }
		}
	    });
	if (listaArquivos.length > 0) {
	    // File.listFiles gives no ordering guarantee, so this is whichever .BBT file the listing
	    // returns first.
	    filechooser.setSelectedFile(listaArquivos[0]);
	} else {
	    // Clears any earlier selection so the Avançar listener sees no file when the folder holds
	    // none.
	    filechooser.setSelectedFile(null);
	}
    }

    protected ViewController getViewController() {
	return ViewController.getInstance();
    }

    public void setFilechooser(JFileChooser filechooser) {
	this.filechooser = filechooser;
    }

    /**
     * Construtor
     */
    public ViewCustomizarAplicativos() {
	super("Configurar Funcionalidades", false, false);
	// The lazy getters reached from getJPMain build every panel and button here, before any call
	// to doShow.
	initComponents();
    }

    /**
     * {@link BBJPanelCheckBox}
     * 
     * @return
     */
    public BBJPanelCheckBox getPanelCheckBox() {
	if (panelCheckBox == null) {
	    // The panel receives a new consult action, so its boxes and consult button work with that
	    // action.
	    panelCheckBox = new BBJPanelCheckBox(4, getConsultarAplicativosFuncionalidadeAction());
	    panelCheckBox.setBorder(BBJBordaOval.createOvalBorder());
	    panelCheckBox.setPreferredSize(new Dimension(200, 60));
	}
	return panelCheckBox;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void inicializaTela() {

	// The boxes and the matching form flags are set together, so the screen and the form agree
	// before the consult action reads the form.
	getPanelCheckBox().getChkPagamento().setSelected(false);
	getPanelCheckBox().getChkServico().setSelected(false);
	getPanelCheckBox().getChkRecebimento().setSelected(true);

	getConfigurarFuncionalidadeForm().setPagamento(false);
	getConfigurarFuncionalidadeForm().setServico(false);
	getConfigurarFuncionalidadeForm().setRecebimento(true);

	ConsultarAplicativosFuncionalidadeAction carregarFuncionalidadeAction = getActionFactory()
		.novoConsultarAplicativosFuncionalidadeAction();
	try {
	    // If the query fails, the error is shown and the list is still reloaded from whatever the
	    // form already holds.
	    carregarFuncionalidadeAction.executar(getForm());
	} catch (BBException e) {
	    processarMensagemDeErro(this, e);
	}
	carregaListaDeAplicativos();
	getPanelCheckBox().getChkPagamento().requestFocus();
    }

    /**
     * DESCRICAO: Metodo executado antes da acao
     * AvancarConfigurarFuncionalidadeAction
     */
    public void preExecucaoAvancarConfigurarFuncionalidadeAction() {

	// Runs only when an entry is selected. It clears the data panel and copies the entry's id into
	// the form's service identifier.
	if (getListaAplicativos().getSelected() != null) {

	    String s_select = getListaAplicativos().getSelected().getId();

	    getJpDados().removeAll();

	    setTextoIdentificadorServico(s_select);

	}
    }

    /**
     * Carrega a lista de aplicativos instalados a partir do formulario
     */
    private void carregaListaDeAplicativos() {

	// When UtilObjeto.isReferencia rejects the form's list, the list component and the Avançar
	// state are left as they were.
	List<ServicoTO> listaDeAplicativosInstalados = getConfigurarFuncionalidadeForm().getAplicativosInstalados();

	if (UtilObjeto.isReferencia(listaDeAplicativosInstalados)) {

	    List<PropertyList> listaDePropertyList = new ArrayList<PropertyList>();

	    // A non-empty result gets a leading "Recebimento" heading entry with an empty id and
	    // setCheckbox(false). For example, two services give three entries: the heading, then both
	    // services.
	    if (listaDeAplicativosInstalados.size() > 0) {
		PropertyList recebimentos = new PropertyList("", "Recebimento");
		recebimentos.setCheckbox(false);
		listaDePropertyList.add(recebimentos);

	    }

	    for (ServicoTO servicoTO : listaDeAplicativosInstalados) {
		listaDePropertyList.add(new PropertyList(servicoTO.getTextoIdentificadorServico(), servicoTO
			.getTextoDescricao()));

	    }

	    PropertyList[] propertyLists = new PropertyList[listaDePropertyList.size()];
	    getListaAplicativos().carregaLista(listaDePropertyList.toArray(propertyLists));

	    // The heading is added only when services exist, so Avançar is enabled exactly when the
	    // form returned at least one service.
	    if (listaDePropertyList != null && !listaDePropertyList.isEmpty()) {
		getBntAvancar().setEnabled(true);
	    } else {
		getBntAvancar().setEnabled(false);
	    }
	}
    }

    /**
     * Inicializa os componentes visuais
     */
    private void initComponents() {
	// Adding the main panel starts the chain of lazy getters that builds the whole tree.
	this.add(getJPMain());

    }

    /**
     * @return the jPMain
     */
    public JPanel getJPMain() {
	// Only the options area is placed, at the top of a white BorderLayout panel.
	if (jpMain == null) {
	    jpMain = new JPanel();
	    jpMain.setLayout(new BorderLayout());
	    jpMain.setBackground(Color.WHITE);
	    jpMain.add(getJpTabela(), BorderLayout.NORTH);
	}
	return jpMain;
    }

    /**
     * Obter tamanho tab
     * 
     * @return
     */
    private int getLargura() {
	// Half the frame width, falling back to 300 while the frame has no size yet (width 0 during
	// construction). For example, a width of 800 gives 400.
	int ilargura = this.getWidth() / 2;
	if (ilargura == 0) {
	    ilargura = 300;
	}
	return ilargura;
    }

    /**
     * Obter Painel bordas
     * 
     * @return {@link JPanel}
     */
    public JPanel getJpTabela() {
	if (jpTabela == null) {
	    jpTabela = new JPanel();
	    jpTabela.setOpaque(false);
	    jpTabela.setLayout(new BorderLayout());
	    jpTabela.setPreferredSize(new Dimension(getLargura(), 280));
	    jpTabela.setSize(new Dimension(getLargura(), 280));
	    jpTabela.add(getJpOpcoes(), BorderLayout.CENTER);
	}
	return jpTabela;

    }

    /**
     * Retorna o painel com as opcoes do menu
     * 
     * @return jpOpcoes {@link JPanel}
     */
    public JPanel getJpOpcoes() {
	if (jpOpcoes == null) {
	    jpOpcoes = new JPanel();
	    jpOpcoes.setOpaque(false);
	    jpOpcoes.setLayout(new BorderLayout());

	    JPanel panel = new JPanel();
	    panel.setOpaque(false);
	    panel.setPreferredSize(new Dimension(0, 15));
	    jpOpcoes.add(panel, BorderLayout.NORTH);

	    // Width follows getLargura, which is usually 300 here because this runs from the
	    // constructor.
	    jpOpcoes.setPreferredSize(new Dimension(getLargura(), 500));
	    jpOpcoes.setSize(new Dimension(getLargura(), 500));
	    jpOpcoes.add(getPanelCheckBox(), BorderLayout.NORTH);
	    jpOpcoes.add(getListaAplicativos(), BorderLayout.CENTER);
	    jpOpcoes.add(getPanelBotoes(), BorderLayout.SOUTH);

	    this.getBtnConsultar();
	}
	return jpOpcoes;
    }

    public BBJCheckBoxList<PropertyList> getListaAplicativos() {
	if (listaAplicativos == null) {
	    listaAplicativos = new BBJCheckBoxList<PropertyList>();
	    listaAplicativos.setName("listaAplicativos");
	    listaAplicativos.setBorder(BBJBordaOval.createOvalBorder("Aplicativos Instalados"));
	}
	return listaAplicativos;
    }

    public void setListaAplicativos(BBJCheckBoxList<PropertyList> listaAplicativos) {
	this.listaAplicativos = listaAplicativos;
    }

    /**
     * Retorna o painel de dados.
     * 
     * @return {@link JPanel}
     */
    public JPanel getJpDados() {
	if (jpDados == null) {
	    jpDados = new JPanel();
	    jpDados.setOpaque(false);
	    jpDados.setLayout(new BorderLayout());
	}
	return jpDados;
    }

    /**
     * Obtem o painel de botoes
     * 
     * @return
     */
    public BBJPanelBotoesManut getPanelBotoes() {
	if (panelBotoes == null) {
	    // removeAll drops whatever the panel put in itself, so it ends up holding only Avançar,
	    // Voltar and the invisible hidden button.
	    panelBotoes = new BBJPanelBotoesManut(-1);
	    panelBotoes.removeAll();
	    panelBotoes.add(getBntAvancar());
	    panelBotoes.add(getBntVoltar());
	    panelBotoes.add(getBtnOcultoAvancar());

	}
	return panelBotoes;
    }

    /**
     * Retorna o botao de Avancar
     * 
     * @return the bntAvancar
     */
    public BBJButton getBntAvancar() {
	if (bntAvancar == null) {
	    bntAvancar = new BBJButton("AVAN\u00c7AR");
	    bntAvancar.addActionListener(new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {

		    // Without a selected application, only an alert is shown and no dialog opens.
		    if (ViewCustomizarAplicativos.this.getListaAplicativos().getSelected() == null) {
			BBJPopupMensagem.exibirMensagemAlerta("Selecione Lista de Aplicativos Obrigatório");
		    } else {

			// The save dialog is anchored to the button's parent panel.
			int resposta = getFilechooser().showSaveDialog(bntAvancar.getParent());

			// The selected file goes into the form whatever the answer, so a cancelled dialog can
			// still leave a file there.
			getConfigurarFuncionalidadeForm().setArquivo(filechooser.getSelectedFile());

			// Continues on any answer other than cancel, and only for an existing regular file. A
			// new file name typed in the save dialog therefore does not advance.
			if (resposta != JFileChooser.CANCEL_OPTION && getConfigurarFuncionalidadeForm().getArquivo() != null
				&& getConfigurarFuncionalidadeForm().getArquivo().exists()
				&& getConfigurarFuncionalidadeForm().getArquivo().isFile()) {

			    // The hidden button carries the advance action, so doClick runs it through the
			    // usual button machinery.
			    getBtnOcultoAvancar().doClick();
			}
		    }

		}
	    });
	    // Starts disabled; carregaListaDeAplicativos enables it once entries exist.
	    getBntAvancar().setEnabled(false);
	}
	return bntAvancar;
    }

    /**
     * Retorna Botao Voltar
     * 
     * @return
     */
    public BBJButton getBntVoltar() {
	if (bntVoltar == null) {
	    bntVoltar = getBotaoFactory().novoVoltar();

	}
	return bntVoltar;
    }

    public ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm() {
	// The cast holds because novoForm supplies a ConfigurarFuncionalidadeForm.
	return (ConfigurarFuncionalidadeForm) getForm();
    }

    public ConsultarAplicativosFuncionalidadeAction getConsultarAplicativosFuncionalidadeAction() {
	// Each call returns a new action from the factory.
	return getActionFactory().novoConsultarAplicativosFuncionalidadeAction();
    }

    /**
     * DESCRICAO: Metodo executado apos a acao
     * ConsultarAplicativosFuncionalidadeAction
     */
    public void posExecucaoConsultarAplicativosFuncionalidadeAction() {
	// After the consult action runs, the list is rebuilt from the form's updated application list.
	carregaListaDeAplicativos();
    }

    /**
     * Define o identificador do servico no formulario
     * 
     * @param textoIdentificadorServico {@link String}
     */
    public void setTextoIdentificadorServico(String textoIdentificadorServico) {
	getConfigurarFuncionalidadeForm().setIdentificadorServico(textoIdentificadorServico);
    }

    /**
     * DESCRICAO: Exibe tela PRE CONDICOES:
     * 
     * @param context
     *            {@link Map}
     */
    @Override
    public void doShow(Map context) {
	// Because initialization follows every showing, each reopen resets the boxes to Recebimento
	// and queries again.
	setVisible(true);
	inicializaTela();
    }

    /**
     * Obtem o botao para consulta de aplicativos
     * 
     * @return BBJButton
     */
    private BBJButton getBtnConsultar() {
	return this.getPanelCheckBox().getBotaoConsultar();
    }

    /**
     * DESCRICAO: Fecha a janela.
     */
    public void doClose() {
	// Passes a null context to the inherited close.
	super.doClose(null);
    }

    @Override
    protected PluginFormAbstrato novoForm() {
	return getFormFactory().novoConfigurarFuncionalidadeForm();
    }

    public PluginController getPluginController() {
	// Each call returns a new controller.
	return new PluginController();
    }

    /**
     * Runs the screen on its own inside a JFrame; beforeShow comes before doShow, as in normal
     * display.
     */
    public static void main(String[] args) {
	JFrame frm = new JFrame();
	ViewCustomizarAplicativos configexp = new ViewCustomizarAplicativos();
	configexp.beforeShow(null);
	configexp.doShow(null);
	frm.setSize(new Dimension(800, 600));
	frm.setContentPane(configexp);
	frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	frm.setVisible(true);

    }

    /**
     * Botao Oculto
     * 
     * @return the bntOps
     */
    public BBJButton getBtnOcultoAvancar() {
	// The factory ties the advance action to this button. Keeping it invisible means it only runs
	// through doClick from the Avançar listener.
	if (btnOcultoAvancar == null) {

	    AvancarConfigurarFuncionalidadeAction acao = getAvancarConfigurarFuncionalidadeAction();

	    btnOcultoAvancar = getBotaoFactory().novoAvancar(acao);
	    btnOcultoAvancar.setVisible(false);
	}
	return btnOcultoAvancar;
    }

    private AvancarConfigurarFuncionalidadeAction getAvancarConfigurarFuncionalidadeAction() {
	return getActionFactory().novoAvancarConfigurarFuncionalidadeAction();
    }

    /**
     * @param bntOps
     *            the bntOps to set
     */
    public void setBntOps(BBJButton bntOps) {
	// Replaces the hidden advance button; the buttons panel keeps whichever instance it already
	// added.
	this.btnOcultoAvancar = bntOps;
    }

    /**
     * DESCRICAO: Fecha a janela apos a acao de fechar.
     */
    @Override
    public void posExecucaoFecharAction() {
	// Closes the window with a null context once the close action has run.
	doClose(null);
    }

}
