/*
 * Base for the application's internal windows: it stores an optional owner frame, a logical title,
 * a display type and an alignment, and listens to its own internal-frame events. Before display,
 * beforeShow scrolls the main work area to the top, restores the frame if it is iconified and
 * removes its title bar. On close, doClose hides the frame, unmarks the side menu for type 2, runs
 * the default close action and dispose, and then pops the breadcrumb. The closing event that
 * results from this re-enables the menus and shows the background when the menus flag is set. The
 * form is created lazily through the overridable novoForm.
 */
package br.com.bb.plugins.gac.apresentacao;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.BotaoFactory;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.factory.FormFactory;
import br.com.bb.plugins.gac.factory.LayoutFactory;
import br.com.bb.plugins.gac.factory.ListenerFactory;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.factory.ValidadorFactory;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.VisaoUtil;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.conversor.UtilConversorDeLong;
import br.com.jalvedor.generico.excecao.UtilExcecao;
import br.com.jalvedor.generico.fabrica.ColecaoFactory;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class BasicInternalFrame extends JInternalFrame implements ControlableView, InternalFrameListener, IFormulario {

    private JFrame owner = null;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Logical title kept apart from the JInternalFrame title; setTitulo never changes the text
     * Swing draws.
     */
    private String titulo;

    private int tipoview = 0;

    /**
     * Default alignment value; nothing in this class reads it.
     */
    private int alinhamento = 2;

    private PluginFormAbstrato form;

    private PluginFormAbstrato formAnterior;

    /**
     * Only this constructor stores an owner. It does not set a title.
     */
    public BasicInternalFrame(JFrame frame) {
        // No explicit super call, so JInternalFrame's no-argument constructor runs first.
        this.owner = frame;
        addInternalFrameListener(this);
    }

    /**
     * When true, closing this frame re-enables the menus and shows the background panel.
     */
    private boolean menus = true;

    public BasicInternalFrame() {
        // Passing null gives the Swing title bar no text; only the logical title is set to an
        // empty string.
        super(null);
        this.setTitulo("");
        // Loads the frame icon from the classpath root, so the resource must be packaged with the
        // classes.
        this.setFrameIcon(new ImageIcon(this.getClass().getResource("/recursos/Icone.gif")));
        addInternalFrameListener(this);
    }

    protected Integer converterParaInteger(String integer) {
        return UtilConversorDeInteger.converterParaInteger(integer);
    }

    protected Long converterParaLong(String valorLong) {
        return UtilConversorDeLong.converterParaLongWrapper(valorLong);
    }

    /**
     * @param title
     */
    public BasicInternalFrame(String title) {
        super(null);
        this.setTitulo(title);
        addInternalFrameListener(this);
    }

    /**
     * @param title
     * @param resizable
     */
    public BasicInternalFrame(String title, boolean resizable) {
        // As in the other one- to three-argument constructors, the Swing title stays null and the
        // given title is stored only as the logical title.
        super(null, resizable);
        this.setTitulo(title);
        addInternalFrameListener(this);
    }

    /**
     * @param title
     * @param resizable
     * @param closable
     */
    public BasicInternalFrame(String title, boolean resizable, boolean closable) {
        super(null, resizable, closable);
        this.setTitulo(title);
        this.setBackground(Color.WHITE);
        // Empty insets of 5 on top, left and right and 8 at the bottom; only this constructor sets
        // this border and the white background.
        this.setBorder(BorderFactory.createEmptyBorder(5, 5, 8, 5));

        addInternalFrameListener(this);
    }

    /**
     * @param title
     * @param resizable
     * @param closable
     * @param maximizable
     */
    public BasicInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable) {
        // The four- and five-argument constructors pass the title to Swing as well, so the title
        // bar text and the logical title match.
        super(title, resizable, closable, maximizable);
        this.setTitulo(title);

        addInternalFrameListener(this);
    }

    /**
     * @param title
     * @param resizable
     * @param closable
     * @param maximizable
     * @param iconifiable
     */
    public BasicInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
        super(title, resizable, closable, maximizable, iconifiable);
        this.setTitulo(title);
        addInternalFrameListener(this);
    }

    public void beforeShow(Map viewContext) {
        try {
            FramePrincipal.getInstance().irParaTopoAreaTrabalho();

            // If setIcon throws PropertyVetoException, the stack trace is printed and
            // RemoveTitleBar is skipped, so the frame keeps its title bar.
            this.setIconifiable(false);
            if (this.isIcon()) {
                this.setIcon(false);
            }
            this.RemoveTitleBar();
        } catch (PropertyVetoException e) {
            e.printStackTrace();
        }
    }

    public void doShow(Map viewContext) {
    }

    public void doClose(Map viewContext) {
        this.setVisible(false);
        // Display type 2 is the only value with special handling: it clears the clicked item in
        // the side menu.
        if (this.getTipoView() == 2) {
            // desmarca o item clicado no menu lateral
            FramePrincipal.getInstance().GetMenuLateral().RemoveClicado();
        }
        // close() runs the default close action, which fires the closing event to
        // internalFrameClosing, and then disposes the frame; the breadcrumb is popped only after
        // that.
        this.close();
        BBJMigalha.getInstance().Desempilhar();
    }

    public void internalFrameClosing(InternalFrameEvent e) {
        // The source check makes this listener react only to this frame's events, even if it is
        // attached to another frame.
        if (e.getSource() == this) {
            if (this.isMenus()) {
                VisaoUtil.ativaDesativaMenus(true, this);
                VisaoUtil.mostraFundo(this);
            }
        }
    }

    public void close() {
        // Per JInternalFrame, this notifies the listeners of closing and then applies
        // defaultCloseOperation; the explicit dispose afterwards releases the frame whatever that
        // operation is.
        doDefaultCloseAction();
        dispose();
    }

    public void internalFrameOpened(InternalFrameEvent e) {
    }

    public void internalFrameClosed(InternalFrameEvent e) {

    }

    public void internalFrameIconified(InternalFrameEvent e) {
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
    }

    public void internalFrameActivated(InternalFrameEvent e) {
    }

    public void inicializaTela() {
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
    }

    public boolean isMenus() {
        return menus;
    }

    public void setMenus(boolean menus) {
        this.menus = menus;
    }

    /**
     * Removes the north pane, which holds the title bar and its buttons. This works only while the
     * installed UI is a BasicInternalFrameUI, because the cast throws ClassCastException for any
     * other UI.
     */
    public void RemoveTitleBar() {
        ((BasicInternalFrameUI) this.getUI()).setNorthPane(null);
    }

    public int getTipoView() {
        return tipoview;
    }

    /**
     * @param tipoview
     * 
     */
    public void setTipoView(int tipoview) {
        this.tipoview = tipoview;
    }

    public JFrame getOwner() {
        return owner;
    }

    protected BotaoFactory getBotaoFactory() {
        return BotaoFactory.getInstancia();
    }

    protected FormFactory getFormFactory() {
        return FormFactory.getInstancia();
    }

    protected ActionFactory getActionFactory() {
        return ActionFactory.getInstancia();
    }

    protected boolean isReferencia(Object objeto) {
        return UtilObjeto.isReferencia(objeto);
    }

    /**
     * Cada formulario sobrescrevendo este metodo pode definir um novo form ao
     * chamar o superForm, ou sobrescrever completamente este metodo definindo o
     * proprio form de acordo com suas necessidades. <br/>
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
        // The default novoForm returns null, so without an override or setForm this returns null
        // and tries again on every call.
        if (this.form == null) {
            this.form = novoForm();
        }
        return form;
    }

    protected PluginFormAbstrato novoForm() {
        return null;
    }

    public void setForm(PluginFormAbstrato form) {
        this.form = form;
    }

    public void atualizar() {
    }

    protected LayoutFactory getLayoutFactory() {
        return LayoutFactory.getInstancia();
    }

    protected PainelFactory getPainelFactory() {
        return PainelFactory.getInstancia();
    }

    protected ColecaoFactory getColecaoFactory() {
        return ColecaoFactory.getInstance();
    }

    protected ValidadorFactory getValidadorFactory() {
        return ValidadorFactory.getInstancia();
    }

    /**
     * Chamado apos a execucao da action de fechar.
     * 
     * Implementacao padrao:
     *     doClose(null)
     */
    protected void posExecucaoFecharAction() {
        // Passes a null context; this class's doClose ignores the context, but subclasses that
        // override doClose must accept null.
        this.doClose(null);
    }

    protected ActionListener novoPluginListener() {
        return getListenerFactory().novoPluginListener();
    }

    private ListenerFactory getListenerFactory() {
        return ListenerFactory.getInstancia();
    }

    protected PluginFormAbstrato getFormAnterior() {
        return formAnterior;
    }

    public void setFormAnterior(PluginFormAbstrato form) {
        this.formAnterior = form;
    }

    public UtilMensagem getUtilMensagem() {
        return UtilMensagem.getInstancia();
    }

    public TOFactory getTOFactory() {
        return TOFactory.getInstancia();
    }

    protected void processarMensagemDeErro(IFormulario frame, final Throwable e) {
        // Takes the text from the throwable, wraps it in the system-error message and shows it in
        // a popup. The frame argument does not affect the output.
        final String erro = UtilExcecao.getMensagem(e);
        final String mensagem = UtilMensagem.getInstancia().getErroDeSistema(erro);
        BBJPopupMensagem.exibirMensagemErro(mensagem);
    }

    protected String getMensagem(String mensagem) {
        return UtilMensagem.getInstancia().getMensagem(mensagem);
    }

    protected String getMensagem(String mensagem, String... parametros) {
        return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);
    }

    protected String getTextoNomeUsuarioSistemaLogado() {
        // Gets a controller from the factory on every call; this class keeps no reference to it.
        return this.novoPluginControladorDeAcesso().getTextoNomeUsuarioSistema();
    }

    protected String getServicoAtual() {
        return this.novoPluginControladorDeAcesso().getServico();
    }

    protected PluginControladorDeAcesso novoPluginControladorDeAcesso() {
        return this.getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
    }

    protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
        return FabricaDeControladorDeAcesso.getInstancia();
    }

    public int getAlinhamento() {
        return alinhamento;
    }

    public void setAlinhamento(int alinhamento) {
        this.alinhamento = alinhamento;
    }

    /**
     * This class always answers false.
     */
    public boolean fechada() {
        return false;
    }
}
