/*
 * Wraps a JComboBox in a panel and makes it a search-as-you-type picker for people by name. The
 * combo's editor is a panel holding one shared BBJText, and that text field drives the lookups.
 * When the field's action command parses to 32, processarAcao runs the field's action with the
 * typed text and refills the combo. When it parses to 10, the row highlighted in the popup becomes
 * the selection and the single registered ActionListener is told "SELECTED". Item changes in the
 * combo are forwarded to that listener as "SELECTED" or "DESELECTED", and focus changes on the
 * field empty the list.
 */
package br.com.bb.plugins.gac.util.swing.componente.comboBox;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ConsultarPessoaComboForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.IAcao;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJText;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.plaf.basic.BasicComboPopup;

public class BBJComboBoxEditavel extends JPanel implements IAcao,
		ItemListener, FocusListener {
	private JComboBox comboBox = null;
	/**
	 * Copied into the text field when it is created, so calling setMaxChars after construction
	 * leaves the field's limit unchanged.
	 */
	private int maxChars = 50;
	private static final Dimension PREFERREDSIZE = new Dimension(0, 20);
	/**
	 * Read only when the combo is first built; setEditavel afterwards does not change the existing
	 * combo.
	 */
	private boolean editavel = false;
	private MyComboBoxEditor comboBoxEditor = null;
	/**
	 * Holds one listener only; addActionListener replaces the previous one instead of adding to
	 * it.
	 */
	private ActionListener actionListener = null;
	private BBJText textField;

	//
	// Construct The ComboBox
	//
	public BBJComboBoxEditavel(int maxChars, boolean editavel) {
		super();
		setLayout(new BorderLayout());
		// Both fields must be set before getComboBox runs below, because building the combo
		// creates the editor and the text field from them.
		this.editavel = editavel;
		this.maxChars = maxChars;

		setPreferredSize(PREFERREDSIZE);

		// Insert controls into layout
		add(getComboBox(), BorderLayout.CENTER);

	}

	/**
	 * This method initializes comboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboBox() {
		if (comboBox == null) {
			comboBox = new JComboBox();
			comboBox.setEditable(isEditavel());
			// The custom editor shows the shared text field, so typing in the combo goes into the
			// BBJText that triggers the lookups.
			comboBox.setEditor(getComboBoxEditor());
			comboBox.setMaximumRowCount(8);
			comboBox.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
			comboBox.setForeground(BBJEstilos.TEXTOEDITAVEL.getColor());
			comboBox.setBackground(BBJEstilos.TEXTOEDITAVEL.getBackcolor());
			comboBox.setMinimumSize(PREFERREDSIZE);
			comboBox.putClientProperty("JComboBox.isTableCellEditor",
					Boolean.TRUE);
			comboBox.addItemListener(this);
		}
		return comboBox;
	}

	//
	// Construct The ComboBox Editor
	//
	public MyComboBoxEditor getComboBoxEditor() {
		if (comboBoxEditor == null) {
			// Creating the editor also creates the text field through EditorPanel, so from this
			// point on textField is non-null.
			comboBoxEditor = new MyComboBoxEditor(getMaxChars());
		}
		return comboBoxEditor;
	}

	//
	// Run as application
	//
	public static void main(String[] args) {
		JFrame frame = new JFrame("Combo Box Example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		frame.setContentPane(new BBJComboBoxEditavel(20, true));

		frame.pack();
		frame.setVisible(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#requestFocus()
	 */
	public void requestFocus() {
		// Sends focus to the text field rather than the panel, since that is where typing and
		// lookups happen.
		getTextField().requestFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setToolTipText(java.lang.String)
	 */
	public void setToolTipText(String text) {
		getTextField().setToolTipText(text);
		getComboBox().setToolTipText(text);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	public void setEnabled(boolean enabled) {
		getComboBox().setEnabled(enabled);
		getTextField().setEnabled(enabled);
	}

	public int getMaxChars() {
		return maxChars;
	}

	public void setMaxChars(int maxChars) {
		this.maxChars = maxChars;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.bb.plugins.gac.util.swing.IAcao#getAcao()
	 */
	public PluginActionAbstrato getAcao() {
		return getTextField().getAcao();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * br.com.bb.plugins.gac.util.swing.IAcao#setAcao(br.com.bb.plugins.gac.apresentacao
	 * .action.PluginActionAbstrato)
	 */
	public void setAcao(PluginActionAbstrato acao) {
		getTextField().setAcao(acao);
	}

	public boolean isEditavel() {
		return editavel;
	}

	public void setEditavel(boolean editavel) {
		this.editavel = editavel;
	}

	@SuppressWarnings("unchecked")
	public void setSelectedItem(Object obj) {
		getComboBox().setSelectedItem(obj);
	}

	@SuppressWarnings("unchecked")
	public void setModel(DefaultComboBoxModel defaultComboBoxModel) {
		getComboBox().setModel(defaultComboBoxModel);
	}

	@SuppressWarnings("unchecked")
	public void removeAllItems() {
		getComboBox().removeAllItems();
	}

	@SuppressWarnings("unchecked")
	public void addItem(Object item) {
		getComboBox().addItem(item);
	}

	public Object getSelectedItem() {
		return getComboBox().getSelectedItem();
	}

	public void setPopupVisible(boolean popupVisivel) {
		getComboBox().setPopupVisible(popupVisivel);
	}

	public void setItem(String texto) {
		getTextField().setText(texto);
	}

	public String getItem() {
		return getTextField().getText();
	}

	public int getItemCount() {
		return getComboBox().getItemCount();
	}

	public int getSelectedIndex() {
		return getComboBox().getSelectedIndex();
	}

	@SuppressWarnings("unchecked")
	public Object getItemAt(int index) {
		return getComboBox().getItemAt(index);
	}

	public void addActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;

	}

	@SuppressWarnings("unchecked")
	public ComboBoxModel getModel() {
		return getComboBox().getModel();
	}

	@SuppressWarnings("unchecked")
	private void processarAcao() {
		// Passes the typed text as the person name to the action attached to the text field
		// through setAcao.
		ConsultarPessoaComboForm form = new ConsultarPessoaComboForm();
		form.setNomePessoa(getTextField().getText());

		PluginActionAbstrato action = getAction(getTextField());
		try {
			action.executar(form);
			Collection lista = form.getColecaoRegistros();

			// Replaces the model even when the result is empty, which leaves only the null entry.
			// The popup opens only when there are results.
			getComboBox().setModel(getDefaultComboBoxModel(lista));

			if (lista.size() != 0) {
				getComboBox().setPopupVisible(true);
			}

		} catch (BBException e) {
			// On BBException the stack trace is printed and the previous model stays in place.
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private DefaultComboBoxModel getDefaultComboBoxModel(Collection lista) {
		DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(lista);
		inserirElementoVazio(defaultComboBoxModel);
		selecionaPrimeiroItemCombo(defaultComboBoxModel);
		return defaultComboBoxModel;
	}

	@SuppressWarnings("unchecked")
	private DefaultComboBoxModel getComboBoxModelPopulada(Collection lista) {
		return new DefaultComboBoxModel(lista.toArray());
	}

	@SuppressWarnings("unchecked")
	private void selecionaPrimeiroItemCombo(DefaultComboBoxModel defaultComboBoxModel) {
		// Clears the selection that the array constructor put on the first result, so nothing is
		// chosen until the user picks.
		defaultComboBoxModel.setSelectedItem(null);
	}

	/**
	 * Insere na primeira posição do model da ComboBox um elemento vazio (null).
	 * 
	 * @param defaultComboBoxModel
	 *            Lista com os elementos que serão exibidos na ComboBox.
	 */
	@SuppressWarnings("unchecked")
	private void inserirElementoVazio(
			DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt(null, 0);
	}

	protected PluginActionAbstrato getAction(Component componente) {
		// The component must implement IAcao, or the cast throws ClassCastException.
		IAcao acaoComponente = (IAcao) componente;
		return acaoComponente.getAcao();
	}

	public BBJText getTextField() {
		if (textField == null) {
			textField = new BBJText();
			textField.setTipoEntrada(2);
			// The panel listens to the field's focus, so focusGained and focusLost can empty the
			// list.
			textField.addFocusListener(this);
			textField.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					String actionComand = e.getActionCommand();

					if (actionComand != null
							&& actionComand.trim().length() > 0) {

						// Reads the action command as an integer code. Only the two codes below
						// are acted on; any other value is ignored.
						int keyCode = UtilConversorDeInteger
								.converterParaPrimitivo(actionComand);

						switch (keyCode) {
						case 10:
							// Reads the highlighted row from the popup before the popup is hidden.
							posicionarComboBox();
							getComboBox().hidePopup();
							break;
						case 32:
							processarAcao();
							break;
						default:
							break;
						}
					}
				}

			});
			textField.setMaxChar(maxChars);
			textField.setFocusTraversalKeysEnabled(true);
		}
		return textField;
	}

	protected void posicionarComboBox() {

		// Reaches the popup list through the UI's first accessible child, which must be a
		// BasicComboPopup or the cast throws. If no row is highlighted the index is -1, and
		// setSelectedIndex(-1) clears the combo's selection.
		BasicComboPopup popup = (BasicComboPopup) comboBox.getUI()
				.getAccessibleChild(this, 0);
		int selectedIndex = popup.getList().getSelectedIndex();

		getComboBox().setSelectedIndex(selectedIndex);
		// Tells the listener "SELECTED" with the combo as source. The setSelectedIndex call above
		// can also reach the same listener through itemStateChanged.
		ActionEvent event = new ActionEvent(getComboBox(),
				1, "SELECTED");

		if(actionListener!=null)
			actionListener.actionPerformed(event);
	}

	class MyComboBoxEditor implements ComboBoxEditor {
		private EditorPanel panel;

		public MyComboBoxEditor(int maxChars) {
			panel = new EditorPanel(maxChars);
		}

		/**
		 * A null item leaves the typed text alone, so the search text survives when the combo
		 * clears its selection.
		 */
		public void setItem(Object anObject) {
			if (anObject != null)
				panel.setText(anObject.toString());
		}

		public Component getEditorComponent() {
			return panel;
		}

		public Object getItem() {
			return panel.getText();
		}

		public void selectAll() {
			panel.selectAll();
		}

		/**
		 * Left empty, so the combo gets no action events from its editor; the text field's own
		 * listener handles the codes instead.
		 */
		public void addActionListener(ActionListener l) {
		}

		public void removeActionListener(ActionListener l) {
		}

		private class EditorPanel extends JPanel {
			public EditorPanel(int maxChars) {
				setLayout(new BorderLayout());
				add(getTextField(), BorderLayout.NORTH);
			}

			public void setText(String s) {
				// Uses the outer textField directly; it is never null here, because building the
				// EditorPanel called getTextField first.
				textField.setText(s);
			}

			public String getText() {
				return textField.getText();
			}

			public void selectAll() {
				textField.selectAll();
			}
		}

	}

	public void itemStateChanged(ItemEvent evt) {
		
		// A change of selection usually fires DESELECTED for the old item and then SELECTED for
		// the new one, so the listener can receive both.
		if (evt.getStateChange() == ItemEvent.SELECTED) {

			ActionEvent event = new ActionEvent(evt.getSource(),
					1, "SELECTED");

			if (actionListener != null)
				actionListener.actionPerformed(event);

		}else if (evt.getStateChange() == ItemEvent.DESELECTED) {

			ActionEvent event = new ActionEvent(evt.getSource(),
					1, "DESELECTED");

			if (actionListener != null)
				actionListener.actionPerformed(event);

		}
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {
		// Empties the list whenever the field gains focus, so results from an earlier search are
		// not offered again.
		getComboBox().removeAllItems();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Leaving the field drops the results and closes the popup.
		getComboBox().removeAllItems();
		setPopupVisible(false);
	}

}
