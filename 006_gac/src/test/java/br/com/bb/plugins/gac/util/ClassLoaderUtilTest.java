package br.com.bb.plugins.gac.util;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClassLoaderUtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Um jar da pasta plugins passa a ser visto pelo class loader de contexto,
	 * onde o Spring (classpath*:) e o UtilArquivo procuram os recursos.
	 */
	@Test
	public void jarDaPastaFicaVisivelNoClassLoaderDeContexto() throws Exception {
		File plugins = pasta.newFolder("plugins");
		JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "bbteste.jar")));
		jar.putNextEntry(new ZipEntry("META-INF/services/teste.ctx.xml"));
		jar.write("<beans/>".getBytes("UTF-8"));
		// Closing writes the jar's central directory. Without it the jar would be unreadable when
		// the folder is scanned.
		jar.close();

		ClassLoaderUtil.addFilesFromFolder(plugins.getPath());

		// The lookup goes through the thread's context class loader, not this class's loader.
		assertNotNull(Thread.currentThread().getContextClassLoader().getResource("META-INF/services/teste.ctx.xml"));
	}
}
