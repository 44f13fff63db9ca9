// Stand-in for com.ibm.webrunner.widget.ListboxColumn (VisualAge-era AWT widgets): caption, width in
// pixels, visibility, alignment and sorter of one MultiColumnListbox column.
package com.ibm.webrunner.widget;

import com.ibm.webrunner.util.SelectionSorter;

public class ListboxColumn {
	private String label;
	private int width = 100;
	private boolean visible = true;
	private SelectionSorter sorter;
	private Alignment alignment = Alignment.LEFT;

	public ListboxColumn(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public SelectionSorter getSorter() {
		return sorter;
	}

	public void setSorter(SelectionSorter sorter) {
		this.sorter = sorter;
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}
}
