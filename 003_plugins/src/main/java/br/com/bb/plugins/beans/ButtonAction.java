/*
 * A button built from a BBMenuItem, using its image, label and description as tooltip, and keeping
 * the item for later retrieval.
 */
package br.com.bb.plugins.beans;

public class ButtonAction extends BBPluginButtonPlus{

	String texto_;
	BBMenuItem menu_;

	public ButtonAction() {
		super();
	}

	public ButtonAction(BBMenuItem menuItem) {
		super(menuItem.getImagem());
		texto_ = menuItem.getLabel();
		this.setToolTipText(menuItem.getTextoDescricao());

		menu_ = menuItem;
	}
	
	public BBMenuItem getBBMenuItem(){
		return menu_;
	}	

	BBPluginIcone icone_;

	public BBPluginIcone getIcone() {
		return icone_;
	}

	public String getTexto() {
		return texto_;
	}
}
