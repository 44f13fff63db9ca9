package br.com.bb.plugins.gac.apresentacao;

import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;

import java.awt.GraphicsConfiguration;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.util.Map;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Base for top-level windows driven by the view controller. Subclasses define the show and close
 * steps and the desktop pane.
 */
public abstract class BasicFrame extends JFrame implements ControlableView {
    private PluginControladorDeAcesso pluginControladorDeAcesso;

    /**
     * The GridLayout argument is never used, and the JFrame no-argument constructor runs
     * implicitly.
     */
    public BasicFrame(GridLayout gridLayout) {

    }

    /**
     * @throws java.awt.HeadlessException
     */
    public BasicFrame() throws HeadlessException {
        super();
    }

    /**
     * @param gc
     */
    public BasicFrame(GraphicsConfiguration gc) {
        super(gc);
    }

    /**
     * @param title
     * @throws java.awt.HeadlessException
     */
    public BasicFrame(String title) throws HeadlessException {
        super(title);
    }

    /**
     * @param title
     * @param gc
     */
    public BasicFrame(String title, GraphicsConfiguration gc) {
        super(title, gc);
    }

    /**
     * View type, read and set through getTipoView and setTipoView; it starts at 0.
     */
    private int tipoview = 0;

    public abstract void beforeShow(Map viewContext);

    public abstract void doShow(Map viewContext);

    public abstract void doClose(Map viewContext);

    public abstract JDesktopPane getDesktopPane();

    /**
     * Returns a new empty panel on every call, not a stored one, so changes made to it are not
     * kept.
     */
    public JPanel getPnlFundo() {
        return new JPanel();
    }

    public int getTipoView() {
        return this.tipoview;
    }

    public void setTipoView(int tipoview2) {
        this.tipoview = tipoview2;
    }

    protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
        return FabricaDeControladorDeAcesso.getInstancia();
    }

    protected PluginControladorDeAcesso getPluginControladorDeAcesso() {
        // Lazily created and then cached, so every shortcut below uses the same controller
        // instance.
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
}
