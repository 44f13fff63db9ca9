/*
 * Key tied to a certificate, from which its key material is read.
 */
package br.com.bb.cdg.assinador;

public interface SignerKey{
	SignerCertificate getCertificate();
}
