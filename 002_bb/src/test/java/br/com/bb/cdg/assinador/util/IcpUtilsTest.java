/*
 * Generates a self-signed certificate whose subject alternative name holds an otherName of a
 * chosen OID carrying DADOS_PF, plus one certificate policy of a chosen OID, and checks what
 * IcpUtils reads from it. Covered: CPF and PIS taken from the otherName, null for a different
 * otherName OID, the A3 check on the policy, and the CN taken from the encoded subject.
 */
package br.com.bb.cdg.assinador.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.X509Extensions;
import org.bouncycastle.x509.X509V3CertificateGenerator;
import org.junit.Test;

import br.com.bb.cdg.assinador.SignerIcpData;

public class IcpUtilsTest {

	// nascimento(8) + CPF(11) + PIS(11) + RG(11)
	private static final String DADOS_PF = "01011980" + "12345678901" + "10987654321" + "00000123456";

	/**
	 * Each call makes a new RSA key pair, so every certificate is distinct; the serial number is
	 * always 1.
	 */
	private static X509Certificate certificado(String oidOtherName, String politica) throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(1024);
		KeyPair kp = kpg.generateKeyPair();
		X509V3CertificateGenerator gen = new X509V3CertificateGenerator();
		// The same name is both issuer and subject, so the certificate signs itself.
		X500Principal dn = new X500Principal("CN=FULANO DE TAL:12345678901, O=ICP-Brasil");
		gen.setSerialNumber(BigInteger.ONE);
		gen.setIssuerDN(dn);
		gen.setSubjectDN(dn);
		// Valid from one minute ago to one hour from now, so it is valid while the test runs.
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 3600000));
		gen.setPublicKey(kp.getPublic());
		gen.setSignatureAlgorithm("SHA1withRSA");
		// The otherName is the OID followed by an explicit [0] tag around an octet string holding
		// DADOS_PF in ISO-8859-1.
		DERSequence otherName = new DERSequence(new ASN1Encodable[] { new DERObjectIdentifier(oidOtherName),
				new DERTaggedObject(true, 0, new DEROctetString(DADOS_PF.getBytes("ISO-8859-1"))) });
		gen.addExtension(X509Extensions.SubjectAlternativeName, false,
				new GeneralNames(new GeneralName(GeneralName.otherName, otherName)));
		gen.addExtension(X509Extensions.CertificatePolicies, false,
				new DERSequence(new PolicyInformation(new DERObjectIdentifier(politica))));
		// The generated certificate is parsed again through IcpUtils.parseCert, which is the path
		// the code under test uses.
		return IcpUtils.parseCert(gen.generate(kp.getPrivate()).getEncoded());
	}

	@Test
	public void loadCertDataLeOsDadosDaPessoaDoOtherNameIcp() throws Exception {
		SignerIcpData dados = IcpUtils.loadCertData(certificado("2.16.76.1.3.1", "2.16.76.1.2.3.1"));
		// The CPF is DADOS_PF characters 8 to 18 and the PIS characters 19 to 29, right after the
		// eight birth-date digits.
		assertEquals("12345678901", dados.getCPF());
		assertEquals("10987654321", dados.getPIS());
	}

	@Test
	public void loadCertDataIgnoraCertificadoSemOtherNameDePessoaFisica() throws Exception {
		// The same data under OID 2.16.76.1.3.3 yields null instead of partial data.
		assertNull(IcpUtils.loadCertData(certificado("2.16.76.1.3.3", "2.16.76.1.2.3.1")));
	}

	@Test
	public void isA3AceitaSomentePoliticaDoArcoA3() throws Exception {
		// The two policies differ only in the fifth arc, 3 against 1, and only the one with 3 is
		// taken as A3.
		assertTrue(IcpUtils.isA3(certificado("2.16.76.1.3.1", "2.16.76.1.2.3.5")));
		assertFalse(IcpUtils.isA3(certificado("2.16.76.1.3.1", "2.16.76.1.2.1.5")));
	}

	@Test
	public void extractFieldNameDevolveOCnDoTitular() throws Exception {
		X509Certificate cert = certificado("2.16.76.1.3.1", "2.16.76.1.2.3.1");
		// The whole CN comes back, including the ":12345678901" suffix, read from the DER-encoded
		// subject.
		assertEquals("FULANO DE TAL:12345678901",
				IcpUtils.extractFieldName(cert.getSubjectX500Principal().getEncoded()));
	}
}
