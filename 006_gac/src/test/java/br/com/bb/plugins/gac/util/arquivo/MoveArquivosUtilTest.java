/*
 * Checks the static movers retorno, contrato and remessa against the folders in the shared
 * settings. The Downloads tests redirect the user.home system property, which the movers use to
 * find ~/Downloads, and @After puts it back so later tests in the same JVM see the real home
 * folder. The remessa test instead points the settings at fresh folders and ages files with
 * setLastModified.
 */
package br.com.bb.plugins.gac.util.arquivo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.bb.plugins.gac.BancoDeTesteGac;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/** The background mover (the tasks AlarmeUtil schedules) on the folders of the test settings. */
public class MoveArquivosUtilTest extends BancoDeTesteGac {

	/**
	 * JUnit builds a new instance for each test, so this holds the value from before that test
	 * changed it.
	 */
	private final String casaOriginal = System.getProperty("user.home");

	@After
	public void voltarCasa() {
		System.setProperty("user.home", casaOriginal);
	}

	/** ~/Downloads/*.ret → retorno, ~/Downloads/cnfbb*.bbt → contratos, other files stay. */
	@Test
	public void moveDownloads() throws Exception {
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		File casa = new File(pasta(), "casa");
		File downloads = new File(casa, "Downloads");
		downloads.mkdirs();
		new File(config.getDirRetorno()).mkdirs();
		new File(config.getDirContrato()).mkdirs();
		// The upper-case .RET is still moved, so the match ignores case.
		File retorno = arquivo(downloads, "DBT0001.RET");
		File contrato = arquivo(downloads, "cnfbbdbt.bbt");
		File outro = arquivo(downloads, "foto.jpg");
		System.setProperty("user.home", casa.getPath());

		MoveArquivosUtil.retorno();
		MoveArquivosUtil.contrato();

		assertTrue(new File(config.getDirRetorno(), retorno.getName()).exists());
		assertTrue(new File(config.getDirContrato(), contrato.getName()).exists());
		// The source is gone, so the file was moved and not copied.
		assertFalse(retorno.exists());
		assertTrue(outro.exists());
	}

	/** A .rem goes from remessa to transmitidos only when last changed more than 4 days ago. */
	@Test
	public void moveRemessaSoDepoisDeQuatroDias() throws Exception {
		ConfiguracaoProperties config = ConfiguracaoProperties.getConfiguracaoProperties();
		// The nanoTime suffix keeps these folders apart from those of other runs under the same
		// pasta().
		File remessa = new File(pasta(), "remessa-" + System.nanoTime());
		remessa.mkdirs();
		File transmitidos = new File(pasta(), "transmitidos-" + System.nanoTime());
		transmitidos.mkdirs();
		config.setDirRemessa(remessa.getPath());
		config.setDirTransmitidos(transmitidos.getPath());
		File antiga = arquivo(remessa, "antiga.rem");
		// 5 × 24 × 3600 × 1000 = 432,000,000 ms, which is five days; the L suffix keeps the
		// arithmetic in long.
		antiga.setLastModified(System.currentTimeMillis() - 5L * 24 * 3600 * 1000);
		File recente = arquivo(remessa, "recente.rem");
		// Three days is below the four-day limit, so this file must stay where it is.
		recente.setLastModified(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);

		MoveArquivosUtil.remessa();

		assertTrue(new File(transmitidos, "antiga.rem").exists());
		assertTrue(recente.exists());
	}

	private static File arquivo(File pasta, String nome) throws Exception {
		File arquivo = new File(pasta, nome);
		// createNewFile returns false if the file already exists, so a leftover file fails the
		// test here instead of skewing the checks.
		assertTrue(arquivo.createNewFile());
		return arquivo;
	}
}
