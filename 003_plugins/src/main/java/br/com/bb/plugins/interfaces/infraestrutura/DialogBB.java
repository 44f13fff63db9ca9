package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;

import java.util.Vector;

/**
 * Base dialog that sets the shared background, listens to its own window events, and notifies the
 * registered plugin listeners when it is shown, hidden or disposed.
 */
public class DialogBB extends java.awt.Dialog implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePlugin,java.awt.event.WindowListener {

	private br.com.bb.plugins.controle.infraestrutura.Roteador roteador;
    private br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin interfacePlugin;
    private java.util.Vector listaInterfacePluginListener;
	
	public	DialogBB(java.awt.Frame frame) {
		super(frame);
		this.setBackground(BBCor.getCorFundo());
		addWindowListener(this);
	}
	public	DialogBB(java.awt.Frame frame, String string) {
		super(frame, string);
		this.setBackground(BBCor.getCorFundo());
		addWindowListener(this);
	}
	public	DialogBB(java.awt.Frame frame, String string, boolean flag) {
		super(frame, string, flag);
		this.setBackground(BBCor.getCorFundo());
		addWindowListener(this);
	}
	public	DialogBB(java.awt.Frame frame, boolean flag) {
		super(frame, flag);
		this.setBackground(BBCor.getCorFundo());
		addWindowListener(this);
	}
	/**
	 * Adiciona um listener de eventos da interface
	 * @param ipl listener a adicionar
	 */
	public void addInterfacePluginListener(IInterfacePluginListener ipl) {
		// The listener list is created lazily, so every notifying method has to handle a null list
		// by skipping notification.
		if (listaInterfacePluginListener == null) {
			listaInterfacePluginListener = new Vector();
		}
		// Nothing stops the same listener being added twice, and a duplicate is then notified
		// twice.
		listaInterfacePluginListener.addElement(ipl);
	}
	public void ativado() {
        
	}
	public void desativado() {
        
	}
	public void dispose() {
		// The window is released before listeners are told it closed. With no listeners
		// registered, it just disposes.
		super.dispose();
        if (listaInterfacePluginListener == null) {
            return;
        }
        br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent ipe = new br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent(this, getInterfacePlugin());
        for (int i=0; i < listaInterfacePluginListener.size(); i++) {
            ((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).fecharInterfacePlugin(ipe);
        }
	}
	/**
	 * Exibe a janela
	 */
	public void exibir() {
        // When no listener is registered, the dialog is shown without notification.
        if (listaInterfacePluginListener == null) {
            this.setVisible(true);
            return;
        }
        br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent ipe = new br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent(this, getInterfacePlugin());
        for (int i=0; i < listaInterfacePluginListener.size(); i++) {
            ((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).exibirInterfacePlugin(ipe);
        }
		// The listeners are notified before the window becomes visible. For a modal dialog,
		// setVisible blocks until it closes.
		this.setVisible(true);
	}
	public void fechar() {
		this.dispose();
	}
	/**
	 * Devolve a referência ao objeto Plugin que controla a interface
	 * @return Referência ao objeto Plugin que controla esta interface
	 */
	public InterfacePlugin getInterfacePlugin() {  
		return interfacePlugin;
	}
	/**
	 * Devolve a referência ao roteador
	 * @return Referência ao roteador
	 */
	public Roteador getRoteador() {
		return roteador;
	}
	/**
	 * Oculta a janela
	 */
	public void ocultar() {
		// The window is hidden first and listeners are notified afterwards. Unlike exibir, hiding
		// happens even with no listeners.
		this.repaint();
		this.setVisible(false);
        if (listaInterfacePluginListener == null) {
            return;
        }
        br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent ipe = new br.com.bb.plugins.interfaces.infraestrutura.InterfacePluginEvent(this, getInterfacePlugin());
        for (int i=0; i < listaInterfacePluginListener.size(); i++) {
            ((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).ocultarInterfacePlugin(ipe);
        }
	}
	public void popular() {
	}
	public void popular(java.lang.Object meuObjeto) {
        
	}
	/**
	 * Remove um listener de eventos da interface
	 * @param ipl listener a remover
	 */
	public void removeInterfacePluginListener(IInterfacePluginListener ipl) {
		if (listaInterfacePluginListener == null) {
			return;
		}
		// This removes only the first occurrence of the listener.
		listaInterfacePluginListener.removeElement(ipl);
	}
	/**
	 * Define a referência ao objeto Plugin que controla a interface
	 * @param Referência ao objeto Plugin que controla esta interface
	 */
	public void setInterfacePlugin(InterfacePlugin newInterfacePlugin) {   
		interfacePlugin = newInterfacePlugin;
	}
	/**
	 * Define a referência ao roteador
	 * @param Referência ao roteador
	 */
	public void setRoteador(Roteador newRoteador) {
		roteador = newRoteador;
	}
	public void windowActivated(java.awt.event.WindowEvent e) {
		// The activation hook is called every time the window gains activation. Subclasses
		// override ativado().
		ativado();
	}
	public void windowClosed(java.awt.event.WindowEvent e) {
        
	}
	public void windowClosing(java.awt.event.WindowEvent e) {
        
	}
	public void windowDeactivated(java.awt.event.WindowEvent e) {
        
	}
	public void windowDeiconified(java.awt.event.WindowEvent e) {
        
	}
	public void windowIconified(java.awt.event.WindowEvent e) {
        
	}
	public void windowOpened(java.awt.event.WindowEvent e) {
        
	}
}
