package br.com.bb.cdbb.util.constante;

/**
 * @class Excecao
 */
public final class Excecao {

	private Excecao() {
	}

	/**
	 * Recupera a mensagem de um campo obrigatório.
	 * 
	 * @return Mensagem formatada de obrigatoriedade.
	 */
	public static String getValidacaoObrigatorio() {
		// Returns a message key, not the message text. The key is resolved elsewhere.
		return "validacao.obrigatorio";
	}
	
	/**
	 * Recupera a mensagem de erro de sistema.
	 * 
	 * @return Chave da mensagem de erro de sistema.
	 */
	public static String getErroDeSistema() {
		// This is the same key as Mensagens.ERRO_DE_SISTEMA, so the two must stay equal.
		return "erro.de.sistema";
	}
	
	public static String getMN021() {
		// This is the same key as Mensagens.MN021.
		return "MN021";
	}
}
