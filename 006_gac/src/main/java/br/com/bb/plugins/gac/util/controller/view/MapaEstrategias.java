/*
 * Supplies a raw Map; Plugin holds one as its mapaEstrategia.
 */
package br.com.bb.plugins.gac.util.controller.view;

import java.util.Map;

public interface MapaEstrategias {

	public Map getMapaDeEstrategias();

}
