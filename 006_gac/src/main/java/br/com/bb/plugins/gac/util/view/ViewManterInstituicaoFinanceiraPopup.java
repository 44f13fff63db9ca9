/*
 * A Swing popup for including, editing or excluding a financial institution record: the code, the
 * name, a COMPE/ISPB transfer type and a payment-account flag. The constructor builds and lays out
 * the widgets, which are created lazily by their getters. doShow then reads the operation from the
 * shared context map, picks the matching action from the action factory, fills or clears the
 * fields and hands that action to the confirm button. The posExecucao methods read the form's
 * message, show a popup and close the dialog. The COMPE/ISPB choice sets the code field's maximum
 * length and the width it is padded to when it loses focus.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.ManterInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.factory.PainelFactory;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectInstituicaoFinanceira;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPanel;

/**
 * Although the class is registered as a FocusListener, its own focus methods do nothing; the code
 * field's padding is done by a separate anonymous listener.
 */
@SuppressWarnings("serial")
public class ViewManterInstituicaoFinanceiraPopup extends BBJFormPopup implements FocusListener {

    /**
     * Identificador do botão salvar.
     */
    private BBJButton bntSalvar = null;

    /**
     * Identificador do botão fechar.
     */
    private BBJButton bntFechar = null;

    /**
     * jpMain: JPanel.
     */
    private javax.swing.JPanel jpMain = null;
    
    /**
     * Institution code field; editable only when including.
     */
    private BBJTextLabel bbjtlCodigoBanco = null;

    /**
     * Institution name field; disabled when excluding.
     */
    private BBJTextLabel bbjtlNomeBanco = null;

    /**
     * Caller's map, kept by reference; holds "ACAO" (an Integer operation) and "to" (the record to
     * show), and is cleared by the close button.
     */
    private Map context = null;

    /**
     * Radio group whose options are keyed "0" (COMPE) and "1" (ISPB).
     */
    private BBJRadioButtonLabel radioTipoInstituicaoFinanceira;
    private BBJRadioButton tipoInstituicaoCompe;
    private BBJRadioButton tipoInstituicaoIspb;
    /**
     * Written by permitirInclusaoIspb and read only through isPermiteInclusaoIspb.
     */
    private boolean permiteInclusaoIspb;
    private BBJCheckBoxLabel checkContaPagamento = null;
    /**
     * Backing map for the payment checkbox, shared with BBJCheckBoxLabel; its only key is "1".
     */
    private TreeMap<String, BBJCheckBox> opcoesCheck = new TreeMap<String, BBJCheckBox>();

    /**
     * Construtor do popup de manutenção de instituição financeira.
     *
     * @param owner
     * @throws java.awt.HeadlessException
     */
    public ViewManterInstituicaoFinanceiraPopup(Frame owner) throws HeadlessException {
        super(owner);
        setTitulo("Instituição Financeira");
        setTitulointerno("Dados da Instituição Financeira");
        setBorder();
        setSize(400, 300);
        Centralizar();
        setResizable(false);
        // initComponents runs last, after the dialog's size and frame are set, so the panel is
        // added to a configured content pane.
        initComponents();
    }

    /**
     * Executa a apresentação da tela.
     */
    public void doShow(Map context) {
        this.setContext(context);
        // Only services PAG and EMP keep the transfer-type radio enabled; for any other service it
        // is disabled and stays on COMPE, which is selected when it is built.
        if (getPluginControladorDeAcesso().getServico().equals("PAG")
                || getPluginControladorDeAcesso().getServico().equals("EMP")) {
	        this.permitirInclusaoIspb(true);
        } else {
            this.getBbjrbTipoInstituicao().setEnabled(false);
        }

        PluginActionAbstrato acao = null;
        // "ACAO" must be present; a null Integer makes intValue throw. A value matching none of
        // the three constants leaves acao null, and that null is passed to the confirm button.
        Integer acaoContexto = (Integer) context.get("ACAO");
        if (acaoContexto.intValue() == Constants.INCLUIR) {
            getBbjtlCodigoBanco().setText("");
            getBbjtlNomeBanco().setText("");
            // A new record starts with the payment-account box unchecked.
            this.getBBJCheckContaPagamento().getOpcoesCheck().get("1").setSelected(false);
            
            acao = this.getActionFactory().novoIncluirInstituicaoFinanceiraAction();
            getBbjtlCodigoBanco().requestFocus();
        } else if (acaoContexto.intValue() == Constants.EDITAR) {
            acao = this.getActionFactory().novoEditarInstituicaoFinanceiraAction();
            // Edit and exclude both copy the record under "to" into the fields before the dialog
            // is shown.
            this.preencheTelaComTODoContexto();
            getBbjtlNomeBanco().requestFocus();
        } else if (acaoContexto.intValue() == Constants.EXCLUIR) {
            acao = this.getActionFactory().novoExcluirInsituicaoFinanceiraAction();
            this.preencheTelaComTODoContexto();
        }

        getBntSalvar().setAcao(acao);
        // For example, EDITAR gives a disabled code field and an enabled name field, while EXCLUIR
        // disables both.
        getBbjtlCodigoBanco().setEnabled(acaoContexto.intValue() == Constants.INCLUIR);
        getBbjtlNomeBanco().setEnabled(acaoContexto.intValue() != Constants.EXCLUIR);

        // The parent's doShow is called last so the fields and the action are ready before
        // display.
        super.doShow(context);
    }

    private void preencheTelaComTODoContexto() {
        Object obj = this.getContext().get("to");
        // If "to" is missing or has another type, the fields keep whatever text they already had.
        if (obj instanceof IObjectInstituicaoFinanceira) {
            IObjectInstituicaoFinanceira iobj = (IObjectInstituicaoFinanceira) obj;
            getBbjtlCodigoBanco().setText(String.valueOf(iobj.getCodigoInstituicaoFinanceira()));
            getBbjtlNomeBanco().setText(iobj.getTextoNomeInstituicaoFinanceira());
            // Checked only when the record's payment marker equals COD_INSTITUICAO_PAGAMENTO.
            this.getBBJCheckContaPagamento().getOpcoesCheck().get("1").setSelected(
                    InstituicaoFinanceiraTO.COD_INSTITUICAO_PAGAMENTO.equals(iobj.getInstituicaoPagamento()));
        }
    }

    /**
     * Método para iniciar os componentes da tela.
     */
    private void initComponents() {
        // Guard so the panel is built and added only once.
        if (this.jpMain == null) {
            this.jpMain = new javax.swing.JPanel();
            this.jpMain.setOpaque(false);

            this.jpMain.setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;
            // Row 0 holds the radio group, row 1 the checkbox with a 150-pixel left inset, row 2
            // the code and row 3 the name.
            gbc.insets = new Insets(2,3,3,3);
            gbc.anchor = GridBagConstraints.WEST;
            jpMain.add(this.getBbjrbTipoInstituicao(),gbc); 

            gbc.weightx = 0.99;
            gbc.gridy++;
            gbc.insets = new Insets(2,150,3,3);
            jpMain.add(this.getBBJCheckContaPagamento(),gbc);
            
            // Restores the normal left inset changed for the checkbox row.
            gbc.insets = new Insets(2,3,3,3);
            gbc.weightx = 0.99;
            gbc.gridy++;
            jpMain.add(this.getBbjtlCodigoBanco(),gbc);

            gbc.weightx = 0.99;
            gbc.gridy++;
            jpMain.add(this.getBbjtlNomeBanco(),gbc);
            
            this.getContentPanel().add(this.jpMain);

            adicionaBotoes();
            this.permitirInclusaoIspb(true);
            
        }
    }

    /**
     * Adiciona os botões do componente aos seus devidos lugares.
     */
    private void adicionaBotoes() {
        // Clearing first keeps the bar from holding duplicate buttons if this is run again.
        this.getBarraBotoes().removeAll();
        this.getBarraBotoes().add(this.getBntSalvar());
        this.getBarraBotoes().add(this.getBntFechar());
        this.getBarraBotoes().updateUI();
    }

    /**
     * Retorna o botão fechar.
     */
    protected BBJButton getBntFechar() {
        if (this.bntFechar == null) {
            this.bntFechar = new BBJButton("FECHAR", true);

            ActionListener bntListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Clears the caller's own map, since the context is stored by reference.
                    getContext().clear();
                    ClosePopup();
                }
            };
            this.bntFechar.addActionListener(bntListener);
        }
        return this.bntFechar;
    }

    /**
     * Retorna o botão salvar.
     */
    protected BBJButton getBntSalvar() {
        if (this.bntSalvar == null) {
            // Created with no action; doShow supplies the one for the current operation.
            this.bntSalvar = this.getBotaoFactory().novoConfirmar(null);
        }
        return this.bntSalvar;
    }

    /**
     * Metodo executado após a ação de incluir instituição financeira.
     */
    public void posExecucaoIncluirInstituicaoFinanceiraAction() {
        ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) this.getForm();
        // When form.getMensagem() passes UtilObjeto.isReferencia, it is shown as an error and the
        // dialog stays open with focus back on the code. Otherwise the fields are cleared and
        // MP001 is shown before closing.
        if (UtilObjeto.isReferencia(form.getMensagem())) {
            BBJPopupMensagem.exibirMensagem(form.getMensagem());
            getBbjtlCodigoBanco().requestFocus();
        } else {
            getBbjtlCodigoBanco().setText("");
            getBbjtlNomeBanco().setText("");
            BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem("MP001"));
            ClosePopup();
        }
    }

    /**
     * Metodo executado após a ação de editar instituição financeira.
     */
    public void posExecucaoEditarInstituicaoFinanceiraAction() {
        // Always shows MP002 and closes, without looking at the form's message.
        BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem("MP002"));
        ClosePopup();
    }

    /**
     * Metodo executado após a ação de excluir instituição financeira.
     */
    public void posExecucaoExcluirInsituicaoFinanceiraAction() {
        ManterInstituicaoFinanceiraForm form = (ManterInstituicaoFinanceiraForm) this.getForm();

        // Either branch closes the dialog; only the message differs: MP003 when there is no form
        // message, the form message otherwise.
        if (!UtilObjeto.isReferencia(form.getMensagem())) {
            BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem("MP003"));
            ClosePopup();
        } else {
            BBJPopupMensagem.exibirMensagem(form.getMensagem());
            ClosePopup();
        }
    }

    /**
     * (não-Javadoc)
     *
     * @see PluginFormAbstrato#novoForm()
     */
    protected PluginFormAbstrato novoForm() {
        return this.getFormFactory().novoManterInstituicaoFinanceiraForm();
    }
    
    protected BBJTextLabel getBbjtlCodigoBanco() {
        if (!this.isReferencia(bbjtlCodigoBanco)) {
        	bbjtlCodigoBanco = this.getPainelFactory().novoBBJTextLabelTituloLateral("Código da Instituição:",
                    3, 150, 80, 1);
        	bbjtlCodigoBanco.setName("codigoInstituicaoFinanceira");
        	bbjtlCodigoBanco.getJtfCampo().setMinimumSize(new Dimension(80, 19));
            // Evaluated once, when the field is first built during construction, using the title
            // at that moment.
            if (getTitulo().equals("EDITAR") || getTitulo().equals("EXCLUIR")) {
            	bbjtlCodigoBanco.getJtfCampo().setEditable(false);
            } else {
            	bbjtlCodigoBanco.setToolTipText(this.getMensagem("MH001"));
            }
            
            bbjtlCodigoBanco.getJtfCampo().addFocusListener(new java.awt.event.FocusListener() {
			     public void focusLost(FocusEvent e) {
			     	try {
				    	 // The width comes from getTamanhoCodigoInstituicao: 3 with COMPE
				    	 // selected, 8 with ISPB. The text goes through
				    	 // UtilString.removerCaracteres and is then passed to Util.strZero with
				    	 // that width.
				    	 bbjtlCodigoBanco.getJtfCampo().setText(Util.strZero(UtilString.removerCaracteres(bbjtlCodigoBanco.getJtfCampo().getText()), getTamanhoCodigoInstituicao()));
				     } catch (Throwable t){
				    	 // On any Throwable the typed text is left as it was.
				    	 bbjtlCodigoBanco.getJtfCampo().setText(bbjtlCodigoBanco.getJtfCampo().getText());
				     }
			     }
			     public void focusGained(FocusEvent e) {
			     }
		    });
        }
        return bbjtlCodigoBanco;
    }
    
    /* (não-Javadoc)
    * @return
    * @see br.com.bb.plugins.gac.factory.Factory#getPainelFactory()
    */
    protected PainelFactory getPainelFactory() {
        // Every call returns the factory's shared instance.
        return PainelFactory.getInstancia();
    }

    protected BBJTextLabel getBbjtlNomeBanco() {
        if (this.bbjtlNomeBanco == null) {
        	bbjtlNomeBanco = this.getPainelFactory().novoBBJTextLabelTituloLateral("Nome da Instituição:",
                    30, 150, 170, 2);
           	bbjtlNomeBanco.setName("textoNomeInstituicaoFinanceira");
            bbjtlNomeBanco.getJtfCampo().setMinimumSize(new Dimension(170, 19));
            // Unlike the code field, the name is locked only for the title "EXCLUIR".
            if (getTitulo().equals("EXCLUIR")) {
            	bbjtlNomeBanco.getJtfCampo().setEditable(false);
            } else {
            	bbjtlNomeBanco.setToolTipText(this.getMensagem("MH002"));
            	bbjtlNomeBanco.getJtfCampo().selectAll();
            }
        }
        return bbjtlNomeBanco;
    }
    public BBJRadioButton getTipoInstituicaoCompe() {
    	if(this.tipoInstituicaoCompe == null) {
    		tipoInstituicaoCompe = new BBJRadioButton("COMPE");
    		// Codes 0 and 1 match the "0" and "1" keys used in getBbjrbTipoInstituicao.
    		tipoInstituicaoCompe.setCodigo(0);
    		tipoInstituicaoCompe.setName("tipoInstituicaoCompe");
        }
    	return tipoInstituicaoCompe;
    }

    public BBJRadioButton getTipoInstituicaoIspb() {
    	if(this.tipoInstituicaoIspb == null) {
    		tipoInstituicaoIspb = new BBJRadioButton("ISPB");
    		tipoInstituicaoIspb.setCodigo(1);
    		tipoInstituicaoIspb.setName("tipoInstituicaoIspb");
        }
    	return tipoInstituicaoIspb;
    }
    
    public BBJRadioButtonLabel getBbjrbTipoInstituicao() {
    	if(this.radioTipoInstituicaoFinanceira == null) {
    		Map<String,BBJRadioButton> opcoesRadio = new HashMap<String,BBJRadioButton>();

    		opcoesRadio.put("0", getTipoInstituicaoCompe());
    		opcoesRadio.put("1", getTipoInstituicaoIspb());
    		
    		// Built disabled with index 0 (COMPE) selected; it is enabled later only through
    		// permitirInclusaoIspb(true).
    		radioTipoInstituicaoFinanceira = new BBJRadioButtonLabel("Transferência de recursos:", 0, opcoesRadio);
    		radioTipoInstituicaoFinanceira.setEnabled(false);
    		radioTipoInstituicaoFinanceira.setToolTipText("Informe o Tipo da Instituição Financeira");
    		radioTipoInstituicaoFinanceira.loadRadios();
    		radioTipoInstituicaoFinanceira.setSelected(0);
    		radioTipoInstituicaoFinanceira.setName("tipoInstituicaoFinanceira");
        }
    	return radioTipoInstituicaoFinanceira;
    }

    private void permitirInclusaoIspb(boolean permitir){
    	this.setPermiteInclusaoIspb(permitir);
    	if(permitir) {
    		radioTipoInstituicaoFinanceira.setEnabled(permitir);
    		// Each call with true registers another listener. Switching type changes the code's
    		// maximum length and empties the code, so a 3-digit COMPE code is never kept as an
    		// ISPB value.
    		radioTipoInstituicaoFinanceira.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {
    				   
        			if(radioTipoInstituicaoFinanceira.getSelected() == getTipoInstituicaoCompe()) {
        				/**
        				 * Então deverá ser informado apenas 3 dígitos
        				 */
        				getBbjtlCodigoBanco().getJtfCampo().setMaxChar(3);
        				getBbjtlCodigoBanco().getJtfCampo().setText("");
        			} else if(radioTipoInstituicaoFinanceira.getSelected() == getTipoInstituicaoIspb()) {
        				/**
        				 * Então deverá ser informado apenas 8 dígitos
        				 */
            			getBbjtlCodigoBanco().getJtfCampo().setMaxChar(8);
            			getBbjtlCodigoBanco().getJtfCampo().setText("");
        			}
    			}
        	});
    	} else {
    		radioTipoInstituicaoFinanceira.setEnabled(false);
    	}
    }

    /**
     * @return the context
     */
    public Map getContext() {
        return this.context;
    }

    /**
     * @param context the context to set
     */
    public void setContext(Map context) {
        this.context = context;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
    	// A null owner lets the dialog be opened on its own, without a parent frame.
    	ViewManterInstituicaoFinanceiraPopup pop = new ViewManterInstituicaoFinanceiraPopup(null);
    	pop.setVisible(true);
    }

	/**
	 * @return the permiteInclusaoIspb
	 */
	public boolean isPermiteInclusaoIspb() {
		return permiteInclusaoIspb;
	}

	/**
	 * @param permiteInclusaoIspb the permiteInclusaoIspb to set
	 */
	public void setPermiteInclusaoIspb(boolean permiteInclusaoIspb) {
		this.permiteInclusaoIspb = permiteInclusaoIspb;
	}
	
	/**
	 * Defaults to the 3-digit COMPE width; 8 applies only when ISPB is the selected radio.
	 */
	private int getTamanhoCodigoInstituicao() {
		int i = 3;
		if (getBbjrbTipoInstituicao().getSelected() == getTipoInstituicaoIspb()) {
			i = 8;
		}
		return i;
	}

    /**
     * Kept empty; the code field's padding is handled by its own listener.
     */
    public void focusGained(FocusEvent event) {
        // Nada deve ser feito para o foco ganho
    }

    public void focusLost(FocusEvent event) {
        // Nada deve ser feito para o foco perdido
    }
    
    public BBJCheckBoxLabel getBBJCheckContaPagamento() {
        if (checkContaPagamento == null) {
            BBJCheckBox ck = new BBJCheckBox("Conta Pagamento (não possui agência)");
            ck.setName("instituicaoPagamento");
            // Stored under "1", the key that doShow and preencheTelaComTODoContexto use to look up
            // this checkbox.
            opcoesCheck.put("1", ck);
            checkContaPagamento = new BBJCheckBoxLabel("", 0, opcoesCheck);
            checkContaPagamento.getOpcoesCheck().get("1").addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // An alert is shown only when the box becomes checked; unchecking shows
                    // nothing.
                    if (e.getStateChange() == ItemEvent.SELECTED) {
                        BBJPopupMensagem.exibirMensagemAlerta("Atenção! Banco Conta Pagamento não possui agência vinculada.");
                    }
                }

            });
        }
        return checkContaPagamento;
    }    

}
