/*
 * Satisfies both ControlableListener and Swing ActionListener, so it can be registered wherever
 * either type is expected. It keeps no view or context reference between calls.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.controller.view.ControlableListener;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

/**
 * Listener sem acao: todos os metodos tem implementacao vazia.
 */
public class ViewRestaurarSistemaListener implements ControlableListener, ActionListener  {

	public void inicialize(Map context) {        
	}

	public void setControlableView(ControlableView view) {
	}

	public void actionPerformed(ActionEvent arg0) {
	}

}
