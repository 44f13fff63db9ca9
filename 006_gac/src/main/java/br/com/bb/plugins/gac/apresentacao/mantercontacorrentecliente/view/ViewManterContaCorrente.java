/*
 * Shows one person's current accounts in a paged, sortable table with a checkbox per row, plus
 * buttons that open a shared popup view to include, edit, view or delete an account. doShow takes
 * the person from the context map, loads the full account list through the facade into the form,
 * sizes the paginator and fills the first page. Page changes and header sort clicks write the page
 * or sort state into the decorator held by the form, and popularTabela then repaginates and
 * redraws. Edit, detail and delete stay disabled until at least one row is checked.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.mascara.MascaraUtil;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectContaCorrente;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * <P>
 * <B>Descrição:</B>Gerencia as contas correntes de um cliente.<br>
 * <br>
 */

public class ViewManterContaCorrente extends BasicInternalFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Header texts; the position of each entry must match columnSizes, columnAligment and the
	 * index names "0" to "4" set on the table model, because the sort comparator switches on that
	 * index.
	 */
	private final String[] columnNames =
	{
			"Banco",
			"Agência",
			"Conta",
			"Descrição da conta",
			"Status"
	};
	/**
	 * Preferred width of each column, in the same order as columnNames.
	 */
	private final int[] columnSizes =
	{
			180,
			70,
			70,
			180,
			50
	};
	/**
	 * One alignment code per column, in the same order; every column gets the same value, which
	 * BBJTable interprets.
	 */
	private final int[] columnAligment =
	{
			2,
			2,
			2,
			2,
			2
	};

	/**
	 * Holds the displayed rows and also owns the sort state (column index and direction) and the
	 * list of checked rows that the buttons read.
	 */
	private BBJTable<IObjectContaCorrente> tableModel;
	private JTable table;
	private JPanel panelBotoes;
	private JPanel panelTabelaPaginadorBotoes;
	private JPanel panelPrincipal;
	private JPanel panelPaginadorBotoes;
	private JPanel panelDadosBeneficiarios;
	private BBJButton botaoNovo;
	private BBJButton botaoExcluir;
	private BBJButton botaoVoltar;
	private BBJButton botaoDetalhar;
	private BBJTextLabel txtInscricao = null;
	private BBJTextLabel txtNome = null;
	private BBJLabel labelBeneficiario = null;
	private BBJLabel labelInscricao = null;
	private BBJPaginacao paginacao;
	/**
	 * Map shared with the popup and other views; doShow replaces it, and getContext creates an
	 * empty one if it is still null.
	 */
	private Map context = null;
	/**
	 * Person whose accounts are listed; only doShow assigns it, and only when the context has a
	 * "pessoaTO" entry, so otherwise the previous person is kept.
	 */
	private PessoaTO pessoaTO;
	private BBJButton botaoEditar;


	/**
	 * Builds the whole component tree at construction, which also creates tableModel before doShow
	 * or any listener can use it.
	 */
	public ViewManterContaCorrente()
	{
		super("Manter Contas Correntes - Lista", false, false);
		initialize();
	}

	private void initialize()
	{
		add(getPanelPrincipal());
	}

	/**
	 * A null map reuses the context stored by the previous call. The list must be stored in the
	 * form before the page count is computed and before popularTabela paginates it, and every show
	 * restarts on page 1 with a freshly loaded list.
	 */
	@Override
	public void doShow(Map _context)
	{
		if (_context == null)
			_context = context;
		setContext(_context);
		if(getContext().get("pessoaTO") != null) {
			setPessoaTO((PessoaTO) getContext().get("pessoaTO"));
			getManterContaCorrenteForm().setCodigoPessoa(getPessoaTO().getCodigoPessoa());
			setaHeader();
		}
		getManterContaCorrenteForm().setPaginaAtual(1);
		getManterContaCorrenteForm().setLista(getFacade().listarContas(getPessoaTO()));
		getPaginacao().setValorMaximo(calculaQuantidadeDePaginas(getManterContaCorrenteForm()));
		getPaginacao().setValorPos(1);
		getPaginacao().atualiza();

		popularTabela();

		setVisible(true);
	}

	/**
	 * Ten rows per page, rounded up; the size is held as a double so the division is not
	 * truncated, e.g. 23 rows give ceil(2.3) = 3 pages and 20 rows give exactly 2.
	 */
	private int calculaQuantidadeDePaginas(ManterContaCorrenteForm manterContaCorrenteForm) {
		int qtdPaginas = 1;

		// 10 registros por página
		double qtdRegistros = manterContaCorrenteForm.getLista().size();
			qtdPaginas = Double.valueOf(Math.ceil(qtdRegistros / Integer.valueOf(10))).intValue();

			return qtdPaginas;
	}

	/**
	 * The facade cuts the full list into the current page using the decorator, which carries the
	 * page number and sort fields; the resulting PaginatorTO is stored in the form and
	 * atualizarTabela reads it.
	 */
	private void popularTabela()
	{

		getManterContaCorrenteForm().setPaginatorTO(
				getFacade().paginarListaConta(getManterContaCorrenteForm().getLista(),
						getManterContaCorrenteForm().getContaCorrenteClienteTODecorator()));

		atualizarTabela();
	}

	/**
	 * Only the first identification returned by the set's iterator is shown, so with several the
	 * choice follows the set's iteration order; with none, the inscription label keeps its
	 * previous text.
	 */
	public void setaHeader() {

		getLabelBeneficiario().setText(new StringBuilder("Beneficiário: ").append(getPessoaTO().getTextoNome()).toString());
		Set<IdentificacaoTO> set = getPessoaTO().getIdentificacaoTOs();
		Iterator<IdentificacaoTO> identificacao = set.iterator();
		if (identificacao.hasNext()) {
			IdentificacaoTO identificacaoTO = identificacao.next();
			getLabelInscricao().setText(new StringBuilder("Inscrição:").append(MascaraUtil.mascaraInscricao(identificacaoTO.getId().getTextoIdentificacao())).toString());
		}
	}

	public ManterContaCorrenteForm getManterContaCorrenteForm()
	{
		return (ManterContaCorrenteForm) getForm();
	}

	/**
	 * getManterContaCorrenteForm casts getForm() to ManterContaCorrenteForm, so the form supplied
	 * here must be of that type.
	 */
	@Override
	protected PluginFormAbstrato novoForm()
	{
		return FormFactory.getInstancia().novoManterContaCorrenteForm();
	}

	/**
	 * Header with the person's data at the top, and the table, paginator and buttons filling the
	 * rest.
	 */
	public JPanel getPanelPrincipal()
	{
		if (panelPrincipal == null)
		{
			panelPrincipal = new JPanel();
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.setBackground(Color.WHITE);
			panelPrincipal.add(getPanelDadosBeneficiarios(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelTabelaPaginadorBotoes(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	/**
	 * Both labels sit in grid row 0, at columns 0 and 2 with equal weight; column 1 stays empty.
	 */
	protected JPanel getPanelDadosBeneficiarios()
	{
		if (panelDadosBeneficiarios == null)
		{

			panelDadosBeneficiarios = new JPanel();
			panelDadosBeneficiarios.setOpaque(false);
			panelDadosBeneficiarios.setLayout(new GridBagLayout());
			panelDadosBeneficiarios.setPreferredSize(new Dimension(0, 50));
			panelDadosBeneficiarios.setBorder(BBJBordaOval.createOvalBorder());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(4, 6, 4, 6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridy = 0;
			gbc.gridx = 0;

			gbc.weightx = 0.15;
			panelDadosBeneficiarios.add(getLabelBeneficiario(), gbc);

			gbc.gridx = 2;

			gbc.weightx = 0.15;
			panelDadosBeneficiarios.add(getLabelInscricao(), gbc);
		}
		return panelDadosBeneficiarios;
	}

	protected BBJLabel getLabelBeneficiario()
	{
		if (labelBeneficiario == null)
		{
			labelBeneficiario = new BBJLabel("Beneficiário: ");
		}
		return labelBeneficiario;
	}

	protected BBJLabel getLabelInscricao()
	{
		if (labelInscricao == null)
		{
			labelInscricao = new BBJLabel("Inscrição: ");
		}
		return labelInscricao;
	}

	/**
	 * The table goes at the top at its fixed preferred size, and the paginator and buttons take
	 * the remaining space below.
	 */
	public JPanel getPanelTabelaPaginadorBotoes()
	{
		if (panelTabelaPaginadorBotoes == null)
		{
			panelTabelaPaginadorBotoes = new JPanel();
			panelTabelaPaginadorBotoes.setLayout(new BorderLayout());
			panelTabelaPaginadorBotoes.setOpaque(false);
			panelTabelaPaginadorBotoes.add(getPainelTabela(), BorderLayout.NORTH);
			panelTabelaPaginadorBotoes.add(getPanelPaginadorBotoes(), BorderLayout.CENTER);

		}

		return panelTabelaPaginadorBotoes;
	}

	public JPanel getPanelPaginadorBotoes()
	{
		if (panelPaginadorBotoes == null)
		{
			panelPaginadorBotoes = new JPanel();
			panelPaginadorBotoes.setLayout(new BorderLayout());
			panelPaginadorBotoes.setOpaque(false);
			panelPaginadorBotoes.add(getPaginacao(), BorderLayout.NORTH);
			panelPaginadorBotoes.add(getPainelBotoes(), BorderLayout.CENTER);
		}

		return panelPaginadorBotoes;
	}

	/**
	 * Builds a new panel on every call, but it is only reached through getPanelPaginadorBotoes,
	 * which caches its result. The buttons themselves are cached, so their listeners are attached
	 * once.
	 */
	private JPanel getPainelBotoes()
	{
		panelBotoes = new JPanel();
		panelBotoes.setOpaque(false);
		FlowLayout flw = new FlowLayout();
		flw.setAlignment(FlowLayout.RIGHT);
		panelBotoes.setLayout(flw);
		panelBotoes.add(getBotaoNovo());
		panelBotoes.add(getBotaoEditar());
		panelBotoes.add(getBotaoDetalhar());
		panelBotoes.add(getBotaoExcluir());
		panelBotoes.add(getBotaoVoltar());
		return panelBotoes;
	}

	/**
	 * Creates tableModel and the JTable. atualizarTabela, habilitaBotoes and getIObjectFromTable
	 * dereference tableModel, so this must run first; the constructor ensures that.
	 */
	private JPanel getPainelTabela()
	{
		JPanel pTabela = new JPanel();
		Dimension d = new Dimension(530, 207);
		pTabela.setBorder(BBJBordaOval.createOvalBorder(""));
		pTabela.setSize(d);
		pTabela.setPreferredSize(d);
		pTabela.setOpaque(false);

		tableModel = new BBJTable<IObjectContaCorrente>(columnNames, columnSizes, columnAligment,
				5)
		{
			// Called on a mouse click in the table, so checking or unchecking a row immediately
			// updates which buttons are enabled.
			@Override
			public void metodoInMouseClicked()
			{
				habilitaBotoes();
			}
		};

		// Columns are named by their index so the comparator can turn the sorted column's name
		// into a switch case with Integer.parseInt.
		tableModel.setNomeColunas(new String[]
		{
				"0",
				"1",
				"2",
				"3",
				"4"
		});

		// A sort event copies the column and direction into the decorator so later paging keeps
		// them, sorts the complete list, and repaginates. Any other event only refreshes the
		// button state.
		tableModel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evento)
			{
				if (evento.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO"))
				{
					getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().setNomeColunaOrdenada(
							tableModel.getNomeColunaOrdenada());
					getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().setTipoOrdenacao(
							tableModel.getTipoordenacao());

					ordenarListaContaGrupoDecorator();
					popularTabela();
				}
				habilitaBotoes();
			}
		});

		table = new JTable();
		table.setModel(tableModel);
		table.setOpaque(false);
		tableModel.setTableProps(table);
		// Sorting is done here over the whole list by ordenarListaContaGrupoDecorator instead of
		// by the model over the rows it shows.
		tableModel.setOrdenacaoAutomatica(false);
		pTabela.setLayout(new BorderLayout());
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		pnl.setLayout(new BorderLayout());
		// The table is not inside a JScrollPane, so Swing would not show its header on its own;
		// the header is added to the panel explicitly.
		pnl.add(table.getTableHeader(), BorderLayout.NORTH);
		pnl.add(table, BorderLayout.CENTER);
		pTabela.add(pnl);
		return pTabela;
	}


	/**
	 * Sorts the form's full list in place. Any direction other than "ASC" (case-insensitive) swaps
	 * the operands, so "DESC" on column 1 compares o2's agency to o1's and reverses the order. An
	 * index outside 0 to 4 returns 0, leaving the order unchanged.
	 */
	private void ordenarListaContaGrupoDecorator()
	{

		Collections.sort(getManterContaCorrenteForm().getLista(), new Comparator<ContaCorrenteClienteTO>()
		{
			public int compare(ContaCorrenteClienteTO o1, ContaCorrenteClienteTO o2)
			{

				ContaCorrenteClienteTO comparado1;
				ContaCorrenteClienteTO comparado2;

				if (tableModel.getTipoordenacao().equalsIgnoreCase("ASC"))
				{
					comparado1 = o1;
					comparado2 = o2;

				} else
				{
					comparado1 = o2;
					comparado2 = o1;
				}

				switch (Integer.parseInt(tableModel.getNomeColunaOrdenada()))
				{
					// Columns 0 to 2 call compareTo directly on the codes, while 3 and 4 go
					// through recuperaCampoPreenchidoOuVazio so null values sort as empty text.
					case 0:
						return comparado1.getAgenciaInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira().compareTo(
								comparado2.getAgenciaInstituicaoFinanceiraTO().getCodigoInstituicaoFinanceira());

					case 1:
						return comparado1.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia().compareTo(
								comparado2.getAgenciaInstituicaoFinanceiraTO().getCodigoAgencia());

					case 2:
						return comparado1.getId().getCodigoContaCorrente().compareTo(
								comparado2.getId().getCodigoContaCorrente());

					case 3:
						return recuperaCampoPreenchidoOuVazio(comparado1.getTextoDescricaoContaCorrente())
								.compareTo(recuperaCampoPreenchidoOuVazio(comparado2.getTextoDescricaoContaCorrente()));

					case 4:
						return recuperaCampoPreenchidoOuVazio(String.valueOf(comparado1.getIndicadorEstadoContaCorrente()))
								.compareTo(recuperaCampoPreenchidoOuVazio(String.valueOf(comparado2.getIndicadorEstadoContaCorrente())));
				}

				return 0;

			}
		});
		atualizarTabela();
	}

	/**
	 * Turns null into "" so compareTo in the comparator has a non-null string on both sides.
	 */
	protected String recuperaCampoPreenchidoOuVazio(String string)
	{
		return (string==null) ? "" : string;
	}

	/**
	 * Created once, so the listener is registered once. Each page change stores the new page
	 * number in the decorator and repaginates through popularTabela.
	 */
	public BBJPaginacao getPaginacao()
	{

		if (paginacao == null)
		{
			paginacao = new BBJPaginacao();
			paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent evt)
				{
					getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().setPaginaAtual(
							(Integer) evt.getNewValue());
					popularTabela();
				}
			});
		}

		return paginacao;
	}

	/**
	 * Shows only the records of the current page held in the form's PaginatorTO, so popularTabela
	 * must have stored one first. Replacing the rows can change what is checked, so the buttons
	 * are re-evaluated.
	 */
	public void atualizarTabela()
	{
		ManterContaCorrenteForm form = (ManterContaCorrenteForm) getForm();
		tableModel.setDataListTabela(conversorDataList(form.getPaginatorTO().getColecaoDeRegistros()));

		habilitaBotoes();
	}

	/**
	 * Every element must be a ContaCorrenteClienteTO, otherwise the cast throws. Each one is
	 * wrapped first in a decorator and then in the row type the table model expects, keeping the
	 * order of the page.
	 */
	protected List<IObjectContaCorrente> conversorDataList(Collection<?> colecao)
	{
		List<ContaCorrenteClienteTODecorator> lista = new ArrayList<ContaCorrenteClienteTODecorator>();
		List<IObjectContaCorrente> listaContaCorrenteGrupo = new ArrayList<IObjectContaCorrente>();


		for (Object contaTO : colecao)
		{
			ContaCorrenteClienteTO contaCorrenteClienteTO = (ContaCorrenteClienteTO) contaTO;
			ContaCorrenteClienteTODecorator dec = new ContaCorrenteClienteTODecorator(contaCorrenteClienteTO);
			lista.add(dec);
		}

		for (int i = 0; i < lista.size(); i++)
		{

			ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator = lista.get(i);

			IObjectContaCorrente iObjectContaCorrente = new IObjectContaCorrente(contaCorrenteClienteTODecorator);

			listaContaCorrenteGrupo.add(iObjectContaCorrente);
		}

		return listaContaCorrenteGrupo;
	}

	/**
	 * Edit, detail and delete need a checked row, since getIObjectFromTable reads the first
	 * checked item; zero checked rows disable all three.
	 */
	private void habilitaBotoes()
	{
		if (tableModel.getItensChecadosCheckBox().size() > 0)
		{
			getBotaoExcluir().setEnabled(true);
			getBotaoDetalhar().setEnabled(true);
			getBotaoEditar().setEnabled(true);
		} else
		{
			getBotaoExcluir().setEnabled(false);
			getBotaoDetalhar().setEnabled(false);
			getBotaoEditar().setEnabled(false);
		}
	}

	/**
	 * Always enabled, and it sends no "dados" entry because inclusion does not start from a
	 * selected row.
	 */
	public BBJButton getBotaoNovo()
	{
		if (botaoNovo == null)
		{
			botaoNovo = new BBJButton("NOVO", true);
			botaoNovo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evento)
				{
					Boolean permiteInclusaoIspb = (Boolean) getContext().get("permiteInclusaoIspb");
					// The shared context is cleared before the popup is opened, so entries from
					// earlier actions, other than the inclusion flag, are not passed on.
					getContext().clear();
					getManterContaCorrenteForm().setPessoaTO(getPessoaTO());
					getManterContaCorrenteForm().setAcao(Constants.INCLUIR);
					getContext().put("form", getManterContaCorrenteForm());
					// Passes on the flag as it was read before the clear above.
					getContext().put("permiteInclusaoIspb", permiteInclusaoIspb);
					ViewController.getInstance().goToView("GACMANTERCONTAPOPUP", getContext(), true);
					BBJMigalha.getInstance().Empilhar("GACMANTERCONTAPOPUP","Inlcuir Conta Corrente");
				}
			});
		}
		return botaoNovo;
	}

	public BBJButton getBotaoVoltar()
	{
		if (botaoVoltar == null) botaoVoltar = getBotaoFactory().novoVoltar();
		return botaoVoltar;
	}

	/**
	 * Clearing the context means the popup receives only the form, with action EDITAR and the
	 * current person, plus the first checked row. Detalhar and Excluir follow the same steps with
	 * their own action constant and breadcrumb text.
	 */
	public BBJButton getBotaoEditar()
	{
		if (botaoEditar == null) {
			botaoEditar = new BBJButton("EDITAR",true);
			botaoEditar.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evento)
				{

					getContext().clear();
					getManterContaCorrenteForm().setPessoaTO(getPessoaTO());
					getManterContaCorrenteForm().setAcao(Constants.EDITAR);
					getContext().put("form", getManterContaCorrenteForm());
					getContext().put("dados",getIObjectFromTable());
					ViewController.getInstance().goToView("GACMANTERCONTAPOPUP", getContext(), true);
					BBJMigalha.getInstance().Empilhar("GACMANTERCONTAPOPUP","Editar Conta Corrente");
				}
			});
			botaoEditar.setEnabled(false);
		}
		return botaoEditar;
	}


	/**
	 * Same flow as editing, but with action DETALHAR; it starts disabled until a row is checked.
	 */
	public BBJButton getBotaoDetalhar() {
		if (botaoDetalhar == null) {
			botaoDetalhar = new BBJButton("DETALHAR",true);
			botaoDetalhar.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evento)
				{

					getContext().clear();
					getManterContaCorrenteForm().setPessoaTO(getPessoaTO());
					getManterContaCorrenteForm().setAcao(Constants.DETALHAR);
					getContext().put("form", getManterContaCorrenteForm());
					getContext().put("dados",getIObjectFromTable());
					ViewController.getInstance().goToView("GACMANTERCONTAPOPUP", getContext(), true);
					BBJMigalha.getInstance().Empilhar("GACMANTERCONTAPOPUP","Detalhar Conta Corrente");
				}
			});
			botaoDetalhar.setEnabled(false);
		}
		return botaoDetalhar;
	}

	/**
	 * Same flow as editing, but with action EXCLUIR; it starts disabled until a row is checked.
	 */
	public BBJButton getBotaoExcluir()
	{
		if (botaoExcluir == null)
		{
			botaoExcluir = new BBJButton("EXCLUIR", true);
			botaoExcluir.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evento)
				{
					getContext().clear();
					getManterContaCorrenteForm().setPessoaTO(getPessoaTO());
					getManterContaCorrenteForm().setAcao(Constants.EXCLUIR);
					getContext().put("form", getManterContaCorrenteForm());
					getContext().put("dados",getIObjectFromTable());
					ViewController.getInstance().goToView("GACMANTERCONTAPOPUP", getContext(), true);
					BBJMigalha.getInstance().Empilhar("GACMANTERCONTAPOPUP","Excluir Conta Corrente");
				}
			});
			botaoExcluir.setEnabled(false);
		}
		return botaoExcluir;
	}

	public BBJTextLabel getTxtNome()
	{
		if (txtNome == null)
		{
			txtNome = new BBJTextLabel("Nome:", 60, false, 0, 250, 45);
			txtNome.setName("textoNome");
		}

		return txtNome;
	}

	public BBJTextLabel getTxtInscricao()
	{
		if (txtInscricao == null)
		{
			txtInscricao = new BBJTextLabel("Inscrição:", 20, false, 0, 250, 70);
			txtInscricao.setName("textoInscricao");
		}

		return txtInscricao;
	}

	private ManterContaCorrenteFacade getFacade()
	{
		return FacadeFactory.getInstancia().novoManterContaCorrenteFacade();
	}

	/**
	 * Creates an empty map when none has been set, so callers such as the button listeners never
	 * receive null.
	 */
	public Map getContext()
	{
		if (context == null)
			context = new HashMap();
		return context;
	}

	public void setContext(Map context)
	{
		this.context = context;
	}

	public void setPessoaTO(PessoaTO pessoaTO) {
		this.pessoaTO = pessoaTO;
	}

	public PessoaTO getPessoaTO() {
		return pessoaTO;
	}

    /**
     * When several rows are checked, only the first one is used. An empty list would throw
     * IndexOutOfBoundsException, which is why the buttons that call this are disabled while
     * nothing is checked.
     */
    protected IObjectContaCorrente getIObjectFromTable() {
    	List<IObjectContaCorrente> lista = tableModel.getItensChecadosCheckBox();
		return lista.get(0);
	}

	@Override
	public void posExecucaoFecharAction()
	{
		doClose(null);
	}

	/**
	 * Opens the frame inside a plain 750x510 window without calling doShow, so the layout appears
	 * with an empty table and no person loaded.
	 */
	public static void main(String[] args)
	{
		JFrame fra = new JFrame();
		Dimension d = new Dimension(750, 510);
		fra.setSize(new Dimension(d));
		fra.setPreferredSize(d);

		ViewManterContaCorrente view = new ViewManterContaCorrente();
		fra.getContentPane().add(view);
		view.show();
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		fra.setVisible(true);
	}
}
