package br.com.bb.cdbb.util.view.painel;

import br.com.bb.cdbb.apresentacao.SwingCDGA3;
import br.com.bb.cdbb.util.FileUtils;
import br.com.bb.cdbb.util.constante.Acao;
import br.com.bb.cdbb.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJEstilos;
import br.com.bb.cdbb.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdbb.util.view.JanelaPrincipal;
import br.com.bb.cdg.assinador.SignerCertificate;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.util.PKCS7;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.bouncycastle.util.encoders.Base64;

/**
 * Panel shown while the selected remessa file is signed; building the main panel starts the
 * signing thread, so the panel is built once per signing.
 */
public class PainelGerandoArquivo {


	private BBJButton botaoCancelar = null;

	private JPanel painelBotoes = null;

	private JPanel painelPrincipal = null;

	private BBJLabel labelInseriCertDigital = null;

	private BBJProgressAnimate progressAnimate = null;

	private JanelaPrincipal janelaPrincipal = null;
	
	private ThreadGerarRemessa threadGerarRemessa;
	
	/** Set by CANCELAR; the signing thread then writes and shows nothing more. */
	private volatile boolean cancelado = false;
	
	/** The A3 file this signing writes, once opened for writing. */
	private String pathArquivoGravado = null;
	

	public PainelGerandoArquivo(JanelaPrincipal janelaPrincipal) {
		super();
		this.janelaPrincipal = janelaPrincipal;
		this.progressAnimate = new BBJProgressAnimate();
	}

	
	
	public JanelaPrincipal getJanelaPrincipal(){
		
		return janelaPrincipal;

	}

	public JPanel getPainelPrincipal() {
		// Built lazily and only once; the layout and the background signing start together, so a
		// second call returns the same panel without starting another thread.
		if (painelPrincipal == null) {
			painelPrincipal = new JPanel();
			painelPrincipal.setOpaque(false);
			painelPrincipal.setLayout(new GridBagLayout());
			painelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(4,25,4,25);
			gc.gridx = 0;
			gc.gridy = 0;
			gc.fill = GridBagConstraints.BOTH;
			gc.weightx = 0.9;			
			painelPrincipal.add(getLabelInseriCertDigital(), gc);
			
			gc.gridy++;
			painelPrincipal.add(progressAnimate, gc);
			
			// The animation starts before the signing thread so the user sees progress while the
			// signer works.
			progressAnimate.iniciarAnimacao();
			

			
			//Inicia a assinatura do arquivo remessa em segundo plano
			iniciarGeracaoRemessa();
			
		}
		return painelPrincipal;
	
	}
	
	public BBJLabel getLabelInseriCertDigital() {
		if (labelInseriCertDigital == null) {
			labelInseriCertDigital = new BBJLabel("Gerando arquivo");
			labelInseriCertDigital.setFont(BBJEstilos.LABELTEXTOBOLD.getFont());
			labelInseriCertDigital.setHorizontalAlignment(SwingConstants.CENTER);
		}
		return labelInseriCertDigital;
	}

	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = new JPanel();
			painelBotoes.setOpaque(false);
			painelBotoes.setPreferredSize(new Dimension(0, 35));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.CENTER);
			painelBotoes.setLayout(layout);
			painelBotoes.add(getBotaoCancelar());
		}
		return painelBotoes;
	}

	public BBJButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			botaoCancelar = new BBJButton("CANCELAR");
			botaoCancelar.setSize();
			botaoCancelar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Taken with the signing thread's lock: from here it writes and shows nothing,
					// and a file it already wrote is removed. The thread itself is not stopped.
					synchronized (PainelGerandoArquivo.this) {
						cancelado = true;
						apagaArquivoAssinado();
					}
					PainelProcessoCancelado view = new PainelProcessoCancelado(janelaPrincipal);
					janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.PROCESSO_CANCELADO);
				}
			});
		}
		return botaoCancelar;
	}

	/**
	 * Apaga do disco o arquivo assinado quando o botao Cancelar é apertado ou a assinatura falha.
	 */
	protected void apagaArquivoAssinado() {
		// Only the file this signing wrote, not the path of an earlier one (in a co-signature, its
		// input); the signing is then no longer reported as done.
		if (pathArquivoGravado != null) {
			File arquivoAssinado = new File(pathArquivoGravado);
			arquivoAssinado.delete();
			SwingCDGA3.get().setArquivoAssinado(false);
		}
	}
	

	/**
	 * After a failed signing: unless CANCELAR came first, the A3 file it began to write is removed
	 * and the failure screen replaces this one, the signer session ended as on the other end screens.
	 */
	private synchronized void mostraFalha() {
		if (!cancelado) {
			apagaArquivoAssinado();
			janelaPrincipal.finalizaMSigner();
			PainelFalha view = new PainelFalha(janelaPrincipal);
			janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.GERANDO_ARQUIVO_FALHA);
		}
	}

	/**
	 * Método que inicia a thread para assinar o arquivo remessa.
	 */
	private void iniciarGeracaoRemessa() {
			
		threadGerarRemessa = new ThreadGerarRemessa();
		// As a daemon thread it does not keep the JVM alive, so closing the application ends an
		// unfinished signing.
		threadGerarRemessa.setDaemon(true);
		threadGerarRemessa.setPriority(Thread.MAX_PRIORITY);
		threadGerarRemessa.start();			
	}

	/**
	 * Classe privada responsável por assinar o arquivo remessa.
	 *
	 */
	private class ThreadGerarRemessa extends Thread {
		
		
		public void run() {
			assinaRemessa();
		}
		
		/**
		 * Signs the selected file, wraps the result as PKCS7, Base64-encodes it and writes it next
		 * to the original as the A3 file. The flag is cleared first and set true only as the last
		 * step, so any failure or cancel leaves it false.
		 */
		public void assinaRemessa(){
			try {
				SwingCDGA3.get().setArquivoAssinado(false);
				
				String nomeArquivoA3 = obtenhaNomeArquivoA3();
				String pathArquivoA3 = obtenhaPathArquivoA3();
				
				FileInputStream fis = new FileInputStream(SwingCDGA3.get().getArquivo());
				ByteArrayOutputStream baosArquivo = new ByteArrayOutputStream();
				
				try {
					SignerCertificate cert = getJanelaPrincipal().getMSignerCertificate();
					
					// The whole input is read into memory because both sign and verify need the
					// full byte array.
					FileUtils.copyInputStream(new BufferedInputStream(fis),new BufferedOutputStream(baosArquivo));
					
					byte[] sd = getJanelaPrincipal().getMSigner().sign(baosArquivo.toByteArray(), cert);

					// The verify result is only printed; a false result does not stop the output
					// from being written.
					System.err.println("Verify: "+getJanelaPrincipal().getMSigner().verify(baosArquivo.toByteArray(), sd, cert));
					
					// Gera a assinatura no formato PKCS7 com o conteúdo do arquivo
					sd = PKCS7.generatePKCS7Signature(sd, baosArquivo.toByteArray(), cert.getX509Certificate());
					
					// Codifica tudo em Base 64
					sd = Base64.encode(sd);
					
					// Armazena o arquivo assinado
					getJanelaPrincipal().setMSignedData(sd);
					
					// Writing and showing success hold the lock CANCELAR takes: after a cancel
					// nothing is written, and a cancel that comes later removes this file.
					synchronized (PainelGerandoArquivo.this) {
						if (cancelado)
							return;
						
						// Escreve o signedData no disco em formato codificado em ASCII. The A3 file is
						// opened only now, after the input was read: a co-signature writes over its input.
						FileOutputStream arquivoA3 = new FileOutputStream(pathArquivoA3);
						pathArquivoGravado = pathArquivoA3;
						FileUtils.copyInputStream(new BufferedInputStream(new ByteArrayInputStream(sd)), new BufferedOutputStream(arquivoA3));
						
						//define o status do processo como terminado
						getJanelaPrincipal().setMProcessTerminated(true);
						
						// The path and name are recorded only after the file is written.
						SwingCDGA3.get().setPathArquivoAssinado(pathArquivoA3);
						SwingCDGA3.get().setNomeArquivoAssinado(nomeArquivoA3);
						
						PainelSucesso view = new PainelSucesso(janelaPrincipal);
						janelaPrincipal.doShow(view.getPainelPrincipal(), view.getPainelBotoes(), Acao.GERANDO_ARQUIVO_SUCESSO);
						
						SwingCDGA3.get().setArquivoAssinado(true);
					}
					
				} finally {
				
					// The signer session is always ended, on success or on failure; the streams
					// are closed after it. On success PainelSucesso has already closed it.
					if (getJanelaPrincipal().getMSigner() != null) {
						getJanelaPrincipal().getMSigner().logout();
						getJanelaPrincipal().getMSigner().close();
					}
					
					fis.close();
					baosArquivo.close();
				}
				
			} catch (SignerException e) {
				// After a cancel the failure comes from the signer the cancelled screen closed,
				// and that screen stays.
				System.err.println(e);
				if (!cancelado)
					BBJPopupMensagem.exibirMensagemErro(e.getMessage());
				mostraFalha();
			
		    } catch (GeneralSecurityException e) {
				System.err.println(e);
				if (!cancelado)
					BBJPopupMensagem.exibirMensagemErro("Erro ao processar arquivo: "+e.getMessage());
				mostraFalha();
				
					
			} catch (IOException e) {
				System.err.println(e);
				if (!cancelado)
					BBJPopupMensagem.exibirMensagemErro("Erro ao processar arquivo: "+e.getMessage());
				mostraFalha();
				
			}catch (Exception e) {
				System.err.println(e);
				if (!cancelado)
					BBJPopupMensagem.exibirMensagemErro("Erro ao processar arquivo: "+e.getMessage());
				mostraFalha();
				
			}
		}
		
		/**
		 * Obtem o path do arquivo a3 baseado no arquivo selecionado para assinar.
		 * @return path do arquivo a3
		 */
		private String obtenhaPathArquivoA3() {
			// A path already ending in .A3.REM (a co-signature) is reused as is. Otherwise the final
			// ".REM" is replaced, e.g. "/d/ARQ.REM" becomes "/d/ARQ.A3.REM"; a name not ending in
			// .REM gets ".A3.REM" appended, e.g. "/d/ARQ.TXT" becomes "/d/ARQ.TXT.A3.REM".
			String pathArquivoA3 =  SwingCDGA3.get().getArquivo().getPath().endsWith(".A3.REM") ? SwingCDGA3.get().getArquivo().getPath() : SwingCDGA3.get().getArquivo().getPath().replaceFirst("(\\.REM)?$", ".A3.REM");
			return pathArquivoA3;
		}
		
		/**
		 * Obtem o nome do arquivo a3 baseado no nome do arquivo selecionado para assinar.
		 * @return nome do arquivo a3
		 */
		private String obtenhaNomeArquivoA3() {
			// Same rule as the path, applied to the file name only, e.g. "ARQ.REM" becomes
			// "ARQ.A3.REM".
			String nomeArquivoA3 =  SwingCDGA3.get().getArquivo().getName().endsWith(".A3.REM") ? SwingCDGA3.get().getArquivo().getName() : SwingCDGA3.get().getArquivo().getName().replaceFirst("(\\.REM)?$", ".A3.REM");
			return nomeArquivoA3;
		}
	}
 

}
