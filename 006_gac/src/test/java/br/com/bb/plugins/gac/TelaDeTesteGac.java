package br.com.bb.plugins.gac;

import br.com.bb.plugins.gac.util.swing.menu.BBJBasicButton;
import br.com.bb.plugins.gac.util.swing.menu.BBJMenuItem;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Assume;

/**
 * The main window of the program on the display, for tests that go through its screens as the user does: a view
 * opened as its menu item opens it (through the main window's listener, viewPrincipalListener), buttons clicked on
 * the event thread. Tests using it are skipped without a display.
 */
public final class TelaDeTesteGac {

	private TelaDeTesteGac() {
	}

	/** The main window (bean framePrincipal) shown; skips the test when there is no display. */
	public static FramePrincipal janelaPrincipal() throws Exception {
		// Skipped, not failed, without a display: showing a frame there throws HeadlessException.
		Assume.assumeFalse("precisa de display", GraphicsEnvironment.isHeadless());
		// One-slot array: the anonymous Runnable can't assign a local variable, so it hands the
		// frame back through this.
		final FramePrincipal[] janela = new FramePrincipal[1];
		// The bean is created and shown on the event thread. invokeAndWait returns only after
		// run() ends, so janela[0] is set when it is read.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				janela[0] = (FramePrincipal) BancoDeTesteGac.contexto().getBean("framePrincipal");
				janela[0].setVisible(true);
			}
		});
		return janela[0];
	}

	/** Opens a view by its name in the menu beans (viewName), as a click on its menu item does: the main window's listener gets the item. */
	public static void abrir(String nomeView) throws Exception {
		janelaPrincipal();
		final BBJMenuItem item = new BBJMenuItem();
		item.setViewName(nomeView);
		final ActionListener ouvinte = (ActionListener) BancoDeTesteGac.contexto().getBean("viewPrincipalListener");
		// invokeLater, not invokeAndWait: a view that opens a modal dialog would block this thread
		// until the dialog closed.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				ouvinte.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getViewName()));
			}
		});
		esperarEventos();
	}

	/** Clicks the showing button whose text starts with the given one; returns when the click's event ran (or a modal dialog opened). */
	public static void clicar(String texto) throws Exception {
		clicar((AbstractButton) esperar(AbstractButton.class, texto));
	}

	/** Clicks the button so labelled inside the window (a popup over a screen that shows a button of the same text). */
	public static void clicar(Window janela, String texto) throws Exception {
		clicar((AbstractButton) procurar(janela, AbstractButton.class, texto));
	}

	private static void clicar(final AbstractButton botao) throws Exception {
		// Queued for the same reason as in abrir: a click that opens a modal dialog must not block
		// the test thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				botao.doClick();
			}
		});
		esperarEventos();
	}

	/** Waits until the events queued so far have run (a modal dialog's own loop runs them too). */
	public static void esperarEventos() throws Exception {
		// An empty task used as a marker. The queue runs in order, so once it has run, every
		// earlier event has run too. A modal dialog's own loop also runs it, so the wait ends with
		// the dialog still open.
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	/** Waits (up to 30 s) for a showing component of the type whose text starts with the given one (null: any). */
	public static Component esperar(Class<?> tipo, String texto) throws Exception {
		// 300 tries 100 ms apart, about 30 s. The sleep sits in the update, so the first look is
		// immediate.
		for (int i = 0; i < 300; i++, Thread.sleep(100)) {
			Component c = procurar(tipo, texto);
			if (c != null) {
				return c;
			}
		}
		throw new IllegalStateException("nao apareceu na tela: " + tipo.getSimpleName() + " " + texto);
	}

	/** The showing component of the type whose text starts with the given one (null: any), or null. */
	public static Component procurar(Class<?> tipo, String texto) {
		// getWindows also returns hidden and disposed windows, hence the isShowing check. The
		// first window with a match wins.
		for (Window janela : Window.getWindows()) {
			Component c = janela.isShowing() ? procurar(janela, tipo, texto) : null;
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Depth-first: a component is tested before its children, and the first match in component
	 * order is returned.
	 */
	private static Component procurar(Container raiz, Class<?> tipo, String texto) {
		for (Component c : raiz.getComponents()) {
			if (tipo.isInstance(c) && c.isShowing() && (texto == null || texto(c).startsWith(texto))) {
				return c;
			}
			Component achado = c instanceof Container ? procurar((Container) c, tipo, texto) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	/**
	 * A null text becomes "null" through String.valueOf, so startsWith never meets null.
	 */
	private static String texto(Component c) {
		if (c instanceof BBJBasicButton && ((BBJBasicButton) c).getTexto() != null) {
			return ((BBJBasicButton) c).getTexto();
		}
		// A class with the same simple name from another package; its text is read the same way.
		if (c instanceof br.com.bb.cdbb.util.swing.menu.BBJBasicButton && ((br.com.bb.cdbb.util.swing.menu.BBJBasicButton) c).getTexto() != null) {
			return ((br.com.bb.cdbb.util.swing.menu.BBJBasicButton) c).getTexto();
		}
		if (c instanceof JLabel) {
			return String.valueOf(((JLabel) c).getText());
		}
		return c instanceof AbstractButton ? String.valueOf(((AbstractButton) c).getText()) : String.valueOf(c.getName());
	}
}
