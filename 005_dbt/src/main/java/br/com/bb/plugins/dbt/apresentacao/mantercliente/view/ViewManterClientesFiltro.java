/*
 * Builds and runs a Swing filter screen for searching customers. The screen lets the user narrow
 * the search by agreement, group, person type with a CPF or CNPJ number, debit identification,
 * name, authorization status and print state, and choose what the result list shows. Components
 * are built lazily by getters, and the constructor wires them into nested panels once. doShow
 * resets the fields and reloads the combos each time the screen opens. The consult button's action
 * goes through the pre- and post-execution hooks here, which prepare the ManterClienteForm, put it
 * in the context map and move to one of two views.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoIdentificadorDebitoLabel;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeCNPJ;
import br.com.jalvedor.generico.validador.UtilValidadorDeCPF;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Tela de filtro de clientes.
 */
public class ViewManterClientesFiltro extends DBTBasicInternalFrame {

	/**
	 * Fixed serialization id for this frame subclass.
	 */
	private static final long serialVersionUID = -1507902612153628133L;

	private JPanel panelMain = null;

	private JPanel panelBotoes = null;

	private JPanel panelOeste = null;

	private JPanel panelDados = null;

	private BBJComboBoxConvenioLabel<ConvenioTO> cmbConvenio = null;

	private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo = null;

	private BBJRadioButtonLabel radTipo = null;

	private final BBJRadioButton radioTodos = getPainelFactory()
			.novoBBJRadioButton("Todos", true);

	private final BBJRadioButton radioPF = getPainelFactory()
			.novoBBJRadioButton("CPF", false);

	private final BBJRadioButton radioPJ = getPainelFactory()
			.novoBBJRadioButton("CNPJ", false);

	private BBJMaskLabelGeral txtInscricao = null;

	private BBJTextLabel txtIdentifDebito = null;

	private BBJTextLabel txtNome = null;

	private BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> cmbAutorizaDebito = null;

	private BBJMaskLabel txtIdenficacaoPropria = null;

	private BBJButton btnConfirmar;

	private BBJButton btnLimpar;

	private BBJButton btnVoltar = null;

	/**
	 * Navigation context passed to ViewController; created on first use by getContext unless
	 * setContext supplied one.
	 */
	private Map context;

	/**
	 * Label width in pixels shared by every labelled field, so their input parts line up in one
	 * column.
	 */
	private static final int TAMANHO_LABEL = 130;

	private BBJRadioButtonLabel radTipoAutorizacao = null;

	/**
	 * These three options are given codes 0, 2 and 1 in getRadTipoAutorizacao; the code is what
	 * identifies the choice, not the order shown.
	 */
	private final BBJRadioButton radioTodosImpressao = getPainelFactory()
			.novoBBJRadioButton("Todos", true);

	private final BBJRadioButton radioPendImpressao = getPainelFactory()
			.novoBBJRadioButton("Pendente de Impress\u00E3o", false);

	private final BBJRadioButton radioImpressa = getPainelFactory()
			.novoBBJRadioButton("Impressa", false);

	private BBJRadioButtonLabel radExibirLista = null;

	/**
	 * The post-consult navigation reads radioClientes directly to choose the target view.
	 */
	private final BBJRadioButton radioClientes = getPainelFactory()
			.novoBBJRadioButton("Clientes", true);

	private final BBJRadioButton radioIdentDebito = getPainelFactory()
			.novoBBJRadioButton("Identifica\u00e7\u00F5es P/ D\u00E9bito", false);

	/**
	 * Field initializers, including the radio buttons built through getPainelFactory, run after
	 * the superclass constructor returns and before initComponents, so the buttons exist when the
	 * panels are assembled.
	 */
	public ViewManterClientesFiltro() {
		super("Filtrar Clientes", false, false);
		initComponents();
	}

	/**
	 * Metodo de inicializacao de componentes.
	 */
	private void initComponents() {
		setTitulo("Filtrar Clientes");
		// The whole content sits in the NORTH of a BorderLayout, so it keeps its preferred height
		// instead of stretching to fill the frame.
		setLayout(getLayoutFactory().novoBorderLayout());
		add(getPanelMain(), BorderLayout.NORTH);
	}

	/**
	 * Inicializa o painel principal.
	 * 
	 * @return painel principal.
	 */
	private JPanel getPanelMain() {
		// Every panel and field getter follows this lazy pattern: build on the first call, then
		// return the same instance, so the layout is assembled only once.
		if (panelMain == null) {
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setOpaque(false);
			panelMain.setLayout(getLayoutFactory().novoBorderLayout());
			// In WEST the panel keeps its preferred width (560, set in getPanelOeste) rather than
			// spanning the frame.
			panelMain.add(getPanelOeste(), BorderLayout.WEST);
		}
		return panelMain;
	}

	/**
	 * Inicializa o painel para agrupar os bot&otilde;es do form basic.
	 * 
	 * @return painel para agrupar os bot&otilde;es.
	 */
	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			// Right alignment puts the Confirm, Clear and Back buttons, in that order, at the
			// right edge of the row.
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnLimpar());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	/**
	 * Bot&atilde;o Confirmar (Basic).
	 * 
	 * @return bot&atilde;o.
	 */
	public BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			// The button runs a ConsultarClienteAction obtained from the action factory; the
			// search happens in that action, not in this view.
			ConsultarClienteAction action = getDBTActionFactory()
					.novoConsultarClienteAction();
			btnConfirmar = getBotaoFactory().novoConsultar(action);
		}

		return btnConfirmar;
	}

	/**
	 * Bot&atilde;o que limpa os campos ap&oacute;s confirma&ccedil;&atilde;o.
	 * 
	 * @return bot&atilde;o.
	 */
	private BBJButton getBtnLimpar() {
		if (btnLimpar == null) {
			btnLimpar = new BBJButton("LIMPAR");

			btnLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Fields are cleared only if the user answers yes to the question keyed MI057;
					// a no leaves everything as it is.
					if (BBJPopupMensagem
							.exibirMensagemPerguntaBoolean(getMensagem("MI057"))) {
						acaoBtnLimpar(true, true);
					}
				}
			});
		}
		return btnLimpar;
	}

	/**
	 * Clears the filter and, when posicionarFoco is true, also selects the first entry of the
	 * agreement combo instead of leaving it empty.
	 */
	protected void acaoBtnLimpar(boolean limparNome, boolean posicionarFoco) {
		limparCampos(limparNome);

		if (posicionarFoco) {
			getCmbConvenio().selecionaPrimeiroItemCombo();
		}
	}

	public void limparCampos(boolean limparNome) {
		getCmbConvenio().setSelectedItem(null);

		// Groups are reloaded after the agreement is cleared, so carregarGrupos sees no selection
		// and loads with -1.
		carregarGrupos();

		getRadTipo().setSelected(radioTodos);

		getTxtInscricao().setText("");
		getTxtIdentifDebito().setText("");
		getTxtNome().setText("");

		getCmbAutorizaDebito().setSelectedItem(null);

		getTxtIdenficacaoPropria().getJtfCampo().clean();

		getRadExibirLista().setSelected(0);

		getRadTipoAutorizacao().setSelected(0);

		getCmbConvenio().setFocusable(true);

	}

	/**
	 * Prepares the form before the search runs. The sort on the person name, ascending, is set
	 * only when exibirLista is 0, the code given to radioClientes. The consult flag and the
	 * selected agreement holder are set in every case.
	 */
	public void preExecucaoConsultarClienteAction() {

		ManterClienteForm form = (ManterClienteForm) getForm();

		if (form.getExibirLista() == 0) {
			form.getConvenentePessoaTODecorator().setNomeColunaOrdenada(
					"objPessoaTO.textoNome");
			form.getConvenentePessoaTODecorator().setTipoOrdenacao("ASC");
		}

		form.setAcaoBotaoConsultar(true);
		form.getConvenentePessoaTODecorator().setConvenenteTO(
				form.getConvenenteSelecionado());

	}

	/**
	 * M&eacute;todo chamado; respons&aacute;vel por efetuar a navega&ccedil;&atilde;o para outra
	 * tela.
	 */
	public void posExecucaoConsultarClienteAction() {
		// Runs after the search. It warns with message MP004 when a customer listing came back
		// null or empty, but it still navigates either way, passing the form under the key FORM.
		ManterClienteForm form = (ManterClienteForm) getForm();
		Collection<PessoaTO2> colecao = form.getColecaoPessoaTO2();

		// The empty-result warning is limited to exibirLista 0. With the other listing option, an
		// empty result is left for the target view to handle.
		if ((getManterClienteForm() != null)
				&& (getManterClienteForm().getExibirLista() == 0)) {
			if ((colecao == null) || (colecao.size() == 0)) {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
		}

		getContext().put("FORM", form);

		// The target view follows the radio button's live state, not the form value, so it matches
		// what the user sees selected.
		if (radioClientes.isSelected()) {
			ViewController.getInstance()
					.goToView("DBTGERCLIENTE", getContext());
		} else {
			ViewController.getInstance().goToView("DBTMANTERDADOSDEB",
					getContext());
		}
	}

	/**
	 * Retorna o mapa de contexto.
	 * 
	 * @return mapa de contexto.
	 */
	public Map getContext() {
		// Created lazily, so getContext never returns null unless setContext was given null and no
		// later call replaced it.
		if (context == null) {
			context = new HashMap();
		}

		return context;
	}

	/**
	 * Atribui o mapa de contexto.
	 * 
	 * @param context
	 *            mapa de contexto.
	 */
	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Inicializa o painel que agrupa os campos da tela b&aacute;sica.
	 * 
	 * @return painel de campos.
	 */
	public JPanel getPanelDados() {
		// Each field takes one row of a GridBagLayout. gridy is incremented before each add,
		// giving rows 0 through 8 in the order the fields are added.
		if (panelDados == null) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setOpaque(false);
			panelDados.setLayout(getLayoutFactory().novoGridBagLayout());
			panelDados.setBorder(BBJBordaOval.createOvalBorder());

			// The preferred width of 0 has no effect in practice, since the panel sits in NORTH of
			// panelOeste and is stretched to its width. Only the 280 pixel height matters.
			panelDados.setPreferredSize(new Dimension(0, 280));

			GridBagConstraints gbc = getLayoutFactory()
					.novoGridBagConstraints();

			gbc.fill = GridBagConstraints.HORIZONTAL;
			// The first row gets a 10 pixel top inset to clear the oval border, and later rows use
			// 4 on every side.
			gbc.insets = getLayoutFactory().novoInsets(10, 4, 4, 4);
			gbc.anchor = GridBagConstraints.WEST;
			// A non-zero weightx with HORIZONTAL fill lets each row widen with the panel instead
			// of centring at its preferred width.
			gbc.weightx = 0.99;
			gbc.gridx = 0;
			gbc.gridy = 0;
			panelDados.add(getCmbConvenio(), gbc);

			gbc.insets = getLayoutFactory().novoInsets(4, 4, 4, 4);
			gbc.gridy++;
			panelDados.add(getCmbGrupo(), gbc);

			gbc.gridy++;

			// The person type radios and the inscription field share one row, with a 3 pixel gap
			// between them, so the number appears beside the selected type.
			JPanel panel = getPainelFactory().novoJPainel();
			panel.setOpaque(false);
			panel.setLayout(getLayoutFactory().novoBoxLayout(panel,
					BoxLayout.X_AXIS));

			panel.add(getRadTipo());
			panel.add(Box.createRigidArea(getLayoutFactory()
					.novoDimension(3, 0)));
			panel.add(getTxtInscricao());

			panelDados.add(panel, gbc);

			gbc.gridy++;
			panelDados.add(getTxtIdentifDebito(), gbc);

			gbc.gridy++;
			panelDados.add(getTxtNome(), gbc);

			gbc.gridy++;
			panelDados.add(getCmbAutorizaDebito(), gbc);

			// Tipo autoriza\u00e7\u00e3o
			gbc.gridy++;

			// The radio group is wrapped in a horizontal box panel like the type row, so it lines
			// up the same way within the grid.
			JPanel panelAutorizacaoDebito = getPainelFactory().novoJPainel();
			panelAutorizacaoDebito.setOpaque(false);
			panelAutorizacaoDebito.setLayout(getLayoutFactory().novoBoxLayout(
					panelAutorizacaoDebito, BoxLayout.X_AXIS));

			panelAutorizacaoDebito.add(getRadTipoAutorizacao());

			panelAutorizacaoDebito.add(Box.createRigidArea(getLayoutFactory()
					.novoDimension(3, 0)));

			panelDados.add(panelAutorizacaoDebito, gbc);

			gbc.gridy++;
			panelDados.add(getTxtIdenficacaoPropria(), gbc);

			gbc.gridy++;

			JPanel panelExibirLista = getPainelFactory().novoJPainel();
			panelExibirLista.setOpaque(false);
			panelExibirLista.setLayout(getLayoutFactory().novoBoxLayout(
					panelExibirLista, BoxLayout.X_AXIS));

			panelExibirLista.add(getRadExibirLista());

			panelExibirLista.add(Box.createRigidArea(getLayoutFactory()
					.novoDimension(3, 0)));
			panelDados.add(panelExibirLista, gbc);
		}

		return panelDados;
	}

	/**
	 * Inicializa o painel do formulario.
	 * 
	 * @return painel do formulario.
	 */
	public JPanel getPanelOeste() {
		if (panelOeste == null) {
			panelOeste = getPainelFactory().novoJPainel();
			panelOeste.setOpaque(false);
			panelOeste.setLayout(getLayoutFactory().novoBorderLayout());
			// 560 by 430 fixes the size of the west column. The fields take the top 280 pixels and
			// the buttons sit in CENTER below them.
			panelOeste.setPreferredSize(getLayoutFactory()
					.novoDimension(560, 430));
			panelOeste.add(getPanelDados(), BorderLayout.NORTH);
			panelOeste.add(getPanelBotoes(), BorderLayout.CENTER);
		}

		return panelOeste;
	}

	/**
	 * doClose
	 * 
	 * @param context
	 */
	@Override
	public void doClose(Map context) {
		// The frame is hidden before the superclass close logic runs.
		setVisible(false);
		super.doClose(context);
	}

	/**
	 * doShow: limpa os campos e carrega os combos.
	 * 
	 * @param context
	 */
	@Override
	public void doShow(Map context) {
		// The current form is dropped before the fields are reset. The later steps then reload the
		// combos, refocus the agreement combo, and show the own-identification field only when
		// UtilIdentificadorProprio reports that one exists.
		setForm(null);

		limparCampos(true);

		getCmbAutorizaDebito().getComboBoxSituacaoIdentificadorDebito()
				.carregar();
		// The agreement combo is loaded before carregarGrupos so the group list is computed
		// against the freshly loaded agreement selection.
		getCmbConvenio().getComboBoxConvenio().carregarComFiltro();

		carregarGrupos();

		getCmbConvenio().requestFocus();

		getTxtIdenficacaoPropria().getJtfCampo().clean();
		getTxtIdenficacaoPropria().setVisible(
				UtilIdentificadorProprio.getInstancia().existeIdenfificador());

		setVisible(true);
	}

	/**
	 * Combo-box para sele&ccedil;&atilde;o do conv&ecirc;nio.<br>
	 */
	public BBJComboBoxConvenioLabel getCmbConvenio() {
		if (cmbConvenio == null) {
			// The combo is not editable, and its combo part is 400 pixels wide beside a label
			// TAMANHO_LABEL wide. The action listener below reloads the groups every time the
			// agreement selection fires an action event.
			cmbConvenio = new BBJComboBoxConvenioLabel("Conv\u00EAnio:", false,
					0, 400, TAMANHO_LABEL);
			cmbConvenio.setName("convenioTO");
			cmbConvenio.getComboBoxConvenio().setToolTipText(
					this.getMensagem("MH049"));
			cmbConvenio.getComboBoxConvenio().addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					carregarGrupos();
				}
			});

		}

		return cmbConvenio;
	}

	/**
	 * M&eacute;todo respons&aacute;vel por carregar os grupos que est&atilde;o vinculados ao convenio
	 * selecionado.
	 */
	private void carregarGrupos(){
		// The group list depends on the agreement. For example, with an agreement selected its
		// getId().getNumeroConvenio() is the filter, and with none selected the filter is -1. The
		// option for all customers without a group is turned on again after every reload.
		ConvenioTO selectedItem = getCmbConvenio().getSelectedItem();
		if (selectedItem != null)
			getCmbGrupo().getComboBoxGrupoCliente().carregarComFiltro(selectedItem.getId().getNumeroConvenio());
		else
			getCmbGrupo().getComboBoxGrupoCliente().carregarComFiltro(-1);
		getCmbGrupo().setOpcaoExibirTodosClientesSemGrupo(true);
	}
	
	/**
	 * Nome: getCmbGrupo
	 * 
	 * @return Grupo que o cliente pertence.
	 */
	public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {
		if (cmbGrupo == null) {
			cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>(
					"Grupo:", false, 0, 400, TAMANHO_LABEL);
			cmbGrupo.setName("grupoClienteRecebimentoTO");
			cmbGrupo.getComboBoxGrupoCliente().setToolTipText(
					this.getMensagem("MH079"));
		}
		return cmbGrupo;
	}

	/**
	 * Nome: getRadTipo
	 * 
	 * @return Name radio buttons que define o tipo de pessoa. Descri&ccedil;&atilde;o: Exibe todas as
	 *         contas sem definir o tipo se CPF ou CNPJ ou apenas exibe uma lista com o tipo de
	 *         pessoa selecionada, ou seja, CNPJ ou CPF.
	 */
	public BBJRadioButtonLabel getRadTipo() {
		if (radTipo == null) {
			radTipo = new BBJRadioButtonLabel("Tipo:", 0,
					null, TAMANHO_LABEL);

			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			radioTodos.setToolTipText(this.getMensagem("MH080"));
			radioTodos.setCodigo(3);

			radioPF.setToolTipText(this.getMensagem("MH080"));
			radioPJ.setToolTipText(this.getMensagem("MH080"));
			radioPF.setCodigo(1);
			radioPJ.setCodigo(2);

			opcradio.put("opc1", radioTodos);
			opcradio.put("opc2", radioPF);
			opcradio.put("opc3", radioPJ);

			radTipo.setOpcoesRadio(opcradio);

			radTipo.setSelected(radioTodos);

			// Com 'Todos' selecionado, o campo Inscri\u00e7\u00e3o fica oculto.
			getTxtInscricao().setVisible(false);

			radTipo.loadRadios();
			radTipo.setName("codigoTipoPessoaStr");

			ItemListener radioListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					getTxtInscricao().setEnabled(false);
					getTxtInscricao().setVisible(false);
					if (radioTodos.isSelected()) {
						getTxtInscricao().setMascara(
								BBJMask.FORNECIDA_USUARIO);
						getTxtInscricao().setEnabled(false);
						getTxtInscricao().setVisible(false);
					} else if (radioPJ.isSelected()) {
						getTxtInscricao().setMascara(BBJMask.TIPO_CNPJ);
						getTxtInscricao().setEnabled(true);
						getTxtInscricao().setVisible(true);
					} else if (radioPF.isSelected()) {
						getTxtInscricao().setMascara(BBJMask.TIPO_CPF);
						getTxtInscricao().setEnabled(true);
						getTxtInscricao().setVisible(true);
					}
				}
			};

			radioPF.addItemListener(radioListener);
			radioPJ.addItemListener(radioListener);
			radioTodos.addItemListener(radioListener);
		}
		return radTipo;
	}

	/**
	 * Nome: getRadTipoAutorizacao
	 * 
	 * @return Tipo de Autorização de débito Descri&ccedil;&atilde;o: Autorização de débito Impressa / Pendente.
	 */
	public BBJRadioButtonLabel getRadTipoAutorizacao() {

		if (radTipoAutorizacao == null) {
			radTipoAutorizacao = new BBJRadioButtonLabel(
					"Autoriza\u00E7\u00E3o P/ D\u00E9bito:",
					0, null, TAMANHO_LABEL);

			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			radioTodosImpressao
					.setToolTipText("Selecione a Autoriza\u00E7\u00E3o para D\u00E9bito");
			radioPendImpressao
					.setToolTipText("Selecione a Autoriza\u00E7\u00E3o para D\u00E9bito");
			radioImpressa
					.setToolTipText("Selecione a Autoriza\u00E7\u00E3o para D\u00E9bito");

			radioTodosImpressao.setCodigo(0);

			radioPendImpressao.setCodigo(2);
			radioImpressa.setCodigo(1);

			opcradio.put("opc6", radioTodosImpressao);
			opcradio.put("opc4", radioPendImpressao);
			opcradio.put("opc5", radioImpressa);

			radTipoAutorizacao.setOpcoesRadio(opcradio);

			radTipoAutorizacao.setSelected(radioTodosImpressao);

			radTipoAutorizacao.loadRadios();
			radTipoAutorizacao.setName("indicadorImpressaoStr");
		}

		return radTipoAutorizacao;
	}

	/**
	 * Nome: getRadExibirLista
	 * 
	 * @return Filtro para a consulta Descri&ccedil;&atilde;o: Filtro para a consulta - Clientes /
	 *         Identificações para débito.
	 */
	public BBJRadioButtonLabel getRadExibirLista() {

		if (radExibirLista == null) {
			// Listing choice: Clientes has code 0 and Identificações P/ Débito 1. Code 0 is the
			// value preExecucaoConsultarClienteAction and posExecucaoConsultarClienteAction test
			// for.
			radExibirLista = new BBJRadioButtonLabel("Exibir na Lista:",
					0, null, TAMANHO_LABEL);

			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			radioClientes
					.setToolTipText("Selecione o tipo de listagem");
			radioIdentDebito
					.setToolTipText("Selecione o tipo de listagem");

			radioClientes.setCodigo(0);
			radioIdentDebito.setCodigo(1);

			opcradio.put("opc7", radioClientes);
			opcradio.put("opc8", radioIdentDebito);

			radExibirLista.setOpcoesRadio(opcradio);

			radExibirLista.setSelected(radioClientes);

			radExibirLista.loadRadios();
			radExibirLista.setName("exibirListaStr");
		}

		return radExibirLista;
	}

	/**
	 * Nome: getTxtIdentifDebito
	 * 
	 * @return Identifica&ccedil;&atilde;o P/D&eacute;bito (utilizado para exibi&ccedil;&atilde;o e edi&ccedil;&atilde;o) Descri&ccedil;&atilde;o:
	 *         Identifica&ccedil;&atilde;o P/D&eacute;bito
	 */
	public BBJTextLabel getTxtIdentifDebito() {
		if (txtIdentifDebito == null) {
			txtIdentifDebito = getPainelFactory().novoBBJTextLabel(
					"Identifica\u00E7\u00E3o P/D\u00E9bito:",
					20, true, 0, 0, TAMANHO_LABEL);

			txtIdentifDebito.setName("identificacaoParaDebito");
			txtIdentifDebito.getJtfCampo().setToolTipText(
					this.getMensagem("MH082"));
			txtIdentifDebito.getJtfCampo().addFocusListener(
					new FocusListener() {
						// On leaving the field, its text is rewritten through
						// Util.substituirCaracteresEspeciais. This applies whether or not the user
						// changed anything.
						public void focusLost(FocusEvent e) {
							txtIdentifDebito.getJtfCampo().setText(
									Util.substituirCaracteresEspeciais(txtIdentifDebito.getText()));
						}

						public void focusGained(FocusEvent e) {
						}
					});
		}
		return txtIdentifDebito;
	}

	/**
	 * Nome: getTxtNome
	 * 
	 * @return Nome do Cliente (utilizado para exibi&ccedil;&atilde;o e edi&ccedil;&atilde;o) Descri&ccedil;&atilde;o: Campo de entrada
	 *         do nome.
	 */
	public BBJTextLabel getTxtNome() {
		if (txtNome == null) {
			txtNome = getPainelFactory().novoBBJTextLabel("Nome:",
					50, true, 0, 0,
					TAMANHO_LABEL);

			txtNome.setName("textoNome");
			txtNome.getJtfCampo().setToolTipText(this.getMensagem("MH016"));
			txtNome.getJtfCampo().addFocusListener(new FocusListener() {
				// The name gets the same special-character substitution on focus loss as the debit
				// identification field.
				public void focusLost(FocusEvent e) {
					txtNome.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtNome.getText()));
				}

				public void focusGained(FocusEvent e) {
				}
			});
		}
		return txtNome;
	}

	/**
	 * Nome: getCmbAutorizaDebito
	 * 
	 * @return Situa&ccedil;&atilde;o da autoriza&ccedil;&atilde;o para d&eacute;bito (utilizado para exibi&ccedil;&atilde;o e edi&ccedil;&atilde;o) Descri&ccedil;&atilde;o:
	 *         Situa&ccedil;&atilde;o de autoriza&ccedil;ão de d&eacute;bito
	 */
	public BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> getCmbAutorizaDebito() {
		if (cmbAutorizaDebito == null) {

			// Built in the same way as the agreement and group combos, not editable with a 400
			// pixel combo part. Its items are loaded in doShow, not here.
			cmbAutorizaDebito = new BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO>(
					"Sit. Autoriza\u00E7\u00E3o D\u00E9bito:", false,
					0, 400, TAMANHO_LABEL);

			cmbAutorizaDebito.setName("situacaoIdentificadorDebitoTO");
			cmbAutorizaDebito.getComboBoxSituacaoIdentificadorDebito()
					.setToolTipText(
							"Selecione o Estado da Autoriza\u00E7\u00E3o p/ D\u00E9bito");
		}
		return cmbAutorizaDebito;
	}

	/**
	 * Nome: getTxtIdenficacaoPropria
	 * 
	 * @return Identifica&ccedil;&atilde;o Pr&oacute;pria.
	 */
	public BBJMaskLabel getTxtIdenficacaoPropria() {

		// Not a plain lazy getter: each call asks UtilIdentificadorProprio whether the session
		// identifier changed. If it did, the existing component is updated in place and gets its
		// name and a new focus listener again. Otherwise a new component is created only when
		// isReferencia reports false for the current one.
		if (UtilIdentificadorProprio
				.getInstancia()
				.houveAlteracaoIdentificadorProprioDaSessao(
						txtIdenficacaoPropria)) {

			UtilIdentificadorProprio.getInstancia().altera(
					this.txtIdenficacaoPropria);

			this.txtIdenficacaoPropria
					.setName("textoIdentificacaoIDProprio");

			this.txtIdenficacaoPropria.getJtfCampo().addFocusListener(
					adicionaFocusListener());

		} else if (!isReferencia(txtIdenficacaoPropria)) {

			this.txtIdenficacaoPropria = UtilIdentificadorProprio
					.getInstancia().criaIdentificadorProprio(
							0, 0,
							TAMANHO_LABEL);

			this.txtIdenficacaoPropria
					.setName("textoIdentificacaoIDProprio");

			this.txtIdenficacaoPropria.getJtfCampo().addFocusListener(
					adicionaFocusListener());

		}

		return txtIdenficacaoPropria;
	}

	/**
	 * Listener que normaliza o texto da identifica&ccedil;&atilde;o pr&oacute;pria e o repassa ao form.
	 */
	private FocusListener adicionaFocusListener() {

		// The listener reads txtIdenficacaoPropria when focus is lost, not when it is created, so
		// it acts on whatever component the field holds then. It normalizes the text and copies it
		// into the form's textoIdentificacaoIDProprio.
		return new FocusListener() {

			public void focusLost(FocusEvent e) {
				txtIdenficacaoPropria.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtIdenficacaoPropria.getText()));
				getManterClienteForm().setTextoIdentificacaoIDProprio(
						txtIdenficacaoPropria.getText());
			}

			public void focusGained(FocusEvent e) {
			}

		};

	}

	/**
	 * Nome: getTxtInscricao
	 * 
	 * @return N&ordm; Inscri&ccedil;&atilde;o (utilizado para exibi&ccedil;&atilde;o e edi&ccedil;&atilde;o) Descri&ccedil;&atilde;o: N&ordm;. Inscri&ccedil;&atilde;o
	 */
	public BBJMaskLabelGeral getTxtInscricao() {
		if (txtInscricao == null) {
			// Created with the CNPJ mask, disabled and with an empty label. The person-type
			// listener later swaps the mask and shows or hides the field. The long run of #
			// characters is the pattern string handed to the factory.
			txtInscricao = getPainelFactory().novoBBJMaskLabelGeral("",
					BBJMask.TIPO_CNPJ, true, 0, 450,
					70, "############################################");

			txtInscricao.setName("textoIdentificacao");
			txtInscricao.setToolTipText(this.getMensagem("MH081"));
			txtInscricao.setEnabled(false);

			txtInscricao.getJtfCampo().setHorizontalAlignment(SwingConstants.RIGHT);

			txtInscricao.getJtfCampo().addFocusListener(new FocusListener() {

				public void focusGained(FocusEvent e) {

				}

				public void focusLost(FocusEvent e) {

					// On focus loss the number is first padded to the selected type's length. It
					// is then stripped to its digits, and the digit count decides what happens
					// next.
					colocarZerosAEsquerda();

					String mensagemErro;

					String codigoDocumento = UtilString
							.removerCaracteres(txtInscricao.getText());

					mensagemErro = "Documento Inv\u00E1lido";

					boolean documentoValido = true;

					// The branch follows the digit count, not the selected radio. 11 digits are
					// checked as a CPF and 14 as a CNPJ, and any other length, such as 0 or 12,
					// clears the field.
					switch (codigoDocumento.length()) {

					case 11:

						// FLUXO [Pessoa F\u00EDsica]

						// Validar CPF.
						documentoValido = UtilValidadorDeCPF
								.validar(codigoDocumento);
						mensagemErro = "CPF Inv\u00E1lido";

						break;

					case 14:

						// FLUXO [Pessoa Jur\u00EDdica]

						// Validar CNPJ.
						documentoValido = UtilValidadorDeCNPJ
								.validar(codigoDocumento);
						mensagemErro = "CNPJ Inv\u00E1lido";

						break;

					default:

						// FLUXO [Incorreto]

						// Limpar campo.
						txtInscricao.getJtfCampo().clean();

						break;

					}

				}

				private void colocarZerosAEsquerda() {
					try {
						if (radioPF.isSelected()) {
							this.preencherZerosAEsquerda(11);
						} else if (radioPJ.isSelected()) {
							this.preencherZerosAEsquerda(14);
						}

					} catch (Throwable ex) {
					}
				}

				private void preencherZerosAEsquerda(int quantidade) throws Throwable {
					// The field's text is stripped of non-digit characters, zero-filled to the
					// requested length through Util.strZero, and written back with setData.
					txtInscricao.getJtfCampo().setData(
							Util.strZero(UtilString.removerCaracteres(txtInscricao.getJtfCampo().getText()),
									quantidade));
				}

			});

		}

		return txtInscricao;
	}

	/**
	 * m&eacute;todo que retorna o form como ManterClienteForm
	 * 
	 * @return o ManterClienteForm em quest&atilde;o
	 */
	private ManterClienteForm getManterClienteForm() {
		// Casts the inherited form without checking it, so it relies on novoForm producing a
		// ManterClienteForm.
		return (ManterClienteForm) getForm();
	}

	/**
	 * Cria o form da tela.
	 * 
	 * @return novo ManterClienteForm.
	 */
	@Override
	protected ManterClienteForm novoForm() {
		// Supplies the concrete form type that the casts in this view rely on.
		return getDBTFormFactory().novoManterClienteForm();
	}

	/**
	 * M&eacute;todo getter do campo: btnVoltar.
	 * 
	 * @return O valor do atributo btnVoltar.
	 */
	public BBJButton getBtnVoltar() {
		if (btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	/**
	 * M&eacute;todo respons&aacute;vel por fechar a tela.
	 */
	@Override
	public void posExecucaoFecharAction() {
		// Closing through the framework's close action reuses doClose with no context, which hides
		// the frame first.
		doClose(null);
	}

}
