/*
 * Internal frame that lists registered people in a paged table with checkboxes. From that list the
 * user can create, edit, delete or print people, or manage a checked person's current accounts.
 * The ListarCadastroPessoaForm is the state shared by the table, the pager and the actions.
 * consultarPessoa runs the listing action on that form, then atualizaTabela wraps each returned
 * PessoaTO2 in a DadosCadastro row. Paging and sort events write the page number or sort column
 * into the form and run the query again. Checkbox events call habilitarBotoes, and navigation
 * hands a lazily created context map to the next view while recording an "ACAO" entry in the
 * ViewController's context.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.CarregarTelaImprimirCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ConsultarPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ListarCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.action.ListarContaCorrenteAction;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.view.ViewManterContaCorrente;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.infra.util.UtilLog;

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

import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;

public class ViewManterCadastroLista extends BasicInternalFrame{

	private JPanel painelTabela = null;

	private JPanel painelBotoes = null;

	private JPanel jpMain = null;

	private BBJButton bbjbEditar = null;

	private BBJButton bbjbContas = null;

	private BBJButton bbjbExcluir = null;	

	private BBJButton bbjbNovo;

	private BBJButton bbjbImportar;

	private BBJButton bbjbImprimir;

	private BBJButton bbjbVoltar;

	/**
	 * Lazily created holder of the table model; its checked rows are what every selection-based
	 * button reads.
	 */
	private ListaCadastro listaCadastro;	

	private BBJPaginacao paginacao = null;

	private BBJButton btnDesmarcarTodos;

	private BBJButton btnMarcarTodos;

	/**
	 * Map passed to the views opened from this frame. doShow replaces it only with a non-null map,
	 * and getContext creates an empty one on first use.
	 */
	private Map context;

	/**
	 * Retorna o valor da propriedade paginacao.
	 *
	 * @return paginacao
	 */
	public BBJPaginacao getPaginacao() {
		// Built on first call, so inicializaTela, getPainelTabela and doShow all work on the same
		// pager instance.
		if (paginacao == null){
			paginacao = new BBJPaginacao();
		}	
		return paginacao;
	}

	/**
	 * Seta o valor da propriedade paginacao.
	 *
	 * @param paginacao paginacao
	 */
	public void setPaginacao(BBJPaginacao paginacao) {
		// Only swaps the reference. The paging listener and the panel slot set up in
		// getPainelTabela stay with whichever pager existed when that panel was first built.
		this.paginacao = paginacao;
	}

	@Override
	public void inicializaTela() {

		// Installs a fresh listing form, so the page count and rows read below come from this form
		// and not from any earlier query.
		setForm(getFormFactory().novoListarCadastroPessoaForm());	

		// The pager's upper bound is the form's page count.
		getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
		
		// Runs before the table is filled, so button state reflects the rows checked at this
		// moment.
		habilitarBotoes();
		
		atualizaTabela();		

	}

	/**
	 * Converts each PessoaTO2 of the form into a DadosCadastro row. A null or empty collection
	 * yields an empty list, which is still passed to addDataListTabela. The error path in
	 * consultarPessoa and the start of doShow use setDataListTabela instead.
	 */
	private void atualizaTabela() {
		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();				
		Collection<PessoaTO2> colecaoPessoaTO = form.getColecaoPessoaTO2();
		List <DadosCadastro> dados = new ArrayList<DadosCadastro>();
		if(!UtilColecao.isVazio(colecaoPessoaTO)){
			for (PessoaTO2 pessoaTO2 : colecaoPessoaTO) {
				DadosCadastro dadosCadastro = new DadosCadastro(pessoaTO2);					
				dados.add(dadosCadastro);					
			}						
		}
		BBJTableImpl<DadosCadastro> tableModel = getListaCadastro().getTableModel();		
		tableModel.getBbtModel().addDataListTabela(dados);
	}

	/**
	 * Copies the checked rows into the form and stores the form under "FORM" in the context. It
	 * then opens the report options view with a null context and shows it with this frame's
	 * context, so the target receives the map that already holds "FORM".
	 */
	public void posExecucaoCarregarTelaImprimirCadastroPessoaAction( ) throws BBException, JRException{
		ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();		
		listarCadastroPessoaForm.setColecaoDadosCadastrados(this.getListaPessoaSelecionado());		
		getContext().put("FORM", listarCadastroPessoaForm);
		ControlableView view = ViewController.getInstance().goToView("GACOPCOESDERELATORIODEPESSOAS", null,false);
		view.doShow(getContext());		
	}
	
	/**
	 * Class.getResourceAsStream resolves a name without a leading "/" relative to this class's
	 * package and returns null when no such resource exists.
	 */
	protected InputStream getArquivoJasperAsInputStream(String nomeArquivo) throws BBException {
		return getClass().getResourceAsStream(nomeArquivo);
	}

	/**
	 * This method initializes jpMain
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPMain(){
		// Holds only the table panel; building it also builds the list, the pager and the buttons
		// through getPainelTabela.
		if (jpMain == null){
			jpMain = new JPanel();
			BorderLayout bl = new BorderLayout();			
			jpMain.setOpaque(false);
			jpMain.setLayout(bl);
			jpMain.add(getPainelTabela(), java.awt.BorderLayout.NORTH);					
		}

		return jpMain;
	}

	/**
	 * This method initializes painelBotoes
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getPainelBotoes(){
		if (painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			FlowLayout flwC = new FlowLayout();
			// Buttons are right-aligned and appear in the order they are added below.
			flwC.setAlignment(FlowLayout.RIGHT);
			painelBotoes.setLayout(flwC);
			painelBotoes.setSize(new Dimension(300, 40));
			painelBotoes.add(getBbjbNovo());
			painelBotoes.add(getBbjbContas());
			painelBotoes.add(getBbjbEditar());	
			painelBotoes.add(getBtnMarcarTodos());				
			painelBotoes.add(getBtnDesmarcarTodos());			
			painelBotoes.add(getBbjbExcluir());	
			painelBotoes.add(getBbjbImprimir());
			painelBotoes.add(getBbjbVoltar());		

		}	
		return painelBotoes;
	}

	/**
	 * Retorna o valor da propriedade btnMarcarTodos.
	 *
	 * @return btnMarcarTodos
	 */
	public BBJButton getBtnMarcarTodos() {
		if (btnMarcarTodos == null) {
			btnMarcarTodos = new BBJButton("MARCAR TODOS");
			btnMarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					// After every row is checked, the button state is recomputed from the new
					// count.
					marcarTodosRegistros(true);
					habilitarBotoes();
				}
			});			
		}	
		return btnMarcarTodos;
	}

	/**
	 * true checks every row of the table model and false clears every row; both delegate to
	 * marcaTodos.
	 */
	private void marcarTodosRegistros(boolean selected) {
		getListaCadastro().getTableModel().getBbtModel().marcaTodos(selected);		
	}

	/**
	 * Retorna o valor da propriedade btnDesmarcarTodos.
	 *
	 * @return btnDesmarcarTodos
	 */
	public BBJButton getBtnDesmarcarTodos() {
		if (btnDesmarcarTodos == null) {
			btnDesmarcarTodos = new BBJButton("DESMARCAR TODOS");	
			btnDesmarcarTodos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {					
					// After every check is cleared, habilitarBotoes disables the selection-based
					// buttons.
					marcarTodosRegistros(false);
					habilitarBotoes();
				}
			});			
		}	

		return btnDesmarcarTodos;
	}

	/**
	 * Seta o valor da propriedade painelBotoes.
	 *
	 * @param painelBotoes painelBotoes
	 */
	public void setPainelBotoes(JPanel painelBotoes) {
		this.painelBotoes = painelBotoes;
	}


	/**
	 * This method initializes painelTabela
	 *
	 * @return javax.swing.JPanel
	 */
	public JPanel getPainelTabela(){	
		if (painelTabela == null){
			BBJPaginacao paginacao = getPaginacao();
			// The event's new value, cast to Integer, becomes the form's current page. The query
			// then runs again, and the buttons are recomputed so their state follows the reloaded
			// rows.
			paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent evt) {
					ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
					form.setPaginaAtual((Integer)evt.getNewValue());
					consultarPessoa();		
					habilitarBotoes();
				}
			});
			painelTabela = new JPanel();
			painelTabela.setOpaque(false);
			painelTabela.setLayout(new BorderLayout());
			// Layout: table on top, pager in the middle, buttons at the bottom.
			painelTabela.add(getListaCadastro().getPainelTabela(),BorderLayout.NORTH);
			painelTabela.add(paginacao,BorderLayout.CENTER);
			painelTabela.add(getPainelBotoes(),BorderLayout.SOUTH);	
			painelTabela.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		}		
		return painelTabela;
	}

	/**
	 * Runs the listing action on the current form. On success, the table is refreshed only when
	 * the returned collection has at least one element; an empty result leaves the table as it
	 * was.
	 */
	public void consultarPessoa() {
		ListarCadastroPessoaAction acao = getActionFactory().novoListarCadastroPessoaAction();
		ListarCadastroPessoaForm form = this.getListarCadastroPessoaForm();
		try {			
			acao.executar(form);
		} catch (BBException e) {
			UtilLog.getLog().debug(e);
			// The error popup is shown and the table cleared whatever the form holds, and the
			// previous rows are not shown again.
			BBJPopupMensagem.exibirMensagem(e.getMessage());
			BBJTableImpl<DadosCadastro> tableModel = getListaCadastro().getTableModel();
			tableModel.getBbtModel().setDataListTabela(new ArrayList<DadosCadastro>());
			return;
		}
		// Relies on the action leaving a non-null collection in the form after a successful run,
		// since size() is called on it directly.
		if (form.getColecaoPessoaTO2().size() > 0){	
			atualizaTabela();
		}	
	}

	/**
	 * Seta o valor da propriedade painelTabela.
	 *
	 * @param painelTabela painelTabela
	 */
	public void setPainelTabela(JPanel painelTabela) {
		this.painelTabela = painelTabela;
	}




	/**
	 * This method initializes bbjbExcluir
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbExcluir(){
		// Delete needs a checked row count above zero. With more than one row, the whole checked
		// list goes to the batch delete view. With exactly one, the full person is looked up and
		// opened in the maintenance view in delete mode. With none, nothing happens.
		if (bbjbExcluir == null){
			bbjbExcluir = new BBJButton("EXCLUIR", true);
			ActionListener bntListener = new ActionListener(){
				public void actionPerformed(ActionEvent evento){				
					// "tipo" is written to the shared context before any branch, even when no view
					// is opened.
					getContext().put("tipo", "excluir");
					if (getListaPessoaSelecionado().size() > 1){
						ViewExcluirCadastroLista view = 
							(ViewExcluirCadastroLista)ViewController.getInstance().goToView("GACEXCLUIRCADASTROLISTA",null, false);
						// The action is set and configuraForm runs before the rows are handed over
						// and the view is shown.
						view.setAcaoForm(Constants.EXCLUIR);
						view.configuraForm();
						view.setDadosCadastroExcluir(getListaPessoaSelecionado());
						view.doShow(getContext());
						BBJMigalha.getInstance().Empilhar("GACMANTERCADASTRO", "Excluir Cadastros");	 
						definaAcaoExcluirNoContexto();
					}else if (getListaPessoaSelecionado().size() == 1){
						PessoaTO pessoaSelecionada = getPessoaSelecionado();
						// A null here means the lookup failed or nothing was checked;
						// getPessoaSelecionado has already shown any error popup.
						if (pessoaSelecionada == null){
							return;
						}
						ViewManterCadastro view = (ViewManterCadastro)ViewController.getInstance().goToView("GACMANTERCADASTRO",null, false);
						view.setPessoaTOAlterar(pessoaSelecionada);
						view.setAcaoForm(Constants.EXCLUIR);
						// Unlike the edit path, this view is shown first and only then initialised
						// for deletion.
						view.doShow(getContext());
						view.inicializaTela();
						view.inicializaTelaExcluir();
						BBJMigalha.getInstance().Empilhar("GACMANTERCADASTRO", "Excluir Cadastro");
						definaAcaoExcluirNoContexto();
					}

				}
				// Writes ACAO = EXCLUIR into the controller's context, creating a new HashMap with
				// only that entry when the controller has none.
				private void definaAcaoExcluirNoContexto() {
					if(ViewController.getInstance().getContext()==null){							
						HashMap contHelp = new HashMap();
						contHelp.put("ACAO", Constants.EXCLUIR);						
						ViewController.getInstance().setContext(contHelp);
						
					}else{ 
						ViewController.getInstance().getContext().remove("ACAO");
						ViewController.getInstance().getContext().put("ACAO", Constants.EXCLUIR);
					}
				}				
			} ;
			bbjbExcluir.addActionListener(bntListener);
		}
		return bbjbExcluir;
	}

	/**
	 * This method initializes bbjbContas
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */ 
	public BBJButton getBbjbContas(){
		if (bbjbContas == null){
			bbjbContas = new BBJButton("CONTAS CORRENTES", true);
			ActionListener bntListener = new ActionListener(){
				public void actionPerformed(ActionEvent evento){
					getContext().put("donoDaConta",getPessoaSelecionado());
					ViewManterContaCorrente view = (ViewManterContaCorrente)ViewController.getInstance().goToView("GACMANTERCONTA",getContext(),false);
					view.setPessoaTO(getPessoaSelecionado());					
					view.inicializaTela();
					BBJMigalha.getInstance().Empilhar("GACMANTERCADASTRO", "Gerenciar Conta Corrente");
				}
			} ;
			bbjbContas.addActionListener(bntListener);
			bbjbContas = new BBJButton("CONTAS CORRENTES");
			// This is the listener that the stored button carries. It looks up the checked person
			// and lists that person's accounts through a fresh account form keyed by the person's
			// code.
			bbjbContas.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent evento){					
					PessoaTO pessoaSelecionada = getPessoaSelecionado();
					if (pessoaSelecionada == null){
						return;
					}
					ManterContaCorrenteForm form = FormFactory.getInstancia().novoManterContaCorrenteForm();
					form.setCodigoPessoa(pessoaSelecionada.getCodigoPessoa());
			        ListarContaCorrenteAction acao = ActionFactory.getInstancia().novoListarContaCorrenteAction();
			        // An empty string from the action is reported to the user as "no account". Any
			        // other result puts permiteInclusaoIspb = false and the person into the
			        // context before the account view opens.
			        if (acao.executar(form).equals("")){
			        	BBJPopupMensagem.exibirMensagemInformacao("Pessoa " + pessoaSelecionada.getTextoNome() + " não possui conta");
			        }else{
			        	getContext().put("permiteInclusaoIspb",false);
			        	getContext().put("pessoaTO",pessoaSelecionada);
			        	ViewManterContaCorrente view = (ViewManterContaCorrente)ViewController.getInstance().goToView("GACMANTERCONTA",getContext(),false);
						view.setPessoaTO(pessoaSelecionada);
						view.inicializaTela();
						BBJMigalha.getInstance().Empilhar("GACMANTERCONTA", "Gerenciar Conta Corrente");
			        }
				}
			});
		}
		return bbjbContas;
	}

	/**
	 * This method initializes bbjbEditar
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbEditar(){
		if (bbjbEditar == null){
			bbjbEditar = new BBJButton("EDITAR", true);
			ActionListener bntListener = new ActionListener(){
				public void actionPerformed(ActionEvent evento){
					// Edit aborts silently after the lookup if no person comes back;
					// habilitarBotoes keeps this button enabled only for exactly one checked row.
					PessoaTO pessoaSelecionada = getPessoaSelecionado();
					if (pessoaSelecionada == null){
						return;
					}
					getContext().put("tipo", "editar");
					getContext().put("acaoForm", 2);
					ViewManterCadastro view = (ViewManterCadastro)ViewController.getInstance().goToView("GACMANTERCADASTRO",getContext(),false);
					// The person is set on the view before both initialisation calls run.
					view.setPessoaTOAlterar(pessoaSelecionada);
					view.inicializaTela();
					view.inicializarTelaAlterar();					
					BBJMigalha.getInstance().Empilhar("GACMANTERCADASTRO", "Editar Cadastro");					
					// Same ACAO bookkeeping as delete and new, here with EDITAR.
					if(ViewController.getInstance().getContext()==null){						
						HashMap contHelp = new HashMap();
						contHelp.put("ACAO", Constants.EDITAR);						
						ViewController.getInstance().setContext(contHelp);						
					}else{ 
						ViewController.getInstance().getContext().remove("ACAO");
						ViewController.getInstance().getContext().put("ACAO", Constants.EDITAR);
					}
				}
			} ;
			bbjbEditar.addActionListener(bntListener);
		}
		return bbjbEditar;
	}

	/**
	 * Only the first checked row is used: the loop returns on its first pass, so exactly one
	 * lookup runs however many rows are checked. Returns null when nothing is checked or the
	 * lookup fails.
	 */
	protected PessoaTO getPessoaSelecionado(){
		//Seleciona apenas o primeiro item marcado
		List<DadosCadastro> lista = this.getListaCadastro().getTableModel().getPaginaItensChecadosCheckBox();
		PessoaTO pessoaTO = null;
		if(!UtilColecao.isVazio(lista)){
			for (DadosCadastro dadosCadastro : lista) {
				// The person's code travels through the form's pessoaTOConsulta: it is set before
				// the action runs and the same field is read back after it.
				ConsultarPessoaAction acao = this.getActionFactory().novoConsultarPessoaAction();
				PessoaTO to = getTOFactory().novoPessoaTO();
				to.setCodigoPessoa(dadosCadastro.getCodigoPessoa());
				ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
				form.setPessoaTOConsulta(to);
				try {
					acao.executar(form);
				} catch (BBException e) {
					// On failure the user sees the popup and the caller receives null; every
					// caller returns on null without a second message.
					e.printStackTrace();
					BBJPopupMensagem.exibirMensagem(e.getMessage());
					return null;
				}
				// The form's consultation object, filled by the action, is returned.
				pessoaTO = form.getPessoaTOConsulta();
				return pessoaTO;
			}
		}
		return pessoaTO;			
	}

	/**
	 * Returns the table model's checked rows as a raw List whose elements are DadosCadastro.
	 */
	protected  List getListaPessoaSelecionado(){
		return this.getListaCadastro().getTableModel().getPaginaItensChecadosCheckBox();
	}

	/**
	 * Reads exactly the same list as getListaPessoaSelecionado.
	 */
	protected  List getListaPessoa(){
		return this.getListaCadastro().getTableModel().getPaginaItensChecadosCheckBox();
	}

	/**
	 * This method initializes bbjbImportar
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbImportar(){
		if (bbjbImportar == null){
			bbjbImportar = new BBJButton("IMPORTAR CADASTRO",true);
		}
		return bbjbImportar;
	}

	/**
	 * This method initializes bbjbImprimir
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbImprimir(){
		if (bbjbImprimir == null){
			// The button factory builds this button around the print-loading action, so its click
			// behaviour is defined there and not in this class.
			CarregarTelaImprimirCadastroPessoaAction acao = this.getActionFactory().novoCarregarTelaImprimirCadastroPessoaAction();
			bbjbImprimir = this.getBotaoFactory().novoImprimir(acao);
		}
		return bbjbImprimir;
	}

	/**
	 * This method initializes bbjbNovo
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbNovo(){
		// New needs no selection; it records "tipo" = "incluir", opens the maintenance view with
		// this frame's context and sets ACAO = INCLUIR.
		if (bbjbNovo == null){
			bbjbNovo = new BBJButton("NOVO CADASTRO",true);
			ActionListener bntListener = new ActionListener(){
				public void actionPerformed(ActionEvent evento){
					getContext().put("tipo", "incluir");	
					ViewManterCadastro view = (ViewManterCadastro)ViewController.getInstance().goToView("GACMANTERCADASTRO",getContext(),false);
					BBJMigalha.getInstance().Empilhar("GACMANTERCADASTRO", "Novo Cadastro");					
					if(ViewController.getInstance().getContext()==null){							
						HashMap contHelp = new HashMap();
						contHelp.put("ACAO", Constants.INCLUIR);						
						ViewController.getInstance().setContext(contHelp);						
					}else{ 
						ViewController.getInstance().getContext().remove("ACAO");
						ViewController.getInstance().getContext().put("ACAO", Constants.INCLUIR);						
					}	
				}
			} ;
			bbjbNovo.addActionListener(bntListener);
		}
		return bbjbNovo;
	}

	/**
	 * This is the default constructor
	 */
	public ViewManterCadastroLista() {

		super("Gerenciamento de Pessoas", false, false);
		// Builds the whole component tree through the lazy getters and registers the table
		// listener.
		this.initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize(){
		this.add(getJPMain());
		getListaCadastro().getTableModel().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				/*
				 * SELECIONADO verifica se há linhas selecionadas
				 */
				if (e.getActionCommand().equalsIgnoreCase("SELECIONADO") || e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")){
					habilitarBotoes();
				}else if (e.getActionCommand().equals("EVENTO_ORDENACAO")){
					ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
					BBJTable<DadosCadastro> model = getListaCadastro().getTableModel().getBbtModel();
					// The sort type and column chosen in the table are copied into the form so the
					// query below returns rows in that order.
					form.setTipoOrdenacao(model.getTipoordenacao());
					form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());
					consultarPessoa();
				}
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	public void doShow(Map context){
		if (context!=null){
			this.context = context;
		}
		getListaCadastro().getTableModel().getBbtModel().setDataListTabela(null);
		habilitarBotoes();
		
		// "ATUALIZAR" forces a new query. A "DECORATOR" entry rebuilds the form from the context's
		// "colecao" and "TOTALREGISTROS" without querying. Otherwise the query runs with the form
		// as it stands.
		if ("ATUALIZAR".equals((String)getContext().get("ACAO"))){
			consultarPessoa();
		}else if(getContext() != null && getContext().get("DECORATOR") != null){
			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
			form.setPessoaTODecorator((PessoaTODecorator)getContext().get("DECORATOR"));
			form.setColecaoPessoaTO2((Collection) getContext().get("colecao"));
			form.setTotalDeRegistros((Integer) getContext().get("TOTALREGISTROS"));
			// The page bound is recomputed after the total is set, so the pager matches the
			// supplied collection before atualiza refreshes it.
			getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
			getPaginacao().atualiza();
			atualizaTabela();
		}else{
			consultarPessoa();
		}
		// Focus goes to the new-person button before the frame becomes visible.
		getBbjbNovo().requestFocus();
		this.setVisible(true);
	}
	
	public void doClose(Map context) {
		// Sets the sorted column index to -1 and moves the pager back to position 1 before the
		// superclass closes the frame.
		getListaCadastro().getTableModel().getBbtModel().setColunaordenada(-1);
		getPaginacao().setValorPos(1);
		getPaginacao().atualiza();
		super.doClose(context);
	}
	
	public void close(){
		super.close();
	}

	/**
	 * This method initializes bbjbVoltar
	 *
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */    
	public BBJButton getBbjbVoltar(){
		if (bbjbVoltar == null){
			bbjbVoltar = new BBJButton("NOVA CONSULTA", true);
			ActionListener bntListener = new ActionListener(){
				public void actionPerformed(ActionEvent evento){
					// The "NOVA CONSULTA" button closes this frame with a null context.
					doClose(null);
				}
			} ;
			bbjbVoltar.addActionListener(bntListener);

		}
		return bbjbVoltar;
	}

	/**
	 * Seta o valor da propriedade bbjbVoltar.
	 *
	 * @param bbjbVoltar bbjbVoltar
	 */
	public void setBbjbVoltar(BBJButton bbjbVoltar) {
		this.bbjbVoltar = bbjbVoltar;
	}

	protected ListarCadastroPessoaForm getListarCadastroPessoaForm(){
		return (ListarCadastroPessoaForm) getForm();
	}

	/**
	 * Retorna o valor da propriedade listaCadastro.
	 *
	 * @return listaCadastro
	 */
	public ListaCadastro getListaCadastro() {
		if (listaCadastro == null){
			listaCadastro = new ListaCadastro();
		}
		return listaCadastro;
	}

	/**
	 * Seta o valor da propriedade listaCadastro.
	 *
	 * @param listaCadastro listaCadastro
	 */
	public void setListaCadastro(ListaCadastro listaCadastro) {
		this.listaCadastro = listaCadastro;
	}	

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.apresentacao.BasicInternalFrame#novoForm()
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		// Supplies the same form type that inicializaTela installs.
		return getFormFactory().novoListarCadastroPessoaForm();
	}
	
	/**
	 * Método para inicializar os botões que dependem da seleção de linha
	 */
	protected void habilitarBotoes() {
		int tamanho = getListaCadastro().getTableModel().getPaginaItensChecadosCheckBox().size();
		getBbjbContas().setEnabled(tamanho==1);
		getBbjbEditar().setEnabled(tamanho==1);
		getBbjbExcluir().setEnabled(tamanho>0);
		getBtnDesmarcarTodos().setEnabled(tamanho>0);
	}

	public Map getContext() {
		// Replaces the context with a new HashMap when UtilObjeto.isReferencia rejects it, so
		// callers write into the returned map directly.
		if (!UtilObjeto.isReferencia(this.context)){
			this.context = new HashMap();
		}
		return this.context;
	}	
}
