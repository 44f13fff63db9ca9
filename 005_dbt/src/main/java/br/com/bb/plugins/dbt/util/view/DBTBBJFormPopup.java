package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.dbt.factory.DBTFormFactory;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;

/**
 * Extensão da classe base BBJFormPopup para a aplicação do DBT,
 * com acesso às fábricas de formulários e ações do DBT.
 * 
 */
public class DBTBBJFormPopup extends BBJFormPopup {
	
    /**
     * Each constructor only passes its arguments to the matching BBJFormPopup constructor; this
     * class adds no state of its own.
     */
    public DBTBBJFormPopup(Frame owner) throws HeadlessException {
		super(owner);
	}

	public DBTBBJFormPopup(String titulo) {
		super(titulo);
	}

	public DBTBBJFormPopup(String titulo, String titulointerno, Dimension dim) {
		super(titulo, titulointerno, dim);
	}

	public DBTBBJFormPopup(Frame parent, String titulo, String titulointerno,
			Dimension dim) {
		super(parent, titulo, titulointerno, dim);
	}

	public DBTBBJFormPopup(String titulo, String titulointerno, Dimension dim,
			boolean teste) {
		super(titulo, titulointerno, dim, teste);
	}

    
    /**
     * Retorna a instância do DBTFormFactory.
     * 
     * @return Retorna a instância do DBTFormFactory.
     */
    protected DBTFormFactory getDBTFormFactory(){
        // Goes through the static accessor on every call rather than caching, so the popup always
        // sees whatever instance DBTFormFactory hands out.
        return DBTFormFactory.getInstancia();
    }
    
    /**
     * Retorna a instância do DBTActionFactory.
     * 
     * @return Retorna a instância do DBTActionFactory.
     */
    protected DBTActionFactory getDBTActionFactory(){
        // Same as the form factory: no field is kept, the static accessor is called each time.
        return DBTActionFactory.getInstancia();
    }
    
}
