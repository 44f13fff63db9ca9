package br.com.bb.cdg.assinador;

/**
 * MultiSigner passes itself as pSigner, not the child signer that raised the event.
 */
public interface SignerTokenListener{
	/**
	 * Ocorre quando nem em um slot possue token.
	 *
	 * @param pSigner Assinador.
	 */
	void tokenEvent( Signer pSigner );

	/**
	 * Ocorre quando algum token eh inserido em algum slot.
	 *
	 * @param pSigner Assinador.
	 */
	void tokenInserted( Signer pSigner );

	/**
	 * Ocorre quando o token eh removido do slot atualmente usado.
	 *
	 * @param pSigner Assinador.
	 */
	void tokenRemoved( Signer pSigner );
}
