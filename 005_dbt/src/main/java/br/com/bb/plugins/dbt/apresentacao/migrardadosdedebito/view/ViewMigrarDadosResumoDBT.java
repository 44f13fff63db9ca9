/*
 * Shows the summary screen of a debit-data migration: a paged table of migrated people, the number
 * of migrated records, and buttons to list occurrences, print a Jasper report or close. doShow
 * must run first, because it builds the layout and then takes the form from the context map before
 * any page count is computed. Sorting and page changes follow one path. The sort column and order
 * are copied from the table model into the form, the form's collection is sorted by name, and
 * novoPaginadorCom10Registros cuts a ten-record page that is stored in the form and then loaded
 * into the table.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.action.ImprimirMigracaoDadosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.form.MigrarDadosDebitoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectMigrarDadosDebito;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.PaginadorTO;
import br.com.bb.plugins.gac.negocio.to.decorator.MigrarDadosDebitoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewMigrarDadosResumoDBT extends DBTBasicInternalFrame {


    private static final long serialVersionUID = 1L;

    /**
     * Key under which this view puts itself into the context handed to the errors screen, added
     * only when the key is absent.
     */
    protected static final String NOME_TELA_RESUMO = "ViewMigrarDadosResumoDBT";

    /**
     * View name passed to ViewController to open the migration errors screen.
     */
    private static final String TELA_ERROS_MIGRACAO ="MIGRACAOLISTAERROSDBT";

    private static final String KEY_MIGRADOS = "MIGRADOS";

    /**
     * Only the presence of this key in the doShow context matters; its value is never read here.
     */
    private static final String LISTA_ERROS_GRAVES_MIGRACAO = "listaErrosGravesMigracao";

	private static final String KEY_FORM = "FORM";

	/**
	 * Page size used by calculaTotalDePaginas; it must equal the 10 fixed in
	 * novoPaginadorCom10Registros, or the page count and the page slices will disagree.
	 */
	private static final int TOTAL_MAX_REGISTROS = 10;

    /**
     * The second column has an empty header and zero width, so only the description column is
     * seen.
     */
    private String columnNames[] = {"Descrição",""};
    private int columnSizes[] = {1200, 0};
    private int columnAligment[] = {SwingConstants.LEFT,SwingConstants.LEFT};
    private BBJTablePagina<IObjectMigrarDadosDebito> tableRelatorio = null;

    private JPanel panelMain = null;
    private JPanel panelStatus = null;
    private JPanel panelBotoesImprimir = null;
    private BBJButton botaoOcorrencias;
    private BBJButton botaoImprimr;
    private BBJButton botaoFechar;
    private BBJPaginacao paginacao =null;
    private BBJLabel labelMigrados = null;

    private MigrarDadosDebitoForm form;

    /**
     * This is the default constructor
     */
    public ViewMigrarDadosResumoDBT() {
        super("Migrar Base de Dados de Versões Anteriores - Migrados",false,false);
    }

    public void doShow(Map context) {
        // The layout is built first: building the table calls getBotoesPaginacao, which creates
        // the pagination control with its page-change listener. getPaginacao below reuses that
        // same field instead of asking the factory for a new control.
        initialize();


        boolean exibirBtnOcorrencias = context.containsKey(LISTA_ERROS_GRAVES_MIGRACAO);
        getBotaoOcorrencias().setVisible(exibirBtnOcorrencias);

        // The form has to be set before calculaTotalDePaginas runs, because that method reads the
        // form's record total.
        setFormMigrarDadosDebitoForm((MigrarDadosDebitoForm)context.get(KEY_FORM));
        getPaginacao().setValorMaximo(calculaTotalDePaginas());
        // Concatenating with an empty string turns the count into text; if the key is missing, the
        // label shows "null".
        getLabelMigrados().setText(context.get(KEY_MIGRADOS)+"");

        // Moves the control back to the first page and refreshes it with the recomputed maximum.
        getPaginacao().setValorPos(1);
        getPaginacao().setValorMaximo(calculaTotalDePaginas());
        getPaginacao().atualiza();

        setVisible(true);
    }

    private BBJLabel getLabelMigrados() {
		if(labelMigrados == null) {
			labelMigrados = new BBJLabel("");
		}
		return labelMigrados;
	}

	private BBJButton getBotaoOcorrencias() {
		 if (botaoOcorrencias == null){
		    	botaoOcorrencias = new BBJButton("LISTAR OCORRÊNCIAS");
		    	botaoOcorrencias.addActionListener(new  ActionListener() {
					@Override
					public void actionPerformed(ActionEvent event) {
						abrirTelaErrosMigracao();
					}
				});
		    }
		    return botaoOcorrencias;
	}

    /**
     * @return Integer retorna a quantidade total de páginas que serão
     *         exibadas.
     */
    private Integer calculaTotalDePaginas() {
        // Ceiling of total divided by page size, done by padding the total up to a multiple of 10.
        // For 23 records: 23 % 10 = 3, so the padding is 10 - 3 = 7.
        Integer totalDeRegistros = TOTAL_MAX_REGISTROS - getFormMigrarDadosDebitoForm().getTotalDeRegistros() % TOTAL_MAX_REGISTROS;
        // An exact multiple leaves a remainder of 0 and a padding of 10, which is reset to 0. For
        // 20 records this gives 2 pages, not 3; for 0 records it gives 0 pages.
        if (totalDeRegistros == TOTAL_MAX_REGISTROS) {
            totalDeRegistros = 0;
        }
        // For 23 records, 7 + 23 = 30, and 30 / 10 gives 3 pages.
        totalDeRegistros = totalDeRegistros + getFormMigrarDadosDebitoForm().getTotalDeRegistros();
        return (totalDeRegistros / TOTAL_MAX_REGISTROS);
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BorderLayout());
        panel.add(getPanelMain(), BorderLayout.NORTH);

        add(panel);
    }

    private JPanel getPanelMain() {
        if (panelMain == null) {
            panelMain = new JPanel();
            panelMain.setOpaque(false);
            panelMain.setLayout(new BorderLayout());

            getPanelMain().add(getTableRelatorio(), BorderLayout.NORTH);
            getPanelMain().add(getPanelStatus(), BorderLayout.CENTER);
            getPanelMain().add(getPanelBotoesImprimir(), BorderLayout.SOUTH);
        }
        return panelMain;
    }

    private JPanel getPanelStatus() {
        if (panelStatus == null) {
            panelStatus = new JPanel();
            panelStatus.setOpaque(false);
            panelStatus.setLayout(new GridBagLayout());
            panelStatus.setPreferredSize(new Dimension(0, 42));

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(1, 10, 1, 1);
            gbc.fill = GridBagConstraints.BOTH;

            gbc.weightx = 0.2;
            gbc.gridx = 0;
            gbc.gridy = 0;

            panelStatus.add(new BBJLabel("Migrados"), gbc);

            gbc.weightx = 0.8;
            gbc.gridx = 1;

            panelStatus.add(getLabelMigrados(), gbc);
        }
        return panelStatus;
    }

    /**
     * Método responsável por preenche a tabela com as informações retornadas ao
     * preencher o form de acordo com a página solicitada e a respectiva
     * paginação.
     */
    private void preencherTabela() {
        // Rebuilds the whole table content from the form's current page list; each migrated person
        // becomes one row wrapper.
        List<IObjectMigrarDadosDebito> dados = getColecaoFactory().novoArrayList();
        for (PessoaTODecorator pessoaTODecorator : getFormMigrarDadosDebitoForm().getListaPessoasMigradasPaginador()) {
        	IObjectMigrarDadosDebito dadosDebito = new IObjectMigrarDadosDebito(pessoaTODecorator);
            dados.add(dadosDebito);
        }
        getTableRelatorio().setDataListTabela(dados);
    }

    /**
     * Método responsável por criar a tableRelatorio.
     * @return BBJTablePagina Retorna a tableRelatorio
     */
    private BBJTablePagina<IObjectMigrarDadosDebito> getTableRelatorio() {
        if (tableRelatorio == null) {
            // The pagination control is passed in here, which is why building the table also
            // creates that control.
            tableRelatorio = new BBJTablePagina<IObjectMigrarDadosDebito>(
                    columnNames, columnSizes, columnAligment, null, 0, 5,
                    getBotoesPaginacao());
            tableRelatorio.getPanelTabela().setPreferredSize(
                    new Dimension(0, 220));
            tableRelatorio.setPreferredSize(new Dimension(0, 250));

            // Automatic sorting is off, so a header click only raises the EVENTO_ORDENACAO event
            // handled below. The sort itself is done on the form's collection, starting on column
            // 1, ascending.
            tableRelatorio.getTable().setOrdenacaoAutomatica(false);
            tableRelatorio.getTable().getBbtModel().setColunaordenada(1);
            tableRelatorio.getTable().getBbtModel().setTipoordenacao("ASC");
            tableRelatorio.getTable().setNomeColunas(new String[]{"1", "2"});

            tableRelatorio.getTable().getBbtModel().addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            // Sorts the full collection before paging, so the current page shows
                            // the records that fall on it in the new order, not a re-sorted copy
                            // of the old page.
                            if (e.getActionCommand().equals("EVENTO_ORDENACAO")) {
                                getFormMigrarDadosDebitoForm()
                                        .setNomeColunaOrdenada(
                                                tableRelatorio.getTable()
                                                        .getBbtModel()
                                                        .getNomeColunaOrdenada());
                                getFormMigrarDadosDebitoForm()
                                        .setTipoOrdenacao(
                                                tableRelatorio.getTable()
                                                        .getBbtModel()
                                                        .getTipoordenacao());
                                ordenarTabela(tableRelatorio.getTable().getBbtModel().getColunaordenada());

                                PaginadorTO retorno = novoPaginadorCom10Registros(
                                		getFormMigrarDadosDebitoForm().getColecaoMigrarDadosDebito(),
                                		getFormMigrarDadosDebitoForm().getPaginaAtual(),
                                		getFormMigrarDadosDebitoForm().getColecaoMigrarDadosDebito().size());

                                getFormMigrarDadosDebitoForm()
                                        .setPaginadorTO(retorno);
                                preencherTabela();
                            }
                        }
                    });
        }
        return tableRelatorio;
    }

    /**
     * Ordena a coleção de pessoas migradas pela coluna informada, conforme o
     * tipo de ordenação do form (ascendente quando não informado).
     */
    protected void ordenarTabela(int colunaOrdenada) {

    	final int colOrdenada = colunaOrdenada;
    	final String tipoOrdenacao = getFormMigrarDadosDebitoForm().getTipoOrdenacao();
    	final boolean isASC = (tipoOrdenacao == null) ? true : tipoOrdenacao.equals("ASC");

		// The form's collection must be a List for this cast to succeed; the collection is sorted
		// in place.
		Collections.sort((List<PessoaTODecorator>)getFormMigrarDadosDebitoForm().getMigrarDadosDebitoTODecorator().getColecaoMigrarDadosDebito(), new Comparator<PessoaTODecorator>() {
			public int compare(PessoaTODecorator p1, PessoaTODecorator p2) {

				PessoaTODecorator comparado1 = null;
				PessoaTODecorator comparado2 = null;

				// Descending order is produced by swapping the two arguments rather than negating
				// the result.
				if (isASC) {
					comparado1 = p1;
					comparado2 = p2;
				} else {
					comparado1 = p2;
					comparado2 = p1;
				}

				switch (colOrdenada) {
					case 1:
						return comparado1.getNome().compareToIgnoreCase(comparado2.getNome());
					// Any column other than 1 compares as equal; Collections.sort is stable, so
					// the current order is kept.
					default:
						return 0;
				}
			}
		});
	}

    protected JPanel getPanelBotoesImprimir() {
        if (panelBotoesImprimir == null) {
            // The panel shows the buttons in the order getColecaoBotoesImprimir adds them:
            // occurrences, print, close.
            panelBotoesImprimir = getPainelFactory().novoJPainelDeBotoes(getColecaoBotoesImprimir());
            new BBJPanelBotoesManut(new String[] {"IMPRIMIR", "FECHAR"});
        }

        return panelBotoesImprimir;
    }

    private Collection<BBJButton> getColecaoBotoesImprimir() {
        Collection<BBJButton> colecao = new ArrayList<BBJButton>(1);
        colecao.add(getBotaoOcorrencias());
        colecao.add(getBotaoImprimir());
        colecao.add(getBotaoFechar());
        return colecao;
    }

    private BBJButton getBotaoImprimir() {
        if (!isReferencia(botaoImprimr)) {
        	// The print button runs the action from the DBT action factory.
        	ImprimirMigracaoDadosDebitoAction acao = getDBTActionFactory().novoImprimirMigracaoDadosDebitoAction();
            botaoImprimr = getBotaoFactory().novoImprimir(acao);
        }
        return botaoImprimr;
    }

    private BBJButton getBotaoFechar() {
        if (!isReferencia(botaoFechar)) {
        	botaoFechar = new BBJButton("FECHAR");
        	botaoFechar.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent event) {
					doClose(null);
				}
			});
        }
        return botaoFechar;
    }

    /**
     * Public entry point that only opens the report viewer; it fills nothing in the form itself.
     */
    public void posExecucaoImprimirMigracaoDadosDebitoAction() {
    	imprimirRelatorioMigrarDadosDebito();

    }

    private void imprimirRelatorioMigrarDadosDebito() {

    	JasperPrint jasper = null;
        try {
        	// Fills the migration report with the whole collection, not just the visible page,
        	// together with the parameters built below.
        	jasper = UtilRelatorioJasper.imprimirRelatorio(
        			Arquivo.JASPER_MIGRAR_DADOS_DEBITO,
                    getMapaDeParametrosRelatorio(getFormMigrarDadosDebitoForm().getMigrarDadosDebitoTODecorator()),
                    getFormMigrarDadosDebitoForm().getColecaoMigrarDadosDebito());
        } catch (BBException e) {
            // On either failure the error is shown on this frame and no viewer is opened, since
            // there is no JasperPrint to show.
            processarMensagemDeErro(this, e);
            return;
        } catch (JRException e) {
        	processarMensagemDeErro(this, e);
        	return;
        }

    	// The false flag keeps the application running when the viewer window is closed.
    	JasperViewer jrviewer = new JasperViewer(jasper, false);
    	jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
    	jrviewer.setVisible(true);

	}

	/**
	 * Builds the report parameters: the migrated count from the decorator, the agreement holder's
	 * name taken from the main frame's lower panel, and a fixed support-contacts text.
	 */
	private Map getMapaDeParametrosRelatorio(MigrarDadosDebitoTODecorator decorator) {
        Map mapa = getColecaoFactory().novoHashMap();
        mapa.put("migrados", decorator.getRegistrosMigrados());
        mapa.put("nomeDoConvenente", FramePrincipal.getInstance().getPanelInferior().getConvenente());
        mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) " +
        		"SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
        return mapa;
    }

    private BBJPaginacao getBotoesPaginacao() {
        if (!isReferencia(paginacao)) {
        	paginacao = new BBJPaginacao();
        	// The control moves one page per step.
        	paginacao.setValorIncremento(1);
        	paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener() {

				public void propertyChange(PropertyChangeEvent evt) {
					// Re-applies the table's current sort before slicing the new page, so page
					// changes keep the chosen order.
					getFormMigrarDadosDebitoForm().setNomeColunaOrdenada(getTableRelatorio().getTable().getBbtModel().getNomeColunaOrdenada());
					getFormMigrarDadosDebitoForm().setTipoOrdenacao(getTableRelatorio().getTable().getBbtModel().getTipoordenacao());
					ordenarTabela(getTableRelatorio().getTable().getBbtModel().getColunaordenada());
					// The new page number comes from the property event and is stored in the form
					// before paginating.
					getFormMigrarDadosDebitoForm().setPaginaAtual((Integer)evt.getNewValue());
					PaginadorTO retorno = novoPaginadorCom10Registros(
							getFormMigrarDadosDebitoForm().getColecaoMigrarDadosDebito(),
                    		getFormMigrarDadosDebitoForm().getPaginaAtual(),
                    		getFormMigrarDadosDebitoForm().getColecaoMigrarDadosDebito().size());
					getFormMigrarDadosDebitoForm().setPaginadorTO(retorno);
					preencherTabela();
				}
			});
        }
        return paginacao;

    }

    public BBJPaginacao getPaginacao() {
        // Returns the control created by getBotoesPaginacao when it already exists; otherwise the
        // factory creates a new control, which does not get the page-change listener.
        if (!isReferencia(paginacao)) {
            paginacao = getPainelFactory().novoBBJPaginacao();
        }

        return paginacao;
    }

    /**
     * Método responsável por paginar o conjunto de resultados.
     *
     * @param colecao
     *            - Conjunto de resultados
     * @param paginaAtual
     *            - Página atual
     * @param totalDeRegistros
     *            - Total de registros retornados na consulta
     * @return Retorna o conjunto de resultados paginado
     */
    @SuppressWarnings("unchecked")
    public PaginadorTO novoPaginadorCom10Registros(Collection<?> colecao,
                                                   Integer paginaAtual, Integer totalDeRegistros) {

        int ultimaPagina = 0;
        int quantidade = 10;

        // Page 0 is treated as the first page.
        paginaAtual = paginaAtual == 0 ? 1 : paginaAtual;

        // Zero-based slice bounds. For page 3 of 23 records, inicio is 20 and fim is 30, which is
        // cut down to 23, so the slice holds 3 records.
        int inicio = quantidade * (paginaAtual - 1);
        int fim = inicio + quantidade;
        if (fim > totalDeRegistros) {
            fim = totalDeRegistros;
        }

        // The slice is a view of a fresh LinkedList copy, so it does not reference the caller's
        // collection. inicio must not exceed fim, so the requested page must start within the
        // records.
        Collection<?> colecaoPaginada = new LinkedList(colecao).subList(inicio, fim);
        // Ceiling division: 23 records give 2 full pages plus 1 partial page, so 3 pages; 0
        // records give 0 pages.
        ultimaPagina = totalDeRegistros / quantidade;
        if (totalDeRegistros % quantidade > 0) {
            ultimaPagina++;
        }

        // Clamps only the page number stored in the result; the slice above was already taken with
        // the requested page. For 0 records, page 1 yields an empty slice and a stored page of 0.
        if (paginaAtual > ultimaPagina) {
            paginaAtual = ultimaPagina;
        }

        PaginadorTO paginadorTO = new PaginadorTO();
        paginadorTO.setPaginaAtual(paginaAtual);
        paginadorTO.setTotalDeRegistros(totalDeRegistros);
        paginadorTO.setColecaoDeRegistros(colecaoPaginada);
        return paginadorTO;

    }

	private void setFormMigrarDadosDebitoForm(MigrarDadosDebitoForm form) {
		this.form = form;
	}

	/**
	 * Holds whatever form doShow took from the context; it stays null until doShow has run.
	 */
	private MigrarDadosDebitoForm getFormMigrarDadosDebitoForm() {
		return this.form;
	}

	/**
	 * Creates a new form from the DBT form factory; the screen itself reads the form passed
	 * through the doShow context.
	 */
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoMigrarDadosDebitoForm();
	}

	private void abrirTelaErrosMigracao() {
		// Reuses the context map kept by the form's summary decorator, so entries already placed
		// there reach the errors screen unchanged.
		Map<String, Object> context = getFormMigrarDadosDebitoForm().getResumoMigrarDecorator().getContext();
		if (!context.containsKey(NOME_TELA_RESUMO)) {
			context.put(NOME_TELA_RESUMO, this);
        }
		ViewController.getInstance().goToView(TELA_ERROS_MIGRACAO, context, false);
	}

}
