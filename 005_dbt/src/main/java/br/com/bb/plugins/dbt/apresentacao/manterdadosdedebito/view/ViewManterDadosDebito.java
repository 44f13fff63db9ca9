/*
 * Swing internal frame that lists a client's debit identifications in a paged, sortable table and
 * drives the operations on them. doShow stores the caller's context map, and carregarDados chooses
 * single-client mode (header showing name and CPF/CNPJ) or multi-client list mode, then calls
 * preencherTela, which runs the query action against the shared ManterDadosDeDebitoForm and
 * refills the table. NOVO, EDITAR and DETALHAR put "Cliente", "ACAO" and "to" into the same
 * context map and navigate to another view through ViewController. EXCLUIR, ATIVAR and DESATIVAR
 * use factory-built actions; the pre/pos methods named after those actions copy the selected row
 * into the form, then show the result and refresh. Table selection events set which buttons are
 * enabled, and sort and page events write into the form before the table is queried again.
 */
package br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.AtivarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ConsultarListaDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.DesativarSituacaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.ExcluirDadosDeDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.form.ManterDadosDeDebitoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClienteDebito;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificacaoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.IdentificadorClienteDebitoTODecorator;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * Classe de visão do Caso de Uso Dados de Débito.
 */
public class ViewManterDadosDebito extends DBTBasicInternalFrame {

	/**
	 * Panels, buttons and labels start null and are each built once by their getter. The getters
	 * are chained from initialize, so the constructor builds the whole component tree.
	 */
	private JPanel jpMain = null;
	private JPanel painelBotoes = null;
	private JPanel painelJTable = null;
	private BBJButton botaoNovo = null;	
	private BBJButton botaoEditar = null;
	
	private BBJButton botaoVoltar = null;
	private BBJButton botaoExcluir = null;
	private BBJButton botaoDesativar = null;	
	private BBJButton botaoAtivar = null;
	private BBJButton btnDetalhar;
	private BBJLabel labelCliente = null;
	private BBJLabel labelInscricao = null;
	
	private JPanel panelDadosCliente= null;
	
	private BBJPaginacao paginacao = null;
	
	/**
	 * Index-aligned with columnSizes, columnAligment and the property paths set in
	 * getTabelaDebitos; all four hold eight entries, one per data column.
	 */
	private final String[] columnNames = {"Nome", "Convênio", "Identificação P/Débito", "Cod. Banco",
		      "Agência", "Conta Corr.", "Situação", "Grupo"};
	
    private final int[] columnSizes = {320, 100, 280, 150, 120, 160, 160, 200};
	
	// 2 = alinhado à esquerda, 4 = alinhado à direita
	private final int[] columnAligment = {2, 2, 2, 2, 4, 4, 2, 2};
	
	/**
	 * Built inside the constructor through getJPMain, getPainelCentro, getPainelSuperior,
	 * getPainelJTable and getTabelaDebitos. That is why carregarDados and doClose can use the
	 * field directly without a null check.
	 */
	protected BBJTablePagina<DadosCadastroClienteDebito> tabelaDebitos;
	
	/**
	 * Null until setContext or the first getContext call. doShow replaces it with the caller's
	 * map, so the puts in abrirTelaNovo, abrirTelaEditar and abrirTelaDetalhar write into that
	 * shared map.
	 */
	private Map context;

	/**
	 * Assigned only when the context holds a "FORM" entry; otherwise it keeps the value from an
	 * earlier doShow, or stays null.
	 */
	ManterClienteForm manterClienteForm;
	private ConvenenteTO convenente;

	/**
	 * Construtor padrão da classe.
	 * 
	 */
	public ViewManterDadosDebito() {
        super("Consultar Identificações para Débito", false, false);
		// Adding the main panel triggers every lazy getter, including the table and the pagination
		// listener.
		initialize();
	}

	private void initialize() {
		add(getJPMain());
	}
	
	/**
	 * Queries and fills the table, but unlike preencherTela it does not update the pagination
	 * maximum and does not look at the consult flag.
	 */
	public void carregarListaDeDados(){
		consultarListaDadosDeDebito();
		preecherTabelaDados();
	}

	/**
	 * This method initializes jPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPMain() {
		// The panel is created only on the first call; later calls return the same instance.
		if (!isReferencia(jpMain)) {
			jpMain = getPainelFactory().novoJPainel();
			jpMain.setLayout(getLayoutFactory().novoBorderLayout());		
			jpMain.setBackground(Color.WHITE);
			// Only the centre panel is added, placed in the NORTH region, so the content stays at
			// the top of the frame.
			jpMain.add(getPainelCentro(), BorderLayout.NORTH);
		}
		return jpMain;
	}
	/**
	 * This method initializes painelBotoes	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPainelBotoes() {
		if (!isReferencia(painelBotoes)) {
			painelBotoes = getPainelFactory().novoJPainel();
			painelBotoes.setOpaque(false);
			FlowLayout flw = getLayoutFactory().novoFlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			painelBotoes.setLayout(flw);
			// The buttons appear in this order, right-aligned by the FlowLayout.
			painelBotoes.add(getBotaoNovo(),null);
			painelBotoes.add(getBotaoEditar(), null);
			painelBotoes.add(getBtnDetalhar(), null);
			painelBotoes.add(getBotaoExcluir(), null);
			painelBotoes.add(getBotaoDesativar(), null);
			painelBotoes.add(getBotaoAtivar(), null);
			painelBotoes.add(getBotaoVoltar(), null);
		}
		return painelBotoes;
	}
	
	/**
	 * Método para obter o BBJButton.
	 * 
	 * @return BBJButton.
	 */
	public BBJButton getBotaoEditar(){
		if(!isReferencia(botaoEditar)){
			botaoEditar = new BBJButton("EDITAR",true);			
			botaoEditar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The listener sits on this instance. A button passed later to setBotaoEditar
					// gets no listener from this code.
					abrirTelaEditar();
				}
			});
		}
		return botaoEditar;
	}
	
	public BBJButton getBtnDetalhar() {
		if (!isReferencia(btnDetalhar)) {
			btnDetalhar = new BBJButton("DETALHAR");			
			btnDetalhar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					abrirTelaDetalhar();
				}
			});
		}
		return btnDetalhar;
	}
	
	/**
	 * Método para obter o BBJButton.
	 * 
	 * @return BBJButton.
	 */
	public BBJButton getBotaoDesativar(){
		if(!isReferencia(botaoDesativar)){
			botaoDesativar = new BBJButton("DESATIVAR",true);
			// The instance kept in the field is the one the button factory returns, bound to a new
			// deactivate action from the DBT action factory.
			botaoDesativar = getBotaoFactory().novoDesabilitar(getDesabilitarSituacaoDebitoAction());
		}
		return botaoDesativar;
		
	}
	
	/**
	 * Método para obter o BBJButton.
	 * 
	 * @return BBJButton.
	 */
	public BBJButton getBotaoAtivar(){
		if(!isReferencia(botaoAtivar)){
			botaoAtivar = new BBJButton("ATIVAR",true);
			// As with DESATIVAR, the factory's button bound to a new activate action is the one
			// stored and shown.
			botaoAtivar = getBotaoFactory().novoAbilitar(getAtivarSituacaoDebitoAction());
		}
		return botaoAtivar;
	}

	/**
	 * This method initializes botaoExcluir	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public BBJButton getBotaoExcluir() {
		if (!isReferencia(botaoExcluir)) {
			botaoExcluir = new BBJButton("EXCLUIR",true);
			// The factory binds the delete action; its pre/pos methods below load the selection
			// first and report the outcome afterwards.
			botaoExcluir = getBotaoFactory().novoExcluir(getExcluirDadosDeDebitoAction());
		}
		
		return botaoExcluir;
	}	
	
	public BBJTablePagina<DadosCadastroClienteDebito> getTabelaDebitos(){
		if(isReferencia(tabelaDebitos)){}
		else{			
			// The three parallel arrays and the pagination component go to the panel factory;
			// getBotoesPaginacao is called only here, so its page listener is registered once.
			tabelaDebitos = getPainelFactory().novoBBJTablePagina(columnNames,
					columnSizes, columnAligment, "", 0, 5, getBotoesPaginacao());
			tabelaDebitos.getTable().setPreferredSize(new Dimension(0, 320));		
			
			// Automatic sorting is off, so a header click does not reorder the rows in place;
			// ordenarTabela turns it into a new query instead.
			tabelaDebitos.getTable().getBbtModel().setOrdenacaoAutomatica(false);
			// One bean property path per column, in the same order as columnNames. The path of the
			// sorted column is what ordenarTabela stores in the form as the sort column name.
			tabelaDebitos.getTable().getBbtModel().setNomeColunas(
					new String[] {"identificadorClienteDebitoTO.pessoaTO.textoNome",
							"identificadorClienteDebitoTO.convenioDebitoTO.convenioTO.textoDescricaoConvenio",
							"identificadorClienteDebitoTO.textoIdentificadorDebito",
							"identificadorClienteDebitoTO.agenciaInstituicaoFinanceiraTO.instituicaoFinanceiraTO.textoNomeInstituicaoFinanceira",
							"identificadorClienteDebitoTO.agenciaInstituicaoFinanceiraTO.id.codigoAgencia",
							"identificadorClienteDebitoTO.contaCorrenteClienteTO.id.codigoContaCorrente",
							"identificadorClienteDebitoTO.situacaoIdentificadorDebitoTO.textoDescricao",
							"identificadorClienteDebitoTO.membroGrupoClienteRecebimentoTOs.grupoClienteRecebimentoTO.textoDescricao"}
			);			
			
			// Every table action recomputes the button state. Only "SELECIONADO" enables the
			// buttons, so any other command, including "EVENTO_ORDENACAO", disables them before
			// the sort is handled.
			tabelaDebitos.getTable().addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					habilitarBotoes (e.getActionCommand().equalsIgnoreCase("SELECIONADO"));					

					if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						ordenarTabela();						
					}
				}
			});
		}
		return tabelaDebitos;
	}
	
	/**
	 * All five buttons first take the flag. When it is true, three of them are then narrowed by
	 * the status character: 'A' gives EXCLUIR on, DESATIVAR on, ATIVAR off; 'I' gives off, off,
	 * on; 'O' gives all three off. EDITAR and DETALHAR stay enabled for any status.
	 */
	private void habilitarBotoes (boolean habilitar){		
		
		getBotaoEditar().setEnabled(habilitar);
		getBotaoExcluir().setEnabled(habilitar);
		getBotaoDesativar().setEnabled(habilitar);
		getBotaoAtivar().setEnabled(habilitar);
		getBtnDetalhar().setEnabled(habilitar);
		
		if (habilitar){

			// Runs only after a "SELECIONADO" event, when the table reports a selected object.
			char situacao = getTabelaDebitos().getObjetoSelecionado().
				getIdentificadorClienteDebitoTODecorator().getSituacaoIdentificadorDebitoTO().getTextoSituacaoIdentificador();

			// Example for any other status, such as 'X': EXCLUIR off, DESATIVAR on, ATIVAR on.
			getBotaoExcluir().setEnabled(situacao == 'A' || situacao == 'O');
			getBotaoDesativar().setEnabled(situacao != 'I' && situacao != 'O');
			getBotaoAtivar().setEnabled(situacao != 'A' && situacao != 'O'); 

		}
	}
	
	/**
	 * When the client form's consult flag is false, this queries, sets the page count and fills
	 * the table. When it is true, it only clears the sort column and sort type on the form's
	 * decorator and does not query.
	 */
	public void preencherTela() {
		
		if (getManterDadosDebitoForm().getManterClienteForm().isAcaoBotaoConsultar() == false){

			consultarListaDadosDeDebito();
			
			// The page count is read after the query, so it reflects the result just loaded.
			getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
			
			preecherTabelaDados();
		
		}else{		
			//limpa ordenacao caso o botao consultar seja selecionado.
			getManterDadosDebitoForm().
				getIdentificadorClienteDebitoTODecorator().
					setNomeColunaOrdenada(null);
			getManterDadosDebitoForm().
			getIdentificadorClienteDebitoTODecorator().
				setTipoOrdenacao(null);
		}
		
		// The flag is reset after either branch, so the next call, for example from a page change,
		// always queries.
		getManterDadosDebitoForm().getManterClienteForm().setAcaoBotaoConsultar(false);
	}
	
	/**
	 * Método para obter os botões de paginação.
	 * 
	 * @return Botões de paginação.
	 */
	private BBJPaginacao getBotoesPaginacao() {
		BBJPaginacao paginacao = getPaginacao();
		// Each call registers another listener on the shared pagination component; only the one
		// call from getTabelaDebitos exists here.
		paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// The new page number is stored before preencherTela so the query runs for that
				// page. The cast requires the event value to be an Integer.
				getManterDadosDebitoForm().setPaginaAtual((Integer) evt.getNewValue());
				preencherTela();
			}
		});
		return paginacao;
	}
	
	/**
	 * Método para obter o IdentificadorClienteDebitoTO selecionado
	 * 
	 * @return IdentificadorClienteDebitoTO.
	 */
	protected IdentificadorClienteDebitoTODecorator getIdentificadorClienteDebitoTODecoratorSelecionado(){
		BBJTableImpl<DadosCadastroClienteDebito> tableModel = getTabelaDebitos().getTable();
		BBJTable<DadosCadastroClienteDebito> table = tableModel.getBbtModel();

		// With several checked rows, the loop leaves the last one. With none checked, the selected
		// row is used; without a selection, the first decorator held by the form is used, and null
		// is returned when that collection is empty too.
		List<DadosCadastroClienteDebito> lista = table.getItensChecadosCheckBox();
		// Null unless one of the branches below finds a decorator.
		IdentificadorClienteDebitoTODecorator identificadorClienteDebitoTODecorator = null;
		if(!UtilColecao.isVazio(lista)){
			for (DadosCadastroClienteDebito dadosCadastro : lista) {
				identificadorClienteDebitoTODecorator = dadosCadastro.getIdentificadorClienteDebitoTODecorator();
			}
			return identificadorClienteDebitoTODecorator;
		}else{
			DadosCadastroClienteDebito selecionado = getTabelaDebitos().getObjetoSelecionado();
			if(selecionado != null){
				return selecionado.getIdentificadorClienteDebitoTODecorator();
			}
			Collection<IdentificadorClienteDebitoTODecorator> colecaoIdentificadorDecorator = getManterDadosDebitoForm().getColecaoIdentificadorDecorator();
			if(!UtilColecao.isVazio(colecaoIdentificadorDecorator)){
				identificadorClienteDebitoTODecorator = colecaoIdentificadorDecorator.iterator().next();
			}
			return identificadorClienteDebitoTODecorator;
		}
	}
	
	/**
	 * Ordenar tabela.
	 */
	private void ordenarTabela(){
		// Copies the model's sort column and direction into the form decorator, which the query
		// action then reads.
		BBJTableImpl<DadosCadastroClienteDebito> table = getTabelaDebitos().getTable();		
		BBJTable<DadosCadastroClienteDebito> bbtModel = table.getBbtModel();
		
		getManterDadosDebitoForm().
		getIdentificadorClienteDebitoTODecorator().
			setNomeColunaOrdenada(bbtModel.getNomeColunaOrdenada());
		getManterDadosDebitoForm().
			getIdentificadorClienteDebitoTODecorator().
				setTipoOrdenacao(bbtModel.getTipoordenacao());		
		
		
		// Re-queries only when a column is set and it is not the group column. A sort on the group
		// column is stored in the form but does not refresh the table until the next query.
		if(  bbtModel.getNomeColunaOrdenada()!=null &&
			 !bbtModel.getNomeColunaOrdenada().	equals("identificadorClienteDebitoTO.membroGrupoClienteRecebimentoTOs.grupoClienteRecebimentoTO.textoDescricao"))
		{
			preencherTela();		
		}
	}
	
	
	/**
	 * Altera a variavel de botaoEditar
	 * 
	 * @param botaoEditar
	 */
	public void setBotaoEditar(BBJButton botaoEditar) {
		// The button panel keeps the instance it was built with, so replacing the field after
		// construction changes which button habilitarBotoes toggles, not the one on screen.
		this.botaoEditar = botaoEditar;
	}
	
	
	public DesativarSituacaoDebitoAction getDesabilitarSituacaoDebitoAction() {
		// Each call creates a new action; getBotaoDesativar calls it only once, when the button is
		// first built.
		return getDBTActionFactory().novoDesativarSituacaoDebito();
	}
	
	public AtivarSituacaoDebitoAction getAtivarSituacaoDebitoAction() {
		return getDBTActionFactory().novoAtivarSituacaoDebito();
	}
	
	/**
	 * 
	 *
	 * Altera a variavel de botaoExcluir
	 * 
	 * @param botaoExcluir
	 */
	public void setBotaoExcluir(BBJButton botaoExcluir) {
		this.botaoExcluir = botaoExcluir;
	}

	/**
	 * This method initializes botaoNovo	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public BBJButton getBotaoNovo() {
		if (!isReferencia(botaoNovo)) {
			// Created directly, not through the button factory; its listener opens the new-record
			// screen.
			botaoNovo = new BBJButton("NOVO",true);
			botaoNovo.addActionListener(new java.awt.event.ActionListener() {	
				public void actionPerformed(java.awt.event.ActionEvent e) {
					abrirTelaNovo();
				}
			});
		}
		return botaoNovo;
	}	

	/**
	 * 
	 *	Altera a variavel de botaoNovo
	 *
	 * @param botaoNovo
	 */
	public void setBotaoNovo(BBJButton botaoNovo) {
		this.botaoNovo = botaoNovo;
	}	
	
	/**
	 * This method initializes botaoVoltar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	public BBJButton getBotaoVoltar() {
		if (!isReferencia(botaoVoltar)) {
			botaoVoltar = new BBJButton("VOLTAR",true);
			ActionListener listener = new ActionListener() {
				public void actionPerformed (ActionEvent arg0) {
					// Passes a null context; doClose resets the table's sort column before
					// closing.
					doClose(null);
				}
				
			};
			botaoVoltar.addActionListener(listener);
		}
		return botaoVoltar;
	}
	
	/**
	 * 
	 *	Altera a variavel de botaoVoltar
	 *
	 * @param botaoVoltar
	 */
	public void setBotaoVoltar(BBJButton botaoVoltar) {
		this.botaoVoltar = botaoVoltar;
	}

	/**
	 * 
	 *	Altera a variavel de painelBotoes
	 *
	 * @param painelBotoes
	 */
	public void setPainelBotoes(JPanel painelBotoes) {
		this.painelBotoes = painelBotoes;
	}
	
	/**
	 * Not cached: every call builds a new panel, holding the client header and table above and the
	 * buttons below. Only getJPMain calls it, and only once.
	 */
	public JPanel getPainelCentro(){
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		pnl.setLayout(new BorderLayout());
		pnl.add(getPainelSuperior(),BorderLayout.NORTH);
		pnl.add(getPainelBotoes(),BorderLayout.SOUTH);
		return pnl;
	}
	
	public JPanel getPainelSuperior(){
		// Also rebuilt on each call. The client header goes NORTH and the table panel CENTER.
		JPanel pnl = getPainelFactory().novoJPainel();
		pnl.setOpaque(false);
		pnl.setLayout(getLayoutFactory().novoBorderLayout());
		pnl.add(getPanelDadosConvenente(),BorderLayout.NORTH);
		pnl.add(getPainelJTable(),BorderLayout.CENTER);
		return pnl;
	}

	public JPanel getPainelJTable() {
		if (!isReferencia(painelJTable)) {
			painelJTable = getPainelFactory().novoJPainel();
			painelJTable.setOpaque(false);
			painelJTable.setLayout(getLayoutFactory().novoBorderLayout());				
			// The table goes in NORTH, so it keeps its preferred height of 320 set in
			// getTabelaDebitos.
			painelJTable.add(getTabelaDebitos(), BorderLayout.NORTH);

		}
		return painelJTable;
	}


	/**
	 * Altera a variavel de painelJTable
	 * 
	 * @param painelJTable
	 */
	public void setPainelJTable(JPanel painelJTable) {
		this.painelJTable = painelJTable;
	}

	/**
	 * This method initializes panelDadosCliente	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelDadosConvenente() {
		// Header row showing the client name and inscription number. It is hidden in multi-client
		// list mode.
		if (!isReferencia(panelDadosCliente)) {
			panelDadosCliente = getPainelFactory().novoJPainel();
			panelDadosCliente.setOpaque(false);
			panelDadosCliente.setLayout(getLayoutFactory().novoGridBagLayout());
			panelDadosCliente.setPreferredSize(getLayoutFactory().novoDimension(0, 35));
			panelDadosCliente.setBorder(BBJBordaOval.createOvalBorder());
			
			GridBagConstraints gbc = getLayoutFactory().novoGridBagConstraints();
			gbc.insets = getLayoutFactory().novoInsets(4, 6, 4, 6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridy = 0;
			gbc.gridx = 0;
			// The weights 0.15, 0.50, 0.15 and 0.20 add up to 1.0, so extra width is split 15%,
			// 50%, 15% and 20% across the four cells.
			gbc.weightx = 0.15;
			panelDadosCliente.add(getPainelFactory().novoBBJLabel("Cliente:"), gbc);
			gbc.gridx = 1;
			gbc.weightx = 0.50;
			panelDadosCliente.add(getLabelCliente(), gbc);
			gbc.gridx = 2;
			gbc.weightx = 0.15;
			panelDadosCliente.add(getPainelFactory().novoBBJLabel("Inscrição:"), gbc);
			gbc.gridx = 3;
			gbc.weightx = 0.20;
			panelDadosCliente.add(getLabelInscricao(), gbc);

			// This replaces the height of 35 set earlier; the header's preferred height ends up as
			// 50.
			panelDadosCliente.setPreferredSize(getLayoutFactory().novoDimension(0, 50));
		}
		return panelDadosCliente;
	}
	
	/**
	 * This method initializes labelCliente	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJLabel	
	 */
	public BBJLabel getLabelCliente() {
		if (!isReferencia(labelCliente)) {
			labelCliente = getPainelFactory().novoBBJLabel("");
		}
		return labelCliente;
	}

	/**
	 * This method initializes labelInscricao	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJLabel	
	 */
	public BBJLabel getLabelInscricao() {
		if (!isReferencia(labelInscricao)) {
			labelInscricao = getPainelFactory().novoBBJLabel("");
		}
		return labelInscricao;
	}

	@Override
	public void doShow(Map context) {
		// The context must be stored first, because carregarDados reads "FORM" and "to" from it.
		setContext(context);
		inicializaTela();
		carregarDados();
		setVisible(true);
		// Gives NOVO the focus, because no row is selected yet and the other action buttons are
		// not usable until a selection is made.
		getBotaoNovo().requestFocus();
	}

	public void carregarDados() {
		// A new client form resets the query to page 1 and moves the pagination control back to
		// position 1.
		if((ManterClienteForm) getContext().get("FORM") != null){
			manterClienteForm = (ManterClienteForm) getContext().get("FORM");
			getManterDadosDebitoForm().setPaginaAtual(1);
			getManterDadosDebitoForm().setManterClienteForm(manterClienteForm);
			getPaginacao().setValorPos(1);
			getPaginacao().atualiza();
		}
		
		// An exibirLista value of 1 selects list mode. The client collection goes into the form,
		// the header is hidden, and the client form is put back under "FORM" so it stays in the
		// context passed to the next view.
		if(manterClienteForm!=null && manterClienteForm.getExibirLista() == 1){
			getManterDadosDebitoForm().setColecaoClientes(manterClienteForm.getColecaoPessoaTO2());

			setListaDeClientes(true);
			getPanelDadosConvenente().setVisible(false);
			
			
			getContext().put("FORM", manterClienteForm);
			

		} else {
			
			// The client comes from "to" in the context, or else from the form's value from an
			// earlier visit. One of the two must be non-null, because getTextoNome is called on it
			// next.
			PessoaTO pessoaTO = (PessoaTO) getContext().get("to");
			
			if(pessoaTO != null){
				
				getManterDadosDebitoForm().setPessoaTO(pessoaTO);
				getManterDadosDebitoForm().setCodigoPessoaCliente(pessoaTO.getCodigoPessoa());	
			
			}else{
				pessoaTO = getManterDadosDebitoForm().getPessoaTO();
			}
			
			getLabelCliente().setText(pessoaTO.getTextoNome());
			
			// Cleared first so a previous client's number does not remain when no document of type
			// 1 or 2 exists.
			getLabelInscricao().setText("");
			// exibe a primeira identificacao de tipo 1 ou 2
			for (IdentificacaoTO to : pessoaTO.getIdentificacaoTOs()) {
				// Only the first identification of type 1 or 2 is used. The break applies even
				// when its text is null, which leaves the label empty.
				if (to.getId().getCodigoTipoDocumento().intValue() == 1 ||
						to.getId().getCodigoTipoDocumento().intValue() == 2){
					IdentificacaoTODecorator decorador = getTOFactory().novoIdentificacaoTODecorator(); 
					decorador.setIdentificacaoTO(to);

					// The number is formatted as CPF or CNPJ by Utilitarios.
					if (decorador.getTextoIdentificacao()!=null){
						getLabelInscricao().setText(Utilitarios.formatarCPFouCNPJ(decorador.getTextoIdentificacao()));
					}
					break;
				}
			}
			
			setListaDeClientes(false);
			getPanelDadosConvenente().setVisible(true);
		}
		
		// Without a stored sort column, -1 clears the table's sort indicator, so it matches the
		// unsorted query.
		if (getManterDadosDebitoForm().getNomeColunaOrdenada() == null){
			tabelaDebitos.getTable().getBbtModel().setColunaordenada(-1);
		}
		// Column 1 is the name column (column 0 holds the checkboxes). It is shown only in the
		// multi-client list and collapsed to width 0 otherwise.
		abilitarColunaNome(isListaDeClientes());
		
		// This queries unless the client form's consult flag is set; see preencherTela.
		preencherTela();
	}
	
	@Override
	public void doClose(Map context) {
		
		// Clearing the sort column here means the table shows no sort indicator the next time the
		// view opens.
		tabelaDebitos.getTable().getBbtModel().setColunaordenada(-1);
		
		super.doClose(context);
	}


	
	/**
	 * Consultar lista dados cliente debito.
	 */
	public void consultarListaDadosDeDebito() {

		try {
			// The action reads its parameters (page, sort, client or client list) from the form
			// and leaves its results there.
			getConsultarDadosDebitoAction().executar(
					getManterDadosDebitoForm());
		} catch (BBException e) {
			// A failure is only shown in a popup; callers still go on to fill the table from
			// whatever the form holds.
			BBJPopupMensagem.exibirMensagem(UtilBBException
					.getErroDeSistema(e).getMessage());
		}		
	}
	
	/**
	 * Obtém ConsultarDadosDebitoAction
	 * @return ConsultarDadosDebitoAction
	 */
	private ConsultarListaDadosDeDebitoAction getConsultarDadosDebitoAction(){
		return getDBTActionFactory().novoConsultarListaDadosDeDebitoAction();
	}
	/**
	 * preencher tabela.
	 */
	public void preecherTabelaDados(){
		// A null or empty collection yields an empty table. Each record must have a conta
		// corrente, because its agency is read without a check.
		Collection<IdentificadorClienteDebitoTO> listaDebitos = getManterDadosDebitoForm().getColecaoDeRegistros();
		List<DadosCadastroClienteDebito> dados = getColecaoFactory().novoArrayList();
		if(!UtilColecao.isVazio(listaDebitos)){
			for (IdentificadorClienteDebitoTO debito : listaDebitos) {
				IdentificadorClienteDebitoTODecorator to = getTOFactory().novoIdentificadorClienteDebitoTODecorator();
				to.setIdentificadorClienteDebitoTO(debito);
				// The decorator gets the agency taken from the account, which the agency column
				// then displays.
				to.setAgenciaInstituicaoFinanceiraTODaDecorator(debito.getContaCorrenteClienteTO().getAgenciaInstituicaoFinanceiraTO());
				dados.add( new DadosCadastroClienteDebito(to));
			}
		}
		// Replaces the rows on the table for the current page.
		getTabelaDebitos().setDataListTabela(dados);
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// The form created here is the one getManterDadosDebitoForm casts getForm to; the cast
		// depends on this factory method.
		return getDBTFormFactory().novoManterDadosDeDebitoForm();
	}
	
	public ManterDadosDeDebitoForm getManterDadosDebitoForm(){
		return ((ManterDadosDeDebitoForm) getForm());
	}


	/**
	 * 	Método para abrir tela nova identificação para débito.
	 */
	public void abrirTelaNovo() {
		
		// In list mode no single client applies, so "Cliente" is put as null.
		PessoaTO pessoaTo = null;
		
		if(!isListaDeClientes()){
			pessoaTo = getManterDadosDebitoForm().getPessoaTO();
		}
		
	    getContext()
	      .put("Cliente", pessoaTo);
	    // The ACAO code tells the target view the mode: 1 here for new, 2 in abrirTelaEditar, 5 in
	    // abrirTelaDetalhar. All three go to the same view id.
	    getContext().put("ACAO", 1);
	    ViewController.getInstance().goToView(
	      "DBTVIEWIDENTDEBTO",
	      getContext());
	}
	
	/**
	 * Abre a tela de edição. 
	 */
	public void abrirTelaEditar() {
		// Needs a selected row; EDITAR is enabled only after a "SELECIONADO" event.
		DadosCadastroClienteDebito dados = getTabelaDebitos().getObjetoSelecionado();

		// Somente registros ativos podem ser editados
		if (dados.getIdentificadorClienteDebitoTODecorator().getSituacaoIdentificadorDebitoTO().
			      getTextoSituacaoIdentificador() != 'A'){
			// Records with any status other than 'A' get a message and no navigation.
			BBJPopupMensagem.exibirMensagem(getMensagem("MP051"));
		} else {
			getContext().put("Cliente", dados.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getPessoaTO());
			getContext().put("ACAO", 2);
			// The record itself goes under "to" and its client under "Cliente", for the target
			// view to load.
			getContext().put("to", dados.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO());
			ViewController.getInstance().
			  goToView("DBTVIEWIDENTDEBTO", getContext());
		}
	}
	/**
	 * Detalhar as informações do objeto selecionado
	 * */
	public void abrirTelaDetalhar() {
		
		// Unlike editing, details open for a record with any status.
		DadosCadastroClienteDebito dados = getTabelaDebitos().getObjetoSelecionado();
		getContext().put("Cliente", dados.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO().getPessoaTO());
		getContext().put("ACAO", 5);
		getContext().put("to", dados.getIdentificadorClienteDebitoTODecorator().getIdentificadorClienteDebitoTO());
		ViewController.getInstance().
		  goToView("DBTVIEWIDENTDEBTO", getContext());
	}

	public ExcluirDadosDeDebitoAction getExcluirDadosDeDebitoAction() {
		return getDBTActionFactory().novoExcluirDadosDeDebitoAction();
	}
	/**
	 * Metodo chamado antes da execucao do action
	 * de carregamento da view de edicao de dados de debito.
	 */
	public void preExecucaoCarregarViewEditarDadosDebitoAction() {
		// Stores the selected decorator in the form, using the fallback order explained in
		// getIdentificadorClienteDebitoTODecoratorSelecionado.
		getManterDadosDebitoForm().setIdentificadorClienteDebitoTODecorator(
				getIdentificadorClienteDebitoTODecoratorSelecionado());
	}

	/**
	 * Obtém BBJPaginacao
	 * @return BBJPaginacao
	 */
	public BBJPaginacao getPaginacao() {
		// Uses a plain null check, unlike the other lazy getters; it is first built when
		// getBotoesPaginacao runs inside the constructor.
		if (paginacao == null) {
			paginacao = new BBJPaginacao();
		}
		return paginacao;
	}

	/**
	 * Define BBJPaginacao
	 * @param paginacao
	 */
	public void setPaginacao(BBJPaginacao paginacao) {
		this.paginacao = paginacao;
	}

	public void posExecucaoExcluirDadosDeDebitoAction() {
		// exclusão bem sucedida
		if (getManterDadosDebitoForm().isExclusao()){
			BBJPopupMensagem.exibirMensagem(getMensagem ("MP003"));
			preencherTela();
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagem ("MP049"));
		}
	}

	/** 
	 * Metodo chamado antes da execucao do action
	 * de exclusao de dados de debito.
	 */	
	public void preExecucaoExcluirDadosDeDebitoAction(){
		// The decorator must be in the form before the delete action runs, because the action
		// takes the record to delete from the form.
		carregarDadosDebitoSelecionado();
	}
	
	public void preExecucaoDesativarSituacaoDebitoAction() {
		carregarDadosDebitoSelecionado();
	}

	public void preExecucaoAtivarSituacaoDebitoAction() {
		carregarDadosDebitoSelecionado();
	}

	
	public void posExecucaoDesativarSituacaoDebitoAction() {
		
		// Same pattern as the delete outcome, using the form's deactivate flag and its own pair of
		// messages.
		if (getManterDadosDebitoForm().isDesativar()){
			BBJPopupMensagem.exibirMensagem(getMensagem("MP059"));
			preencherTela();
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP060"));
		}
	}

	public void posExecucaoAtivarSituacaoDebitoAction() {
		
		// Same pattern again, using the form's activate flag.
		if (getManterDadosDebitoForm().isAtivar()){
			BBJPopupMensagem.exibirMensagem(getMensagem("MP061"));
			preencherTela();
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP062"));
		}
	}

	/**
	 * Shared by the delete, activate and deactivate pre methods, so all three act on the same
	 * choice: the last checked row, else the selected row, else the form's first decorator.
	 */
	private void carregarDadosDebitoSelecionado(){
		getManterDadosDebitoForm().setIdentificadorClienteDebitoTODecorator(
				getIdentificadorClienteDebitoTODecoratorSelecionado());
	}

	public Map getContext() {
		// Creates an empty map on demand so the navigation methods can put keys before doShow has
		// run.
		if(context==null){
			context= new HashMap();
		}

		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Column 1 width 320 matches the 320 width given to "Nome" in columnSizes. A maximum and
	 * preferred width of 0 collapses the column, and the minimum stays 0 in both cases.
	 */
	private void abilitarColunaNome (boolean abilitar)  {
		if (abilitar){
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setMaxWidth(320);
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setMinWidth(0);
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setPreferredWidth(320);
			// The model is notified after the width change in both branches so the table repaints
			// with the new width.
			getTabelaDebitos ().getTable ().fireTableDataChanged();
		} else {
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setMaxWidth(0);
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setMinWidth(0);
			getTabelaDebitos ().getTable ().getColumnModel()
			    .getColumn(1).setPreferredWidth(0);
			getTabelaDebitos ().getTable ().fireTableDataChanged();
		}
	}

	/**
	 * @see ManterDadosDeDebitoForm#isListaDeClientes()
	 */
	public boolean isListaDeClientes() {
		// The mode is kept in the form, not in this frame, so it is the form's state that
		// carregarDados sets and abrirTelaNovo reads.
		return getManterDadosDebitoForm().isListaDeClientes();
	}

	/**
	 * @see ManterDadosDeDebitoForm#setListaDeClientes(boolean)
	 * @param isListaDeClientes
	 */
	public void setListaDeClientes(boolean isListaDeClientes) {
		getManterDadosDebitoForm().setListaDeClientes(isListaDeClientes);
	}

    /**
     * Método utilizado para definir o titulo da view
     * para a visão desktop.
     * @param titulo à ser exibido
     */
    @Override
    public void setTitulo(String titulo) {
      super.setTitulo(titulo);
      // Besides the frame's own title, also updates the title bar of the main desktop frame and
      // repaints it.
      FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
      FramePrincipal.getInstance().getTitulodesktop().repaint();
    }
    
    /**
	 * Obtem pessoaTO do convenente
	 */
	public PessoaTO getPessoaTO() {
		// Reads the client from the convenente field, not from the form's pessoaTO used by
		// carregarDados and abrirTelaNovo.
		return getConvenente().getPessoaTO();
	}

	/**
	 * Define pessoaTO.
	 * @param pessoaTO
	 */
	public void setPessoaTO(PessoaTO pessoaTO) {
		getConvenente().setPessoaTO(pessoaTO);
	}
	/**
	 * Retorna o convenente
	 */
	public ConvenenteTO getConvenente(){
		return this.convenente;
	}

}
