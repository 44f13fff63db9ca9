/*
 * Internal frame for creating, editing, deleting or activating a user. Its fields are name, login
 * identifier, permission group, password and password confirmation, plus a confirm button and a
 * back button. Each component is built lazily by a getter and cached in a field. doShow reads an
 * "ACAO" code from the context map, sets the confirm button's action and the title, and either
 * clears the fields or fills them from the context's "to" entry. After an action runs, the
 * posExecucao* callbacks read the form's message: they show it and keep the window open, or show a
 * success message and close.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.AtivarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.EditarUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.ExcluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.action.IncluirUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.manterusuario.form.ManterUsuarioForm;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.plugins.gac.negocio.to.UsuarioTO;
import br.com.bb.plugins.gac.util.Criptografia;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectUsuario;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJcomboBoxGrupoUsuarioLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Screen for the user-maintenance operations; the same fields serve all four modes, and only the
 * confirm action, the title and whether the fields are enabled change.
 */
public class ViewAdicionarUsuario extends BasicInternalFrame {

	private JPanel panelPrincipal = null; 
	
	private JPanel panelNorte = null; 
	

	private JPanel panelDados = null; 
	
	private BBJTextLabel bbTextNome = null; 
	
	private BBJTextLabel bbTextLogin = null;

	private BBJcomboBoxGrupoUsuarioLabel<GrupoUsuarioTO> cmbGrupoUsuario = null; 
	
	private BBJPasswordLabel bbMaskSenha = null;
	private BBJPasswordLabel bbMaskConfSenha = null;
    
	private JPanel panelBotoes = null;
	
	/**
	 * Map handed to doShow; it is read for the "ACAO" and "to" keys and passed back to doClose.
	 */
	private Map context;
	
	/**
	 * Created once; doShow swaps its action on every show instead of creating a new button.
	 */
	private BBJButton btnConfirmar;
	
	public ViewAdicionarUsuario() {
		super("Gerenciar Usuários - Novo", false, false);
		initialize();
	}

	private void initialize() {
		this.add(getJPMain());
	}

	/**
	 * getJPNorte must run before the name field is used here, because it creates bbTextNome
	 * through getJPDadosGrupo and getJTextNome; reordering these lines would leave the field null
	 * at the requestFocus call.
	 */
	public JPanel getJPMain() {

		if (this.panelPrincipal == null) {

			this.panelPrincipal = new JPanel();
			this.panelPrincipal.setOpaque(false);
			this.panelPrincipal.setLayout(new BorderLayout());
			this.panelPrincipal.add(getJPNorte(), BorderLayout.NORTH);

			this.bbTextNome.getJtfCampo().requestFocus();
			// On losing focus, the name is rewritten with Util.substituirCaracteresEspeciais, so
			// what is submitted is the substituted text rather than what was typed.
			this.bbTextNome.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					bbTextNome.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbTextNome.getText()));
				}

				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		}
		return this.panelPrincipal;
	}

	public JPanel getJPNorte() {

		if (this.panelNorte == null) {

			this.panelNorte = new JPanel();
			this.panelNorte.setOpaque(false);
			this.panelNorte.setLayout(new BorderLayout());
			// A width of 0 lets BorderLayout stretch the panel horizontally, while the height
			// stays fixed at 170.
			this.panelNorte.setPreferredSize(new Dimension(0, 170));
			this.panelNorte.add(getJPDadosGrupo(), BorderLayout.NORTH);
			this.panelNorte.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return this.panelNorte;
	}

	public Map getContext() {
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	public JPanel getJPDadosGrupo() {

		if (this.panelDados == null) {
			this.panelDados = new JPanel();
			this.panelDados.setOpaque(false);
			this.panelDados.setBorder(BBJBordaOval.createOvalBorder());
			this.panelDados.setLayout(new GridBagLayout());
			this.panelDados.setPreferredSize(new Dimension(0, 140));

			// The grid has two rows. Row 0 holds the name across columns 0 and 1 at weight 0.75
			// and the group combo in column 2 at weight 0.25. Row 1 puts login, password and
			// confirmation in columns 0, 1 and 2. Because weightx is not reset, each of them keeps
			// 0.25.
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.insets = new Insets(3, 3, 3, 3);
			gc.gridx = 0;
			gc.weightx = 0.75;
			gc.gridwidth = 2;
			gc.gridy = 0;

			this.panelDados.add(getJTextNome(), gc);

			// gridwidth goes back to 1 here, otherwise the combo and every later field would span
			// two columns.
			gc.gridwidth = 1;
			gc.gridx = 2;
			gc.weightx = 0.25;
			this.panelDados.add(getCmbGrupoUsuario(), gc);

			gc.gridx = 0;
			gc.gridy++;
			this.panelDados.add(getJTUsuario(), gc);

			gc.gridx++;
			this.panelDados.add(getBbMaskSenha(), gc);

			gc.gridx++;
			this.panelDados.add(getBbMaskConfSenha(), gc);
		}

		return this.panelDados;
	}

	public BBJTextLabel getJTextNome() {
		if (this.bbTextNome == null) {
			this.bbTextNome = new BBJTextLabel("Nome:", 60, true,
					1, 100, 300); 
			this.bbTextNome.setName("textoNome");
			this.bbTextNome.setUpperCase(false); 
			this.bbTextNome.setToolTipText(getMensagem("MH042"));
		}
		return this.bbTextNome;
	}

	public BBJTextLabel getJTUsuario() {
		if (this.bbTextLogin == null) {
			this.bbTextLogin = new BBJTextLabel("Identificador:", 20, true,
					1, 100, 200); 
			this.bbTextLogin.setName("textoNomeUsuarioSistema");
			this.bbTextLogin.setToolTipText(getMensagem("MH044"));
			this.bbTextLogin.setUpperCase(false); 
			this.bbTextLogin.setTipoEntrada(3); 
			// Same substitution as the name field, applied to the login identifier when it loses
			// focus.
			this.bbTextLogin.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					bbTextLogin.getJtfCampo().setText(Util.substituirCaracteresEspeciais(bbTextLogin.getText()));
				}

				@Override
				public void focusGained(FocusEvent e) {
				}
			});
		}
		return this.bbTextLogin;
	}

	public BBJcomboBoxGrupoUsuarioLabel<GrupoUsuarioTO> getCmbGrupoUsuario() {
		if (this.cmbGrupoUsuario == null) {

			this.cmbGrupoUsuario = new BBJcomboBoxGrupoUsuarioLabel<GrupoUsuarioTO>(
					"Grupo de Permissões:", false,
					1, 100, 150); 
			this.cmbGrupoUsuario.setName("grupoUsuarioTO"); 
			this.cmbGrupoUsuario.setToolTipText(getMensagem("MH043"));
		}
		return this.cmbGrupoUsuario;
	}

	public BBJPasswordLabel getBbMaskConfSenha() {
		if (this.bbMaskConfSenha == null) {
			this.bbMaskConfSenha = new BBJPasswordLabel("Confirmar Senha:", 20, true,
					1, 100, 150, 10);
			this.bbMaskConfSenha.setName("textoSenhaConfirmar");
			this.bbMaskConfSenha.setToolTipText(getMensagem("MH046"));
		}
		return this.bbMaskConfSenha;
	}

	public BBJPasswordLabel getBbMaskSenha() {
		if (this.bbMaskSenha == null) {
			this.bbMaskSenha = new BBJPasswordLabel("Senha:", 20, true,
					1, 10, 150, 10); 
			this.bbMaskSenha.setName("textoSenha");
			this.bbMaskSenha.setToolTipText(getMensagem("MH045"));
		}
		return this.bbMaskSenha;
	}

	/**
	 * Standalone launcher that places the frame as the content pane of a plain JFrame with a
	 * preferred size of 600x500.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		ViewAdicionarUsuario vadusu = new ViewAdicionarUsuario();

		vadusu.doShow(null);

		frm.setPreferredSize(new Dimension(600, 500));
		frm.setContentPane(vadusu);
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setVisible(true);
		frm.pack();
	}

	public JPanel getPanelBotoes() {
		if (this.panelBotoes == null) {
			this.panelBotoes = new JPanel();
			this.panelBotoes.setOpaque(false);
			this.panelBotoes.setPreferredSize(new Dimension(0, 40));
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			this.panelBotoes.setLayout(layout);
			adicionaBotoes(this.panelBotoes);
		}

		return this.panelBotoes;
	}
	
	private void adicionaBotoes(JPanel panelBotoes) {
		panelBotoes.add(getBotaoConfirmar());
		// The back button comes from the factory and carries no action chosen by this class.
		panelBotoes.add(getBotaoFactory().novoVoltar());
	}
	
	/**
	 * Closing through the frame's close action still hands the current context to doClose.
	 */
	@Override
	public void posExecucaoFecharAction() {	
		doClose(getContext());
	}
	
	/**
	 * The include action is only the initial one; doShow replaces it through setAcao according to
	 * the context.
	 */
	public BBJButton getBotaoConfirmar() {
		if(!UtilObjeto.isReferencia(btnConfirmar)) {
			IncluirUsuarioAction acao = getActionFactory().novoIncluirUsuarioAction();
			btnConfirmar = getBotaoFactory().novoConfirmar(acao);
		}
		return btnConfirmar;
	}
	
	
	
	/**
	 * Order matters. A fresh form is set before the context is stored. The fields are re-enabled
	 * first so that a disable from an earlier delete does not persist. The combo is reloaded
	 * before preencherTela selects an item in it. For example, with ACAO equal to EXCLUIR, the
	 * delete action is set, the fields are filled and then disabled, and focus goes to the confirm
	 * button. The four checks are independent ifs; a code matching none of them leaves the button
	 * with its previous action.
	 */
	@Override
	public void doShow(Map context) {
		this.setVisible(true);
		
		this.setForm(novoForm());
		this.setContext(context);
		
		// 1 = novo, 2 = editar, 3 = excluir, 4 = ativar
		Integer acao = (Integer)getContext().get("ACAO");
		
		habilitaDesabilitaCampos(true);
		
		getCmbGrupoUsuario().getComboBoxGrupoUsuario().carregar();
		
		if (acao.intValue() == Constants.INCLUIR) {
			this.setTitulo("Gerenciar Usuários - Novo");
			IncluirUsuarioAction acaoIncluir = getActionFactory().novoIncluirUsuarioAction();
			getBotaoConfirmar().setAcao(acaoIncluir);
			
			limparTela();
		}
		
		if (acao.intValue() == Constants.EDITAR) {
			this.setTitulo("Gerenciar Usuários - Editar");
			
			EditarUsuarioAction acaoEditar = getActionFactory().novoEditarUsuarioAction();
			
			getBotaoConfirmar().setAcao(acaoEditar);
			
			preencherTela();
		}
		
		if (acao.intValue() == Constants.EXCLUIR){
			ExcluirUsuarioAction acaoExcluir = getActionFactory().novoExcluirUsuarioAction();
			getBotaoConfirmar().setAcao(acaoExcluir);
			
			this.setTitulo("Gerenciar Usuários - Excluir");
			preencherTela();
			
			habilitaDesabilitaCampos(false);
		}
		
		if (acao.intValue() == Constants.ATIVAR) {
			this.setTitulo("Gerenciar Usuários - Ativar");
			AtivarUsuarioAction acaoAtivar = getActionFactory().novoAtivarUsuarioAction();
			getBotaoConfirmar().setAcao(acaoAtivar);
			preencherTela();
		}
		
		// In delete mode every field is disabled, so focus goes to the confirm button; in all
		// other modes it goes to the name field.
		if (acao.intValue() == Constants.EXCLUIR)
			getBotaoConfirmar().requestFocus();
		else
		    getJTextNome().requestFocus();
	}
	
	/**
	 * Covers every input on the screen; the login field is toggled twice with the same value.
	 */
	protected void habilitaDesabilitaCampos(boolean hab) {
		getCmbGrupoUsuario().setEnabled(hab);
		getJTUsuario().setEnabled(hab);
		getJTextNome().setEnabled(hab);
		getJTUsuario().setEnabled(hab);
		getBbMaskConfSenha().setEnabled(hab);
		getBbMaskSenha().setEnabled(hab);
	}
	
	/**
	 * Index 0 assumes the combo was loaded with at least one item, which doShow does just before
	 * calling this. The last step clears the form reference that doShow had just set.
	 */
	private void limparTela() {
		getJTextNome().setText("");
		getJTUsuario().setText("");
		getCmbGrupoUsuario().getComboBoxGrupoUsuario().setSelectedIndex(0);
		getBbMaskSenha().setText("");
		getBbMaskConfSenha().setText("");
		setForm(null);
	}
	
	/**
	 * Expects the context's "to" entry to implement IObjectUsuario. The group is copied into a new
	 * factory-made GrupoUsuarioTO that is passed to the combo. If the user has no group, that TO
	 * stays empty. The form receives the same UsuarioTO object, so the chosen action works on it.
	 */
	private void preencherTela() {
		IObjectUsuario iojb = (IObjectUsuario) getContext().get("to");
		UsuarioTO to = iojb.getUsuarioTO();
		GrupoUsuarioTO grupoUsuarioTO = getTOFactory().novoGrupoUsuarioTO();
		if (to.getGrupoUsuarioTO() != null) { 
			grupoUsuarioTO.setNomeGrupoUsuario(to.getGrupoUsuarioTO().getNomeGrupoUsuario());
			grupoUsuarioTO.setNumeroIdentificadorGrupoUsuario(to.getGrupoUsuarioTO().getNumeroIdentificadorGrupoUsuario());
		}

		ManterUsuarioForm usuarioForm = (ManterUsuarioForm) this.getForm();
		usuarioForm.setUsuarioTO(to);
		
		getJTextNome().setText(to.getTextoNome());
		getJTUsuario().setText(to.getTextoNomeUsuarioSistema());
		getCmbGrupoUsuario().setSelectedItem(grupoUsuarioTO);
		// The stored password is lowercased and passed to Criptografia.decifrar. Both password
		// fields get the same value, so the confirmation matches on entry.
		getBbMaskSenha().setText(Criptografia.decifrar(UtilString.minuscula(to.getTextoSenha()))); 
		getBbMaskConfSenha().setText(Criptografia.decifrar(UtilString.minuscula(to.getTextoSenha()))); 
	}
	
	/**
	 * A non-null form message means the delete did not complete: it is shown and the window stays
	 * open. Otherwise message MP003 is shown and the window closes.
	 */
	public void posExecucaoExcluirUsuarioAction() {
		ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
		if(UtilObjeto.isReferencia(form.getMensagem())) {
			BBJPopupMensagem.exibirMensagem(form.getMensagem());
		}
		else {
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP003"));
			doClose(getContext());
		}
	}
	
	/**
	 * On error the message is shown and focus returns to the identifier field. On success message
	 * MP001 is shown and the window closes.
	 */
	public void posExecucaoIncluirUsuarioAction() {
		ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
		if(UtilObjeto.isReferencia(form.getMensagem())){
			BBJPopupMensagem.exibirMensagem(form.getMensagem());
			this.getJTUsuario().getJtfCampo().requestFocus();
		}
		else{
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP001"));
			doClose(getContext());
		}
	}
	
	/**
	 * Same flow as inclusion, with MP002 as the success message.
	 */
	public void posExecucaoEditarUsuarioAction() {
		ManterUsuarioForm form = (ManterUsuarioForm) this.getForm();
		if(UtilObjeto.isReferencia(form.getMensagem())){
			BBJPopupMensagem.exibirMensagem(form.getMensagem());
			this.getJTUsuario().getJtfCampo().requestFocus();
		}
		else{
			BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP002"));
			doClose(getContext());
		}
	}
	
	/**
	 * Also pushes the title to the main frame's desktop title bar and repaints it, so the bar
	 * follows the current mode.
	 */
	@Override
	public void setTitulo(String titulo) {
		super.setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
	}
	
	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}

	/**
	 * The posExecucao* methods cast getForm() to ManterUsuarioForm, so the factory must return
	 * that type here.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoManterUsuarioFrom();
	}

}
