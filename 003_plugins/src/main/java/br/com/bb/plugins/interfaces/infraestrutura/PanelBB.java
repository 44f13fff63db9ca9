package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Vector;

/**
 * Panel that does not show, hide or close itself. It only notifies registered
 * IInterfacePluginListener instances, which do the actual work.
 */
public class PanelBB extends Panel implements IInterfacePlugin {
	private Roteador roteador;
	private InterfacePlugin interfacePlugin;
	private Vector listaInterfacePluginListener;
	private boolean modal = false;
	private boolean centralizado = false;
	private boolean borda = false;
public PanelBB() {
	super();
	setBackground(BBCor.getCorFundo());
}
/**
 * @param layout java.awt.LayoutManager
 */
public PanelBB(LayoutManager layout) {
	super(layout);
	setBackground(BBCor.getCorFundo());
}
/**
 * Método para adicionar um listener do tipo IInterfacePluginListener ao componente.
 * Os métodos definidos por essa interface serão chamados por esse componente quando necessário.
 *@param ipl Listener que será inserido.
 */
public void addInterfacePluginListener(IInterfacePluginListener ipl) {
	// The listener list is created on first add. Until then, exibir, fechar, ocultar and remove do
	// nothing.
	if (listaInterfacePluginListener == null) {
		listaInterfacePluginListener = new Vector();
	}
	// Duplicates are not checked, so a listener added twice is notified twice.
	listaInterfacePluginListener.addElement(ipl);
}
/**
 * Método para avisar ao controle que o Painel ficou ativo (em primeiro plano) no frame plugin.
 */
public void ativado() {
}
/**
 * Método para avisar ao controle que o Painel deixou de ficar ativo (em primeiro plano) no frame plugin.
 */
public void desativado() {
}
/**
 * Método para exibir o Painel.
 */
public void exibir() {
	// Without listeners, showing the panel has no effect.
	if (listaInterfacePluginListener == null) {
		return;
	}
	// One event object is shared by all listeners and carries the current interfacePlugin, which
	// may be null.
	InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
	for (int i = 0; i < listaInterfacePluginListener.size(); i++) {
		((IInterfacePluginListener)listaInterfacePluginListener.elementAt(i)).exibirInterfacePlugin(ipe);
	}
}
/**
 * Método para fechar o Painel
 */
public void fechar() {
	// Without listeners, the panel is never removed from its container.
	if (listaInterfacePluginListener == null) {
		return;
	}
	InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
	for (int i = 0; i < listaInterfacePluginListener.size(); i++) {
		((IInterfacePluginListener)listaInterfacePluginListener.elementAt(i)).fecharInterfacePlugin(ipe);
	}
}
/**
 * Método para buscar a interfacePlugin.
 */
public InterfacePlugin getInterfacePlugin() {
	return interfacePlugin;
}
/**
 * Método para buscar o roteador.
 */
public Roteador getRoteador() {
	return roteador;
}
/**
 * Método para devolver o título
 */
public String getTitle() {
	// This throws NullPointerException if no interfacePlugin has been set.
	return getInterfacePlugin().getDescricao();
}
/**
 * Método que identifica se o painel terá uma borda; retorna true se tiver borda e false se não tiver.
 */
public boolean isBorda() {
	return borda;
}
/**
* Método que identifica se o painel deve ser centralizado; retorna true se for centralizado e false se não for.
*/
public boolean isCentralizado() {
	return centralizado;
}
/**
* Método que identifica se o painel deve ser modal; retorna true se for modal e false se não for.
*/
public boolean isModal() {
	return modal;
}
/**
 * Método para ocultar o painel.
 */
public void ocultar() {
	if (listaInterfacePluginListener == null) {
		return;
	}
	InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
	for (int i = 0; i < listaInterfacePluginListener.size(); i++) {
		((IInterfacePluginListener)listaInterfacePluginListener.elementAt(i)).ocultarInterfacePlugin(ipe);
	}
}
/**
 * Método que popula o painel
 */
public void popular() {
}
/**
 * Método que popula o painel, recebendo um objeto
 */
public void popular(Object meuObjeto) {
}
/**
 * Método para remover um listener do tipo IInterfacePluginListener do componente.
 *@param ipl Listener que será removido.
 */
public void removeInterfacePluginListener(IInterfacePluginListener ipl) {
	if (listaInterfacePluginListener == null) {
		return;
	}
	// removeElement drops only the first occurrence of a listener added more than once.
	listaInterfacePluginListener.removeElement(ipl);
}
/**
 * Método para definir se o painel terá uma borda.
 */
public void setBorda(boolean newBorda) {
	borda = newBorda;
}
/**
 * Método para definir se o painel deve ser centralizado.
 */
public void setCentralizado(boolean newCentralizado) {
	centralizado = newCentralizado;
}
/**
 * Método para definir a interfacePlugin.
 */
public void setInterfacePlugin(InterfacePlugin newInterfacePlugin) {
	interfacePlugin = newInterfacePlugin;
}
/**
* Método para definir se painel deve ser modal.
*/
public void setModal(boolean newModal) {
	modal = newModal;
}
/**
 * Método para definir o roteador.
 */
public void setRoteador(Roteador roteador) {
	this.roteador = roteador;
}
/**
 * Método para definir o titulo do Painel; repassa o título ao container (FramePlugin ou DialogContainerPanelBB).
 */
public void setTitle(String titulo) {
	// Without an interfacePlugin there is nowhere to store the title, so the call is ignored.
	if (getInterfacePlugin() == null) {
		return;
	}
		
	getInterfacePlugin().setDescricao(titulo);

	Component p = getParent();	

	// The loop walks up the container tree to the nearest FramePlugin or DialogContainerPanelBB.
	// If the panel is not yet attached, p ends as null and only the description changes.
	while (p != null && !(p instanceof FramePlugin) && !(p instanceof DialogContainerPanelBB)) {
		p = p.getParent();			
	}
			
	if (p != null) {
		if (p instanceof FramePlugin) {
			((FramePlugin)p).setTituloPainel(getInterfacePlugin());
		} else if (p instanceof DialogContainerPanelBB) { 
			((DialogContainerPanelBB)p).setTitle(titulo);
		}	 
	}
}
}
