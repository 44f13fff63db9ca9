package br.com.bb.cdg.assinador.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DEREncodable;
import org.bouncycastle.asn1.DERInteger;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DEROutputStream;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.util.ASN1Dump;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;

/**
 * Classe utilitária para geração de uma assinatura no formato <i>PCKS7</i>. 
 * Esta modalidade de assinatura digital, ao contrário do formato <i>XMLDSIG</i>,
 * é somente binária. 
 */
public class PKCS7 {

	/**
	 * Cria uma assinatura no formato <i>PKCS7</i>.
	 * 
	 * @param sign assinatura como uma seqüência de bytes.
	 * @param data conteúdo a ser assinado.
	 * @param cert certificado utilizado para assinatura.
	 * @return assinatura no formato <i>PKCS7</i>.
	 * @throws IOException caso ocorra alguma falha na leitura ou
	 * escrita (gravação).
	 * @throws CertificateEncodingException caso o certificado não
	 * possua dados necessários para a assinatura.
	 */
	public static byte[] generatePKCS7Signature(byte[] sign, byte[] data, X509Certificate cert) throws IOException, CertificateEncodingException
	{
		// Create algorithmIdentifier for sha-1
		AlgorithmIdentifier digAlg = new AlgorithmIdentifier(
			X509ObjectIdentifiers.id_SHA1
			);

		// Create an algorithmIdentifier for rsa
		AlgorithmIdentifier digAlgEnc = new AlgorithmIdentifier(
			PKCSObjectIdentifiers.rsaEncryption
			);

		// Convert byte array to an ASN1Sequence certificate
		ASN1Sequence certAsn1 = (ASN1Sequence)new ASN1InputStream(new ByteArrayInputStream(cert.getEncoded())).readObject();
		// The issuer and serial are taken from the re-parsed structure, so the SignerInfo
		// identifies exactly the certificate placed in the certificates set.
		X509CertificateStructure certStr = new X509CertificateStructure(certAsn1);

		// Create issuer from certificate
		IssuerAndSerialNumber isn = new IssuerAndSerialNumber(
			certStr.getIssuer(),
			certStr.getSerialNumber()
			);

		//Create an SignerInformation object
		SignerInfo signerinfo = new SignerInfo(
			new DERInteger(1),									// Signerinformationversion
			isn,												// Issuer and serial number
			digAlg,												// Digestalgorithm
			null,												// Authenticated attributes: none, the signature is over the content
			digAlgEnc,											// Digestalgorithm encrypted	
			new DEROctetString(sign),							// Signature
			null												// Unauthenticated
		);

		//The DER version
		DERInteger version = new DERInteger(1);
			
		//Digestalgorithm as a ASN1Set
		ASN1Set digestAlgorithms = new DERSet(new AlgorithmIdentifier[] { digAlg });

		//The content, not signed.
		ContentInfo contentInfo = new ContentInfo(PKCSObjectIdentifiers.data, data == null ? null : new DEROctetString(data));

		//Certificates as ASN1Set
		ASN1Set certificates = new DERSet(new ASN1Encodable[] { certAsn1 });
		
		//SignerInformation as ASN1Set
		ASN1Set signerInfos = new DERSet(new SignerInfo[] { signerinfo });
			
		//SignedData block
		SignedData signedData = new SignedData(version, digestAlgorithms, contentInfo, certificates, null, signerInfos);
			
		//ContentInfo block
		ContentInfo body = new ContentInfo(PKCSObjectIdentifiers.signedData, signedData);
		
		//Write the contentinfo object to a byte array
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DEROutputStream dout = new DEROutputStream(out);
		// DER output gives a single deterministic encoding of the ContentInfo.
		dout.writeObject(body);
		
		dout.close();

		//Return the byte array
		return out.toByteArray();
	}
    
	/**
	 * Método utilitário para impressão da estrutura ASN.1 de
	 * uma assinatura e gravação em arquivo. Útil para debug.
	 * 
	 * @param file nome do arquivo.
	 * @param der assinatura.
	 * @throws IOException caso ocorra alguma falha na
	 * gravação.
	 */
	public static void printPKCS7Signature(String file, DEREncodable der) throws IOException {
		// Writes the dump as text and the DER as a .p7 file into a fixed directory; an existing
		// file of either name is overwritten.
		String dump = ASN1Dump.dumpAsString(der);

		System.out.println(dump);
		
		{
			FileOutputStream out = new FileOutputStream(
				new File(new File("/Desenvolvimento/max/pkcs7/"), file), false);

			out.write(dump.getBytes());
			out.close();
		}
		
		{
			DEROutputStream dout = new DEROutputStream(
				new FileOutputStream(				
					new File(new File("/Desenvolvimento/max/pkcs7/"), file + ".p7"), false));
			
			dout.writeObject(der);
			dout.close();
		}
	}

	/**
	 * Parses the SignedData and reads its first SignerInfo, but always returns null.
	 */
	public static byte[]
	contentPKCS7Signature(
                      byte[]     sign,
						X509Certificate cert) throws IOException
	{

		// Convert byte array to an ASN1Sequence certificate
		ASN1Sequence certAsn1 = (ASN1Sequence)new ASN1InputStream(new ByteArrayInputStream(sign)).readObject();
		SignedData signedData = new SignedData(certAsn1);
		DERSet derSet = (DERSet)signedData.getSignerInfos();
		SignerInfo signerinfo = (SignerInfo) derSet.getObjectAt(0);
		return null;	
	
	}
	

	private PKCS7() {
	}
}
