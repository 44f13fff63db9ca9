/*
 * Runs the application's install lifecycle: it reads and writes a one-letter install status (N, T,
 * D, C) through InstalacaoBD, drives a progress bar from GeradorTabelas events, and applies or
 * downloads version updates. verificarStatusInstalacao is the entry point: it first applies any
 * pending local update file, then runs table generation with this object as listener, then walks
 * the status codes, asking the user questions. verificarDownloadAtualizacao reads a version number
 * from one of two servers and downloads the update file in a background thread. When the download
 * completes, that thread calls verificarAtualizacao, which extracts the file into the classes
 * directory. A single shared instance is used, and it caches the frame's progress bar.
 */
package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.negocio.infraestrutura.StatusInstalacao;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.persistencia.infraestrutura.GeradorTabelas;
import br.com.bb.plugins.persistencia.infraestrutura.GeradorTabelasListener;
import br.com.bb.plugins.persistencia.infraestrutura.InstalacaoBD;

import java.awt.Component;
import java.awt.Cursor;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ControleInstalacao extends Roteador implements GeradorTabelasListener {
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static ControleInstalacao instance = null;
	/**
	 * Stays null until the first getBarraProgresso call, which fetches it from the plugin frame
	 * and keeps it.
	 */
	private IBarraProgresso barraProgresso;
/**
 * Table generation failed: the error is shown and the application exits without asking.
 */
public void geracaoCancelada(Throwable exception) {
	exibirMensagemErro(exception);
	ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();		
}
/**
 * Shows the frame and starts the bar on a 0 to 100 scale, matching the percentages sent to
 * percentualConcluido.
 */
public void geracaoIniciada() {
	getFramePlugin().exibir();
	getBarraProgresso().inicializar("Verificando estrutura...", 100, false);
	getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));
}
/**
 * Completes the bar; a fresh install (status N) is marked T, which sends verificarStatusInstalacao
 * into the demo-or-configure choice.
 */
public void geracaoTerminada() {
	getBarraProgresso().setValor(100);
	getBarraProgresso().setMensagem("Processo concluído");
	try {
		// obterStatus may itself create the install table and report N, and any exception from it
		// ends the application in the catch below.
		if (obterStatus().equals("N")) {
			// Finaliza a instalação na base de dados
			new StatusInstalacao();
			setStatus("T");
		}
		getBarraProgresso().finalizar();
		getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
	catch (Throwable t) {
		exibirMensagemErro(t);
		ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();		
	}
}
private IBarraProgresso getBarraProgresso() {
	if (barraProgresso == null) {
		setBarraProgresso(getFramePlugin().obterBarraProgresso());
	}
	
	return barraProgresso;
}
public static ControleInstalacao getInstance() {
	if (instance == null) {
		instance = new ControleInstalacao();
	}
	return instance;
}
/**
 * A failure to write is fatal: the user is told to reinstall and the application exits.
 */
public void gravarTabelaInstalacao() {
	try {
		InstalacaoBD.getInstalacaoBD().gravarTabelaInstalacao();
	}
	catch (SQLException ex) {
		ControleAplicacao.getRoteadorPlugins().exibirMensagem("Não foi possível gravar dados da instalação. Reinstale o aplicativo");
		ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();
	}
}
public void inicializandoGeracao() {
	getBarraProgresso().inicializar("Atualização de base de dados...", 100, false);
}
/**
 * A SQLException while reading is taken to mean the table is missing when a database name is
 * known: the table is written and N is returned. With no database name, the method throws instead.
 * gravarTabelaInstalacao can exit the application before returning.
 */
public String obterStatus() throws Exception {
	try {
		StatusInstalacao statusInstalacao = new StatusInstalacao();
		InstalacaoBD.getInstalacaoBD().obter(statusInstalacao);
		return statusInstalacao.getStatus();
	}
	catch (SQLException ex) {
		if (InstalacaoBD.getInstalacaoBD().obterNomeBD() != null) { // Tabela Instalacao não existe
			gravarTabelaInstalacao();
			return "N";
		}
		throw new Exception("Banco de dados não pode ser conectado. Tente novamente ou reinstale o aplicativo");
	}
}
public void percentualConcluido(int percentual) {
	getBarraProgresso().setValor(percentual);
}
/**
 * Both paths are made canonical, so ".." segments are resolved before comparing. For example, with
 * base /app/classes, the entry "../x.jar" resolves to /app/x.jar, does not start with
 * "/app/classes/", and is rejected. The trailing separator keeps a sibling such as /app/classes2
 * from passing. A null or empty directory makes the working directory the base.
 */
private static File obterDestinoExtracao(String nomeEntrada) throws IOException {
	String diretorio = ControleAplicacao.getDiretorioClasses();
	File base = new File(diretorio == null || diretorio.length() == 0 ? "." : diretorio).getCanonicalFile();
	File destino = new File((diretorio == null ? "" : diretorio) + nomeEntrada).getCanonicalFile();
	String prefixo = base.getPath();
	if (!prefixo.endsWith(File.separator)) {
		prefixo += File.separator;
	}
	if (!destino.getPath().startsWith(prefixo)) {
		throw new IOException("Entrada inválida no arquivo de atualização: " + nomeEntrada);
	}
	return destino;
}
private void setBarraProgresso(IBarraProgresso newBarraProgresso) {
	barraProgresso = newBarraProgresso;
}
/**
 * SQL errors are only shown, not propagated, so callers go on reading the old status.
 */
public void setStatus(String status) {
	try {
		StatusInstalacao statusInstalacao = new StatusInstalacao();
		statusInstalacao.setStatus(status);
		InstalacaoBD.getInstalacaoBD().alterar(statusInstalacao);
	}
	catch (SQLException ex) {
		exibirMensagemErro(ex);
	}
}
/**
 * Método utilizado para efetivar o processo de atualização do aplicativo
 * a partir de um arquivo zip recebido no diretório de dados.
 */
@SuppressWarnings({"unchecked","unused"})
public void verificarAtualizacao() {

	// This is the same path the download thread writes to, so a downloaded file is picked up here.
	File arquivoAtualizacao = new File(ControleAplicacao.getDiretorioDados() + getPlugin().getCodigoPlugin().toLowerCase() + ".bba");
	String versao = null; 
	ZipFile arquivoZip = null;
	double nroTotalBytes = 0;
	double nroBytesLidos = 0;

	// Se o arquivo de atualização da versão não existe, então a verificação não é executada   
	if (!arquivoAtualizacao.exists())  {
		return;
	}
	
	try {
		// Verifica se o arquivo de atualização da versão realmente é um zip
		FileInputStream fluxoArquivo = null;
		// The file must start with the two zip signature bytes "PK"; anything else goes to the
		// catch, which deletes the file.
		fluxoArquivo = new FileInputStream(arquivoAtualizacao);
		byte[] buffer = new byte[2];
		fluxoArquivo.read(buffer);
		String cabecalho = new String(buffer);
		fluxoArquivo.close();
		if (!cabecalho.equalsIgnoreCase("PK")) {
			throw new Throwable("Arquivo inválido!");
		}
		
		// Acessa arquivo zip da versão a ser atualizada
		buffer = new byte[512];
		// First pass, before anything is written: it reads the version from versao.txt and checks
		// that every other entry stays inside the classes directory, so one bad entry aborts the
		// whole update. It also sums the uncompressed sizes to serve as the progress denominator.
		arquivoZip = new ZipFile(arquivoAtualizacao);
		Enumeration entries = arquivoZip.entries();
		ZipEntry entrada = null;
		while (entries.hasMoreElements()) {
			entrada = (ZipEntry) entries.nextElement();
			
			// Verifica número da versão contida no arquivo zip
			if (entrada.getName().equalsIgnoreCase("versao.txt")) {
				InputStream fluxoEntrada = arquivoZip.getInputStream(entrada);
			   	fluxoEntrada.read(buffer);
				// Only the first 7 characters are kept as the version.
				versao = new String(buffer, 0, 7);
				fluxoEntrada.close();
			}
			else {
				// Confere se a entrada será gravada dentro do diretório de classes
				obterDestinoExtracao(entrada.getName());
				// Estima o tamanho e, por consequência, a quantidade de bytes a ser escrita
				nroTotalBytes += entrada.getSize();
			}
		}
		arquivoZip.close();
		
		// Se a versão mais atualizada, então atualiza realmente o aplicativo
		if (versao != null && versao.compareTo(getPlugin().getTextoVersao()) > 0 && exibirMensagemConfirmacao("Atualização de versão","Arquivo de atualização da versão "+ versao +" ("+ arquivoAtualizacao +") recebida. Deseja atualizar agora?")) {
			getFramePlugin().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			IBarraProgresso barraProgresso = obterBarraProgresso();
			barraProgresso.inicializar("Atualizando versão...", 100, false);
			
			// Acessa arquivo zip da versão a ser atualizada
			arquivoZip = new ZipFile(arquivoAtualizacao);
			entries = arquivoZip.entries();

			while (entries.hasMoreElements()) {
				entrada = (ZipEntry) entries.nextElement();
				
				// Ignora a extração do arquivo que contém o número da versão a ser atualizada
				if (!entrada.getName().equalsIgnoreCase("versao.txt")) {
					barraProgresso.setMensagem("Atualizando "+ entrada.getName());
					File destino = obterDestinoExtracao(entrada.getName());
					if (entrada.isDirectory()) {
						destino.mkdirs();
						continue;
					}
					destino.getParentFile().mkdirs();
					InputStream fluxoEntrada = arquivoZip.getInputStream(entrada);
				   	FileOutputStream saida = new FileOutputStream(destino);
				   	buffer = new byte[512];
				   	// Trata marcador do arquivo
				   	int totalLidos = 0;
				   	long tamanhoEscrito = entrada.getSize();
				   	int lidos;
				   	// Extrai arquivo propriamente dito
				   	while ((lidos = fluxoEntrada.read(buffer)) > 0) { 
						// Marca a quantidade de bytes lidos do arquivo compactado para fins de cálculo de percentual da barra de progresso
						totalLidos += lidos; 
						// Marca a quantidade de bytes gravados em todo o processo de descompactação para que possa ser calculado o percentual da barra de progresso
						nroBytesLidos += lidos;
						saida.write(buffer, 0, lidos);
						// Progress covers all entries together; for example, 256 of 1024 total
						// bytes gives 25.
						barraProgresso.setValor((int) ((nroBytesLidos / nroTotalBytes) * 100) );
				   	}
				   	fluxoEntrada.close();
				   	saida.close();					
				}
			}
			arquivoZip.close();
			barraProgresso.finalizar();
			getFramePlugin().setCursor(Cursor.getDefaultCursor());
			exibirMensagem("O aplicativo foi atualizado! Será necessário reiniciá-lo!");
			// The process ends so that the new classes load on the next start.
			System.exit(0);
		}
	}
	catch (Throwable t) {
		getFramePlugin().setCursor(Cursor.getDefaultCursor());
		exibirMensagem("Arquivo de atualização de versão "+ arquivoAtualizacao +" não é um arquivo válido. Receba novamente o arquivo.");	
		try { arquivoZip.close();} catch (Throwable te) {};
		arquivoAtualizacao.delete();
		if (arquivoAtualizacao.exists()) {
			arquivoAtualizacao.delete();		
		}
	}
}
/**
 * Método utilizado para efetivar o download para ambiente local do aplicativo
 * a partir dos servidores de atualização.
 */
public void verificarDownloadAtualizacao() {
	URL url = null;
	URL urlWww14 = null;
	boolean usaWww14 = false;
	URLConnection conexao = null;
	URLConnection conexaoWww14 = null;
	Object conteudo = null;
	long total;
	String versao = null;
	
	// Nothing happens unless the user agrees to contact the server.
	if (!exibirMensagemConfirmacao("Atualização de versão","O aplicativo tentará localizar nova versão no servidor da Empresa Alfa. Confirma?"))  {
		return;
	}
	
	IBarraProgresso barraProgresso = obterBarraProgresso();
	try {
		getFramePlugin().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		String urlOfficePlugins = "http://office.empresa-alfa.example/office/plugins/";
		String urlOfficePlugins14 = "http://www14.empresa-alfa.example/office/plugins/";
		barraProgresso.inicializar("Localizando servidor...", 100, false);

		// Carrega as constantes de conexão para os servidores de download do Office
		try {
			// Both candidate versao.txt addresses are built from the lowercase plugin code.
			urlWww14 = new URL(urlOfficePlugins14 + getPlugin().getCodigoPlugin().toLowerCase() + "/versao.txt");
			url = new URL(urlOfficePlugins + getPlugin().getCodigoPlugin().toLowerCase() + "/versao.txt");
		}
		catch (MalformedURLException mue) {
			throw new Throwable("Erro na conexão! " + mue);
		}

		try {
			conexaoWww14 = urlWww14.openConnection();
			conexao = url.openConnection();
		}
		catch (IOException ioe) {
			throw new Throwable("Não foi possível conectar o servidor da Empresa Alfa.  Verifique sua conexão e tente novamente.");
		}
		// Obtém o número da versão
		barraProgresso.setValor(50);
		barraProgresso.setMensagem("Obtendo número da versão disponível.");
		try {
			// The www14 server is tried first. If its content is a BufferedInputStream, it counts
			// as having no version there and the other server is tried; the same result there
			// means no version is available. Otherwise www14 is used, and usaWww14 later selects
			// it for the update file too.
			conteudo = conexaoWww14.getContent();
			if (conteudo instanceof BufferedInputStream) {
				conteudo = conexao.getContent();
				if (conteudo instanceof BufferedInputStream) {
					throw new Throwable("Não há versão disponível nos servidores da Empresa Alfa");
				}
			}
			else {
				usaWww14 = true;
			}
			versao = null;
			InputStream entrada = (InputStream) conteudo;
			// Reads 7 bytes, the same width verificarAtualizacao takes from versao.txt.
			byte[] buffer = new byte[7];
			entrada.read(buffer);
			versao = new String(buffer);
			entrada.close();
		}
		catch (IOException ioe) {
			throw new Throwable("Não há versão disponível nos servidores da Empresa Alfa.");
		}
		
		// Carrega as constantes de conexão para o arquivo de atualização da versão (*.bba)
		try {
			// The update file is fetched from the same server that supplied the version number.
			if (usaWww14) {
				url = new URL(urlOfficePlugins14 + getPlugin().getCodigoPlugin().toLowerCase() +"/"+ getPlugin().getCodigoPlugin().toLowerCase() +".bba");
			}
			else {
				url = new URL(urlOfficePlugins + getPlugin().getCodigoPlugin().toLowerCase() +"/"+ getPlugin().getCodigoPlugin().toLowerCase() +".bba");				
			}
		}
		catch (MalformedURLException mue) {
			throw new Throwable("Erro na conexão! " + mue);
		}
		
		// Se a versão mais atualizada, então atualiza realmente o aplicativo
		if (versao.compareTo(getPlugin().getTextoVersao()) > 0) {
			// Obtém o tamanho do arquivo de atualização
			barraProgresso.setValor(66);
			barraProgresso.setMensagem("Obtendo informações do arquivo de atualização.");
			try {
				conexao = url.openConnection();
				total = conexao.getContentLength();
				// A content length below 1000 bytes, including -1 when it is unknown, is treated
				// as no file available.
				if (total < 1000) {
					throw new Throwable("Arquivo não disponível no servidor da Empresa Alfa.");
				}
			}
			catch (IOException ioe) {
				throw new Throwable("Não foi possível obter informações sobre a versão. Verifique a conexão e tente novamente.");
			}
			barraProgresso.setValor(100);
			barraProgresso.setMensagem("Versão localizada.");
			getFramePlugin().setCursor(Cursor.getDefaultCursor());
			barraProgresso.finalizar();
			// The size shown uses integer division, so 5000 bytes appear as 4 KB.
			if (exibirMensagemConfirmacao("Atualização de versão","Versão "+ versao +" do aplicativo disponível. Deseja baixar o arquivo agora? ("+ total / 1024 +" KB)")) {
				// Recebe arquivo da versão deste aplicativo
				barraProgresso.finalizar();
				final IBarraProgresso barraProgresso1 = obterBarraProgresso();
				barraProgresso1.inicializar("Recebendo arquivo de atualização de versão...", 100, true);
				final URL url1 = url;
				final long total1 = total;
				// Downloads on a separate thread so this method returns and its finally resets the
				// cursor while the transfer goes on. Each chunk updates the bar and checks the
				// cancel flag. Declining the cancel prompt clears the flag and continues. For
				// example, 2560 of 10240 bytes shows 25.
				Thread thread = new Thread(new Runnable() {
					public void run() {
						try {
							File arquivoRecebido = new File(ControleAplicacao.getDiretorioDados() + getPlugin().getCodigoPlugin().toLowerCase() + ".bba");
							// Iniciando a gravação do arquivo-base no disco local
							FileOutputStream fos = null;
							InputStream is = null;
							BufferedInputStream bis = null;

							try {
						        is = url1.openStream();
					       		bis = new BufferedInputStream(is);
								fos = new FileOutputStream(arquivoRecebido);
								long totalLido = 0;
					        	byte[] buffer = new byte[512];
					        	int lidos;
								while ((lidos = bis.read(buffer)) > 0) {
									totalLido += lidos;
									barraProgresso1.setValor((int) (((totalLido * 1.0) / (total1 * 1.0)) * 100));
									((Component) barraProgresso1).repaint();	
									fos.write(buffer, 0, lidos);
									if (barraProgresso1.isCancelado()) {
										if (exibirMensagemConfirmacao("Atualização de versão","Deseja cancelar a recepção do arquivo de atualização?")) {
											break;
										}
									}
									barraProgresso1.setCancelado(false);
								}
								bis.close();  
								fos.close();
								// A cancelled or short transfer leaves a byte count unequal to the
								// reported length, so the partial file is deleted rather than
								// applied.
								if (totalLido != total1) {
									arquivoRecebido.delete();
									throw new Throwable("Arquivo recebido está incompleto. Execute a atualização novamente.");									
								}
							}
							catch (IOException ioe) {
								try {
									if (bis != null) bis.close();
									if (fos != null) fos.close();
								} catch (IOException ie){}
								if (arquivoRecebido.exists()) arquivoRecebido.delete();
								throw new Throwable("Erro na recepção do arquivo. Verifique a conexão e o espaço em disco e tente novamente.");
							}
							
							// Efetivando a atualização do aplicativo
							barraProgresso1.finalizar();
							// A complete download is applied at once, and a successful update
							// exits the process.
							verificarAtualizacao();
						}
						catch (Throwable t) {
							barraProgresso1.finalizar();
							exibirMensagem(t.getMessage());
						}
					}
				});
			  	thread.start();
			}
			else {
				barraProgresso.finalizar();
			}
		}
		else {
			barraProgresso.setValor(100);
			barraProgresso.setMensagem("Versão localizada.");
			getFramePlugin().setCursor(Cursor.getDefaultCursor());
			barraProgresso.finalizar();			
			exibirMensagem("A versão atualmente instalada é a versão atual do aplicativo.");
		}
	}
	catch (Throwable t) { 
		barraProgresso.finalizar();
		exibirMensagem(t.getMessage());
	}
	finally {
		getFramePlugin().setCursor(Cursor.getDefaultCursor());
	}
}
/**
 * The status is read again before each block, so a change made in one block falls through to the
 * next. For example, T followed by choosing configuration sets C, and the C block then shows the
 * first-login message in the same call. N records the install date. Choosing demo mode in the T or
 * D block returns early. Any exception ends the application.
 */
public void verificarStatusInstalacao() {
	try {
		verificarAtualizacao();
		GeradorTabelas gt = new GeradorTabelas();
		gt.addGeradorTabelasListener(this);
		gt.verSeAtualizouTabelas(ControleAplicacao.getPlugin());
		
		if (obterStatus().equalsIgnoreCase("N")) {
			// Atualiza plugin de forma a gravar data de sua instalação
			ControleAplicacao.getPlugin().setDataInstalacao(ControleAplicacao.getDataAtual());
			PluginBD.getPluginBD().salvar(ControleAplicacao.getPlugin());
		}
		
		if (obterStatus().equalsIgnoreCase("T")) {
			if (exibirMensagemConfirmacao("Empresa Alfa","Utilizar o aplicativo no modo DEMONSTRAÇÃO?")) {
				ControleAcesso.setAcessoDemonstracao();
				ControleAplicacao.getRoteadorPlugins().configurarDemonstracao();
				setStatus("D");
				return;
			}
			else {
				if (ControleAplicacao.getRoteadorPlugins().configurarAplicativo()) {
					setStatus("C");
				}
				else {
					ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();				
				}
			}
		}

		if (obterStatus().equalsIgnoreCase("D")) {
			if (exibirMensagemConfirmacao("Empresa Alfa","Continuar utilizando o aplicativo no modo DEMONSTRAÇÃO?")) {
				ControleAcesso.setAcessoDemonstracao();
				return;
			}
			else {
				if (ControleAplicacao.getRoteadorPlugins().configurarAplicativo()) {
					setStatus("C");
				}
				else {
					ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();				
				}
			}
		}
		if (obterStatus().equalsIgnoreCase("C")) {
			exibirMensagem("Atenção!", "A seguir, acesse o sistema informando USUÁRIO = 'ADMIN' e SENHA = 'admin'.", IConstantesMensagens.MSG_INFORMACAO);
		}
	}
	catch (Throwable t) {
		exibirMensagemErro(t);
		ControleAplicacao.getRoteadorPlugins().sairSemConfirmacao();
	}
}
}
