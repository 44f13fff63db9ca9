/*
 * Shows the serious data-migration errors in a table inside an internal frame, and lets the user
 * print them as a report, go back to the summary view, or close the frame. The frame and its
 * button row are built once when it is constructed. Each call to doShow throws away the previous
 * table and data panel, reads the error list from the context map, turns each error into a row
 * object and loads the rows into a new table. Printing reads those rows back from the table model
 * and sends them, with a map of report parameters, to a compiled report shown in a viewer window.
 */
package br.com.bb.plugins.dbt.apresentacao.migrardadosdedebito.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.util.UtilMigracaoException;
import br.com.bb.plugins.dbt.util.dominio.UtilDominioImprimir;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectErrosMigracaoDBT;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.view.FramePrincipal;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import net.sf.jasperreports.view.JasperViewer;

public class ViewMigrarDadosListaErros extends DBTBasicInternalFrame {

	/**
	 * Key in the context map passed to doShow; the entry must hold a list of
	 * UtilMigracaoException, because carregaTabela loops over it directly.
	 */
	private static final String LISTA_ERROS_GRAVES_MIGRACAO = "listaErrosGravesMigracao";

	private BBJTableScrollPane<IObjectErrosMigracaoDBT> tableModel;

	private JPanel panelPrincipal;
	private JPanel panelDados;
	private JPanel panelBotoes;

	private BBJButton btnImprimir;
	private BBJButton btnFechar;
	private BBJButton btnVoltar;
	
	/**
	 * Map received by the latest doShow, kept so that the VOLTAR button can hand the same map back
	 * to the summary view.
	 */
	private Map<Object, Object> context;

	private static final long serialVersionUID = 1L;
	
	/**
	 * Builds the frame hidden; it only becomes visible when doShow loads a list.
	 */
	public ViewMigrarDadosListaErros(){
		super("Migrar Base de Dados de Versões Anteriores - Erros de Migração", false, true);
		this.initComponents();
		this.setVisible(false);
	}
	
	public ViewMigrarDadosListaErros(String title, boolean resizable, boolean closable) {
		super(title, false, false);
		this.setVisible(true);
		this.initComponents();
	}

	@Override
	public void doShow(final Map context) {
		// para nao imprimir resultados acumulados
		this.tableModel  = null;
		// Clearing both the table and its panel makes getPanelDados build a new panel around a new
		// table, so rows from an earlier showing are neither shown nor printed.
		if (this.panelDados != null) {
			this.panelPrincipal.remove(this.panelDados);
			this.panelDados = null;
		}
		this.context = context;
		
		List<UtilMigracaoException> lista = (List<UtilMigracaoException>) context
				.get(LISTA_ERROS_GRAVES_MIGRACAO);
		
		// The data panel is rebuilt on each showing, so it holds the scroll pane that
		// carregaTabela below fills through getTableModel.
		this.panelPrincipal.add(this.getPanelDados(), BorderLayout.NORTH);
		this.carregaTabela(lista);
		// Revalidation is needed because components are swapped after the frame may already be on
		// screen.
		this.panelPrincipal.revalidate();
		
		this.setVisible(true);
	}
	
	private void initComponents() {
		super.add(this.getPanelPrincipal());
	}

	/**
	 * Metodo para retornar o painel principal da view
	 * 
	 * @return JPanel
	 */
	private JPanel getPanelPrincipal() {
		// The button row goes in CENTER here, and doShow later adds the data panel in NORTH above
		// it.
		if (!isReferencia(this.panelPrincipal)) {

			this.panelPrincipal = getPainelFactory().novoJPainel();
			this.panelPrincipal.setLayout(new BorderLayout());
			
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.add(this.getPanelBotoes(), BorderLayout.CENTER);
			this.panelPrincipal.add(panel, BorderLayout.CENTER);
			
			this.panelPrincipal.setOpaque(false);
		}
		return this.panelPrincipal;
	}

	private JPanel getPanelDados() {
		if (this.panelDados == null) {
			this.panelDados = new JPanel();
			this.panelDados.setOpaque(false);
			this.panelDados.setLayout(new BorderLayout());
			this.panelDados.setBorder(BBJBordaOval.createOvalBorder());
			this.panelDados.add(this.getTableModel(), BorderLayout.CENTER);
		}
		return this.panelDados;
	}

	
	private JPanel getPanelBotoes() {
        if (this.panelBotoes == null) {
        	this.panelBotoes = new JPanel();
        	this.panelBotoes.setOpaque(false);
        	
        	final FlowLayout flayout = new FlowLayout();
        	flayout.setAlignment(FlowLayout.RIGHT);
        	this.panelBotoes.setLayout(flayout);
        	
        	this.panelBotoes.add(this.getBtnImprimir());
        	this.panelBotoes.add(this.getBtnVoltar());
            this.panelBotoes.add(this.getBtnFechar());
        }
        return this.panelBotoes;
    }
	
	public BBJTableScrollPane<IObjectErrosMigracaoDBT> getTableModel() {
		if (this.tableModel == null) {
			String[] columnNames = null;
			int[] columnSizes = null;
			int[] columnAligment = null;

			// Column names and widths are matched by position, one entry per field shown in a row.
			columnNames = new String[] { "Nome", "Convênio", "Data", "Valor", "Base", "Tabela", "Campo", "Motivo" };
			columnSizes = new int[] { 275, 100, 80, 80, 80, 140, 140, 400 };
			columnAligment = new int[] { 2, 2, 2, 4, 2, 2, 2, 2, 2 };

			this.tableModel = new BBJTableScrollPane<IObjectErrosMigracaoDBT>(
					columnNames, columnSizes, columnAligment, 0);
			tableModel.setName("ErrosMigracao");
		}
		return this.tableModel;
	}
	
	private BBJButton getBtnImprimir() {
        if (!isReferencia(this.btnImprimir)) {
        	this.btnImprimir = new BBJButton("IMPRIMIR");
			this.btnImprimir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					imprimir();
				}
			});
        }
        return this.btnImprimir;
    }
	
	private BBJButton getBtnFechar() {
        if (this.btnFechar == null) {
        	this.btnFechar = new BBJButton("FECHAR");
			this.btnFechar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Closes the frame without passing a context.
					doClose(null);
				}
			});
        }
        return this.btnFechar;
    }
	
	private BBJButton getBtnVoltar() {
        if (this.btnVoltar == null) {
        	this.btnVoltar = new BBJButton("VOLTAR");
			this.btnVoltar.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					voltarTelaResumo();
				}
			});
        }
        return this.btnVoltar;
    }

	private void voltarTelaResumo() {
		// Opens the summary view by name with the stored context, so that view gets back the map
		// it supplied.
		ViewController.getInstance().goToView("ViewMigrarDadosResumoDBT",
				this.context, false);
	}

	private void carregaTabela(
			final List<UtilMigracaoException> lista) {
		
		final List<IObjectErrosMigracaoDBT> listaIobject = new ArrayList<IObjectErrosMigracaoDBT>();
		
		// Each exception becomes one row, in list order; an empty list gives an empty table.
		for (UtilMigracaoException migracaoException : lista) {
			listaIobject.add(new IObjectErrosMigracaoDBT(migracaoException));
		}
		
		this.getTableModel().setDataListTabela(listaIobject);
	}
	
	/**
     * Imprime o relatorio com os erros de migracao exibidos na tabela
     */
    private void imprimir() {
		// Reads the rows straight from the table model, so the report holds exactly the rows
		// currently loaded in the table.
		final List<IObjectErrosMigracaoDBT> dataListTabela = tableModel
				.getBbtModel().getDataListTabela();
        
        final UtilDominioImprimir utilDominioImprimir = new UtilDominioImprimir();
        final String relatorio = "/relatorios/RelatorioMigrarDadosErrosMigracaoDBT.jasper";
		try {
			// The text argument is the message for running out of memory while building the
			// report; any other exception is only printed to standard error, and no viewer opens.
			final JasperViewer jasperViewer = utilDominioImprimir.imprimir(
					relatorio, this.getMapaParametros(), dataListTabela,
					"Memória insuficiente para exibição do relatório.", "");
			
			jasperViewer.setVisible(true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Retorna mapa de parâmetros do relatorio
	 * 
	 * @return Map<Object, Object>
	 */
	private Map<Object, Object> getMapaParametros() {
		// Builds the parameter map that the report fills in next to the row data.
		final Map<Object, Object> mapa = getColecaoFactory().novoHashMap();
		final ConvenenteTO convenente = FramePrincipal.getInstance()
				.getConvenente();
		// If getting the name throws, the handler stores an empty string under the key
		// nomeConvenente and sets the same phone text, so the report still gets a value for the
		// phone numbers.
		try {
			mapa.put("convenente", convenente.getPessoaTO().getTextoNome());
			mapa.put(
					"telefonesOuvidoria",
					"Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");
		} catch (Exception e) {
			mapa.put("nomeConvenente", "");
			mapa.put(
					"telefonesOuvidoria",
					"Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");

		}
		return mapa;
	}
}
