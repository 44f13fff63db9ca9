/*
 * Compiles LibLoader.java with the running JDK's javac, adding three empty Library subclasses,
 * into a temp folder. It then loads the result in a child URLClassLoader and calls the private
 * createFile reflectively. java.io.tmpdir points at the temp folder during the call and is
 * restored in the finally block.
 */
package br.com.bb.cdg.assinador.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * LibLoader fica fora do build (pom.xml: as classes da biblioteca nativa que ele le nao existem);
 * aqui ele e compilado com o javac do JDK junto de tres Library vazias no lugar das geradas.
 */
public class LibLoaderTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void createFileDeixaOArquivoCriado() throws Exception {
		File fontes = pasta.newFolder("fontes"), classes = pasta.newFolder("classes");
		// The three trailing nulls are filled with the stub source paths in the loop below.
		String[] comando = { new File(System.getProperty("java.home"), "bin/javac").getPath(), "-nowarn", "-d", classes.getPath(),
				"-cp", "target/classes", "src/main/java/br/com/bb/cdg/assinador/loader/LibLoader.java", null, null, null };
		String[] nomes = { "Win32Library", "LinuxLibrary", "Linux64Library" };
		for (int i = 0; i < nomes.length; i++) {
			File f = new File(fontes, nomes[i] + ".java");
			// Each stub is an empty subclass whose loadData writes nothing.
			Files.write(f.toPath(), ("package br.com.bb.cdg.assinador.loader; class " + nomes[i]
					+ " extends Library { public void loadData(java.io.OutputStream out) {} }").getBytes("UTF-8"));
			comando[comando.length - 3 + i] = f.getPath();
		}
		// inheritIO shows javac's messages in the test output, and exit code 0 is required.
		assertEquals(0, new ProcessBuilder(comando).inheritIO().start().waitFor());

		String tmpdir = System.getProperty("java.io.tmpdir");
		System.setProperty("java.io.tmpdir", pasta.getRoot().getPath());
		// The parent is the test's own loader, so classes missing from the compiled folder come
		// from the test classpath. Try-with-resources closes the loader.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
			Constructor<?> construtor = loader.loadClass("br.com.bb.cdg.assinador.loader.LibLoader").getDeclaredConstructor();
			// The no-argument constructor is not public, hence setAccessible.
			construtor.setAccessible(true);
			Object libLoader = construtor.newInstance();
			Method createFile = libLoader.getClass().getDeclaredMethod("createFile", File.class);
			createFile.setAccessible(true);

			// The temp folder root is the argument, and the returned file must exist afterwards.
			File arquivo = (File) createFile.invoke(libLoader, pasta.getRoot());

			assertTrue(arquivo.exists());
		} finally {
			System.setProperty("java.io.tmpdir", tmpdir);
		}
	}
}
