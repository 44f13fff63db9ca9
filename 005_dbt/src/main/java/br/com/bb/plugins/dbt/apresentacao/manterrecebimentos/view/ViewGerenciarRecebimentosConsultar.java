/*
 * Builds a Swing internal frame where the user sets filters for debit receipts (convênio, client
 * group, situation, document type and number, debit identification, name, agency and account, date
 * and value ranges, remittance date, and an optional own identifier), then opens a listing screen.
 * Each component is built lazily by its getter, and the panel getters combine them into one tree
 * when the constructor runs. doShow resets every field and reloads the combos, and selecting a
 * convênio reloads the group combo. Around the Consultar action, the pre-hook copies the chosen
 * agency into the ConsultarRecebimentosForm, and the post-hook puts that form into the context
 * under "FORM" and moves to view "DBTGERRECEBLISTAR".
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxInstituicaoFinanceiraLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoLabel;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeCNPJ;
import br.com.jalvedor.generico.validador.UtilValidadorDeCPF;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Relies on DBTBasicInternalFrame for its panel, layout, button, action and form factories, for
 * getMensagem, and for the current form returned by getForm.
 */
public class ViewGerenciarRecebimentosConsultar extends DBTBasicInternalFrame {
	/**
	 * Radio group for the document type, built once by getRadioTipoInscricao, which also hides or
	 * shows txtInscricao to match the selected option.
	 */
	private BBJRadioButtonLabel tipo = null;
	private BBJComboBoxConvenioLabel cmbConvenio;
	private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo;
	private BBJComboBoxSituacaoLabel cmbSituacao;
	private BBJMaskLabelGeral txtInscricao;
	private BBJTextLabel txtIdentificacao;
	private BBJTextLabel txtNome;
	private BBJComboBoxInstituicaoFinanceiraLabel cmbAgencia;
	private BBJMaskLabelConta txtConta;
	private BBJDateChooserLabel txtDataInicial;
	private BBJDateChooserLabel txtDataFinal;
	private BBJDateChooserLabel txtDataRemessa;
	private BBJMaskLabelMonetario txtValorInicial;
	private BBJMaskLabelMonetario txtValorFinal;
	private BBJMaskLabel bbjMaskLabelIdentificadorProprio;

	private BBJButton btnConsultar;
	private BBJButton btnVoltar;
	private BBJButton btnLimpar;

	private JPanel pnlDados;
	private JPanel pnlBancoAgenciaConta;
	private JPanel pnlDatas;
	private JPanel pnlValores;
	private JPanel pnlDataRemessa;
	private JPanel pnlTipo;
	private JPanel pnlBotoes;
	private JPanel pnlPrincipal;

	/**
	 * Raw map created on demand by getContext; the post-hook stores the form in it under "FORM"
	 * before handing it to the listing view.
	 */
	private Map context;

	/**
	 * The three radios are created when the field is initialised, before the constructor body
	 * runs, so getRadioTipoInscricao and the inscription focus listener can read their state;
	 * their codes and tooltips are set later in getRadioTipoInscricao.
	 */
	private BBJRadioButton radioTodos = getPainelFactory().novoBBJRadioButton(
			"Todos", false);
	private BBJRadioButton radioPessoaFisica = getPainelFactory()
			.novoBBJRadioButton("CPF", false);
	private BBJRadioButton radioPessoaJuridica = getPainelFactory()
			.novoBBJRadioButton("CNPJ", false);

	/**
	 * Builds the whole component tree at once; loading the combos and resetting values is left to
	 * doShow.
	 */
	public ViewGerenciarRecebimentosConsultar() {
		super("Filtrar Lançamentos", false, false);
		initComponents();
	}

	private void initComponents() {
		// Putting the main panel at NORTH of a BorderLayout keeps it at its preferred height
		// instead of stretching it to the frame height.
		setLayout(getLayoutFactory().novoBorderLayout());
		add(getPnlPrincipal(), BorderLayout.NORTH);
		setBackground(Color.white);
	}

	@Override
	public void doShow(Map context) {
		super.doShow(context);
		setForm(null);
		limparCampos(true);
		getCmbConvenio().getComboBoxConvenio()
				.carregarComFiltro();
		preencherComboGrupoComConvenioSelecionado();
		getCmbSituacao().getComboBoxSituacao().carregar();
		getCmbAgencia().getComboBoxInstituicaoFinanceira()
				.carregarAgenciaComFiltro("1");
		getBbjMaskLabelIdentificadorProprio().getJtfCampo().clean();
		getBbjMaskLabelIdentificadorProprio().setVisible(
				UtilIdentificadorProprio.getInstancia().existeIdenfificador());

		// Focus is requested before the frame is made visible, so the convênio combo is the
		// starting point for keyboard input.
		getCmbConvenio().requestFocus();
		setVisible(true);

	}

	/**
	 * Creates a new right-aligned panel on each call, holding the buttons in the order Consultar,
	 * Limpar, Voltar; getPnlPrincipal calls it once while building the main panel.
	 */
	private JPanel getPnlBotoes() {
		pnlBotoes = new JPanel();
		pnlBotoes.setLayout(getLayoutFactory().novoFlowLayout(FlowLayout.RIGHT));

		pnlBotoes.add(this.getBtnConsultar());
		pnlBotoes.add(this.getBtnLimpar());
		pnlBotoes.add(this.getBtnVoltar());
		pnlBotoes.setOpaque(false);
		return pnlBotoes;
	}

	public BBJButton getBtnConsultar() {
		// The button and its ConsultarRecebimentosAction are created on the first call only, so
		// later calls return the same instance with the same action.
		if (btnConsultar == null) {
			ConsultarRecebimentosAction action = getDBTActionFactory()
					.novoConsultarRecebimentosAction();
			btnConsultar = getBotaoFactory().novoConsultar(action);
		}
		return btnConsultar;
	}

	private BBJButton getBtnLimpar() {
		if (btnLimpar == null) {
			btnLimpar = new BBJButton("LIMPAR");
			btnLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Clearing happens only when the user answers yes to the MI057 question; on
					// no, every field keeps its value.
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
	 * Método responsável por limpar os campos do formulário
	 * 
	 * @param limparNome
	 *            - repassado a limparCampos
	 * @param posicionarFoco
	 *            - faz com que o primeiro item do combo Convênio seja
	 *            selecionado
	 */
	protected void acaoBtnLimpar(boolean limparNome, boolean posicionarFoco) {
		// limparCampos sets the convênio to null first, so when posicionarFoco is true the first
		// convênio is selected afterwards.
		limparCampos(limparNome);
		if (posicionarFoco) {
			getCmbConvenio().selecionaPrimeiroItemCombo();
		}
	}

	/**
	 * Método responsável por limpar o formulário de tela
	 */
	public void limparCampos(boolean limparNome) {
		// Convênio goes to null before the group combo is refilled, so the group combo is loaded
		// with the -1 filter used for "no convênio".
		getCmbConvenio().setSelectedItem(null);
		preencherComboGrupoComConvenioSelecionado();
		getCmbSituacao().getComboBoxSituacao().carregar();
		getTxtInscricao().setText("");
		getTxtIdentificacao().setText("");
		getTxtNome().setText("");
		getTxtConta().setText("");
		getCmbAgencia().getComboBoxInstituicaoFinanceira()
				.carregarAgenciaComFiltro("1");
		getTxtDataInicial().setText(null);
		getTxtDataFinal().setText(null);
		getTxtValorInicial().setText("");
		getTxtValorFinal().setText("");
		getTxtDataRemessa().setText(null);
		getRadioTipoInscricao().setSelected(radioTodos);

		getCmbConvenio().setFocusable(true);
	}

	/**
	 * Copies the selected agency into the form before the query runs, so the form carries whatever
	 * the agency combo shows at click time.
	 */
	public void preExecucaoConsultarRecebimentosAction() {
		getConsultarRecebimentosForm().setAgenciaInstituicaoFinanceiraTO(
				getCmbAgencia().getSelectedItem());
	}

	/**
	 * Expects the form's paginator and its record collection to be non-null. An empty result only
	 * shows the MP004 message; the form is still flagged with acaoBotaoConsultar, stored under
	 * "FORM" and the listing view opened, so that view receives the empty page.
	 */
	public void posExecucaoConsultarRecebimentosAction() {
		ConsultarRecebimentosForm form = (ConsultarRecebimentosForm) getForm();
		Collection<RecebimentoDebitoTO> colecao = form.getPaginadorTO()
				.getColecaoDeRegistros();

		if (colecao.size() == 0) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
		}

		this.getConsultarRecebimentosForm().setAcaoBotaoConsultar(true);
		this.getContext().put("FORM", this.getConsultarRecebimentosForm());

		ViewController.getInstance().goToView("DBTGERRECEBLISTAR", getContext());

	}

	/**
	 * setContext can replace the map, and after setContext(null) the next call makes a fresh empty
	 * HashMap.
	 */
	public Map getContext() {
		if (this.context == null) {
			this.context = new HashMap();
		}
		return this.context;
	}

	public void setContext(Map parameterMap) {
		this.context = parameterMap;
	}

	/**
	 * Retorna o botão voltar da acão
	 */
	public BBJButton getBtnVoltar() {
		if (btnVoltar == null) {
			// The back button comes from the button factory with a fixed preferred size of 70 by
			// 17 pixels.
			btnVoltar = getBotaoFactory().novoVoltar();
			btnVoltar.setPreferredSize(getLayoutFactory().novoDimension(70, 17));
		}
		return btnVoltar;
	}

	/**
	 * <p>
	 * Redefine o posExecucaoFecharAction para que a tela seja fechada
	 * </p>
	 */
	@Override
	public void posExecucaoFecharAction() {
		// Closing passes a null context to doClose, so nothing is handed to another view.
		doClose(null);
	}

	/**
	 * <code>BBJComboBoxLabel</code> para exibir a combo de agência com o
	 * respectivo label para esta.
	 * 
	 * @return <code>cmbAgencia</code> é um combo com os respectivos
	 *         código da Agência com o seu label
	 */
	public BBJComboBoxInstituicaoFinanceiraLabel getCmbAgencia() {
		// Built only when isReferencia reports no current combo; the name and the MH087 tooltip
		// are set once at creation.
		if (!isReferencia(cmbAgencia)) {
			cmbAgencia = new BBJComboBoxInstituicaoFinanceiraLabel("Agência: ",
					false, 0, 200, 130);
			cmbAgencia.setName("agenciaInstituicaoFinanceiraTO");
			cmbAgencia.setToolTipText(getMensagem("MH087"));
		}
		return cmbAgencia;
	}

	public BBJComboBoxConvenioLabel getCmbConvenio() {
		if (!isReferencia(cmbConvenio)) {
			cmbConvenio = new BBJComboBoxConvenioLabel("Convênio:", false, 0,
					400, 130);
			cmbConvenio.setName("convenioTO");
			cmbConvenio.setToolTipText(getMensagem("MH049"));
			// Any action event on the convênio combo refills the group combo, keeping the listed
			// groups tied to the selected convênio.
			cmbConvenio.getComboBoxConvenio().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							preencherComboGrupoComConvenioSelecionado();
						}
					});
		}
		return cmbConvenio;
	}

	protected void preencherComboGrupoComConvenioSelecionado() {
		Object convenio = this.getCmbConvenio().getSelectedItem();
		// Only a ConvenioTO selection supplies a number: choosing a convênio whose number is 1234
		// loads groups with filter 1234, while null or any other item loads them with -1.
		if (convenio != null && convenio instanceof ConvenioTO){
			getCmbGrupo().getComboBoxGrupoCliente()
					.carregarComFiltro(
					this.getCmbConvenio().getSelectedItem().getId().getNumeroConvenio());
		} else {
			getCmbGrupo().getComboBoxGrupoCliente()
			.carregarComFiltro(-1);
		}
		// Applied after every reload, whichever branch ran, so the option to show all clients
		// without a group is always set after the refill.
		getCmbGrupo().setOpcaoExibirTodosClientesSemGrupo(true);
	}

	public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {
		if (!isReferencia(cmbGrupo)) {
			cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>(
					"Grupo:", false, 0, 400, 130);
			cmbGrupo.setToolTipText(getMensagem("MH079"));
			cmbGrupo.setName("grupoClienteRecebimentoTO");
		}
		return cmbGrupo;
	}

	public BBJComboBoxSituacaoLabel getCmbSituacao() {
		if (!isReferencia(cmbSituacao)) {
			cmbSituacao = new BBJComboBoxSituacaoLabel<>(
					"Situação:", false, 0, 400, 130);
			cmbSituacao.setName("situacaoRecebimentoTO");
			cmbSituacao.setToolTipText(getMensagem("MH092"));
		}
		return cmbSituacao;
	}

	/**
	 * Grid rows run from 0 to 10, all at column 0 with fill BOTH, weightx 0.9 and 3-pixel insets.
	 * Rows 0 to 3 span 4 columns, rows 4 and 5 span 3, rows 6 to 9 span 1 and row 10 spans 3
	 * again; gridwidth carries over until it is changed.
	 */
	public JPanel getPnlDados() {
		if (pnlDados == null) {
			pnlDados = getPainelFactory().novoJPainel();
			pnlDados.setLayout(getLayoutFactory().novoGridBagLayout());
			pnlDados.setBorder(BBJBordaOval.createOvalBorder("", 15));

			GridBagConstraints gc = getLayoutFactory()
					.novoGridBagConstraints();
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.9;
			gc.insets = getLayoutFactory().novoInsets(3, 3, 3, 3);
			gc.fill = GridBagConstraints.BOTH;
			gc.gridwidth = 4;
			pnlDados.add(getCmbConvenio(), gc);
			gc.gridy = 1;
			pnlDados.add(getCmbGrupo(), gc);
			gc.gridy = 2;
			pnlDados.add(getCmbSituacao(), gc);
			gc.gridy = 3;
			pnlDados.add(getPnlTipo(), gc);

			gc.gridx = 0;
			gc.gridy = 4;
			gc.gridwidth = 3;
			pnlDados.add(getTxtIdentificacao(), gc);
			gc.gridy = 5;
			pnlDados.add(getTxtNome(), gc);

			gc.gridy = 6;
			gc.gridwidth = 1;
			pnlDados.add(getPnlBancoAgenciaConta(), gc);

			gc.gridy = 7;
			pnlDados.add(getPnlDatas(), gc);
			gc.gridy = 8;
			pnlDados.add(getPnlValores(), gc);

			gc.gridx = 0;
			gc.gridy = 9;
			pnlDados.add(getPnlDataRemessa(), gc);

			gc.gridy = 10;
			gc.gridwidth = 3;
			pnlDados.add(getBbjMaskLabelIdentificadorProprio(), gc);
			pnlDados.setOpaque(false);
		}
		return pnlDados;
	}

	public BBJMaskLabel getBbjMaskLabelIdentificadorProprio() {
		// Checked on every call: if UtilIdentificadorProprio reports that the session identifier
		// changed for the current component, it alters the component and its name and listener are
		// applied again. Otherwise a component is created only when none is referenced yet.
		if (UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(bbjMaskLabelIdentificadorProprio)) {
			UtilIdentificadorProprio.getInstancia().altera(bbjMaskLabelIdentificadorProprio);
			alteraMaskLabelIdentificadorProprio();
		} else if (!isReferencia(bbjMaskLabelIdentificadorProprio)) {
			bbjMaskLabelIdentificadorProprio = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(0, 100, 130);
			alteraMaskLabelIdentificadorProprio();
		}
		return bbjMaskLabelIdentificadorProprio;
	}

	/**
	 * Sets the component name and adds a focus-lost listener. That listener replaces special
	 * characters via Util and then copies the text into the form's identificadorProprio, so the
	 * form receives this value when the field loses focus.
	 */
	private void alteraMaskLabelIdentificadorProprio() {
		bbjMaskLabelIdentificadorProprio
				.setName("identificadorProprio");
		bbjMaskLabelIdentificadorProprio.getJtfCampo().addFocusListener(
				new FocusListener() {

					public void focusLost(FocusEvent e) {
						bbjMaskLabelIdentificadorProprio
								.getJtfCampo()
								.setText(
										Util
												.substituirCaracteresEspeciais(bbjMaskLabelIdentificadorProprio
														.getText()));
						getConsultarRecebimentosForm().setIdentificadorProprio(bbjMaskLabelIdentificadorProprio.getText());
					}

					public void focusGained(FocusEvent e) {

					}
				});
	}

	/**
	 * Removes leading '0' characters one at a time: "00120" becomes "120", "000" becomes an empty
	 * string, and null or empty input is returned unchanged.
	 */
	public static String retiraZerosAEsquerda(String string) {
		while (string != null && string.length() > 0 && string.charAt(0) == '0') {
			string = string.substring(1);
		}
		return string;
	}

	public BBJMaskLabelConta getTxtConta() {
		if (!isReferencia(txtConta)) {
			// Account field built once, with name codigoContaCorrente and the MH089 tooltip.
			txtConta = new BBJMaskLabelConta(12, true, 0, 50, 10);
			txtConta.setName("codigoContaCorrente");
			txtConta.setToolTipText(getMensagem("MH089"));
		}
		return txtConta;
	}

	public BBJDateChooserLabel getTxtDataInicial() {
		if (!isReferencia(txtDataInicial)) {
			// Start and end dates sit side by side in getPnlDatas; the end date carries the "a"
			// label between the two.
			txtDataInicial = new BBJDateChooserLabel("", true, 0, 110, 0);
			txtDataInicial.setName("dataInicial");
			txtDataInicial.setToolTipText(getMensagem("MH054"));
		}
		return txtDataInicial;
	}

	public BBJDateChooserLabel getTxtDataFinal() {
		if (!isReferencia(txtDataFinal)) {
			txtDataFinal = new BBJDateChooserLabel("a", true, 0, 110, 20);
			txtDataFinal.setToolTipText(getMensagem("MH055"));
			txtDataFinal.setName("dataFinal");
		}
		return txtDataFinal;
	}

	public BBJDateChooserLabel getTxtDataRemessa() {
		if (!isReferencia(txtDataRemessa)) {
			txtDataRemessa = new BBJDateChooserLabel("", true, 0, 110, 0);
			txtDataRemessa.setName("dataRemessa");
			txtDataRemessa.setToolTipText(getMensagem("MH095"));
			// limpar runs once at creation, so the remittance date starts empty even before
			// limparCampos sets it to null.
			txtDataRemessa.limpar();
		}
		return txtDataRemessa;

	}

	/**
	 * Replaces the referenced component, but a panel built earlier by getPnlDataRemessa keeps
	 * showing the previous one, while limparCampos and the getter act on the new one.
	 */
	protected void setDataRemessa(BBJDateChooserLabel txtDataRemessa) {
		this.txtDataRemessa = txtDataRemessa;

	}

	public BBJTextLabel getTxtIdentificacao() {
		if (!isReferencia(txtIdentificacao)) {
			txtIdentificacao = new BBJTextLabel("Identificação P/ Débito: ", 25,
					true, 0, 100, 130);
			txtIdentificacao.setName("textoIdentificadorDebito");
			txtIdentificacao.setToolTipText(getMensagem("MH082"));
			// When the field loses focus, its text is replaced by the result of
			// Util.substituirCaracteresEspeciais.
			txtIdentificacao.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					txtIdentificacao
							.getJtfCampo()
							.setText(
									Util
											.substituirCaracteresEspeciais(txtIdentificacao
													.getText()));
				}

				public void focusGained(FocusEvent e) {

				}
			});
		}
		return txtIdentificacao;
	}

	public BBJMaskLabelGeral getTxtInscricao() {
		if (!isReferencia(txtInscricao)) {
			// Starts with the CNPJ mask and a long run of '#' as its pattern; the radio listener
			// later switches the mask to CPF, CNPJ or no validation.
			txtInscricao = getPainelFactory().novoBBJMaskLabelGeral("",
					BBJMask.TIPO_CNPJ, true, 0, 0, 38,
					"############################################");
			txtInscricao.setName("numeroInscricao");
			txtInscricao.setToolTipText(getMensagem("MH081"));
			txtInscricao.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				};

				public void focusLost(FocusEvent e) {
					// Padding runs first, so the length switch sees the text produced by
					// Util.strZero for the chosen type, not the raw input.
					colocarZerosAEsquerda();

					String codigoDocumento = UtilString
							.removerCaracteres(txtInscricao.getText());
					String mensagemErro = "Documento Inválido";
					boolean documentoValido = true;
					// Chooses the check by digit count: 11 runs the CPF validator, 14 runs the
					// CNPJ validator, and any other length, including zero, clears the field.
					switch (codigoDocumento.length()) {
					case 11:
						documentoValido = UtilValidadorDeCPF
								.validar(codigoDocumento);
						mensagemErro = "CPF Inválido";
						break;
					case 14:
						documentoValido = UtilValidadorDeCNPJ
								.validar(codigoDocumento);
						mensagemErro = "CNPJ Inválido";
						break;
					default:
						txtInscricao.getJtfCampo().clean();
						break;
					}
				}

				private void colocarZerosAEsquerda() {
					try {
						if (radioPessoaFisica.isSelected())
							txtInscricao
									.getJtfCampo()
									.setData(
											Util.strZero(
													UtilString
															.removerCaracteres(txtInscricao
																	.getJtfCampo()
																	.getText()),
													11));
						else if (radioPessoaJuridica.isSelected())
							txtInscricao
									.getJtfCampo()
									.setData(
											Util.strZero(
													UtilString
															.removerCaracteres(txtInscricao
																	.getJtfCampo()
																	.getText()),
													14));
					} catch (Throwable e) {
					}
				}
			});
		}
		return txtInscricao;
	}

	public BBJTextLabel getTxtNome() {
		if (!isReferencia(txtNome)) {
			txtNome = new BBJTextLabel("Nome:", 50, true, 0, 100, 130);
			txtNome.setName("textoNome");
			txtNome.setToolTipText(getMensagem("MH016"));
			// When the field loses focus, the name is replaced by its
			// Util.substituirCaracteresEspeciais result, just as the identification field does.
			txtNome.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					txtNome
							.getJtfCampo()
							.setText(
									Util
											.substituirCaracteresEspeciais(txtNome
													.getText()));
				}

				public void focusGained(FocusEvent e) {
				}
			});
		}
		return txtNome;
	}

	public BBJRadioButtonLabel getRadioTipoInscricao() {
		if (!isReferencia(tipo)) {
			tipo = new BBJRadioButtonLabel("Tipo:", 0, null, 130);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			radioTodos.setCodigo(3);
			radioTodos
					.setToolTipText(this.getMensagem("MH080"));
			radioPessoaFisica
					.setToolTipText(this.getMensagem("MH080"));
			radioPessoaJuridica
					.setToolTipText(this.getMensagem("MH080"));

			radioPessoaFisica.setCodigo(1);
			radioPessoaJuridica.setCodigo(2);

			opcradio.put("opc0", radioTodos);
			opcradio.put("opc1", radioPessoaFisica);
			opcradio.put("opc2", radioPessoaJuridica);

			radioTodos.setToolTipText(getMensagem("MH080"));
			radioPessoaFisica.setToolTipText(getMensagem("MH080"));
			radioPessoaJuridica.setToolTipText(getMensagem("MH080"));
			tipo.setOpcoesRadio(opcradio);
			tipo.loadRadios();
			tipo.setName("codigoTipoDocumento");
			tipo.setToolTipText(getMensagem("MH080"));

			// All three radios share one listener. A change fires events for both the deselected
			// and the selected radio, and each call reads the current selection, so the final
			// mask, enablement and visibility match the radio left selected.
			ItemListener radioListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {

					if (radioTodos.isSelected()) {
						getTxtInscricao().setMascara(
								BBJMask.TIPO_SEM_VALIDACAO);
						getTxtInscricao().setEnabled(false);
						getTxtInscricao().setVisible(false);
					} else if (radioPessoaJuridica.isSelected()) {
						getTxtInscricao().setMascara(BBJMask.TIPO_CNPJ);
						getTxtInscricao().setEnabled(true);
						getTxtInscricao().setVisible(true);
					} else if (radioPessoaFisica.isSelected()) {
						getTxtInscricao().setMascara(BBJMask.TIPO_CPF);
						getTxtInscricao().setEnabled(true);
						getTxtInscricao().setVisible(true);
					}
				}
			};
			radioTodos.addItemListener(radioListener);
			radioPessoaFisica.addItemListener(radioListener);
			radioPessoaJuridica.addItemListener(radioListener);
			tipo.setSelected(radioTodos);
		}
		return tipo;

	}

	public JPanel getPnlTipo() {
		if (pnlTipo == null) {
			pnlTipo = new JPanel();
			// Horizontal row: the radio group, then the inscription field, which the listener
			// shows or hides.
			pnlTipo.setLayout(new BoxLayout(pnlTipo, BoxLayout.X_AXIS));

			pnlTipo.add(getRadioTipoInscricao());
			pnlTipo.add(getTxtInscricao());
			pnlTipo.setOpaque(false);
		}
		return pnlTipo;
	}

	public JPanel getPnlBancoAgenciaConta() {

		if (pnlBancoAgenciaConta == null) {
			pnlBancoAgenciaConta = new JPanel();
			pnlBancoAgenciaConta.setLayout(new BoxLayout(pnlBancoAgenciaConta,
					BoxLayout.X_AXIS));

			pnlBancoAgenciaConta.add(this.getCmbAgencia());
			// A rigid 10-pixel gap separates the agency combo from the account field.
			pnlBancoAgenciaConta.add(Box.createRigidArea(new Dimension(10, 0)));
			pnlBancoAgenciaConta.add(this.getTxtConta());
			pnlBancoAgenciaConta.setOpaque(false);
		}
		return pnlBancoAgenciaConta;
	}

	// Define as dimensões uniformes do painel
	private void setDim(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setMinimumSize(dim);
		pnl.setSize(dim);
	}

	public JPanel getPnlDatas() {
		if (pnlDatas == null) {
			pnlDatas = new JPanel();
			pnlDatas.setLayout(new BoxLayout(pnlDatas, BoxLayout.X_AXIS));
			pnlDatas.add(new BBJLabel("Data: "));
			// The 93-pixel gap after the label is also used in getPnlValores, so the start fields
			// of both rows line up. The holders are fixed at 115 and 185 by 28 pixels, the wider
			// one holding the end field with its "a" label.
			pnlDatas.add(Box.createRigidArea(new Dimension(93, 0)));

			JPanel pnl = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			pnl.setLayout(flw);
			pnl.add(getTxtDataInicial());
			pnl.setOpaque(false);
			this.setDim(pnl, new Dimension(115, 28));
			pnlDatas.add(pnl);

			JPanel pnl2 = new JPanel();
			FlowLayout flw2 = new FlowLayout();
			flw2.setAlignment(FlowLayout.LEFT);

			pnl2.setLayout(flw2);
			pnl2.add(getTxtDataFinal());
			pnl2.setOpaque(false);
			this.setDim(pnl2, new Dimension(185, 28));
			pnlDatas.add(pnl2);
			pnlDatas.setOpaque(false);
		}
		return pnlDatas;
	}

	public JPanel getPnlDataRemessa() {
		if (pnlDataRemessa == null) {
			pnlDataRemessa = new JPanel();
			pnlDataRemessa.setLayout(new BoxLayout(pnlDataRemessa,
					BoxLayout.X_AXIS));
			pnlDataRemessa.add(new BBJLabel("Data da Remessa:"));
			// Uses a 19-pixel gap instead of 93 because the label "Data da Remessa:" is longer;
			// the holder is fixed at 280 by 28 pixels.
			pnlDataRemessa.add(Box.createRigidArea(new Dimension(19, 0)));
			JPanel pnl = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);

			pnl.setLayout(flw);
			pnl.add(getTxtDataRemessa());
			pnl.setOpaque(false);

			this.setDim(pnl, new Dimension(280, 28));
			pnlDataRemessa.add(pnl);
			pnlDataRemessa.setOpaque(false);
		}
		return pnlDataRemessa;
	}

	public JPanel getPnlPrincipal() {
		// The main panel stacks the data panel, a 20-pixel spacer and the buttons vertically. It
		// is placed at WEST of a white wrapper so it keeps its preferred width, and initComponents
		// adds the wrapper once.
		JPanel pnlWest = new JPanel();
		if (pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setOpaque(false);
			pnlPrincipal.setLayout(new BoxLayout(pnlPrincipal, BoxLayout.Y_AXIS));
			pnlPrincipal.add(this.getPnlDados());
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 20)));
			pnlPrincipal.add(this.getPnlBotoes());
			pnlPrincipal.setBackground(Color.white);
			pnlWest.setLayout(new BorderLayout());
			pnlWest.add(pnlPrincipal, BorderLayout.WEST);
			pnlWest.setBackground(Color.white);
		}
		return pnlWest;

	}

	public BBJMaskLabelMonetario getTxtValorInicial() {
		if (!isReferencia(txtValorInicial)) {
			// Monetary field of length 18 with an empty label; its end-of-range partner below
			// carries the "a" label.
			txtValorInicial = new BBJMaskLabelMonetario("", 18, true, 0, 110,
					0);
			txtValorInicial.setName("valorInicial");
			txtValorInicial.setToolTipText(getMensagem("MH093"));
		}
		return txtValorInicial;
	}

	public BBJMaskLabelMonetario getTxtValorFinal() {
		if (!isReferencia(txtValorFinal)) {

			txtValorFinal = new BBJMaskLabelMonetario("a", 18, true, 0, 110, 20);
			txtValorFinal.setName("valorFinal");
			txtValorFinal.setToolTipText(getMensagem("MH094"));
		}
		return txtValorFinal;
	}

	public JPanel getPnlValores() {
		if (pnlValores == null) {
			pnlValores = new JPanel();
			pnlValores.setLayout(new BoxLayout(pnlValores, BoxLayout.X_AXIS));
			pnlValores.add(new BBJLabel("Valor:"));
			pnlValores.add(Box.createRigidArea(new Dimension(93, 0)));
			JPanel pnl = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);

			pnl.setLayout(flw);
			pnl.add(getTxtValorInicial());
			pnl.setOpaque(false);
			this.setDim(pnl, new Dimension(115, 28));
			pnlValores.add(pnl);

			JPanel pnl2 = new JPanel();
			FlowLayout flw2 = new FlowLayout();
			flw2.setAlignment(FlowLayout.LEFT);

			pnl2.setLayout(flw2);
			pnl2.add(getTxtValorFinal());
			pnl2.setOpaque(false);
			this.setDim(pnl2, new Dimension(185, 28));
			pnlValores.add(pnl2);
			pnlValores.setOpaque(false);
		}
		return pnlValores;
	}

	@Override
	public ConsultarRecebimentosForm novoForm() {
		ConsultarRecebimentosForm form = this.getDBTFormFactory()
				.novoConsultarRecebimentosForm();
		return form;
	}

	private ConsultarRecebimentosForm getConsultarRecebimentosForm() {
		// Casts getForm, so the current form must be a ConsultarRecebimentosForm, or a
		// ClassCastException is thrown.
		return (ConsultarRecebimentosForm) this.getForm();
	}

	public static void main(String args[]) {

		JFrame fra = new JFrame("Testando Processamento de Retorno Debito");
		fra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ViewGerenciarRecebimentosConsultar view = new ViewGerenciarRecebimentosConsultar();
		fra.add(view);
		fra.setSize(new Dimension(500, 350));
		fra.setVisible(true);

	}
}
