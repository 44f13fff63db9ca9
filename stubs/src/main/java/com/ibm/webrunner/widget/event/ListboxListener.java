// Stand-in for com.ibm.webrunner.widget.event.ListboxListener (VisualAge-era AWT widgets): told
// when a MultiColumnListbox row is selected or deselected.
package com.ibm.webrunner.widget.event;

import java.util.EventListener;

public interface ListboxListener extends EventListener {
	void rowSelected(ListboxEvent evento);

	void rowDeselected(ListboxEvent evento);
}
