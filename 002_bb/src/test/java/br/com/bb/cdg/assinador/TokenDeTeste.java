package br.com.bb.cdg.assinador;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.junit.Assume;

/**
 * O token SoftHSM2 dos testes que passam pelas telas (scripts/softhsm-token.sh, na pasta de
 * SOFTHSM2_CONF, com o modulo ligado como target/libaetpkss.so) e a conferencia das assinaturas
 * PKCS#7 que as telas geram.
 */
public class TokenDeTeste {

	/** Cria o token; o teste e ignorado sem display ou sem softhsm2/opensc. */
	public static void criar() throws Exception {
		Assume.assumeTrue(System.getenv("DISPLAY") != null && !GraphicsEnvironment.isHeadless());
		Assume.assumeTrue(new File("/usr/bin/softhsm2-util").exists() && new File("/usr/bin/pkcs11-tool").exists());
		File dir = pasta();
		Process p = new ProcessBuilder("sh", "../scripts/softhsm-token.sh", dir.getPath(), "1234").inheritIO().start();
		assertEquals(0, p.waitFor());
		Path modulo = dir.toPath().resolveSibling("libaetpkss.so");
		Files.deleteIfExists(modulo);
		Files.createSymbolicLink(modulo, new File(dir, "lib/libaetpkss.so").toPath().toAbsolutePath());
	}

	private static File pasta() {
		return new File(System.getenv("SOFTHSM2_CONF")).getAbsoluteFile().getParentFile();
	}

	/** O certificado gravado no token. */
	public static X509Certificate certificado() throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Files.readAllBytes(new File(pasta(), "cert.der").toPath())));
	}

	/**
	 * Confere uma SignedData PKCS#7: traz o certificado do token, e a assinatura do signatario
	 * (SHA1withRSA sobre o conteudo, como PKCS7.generatePKCS7Signature a monta) confere com ele.
	 * @param conteudo o conteudo assinado, ou null quando vem dentro da SignedData
	 * @return o conteudo assinado
	 */
	public static byte[] conferirPKCS7(byte[] der, byte[] conteudo) throws Exception {
		X509Certificate cert = certificado();
		ContentInfo ci = ContentInfo.getInstance(new ASN1InputStream(der).readObject());
		assertEquals(PKCSObjectIdentifiers.signedData, ci.getContentType());
		SignedData sd = SignedData.getInstance(ci.getContent());
		assertArrayEquals(cert.getEncoded(), sd.getCertificates().getObjectAt(0).getDERObject().getEncoded());
		if (conteudo == null)
			conteudo = ((ASN1OctetString) sd.getContentInfo().getContent()).getOctets();
		SignerInfo si = SignerInfo.getInstance(sd.getSignerInfos().getObjectAt(0));
		Signature v = Signature.getInstance("SHA1withRSA");
		v.initVerify(cert.getPublicKey());
		v.update(conteudo);
		assertTrue("a assinatura nao confere com o certificado do token", v.verify(si.getEncryptedDigest().getOctets()));
		return conteudo;
	}
}
