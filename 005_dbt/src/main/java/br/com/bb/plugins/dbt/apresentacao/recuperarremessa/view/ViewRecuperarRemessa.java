package br.com.bb.plugins.dbt.apresentacao.recuperarremessa.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action.ConfirmarRecuperarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.action.ConsultarRecuperarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.recuperarremessa.form.ConsultarRemessaPendenteForm;
import br.com.bb.plugins.gac.apresentacao.consultarremessaspendentes.action.ImprimirRemessaPendenteAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectRecuperarRemessas;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Screen that lists recoverable remessas, lets the user check some and recover them, showing
 * progress through the notifier it observes.
 */
public class ViewRecuperarRemessa extends DBTBasicInternalFrame implements
		Observer {

	/** Lista com os nomes do cabecalho da tabela de remessas. */
	private final String[] columnNames = { "Data Remessa", "Nº Convênio",
			"Nº Remessa", "Valor Remessa", "Nome Arquivo" };

	/** Lista com o tamanho das colunas da tabela de remessas. */
	private final int[] columnSizes = { 90, 80, 80, 100, 200 };

	/** Lista com o alinhamento das colunas da tabela de remessas. */
	private final int[] columnAligment = { SwingConstants.CENTER,
			SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT,
			SwingConstants.RIGHT };

	/** Tabela com a lista das remessas existentes. */
	private BBJTableImpl<IObjectRecuperarRemessas> tabelaRemessa = null;

	private JPanel panelPrincipal = null;

	private JPanel panelDados = null;

	private JPanel panelBotoes = null;

	private BBJProgressBar bbprogress = null;

	private JPanel panelProgresso = null;

	private BBJButton btnConfirmar = null;

	private BBJButton btnMarcarTodos = null;

	private BBJButton btnDesmarcarTodos = null;

	/** Botão imprimir. */
	private BBJButton btnImprimir = null;

	private BBJButton btnVoltar = null;

	/** Progress Bar Animada. */
	private BBJProgressAnimate bBJProgressAnimate = null;

	/**
	 * Construtor.
	 */
	public ViewRecuperarRemessa() {
		// The panel hierarchy is built before the observer is registered; registration creates the
		// form's decorator if it does not yet exist.
		super("Recuperar Remessa", false, false);
		this.add(getPanelPrincipal(), BorderLayout.NORTH);
		this.setVisible(true);

		// Observando o Model
		getConsultarRemessaPendenteForm().getNotificaProcessarRemessa()
				.addObserver(this);

		// instancia para progress bar animada
		bBJProgressAnimate = new BBJProgressAnimate();

	}

	/**
	 * Método get de panelPrincipal.<p>Este método é utilizado para definir os
	 * paineis que serão adicionados no panelPrincipal.<p>Quando o panelPrincipal
	 * não existir ele cria uma intância do componente e atribui para o mesmo os
	 * componentes <code>panelDados</code>, <code>panelProgresso</code> e
	 * <code>panelBotoes</code>.
	 * 
	 * @return <code>JPanel</code>.
	 */
	private JPanel getPanelPrincipal() {
		if (isReferencia(panelPrincipal) == false) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.add(getPanelProgresso(), BorderLayout.NORTH);
			panel.add(getPanelBotoes(), BorderLayout.CENTER);
			panelPrincipal.add(panel, BorderLayout.CENTER);
			panelPrincipal.setOpaque(false);
		}
		return panelPrincipal;
	}

	@Override
	public void doShow(Map context) {
		try {
			// Reloads the list each time the frame is shown, so the table reflects remessas
			// recovered earlier.
			getConsultarRemessaAction().executar(getForm());
			preencherTblRemessa();
			// Called after the table is filled so the button state matches the new rows and the
			// (now empty) selection.
			habilitaBotoes();
			// The bar starts at zero each time the screen is shown.
			getBbprogress().setValoratual(0L);
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
		this.setVisible(true);
		super.doShow(context);
	}

	public void posExecucaoConsultarRemessaAction() {
		// Carrega a Tabela
		preencherTblRemessa();
	}

	/**
	 * Método preencherTblRemessa.
	 * Preenchendo a tabela de Remessas com os dados da pesquisa.
	 */
	@SuppressWarnings("unchecked")
	private void preencherTblRemessa() {
		// Each decorator is wrapped in a table row object; an empty query gives an empty table and
		// all action buttons disabled.
		List<IObjectRecuperarRemessas> list = getColecaoFactory().novoArrayList();
		for (RemessaTODecorator remessaTODecorator : getConsultarRemessaPendenteForm()
				.getListaRemessaPendente()) {
			list.add(new IObjectRecuperarRemessas(remessaTODecorator));
		}
		this.getTabelaRemessa().getBbtModel().setDataListTabela(list);
		// Sets all four buttons together; habilitaBotoes refines them by checked state when the
		// table fires an event.
		habilitarBotoes(!list.isEmpty());
	}

	/**
	 * Also covers Imprimir, which habilitaBotoes leaves untouched.
	 */
	private void habilitarBotoes(boolean isHabilitar) {
		this.getBtnConfirmar().setEnabled(isHabilitar);
		this.getBtnMarcarTodos().setEnabled(isHabilitar);
		this.getBtnDesmarcarTodos().setEnabled(isHabilitar);
		this.getBtnImprimir().setEnabled(isHabilitar);
	}

	/**
	 * Método get de panelDados.
	 * 
	 * @return JPanel
	 */
	private JPanel getPanelDados() {
		if (isReferencia(panelDados) == false) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setLayout(new BorderLayout());
			// -- Inicio do alinhamento da tabela --
			panelDados.add(getTabelaRemessa().getTable().getTableHeader(),
					BorderLayout.PAGE_START);
			panelDados.add(getTabelaRemessa(), BorderLayout.CENTER);
			// -- Fim do alinhamento da tabela --
			panelDados.setBorder(BBJBordaOval
					.createOvalBorder("Lista de Remessas", 15));
			panelDados.setOpaque(false);
			// Width 0 lets the layout stretch the panel; only the height of 400 is fixed.
			panelDados.setPreferredSize(new Dimension(0, 400));
		}
		return panelDados;
	}

	/**
	 * Método get de tabelaRemessa.<p>Este método cria a tabela <code>BBJTableImpl
	 * </code> que irá conter as remessas.<p>Caso a tabela não exista ele cria uma
	 * instância e atribui para a variável tabelaRemessa, definindo o nome da
	 * tabela.<p>Caso já exista uma instancia da tabela ele não se faz mais
	 * necessário a sua criação e desta forma somente retorna a mesma.
	 * 
	 * @return <code>BBJTableImpl<IObjectRecuperarRemessas></code>.
	 */
	@SuppressWarnings("unchecked")
	private BBJTableImpl<IObjectRecuperarRemessas> getTabelaRemessa() {
		if (isReferencia(tabelaRemessa) == false) {
			// The trailing argument of 10 is passed to the table constructor as given.
			tabelaRemessa = new BBJTableImpl(columnNames, columnSizes,
					columnAligment, 10);
			tabelaRemessa.setName("colecaoItensSelecionados");
			tabelaRemessa.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Any table action re-evaluates the buttons so they follow the checked boxes.
					habilitaBotoes();
				}
			});
		}
		return tabelaRemessa;
	}

	/**
	 * Habilita os botões conforme os itens existentes e marcados na tabela.
	 */
	private void habilitaBotoes() {
		// With no rows every selection button is off; with all rows checked only Desmarcar and
		// Confirmar stay on; with some checked all three are on; with none checked only Marcar is
		// on.
		if ((getTabelaRemessa().getDataListTabela() == null)
				|| (getTabelaRemessa().getDataListTabela().size() == 0)) {
			this.getBtnConfirmar().setEnabled(false);
			this.getBtnMarcarTodos().setEnabled(false);
			this.getBtnDesmarcarTodos().setEnabled(false);
		} else if ((getTabelaRemessa().getItensChecadosCheckBox() != null)
				&& (getTabelaRemessa().getItensChecadosCheckBox().size() != 0)) {
			if (getTabelaRemessa().getDataListTabela().size() == getTabelaRemessa()
					.getItensChecadosCheckBox().size()) {
				this.getBtnMarcarTodos().setEnabled(false);
				this.getBtnDesmarcarTodos().setEnabled(true);
				this.getBtnConfirmar().setEnabled(true);
			} else {
				this.getBtnConfirmar().setEnabled(true);
				this.getBtnMarcarTodos().setEnabled(true);
				this.getBtnDesmarcarTodos().setEnabled(true);
			}
		} else {
			this.getBtnConfirmar().setEnabled(false);
			this.getBtnDesmarcarTodos().setEnabled(false);
			this.getBtnMarcarTodos().setEnabled(true);
		}
	}

	private JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			panelBotoes.setPreferredSize(new Dimension(0, 40));
			FlowLayout flayout = new FlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnMarcarTodos());
			panelBotoes.add(getBtnDesmarcarTodos());
			panelBotoes.add(getBtnImprimir());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	/**
	 * Botão de retornar.
	 * 
	 * @return <code>BBJButton</code>.
	 */
	protected BBJButton getBtnVoltar() {
		if (isReferencia(btnVoltar) == false) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	/**
	 * Runs before the confirm action: the checked rows are copied into the form, and the buttons
	 * are disabled so the user cannot start a second run while it works.
	 */
	public void preExecucaoConfirmarRecuperarRemessaAction() {
		ConsultarRemessaPendenteForm form = getConsultarRemessaPendenteForm();
		form.setItensSelecionados(getTabelaRemessa().getBbtModel()
				.getItensSelecionados());
		getBtnVoltar().setEnabled(false);
		habilitarBotoes(false);
		getPanelProgresso().setVisible(true);
	}

	/**
	 * After recovery the list is queried again so recovered remessas drop out of the table; on
	 * failure the error is shown and the Voltar button is enabled again.
	 */
	public void posExecucaoConfirmarRecuperarRemessaAction() {
		try {
			getConsultarRemessaAction().executar(getForm());
			preencherTblRemessa();
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		} finally {
			// Hides the progress panel and resets the bar to 0 for the next run.
			zerarBarraProgresso();
			getBtnVoltar().setEnabled(true);
		}

	}

	private void zerarBarraProgresso() {
		getPanelProgresso().setVisible(false);
		atualizaProgressBar(0);
	}

	/**
	 * Retorna o botao confirmar.
	 * 
	 * @return <code>BBJButton</code>.
	 */
	private BBJButton getBtnConfirmar() {
		if (!isReferencia(btnConfirmar)) {
			ConfirmarRecuperarRemessaAction confirmarAction = getDBTActionFactory()
					.novoConfirmarRecuperarRemessaAction();

			btnConfirmar = getBotaoFactory().novoConfirmar(confirmarAction);
		}
		return btnConfirmar;
	}

	/**
	 * Método get de btnMarcarTodos.<p>Este método marca todos itens da tabela de
	 * remessas.
	 * 
	 * @return <code>BBJButton</code>.
	 */
	private BBJButton getBtnMarcarTodos() {
		if (!isReferencia(btnMarcarTodos)) {
			btnMarcarTodos = new BBJButton("MARCAR TODOS");
			btnMarcarTodos.addActionListener(marcarCheckBoxTabela(true));
		}
		return btnMarcarTodos;
	}

	/**
	 * One factory serves both buttons; true checks every row and false clears them, then the
	 * buttons are recomputed.
	 */
	private ActionListener marcarCheckBoxTabela(final boolean isMarcado) {
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getTabelaRemessa().getBbtModel().marcaTodos(isMarcado);
				habilitaBotoes();
			}
		};
		return actionListener;
	}

	/**
	 * Método get de btnDesmarcarTodos.<p>Este método desmarca todos itens da
	 * tabela de remessas.
	 * 
	 * @return <code>BBJButton</code>.
	 */
	private BBJButton getBtnDesmarcarTodos() {
		if (!isReferencia(btnDesmarcarTodos)) {
			btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");
			btnDesmarcarTodos.addActionListener(marcarCheckBoxTabela(false));
		}
		return btnDesmarcarTodos;
	}

	private BBJButton getBtnImprimir() {
		if (!isReferencia(btnImprimir)) {
			ImprimirRemessaPendenteAction acao = getDBTActionFactory()
					.novoImprimirRemessaPendenteAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return btnImprimir;
	}

	public void posExecucaoImprimirRemessaPendenteAction() {
		imprimirRemessaPendente();
	}

	private void imprimirRemessaPendente() {
		JasperPrint impressao = null;

		try {
			// The report is built from the form's current list, so it matches the last query
			// rather than the checked rows.
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_REMESSAS_PENDENTES_RECUPERAR,
					getMapaParametros(),getConsultarRemessaPendenteForm().getListaRemessaPendente());
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(this.getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	@Override
	public void doClose(Map context) {
		this.setVisible(false);
		super.doClose(context);
	}

	/**
	 * Retorna o progress bar do sistema.
	 * 
	 * @return <code>BBJProgressBar</code>.
	 */
	private BBJProgressBar getBbprogress() {
		if (!isReferencia(bbprogress)) {
			// The maximum is 100, matching the percentage received in update.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}

	/**
	 * Retorna o painel progress do sistema.
	 * 
	 * @return <code>JPanel</code>.
	 */
	private JPanel getPanelProgresso() {
		if (!isReferencia(panelProgresso)) {
			panelProgresso = getPainelFactory().novoJPainel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",
					10));
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
			// Hidden until a confirmation starts.
			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}

	/**
	 * Método getMapaParametros.
	 * 
	 * @return <code>Map</code>.
	 */
	private Map getMapaParametros() {
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria",
				"Suporte T\u00e9cnico: 0000-0000 (capitais e regi\u00f5es metropolitanas) e 0800-000-0001 (demais localidades) SAC: 0800-000-0002 / Ouvidoria: 0800-000-0003");
		return mapa;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return new ConsultarRemessaPendenteForm();
	}

	private ConsultarRemessaPendenteForm getConsultarRemessaPendenteForm() {
		return (ConsultarRemessaPendenteForm) getForm();
	}

	/**
	 * A new action instance is obtained from the factory on each call.
	 */
	private ConsultarRecuperarRemessaAction getConsultarRemessaAction() {
		return getDBTActionFactory().novoConsultarRecuperarRemessaAction();
	}

	/**
	 * Atualiza a view pela mudanca do model, recebendo a porcentagem processada.
	 * 
	 * @param o
	 * @param arg
	 */
	@Override
	public void update(Observable o, Object arg) {
		// The notifier is expected to send an Integer percentage from 0 to 100; any other argument
		// type throws ClassCastException.
		Integer porcentagem = (Integer) arg;
		atualizaProgressBar(porcentagem);
	}

	private void atualizaProgressBar(Integer porcentagem) {
		// Called from the notifier's thread; updateUI forces a repaint of the bar with the new
		// value.
		getBbprogress().setValoratual(porcentagem.intValue());
		getBbprogress().updateUI();
	}

}
