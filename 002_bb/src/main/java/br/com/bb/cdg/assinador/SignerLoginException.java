/*
 * SignerException subtype for login failures, letting callers of Signer.login tell them apart from
 * other signer errors.
 */
package br.com.bb.cdg.assinador;

public class SignerLoginException extends SignerException{
	public SignerLoginException( final String pMessage ){
		super( pMessage );
	}

	public SignerLoginException( final String pMessage,  final Throwable pCause ){
		super( pMessage, pCause );
	}

	public SignerLoginException( final Throwable pCause ){
		super( pCause );
	}
}
