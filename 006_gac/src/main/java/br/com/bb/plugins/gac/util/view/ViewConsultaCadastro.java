package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ListarCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.string.UtilString;
import br.com.jalvedor.generico.validador.UtilValidadorDeCNPJ;
import br.com.jalvedor.generico.validador.UtilValidadorDeCPF;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Most child components are created lazily by their getters and cached in fields, so later calls
 * return the same instance; the constructor builds the whole tree once through initialize.
 */
public class ViewConsultaCadastro extends BasicInternalFrame {

	private JPanel jpMain = null;
	
	private JPanel painelBotoes = null;
	
	private JPanel painelDados = null;
	
	private BBJButton botaoConsultar = null;
	private BBJButton botaoFechar = null;
	
	private BBJRadioButtonLabel bbradio = null;
	
	/**
	 * Created in getInscricao and hidden by getRadioTipoInscricao; montarCampos and doShow use it
	 * without a null check, so they need initialize to have run first.
	 */
	private BBJMaskLabelGeral nInscricao = null;
	
	private BBJLabel FiltroNome = null;
	private BBJLabel FiltroOper = null;
	
	private BBJTextLabel nomeInicio = null;
	private BBJTextLabel nomeParte = null;
	private BBJTextLabel nomeFim = null;
	
	private BBJDateChooserLabel dataInicio = null;
	private BBJDateChooserLabel dataFim = null;
	
	/**
	 * Field initializers run before the constructor body, so these buttons exist before the radio
	 * group, its listener and montarCampos refer to them.
	 */
	final BBJRadioButton radioCNPJ = new BBJRadioButton("CNPJ", false, 2);
	final BBJRadioButton radioCPF = new BBJRadioButton("CPF", false, 1);
	final BBJRadioButton radioTodos = new BBJRadioButton("Todos", false, 10);
	
	/**
	 * Created on demand by getContext and then reused, so keys put by an earlier query stay in the
	 * map until they are overwritten.
	 */
	private Map context;
	
	 private BBJButton btnLimpar = null;
	
	/**
	 * Standalone harness that hosts the screen in a 700 by 510 JFrame; doShow does not read the
	 * null context it is given.
	 */
	public static void main(String[] args) {		
		JFrame frm = new JFrame();
		Dimension d = new Dimension(700, 510);
		frm.setSize(d);
		frm.setPreferredSize(d);
		ViewConsultaCadastro popup = new ViewConsultaCadastro();
		frm.getContentPane().add(popup);
		popup.doShow(null);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setVisible(true);
	}

	/**
	 * The superclass receives the title and two false flags; initialize then builds every
	 * component that doShow and montarCampos rely on.
	 */
	public ViewConsultaCadastro() {
		super("Consultar Cadastro", false, false);
		initialize();
	}
	
	private void initialize() {		
		// The null guard makes repeated calls do nothing; the filters go north, the buttons go
		// center, and the outer FlowLayout centers jpMain at its preferred size.
		if(jpMain == null) {
			jpMain = new JPanel();
			jpMain.setOpaque(false);
			jpMain.setLayout(new BorderLayout());
			// Filters are built first because getPainelFiltros creates nInscricao and the radio
			// group that later resets read.
			jpMain.add(getPainelFiltros(), BorderLayout.NORTH);
			jpMain.add(getPainelBotoes(), BorderLayout.CENTER);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.CENTER);
			setAlinhamento(0);
			setLayout(flw);
			add(jpMain);			
		}	
}

	@Override
	public void inicializaTela() {
		
		
	}


	/**
	 * On the first call builds the radio group inside a fresh panel; all three buttons share one
	 * listener, so any selection change reruns montarCampos, which reads the current selection.
	 */
	public JPanel getRadioTipoInscricao() {
		JPanel pnl = new JPanel();
		pnl.setOpaque(false);
		if (bbradio == null) {
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.LEFT);
			pnl.setLayout(flw);			
			nInscricao = getInscricao();
			nInscricao.setVisible(false);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
				
			// Selected before the listener is attached, so building the screen does not trigger
			// montarCampos.
			radioTodos.setSelected(true);
			ItemListener radioListener = new ItemListener() {
				
				public void itemStateChanged(ItemEvent e) {
					montarCampos(radioCNPJ, radioCPF, radioTodos);
				}
			};
			
			radioCNPJ.addItemListener(radioListener);
			radioCPF.addItemListener(radioListener);
			radioTodos.addItemListener(radioListener);
			
			opcradio.put("opc1", radioTodos);
			opcradio.put("opc2", radioCNPJ);
			opcradio.put("opc3", radioCPF);		
			bbradio = new BBJRadioButtonLabel("Tipo de Inscrição:", 1,
					opcradio);
			
			radioTodos.setToolTipText(getMensagem("MH013"));
			radioCNPJ.setToolTipText(getMensagem("MH013"));
			radioCPF.setToolTipText(getMensagem("MH013"));
			bbradio.setName("codigoTipoPessoa");
			
			pnl.add(bbradio);
		}
		return pnl;
	}
	
	/**
	 * Clearing happens only when enabling, so disabling would keep the typed values; montarCampos,
	 * its only caller, always passes true.
	 */
	private void ativarCampos(boolean value) {
		getNomeInicio().setEnabled(value);
		getNomeFim().setEnabled(value);
		getNomeParte().setEnabled(value);
		getDataInicio().setEnabled(value);
		getDataFim().setEnabled(value);
		if (value) {
			getNomeInicio().setText("");
			getNomeFim().setText("");
			getNomeParte().setText("");
			getDataInicio().limpar();
			getDataFim().limpar();
		}
	}
	
	/**
	 * Created once with the CNPJ mask and a long '#' pattern; every call, including the first one
	 * from getRadioTipoInscricao, makes it focusable and requests focus.
	 */
	public BBJMaskLabelGeral getInscricao() {
		if (nInscricao == null) {
			nInscricao = getPainelFactory().novoBBJMaskLabelGeral(null, BBJMask.TIPO_CNPJ, true, 1, 200, 10, "############################################");
			nInscricao.setName("numeroInscricao");
			nInscricao.setToolTipText(getMensagem("MH014"));
			
			nInscricao.getJtfCampo().addFocusListener(new FocusListener() {
				public void focusGained(FocusEvent e) {
					
				}
				// After padding, characters are stripped by UtilString.removerCaracteres and the
				// remaining length picks the validator.
				public void focusLost(FocusEvent e) {
					colocarZerosAEsquerda();
					
					String codigoDocumento = UtilString.removerCaracteres(nInscricao.getText());
					
					String mensagemErro = "Documento Inválido";
					boolean documentoValido = true;
					
					switch (codigoDocumento.length()) {
					case 11:
						documentoValido = UtilValidadorDeCPF.validar(codigoDocumento);
						mensagemErro = "CPF Inválido";
						break;
					case 14:
						documentoValido = UtilValidadorDeCNPJ.validar(codigoDocumento);
						mensagemErro = "CNPJ Inválido";
						break;
					// Any other length, including an empty field, is cleared silently, because
					// documentoValido stays true and no message is shown.
					default:
						nInscricao.getJtfCampo().clean();
						break;
					}
					
					// A failed check shows the message chosen for that length and clears the
					// field, so the invalid number does not remain after focus leaves.
					if (!documentoValido) {
						BBJPopupMensagem.exibirMensagem(mensagemErro);
						nInscricao.getJtfCampo().clean();
					}
				}
				
				/* Pads the typed number with leading zeros up to the size of a CPF or CNPJ */
				private void colocarZerosAEsquerda() {
					// Any exception from padding is swallowed, so the text stays as typed and
					// still goes through the length check that follows.
					try {
						// When neither CPF nor CNPJ is selected, the text is left unpadded.
						if (radioCPF.isSelected()) {
							nInscricao.getJtfCampo().setData(Util.strZero(UtilString.removerCaracteres(nInscricao.getJtfCampo().getText()),11));
						} else if (radioCNPJ.isSelected()) {
							nInscricao.getJtfCampo().setData(Util.strZero(UtilString.removerCaracteres(nInscricao.getJtfCampo().getText()),14));
						}
					} catch (Throwable t) {
					}
					
				}
			});
		}
		nInscricao.setFocusable(true);
		nInscricao.requestFocus();
		return nInscricao;
	}
	
	public JPanel getPainelFiltros() {
		// The constraints object is made on every call but is only used on the first one, when the
		// fixed 440 by 260 panel is laid out in six grid rows.
		GridBagConstraints gc = new GridBagConstraints();
		if (painelDados == null) {
			painelDados = new JPanel();
			Dimension dim = new Dimension(440, 260);
			painelDados.setPreferredSize(dim);
			painelDados.setMaximumSize(dim);
			painelDados.setMinimumSize(dim);
			painelDados.setSize(dim);
			painelDados.setBorder(BBJBordaOval
					.createOvalBorder("Opções do Filtro"));
			painelDados.setOpaque(false);
			painelDados.setLayout(new GridBagLayout());
			
			// One constraints object is reused for every add; GridBagLayout copies it on each add,
			// so each step only changes the fields that differ from the previous one.
			gc.insets = new Insets(2, 10, 5, 2);
			gc.anchor = GridBagConstraints.WEST;
			gc.weightx = .9;
			gc.fill = GridBagConstraints.NONE;
			
			gc.gridy = 0;
			gc.gridx = 0;
			painelDados.add(getRadioTipoInscricao(), gc);
			
			gc.gridy = 0;
			gc.gridx = 1;
			// Returns the instance already made in getRadioTipoInscricao and requests focus for it
			// again.
			painelDados.add(getInscricao(), gc);
			
			gc.gridy = 1;
			gc.gridx = 0;
			// Section labels span both columns; gridwidth is set back to 1 on the next row,
			// otherwise the fields after it would also span two columns.
			gc.gridwidth = 2;
			painelDados.add(getFiltroNome(), gc);
			
			gc.gridwidth = 1;
			gc.gridy = 2;
			gc.gridx = 0;
			painelDados.add(getNomeInicio(), gc);
			
			gc.gridy = 2;			
			gc.gridx = 1;
			painelDados.add(getNomeFim(), gc);			
			
			gc.gridy = 3;			
			gc.gridx = 0;
			// The partial-name field sits alone on row 3, under the start-name field.
			painelDados.add(getNomeParte(), gc);
		
			gc.gridy = 4;			
			gc.gridx = 0;
			gc.gridwidth = 2;
			painelDados.add(getFiltroOper(), gc);
			
			gc.gridwidth = 1;
			gc.gridy = 5;			
			gc.gridx = 0;
			painelDados.add(getDataInicio(), gc);
			
			gc.gridy = 5;			
			gc.gridx = 1;
			painelDados.add(getDataFim(), gc);
			
		}
		return painelDados;
	}

	/**
	 * Renderer the buttons panels
	 */
	public JPanel getPainelBotoes() {
		
		if (painelBotoes == null) {
			// Buttons are right-aligned in the order consult, clear, close.
			painelBotoes = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			painelBotoes.setLayout(flw);
			painelBotoes.add(getBotaoConsultar());
			painelBotoes.add(getBotaoLimpar());
			painelBotoes.add(getBotaoFechar());
			painelBotoes.setOpaque(false);
		}
		return painelBotoes;
	}
	
	/**
	 * Clears the filter fields
	 */
	
	protected void acaoBtnLimpar(boolean posicionarFoco) {		
		
		// Dates are cleared with setText(null) here, while doShow and ativarCampos use limpar();
		// the number field and the form settings are not touched directly.
		bbradio.setSelected(radioTodos);
		
		getNomeInicio().setText("");
		getNomeFim().setText("");		
		getNomeParte().setText("");
		getDataInicio().setText(null);
		getDataFim().setText(null);	
	}

	private BBJButton getBotaoLimpar() {
		if (btnLimpar == null) {
			btnLimpar = new BBJButton("LIMPAR");
			btnLimpar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acaoBtnLimpar(true);
				}
			});
		}
		return btnLimpar;
	}

	public BBJButton getBotaoConsultar() {
		if (botaoConsultar == null) {
			// The button gets its action from the action factory and its look from the button
			// factory; this view adds no listener of its own.
			ListarCadastroPessoaAction acao = getActionFactory().novoListarCadastroPessoaAction();
			botaoConsultar = getBotaoFactory().novoConsultar(acao);
		}
		return botaoConsultar;
	}
	
	public void posExecucaoListarCadastroPessoaAction() {
		// A null check comes before size() through short-circuit evaluation; a null or empty
		// collection shows message MP004 and the screen stays open.
		if (getListarCadastroPessoaForm().getColecaoPessoaTO2() == null
				|| getListarCadastroPessoaForm().getColecaoPessoaTO2().size() == 0) {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		} else {
			getContext().put("DECORATOR", getListarCadastroPessoaForm().getPessoaTODecorator());
			getContext().put("colecao",	getListarCadastroPessoaForm().getColecaoPessoaTO2());
			getContext().put("TOTALREGISTROS", getListarCadastroPessoaForm().getTotalDeRegistros());
			// Writes null over any ACAO value left in the reused context by an earlier query.
			getContext().put("ACAO", null);
			ViewController.getInstance().goToView("GACMANTERCADLISTA", getContext());
		}
		
	}

	public Map getContext() {
		if (context == null)
			context = new HashMap();
		return context;
	}

	public BBJButton getBotaoFechar() {
		if (botaoFechar == null) {
			botaoFechar = new BBJButton("FECHAR", true);
			ActionListener listener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					doClose(null);
				}

			};
			botaoFechar.addActionListener(listener);
		}

		return botaoFechar;
	}

	/**
	 * The buttons panel is built in the constructor, so a later call changes what getBotaoFechar
	 * returns but not the button already on screen; setPainelBotoes behaves the same way, because
	 * jpMain keeps the original panel.
	 */
	public void setBotaoVoltar(BBJButton botaoFechar) {
		this.botaoFechar = botaoFechar;
	}

	public void setPainelBotoes(JPanel painelBotoes) {
		this.painelBotoes = painelBotoes;
	}
	
	@Override
	public void doShow(Map context) {
		setVisible(true);
		
		dataInicio.limpar();
		dataFim.limpar();
		
		getNomeInicio().setText("");
		getNomeFim().setText("");
		getNomeParte().setText("");
		
		nInscricao.getJtfCampo().clean();
		nInscricao.setVisible(false);
		// The form is reset to ascending order by objPessoaTO.textoNome with no current page, then
		// person code 0 and type "0".
		getListarCadastroPessoaForm().setTipoOrdenacao("ASC");
		getListarCadastroPessoaForm().setNomeColunaOrdenada("objPessoaTO.textoNome");
		getListarCadastroPessoaForm().setPaginaAtual(null);
		radioTodos.requestFocus();
		radioTodos.setSelected(true);
		radioCNPJ.setSelected(false);
		radioCPF.setSelected(false);
		
		getListarCadastroPessoaForm().setCodigoPessoa(0);
		getListarCadastroPessoaForm().setCodigoTipoPessoa("0");
		
		bbradio.setSelected(radioTodos);
		bbradio.setSelected(0);
		
		montarCampos(radioCNPJ, radioCPF, radioTodos);
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
		
	}
	
	/**
	 * Each date field is created once with its own label and tooltip key; setDataFim or
	 * setDataInicio after construction does not change the panel, but doShow will then use the
	 * replacement.
	 */
	public BBJDateChooserLabel getDataFim() {
		if (dataFim == null) {
			dataFim = new BBJDateChooserLabel("Data Fim:", true, 1, 110, 10);
			dataFim.setName("dataFim");
			dataFim.setToolTipText(getMensagem("MH055"));
		}
		return dataFim;
	}
	
	public void setDataFim(BBJDateChooserLabel dataFim) {
		this.dataFim = dataFim;
	}
	
	public BBJDateChooserLabel getDataInicio() {
		if (dataInicio == null) {
			dataInicio = new BBJDateChooserLabel("Data Início:", true, 1, 110, 10);
			dataInicio.setName("dataInicio");
			dataInicio.setToolTipText(getMensagem("MH054"));
		}
		return dataInicio;
	}

	public void setDataInicio(BBJDateChooserLabel dataInicio) {
		this.dataInicio = dataInicio;
	}

	/**
	 * Section labels use bold Arial at size 12.
	 */
	public BBJLabel getFiltroNome() {
		if (FiltroNome == null) {
			FiltroNome = new BBJLabel("Filtro por faixa de nomes:");
			FiltroNome.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return FiltroNome;
	}
	
	public void setFiltroNome(BBJLabel filtroNome) {
		FiltroNome = filtroNome;
	}

	public BBJLabel getFiltroOper() {
		if (FiltroOper == null){
			FiltroOper = new BBJLabel("Filtro por Data da Última Operação:");
			FiltroOper.setFont(new Font("Arial", Font.BOLD, 12));
		}
		return FiltroOper;
	}

	public void setFiltroOper(BBJLabel filtroOper) {
		FiltroOper = filtroOper;
	}

	/**
	 * Entering this field disables and empties the partial-name field; focusLost turns it back on
	 * and replaces the text with the result of Util.substituirCaracteresEspeciais.
	 */
	public BBJTextLabel getNomeFim() {
		if (nomeFim == null) {
			nomeFim = new BBJTextLabel("até o Nome:", 50, true, 1, 150, 10);
			nomeFim.setName("nomeFim");
			nomeFim.setToolTipText(getMensagem("MH053"));
			nomeFim.getJtfCampo().addFocusListener(new FocusListener() {
				
				public void focusLost(FocusEvent e) {
					if (!e.getComponent().equals(getBotaoConsultar())) {
						getNomeParte().setEnabled(true);
					}
					nomeFim.getJtfCampo().setText(Util.substituirCaracteresEspeciais(nomeFim.getText()));
				}
				
				public void focusGained(FocusEvent e) {
					getNomeParte().setEnabled(false);
					getNomeParte().setText("");
				}
			});
		}
		return nomeFim;
	}
	
	public void setNomeFim(BBJTextLabel nomeFim) {
		this.nomeFim = nomeFim;
	}
	
	/**
	 * Works like getNomeFim: the start and end fields both lock out the partial-name field while
	 * one of them has focus.
	 */
	public BBJTextLabel getNomeInicio() {
		if (nomeInicio == null) {
			nomeInicio = new BBJTextLabel("do Nome:", 50, true, 1, 150, 10);
			nomeInicio.setName("nomeInicio");			
			nomeInicio.setToolTipText(getMensagem("MH052"));
			nomeInicio.getJtfCampo().addFocusListener(new FocusListener() {
				
				public void focusLost(FocusEvent e) {
					if (!e.getComponent().equals(getBotaoConsultar())) {
						getNomeParte().setEnabled(true);
					}
					nomeInicio.getJtfCampo().setText(Util.substituirCaracteresEspeciais(nomeInicio.getText()));
				}
				
				public void focusGained(FocusEvent e) {
					getNomeParte().setEnabled(false);
					getNomeParte().setText("");					
				}
			});
		
		}
		return nomeInicio;
	}

	public void setNomeInicio(BBJTextLabel nomeInicio) {
		this.nomeInicio = nomeInicio;
	}

	/**
	 * Mirror of the range fields: while this has focus, both range fields are disabled.
	 */
	public BBJTextLabel getNomeParte() {
		if (nomeParte == null) {
			nomeParte = new BBJTextLabel("parte do Nome:", 50, true, 1, 150, 10);
			nomeParte.setName("nomeParte");
			nomeParte.setToolTipText(getMensagem("MH117"));
			nomeParte.getJtfCampo().addFocusListener(new FocusListener() {
				
				public void focusLost(FocusEvent e) {
					// Leaving this field for any control re-enables the name-range fields, as
					// leaving those re-enables this one; entering either side empties the other.
					getNomeInicio().setEnabled(true);
					getNomeFim().setEnabled(true);
					nomeParte.getJtfCampo().setText(Util.substituirCaracteresEspeciais(nomeParte.getText()));
				}
				
				public void focusGained(FocusEvent e) {
					getNomeInicio().setEnabled(false);
					getNomeFim().setEnabled(false);	
					getNomeInicio().setText("");
					getNomeFim().setText("");
				}
			});
		}
		return nomeParte;
	}
	
	public void setNomeParte(BBJTextLabel nomeParte) {
		this.nomeParte = nomeParte;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return super.getFormFactory().novoListarCadastroPessoaForm();
	}

	protected ListarCadastroPessoaForm getListarCadastroPessoaForm() {
		return (ListarCadastroPessoaForm) getForm();
	}
	
	private void montarCampos(BBJRadioButton radioCNPJ, BBJRadioButton radioCPF, BBJRadioButton radioTodos) {
		nInscricao.setVisible(false);
		nInscricao.getJtfCampo().clean();
		if (radioCNPJ.isSelected()) {
			nInscricao.setMascara(BBJMask.TIPO_CNPJ);					
			nInscricao.requestFocus();
			nInscricao.setVisible(true);
			ativarCampos(true);
		} else if (radioCPF.isSelected()) {
			nInscricao.setMascara(BBJMask.TIPO_CPF);					
			nInscricao.requestFocus();
			nInscricao.setVisible(true);
			ativarCampos(true);
		} else if (radioTodos.isSelected()) {
			nInscricao.setMascara(0);
			ativarCampos(true);
		}
	}
}
