/*
 * Certificate read through a Signer: identifiers and names, the X.509 certificate, ICP-Brasil
 * holder data with A3 and ICP checks, and its public and private keys.
 */
package br.com.bb.cdg.assinador;

import java.security.cert.X509Certificate;

public interface SignerCertificate{
	Signer getSigner();

	byte[] getID();
	String getLabel();
	String getSubjectName();
	String getIssuerName();
	int getIssuerID();

	X509Certificate getX509Certificate() throws SignerException;
	SignerIcpData getIcpData() throws SignerException;
	boolean isA3() throws SignerException;
	boolean isICP() throws SignerException;

	SignerKey getPublicKey() throws SignerException;
	SignerKey getPrivateKey() throws SignerException;
}
