/*
 * Shows a popup where the user picks one of five person-registry reports, then fills a
 * JasperReports report and opens it in a viewer. doShow binds a ListarCadastroPessoaForm and
 * builds panels that are created lazily. The Confirm button is bound to the factory's print
 * action, and three hooks share that action's name. The pre hook records the chosen option on the
 * form and swaps the options panel for a progress bar, the pos hook builds the data source and
 * report, and the final hook restores the panels. The selected radio's name is a report path, and
 * every branch is chosen by comparing it.
 */
package br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ListarCadastroPessoaForm;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaFisicaTO;
import br.com.bb.plugins.gac.negocio.to.ComplementoPessoaJuridicaTO;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.LogradouroTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.PessoaTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPF;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioCadastroPessoaDecoratorPJ;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubContatosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubDocumentosPessoaDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.RelatorioSubEnderecosPessoaDecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.cdbb.util.Utilitarios;
import br.com.bb.plugins.gac.util.constante.Arquivo;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCEP;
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
 * Each getter below builds its component on the first call and reuses it afterwards, so the
 * popup's state lives in these fields.
 */
public class ViewVisualizaRelariosCadastro extends BBJFormPopup {
	private JPanel panelPrincipal = null;
	private JPanel painelOpcoes = null;
	private JPanel painelBotoes = null;
	private JPanel painelBarra = null;
	private BBJButton bbjbConfirmar = null;
	private BBJButton bbjbFechar = null;
	private BBJRadioButtonLabel bbradio = null;
	/**
	 * These two radios and the next two are package-private, unlike the other radios. All five are
	 * created only inside getPainelOpcoes, so they are null until it runs.
	 */
	BBJRadioButton bbjrbDadosBasCli = null;
	BBJRadioButton bbjrbDadosBasCliPJ = null;
	BBJRadioButton bbjrbDadosCompCli = null;
	BBJRadioButton bbjrbDadosCompCliPJ = null;
	private BBJRadioButton bbjrbDadosBasTodos = null;
	/**
	 * Written only through setColecaoDeRegistros, which formats document numbers first.
	 * getMapaDeParametrosRelatorio reads its size, so it must be set before a basic report is
	 * printed.
	 */
	private Collection colecaoDeRegistros;
	/**
	 * Filled from the context key "to" the first time it is read without a value.
	 */
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	/**
	 * The map handed to doShow. getContext replaces it with a fresh HashMap whenever
	 * UtilObjeto.isReferencia does not accept it.
	 */
	private Map context;
	/**
	 * Created in the constructor rather than lazily, because getPainelBarra adds it and both print
	 * hooks start or stop its animation.
	 */
	private BBJProgressAnimate bBJProgressAnimate = null;
	/**
	 * Written only by setTotRegistros. getMapaSubRelatorio passes it as totalRegistros, so
	 * complete reports receive 0 unless a caller sets it.
	 */
	private int totRegistros;

	/**
	 * Opens as a 580 by 280 popup owned by the given frame. The content panels are built on
	 * doShow, not here.
	 */
	public ViewVisualizaRelariosCadastro(Frame owner)
			throws HeadlessException {
		super(owner, "BB GestãoMax",
				"Visualizar Relatórios", new Dimension(580, 280));
		
		bBJProgressAnimate = new BBJProgressAnimate();
	}

	/**
	 * The form comes from the context key "FORM". A maintain-type form is replaced by a new list
	 * form from novoForm, the only type the print action and the hooks below read; any other type
	 * leaves the form from novoForm in place.
	 */
	@Override
	public void doShow(Map context) {
		setContext(context);

		Object objForm = getContext().get("FORM");
		if (objForm instanceof ListarCadastroPessoaForm) {
			setForm((ListarCadastroPessoaForm) objForm);
		} else if (objForm instanceof ManterCadastroPessoaForm) {
			setForm(novoForm());

		}
		// The options panel is made visible again because preExecucaoImprimirCadastroPessoaAction
		// hides it while a print runs.
		initComponents();
		getBbjbConfirmar().requestFocus();
		getPainelOpcoes().setVisible(true);
		this.setVisible(true);

	}

	public void setContext(Map context) {
		this.context = context;
	}

	public Map getContext() {
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}

		return context;
	}

	@Override
	public void doClose(Map context) {
		// Clearing the Confirm button makes getBbjbConfirmar build a new one, bound to a fresh
		// print action, if the popup is shown again. Each print method calls this with null, and
		// the argument is not read.
		bbjbConfirmar = null;
		this.ClosePopup();
	}

	/**
	 * Adds the main panel, with the progress bar on top and the options in the centre. The buttons
	 * are supplied separately through getBarraBotoes.
	 */
	private void initComponents() {
		getContentPanel().add(getPanelPrincipal());

	}

	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = getPainelFactory().novoJPainel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPainelBarra(), BorderLayout.NORTH);
			panelPrincipal.add(getPainelOpcoes(), BorderLayout.CENTER);

		}
		return panelPrincipal;
	}

	

	/**
	 * Starts hidden with a height of 35 pixels. The pre-print hook shows it and the final hook
	 * hides it, each paired with the opposite change to the options panel, so only one of the two
	 * is visible at a time.
	 */
	public JPanel getPainelBarra() {
		if (painelBarra == null) {

			painelBarra = getPainelFactory().novoJPainel();
			painelBarra.setVisible(false);
			painelBarra.setPreferredSize(new Dimension(0, 35));
			painelBarra.setLayout(new BorderLayout());
			painelBarra.setOpaque(false);
			painelBarra.add(new BBJLabel("Aguarde o Processamento..."),
					BorderLayout.NORTH);
			painelBarra.add(bBJProgressAnimate, BorderLayout.CENTER);
		}

		return painelBarra;
	}

	private JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		return painelBotoes;
	}

	private Collection<BBJButton> getBotoes() {
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());
		return lista;
	}

	/**
	 * Built once, carrying the factory's print action whose name the three hooks below share.
	 */
	protected BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			bbjbConfirmar = getBotaoFactory().novoConfirmar(
					getActionFactory().novoImprimirCadastroPessoaAction());
		}

		return bbjbConfirmar;
	}

	/**
	 * Reads the selection before hiding the options, then passes the radio and the raw context
	 * form on. It expects a selected radio, since definaOpcaoDeImpressao calls getName on it, and
	 * getRadioSelecionado returns null when none is selected.
	 */
	public void preExecucaoImprimirCadastroPessoaAction() {
		
		BBJRadioButton radio = getRadioSelecionado();
		Object objForm = getContext().get("FORM");
		definaOpcaoDeImpressao(radio, objForm);
		getPainelOpcoes().setVisible(false);
		bBJProgressAnimate.iniciarAnimacao();
		getPainelBarra().setVisible(true);
		
	}

	/**
	 * Maps the selected report path to the list form's report option: basic all 1, basic PF 2,
	 * basic PJ 3, complete PF 4, complete PJ 5. The first branch matches the complete PF path only
	 * when the context holds a maintain form, and it gives 4 just as the later branch does. Names
	 * are compared with literal paths while getPainelOpcoes sets them from Arquivo constants, so
	 * both must spell the same path.
	 */
	protected void definaOpcaoDeImpressao(BBJRadioButton radio, Object objForm) {
		// Runs after the listener has handed the popup's form to the action, so it must not bind
		// another form; a ManterCadastroPessoaForm was already replaced by a list form in doShow.
		if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoas_completo.jasper")
				&& objForm instanceof ManterCadastroPessoaForm) {
			((ListarCadastroPessoaForm) getForm()).setOpcaoRelatorio(4);

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper")) {

			// For the all-persons option, a list form found in the context is bound again before
			// its option is set. With a maintain form, the list form created in doShow is kept.
			if (objForm instanceof ListarCadastroPessoaForm) {
				setForm((ListarCadastroPessoaForm) objForm);
			}

			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(1);

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_pf.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(2);
		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_pj.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(3);
		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoas_completo.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(4);
		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoas_completo_PJ.jasper")) {
			ListarCadastroPessoaForm listarCadastroPessoaForm = (ListarCadastroPessoaForm) getForm();
			listarCadastroPessoaForm.setOpcaoRelatorio(5);
		}
	}

	/**
	 * Reverses the pre hook: the options come back, the animation stops and the bar is hidden, so
	 * the user can choose again.
	 */
	public void posExecucaoFinalImprimirCadastroPessoaAction(){
		getPainelOpcoes().setVisible(true);
		bBJProgressAnimate.pararAnimacao();
		getPainelBarra().setVisible(false);
		
	}
	
	/**
	 * Dispatches on the same radio paths. Complete reports are checked with decorator lists built
	 * from the form's complement TOs. Basic reports first store the form's PessoaTODecorator
	 * collection. An empty source shows message MP004 instead of opening a viewer. Example:
	 * complete PF with three complement TOs builds three decorators for the size check, and
	 * imprimirRelatorioPF then builds them again for the report.
	 */
	public void posExecucaoImprimirCadastroPessoaAction() {
		
		BBJRadioButton radio = getRadioSelecionado();

		if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoas_completo.jasper")) {

			if (getListaPessoaFisica().size() > 0) {
				imprimirRelatorioPF();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

			}

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoas_completo_PJ.jasper")) {

			if (getListaPessoaJuridica().size() > 0) {
				imprimirRelatorioPJ();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

			}

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_todos.jasper")) {

			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();

			// Storing through the setter formats CPF/CNPJ numbers in place. It must come before
			// the size check and before getMapaDeParametrosRelatorio, which both read the stored
			// collection.
			setColecaoDeRegistros(form.getColecaoPessoaTODecorator());

			if (getColecaoDeRegistros().size() > 0) {
				imprimirRelatorioBasico();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

			}

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_pf.jasper")) {

			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();

			// Same storing step as for all persons; this option fills the report from
			// imprimirRelatorioBasicoPF.
			setColecaoDeRegistros(form.getColecaoPessoaTODecorator());

			if (getColecaoDeRegistros().size() > 0) {
				imprimirRelatorioBasicoPF();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

			}

		} else if (radio.getName().equals(
				"/relatorios/relatorio_cadastro_pessoa_basico_pj.jasper")) {

			ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();

			// Same storing step again; this option fills the report from
			// imprimirRelatorioBasicoPJ.
			setColecaoDeRegistros(form.getColecaoPessoaTODecorator());

			if (getColecaoDeRegistros().size() > 0) {
				imprimirRelatorioBasicoPJ();
			} else {
				BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));

			}

		}

	}

	/**
	 * Fills the PJ basic report from the stored collection and the shared parameter map. The
	 * viewer is created with exit-on-close false, so closing it leaves the application running.
	 * The popup is closed before the viewer appears. On a BBException or JRException the popup
	 * stays open and the error goes to processarMensagemDeErro.
	 */
	private void imprimirRelatorioBasicoPJ() {

		JasperPrint impressao = null;
		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_CADASTRO_PESSOA_BASICO_PJ,
					getMapaDeParametrosRelatorio(),
					getColecaoDeRegistros());

			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			this.doClose(null);
			jrviewer.setVisible(true);
		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
		}

	}

	/**
	 * Same flow as imprimirRelatorioBasicoPJ, filling the report at JASPER_CADASTRO_PESSOA_BASICO.
	 */
	private void imprimirRelatorioBasicoPF() {

		JasperPrint impressao = null;
		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_CADASTRO_PESSOA_BASICO,
					getMapaDeParametrosRelatorio(),
					getColecaoDeRegistros());

			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			this.doClose(null);
			jrviewer.setVisible(true);
		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
		}

	}

	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	/**
	 * Fills the complete PF report from a freshly built decorator list and the getMapaSubRelatorio
	 * parameters, which carry the documents sub-report. Errors leave the popup open, as in the
	 * basic reports.
	 */
	private void imprimirRelatorioPF() {
		JasperPrint impressao = null;
		try {
			
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO,
					getMapaSubRelatorio(), getListaPessoaFisica());

			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			this.doClose(null);
			jrviewer.setVisible(true);
		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
		}
	}

	/**
	 * PJ counterpart of imprimirRelatorioPF, using the complete PJ file and the PJ decorator list.
	 */
	private void imprimirRelatorioPJ() {
		JasperPrint impressao = null;
		try {
			impressao = UtilRelatorioJasper.imprimirRelatorio(
					Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO_PJ,
					getMapaSubRelatorio(), getListaPessoaJuridica());

			JasperViewer jrviewer = new JasperViewer(impressao, false);
			jrviewer.setIconImage(new ImageIcon(getClass().getResource(
					"/images/BBRelatorio.gif")).getImage());
			this.doClose(null);
			jrviewer.setVisible(true);

		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
		}
	}

	/**
	 * Turns each complement TO of the bound list form into one report decorator. The collection
	 * size is passed along so each row carries the total. An empty form collection yields an empty
	 * list, which the pos hook treats as no data.
	 */
	private Collection<RelatorioCadastroPessoaDecoratorPF> getListaPessoaFisica() {

		RelatorioCadastroPessoaDecoratorPF decorator;

		Collection<RelatorioCadastroPessoaDecoratorPF> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPF>();

		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
		Collection<ComplementoPessoaFisicaTO> colecao = form
				.getComplementoPessoaFisicaTO();

		for (ComplementoPessoaFisicaTO to : colecao) {

			decorator = this.novoRelatorioCadastroPessoaDecoratorPF(to, colecao
					.size());
			colecaoDecorator.add(decorator);
		}
		return colecaoDecorator;

	}

	private Collection<RelatorioCadastroPessoaDecoratorPJ> getListaPessoaJuridica() {

		RelatorioCadastroPessoaDecoratorPJ decorator;

		Collection<RelatorioCadastroPessoaDecoratorPJ> colecaoDecorator = new ArrayList<RelatorioCadastroPessoaDecoratorPJ>();

		ListarCadastroPessoaForm form = (ListarCadastroPessoaForm) getForm();
		Collection<ComplementoPessoaJuridicaTO> colecao = form
				.getComplementoPessoaJuridicaTO();

		for (ComplementoPessoaJuridicaTO to : colecao) {

			decorator = this.novoRelatorioCadastroPessoaDecoratorPJ(to, colecao
					.size());
			colecaoDecorator.add(decorator);
		}
		return colecaoDecorator;

	}

	/**
	 * Builds one PF report row. Text fields start empty, so a missing value prints as blank.
	 * Nationality and state replace the default only when their description or abbreviation is
	 * non-empty; the other fields replace it whenever they are non-null.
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
		if (to.getTextoNome() != null) {
			retorno.setNome(to.getTextoNome());
		}

		if (to.getNacionalidadeTO() != null
				&& !to.getNacionalidadeTO().getTextoDescricao().equals("")) {
			retorno.setNacionalidade(to.getNacionalidadeTO()
					.getTextoDescricao());
		}
		if (to.getTextoNaturalidade() != null) {
			retorno.setNaturalidade(to.getTextoNaturalidade());
		}
		if (to.getUnidadeFederativaBrasilTO() != null
				&& !to.getUnidadeFederativaBrasilTO().getTextoSiglaUf().equals(
						"")) {
			retorno.setUf(to.getUnidadeFederativaBrasilTO().getTextoSiglaUf());
		}
		if (to.getTextoSexo() != null) {
			retorno.setSexo(to.getTextoSexo().toString());
		}
		if (to.getTextoObservacao() != null) {
			retorno.setObservacoes(to.getTextoObservacao());
		}

		// tamanho is the size of the collection being iterated, so it is at least 1 here; the
		// check skips the setter only for a zero count.
		if (tamanho != 0) {
			retorno.setTotalRegistros(tamanho);
		}
		// A document keeps its type description only when its identifier's type code is below 10.
		// Its number goes through formatarCPFouCNPJ when the document type code is 1; otherwise it
		// is copied under the same below-10 rule. Example: a type 1 document whose identifier code
		// is 12 gets a formatted number but no type, so it is dropped below.
		for (IdentificacaoTO documentosTO : to.getIdentificacaoTOs()) {
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null
					&& documentosTO.getIdentificadorTO().getTipoDocumentoTO()
							.getCodigoTipoDocumento() < 10) {
				subDocumentos.setTipoDocumento(documentosTO
						.getTipoDocumentoTO().getTextoDescricao());
			}
			if (documentosTO.getTextoIdentificacao() != null
					&& documentosTO.getTipoDocumentoTO()
							.getCodigoTipoDocumento() == 1) {

				subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO
						.getTextoIdentificacao()));
			} else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null
					&& documentosTO.getIdentificadorTO().getTipoDocumentoTO()
							.getCodigoTipoDocumento() < 10) {
				subDocumentos.setNumeroDocumento(documentosTO
						.getTextoIdentificacao());
			}
			// Só inclui documentos com tipo e número preenchidos
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null) {
				retorno.getListaDocumentos().add(subDocumentos);
			}
		}

		// Every address is added, even with all fields unset. The CEP is formatted with
		// UtilFormatadorDeCEP, and the correspondence flag is stored as its toString text.
		for (LogradouroTO logradouroTO : to.getLogradouroTOs()) {
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			if (logradouroTO.getTextoLogradouro() != null) {
				subEndereco.setEndereco(logradouroTO.getTextoLogradouro());
			}
			if (logradouroTO.getTextoBairro() != null) {
				subEndereco.setBairro(logradouroTO.getTextoBairro());
			}
			if (logradouroTO.getTextoCidade() != null) {
				subEndereco.setCidade(logradouroTO.getTextoCidade());
			}
			if (logradouroTO.getTextoCep() != null) {
				subEndereco
						.setCep(UtilFormatadorDeCEP.formatar(logradouroTO
								.getTextoCep()));
			}
			if (logradouroTO.getUnidadeFederativaBrasilTO()
					.getTextoSiglaUf() != null) {

				subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO()
						.getTextoSiglaUf());
			}
			if (logradouroTO.getTipoLogradouroTO() != null) {
				subEndereco.setTipo(logradouroTO.getTipoLogradouroTO()
						.getTextoDescricao());
			}
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null) {
				subEndereco.setEnderecoCorrespondencia(logradouroTO
						.getIndicadorLogradouroParaCorrespondencia()
						.toString());
			}
			retorno.getListaEnderecos().add(subEndereco);
		}
		// Every contact is added; its type and text are copied only when present.
		for (ContatoTO contatoTO : to.getContatoTOs()) {
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			if (contatoTO.getTipoContatoTO() != null) {
				subContatos.setTipoContato(contatoTO.getTipoContatoTO()
						.getTextoDescricao());
			}
			if (contatoTO.getTextoContato() != null) {
				subContatos.setInformacoesContato(contatoTO.getTextoContato());
			}
			retorno.getListaContatos().add(subContatos);
		}

		return retorno;
	}

	/**
	 * PJ row builder: getTextoNome fills razaoSocial, getTextoNomePersonalizado fills nomeFantasia
	 * and getTextoSiglaNome fills sigla. Each is left empty when its source is null.
	 */
	private RelatorioCadastroPessoaDecoratorPJ novoRelatorioCadastroPessoaDecoratorPJ(
			ComplementoPessoaJuridicaTO to, int tamanho) {
		RelatorioCadastroPessoaDecoratorPJ retorno = new RelatorioCadastroPessoaDecoratorPJ();

		retorno.setRazaoSocial("");
		retorno.setSigla("");
		retorno.setNomeFantasia("");
		retorno.setObservacoes("");

		if (to.getTextoNome() != null) {
			retorno.setRazaoSocial(to.getTextoNome());
		}
		if (to.getTextoNomePersonalizado() != null) {
			retorno.setNomeFantasia(to.getTextoNomePersonalizado());
		}
		if (to.getTextoSiglaNome() != null) {
			retorno.setSigla(to.getTextoSiglaNome());
		}

		if (to.getTextoObservacao() != null) {
			retorno.setObservacoes(to.getTextoObservacao());
		}

		if (tamanho != 0) {
			retorno.setTotalRegistros(tamanho);
		}

		// Same document rules as the PF builder, except that the number is formatted for document
		// type code 2 instead of 1.
		for (IdentificacaoTO documentosTO : to.getIdentificacaoTOs()) {
			RelatorioSubDocumentosPessoaDecorator subDocumentos = new RelatorioSubDocumentosPessoaDecorator();
			if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null
					&& documentosTO.getIdentificadorTO().getTipoDocumentoTO()
							.getCodigoTipoDocumento() < 10) {
				subDocumentos.setTipoDocumento(documentosTO
						.getTipoDocumentoTO().getTextoDescricao());
			}
			if (documentosTO.getTextoIdentificacao() != null
					&& documentosTO.getTipoDocumentoTO()
							.getCodigoTipoDocumento() == 2) {

				subDocumentos.setNumeroDocumento(Utilitarios.formatarCPFouCNPJ(documentosTO
						.getTextoIdentificacao()));
			} else if (documentosTO.getTipoDocumentoTO().getTextoDescricao() != null
					&& documentosTO.getIdentificadorTO().getTipoDocumentoTO()
							.getCodigoTipoDocumento() < 10) {
				subDocumentos.setNumeroDocumento(documentosTO
						.getTextoIdentificacao());
			}
			// Só inclui documentos com tipo e número preenchidos
			if (subDocumentos.getTipoDocumento() != null && subDocumentos.getNumeroDocumento() != null) {
				retorno.getListaDocumentos().add(subDocumentos);
			}
		}

		// Addresses and contacts follow the same rules as in the PF builder.
		for (LogradouroTO logradouroTO : to.getLogradouroTOs()) {
			RelatorioSubEnderecosPessoaDecorator subEndereco = new RelatorioSubEnderecosPessoaDecorator();
			if (logradouroTO.getTextoLogradouro() != null) {
				subEndereco.setEndereco(logradouroTO.getTextoLogradouro());
			}
			if (logradouroTO.getTextoBairro() != null) {
				subEndereco.setBairro(logradouroTO.getTextoBairro());
			}
			if (logradouroTO.getTextoCidade() != null) {
				subEndereco.setCidade(logradouroTO.getTextoCidade());
			}
			if (logradouroTO.getTextoCep() != null) {
				subEndereco
						.setCep(UtilFormatadorDeCEP.formatar(logradouroTO
								.getTextoCep()));
			}
			if (logradouroTO.getUnidadeFederativaBrasilTO()
					.getTextoSiglaUf() != null) {

				subEndereco.setUf(logradouroTO.getUnidadeFederativaBrasilTO()
						.getTextoSiglaUf());
			}
			if (logradouroTO.getTipoLogradouroTO() != null) {
				subEndereco.setTipo(logradouroTO.getTipoLogradouroTO()
						.getTextoDescricao());
			}
			if (logradouroTO.getIndicadorLogradouroParaCorrespondencia() != null) {
				subEndereco.setEnderecoCorrespondencia(logradouroTO
						.getIndicadorLogradouroParaCorrespondencia()
						.toString());
			}
			retorno.getListaEnderecos().add(subEndereco);
		}
		for (ContatoTO contatoTO : to.getContatoTOs()) {
			RelatorioSubContatosPessoaDecorator subContatos = new RelatorioSubContatosPessoaDecorator();
			if (contatoTO.getTipoContatoTO() != null) {
				subContatos.setTipoContato(contatoTO.getTipoContatoTO()
						.getTextoDescricao());
			}
			if (contatoTO.getTextoContato() != null) {
				subContatos.setInformacoesContato(contatoTO.getTextoContato());
			}
			retorno.getListaContatos().add(subContatos);
		}

		return retorno;
	}

	/**
	 * Parameters for the complete reports: the totalRegistros field, and an input stream opened
	 * from JASPER_LISTA_DOCUMENTOS_PESSOA under the key subRelatorio.
	 */
	private Map getMapaSubRelatorio() {
		Map mapa = getColecaoFactory().novoHashMap();
		mapa.put("totalRegistros", getTotRegistros());
		mapa.put("subRelatorio", UtilArquivo
				.getInputStream(Arquivo.JASPER_LISTA_DOCUMENTOS_PESSOA));

		return mapa;
	}

	/**
	 * Fills the report named by the selected radio, which in this branch is the all-persons path.
	 * Unlike the other print methods, it closes the popup only after filling succeeds. It returns
	 * early on errors, so no viewer is built from a null print.
	 */
	private void imprimirRelatorioBasico() {
		BBJRadioButton radio = getRadioSelecionado();

		JasperPrint jasper = null;
		try {
			jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(),
					getMapaDeParametrosRelatorio(), getColecaoDeRegistros());

		} catch (BBException e) {
			this.processarMensagemDeErro(this, e);
			return;
		} catch (JRException e) {
			this.processarMensagemDeErro(this, e);
			return;
		}
		this.doClose(null);
		JasperViewer jrviewer = new JasperViewer(jasper, false);
		jrviewer.setIconImage(new ImageIcon(getClass().getResource(
				"/images/BBRelatorio.gif")).getImage());
		jrviewer.setVisible(true);

	}

	/**
	 * Shared parameters for the basic reports: a fixed text under telefonesOuvidoria, the stored
	 * collection's size as totalRegistros, and an input stream for the debit identification
	 * sub-report. Reading the size requires setColecaoDeRegistros to have run.
	 */
	private Map getMapaDeParametrosRelatorio() {

		Map mapa = getColecaoFactory().novoHashMap();

		mapa.put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) SAC: 0800000-0001 / Ouvidoria: 0800-000-0002");

		mapa.put("totalRegistros", getColecaoDeRegistros().size());

		mapa.put("imprimirClienteIdentificacaoDebito", UtilArquivo
				.getInputStream("\\relatorios\\sub_clienteIdentificacao_debito.jasper"));

		return mapa;
	}

	/**
	 * Scans the components of the panel returned by bbradio.loadRadios and returns the last
	 * selected BBJRadioButton, or null if none is selected. bbradio exists only after
	 * getPainelOpcoes has run, which doShow does through initComponents.
	 */
	protected BBJRadioButton getRadioSelecionado() {

		BBJRadioButton selecionado = null;

		JPanel painelRadios = bbradio.loadRadios();
		Component[] components = painelRadios.getComponents();

		for (Component c : components) {

			if (UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class)) {
				BBJRadioButton radio = ((BBJRadioButton) c);
				if (radio.isSelected()) {
					selecionado = radio;
				}
			}
		}

		return selecionado;
	}

	/**
	 * Built once with the factory's close action; posExecucaoFecharAction, named after it, closes
	 * the popup.
	 */
	protected BBJButton getBbjbFechar() {
		if (!isReferencia(bbjbFechar)) {
			FecharAction acao = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}

	@Override
	public void posExecucaoFecharAction() {
		this.ClosePopup();
	}

	/**
	 * Creates the five radios, names each with its report path, and keeps them in a LinkedHashMap
	 * so BBJRadioButtonLabel receives them in the order opc1 to opc5. It also assigns bbradio,
	 * which getRadioSelecionado needs. The names are what every print branch compares, so changing
	 * a path here changes which branch runs.
	 */
	protected JPanel getPainelOpcoes() {
		if (painelOpcoes == null) {
			painelOpcoes = getPainelFactory().novoJPainel();
			painelOpcoes.setOpaque(false);
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			bbjrbDadosBasTodos = new BBJRadioButton("Dados Básicos do Cadastro - Todos",
					true);
			bbjrbDadosBasCli = new BBJRadioButton("Dados Básicos do Cadastro – Pessoa Física",
					true);
			bbjrbDadosBasCliPJ = new BBJRadioButton(
					"Dados Básicos do Cadastro – Pessoa Jurídica", true);
			bbjrbDadosCompCli = new BBJRadioButton("Dados Completos do Cadastro – Pessoa Física",
					false);
			bbjrbDadosCompCliPJ = new BBJRadioButton(
					"Dados Completos do Cadastro – Pessoa Jurídica", false);


			bbjrbDadosBasTodos.setToolTipText(getMensagem("MH029"));
			bbjrbDadosBasTodos
					.setName(Arquivo.JASPER_CADASTRO_PESSOA_BASICO_TODOS);
			bbjrbDadosBasCli.setName(Arquivo.JASPER_CADASTRO_PESSOA_BASICO_PF);
			bbjrbDadosBasCliPJ.setName(Arquivo.JASPER_CADASTRO_PESSOA_BASICO_PJ);
			bbjrbDadosCompCli.setName(Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO);
			bbjrbDadosCompCliPJ.setName(Arquivo.JASPER_CADASTRO_PESSOA_COMPLETO_PJ);

			opcradio.put("opc1", bbjrbDadosBasTodos);
			opcradio.put("opc2", bbjrbDadosBasCli);
			opcradio.put("opc3", bbjrbDadosBasCliPJ);
			opcradio.put("opc4", bbjrbDadosCompCli);
			opcradio.put("opc5", bbjrbDadosCompCliPJ);

			bbradio = new BBJRadioButtonLabel("", 0,
					opcradio, 20, 1);

			painelOpcoes.add(bbradio);

		}

		return painelOpcoes;
	}

	/**
	 * Returns a list form, the type that every cast in this class expects.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {

		return getFormFactory().novoListarCadastroPessoaForm();
	}

	@Override
	public JPanel getBarraBotoes() {

		return getPainelBotoes();
	}

	public Collection getColecaoDeRegistros() {

		return colecaoDeRegistros;
	}

	/**
	 * For each person, scans its identifications for a non-empty number whose identifier type code
	 * is 1 or 2. Each match writes the formatted number into the person's main IdentificacaoTO, so
	 * when several match, the last one wins. The decorators are changed in place, and the given
	 * collection itself is stored.
	 */
	public void setColecaoDeRegistros(
			Collection<PessoaTODecorator> colecaoDeRegistros) {

		for (PessoaTODecorator pessoaTODecorator : colecaoDeRegistros) {

			for (IdentificacaoTO documentosTO : pessoaTODecorator
					.getIdentificacaoTOs()) {
				if (!"".equals(documentosTO.getTextoIdentificacao())
						&& (documentosTO.getIdentificadorTO()
								.getTipoDocumentoTO()
								.getCodigoTipoDocumento() == 1 || documentosTO
								.getIdentificadorTO().getTipoDocumentoTO()
								.getCodigoTipoDocumento() == 2)) {
					pessoaTODecorator.getIdentificacaoTO()
							.setTextoIdentificacao(
									Utilitarios.formatarCPFouCNPJ(documentosTO
											.getTextoIdentificacao()));

				}
			}
		}
		this.colecaoDeRegistros = colecaoDeRegistros;
	}

	public void setConvenentePessoaTODecorator(
			ConvenentePessoaTODecorator convenentePessoaTODecorator) {

		this.convenentePessoaTODecorator = convenentePessoaTODecorator;
	}

	/**
	 * Reads the context key "to" only when no decorator is held, so a value already set through
	 * the setter takes precedence.
	 */
	public ConvenentePessoaTODecorator getConvenentePessoaTODecorator() {
		if (!isReferencia(convenentePessoaTODecorator)) {
			convenentePessoaTODecorator = (ConvenentePessoaTODecorator) getContext()
					.get("to");

		}
		return convenentePessoaTODecorator;
	}

	public int getTotRegistros() {
		return totRegistros;
	}

	public void setTotRegistros(int totRegistros) {
		this.totRegistros = totRegistros;
	}


}
