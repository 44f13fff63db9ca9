/*
 * Shows, in an internal frame, the registration records queued for deletion and lets the user
 * confirm the deletion or go back. The records live on the form: getDadosCadastroExcluir reads
 * them from ManterCadastroPessoaForm. doShow pushes them into the table, enables Confirmar only
 * when the list has entries and stores the count as the form's total. Confirmar runs the delete
 * action from the action factory. Both that action's post-execution hook and the Voltar button
 * close through fecharTela, which writes ACAO=ATUALIZAR into the shared context map before
 * closing.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoafisica.action.ExcluirListaCadastroPessoaAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

public class ViewExcluirCadastroLista extends BasicInternalFrame {
	private JPanel painelTabela = null;
	private JPanel painelBotoes = null;
	private JPanel jpMain = null;
	
	/**
	 * Botao Confirmar.
	 */
	private BBJButton bbjbConfirmar = null;
	
	/**
	 * Botao Voltar.
	 */
	private BBJButton bbjbVoltar = null;
	
	/**
	 * Mapa de parametros, para uso de acoes.
	 */
	private Map context;
	
	/**
	 * Set to Constants.EXCLUIR on each doShow; setAcaoForm can change it in between, but the next
	 * doShow resets it.
	 */
	private int acaoForm;
	
	/**
	 * Created lazily by getListaExcluirCadastro, but the constructor already forces its creation
	 * through getJPMain, so its table and panel exist before any other method runs.
	 */
	private ListaExcluirCadastro listaExcluirCadastro;
	
	public ViewExcluirCadastroLista() {
		super("Gerenciamento de Pessoas", false, false);
		initialize();
	}
	
	private void initialize() {
		
		// Building the main panel builds the whole component tree, including the list, both
		// buttons and the Confirmar action, before the listener below is attached.
		add(getJPMain());
		
		getListaExcluirCadastro().getTableModel().addActionListener(new ActionListener(){

			
			public void actionPerformed(ActionEvent e) {
				// Only sort events are handled: the table's current sort type and sorted column
				// name are copied to the form, which is cast to ListarCadastroPessoaForm, so the
				// form in place at that moment must be of that type.
				if (e.getActionCommand().equals("EVENTO_ORDENACAO")){
					ListarCadastroPessoaForm form = (ListarCadastroPessoaForm)getForm();
					BBJTable<DadosCadastro> model = getListaExcluirCadastro().getTableModel().getBbtModel();
					form.setTipoOrdenacao(model.getTipoordenacao());
					form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());
				}
			}
			
		});
	}
	
	
	@Override
	public void inicializaTela() {
		
		// Installs a list form and then reloads the table from whatever deletion list that form
		// holds.
		setForm( getFormFactory().novoListarCadastroPessoaForm() );	
		
		atualizaTabela();
		
	}
	
	
	
	protected void atualizaTabela() {
		BBJTableScrollPane<DadosCadastro> tableModel = getListaExcluirCadastro().getTableModel();
		// Replaces the table's rows with the form's deletion list; the table shows exactly what
		// the form holds at call time.
		tableModel.getBbtModel().setDataListTabela(getDadosCadastroExcluir());
	}
	
	
	
	public Map getContext() {
		// Creates an empty HashMap when isReferencia rejects the stored context, so fecharTela has
		// a map to write its flag to even if doShow never received one.
		if(!UtilObjeto.isReferencia(context))
			this.context = new HashMap();
		
		return context;
	}
	
	
	protected InputStream getArquivoJasperAsInputStream(String nomeArquivo)
			throws BBException {
		// Class.getResourceAsStream resolves a name without a leading slash relative to this
		// class's package and returns null for a missing resource instead of throwing.
		return this.getClass().getResourceAsStream(nomeArquivo);
	}
	
	
	public JPanel getJPMain() {
		
		if (jpMain == null){
			jpMain = new JPanel();
			BorderLayout bl = new BorderLayout();
			jpMain.setOpaque(false);
			jpMain.setLayout(bl);
			// Only the table panel is added here; the buttons appear because getPainelTabela
			// places them in its own SOUTH region.
			jpMain.add(getPainelTabela(), BorderLayout.NORTH);
			
		}
		
		return jpMain;
	}
	
	public JPanel getPainelBotoes() {
		
		if(painelBotoes == null){
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			
			FlowLayout flwC = new FlowLayout();
			flwC.setAlignment(FlowLayout.RIGHT);
			
			painelBotoes.setLayout(flwC);
			painelBotoes.setSize(new Dimension(300,40));
				
			painelBotoes.add(getBbjbConfirmar());
			painelBotoes.add(getBbjbVoltar());
			
		}
		
		return painelBotoes;
	}
	
	
	public void setPainelBotoes(JPanel painelBotoes) {
		this.painelBotoes = painelBotoes;
	}
	
	
	/**
	 * This method initializes painelTabela
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getPainelTabela() {
		
		if(painelTabela == null){
			painelTabela = new JPanel();
			painelTabela.setOpaque(false);
			painelTabela.setLayout( new BorderLayout() );
			// Calling getPainelBotoes here also creates both buttons, and with them the Confirmar
			// action.
			painelTabela.add(getListaExcluirCadastro().getPainelTabela(),BorderLayout.NORTH);
			painelTabela.add(getPainelBotoes(),BorderLayout.SOUTH);
			
			painelTabela.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor());
		}
		
		
		return painelTabela;
	}
	
	

	public void consultarPessoa(){

		atualizaTabela();
		
	}
	
	/**
	 * Replacing the panel after the frame is built does not change what is displayed, since
	 * getJPMain already added the earlier instance.
	 */
	public void setPainelTabela(JPanel painelTabela1) {
		this.painelTabela = painelTabela1;
	}
	
	
	
	
	/**
	 * This method initializes bbjbConfirmar
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */
	public BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			// The button is bound to a delete action taken from the action factory; the action is
			// created once, together with the button.
			bbjbConfirmar = getBotaoFactory().novoConfirmar( getExcluirListaCadastroPessoaFisicaAction() );
		}
		return bbjbConfirmar;
	}
	
	
	private ExcluirListaCadastroPessoaAction getExcluirListaCadastroPessoaFisicaAction() {
		return getActionFactory().novoExcluirListaCadastroPessoaFisicaAction();
	}
	
	
	/**
	 * <p>
	 * Metodo de execucao da view para o caso de uso.
	 * </p>
	 * 
	 * @param context
	 *            Mapa de parametros, usado para troca de dados entre as
	 *            telas.
	 */
	@Override
	public void doShow(Map context) {
		// Order matters: the caller's map is stored first so fecharTela writes into it, and the
		// form is linked to this view before the list-dependent steps read from it.
		this.context = context;
		acaoForm = Constants.EXCLUIR;
		super.doShow(context);
		getBbjbConfirmar().requestFocus();
		getManterCadastroPessoaForm().setView(this);
		
		configuraBotaoConfirmar();
		configuraPaginacao();
		
		atualizaTabela();
		
		setVisible(true);

	}
	
	
	
	void configuraForm() {
		setForm(null);
		getManterCadastroPessoaForm().setPessoaFisicaTO(null);
		getManterCadastroPessoaForm().setPessoaJuridicaTO(null);
		getManterCadastroPessoaForm().setComplementoPessoaFisicaTO(null);
		
	}
	
	
	
	void configuraBotaoConfirmar() {
		// Enabled only when at least one record is queued; this reads size() directly, so the
		// form's list must be non-null here, whereas totalDeRegistros returns 0 for a missing
		// list.
		getBbjbConfirmar().setEnabled( getDadosCadastroExcluir().size() > 0 );
		
	}
	
	
	void configuraPaginacao() {
		getManterCadastroPessoaForm().setTotalDeRegistros( totalDeRegistros() );
		
	}
	
	
	private Integer totalDeRegistros() {
		// For example, three queued records set the form's total to 3, and a missing list sets it
		// to 0.
		if( isReferencia( getDadosCadastroExcluir() ) )
			return getDadosCadastroExcluir().size();
		
		return 0;
	}
	
	
	/**
	 * <p>
	 * Metodo para fechar a view.
	 * </p>
	 * 
	 * @param context
	 *            mapa de parametros, usado para troca de dados entre as
	 *            telas.
	 */
	@Override
	public void doClose(Map context) {
		
		// Clearing the selection and setting the sorted column to -1 means the next showing starts
		// with no selection or sort left over from this one.
		getListaExcluirCadastro().getTableModel().getBbtModel().zerarSelecao();
		getListaExcluirCadastro().getTableModel().getBbtModel().setColunaordenada(-1);
		setVisible(false);
		super.doClose(context);
	}
	
	
	/**
	 * This method initializes bbjbVoltar
	 * 
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJButton
	 */
	public BBJButton getBbjbVoltar() {
		if (bbjbVoltar == null) {
			bbjbVoltar = new BBJButton("VOLTAR", true);
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent evento) {

					fecharTela();

				}
			};

			bbjbVoltar.addActionListener(bntListener);
		}
		return bbjbVoltar;
	}

	
	protected void fecharTela() {
		// ATUALIZAR através do flag do mapa.
		getContext().put("ACAO", "ATUALIZAR");
		doClose(getContext());
	}

	
	public void setBbjbVoltar(BBJButton bbjbVoltar) {
		this.bbjbVoltar = bbjbVoltar;
	}

	
	protected ManterCadastroPessoaForm getManterCadastroPessoaForm() {
		// Casts whatever form is current; inicializaTela installs a list form while novoForm
		// supplies a ManterCadastroPessoaForm, so callers depend on which form is in place.
		return ((ManterCadastroPessoaForm) getForm());
	}
	
	
	public ListaExcluirCadastro getListaExcluirCadastro() {
		
		if(listaExcluirCadastro == null){
			listaExcluirCadastro = new ListaExcluirCadastro();
		}
		return listaExcluirCadastro;
	}


	
	public void setListaExcluirCadastro(ListaExcluirCadastro listaExcluirCadastro) {
		
		this.listaExcluirCadastro = listaExcluirCadastro;
	}
	
	
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoManterCadastroPessoaForm();
	}

	
	public int getAcaoForm() {
		return acaoForm;
	}

	
	/**
	 * Seta a acao do form.
	 * @param acaoForm
	 */
	public void setAcaoForm(int acaoForm) {
		this.acaoForm = acaoForm;
	}
	
	
	public void setDadosCadastroExcluir( List<DadosCadastro> dadosCadastroExcluir ) {
		// The deletion list is kept on the form, not in this view; the table only reflects a new
		// list after atualizaTabela runs.
		getManterCadastroPessoaForm().setDadosCadastroExcluir(dadosCadastroExcluir);
	}
	
	
	public List<DadosCadastro> getDadosCadastroExcluir() {
		return getManterCadastroPessoaForm().getDadosCadastroExcluir();
	}
	
	
	/**
	 * Runs after the delete action and closes through fecharTela, so the context gets the same
	 * ATUALIZAR flag as when Voltar is pressed.
	 */
	public void posExecucaoExcluirListaCadastroPessoaAction() {
		fecharTela();
	}
}
