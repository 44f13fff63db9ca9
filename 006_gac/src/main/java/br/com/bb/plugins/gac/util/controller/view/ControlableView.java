/*
 * Contract for screens driven by ViewController, which calls beforeShow and then doShow with the
 * same context map. The three string constants hold their own names as values, and the two int
 * constants are codes for getTipoView and setTipoView.
 */
package br.com.bb.plugins.gac.util.controller.view;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;

import java.util.Map;

public interface ControlableView {
	
	public static final String FRAME_OWNER		= "FRAME_OWNER";
	public static final String IS_MODAL 		= "IS_MODAL";
	public static final String TITLE			= "TITLE";
	
	public static final int GACVIEW = 1;
	public static final int SERVICOVIEW = 2;
	
	int getTipoView();
	
	void setTipoView(int i);
	
	public void beforeShow(Map context);
	
	public void doShow(Map context);
	
	public void doClose(Map context);
	
	public void setFormAnterior(PluginFormAbstrato formAnterior);
	
	public void inicializaTela();
	
	/**
	 * ViewController checks this together with isShowing to decide whether an internal frame is
	 * only brought forward instead of being shown again.
	 */
	public boolean fechada();
	
	
}
