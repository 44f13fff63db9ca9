/*
 * Shows a paged list of users in an internal frame and lets the operator create, edit, activate or
 * deactivate, delete, or link permissions to the checked user. The Swing components are built
 * lazily by getters. All data passes through a ManterUsuarioForm: the sort column, direction and
 * current page are written into it, a ListarUsuarioAction fills its user collection and page
 * count, and that collection is wrapped into IObjectUsuario rows for the table. Table selection
 * events copy the first checked user into the form and decide which buttons are enabled. Buttons
 * that open other views pass data through a shared context map; doShow resets the sort to name
 * ascending and performs the first load.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.ListarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.VerificarPermissaoFacade;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectUsuario;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import static br.com.jalvedor.generico.objeto.UtilObjeto.isReferencia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewManterUsuario extends BasicInternalFrame {

    private JPanel panelPrincipal = null;
    private JPanel panelBotoes = null;
    
    /**
     * Parallel arrays, one entry per column, in the same order as the property paths given to
     * setNomeColunas; index 2 ("Situação") is the column habilitarBotoes reads the state text
     * from, so reordering columns means changing that index too.
     */
    private final String[] columnNames = {"Nome", "Identificador", "Situação", "Grupo" };
    private final int[] columnSizes = { 250, 250, 100, 200 };
    private final int[] columnAligment = { 2, 2, 0, 2 };

    private BBJTableImpl<IObjectUsuario> tableModel;
    private JPanel panelTabelaUsuario;
    private BBJButton jbNovo;
    /**
     * Map shared with other views through ViewController; it is null after doShow(null) until
     * getContext creates a new one.
     */
    private Map context;
    private BBJPaginacao paginacao;
    private JPanel jpSuperior;
    private BBJButton jbEditar;
    private BBJButton jbExcluir;
    private BBJButton jbAtivar;

    private BBJButton jbVincularPermissao;
    
    public ViewManterUsuario(){
        super("Gerenciar Usuários - Lista de Usuários" ,false, false);

        // Builds the whole component tree at construction, which also creates tableModel, a field
        // that getIObjectFromTable and the pager listener read directly without its lazy getter.
        this.initialize();
    }
    
    private void initialize() {
        this.add(getJPMain());
    }
    
    
    
    /**
     * Creates an empty HashMap on demand when UtilObjeto.isReferencia reports no map, so button
     * handlers can always put entries even after doShow(null).
     */
    public Map getContext(){
        if (!UtilObjeto.isReferencia(this.context)){
            this.context = new HashMap();
        }
        return context;
    }
    
    public void setContext(Map context){
        this.context = context;
    }
    
	public JPanel getJPMain() {
            if (panelPrincipal == null) {
                panelPrincipal = new JPanel();
                panelPrincipal.setOpaque(false);
                

                panelPrincipal.setLayout(new BorderLayout());
                panelPrincipal.add(getJPSuperior(),BorderLayout.NORTH);
            }
            return panelPrincipal;
	}

    /**
     * Table panel on top, pager below it, buttons at the bottom; each getter builds its component
     * only once.
     */
    public JPanel getJPSuperior() {
        if(jpSuperior == null){
            jpSuperior = new JPanel();
            jpSuperior.setLayout(new BorderLayout());
            jpSuperior.setOpaque(false);
            
            jpSuperior.add(getJTabUsuarios(),BorderLayout.NORTH);
            jpSuperior.add(getPaginacao(), BorderLayout.CENTER);
            jpSuperior.add(this.getPanelBotoes(), BorderLayout.SOUTH);
        }
        return jpSuperior;
    }



    public BBJPaginacao getPaginacao(){
        if (this.paginacao == null){
            paginacao = new BBJPaginacao();
            // Fired when the user changes page. It reloads only the rows (whose NAOSELECIONADO
            // event clears the selected user and the buttons), not the page count, unlike
            // carregarTabela.
            paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener(){
                public void propertyChange(PropertyChangeEvent evt) {
                    ListarUsuarioAction action = getActionFactory().novoListarUsuarioAction();
                    ManterUsuarioForm form = (ManterUsuarioForm)getForm();
                    // The event's new value is the chosen page number; it stays in the form, so a
                    // later carregarTabela reloads that same page, because carregarTabela only
                    // defaults the page when none is set.
                    form.setPaginaAtual((Integer) evt.getNewValue());
                    action.executar(form);
                    // Unlike carregarTabela, this does not update the pager's maximum or call
                    // habilitarBotoes directly.
                    tableModel.getBbtModel().setDataListTabela( toIObjectUsuarioList(form.getColecaoUsuario()));
                }
            });
        }
        return paginacao;
    }

    /**
     * Standalone preview: doShow(null) loads data before the frame is shown, and the context map
     * is then created lazily by getContext.
     */
    public static void main(String[] args) {
        JFrame frm = new JFrame();

        ViewManterUsuario vadusu = new ViewManterUsuario();
        vadusu.doShow(null);
        frm.setPreferredSize(new Dimension(600, 500));
        frm.setContentPane(vadusu);
        frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frm.setVisible(true);
        frm.pack();
    }
    
    public BBJTableImpl<IObjectUsuario> getTableModel() {
        if (tableModel == null) {
            tableModel = new BBJTableImpl<IObjectUsuario>(
                    this.columnNames,
                    columnSizes,
                    this.columnAligment,
                    5);
                    // Property paths read from each row, matched to columnNames by position, e.g.
                    // "Nome" shows usuarioTO.textoNome and "Situação" shows
                    // estadoUsuarioTO.textoDescricao.
                    tableModel.getBbtModel().setNomeColunas(new String [] {
                        "usuarioTO.textoNome",
                        "usuarioTO.textoNomeUsuarioSistema",
                        "estadoUsuarioTO.textoDescricao",
                        "grupoUsuarioTO.nomeGrupoUsuario"});
                    // With automatic sorting off, the table does not reorder its rows itself; the
                    // EVENTO_ORDENACAO branch below reloads the data using the model's chosen
                    // column and direction.
                    tableModel.getBbtModel().setOrdenacaoAutomatica(false);
            tableModel.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Checking and unchecking are handled the same way, so when the last checked
                    // row is unchecked the form's user becomes null and the action buttons are
                    // disabled.
                    if (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) {
                        atualizarSelecionado();
                        habilitarBotoes();

                    } else if (e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO")) {
                        atualizarSelecionado();
                        habilitarBotoes();
                    }else if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")){
                    	ordenarTabela();
                    }
                }
            });
        }
        return tableModel;
    }
    
    public BBJTable<IObjectUsuario> getModel() {
        return getTableModel().getBbtModel();
    }

    public JPanel getJTabUsuarios() {
        if (panelTabelaUsuario == null) {
            panelTabelaUsuario = new JPanel();
            panelTabelaUsuario.setBorder(BBJBordaOval.createOvalBorder("Lista de Usuários", 15));
            panelTabelaUsuario.setPreferredSize(new Dimension(0,400) );
            panelTabelaUsuario.setOpaque(false);
            panelTabelaUsuario.setLayout(new BorderLayout());
            // The header is added by hand at NORTH, above the table at CENTER, because no scroll
            // pane is used here to show it.
            panelTabelaUsuario.add(getTableModel().getTableHeader(), BorderLayout.NORTH);
            panelTabelaUsuario.add(getTableModel(), BorderLayout.CENTER);
        }
        return panelTabelaUsuario;
    }

	/**
	 * Copies the model's sort column and direction into the form's decorator and reloads; the
	 * current page is kept because carregarTabela only sets it when it is absent.
	 */
	private void ordenarTabela() {
		ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
		form.getUsuarioTODecorator().setNomeColunaOrdenada(this.getModel().getNomeColunaOrdenada());
		form.getUsuarioTODecorator().setTipoOrdenacao(this.getModel().getTipoordenacao());
		carregarTabela();
	}

    /**
     * Keeps form.usuarioTO in step with the first checked row, or null when nothing is checked, so
     * actions run from the form act on that user.
     */
    private void atualizarSelecionado() {
        ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
        UsuarioTO usuario = null;
        if (getModel().getItensChecadosCheckBox().size() > 0) {
            usuario = getIObjectFromTable().getUsuarioTO();
        }
        form.setUsuarioTO(usuario);
    }
    
    private void habilitarBotoes() {
        if (getModel().getItensChecadosCheckBox().size() > 0) {
            getBotaoAtivar().setEnabled(true);
            // The label names the opposite of the current state: a state code of 1 gives
            // "INATIVAR", and any other code gives "ATIVAR".
            if(isAtivo(this.getIObjectFromTable())){
            	getBotaoAtivar().setTexto("INATIVAR");
            }else{
            	getBotaoAtivar().setTexto("ATIVAR");
            }
            getBotaoAtivar().setSize();
            
            // Only active users can be edited, deleted or linked to permissions
            List<IObjectUsuario> items = getModel().getItensChecadosCheckBox();           
            IObjectUsuario usuario = items.get(0);         
            // These rights come from the displayed "Situação" text compared with "ATIVO" after
            // upper-casing, while the toggle label above comes from the numeric state code.
            String estado = (String) usuario.getColumn(2);                 
            boolean bAtivar = estado.toUpperCase().equals("ATIVO");
            
            getBotaoVincularPermissao().setEnabled(bAtivar);
            
            getBotaoEditar().setEnabled(bAtivar);
            getBotaoExcluir().setEnabled(bAtivar);
            
            getBotaoAtivar().repaint();
        } else {
            getBotaoAtivar().setEnabled(false);
            getBotaoEditar().setEnabled(false);
            getBotaoExcluir().setEnabled(false);            
            
            getBotaoVincularPermissao().setEnabled(false);
        }
    }
    
    /**
     * Defaults to page 1, runs the list action, then sets the pager's maximum from the returned
     * page count, fills the table and recomputes the buttons from the checked items.
     */
    protected void carregarTabela() {
        ListarUsuarioAction acao = getActionFactory().novoListarUsuarioAction();
        ManterUsuarioForm form = (ManterUsuarioForm) getForm();
        if (!isReferencia(form.getPaginaAtual())) {
            form.setPaginaAtual(1);
        }
        acao.executar(form);
        getPaginacao().setValorMaximo(form.getNumeroDePaginas());
        getModel().setDataListTabela(toIObjectUsuarioList(form.getColecaoUsuario()));
        this.habilitarBotoes();

    }
    
    /**
     * Wraps each UsuarioTO in an IObjectUsuario in iteration order; an empty collection gives an
     * empty list, and a null collection throws NullPointerException in the for-each.
     */
    private List<IObjectUsuario> toIObjectUsuarioList(Collection<UsuarioTO> colecaoUsuario) {
        List<IObjectUsuario> lista = new ArrayList<IObjectUsuario>();
        IObjectUsuario obj;
        
        for(UsuarioTO to : colecaoUsuario){
            obj = new IObjectUsuario(to);
            lista.add(obj);
        }
        return lista;
    }
    
    @Override
    protected PluginFormAbstrato novoForm() {
        return getFormFactory().novoManterUsuarioFrom();
    }
    
    
    public JPanel getPanelBotoes() {
        if (panelBotoes == null) {

            panelBotoes = new JPanel();
            panelBotoes.setOpaque(false);
            panelBotoes.setPreferredSize(new Dimension(0, 40));
            FlowLayout layout = new FlowLayout();
            layout.setAlignment(FlowLayout.RIGHT);
            panelBotoes.setLayout(layout);
            adicionaBotoes(panelBotoes);
        }
        return panelBotoes;

    }
    
    /**
     * Buttons are added left to right in this order inside a right-aligned FlowLayout; the last
     * one, created by the factory, is not kept in a field.
     */
    private void adicionaBotoes(JPanel panelBotoes) {
        panelBotoes.add(getBotaoNovo());
        panelBotoes.add(getBotaoEditar());
        panelBotoes.add(getBotaoExcluir());
        panelBotoes.add(getBotaoAtivar());       
        panelBotoes.add(getBotaoVincularPermissao());   
        panelBotoes.add(getBotaoFactory().novoVoltar());
    }

    @Override
    public void posExecucaoFecharAction() {
        doClose(getContext());
    }
    
    /**
     * Shows the delete action's message first and only then reloads the list;
     * posExecucaoAtivarUsuarioAction does these two steps the other way round.
     */
    public void posExecucaoExcluirUsuarioAction() {
        ManterUsuarioForm form = (ManterUsuarioForm) getForm();
        BBJPopupMensagem.exibirMensagem(form.getMensagem());
        carregarTabela();

    }
    
    protected BBJButton getBotaoVincularPermissao(){
        if (!UtilObjeto.isReferencia(this.jbVincularPermissao)){
            jbVincularPermissao = new BBJButton("VINCULAR PERMISSÃO", true);
            jbVincularPermissao.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
                    
                    if (getModel().getItensChecadosCheckBox().size() > 0) {
                        VerificarPermissaoFacade facade = FacadeFactory.getInstancia().
                        novoVerificarPermissaoFacade();
                        
                        // Administrator users get message MN052 instead of opening the permission
                        // view.
                        if (facade.EUsuarioAdministrador(getIObjectFromTable().getUsuarioTO())) {
                           BBJPopupMensagem.exibirMensagem(getMensagem("MN052"));
                        } else {
                            // Stores the UsuarioTO itself under "to", whereas the EDITAR handler
                            // stores the IObjectUsuario wrapper under the same key.
                            getContext().put("to", getIObjectFromTable().getUsuarioTO());
                            ViewController.getInstance().goToView("GACCONFIGPERMISSAOUSUARIO", getContext());
                        }
                    }
                }
            }
            );
            jbVincularPermissao.setEnabled(false);
        }
        return jbVincularPermissao;
    }

    protected BBJButton getBotaoAtivar() {
        if (!UtilObjeto.isReferencia(this.jbAtivar)) {
            // "INATIVAR" is only the starting label; habilitarBotoes replaces it on each selection
            // change, based on the checked user's state code.
            jbAtivar = getBotaoFactory().novoBotao("INATIVAR", getActionFactory().novoAtivarUsuarioAction());
            jbAtivar.setEnabled(false);    
        }
        return this.jbAtivar;
    }
    
    public void posExecucaoAtivarUsuarioAction() {
    	carregarTabela();
        ManterUsuarioForm form = (ManterUsuarioForm) getForm();
        BBJPopupMensagem.exibirMensagem(form.getMensagem());
    }
    
    /**
     * Expects a non-null state code; Integer.equals(1) compares against a boxed 1, so 1 means
     * active and any other value inactive.
     */
    private boolean isAtivo(IObjectUsuario obj){
    	Integer codigoEstado = obj.getUsuarioTO().getEstadoUsuarioTO().getCodigoEstadoUsuario();
    	return codigoEstado.equals(1);
    }

    protected BBJButton getBotaoExcluir(){
        if (!UtilObjeto.isReferencia(this.jbExcluir)) {
            jbExcluir= this.getBotaoFactory().novoBotao("EXCLUIR", getActionFactory().novoExcluirUsuarioAction());
            
            jbExcluir.setEnabled(false);
            
        }
        return jbExcluir;
    }

    protected BBJButton getBotaoEditar() {
        if (!UtilObjeto.isReferencia(this.jbEditar)) {
            // Disabled until a user is checked; each handler also checks the list size, so a click
            // with nothing checked does nothing.
            jbEditar = new BBJButton("EDITAR", true);
            jbEditar.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    if (getModel().getItensChecadosCheckBox().size() > 0) {
                        // Tells the GACADDUSUARIO view to open in edit mode, with the checked
                        // row's IObjectUsuario under "to".
                        getContext().put("ACAO", Constants.EDITAR);
                        getContext().put("to", getIObjectFromTable());
                        ViewController.getInstance().goToView("GACADDUSUARIO", getContext(), false);
                        BBJMigalha.getInstance().Empilhar("GACADDUSUARIO", "Editar Usuário");
                    }
                }
            });
            jbEditar.setEnabled(false);
        }
        return this.jbEditar;
    }
    
    /**
     * Returns the first checked row; callers check that the list is not empty first, since an
     * empty list makes get(0) throw IndexOutOfBoundsException.
     */
    private IObjectUsuario getIObjectFromTable(){
        IObjectUsuario obj;
        List<IObjectUsuario> lista = tableModel.getBbtModel().getItensChecadosCheckBox();
        obj  = lista.get(0); 
        return obj;
    }

    protected BBJButton getBotaoNovo() {
        if (this.jbNovo == null) {
            jbNovo = new BBJButton("NOVO", true);
            jbNovo.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Only sets "ACAO" to INCLUIR; any "to" entry put by an earlier edit stays in
                    // the context map.
                    getContext().put("ACAO", Constants.INCLUIR);
                    ViewController.getInstance().goToView("GACADDUSUARIO", getContext(),false);
                    BBJMigalha.getInstance().Empilhar("GACADDUSUARIO", "Novo Usuário");
                }
            });
        }
        return this.jbNovo;
    }
    
    @Override
    public void doShow(Map context) {
        this.context = context;
        this.setVisible(true);
        ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
        form.getUsuarioTODecorator().setNomeColunaOrdenada("usuarioTO.textoNome");
        form.getUsuarioTODecorator().setTipoOrdenacao("ASC");
        carregarTabela();
        this.getBotaoNovo().requestFocus();
    }

    @Override
    public void doClose(Map context){
        // Puts the pager back at position 1 after the parent close and refreshes it.
        super.doClose(context);
        this.getPaginacao().setValorPos(1);
        this.getPaginacao().atualiza();
    }
}
