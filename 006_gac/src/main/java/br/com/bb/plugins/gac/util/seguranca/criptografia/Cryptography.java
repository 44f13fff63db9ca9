/*
 * Single-method contract that turns a text value into an encoded string.
 */
package br.com.bb.plugins.gac.util.seguranca.criptografia;

import java.security.NoSuchAlgorithmException;

public interface Cryptography {

	public String encrypt(String value) throws NoSuchAlgorithmException;
	
}
