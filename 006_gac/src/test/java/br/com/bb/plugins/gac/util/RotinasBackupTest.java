package br.com.bb.plugins.gac.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The backup routines run nbackup from the folder they are given; here a shell script stands in
 * for it and notes its arguments and the ISC_USER/ISC_PASSWORD it got.
 */
public class RotinasBackupTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void oBloqueioLevaUsuarioESenhaNoAmbienteENaoNaLinhaDeComando() throws Exception {
		Assume.assumeTrue(new File("/bin/sh").canExecute());
		File nbackup = new File(pasta.getRoot(), "nbackup");
		Files.write(nbackup.toPath(), ("#!/bin/sh\necho \"$@\" > \"$0.args\"\n"
				+ "echo \"$ISC_USER $ISC_PASSWORD\" > \"$0.env\"\n").getBytes("ISO-8859-1"));
		nbackup.setExecutable(true);
		String local = pasta.getRoot().getPath() + File.separator;

		new RotinasBackup(local, local, local, "banco.fdb").BloqueiaDesbloqueiaBanco(RotinasBackup.BLOQUEIO_L);

		assertEquals("-L " + local + "banco.fdb", ler(new File(local, "nbackup.args")));
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		assertTrue(ler(new File(local, "nbackup.env")).equals(config.getNomeUsuario() + " " + config.getSenha()));
	}

	/** A backup whose nbackup cannot be started or ends with an error is not reported as done. */
	@Test
	public void backupQueFalhaNaoDaComoFeito() throws Exception {
		Assume.assumeTrue(new File("/bin/sh").canExecute());
		String local = pasta.getRoot().getPath() + File.separator;
		RotinasBackup rotinas = new RotinasBackup(local, local, local, "banco.fdb");
		assertFalse(rotinas.ExecutaBackupFull()); // no nbackup in the folder
		File nbackup = new File(pasta.getRoot(), "nbackup");
		Files.write(nbackup.toPath(), "#!/bin/sh\nexit 1\n".getBytes("ISO-8859-1"));
		nbackup.setExecutable(true);
		assertFalse(rotinas.ExecutaBackupFull());
		Files.write(nbackup.toPath(), "#!/bin/sh\nexit 0\n".getBytes("ISO-8859-1"));
		assertTrue(rotinas.ExecutaBackupFull());
	}

	@Test
	public void doisBackupsFullSeguidosTemNomesDiferentes() throws Exception {
		String primeiro = RotinasBackup.NomeiaBackup(RotinasBackup.BAK_FULL);
		Thread.sleep(5);
		assertNotEquals(primeiro, RotinasBackup.NomeiaBackup(RotinasBackup.BAK_FULL));
	}

	private static String ler(File arquivo) throws Exception {
		return new String(Files.readAllBytes(arquivo.toPath()), "ISO-8859-1").trim();
	}
}
