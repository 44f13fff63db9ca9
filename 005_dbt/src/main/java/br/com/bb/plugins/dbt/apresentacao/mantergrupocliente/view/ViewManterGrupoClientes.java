/*
 * Builds and drives a window that lists client groups in a paged, sortable table, with buttons to
 * add, edit, delete, print and go back. Each refresh goes through preencherTela, which runs the
 * query action on the form, wraps the form's records as DadosGrupo rows for the table and updates
 * the pager's maximum. Paging and header sorting first write the new page or sort column into the
 * form, then refresh. The posExecucao methods, named after the new, edit, delete and print
 * actions, open a popup, show a message or print. Each of the first three then reloads the list.
 */
package br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.CarregarPopupGrupoClientesEditarAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.CarregarPopupGrupoClientesNovoAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ConsultarListaGruposClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ExcluirGrupoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.action.ImprimirListaGrupoClientesAction;
import br.com.bb.plugins.dbt.apresentacao.mantergrupocliente.form.ManterGrupoClienteForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosGrupo;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGrupoClientesDecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewManterGrupoClientes extends DBTBasicInternalFrame {

	private JPanel paineltitulo = null;
	private JPanel panelPrincipal = null;
	private JPanel panelDados = null;
	/**
	 * Parallel arrays with one entry per column: header, width and alignment. The field paths
	 * passed to setNomeColunas in getTableGrupos must keep the same column order.
	 */
	private final String[] columnNames = { "Convênio", "Grupo" };
	private final int[] columnSizes = { 100, 300 };
	private final int[] columnAligment = { 2, 2 };
	private BBJTablePagina<DadosGrupo> tableGrupo = null;

	private JPanel panelBotoes = null;
	private BBJButton btnNovo, btnEditar, btnExcluir, btnVoltar;

	private BBJPaginacao paginacao = null;

	private Map context;

	private BBJButton btnImprimir;

	/**
	 * True only around the first load in doShow. The empty-list message therefore appears when the
	 * window opens, but not after paging, sorting or edits.
	 */
	boolean exibirMensagemVazio;

	/**
	 * @return the paginacao
	 */
	public BBJPaginacao getPaginacao() {
		// Created once. getBotoesPaginacao and doShow work on this same instance, so its listener
		// and its range belong together.
		if (!isReferencia(paginacao)) {
			paginacao = getPainelFactory().novoBBJPaginacao();
		}
		return paginacao;
	}

	/**
	 * @param paginacao
	 *            the paginacao to set
	 */
	public void setPaginacao(BBJPaginacao paginacao) {
		this.paginacao = paginacao;
	}

	/**
	 * Cria a janela de consulta de grupos
	 */
	public ViewManterGrupoClientes() {
		super("Consultar Grupos", false, false);

		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.add(getPanelPrincipal());
	}

	/**
	 * This method initializes panelPrincipal
	 * 
	 * @return JPanel
	 */
	public JPanel getPanelPrincipal() {

		if (!isReferencia(panelPrincipal)) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
			panelPrincipal.setOpaque(false);
			panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	/**
	 * This method initializes tableGrupo
	 * 
	 * @return BBJTablePagina
	 */
	public BBJTablePagina<DadosGrupo> getTableGrupos() {
		if (!isReferencia(tableGrupo)) {
			// Building the table also builds the pager through getBotoesPaginacao, which registers
			// the page listener. Since the table is built only once, the listener is added once.
			tableGrupo = getPainelFactory().novoBBJTablePagina(this.columnNames, this.columnSizes, this.columnAligment, "", 0, 5, getBotoesPaginacao());
			BBJTable<DadosGrupo> tableModel = tableGrupo.getTable().getBbtModel();

			tableGrupo.getTable().setModel(tableModel);
			tableModel.setOrdenacaoAutomatica(true);
			// Sort field paths in column order: Convênio maps to the agreement number and Grupo to
			// the description.
			tableModel.setNomeColunas(new String[] { "convenioDebitoTO.convenioTO.numeroConvenio", "textoDescricao" });
			tableGrupo.setName("listaGrupoClienteTabela");

			tableModel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Any event other than SELECIONADO disables edit, delete and print. This
					// includes sort events, which also trigger the reload below.
					habilitarBotoes(e.getActionCommand().equalsIgnoreCase("SELECIONADO"));
					if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						ordenarTabela();
					}
				}
			});
		}
		return tableGrupo;
	}

	/**
	 * Repassa a ordenação escolhida na tabela ao form e recarrega a tela
	 */
	private void ordenarTabela() {
		// Copies the table's chosen column and direction into the form's decorator before
		// preencherTela runs the query on the form.
		BBJTableImpl<DadosGrupo> table = getTableGrupos().getTable();
		BBJTable<DadosGrupo> bbtModel = table.getBbtModel();
		getManterGrupoClienteForm().getClienteRecebimentoTODecorator().setNomeColunaOrdenada(bbtModel.getNomeColunaOrdenada());
		getManterGrupoClienteForm().getClienteRecebimentoTODecorator().setTipoOrdenacao(bbtModel.getTipoordenacao());
		this.preencherTela();
	}

	/**
	 * Carrega Tabela na Tela
	 */
	private void preencherTabelaGrupoCliente() {
		// getColecaoDeRegistros reads the form's paginator, so the query must already have run.
		// preencherTela keeps that order.
		Collection<GrupoClienteRecebimentoTO> listaGrupo = getManterGrupoClienteForm().getColecaoDeRegistros();
		List<DadosGrupo> dados = new ArrayList<DadosGrupo>();

		for (GrupoClienteRecebimentoTO grupo : listaGrupo) {
			dados.add(new DadosGrupo(grupo));
		}
		getTableGrupos().addDataListTabela(dados);

		// The pager's maximum is refreshed from the form's page count on every load, not just when
		// the window opens.
		getPaginacao().setValorMaximo(this.getForm().getNumeroDePaginas());
		// Print is enabled only when rows exist. An empty list leaves print as it was and shows
		// MP004 only during the first load.
		if (UtilColecao.isVazio(listaGrupo)) {
			if (exibirMensagemVazio) {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
		} else {
			getBtnImprimir().setEnabled(true);
		}
	}

	private void consultarListaGrupoCliente() {
		ConsultarListaGruposClienteAction action = getDBTActionFactory().novoConsultarListaGruposClienteAction();
		action.executar(getManterGrupoClienteForm());
	}

	private BBJPaginacao getBotoesPaginacao() {
		BBJPaginacao paginacao = getPaginacao();
		paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {

			public void propertyChange(PropertyChangeEvent evt) {
				// The page from the event is stored on the form's decorator, then the whole list
				// is queried again.
				ViewManterGrupoClientes.this.getManterGrupoClienteForm().setPaginaAtual((Integer) evt.getNewValue());
				preencherTela();				
			}
		});
		return paginacao;
	}

	/**
	 * Matches novoForm, which creates a ManterGrupoClienteForm for this window.
	 */
	private ManterGrupoClienteForm getManterGrupoClienteForm() {
		return (ManterGrupoClienteForm) this.getForm();
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterGrupoClienteForm();
	}

	/**
	 * Seta a Propriedade Habilitar dos Botoes
	 * 
	 * @param habilitar
	 */
	private void habilitarBotoes(boolean habilitar) {
		// Edit, delete and print all depend on a selected row, so they are switched on and off
		// together.
		getBtnEditar().setEnabled(habilitar);
		getBtnExcluir().setEnabled(habilitar);
		getBtnImprimir().setEnabled(habilitar);
	}

	public JPanel getPanelDados() {
		if (!isReferencia(panelDados)) {
			panelDados = new JPanel();
			panelDados.setLayout(new BorderLayout());
			panelDados.setOpaque(false);
			panelDados.add(getPaineltitulo(), BorderLayout.NORTH);
			panelDados.add(this.getTableGrupos(), BorderLayout.CENTER);

		}

		return panelDados;
	}

	/**
	 * This method initializes paineltitulo
	 * 
	 * @return JPanel
	 */
	public JPanel getPaineltitulo() {
		if (!isReferencia(paineltitulo)) {
			paineltitulo = new JPanel();
			paineltitulo.setOpaque(false);
			paineltitulo.setLayout(new BoxLayout(paineltitulo, BoxLayout.X_AXIS));
			paineltitulo.add(Box.createRigidArea(new Dimension(12, 0)));
			paineltitulo.add(new BBJLabel("Selecione o Grupo de Clientes e escolha a opção desejada."));
			paineltitulo.setPreferredSize(new Dimension(200, 20));
			paineltitulo.setSize(new Dimension(200, 20));
		}
		return paineltitulo;
	}

	/**
	 * This method initializes panelBotoes
	 * 
	 * @return JPanel
	 */
	public JPanel getPanelBotoes() {
		if (!isReferencia(panelBotoes)) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnNovo(), null);
			panelBotoes.add(getBtnEditar(), null);
			panelBotoes.add(getBtnExcluir(), null);
			panelBotoes.add(getBtnImprimir(), null);
			panelBotoes.add(getBtnVoltar(), null);
		}
		return panelBotoes;
	}

	/**
	 * This method initializes btnNovo
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnNovo() {
		if (!isReferencia(btnNovo)) {
			CarregarPopupGrupoClientesNovoAction action = getDBTActionFactory().novoCarregarPopupGrupoClientesNovoAction();
			btnNovo = getBotaoFactory().novoNovo(action);
		}
		return btnNovo;
	}

	public void posExecucaoCarregarPopupGrupoClientesNovoAction() {
		// The same context map serves both popups. ACAO is 1 here and 2 in the edit path, and
		// preencherTela follows the popup's doShow.
		getContext().put("ACAO", 1);
		ControlableView view = ViewController.getInstance().goToView("DBTNOVOGRUPOCLIENTEPOPUP", getContext(), false);
		view.doShow(getContext());
		preencherTela();
	}

	/**
	 * This method initializes btnEditar
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnEditar() {
		if (!isReferencia(btnEditar)) {
			CarregarPopupGrupoClientesEditarAction action = getDBTActionFactory().novoCarregarPopupGrupoClientesEditarAction();
			btnEditar = getBotaoFactory().novoEditar(action);
		}
		return btnEditar;
	}

	public void posExecucaoCarregarPopupGrupoClientesEditarAction() {
		getContext().put("ACAO", 2);
		// The checked rows go under colecao. Unlike the new path, goToView here gets null, and the
		// context reaches the popup only through doShow.
		getContext().put("colecao", this.getTableGrupos().getTable().getItensChecadosCheckBox());
		ControlableView view = ViewController.getInstance().goToView("DBTEDITARGRUPOCLIENTEPOPUP", null, false);
		view.doShow(getContext());
		preencherTela();
	}

	/**
	 * This method initializes btnExcluir
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnExcluir() {
		if (!isReferencia(btnExcluir)) {
			ExcluirGrupoClienteAction acao = getDBTActionFactory().novoExcluirGrupoClienteAction();
			btnExcluir = getBotaoFactory().novoExcluir(acao);
		}
		return btnExcluir;
	}

	public void posExecucaoExcluirGrupoClienteAction() {
		// Shows MP003, then reloads the list without changing the current page.
		BBJPopupMensagem.exibirMensagem(this.getMensagem("MP003"));
		preencherTela();
	}

	/**
	 * This method initializes btnVoltar
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnVoltar() {
		if (!isReferencia(btnVoltar)) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		super.posExecucaoFecharAction();
	}

	@Override
	public void doShow(Map context) {
		setVisible(true);
		// The page is reset before the first load, so a reopened window queries page 1, the page
		// the pager is reset to below, not the page it was left on.
		getManterGrupoClienteForm().setPaginaAtual(1);
		// Turned on only for this load, so that an empty result shows MP004 once when the window
		// opens.
		exibirMensagemVazio = true;
		preencherTela();
		exibirMensagemVazio = false;
		getBtnNovo().requestFocus();
		// The form does not override getTODecoratorParaOrdenacao, so this sort order goes to a new
		// decorator and no query reads it; the table sorts its own rows (ordenacaoAutomatica).
		getManterGrupoClienteForm().getTODecoratorParaOrdenacao().setNomeColunaOrdenada("textoDescricao");
		getManterGrupoClienteForm().getTODecoratorParaOrdenacao().setTipoOrdenacao("ASC");
		// After the load, the pager goes back to position 1, its maximum is recomputed and it is
		// redrawn.
		getPaginacao().setValorPos(1);
		getPaginacao().setValorMaximo(this.getForm().getNumeroDePaginas());
		this.getPaginacao().atualiza();
	}

	public void preencherTela() {

		// Order matters: the query must fill the form before the table reads its records.
		consultarListaGrupoCliente();
		preencherTabelaGrupoCliente();
	}

	public Map getContext() {
		// Created once and kept. Keys put by one popup path, such as ACAO or colecao, stay in the
		// map for later calls.
		if (!UtilObjeto.isReferencia((context))) {
			context = new HashMap();
		}
		return context;
	}

	/**
	 * This method initializes btnImprimir
	 * 
	 * @return BBJButton
	 */
	protected BBJButton getBtnImprimir() {
		if (!isReferencia(btnImprimir)) {
			ImprimirListaGrupoClientesAction acao = getDBTActionFactory().novoImprimirListaGrupoClientesAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return btnImprimir;
	}

	public void posExecucaoImprimirListaGrupoClientesAction() {
		// Prints when getColecaoDeRegistros returns a reference, and shows MP004 when it does not.
		if (isReferencia(getManterGrupoClienteForm().getColecaoDeRegistros())) {
			this.imprimirGrupos();
		} else {
			BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem("MP004"));
		}
	}

	private void imprimirGrupos() {
		JasperPrint impressao = null;
		try {

			// Fills the list-of-groups report with the map below as parameters and the converted
			// groups as data. Passing false makes the viewer close without exiting the
			// application.
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_LISTA_GRUPO_DR_CLIENTES, this.getMapaSubRelatorio(), this.getListaGrupos());

			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);

		} catch (BBException e) {
			// Report errors and application errors both go to the same handler, and no viewer is
			// shown.
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	@SuppressWarnings("unchecked")
	private Map getMapaSubRelatorio() {
		// Report parameters: a fixed contact text and the input stream of the agreements
		// sub-report.
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades) SAC: 0800000-0002 / Ouvidoria: 0800-000-0003");
		mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_LISTA_CONVENIOS_CONVENENTE));
		return mapa;
	}

	private Collection<RelatorioGrupoClientesDecorator> getListaGrupos() {
		Collection<RelatorioGrupoClientesDecorator> colecaoDecorator = new ArrayList<RelatorioGrupoClientesDecorator>();
		// Uses the same records the table shows, so the report covers the result loaded last.
		Collection<GrupoClienteRecebimentoTO> lista = getManterGrupoClienteForm().getColecaoDeRegistros();
		for (GrupoClienteRecebimentoTO to : lista) {
			colecaoDecorator.add(novoRelatorioGrupoClientesDecorator(to));
		}
		return colecaoDecorator;
	}

	private RelatorioGrupoClientesDecorator novoRelatorioGrupoClientesDecorator(GrupoClienteRecebimentoTO to) {
		RelatorioGrupoClientesDecorator retorno = new RelatorioGrupoClientesDecorator();
		// Both fields start empty, so the report gets empty text instead of null when the
		// agreement number is null or the description is empty.
		retorno.setConvenio("");
		retorno.setGrupo("");

		if (to.getConvenioDebitoTO().getConvenioTO().getNumeroConvenio() != null) {
			retorno.setConvenio(to.getConvenioDebitoTO().getConvenioTO().getNumeroConvenio().toString());
		}

		if (!to.getTextoDescricao().equals("")) {
			retorno.setGrupo(to.getTextoDescricao());
		}

		return retorno;
	}
}
