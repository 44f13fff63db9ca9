/*
 * A Swing internal frame that shows one user's permissions as a tree of segments, installed
 * services, menu options and transactions, and lets the operator tick transactions to bind to that
 * user. doShow stores the user taken from the context map under "to", installs a fresh form and
 * builds the tree. The tree is built by running list actions through that one shared form: first
 * segments, then installed services per segment. It then lazily loads the user's own permissions
 * and group permissions to mark or grey out each transaction. The pre- and post-execution methods
 * for the bind action copy the user and ticked transactions into the form, then clear caches, show
 * a message and close. Every panel is built on first request by its getter and cached in a field.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarPermissaoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarServicoInstaladoAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarTipoSegmentoAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.VincularPermissaoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.form.VincularPermissaoUsuarioForm;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoUsuarioTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ServicoTODecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.TipoSegmentoTODecorator;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaSegmento;
import br.com.bb.plugins.gac.util.swing.menu.BBJAbaServico;
import br.com.bb.plugins.gac.util.view.BBJBarraItemPermissao;
import br.com.bb.plugins.gac.util.view.BBJItemPermissao;
import br.com.bb.plugins.gac.util.view.BBJPanelPermissoes;
import br.com.bb.plugins.gac.util.view.ItemPermissao;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewVincularPermissaoUsuario extends BasicInternalFrame{

	private JPanel jpMain = null;
	private JPanel panelNorte = null;
	private JPanel panelCentro = null;
	private BBJPanelPermissoes panelPermissoes = null;
	
	private BBJLabel labelTexto;
	private JPanel panelBotoes = null;
	/**
	 * Filled only through addItensPermissao; the collection is created on the first add.
	 */
	private Collection<BBJItemPermissao> itensPermissao;
	
	/**
	 * Set by doShow before the tree is built, because permission lookups and the header label both
	 * read it.
	 */
	private UsuarioTO usuarioTO;

	/**
	 * Cache of the group's permissions; null means the next getter call reloads it. It is cleared
	 * at the start of every tree build and after a successful bind.
	 */
	private Collection<PermissaoGrupoTO> permissoesGrupoUsuario;

	/**
	 * Cache of the user's direct permissions, with the same null-means-reload rule as the group
	 * cache.
	 */
	private Collection<PermissaoUsuarioTO> permisoesUsuario;

	public ViewVincularPermissaoUsuario() {
		super("Vincular Permissões",false,false);
		initialize();
		
	}
	private void initialize() {
		this.add(getJPMain());
	}
	
	/**
	 * Building this panel on the first call also builds the header, permission and button panels,
	 * so the whole layout exists after initialize.
	 */
	public JPanel getJPMain() {
		if(jpMain == null){
			jpMain = new JPanel();
			jpMain.setOpaque(false);
			jpMain.setLayout(new BorderLayout());
			jpMain.add(getPanelNorte(),BorderLayout.NORTH);
			jpMain.add(getPanelCentro(),BorderLayout.CENTER);
			jpMain.add(getPanelBotoes(), BorderLayout.SOUTH);
		}
		return jpMain;
	}

	public JPanel getPanelNorte() {
		if(panelNorte == null){
			panelNorte = new JPanel();
			panelNorte.setOpaque(false);
			panelNorte.setLayout(new GridBagLayout());
			panelNorte.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.9;	
			panelNorte.add(getLabelTexto(), gbc);			
			// Only the height of 25 matters here: BorderLayout.NORTH uses the preferred height and
			// stretches the width to the frame.
			panelNorte.setPreferredSize(new Dimension(0 , 25));
		}		
		return panelNorte;	
	}
	
	public BBJLabel getLabelTexto() {
		if(labelTexto == null){
			labelTexto = new BBJLabel("Vincular Permissão");
		}
		return labelTexto;
	}
	
	public JPanel getPanelCentro() {
		if(panelCentro== null){
			panelCentro= new JPanel();
			panelCentro.setOpaque(false);
			panelCentro.setLayout(new BorderLayout());
			// setTituloPanel reads the panelCentro field directly, so it works only after the
			// assignment above; calling it before this getter would throw a NullPointerException.
			setTituloPanel("Permissões");
			panelCentro.add(getPanelPermissoes(),BorderLayout.NORTH);
		}
		return panelCentro;
	}
	
	public BBJPanelPermissoes getPanelPermissoes() {
		if (panelPermissoes == null) {
			panelPermissoes = new BBJPanelPermissoes();
			panelPermissoes.setOpaque(false);
			// Only the "SHOWORHIDE" command, compared ignoring case, triggers a relayout, so that
			// expanding or collapsing a node resizes the frame.
			panelPermissoes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equalsIgnoreCase("SHOWORHIDE")) {
						RefreshView();
					}
				}
			});
		}
		return panelPermissoes;
	}

	/**
	 * The action fills the form's segment collection; each TO is then wrapped in a decorator and a
	 * segment tab. The initial capacity of 1 just grows as tabs are added.
	 */
	private List<BBJAbaSegmento> listarSegmento() {

		ListarTipoSegmentoAction acao = getActionFactory().novoListarTipoSegmentoActionDoVincularPermissaoUsuario();
		VincularPermissaoUsuarioForm form = (VincularPermissaoUsuarioForm) getForm();
		acao.executar(form);
		
		List<BBJAbaSegmento> lista= new ArrayList<BBJAbaSegmento>(1);
		
		Iterator<TipoSegmentoTO> it = form.getColecaoTipoSegmento().iterator();
		while(it.hasNext()){
			TipoSegmentoTO to = it.next();
			TipoSegmentoTODecorator toDecorator = getTOFactory().novoTipoSegmentoTODecorator();
			toDecorator.setTipoSegmentoTO(to);
			BBJAbaSegmento abaSegmento = new BBJAbaSegmento(toDecorator);
			lista.add(abaSegmento);
		}
		return lista;
	}

	private List<BBJAbaServico> listarServicoInstalado(BBJAbaSegmento abaSegmento) {
		
		ListarServicoInstaladoAction acao = getActionFactory().novoListarServicoInstaladoActionDoVincularPermissaoUsuario();
		VincularPermissaoUsuarioForm form = (VincularPermissaoUsuarioForm) getForm();
		// The selected segment is written into the shared form before executing, which is how the
		// action knows which segment to list. Each call overwrites it, so results must be read
		// before the next call.
		form.setTipoSegmentoTODecorator(abaSegmento.getTipoSegmentoTODecorator());
		acao.executar(form);
		
		List<BBJAbaServico> lista = new ArrayList<BBJAbaServico>(1);
		
		Iterator<ServicoTO> itServicos= form.getColecaoServicoInstalado().iterator();
		while(itServicos.hasNext()){
			ServicoTO to =itServicos.next();
			ServicoTODecorator toDecorado= getTOFactory().novoServicoTODecorator();
			toDecorado.setServicoTO(to);
			BBJAbaServico aba = new BBJAbaServico(toDecorado);
			lista.add(aba);
		}
		return lista;
	}
	
	/**
	 * Segments go into a TreeMap keyed by their text, so top-level order is natural String order,
	 * which is case-sensitive. Both permission caches are nulled so the lookups below reload for
	 * the current user.
	 */
	private void carregaItensPermssoes(){
		Map<String, ItemPermissao> itens = new TreeMap<String, ItemPermissao>();
		
		List<BBJAbaSegmento> lista = listarSegmento();
		setPermissoesGrupoUsuario(null);
		setPermisoesUsuario(null);
		
		Iterator<BBJAbaSegmento> it = lista.iterator();
		while(it.hasNext()){
			BBJAbaSegmento aba= it.next();
			// Segment bars start expanded and selected; the second argument is the segment text
			// upper-cased.
			BBJBarraItemPermissao itsegmento = new BBJBarraItemPermissao(aba.getTexto(),aba.getTexto().toUpperCase());
			itsegmento.setExpanded(true);
			itsegmento.setSelected(true);
			itsegmento.setVisible(true);
			
			List<BBJAbaServico> listaServico= listarServicoInstalado(aba);
			
			if(UtilObjeto.isReferencia(listaServico)&& !listaServico.isEmpty()){
				Iterator<BBJAbaServico> itS = listaServico.iterator();
				
				while (itS.hasNext()) {
					BBJAbaServico serv = itS.next();
					BBJBarraItemPermissao itservico= new BBJBarraItemPermissao(serv.getViewName(),serv.getTexto());
					
					itservico.setVisible(true);
					itservico.setExpanded(false);
					
					// A service with sub-services gets one collapsed bar per sub-service and lists
					// no transactions of its own; only leaf services show transactions.
					if(serv.hasChildren()){
						Iterator<BBJAbaServico> itrsub = serv.getChildren().values().iterator();
						while(itrsub.hasNext()){
							BBJAbaServico servsub = itrsub.next();
							BBJBarraItemPermissao itsubserv= new BBJBarraItemPermissao(servsub.getViewName(),servsub.getTexto());
							itsubserv.setVisible(true);
							itsubserv.setExpanded(false);
							itservico.addChild(itsubserv);
						}
					}else{
						Set<TransacaoTO> set = serv.getServicoTODecorator().getTransacaoTOs();
						Iterator<TransacaoTO> itTransacao = set.iterator();
						while (itTransacao.hasNext()) {
							TransacaoTO to = itTransacao.next();
							String codigoMenu = to.getId().getTextoCodigoOpcaoMenu();
							BBJItemPermissao perma= new BBJItemPermissao(to.getNomeOpcaoMenu());
							perma.setId(codigoMenu);
							perma.setTexto(to.getNomeTransacao());
							perma.setPluginTOAbstrato(to);
							// Ticked when the user holds the transaction directly; inactive when
							// the user's group already grants it.
							perma.setMarcado(verificaPemissoesUsuario(to));
							perma.setInativo(verificaPermissoesGrupoUsuario(to));
							// transacoes sao agrupadas pelo codigo da opcao de menu
							if(itservico.getChildren().get(codigoMenu)==null){
								itservico.getChildren().put(codigoMenu, perma);
								itservico.getChildren().get(codigoMenu).addChild(perma);
							}else {
								itservico.getChildren().get(codigoMenu).addChild(perma);
							}
							
						}
					}
					itsegmento.addChild(itservico);
				}
				
			}else{
				// A segment with no installed services gets a single item with empty text.
				itsegmento.addChild(new BBJItemPermissao(""));
			}
			// Two segments with the same text share one key, so the later one replaces the earlier
			// one.
			itens.put(aba.getTexto(), itsegmento);
		}
		// The items must be set before LoadItens runs, since loading works from the map just
		// passed in.
		getPanelPermissoes().setItens(itens);
		getPanelPermissoes().LoadItens();
	}

	
	/**
	 * Scans the user's permissions in order, converting each id to a TransacaoTOId and comparing
	 * it with equals; it stops at the first match. An empty collection gives false. The first call
	 * in a build triggers the lazy load.
	 */
	private boolean verificaPemissoesUsuario(TransacaoTO to) {
		boolean tem=false;
		
		for (PermissaoUsuarioTO perm : getPermisoesUsuario()) {
			TransacaoTOId tranId =convertePermissaoIdToToid(perm.getId());
			tem= to.getId().equals(tranId);
			if(tem){
				break;
			}
		}
		return tem;
	}
	
	/**
	 * Only menu option, transaction code and service identifier are copied, so equality with a
	 * transaction id rests on these three fields.
	 */
	private TransacaoTOId convertePermissaoIdToToid(
			PermissaoUsuarioTOId permissaoId) {
		TransacaoTOId id= getTOFactory().novoTransacaoTOId();
		id.setTextoCodigoOpcaoMenu(permissaoId.getTextoCodigoOpcaoMenu());
		id.setTextoCodigoTransacao(permissaoId.getTextoCodigoTransacao());
		id.setTextoIdentificadorServico(permissaoId.getTextoIdentificadorServico());
		return id;
	}
	/**
	 * Returns false without loading group permissions when the user has no group; otherwise it
	 * scans until the first matching id.
	 */
	private boolean verificaPermissoesGrupoUsuario(TransacaoTO to) {
		boolean tem =false;
		if(UtilObjeto.isReferencia(getUsuarioTO().getGrupoUsuarioTO())){
			Iterator iterator = getPermissoesGrupoUsuario().iterator();
			while (iterator.hasNext() && !tem) {
				PermissaoGrupoTO permissaoGrupo = (PermissaoGrupoTO) iterator.next();
				TransacaoTOId permissaoTOid = convertePermissaoGrupoIdToToid(permissaoGrupo.getId());
				tem = to.getId().equals(permissaoTOid); 
			}
		}
		return tem;
	}
	private TransacaoTOId convertePermissaoGrupoIdToToid(
			PermissaoGrupoTOId permissaoId) {
		TransacaoTOId id= getTOFactory().novoTransacaoTOId();
		id.setTextoCodigoOpcaoMenu(permissaoId.getTextoCodigoOpcaoMenu());
		id.setTextoCodigoTransacao(permissaoId.getTextoCodigoTransacao());
		id.setTextoIdentificadorServico(permissaoId.getTextoIdentificadorServico());
		return id;
	}

	/**
	 * Loads through the action on the first call after a reset and keeps the result. If the action
	 * leaves the form's collection null, every later call runs the action again.
	 */
	protected Collection<PermissaoUsuarioTO> getPermisoesUsuario() {
		if(!UtilObjeto.isReferencia(permisoesUsuario)){
			ListarPermissaoUsuarioAction acao = getActionFactory().novoListarPermissaoUsuarioAction();
			VincularPermissaoUsuarioForm form = (VincularPermissaoUsuarioForm)getForm();
			form.setUsuarioTO(getUsuarioTO());
			acao.executar(form);
			permisoesUsuario = form.getColecaoPermissaoUsuario();
		}
		return permisoesUsuario;
	}

	public void setPermisoesUsuario(
			Collection<PermissaoUsuarioTO> permisoesUsuario) {
		this.permisoesUsuario = permisoesUsuario;
	}

	protected Collection<PermissaoGrupoTO> getPermissoesGrupoUsuario() {
		if (!UtilObjeto.isReferencia(permissoesGrupoUsuario)) {
			ListarPermissaoGrupoUsuarioAction acao = getActionFactory().novoListarPermissaoGrupoUsuarioActionDaPermissaoGrupoUsuario();
			VincularPermissaoUsuarioForm form = (VincularPermissaoUsuarioForm) getForm();
			form.setUsuarioTO(getUsuarioTO());
			acao.executar(form);
			permissoesGrupoUsuario = form.getColecaoPermissaoGrupoUsuario();
		}
		return permissoesGrupoUsuario;
	}

	protected void setPermissoesGrupoUsuario(Collection<PermissaoGrupoTO> permissoesGrupoUsuario) {
		this.permissoesGrupoUsuario = permissoesGrupoUsuario;
	}	
	
	public void addItensPermissao(BBJItemPermissao itenPermissao){
		if(itensPermissao ==null){
			itensPermissao= new ArrayList<BBJItemPermissao>();
		}
		itensPermissao.add(itenPermissao);
	}
	/**
	 * Only revalidates; it does not rebuild the tree or reload permissions.
	 */
	protected void RefreshView() {
		this.revalidate();
	}
	
	public JPanel getPanelBotoes() {
		if(panelBotoes == null){
			panelBotoes = new JPanel();
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			panelBotoes.setLayout(flw);
			panelBotoes.setOpaque(false);
			// Confirm runs the bind action built by the factory; the back button closes without
			// binding.
			VincularPermissaoUsuarioAction acao = getActionFactory().novoVincularPermissaoUsuarioAction();
			BBJButton bbjbConfirmar = getBotaoFactory().novoConfirmar(acao);
			panelBotoes.add(bbjbConfirmar);
			panelBotoes.add(getBotaoVoltar());
		}
		return panelBotoes;
	}

	private BBJButton bbjbVoltar = null;	
	
	public BBJButton getBotaoVoltar() {
		if (bbjbVoltar == null) {
			bbjbVoltar = new BBJButton("VOLTAR", true);
			bbjbVoltar.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent arg0) {
					doClose(null);
				}
			});
		}
		return bbjbVoltar;
	}

	public static final int CLIENTE = 1;
	public static final int GRUPO = 2;
	public static final int CONVENENTE = 3;
	
	protected PluginFormAbstrato novoForm(){
		return getFormFactory().novoVincularPermissaoUsuarioForm();
	}
	
	
	
	/**
	 * Copies the current user and the panel's ticked transactions into the form, so the action
	 * sees the selection as it is at confirm time.
	 */
	public void preExecucaoVincularPermissaoUsuarioAction(){
		VincularPermissaoUsuarioForm form = (VincularPermissaoUsuarioForm)getForm();
		form.setUsuarioTO(getUsuarioTO());
		form.setListaChecados(getPanelPermissoes().getListaTransacoesChecadas());
	}
	
	/**
	 * Clears the group cache and the form, shows the message keyed MP013, and closes the frame.
	 */
	public void posExecucaoVincularPermissaoUsuarioAction(){
		setPermissoesGrupoUsuario(null);
		getForm().limpar();
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP013"));
		doClose(null);
	
	}
	
	/**
	 * Order matters: the user must be set before the tree is built, because lookups read it. The
	 * fresh form keeps results from a previous user out of the new tree. The label is updated
	 * last, once the user is known.
	 */
	public void doShow(Map context) {
		this.setVisible(true);
		setUsuarioTO((UsuarioTO)context.get("to"));
		permisoesUsuario=null;
		setForm(novoForm());
		carregaItensPermssoes();
		alterarLabelTexto();
	}
	/**
	 * Builds the header text, for example "Vincular Permissão ao Usuário X - Grupo: Y". The group
	 * part is omitted when the user has no group.
	 */
	private void alterarLabelTexto() {
		StringBuilder texto = new StringBuilder();
		texto.append("Vincular Permissão ao Usuário ").append(getUsuarioTO().getTextoNomeUsuarioSistema());
		texto.append(getUsuarioTO().getGrupoUsuarioTO() == null ? "" : (" - Grupo: " + getUsuarioTO().getGrupoUsuarioTO().getTextoDescricao()));
		getLabelTexto().setText( texto.toString() );
	}
	public void doClose(Map context) {
		super.doClose(context);
	}
	/**
	 * Needs panelCentro to exist already; otherwise it throws a NullPointerException.
	 */
	public void setTituloPanel(String titulo) {
		panelCentro.setBorder(BBJBordaOval.createOvalBorder(titulo));
	}
	public UsuarioTO getUsuarioTO() {
		return usuarioTO;
	}
	public void setUsuarioTO(UsuarioTO usuarioTO) {
		this.usuarioTO = usuarioTO;
	}
}
