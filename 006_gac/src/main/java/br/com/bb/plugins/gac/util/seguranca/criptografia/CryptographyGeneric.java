package br.com.bb.plugins.gac.util.seguranca.criptografia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest of a text under a JCA algorithm, given as lowercase hexadecimal (two digits per byte).
 */
public abstract class CryptographyGeneric {

	protected String encryptByAlgorithm(String algorithm, String value) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance(algorithm);
		// UTF-8 is fixed, so the digest does not depend on the platform's default charset.
		byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
		StringBuilder hexa = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The 0xF mask drops the sign bits a negative byte carries after the shift: byte 0xA7
			// gives "a" then "7".
			hexa.append(Character.forDigit((b >> 4) & 0xF, 16));
			hexa.append(Character.forDigit(b & 0xF, 16));
		}
		return hexa.toString();
	}
}
