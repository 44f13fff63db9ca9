/*
 * A user made of a key code, a name and a stored password text, offered as a list option with the
 * key as code and the name as description. The password text is stored as produced by
 * Criptografia.cifrar, and both checks pass it through Criptografia.decifrar before comparing.
 */
package br.com.bb.plugins.negocio.infraestrutura;

import br.com.bb.plugins.beans.IOpcaoLista;
import br.com.bb.plugins.utilitarios.Criptografia;

public class Usuario implements IOpcaoLista {

	private String codigoChave;
	private String textoSenha;
	private String nomeUsuario;

	/**
	 * Order matters: the current password must match, ignoring case, or a Throwable is thrown;
	 * then the new one needs at least 6 characters. Only after both checks is the new password
	 * stored, so a failure leaves the old one in place. Success always returns true.
	 */
	public boolean alterarSenha(String senhaAtual, String novaSenha) 
			throws Throwable {
		if (!senhaAtual.equalsIgnoreCase(Criptografia.decifrar(getTextoSenha())))
			throw new Throwable("Senha atual não confere!");
		if (novaSenha.length() < 6)
			throw new Throwable("Senha necessita ter no mínimo 6 dígitos");
		setTextoSenha(Criptografia.cifrar(novaSenha));
		return true;
	}
public String getCodigoChave() {
	return codigoChave;
}

public String getCodigoChoice() {
	return getCodigoChave();
}

public String getDescricaoChoice() {
	return getNomeUsuario();
}

public String getNomeUsuario() {
	return nomeUsuario;
}
public String getTextoSenha() {
	return textoSenha;
}
public void setCodigoChave(String newCodigoChave) {
	codigoChave = newCodigoChave;
}
public void setNomeUsuario(String newNomeUsuario) {
	nomeUsuario = newNomeUsuario;
}
public void setTextoSenha(String newTextoSenha) {
	textoSenha = newTextoSenha;
}
	/**
	 * The comparison ignores case, so "abcdef" is accepted for a stored "ABCDEF"; a null argument
	 * throws NullPointerException.
	 */
	public boolean verificarSenha(String textoSenha) {
		if (textoSenha.equalsIgnoreCase(Criptografia.decifrar(getTextoSenha())))
			return true;
		else
			return false;
	}
}
