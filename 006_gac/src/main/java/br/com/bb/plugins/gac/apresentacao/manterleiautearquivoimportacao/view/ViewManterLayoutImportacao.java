/*
 * Swing internal frame that lists import file layouts in a paged table, with a type filter and
 * buttons to add, edit, delete, print or go back. Each listing runs an action against a shared
 * ListarLeiauteArquivoImportacaoForm, which holds the result list, the selected layout, the
 * decorator carrying sort column, direction and type filter, the current page and the page count.
 * The view then rebuilds the table rows from that form. getServicoAtual picks the mode: "GAC"
 * lists everything at once, while "DBT" shows the filter first and lists only when tipoTela is 1
 * or 2. The pre/pos execution methods set tipoTela or navigate to the edit screen, and printing
 * fills a JasperReports report from the selected layout.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarEditarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.CarregarIncluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ExcluirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ImprimirLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ListarLeiauteAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.ListarLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.form.ListarLeiauteArquivoImportacaoForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.negocio.to.LeiauteTO;
import br.com.bb.plugins.gac.negocio.to.decorator.CamposLeiauteTODecorator;
import br.com.bb.plugins.gac.relatorio.RelatorioDataSource;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoLeiauteLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.bb.plugins.gac.util.view.DadosLayouts;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Every panel, button and action is built lazily by its getter, and the constructor builds the
 * whole tree once through getPanelDados.
 */
public class ViewManterLayoutImportacao extends BasicInternalFrame {

	/** Caminho da imagem do logotipo */
	private static final String CAMINHO_IMAGEM = "/images/logoGeral_PB.jpg";

	/** Caminho do relatorio de impressao */
	private static final String CAMINHO_RELATORIO = "/relatorios/relatorio_dados_leiaute.jasper";

	private JPanel panelDados = null;
	
	protected BBJPanelBotoesManut panelBotoes = null;
	
	private JPanel panelFiltro = null;
	
	private JPanel panelCombo;
	
	private JPanel panelTabela = null;
	
	protected BBJTablePagina<DadosLayouts> tblLayout = null;
	
	/**
	 * Visible column titles; the widths and alignments below are matched to these by index.
	 */
	private final String[] columnNames = { "Descrição", "Tipo do Arquivo", "Tamanho" };
	
	private final int[] columnSizes = { 250, 150, 120 };
	
	/**
	 * Size is right-aligned; the two text columns are left-aligned.
	 */
	private final int[] columnAligment = { SwingConstants.LEFT,
			SwingConstants.LEFT, SwingConstants.RIGHT };
	
	private BBJComboBoxTipoLeiauteLabel cmbTipoImportacao;
	
	private final int LARGURALABEL = 130;
	
	private BBJButton btnFiltrar = null;
	
	private String nomeaplicacao;

	/**
	 * Paging control shared by the table and by every reload, which resets its maximum from the
	 * form's page count.
	 */
	private BBJPaginacao paginacao = null;

	public BBJPaginacao getPaginacao() {
		if (!UtilObjeto.isReferencia(paginacao)) {
			paginacao = getPainelFactory().novoBBJPaginacao();
		}
		return paginacao;
	}

	public void setPaginacao(BBJPaginacao paginacao) {
		this.paginacao = paginacao;
	}

	private BBJButton btnNovo;

	private BBJButton btnEditar;

	private BBJButton btnExcluir;

	private BBJButton btnImprimir;

	private BBJButton btnVoltar;

	private ExcluirLeiauteArquivoImportacaoAction excluirLeiauteArquivoImportacaoAction;
	
	private ImprimirLeiauteArquivoImportacaoAction imprimirLeiauteArquivoImportacaoAction;
	
	private ListarLeiauteAction listarLeiauteAction;
	
	/**
	 * Map handed to the navigation controller; the include and edit hooks write the keys "ACAO"
	 * and "to" into it.
	 */
	private Map context = new HashMap();
	
	/**
	 * Responsavel pela inicialização da View
	 */
	public ViewManterLayoutImportacao() {
		super("Leiautes",false,false);
		// Building the full component tree here is what lets doShow use panelFiltro, tblLayout and
		// panelBotoes directly without null checks.
		initialize();
	}
	
	/**
	 * Método privado para definir os atributos necessários
	 * para o funcionamento da classe
	 */
	private void initialize() {
		add(getPanelDados());
	}
	
	private void carregaDados() {
		// Order matters: the query fills the form's list and page count, the table is then rebuilt
		// from that list, and the paging maximum is read last so it matches the new result.
		consultarListaLeiaute();
		preencherTabelaLeiaute();
		getPaginacao().setValorMaximo(getLeiauteForm().getNumeroDePaginas());
	}
	
	/*
	 * Este Metodo Recupera a Lista de Layouts Cadastrados
	 */
	private void consultarListaLeiaute() {
		try {
			// The action writes its results into the form. On a BBException the error is shown and
			// the caller still fills the table from whatever list the form holds.
			getListarLeiauteArquivoImportacaoAction().executar(getLeiauteForm());
		} catch (BBException e) {
			processarMensagemDeErro(this,e);
		}
	}
	
	/**
	 * Metodo que cria a Action para Listar Leiautes
	 * @return ListarLeiauteArquivoImportacaoAction
	 */
	private ListarLeiauteArquivoImportacaoAction getListarLeiauteArquivoImportacaoAction(){
		// Not cached: each call gets a new action from the factory, so the filter button keeps the
		// instance it was created with.
		return getActionFactory().novoListarLeiauteArquivoImportacaoAction();
	}
	
	/**
	 * Wraps each LeiauteTO in a DadosLayouts row; for example three TOs give three rows. A null or
	 * empty list gives an empty table, which also clears the previous rows.
	 */
	private void preencherTabelaLeiaute() {
		Collection<LeiauteTO> listaLeiaute = getLeiauteForm().getListaLeiauteTO();
		
		List<DadosLayouts> dados = getColecaoFactory().novoArrayList();
		if (!UtilColecao.isVazio(listaLeiaute)) {
			for (LeiauteTO leiauteTO : listaLeiaute) {
				dados.add(new DadosLayouts(leiauteTO));
			}
		}
		
		getTblLayout().setDataListTabela(dados);
	}
	
	private ListarLeiauteArquivoImportacaoForm getLeiauteForm() {
		// The cast holds because novoForm supplies a ListarLeiauteArquivoImportacaoForm.
		return (ListarLeiauteArquivoImportacaoForm) getForm();
	}

	/**
	 * Metodo de obtencao do Painel de dados
	 * @return um JPanel
	 */
	public JPanel getPanelDados() {
		if(!isReferencia(panelDados)) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setOpaque(false);
			panelDados.setLayout(getLayoutFactory().novoBorderLayout());
			// The table group, with the filter above the table, sits at the top and the
			// maintenance buttons fill the rest.
			panelDados.add(getPanelTabela(), BorderLayout.NORTH);
			panelDados.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelDados;
	}
	
	/**
	 * Metodo de obtencao do Painel da Tabela de Dados
	 * @return um JPanel
	 */
	public JPanel getPanelTabela() {
		if (!isReferencia(panelTabela)) {
			panelTabela = getPainelFactory().novoJPainel();
			panelTabela.setLayout(getLayoutFactory().novoBorderLayout());
			panelTabela.setOpaque(false);
			panelTabela.add(getPanelFiltro(), BorderLayout.NORTH);
			panelTabela.add(getTblLayout(), BorderLayout.CENTER);
		}
		return panelTabela;
	}
	
	/**
	 * Metodo que cria o painel de Filtro
	 * @return JPanel com as caracteristicas para Panel de Filtro
	 */
	public JPanel getPanelFiltro() {
		if (!isReferencia(panelFiltro)) {
			panelFiltro = getPainelFactory().novoJPainel();
			panelFiltro.setOpaque(false);
			// Fixed height of 70 with width 0, so the layout decides the width.
			panelFiltro.setPreferredSize(getLayoutFactory().novoDimension(0, 70));
			panelFiltro.setLayout(getLayoutFactory().novoGridLayout());
			panelFiltro.setBorder(BBJBordaOval.createOvalBorder("Filtro", 15));
			
			GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = getLayoutFactory().novoInsets(3,3,3,3);
			gbc.weightx = 0.8;
			gbc.gridx = 0;
			gbc.gridy = 0;
			panelFiltro.add(getCmbTipoImportacao(),gbc);
			
			// The same constraints are reused with only the row changed, so the combo takes row 0
			// and the filter button row 1.
			gbc.gridy = 1;
			panelFiltro.add(getPnlBotoes(),gbc);
			
			// Hidden by default; doShow shows it only in "DBT" mode.
			panelFiltro.setVisible(false);
		}
		
		return panelFiltro;
	}
	
	private JPanel pnlBotoes = null;
	
	public JPanel getPnlBotoes() {
		if(pnlBotoes == null){
			pnlBotoes = new JPanel();
			pnlBotoes.setLayout(new FlowLayout(FlowLayout.LEFT));
			pnlBotoes.add(getBtnFiltrar());
		    pnlBotoes.setOpaque(false);
		    pnlBotoes.setBackground(Color.red);
		}
		
		return pnlBotoes;
	}

	/**
	 * Metodo que cria o botao de Filtro
	 * @return um BBJButton
	 */
	public BBJButton getBtnFiltrar() {
		if (!isReferencia(btnFiltrar)) {
			// Bound to the list action; in "DBT" mode doShow loads the table through
			// carregaDadosFiltrados instead.
			btnFiltrar = getBotaoFactory().novoConsultar(getListarLeiauteArquivoImportacaoAction());
			btnFiltrar.setEnabled(true);
			btnFiltrar.setSize(100, 400);
			
		}
		return btnFiltrar;
	}
	
	/**
	 * Metodo de obtencao do ComboBox de Tipo de Importacao
	 * @return um BBJComboBoxTipoLeiauteLabel populado
	 */
	public BBJComboBoxTipoLeiauteLabel getCmbTipoImportacao() {
		if (!isReferencia(cmbTipoImportacao)) {
			cmbTipoImportacao = getPainelFactory()
					.novoBBJComboBoxTipoLeiauteLabel("Tipo do Arquivo:",
							false, 0, 100, 100);
			// The name matches the decorator property tipoLeiauteTO that doShow clears.
			cmbTipoImportacao.setName("tipoLeiauteTO");
			cmbTipoImportacao.getComboBoxTipoLeiaute().carregarQuantoTextoIdentificadorIgualDBT();
			cmbTipoImportacao.getComboBoxTipoLeiaute().setToolTipText("Selecione o Tipo de Arquivo");
			
			
		}
		
		return cmbTipoImportacao;
	}
	
	/**
	 * Metodo que cria a tabela de dados de Layout
	 * @return a tabela paginada de Layouts
	 */
	public BBJTablePagina<DadosLayouts> getTblLayout() {
		if (!isReferencia(tblLayout)) {
			// The paging listener is registered only here, inside the lazy branch, so it is added
			// once.
			BBJPaginacao paginacao = getBotoesPaginacao();
			tblLayout = getPainelFactory().novoBBJTablePagina(columnNames,
							columnSizes, columnAligment, "Lista de Leiautes",
							15, 5, paginacao);
			tblLayout.setName("colecaoDeLeiautes");
			
			BBJTable<DadosLayouts> tableModel = tblLayout.getTable()
					.getBbtModel();
			
			// Automatic ordering is off. Sorting instead goes through ordenarTabela, which passes
			// the sort to the list query.
			tableModel.setOrdenacaoAutomatica(false);
			// Property names indexed by model column; ordenarTabela reads the column index from
			// the model and looks it up here, so the order must stay aligned. Index 0 is empty and
			// index 1 maps to "textoDescricaoLeiaute".
			tableModel.setNomeColunas(new String[] { "", "textoDescricaoLeiaute",
					"tipoLeiauteTO.textoTipoOperacao",
					"numeroTamanhoRegistro" });
			
			tableModel.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					
					// Any command other than "SELECIONADO", including "EVENTO_ORDENACAO", disables
					// edit, delete and print, so a row must be selected again after a sort.
					habilitarBotoes(e.getActionCommand().equalsIgnoreCase("SELECIONADO"));
					if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						ordenarTabela();
					}
				}
			});
		}
		return tblLayout;
	}
	
	/**
	 * Método de ordenação da tabela de dados
	 */
	private void ordenarTabela() {
		// Sends the clicked column's property name and direction to the query, then re-queries and
		// refills, so the order comes from the query rather than from the rows already loaded.
		BBJTableImpl<DadosLayouts> table = getTblLayout().getTable();
		BBJTable<DadosLayouts> bbtModel = table.getBbtModel();
		//Pega o nome da coluna, não o título!
		String coluna = bbtModel.getNomeColunas()[bbtModel.getColunaordenada()];
		
		getLeiauteForm().getLeiauteTODecorator().setNomeColunaOrdenada(coluna);
		getLeiauteForm().getLeiauteTODecorator().setTipoOrdenacao(bbtModel.getTipoordenacao());
		consultarListaLeiaute();
		preencherTabelaLeiaute();
	}

	/**
	 * Edit, delete and print all need a selected row, so they are switched together.
	 */
	private void habilitarBotoes(boolean habilitar) {
		getBtnEditar().setEnabled(habilitar);
		getBtnExcluir().setEnabled(habilitar);
		getBtnImprimir().setEnabled(habilitar);
		
	}
	
	private BBJPaginacao getBotoesPaginacao() {
		BBJPaginacao paginacao = getPaginacao();

		// The new "paginacao" value is taken as an Integer page number and stored as the form's
		// current page, then that page is queried and shown. Moving to page 3, for example, sets
		// paginaAtual to 3 before the list action runs.
		paginacao.addPropertyChangeListener("paginacao",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						getLeiauteForm().setPaginaAtual(
								(Integer) evt.getNewValue());
						consultarListaLeiaute();
						preencherTabelaLeiaute();
					};
				});
		return paginacao;
	}
	
	/**
	 * Metodo que obtem o painel de botoes
	 * @return uma painel preenchido com as seguintes opcoes de botao
	 * "Novo", "Editar", "Excluir", "Imprimir", "Voltar"  
	 */
	public BBJPanelBotoesManut getPanelBotoes() {
		if (!isReferencia(panelBotoes)) {
			panelBotoes = new BBJPanelBotoesManut(-1);
			// Clears anything the panel added itself, so only these five buttons appear, in this
			// order.
			panelBotoes.removeAll();
			// inclusao dos botoes
			panelBotoes.add(getBtnNovo());
			panelBotoes.add(getBtnEditar());
			panelBotoes.add(getBtnExcluir());
			panelBotoes.add(getBtnImprimir());
			panelBotoes.add(getBtnVoltar());

			panelBotoes.setVisible(true);			
		}
		return panelBotoes;
	}
	
	/**
	 * Metodo que cria o botao de Novo
	 * @return um BBJButton
	 */
	public BBJButton getBtnNovo() {
		if (!isReferencia(btnNovo)) {
			btnNovo = getBotaoFactory().novoNovo(getCarregarIncluirLayoutArquivoImportacaoAction());
		}
		return btnNovo;
	}
	
	/**
	 * tipoTela 1 marks an include in progress; when "DBT" mode shows this view again, it reloads
	 * the filtered table instead of showing only the filter.
	 */
	public void preExecucaoCarregarIncluirLeiauteArquivoImportacaoAction(){
		getLeiauteForm().setTipoTela(1);
		
	}
	
	/**
	 * tipoTela 2 marks an edit in progress and has the same effect on doShow as 1.
	 */
	public void preExecucaoCarregarEditarLeiauteArquivoImportacaoAction(){
		getLeiauteForm().setTipoTela(2);
		
	}
	
	/**
	 * Tells the target view it is in include mode, opens it without the selected TO and adds a
	 * "Novo Leiaute" breadcrumb.
	 */
	public void posExecucaoCarregarIncluirLeiauteArquivoImportacaoAction(){
		getContext().put("ACAO", Constants.INCLUIR);
		// Chamada a Classe de navegação para envio da tela selecionada
		ViewController.getInstance().goToView(
				"GACMANTERLAYOUTNOVO", getContext(), false);
		
		// Incluindo no Mapa de Navegação
		BBJMigalha.getInstance().Empilhar("GACMANTERLAYOUTNOVO", "Novo Leiaute");
	}
	
	/**
	 * Metodo que cria o botao de Editar
	 * @return um BBJButton
	 */
	public BBJButton getBtnEditar() {
		if (!isReferencia(btnEditar)) {
			btnEditar = getBotaoFactory().novoEditar(getCarregarEditarLayoutArquivoImportacaoAction());
			// Starts disabled until a row is selected.
			btnEditar.setEnabled(false);
			
		}
		return btnEditar;
	}
	
	/**
	 * Include and edit open the same view; "ACAO" tells them apart, and edit also passes the
	 * selected layout under "to".
	 */
	public void posExecucaoCarregarEditarLeiauteArquivoImportacaoAction(){
		getContext().put("ACAO", Constants.EDITAR);	
		getContext().put("to", getLeiauteForm().getLeiauteTOSelecionado());
		// Chamada a Classe de navegação para envio da tela selecionada
		ViewController.getInstance().goToView(
				"GACMANTERLAYOUTNOVO", getContext(), false);
		
		// Incluindo no Mapa de Navegação
		BBJMigalha.getInstance().Empilhar("GACMANTERLAYOUTNOVO", "Editar Leiaute");
		
		
	}
	
	/**
	 * Metodo que cria a Action para recuperar dados do Layout Editado
	 * @return CarregarEditarLeiauteArquivoImportacaoAction
	 */
	private CarregarEditarLeiauteArquivoImportacaoAction getCarregarEditarLayoutArquivoImportacaoAction(){
		return getActionFactory().novoCarregarEditarLeiauteArquivoImportacaoAction();
	}
	
	/**
	 * Metodo que cria a Action para preparar a inclusao de Layout
	 * @return CarregarIncluirLeiauteArquivoImportacaoAction
	 */
	private CarregarIncluirLeiauteArquivoImportacaoAction getCarregarIncluirLayoutArquivoImportacaoAction(){
		return getActionFactory().novoCarregarIncluirLeiauteArquivoImportacaoAction();
	}

	/**
	 * Metodo que cria o botao de Excluir Layout
	 * @return um BBJButton
	 */
	public BBJButton getBtnExcluir() {
		if (!isReferencia(btnExcluir)) {
			btnExcluir = getBotaoFactory().novoExcluir(getExcluirLeiauteArquivoImportacaoAction());
			btnExcluir.setEnabled(false);
		}
		return btnExcluir;
	}
	
	public void preExecucaoExcluirLeiauteArquivoImportacaoAction(){
		// tipoTela 3 is not 1 or 2, so a later "DBT" doShow shows only the filter.
		getLeiauteForm().setTipoTela(3);
	}
	
	/**
	 * Shows message MP003 first. In "DBT" mode it reloads with the current filter; otherwise it
	 * drops the decorator, and with it any sort or filter, then reloads the full list.
	 */
	public void posExecucaoExcluirLeiauteArquivoImportacaoAction(){
		//Atualiza a Lista de registros
		BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		
		if("DBT".equals(getServicoAtual())){
			carregaDadosFiltrados();
		}else{
			getLeiauteForm().setleiauteTODecorator(null);
			carregaDados();
			
		}
	}
	
	public void preExecucaoListarLeiauteAction(){
		// Empties the table before the filter query runs, so rows from the earlier filter are not
		// shown alongside the new search.
		List<DadosLayouts> dados = getColecaoFactory().novoArrayList();
		getTblLayout().setDataListTabela(dados);
	}
	
	/**
	 * Uses the filter list action rather than the full list action. A BBException is printed and
	 * not shown, and the table and paging maximum are still refreshed from the form.
	 */
	public void carregaDadosFiltrados() {
		try {
			consultarListaLeiauteFiltrado();
		} catch (BBException e) {
			e.printStackTrace();
		}
		preencherTabelaLeiaute();
		getPaginacao().setValorMaximo(getLeiauteForm().getNumeroDePaginas());
	}
	
	private void consultarListaLeiauteFiltrado() throws BBException {
		getListarListarLeiauteAction().executar(getLeiauteForm());
	}
	
	private ListarLeiauteAction getListarListarLeiauteAction() {
		// A new action is created on every call.
		return getActionFactory().novoListarLeiauteAction();
	}


	/**
	 * Metodo que cria o botao de Imprimir
	 * @return um BBJButton
	 */
	public BBJButton getBtnImprimir() {
		if (!isReferencia(btnImprimir)) {
			btnImprimir = getBotaoFactory().novoImprimir(getImprimirLeiauteArquivoImportacaoAction());
		}
		return btnImprimir;
	}
	
	public void posExecucaoImprimirLeiauteArquivoImportacaoAction(){
		imprimirDadosLeiaute();
	}
	
	private void imprimirDadosLeiaute() {
		try {
			// The compiled report is loaded from the classpath. Only JRException is caught and
			// shown.
			InputStream inputStream = UtilArquivo.getInputStream(CAMINHO_RELATORIO);
			JasperPrint impressao = null;

			Map<String, Object> mapa = getMapaParametros();
			// The report receives this fixed contact text as a parameter in addition to those from
			// getMapaParametros.
			mapa
					.put(
							"telefonesOuvidoria",
							"Suporte Técnico: 0000-0000 (capitais e regiões metropolitanas) e "
									+ "0800-000-0000 (demais localidades) SAC: 0800-000-0001 / Ouvidoria: 0800-000-0002");
			// Rows come from the selected layout's fields, each wrapped in a
			// CamposLeiauteTODecorator.
			impressao = JasperFillManager.fillReport(inputStream, mapa,
					new RelatorioDataSource(getColecaoCamposLeiauteTODecorator()));

			// Passing false keeps the viewer from ending the application when its window closes.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (JRException e) {
			processarMensagemDeErro(this,e);
		}
	}
	
	/*
	 * Esse método retorna o Mapa Populado para a Impressão 
	 */
	private Map<String, Object> getMapaParametros() {
		// Needs a selected layout, since its fields are read with no null check. The keys are the
		// report's parameter names, and nomeLeiaute is sent empty.
		Map mapa = ColecaoFactory.getInstance().novoHashMap();
		LeiauteTO leiauteTOSelecionado = getLeiauteForm().getLeiauteTOSelecionado();
		
		mapa.put("tamanhoRegistro", leiauteTOSelecionado
				.getNumeroTamanhoRegistro());
		mapa.put("descricaoLeiaute", leiauteTOSelecionado
				.getTextoDescricaoLeiaute());
		mapa.put("nomeLeiaute", "");
		// The logo goes to the report as an InputStream rather than a path.
		mapa.put("logoBB", UtilArquivo.getInputStream(CAMINHO_IMAGEM));
		mapa.put("tipoLeiaute", leiauteTOSelecionado.getTipoLeiauteTO().toString());
		
		return mapa;
	}

	private String getPathSistema() {
		return removePrefixo("/", getClass().getResource("/").getPath());
	}

	private String removePrefixo(String prefixo, String texto) {
		// Only reorders the arguments for UtilString.removerPrefixo, which takes the text first.
		return UtilString.removerPrefixo(texto, prefixo);
	}
	
	@Override
	public void doShow(Map context) {
		setVisible(true);
		
		if ("GAC".equals(getServicoAtual())) {
			getLeiauteForm().getLeiauteTODecorator().setTipoLeiauteTO(null);
			panelFiltro.setVisible(false);
			tblLayout.setVisible(true);
			panelBotoes.setVisible(true);
			tblLayout.getPanelTabela().setBorder(BBJBordaOval.createOvalBorder("Lista de Leiautes", 15));
			getLeiauteForm().getLeiauteTODecorator().setNomeColunaOrdenada("textoDescricaoLeiaute");
			getLeiauteForm().getLeiauteTODecorator().setTipoOrdenacao("ASC");
			carregaDados();
			getBtnNovo().requestFocus();
		} else if ("DBT".equals(getServicoAtual())) { // DBT, preparar a tela para o filtro
			Integer tipoTela = null;
			// The map may be null, so "ACAO" is read only when there is a map; a missing key
			// leaves tipoTela null and skips the reset.
			if(isReferencia(context)){
				tipoTela = (Integer)context.get("ACAO");
			}
			if(tipoTela != null &&  tipoTela.intValue() == 0){
				getLeiauteForm().setTipoTela(0);
				getLeiauteForm().getLeiauteTODecorator().setTipoLeiauteTO(null);
				// Index 0 puts the combo back to its first item, which lines up with the cleared
				// type filter.
				getCmbTipoImportacao().getComboBoxTipoLeiaute().setSelectedIndex(0);
			}       
			
			if(getLeiauteForm().getTipoTela() == 1 || getLeiauteForm().getTipoTela() == 2){
				panelFiltro.setVisible(true);
				tblLayout.setVisible(true);
				panelBotoes.setVisible(true);
				carregaDadosFiltrados();
			} else{
				// Any other tipoTela, such as 0 or 3, clears the filter and hides the table and
				// buttons until the user filters.
				getLeiauteForm().getLeiauteTODecorator().setTipoLeiauteTO(null);
				panelFiltro.setVisible(true);
				tblLayout.setVisible(false);
				panelBotoes.setVisible(false);
			}
			getCmbTipoImportacao().requestFocus();
		}
		
		getBtnEditar().setEnabled(false);
		getBtnExcluir().setEnabled(false);
		getBtnImprimir().setEnabled(false);
		// Only makes sure the filter button exists; the initial build has already created it.
		getBtnFiltrar();
		
	}

	@Override
	public void doClose(Map context) {
		// Hides the frame first, then lets the base class do its own closing.
		setVisible(false);
		super.doClose(context);
	}

	public ExcluirLeiauteArquivoImportacaoAction getExcluirLeiauteArquivoImportacaoAction() {
		if (!isReferencia(excluirLeiauteArquivoImportacaoAction)) {
			excluirLeiauteArquivoImportacaoAction = getActionFactory().novoExcluirLeiauteArquivoImportacaoAction();
		}
		return excluirLeiauteArquivoImportacaoAction;
	}
	
	/**
	 * Metodo que cria o botao de Voltar para a tela principal
	 * @return um BBJButton
	 */
	public BBJButton getBtnVoltar() {
		if (!isReferencia(btnVoltar)) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}
	
	public Map getContext() {
		// Recreates the map if setContext was given null, so the hooks can always write into it.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}
	
	public void setContext(Map context) {
		this.context = context;
	}
 
	@Override
	public void posExecucaoFecharAction() {
		// Closing from the close action passes no context.
		doClose(null);
		
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// Supplies the form type that getLeiauteForm casts to.
		return getFormFactory()
				.novoListarLeiauteArquivoImportacaoForm();
	}

	/**
	 * @return the imprimirLeiauteArquivoImportacaoAction
	 */
	public ImprimirLeiauteArquivoImportacaoAction getImprimirLeiauteArquivoImportacaoAction() {
		if (!UtilObjeto.isReferencia(imprimirLeiauteArquivoImportacaoAction)) {
			imprimirLeiauteArquivoImportacaoAction = getActionFactory().novoImprimirLeiauteArquivoImportacaoAction();
		}
		return imprimirLeiauteArquivoImportacaoAction;
	}
	
	/**
	 * @param imprimirLeiauteArquivoImportacaoAction the imprimirLeiauteArquivoImportacaoAction to set
	 */
	public void setImprimirLeiauteArquivoImportacaoAction(
			ImprimirLeiauteArquivoImportacaoAction imprimirLeiauteArquivoImportacaoAction) {
		this.imprimirLeiauteArquivoImportacaoAction = imprimirLeiauteArquivoImportacaoAction;
	}
	
	public String getNomeaplicacao() {
		// Returns an empty string when unset, including after setNomeaplicacao(null).
		if(nomeaplicacao == null){
			nomeaplicacao = new String("");
		}
		return nomeaplicacao;
	}

	public void setNomeaplicacao(String nomeaplicacao) {
		this.nomeaplicacao = nomeaplicacao;
	}

	private List<CamposLeiauteTODecorator> getColecaoCamposLeiauteTODecorator(){
		List<CamposLeiauteTODecorator> colecaoCamposLeiauteTODecorator = new ArrayList<CamposLeiauteTODecorator>();
		
		// Requires a selected layout with a non-null field set; the rows follow that set's
		// iteration order.
		Set<CamposLeiauteTO> camposLeiauteTOs = getLeiauteForm().getLeiauteTOSelecionado().getCamposLeiauteTOs();
		for (CamposLeiauteTO camposLeiauteTO : camposLeiauteTOs) {
			colecaoCamposLeiauteTODecorator.add( new CamposLeiauteTODecorator( camposLeiauteTO));
		}
		return colecaoCamposLeiauteTODecorator;
	}
	
}
