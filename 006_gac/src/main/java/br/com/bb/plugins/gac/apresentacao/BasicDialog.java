package br.com.bb.plugins.gac.apresentacao;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.BotaoFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base for modal and modeless dialogs shown through the view controller. Subclasses supply
 * beforeShow, doShow and getTitulo; the form and the access controller are created lazily on first
 * use.
 */
public abstract class BasicDialog extends JDialog implements ControlableView, IFormulario {

    private PluginFormAbstrato form;

    private PluginControladorDeAcesso pluginControladorDeAcesso;

    /**
     * View type; 2 marks a view opened from the side menu, which doClose then unmarks.
     */
    protected int tipoview = 0;

    /**
     * This constructor ignores its argument and calls the no-argument JDialog constructor
     * implicitly, so the dialog has no owner.
     */
    public BasicDialog(JFrame janela) {
    }

    /**
     * @throws HeadlessException
     */
    public BasicDialog() throws HeadlessException {
        super();
    }

    /**
     * @param owner
     * @throws HeadlessException
     */
    public BasicDialog(Frame owner) throws HeadlessException {
        super(owner);
    }

    /**
     * @param owner
     * @param modal
     * @throws HeadlessException
     */
    public BasicDialog(Frame owner, boolean modal) throws HeadlessException {
        super(owner, modal);
    }

    /**
     * @param owner
     * @param title
     * @throws HeadlessException
     */
    public BasicDialog(Frame owner, String title) throws HeadlessException {
        super(owner, title);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @throws HeadlessException
     */
    public BasicDialog(Frame owner, String title, boolean modal) throws HeadlessException {
        super(owner, title, modal);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @param gc
     */
    public BasicDialog(Frame owner, String title, boolean modal, GraphicsConfiguration gc) {
        super(owner, title, modal, gc);
    }

    /**
     * @param owner
     * @throws HeadlessException
     */
    public BasicDialog(Dialog owner) throws HeadlessException {
        super(owner);
    }

    /**
     * @param owner
     * @param modal
     * @throws HeadlessException
     */
    public BasicDialog(Dialog owner, boolean modal) throws HeadlessException {
        super(owner, modal);
    }

    /**
     * @param owner
     * @param title
     * @throws HeadlessException
     */
    public BasicDialog(Dialog owner, String title) throws HeadlessException {
        super(owner, title);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @throws HeadlessException
     */
    public BasicDialog(Dialog owner, String title, boolean modal) throws HeadlessException {
        super(owner, title, modal);
    }

    /**
     * @param owner
     * @param title
     * @param modal
     * @param gc
     * @throws HeadlessException
     */
    public BasicDialog(Dialog owner, String title, boolean modal, GraphicsConfiguration gc) throws HeadlessException {
        super(owner, title, modal, gc);
    }

    public abstract void beforeShow(Map viewContext);

    public abstract void doShow(Map viewContext);

    /**
     * Hides the dialog without disposing it, so it can be shown again. For view type 2 it also
     * clears the clicked item in the side menu of the main frame.
     */
    public void doClose(Map viewContext) {
        this.setVisible(false);
        if (this.getTipoView() == 2) {
            // desmarca o item clicado no menu lateral
            FramePrincipal.getInstance().GetMenuLateral().RemoveClicado();
        }
    }

    public abstract String getTitulo();

    public int getTipoView() {
        return this.tipoview;
    }

    public void setTipoView(int tipoview2) {
        this.tipoview = tipoview2;
    }

    protected ActionFactory getActionFactory() {
        return ActionFactory.getInstancia();
    }

    protected BotaoFactory getBotaoFactory() {
        return BotaoFactory.getInstancia();
    }

    public void inicializaTela() {
    }

    public void setFormAnterior(PluginFormAbstrato form) {
    }

    /**
     * Cada formulario sobrescrevendo este metodo pode definir um novo form ao chamar o superForm, ou sobrescrever
     * completamente este metodo definindo o proprio form de acordo com suas necessidades. <br/>
     * Exemplo de implementacao: <br/>
     * <code>
     * <br/>
     * <br/> protected PluginFormAbstrato novoForm(){ <br/>
     * <br/> return getFormFactory().novoForm( getNomeConfiguracao() ) <br/>
     * <br/> } <br/>
     * <br/>
     * <br/>
     * </code>
     * 
     * @return form novoForm a ser definido para este formulario
     */
    public final PluginFormAbstrato getForm() {
        // Created once on first access. If novoForm returns null, as the default does, this check
        // repeats on every call until setForm supplies a form.
        if (this.form == null) {
            this.form = this.novoForm();
        }
        return form;
    }

    public void setForm(PluginFormAbstrato form) {
        this.form = form;
    }

    /**
     * Default returns no form; subclasses override it to build theirs, usually through
     * getFormFactory.
     */
    protected PluginFormAbstrato novoForm() {
        return null;
    }

    protected FormFactory getFormFactory() {
        return FormFactory.getInstancia();
    }

    public UtilMensagem getUtilMensagem() {
        return UtilMensagem.getInstancia();
    }

    protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
        return FabricaDeControladorDeAcesso.getInstancia();
    }

    protected boolean isReferencia(Object objeto) {
        return UtilObjeto.isReferencia(objeto);
    }

    protected ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    protected PainelFactory getPainelFactory() {
        return PainelFactory.getInstancia();
    }

    protected LayoutFactory getLayoutFactory() {
        return LayoutFactory.getInstancia();
    }

    protected PluginControladorDeAcesso getPluginControladorDeAcesso() {
        // One controller per dialog, created on first use and reused by the user-name and
        // identifier shortcuts below.
        if (this.pluginControladorDeAcesso == null) {
            this.pluginControladorDeAcesso = this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
        }
        return this.pluginControladorDeAcesso;
    }

    /**
     * Retorna o textoNome do usuario logado no serviço atual. <br/>
     * Este metodo eh um atalho para a chamada
     * getPluginControladorDeAcesso().getTextoNome()
     * 
     * @return Nome textoNome do usuario logado
     */
    protected String getTextoNomeUsuarioLogado() {
        return this.getPluginControladorDeAcesso().getTextoNome();
    }

    /**
     * Retorna o textoNome do usuario no serviço do sistema. <br/>
     * Este metodo eh um atalho para a chamada
     * getPluginControladorDeAcesso().getTextoNomeUsuarioSistema()
     * 
     * @return Nome textoNome do usuario logado
     */
    protected String getTextoNomeUsuarioSistemaUsuarioLogado() {
        return this.getPluginControladorDeAcesso().getTextoNomeUsuarioSistema();
    }

    /**
     * Retorna o numero identificador do usuario logado. <br/>
     * Este metodo eh um atalho para a chamada
     * getPluginControladorDeAcesso().getNumeroIdentificadorUsuario()
     * 
     * @return numero identificador do usuario logado
     */
    protected Integer getNumeroIdentificadorUsuarioUsuarioLogado() {
        return this.getPluginControladorDeAcesso().getNumeroIdentificadorUsuario();
    }

    /**
     * Dialogs have no desktop pane or title panel of their own, so both return null; callers must
     * handle null.
     */
    public JDesktopPane getDesktopPane() {
        return null;
    }

    public BBJPanelTitulo getTitulodesktop() {
        return null;
    }
}
