/*
 * Implements the contract by passing the algorithm name "MD5" and the value to the inherited
 * encryptByAlgorithm helper.
 */
package br.com.bb.plugins.gac.util.seguranca.criptografia;

import java.security.NoSuchAlgorithmException;

public class CryptographyMD5 extends CryptographyGeneric implements Cryptography {
	
	public String encrypt(String value) throws NoSuchAlgorithmException {
		return encryptByAlgorithm("MD5", value);
	}
	
}
