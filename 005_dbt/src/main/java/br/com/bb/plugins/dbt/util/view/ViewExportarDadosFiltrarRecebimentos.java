/*
 * Builds a Swing internal frame that collects filters for exporting debit receipt data, then
 * offers Consultar and Voltar buttons. Nearly every component is created lazily by its getter, and
 * initComponents assembles the screen once through getPnlPrincipal, getPnlDados and the row panels
 * before loading the convenio, situation and agency combos. Two listeners tie fields together:
 * picking a convenio reloads the group combo, and picking an inscription type changes the mask on
 * the inscription field. doShow clears the form and text fields on each showing, and
 * preExecucaoConsultarDadosDeExportacaAction copies export settings from the previous form into
 * this one.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConsultarDadosDeExportacaAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view.ViewGerenciarRecebimentosConsultar;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoLabel;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxInstituicaoFinanceiraLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ViewExportarDadosFiltrarRecebimentos extends DBTBasicInternalFrame {
    
    private BBJRadioButtonLabel tipo;
    private BBJComboBoxConvenioLabel cmbConvenio;
    private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo;
    private BBJComboBoxSituacaoLabel cmbSituacao;
    
    private BBJMaskLabelCPFCNPJ txtInscricao;
    private BBJTextLabel txtIdentificacao;
    private BBJTextLabel txtNome;
    private BBJComboBoxInstituicaoFinanceiraLabel cmbAgencia;
    private BBJMaskLabelConta txtConta;
    private BBJDateChooserLabel txtDataInicial;
    private BBJDateChooserLabel txtDataFinal;
    private BBJDateChooserLabel txtDataRemessa;
    private BBJMaskLabelMonetario txtValorInicial;
    private BBJMaskLabelMonetario txtValorFinal;
    private BBJTextLabel txtBanco;
    private BBJMaskLabel sigla;

    private BBJButton btnConsultar;
    private BBJButton btnVoltar;

    private JPanel pnlDados;
    private JPanel pnlBancoAgenciaConta;
    private JPanel pnlDatas;
    private JPanel pnlValores;
    private JPanel pnlDataRemessa; 
    private JPanel pnlTipo;
    private JPanel pnlBotoes;
    private JPanel pnlPrincipal;
	/**
	 * Raw map holding the screen context; getContext creates an empty HashMap when it is null, so
	 * that getter never returns null.
	 */
	private Map context;
    
    public ViewExportarDadosFiltrarRecebimentos() {
        super("Gerenciar Lançamentos - Consultar", false, false);  
        initComponents();
    }
       
       
    /**
     * The combos are loaded only after getPnlPrincipal has built them, so getCmbConvenio has
     * already attached its listener, and any action event fired while the convenio combo loads
     * also refills the group combo.
     */
    private void initComponents() {
               
        setLayout(getLayoutFactory().novoBorderLayout());
        this.add(getPnlPrincipal(), BorderLayout.NORTH);
        
        this.setVisible(true);
        this.setBackground(Color.white);
        
        this.getCmbConvenio().getComboBoxConvenio().carregarComFiltro();
        this.getCmbSituacao().getComboBoxSituacao().carregar();
        // The agency list is loaded with the fixed filter argument "1".
        getCmbAgencia().getComboBoxInstituicaoFinanceira().carregarAgenciaComFiltro("1");
    }
    
    /**
     * Runs on each showing: super.doShow receives the context first, and only then is the form set
     * to null. The text, date and value fields are cleared. The combos, the type radio, the
     * inscription field and the sigla keep whatever they held before.
     */
    public void doShow(Map context) {
    	this.setVisible(true);
        super.doShow(context);
        this.setForm(null);
        
      
        getTxtIdentificacao().setText("");
        getTxtNome().setText("");
        getTxtConta().setText("");

        getTxtDataInicial().setText(null);
        getTxtDataFinal().setText(null);
        getTxtDataRemessa().setText(null);
        getTxtValorInicial().setText("");
        getTxtValorFinal().setText("");


        // Focus starts on the convenio combo, the first row of the data panel.
        this.getCmbConvenio().requestFocus();
        
    }
    
    /**
     * Builds a new right-aligned panel on every call, but the buttons are cached, so the shown
     * code calls it only once, inside getPnlPrincipal's one-time branch.
     */
    private JPanel getPnlBotoes() {
        pnlBotoes = new JPanel();
        pnlBotoes.setLayout(getLayoutFactory().novoFlowLayout(FlowLayout.RIGHT));
        pnlBotoes.add(getBtnConsultar());
        pnlBotoes.add(getBtnVoltar());
        pnlBotoes.setOpaque(false);
        return pnlBotoes;
    }
    
    /**
     * Lazily creates the query button and hands a new ConsultarDadosDeExportacaAction to the
     * button factory, which wires the button to that action.
     */
    public BBJButton getBtnConsultar() {
        if (btnConsultar == null) {
            ConsultarDadosDeExportacaAction action = new ConsultarDadosDeExportacaAction();
            btnConsultar = getBotaoFactory().novoConsultar(action);
        }
        return btnConsultar;
    }
    
	public Map getContext() {
		if (this.context == null)
			this.context = new HashMap();
		return this.context;
	}

	/**
	 * Accepts null; the next getContext call then replaces it with a fresh empty map.
	 */
	public void setContext(Map context) {
		this.context = context;
	}
    
    public BBJButton getBtnVoltar() {
        if (btnVoltar == null) {
            btnVoltar = getBotaoFactory().novoVoltar();
            // Fixes the back button's preferred size at 70 by 17 pixels.
            btnVoltar.setPreferredSize(getLayoutFactory().novoDimension(70,17));
        }
        return btnVoltar;
    }
    
    /**
     * Closing hook: once the close action has run, the frame is closed with a null context.
     */
    @Override
    public void posExecucaoFecharAction() {
    	doClose(null);
    	
    }

    public BBJComboBoxInstituicaoFinanceiraLabel getCmbAgencia() {
        // Lazy creation, repeated only while isReferencia reports no component. The width
        // arguments 200 and 40 size the agency combo to fit between the bank and account fields.
        if (!isReferencia(cmbAgencia)) {
            cmbAgencia = new BBJComboBoxInstituicaoFinanceiraLabel("Agência: ", false, 0, 200, 40);
            cmbAgencia.setToolTipText(getMensagem("MH087"));        
            cmbAgencia.setName("agenciaInstituicaoFinanceiraTO");
        }        
        return cmbAgencia;
    }
    
    public BBJComboBoxConvenioLabel getCmbConvenio() {
        if (!isReferencia(cmbConvenio)) {
            cmbConvenio = new BBJComboBoxConvenioLabel("Convênio:", false, 0, 400, 130);
            cmbConvenio.setName("convenioTO");
            cmbConvenio.setToolTipText(getMensagem("MH049"));
            // Each action event on the convenio combo, including ones fired by programmatic
            // loading, triggers a reload of the group combo.
            cmbConvenio.getComboBoxConvenio().addActionListener(new ActionListener() {
               	public void actionPerformed(ActionEvent e) {
            		preencherComboGrupoComConvenioSelecionada();
            	}	
            });
        }
        return cmbConvenio;
    }
    
    /**
     * With no convenio selected, the group combo is emptied. Otherwise it is loaded with the
     * groups filtered by the selected convenio's numeroConvenio, so the two combos stay
     * consistent.
     */
    protected void preencherComboGrupoComConvenioSelecionada() {    	
    	if(getCmbConvenio().getSelectedItem() == null){    
    		getCmbGrupo().getComboBoxGrupoCliente().removeAllItems();
    	}else{ 	
    		getCmbGrupo().getComboBoxGrupoCliente().carregarComFiltro(getCmbConvenio().getSelectedItem().getId().getNumeroConvenio());
    	}
    }
    
    @SuppressWarnings("unchecked")
    public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {
        if (!isReferencia(cmbGrupo)) {
            cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>("Grupo:", false, 0, 400, 130);
            cmbGrupo.setToolTipText(getMensagem("MH079"));
            cmbGrupo.setName("grupoClienteRecebimentoTO");
        }
        return cmbGrupo;
    }
    
    public BBJComboBoxSituacaoLabel getCmbSituacao() {
        if (!isReferencia(cmbSituacao)) {
            cmbSituacao = new BBJComboBoxSituacaoLabel("Situação:", false, 0, 400, 130);
            cmbSituacao.setName("situacaoRecebimentoTO");
            cmbSituacao.setToolTipText(getMensagem("MH092"));

            
        }
        return cmbSituacao;
    }
    
    /**
     * Lays the form out in a GridBagLayout with gridx always 0. One GridBagConstraints is reused,
     * so weightx 0.9, the 3-pixel insets and BOTH fill carry into every row. Rows 0 to 3 span 4
     * columns, rows 4 and 5 span 3, and from row 6 onward gridwidth stays 1. Rows 6 to 8 add the
     * bank/agency/account, dates and values panels, row 9 the remittance date, and row 10 the
     * sigla.
     */
    public JPanel getPnlDados() {
        if (pnlDados == null) {
            pnlDados = getPainelFactory().novoJPainel();   	
            pnlDados.setLayout(getLayoutFactory().novoGridBagLayout());
            pnlDados.setBorder(BBJBordaOval.createOvalBorder("", 15));

            GridBagConstraints gc = getLayoutFactory().novoGridBagConstraints();
            gc.gridx = 0;
            gc.gridy = 0;
            gc.weightx = 0.9;
            gc.insets = getLayoutFactory().novoInsets(3, 3, 3, 3);
            gc.fill = GridBagConstraints.BOTH;
            // A gridwidth of 4 lets the combos and the type panel stretch across the full row.
            gc.gridwidth = 4;  
            pnlDados.add(getCmbConvenio(), gc);
            
            gc.gridy = 1;
            pnlDados.add(getCmbGrupo(), gc);           

            gc.gridy = 2;
            pnlDados.add(getCmbSituacao(), gc);                    
            
            gc.gridy = 3;
            pnlDados.add(getPnlTipo(), gc);
            
            gc.gridx = 0;       
            gc.gridy = 4;
            gc.gridwidth = 3;
            pnlDados.add(getTxtIdentificacao(), gc);
           
            gc.gridy = 5;            
            pnlDados.add(getTxtNome(), gc);
            
            gc.gridy = 6;            
            // Once gridwidth is reset to 1 here, it is never raised again, so every later row (6
            // to 10) occupies a single column.
            gc.gridwidth = 1;
            pnlDados.add(getPnlBancoAgenciaConta(), gc);
            
            gc.gridy = 7;
            pnlDados.add(getPnlDatas(), gc);
            
            gc.gridy = 8;
            pnlDados.add(getPnlValores(), gc);
            
            gc.gridx = 0;
            gc.gridy = 9;
            pnlDados.add(getPnlDataRemessa(), gc);
                
            gc.gridy = 10;
            pnlDados.add(getSigla(), gc);   
            
            pnlDados.setOpaque(false);
        }
        return pnlDados;
    }
    
    /**
     * Consults UtilIdentificadorProprio on every call. If the session's identifier changed, the
     * existing sigla component is updated in place. Otherwise the component is created once with
     * arguments 0, 222 and 222 and named "identificadorProprio".
     */
    public BBJMaskLabel getSigla() {
        if (UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(sigla)) {
            UtilIdentificadorProprio.getInstancia().altera(sigla);
        } else {
            if (!isReferencia(sigla)) {
                sigla = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(0, 222, 222);
                sigla.setName("identificadorProprio");
            }
        }
        return sigla;
    }
    
    /**
     * Strips leading '0' characters one at a time. For example, "00120" becomes "120", "000"
     * becomes the empty string, and null is returned unchanged.
     */
    public static String retiraZerosAEsquerda(String s) {
    	while(s!=null && s.length()>0 && s.charAt(0)== '0')
    		s = s.substring(1);
    	return s;
    }
    
    public BBJMaskLabelConta getTxtConta() {
        if (!isReferencia(txtConta)) {
            // The account mask is built with length 12; the remaining numeric arguments are passed
            // through to the component unchanged.
            txtConta = new BBJMaskLabelConta(12, true, 0, 50, 10);
            txtConta.setName("codigoContaCorrente");
            txtConta.setToolTipText(getMensagem("MH089"));
        }
        return txtConta;
    }
    
    public BBJDateChooserLabel getTxtDataInicial() {
        if (!isReferencia(txtDataInicial)) {
            txtDataInicial = new BBJDateChooserLabel("", true, 0, 110, 0);
            txtDataInicial.setName("dataInicial");
            txtDataInicial.setToolTipText(getMensagem("MH054"));
        }
        return txtDataInicial;
    }
    
    public BBJDateChooserLabel getTxtDataFinal() {
        if (!isReferencia(txtDataFinal)) {
            // The label "a" sits between the initial and final date pickers, so the two read as a
            // range.
            txtDataFinal = new BBJDateChooserLabel("a", true, 0, 110, 20);

            txtDataFinal.setToolTipText(getMensagem("MH055"));
            txtDataFinal.setName("dataFinal");
        }
        return txtDataFinal;
    }
    
    public BBJDateChooserLabel getTxtDataRemessa() {
        if (!isReferencia(txtDataRemessa)) {
            txtDataRemessa = new BBJDateChooserLabel("", true, 0, 110, 0);
            txtDataRemessa.setName("dataRemessa");
            txtDataRemessa.setToolTipText(getMensagem("MH095"));
            // The remittance date is cleared as soon as it is created, so it starts out empty
            // before any doShow.
            txtDataRemessa.limpar();
        }
        return txtDataRemessa;
    }
      
    /**
     * Replaces the remittance date component that the getter returns. If getPnlDataRemessa has
     * already been built, its panel still holds the component placed there earlier.
     */
    protected void setDataRemessa(BBJDateChooserLabel txtDataRemessa) {
        this.txtDataRemessa = txtDataRemessa;
    }


    public BBJTextLabel getTxtIdentificacao() {
        if (!isReferencia(txtIdentificacao)) {
            txtIdentificacao = new BBJTextLabel("Identificação P/ Débito: ", 20, true, 0, 100, 130);
            txtIdentificacao.setName("textoIdentificadorDebito");
            txtIdentificacao.setToolTipText(getMensagem("MH082"));
        }
        return txtIdentificacao;
    }
    
    public BBJMaskLabelCPFCNPJ getTxtInscricao() {
        if (!isReferencia(txtInscricao)) {
            // Starts with the CNPJ mask. The radio listener later swaps the mask and the enabled
            // state according to the selected inscription type.
            txtInscricao = new BBJMaskLabelCPFCNPJ(null, BBJMask.TIPO_CNPJ, 30, true, 0, 0, 38);
            txtInscricao.setMascara(BBJMask.TIPO_CNPJ);
            txtInscricao.setName("numeroInscricao");
            txtInscricao.setToolTipText(getMensagem("MH081"));
   
	           
        }
        return txtInscricao;
    }
    
    public BBJTextLabel getTxtNome() {
        if (!isReferencia(txtNome)) {
            txtNome = new BBJTextLabel("Nome:", 50, true, 0, 100, 130);
            txtNome.setName("textoNome");
            txtNome.setToolTipText(getMensagem("MH016"));
        }        
        return txtNome;
    }
    
//  radio para escolha do tipo de Inscricao, todos, CPF ou CNPJ
    public BBJRadioButtonLabel getRadioTipoInscricao() {	
    	if (!isReferencia(tipo)) {
    		this.tipo = new BBJRadioButtonLabel("Tipo:", 0, null, 130);
    		Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
    		final BBJRadioButton rdtodos = getPainelFactory().novoBBJRadioButton("Todos", false);
    		final BBJRadioButton rdclientes = getPainelFactory().novoBBJRadioButton("CPF", false);
    		final BBJRadioButton radioIdentDeb = getPainelFactory().novoBBJRadioButton("CNPJ", false);
    			
    		rdtodos.setCodigo(3);
    		rdtodos.setToolTipText(getMensagem("MH080"));
    		
    		rdclientes.setToolTipText(getMensagem("MH080"));
    		
    		radioIdentDeb.setToolTipText(getMensagem("MH080"));
    		
    		rdclientes.setCodigo(1);
    		
    		radioIdentDeb.setCodigo(2);
    		
    		
    		opcradio.put("opc0", rdtodos);
    		opcradio.put("opc1", rdclientes);
    		opcradio.put("opc2", radioIdentDeb);
    		
    	    rdtodos.setToolTipText(getMensagem("MH080"));
    		rdclientes.setToolTipText(getMensagem("MH080"));
    		radioIdentDeb.setToolTipText(getMensagem("MH080"));
    			
    		this.tipo.setOpcoesRadio(opcradio);
    		this.tipo.loadRadios();
    		this.tipo.setName("codigoTipoDocumento");
    		this.tipo.setToolTipText(getMensagem("MH080"));

    		ItemListener radioListener = new ItemListener(){
               public void itemStateChanged( ItemEvent e ) {
                        	
            	   if(rdtodos.isSelected()) {
            		   getTxtInscricao().setMascara(BBJMask.TIPO_SEM_VALIDACAO);
            		   getTxtInscricao().setEnabled(false);
            	   }
            	   else if (radioIdentDeb.isSelected()) {
            			getTxtInscricao().setMascara(BBJMask.TIPO_CNPJ);
        				getTxtInscricao().setEnabled(true);
        				getTxtInscricao().setVisible(true);
        			}
        			else if (rdclientes.isSelected()) {
        				getTxtInscricao().setMascara(BBJMask.TIPO_CPF);
        				getTxtInscricao().setEnabled(true);
        				getTxtInscricao().setVisible(true);
        			}	
        		}
    		};					
    		rdtodos.addItemListener(radioListener);
    		rdclientes.addItemListener(radioListener);
    		radioIdentDeb.addItemListener(radioListener);
    	
    			
    		this.tipo.setSelected(rdtodos);
    		
    	} 			
		return this.tipo;
	}
    
    /**
     * This method returns the pnlTipo property.
     * @return Returns the pnlTipo.
     */
    public JPanel getPnlTipo() {
        // Places the type radios and the inscription field side by side on one horizontal row.
        if (pnlTipo == null) {
            pnlTipo = new JPanel();
            pnlTipo.setLayout(new BoxLayout(pnlTipo, BoxLayout.X_AXIS));
            pnlTipo.add(getRadioTipoInscricao());
            pnlTipo.add(getTxtInscricao());
            pnlTipo.setOpaque(false);
        }
        return pnlTipo;
    }
    
    /**
     * This method returns the pnlBancoAgenciaConta property.
     * @return Returns the pnlBancoAgenciaConta.
     */
    public JPanel getPnlBancoAgenciaConta() {
        // Lays out bank, agency and account in one horizontal row, separated by 10-pixel rigid
        // gaps.
        if (pnlBancoAgenciaConta == null) {
            pnlBancoAgenciaConta = new JPanel();
            pnlBancoAgenciaConta.setLayout(new BoxLayout(pnlBancoAgenciaConta, BoxLayout.X_AXIS));
            pnlBancoAgenciaConta.add(getTxtBanco());
            pnlBancoAgenciaConta.add(Box.createRigidArea(new Dimension(10, 0)));
            pnlBancoAgenciaConta.add(getCmbAgencia());
            pnlBancoAgenciaConta.add(Box.createRigidArea(new Dimension(10, 0)));
            pnlBancoAgenciaConta.add(getTxtConta());
            pnlBancoAgenciaConta.setOpaque(false);
        }
        return pnlBancoAgenciaConta;
    }

    
    /**
     * Sets the preferred, maximum, minimum and current size alike, so BoxLayout treats the wrapper
     * panel as fixed-size instead of stretching it.
     */
    private void setDim(JPanel pnl, Dimension dim) {
    	pnl.setPreferredSize(dim);	
    	pnl.setMaximumSize(dim);
    	pnl.setMinimumSize(dim);
    	pnl.setSize(dim);		
	}


	/**
     * This method returns the pnlDatas property.
     * @return Returns the pnlDatas.
     */
    public JPanel getPnlDatas() {
        // Date range row: a label, a 93-pixel gap, then the initial and final pickers in wrapper
        // panels fixed at 115 by 28 and 185 by 28. getPnlValores uses the same gap and widths, so
        // the values row lines up under the dates.
        if (pnlDatas == null) {
            pnlDatas = new JPanel();
            pnlDatas.setLayout(new BoxLayout(pnlDatas, BoxLayout.X_AXIS));
            pnlDatas.add(new BBJLabel("Data: "));
            pnlDatas.add(Box.createRigidArea(new Dimension(93, 0)));
            
            JPanel pnl = new JPanel();
            FlowLayout flw = new FlowLayout();
            flw.setAlignment(FlowLayout.LEFT);
            pnl.setLayout(flw);
            pnl.add(getTxtDataInicial());
            pnl.setOpaque(false);
            setDim(pnl, new Dimension(115, 28));
            pnlDatas.add(pnl);
            
            JPanel pnl2 = new JPanel();
            
            FlowLayout flw2 = new FlowLayout();
            flw2.setAlignment(FlowLayout.LEFT);
            pnl2.setLayout(flw2);
            pnl2.add(getTxtDataFinal());  
            pnl2.setOpaque(false);
            setDim(pnl2, new Dimension(185, 28));
            
            
            pnlDatas.add(pnl2);
            
           
            
            pnlDatas.setOpaque(false);
        }
        return pnlDatas;
    }
    
    /**
     * This method returns the pnlDataRemessa property.
     * @return Returns the pnlDataRemessa.
     */
    public JPanel getPnlDataRemessa() {
        // Remittance row: the label, a 19-pixel gap, then the single picker inside a 280 by 28
        // fixed wrapper.
        if (pnlDataRemessa == null) {
            pnlDataRemessa = new JPanel();
            pnlDataRemessa.setLayout(new BoxLayout(pnlDataRemessa, BoxLayout.X_AXIS));
            pnlDataRemessa.add(new BBJLabel("Data da Remessa:"));
            pnlDataRemessa.add(Box.createRigidArea(new Dimension(19, 0)));
            JPanel pnl = new JPanel();
            FlowLayout flw = new FlowLayout();
            flw.setAlignment(FlowLayout.LEFT);
            pnl.setLayout(flw);
            pnl.add(getTxtDataRemessa());
            pnl.setOpaque(false);
            setDim(pnl, new Dimension(280, 28));
            
            
            pnlDataRemessa.add(pnl);
            pnlDataRemessa.setOpaque(false);
        }
        return pnlDataRemessa;
    }
        
    /**
     * This method returns the pnlPrincipal property.
     * @return Returns the pnlPrincipal.
     */
    public JPanel getPnlPrincipal() {
        // A new west-anchoring wrapper is created on every call, but only the first call fills it
        // with pnlPrincipal. Later calls return an empty wrapper because pnlPrincipal is already
        // built; initComponents calls this method only once.
        JPanel pnlWest=new JPanel();
    if (pnlPrincipal == null) {
        	pnlPrincipal = new JPanel();
            pnlPrincipal.setOpaque(false);
            // Stacks the data panel, a 20-pixel vertical gap and the button bar.
            pnlPrincipal.setLayout(new BoxLayout(pnlPrincipal, BoxLayout.Y_AXIS));
            pnlPrincipal.add(getPnlDados());
            pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 20)));
            pnlPrincipal.add(getPnlBotoes());
            pnlPrincipal.setBackground(Color.white);
            
            pnlWest.setLayout(new BorderLayout());
            pnlWest.add(pnlPrincipal, BorderLayout.WEST);
            pnlWest.setBackground(Color.white);
           
        }
       
      return pnlWest;
    }


	/**
	 * This method returns the txtValorInicial property.
	 * @return Returns the txtValorInicial.
	 */
	public BBJMaskLabelMonetario getTxtValorInicial() {
		if (!isReferencia(txtValorInicial)) {
			// Monetary field with length 18 and no label; it is the left end of the value range.
			txtValorInicial = new BBJMaskLabelMonetario("", 18, true, 0, 110, 0 );
	        txtValorInicial.setName("valorInicial");
	        txtValorInicial.setToolTipText(getMensagem("MH093"));
		}
		return txtValorInicial;
	}
		 	    
	/**
	 * This method returns the txtValorFinal property.
	 * @return Returns the txtValorFinal.
	 */
	public BBJMaskLabelMonetario getTxtValorFinal() {
		if (!isReferencia(txtValorFinal)) {
			// Labelled "a" to mark the upper end of the value range, mirroring the final date
			// picker.
			txtValorFinal = new BBJMaskLabelMonetario("a", 18, true, 0, 110, 20);
	        txtValorFinal.setName("valorFinal");
	        txtValorFinal.setToolTipText(getMensagem("MH094"));
		}
		return txtValorFinal;
	}
		
    /**
     * This method returns the pnlValores property.
     * @return Returns the pnlValores.
     */
    public JPanel getPnlValores() {
        // Value range row, built with the same 93-pixel gap and 115/185-pixel wrappers as the date
        // row so the columns align.
        if (pnlValores == null) {
            pnlValores = new JPanel();
            pnlValores.setLayout(new BoxLayout(pnlValores, BoxLayout.X_AXIS));
            pnlValores.add(new BBJLabel("Valor:"));

            pnlValores.add(Box.createRigidArea(new Dimension(93, 0)));
            
            JPanel pnl = new JPanel();
            FlowLayout flw = new FlowLayout();
            flw.setAlignment(FlowLayout.LEFT);
            pnl.setLayout(flw);
            pnl.add(getTxtValorInicial());
            pnl.setOpaque(false);
            setDim(pnl, new Dimension(115, 28));
            pnlValores.add(pnl);
            
            JPanel pnl2 = new JPanel();
            FlowLayout flw2 = new FlowLayout();
            flw2.setAlignment(FlowLayout.LEFT);
            pnl2.setLayout(flw2);
            pnl2.add(getTxtValorFinal());  
            pnl2.setOpaque(false);
            setDim(pnl2, new Dimension(185, 28));
            
            pnlValores.add(pnl2);
            pnlValores.setOpaque(false);
        }
        return pnlValores;
    }



    /**
     * Supplies the form type this screen works with;
     * getExportarDadosDeDebitoRecebimentoConsultaForm casts getForm to the same type.
     */
    @Override
    public ExportarDadosDeDebitoRecebimentoConsultaForm novoForm() {
        return new ExportarDadosDeDebitoRecebimentoConsultaForm();
    }
   
    
    private ExportarDadosDeDebitoRecebimentoConsultaForm getExportarDadosDeDebitoRecebimentoConsultaForm(){
    	// Throws ClassCastException if the current form is of a different type.
    	return (ExportarDadosDeDebitoRecebimentoConsultaForm)getForm();
    }

    /**
     * This method returns the txtBanco property.
     * @return Returns the txtBanco.
     */
    public BBJTextLabel getTxtBanco() {
        if (!isReferencia(txtBanco)) {
            // The bank field is filled with the fixed text "001" and made read-only, and its
            // tooltip is removed.
            txtBanco = new BBJTextLabel("Instituição Financeira: ", 5, true, 0, 30 , 130);
            txtBanco.setName("codigoInstituicaoFinanceira");
            txtBanco.setText("001");
            txtBanco.setEditavel(false);
            txtBanco.setToolTipText(null);
        }
        return txtBanco;
    }

    /**
     * Standalone launcher that opens a 500 by 350 window exiting on close. The view it displays is
     * a ViewGerenciarRecebimentosConsultar, not this class.
     */
    public static void main(String[] args) {
		final JFrame fra = new JFrame("Testando Processamento de Retorno Debito");
		fra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ViewGerenciarRecebimentosConsultar view	= new ViewGerenciarRecebimentosConsultar();
		fra.add(view);
		fra.setSize(new Dimension(500, 350));
		fra.setVisible(true);
	}
    
    /**
     * Copies the export type and the generated-file destination from the previous screen's
     * SelecionarDadosExportacaoForm into this screen's form. It needs the previous form to be of
     * that type and the current form to be present, or the casts and calls fail.
     */
    public void preExecucaoConsultarDadosDeExportacaAction()
    {
        SelecionarDadosExportacaoForm formAnt = ((SelecionarDadosExportacaoForm)getFormAnterior());
        getExportarDadosDeDebitoRecebimentoConsultaForm().setTipoExportacao(formAnt.getTipoExportacao());
        getExportarDadosDeDebitoRecebimentoConsultaForm().setDestinoArquivoExportacao(formAnt.getDestinoArquivoGerado());
    }
}
