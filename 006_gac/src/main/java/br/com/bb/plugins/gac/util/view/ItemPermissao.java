/*
 * Defines the contract for a node in a tree of permission items. Children are added and looked up
 * through a map keyed by string, and they can be hidden, shown or toggled. Each node also carries
 * an integer level, an id, a text, a plugin TO, a marked flag, an inactive flag and action
 * listeners.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

import java.awt.event.ActionListener;
import java.util.Map;

public interface ItemPermissao {
	public void addChild(ItemPermissao filho);
	public boolean hasChildren();
	public Map<String,ItemPermissao> getChildren();
	public void HideChildren();
	public void ShowChildren();
	public void ShowOrHide();
	public int getNivel();
	public void setNivel(int nivel);
	public void setNivel(int nivel, boolean pagar);
	public String getId();
	public void setId(String id);
	public void setVisible(boolean selected);
	public void setExpanded(boolean selected);
	public void validate();
	public void addActionListener(ActionListener treeListner);
	public String getTexto();
	public void setTexto(String texto);
	public PluginTOAbstrato getPluginTOAbstrato();
	public void setMarcado(boolean selected);
	public boolean isMarcado();
	public boolean isInativo();
	public void setInativo(boolean inativo);
	public boolean hasChildrenComTexto();

}
