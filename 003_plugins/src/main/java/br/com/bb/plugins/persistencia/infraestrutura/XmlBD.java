/*
 * Keeps XML files inside zip archives named xml<base>.bbz in one shared directory and parses
 * entries out of them. obter(base, nome) first folds a loose file of that name, if present, into
 * the archive. It then looks up the entry, falls back to the infra archive when the base archive
 * or the entry is missing, and parses the entry through the ZipFile/ZipEntry overload, which skips
 * leading declaration lines. adicionar rewrites an archive through a .new copy to add or replace
 * one entry. All paths derive from the static diretorioXML, which getArquivoXML and
 * setDiretorioXML can change for every later call.
 */
package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.utilitarios.ParserXMLToEstrutura;

import com.sun.xml.tree.XmlDocumentBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class XmlBD {

	/**
	 * Set from ControleAplicacao when the class loads and shared by all methods.
	 */
	private static String diretorioXML;
	
	static {
		diretorioXML = ControleAplicacao.getDiretorioClasses();
	}

	/**
	 * Instance shortcut that targets the infra archive.
	 */
	public boolean adicionar(String arquivo) throws IOException {
		return adicionar("infra", arquivo);
	}

	/**
	 * Adds nomeArquivo to xml<base>.bbz under its bare file name, replacing any entry whose name
	 * matches ignoring case. For example, base plg and file /x/Transacao_PLG.xml give the archive
	 * <dir>/xmlplg.bbz with the entry Transacao_PLG.xml. Returns false when the file is missing or
	 * when the final delete or rename fails, and true otherwise.
	 */
	public static boolean adicionar(String base, String nomeArquivo)
			throws IOException {
		File f = new File(new StringBuffer(String.valueOf(getDiretorioXML())).
				append(System.getProperty("file.separator")).
					append("xml").append(base).append(".bbz").toString());
										
		File f1 = new File(new StringBuffer(String.valueOf(getDiretorioXML())).
				append(System.getProperty("file.separator")).
					append("xml").append(base).append(".new").toString());
										
		File f2 = new File(nomeArquivo);

		if (!f2.exists()) {
			return false;
		}

		ZipFile zipExistente = null;
		ZipOutputStream novoArquivo = null;
		FileOutputStream out = null;
		
		boolean indRenomear = false;

		// The existing archive is not appended to in place. Its other entries are copied into the
		// .new file, which then takes over the archive's name at the end.
		if (f.exists()) {
			indRenomear = true;
			zipExistente = new ZipFile(f);
			out = new FileOutputStream(f1);
			novoArquivo = new ZipOutputStream(out);

			java.util.Enumeration entries = zipExistente.entries();
			ZipEntry ze = null;

			// The enumeration is drained until nextElement throws, and that point also closes the
			// old archive.
			while (true) {
				try {
					ze = (ZipEntry) entries.nextElement();
				} catch (NoSuchElementException e) {
					zipExistente.close();
					break;
				}
				
				if (!ze.getName().equalsIgnoreCase(f2.getName())) {
					InputStream zin = zipExistente.getInputStream(ze);

					byte[] b = new byte[(int) ze.getSize()];

					novoArquivo.putNextEntry(new ZipEntry(ze.getName()));

					int totalLidos = 0;

					// Reads until the buffer is full: once totalLidos equals b.length the
					// requested length is zero, read returns 0 and the loop ends. A return of -1
					// at the end of the stream ends it as well.
					while (true) {
						int lidos = zin.read(b, totalLidos, b.length
								- totalLidos);

						if (lidos <= 0) {
							break;
						}

						totalLidos += lidos;
					}

					novoArquivo.write(b);

					zin.close();
					novoArquivo.closeEntry();
				}
			}
		} else {
			// With no archive yet, the new one is written directly under its final name and no
			// rename follows.
			out = new FileOutputStream(f);
			novoArquivo = new ZipOutputStream(out);
		}

		FileInputStream fi = new FileInputStream(f2);
		byte[] b = new byte[fi.available()];
		fi.read(b);

		fi.close();

		ZipEntry ze = new ZipEntry(f2.getName());
		novoArquivo.putNextEntry(ze);
		novoArquivo.write(b);
		novoArquivo.closeEntry();
		novoArquivo.close();

		out.close();

		// The old archive is deleted first, and then the .new file is renamed to its name.
		if (indRenomear) {
			if (!f.delete()) {
				return false;
			}

			if (!f1.renameTo(f)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Returns the path of xmlinfra.bbz. If that file is absent in the current directory,
	 * diretorioXML is switched to user.dir for every later call, and the path there is returned
	 * whether or not the file exists.
	 */
	public static String getArquivoXML() {
		File f = new File(new StringBuffer(String.valueOf(getDiretorioXML())).
				append(System.getProperty("file.separator")).
					append("xmlinfra.bbz").toString());
										
		if (!f.exists()) {
			setDiretorioXML(System.getProperty("user.dir"));
		}

		return new StringBuffer(String.valueOf(getDiretorioXML())).
				append(System.getProperty("file.separator")).
					append("xmlinfra.bbz").toString();
					
	}

	public static String getDiretorioXML() {
		return diretorioXML;
	}

	public static void main(String[] args) {
		// Test driver; it relies on ControleAplicacao having a current plugin.
		XmlDocumentBuilder x = XmlBD.obter("Arquivo_ART300.xml");
		System.out.println(x);
	}

	public static XmlDocumentBuilder obter(String nome) {
		// Uses the current plugin's code as the base.
		return obter(ControleAplicacao.getPlugin().getCodigoPlugin(), nome);
	}

	public static XmlDocumentBuilder obter(String base, String nome) {
		try {
			File f = new File(new StringBuffer(String.valueOf(getDiretorioXML())).
					append(System.getProperty("file.separator")).
						append(nome).toString());
										
			ZipFile zf = null;

			// A loose file named nome beside the archives is first merged into xml<base>.bbz.
			// After a successful parse the loose file is deleted, so it is folded in once.
			if (f.exists()) {
				adicionar(base.toLowerCase(), new StringBuffer(String.valueOf(getDiretorioXML())).
						append(System.getProperty("file.separator")).
							append(nome).toString());
										
			}

			File fz = new File(new StringBuffer(String.valueOf(getDiretorioXML())).
					append(System.getProperty("file.separator")).
						append("xml").append(base.toLowerCase()).
							append(".bbz").toString());

			// A missing plugin archive falls back to infra, and a missing infra archive ends in
			// null, so the recursion goes at most one level deep.
			if (!fz.exists()) {
				if(base.equalsIgnoreCase("infra")) {
					return null;
				} else {
					return obter("infra", nome);
				} 
			}

			zf = new ZipFile(new StringBuffer(String.valueOf(getDiretorioXML())).
					append(System.getProperty("file.separator")).
						append("xml").append(base.toLowerCase()).
							append(".bbz").toString());

			Enumeration entries = zf.entries();

			ZipEntry ze = null;

			// Stops at the first entry whose name matches ignoring case; if none matches, ze is
			// left on the last entry.
			while (entries.hasMoreElements()) {
				ze = (ZipEntry) entries.nextElement();
				
				System.out.println(ze.getName());
				if (ze.getName().equalsIgnoreCase(nome))
					break;
			}

			if (ze == null)
				zf.close();
			// Same fallback as for a missing archive. For example, obter("PLG", "a.xml") with no
			// a.xml entry in xmlplg.bbz retries in xmlinfra.bbz.
			if (!ze.getName().equalsIgnoreCase(nome)) {
				zf.close();
				if(!base.equalsIgnoreCase("infra")) {
					return obter("infra", nome);
				} else {
					return null;
				} 
			}

			XmlDocumentBuilder builder = XmlBD.obter(zf, ze);
			zf.close();
			if (f.exists())
				f.delete();
			return builder;
		} catch (Exception e) {
			System.out.println(e);

			return null;
		}
	}

	/**
	 * Ignora as linhas iniciais de declaração ("<?" e "<!") e entrega o
	 * restante da entrada ao parser.
	 */
	public static XmlDocumentBuilder obter(ZipFile zf, ZipEntry ze) {
		try {
			InputStream i = zf.getInputStream(ze);

			InputStreamReader isr = new InputStreamReader(i);
			BufferedReader br1 = new BufferedReader(isr);

			String linha = "";

			int lidos = 0;

			// Each skipped line is counted as the encoded byte length of its text including its
			// line terminator.
			while (true) {
				br1.mark(300);

				linha = lerLinha(br1);

				// After trimming, lines that start with <! or <?, and blank lines, are skipped;
				// the first other line ends the scan and is not counted. For example, the
				// 21-character line <?xml version="1.0"?> with its newline, followed by one blank
				// line, gives lidos = 23.
				if (!linha.trim().startsWith("<!")
						&& !linha.trim().startsWith("<?")
						&& linha.trim().length() != 0)
					break;

				lidos += linha.getBytes().length;
			}

			br1.reset();

			i.close();
			isr.close();
			br1.close();

			// The entry is reopened so the parser gets a fresh byte stream, positioned past the
			// counted declaration bytes.
			i = zf.getInputStream(ze);

			i.skip(lidos);

			XmlDocumentBuilder builder = ParserXMLToEstrutura
					.getDocumentBuilder(i);

			i.close();

			return builder;
		} catch (Exception e) {
			System.out.println(e);

			return null;
		}
	}

	/**
	 * Reads one line and keeps its '\n' (and any '\r' before it), so the byte count in obter
	 * covers the terminator. Returns null only when the stream is already at its end.
	 */
	private static String lerLinha(BufferedReader br) throws IOException {
		StringBuffer sb = new StringBuffer();
		int c;
		while ((c = br.read()) != -1) {
			sb.append((char) c);
			if (c == '\n')
				break;
		}
		return (c == -1 && sb.length() == 0) ? null : sb.toString();
	}

	/**
	 * Redirects every path this class builds from then on.
	 */
	public static void setDiretorioXML(String newDiretorioXML) {
		diretorioXML = newDiretorioXML;
	}
}
