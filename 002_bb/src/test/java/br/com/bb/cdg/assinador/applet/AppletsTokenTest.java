/*
 * Runs each of the three signer applets inside ExemploNavegadorAssinador against the SoftHSM2
 * token, with the example playing the user, and then checks the scripts the applet sent to the
 * page and what its getter returns. Each test opens one applet in its own temporary folder and
 * closes it afterwards.
 */
package br.com.bb.cdg.assinador.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.bb.cdg.assinador.TokenDeTeste;

import java.io.File;
import java.nio.file.Files;
import java.security.Signature;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.Hex;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * As tres applets no exemplo que faz a parte do navegador, com o token SoftHSM2: o exemplo faz a
 * parte do usuario (arquivo, PIN, OK da pagina). Precisa de display e de softhsm2/opensc; sem
 * eles e ignorado.
 */
public class AppletsTokenTest {

	/**
	 * The last script each applet sends to the page when it finishes.
	 */
	private static final String TERMINOU = "javascript: appletTerminated(true);";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * One per test; fecha closes it after each test.
	 */
	private ExemploNavegadorAssinador navegador;

	@BeforeClass
	public static void criaToken() throws Exception {
		// Skips the whole class when there is no display or the SoftHSM2/OpenSC tools are missing.
		TokenDeTeste.criar();
	}

	@After
	public void fecha() {
		// Null when abrir failed or was never reached.
		if (navegador != null)
			navegador.fechar();
	}

	private void abrir(BaseSignerApplet applet, String dado) throws Exception {
		Map<String, String> parametros = new HashMap<String, String>();
		parametros.put("c", "");
		parametros.put("d", dado);
		parametros.put("botao", "enviar");
		parametros.put("msg", "teste");
		navegador = ExemploNavegadorAssinador.abrir(applet, parametros, pasta.getRoot());
	}

	@Test
	public void signAppletAssinaOTextoEAAssinaturaConfere() throws Exception {
		// The data ends in '#'; the verification below uses the text without it, so that character
		// is not part of what gets signed.
		abrir(new SignApplet(), "Pagamento de R$ 10,00#");

		// PIN 1234, no file to choose, and at most 30 s.
		navegador.fazerParteDoUsuario("1234", null, 30000);

		// The exact order of the scripts is checked, not only the final one.
		assertEquals(Arrays.asList("javascript: confirmaAssinador=1;", "javascript: trocaBotaoAction('enviar');", TERMINOU),
				navegador.getScripts());
		Signature v = Signature.getInstance("SHA1withRSA");
		v.initVerify(TokenDeTeste.certificado().getPublicKey());
		v.update("Pagamento de R$ 10,00".getBytes("ISO-8859-1"));
		// getSignedData returns the bare RSA signature as hex.
		assertTrue(v.verify(Hex.decode((String) navegador.chamar("getSignedData"))));
	}

	@Test
	public void signFileAppletAssinaOArquivoEscolhido() throws Exception {
		File arquivo = pasta.newFile("pagamentos.txt");
		byte[] conteudo = "pagamento 1\npagamento 2\n".getBytes("ISO-8859-1");
		Files.write(arquivo.toPath(), conteudo);
		abrir(new SignFileApplet(), null);

		navegador.fazerParteDoUsuario("1234", arquivo, 30000);

		assertTrue(navegador.getScripts().contains(TERMINOU));
		// The file content is passed separately, so openssl checks it as detached content against
		// the SignedData.
		TokenDeTeste.conferirPKCS7(Hex.decode((String) navegador.chamar("getSignedData")), conteudo);
	}

	@Test
	public void collectAppletDevolveOCertificadoDoTokenEmBase64() throws Exception {
		abrir(new CollectApplet(), null);

		// Collecting the certificate needs neither a PIN nor a file.
		navegador.fazerParteDoUsuario(null, null, 30000);

		assertTrue(navegador.getScripts().contains(TERMINOU));
		// getCert must equal the Base64 of the token certificate's DER encoding.
		assertEquals(new String(Base64.encode(TokenDeTeste.certificado().getEncoded())), navegador.chamar("getCert"));
	}
}
