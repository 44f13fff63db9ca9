package br.com.bb.plugins.beans;

/**
 * Implemented by components that expose an editable tooltip string.
 */
public interface ToolTipText {
	/**
	 * Returns the tooltipText property (java.lang.String).
	 * @return The tooltipText property value.
	 */
	String getToolTipText();
	/**
	 * Set the toolTipText property (java.lang.String).
	 * @param arg New value for the property.
	 */
	void setToolTipText(java.lang.String arg);
}
