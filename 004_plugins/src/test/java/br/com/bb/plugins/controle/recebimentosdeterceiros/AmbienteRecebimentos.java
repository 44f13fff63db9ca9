package br.com.bb.plugins.controle.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAcesso;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IConstantesMensagens;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBarraProgresso;
import br.com.bb.plugins.interfaces.infraestrutura.DialogMensagens;
import br.com.bb.plugins.interfaces.infraestrutura.FramePlugin;
import br.com.bb.plugins.negocio.comum.Convenente;
import br.com.bb.plugins.negocio.comum.Plugin;
import br.com.bb.plugins.persistencia.comum.ConexaoBancoDados;
import br.com.bb.plugins.persistencia.comum.ConvenenteBD;
import br.com.bb.plugins.persistencia.infraestrutura.GeradorTabelas;
import br.com.bb.plugins.persistencia.infraestrutura.XmlBD;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Vector;

import javax.print.PrintServiceLookup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Assume;

import sun.reflect.ReflectionFactory;

/**
 * Ambiente dos testes dos trabalhos do programa: banco BBDBT.mdb numa pasta temporária, a janela
 * principal numa tela Xvfb (DISPLAY), mensagens respondidas com "Sim"/"OK" e registradas, e os
 * diálogos modais que os controles abrem (listas, resumos, seleção de arquivo) fechados assim que
 * aparecem. A janela é uma só por JVM, pois os controles guardam as interfaces já abertas.
 */
public class AmbienteRecebimentos {

	/** Mensagens exibidas pelo programa, na ordem. */
	public static final Vector mensagens = new Vector();
	/** Diálogos abertos (os objetos), na ordem. */
	public static final Vector dialogos = new Vector();
	/** Resposta às confirmações. */
	public static int resposta = IConstantesMensagens.MSG_BTN_SIM;
	/** Mensagens em que esta expressão regular aparece são respondidas com "Sim". */
	public static String respostaSim;
	/** Tratamento de um diálogo ao abrir, em vez de fechá-lo (devolve true quando o tratou). */
	public static java.util.function.Predicate<Dialog> aoAbrir;
	/** Arquivo escolhido quando um FileDialog abre (null = cancelar). */
	public static File arquivoEscolhido;
	/**
	 * Mensagens nos diálogos do próprio programa, respondidas com um clique do mouse no botão, como
	 * o usuário responde; a barra de progresso fica aberta até o programa fechá-la.
	 */
	public static boolean mensagensNaTela;
	/** Mensagens na tela que o clique não fechou (janela bloqueada); fechadas pelo teste. */
	public static final Vector semResposta = new Vector();

	/**
	 * Created once and reused by every test; preparar resets only the recorded state around it.
	 */
	private static FramePluginTeste frame;
	/**
	 * Built without running its constructor and placed in the class's static field, so code that
	 * reads that field gets this instance.
	 */
	static ControleRecebimentosDeTerceiros programa;

	static class FramePluginTeste extends FramePlugin {
		public int exibirMensagem(String titulo, String mensagem, int tipo) {
			// Each message is recorded before it is answered, so tests can check the text even
			// when it is shown on screen.
			mensagens.addElement(mensagem);
			if (mensagensNaTela) {
				return super.exibirMensagem(titulo, mensagem, tipo);
			}
			// A respostaSim match takes precedence over resposta. Pattern.find, so a partial match
			// is enough.
			return respostaSim != null && java.util.regex.Pattern.compile(respostaSim).matcher(mensagem).find() ? IConstantesMensagens.MSG_BTN_SIM : resposta;
		}
		public int exibirMensagem(String titulo, String mensagem, Label label, int tipo) {
			return exibirMensagem(titulo, mensagem, tipo);
		}
		public int exibirMensagemParm(String titulo, String mensagem, Label label, String m2, int tipo) {
			// The second text is appended, so the recorded message is the concatenation.
			return exibirMensagem(titulo, mensagem + m2, tipo);
		}
	}

	/**
	 * Nova pasta de trabalho com o banco criado e o convenente (se houver) como atual.
	 */
	public static void preparar(File pasta) throws Throwable {
		// Skips the test, rather than failing it, when there is no display.
		Assume.assumeTrue(System.getenv("DISPLAY") != null && !GraphicsEnvironment.isHeadless());
		System.setProperty("sun.awt.disableGtkFileDialogs", "true");
		// Disconnects before the folder changes, so the next connection opens this folder's
		// database.
		ConexaoBancoDados.desconectar();
		System.setProperty("plugins.diretorio", pasta.getPath());
		Plugin plugin = new Plugin();
		plugin.setCodigoPlugin("DBT");
		plugin.setNomePlugin("Débito Automático");
		plugin.setTextoDescricao("Débito Automático");
		plugin.setTextoVersao("1.00.05");
		plugin.setTextoVersaoBancoDados("1.00.01");
		ControleAplicacao.setPlugin(plugin);
		XmlBD.setDiretorioXML(ControleAplicacao.getDiretorioClasses());
		// The listener is registered once, together with the frame. Registering it on every call
		// would handle each dialog several times.
		if (frame == null) {
			frame = new FramePluginTeste();
			frame.setPlugin(plugin);
			fecharDialogosAoAbrir();
		}
		ControleAplicacao.setFramePlugin(frame);
		// conecta ao banco (construtor sem argumentos)
		new RoteadorPlugins() {
			public boolean configurarAplicativo() {
				return false;
			}
			public void configurarDemonstracao() {
			}
			public void desconfigurarDemonstracao() {
			}
		};
		// o roteador do programa, sem o seu construtor (que abre a janela de abertura e o acesso)
		if (programa == null) {
			// The serialization constructor runs only Object's constructor, so no constructor or
			// field initializer of ControleRecebimentosDeTerceiros runs.
			programa = (ControleRecebimentosDeTerceiros) ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(ControleRecebimentosDeTerceiros.class, Object.class.getDeclaredConstructor())
				.newInstance();
			Field f = ControleRecebimentosDeTerceiros.class.getDeclaredField("controleRecebimentosDeTerceiros");
			f.setAccessible(true);
			f.set(null, programa);
		}
		frame.setRoteador(programa);
		ControleAplicacao.setRoteadorPlugins(programa);
		// The tables, including the admin user, must exist before the login on the next line.
		new GeradorTabelas().verSeAtualizouTabelas(plugin);
		ControleAcesso.validarAcesso("admin", "admin");
		// Clears the current convenente so each test picks its own.
		ControleAplicacao.setConvenente(null);
		// Static answers and handlers are reset for each test; left over, a previous test's
		// aoAbrir or resposta would handle this test's dialogs.
		mensagens.clear();
		dialogos.clear();
		resposta = IConstantesMensagens.MSG_BTN_SIM;
		respostaSim = null;
		aoAbrir = null;
		mensagensNaTela = false;
		semResposta.clear();
	}

	/** Torna atual o primeiro convenente gravado. */
	public static Convenente convenenteAtual() throws Exception {
		Vector v = ConvenenteBD.getConvenenteBD().obterLista();
		// Throws if no convenente has been saved.
		Convenente c = (Convenente) v.elementAt(0);
		ControleAplicacao.setConvenente(c);
		return c;
	}

	/** Grava um arquivo de texto de uma linha por elemento (CRLF). */
	public static File gravar(File arquivo, String[] linhas) throws Exception {
		// Missing parent folders are created. FileWriter writes in the platform default charset.
		arquivo.getParentFile().mkdirs();
		try (Writer w = new FileWriter(arquivo)) {
			for (int i = 0; i < linhas.length; i++) {
				w.write(linhas[i] + "\r\n");
			}
		}
		return arquivo;
	}

	private static void fecharDialogosAoAbrir() {
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			// Only the opening of dialogs is handled; frames and other window events are ignored.
			if (e.getID() != WindowEvent.WINDOW_OPENED || !(e.getSource() instanceof Dialog)) {
				return;
			}
			final Dialog d = (Dialog) e.getSource();
			dialogos.addElement(d);
			// Runs on its own thread, so the sleeps and Robot clicks below do not hold up the
			// event thread that delivered this event.
			new Thread(() -> {
				if (d instanceof FileDialog) {
					FileDialog fd = (FileDialog) d;
					if (arquivoEscolhido != null) {
						// The directory is given with a trailing separator.
						fd.setDirectory(arquivoEscolhido.getParent() + File.separator);
						fd.setFile(arquivoEscolhido.getName());
					} else {
						fd.setFile(null);
					}
					// Hiding ends the modal show, and the caller then reads the file that was set.
					fd.setVisible(false);
				} else if (mensagensNaTela && d instanceof DialogBarraProgresso) {
					return;
				} else if (mensagensNaTela && d instanceof DialogMensagens) {
					responderComMouse(d);
				} else if ((aoAbrir == null || !aoAbrir.test(d)) && !imprimirNoDialogo(d)) {
					d.setVisible(false);
				}
			}).start();
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	/** Clica no botão da resposta (Sim/Não como em exibirMensagem, senão Ok) com o mouse. */
	private static void responderComMouse(Dialog d) {
		// Takes the dialog to be showing the last recorded message, which exibirMensagem records
		// before showing.
		String mensagem = (String) mensagens.lastElement();
		boolean sim = respostaSim != null && java.util.regex.Pattern.compile(respostaSim).matcher(mensagem).find()
			|| resposta == IConstantesMensagens.MSG_BTN_SIM;
		try {
			// Waits for the dialog to lay out before reading button positions, and after the click
			// gives it 2 s to close.
			Thread.sleep(500);
			for (Component c : todos(d)) {
				// Only the first matching visible button is clicked. "Ok" matches in both cases,
				// so single-button messages are always clicked.
				if (c instanceof Button && c.isShowing() && ((Button) c).getLabel().matches(sim ? "Sim|Ok" : "Não|Ok")) {
					Point p = c.getLocationOnScreen();
					Robot r = new Robot();
					// Clicks the centre of the button, in screen coordinates.
					r.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
					r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
					r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
					break;
				}
			}
			Thread.sleep(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A dialog still open after the click is recorded and hidden, so the program can continue.
		if (d.isVisible()) {
			semResposta.addElement(mensagem);
			d.setVisible(false);
		}
	}

	/** O componente de nome dado (setName) dentro do contêiner. */
	static Component componente(Container c, String nome) {
		for (Component filho : todos(c)) {
			if (nome.equals(filho.getName())) {
				return filho;
			}
		}
		return null;
	}

	/** Um clique no botão, pela fila de eventos da tela. */
	static void clicar(Component botao) {
		// The event is posted, so the action runs later on the event thread. The component must be
		// a java.awt.Button, or the cast throws.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
			new java.awt.event.ActionEvent(botao, java.awt.event.ActionEvent.ACTION_PERFORMED, ((Button) botao).getActionCommand()));
	}

	/** Fecha o diálogo que o programa não fechou em dois segundos (o teste segue e falha). */
	static boolean fecharSeAberto(Dialog d) {
		try {
			// Interruption is ignored: the dialog is hidden either way and the result is always
			// true, so this can serve directly as aoAbrir.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		d.setVisible(false);
		return true;
	}

	/** O diálogo de impressão do sistema (java.awt.PrintJob): "Print" quando há uma fila. */
	private static boolean imprimirNoDialogo(Dialog d) {
		// Without a default print service, or for a non-Swing dialog, returns false and the dialog
		// is closed instead.
		if (PrintServiceLookup.lookupDefaultPrintService() == null || !(d instanceof JDialog)) {
			return false;
		}
		for (Component c : todos(((JDialog) d).getContentPane())) {
			if (c instanceof JButton && "Print".equals(((JButton) c).getText())) {
				// The click runs later on the event thread; returning true keeps the listener from
				// hiding the dialog.
				SwingUtilities.invokeLater(((JButton) c)::doClick);
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth first, each component before its children, descending into every nested container.
	 */
	static Vector<Component> todos(Container c) {
		Vector<Component> v = new Vector<Component>();
		for (Component filho : c.getComponents()) {
			v.addElement(filho);
			if (filho instanceof Container) {
				v.addAll(todos((Container) filho));
			}
		}
		return v;
	}

	static Window janela() {
		return frame;
	}
}
