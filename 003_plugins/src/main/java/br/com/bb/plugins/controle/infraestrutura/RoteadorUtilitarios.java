/*
 * Backs up and restores the plugin's database file, and lists backup files for the user to pick
 * one. efetuarBackup zips the database into a temporary file, then copies it to the destination
 * behind a text header (length, disk number, plugin code, date, compressed size), splitting across
 * diskettes when one fills. obterListaBackup reads that header to show only first-disk backups of
 * the current plugin in a list dialog; pressing OK there calls restaurarBackup. restaurarBackup
 * joins the disks back together, swaps the extracted database in for the current one, and exits
 * the application.
 */
package br.com.bb.plugins.controle.infraestrutura;

import br.com.bb.plugins.controle.impressao.ControleImpressao;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasEvent;
import br.com.bb.plugins.interfaces.infraestrutura.GerenciadorListasListener;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfaceGerenciadorListas;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.PluginBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.MultiColumnListbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Permite acesso às funcionalidades de utilitários do plugin.
 */

public class RoteadorUtilitarios extends Roteador implements GerenciadorListasListener {
	/**
	 * Single shared instance: the constructor is private, so this is created only by
	 * getRoteadorUtilitarios.
	 */
	private static RoteadorUtilitarios roteadorUtilitarios = null;
	/**
	 * Built lazily by getInterfaceListaArquivos and reused on later calls, so columns and the
	 * listener are added only once.
	 */
	private IInterfaceGerenciadorListas interfaceListaArquivos;

	private RoteadorUtilitarios() {
	}

	public void abrirInterfaceBecape() {
		// The same "Becape" screen serves both tasks: inclusion mode here makes a backup, and
		// alteration mode in abrirInterfaceRestauracaoBecape restores one.
		IInterfacePluginCadastro i = (IInterfacePluginCadastro)abrirInterface("Becape", null);
		i.incluir(null);
		i.exibir();
	}

	public void abrirInterfaceConfigurarBecape() throws SQLException {
		Vector plugin = PluginBD.getPluginBD().obterLista();
		// The backup interval is copied from the first stored plugin record; zero days means the
		// option is unavailable and no screen opens.
		getPlugin().setNumeroDiasBackup(((Plugin)plugin.elementAt(0)).getNumeroDiasBackup());
		if (getPlugin().getNumeroDiasBackup() == 0) {
			getRoteadorUtilitarios().exibirMensagem("ATENÇÃO", "Opção indisponível.", IConstantesMensagens.MSG_INFORMACAO);
			return;
		}

		IInterfacePluginCadastro i = (IInterfacePluginCadastro)abrirInterface("ConfigurarBecape", null);
		i.incluir(null);
		i.exibir();
	}

	public void abrirInterfaceRestauracaoBecape() {
		IInterfacePluginCadastro i = (IInterfacePluginCadastro)abrirInterface("Becape", null);
		i.alterar(null);
		i.exibir();
	}

	public void abrirListaArquivos(String origem) throws Throwable {
		// origem is joined directly to file names in obterListaBackup, so it must end with a
		// separator.
		getInterfaceListaArquivos().listar(obterListaBackup(origem));
		getInterfaceListaArquivos().setModal(true);
		getInterfaceListaArquivos().exibir();
	}

	public void botaoAlterar(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoCancelar(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoDesmarcar(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoDetalhar(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoExcluir(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoFiltro(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoImprimir(GerenciadorListasEvent event, MultiColumnListbox multicolumn) {
		ControleImpressao.getControle().imprimir(multicolumn, "Relação de cópias de segurança");
	}

	public void botaoIncluir(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoMarcar(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void botaoOK(GerenciadorListasEvent event) {
		// Multiple selection is disabled, so exactly one row must be chosen; column 0 of the row
		// holds the full path set by obterListaBackup.
		if (event.getLinhas().length != 1) {
			exibirMensagem("Selecione um arquivo de origem para recuperar cópia de segurança");
			event.setConsumido(true);
		} else {
			if (exibirMensagemConfirmacao("Atenção", "Todo o movimento registrado após a cópia ter sido efetuada será perdido. Confirma?")) {
				try {
					this.restaurarBackup((String) event.getLinhas()[0][0]);
				} catch (Throwable t) {
					exibirMensagem(t.getMessage());
				}
			} else {
				event.setConsumido(true);
			}
		}
	}

	public void botaoSair(GerenciadorListasEvent gerenciadorListasEvent) {
	}

	public void efetuarBackup(String destino) throws Throwable {
		// A trailing separator (the platform's) is required because
		// the file name is appended directly to the destination.
		if (!destino.substring(destino.length() - 1).equals(File.separator)) {
			destino = destino + File.separator;
		}

		// The database is BB plus the plugin code plus .mdb. The temporary zip and the destination
		// share a name built from the plugin code, the date as AAAAMMDD, and .CSB.
		String nomeBancoDados = ControleAplicacao.getDiretorioDados() + "BB" + ControleAplicacao.getPlugin().getCodigoPlugin() + ".mdb";
		String arquivoTemporario = ControleAplicacao.getDiretorioArquivos() + ControleAplicacao.getPlugin().getCodigoPlugin() + Util.formatarData(new Date(), "AAAAMMDD") + ".CSB";
		String arquivoDestino = destino + ControleAplicacao.getPlugin().getCodigoPlugin() + Util.formatarData(new Date(), "AAAAMMDD") + ".CSB";

		// A destination on drive A or B is treated as a diskette: a full disk asks for another
		// instead of failing with "Disco cheio!".
		boolean indDisquete = destino.substring(0, 1).equalsIgnoreCase("A") || destino.substring(0, 1).equalsIgnoreCase("B");

		File fileBD = new File(nomeBancoDados);
		File fileTMP = new File(arquivoTemporario);
		File fileDEST = new File(arquivoDestino);

		IBarraProgresso progresso = null;
		try {
			progresso = obterBarraProgresso();
			int j = 0;
			// If the destination name is taken, j is appended before .CSB: first 1, then 2, and so
			// on until a free name turns up. The loop ends only at the break after a finished
			// copy, or by an exception.
			while (true) {
				if (!fileDEST.exists()) {
					if (fileTMP.exists())
						fileTMP.delete();
					ZipOutputStream novoArquivo = null;
					FileOutputStream out = null;
					out = new FileOutputStream(fileTMP);
					novoArquivo = new ZipOutputStream(out);
					// One entry named after the database file; restaurarBackup looks the entry up
					// by the same name.
					ZipEntry ze = new ZipEntry(fileBD.getName());
					novoArquivo.putNextEntry(ze);
					FileInputStream fi = new FileInputStream(fileBD);
					FileInputStream origem = null;
					FileOutputStream outDestino = null;
					// available() serves as the file size, both for the progress maximum and to
					// end the read loop.
					int tamanhoArquivo = fi.available();
					progresso.inicializar("Cópia de segurança", tamanhoArquivo, false);
					progresso.setMensagem("Compactando arquivo em arquivo temporário!");
					byte b[] = new byte[5096];
					int lidos;
					while (fi.available() > 0) {
						lidos = fi.read(b);
						novoArquivo.write(b, 0, lidos);
						progresso.setValor(tamanhoArquivo - fi.available());
					}
					novoArquivo.closeEntry();
					novoArquivo.close();
					out.close();
					origem = new FileInputStream(fileTMP);
					outDestino = new FileOutputStream(fileDEST);
					int disk = 1;
					// The header text is code;date;size, where size is the byte count of the
					// compressed temporary file. It is prefixed with the total header length as
					// three characters plus one disk character. For example, a 20-character
					// description gives 24: 3 length digits + 1 disk byte + 20.
					String descricao = "" + ControleAplicacao.getPlugin().getCodigoPlugin() + ";" + Util.formatarData(new Date(), "DD/MM/AAAA") + ";" + origem.available();
					descricao = Util.strZero(String.valueOf(descricao.length() + 4),3) + (byte)disk + descricao;
					byte byteDescricao[] = new byte[descricao.length()];
					for (int i = 0; i < descricao.length(); i++) {
						byteDescricao[i] = (byte)descricao.charAt(i);
					}
					// Position 3 holds the raw disk number, not a digit. Readers compare it with
					// (byte)disk, and obterListaBackup lists only files where it is 1.
					byteDescricao[3] = (byte)disk;
			  	outDestino.write(byteDescricao);
					tamanhoArquivo = origem.available();
					progresso.setValor(0);
					progresso.setValorMaximo(tamanhoArquivo);
					progresso.setMensagem("Copiando arquivo para o destino!");
					lidos = 0;
					while (origem.available() > 0) {
  					try {
							lidos = origem.read(b);
							outDestino.write(b, 0, lidos);
						} catch (IOException ioe) {
							// Disco cheio
							outDestino.close();
							// On a diskette, the last three characters of the name are replaced by
							// the disk number via Util.strZero. restaurarBackup derives the names
							// of later disks the same way.
							if (indDisquete) {
			          disk++;
								exibirMensagem("Insira um diquete vazio no drive! Etiquete-o como DISCO " + disk);
		            arquivoDestino = arquivoDestino.substring(0, arquivoDestino.length() - 3) + Util.strZero(String.valueOf(disk), 3);
	            	fileDEST = new File(arquivoDestino);
	            	if (fileDEST.exists())
	            		fileDEST.delete();
								outDestino = new FileOutputStream(fileDEST);
								// Each continuation file repeats the full header with its own disk
								// number; then the chunk whose write failed is written again.
								byteDescricao[3] = (byte) disk;
	      				outDestino.write(byteDescricao);
								outDestino.write(b, 0, lidos);
							} else {
								throw new Throwable("Disco cheio!");
							}
						}
						progresso.setValor(tamanhoArquivo - origem.available());
					}
					outDestino.close();
					progresso.finalizar();
					origem.close();
					exibirMensagem("Cópia de segurança efetuada com sucesso!");
					// Backup bookkeeping is updated only when the stored plugin record already has
					// a backup effective date.
					if (((Plugin)PluginBD.getPluginBD().obterLista().elementAt(0)).getDataEfetivacaoBackup() != null) {
						getPlugin().setDataEfetivacaoBackup(new Date());
						getPlugin().setIndicadorEfetivacaoBackup("S");
						getPlugin().setNumeroDiasBackup(((Plugin)PluginBD.getPluginBD().obterLista().elementAt(0)).getNumeroDiasBackup());
						PluginBD.getPluginBD().salvar(getPlugin());
					}
					break;
				}
			j++;
			arquivoDestino = destino + ControleAplicacao.getPlugin().getCodigoPlugin() + Util.formatarData(new Date(), "AAAAMMDD") + String.valueOf(j) + ".CSB";
			fileDEST = new File(arquivoDestino);
			}
		} catch (Throwable t) {
			// Closes the progress bar before the exception goes on to the caller.
			progresso.finalizar();
			throw t;
		}
	}

	/**
	 * The two columns match the order of the rows built by obterListaBackup: full path, then date.
	 */
	private IInterfaceGerenciadorListas getInterfaceListaArquivos() {
		if (interfaceListaArquivos == null) {
			interfaceListaArquivos = (IInterfaceGerenciadorListas)abrirInterface("ListaRestauracao", null);
			interfaceListaArquivos.addGerenciadorListasListener(this);
	    interfaceListaArquivos.addColuna("Nome do Arquivo", 75, true, true);
	    interfaceListaArquivos.addColuna("Data do arquivo", 25, IInterfaceGerenciadorListas.CENTRO, true, true);
	    interfaceListaArquivos.setTitulo("Selecione o arquivo de cópia de segurança a ser restaurado e clique em OK");
	    interfaceListaArquivos.setTituloRelatorio("Cópias de segurança localizadas no diretório informado.");
			interfaceListaArquivos.habilitarMultiplaSelecao(false);
	    interfaceListaArquivos.setLayout(IInterfaceGerenciadorListas.APRESENTACAO_E_CONFIRMACAO);
		}

		return interfaceListaArquivos;
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static RoteadorUtilitarios getRoteadorUtilitarios() {
		if (roteadorUtilitarios == null)
			roteadorUtilitarios = new RoteadorUtilitarios();

		return roteadorUtilitarios;
	}

	public static void main(String[] args) {
	}

	/**
	 * Each row is {full path, date}. Files that are unreadable, too short or malformed are skipped
	 * silently by the catch inside the loop.
	 */
	public Vector obterListaBackup(String origem) throws Throwable {
		File dir = new File(origem);
		String[] arquivos = dir.list();
		File f = null;
		FileInputStream fis = null;
		String[] linha;
		Vector lista = new Vector();

		for (int i=0;i<arquivos.length;i++) {
			f = new File(origem+arquivos[i]);
			try {
	    	if (f.isFile()) {
					fis = new FileInputStream(f);
					byte b[] = new byte[3];
					int nroBytes;
					nroBytes = fis.read(b);
					// The first three bytes give the total header length; the rest of the header
					// is then read as a whole, and the file is skipped if it falls short.
					if (nroBytes == 3) {
						byte[] b1 = new byte[Integer.parseInt(new String(b)) - 3];
						nroBytes = fis.read(b1);
						if (nroBytes == Integer.parseInt(new String(b)) - 3) {
							String cabecalho = new String(b1);
							// b1[0] is the disk byte, so the plugin code runs from index 1 up to
							// the first ';'.
							String sigla = new String(b1, 1, cabecalho.indexOf(';') - 1);
							// Lists only disk 1 of this plugin's backups; continuation files and
							// other plugins' backups are left out.
							if (sigla.equalsIgnoreCase(ControleAplicacao.getPlugin().getCodigoPlugin()) && b1[0] == 1) {
								try {
									linha = new String[2];
									linha[0] = origem+arquivos[i];
									// Takes the ten characters after the first ';', the DD/MM/AAAA
									// date written by efetuarBackup.
									linha[1] = cabecalho.substring(cabecalho.indexOf(';')+1, 11+cabecalho.indexOf(';'));
									lista.addElement(linha);
								} catch (NumberFormatException e) { }
							}
						}
					}
				}
			} catch (Throwable t) {
			}
		}
		return lista;
	}

	/**
	 * The file given must be disk 1. Later disks are found by swapping the last three characters
	 * of its name for the disk number, as efetuarBackup names them.
	 */
	public void restaurarBackup(String arquivoOrigem) throws Throwable {
		File f = new File(arquivoOrigem);
		FileInputStream fis = null;
		File fileTMP = new File(ControleAplicacao.getDiretorioArquivos()+"RESTTMP.CSB");
		FileOutputStream fos = null;
  	// The current database is moved to .old before extraction, so it can be put back if extraction
  	// fails.
  	File atual = new File(ControleAplicacao.getDiretorioDados()+"BB"+ControleAplicacao.getPlugin().getCodigoPlugin()+".mdb");
		File old = new File(ControleAplicacao.getDiretorioDados()+"BB"+ControleAplicacao.getPlugin().getCodigoPlugin()+".old");
		int tamanhoArquivo = 0;
		int lidos = 0;
		IBarraProgresso progresso = obterBarraProgresso();
		byte[] b;
		try {
			progresso.inicializar("Restaurando cópia de segurança", 0, false);

			if (fileTMP.exists())
				fileTMP.delete();

			fis = new FileInputStream(f);
			b = new byte[3];
			//Verifica se a identificacao do arquivo eh correta (quantidade de bytes)
			int nroBytes;
			nroBytes = fis.read(b);
			if (nroBytes != 3) {
				return;
			}

			try {
				// A non-numeric length raises NumberFormatException. The catch below treats that
				// as "not a backup file" and only prints it.
				nroBytes = Integer.valueOf(new String(b, 0, 3)).intValue() ; // tamanho do cabecalho

				b = new byte[nroBytes - 3];
				fis.read(b);
				String cabecalho = new String(b);
				int primeiroSeparador = cabecalho.indexOf(';');		// DataBackup
				int segundoSeparador = cabecalho.indexOf(';', primeiroSeparador + 1);		// Tamanho do arquivo
				// The size after the second ';' is the compressed size written at backup time.
				// Fewer bytes read than this means another disk follows.
				tamanhoArquivo = Integer.valueOf(cabecalho.substring(segundoSeparador + 1, cabecalho.length())).intValue();
				progresso.setValorMaximo(tamanhoArquivo);
				int tamanhoLido = 0;
				fos = new FileOutputStream(fileTMP);
				b = new byte[5096];
				int disk = 1;
				while (true) {
					// Copies everything after the header in the current file; tamanhoLido adds up
					// data bytes across all disks.
					while ((lidos = fis.read(b)) > 0) {
						tamanhoLido = tamanhoLido + lidos;
						progresso.setValor(tamanhoLido);
						fos.write(b, 0, lidos);
					}

					fis.close();
					if (tamanhoLido >= tamanhoArquivo)
						break;

					// O arquivo continua no proximo disco
					disk++;
					// Keeps prompting until a file with the expected name exists and its header
					// carries the expected disk number.
					while (true) {
						exibirMensagem("Insira o DISCO " + disk + " no drive");
						f = new File(arquivoOrigem.substring(0, arquivoOrigem.length() - 3) + Util.strZero(String.valueOf(disk), 3));
						if (f.exists()) {
							fis = new FileInputStream(f);
							// Reading nroBytes bytes consumes the continuation file's whole
							// header, three length digits included, so index 3 is its disk byte.
							byte b1[] = new byte[nroBytes];
							fis.read(b1);
							if (b1[3] == (byte) disk) {
								break;
							} else {
								exibirMensagem("Disco fora de sequência!");
							}
						}
					}
				}

				fos.close();

				// The connection is closed before the database file is renamed or replaced; the
				// reconnect below runs only on the failure path, since success exits.
				ConexaoBancoDados.desconectar();
				boolean extraido = false;
				try {
					if (old.exists())
						old.delete();
					atual.renameTo(old);

					ZipFile zf = new ZipFile(fileTMP);
					ZipEntry ze = zf.getEntry("BB"+ControleAplicacao.getPlugin().getCodigoPlugin()+".mdb");
					InputStream is = zf.getInputStream(ze);
					fos = new FileOutputStream(atual);
					progresso.setValor(0);
					progresso.setMensagem("Descompactando arquivo!");
					progresso.setValorMaximo((int)ze.getSize());
					int totalLido = 0;
					lidos = 0;
					while ((lidos = is.read(b)) > 0 ) {
						fos.write(b, 0, lidos);
						totalLido += lidos;
 						progresso.setValor(totalLido);
					}

					is.close();
					zf.close();
					fos.close();
					extraido = true;
					progresso.finalizar();
					exibirMensagem("Restauração efetuada com sucesso! Será necessário reiniciar o aplicativo.");
					// Ends the process after a successful restore, so the new database is opened
					// only when the application is started again.
					System.exit(0);
				} catch (Throwable t) {
					System.out.println(t.getMessage());
					// The message is shown only if extraction did not finish; the text is always
					// printed to the console.
					if (!extraido)
						exibirMensagem(t.getMessage());
					try {
						if (fos != null)
							fos.close();
					} catch (IOException e) {
					}
					// The previous database replaces a partially extracted file; a fully restored one stays.
					if (!extraido && old.exists()) {
						atual.delete();
						old.renameTo(atual);
					}
				}

				ConexaoBancoDados.conectar();
			} catch (NumberFormatException nfe) {
				// Arquivo nao eh de backup
				System.out.println(nfe);
			}

		} catch(IOException ioe) {
			System.out.println(ioe);
		}
	}

	private void setInterfaceListaArquivos(IInterfaceGerenciadorListas newInterfaceListaArquivos) {
		interfaceListaArquivos = newInterfaceListaArquivos;
	}
}
