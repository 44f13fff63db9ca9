/*
 * Signs a remessa end to end through the real screens, with one thread running the action and the
 * test thread clicking its dialogs. First the database gets an agency, a PJ convenente with an
 * account, convênio 4321, the remessa and retorno types and remessa 1, whose file name matches the
 * file written to a temporary folder. Digital signing is switched on, then the action runs on its
 * own thread because it blocks on its dialogs. The test thread waits for each dialog with esperar
 * and clicks it. Afterwards it checks that the thread ended, that the signed file replaced the
 * original, and that the row holds the new name.
 */
package br.com.bb.plugins.gac.util.assinaturadigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static br.com.bb.plugins.gac.TelaDeTesteGac.esperar;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.apresentacao.assinaturadigital.form.AssinarArquivoForm;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.factory.FormFactory;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.Base64;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.junit.Assume;
import org.junit.Test;

/**
 * A remessa file chosen on ViewAssinarArquivo is signed by 002's SwingCDGA3 with the SoftHSM2
 * token (scripts/softhsm-token.sh), clicking as the user does (SIM, OK, PIN, OK, FECHAR, and NAO
 * to the co-signature); the signed .A3.REM replaces the file and the remessa row takes its name.
 * Needs a display, softhsm2/opensc, SOFTHSM2_CONF=&lt;dir&gt;/softhsm2.conf and a folder on
 * LD_LIBRARY_PATH at the JVM's start, and the PKCS#11 add-exports of the README; else skipped.
 */
public class UtilAssinaturaDigitalTest extends BancoDeTesteGac {

	@Test
	public void assinaARemessaComOTokenESubstituiOArquivoEONomeNaRemessa() throws Exception {
		// The prerequisite checks come first, so a skipped run leaves the database untouched.
		criarToken();
		String url = url();
		// UPDATE OR INSERT ... MATCHING leaves an existing row in place instead of failing on its
		// key.
		executar(url, "UPDATE OR INSERT INTO AG_IFC (CD_IFC, CD_AG, TX_DCR, DV_AG, IN_TIP_AG) VALUES (1, 1234, 'AGENCIA TESTE', '5', '1') MATCHING (CD_IFC, CD_AG)");
		executar(url, "INSERT INTO PSS (CD_PSS, CD_TIP_PSS, TX_NM) VALUES (?, 2, ?)", 9101, "EMPRESA ASSINA");
		executar(url, "INSERT INTO CMPT_PJ (CD_PSS) VALUES (?)", 9101); // a PJ, as the configuration file saves a convenente
		executar(url, "INSERT INTO CVNT (CD_PSS_CVNT, TX_IDFR, CD_TIP_DOC, IN_EST_CVNT) VALUES (?, 'CNPJ', 2, '1')", 9101);
		executar(url, "INSERT INTO CC_CLI (CD_CC, CD_PSS, CD_IFC, CD_AG, IN_EST_CC, DV_CC) VALUES (?, ?, 1, 1234, '1', '0')", 9101L, 9101);
		executar(url, "INSERT INTO CVN (NR_CVN, CD_PSS_CVNT, TX_IDFR_SRVC, CD_IFC, CD_AG, CD_CC, VL_LIM, TX_DCR_CVN, IN_EST_CVN)"
				+ " VALUES (?, ?, 'GAC', 1, 1234, ?, 0, 'CONVENIO ASSINA', '1')", 4321, 9101, 9101L);
		executar(url, "UPDATE OR INSERT INTO TIP_RMS (CD_TIP_RMS, TX_DCR, IN_EST_TIP_RMS) VALUES (1, 'Remessa', '1') MATCHING (CD_TIP_RMS)");
		executar(url, "UPDATE OR INSERT INTO TIP_RTN (TX_TIP_RTN, TX_DCR, IN_EST_TIP_RTN) VALUES ('A', 'Aguardando retorno', '1') MATCHING (TX_TIP_RTN)");
		// The file name must match the file written below so the action can find this row and
		// rename it.
		executar(url, "INSERT INTO RMS (NR_RMS, NR_CVN, CD_PSS_CVNT, TX_IDFR_SRVC, DT_RMS, CD_TIP_RMS, TX_TIP_RTN, CD_CC, CD_IFC, CD_AG, VL_RMS, TX_NM_ARQ)"
				+ " VALUES (1, ?, ?, 'GAC', ?, 1, 'A', ?, 1, 1234, 10, ?)", 4321, 9101, new Date(System.currentTimeMillis()), 9101L, "GAC.4321.1.REM");

		File pasta = Files.createTempDirectory("remessa").toFile();
		File remessa = new File(pasta, "GAC.4321.1.REM");
		byte[] original = "0REMESSA DE TESTE 4321\n9000002\n".getBytes("ISO-8859-1");
		Files.write(remessa.toPath(), original);
		FacadeFactory.getInstancia().novoAssinaturaDigitalFacade().salvarAssinaturaDigital(Boolean.TRUE);

		final AssinarArquivoForm form = (AssinarArquivoForm) FormFactory.getInstancia().novoAssinarArquivoForm();
		form.setCaminhoArquivo(remessa.getPath());
		// executar stays blocked until its dialogs are answered, so it cannot run on the thread
		// that clicks them.
		Thread tela = new Thread(new Runnable() {
			public void run() {
				try {
					ActionFactory.getInstancia().novoAssinarArquivoAction().executar(form);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		tela.start();
		clicar("SIM");
		esperar(JLabel.class, "Emitido para:");
		clicar("OK");
		final JPasswordField senha = (JPasswordField) esperar(JPasswordField.class, null);
		// The PIN is set on the event thread, as Swing requires; it is the same 1234 passed to the
		// token script.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				senha.setText("1234");
			}
		});
		clicar("OK");
		esperar(JLabel.class, "O arquivo ");
		clicar("FECHAR");
		clicar("NAO"); // no co-signature
		// The join is bounded at 20 seconds, and the next assertion turns a hang into a failure.
		tela.join(20000);

		assertFalse(tela.isAlive());
		File assinado = new File(pasta, "GAC.4321.1.A3.REM");
		assertFalse(remessa.exists());
		// The signed file is Base64 text, and the MIME decoder accepts its line breaks.
		String pkcs7 = new String(Base64.getMimeDecoder().decode(Files.readAllBytes(assinado.toPath())), "ISO-8859-1");
		assertTrue("a SignedData traz o conteudo da remessa", pkcs7.contains(new String(original, "ISO-8859-1")));
		assertEquals("GAC.4321.1.A3.REM", consultar("SELECT TX_NM_ARQ FROM RMS WHERE NR_CVN = ?", 4321));
	}

	/** The token of scripts/softhsm-token.sh in the folder of SOFTHSM2_CONF, its module linked on LD_LIBRARY_PATH. */
	private static void criarToken() throws Exception {
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		Assume.assumeTrue(new File("/usr/bin/softhsm2-util").exists() && new File("/usr/bin/pkcs11-tool").exists());
		String conf = System.getenv("SOFTHSM2_CONF");
		String bibliotecas = System.getenv("LD_LIBRARY_PATH");
		Assume.assumeTrue("SOFTHSM2_CONF e LD_LIBRARY_PATH", conf != null && bibliotecas != null);
		// The check passes only if jdk.crypto.cryptoki exports its wrapper package to this test's
		// module; a missing module gives false.
		Assume.assumeTrue("PKCS#11 add-exports", ModuleLayer.boot().findModule("jdk.crypto.cryptoki")
				.map(m -> m.isExported("sun.security.pkcs11.wrapper", UtilAssinaturaDigitalTest.class.getModule())).orElse(false));
		File dir = new File(conf).getAbsoluteFile().getParentFile();
		// The script is found three levels above the working directory.
		File script = new File(System.getProperty("user.dir"), "../../../scripts/softhsm-token.sh");
		Process p = new ProcessBuilder("sh", script.getPath(), dir.getPath(), "1234").inheritIO().start();
		assertEquals(0, p.waitFor());
		// The JVM reads LD_LIBRARY_PATH at start, so the module is linked into the first folder
		// listed there.
		Path modulo = new File(bibliotecas.split(":")[0], "libaetpkss.so").toPath().toAbsolutePath();
		Path alvo = new File(dir, "lib/libaetpkss.so").toPath().toAbsolutePath();
		// When both paths are the same, deleting the first would remove the script's own module,
		// so nothing is linked.
		if (!modulo.equals(alvo)) {
			Files.deleteIfExists(modulo);
			Files.createSymbolicLink(modulo, alvo);
		}
	}

	/**
	 * The helper waits for the button with this text, then clicks it on the event thread and
	 * returns once the click has been handled.
	 */
	private static void clicar(String texto) throws Exception {
		final AbstractButton botao = (AbstractButton) esperar(AbstractButton.class, texto);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}
}
