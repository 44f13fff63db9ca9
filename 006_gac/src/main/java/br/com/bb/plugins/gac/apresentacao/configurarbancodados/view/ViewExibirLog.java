/*
 * Provides a popup that shows a list of text lines in a read-only text area, with a single close
 * button in a right-aligned bar. The dialog is hidden rather than disposed when closed, so one
 * instance can be cleared, refilled and shown again. The configuration dialog uses it to display
 * connection test output. Although it implements Observer, its update method does nothing.
 */
package br.com.bb.plugins.gac.apresentacao.configurarbancodados.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextAreaLabel;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewExibirLog extends BBJFormPopup implements Observer{
	private static final long serialVersionUID = 1L;

	private JPanel JPanelPrincipal;
	
	private BBJButton btnFechar = null;
	private BBJTextAreaLabel areaLog;
	private JPanel jpBarraBotoes;	
	
	public ViewExibirLog(Frame pai) {
		super(pai);
		
		setTitulo("Area Log");
				
		setSize(625, 830);			

		Centralizar();
		initComponents();
		// HIDE_ON_CLOSE keeps the instance and its text alive after the window's close control is
		// used, matching the hide-only FECHAR button.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

 
	public void update(Observable o, Object arg) {		
		
	}

	private void initComponents(){		
		JPanelPrincipal = new JPanel();
		JPanelPrincipal.setOpaque(false);
		JPanelPrincipal.setLayout(new BorderLayout());
 
		JPanelPrincipal.add(this.getAreaLog(),BorderLayout.CENTER);
	    JPanelPrincipal.add(this.getBarraBotoes(), BorderLayout.SOUTH);
 
		add(JPanelPrincipal);
		
		// The inherited cancel button is hidden because FECHAR is the only action.
		getBtnCancelar().setVisible(false);
	}
	
	@Override
	public JPanel getBarraBotoes(){
		if (jpBarraBotoes == null){
			jpBarraBotoes = new JPanel();
			jpBarraBotoes.setBackground (Color.WHITE);
			jpBarraBotoes.setPreferredSize (new Dimension(0, 40));
			FlowLayout layout = new java.awt.FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			jpBarraBotoes.setLayout (layout); 
			
			jpBarraBotoes.add(getBtnFechar());
		}
		
		return jpBarraBotoes;
	}
	
	public BBJButton getBtnFechar(){
		if (btnFechar == null){
			btnFechar = getBotaoFactory().novoFechar (null); 
			btnFechar.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent evt) {   
						fechar();
					}
				    });
		}
		
		return btnFechar;
	}
								
	/**
	 * Método para fechar, esconder a tela
	 */
	private void fechar(){
		setVisible(false);		
	}
	
	protected BBJTextAreaLabel getAreaLog(){
		// The area is created only when isReferencia reports that areaLog holds no reference, and
		// it is then reused. It is set non-editable so the log cannot be typed into.
		if (!isReferencia(areaLog)) {
			areaLog = new BBJTextAreaLabel("", 1000, 0, 0, true, 0, 0);
			areaLog.setBorder(BorderFactory.createLineBorder (Color.WHITE));
			areaLog.setName ("areaLog");
			areaLog.setEditavel(false);
		}
		return areaLog;
	}	
	
	 
	protected void limparLog(){
		getAreaLog().getJtaAreaTexto().setText("");
	}
	
	protected void exibirLog(ArrayList<String> logs){
		for (int i=0; i<logs.size(); i++){
			getAreaLog().getJtaAreaTexto().setTextLine(i+1, logs.get(i));
		}
	}
	
			
}
