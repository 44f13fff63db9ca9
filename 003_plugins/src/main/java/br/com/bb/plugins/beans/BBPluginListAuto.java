/*
 * A List that stores a code for each visible item in codigos at the same index, so single and
 * multiple selections can be read back as codes. Items come from a Persistencia list, a Vector of
 * IOpcaoLista, or addItem, and each removal keeps both sequences aligned.
 */
package br.com.bb.plugins.beans;

import br.com.bb.plugins.persistencia.comum.Persistencia;

import java.util.Vector;

public class BBPluginListAuto extends BBPluginList {

	private Vector codigos = new Vector();

	public BBPluginListAuto() {
		super();
	}

	public void add(Persistencia bd,
			int idLista) {

		IOpcaoLista opcao = (IOpcaoLista) bd.obterProximoLista(idLista);
		// The same opcao object is added on each pass after obterProximoLista(idLista, opcao)
		// returns true, and the loop ends on false.
		while (opcao != null) {
			add(opcao.getCodigoChoice(), opcao.getDescricaoChoice());

			if (!bd.obterProximoLista(idLista, opcao))
				break;
		}
	}

	public void add(String item) {
		addItem(item);
	}

	public void add(String codigo, String item) {
		addItem(codigo, item);
	}

	public void add(Vector vetorOpcoes) {
		// An element that is not an IOpcaoLista is skipped through the caught exception, and the
		// rest are still added.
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
		codigos.addElement(item);
	}

	public synchronized void addItem(String codigo, String item) {
		super.addItem(item);
		codigos.addElement(codigo);
	}

	public synchronized String getSelectedCodigo() {
		int i = getSelectedIndex();
		return (i >= 0 ? (String) codigos.elementAt(i) : null);
	}

	/**
	 * This returns codes, not labels, in the order getSelectedIndexes gives them. An empty
	 * selection yields an empty array.
	 */
	public synchronized String[] getSelectedItems() {
		int[] sel = getSelectedIndexes();
		String[] itensSelecionados = new String[sel.length];

		for (int i = 0; i < sel.length; i++)
			itensSelecionados[i] = (String) codigos.elementAt(sel[i]);

		return itensSelecionados;
	}

	public synchronized void remove(int position) {
		super.remove(position);
		codigos.removeElementAt(position);
	}

	public synchronized void remove(String codigo) {
		int i = codigos.indexOf(codigo);
		remove(i);
	}

	public synchronized void removeAll() {
		// Both sequences are cleared in one step each, so they stay aligned at zero length.
		super.removeAll();
		codigos.removeAllElements();
	}

	public synchronized void select(String codigo) {
		// If a code occurs more than once, indexOf selects the first occurrence.
		int i = codigos.indexOf(codigo);
		select(i);
	}

}
