/*
 * Implements each SecurityService method with a body that does nothing or returns a fixed value:
 * null for the user, session and list methods and false for the access check, while the permission
 * string comes from AbstractService.
 */
package br.com.bb.plugins.gac.util.controller.servico;

import br.com.bb.plugins.gac.excecao.BusinessException;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;

import java.util.ArrayList;

public class SecurityServiceImpl extends AbstractService implements SecurityService  {



	public void auditarUsuario(UsuarioTO usuario, String operacao) {
		
		
	}

	public void encessarSessao() {
		
		
	}

	public UsuarioTO getUsuarioAtual() {
		return null;
	}

	public UsuarioTO iniciarSessao(String usuario, String senha)
			throws BusinessException, Exception {
		// Returns null for any user name and password, so a caller never receives a UsuarioTO from
		// here.
		return null;
	}

	public ArrayList verificaConvenentes() {
		return null;
	}

	public boolean verificarAcesso(UsuarioTO usuario, String Permissao)
			throws BusinessException {
		// Returns false for every user and permission.
		return false;
	}

}
