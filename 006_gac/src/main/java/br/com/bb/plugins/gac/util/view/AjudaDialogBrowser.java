package br.com.bb.plugins.gac.util.view;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class AjudaDialogBrowser extends JDialog {

    private static AjudaDialogBrowser browser;
	private JLabel enter;
	private JEditorPane contents; // display for html contents
    private JPanel ivjJFrameContentPane = null;

    private AjudaDialogBrowser()
	{
		super();
		initialize();
	}

    private AjudaDialogBrowser(String nomeDaPagina)
	{		
		super();
		Container c = getContentPane();		
		// make a label in the north which will display the url
		// of the current page
		enter = new JLabel("file: "+getPathParaAjuda()+nomeDaPagina+".htm");
		c.add(enter, BorderLayout.NORTH);

		// Create the editor that will display the
		// html contents
		contents = new JEditorPane();
		contents.setEditable(false);

		// Listen for hyperlinks that have been entered and go there
		contents.addHyperlinkListener(new HyperlinkListener(){
						public void hyperlinkUpdate(HyperlinkEvent e)
						{
							if(e.getEventType() ==
								HyperlinkEvent.EventType.ACTIVATED)
 							{																
								getThePage(e.getURL().toString());
							}
						}
					}
		);
		// Runs after the label is added and before the scroll pane, so the size and centering are
		// in place before the first page loads.
		initialize();
		c.add(new JScrollPane(contents),BorderLayout.CENTER);
		getThePage("file:\\"+getPathParaAjuda()+nomeDaPagina+".htm");

		setVisible(true);
	}
    
    public static AjudaDialogBrowser getBrowser(String nomeDaPagina)
	{
		// Only one dialog is ever created. Later calls reuse it, and it is shown again only if the
		// new page loads.
		if(browser == null)
			browser= new AjudaDialogBrowser(nomeDaPagina);
		else
	if(browser.getThePage("file:\\"+getPathParaAjuda()+nomeDaPagina+".htm"))
				browser.setVisible(true);
		return browser;
	}
	
	/**
	 * Return the JFrameContentPane property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}
	
	private static String getPathParaAjuda()
	{
		return "C:/BancoBrasil/Help_HTML/";
	}

	/*

	  Loads the given location into the JEditorPane and, on success,
	  updates the url line at the top of the display.

	  */

	public boolean getThePage(String location)
	{
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try
		{
			// The label at the top changes only after setPage succeeds, so on failure it still
			// shows the previous location.
			contents.setPage(location);
			enter.setText(location);
		}
		catch(IOException io)
		{
			// The cursor is reset on both the failure path and the success path.
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// Drops everything up to the first '/' and turns the rest into backslashes. For
			// example, "file:\C:/BancoBrasil/Help_HTML/x.htm" becomes
			// "BancoBrasil\Help_HTML\x.htm".
			location = location.substring(location.indexOf('/')+1,location.length());
			location = location.replace('/','\\');
			JOptionPane.showMessageDialog(null, "Erro ao buscar a URL especificada\n\nURL:\n    "+location, "Erro de URL", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return true;
	}

	/**
	 * Trata exceções exibindo a mensagem no console.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		System.out.println(exception.getMessage());
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("AjdAjuda");
			setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
			setSize(800, 600);
			setResizable(false);
			// setContentPane is overridden below to do nothing, so this leaves the default
			// BorderLayout content pane in place. The constructor's NORTH and CENTER adds depend
			// on that.
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Because the dialog is modal, the setVisible(true) calls in the constructor and in
		// getBrowser block until the dialog is closed.
		setModal(true);
		// Centers on the screen using the 800x600 size set just above, so setSize must stay ahead
		// of this step.
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = getSize();

		setLocation((size.width - dialogSize.width) / 2,
				(size.height - dialogSize.height) / 2);
	}

	/**
	 * Ignora a troca do ContentPane; o painel padrão é mantido.
	 * @param arg1 java.awt.Container
	 */
	@Override
	public void setContentPane(java.awt.Container arg1) {
	}

}
