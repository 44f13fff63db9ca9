/*
 * Shows the receipts chosen for purging in a sortable table with checkable rows, lets the user
 * check or uncheck every row, and runs the purge while a progress bar follows it. The screen keeps
 * no list of its own. The rows come from ExecutarExpurgoDebitoEmContaForm, which
 * ConsultarListaExpurgoDebitoAction refills. Each time, the list is copied into the form's
 * decorator and then wrapped as DadosExpurgo rows. inicializaTela clears the table, runs the
 * query, registers this frame as an Observer on the decorator's notifier and fills the table, and
 * update then turns integer percentages into progress-bar moves. The preExecucao/posExecucao
 * methods named after the purge action show the progress panel, reload the rows, disable Confirm
 * once nothing is left, show the form's message and hide the panel again.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ConsultarListaExpurgoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.action.ExecutarExpurgoDebitoEmContaAction;
import br.com.bb.plugins.dbt.apresentacao.executarexpurgodebitoemconta.form.ExecutarExpurgoDebitoEmContaForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosExpurgo;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewExpurgarRecebimentos extends DBTBasicInternalFrame implements Observer {

    // PAINEIS
    /*
     * painel principal
     */

    private JPanel panelPrincipal = null;

    /*
     * panelBotoes painel que contem o panel dos botoes galacticos.
     */
    private BBJPanelBotoesManut panelBotoes = null;

    /*
     * panelTitulo
     */
    private JPanel panelTitulo = null;

    /*
     * panelDados
     */
    private JPanel panelDados = null;

    /*
     * panelDadosTBL
     */
    private JPanel panelDadosTBL = null;

    /*
     * nomes das colunas da tabela sort
     */

    private final String[] columnNames = {"Nome", "Convênio", "Data", "Situação", "Valor"};

    /*
     * tamanho das colunas sort
     */

    private final int[] columnSizes = {330, 70, 100, 100, 150};

    /*
     * aligmnmentes das colunas sort
     */

    private final int[] columnAligment = {SwingConstants.LEFT, SwingConstants.LEFT, SwingConstants.LEFT,
            SwingConstants.LEFT, SwingConstants.RIGHT};

    /*
     * escrollpane das colunas da tabela sort
     */

    private BBJTableScrollPane<DadosExpurgo> tabelaExpurgos;

    /*
     * painel de progresso
     */

    private JPanel panelProgresso = null;

    /*
     * barra de progresso da execucao do expurgo
     */
    private BBJProgressBar bbprogress;

    /*
     * label que informa o periodo dos dados filtrados
     */
    private BBJLabel filtroDaData;

    /*
     * botao confirmar
     */
    private BBJButton bntConfirmar;

    /*
     * botao voltar
     */
    private BBJButton bntVoltar;

    /*
     * botao marcar todos
     */
    private BBJButton bntMarcarTodos;

    /*
     * botao desmarcar todos
     */
    private BBJButton bntDesmarcarTodos;

    /*
     * construtor
     */
    public ViewExpurgarRecebimentos() {
        super("Lista de Lançamentos para Expurgo", false, false);
        initialize();
    }

    /*
     * adiciona o painel principal
     */
    private void initialize() {
        this.add(getJPMain());
    }

    public JPanel getJPMain() {
        // Lazily built: the panel is assembled only when isReferencia reports no existing
        // reference, and later calls return the same instance, so the layout is put together once.
        if (!isReferencia(panelPrincipal)) {

            panelPrincipal = getPainelFactory().novoJPainel();
            panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
            panelPrincipal.setBackground(Color.WHITE);

            panelPrincipal.add(getPanelDados(), BorderLayout.NORTH);
            panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);

            // The progress panel is already inside the data panel through getPanelDados, and this
            // is the same cached instance; it stays hidden until
            // preExecucaoExecutarExpurgoDebitoEmContaAction shows it.
            getPanelProgresso().setVisible(false);
        }
        return panelPrincipal;
    }

    public JPanel getPanelDados() {

        if (!isReferencia(panelDados)) {

            panelDados = getPainelFactory().novoJPainel();
            panelDados.setLayout(getLayoutFactory().novoBorderLayout());
            panelDados.setOpaque(false);

            panelDados.add(getPanelTitulo(), BorderLayout.PAGE_START);
            panelDados.add(getPanelDadosTBL(), BorderLayout.CENTER);
            panelDados.add(getPanelProgresso(), BorderLayout.SOUTH);
            // In the NORTH slot of a BorderLayout only the preferred height counts and the width
            // is stretched to the container, so the 0 width is harmless and the data area is 400
            // pixels tall.
            panelDados.setPreferredSize(new Dimension(0, 400));
        }
        return panelDados;
    }

    public BBJPanelBotoesManut getPanelBotoes() {

        if (!isReferencia(panelBotoes)) {

            // removeAll drops anything the constructor may have placed in the panel, so only these
            // four buttons appear, in this order.
            panelBotoes = new BBJPanelBotoesManut(-1);
            panelBotoes.removeAll();
            panelBotoes.add(getBntConfirmar());
            panelBotoes.add(getBntMarcarTodos());
            panelBotoes.add(getBntDesmarcarTodos());
            panelBotoes.add(getBntVoltar());
        }
        return panelBotoes;
    }


    /**
     * botao de confirmar
     */
    public BBJButton getBntConfirmar() {

        if (!isReferencia(bntConfirmar)) {

            // The Confirm button is bound once to a single action instance, because the cached
            // button is returned on every later call.
            ExecutarExpurgoDebitoEmContaAction acao = getDBTActionFactory().novoExecutarExpurgoDebitoEmContaAction();
            bntConfirmar = getBotaoFactory().novoConfirmar(acao);

        }
        return bntConfirmar;
    }

    /**
     * botao MARCAR TODOS
     */
    public BBJButton getBntMarcarTodos() {

        if (!isReferencia(bntMarcarTodos)) {
            bntMarcarTodos = getBotaoFactory().novoBotao("MARCAR TODOS", marcarTodos(true));
        }
        return bntMarcarTodos;
    }

    /**
     * botao DESMARCAR TODOS
     */
    public BBJButton getBntDesmarcarTodos() {

        if (!isReferencia(bntDesmarcarTodos)) {
            bntDesmarcarTodos = getBotaoFactory().novoBotao("DESMARCAR TODOS", marcarTodos(false));
        }
        return bntDesmarcarTodos;
    }

    /**
     * botao VOLTAR
     */
    public BBJButton getBntVoltar() {

        if (!isReferencia(bntVoltar)) {
            bntVoltar = getBotaoFactory().novoVoltar();
        }
        return bntVoltar;
    }


    public JPanel getPanelTitulo() {

        if (!isReferencia(panelTitulo)) {

            panelTitulo = getPainelFactory().novoJPainel();
            panelTitulo.setOpaque(false);
            panelTitulo.setLayout(getLayoutFactory().novoBoxLayout(panelTitulo, BoxLayout.X_AXIS));
            // A fixed 12-pixel gap keeps the date-filter label off the left edge.
            panelTitulo.add(Box.createRigidArea(this.getLayoutFactory().novoDimension(12, 0)));
            panelTitulo.add(this.getFiltroDaData());
            panelTitulo.setPreferredSize(this.getLayoutFactory().novoDimension(200, 20));
            panelTitulo.setSize(this.getLayoutFactory().novoDimension(200, 20));
        }
        return panelTitulo;
    }

    public JPanel getPanelProgresso() {

        if (!isReferencia(panelProgresso)) {

            panelProgresso = getPainelFactory().novoJPainel();
            panelProgresso.setLayout(getLayoutFactory().novoBorderLayout());
            panelProgresso.setOpaque(false);
            panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

            JPanel panel = getPainelFactory().novoJPainel();
            panel.setLayout(getLayoutFactory().novoBorderLayout());
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

            // NORTH keeps the bar at its preferred height, not stretched to fill the panel.
            panel.add(this.getBbprogress(), BorderLayout.NORTH);

            panelProgresso.add(panel, BorderLayout.CENTER);
        }
        return panelProgresso;
    }


    @Override
    public void doShow(Map context) {

        // The bar goes back to 0 before the frame is shown, so a previous run's percentage is not
        // shown on reopening.
        getBbprogress().setValoratual(0L);
        getBbprogress().updateUI();

        setVisible(true);
        ExecutarExpurgoDebitoEmContaForm form = (ExecutarExpurgoDebitoEmContaForm) novoForm();
        getBntConfirmar().requestFocus();
    }

    @Override
    public void doClose(Map context) {
        setVisible(false);
        super.doClose(context);
    }

    /**
     * prencher a tabela e formata-la
     */
    private JPanel getPanelDadosTBL() {

        if (!isReferencia(panelDadosTBL)) {

            // All four size hints share this 0x400 dimension so the layout cannot grow or shrink
            // the table area.
            Dimension d = new Dimension(0, 400);
            panelDadosTBL = getPainelFactory().novoJPainel();
            panelDadosTBL.setSize(d);
            panelDadosTBL.setPreferredSize(d);
            panelDadosTBL.setMaximumSize(d);
            panelDadosTBL.setMinimumSize(d);
            panelDadosTBL.setLayout(new BorderLayout());
            panelDadosTBL.add(this.getTabelaExpurgos(), BorderLayout.CENTER);
            panelDadosTBL.setBorder(BBJBordaOval.createOvalBorder());

            panelDadosTBL.setOpaque(false);
        }
        return panelDadosTBL;
    }

    /**
     * Applies one dimension to all four size hints of a panel, the same pattern written out inline
     * in getPanelDadosTBL.
     */
    private void setDimension(Dimension dim, JPanel pnl) {
        pnl.setPreferredSize(dim);
        pnl.setMaximumSize(dim);
        pnl.setMinimumSize(dim);
        pnl.setSize(dim);

    }

    /**
     * obtem a tabela de lancamentos a serem expurgados.
     */
    public BBJTableScrollPane<DadosExpurgo> getTabelaExpurgos() {

        if (!isReferencia(tabelaExpurgos)) {

            tabelaExpurgos = new BBJTableScrollPane<DadosExpurgo>(columnNames, columnSizes, columnAligment, 10);

            BBJTable<DadosExpurgo> tableModel = tabelaExpurgos.getBbtModel();

            tabelaExpurgos.setName("listaRecebimentos");

            // Property paths read from each row, one per entry of columnNames and in the same
            // order: name, agreement number, receipt date, situation text and amount. Reordering
            // either array alone mismatches headers and data.
            tableModel.setNomeColunas(new String[]{
                    "identificadorClienteDebitoTO.pessoaTO.textoNome",
                    "identificadorClienteDebitoTO.convenioDebitoTO.convenioTO.numeroConvenio", "dataRecebimento",
                    "situacaoRecebimentoTO.textoDescricao",
                    "valorRecebimento"});

            // Sorting is not done in the table itself; a header click fires EVENTO_ORDENACAO, and
            // ordenarTabela re-queries in the chosen order.
            tableModel.setOrdenacaoAutomatica(false);
            tableModel.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
                        ViewExpurgarRecebimentos.this.ordenarTabela();
                    }
                }
            });
        }
        return tabelaExpurgos;
    }

    /**
     * Copies the column the table marks as sorted and its sort direction into the form's
     * decorator, then re-runs the query and rebuilds the rows, so the new order comes from the
     * query result.
     */
    private void ordenarTabela() {

        BBJTable<DadosExpurgo> bbtModel = this.getTabelaExpurgos().getBbtModel();

        this.getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator().setNomeColunaOrdenada(
                bbtModel.getNomeColunaOrdenada());
        this.getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator().setTipoOrdenacao(
                bbtModel.getTipoordenacao());

        this.consultarListaExpurgo();
        this.preencheListaExpurgo();
    }

    /**
     * obtem o JPROGRESS BAR PARA MOSTRAR O PROGRESSO DO EXPURGO
     */
    public BBJProgressBar getBbprogress() {

        if (!isReferencia(bbprogress)) {

            // A maximum of 100 lets the integer percentages received in update be set directly as
            // the bar's value.
            bbprogress = new BBJProgressBar(100L);
        }
        return bbprogress;
    }


    private BasicInternalFrame instance() {
        return this;
    }

    /*
     * (non-Javadoc)
     *
     * @see br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame#inicializaTela()
     */
    @Override
    public void inicializaTela() {

        // Confirm is re-enabled because an earlier fill with an empty list, or a purge that
        // removed every row, disables it.
        getBntConfirmar().setEnabled(true);
        // Old rows are cleared before querying so they are not shown while the new list loads.
        limpaTabelaDaDados();
        consultarListaExpurgo();


        /* adiciona ao observable o expurgo para executar os updates na Jprogress */
        getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator().getNotificaExpurgoDebitoEmConta()
                .addObserver(this);

        // Builds a label such as "Filtro da Data : dd/MM/yyyy a dd/MM/yyyy" from the form's start
        // and end receipt dates.
        String filtroData = new StringBuilder("Filtro da Data : ").append(this.getDataInicio()).append(" a ").append(
                this.getDataFim()).toString();
        this.getFiltroDaData().setText(filtroData);

        this.preencheListaExpurgo();
        getBntConfirmar().requestFocus();
    }

    @SuppressWarnings("unchecked")
    public void preencheListaExpurgo() {

        // Reads the list the last query left in the form and mirrors it into the decorator, so
        // sorting and the purge work on the rows on screen.
        Collection<RecebimentoDebitoTO> listaRecebimentos = this.getExecutarExpurgoDebitoEmContaForm()
                .getColecaoRecebimentos();
        this.getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator()
                .setColecaoRecebimentos(listaRecebimentos);
        List<DadosExpurgo> dadosExpurgo = getColecaoFactory().novoArrayList();

        // With no receipts, Confirm is disabled and message MP004 is shown; the table still
        // receives the empty row list, which clears any old rows.
        if (!UtilColecao.isVazio(listaRecebimentos)) {

            for (RecebimentoDebitoTO recebimento : listaRecebimentos) {
                dadosExpurgo.add(new DadosExpurgo(recebimento));
            }
        } else {
            getBntConfirmar().setEnabled(false);
            BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
        }

        this.getTabelaExpurgos().getBbtModel().setDataListTabela(dadosExpurgo);
    }

    public void limpaTabelaDaDados() {


        List<DadosExpurgo> dados = getColecaoFactory().novoArrayList();
        getTabelaExpurgos().getBbtModel().setDataListTabela(dados);

    }

    /*
     * label que informa o periodo utilizado no filtro.
     */
    public BBJLabel getFiltroDaData() {

        if (!isReferencia(filtroDaData)) {

            filtroDaData = getPainelFactory().novoBBJLabel("");
        }
        return filtroDaData;
    }

    public void preExecucaoExecutarExpurgoDebitoEmContaAction() {
        getPanelProgresso().setVisible(true);

    }

    public void consultarListaExpurgo() {

        // A BBException is only printed, so the table is then filled from whatever collection the
        // form still holds.
        try {
            getConsultarListaExpurgoDebitoAction().executar(getExecutarExpurgoDebitoEmContaForm());
        } catch (BBException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call asks the factory for a new action instead of keeping one.
     */
    public ConsultarListaExpurgoDebitoAction getConsultarListaExpurgoDebitoAction() {
        return getDBTActionFactory().novoConsultarListaExpurgoDebitoAction();
    }

    @Override
    protected PluginFormAbstrato novoForm() {
        // The form is taken from the previous screen, so this screen works on the dates and
        // receipts already chosen there.
        return (ExecutarExpurgoDebitoEmContaForm) this.getFormAnterior();
    }

    public ExecutarExpurgoDebitoEmContaForm getExecutarExpurgoDebitoEmContaForm() {
        return (ExecutarExpurgoDebitoEmContaForm) this.getForm();
    }

    public String getDataInicio() {

        // The start date is shown in day/month/year order; getDataFim formats the end date the
        // same way.
        return UtilFormatadorDeData.formatar_ddMMyyyy(this.getExecutarExpurgoDebitoEmContaForm()
                .getDataRecebimentoInicial());
    }

    public String getDataFim() {

        return UtilFormatadorDeData.formatar_ddMMyyyy(this.getExecutarExpurgoDebitoEmContaForm()
                .getDataRecebimentoFinal());
    }

    public void update(Observable observable, Object valor) {

        // The notifier's value must be an Integer percentage; any other type makes this cast throw
        // ClassCastException.
        Integer porcentagem = (Integer) valor;
        atualizaProgressBar(porcentagem);
    }

    private void atualizaProgressBar(Integer porcentagem) {

        getBbprogress().setValoratual(porcentagem.intValue());
        getBbprogress().updateUI();
    }

    @Override
    public void posExecucaoFecharAction() {
        super.posExecucaoFecharAction();
    }

    /**
     * Ação posterior à execução do ExecutarExpurgoDebitoEmContaAction.
     *
     */
    public void posExecucaoExecutarExpurgoDebitoEmContaAction() {

        // After the purge the list is queried again, the table rebuilt, paging reset to the first
        // page and the new list mirrored into the decorator.
        consultarListaExpurgo();

        atualizaTabela();

        this.getExecutarExpurgoDebitoEmContaForm().setPaginaAtual(0);

        Collection<RecebimentoDebitoTO> listaRecebimentos = this.getExecutarExpurgoDebitoEmContaForm()
                .getColecaoRecebimentos();
        this.getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator()
                .setColecaoRecebimentos(listaRecebimentos);

        // Confirm stays enabled while rows remain. The action's message (MP012 when it purged) is
        // shown in both cases.
        if (UtilColecao.isVazio(listaRecebimentos)) {
            getBntConfirmar().setEnabled(false);
        }

        // The popup appears only when the action left a non-null message in the form.
        if (getExecutarExpurgoDebitoEmContaForm().getMensagem() != null) {
            BBJPopupMensagem.exibirMensagem(getExecutarExpurgoDebitoEmContaForm().getMensagem());
        }

    }

    public void posExecucaoFinalExecutarExpurgoDebitoEmContaAction() {

        // Hides the progress panel that preExecucaoExecutarExpurgoDebitoEmContaAction made
        // visible.
        getPanelProgresso().setVisible(false);
    }

    public void atualizaTabela() {

        // Unlike preencheListaExpurgo, there is no empty check and no message here, and a null
        // collection would make the loop throw NullPointerException.
        Collection<RecebimentoDebitoTO> listaRecebimentos = getExecutarExpurgoDebitoEmContaForm()
                .getColecaoRecebimentos();
        this.getExecutarExpurgoDebitoEmContaForm().getRecebimentoDebitoTODecorator()
                .setColecaoRecebimentos(listaRecebimentos);
        List<DadosExpurgo> dadosExpurgo = getColecaoFactory().novoArrayList();

        for (RecebimentoDebitoTO recebimento : listaRecebimentos) {

            dadosExpurgo.add(new DadosExpurgo(recebimento));
        }

        this.getTabelaExpurgos().getBbtModel().setDataListTabela(dadosExpurgo);
    }


    /**
     * marca ou desmarca todos os lançamentos da tabela
     *
     * @param marcar true para marcar, false para desmarcar
     */
    private PluginActionAbstrato marcarTodos(final boolean marcar) {

        // The returned action ignores the form passed to it, checks or unchecks every table row
        // according to marcar, and returns null.
        return new PluginActionAbstrato() {
            public String executar(PluginFormAbstrato form) throws BBException {

                getTabelaExpurgos().getBbtModel().marcaTodos(marcar);

                return null;
            }
        };
    }
}
