/*
 * Signs a remittance file with the SwingCDGA3 signer and repeats the signing while the signer
 * reports a signed file. It then records the signed file's name on the remittance and deletes the
 * unsigned file. State passes through static fields, so setArquivo must be called before assina,
 * and setRemessaTODecorator too if the database is to be updated. assina resets the signer in its
 * finally block.
 */
package br.com.bb.plugins.gac.util.assinaturadigital;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.AssinaturaDigitalFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;

import java.io.File;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class UtilAssinaturaDigital {
	
	private static File arquivo;
	private static FileLock lock;
	private static FileChannel channel;
	private static RemessaTODecorator remessaTODecorator;
	// The signer's state after the last signing: a co-sign round the user declines closes the
	// window, which drops the singleton (SwingCDGA3.inicializa) before atualizaRemessa runs.
	private static SwingCDGA3 assinatura;
	
	public static void assina() {
		
		try {
			
			if (arquivo == null) {
				throw new BBException("Erro ao obter o arquivo para assinar.");
			}
			
			// When signing is disabled, nothing is signed, updated or deleted, but the signer is
			// still reset.
			Boolean habilitadaAssinaturaDigital = getAssinaturaDigitalFacade().habilitadaAssinaturaDigital();
			if (habilitadaAssinaturaDigital) {
				
				SwingCDGA3.get().setArquivo(arquivo);
				SwingCDGA3.get().assinaOArquivoComCertificado();
				assinatura = SwingCDGA3.get();
				coAssinatura();
				// The remittance is updated before the delete. A BBException from alterar
				// therefore leaves the original file in place and is shown in a popup.
				atualizaRemessa();
				removeArquivoRemessa();
			}
			
		} catch (BBException e) { 
			BBJPopupMensagem.exibirMensagemErro(e.getMessage());
		} finally {
			// This runs on every path, including errors, and clears assinatura, so a later call
			// cannot read this call's signer state.
			SwingCDGA3.inicializa();
			assinatura = null;
		}
	}
	
	private static void coAssinatura() {
		
		// Each round feeds the file produced by the previous signature in as the input of the
		// next. The loop ends once the signer no longer reports a signed file.
		while (SwingCDGA3.get().isArquivoAssinado()) {
			
			SwingCDGA3.get().setJanelaPrincipal(null);
			File arquivoAssinado = new File(SwingCDGA3.get().getPathArquivoAssinado());
			SwingCDGA3.get().setArquivo(arquivoAssinado);
			SwingCDGA3.get().assinaOArquivoComCertificado();
		}
	}
	

	private static void removeArquivoRemessa() throws BBException {
		if (assinatura != null && assinatura.isArquivoAssinado()) {
			arquivo.delete();
		}
	}

	private static void atualizaRemessa() throws BBException {
		// Without a decorator the database is not touched, though the file can still be deleted
		// afterwards.
		if (assinatura.isArquivoAssinado() && remessaTODecorator != null) {
			remessaTODecorator.getRemessaTO().setTextoNomeArquivo(assinatura.getNomeArquivoAssinado());
			FacadeFactory.getInstancia().novoRemessaFacade().getRemessaModel().getRemessaDAO()
					.alterar(remessaTODecorator.getRemessaTO());
		}
	}

	private static AssinaturaDigitalFacade getAssinaturaDigitalFacade() {
		return FacadeFactory.getInstancia().novoAssinaturaDigitalFacade();
	}
	

	public static void setArquivo(File arquivo_) {
		arquivo = arquivo_;
	}
	
	public static void setRemessaTODecorator(RemessaTODecorator _remessaTODecorator) {
		remessaTODecorator = _remessaTODecorator;
	}
	
    public static void assinaArquivoSelecionadoPeloUsuario() throws BBException {
        SwingCDGA3.get().setArquivo(arquivo);
        assina();
        // By this point assina has already cleared assinatura in its finally block, so this call
        // deletes nothing. The delete happens inside assina.
        removeArquivoRemessa();
    }
}
