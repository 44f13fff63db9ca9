package br.com.bb.plugins.gac.util;

import java.util.Observable;

/**
 * Classe Utilizada Auxiliar para Notificar os Observadores de Mudanças de um
 * determinado objeto.
 * 
 *
 */
public class UtilNotificador extends Observable {

	/**
	 * Construtor Padrão
	 */
	public UtilNotificador() {
		super();
	}

	/**
	 * Método para notificar Os observadores Assim como a classe Observable o
	 * Objeto Modificador ou Notificador deve ser alterado antes de notificar os
	 * observadores
	 * 
	 * @param arg Objeto que será notificado pelos Observadores
	 * @see Observable
	 */
	public void notifyObservers(Object arg) {
		// Observable only notifies after setChanged(), so marking the change here means every call
		// reaches the observers.
		setChanged();
		super.notifyObservers(arg);
	}

}
