package br.com.bb.cdbb.apresentacao;

import br.com.bb.cdbb.util.swing.menu.BBJBasicButton;
import br.com.bb.cdg.assinador.TokenDeTeste;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.bouncycastle.util.encoders.Base64;

/**
 * Faz pela tela do SwingCDGA3 o que o usuario faz para assinar um arquivo com o token: SIM, OK na
 * lista de certificados, o PIN e OK, FECHAR na tela de sucesso; depois confere o .A3.REM gravado
 * (Base64 de uma SignedData PKCS#7 com o conteudo, que openssl cms -verify aceita com o
 * certificado do token). Usado por scripts/assinar-arquivo.sh e por SwingCDGA3TokenTest.
 * <p>
 * uso: AssinaturaPelaTela &lt;arquivo&gt; [pin] (SOFTHSM2_CONF aponta para a pasta do token)
 */
public class AssinaturaPelaTela {

	/** Abre a tela de assinatura do arquivo numa thread, como o chamador (006) faz: ela volta quando a janela fecha. */
	public static Thread abrir(File arquivo) {
		SwingCDGA3.inicializa();
		SwingCDGA3.get().setArquivo(arquivo);
		Thread tela = new Thread(new Runnable() {
			public void run() {
				// Blocks until the window closes, so it runs off the thread that does the clicks.
				SwingCDGA3.get().assinaOArquivoComCertificado();
			}
		}, "tela-assinatura");
		tela.start();
		return tela;
	}

	/** SIM, OK no certificado do token, o PIN e OK. */
	public static void informarSenha(final String pin) throws Exception {
		// The clicks follow the order the screens appear; each step waits for its screen before
		// clicking.
		clicar("SIM");
		esperar(JLabel.class, "Emitido para:");
		clicar("OK");
		esperar(JLabel.class, "Digite a senha do certificado digital");
		final JPasswordField campo = (JPasswordField) esperar(JPasswordField.class, null);
		// The field is set on the event thread, like the clicks.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				campo.setText(pin);
			}
		});
		clicar("OK");
	}

	/** Assina pela tela e devolve o caminho do .A3.REM. */
	public static String assinar(File arquivo, String pin) throws Exception {
		Thread tela = abrir(arquivo);
		informarSenha(pin);
		// Waits for the success label before clicking FECHAR.
		System.out.println(((JLabel) esperar(JLabel.class, "O arquivo ")).getText());
		clicar("FECHAR");
		// Waits at most 10 s. A thread still alive, or no signed file, counts as failure.
		tela.join(10000);
		if (tela.isAlive() || !SwingCDGA3.get().isArquivoAssinado())
			throw new IllegalStateException("a tela nao terminou a assinatura");
		return SwingCDGA3.get().getPathArquivoAssinado();
	}

	public static void clicar(String texto) throws Exception {
		final AbstractButton botao = (AbstractButton) esperar(AbstractButton.class, texto);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
	}

	/** Espera (ate 30 s) um componente visivel do tipo cujo texto comeca com o dado (null: qualquer). */
	public static Component esperar(Class<?> tipo, String texto) throws Exception {
		// 300 passes of 100 ms each make 30 s. The sleep runs only after a pass finds nothing.
		for (int i = 0; i < 300; i++, Thread.sleep(100)) {
			Window[] janelas = Window.getWindows();
			for (int j = 0; j < janelas.length; j++) {
				// Window.getWindows also returns hidden windows; those are skipped.
				Component c = janelas[j].isShowing() ? procurar(janelas[j], tipo, texto) : null;
				if (c != null)
					return c;
			}
		}
		throw new IllegalStateException("nao apareceu na tela: " + tipo.getSimpleName() + " " + texto);
	}

	private static Component procurar(Container raiz, Class<?> tipo, String texto) {
		// Searches depth first and returns the first match, so the prefix must be unique among the
		// showing components.
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c) && c.isShowing() && (texto == null || texto(c).startsWith(texto)))
				return c;
			Component achado = c instanceof Container ? procurar((Container) c, tipo, texto) : null;
			if (achado != null)
				return achado;
		}
		return null;
	}

	/** Os botoes BBJ desenham o proprio texto (getTexto). */
	private static String texto(Component c) {
		if (c instanceof BBJBasicButton)
			return ((BBJBasicButton) c).getTexto();
		// Any other type is cast to AbstractButton. String.valueOf turns a null text into "null".
		return String.valueOf(c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText());
	}

	public static void main(String[] args) throws Exception {
		try {
			File arquivo = new File(args[0]).getAbsoluteFile();
			byte[] original = Files.readAllBytes(arquivo.toPath());
			String a3 = assinar(arquivo, args.length > 1 ? args[1] : "1234");
			// With null content, the content comes from inside the SignedData and is compared byte
			// for byte.
			byte[] conteudo = TokenDeTeste.conferirPKCS7(Base64.decode(Files.readAllBytes(new File(a3).toPath())), null);
			if (!Arrays.equals(original, conteudo))
				throw new IllegalStateException("o conteudo da SignedData difere do arquivo");
			System.out.println(a3 + ": PKCS#7 SignedData com o conteudo do arquivo; openssl cms -verify a aceita com o certificado do token ("
					+ TokenDeTeste.certificado().getSubjectX500Principal() + ")");
			// The explicit exit stops remaining Swing threads from keeping the JVM alive. Any
			// failure exits with 1 for the script.
			System.exit(0);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
	}
}
