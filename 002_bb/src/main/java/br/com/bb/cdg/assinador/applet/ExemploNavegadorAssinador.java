package br.com.bb.cdg.assinador.applet;

import br.com.bb.stubs.navegador.PaginaApplet;
import br.com.bb.cdg.assinador.panels.ActivePanel;
import br.com.bb.cdg.assinador.panels.CertListPanel;
import br.com.bb.cdg.assinador.panels.FilePanel;
import br.com.bb.cdg.assinador.panels.PinPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JPasswordField;

import netscape.javascript.JSObject;

/**
 * Exemplo que faz a parte do navegador para as applets do assinador (SignApplet, SignFileApplet,
 * CollectApplet): um Frame com a applet e, abaixo dela, os botoes da pagina; um
 * AppletStub/AppletContext que entrega os parametros c, d, botao e msg, um code base file: e o
 * showDocument; depois init()/start(). Imprime os scripts que a applet entrega a pagina
 * (JSObject.eval, gravados pelo substituto de JSObject) e, quando ela avisa appletTerminated(true),
 * le o resultado como o JavaScript da pagina faria:
 * <pre>
 *   botao OK da pagina:     document.assinador.ok()      (Cancelar: cancel())
 *   appletTerminated(true): document.assinador.getSignedData() / getCert(), getCertId(), ...
 * </pre>
 * uso: ExemploNavegadorAssinador &lt;SignApplet|SignFileApplet|CollectApplet&gt; [pin [arquivo]]<br>
 * Com pin o exemplo faz tambem a parte do usuario: escolhe o arquivo, digita o PIN e aperta OK.
 */
public class ExemploNavegadorAssinador extends PaginaApplet
{
	/**
	 * Getters read after a successful end. Each applet class has only some of them, and missing
	 * ones are skipped.
	 */
	private static final String[] RESULTADOS = { "getSignedData", "getCert", "getCertId", "getCertIssuer", "getCertSerialNumber" };

	private final BaseSignerApplet assinador_;
	private Frame frame_;
	private javax.swing.Timer pagina_;
	/**
	 * Index of the next script to print. Only imprimirScripts advances it, and that method is
	 * synchronized.
	 */
	private int scriptsImpressos_ = 0;

	public ExemploNavegadorAssinador( BaseSignerApplet applet, Map parametros, File codeBase )
	{
		super( applet, parametros, codeBase );
		assinador_ = applet;
	}

	/** Abre a pagina: Frame com a applet e os botoes OK/Cancelar da pagina, init() e start(). */
	public static ExemploNavegadorAssinador abrir( BaseSignerApplet applet, Map parametros, File codeBase ) throws Exception
	{
		final ExemploNavegadorAssinador navegador = new ExemploNavegadorAssinador( applet, parametros, codeBase );
		applet.setStub( navegador );
		// The page is built on the event thread and finished before init runs.
		EventQueue.invokeAndWait( new Runnable()
		{
			public void run()
			{
				navegador.montarPagina();
			}
		} );
		applet.init();
		applet.start();
		return navegador;
	}

	private void montarPagina()
	{
		frame_ = new Frame( "ExemploNavegadorAssinador - " + applet_.getClass().getSimpleName() );
		Panel botoes = new Panel();
		String[] acoes = { "ok", "cancel" };
		for ( int i = 0; i < acoes.length; i++ )
		{
			final String acao = acoes[i];
			Button botao = new Button( i == 0 ? "OK" : "Cancelar" );
			botao.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					System.out.println( "pagina -> " + acao + "() = " + chamar( acao ) );
				}
			} );
			botoes.add( botao );
		}
		frame_.add( applet_, BorderLayout.CENTER );
		frame_.add( botoes, BorderLayout.SOUTH );
		frame_.setSize( 520, 300 );
		frame_.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				fechar();
			}
		} );
		frame_.setVisible( true );
		// A pagina acompanha o que a applet lhe entrega pelo JSObject.
		pagina_ = new javax.swing.Timer( 100, new ActionListener()
		{
			public void actionPerformed( ActionEvent e )
			{
				imprimirScripts();
			}
		} );
		// Polls every 100 ms. A Swing Timer fires on the event thread.
		pagina_.start();
	}

	/** Chama um metodo publico da applet pelo nome, como o JavaScript da pagina (LiveConnect). */
	public Object chamar( final String metodo )
	{
		// An array, so the Runnable can hand the result back across threads.
		final Object[] resultado = new Object[1];
		Runnable chamada = new Runnable()
		{
			public void run()
			{
				try
				{
					// Only public methods with no arguments are found. A missing one gives its
					// NoSuchMethodException as the result.
					resultado[0] = applet_.getClass().getMethod( metodo ).invoke( applet_ );
				}
				catch ( InvocationTargetException e )
				{
					// Exceptions are returned, not thrown, so they print like any other result.
					// The applet's own exception is unwrapped from the reflection wrapper.
					resultado[0] = e.getCause();
				}
				catch ( ReflectiveOperationException e )
				{
					resultado[0] = e;
				}
			}
		};
		try
		{
			// invokeAndWait throws when called from the event thread, so calls already there run
			// directly.
			if ( EventQueue.isDispatchThread() )
				chamada.run();
			else
				EventQueue.invokeAndWait( chamada );
		}
		catch ( Exception e )
		{
			return e;
		}
		return resultado[0];
	}

	/** Os scripts que a applet entregou a pagina ate agora. */
	public List getScripts()
	{
		return JSObject.getWindow( applet_ ).getChamadas();
	}

	public boolean isTerminada()
	{
		// Matches the call anywhere in the list's text, whatever its argument.
		return getScripts().toString().indexOf( "appletTerminated(" ) >= 0;
	}

	private synchronized void imprimirScripts()
	{
		List scripts = getScripts();
		// Prints only the scripts not printed yet. The index is never reset, so the list is
		// expected only to grow.
		for ( ; scriptsImpressos_ < scripts.size(); scriptsImpressos_++ )
		{
			String script = (String) scripts.get( scriptsImpressos_ );
			System.out.println( "pagina <- " + script );
			if ( script.indexOf( "appletTerminated(true)" ) >= 0 )
				for ( int i = 0; i < RESULTADOS.length; i++ )
				{
					Object resultado = chamar( RESULTADOS[i] );
					if ( !( resultado instanceof NoSuchMethodException ) ) // cada applet tem os seus
						System.out.println( "pagina -> " + RESULTADOS[i] + "() = " + resultado );
				}
		}
	}

	/**
	 * A parte do usuario: em cada painel que pede acao (lista de certificados, arquivo, PIN) escolhe
	 * o arquivo pelo seletor da applet, digita o PIN e aperta o OK da pagina, ate a applet terminar.
	 */
	public void fazerParteDoUsuario( String pin, File arquivo, long limiteMs ) throws Exception
	{
		long fim = System.currentTimeMillis() + limiteMs;
		ActivePanel anterior = null;
		while ( !isTerminada() )
		{
			if ( System.currentTimeMillis() > fim )
				throw new IllegalStateException( "a applet nao terminou; painel atual: " + assinador_.getCurrentPanel() );
			ActivePanel painel = assinador_.getCurrentPanel();
			// Acts once per panel. The same panel, or one that needs no input, is waited on in 100
			// ms steps.
			if ( painel == anterior || !( painel instanceof CertListPanel || painel instanceof FilePanel || painel instanceof PinPanel ) )
			{
				Thread.sleep( 100 );
				continue;
			}
			// o painel novo termina seu init() (o PinPanel limpa o campo) antes de o usuario agir
			Thread.sleep( 300 );
			if ( painel instanceof FilePanel )
				escolherArquivo( painel, arquivo );
			else if ( painel instanceof PinPanel )
			{
				final JPasswordField campo = (JPasswordField) procurar( painel, JPasswordField.class, null );
				final String senha = pin;
				// The text is set on the event thread, as Swing requires.
				EventQueue.invokeAndWait( new Runnable()
				{
					public void run()
					{
						campo.setText( senha );
					}
				} );
			}
			// Remembered before OK so the next pass waits for a different panel.
			anterior = painel;
			chamar( "ok" );
		}
	}

	private static void escolherArquivo( ActivePanel painel, File arquivo ) throws Exception
	{
		// invokeLater, not invokeAndWait, so this thread goes on and can look for the chooser
		// while the click is handled.
		final AbstractButton procurarArquivo = (AbstractButton) procurar( painel, AbstractButton.class, "Browse" );
		EventQueue.invokeLater( new Runnable()
		{
			public void run()
			{
				procurarArquivo.doClick();
			}
		} );
		JFileChooser seletor = null;
		// Searches every showing window for the chooser, up to 100 times (about 10 s).
		for ( int i = 0; i < 100 && seletor == null; i++, Thread.sleep( 100 ) )
		{
			Window[] janelas = Window.getWindows();
			for ( int j = 0; j < janelas.length && seletor == null; j++ )
				if ( janelas[j].isShowing() )
					seletor = (JFileChooser) procurar( janelas[j], JFileChooser.class, null );
		}
		final JFileChooser escolhido = seletor;
		final File selecionado = arquivo;
		EventQueue.invokeAndWait( new Runnable()
		{
			public void run()
			{
				escolhido.setSelectedFile( selecionado );
				// approveSelection closes the chooser as if the user had pressed its approve
				// button.
				escolhido.approveSelection();
			}
		} );
	}

	/** O primeiro componente do tipo (e do texto, se dado) dentro do container. */
	public static Component procurar( Container raiz, Class tipo, String texto )
	{
		Component[] filhos = raiz.getComponents();
		for ( int i = 0; i < filhos.length; i++ )
		{
			// When texto is given, a match of the type is cast to AbstractButton, so texto should
			// go only with button types.
			if ( tipo.isInstance( filhos[i] ) && ( texto == null || texto.equals( ( (AbstractButton) filhos[i] ).getText() ) ) )
				return filhos[i];
			if ( filhos[i] instanceof Container )
			{
				Component c = procurar( (Container) filhos[i], tipo, texto );
				if ( c != null )
					return c;
			}
		}
		return null;
	}

	public void fechar()
	{
		// Stops the Timer first so no script printing or result reading reaches the applet after
		// destroy.
		pagina_.stop();
		applet_.stop();
		applet_.destroy();
		frame_.dispose();
	}

	public static void main( String[] args ) throws Exception
	{
		if ( args.length == 0 )
		{
			System.err.println( "uso: ExemploNavegadorAssinador <SignApplet|SignFileApplet|CollectApplet> [pin [arquivo]]" );
			System.exit( 2 );
		}
		// Takes a simple class name in this package. The class must extend BaseSignerApplet and
		// have a public no-argument constructor.
		BaseSignerApplet applet = (BaseSignerApplet) Class.forName( "br.com.bb.cdg.assinador.applet." + args[0] ).getDeclaredConstructor().newInstance();
		Map parametros = new HashMap();
		parametros.put( "c", "" );
		parametros.put( "d", "Pagamento de R$ 10,00 ao favorecido de exemplo#" );
		parametros.put( "botao", "enviar" );
		parametros.put( "msg", "pagamento de exemplo" );
		File codeBase = new File( System.getProperty( "java.io.tmpdir" ), "exemplo-assinador" );
		codeBase.mkdirs();

		ExemploNavegadorAssinador navegador = abrir( applet, parametros, codeBase );
		// Without a pin the window stays open for manual use. With one, the run exits with 0 on
		// success or 1 on failure.
		if ( args.length > 1 )
		{
			try
			{
				navegador.fazerParteDoUsuario( args[1], args.length > 2 ? new File( args[2] ).getAbsoluteFile() : null, 60000 );
				Thread.sleep( 1000 ); // a pagina (o Timer) le o resultado
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				System.exit( 1 );
			}
			navegador.fechar();
			System.exit( 0 );
		}
	}
}
