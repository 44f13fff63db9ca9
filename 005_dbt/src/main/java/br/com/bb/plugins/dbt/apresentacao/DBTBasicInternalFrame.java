package br.com.bb.plugins.dbt.apresentacao;

import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.dbt.factory.DBTFormFactory;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;

import javax.swing.JFrame;

/**
 * Estende BasicInternalFrame para utilizar os novos metodos de 
 * instanciacao de Forms e Actions.
 * 
 * Todas as classes de View, para utilizar o sistema de seguranca, deverão 
 * estender DBTBasicInternalFrame.
 */
@SuppressWarnings("serial")
public class DBTBasicInternalFrame extends BasicInternalFrame {

	/**
	 * Construtor padrao.
	 */
	public DBTBasicInternalFrame() {
		// The constructors only forward to BasicInternalFrame and add no state, so behaviour
		// depends entirely on the superclass overload that matches.
		super();
	}
	
	/**
	 * Construtor padrao sobrecarregado.
	 * @param owner owner
	 */
	public DBTBasicInternalFrame(JFrame owner) {
		super(owner);
	}

	/**
	 * @param title title
	 * @param resizable resizable
	 * @param closable closable
	 * @param maximizable maximizable
	 * @param iconifiable iconifiable
	 */
	public DBTBasicInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
		super(title, resizable, closable, maximizable, iconifiable);
	}

	/**
	 * @param title title
	 * @param resizable resizable
	 * @param closable closable
	 * @param maximizable maximizable
	 */
	public DBTBasicInternalFrame(String title, boolean resizable, boolean closable, boolean maximizable) {
		super(title, resizable, closable, maximizable);
	}

	/**
	 * @param title title
	 * @param resizable resizable
	 * @param closable closable
	 */
	public DBTBasicInternalFrame(String title, boolean resizable, boolean closable) {
		super(title, resizable, closable);
	}

	/**
	 * @param title title
	 * @param resizable resizable
	 */
	public DBTBasicInternalFrame(String title, boolean resizable) {
		super(title, resizable);
	}

	/**
	 * @param title title
	 */
	public DBTBasicInternalFrame(String title) {
		super(title);
	}
	
	/**
	 * Get para definicao da DBTFormFactory.
	 *
	 * @return br.com.bb.plugins.dbt.factory.DBTFormFactory
	 */
	protected DBTFormFactory getDBTFormFactory() {
		// Each call returns the shared DBTFormFactory instance rather than building one, so
		// subclasses that override this method change the factory used by every form this view
		// creates.
		return DBTFormFactory.getInstancia();
	}
	
	/**
	 * Get para definicao da DBTActionFactory.
	 *
	 * @return br.com.bb.plugins.dbt.factory.DBTActionFactory
	 */
	protected DBTActionFactory getDBTActionFactory() {
		// Returns the shared DBTActionFactory instance. Views such as ViewAjudaDBT obtain their
		// actions through this method, so overriding it here redirects action creation for that
		// view.
		return DBTActionFactory.getInstancia();
	}
	
}
