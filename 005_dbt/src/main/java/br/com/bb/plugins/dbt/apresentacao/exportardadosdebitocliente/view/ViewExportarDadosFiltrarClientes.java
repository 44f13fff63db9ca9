package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ConsultarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.dbt.apresentacao.selecionardadosexportacao.form.SelecionarDadosExportacaoForm;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxSituacaoIdentificadorDebitoLabel;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.SituacaoIdentificadorDebitoTO;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewExportarDadosFiltrarClientes extends DBTBasicInternalFrame {

    /**
     * Each panel and component field stays null until its getter first builds it, so code should
     * read them through the getters rather than the fields.
     */
    private JPanel panelMain = null;
    private JPanel panelBotoes = null;

    private JPanel panelOeste = null;
    private JPanel panelDados = null;
    private BBJButton botaoConsultar;
    private BBJButton botaoVoltar;
    private BBJRadioButtonLabel tipo = null;
    private BBJMaskLabelCPFCNPJ inscricao = null;
    private BBJTextLabel identifdebito = null;
    private BBJTextLabel nome = null;
    private BBJMaskLabel sigla = null;
    private BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> cmbAutorizaDebito=null;
    private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo = null;
    private BBJComboBoxConvenioLabel<ConvenioTO> cmbConvenio =null;
 
    /**
     * The two false flags go to DBTBasicInternalFrame unchanged; building the whole component tree
     * here means every getter has run once before the frame is first shown.
     */
    public ViewExportarDadosFiltrarClientes() {
        super("Seleção de Clientes para Exportação", false, false);
        initComponents();
    }

    private void initComponents() {
        setLayout(this.getLayoutFactory().novoBorderLayout());
        add(this.getPanelMain(), BorderLayout.NORTH);
    }

    /**
     * Only the west slot is filled, and the panel sits at the frame's NORTH, so the form keeps its
     * preferred height instead of stretching.
     */
    private JPanel getPanelMain() {
        if (!isReferencia(panelMain)) {
            panelMain = this.getPainelFactory().novoJPainel();
            panelMain.setOpaque(false);
            panelMain.setLayout(this.getLayoutFactory().novoBorderLayout());
            panelMain.add(this.getPanelOeste(), BorderLayout.WEST);
        }
        return panelMain;
    }

    /**
     * Uses a plain null test where the other getters use isReferencia; either way, the panel and
     * its two buttons are built once.
     */
    public JPanel getPanelBotoes() {
        if (panelBotoes == null) {
            panelBotoes = this.getPainelFactory().novoJPainel();
            panelBotoes.setOpaque(false);
            FlowLayout flayout = this.getLayoutFactory().novoFlowLayout();
            flayout.setAlignment(FlowLayout.RIGHT);
            panelBotoes.setLayout(flayout);
            panelBotoes.add(this.getBotaoConsultar());
            panelBotoes.add(this.getBotaoVoltar());
        }
        return panelBotoes;
    }

    /**
     * The Voltar button only closes the frame through doClose, which hides it and then delegates
     * to the base frame.
     */
    private BBJButton getBotaoVoltar() {
        if (!isReferencia(botaoVoltar)) {
            botaoVoltar = new BBJButton("VOLTAR", true);
            ActionListener listener = new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    ViewExportarDadosFiltrarClientes.this.doClose(null);
                }
            };
            botaoVoltar.addActionListener(listener);
            
            // These three lines use the combo fields directly, so they need getPanelDados to have
            // created the combos first; getPanelOeste adds the data panel before the button panel,
            // which gives that order. The selections are cleared only when the button is first
            // built.
            cmbAutorizaDebito.setSelectedItem(null);
            cmbConvenio.setSelectedItem(null);
            cmbGrupo.setSelectedItem(null);
        }
        return botaoVoltar;
    }

    /**
     * The button's behaviour comes wholly from the ConsultarDadosDebitoClienteAction created by
     * the DBT action factory.
     */
    private BBJButton getBotaoConsultar() {
        if (!isReferencia(botaoConsultar)) {
            ConsultarDadosDebitoClienteAction acao = getDBTActionFactory().novoConsultarDadosDebitoClienteAction();
            botaoConsultar = this.getBotaoFactory().novoConsultar(acao);
        }
        return botaoConsultar;
    }
 

    /***
     * *************************************************************************
     * *******************************
     * 
     * PAINEL DADOS
     * 
     ***************************************************************************
     * *******************************/

    public JPanel getPanelDados() {

        // Rows are stacked in one column by raising gridy: 0 agreement, 1 group, 2 type with
        // inscription, 3 identification, 4 name, 5 authorization state, 6 own identifier.
        if (!isReferencia(panelDados)) {
            panelDados = this.getPainelFactory().novoJPainel();
            panelDados.setOpaque(false);
            panelDados.setLayout(this.getLayoutFactory().novoGridBagLayout());
            panelDados.setBorder(BBJBordaOval.createOvalBorder());
            GridBagConstraints gbc = this.getLayoutFactory().novoGridBagConstraints();
            this.setPropriedadesGridBagConstraints(gbc);

            panelDados.add(this.getCmbConvenio(), gbc);
            // Only row 0 keeps the top inset of 10 from setPropriedadesGridBagConstraints; from
            // row 1 on the inset drops to 4 on every side.
            gbc.insets = this.getLayoutFactory().novoInsets(4, 4, 4, 4);
            gbc.gridy++;
            panelDados.add(this.getCmbGrupo(), gbc);

            gbc.gridy++;
            // The type radios and the inscription field share one row through a horizontal
            // BoxLayout with a 3-pixel gap, so hiding the inscription leaves just the radios on
            // that row.
            JPanel panel = this.getPainelFactory().novoJPainel();
            panel.setOpaque(false);
            panel.setLayout(this.getLayoutFactory().novoBoxLayout(panel, BoxLayout.X_AXIS));
            panel.add(this.getTipo());
            panel.add(Box.createRigidArea(this.getLayoutFactory().novoDimension(3, 0)));
            panel.add(this.getInscricao());
            panelDados.add(panel, gbc);
            gbc.gridy++;
            panelDados.add(this.getIdentifdebito(), gbc);
            gbc.gridy++;
            panelDados.add(this.getNome(), gbc);
            gbc.gridy++;
            panelDados.add(this.getCmbAutorizaDebito(), gbc);
            gbc.gridy++;
            panelDados.add(this.getSigla(), gbc);
        }
        return panelDados;
    }

    /**
     * A weightx just under 1 with HORIZONTAL fill lets each row take the extra width while staying
     * anchored to the west.
     */
    private void setPropriedadesGridBagConstraints(GridBagConstraints gbc) {
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = this.getLayoutFactory().novoInsets(10, 4, 4, 4);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.99;
        gbc.gridx = 0;
        gbc.gridy = 0;
    }

    public JPanel getPanelOeste() {
        if (!isReferencia(panelOeste)) {
            panelOeste = this.getPainelFactory().novoJPainel();
            panelOeste.setOpaque(false);
            panelOeste.setLayout(this.getLayoutFactory().novoBorderLayout());
            // The fixed 602×430 preferred size sets the frame's form area; the data panel takes
            // the top and the buttons fill the remaining center.
            panelOeste.setPreferredSize(this.getLayoutFactory().novoDimension(602, 430));
            panelOeste.add(this.getPanelDados(), BorderLayout.NORTH);
            panelOeste.add(this.getPanelBotoes(), BorderLayout.CENTER);

        }
        return panelOeste;
    }

    /**
     * Abre a tela de lista de clientes.
     */
    protected void abreListaClientes() {
        // Switches through the ViewController singleton to the view registered as "DBTGERCLIENTE",
        // passing no context map.
        ViewController.getInstance().goToView("DBTGERCLIENTE", null);
    }

    @Override
    public void doClose(Map context) {
        // Hides the frame before the base close handling runs.
        setVisible(false);
        super.doClose(context);
    }

    @Override
    public void doShow(Map context) {
        // Drops the frame's current form before showing, then loads the combos after the base
        // show; focus lands on the agreement combo as the first filter.
        limparForm();
        setVisible(true);
        super.doShow(context);
        getCmbAutorizaDebito().getComboBoxSituacaoIdentificadorDebito().carregar();
        getCmbConvenio().getComboBoxConvenio().carregar();
        getCmbConvenio().requestFocus();

    }

    /**
     * Starts disabled, because its contents depend on the chosen agreement; the agreement combo's
     * listener enables it and fills it.
     */
    public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {
        if (cmbGrupo == null) {
            cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>("Grupo:", false
                    , 0
                    , 400 , 180 );
            cmbGrupo.setEnabled(false);
            cmbGrupo.setName("grupoClienteRecebimentoTO");
            cmbGrupo.getComboBoxGrupoCliente().setToolTipText(getMensagem("MH079"));
        }
        return cmbGrupo;
    }
    public BBJComboBoxConvenioLabel getCmbConvenio() {
        if (cmbConvenio == null) {
            cmbConvenio = new BBJComboBoxConvenioLabel("Convênio:", false
                    , 0
                    , 400 , 180 );
            cmbConvenio.setName("convenioTO");
            cmbConvenio.getComboBoxConvenio().setToolTipText(getMensagem("MH049"));
            // Runs on every selection change of the agreement combo. With no agreement selected,
            // the group combo is disabled and cleared. With one selected, the group combo is
            // enabled and reloaded, filtered by that agreement's number, so choosing agreement A
            // and then B reloads the groups for B.
            cmbConvenio.getComboBoxConvenio().addActionListener(new ActionListener() {
                
                public void actionPerformed(ActionEvent e) {
                    if( !isReferencia( cmbConvenio.getSelectedItem() ) ){ 
                        cmbGrupo.setEnabled(false);
                        cmbGrupo.setSelectedItem(null);
                    }
                    else{
                        cmbGrupo.setEnabled(true);
                        ConvenioTO to = cmbConvenio.getSelectedItem();
                        getCmbGrupo().getComboBoxGrupoCliente().carregarComFiltro(to.getNumeroConvenio());
                    }
                    
                }
            });
        }
        return cmbConvenio;
    }
    public BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO> getCmbAutorizaDebito() {
        if (cmbAutorizaDebito == null) {
            cmbAutorizaDebito = new BBJComboBoxSituacaoIdentificadorDebitoLabel<SituacaoIdentificadorDebitoTO>("Estado da autorização p/ Débito:", false
                    , 0
                    , 400 , 180 );
            cmbAutorizaDebito.setName("situacaoIdentificadorDebitoTO");
            cmbAutorizaDebito.getComboBoxSituacaoIdentificadorDebito().setToolTipText(getMensagem("MH083")) ;
        }
        return cmbAutorizaDebito;
    }
    
    public BBJRadioButtonLabel getTipo() {
    
        if (tipo == null) {
            tipo = new BBJRadioButtonLabel("Tipo:", 0, null, 180);
            final Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
            
            final BBJRadioButton radioTodos = this.getPainelFactory().novoBBJRadioButton("Todos", false);;
            final BBJRadioButton rdclientes = this.getPainelFactory().novoBBJRadioButton("CPF", false);
            final BBJRadioButton radioIdentDeb = this.getPainelFactory().novoBBJRadioButton("CNPJ", false);
            rdclientes.setCodigo(1);
            radioIdentDeb.setCodigo(2);
            radioTodos.setCodigo(0);
            radioTodos.setToolTipText(getMensagem("MH080"));
            rdclientes.setToolTipText(getMensagem("MH080"));
            radioIdentDeb.setToolTipText(getMensagem("MH080"));
            
            opcradio.put("opc1", radioTodos);
            opcradio.put("opc2", rdclientes);
            opcradio.put("opc3", radioIdentDeb);


            tipo.setOpcoesRadio(opcradio);
            tipo.loadRadios();
            tipo.setName("codigoTipoPessoaStr");

            final ItemListener radioListener = new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    if (radioIdentDeb.isSelected()) {
                        getInscricao().setMascara(BBJMask.TIPO_CNPJ);
                        getInscricao().setVisible(true);
                    }                   
                    else if (rdclientes.isSelected()) {
                        getInscricao().setMascara(BBJMask.TIPO_CPF);
                        getInscricao().setVisible(true);
                    }
                    else if ( radioTodos.isSelected() ) {
                        getExportarDadosDebitoClienteForm().getIdentificacaoTO().getId().setTextoIdentificacao("");                       
                        getInscricao().setVisible(false);
                    } 

                }}; 
                rdclientes.addItemListener(radioListener);
                radioIdentDeb.addItemListener(radioListener);
                radioTodos.addItemListener(radioListener);
                
                radioTodos.setSelected(true);
        }
        return tipo;
    } 
  
    public BBJMaskLabelCPFCNPJ getInscricao() {

        if (inscricao == null) {
            if (inscricao == null) {
                // Starts with the CNPJ mask; the type listener switches between CPF and CNPJ masks
                // afterwards.
                inscricao = new BBJMaskLabelCPFCNPJ(null, BBJMask.TIPO_CNPJ, 20, true, 0, 450, 70);
                inscricao.setMascara(BBJMask.TIPO_CNPJ);
                // The name matches the textoIdentificacao property that the type listener and
                // preExecucaoConsultarDadosDebitoClienteAction set on the form's identification
                // object.
                inscricao.setName("textoIdentificacao");
                inscricao.setToolTipText(getMensagem("MH081"));

            }
        }
        return inscricao;
    }

    public BBJTextLabel getIdentifdebito() {
        if (!isReferencia(identifdebito)) {
            // Identification takes up to 20 characters under a label column 180 wide; the name
            // field built below takes 50.
            identifdebito = this.getPainelFactory().novoBBJTextLabel("Identificação P/Débito:", 20, true, 0, 0, 180);
            identifdebito.setName("identificacaoParaDebito");
            identifdebito.setToolTipText(getMensagem("MH082"));
        }
        return identifdebito;
    }
    
    public BBJTextLabel getNome() {
        if (!isReferencia(nome)) {
            nome = this.getPainelFactory().novoBBJTextLabel("Nome:", 50, true, 0, 0, 180);
            nome.setName("textoNome");
            nome.setToolTipText(getMensagem("MH016"));
        }
        return nome;
    }
    public BBJMaskLabel getSigla() {
        // Asked on every call: if the session's own identifier changed, the existing field is
        // updated in place through UtilIdentificadorProprio. Only when there is no such change and
        // no field yet is a new one created.
        if (UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(sigla)) {
            UtilIdentificadorProprio.getInstancia().altera(sigla);
        }
        else if (!isReferencia(sigla)) {
            sigla = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(0, 222, 222);
            sigla.setName("textoSiglaNome");

        }
        return sigla;
    }
    
    @Override
    protected PluginFormAbstrato novoForm() {
        // Supplies a new ExportarDadosDebitoClienteForm from the DBT form factory, which is the
        // type getExportarDadosDebitoClienteForm casts to.
        return this.getDBTFormFactory().novoExportarDadosDebitoClienteForm();
    }
    
    public void preExecucaoConsultarDadosDebitoClienteAction(){
        if(getTipo().getSelected().getCodigo() == 0){
            getExportarDadosDebitoClienteForm().getIdentificacaoTO().getId().setTextoIdentificacao(null);
        }
       
        // The previous form must be a SelecionarDadosExportacaoForm, or the cast throws
        // ClassCastException; its export type and generated-file destination are copied into this
        // frame's form.
        SelecionarDadosExportacaoForm formAnt = (SelecionarDadosExportacaoForm) this.getFormAnterior();
        getExportarDadosDebitoClienteForm().setTipoExportacao(formAnt.getTipoExportacao());
        getExportarDadosDebitoClienteForm().setDestinoArquivoExportacao(formAnt.getDestinoArquivoGerado());
    }
    
    

    
    /**
     * 
     * @return ExportarDadosDebitoClienteForm
     */
    protected ExportarDadosDebitoClienteForm getExportarDadosDebitoClienteForm() {
        // Casts the frame's current form, so it depends on the form having been made by novoForm.
        return (ExportarDadosDebitoClienteForm) this.getForm();
    }
    
    public void limparForm() {
        // Only clears the frame's form reference; the Swing fields are not touched here.
        setForm(null);
    }   

}
