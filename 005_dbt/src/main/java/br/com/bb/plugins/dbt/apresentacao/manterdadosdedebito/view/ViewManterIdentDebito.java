/*
 * Swing internal frame for including, editing or viewing one client's debit identification: a grid
 * of client, convênio, financial institution, agency, account, identification, group, situation
 * and occurrence fields above a save and a back button. Components are built lazily by their
 * getters, so each exists once and can be requested in any order. doShow stores the context map,
 * fills the agency list and resets the shared ManterDadosDebitoIncluirForm. It then calls
 * inicializarDadosTela, which reads the Integer under "ACAO" (1 Incluir, 2 Editar, 5 Detalhar) to
 * set the title, the save action, the enabled fields and whether the screen is filled from the TO
 * under "to". Listeners keep related widgets in step, the setar methods copy widget values into
 * the form, and the posExecucao callbacks close the frame.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarConveniosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.EditarDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDebitoIncluirForm;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoIdentificadorDebitoLabel;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.ManterAgenciaInstituicaoFinanceiraFacade;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.AgenciaInstituicaoFinanceiraTODecorator;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJButtonChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxInstituicaoFinanceiraLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskTextFieldLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;
import br.com.jalvedor.generico.string.UtilString;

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
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

/**
 * Relies on DBTBasicInternalFrame for the form (novoForm/getForm), the button, panel, layout,
 * action and TO factories, and the isReferencia and getMensagem helpers used below.
 */
public class ViewManterIdentDebito extends DBTBasicInternalFrame {

	private JPanel panelPrincipal = null;
	private JPanel panelBotoes = null;
	private JPanel panelDadosDebito = null;
	private JPanel pnlOcorrencia = null;
    private JEditorPane editorOcorrencia;
	
	private BBJButton botaoGravar = null;
	private BBJButton botaoVoltar = null;

	private BBJButtonChooser botaoExecutarAG = null;	
	private BBJButtonChooser botaoExecutarBC = null;

	private BBJComboBoxLabel cliente = null;
	private BBJComboBoxConvenioLabel<ConvenioTO> cmbConvenio = null;
	private BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO> bbCbanco = null;
	private BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTODecorator> agenciaC = null;
	private BBJMaskLabelAgencia agenciaM = null;
	private BBJMaskLabelConta conta = null;
	private BBJMaskTextFieldLabel identificacao = null;
	private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo = null;
	private BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> cmbSituacao = null;

	/**
	 * Map shared with ViewController navigation, read under the keys "ACAO", "Cliente" and "to"
	 * and written under "ACAO" and "view"; setContext can replace it with the caller's own map, so
	 * the chooser buttons then write into that caller's map.
	 */
	private Map context = null;
	
	/**
	 * True when the context held no PessoaTO under "Cliente"; in include mode this is what makes
	 * the client combo enabled and loaded with the full client list.
	 */
	private boolean listaClientes;

	/**
	 * This is the default constructor
	 */
	public ViewManterIdentDebito() {
		super("Gerenciar Clientes - Identificações para Débito", false, false);
		// Builds every panel and widget during construction, so all components exist before doShow
		// configures them.
		initialize();
	}


	/**
	 * The null check makes repeat calls do nothing; data fields sit at NORTH in a left-aligned
	 * flow panel and the buttons at CENTER.
	 */
	private void initialize() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
            panelPrincipal.setLayout(new BorderLayout());
			JPanel pnl = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			pnl.setLayout(flw);
			pnl.setOpaque(false);
			pnl.add(getPainelDadosDebito());
			panelPrincipal.add(pnl, BorderLayout.NORTH);
			
			JPanel pnl2 = new JPanel();
			pnl2.setLayout(new BoxLayout(pnl2, BoxLayout.X_AXIS));
			pnl2.setOpaque(false);
			// The 45 by 40 rigid area indents the buttons horizontally and gives their row a
			// minimum height.
			pnl2.add(Box.createRigidArea(new Dimension(45, 40)));
			pnl2.add(getPainelBotoes());
			panelPrincipal.add(pnl2, BorderLayout.CENTER);
			add(panelPrincipal);
		}
	}


	/**
	 * Starts disabled; inicializarDadosTela enables it only in include mode when no client came in
	 * the context.
	 */
	private BBJComboBoxLabel getCmbCliente() {
		if (!isReferencia(cliente)) {
			cliente = new BBJComboBoxLabel("Cliente:", false, 0, 300, 145);
			cliente.getComboBox().setEnabled(false);
			cliente.getComboBox().setName("pessoaTOValida");
		}
		return cliente;
	}

	public BBJComboBoxConvenioLabel<ConvenioTO> getCmbConvenio() {
		if (!isReferencia(cmbConvenio)) {
			cmbConvenio = new BBJComboBoxConvenioLabel("Convênio:", false, 0, 300, 145);
			cmbConvenio.setName("convenioTO");
			cmbConvenio.setToolTipText(getMensagem("MH049"));
			// Choosing a convênio reloads the group combo filtered by its number and recomputes
			// the identification mask; a null selection, such as after a clear, leaves both
			// unchanged.
			cmbConvenio.getComboBoxConvenio().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							ConvenioTO convenio = cmbConvenio
									.getSelectedItem();

							if (isReferencia(convenio)) {
								Integer numeroConvenio = convenio.getId()
										.getNumeroConvenio();
								getCmbGrupo().getComboBoxGrupoCliente()
								.carregarComFiltro(numeroConvenio);
								getIdentificacao().setMascara(getMascaraIdentDebito(numeroConvenio));
							}
						}
					});
		}
		return cmbConvenio;
	}

	/**
	 * Looks up the convênio number in the collection that carregarConvenioDebito loads into the
	 * form and returns on the first matching entry, so that collection must be filled before a
	 * convênio is selected.
	 */
	private String getMascaraIdentDebito(Integer numeroConvenio) {
				
		Collection<ConvenioDebitoTO> colecao = getManterDadosDeDebitoIncluirForm().getMapConveioDebito();
		
		ConvenioDebitoTO to;
		for (Iterator iterator = colecao.iterator(); iterator.hasNext();) {
			to = (ConvenioDebitoTO) iterator.next();
			if(to.getId().getNumeroConvenio().equals(numeroConvenio))
			{
				String caracterMascara = to.getTextoIdentificadorRegistroDebito();
				Integer tamanho = to.getNumeroTamanhoIdentificadorDebito();
				
				// Passes an empty string, a mask character and a length: "#" when the identifier
				// text is null or "N", otherwise "A", and length 8 when no size is set; e.g. text
				// "N" with size 12 gives ("", "#", 12), text "S" with no size gives ("", "A", 8).
				return UtilString.completarADireita("", (caracterMascara == null || "N".equals(caracterMascara)?"#":"A") , tamanho == null?8:tamanho);
			}
		}
		// Fixed four-character mask when no entry matches, which includes the case of an empty
		// collection.
		return "####";
	}

	/**
	 * This method initializes panelDadosDebito
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPainelDadosDebito() {
		// A new constraints object is made on each call but used only on the first build;
		// GridBagLayout copies constraints on add, so mutating one object between adds is how each
		// row and column gets its own values.
		GridBagConstraints gc = new GridBagConstraints();
		if (panelDadosDebito == null) {
			panelDadosDebito = new JPanel();
			panelDadosDebito.setOpaque(false);
			panelDadosDebito.setLayout(new GridBagLayout());
			panelDadosDebito.setBorder(BBJBordaOval.createOvalBorder());
			gc.anchor = GridBagConstraints.WEST;
			gc.weightx = 0.9D;
			gc.insets = new Insets(2, 2, 2, 2);
			// Value 2 is GridBagConstraints.HORIZONTAL, so fields stretch across their cell; the
			// chooser button below uses 0 (NONE) to keep its own size.
			gc.fill = 2;
			gc.gridwidth = 3;
			gc.gridy = 0;
			gc.gridx = 0;
			// Rows run: client, convênio (both three columns wide), institution with its chooser,
			// typed agency plus agency combo plus chooser, account, identification (three
			// columns), group, situation, occurrence panel (three columns).
			panelDadosDebito.add(getCmbCliente(), gc);
			gc.gridy++;
			panelDadosDebito.add(getCmbConvenio(), gc);

			gc.gridwidth = 1;
			gc.gridheight = 1;
			gc.gridy++;
			gc.gridx = 0;
			panelDadosDebito.add(getCmbBanco(), gc);
			gc.gridheight = 1;
			gc.gridx = 1;
			gc.fill = 0;
			// The bank chooser gets no top inset so it lines up with the institution combo beside
			// it.
			gc.insets = new Insets(0, 2, 2, 2);
			panelDadosDebito.add(getBotaoExecutarBC(), gc);
			gc.insets = new Insets(2, 2, 2, 2);
			gc.fill = 2;
			gc.gridy++;
			gc.gridx = 0;
			panelDadosDebito.add(getAgenciaM(), gc);
			gc.gridx = 1;
			panelDadosDebito.add(getCmbAgencia(), gc);
			gc.gridx = 2;
			panelDadosDebito.add(getBotaoExecutarAG(), gc);
			gc.gridy++;
			gc.gridx = 0;
			panelDadosDebito.add(getConta(), gc);

			gc.gridwidth = 1;

			
			gc.gridwidth = 3;
			gc.gridy++;
			gc.gridx = 0;

			panelDadosDebito.add(getIdentificacao(), gc);

			gc.gridwidth = 1;
			gc.gridy++;
			gc.gridx = 0;
			panelDadosDebito.add(getCmbGrupo(), gc);

			gc.gridy++;
			gc.gridx = 0;
			panelDadosDebito.add(getCmbSituacao(), gc);
			
			gc.gridwidth = 3;
			gc.gridy++;
			gc.gridx = 0;
			
			panelDadosDebito.add(getPnlOcorrencia(), gc);
			
			
		}
		return panelDadosDebito;
	}

	/**
	 * Gravar is added before Voltar, which sets their left-to-right order in the flow layout.
	 */
	public JPanel getPainelBotoes() {

		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBotaoGravar());
			panelBotoes.add(getBotaoVoltar());
		}

		return panelBotoes;
	}

	public BBJButton getBotaoGravar() {
		if (!isReferencia(botaoGravar)) {
			// Created with no action; inicializarDadosTela attaches the include or edit action via
			// setAcao and disables the button in detail mode.
			botaoGravar = getBotaoFactory().novoConfirmar(null);
		}
		return botaoGravar;
	}

	public BBJButton getBotaoVoltar() {
		if (botaoVoltar == null) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return botaoVoltar;
	}

	/**
	 * Agency combo with an empty label, filled either by carregarComboAgencia or by the
	 * institution listener; its listener mirrors the chosen agency into the typed agency field.
	 */
	public BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTODecorator> getCmbAgencia() {
		if (agenciaC == null) {
			agenciaC = new BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTODecorator>(
					"", 0, null);
			agenciaC.setPreferredSize(new Dimension(160, 20));
			agenciaC.setName("agenciaInstituicaoFinanceiraTO");
			agenciaC.setToolTipText(getMensagem("MH087"));
			agenciaC.getComboBox().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					Object objeto = agenciaC.getSelectedItem();

					if (objeto instanceof AgenciaInstituicaoFinanceiraTODecorator) {
						AgenciaInstituicaoFinanceiraTODecorator agencia = ((AgenciaInstituicaoFinanceiraTODecorator) objeto);

						if (isReferencia(agencia)) {
							// The agency TO's string form loses its hyphens before going into the
							// masked field, so if toString yields "1234-5" the field receives
							// "12345"; any non-decorator or null selection clears the field
							// instead.
							String nAgencia = agencia
									.getAgenciaInstituicaoFinanceiraTO()
									.toString().replace("-", "");
							getAgenciaM().getJtfCampo().setData(nAgencia);

						} else {
							getAgenciaM().getJtfCampo().setText("");
						}
					} else {
						getAgenciaM().getJtfCampo().setText("");
					}
				}
			});
		}
		return agenciaC;
	}

	/**
	 * Typed agency field; leaving it calls posicionarAgenciaNoCombo so the combo follows what was
	 * typed, the reverse direction of the combo listener.
	 */
	public BBJMaskLabelAgencia getAgenciaM() {
		if (agenciaM == null) {
			agenciaM = new BBJMaskLabelAgencia(30, true, 0, 80, 145);
			agenciaM.setToolTipText(getMensagem("MH011"));
			agenciaM.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					AgenciaInstituicaoFinanceiraTODecorator agenciaInstituicaoFinanceiraTODecorator = new AgenciaInstituicaoFinanceiraTODecorator();
					posicionarAgenciaNoCombo();
				}
			});

		}
		return agenciaM;
	}

	/**
	 * Matches the typed agency text against the combo by agency code and selects the first
	 * decorator whose codigoAgencia equals the parsed number, returning at once and leaving the
	 * typed text as it is.
	 */
	private void posicionarAgenciaNoCombo() {
		if (getAgenciaM().getText() != null) {
			String codAgencia = agenciaM.getText();
			char digito = ' ';
			// With more than one non-blank character the last character is set aside as the check
			// digit, e.g. "12345" leaves codAgencia as "1234" before cleanup; a single character
			// is kept whole.
			if (codAgencia.trim().length() > 1) {
				digito = codAgencia.charAt(codAgencia.length() - 1);
				codAgencia = codAgencia
						.substring(0, codAgencia.length() - 1);
			}
			// Only non-empty remaining text is converted; otherwise the loop is skipped and the
			// clearing below runs.
			codAgencia = UtilString.removerCaracteres(codAgencia);
			if (codAgencia.length() > 0) {
				Integer numeroAgencia = UtilConversorDeInteger
						.converterParaInteger(codAgencia);
				// Every item in the agency combo is compared, up to and including the last one.
				for (int cnt = 0; cnt < getCmbAgencia().getComboBox()
						.getModel().getSize(); cnt++) {
					Object objeto = getCmbAgencia().getComboBox().getModel()
							.getElementAt(cnt);

					if (objeto instanceof AgenciaInstituicaoFinanceiraTODecorator) {
						AgenciaInstituicaoFinanceiraTODecorator decorator = ((AgenciaInstituicaoFinanceiraTODecorator) objeto);

						if (decorator != null
								&& decorator
										.getAgenciaInstituicaoFinanceiraTOId()
										.getCodigoAgencia().equals(
												numeroAgencia)) {
							getCmbAgencia().setSelectedItem(decorator);
							return;
						}
					}
				}
			}
		}
		// Reached on null or empty text or when no agency code matches: both the combo selection
		// and the typed text are cleared, so an unknown code is erased on focus loss.
		getCmbAgencia().setSelectedItem(null);
		getAgenciaM().setText("");
	}

	/**
	 * Institution combo; its listener rebuilds the agency list from the selected institution's own
	 * agencies, wrapping each TO whole in a decorator, and empties the agency combo on a null
	 * selection.
	 */
	public BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO> getCmbBanco() {

		if (!isReferencia(bbCbanco)) {
			bbCbanco = new BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO>(
					"Instituição Financeira:", false, 0, 50, 145);
			bbCbanco.setName("instituicaoFinanceiraTO");
			bbCbanco.setToolTipText(getMensagem("MH085"));
			bbCbanco.getComboBoxInstituicaoFinanceira().addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							InstituicaoFinanceiraTO selecionado = ((BBJComboBoxInstituicaoFinanceiraLabel) bbCbanco)
									.getSelectedItem();
							if (selecionado != null) {
								ArrayList<AgenciaInstituicaoFinanceiraTO> listaAgencia = new ArrayList<AgenciaInstituicaoFinanceiraTO>(
										selecionado.getAgenciaInstituicaoFinanceiraTOs());
								ArrayList<AgenciaInstituicaoFinanceiraTODecorator> listaAgenciaDecorator = new ArrayList<AgenciaInstituicaoFinanceiraTODecorator>();
								AgenciaInstituicaoFinanceiraTODecorator agenciaDecorator;
								for (AgenciaInstituicaoFinanceiraTO to : listaAgencia) {
									agenciaDecorator = new AgenciaInstituicaoFinanceiraTODecorator();
									agenciaDecorator
											.setAgenciaInstituicaoFinanceiraTO(to);
									listaAgenciaDecorator.add(agenciaDecorator);
								}
								getCmbAgencia().preencherCombo(
										listaAgenciaDecorator);
							} else {
								getCmbAgencia().limparCombos();
							}
						}
					});

		}
		return bbCbanco;
	}

	public BBJMaskLabelConta getConta() {
		if (conta == null) {

			conta = new BBJMaskLabelConta(10, true, 0, 100, 145);
			conta.setName("conta");
			conta.setToolTipText(getMensagem("MH089"));

		}
		return conta;

	}

	/**
	 * Its items are replaced by the convênio listener through carregarComFiltro, so the list
	 * depends on the convênio chosen.
	 */
	public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {

		if (!isReferencia(cmbGrupo)) {
			cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>(
					"Grupo:", false, 0, 10, 145);
			cmbGrupo.setName("grupoClienteRecebimentoTO");
			cmbGrupo.setToolTipText(getMensagem("MH079"));
		}

		return cmbGrupo;

	}

	/**
	 * No mask is set here; the convênio listener sets it from getMascaraIdentDebito once a
	 * convênio is chosen.
	 */
	public BBJMaskTextFieldLabel getIdentificacao() {

		if (identificacao == null) {
			identificacao = new BBJMaskTextFieldLabel(
					"Identificação para Débito:", 25, true, 0, 328, 145);
			identificacao.setName("identificacao");
			identificacao.setToolTipText(getMensagem("MH082"));
		}

		return identificacao;
	}

	public BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> getCmbSituacao() {
		// Disabled at creation and not enabled anywhere in this class; its value comes from
		// zerarForm (index 1) on include or from the TO on edit and detail.
		if (cmbSituacao == null) {
			cmbSituacao = new BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO>(
					"Situação:", false, 0, 10, 145);
			cmbSituacao.setName("situacao");
			cmbSituacao.setToolTipText(getMensagem("MH123"));
			cmbSituacao.setEnabled(false);
		}
		return cmbSituacao;
	}

	@Override
	public void doShow(Map context) {
		if (context != null)
			setContext(context);
		// Uses the institution currently selected, or code 1 when none is, to prefill the agency
		// combo before the mode is applied.
		carregarComboAgencia(getCodigoBancoSelecionado());
		// A new inclusion starts from a new identification: this screen is one bean and its form would
		// otherwise keep the identification saved last, whose own account the next GRAVAR would change.
		if (Integer.valueOf(1).equals(getContext().get("ACAO")))
			getManterDadosDeDebitoIncluirForm().setIdentificadorClienteDebitoTODecorator(null);
		// The person and client data are cleared on every show; inicializarDadosTela sets the
		// person again only when the context supplies a PessoaTO under "Cliente".
		getManterDadosDeDebitoIncluirForm().setPessoaTO(null);
		getManterDadosDeDebitoIncluirForm().setColecaoDadosCadastroClienteDebito(null);
		inicializarDadosTela();
		setVisible(true);

	}

	/**
	 * Returns the selected institution's code; getSelectedItem returning null raises the caught
	 * NullPointerException.
	 */
	private int getCodigoBancoSelecionado() {
		int instituicao = 0;
		try {
			instituicao = getCmbBanco().getSelectedItem()
					.getCodigoInstituicaoFinanceira();
		} catch (NullPointerException npe) {
			// sem instituição selecionada, usa o código 1
			instituicao = 1;
		}
		return instituicao;
	}

	private ManterAgenciaInstituicaoFinanceiraFacade getManterAgenciaInstituicaoFinanceiraFacade() {
		return FacadeFactory.getInstancia()
				.novoManterAgenciaInstituicaoFinanceiraFacade();
	}

	/**
	 * Queries the facade by institution code, copies the result into a list and fills the agency
	 * combo with one decorator per agency, in the order returned.
	 */
	private void carregarComboAgencia(Integer codigoInstituicao) {
		Collection<AgenciaInstituicaoFinanceiraTO> consultarPorCodigoBanco = getManterAgenciaInstituicaoFinanceiraFacade()
				.consultarPorCodigoBanco(codigoInstituicao);
		List<AgenciaInstituicaoFinanceiraTO> agencias = new ArrayList<AgenciaInstituicaoFinanceiraTO>(
				consultarPorCodigoBanco);
		getCmbAgencia().preencherCombo(converteParaListDecorator(agencias));
	}

	/**
	 * Builds each decorator field by field: institution code and agency code go into the id
	 * reached through a fresh decorator's inner TO, plus name and check digit, so a fresh
	 * decorator must already hold a TO with an id; an empty list gives an empty result.
	 */
	private List<AgenciaInstituicaoFinanceiraTODecorator> converteParaListDecorator(
			List<AgenciaInstituicaoFinanceiraTO> lista) {
		List<AgenciaInstituicaoFinanceiraTODecorator> colecaoDecorators = new ArrayList<AgenciaInstituicaoFinanceiraTODecorator>(
				0);
		Iterator<AgenciaInstituicaoFinanceiraTO> i = lista.iterator();
		while (i.hasNext()) {
			AgenciaInstituicaoFinanceiraTO agIfcTO = i.next();
			AgenciaInstituicaoFinanceiraTODecorator decorator = new AgenciaInstituicaoFinanceiraTODecorator();

			AgenciaInstituicaoFinanceiraTOId id = decorator
					.getAgenciaInstituicaoFinanceiraTO().getId();

			id.setCodigoInstituicaoFinanceira(agIfcTO
					.getCodigoInstituicaoFinanceira());
			id.setCodigoAgencia(agIfcTO.getCodigoAgencia());
			decorator.setTextoNomeAgenciaInstituicaoFinanceira(agIfcTO
					.getTextoDescricao());
			decorator.setDigitoVerificadorAgenciaInstituicaoFinanceira(agIfcTO
					.getDigitoVerificadorAgencia());

			colecaoDecorators.add(decorator);
		}
		return colecaoDecorators;
	}

	/**
	 * Anything but an Integer under "ACAO" (missing, or the "" the chooser buttons store before
	 * navigating away) skips all setup and only focuses the institution combo, so returning from
	 * those screens keeps the current field values.
	 */
	private void inicializarDadosTela() {
		Object acaoObj = getContext().get("ACAO");
		Integer acao = null;
		if (acaoObj instanceof Integer) {
			acao = (Integer) acaoObj;
		}

		if (acao != null) {
			getCmbConvenio().setEnabled(acao.intValue() == 1);
			getBotaoExecutarBC().setEnabled(acao.intValue() != 5);
			getBotaoExecutarAG().setEnabled(acao.intValue() != 5);
			// A PessoaTO in the context fixes the client in the form and turns off the client
			// list.
			if (getContext().get("Cliente") != null
					&& getContext().get("Cliente") instanceof PessoaTO) {
				getManterDadosDeDebitoIncluirForm().setPessoaTO(
						(PessoaTO) getContext().get("Cliente"));
				this.listaClientes = false;
			} else {
				this.listaClientes = true;
			}
			
			// Combos are loaded before any selection is made, and carregarConvenioDebito must run
			// before preencherTela selects a convênio, because that selection fires the listener
			// that looks up the mask in the loaded collection.
			carregarCombos();
			
			carregarConvenioDebito();
			
			// Include mode: reset the fields, attach the include action, reload institutions,
			// select the entry at index 1 and lock the institution combo.
			if (acao.intValue() == 1) {
				setTitulo("Incluir Identificação para Débito", "Incluir");
				super.atualizar();
				zerarForm();
				getBotaoGravar().setAcao(
						getDBTActionFactory().novoIncluirDadosDeDebitoAction());
				getCmbBanco().getComboBoxInstituicaoFinanceira().carregar();
				getCmbBanco().getComboBoxInstituicaoFinanceira().setSelectedIndex(1);
				getCmbBanco().getComboBoxInstituicaoFinanceira().setEnabled(false);
				getBotaoExecutarBC().setVisible(true);
				// Without a fixed client the combo is enabled, focused and loaded with the client
				// list; with one, focus goes straight to convênio.
				if(listaClientes){
					getCmbCliente().setEnabled(true);
					getCmbCliente().requestFocus(true);
					carregarComboClientes();
				}else{
					getCmbConvenio().requestFocus();	
				}
				
			} else if (acao.intValue() == 2) {
				setTitulo("Editar Identificação para Débito", "Editar");
				getCmbCliente().setEnabled(false);
				getBotaoGravar().setAcao(getEditarDadosDeDebitoAction());
				IdentificadorClienteDebitoTO to = (IdentificadorClienteDebitoTO) getContext()
						.get("to");
				getManterDadosDeDebitoIncluirForm().setIdentificadorClienteDebitoTO(to);
				preencherTela(to);
				getBotaoExecutarBC().setVisible(false);
				getCmbBanco().getComboBoxInstituicaoFinanceira().setEnabled(false);
				getCmbGrupo().setEnabled(false);
				getCmbAgencia().requestFocus();
				// Runs after preencherTela, so textoIdentificadorAnterior records the identifier
				// as loaded, before any change made in the field.
				to.setTextoIdentificadorAnterior(to.getTextoIdentificadorDebito());
			} else if (acao.intValue() == 5) {
				setTitulo("Detalhar Identificação para Débito", "Detalhar");
				getCmbCliente().setEnabled(false);
				IdentificadorClienteDebitoTO to = (IdentificadorClienteDebitoTO) getContext()
						.get("to");
				getManterDadosDeDebitoIncluirForm().setIdentificadorClienteDebitoTO(to);
				preencherTela(to);
				to.setTextoIdentificadorAnterior(to.getTextoIdentificadorDebito());
				getCmbConvenio().requestFocus(false);
				getCmbBanco().getComboBoxInstituicaoFinanceira().setEnabled(false);
				getBotaoExecutarBC().setVisible(false);
			}
			// Whatever the mode branch set, the final enabled state is decided here: convênio only
			// in include, and agency, account, identification, save and group in include and edit,
			// not in detail.
			boolean isEditavel = acao.intValue() != 5;
			getCmbConvenio().setEnabled(
					isEditavel && acao.intValue() != 2);
			getCmbAgencia().getComboBox().setEnabled(
					isEditavel);
			getAgenciaM().setEditavel(isEditavel);
			getConta().setEditavel(isEditavel);
			getIdentificacao().setEditavel(isEditavel);
			getBotaoGravar().setEnabled(isEditavel);
			getCmbGrupo().setEnabled(isEditavel);
			// The occurrence text is shown only in detail mode.
			getPnlOcorrencia().setVisible(acao.intValue() == 5);
		} else {
			getCmbBanco().requestFocus();
		}

	}

	/**
	 * Fills the form's convênio-debit collection used for masks; a BBException is printed and
	 * swallowed, so the screen still opens, in which case convênios get no match in
	 * getMascaraIdentDebito and their mask is "####".
	 */
	private void carregarConvenioDebito() {
		CarregarConveniosDebitoAction action = getDBTActionFactory().novoCarregarConveniosDebitoAction();
		try {
			action.executar(getManterDadosDeDebitoIncluirForm());
		} catch (BBException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Synchronized because notify needs this object's monitor; it wakes one thread waiting on this
	 * view, if any, once the combos are loaded.
	 */
	public synchronized void carregarCombos() {
		// Convênios are limited to those of the logged-in convenente, taken from the access
		// controller.
		getCmbConvenio().getComboBoxConvenio().carregarQuantoPessoaConvenente(
				FabricaDeControladorDeAcesso.getInstancia()
						.novoPluginControladorDeAcesso().getConvenenteTO()
						.getCodigoPessoaConvenente());
		getCmbBanco().getComboBoxInstituicaoFinanceira().carregar();
		getCmbSituacao().getComboBoxSituacaoIdentificadorDebito().carregar();
		// Selects the form's person, which is the context client or null after doShow's reset.
		getCmbCliente().setSelectedItem(getManterDadosDeDebitoIncluirForm().getPessoaTO());
		notify();
	}

	public JPanel getPnlOcorrencia() {
		if (pnlOcorrencia == null) {
			pnlOcorrencia = new JPanel();
			pnlOcorrencia.setOpaque(false);
			pnlOcorrencia.setBorder(BBJBordaOval.createOvalBorder(
					"Ocorrência", 15));
			pnlOcorrencia.setLayout(new BorderLayout());
			pnlOcorrencia.add(getEditorOcorrencia(), BorderLayout.CENTER);
			
		}
		return pnlOcorrencia;
	}
	
	public JEditorPane getEditorOcorrencia() {
		if (editorOcorrencia == null) {
			editorOcorrencia = new JEditorPane();
			editorOcorrencia.setOpaque(false);
			editorOcorrencia.setEditable(false);
		}
		return editorOcorrencia;
	}

	/**
	 * Seta o título da view
	 */
	public void setTitulo(String titulo, String subTitulo) {
		super.setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();

		BBJMigalha.getInstance().trocarLabelTopo(subTitulo);
		FramePrincipal.getInstance().getMigalha().updateUI();
	}

	/**
	 * Stores "" under "ACAO" and a return key under "view" before opening agency maintenance with
	 * this same context, so on return inicializarDadosTela skips setup.
	 */
	public BBJButtonChooser getBotaoExecutarAG() {
		if (botaoExecutarAG == null) {
			botaoExecutarAG = new BBJButtonChooser();
			botaoExecutarAG.setToolTipText(getMensagem("MH088"));
			ActionListener listener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getContext().put("ACAO", "");
					getContext().put("view", "DBTVIEWIDENTDEBTO");
					ViewController.getInstance().goToView("GACMANTERAGENCIA", getContext());
				}
			};
			botaoExecutarAG.addActionListener(listener);
		}
		return botaoExecutarAG;
	}

	/**
	 * Also clears "ACAO", but opens bank maintenance with a null context, so nothing else is
	 * passed to that screen.
	 */
	public BBJButtonChooser getBotaoExecutarBC() {
		if (botaoExecutarBC == null) {
			botaoExecutarBC = new BBJButtonChooser();
			botaoExecutarBC.setToolTipText(getMensagem("MH086"));
			botaoExecutarBC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getContext().put("ACAO", "");
					ViewController.getInstance().goToView("GACMANTERBANCO", null);
				}
			});
		}
		return botaoExecutarBC;
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	/**
	 * Selecting the convênio fires its listener (group filter and mask) and selecting the
	 * institution refills the agency list, so the agency is selected only after that refill and
	 * the identification text is set after its mask.
	 */
	public synchronized void preencherTela(IdentificadorClienteDebitoTO to) {
		getCmbConvenio().setSelectedItem(to.getConvenioDebitoTO().getConvenioTO());
		getCmbBanco().setSelectedItem(to.getAgenciaInstituicaoFinanceiraTO().getInstituicaoFinanceiraTO());
		getCmbAgencia().setSelectedItem(getTOFactory().novaAgenciaInstituicaoFinanceiraTODecorator(to.getAgenciaInstituicaoFinanceiraTO()));
		
		// The account field receives the code followed by its check digit as one string, e.g. code
		// 12345 and digit 6 give "123456".
		String conta = UtilConversorDeLong.converterParaString(to.getContaCorrenteClienteTO().getId().getCodigoContaCorrente());
		getConta().getJtfCampo().setData(conta+ to.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente());
		getIdentificacao().setText(to.getTextoIdentificadorDebito());
		// Uses the group of the first membership, or a code-0 placeholder group when there is
		// none.
		getCmbGrupo().setSelectedItem(procuraPor(getGrupoRecebimento(to)));
		getCmbSituacao().setSelectedItem(to.getSituacaoIdentificadorDebitoTO());
		// A null occurrence text is shown as an empty editor.
		getEditorOcorrencia().setText(to.getTextoDescricaoOcorrencia() == null?"":to.getTextoDescricaoOcorrencia());
		notify();
	}

	/**
	 * Replaces a null group with a new TO of code 0, so the combo is given an object rather than
	 * null.
	 */
	private GrupoClienteRecebimentoTO procuraPor(GrupoClienteRecebimentoTO grupoRecebimento) {
		if(!isReferencia(grupoRecebimento)){
			grupoRecebimento = new GrupoClienteRecebimentoTO();
			grupoRecebimento.setCodigoGrupoClienteRecebimento(0);
		}
		return grupoRecebimento;
	}
	
	/**
	 * Returns the group of the first member the iterator yields; null when the TO is null, has no
	 * member collection or that collection is empty.
	 */
	private GrupoClienteRecebimentoTO getGrupoRecebimento(IdentificadorClienteDebitoTO to) {
		if( to != null && to.getMembroGrupoClienteRecebimentoTOs() != null){
			for(Iterator iterator = to.getMembroGrupoClienteRecebimentoTOs().iterator(); iterator.hasNext();){
				MembroGrupoClienteRecebimentoTO membro = (MembroGrupoClienteRecebimentoTO) iterator.next();
				return membro.getGrupoClienteRecebimentoTO();
			}
		}
		return null;
	}
	 
	/**
	 * Método responsável por criar o form desta view
	 * 
	 * @return um ManterDadosDebitoIncluirForm.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterDadosDebitoIncluirForm();
	}

	/**
	 * Método responsável por retornar o form desta view
	 * 
	 * @return um ManterDadosDebitoIncluirForm.
	 */
	public ManterDadosDebitoIncluirForm getManterDadosDeDebitoIncluirForm() {
		// The cast holds because novoForm creates a ManterDadosDebitoIncluirForm.
		return (ManterDadosDebitoIncluirForm) getForm();
	}

	/**
	 * Atribui ao form o cliente selecionado no combo
	 */
	public void setarCliente() {
		// Reads the combo's raw selected item at call time and casts it, so the form only changes
		// when this method is invoked.
		PessoaTO cliente = (PessoaTO) getCmbCliente().getJcbCombo().getSelectedItem();
		getManterDadosDeDebitoIncluirForm().setPessoaTO(cliente);
	}

	/**
	 * Atribui ao form o convenio selecionado no combo
	 */
	public void setarConvenio() {
		ConvenioTO convenio = (ConvenioTO) getCmbConvenio().getComboBoxConvenio()
				.getSelectedItem();
		getManterDadosDeDebitoIncluirForm().setConvenioTO(convenio);
	}

	/**
	 * Atribui ao form a instituição financeira selecionada no combo
	 */
	public void setarInstituicaoFinanceira() {
		InstituicaoFinanceiraTO banco = (InstituicaoFinanceiraTO) getCmbBanco()
				.getComboBoxInstituicaoFinanceira().getSelectedItem();
		getManterDadosDeDebitoIncluirForm().setInstituicaoFinanceiraTO(banco);
	}

	/**
	 * Atribui ao form o identificador para débito informado pelo usuário
	 */
	public void setarIdentificacaoParaDebito() {
		// Stores the field text as shown, under the mask set for the current convênio.
		getManterDadosDeDebitoIncluirForm().setIdentificacao(getIdentificacao().getText());
	}

	public void setarGrupo() {
		GrupoClienteRecebimentoTO grupo = (GrupoClienteRecebimentoTO) getCmbGrupo()
				.getComboBoxGrupoCliente().getSelectedItem();
		getManterDadosDeDebitoIncluirForm().setGrupoClienteRecebimentoTO(grupo);
	}

	public void setarSituacao() {
		SituacaoIdentificadorDebitoTO situacao = (SituacaoIdentificadorDebitoTO) getCmbSituacao()
				.getComboBoxSituacaoIdentificadorDebito().getSelectedItem();
		getManterDadosDeDebitoIncluirForm().setSituacao(situacao);

	}


	/**
	 * The include, close and edit callbacks all close the frame, passing the current context.
	 */
	public void posExecucaoIncluirDadosDeDebitoAction() {
		doClose(getContext());
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(getContext());

	}


	/**
	 * Clears the include screen; the institution selection cleared here is set again by include
	 * mode right after, and situation defaults to the entry at index 1.
	 */
	public void zerarForm() {

		getCmbBanco().getComboBoxInstituicaoFinanceira().setSelectedItem(null);

		getAgenciaM().getJtfCampo().setText("");
		getConta().getJtfCampo().setText("");
		getCmbAgencia().getComboBox().setSelectedItem(null);
		getIdentificacao().setText("");
		getCmbSituacao().getComboBoxSituacaoIdentificadorDebito().setSelectedIndex(1);
		getCmbGrupo().getComboBoxGrupoCliente().setSelectedItem(null);
	}

	public EditarDadosDeDebitoAction getEditarDadosDeDebitoAction() {
		return getDBTActionFactory().novoEditarDadosDeDebitoAction();
	}

	public void posExecucaoEditarDadosDeDebitoAction() {
		doClose(getContext());
	}

	/**
	 * Created lazily so lookups on a frame shown with a null context find an empty map, with no
	 * "ACAO" entry.
	 */
	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Runs the client query with list display 1 and ordering on "objPessoaTO.textoNome", then
	 * replaces the combo items with a selected "Selecione" placeholder (key "0") followed by each
	 * result in the order returned.
	 */
	private void carregarComboClientes() {
		ConsultarClienteAction action = getDBTActionFactory().novoConsultarClienteAction();
		ManterClienteForm form = getDBTFormFactory().novoManterClienteForm();
		form.setExibirLista(1);
		form.getConvenentePessoaTODecorator().setOrdenar(true);
		form.getConvenentePessoaTODecorator().setNomeColunaOrdenada("objPessoaTO.textoNome");
		
		action.executar(form);
		
		getCmbCliente().getComboBox().removeAllItems();

		Collection<PessoaTO2> colecaoPessoaTO2 = form.getColecaoPessoaTO2();

		PropertyList selecione = new PropertyList("0", "Selecione");
		getCmbCliente().getComboBox().addItem(selecione);
		getCmbCliente().getComboBox().setSelectedItem(selecione);
		
		for (Iterator iterator = colecaoPessoaTO2.iterator(); iterator
				.hasNext();) {
			PessoaTO2 pessoaTO2 = (PessoaTO2) iterator.next();
			getCmbCliente().getComboBox().addItem(pessoaTO2);
		}

		
	}
	
	public boolean isListaClientes() {
		return listaClientes;
	}


	public void setListaClientes(boolean listaClientes) {
		this.listaClientes = listaClientes;
	}	
}
