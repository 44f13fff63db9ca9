/*
 * Swing internal frame that lists the clients of a debit-data export in a paged, sortable
 * two-column table and lets the user confirm the export while a progress bar tracks it. All data
 * passes through the shared ExportarDadosDebitoClienteForm: inicializaTela takes the previous
 * screen's form, sets the page count, fills the table from the form's PessoaTO2 collection and
 * registers this view as an observer of the export notifier. Page changes and header sort events
 * write into that form, run the consult action and rebuild the rows. Components are built lazily
 * by their getters, so the first getJPMain call assembles the whole tree.
 */
package br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ConsultarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.action.ExportarDadosDebitoClienteAction;
import br.com.bb.plugins.dbt.apresentacao.exportardadosdebitocliente.form.ExportarDadosDebitoClienteForm;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosCadastro;
import br.com.bb.plugins.dbt.util.objecttablemodel.DadosCadastroClientes;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.PessoaTO2;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.jalvedor.generico.colecao.UtilColecao;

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
import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewExportarDadosConsultarClientes extends DBTBasicInternalFrame implements Observer {
	private JPanel jpMain = null;
	private JPanel painelBotoes = null;
	private JPanel painelJTable = null;
	private JPanel painelCentro = null;
	private BBJButton botaoConfirmar = null;
	private BBJButton botaoVoltar = null;
	private BBJTablePagina<DadosCadastro> tabelaDados = null;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;
	private BBJPaginacao paginacao = null;

	/**
	 * Header texts, one per column, in the same order as columnSizes, columnAligment and the
	 * property paths set in getTableRelatorio, so all four must keep the same length (two).
	 */
	private final String[] columnNames = { "Inscrição", "Nome" };

	private final int[] columnSizes = { 150, 400 }; 

	/**
	 * One alignment code per column, passed unchanged to the table factory.
	 */
	private final int[] columnAligment = { 2, 2 };

	/**
	 * The table actually placed on screen, with its rows typed as DadosCadastroClientes.
	 */
	private BBJTablePagina<DadosCadastroClientes> tableRelatorio;


	/**
	 * Lazily created and shared by the table's paging bar, inicializaTela and doClose, so the page
	 * listener and the reset on close act on the same control.
	 */
	public BBJPaginacao getPaginacao() {
        if (this.paginacao == null) {
            this.paginacao = new BBJPaginacao();
        }
        return this.paginacao;
    }

    public void setPaginacao(BBJPaginacao paginacao) {
        this.paginacao = paginacao;
    }

	/**
	 * Builds the full component tree at construction; the screen gets its data only later, in
	 * inicializaTela.
	 */
	public ViewExportarDadosConsultarClientes() {
		super("Exportação de Clientes", false, false);
		initialize();
	}

	private void initialize() {
       
        add(getJPMain());
    }

	/**
	 * The form must be set before setValorMaximo and atualizaTabela, because both read it through
	 * getForm. The progress bar is reset to 0 and its panel stays hidden until
	 * preExecucaoExportarDadosDebitoClienteAction shows it.
	 */
	public void inicializaTela() {
		atualizaProgressBar(0);
		this.getPanelProgresso().setVisible(false);
		this.getBotaoConfirmar().requestFocus();
		// The previous screen's form must be an ExportarDadosDebitoClienteForm or this cast throws
		// ClassCastException.
		ExportarDadosDebitoClienteForm form = (ExportarDadosDebitoClienteForm) getFormAnterior();
		setForm(form);
		getPaginacao().setValorMaximo(getForm().getNumeroDePaginas());
		atualizaTabela();
		// With no clients the table is still refreshed to empty, so Confirm ends up disabled and
		// only the MP004 message is added.
		if (UtilColecao.isVazio(form.getColecaoPessoaTO2())) {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

		}
		// From here on, each notification from the export reaches update and moves the progress
		// bar.
		form.getConvenentePessoaTODecorator().getNotificaExportacao()
				.addObserver(this);

	}

	/**
	 * Confirm is enabled only while the table model holds at least one row, so an empty result can
	 * never be exported.
	 */
	protected void habilitarBotoes() {
		Collection<DadosCadastroClientes> colecao = this.getTableRelatorio()
				.getTable().getBbtModel().getDataListTabela();
		boolean b = !UtilColecao.isVazio(colecao);
		this.getBotaoConfirmar().setEnabled(b);
	}

	
	
	 /**
	  * Adding the table panel pulls in, through its getters, the table, the button panel and the
	  * progress panel.
	  */
	 public JPanel getJPMain() {
		    if (!isReferencia(this.jpMain)) {
		      this.jpMain = getPainelFactory().novoJPainel();
		      this.jpMain.setLayout(getLayoutFactory().novoBorderLayout());
		      this.jpMain.setBackground(Color.WHITE);
		      this.jpMain.add(getPainelTabela(), "North");
		    }
		    return this.jpMain;
		  }
	
	
	/**
	 * Standalone harness: shows the view inside a plain JFrame without any form, calling only
	 * doShow, which resets the progress bar.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(new Dimension(600, 400));
		ViewExportarDadosConsultarClientes view = new ViewExportarDadosConsultarClientes();
		frame.add(view) ;
		view.doShow(null);
		frame.setVisible(true);
	}
	

	/**
	 * Built once and bound to the export action obtained from the action factory.
	 */
	public BBJButton getBotaoConfirmar() {
		if (!isReferencia(this.botaoConfirmar)) {
			ExportarDadosDebitoClienteAction acao = getDBTActionFactory()
					.novoExportarDadosDebitoClienteAction();
			this.botaoConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return this.botaoConfirmar;
	}

	public BBJButton getBotaoVoltar() {
		if (!isReferencia(this.botaoVoltar)) {
			this.botaoVoltar = new BBJButton("VOLTAR", true);

			// Clearing the rows before closing makes habilitarBotoes disable Confirm, and doClose
			// returns the paging to position 1.
			ActionListener listener = new ActionListener() {

				public void actionPerformed(ActionEvent evento) {

					getTableRelatorio().getTable().getBbtModel()
							.setDataListTabela(null);
					habilitarBotoes();
					doClose(null);

				}
			};

			this.botaoVoltar.addActionListener(listener);
		}
		return this.botaoVoltar;
	}

	/**
	 * Stacks the button panel above the progress panel; the preferred height of 100 reserves room
	 * for both.
	 */
	public JPanel getPainelCentro() {
		if (!isReferencia(this.painelCentro)) {
			this.painelCentro = getPainelFactory().novoJPainel();
			this.painelCentro.setOpaque(false);
			this.painelCentro.setPreferredSize(
					getLayoutFactory().novoDimension(0, 100));
			this.painelCentro.setLayout(getLayoutFactory()
					.novoBorderLayout());
			this.painelCentro.add(getPainelBotoes(), BorderLayout.NORTH);
			this.painelCentro.add(getPanelProgresso(), BorderLayout.CENTER);

		}
		return this.painelCentro;
	}

	/**
	 * Buttons are right-aligned in a 525 by 30 strip.
	 */
	public JPanel getPainelBotoes() {
		if (!isReferencia(this.painelBotoes)) {
			this.painelBotoes = getPainelFactory().novoJPainel();
			this.painelBotoes.setPreferredSize(getLayoutFactory()
					.novoDimension(525, 30));
			this.painelBotoes.setOpaque(false);
			FlowLayout flw = getLayoutFactory().novoFlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			this.painelBotoes.setLayout(flw);

			this.painelBotoes.add(getBotaoConfirmar());
			this.painelBotoes.add(getBotaoVoltar());

		}
		return this.painelBotoes;
	}

	public JPanel getPainelTabela() {
		if (!isReferencia(this.painelJTable)) {
			this.painelJTable = new JPanel();
			this.painelJTable.setOpaque(false);
			this.painelJTable.setLayout(new BorderLayout());
			JPanel tabelas = new JPanel();
			tabelas.setOpaque(false);
			tabelas.setLayout(new BorderLayout());
			tabelas.add(getTableRelatorio(), BorderLayout.CENTER);			
			this.painelJTable.add(tabelas, BorderLayout.NORTH);
			this.painelJTable.add(getPainelBotoes(), BorderLayout.SOUTH);
			this.painelJTable.setBackground(BBJEstilos.TEXTOMENUPRINCIPAL.getBackcolor()); 
			// A Swing component has only one parent, so building the center panel here moves the
			// button panel out of the SOUTH slot added above and into the center panel, above the
			// progress bar.
			this.painelJTable.add(getPainelCentro(), BorderLayout.CENTER);

			
		}
		return this.painelJTable;
	}

	
	/**
	 * Automatic ordering is off, so clicking a header does not sort the loaded page locally;
	 * instead the EVENTO_ORDENACAO command triggers ordenarTabela, which re-queries with the
	 * chosen order. The property paths tell the model which DadosCadastroClientes value fills each
	 * column.
	 */
	public BBJTablePagina<DadosCadastroClientes> getTableRelatorio() {
		if (!isReferencia(this.tableRelatorio)) {
			this.tableRelatorio = getPainelFactory().novoBBJTablePagina(
					this.columnNames, this.columnSizes, this.columnAligment,
					"", 0, 0, getBotoesPaginacao());
			
			BBJTable<DadosCadastroClientes> tableModel = this.tableRelatorio
            .getTable().getBbtModel();
    
		tableModel.setOrdenacaoAutomatica(false);
		tableModel.setNomeColunas(new String[] { "identPessoa.textoIdentificacao" ,
	  "pessoaTO.textoNome"});


		tableModel.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
					ordenarTabela();
				}
				}
		});
		}
		return this.tableRelatorio;
}

	/**
	 * Copies the sort direction and column chosen in the table into the form, then re-runs the
	 * query; the current page in the form is left as it is.
	 */
	private void ordenarTabela() {
		ExportarDadosDebitoClienteForm form = (ExportarDadosDebitoClienteForm) this
				.getForm();
		BBJTable<DadosCadastroClientes> model = this
				.getTableRelatorio().getTable().getBbtModel();

		form.setTipoOrdenacao(model.getTipoordenacao());
		form.setNomeColunaOrdenada(model.getNomeColunaOrdenada());

		consultarPessoa();
	}

	/**
	 * Called only while building the table, so the listener is registered once. The event's new
	 * value must be an Integer; it becomes the form's current page, and the query is re-run for
	 * that page.
	 */
	private BBJPaginacao getBotoesPaginacao() {
		BBJPaginacao paginacao = getPaginacao();
		paginacao.addPropertyChangeListener("paginacao",
				new PropertyChangeListener() {

					public void propertyChange(PropertyChangeEvent evt) {
						getExportarDadosDebitoClienteForm()
								.setPaginaAtual((Integer) evt.getNewValue());
						consultarPessoa();

					}

				});

		return paginacao;
	}

	

	/**
	 * When the form's isRetorno is false, message MN068 is shown and the DBTEXPORTARDADOS view is
	 * opened with an empty map; when it is true, only MN037 is shown. In both cases this view
	 * closes.
	 */
	public void posExecucaoExportarDadosDebitoClienteAction() {

		if (!this.getExportarDadosDebitoClienteForm().isRetorno()) {
			BBJPopupMensagem.exibirMensagem(getMensagem("MN068"));
			Map mapa = getColecaoFactory().novoHashMap();
			ControlableView view = ViewController.getInstance().goToView(
					"DBTEXPORTARDADOS", mapa);
			view.doShow(mapa);
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagem("MN037"));
		}
		doClose(null);
	}
	protected ExportarDadosDebitoClienteForm getExportarDadosDebitoClienteForm() {
		return ((ExportarDadosDebitoClienteForm) this.getForm());
	}

	/**
	 * A BBException is reported through processarMensagemDeErro, yet the table is still rebuilt
	 * from whatever collection the form holds afterwards.
	 */
	public void consultarPessoa() {
		ConsultarDadosDebitoClienteAction action = getDBTActionFactory()
		.novoConsultarDadosDebitoClienteAction();
		ExportarDadosDebitoClienteForm dClienteForm = this
				.getExportarDadosDebitoClienteForm();
		try {
			action.executar(dClienteForm);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		}
		atualizaTabela();
	}

	/**
	 * Each PessoaTO2 is wrapped in a DadosCadastroClientes row. A null or empty collection gives
	 * an empty list, never null; for example, three people give three rows, and Confirm becomes
	 * enabled.
	 */
	private void atualizaTabela() {
		ExportarDadosDebitoClienteForm form = this
				.getExportarDadosDebitoClienteForm();
		Collection<PessoaTO2> colecaoPessoaTO = form
				.getColecaoPessoaTO2();
		List<DadosCadastroClientes> dados = new ArrayList<DadosCadastroClientes>();
		if (!UtilColecao.isVazio(colecaoPessoaTO)) {
			for (PessoaTO2 pessoaTO : colecaoPessoaTO) {				
				dados.add(new DadosCadastroClientes(pessoaTO));
			}
		}
		BBJTableImpl<DadosCadastroClientes> tableModel = this
				.getTableRelatorio().getTable();
		tableModel.getBbtModel().setDataListTabela(dados);
		
		habilitarBotoes();
	}

	
	/**
	 * Created with 100L; update feeds it percentage values from the export.
	 */
	public BBJProgressBar getBbprogress() {
        if (!isReferencia(this.bbprogress)) {
        	bbprogress = new BBJProgressBar(100L);
		}
        return bbprogress;
    }
	
	public JPanel getPanelProgresso() {
        if (!isReferencia(this.panelProgresso)) {
			panelProgresso = getPainelFactory().novoJPainel();
			panelProgresso.setLayout(getLayoutFactory().novoBorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

			JPanel panel = getPainelFactory().novoJPainel();
			panel.setLayout(getLayoutFactory().novoBorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);
        }
        return panelProgresso;
    }
	
	/**
	 * Only resets the bar to 0 and shows the frame; the table content and the form stay as they
	 * were.
	 */
	public void doShow(Map context) {
		atualizaProgressBar(0);
		this.setVisible(true);
	}
	
	/**
	 * Resetting the paging position to 1 and refreshing it makes the next opening start from the
	 * first page.
	 */
	public void doClose(Map context) {
        getPaginacao().setValorPos(1);
        getPaginacao().atualiza();
        this.setVisible(false);
    }
	
	protected PluginFormAbstrato novoForm() {
        return getDBTFormFactory().novoExportarDadosDebitoClienteForm();
    }

	 /**
	  * The notifier must pass an Integer: another type throws ClassCastException here, and null
	  * throws NullPointerException in atualizaProgressBar.
	  */
	 public void update(Observable o, Object arg) {
        Integer porcentagem = ((Integer) arg);
        atualizaProgressBar(porcentagem);
    }

	/**
	 * updateUI forces the bar to repaint with the new value.
	 */
	private void atualizaProgressBar(Integer porcentagem) {
		 getBbprogress().setValoratual(porcentagem.intValue());
	        getBbprogress().updateUI();
	}

	/**
	 * Reveals the progress panel that inicializaTela hid, so progress is visible while the export
	 * runs.
	 */
	public void preExecucaoExportarDadosDebitoClienteAction() {
		getPanelProgresso().setVisible(true);
	}

}
