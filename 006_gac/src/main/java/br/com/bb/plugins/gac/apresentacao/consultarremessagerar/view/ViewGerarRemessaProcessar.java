/*
 * Builds an internal frame that lists the entries of one remittance in a checkbox table, lets the
 * user check some or all rows and confirm processing, and shows a progress bar while processing
 * runs. doShow reads the decorator under "to" and the remittance list under "colecao" from the
 * context map, stores both in the shared ConsultarRemessaGerarForm at position 0, and fills the
 * table. The pre-, post- and final-execution hooks for ProcessarRemessaAction hand the checked
 * rows to the form, show the progress panel, move on to the next remittance and reload the table,
 * then reset the bar. Progress arrives through an Observer registered on the decorator's notifier.
 * Each component getter builds its component on the first call and returns the same instance
 * afterwards.
 */
package br.com.bb.plugins.gac.apresentacao.consultarremessagerar.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.AvancarGerarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.action.ProcessarRemessaAction;
import br.com.bb.plugins.gac.apresentacao.consultarremessagerar.form.ConsultarRemessaGerarForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.decorator.GerarRemessaNegocioDecorator;
import br.com.bb.plugins.gac.util.objecttablemodel.GerarRemessaBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ViewGerarRemessaProcessar extends BasicInternalFrame
{
    /**
     * Default headers, widths and alignments for the three columns used when the table is first
     * created; popularTabelaLancamentos replaces them with the decorator's own column
     * configuration.
     */
    private final String[] columnNames = { "", "", ""};
    private final int[] columnSizes = { 250, 200, 200};
    private final int[] columnAligment = { 2, 2, 2 };
    private BBJTableScrollPane<IObjectTableModel> tableModel;
    private JPanel panelTabela;

    private JPanel panelMain = null;

    private JPanel panelCentro = null;

    private JPanel panelSuperior = null;

    private JPanel panelInferior = null;

    private JPanel panelTotalRegistros = null;
    
    private JPanel panelBotoes = null;

    private BBJButton botaoMarcarTodos = null;

    private BBJButton botaoDesmarcarTodos = null;

    private BBJButton botaoProcessar = null;

    private BBJButton botaoVoltar = null;

    private BBJLabel lblTotalRegistros = null;

    private BBJLabel lblValorTotal = null;

    private BBJProgressBar bbprogress;

    private JPanel panelProgresso = null;

    /**
     * Set by doShow; getContext substitutes an empty HashMap when this holds no reference, so
     * callers of getContext never receive null.
     */
    private Map context;

    public ViewGerarRemessaProcessar()
    {
        super("Processar Remessa", false, false);
        initComponents();
    }

    private void initComponents()
    {
        // Adding the main panel triggers the whole lazy build: main, then centre, then the upper
        // table panel and the lower panel with totals, progress and buttons.
        add(getPanelMain());
    }

    public JPanel getPanelMain()
    {

        if(panelMain == null)
        {
            panelMain = new JPanel();
            panelMain.setOpaque(false);
            panelMain.setLayout(new BorderLayout());
            panelMain.add(getPanelCentro(), BorderLayout.CENTER);
        }
        return panelMain;
    }

    private JPanel getTotalRegistros()
    {

        if(panelTotalRegistros == null)
        {
            panelTotalRegistros = new JPanel();
            panelTotalRegistros.setOpaque(false);
            panelTotalRegistros.setLayout(new BorderLayout());
            // Record count on the left, monetary total on the right of the same row.
            panelTotalRegistros.add(getLblTotalRegistros(), BorderLayout.WEST);
            panelTotalRegistros.add(getLblValorTotal(), BorderLayout.EAST);
            panelTotalRegistros.setPreferredSize(new Dimension(200, 30));
        }
        return panelTotalRegistros;
    }

    public BBJLabel getLblTotalRegistros()
    {

        if(lblTotalRegistros == null)
        {
            // Placeholder text until popularTabelaLancamentos writes the real count.
            lblTotalRegistros = new BBJLabel("0");
            lblTotalRegistros.setOpaque(false);
        }
        return lblTotalRegistros;
    }

    public BBJLabel getLblValorTotal()
    {

        if(lblValorTotal == null)
        {
            lblValorTotal = new BBJLabel("0");
            lblValorTotal.setOpaque(false);
        }
        return lblValorTotal;
    }

    private JPanel GetPanelSuperior()
    {

        if(panelSuperior == null)
        {
            panelSuperior = new JPanel();
            panelSuperior.setOpaque(false);
            panelSuperior.setLayout(new BorderLayout());
            panelSuperior.add(getPanelTabela(), BorderLayout.CENTER);
        }
        return panelSuperior;
    }

    public JPanel getPanelCentro()
    {

        if(panelCentro == null)
        {
            panelCentro = new JPanel();
            panelCentro.setLayout(new BorderLayout());
            panelCentro.setOpaque(false);
            // In BorderLayout the NORTH table panel keeps its preferred height, and the CENTER
            // lower panel takes the remaining space.
            panelCentro.add(GetPanelSuperior(), BorderLayout.NORTH);
            panelCentro.add(getPanelInferior(), BorderLayout.CENTER);
        }
        return panelCentro;
    }

    private JPanel getPanelTabela()
    {
        if(panelTabela == null)
        {
            panelTabela = new JPanel();
            panelTabela.setLayout(new BorderLayout());
            // Size and preferred size are both set so the bordered table area stays 600 by 260
            // around the 230-high scroll pane.
            Dimension d = new Dimension(600, 260);
            panelTabela.setSize(d);
            panelTabela.setPreferredSize(d);
            panelTabela.setOpaque(false);
            panelTabela.setBorder(BBJBordaOval.createOvalBorder());
            panelTabela.add(getTableModel(), BorderLayout.NORTH);
        }

        return panelTabela;
    }

    public BBJTableScrollPane<IObjectTableModel> getTableModel()
    {

        if(tableModel == null)
        {
            tableModel = new BBJTableScrollPane<IObjectTableModel>(columnNames, columnSizes, columnAligment, 10);
            tableModel.setOrdenacaoAutomatica(true);
            tableModel.setPreferredSize(new Dimension(0, 230));

            // Checking or unchecking a row fires SELECIONADO or NAOSELECIONADO, and either one
            // recomputes button state from the current checked count.
            tableModel.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if(e.getActionCommand().equalsIgnoreCase("SELECIONADO"))
                    {
                        habilitarBotoes();
                    }
                    else if(e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO"))
                    {
                        habilitarBotoes();
                    }
                    else if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO"))
                    {
                    }
                }
            });
        }

        return tableModel;
    }

    // Enables the buttons according to how many rows are checked
    private void habilitarBotoes()
    {
        // A null list counts as zero rows. With 3 of 5 rows checked, Processar, Desmarcar and
        // Marcar are all enabled (3 < 5); with 5 of 5, Marcar is disabled; with an empty table all
        // three are disabled because 0 < 0 is false.
        int registrosMarcados = getTableModel().getItensChecadosCheckBox() != null ?getTableModel().getItensChecadosCheckBox().size() : 0;
        int totalRegistros = getTableModel().getDataListTabela() != null ? getTableModel().getDataListTabela().size() : 0;
        getBotaoProcessar().setEnabled(registrosMarcados > 0);
        getBotaoDesmarcarTodos().setEnabled(registrosMarcados > 0);
        getBotaoMarcarTodos().setEnabled(registrosMarcados < totalRegistros);
    }

    public JPanel getPanelInferior()
    {

        if(panelInferior == null)
        {
            panelInferior = new JPanel();
            panelInferior.setLayout(new BorderLayout());
            panelInferior.setOpaque(false);

            JPanel panelTotalBarraProgresso = new JPanel();
            panelTotalBarraProgresso.setOpaque(false);
            // Totals row stacked vertically above the progress panel, both placed at the top of
            // the lower panel.
            panelTotalBarraProgresso.setLayout(new BoxLayout(panelTotalBarraProgresso, BoxLayout.Y_AXIS));
            panelTotalBarraProgresso.add(getTotalRegistros());
            panelTotalBarraProgresso.add(getPanelProgresso());

            panelInferior.add(panelTotalBarraProgresso, BorderLayout.NORTH);
            panelInferior.add(getPanelBotoes(), BorderLayout.CENTER);
        }
        return panelInferior;
    }

    public JPanel getPanelBotoes()
    {

        if(panelBotoes == null)
        {
            panelBotoes = new JPanel();
            panelBotoes.setOpaque(false);
            panelBotoes.setPreferredSize(new Dimension(0, 40));
            FlowLayout flayout = new FlowLayout();
            flayout.setAlignment(FlowLayout.RIGHT);
            panelBotoes.setLayout(flayout);
            panelBotoes.add(getBotaoMarcarTodos());
            panelBotoes.add(getBotaoDesmarcarTodos());
            panelBotoes.add(getBotaoProcessar());
            panelBotoes.add(getBotaoVoltar());
        }
        return panelBotoes;
    }

    public BBJButton getBotaoProcessar()
    {

        if(botaoProcessar == null)
        {
            botaoProcessar = getBotaoFactory().novoBotao(
                    "CONFIRMAR", getProcessarRemessaAction());
            // Starts disabled because no row is checked yet; habilitarBotoes enables it once at
            // least one row is checked.
            botaoProcessar.setEnabled(false);
        }
        return botaoProcessar;
    }

    private ProcessarRemessaAction getProcessarRemessaAction()
    {
        // Requests a new action from the factory on each call; the cached button means it is
        // called once per frame here.
        return getActionFactory().novoProcessarRemessaAction();
    }

    public void preExecucaoProcessarRemessaAction()
    {
        // Gives the form the rows checked at this moment, before processing starts, so later
        // checkbox changes do not alter this run's selection list.
        getConsultarRemessaGerarForm().setLancamentosSelecionados(getTableModel().getItensChecadosCheckBox());
        getPanelProgresso().setVisible(true);
        // Revalidates so the progress panel that just became visible gets laid out.
        getPanelInferior().validate();
    }

    // Shows the report, then moves on to the next remittance (or stays on the current one if there is none)
    public void posExecucaoProcessarRemessaAction()
    {
        GerarRemessaNegocioDecorator decorator = getConsultarRemessaGerarForm().getDecoratorGerarRemessa();
        // The report viewer is shown only when processing produced one.
        if (decorator.getJasperViewer() != null)
        {            
            decorator.getJasperViewer().setVisible(true);
        }
        
        ConsultarRemessaGerarForm form = getConsultarRemessaGerarForm();
        // Moves the form's position forward. If no remittance exists at the new position, it steps
        // back; for example, with two remittances at position 1, it advances to 2, finds no BO and
        // returns to 1.
        form.avancarRemessa();
        
        if(form.getGerarRemessaBO() == null)
        {
            form.recuarRemessa();
        }
        
        AvancarGerarRemessaAction action = getActionFactory().novoAvancarGerarRemessaAction();
        try
        {
            // The action loads data for the form's current position, then the table is repopulated
            // from the decorator now held by the form. On BBException the message is shown in a
            // popup and the table keeps its previous rows.
            action.executar(form);
            popularTabelaLancamentos(form.getDecoratorGerarRemessa());
        }
        catch (BBException e)
        {
            BBJPopupMensagem.exibirMensagem(e.getMessage());
        }
    }

    public void posExecucaoFinalProcessarRemessaAction()
    {
        // Run after processing finishes to restore buttons and hide and reset the progress
        // display.
        zerarBarraProgresso();
    }
    
    public BBJButton getBotaoDesmarcarTodos()
    {

        if(botaoDesmarcarTodos == null)
        {
            botaoDesmarcarTodos = new BBJButton("DESMARCAR TODOS");

            botaoDesmarcarTodos.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Clears every checkbox, then recomputes so Processar and Desmarcar turn off
                    // and Marcar turns on when the table has rows.
                    marcarTodosRegistros(false);
                    habilitarBotoes();
                }
            });
        }
        return botaoDesmarcarTodos;
    }

    public BBJButton getBotaoMarcarTodos()
    {

        if(botaoMarcarTodos == null)
        {
            botaoMarcarTodos = new BBJButton("MARCAR TODOS");
            botaoMarcarTodos.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // Checks every row, then recomputes so Marcar turns off and Processar and
                    // Desmarcar turn on when the table has rows.
                    marcarTodosRegistros(true);
                    habilitarBotoes();
                }
            });
        }
        return botaoMarcarTodos;
    }

    private void marcarTodosRegistros(boolean selected)
    {
        getTableModel().marcaTodos(selected);
    }

    public BBJButton getBotaoVoltar()
    {

        if(botaoVoltar == null)
        {
            // Built by the button factory; its action is not attached in this class.
            botaoVoltar = getBotaoFactory().novoVoltar();
        }
        return botaoVoltar;
    }

    @Override
    public void posExecucaoFecharAction()
    {
        // Closes with the current context; getContext guarantees a map even if none was set.
        doClose(getContext());

    }

    public Map getContext()
    {
        // When isReferencia reports no reference, a fresh empty map replaces it and is kept for
        // later calls.
        if( !UtilObjeto.isReferencia(context) )
        {
            context = new HashMap();
        }
        return context;
    }

    public void setContext(Map context)
    {
        this.context = context;
    }

    @Override
    public void doShow(Map context)
    {
        // The frame becomes visible before its data is loaded.
        setVisible(true);

        GerarRemessaNegocioDecorator decorator = null;
        List<GerarRemessaBO> listaRemessasSelecionados = null;
        setContext(context);
        // Unchecked casts: a value of another type under "to" or "colecao" raises
        // ClassCastException here.
        decorator = (GerarRemessaNegocioDecorator) getContext().get("to");
        listaRemessasSelecionados = (List) getContext().get("colecao");
        
        getConsultarRemessaGerarForm().setDecoratorGerarRemessa(decorator);
        getConsultarRemessaGerarForm().setListaRemessasSelecionados(listaRemessasSelecionados);
        // Position is reset to 0 on every showing, so processing always starts from the first
        // remittance in the list.
        getConsultarRemessaGerarForm().setPosicaoRemessa(0);

        // Without a decorator the table is not populated and the buttons keep their current state.
        if (decorator != null)
        {            
            popularTabelaLancamentos(decorator);
        }
    }

    private void popularTabelaLancamentos(GerarRemessaNegocioDecorator decorator)
    {
        getTableModel().setDataListTabela(decorator.getListaDados());
        getTableModel().setConfiguracoes(decorator.getNomeColunas(), decorator.getTamanhoColunas(),decorator.getAlinhamentoColunas());

        // Leading spaces pad the text away from the panel edge; with 12 rows the label reads "
        // Total de registros: 12".
        String totalRegistros = new StringBuilder("  ").append("Total de registros: ")
                .append(decorator.getListaDados().size()).toString();
        getLblTotalRegistros().setText(totalRegistros);
        // The total is formatted by UtilFormatadorDeReal, and the trailing spaces pad it away from
        // the right edge.
        getLblValorTotal().setText(
                new StringBuilder("Valor Total: ")
                        .append(UtilFormatadorDeReal.formatar(decorator.getValorTotalLancamentos()))
                        .append("  ").toString());

        // Registers a progress observer on the decorator being shown. It then recomputes buttons
        // for the new rows and revalidates the frame to lay out the changed table.
        configurarObserver(decorator);
        habilitarBotoes();
        this.revalidate();
    }

    private void configurarObserver(GerarRemessaNegocioDecorator decorator)
    {
        decorator.getNotificaProcessarRemessa().addObserver(new Observer()
        {
            public void update(Observable o, Object arg)
            {
                // The notification argument must be an Integer; it is written directly as the
                // bar's current value against the maximum of 100.
                Integer porcentagem = (Integer) arg;
                atualizaProgressBar(porcentagem);
            }
        });
    }

    @Override
    public void doClose(Map context)
    {
        super.doClose(context);
    }

    public ConsultarRemessaGerarForm getConsultarRemessaGerarForm()
    {
        // Casts the base class form; novoForm supplies it from the form factory's
        // ConsultarRemessaGerarForm method.
        return (ConsultarRemessaGerarForm) getForm();
    }

    @Override
    protected PluginFormAbstrato novoForm()
    {
        return getFormFactory().novoConsultarRemessaGerarForm();
    }

    public JPanel getPanelProgresso()
    {
        if(panelProgresso == null)
        {
            panelProgresso = new JPanel();
            panelProgresso.setLayout(new BorderLayout());
            panelProgresso.setPreferredSize(new Dimension(0, 65));
            panelProgresso.setOpaque(false);
            // Titled oval border around the bar; the inner panel's 5-pixel empty border keeps the
            // bar off its edges.
            panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",10));
            
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            panel.add(getBbprogress(), BorderLayout.NORTH);
            
            panelProgresso.add(panel,BorderLayout.CENTER);
            // Hidden until preExecucaoProcessarRemessaAction shows it, and hidden again by
            // zerarBarraProgresso.
            panelProgresso.setVisible(false);
            
        }

        return panelProgresso;
    }

    public BBJProgressBar getBbprogress()
    {
        if(bbprogress == null)
        {
            // Maximum of 100, matching the percentages delivered by the observer.
            bbprogress = new BBJProgressBar(100L);
        }
        return bbprogress;
    }

    private void zerarBarraProgresso()
    {
        // Re-enables Voltar and recomputes the other buttons before hiding the panel and setting
        // the bar back to zero.
        getBotaoVoltar().setEnabled(true);
        habilitarBotoes();
        getPanelProgresso().setVisible(false);
        atualizaProgressBar(0);
    }
    
    private void atualizaProgressBar(Integer porcentagem)
    {
        // Sets the value and then calls updateUI on the bar.
        getBbprogress().setValoratual(porcentagem);
        getBbprogress().updateUI();         
        
    }
}
