/*
 * Shows a popup with one row per application to fetch. Each row runs its own download on a
 * background thread and turns progress, incomplete, cancelled and finished events into its own
 * state. doShow reads the update and install lists from the caller's context map and adds a row
 * for each, and every row starts downloading about half a second after it is added. When a row
 * stops it tells the popup, which waits until every row has stopped and then, on the event thread,
 * runs the save action with the remaining lists and shows a result message. Rows that end
 * incomplete are removed from the shared context lists and flagged under INCOMPLETO, and
 * cancelling or closing stops all rows.
 */
package br.com.bb.plugins.gac.apresentacao.atualizarsistema.view;

import br.com.bb.plugins.gac.apresentacao.atualizarsistema.action.SalvarAplicacoesAction;
import br.com.bb.plugins.gac.apresentacao.atualizarsistema.form.AtualizarSistemaForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.util.ConfiguracaoProperties;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelAtualizacaoBO;
import br.com.bb.plugins.gac.util.objecttablemodel.AplicativoDisponivelInstalacaoBO;
import br.com.bb.plugins.gac.util.swing.componente.BBFileDownLoad;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;
import br.com.jalvedor.infra.util.UtilLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

public class ViewBaixarAplicativosPopup extends BBJFormPopup implements ActionListener {

    /**
     * Receives this popup's own fireAction events; initComponents sets it to the popup itself, so
     * the final CONCLUIDO comes back into actionPerformed unless addActionListener replaces it.
     */
    private ActionListener listener;

    /**
     * Set by stopDownloads before any row is cancelled, so the events those rows send while
     * stopping do not lead to a save; volatile because rows report from their download threads.
     * doShow resets it.
     */
    private volatile boolean downloadsParados = false;

    public ViewBaixarAplicativosPopup(Frame owner) throws HeadlessException {
	super(owner);
	this.setTitulo("Mensagem da aplicação");
	this.setTitulointerno("Download de Aplicativos");
	this.setSize(new Dimension(680, 340));
	this.setResizable(false);

	initComponents();
    }

    /**
     * Set when a row whose code is GAC, in any letter case, is added; only the setter clears it.
     */
    private boolean baixougac = false;

    /**
     * Set when any row is added as an update, that is with novo false.
     */
    private boolean atualizoumodulo = false;

    private ConfiguracaoProperties config = null;

    private JPanel panelMain = null;

    private JScrollPane panelScroll = null;

    /**
     * Map shared with the caller: holds LISTAATUALIZAR and LISTAINSTALAR, and rows write
     * INCOMPLETO into it. It keeps the map from the last doShow that was given a non-null one.
     */
    private Map context = null;
    /**
     * Copied from the context's INCOMPLETO entry by AtualizarPlugins and used to choose the
     * closing message.
     */
    private Boolean aplicativoComDownloadInvalido;
    private boolean aplicativoComVersaoIncompativel;
    private List<AplicativoDisponivelInstalacaoBO> listaInstalar;
    private List<AplicativoDisponivelAtualizacaoBO> listaAtualizar;

    private void initComponents() {
	// definição do panel principal, com layout vertical
	panelMain = new JPanel();
	panelMain.setOpaque(false);
	panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.Y_AXIS));

	// definição do panelScroll, que contém o painel principal
	panelScroll = new JScrollPane(panelMain);
	panelScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
	panelScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	panelScroll.setBorder(BorderFactory.createEmptyBorder());
	panelScroll.getViewport().setBackground(Color.WHITE);
	// With the 12-high top spacer and 27 per row (22 of row plus 5 of spacing), five rows take 147
	// of the 158, and a sixth brings up the vertical bar.
	panelScroll.setPreferredSize(new Dimension(640, 158));
	panelScroll.getVerticalScrollBar().setPreferredSize(new Dimension(15, 0));
	panelScroll.getViewport().setPreferredSize(panelScroll.getPreferredSize());

	config = ConfiguracaoProperties.getConfiguracaoProperties();

	LimpaApplicativos();

	// definição do layout do conteúdo
	getContentPanel().setLayout(new BorderLayout());
	getContentPanel().add(panelScroll, BorderLayout.NORTH);

	// troca o primeiro listener do botão cancelar por este popup
	getBtnCancelar().removeActionListener(getBtnCancelar().getActionListeners()[0]);
	getBtnCancelar().addActionListener(this);
	// Points the popup's own events at itself; the CONCLUIDO branch of actionPerformed depends on
	// this.
	listener = this;
    }

    /**
     * Removes every row and spacer and puts back the top spacer, so only rows added afterwards are
     * counted by actionPerformed and stopDownloads.
     */
    public void LimpaApplicativos() {
	panelMain.removeAll();
	panelMain.add(Box.createRigidArea(new Dimension(10, 12)));
    }

    /**
     * Adds a row and its 5-high spacer, then starts that row's download at once, so rows added
     * first start first. novo is true for an install and false for an update, and the popup
     * becomes the row's only listener.
     */
    public void AdicionaAplicativo(String codigo, String nome, long tamanho, String nomejar, boolean novo) {
	JPanelLinha aplicativo = new JPanelLinha(codigo, nome, tamanho, nomejar, novo);
	aplicativo.addActionListener(this);
	panelMain.add(aplicativo);
	panelMain.add(Box.createRigidArea(new Dimension(10, 5)));
	if (codigo != null && codigo.equalsIgnoreCase("GAC"))
	    baixougac = true;

	if (!novo)
	    atualizoumodulo = true;

	// Returns immediately, because the download runs on its own thread.
	aplicativo.IniciaDownLoad();
    }

    /**
     * Demo with three install rows, empty jar names and no owner frame. Show calls doShow with a
     * null context, and doShow clears panelMain first, so these rows leave the view before it
     * appears while their threads keep running.
     */
    public static void main(String args[]) {
	ViewBaixarAplicativosPopup popup = new ViewBaixarAplicativosPopup(null);
	popup.AdicionaAplicativo("BBCLT", "Pagamento de Títulos v1.2", 1800, "", true);
	popup.AdicionaAplicativo("BBPGAS", "Pagamento de Salários v1.9", 1500, "", true);
	popup.AdicionaAplicativo("BBDBT", "Débito Automático v2.1", 2300, "", true);

	popup.Show();
    }

    public void Show() {
	doShow(null);
    }

    /**
     * The flag reset, row clearing and cancel enabling come before any row is added, so an earlier
     * cancel does not silence the new rows. Updates are added before installs. With a null context
     * no rows are added and the earlier context is kept.
     */
    public void doShow(Map context) {

	downloadsParados = false;
	LimpaApplicativos();
	habitaBotaoCancelar();

	if (context != null) {
	    this.context = context;
	    // These must be the very list objects held in the context, because rows later remove
	    // entries from them and AtualizarPlugins casts them to ArrayList.
	    listaAtualizar = (List) context.get("LISTAATUALIZAR");
	    if (listaAtualizar != null) {
		for (Iterator iter = listaAtualizar.iterator(); iter.hasNext();) {
		    AplicativoDisponivelAtualizacaoBO aplicativo = (AplicativoDisponivelAtualizacaoBO) iter.next();
		    AdicionaAplicativo(aplicativo.getCodigo(), aplicativo.getAplicativo(), aplicativo.getTamanho(), aplicativo.getNomejar(), false);
		}
	    }

	    listaInstalar = (List) context.get("LISTAINSTALAR");
	    if (listaInstalar != null) {
		for (Iterator iter = listaInstalar.iterator(); iter.hasNext();) {
		    AplicativoDisponivelInstalacaoBO aplicativo = (AplicativoDisponivelInstalacaoBO) iter.next();
		    AdicionaAplicativo(aplicativo.getCodigo(), aplicativo.getAplicativo(), aplicativo.getTamanho(), aplicativo.getNomejar(), true);
		}
	    }

	}

	super.doShow(context);
    }

    private void habitaBotaoCancelar() {
	getBtnCancelar().setEnabled(true);
    }

    /**
     * One download row holds a title, a progress bar sized by tamanho, a byte counter and its own
     * BBFileDownLoad writing to the configured temp directory. Downloader events arrive on the
     * download thread and drive the row's state and its report to the popup.
     */
    private class JPanelLinha extends JPanel {
	/**
	 * Separate from the popup's field of the same name; it holds the popup, set through
	 * addActionListener.
	 */
	private ActionListener listener;

	private JLabel jlabelTitulo;
	private BBJProgressBar bbprogress;
	private BBFileDownLoad down = null;
	private JLabel jlAndamento;
	private String codigo;
	private long tamanho;
	private long andamento = 0;
	private String nomejar;

	/**
	 * Becomes true when the download finishes, ends incomplete or is cancelled; the popup saves
	 * only once every row reports true.
	 */
	private boolean parado = false;

	private String titulo;

	private boolean novo = false;

	public JPanelLinha(String codigo, String titulo, long tamanho, String nomejar, boolean novo) {
	    super();
	    this.codigo = codigo;
	    this.titulo = titulo;
	    this.tamanho = tamanho;
	    this.nomejar = nomejar;
	    this.novo = novo;
	    initComponents();
	}

	private void initComponents() {
	    // definição do panel interno, com layout horizontal
	    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

	    // titulo do aplicativo
	    jlabelTitulo = new JLabel(titulo);
	    jlabelTitulo.setSize(new Dimension(170, 22));
	    jlabelTitulo.setPreferredSize(new Dimension(170, 22));
	    jlabelTitulo.setMaximumSize(new Dimension(170, 22));

	    // barra de progresso para download
	    bbprogress = new BBJProgressBar(tamanho);
	    bbprogress.setSize(new Dimension(240, 22));
	    bbprogress.setPreferredSize(new Dimension(240, 22));
	    bbprogress.setMaximumSize(new Dimension(240, 22));

	    // label para apresentação da quantidade de bytes baixados de bytes a
	    // baixar
	    jlAndamento = new JLabel("0 de 0 Bytes");
	    jlAndamento.setSize(new Dimension(160, 22));
	    jlAndamento.setPreferredSize(new Dimension(160, 22));
	    jlAndamento.setMaximumSize(new Dimension(160, 22));

	    add(Box.createRigidArea(new Dimension(20, 0)));
	    add(jlabelTitulo);
	    add(Box.createRigidArea(new Dimension(5, 0)));
	    add(bbprogress);
	    add(Box.createRigidArea(new Dimension(10, 0)));
	    add(jlAndamento);

	    setOpaque(false);
	    setPreferredSize(new Dimension(620, 22));
	    setSize(new Dimension(620, 22));

	    // Shows zero before the downloader exists.
	    AtualizaPercentual(0);

	    // Uses the jar name and expected size, which the constructor sets before calling
	    // initComponents.
	    down = new BBFileDownLoad(this.getNomejar(), this.getTamanho());
	    down.setPath(config.getDirTemp());
	    down.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    if (e.getActionCommand().startsWith("POSICAO:")) {
			// The text after the 8-character prefix is the byte count, so POSICAO:2048 sets the
			// counter and bar to 2048.
			AtualizaPercentual(Util.parseInt(e.getActionCommand().substring(8)));
		    } else if (e.getActionCommand().startsWith("INCOMPLETO:")) {
			downloadIncompleto();
		    } else if (e.getActionCommand().startsWith("CANCELADO")) {
			// Matched by prefix with no colon, so any text after it is ignored.
			downloadCancelado();
		    } else if (e.getActionCommand().startsWith("ERRO:")) {
			// um erro não encerra a linha
		    } else if (e.getActionCommand().startsWith("CONCLUIDO:")) {
			// A finished download leaves the row's application in the context lists.
			DownLoadTerminado();
		    }
		}

	    });
	}

	/**
	 * Stops the downloader and marks the row finished, without changing the context lists.
	 */
	protected synchronized void downloadCancelado() {
	    stopDownload();
	    DownLoadTerminado();
	}

	/**
	 * The row stops first, then its application leaves the context list and INCOMPLETO is set, and
	 * only then is the popup told, so AtualizarPlugins sees the shortened list.
	 */
	private synchronized void downloadIncompleto() {
	    stopDownload();
	    removaDaListaDeAplicativosDownloadIncompleto();
	    DownLoadTerminado();
	}

	/**
	 * Only the list that matches the row's kind is searched; the flag for the other kind stays
	 * false.
	 */
	private void removaDaListaDeAplicativosDownloadIncompleto() {
	    Boolean temArquivoInstalacaoDownloadIncompleto = false;
	    Boolean temArquivoAtualizacaoDownloadIncompleto = false;

	    if (isNovo()) {
		temArquivoInstalacaoDownloadIncompleto = removaDaListaDeAplicativosInstalacaoComDownloadIncompleto();
	    } else {
		temArquivoAtualizacaoDownloadIncompleto = removaDaListaDeAplicativosAtualizacaoComDownloadIncompleto();
	    }

	    definaNoContextoSehaDownloadIncompleto(temArquivoInstalacaoDownloadIncompleto, temArquivoAtualizacaoDownloadIncompleto);
	}

	/**
	 * Overwrites INCOMPLETO for each incomplete row: true when the removal succeeded, false when
	 * the code was not found.
	 */
	private void definaNoContextoSehaDownloadIncompleto(Boolean temArquivoInstalacaoDownloadIncompleto, Boolean temArquivoAtualizacaoDownloadIncompleto) {
	    context.put("INCOMPLETO", new Boolean(temArquivoInstalacaoDownloadIncompleto.booleanValue() || temArquivoAtualizacaoDownloadIncompleto.booleanValue()));
	}

	/**
	 * Removes the object found by code. If no code matches, remove(null) runs and returns false
	 * unless the list holds a null.
	 */
	private synchronized boolean removaDaListaDeAplicativosAtualizacaoComDownloadIncompleto() {
	    AplicativoDisponivelAtualizacaoBO downloadIncompleto = procuraAplicativoAtualizacaoPor();
	    return ((List)context.get("LISTAATUALIZAR")).remove(downloadIncompleto);
	}

	/**
	 * Linear search by code, ignoring case; the first match wins, and null is returned when none
	 * matches.
	 */
	private AplicativoDisponivelAtualizacaoBO procuraAplicativoAtualizacaoPor() {
	    for (Iterator iterator = ((List)context.get("LISTAATUALIZAR")).iterator(); iterator.hasNext();) {
		AplicativoDisponivelAtualizacaoBO aplicativoDisponivelAtualizacaoBO = (AplicativoDisponivelAtualizacaoBO) iterator.next();
		if(aplicativoDisponivelAtualizacaoBO.getCodigo().equalsIgnoreCase(this.getCodigo()))
		    return aplicativoDisponivelAtualizacaoBO;
	    }
	    return null;
	}

	/**
	 * Same as the update variant, over LISTAINSTALAR.
	 */
	private synchronized boolean removaDaListaDeAplicativosInstalacaoComDownloadIncompleto() {
	    AplicativoDisponivelInstalacaoBO downloadIncompleto = procuraAplicativoInstalacaoPor();
	    return ((List)context.get("LISTAINSTALAR")).remove(downloadIncompleto);
	}

	private AplicativoDisponivelInstalacaoBO procuraAplicativoInstalacaoPor() {
	    for (Iterator iterator = ((List)context.get("LISTAINSTALAR")).iterator(); iterator.hasNext();) {
		AplicativoDisponivelInstalacaoBO aplicativoDisponivelInstalacaoBO = (AplicativoDisponivelInstalacaoBO) iterator.next();
		if(aplicativoDisponivelInstalacaoBO.getCodigo().equalsIgnoreCase(this.getCodigo()))
		    return aplicativoDisponivelInstalacaoBO;
	    }
	    return null;
	}

	/**
	 * Example: andamento 1024 with tamanho 2048 writes both numbers formatted with no decimals,
	 * joined by " de " and followed by " Bytes". If formatting throws, the label gets an empty
	 * text and the bar is still updated.
	 */
	public void AtualizaPercentual(long andamento) {
	    this.andamento = andamento;
	    String status = "";
	    try {
		status = Util.formatarDecimal(andamento, 0) + " de " + Util.formatarDecimal(tamanho, 0) + " Bytes";
	    } catch (Throwable e) {
		UtilLog.getLog().debug(e);
	    }
	    getJlAndamento().setText(status);
	    getBbprogress().setValoratual(andamento);
	}

	public BBJProgressBar getBbprogress() {
	    return bbprogress;
	}

	public void setBbprogress(BBJProgressBar bbprogress) {
	    this.bbprogress = bbprogress;
	}

	public JLabel getJlabelTitulo() {
	    return jlabelTitulo;
	}

	public void setJlabelTitulo(JLabel jlabelTitulo) {
	    this.jlabelTitulo = jlabelTitulo;
	}

	public JLabel getJlAndamento() {
	    return jlAndamento;
	}

	public void setJlAndamento(JLabel jlAndamento) {
	    this.jlAndamento = jlAndamento;
	}

	public long getTamanho() {
	    return tamanho;
	}

	public void setTamanho(long tamanho) {
	    this.tamanho = tamanho;
	}

	public String getCodigo() {
	    return codigo;
	}

	public void setCodigo(String codigo) {
	    this.codigo = codigo;
	}

	/**
	 * The 500 ms pause comes before the download starts. Any exception from the pause or the
	 * download is printed and ends the thread.
	 */
	public void IniciaDownLoad() {
	    Thread td = new Thread() {
		public void run() {
		    try {
			sleep(500);
			IniciaDownLoad(codigo);
		    } catch (Exception e) {
			System.out.println(e.getMessage());
		    }
		}
	    };
	    td.start();
	}

	/**
	 * Runs doDownLoad on the calling thread; events come back through the listener added in
	 * initComponents.
	 */
	private void IniciaDownLoad(String url) {
	    down.doDownLoad();
	}

	/**
	 * Reached for finished, incomplete and cancelled downloads alike; it reports CONCLUIDO plus
	 * the code, and the popup then checks whether every row has stopped.
	 */
	private void DownLoadTerminado() {
	    parado = true;

	    if (listener != null) {
		fireAction("CONCLUIDO:" + this.getCodigo());
	    }
	}

	public void fireAction(String command) {
	    ActionEvent evt = new ActionEvent(this, 123, command);
	    fireAction(evt);
	}

	public void fireAction(ActionEvent event) {
	    if (listener != null) {
		listener.actionPerformed(event);
	    }
	}

	public long getAndamento() {
	    return andamento;
	}

	public void setAndamento(long andamento) {
	    this.andamento = andamento;
	}

	/**
	 * Replaces any earlier listener, so a row has at most one.
	 */
	public void addActionListener(ActionListener listener) {
	    this.listener = listener;
	}

	/**
	 * The row counts as stopped at once, before the downloader reacts to setCancelar.
	 */
	public void stopDownload() {
	    parado = true;
	    down.setCancelar(true);
	}

	public boolean isParado() {
	    return parado;
	}

	public void setParado(boolean parado) {
	    this.parado = parado;
	}

	public String getNomejar() {
	    return nomejar;
	}

	public void setNomejar(String nomejar) {
	    this.nomejar = nomejar;
	}

	public boolean isNovo() {
	    return novo;
	}

	public void setNovo(boolean novo) {
	    this.novo = novo;
	}

    }

    /**
     * Sets downloadsParados before touching any row, so the events each row sends while stopping
     * are ignored by actionPerformed instead of leading to a save. The type check skips the
     * spacers.
     */
    private void stopDownloads() {
	downloadsParados = true;
	for (int cont = 0; cont < panelMain.getComponentCount(); cont++) {
	    if (panelMain.getComponent(cont) instanceof JPanelLinha) {
		((JPanelLinha) panelMain.getComponent(cont)).stopDownload();
	    }
	}
    }

    /**
     * A row event causes CONCLUIDO to fire only after every row has stopped, unless the downloads
     * were stopped by the popup. Any other source is
     * either the cancel button, which stops the downloads, or the popup's own CONCLUIDO, which
     * saves. Both then close the popup.
     */
    public void actionPerformed(ActionEvent e) {
	Object obj = e.getSource();
	if (obj instanceof JPanelLinha) {
	    // Rows stopped by cancel or close must not lead to a save.
	    if (downloadsParados) {
		return;
	    }

	    // Returns while any row is still running; once all rows are stopped, this event fires
	    // CONCLUIDO.
	    for (int cont = 0; cont < panelMain.getComponentCount(); cont++) {
		if (panelMain.getComponent(cont) instanceof JPanelLinha) {
		    JPanelLinha panel = (JPanelLinha) panelMain.getComponent(cont);
		    if (!panel.isParado()) {
			return;
		    } // if
		} // if
	    } // for
	    fireAction("CONCLUIDO");
	} else {
	    if (obj == getBtnCancelar()) {
		stopDownloads();
		ClosePopup();
	    } else {
		// CONCLUIDO comes on the last row's download thread: the save's messages and the
		// closing touch Swing, so they run on the event thread
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			AtualizarPlugins();
			ClosePopup();
		    }
		});
	    }
	}

    }

    /**
     * The event's source is the popup, so actionPerformed takes its non-row branch.
     */
    public void fireAction(String command) {
	ActionEvent evt = new ActionEvent(this, 2008, command);
	fireAction(evt);
    }

    public void fireAction(ActionEvent event) {
	if (listener != null) {
	    listener.actionPerformed(event);
	}
    }

    public void addActionListener(ActionListener listener) {
	this.listener = listener;
    }

    public boolean isBaixougac() {
	return baixougac;
    }

    public void setBaixougac(boolean baixougac) {
	this.baixougac = baixougac;
    }

    /**
     * The context must hold INCOMPATIVEL and INCOMPLETO as Booleans, since both are unboxed, and
     * the two lists must be ArrayList or null. Cancel stays disabled from here on.
     */
    public synchronized void AtualizarPlugins() {
	getBtnCancelar().setEnabled(false);
	SalvarAplicacoesAction acao = getActionFactory().novoSalvarAplicacoesAction();
	AtualizarSistemaForm form = (AtualizarSistemaForm) getForm();
	List listaAtualizar = (ArrayList) context.get("LISTAATUALIZAR");
	List listaInstalar = ((ArrayList) context.get("LISTAINSTALAR"));
        setAplicativoComVersaoIncompativel((Boolean) context.get("INCOMPATIVEL"));
	setAplicativoComDownloadInvalido((Boolean) context.get("INCOMPLETO"));
	
	// When nothing is left to update or install and a flag is set, only MI059 is shown and no save
	// runs. Example: a single update row ends incomplete, leaves LISTAATUALIZAR and sets
	// INCOMPLETO true, so this branch returns. With both lists empty and no flag set, the save
	// still runs.
	if (listaAtualizar == null || listaAtualizar.size() == 0) {
	    if (listaInstalar == null || listaInstalar.size() == 0) {
		if(isAplicativoComDownloadInvalido() || isAplicativoComVersaoIncompativel()){
		    BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia()
			    .getMensagem("MI059"));
		    return;
		}
	    }
	}
	// The form receives the same list objects that the rows edited.
	form.setAplicativosInstalados(listaInstalar);
	form.setAplicativosAtualizados(listaAtualizar);
	try {
	    // The message appears only if executar returns; on BBException the error is printed and no
	    // message is shown.
	    acao.executar(form);	    
	    exibaMensagem();
	} catch (BBException e) {
	    e.printStackTrace();
	    System.out.println(e.getMessage());
	}

    }

    private void setAplicativoComVersaoIncompativel(Boolean aplicativoComVersaoIncompativel) {
	this.aplicativoComVersaoIncompativel = aplicativoComVersaoIncompativel;
    }

    /**
     * MI060 and MI059 come from UtilMensagem, while MI002 comes from the inherited getMensagem.
     */
    private void exibaMensagem() {
	if (isAplicativoComDownloadInvalido() || isAplicativoComVersaoIncompativel())
	    BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getMensagem("MI060"));
	else
	    BBJPopupMensagem.exibirMensagem(getMensagem("MI002"));
    }

    private boolean isAplicativoComVersaoIncompativel() {
	return aplicativoComVersaoIncompativel;
    }

    /**
     * AtualizarPlugins casts getForm() to AtualizarSistemaForm, so this factory must keep
     * returning that type.
     */
    protected PluginFormAbstrato novoForm() {
	return getFormFactory().novoAtualizarSistemaForm();
    }

    public boolean isAtualizoumodulo() {
	return atualizoumodulo;
    }

    public void setAtualizoumodulo(boolean atualizoumodulo) {
	this.atualizoumodulo = atualizoumodulo;
    }

    /**
     * Unboxes the field, so it has to be set first; AtualizarPlugins sets it before reading it.
     */
    public boolean isAplicativoComDownloadInvalido() {
	return aplicativoComDownloadInvalido;
    }

    public void setAplicativoComDownloadInvalido(boolean aplicativoComDownloadInvalido) {
	this.aplicativoComDownloadInvalido = aplicativoComDownloadInvalido;
    }

    /**
     * Every close, including the one after saving, stops all rows first, which also sets
     * downloadsParados.
     */
    public void ClosePopup() {
	stopDownloads();
	super.ClosePopup();
    }

}
