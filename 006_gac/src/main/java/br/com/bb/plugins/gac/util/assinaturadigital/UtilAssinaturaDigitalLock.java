/*
 * Signs a remittance file like UtilAssinaturaDigital, but without co-signing rounds and while
 * holding an exclusive FileLock on the file. setArquivo opens and locks the file. assina or
 * assinaArquivoSelecionadoPeloUsuario then signs and calls liberaArquivo before deleting.
 * liberaArquivo closes the channel and clears the static lock and channel fields.
 */
package br.com.bb.plugins.gac.util.assinaturadigital;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class UtilAssinaturaDigitalLock {
	
	private static File arquivo;
	private static FileLock lock;
	private static FileChannel channel;
	private static RemessaTODecorator remessaTODecorator;
	
	public static void assina() {
		
		try {
			
			// lock is null when setArquivo could not lock the file, so a file that was not locked
			// is never signed here.
			if (arquivo == null || lock == null) {
				throw new BBException("Erro ao obter o arquivo para assinar.");
			}
			
			Boolean habilitadaAssinaturaDigital = getAssinaturaDigitalFacade().habilitadaAssinaturaDigital();
			if (habilitadaAssinaturaDigital) {
				
				SwingCDGA3.get().setArquivo(arquivo);
				SwingCDGA3.get().assinaOArquivoComCertificado();
				// The lock is released between updating the remittance and deleting, so the delete
				// runs with the file no longer open through the channel.
				atualizaRemessa();
				liberaArquivo();
				removeArquivoRemessa();
			}
			
		} catch (BBException e) { 
			BBJPopupMensagem.exibirMensagemErro(e.getMessage());
		} catch (IOException e) {
			BBJPopupMensagem.exibirMensagemErro("Erro ao liberar o acesso exclusivo do arquivo.");
		} finally {
			try {
				// This runs on every path. Once the fields are null, liberaArquivo does nothing,
				// so this second call after a successful run has no effect.
				liberaArquivo();
			} catch (IOException e) {
				BBJPopupMensagem.exibirMensagemErro("Erro ao liberar o acesso exclusivo do arquivo.");
			}
		}
	}

	private static void liberaArquivo() throws IOException {
		// The finally block clears lock and closes channel even if release throws. Closing the
		// channel also releases any lock still held on it.
		try {
			if (lock != null && lock.isValid()) {
				lock.release();
			}
		} finally {
			lock = null;
			if (channel != null) {
				channel.close();
			}
			channel = null;
		}
	}
	

	private static void removeArquivoRemessa() throws BBException {
		// This reads the signer singleton directly, so it reflects the most recent signing.
		if (SwingCDGA3.get().isArquivoAssinado()) {
			arquivo.delete();
		}
	}

	private static void atualizaRemessa() throws BBException {
		if (SwingCDGA3.get().isArquivoAssinado()) {
			remessaTODecorator.getRemessaTO().setTextoNomeArquivo(SwingCDGA3.get().getNomeArquivoAssinado());
			FacadeFactory.getInstancia().novoRemessaFacade().getRemessaModel().getRemessaDAO()
					.alterar(remessaTODecorator.getRemessaTO());
		}
	}

	private static AssinaturaDigitalFacade getAssinaturaDigitalFacade() {
		return FacadeFactory.getInstancia().novoAssinaturaDigitalFacade();
	}
	

	public static void setArquivo(File arquivo_) {
		arquivo = arquivo_;
		
		try {
			// The file is opened "rw" and locked exclusively until assina releases it; any lock
			// held on a previous file is released first.
			liberaArquivo();
			channel = new RandomAccessFile(arquivo, "rw").getChannel();

			// channel.lock() blocks until it is granted an exclusive lock on the whole file.
			lock = channel.lock();
		} catch (Exception e) {
			try {
				liberaArquivo();
			} catch (IOException ignorada) {
			}
			BBJPopupMensagem.exibirMensagemErro("Erro ao obter acesso exclusivo no arquivo para assinatura.");
		}
	}
	
	public static void setRemessaTODecorator(RemessaTODecorator _remessaTODecorator) {
		remessaTODecorator = _remessaTODecorator;
	}
	
    public static void assinaArquivoSelecionadoPeloUsuario() throws BBException {
        SwingCDGA3.get().setArquivo(arquivo);
        // This path signs without updating the remittance and releases the lock taken in
        // setArquivo before the delete.
        SwingCDGA3.get().assinaOArquivoComCertificado();
        // A release failure is rethrown as BBException, which skips the delete.
        try {
            liberaArquivo();
        } catch (IOException e) {
            throw new BBException("Erro ao liberar o acesso exclusivo do arquivo.");
        }
        removeArquivoRemessa();
    }
}
