/*
 * Internal frame that lists backups in a paged table and restores the one the user checks. On show
 * and after a restore with a notice, the descending listing action refills the table; a column
 * sort instead runs the plain listing action from page 1, and a page change reruns the descending
 * action for the chosen page. Confirm runs the restore action with the pre and post methods
 * preparing the form and reporting the outcome, while restore progress arrives as Long percentages
 * through the Observer update.
 */
package br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.ListarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.ListarCopiaSegurancaInicialAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.action.RecuperarCopiaSegurancaAction;
import br.com.bb.plugins.gac.apresentacao.recuperarcopiaseguranca.form.RecuperarCopiaSegurancaForm;
import br.com.bb.plugins.gac.negocio.to.ControleCopiaSegurancaTO;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectCopiaSeguranca;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewRestaurarCopiaSeguranca extends BasicInternalFrame implements Observer{

	/**
	 * These three arrays are parallel: index i gives the title, width and alignment of column i,
	 * and the property names set on the model follow the same order.
	 */
	private final String columnNames[] = {"Nome", "Data do Arquivo", "Versão Banco de Dados", "Pasta"};
	private final int columnSizes[] = {380, 130, 200, 150};
	private final int columnAligment[] = {SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT};

	private BBJTablePagina<IObjectCopiaSeguranca> tabelaArquivos = null;

	private JPanel panelPrincipal = null;
	private JPanel panelCentro = null;
	private JPanel panelBotoes;
	private JPanel panelProgresso;
	private BBJProgressBar bbprogress;

	private BBJButton botaoConfirmar;
	private BBJButton botaoVoltar;
	private BBJPaginacao paginacao;

	public ViewRestaurarCopiaSeguranca(){
		super("Restaurar Cópia de Segurança", false, false);
		initialize();
	}

	private void initialize() {
		this.add(getPanelPrincipal());
		// Subscribes this frame to the decorator's notifier so progress values reach update.
		getRecuperarCopiaSegurancaForm().getNotificaCopiaSeguranca().addObserver(this);
	}

	private RecuperarCopiaSegurancaForm getRecuperarCopiaSegurancaForm() {
		return (RecuperarCopiaSegurancaForm) getForm();
	}


	/**
	 * Standalone harness: embeds the frame in a 620x245 JFrame and calls doShow with a null
	 * context, which makes it visible and loads the first listing.
	 */
	public static void main(String[] args) {
		 JFrame frm = new JFrame();
		 frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		 frm.setSize(new Dimension(620,245));
		 ViewRestaurarCopiaSeguranca vrs = new ViewRestaurarCopiaSeguranca();
		 frm.add(vrs);
		 vrs.doShow(null);
		 vrs.pack();
		 frm.setVisible(true);
	}

	public JPanel getPanelPrincipal(){
		if(panelPrincipal == null){
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout( new BorderLayout());
			panelPrincipal.add(getPanelTabela(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelCentro(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	public JPanel getPanelCentro() {
		if (panelCentro == null) {
			panelCentro = new JPanel();
			panelCentro.setOpaque(false);
			panelCentro.setLayout(new BorderLayout());
			panelCentro.add(getPanelProgresso(), BorderLayout.NORTH);
			panelCentro.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelCentro;
	}


	protected BBJTablePagina<IObjectCopiaSeguranca> getPanelTabela(){
		if (tabelaArquivos == null) {
			// The table is built around the same paginator returned by getPaginacao, so its page
			// events and the table share one component.
			tabelaArquivos = getPainelFactory().novoBBJTablePagina(columnNames, columnSizes, columnAligment, "", 4 , 5, getPaginacao());
			tabelaArquivos.setPreferredSize(new Dimension(0, 270));
			BBJTable<IObjectCopiaSeguranca> model = tabelaArquivos.getTable().getBbtModel();
			// Automatic sorting is turned off so a header click only raises an event; ordering is
			// done by reloading data through ordenarTabela.
			model.setOrdenacaoAutomatica(false);

			model.setNomeColunas(new String[] {
				"textoNomeArquivoCopiaSeguranca",
				"dataEfetivacaoCopiaSeguranca",
				"textoVersaoBaseDados",
				"textoNomeDiretorioArquivo"
			});

			// Every model event recomputes the Confirm state: only the SELECIONADO command enables
			// it, so any other command, the sort event included, disables it and zeroes the
			// progress bar.
			model.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					habilitarBotoes(e.getActionCommand().equalsIgnoreCase("SELECIONADO"));
					if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")){
						ordenarTabela();
					}
				}
			});
		}
		return tabelaArquivos;
	}

	/**
	 * Copies the model's chosen column and direction into the decorator before reloading, so the
	 * listing call receives the new order.
	 */
	private void ordenarTabela() {
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		BBJTable<IObjectCopiaSeguranca> model =  getPanelTabela().getTable().getBbtModel();
		form.getControleCopiaSegurancaTODecorator().setNomeColunaOrdenada(model.getNomeColunaOrdenada());
		form.getControleCopiaSegurancaTODecorator().setTipoOrdenacao(model.getTipoordenacao());
		atualizarTabela();
	}

	private void habilitarBotoes(boolean ok) {
		getBotaoConfirmar().setEnabled(ok);
		atualizarProgressBar(0L);
	}

	public BBJPaginacao getPaginacao(){
		if(paginacao == null){
			paginacao = new BBJPaginacao();
			// On a page change the new page number from the event is stored, the descending
			// listing runs for it and the rows are replaced; the paginator position is not reset
			// here.
			paginacao.addPropertyChangeListener("paginacao", new PropertyChangeListener(){
				public void propertyChange(PropertyChangeEvent evt){
					ListarCopiaSegurancaInicialAction action = getActionFactory().novoListarCopiaSegurancaInicialAction();
					RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
					form.setPaginaAtual((Integer)evt.getNewValue());
					action.executar(form);
					getPanelTabela().setDataListTabela(converteListaToListaIObj(form.getColecaoCopiaSeguranca()));
				}
			});
		}
		return paginacao;
	}

	private void atualizarTabela() {
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		ListarCopiaSegurancaAction acao = getActionFactory().novoListarCopiaSegurancaAction();
		// Page 1 is set before listing so a new sort always starts from the first page.
		form.setPaginaAtual(1);
		acao.executar(form);
		// Runs after the listing so the page count is read once setPaginadorTO has stored the new
		// total.
		posicaoInicialPaginacao();
		List<IObjectCopiaSeguranca> lista = converteListaToListaIObj(form.getColecaoCopiaSeguranca());
		getPanelTabela().setDataListTabela(lista);
		verificaInexistenciaRegistro(form);
		habilitarBotoes(false);
	}

	private void atualizarTabelaInicial() {
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		ListarCopiaSegurancaInicialAction acao = getActionFactory().novoListarCopiaSegurancaInicialAction();
		acao.executar(form);
		posicaoInicialPaginacao();

		List<IObjectCopiaSeguranca> lista = converteListaToListaIObj(form.getColecaoCopiaSeguranca());
		getPanelTabela().setDataListTabela(lista);
		verificaInexistenciaRegistro(form);
		habilitarBotoes(false);
	}

	private void verificaInexistenciaRegistro(RecuperarCopiaSegurancaForm form) {
		// The collection must not be null; an empty result shows MP004 and moves focus to Voltar.
		if( form.getColecaoCopiaSeguranca().size() == 0){
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP004"));
			getBotaoVoltar().requestFocus();
		}
	}

	/**
	 * Wraps each TO in its own table row object, keeping the collection's order; an empty
	 * collection yields an empty list.
	 */
	protected List<IObjectCopiaSeguranca> converteListaToListaIObj(Collection<ControleCopiaSegurancaTO> colecao) {
		ArrayList<IObjectCopiaSeguranca> lista = new ArrayList<IObjectCopiaSeguranca>(1);
		for (ControleCopiaSegurancaTO to : colecao){
			IObjectCopiaSeguranca iobj = new IObjectCopiaSeguranca();
			iobj.setControleCopiaSegurancaTO(to);
			lista.add(iobj);
		}
		return lista;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoRecuperarCopiaSegurancaForm();
	}

	public JPanel getPanelBotoes() {
		if (panelBotoes == null) {
			panelBotoes = getPainelFactory().novoJPainelDeBotoes(getColecaoBotoesView());
		}
		return panelBotoes;
	}


	private Collection<BBJButton> getColecaoBotoesView() {
		ArrayList<BBJButton> lista = new ArrayList<BBJButton>(1);
		lista.add(getBotaoConfirmar());
		lista.add(getBotaoVoltar());
		return lista;
	}

	protected BBJButton getBotaoConfirmar() {
		if (!isReferencia(botaoConfirmar)) {
			// Confirm starts disabled and is enabled only by a selection event or by
			// zerarBarraProgresso when items are still checked.
			botaoConfirmar = getBotaoFactory().novoConfirmar(getRecuperarCopiaSegurancaAction());
			botaoConfirmar.setEnabled(false);
		}
		return botaoConfirmar;
	}

	/**
	 * Each call asks the factory for a new action instance.
	 */
	private RecuperarCopiaSegurancaAction getRecuperarCopiaSegurancaAction() {
		return getActionFactory().novoRecuperarCopiaSegurancaAction();
	}

	/**
	 * Locks both buttons for the restore, clears any earlier notice so the post method can tell a
	 * notice from success, and stores the first checked row's TO in the decorator. At least one
	 * row must be checked, or get(0) throws.
	 */
	public void preExecucaoRecuperarCopiaSegurancaAction() {
		getBotaoVoltar().setEnabled(false);
		getBotaoConfirmar().setEnabled(false);
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		form.setMensagem(null);
		IObjectCopiaSeguranca objSelecionado = getObjetoSelecionadoDaTabela();
		form.setControleCopiaSegurancaTO(objSelecionado.getControleCopiaSegurancaTO());
		getPanelProgresso().setVisible(true);
	}

	private IObjectCopiaSeguranca getObjetoSelecionadoDaTabela() {
		List<IObjectCopiaSeguranca> listaObjSelecionado = getPanelTabela().getTable().getBbtModel().getItensChecadosCheckBox();
		return listaObjSelecionado.get(0);
	}

	/**
	 * A non-null notice is shown and the listing reloads; otherwise MP015 is shown and
	 * System.exit(0) ends the process, so the reload happens only in the notice branch.
	 */
	public void posExecucaoRecuperarCopiaSegurancaAction() {
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		if(isReferencia(form.getMensagem())){
			BBJPopupMensagem.exibirMensagem(form.getMensagem());
		}else{
			BBJPopupMensagem.exibirMensagem(getMensagem("MP015"));
			System.exit(0);
		}
		atualizarTabelaInicial();
	}

	/**
	 * Re-enables Voltar, hides and zeroes the progress display and returns focus to Voltar.
	 */
	public void posExecucaoFinalRecuperarCopiaSegurancaAction() {
		getBotaoVoltar().setEnabled(true);
		zerarBarraProgresso();
		getBotaoVoltar().requestFocus();
	}

	protected BBJButton getBotaoVoltar() {
		if (!isReferencia(botaoVoltar)) {
			botaoVoltar = getBotaoFactory().novoVoltar();
		}
		return botaoVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);
	}

	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			// The progress panel stays hidden until the pre method shows it.
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

			panel.add(getBbprogress(), BorderLayout.NORTH);
			panelProgresso.add(panel, BorderLayout.CENTER);

			panelProgresso.setVisible(false);
		}
		return panelProgresso;
	}

	private void zerarBarraProgresso() {
		getBotaoVoltar().setEnabled(true);
		// Confirm is enabled again only if the model still has checked items.
		getBotaoConfirmar().setEnabled(!getPanelTabela().getTable().getBbtModel().getItensChecadosCheckBox().isEmpty());
		getPanelProgresso().setVisible(false);
		atualizarProgressBar(0l);
	}

	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			// The bar is built with 100, matching the percentages sent through update.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}

	@Override
	public void doShow(Map context) {
		setVisible(true);
		atualizarTabelaInicial();
	}

	/**
	 * The notifier must pass a Long; any other argument type makes the cast fail.
	 */
	public void update(Observable o, Object arg) {
		Long porcentagem = (Long) arg;
		atualizarProgressBar(porcentagem);
	}

	private void atualizarProgressBar(Long porcentagem) {
		getBbprogress().setValoratual(porcentagem);
		getBbprogress().updateUI();
	}

	/**
	 * Resets the form to page 1 with ascending order by file name on the sorting decorator, then
	 * moves the paginator to position 1 and sets its maximum from the form's page count.
	 */
	private void posicaoInicialPaginacao() {
		RecuperarCopiaSegurancaForm form = getRecuperarCopiaSegurancaForm();
		form.setPaginaAtual(1);
		form.getTODecoratorParaOrdenacao().setNomeColunaOrdenada("textoNomeArquivoCopiaSeguranca");
		form.getTODecoratorParaOrdenacao().setTipoOrdenacao("ASC");
		getPaginacao().setValorPos(1);

		getPaginacao().setValorMaximo(form.getNumeroDePaginas());
		getPaginacao().atualiza();
		getPaginacao().setValorMaximo(form.getNumeroDePaginas());
	}

}
