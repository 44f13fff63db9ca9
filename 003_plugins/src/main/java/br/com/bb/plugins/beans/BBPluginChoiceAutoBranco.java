/*
 * A code-tracking choice that keeps codigos index-aligned with its visible items, as
 * BBPluginChoiceAuto does. When loaded from a Vector, it first adds a blank entry with code "0",
 * so the user can leave the field empty.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

public class BBPluginChoiceAutoBranco extends BBPluginChoice {

	private Vector codigos = new Vector();

	private boolean indInsert;

	public BBPluginChoiceAutoBranco() {
		super();
	}

	public void add(Persistencia bd,
			int idLista) {

		// Iteration continues while obterProximoLista(idLista, opcao) returns true and re-reads
		// the same opcao object, with no blank entry added. The list is closed when the loop ends.
		IOpcaoLista opcao = (IOpcaoLista) bd.obterProximoLista(idLista);

		while (opcao != null) {
			add(opcao.getCodigoChoice(), opcao.getDescricaoChoice());

			if (!bd.obterProximoLista(idLista, opcao)) {
				break;
			}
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
		// Each call adds another blank item, so calling this twice yields two blank entries with
		// code "0".
		addItem("0", "");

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
		// During super.insert, indInsert keeps codigos from gaining an extra entry; insert then
		// places the code at the same index.
		if (!indInsert) {
			codigos.addElement(item);
		}
	}

	public synchronized void addItem(String codigo, String item) {
		super.addItem(item);
		codigos.addElement(codigo);
	}

	public synchronized String getSelectedCodigo() {
		int i = getSelectedIndex();
		// Selecting the blank entry returns "0"; having no selection returns null.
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
		// Items are removed from the end toward index 0, with remove(int) dropping each matching
		// code.
		for (int i = nitems; i != 0; i--) {
			remove(i - 1);
		}
		codigos.removeAllElements();
	}

	public synchronized void select(String codigo) {
		// If a code occurs more than once, the first occurrence is the one selected.
		int i = codigos.indexOf(codigo);
		select(i);
	}

}
