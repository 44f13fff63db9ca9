/*
 * Shows a paged, sortable table of debit receipt returns inside an internal frame, with buttons to
 * print the list as a Jasper report and to go back. Swing components are built lazily by getters
 * starting from getJPMain, and each keeps its instance in a field so later calls reuse it. Every
 * query runs through ConsultarRetornoAction against the shared ConsultarRetornoForm. The form
 * carries page number, sort column and direction in, and carries the rows and page count out.
 * doShow, inicializaTela, sorting and page changes all reach the data this way.
 */
package br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ConsultarRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.action.ImprimirArquivoRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.consultararquivoretorno.form.ConsultarRetornoForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjectRecebimentoRetorno;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewConsultarRetorno extends DBTBasicInternalFrame
{
	private JPanel panelPrincipal = null;
	private JPanel panelDados = null;
	private BBJPanelBotoesManut panelBotoes = null;
	private BBJTablePagina<IObjectRecebimentoRetorno> tabelaDados ;
	private BBJButton bntVoltar;
	private BBJButton btnImprimir;
	
	/**
	 * The three column arrays are index-parallel with seven entries each, and they line up with
	 * the seven property paths given to the model in getTabelaDados, so changing a column means
	 * editing all four in the same position.
	 */
	String[] columnNames = {"Data","Nº Convênio","Cliente","Agência","Conta","Valor","Situação"};
	int[] columnSizes = {100, 100, 200, 80, 90, 100, 100};
	int[] columnAligment = {2, 2, 2, 2, 2, 4, 0};
	private BBJPaginacao paginacao = null;
	/**
	 * Map received in doShow; it is read through getContext, which replaces null with an empty
	 * map.
	 */
	private Map context;
	
	
	
	/**
	 * This is the default constructor
	 */
	public ViewConsultarRetorno() 
	{
		super("Consulta de Retornos", false, false);
		initialize();
	}
	
	
//	*************************************************************
	// Metodos Principais
	//*************************************************************
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() 
	{
		this.add(this.getJPMain());
		
		// Sorting is not done locally: the table raises an action whose command is
		// EVENTO_ORDENACAO (matched ignoring case), and ordenarTabela reruns the query with the
		// chosen column; other commands are ignored.
		getTabelaDados().addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent e) {
				if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
					ordenarTabela();
					
				}
					
					
				
					
			}
		});
		
	}
	
	//*************************************************************
	// Elementos da Tela
	//*************************************************************
	/**
	 * Este método inicializa o JPanel Principal
	 * 
	 * @return panelPrincipal
	 */
	public JPanel getJPMain() 
	{
		// isReferencia guards the lazy build, so the panel and its children are created once and
		// reused on later calls.
		if (!isReferencia(this.panelPrincipal)) 
		{
			this.panelPrincipal = this.getPainelFactory().novoJPainel();
			this.panelPrincipal.setLayout(this.getLayoutFactory().novoBorderLayout());
			this.panelPrincipal.setBackground(Color.WHITE);
			this.panelPrincipal.add(this.getPanelDados(), BorderLayout.NORTH);
		}
		
		return this.panelPrincipal;
	}
	/**
	 * Este método inicializa o JPanel Dados
	 * 
	 * @return panelDados
	 */
	public JPanel getPanelDados() 
	{
		if (!isReferencia(this.panelDados)) 
		{
			this.panelDados = this.getPainelFactory().novoJPainel();
			this.panelDados.setOpaque(false);
			this.panelDados.setLayout(this.getLayoutFactory().novoBorderLayout());
			this.panelDados.add(this.getTabelaDados(), BorderLayout.CENTER);
			this.panelDados.add(this.getPanelBotoes(), BorderLayout.SOUTH);
		}
			
		return this.panelDados ;
	}
	
	/**
	 * Este método inicializa a JPTablePaginada
	 * 
	 * @return JPTablePaginada
	 */
	public BBJTablePagina getTabelaDados(){
		if (!isReferencia(this.tabelaDados)) 
		{
			// getPaginacao is called here, so the paginator and its page-change listener exist as
			// soon as the table does.
			tabelaDados = new BBJTablePagina(columnNames, columnSizes, columnAligment, "Retornos", 15, 0, getPaginacao());
			tabelaDados.setOpaque(false);
			// Automatic ordering is switched off; sorting instead travels to the query through
			// ordenarTabela, which reads the column name and direction kept by this model.
			tabelaDados.getTable().getBbtModel().setOrdenacaoAutomatica(false);
			// Each path names the property shown in the matching column, and the model reports one
			// of these strings as the sorted column, so it is exactly what the query receives as
			// the sort column.
			tabelaDados.getTable().getBbtModel().setNomeColunas(new String[] {"dataRecebimento","convenioDebitoTO.identificadorClienteDebitoTOs.convenioDebitoTO.id","identificadorClienteDebitoTO.contaCorrenteClienteTO.pessoaTO.textoNome",
					"identificadorClienteDebitoTO.contaCorrenteClienteTO.agenciaInstituicaoFinanceiraTO.id","identificadorClienteDebitoTO.contaCorrenteClienteTO.id","valorRecebimento","situacaoRecebimentoTO.codigoSituacaoRecebimento"});
		}
		
		return tabelaDados;
	}
	
	private void ordenarTabela() 
	{
		// The model's sorted column name and direction are copied into the form's receipt TO
		// before the query reruns, so the order is applied by the query rather than by the table.
		ConsultarRetornoForm form = (ConsultarRetornoForm) getForm();
		form.getRecebimentoTO().setNomeColunaOrdenada(getTabelaDados().getTable().getBbtModel().getNomeColunaOrdenada());
		form.getRecebimentoTO().setTipoOrdenacao(getTabelaDados().getTable().getBbtModel().getTipoordenacao()); 
		
		this.listarRecebimentos();
	}

	public BBJPaginacao getPaginacao() 
	{
		if (paginacao==null) 
		{
			paginacao = new BBJPaginacao();
			// Fires when the user moves to another page; the new value is cast to Integer as the
			// page number, so any other type would throw ClassCastException.
			paginacao.addPropertyChangeListener("paginacao",new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent evt) 
				{
					// A fresh action is made for each page change. Unlike listarRecebimentos, this
					// path does not update the maximum page count or warn on an empty result, and
					// it catches every exception instead of letting non-BBException ones
					// propagate.
					ConsultarRetornoAction action = getDBTActionFactory().novoConsultarRetornoAction();
					ConsultarRetornoForm form = getConsultarRetornoForm();
					
					form.setPaginaAtual((Integer)evt.getNewValue());

					try {
						action.executar(form);
					} catch (BBException e) 
					{
						// A failed query is reported and the table is emptied instead of showing
						// the rows of another page.
						processarMensagemDeErro(ViewConsultarRetorno.this, e);
						getTabelaDados().setDataListTabela(getColecaoFactory().novoArrayList());
						return;
					} catch (Exception e) 
					{
						// A failed query is printed and the table is emptied instead of showing
						// the rows of another page.
						e.printStackTrace();
						getTabelaDados().setDataListTabela(getColecaoFactory().novoArrayList());
						return;
					}
					
					
					// On success the table shows the rows the action left in the form, even when
					// that list is empty.
					getTabelaDados().setDataListTabela(form.getListaTabela());
				}
			});
		}
		return paginacao;
	}
	/**
	 * Este método inicializa o JPanel Botoes
	 * 	  
	 * @return panelBotoes
	 */
	public BBJPanelBotoesManut getPanelBotoes() {
		if (!isReferencia(this.panelBotoes)) {
			// removeAll drops whatever the factory put in the panel, so the bar holds only
			// Imprimir and then Voltar, in that order.
			this.panelBotoes = this.getPainelFactory().novoBBJPanelBotoesManut(-1);
			this.panelBotoes.removeAll();
			this.panelBotoes.add(getBtnImprimir());
			this.panelBotoes.add(getBntVoltar());
		}
		
		return this.panelBotoes;
	}
	/**
	 * Este método inicializa o botão IMPRIMIR.
	 * 				  
	 * @return btnImprimir
	 */
	protected BBJButton getBtnImprimir()
	{
		if (this.btnImprimir == null)
		{
			// The print action is bound to the button when it is first built; the report itself is
			// produced in imprimirArquivoRetorno.
			ImprimirArquivoRetornoAction acao = getDBTActionFactory().novoImprimirArquivoRetornoAction();
			this.btnImprimir = getBotaoFactory().novoImprimir(acao);
		}
		
		return this.btnImprimir;
	}
	
	
	
	public void posExecucaoImprimirArquivoRetornoAction() {
		imprimirArquivoRetorno();
	}

	
	private void imprimirArquivoRetorno() {
			
		JasperPrint impressao = null;
		try {

			// The report is filled from getLista(), not from the getListaTabela() rows shown in
			// the table, with the parameters built by getMapaParametros.
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_LISTA_CONSULTA_RETORNO,getMapaParametros(),getConsultarRetornoForm().getLista());
			// Passing false keeps closing the viewer from exiting the application; the viewer
			// opens as a separate window and is not tracked afterwards.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
		}
	}

	
	@SuppressWarnings("unchecked")
	private Map getMapaParametros(){
		
		Map parametros = getColecaoFactory().novoHashMap();
			
		parametros.put("telefonesOuvidoria",
				"Suporte Técnico: 4004-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) " +
						"SAC: 0800-000-0001 / Ouvidoria: 0800-000-0002");
		// The chain has no null checks, so the main frame must already hold a convenente with a
		// pessoa; otherwise a NullPointerException escapes, since imprimirArquivoRetorno catches
		// only BBException and JRException.
		parametros.put("nomeDoConvenente" , FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		
		return parametros;
	}
	
	private String getNomeConvenente(){
		ConvenenteTO convenente = FabricaDeControladorDeAcesso.getInstancia().novoPluginControladorDeAcesso().getConvenenteTO();
		if(convenente != null){
			if(convenente.getPessoaTO() != null){
				return convenente.getPessoaTO().getTextoNome();
			}
		}
		return "";
		
	}
	/**
	 * Este método inicializa o botão VOLTAR.
	 * 				  
	 * @return bntVoltar
	 */
	 protected BBJButton getBntVoltar()
	{
		if (!isReferencia(this.bntVoltar)) {
			// Clicking calls novoForm and then closes the frame with a null context.
			this.bntVoltar = getPainelFactory().novoBBJButton("VOLTAR", true);
			this.bntVoltar.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					novoForm();
					doClose(null);					
				}});
		}
		
		return this.bntVoltar;
	}

	@Override
	public void doShow(Map context) 
	{
		// The frame is shown before the context is read, so it appears even when no form is
		// passed.
		this.setVisible(true);
		this.setContext(context);

		Object form;
		// Only a ConsultarRetornoForm under FORM starts a query; a missing key or another type
		// leaves the table as it was. Because getContext turns a null map into an empty one,
		// doShow(null) takes that path too.
		form = getContext().get("FORM");
		if (form instanceof ConsultarRetornoForm) 
		{
			this.setForm((ConsultarRetornoForm)form);
			// Each show restarts at page 1 sorted by dataRecebimento ascending, overwriting any
			// sort already held in the form's receipt TO.
			getConsultarRetornoForm().setPaginaAtual(1);
			getConsultarRetornoForm().getRecebimentoTO().setNomeColunaOrdenada("dataRecebimento");
			getConsultarRetornoForm().getRecebimentoTO().setTipoOrdenacao("ASC");
			getPaginacao().setValorPos(1);
			// The page maximum first comes from the count the incoming form already holds;
			// listarRecebimentos replaces it after the query when rows come back.
			getPaginacao().setValorMaximo(getConsultarRetornoForm().getNumeroDePaginas());
			getPaginacao().atualiza();
			listarRecebimentos();
		}
		
		// Focus goes to Imprimir whether or not a query ran.
		this.getBtnImprimir().requestFocus();
	}	
	
	/**
	 * @return context
	 */
	public Map getContext(){
		// Lazily creates an empty map so callers never get null, even after setContext(null).
		if(context == null)
			this.context = new HashMap();
		return context;
	}

	/**
	 * @param context the map to set
	 */
	public void setContext(Map context){
		this.context = context;
	}

	@Override
	public void doClose(Map context) 
	{
		super.doClose(context);
		
		
	}
	/**
	 * Este método seta os recebimentos na tela
	 *
	 */
	@SuppressWarnings("unchecked")
	private void listarRecebimentos()
	{
		ConsultarRetornoForm retornoForm =(ConsultarRetornoForm) getForm();
		 
		// A null page is reset to 1 so the action always has a page to fetch.
		if(!isReferencia(retornoForm.getPaginaAtual()))
		{
			retornoForm.setPaginaAtual(1);
		}
		
		ConsultarRetornoAction consultar = getDBTActionFactory().novoConsultarRetornoAction();
		 
		try 
		{
			// Only BBException is caught: the error is shown and the method returns, leaving the
			// table and page count unchanged. Any other exception propagates to the caller.
			consultar.executar(retornoForm);
		} catch (BBException e) 
		{
		
			this.processarMensagemDeErro(this, e);
			return;
		} 
	
		// Page count and table are updated only when rows come back; on an empty result the
		// previous rows stay on screen and message MP004 is shown instead.
		if(!UtilColecao.isVazio(retornoForm.getListaTabela()))
		{
			this.getPaginacao().setValorMaximo(retornoForm.getNumeroDePaginas());
			getTabelaDados().setDataListTabela(retornoForm.getListaTabela());
		}else
		{
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
		}
	  
	}  
	  
	private List<IObjectRecebimentoRetorno> converteParaListaDeIObject(Collection<RecebimentoDebitoTO> colecaoRecebimentos)
	{
		List<IObjectRecebimentoRetorno> retorno = getColecaoFactory().novoArrayList();
		
		for (RecebimentoDebitoTO recebimentoDebitoTO : colecaoRecebimentos) 
		{
			IObjectRecebimentoRetorno item = new IObjectRecebimentoRetorno();
			item.setRecebimento(recebimentoDebitoTO);
			
			retorno.add(item);
		}
		return retorno;
	}

	public static void main(String[] args) 
	{
		 
		// Opens the view alone in a 500x350 JFrame that exits the JVM when closed; no form or
		// context is supplied, so no query runs.
		JFrame fra = new JFrame("Testando Processamento de Retorno Debito");
		fra.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ViewConsultarRetorno procret = new ViewConsultarRetorno();
		procret.setVisible(true);
		fra.add(procret);
		fra.setSize(new Dimension(500,350));
		fra.setVisible(true);
	}
	
	public ConsultarRetornoForm getConsultarRetornoFormAnterior()
	{
		// The cast throws ClassCastException if the previous screen's form is of another type.
		return (ConsultarRetornoForm)getFormAnterior();
	}
	
	// Usa os dados do form da tela anterior e lista os recebimentos
	@Override
	public void inicializaTela() 
	{
			// The receipt TO from the previous screen's form is set into this form before listing,
			// so the query runs with what that screen held; super.inicializaTela runs only after
			// the listing.
			getConsultarRetornoForm().setRecebimentoTO(getConsultarRetornoFormAnterior().getRecebimentoTO());
			this.listarRecebimentos();
		
		super.inicializaTela();
	}

	public ConsultarRetornoForm getConsultarRetornoForm()
	{
		return (ConsultarRetornoForm) getForm();
	}
	
	@Override
	protected PluginFormAbstrato novoForm()
	{
		// Returns a new ConsultarRetornoForm on each call; the Voltar button calls it before
		// closing.
		return new ConsultarRetornoForm();
	}
}
