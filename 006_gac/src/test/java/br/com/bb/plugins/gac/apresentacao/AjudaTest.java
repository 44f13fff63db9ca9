package br.com.bb.plugins.gac.apresentacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import br.com.bb.plugins.gac.apresentacao.ajuda.action.AbrirAjudarAction;
import br.com.bb.plugins.gac.excecao.BBException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The help action looks for the page under <program folder>/ajuda/gac/ before calling the browser. */
public class AjudaTest {

	/**
	 * Under the working directory, where the action looks for the page.
	 */
	private static final File PAGINA = new File(System.getProperty("user.dir"), "ajuda/gac/AjudaBBGestaoMax.htm");

	@Test
	public void semPaginaAvisaOCaminho() throws Exception {
		// The result is ignored: the page may already be absent.
		PAGINA.delete();
		try {
			new AbrirAjudarAction().executar(null);
			fail();
		} catch (BBException e) {
			assertEquals("Erro ao abrir o Ajuda. Tente o caminho " + PAGINA.getPath(), e.getMessage());
		}
	}

	@Test
	public void comPaginaChamaONavegador() throws Exception {
		PAGINA.getParentFile().mkdirs();
		// The source path is relative to the working directory. REPLACE_EXISTING lets reruns
		// overwrite the earlier copy.
		Files.copy(Paths.get("..", "..", "src", "main", "ajuda", "gac", PAGINA.getName()), PAGINA.toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		try {
			new AbrirAjudarAction().executar(null);
		} catch (BBException e) {
			// with no browser installed the browser call fails, not the page check
			assertFalse(e.getMessage(), e.getMessage().startsWith("Erro ao abrir o Ajuda"));
		}
	}
}
