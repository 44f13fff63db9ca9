/*
 * Keeps a list of plugin entries that setPlugins supplies; until then it holds the shared
 * immutable empty list.
 */
package br.com.bb.plugins.gac.util.swing.menu;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PluginsTable {
    List plugins = Collections.EMPTY_LIST;
    
    /**
     * Setter da lista de plugins.
     * @param thePlugis List
     */
    public void setPlugins(List thePlugis){
        // A null list fails here with NullPointerException before the field changes.
        Iterator iter = thePlugis.iterator();
        while(iter.hasNext()){
            Object o = iter.next();
            if(o instanceof ItemPluginBean){
                ItemPluginBean bean = (ItemPluginBean)o;
            }
        }
        // Keeps the caller's own list, not a copy.
        plugins = thePlugis;
    }
    
    public void init(){
        
    }
}
