/*
 * Lookup popup that lists the collection placed under "colecao" in a context map shared with the
 * caller and lets the user pick one entry. beforeShow stores the map, fills the list and builds
 * the title "Selecione " plus the TITULOPOPUP value, which the FormaIdentificacao strategies put
 * there. Typing in the search field moves the selection to a matching row, starting at the last
 * hit and wrapping around. Confirm, Enter or a double click store the selected object under
 * SELECTED and close; Escape closes without storing. Each of these closes removes "colecao".
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJList;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ViewConsultaClienteRecebimentosPopup extends DBTBBJFormPopup {

	private BBJButton btnConfirmar = null;
	private BBJButton btnFechar = null;

	private JPanel jpCampos = null;
	private JPanel jpBarraBotoes;
	private JScrollPane scrCampos;
	private BBJTextLabel txtNomeCliente;

	private BBJList listaNomeCliente;
	/**
	 * Context map shared with the caller: it holds the input list, the title and, after a choice,
	 * SELECTED.
	 */
	private Map context = null;
	
	/**
	 * Field initializers run before the constructor body, so these listeners already exist when
	 * inicializaTela wires the components.
	 */
	private DigitacaoListener digitacaoListener = new DigitacaoListener();
	private DocumentoListener documentoListener = new DocumentoListener();
	private MouseOuvinte mouseOuvinte = new MouseOuvinte();
	private JPanel jpEspaco;
	private JPanel jpLista;

	/**
	 * The internal title is set to an empty string before inicializaTela because building the
	 * scroll pane reads getTitulointerno for its border.
	 */
	public ViewConsultaClienteRecebimentosPopup(Frame owner) throws HeadlessException {
		super(owner, "","", new Dimension(400, 325));
		this.setTitulointerno("");
		inicializaTela();
		this.addKeyListener(digitacaoListener);
		setResizable(false);
		pack();
	}

	private void setDimensao(Dimension dim) {
		setPreferredSize(dim);
		setMinimumSize(dim);
		setMaximumSize(dim);
		setSize(dim);
	}

	private void setDimensao(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMinimumSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setSize(dim);
	}

	/**
	 * The context is stored first because carregaListaClienteConvenente reads the field, not the
	 * argument; definaSubTitulo runs after definaTitulo so the list border shows the new internal
	 * title.
	 */
	@Override
	public void beforeShow(Map context) {
		setContext(context);
		super.beforeShow(context);
		carregaListaClienteConvenente();
		definaTitulo(context);
		definaSubTitulo();
	}

	/**
	 * Expects TITULOPOPUP to hold a String; for example "Conta" gives the title "Selecione Conta"
	 * and the internal title "Conta".
	 */
	private void definaTitulo(Map context) {
		this.setTitulo(new StringBuilder( "Selecione ").append((String)context.get("TITULOPOPUP")).toString());
		this.setTitulointerno((String) context.get("TITULOPOPUP"));
	}

	@Override
	public void doShow(Map context) {
		setContext(context);	
		super.doShow(context);
	}

	private void setContext(Map context) {
		this.context = context;
	}

	private Map getContext() {
		return context;
	}

	public void inicializaTela() {
		getContentPanel().add(getJpCampos());
	}
	/**
	 * clearAll runs before setCollection so rows from an earlier opening are replaced by the
	 * current "colecao" list.
	 */
	private void carregaListaClienteConvenente() {
		List listaDest = (List) context.get("colecao");
		getListaNomeCliente().clearAll();
		getListaNomeCliente().setCollection(listaDest);
	}

	/**
	 * Built once with single selection; the key and mouse listeners are added inside the null
	 * check, so they are attached only on the first call.
	 */
	protected BBJList getListaNomeCliente() {
		if (listaNomeCliente == null) {
			listaNomeCliente = new BBJList();
			listaNomeCliente.getjList().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			listaNomeCliente.getjList().setName("listaNomeCliente");
			listaNomeCliente.getjList().setAutoscrolls(true);
			listaNomeCliente.getjList().setValueIsAdjusting(true);
			listaNomeCliente.getjList().addKeyListener(digitacaoListener);
			listaNomeCliente.getjList().addMouseListener(mouseOuvinte);
		}
		return listaNomeCliente;
	}

	/**
	 * This method initializes txtNomeCliente
	 * 
	 * @return BBJTextLabel
	 */
	public BBJTextLabel getTxtNomeCliente() {
		if (txtNomeCliente == null) {
			txtNomeCliente = new BBJTextLabel("Texto a pesquisar(pode ser parcial):", 50, true, 1, 270, 70);
			txtNomeCliente.getJtfCampo().getDocument().addDocumentListener(documentoListener);
			txtNomeCliente.getJtfCampo().addKeyListener(digitacaoListener);
			txtNomeCliente.addKeyListener(digitacaoListener);
		}
		return txtNomeCliente;
	}

	/**
	 * This method initializes btnFechar
	 * 
	 * @return BBJButton
	 */
	private BBJButton getBtnFechar() {
		if (btnFechar == null) {
			FecharAction fecharAction = getActionFactory().novoFecharAction();
			btnFechar = getBotaoFactory().novoFechar(fecharAction);
		}
		return btnFechar;
	}
	/**
	 * This method initializes btnConfirmar
	 * 
	 * @return BBJButton
	 */
	public BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			btnConfirmar = getBotaoFactory().novoConfirmar(acaoBtnConfirmar());
		}
		return btnConfirmar;
	}
	/**
	 * preExecutar turns validation off on the form before executar runs, so confirming skips form
	 * validation; executar records the choice, closes the popup and returns null.
	 */
	private PluginActionAbstrato acaoBtnConfirmar() {
		PluginActionAbstrato pluginActionAbstrato = new PluginActionAbstrato() {
			@Override
			public String executar(PluginFormAbstrato form) throws BBException {
				ViewConsultaClienteRecebimentosPopup.this.tratarItemSelecionado();
				ViewConsultaClienteRecebimentosPopup.this.ClosePopup();
				return null;
			}

			@Override
			public void preExecutar(PluginFormAbstrato form) {
				if (UtilObjeto.isReferencia(form)) {
					form.setPermitirValidacao(false);
				}
			}
		};
		return pluginActionAbstrato;
	}

	/**
	 * Este método deve ser utilizado como pos execução da ação do botão
	 * fechar, pois tem implementações especificas para o funcionamento correto
	 * da tela
	 * 
	 */
	public void posExecucaoFecharAction() {
		// Removing both keys lets the next opening start without a stale title or choice;
		// ClosePopup then also removes "colecao".
		getContext().remove("TITULOPOPUP");
		getContext().remove("SELECTED");
		ClosePopup();
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoConsultarRecebimentosForm();
	}
	/**
	 * @return Returns the jpBarraBotoes.
	 */
	@Override
	public JPanel getBarraBotoes() {
		// Built on first use; Confirmar is added before Fechar, so with right alignment they
		// appear in that order at the right edge.
		if (!isReferencia(jpBarraBotoes)) {
			jpBarraBotoes = getPainelFactory().novoJPainel();
			jpBarraBotoes.setBackground(Color.WHITE);
			jpBarraBotoes.setPreferredSize(new Dimension(0, 40));

			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			jpBarraBotoes.setLayout(layout);
			jpBarraBotoes.add(getBtnConfirmar());
			jpBarraBotoes.add(getBtnFechar());
		}
		return jpBarraBotoes;
	}
	
	private class MouseOuvinte implements MouseListener{
		public void mouseClicked(MouseEvent mouseEvent) {
			if(mouseEvent.getClickCount() == 2){
				ViewConsultaClienteRecebimentosPopup.this.tratarItemSelecionado();
				ViewConsultaClienteRecebimentosPopup.this.ClosePopup();
			}
		}
		public void mouseEntered(MouseEvent e) {/* Ignora */}
		public void mouseExited(MouseEvent e) {/* Ignora */}
		public void mousePressed(MouseEvent e) {/* Ignora */}
		public void mouseReleased(MouseEvent e) {/* Ignora */}
	}
	
	private class DigitacaoListener implements KeyListener{
		/**
		 * Escape is checked before Enter; a key event carries one key code, so at most one of the
		 * two acts.
		 */
		public void keyPressed(KeyEvent keyEvent) {
			keyPressedEscape(keyEvent);
			keyPressedEnter(keyEvent);
		}

		private void keyPressedEnter(KeyEvent keyEvent) {
			if(keyEvent.getKeyCode() == KeyEvent.VK_ENTER){
				ViewConsultaClienteRecebimentosPopup.this.tratarItemSelecionado();
				ViewConsultaClienteRecebimentosPopup.this.ClosePopup();
			}
		}

		private void keyPressedEscape(KeyEvent keyEvent) {
			if(keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE){
				ViewConsultaClienteRecebimentosPopup.this.ClosePopup();
			}			
		}

		public void keyReleased(KeyEvent e) {/* Ignora */}
		public void keyTyped(KeyEvent e) {/* Ignora */}
	}
	
	private class DocumentoListener implements DocumentListener{

		private Timer timer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DocumentoListener.this.applyText();
			}
		});
		
		/**
		 * Row of the last search match, -1 until something matches; later searches start here, so
		 * extending the typed text keeps the same row while it still matches.
		 */
		private int lastElementFound = -1;

		public void changedUpdate(DocumentEvent e) { startTimer(); }
		public void insertUpdate(DocumentEvent e) { startTimer(); }
		public void removeUpdate(DocumentEvent e) { startTimer(); }
		
		/**
		 * Runs on each document change. Blank text leaves the selection alone. Otherwise the
		 * wrap-around scan is tried first and the list's own search is the fallback, and the
		 * result, possibly -1, is passed to select.
		 */
		protected void applyText() {
			String text = getTxtNomeCliente().getText().trim();
			
			if (text.length() == 0) {
				return;
			}
			
			int found = searchFromCurrentIndex(text);
			
			if (found == -1) {
				found = getListaNomeCliente().search(text);
			}
			this.select(found, null, text);
		}

		void startTimer() {
			this.applyText();
		}

		/**
		 * Scans from the start row to the end, then wraps from row 0 up to just before the start
		 * row. Example: with 5 rows and a last hit at 3, typing "SI" checks rows 3, 4, 0, 1, 2 in
		 * that order and returns the first match. Upper-casing here lets compare test the prefix
		 * against the upper-cased item.
		 */
		private int searchFromCurrentIndex(String textToSearch) {
			textToSearch = textToSearch.toUpperCase();
			int selectedIndex = (this.lastElementFound != -1) ? this.lastElementFound
					: getListaNomeCliente().getSelectedIndex();
			
			if (selectedIndex < 0) { selectedIndex = 0; }
			if (getListaNomeCliente().rowCount() == 0) { return -1; }
			
			String element = null;

			for (int i = selectedIndex; i < getListaNomeCliente().rowCount(); i++) {
				element = getListaNomeCliente().getValueAt(i);
				
				if (compare(element, textToSearch)) {
					return i;
				}
			}

			for (int i = 0; i < selectedIndex; i++) {
				element = getListaNomeCliente().getValueAt(i);
				
				if (compare(element, textToSearch)) {
					return i;
				}
			}
			
			return -1;
		}

		/**
		 * A found row is selected and remembered; -1 also goes to setSelectedIndex, and
		 * lastElementFound keeps its earlier value.
		 */
		private void select(int index, KeyEvent e, String textToSearch) {
			if (index != -1) {
				getListaNomeCliente().setSelectedIndex(index);
				this.lastElementFound = index;
			} else {
				getListaNomeCliente().setSelectedIndex(index);
			}
		}

		/**
		 * A null item never matches, and blank text matches anything. Without * or ? the test is a
		 * prefix match, so "SIL" matches "Silva". With a wildcard the text becomes a regular
		 * expression searched anywhere in the item: "*SIL" gets a "." prefix, giving ".*SIL",
		 * while "A?B" gets ".*", and its ? makes the A optional. Text that is not a valid
		 * expression counts as no match.
		 */
		private boolean compare(String item, String textToSearch) {
			if (item == null) { return false; }
			if (textToSearch == null || textToSearch.trim().length() == 0) { return true; }
			
			if (((textToSearch.indexOf('*') == -1) && (textToSearch.indexOf('?') == -1))) {
				return item.toUpperCase().startsWith(textToSearch);
			} else {
				try {
					return textToSearch.startsWith("*") ? 
							Pattern.compile("." + textToSearch.toUpperCase(), Pattern.CASE_INSENSITIVE).matcher(item.toUpperCase()).find() :
							Pattern.compile(".*" + textToSearch.toUpperCase(), Pattern.CASE_INSENSITIVE).matcher(item.toUpperCase()).find();
					
				} catch (PatternSyntaxException e) {
					return false;
				}
			}
		}
	}

	@Override
	public void ClosePopup(){
		// Confirm, Enter, double click, Escape and posExecucaoFecharAction all close through here,
		// so each of them drops the input collection; SELECTED and TITULOPOPUP stay unless
		// posExecucaoFecharAction removed them.
		context.remove("colecao");
		super.ClosePopup();
	}
	private void tratarItemSelecionado() {
		// Overwrites any earlier SELECTED with the list's current selection, which the strategies'
		// atualizaFormaIdentificacao read back.
		getContext().put("SELECTED", getListaNomeCliente().getObjetoSelecionado());
	}
	public void setFocoNoComponente() {
		// Any removal event this fires finds blank text, so applyText returns early and leaves the
		// list selection as it was.
		getTxtNomeCliente().setText("");
		getTxtNomeCliente().requestFocus();
	}
	
	public JPanel getJpCampos() {
		if (jpCampos == null) {
			jpCampos = getPainelFactory().novoJPainel();
			jpCampos.setOpaque(false);
			jpCampos.setLayout(getLayoutFactory().novoBorderLayout());
			jpCampos.add(getJpLista(), BorderLayout.CENTER);
			jpCampos.add(getTxtNomeCliente(), BorderLayout.NORTH);
			
		}
		return jpCampos;
	}
	private JPanel getJpLista() {
		if (jpLista == null) {
			jpLista = getPainelFactory().novoJPainel();
			jpLista.setLayout(getLayoutFactory().novoBorderLayout());
			jpLista.add(getPnlEspaco(), BorderLayout.NORTH);
			jpLista.add(getScrollLista(), BorderLayout.CENTER);
			jpLista.setOpaque(false);
		}
		return jpLista;
	}
	private JPanel getPnlEspaco() {
		if (jpEspaco == null) {
			jpEspaco = getPainelFactory().novoJPainel();
			jpEspaco.setPreferredSize(getLayoutFactory().novoDimension(5, 10));
			jpEspaco.setOpaque(false);
		}
		return jpEspaco;
	}
	protected JScrollPane getScrollLista() {
		if(scrCampos==null){
			// scrCampos is assigned before definaSubTitulo runs, because that method sets the
			// border on this field.
			scrCampos = new JScrollPane(getListaNomeCliente().getjList());
			definaSubTitulo();
			scrCampos.setOpaque(false);
			scrCampos.setAutoscrolls(true);
		}
		return scrCampos;
	}
	private void definaSubTitulo() {
		scrCampos.setBorder(BBJBordaOval.createOvalBorder(getTitulointerno()));
	}

	public void setJpCampos(JPanel jpCampos) {
		this.jpCampos = jpCampos;
	}

}
