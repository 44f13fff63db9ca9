/*
 * Integer action-message codes: INICIALIZANDO to SENHA_ERRO run 0 to 13 without breaks, and two
 * more codes sit outside that run.
 */
package br.com.bb.cdbb.util.constante;

/**
 * @class Acao
 */
public class Acao {

	/**
	 * Mensagens de acao.
	 */
	public static final int INICIALIZANDO = 0;
	public static final int CARTAO_ERRO_REMOVER = 1;
	public static final int CARTAO_PROCURAR = 2;
	public static final int CERTIFICADOS_LISTAR = 3;
	public static final int GERANDO_ARQUIVO = 4;
	public static final int GERANDO_ARQUIVO_FALHA = 5;
	public static final int GERANDO_ARQUIVO_SUCESSO = 6;
	public static final int LEITORA_ERRO = 7;
	public static final int PROCESSO_CANCELADO = 8;
	public static final int PROCESSO_FINALIZADO = 9;
	public static final int SENHA_CERTIFICADO = 10;
	public static final int SENHA_ERRO_TENTATIVA = 11;
	public static final int SENHA_EXPIROU = 12;
	public static final int SENHA_ERRO = 13;
	
	
	/**
	 * Shares 0 with INICIALIZANDO, so one switch over these codes cannot have a case label for
	 * both.
	 */
	public static final int AGUARDE = 0;
	
	
	
	
	/**
	 * Not final, so it is no compile-time constant: it starts at 0, any code may reassign it, and
	 * it cannot be a switch case label.
	 */
	public static int PROCESSO_INTERRPOMPIDO;
	

}
