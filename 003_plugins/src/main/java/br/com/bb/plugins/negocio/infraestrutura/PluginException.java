/*
 * Checked exception that carries a numeric error code next to its message; the code is 0 unless
 * the two-argument constructor or the setter sets it.
 */
package br.com.bb.plugins.negocio.infraestrutura;

public class PluginException extends java.lang.Exception {
	/**
	 * Public, so it can also be read or written directly without the accessors.
	 */
	public int codigoErro = 0;
public PluginException() {
	super();
}
public PluginException(String msg) {
	super(msg);
}
public PluginException(String msg, int codigoErro) {
	super(msg);
	setCodigoErro(codigoErro);
}
public int getCodigoErro() {
	return codigoErro;
}
public void setCodigoErro(int newCodigoErro) {
	codigoErro = newCodigoErro;
}
}
