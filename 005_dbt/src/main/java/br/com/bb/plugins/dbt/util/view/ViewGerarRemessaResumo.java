package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.CalcularResumoRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.ProcessarGerarRemessaAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.action.RecuperaRecebimentosGerarAction;
import br.com.bb.plugins.dbt.apresentacao.gerarremessa.form.GerarRemessaForm;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.RemessaAASPAction;
import br.com.bb.plugins.gac.apresentacao.acessaraplicativosgefin.action.RemessaGefinAction;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioGerarRemessaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RemessaTODecorator;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJPopupMensagemSemFoco;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.conversor.UtilConversorDeInteger;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeReal;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeString;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Classe que representa a tela de resumo da função Gerar Remessa de Cobrança ao 
 * usuário.
 */
public class ViewGerarRemessaResumo extends DBTBBJFormPopup implements Observer {

	/**
	 * ID de versão
	 */
	private static final long serialVersionUID = 1L;

	//Painel do Progresso
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;

	//Painel Principal
	private JPanel panelPrincipal = null;
	private JPanel painelBotoes = null;
	private JPanel painelCentro = null;
	private JPanel painelBarra = null;
	
	private BBJButton bbjbGerar = null;
	private BBJButton bbjbFechar = null;	
	
	private BBJProgressAnimate bBJProgressAnimate = null;

	public static final Integer RECEBIMENTOS_DEBITO = 4;

	//Guarda informações passadas pela view anterior
	private Map context;

	//TipoRegistro e Quantidade
	private BBJLabel labelTipoRegistroCab;
	private BBJLabel labelQuantidadeCab;
	private BBJLabel labelValorCab; 
	
	private BBJLabel labelTipoRegistroAlt;
	private BBJLabel labelQuantidadeAlt;
	private BBJLabel labelValorAlt;
	
	private BBJLabel labelTipoRegistroRec;
	private BBJLabel labelQuantidadeRec;
	private BBJLabel labelValorRec;
	
	private BBJLabel labelTotal;
	private BBJLabel labelQuantidadeTotal;
	private BBJLabel labelValorTotal;
	
	private RemessaTODecorator remessaTODecorator;
	List<RecebimentoDebitoTO> colecaoRecebimento;
	
	public boolean resumoRemessa = true;

	/**
	 * Construtor da Classe.
	 * 
	 * Cria a tela de resumo e a animação de progresso
	 * 
	 * @param owner frame Pai
	 * @throws HeadlessException
	 */
	public ViewGerarRemessaResumo(Frame owner) throws HeadlessException {
		// The progress animation is created here, before any panel is built, because getPanelBarra
		// adds this instance directly.
		super(owner, "BB GestãoMax", "Gerar Remessa - Resumo", new Dimension(650, 320));
		bBJProgressAnimate = new BBJProgressAnimate();
	}

	/**
	 * Sobrecarga do método da classe Pai para executar rotinas essenciais em sua instanciação
	 * 
	 * @param context Mapa que guarda informações passadas pela View Pai
	 */
	@Override
	public void doShow(Map context) {
		// The progress value is reset before the form is read, so a reopened screen never shows
		// the percentage left by a previous run.
		inicializaTela();
		setContext(context);
		setForm((GerarRemessaForm) context.get("FORM"));
		// initComponents needs the form set just above: it registers this view on the form's
		// notifier and runs the summary calculation against getForm().
		initComponents();
		// The loop bound re-reads the list size from the form on each pass while indexing the
		// array copied before it, so both must describe the same list throughout the loop.
		int i = 0;
		Object[] listaRecebimentos=this.getGerarRemessaForm().getListaRecebimentoDebitoTO().toArray();		
		for(i= 0; i<this.getGerarRemessaForm().getListaRecebimentoDebitoTO().size(); i++){			
			// A single receipt whose debit agency code equals -999999999 is enough to block the
			// summary, so the loop stops at the first match. A null agency code is skipped rather
			// than unboxed.
			if (((RecebimentoDebitoTO)listaRecebimentos[i]).getCodigoAgenciaDebito() != null && ((RecebimentoDebitoTO)listaRecebimentos[i]).getCodigoAgenciaDebito().intValue() == -999999999){
				setResumoRemessa(false);
				break;
			}
		}

		if (isResumoRemessa()){
			// The receipt count is the size of the form's receipt list, and the overall count adds
			// the alteration/exclusion count computed by the summary action. For example, 3
			// receipts and 2 alterations give a total of 5.
			getGerarRemessaForm().setQtidadeRec(getGerarRemessaForm().getListaRecebimentoDebitoTO().size());
			// The total is stored as text with two trailing spaces. The labels below format it
			// again and append their own spaces, which matches the right-aligned "Valor  " header.
			getGerarRemessaForm().setTotalRec(this.calcularValorTotalRecebimento().toString()+"  ");
			getGerarRemessaForm().setQtidadeTotal(getGerarRemessaForm().getQtidadeRec() + getGerarRemessaForm().getQtidadeExcAlt());		
			getBbjbGerar().requestFocus();
			
			if (labelQuantidadeRec != null)
				labelQuantidadeRec.setText(new Integer(getGerarRemessaForm().getQtidadeRec()).toString());
			if (labelValorRec != null)
				labelValorRec.setText(Util.formataDecimal(getGerarRemessaForm().getTotalRec().toString())+"  ");
			
			if (labelQuantidadeAlt != null)
				labelQuantidadeAlt.setText(new Integer(getGerarRemessaForm().getQtidadeExcAlt()).toString());
			
			if (labelQuantidadeTotal != null)
				labelQuantidadeTotal.setText(new Integer(getGerarRemessaForm().getQtidadeTotal()).toString());
			if (labelValorTotal != null)
				labelValorTotal.setText(Util.formataDecimal((getGerarRemessaForm().getTotalRec()).toString())+"  ");
			
			// The dialog is shown only after every label has been filled, so the user never sees
			// the placeholder texts set when the labels are created.
			setVisible(true);
		}
		else{
			// The flag is restored to true before the message is shown, so the next doShow starts
			// from a passing state instead of staying blocked.
			setResumoRemessa(true);
			BBJPopupMensagem.exibirMensagem("Remessa não gerada. Regularize as pendências.");
		}
	}

	/**
	 * Seta o Mapa de informações passadas pela View Pai
	 * 
	 * @param context Mapa que guarda informações passadas pela View Pai
	 */
	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * Recupera o Mapa de informações passadas pela View Pai
	 * 
	 * @return Mapa de informações definidas na classe
	 */
	public Map getContext() {
		// The context is created on demand, so callers never get null even if setContext was never
		// called or was given null.
		if(!UtilObjeto.isReferencia(context)){
			context = new HashMap();
		}
		return context;
	}

	/**
	 * Libera Frame da tela e os recursos alocados pela execução da mesma
	 * @param context Mapa de valores passados pela tela que chama a execução da tela da classe
	 */
	public void doClose(Map context) {
		ClosePopup();
	}

	/**
	 * Adiciona o Painel Principal na tela, registra a view como observadora do
	 * progresso da remessa e calcula o resumo da remessa.
	 */
	private void initComponents() {
		getContentPanel().add(getPanelPrincipal());
		// Registers for percentage updates that are delivered to update(). Each call to doShow
		// adds this view again.
		getGerarRemessaForm().getNotificaProcessarRemessa().addObserver(this);
		CalcularResumoRemessaAction action = getDBTActionFactory().novoCalcularResumoRemessaAction();
		try {
			// A failure of the summary calculation is only printed; doShow then goes on with
			// whatever values the form already holds.
			action.executar(getForm());
		} catch (BBException e) {
			e.printStackTrace();
		}
	}
	
	public void inicializaTela(){
		getBbprogress().setValoratual(0L);
	}
	
	/**
	 * Insere o painel central e o painel de progresso ao Painel Principal da classe.
	 * @return Painél principal da classe
	 */
	public JPanel getPanelPrincipal() {		
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPanelCentro(), BorderLayout.CENTER);
			panelPrincipal.add(getPanelProgresso(), BorderLayout.SOUTH);
		}		
		return panelPrincipal;
	}

	/**
	 * Disponibiliza o Panel Central no painel principal da classe.
	 * @return Painel Central da classe
	 */
	public JPanel getPanelCentro(){
		if (painelCentro == null){
			painelCentro = getPainelFactory().novoJPainel();
			painelCentro.setOpaque(false);			
			// A 4x3 grid is filled row by row: header, alterations, receipts, total, each with
			// type, quantity and value. The calls below must keep that order.
			GridLayout grade= new GridLayout(4,3);			
			painelCentro.setLayout(grade);
			painelCentro.add(this.getLabelTipoRegCab());
			painelCentro.add(this.getLabelQuantCab());
			painelCentro.add(this.getLabelValorCab());
			painelCentro.add(this.getLabelTipoRegAlt());
			painelCentro.add(this.getLabelQuantidadeAlt());
			painelCentro.add(this.getLabelValorAlt());
			painelCentro.add(this.getLabelTipoRegRec());
			painelCentro.add(this.getLabelQuantidadeRec());
			painelCentro.add(this.getLabelValorRec());	
			painelCentro.add(this.getLabelTotal());
			painelCentro.add(this.getLabelQuantidadeTotal());
			painelCentro.add(this.getLabelValorTotal());
		}		
		return painelCentro;
	}	

	/**
	 * Define painel que ira mostrar o progresso/loading no Painel Principal
	 * @return Painel da barra de progresso da classe
	 */
	public JPanel getPanelBarra() {
		if (painelBarra == null){
			painelBarra = getPainelFactory().novoJPainel();
			painelBarra.setVisible(true);
			painelBarra.setPreferredSize(new Dimension(0, 35));
			painelBarra.setLayout(new BorderLayout());
			painelBarra.setOpaque(false);
			
			painelBarra.add(new BBJLabel("Aguarde o Processamento..."), BorderLayout.NORTH);	
			painelBarra.add(bBJProgressAnimate, BorderLayout.CENTER);
		}
		return painelBarra;
	}

	/**
	 * Disponibiliza o Painel inferior (Botões) no Painel Principal da classe.
	 * @return Painel inferior (Botões) da classe
	 */
	private JPanel getPainelBotoes() {
		if(painelBotoes==null){			
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		return painelBotoes;
	}

	/**
	 * @return lista de botôes a serem utilizados por esta view em seu painel
	 * Botões que aparecerão na parte inferior da janela. 
	 * 
	 */
	private Collection<BBJButton> getBotoes(){
		// An initial capacity of 1 is only a hint; the list still grows to hold both buttons.
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbGerar());
		lista.add(getBbjbFechar());
		return lista;
	}

	/**
	 * Seta ou obtém uma referência ao botão de gerar a remessa
	 * @return Botão de gerar da classe
	 */
	protected BBJButton getBbjbGerar() {
		if(bbjbGerar == null){
			ProcessarGerarRemessaAction action = getDBTActionFactory()
			.novoProcessarGerarRemessaAction();
			// The generate action built here drives preExecucao, posExecucao and posExecucaoFinal
			// of ProcessarGerarRemessaAction on this view.
			bbjbGerar = getBotaoFactory().novoGerar(action);
		}
		return bbjbGerar;
	}

	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	/**
	 * Seta ou recupera botão de fechar da classe
	 * 
	 * @return Botão que efetua fechamento da tela
	 */
	protected BBJButton getBbjbFechar() {
		// The button is built once. The close action it carries ends up in
		// posExecucaoFecharAction, which closes the popup.
		if (!isReferencia(bbjbFechar)) {
			FecharAction acao = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}

	/**
	 * Controla a execução do fechamento da tela
	 */
	public void posExecucaoFecharAction() {
		ClosePopup();
	}

	/**
	 * Disponibiliza no painel principal a barra de botões no rodapé
	 * 
	 * @return Barra de botões localizada no rodapé da aplicação
	 */
	@Override
	public JPanel getBarraBotoes() {
		return getPainelBotoes();
	}
	
	/**
	 * 
	 * Obtém Label Tipo de Registro do Cabeçalho
	 * 
	 */	
public BBJLabel getLabelTipoRegCab() {		
	BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
	
		if (labelTipoRegistroCab == null){
			labelTipoRegistroCab = new BBJLabel("  Tipo de Registro");			
			labelTipoRegistroCab.setFont(estilo.getFont());
			labelTipoRegistroCab.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelTipoRegistroCab;
	}

	/**
	 * 
	 * Obtém Label Quantidade do Cabeçalho
	 * 
	 */	
	public BBJLabel getLabelQuantCab() {	
		BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
		if (labelQuantidadeCab == null){
			labelQuantidadeCab = new BBJLabel("Quantidade");
			labelQuantidadeCab.setFont(estilo.getFont());
			labelQuantidadeCab.setHorizontalAlignment(JTextField.CENTER);
			labelQuantidadeCab.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelQuantidadeCab;
	}
	
	/**
	 * 
	 * Obtém Label Valor do Cabeçalho
	 * 
	 */
	public BBJLabel getLabelValorCab() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
		if (labelValorCab == null){
			labelValorCab = new BBJLabel("Valor  ");
			labelValorCab.setFont(estilo.getFont());
			labelValorCab.setHorizontalAlignment(JTextField.RIGHT);
			labelValorCab.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelValorCab;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Tipo de Registro Alteração/Exclusão
	 * 
	 */
	public BBJLabel getLabelTipoRegAlt() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;;
		if (labelTipoRegistroAlt == null){
			labelTipoRegistroAlt = new BBJLabel("  Exclusão/Alteração de ID P/Débito:");
			labelTipoRegistroAlt.setFont(estilo.getFont());
			labelTipoRegistroAlt.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelTipoRegistroAlt;
	}
	/**
	 * 
	 * 
	 * Obtém Label Quantidade Alteração/Exclusão
	 * 
	 */	
	public BBJLabel getLabelQuantidadeAlt() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelQuantidadeAlt == null){
			labelQuantidadeAlt = new BBJLabel("");
			labelQuantidadeAlt.setFont(estilo.getFont());
			labelQuantidadeAlt.setHorizontalAlignment(JTextField.CENTER);
			labelQuantidadeAlt.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelQuantidadeAlt;
	}
	
	/**
	 * Obtém Label Valor Alteração/Exclusão
	 * 
	 */
	public BBJLabel getLabelValorAlt() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelValorAlt == null){
			labelValorAlt = new BBJLabel("0,00  ");
			labelValorAlt.setFont(estilo.getFont());
			labelValorAlt.setHorizontalAlignment(JTextField.RIGHT);
			labelValorAlt.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelValorAlt;
	}
		
	/**
	 * 
	 * 
	 * Obtém Label Tipo de Registro Recebimentos
	 * 
	 */	
	public BBJLabel getLabelTipoRegRec() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;;
		if (labelTipoRegistroRec == null){
			labelTipoRegistroRec = new BBJLabel("  Recebimentos:");
			labelTipoRegistroRec.setFont(estilo.getFont());
			labelTipoRegistroRec.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelTipoRegistroRec;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Quantidade Recebimentos
	 * 
	 */	
	public BBJLabel getLabelQuantidadeRec() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelQuantidadeRec == null){
			labelQuantidadeRec = new BBJLabel("");
			labelQuantidadeRec.setFont(estilo.getFont());
			labelQuantidadeRec.setHorizontalAlignment(JTextField.CENTER);
			labelQuantidadeRec.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelQuantidadeRec;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Valor Recebimentos
	 * 
	 */	
	public BBJLabel getLabelValorRec() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTO;
		if (labelValorRec == null){
			labelValorRec = new BBJLabel("");
			labelValorRec.setFont(estilo.getFont());
			labelValorRec.setHorizontalAlignment(JTextField.RIGHT);
			labelValorRec.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelValorRec;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Tipo de Registro Total
	 * 
	 */	
	public BBJLabel getLabelTotal() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
		if (labelTotal == null){
			labelTotal = new BBJLabel("  Total:");
			labelTotal.setFont(estilo.getFont());
			labelTotal.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelTotal;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Quantidade Total
	 * 
	 */	
	public BBJLabel getLabelQuantidadeTotal() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
		if (labelQuantidadeTotal == null){
			labelQuantidadeTotal = new BBJLabel("");
			labelQuantidadeTotal.setFont(estilo.getFont());
			labelQuantidadeTotal.setHorizontalAlignment(JTextField.CENTER);
			labelQuantidadeTotal.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
		return labelQuantidadeTotal;
	}
	
	/**
	 * 
	 * 
	 * Obtém Label Valor Total
	 * 
	 */	
	public BBJLabel getLabelValorTotal() {
		BBJEstilos estilo = BBJEstilos.LABELTEXTONEGRITO;
		if (labelValorTotal == null){
			// This starting text is replaced by doShow before the dialog becomes visible.
			labelValorTotal = new BBJLabel("842,45  ");
			labelValorTotal.setFont(estilo.getFont());
			labelValorTotal.setHorizontalAlignment(JTextField.RIGHT);
			labelValorTotal.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		}
			
		
		return labelValorTotal;
	}	

	/**
	 * Recupera a remessa guardada no contexto
	 * @return RemessaTODecorator da remessa
	 */
	public RemessaTODecorator getRemessaTODecorator() {
		if (!isReferencia(remessaTODecorator)){
			// This is read once from the context under the key "Remessa" and cached, but only
			// while the result is non-null, so a missing entry is looked up again on the next
			// call.
			remessaTODecorator = (RemessaTODecorator) getContext().get("Remessa");
		}
		return remessaTODecorator;
	}
	
	/**
	 * Gera o relatorio Remessa de Cobrança ao Banco
	 * @throws BBException 
	 */
	public void posExecucaoProcessarGerarRemessaAction() throws BBException {
		RecuperaRecebimentosGerarAction action =
		getDBTActionFactory().novoRecuperaRecebimentosGerarAction();

		RemessaTODecorator decorator = getGerarRemessaForm().getRemessaTODecorator();
		List<RelatorioGerarRemessaDecorator> colecao = getGerarRemessaForm().getColecaoRelatorioGerarRemessaDecorator();
		Map<String, Object> mapaParametros = new HashMap<String, Object>();
		mapaParametros.put("input_sub_gerar_remessa", UtilArquivo.getInputStream("/relatorios/sub_gerar_remessa.jasper"));
		mapaParametros.put("nomeDoConvente", decorator.getConvenioTO().getConvenenteTO().getPessoaTO().getTextoNome());
		mapaParametros.put("numeroConvenio", UtilConversorDeInteger.converterParaString(decorator.getConvenioTO().getId().getNumeroConvenio()));
		mapaParametros.put("totalRegistros", UtilConversorDeInteger.converterParaString(decorator.getNumeroLancamentos()));
		mapaParametros.put("valorTotalRecebimentos",UtilFormatadorDeReal.formatar(decorator.getSomaValoresDeRemessa()));
		mapaParametros.put("numeroRemessa", UtilFormatadorDeString.formatar(decorator.getNumeroRemessa()));
		mapaParametros.put("nomeArquivo", decorator.getRemessaTO().getTextoNomeArquivo());
		mapaParametros.put("telefonesOuvidoria", "Suporte Técnico: 0000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");
		
		JasperPrint impressao;
		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio("/relatorios/relatorio_gerar_remessa.jasper", 
					mapaParametros, colecao);
			// The summary dialog is closed before the report viewer opens, so the viewer and the
			// later send prompt no longer depend on it.
			doClose(null);
			JasperViewer jrviewer = null;
			// With false as the second argument the viewer does not end the application when it is
			// closed.
			jrviewer = new JasperViewer(impressao,false);
			jrviewer.setIconImage(new javax.swing.ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
			jrviewer.setVisible(true);
			// Ao fechar o relatório, oferece o envio dos arquivos de remessa
			jrviewer.addWindowListener(new WindowListener(){

				public void windowOpened(WindowEvent e) {
				}

				public void windowClosing(WindowEvent e) {
				}

				public void windowClosed(WindowEvent e) {
					try {
						enviarRemessa();
					} catch (BBException bbException) {
						processarMensagemDeErro(get(), bbException);
					}
				}

				public void windowIconified(WindowEvent e) {
				}

				public void windowDeiconified(WindowEvent e) {
				}

				public void windowActivated(WindowEvent e) {
				}

				public void windowDeactivated(WindowEvent e) {
				}	        	
			}
			);

		} catch (BBException e) {
			// A report failure is shown to the user but not rethrown, so the receipt retrieval
			// below still runs.
			e.printStackTrace();
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			e.printStackTrace();
			processarMensagemDeErro(this, e);
		}
		// This runs whether or not the report was built. Any BBException it throws propagates to
		// the caller.
		action.executar(getForm());
	}
	/**
	 * metodo para enviar o arquivo de remessa para o Banco
	 * @throws BBException 
	 */
	protected void enviarRemessa() throws BBException {
		int respostaBuscarBBT = BBJPopupMensagemSemFoco.exibirMensagemAcessoSemFoco(
				"Deseja enviar os arquivos de remessa?");
		// -1 means the prompt was dismissed and nothing is sent. 0 selects the Gefin submission
		// and 1 the AASP submission; any other answer also sends nothing.
		if (respostaBuscarBBT != -1){
			if (respostaBuscarBBT == 0){
				RemessaGefinAction acao = getActionFactory().novoRemessaGefinAction();
				acao.executar(null);
			}
			else if (respostaBuscarBBT == 1){
				RemessaAASPAction acao = getActionFactory().novoRemessaAASPAction();
				acao.executar(null);
			}
				
		}
	}

	/**
	 * @return instância corrente da view
	 */
	protected IFormulario get() {
		return this;
	}	
	/**
	 * retorna o formulário GerarRemessaForm
	 * @return formulário GerarRemessaForm
	 */
	protected GerarRemessaForm getGerarRemessaForm() {
		return (GerarRemessaForm) getForm();
	}
	
	/**
	 * Seta a barra de progresso como visível
	 */
	public void preExecucaoProcessarGerarRemessaAction() {
		getPanelProgresso().setVisible(true);
	}
	
	/**
	 * Zera a barra de progresso deixando a mesma invisível
	 */
	public void posExecucaoFinalProcessarGerarRemessaAction(){
		zerarBarraProgresso();
	}
	
	private void zerarBarraProgresso(){
		// The panel is hidden before the value returns to 0, so the reset is not seen. The next
		// run starts from an empty bar when preExecucao shows the panel again.
		getPanelProgresso().setVisible(false);
		atualizaProgressBar(0);
	}
	
	/**
	 * Atualiza a barra de progresso 
	 * @param o Objeto do observer
	 * @param arg argumentos que serão enviados para o método
	 */
	public void update(Observable o, Object arg) {
		// arg must be an Integer percentage. Any other type fails the cast, and null fails when
		// unboxed in atualizaProgressBar.
		Integer porcentagem = (Integer)arg;
		atualizaProgressBar(porcentagem);
		
	}	
	
	private void atualizaProgressBar(Integer porcentagem){
		getBbprogress().setValoratual(porcentagem.intValue());
		getBbprogress().updateUI();
	}

	/**
	 * Cria e Recupera o painel de progresso da tela
	 * 
	 * @return Barra de progresso da tela
	 */
	public JPanel getPanelProgresso() {
		if (this.panelProgresso == null) {
			this.panelProgresso = new JPanel();
			this.panelProgresso.setLayout(new BorderLayout());
			this.panelProgresso.setPreferredSize(new Dimension(0, 65));			
			this.panelProgresso.setOpaque(false);
			this.panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			this.panelProgresso.add(panel, BorderLayout.CENTER);			
			// The panel starts hidden and appears only while a submission is being processed
			// (preExecucaoProcessarGerarRemessaAction).
			this.panelProgresso.setVisible(false);
		}
		return this.panelProgresso;
	}

	private BigDecimal calcularValorTotalRecebimento() {
		// With no form the total stays zero. A receipt with a null value would fail inside add.
		BigDecimal total = new BigDecimal(0);

		if (getGerarRemessaForm() != null ){
			for (RecebimentoDebitoTO recebimento : getGerarRemessaForm().getListaRecebimentoDebitoTO()) {
				total = total.add(recebimento.getValorRecebimento());
			}
		}
		else{
			return total;
		}

		return total;
	}

	/**
	 * método da classe
	 * @return BBJProgressBar
	 */
	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			// The bar is built with a maximum of 100, so the values pushed through update() are
			// read as percentages from 0 to 100.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	
	/**
	 * metodo para pesquisar o arquivo de retorno que vem do Banco
	 * @throws BBException 
	 */
	private void pesquisarRetorno() throws BBException {
		
		// This uses the same answer codes as enviarRemessa: -1 dismisses the prompt, 0 selects
		// Gefin and 1 selects AASP.
		int respostaBuscarBBT = BBJPopupMensagem.exibirMensagemAcesso(
				"Deseja verificar se existem arquivos de retorno para serem recebidos?");
		if (respostaBuscarBBT != -1){
			if (respostaBuscarBBT == 0){
				RemessaGefinAction acao = getActionFactory().novoRemessaGefinAction();
				acao.executar(null);
			}
			else if (respostaBuscarBBT == 1){
				RemessaAASPAction acao = getActionFactory().novoRemessaAASPAction();
				acao.executar(null);
			}
				
		}
	}

	public boolean isResumoRemessa() {
		return resumoRemessa;
	}

	public void setResumoRemessa(boolean resumoRemessa) {
		this.resumoRemessa = resumoRemessa;
	}


}
