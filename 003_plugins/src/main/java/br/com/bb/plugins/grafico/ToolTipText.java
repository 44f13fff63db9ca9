/*
 * Marks components that supply hint text for BBToolTip to show.
 */
package br.com.bb.plugins.grafico;

public interface ToolTipText {

	public String getToolTipText();
	public void setToolTipText(String s);
}
