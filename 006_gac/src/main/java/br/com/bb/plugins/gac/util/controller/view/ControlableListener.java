/*
 * Hook that receives a view and an initialisation map; ViewController looks up a listener bean and
 * calls inicialize with the navigation context before showing the view.
 */
package br.com.bb.plugins.gac.util.controller.view;

import java.util.Map;

public interface ControlableListener {
	
	public void setControlableView(ControlableView formAbstrato);
	
	public void inicialize(Map context);

}
