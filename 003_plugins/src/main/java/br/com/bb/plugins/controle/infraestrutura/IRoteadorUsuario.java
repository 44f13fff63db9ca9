package br.com.bb.plugins.controle.infraestrutura;

/**
 * <p><b>Título:</b>Interface <code>Roteador de Acesso a Usuário</code>. </p>
 * <p><b>Descrição:</b> Descreve a especificação dos serviços de acesso ao usuário.</p>
 * <p><b>Pacote/Projeto:</b> br.com.bb.plugins.controle.infraestrutura
 */

public interface IRoteadorUsuario {

	public RoteadorUsuario getRoteadorUsuario(); 
	
	/**
	 * Rejects the user by throwing; returning normally means access is granted.
	 */
	public void validarAcesso(String pUsuario, String pSenha) throws Throwable;
}
