/*
 * A horizontal strip of twelve buttons labeled with alphabetical ranges, from the full "A-Z"
 * through "U-Z", aligned right inside a transparent inner panel on a white background.
 * habilitarBotoes and desabilitarBotoes switch all the buttons together and record the state that
 * isBotoesHabilitado reports. No action listeners are attached to the buttons here. The key and
 * focus handlers are empty, and getAcao returns null.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.swing.IAcao;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Faixa de botões com intervalos alfabéticos de clientes
 *
 */
public class BBJFaixaClientes extends JPanel implements IAcao, KeyListener, FocusListener {

	
	private static final long serialVersionUID = 788866096112029378L;
	private BBJButton jToggleButtonAZ = new BBJButton("A-Z",false);
	private BBJButton jToggleButtonAB = new BBJButton("A-B",false);
	private BBJButton jToggleButtonCD = new BBJButton("C-D",false);
	private BBJButton jToggleButtonEF = new BBJButton("E-F",false);
	private BBJButton jToggleButtonGH = new BBJButton("G-H",false);
	private BBJButton jToggleButtonIJ = new BBJButton("I-J",false);
	private BBJButton jToggleButtonKL = new BBJButton("K-L",false);
	private BBJButton jToggleButtonMN = new BBJButton("M-N",false);
	private BBJButton jToggleButtonOP = new BBJButton("O-P",false);
	private BBJButton jToggleButtonQR = new BBJButton("Q-R",false);
	private BBJButton jToggleButtonST = new BBJButton("S-T",false);
	private BBJButton jToggleButtonUZ = new BBJButton("U-Z",false);
	
	private BBJEstilos estilolabel;
	private JPanel buttonPane;
	/**
	 * Reports only the result of the last habilitarBotoes or desabilitarBotoes call; the
	 * constructor does not change the buttons' enabled state.
	 */
	private boolean isHabilitado = false;
	/**
	 * Used by the FlowLayout both between buttons and at the edges; the vertical gap is fixed at
	 * 10 px.
	 */
	private int gapHorizontal;
	private Color corFundo = new Color(255, 255, 255);
	
	public BBJFaixaClientes(int gapHorizontal) {
		super();
		this.gapHorizontal = gapHorizontal;
		estilolabel = BBJEstilos.TEXTOBOTAO;
		initialize();
	}
	
	private void initialize()
	{
		this.setBackground(corFundo);
		
		buttonPane = new JPanel();
		
		FlowLayout flw = new FlowLayout(FlowLayout.RIGHT,gapHorizontal ,10);
		
        buttonPane.setLayout(flw);
        buttonPane.setOpaque(false);
        buttonPane.add(jToggleButtonAZ);
        buttonPane.add(jToggleButtonAB);
        buttonPane.add(jToggleButtonCD);
        buttonPane.add(jToggleButtonEF);
        buttonPane.add(jToggleButtonGH);
        buttonPane.add(jToggleButtonIJ);
        buttonPane.add(jToggleButtonKL);
        buttonPane.add(jToggleButtonMN);
        buttonPane.add(jToggleButtonOP);
        buttonPane.add(jToggleButtonQR);
        buttonPane.add(jToggleButtonST);
        buttonPane.add(jToggleButtonUZ);
        
        add(buttonPane);
		
        // JComponent clamps alignment values to the range 0 to 1, so 10 becomes 1.0, which means
        // right alignment inside an enclosing BoxLayout.
        this.setAlignmentX((float) 10);
        
        
        // A BoxLayout has to be built with the container it lays out, so it is created with this
        // panel; it lays out the single button panel along the X axis.
        BoxLayout box = new BoxLayout(this, BoxLayout.X_AXIS);
        this.setLayout(box);
        
	}
	
	public void habilitarBotoes(){
		this.isHabilitado = true;
		habilitarDesabilitarBotoes(isHabilitado);
	}
	
	/**
	 * Applies the same enabled state to each of the twelve buttons.
	 */
	private void habilitarDesabilitarBotoes(boolean habilitar){
		this.jToggleButtonAZ.setEnabled(habilitar);
		this.jToggleButtonAB.setEnabled(habilitar);
		this.jToggleButtonCD.setEnabled(habilitar);
		this.jToggleButtonEF.setEnabled(habilitar);
		this.jToggleButtonGH.setEnabled(habilitar);
		this.jToggleButtonIJ.setEnabled(habilitar);
		this.jToggleButtonKL.setEnabled(habilitar);
		this.jToggleButtonMN.setEnabled(habilitar);
		this.jToggleButtonOP.setEnabled(habilitar);
		this.jToggleButtonQR.setEnabled(habilitar);
		this.jToggleButtonST.setEnabled(habilitar);
		this.jToggleButtonUZ.setEnabled(habilitar);
	}
	
	public void desabilitarBotoes(){
		this.isHabilitado = false;
		habilitarDesabilitarBotoes(isHabilitado);
	}

	public boolean isBotoesHabilitado(){
		return this.isHabilitado;
	}
	
	/**
	 * These empty methods only satisfy KeyListener and FocusListener; nothing in this class
	 * registers the panel as a listener.
	 */
	public void keyPressed(KeyEvent e) {}
	
	public void keyReleased(KeyEvent e) {}
	
	public void keyTyped(KeyEvent e) {}
	
	public void focusGained(FocusEvent e) {}
	
	public void focusLost(FocusEvent e) {}
	
	/**
	 * Returns null; this strip supplies no action for the IAcao contract.
	 */
	public PluginActionAbstrato getAcao()
	{
		return null;
	}
}
