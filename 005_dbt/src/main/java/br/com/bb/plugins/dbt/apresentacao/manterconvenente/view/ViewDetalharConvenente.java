/*
 * Shows the stored data of one convenente in a window whose fields are all read-only, creating
 * each Swing component lazily through its getter on first use. Callers invoke inicializaTela to
 * clear every field and refill it from the ConvenenteTODecorator the ManterConvenenteForm holds as
 * selected: personal data and inscription first, then the address, then the own identifier looked
 * up through UtilIdentificadorProprio. The identifier controls share a format mask built from
 * repeated '#' or '@' characters, and the size field and the type radios rebuild it. doClose, and
 * posExecucaoEditarConvenenteAction through it, resets the form reference and the identifier
 * controls before the base class closes the window.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxUFLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJText;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InvalidObjectException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Classe: ViewDetalharConvenente
 * Objetivo: Criar a view responsavel pelos detalhes do cadastro do convenente.
 * 
 */

@SuppressWarnings({ "rawtypes", "unchecked" })
public class ViewDetalharConvenente extends DBTBasicInternalFrame{

	// Compared with IdentificadorTO.getIndicadorDominio() in preencherDadosIdentificador to choose
	// the selected radio, the mask character and the input type.
	private static final Character ALFABETICO = 'A';
	private static final Character NUMERICO = 'N';
	
	// Every component field stays null until its getter first runs. Each getter builds its
	// component once and returns that same instance afterwards.
	private JPanel panelMain = null;
	private JPanel panelDadosConvenente = null;
	private BBJRadioButtonLabel radioTipo = null;
	private BBJMaskLabelCPFCNPJ txtInscricao = null;
	private BBJTextLabel txtNome = null;
	private BBJTextLabel txtEndereco = null;
	private BBJTextLabel txtBairro = null;
	private BBJTextLabel txtCidade = null;
	private JPanel panelBotoes = null;
	private BBJMaskLabel txtCep = null;
	private BBJComboBoxUFLabel<UnidadeFederativaBrasilTO> cmbUf = null;
	
	private JPanel panelIdentificador = null;
	private JCheckBox chkPossuiIdentificador = null;
	private BBJRadioButtonLabel radioTipoIdentificador = null;
	private BBJTextLabel txtSiglaIdentificador = null;
	private BBJMaskLabel txtTamanhoIdentificador = null;
	private BBJTextLabel txtFormatoIdentificador = null;
	private JButton btnVoltar;
	private BBJRadioButton rdNumerico;
	private BBJRadioButton rdAlfanumerico;
	private BBJRadioButton rdCpf;
	private BBJRadioButton rdCnpj;
	// Both flags are overwritten on every isPessoaFisica/isPessoaJuridica(TipoDocumentoTO,
	// PessoaTO) call, so they reflect the last entry evaluated, not the whole collection.
	private boolean pessoaFisica = false;
	private boolean pessoaJuridica = false;
	// Only read and written through isFoiClicado/setFoiClicado in this class.
	private boolean foiClicado = false; 

	
	// Builds the whole component tree at once, so every getter has already run before doShow or
	// inicializaTela is called.
	public ViewDetalharConvenente() {
		super("Detalhar Convenente", false, false);
		initialize();
	}
	
	private void initialize() {
		setLayout( new BorderLayout() );
		add(getPanelMain(), BorderLayout.CENTER);		
	}
	
	// The data panel takes the top slot at its preferred height, and the button bar fills the
	// remaining center area.
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setLayout( new BorderLayout() );
			panelMain.setOpaque(false);
			panelMain.add(getPanelDadosConvenente(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelMain;
	}

	// Lays out six rows. Row 0 holds the person-type radios across 3 columns. Row 1 has the
	// inscription, then the name spanning 2 columns. Row 2 has the address spanning 2 columns,
	// then the neighbourhood. Row 3 has city, CEP and UF weighted 0.4/0.3/0.3. Rows 4 and 5 hold
	// the identifier checkbox and the identifier panel, each spanning 3 columns.
	public JPanel getPanelDadosConvenente() {
		if(	panelDadosConvenente == null ) {
			
			panelDadosConvenente = new JPanel();
			
			panelDadosConvenente.setLayout( new GridBagLayout() );
			panelDadosConvenente.setOpaque(false);		
			panelDadosConvenente.setBorder( BBJBordaOval.createOvalBorder() );
			// The preferred width of 0 does not constrain anything because the NORTH slot of
			// BorderLayout stretches the panel horizontally. Only the 250-pixel height is honored.
			panelDadosConvenente.setPreferredSize( new Dimension( 0, 250 ) );
				  
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets( 4, 4, 4, 4 );
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			gbc.gridwidth = 3;
			
			panelDadosConvenente.add(getRadioTipo(), gbc);
			
			// One GridBagConstraints instance is reused for every add, so each value not reset
			// here carries over from the previous component.
			gbc.gridy++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.5;

			panelDadosConvenente.add(getTxtInscricao(), gbc);
			
			gbc.gridx++;
			gbc.gridwidth = 2;
			
			panelDadosConvenente.add(getTxtNome(), gbc);
			
			gbc.gridx = 0;
			gbc.gridy++;
			gbc.gridwidth = 2;
		
			panelDadosConvenente.add(getTxtEndereco(), gbc);
			
			gbc.gridx += 2;
			gbc.gridwidth = 1;
			
			panelDadosConvenente.add(getTxtBairro(), gbc);
			
			gbc.gridx = 0;
			gbc.gridy++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.4;
			
			panelDadosConvenente.add(getTxtCidade(), gbc);
			
			gbc.gridx++;
			gbc.weightx = 0.3;

			panelDadosConvenente.add(getTxtCep(), gbc);
			
			gbc.gridx++;
			gbc.weightx = 0.3;
			
			panelDadosConvenente.add(getCmbUf(), gbc);
			
			gbc.gridx = 0;	
			gbc.gridy++;
			gbc.gridwidth = 3;
			gbc.weightx = 0.99;
		
			panelDadosConvenente.add(getChkPossuiIdentificador(), gbc);
			
			gbc.gridy++;
			
			panelDadosConvenente.add(getPanelIdentificador(), gbc);
		}
		
		return panelDadosConvenente;
	}

	public BBJTextLabel getTxtBairro() {
		if (txtBairro == null) {
			txtBairro = new BBJTextLabel("Bairro:", 30, false, 0, 0, 45);
			txtBairro.setToolTipText(getMensagem("MH031"));
			txtBairro.setName("textoBairro");
		}
		
		return txtBairro;
	}

	public BBJMaskLabel getTxtCep() {
		if (txtCep == null) {
			txtCep = new BBJMaskLabel("CEP:", false, 0, 120, 45);
			// The mask splits the CEP into five positions, a hyphen and three positions. The
			// stored CEP is later passed through setData, which applies this mask.
			txtCep.getJtfCampo().setMask("#####-###");
			txtCep.setToolTipText(getMensagem("MH033"));
			txtCep.getJtfCampo().setName("textoCep");
		}
		
		return txtCep;
	}

	public BBJTextLabel getTxtCidade() {
		if (txtCidade == null) {
			txtCidade = new BBJTextLabel("Cidade:", 30, false, 0, 0, 65);
			txtCidade.setToolTipText(getMensagem("MH032"));
			txtCidade.setName("textoCidade");
		}
		
		return txtCidade;
	}

	public BBJTextLabel getTxtEndereco() {
		if (txtEndereco == null) {
			txtEndereco = new BBJTextLabel("Endereço:", 50, false, 0, 0, 65);
			txtEndereco.setToolTipText(getMensagem("MH030"));
			txtEndereco.setName("textoLogradouro");
		}
		
		return txtEndereco;
	}
	
	public BBJTextLabel getTxtFormatoIdentificador() {
		if (txtFormatoIdentificador == null) {
			
			// The extra final argument, 7, is the same input type the key listener falls back to
			// when neither identifier radio is selected.
			txtFormatoIdentificador = new BBJTextLabel("Formato:", 25, false, 0, 0, 65, 7);
			txtFormatoIdentificador.getJtfCampo().setName("formatoIdentificador");
			
			// On each key press the listener checks which identifier radio is selected. With
			// Numérico and a '#' key it switches to input type 8; with Alfanumérico and an '@' key
			// it switches to input type 9. Either way it copies the current text length into the
			// size field. With no radio selected it resets to input type 7.
			txtFormatoIdentificador.getJtfCampo().addKeyListener(new KeyListener() {
				public void keyTyped(KeyEvent e) { }
				public void keyReleased(KeyEvent e) { 	}
				public void keyPressed(KeyEvent e) {
					
					char tecla = e.getKeyChar();
					String str = Character.toString( tecla );
					
					if (getRadioTipoIdentificador().getSelected() == getRdNumerico())
					{
						if ( str.equals("#") ) {
							txtFormatoIdentificador.getJtfCampo().setTipoEntrada(8);
							getTxtTamanhoIdentificador().setData(String.valueOf(txtFormatoIdentificador.getJtfCampo().getText().length()));
						}
						
					}
					else
						if (getRadioTipoIdentificador().getSelected() == getRdAlfanumerico())
						{
							if ( str.equals("@") ) {
								txtFormatoIdentificador.getJtfCampo().setTipoEntrada(9);
								getTxtTamanhoIdentificador().setData(String.valueOf(txtFormatoIdentificador.getJtfCampo().getText().length()));
							}
						}
					else
						txtFormatoIdentificador.getJtfCampo().setTipoEntrada(7);
					
				}			
			});
			// Starts read-only, and doShow also disables the underlying text component, so the
			// format is normally changed only by the listeners that rebuild it.
			txtFormatoIdentificador.setEditavel(false);
		}
		
		return txtFormatoIdentificador;
	}

	public BBJMaskLabelCPFCNPJ getTxtInscricao() {
		if (txtInscricao == null) {
			// Created with BBJMask.TIPO_SEM_VALIDACAO. The real mask is set later in
			// preencherDadosPessoais from the identifier's own mask.
			txtInscricao = new BBJMaskLabelCPFCNPJ("Inscrição:",BBJMask.TIPO_SEM_VALIDACAO,14,false,0,150,65);
		}
		
		return txtInscricao;
	}

	public BBJTextLabel getTxtNome() {
		if (txtNome == null) {
			txtNome = new BBJTextLabel("Nome:",50,false,0,0,45);
			txtNome.setEditavel(false);
		}
		
		return txtNome;
	}
	
	// Row 0 holds the Numérico/Alfanumérico radios across 2 columns. Row 1 holds the identifier
	// name and size fields. The format field is built elsewhere and is not placed in this panel.
	public JPanel getPanelIdentificador()
	{
		if(	panelIdentificador == null ) {
			
			panelIdentificador = new JPanel();
			
			panelIdentificador.setLayout( new GridBagLayout() );
			panelIdentificador.setOpaque(false);		
			panelIdentificador.setBorder( BBJBordaOval.createOvalBorder("Definição do Identificador Próprio") );
			panelIdentificador.setPreferredSize( new Dimension( 0, 90 ) );
				  
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets( 4, 4, 4, 4 );
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.5;
			gbc.gridwidth = 2;
			
			panelIdentificador.add(getRadioTipoIdentificador(), gbc);

			gbc.gridx += 2;
			gbc.weightx = 0.5;
			
			gbc.gridwidth = 1;
			
			// Resets column, span and weight for the second row, overriding the values assigned
			// just above before any component used them.
			gbc.gridy++;
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.weightx = 0.33;

			panelIdentificador.add(getTxtSiglaIdentificador(), gbc);
			gbc.gridx++;

			panelIdentificador.add(getTxtTamanhoIdentificador(), gbc);
			
		}
				
		return panelIdentificador;
		
	}
	
	public JCheckBox getChkPossuiIdentificador()
	{
		if( chkPossuiIdentificador == null )
		{
			chkPossuiIdentificador = new JCheckBox("Possui Identificador Próprio para Clientes");
			chkPossuiIdentificador.setOpaque(false);
			chkPossuiIdentificador.setFont(BBJEstilos.LABELTEXTO.getFont());
			chkPossuiIdentificador.setForeground(BBJEstilos.LABELTEXTO.getColor());
			chkPossuiIdentificador.setName("possuiIdentificadorProprio");
			
			// Starts disabled, so in this view the listener below runs only if something enables
			// the checkbox later.
			chkPossuiIdentificador.setEnabled(false);
		
			// Both branches pass the current selection state to habilitarIdentificadorProprio. The
			// convenente is then flagged to delete its document exactly when the box ends
			// unchecked, which expects a selected convenente in the form.
			chkPossuiIdentificador.addActionListener( new ActionListener() {
				public void actionPerformed (ActionEvent e) {
					if	( ! chkPossuiIdentificador.isSelected() ) {
						habilitarIdentificadorProprio(chkPossuiIdentificador.isSelected());
					}
					else{
						habilitarIdentificadorProprio(chkPossuiIdentificador.isSelected());
					}
					getManterConvenenteForm().getConvenenteTOSelecionado().setApagarDocumento(!chkPossuiIdentificador.isSelected());
				}
			});	
		}
		
		return chkPossuiIdentificador;
	}

	public BBJTextLabel getTxtSiglaIdentificador() {
		if (txtSiglaIdentificador == null) {
			txtSiglaIdentificador = new BBJTextLabel("Nome Identificador Próprio: ",30,false,0,150,150);
			txtSiglaIdentificador.setName("nomeIdentificador");
		}
		
		return txtSiglaIdentificador;
	}

	public BBJMaskLabel getTxtTamanhoIdentificador() {
		if (txtTamanhoIdentificador == null) {
			// The "##" mask limits the size to two positions. The focus listener below treats that
			// text as the number of mask characters to generate.
			txtTamanhoIdentificador = new BBJMaskLabel("Tamanho:",false,0,160,65);
			txtTamanhoIdentificador.getJtfCampo().setName("tamanhoIdentificador");
			txtTamanhoIdentificador.getJtfCampo().setMask("##");
			txtTamanhoIdentificador.setEnabled(true);
			
			txtTamanhoIdentificador.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {	}

				public void focusLost(FocusEvent e) {
					
					// An empty or blank field makes Integer.valueOf throw NumberFormatException
					// inside this listener, and then the format is left untouched.
					String strTamanho = txtTamanhoIdentificador.getJtfCampo().getText();
					
					int itam = Integer.valueOf(strTamanho.trim());  

					getTxtFormatoIdentificador().setEditavel(false);
					// Monta o formato com um caractere de mascara por posicao do tamanho informado
					if (itam != 0) {
						// Example: size "5" with Alfanumérico selected gives "@@@@@", and with
						// Numérico it gives "#####". With neither radio selected the loop appends
						// nothing, so the format becomes empty. A size of 0 skips the whole block
						// and keeps the old format.
						String mascara = "";
						BBJText campo = getTxtFormatoIdentificador().getJtfCampo();
						int tipoent = campo.getTipoEntrada();
						// The saved input type is swapped for -1 while setText writes the mask,
						// then restored so later typing uses the original type again.
						campo.setTipoEntrada(-1);
						for (int i = 0; i < itam; i++) {
							if (getRdAlfanumerico().isSelected())
								mascara += "@";
							else
								if (getRdNumerico().isSelected())
									mascara += "#";
						} 
						campo.setText(mascara);
						campo.setTipoEntrada(tipoent);
						getTxtFormatoIdentificador().setJtfCampo(campo);
					}
				}
			});
		}
		
		return txtTamanhoIdentificador;
	}
	
	// LinkedHashMap keeps insertion order, so loadRadios receives CPF as "opc1" and then CNPJ as
	// "opc2".
	public BBJRadioButtonLabel getRadioTipo() {
		if (radioTipo == null) {
			radioTipo = new BBJRadioButtonLabel("Tipo:", 0,null,65);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			opcradio.put("opc1", getRdCpf());
			opcradio.put("opc2", getRdCnpj());
			radioTipo.setOpcoesRadio(opcradio);
			radioTipo.loadRadios();
		}
	    return radioTipo;
	}

	// Holds the Numérico and Alfanumérico radios in that order, disabled at creation. The action
	// listener below rebuilds the format whenever the choice changes.
	public BBJRadioButtonLabel getRadioTipoIdentificador() {
		if (radioTipoIdentificador == null) {
			radioTipoIdentificador = new BBJRadioButtonLabel("Tipo:", 0,null,65);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			opcradio.put("opc1", getRdNumerico());
			opcradio.put("opc2", getRdAlfanumerico());
			radioTipoIdentificador.setOpcoesRadio(opcradio);
			radioTipoIdentificador.loadRadios();
			radioTipoIdentificador.setEnabled(false);
			
			radioTipoIdentificador.addActionListener(new ActionListener() {
					
				public void actionPerformed(ActionEvent e) {
					// The length is read before clear() empties the field, so the new mask keeps
					// the old size. Example: "###" followed by a switch to Alfanumérico becomes
					// "@@@". The listener reads the rdNumerico and rdAlfanumerico fields directly,
					// which getRdNumerico and getRdAlfanumerico already created when the map above
					// was filled.
					BBJText campo = getTxtFormatoIdentificador().getJtfCampo();
					int tamanho = campo.getText().length();
					
					getTxtFormatoIdentificador().getJtfCampo().clear();
					
					String mascara = "";
					for (int i = 0; i < tamanho; i++) {
						if (rdNumerico.isSelected())
							mascara += "#";
						else
							if (rdAlfanumerico.isSelected())
								mascara += "@";
					}
					int tipoent = campo.getTipoEntrada();
					campo.setTipoEntrada(-1);
					campo.setText(mascara);
					campo.setTipoEntrada(tipoent);
					getTxtFormatoIdentificador().setJtfCampo(campo);
					
				}
				});
		}
		

	    return radioTipoIdentificador;
	}

	public BBJComboBoxUFLabel<UnidadeFederativaBrasilTO> getCmbUf() {
		if (cmbUf == null) {
			// Created empty and disabled. doShow loads its items through carregar() before the
			// window appears, and preencherDadosLogradouro later selects the address's state.
			cmbUf = new BBJComboBoxUFLabel("UF: ", false, 0, 120, 45);
			cmbUf.setToolTipText(getMensagem("MH019"));
			cmbUf.setName("unidadeFederativaBrasilTO");
			cmbUf.setEnabled(false);
		}
		
		return cmbUf;
	}
	
	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			// Built through the inherited panel and layout factories, right-aligned, with the back
			// button as its only component.
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout( flayout );
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}
	
	// Shows message MP002 and then closes. Closing also clears the form state through doClose.
	public void posExecucaoEditarConvenenteAction()
	{
		BBJPopupMensagem.exibirMensagem(getMensagem("MP002"));
		doClose(null);		
	}

	public JButton getBtnVoltar()
	{
		if (btnVoltar == null)
		{		
			btnVoltar = getBotaoFactory().novoVoltar();
			
			// When the back button loses focus, focus is sent to the address field, so keyboard
			// traversal moves from the button back to the top of the form.
			btnVoltar.addFocusListener(
					new FocusListener(){
						public void focusGained(FocusEvent arg0) {
						}
						public void focusLost(FocusEvent arg0) {
							getTxtEndereco().requestFocus();
						}
					}
				);
		}
		
		return btnVoltar;
	}
	
	public void posExecucaoFecharAction() {
		doClose(null);		
	}
	
	// Loads the UF list and disables the format field before the base class shows the window.
	// setVisible(true) then runs after super.doShow.
	public void doShow(Map context)
	{
		getCmbUf().getComboBox().carregar();
		getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);
		getTxtEndereco().requestFocus();
		
		super.doShow(context);
		
		setVisible(true);
	}
	
	// Clears the form's convenente reference and all identifier inputs.
	// habilitarIdentificadorProprio(false) then disables those inputs and greys the name and size
	// fields.
	private void limpaForm()
	{
		getManterConvenenteForm().setConvenenteTO(null);
		getChkPossuiIdentificador().setSelected(false);
		getRdNumerico().setSelected(false);
		getRdAlfanumerico().setSelected(false);
		getTxtSiglaIdentificador().getJtfCampo().setText("");
		getTxtTamanhoIdentificador().getJtfCampo().setText("");
		getTxtFormatoIdentificador().getJtfCampo().setText("");
		habilitarIdentificadorProprio(false);
	}
	
	// Clearing first ensures that values from a previously shown convenente do not survive when
	// the new one lacks them, such as a missing address.
	public void inicializaTela()
	{
		limparTextTela();
		preencherTelaComConvenete();
	}
	
	private void limparTextTela()
	{
		// This also unselects both CPF and CNPJ. preencherDadosPessoais relies on that when it
		// decides which of the two to select.
		getTxtInscricao().setText("");
		getTxtNome().setText("");
		getTxtEndereco().setText("");
		getTxtBairro().setText("");
		getTxtCidade().setText("");
		getTxtCep().setText("");
		getTxtSiglaIdentificador().setText("");
		getTxtTamanhoIdentificador().setText("");
		getTxtFormatoIdentificador().setText("");
		getRdAlfanumerico().setSelected(false);
		getRdNumerico().setSelected(false);
		getRdCpf().setSelected(false);
		getRdCnpj().setSelected(false);
	}
	
	private void preencherTelaComConvenete()
	{
		// Expects the form to hold a selected convenente whose PessoaTO is not null, because each
		// of the three fill steps dereferences them directly.
		ConvenenteTODecorator convenenteTO = getManterConvenenteForm().getConvenenteTOSelecionado();

		preencherDadosPessoais(convenenteTO.getPessoaTO());
		preencherDadosLogradouro(convenenteTO.getPessoaTO().getLogradouroTOs(), convenenteTO.getPessoaTO());
		preencherDadosIdentificador(convenenteTO);
	}
	
	private void preencherDadosIdentificador(ConvenenteTODecorator convenenteTO)
	{
		// Looks up the identifier through the current service. A null result, or one without a
		// name, leaves the checkbox unchecked and every identifier control disabled.
		IdentificadorTO ident = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioPor(convenenteTO.getConvenente(), getServicoAtual());		
		
		getChkPossuiIdentificador().setSelected(false);
		
		habilitarIdentificadorProprio(false);
		
		if (ident == null || ident.getNomeIdentificador() == null)
			return;
		else
			getChkPossuiIdentificador().setSelected(true);
		
		// By this point the earlier habilitarIdentificadorProprio(false) has emptied the name and
		// size fields, so this call enables the controls without triggering the read-only branch.
		habilitarIdentificadorProprio(getChkPossuiIdentificador().isSelected());
		String mascara = null;
		if (ident.getIndicadorDominio() != null) {
			// Both branches turn each '9' of the stored mask into the screen's mask character.
			// Example: "9999" becomes "####" with input type 8 for 'N', or "@@@@" with input type
			// 9 for 'A'. Any other indicator leaves both radios unselected and the format
			// unchanged.
			if (ident.getIndicadorDominio().equals(NUMERICO)) {
				getRdNumerico().setSelected(true);
				getRdAlfanumerico().setSelected(false);
				mascara = ident.getTextoMascara().replace("9","#");
				getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(-1);
				getTxtFormatoIdentificador().getJtfCampo().setText(mascara);
				getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(8);
			} 
			else {
				if (ident.getIndicadorDominio().equals(ALFABETICO)) {
					getRdAlfanumerico().setSelected(true);
					getRdNumerico().setSelected(false);
					getRadioTipoIdentificador().setEnabled(true);
					
					mascara = ident.getTextoMascara().replace("9","@");
					getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(-1);
					getTxtFormatoIdentificador().getJtfCampo().setText(mascara);
					getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(9);
				}
			}
		}	
		// Whatever was enabled above, every identifier control ends disabled, so the identifier is
		// display-only in this window.
		getTxtSiglaIdentificador().getJtfCampo().setEnabled(false);
		getTxtTamanhoIdentificador().getJtfCampo().setEnabled(false);
		getRdNumerico().setEnabled(false);
		getRdAlfanumerico().setEnabled(false);
		
		getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);
		
		// setData is declared to throw InvalidObjectException. The failure is only printed, so the
		// name set just before stays on screen even if the size is not written.
		try {
			getTxtSiglaIdentificador().getJtfCampo().setText(ident.getNomeIdentificador());
			String tamanho = ident.getNumeroTamanhoIdentificador().toString();
	
			getTxtTamanhoIdentificador().getJtfCampo().setData(tamanho);
			
		} catch (InvalidObjectException e) {
			e.printStackTrace();
		}
	
		
	}
	
	private void preencherDadosPessoais(PessoaTO pessoaTO)
	{
		getTxtNome().setText(pessoaTO.getTextoNome());
		IdentificacaoTO ident = null;
			
		// Stops at the first entry whose identifier name, trimmed, is "CPF" or "CNPJ", and selects
		// the matching radio. If none matches, ident ends as the last entry iterated, following
		// the Set's iteration order.
		for (IdentificacaoTO identificacaoTO : pessoaTO.getIdentificacaoTOs())
		{
			if (identificacaoTO.getIdentificadorTO() != null && identificacaoTO.getIdentificadorTO().getNomeIdentificador().trim().equals("CPF")){
				getRdCpf().setSelected(true);
				ident = identificacaoTO;
				break;
			} else if(identificacaoTO.getIdentificadorTO() != null && identificacaoTO.getIdentificadorTO().getNomeIdentificador().trim().equals("CNPJ")) {
				getRdCnpj().setSelected(true);
				ident = identificacaoTO;
				break;
			}
			ident = identificacaoTO;
		}
		

		// After limparTextTela cleared both radios, the loop selects at most one of them, so this
		// block runs on this path. Person type code 1 selects CPF; any other code selects CNPJ,
		// overriding the loop's choice.
		if(!getRdCpf().isSelected() || !getRdCnpj().isSelected()) {
			
			if(pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == 1) {
				getRdCpf().setSelected(true);
				getRdCnpj().setSelected(false);
				
			} else {
				getRdCpf().setSelected(false);
				getRdCnpj().setSelected(true);
			}
		}	
		
		// The size check short-circuits before ident is dereferenced, which matters because ident
		// stays null when the set is empty. Each '9' in the identifier's mask becomes '#', so
		// "99-999" becomes "##-###", before the inscription text is applied with setData.
		if (pessoaTO.getIdentificacaoTOs() != null && pessoaTO.getIdentificacaoTOs().size() > 0 && ident.getIdentificadorTO() != null)
		{
			String inscricao = ident.getId().getTextoIdentificacao();
			String mascara = ident.getIdentificadorTO().getTextoMascara();
			mascara= mascara.replace("9","#");
			getTxtInscricao().getJtfCampo().setMask(mascara);
			getTxtInscricao().getJtfCampo().setData(inscricao);
			
		}	
		
		getRadioTipo().setEnabled(false);
	}
	
	// Returns a fresh factory-created IdentificacaoTO when no entry matches. Otherwise it returns
	// the last matching entry in iteration order, and it also stores every match in the form.
	// Because of || short-circuiting, isPessoaJuridica runs only when isPessoaFisica returned
	// false, and each call overwrites its flag.
	public IdentificacaoTO getIdentificacaoTO(PessoaTO pessoaTO)
	{
		Set<IdentificacaoTO> colecaoIdentificacaoTO = pessoaTO.getIdentificacaoTOs();
		IdentificacaoTO resultado = getTOFactory().novoIdentificacaoTO();
		
		for (IdentificacaoTO identificacaoTO : colecaoIdentificacaoTO)
		{
			TipoDocumentoTO tipoDocumentoTO = identificacaoTO.getTipoDocumentoTO();
			
			if (isPessoaFisica(tipoDocumentoTO, pessoaTO) || isPessoaJuridica(tipoDocumentoTO, pessoaTO))
			{
				resultado = identificacaoTO;
				getManterConvenenteForm().setIdentificacaoTO(identificacaoTO);
			}
		}
		
		return resultado;
		
	}

	
	// Null person, null person type or null document type returns false without touching
	// pessoaJuridica. Otherwise the result requires type code 2 together with the description
	// "CNPJ", and the flag is set to that result.
	private boolean isPessoaJuridica(TipoDocumentoTO tipoDocumentoTO, PessoaTO pessoaTO)
	{
		if( pessoaTO == null || pessoaTO.getTipoPessoaTO() == null || tipoDocumentoTO == null )
			return false;

		boolean retorno = (pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa().intValue() ==2 && tipoDocumentoTO.getTextoDescricao().equals("CNPJ"));
		
		setPessoaJuridica(retorno);
		
		return retorno;
	}
	
	private boolean isPessoaFisica(TipoDocumentoTO tipoDocumentoTO, PessoaTO pessoaTO)
	{
		if( pessoaTO == null || pessoaTO.getTipoPessoaTO() == null || tipoDocumentoTO == null )
			return false;

		// Both the person type code and the document description are checked; the result also
		// overwrites pessoaFisica.
		boolean retorno = (pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == 1 && tipoDocumentoTO.getTextoDescricao().equals("CPF"));
		
		setPessoaFisica(retorno);
		
		return retorno;
	}

	// Fills the fields only from addresses whose owner has the same codigoPessoa as the given
	// person. If several addresses match, each overwrites the previous one, so the last iterated
	// wins, both on screen and in the form.
	private void preencherDadosLogradouro(Set<LogradouroTO> logradouroTOs, PessoaTO pessoaTO)
	{
		for (LogradouroTO logradouro : logradouroTOs)
		{
			if (logradouro.getPessoaTO() != null && logradouro.getPessoaTO().getCodigoPessoa().equals(pessoaTO.getCodigoPessoa())) 
			{
				getManterConvenenteForm().setLogradouroTO(logradouro);
				getTxtEndereco().setText(logradouro.getTextoLogradouro());	
				getTxtBairro().setText(logradouro.getTextoBairro());
				getTxtCidade().setText(logradouro.getTextoCidade());
				// Any failure while applying the CEP is printed and skipped, so the UF is still
				// selected for that address.
				try {
					String cep = logradouro.getTextoCep();
					getTxtCep().getJtfCampo().setData(cep);
				} catch (Throwable t) {
					t.printStackTrace();
				}  
				getCmbUf().setSelectedItem(logradouro.getUnidadeFederativaBrasilTO());
			}
		}		
	}
	
	private ManterConvenenteForm getManterConvenenteForm()
	{
		return (ManterConvenenteForm) getForm();
	}

	// Returns the previous form instead of creating a new one, so this view reads and writes the
	// same ManterConvenenteForm as the window that opened it.
	protected PluginFormAbstrato novoForm() {
		return getFormAnterior();
	}
	
	
	public void doClose(Map context)
	{
		// The form and identifier controls are reset before the base class closes the window.
		limpaForm();
		super.doClose(context);
	}

	// This getter and the three below create their radio button through the panel factory,
	// initially unselected, and only on the first call.
	public BBJRadioButton getRdNumerico() {
		if(rdNumerico==null){
			rdNumerico = getPainelFactory().novoBBJRadioButton("Numérico", false);			
		}
		return rdNumerico;
	}

	public BBJRadioButton getRdAlfanumerico() {
		if(rdAlfanumerico==null){
			rdAlfanumerico = getPainelFactory().novoBBJRadioButton("Alfanumérico", false);			
		}
		return rdAlfanumerico;
	}
	
	public BBJRadioButton getRdCpf() {
		if(rdCpf == null){
			rdCpf = getPainelFactory().novoBBJRadioButton("CPF", false);
		}
		return rdCpf;
	}
	
	public BBJRadioButton getRdCnpj() {
		if(rdCnpj == null){
		    rdCnpj = getPainelFactory().novoBBJRadioButton("CNPJ", false);
		}
		return rdCnpj;
	}

	
	public boolean isPessoaFisica() {
		return pessoaFisica;
	}

	public void setPessoaFisica(boolean pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public boolean isPessoaJuridica() {
		return pessoaJuridica;
	}

	public void setPessoaJuridica(boolean pessoaJuridica) {
		this.pessoaJuridica = pessoaJuridica;
	}

	// Sets the enabled state of both radios and the name, size and format fields. Disabling also
	// unchecks the checkbox and both radios, greys the name and size fields and empties them.
	// After that, any non-empty name or size switches all identifier controls to disabled with a
	// white background, even when habilitar is true.
	private void habilitarIdentificadorProprio(boolean habilitar) {
		getRdNumerico().setEnabled(habilitar);
		getRdAlfanumerico().setEnabled(habilitar);
		getTxtSiglaIdentificador().getJtfCampo().setEnabled(habilitar);
		getTxtTamanhoIdentificador().getJtfCampo().setEnabled(habilitar);
		getTxtFormatoIdentificador().getJtfCampo().setEnabled(habilitar);
		
		// Because disabling empties the name and size fields first, the read-only block below
		// never runs on a disable call.
		if(!habilitar){
			getChkPossuiIdentificador().setSelected(false);
			getRdNumerico().setSelected(false);
			getRdAlfanumerico().setSelected(false);
			getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(227,227,227));
			getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(227,227,227));
			getTxtSiglaIdentificador().getJtfCampo().setText("");
			getTxtTamanhoIdentificador().getJtfCampo().setText("");
		}
			
		// Identificador ja preenchido fica somente para leitura
		if(!getTxtSiglaIdentificador().getJtfCampo().getText().equals("") || !getTxtTamanhoIdentificador().getJtfCampo().getText().equals("")){
			getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(255,255,255));
			getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(255,255,255));
			getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);
			getTxtSiglaIdentificador().getJtfCampo().setEnabled(false);
			getTxtTamanhoIdentificador().getJtfCampo().setEnabled(false);
			getRdNumerico().setEnabled(false);
			getRdAlfanumerico().setEnabled(false);
		}
	}

	public boolean isFoiClicado() {
		return foiClicado;
	}

	public void setFoiClicado(boolean foiClicado) {
		this.foiClicado = foiClicado;
	}
	
}
