/*
 * Swing internal frame that lists user groups in a paged, sortable table with check boxes, opens
 * other views to create, edit or link permissions to a group, and deletes the checked group
 * through an action. State lives in the ManterGrupoDeUsuarioForm: current page, sort column and
 * order, and the selected group go in, and ListarGrupoUsuarioAction fills its record collection
 * and page count. AtualizaTela runs that action, wraps each returned GrupoUsuarioTO in an
 * IObjectGrupoUsuario for the table model and sizes the pager. All widgets are built lazily by
 * their getters, and tableModel is only set once getJTabGrupoUsuarios has run.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.ExcluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.ListarGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectGrupoUsuario;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

/**
 * 
 * TELA PARA LISTAR, INSERIR,EDITAR E EXCLUIR UM GRUPO DE USUÁRIO
 * UTILIZAMOS UM TABLEPAGINA PARA PAGINAÇÃO DO REGISTROS.
 * ARMAZENAMOS O NUMERO DA PAGINA ATUAL, E ENVIAMOS ELA PARA A ACTION.
 * 
 */
@SuppressWarnings("unchecked")
public class ViewManterGrupo extends BasicInternalFrame {

	private JPanel panelPrincipal = null;
	private BBJTablePagina<IObjectGrupoUsuario> jtabGrupos = null;
	private JPanel panelBotoes = null;
	private BBJButton btnConfigPermissao = null;
	private BBJButton jbNovo;
	private BBJButton jbEditar;
	private BBJButton jbExcluir;
	private BBJButton jbVincularPermissao;
	private BBJPaginacao paginacao;
	private JPanel jpSuperior;
	private Map context;
	private ExcluirGrupoUsuarioAction excluirGrupoUsuarioAction;
	private BBJTable<IObjectGrupoUsuario> tableModel;

	/**
	 * Column titles shown to the user; their order matches the property names given to the table
	 * model in getJTabGrupoUsuarios.
	 */
	private final String[] columnNames = { "Nome", "Descrição" };
	private final int[] columnSizes = { 150, 600 };
	private final int[] columnAligment = { 2, 2 };


	/**
	 * CONTRUTOR DA CLASSE:
	 * 
	 */
	public ViewManterGrupo() {
		super("Gerenciamento de Grupos de Usuários", false, false);
		initialize();
	}

	/**
	 * METODO PARA INICIALIZAÇÃO DA TELA E DO FORM:
	 * 
	 */
	private void initialize() {
		// Building the panel tree here creates the table, which sets tableModel; methods such as
		// habilitaBotoes and AtualizaTela use that field.
		add(getJPMain());
		this.setForm(getFormManterGrupoDeUsuario());
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoManterGrupoDeUsuarioForm();
	}

	/**
	 * METODO PARA CRIAÇÃO DO JPANEL PRINCIPAL:
	 * 
	 */
	public JPanel getJPMain() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());

			panelPrincipal.add(getJPSuperior(), BorderLayout.NORTH);
		}
		return panelPrincipal;
	}

	/**
	 * METODO PARA CRIAÇÃO DO JPANEL SUPERIOR, NESTE JÁ JUNTAMOS OS 3 COMPONENTES DESTA TELA:
	 * 
	 */
	public JPanel getJPSuperior() {
		if (jpSuperior == null) {
			jpSuperior = new JPanel();
			jpSuperior.setLayout(new BorderLayout());
			jpSuperior.setOpaque(false);
			jpSuperior.add(getJTabGrupoUsuarios(), BorderLayout.NORTH);
			jpSuperior.add(getPaginacao(), BorderLayout.CENTER);
			jpSuperior.add(getPanelBotoes(), BorderLayout.SOUTH);
		}
		return jpSuperior;
	}

	/**
	 * METODO RESPONSAVEL POR CHAMAR O OBJETO PAGINAÇÃO.
	 * ESTAMOS ADICIONANDO UM PROPERTY CHANGE AO OBJETO PARA, QUANDO A PAGINA MUDAR,
	 * ARMAZENAR O NUMERO DA PAGINA NO FORM E JÁ FAZER A BUSCA DA PAGINA.
	 */
	public BBJPaginacao getPaginacao() {
		if (paginacao == null) {
			paginacao = new BBJPaginacao();
			// The pager fires "paginacao" with the new page as an Integer; the page is written
			// both to the form and to its decorator before the list is reloaded.
			paginacao.addPropertyChangeListener("paginacao",
					new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent evt) {
							Integer pagina = (Integer) evt.getNewValue();
							getFormManterGrupoDeUsuario().setPaginaAtual(pagina);
							getFormManterGrupoDeUsuario().getGrupoUsuarioTODecorator().setPaginaAtual(pagina);
							AtualizaTela();
						}
					});
		}
		return paginacao;
	}

	/**
	 * METODO RESPONSAVEL CRIANDO O OBJETO TABLEPAGINA.
	 * ESTE OBJETO NOS AJUDA A CRIAR A PAGINAÇÃO UTILIZANDO SOMENTE UM OBJETO.
	 * ADICIONAMOS UM LISTENER PARA IDENTIFICAR QUANDO UM ITEM FOR SELECIONADO OU A TABELA FOR ORDENADA.
	 * NA SELEÇÃO É CHAMADO O METODO atualizarSelecionado(), RESPONSAVEL POR ADICIONAR O OBJETO SELECIONADO DENTRO DO FORM.
	 */

	public BBJTablePagina<IObjectGrupoUsuario> getJTabGrupoUsuarios() {
		if (jtabGrupos == null) {
			// The pager is created first so the paged table can drive it.
			jtabGrupos = getPainelFactory().novoBBJTablePagina(columnNames,columnSizes, columnAligment, "", 5, 5, getPaginacao());
			// The model is cast to BBJTable so later code can read checked items, sort settings
			// and replace the data list.
			tableModel = (BBJTable<IObjectGrupoUsuario>) jtabGrupos.getTable().getModel();
			// These property names map to the two visible columns; the sort column read back from
			// the model is stored in the form by ordenarTabela.
			tableModel.setNomeColunas(new String[]{"nomeGrupoUsuario", "textoDescricao"});
			// Automatic sorting is off; a sort event is routed to ordenarTabela, which reloads the
			// data with the sort column and order.
			tableModel.setOrdenacaoAutomatica(false);
			tableModel.addActionListener(new ActionListener() {
								
				public void actionPerformed(ActionEvent e) {
					
					// The command text is compared ignoring case; any other command skips straight
					// to the group 1 check and the button update.
					if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
						atualizarSelecionado();
					} else if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						ordenarTabela();
					}
					// O GRUPO DE IDENTIFICADOR 1 NÃO PODE SER MARCADO
					if(tableModel.getDataListTabela() != null){
						Iterator<IObjectGrupoUsuario> iterator = tableModel.getDataListTabela().iterator();
						while(iterator.hasNext()){
							IObjectGrupoUsuario grupo = iterator.next();
							if(grupo.getNumeroIdentificadorGrupoUsuario() == 1 && grupo.isMarcado()){
								grupo.setMarcado(false);
								BBJPopupMensagem.exibirMensagem(getMensagem("MN051"));
								break;
							}
						}
					}
					// Runs last so the buttons reflect the checked items after group 1 may have
					// been unmarked.
					habilitaBotoes();
				}
			});
		}

		return jtabGrupos;
	}

	/**
	 * Stores the selected row's GrupoUsuarioTO in the form.
	 */
	private void atualizarSelecionado() {
		ManterGrupoDeUsuarioForm form = (ManterGrupoDeUsuarioForm) getForm();
		GrupoUsuarioTO grupo = getJTabGrupoUsuarios().getObjetoSelecionado().getGrupoUsuarioTO();
		form.setGrupoUsuarioTO(grupo);
	}

	/**
	 * Copies the model's current sort column and order into the form and then reloads, so the
	 * listing action receives them.
	 */
	private void ordenarTabela() {
		ManterGrupoDeUsuarioForm form = this.getFormManterGrupoDeUsuario();

		form.setNomeColunaOrdenada(tableModel.getNomeColunaOrdenada());
		form.setTipoOrdenacao(tableModel.getTipoordenacao());
		this.AtualizaTela();

	}
	// AKI EU HABILITO OS BOTÕES DO MEU GRID CASO EU MARQUE ALGUM ITEM
	private final void habilitaBotoes() {
		// Edit, delete and link permission are enabled only while at least one row is checked; New
		// stays enabled at all times.
		if (tableModel.getItensChecadosCheckBox().size() > 0) {
				getBotaoEditar().setEnabled(true);
				getBotaoExcluir().setEnabled(true);
				getBotaoVincularPermissao().setEnabled(true);
			} else {
				getBotaoEditar().setEnabled(false);
				getBotaoExcluir().setEnabled(false);
				getBotaoVincularPermissao().setEnabled(false);
			}
	}
	
	public ManterGrupoDeUsuarioForm getFormManterGrupoDeUsuario() {
		return (ManterGrupoDeUsuarioForm) getForm();
	}

	/**
	 * RECEBE UMA COLEÇÃO E RETORNA UMA LISTA DE OBJETOS
	 * DA NOSSA CLASSE QUE SE TRABALHA COM OBJECTTABLEMODEL
	 */
	private List<IObjectGrupoUsuario> converteParaListaDeIObjectConvenio(Collection<GrupoUsuarioTO> colecao) {
		// Capacity 1 is only a starting size; the list grows as groups are added.
		ArrayList<IObjectGrupoUsuario> lista = new ArrayList<IObjectGrupoUsuario>(1);
		IObjectGrupoUsuario obj = null;
		for (GrupoUsuarioTO to : colecao) {
			obj = new IObjectGrupoUsuario(to);
			lista.add(obj);
		}
		return lista;
	}


	/**
	 * METODO PARA ATUALIZAR A TABELA, É RESPOSANVEL POR CHAMAR UMA ACTION PARA BUSCAR OS REGISTROS
	 */
	public void AtualizaTela() {
		List<IObjectGrupoUsuario> lista;
		ListarGrupoUsuarioAction acao = getActionFactory().novoListarGrupoUsuarioAction();
		
		// When isReferencia reports no current page, page 1 is used so the action always has a
		// page to fetch.
		if (!isReferencia(getFormManterGrupoDeUsuario().getPaginaAtual())) {
			getFormManterGrupoDeUsuario().setPaginaAtual(1);
		}
		
		acao.executar(this.getFormManterGrupoDeUsuario());
		
		// The records come from the form after the action ran, so this step depends on
		// acao.executar having filled it.
		lista = converteParaListaDeIObjectConvenio(this.getFormManterGrupoDeUsuario().getColecaoRegistros());
		
		tableModel.setDataListTabela(lista); 
		// The pager maximum follows the page count the action stored in the form, e.g. 12 groups
		// at 5 per page would report 3.
		getPaginacao().setValorMaximo(getForm().getNumeroDePaginas()); 
		habilitaBotoes();
	}

	/**
	 * METODO RESPONSAVEL DE BUSCAR A PRIMEIRA PAGINA.
	 * A PAGINA É ARMAZENADA NO DECORATOR DO FORM, QUE É ENVIADO PARA A ACTION.
	 */
	public void carregarTelaInicial() {
		ListarGrupoUsuarioAction acao = getActionFactory().novoListarGrupoUsuarioAction();
		ManterGrupoDeUsuarioForm form = (ManterGrupoDeUsuarioForm) this.getForm();
		// Page 1 goes into the decorator here, while AtualizaTela later works from the page stored
		// on the form itself.
		form.getGrupoUsuarioTODecorator().setPaginaAtual(1);
		acao.executar(form);
		// Reads the records from the form's paginator object, not from getColecaoRegistros as
		// AtualizaTela does.
		Collection registros = form.getPaginadorTO().getColecaoDeRegistros();
		tableModel.setDataListTabela(toIObjectUsuarioList(registros));
		habilitaBotoes();
		// Runs the listing again through AtualizaTela, which also sets the pager maximum.
		AtualizaTela();
	}

	/**
	 * Same wrapping as converteParaListaDeIObjectConvenio, used for the first load in
	 * carregarTelaInicial.
	 */
	private List<IObjectGrupoUsuario> toIObjectUsuarioList(Collection<GrupoUsuarioTO> colecaoUsuario) {
		List<IObjectGrupoUsuario> lista = new ArrayList<IObjectGrupoUsuario>();
		IObjectGrupoUsuario obj = null;
		for (GrupoUsuarioTO to : colecaoUsuario) {
			obj = new IObjectGrupoUsuario(to);
			lista.add(obj);
		}
		return lista;
	}
	
	/**
	 * Criação do Jpanel que sera innserido os botões
	 * 
	 */

	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = new JPanel();
			panelBotoes.setOpaque(false);
			// Width 0 leaves the width to the BorderLayout; only the 40 pixel height is fixed.
			panelBotoes.setPreferredSize(new Dimension(0, 40));
			FlowLayout layout = new FlowLayout();
			// Right alignment keeps the buttons at the right edge, in the order adicionaBotoes
			// adds them.
			layout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(layout);
			adicionaBotoes(panelBotoes);
		}
		return panelBotoes;
	}

	/**
	 * Método para criação do botão
	 * 
	 */
	public BBJButton getBtnConfigPermissao() {
		if (btnConfigPermissao == null) {
			btnConfigPermissao = new BBJButton("CONFIGURAR PERMISSÃO");
			btnConfigPermissao.setSize(new Dimension(160, 18));
			btnConfigPermissao.setToolTipText("Abre a janela para configurar permissões do usuário");
			btnConfigPermissao.setMnemonic(KeyEvent.VK_P);
		}
		return btnConfigPermissao;
	}

	/**
	 * Onde adicionamos todos os botões ao painel
	 * 
	 */
	protected void adicionaBotoes(JPanel panelBotoes) {
		// Order here is the order on screen: New, Edit, Delete, Link permission, then the
		// factory's back button.
		panelBotoes.add(getBotaoNovo());
		panelBotoes.add(getBotaoEditar());
		panelBotoes.add(getBotaoExcluir());
		panelBotoes.add(getBotaoVincularPermissao());
		panelBotoes.add(getBotaoFactory().novoVoltar());
	}

	@Override
	public void posExecucaoFecharAction() {
		// Closing passes a null context to doClose.
		this.doClose(null);
		
	}

	/**
	 * Botão de incluir um novo registro
	 * 
	 */
	protected BBJButton getBotaoNovo() {
		if (jbNovo == null) {
			
			jbNovo = new BBJButton("NOVO", true);
			jbNovo.addActionListener(new ActionListener(){

				public void actionPerformed(ActionEvent e) {
				
					// The shared context carries the operation under "ACAO"; the target view reads
					// it to know it must create a new group.
					getContext().put("ACAO", Constants.INCLUIR);
				
					ViewController.getInstance().goToView("GACADDGRUPO", getContext(), false);
					// The breadcrumb gets an entry with the same view key as the navigation.
					BBJMigalha.getInstance().Empilhar("GACADDGRUPO","Novo Grupo");
					
				}
				
			});			

		}
		return jbNovo;
	}

	/**
	 * Botão de editar o registro
	 * 
	 */
	protected BBJButton getBotaoEditar() {
		// Built once; later calls return the same button with its single listener.
		if (!UtilObjeto.isReferencia(jbEditar)){
			jbEditar = new BBJButton("EDITAR", true);
			jbEditar.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {			
				// Does nothing when no row is checked; otherwise the first checked row object, not
				// its transfer object, is put under "to".
				if(tableModel.getItensChecadosCheckBox().size()>0){
					getContext().put("ACAO", Constants.EDITAR);	
					getContext().put("to", getIObjectFromTable());	
					ViewController.getInstance().goToView("GACADDGRUPO", getContext(),false);
					BBJMigalha.getInstance().Empilhar("GACADDGRUPO","Editar Grupo");
				}
				
				}
			
			});
		
		}
		return  jbEditar;
	}
	
	public BBJButton getBotaoExcluir() {

		if (jbExcluir == null) {		
			// The factory ties the button to its own new ExcluirGrupoUsuarioAction instance,
			// separate from the one cached by getExcluirGrupoUsuarioAction.
			jbExcluir = getBotaoFactory().novoBotao("EXCLUIR", getActionFactory().novoExcluirGrupoUsuarioAction());		
				
		}
		return jbExcluir;
	}

	/**
	 * Copies the first checked group into the form decorator so the delete action receives it; at
	 * least one row must be checked or the list lookup fails.
	 */
	public void preExecucaoExcluirGrupoUsuarioAction() {
		ManterGrupoDeUsuarioForm form = (ManterGrupoDeUsuarioForm) this.getForm();
		GrupoUsuarioTO grupoUsuarioTO = getIObjectFromTable().getGrupoUsuarioTO();
        form.getGrupoUsuarioTODecorator().setGrupoUsuarioTO(grupoUsuarioTO);
	}
	/**
	 * Same copy as for delete, used for the edit action.
	 */
	public void preExecucaoEditarGrupoUsuarioAction() {
		ManterGrupoDeUsuarioForm form = (ManterGrupoDeUsuarioForm) this.getForm();
		GrupoUsuarioTO grupoUsuarioTO = getIObjectFromTable().getGrupoUsuarioTO();
        form.getGrupoUsuarioTODecorator().setGrupoUsuarioTO(grupoUsuarioTO);
	}

	/**
	 * After a delete, message MP003 is shown and the table is reloaded from page 1.
	 */
	public void posExecucaoExcluirGrupoUsuarioAction() {
		BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MP003"));
		carregarTelaInicial();
	}
	
	/**
	 * After an insert, message MP001 is shown and the table is reloaded from page 1.
	 */
	public void posExecucaoIncluirGrupoUsuarioAction() {
		BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MP001"));
		carregarTelaInicial();
	}

	public ExcluirGrupoUsuarioAction getExcluirGrupoUsuarioAction() {
		// Created on first call and cached in the field.
		if (excluirGrupoUsuarioAction == null) {
			excluirGrupoUsuarioAction = getActionFactory().novoExcluirGrupoUsuarioAction();
		}

		return excluirGrupoUsuarioAction;
	}

	ManterGrupoDeUsuarioForm getManterGrupoDeUsuarioForm() {
		return (ManterGrupoDeUsuarioForm) getForm();
	}
	
	/**
	 * Botão de abri a view para vincular a permissão
	 * 
	 */
	protected BBJButton getBotaoVincularPermissao() {
		if (!UtilObjeto.isReferencia(jbVincularPermissao)){
			jbVincularPermissao = new BBJButton("VINCULAR PERMISSÃO", true);
			jbVincularPermissao.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {			
				// Only with a checked row; unlike the edit button, this puts the GrupoUsuarioTO
				// itself under "to".
				if(tableModel.getItensChecadosCheckBox().size()>0){
					getContext().put("to", getIObjectFromTable().getGrupoUsuarioTO());	
					ViewController.getInstance().goToView("GACCONFIGPERMISSAOGRPUSU", getContext());
				}
				
				}
			
			});
		
		}
		return  jbVincularPermissao;
	}
	
	
	/**
	 * With several rows checked only the first is used; callers must make sure the list is not
	 * empty.
	 */
	private IObjectGrupoUsuario getIObjectFromTable(){
		List<IObjectGrupoUsuario> lista = tableModel.getItensChecadosCheckBox();
		 return lista.get(0);
	}

	public Map getContext() {
		// A new empty map is created on first use; the same map is then shared by the New, Edit
		// and Link buttons, so keys set by one stay for the next.
		if (!UtilObjeto.isReferencia(this.context)) {
			context = new HashMap();
		}

		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	@Override
	public void doShow(Map context) {
		// The sort column and order are set before carregarTelaInicial so the first load comes
		// back sorted by name, ascending.
		this.getManterGrupoDeUsuarioForm().setNomeColunaOrdenada(
				"nomeGrupoUsuario");
		this.getManterGrupoDeUsuarioForm().setTipoOrdenacao("ASC");
		carregarTelaInicial();
		 this.setVisible(true );
		 // Focus goes to New once the frame is visible.
		 getBotaoNovo().setFocusable(true);		
         getBotaoNovo().requestFocus();
         // With a context, the page resets to 1, the decorator's sort switches to description
         // ascending for later queries, and the pager is moved to position 1 with the current page
         // count and redrawn.
         if(context != null){
        	 this.getManterGrupoDeUsuarioForm().setPaginaAtual(1);
        	 this.getManterGrupoDeUsuarioForm().getTODecoratorParaOrdenacao().setNomeColunaOrdenada("textoDescricao");
        	 this.getManterGrupoDeUsuarioForm().getTODecoratorParaOrdenacao().setTipoOrdenacao("ASC");
        	 getPaginacao().setValorPos(1);
			 getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());			
			 getPaginacao().atualiza();
        	 
         }
         
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);

	}

}
