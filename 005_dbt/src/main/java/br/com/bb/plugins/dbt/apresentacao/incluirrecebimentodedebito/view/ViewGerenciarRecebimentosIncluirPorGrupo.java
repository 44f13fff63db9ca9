/*
 * Swing internal frame that creates debit receipt entries for every eligible member of a client
 * group under a chosen debit agreement. doShow loads the agreements of the logged-in convenente
 * and then the groups of the selected agreement. Picking a group builds one table row per eligible
 * member, sorted by name and stamped with the current date and value fields. Later edits to those
 * fields are copied into every row, and the quantity and total labels follow the checked rows.
 * After each selection, removal or edit, the form's member set is rebuilt from the selected rows,
 * and the continua flag carries a failed CPF/CNPJ check on to the next group listing.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.action.IncluirRecebimentoDebitoPorGrupoAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentodedebito.form.IncluirRecebimentoDebitoPorGrupoForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectGerenciarRecebimentosIncluirGrupo;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxConvenioDebitoLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.MembroGrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.MembroGrupoClienteRecebimentoTODecorator;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelInformacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Most sub-components are created lazily by their getters, so any getter may be the first to build
 * a component, and the listener wired inside it.
 */
public class ViewGerenciarRecebimentosIncluirPorGrupo extends DBTBasicInternalFrame {

	/**
	 * Text written into the value field after a successful confirm, so the field shows zero
	 * instead of being blank.
	 */
	private static final String ZERO = "0,00";
	private BBJComboBoxConvenioDebitoLabel comboConvenioDebitoLabel = null;
	private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> comboGrupo = null;
	private BBJDateChooserLabel txtData = null;
	private BBJMaskLabelMonetario txtValor = null;
	/**
	 * These three arrays are parallel and indexed by column, six entries each; a column added or
	 * moved must change all three in the same position.
	 */
	private final String[] columnNames = { "Nome", "Identificação P/Débito", "Agência", "Conta", "Data", "Valor" };
	private final int[] columnSizes = { 250, 240, 70, 120, 80, 200 };
	private final int[] columnAligment = { SwingConstants.LEFT, SwingConstants.LEFT, SwingConstants.CENTER,
			SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT };
	protected JTable table;
	protected BBJTableScrollPane<IObjectGerenciarRecebimentosIncluirGrupo> tabelaGrupo;
	private JLabel lblQuantidade;
	private JLabel lblValorTotal;
	private JPanel panelDica = null;
	private JLabel labelDica;
	private BBJButton btnConfirmar;
	private BBJButton btnVoltar;
	private BBJButton btnRetirar;
	private Map<String, String> opcoesConvenio;
	private Map<String, String> opcoesGrupo;

	private JPanel panelDados;

	private JPanel panelInfo = null;
	private JPanel pnlSuperior;
	private JPanel pnlInferior;
	private JPanel panelLabels;
	private JPanel pnlBotoes;
	private JPanel panelPrincipal;
	private JPanel panelTabela;

	private BBJPanelInformacao panelQuantidade = null;
	private BBJPanelInformacao panelValorTotal = null;
	/**
	 * Placeholder put back into the group combo after a confirm; the group listener then empties
	 * the table unless isReferencia accepts it as a group.
	 */
	private final String selecione = "Selecione";
	/**
	 * Set to false by obterIobject when the layout 5 check fails; the next
	 * listarMembrosGrupoClienteRecebimento call sees false, resets the screen and sets it back to
	 * true.
	 */
	private boolean continua = true;

	/**
	 * Built once in the constructor and used by obterIobject for the person and agreement lookups
	 * made for each row.
	 */
	private ManterRecebimentoFacade facade;

	public ManterRecebimentoFacade getFacade() {

		return facade;
	}

	/**
	 * The facade is built before the panels; the main panel goes NORTH and the button bar CENTER,
	 * so the buttons take any extra height.
	 */
	public ViewGerenciarRecebimentosIncluirPorGrupo() {
		super("Incluir Lançamentos por Grupo", false, false);

		// inicializa facade
		facade = DBTFacadeFactory.getInstancia().novoManterRecebimentoFacade();

		setLayout(new BorderLayout());
		setBackground(Color.white);

		add(getPanelPrincipal(), BorderLayout.NORTH);
		add(getPanelBotoes(), BorderLayout.CENTER);
		setVisible(true);
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// getIncluirRecebimentoDebitoPorGrupoForm casts getForm() to
		// IncluirRecebimentoDebitoPorGrupoForm, so the object made here must be of that type or
		// the cast throws at runtime.
		return getDBTFormFactory().novoIncluirRecebimentoDebitoForm();
	}

	/**
	 * Stacks top to bottom: the input fields, a 10 pixel gap, the entries table, then the totals
	 * and tip rows.
	 */
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			panelPrincipal.setLayout(new BoxLayout(panelPrincipal, BoxLayout.Y_AXIS));

			panelPrincipal.add(getPanelDados());
			panelPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));
			panelPrincipal.add(getPanelTabela());
			panelPrincipal.add(getPanelLabels());
		}
		return panelPrincipal;
	}

	@Override
	public void doShow(Map context) {
		setVisible(true);

		// The convenente code comes from the access controller of the logged-in session, not from
		// a field on this screen.
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		Integer codigoPessoaConvenente = acesso.getConvenenteTO().getCodigoPessoaConvenente();
		this.getComboConvenioDebitoLabel().getComboBoxConvenioDebito()
				.carregarQuantoPessoaConvenente(codigoPessoaConvenente, false);
		carregarGrupos();
		this.getTabelaGrupo().setDataListTabela(new ArrayList<IObjectGerenciarRecebimentosIncluirGrupo>());
		this.getTxtValor().setText(null);

		// Besides emptying the table again, this disables both action buttons and clears the
		// form's member set.
		this.zerarTabela();
		this.atualizaLabels();
		this.getComboConvenioDebitoLabel().requestFocus();
	}

	/**
	 * Empties the table, disables Retirar and Confirmar, then rebuilds the form's member set from
	 * the now empty selection, so a later confirm carries no members left over from before.
	 */
	private void zerarTabela() {
		List<IObjectGerenciarRecebimentosIncluirGrupo> dados = new ArrayList<IObjectGerenciarRecebimentosIncluirGrupo>();
		this.getTabelaGrupo().setDataListTabela(dados);
		this.getBotaoRetirar().setEnabled(false);
		this.getBtnConfirmar().setEnabled(false);
		preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
	}

	@Override
	public void doClose(Map context) {
		// Hides the frame before the superclass closing logic runs.
		setVisible(false);
		super.doClose(context);
	}

	protected JPanel getPanelBotoes() {
		if (pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));

			pnlBotoes.add(getBtnConfirmar());
			pnlBotoes.add(getBtnVoltar());
			pnlBotoes.setBackground(Color.white);
		}
		return pnlBotoes;
	}

	/**
	 * Two-row grid: agreement and value on the first row, group and date on the second; weights
	 * 0.8 and 0.2 split any extra width between the columns.
	 */
	protected JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setPreferredSize(new Dimension(0, 90));
			panelDados.setLayout(new GridBagLayout());
			panelDados.setBackground(Color.white);
			panelDados.setOpaque(false);
			GridBagConstraints gc = new GridBagConstraints();

			gc.insets = new Insets(5, 5, 5, 5);
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			// gc is reused for every cell, so weightx and gridx have to be set again before each
			// add.
			gc.weightx = 0.8;
			// posição
			gc.gridx = 0;
			gc.gridy = 0;
			panelDados.add(getComboConvenioDebitoLabel(), gc);

			gc.weightx = 0.2;
			gc.gridx++;
			panelDados.add(getTxtValor(), gc);

			gc.weightx = 0.8;
			// posição
			gc.gridx = 0;
			gc.gridy++;
			panelDados.add(getComboGrupo(), gc);

			gc.weightx = 0.2;
			gc.gridx++;
			panelDados.add(getTxtData(), gc);
		}
		return panelDados;
	}

	/**
	 * The button runs the action from the action factory; the form's member set it works with is
	 * kept current by preExecucaoIncluirRecebimentoDebitoPorGrupoAction, which every table change
	 * calls.
	 */
	protected BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			IncluirRecebimentoDebitoPorGrupoAction action = getDBTActionFactory()
					.novoIncluirRecebimentoDebitoPorGrupoAction();
			btnConfirmar = getBotaoFactory().novoConfirmar(action);
		}
		return btnConfirmar;
	}

	/**
	 * Clears the form's member set and refills it with the plain member TO unwrapped from each
	 * selected row. Because the target is a Set, members that compare equal collapse into one
	 * entry.
	 */
	public void preExecucaoIncluirRecebimentoDebitoPorGrupoAction() {
		Collection<IObjectGerenciarRecebimentosIncluirGrupo> colecao = getTabelaGrupo().getItensSelecionados();
		Set<MembroGrupoClienteRecebimentoTO> listaMembros = this.getIncluirRecebimentoDebitoPorGrupoForm()
				.getListaMembros();
		listaMembros.clear();

		MembroGrupoClienteRecebimentoTODecorator decorator = null;

		for (IObjectGerenciarRecebimentosIncluirGrupo objectGerenciarRecebimentosIncluirGrupo : colecao) {
			// The cast holds because obterIobject builds every row from a member decorator.
			decorator = (MembroGrupoClienteRecebimentoTODecorator) objectGerenciarRecebimentosIncluirGrupo.getTO();
			listaMembros.add(decorator.getMembroGrupoClienteRecebimentoTO());
		}

	}

	/**
	 * After a confirm, a tipoTela of 1 goes back to 0. The group combo returns to the placeholder,
	 * which through its listener empties the table. The date is cleared and the value is set to
	 * ZERO.
	 */
	public void posExecucaoIncluirRecebimentoDebitoPorGrupoAction() {
		if (getForm().getTipoTela() == 1) {
			getForm().setTipoTela(0);
		}
		this.getComboGrupo().getComboBoxGrupoCliente().setSelectedItem(selecione);
		this.getTxtData().setText(null);
		this.getTxtValor().setText(ZERO);
		atualizaLabels();
	}

	private void setDimension(JPanel pnl, Dimension dim) {
		pnl.setSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setPreferredSize(dim);
		pnl.setMinimumSize(dim);
	}

	public JPanel getPanelTabela() {
		if (panelTabela == null) {
			panelTabela = new JPanel();
			panelTabela.setLayout(new BorderLayout());
			panelTabela.add(getTabelaGrupo(), BorderLayout.CENTER);
			panelTabela.setBorder(BBJBordaOval.createOvalBorder("Lançamentos"));
			panelTabela.setOpaque(false);

		}
		return panelTabela;
	}

	/**
	 * Info row above tip row; gridwidth 3 is still set on gc when the tip row is added, so both
	 * rows span three columns.
	 */
	public JPanel getPanelLabels() {
		if (panelLabels == null) {
			panelLabels = new JPanel();
			panelLabels.setLayout(new GridBagLayout());
			panelLabels.setOpaque(false);

			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 0.99;

			gc.gridx = 0;
			gc.gridy = 0;
			gc.gridwidth = 3;
			panelLabels.add(getPanelInfo(), gc);
			gc.gridx = 0;
			gc.gridy = 1;
			panelLabels.add(getPanelDica(), gc);
		}
		return panelLabels;
	}

	public JPanel getPanelDica() {
		if (panelDica == null) {
			panelDica = new JPanel();
			panelDica.setOpaque(false);
			panelDica.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(1, 7, 1, 7);
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			gbc.anchor = GridBagConstraints.WEST;

			panelDica.add(getLabelDica(), gbc);
		}
		return panelDica;
	}

	public JLabel getLabelDica() {
		if (labelDica == null) {
			labelDica = new JLabel("Para alterar recebimentos utilize a opção: Consultar / Lançamentos");
			labelDica.setFont(BBJEstilos.TEXTODICA.getFont());
		}

		return labelDica;
	}

	/**
	 * Quantity and total share width at weight 0.33 each; Retirar uses fill NONE and anchor EAST
	 * so it keeps its natural size at the right edge.
	 */
	public JPanel getPanelInfo() {

		if (panelInfo == null) {
			panelInfo = new JPanel();
			panelInfo.setOpaque(false);
			panelInfo.setLayout(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets(1, 7, 1, 7);
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.33;
			gbc.anchor = GridBagConstraints.WEST;

			panelInfo.add(getPanelQuantidade(), gbc);
			gbc.gridx++;
			panelInfo.add(getPanelValorTotal(), gbc);

			gbc.gridx++;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.EAST;
			panelInfo.add(getBotaoRetirar(), gbc);

		}
		return panelInfo;
	}

	/**
	 * Removes the selected rows from the table data, then refreshes totals and the form set, and
	 * unchecks every row last.
	 */
	private BBJButton getBotaoRetirar() {
		if (btnRetirar == null) {
			btnRetirar = new BBJButton("RETIRAR");
			btnRetirar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The removal must come before
					// preExecucaoIncluirRecebimentoDebitoPorGrupoAction, or the removed members
					// would still be sent on confirm.
					getTabelaGrupo().getDataListTabela().removeAll(getTabelaGrupo().getItensSelecionados());
					getTabelaGrupo().fireTableDataChanged();
					atualizaLabels();
					preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
					getTabelaGrupo().getBbtModel().marcaTodos(false);
				}
			});
		}
		return btnRetirar;
	}

	public BBJButton getBtnVoltar() {
		if (btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		this.doClose(null);
	}

	/**
	 * A JComboBox ItemListener receives both the deselect and the select event of each change, so
	 * this body runs twice per new agreement.
	 */
	protected BBJComboBoxConvenioDebitoLabel getComboConvenioDebitoLabel() {
		if (comboConvenioDebitoLabel == null) {

			comboConvenioDebitoLabel = new BBJComboBoxConvenioDebitoLabel("Convênio:", false, 0, 400, 70);
			comboConvenioDebitoLabel.setName("convenioDebitoTO");

			comboConvenioDebitoLabel.setToolTipText(getMensagem("MH049"));
			comboConvenioDebitoLabel.getComboBoxConvenioDebito().addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					// Dropping the table data and the form's members keeps members of the previous
					// agreement's groups from being confirmed under the new one.
					getTabelaGrupo().setDataListTabela(null);
					getIncluirRecebimentoDebitoPorGrupoForm().setListaMembros(null);
					carregarGrupos();
				}
			});
		}
		return comboConvenioDebitoLabel;
	}

	protected void carregaConvenioDebito() {
	}

	/**
	 * Groups are reloaded only when isReferencia accepts the selected agreement, but the
	 * selection, whatever it is, is always stored in the form.
	 */
	private void carregarGrupos() {
		ConvenioDebitoTO selectedItem = this.getComboConvenioDebitoLabel().getSelectedItem();
		if (isReferencia(selectedItem)) {
			this.getComboGrupo().getComboBoxGrupoCliente()
					.carregarComFiltro(selectedItem.getId().getNumeroConvenio());
		}
		getIncluirRecebimentoDebitoPorGrupoForm().setConvenioDebitoTO(selectedItem);
	}

	private Integer recuperaConveneteTela() {
		PluginControladorDeAcesso acesso = this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		return acesso.getConvenenteTO().getCodigoPessoaConvenente();
	}

	/**
	 * A group accepted by isReferencia lists its members; anything else, such as the placeholder,
	 * empties the table.
	 */
	protected BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getComboGrupo() {
		if (comboGrupo == null) {
			comboGrupo = new BBJComboBoxGrupoClienteLabel("Grupo:", false, 0, 350, 70);
			comboGrupo.setToolTipText(getMensagem("MH079"));
			comboGrupo.setName("grupoClienteRecebimentoTO");

			comboGrupo.getComboBoxGrupoCliente().addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (isReferencia(comboGrupo.getSelectedItem())) {
						listarMembrosGrupoClienteRecebimento();
					} else {
						zerarTabela();
					}
				}
			});
		}
		return comboGrupo;
	}

	/**
	 * When continua is false, the previous listing failed the CPF/CNPJ check. The table is reset,
	 * the flag is restored, and doShow reloads agreements and groups from scratch.
	 */
	private void listarMembrosGrupoClienteRecebimento() {
		if (isContinua()) {
			this.getBBJTable().setDataListTabela(obterIobject());
			atualizaLabels();
			preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
		} else {
			zerarTabela();
			setContinua(true);
			this.doShow(null);
		}

	}

	/**
	 * Filters the group's members, sorts them by name, wraps each in a table row with the current
	 * date and value, then checks the agreement layout for each row.
	 */
	private ArrayList<IObjectGerenciarRecebimentosIncluirGrupo> obterIobject() {
		GrupoClienteRecebimentoTO grupo = this.getComboGrupo().getSelectedItem();
		Set<MembroGrupoClienteRecebimentoTO> listaMembros = null;
		ArrayList<MembroGrupoClienteRecebimentoTO> membros = new ArrayList<MembroGrupoClienteRecebimentoTO>();
		ArrayList<IObjectGerenciarRecebimentosIncluirGrupo> listaTabela = new ArrayList<IObjectGerenciarRecebimentosIncluirGrupo>();
		IObjectGerenciarRecebimentosIncluirGrupo objetoTabela = null;

		if (grupo != null) {
			listaMembros = grupo.getMembroGrupoClienteRecebimentoTOs();
			// Montagem da lista de membros que serão exibidos no grupo: apenas situações 'A' ou 'G' e que não
			// estejam aguardando exclusão
			for (MembroGrupoClienteRecebimentoTO membro : listaMembros) {
				if (membro.getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO()
						.getTextoSituacaoIdentificador() == 'A'
						|| membro.getIdentificadorClienteDebitoTO().getSituacaoIdentificadorDebitoTO()
								.getTextoSituacaoIdentificador() == 'G') {
					if (membro.getIdentificadorClienteDebitoTO().getTextoIdentificadorAnterior() == null) {
						membros.add(membro);
					} else if (!membro.getIdentificadorClienteDebitoTO().getTextoIdentificadorAnterior().equals("")
							&& membro.getIdentificadorClienteDebitoTO().getTextoIdentificadorAnterior()
									.equals("AGUARDANDO EXCLUSAO NO BB")) {

					} else {
						membros.add(membro);
					}
				}

			}
			// Plain String compareTo, so ordering is case-sensitive, and a member with a null name
			// throws NullPointerException.
			Collections.sort(membros, new Comparator<MembroGrupoClienteRecebimentoTO>() {
				public int compare(MembroGrupoClienteRecebimentoTO o1, MembroGrupoClienteRecebimentoTO o2) {
					return o1.getPessoaTO().getTextoNome().compareTo(o2.getPessoaTO().getTextoNome());
				}
			});
		}
		for (MembroGrupoClienteRecebimentoTO membroTO : membros) {
			// Each row takes the date and value fields as they are now; later field edits reach
			// the rows through atualizarDatas and atualizarValores.
			objetoTabela = new IObjectGerenciarRecebimentosIncluirGrupo(membroTO);
			objetoTabela.getMembroGrupoTO().setDataRecebimento(getTxtData().getDate());
			objetoTabela.getMembroGrupoTO().setValorRecebimento(getTxtValor().getValorDecimal());
			listaTabela.add(objetoTabela);
		}
		// Index i refers to the same member in listaTabela and membros because the rows were built
		// from membros in order. Each row costs two DAO lookups.
		for (int i = 0; i < listaTabela.size(); i++) {
			IdentificacaoTO identificacaoTO = this.getFacade().getManterRecebimentoModel().getPessoaDAO()
					.consultarIdPessoaTOCodigo(listaTabela.get(i).getMembroGrupoTO()
							.getMembroGrupoClienteRecebimentoTO().getId().getCodigoPessoaCliente());
			ConvenioDebitoTO convenioDebitoTO = this.getFacade().getManterRecebimentoModel().getConvenioDebitoDAO()
					.buscarVersaoLayout(
							membros.get(i).getGrupoClienteRecebimentoTO().getConvenioDebitoTO().getId().getNumeroConvenio());
			// No layout 5 o cliente deve possuir inscrição CPF/CNPJ cadastrada
			if (convenioDebitoTO.getNumeroLayout() != null && convenioDebitoTO.getNumeroLayout() != 4
					&& convenioDebitoTO.getNumeroLayout() != null && convenioDebitoTO.getNumeroLayout() == 5
					&& (identificacaoTO == null
							|| identificacaoTO.getId().getTextoIdentificacao().trim().equalsIgnoreCase(""))) {
				BBJPopupMensagem.exibirMensagem(
						"Atenção! O(s) cliente(s) contido(s) no Grupo selecionado deve(m) possuir uma inscrição CPF/CNPJ que será conferida no processamento. A inclusão de lançamento será cancelada. Para cadastrar selecione o cliente e pressione o botão \"Editar\".");
				// On the first failing member the popup is shown, continua is cleared and the
				// whole list is emptied, so the table shows no rows at all.
				setContinua(false);
				listaTabela.clear();
				break;

			}
		}
		return listaTabela;
	}

	/**
	 * Counts the checked rows and sums their values as doubles, skipping null values. Example:
	 * checked values 10.50, 20.00 and null give quantity 3 and a total of 30.50, formatted to two
	 * decimals.
	 */
	private void atualizaLabels() {

		List<IObjectGerenciarRecebimentosIncluirGrupo> dataListTabelaCheck = this.getBBJTable().getItensChecadosCheckBox();
		double valorTotal = 0;
		BigDecimal valorRecebimento = null;

		for (IObjectGerenciarRecebimentosIncluirGrupo obj : dataListTabelaCheck) {
			MembroGrupoClienteRecebimentoTODecorator to = (MembroGrupoClienteRecebimentoTODecorator) obj.getTO();
			valorRecebimento = to.getValorRecebimento();
			if (valorRecebimento != null) {
				valorTotal += valorRecebimento.doubleValue();
			}
		}

		getPanelQuantidade().setValor(" " + dataListTabelaCheck.size() + "");
		getPanelValorTotal().setValor(" R$ " + UtilFormatadorDeReal.formatar(valorTotal, 2));

	}

	private IncluirRecebimentoDebitoPorGrupoForm getIncluirRecebimentoDebitoPorGrupoForm() {
		return (IncluirRecebimentoDebitoPorGrupoForm) getForm();
	}

	/**
	 * The listener enables Retirar and Confirmar only for the SELECIONADO command when the table
	 * has at least one row. Any other command disables both. Every command refreshes the labels
	 * and the form set.
	 */
	protected BBJTableScrollPane<IObjectGerenciarRecebimentosIncluirGrupo> getTabelaGrupo() {
		if (tabelaGrupo == null) {
			tabelaGrupo = new BBJTableScrollPane(columnNames, columnSizes, columnAligment, 10);
			tabelaGrupo.setPreferredSize(new Dimension(0, 270));
			// Habilita os botões Retirar e Confirmar conforme a seleção na tabela

			tabelaGrupo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
						boolean temRegistro = (tabelaGrupo.getDataListTabela() != null
								&& tabelaGrupo.getDataListTabela().size() > 0);
						boolean habilitaBotoes = temRegistro && e.getActionCommand().equalsIgnoreCase("SELECIONADO");
						getBotaoRetirar().setEnabled(habilitaBotoes);
						getBtnConfirmar().setEnabled(habilitaBotoes);
						atualizaLabels();
					} else {
						getBotaoRetirar().setEnabled(false);
						getBtnConfirmar().setEnabled(false);
						atualizaLabels();
					}
					preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
				}
			});

		}
		return tabelaGrupo;
	}

	/**
	 * The model behind the scroll pane, used for checkbox queries and for replacing the row list.
	 */
	protected BBJTable<IObjectGerenciarRecebimentosIncluirGrupo> getBBJTable() {
		return getTabelaGrupo().getBbtModel();
	}

	/**
	 * Leaving the date field copies its date into every row.
	 */
	protected BBJDateChooserLabel getTxtData() {
		if (txtData == null) {
			txtData = new BBJDateChooserLabel("Data: ", true, 0, 80, 40);
			txtData.setName("dataRecebimento");
			txtData.setToolTipText(getMensagem("MH100"));

			txtData.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					atualizarDatas();
				}

			});
		}
		return txtData;
	}

	/**
	 * An empty date returns early, so rows keep the date they already had. Otherwise every row,
	 * checked or not, gets the new date.
	 */
	protected void atualizarDatas() {
		if (getTxtData().getDate() == null)
			return;
		List<IObjectGerenciarRecebimentosIncluirGrupo> colecao = getTabelaGrupo().getDataListTabela();

		for (IObjectGerenciarRecebimentosIncluirGrupo to : colecao) {
			MembroGrupoClienteRecebimentoTODecorator membroTO = to.getMembroGrupoTO();
			membroTO.setDataRecebimento(getTxtData().getDate());
		}
		// The repaint comes before the form set is rebuilt; the set holds the same member objects
		// that were just changed.
		getTabelaGrupo().fireTableDataChanged();
		preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
	}

	protected BBJMaskLabelMonetario getTxtValor() {
		if (txtValor == null) {
			txtValor = new BBJMaskLabelMonetario("Valor: ", 18, true, 0, 20, 40);
			txtValor.setOpaque(true);
			txtValor.setToolTipText(getMensagem("MH101"));
			txtValor.setText(null);
			txtValor.getDecimalTextField().setName("valorRecebimentoStr");

			txtValor.addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
				}

				public void focusLost(FocusEvent e) {
					atualizarValores();
				}
			});

		}
		return txtValor;
	}

	/**
	 * Unlike atualizarDatas there is no empty check: whatever getValorDecimal returns is written
	 * into every row, and the totals are recalculated from it.
	 */
	protected void atualizarValores() {

		List<IObjectGerenciarRecebimentosIncluirGrupo> colecao = getTabelaGrupo().getDataListTabela();
		for (IObjectGerenciarRecebimentosIncluirGrupo to : colecao) {
			MembroGrupoClienteRecebimentoTODecorator membroTO = to.getMembroGrupoTO();

			membroTO.setValorRecebimento(getTxtValor().getValorDecimal());

		}
		atualizaLabels();
		getTabelaGrupo().fireTableDataChanged();
		preExecucaoIncluirRecebimentoDebitoPorGrupoAction();
	}

	public BBJPanelInformacao getPanelQuantidade() {
		if (panelQuantidade == null) {
			panelQuantidade = new BBJPanelInformacao("Quantidade:", 150, 100);
			panelQuantidade.setAlinhamentotitulo(SwingConstants.LEFT);
			panelQuantidade.setAlinhamentovalor(SwingConstants.RIGHT);
		}
		return panelQuantidade;
	}

	public BBJPanelInformacao getPanelValorTotal() {
		if (panelValorTotal == null) {
			panelValorTotal = new BBJPanelInformacao("Valor Total:", 150, 100);
			panelValorTotal.setAlinhamentotitulo(SwingConstants.LEFT);
			panelValorTotal.setAlinhamentovalor(SwingConstants.RIGHT);
		}
		return panelValorTotal;
	}

	// para testes
	public static void main(String[] args) {
		ViewGerenciarRecebimentosIncluirPorGrupo v = new ViewGerenciarRecebimentosIncluirPorGrupo();

		JFrame frame = new JFrame();
		frame.add(v);
		frame.pack();
		frame.setVisible(true);
		v.doShow(null);

	}

	/**
	 * Read by listarMembrosGrupoClienteRecebimento to choose between listing members and resetting
	 * the screen.
	 */
	public boolean isContinua() {
		return continua;
	}

	public void setContinua(boolean continua) {
		this.continua = continua;
	}

}
