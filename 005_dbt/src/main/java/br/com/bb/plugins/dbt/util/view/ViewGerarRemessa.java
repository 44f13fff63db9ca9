package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.GerarResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ImprimirListaLancamentoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.RecuperaRecebimentosGerarAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.business.GerarRemessaDeDebitoAutomaticoBO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.instancia.ConversorDeUtilDateParaStringNoPadrao;
import br.com.jalvedor.generico.excecao.ConversorException;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeString;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Swing screen for choosing a convênio, marking its receipts and generating the remission; it
 * observes the form's progress notifier so the progress bar tracks processing.
 */
public class ViewGerarRemessa extends DBTBasicInternalFrame implements Observer {

	/** Variaveis para montar o JTable */
	private final String[] columnNames = { "Cliente", "Data do Débito", "Valor" };

	private final int[] columnSizes = new int[] { 200, 150, 150 };

	private final int[] columnAligment = { SwingConstants.LEFT,
			SwingConstants.RIGHT, SwingConstants.RIGHT };

	private BBJComboBoxConvenioLabel<ConvenioTO> comboConvenio;

	private BBJButton btnConsultar;

	private BBJButton btnMarcarTodos;

	private BBJButton btnDesmarcarTodos;

	private BBJPanelBotoesManut panelBotoes;

	private JPanel panelTabela;

	private JPanel panelPrincipal;

	private JPanel panelCombo;

	private JPanel panelCentro = null;

	private JPanel panelLabels;

	/** Contém o botao de Confirmar */
	private BBJButton btnConfirmar;

	/** Contem o botao Voltar */
	private BBJButton bntVoltar;

	/** Labels de Total e Total de Registros */
	private BBJLabel labelTotal;
	private BBJLabel labelTotalRegistros;

	/** Tabela mostrada na tela */
	private BBJTableScrollPane<GerarRemessaDeDebitoAutomaticoBO> tableModel;

	/** Combo de Convênios Disponíves para o usuário logado */
	private Map<String, String> opcoesConvenio;

	private BBJProgressBar bbprogress;

	private JPanel panelProgresso = null;

	private BBJButton btnImprimir;

	public ViewGerarRemessa() {
		super("Gerar Remessa", false, false);
		setVisible(true);
		initComponents();
	}

	private void initComponents() {

		add(getPanelPrincipal());
		carregaTabela();

		/**
		 * Colocando como observer para atualizar barra de progresso
		 */
		getGerarRemessaForm().getNotificaProcessarRemessa().addObserver(this);

	}

	/**
	 * Retorna o panel
	 * 
	 * @return
	 */
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());

			JPanel panelComboDicas = new JPanel();
			panelComboDicas.setOpaque(false);
			panelComboDicas.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(6, 15, 6, 6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = .99;

			panelComboDicas.add(getPanelCombo(), gbc);

			gbc.insets = new Insets(6, 4, 6, 6);

			JPanel panelNorte = new JPanel();
			panelNorte.setLayout(new BorderLayout());
			panelNorte.setPreferredSize(new Dimension(0, 60));
			panelNorte.setOpaque(false);
			panelNorte.add(panelComboDicas, BorderLayout.WEST);

			panelPrincipal.add(panelNorte, BorderLayout.NORTH);
			panelPrincipal.add(getPanelCentro(), BorderLayout.CENTER);
		}

		return panelPrincipal;
	}

	public JPanel getPanelCentro() {

		if (panelCentro == null) {

			panelCentro = new JPanel();
			panelCentro.setLayout(new BorderLayout());
			panelCentro.setOpaque(false);

			JPanel panelTab = new JPanel();
			panelTab.setOpaque(false);
			panelTab.setLayout(new BoxLayout(panelTab, BoxLayout.Y_AXIS));
			panelTab.add(getPanelTabela());

			JPanel panelBotoesDicas = new JPanel();
			panelBotoesDicas.setOpaque(false);
			panelBotoesDicas.setLayout(new BorderLayout());

			panelBotoesDicas.add(getPanelLabels(), BorderLayout.NORTH);
			panelBotoesDicas.add(getPanelBotoes(), BorderLayout.CENTER);

			panelTab.add(getPanelProgresso());
			panelTab.add(panelBotoesDicas);

			panelCentro.add(panelTab, BorderLayout.NORTH);
		}

		return panelCentro;
	}

	/**
	 * Metodo usado para carregar a tabela
	 */
	private void carregaTabela() {

		// Total of the loaded receipts; null values are skipped, not counted as zero. Example:
		// values 10.0, null and 5.5 give 15.5 over 3 records.
		double total = 0;
		Vector<GerarRemessaDeDebitoAutomaticoBO> dados = new Vector<GerarRemessaDeDebitoAutomaticoBO>();
		List<RecebimentoDebitoTO> lista = getGerarRemessaForm()
				.getColecaoRecebimento();

		for (RecebimentoDebitoTO recebimentoDebitoTO : lista) {
			dados.add(new GerarRemessaDeDebitoAutomaticoBO(recebimentoDebitoTO));
			if (recebimentoDebitoTO.getValorRecebimento() != null)
				total = total + recebimentoDebitoTO.getValorRecebimento().doubleValue();
		}
		getLabelTotal().setText(
				"Valor Total: " + UtilFormatadorDeReal.formatar(total) + "  ");
		getLabelTotalRegistros().setText(
				String.format(" Total de Registros: %s", lista.size()));
		getTableModel().getBbtModel().setDataListTabela(dados);

		/*
		 * Os botões de imprimir e marcar todos só são habilitados caso exista
		 * pelo menos um registro da tabela
		 */
		getBtnImprimir().setEnabled(!UtilColecao.isVazio(dados));
		getBtnMarcarTodos().setEnabled(!UtilColecao.isVazio(dados));

	}

	@Override
	public void inicializaTela() {

		/** Deve ser setado o valor 0 */
		getBbprogress().setValoratual(0);

		// Order matters: the combo is reloaded and the list emptied before the table is redrawn
		// and the buttons recomputed from the now empty selection.
		getCmbConvenio().getComboBoxConvenio().carregarComFiltro();
		getGerarRemessaForm().setColecaoRecebimento(
				new ArrayList<RecebimentoDebitoTO>());
		carregaTabela();
		habilitarBotoes();
		getCmbConvenio().requestFocus();
	}

	@Override
	public void doShow(Map context) {
		inicializaTela();
		setVisible(true);
		super.doShow(context);
	}

	/**
	 * Método que retorna o mapa de opções do combo de convênio, o mapa serve
	 * para exibir os convênios na tela
	 */
	public Map<String, String> getOpcoesConvenio() {
		if (opcoesConvenio == null) {
			opcoesConvenio = new TreeMap<String, String>();
		}
		return opcoesConvenio;
	}

	/**
	 * Cria o botão de (Lupia) Consultar
	 * 
	 * @return
	 */
	public JPanel getBtnConsultar() {
		// A new panel is created on every call, but the button is only added on the first one;
		// later calls return an empty, opaque panel with the default layout.
		JPanel pnlBtnConsultar = new JPanel();
		if (btnConsultar == null) {
			RecuperaRecebimentosGerarAction action = getDBTActionFactory()
					.novoRecuperaRecebimentosGerarAction();
			btnConsultar = getBotaoFactory().novoConsultar(action);
			pnlBtnConsultar.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlBtnConsultar.add(btnConsultar);
			pnlBtnConsultar.setOpaque(false);
		}

		return pnlBtnConsultar;
	}

	/**
	 * Postaction da action de Consultar
	 */
	public void posExecucaoRecuperaRecebimentosGerarAction() {

		// An empty result still reloads the table below, so totals and buttons reflect zero
		// records.
		if (getGerarRemessaForm().getColecaoRecebimento().size() == 0) {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(
					"MP004"));
		}

		carregaTabela();

		/*
		 * Setando o valor de RemessaTODecorator para null pq não devemos
		 * referenciar o valor anterior. Ao relaizar uma nova consulta
		 */
		getGerarRemessaForm().setRemessaTODecorator(null);
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	/**
	 * POSTACTION DO botão confirmar qu< é algo como PROCESSAR E GERAR
	 * @throws BBException
	 */
	public void posExecucaoProcessarGerarRemessaAction() throws BBException {
		RecuperaRecebimentosGerarAction action = getDBTActionFactory()
				.novoRecuperaRecebimentosGerarAction();

		 // The decorator set by the summary step is required here; after a new query it is reset
		 // to null, and then every decorator access below throws NullPointerException.
		 RemessaTODecorator decorator =
		 getGerarRemessaForm().getRemessaTODecorator();

		/** Coleção do detalhe */
		List<RelatorioGerarRemessaDecorator> colecao = getGerarRemessaForm()
				.getColecaoRelatorioGerarRemessaDecorator();

		/** Parâmetros do relatório */
		Map<String, Object> mapaParametros = new HashMap<String, Object>();
		mapaParametros.put("input_sub_gerar_remessa", UtilArquivo.getInputStream("/relatorios/sub_gerar_remessa.jasper"));
		mapaParametros.put("nomeDoConvente",decorator.getConvenioTO().getConvenenteTO().getPessoaTO().getTextoNome());
		mapaParametros.put("numeroConvenio",UtilConversorDeInteger.converterParaString(decorator.getConvenioTO().getId().getNumeroConvenio()));
		mapaParametros.put("totalRegistros", UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentos()));
		mapaParametros.put("valorTotalRecebimentos", UtilFormatadorDeReal.formatar(decorator.getSomaValoresDeRemessa()));
		mapaParametros.put("numeroRemessa",UtilFormatadorDeString.formatar(decorator.getNumeroRemessa()));
		mapaParametros.put("nomeArquivo", decorator.getRemessaTO().getTextoNomeArquivo());
		mapaParametros.put("telefonesOuvidoria","Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades) SAC: 0800-000-0002 / Ouvidoria: 0800-000-0003");

		try {
			JasperPrint impressao = UtilRelatorioJasper.imprimirRelatorio("/relatorios/relatorio_gerar_remessa.jasper",
							mapaParametros, colecao);
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(
					this.getClass().getResource(
							"/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);

		} catch (BBException e) {
			e.printStackTrace();
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			e.printStackTrace();
			processarMensagemDeErro(this, e);
		}
		// The receipts are queried again after the report so the table drops those already
		// included in the remission, whether or not the report was shown.
		action.executar(getForm());
		carregaTabela();
	}

	/**
	 * Retorna o combo de convênio
	 * 
	 * @return
	 */
	public BBJComboBoxConvenioLabel<ConvenioTO> getCmbConvenio() {
		if (comboConvenio == null) {
			comboConvenio = new BBJComboBoxConvenioLabel<ConvenioTO>(
					"Selecionar o Convênio:", false, 0, 300, 132);
			comboConvenio.setName("convenioTO");
			comboConvenio.setToolTipText(getMensagem("MH049"));
			comboConvenio.getComboBoxConvenio().addFocusListener(
					new FocusListener() {

						public void focusLost(FocusEvent e) {

						}

						public void focusGained(FocusEvent e) {
							// Gaining focus on the combo clears the list; carregaTabela then
							// iterates it, so the form is expected to treat null as an empty list.
							getGerarRemessaForm().setColecaoRecebimento(null);
							carregaTabela();
						}
					});
		}

		return comboConvenio;
	}

	/**
	 * Ajuste visual
	 * 
	 * @return
	 */
	public BBJLabel getLabelTotal() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelTotal == null) {
			labelTotal = new BBJLabel("Valor Total     ");
			labelTotal.setFont(estilo.getFont());
		}
		return labelTotal;
	}

	/**
	 * Ajuste visual
	 * 
	 * @return
	 */
	public BBJLabel getLabelTotalRegistros() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelTotalRegistros == null) {
			labelTotalRegistros = new BBJLabel("  Total de Registros: ");
			labelTotalRegistros.setFont(estilo.getFont());
		}
		return labelTotalRegistros;
	}

	/**
	 * Cria e retorna o panel que conterá os botões da tela
	 * 
	 * @return
	 */
	public BBJPanelBotoesManut getPanelBotoes() {

		if (!isReferencia(panelBotoes)) {

			panelBotoes = getPainelFactory().novoBBJPanelBotoesManut(-1);
			// The factory panel may come with default content; it is emptied so only the buttons
			// below appear, in this order.
			panelBotoes.removeAll();

			/*
			 * adc nesta ordem: Confirmar; Marcar todos; Desmarcar todos;
			 * imprimir; voltar
			 */
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnMarcarTodos());
			panelBotoes.add(getBtnDesmarcarTodos());
			panelBotoes.add(getBtnImprimir());
			panelBotoes.add(getBtnVoltar());

		}

		return panelBotoes;
	}

	/**
	 * Retorna o botao desmarcar todos
	 * 
	 * @return
	 */
	public BBJButton getBtnDesmarcarTodos() {

		if (btnDesmarcarTodos == null) {
			btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");

			btnDesmarcarTodos.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					marcarTodosRegistros(false);
					getBtnConfirmar().setEnabled(false);
				}
			});
		}

		return btnDesmarcarTodos;
	}

	/**
	 * Retorna o botao confirmar
	 * 
	 * @return
	 */
	private BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {

			GerarResumoRemessaAction acao = getDBTActionFactory()
					.novoGerarResumoRemessaAction();
			btnConfirmar = getBotaoFactory().novoConfirmar(acao);
		}

		return btnConfirmar;
	}

	/**
	 * Retorna o botão marcar todos
	 * 
	 * @return
	 */
	public BBJButton getBtnMarcarTodos() {

		if (btnMarcarTodos == null) {

			btnMarcarTodos = new BBJButton("MARCAR TODOS");
			btnMarcarTodos.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					/* faz com que todas as linhas da tabela sejam selecionadas */
					marcarTodosRegistros(true);
					habilitarBotoes();

				}

			});
		}
		return btnMarcarTodos;
	}

	/**
	 * Escuta o evento indicando se deve marcar ou desmarcar todos os registros
	 * 
	 * @param marcaDesmac
	 */
	private void marcarTodosRegistros(boolean marcaDesmac) {

		getTableModel().getBbtModel().marcaTodos(marcaDesmac);
	}

	/**
	 * Botão de voltar definido
	 * 
	 * @return
	 */
	private BBJButton getBtnVoltar() {

		if (bntVoltar == null) {
			bntVoltar = getBotaoFactory().novoVoltar();
		}

		return bntVoltar;
	}

	/**
	 * Método para criar o botão de imprimir da tela
	 * 
	 * @return
	 */
	protected BBJButton getBtnImprimir() {
		if (btnImprimir == null) {
			ImprimirListaLancamentoRemessaAction acao = getDBTActionFactory()
					.novoImprimirListaLancamentoRemessaAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
		}

		return btnImprimir;
	}

	/**
	 * POST ACTION
	 */
	public void posExecucaoImprimirListaLancamentoRemessaAction() {

		// Printing only needs a non-null list; an empty list still goes to the report, and only
		// null shows message MP004.
		if (isReferencia(getGerarRemessaForm().getColecaoRecebimento())) {
			imprimirLancamentoRemessa();
		} else {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem(
					"MP004"));
		}
	}

	/**
	 * Metodo que efetivamente fara o trabalho
	 */

	private void imprimirLancamentoRemessa() {
		
		JasperPrint impressao = null;

		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_LISTA_LANCAMENTOS_REMESSA,
					getMapaParametros(), getListaRemessa());
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(this.getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);

		} catch (BBException e) {
			processarMensagemDeErro(this,e);
		} catch (JRException e) {
			processarMensagemDeErro(this,e);
		}
	}

	/**
	 * Método para mapear a Lista de Lançamentos
	 * 
	 * @return
	 */
	private Collection<RecebimentoDebitoTODecorator> getListaRemessa() {
		// Built from the rows currently in the table, in table order, not from the form's list.
		Collection<RecebimentoDebitoTODecorator> colecaoDecorator = new ArrayList<RecebimentoDebitoTODecorator>();
		List<GerarRemessaDeDebitoAutomaticoBO> lista = getTableModel()
				.getDataListTabela();
		double total = 0;
		for (GerarRemessaDeDebitoAutomaticoBO bo : lista) {
			if (bo.getRecebimentoDebitoTO().getValorRecebimento() != null)
				total = total + bo.getRecebimentoDebitoTO().getValorRecebimento().doubleValue();
		}
		for (GerarRemessaDeDebitoAutomaticoBO bo : lista) {
			RecebimentoDebitoTODecorator decorator = novoRecebimentoDebitoTODecorator(bo);
			decorator.setValorTotal(total);
			colecaoDecorator.add(decorator);
		}

		return colecaoDecorator;
	}

	/**
	 * Método que retorna a instancia da fábrica de TOs
	 * 
	 * @return
	 */
	protected TOFactory getFabricaDeTO() {
		return TOFactory.getInstancia();
	}

	/**
	 * Retorno estático de TO
	 * 
	 * @param bo
	 * 
	 * @return
	 */
	private RecebimentoDebitoTODecorator novoRecebimentoDebitoTODecorator(
			GerarRemessaDeDebitoAutomaticoBO bo) {

		RecebimentoDebitoTODecorator decorator = getFabricaDeTO()
				.novoRecebimentoDebitoTODecorator();

		decorator.setTextoNomeRelatorio(bo.getCliente());
		decorator.setDataDoDebito(bo.getRecebimentoDebitoTO()
				.getDataRecebimento());
		decorator.setValor(bo.getRecebimentoDebitoTO().getValorRecebimento());

		// The total is set by getListaRemessa, the sum of the listed values.
		return decorator;
	}

	/**
	 * Converte a data do débito
	 * 
	 * @param recebimentoDebitoTO
	 * @param padrao
	 * @param converter
	 * @return
	 */
	public String retornaValorDataFormatada(
			RecebimentoDebitoTO recebimentoDebitoTO,
			ConversorDeUtilDateParaStringNoPadrao padrao, String converter) {
		try {
			// On conversion failure the passed-in converter string is returned unchanged.
			converter = (String) padrao.converter(recebimentoDebitoTO
					.getDataDebito());
		} catch (ConversorException e) {
			e.printStackTrace();
		}
		return converter;
	}

	/**
	 * Retorna um mapa de parâmetros
	 * 
	 * @return
	 */
	private Map getMapaParametros() {

		// The result of this call is not used; only the map below is returned.
		getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		Map mapa = getColecaoFactory().novoHashMap();

		mapa.put("nomeDoConvenente",FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		mapa.put("telefonesOuvidoria","Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0001 (demais localidades) SAC: 0800-000-0002 / Ouvidoria: 0800-000-0003");

		return mapa;
	}

	/**
	 * Método que retorna o panel com o combo de convênio e o botão consultar
	 * 
	 * @return
	 */
	public JPanel getPanelCombo() {

		if (panelCombo == null) {
			panelCombo = new JPanel();
			panelCombo.setOpaque(false);
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.LEFT);
			panelCombo.setLayout(layout);
			panelCombo.add(getCmbConvenio());
			panelCombo.add(getBtnConsultar());
		}
		return panelCombo;
	}

	/**
	 * Cria e retorna o panel que conterá a tabela da tela
	 * 
	 * @return
	 */
	public JPanel getPanelTabela() {

		if (panelTabela == null) {
			panelTabela = new JPanel();
			panelTabela.setOpaque(false);
			// The table is bound to the model before the header and scroll pane are laid out, so
			// the header shows the model's columns.
			getTableModel().getTable().setModel(getTableModel().getBbtModel());
			panelTabela.setLayout(new BorderLayout());
			panelTabela.setBorder(BBJBordaOval.createOvalBorder());
			panelTabela.add(getTableModel().getTable().getTableHeader(),
					BorderLayout.PAGE_START);
			panelTabela.add(getTableModel(), BorderLayout.CENTER);
			panelTabela.setPreferredSize(new Dimension(0, 360));
		}

		return panelTabela;
	}

	/**
	 * Retorna a tabela de Checkbox
	 * 
	 * @return
	 */
	public BBJTableScrollPane<GerarRemessaDeDebitoAutomaticoBO> getTableModel() {

		if (tableModel == null) {

			// Column arrays must have the same length, one entry per column: name, width and
			// alignment.
			tableModel = new BBJTableScrollPane<GerarRemessaDeDebitoAutomaticoBO>(
					columnNames, columnSizes, columnAligment, Integer
							.valueOf(10).intValue());

			tableModel.setName("listaRecebimentoDebitoTO");
			tableModel.getBbtModel().setOrdenacaoAutomatica(true);

			tableModel.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					// Marking or unmarking a row recomputes the buttons; a sort event reloads the
					// table from the form, which also recomputes totals.
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
						habilitarBotoes();
					} else if (e.getActionCommand().equalsIgnoreCase(
							"NAOSELECIONADO")) {

						habilitarBotoes();

					} else if (e.getActionCommand().equalsIgnoreCase(
							"EVENTO_ORDENACAO")) {
						carregaTabela();
					}
				}

			});
		}
		return tableModel;
	}

	/**
	 * método para habilitar os botões de confirmar e desmarcar todos.
	 */
	private void habilitarBotoes() {
		if (getTableModel().getBbtModel().getItensChecadosCheckBox() != null
				&& getTableModel().getBbtModel().getItensChecadosCheckBox()
						.size() > 0) {
			getBtnDesmarcarTodos().setEnabled(true);

			/*
			 * Confirmar só é habilitado quando o convenente logado não for o
			 * de código 400.
			 */
			if (!FramePrincipal
					.getInstance()
					.getConvenente()
					.getCodigoPessoaConvenente()
					.equals(
							Integer
									.valueOf(400))) {
				getBtnConfirmar().setEnabled(true);
			}
		}
		/*
		 * Nenhum registro marcado: confirmar e desmarcar todos são
		 * desabilitados
		 */
		else {
			getBtnConfirmar().setEnabled(false);
			getBtnDesmarcarTodos().setEnabled(false);
		}
	}

	/**
	 * Método panel de labels
	 * 
	 * @return
	 */
	public JPanel getPanelLabels() {
		if (panelLabels == null) {
			panelLabels = new JPanel();
			panelLabels.setLayout(new BorderLayout());
			panelLabels.add(getLabelTotal(), BorderLayout.EAST);
			panelLabels.add(getLabelTotalRegistros(), BorderLayout.WEST);
			panelLabels.setOpaque(false);
		}
		return panelLabels;
	}

	/**
	 * Retorna o componente BBJProgressBar
	 * 
	 * @return
	 */
	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			// The bar works in percent, 0 to 100, matching the values sent by the notifier.
			bbprogress = new BBJProgressBar(100);
		}
		return bbprogress;
	}

	/**
	 * Retorna o panel de progresso
	 * 
	 * @return
	 */
	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setPreferredSize(new Dimension(0, 65));
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",
					10));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
			// Hidden until preExecucaoProcessarGerarRemessaAction shows it at the start of
			// processing.
			panelProgresso.setVisible(false);

		}

		return panelProgresso;
	}

	/**
	 * Seta um dimension para um jpanel(conforme WidthInformado, eu seto ele na
	 * Preferred entro outras
	 * 
	 * @param pnl
	 * @param dim
	 */
	private void setDimension(JPanel pnl, Dimension dim) {
		// All four sizes are set so a layout manager cannot stretch or shrink the panel.
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setSize(dim);
		pnl.setMinimumSize(dim);
	}

	/**
	 * Tratamento especial para a geração da data, que pega a data atual do
	 * sistema e converte para o padrão dia/mes/ano
	 * 
	 * @return
	 */
	public Date getDataDoDebito() {
		// Calendar.getTime returns java.util.Date; it is wrapped in a java.sql.Date below.
		java.util.Date data = Calendar.getInstance().getTime();
		ConversorDeUtilDateParaStringNoPadrao padrao = new ConversorDeUtilDateParaStringNoPadrao();
		Date converter = null;

		try {
			padrao.converter(data);
			converter = new Date(data.getTime());
		} catch (ConversorException e) {
			UtilLog.getLog().debug(e);
		}
		return converter;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoGerarRemessaForm();
	}

	protected GerarRemessaForm getGerarRemessaForm() {
		return (GerarRemessaForm) getForm();
	}

	/**
	 * Método que exibe o panel de progresso, este é oculto após a sua ação de
	 * gravar
	 * 
	 */
	public void preExecucaoProcessarGerarRemessaAction() {
		getPanelProgresso().setVisible(true);
	}

	/**
	 * Método principal de metodos privados (executado ao termino da AÇÂO Este
	 * metodo serve para zerar a barra de progresso.
	 */
	public void posExecucaoFinalProcessarGerarRemessaAction() {
		zerarBarraProgresso();
	}

	/**
	 * Metodo privado utilizado para zerar a barra de progresso conforme os
	 * parâmetros estabelecidos
	 */
	private void zerarBarraProgresso() {
		// Runs after processing ends: Voltar comes back, buttons follow the current marks, and the
		// bar is hidden and reset to 0.
		getBtnVoltar().setEnabled(true);
		habilitarBotoes();
		getPanelProgresso().setVisible(false);
		atualizaProgressBar(0);
	}

	public void update(Observable o, Object arg) {
		// The notifier is expected to pass an Integer percentage; any other argument type throws
		// ClassCastException here, and null would then reach the progress bar as-is.
		Integer porcentagem = (Integer) arg;
		atualizaProgressBar(porcentagem);
	}

	/**
	 * Método utilizado para setar o valor atual na barra de progresso
	 * 
	 * @param porcentagem
	 */
	private void atualizaProgressBar(Integer porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		getBbprogress().updateUI();
	}

	/**
	 * Método utilizado pelo Posaction do botão CONFIRMAR, abre a tela de
	 * resumo da remessa
	 */
	public void posExecucaoGerarResumoRemessaAction() {
		GerarRemessaForm form = (GerarRemessaForm) getForm();

		Map mapa = getColecaoFactory().novoHashMap();

		mapa.put("FORM", form);

		// Clearing these references means the getters will build a new combo and a new table panel
		// on next use; the instances already added to the layout stay on screen and are no longer
		// reachable through these fields.
		comboConvenio = null;
		panelTabela = null;

		ControlableView view = ViewController.getInstance().goToView(
				"DBTGERARREMESSARESUMO", mapa);

		// The screen is reset before the summary view is shown, so returning from it starts with
		// an empty table and no buttons enabled.
		inicializaTela();

		view.doShow(mapa);

	}
}
