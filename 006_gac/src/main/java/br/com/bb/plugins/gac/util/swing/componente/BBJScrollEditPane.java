/*
 * Shows a page found through getClass().getResource in a read-only editor inside a scroll pane,
 * and loads each activated link's URL into that same editor. A page that is missing or cannot be
 * read becomes a plain-text message in the pane, not a thrown exception.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Painel com rolagem que exibe, sem edição, a página HTML do classpath
 * informada no construtor; os links clicados abrem no próprio painel.
 */
public class BBJScrollEditPane extends JScrollPane implements HyperlinkListener {

	private static final long serialVersionUID = 1L;

	private JEditorPane editorPane;

	public BBJScrollEditPane(String caminhoPagina) {
		editorPane = new JEditorPane();
		editorPane.setEditable(false);
		editorPane.addHyperlinkListener(this);
		URL pagina = getClass().getResource(caminhoPagina);
		try {
			// getResource gives null for a missing resource, so the IOException thrown here sends
			// that case to the same plain-text fallback as a failed load.
			if (pagina == null) {
				throw new IOException("Página não encontrada: " + caminhoPagina);
			}
			editorPane.setPage(pagina);
		} catch (IOException e) {
			editorPane.setContentType("text/plain");
			editorPane.setText(e.getMessage());
		}
		setViewportView(editorPane);
	}

	public void hyperlinkUpdate(HyperlinkEvent e) {
		if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			try {
				editorPane.setPage(e.getURL());
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}
}
