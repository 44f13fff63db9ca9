/*
 * Shows a paged table of debit receipts for export, with a footer total, Confirm and Back buttons
 * and a progress panel. The constructor builds the component tree once, through lazy getters that
 * cache each part in a field. inicializaTela takes the previous screen's form, sizes the pager
 * from its page count and fills the table from the form's paginator. It then subscribes this view
 * to the form's export notifier, whose update calls drive the progress bar. Page changes and
 * header sorts write the page or sort settings into the same shared form, re-run
 * ConsultarDadosDeExportacaAction and refill the table.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebiemnto.form.ExportarDadosDeDebitoRecebimentoConsultaForm;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConfirmarExportacaoRecebimentoAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdedebitorecebimento.action.ConsultarDadosDeExportacaAction;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimento;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Responsável por exibir os dados listados na Action ConsultarDadosDeExportacaAction.
 * Permite a exportação dos dados de um recebimento
 */
public class ViewExportarDadosConsultarRecebimentos extends DBTBasicInternalFrame implements Observer {

    /**
     * Holds lblValorTotal as its only child; atualizaTabela reaches that label through
     * getComponent(0), so adding a component ahead of it would break the total display.
     */
    private JPanel panelRodape = null;
    private BBJTablePagina<IObjectRecebimento> tabelaRemessa;
    private BBJLabel lblValorTotal;
    private JPanel panelPrincipal;
    private JPanel panelDados = null;
    private JPanel panelSuperior = null;
    private BBJButton botaoConfirmar = null;
    private BBJButton botaoVoltar = null;
    private JPanel painelBotoes;
    private JPanel panelProgresso = null;
    private BBJPaginacao paginacao = null;
    private BBJProgressBar bbprogress;
    /**
     * Set back to zero after each query run.
     */
    private float valorRemessa;

    /**
     * Created on first call and reused afterwards, so the table, the page listeners and doShow all
     * work on one pager instance.
     */
    public BBJPaginacao getPaginacao() {
        if (!isReferencia(paginacao)) {
            paginacao = new BBJPaginacao();
        }
        return paginacao;
    }

    public void setPaginacao(BBJPaginacao paginacao) {
        this.paginacao = paginacao;
    }

    /**
     * Header captions, in the same order as the property paths given to setNomeColunas in
     * getTabelaRemessa.
     */
    private final String[] columnNames = new String[]{"Nome", "Convênio", "Data", "Situação", "Data Remessa", "Valor"};

    /**
     * Widths of the six columns, by index, matching columnNames.
     */
    private final int[] columnSizes = new int[]{150, 150, 150, 150, 150, 150};

    private final int[] columnAligment = new int[]{2, 2, 2, 2, 2, 2};

    /**
     * constriu uma ViewExportarDadosConsultarRecebimentos
     */
    public ViewExportarDadosConsultarRecebimentos() {
        // The two false flags go to the DBTBasicInternalFrame constructor.
        super("Exportação de Lançamentos", false, false);

        setLayout(new BorderLayout());
        setBackground(Color.white);

        initialize();
    }

    /**
     * Builds the whole lazy component tree through getPanelPrincipal, so fields such as
     * panelProgresso are set before doShow or the pre- and post-export hooks read them directly.
     */
    private void initialize() {
        getFormAnterior();
        add(getPanelPrincipal());
    }

    @Override
    public void inicializaTela() {
        // Its result is discarded here; the cast of a second call below supplies the form.
        getFormAnterior();
        atualizaProgressBar(0);
        ExportarDadosDeDebitoRecebimentoConsultaForm form = (ExportarDadosDeDebitoRecebimentoConsultaForm)getFormAnterior();
        // Must come before atualizaTabela, which reads the form back through getForm.
        this.setForm(form);
        // The pager's upper bound comes from the form's page count, so a query with 3 pages lets
        // the user step from page 1 to 3.
        getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
        atualizaTabela();
        // From here on, each notification on this notifier arrives in update as a progress value.
        form.getRecebimentoTODecorator().getNotificaExportacao().addObserver(this);
    }

    /**
     * Converts the form's current page of RecebimentoDebitoTO records into table rows. An empty or
     * missing collection leaves the list empty, which clears the table and disables Confirm
     * through habilitarBotoes.
     */
    private void atualizaTabela() {
        Collection<RecebimentoDebitoTO> colecaoPessoaTO =
            getExportarDadosDeDebitoRecebimentoForm().getPaginadorTO().getColecaoDeRegistros();
        List<IObjectRecebimento> dados = new ArrayList<IObjectRecebimento>();
        if (!UtilColecao.isVazio(colecaoPessoaTO)) {
            for (RecebimentoDebitoTO debitoTO : colecaoPessoaTO) {
                dados.add(new IObjectRecebimento(debitoTO));
            }
        }
        BBJLabel label = (BBJLabel)getPanelRodape().getComponent(0);
        // The text has no space after the colon, unlike the label's initial text.
        label.setText(new StringBuilder("Valor Total:").append(UtilFormatadorDeReal.formatar(getExportarDadosDeDebitoRecebimentoForm().getTotalRecebimentos())).toString());
        BBJTableImpl<IObjectRecebimento> tableModel = getTabelaRemessa().getTable();
        tableModel.getBbtModel().setDataListTabela(dados);

        habilitarBotoes();
    }

    /**
     * Habilita ou desabilita os botões.
     *
     */
    protected void habilitarBotoes() {
        // Reads the rows back from the table model rather than the form, so it reflects whatever
        // atualizaTabela last set.
        Collection<IObjectRecebimento> colecao = this.getTabelaRemessa().getTable().getBbtModel().getDataListTabela();

        // True only when at least one row is shown; Confirm stays disabled on an empty result.
        boolean b = !UtilColecao.isVazio(colecao);

        this.getBotaoConfirmar().setEnabled(b);
    }

    /**
     * getPanelPrincipal
     *
     * @return JPanel
     */
    protected JPanel getPanelPrincipal() {
        if (!isReferencia(panelPrincipal)) {
            panelPrincipal = getPainelFactory().novoJPainel();
            panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
            // NORTH holds the table, total and pager; CENTER holds the buttons and progress panel
            // from getPanelCentro.
            panelPrincipal.add(getPainelSuperior(), BorderLayout.NORTH);
            panelPrincipal.add(getPanelCentro(), BorderLayout.CENTER);
            panelPrincipal.setOpaque(false);
        }

        return panelPrincipal;
    }

    /**
     * getPainelSuperior
     *
     * @return JPanel
     */
    public JPanel getPainelSuperior() {
        // Stacks the data table, the total footer and the pager from top to bottom.
        if (!isReferencia(panelSuperior)) {
            panelSuperior = getPainelFactory().novoJPainel();
            panelSuperior.setOpaque(false);
            panelSuperior.setLayout(new BorderLayout());
            panelSuperior.add(getPanelDados(), BorderLayout.NORTH);
            panelSuperior.add(getPanelRodape(), BorderLayout.CENTER);
            panelSuperior.add(getBotoesPaginacao(), BorderLayout.SOUTH);
        }
        return panelSuperior;
    }

    /**
     * getPanelDados
     *
     * @return JPanel
     */
    public JPanel getPanelDados() {
        if (!isReferencia(panelDados)) {
            panelDados = getPainelFactory().novoJPainel();
            panelDados.setLayout(new BorderLayout());
            panelDados.add(getTabelaRemessa(), BorderLayout.CENTER);
            panelDados.setBorder(BBJBordaOval.createOvalBorder());
            panelDados.setOpaque(false);
            // Fixes the preferred height at 258 pixels; the width of 0 leaves the width to the
            // BorderLayout.
            panelDados.setPreferredSize(new Dimension(0, 258));
        }
        return panelDados;
    }

    /**
     * getTabelaRemessa
     *
     * @return TabelaRemessa
     */
    public BBJTablePagina<IObjectRecebimento> getTabelaRemessa() {
        if (!isReferencia(tabelaRemessa)) {
            // The pager is passed in here, and getPainelSuperior also places it below the footer.
            tabelaRemessa =
                    getPainelFactory().novoBBJTablePagina(columnNames, columnSizes, columnAligment,
                                                          "", 15, 0,
                                                          getBotoesPaginacao());
            tabelaRemessa.setPreferredSize(new Dimension(0, 270));

            BBJTable<IObjectRecebimento> tableModel =
                tabelaRemessa.getTable().getBbtModel();
            // Automatic sorting is off, so a header click only raises EVENTO_ORDENACAO. The
            // handler below has the query re-sort the data, instead of the model sorting the rows
            // it already holds.
            tableModel.setOrdenacaoAutomatica(false);
            // Property paths read from each IObjectRecebimento row, one per visible column. For
            // example "Nome" maps to identificadorClienteDebitoTO.pessoaTO.textoNome and "Valor"
            // to valorRecebimento.
            tableModel.setNomeColunas(new String[] { "identificadorClienteDebitoTO.pessoaTO.textoNome",
                                                     "convenioDebitoTO.id.numeroConvenio", "dataRecebimento",
                                                     "situacaoRecebimentoTO.textoDescricao", "remessaTO.dataRemessa",
                                                     "valorRecebimento" });

            tableModel.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // The match ignores case; other action commands from the model are ignored.
                    if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
                        ordenarTabela();
                    }
                }
            });
        }

        return tabelaRemessa;
    }

    /**
     * Every call adds one more "paginacao" listener to the shared pager; getTabelaRemessa and
     * getPainelSuperior each call it.
     */
    private BBJPaginacao getBotoesPaginacao() {
        BBJPaginacao paginacao = getPaginacao();
        paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's new value is taken as the page number, so a move to page 2 sets page
                // 2 on the form before the queries run.
                getExportarDadosDeDebitoRecebimentoForm().setPaginaAtual((Integer)evt.getNewValue());
                consultarListaExportacaoRecebimento(); 
                preencherTabelaListaDeExportacao();
            }
        });

        return paginacao;
    }

    /**
     * Runs the query action on the form. A BBException is only printed to the stack trace and not
     * shown to the user, and the table is not refreshed here.
     */
    private void consultarListaExportacaoRecebimento() {
        ConsultarDadosDeExportacaAction action = this.getDBTActionFactory().novoConsultarDadosDeExportacaAction();
       
        try {
            action.executar(this.getExportarDadosDeDebitoRecebimentoForm());
        }
        catch (BBException e) {
            e.printStackTrace();
        } 
        valorRemessa = 0;
    }

    /**
     * Runs the query action on the form and then refreshes the table and total. On BBException the
     * error is shown through processarMensagemDeErro, and atualizaTabela still runs on the form's
     * current contents.
     */
    private void preencherTabelaListaDeExportacao() {
        ConsultarDadosDeExportacaAction action = this.getDBTActionFactory().novoConsultarDadosDeExportacaAction();
        ExportarDadosDeDebitoRecebimentoConsultaForm form = getExportarDadosDeDebitoRecebimentoForm();
        try {
            action.executar(form);
        }
        catch (BBException e) {
            processarMensagemDeErro(this, e);
        }
        atualizaTabela();
        valorRemessa = 0;
    }

    /**
     * Copies the sort direction and sorted column from the table model into the form, so the next
     * query returns rows in that order.
     */
    private void ordenarTabela() {
        ExportarDadosDeDebitoRecebimentoConsultaForm form = (ExportarDadosDeDebitoRecebimentoConsultaForm)getForm();

        BBJTable<IObjectRecebimento> model = this.getTabelaRemessa().getTable().getBbtModel();

        form.setTipoOrdenacao(model.getTipoordenacao());
        form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());

        //chama a consulta que popula a tabela de recebimentos
        this.preencherTabelaListaDeExportacao();
    }

    private JPanel getPanelRodape() {
        if (!isReferencia(panelRodape)) {
            panelRodape = getPainelFactory().novoJPainel();
            panelRodape.setOpaque(false);
            panelRodape.setLayout(new FlowLayout(FlowLayout.RIGHT));
            // Replaced on each atualizaTabela with the formatted total from the form's
            // getTotalRecebimentos.
            lblValorTotal = new BBJLabel("Valor Total: ");

            panelRodape.setPreferredSize(new Dimension(0, 30));
            panelRodape.add(lblValorTotal);
        }
        return panelRodape;
    }

    /**
     * Retorna o painel de centro
     *
     * @return JPanel
     */
    protected JPanel getPanelCentro() {
        // Unlike the other getters, this builds a new panel on every call; its button panel and
        // progress panel are still the cached ones.
        JPanel panelCentro = getPainelFactory().novoJPainel();
        panelCentro.setOpaque(false);
        panelCentro.setPreferredSize(new Dimension(0, 100));
        panelCentro.setLayout(new BorderLayout());
        panelCentro.add(getPainelBotoes(), BorderLayout.NORTH);
        panelCentro.add(getPanelProgresso(), BorderLayout.CENTER);
        return panelCentro;
    }

    /**
     * getPainelBotoes
     *
     * @return JPanel
     */
    public JPanel getPainelBotoes() {
        if (!isReferencia(painelBotoes)) {
            painelBotoes = getPainelFactory().novoJPainel();
            // Only the button row has a fixed preferred width, of 525 pixels.
            painelBotoes.setPreferredSize(new Dimension(525, 30));
            painelBotoes.setOpaque(false);
            FlowLayout flw = new FlowLayout();
            flw.setAlignment(FlowLayout.RIGHT);
            painelBotoes.setLayout(flw);
            painelBotoes.add(getBotaoConfirmar());
            painelBotoes.add(getBotaoVoltar());
        }
        return painelBotoes;
    }

    /**
     * getBotaoConfirmar
     *
     * @return BotaoConfirmar
     */
    public BBJButton getBotaoConfirmar() {
        if (!isReferencia(botaoConfirmar)) {
            ConfirmarExportacaoRecebimentoAction action =
                getDBTActionFactory().novoConfirmarExportacaoRecebimentoAction();
            // The factory wraps ConfirmarExportacaoRecebimentoAction in the button, so the export
            // runs on click. The button is enabled or disabled by habilitarBotoes.
            botaoConfirmar = getBotaoFactory().novoConfirmar(action);
        }

        return botaoConfirmar;
    }

    public void preExecucaoConfirmarExportacaoRecebimentoAction() {
        // Reads the field directly, so it relies on initialize having already built
        // panelProgresso.
        panelProgresso.setVisible(true);
    }

    public void posExecucaoConfirmarExportacaoRecebimentoAction() {
        // Only when the form carries a message does it hide the progress panel, show the message
        // keyed MN040 and close the frame. Otherwise the panel stays visible and the frame stays
        // open.
        if (isReferencia(getExportarDadosDeDebitoRecebimentoForm().getMensagem())) {
            panelProgresso.setVisible(false);
            BBJPopupMensagem.exibirMensagem(getMensagem("MN040"));
            doClose(null);
        }
    }

    /**
     * getBotaoVoltar
     *
     * @return BotaoVoltar
     */
    public BBJButton getBotaoVoltar() {
        if (!isReferencia(botaoVoltar)) {
            botaoVoltar = new BBJButton("VOLTAR", true);
            ActionListener bntListener =
                new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closes this frame without reading or changing the form.
                    doClose(null);
                }
            };

            botaoVoltar.addActionListener(bntListener);
        }
        return botaoVoltar;
    }

    public JPanel getPanelProgresso() {
        if (!isReferencia(panelProgresso)) {
            panelProgresso = getPainelFactory().novoJPainel();
            panelProgresso.setLayout(new BorderLayout());
            panelProgresso.setOpaque(false);
            // The oval border carries the caption "Progresso"; the panel is hidden by doShow until
            // an export starts.
            panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

            JPanel panel = getPainelFactory().novoJPainel();
            panel.setLayout(new BorderLayout());
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            panel.add(getBbprogress(), BorderLayout.NORTH);
            
            panelProgresso.add(panel, BorderLayout.CENTER);
        }
        return panelProgresso;
    }

    /**
     * getExportarDadosDeDebitoRecebimentoForm
     *
     * @return ExportarDadosDeDebitoRecebimentoConsultaForm
     */
    protected ExportarDadosDeDebitoRecebimentoConsultaForm getExportarDadosDeDebitoRecebimentoForm() {
        // Throws ClassCastException if setForm was given any other form type.
        return (ExportarDadosDeDebitoRecebimentoConsultaForm)getForm();
    }

    /**
     * novoForm
     *
     * @return PluginFormAbstrato
     */
    @Override
    protected PluginFormAbstrato novoForm() {
        return new ExportarDadosDeDebitoRecebimentoConsultaForm();
    }

    @Override

    public void doShow(Map context) {
        // Each showing resets the pager to page 1 and the progress to zero and hides the progress
        // panel, whatever state the previous use left behind.
        getPaginacao().setValorPos(1);
        getBbprogress().setValoratual(0L);
        panelProgresso.setVisible(false);
        setVisible(true);

    }

    protected void posExecucaoConsultarDadosDeExportacaAction() {
    }

    @Override
    public void update(Observable observable, Object valor) {

        // The notifier's value must be an Integer, since any other type fails this cast. A null
        // value fails in atualizaProgressBar on intValue.
        Integer porcentagem = (Integer)valor;
        atualizaProgressBar(porcentagem);

    }

    private void atualizaProgressBar(Integer porcentagem) {
        // The bar is built with a maximum of 100 in getBbprogress, so the value is read as a
        // percentage: 40 fills 40 of 100.
        getBbprogress().setValoratual(porcentagem.intValue());
        // Calls updateUI after the value changes.
        getBbprogress().updateUI();
    }

    /**
     * @return Obtem o valor da propriedade bbprogress.
     */
    public BBJProgressBar getBbprogress() {
        if (!isReferencia(bbprogress)) {
            // Maximum fixed at 100, matching the percentage values delivered through update.
            bbprogress = new BBJProgressBar((long)100);
        }
        return bbprogress;
    }

}
