/*
 * Builds a white, line-bordered panel with a "Dados para geração de remessa" caption above one
 * labelled text field for the payment agreement, shown as an internal frame without a title bar.
 * Only the no-argument constructor calls initialize; the other constructors forward to
 * BasicInternalFrame and add no content. jpMain, jpRemessa and the agreement field are built
 * lazily on first request. The other component fields have only plain getters and setters, so they
 * stay null unless a caller sets them. beforeShow turns off iconification and removes the title
 * bar before menus are switched off, and doShow only makes the frame visible.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.VisaoUtil;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewDadosParaGeracaoRemessa extends BasicInternalFrame {

	private BBJTable<IObjectTableModel> jtClientes = null; 
	private JPanel jpRemessa = null;
	private JPanel jpMain = null;
	private BBJTextLabel labelDadosGeracaoRemessa = null;
	private BBJTextLabel labelCcParaDebito = null;
	private BBJComboBoxLabel comboAgencia = null;
	private BBJMaskLabelConta masklabelconta = null;
	private BBJTextLabel textlabelParaDebito = null;
	private BBJTextLabel textlabelconvenioPagamento = null;
	private BBJTextLabel textlabelvalMimTed = null;
	private BBJTextLabel textlabelvalExpurgAutoRemessas = null;
	private BBJCheckBoxLabel checkboxEmiteAvisoCred = null;
	private BBJCheckBoxLabel checkboxConfereIdent = null;
	private BBJCheckBoxLabel checkboxExpurgAutoRemessas = null;

	public ViewDadosParaGeracaoRemessa(JFrame owner) {
		super(owner);
	}
	
	/**
	 * This is the default constructor
	 */
	public ViewDadosParaGeracaoRemessa() {
		super();
		initialize();
	}

	public ViewDadosParaGeracaoRemessa(String title) {
		super(title);
	}

	public ViewDadosParaGeracaoRemessa(String title, boolean resizable) {
		super(title, resizable);
	}

	public ViewDadosParaGeracaoRemessa(String title, boolean resizable, boolean closable) {
		super(title, resizable, closable);
	}

	public ViewDadosParaGeracaoRemessa(String title, boolean resizable, boolean closable, boolean maximizable) {
		super(title, resizable, closable, maximizable);
	}

	public ViewDadosParaGeracaoRemessa(String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
		super(title, resizable, closable, maximizable, iconifiable);
	}
	

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The BoxLayout panel holds all content; the empty border leaves 5, 10, 8 and 10 pixel
		// margins on the top, left, bottom and right.
		this.add(getJPMain());
		this.setBackground(Color.WHITE);
		this.setBorder(BorderFactory.createEmptyBorder(5, 10, 8, 10));
		
		this.setTitulo("Configurar Pagamento de Fornecedor"); 
		
		
	}

	/**
	 * This method initializes jPMain	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJPMain() {
		if (jpMain == null) {
			jpMain = new JPanel();
			// Stacks children top to bottom; jpRemessa is currently the only child.
			jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));
			jpMain.add(getJpRemessa());
		}
		return jpMain;
	}
	

	public JPanel getPanelRemessa() {
		// Unlike the lazy getters, this builds a new panel on every call. The caption is split
		// into two labels laid out left to right in a left-aligned flow.
		JPanel pnl = new JPanel();
		FlowLayout flv = new FlowLayout();
		flv.setAlignment(FlowLayout.LEFT);
		pnl.setLayout(flv);
		JLabel lblDados = new JLabel("Dados ");
		JLabel lblRemessa = new JLabel("para geração de remessa");
		pnl.add(lblDados);
		pnl.add(lblRemessa);
		
		return pnl;
	}


	/**
	 * This method initializes jpRemessa	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getJpRemessa() {
		if (jpRemessa == null) {
			jpRemessa = new JPanel();
			jpRemessa.setBackground(Color.WHITE);
			jpRemessa.setLayout(new GridBagLayout());
			// A 2-pixel light-grey line with an empty title string forms the visible frame around
			// the section.
			jpRemessa.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 2),""));
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.weightx = 0;
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(2, 0, 0, 0);
			gc.gridy = 0;
			gc.gridx = 0;
			// The single column gets a positive weight so it can absorb extra width, and anchor
			// WEST keeps both rows left-aligned.
			gc.weightx = 2;
			jpRemessa.add(getPanelRemessa(), gc);
			// The same constraints object is reused, so the second row keeps the anchor, insets
			// and weight of the first and only moves down one row.
			gc.gridy = 1;
			gc.gridx = 0;
			
			jpRemessa.add(getTextlabelconvenioPagamento(), gc);
			
		}
		return jpRemessa;
	}

	public JPanel getPainel(){
		// Returns a fresh, empty panel on every call.
		return new JPanel();
	}
	public static void main(String[] args) {
		// Shows the screen's content directly in a 439x220 JFrame, using the frame itself as the
		// content pane.
		JFrame frm = new JFrame();
		ViewDadosParaGeracaoRemessa tela = new ViewDadosParaGeracaoRemessa();
		tela.doShow(null);
		frm.setSize(new Dimension(439, 220));
		frm.setContentPane(tela);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setVisible(true);
	}
	
	@Override
	public void beforeShow(Map context) {
		try {
			// The frame cannot be minimised, is restored if already minimised, and loses its title
			// bar. A PropertyVetoException from setIcon is caught and printed, so the menu
			// switch-off below still runs.
			setIconifiable(false);
			if (isIcon())
				setIcon(false);
			RemoveTitleBar();
		} catch (PropertyVetoException e) {
			e.printStackTrace();
		}
		VisaoUtil.ativaDesativaMenus(false, this);
	}
	
	@Override
	public void doShow(Map context) {
		// Unlike doClose, this does not call the superclass and only makes the frame visible.
		this.setVisible(true);		
	}
	
	
	@Override
	public void doClose(Map context) {		
		super.doClose(context);	
	}

	public BBJCheckBoxLabel getCheckboxConfereIdent() {
		// Nothing in this class creates this checkbox or the other components with plain getters;
		// they return null unless the matching setter was called.
		return checkboxConfereIdent;
	}

	public void setCheckboxConfereIdent(BBJCheckBoxLabel checkboxConfereIdent) {
		this.checkboxConfereIdent = checkboxConfereIdent;
	}

	public BBJCheckBoxLabel getCheckboxEmiteAvisoCred() {
		return checkboxEmiteAvisoCred;
	}

	public void setCheckboxEmiteAvisoCred(BBJCheckBoxLabel checkboxEmiteAvisoCred) {
		this.checkboxEmiteAvisoCred = checkboxEmiteAvisoCred;
	}

	public BBJCheckBoxLabel getCheckboxExpurgAutoRemessas() {
		return checkboxExpurgAutoRemessas;
	}

	public void setCheckboxExpurgAutoRemessas(
			BBJCheckBoxLabel checkboxExpurgAutoRemessas) {
		this.checkboxExpurgAutoRemessas = checkboxExpurgAutoRemessas;
	}

	public BBJComboBoxLabel getComboAgencia() {
		return comboAgencia;
	}

	public void setComboAgencia(BBJComboBoxLabel comboAgencia) {
		this.comboAgencia = comboAgencia;
	}

	public void setJpRemessa(JPanel jpRemessa) {
		// Only takes effect on layout if called before getJPMain first runs; after that, jpMain
		// keeps the panel it already added.
		this.jpRemessa = jpRemessa;
	}

	public BBJTable<IObjectTableModel> getJtClientes() {
		return jtClientes;
	}

	public void setJtClientes(BBJTable<IObjectTableModel> jtClientes) {
		this.jtClientes = jtClientes;
	}

	public BBJTextLabel getLabelCcParaDebito() {
		return labelCcParaDebito;
	}

	public void setLabelCcParaDebito(BBJTextLabel labelCcParaDebito) {
		this.labelCcParaDebito = labelCcParaDebito;
	}

	public BBJTextLabel getLabelDadosGeracaoRemessa() {
		return labelDadosGeracaoRemessa;
	}

	public void setLabelDadosGeracaoRemessa(
			BBJTextLabel labelDadosGeracaoRemessa) {
		this.labelDadosGeracaoRemessa = labelDadosGeracaoRemessa;
	}

	public BBJMaskLabelConta getMasklabelconta() {
		return masklabelconta;
	}

	public void setMasklabelconta(BBJMaskLabelConta masklabelconta) {
		this.masklabelconta = masklabelconta;
	}

	public BBJTextLabel getTextlabelconvenioPagamento() {
		// Created once and reused. Replacing it later through the setter does not remove the
		// instance already added to jpRemessa.
		if (textlabelconvenioPagamento == null){
			
			textlabelconvenioPagamento = new BBJTextLabel("Convênio de Pagamentos", 30, true, 0, 200, 55);
		}
		return textlabelconvenioPagamento;
	}

	public void setTextlabelconvenioPagamento(
			BBJTextLabel textlabelconvenioPagamento) {
		this.textlabelconvenioPagamento = textlabelconvenioPagamento;
	}

	public BBJTextLabel getTextlabelParaDebito() {
		return textlabelParaDebito;
	}

	public void setTextlabelParaDebito(BBJTextLabel textlabelParaDebito) {
		this.textlabelParaDebito = textlabelParaDebito;
	}

	public BBJTextLabel getTextlabelvalExpurgAutoRemessas() {
		return textlabelvalExpurgAutoRemessas;
	}

	public void setTextlabelvalExpurgAutoRemessas(
			BBJTextLabel textlabelvalExpurgAutoRemessas) {
		this.textlabelvalExpurgAutoRemessas = textlabelvalExpurgAutoRemessas;
	}

	public BBJTextLabel getTextlabelvalMimTed() {
		return textlabelvalMimTed;
	}

	public void setTextlabelvalMimTed(BBJTextLabel textlabelvalMimTed) {
		this.textlabelvalMimTed = textlabelvalMimTed;
	}  

}
