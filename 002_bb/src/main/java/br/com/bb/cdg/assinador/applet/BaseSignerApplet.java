package br.com.bb.cdg.assinador.applet;

import br.com.bb.cdg.assinador.MultiSigner;
import br.com.bb.cdg.assinador.Signer;
import br.com.bb.cdg.assinador.SignerException;
import br.com.bb.cdg.assinador.SignerTokenListener;
import br.com.bb.cdg.assinador.panels.MsgPanel;
import br.com.bb.cdg.assinador.panels.WaitPanel;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import netscape.javascript.JSObject;

/**
 * classe base para as applet que controlam a leitora de assinatura.
 */
public abstract class BaseSignerApplet extends PaneledApplet
{
	/**
	 * signer utilizado para acessar a leitora.
	 */
	private Signer mSigner;
	
	/**
	 * influencia no comportamento da tecla TAB na applet.
	 * null - nao tem botoes.
	 * outro - nome do botao que dispara a acao OK do applet.
	 */
	protected String mSendButton = null;
	
	/**
	 * indica se a applet terminou sua atividade.<br>
	 * null - o processo ainda nao terminou.<br>
	 *  TRUE - o signer terminou com sucesso.<br>
	 * FALSE - o signer terminou com erro.<br>
	 */
	private Boolean mProcessTerminated = null;
	
	/**
	 * painel exibido enquanto aguardando processamento.
	 */
	private final WaitPanel mWaitPanel = new WaitPanel(this, "Aguarde.");
	
	/**
	 * painel exibirido apos forcar remocao do cartao.
	 */
	private final MsgPanel mCardInsertedPanel = new MsgPanel(this, "Processo já encerrado. Remova o cartão.");
	
	/**
	 * painel exibido enquanto aguarda insersao do cartao.
	 */
	private final WaitPanel mWaitCardPanel = new WaitPanel(this, "Insira seu cartão na leitora.");

	/**
	 * painel exibido quando o processo termina.
	 */
	private final MsgPanel mCardRemovedPanel = new WaitPanel(this, "Aguarde.");
	
	/**
	 * listener responsavel pela insercao e remocao dos cartoes.
	 */
	private final SignerTokenListener mTokenListener = new SignerTokenListener()
	{
		/**
		 * @see br.com.bb.cdg.assinador.SignerTokenListener#tokenEvent(br.com.bb.cdg.assinador.Signer)
		 */
		public void tokenEvent(Signer signer)
		{
			// Any reader state change swaps to the wait panel first, so no panel stays usable
			// while the insert or remove callback is still pending.
			processTokenEvent();
		}

		/**
		 * @see br.com.bb.cdg.assinador.SignerTokenListener#tokenInserted(br.com.bb.cdg.assinador.Signer)
		 */
		public void tokenInserted(Signer signer)
		{
			// Once a result exists, a card inserted again only gets the remove-card message; the
			// signing flow is never restarted.
			if (mProcessTerminated != null)
				setCurrentPanel(mCardInsertedPanel);
			else
				processTokenInsertion();
		}

		/**
		 * @see br.com.bb.cdg.assinador.SignerTokenListener#tokenRemoved(br.com.bb.cdg.assinador.Signer)
		 */
		public void tokenRemoved(Signer signer)
		{
			// Removing the card after a result is what reports it to the page; removal before a
			// result just goes back to waiting for a card.
			if (mProcessTerminated != null)
				processTermination();
			else
				processTokenRemotion();
		}
	};
	
	/**
	 * @return signer associado a applet. null se nao tiver.
	 */
	public synchronized Signer getSigner()
	{
		return mSigner;
	}

	/**
	 * @see br.com.bb.cdg.assinador.applet.PaneledApplet#init()
	 */
	@Override
	public void init()
	{
		// adiciona comportamento para o tab, passando o foco para o botao da pagina
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.addKeyEventDispatcher(new KeyEventDispatcher()
        {
            public boolean dispatchKeyEvent(KeyEvent e)
            {
            	// With no "botao" parameter, TAB keeps its normal behaviour; this dispatcher is
            	// registered globally before the parameter is read.
            	if (mSendButton == null) return false;
            	
            	// Only KEY_PRESSED is consumed, so the matching KEY_TYPED and KEY_RELEASED events
            	// for TAB still pass through.
            	if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_TAB)
            	{
            		try
            		{
                        JSObject w = JSObject.getWindow(BaseSignerApplet.this);
                        // The button name comes from a page parameter and is escaped so it cannot
                        // close the quoted JavaScript string.
                        w.eval("javascript: mudaFoco('" + toJsStringContent(mSendButton) + "');");
            		}
            		catch (Throwable t)
            		{
            			System.err.println("Erro ao tentar focar no bot\u00e3o:" + t);
            		}

            		// Returning true consumes TAB even when the script call failed, so focus never
            		// moves inside the applet on TAB.
            		return true;
            	}

            	return false;
            }
        });

        try
        {
        	// recupera o botao principal da tela
        	mSendButton = getParameter("botao");
        }
        catch (Exception e)
        {
        	System.err.println("Par\u00e2metros inv\u00e1lidos: "+e);
        	
        	// Parameter errors leave an error panel and skip super.init(), so the focus settings
        	// of PaneledApplet are never applied.
        	showErrorPanel("Par\u00e2metros inv\u00e1lidos para a applet.");
        	return;
        }

        try
        {
        	// recupera a mensagem exibida ao usuario
        	final String msg = getParameter("msg");
            // An empty or absent "msg" keeps the default insert-card text.
            if (msg != null && msg.length() > 0)
        	    mWaitCardPanel.setMessage("Confirma\u00e7\u00e3o de " + msg + "." 
        			+ "\nVerifique os dados da transa\u00e7\u00e3o antes de confirmar."
        	        + "\nInsira seu cart\u00e3o na leitora para continuar.");
        }
        catch (Exception e)
        {
        	System.err.println("Par\u00e2metros inv\u00e1lidos: "+e);
        	
        	showErrorPanel("Par\u00e2metros inv\u00e1lidos para a applet.");
        	return;
        }
        
		// Called last so that subclass and parameter failures return early without finishing
		// initialisation.
		super.init();
	}

	/**
	 * @see java.applet.Applet#start()
	 */
	@Override
	public synchronized void start()
	{
		super.start();

		// An unsigned applet cannot reach the card reader, so it stops before creating the signer.
		if (isAppletSandboxed())
		{
			showErrorPanel("Erro ao carregar applet. Applet não autorizada.\n" +
				           "Favor reiniciar o browser e acessar o site novamente\n" +
				           "autorizando a execu\u00e7\u00e3o da applet.");
			repaint();
			return;
		}
		
		// deixa o sistema pronto para a insercao do cartao
    	setCurrentPanel(mWaitCardPanel);
    	repaint();
		
    	// tenta acessar a leitora
    	try
		{
    		// Creating the signer happens after the wait panel is shown, so a failure replaces
    		// that panel with the error.
    		mSigner = new MultiSigner();
		}
    	catch (SignerException e)
		{
			showErrorPanel("Erro ao preparar leitora: " + e.getMessage());
			
			return;
		}
    	
    	// comeca a monitorar a insercao dos cartoes
    	mSigner.detectToken(mTokenListener);
	}
	
	/**
	 * finaliza o signer quando a applet for encerrada.
	 * @see java.applet.Applet#stop()
	 */
	@Override
	public synchronized void stop()
	{
		super.stop();
		
		// stop() may run more than once, and finalize() also closes, so the field is nulled to
		// avoid a second close.
		if (mSigner != null)
		{
			mSigner.close();
			mSigner = null;
		}
	}

	/**
	 * executa a acao OK da applet.
	 * @return TRUE - terminou corretamente.
	 * 		  FALSE - precisa de confirmacao do usuario.
	 */
	public abstract boolean ok();

	/**
	 * sempre termina o processamento.
	 * @return TRUE - terminou corretamente.
	 */
	public boolean cancel()
	{
		// Cancelling reports FALSE to the page through processTermination(); the return value is
		// still false while the reader remains active.
		terminateProcess(false);

		return(isProcessTerminated());
	}
	
	/**
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected synchronized void finalize() throws Throwable
	{
		if (mSigner != null)
	    {
	        mSigner.close();
	        mSigner = null;
	    }

		super.finalize();
	}
	
	/**
	 * indica se a applet terminou seu processamento e ja retornou o resultado para a pagina.
	 * @return TRUE terminou. FALSE nao.
	 */
	protected boolean isProcessTerminated()
	{
		if (mProcessTerminated != null) //se processo terminou
		{
			// The result counts as delivered only once the reader is inactive or closed, not as
			// soon as a state is set.
			if ((mSigner == null || !mSigner.isActive())) //se a leitora nao esta mais ativa
				return true;
		}

		return(false);
	}
	
	/**
	 * retorna se a applet terminou sua atividade com sucesso.
	 * @return TRUE - com sucesso.
	 * 		  FALSE - com erro.
	 */
	protected boolean getTerminationState()
	{
		// Identity comparison works because mProcessTerminated only ever holds Boolean.TRUE,
		// Boolean.FALSE or null.
		return(mProcessTerminated == Boolean.TRUE);
	}
	
	/**
	 * executado sempre que houver alguma alteracao na situacao da leitora.
	 * apenas garante que a leitura n podera ser feita enquanto a operacao n for terminada.
	 */
	protected void processTokenEvent()
	{
		if (getCurrentPanel() != mWaitPanel)
			setCurrentPanel(mWaitPanel);
	}
	
	/**
	 * executado apos um token ter sido inserido.<br>
	 * este processamento ocorre antes da exibicao da interface, e pode ser
	 * usado para obter dados nao interativos.
	 */
	protected void processTokenInsertion()
	{}

	/**
	 * Executada quando o cartao for removido.
	 * Limpa o panel.
	 */
	protected void processTokenRemotion()
	{
		setCurrentPanel(mWaitCardPanel);
	}
	
	/**
	 * executa tarefas finais quando o processo termina, avisando a pagina do resultado.
	 */
	protected void processTermination()
	{
		setCurrentPanel(mCardRemovedPanel);
		
		try
		{
			JSObject wnd = JSObject.getWindow(this);
			
			// Without a browser window the result cannot be pushed, so the user must continue by
			// hand.
			if (wnd == null)
			{
        		System.out.println("Não foi possível terminar o processo automaticamente.");
        		
        		showErrorPanel("Não foi possível continuar automaticamente o processo.\r\n" +
        					   "Pressione OK para continuar.");
        		return;
			}
			
			// On success with a send button, the page flag is set and the button action is
			// switched before the result is reported.
			if (mSendButton != null && getTerminationState())
			{
        		wnd.eval("javascript: confirmaAssinador=1;");
        		wnd.eval("javascript: trocaBotaoAction('" + toJsStringContent(mSendButton) + "');");
			}
        	
        	// mProcessTerminated is not null here only when called through terminateProcess() or
        	// after a result; calling this before that would throw and land in the catch.
        	wnd.eval("javascript: appletTerminated(" + mProcessTerminated.booleanValue() + ");");
		}
		catch (Throwable e)
		{
			System.err.println("Erro ao alertar sobre o termino da opera\u00e7\u00e3o.");
			
			e.printStackTrace();
			
    		showErrorPanel("Erro ao continuar automaticamente o processo.\r\n" +
    					   "Pressione OK para continuar.");
		}
	}

	/**
	 * Encerra o applet e atualiza o resultado do processamento.
	 * @param state TRUE - terminou com sucesso.<br>
	 * 			  FALSE - terminou com erro.
	 */
	protected void terminateProcess(boolean state)
	{
		// The state must be set before processTermination(), which reads it to build the page
		// notification.
		mProcessTerminated = state ? Boolean.TRUE : Boolean.FALSE;
		
		processTermination();
	}
	
	/**
	 * descobre se a applet esta em sandbox, gerando excecao se tentar buscar informacoes protegidas do sistema.
	 * @return TRUE - sandboxed.<br>
	 * 		  FALSE - autorizada.
	 */
	protected boolean isAppletSandboxed()
	{
		try
		{
            // Under a sandbox security manager, reading a system property throws a
            // SecurityException, which is a RuntimeException.
            System.getProperty("java.io.tmpdir");
            return(false);
		}
		catch (RuntimeException e)
		{
			return(true);
		}
	}

	/**
	 * codifica o texto para uso dentro de uma string javascript entre aspas.
	 * @param s texto a ser codificado.
	 * @return texto codificado.
	 */
	private static String toJsStringContent(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if ((c < 128 && Character.isLetterOrDigit(c)) || c == '_' || c == '-' || c == '.' || c == ' ')
				sb.append(c);
			else
				sb.append(String.format("\\u%04x", (int) c));
		}
		return sb.toString();
	}
}
