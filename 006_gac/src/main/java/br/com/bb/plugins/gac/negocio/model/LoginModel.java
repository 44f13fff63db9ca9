/*
 * Decides whether the system is in its first-access state by checking the stored credentials of
 * the account named ADMIN, which are looked up through an injected ManterUsuarioModel.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.Criptografia;

public class LoginModel {

	private FacadeFactory facadeFactory;

	private ManterUsuarioModel manterUsuarioModel;

	public boolean verificaPrimeiroAcesso() {
		boolean primeiroAcesso = false;
		try {
			// Any Exception is printed and any other Throwable is swallowed, so a failure always
			// leaves the answer false.
			try {
				UsuarioTO usuario = new UsuarioTO();
				usuario.setTextoNomeUsuarioSistema("ADMIN");
				UsuarioTO usuario2 = getManterUsuarioModel().listarPorNome(usuario);
				// The stored password is decrypted and compared ignoring case with the account's
				// own name. A match means the initial credentials were never changed.
				String senha = Criptografia.decifrar(usuario2.getTextoSenha());
				if (senha.equalsIgnoreCase("ADMIN")) {
					primeiroAcesso = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
		}
		return primeiroAcesso;
	}

	public FacadeFactory getFacadeFactory() {
		return facadeFactory;
	}

	public void setFacadeFactory(FacadeFactory facadeFactory) {
		this.facadeFactory = facadeFactory;
	}

	public ManterUsuarioModel getManterUsuarioModel() {
		return manterUsuarioModel;
	}

	public void setManterUsuarioModel(ManterUsuarioModel manterUsuarioModel) {
		this.manterUsuarioModel = manterUsuarioModel;
	}

}
