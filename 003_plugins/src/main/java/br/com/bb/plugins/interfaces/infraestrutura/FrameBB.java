package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.Roteador;
import br.com.bb.plugins.negocio.infraestrutura.InterfacePlugin;
import br.com.bb.plugins.persistencia.infraestrutura.ImagemBD;

import java.awt.Frame;
import java.awt.Image;
import java.util.Vector;

/**
 * Extensão da classe Frame para implementação de uma Janela do Plugin.
 * Padrão de Projeto MVC
 */

public class FrameBB extends Frame implements IInterfacePlugin {
	/**
	 * Base frame for plugin windows; tells registered listeners when the window is shown, hidden
	 * or closed.
	 */
	private InterfacePlugin interfacePlugin;
	private Vector listaInterfacePluginListener;	
	public FrameBB() {
		super();
		setIcone();
	}
	
	public FrameBB(String titulo) {
		super(titulo);
		setIcone();
	}
	
	public void addInterfacePluginListener(IInterfacePluginListener ipl) {
		// The listener vector is created lazily, so every notifying method checks it for null
		// first.
		if (listaInterfacePluginListener == null ) 
			listaInterfacePluginListener = new Vector();				
		listaInterfacePluginListener.addElement(ipl);		
	}
	
	/** Sem Implementação */
	public void ativado() {		
	}
	
	/** Sem Implementação */
	public void desativado() {		
	}
	
	/**
	 * Faz com que a interface seja apresentada na tela.
	 */
	public void exibir() {
		// The window is shown before listeners are told, so listeners see it already visible.
		setVisible(true);
		if (listaInterfacePluginListener == null ) return;
		InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
		for (int i=0;i < listaInterfacePluginListener.size(); i++)
			((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).exibirInterfacePlugin(ipe);		
	}
	
	/**
	 * Fecha a Interface.
	 */
	public void fechar() {
		// The frame is disposed before listeners are told; the event is built from the frame after
		// dispose.
		dispose();	
		if (listaInterfacePluginListener == null ) return;
		InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
		for (int i=0;i < listaInterfacePluginListener.size(); i++)
			((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).fecharInterfacePlugin(ipe);
	}
	
	public InterfacePlugin getInterfacePlugin() {
		return interfacePlugin;
	}
	
	public Roteador getRoteador() {
		// Always returns null here and setRoteador ignores its argument.
		return null;
	}
	
	public static void main(String[] args) {
		FrameBB f = new FrameBB();
		f.setSize(200, 200);
		f.setVisible(true);
	}
	
	/**
	 * Ocultar a InterfacePlugin mas não elimina o Frame.
	 */
	public void ocultar() {
		setVisible(false);
		if (listaInterfacePluginListener == null ) return;
		InterfacePluginEvent ipe = new InterfacePluginEvent(this, getInterfacePlugin());
		for (int i=0;i < listaInterfacePluginListener.size(); i++)
			((IInterfacePluginListener) listaInterfacePluginListener.elementAt(i)).ocultarInterfacePlugin(ipe);
	}
	
	/**
	 * Metodo popular.
	 * Observacoes:
	 * - Esta rotina deve popular os objetos existentes na pagina, com os dados
	 *   correspondentes.
	 */
	public void popular() {		
	}
	
	/**
	 * Metodo popular
	 * Observacoes:
	 * - Esta rotina deve popular os objetos existentes na pagina, com os dados
	 *   correspondentes a um objeto especifico.
	 */
	public void popular(Object meuObjeto) {		
	}
	
	public void removeInterfacePluginListener(IInterfacePluginListener ipl) {
		if (listaInterfacePluginListener == null ) return;
		listaInterfacePluginListener.removeElement(ipl);
	}
	
	/**
	 * Função que seta a imagem do icone da aplicação
	 */
	
	private void setIcone() {
		Image i = ImagemBD.obter("bbicone.jpg");
		setIconImage(i);
	}
	
	public void setInterfacePlugin(InterfacePlugin newInterfacePlugin) {
		interfacePlugin = newInterfacePlugin;
	}
	
	public void setRoteador(Roteador newRoteador) {
	}
}
