package br.com.bb.cdg.assinador;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>Esta interface fornece uma maneira de uma aplicação acessar diferentes esquemas
 * de assinatura digital por meio de um {@link OutputStream} criptografado Ex.: HSM,
 * SmartCard, etc.
 *
 */
public interface Signer{

	// ****************************************************************************************************************************
	// Gerenciamento de estado

	/**
	 * Verifica se o token está ativo.
	 *
	 * @return <b>true</b> se o token está ativo, ou <b>false</b>
	 * 		caso contrário.
	 */
	boolean isActive();

	/**
	 * Verifica se a senha do token deve ser inserida.
	 *
	 * @return <b>true</b> se a senha deve ser inserida, ou <b>false</b> caso
	 * 		contrário.
	 */
	boolean isLogginNeeded();

	/**
	 * Autentica o usuário.
	 *
	 * @param pPIN Senha do usuário.
	 */
	void login( char[] pPIN ) throws SignerLoginException, SignerException;

	/**
	 * Desautentica o usuario.
	 *
	 * @throws SignerException
	 */
	void logout() throws SignerException;

	// ****************************************************************************************************************************
	// Certificados

	SignerCertificate[] getPublicCerts() throws SignerException;
	/**
	 * MultiSigner forwards this call and every call below to its current signer, so they need an
	 * inserted token there.
	 */
	SignerCertificate getPublicCert( String pKeyAlias,  byte[] pID ) throws SignerException;

	// ****************************************************************************************************************************
	// Criptografia
	byte[] encrypt( byte[] pData,  SignerKey pKey ) throws SignerException;
	/**
	 * Each operation has a byte-array form and a stream form; MultiSigner forwards both unchanged.
	 */
	void encrypt( InputStream pDataSource,  OutputStream pOutputStream,  SignerKey pPublicKey ) throws SignerException;
	/**
	 * In BaseSigner the byte-array form uses the RSA public key of the key's certificate with
	 * PKCS#1 v1.5 padding.
	 */
	byte[] decrypt( byte[] pEncryptedData,  SignerKey pPrivateKey ) throws SignerException;
	void decrypt( InputStream pEncryptedDataSource,  OutputStream pOutputStream,  SignerKey pPrivateKey ) throws SignerException;

	// ****************************************************************************************************************************
	// PKCS7
	byte[] sign( byte[] pData,  SignerCertificate pCertChain ) throws SignerException;
	byte[] sign( InputStream pData,  SignerCertificate pCertChain ) throws SignerException;
	boolean verify( byte[] pData,  byte[] pSignature,  SignerCertificate pCertChain ) throws SignerException;
	boolean verify( InputStream pDataIn,  byte[] pSignature,  SignerCertificate pCertChain ) throws SignerException;

	// ****************************************************************************************************************************
	// Outros

	void detectToken( SignerTokenListener pListener );

	/**
	 * In MultiSigner this closes every child signer and drops the current one.
	 */
	void close();
}
