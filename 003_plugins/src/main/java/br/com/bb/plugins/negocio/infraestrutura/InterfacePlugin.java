/*
 * Plain holder describing one interface of a plugin: a code, the name and type of its component,
 * and a description, all strings that start as null. Nothing relates the fields to each other, and
 * each accessor reads or replaces a single field.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class InterfacePlugin {

	private String codigoInterface;
	private String nomeComponenteInterface;
	private String tipoComponenteInterface;
	private String descricao;

	public InterfacePlugin() {
		super();
	}
	public String getCodigoInterface() {
		return codigoInterface;
	}
	public String getDescricao() {
		return descricao;
	}
	public String getNomeComponenteInterface() {
		return nomeComponenteInterface;
	}
	public String getTipoComponenteInterface() {
		return tipoComponenteInterface;
	}
	public void setCodigoInterface(String newCodigoInterface) {
		codigoInterface = newCodigoInterface;
	}
	public void setDescricao(String newDescricao) {
		descricao = newDescricao;
	}
	public void setNomeComponenteInterface(String newNomeComponenteInterface) {
		nomeComponenteInterface = newNomeComponenteInterface;
	}
	public void setTipoComponenteInterface(String newTipoComponenteInterface) {
		tipoComponenteInterface = newTipoComponenteInterface;
	}
}
