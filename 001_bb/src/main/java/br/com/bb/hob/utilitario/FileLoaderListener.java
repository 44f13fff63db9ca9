/*
 * Single-method callback receiving a FileLoader.InfoLeitura through bytesArrived.
 */
package br.com.bb.hob.utilitario;

public interface FileLoaderListener {

	void bytesArrived(FileLoader.InfoLeitura info);
}
