/*
 * A dialog that holds one child component at index 0 and exposes list-manager, plugin-registration
 * and maintenance operations by casting that child to the matching interface and forwarding each
 * call unchanged. Events flow the other way: the dialog registers itself as a listener on the
 * child, then rebuilds each incoming event with itself as the source and passes it to its own
 * listeners. Listeners are kept in three vectors by kind, each created on first use. Every
 * forwarding method needs the child to be added first and to implement the interface being cast
 * to; otherwise Container.getComponent or the cast throws.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Color;
import java.awt.Frame;
import java.util.EventObject;
import java.util.Vector;

/**
 * Acts both as the child's listener, through the three listener interfaces, and as the source its
 * own listeners see, so callers never talk to the child directly.
 */
public class DialogContainerPanelBB extends DialogBB implements IInterfaceGerenciadorListas, IInterfacePluginCadastro, IInterfacePluginListener, IInterfacePluginManutencao, GerenciadorListasListener, GerenciadorListasListenerNovo, GerenciadorListasListenerSimples {

    /**
     * Listeners of the plain kind, notified by the botao* methods; filled by
     * addGerenciadorListasListener(GerenciadorListasListener) and read through its lazy getter.
     */
    private Vector listenersGerenciadorListas;
    /**
     * Listeners of the Simples kind, notified by actionPerformedGerenciadorListas after the Novo
     * kind.
     */
    private Vector listenersGerenciadorListasSimples = null;
    /**
     * Listeners of the Novo kind, notified first by actionPerformedGerenciadorListas.
     */
    private Vector listenersGerenciadorListasNovo = null;

    /**
     * None of the constructors adds a child, so the caller must add the panel at index 0 before
     * using any forwarding method.
     */
    public DialogContainerPanelBB(Frame parent) {
        super(parent);
    }

    public DialogContainerPanelBB(Frame parent, String title) {
        super(parent, title);
    }

    public DialogContainerPanelBB(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
    }

    public DialogContainerPanelBB(Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Only the rows and the command button are copied into the new event, and the listbox is
     * passed through as received. Plain listeners in listenersGerenciadorListas are not called
     * here.
     */
    public void actionPerformedGerenciadorListas(GerenciadorListasEvent evento, MultiColumnListbox multicolumn) {

        // Re-dispatch the event to the registered listeners with this dialog as source
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(evento.getLinhas());
        e.setBotaoComando(evento.getBotaoComando());

        // Size is read again on each pass, so a listener added by an earlier listener during
        // dispatch is also reached in the same call.
        for (int i = 0; i < getListenersGerenciadorListasNovo().size(); i++) {
            ((GerenciadorListasListenerNovo) getListenersGerenciadorListasNovo().elementAt(i)).actionPerformedGerenciadorListas(e, multicolumn);
        }

        // Runs only after every Novo listener has returned, so with one Novo listener N and one
        // Simples listener S the order is N, then S.
        for (int i = 0; i < getListenersGerenciadorListasSimples().size(); i++) {
            ((GerenciadorListasListenerSimples) getListenersGerenciadorListasSimples().elementAt(i)).actionPerformedGerenciadorListas(e, multicolumn);
        }

    }

    /**
     * The column overloads forward unchanged; what the width percentage, alignment and index flag
     * mean is decided by the child.
     */
    public void addColuna(String nome, int tamanhoPercentual, int alinhamento, boolean visivel, boolean index) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addColuna(nome, tamanhoPercentual, alinhamento, visivel, index);
    }

    public void addColuna(String nome, int tamanhoPercentual, int alinhamento, boolean visivel, boolean index, int tipoDadoColunaIndice) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addColuna(nome, tamanhoPercentual, alinhamento, visivel, index, tipoDadoColunaIndice);
    }

    public void addColuna(String nome, int tamanhoPercentual, boolean visivel, boolean index) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addColuna(nome, tamanhoPercentual, visivel, index);
    }

    /**
     * The cast on this picks the child's overload for the plain listener kind. The dialog is
     * passed to the child on every call, so registering two listeners hands the dialog over twice
     * and any duplicate handling is the child's. Vector.addElement keeps duplicates, so adding the
     * same listener twice makes it run twice per event.
     */
    public void addGerenciadorListasListener(GerenciadorListasListener listener) {
        // The contained panel notifies this dialog, which forwards to the registered listeners
        ((IInterfaceGerenciadorListas) getComponent(0)).addGerenciadorListasListener((GerenciadorListasListener) this);
        getListenersGerenciadorListas().addElement(listener);
    }

    /**
     * Same pattern for the Novo kind: the dialog is registered on the child and the listener goes
     * into listenersGerenciadorListasNovo.
     */
    public void addGerenciadorListasListener(GerenciadorListasListenerNovo listener) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addGerenciadorListasListener((GerenciadorListasListenerNovo) this);
        getListenersGerenciadorListasNovo().addElement(listener);
    }

    /**
     * Same pattern for the Simples kind, with the listener stored in
     * listenersGerenciadorListasSimples.
     */
    public void addGerenciadorListasListener(GerenciadorListasListenerSimples listener) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addGerenciadorListasListener((GerenciadorListasListenerSimples) this);
        getListenersGerenciadorListasSimples().addElement(listener);
    }

    /**
     * Rows go straight to the child; the dialog keeps no copy, so getQuantidadeLinhas must also
     * ask the child.
     */
    public void addLinha(Object[] linha) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addLinha(linha);
    }

    public void addLinhas(Object[][] linhas) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addLinhas(linhas);
    }

    public void addLinhas(Vector vLinhas) {
        ((IInterfaceGerenciadorListas) getComponent(0)).addLinhas(vLinhas);
    }

    public void adicionarBotao(String textoBotao, String toolTip) {
        ((IInterfaceGerenciadorListas) getComponent(0)).adicionarBotao(textoBotao, toolTip);
    }

    /**
     * Maintenance calls cast to IInterfacePluginManutencao, so the child must implement that
     * interface as well as the list-manager one.
     */
    public void alterado(Object objetoNegocio) {
        ((IInterfacePluginManutencao) getComponent(0)).alterado(objetoNegocio);
    }

    /**
     * Registration calls cast to IInterfacePluginCadastro, a third interface the child must
     * implement.
     */
    public void alterar(Object objetoNegocio) {
        ((IInterfacePluginCadastro) getComponent(0)).alterar(objetoNegocio);
    }

    /**
     * Each botao* handler builds a fresh event with this dialog as source and only the rows
     * copied, then calls the same-named method on every plain listener in registration order; with
     * listeners A then B, A runs before B.
     */
    public void botaoAlterar(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoAlterar(e);
        }
    }

    /**
     * Same re-dispatch as botaoAlterar, aimed at each plain listener's botaoCancelar.
     */
    public void botaoCancelar(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoCancelar(e);
        }
    }

    public void botaoDesmarcar(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoDesmarcar(e);
        }
    }

    public void botaoDetalhar(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoDetalhar(e);
        }
    }

    /**
     * Same re-dispatch as botaoAlterar, aimed at each plain listener's botaoExcluir.
     */
    public void botaoExcluir(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoExcluir(e);
        }
    }

    public void botaoFiltro(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoFiltro(e);
        }
    }

    /**
     * Unlike the other botao* handlers, the listbox from the child is handed to each listener
     * unchanged along with the rebuilt event.
     */
    public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoImprimir(e, multicolumn);
        }
    }

    public void botaoIncluir(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoIncluir(e);
        }
    }

    public void botaoMarcar(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoMarcar(e);
        }
    }

    /**
     * Same re-dispatch as botaoAlterar, aimed at each plain listener's botaoOK.
     */
    public void botaoOK(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoOK(e);
        }
    }

    /**
     * Same re-dispatch as botaoAlterar, aimed at each plain listener's botaoSair.
     */
    public void botaoSair(GerenciadorListasEvent event) {
        GerenciadorListasEvent e = new GerenciadorListasEvent(this);
        e.setLinhas(event.getLinhas());

        for (int i = 0; i < getListenersGerenciadorListas().size(); i++) {
            ((GerenciadorListasListener) getListenersGerenciadorListas().elementAt(i)).botaoSair(e);
        }
    }

    public void detalhar(Object objetoNegocio) {
        ((IInterfacePluginCadastro) getComponent(0)).detalhar(objetoNegocio);
    }

    public void excluido(Object objetoNegocio) {
        ((IInterfacePluginManutencao) getComponent(0)).excluido(objetoNegocio);
    }

    public void excluir(Object objetoNegocio) {
        ((IInterfacePluginCadastro) getComponent(0)).excluir(objetoNegocio);
    }

    /**
     * The event is ignored; showing uses the inherited exibir of the dialog itself, not the child.
     */
    public void exibirInterfacePlugin(InterfacePluginEvent ipe) {
        this.exibir();
    }

    /**
     * The event is ignored; closing uses the inherited fechar of the dialog itself.
     */
    public void fecharInterfacePlugin(InterfacePluginEvent ipe) {
        this.fechar();
    }

    public int getIndiceLinhaSelecionada() {
        return 0;
    }

    public Object[][] getLinhasSelecionadas() {
        return null;
    }

    /**
     * Lazy creation means callers never get null, even after setListenersGerenciadorListas(null),
     * because the next call builds a new empty vector.
     */
    private Vector getListenersGerenciadorListas() {

        if (listenersGerenciadorListas == null) {
            listenersGerenciadorListas = new Vector();
        }

        return listenersGerenciadorListas;
    }

    /**
     * Lazily created like the other listener getters, and it has no matching setter.
     */
    private Vector getListenersGerenciadorListasNovo() {

        if (listenersGerenciadorListasNovo == null) {
            listenersGerenciadorListasNovo = new Vector();
        }

        return listenersGerenciadorListasNovo;

    }

    private Vector getListenersGerenciadorListasSimples() {

        if (listenersGerenciadorListasSimples == null) {
            listenersGerenciadorListasSimples = new Vector();
        }

        return listenersGerenciadorListasSimples;
    }

    /**
     * The count comes from the child, which holds all rows added through this dialog.
     */
    public int getQuantidadeLinhas() {
        return ((IInterfaceGerenciadorListas) getComponent(0)).getQuantidadeLinhas();
    }

    public void habilitarBotao(String textoBotao, boolean habilitado) {
        ((IInterfaceGerenciadorListas) getComponent(0)).habilitarBotao(textoBotao, habilitado);
    }

    public void habilitarMultiplaSelecao(boolean selecao) {
        ((IInterfaceGerenciadorListas) getComponent(0)).habilitarMultiplaSelecao(selecao);
    }

    public void incluido(Object objetoNegocio) {
        ((IInterfacePluginManutencao) getComponent(0)).incluido(objetoNegocio);
    }

    public void incluir(Object objetoNegocio) {
        ((IInterfacePluginCadastro) getComponent(0)).incluir(objetoNegocio);
    }

    public void limpar() {
        ((IInterfaceGerenciadorListas) getComponent(0)).limpar();
    }

    /**
     * Both listar overloads forward; loading by persistence object and list id happens entirely in
     * the child.
     */
    public void listar(Persistencia persistencia, int idlista) {
        ((IInterfaceGerenciadorListas) getComponent(0)).listar(persistencia, idlista);
    }

    public void listar(Vector listaObjetos) {
        ((IInterfaceGerenciadorListas) getComponent(0)).listar(listaObjetos);
    }

    /**
     * The event is ignored; hiding uses the inherited ocultar of the dialog itself.
     */
    public void ocultarInterfacePlugin(InterfacePluginEvent ipe) {
        this.ocultar();
    }

    public void ordenar(int coluna) {
    }

    /**
     * Casts to IInterfacePlugin instead of one of the interfaces this class lists, so the child
     * must implement that type too.
     */
    public void popular() {
        ((IInterfacePlugin) getComponent(0)).popular();
    }

    public void popular(Object objetoNegocio) {
        ((IInterfacePlugin) getComponent(0)).popular(objetoNegocio);
    }

    public void posicionarMulti(int index) {
    }

    /**
     * Removes only from the plain listener vector, and Vector.removeElement drops the first match
     * only, so a listener added twice is still notified once. The child keeps this dialog as its
     * listener.
     */
    public void removeGerenciadorListasListener(GerenciadorListasListener listener) {
        getListenersGerenciadorListas().removeElement(listener);
    }

    public void selecionar(int nrLinha) {
    }

    /**
     * Forwards to the child as a maintenance call.
     */
    public void selecionar(Object objetoNegocio) {
        ((IInterfacePluginManutencao) getComponent(0)).selecionar(objetoNegocio);
    }

    public void selecionarTodos() {
    }

    /**
     * Help file name is passed on as given; the child decides how it is used.
     */
    public void setArquivoAjudaHTML(String nome) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setArquivoAjudaHTML(nome);

    }

    public void setarVisibilidadeColuna(int numeroColuna, boolean visibilidadeColuna) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setarVisibilidadeColuna(numeroColuna, visibilidadeColuna);

    }

    public void setCabecalhoColuna(String cabecalho, int coluna) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setCabecalhoColuna(cabecalho, coluna);

    }

    public void setCorLinhasGrade(Color cor) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setCorLinhasGrade(cor);

    }

    /**
     * This int overload is separate from Container.setLayout(LayoutManager); it sets the child's
     * list layout and leaves the dialog's own layout manager unchanged.
     */
    public void setLayout(int tipoLayout) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setLayout(tipoLayout);

    }

    public void setLinhasHorizontais(boolean visivel) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setLinhasHorizontais(visivel);

    }

    public void setLinhasVerticais(boolean visivel) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setLinhasVerticais(visivel);
    }

    /**
     * Replaces the whole plain listener vector, dropping every listener registered so far.
     */
    private void setListenersGerenciadorListas(Vector newListenersGerenciadorListas) {
        listenersGerenciadorListas = newListenersGerenciadorListas;
    }

    /**
     * Replaces the whole Simples listener vector; as with the other setter, a null value is turned
     * into a new empty vector by the getter.
     */
    private void setListenersGerenciadorListasSimples(Vector newListenersGerenciadorListasSimples) {
        listenersGerenciadorListasSimples = newListenersGerenciadorListasSimples;
    }

    public void setTitulo(String titulo) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setTitulo(titulo);

    }

    /**
     * The report title is kept separate from the title set by setTitulo; both are stored in the
     * child.
     */
    public void setTituloRelatorio(String titulo) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setTituloRelatorio(titulo);
    }

    /**
     * Column index, label and number of decimals are passed to the child, which computes and shows
     * the total.
     */
    public void setTotalizador(int coluna, String descricao, int decimais) {
        ((IInterfaceGerenciadorListas) getComponent(0)).setTotalizador(coluna, descricao, decimais);

    }

    public void tratarEventoPlugin(EventObject eventObject, MultiColumnListbox multiColumnListBox) {
    }

}
