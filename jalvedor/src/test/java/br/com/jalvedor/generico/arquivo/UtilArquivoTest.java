package br.com.jalvedor.generico.arquivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilArquivoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void leArquivoDoSistemaDeArquivos() throws Exception {
		File arquivo = pasta.newFile("versao.ini");
		Files.writeString(arquivo.toPath(), "12\nchave=valor\n");
		assertEquals("12\nchave=valor\n", UtilArquivo.getTextoDoArquivo(arquivo.getPath()));
		assertEquals("valor", UtilArquivo.getProperties(arquivo.getPath()).getProperty("chave"));
		try (BufferedReader leitor = UtilArquivo.getBufferedReader(arquivo)) {
			assertEquals("12", leitor.readLine());
		}
	}

	@Test
	public void procuraNoClasspathComBarraInvertida() {
		assertEquals("valor do classpath", UtilArquivo.getProperties("\\arquivo\\teste.properties").getProperty("chave"));
	}

	@Test
	public void arquivoAusente() {
		assertTrue(UtilArquivo.getProperties("/nao/existe.properties").isEmpty());
		assertNull(UtilArquivo.getInputStream("/nao/existe.xml"));
	}

	@Test
	public void carregaMapas() {
		Properties propriedades = new Properties();
		propriedades.setProperty("java.util.ArrayList", "java.util.ArrayList");
		Map classes = new UtilCarregarMapaDeClasseString().getMapa(propriedades);
		assertEquals("java.util.ArrayList", classes.get(ArrayList.class));
		Map objetos = new UtilCarregarMapaDeObjetos().getMapa(propriedades);
		assertTrue(objetos.get("java.util.ArrayList") instanceof ArrayList);
	}

	@Test(expected = IllegalStateException.class)
	public void classeInexistenteNoMapa() {
		Properties propriedades = new Properties();
		propriedades.setProperty("a", "nao.existe.Classe");
		new UtilCarregarMapaDeObjetos().getMapa(propriedades);
	}
}
