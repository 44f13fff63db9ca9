package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.interfaces.infraestrutura.DialogObterDriveOffice;
import br.com.bb.plugins.interfaces.infraestrutura.FramePlugin;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.negocio.infraestrutura.Usuario;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.comum.PersistenciaDBF;
import br.com.bb.plugins.utilitarios.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Estado comum da aplicação: plugin, janela principal, roteador e convenente atuais, diretórios
 * de trabalho (sob o diretório base da propriedade "plugins.diretorio", ou "plugins" na pasta do
 * usuário), parâmetros de configuração gravados em arquivo e a conexão ao banco de dados.
 */
public class ControleAplicacao {

	private static Plugin plugin;
	private static FramePlugin framePlugin;
	private static RoteadorPlugins roteadorPlugins;
	private static Convenente convenente;
	private static Properties parametros;

	private ControleAplicacao() {
	}

	public static Plugin getPlugin() {
		return plugin;
	}

	/**
	 * Guarda o plugin, prepara os diretórios, copia os arquivos de recursos (.bbz) que acompanham
	 * a aplicação para o diretório de classes e aponta a conexão para o arquivo BB<código>.mdb do
	 * diretório de dados.
	 */
	public static void setPlugin(Plugin newPlugin) {
		// Order matters: both steps read the plugin code, so the plugin must be set, and non-null,
		// first.
		plugin = newPlugin;
		instalarRecursos();
		configurarBancoDados();
	}

	public static FramePlugin getFramePlugin() {
		return framePlugin;
	}

	public static void setFramePlugin(FramePlugin newFramePlugin) {
		framePlugin = newFramePlugin;
	}

	public static RoteadorPlugins getRoteadorPlugins() {
		return roteadorPlugins;
	}

	public static void setRoteadorPlugins(RoteadorPlugins newRoteadorPlugins) {
		roteadorPlugins = newRoteadorPlugins;
	}

	public static Convenente getConvenente() {
		return convenente;
	}

	/**
	 * Troca o convenente atual e atualiza a barra de situação da janela principal.
	 */
	public static void setConvenente(Convenente newConvenente) {
		convenente = newConvenente;
		if (framePlugin != null) {
			framePlugin.repaint();
		}
	}

	public static Usuario getUsuario() {
		return ControleAcesso.getUsuario();
	}

	public static Date getDataAtual() {
		return new Date();
	}

	/**
	 * Modo demonstração: situação "D" da instalação, ou situação que não pode ser lida.
	 */
	public static boolean isDemonstracao() {
		try {
			// Any failure reading the status counts as demonstration. Full mode needs a readable
			// status other than "D".
			return ControleInstalacao.getInstance().obterStatus().equalsIgnoreCase("D");
		} catch (Exception e) {
			return true;
		}
	}

	public static Vector obterListaConvenentes() throws SQLException {
		return ConvenenteBD.getConvenenteBD().obterLista();
	}

	/**
	 * Encerra a aplicação sem confirmação (p.ex. senha do administrador não trocada).
	 */
	public static void encerrar() {
		if (roteadorPlugins != null) {
			// Let the router close without asking before the JVM exits.
			roteadorPlugins.sairSemConfirmacao();
		}
		System.exit(0);
	}

	// Diretórios: todos terminam com o separador, pois os chamadores concatenam o nome do arquivo.

	public static String getDiretorioBase() {
		String base = System.getProperty("plugins.diretorio");
		// A blank property counts as unset. The fallback is user.home plus "plugins", e.g.
		// "/home/u/plugins/".
		if (base == null || base.trim().length() == 0) {
			base = System.getProperty("user.home") + File.separator + "plugins";
		}
		return diretorio(base);
	}

	public static String getDiretorioDados() {
		return subdiretorio("dados");
	}

	/**
	 * Diretório dos arquivos xml<base>.bbz e img<base>.bbz (propriedade "plugins.classes", ou
	 * "classes" sob o diretório base).
	 */
	public static String getDiretorioClasses() {
		String classes = System.getProperty("plugins.classes");
		if (classes != null && classes.trim().length() > 0) {
			return diretorio(classes);
		}
		return subdiretorio("classes");
	}

	public static String getDiretorioArquivos() {
		return subdiretorio("arquivos");
	}

	public static String getDiretorioTemp() {
		return subdiretorio("temp");
	}

	public static String getDiretorioDocumentos() {
		return subdiretorio("documentos");
	}

	public static String getDiretorioWindows() {
		return subdiretorio("windows");
	}

	public static String getDiretorioCompactador() {
		return subdiretorio("compactador");
	}

	public static String getDiretorioContrato() {
		return subdiretorio("transf" + File.separator + "contrato");
	}

	public static String getDiretorioRemessa() {
		return diretorioParametro("remessa", "transf" + File.separator + "remessa");
	}

	public static String getDiretorioRetorno() {
		return diretorioParametro("retorno", "transf" + File.separator + "retorno");
	}

	private static String diretorioParametro(String parametro, String padrao) {
		String valor = obterParametroConfiguracao(parametro);
		if (valor == null || valor.trim().length() == 0) {
			return subdiretorio(padrao);
		}
		// A configured value is trimmed and used as given, not placed under the base directory.
		return diretorio(valor.trim());
	}

	private static String subdiretorio(String nome) {
		return diretorio(getDiretorioBase() + nome);
	}

	private static String diretorio(String caminho) {
		File f = new File(caminho);
		if (!f.exists()) {
			// Created on demand on every call, so callers can write straight into the returned
			// path.
			f.mkdirs();
		}
		// "C:\p\dados" becomes "C:\p\dados\"; a path already ending in the separator is unchanged.
		return caminho.endsWith(File.separator) ? caminho : caminho + File.separator;
	}

	// Parâmetros de configuração, gravados em <dados>/parametros.properties

	private static File getArquivoParametros() {
		return new File(getDiretorioDados() + "parametros.properties");
	}

	private static synchronized Properties getParametros() {
		// Loaded once and cached. A missing or unreadable file leaves an empty set, so every
		// parameter then reads as null.
		if (parametros == null) {
			parametros = new Properties();
			File f = getArquivoParametros();
			if (f.exists()) {
				try (InputStream in = new FileInputStream(f)) {
					parametros.load(in);
				} catch (IOException e) {
					System.out.println(e);
				}
			}
		}
		return parametros;
	}

	public static String obterParametroConfiguracao(String nome) {
		// Null when the parameter was never set.
		return getParametros().getProperty(nome);
	}

	public static synchronized void setarParametroConfiguracao(String nome, String valor) {
		// Properties rejects null values, so null is stored as "". diretorioParametro treats that
		// as unset.
		getParametros().setProperty(nome, valor == null ? "" : valor);
		try (OutputStream out = new FileOutputStream(getArquivoParametros())) {
			// The whole set is rewritten on each change.
			getParametros().store(out, "Parametros de configuracao");
		} catch (IOException e) {
			Util.exibirMensagemErro(e);
		}
	}

	// Programa externo do banco (não existe aqui: fica o caminho configurado em "office")

	/**
	 * Executa o programa externo configurado no parâmetro "office"; avisa quando ele não existe.
	 */
	public static void abrirOffice() {
		String office = obterParametroConfiguracao("office");
		File programa = office == null ? null : new File(office);
		if (programa == null || !programa.isFile() || !programa.canExecute()) {
			getRoteadorPlugins().exibirMensagem("Programa de comunicação com o banco não localizado. Verifique a configuração dos diretórios.");
			return;
		}
		try {
			// Passing an array keeps a path with spaces as one argument instead of splitting it.
			Runtime.getRuntime().exec(new String[] { programa.getPath() });
		} catch (IOException e) {
			getRoteadorPlugins().exibirMensagemErro(e);
		}
	}

	/**
	 * Abre a configuração dos diretórios do programa externo, de remessa e de retorno.
	 */
	public static void configurarOffice() {
		Hashtable cfg = new Hashtable();
		String[] nomes = { "office", "remessa", "retorno" };
		// Sem configuração, os diretórios do próprio programa (o padrão do diálogo fica na raiz do disco).
		String[] padroes = { getDiretorioBase() + "office" + File.separator, getDiretorioRemessa(), getDiretorioRetorno() };
		for (int i = 0; i < nomes.length; i++) {
			String valor = obterParametroConfiguracao(nomes[i]);
			// An empty stored value is kept rather than replaced by the default.
			cfg.put(nomes[i], valor != null ? valor : padroes[i]);
		}
		DialogObterDriveOffice dialog = new DialogObterDriveOffice(getFramePlugin());
		dialog.setRoteador(getRoteadorPlugins());
		dialog.alterar(cfg);
		dialog.setModal(true);
		Util.centralizarJanela(dialog);
		dialog.show();
	}

	// Banco de dados e recursos

	/**
	 * Aponta ConexaoBancoDados para o arquivo Access BB<código>.mdb do diretório de dados, pelo
	 * driver UCanAccess; o arquivo é criado na primeira conexão se não existir.
	 */
	private static void configurarBancoDados() {
		ConexaoBancoDados.setDriver("net.ucanaccess.jdbc.UcanaccessDriver");
		ConexaoBancoDados.setProtocolo("jdbc");
		ConexaoBancoDados.setSubprotocolo("ucanaccess");
		// Uses the plugin code as given, while instalarRecursos lowercases it. Data dir
		// "C:\p\dados\" and code "123" give "//C:\p\dados\BB123.mdb;...". The options ask
		// UCanAccess to create a missing file in Access 2010 format and to release resources when
		// connections close.
		ConexaoBancoDados.setNomeBancoDados("//" + getDiretorioDados() + "BB" + plugin.getCodigoPlugin()
				+ ".mdb;newdatabaseversion=V2010;immediatelyReleaseResources=true");
		// Arquivos dBase do aplicativo anterior, copiados para o diretório de dados (importação)
		PersistenciaDBF.getPersistenciaDBF().setDriver("br.com.bb.stubs.recebimentos.dbf.DriverDBF");
		PersistenciaDBF.getPersistenciaDBF().setSubprotocolo("dbf");
		PersistenciaDBF.getPersistenciaDBF().setNomeBancoDados(getDiretorioDados());
	}

	/**
	 * Copia para o diretório de classes os arquivos de recursos (.bbz) que acompanham a
	 * aplicação, quando faltam lá ou são de outra versão.
	 */
	private static void instalarRecursos() {
		// Code "ABC" gives resource names such as "xmlabc.bbz" and "imgabc.bbz".
		String codigo = plugin.getCodigoPlugin().toLowerCase();
		String[] nomes = { "xmlinfra.bbz", "imginfra.bbz", "xml" + codigo + ".bbz", "img" + codigo + ".bbz" };
		for (int i = 0; i < nomes.length; i++) {
			try (InputStream in = ControleAplicacao.class.getResourceAsStream("/" + nomes[i])) {
				// A resource not bundled with the application is skipped.
				if (in == null) {
					continue;
				}
				byte[] recurso = in.readAllBytes();
				File destino = new File(getDiretorioClasses() + nomes[i]);
				// Byte-for-byte comparison: an identical file is left alone, and any difference is
				// overwritten.
				if (destino.exists() && Arrays.equals(recurso, Files.readAllBytes(destino.toPath()))) {
					continue;
				}
				try (OutputStream out = new FileOutputStream(destino)) {
					out.write(recurso);
				}
			} catch (IOException e) {
				// A failed file is only logged; the remaining ones are still tried.
				System.out.println(e);
			}
		}
		instalarDocumentos("/doc" + codigo + ".bbz");
	}

	/**
	 * Páginas de ajuda (doc<código>.bbz) extraídas para o diretório de documentos, as que faltam.
	 */
	private static void instalarDocumentos(String recurso) {
		try (InputStream in = ControleAplicacao.class.getResourceAsStream(recurso)) {
			if (in == null) {
				return;
			}
			ZipInputStream zip = new ZipInputStream(in);
			for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
				// Only the last name component is kept, so every entry lands directly in the
				// documents directory.
				File destino = new File(getDiretorioDocumentos() + new File(e.getName()).getName());
				// Existing files are kept; Files.copy without options would also fail on them.
				// Copying from the ZipInputStream reads only the current entry.
				if (!e.isDirectory() && !destino.exists()) {
					Files.copy(zip, destino.toPath());
				}
			}
		} catch (IOException e) {
			System.out.println(e);
		}
	}
}
