/*
 * Minimal internal-frame form whose body is a single "FORMULÁRIO BASICO" label. doShow makes it
 * visible before delegating to BasicInternalFrame, and main embeds it in an 800x600 JFrame so it
 * can be viewed on its own.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Formulário Padrão
 * 
 */
public class ViewFormularioBasico extends  BasicInternalFrame {

	/**
	 * Este é o painel JPanel, que possuirá o corpo do formulário.
	 */
	private JPanel panelMain = null; 
	
	public ViewFormularioBasico() {
		super("Formulário Basico", false, false);
		initialize();
	}

	private void initialize() {
		 add(getPanelMain());
	}

	/**
	 * This method initializes panelMain	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setLayout(new BorderLayout());
			panelMain.setOpaque(false);
			panelMain.add(new JLabel("FORMULÁRIO BASICO"), BorderLayout.NORTH);
		}
		return panelMain;
	}
	
	@Override
	public void doShow(Map context) {
		setVisible(true);
		super.doShow(context);
	}
	
	@Override
	public void doClose(Map context) {
		// Unlike doShow, it does not change visibility itself before delegating.
		super.doClose(context);
	}

	public static void main(String[] args) {
		JFrame fra = new JFrame("Teste");
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		ViewFormularioBasico procret = new ViewFormularioBasico();
		// The internal frame is made visible before it is added, because adding it to the JFrame
		// does not show it.
		procret.setVisible(true);
		fra.add(procret);
		fra.setSize(new Dimension(800, 600));
		fra.setVisible(true);
	}
}
