/*
 * Shows one convenente, taken from the selection on the previous screen, and lists its convênios
 * in a paged, sortable table with Editar, Excluir and Voltar buttons. inicializaTela puts page 1
 * and an ascending sort on id.numeroConvenio into the shared ManterConvenioForm, then calls
 * listarConvenio. listarConvenio runs ListarConvenioAction on that form, wraps each returned
 * ConvenioTO in an IObjectConvenio row and resets the pager's maximum page. Table events switch
 * the buttons on or off and, on a sort, list again. A pager change sets the page and lists again.
 * The delete hooks load the checked convênio into the form before the action runs, and show the
 * result and list again after it.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenio.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ExcluirConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.IrParaViewManterConvenioConveneteEditarAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.action.ListarConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenio.form.ManterConvenioForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewManterConvenioConvenente extends DBTBasicInternalFrame {
	private JPanel panelMain = null;

	private JPanel panelBotoes = null;

	private BBJTablePagina<IObjectConvenio> tableConvenios = null;

	private JPanel panelEditar = null;

	private JPanel panelDadosConvenente = null;

	private BBJLabel labelConvenente = null;

	private BBJLabel labelInscricao = null;

	/**
	 * Column headers, read index by index together with columnSizesConv, columnAligmentConv and
	 * the property names set on the model in getTableConvenios, so all four arrays must keep the
	 * same length and order.
	 */
	private String[] columnNamesConv = { "Conv\u00EAnio", "Descri\u00E7\u00E3o" };

	private int[] columnSizesConv = { 150, 450 };

	private int[] columnAligmentConv = { JLabel.LEFT, JLabel.LEFT };

	private BBJButton botaoEditar;

	private BBJButton botaoExcluir;

	private BBJButton botaoVoltar;

	private BBJPaginacao paginacao;

	private ConvenenteTO convenenteTO;

	private ManterConvenioForm form;

	/**
	 * This is the default constructor
	 */
	public ViewManterConvenioConvenente() {
		super("Consultar Conv\u00EAnios", false, false);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		setLayout(new BorderLayout());
		add(getPanelMain(), BorderLayout.CENTER);
	}

	/**
	 * Retorna o panelMain, que \u00E9 a referencia para o panel principal da
	 * tela.
	 */
	protected JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setLayout(new BorderLayout());
			panelMain.setPreferredSize(new Dimension(525, 450));
			panelMain.setOpaque(false);
			panelMain.add(getPanelEditar(), BorderLayout.CENTER);
			panelMain.add(getPanelBotoes(), BorderLayout.SOUTH);
		}
		return panelMain;
	}

	protected JPanel getPanelEditar() {
		if (panelEditar == null) {
			panelEditar = new JPanel();
			panelEditar.setOpaque(false);
			panelEditar.setLayout(new BorderLayout());
			panelEditar.add(getPanelDadosConvenente(), BorderLayout.NORTH);
			panelEditar.add(getTableConvenios(), BorderLayout.CENTER);
		}
		return panelEditar;
	}

	protected JPanel getPanelDadosConvenente() {
		if (panelDadosConvenente == null) {
			panelDadosConvenente = new JPanel();
			panelDadosConvenente.setOpaque(false);
			panelDadosConvenente.setLayout(new GridBagLayout());
			panelDadosConvenente.setPreferredSize(new Dimension(0, 35));
			panelDadosConvenente
					.setBorder(BBJBordaOval.createOvalBorder());
			GridBagConstraints gbc = new GridBagConstraints();
			// Weights .15, .50, .15 and .20 add up to 1.0, so extra width goes mostly to the
			// convenente name. Captions sit in grid columns 0 and 2, and the values they describe
			// sit in columns 1 and 3.
			gbc.insets = new Insets(4, 6, 4, 6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = .15;
			panelDadosConvenente.add(new BBJLabel("Convenente:"), gbc);
			gbc.gridx = 1;
			gbc.weightx = .50;
			panelDadosConvenente.add(getLabelConvenente(), gbc);
			gbc.gridx = 2;
			gbc.weightx = .15;
			panelDadosConvenente.add(new BBJLabel("Inscri\u00E7\u00E3o:"), gbc);
			gbc.gridx = 3;
			gbc.weightx = .20;
			panelDadosConvenente.add(getLabelInscricao(), gbc);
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

	protected BBJTablePagina<IObjectConvenio> getTableConvenios() {
		if (tableConvenios == null) {
			// The table is built with the pager from getPaginacao, so the PropertyChangeListener
			// on that pager drives page changes for this table.
			tableConvenios = getPainelFactory().novoBBJTablePagina(
					this.columnNamesConv, this.columnSizesConv,
					this.columnAligmentConv, "Conv\u00EAnios", 5, 5,
					getPaginacao());
			tableConvenios.setPreferredSize(new Dimension(0, 270));
			tableConvenios.setName("convenioSelecionado");
			// Property paths bound to the two columns in header order. The sort column reported by
			// getNomeColunaOrdenada comes from these names, which is why inicializaTela can seed
			// the sort with id.numeroConvenio.
			getbbtModel().setNomeColunas(
					new String[] { "id.numeroConvenio", "textoDescricaoConvenio" });
			// With automatic ordering off, the model only raises EVENTO_ORDENACAO, and
			// ordenarTabela sorts by querying the data again.
			getbbtModel().setOrdenacaoAutomatica(false);
			getbbtModel().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Any command other than SELECIONADO disables Editar and Excluir, including
					// EVENTO_ORDENACAO, so a sort also clears the enabled state.
					habilitarBotoes(e.getActionCommand().equalsIgnoreCase(
							"SELECIONADO"));
					if (e.getActionCommand().equalsIgnoreCase(
							"EVENTO_ORDENACAO")) {
						ordenarTabela();
					}
				}
			});
		}
		return tableConvenios;
	}

	/**
	 * Habilita ou desabilita os bot\u00F5es Editar e Excluir.
	 * 
	 * @param habilitar
	 */
	private void habilitarBotoes(boolean habilitar) {
		getBotaoEditar().setEnabled(habilitar);
		getBotaoExcluir().setEnabled(habilitar);

	}

	private BBJTable<IObjectConvenio> getbbtModel() {
		return getTableConvenios().getTable().getBbtModel();
	}

	/**
	 * Repassa a ordena\u00E7\u00E3o escolhida na tabela ao formul\u00E1rio e
	 * lista novamente.
	 */
	private void ordenarTabela() {
		// This local shadows the form field. The form used here is the one from getForm.
		ManterConvenioForm form = this.getManterConvenioForm();
		form.getConvenioTODecorator().setNomeColunaOrdenada(
				getbbtModel().getNomeColunaOrdenada());
		form.getConvenioTODecorator().setTipoOrdenacao(
				getbbtModel().getTipoordenacao());
		// Lists again with the new sort column and direction, keeping the form's current page.
		this.listarConvenio();
	}

	@Override
	public void inicializaTela() {
		// Relies on the previous form being a ManterConvenenteForm with at least one selected
		// convenente (see recuperaConvenenteTelaAnterior).
		ConvenenteTODecorator to = this.recuperaConvenenteTelaAnterior();
		this.setConvenenteTO(to.getConvenente());
		this.getLabelConvenente().setText(to.getTextoNome());
		this.getLabelInscricao().setText(to.getInscricao());
		ManterConvenioForm manterConvenioForm = getManterConvenioForm();
		manterConvenioForm.setConvenenteTO(to.getConvenente());
		// The first load always starts on page 1, sorted ascending by convênio number.
		manterConvenioForm.setPaginaAtual(1);
		manterConvenioForm.getConvenioTODecorator().setNomeColunaOrdenada(
				"id.numeroConvenio");
		manterConvenioForm.getConvenioTODecorator().setTipoOrdenacao("ASC");
		this.listarConvenio();
		// Runs after listarConvenio, so the pager points at page 1 and its maximum is the page
		// count that the action just stored in the form.
		this.getPaginacao().setValorPos(1);
		this.getPaginacao().setValorMaximo(this.getForm().getNumeroDePaginas());
		this.getPaginacao().atualiza();
	}

	private void atualizaTabela() {
		if (getConvenenteTO() == null) {
			listarConvenio();
			getManterConvenioForm().setConvenenteTO(getConvenenteTO());
		}
	}

	/**
	 * Retorna o primeiro convenente selecionado na tela anterior.
	 */
	private ConvenenteTODecorator recuperaConvenenteTelaAnterior() {
		ManterConvenenteForm form = (ManterConvenenteForm) getFormAnterior();
		Collection colecao = form.getListaConvenentesSelecionados();
		// Only the first selected element is used. An empty collection makes next() throw
		// NoSuchElementException.
		return (ConvenenteTODecorator) colecao.iterator().next();
	}

	public void listarConvenio() {
		ManterConvenioForm manterConvenioForm = getManterConvenioForm();
		ListarConvenioAction acao = this
				.getDBTActionFactory().novoListarConvenioAction();
		// If isReferencia rejects the form's current page, page 1 is used, so the action always
		// gets a page number.
		if (!isReferencia(manterConvenioForm.getPaginaAtual())) {
			manterConvenioForm.setPaginaAtual(1);
		}
		// The action fills the form's convênio collection and page count, and both are read right
		// after.
		acao.executar(manterConvenioForm);
		List<IObjectConvenio> lista = this
				.converteParaListaDeIObjectConvenio(manterConvenioForm
						.getColecaoConvenioTO());
		// The table gets the new list even when it is empty, so old rows never stay on screen.
		getbbtModel().setDataListTabela(lista);
		// An empty result shows message MP004.
		isExisteRegistroParaListar(lista);
		this.getPaginacao().setValorMaximo(this.getForm().getNumeroDePaginas());
	}

	/**
	 * @param lista
	 */
	protected void isExisteRegistroParaListar(List lista) {
		if (lista.isEmpty()) {
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
		}
	}

	/**
	 * 
	 * @param colecao
	 * @return
	 */
	private List<IObjectConvenio> converteParaListaDeIObjectConvenio(
			Collection<ConvenioTO> colecao) {
		// Capacity 1 is only a starting size; the list grows to one row per ConvenioTO.
		ArrayList<IObjectConvenio> lista = new ArrayList<IObjectConvenio>(1);
		for (ConvenioTO to : colecao) {
			IObjectConvenio obj = new IObjectConvenio();
			obj.setConvenioTO(to);
			lista.add(obj);
		}
		return lista;
	}

	/**
	 * Casts the form from novoForm, which returns a ManterConvenioForm.
	 */
	private ManterConvenioForm getManterConvenioForm() {
		return (ManterConvenioForm) getForm();
	}

	/**
	 * Retorna o formul\u00E1rio associado a esta view.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return this.getDBTFormFactory().novoManterConvenioForm();
	}

	public BBJPaginacao getPaginacao() {
		if (paginacao == null) {
			paginacao = new BBJPaginacao();
			// The new value of the "paginacao" property is cast to Integer and used as the page
			// number to load.
			paginacao.addPropertyChangeListener("paginacao",
					new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent evt) {

							ListarConvenioAction action = getDBTActionFactory()
									.novoListarConvenioAction();
							ManterConvenioForm form = (ManterConvenioForm) getForm();
							// Stores the same form in this view's form field, which getForm does
							// not read in the shown code.
							setForm(form);
							form
									.setPaginaAtual((Integer) evt.getNewValue());
							// A Throwable from this run is only printed. The finally block still
							// calls listarConvenio, which runs the action again for the same page
							// and refreshes the table and the pager maximum.
							try {
								action.executar(form);
							} catch (Throwable t) {
								t.printStackTrace();
							} finally {
								listarConvenio();
							}
						}
					});
		}
		return paginacao;
	}

	/**
	 * Respons\u00E1vel por construir a pain\u00E9l de bot\u00F5es formado pelos
	 * bot\u00F5es Editar, Excluir e Voltar
	 * 
	 * @return Retorna o pain\u00E9l de bot\u00F5es
	 */
	protected JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainelDeBotoes(
					getColecaoBotoes());
		}
		return panelBotoes;
	}

	/**
	 * Retorna a cole\u00E7\u00E3o de bot\u00F5es que estar\u00E3o no painel de
	 * bot\u00F5es
	 */
	private Collection<BBJButton> getColecaoBotoes() {
		// The list order sets the order Editar, Excluir, Voltar in which the factory places the
		// buttons.
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(this.getBotaoEditar());
		lista.add(this.getBotaoExcluir());
		lista.add(this.getBotaoVoltar());
		return lista;
	}

	private BBJButton getBotaoEditar() {
		if (!isReferencia(botaoEditar)) {
			IrParaViewManterConvenioConveneteEditarAction acao = getDBTActionFactory()
					.novoIrParaViewManterConvenioConveneteEditarAction();
			botaoEditar = getBotaoFactory().novoEditar(acao);
			// Starts disabled and is enabled only when the table model reports SELECIONADO.
			botaoEditar.setEnabled(false);
		}
		return botaoEditar;
	}

	private BBJButton getBotaoExcluir() {
		if (!isReferencia(botaoExcluir)) {
			ExcluirConvenioAction action = getDBTActionFactory()
					.novoExcluirConvenioAction();
			this.botaoExcluir = getBotaoFactory().novoExcluir(action);
			this.botaoExcluir.setEnabled(false);
		}
		return this.botaoExcluir;
	}

	public void posExecucaoExcluirConvenioAction() {
		// A message left in the form by the delete action takes precedence. Otherwise the default
		// MP003 message is shown.
		if (this.isReferencia(this.getManterConvenioForm().getMensagem())) {
			BBJPopupMensagem.exibirMensagem(this.getManterConvenioForm()
					.getMensagem());
		} else {
			BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem(
					"MP003"));
		}
		// Lists again so the rows and page count match the data after the delete.
		this.listarConvenio();
	}

	public void preExecucaoExcluirConvenioAction() {
		// Clearing the message first means posExecucaoExcluirConvenioAction cannot show a message
		// from an earlier run.
		this.getManterConvenioForm().setMensagem(null);
		ConvenioTO convenioSelecionado = this.getConvenioTOSelecionado();
		this.getManterConvenioForm().setConvenioTO(convenioSelecionado);
	}

	/**
	 * Retorna o primeiro conv\u00EAnio marcado na tabela.
	 */
	private ConvenioTO getConvenioTOSelecionado() {
		List<IObjectConvenio> list = getbbtModel().getItensChecadosCheckBox();
		// Only the first checked row counts. With no checked row, get(0) throws
		// IndexOutOfBoundsException.
		IObjectConvenio obj = list.get(0);
		return obj.getConvenioTO();
	}

	/**
	 * 
	 * @return Cria (se ainda n\u00E3o existir) e retorna o bot\u00E3o Voltar
	 */
	private BBJButton getBotaoVoltar() {
		if (!isReferencia(botaoVoltar)) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return botaoVoltar;
	}

	/**
	 * Fecha a tela e limpa o convenente.
	 */
	@Override
	public void posExecucaoFecharAction() {
		// Closes the frame, then drops the convenente so the next inicializaTela loads it again
		// from the previous screen.
		doClose(null);
		this.setConvenenteTO(null);
	}

	/**
	 * Faz o internal frame ficar vis\u00EDvel.
	 */
	@Override
	public void doShow(Map context) {
		// The context map is ignored. Showing only makes the frame visible.
		this.setVisible(true);
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	/**
	 * @return Returns the convenenteTO.
	 */
	public ConvenenteTO getConvenenteTO() {
		return this.convenenteTO;
	}

	/**
	 * @param convenenteTO
	 *            The convenenteTO to set.
	 */
	public void setConvenenteTO(ConvenenteTO convenenteTO) {
		this.convenenteTO = convenenteTO;
	}

	/**
	 * 
	 * @param form
	 */
	public void setForm(ManterConvenioForm form) {
		this.form = form;
	}

	public void preExecucaoIrParaViewManterConvenioConveneteEditarAction() {
		// Gives the form a reference back to this view, so the edit flow reached through the form
		// can call back into this screen.
		getManterConvenioForm().setViewConvenioConvenente(this);
	}

}
