/*
 * Shows a paged, checkbox-selectable table of financial-institution agencies inside an internal
 * frame, with buttons to add, edit, delete and go back. Data always passes through the shared
 * form: the list action fills the form's collection, conversorDataVector wraps each transfer
 * object in a row object, and the table model receives the resulting list. Sorting clicks and page
 * changes write their state into the form before the table is reloaded. The checked rows decide
 * which buttons are enabled and supply the record for the edit popup and for deletion. Every
 * component is built lazily by its getter, so the constructor builds the whole tree before
 * anything reads the table.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.ExcluirAgenciaInsituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.action.ListarAgenciaInstituicaoFinanceiraAction;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectAgenciaInstituicaoFinanceira;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;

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

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Internal frame for maintaining agencies; its rows come from the form supplied by novoForm.
 */
public class ViewManterAgencia extends BasicInternalFrame {

    private JPanel jpMain = null;

    private JPanel jpTabela = null;

    private JPanel jpSuperior = null;

    private JPanel jpBotoes = null;

    private BBJPaginacao paginacao = null;

    private JPanel panelTabelaAgencia;

    /**
     * Table with checkbox rows; each row wraps one AgenciaInstituicaoFinanceiraTO, and the checked
     * rows drive button state and the record passed to edit and delete.
     */
    private BBJTableImpl<IObjectAgenciaInstituicaoFinanceira> tableModel;

    private BBJButton bbjbEditar = null;

    private BBJButton bbjbNovo = null;

    private BBJButton bbjbExcluir = null;

    private BBJButton bbjbVoltar = null;

    public ViewManterAgencia() {
        // initialize must run before habilitaBotoes: the getter chain from getJPMain is what
        // creates tableModel, which habilitaBotoes reads directly.
        super(null, false, false);
        initialize();
        this.habilitaBotoes();
    }

    private void initialize() {
        add(getJPMain());
        setTitulo("Manutenção de Agências");
    }

    private void populaTabela() {
        // Runs the list action through apresentarTabela, so this is a real reload rather than a
        // redisplay of rows already held by the form.
        this.tableModel.getBbtModel().setDataListTabela(
                this.apresentarTabela());
    }

    public JPanel getJPMain() {
        if (jpMain == null) {
            jpMain = new JPanel();
            jpMain.setLayout(new BorderLayout());
            jpMain.setBackground(Color.WHITE);
            // Only the north slot is filled, so the table and buttons keep their preferred height
            // instead of stretching to the frame.
            jpMain.add(this.getPainelSuperior(), BorderLayout.NORTH);
        }
        return jpMain;
    }

    public JPanel getPainelSuperior() {
        if (jpSuperior == null) {
            jpSuperior = new JPanel();
            jpSuperior.setOpaque(false);
            jpSuperior.setLayout(new BorderLayout());
            jpSuperior.add(getJpTabela(), BorderLayout.NORTH);
            jpSuperior.add(getJpBotoes(), BorderLayout.CENTER);
        }
        return jpSuperior;
    }

    public JPanel getJpTabela() {
        if (jpTabela == null) {
            jpTabela = new JPanel();
            jpTabela.setOpaque(false);
            jpTabela.setLayout(new BorderLayout());
            jpTabela.add(this.getPanelTabelaAgencia(), BorderLayout.CENTER);
            // The pager sits under the table; its page changes reload the rows through the
            // listener added in getPaginacao.
            jpTabela.add(this.getPaginacao(), BorderLayout.SOUTH);
        }
        return jpTabela;
    }

    public JPanel getPanelTabelaAgencia() {

        if (panelTabelaAgencia == null) {
            panelTabelaAgencia = new JPanel();
            panelTabelaAgencia.setBorder(BBJBordaOval.createOvalBorder(
                    "Lista de Agências", 15));
            panelTabelaAgencia.setOpaque(false);
            panelTabelaAgencia.setLayout(new BorderLayout());
            // The header is added separately because the table is placed directly in the panel
            // rather than in a scroll pane, which would otherwise show it.
            panelTabelaAgencia.add(this.getTableModel().getTableHeader(),
                    BorderLayout.NORTH);
            panelTabelaAgencia.add(this.getTableModel(), BorderLayout.CENTER);
        }
        return panelTabelaAgencia;
    }

    /**
     * Builds the table once, lazily; the first caller is the constructor's layout chain, which is
     * why tableModel is non-null everywhere else.
     */
    private BBJTableImpl getTableModel() {
        if (tableModel == null) {
            String colName[] = { "Código Descrição IF", "Código da Agência",
                    "Descrição da Agência" };
            // Column widths in pixels, in the same order as the titles; all three columns are
            // left-aligned.
            int colSize[] = { 220, 120, 260 };
            int colAlig[] = { SwingConstants.LEFT, SwingConstants.LEFT,
                    SwingConstants.LEFT };
            tableModel = new BBJTableImpl<IObjectAgenciaInstituicaoFinanceira>(
                    colName, colSize, colAlig, 5);
            // Property names for the three columns, matched by position; the one for the clicked
            // column is what goes to the form as the sorted column.
            tableModel.setNomeColunas(new String[] {
                    "codigoInstituicaoFinanceira", "codigoAgencia",
                    "textoDescricao" });
            // With automatic sorting off, a header click only raises EVENTO_ORDENACAO and the
            // listener below reloads the data in the new order.
            tableModel.setOrdenacaoAutomatica(false);
            tableModel.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    ManterAgenciaInstituicaoFinanceiraForm form;
                    // The sort type and column are copied into the form before populaTabela, so
                    // the list action receives the new order.
                    if (e.getActionCommand().equals("EVENTO_ORDENACAO")) {

                        form = (ManterAgenciaInstituicaoFinanceiraForm) getForm();
                        BBJTable<IObjectAgenciaInstituicaoFinanceira> model = tableModel
                                .getBbtModel();
                        form.setTipoOrdenacao(model.getTipoordenacao());
                        form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());
                        populaTabela();

                    } else if (e.getActionCommand().equalsIgnoreCase(
                            "NAOSELECIONADO")) {
                        // Checking or unchecking a row re-evaluates whether Edit and Delete may be
                        // used.
                        habilitaBotoes();
                    } else if (e.getActionCommand().equals("SELECIONADO")) {
                        habilitaBotoes();
                    }
                }
            });
        }
        return tableModel;
    }

    /**
     * Edit and Delete are enabled when at least one row is checked; with several checked they stay
     * enabled and only the first checked row is used.
     */
    private final void habilitaBotoes() {

        boolean habilitado = tableModel.getItensChecadosCheckBox().size() > 0;
        getBotaoEditar().setEnabled(habilitado);
        getBotaoExcluir().setEnabled(habilitado);
    }

    /**
     * Setting all four sizes to the same value pins the component to that size under any layout
     * manager.
     */
    public void setDimension(JScrollPane jsp, Dimension dim) {
        jsp.setPreferredSize(dim);
        jsp.setSize(dim);
        jsp.setMaximumSize(dim);
        jsp.setMinimumSize(dim);
    }

    public void setDimension(BBJTableImpl tbl, Dimension dim) {
        tbl.setPreferredSize(dim);
        tbl.setSize(dim);
        tbl.setMaximumSize(dim);
        tbl.setMinimumSize(dim);
    }

    /**
     * Loads the current page: a null page on the decorator defaults to 1, the list action fills
     * the form's collection, and that collection is converted into table rows.
     */
    protected ArrayList<IObjectAgenciaInstituicaoFinanceira> apresentarTabela() {
        ListarAgenciaInstituicaoFinanceiraAction acao = getActionFactory()
                .novoListarAgenciaInstituicaoFinanceiraAction();
        ManterAgenciaInstituicaoFinanceiraForm form = (ManterAgenciaInstituicaoFinanceiraForm) this
                .getForm();
        if (form.getAgenciaInstituicaoFinanceiraTODecorator()
                .getPaginaAtual() == null) {
            form.getAgenciaInstituicaoFinanceiraTODecorator().setPaginaAtual(1);
        }
        acao.executar(form);

        return conversorDataVector(form.getColecao());
    }

    /**
     * Redisplays the collection already held by the form without running the list action; used
     * after the pager listener has run it.
     */
    public void atualizarTabela() {
        ManterAgenciaInstituicaoFinanceiraForm form = (ManterAgenciaInstituicaoFinanceiraForm) this
                .getForm();
        this.tableModel.getBbtModel().setDataListTabela(
                conversorDataVector(form.getColecao()));
    }

    /**
     * Wraps each transfer object in one row object, keeping the collection's order; an empty
     * collection gives an empty list.
     */
    protected ArrayList<IObjectAgenciaInstituicaoFinanceira> conversorDataVector(
            Collection<AgenciaInstituicaoFinanceiraTO> colecaoA) {
        ArrayList<IObjectAgenciaInstituicaoFinanceira> lista = new ArrayList<>();
        for (AgenciaInstituicaoFinanceiraTO to : colecaoA) {
            IObjectAgenciaInstituicaoFinanceira obj = new IObjectAgenciaInstituicaoFinanceira(
                    to);
            lista.add(obj);
        }
        return lista;
    }

    @Override
    protected PluginFormAbstrato novoForm() {
        return getFormFactory().novoManterAgenciaInstituicaoFinanceiraForm();
    }

    /**
     * Standalone harness that places the frame in a plain 800x400 window.
     */
    public static void main(String[] args) {
        JFrame fra = new JFrame("Testando Cadastro de Agencia");
        fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        ViewManterAgencia agc = new ViewManterAgencia();
        agc.setVisible(true);
        fra.add(agc);
        fra.setSize(new Dimension(800, 400));

        fra.setVisible(true);
    }

    public BBJPaginacao getPaginacao() {

        if (paginacao == null) {
            paginacao = new BBJPaginacao();
            // Listens only to the "paginacao" property; the new value is cast to Integer and
            // becomes the form's current page.
            paginacao.addPropertyChangeListener("paginacao",
                    new PropertyChangeListener() {

                        public void propertyChange(
                                java.beans.PropertyChangeEvent evt) {
                            ListarAgenciaInstituicaoFinanceiraAction action = getActionFactory()
                                    .novoListarAgenciaInstituicaoFinanceiraAction();
                            ManterAgenciaInstituicaoFinanceiraForm form = (ManterAgenciaInstituicaoFinanceiraForm) getForm();
                            form.setPaginaAtual((Integer) evt.getNewValue());
                            // A failure in the list action is only printed, and the table is still
                            // refreshed from whatever collection the form already holds.
                            try {
                                action.executar(form);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }

                            atualizarTabela();
                        }

                    });
        }
        return paginacao;
    }

    private BBJButton getBotaoEditar() {
        if (bbjbEditar == null) {
            bbjbEditar = new BBJButton("EDITAR");
            bbjbEditar.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent arg0) {
                    // Re-checks the selection at click time and shows message MN021 when no row is
                    // checked.
                    if (tableModel.getItensChecadosCheckBox().size() > 0) {
                        // Title, subtitle, size and mode 2 configure the popup for editing; the
                        // New button uses mode 1.
                        ViewManterAgenciaPopup manterAgenciaPopup = new ViewManterAgenciaPopup(
                                "Editar Agência",
                                "Edite os dados da Agência",
                                new Dimension(350, 250),
                                2);

                        // Loads the first checked row into the popup before it is shown.
                        preencheCamposPopup(manterAgenciaPopup);
                        manterAgenciaPopup.doShow(null);
                        // Once doShow returns, the list is reloaded and both selection buttons are
                        // disabled, since the reload clears the selection they depended on.
                        populaTabela();
                        getBotaoEditar().setEnabled(false);
                        getBotaoExcluir().setEnabled(false);
                    } else {
                        BBJPopupMensagem
                                .exibirMensagem(getUtilMensagem().getMensagem(
                                        "MN021"));
                    }

                }
            });
        }
        return bbjbEditar;
    }

    public BBJButton getBotaoNovo() {
        if (bbjbNovo == null) {
            bbjbNovo = new BBJButton("NOVO", true);
            bbjbNovo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    // Opens the popup in mode 1 with empty fields, then reloads and disables the
                    // selection buttons as the edit path does.
                    ViewManterAgenciaPopup manterAgenciaPopup = new ViewManterAgenciaPopup(
                            "Incluir Agência", "Informe os dados da Agência",
                            new Dimension(450, 300),
                            1);
                    manterAgenciaPopup.doShow(null);
                    populaTabela();
                    getBotaoEditar().setEnabled(false);
                    getBotaoExcluir().setEnabled(false);
                }
            });
        }

        return bbjbNovo;
    }

    public BBJButton getBotaoExcluir() {
        if (bbjbExcluir == null) {
            bbjbExcluir = new BBJButton("EXCLUIR", true);
            ExcluirAgenciaInsituicaoFinanceiraAction acao = getActionFactory()
                    .novoExcluirAgenciaInsituicaoFinanceiraAction();
            // The button kept is the one built by the button factory around the delete action,
            // replacing the one created just above.
            bbjbExcluir = getBotaoFactory().novoExcluir(acao);

        }
        return bbjbExcluir;
    }

    /**
     * Puts the first checked row's transfer object on the form as agenciaTO; at least one row must
     * be checked for getIObjectFromTable to return.
     */
    public void preExecucaoExcluirAgenciaInsituicaoFinanceiraAction() {
        IObjectAgenciaInstituicaoFinanceira iobj = this.getIObjectFromTable();
        ((ManterAgenciaInstituicaoFinanceiraForm) this.getForm())
                .setAgenciaTO(iobj.getAgenciaInstituicaoFinanceiraTO());
    }

    /**
     * Disables the selection buttons and reloads the list so a deleted row disappears from the
     * table.
     */
    public void posExecucaoExcluirAgenciaInsituicaoFinanceiraAction() {
        getBotaoEditar().setEnabled(false);
        getBotaoExcluir().setEnabled(false);
        populaTabela();
    }

    public BBJButton getBotaoVoltar() {
        if (bbjbVoltar == null) {
            bbjbVoltar = new BBJButton("VOLTAR", true);
            bbjbVoltar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent arg0) {
                    doClose(null);
                }
            });
        }
        return bbjbVoltar;
    }

    private void preencheCamposPopup(ViewManterAgenciaPopup pop) {
        IObjectAgenciaInstituicaoFinanceira iobj = this.getIObjectFromTable();
        pop.setAgenciaInstituicaoFinanceiraTO(iobj
                .getAgenciaInstituicaoFinanceiraTO());
        pop.setInstituicaoFinanceiraTO(iobj.getAgenciaInstituicaoFinanceiraTO()
                .getInstituicaoFinanceiraTO());
        String agencia;
        // Default text for every institution: the bare agency code with no padding or check digit.
        agencia = String.valueOf(iobj.getId().getCodigoAgencia());

        int intBanco = iobj.getId().getCodigoInstituicaoFinanceira();

        // Instituição 1: código da agência com 4 dígitos e dígito verificador
        if (intBanco == 1) {

            // For institution 1 the code is zero-padded to four digits and joined to the check
            // digit: agency 45 with digit 7 gives "0045-7".
            String agTemp = new String();
            agTemp = String.valueOf(iobj.getId().getCodigoAgencia());

            String dv = String.valueOf(iobj.getAgenciaInstituicaoFinanceiraTO()
                    .getDigitoVerificadorAgencia());

            // An empty digit becomes "0" and, because the padding is in the same else-if chain,
            // the code is then left unpadded: agency 45 gives "45-0". Codes of four or more digits
            // are never padded.
            if (dv.compareTo("") == 0) {
                dv = "0";
            } else if (agTemp.length() == 3) {
                agTemp = "0" + agTemp;

            } else if (agTemp.length() == 2) {
                agTemp = "00" + agTemp;

            } else if (agTemp.length() == 1) {
                agTemp = "000" + agTemp;
            }
            agencia = agTemp + "-" + dv;
        }

        if (intBanco == 1) {
            pop.getBbTCodigoAgencia().getJtfCampo().setText(agencia);
        } else {
            // Other institutions show the check digit in its own field, with the unpadded code in
            // the agency field.
            String digitoverificadorDeAgenciaDeOutraInstituicao = String
                    .valueOf(iobj.getAgenciaInstituicaoFinanceiraTO()
                            .getDigitoVerificadorAgencia());

            pop.getBbTCodigoAgencia().getJtfCampo().setText(agencia);
            pop.getBbTDigitoAgenciaOutraInstituicao().getJtfCampo().setText(
                    digitoverificadorDeAgenciaDeOutraInstituicao);

        }

        // The agency name is filled the same way whatever the institution.
        pop.getBbTNomeAgencia().setText(
                iobj.getTextoNomeAgenciaInstituicaoFinanceira());

    }

    public JPanel getJpBotoes() {
        if (jpBotoes == null) {
            jpBotoes = new JPanel();
            // Height is fixed at 35 pixels; the width of 0 is overridden because the panel fills
            // the center of a BorderLayout.
            setDimension(jpBotoes, new Dimension(0, 35));
            jpBotoes.setOpaque(false);
            FlowLayout flw = new FlowLayout();
            // Buttons are right-aligned in the order New, Edit, Delete, Back.
            flw.setAlignment(FlowLayout.RIGHT);
            jpBotoes.setLayout(flw);
            jpBotoes.add(getBotaoNovo());
            jpBotoes.add(getBotaoEditar());
            jpBotoes.add(getBotaoExcluir());
            jpBotoes.add(getBotaoVoltar());
        }
        return jpBotoes;
    }

    private void setDimension(JPanel pnl, Dimension dim) {
        pnl.setSize(dim);
        pnl.setPreferredSize(dim);
        pnl.setMaximumSize(dim);
        pnl.setMinimumSize(dim);
    }

    /**
     * Returns the first checked row; callers must ensure at least one row is checked.
     */
    protected IObjectAgenciaInstituicaoFinanceira getIObjectFromTable() {
        List<IObjectAgenciaInstituicaoFinanceira> lista0;
        lista0 = this.tableModel.getItensChecadosCheckBox();
        return lista0.get(0);
    }

    @Override
    public void doShow(Map context) {

        ManterAgenciaInstituicaoFinanceiraForm form = (ManterAgenciaInstituicaoFinanceiraForm) this
                .getForm();

        // Each opening restarts on page 1 and resets the pager display to match.
        form.setPaginaAtual(1);
        this.getPaginacao().setValorPos(1);
        this.getPaginacao().atualiza();

        form.getAgenciaInstituicaoFinanceiraTODecorator()
                .setNomeColunaOrdenada("codigoInstituicaoFinanceira");
        populaTabela();

        // The page count is read after populaTabela because it comes from the list action that
        // call runs.
        getPaginacao().setValorMaximo(this.getForm().getNumeroDePaginas());

        setVisible(true);
        // bbjbNovo is non-null here because getJpBotoes created it during construction.
        this.bbjbNovo.requestFocus();

        super.doShow(context);

    }

    @Override
    public void doClose(Map context) {
        // Adds nothing to the superclass; the Back button reaches it through doClose(null).
        super.doClose(context);
    }

}
