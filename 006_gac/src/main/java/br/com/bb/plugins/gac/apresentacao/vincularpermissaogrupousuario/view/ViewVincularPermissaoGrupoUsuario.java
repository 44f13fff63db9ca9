/*
 * Shows a Swing internal frame where the transactions a user group may access are checked and then
 * saved. doShow takes the group from the context, drops any cached permissions, creates a fresh
 * form and builds a tree of segments, installed services and transactions. Each level is fetched
 * by running a listing action against the shared form and then reading the form's result
 * collection. A transaction starts marked when the group's current permissions contain its id. The
 * Confirm button carries the bind action, and the pre- and post-execution methods first copy the
 * group and checked items into the form, then clear the cache and form and close.
 */
package br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.ListarPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.action.VincularPermissaoGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaogrupousuario.form.VincularPermissaoGrupoUsuarioForm;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarServicoInstaladoAction;
import br.com.bb.plugins.gac.apresentacao.vincularpermissaousuario.action.ListarTipoSegmentoAction;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTO;
import br.com.bb.plugins.gac.negocio.to.PermissaoGrupoTOId;
import br.com.bb.plugins.gac.negocio.to.ServicoTO;
import br.com.bb.plugins.gac.negocio.to.TipoSegmentoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTO;
import br.com.bb.plugins.gac.negocio.to.TransacaoTOId;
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

@SuppressWarnings("serial")
public class ViewVincularPermissaoGrupoUsuario extends BasicInternalFrame {

	private JPanel jpMain = null;

	private JPanel panelNorte = null;

	private JPanel panelCentro = null;

	private BBJPanelPermissoes panelPermissoes = null;

	private BBJLabel labelTexto;

	private JPanel panelBotoes = null;

	private Collection<BBJItemPermissao> itensPermissao;

	private GrupoUsuarioTO grupoUsuarioTO;

	/**
	 * Cache of the group's current permissions; null means getPermissoesGrupoUsuario fetches them
	 * again on its next call.
	 */
	private List<PermissaoGrupoTO> permissoesGrupoUsuario;
	
	private BBJButton bbjbVoltar = null;

	public ViewVincularPermissaoGrupoUsuario() {
		super("Vincular Permissões a Grupo de Usuário", false, false);
		initialize();
	}

	private void initialize() {
		this.add(this.getJPMain());
	}

	/**
	 * Builds the main panel lazily: title label to the north, permission tree in the center,
	 * buttons to the south.
	 */
	public JPanel getJPMain() {
		if (this.jpMain == null) {
			this.jpMain = new JPanel();
			this.jpMain.setOpaque(false);
			this.jpMain.setLayout(new BorderLayout());
			this.jpMain.add(this.getPanelNorte(), BorderLayout.NORTH);
			this.jpMain.add(this.getPanelCentro(), BorderLayout.CENTER);
			this.jpMain.add(this.getPanelBotoes(), BorderLayout.SOUTH);
		}

		return this.jpMain;
	}

	public JPanel getPanelNorte(){
		if (this.panelNorte == null){
			this.panelNorte = new JPanel();
			panelNorte.setOpaque(false);
			this.panelNorte.setLayout(new GridBagLayout());
			this.panelNorte.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weightx = 0.9;
			this.panelNorte.add(this.getLabelTexto(), gbc);
			// Width 0 with height 25, because the NORTH region of BorderLayout uses only the
			// preferred height and stretches the panel across the frame.
			this.panelNorte.setPreferredSize(new Dimension(0,25));
		}
		return this.panelNorte;
	}

	public BBJLabel getLabelTexto(){
		if (this.labelTexto == null){
			this.labelTexto = new BBJLabel("Vincular Permissão");
		}
		return this.labelTexto;
	}	

	public JPanel getPanelCentro(){
		if(this.panelCentro == null){
			this.panelCentro = new JPanel();
			this.panelCentro.setOpaque(false);
			this.panelCentro.setLayout(new BorderLayout());
			// setTituloPanel sets the border on the panelCentro field, so it must run after the
			// field is assigned above; called any earlier, it throws NullPointerException.
			this.setTituloPanel("Permissões");
			this.panelCentro.add(this.getPanelPermissoes(), BorderLayout.NORTH);
		}
		return this.panelCentro;
	}

	public BBJPanelPermissoes getPanelPermissoes(){
		if(this.panelPermissoes == null){
			this.panelPermissoes = new BBJPanelPermissoes();
			this.panelPermissoes.setOpaque(false);
			this.panelPermissoes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Only the SHOWORHIDE command, in any letter case, triggers a relayout; any
					// other command from the panel is ignored.
					if(e.getActionCommand().equalsIgnoreCase("SHOWORHIDE")){
						RefreshView();
					}
				}

			});

		}
		return this.panelPermissoes;
	}
	
	public BBJButton getBotaoVoltar() {
		if(this.bbjbVoltar == null) {
			this.bbjbVoltar = new BBJButton("VOLTAR",true);
			this.bbjbVoltar.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					doClose(null);
				}
			});
		}
		return this.bbjbVoltar;
	}
	/**
	 * Runs the segment listing action, then wraps each segment from the form in a decorator and a
	 * tab. The capacity of 1 is only a starting size. A null segment collection in the form makes
	 * the loop throw NullPointerException.
	 */
	private List<BBJAbaSegmento> listarSegmento(){
		ListarTipoSegmentoAction acao = this.getActionFactory().novoListarTipoSegmentoActionDoVincularPermissaoUsuario();
		VincularPermissaoGrupoUsuarioForm form = ( VincularPermissaoGrupoUsuarioForm) this.getForm();
		acao.executar(form);

		List<BBJAbaSegmento> lista = new ArrayList<BBJAbaSegmento>(1);
		for(TipoSegmentoTO to: form.getColecaoTipoSegmento()){
			TipoSegmentoTODecorator toDecorator = this.getTOFactory().novoTipoSegmentoTODecorator();
			toDecorator.setTipoSegmentoTO(to);
			BBJAbaSegmento abaSegmento = new BBJAbaSegmento(toDecorator);

			lista.add(abaSegmento);
		}
		return lista;
	}

	private List<BBJAbaServico> listarServicoInstalado(BBJAbaSegmento abaSegmento){
		ListarServicoInstaladoAction acao = this.getActionFactory().novoListarServicoInstaladoActionDoVincularPermissaoUsuario();
		VincularPermissaoGrupoUsuarioForm form = ( VincularPermissaoGrupoUsuarioForm) this.getForm();
		// The segment goes into the shared form before the action runs so that the action lists
		// only that segment's services; each call replaces the previous segment and service
		// collection.
		form.setTipoSegmentoTODecorator(abaSegmento.getTipoSegmentoTODecorator());
		acao.executar(form);

		List<BBJAbaServico> lista = new ArrayList<BBJAbaServico>(1);

		for(ServicoTO to: form.getColecaoServicoInstalado()){
			ServicoTODecorator toDecorado = this.getTOFactory().novoServicoTODecorator();
			toDecorado.setServicoTO(to);
			BBJAbaServico aba = new BBJAbaServico(toDecorado);

			lista.add(aba);
		}

		return lista;
	}


	/**
	 * The tree is collected in a TreeMap keyed by segment text, so segments appear in that key's
	 * natural order, and a repeated segment text replaces the earlier entry.
	 */
	private void carregaItensPermssoes(){
		Map<String, ItemPermissao> itens = new TreeMap<String, ItemPermissao>();
		BBJAbaServico serv;
		BBJBarraItemPermissao itsegmento;
		BBJBarraItemPermissao itservico;
		BBJBarraItemPermissao itsubserv;
		Set<TransacaoTO> set;
		String codigoMenu;
		BBJItemPermissao perma;

		// lista segmento com servicos
		List<BBJAbaSegmento> lista = this.listarSegmento();
		for(BBJAbaSegmento aba : lista){
			// The segment bar uses the tab text as its first argument and the upper-cased text as
			// its second, and it starts expanded and selected.
			itsegmento = new BBJBarraItemPermissao(aba.getTexto(),aba.getTexto().toUpperCase());
			itsegmento.setExpanded(true);
			itsegmento.setSelected(true);
			itsegmento.setVisible(true);

			// lista servicos com opcao menu ou sub-servicos (opcao menu.)
			List<BBJAbaServico> listaServico =  this.listarServicoInstalado(aba);
			if(UtilObjeto.isReferencia(listaServico) && !listaServico.isEmpty()){
				for(Iterator<BBJAbaServico> itr  = listaServico.iterator();itr.hasNext(); ){
					serv = itr.next();
					itservico = new BBJBarraItemPermissao(serv.getViewName(),serv.getTexto());
					itservico.setVisible(true);
					itservico.setExpanded(false);


					// A service with child services gets one collapsed bar per child and no
					// transactions of its own; only a leaf service lists its transactions.
					if(serv.hasChildren()){
						for(Iterator<BBJAbaServico> itrsub  = serv.getChildren().values().iterator();itrsub.hasNext(); ){
							BBJAbaServico servsub = itrsub.next();
							itsubserv = new BBJBarraItemPermissao(servsub.getViewName(),servsub.getTexto());
							itsubserv.setVisible(true);
							itsubserv.setExpanded(false);
							itservico.addChild(itsubserv);
						}
					}else{
						set = serv.getServicoTODecorator().getTransacaoTOs();
						for(TransacaoTO to: set ){
							codigoMenu = to.getId().getTextoCodigoOpcaoMenu();
							perma = new BBJItemPermissao(to.getNomeOpcaoMenu());
							perma.setId(codigoMenu);
							perma.setTexto(to.getNomeTransacao());
							perma.setPluginTOAbstrato(to);
							// Both flags get the same result, so a transaction the group already
							// holds is both marked and set inactive; the permission list is
							// scanned once for each call.
							perma.setMarcado(verificaPemissoesGrupo(to));
							perma.setInativo(verificaPemissoesGrupo(to));
							// Groups transactions by menu option code. For two transactions A and
							// B with code "01", A is stored under "01" and receives itself as
							// first child, and B then becomes A's second child.
							if(itservico.getChildren().get(codigoMenu) == null){
								itservico.getChildren().put(codigoMenu,perma);
								itservico.getChildren().get(codigoMenu).addChild(perma);
							}else{
								itservico.getChildren().get(codigoMenu).addChild(perma);
							}

						}
					}
					itsegmento.addChild(itservico);

				}
			}else{
				// A segment with no installed services still gets a single empty-text item.
				itsegmento.addChild(new BBJItemPermissao(""));
			}

			itens.put(aba.getTexto(), itsegmento);
		}

		this.getPanelPermissoes().setItens(itens);
		this.getPanelPermissoes().LoadItens();
	}

	/**
	 * Copies the three key fields of a permission id into a new transaction id so that the two
	 * kinds of id can be compared with equals.
	 */
	private TransacaoTOId convertePermissaoIdToToid(PermissaoGrupoTOId permissaoId){
		TransacaoTOId id = this.getTOFactory().novoTransacaoTOId();
		id.setTextoCodigoOpcaoMenu(permissaoId.getTextoCodigoOpcaoMenu());
		id.setTextoCodigoTransacao(permissaoId.getTextoCodigoTransacao());
		id.setTextoIdentificadorServico(permissaoId.getTextoIdentificadorServico());
		return id;
	}
	
	/**
	 * Linear scan that stops at the first permission whose converted id equals the transaction's
	 * id; with no permissions it returns false.
	 */
	private boolean verificaPemissoesGrupo(TransacaoTO to){
		boolean tem = false;
		for(PermissaoGrupoTO perm: this.getPermissoesGrupoUsuario()){
			TransacaoTOId tranId = this.convertePermissaoIdToToid(perm.getId());
			if(!(tem = to.getId().equals(tranId))){
				continue;
			}else{
				break;
			}
		}
		
		return tem;
	}


	/**
	 * Copies the set into a new list; null stays null, which forces a reload on the next read.
	 */
	protected void setPermisoesGrupoUsuario(Set<PermissaoGrupoTO> permisoesGrupoUsuario) {
		this.permissoesGrupoUsuario = permisoesGrupoUsuario == null ? null : new ArrayList<PermissaoGrupoTO>(permisoesGrupoUsuario);
	}

	@SuppressWarnings("unchecked")
	protected Collection<PermissaoGrupoTO> getPermissoesGrupoUsuario() {
		if(!UtilObjeto.isReferencia(this.permissoesGrupoUsuario)){
			ListarPermissaoGrupoUsuarioAction acao = this.getActionFactory().novoListarPermissaoGrupoUsuarioAction();
			VincularPermissaoGrupoUsuarioForm form = (VincularPermissaoGrupoUsuarioForm) this.getForm();
			form.setGrupoUsuarioTO(getGrupoUsuarioTO());
			acao.executar(form);
			permissoesGrupoUsuario = (List<PermissaoGrupoTO>) form.getColecaoPermissaoGrupoUsuario();
		}

		return this.permissoesGrupoUsuario;
	}

	protected void setPermissoesGrupoUsuario(List<PermissaoGrupoTO> permissoesGrupoUsuario) {
		this.permissoesGrupoUsuario = permissoesGrupoUsuario;
	}

	public void addItensPermissao(BBJItemPermissao itenPermissao){
		if(this.itensPermissao == null){
			this.itensPermissao = new ArrayList<BBJItemPermissao>();
		}

		this.itensPermissao.add(itenPermissao);
	}

	protected void RefreshView() {
		this.revalidate();
	}

	/**
	 * Right-aligned buttons: Confirm is built by the button factory around the bind action, and
	 * Voltar closes the frame.
	 */
	public JPanel getPanelBotoes(){
		if (this.panelBotoes == null){
			this.panelBotoes = new JPanel();

			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.RIGHT);
			this.panelBotoes.setLayout(flw);
			this.panelBotoes.setOpaque(false);

			VincularPermissaoGrupoUsuarioAction acao = this.getActionFactory().novoVincularPermissaoGrupoUsuarioAction();
			BBJButton bbjbConfirmar = this.getBotaoFactory().novoConfirmar(acao);
			this.panelBotoes.add(bbjbConfirmar);
			
			this.panelBotoes.add(getBotaoVoltar());
		}
		return this.panelBotoes;
	}

	private void alterarLabelTexto(){
		// Needs the group to be set already; a null group throws NullPointerException, which is
		// why doShow calls this last.
		this.getLabelTexto().setText(new StringBuilder("Vincular Permissão ao Grupo ").append(this.getGrupoUsuarioTO().getTextoDescricao()).toString());
	}

	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	public void setTituloPanel(String titulo){
		this.panelCentro.setBorder(BBJBordaOval.createOvalBorder(titulo));
	}

	public GrupoUsuarioTO getGrupoUsuarioTO() {
		return grupoUsuarioTO;
	}

	public void setGrupoUsuarioTO(GrupoUsuarioTO grupoUsuarioTO) {
		this.grupoUsuarioTO = grupoUsuarioTO;
	}

	@Override
	protected PluginFormAbstrato novoForm() {
		return this.getFormFactory().novoVincularPermissaoGrupoUsuarioForm();
	}

	/**
	 * Copies the group and the transactions checked in the panel into the form. Because
	 * setListaChecados appends to an existing list, a form that already holds checked items adds
	 * the new ones to them.
	 */
	public void preExecucaoVincularPermissaoGrupoUsuarioAction(){
		VincularPermissaoGrupoUsuarioForm form = (VincularPermissaoGrupoUsuarioForm) this.getForm();
		form.setGrupoUsuarioTO(this.getGrupoUsuarioTO());
		form.setListaChecados(this.getPanelPermissoes().getListaTransacoesChecadas());
	}

	public void posExecucaoVincularPermissaoGrupoUsuarioAction(){
		// Clearing the cache makes the next showing fetch the group's permissions again instead of
		// reusing the old list.
		setPermissoesGrupoUsuario(null);
		this.getForm().limpar();
		BBJPopupMensagem.exibirMensagem(this.getUtilMensagem().getMensagem("MP011"));
		doClose(null);
	}

	@Override
	public void doShow(Map context) {
		this.setVisible(true);
		this.setGrupoUsuarioTO((GrupoUsuarioTO) context.get("to"));
		this.permissoesGrupoUsuario = null;
		setForm(novoForm());
		this.carregaItensPermssoes();
		this.alterarLabelTexto();
	}


}
