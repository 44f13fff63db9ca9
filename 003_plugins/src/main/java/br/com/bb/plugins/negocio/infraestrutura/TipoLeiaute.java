/*
 * One layout option offered through IOpcaoLista. The option code is codigoLeiaute and the option
 * description is descricaoLeiaute. The plugin key in codigoPluginFK is reachable only through its
 * own getter, not through the interface.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;

public class TipoLeiaute implements IOpcaoLista {
	private String codigoLeiaute;
	private String codigoPluginFK;
	private String descricaoLeiaute;

	public String getCodigoChoice() {
		return getCodigoLeiaute();
	}

	public String getCodigoLeiaute() {
		return codigoLeiaute;
	}
	public String getCodigoPluginFK() {
		return codigoPluginFK;
	}
	public String getDescricaoChoice() {
		return getDescricaoLeiaute();
	}
	public String getDescricaoLeiaute() {
		return descricaoLeiaute;
	}
	public void setCodigoLeiaute(String newCodigoLeiaute) {
		codigoLeiaute = newCodigoLeiaute;
	}
	public void setCodigoPluginFK(String newCodigoPluginFK) {
		codigoPluginFK = newCodigoPluginFK;
	}
	public void setDescricaoLeiaute(String newDescricaoLeiaute) {
		descricaoLeiaute = newDescricaoLeiaute;
	}

}
