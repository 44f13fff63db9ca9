package br.com.bb.cdg.assinador.iaik;

import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerKey;

import iaik.pkcs.pkcs11.objects.Key;

/**
 * Classe utilizada para receber objetos do tipo IAIKPrivKey e repassa-los para
 * os assinadores.
 * 
 * Esta incorporada neste classe como informacao de qual certificado esta chave
 * pertence.
 * 
 * Construtor protected para que apenas classes deste pacote criem estes objetos.
 */
public class IAIKSignerKey implements SignerKey{

	private final SignerCertificate mCertificate;
	private final Key mKey;
	
	/**
	 * The certificate is not checked, so it may be null; the key is stored as given and only
	 * handed out inside this package.
	 */
	protected IAIKSignerKey(SignerCertificate certificate, Key key){
		this.mCertificate = certificate;
		this.mKey = key;
	}
	
	/**
	 * Retorna o certificado ao qual esta chave pertence, pode ser nulo, mas
	 * recomenda-se que ele sempre esteja preenchido
	 */
	public SignerCertificate getCertificate() {
		return this.mCertificate;
	}

	/**
	 * Recupera a chave associada a este certificado.
	 * 
	 * Visivel apenas para classes deste pacote.
	 */
	protected Key getKey(){
		return this.mKey;
	}
	
	@Override
	public String toString() {
		// Only the key is printed, wrapped in parentheses; the certificate is left out.
		return new StringBuilder("(")
					.append(this.mKey)
					.append(")")
					.toString();
	}
}
