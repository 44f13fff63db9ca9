/*
 * A Swing popup lets the user pick one of four report layouts by radio button and shows the
 * receipts held by the form in a JasperReports viewer. doShow stores the context, takes the form
 * from its "FORM" entry and builds the panels lazily. The pre- and post-execution methods for the
 * print action hide the options behind an animated bar and later restore them.
 * posExecucaoImprimirRecebimentosDbtAction wraps each receipt in a decorator with name, formatted
 * CPF/CNPJ and agreement, then fills the report whose file name is the selected radio's name. An
 * empty collection shows message MP004 instead.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ImprimirRecebimentosDbtAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ConsultarRecebimentosForm;
import br.com.bb.plugins.dbt.factory.DBTTOFactory;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.view.DBTBBJFormPopup;
import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.RecebimentoDebitoTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.UtilRelatorioJasper;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressAnimate;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.arquivo.UtilArquivo;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPFouCNPJ;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

public class ViewVisualizaRelariosRecebimentos extends DBTBBJFormPopup {

	private static final long serialVersionUID = -2117899530716967792L;
	private JPanel panelPrincipal = null;
	private JPanel painelOpcoes = null;
	private JPanel painelBotoes = null;
	private JPanel painelBarra = null;
	private BBJButton bbjbConfirmar = null;
	private BBJButton bbjbFechar = null;
	/**
	 * Built inside getPainelOpcoes; getRadioSelecionado reads it, so the options panel must exist
	 * before a report is printed.
	 */
	private BBJRadioButtonLabel bbradio = null;
	BBJRadioButton bbjrbDadosBasCli = null;
	BBJRadioButton bbjrbDadosCompCli = null;
	BBJRadioButton bbjrbClieIdentDeb = null;
	BBJRadioButton bbjrbIdentDebtNome = null;
	BBJRadioButton bbjrbIdentDebtNomeResumo = null;
	BBJRadioButton bbjrbIdentDebito = null;
	BBJRadioButton bbjrbIdentDebtGrupo = null;
	BBJRadioButton bbjrbAutoriDebito = null;
	BBJRadioButton bbjrbCliIdentDeb = null;
	BBJRadioButton bbjrbIdentDebtCli = null;
	BBJRadioButton bbjrbNomeIdentDeb = null;
	private BBJProgressAnimate  bBJProgressAnimate = null;
	public static final Integer RECEBIMENTOS_DEBITO = 4;
	/**
	 * Holds the decorators built for the last print run; imprimirRelatorio passes it as the report
	 * data and its size becomes the totalRegistros parameter.
	 */
	private Collection colecaoDeRegistros;
	private ConvenentePessoaTODecorator convenentePessoaTODecorator;
	/**
	 * May be null until doShow or setContext runs; getContext then substitutes an empty HashMap.
	 */
	private Map context;

	public ViewVisualizaRelariosRecebimentos(Frame owner) throws HeadlessException {
		super(owner, "BB Gest\u00e3oMax",
				"Consultar Lançamentos -  Relatórios", new Dimension(680, 320));
		bBJProgressAnimate  = new BBJProgressAnimate();
	}

	/**
	 * The context must carry a ConsultarRecebimentosForm under "FORM", and it is set before
	 * initComponents so the lazily built panels and actions can reach the form.
	 */
	public void doShow(final Map context) {

		setContext(context);
		setForm((ConsultarRecebimentosForm) context.get("FORM"));
		initComponents();
		getBbjbConfirmar().requestFocus();
		setVisible(true);

	}

	public void setContext(Map context){
		this.context = context;
	}
	public Map getContext() {
		// Lazily creating an empty map lets getConvenentePessoaTODecorator look up "to" without a
		// null check even when no context was supplied.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}

	public void doClose(Map context) {

		ClosePopup();

	}

	private void initComponents() {
		// Bloco de Inicializacao da classe

		getContentPanel().add(getPanelPrincipal());

	}

	public JPanel getPanelPrincipal() {

		// The progress bar sits NORTH and the radio options CENTER; the pre- and post-execution
		// methods toggle their visibility in place rather than rebuilding the panel.
		if (panelPrincipal == null) {

			panelPrincipal = getPainelFactory().novoJPainel();

			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			panelPrincipal.add(getPainelBarra(), BorderLayout.NORTH);
			panelPrincipal.add(getPainelOpcoes(), BorderLayout.CENTER);

		}

		return panelPrincipal;
	}


	public JPanel getPainelBarra() {

		if (painelBarra == null) {

			painelBarra = getPainelFactory().novoJPainel();

			// Stays hidden until preExecucaoImprimirRecebimentosDbtAction shows it.
			painelBarra.setVisible(false);

			// BorderLayout stretches a NORTH component to the full width, so only the 35-pixel
			// height matters here; it reserves room for the label and the animation.
			painelBarra.setPreferredSize(new Dimension(0, 35));

			painelBarra.setLayout(new BorderLayout());

			painelBarra.setOpaque(false);
			painelBarra.add(new BBJLabel("Aguarde o Processamento..."), BorderLayout.NORTH);

			painelBarra.add(bBJProgressAnimate, BorderLayout.CENTER);

		}

		return painelBarra;
	}


	private JPanel getPainelBotoes() {
		if(this.painelBotoes == null){
			// Built once from getBotoes, with Confirm before Close in the list order.
			this.painelBotoes = getPainelFactory().novoJPainelDeBotoes(getBotoes());
		}
		return painelBotoes;
	}

	private Collection<BBJButton> getBotoes(){
		List<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBbjbConfirmar());
		lista.add(getBbjbFechar());
		return lista;
	}

	protected BBJButton getBbjbConfirmar() {
		if (bbjbConfirmar == null) {
			// Created only once, so every click reuses the same print action instance.
			ImprimirRecebimentosDbtAction acao = getDBTActionFactory()
					.novoImprimirRecebimentosDbtAction();

			bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return bbjbConfirmar;
	}

	public void preExecucaoImprimirRecebimentosDbtAction() {

		getPainelOpcoes().setVisible(false);
		bBJProgressAnimate.iniciarAnimacao();
		getPainelBarra().setVisible(true);
	}

	/**
	 * Reverses preExecucaoImprimirRecebimentosDbtAction step for step: options shown, animation
	 * stopped, bar hidden.
	 */
	public void posExecucaoFinalImprimirRecebimentosDbtAction() {
		getPainelOpcoes().setVisible(true);
		bBJProgressAnimate.pararAnimacao();
		getPainelBarra().setVisible(false);
	}

	public void posExecucaoImprimirRecebimentosDbtAction() {
		// Reads the records chosen for printing from the form; with none, it shows MP004 and
		// neither stores a collection nor opens a report.
		Collection<RecebimentoDebitoTO> colecaoDeRegistros = getConsultarRecebimentosForm().getColecaoDeRegistrosImprimir();
		if(colecaoDeRegistros.size()>0){
			List<RecebimentoDebitoTODecorator> lista = getColecaoFactory().novoArrayList();

			for (RecebimentoDebitoTO recebimento : colecaoDeRegistros) {

				RecebimentoDebitoTODecorator debitoTODecorator = DBTTOFactory.getInstancia().novoRecebimentoDebitoTODecorator();

				debitoTODecorator.setRecebimentoDebitoTO(recebimento);
				debitoTODecorator.setTextoNome(recebimento.getIdentificadorClienteDebitoTO().getPessoaTO().getTextoNome());
				// A non-null identification implies the identification set is non-empty, so
				// getCodigoDocumento also reads a real entry; only document type codes 1 and 2 get
				// formatted text, so a receipt whose first identification has code 3 keeps no
				// textoIdentificacao.
				if ((getIdentificacao(recebimento) != null) && ((getCodigoDocumento(recebimento).intValue() == 1) || (getCodigoDocumento(recebimento).intValue() == 2))) {
					debitoTODecorator.setTextoIdentificacao(UtilFormatadorDeCPFouCNPJ.formatar(getIdentificacao(recebimento)));
				}
				debitoTODecorator.setConvenioTO(recebimento.getConvenioDebitoTO().getConvenioTO());

				lista.add(debitoTODecorator);
			}
			// Stored before printing because imprimirRelatorio and the parameter map read the
			// records through getColecaoDeRegistros.
			setColecaoDeRegistros(lista);
			imprimirRelatorio();

		}else {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
			return ;
		}

	}

	private String getIdentificacao(RecebimentoDebitoTO recebimentoDebitoTO){
		Set<IdentificacaoTO> identificacaoTOs = recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getPessoaTO().getIdentificacaoTOs();
		// Uses the first element from toArray on a Set, so with several identifications the one
		// chosen follows the set's iteration order.
		if(identificacaoTOs != null && identificacaoTOs.size() != 0){
			return ((IdentificacaoTO)recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getPessoaTO().getIdentificacaoTOs().toArray()[0]).getTextoIdentificacao();
		}
		return null;
	}

	private Integer getCodigoDocumento(RecebimentoDebitoTO recebimentoDebitoTO){
		Set<IdentificacaoTO> identificacaoTOs = recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getPessoaTO().getIdentificacaoTOs();
		if(identificacaoTOs != null && identificacaoTOs.size() != 0){
			return ((IdentificacaoTO)recebimentoDebitoTO.getIdentificadorClienteDebitoTO().getPessoaTO().getIdentificacaoTOs().toArray()[0]).getTipoDocumentoTO().getCodigoTipoDocumento();
		}
		return null;
	}

	protected TOFactory getTOFactory() {
		return TOFactory.getInstancia();
	}

	private void imprimirRelatorio() {

		JasperPrint jasper = null;

		// The radio's name carries the report file constant assigned in getPainelOpcoes, which
		// UtilRelatorioJasper uses to pick the layout.
		BBJRadioButton radio = getRadioSelecionado();

		try {

			jasper = UtilRelatorioJasper.imprimirRelatorio(radio.getName(),
							getMapaDeParametrosRelatorio(),
							getColecaoDeRegistros());

		} catch (BBException e) {

			// On either failure the error is shown and the method returns, leaving the popup open
			// and no viewer created.
			processarMensagemDeErro(this, e);
			return;

		} catch (JRException e) {

			processarMensagemDeErro(this, e);
			return;

		}
		// The popup closes before the viewer opens; if filling the report failed it stays open.
		this.doClose(null);

		// Passing false means closing the viewer window does not exit the application.
		JasperViewer jrviewer = new JasperViewer(jasper, false);

		// The window icon is loaded from the classpath, so the image resource must be packaged
		// with the plugin.
		jrviewer.setIconImage(new ImageIcon(this.getClass().getResource(
						"/images/BBRelatorio.gif")).getImage());

		jrviewer.setVisible(true);

	}

	private Map getMapaDeParametrosRelatorio() {
		getConsultarRecebimentosForm().getRecebimentoTODecorator();
		// Parameters for the report: a fixed support-contact text, the record count, the agreement
		// holder's name from the main frame and the compiled subreport as a stream.
		Map mapa = getColecaoFactory().novoHashMap();
		mapa .put("telefonesOuvidoria", "Suporte Técnico: 4000-0000 (capitais e regiões metropolitanas) e 0800-000-0000 (demais localidades) " +
									  "SAC: 0800000-0000 / Ouvidoria: 0800-000-0001");
		mapa.put("totalRegistros", getColecaoDeRegistros().size());
		mapa.put("nomeDoConvenente", FramePrincipal.getInstance().getConvenente().getPessoaTO().getTextoNome());
		 // The subreport is handed over as an opened InputStream under the parameter name the main
		 // report expects.
		 mapa.put("imprimirClienteIdentificacaoDebito",	UtilArquivo.getInputStream("/relatorios/sub_clienteIdentificacao_debito.jasper"));
		return mapa;
	}

	protected BBJRadioButton getRadioSelecionado () {

		BBJRadioButton selecionado = null;

		// Scans the components of the panel from bbradio.loadRadios() and keeps the last selected
		// radio found; if none is selected it returns null.
		JPanel painelRadios = bbradio.loadRadios();
		Component componentesDoPainel[] = painelRadios.getComponents();
		for (Component c : componentesDoPainel) {
			if (UtilObjeto.isObjetoDoTipo(c, BBJRadioButton.class)) {
				BBJRadioButton radio = (BBJRadioButton) c;
				if (radio.isSelected()) {
					selecionado = radio;
				}
			}
		}
		return selecionado;
	}

	protected BBJButton getBbjbFechar() {
		// Lazily creates the Close button with a generic close action, reused on later calls.
		if (!isReferencia(bbjbFechar)) {
			FecharAction acao = getActionFactory().novoFecharAction();
			bbjbFechar = getBotaoFactory().novoFechar(acao);
		}
		return bbjbFechar;
	}

	public void posExecucaoFecharAction() {
		ClosePopup();
	}

	protected JPanel getPainelOpcoes() {
		if (painelOpcoes == null) {
			painelOpcoes = getPainelFactory().novoJPainel();
			painelOpcoes.setOpaque(false);
			// A LinkedHashMap keeps the keys opc0 to opc3 in insertion order when handed to
			// BBJRadioButtonLabel.
			Map<String, BBJRadioButton> opcradio = new LinkedHashMap<String, BBJRadioButton>();

			// Only this first option is created with true; each option's name is set to a report
			// file constant that imprimirRelatorio later passes on.
			bbjrbCliIdentDeb = getPainelFactory().novoBBJRadioButton("Clientes e Identificações para Débito", true);
			bbjrbCliIdentDeb.setName(br.com.bb.plugins.gac.util.constante.Arquivo.JASPER_IDENTIFICACOES_CLIENTE_DEBITO);
			bbjrbIdentDebtCli = getPainelFactory().novoBBJRadioButton("Identificações para Débito", false);
			bbjrbIdentDebtCli.setName(br.com.bb.plugins.gac.util.constante.Arquivo.JASPER_IDENTIFICACOES_RECEBIMENTO_DEBITO);

			bbjrbIdentDebtNome = getPainelFactory().novoBBJRadioButton("Nome e Identificações para Débito", false);
			bbjrbIdentDebtNome.setName(br.com.bb.plugins.gac.util.constante.Arquivo.JASPER_IDENTIFICACOES_NOME_DEBITO);
			bbjrbIdentDebtNomeResumo= getPainelFactory().novoBBJRadioButton("Nome e Identificações para Débito (Um lançamento por linha)", false);
			bbjrbIdentDebtNomeResumo.setName(br.com.bb.plugins.gac.util.constante.Arquivo.JASPER_IDENTIFICACOES_NOME_DEBITO_RESUMO);

			// Only the first two options get tooltips, taken from messages MH096 and MH097.
			bbjrbIdentDebtCli.setToolTipText(getMensagem("MH096"));
			bbjrbCliIdentDeb.setToolTipText(getMensagem("MH097"));

			opcradio.put("opc0", bbjrbCliIdentDeb);
			opcradio.put("opc1", bbjrbIdentDebtCli);
			opcradio.put("opc2", bbjrbIdentDebtNome);
			opcradio.put("opc3", bbjrbIdentDebtNomeResumo);

			bbradio = new BBJRadioButtonLabel("", 0, opcradio, 20, SwingConstants.VERTICAL );

			painelOpcoes.add(bbradio);
		}
		return painelOpcoes;
	}

	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterClienteForm();
	}

	public JPanel getBarraBotoes() {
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
		// Falls back to the context's "to" entry when no decorator was set directly; the cast
		// fails if that entry has another type.
		if (!isReferencia(convenentePessoaTODecorator)) {
			convenentePessoaTODecorator = (ConvenentePessoaTODecorator) getContext().get("to");
		}
		return convenentePessoaTODecorator;
	}

	protected ConsultarRecebimentosForm getConsultarRecebimentosForm(){
		// Relies on doShow having set a ConsultarRecebimentosForm; any other form type makes this
		// cast throw.
		return (ConsultarRecebimentosForm) getForm();
	}

}
