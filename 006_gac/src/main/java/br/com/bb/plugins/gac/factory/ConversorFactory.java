/*
 * Eager singleton whose three methods each create a new converter on every call and return it
 * typed only as IConversor; which converter a caller gets depends only on the method called.
 */
package br.com.bb.plugins.gac.factory;

import br.com.bb.plugins.gac.util.parserarquivo.conversor.ConversorDeStringParaData;
import br.com.bb.plugins.gac.util.parserarquivo.conversor.ConversorDeStringParaNumerico;
import br.com.bb.plugins.gac.util.parserarquivo.conversor.ConversorDeStringParaString;
import br.com.jalvedor.generico.conversor.instancia.IConversor;

public final class ConversorFactory {
	private static ConversorFactory instancia = new ConversorFactory();

	/**
	 * The instance is built when the class is initialised.
	 */
	public static ConversorFactory getInstancia() {
		return instancia;
	}

	public IConversor novoConversorDeStringParaString() {
		return new ConversorDeStringParaString();
	}

	public IConversor novoConversorDeStringParaNumerico() {
		return new ConversorDeStringParaNumerico();
	}

	public IConversor novoConversorDeStringParaData() {
		return new ConversorDeStringParaData();
	}
}
