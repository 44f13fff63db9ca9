package br.com.bb.cdg.assinador.applet;

import br.com.bb.cdg.assinador.panels.ActivePanel;
import br.com.bb.cdg.assinador.panels.MsgPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.JApplet;
import javax.swing.JOptionPane;

/**
 * classe base para miniaplicacoes baseadas em paineis.
 */
public class PaneledApplet extends JApplet
{
	/**
	 * indica se o foco eh um estado inicial.
	 * TRUE  - foco ainda sobre a janela pai e nunca foi passada para um componente interno.
	 * FALSE - foco ja foi entregue para o primeiro componente.
	 */
	private boolean mFirstFocus = true;
	
	/**
	 * painel ativo, que esta sendo exibido para o usuario.
	 */
	private ActivePanel mCurrentPanel = null;
	
	/**
	 * painel usado para exibir mensagens de erro.
	 */
	private final MsgPanel mErrorPanel = new MsgPanel(null, "Erro.");
	
	public PaneledApplet()
	{
	}

	/**
	 * @see java.applet.Applet#init()
	 */
	@Override
	public void init()
	{
	    super.init();

	    // remove o comportamento da feature de controle de foco.
	    setFocusable(false);
	    // As the focus cycle root, takeFocus() uses this applet's own traversal policy to pick the
	    // first field.
	    setFocusCycleRoot(true);
	}

	/**
	 * encerra a applet, finalizando o painel ativo.
	 * @see java.applet.Applet#stop()
	 */
	@Override
	public void stop()
	{
		// Clearing the panel calls finish() on the active panel; the first-focus flag is reset so
		// a restart focuses the first field again.
		setCurrentPanel(null);
		
		mFirstFocus = true;
		
		super.stop();
	}

	/**
	 * trata eventos executados no desenho.
	 * foi necessario para forcar o foco no primeiro campo.
	 * @see java.awt.Container#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		
		// Focus is taken on the first paint after a panel exists, because before the applet is
		// shown the request has no effect.
		if (mCurrentPanel != null && mFirstFocus)
		{
			mFirstFocus = false;
			
			// toma o foco do componente, para disparar e solicitar o foco no primeiro campo.
			takeFocus();
		}
	}

	/**
	 * altera o painel exibido, desde que o anterior seja valido.
	 * @param p painel a ser exibido.
	 * @return  TRUE - o painel anterior eh valido e trocou o painel.
	 * 		   FALSE - o painel anterior n eh valido. manteve o atual.
	 */
	protected boolean changePanel(ActivePanel p)
	{
		// Re-selecting the current panel skips validation.
		if (mCurrentPanel == p) return(true);

		// Leaving a panel requires its data to be valid; on failure the user stays on the same
		// panel.
		if (!validateCurrentPanel())
			return(false);

		setCurrentPanel(p);

		return(true);
	}
	
	/**
	 * exibe uma mensagem de erro para o usuario.
	 * @param msg mensagem a ser exibida.
	 */
	protected void showMessage(String msg)
	{
		JOptionPane.showMessageDialog(this, msg, "Acme Applet - Erro", JOptionPane.ERROR_MESSAGE);
	}
	
	/**
	 * retorna o painel ativo.
	 * @return o painel ativo.
	 */
	protected ActivePanel getCurrentPanel()
	{
		return(mCurrentPanel);
	}
	
	/**
	 * altera o painel ativo.
	 * @param p painel a ser exibido.
	 */
	protected void setCurrentPanel(ActivePanel p)
	{
		// Same panel: no finish/init cycle, so the panel's state is kept.
		if (mCurrentPanel == p) return;

		if (mCurrentPanel != null)
		{
			// finish() runs before removal so the old panel can release its resources before the
			// new one starts.
			mCurrentPanel.finish();
			getContentPane().remove(mCurrentPanel);
		}

		mCurrentPanel = p;

		if (mCurrentPanel != null)
		{
		    getContentPane().add(mCurrentPanel);
			try
			{
				mCurrentPanel.init();
				
				// forca foco no primeiro campo do painel atual.
		        takeFocus();
			}
			catch (AppletException e)
			{
				// If the new panel fails to init, it is replaced by the error panel; this nested
				// call finishes the failed panel first.
				showErrorPanel(e.getMessage());
			}

			validate();
			repaint();
		}
	}

	/**
	 * define o foco no controle ativo.<br>
	 * API:<br>
	 * Sets focus on this Window's FocusTraversalPolicy's default Component.<br>
	 * solicita que o foco seja repassado para o componente default do manager
	 * que o passou.
	 * @see java.awt.Container#requestFocus() 
	 */
	protected void takeFocus()
	{
		final Container nearestRoot = isFocusCycleRoot() ? this : getFocusCycleRootAncestor();
		
		if (nearestRoot != null)
		{
		    final Component comp = nearestRoot.getFocusTraversalPolicy().getDefaultComponent(nearestRoot);
		    if (comp != null) comp.requestFocus();
		}
	}
	
	/**
	 * valida os dados informados no painel.
	 * @return TRUE - dados validos.
	 * 	      FALSE - dados invalidos ou painel solicitou repeticao da operacao.
	 */
	protected boolean validateCurrentPanel()
	{
		// mCurrentPanel must not be null here; only the first validation message is shown.
		List l = mCurrentPanel.validateDataState();
		if (l != null && l.size() > 0)
		{
			showMessage((String)l.get(0));
			return(false);
		}

		return(true);
	}
	
	/**
	 * registra e mostra um erro graves, aplet nao pode continuar.
	 * @param msg mensagem a ser exibida.
	 */
	protected void showErrorPanel(String msg)
	{
        System.err.println(msg);
        
		mErrorPanel.setMessage(msg);
		// The error panel is created with a null owner and is reused, so each call overwrites the
		// previous message.
		setCurrentPanel(mErrorPanel);
    
		mErrorPanel.repaint();
	}

    /**
     * @see java.applet.Applet#getAccessibleContext()
     */
    @Override
    public AccessibleContext getAccessibleContext()
    {
        return(super.getAccessibleContext());
    }
}
