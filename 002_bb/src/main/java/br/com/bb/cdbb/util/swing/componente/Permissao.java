package br.com.bb.cdbb.util.swing.componente;

/**
 * Validates a character typed at a given position of a masked field.
 */
public interface Permissao {

	/*
	 * Método de Implementação de uma classe de validação
	 * Retorna verdadeiro se o filtro foi validado
	 */
	public abstract boolean isPermitted(int intPosicao, char chrValor);

}
