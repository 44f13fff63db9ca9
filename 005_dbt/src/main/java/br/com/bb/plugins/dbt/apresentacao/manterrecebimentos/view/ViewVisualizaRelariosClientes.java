/*
 * Shows a popup where the user picks one report from a set of radio options, then fills that
 * report with JasperReports and opens it in a viewer. doShow reads the report kind and a record
 * collection from the context map, builds the options that fit that kind, and shows the dialog.
 * posExecucaoImprimirClienteDbtAction looks at the name of the selected radio. From it, it either
 * reloads the records through a listing or query action on the ManterClienteForm or keeps the
 * collection from the context. It then prints. The record collection field is the state those
 * steps replace and the print step reads.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ImprimirClienteDbtAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoDoConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoEGrupos;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.view.IObjectImpressaoAutorizacaoDebito;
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
import br.com.bb.plugins.gac.util.constante.TipoDeCliente;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

public class ViewVisualizaRelariosClientes extends DBTBBJFormPopup {
	private JPanel jpMain = null;
	private JPanel painelOpcoes = null;
	private JPanel painelBotoes = null;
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
	/**
	 * Report kind that offers the plain identification report and the client-and-identification
	 * report.
	 */
	public static final int RECEBIMENTOS = 3;
	/**
	 * Report kind that offers the receipt identification reports; on confirm it keeps the context
	 * collection unless a named preparation matches first.
	 */
	private static final int RECEBIMENTOS_DEBITO = 4;
	
	

	/**
	 * Records fed to the report. They start as the context's collection and are replaced by
	 * whichever prepare or query step runs before printing.
	 */
	private Collection colecaoDeRegistros;
	/**
	 * Read lazily from the context key "to" when not set explicitly; the query and listing steps
	 * hand it to the form.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	private Map context;
	public ViewVisualizaRelariosClientes(Frame owner) throws HeadlessException {
		super(owner, "BB GestãoMax" ,"Consultar Clientes - Relatórios",  new Dimension(645,320));
	}		
	@Override
	public void doShow(Map context) {
		setContext(context);
		// The context must hold an Integer under TIPO_RELATORIO; if the key is missing, unboxing
		// null throws NullPointerException.
		int tipoRel = (Integer) getContext().get("TIPO_RELATORIO");
		Collection colecaoDeRegistros = (Collection) getContext().get("colecao");
		setColecaoDeRegistros(colecaoDeRegistros);		
		// Must run before any confirm, because it creates bbradio, which getRadioSelecionado
		// scans.
		initComponents(tipoRel);
		// Gives the confirm button initial focus so the keyboard lands on it when the popup opens.
		getBbjbConfirmar().setFocusable(true);
		getBbjbConfirmar().setFocusCycleRoot(true);
		getBbjbConfirmar().requestFocus();
		this.Show();
	}
	
	public void setContext(Map context){
		this.context = context;
	}

	public Map getContext(){
		// Falls back to an empty HashMap so callers never get null; lookups then return null,
		// which breaks the int unboxing of TIPO_RELATORIO.
		if (!UtilObjeto.isReferencia(context)){
			context = new HashMap();
		}
		return context;
	}
	public void doClose(Map context) {
		this.ClosePopup();
	}	
	
	/**
	 * Builds the right-aligned main panel once and adds it to the content panel. Later calls only
	 * swap its contents, so repeated doShow calls replace the options instead of stacking a second
	 * panel.
	 */
	private void initComponents(int tipoRel) {
		if(!isReferencia(jpMain)){
			jpMain  = getPainelFactory().novoJPainel();
			jpMain.setOpaque(false);
	        FlowLayout flw = getLayoutFactory().novoFlowLayout();
	        flw.setAlignment(FlowLayout.RIGHT);
	        jpMain.setLayout(flw);
	        this.getContentPanel().add(jpMain);	        
		}
		jpMain.removeAll();
        jpMain.add(getPainelOpcoes(tipoRel));
	}
	private JPanel getPainelBotoes() {
		// Built once from the two buttons; the focus settings below are reapplied on every call.
		if (painelBotoes == null) {
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		painelBotoes.setFocusable(true);
		painelBotoes.setFocusCycleRoot(true);
		painelBotoes.requestFocus();
		return painelBotoes;
	}
	private Collection<BBJButton> getBotoes() {
		// The initial capacity of 1 is only a hint; the list grows to hold both buttons.
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());
		return  lista;
	}
	protected BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			// Created once and reused for the life of the popup; the report work itself happens in
			// posExecucaoImprimirClienteDbtAction.
			ImprimirClienteDbtAction acao = getDBTActionFactory().novoImprimirClienteDbtAction();
			bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
			
		}
		return bbjbConfirmar;
	}
	
	/**
	 * Picks the data source from the selected radio's name, which holds a report template path.
	 * The three Arquivo constants each trigger a listing step. Otherwise the GAC and
	 * RECEBIMENTOS_DEBITO kinds keep the context collection, and any other kind reruns the client
	 * query. For example, "Dados Básicos" under the DBT kind matches no constant, so unless the
	 * kind equals GAC the query reloads the records.
	 */
	public void posExecucaoImprimirClienteDbtAction(){
		int tipoRel = (Integer) getContext().get("TIPO_RELATORIO");
		BBJRadioButton selecionado = getRadioSelecionado();
		// With nothing selected nothing is printed and the popup stays open.
		if (selecionado == null) {
			return;
		}
		if (selecionado.getName().equals(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO)){
			preparaImpressaoAutorizacoesDebito();
		}
		else if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS)){
			preparaImpressaoIdentificacoesDebitoGrupos();
		}
		else if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO)){
			preparaImpressaoIdentificacoesDebito();
		}
		else if (tipoRel == TipoDeCliente.getGAC() || tipoRel == RECEBIMENTOS_DEBITO) {
			// Mantém a coleção recebida no contexto
		} 
		else {
			consultaClienteIdentificacoesDebito();	
		}
		
		// Prints whatever collection the branch above left in colecaoDeRegistros.
		imprimirRelatorio();
	}

	/**
	 * The identifications-only report uses the same rows as the groups variant; only the template
	 * differs.
	 */
	private void preparaImpressaoIdentificacoesDebito() {
		preparaImpressaoIdentificacoesDebitoGrupos();
	}
	private void preparaImpressaoIdentificacoesDebitoGrupos() {
		ManterClienteForm form = getManterClienteForm();
		// Sets the decorator's current page to 0 before handing it to the form, so the listing
		// action is given page 0.
		getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		ListarIdentificadorClienteDebitoEGrupos action = getDBTActionFactory().novoListarIdentificadorClienteDebitoEGrupos();
		action.executar(form);
		Collection<IdentificadorClienteDebitoTO> colecao = form.getColecaoIdentificadorClienteDebitoDoConvenente();
		// Wraps each TO in an IObjectImpressaoAutorizacaoDebito so the report receives one row
		// bean type. An empty result yields an empty list, not null.
		ArrayList<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);
		for (IdentificadorClienteDebitoTO to : colecao) {
			IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
			obj.setIdentificadorClienteDebitoTO(to);
			lista.add(obj);
		}		
		setColecaoDeRegistros(lista);		
	}
	
	private void preparaImpressaoAutorizacoesDebito() {
		// Unlike the group listing, this path takes the convenente from the access controller
		// rather than from the context decorator.
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		ConvenenteTO convenenteTO = acesso.getConvenenteTO();		
		getManterClienteForm().setConvenenteTO(convenenteTO);		
		ListarIdentificadorClienteDebitoDoConvenente action = getDBTActionFactory().novoListarIdentificadorClienteDebitoDoConvenente();
		action.executar(getManterClienteForm());
		Collection<IdentificadorClienteDebitoTO> colecao = getManterClienteForm().getColecaoIdentificadorClienteDebitoDoConvenente();
		ArrayList<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);
		for (IdentificadorClienteDebitoTO to : colecao) {
			IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
			obj.setIdentificadorClienteDebitoTO(to);
			lista.add(obj);
		}		
		setColecaoDeRegistros(lista);
	}
	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}
	/**
	 * Reruns the client query from page 0 and uses the form's decorator collection as the report
	 * rows.
	 */
	private void consultaClienteIdentificacoesDebito() {
		ConsultarClienteAction action = getDBTActionFactory().novoConsultarClienteAction();
		ManterClienteForm form = getManterClienteForm();
		getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		action.executar(form);
		setColecaoDeRegistros(form.getColecaoConvenentePessoaTODecorator());
	}
	
	
	private ManterClienteForm getManterClienteForm() {		
		// The cast holds because novoForm creates a ManterClienteForm.
		return (ManterClienteForm)getForm();
	}
	/**
	 * Fill errors of either kind are shown through processarMensagemDeErro and leave jasper null.
	 * The popup closes in every case, and the viewer opens only when filling succeeded.
	 */
	private void imprimirRelatorio() {	
		BBJRadioButton radio = getRadioSelecionado();
		JasperPrint jasper = null;
		try {
			 jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(), getMapaDeParametrosRelatorio(),getColecaoDeRegistros());
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
		doClose(null);
		if (jasper == null) {
			return;
		}
		// The false argument keeps the viewer from exiting the application when its window closes.
		JasperViewer jrviewer = new JasperViewer(jasper, false);
		jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
		jrviewer.setVisible(true);	
	}
	/**
	 * Builds the report parameters: a contact text, the row count of the current collection, and
	 * an input stream for the identification subreport. totalRegistros calls size(), so the
	 * collection must be non-null here.
	 */
	private Map getMapaDeParametrosRelatorio() {
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		mapa.put("totalRegistros", getColecaoDeRegistros().size());
		mapa.put("imprimirClienteIdentificacaoDebito", UtilArquivo.getInputStream("/relatorios/sub_clienteIdentificacao_debito.jasper"));
		return mapa;
	}
	protected BBJRadioButton getRadioSelecionado(){
		// Scans every radio in the panel and keeps the last selected one it finds. It returns null
		// when none is selected or the panel holds no BBJRadioButton.
		BBJRadioButton selecionado = null;
		// bbradio is assigned in getPainelOpcoes, so this is only usable after doShow has built
		// the options.
		JPanel painelRadios = bbradio.loadRadios();
		Component[] components = null;
		components = painelRadios.getComponents();
		for (Component c : components) {
			if (UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class)){
				BBJRadioButton radio = (BBJRadioButton) c;
				if (radio.isSelected()){
					selecionado = radio;
				}
			}
		}
		return selecionado;
	}
	

	protected BBJButton getBbjbFechar() {
		// Created once; the close action triggers posExecucaoFecharAction, which closes the popup.
		if (!isReferencia(bbjbFechar)) {
			FecharAction acao  = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}
	
	public void posExecucaoFecharAction(){
		this.ClosePopup();
	}
	/**
	 * Rebuilds the option panel and the radio buttons on every call. Each radio's name is set to a
	 * .jasper resource path, which later chooses both the data preparation and the template. The
	 * LinkedHashMap keeps keys in insertion order, so the options are passed in the order they are
	 * put below, not by key name.
	 */
	protected JPanel getPainelOpcoes(int tipoRel){
		painelOpcoes  = getPainelFactory().novoJPainel();
		painelOpcoes.setOpaque(false);		
		Map<String,BBJRadioButton> opcradio = new LinkedHashMap<String,BBJRadioButton>();;
		
		if (tipoRel == TipoDeCliente.getDBT()){
			bbjrbAutoriDebito = getPainelFactory().novoBBJRadioButton("Autorizações para Débito", false);
			bbjrbAutoriDebito.setToolTipText(getMensagem("Selecione para visualizar as Autorizações para Débito"));
			bbjrbAutoriDebito.setName(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO);			
			
			
			bbjrbClieIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identificações para Débito", false);
			bbjrbClieIdentDeb.setName("/relatorios/imprimir_cliente_identificacao_debito.jasper");
			bbjrbClieIdentDeb.setToolTipText(getMensagem("MH097"));
			
			opcradio.put("opc6", bbjrbAutoriDebito);
			opcradio.put("opc3", bbjrbClieIdentDeb);
		}
		// Both the DBT and GAC kinds get the complete person-data report; only DBT also gets the
		// debit options above and below.
		if (tipoRel == TipoDeCliente.getDBT() || tipoRel == TipoDeCliente.getGAC()) {			
			bbjrbDadosCompCli = getPainelFactory().novoBBJRadioButton("Dados Completos do Cadastro de Pessoas", false);
			bbjrbDadosCompCli.setName("/relatorios/relatorio_cadastro_pessoa_completo.jasper");
			bbjrbDadosCompCli.setToolTipText(getMensagem("MH028"));
			opcradio.put("opc2", bbjrbDadosCompCli);
		}
		if (tipoRel == TipoDeCliente.getDBT()) {			
			bbjrbIdentDebtGrupo = getPainelFactory().novoBBJRadioButton("Identificaçoes para Débito e Grupos", false);
			bbjrbIdentDebtGrupo.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS);
			bbjrbIdentDebtGrupo.setToolTipText("Selecione para visualizar as Identificações para Débito e Grupos");
			bbjrbIdentDebito = getPainelFactory().novoBBJRadioButton("Identificações para Débito", false);
			bbjrbIdentDebito.setToolTipText("Selecione para visualizar os Clientes e Identificações para Débito");
			bbjrbIdentDebito.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);
			bbjrbIdentDebito.setToolTipText("Selecione para visualizar as Identificações para Débito");
			opcradio.put("opc5", bbjrbIdentDebtGrupo);
			opcradio.put("opc4", bbjrbIdentDebito);
		}
		if (tipoRel == TipoDeCliente.getDBT() || tipoRel == TipoDeCliente.getGAC()) {		
			bbjrbDadosBasCli = getPainelFactory().novoBBJRadioButton("Dados Básicos do Cadastro de Pessoas", false);
			bbjrbDadosBasCli.setName("/relatorios/relatorio_cadastro_pessoa_basico.jasper");
			bbjrbDadosBasCli.setToolTipText(getMensagem("MH029"));
			opcradio.put("opc1", bbjrbDadosBasCli);
		}
		if (tipoRel == RECEBIMENTOS) {
			bbjrbCliIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identificações para Débito", false);
			// Under this kind the client report uses JASPER_IDENTIFICACOES_CLIENTE_DEBITO, which
			// matches no branch in posExecucaoImprimirClienteDbtAction and so falls through to the
			// kind check.
			bbjrbCliIdentDeb.setName(Arquivo.JASPER_IDENTIFICACOES_CLIENTE_DEBITO);
			bbjrbCliIdentDeb.setToolTipText(getMensagem("MH097"));
			bbjrbIdentDebtCli = getPainelFactory().novoBBJRadioButton("Identificações para Débito", false);
			bbjrbIdentDebtCli.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);			
			opcradio.put("opc1", bbjrbIdentDebtCli);
			opcradio.put("opc2", bbjrbCliIdentDeb);
		}
		if (tipoRel == RECEBIMENTOS_DEBITO) {
			bbjrbCliIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identificações para Débito", false);
			bbjrbCliIdentDeb.setName(Arquivo.JASPER_IDENTIFICACOES_CLIENTE_DEBITO);
			bbjrbIdentDebtCli = getPainelFactory().novoBBJRadioButton("Identificações para Débito", false);
			// Under RECEBIMENTOS_DEBITO the identifications option points at the receipt template.
			// No named preparation matches it, so the context collection is printed as received.
			bbjrbIdentDebtCli.setName(Arquivo.JASPER_IDENTIFICACOES_RECEBIMENTO_DEBITO);
			bbjrbIdentDebtCli.setToolTipText(getMensagem("MH096"));
			bbjrbCliIdentDeb.setToolTipText(getMensagem("MH097"));
			opcradio.put("opc7", bbjrbIdentDebtCli);
			opcradio.put("opc8", bbjrbCliIdentDeb);
		}
		// Replaces bbradio, so later selection lookups see only the options from this latest
		// build.
		bbradio = new BBJRadioButtonLabel("",0 ,opcradio,20,1);
		painelOpcoes.add(bbradio);
		return painelOpcoes;
	}
	protected PluginFormAbstrato novoForm() {
		// getManterClienteForm relies on this form type when it casts.
		return getDBTFormFactory().novoManterClienteForm();
	}
	@Override
	public JPanel getBarraBotoes() {
		// Supplies the lazily built confirm and close bar to the base popup.
		return getPainelBotoes();
	}
	public Collection getColecaoDeRegistros() {
		return colecaoDeRegistros;
	}
	public void setColecaoDeRegistros(Collection colecaoDeRegistros) {
		this.colecaoDeRegistros = colecaoDeRegistros;
	}
	public void setConvenentePessoaTODecorator(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		// If "to" is absent the field stays null and the lookup repeats on the next call. An
		// explicit setConvenentePessoaTODecorator takes precedence over the context.
		if (!isReferencia(convenentePessoaTODecorator)){
			convenentePessoaTODecorator = (ConvenentePessoaTODecorator) getContext().get("to");
		}
		return convenentePessoaTODecorator;
	}
}
