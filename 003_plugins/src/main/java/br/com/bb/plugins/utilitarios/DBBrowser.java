package br.com.bb.plugins.utilitarios;

import java.awt.Event;
import java.awt.Frame;

/**
 * Esta classe implementa um frame que contem um JDBCAppl applet e incorpora ele 
 * numa aplicacao Java.
 */
public class DBBrowser extends Frame
{
	static DBBrowser fr;
	static JDBCAppl app;

	/**
	* Fecha a aplicação.
	*/
	public boolean handleEvent(Event evt)
	{
		switch (evt.id)
		{
			case Event.WINDOW_DESTROY:
				// The applet is destroyed before the frame is disposed and the JVM exits.
				app.destroy();
				dispose();
				System.exit(0);
				return true;
			default:
				return super.handleEvent(evt);
		}
	}

    /**
     * Elemento principal da classe. Inicia um frame e coloca todos os controles.
     */
    public static void main(String[] args)
    {
		fr = new DBBrowser();
        fr.setTitle("Enhydra DBBrowser");

		app = new JDBCAppl();
		app.resize(500,500);
		fr.add("Center",app);

        fr.setSize(600,600);
        // init runs after the applet is added and sized. An optional URL from args[0] is set
        // afterwards.
        app.init();

        // url opcional passada como primeiro argumento
        if(args.length>0)
            app.setUrl(args[0]);
        
		fr.show();
	}
		
}
