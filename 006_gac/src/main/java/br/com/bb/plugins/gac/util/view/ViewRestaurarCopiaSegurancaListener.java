/*
 * Implements ControlableListener and ActionListener with methods that do nothing, so initializing
 * it, attaching a view or sending it an action changes no state.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

public class ViewRestaurarCopiaSegurancaListener implements ControlableListener,
		ActionListener {

	public void inicialize(Map context) {
		
	}

	public void setControlableView(ControlableView view) {
		
	}

	public void actionPerformed(ActionEvent arg0) {
		
	}
	
	

}
