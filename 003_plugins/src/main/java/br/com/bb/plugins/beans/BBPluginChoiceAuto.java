/*
 * A choice that keeps a code for every visible item in codigos, at the same index, so callers can
 * select, remove and read the selection by code instead of by label. Options come from a
 * Persistencia list, a Vector of IOpcaoLista, or direct addItem calls. Every mutator keeps the two
 * sequences aligned.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

public class BBPluginChoiceAuto extends BBPluginChoice {

	/**
	 * Each index here matches the same index in the Choice item list, and getSelectedCodigo relies
	 * on that alignment.
	 */
	private Vector codigos = new Vector();

	/**
	 * This flag is true only while super.insert runs, so that any callback into the overridden
	 * addItem(String) or remove(int) leaves codigos alone; insert updates codigos itself
	 * afterwards.
	 */
	private boolean indInsert;

	public BBPluginChoiceAuto() {
		super();
	}

	public void add(Persistencia bd,
			int idLista) { // lista de component Persistencia

		IOpcaoLista opcao = (IOpcaoLista) bd.obterProximoLista(idLista);

		// The opcao reference is never reassigned, so each pass adds the codes the same object
		// holds after obterProximoLista(idLista, opcao) returned true. The loop stops on false,
		// and the list is closed in either case.
		while (opcao != null) {
			add(opcao.getCodigoChoice(), opcao.getDescricaoChoice());

			if (!bd.obterProximoLista(idLista, opcao))
				break;
		}

		bd.fecharLista(idLista);
	}

	public void add(String item) {
		addItem(item);
	}

	public void add(String codigo, String item) {
		addItem(codigo, item);
	}

	public void add(Vector vetorOpcoes) {
		// An element that is not an IOpcaoLista, or whose getters throw, is skipped silently and
		// the remaining elements are still added.
		for (int i = 0; i < vetorOpcoes.size(); i++) {
			try {
				IOpcaoLista opcao = (IOpcaoLista) vetorOpcoes.elementAt(i);

				addItem(opcao.getCodigoChoice(), opcao.getDescricaoChoice());

			}
			catch (Exception ex) {
			}

		}
	}

	public synchronized void addItem(String item) {
		super.addItem(item);
		// When the item is added without a code, the label itself serves as its code.
		if (!indInsert) {
			codigos.addElement(item);
		}
	}

	public synchronized void addItem(String codigo, String item) {
		super.addItem(item);
		codigos.addElement(codigo);
	}

	public synchronized void addItem(int codigo, String item) {
		super.addItem(item);
		// Codes are kept as String, since getSelectedCodigo casts each code to String.
		codigos.add(String.valueOf(codigo));
	}

	public synchronized String getSelectedCodigo() {
		int i = getSelectedIndex();
		// Nothing is selected when the index is -1, which yields null.
		return (i >= 0 ? (String) codigos.elementAt(i) : null);
	}

	public synchronized void insert(String item, int index) {
		indInsert = true;
		super.insert(item, index);
		indInsert = false;
		codigos.insertElementAt(item, index);
	}

	public synchronized void insert(String codigo, String item, int index) {
		indInsert = true;
		super.insert(item, index);
		indInsert = false;
		codigos.insertElementAt(codigo, index);
	}

	public synchronized void remove(int position) {
		super.remove(position);
		if (!indInsert) {
			codigos.removeElementAt(position);
		}
	}

	public synchronized void remove(String codigo) {
		int i = codigos.indexOf(codigo);
		remove(i);
	}

	public synchronized void removeAll() {
		int nitems = getItemCount();
		// Items are removed from the last index down to 0; for 3 items the indexes removed are 2,
		// 1 and 0. Each call also drops the matching code.
		for (int i = nitems; i != 0; i--) {
			remove(i - 1);
		}
		// Clearing codigos again leaves it empty, even if it had grown longer than the item list.
		codigos.removeAllElements();
	}

	public synchronized void select(String codigo) {
		// For duplicate codes, indexOf picks the first match.
		int i = codigos.indexOf(codigo);
		select(i);
	}

}
