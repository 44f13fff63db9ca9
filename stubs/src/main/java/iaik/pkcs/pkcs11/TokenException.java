// Stand-in for iaik.pkcs.pkcs11.TokenException of the IAIK PKCS#11 wrapper (not served by any
// registry): base of the wrapper's checked exceptions.
package iaik.pkcs.pkcs11;

public class TokenException extends Exception {

	public TokenException(String message) {
		super(message);
	}

	public TokenException(String message, Throwable cause) {
		super(message, cause);
	}
}
