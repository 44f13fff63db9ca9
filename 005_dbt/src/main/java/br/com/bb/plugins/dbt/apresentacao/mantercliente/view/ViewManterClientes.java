/*
 * Shows a paged client list from a ManterClienteForm in a checkbox table, and sends the user on to
 * the include, edit, delete, debit-identification and report screens. Rows come from the form's
 * PessoaTO2 collection through atualizaTabela. Page changes and column-sort events write the page
 * or ordering into the form and re-run the client query through consultarPessoa. Components are
 * built lazily by their getters and cached in fields. The Novo, Editar and Excluir buttons open
 * the cadastro view through ViewController, hand it the selected person and decorator, and store
 * an "ACAO" code of 1, 2 or 3 in the controller's shared context. They also set the form's
 * acaoBotaoConsultar flag, so the next pagination event stores its page without querying.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteSelecionadoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarPessoaDBTAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ImprimirClienteDbtAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClientes;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTOId;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.constante.TipoDeCliente;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewManterClientes extends DBTBasicInternalFrame {
	private JPanel panelDados = null;
	
	private JPanel panelBotoes = null;
	
	private JPanel panelPrincipal = null;
	
	private JPanel panelTabela = null;	

	private JPanel panelTitulo = null;    
	
	private BBJButton botaoEditar = null;
    
	private BBJButton botaoExcluir = null;
    
	private BBJButton botaoNovo = null;
	
	private BBJButton botaoDadosDebito = null;
	
	private BBJButton botaoImprimir = null;
	
	private BBJButton botaoVoltar = null;
    
	private BBJPaginacao paginacao = null;
	
	/**
	 * Preferred width of each of the three named columns, in the same order as the column names
	 * built in getTableModel.
	 */
	private final int[] columnSizes = {150, 350, 150};
	
	/**
	 * One alignment value per named column, passed to BBJTableImpl together with columnSizes.
	 */
	private final int[] columnAligment = {2, 2, 2};
	
	/**
	 * Map received in doShow and reused by the debit-identification button, which puts the
	 * selected person under "to" and passes the same map on to the next view.
	 */
	private Map context;
	
	/**
	 * Set to this frame in initialize and handed to child cadastro views through
	 * setViewManterClientes.
	 */
	private ViewManterClientes view;

	/**
	 * Cached table; getTableModel rebuilds it when null or when its identifier column name is
	 * outdated, and reiniciaPanelTabela nulls it to force a rebuild.
	 */
	protected BBJTableImpl<DadosCadastroClientes> tableModel;
    
    /**
     * Obtained once per instance from the factory; the Novo button uses it to read the debit
     * agreements.
     */
    private ManterRecebimentoFacade facade = DBTFacadeFactory.getInstancia().novoManterRecebimentoFacade();

     
    public ManterRecebimentoFacade getFacade() {
        return facade;
    }

    public BBJPaginacao getPaginacao() {
    	if (paginacao == null) {
    		paginacao = new BBJPaginacao();    		
    	}
    	return paginacao;
    }
    
	/**
	 * The constructor builds the whole component tree through initialize; doShow later replaces
	 * the title with "Consultar Clientes".
	 */
	public ViewManterClientes() {
		super("Lista de Clientes", false, false);
		initialize();
	}
	
	private void initialize() {
		// view must be set before any button listener runs, because the listeners pass getView()
		// to the child screens.
		setView(this);
		add(getPanelPrincipal());
	}
	

	/**
	 * Moves focus to NOVO only when the table holds at least one row; with a null or empty list
	 * the focus is left unchanged.
	 */
	public void atribuiFoco() {
		BBJTableImpl<DadosCadastroClientes> tableModel = getTableModel();
		List<DadosCadastroClientes> lista = tableModel.getBbtModel().getDataListTabela();
		if (lista !=null && lista.size() > 0) {
			getBbjbNovo().requestFocus();
		}
	}
	
	/**
	 * Replaces every table row with one built from each PessoaTO2 that the last query left on the
	 * form. A null or empty collection produces an empty list, so stale rows are cleared instead
	 * of kept. Expects the current form to be a ManterClienteForm.
	 */
	public void atualizaTabela() {
		ManterClienteForm form = (ManterClienteForm) getForm();
		Collection<PessoaTO2> colecaoPessoaTO = form.getColecaoPessoaTO2();

		List<DadosCadastroClientes> dados = new ArrayList<DadosCadastroClientes>();
		if (!UtilColecao.isVazio(colecaoPessoaTO)) {
			for (PessoaTO2 pessoaTO2 : colecaoPessoaTO) {
				dados.add(new DadosCadastroClientes(pessoaTO2));
			}
	   	}
		BBJTableImpl<DadosCadastroClientes> tableModel = getTableModel();
		tableModel.getBbtModel().setDataListTabela(dados);
	}
	
	/**
	 * Opens the "DBTRELATORIOSCLIENTE" view with a map holding the DBT client type under
	 * "TIPO_RELATORIO" and the form's decorator under "to", then shows that view with the same
	 * map.
	 */
	public void posExecucaoImprimirClienteDbtAction() {

        ManterClienteForm form = (ManterClienteForm) getForm();

		Map mapa = getColecaoFactory().novoHashMap(); 
		mapa.put("TIPO_RELATORIO", TipoDeCliente.getDBT());
        mapa.put("to", form.getConvenentePessoaTODecorator());
       
       
		ControlableView view = ViewController.getInstance().goToView("DBTRELATORIOSCLIENTE", mapa);
		view.doShow(mapa);
    }
	
	/**
	 * Resolves nomeArquivo relative to this class's package; Class.getResourceAsStream returns
	 * null when no such resource exists.
	 */
	protected InputStream getArquivoJasperAsInputStream(String nomeArquivo) {
		return this.getClass().getResourceAsStream(nomeArquivo);
	}

	/**
	 * Only panelDados is added, at NORTH, so extra frame height stays empty below the list instead
	 * of stretching it.
	 */
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
		}
		return panelPrincipal;
	}
	
	
	/**
	 * A preferred width of 0 leaves the width to the BorderLayout parent and fixes only the
	 * 30-pixel height.
	 */
	public JPanel getPanelInformacao() {
		if (panelTitulo == null) {
			panelTitulo = new JPanel();
			panelTitulo.setOpaque(false);
			panelTitulo.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 5));
			panelTitulo.setLayout(new BorderLayout());	
			panelTitulo.add(new BBJLabel("Selecione o cliente e escolha a ação desejada"));
			panelTitulo.setPreferredSize(new Dimension(0,30));
		}
		return panelTitulo;
	}

	/**
	 * Standalone harness: doShow(null) sets a null context, and getContext then creates an empty
	 * map, so the "FORM" branch is skipped.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setSize(new Dimension(500, 200));
		ViewManterClientes vmcc = new ViewManterClientes();
		vmcc.doShow(null);
		frm.add(vmcc);
		frm.setVisible(true);
		
	}
	
	/**
	 * A right-aligned FlowLayout keeps the buttons in the order added: Novo, Editar, Excluir,
	 * debit identifications, Imprimir, Voltar.
	 */
	public JPanel getPainelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			FlowLayout flwC = new FlowLayout();
			flwC.setAlignment(FlowLayout.RIGHT);

			panelBotoes.setLayout(flwC);
			panelBotoes.setSize(new Dimension(300, 40));
			panelBotoes.add(getBbjbNovo(), null);
			
			panelBotoes.add(getBbjbEditar(), null);
			panelBotoes.add(getBbjbExcluir(), null);
			panelBotoes.add(getBotaoDadosDebito(), null);
			panelBotoes.add(getBbjbImprimir(), null);			
			panelBotoes.add(getBbjbVoltar(), null);
		}
		return panelBotoes;
	}

	/**
	 * On each click, getPessoaSelecionado runs a lookup for the checked rows and may yield null
	 * when nothing is checked. The result is stored under "to" in this view's own context map
	 * before navigating to "DBTMANTERDADOSDEB" with that map.
	 */
	public BBJButton getBotaoDadosDebito() {
		if (!isReferencia(botaoDadosDebito)) {
			botaoDadosDebito = new BBJButton("IDENTIFICAÇÕES P/ DÉBITO");
			botaoDadosDebito.addActionListener(
					new ActionListener(){
							public void actionPerformed(ActionEvent e){
								getContext().put("to", getPessoaSelecionado());
								ViewController.getInstance().goToView("DBTMANTERDADOSDEB", getContext());
							}
						}
			);
		}
		return botaoDadosDebito;
	}

	/**
	 * Copies the decorator resolved for the checked row, or the form's first decorator when none
	 * is checked, into the form.
	 */
	public void preExecucaoCarregarViewManterDadosDebitoAction(){
		getManterClienteForm().setConvenentePessoaTODecorator(getConvenentePessoaTODecoratorSelecionado());
	}
	/**
	 * The pagination listener is attached only on the first call, because later calls return the
	 * cached panel.
	 */
	public JPanel getPanelDados() {
		if (panelDados == null) {

			BBJPaginacao paginacao = getPaginacao();
	   	   	paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
	   	   		public void propertyChange(PropertyChangeEvent evt) {
	   	   			ManterClienteForm form = (ManterClienteForm) getForm();
	   	   			// The event's new value is assumed to be an Integer page number, and it is
	   	   			// stored before any query so the action reads the new page.
	   	   			form.setPaginaAtual((Integer) evt.getNewValue());
	   	   			// A navigation button that has just set the flag makes this event only record
	   	   			// the page; the flag is then cleared, so the following page change queries
	   	   			// again.
	   	   			if (!form.isAcaoBotaoConsultar()) {
	   	   				consultarPessoa();
	   	   			}
	   	   			form.setAcaoBotaoConsultar(false);
	   	   		}
	   	   	});	
			
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setLayout(new BorderLayout());
			JPanel tabelas = new JPanel();
			tabelas.setOpaque(false);
			tabelas.setLayout(new BorderLayout());
			tabelas.add(getPanelInformacao(), BorderLayout.NORTH);
			tabelas.add(getPanelTabela(), BorderLayout.CENTER); 			
			panelDados.add(tabelas, BorderLayout.NORTH);
			// Pagination sits in CENTER between the table block at NORTH and the buttons at SOUTH.
			panelDados.add(paginacao, BorderLayout.CENTER);
			panelDados.add(getPainelBotoes(), BorderLayout.SOUTH);
			panelDados.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		}
		return panelDados;
	}
	

	public JPanel getPanelTabela() {
		if (panelTabela == null) {
			panelTabela = new JPanel();
			panelTabela.setOpaque(false);
			panelTabela.setLayout(new BorderLayout());
			panelTabela.setBorder(BBJBordaOval.createOvalBorder());
			// The header is added as its own component above the table, since no scroll pane
			// supplies it here.
			panelTabela.add(getTableModel().getTableHeader(), BorderLayout.NORTH);
	        panelTabela.add(getTableModel(), BorderLayout.CENTER);
		}
		return panelTabela;
	}
	
	/**
	 * Runs the client query against the form, then atualizaTabela reads whatever PessoaTO2
	 * collection the action left on the form.
	 */
	public void consultarPessoa () {
		ConsultarClienteAction action = getDBTActionFactory().novoConsultarClienteAction();
		ManterClienteForm form = getManterClienteForm();
		action.executar(form);
		atualizaTabela();
	}
	
	/**
	 * The Excluir handler sets delete mode 3 on the cadastro view before doShow, then attaches
	 * this frame and the selected person, prepares the screen and the delete screen, and only then
	 * places the selected decorator on the child's form. It pushes the "Excluir" breadcrumb and
	 * records ACAO 3 in the controller context, creating that context when it is absent.
	 */
	public BBJButton getBbjbExcluir() {
		if (botaoExcluir == null) {
			botaoExcluir = new BBJButton("EXCLUIR", true);
	        ActionListener bntListener = new ActionListener() {
	        	
	        	public void actionPerformed(ActionEvent evento) {
	        		HashMap<String, String> parametros = new HashMap<String, String>();
	        		parametros.put("tipo", "excluir");
	        		parametros.put("origem", "viewManterCliente");
	        		ViewManterCadastroDBT view = (ViewManterCadastroDBT) ViewController.getInstance().goToView("DBTVIEWMANTERCADASTRODBT", parametros, false);
	        		view.setAcaoForm(3);
	        		view.doShow(parametros);
	        		view.setViewManterClientes(getView());
	        		view.setPessoaTOAlterar(getPessoaSelecionado());
	        		view.inicializaTela();
	        		view.inicializaTelaExcluir();
	        		((ManterCadastroPessoaForm)view.getForm()).setConvenentePessoaTODecorator(getConvenentePessoaTODecoratorSelecionado());
	                BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Excluir");
	                
	                if (ViewController.getInstance().getContext() == null) {
	                	HashMap contHelp = new HashMap();
	                	contHelp.put("ACAO", 3);
	                	ViewController.getInstance().setContext(contHelp);
	                } else {
	                	ViewController.getInstance().getContext().remove("ACAO");
	                	ViewController.getInstance().getContext().put("ACAO", 3);
	                }
        			ManterClienteForm form = (ManterClienteForm) getForm();
        			form.setAcaoBotaoConsultar(true);
        			
	        	}
	        };
	        botaoExcluir.addActionListener(bntListener);
		}
		return botaoExcluir;
	}
	
	/**
	 * The Editar handler shows the cadastro view and initializes it before setting edit mode 2,
	 * unlike Excluir. It passes the selected decorator and person before inicializarTelaAlterar
	 * and marks that no new client follows the debit data. It records ACAO 2 in the controller
	 * context the same way.
	 */
	public BBJButton getBbjbEditar() {
		if (botaoEditar == null) {
			botaoEditar = new BBJButton("EDITAR", true);
	        ActionListener bntListener = new ActionListener() {
	        	
	        	public void actionPerformed(ActionEvent evento) {
	        		HashMap<String, String> parametros = new HashMap<String, String>();
	        		parametros.put("tipo", "editar");
	        		parametros.put("origem", "viewManterCliente");
	        		parametros.put("voltarPara", "viewManterClientes");
	        		ViewManterCadastroDBT view = (ViewManterCadastroDBT) ViewController.getInstance().goToView("DBTVIEWMANTERCADASTRODBT", parametros, false);
	        		view.doShow(parametros);
	            	view.inicializaTela();
	        		view.setAcaoForm(2);
	        		view.setViewManterClientes(getView());
	        		((ManterCadastroPessoaForm)view.getForm()).setConvenentePessoaTODecorator(getConvenentePessoaTODecoratorSelecionado());
	        		view.setPessoaTOAlterar(getPessoaSelecionado());
	        		view.inicializarTelaAlterar();
	        		view.setNovoClienteAposDadosDebito(false);
	                BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Editar");
	                if (ViewController.getInstance().getContext() == null) {
	                	HashMap contHelp = new HashMap();
	                	contHelp.put("ACAO", 2);
	                	ViewController.getInstance().setContext(contHelp);
	                } else {
	                	ViewController.getInstance().getContext().remove("ACAO");
	                	ViewController.getInstance().getContext().put("ACAO", 2);
	                }
        			ManterClienteForm form = (ManterClienteForm) getForm();
        			form.setAcaoBotaoConsultar(true);
	        	}
	        };
	        botaoEditar.addActionListener(bntListener);
		}
		return botaoEditar;
	}
	
	/**
	 * Runs ConsultarPessoaDBTAction once for each checked row, with a PessoaTO carrying only that
	 * row's codigoPessoa. After each run it reads back the form's pessoaTOConsulta, so only the
	 * last checked row's result is returned. For example, with rows A and B checked, B's result is
	 * returned. No checked rows returns null. On a BBException the stack trace is printed and the
	 * loop continues with whatever TO the form then holds.
	 */
	protected PessoaTO getPessoaSelecionado() {
		List<DadosCadastroClientes> lista = getTableModel().getBbtModel().getItensChecadosCheckBox();
		PessoaTO pessoaTO = null;
		if (!UtilColecao.isVazio(lista)) {
			for (DadosCadastroClientes dadosCadastro : lista) {
				ConsultarPessoaDBTAction acao = getDBTActionFactory().novoConsultarPessoaDBTAction();
				
				PessoaTO to = getTOFactory().novoPessoaTO();
				to.setCodigoPessoa(dadosCadastro.getCodigoPessoa());
				ManterClienteForm form = (ManterClienteForm) getForm();
				form.setPessoaTOConsulta(to);
				
				try {
					acao.executar(form);
				} catch (BBException e) {
					e.printStackTrace();
				}
				pessoaTO = form.getPessoaTOConsulta();
			}
		}
		return pessoaTO;
	}
	
	/**
	 * For each checked row, sets the selected ConvenenteTO on the form's own decorator and runs
	 * ConsultarClienteSelecionadoAction for that row. It then gives the form's ConvenentePessoaTO
	 * a new id built from the consulted person's code and the convenente's codigoPessoaConvenente.
	 * The form's decorator object is returned. With nothing checked, it returns the first
	 * decorator in the form's collection, or null when that collection is empty.
	 */
	protected ConvenentePessoaTODecorator getConvenentePessoaTODecoratorSelecionado() {
		List<DadosCadastroClientes> lista = getTableModel().getBbtModel().getItensChecadosCheckBox();
		ConvenentePessoaTODecorator convenentePessoaTODecorator = null;
		ManterClienteForm form = (ManterClienteForm) getForm();
		if (!UtilColecao.isVazio(lista)) {
			for (DadosCadastroClientes dadosCadastro : lista) {
				
				ConvenentePessoaTO convenentePessoaTO = form.getConvenentePessoaTO();
				
				convenentePessoaTODecorator = form.getConvenentePessoaTODecorator(); 
				
				ConvenenteTO cTOSelecionado = form.getConvenenteSelecionado();

				form.getConvenentePessoaTODecorator().getConvenentePessoaTO();
				convenentePessoaTODecorator.setConvenenteTO(cTOSelecionado);
				
				// The action reads the row from the form, so the row must be stored before
				// executar.
				form.setDadosCadastroClientes(dadosCadastro);
				ConsultarClienteSelecionadoAction action = new ConsultarClienteSelecionadoAction();
				action.executar(form);
				PessoaTO pessoaTO = form.getPessoaTOConsulta();
				
				ConvenentePessoaTOId convenentePessoaTOId = TOFactory.getInstancia().novoConvenentePessoaTOId();
				convenentePessoaTOId.setCodigoPessoa(pessoaTO.getCodigoPessoa());
				int codigoPessoaConvenente = convenentePessoaTODecorator.getConvenentePessoaTO().getConvenenteTO().getCodigoPessoaConvenente();
				convenentePessoaTOId.setCodigoPessoaConvenente(codigoPessoaConvenente);
				convenentePessoaTO.setId(convenentePessoaTOId);
				
				
			}
		} else {
			Collection<ConvenentePessoaTODecorator> colecaoConvenentePessoaTODecorator = getManterClienteForm().getColecaoConvenentePessoaTODecorator();
			if (!UtilColecao.isVazio(colecaoConvenentePessoaTODecorator)) {
				convenentePessoaTODecorator = colecaoConvenentePessoaTODecorator.iterator().next();
			}
		}
		return convenentePessoaTODecorator;
	}
	
	/**
	 * Both the button's label and its click handling come from the button factory, which is given
	 * the print action.
	 */
	public BBJButton getBbjbImprimir() {
		if (botaoImprimir == null) {
			ImprimirClienteDbtAction acao = getDBTActionFactory().novoImprimirClienteDbtAction();
			botaoImprimir = getBotaoFactory().novoImprimir(acao);
		}
		return botaoImprimir;
	}
	
	/**
	 * The Novo handler opens the cadastro view in include mode, flagged as a new client after
	 * debit data, and gives its form the selected decorator. It then scans every ConvenioDebitoTO
	 * from the DAO. The first one whose numeroLayout is 5 sets that layout and the "DBT" module on
	 * the child's form. When none matches, neither is set. It records ACAO 1 in the controller
	 * context.
	 */
	public BBJButton getBbjbNovo() {
		if (botaoNovo == null) {
			botaoNovo = new BBJButton("NOVO", true);

	          
	        ActionListener bntListener = new ActionListener() {
	        	
	        	public void actionPerformed(ActionEvent evento) {
	        		
	        		HashMap<String, String> parametros = new HashMap<String, String>();
	        		parametros.put("tipo", "incluir");
	        		parametros.put("origem", "viewManterCliente");
	        		parametros.put("voltarPara", "viewManterClientes");
	        		ViewManterCadastroDBT view = (ViewManterCadastroDBT) ViewController.getInstance().goToView("DBTVIEWMANTERCADASTRODBT", parametros, false);
	        		view.setViewManterClientes(getView());
					view.setNovoClienteAposDadosDebito(true);
	        		
	                BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Incluir");
	                
	                ((ManterCadastroPessoaForm)view.getForm()).setConvenentePessoaTODecorator(getConvenentePessoaTODecoratorSelecionado());
	                Collection<ConvenioDebitoTO> lista = getFacade().getManterRecebimentoModel().getConvenioDebitoDAO().consultar();
		           	// The list copy allows index access; the loop bound uses the original
		           	// collection's size, which matches the copy.
		           	ArrayList<ConvenioDebitoTO> listaIdPessoas = new ArrayList<ConvenioDebitoTO>(lista);
		           	if (lista.size() != 0) {
		    			for ( int i = 0; i < lista.size(); i++){
		    				if (listaIdPessoas.get(i).getNumeroLayout() != null && listaIdPessoas.get(i).getNumeroLayout().intValue() == 5) {
		    					((ManterCadastroPessoaForm)view.getForm()).setTipoLayout(listaIdPessoas.get(i).getNumeroLayout());
		    					((ManterCadastroPessoaForm)view.getForm()).setTxtModulo("DBT");
		    					break;
		    				}
		    			}
		    		}
	                if (ViewController.getInstance().getContext() == null) {
	                	HashMap contHelp = new HashMap();
	                	contHelp.put("ACAO", 1);
	                	ViewController.getInstance().setContext(contHelp);
	                } else {
	                	ViewController.getInstance().getContext().remove("ACAO");
	                	ViewController.getInstance().getContext().put("ACAO", 1);
	                }
        			ManterClienteForm form = (ManterClienteForm) getForm();
        			form.setAcaoBotaoConsultar(true);

	        	}
	        };
	        botaoNovo.addActionListener(bntListener);
		}
		return botaoNovo;
	}

	
    /**
     * When the context carries a ManterClienteForm under "FORM", that form is adopted, reset to
     * page 1 with the pagination range refreshed, and the table is rebuilt, which clears any
     * checked rows. Otherwise an existing form only refreshes the page count. In both cases rows,
     * focus and button states are then recomputed from the table.
     */
    @Override
    public void doShow(Map context) {
    	setTitulo("Consultar Clientes");
      

    	setContext(context);
        Object formulario = getContext().get("FORM");
        
        if (formulario instanceof ManterClienteForm) {
            setForm((ManterClienteForm) formulario);
            getManterClienteForm().setPaginaAtual(1);
            getPaginacao().setValorPos(1);
            getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
            getPaginacao().atualiza();
            reiniciaPanelTabela();
            
	   	} else {
	   		if (getForm() != null) {
	   			getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
	   			getPaginacao().atualiza();
	   		}
	   	}
	    atualizaTabela();
		
		
		atribuiFoco();
		habilitarBotoes();
		setVisible(true);
    }
    

	/**
	 * Requires panelTabela to exist already; the constructor builds it. The new header and table
	 * are inserted at indices 0 and 1 of that panel.
	 */
	protected void reiniciaPanelTabela (){
		
		tableModel = null;
		
		panelTabela.add(getTableModel().getTableHeader(), BorderLayout.NORTH, 0);
        panelTabela.add(getTableModel(), BorderLayout.CENTER, 1);
	}
    
	/**
	 * After setContext(null), the next call creates and keeps a fresh empty map.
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
	
	@Override
	public void doClose(Map context) {
		
		// The form is cleared before the superclass closes, so a later doShow without "FORM" skips
		// the page-count refresh.
		setForm(null);
		super.doClose(context);
    }
	
	
	/**
	 * Voltar closes this frame through doClose with a null context.
	 */
	public BBJButton getBbjbVoltar() {
		if (botaoVoltar == null) {
			botaoVoltar = new BBJButton("VOLTAR", true);
	        ActionListener bntListener = new ActionListener() {
	        	
	        	public void actionPerformed(ActionEvent evento) {
	        		doClose(null);
	        	}
	        };
	        botaoVoltar.addActionListener(bntListener);
		}
		return botaoVoltar;
	}
	
	protected ManterClienteForm getManterClienteForm() {
		return (ManterClienteForm)getForm();
	}
	
	/**
	 * The casts to ManterClienteForm throughout this class rely on the factory creating that form
	 * type here.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterClienteForm();
	}
	
	/**
	 * Editar, Excluir and debit identifications need at least one checked row, while Imprimir
	 * needs only some row in the table. For example, with five rows and none checked, only
	 * Imprimir is enabled among these four. Novo and Voltar are never changed here.
	 */
	protected void habilitarBotoes() {
		Collection<DadosCadastroClientes> colecao = getTableModel().getBbtModel().getItensChecadosCheckBox();
		boolean b = !UtilColecao.isVazio(colecao);
			
		getBbjbEditar().setEnabled(b);
		getBbjbExcluir().setEnabled(b);
		getBbjbImprimir().setEnabled(!UtilColecao.isVazio(getTableModel().getBbtModel().getDataListTabela()));
    	getBotaoDadosDebito().setEnabled(b);
	}

	/**
	 * Copies the form's selected ConvenenteTO into its decorator; the form must already hold a
	 * decorator or this throws a NullPointerException.
	 */
	public void preExecucaoConsultarClienteAction() {
		ManterClienteForm form = (ManterClienteForm) getForm();
		form.getConvenentePessoaTODecorator().setConvenenteTO(form.getConvenenteSelecionado());

	}
	
	/**
	 * A table built here is not added to any panel; only getPanelTabela and reiniciaPanelTabela
	 * place it. A rebuild also drops checked rows and sort state.
	 */
	public BBJTableImpl<DadosCadastroClientes> getTableModel() {
		
		// The table is rebuilt when the own-identifier column no longer matches the current name
		if (tableModel == null ||
				(tableModel != null
					&& !tableModel.getColumnName(3).equals(UtilIdentificadorProprio.getInstancia().getNomeIdentificadorProprio()))){
			String[] columnNames = {"Inscrição", "Nome", UtilIdentificadorProprio.getInstancia().getNomeIdentificadorProprio()};
			tableModel = new BBJTableImpl(columnNames, columnSizes, columnAligment, 5);
			// One sort key per named column; the sort handler copies the chosen key into the form
			// as nomeColunaOrdenada.
			tableModel.getBbtModel().setNomeColunas(new String[]{"col_2_0_", "objPessoaTO.textoNome", "col_3_0_"});
			// Automatic ordering is off, so a sort event re-runs the query with the form's
			// ordering instead of reordering rows locally.
			tableModel.getBbtModel().setOrdenacaoAutomatica(false);
			tableModel.setPreferredSize(new Dimension(0, 320));
			
			tableModel.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent e) {
					// Selection commands are matched ignoring case, while "EVENTO_ORDENACAO" must
					// match exactly.
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO") || e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")) {
						habilitarBotoes();
					} else if (e.getActionCommand().equals("EVENTO_ORDENACAO")) {
						 ManterClienteForm form = (ManterClienteForm) getForm();
		                 BBJTable<DadosCadastroClientes> model = getTableModel().getBbtModel();
		                 form.setTipoOrdenacao(model.getTipoordenacao());
		                 form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());
		     	        consultarPessoa();		     	                 
					}
				}
			});
		}
	    
		
		return tableModel;
	}

	public ViewManterClientes getView() {
		return view;
	}
	
	public void setView(ViewManterClientes view) {
		this.view = view;
	}
	
	/**
	 * The title is also mirrored onto the main frame's desktop title, which is repainted to show
	 * it at once.
	 */
	@Override
	public void setTitulo(String titulo) {
		super.setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
	}
	
	/**
	 * Drops the current form; a later doShow needs "FORM" in its context to install a new one.
	 */
	protected void reiniciaForm() {
		setForm(null);
	}

	

}
