/*
 * Swing internal frame for editing a convenente (a party). It shows the party's name, CPF/CNPJ
 * inscription and address, taken from the shared ManterConvenenteForm, and lets the user edit the
 * address and define an own client identifier as a name, a size and a mask of '#' or '@'
 * characters. Each widget is built lazily by its getter on first call, and getPanelMain assembles
 * them into a fixed tree. inicializaTela clears the widgets and refills them from the form's
 * selected convenente, doShow loads the UF combo before the frame appears, and doClose resets
 * widgets and form before closing. The size field, the Numérico/Alfanumérico radios and the format
 * field keep one another in step by rewriting the format mask.
 */
package br.com.bb.plugins.dbt.apresentacao.manterconvenente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.CarregarViewManterConvenioAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.action.EditarConvenenteAction;
import br.com.bb.plugins.dbt.apresentacao.manterconvenente.form.ManterConvenenteForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.TipoDocumentoTO;
import br.com.bb.plugins.gac.negocio.to.UnidadeFederativaBrasilTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenenteTODecorator;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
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

public class ViewManterConvenente extends DBTBasicInternalFrame {

	/**
	 * Domain-indicator code for an alphanumeric identifier, compared with
	 * IdentificadorTO.getIndicadorDominio() in preencherDadosIdentificador.
	 */
	private static final Character ALFABETICO = 'A';
	
	/**
	 * Domain-indicator code for a numeric identifier; when it matches, the stored mask's '9'
	 * characters are shown as '#'.
	 */
	private static final Character NUMERICO = 'N';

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

	private JButton btnConfirmar;

	private JButton btnVoltar;

	private BBJRadioButton rdNumerico;

	private BBJRadioButton rdAlfanumerico;

	private BBJRadioButton rdCpf;

	private BBJRadioButton rdCnpj;

	/**
	 * Set as a side effect of each isPessoaFisica(TipoDocumentoTO, PessoaTO) check, so it holds
	 * the result of the last check made, not a property of the whole person.
	 */
	private boolean pessoaFisica = false;

	/**
	 * Set as a side effect of each isPessoaJuridica check; like pessoaFisica it reflects only the
	 * most recent evaluation.
	 */
	private boolean pessoaJuridica = false;

	private boolean foiClicado = false;

	private BBJButton btnConvenios;

	/**
	 * Builds the frame with the fixed title "Editar Convenente"; the whole component tree exists
	 * once the constructor returns, because initialize calls getPanelMain.
	 */
	public ViewManterConvenente() {
		super("Editar Convenente", false, false);
		initialize();
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		add(getPanelMain(), BorderLayout.CENTER);

	}

	/**
	 * Data panel on top (NORTH) and buttons filling the rest (CENTER); built once, later calls
	 * return the same panel.
	 */
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setLayout(new BorderLayout());
			panelMain.setOpaque(false);
			panelMain.add(getPanelDadosConvenente(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelMain;
	}

	/**
	 * Six-row grid of three columns, with a fixed preferred height of 250 so the oval-bordered
	 * block does not grow with the frame.
	 */
	public JPanel getPanelDadosConvenente() {
		if (panelDadosConvenente == null) {
			panelDadosConvenente = new JPanel();
			panelDadosConvenente.setLayout(new GridBagLayout());
			panelDadosConvenente.setOpaque(false);
			panelDadosConvenente.setBorder(BBJBordaOval.createOvalBorder());
			panelDadosConvenente.setPreferredSize(new Dimension(0, 250));

			// One constraints object is reused for every add, so each row must reset gridx,
			// gridwidth and weightx; a value left over from the row above silently carries into
			// the next component.
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(4, 4, 4, 4);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridy = 0;
			gbc.gridx = 0;
			gbc.weightx = 0.99;
			gbc.gridwidth = 3;

			// Row 0: the CPF/CNPJ type radios span all three columns.
			panelDadosConvenente.add(getRadioTipo(), gbc);

			// Row 1: inscription in column 0, name spanning columns 1 and 2.
			gbc.gridy++;
			gbc.gridwidth = 1;
			gbc.weightx = 0.5;
			panelDadosConvenente.add(getTxtInscricao(), gbc);
			gbc.gridx++;
			gbc.gridwidth = 2;
			panelDadosConvenente.add(getTxtNome(), gbc);

			// Row 2: address spans columns 0 and 1, district sits in column 2.
			gbc.gridx = 0;
			gbc.gridy++;
			gbc.gridwidth = 2;
			panelDadosConvenente.add(getTxtEndereco(), gbc);
			gbc.gridx += 2;
			gbc.gridwidth = 1;
			panelDadosConvenente.add(getTxtBairro(), gbc);

			// Row 3: city, CEP and UF share the width roughly 0.4/0.3/0.3.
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

			// Rows 4 and 5: the own-identifier checkbox and then the identifier sub-panel, each
			// spanning all three columns.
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

	/**
	 * District field; on focus loss its text is passed through Util.substituirCaracteresEspeciais
	 * and written back, so whatever the user typed is normalised before the form reads it.
	 */
	public BBJTextLabel getTxtBairro() {
		if (txtBairro == null) {
			txtBairro = new BBJTextLabel("Bairro:", 30, true, 0, 0, 45);
			txtBairro.setToolTipText(getMensagem("MH031"));
			txtBairro.setName("textoBairro");
			txtBairro.getJtfCampo().addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent e) {
					txtBairro.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtBairro.getText()));
					
				}

				@Override
				public void focusGained(FocusEvent e) {
					
				}
			});
		}
		return txtBairro;
	}

	/**
	 * CEP field with mask "#####-###", i.e. five digits, a hyphen, three digits.
	 */
	public BBJMaskLabel getTxtCep() {
		if (txtCep == null) {
			txtCep = new BBJMaskLabel("CEP:", true, 0, 120, 45);
			txtCep.getJtfCampo().setMask("#####-###");
			txtCep.setToolTipText(getMensagem("MH033"));
			txtCep.getJtfCampo().setName("textoCep");
		}
		return txtCep;
	}

	/**
	 * City field; like district and address, it rewrites its own text through
	 * Util.substituirCaracteresEspeciais whenever it loses focus.
	 */
	public BBJTextLabel getTxtCidade() {
		if (txtCidade == null) {
			txtCidade = new BBJTextLabel("Cidade:", 30, true, 0, 0, 65);
			txtCidade.setToolTipText(getMensagem("MH032"));
			txtCidade.setName("textoCidade");
			txtCidade.getJtfCampo().addFocusListener(new FocusListener() {
				
				@Override
				public void focusLost(FocusEvent e) {
					txtCidade.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtCidade.getText()));
				}
				
				@Override
				public void focusGained(FocusEvent e) {
					
				}
			});
		}
		return txtCidade;
	}

	/**
	 * Address field; its component name "textoLogradouro" differs from the getter name, so
	 * anything looking the component up by name must use that string.
	 */
	public BBJTextLabel getTxtEndereco() {
		if (txtEndereco == null) {
			txtEndereco = new BBJTextLabel("Endereço:", 50, true, 0, 0, 65);
			txtEndereco.setToolTipText(getMensagem("MH030"));
			txtEndereco.setName("textoLogradouro");
			txtEndereco.getJtfCampo().addFocusListener(new FocusListener() {
				
				@Override
				public void focusLost(FocusEvent e) {
					txtEndereco.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtEndereco.getText()));
				}
				
				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		}
		return txtEndereco;
	}

	/**
	 * Format field holding the identifier mask; it starts invisible and not editable, and its text
	 * is normally produced by the size field and the type radios rather than typed.
	 */
	public BBJTextLabel getTxtFormatoIdentificador() {
		if (txtFormatoIdentificador == null) {
			txtFormatoIdentificador = new BBJTextLabel("Formato:", 25, true, 0, 0, 65, 7);
			txtFormatoIdentificador.getJtfCampo().setName("formatoIdentificador");
			txtFormatoIdentificador.setVisible(false);

			// Only keyPressed does work; it reacts to the mask character that matches the selected
			// identifier type.
			txtFormatoIdentificador.getJtfCampo().addKeyListener(new KeyListener() {

				public void keyTyped(KeyEvent e) {

				}

				public void keyReleased(KeyEvent e) {

				}

				// With Numérico selected a '#' switches the field to entry type 8, with
				// Alfanumérico an '@' switches it to 9, and with neither selected any key switches
				// it to 7; in the first two cases the size field is set to the text length read at
				// key-press time.
				public void keyPressed(KeyEvent e) {

					char i = e.getKeyChar();
					String str = Character.toString(i);

					if (getRadioTipoIdentificador().getSelected() == getRdNumerico()) {
						if (str.equals("#")) {
							txtFormatoIdentificador.getJtfCampo().setTipoEntrada(8);
							getTxtTamanhoIdentificador().setData(String.valueOf(txtFormatoIdentificador.getJtfCampo().getText().length()));
						}
					} else if (getRadioTipoIdentificador().getSelected() == getRdAlfanumerico()) {
						if (str.equals("@")) {
							txtFormatoIdentificador.getJtfCampo().setTipoEntrada(9);
							getTxtTamanhoIdentificador().setData(String.valueOf(txtFormatoIdentificador.getJtfCampo().getText().length()));
						}
					} else {
						txtFormatoIdentificador.getJtfCampo().setTipoEntrada(7);
					}
				}
			});

			// Made non-editable after the key listener is attached, so the listener matters only
			// where other code later makes the field editable.
			txtFormatoIdentificador.setEditavel(false);
		}
		return txtFormatoIdentificador;
	}

	/**
	 * Read-only display of the party's inscription; its mask is replaced per record in
	 * preencherDadosPessoais.
	 */
	public BBJMaskLabelCPFCNPJ getTxtInscricao() {
		if (txtInscricao == null) {
			txtInscricao = new BBJMaskLabelCPFCNPJ("Inscrição:", BBJMask.TIPO_SEM_VALIDACAO, 14, false, 0, 150, 65);
		}
		return txtInscricao;
	}

	/**
	 * Name is display-only: not editable, and filled from PessoaTO.getTextoNome.
	 */
	public BBJTextLabel getTxtNome() {
		if (txtNome == null) {
			txtNome = new BBJTextLabel("Nome:", 50, false, 0, 0, 45);
			txtNome.setEditavel(false);
		}
		return txtNome;
	}

	/**
	 * Bordered sub-panel: the identifier-type radios span two columns on row 0, and name, size and
	 * format sit side by side on row 1 with equal weights.
	 */
	public JPanel getPanelIdentificador() {
		if (panelIdentificador == null) {
			panelIdentificador = new JPanel();
			panelIdentificador.setLayout(new GridBagLayout());
			panelIdentificador.setOpaque(false);
			panelIdentificador.setBorder(BBJBordaOval.createOvalBorder("Definição do Identificador Próprio"));
			panelIdentificador.setPreferredSize(new Dimension(0, 90));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(4, 4, 4, 4);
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

			gbc.gridy++;
			gbc.gridx = 0;
			gbc.gridwidth = 1;
			gbc.weightx = 0.33;
			panelIdentificador.add(getTxtSiglaIdentificador(), gbc);
			gbc.gridx++;
			panelIdentificador.add(getTxtTamanhoIdentificador(), gbc);
			gbc.gridx++;
			panelIdentificador.add(getTxtFormatoIdentificador(), gbc);
		}
		return panelIdentificador;
	}

	/**
	 * Checkbox that turns the own-identifier controls on or off; it is named
	 * "possuiIdentificadorProprio".
	 */
	public JCheckBox getChkPossuiIdentificador() {
		if (chkPossuiIdentificador == null) {
			chkPossuiIdentificador = new JCheckBox("Possui Identificador Próprio para Clientes");
			chkPossuiIdentificador.setOpaque(false);
			chkPossuiIdentificador.setFont(BBJEstilos.LABELTEXTO.getFont());
			chkPossuiIdentificador.setForeground(BBJEstilos.LABELTEXTO.getColor());
			chkPossuiIdentificador.setName("possuiIdentificadorProprio");

			chkPossuiIdentificador.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Enabling or disabling goes through habilitarIdentificadorProprio, which on
					// uncheck also clears the name and size fields; the selected convenente must
					// be non-null here or the next line throws.
					habilitarIdentificadorProprio(chkPossuiIdentificador.isSelected());
					// desmarcar o identificador próprio marca o documento para
					// ser apagado.
					getManterConvenenteForm().getConvenenteTOSelecionado().setApagarDocumento(!chkPossuiIdentificador.isSelected());

				};
			});
		}
		return chkPossuiIdentificador;
	}

	/**
	 * Identifier name field; it is normalised on focus loss the same way as the address fields.
	 */
	public BBJTextLabel getTxtSiglaIdentificador() {
		if (txtSiglaIdentificador == null) {
			txtSiglaIdentificador = new BBJTextLabel("Nome Identificador Próprio: ", 30, true, 0, 150, 150);
			txtSiglaIdentificador.setName("nomeIdentificador");
			txtSiglaIdentificador.getJtfCampo().addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent e) {
					txtSiglaIdentificador.getJtfCampo().setText(Util.substituirCaracteresEspeciais(txtSiglaIdentificador.getText()));
				}

				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		}

		return txtSiglaIdentificador;
	}

	/**
	 * Size field masked "##", so it holds at most two digits (0 to 99).
	 */
	public BBJMaskLabel getTxtTamanhoIdentificador() {
		if (txtTamanhoIdentificador == null) {
			txtTamanhoIdentificador = new BBJMaskLabel("Tamanho:", true, 0, 160, 65);
			txtTamanhoIdentificador.getJtfCampo().setName("tamanhoIdentificador");
			txtTamanhoIdentificador.getJtfCampo().setMask("##");
			txtTamanhoIdentificador.setEnabled(true);

			txtTamanhoIdentificador.getJtfCampo().addFocusListener(new FocusListener() {

				public void focusGained(FocusEvent e) {
				}

				// On focus loss the size drives the format mask: a size of 5 with Alfanumérico
				// selected yields "@@@@@", with Numérico "#####".
				public void focusLost(FocusEvent e) {
					String strTamanho = txtTamanhoIdentificador.getJtfCampo().getText();
					// An empty text skips everything; a blank-only text counts as size 0, which
					// makes the format field non-editable but leaves its text unchanged.
					if (strTamanho.length() != 0) {
						int itam = (strTamanho.trim().equals("")) ? 0 : Integer.valueOf(strTamanho.trim());

						getTxtFormatoIdentificador().setEditavel(false);

						if (itam != 0) {

							String mascara = "";
							BBJText campo = getTxtFormatoIdentificador().getJtfCampo();
							int tipoent = campo.getTipoEntrada();
							// The text is written with entry type -1 instead of the field's
							// current type, and the previous type is restored right after, so
							// later typing keeps the same entry rules.
							campo.setTipoEntrada(-1);
							// If neither type radio is selected no character is appended and the
							// format field is set to an empty string.
							for (int i = 0; i < itam; i++) {
								if (getRdAlfanumerico().isSelected()) {
									mascara += "@";
								} else if (getRdNumerico().isSelected()) {
									mascara += "#";
								}
							}
							campo.setText(mascara);
							campo.setTipoEntrada(tipoent);
							getTxtFormatoIdentificador().setJtfCampo(campo);
						}
					}
				}
			});

		}
		return txtTamanhoIdentificador;
	}

	/**
	 * CPF/CNPJ radios, inserted in that order (LinkedHashMap keeps it) under keys "opc1" and
	 * "opc2" before loadRadios builds them; this group is disabled after each fill.
	 */
	public BBJRadioButtonLabel getRadioTipo() {
		if (radioTipo == null) {
			radioTipo = new BBJRadioButtonLabel("Tipo:", 0, null, 65);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
			opcradio.put("opc1", getRdCpf());
			opcradio.put("opc2", getRdCnpj());

			radioTipo.setOpcoesRadio(opcradio);
			radioTipo.loadRadios();
		}
		return radioTipo;
	}

	/**
	 * Numérico/Alfanumérico radios; switching the type rewrites the current mask with the other
	 * symbol while keeping its length.
	 */
	public BBJRadioButtonLabel getRadioTipoIdentificador() {
		if (radioTipoIdentificador == null) {
			radioTipoIdentificador = new BBJRadioButtonLabel("Tipo:", 0, null, 65);

			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			opcradio.put("opc1", getRdNumerico());
			opcradio.put("opc2", getRdAlfanumerico());

			radioTipoIdentificador.setOpcoesRadio(opcradio);
			radioTipoIdentificador.loadRadios();
			radioTipoIdentificador.setEnabled(true);
			radioTipoIdentificador.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// The length is read before clear(), so "###" becomes "@@@" after switching to
					// Alfanumérico; an empty mask stays empty.
					BBJText campo = getTxtFormatoIdentificador().getJtfCampo();
					int tamanho = campo.getText().length();
					getTxtFormatoIdentificador().getJtfCampo().clear();

					String mascara = "";

					for (int i = 0; i < tamanho; i++) {
						if (rdNumerico.isSelected()) {
							mascara += "#";
						} else if (rdAlfanumerico.isSelected()) {
							mascara += "@";
						}
					}

					// Same entry-type swap as in the size listener: write under type -1, then
					// restore the saved type.
					int tipoent = campo.getTipoEntrada();
					campo.setTipoEntrada(-1);
					campo.setText(mascara);
					campo.setTipoEntrada(tipoent);

					getTxtFormatoIdentificador().setJtfCampo(campo);
				};
			});
		}
		return radioTipoIdentificador;
	}

	/**
	 * UF combo; carregaComboUF fills it when the frame is shown, and address loading selects the
	 * address's UnidadeFederativaBrasilTO.
	 */
	@SuppressWarnings("unchecked")
	public BBJComboBoxUFLabel<UnidadeFederativaBrasilTO> getCmbUf() {
		if (cmbUf == null) {
			cmbUf = new BBJComboBoxUFLabel<UnidadeFederativaBrasilTO>("UF: ", false, 0, 120, 45);
			cmbUf.setToolTipText(getMensagem("MH019"));
			cmbUf.setName("unidadeFederativaBrasilTO");
		}
		return cmbUf;
	}

	/**
	 * Right-aligned buttons in the order Convênios, Confirmar, Voltar; panel and layout come from
	 * the inherited factories.
	 */
	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			panelBotoes.add(getBtnConvenios());
			panelBotoes.add(getBtnConfirmar());
			panelBotoes.add(getBtnVoltar());
		}
		return panelBotoes;
	}

	/**
	 * Copies the identifier name, size and format texts into the form, but only when the form
	 * reports an own identifier; otherwise the form's identifier values are left as they were.
	 */
	public void preExecucaoEditarConvenenteAction() {
		if (getManterConvenenteForm().getPossuiIdentificadorProprio()) {
			getManterConvenenteForm().setTamanhoIdentificador(getTxtTamanhoIdentificador().getJtfCampo().getText());
			getManterConvenenteForm().setNomeIdentificador(getTxtSiglaIdentificador().getJtfCampo().getText());
			getManterConvenenteForm().setFormatoIdentificador(getTxtFormatoIdentificador().getJtfCampo().getText());
		}

	}

	/**
	 * Confirm button bound to a new EditarConvenenteAction from the action factory; its pre- and
	 * post-execution hooks are the two methods around this getter.
	 */
	public JButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			EditarConvenenteAction action = getDBTActionFactory().novoEditarConvenenteAction();
			btnConfirmar = getBotaoFactory().novoConfirmar(action);
		}
		return btnConfirmar;
	}

	/**
	 * After a successful edit, shows message MP002 and closes the frame, which also runs limpaForm
	 * through doClose.
	 */
	public void posExecucaoEditarConvenenteAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP002"));
		doClose(null);
	}

	/**
	 * Back button; when it loses focus, focus jumps to the address field, so tabbing past the last
	 * button returns to the first editable field.
	 */
	public JButton getBtnVoltar() {
		if (btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
			btnVoltar.addFocusListener(new FocusListener() {

				@Override
				public void focusLost(FocusEvent e) {
					getTxtEndereco().requestFocus();
				}

				@Override
				public void focusGained(FocusEvent e) {

				}
			});
		}
		return btnVoltar;
	}

	/**
	 * Created once, while isReferencia reports no button yet; the factory binds
	 * CarregarViewManterConvenioAction, and an extra listener is added on top of it.
	 */
	public BBJButton getBtnConvenios() {
		if (!isReferencia(btnConvenios)) {
			CarregarViewManterConvenioAction action = getDBTActionFactory().novoCarregarViewManterConvenioAction();
			btnConvenios = getBotaoFactory().novoConvenio(action);
			btnConvenios.addActionListener(new ActionListener() {

				// Shows a notice when the form says this convenente has no convênio; it does not
				// stop the factory-bound action from also receiving the click.
				public void actionPerformed(ActionEvent e) {
					ManterConvenenteForm convenenteForm = (ManterConvenenteForm) getForm();
					if (!convenenteForm.isExisteConvenioConvenente()) {
						BBJPopupMensagem.exibirMensagem("Nenhum convênio encontrado para a Convenente selecionado.");

					}
				}
			});

		}
		return btnConvenios;
	}

	/**
	 * Closing through the close action follows the same path as Voltar and confirm: doClose with a
	 * null context.
	 */
	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	/**
	 * Order matters: the UF combo is loaded and the format field disabled before super.doShow, and
	 * the address field asks for focus, before the frame becomes visible.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void doShow(Map context) {
		carregaComboUF();
		getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);
		getTxtEndereco().requestFocus();
		super.doShow(context);
		this.setVisible(true);
	}

	/**
	 * Loads UF options only when the combo is empty or nothing is selected, so a selection that is
	 * already set survives a second show.
	 */
	private void carregaComboUF() {
		if (getCmbUf().getComboBox().getModel().getSize() == 0 || getCmbUf().getComboBox().getSelectedItem() == null) {
			getCmbUf().getComboBox().carregar();
		}
	}

	/**
	 * Resets the form's convenente to null and empties the identifier widgets; it runs before
	 * every close, so a reopened frame starts from blank state.
	 */
	private void limpaForm() {
		getManterConvenenteForm().setConvenenteTO(null);
		getChkPossuiIdentificador().setSelected(false);
		getRdNumerico().setSelected(false);
		getRdAlfanumerico().setSelected(false);
		getTxtCep().getJtfCampo().clean();
		getTxtCep().getJtfCampo().clean();
		getTxtSiglaIdentificador().getJtfCampo().clear();
		getTxtTamanhoIdentificador().getJtfCampo().clean();
		getTxtFormatoIdentificador().getJtfCampo().clear();
		habilitarIdentificadorProprio(false);
		getCmbUf().setSelectedItem(null);
	}

	/**
	 * Clears all widgets first, then fills them from the form's selected convenente; that
	 * convenente and its PessoaTO must be non-null.
	 */
	@Override
	public void inicializaTela() {
		limparTextTela();
		preencherTelaComConvenete();
	}

	/**
	 * Empties every text field, unselects all four radios and clears the UF selection; the
	 * checkbox is left to preencherDadosIdentificador.
	 */
	private void limparTextTela() {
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

		getCmbUf().setSelectedItem(null);

	}

	/**
	 * Fills personal data, then the address matching the same person, then the own-identifier
	 * section, all from the one selected ConvenenteTODecorator.
	 */
	private void preencherTelaComConvenete() {
		ConvenenteTODecorator convenenteTO = getManterConvenenteForm().getConvenenteTOSelecionado();
		preencherDadosPessoais(convenenteTO.getPessoaTO());
		preencherDadosLogradouro(convenenteTO.getPessoaTO().getLogradouroTOs(), convenenteTO.getPessoaTO());
		preencherDadosIdentificador(convenenteTO);

	}

	/**
	 * Looks up the identifier for the convenente through UtilIdentificadorProprio and the current
	 * service, then shows it read-only.
	 */
	private void preencherDadosIdentificador(ConvenenteTODecorator convenenteTO) {
		IdentificadorTO ident = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioPor(convenenteTO.getConvenente(), getServicoAtual());
		// Starts unchecked and disabled; only an identifier with a non-null name switches the
		// checkbox back on.
		getChkPossuiIdentificador().setSelected(false);

		habilitarIdentificadorProprio(false);
		if (ident != null) {
			if (ident.getNomeIdentificador() != null) {
				getChkPossuiIdentificador().setSelected(true);

				habilitarIdentificadorProprio(getChkPossuiIdentificador().isSelected());
				String mascara = null;
				// The stored mask uses '9' per position; for example "999-99" is shown as "###-##"
				// for a numeric domain or "@@@-@@" for an alphabetic one, written under entry type
				// -1 and then set to 8 or 9 respectively.
				if (ident.getIndicadorDominio() != null) {
					if (ident.getIndicadorDominio().equals(NUMERICO)) {
						getRdNumerico().setSelected(true);
						getRdAlfanumerico().setSelected(false);

						mascara = ident.getTextoMascara().replace("9", "#");

						getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(-1);
						getTxtFormatoIdentificador().getJtfCampo().setText(mascara);
						getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(8);
					} else if (ident.getIndicadorDominio().equals(ALFABETICO)) {
						getRdAlfanumerico().setSelected(true);
						getRdNumerico().setSelected(false);
						getRadioTipoIdentificador().setEnabled(true);

						mascara = ident.getTextoMascara().replace("9", "@");

						getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(-1);
						getTxtFormatoIdentificador().getJtfCampo().setText(mascara);
						getTxtFormatoIdentificador().getJtfCampo().setTipoEntrada(9);
					}
				}

				// Once loaded, the identifier controls are painted white but disabled, so an
				// existing identifier can be seen but not changed here.
				getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));
				getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));
				getTxtSiglaIdentificador().getJtfCampo().setEnabled(false);
				getTxtTamanhoIdentificador().getJtfCampo().setEnabled(false);
				getRdNumerico().setEnabled(false);
				getRdAlfanumerico().setEnabled(false);
				getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);

				// A failure while setting the size is printed and the name already written stays
				// in place.
				try {
					getTxtSiglaIdentificador().getJtfCampo().setText(ident.getNomeIdentificador());
					String tamanho = ident.getNumeroTamanhoIdentificador().toString();
					getTxtTamanhoIdentificador().getJtfCampo().setData(tamanho);
				} catch (InvalidObjectException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Shows the name, chooses CPF or CNPJ and puts the masked inscription into the inscription
	 * field.
	 */
	private void preencherDadosPessoais(PessoaTO pessoaTO) {
		getTxtNome().setText(pessoaTO.getTextoNome());
		IdentificacaoTO ident = null;
		
		// Takes the first identification whose identifier is named "CPF" or "CNPJ"; if none
		// matches, ident ends as the last element visited.
		for (IdentificacaoTO identificacaoTO: pessoaTO.getIdentificacaoTOs()) {
			if (identificacaoTO.getIdentificadorTO() != null && identificacaoTO.getIdentificadorTO().getNomeIdentificador().trim().equals("CPF")) {
				getRdCpf().setSelected(true);
				ident = identificacaoTO;
				break;
			}else if(identificacaoTO.getIdentificadorTO() != null && identificacaoTO.getIdentificadorTO().getNomeIdentificador().trim().equals("CNPJ")){
				getRdCnpj().setSelected(true);
				ident = identificacaoTO;
				break;
			}
			ident = identificacaoTO;
		}
		
		// Unless both radios ended up selected, the person-type code decides: 1 selects CPF, any
		// other code selects CNPJ.
		if (!getRdCpf().isSelected() || !getRdCnpj().isSelected()){
			if (pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa()==1){
				getRdCpf().setSelected(true);
				getRdCnpj().setSelected(false);
			}else{
				getRdCpf().setSelected(false);
				getRdCnpj().setSelected(true);
			}
		} 
		// The inscription mask comes from the identifier's mask with '9' replaced by '#', e.g.
		// "999.999.999-99" becomes "###.###.###-##", before the raw text is set as data.
		if (pessoaTO.getIdentificacaoTOs() != null && pessoaTO.getIdentificacaoTOs().size() > 0) {
			if (ident.getIdentificadorTO() != null) {
				String inscricao = ident.getId().getTextoIdentificacao();
				String mascara = ident.getIdentificadorTO().getTextoMascara();
				mascara = mascara.replace("9", "#");

				getTxtInscricao().getJtfCampo().setMask(mascara);
				getTxtInscricao().getJtfCampo().setData(inscricao);
			}
		}
		// The type radios are disabled after filling, so the user cannot change CPF/CNPJ on this
		// screen.
		getRadioTipo().setEnabled(false);
	}

	/**
	 * Returns the last identification whose document type fits the person type (code 1 with "CPF"
	 * or code 2 with "CNPJ") and stores each match into the form; with no match it returns a fresh
	 * IdentificacaoTO from the factory.
	 */
	public IdentificacaoTO getIdentificacaoTO(PessoaTO pessoaTO) {
		Set<IdentificacaoTO> colecaoIdentificacaoTO = pessoaTO.getIdentificacaoTOs();
		IdentificacaoTO resultado = getTOFactory().novoIdentificacaoTO();
		for (IdentificacaoTO identificacaoTO : colecaoIdentificacaoTO) {
			TipoDocumentoTO tipoDocumentoTO = identificacaoTO.getTipoDocumentoTO();
			// isPessoaJuridica runs only when isPessoaFisica returns false, so after the loop the
			// two flag fields describe only the last element checked.
			if (isPessoaFisica(tipoDocumentoTO, pessoaTO) || isPessoaJuridica(tipoDocumentoTO, pessoaTO)) {
				resultado = identificacaoTO;
				getManterConvenenteForm().setIdentificacaoTO(identificacaoTO);
			}
		}

		return resultado;
	}

	/**
	 * Legal person means type code 2 and a document described as "CNPJ"; the result is also stored
	 * in pessoaJuridica.
	 */
	private boolean isPessoaJuridica(TipoDocumentoTO tipoDocumentoTO, PessoaTO pessoaTO) {
		if (pessoaTO == null || pessoaTO.getTipoPessoaTO() == null || tipoDocumentoTO == null) {
			int i = 0;
		}
		boolean retorno = pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == 2
				&& (tipoDocumentoTO.getTextoDescricao().equals("CNPJ"));
		setPessoaJuridica(retorno);
		return retorno;
	}

	/**
	 * Returns false, without touching the pessoaFisica field, when any of the person, its type or
	 * the document type is null.
	 */
	private boolean isPessoaFisica(TipoDocumentoTO tipoDocumentoTO, PessoaTO pessoaTO) {
		if (pessoaTO == null || pessoaTO.getTipoPessoaTO() == null || tipoDocumentoTO == null) {
			return false;
		}
		// Natural person means type code 1 and a document described as "CPF". The result is also
		// stored in the pessoaFisica field.
		boolean retorno = pessoaTO.getTipoPessoaTO().getCodigoTipoPessoa().intValue() == 1
				&& (tipoDocumentoTO.getTextoDescricao().equals("CPF"));

		setPessoaFisica(retorno);
		return retorno;
	}

	/**
	 * Fills address, district, city, CEP and UF from each address whose owner code equals the
	 * person's code; when several match, the last one visited is what stays on screen and in the
	 * form.
	 */
	private void preencherDadosLogradouro(Set<LogradouroTO> logradouroTOs, PessoaTO pessoaTO) {
		for (LogradouroTO logradouro : logradouroTOs) {
			if (logradouro.getPessoaTO() != null && logradouro.getPessoaTO().getCodigoPessoa().equals(pessoaTO.getCodigoPessoa())) {
				getManterConvenenteForm().setLogradouroTO(logradouro);
				getTxtEndereco().setText(logradouro.getTextoLogradouro());
				getTxtBairro().setText(logradouro.getTextoBairro());
				getTxtCidade().setText(logradouro.getTextoCidade());
				// Any error while setting the CEP is printed and the loop continues, so the UF is
				// still selected.
				try {
					String cep = logradouro.getTextoCep();
					getTxtCep().getJtfCampo().clean();
					getTxtCep().getJtfCampo().setData(cep);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				getCmbUf().setSelectedItem(logradouro.getUnidadeFederativaBrasilTO());
			}
		}
	}

	/**
	 * The view and the action share this form; since novoForm returns the previous screen's form,
	 * values set here are visible to the screen that opened this one.
	 */
	private ManterConvenenteForm getManterConvenenteForm() {
		return (ManterConvenenteForm) getForm();
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormAnterior();
	}

	/**
	 * Clears widgets and form before the superclass closes the frame.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void doClose(Map context) {
		limpaForm();
		super.doClose(context);
	}
	
	/**
	 * The four radio getters create each button once through the panel factory, unselected.
	 */
	public BBJRadioButton getRdNumerico() {
		if (rdNumerico == null) {
			rdNumerico = getPainelFactory().novoBBJRadioButton("Numérico", false);
		}
		return rdNumerico;
	}
	
	public BBJRadioButton getRdAlfanumerico() {
		if (rdAlfanumerico == null) {
			rdAlfanumerico = getPainelFactory().novoBBJRadioButton("Alfanumérico", false);
		}

		return rdAlfanumerico;
	}
	
	public BBJRadioButton getRdCpf() {
		if (rdCpf == null) {
			rdCpf = getPainelFactory().novoBBJRadioButton("CPF", false);
		}

		return rdCpf;
	}
	
	public BBJRadioButton getRdCnpj() {
		if (rdCnpj == null) {
			rdCnpj = getPainelFactory().novoBBJRadioButton("CNPJ", false);
		}

		return rdCnpj;
	}	
	
	/**
	 * Read by callers after getIdentificacaoTO; the value comes from the last isPessoaFisica call.
	 */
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

	/**
	 * Sets the enabled state of the identifier controls, refills name and size when enabling and
	 * an identifier exists, or clears them when disabling.
	 */
	private void habilitarIdentificadorProprio(boolean habilitar) {
		getRdNumerico().setEnabled(habilitar);
		getRdAlfanumerico().setEnabled(habilitar);
		getTxtSiglaIdentificador().getJtfCampo().setEnabled(habilitar);
		getTxtTamanhoIdentificador().getJtfCampo().setEnabled(habilitar);
		getTxtFormatoIdentificador().getJtfCampo().setEnabled(habilitar);

		IdentificadorTO ident = null;
		
		// The identifier is looked up again on every call, even when preencherDadosIdentificador
		// has just fetched it.
		if (getManterConvenenteForm().getConvenenteTOSelecionado() != null) {
			ident = UtilIdentificadorProprio.getInstancia().consultaIdentificadorProprioPor(getManterConvenenteForm().getConvenenteTOSelecionado().getConvenente(), getServicoAtual());
		}

		// verifica se encontrou definições para Id próprio
		if (habilitar) {
			// With no identifier found, enabling leaves name and size as they are, which keeps
			// them editable for a new definition.
			if (ident != null) {
				try {
					getTxtSiglaIdentificador().getJtfCampo().setText(ident.getNomeIdentificador());
					String tamanho = ident.getNumeroTamanhoIdentificador().toString();
					getTxtTamanhoIdentificador().getJtfCampo().setData(tamanho);
				} catch (InvalidObjectException e) {
					e.printStackTrace();
				}
			}
		} else {
			// Disabling also unchecks the checkbox and both type radios and greys the name and
			// size fields with RGB 227.
			getChkPossuiIdentificador().setSelected(false);
			getRdNumerico().setSelected(false);
			getRdAlfanumerico().setSelected(false);
			getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(227, 227, 227));
			getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(227, 227, 227));
			getTxtSiglaIdentificador().getJtfCampo().clear();
			getTxtTamanhoIdentificador().getJtfCampo().clean();
		}

		// Both branches repaint name and size white; only when either field holds text are all
		// identifier controls disabled, so a defined identifier stays read-only even right after
		// enabling.
		if (getTxtSiglaIdentificador().getJtfCampo().getText().trim().equals("") && getTxtTamanhoIdentificador().getJtfCampo().getText().trim().equals("")) {
			getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));
			getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));
		} else {
			getTxtSiglaIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));
			getTxtTamanhoIdentificador().getJtfCampo().setBackground(new Color(255, 255, 255));

			getTxtFormatoIdentificador().getJtfCampo().setEnabled(false);
			getTxtSiglaIdentificador().getJtfCampo().setEnabled(false);
			getTxtTamanhoIdentificador().getJtfCampo().setEnabled(false);
			getRdNumerico().setEnabled(false);
			getRdAlfanumerico().setEnabled(false);
		}
	}
	
	/**
	 * foiClicado is kept only through this getter and its setter.
	 */
	public boolean isFoiClicado() {
		return foiClicado;
	}

	public void setFoiClicado(boolean foiClicado) {
		this.foiClicado = foiClicado;
	}
}
