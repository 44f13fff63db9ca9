/*
 * Receives progress as current, final and initial integer values.
 */
package br.com.bb.util;

public interface ProgressoListener {
	
	public abstract void setValorAtual( int value );
	public abstract void setValorFinal( int max );
	public abstract void setValorInicial( int min );

}
