/*
 * Declares what a security service offers over UsuarioTO users: starting a session from a user
 * name and password, ending it, returning the current user, auditing an operation, checking a
 * permission string and returning a raw ArrayList.
 */
package br.com.bb.plugins.gac.util.controller.servico;

import br.com.bb.plugins.gac.excecao.BusinessException;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.ArrayList;

public interface SecurityService {
	
	public void auditarUsuario(UsuarioTO usuario,
			String operacao);

	/**
	 * Declares the checked BusinessException, so every caller must catch or rethrow it.
	 */
	public boolean verificarAcesso(UsuarioTO usuario, String Permissao)
			throws BusinessException ;

	public UsuarioTO iniciarSessao(String usuario, String senha)throws BusinessException, Exception ;

	public void encessarSessao();

	public UsuarioTO getUsuarioAtual();
	
	public ArrayList verificaConvenentes();



}
