package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.factory.ActionFactory;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BBJComboBox extends JComboBox implements KeyListener {
	private DefaultComboBoxModel model = null;
	private boolean primeiraOpcao = false;

	private PluginActionAbstrato acao;	
	
	public BBJComboBox() {
		super();
        setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
        setForeground(BBJEstilos.TEXTOEDITAVEL.getColor());
        setBackground(BBJEstilos.TEXTOEDITAVEL.getBackcolor());

		addKeyListener(this);
	}

	public void populate(Set objects, String codValue, String nameValue) {
		if (model == null)
			model = new DefaultComboBoxModel();
		else
			model.removeAllElements();
	}

	public void setCollection(Collection colecao) {
		setCollection(colecao, "");
	}

	/**
	 * An empty primeiraOpcao means there is no placeholder entry, so index 0 holds real data. A
	 * non-empty placeholder is stored as the first element, and getCollection skips it.
	 */
	public void setCollection(Collection colecao, String primeiraOpcao) {

		// Se Nao Foi Colocada A Opção Selecione, Zero Nao E Primeira Opcao
		if (primeiraOpcao.trim().equals(""))
			setPrimeiraOpcao(false);
		else
			setPrimeiraOpcao(true);

		// A new model is always created, so any listeners or state held by the old model are not
		// carried over.
		if (model == null)
			model = new DefaultComboBoxModel();
		else {
			model = null;
			model = new DefaultComboBoxModel();
		}

		// The placeholder is trimmed for this check as for the flag above, so text made of spaces
		// alone neither marks primeiraOpcao nor adds an element.
		if (!primeiraOpcao.trim().equals("")) {
			model.addElement(new String(primeiraOpcao));
		}

		for (Iterator it = colecao.iterator(); it.hasNext();) {
			model.addElement(it.next());
		}
		this.setModel(model);
		this.validate();
		this.repaint();

	}

	
	/**
	 * Recupera a lista de objetos que compoe o combo.
	 * 
	 * @return Lista de objetos do combo.
	 */
	public Collection getCollection() {
		// Returns null, not an empty list, until a model has been set.
		if (model == null) {
			return null;
		} else {
			ArrayList list = new ArrayList();

			int pos = 0;

			if (isPrimeiraOpcao() == true) {
				pos = 1;
			}

			for (int i = pos; i < model.getSize(); i++) {
				list.add(model.getElementAt(i));
			}

			return list;
		}
	}

	/**
	 * Recupera o objeto do combo selecionado.
	 * 
	 * @return Objeto selecionado.
	 */
	public Object getObjetoSelecionado() {
		if (model == null || getSelectedIndex() == -1) {
			return null;
		} else {
			return model.getElementAt(getSelectedIndex());
		}
	}

	/**
	 * Seleciona o objeto no combo
	 * 
	 * @param object
	 *            Objeto a ser selecionado.
	 */
	public void setObjeto(Object object) {
		if (model != null) {

			for (int i = 0; i < model.getSize(); i++) {
				// Items are matched by their toString text, and only the first match is selected.
				// A null object throws; when nothing matches, the current selection stays as it
				// is.
				if (model.getElementAt(i).toString().equals(object.toString())) {
					setSelectedIndex(i);
					break;
				}

			}
		}

	}

	/**
	 * Informa se existe a opção de selecione no primeiro elemento do combo.
	 * 
	 * @return True se a opção de selecione existir no primeiro elemento.
	 */
	public boolean isPrimeiraOpcao() {
		return primeiraOpcao;
	}

	/**
	 * Informa que existe a opção de selecione no primeiro elemento do combo.
	 * 
	 * @param primeiraOpcao
	 *            Atributo booleano de primeira opção.
	 */
	public void setPrimeiraOpcao(boolean primeiraOpcao) {
		this.primeiraOpcao = primeiraOpcao;
	}

	/**
	 * Recupera a modelagem do combo.
	 * 
	 * @return Modelo do combo.
	 */
	public DefaultComboBoxModel getModel() {
		if (model == null) {
			model = new DefaultComboBoxModel();
		}
		return model;
	}

	/**
	 * Autaliza o combo apos ser populado ou modificado.
	 */
	public void Atualiza() {
		setModel(model);
		this.validate();
		this.repaint();

	}

	public PluginActionAbstrato getAcao() {
		return acao;
	}

	public void setAcao(PluginActionAbstrato acao) {
		this.acao = acao;
	}
	
	
	/**
	 * Recupera a fábrica de ações.
	 */
	protected ActionFactory getActionFactory() {
 		return ActionFactory.getInstancia();
	}

	public void keyPressed(KeyEvent evento) {
		if (isDisplayable()) {
			setPopupVisible(true);
		}

		if (evento.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
			java.awt.KeyboardFocusManager f = java.awt.KeyboardFocusManager
					.getCurrentKeyboardFocusManager();
			f.focusNextComponent();
			return;
		}

		int selectedIndex = getSelectedIndex();
		if (evento.getKeyCode() == java.awt.event.KeyEvent.VK_UP) {
			selectedIndex = selectedIndex - 1;
		} else if (evento.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
			selectedIndex = selectedIndex + 1;
		} else if (evento.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE
				&& selectedIndex <= 0) {
			selectedIndex = 1;
		}

		// Indices at or below 0 snap back to 0 whenever element 0 exists. getElementAt returns
		// null on an empty model, so the code falls back to index 1, which setSelectedIndex
		// rejects with an exception; the catch below absorbs it.
		if (selectedIndex <= 0) {
			if ((getModel().getElementAt(0) != null)
					&& (getModel().getElementAt(0).toString() != null)) {
				selectedIndex = 0;
			} else {
				selectedIndex = 1;
			}
		}
		// The event is consumed so JComboBox's own arrow-key handling does not move the selection
		// a second time.
		evento.consume();
		try {
			setSelectedIndex(selectedIndex);
			validate();
		} catch (RuntimeException r) {
			System.out.println(r.getMessage());
		}
	}

	public void keyReleased(KeyEvent evento) {

	}

	public void keyTyped(KeyEvent e) {
	}
}
