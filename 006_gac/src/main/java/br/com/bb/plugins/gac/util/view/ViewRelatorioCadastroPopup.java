package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.action.ImprimirCadastroPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.constante.TipoDeCliente;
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

/**
 * 
 * Janela de popup para selecionar qual relatório será impresso.
 * 
 */
public class ViewRelatorioCadastroPopup extends BBJFormPopup {
	
    /**
	 * Painel principal.
	 */
	private JPanel jpMain = null;
	
	/**
	 * Painel de Opções
	 */
	private JPanel painelOpcoes = null;

	/**
	 * Painel de Botões
	 */
	private JPanel painelBotoes = null;
	
	/**
	 * Botão Confirmar.
	 */
	private BBJButton bbjbConfirmar;
	
	/**
	 * Botão Fechar.
	 */
	private BBJButton bbjbFechar;
	
	/**
	 * Grupo de opções de relatório.
	 */
	private BBJRadioButtonLabel bbradio;
	 
	BBJRadioButton bbjrbDadosBasCli=null;
	BBJRadioButton bbjrbDadosCompCli= null;
	BBJRadioButton bbjrbClieIdentDeb = null; 
	BBJRadioButton bbjrbIdentDebito = null;
	BBJRadioButton bbjrbIdentDebtGrupo = null;
	BBJRadioButton bbjrbAutoriDebito = null;	   
	BBJRadioButton bbjrbCliIdentDeb = null; 
	BBJRadioButton bbjrbIdentDebtCli = null;
	BBJRadioButton bbjrbNomeIdentDeb = null;
	
	/**
	 * Identificação referente ao cadastro de Recebimentos
	 */
	public static final int RECEBIMENTOS = 3;
	
	/**
	 * Identificação referente ao cadastro de Recebimentos para Débito
	 */
	private static final int RECEBIMENTOS_DEBITO = 4;
	
	private Collection colecaoDeRegistros;
	
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	
	private Map context;
	
	/**
	 * Construtor.
	 * @param owner - Componente pai.
	 * @throws HeadlessException
	 */
 	public ViewRelatorioCadastroPopup(final Frame owner) throws HeadlessException {
		super(owner, "BB Gest\u00e3oMax", "Visualizar Relat\u00f3rios", new Dimension(580, 250));
	}
	/**
	 * Processa a chamada para este painel.
	 * @param context - Contexto contendo objetos a serem visualizados e manipulados pelo controlador.
	 */
	@Override
	public void doShow(final Map context) {
		setContext(context);

		/* Recupera o tipo de relatório a ser impresso */
		Object tipoRelatorio = getContext().get("TIPO_RELATORIO");
		Object acao = getContext().get("ACAO");
		
		int tipoRel = 0;
		/* Verifica se o tipo de relatório nao foi informado, atribuindo um valor default */
		if (!isReferencia(tipoRelatorio)) {
			
			/* Atribui o tipo de cliente GAC como tipo de relatorio padrao */
			getContext().put("TIPO_RELATORIO", TipoDeCliente.getGAC());
			tipoRel = TipoDeCliente.getGAC();
			//ao imprimir o relatorio reinicia o filtro por nome e
			//define a ordenacao ascendente por nome.
			if(isReferencia(acao) && ((Integer)acao).equals(0)){
				ListarCadastroPessoaForm listarCadastroPessoaForm;
				
				listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
				
				listarCadastroPessoaForm.setNomeInicio("");
				listarCadastroPessoaForm.setNomeFim("");
				listarCadastroPessoaForm.setNomeColunaOrdenada("objPessoaTO.textoNome");
				listarCadastroPessoaForm.setTipoOrdenacao("ASC");
			}

		}
		
		/* Recupera o tipo de relatório a ser impresso */
		else {
			// Assumes a supplied TIPO_RELATORIO is an Integer; any other type throws
			// ClassCastException here.
			tipoRel = (Integer)tipoRelatorio;
		}
		
		// May be null. imprimirRelatorio calls size() on this collection when it builds the
		// parameters.
		final Collection colecaoDeRegistros = (Collection)getContext().get("colecao");
		setColecaoDeRegistros(colecaoDeRegistros);
		/* Inicializa e desenha os componentes de tela do painel */
		initComponents(tipoRel);
		
		getBbjbConfirmar().setFocusable(true);
		getBbjbConfirmar().setFocusCycleRoot(true);
		getBbjbConfirmar().requestFocus();
		
		Show();
	}

	public void setContext(final Map context) {
		this.context = context;
	}
	public Map getContext() {
		// Creates an empty map lazily, so getContext never returns null even before doShow or
		// after setContext(null).
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap<String, Object>();
		}
		return context;
	}
	/**
	 * Processa o fechamento deste painel.
	 * @param context - Contexto contendo objetos a serem visualizados e manipulados pelo controlador.
	 */
	@Override
	public void doClose(final Map context) {
		ClosePopup();
	}
    
    /**
     * Inicializa e desenha os componentes de tela do painel.
     */
    
	private void initComponents(int tipoRel) {
    	
    	if (!isReferencia(jpMain)) {
    		jpMain = getPainelFactory().novoJPainel();
    		jpMain.setOpaque(false);
    		FlowLayout flw = getLayoutFactory().novoFlowLayout();
    		flw.setAlignment(FlowLayout.RIGHT);
    		jpMain.setLayout(flw);
    		
    		getContentPanel().add(jpMain);
    	}
    	// Clears the options panel before adding the new one, so repeated doShow calls do not
    	// stack panels inside the reused jpMain.
    	jpMain.removeAll();
    	jpMain.add(getPainelOpcoes(tipoRel));
    }
	
	/**
	 * Retorna o painel de botões, que é criado através do painelFactory.
	 * @return  Um painel contendo apenas os botões que aparecem na barra de botões do painel.
	 */
	private JPanel getPainelBotoes() {
		if (painelBotoes == null)
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		
		painelBotoes.setFocusable(true);
		painelBotoes.setFocusCycleRoot(true);
		painelBotoes.requestFocus();
		return painelBotoes;
	}

	private Collection<BBJButton> getBotoes() {
		
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());
		return lista;
	}
	/**
	 * Botão de Confirmar.
	 * @return botão de confirmação.
	 */
	protected BBJButton getBbjbConfirmar() {
		
		if (bbjbConfirmar == null) {
			ImprimirCadastroPessoaAction action = new ImprimirCadastroPessoaAction();
			bbjbConfirmar = getBotaoFactory().novoConfirmar(action);
		}
		return bbjbConfirmar;
	}
	
	public void posExecucaoImprimirCadastroPessoaAction() {
		
		/* Recupera o formulario */
		ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
		
		// Refreshes the collection from the form just before printing, replacing whatever doShow
		// took from the context.
		getContext().put("colecao", listarCadastroPessoaForm.getColecaoPessoaTO2());
		
		/* Recupera a colecao e seta na propriedade */
		final Collection colecaoDeRegistros = (Collection)getContext().get("colecao");
		setColecaoDeRegistros(colecaoDeRegistros);
		
		/* Recupera o tipo do relatorio que sera impresso */
		int tipoRelatorio = (Integer)getContext().get("TIPO_RELATORIO");
		
		BBJRadioButton radio = getRadioSelecionado(); 
		
		this.imprimirRelatorio();
	
	}

	/**
	 * @return the tOFactory
	 */
	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}
	/**
	 * Gera e exibe o relatório do radio selecionado; o nome do radio indica o arquivo do relatório.
	 * 
	 */
	private void imprimirRelatorio() {
		
		// A null radio means nothing is selected. In that case the popup stays open and no report
		// is produced.
		BBJRadioButton radio = getRadioSelecionado();
		
		if(isReferencia(radio)){
		
			/*Instancia os JasperPrint*/
			JasperPrint jasper = null;
			
			try {
				/*A partir do nome do relatório gera o relatório*/
				jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(),this.getMapaDeParametrosRelatorio(), this.getColecaoDeRegistros());
			} catch (BBException e) {
				processarMensagemDeErro(this, e);
			} catch (JRException e) {
				processarMensagemDeErro(this, e);
			}	
			
			/*Fecha a Popup*/
			this.doClose(null);
			
			/*Inicializa a visualização dos relatorios do JasperViewer*/
			if (isReferencia(jasper)) {
				// false makes the viewer not exit the JVM when it is closed.
				JasperViewer jrviewer = new JasperViewer(jasper,false);
				jrviewer.setIconImage(new ImageIcon(this.getClass().getResource("/images/BBRelatorio.gif")).getImage());
				jrviewer.setVisible(true);
			}
		}	
	}
	
	/**
	 * Retorna o mapa de parametros necessarios para a impressao do relatorio
	 * @return mapa de parametros
	 */
	private Map getMapaDeParametrosRelatorio(){
		
		Map mapa = this.getColecaoFactory().novoHashMap();
		/*Seta a string telefonesOuvidoria no mapa*/
		mapa.put("telefonesOuvidoria", "Suporte T\u00e9cnico: 0000-0001 (capitais e regi\u00f5es metropolitanas) " +
									   "e 0800-000-0001 (demais localidades) SAC: 0800000-0002 / Ouvidoria: 0800-000-0003");
		// Throws NullPointerException if the collection was never set.
		mapa.put("totalRegistros", 	this.getColecaoDeRegistros().size());
		
		mapa.put("imprimirClienteIdentificacaoDebito", 
				UtilArquivo.getInputStream("\\relatorios\\sub_clienteIdentificacao_debito.jasper"));
		
		return mapa;
		
	}
	
	protected BBJRadioButton getRadioSelecionado() {
		
		BBJRadioButton selecionado = null;
		
		JPanel painelRadios = bbradio.loadRadios();
		
		Component[] components = painelRadios.getComponents();
	
		// The last selected radio found wins. A group normally allows only one selection.
		for (Component c : components) {
			
			if(UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class)) {
			
				BBJRadioButton radio = (BBJRadioButton)c;
				
				if(radio.isSelected()) {
					selecionado = radio;
				}
			}
		}
		
		return selecionado;
	}
	
	/**
	 * Botão de fechar.
	 * @return botão de fechar.
	 */
	protected BBJButton getBbjbFechar() {
		if (!isReferencia(bbjbFechar)) {
			FecharAction acao = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}
	/**
	 * Obtem o comportamento de fechar a tela apos a execucao.
	 * 
	 */
	@Override
	public void posExecucaoFecharAction() {
		ClosePopup();
	}
	
	/*
	 * Metodo para carregar os tipos de relatorios disponiveis de acordo  com o tipo de relatorio
	 * 
	 * @param	tipoRel		tipo de relatorio que sera impresso
	 * 
	 */ 
	protected JPanel getPainelOpcoes(final int tipoRel) {
		
		painelOpcoes = getPainelFactory().novoJPainel();	
		painelOpcoes.setOpaque(false);
		
		Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();
		
		/**
		 *  Carrega o relatorio para tipo de convenente debito em conta.
		 */
		
		if(tipoRel == TipoDeCliente.getDBT()){
			
			bbjrbAutoriDebito = getPainelFactory().novoBBJRadioButton("Autoriza\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbAutoriDebito.setToolTipText(getMensagem("Selecione para visualizar as Autoriza\u00e7\u00f5es para D\u00e9bito"));
			bbjrbAutoriDebito.setName(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO);
			
			bbjrbClieIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identifica\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbClieIdentDeb.setName("/relatorios/imprimir_cliente_identificacao_debito.jasper");
			
			opcradio.put("opc6",bbjrbAutoriDebito);
			opcradio.put("opc3",bbjrbClieIdentDeb);
						
		}
		
		/**
		 *  Carrega a opcao de relatorio com dados completos de Pessoa para convenente debito em conta.
		 *  Dados Completos para graus de Cliente.
		 */
		
		if(tipoRel == TipoDeCliente.getDBT() || tipoRel == TipoDeCliente.getGAC()){
			
			bbjrbDadosCompCli = getPainelFactory().novoBBJRadioButton("Dados Completos do Cadastro de Pessoas", false);
			bbjrbDadosCompCli.setName("/relatorios/relatorio_cadastro_pessoa_completo.jasper");
			bbjrbDadosCompCli.setToolTipText(getMensagem("MH028"));
			
			opcradio.put("opc2", bbjrbDadosCompCli);
			
		}
		
		/**
		 *  Carrega o relatorio de identificacao de debitos para convenente Debito em Conta.
		 */
		
		if(tipoRel == TipoDeCliente.getDBT()){

			 bbjrbIdentDebtGrupo = getPainelFactory().novoBBJRadioButton("Identifica\u00e7\u00f5es para D\u00e9bito e Grupos", false);
			 bbjrbIdentDebtGrupo.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS);
			 bbjrbIdentDebtGrupo.setToolTipText("Selecione para visualizar as Identifica\u00e7\u00f5es para D\u00e9bito e Grupos");
			 
			 bbjrbIdentDebito = getPainelFactory().novoBBJRadioButton("Identifica\u00e7\u00f5es para D\u00e9bito", false);
			 bbjrbIdentDebito.setToolTipText("Selecione para visualizar os Clientes e Identifica\u00e7\u00f5es para D\u00e9bito");
			 bbjrbIdentDebito.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);
			 bbjrbIdentDebito.setToolTipText("Selecione para visualizar as Identifica\u00e7\u00f5es para D\u00e9bito");
			 
			 opcradio.put("opc5", bbjrbIdentDebtGrupo);
			 opcradio.put("opc4", bbjrbIdentDebito);
		}
		 
		/**
		 *  Carrega a opcao de relatorio com dados basicos de Pessoa para convenente debito em conta.
		 *  Dados Basicos para graus de Cliente.
		 */
		
		if(tipoRel == TipoDeCliente.getDBT() || tipoRel == TipoDeCliente.getGAC()){
		
			bbjrbDadosBasCli= getPainelFactory().novoBBJRadioButton("Dados B\u00e1sicos do Cadastro de Pessoas", false);
			bbjrbDadosBasCli.setName("/relatorios/relatorio_cadastro_pessoa_basico.jasper");
			bbjrbDadosBasCli.setToolTipText(getMensagem("MH029"));
			
			opcradio.put("opc1", bbjrbDadosBasCli);
		}
		
		/**
		 *  Relatório agrupador de Clientes e Identificações para Debito e Recebimento.
		 */
		
		if(tipoRel == RECEBIMENTOS){
			
			bbjrbCliIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identifica\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbCliIdentDeb.setName(Arquivo.JASPER_IDENTIFICACOES_CLIENTE_DEBITO);
			
			bbjrbIdentDebtCli= getPainelFactory().novoBBJRadioButton("Identifica\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbIdentDebtCli.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);
			
			//Inclusao dos relatorios para Identificacoes de Recebimentos
			opcradio.put("opc1", bbjrbIdentDebtCli);
			opcradio.put("opc2",bbjrbCliIdentDeb);
		
		}
		
		
		if(tipoRel == RECEBIMENTOS_DEBITO){
			
			bbjrbCliIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identifica\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbCliIdentDeb.setName(Arquivo.JASPER_IDENTIFICACOES_CLIENTE_DEBITO);
			
			bbjrbIdentDebtCli= getPainelFactory().novoBBJRadioButton("Identifica\u00e7\u00f5es para D\u00e9bito", false);
			bbjrbIdentDebtCli.setName(Arquivo.JASPER_IDENTIFICACOES_RECEBIMENTO_DEBITO);
			
			opcradio.put("opc7", bbjrbIdentDebtCli);
			opcradio.put("opc8",bbjrbCliIdentDeb);
			
		}
		
		
		// The group is rebuilt on every call, so getRadioSelecionado always reads the radios from
		// the latest doShow.
		bbradio = new BBJRadioButtonLabel("",0, opcradio, 20, 1);
		
		painelOpcoes.add(bbradio);
		
		return painelOpcoes;
		
	}
	/**
	 * Fabrica a nova instancia do form.
	 * 
	 * @return - Instancia do form.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoListarCadastroPessoaForm();
	}
	
	/** 
	 * Retorna a barra de botões para ser colocada na tela de janela de popup.
	 * 
	 *  @return barra com botão de confirmar e fechar.
	 */
	@Override
	public JPanel getBarraBotoes() {
		return getPainelBotoes();
	}
	/**
	 * @return Returns the colecaoDeRegistros.
	 */
	public Collection getColecaoDeRegistros() {
		return colecaoDeRegistros;
	}
	/**
	 * @param colecaoDeRegistros The colecaoDeRegistros to set.
	 */
	public void setColecaoDeRegistros(Collection colecaoDeRegistros) {
		this.colecaoDeRegistros = colecaoDeRegistros;
	}
	/**
	 * @param convenentePessoaTODecorator The convenentePessoaTODecorator to set.
	 */
	public void setConvenentePessoaTODecorator(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}
	/**
	 * @return Returns the convenentePessoaTODecorator.
	 */
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		
		if(!isReferencia(convenentePessoaTODecorator)){
			// Read lazily from the "to" key of the context. It stays null until that key is
			// present, and each call retries the lookup while it is null.
			convenentePessoaTODecorator = (ConvenentePessoaTODecorator)getContext().get("to");
		}
		
		return convenentePessoaTODecorator;
	}
	
}
