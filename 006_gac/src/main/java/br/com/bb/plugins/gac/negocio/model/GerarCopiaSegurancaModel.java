/*
 * Produces and records database backups, and copies files with progress reporting. gerar reads the
 * database folder from the shared configuration singleton. It fills the decorator with a
 * timestamped zip name, the current date, type 'F' and the version stored for service "GAC". It
 * then zips each file in that folder whose name ends in "FDB" into the target folder and saves the
 * record through the backup-control DAO. copiarArquivo copies one file in channel transfers and
 * sends each percentage to the decorator's notifier through atualizaPorcentagem. The DAOs are
 * injected through setters and must be set before gerar or getVersaoBancoDados run.
 */
package br.com.bb.plugins.gac.negocio.model;

import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.integracao.dao.ControleCopiaSegurancaDAO;
import br.com.bb.plugins.gac.integracao.dao.ServicoDAO;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ControleCopiaSegurancaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.DiretoriosTODecorator;
import br.com.bb.plugins.gac.util.UtilArquivoConfiguracao;
import br.com.bb.plugins.gac.util.UtilBBException;
import br.com.bb.plugins.gac.util.UtilNotificador;
import br.com.bb.plugins.gac.util.ZipUtils;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Date;

public class GerarCopiaSegurancaModel extends PluginModelAbstrato {

	private ControleCopiaSegurancaDAO controleCopiaSegurancaDAO;

	private ServicoDAO servicoDAO;

	private DiretoriosTODecorator diretoriosTO;

	/**
	 * The match is case-sensitive and checks only the end of the name, so "base.fdb" is skipped
	 * while "BASEFDB" is accepted.
	 */
	private FilenameFilter getFiltroFDB(){
		return new FilenameFilter() {
			public boolean accept(File diretorio, String nomeArquivo) {
				if (nomeArquivo.endsWith("FDB")) {
					return true;
				}
				return false;
			}
		};

	}
	/**
	 * All fields are set on the decorator before the zip and the insert, so the stored record
	 * carries the same name, date and version as the file written; if ZipUtils.zip throws, incluir
	 * is not reached and no record is saved.
	 */
	public void gerar(ControleCopiaSegurancaTODecorator to) throws BBException {

		String diretorio = this.getUtilArquivoConfiguracao()
				.getValorPropertie("diretorio.banco");

		// One timestamp feeds both the file name and the stored date, so the two always match.
		Date dataAtual = Calendar.getInstance().getTime();

		to
				.setTextoNomeArquivoCopiaSeguranca(this
						.getNomeArquivoBancoDadosBackUp(dataAtual));

		to.setDataEfetivacaoCopiaSeguranca(dataAtual);
		to.setIndicadorTipoCopiaSeguranca('F');

		String versao = this.getVersaoBancoDados();
		to.setTextoVersaoBaseDados(versao);
		// The target folder must exist before zipping; the zip path is that folder, the platform
		// separator and the generated name.
		criaPastasSeNecessario(to.getTextoNomeDiretorioArquivo());
		ZipUtils
				.zip(diretorio,
						to.getTextoNomeDiretorioArquivo()
								+ File.separator
								+ to.getTextoNomeArquivoCopiaSeguranca(),
						getFiltroFDB());

		this.incluir(to.getControleCopiaSegurancaTO());

	}

	/**
	 * Creates the whole chain of missing folders; an existing path is left as it is.
	 */
	private File criaPastasSeNecessario(String pathPasta) {
		File pasta = new File(pathPasta);
		if (!pasta.exists())
			pasta.mkdirs();
		return pasta;
	}

	/**
	 * Queries the service table with identifier "GAC" and takes the version from the single
	 * ServicoTO that listar returns.
	 */
	protected String getVersaoBancoDados() {

		ServicoTO to = this.getFabricaDeTO().novoServicoTO();
		to.setTextoIdentificadorServico("GAC");
		ServicoTO servicoTO = this.getServicoDAO().listar(to);
		return servicoTO.getTextoVersaoBaseDados();

	}

	public void incluir(ControleCopiaSegurancaTO to) {
		this.getControleCopiaSegurancaDAO().incluir(to);
	}

	/**
	 * The name is "BBGACA", then the given time formatted with the pattern yyyyMMdd_hhmmss, then
	 * ".zip".
	 */
	private String getNomeArquivoBancoDadosBackUp(Date dataAtual) {
		return "BBGACA"
				+ UtilFormatadorDeData.formatar(dataAtual, "yyyyMMdd_hhmmss")
				+ ".zip";
	}

	/**
	 * The origin and destination Files come from the inherited file factory; FileOutputStream
	 * creates the destination or overwrites it.
	 */
	public void copiarArquivo(String origem, String destino,
			ControleCopiaSegurancaTODecorator to) throws BBException {

		UtilArquivoConfiguracao util=this.getUtilArquivoConfiguracao();

		String dirPadraoAtual = util.getValorPropertie("diretorio.copiaseguranca");

		// The default backup folder is written and saved only when the key is absent, so an
		// existing setting is never replaced here.
		if (dirPadraoAtual==null) {
			this.getUtilArquivoConfiguracao().setValor(
				"diretorio.copiaseguranca",
				to.getTextoNomeDiretorioArquivo());
		this.getUtilArquivoConfiguracao().salvar();
		}

		File fileOrigem = this.getArquivoFactory().novoFile(origem);
		File fileDestino = this.getArquivoFactory().novoFile(destino);
		FileChannel inChannel = null;
		FileChannel outChannel = null;

		try {
			inChannel = new FileInputStream(fileOrigem).getChannel();
			outChannel = new FileOutputStream(fileDestino).getChannel();
			//limita a transferencia para 1kb
			int maxCount = ( 1 * 1024);
			long size = inChannel.size();
			long position = 0;
			// Each pass moves bytes from the current position and reports progress as position
			// over total size; a 2560-byte file moved 1024 bytes at a time reports 40, 80 and 100.
			// An empty file skips the loop, so no percentage is sent and no division by zero
			// happens.
			while (position < size) {
				position += inChannel.transferTo(position, maxCount, outChannel);
				this.atualizaPorcentagem(to.getNotificaCopiaSeguranca(), size, position);
			}
		} catch (FileNotFoundException e) {
			throw UtilBBException.getErroDeSistema(e);
		} catch (IOException e) {
			throw UtilBBException.getErroDeSistema(e);
		} finally {
			// Both channels are closed here, input first; a close error is rethrown as a system
			// error, like the copy errors above.
			try {
				if (inChannel != null) {
					inChannel.close();
				}
				if (outChannel != null) {
					outChannel.close();
				}
			} catch (IOException e) {
				throw UtilBBException.getErroDeSistema(e);
			}

		}


	}

	/**
	 * Byte copy through buffered streams, so a zip or database file is copied as it is. Progress
	 * is the chunk count over the file length in 1024-byte units.
	 */
	protected void copiarArquivoOld(String origem, String destino,
			ControleCopiaSegurancaTODecorator to) throws BBException {

		BufferedOutputStream bufferDestino = null;
		BufferedInputStream bufferOrigem = null;
		try {
			File fileOrigem = this.getArquivoFactory().novoFile(origem);

			FileOutputStream saidaDestino = this.getArquivoFactory().novoFileOutputStream(
					destino);
			FileInputStream entradaOrigem = new FileInputStream(fileOrigem);

			bufferDestino = new BufferedOutputStream(saidaDestino);
			bufferOrigem = new BufferedInputStream(entradaOrigem);

			long tamanhoArquivoOrigem = fileOrigem.length();
			byte[] buffer = new byte[1024];

			int i = 0;
			// Math.max keeps the divisor at least 1 for files under 1024 bytes. The count i starts
			// at 0, so a 3000-byte file (divisor 2) read in full 1024-byte buffers reports 0, 50
			// and 100.
			long totalBuff = Math.max(1, tamanhoArquivoOrigem / 1024);
			int lidos;
			while ((lidos = bufferOrigem.read(buffer)) != -1) {
				bufferDestino.write(buffer, 0, lidos);
				this.atualizaPorcentagem(to.getNotificaCopiaSeguranca(),
						totalBuff, i);
				i++;
			}
		}catch (FileNotFoundException e) {
			throw UtilBBException.getErroDeSistema(e);
		}catch (IOException e){
			throw UtilBBException.getErroDeSistema(e);
		}finally{
			try {
				if (bufferDestino != null) {
					bufferDestino.close();
				}
				if (bufferOrigem != null) {
					bufferOrigem.close();
				}
			} catch (IOException e) {
				throw UtilBBException.getErroDeSistema(e);
			}

		}



	}

	private void atualizaPorcentagem(UtilNotificador notificaCopiaSeguranca,
			long tamanhoTotal, long tamanhoAtual) {
		// Integer division truncates, so 1024 of 3000 bytes gives 34. Both callers pass a positive
		// total: copiarArquivo only calls inside its loop when size is above zero, and
		// copiarArquivoOld's divisor is at least 1.
		long porcentagem = tamanhoAtual * 100 / tamanhoTotal;
		notificaCopiaSeguranca.notifyObservers(porcentagem);
	}

	/**
	 * Returns true only when the installation-type property is exactly the text "0".
	 */
	public boolean isInstalacaoCompartilhada() {
		String valor = this.getUtilArquivoConfiguracao().getValorPropertie(
				"hibernate.tipoinstalacaobancodados");
		return valor.equals(String.valueOf(0));
	}

	/**
	 * Returns the shared configuration singleton; since the method is protected, a subclass can
	 * override it to supply another instance.
	 */
	protected UtilArquivoConfiguracao getUtilArquivoConfiguracao() {
		return UtilArquivoConfiguracao.getInstancia();
	}

	public ControleCopiaSegurancaDAO getControleCopiaSegurancaDAO() {
		return controleCopiaSegurancaDAO;
	}

	public void setControleCopiaSegurancaDAO(
			ControleCopiaSegurancaDAO controleCopiaSegurancaDAO) {
		this.controleCopiaSegurancaDAO = controleCopiaSegurancaDAO;
	}


	public ServicoDAO getServicoDAO() {
		return servicoDAO;
	}

	public void setServicoDAO(ServicoDAO servicoDAO) {
		this.servicoDAO = servicoDAO;
	}

	/**
	 * Only sets the backup-folder key from the directories decorator; unlike copiarArquivo, it
	 * does not call salvar afterwards.
	 */
	private void armazenaMapeamentoDiretorios() throws BBException {

		this.getUtilArquivoConfiguracao().setValor("diretorio.copiaseguranca",
				this.getDiretoriosTO().getDiretorioPadraoBackup());

	}

	public DiretoriosTODecorator getDiretoriosTO() {
		return diretoriosTO;
	}
}
