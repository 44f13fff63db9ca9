/*
 * An AWT List in BBCor input colors that registers with BBToolTip when given non-empty tooltip
 * text. It also offers a helper that pads text into fixed-width columns for list rows.
 */
package br.com.bb.plugins.beans;

import java.awt.Color;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Componente de lista
 */
public class BBPluginList extends List implements ToolTipText {

	/**
	 * This field is either null or a listener chain, and fireItemStateChanged forwards events to
	 * it.
	 */
	protected transient ItemListener aItemListener = null;
	
	//interface de tooltip
	private String toolTipText;
	
	public BBPluginList() {
		super();
		initialize();
	}

	public BBPluginList(int rows) {
		super(rows);
		initialize();
	}

	public BBPluginList(int rows, boolean multipleMode) {
		super(rows, multipleMode);
		initialize();
	}

	/**
	 * A null listener means there is nobody to notify, so the event is dropped.
	 */
	protected void fireItemStateChanged(ItemEvent e) {
		if (aItemListener == null)
			return;

		aItemListener.itemStateChanged(e);
	}

	public String getToolTipText() {
		return toolTipText;
	}

	private void initialize() {
		
		super.setBackground(BBCor.getCorFundoComponenteEntrada());
		super.setForeground(BBCor.getCorTextoComponenteEntrada());
	}

	/**
	 * The cor argument is unused; the color applied is BBCor.getCorAtual().
	 */
	public void setBackground(BBCor cor) throws Throwable {
		super.setBackground(BBCor.getCorAtual());
	}

	public void setBackground(Color color) {

	}

	public void setForeground(BBCor cor) throws Throwable {
		super.setForeground(BBCor.getCorAtual());

	}

	public void setForeground(Color color) {

	}

	public void setToolTipText(String newToolTipText) {
		toolTipText = newToolTipText;

		if (toolTipText != null && toolTipText.length() > 0) {
			BBToolTip.addBBToolTip(this);
		}
	}

	/**
	 * Formata uma string tabelada (não compatível com formatação Swing)
	 * 
	 * @param string
	 *            texto a formatar
	 * @param tab
	 *            tamanho da tabulação
	 * @return String
	 */
	public String tabularString(String string, int tab) {

		// The text is trimmed, prefixed with two spaces, then padded on the right up to tab
		// characters. For example, "abc" with tab 8 becomes "  abc" (length 5) plus 3 spaces. Text
		// already at or over tab is returned unpadded and untruncated, and a null string throws at
		// trim.
		string = "  "+string.trim();
		int tamanho = string.length();

		if (tamanho < tab) {
			for (int i = 0; i < (tab - tamanho); i++) {
				string += " ";
			}
			return string;
		} else {
			return string;
		}
	}

}
