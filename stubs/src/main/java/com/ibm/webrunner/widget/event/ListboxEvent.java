// Stand-in for com.ibm.webrunner.widget.event.ListboxEvent (VisualAge-era AWT widgets): the row a
// MultiColumnListbox selected or deselected; the source is the listbox.
package com.ibm.webrunner.widget.event;

import java.util.EventObject;

public class ListboxEvent extends EventObject {
	private int linha;

	public ListboxEvent(Object origem, int linha) {
		super(origem);
		this.linha = linha;
	}

	public int getRow() {
		return linha;
	}
}
