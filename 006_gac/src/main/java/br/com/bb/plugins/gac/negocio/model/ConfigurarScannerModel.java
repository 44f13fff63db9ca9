/*
 * Reads and writes the scanner model setting kept in Periferico.ini under the program directory
 * from ConfiguracaoProperties. recuperaScanner returns the stored "scanner" value, or "0" if it is
 * absent, and creates an empty file when none exists. incluirInformacoesScanner overwrites the
 * whole file. It takes the peripheral data from ManterPerifericoModel, lets that model write its
 * own section, and then appends a [SCANNER] section. Each I/O failure is printed with the file
 * path and rethrown as BBException "MI051".
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ModelFactory;
import br.com.bb.plugins.gac.negocio.to.DominioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.PerifericoTODecorator;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.string.UtilString;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Properties;

public class ConfigurarScannerModel extends PluginModelAbstrato {

	private final static String CABECALHO = "[SCANNER]";

	public DominioTO recuperaScanner() throws BBException {

		DominioTO scannerTODecorator = new DominioTO();

		File file = new File(getCaminhoArquivo());
		if (file.exists()) {

			// A missing "scanner" key becomes "0". Each getValorPropertie call loads the file
			// again, so this line reads the file twice.
			scannerTODecorator
					.setModelo(getValorPropertie("scanner") == null ? "0" : getValorPropertie("scanner"));
		} else {
			try {
				// Constructing the FileWriter creates the file empty. The returned TO then has no
				// model set.
				new FileWriter(file);
			} catch (IOException e) {
				System.out.println(getCaminhoArquivo());
				e.printStackTrace();
				throw new BBException("MI051");
			}

		}

		return scannerTODecorator;
	}

	/**
	 * Works on a fresh Properties load from getArquivoProperties, so values always reflect the
	 * file as it is now.
	 */
	private String getValorPropertie(String propriedade) {
		return UtilString.getString(getArquivoProperties().get(propriedade));

	}

	public Properties getArquivoProperties() {
		return UtilArquivo.getProperties(getCaminhoArquivo());
	}

	/**
	 * For example, a program directory "C:/prog" gives "C:/prog/Periferico.ini". Every read and
	 * write in this class goes through this path.
	 */
	private String getCaminhoArquivo() {

		return new StringBuilder(String.valueOf(ConfiguracaoProperties.getConfiguracaoProperties().getDirProg()))
				.append("/Periferico.ini").toString();
	}

	public void incluirInformacoesScanner(DominioTO scannerTODecorator) throws BBException {
		try {
			this.gravarArquivoConfiguracaoScanner(scannerTODecorator);
		} catch (FileNotFoundException e) {
			System.out.println(getCaminhoArquivo());
			e.printStackTrace();
			throw new BBException("MI051");
		} catch (IOException e) {
			System.out.println(getCaminhoArquivo());
			e.printStackTrace();
			throw new BBException("MI051");
		}
	}

	private void gravarArquivoConfiguracaoScanner(DominioTO scannerTODecorator)
			throws FileNotFoundException, IOException, BBException {

		// The peripheral data is fetched before the stream is opened. FileOutputStream empties the
		// file as soon as it opens, without append.
		PerifericoTODecorator perifericoTODecorator = getManterPerifericoModel().recuperaPeriferico();
		BufferedWriter buffWriter = new BufferedWriter(new OutputStreamWriter(
				new FileOutputStream(this.getCaminhoArquivo())));
		// The peripheral section is written first and the scanner section after it, so the file
		// holds both.
		getManterPerifericoModel().popula(buffWriter, perifericoTODecorator);
		this.popula(buffWriter, scannerTODecorator);
		buffWriter.flush();
		buffWriter.close();
	}

	/**
	 * Writes a blank line, the header and one key line. For example, model "2" writes "[SCANNER]"
	 * followed by "scanner=2".
	 */
	public void popula(BufferedWriter buffWriter, DominioTO scannerTODecorator) throws IOException {
		buffWriter.newLine();
		buffWriter.write(CABECALHO);
		buffWriter.newLine();
		buffWriter.write(new StringBuilder("scanner=").append(this.trataModelo(scannerTODecorator)).toString());

		buffWriter.newLine();
	}

	/**
	 * Null or blank models become "0". Any other value is written untrimmed, so " 3" stays " 3".
	 */
	private String trataModelo(DominioTO scannerTODecorator) {
		return scannerTODecorator.getModelo() == null
				? "0"
				: scannerTODecorator.getModelo().trim().length() == 0 ? "0" : scannerTODecorator.getModelo();
	}

	public ManterPerifericoModel getManterPerifericoModel() {
		return ModelFactory.getInstancia().novoManterPerifericoModel();
	}
}
