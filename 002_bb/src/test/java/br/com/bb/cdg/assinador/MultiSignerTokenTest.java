/*
 * Builds a SoftHSM2 token once, waits until MultiSigner reports it inserted, then signs on it and
 * checks the signature both with the JCA and with the signer's own verify. A second test checks
 * that a wrong PIN raises SignerLoginException. Both tests share the one signer, which is closed
 * after the class.
 */
package br.com.bb.cdg.assinador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Signature;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Assinatura com o token de teste do SoftHSM2 (scripts/softhsm-token.sh), pelo MultiSigner como
 * a tela de assinatura o usa. O surefire aponta SOFTHSM2_CONF para target/softhsm e
 * LD_LIBRARY_PATH para target; sem softhsm2/opensc instalados o teste e ignorado.
 */
public class MultiSignerTokenTest {

	/**
	 * Created once in criaTokenEDetecta and used by every test; it stays null when the class is
	 * skipped.
	 */
	private static MultiSigner signer;

	@BeforeClass
	public static void criaTokenEDetecta() throws Exception {
		// The class is skipped when either tool is not installed.
		Assume.assumeTrue(new File("/usr/bin/softhsm2-util").exists() && new File("/usr/bin/pkcs11-tool").exists());
		File dir = new File(System.getenv("SOFTHSM2_CONF")).getParentFile();
		// The relative script path means the working directory must be the module folder; the
		// token gets PIN 1234, which the tests use.
		Process p = new ProcessBuilder("sh", "../scripts/softhsm-token.sh", dir.getPath(), "1234").inheritIO().start();
		assertEquals(0, p.waitFor());
		// The link goes next to the token folder, in its parent, so MultiSigner can load the
		// module by that name.
		Path modulo = dir.toPath().resolveSibling("libaetpkss.so");
		// Removing the old link first lets reruns succeed, since createSymbolicLink fails when the
		// target exists.
		Files.deleteIfExists(modulo);
		Files.createSymbolicLink(modulo, new File(dir, "lib/libaetpkss.so").toPath().toAbsolutePath());

		signer = new MultiSigner();
		final CountDownLatch inserido = new CountDownLatch(1);
		signer.detectToken(new SignerTokenListener() {
			public void tokenEvent(Signer s) {
			}

			public void tokenInserted(Signer s) {
				inserido.countDown();
			}

			public void tokenRemoved(Signer s) {
			}
		});
		// Up to 10 s for tokenInserted; without it the tests would run before the token is
		// detected.
		assertTrue(inserido.await(10, TimeUnit.SECONDS));
	}

	@AfterClass
	public static void fecha() {
		// Skips closing when the assumption stopped the class before the signer was created.
		if (signer != null)
			signer.close();
	}

	@Test
	public void assinaNoTokenEAAssinaturaConfereComOCertificado() throws Exception {
		SignerCertificate[] certs = signer.getPublicCerts();
		assertEquals(1, certs.length);
		// Login with the token PIN must happen before sign.
		signer.login("1234".toCharArray());
		byte[] dados = "conteudo da remessa\n".getBytes("ISO-8859-1");

		byte[] assinatura = signer.sign(dados, certs[0]);

		// An independent check: plain SHA1withRSA over the same bytes, using the certificate's
		// public key.
		Signature v = Signature.getInstance("SHA1withRSA");
		v.initVerify(certs[0].getX509Certificate().getPublicKey());
		v.update(dados);
		assertTrue(v.verify(assinatura));
		assertTrue(signer.verify(dados, assinatura, certs[0]));
		signer.logout();
	}

	@Test
	public void pinErradoDaSignerLoginException() throws Exception {
		try {
			signer.login("0000".toCharArray());
			fail();
		} catch (SignerLoginException e) {
			// Only the start of the message is compared.
			assertTrue(e.getMessage().startsWith("O PIN informado é invalido"));
		}
	}
}
