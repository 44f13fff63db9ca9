/*
 * Swing screen where the user picks a convênio, then one of its earlier remessas, and lists that
 * remessa's recebimentos in a table. The user can shift their dates or change their values, remove
 * rows and confirm inclusion. Choosing a convênio runs a consult action that fills the shared
 * form's remessa list, which then fills the second combo. Choosing a remessa copies its
 * recebimentos into the form, checks each client through the facade's DAOs and fills the table
 * sorted by name. The form from getApartirDaRemessaAnteriorForm is the state the Retirar,
 * Recalcular and Confirmar buttons share, and the pos/pre methods rebuild its recebimento set from
 * the table. Most widgets are built lazily by getters, and initComponents must build the panels
 * before it wires the radio groups.
 */
package br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.ConsultarRemessasAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.IncluirRecebimentoApartirRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.RecalcularRemessasAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.action.RetirarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.incluirrecebimentoapartirremessaanterior.form.ApartirDaRemessaAnteriorForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjIncluirRecebimentosApartirRemessaAnterior;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxConvenioLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskTextField;
import br.com.bb.plugins.gac.util.swing.componente.BBJPanelInformacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeDouble;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.numerico.UtilNumero;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ViewIncluirRecebimentosApartirRemessaAnterior extends DBTBasicInternalFrame 
{
    /**
     * Built by getComboConvenio; carregarGrupos reads this field directly, so the getter must
     * already have run, as it does through getPanelCombo during construction.
     */
    private BBJComboBoxConvenioLabel<ConvenioTO> comboConvenio;
    /**
     * Holds the "Selecione" placeholder at index 0, followed by the remessas of the chosen
     * convênio; see getDefaultComboBoxModel.
     */
    private BBJComboBoxLabel<RemessaTODecorator> comboRemessa;
    //Adicionar/Fixar data
    private BBJRadioButtonLabel radioDiasMes;
    private BBJRadioButtonLabel radioRsPercent;
    private BBJMaskTextField txtAdicionarDatas;
    private BBJDateChooserLabel txtFixarEmDatas;
    //Adicionar/Fixar valor
    private BBJMaskLabelMonetario txtAdicionarValor;
    private BBJMaskLabelMonetario txtFixarEmValor;
    private Map<String, BBJRadioButton> opcoesRadioAdicionarFixarValores;
    private Map<String, BBJRadioButton> opcoesRadioDiasMensagem;
    private Map<String, BBJRadioButton> opcoesRadioRsPercent;
    private JPanel panelCombo;
    private JPanel panelPrincipal;
    private JPanel panelTabela;
    private JPanel panelAlterarDatas;
    private JPanel panelAlteraValores;
    private JPanel panelAlteracoes;
    private JPanel panelLabels;
    private JPanel panelBotoes;
    private JPanel panelInfo = null;
    private JPanel panelDica = null;
    private JPanel panelTextos;
    private JPanel panelTextosMonetarios;
    private JPanel panelTextoData;
    private BBJButton botaoRetirar;
    /**
     * Read directly by verificarRecalcular, so it must be created, through getPanelAlteracoes,
     * before any reset runs.
     */
    private BBJButton botaoRecalcularRecebimentos;
    private BBJButton botaoConfirmar;
    private BBJButton botaoVoltar;
    private JLabel labelDica;
    private BBJEstilos estiloLabel = BBJEstilos.LABELTEXTO;
    private BBJEstilos estiloLabelDica = BBJEstilos.TEXTODICA;
    private BBJPanelInformacao panelQuantidade = null;
    private BBJPanelInformacao panelValorTotal = null;
    /**
     * These four radio fields stay null until their getters run inside the panel builders;
     * initComponents depends on that having happened.
     */
    private BBJRadioButton radioAdicionarData;
    private BBJRadioButton radioFixarData;
    private BBJRadioButton radioAdicionarValor;
    private BBJRadioButton radioFixarValor;
    /**
     * Each group makes Adicionar and Fixar mutually exclusive within one panel; both are built in
     * initComponents rather than lazily.
     */
    private ButtonGroup adicionarFixarData = null;
    private ButtonGroup adicionarFixarValor = null;
    /**
     * Placeholder shown first in the remessa combo;
     * posExecucaoIncluirRecebimentoApartirRemessaAction selects the literal "Selecione", so the
     * two texts must stay equal.
     */
    private final String selecioneRemessa = "Selecione";
    /**
     * Header texts of the six table columns. columnSizes and columnAligment are read index by
     * index with this array, so all three need the same length and order; for example, index 4 is
     * "Data", 80 wide, centered.
     */
    private final String[] columnNames =
    {
        "Nome", "Identificação P/Débito", "Agência", "Conta", "Data", "Valor"
    };
    private final int[] columnSizes =
    {
        250, 240, 70, 120, 80, 200
    };
    private final int[] columnAligment =
    {
        JLabel.LEFT, JLabel.RIGHT, JLabel.CENTER, JLabel.RIGHT, JLabel.CENTER, JLabel.RIGHT
    };
    private BBJTableScrollPane<IObjIncluirRecebimentosApartirRemessaAnterior> table;
    /**
     * Checkboxes drawn inside the oval borders of the date and value panels. Their state gates
     * recalculation in verificarRecalcular, and their names match the form's calcularData and
     * calcularValor properties that recalcular reads.
     */
    private JCheckBox checkBoxData = new JCheckBox("", false);
    private JCheckBox checkBoxValor = new JCheckBox("", false);
    /**
     * Facade taken once at construction; preenchaTabela reaches the person and convênio DAOs
     * through it for every row.
     */
    private ManterRecebimentoFacade facade = DBTFacadeFactory.getInstancia().novoManterRecebimentoFacade();

    public ManterRecebimentoFacade getFacade() {
        return facade;
    }
    
    /**
     * Construtor do DBTBasicinternalframe
     */
    public ViewIncluirRecebimentosApartirRemessaAnterior() {

        // super receives the window title and two false flags; initComponents then builds the
        // whole layout.
        super("Incluir Lançamentos por Arquivo Remessa", false, false);
        initComponents();
    }

    /**
     * Inicializa os compoentes da tela.
     */
    private void initComponents() 
    {
        // Main panel on top, buttons filling the rest. Building getPanelPrincipal here is what
        // creates the radio buttons added to the groups below; without it those fields are still
        // null and addActionListener would throw.
        setLayout(new BorderLayout());
        add(getPanelPrincipal(), BorderLayout.NORTH);
        add(getPnlBotoes(), BorderLayout.CENTER);
        //Grupo para a aplicação do Adicionar OU Fixar data
        adicionarFixarData = new ButtonGroup();
        adicionarFixarData.add(radioAdicionarData);
        adicionarFixarData.add(radioFixarData);
        // Each radio gets its own listener instance; all of them route the clicked radio to
        // habilitarRadiosDatas, which enables only that radio's inputs.
        radioAdicionarData.addActionListener(getListenerRadiosFixarDatas());
        radioFixarData.addActionListener(getListenerRadiosFixarDatas());
        //Grupo para a aplicação do Adicionar OU Fixar valor
        adicionarFixarValor = new ButtonGroup();
        adicionarFixarValor.add(radioAdicionarValor);
        adicionarFixarValor.add(radioFixarValor);
        radioAdicionarValor.addActionListener(getListenerRadiosFixarValores());
        radioFixarValor.addActionListener(getListenerRadiosFixarValores());
        // These names match the form's calcularData and calcularValor properties.
        checkBoxData.setName("calcularData");
        checkBoxValor.setName("calcularValor");
    }

    /**
     * Retorna o action listener para os radio buttons adicionar valor e fixar valor
     */
    private ActionListener getListenerRadiosFixarValores() 
    {
        return new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) {
                Object obj = e.getSource();
                // Only BBJRadioButton sources are handled; any other source is ignored.
                if (obj instanceof BBJRadioButton) {
                    BBJRadioButton objRadio = (BBJRadioButton) obj;
                    habilitarRadiosValores(objRadio);
                }
            }
        };
    }

    /**
     * Retorna o action listener para os radio buttons adicionar data e FIXAR data.     
     */
    private ActionListener getListenerRadiosFixarDatas() 
    {
        return new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                Object obj = e.getSource();
                if (obj instanceof BBJRadioButton) 
                {
                    BBJRadioButton objRadio = (BBJRadioButton) obj;
                    habilitarRadiosDatas(objRadio);
                }
            }
        };
    }

    /**
     * Resets the screen each time it is shown: it reloads the convênios and the remessas for the
     * current selection, clears the date inputs, zeroes the counters, empties the table and
     * unchecks both alteration panels. preenchaTabela also calls doShow(null) to restart after a
     * failed client check, and the context argument is not read here.
     */
    public void doShow(java.util.Map context) 
    {
        getComboConvenio().getComboBoxConvenio().carregarComFiltro(false);
        carregarGrupos();
        txtAdicionarDatas.setText("");
        getTxtData().limpar();
        // setSelected(1) on both option groups is the same reset that habilitarComponentesData and
        // habilitarComponentesValores apply when their panel is turned off.
        getRadioDiasMes().setSelected(1);
        getRadioRsPercent().setSelected(1);
        // Literal starting texts; atualizaPanelValores later writes the count and the formatted
        // total in its own format.
        getPanelQuantidade().setValor("0");
        getPanelValorTotal().setValor(" R$ 0,00");
        zerarTabela();
        zerarCamposCalcular();
        setVisible(true);
    }

    /**
     * Puts both alteration panels back to their initial state. setSelected on a JCheckBox fires no
     * ActionEvent, so the checkbox listeners never run here and the habilitar methods are called
     * explicitly; the repaints redraw the checkboxes painted in the borders. Adicionar is
     * reselected in both groups, but the null calls then disable every input, matching the
     * unchecked boxes.
     */
    private void zerarCamposCalcular() 
    {
        checkBoxData.setSelected(false);
        checkBoxValor.setSelected(false);
        getPanelAlterarDatas().repaint();
        getPanelAlteraValores().repaint();
        habilitarComponentesData(checkBoxData.isSelected());
        habilitarComponentesValores(checkBoxValor.isSelected());        
        getRadioAdicionarData().setSelected(true);
        getRadioAdicionarValor().setSelected(true);
        habilitarRadiosDatas(null);
        habilitarRadiosValores(null);
        txtAdicionarValor.setText("");
        txtFixarEmValor.setText("");
        txtAdicionarDatas.setText("");
        txtFixarEmDatas.setText(null);
    }

    /**
     * Empties the table with a fresh list and disables Retirar and Confirmar. verificarRecalcular
     * then disables Recalcular, because the table has no rows. The form's recebimento set is left
     * untouched.
     */
    private void zerarTabela() 
    {
        List<IObjIncluirRecebimentosApartirRemessaAnterior> dados = new ArrayList<IObjIncluirRecebimentosApartirRemessaAnterior>();
        getTable().setDataListTabela(dados);
        getBotaoRetirar().setEnabled(false);
        getBtnConfirmar().setEnabled(false);
        verificarRecalcular();        
    }  

    public void doClose(java.util.Map context) 
    {
        // Hides the frame before the inherited close runs.
        setVisible(false);
        super.doClose(context);
    }

    /**
     * @return o combo selecionado na tela [Convenio].
     */
    public BBJComboBoxConvenioLabel<ConvenioTO> getComboConvenio() 
    {
        if (comboConvenio == null) 
        {
            comboConvenio = new BBJComboBoxConvenioLabel("Convênio:", false, 0, 630, 70);
            comboConvenio.setToolTipText(getMensagem("MH049"));
            // Every action event from the inner convênio combo reloads the remessa list and clears
            // the table.
            comboConvenio.getComboBoxConvenio().addActionListener(new ActionListener() 
            {
                public void actionPerformed(ActionEvent e) 
                {
                    carregarGrupos();
                }
            });
        }
        return comboConvenio;
    }

    private void carregarGrupos() 
    {
        // The remessa combo and the table are always cleared first, so a stale remessa never stays
        // beside a new convênio.
        getComboRemessa().getComboBox().removeAllItems();
        zerarTabela();                
        // Only with a convênio selected does it run the consult action and rebuild the remessa
        // combo; with none, both stay empty.
        if (!(comboConvenio.getSelectedItem() == null)) 
        {
            comboConvenio.setEnabled(true);
            pesquisarRemessa();
            preencherComboRemessa();
        }
    }

    /**
     * Efetua a pesquisa das remessas ao trocar o convenio.
     */
    protected void pesquisarRemessa() {
        // The selected convênio must be in the form before the action runs, because the action
        // receives only the form; preencherComboRemessa then reads the remessa list from that same
        // form.
        getApartirDaRemessaAnteriorForm().setConvenioTO(getComboConvenio().getSelectedItem());
        ConsultarRemessasAction action = getDBTActionFactory().novoConsultarRemessasAction();
        action.executar(getApartirDaRemessaAnteriorForm());
    }

    /**
     * Popula o combo de remessas.
     */
    private void preencherComboRemessa() 
    {
        // Replaces the whole model each time, so no remessa of a previous convênio survives.
        getComboRemessa().getComboBox().setModel(getDefaultComboBoxModel(getApartirDaRemessaAnteriorForm().getListaRemessa()));
    }

    /**
     * Retorna o DBT form deste caso de uso.
     *
     * @return um DBT form inicializado.
     */
    private ApartirDaRemessaAnteriorForm getApartirDaRemessaAnteriorForm() 
    {
        // The cast relies on novoForm producing this use case's form type.
        return ((ApartirDaRemessaAnteriorForm) super.getForm());
    }

    /**
     * Cria o form do caso de uso.
     *
     * @return Form criado.
     */
    protected PluginFormAbstrato novoForm() 
    {
        return getDBTFormFactory().novoApartirDaRemessaAnteriorForm();
    }

    /**
     * Builds the remessa model: the remessas in collection order, then the "Selecione" placeholder
     * inserted at index 0 and selected. For remessas A and B the model becomes [Selecione, A, B]
     * with Selecione shown; an empty collection yields only the placeholder. The explicit
     * setSelectedItem is needed because the array constructor selects the first remessa.
     */
    private DefaultComboBoxModel getDefaultComboBoxModel(Collection<RemessaTODecorator> listaConvenente) 
    {
        DefaultComboBoxModel defaultComboBoxModel = getComboBoxModelPopulada(listaConvenente);
        inserirElementoVazio(defaultComboBoxModel);
        defaultComboBoxModel.setSelectedItem(selecioneRemessa);
        return defaultComboBoxModel;
    }

    private DefaultComboBoxModel getComboBoxModelPopulada(Collection<RemessaTODecorator> listaConvenente) {
        // toArray is called directly, so the collection must not be null.
        return new DefaultComboBoxModel(listaConvenente.toArray());
    }

    private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
        defaultComboBoxModel.insertElementAt(selecioneRemessa, 0);
    }

    /**
     * @return o combo de remessas.
     */
    public BBJComboBoxLabel<RemessaTODecorator> getComboRemessa() {

        if (comboRemessa == null) {
            comboRemessa = new BBJComboBoxLabel("Remessa:", false, 0, 630, 70);
            comboRemessa.getComboBox().setName("remessaTODecorator");
            comboRemessa.setToolTipText(getMensagem("MH104"));
            comboRemessa.getComboBox().addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // The listener decides by the selected item. An item that isReferencia rejects
                    // clears the selection and the table. A RemessaTODecorator loads its
                    // recebimentos into the form and fills the table. Anything else, such as the
                    // "Selecione" string, just empties the table.
                    if (!isReferencia(comboRemessa.getSelectedItem())) {
                        comboRemessa.setSelectedItem(null);
                        zerarTabela();
                    } else if (comboRemessa.getSelectedItem() instanceof RemessaTODecorator) {
                        carregarLancamentosNoForm(comboRemessa.getSelectedItem());
                        preenchaTabela();
                    } else {
                        zerarTabela();
                    }
                }
            });
        }
        return comboRemessa;
    }

    /**
     * Carrega os lançamentos da remessa em determinado atributo do form.
     */
    protected void carregarLancamentosNoForm(RemessaTODecorator remessaTODecorator) {
        // Replaces the form's recebimentosTO with the remessa's own collection; preenchaTabela
        // reads it right after.
        getApartirDaRemessaAnteriorForm().setRecebimentosTO(remessaTODecorator.getRemessaTO().getRecebimentoDebitoTOs());
    }

    /**
     * Fills the table from the form's recebimentosTO. The rows are copied, sorted by client name,
     * wrapped in row objects and checked one by one; if any client fails, the screen is reset and
     * nothing reaches the table or the form. On success the form's set is replaced, the table
     * filled, and the counters and Recalcular state refreshed. An empty collection yields an empty
     * table and leaves the form's set as it was.
     */
    private void preenchaTabela() 
    {
        Collection<RecebimentoDebitoTO> colecaoPessoaTO = getApartirDaRemessaAnteriorForm().getRecebimentosTO();
        List<IObjIncluirRecebimentosApartirRemessaAnterior> dados = new ArrayList<IObjIncluirRecebimentosApartirRemessaAnterior>();
        if (!UtilColecao.isVazio(colecaoPessoaTO)) {

            // Copied into a new ArrayList, so the sort reorders this list and not the form's
            // collection.
            List<RecebimentoDebitoTO> lista = new ArrayList<RecebimentoDebitoTO>();
            for (RecebimentoDebitoTO recebimentoDebitoTO : colecaoPessoaTO) {
                lista.add(recebimentoDebitoTO);
            }
            // String.compareTo orders names by character code, so uppercase sorts before
            // lowercase: "Zilda" comes before "ana". A row with a null person or name would throw
            // here.
            Collections.sort((ArrayList<RecebimentoDebitoTO>) lista, new Comparator<RecebimentoDebitoTO>() {

                public int compare(RecebimentoDebitoTO o1, RecebimentoDebitoTO o2) {
                    return o1.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome().compareTo(o2.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome());
                }
            });

            // dados and lista are built in the same order, so index i refers to the same
            // recebimento in both; the check below relies on that.
            for (RecebimentoDebitoTO debitoTO : lista) {
                dados.add(new IObjIncluirRecebimentosApartirRemessaAnterior(debitoTO));
            }
            
            // Two DAO lookups per row, one by the client's person code and one by the convênio
            // number; 50 rows make 100 lookups.
            for (int i = 0; i < dados.size(); i++) 
            {            
                IdentificacaoTO identificacaoTO = getFacade().getManterRecebimentoModel().getPessoaDAO().consultarIdPessoaTOCodigo(lista.get(i).getIdentificadorClienteDebitoTO().getPessoaTO().getCodigoPessoa());            
                ConvenioDebitoTO convenioDebitoTO = getFacade().getManterRecebimentoModel().getConvenioDebitoDAO().buscarVersaoLayout(lista.get(i).getConvenioDebitoTO().getConvenioTO().getNumeroConvenio());            
                // The block fires only when the convênio's layout number equals 5 and the client
                // has no identification, or one that is blank once trimmed. Any other layout, null
                // included, lets the row pass. Example: layout 5 with identification "   " fails;
                // layout 4 with none passes.
                if (convenioDebitoTO.getNumeroLayout() != null && (convenioDebitoTO.getNumeroLayout().intValue() != 4) && 
                    (convenioDebitoTO.getNumeroLayout() != null && convenioDebitoTO.getNumeroLayout().intValue() == 5) && 
                    (identificacaoTO == null || identificacaoTO.getId().getTextoIdentificacao().trim().equalsIgnoreCase("") )) 
                {
                    // On the first failing row the user is warned, the table and then the whole
                    // screen are reset through doShow(null), and the method returns, so later rows
                    // are not checked.
                    BBJPopupMensagem.exibirMensagem("Atenção! O(s) cliente(s) contido(s) na Remessa selecionada deve(m) possuir uma inscrição CPF/CNPJ que será conferida no processamento. A inclusão de lançamento será cancelada. Para cadastrar selecione o cliente e pressione o botão \"Editar\".");
                    zerarTabela();
                    doShow(null);
                    return;                
                }
            }
            
            // A HashSet keeps no order and collapses rows that are equal under
            // RecebimentoDebitoTO's equals.
            getApartirDaRemessaAnteriorForm().setRecebimentosDebitoTO(new HashSet<RecebimentoDebitoTO>(lista));
        }
        getTable().setDataListTabela(dados);
        // Hands this view to the shared form after every fill.
        getApartirDaRemessaAnteriorForm().setView(this);
        atualizaPanelValores();
        verificarRecalcular();                
    }

    private void atualizaPanelValores() 
    {
        // Counts and totals only the rows marked as selected, not every row. With 2 of 5 rows
        // marked, the quantity panel shows " 2" and the total covers just those two values.
        getPanelQuantidade().setValor(" " + getTable().getItensSelecionados().size());
        getPanelValorTotal().setValor(" R$ " + UtilFormatadorDeReal.formatar(somarValoresSelecionados().doubleValue(), 2));
    }

    /**
     * Calcula o valor total dos recebimentos selecionados.
     *
     */
    private float atualizaValorRemessa() 
    {
        // Same sum as the total panel, narrowed to float, which keeps about seven significant
        // digits.
        return somarValoresSelecionados().floatValue();
    }

    private BigDecimal somarValoresSelecionados() 
    {
        // The total is summed as BigDecimal, so no cents are lost before it is formatted with
        // two decimals. For example, 10.10 + 20.20 is shown as 30,30.
        BigDecimal valorRemessa = BigDecimal.ZERO;
        for (IObjIncluirRecebimentosApartirRemessaAnterior dados : getTable().getItensSelecionados()) {
            valorRemessa = valorRemessa.add(dados.getRecebimentoDebitoTO().getValorRecebimento());
        }
        return valorRemessa;
    }

    private void atualizaTabela() 
    {
        // Used after Retirar. The selected rows are removed from the table's list first, so the
        // form's set is rebuilt only from what remains; every mark is cleared afterwards.
        getTable().getDataListTabela().removeAll(getTable().getItensSelecionados());
        atualizaTabelaDoForm();
        getTable().getBbtModel().marcaTodos(false);
    }

    private void atualizaTabelaDoForm() 
    {
        // Syncs the form to the table: it clears the form's set and re-adds every row still in the
        // table, selected or not, then refreshes the counters, the Recalcular state and the
        // display. clear() is called on the set directly, so the form must already hold one.
        // preExecucaoIncluirRecebimentoApartirRemessaAction instead keeps only the selected rows.
        getApartirDaRemessaAnteriorForm().getRecebimentosDebitoTO().clear();
        if (!UtilColecao.isVazio(getTable().getDataListTabela())) {
            for (IObjIncluirRecebimentosApartirRemessaAnterior dados : getTable().getDataListTabela()) {
                getApartirDaRemessaAnteriorForm().getRecebimentosDebitoTO().add(dados.getRecebimentoDebitoTO());
            }
        }
        atualizaPanelValores();
        verificarRecalcular();
        getTable().fireTableDataChanged();
        getApartirDaRemessaAnteriorForm().setView(this);
    }

    private void verificarRecalcular() 
    {
        List dados = getTable().getDataListTabela();
        // Recalcular is enabled only when the table has at least one row and at least one
        // alteration box is checked. Three rows with both boxes unchecked leave it disabled, and
        // an empty table disables it whatever the boxes say.
        boolean recalcular = ((dados != null) && (dados.size() > 0));
        if (recalcular) 
        {
            recalcular = ((checkBoxData.isSelected()) || (checkBoxValor.isSelected()));
        }
        botaoRecalcularRecebimentos.setEnabled(recalcular);        
        
    }
    /**
     * @return radio button dias ou meses.
     */
    public BBJRadioButtonLabel getRadioDiasMes() 
    {
        if (radioDiasMes == null) 
        {
            // Created disabled; habilitarRadiosDatas enables it only while Adicionar is the chosen
            // date mode.
            radioDiasMes = new BBJRadioButtonLabel("", BoxLayout.X_AXIS, getOpcoesRadioDiasMensagem(), 0, 1);
            radioDiasMes.setPreferredSize(new Dimension(80, 30));
            radioDiasMes.setName("diaOuMes");
            radioDiasMes.setEnabled(false);
        }
        return radioDiasMes;
    }

    /**
     * @return radio button de valores.
     */
    public BBJRadioButtonLabel getRadioRsPercent() 
    {
        if (radioRsPercent == null) 
        {
            radioRsPercent = new BBJRadioButtonLabel("", BoxLayout.X_AXIS, getOpcoesRadioRsPercent(), 0, 1);
            radioRsPercent.setPreferredSize(new Dimension(40, 30));
            radioRsPercent.setName("valorOuPorcentagem");
            radioRsPercent.setEnabled(false);
        }
        return radioRsPercent;
    }

    /**
     * @return opções de radio button.     
     */
    public Map<String, BBJRadioButton> getOpcoesRadioDiasMensagem() 
    {
        if (opcoesRadioDiasMensagem == null) 
        {
            // The TreeMap keys "0" and "1" fix the display order Dia(s), Mês(es). The third
            // constructor arguments, 1 and 2, are the same values adicionarDias and adicionarMeses
            // test in the form's diaOuMes.
            opcoesRadioDiasMensagem = new TreeMap<String, BBJRadioButton>();
            BBJRadioButton radioDias = new BBJRadioButton("Dia(s)", true, 1);
            BBJRadioButton radioMeses = new BBJRadioButton("Mês(es)", false, 2);
            radioDias.setToolTipText(getMensagem("MH107"));
            radioMeses.setToolTipText(getMensagem("MH108"));
            opcoesRadioDiasMensagem.put("0", radioDias);
            opcoesRadioDiasMensagem.put("1", radioMeses);
        }
        return opcoesRadioDiasMensagem;
    }

    /**
     * @return opções R$ ou Percent
     */
    public Map<String, BBJRadioButton> getOpcoesRadioRsPercent() 
    {
        if (opcoesRadioRsPercent == null) 
        {
            // R$ carries 1 and % carries 2, the values adicionarValor and adicionarPorcentagem
            // compare against the form's valorOuPorcentagem.
            opcoesRadioRsPercent = new TreeMap<String, BBJRadioButton>();
            BBJRadioButton radioReal = new BBJRadioButton("R$", true, 1);
            BBJRadioButton radioPerc = new BBJRadioButton("%", false, 2);
            radioReal.setToolTipText(getMensagem("MH111"));
            radioPerc.setToolTipText(getMensagem("MH112"));
            opcoesRadioRsPercent.put("0", radioReal);
            opcoesRadioRsPercent.put("1", radioPerc);

        }
        return opcoesRadioRsPercent;
    }    

    /**
     * @return o campo de data.
     */
    protected BBJDateChooserLabel getTxtData() {
        if (txtFixarEmDatas == null) {
            txtFixarEmDatas = new BBJDateChooserLabel("", true, 0, 20, 0);
            // Starts on today's date, but doShow clears it with limpar, and
            // habilitarComponentesData clears it again whenever the date panel is turned off.
            txtFixarEmDatas.getCampoData().setDate(Calendar.getInstance().getTime());
            txtFixarEmDatas.setName("dataFixa");
            txtFixarEmDatas.setToolTipText(getMensagem("MH100"));
            txtFixarEmDatas.setEnabled(false);
        }
        return txtFixarEmDatas;
    }

    /**
     * Inicializa a lista de TO's com as informações dos recebimentos selecionados.
     */
    public void preExecucaoIncluirRecebimentoApartirRemessaAction() 
    {
        // The form's set is rebuilt from the selected rows only, so unmarked rows stay out of the
        // inclusion even though they remain in the table. With nothing selected the set ends up
        // empty.
        getApartirDaRemessaAnteriorForm().getRecebimentosDebitoTO().clear();
        if (!UtilColecao.isVazio(getTable().getItensSelecionados())) 
        {
            for (IObjIncluirRecebimentosApartirRemessaAnterior dados : getTable().getItensSelecionados()) 
            {
                getApartirDaRemessaAnteriorForm().getRecebimentosDebitoTO().add(dados.getRecebimentoDebitoTO());
            }
        }
    }

    /**
     * @return o botão confirmar.
     */
    public BBJButton getBtnConfirmar() {
        if (botaoConfirmar == null) {
            // Created enabled, but zerarTabela disables it, and the table listener enables it only
            // on a selection while rows exist.
            IncluirRecebimentoApartirRemessaAction acao = new IncluirRecebimentoApartirRemessaAction();
            botaoConfirmar = getBotaoFactory().novoConfirmar(acao);
            botaoConfirmar.setPreferredSize(new Dimension(90, 17));
        }
        return botaoConfirmar;
    }

    public void posExecucaoIncluirRecebimentoApartirRemessaAction() 
    {
        // After an inclusion it resets the alteration panels, shows message MP053, returns the
        // remessa combo to the placeholder, zeroes the counters and focuses the convênio combo.
        // The literal "Selecione" must match selecioneRemessa, the placeholder inserted in the
        // model.
        zerarCamposCalcular();
        BBJPopupMensagem.exibirMensagem(getMensagem("MP053"));
        getComboRemessa().getComboBox().getModel().setSelectedItem("Selecione");
        getPanelQuantidade().setValor("0");
        getPanelValorTotal().setValor(" R$ 0,00");
        getComboConvenio().requestFocus();
    }

    /**
     * @return botão para recalcular os recebimentos.
     */
    public BBJButton getBtnRecalcularRecebimentos() {
        if (botaoRecalcularRecebimentos == null) {
            RecalcularRemessasAction acao = new RecalcularRemessasAction();
            // Starts disabled; only verificarRecalcular turns it on.
            botaoRecalcularRecebimentos = getBotaoFactory().novoBotao("RECALCULAR", acao);
            botaoRecalcularRecebimentos.setPreferredSize(new Dimension(90, 17));
            botaoRecalcularRecebimentos.setEnabled(false);
        }
        return botaoRecalcularRecebimentos;
    }

    public void posExecucaoRecalcularRemessasAction() 
    {
        // Pushes the recalculated rows back into the form's set, then refreshes the counters,
        // which read the new values.
        atualizaTabelaDoForm();
    }

    /**
     * @return botão retirar.
     */
    public BBJButton getBotaoRetirar() {
        if (botaoRetirar == null) {
            // Obtained from the action factory, whereas Confirmar and Recalcular build their
            // actions with new.
            RetirarRemessaAction acao = getDBTActionFactory().novoRetirarRemessaAction();
            botaoRetirar = getBotaoFactory().novoBotao("RETIRAR", acao);
            botaoRetirar.setPreferredSize(new Dimension(90, 17));
            botaoRetirar.setEnabled(false);
        }
        return botaoRetirar;
    }

    public void posExecucaoRetirarRemessaAction() 
    {
        // Removes the selected rows; see atualizaTabela.
        atualizaTabela();
    }

    /**
     * @return botão voltar.
     */
    public JButton getBtnVoltar() {
        if (botaoVoltar == null) {
            botaoVoltar = new BBJButton("VOLTAR");
            botaoVoltar.setPreferredSize(new Dimension(90, 17));
            // Voltar only closes the screen through doClose; no action or form is involved.
            ActionListener bntListener = new java.awt.event.ActionListener() 
            {

                public void actionPerformed(java.awt.event.ActionEvent e) 
                {
                    doClose(null);
                }
            };
            botaoVoltar.addActionListener(bntListener);
        }
        return botaoVoltar;
    }

    /**
     * @return label com dica ao usuario para alterar os recebimentos por meio da funcionalidade Consultar/Lançamentos.
     */
    public JLabel getLabelDica() {
        if (labelDica == null) {
            labelDica = new JLabel("Para alterar recebimentos utilize a opção: Consultar / Lançamentos");
            labelDica.setFont(estiloLabelDica.getFont());
        }
        return labelDica;
    }

    /**
     * @return panel com os componentes de alterar data.
     */
    public JPanel getPanelAlterarDatas() {
        if (panelAlterarDatas == null) {
            // A two-row grid: Adicionar, the day/month count and Dia(s)/Mês(es) on the first row;
            // Fixar and the date chooser on the second. The checkbox listener is registered inside
            // the lazy block, so it is attached once however often the getter runs.
            panelAlterarDatas = new JPanel();
            panelAlterarDatas.setLayout(new GridBagLayout());
            panelAlterarDatas.setOpaque(false);
            panelAlterarDatas.setBorder(BBJBordaOval.createCheckBoxOvalBorder("Alterar Datas", panelAlterarDatas, checkBoxData));
            checkBoxData.addActionListener(getActionListenerDatas());

            GridBagConstraints gc = new GridBagConstraints();
            //PrimeiraLinha
            gc.anchor = GridBagConstraints.WEST;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.weightx = 0.9;
            gc.gridx = 0;
            gc.gridy = 0;

            panelAlterarDatas.add(getRadioAdicionarData(), gc);
            gc.gridx++;

            panelAlterarDatas.add(getTxtAdicionarDatas(), gc);
            gc.gridx++;

            panelAlterarDatas.add(getRadioDiasMes(), gc);

            //SegundaLinha
            gc.gridy++;
            gc.gridx = 0;

            panelAlterarDatas.add(getRadioFixarData(), gc);
            gc.gridx++;

            panelAlterarDatas.add(getTxtData(), gc);
            gc.gridx++;
        }
        return panelAlterarDatas;
    }

    private ActionListener getActionListenerDatas() 
    {
        // Checking the box enables the inputs of the mode currently chosen; unchecking clears and
        // disables them. Recalcular is re-evaluated either way.
        return new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                Object obj = e.getSource();
                if (obj instanceof JCheckBox) 
                {
                    JCheckBox checkBox = (JCheckBox) obj;
                    boolean enable = checkBox.isSelected();
                    habilitarComponentesData(enable);
                    verificarRecalcular();
                }
            }

        };
    }

    protected void habilitarComponentesData(boolean enabled) 
    {
        // When enabled, only the selected radio's inputs turn on, with Fixar used whenever
        // Adicionar is not selected. When disabled, the date, the count and the day/month choice
        // are reset before every input is disabled. Both radios follow the flag in either case.
        if (enabled) 
        {                        
            habilitarRadiosDatas(radioAdicionarData.isSelected() ? radioAdicionarData : radioFixarData);
        } else 
        {
            getTxtData().setText(null);
            getTxtAdicionarDatas().setText("");
            getRadioDiasMes().setSelected(1);
            habilitarRadiosDatas(null);
        }
        getRadioAdicionarData().setEnabled(enabled);
        getRadioFixarData().setEnabled(enabled);
    }

    /* Componente onde é digitado a quantidade de meses/dias para alteração da data. */
    public BBJMaskTextField getTxtAdicionarDatas() {
        if (txtAdicionarDatas == null) {
            // The mask has six positions. The name matches the form's quantidadeDiasOuMes, which
            // adicionarDias and adicionarMeses apply only when UtilNumero.isInteiro accepts it.
            txtAdicionarDatas = new BBJMaskTextField("######");
            txtAdicionarDatas.setPreferredSize(new Dimension(90, 19));
            txtAdicionarDatas.setMinimumSize(new Dimension(90, 19));
            txtAdicionarDatas.setName("quantidadeDiasOuMes");
            txtAdicionarDatas.setToolTipText(getMensagem("MH106"));
            txtAdicionarDatas.setEnabled(false);
        }
        return txtAdicionarDatas;
    }

    /**
     * @return radio button adicionar quantidade de datas a vencimento.
     */
    public BBJRadioButton getRadioAdicionarData() {
        if (radioAdicionarData == null) {
            radioAdicionarData = new BBJRadioButton("Adicionar", true, 1);
            radioAdicionarData.setName("adicionarData");
            radioAdicionarData.setToolTipText(getMensagem("MH105"));
            radioAdicionarData.setEnabled(false);
            radioAdicionarData.addFocusListener(new FocusListener() 
                {

                    public void focusLost(FocusEvent e) 
                    {
                    }
    
                    // Gaining focus clears both the day count and the fixed date, so switching
                    // between Adicionar and Fixar discards whatever was typed for either mode.
                    public void focusGained(FocusEvent e) 
                    {
                        getTxtData().setText(null);
                        getTxtAdicionarDatas().setText("");
                    }
                });
        }
        return radioAdicionarData;
    }

    /**
     * @return radio button fixar data a vencimento.
     */
    public BBJRadioButton getRadioFixarData() 
    {
        if (radioFixarData == null) 
        {
            radioFixarData = new BBJRadioButton("Fixar", false, 2);
            radioFixarData.setName("fixarData");
            radioFixarData.setToolTipText(getMensagem("MH109"));
            radioFixarData.setMinimumSize(new Dimension(80, 19));
            radioFixarData.setEnabled(false);
            radioFixarData.addFocusListener(new FocusListener() 
                {

                    public void focusLost(FocusEvent e) {
                    }

                    // Same clearing as on Adicionar, so focusing either radio leaves both date
                    // inputs empty.
                    public void focusGained(FocusEvent e) {
                        getTxtData().setText(null);
                        getTxtAdicionarDatas().setText("");
                    }
                });
        }
        return radioFixarData;
    }

    /**
     * @return panel onde se encontra os componentes para alterar valor.
     */
    public JPanel getPanelAlteraValores() {
        if (panelAlteraValores == null) {
            // Mirrors getPanelAlterarDatas: Adicionar, the amount and R$/% on the first row; Fixar
            // em and the fixed amount on the second. The checkbox listener is attached once,
            // inside the lazy block.
            panelAlteraValores = new JPanel();
            panelAlteraValores.setLayout(new GridBagLayout());
            panelAlteraValores.setOpaque(false);
            panelAlteraValores.setBorder(BBJBordaOval.createCheckBoxOvalBorder("Alterar Valores", panelAlteraValores, checkBoxValor));
            checkBoxValor.addActionListener(getActionListenerValores());

            GridBagConstraints gc = new GridBagConstraints();
            //PrimeiraLinha
            gc.anchor = GridBagConstraints.WEST;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.weightx = 0.9;
            gc.gridx = 0;
            gc.gridy = 0;

            panelAlteraValores.add(getRadioAdicionarValor(), gc);
            gc.gridx++;

            panelAlteraValores.add(getTxtAdicionarValor(), gc);
            gc.gridx++;

            panelAlteraValores.add(getRadioRsPercent(), gc);

            //SegundaLinha
            gc.gridy++;
            gc.gridx = 0;


            panelAlteraValores.add(getRadioFixarValor(), gc);
            gc.gridx++;

            panelAlteraValores.add(getTxtFixarEmValores(), gc);
            gc.gridx++;
        }
        return panelAlteraValores;
    }

    private ActionListener getActionListenerValores() 
    {
        // Same pattern as getActionListenerDatas, applied to the value panel.
        return new ActionListener() 
        {
            public void actionPerformed(ActionEvent e) 
            {
                Object obj = e.getSource();
                if (obj instanceof JCheckBox) 
                {
                    JCheckBox checkBox = (JCheckBox) obj;
                    boolean enable = checkBox.isSelected();
                    habilitarComponentesValores(enable);
                    verificarRecalcular();
                }
            }

        };
    }

    private void habilitarComponentesValores(boolean enabled) 
    {
        // Here the radios are switched first. Then either the chosen mode's inputs are enabled
        // (Adicionar if selected, otherwise Fixar em), or both amounts are cleared, every input
        // disabled and R$/% reset.
        getRadioAdicionarValor().setEnabled(enabled);
        getRadioFixarValor().setEnabled(enabled);
        if (enabled) 
        {
            habilitarRadiosValores((radioAdicionarValor.isSelected() ? radioAdicionarValor : radioFixarValor));
        } else {
            getTxtFixarEmValores().setText("");
            getTxtAdicionarValor().setText("");
            habilitarRadiosValores(null);
            getRadioRsPercent().setSelected(1);
        }
    }

    /**
     * @return o campo onde é digitado o valor a ser adicionado ao(s) recebimento(s).
     */
    public BBJMaskLabelMonetario getTxtAdicionarValor() {
        if (txtAdicionarValor == null) {
            txtAdicionarValor = new BBJMaskLabelMonetario("", 20, true, 0, 130, 0);
            // The inner decimal field is named quantidadeValor, the form property read by
            // adicionarValor and adicionarPorcentagem.
            txtAdicionarValor.getDecimalTextField().setName("quantidadeValor");
            txtAdicionarValor.setToolTipText(getMensagem("MH101"));
            txtAdicionarValor.setEnabled(false);
        }
        return txtAdicionarValor;
    }

    /**
     * @return o campo digitação do valor a ser fixado no(s) recebimento(s).
     */
    public BBJMaskLabelMonetario getTxtFixarEmValores() {
        if (txtFixarEmValor == null) {
            txtFixarEmValor = new BBJMaskLabelMonetario("", 20, true, 0, 130, 0);
            txtFixarEmValor.setMinimumSize(new Dimension(80, 19));
            // The inner field is named valorFixo, the form property that fixarValor converts for
            // every row.
            txtFixarEmValor.getDecimalTextField().setName("valorFixo");
            txtFixarEmValor.setToolTipText(getMensagem("MH101"));
            txtFixarEmValor.setEnabled(false);
        }
        return txtFixarEmValor;
    }

    /**
     * Radio Button Adicionar quantidade de valor.
     * @return o radio button adicionar.
     */
    public BBJRadioButton getRadioAdicionarValor() {
        if (radioAdicionarValor == null) {
            radioAdicionarValor = new BBJRadioButton("Adicionar", true, 1);
            radioAdicionarValor.setName("adicionarValor");
            radioAdicionarValor.setEnabled(false);
            radioAdicionarValor.setToolTipText(getMensagem("MH110"));
            radioAdicionarValor.addFocusListener(new FocusListener() 
                {

                    public void focusLost(FocusEvent e) 
                    {
                    }

                    // Gaining focus clears both amount fields, so switching modes discards typed
                    // values.
                    public void focusGained(FocusEvent e) 
                    {
                        getTxtFixarEmValores().setText("");
                        getTxtAdicionarValor().setText("");
                    }
                });
        }
        return radioAdicionarValor;
    }

    /**
     * Radio Button Fixar em quantidade de valor.
     * @return o radio button fixar em.
     */
    public BBJRadioButton getRadioFixarValor() {
        if (radioFixarValor == null) {
            radioFixarValor = new BBJRadioButton("Fixar em", false, 2);
            radioFixarValor.setName("fixarValor");
            radioFixarValor.setToolTipText(getMensagem("MH113"));
            radioFixarValor.setEnabled(false);
            radioFixarValor.addFocusListener(new FocusListener() 
                {

                    public void focusLost(FocusEvent e) {
                    }

                    public void focusGained(FocusEvent e) {
                        getTxtFixarEmValores().setText("");
                        getTxtAdicionarValor().setText("");
                    }
                });
        }

        return radioFixarValor;
    }

    /**
     * @return o panel onde se encontra o confirmar e voltar.
     */
    public JPanel getPnlBotoes() {
        if (panelBotoes == null) {
            panelBotoes = new JPanel();
            // Confirmar and Voltar sit right-aligned below the main panel.
            panelBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));
            panelBotoes.setOpaque(false);
            panelBotoes.add(getBtnConfirmar());
            panelBotoes.add(getBtnVoltar());
            panelBotoes.setPreferredSize(new Dimension(710, 30));
        }
        return panelBotoes;
    }

    /**
     * @return o panel onde se encontra o combo de convenio e o combo remessa.
     */
    public JPanel getPanelCombo() {
        if (panelCombo == null) {
            panelCombo = new JPanel();
            panelCombo.setOpaque(false);
            panelCombo.setLayout(new GridBagLayout());
            GridBagConstraints gc = new GridBagConstraints();
            //Primeira Linha
            gc.insets = new Insets(5, 5, 5, 5);
            gc.anchor = GridBagConstraints.WEST;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.weightx = 0.8;
            gc.gridx = 0;
            gc.gridy = 0;
            panelCombo.add(getComboConvenio(), gc);

            //Segunda Linha
            gc.gridy++;
            panelCombo.add(getComboRemessa(), gc);

        }
        return panelCombo;
    }

    /**
     * @return um panel onde se encontra o panel com informações sobre a seleção e um panel com uma dica para o usuário.
     */
    public JPanel getPanelLabels() {
        if (panelLabels == null) {
            panelLabels = new JPanel();
            panelLabels.setLayout(new GridBagLayout());
            panelLabels.setOpaque(false);
            GridBagConstraints gc = new GridBagConstraints();

            // Primeira linha
            gc.anchor = GridBagConstraints.WEST;
            gc.fill = GridBagConstraints.HORIZONTAL;
            gc.weightx = 0.99;
            gc.gridx = 0;
            gc.gridy = 0;
            // Row 0 holds the counters and Retirar, row 1 the hint; gridwidth 3 stays in force for
            // both rows.
            gc.gridwidth = 3;
            panelLabels.add(getPanelInfo(), gc);
            // Segunda Linha
            gc.gridx = 0;
            gc.gridy = 1;
            panelLabels.add(getPanelDica(), gc);
        }

        return panelLabels;
    }

    /**
     * @return o panel com as informações sobre os lançamentos selecionados.
     */
    public JPanel getPanelInfo() {
        if (panelInfo == null) {
            panelInfo = new JPanel();
            panelInfo.setOpaque(false);
            panelInfo.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();

            // Quantity and total share the row equally. Retirar keeps its preferred size at the
            // right edge, because fill becomes NONE and anchor EAST before it is added.
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(1, 7, 1, 7);
            //Primeira Linha
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.weightx = 0.33;
            gbc.anchor = GridBagConstraints.WEST;

            panelInfo.add(getPanelQuantidade(), gbc);
            gbc.gridx++;

            panelInfo.add(getPanelValorTotal(), gbc);
            gbc.gridx++;

            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.EAST;
            panelInfo.add(getBotaoRetirar(), gbc);
        }
        return panelInfo;
    }

    /**
     * @return o panel com dica.
     */
    public JPanel getPanelDica() {
        if (panelDica == null) {
            panelDica = new JPanel();
            panelDica.setOpaque(false);
            panelDica.setLayout(new GridBagLayout());

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(1, 7, 1, 7);
            //Primeira Linha
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.weightx = 0.99;
            gbc.anchor = GridBagConstraints.WEST;

            panelDica.add(getLabelDica(), gbc);
        }
        return panelDica;
    }

    /**
     * @return o panel da tela principal.
     */
    public JPanel getPanelPrincipal() 
    {
        if (panelPrincipal == null) 
        {
            panelPrincipal = new JPanel();
            panelPrincipal.setOpaque(false);
            panelPrincipal.setBorder(BBJBordaOval.createOvalBorder());
            // Vertical stack: the combos, a 10-pixel gap, the alteration panels, the table, then
            // the counters with the hint.
            panelPrincipal.setLayout(new BoxLayout(panelPrincipal, BoxLayout.Y_AXIS));
            panelPrincipal.add(getPanelCombo());
            panelPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));
            panelPrincipal.add(getPanelAlteracoes());
            panelPrincipal.add(getPanelTabela());
            panelPrincipal.add(getPanelLabels());
        }
        return panelPrincipal;
    }

    /**
     * Método principal.
     * @param args
     */
    public static void main(String[] args) 
    {
        // Standalone harness that shows the view in a plain JFrame disposed on close. doShow is
        // not called, so the combos and the table stay unloaded.
        ViewIncluirRecebimentosApartirRemessaAnterior view = new ViewIncluirRecebimentosApartirRemessaAnterior();
        view.setVisible(true);

        JFrame frame = new JFrame("Teste");
        frame.getContentPane().add(view);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setVisible(true);
    }

    /**
     * @return o panel com os panels de calculo de data e valor.
     */
    public JPanel getPanelAlteracoes() 
    {
        if (panelAlteracoes == null) 
        {
            panelAlteracoes = new JPanel();
            panelAlteracoes.setOpaque(false);
            panelAlteracoes.setLayout(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            //Primeira linha
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.gridx = 0;
            gbc.weightx = 0.5;
            gbc.gridy = 0;
            panelAlteracoes.add(getPanelAlterarDatas(), gbc);

            gbc.gridx++;
            panelAlteracoes.add(getPanelAlteraValores(), gbc);

            //Segunda linha
            gbc.gridx = 0;
            gbc.gridy++;
            gbc.gridwidth = 2;
            gbc.weightx = 1.0;
            JPanel panelBotao = new JPanel();
            panelBotao.setOpaque(false);
            panelBotao.setLayout(new FlowLayout(FlowLayout.RIGHT));
            panelBotao.add(getBtnRecalcularRecebimentos());
            panelAlteracoes.add(panelBotao, gbc);
        }
        return panelAlteracoes;
    }

    /**
     * @return o panel de tabela onde se encontra todos os recebimentos da remessa selecionada.
     */
    public JPanel getPanelTabela() {
        if (panelTabela == null) {
            panelTabela = new JPanel();
            // The table header is added separately at NORTH, with the scroll pane in CENTER, at a
            // preferred height of 200 pixels.
            panelTabela.setBorder(BBJBordaOval.createOvalBorder("Lançamentos"));
            panelTabela.setOpaque(false);
            panelTabela.setLayout(new BorderLayout());
            panelTabela.setPreferredSize(new Dimension(0, 200));
            panelTabela.add(getTable().getTable().getTableHeader(), BorderLayout.NORTH);
            panelTabela.add(getTable(), BorderLayout.CENTER);

        }
        return panelTabela;
    }

    /**
     * @return a tabela e suas propriedades.
     */
    public BBJTableScrollPane<IObjIncluirRecebimentosApartirRemessaAnterior> getTable() 
    {
        if (table == null) 
        {
            table = new BBJTableScrollPane(columnNames, columnSizes, columnAligment, 10);
            table.setPreferredSize(new Dimension(0, 200));
            table.setOrdenacaoAutomatica(true);
            table.addActionListener(new ActionListener() 
                {
                    public void actionPerformed(ActionEvent e) 
                    {
                        // A SELECIONADO command enables Retirar and Confirmar only while the table
                        // has rows; any other command disables both. Counters are refreshed in
                        // both branches, so they follow the current marks.
                        if (e.getActionCommand().equalsIgnoreCase("SELECIONADO"))
                        {
                            boolean temRegistro = (table.getDataListTabela() != null) && (table.getDataListTabela().size() > 0);
                            boolean habilitaBotoes = temRegistro && (e.getActionCommand().equalsIgnoreCase("SELECIONADO")) ;
                            getBotaoRetirar().setEnabled(habilitaBotoes);
                            getBtnConfirmar().setEnabled(habilitaBotoes);
                            atualizaPanelValores();
                        }
                        else
                        {
                            getBotaoRetirar().setEnabled(false);
                            getBtnConfirmar().setEnabled(false);
                            atualizaPanelValores();
                        }
                        
                    }
                });
        }        
        return table;
    }

    /**
     * @return o panel onde contem as informações da quantidade de itens selecionados.
     */
    public BBJPanelInformacao getPanelQuantidade() {
        if (panelQuantidade == null) {
            // Shows the number of marked rows, written by atualizaPanelValores.
            panelQuantidade = new BBJPanelInformacao("Quantidade:", 150, 100);
            panelQuantidade.setAlinhamentotitulo(JLabel.LEFT);
            panelQuantidade.setAlinhamentovalor(JLabel.RIGHT);
        }
        return panelQuantidade;
    }

    /**
     * @return o painel onde contem as informações do valor total dos itens selecionados.
     */
    public BBJPanelInformacao getPanelValorTotal() {
        if (panelValorTotal == null) {
            panelValorTotal = new BBJPanelInformacao("Valor Total:", 150, 100);
            panelValorTotal.setAlinhamentotitulo(JLabel.LEFT);
            panelValorTotal.setAlinhamentovalor(JLabel.RIGHT);
        }
        return panelValorTotal;
    }

    private void habilitarRadiosValores(BBJRadioButton objRadio) 
    {
        // Compares by identity. radioAdicionarValor enables the amount field and R$/%;
        // radioFixarValor enables only the fixed amount; null disables all three.
        getTxtAdicionarValor().setEnabled(objRadio == radioAdicionarValor);
        getRadioRsPercent().setEnabled(objRadio == radioAdicionarValor);
        getTxtFixarEmValores().setEnabled(objRadio == radioFixarValor);        
    }

    private void habilitarRadiosDatas(BBJRadioButton objRadio) 
    {
        // Same identity rule for dates. Adicionar enables the count and Dia(s)/Mês(es), Fixar
        // enables the date chooser, and null disables all three.
        getTxtAdicionarDatas().setEnabled(objRadio == radioAdicionarData);
        getRadioDiasMes().setEnabled(objRadio == radioAdicionarData);        
        getTxtData().setEnabled(objRadio == radioFixarData);
    }    

    /**
     * Recalculando as datas ou os valores.
     *
     * @param anteriorForm
     */
    public void recalcular(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        // Applies the checked alterations to every row in the table, selected or not, dates first
        // and then values. Both may run in one call, or neither if both form flags are off.
        if (anteriorForm.isCalcularData()) 
        {
            recalcularDatas(anteriorForm);
        }
        if (anteriorForm.isCalcularValor()) 
        {
            recalcularValor(anteriorForm);
        }
    }

    /**
     * Recalculando os valores dos recebimentos.
     * 
     */
    private void recalcularValor(ApartirDaRemessaAnteriorForm form) 
    {
        // The values "1" and "2" match the third constructor argument of the Adicionar and Fixar
        // em radios. In mode "1" both add methods run, but each checks valorOuPorcentagem, so at
        // most one changes the rows. Any other mode changes nothing.
        if (form.getFixarValor().equals("1"))
        {
            adicionarValor(form);
            adicionarPorcentagem(form);            
        } else if (form.getFixarValor().equals("2"))
        {
            fixarValor(form);
        }        
    }

    /**
     * Alterar para algum valor fixo
     */    
    private void fixarValor(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) 
        {
            // Every row gets the same amount. BigDecimal.valueOf goes through Double.toString, so
            // a converted 150.5 is stored as 150.5 and not as its binary expansion.
            Double valor = converterParaDouble(anteriorForm.getValorFixo());
            to.getRecebimentoDebitoTO().setValorRecebimento(BigDecimal.valueOf(valor));
        }
        getTable().fireTableDataChanged();
    }

    /**
     * Aplica uma porcentagem aos valores dos recebimentos.
     */
    private void adicionarPorcentagem(ApartirDaRemessaAnteriorForm anteriorForm) {
        // Runs only in % mode, and only when isReferencia accepts the typed amount.
        if (anteriorForm.getValorOuPorcentagem().equals("2") && isReferencia(anteriorForm.getQuantidadeValor())) {
            for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) {
                Double valor = converterParaDouble(anteriorForm.getQuantidadeValor());
                // The percent becomes a factor: 10 gives 10 / 100 + 1 = 1.1, so a row of 200
                // becomes about 220, and -25 gives 0.75. The product is computed in double and
                // wrapped with new BigDecimal(double), which keeps every binary digit of the
                // result.
                valor = (valor / 100) + 1;
                to.getRecebimentoDebitoTO().setValorRecebimento(new BigDecimal(to.getRecebimentoDebitoTO().getValorRecebimento().doubleValue() * valor));                
            }
            getTable().fireTableDataChanged();
        } 
    }

    /**
     * Adicionando um valor aos recebimentos.
     *
     * @param anteriorForm
     */
    private void adicionarValor(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        // Runs only in R$ mode, and only when isReferencia accepts the typed amount.
        if (anteriorForm.getValorOuPorcentagem().equals("1") && isReferencia(anteriorForm.getQuantidadeValor())) 
        {
            for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) 
            {
                Double valor = converterParaDouble(anteriorForm.getQuantidadeValor());
                // Adds in double arithmetic: a converted 12.5 turns 100 into 112.5, and new
                // BigDecimal(double) keeps the exact binary value of that sum.
                to.getRecebimentoDebitoTO().setValorRecebimento(new BigDecimal(to.getRecebimentoDebitoTO().getValorRecebimento().doubleValue() + valor));
            }
            getTable().fireTableDataChanged();
        } 
    }

    /**
     * Converte para Double retirando o "."
     *
     * @param real
     * @return o valor em double.
     */
    protected Double converterParaDouble(String real) 
    {
        String valor = real;
        // Every "." is removed before conversion, so "1.234,56" becomes "1234,56" and is then
        // handed to UtilConversorDeDouble. The loop ends once no dot remains. real must not be
        // null, since indexOf is called on it.
        while (valor.indexOf(".") > -1) 
        {
            valor = valor.replace(".", "");
        }
        return UtilConversorDeDouble.converterParaDoubleWrapper(valor);
    }

    /**
     * Recalcular as datas dos recebimentos.
     *
     * @param anteriorForm
     */
    private void recalcularDatas(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        // Same dispatch as recalcularValor. In mode "1" adicionarDias and adicionarMeses each
        // check diaOuMes, so at most one applies; "2" fixes the date; anything else leaves the
        // dates alone.
        if (anteriorForm.getFixarData().equals("1")) 
        {
            adicionarDias(anteriorForm);
            adicionarMeses(anteriorForm);
        } else if (anteriorForm.getFixarData().equals("2")) 
        {
            fixarData(anteriorForm);
        }      

    }

    /**
     * Alterar para alguma data fixa
     */
    private void fixarData(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) 
        {
            // Every row receives the value of getDataFixa, whatever its previous date.
            to.getRecebimentoDebitoTO().setDataRecebimento(anteriorForm.getDataFixa());
        }
        getTable().fireTableDataChanged();
    }

    /**
     * Adicionando uma quantidade de meses à data de vencimento aos recebimentos.
     * @param anteriorForm
     */
    
    private void adicionarMeses(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        // Runs only in month mode; UtilNumero.isInteiro filters out blank or non-numeric counts,
        // so an empty count leaves every date unchanged.
        if (anteriorForm.getDiaOuMes().equals("2") && UtilNumero.isInteiro(anteriorForm.getQuantidadeDiasOuMes())) 
        {
            for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) 
            {
                // A fresh calendar per row, in the default time zone. Adding months keeps the day
                // when it exists and otherwise moves to the month's last day: 15 January plus 3
                // gives 15 April, and 31 January plus 1 gives the last day of February.
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(to.getRecebimentoDebitoTO().getDataRecebimento());
                calendar.add(Calendar.MONTH, new Integer(anteriorForm.getQuantidadeDiasOuMes()));
                to.getRecebimentoDebitoTO().setDataRecebimento(calendar.getTime());
            }
            getTable().fireTableDataChanged();
        }       
    }

    /**
     * Adicionando uma quantidade de dias a data de vencimento aos recebimentos.
     * @param anteriorForm
     */
    private void adicionarDias(ApartirDaRemessaAnteriorForm anteriorForm) 
    {
        // Runs only in day mode, with the same isInteiro guard on the count.
        if (anteriorForm.getDiaOuMes().equals("1") && UtilNumero.isInteiro(anteriorForm.getQuantidadeDiasOuMes())) 
        {
            for (IObjIncluirRecebimentosApartirRemessaAnterior to : getTable().getDataListTabela()) 
            {
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(to.getRecebimentoDebitoTO().getDataRecebimento());
                // Adding days rolls over month and year ends: 30 January plus 5 gives 4 February,
                // and 29 December plus 5 gives 3 January.
                calendar.add(Calendar.DATE, new Integer(anteriorForm.getQuantidadeDiasOuMes()));
                to.getRecebimentoDebitoTO().setDataRecebimento(calendar.getTime());
            }
            getTable().fireTableDataChanged();
        }
    }
}
