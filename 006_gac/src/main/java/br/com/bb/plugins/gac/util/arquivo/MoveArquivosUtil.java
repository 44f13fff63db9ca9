/*
 * Moves files between folders by name and age. remessa moves .rem files from the configured
 * remittance folder to the transmitted folder once they are older than quantidadeDias days.
 * retorno moves .ret files, and contrato moves cnfbb*.bbt files, from the user's Downloads folder
 * into configured folders. Folder paths are read from ConfiguracaoProperties on each call, and the
 * prefix and suffix checks ignore case.
 */
package br.com.bb.plugins.gac.util.arquivo;

import br.com.bb.plugins.gac.util.ConfiguracaoProperties;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.time.DateUtils;

public class MoveArquivosUtil {

	private static int quantidadeDias = 4;
	
	public static void remessa() throws IOException, ParseException{

		ConfiguracaoProperties util =  ConfiguracaoProperties.getConfiguracaoProperties();
		File diretorioRemessa = new File(util.getDirRemessa());
        File diretorioTransmitidos = new File(util.getDirTransmitidos());
        
        // listFiles returns null when the folder is missing or unreadable, and the loop then
        // throws NullPointerException. The filter skips subfolders.
        for (File temp : diretorioRemessa.listFiles(new FileFilter() {
	        @Override public boolean accept(File paramFile) {
	        return !paramFile.isDirectory();
	        }
        	})) {

        	int size = temp.getName().length();
        	// The size guard keeps substring in range for names shorter than four characters.
        	if(size >= 4 && temp.getName().substring(size-4 , size).equalsIgnoreCase(".rem")) {
        		
        		Calendar hoje = Calendar.getInstance();
        		
        		FileInfo fileInfo =  new FileInfo(temp);
        		
        		// soma quantidadeDias dias a data da ultima modificacao do arquivo
        		Date dataArquivaComTresDias = DateUtils.addDays(fileInfo.getLastModified(), quantidadeDias);
        		
        		//se a data de hoje for maior que a data somada
        		if(hoje.getTime().after(dataArquivaComTresDias)){
        			// Example: a file last modified on day 1 at 10:00 moves on the first run after
        			// day 5 at 10:00. With createDestDir false the target folder must already
        			// exist. A failing move throws out of the loop, which leaves the remaining
        			// files for the next run.
        			FileUtils.moveFileToDirectory(temp, diretorioTransmitidos, false);
        		}
        	}
        }
	}
	
	public static void retorno() throws IOException, ParseException{
		// Downloads is resolved under user.home, so the folder scanned depends on the account
		// running the job.
		String FOLDER = System.getProperty("user.home") + File.separator + "Downloads";
		ConfiguracaoProperties util =  ConfiguracaoProperties.getConfiguracaoProperties();
		File dirDownloads = new File(FOLDER);
        File diretorioRetorno = new File(util.getDirRetorno());
        
        for (File temp : dirDownloads.listFiles(new FileFilter() {
	        @Override public boolean accept(File paramFile) {
	        return !paramFile.isDirectory();
	        }
        	})) {

        	int size = temp.getName().length();
        	if(size >= 4 && temp.getName().substring(size-4 , size).equalsIgnoreCase(".ret")) {
        		FileUtils.moveFileToDirectory(temp, diretorioRetorno, false);
        	}
        }
	}
	
	public static void contrato() throws IOException, ParseException{
		String FOLDER = System.getProperty("user.home") + File.separator + "Downloads";
		ConfiguracaoProperties util =  ConfiguracaoProperties.getConfiguracaoProperties();
		File dirDownloads = new File(FOLDER);
        File diretorioContrato = new File(util.getDirContrato());
        
        for (File temp : dirDownloads.listFiles(new FileFilter() {
	        @Override public boolean accept(File paramFile) {
	        return !paramFile.isDirectory();
	        }
        	})) {

        	int size = temp.getName().length();
        	// size >= 5 covers both the five-character prefix and the four-character suffix. For
        	// example, CNFBB0001.BBT matches, while a name of exactly cnfbb does not, because its
        	// last four characters are nfbb.
        	if(size >= 5 && temp.getName().substring(0, 5).equalsIgnoreCase("cnfbb") && temp.getName().substring(size-4 , size).equalsIgnoreCase(".bbt")) {
        		FileUtils.moveFileToDirectory(temp, diretorioContrato, false);
        	}
        }
	}
	
}
