package br.com.bb.cdg.assinador;

import static org.junit.Assert.assertEquals;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assume;

/**
 * O token SoftHSM2 dos testes que passam pelas telas (scripts/softhsm-token.sh, na pasta de
 * SOFTHSM2_CONF, com o modulo ligado como target/libaetpkss.so) e a conferencia das assinaturas
 * PKCS#7 que as telas geram.
 */
public class TokenDeTeste {

	/** Cria o token; o teste e ignorado sem display ou sem softhsm2/opensc. */
	public static void criar() throws Exception {
		// Needs both a DISPLAY and a non-headless AWT; otherwise the test is ignored.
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
		// getAbsoluteFile comes first: a bare "softhsm2.conf" has no parent, and getParentFile
		// would return null.
		return new File(System.getenv("SOFTHSM2_CONF")).getAbsoluteFile().getParentFile();
	}

	/** O certificado gravado no token. */
	public static X509Certificate certificado() throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(Files.readAllBytes(new File(pasta(), "cert.der").toPath())));
	}

	/**
	 * Confere uma SignedData PKCS#7 como um verificador padrao: openssl cms -verify, com o
	 * certificado do token como o confiavel (a SignedData traz o certificado do signatario).
	 * @param conteudo o conteudo assinado, ou null quando vem dentro da SignedData
	 * @return o conteudo assinado
	 */
	public static byte[] conferirPKCS7(byte[] der, byte[] conteudo) throws Exception {
		File dir = Files.createTempDirectory("pkcs7").toFile();
		File p7 = new File(dir, "assinatura.p7"), cert = new File(dir, "cert.pem"), saida = new File(dir, "conteudo");
		Files.write(p7.toPath(), der);
		// The certificate is written as PEM for -CAfile. The MIME encoder wraps at 76 characters,
		// as PEM expects.
		Files.write(cert.toPath(), ("-----BEGIN CERTIFICATE-----\n"
				+ java.util.Base64.getMimeEncoder().encodeToString(certificado().getEncoded())
				+ "\n-----END CERTIFICATE-----\n").getBytes("US-ASCII"));
		List<String> cmd = new ArrayList<String>(Arrays.asList("openssl", "cms", "-verify", "-inform", "DER", "-in", p7.getPath(),
				"-CAfile", cert.getPath(), "-binary", "-out", saida.getPath()));
		if (conteudo != null) {
			File dados = new File(dir, "dados");
			Files.write(dados.toPath(), conteudo);
			// Detached signature: the content is passed separately.
			cmd.addAll(Arrays.asList("-content", dados.getPath()));
		}
		// stderr is merged so that one read drains both streams and the failure message includes
		// openssl's errors.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String msg = new String(p.getInputStream().readAllBytes(), "ISO-8859-1");
		assertEquals("openssl cms -verify: " + msg, 0, p.waitFor());
		return Files.readAllBytes(saida.toPath());
	}
}
