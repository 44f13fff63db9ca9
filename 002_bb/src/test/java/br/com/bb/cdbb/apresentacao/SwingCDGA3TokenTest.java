/*
 * Signs files through the SwingCDGA3 screen, using a test token created once per class, and covers
 * success, a wrong PIN, cancelling mid-sign, a vanished input file and a failing write. Successful
 * runs produce a Base64 PKCS#7 file whose signed content, checked by TokenDeTeste.conferirPKCS7,
 * equals the original bytes. Screen tests proceed by waiting for a label text and clicking buttons
 * by caption, then joining the screen thread for up to 10 seconds.
 */
package br.com.bb.cdbb.apresentacao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import br.com.bb.cdg.assinador.TokenDeTeste;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;

import javax.swing.JLabel;

import org.bouncycastle.util.encoders.Base64;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Assinatura de um arquivo pela tela do SwingCDGA3 com o token SoftHSM2, clicando como o usuario.
 * Precisa de display (o .ci/run exporta o DISPLAY de um Xvfb) e de softhsm2/opensc; sem eles e
 * ignorado.
 */
public class SwingCDGA3TokenTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@BeforeClass
	public static void criaToken() throws Exception {
		TokenDeTeste.criar();
	}

	@Test
	public void assinaPelaTelaEOA3REMConfereComOCertificadoDoToken() throws Exception {
		File arquivo = pasta.newFile("remessa.REM");
		// A fixed two-line payload encoded as ISO-8859-1, so the byte comparison after verifying
		// does not depend on the platform charset.
		byte[] original = "0REMESSA TESTE\n9000002\n".getBytes("ISO-8859-1");
		Files.write(arquivo.toPath(), original);

		String a3 = AssinaturaPelaTela.assinar(arquivo, "1234");

		// An input ending in .REM has that suffix replaced: remessa.REM gives remessa.A3.REM.
		assertEquals(new File(pasta.getRoot(), "remessa.A3.REM").getPath(), a3);
		assertArrayEquals(original, TokenDeTeste.conferirPKCS7(Base64.decode(Files.readAllBytes(new File(a3).toPath())), null));
	}

	@Test
	public void arquivoSemFinalREMGanhaUmA3REMProprioComOConteudo() throws Exception {
		File arquivo = pasta.newFile("remessa.txt");
		byte[] original = "0REMESSA TESTE\n9000002\n".getBytes("ISO-8859-1");
		Files.write(arquivo.toPath(), original);

		String a3 = AssinaturaPelaTela.assinar(arquivo, "1234");

		// Any other suffix is kept and .A3.REM is appended: remessa.txt gives remessa.txt.A3.REM.
		assertEquals(new File(pasta.getRoot(), "remessa.txt.A3.REM").getPath(), a3);
		assertArrayEquals(original, TokenDeTeste.conferirPKCS7(Base64.decode(Files.readAllBytes(new File(a3).toPath())), null));
	}

	@Test
	public void pinErradoMostraATelaDeSenhaInvalida() throws Exception {
		Thread tela = AssinaturaPelaTela.abrir(pasta.newFile("remessa.REM"));
		// "0000" is a wrong PIN here, since "1234" signs successfully in the other tests.
		AssinaturaPelaTela.informarSenha("0000");

		AssinaturaPelaTela.esperar(JLabel.class, "Senha inválida");

		// This click order backs out of the screen. Afterwards the thread must have ended and no
		// output file may exist.
		AssinaturaPelaTela.clicar("CANCELAR");
		AssinaturaPelaTela.clicar("FECHAR");
		AssinaturaPelaTela.clicar("NAO");
		tela.join(10000);
		assertFalse(tela.isAlive());
		assertFalse(new File(pasta.getRoot(), "remessa.A3.REM").exists());
	}

	@Test
	public void cancelarDuranteAAssinaturaNaoGravaNemMostraSucesso() throws Exception {
		// Um FIFO como arquivo: a assinatura fica na leitura ate' o teste escrever nele.
		File arquivo = new File(pasta.getRoot(), "remessa.REM");
		// Requires mkfifo to exit with 0. Reading a FIFO blocks until something writes to it,
		// which holds the signing thread in its read.
		assertEquals(0, new ProcessBuilder("mkfifo", arquivo.getPath()).start().waitFor());
		Thread tela = AssinaturaPelaTela.abrir(arquivo);
		AssinaturaPelaTela.informarSenha("1234");

		Thread assinatura = null;
		// Finds the signing thread by its class's simple name, since the test has no other handle
		// on it.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals("ThreadGerarRemessa"))
				assinatura = t;
		assertNotNull(assinatura);

		AssinaturaPelaTela.clicar("CANCELAR");
		AssinaturaPelaTela.esperar(JLabel.class, "Processo Interrompido");
		// Writing the payload releases the blocked read, so the cancelled thread can run to its
		// end.
		Files.write(arquivo.toPath(), "0REMESSA TESTE\n9000002\n".getBytes("ISO-8859-1"));
		assinatura.join(10000);

		// Terminou sem popup de erro (que a prenderia), sem gravar e sem trocar a tela.
		assertFalse(assinatura.isAlive());
		assertFalse(new File(pasta.getRoot(), "remessa.A3.REM").exists());
		// The interrupted label must still be showing after the thread ends.
		AssinaturaPelaTela.esperar(JLabel.class, "Processo Interrompido");
		AssinaturaPelaTela.clicar("FECHAR");
		AssinaturaPelaTela.clicar("NAO");
		tela.join(10000);
		assertFalse(tela.isAlive());
	}

	@Test
	public void arquivoQueSumiuMostraATelaDeFalhaDepoisDoErro() throws Exception {
		// O arquivo escolhido nao existe mais quando a assinatura vai le-lo.
		Thread tela = AssinaturaPelaTela.abrir(new File(pasta.getRoot(), "remessa.REM"));
		AssinaturaPelaTela.informarSenha("1234");

		AssinaturaPelaTela.esperar(JLabel.class, "<html>Erro ao processar arquivo");
		AssinaturaPelaTela.clicar("FECHAR");
		AssinaturaPelaTela.esperar(JLabel.class, "Erro ao gerar remessa");
		AssinaturaPelaTela.clicar("FECHAR");
		tela.join(10000);
		assertFalse(tela.isAlive());
		// A failed run must leave the signed flag false.
		assertFalse(SwingCDGA3.get().isArquivoAssinado());
	}

	@Test
	public void gravacaoDoA3QueFalhaNaoDeixaOArquivoPelaMetade() throws Exception {
		File arquivo = pasta.newFile("remessa.REM");
		Files.write(arquivo.toPath(), "0REMESSA TESTE\n9000002\n".getBytes("ISO-8859-1"));
		// O disco cheio: a gravacao do A3 cria o arquivo e falha ao escrever.
		File a3 = new File(pasta.getRoot(), "remessa.A3.REM");
		// Writes to /dev/full fail with a no-space error, so creating the A3 file succeeds and
		// writing to it fails.
		Files.createSymbolicLink(a3.toPath(), Paths.get("/dev/full"));
		Thread tela = AssinaturaPelaTela.abrir(arquivo);
		AssinaturaPelaTela.informarSenha("1234");

		AssinaturaPelaTela.esperar(JLabel.class, "<html>Erro ao processar arquivo");
		AssinaturaPelaTela.clicar("FECHAR");
		AssinaturaPelaTela.esperar(JLabel.class, "Erro ao gerar remessa");
		// NOFOLLOW_LINKS checks the link itself, so this passes only if the link was removed.
		assertFalse(Files.exists(a3.toPath(), LinkOption.NOFOLLOW_LINKS));
		AssinaturaPelaTela.clicar("FECHAR");
		tela.join(10000);
		assertFalse(tela.isAlive());
	}
}
