/*
 * Builds a form panel for entering a payer's data, titled "Informações do Pagador". A CNPJ/CPF
 * radio choice sits beside a masked registration-number field, with name, address, neighbourhood,
 * state combo, CEP and city fields below. The fields are laid out in a GridBagLayout: the title,
 * name and address rows span two columns, while the neighbourhood row pairs with the state combo.
 * Selecting a radio switches the number field's mask between CNPJ and CPF. main shows the panel
 * alone in a JFrame.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewInformacoesDoSacado extends JPanel {
	
	
	/**
	 * Never created or placed on the panel here; it stays null until setTxtNumeroInscricao is
	 * called.
	 */
	private BBJTextLabel txtNumeroInscricao;
	
	private BBJTextLabel txtCep;
	private BBJTextLabel txtCidade;
	private BBJTextLabel txtBairro;
	private BBJTextLabel txtEndereco;
	private BBJTextLabel txtNome;
	private BBJComboBoxLabel comboUf;
	private JPanel pnlInfoDoSacado;
	private BBJPanelTitulo titulo;
	private Map<String, String> opcoesUf;
	private BBJMaskLabelCPFCNPJ nInscricao;
	private BBJRadioButtonLabel tipoInscricao;
	
	public ViewInformacoesDoSacado() {
		super();
		Initialize();
	}


	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void Initialize() {

		this.setLayout(new BorderLayout());		
		this.add(this.getPnlInfoDoSacado(),BorderLayout.NORTH);
		
	}

	/**
	 * This method initializes pnlInfoDoSacado	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPnlInfoDoSacado() {

		// Built once; grid rows are 0 title, 1 radio plus number, 2 name, 3 address, 4
		// neighbourhood plus state, 5 CEP and 6 city. Rows 5 and 6 use column 0 only.
		if (pnlInfoDoSacado == null) {

			pnlInfoDoSacado = new JPanel();
			pnlInfoDoSacado.setLayout(new GridBagLayout());			
			pnlInfoDoSacado.setBorder(BBJBordaOval.createOvalBorder());

			GridBagConstraints gc = new GridBagConstraints();			
			gc.insets= new Insets(5,5,0,0);
			gc.fill = GridBagConstraints.BOTH;
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.8;
			gc.anchor = GridBagConstraints.WEST;
			gc.gridwidth = 2;
			
            pnlInfoDoSacado.add(getTitulo(), gc);
						
            
            // A new radio group is built on every getRadioTipoInscricao call. Its listener reads
            // the nInscricao field when an event fires, so the field must be assigned, as it is
            // just below, before any selection.
            this.tipoInscricao = getRadioTipoInscricao();			
			gc.gridy = 1;
			gc.gridwidth = 1;	
			gc.weightx = 0.2;			
            pnlInfoDoSacado.add(this.tipoInscricao, gc);

            gc.gridx = 1;
            nInscricao = this.getInscricao();
            pnlInfoDoSacado.add(nInscricao, gc);
            
            // gridwidth 2 and weightx 0.8 are restored here because rows 2 and 3 span both columns
            // again.
            gc.gridx = 0;
			gc.gridy = 2;
			gc.gridwidth = 2;	
			gc.weightx = 0.8;
			pnlInfoDoSacado.add(getTxtNome(), gc);
			
			gc.gridy = 3;
			pnlInfoDoSacado.add(getTxtEndereco(), gc);

			gc.gridy = 4;
			// Width drops back to one column so the state combo can sit in column 1 of the same
			// row.
			gc.gridwidth = 1;
			pnlInfoDoSacado.add(getTxtBairro(), gc);

			gc.gridx = 1;
			pnlInfoDoSacado.add(getComboUf(), gc);

			gc.gridx = 0;
			gc.gridy = 5;
			pnlInfoDoSacado.add(getTxtCep(), gc);
			
			gc.gridy = 6;
			pnlInfoDoSacado.add(getTxtCidade(), gc);
		}
		return pnlInfoDoSacado;

	}
	
	/**
	 * Opens the panel alone in an unconfigured JFrame, which hides rather than exits on close.
	 */
	public static void main(String[] args) {		
		ViewInformacoesDoSacado v = new ViewInformacoesDoSacado();
        JFrame frame = new JFrame();        
        frame.add(v);
        frame.pack();
        frame.setVisible(true);    	
	}

	/**
	 * This method initializes txtBairro	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel	
	 */
	public BBJTextLabel getTxtBairro() {
		if (txtBairro == null) {
			txtBairro = new BBJTextLabel("Bairro", 30, true, 0, 100, 80);
		}
		return txtBairro;
	}

	public void setTxtBairro(BBJTextLabel txtBairro) {
		this.txtBairro = txtBairro;
	}

	/**
	 * This method initializes txtCep	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel	
	 */
	public BBJTextLabel getTxtCep() {
		if (txtCep == null) {
			txtCep = new BBJTextLabel("CEP", 30, true, 0, 120, 80);
		}
		return txtCep;
	}

	public void setTxtCep(BBJTextLabel txtCep) {
		this.txtCep = txtCep;
	}

	/**
	 * This method initializes txtCidade	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel	
	 */
	public BBJTextLabel getTxtCidade() {
		if (txtCidade == null) {
			txtCidade = new BBJTextLabel("Cidade", 30, true, 0, 120, 80);
		}
		return txtCidade;
	}

	public void setTxtCidade(BBJTextLabel txtCidade) {
		this.txtCidade = txtCidade;
	}

	/**
	 * This method initializes txtEndereco	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel	
	 */
	public BBJTextLabel getTxtEndereco() {
		if (txtEndereco == null) {
			txtEndereco = new BBJTextLabel("Endereço", 30, true, 0, 350, 80);
		}
		return txtEndereco;
	}

	public void setTxtEndereco(BBJTextLabel txtEndereco) {
		this.txtEndereco = txtEndereco;
	}

	/**
	 * This method initializes txtNome	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel	
	 */
	public BBJTextLabel getTxtNome() {
		if (txtNome == null) {
			txtNome = new BBJTextLabel("Nome", 30, true, 0, 350, 80);
		}
		return txtNome;
	}

	public void setTxtNome(BBJTextLabel txtNome) {
		this.txtNome = txtNome;
	}
	

	public BBJTextLabel getTxtNumeroInscricao() {
		return txtNumeroInscricao;
	}


	public void setTxtNumeroInscricao(BBJTextLabel txtNumeroInscricao) {
		this.txtNumeroInscricao = txtNumeroInscricao;
	}

	/**
	 * Both radios start unselected while the number field starts with the CNPJ mask, so that mask
	 * applies until the user chooses. The map keys "opc1" and "opc2" are the only link to
	 * BBJRadioButtonLabel.
	 */
	public BBJRadioButtonLabel getRadioTipoInscricao(){
		Map<String,BBJRadioButton> opcradio = new HashMap<String,BBJRadioButton>();
		final BBJRadioButton radioCNPJ = new BBJRadioButton("CNPJ", false);			
		final BBJRadioButton radioCPF = new BBJRadioButton("CPF", false);			
		radioCNPJ.setName("CNPJ");
		radioCPF.setName("CPF");
		ItemListener radioListener = new ItemListener(){

			// One listener serves both radios and fires on select and deselect alike. It checks
			// which radio is selected rather than the event's source, and leaves the mask
			// unchanged when neither is.
			public void itemStateChanged(ItemEvent e) {
				if (radioCNPJ.isSelected()) {
					nInscricao.setMascara(BBJMask.TIPO_CNPJ);
				} else if (radioCPF.isSelected()) {
					nInscricao.setMascara(BBJMask.TIPO_CPF);
				}
				
			}
			
		};
		radioCNPJ.addItemListener(radioListener);
		radioCPF.addItemListener(radioListener);
		
		opcradio.put("opc1", radioCNPJ);
		opcradio.put("opc2", radioCPF);
	
		BBJRadioButtonLabel bbradio = new BBJRadioButtonLabel("Tipo Inscrição", 0,  opcradio);		
		
		return bbradio;
		
	}
	
	public BBJMaskLabelCPFCNPJ getInscricao() {

		if (nInscricao == null) {			
			// Created with a null first argument and the CNPJ mask as its starting type, matching
			// the unselected radios.
			nInscricao = new BBJMaskLabelCPFCNPJ(null, BBJMask.TIPO_CNPJ.intValue(), 14,true,0,0,38);	
		}
		return nInscricao;
	}
	/**
	 * This method initializes comboUf	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel	
	 */
	public BBJComboBoxLabel getComboUf() {
		if (comboUf == null) {
			// opcoesUf is read only when the combo is first built; assigning it later does not
			// change an existing combo.
			comboUf = new BBJComboBoxLabel("UF", true, 0, opcoesUf, 80, 30);
		}
		return comboUf;
	}

	public void setComboUf(BBJComboBoxLabel comboUf) {
		this.comboUf = comboUf;
	}

	public BBJPanelTitulo getTitulo() {
		if (titulo == null) {
			titulo = new BBJPanelTitulo("Informações do Pagador");
			// Fixes the title strip's preferred size at 200 by 20 pixels so the GridBagLayout row
			// keeps a set height.
			titulo.setPreferredSize(new Dimension(200, 20));
		}
		return titulo;
	}

	public void setTitulo(BBJPanelTitulo titulo) {
		this.titulo = titulo;
	}

}
