/*
 * Builds and runs a Swing internal frame that edits the convenio chosen on a previous screen.
 * inicializaTela takes the selected ConvenioTO from the previous form, looks up its debit records
 * through a query action, and fills the read-only convenente, account and identifier fields and
 * the editable description. It also preselects a layout radio from a DAO query. Picking a layout
 * radio saves the layout number at once through the facade's model.
 * preExecucaoEditarConvenioAction and posExecucaoEditarConvenioAction copy the convenio keys into
 * the form, then refresh the previous listing, close the frame and show a message.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.dominio.action.ConsultarListaConvenioDebitoPessoaConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.dominio.form.DBTDominioForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.EditarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.factory.DBTFormFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterConvenioFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenioTODecorator;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Panels and fields are built lazily by their getters, and the whole tree is assembled from
 * getPanelMain during construction. convenioTO is set only by getToSelecionadaTelaAnterior, so
 * inicializaTela must run before the layout listener or preExecucaoEditarConvenioAction reads it.
 */
public class ViewManterConvenioConvenenteEditar extends DBTBasicInternalFrame
		implements Observer {


	private JPanel panelMain = null;
	private JPanel panelBotoesConf = null;
	private JPanel panelDadosConvenente = null;
	private JPanel panelEditarConvenio = null;
	private JPanel panelDadosConvenio = null;
	private JPanel panelConta = null;

	private BBJTextLabel banco = null;
	private BBJTextLabel agencia = null;
	private BBJTextLabel conta = null;

	private BBJTextLabel bbtCodigoConv = null;
	private BBJTextLabel bbtDescricaoConv = null;

	private JPanel panelIndentDebito = null;
	private BBJTextLabel tamanho = null;
	private BBJTextLabel formato = null;

	private BBJLabel labelConvenente = null;
	private BBJLabel labelInscricao = null;

	private BBJButton botaoConfirmar;
	private BBJButton botaoVoltar;
	private ConvenioTO convenioTO;

	private BBJRadioButtonLabel radioTipoLayout = null;
	private JPanel panelLayout = null;
	private BBJRadioButton rdLyt4; // caso nao tenha identificacao do registro de debito
	private BBJRadioButton rdLyt5; // caso contrario (c/ identificacao especifica do registro)
	/**
	 * Obtained once per frame when the field is initialised; both the layout listener and
	 * inicializaTela reach the layout data through this facade's ManterConvenioModel.
	 */
	private ManterConvenioFacade facade = DBTFacadeFactory.getInstancia().novoManterConvenioFacade();

	public ManterConvenioFacade getFacade() {
		return facade;
	}

	/**
	 * Bordered panel whose single cell holds the layout radio group.
	 */
	protected JPanel getPanelLayout() {
		if (panelLayout == null) {
			panelLayout = getPainelFactory().novoJPainel();
			panelLayout.setOpaque(false);
			panelLayout.setLayout(new GridBagLayout());
			// criar borda arredondada
			panelLayout.setBorder(BBJBordaOval.createOvalBorder("Versão do leiaute do Débito Automático:"));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new java.awt.Insets(4, 4, 4, 4);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			gbc.gridwidth = 3;
			// Overrides the HORIZONTAL fill set above, so the radio group keeps its preferred
			// width instead of stretching across the cell.
			gbc.fill = GridBagConstraints.NONE;
			panelLayout.add(this.getRadioTipoLayout(), gbc);

		}
		return panelLayout;
	}

	public BBJRadioButtonLabel getRadioTipoLayout() {
		if (radioTipoLayout == null) {
			radioTipoLayout = new BBJRadioButtonLabel("Leiaute:", 0,
					null, 65);

			// LinkedHashMap keeps insertion order, so the layout 4 button is iterated before the
			// layout 5 button.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			opcradio.put("opc1", getRdLyt4());
			opcradio.put("opc2", getRdLyt5());
			this.radioTipoLayout.setOpcoesRadio(opcradio);
			this.radioTipoLayout.loadRadios();
			// Saves on every action event, independent of the Confirm button. It copies the
			// convenio number, convenente code and ConvenioTO into the form, reads the convenio's
			// debit record, sets layout 4 or 5 to match the selected button, and saves it. If
			// neither button is selected, nothing is saved.
			this.radioTipoLayout.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					ConvenioDebitoTO convenioDebitoTO = new ConvenioDebitoTO();
					ManterConvenioForm form = (ManterConvenioForm) ViewManterConvenioConvenenteEditar.this
					.getForm();
					form.setNumeroConvenio(ViewManterConvenioConvenenteEditar.this
							.getConvenioTO().getId().getNumeroConvenio());
					form.setCodigoPessoaConvenente(ViewManterConvenioConvenenteEditar.this
							.getConvenioTO().getConvenenteTO()
							.getCodigoPessoaConvenente());
					form.setConvenioTO(ViewManterConvenioConvenenteEditar.this
							.getConvenioTO());
					// The field is read directly here; it is already non-null because getRdLyt4
					// and getRdLyt5 were called while building the option map above.
					if (rdLyt4.isSelected()) {
						convenioDebitoTO = getFacade().getManterConvenioModel()
								.obtemConvenioDebitoPor(form.getConvenioTO());
						convenioDebitoTO.setNumeroLayout(4);
						getFacade().getManterConvenioModel()
								.salvarTipoLayout(convenioDebitoTO);
					} else if (rdLyt5.isSelected()) {
						// Persiste o leiaute 5 (com identificacao)
						convenioDebitoTO = getFacade().getManterConvenioModel()
								.obtemConvenioDebitoPor(form.getConvenioTO());
						convenioDebitoTO.setNumeroLayout(5);
						getFacade().getManterConvenioModel()
								.salvarTipoLayout(convenioDebitoTO);
					}
				}
			});
		}
		return radioTipoLayout;
	}


	public BBJRadioButton getRdLyt4() {
		if (rdLyt4 == null) {
			rdLyt4 = getPainelFactory().novoBBJRadioButton(
					"4 (sem identiicação)", false);
		}
		return rdLyt4;
	}

	public BBJRadioButton getRdLyt5() {
		if (rdLyt5 == null) {
			rdLyt5 = getPainelFactory().novoBBJRadioButton(
					"5 (com identificação)", false);
		}
		return rdLyt5;
	}

	/**
	 * After the panel tree is built, the description text field is made focusable and asked for
	 * focus, because it is the enabled input on the screen.
	 */
	public ViewManterConvenioConvenenteEditar() {
		super("Editar Convênio", false, false);
		initialize();
		getBbtDescricaoConv().getJtfCampo().setFocusable(true);
		getBbtDescricaoConv().getJtfCampo().requestFocus();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		// Adding getPanelMain is what triggers construction of every nested panel and field
		// through the lazy getters.
		this.setLayout(new BorderLayout());
		this.add(getPanelMain(), BorderLayout.CENTER);
	}

	/**
	 * The edit area goes north and the button panel goes in the center of a BorderLayout, so the
	 * button panel receives any leftover height.
	 */
	protected JPanel getPanelMain() {
		if (!isReferencia(panelMain)) {
			panelMain = getPainelFactory().novoJPainel();
			panelMain.setLayout(getLayoutFactory().novoBorderLayout());
			panelMain.setOpaque(false);
			panelMain.add(getPanelEditarConvenio(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoesConf(), BorderLayout.CENTER);
		}
		return panelMain;
	}


	@Override
	protected PluginFormAbstrato novoForm() {
		// The form created here is later cast to ManterConvenioForm by the layout listener and
		// preExecucaoEditarConvenioAction, so the factory must return that type.
		return getDBTFormFactory().novoManterConvenioEditarForm();
	}


	protected JPanel getPanelEditarConvenio() {
		if (!isReferencia(panelEditarConvenio)) {
			panelEditarConvenio = getPainelFactory().novoJPainel();
			panelEditarConvenio.setOpaque(false);
			panelEditarConvenio.setLayout(getLayoutFactory().novoBorderLayout());
			panelEditarConvenio.add(getPanelDadosConvenente(),
					BorderLayout.NORTH);
			panelEditarConvenio.add(getPanelDadosConvenio(), BorderLayout.CENTER);
		}
		return panelEditarConvenio;
	}

	/**
	 * Stacks code, description, account, debit identifier and layout rows in one GridBagLayout
	 * column. The preferred height is fixed at 380, and the zero width leaves width to the parent
	 * layout.
	 */
	protected JPanel getPanelDadosConvenio() {
		if (!isReferencia(panelDadosConvenio)) {
			panelDadosConvenio = getPainelFactory().novoJPainel();
			panelDadosConvenio.setOpaque(false);
			panelDadosConvenio.setLayout(new GridBagLayout());
			panelDadosConvenio.setPreferredSize(new Dimension(0, 380));
			panelDadosConvenio
					.setBorder(BorderFactory.createEmptyBorder(7, 7, 7, 7));
			// This second setBorder call replaces the empty border set just before, so only the
			// oval border is in effect.
			panelDadosConvenio.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			panelDadosConvenio.add(getBbtCodigoConv(), gbc);
			// The insets are set after the code field is added, so that row has no insets and each
			// later row gets 6 pixels on every side.
			gbc.insets = new Insets(6, 6, 6, 6);

			gbc.gridy++;
			panelDadosConvenio.add(getBbtDescricaoConv(), gbc);
			gbc.gridy++;
			panelDadosConvenio.add(getPanelConta(), gbc);
			gbc.gridy++;
			panelDadosConvenio.add(gePanelIndentDebito(), gbc);
			gbc.gridy++;
			panelDadosConvenio.add(getPanelLayout(), gbc);
		}
		return panelDadosConvenio;
	}

	/**
	 * Disabled and not focusable, so the convenio number is display-only; inicializaTela writes
	 * it.
	 */
	protected BBJTextLabel getBbtCodigoConv() {
		if (!isReferencia(bbtCodigoConv)) {
			bbtCodigoConv = new BBJTextLabel(
					"Número do Convênio para Débito em Conta:", 50,
					false, 0, 150, 250);
			bbtCodigoConv.setEnabled(false);
			bbtCodigoConv.setFocusable(false);
		}
		return bbtCodigoConv;
	}

	protected BBJTextLabel getBbtDescricaoConv() {
		if (!isReferencia(bbtDescricaoConv)) {
			bbtDescricaoConv = getPainelFactory().novoBBJTextLabel(
					"Descrição/Natureza:", 40, true, 0, 0,
					150);
			bbtDescricaoConv.setName("textoDescricaoConvenio");
			bbtDescricaoConv.setToolTipText("Informe a Descrição/Natureza do convênio");

			// Each time the field loses focus, its text is replaced with the result of
			// Util.substituirCaracteresEspeciais applied to the current text.
			bbtDescricaoConv.getJtfCampo().addFocusListener(
					new FocusListener() {

						@Override
						public void focusLost(FocusEvent e) {
							bbtDescricaoConv.getJtfCampo().setText(
									Util.substituirCaracteresEspeciais(bbtDescricaoConv
											.getText()));

						}

						@Override
						public void focusGained(FocusEvent e) {

						}

					});
		}
		return bbtDescricaoConv;
	}

	/**
	 * Three rows: bank, agency, account. The account row uses fill NONE, so it keeps the 300 by 19
	 * preferred size set in getConta instead of stretching.
	 */
	protected JPanel getPanelConta() {

		if (!isReferencia(panelConta)) {

			panelConta = getPainelFactory().novoJPainel();
			panelConta.setOpaque(false);
			panelConta.setLayout(new GridBagLayout());
			panelConta.setBorder(BBJBordaOval
					.createOvalBorder("Conta Corrente para Crédito:"));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new java.awt.Insets(2, 6, 3, 2);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			panelConta.add(getBanco(), gbc);

			gbc.gridx = 0;
			gbc.gridy++;
			gbc.weightx = 0.99;
			gbc.gridx = 0;
			panelConta.add(getAgencia(), gbc);

			gbc.gridx = 0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.weightx = 0.99;
			gbc.gridy++;
			panelConta.add(getConta(), gbc);
		}
		return panelConta;
	}


	/**
	 * Two rows. Tamanho uses fill NONE, so its short field keeps its own width, while formato is
	 * stretched horizontally.
	 */
	protected JPanel gePanelIndentDebito() {
		if (!isReferencia(panelIndentDebito)) {
			panelIndentDebito = getPainelFactory().novoJPainel();
			panelIndentDebito.setOpaque(false);
			panelIndentDebito.setLayout(new GridBagLayout());
			panelIndentDebito.setBorder(BBJBordaOval
					.createOvalBorder("Definição do formato do Identificador para Débito em Conta:"));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new java.awt.Insets(2, 6, 3, 2);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			gbc.fill = GridBagConstraints.NONE;
			panelIndentDebito.add(getTamanho(), gbc);

			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy++;
			panelIndentDebito.add(getFormato(), gbc);
		}
		return panelIndentDebito;
	}

	/**
	 * Disabled and unfocusable; inicializaTela fills it from the debit record's identifier size or
	 * blanks it.
	 */
	protected BBJTextLabel getTamanho() {
		if (tamanho == null) {
			tamanho = new BBJTextLabel("Tamanho:", 2, true,
					0, 60, 130);
			tamanho.setFocusable(false);
			tamanho.setEnabled(false);
		}
		return tamanho;
	}

	protected BBJTextLabel getFormato() {
		if (formato == null) {
			formato = new BBJTextLabel("Formato:", 60, true,
					0, 0, 130);
			formato.setFocusable(false);
			formato.setEnabled(false);
		}
		return formato;
	}

	/**
	 * Fills the screen in this order: the selected convenio, its debit records wrapped in a
	 * ConvenioTODecorator, the read-only labels, then the identifier fields and layout radios from
	 * the first debit record.
	 */
	@Override
	public void inicializaTela() {

		ManterConvenioForm form = (ManterConvenioForm) getFormAnterior();

		// Besides returning the selection, this call stores it in convenioTO for the listener and
		// the edit hooks.
		ConvenioTO to = getToSelecionadaTelaAnterior();

		ConvenioTODecorator decorator= new ConvenioTODecorator();

		decorator.setConvenioDebitoTOs(buscaConvenioDebitoTOs(to));
		decorator.setConvenioTO(to);


		getLabelConvenente().setText(decorator.getNomePessoa());
		getLabelInscricao().setText(decorator.getInscricao());
		getBbtCodigoConv().setText(
				String.valueOf(to.getId().getNumeroConvenio()));
		getBbtDescricaoConv().setText(  decorator.getTextoDescricaoConvenio());
		getBanco().setText( decorator.getTextoNomeInstituicaoFinanceira());
		// Shown as code, hyphen, check digit; for example, agency 1234 with digit 5 becomes
		// "1234-5".
		getAgencia().setText(
				String.valueOf(decorator.getCodigoAgencia())
						+ "-"
						+ decorator.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia());
		// Same code-hyphen-digit form for the account, taken straight from the
		// ContaCorrenteClienteTO rather than from the decorator.
		getConta().setText(
				to.getContaCorrenteClienteTO().getId()
						.getCodigoContaCorrente()
						+ "-"
						+ to.getContaCorrenteClienteTO()
								.getDigitoVerificadorContaCorrente());

		// Only the first element of the set is used. The set is a HashSet, so when the query
		// returns more than one debit record, which one is shown is not fixed. A convenio with no
		// debit record leaves size, format and layout blank.
		if (decorator.getConvenioDebitoTOs().isEmpty())
			return;
		ConvenioDebitoTO debt = decorator.getConvenioDebitoTOs()
				.iterator().next();

		// The format text is filled only when an identifier size exists; for example, identifier
		// text "A" yields the alphanumeric label. With no size, both fields are cleared.
		if (isReferencia(debt.getNumeroTamanhoIdentificadorDebito())) {
			getTamanho().setText(
					debt.getNumeroTamanhoIdentificadorDebito().toString());
			getFormato().setText(
					gerarFormato(debt.getTextoIdentificadorRegistroDebito()));
		} else {
			getTamanho().setText("");
			getFormato().setText("");
		}
		// Pesquisa no banco de dados a versao do leiaute com que o convenio deverah trabalhar
		ConvenioDebitoTO convenioDebitoTO = getFacade().getManterConvenioModel().getConvenioDebitoDAO().buscarVersaoLayout(debt.getId().getNumeroConvenio());
		// The null test comes first in each condition because comparing the Integer with == 4 or
		// == 5 unboxes it and would throw on null. Null and 4 select layout 4, and 5 selects
		// layout 5. Any other number leaves both radios unchanged.
		if (convenioDebitoTO.getNumeroLayout() == null || convenioDebitoTO.getNumeroLayout() == 5 || convenioDebitoTO.getNumeroLayout() == 4) {
			if (convenioDebitoTO.getNumeroLayout() == null || convenioDebitoTO.getNumeroLayout() == 4) {
				getRdLyt4().setSelected(true);
				getRdLyt5().setSelected(false);
			} else if (convenioDebitoTO.getNumeroLayout() == 5) {
				getRdLyt4().setSelected(false);
				getRdLyt5().setSelected(true);
			}
		}

	}

	/**
	 * Returns the debit records of the given convenio only, with no duplicates.
	 */
	private Set<ConvenioDebitoTO> buscaConvenioDebitoTOs(ConvenioTO to) {

		DBTDominioForm dbtdominioForm=getDBTDominioForm();

		// The debit entries of the convenio's own convenente and service, not of the logged one.
		dbtdominioForm.getConvenioDebitoTO().setConvenioTO(to);
		// The query runs with consultarTodos set to true; executar then fills the form's
		// listaConvenioDebito, which is read right after.
		dbtdominioForm.setConsultarTodos(true);

		ConsultarListaConvenioDebitoPessoaConvenenteAction actionConvenio=getConsultarListaConvenioDebitoPessoaConvenenteAction();

		actionConvenio.executar(dbtdominioForm);

		// Copying into a HashSet drops entries that are equal under ConvenioDebitoTO's equals.
		Set<ConvenioDebitoTO> lista = new HashSet<ConvenioDebitoTO>(dbtdominioForm.getListaConvenioDebito());
		Set<ConvenioDebitoTO> doConvenio = new HashSet<ConvenioDebitoTO>();
		for (ConvenioDebitoTO debito : lista) {
			// Compares the text forms of the two convenio numbers, so the same number 123 on both
			// sides matches as "123".
			if (String.valueOf(to.getId().getNumeroConvenio()).equals(
					String.valueOf(debito.getId().getNumeroConvenio()))) {
				doConvenio.add(debito);
			}
		}
		return doConvenio;
	}

	/**
	 * Maps "A" and "N" to display labels and anything else to an empty string. txt must not be
	 * null, because equals is called on it.
	 */
	private String gerarFormato(String txt) {

		if (txt.equals("A")) {
			return "Alfanúmerico";
		}
		if (txt.equals("N")) {
			return "Númerico";
		}
		return "";
	}

	/**
	 * Takes the first element of the previous form's selected collection, which therefore must not
	 * be empty, and records it as convenioTO.
	 */
	private ConvenioTO getToSelecionadaTelaAnterior() {
		Collection colecao = getFormAnt().getConvenioSelecionado();
		ConvenioTO to = (ConvenioTO) colecao.iterator().next();

		this.setConvenioTO(to);
		return to;
	}

	/**
	 * Four GridBag columns: label, convenente name, label, inscription. Their weights 0.15, 0.5,
	 * 0.15 and 0.2 add up to 1.0, so the name column takes half of any extra width.
	 */
	protected JPanel getPanelDadosConvenente() {
		if (panelDadosConvenente == null) {
			panelDadosConvenente = new JPanel();
			panelDadosConvenente.setOpaque(false);
			panelDadosConvenente.setLayout(new GridBagLayout());
			panelDadosConvenente.setPreferredSize(new Dimension(0, 35));
			panelDadosConvenente.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new java.awt.Insets(4, 6, 4, 6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.15;
			panelDadosConvenente.add(new BBJLabel("Convenente:"), gbc);

			gbc.gridx = 1;
			gbc.weightx = 0.5;
			panelDadosConvenente.add(getLabelConvenente(), gbc);

			gbc.gridx = 2;
			gbc.weightx = 0.15;
			panelDadosConvenente.add(new BBJLabel("Inscrição:"), gbc);

			gbc.gridx = 3;
			gbc.weightx = 0.2;
			panelDadosConvenente.add(getLabelInscricao(), gbc);
			// This call replaces the 35-pixel preferred height set earlier, so the panel asks for
			// a height of 50.
			panelDadosConvenente.setPreferredSize(new Dimension(0, 50));
		}
		return panelDadosConvenente;
	}

	protected BBJLabel getLabelConvenente() {
		if (labelConvenente == null) {
			labelConvenente = new BBJLabel("");
		}
		return labelConvenente;
	}

	protected BBJLabel getLabelInscricao() {
		if (labelInscricao == null) {
			labelInscricao = new BBJLabel("");
		}
		return labelInscricao;
	}

	protected JPanel getPanelBotoesConf() {
		if (!isReferencia(panelBotoesConf)) {
			panelBotoesConf = getPainelFactory().novoJPainelDeBotoes(
					this.getColecaoBotoes());
		}
		return panelBotoesConf;
	}

	/**
	 * Confirm is added before Back, which is the order passed to the button panel factory.
	 */
	protected Collection<BBJButton> getColecaoBotoes() {
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(this.getBotaoConfirmar());
		lista.add(this.getBotaoVoltar());
		return lista;
	}

	/**
	 * The Confirm button is bound to an EditarConvenioAction from the action factory.
	 */
	protected BBJButton getBotaoConfirmar() {
		if (!isReferencia(botaoConfirmar)) {
			EditarConvenioAction action = getDBTActionFactory()
					.novoEditarConvenioAction();
			botaoConfirmar = getBotaoFactory().novoConfirmar(action);
		}
		return this.botaoConfirmar;
	}

	/**
	 * Copies the convenio number and the convenente code from convenioTO into the form; convenioTO
	 * must already be set by inicializaTela.
	 */
	public void preExecucaoEditarConvenioAction() {
		ManterConvenioForm form = (ManterConvenioForm) getForm();

		form.setNumeroConvenio(getConvenioTO().getId().getNumeroConvenio());
		form.setCodigoPessoaConvenente(getConvenioTO().getConvenenteTO()
				.getCodigoPessoaConvenente());

	}

	/**
	 * Reloads the convenio list on the previous screen, closes this frame, and then shows message
	 * MP002.
	 */
	public void posExecucaoEditarConvenioAction() {
		getFormAnt().getViewConvenioConvenente().listarConvenio();
		this.doClose(null);
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP002"));
	}

	protected BBJButton getBotaoVoltar() {
		if (!isReferencia(botaoVoltar)) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return this.botaoVoltar;
	}

	/**
	 * Besides closing, switches validation back on in the previous screen's form.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void posExecucaoFecharAction() {
		this.doClose(null);
		getFormAnt().setPermitirValidacao(true);

	}


	@SuppressWarnings("rawtypes")
	@Override
	public void doShow(Map context) {
		this.setVisible(true);
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void doClose(Map context) {
		super.doClose(context);
	}

	protected BBJTextLabel getAgencia() {
		if (agencia == null) {
			agencia = new BBJTextLabel("Agência:", 60, false,
					0, 0, 130);
			agencia.setFocusable(false);
			agencia.setEnabled(false);
		}
		return agencia;
	}

	/**
	 * This method initializes banco
	 *
	 * @return BBJTextLabel
	 */
	protected BBJTextLabel getBanco() {
		if (banco == null) {
			banco = new BBJTextLabel("Instituição Financeira:",
					60, false, 0, 0, 130);
			banco.setFocusable(false);
			banco.setEnabled(false);
		}
		return banco;
	}

	/**
	 * This method initializes conta
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel
	 */
	protected BBJTextLabel getConta() {
		// The account field is given a fixed 300 by 19 size, which getPanelConta keeps by using
		// fill NONE for that row.
		if (conta == null) {
			conta = new BBJTextLabel("Conta:", 10, false,
					0, 0, 130);
			Dimension d = new Dimension(300, 19);
			conta.setSize(d);
			conta.setPreferredSize(d);
			conta.setEnabled(false);
			conta.setFocusable(false);
		}
		return conta;
	}

	public ConvenioTO getConvenioTO() {
		return convenioTO;
	}

	public void setConvenioTO(ConvenioTO convenioTO) {
		this.convenioTO = convenioTO;
	}

	/**
	 * Casts the previous screen's form, so that form must be a ManterConvenioForm for
	 * inicializaTela and the hooks to work.
	 */
	public ManterConvenioForm getFormAnt() {
		return (ManterConvenioForm) getFormAnterior();
	}


	/**
	 * Observer notifications are received but change nothing on this screen.
	 */
	public void update(Observable observavel, Object argumento){
	}

	/**
	 * Fetched from the action factory on each call to buscaConvenioDebitoTOs.
	 */
	private ConsultarListaConvenioDebitoPessoaConvenenteAction getConsultarListaConvenioDebitoPessoaConvenenteAction(){

		return DBTActionFactory.getInstancia().novoConsultarListaConvenioDebitoPessoaConvenenteAction();

	}

	/**
	 * Fetched from the form factory on each call; buscaConvenioDebitoTOs fills this form as the
	 * query's input and reads its result list.
	 */
	private DBTDominioForm getDBTDominioForm(){
		return DBTFormFactory.getInstancia().novoDBTDominioForm();

	}

}
