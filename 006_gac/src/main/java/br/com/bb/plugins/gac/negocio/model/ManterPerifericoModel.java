/*
 * Reads and writes the serial-port settings of a peripheral, stored as key=value lines in
 * Periferico.ini under the program directory taken from ConfiguracaoProperties. recuperaPeriferico
 * fills a PerifericoTODecorator from the keys Port, Velocidade, Tamanho, StopBits, Paridade and
 * Modelo, or creates an empty file when none exists. incluirInformacoesPeriferico rewrites the
 * whole file: first the [CMC7CX] section from popula, then the section
 * ConfigurarScannerModel.popula writes for the current scanner settings. Failures to create or
 * write the file are printed and rethrown as BBException with code MI051.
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

public class ManterPerifericoModel extends PluginModelAbstrato {
	
	private static final String CABECALHO = "[CMC7CX]";

	/**
	 * Le a configuracao do periferico do arquivo Periferico.ini; se o arquivo
	 * nao existir, cria-o vazio.
	 */
	public PerifericoTODecorator recuperaPeriferico() throws BBException {

		// When the file is missing, this new decorator is returned with no setter called, so
		// callers get its default values.
		PerifericoTODecorator perifericoTODecorator = getFabricaDeTO().novoPerifericoTODecorator();
		File file = new File(getCaminhoArquivo()); 
	
		if (file.exists()) {
	
			// Each key goes through getValorPropertie, which calls UtilArquivo.getProperties
			// again, so the file is loaded once per key, six times here; the Modelo key feeds the
			// protocol field, matching what popula writes.
			perifericoTODecorator.setPortaComunicacao(getValorPropertie("Port"));
			perifericoTODecorator.setVelocidade(getValorPropertie("Velocidade"));
			perifericoTODecorator.setTamanhoPalavra(getValorPropertie("Tamanho"));
			perifericoTODecorator.setStopBits(getValorPropertie("StopBits"));
			perifericoTODecorator.setParidade(getValorPropertie("Paridade"));
			perifericoTODecorator.setProtocolo(getValorPropertie("Modelo"));
		
		} else {
			
			try {
				// Constructing the FileWriter is what creates the missing file, empty.
				new FileWriter(file);
			} catch (IOException e) {
				System.out.println(getCaminhoArquivo());
				e.printStackTrace();
				throw new BBException("MI051");
				
			}

		}
		return perifericoTODecorator;
			
	}

	/**
	 * Retorna o conteudo da variavel cujo nome é passado pelo parametro.
	 *
	 * @param propertie
	 * @return
	 */
	private String getValorPropertie(final String propertie) {
	
		return UtilString.getString(getArquivoProperties().get(propertie));
	
	}

	/**
	 * Retorna o objeto que possui todo o conteudo do arquivo Periferico.ini.
	 *
	 * @return
	 */
	public Properties getArquivoProperties() {
	
	    return UtilArquivo.getProperties(getCaminhoArquivo());
	
	}

	/**
	 * Retorna o caminho do arquivo Periferico.ini concatenado com o path do
	 * gac.
	 *
	 * @return
	 */
	private String getCaminhoArquivo() {
		
		// String.valueOf turns a null program directory into the text null, giving
		// null/Periferico.ini instead of an exception.
		return new StringBuilder(String.valueOf(ConfiguracaoProperties.getConfiguracaoProperties().getDirProg())).append("/Periferico.ini").toString(); 

	}

	public void incluirInformacoesPeriferico(PerifericoTODecorator periferico) throws BBException {

		try {
			gravarArquivoConfiguracaoPeriferico(periferico);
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
	
	private void gravarArquivoConfiguracaoPeriferico(PerifericoTODecorator periferico) throws FileNotFoundException, IOException, BBException {

		// Opening the FileOutputStream below truncates Periferico.ini, so the scanner settings are
		// fetched first and written back after the peripheral section.
		DominioTO scanner = getConfigurarScannerModel().recuperaScanner();
		
		BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(getCaminhoArquivo())));
		popula(bw,periferico);
		getConfigurarScannerModel().popula(bw,scanner);
		
		bw.flush();
		bw.close();

	}
		
	/**
	 * Popula o arquivo Periferico.ini .
	 * 
	 * @param bw
	 * @param periferico
	 * @throws IOException
	 */
	public void popula(BufferedWriter bw, PerifericoTODecorator periferico) throws IOException {
		
		bw.write(CABECALHO);
		bw.newLine();
		bw.write("Port=" + periferico.getPortaComunicacao());
		bw.newLine();
		bw.write("Modelo=" + periferico.getProtocolo());
		bw.newLine();
		bw.write("Velocidade=" + periferico.getVelocidade());	
		bw.newLine();
		bw.write("Tamanho=" + periferico.getTamanhoPalavra());
		bw.newLine();
		bw.write("StopBits=" + periferico.getStopBits());
		bw.newLine();
		// Only Paridade is null-checked and upper-cased, e.g. n is written as Paridade=N; the
		// other getters are concatenated as they are, so a null value is written as the text null.
		bw.write("Paridade=" + (periferico.getParidade() == null ? "" : periferico.getParidade().toUpperCase()));	
		bw.newLine();
	}

	/**
	 * Asks ModelFactory on every call; the save path calls it twice, once to read and once to
	 * write.
	 */
	public ConfigurarScannerModel getConfigurarScannerModel() {
		return ModelFactory.getInstancia().novoConfigurarScannerModel();
	}
	

}
