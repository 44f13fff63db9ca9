/*
 * Shows a popup where the user picks one of six client reports with radio buttons, then runs the
 * matching query action against the shared ManterClienteForm and renders the result in a
 * JasperViewer. The Confirm button's ImprimirClienteDbtAction is tied to three hooks: preExecucao
 * hides the options and starts the progress bar, posExecucaoFinal restores them, and posExecucao
 * does the work. posExecucao takes the selected radio's name, which is a report template path, and
 * calls a preparation method that fills colecaoDeRegistros, then either prints or shows MP004. The
 * context map, the ConvenentePessoaTODecorator taken from its "to" entry, the form and
 * colecaoDeRegistros are the state these steps share. For the four shorter reports, a listener on
 * the viewer marks the debit authorization list as printed once the viewer closes.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesPFImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClientesPJImprimirAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ImprimirClienteDbtAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarAutorizacoesParaDebitoDoConvenente;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ListarIdentificadorClienteDebitoEGrupos;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction;
import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPF;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPJ;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubContatosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubDocumentosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubEnderecosPessoaDecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.seguranca.PluginControladorDeAcesso;
import br.com.bb.plugins.gac.util.swing.IFormulario;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Everything comes from DBTBBJFormPopup: the panel, button, action and form factories, and
 * getForm, which returns the one form shared by every step below.
 */
public class ViewVisualizaRelariosClientes extends DBTBBJFormPopup {
	
	private JPanel panelPrincipal 				= null;
	private JPanel painelOpcoes					= null;
	private JPanel painelBotoes 				= null;
	private JPanel painelBarra					= null;
	private BBJButton bbjbConfirmar 			= null;
	private BBJButton bbjbFechar 				= null;
	/**
	 * Radio group built in getPainelOpcoes. getRadioSelecionado reads it, so the options panel
	 * must exist before any selection lookup.
	 */
	private BBJRadioButtonLabel bbradio 		= null;
	/**
	 * Six of these buttons are created in getPainelOpcoes, each named with the template path of
	 * its report.
	 */
	BBJRadioButton bbjrbDadosBasCli 			= null;
	BBJRadioButton bbjrbDadosCompCliPF 			= null;
	BBJRadioButton bbjrbDadosCompCliPJ 			= null;
	BBJRadioButton bbjrbClieIdentDeb 			= null;
	BBJRadioButton bbjrbIdentDebito 			= null;
	BBJRadioButton bbjrbIdentDebtGrupo 			= null;
	BBJRadioButton bbjrbAutoriDebito 			= null;
	BBJRadioButton bbjrbCliIdentDeb 			= null;
	BBJRadioButton bbjrbIdentDebtCli 			= null;
	BBJRadioButton bbjrbNomeIdentDeb 			= null;
	
	/**
	 * Created in the constructor because getPainelBarra adds it to the bar and the pre/pos hooks
	 * start and stop its animation.
	 */
	private BBJProgressAnimate 		bBJProgressAnimate = null;
	public static final Integer RECEBIMENTOS_DEBITO = 4;
	/**
	 * Raw collection whose element type depends on the report. It holds
	 * IObjectImpressaoAutorizacaoDebito for the debit reports, ComplementoPessoaFisicaTO or
	 * ComplementoPessoaJuridicaTO for the complete reports, and the form's decorator collection
	 * for the basic report.
	 */
	private Collection colecaoDeRegistros;
	
	/**
	 * Loaded lazily from the context's "to" entry by getConvenentePessoaTODecorator.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	/**
	 * Map handed in by doShow; getContext replaces null with an empty map.
	 */
	private Map context;

	public ViewVisualizaRelariosClientes(Frame owner) throws HeadlessException {
		// The parent dialog gets the window title, the header text and a fixed 645 x 320 size.
		super(owner, "BB GestãoMax", "Consultar Clientes - Relatórios", new Dimension(645, 320));
		this.bBJProgressAnimate = new BBJProgressAnimate();
	}
	
	/**
	 * The context is stored first, so later lookups of the "to" entry find it. The component tree
	 * is built next and focus goes to Confirm before the popup becomes visible.
	 */
	public void doShow(Map context){
		setContext(context);
		initComponents();
		getBbjbConfirmar().requestFocus();
		this.setVisible(true);
	}
	
	public void setContext(Map context) {
		this.context = context;
	}

	public Map getContext() {
		// With an empty map instead of null, get("to") in getConvenentePessoaTODecorator yields
		// null rather than failing on a missing map.
		if (!UtilObjeto.isReferencia(context)) {
            context = new HashMap();
        }
		return context;
	}

	/**
	 * The argument is ignored; every caller in this class passes null.
	 */
	public void doClose(Map context){
		this.ClosePopup();
	}
	/**
	 * Método para inicializar os componentes da tela
	 */
	private void initComponents(){
		getContentPanel().add(getPanelPrincipal());	
	}

	/** 
	 * Getter for property panelPrincipal.
	 * @return Value of property panelPrincipal.
	 */
	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) { 
			this.panelPrincipal = getPainelFactory().novoJPainel();
			this.panelPrincipal.setOpaque(false);
			this.panelPrincipal.setLayout(new BorderLayout());            
			// The wait bar sits north and the options sit in the centre. The print hooks toggle
			// their visibility, so only one of them shows at a time.
			this.panelPrincipal.add(this.getPainelBarra(),BorderLayout.NORTH);
			this.panelPrincipal.add(this.getPainelOpcoes(),BorderLayout.CENTER);
		}
		return this.panelPrincipal;
	} 

	public JPanel getPainelBarra() {
		if(this.painelBarra == null){
			this.painelBarra = getPainelFactory().novoJPainel();
			// Hidden until preExecucaoImprimirClienteDbtAction. It is 35 pixels tall and holds the
			// wait label above the animation.
			this.painelBarra.setVisible(false);
			this.painelBarra.setPreferredSize(new java.awt.Dimension(0, 35));
			this.painelBarra.setLayout(new java.awt.BorderLayout());
			this.painelBarra.setOpaque(false);
			this.painelBarra.add(new BBJLabel("Aguarde o Processamento..."), BorderLayout.NORTH);
			this.painelBarra.add(this.bBJProgressAnimate, BorderLayout.CENTER);
		}
		return painelBarra;
	}

	private JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		return painelBotoes;
	}
	
	/**
	 * Confirm is added before Close, which fixes the order of the buttons in the button panel.
	 */
	private Collection<BBJButton> getBotoes() {
		Collection<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());
		return lista;
	}

	protected BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			// The action is built once, together with the button. Its hooks are the three
			// ImprimirClienteDbtAction methods below.
			ImprimirClienteDbtAction acao = (getDBTActionFactory()).novoImprimirClienteDbtAction();
			bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return bbjbConfirmar;
	}
	
	/**
	 * Swaps the options for the animated bar while the print action runs.
	 */
	public void preExecucaoImprimirClienteDbtAction(){
		getPainelOpcoes().setVisible(false);
		this.bBJProgressAnimate.iniciarAnimacao();
		this.getPainelBarra().setVisible(true);
	}
	
	/**
	 * Undoes preExecucao: the options come back and the animation stops.
	 */
	public void posExecucaoFinalImprimirClienteDbtAction(){
		getPainelOpcoes().setVisible(true);
		this.bBJProgressAnimate.pararAnimacao();
		this.getPainelBarra().setVisible(false);
	}
	
	/**
	 * Dispatch is by string equality between the selected radio's name and the Arquivo template
	 * constants set in getPainelOpcoes. Each branch fills colecaoDeRegistros, then prints or shows
	 * MP004 when the collection is empty. The two complete-cadastro branches use their own print
	 * methods and parameter map. The other four go through imprimirRelatorio, which takes the
	 * template from the radio name.
	 */
	public void posExecucaoImprimirClienteDbtAction(){
		BBJRadioButton selecionado = getRadioSelecionado();
		
		if (selecionado.getName().equals(Arquivo.JASPER_CADASTRO_CLIENTES_BASICO)) {
			consultaClienteIdentificacoesDebito();
			if (getColecaoDeRegistros().size() > 0){
				imprimirRelatorio();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
			}
		} else if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS)) {
			this.preparaImpressaoIdentificacoesDebitoGrupos();
			if (getColecaoDeRegistros().size()>0){
				this.imprimirRelatorio();
			} else {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
	    } else if (selecionado.getName().equals(Arquivo.JASPER_IDENTIFICACOES_DEBITO)) {
	    	this.preparaImpressaoIdentificacoesDebitoGrupos();
			if (getColecaoDeRegistros().size()>0){
				this.imprimirRelatorio();
			} else {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
	    } else if (selecionado.getName().equals(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO)) {
	    	this.preparaImpressaoAutorizacoesDebito();
			if (getColecaoDeRegistros().size()>0){
				this.imprimirRelatorio();
			} else {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
	    } else if (selecionado.getName().equals(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PF)){
        	preparaImpressaoCadastroClientesPF();
			if (getColecaoDeRegistros().size() > 0){
				this.imprimirRelatorioPF();
			}else {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
        }
		else if (selecionado.getName().equals(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PJ)){
        	preparaImpressaoCadastroClientesPJ();
			if (getColecaoDeRegistros().size() > 0){
				this.imprimirRelatorioPJ();
			}else {
				BBJPopupMensagem.exibirMensagem(this.getMensagem("MP004"));
			}
        }
	}

	/**
	 * Builds the full PJ report from the filtered list in colecaoDeRegistros. The popup is closed
	 * before the viewer is shown, and on an error the viewer is never created.
	 */
	private void imprimirRelatorioPJ() {
		JasperPrint impressao = null;
		try{
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PJ,
					getMapaSubRelatorio(),
					getListaPessoaJuridica());
		
			JasperViewer jrviewer = new JasperViewer(impressao,false);
			// The viewer icon is loaded from the classpath resource /images/BBRelatorio.gif.
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			doClose(null);
			jrviewer.setVisible(true);			
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}
	
	/**
	 * Reads colecaoDeRegistros, which preparaImpressaoCadastroClientesPJ filled with
	 * ComplementoPessoaJuridicaTO entries, through an unchecked raw-type assignment. Each
	 * decorator gets the total list size; three companies give three decorators, each with
	 * totalRegistros 3.
	 */
	private Collection<RelatorioCadastroPessoaDecoratorPJ> getListaPessoaJuridica(){
		Collection<RelatorioCadastroPessoaDecoratorPJ> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPJ>();
		ManterClienteForm form = (ManterClienteForm) getForm();
		Collection<ComplementoPessoaJuridicaTO> colecao = getColecaoDeRegistros();
		
		for (ComplementoPessoaJuridicaTO decorator : colecao) {
			colecaoDecorator.add(novoRelatorioCadastroPessoaDecoratorPJ(decorator,
					colecao.size()));
		}
		return colecaoDecorator;
	}
	
	/**
	 * Maps one company to a report row with document, address and contact sub-lists. The four text
	 * fields start as "" so a null attribute reaches the report as an empty string.
	 */
	private RelatorioCadastroPessoaDecoratorPJ novoRelatorioCadastroPessoaDecoratorPJ(
			ComplementoPessoaJuridicaTO to, int tamanho) {
		RelatorioCadastroPessoaDecoratorPJ retorno = new RelatorioCadastroPessoaDecoratorPJ();
		
		retorno.setRazaoSocial("");
		retorno.setSigla("");
		retorno.setNomeFantasia("");
		retorno.setObservacoes("");
		
		if(to.getTextoNome() != null){
			retorno.setRazaoSocial(to.getTextoNome());
		}
		if(to.getTextoNomePersonalizado() != null){
			retorno.setNomeFantasia(to.getTextoNomePersonalizado());
		}
		if(to.getTextoSiglaNome() != null){
			retorno.setSigla(to.getTextoSiglaNome());
		}
		if(to.getTextoObservacao() != null){
			retorno.setObservacoes(to.getTextoObservacao());
		}
		// A size of 0 leaves totalRegistros at the decorator's own default.
		if(tamanho != 0){
			retorno.setTotalRegistros(tamanho);
		}

		for (IdentificacaoTO documentosTO : to.getIdentificacaoTOs()) {
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			
			if(documentosTO.getTipoDocumentoTO() != null){
				subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao());
			}
			// Only document type code 2 passes through formatarCPFouCNPJ; a number under any other
			// type is copied as stored.
			if(documentosTO.getTextoIdentificacao() != null && 
					documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento() == 2){
				subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao()));
			} else {
				subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao());
			}
			// A document is listed only when both type and number are set. One without a
			// TipoDocumentoTO keeps a null type and is dropped.
			if(subDocumentos.getTipoDocumento() != null &&
					subDocumentos.getNumeroDocumento() != null){
				retorno.getListaDocumentos().add(subDocumentos);
			}
		}
		
		// Unlike documents, every address and every contact is added, even when all its fields
		// stayed null. The CEP is reformatted by UtilFormatadorDeCEP.
		for (LogradouroTO logradouroTO : to.getLogradouroTOs()) {
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			
			if(logradouroTO.getTextoLogradouro() != null){
				subEndereco.setEndereco(logradouroTO.getTextoLogradouro());
			}
			if(logradouroTO.getTextoBairro() != null){
				subEndereco.setBairro(logradouroTO.getTextoBairro());
			}
			if(logradouroTO.getTextoCidade() != null){
				subEndereco.setCidade(logradouroTO.getTextoCidade());
			}
			if(logradouroTO.getTextoCep() != null){
				subEndereco.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep()));
			}
			if(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null){
				subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
			}
			if(logradouroTO.getTipoLogradouroTO() != null){
				subEndereco.setTipo(logradouroTO.getTipoLogradouroTO().getTextoDescricao());
			}
			// The correspondence indicator reaches the report as its toString text.
			if(logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null){
				subEndereco.setEnderecoCorrespondencia(logradouroTO.getIndicadorLogradouroParaCorrespondencia().toString());
			}
			
			retorno.getListaEnderecos().add(subEndereco);
		}

		for (ContatoTO contatoTO : to.getContatoTOs()) {
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			
			if(contatoTO.getTipoContatoTO() != null){
				subContatos.setTipoContato(contatoTO.getTipoContatoTO().getTextoDescricao());
			}
			if(contatoTO.getTextoContato() != null){
				subContatos.setInformacoesContato(contatoTO.getTextoContato());
			}
			
			retorno.getListaContatos().add(subContatos);
		}
		
		return retorno;
	}
	
	
	/**
	 * Stores the access controller's convenente in the form and resets the decorator to page 0, so
	 * the listing starts from the first page. It then runs ListarIdentificadorClienteDebitoEGrupos
	 * and wraps each matching identifier in an IObjectImpressaoAutorizacaoDebito.
	 */
	private void preparaImpressaoIdentificacoesDebitoGrupos() {
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		ManterClienteForm form = getManterClienteForm();
		
		ConvenenteTO convenenteTO = acesso.getConvenenteTO();
		this.getManterClienteForm().setConvenenteTO(convenenteTO);
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		
		ListarIdentificadorClienteDebitoEGrupos action = getDBTActionFactory().novoListarIdentificadorClienteDebitoEGrupos();
		action.executar(form);
		
		Collection<IdentificadorClienteDebitoTO> colecao = form.getColecaoIdentificadorClienteDebitoDoConvenente();
		ArrayList<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);			
		
		for (IdentificadorClienteDebitoTO to : colecao) {
			// Keeps only identifiers whose convenio belongs to the convenente currently loaded in
			// the FramePrincipal singleton, compared with equals on the convenente code.
			if(to.getConvenioDebitoTO().getId().getCodigoPessoaConvenente().equals(FramePrincipal.getInstance().getConvenente().getCodigoPessoaConvenente())){
				IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
				obj.setIdentificadorClienteDebitoTO(to);
				lista.add(obj);
			}
		}
		setColecaoDeRegistros(lista);
	}
	
	/**
	 * Same setup as preparaImpressaoIdentificacoesDebitoGrupos, but it runs
	 * ListarAutorizacoesParaDebitoDoConvenente and applies no convenente filter to the results.
	 */
	private void preparaImpressaoAutorizacoesDebito() {
		PluginControladorDeAcesso acesso = getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso();
		ManterClienteForm form = getManterClienteForm();
		
		ConvenenteTO convenenteTO = acesso.getConvenenteTO();
		this.getManterClienteForm().setConvenenteTO(convenenteTO);
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		
		ListarAutorizacoesParaDebitoDoConvenente action = getDBTActionFactory().novoListarAutorizacoesParaDebitoDoConvenente();
		action.executar(getManterClienteForm());
		
		Collection<IdentificadorClienteDebitoTO> colecao = getManterClienteForm().getColecaoIdentificadorClienteDebitoDoConvenente();
		ArrayList<IObjectImpressaoAutorizacaoDebito> lista = new ArrayList<IObjectImpressaoAutorizacaoDebito>(1);			
		// The windowClosed listener checks this set to decide whether to mark the list as printed.
		// LinkedHashSet keeps the query order and collapses entries that are equal.
		getManterClienteForm().setConjuntoIdentificadorClienteDebito(new LinkedHashSet<IdentificadorClienteDebitoTO>(colecao));
		
		
		for (IdentificadorClienteDebitoTO to : colecao) {
			IObjectImpressaoAutorizacaoDebito obj = new IObjectImpressaoAutorizacaoDebito();
			obj.setIdentificadorClienteDebitoTO(to);
			lista.add(obj);
		}
		setColecaoDeRegistros(lista);
	}

	protected TOFactory getTOFactory(){
		return TOFactory.getInstancia();
	}
	
	/**
	 * Basic report: sorts by client name, resets to page 0 and runs the query action. The form's
	 * decorator collection is then used as is for the print.
	 */
	private void consultaClienteIdentificacoesDebito() {
		ConsultarClientesImprimirAction action = (getDBTActionFactory()).novoConsultarClientesImprimirAction();
		
		ManterClienteForm form = getManterClienteForm();
		form.setNomeColunaOrdenada("objPessoaTO.textoNome");
		
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		
		action.executar(form);
		
		setColecaoDeRegistros(form.getColecaoConvenentePessoaTODecorator());
	}
	
	/**
	 * Complete individual-client report. After the query, only the ComplementoPessoaFisicaTO
	 * entries whose codigoPessoa matches some ConvenentePessoaTO of the result are kept.
	 */
	private void preparaImpressaoCadastroClientesPF() {
		ConsultarClientesPFImprimirAction action = (getDBTActionFactory()).novoConsultarClientesPFImprimirAction();
		
		ManterClienteForm form = getManterClienteForm();
		form.setNomeColunaOrdenada("objPessoaTO.textoNome");
		
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		
		action.executar(form);
		
		Collection<ComplementoPessoaFisicaTO> retorno = new ArrayList<ComplementoPessoaFisicaTO>();
		
		for (ComplementoPessoaFisicaTO pessoaFisica : form.getComplementoPessoaFisicaTO()) {
			for (ConvenentePessoaTO convenente : form.getColecaoConvenentePessoaTOs()) {
				// The contains check stops repeats when several ConvenentePessoaTO share a code. A
				// person with code 10 against convenente codes 10, 10 and 20 is added once.
				if(convenente.getId().getCodigoPessoa() == pessoaFisica.getCodigoPessoa() &&
						!retorno.contains(pessoaFisica)){
					retorno.add(pessoaFisica);
				}
			}
		}
		
		// Written back to the form because getListaPessoaFisica reads the form's list, not
		// colecaoDeRegistros.
		form.setComplementoPessoaFisicaTO(retorno);
		
		setColecaoDeRegistros(retorno);
	}
	
	/**
	 * Fills the PF template with getMapaSubRelatorio and getListaPessoaFisica, closes the popup,
	 * then shows the viewer. Either exception shows an error message, and no viewer is built. No
	 * window listener is attached here, so closing this viewer changes nothing on the form.
	 */
	private void imprimirRelatorioPF() {
		JasperPrint impressao = null;
		try{
			impressao = UtilRelatorioJasper.imprimirRelatorio(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PF,
					getMapaSubRelatorio(),
					getListaPessoaFisica());
		
			JasperViewer jrviewer = new JasperViewer(impressao,false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
			doClose(null);
			jrviewer.setVisible(true);			
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		} catch (JRException e) {
			processarMensagemDeErro(this, e);
		}
	}

	/**
	 * Parameters for the two complete-cadastro templates: the current convenente's name, the
	 * support text, the totRegistros field and the documents subreport stream.
	 */
	private Map getMapaSubRelatorio(){
		Map mapa =  getColecaoFactory().novoHashMap();
		mapa.put("nomeDoConvenente", FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		mapa.put("telefonesOuvidoria", "Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) " +
				"e 0800-000-0002 (demais localidades) SAC: 0800000-0003 / Ouvidoria: 0800-000-0004");
		// Taken from the totRegistros field, not from the collection. Each row's count comes from
		// its decorator instead.
		mapa.put("totalRegistros",this.getTotRegistros());
		mapa.put("subRelatorio",UtilArquivo.getInputStream(Arquivo.JASPER_LISTA_DOCUMENTOS_PESSOA));
		return mapa;
	}
	
	/**
	 * Backs the totalRegistros parameter of getMapaSubRelatorio; only setTotRegistros changes it.
	 */
	private int totRegistros;
	
	public int getTotRegistros() {
		return totRegistros;
	}

	public void setTotRegistros(int totRegistros) {
		this.totRegistros = totRegistros;
	}

	/**
	 * Reads the form's PF list, which preparaImpressaoCadastroClientesPF replaced with the
	 * filtered one. Each row gets that list's size as its total.
	 */
	private Collection<RelatorioCadastroPessoaDecoratorPF> getListaPessoaFisica(){
		Collection<RelatorioCadastroPessoaDecoratorPF> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPF>();
		ManterClienteForm form = (ManterClienteForm) getForm();
		Collection<ComplementoPessoaFisicaTO> colecao = form.getComplementoPessoaFisicaTO();
		
		for (ComplementoPessoaFisicaTO decorator : colecao) {
			colecaoDecorator.add(novoRelatorioCadastroPessoaDecoratorPF(decorator,
					colecao.size()));
		}
		return colecaoDecorator;
	}
	
	/**
	 * PF counterpart of the PJ mapping. Text fields start as "", and sub-lists are built the same
	 * way except for the document type that gets formatted.
	 */
	private RelatorioCadastroPessoaDecoratorPF novoRelatorioCadastroPessoaDecoratorPF(
			ComplementoPessoaFisicaTO to, int tamanho) {
		RelatorioCadastroPessoaDecoratorPF retorno = new RelatorioCadastroPessoaDecoratorPF();
		
		retorno.setNumeroInscricao("");
		retorno.setNome("");
		retorno.setNacionalidade("");
		retorno.setNaturalidade("");
		retorno.setUf("");
		retorno.setSexo("");		
		retorno.setObservacoes("");		
		
		if(to.getTextoNome() != null){
			retorno.setNome(to.getTextoNome());
		}
		// Nationality is compared with "" rather than with null, so getNacionalidadeTO and its
		// description must both be present.
		if(!to.getNacionalidadeTO().getTextoDescricao().equals("")){
			retorno.setNacionalidade(to.getNacionalidadeTO().getTextoDescricao());
		}
		if(to.getTextoNaturalidade() != null){
			retorno.setNaturalidade(to.getTextoNaturalidade());
		}
		// UF is copied only when the UF object exists and its abbreviation is neither null nor
		// empty.
		if(to.getUnidadeFederativaBrasilTO() != null &&
				to.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null &&
				!to.getUnidadeFederativaBrasilTO().getTextoSiglaUf().equals("")){
			retorno.setUf(to.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
		}
		if(to.getTextoSexo() != null){
			retorno.setSexo(to.getTextoSexo().toString());
		}
		if(to.getTextoObservacao() != null){
			retorno.setObservacoes(to.getTextoObservacao());
		}
		if(tamanho != 0){
			retorno.setTotalRegistros(tamanho);
		}

		for (IdentificacaoTO documentosTO : to.getIdentificacaoTOs()) {
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			
			if(documentosTO.getTipoDocumentoTO() != null){
				subDocumentos.setTipoDocumento(documentosTO.getTipoDocumentoTO().getTextoDescricao());
			}
			if(documentosTO.getTextoIdentificacao() != null && 
					documentosTO.getTipoDocumentoTO().getCodigoTipoDocumento() == 1){
				subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO.getTextoIdentificacao()));
			} else {
				subDocumentos.setNumeroDocumento(documentosTO.getTextoIdentificacao());
			}
			if(subDocumentos.getTipoDocumento() != null &&
					subDocumentos.getNumeroDocumento() != null){
				retorno.getListaDocumentos().add(subDocumentos);
			}
		}
		
		for (LogradouroTO logradouroTO : to.getLogradouroTOs()) {
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			
			if(logradouroTO.getTextoLogradouro() != null){
				subEndereco.setEndereco(logradouroTO.getTextoLogradouro());
			}
			if(logradouroTO.getTextoBairro() != null){
				subEndereco.setBairro(logradouroTO.getTextoBairro());
			}
			if(logradouroTO.getTextoCidade() != null){
				subEndereco.setCidade(logradouroTO.getTextoCidade());
			}
			if(logradouroTO.getTextoCep() != null){
				subEndereco.setCep(UtilFormatadorDeCEP.formatar(logradouroTO.getTextoCep()));
			}
			if(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf() != null){
				subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
			}
			if(logradouroTO.getTipoLogradouroTO() != null){
				subEndereco.setTipo(logradouroTO.getTipoLogradouroTO().getTextoDescricao());
			}
			if(logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null){
				subEndereco.setEnderecoCorrespondencia(logradouroTO.getIndicadorLogradouroParaCorrespondencia().toString());
			}
			
			retorno.getListaEnderecos().add(subEndereco);
		}

		for (ContatoTO contatoTO : to.getContatoTOs()) {
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			
			if(contatoTO.getTipoContatoTO() != null){
				subContatos.setTipoContato(contatoTO.getTipoContatoTO().getTextoDescricao());
			}
			if(contatoTO.getTextoContato() != null){
				subContatos.setInformacoesContato(contatoTO.getTextoContato());
			}
			
			retorno.getListaContatos().add(subContatos);
		}
		
		return retorno;
	}
	
	/**
	 * PJ version of the PF filter: the result is stored with setComplementoPessoaJuridicaTO and in
	 * colecaoDeRegistros, which getListaPessoaJuridica reads.
	 */
	private void preparaImpressaoCadastroClientesPJ() {
		ConsultarClientesPJImprimirAction action = (getDBTActionFactory()).novoConsultarClientesPJImprimirAction();
		
		ManterClienteForm form = getManterClienteForm();
		form.setNomeColunaOrdenada("objPessoaTO.textoNome");
		
		this.getConvenentePessoaTODecorator().setPaginaAtual(0);
		form.setConvenentePessoaTODecorator(getConvenentePessoaTODecorator());
		
		action.executar(form);
		
		Collection<ComplementoPessoaJuridicaTO> retorno = new ArrayList<ComplementoPessoaJuridicaTO>();
		
		// The source list is read from getComplementoPessoaJuridicaTO2, while the filtered result
		// goes to setComplementoPessoaJuridicaTO. The match and the de-duplication work as in the
		// PF version.
		for (ComplementoPessoaJuridicaTO pessoaJuridica : form.getComplementoPessoaJuridicaTO2()) {
			for (ConvenentePessoaTO convenente : form.getColecaoConvenentePessoaTOs()) {
				if(convenente.getId().getCodigoPessoa() == pessoaJuridica.getCodigoPessoa() &&
						!retorno.contains(pessoaJuridica)){
					retorno.add(pessoaJuridica);
				}
			}
		}
		
		form.setComplementoPessoaJuridicaTO(retorno);
		
		setColecaoDeRegistros(retorno);
	}

	/**
	 * novoForm creates a ManterClienteForm, which is what makes this cast hold.
	 */
	private ManterClienteForm getManterClienteForm() {
		return (ManterClienteForm) getForm();
	}
	
	/**
	 * Shared printer for the basic and the three debit reports. The template is the selected
	 * radio's name, the parameters come from getMapaDeParametrosRelatorio and the data is
	 * colecaoDeRegistros.
	 */
	private void imprimirRelatorio() {
		BBJRadioButton radio = this.getRadioSelecionado();
		
		JasperPrint jasper = null;
		
		// If the fill fails, the error is reported and no viewer is built.
		try {
			jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(),
				this.getMapaDeParametrosRelatorio(),
				this.getColecaoDeRegistros());
		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
			return;
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
			return;
		} 
		
		// Reached only after a successful fill, so on an error the popup stays open.
		this.doClose(null);

		JasperViewer jrviewer = new JasperViewer(jasper,false);
		jrviewer.setIconImage(new ImageIcon(getClass().getResource("/images/BBRelatorio.gif")).getImage());
		jrviewer.setVisible(true);
		// The listener acts when the viewer window closes, after the popup is already gone.
		jrviewer.addWindowListener(impressaoAutorizacaoDebitoListenner());
	}
	
	/**
	 * Only windowClosed acts. When the form holds a non-empty conjuntoIdentificadorClienteDebito,
	 * it marks that list as printed and reports any BBException.
	 */
	private WindowListener impressaoAutorizacaoDebitoListenner() {
		return new WindowListener(){

			public void windowOpened(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowClosing(WindowEvent e) {
			}

			public void windowClosed(WindowEvent e) {
				// Only preparaImpressaoAutorizacoesDebito fills this set in this class. For the
				// other reports it holds whatever the form already had.
				if(getManterClienteForm().getConjuntoIdentificadorClienteDebito() != null && getManterClienteForm().getConjuntoIdentificadorClienteDebito().size() > 0){
					try {
						alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito();
					} catch (BBException bbException) {
						// Inside the anonymous class this is the listener, so get() supplies the
						// popup as the IFormulario that displays the error.
						processarMensagemDeErro(get(), bbException);
					}
				}
			}

			public void windowActivated(WindowEvent e) {
			}};
	}
	
	/**
	 * Lets the anonymous listener pass the enclosing popup where an IFormulario is expected.
	 */
	protected IFormulario get() {
		return (IFormulario) this;
	}

	/**
	 * Altera o estado da Impressao da Lista de Autorizacao de Debito para Impresso
	 * @throws BBException
	 */
	protected void alteraEstadoImpressaoDaListaDeAutorizacaoDeDebito() throws BBException {
		// A new action is created on each call and run on the shared form, which carries the set
		// of identifiers to mark.
		AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction action =
			new AlterarEstadoImpressaoDaListaAutorizacaoDeDebitoAction();
		action.executar(this.getForm());
	}

	/**
	 * Parameters for the templates used by imprimirRelatorio. totalRegistros is the size of the
	 * prepared collection.
	 */
	private Map getMapaDeParametrosRelatorio(){
		Map mapa =  getColecaoFactory().novoHashMap();
		mapa.put("telefonesOuvidoria",
				"Suporte Técnico: 0000-0001 (capitais e regiões metropolitanas) e 0800-000-0002 (demais localidades) SAC: 0800000-0003 / Ouvidoria: 0800-000-0004");
		mapa.put("nomeDoConvenente", 
				FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		mapa.put("totalRegistros",this.getColecaoDeRegistros().size());
		// The client debit identification subreport is loaded as a stream from a fixed classpath
		// path.
		mapa.put("imprimirClienteIdentificacaoDebito",
				UtilArquivo.getInputStream("/relatorios/sub_clienteIdentificacao_debito.jasper"));
		
		return mapa;
	}

	/**
	 * Walks the components of the panel given by bbradio.loadRadios() and returns the selected
	 * BBJRadioButton. If none is selected, it returns null; if several are, the last one found
	 * wins.
	 */
	protected BBJRadioButton getRadioSelecionado() {
		BBJRadioButton selecionado = null;
		
		JPanel painelRadios = this.bbradio.loadRadios();
		for (Component componente : painelRadios.getComponents()) {
			if (UtilObjeto.isObjetoDoTipo(componente, BBJRadioButton.class)) {
				BBJRadioButton radio = (BBJRadioButton) componente;
				if (radio.isSelected()) {
					selecionado = radio;
				}
			}
		}
		
		return selecionado;
	}

	protected BBJButton getBbjbFechar() {
		// Built lazily with the standard close action, whose hook is posExecucaoFecharAction.
		if (!isReferencia(this.bbjbFechar)) {
			FecharAction acao = getActionFactory().novoFecharAction();
			this.bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return this.bbjbFechar;
	}
	
	/**
	 * Hook of the Close button; it closes the popup with nothing printed.
	 */
	public void posExecucaoFecharAction(){
		this.ClosePopup();
	}

	/**
	 * Built once. The basic report is preselected, tooltips come from messages MH117 to MH122, and
	 * each name is the template constant that posExecucao matches.
	 */
	protected JPanel getPainelOpcoes() {
		if(this.painelOpcoes == null){
			this.painelOpcoes = getPainelFactory().novoJPainel();
			this.painelOpcoes.setOpaque(false);
			
			// LinkedHashMap keeps insertion order, so iterating it yields opc1 to opc6 in the
			// order added.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();		
			bbjrbDadosBasCli = new BBJRadioButton("Dados Básicos do Cadastro de Clientes", true);
			bbjrbDadosCompCliPF = new BBJRadioButton("Dados Completos do Cadastro de Clientes Pessoa Física", false);
			bbjrbDadosCompCliPJ = new BBJRadioButton("Dados Completos do Cadastro de Clientes Pessoa Jurídica", false);
			bbjrbIdentDebito = new BBJRadioButton("Identificaçoes para Débito", false);
			bbjrbIdentDebtGrupo = new BBJRadioButton("Identificaçoes para Débito e Grupos", false);
			bbjrbAutoriDebito = new BBJRadioButton("Autorizações para Débito", false);
			
			bbjrbDadosBasCli.setToolTipText(getMensagem("MH117"));
			bbjrbDadosCompCliPF.setToolTipText(getMensagem("MH118"));
			bbjrbDadosCompCliPJ.setToolTipText(getMensagem("MH119"));
			bbjrbIdentDebito.setToolTipText(getMensagem("MH120"));
			bbjrbIdentDebtGrupo.setToolTipText(getMensagem("MH121"));
			bbjrbAutoriDebito.setToolTipText(getMensagem("MH122"));
			
			bbjrbDadosCompCliPF.setName(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PF);			
			bbjrbDadosCompCliPJ.setName(Arquivo.JASPER_CADASTRO_CLIENTES_COMPLETO_PJ);
			bbjrbDadosBasCli.setName(Arquivo.JASPER_CADASTRO_CLIENTES_BASICO);
			bbjrbIdentDebito.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO);
			bbjrbIdentDebtGrupo.setName(Arquivo.JASPER_IDENTIFICACOES_DEBITO_GRUPOS);
			bbjrbAutoriDebito.setName(Arquivo.JASPER_CLIENTE_AUTORIZACOES_DEBITO);
			
			opcradio.put("opc1", bbjrbDadosBasCli);
			opcradio.put("opc2", bbjrbDadosCompCliPF);
			opcradio.put("opc3", bbjrbDadosCompCliPJ);
			opcradio.put("opc4", bbjrbIdentDebito);
			opcradio.put("opc5", bbjrbIdentDebtGrupo);
			opcradio.put("opc6", bbjrbAutoriDebito);
			
			bbradio = new BBJRadioButtonLabel("", 0, opcradio, 20, 1);
			this.painelOpcoes.add(bbradio);
		}
		
		return this.painelOpcoes;
	}
	
	@Override
	protected PluginFormAbstrato novoForm() {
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

	public void setConvenentePessoaTODecorator(ConvenentePessoaTODecorator convenentePessoaTODecorator) {
		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}

	/**
	 * Falls back to the context's "to" entry while the field is unset. Every preparation method
	 * calls setPaginaAtual on the result, so the context must hold a ConvenentePessoaTODecorator
	 * under "to" before printing.
	 */
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		if (!isReferencia(this.convenentePessoaTODecorator)) {
			this.convenentePessoaTODecorator =  (ConvenentePessoaTODecorator) getContext().get("to");
		}
		return convenentePessoaTODecorator;
	}
}
