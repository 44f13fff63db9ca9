/*
 * Delegates to the inherited encryptByAlgorithm with the algorithm name "SHA-512", returning its
 * string result.
 */
package br.com.bb.plugins.gac.util.seguranca.criptografia;

import java.security.NoSuchAlgorithmException;

public class CryptographySHA512 extends CryptographyGeneric implements Cryptography {

	public String encrypt(String value) throws NoSuchAlgorithmException {
		return encryptByAlgorithm("SHA-512", value);
	}

}
