/*
 * Console demo that runs one fixed sample string through three implementations in turn, reusing
 * one interface-typed variable, and prints each labelled result.
 */
package br.com.bb.plugins.gac.util.seguranca.criptografia;

import java.security.NoSuchAlgorithmException;

public class TestarCriptografia {
	
	/**
	 * A NoSuchAlgorithmException from any encrypt call leaves main and stops the prints still
	 * pending.
	 */
	public static void main(String[] args) throws NoSuchAlgorithmException {
		String texto = "brasil";
		
		Cryptography cryptography = new CryptographyMD5();
		System.out.println("MD5: " + cryptography.encrypt(texto));

		cryptography = new CryptographySHA256();
		System.out.println("SHA-256: " + cryptography.encrypt(texto));

		cryptography = new CryptographySHA512();
		System.out.println("SHA-512: " + cryptography.encrypt(texto));
	}
}
