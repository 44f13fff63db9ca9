/*
 * Keeps the state of one signing run behind a lazily created singleton: the file to sign, the main
 * window, and the signed file's path, name and signed flag. assinaOArquivoComCertificado builds
 * the confirmation panel against the main window and shows it there. If either step throws, it
 * only prints the stack trace. iniciaProcessoDeAssinaturaDoArquivo calls finalizaMSigner on that
 * same cached window. inicializa drops the singleton, so the next get starts with empty state.
 */
package br.com.bb.cdbb.apresentacao;

import br.com.bb.cdbb.util.view.JanelaPrincipal;
import br.com.bb.cdbb.util.view.painel.PainelDesejaAssinarArquivo;
import br.com.bb.cdg.assinador.SignerException;

import java.awt.HeadlessException;
import java.io.File;

public class SwingCDGA3 {
	private static SwingCDGA3 swingCDGA3;
	JanelaPrincipal janelaPrincipal;
	private File arquivo;
	private String pathArquivoAssinado;
	private boolean arquivoAssinado;
	private String nomeArquivoAssinado;

	private SwingCDGA3() {
	}

	/**
	 * Creates the instance on the first call and returns that same object afterwards, until
	 * inicializa clears the static reference.
	 */
	public static SwingCDGA3 get() {
		if (swingCDGA3 == null) {
			swingCDGA3 = new SwingCDGA3();
		}
		return swingCDGA3;
	}

	public void assinaOArquivoComCertificado() {
		PainelDesejaAssinarArquivo painelDesejaAssinarArquivo = null;
		try {

			// The panel receives the cached window, and the next line shows it in that same
			// window, so both share one JanelaPrincipal.
			painelDesejaAssinarArquivo = new PainelDesejaAssinarArquivo(getJanelaPrincipal());
			getJanelaPrincipal().doShow(painelDesejaAssinarArquivo.getPainelPrincipal(), painelDesejaAssinarArquivo.getBarraBotoes(), 0);
		} catch (HeadlessException e) {
			e.printStackTrace();
		} catch (SignerException e) {
			e.printStackTrace();
		}
	}

	public void setArquivo(File arquivo) {
		this.arquivo = arquivo;
	}

	public File getArquivo() {
		return this.arquivo;
	}

	/**
	 * If the JanelaPrincipal constructor throws, the field stays null, and the next call tries to
	 * build the window again.
	 */
	public JanelaPrincipal getJanelaPrincipal() throws HeadlessException, SignerException {
		if (this.janelaPrincipal == null) {
			this.janelaPrincipal = new JanelaPrincipal();
		}
		return this.janelaPrincipal;
	}

	public void setJanelaPrincipal(JanelaPrincipal janelaPrincipal) {
		this.janelaPrincipal = janelaPrincipal;
	}

	public void setPathArquivoAssinado(String pathArquivoAssinado_) {
		this.pathArquivoAssinado = pathArquivoAssinado_;
	}

	public String getPathArquivoAssinado() {
		return this.pathArquivoAssinado;
	}

	public void iniciaProcessoDeAssinaturaDoArquivo() throws HeadlessException, SignerException {
		getJanelaPrincipal().finalizaMSigner();
	}

	public void setArquivoAssinado(boolean arquivoAssinado) {
		this.arquivoAssinado = arquivoAssinado;
	}

	public boolean isArquivoAssinado() {
		return arquivoAssinado;
	}

	public void setNomeArquivoAssinado(String _nomeArquivoAssinado) {
		this.nomeArquivoAssinado = _nomeArquivoAssinado;
	}

	public String getNomeArquivoAssinado() {
		return this.nomeArquivoAssinado;
	}

	/**
	 * Only drops the static reference: the old instance keeps its fields and window, but get()
	 * will no longer return it.
	 */
	public static void inicializa() {
		SwingCDGA3.swingCDGA3 = null;
	}
}
