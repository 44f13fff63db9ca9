package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ImprimirClienteDbtAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarAutorizacoesParaDebitoDoConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoEGrupos;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Report popup for the client screen: the user picks one of five report radios, the Confirm action
 * loads the matching records into colecaoDeRegistros, and they are rendered with JasperReports.
 */
public class ViewVisualizaRelariosClientes2 extends DBTBBJFormPopup{

	// --------------------------------------------- ATRIBUTOS PRIVADOS

	private JPanel panelPrincipal = null;

	private JPanel painelOpcoes = null;

	private JPanel painelBotoes = null;

	private JPanel painelBarra = null;

	private BBJButton bbjbConfirmar = null;

	private BBJButton bbjbFechar = null;

	private BBJRadioButtonLabel bbradio = null;

	BBJRadioButton bbjrbDadosBasCli = null;

	BBJRadioButton bbjrbDadosCompCli = null;

	BBJRadioButton bbjrbClieIdentDeb = null;

	BBJRadioButton bbjrbIdentDebito = null;

	BBJRadioButton bbjrbIdentDebtGrupo = null;

	BBJRadioButton bbjrbAutoriDebito = null;

	BBJRadioButton bbjrbCliIdentDeb = null;

	BBJRadioButton bbjrbIdentDebtCli = null;

	BBJRadioButton bbjrbNomeIdentDeb = null;

	private BBJProgressAnimate bBJProgressAnimate = null;


	/**
	 * Constantes utilizadas para recuperar os tipos de relatorios que devem ser
	 * impressos.
	 * */
	public static final Integer RECEBIMENTOS_DEBITO = 4;


	/**
	 * Colecao de itens que devem ser processados na impressao do relatorio.
	 * */
	private Collection colecaoDeRegistros;


	/**
	 * Decorator recuperado via contexto
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;

	/**
	 * Lista de Parametros via contexto
	 */
	private Map context;

	// --------------------------------------------- METODOS

	/**
	 * Construtor único
	 */
	public ViewVisualizaRelariosClientes2(Frame owner) throws HeadlessException
	{
		// The progress animation is built here, before any panel, because getPainelBarra adds this
		// same instance and expects it to be non-null.
		super(owner, "BB Gest\u00e3oMax", "Consultar Clientes - Relat\u00f3rios", new Dimension(645,320));
		bBJProgressAnimate = new BBJProgressAnimate();

	}

	/**
	 * Método para inicialização de atributos a partir do contexto.
	 */
	public void doShow(Map context)
    {
		this.setContext(context);
		this.initComponents();
		this.getBbjbConfirmar().requestFocus();
		this.setVisible(true);

	}

    /**
     * Define o contexto.
     */
    public void setContext(Map context)
    {
        this.context = context;
    }

	/**
	 * Recupera o contexto.
	 */
	public Map getContext()
	{
		// Lazily replaces an absent context with an empty map so callers never get null, although
		// lookups like "TIPO_RELATORIO" will then return null.
		if (! UtilObjeto.isReferencia(this.context)){
			this.context = new HashMap();
		}
		return this.context;
	}

	public void doClose(Map context) {
		this.ClosePopup();

	}

	/**
	 * Método utilizado para incluir os componentes no contentpane.
	 */
	private void initComponents()
	{
		this.getContentPanel().add(this.getPanelPrincipal());

	}

	/**
	 * Método utilizado para recuperar o painel principal
	 *
	 * @return JPanel
	 */
	public JPanel getPanelPrincipal()
	{
		if (this.panelPrincipal == null)
		{
			this.panelPrincipal = this.getPainelFactory().novoJPainel();
			this.panelPrincipal.setOpaque(false);
			this.panelPrincipal.setLayout(new BorderLayout());
			this.panelPrincipal.add(getPainelBarra(), BorderLayout.NORTH);
			this.panelPrincipal.add(getPainelOpcoes(), BorderLayout.CENTER);

		}

		return this.panelPrincipal;
    }

	public JPanel getPainelBarra(){
		if (this.painelBarra == null){
			this.painelBarra = this.getPainelFactory().novoJPainel();
			// Starts hidden; it is only shown between preExecucao and posExecucaoFinal of the
			// print action, while the options panel is hidden.
			this.painelBarra.setVisible(false);
			this.painelBarra.setPreferredSize(new Dimension(0,35));
			this.painelBarra.setLayout(new BorderLayout());
			this.painelBarra.setOpaque(false);
			this.painelBarra.add(new BBJLabel("Aguarde o Processamento..."),BorderLayout.NORTH);
			this.painelBarra.add(this.bBJProgressAnimate, BorderLayout.CENTER);
		}
		return this.painelBarra;
	}
	private JPanel getPainelBotoes()
	{
		if (this.painelBotoes == null)
		{
			this.painelBotoes = this.getPainelFactory().novoJPainelDeBotoes(
                            this.getBotoes());

		}
		return this.painelBotoes;
	}

	private Collection<BBJButton> getBotoes()
	{
		// Capacity 1 is only an initial size; the list grows to hold both buttons.
		Collection<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(this.getBbjbConfirmar());
		lista.add(this.getBbjbFechar());
		return lista;
	}

	protected BBJButton getBbjbConfirmar()
	{
		if (this.bbjbConfirmar == null)
		{
			ImprimirClienteDbtAction acao = this.getDBTActionFactory().novoImprimirClienteDbtAction();
			this.bbjbConfirmar = this.getBotaoFactory().novoConfirmar(acao);
		}

		return this.bbjbConfirmar;
	}

	/**
	 * Metodo para ser usado na fase de pré-execucao do Action.
	 * */
	public void preExecucaoImprimirClienteDbtAction(){
		// Swaps the options panel for the "Aguarde" bar while the print action runs;
		// posExecucaoFinalImprimirClienteDbtAction restores the swap.
		this.getPainelOpcoes().setVisible(false);
		this.bBJProgressAnimate.iniciarAnimacao();
		this.getPainelBarra().setVisible(true);

	}

	/**
	 * Metodo para ser usado na fase final da execucao do Action.
	 * */
	public void posExecucaoFinalImprimirClienteDbtAction(){
		this.getPainelOpcoes().setVisible(true);
		this.bBJProgressAnimate.pararAnimacao();
		this.getPainelBarra().setVisible(false);

	}
	/**
	 * Metodo para ser usado na fase de pós-execucao do Action.
	 * */
	public void posExecucaoImprimirClienteDbtAction(){
		// Unboxing throws NullPointerException if the context has no "TIPO_RELATORIO" entry; the
		// value is read but not used afterwards.
		int tipoRelatorio = ((Integer) this.getContext().get("TIPO_RELATORIO")).intValue();
		BBJRadioButton selecionado = this.getRadioSelecionado();
		// Report dispatch is by the radio's name, which getPainelOpcoes sets to the Arquivo report
		// constant; the same name is later passed to UtilRelatorioJasper as the report to fill.
		if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS)){
			//Impressao de Identificacoes para Debito e Grupos
			this.preparaImpressaoIdentificacoesDebitoGrupos();
		}else if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO)){
			//Impressao de Identificacoes para Debitos
			this.preparaImpressaoIdentificacoesDebitoGrupos();
		} else if (selecionado.getName().equals(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO)){
			// Both helpers read getColecaoIdentificadorClienteDebitoDoConvenente from the form, so
			// each action must leave its result in that same property.
			this.preparaImpressaoAutorizacoesDebito();
		} else{
			//Impressao dos Dados do Cadastro de Clientes
			this.consultaClienteIdentificacoesDebito();
		}

		// An empty result shows message MP004 and leaves the popup open instead of opening an
		// empty report.
		if (this.getColecaoDeRegistros().size() > 0){
			this.imprimirRelatorio();
		}else{
			BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
		}
	}

	/**
	 * Metodo que prepara a impressao do relatorio de identificacoes
	 * para Debito, delegando ao preparo do relatorio de identificacoes
	 * de Debito e Grupos.
	 * */
	private void preparaImpressaoIdentificacoesDebito(){
		this.preparaImpressaoIdentificacoesDebitoGrupos();
	}
	/**
	 * Metodo que centraliza a preparo de impressao do relatorio
	 * de identificacoes de Debito por grupos.
	 * O Action necessario a operacao e invocado no presente metodo.
	 * Cria um objeto IObjectImpressaoAutorizacaoDebito para cada registro
	 * componente da colecao de registros que compoem o relatorio
	 * de Identificacoes para Debito e Grupos. O objeto gerado e setado
	 * como objeto do colection registro por sua vez repassado a view
	 * para conclusao da operacao de impressao.
	 * */
	private void preparaImpressaoIdentificacoesDebitoGrupos(){
		// The convenente comes from the access controller, not from the context, so the report
		// always covers the logged-in convenente.
		PluginControladorDeAcesso controlador = this.getFabricaDeControladorDeAcesso().
									novoPluginControladorDeAcesso();
		ManterClienteForm form = this.getManterClienteForm();
		ConvenenteTO convenenteTO = controlador.getConvenenteTO();
		this.getManterClienteForm().setConvenenteTO(convenenteTO);
		// Page 0 is set on the shared decorator before the action runs, so the listing starts from
		// the first page whatever page the screen was showing.
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(this.getConvenentePessoaTODecorator());

		ListarIdentificadorClienteDebitoEGrupos action = this.getDBTActionFactory().
					novoListarIdentificadorClienteDebitoEGrupos();
		action.executar(form);
		Collection<IdentificadorClienteDebitoTO> colecao = form.getColecaoIdentificadorClienteDebitoDoConvenente();
		Collection<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);
		// Each TO is wrapped in an IObjectImpressaoAutorizacaoDebito because that wrapper is what
		// the Jasper data source receives as a row.
		for (IdentificadorClienteDebitoTO to : colecao){
			IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
			obj.setIdentificadorClienteDebitoTO(to);
			lista.add(obj);
		}
		this.setColecaoDeRegistros(lista);
	}
	/**
	 * Metodo que centraliza a preparo de impressao do relatorio
	 * de Autorizacoes para Debito.
	 * O Action necessario a operacao e invocado no presente metodo.
	 * Cria um objeto IObjectImpressaoAutorizacaoDebito para cada registro
	 * componente da colecao de registros que compoem o relatorio
	 * de Autorizacoes para Debito. O objeto gerado e setado
	 * como objeto do colection registro por sua vez repassado a view
	 * para conclusao da operacao de impressao.
	 * */
	private void preparaImpressaoAutorizacoesDebito(){
		PluginControladorDeAcesso controlador = this.getFabricaDeControladorDeAcesso().
									novoPluginControladorDeAcesso();
		ManterClienteForm form = this.getManterClienteForm();
		ConvenenteTO convenenteTO = controlador.getConvenenteTO();
		this.getManterClienteForm().setConvenenteTO(convenenteTO);
		// Same page reset as in preparaImpressaoIdentificacoesDebitoGrupos; without it the report
		// would start from the screen's current page.
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		
		form.setConvenentePessoaTODecorator(this.getConvenentePessoaTODecorator());

		ListarAutorizacoesParaDebitoDoConvenente action =  this.getDBTActionFactory().
												novoListarAutorizacoesParaDebitoDoConvenente();
		action.executar(this.getManterClienteForm());
		Collection<IdentificadorClienteDebitoTO> colecao = this.getManterClienteForm().getColecaoIdentificadorClienteDebitoDoConvenente();
		Collection<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);
		for (IdentificadorClienteDebitoTO to : colecao){
			IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
			obj.setIdentificadorClienteDebitoTO(to);
			lista.add(obj);
		}
		this.setColecaoDeRegistros(lista);
	}

	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	/**
	 * Metodo para consultar o cliente e montar a colecao que sera utilizada
	 * para a impressao.
	 * */
	private void consultaClienteIdentificacoesDebito(){

		ConsultarClientesImprimirAction action = this.getDBTActionFactory().
				novoConsultarClientesImprimirAction();
		ManterClienteForm form = this.getManterClienteForm();
		// Forces name ordering for the printed list, independent of the column sorted on screen.
		form.setNomeColunaOrdenada("objPessoaTO.textoNome");

		this.getConvenentePessoaTODecorator().setPaginaAtual(0);

		form.setConvenentePessoaTODecorator(this.getConvenentePessoaTODecorator());
		action.executar(form);
		this.setColecaoDeRegistros(
				form.getColecaoConvenentePessoaTODecorator());
	}

	/**
	 * Método utilizado para recuperar o form da view.
	 *
	 * @return ManterClienteForm
	 */
	private ManterClienteForm getManterClienteForm()
	{
		return (ManterClienteForm) this.getForm();
	}

	private void imprimirRelatorio(){
		JasperPrint jasper = null;
		BBJRadioButton radio = this.getRadioSelecionado();
		try{
			jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(),
			this.getMapaDeParametrosRelatorio(), this.getColecaoDeRegistros());
		}catch(BBException e){
			this.processarMensagemDeErro(this, e);
			return;
		}catch(JRException e){
			this.processarMensagemDeErro(this, e);
			return;
		}
		// The popup is closed before the viewer opens; if report filling failed it stays open.
		this.doClose(null);

		// JasperViewer with exitOnClose false, so closing the report window does not end the
		// application.
		JasperViewer jrviewer=new JasperViewer(jasper, false);
        jrviewer.setIconImage(new ImageIcon(this.getClass().getResource
        									("/images/BBRelatorio.gif")).getImage());
        jrviewer.setVisible(true);


	}
	/**
	 * Metodo utilizado para recuperar os parametros para a geracao do relatorio de
	 * clientes.
	 * */
	private Map getMapaDeParametrosRelatorio(){
		Map mapa = this.getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria", "Suporte T\u00e9cnico: " +
				"4004-0000 (capitais e regi\u00f5es metropolitanas)" +
				" e 0800-000-0000 (demais localidades) " +
				"SAC: 0800-000-0001 / Ouvidoria: 0800-000-0002");
		// totalRegistros repeats the row count because the report receives the rows only as a data
		// source.
		mapa.put("totalRegistros", this.getColecaoDeRegistros().size());
		mapa.put("imprimirClienteIdentificacaoDebito",
				UtilArquivo.getInputStream("/relatorios/sub_clienteIdentificacao_debito.jasper"));
		return mapa;
	}
	/**
	 * Método que recupera a marca do radio botão selecionado.
	 */
	protected BBJRadioButton getRadioSelecionado()
	{
		// Only the radios inside the panel returned by loadRadios are searched; if none is
		// selected the method returns null and callers fail on getName.
		JPanel painelRadios = this.bbradio.loadRadios();

		Component[] components = painelRadios.getComponents();

		BBJRadioButton selecionado = null;

		for (Component c : components)
		{
			if (UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class))
			{
				BBJRadioButton radio = (BBJRadioButton) c;

				// No break: if several radios were selected, the last one in panel order would
				// win.
				if (radio.isSelected())
				{
					selecionado = radio;
				}

			}
		}

		return selecionado;

	}

	/*
	 * GETTER para o componente bbjbFechar sendo que este gera uma Action
	 */
	protected BBJButton getBbjbFechar() {

		if (!isReferencia(this.bbjbFechar)) {
			FecharAction acao = this.getActionFactory().novoFecharAction();

			this.bbjbFechar = this.getBotaoFactory().novoFechar(acao);
		}

		return this.bbjbFechar;
	}

	/*
	 * Método executado após a execução do fechar Action.
	 */
	public void posExecucaoFecharAction() {
		this.ClosePopup();
	}


	protected JPanel getPainelOpcoes() {
		if (this.painelOpcoes == null) {

			this.painelOpcoes = this.getPainelFactory().novoJPainel();

			this.painelOpcoes.setOpaque(false);

			// LinkedHashMap keeps insertion order, so the radios appear opc0 to opc4 in that
			// order.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			// Complete client data is the only radio preselected, so a selection always exists
			// when the popup first opens.
			this.bbjrbDadosCompCli = new BBJRadioButton("Dados Completos do Cadastro de Clientes", true);
			this.bbjrbIdentDebito = new BBJRadioButton("Identifica\u00e7oes para D\u00e9bito", false);
			this.bbjrbIdentDebtGrupo = new BBJRadioButton("Identifica\u00e7oes para D\u00e9bito e Grupos", false);
			this.bbjrbDadosBasCli = new BBJRadioButton("Dados B\u00e1sicos do Cadastro de Clientes", false);
			this.bbjrbAutoriDebito = new BBJRadioButton("Autoriza\u00e7\u00f5es para D\u00e9bito", false);

			this.bbjrbDadosCompCli.setToolTipText(this.getMensagem("MH028"));
			this.bbjrbIdentDebtGrupo.setToolTipText(this.getMensagem("MH077"));
			this.bbjrbDadosBasCli.setToolTipText(this.getMensagem("MH029"));

			this.bbjrbDadosCompCli.setName(Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO);
			this.bbjrbDadosBasCli.setName(Arquivo.JASPER_CADASTRO_PESSOA_BASICO);
			this.bbjrbIdentDebito.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);
			this.bbjrbIdentDebtGrupo.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS);
			this.bbjrbAutoriDebito.setName(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO);

			opcradio.put("opc0", this.bbjrbDadosCompCli);
			opcradio.put("opc1", this.bbjrbDadosBasCli);
			opcradio.put("opc2", this.bbjrbIdentDebito);
			opcradio.put("opc3", this.bbjrbIdentDebtGrupo);
			opcradio.put("opc4", this.bbjrbAutoriDebito);

			this.bbradio = new BBJRadioButtonLabel("", 0, opcradio, 20, 1);

			this.painelOpcoes.add(this.bbradio);
		}
		return this.painelOpcoes;
	}

	protected PluginFormAbstrato novoForm(){
		return this.getDBTFormFactory().novoManterClienteForm();
	}

	@Override
	public JPanel getBarraBotoes() {
		return this.getPainelBotoes();
	}

	public Collection getColecaoDeRegistros() {
		return colecaoDeRegistros;
	}

	public void setColecaoDeRegistros(Collection colecaoDeRegistros) {
		this.colecaoDeRegistros = colecaoDeRegistros;
	}

	public void setConvenentePessoaTODecorator(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}

	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		if (!(this.isReferencia(this.convenentePessoaTODecorator))){
			// Filled lazily from the context key "to" on first use; setContext must run before
			// this, as doShow does.
			this.convenentePessoaTODecorator = (ConvenentePessoaTODecorator)this.getContext().get("to");
		}
		return this.convenentePessoaTODecorator;
	}

}
