/*
 * An internal frame that lists the convenente's return files and lets the user tick which to
 * process. It runs the processing behind a progress bar and opens the results in a Jasper report
 * viewer. doShow registers the frame as observer of the form decorator's progress notifier, then
 * loads the table through ConsultarArquivosRetornoProcessamentoAction. Any table event
 * re-evaluates the confirm and print buttons. The confirm button's ProcessarArquivosRetornoAction
 * is bracketed by the preExecucao, posExecucao and posExecucaoFinal hooks, which show the progress
 * panel, build the report and reset the panel, while update feeds integer percentages into the
 * bar.
 */
package br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ConsultarArquivosRetornoProcessamentoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ImprimirListaLancamentoArquivoRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ProcessarArquivosRetornoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.dbt.util.objecttablemodel.IObjArquivoRetornoDBT;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FabricaDeControladorDeAcesso;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioProcessarRetornoDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RetornoTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewProcessarRetorno extends DBTBasicInternalFrame implements Observer {
	
	private JPanel panelPrincipal = null;
	private JPanel panelDados = null;
	private JPanel panelBotoes = null;
	private JPanel panelTabela = null;
	private BBJButton btnImprimir;
	private BBJTableScrollPane<IObjArquivoRetornoDBT> bbtArquivos;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;
	private BBJButton botaoConfirmar;

	/**
	 * Column titles, passed by position together with columnSizes and columnAligment to the table;
	 * each row is built by IObjArquivoRetornoDBT.
	 */
	private String [] columnNames = {
			"Data Retorno",
			"Nº Convênio",
			"Nº Retorno",
			"Nome Arquivo"};
	private int [] columnSizes = {
			120,
			120,
			120,100};
		
	private int [] columnAligment = {
			2,
			4,
			4,
			4,
			4,
			4};
	
	/**
	 * Construtor padrão
	 */
	public ViewProcessarRetorno() {
		super("Processar Retorno", false, false);
		// The whole component tree is built here, during construction.
		initialize();
	}
	
	private void initialize() {
		// getJPMain pulls in every other panel through the lazy getters, so this single call
		// builds the complete layout.
		add(getJPMain());
	}
	
	public JPanel getJPMain() {
		// Each component getter builds its widget once and returns the cached instance afterwards,
		// so calling it again does not duplicate components.
		if (!isReferencia(panelPrincipal)) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setLayout(getLayoutFactory().novoBorderLayout());
			panelPrincipal.setBackground(Color.WHITE);
			panelPrincipal.add(getPanelDados(),BorderLayout.NORTH);
		}
		return panelPrincipal;
	}
	public JPanel getPanelDados() {
		if (!isReferencia(panelDados)) {
			panelDados = getPainelFactory().novoJPainel();
			panelDados.setOpaque(false);
			panelDados.setLayout(getLayoutFactory().novoBorderLayout());
			
			// The table takes the centre. A nested BorderLayout at the south edge stacks the
			// progress panel above the buttons.
			panelDados.add(getPanelTabela(), BorderLayout.CENTER);
			JPanel panel = getPainelFactory().novoJPainel();
			panel.setLayout(getLayoutFactory().novoBorderLayout());
			panel.setOpaque(false);
			panel.add(getPanelProgresso(), BorderLayout.NORTH);
			panel.add(getPanelBotoes(), BorderLayout.CENTER);
			panelDados.add(panel, BorderLayout.SOUTH);
			
		}
		return panelDados;
	}
	public JPanel getPanelTabela() {
		if (!isReferencia(panelTabela)) {
			panelTabela = getPainelFactory().novoJPainel();
			panelTabela.setOpaque(false);
			panelTabela.setBorder(BBJBordaOval.createOvalBorder("Lista de Arquivos", 15));
			
			panelTabela.setLayout(getLayoutFactory().novoBorderLayout());
			// The header is added separately at NORTH, so it stays above the scroll pane's rows.
			panelTabela.add(getBbtArquivos().getTable().getTableHeader(), BorderLayout.NORTH);
			panelTabela.add(getBbtArquivos(), BorderLayout.CENTER);
			// A width of 0 leaves the width to the layout; the 400 sets the preferred height of
			// the file list.
			panelTabela.setPreferredSize(getLayoutFactory().novoDimension(0,400));
		}
		return panelTabela;
	}
	
	public BBJTableScrollPane<IObjArquivoRetornoDBT> getBbtArquivos() {
		if (!isReferencia(bbtArquivos)) {
			bbtArquivos = new BBJTableScrollPane<IObjArquivoRetornoDBT>(columnNames,
					columnSizes, columnAligment, 5);
			bbtArquivos.setOpaque(false);
			// This name matches the form property colecaoArquivosExportacao, from which the
			// processing action reads the selected files.
			bbtArquivos.setName("colecaoArquivosExportacao"); //$NON-NLS-1$
			bbtArquivos.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Every table event runs habilitarBotoes, keeping the buttons in step with the
					// checked rows.
					habilitarBotoes();
				}
			});
		}
		return bbtArquivos;
	}
	
	/**
	 * Metodo que dicide se habilita ou nao os botao.
	 */
	protected void habilitarBotoes() {
		// Both buttons are enabled only when the table has rows and at least one is checked; the
		// all-checked and some-checked branches set the same state. For example, 3 rows with 0
		// checked disables both, while 3 rows with 1 or 3 checked enables both.
		if( getBbtArquivos().getDataListTabela() == null || getBbtArquivos().getDataListTabela().size() == 0){
			getBotaoConfirmar().setEnabled(false);
			getBotaoImprimir().setEnabled(false);
		}else{
			//existe tabela preenchida.
			if( getBbtArquivos().getItensChecadosCheckBox() == null || 
				getBbtArquivos().getItensChecadosCheckBox().size() == 0){
				//existem itens na tabela, porem nenhum selecionado.
				getBotaoConfirmar().setEnabled(false);
				getBotaoImprimir().setEnabled(false);
			}else{
				//questiona se o numero de itens na tabela eh o mesmo que os selecionados
				if (getBbtArquivos().getDataListTabela().size() ==
					getBbtArquivos().getItensChecadosCheckBox().size()){
					//se for o mesmo, habilita todos para fazer as operacoes que desejar.
					getBotaoConfirmar().setEnabled(true);
					getBotaoImprimir().setEnabled(true);
				}else{
					//se nao for o mesmo que o selecionado, tem alguns itens selecionados
					getBotaoConfirmar().setEnabled(true);
					getBotaoImprimir().setEnabled(true);	
				}
			}
			
		}
		
	}
	
	
	public JPanel getPanelBotoes() {
		if (!isReferencia(panelBotoes)) {
			panelBotoes = getPainelFactory().novoJPainel();
			panelBotoes.setOpaque(false);
			FlowLayout flayout = getLayoutFactory().novoFlowLayout();
			flayout.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flayout);
			// The order of addition sets the right-aligned button order: confirm, print, back.
			panelBotoes.add(getBotaoConfirmar());
			panelBotoes.add(getBotaoImprimir());
			panelBotoes.add(getVoltar());
			panelBotoes.setOpaque(false);
		}
		return panelBotoes;
	}
	
	// cancelar ou voltar.
		private BBJButton getVoltar() {
			// Not stored in a field; each call goes back to the button factory.
			return getBotaoFactory().novoVoltar();

		}
		
		/**
		 * Fecha a janela.
		 */
		@Override
		public void posExecucaoFecharAction() {
			// Closes the frame, passing null as the context to doClose.
			doClose(null);
		}
	
	@Override
	protected FabricaDeControladorDeAcesso getFabricaDeControladorDeAcesso() {
			// Uses the shared instance that FabricaDeControladorDeAcesso.getInstancia returns.
			return FabricaDeControladorDeAcesso.getInstancia();
		}
	

	
	/**
	 * Botao que imprimi a lista de arquivos selecionados para exportacao.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private BBJButton getBotaoImprimir() {
		// Built once, and disabled until habilitarBotoes sees a checked row.
		if (btnImprimir == null) {
			ImprimirListaLancamentoArquivoRetornoAction acao = getDBTActionFactory().novoImprimirListaLancamentoArquivoRetornoAction();
			btnImprimir = getBotaoFactory().novoImprimir(acao);
			btnImprimir.setEnabled(false);
		}
		return btnImprimir;
	}
	
	/**
	 * 
	 * metodo executador do relatorio. Ira imprimir a listagem de  itens que serao contemplados
	 */
	public void posExecucaoImprimirListaLancamentoArquivoRetornoAction() {
		// Tests the list of available files, colecaoRetornos, not the checked rows, before
		// printing; otherwise it shows message MP004.
		if (isReferencia(getProcessarArquivosRetornosForm().getColecaoRetornos())) {
			imprimirLancamentoRemessa();
		} else {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP004"));
		}
	}
	
	/**
	 * Responsavel por imprimir a lista de lancamentos de arquivos ja processados. Ira utilizar o relatorio.
	 */
	private void imprimirLancamentoRemessa() {
		JasperPrint impressao = null;
		try {
			// The data source is the full colecaoRetornos list loaded into the table, with the
			// parameters from getMapaParametros.
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_LISTA_LANCAMENTOS_ARQUIVO, getMapaParametros(), getProcessarArquivosRetornosForm().getColecaoRetornos());
			// With false as the second argument, closing the viewer does not exit the application.
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (BBException e) {
			// Report errors and Jasper errors are both shown through processarMensagemDeErro
			// instead of being propagated.
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}
	
	
	private Map getMapaParametros() {
		getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		Map mapa = getColecaoFactory().novoHashMap();
		// The convenente name is taken from the main frame's singleton, not from the form.
		mapa.put("nomeDoConvenente", FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 0000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		
		return mapa;
	}
	
	
	
	/**
	 * Exibe o relatorio dos arquivos de retorno processados.
	 */
	public void posExecucaoProcessarArquivosRetornoAction() {
		// The processed rows are read first; consultarArquivosRetorno then re-runs the listing,
		// which replaces only colecaoRetornos, not this list.
		Collection<RelatorioProcessarRetornoDecorator> colecao = getProcessarArquivosRetornosForm().getListaLancamentoArquivo();
		// Refreshes the table without the MP004 popup.
		consultarArquivosRetorno(false);
		JasperPrint impressao = null;
		
		// With no rows, this resets and hides the progress panel and returns, leaving the frame
		// open.
		if (UtilColecao.isVazio(colecao)) {
			atualizaProgressBar(0);
			getPanelProgresso().setVisible(false);

			return;
		}

		/*
		 * Faz a montagem dos parametros para a impressao
		 */

		Map<String, Object> mapaParametros = new HashMap<String, Object>();
		mapaParametros.put("telefonesOuvidoria", "Suporte Técnico: 0000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		// recupera o input Jasper do sub relatorio

		mapaParametros.put("input_sub_processar_retorno", UtilArquivo.getInputStream("/relatorios/sub_processar_retorno.jasper"));

		// coloca os parametro de valores
		for (RelatorioProcessarRetornoDecorator to : colecao) {
			mapaParametros.put("nomeDoConvente", to.getLancamentosArquivoTO().getNomeConvenente());
			// Integer fields are converted to strings for the report, while valorTotalRecebimentos
			// is put in as returned.
			mapaParametros.put("numeroConvenio", UtilConversorDeInteger.converterParaString(to.getLancamentosArquivoTO().getConvenio()));
			mapaParametros.put("nomeArquivo", to.getLancamentosArquivoTO().getNomeArquivo());
			mapaParametros.put("totalRegistros", UtilConversorDeInteger.converterParaString( to.getLancamentosArquivoTO().getTotalGeralReg()));
			mapaParametros.put("valorTotalRecebimentos" , to.getLancamentosArquivoTO().getValorTotal());
		}

		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio("/relatorios/relatorio_processar_retorno.jasper", mapaParametros, colecao);
			// The frame closes only after the report is filled. If filling fails, control jumps to
			// the catch blocks, so the frame stays open and shows the message instead.
			doClose(null);
			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
		
		// Reached after both success and a caught error, this resets the bar to 0 and hides the
		// progress panel.
		atualizaProgressBar(0);
		getPanelProgresso().setVisible(false);

	}

	/**
	 * Resets the progress panel and recomputes the button state; this is the only processing hook
	 * that calls habilitarBotoes.
	 */
	public void posExecucaoFinalProcessarArquivosRetornoAction() {
		atualizaProgressBar(0);
		getPanelProgresso().setVisible(false);
		habilitarBotoes();
	}
	
	private void consultarArquivosRetorno(boolean exibirMensagemVazio) {
		// Runs the listing action synchronously on this frame's own form. The table is rebuilt
		// even if the action failed, so it shows whatever colecaoRetornos then holds.
		ConsultarArquivosRetornoProcessamentoAction acao = getDBTActionFactory().novoConsultarArquivosRetornoProcessamentoAction();
		ProcessarArquivosRetornosForm form = (ProcessarArquivosRetornosForm) getForm();
		try {
			acao.executar(form);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		}
		preencherBbtArquivos();
		if (UtilColecao.isVazio(form.getColecaoRetornos())) {
			if (exibirMensagemVazio) {
				// Only the first load from doShow asks for this popup; focus then goes to a back
				// button from the factory.
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
				getVoltar().requestFocus();
			}
		}
		
	}


	/**
	 * Exibe o painel de progresso antes do processamento.
	 */
	public void preExecucaoProcessarArquivosRetornoAction() {
		// Showing the panel before processing lets the percentages that update receives be seen
		// while it runs.
		getPanelProgresso().setVisible(true);
	}
	
	/**
	 * @return o mapa do sub relatorio
	 */
	private Map getMapaSubRelatorio() {
		Map<String, InputStream> mapa = getColecaoFactory().novoHashMap();
		mapa.put("subRelatorio", UtilArquivo.getInputStream(Arquivo.JASPER_SUB_LISTA_LANCAMENTOS_ARQUIVO_RETORNO));
		return mapa;
	}


	
	/**
	 * Botao que processa os arquivos selecionados.
	 */
	@SuppressWarnings("unchecked")
	private BBJButton getBotaoConfirmar() {
		// Built once and disabled until a row is checked; its action processes the form's selected
		// files.
		if (botaoConfirmar == null) {
			ProcessarArquivosRetornoAction acao = getDBTActionFactory().novoProcessarArquivosRetornoAction();
			botaoConfirmar = getBotaoFactory().novoConfirmar(acao);
			botaoConfirmar.setEnabled(false);
		}
		return botaoConfirmar;
	}
	
	
	
	@Override
	public void doShow(Map context) {
		// The observer is registered before super.doShow and before the first load, so progress
		// events from this form's decorator reach update.
		setVisible(true);
		ProcessarArquivosRetornosForm form = (ProcessarArquivosRetornosForm) getForm();
		form.getRetornoTODecorator().getNotificaProcessamento().addObserver(this);
		
		super.doShow(context);
		
		// The first load passes true, so an empty list shows the MP004 popup.
		consultarArquivosRetorno(true);

	}



	private void preencherBbtArquivos() {
		//carrega o model de arquivos.
		List<IObjArquivoRetornoDBT> list = getColecaoFactory().novoArrayList();
		// Wraps each return in an IObjArquivoRetornoDBT row, then replaces the table's whole data
		// list, so no rows from a previous load remain.
		for (RetornoTODecorator retornoTODecorator : getProcessarArquivosRetornosForm().getColecaoRetornos()) {
			list.add(new IObjArquivoRetornoDBT(retornoTODecorator));
		}
		getBbtArquivos().getBbtModel().setDataListTabela(list);
		
		
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		// Supplies the form type on which the casts in this class rely.
		return (getDBTFormFactory().novoProcessarArquivosRetornosForm());
	}
	
	private ProcessarArquivosRetornosForm getProcessarArquivosRetornosForm() {
		return (ProcessarArquivosRetornosForm) getForm();
	}
	
	/**
	 * @return bbprogress
	 */
	public BBJProgressBar getBbprogress() {
		if (!isReferencia(bbprogress)) {
			// Built with 100L, matching the 0 to 100 percentages that update passes in.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	/**
	 * @return the panelProgresso
	 */
	public JPanel getPanelProgresso() {
		if (!isReferencia(panelProgresso)) {
			panelProgresso = getPainelFactory().novoJPainel();
			panelProgresso.setLayout(getLayoutFactory().novoBorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",10));
			// Hidden when created; only preExecucaoProcessarArquivosRetornoAction makes it
			// visible.
			panelProgresso.setVisible(false);
			
			JPanel panel = getPainelFactory().novoJPainel();
			panel.setLayout(getLayoutFactory().novoBorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5) );
			panel.add(getBbprogress(),BorderLayout.NORTH);
			
			panelProgresso.add(panel, BorderLayout.CENTER);
		}
		return panelProgresso;
	}
	
	public void update(Observable o, Object arg) {
		// The notifier's argument must be an Integer; any other type throws a ClassCastException
		// here.
		Integer porcentagem = (Integer) arg;
		atualizaProgressBar(porcentagem);
	}

	/**
	 * atualiza a barra de progresso da janela de progresso.
	 * informa em % 1 a 100 o nivel atual de conclusao.
	 */
	private void atualizaProgressBar(Integer porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		// updateUI is called after each new value so the bar repaints.
		getBbprogress().updateUI();
	}
		
}
