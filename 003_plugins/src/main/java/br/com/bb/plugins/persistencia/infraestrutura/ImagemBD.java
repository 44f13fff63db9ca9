package br.com.bb.plugins.persistencia.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Images are kept in one zip archive per plugin, named "img" followed by the plugin code and
 * ".bbz".
 */
public class ImagemBD {
	/**
	 * This directory may be replaced by user.dir when imginfra.bbz is not found in it.
	 */
	private static String diretorioImagens = ControleAplicacao.getDiretorioClasses();
	
	public static boolean adicionar(String nomeArquivo) throws IOException {
		return adicionar("infra",nomeArquivo);
	}

	/**
	 * Adiciona uma imagem ao zip de imagens correspondente à sigla do plugin
	 * passado por parâmetro
	 * @param siglaPlugin nome do plugin que vai ser usado como sufixo do nome do
	 * arquivo zip. Por exemplo, para o plugin "kam", o arquivo zip terá o nome
	 * "imgkam.bbz"
	 * @param nomeArquivo nome da imagem que será inserida no arquivo zip
	 * @return boolean indicador de sucesso ou insucesso da adição
	 * @throws IOException
	 */
	public static boolean adicionar(String siglaPlugin, String nomeArquivo) throws IOException {
		// f is the current archive; f1 is a temporary copy that replaces it once the copy is
		// written.
		File f = new File(new StringBuffer(getDiretorioImagens()).append(
			System.getProperty("file.separator")).append("img").append(
			siglaPlugin).append(".bbz").toString());
		File f1 = new File(new StringBuffer(getDiretorioImagens()).append(
			System.getProperty("file.separator")).append("img").append(
			siglaPlugin).append(".new").toString());
		File f2 = new File(nomeArquivo);
		if (!f2.exists())
			return false;
		ZipFile zin = null;
		ZipOutputStream out = null;
		FileOutputStream fileOut = null;
		boolean indRenomear = false;
		
		// Every entry except the one with the same name, compared without case, is copied to the
		// new archive, so adding an image replaces any earlier one.
		if (f.exists()){
			indRenomear = true;
			zin = new ZipFile(f);
			fileOut = new FileOutputStream(f1);
			out = new ZipOutputStream(fileOut);
			Enumeration entries = zin.entries();
			ZipEntry ze = null;
			
			while (true) {
				try {
					 ze = (ZipEntry) entries.nextElement();
				} catch (NoSuchElementException e) {
					zin.close();
					break;
				}
		        if (!ze.getName().equalsIgnoreCase(f2.getName())) {
				    InputStream i = zin.getInputStream(ze);
				    // The buffer is sized from the entry's declared size, and reading goes on
				    // until read returns no more bytes.
				    byte[] b2 = new byte[(int) ze.getSize()];
				    out.putNextEntry(new ZipEntry(ze.getName()));
				    
					int totalLidos = 0;
				    while (true) {
						final int lidos = i.read(b2, totalLidos, b2.length
							- totalLidos);
						if (lidos > 0)
							totalLidos += lidos;
						else
							break;
					}
				    out.write(b2);

				    i.close();
					out.closeEntry();        
		        }
			}		
		}
		else{
			fileOut = new FileOutputStream(f);
		    out = new ZipOutputStream(fileOut);
		}

		FileInputStream fi = new FileInputStream(f2);
		// available is taken as the whole file size, and one single read is used.
		byte[] b = new byte[fi.available()];
		fi.read(b);
		fi.close();
		ZipEntry ze = new ZipEntry(f2.getName());
		out.putNextEntry(ze);
		out.write(b);
		out.closeEntry();
	    out.close();
	    fileOut.close();
		
		// The old archive must be deleted before the rename; on failure false is returned and the
		// .new file stays on disk.
		if (indRenomear){
			if (!f.delete())
				return false;
			if (!f1.renameTo(f))
				return false;
		}
		return true;
	}
	
	public static String getDiretorioImagens(){
		// The directory value is expected to end with a separator, since the name is appended
		// directly.
		File f = new File(new StringBuffer(String.valueOf(diretorioImagens)).append("imginfra.bbz").toString());
		if (!f.exists())
			diretorioImagens = new StringBuffer(System.getProperty("user.dir")).append(
				System.getProperty("file.separator")).toString();
		return diretorioImagens;
	}

	public static Image obter(String nome){
		return obter(ControleAplicacao.getPlugin().getCodigoPlugin(),nome);
	}

	/**
	 * Retorna uma imagem do zip de imagens correspondente à sigla do plugin
	 * passado por parâmetro
	 * @param siglaPlugin nome do plugin base para encontrar o arquivo zip. Por
	 * exemplo, para o plugin "kam", será procurado o arquivo zip "imgkam.bbz"
	 * @param nome nome da imagem desejada
	 * @return a imagem procurada
	 */
	public static Image obter(String siglaPlugin, String nome){
		// A loose image file found in the directory is first absorbed into the plugin's archive.
		try {
			File f = new File(new StringBuffer(getDiretorioImagens()).append(
					nome).toString());
			ZipFile zf = null;
			if (f.exists()){
				adicionar(siglaPlugin.toLowerCase(), new StringBuffer(getDiretorioImagens()).append(
				nome).toString());
			}
			File fz = new File(new StringBuffer(getDiretorioImagens()).append(
					"img").append(siglaPlugin.toLowerCase()).append(
					".bbz").toString());
			// A missing archive or a missing entry falls back to the "infra" archive; "infra"
			// itself returns null, which ends the recursion.
			if (!fz.exists()){
				if (siglaPlugin.equalsIgnoreCase("infra"))
					return null;
				return obter("infra",nome);
			}
			zf = new ZipFile(fz);
			Enumeration entries = zf.entries();
			ZipEntry ze = null;
			while (entries.hasMoreElements()) {
				 ze = (ZipEntry) entries.nextElement();
				 if (ze.getName().equalsIgnoreCase(nome))
					 break;
			}
			// If the archive has no entries at all, ze is null here and the exception is caught
			// below, giving null.
			if (ze == null)
				zf.close();
			if (!ze.getName().equalsIgnoreCase(nome)) {
				zf.close();
				if (siglaPlugin.equalsIgnoreCase("infra"))
					return null;
				return obter("infra",nome);
			}
		    InputStream i = zf.getInputStream(ze);
		    byte[] b = new byte[(int) ze.getSize()];
			int totalLidos = 0;
			while (true) {
				final int lidos = i.read(b, totalLidos, b.length
					- totalLidos);
				if (lidos > 0)
					totalLidos += lidos;
				else
					break;
			}
			Image im = Toolkit.getDefaultToolkit().createImage(b);
		    i.close();
	        zf.close();
	        return im;
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
	}
}
