/*
 * Shows a minimal internal frame with a placeholder label at the top of a transparent
 * border-layout panel. doShow makes the frame visible before delegating, doClose only delegates,
 * and main embeds the frame in an 800x600 window for a quick preview.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;

import java.awt.Dimension;
import java.util.Map;

@SuppressWarnings("serial")
public class ViewFormularioBasico extends BasicInternalFrame {

	private javax.swing.JPanel panelMain = null;

	public ViewFormularioBasico() {
		super("Formulário Basico", false, false);
		initialize();
	}

	private void initialize() {
		this.add(getPanelMain());
	}

	/**
	 * Created once and cached, so repeated calls return the same panel and the label is added only
	 * once.
	 */
	public javax.swing.JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new javax.swing.JPanel();
			panelMain.setLayout(new java.awt.BorderLayout());
			panelMain.setOpaque(false);

			panelMain.add(new javax.swing.JLabel("FORMULÁRIO BASICO"), java.awt.BorderLayout.NORTH);

		}
		return panelMain;
	}

	@Override
	public void doShow(Map context) {
		this.setVisible(true);
		super.doShow(context);
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	public static void main(String[] args) {
		javax.swing.JFrame fra = new javax.swing.JFrame("Teste");
		fra.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
		br.com.bb.plugins.dbt.util.view.ViewFormularioBasico procret = new br.com.bb.plugins.dbt.util.view.ViewFormularioBasico();
		procret.setVisible(true);
		fra.add(procret);
		fra.setSize(new Dimension(800, 600));
		fra.setVisible(true);

	}

}
