package br.com.bb.plugins.utilitarios;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

/**
 * Esta classe contém todo código para desenhar a instância de um Dialog com TextArea
 * para mostrar a mensagem de certas críticas que podem ter mais de uma linha.
 */
public class CaixaMensagem extends Dialog
{
	private Button ivjbuttonOK = null;
	private Panel ivjContentsPane = null;

	/**
	 * One handler instance routes window, button-click and button-key events to the connEtoC
	 * methods by checking the event source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TextArea ivjtextareaMensagem = null;

	/**
	* Implementação de todos os Handlers (EventListener).
	*/
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.KeyListener, java.awt.event.WindowListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (e.getSource() == CaixaMensagem.this.getbuttonOK())
				connEtoC2(e);
		}
	
		public void keyPressed(java.awt.event.KeyEvent e)
		{
			// Every key press on OK is forwarded. buttonOK_KeyPressed closes the dialog only on
			// Enter.
			if (e.getSource() == CaixaMensagem.this.getbuttonOK())
				connEtoC3(e);
		}
	
		public void keyReleased(java.awt.event.KeyEvent e)
		{
		}
	
		public void keyTyped(java.awt.event.KeyEvent e)
		{
		}
	
		public void windowActivated(java.awt.event.WindowEvent e)
		{
		}
	
		public void windowClosed(java.awt.event.WindowEvent e)
		{
		}
	
		public void windowClosing(java.awt.event.WindowEvent e)
		{
			if (e.getSource() == CaixaMensagem.this)
				connEtoC1(e);
		}
	
		public void windowDeactivated(java.awt.event.WindowEvent e)
		{
		}
	
		public void windowDeiconified(java.awt.event.WindowEvent e)
		{
		}
	
		public void windowIconified(java.awt.event.WindowEvent e)
		{
		}
	
		public void windowOpened(java.awt.event.WindowEvent e)
		{
		}
	}
	/**
	 * CaixaMensagem construtor de classes.
	 * @param parent java.awt.Frame
	 */
	public CaixaMensagem(Frame parent)
	{
		// This constructor neither centers nor shows the dialog. The caller must call setVisible.
		super(parent);
		initialize();
	}
	/**
	* CaixaMensagem construtor de classes; exibe a mensagem centralizada.
	* @param parent java.awt.Frame
	* @param mensagem texto a ser exibido
	*/
	public CaixaMensagem(Frame parent, String mensagem)
	{
		super(parent);
		initialize();

		// The text area exists only if initialize built the contents pane. It is not null-checked
		// here.
		ivjtextareaMensagem.setText(mensagem);

		Util.centralizarJanela(this);
		// The dialog is modal, so this call blocks and the constructor returns only after the box
		// is closed.
		setVisible(true);
	}
	/**
	* Tratador para quando o botão é pressionado.
	* @param actionEvent java.awt.event.ActionEvent
	*/
	public void buttonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		dispose();
	}
	/**
	* Tratador para quando o botão é pressionado com "Enter".
	* @param keyEvent java.awt.event.KeyEvent
	*/
	public void buttonOK_KeyPressed(java.awt.event.KeyEvent keyEvent)
	{
     if (keyEvent.getKeyCode()==java.awt.event.KeyEvent.VK_ENTER)
		 dispose();
	}
	/**
	* Fecha a caixa de mensagem quando a janela é fechada.
	* @param evento java.awt.event.WindowEvent
	*/
	private void connEtoC1(WindowEvent evento)
	{
		try
		{
			dispose();
		}
		catch (Throwable ivjExc)
		{
			// handleException is empty, so failures while closing are silently dropped.
			handleException(ivjExc);
		}
	}

	/**
	* Repassa ao tratador o pressionamento do botão OK.
	* @param evento java.awt.event.ActionEvent
	*/
	private void connEtoC2(ActionEvent evento)
	{
		try
		{
			buttonOK_ActionPerformed(evento);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	* Repassa ao tratador as teclas pressionadas sobre o botão OK.
	* @param evento java.awt.event.KeyEvent
	*/
	private void connEtoC3(KeyEvent evento)
	{
		try
		{
			buttonOK_KeyPressed(evento);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	/**
	 * Retorna o componente buttonOK.
	 * @return java.awt.Button
	 */
	private Button getbuttonOK()
	{
		// Built lazily once. Absolute bounds are required because ContentsPane uses a null layout.
		if (ivjbuttonOK == null)
		{
			try
			{
				ivjbuttonOK = new java.awt.Button();
				ivjbuttonOK.setName("buttonOK");
				ivjbuttonOK.setBounds(130, 86, 56, 23);
				ivjbuttonOK.setLabel("OK");
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjbuttonOK;
	}

	/**
	 * Retorna o grupo ContentsPane.
	 * @return java.awt.Panel
	 */
	private Panel getContentsPane()
	{
		if (ivjContentsPane == null)
		{
			try
			{
				ivjContentsPane = new java.awt.Panel();
				ivjContentsPane.setName("ContentsPane");
				// With no layout manager, children keep their setBounds positions, which are sized
				// for the fixed 316x116 dialog.
				ivjContentsPane.setLayout(null);

				// ivjContentsPane is already assigned, so these nested getContentsPane calls
				// return the same panel instead of recursing.
				getContentsPane().add(getbuttonOK(), getbuttonOK().getName());
				getContentsPane().add(gettextareaMensagem(), gettextareaMensagem().getName());
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjContentsPane;
	}

	/**
	 * Retorna o componente textareaMensagem.
	 * @return java.awt.TextArea
	 */
	private TextArea gettextareaMensagem()
	{
		if (ivjtextareaMensagem == null)
		{
			try
			{
				// Zero rows and columns: the visible size comes only from setBounds. There are no
				// scrollbars.
				ivjtextareaMensagem = new java.awt.TextArea("", 0, 0, TextArea.SCROLLBARS_NONE);
				ivjtextareaMensagem.setName("textareaMensagem");
				ivjtextareaMensagem.setBackground(java.awt.SystemColor.inactiveCaptionText);
				ivjtextareaMensagem.setBounds(9, 11, 301, 72);
				ivjtextareaMensagem.setEditable(false);
				ivjtextareaMensagem.setEnabled(true);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjtextareaMensagem;
	}
	/**
	 * Recebe exceções imprevistas durante a inicialização do objeto; elas são ignoradas.
	 * @param exception throwable
	 */
	private void handleException(Throwable exception)
	{
	}
	/**
	 * Chamado por initialize (NÃO REMOVER)
	 */
	private void initConnections() throws java.lang.Exception
	{
		// Listeners are registered once, from initialize. Calling this again would add duplicates
		// and fire each event twice.
		this.addWindowListener(ivjEventHandler);
		getbuttonOK().addActionListener(ivjEventHandler);
		getbuttonOK().addKeyListener(ivjEventHandler);
	}
	/**
	 * Inicializa classes (NÃO REMOVER).
	 */
	private void initialize()
	{
		try
		{
			this.setName("CaixaMensagem");
			this.setTitle("Mensagem");
			this.setLayout(new java.awt.BorderLayout());
			this.setSize(316, 116);
			// Being modal makes setVisible block the caller until dispose.
			this.setModal(true);
			this.setResizable(false);
			this.add(getContentsPane(), "Center");
			initConnections();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Início do ponto de acesso para a aplicação.
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			CaixaMensagem aCaixaMensagem;
			aCaixaMensagem = new CaixaMensagem(new Frame());
			// The window listener added below exits the JVM when the dialog is closed with the
			// window button.
			aCaixaMensagem.setModal(true);
			aCaixaMensagem.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});

			aCaixaMensagem.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Ocorreu uma exce\u00e7\u00e3o no main() do java.awt.Dialog");
			exception.printStackTrace(System.out);
		}
	}
}
