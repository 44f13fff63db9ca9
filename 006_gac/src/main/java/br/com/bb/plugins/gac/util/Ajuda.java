package br.com.bb.plugins.gac.util;

import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.view.UtilPluginEmbutido;
import br.com.jalvedor.generico.arquivo.UtilArquivo;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Scanner;

/**
 * Responsável por Validar e Procurar a Ajuda dos Plugins.
 */
public class Ajuda {

	private static final String BARRA = "/";
	private static String arquivoVersaoAjudaHTML = "versao.ini";

	/**
	 * Responsável por procurar e retornar o endereço do arquivo HTML de ajuda,
	 * para que um navegador possa, por exemplo, exibir essa página.
	 * 
	 * @param ajudaZIP
	 * @param paginaInicialAjuda
	 * @param nomeModulo
	 * @return URL
	 * @throws BBException
	 */
	public static String procuraURL(String ajudaZIP, String paginaInicialAjuda, String nomeModulo) throws BBException {

		String dirPrograma = ConfiguracaoProperties.getConfiguracaoProperties().getDirProg();
		return montaPathAjudaPlugins(ajudaZIP, paginaInicialAjuda, nomeModulo, dirPrograma);

	} 

	/**
	 * Monta o path absoluto do arquivo HTML de ajuda, recebe o nome do modulo e o
	 * nome do arquivo de ajuda, ajuda.zip.
	 * 
	 * @param ajudaZIP
	 * @param paginaInicialAjuda
	 * @param nomeModulo
	 * @param dirPrograma
	 * @return path
	 * @throws BBException
	 */
	private static String montaPathAjudaPlugins(String ajudaZIP, String paginaInicialAjuda, String nomeModulo, String dirPrograma)
			throws BBException {

		String pathAjuda = dirPrograma + "/ajuda/";
		// The jar path and the help folder can use different names: the jar always uses
		// nomeModulo, while the folder uses the embedded plugin key when there is one.
		String pluginJar = dirPrograma + obtenhaDiretorioPlugin(nomeModulo) + ".jar";
		String pathAjudaModulo = pathAjuda + obtenhaPLuginEmbutidoOuNomeModulo(nomeModulo) + BARRA;
		String pathAjudaModuloInicial = pathAjudaModulo + paginaInicialAjuda;
		String pathAjudaModuloVersao = pathAjudaModulo + arquivoVersaoAjudaHTML;

		File fileAjudaModuloInicial = new File(pathAjudaModuloInicial);

		String versaoAjudaLocal = UtilArquivo.getTextoDoArquivo(pathAjudaModuloVersao);
		String versaoAjudaHTMLJar = obtenhaVersaoAjudaHTML(ajudaZIP, arquivoVersaoAjudaHTML, nomeModulo);

		// A help copy older than the one packed in the plugin jar is reinstalled. Both versions
		// must parse as numbers for this comparison.
		if (Util.parseLong(versaoAjudaLocal) < Util.parseLong(versaoAjudaHTMLJar)) {
			instalaAjuda(pluginJar, ajudaZIP, pathAjuda, pathAjudaModulo);
		}

		// Also reinstalls when the versions match but the start page is missing from disk.
		if (!fileAjudaModuloInicial.exists()) {
			instalaAjuda(pluginJar, ajudaZIP, pathAjuda, pathAjudaModulo);
		}

		// Não foi possivel criar o arquivo.
		if (!fileAjudaModuloInicial.exists()) {
			throw new BBException("Erro ao abrir o Ajuda. Tente o caminho " + pathAjudaModuloInicial);
		}
		return pathAjudaModuloInicial;
	}

	/**
	 * Responsàvel por passar a chave do plugin embutido, tabem retorna o mesmo
	 * nomeModulo, quendo este nao eh um plugin embutido. Exemplo SCC, gerando
	 * plugins/bbscc.jar, GERAL, gerando plugins/bbgeral.jar ambos sendo plugins
	 * embutidos . Exemplo 2: GAC, gerando bbgac.jar pois gac não é um plugin
	 * embutido
	 * 
	 * @param nomeModulo
	 * @return String
	 */
	public static String obtenhaPLuginEmbutidoOuNomeModulo(String nomeModulo) {
		// Looks up the upper-case name; a match is returned lower-cased, otherwise nomeModulo is
		// returned as given.
		if (UtilPluginEmbutido.busca(nomeModulo.toUpperCase()) != null) {
			return UtilPluginEmbutido.busca(nomeModulo.toUpperCase()).toLowerCase();
		}else{
			return nomeModulo;
		}
	}

	/**
	 * Responsavel por montar o caminho do plugin/ modulo, se não for o GAC o
	 * caminho sera plugins/bb + modulo. Exemplo SCC, gerando plugins/bbscc.jar.
	 * Caso seja o GAC o caminho sera bb + modulo, gerando bbgac.jar
	 * @param nomeModulo
	 * @return caminho do plugin, sem a extensão
	 */
	private static String obtenhaDiretorioPlugin(String nomeModulo) {
		// The comparison ignores case, so "gac" also resolves to "/bbgac" at the program root; any
		// other module resolves to "/plugins/bb" followed by the name.
		return (!("GAC").equalsIgnoreCase(nomeModulo)) ? "/plugins/bb" + nomeModulo : "/bb" + nomeModulo;
	}

	/**
	 * Instala a Ajuda desejada, descompactando o arquivo ajuda.zip recebido como
	 * parâmetro
	 * 
	 * @param pluginJar
	 * @param zipAjudaModulo
	 * @param pathAjuda
	 * @param pathAjudaModulo
	 * @throws BBException
	 */
	private static void instalaAjuda(String pluginJar, String zipAjudaModulo, String pathAjuda, String pathAjudaModulo)
			throws BBException {
		File fileAjudaModulo = new File(pathAjudaModulo);

		if (!fileAjudaModulo.exists()) {
			// The result of mkdirs is not checked; the exists test below decides whether
			// extraction happens.
			fileAjudaModulo.mkdirs();
		}

		if (fileAjudaModulo.exists()) {
			// The zip is first copied out of the jar into the temporary folder, then unpacked into
			// the help root; the zip is expected to contain the module folder, for example
			// "gac/versao.ini".
			JarUtils.descompacta(pluginJar, zipAjudaModulo,	ConfiguracaoProperties.getConfiguracaoProperties().getDirTemp());
			ZipUtils.descompacta(ConfiguracaoProperties.getConfiguracaoProperties().getDirTemp() + zipAjudaModulo, pathAjuda);
		}
	}

	/**
	 * Obtem a versão do arquivo HTML de Ajuda
	 * 
	 * @param zipAjudaModulo
	 * @param arquivoVersaoAjudaHTMLDoJar
	 * @param nomeModulo
	 * @return String
	 * @throws BBException
	 */
	private static String obtenhaVersaoAjudaHTML(String zipAjudaModulo, String arquivoVersaoAjudaHTMLDoJar, String nomeModulo)
			throws BBException {
		String dirPrograma = ConfiguracaoProperties.getConfiguracaoProperties().getDirProg();
		String pluginJar = dirPrograma + obtenhaDiretorioPlugin(nomeModulo) + ".jar";

		// Caminho do arquivo de versão que será descompactado
		String versaoiniDoZIP = obtenhaPLuginEmbutidoOuNomeModulo(nomeModulo) + BARRA + arquivoVersaoAjudaHTMLDoJar;

		// Extrai o zip de ajuda de dentro do jar do plugin
		byte[] ajudaDBTZipBytes = JarUtils.descompacta(pluginJar, zipAjudaModulo);

		// Extrai o arquivo de versão do zip, no caminho
		// "<modulo>/versao.ini"
		byte[] versaoiniBytes = ZipUtils.descompacta(ajudaDBTZipBytes, versaoiniDoZIP);

		ByteArrayInputStream bis = (new ByteArrayInputStream(versaoiniBytes));
		Scanner scanner = new Scanner(new BufferedInputStream(bis));
		// Only the first whitespace-separated token of versao.ini is used as the version.
		return scanner.next();
	}

	/**
	 * Valida se a Ajuda HTML existe em um determinado caminho.
	 * 
	 * @param url
	 * @throws BBException
	 */
	public static void existe(String url) throws BBException {
		File fileAjuda = new File(url);
		if (!fileAjuda.exists()) {
			throw new BBException("Erro ao abrir o Ajuda. Tente o caminho " + url);
		}
	}

}
