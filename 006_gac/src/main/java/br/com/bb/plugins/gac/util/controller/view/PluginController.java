/*
 * Holds the list of Plugin descriptors kept in the Spring bean named extension-point.plugins.table
 * and finds one by name. getInstance goes through ApplicationContextFactory on each call, so the
 * first use may build the whole context.
 */
package br.com.bb.plugins.gac.util.controller.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PluginController {
	List<Plugin> plugins = new ArrayList<Plugin>();
	
	/**
	 * Replaces the default empty list with the given one, which is then used as given.
	 */
	public void setPlugins(List<Plugin> thePlugins){
		this.plugins = thePlugins;
	}
	
	public void init(){
		
	}
	public static PluginController getInstance() {
		return (PluginController)ApplicationContextFactory.getInstance().getApplicationContext().getBean("extension-point.plugins.table");
	}
	
	public static Plugin getPlugin(String s_nome){
		// Linear search returning the first plugin whose getNome equals s_nome, or null when none
		// does; a listed plugin with a null name throws NullPointerException.
		for (Iterator<Plugin> iter=getInstance().getPlugins().iterator();iter.hasNext();){
			Plugin plugin = iter.next();
			if (plugin.getNome().equals(s_nome)) {
				return plugin;
			}
		}
		return null;
	}

	public List<Plugin> getPlugins() {
		return plugins;
	}

}
