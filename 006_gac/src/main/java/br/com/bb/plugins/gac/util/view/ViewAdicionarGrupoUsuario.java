/*
 * Swing internal frame that includes, edits or deletes a user group, chosen by the Integer under
 * "ACAO" in the context map given to doShow. doShow binds the matching action to the one confirm
 * button and sets the form's screen type, the title and whether fields are enabled. For edit and
 * delete it also copies the group from the context's "to" entry into the form and the fields.
 * Getters build panels and fields lazily, so each is created once. After a successful include or
 * edit, the post-execution hooks show a message and close with the stored context.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.EditarGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.ExcluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.action.IncluirGrupoUsuarioAction;
import br.com.bb.plugins.gac.apresentacao.mantergrupodeusuario.form.ManterGrupoDeUsuarioForm;
import br.com.bb.plugins.gac.negocio.to.GrupoUsuarioTO;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectGrupoUsuario;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectUsuario;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * View de inclusão, edição e exclusão de grupo de usuário.
 *
 */
public class ViewAdicionarGrupoUsuario extends BasicInternalFrame {

    private JPanel jpMain = null;
    private JPanel jpNorte = null;
    private JPanel jpDadosGrupo = null;
    private BBJTextLabel jtNome = null;
    private BBJTextLabel jtDescricao = null;
    private BBJTextLabel jtCodigoEstadoGrupoUsuairio = null;
    private JPanel panelBotoes = null;
    private PluginFormAbstrato pluginForm = null;
    private BBJButton voltarBotao = null;
    private BBJButton confimarBotao = null;
    //propriedades para entender modelo da tabela
	private BBJTable<IObjectUsuario> tableModel;
  //Contexto recebido na exibição da tela
	private Map context;
    /**
     * This is the default constructor
     */
    public ViewAdicionarGrupoUsuario(){
        super("Grupo de Usuário", false, false);
        // The whole component tree is built here, so each doShow only reconfigures existing
        // components.
        initialize();
    }
    
    /**
     * This method initializes this
     * 
     */
    private void initialize(){
    	add(getJPMain());          
    
    }
	
	public void preExecucaoIncluirGrupoUsuarioAction() {
		// Turns on form validation before the include action runs; the edit hook below does the
		// same.
		getForm().setPermitirValidacao(true);
	}
	public void preExecucaoEditarGrupoUsuarioAction() {
		getForm().setPermitirValidacao(true);
	}

	public void posExecucaoIncluirGrupoUsuarioAction() {
		// Shows the message keyed MP001, then closes, passing along the context kept from doShow;
		// the edit hook uses MP002.
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP001"));
		doClose(getContext());
	}
	
	public void posExecucaoEditarGrupoUsuarioAction() {
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP002"));
		doClose(getContext());
	}


	public Map getContext() {
		// When UtilObjeto.isReferencia rejects the stored context, a new empty map is stored and
		// returned, so later reads share that same map.
		if (!UtilObjeto.isReferencia(context)) {
			context = new HashMap();
		}
		return context;
	}

	/**
	 * @param context
	 */
	public void setContext(Map context) {
		// Null is accepted here; getContext replaces it with an empty map on the next read.
		this.context = context;
	}
	
	ManterGrupoDeUsuarioForm getManterGrupoDeUsuarioForm() {
		// The cast relies on getForm returning the form that novoForm created through the factory.
		return (ManterGrupoDeUsuarioForm) getForm();
	}

	/**
	 * Método que executa a view de forma independente
	 * @param args
	 */
    public static void main(String[] args) {
    	// Standalone launcher: runs doShow with no context, then shows the view as the content
    	// pane of a 600x500 JFrame.
    	JFrame frm = new JFrame();
    	ViewAdicionarGrupoUsuario vadusu = new ViewAdicionarGrupoUsuario();
    	vadusu.doShow(null);
    	frm.setPreferredSize(new Dimension(600, 500));
    	frm.setContentPane(vadusu);
    	frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	frm.setVisible(true);
    	frm.pack();
}


	@Override
	protected PluginFormAbstrato novoForm() {
		// The field is cleared before the check, so each call gets a new form from the factory.
		pluginForm = null;
     if (pluginForm == null) {
        pluginForm = getFormFactory().novoManterGrupoDeUsuarioForm();
     }
     return pluginForm;

	}

	/**
	 * This method initializes jPMain
	 * 
	 * @return javax.swing.JPanel
	 */
    public JPanel getJPMain() {
        if (jpMain == null) {
            jpMain = new JPanel();
        	jpMain.setOpaque(false);
            jpMain.setLayout(new BorderLayout());
            jpMain.add(getJPNorte(), java.awt.BorderLayout.NORTH);
            // Makes the name input focusable so that doShow's requestFocus can land on it.
            getJTextNome().getJtfCampo().setFocusable(true);
        }
        return jpMain;
    }

    /**
     * This method initializes jPNorte
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJPNorte() {
        if (jpNorte == null) {            
            jpNorte = new JPanel();
        	jpNorte.setOpaque(false);
            jpNorte.setLayout(new BorderLayout());
            // The data fields sit at NORTH and the button row fills CENTER below them.
            jpNorte.add(getJPDadosGrupo(), java.awt.BorderLayout.NORTH);            
            jpNorte.add(getPanelBotoes(), java.awt.BorderLayout.CENTER);            
        }        
        return jpNorte;
    }

    /**
     * This method initializes jPDadosGrupo
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getJPDadosGrupo() {
        if (jpDadosGrupo == null) {            
            jpDadosGrupo = new JPanel();
        	jpDadosGrupo.setOpaque(false);
            jpDadosGrupo.setBorder(BBJBordaOval.createOvalBorder());
            
            jpDadosGrupo.setLayout(new GridBagLayout());

			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.insets = new Insets(30, 4, 4, 4);
			gc.fill = GridBagConstraints.BOTH;
			gc.gridx = 0;
			gc.gridy = 0;
			// A weight near 1 gives the single column the extra width, and fill BOTH stretches
			// each field to its cell.
			gc.weightx = 0.99;
			gc.insets = new Insets(4, 4, 4, 4);

			// Linha 1 - Nome do Grupo
			jpDadosGrupo.add(getJTextNome(), gc);
			// Moves to the next row in column 0, so the description goes under the name with the
			// same constraints.
			gc.gridy++;
			// Linha 2 - Descrição
			jpDadosGrupo.add(getJTextDescricao(), gc);			
        }               
        return jpDadosGrupo;
    }

    public JPanel getPanelBotoes() {
		if (panelBotoes == null) {	
			panelBotoes = new JPanel();
        	panelBotoes.setOpaque(false);
			// Fixes the button row at 40 pixels high and leaves its width to the parent layout.
			panelBotoes.setPreferredSize(new java.awt.Dimension(0, 40));
            FlowLayout layout = new FlowLayout();
            layout.setAlignment(FlowLayout.RIGHT);
            panelBotoes.setLayout(layout);  
			panelBotoes.add(getConfimarBotao());
			// The back button comes from the button factory, not from getBotaoVoltar.
			panelBotoes.add(getBotaoFactory().novoVoltar());
			
		}
		return panelBotoes;
	}
   
    @Override
    public void posExecucaoFecharAction() {
		// Closing through the close action passes a null context, unlike the include and edit
		// hooks.
		doClose(null);
	}


	public BBJTextLabel getJTextNome(){
		if (jtNome == null) {
			jtNome = new BBJTextLabel("Nome:", 20, true, 1,150);
			jtNome.setToolTipText(getMensagem("MH047"));
			jtNome.setUpperCase(false);
			jtNome.setName("nomeGrupoUsuario");
			jtNome.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					// When focus leaves, the field's text is replaced by the output of
					// Util.substituirCaracteresEspeciais, so the action reads the replaced text.
					jtNome.getJtfCampo().setText(Util.substituirCaracteresEspeciais(jtNome.getText()));				
				}

				@Override
				public void focusGained(FocusEvent e) {}
			});
		}
		return jtNome;
	}

	public BBJTextLabel getJTextDescricao() {
		if (jtDescricao == null) {
			jtDescricao = new BBJTextLabel("Descrição:", 128, true, 1,150);
			jtDescricao.setToolTipText(getMensagem("MH048"));
			jtDescricao.setUpperCase(false);
			jtDescricao.setName("textoDescricao");	
			jtDescricao.getJtfCampo().addFocusListener(new FocusListener() {
				@Override
				public void focusLost(FocusEvent e) {
					// Same replacement on focus loss as the name field, applied to the
					// description.
					jtDescricao.getJtfCampo().setText(Util.substituirCaracteresEspeciais(jtDescricao.getText()));
				}
				
				@Override
					public void focusGained(FocusEvent e) {}
				});			
		}
		return jtDescricao;
	}


	
	public BBJButton getBotaoVoltar() {
		return new BBJButton("VOLTAR");
	}

	public BBJButton getConfimarBotao() {
		if (confimarBotao == null) {
			// The button starts with the include action; each doShow mode rebinds it through
			// setAcao.
			IncluirGrupoUsuarioAction action = getActionFactory().novoIncluirGrupoUsuarioAction();
			confimarBotao = getBotaoFactory().novoConfirmar(action);
		}
		return confimarBotao;
	}
	

	@SuppressWarnings("deprecation")
	private void preencherTelaExclusao(){
		// The "to" entry must hold an IObjectGrupoUsuario. For delete, the group is set on the
		// permission TO inside the decorator, while edit sets it on the decorator itself.
		IObjectGrupoUsuario iojb = (IObjectGrupoUsuario) getContext().get("to");
		GrupoUsuarioTO grupoUsuarioTO = iojb.getGrupoUsuarioTO();

		ManterGrupoDeUsuarioForm usuarioForm = (ManterGrupoDeUsuarioForm) getForm();
		usuarioForm.getGrupoUsuarioTODecorator().getPermissaoGrupoTO().setGrupoUsuarioTO(grupoUsuarioTO);

		getJTextNome().setText(grupoUsuarioTO.getNomeGrupoUsuario());
		getJTextDescricao().setText(grupoUsuarioTO.getTextoDescricao());
	}
	
	@SuppressWarnings("deprecation")
	private void preencherTelaEdicao(){
		IObjectGrupoUsuario iojb = (IObjectGrupoUsuario) getContext().get("to");
		GrupoUsuarioTO grupoUsuarioTO = iojb.getGrupoUsuarioTO();
		ManterGrupoDeUsuarioForm usuarioForm = (ManterGrupoDeUsuarioForm) getForm();
		// For edit, the group is set directly on the decorator, and the fields are then filled
		// from it.
		usuarioForm.getGrupoUsuarioTODecorator().setGrupoUsuarioTO(grupoUsuarioTO);
		getJTextNome().setText(grupoUsuarioTO.getNomeGrupoUsuario());
		getJTextDescricao().setText(grupoUsuarioTO.getTextoDescricao());
	}
	  
	  @Override
	  public void doShow(Map context){
		  setContext(context);
		  // ACAO must be an Integer. The three checks are independent, so a value that matches
		  // none still shows the frame with the previous state.
		  Integer acao = (Integer)getContext().get("ACAO");
	  
		  if (acao.intValue() == Constants.INCLUIR){
			  IncluirGrupoUsuarioAction acaoIncluir = getActionFactory().novoIncluirGrupoUsuarioAction();
			  ManterGrupoDeUsuarioForm usuarioForm = (ManterGrupoDeUsuarioForm) getForm();
			  // Clearing the decorator's group drops any group left from an earlier edit or delete
			  // before the fields are emptied.
			  usuarioForm.getGrupoUsuarioTODecorator().setGrupoUsuarioTO(null);
			  getConfimarBotao().setAcao(acaoIncluir);
			  setTitulo("Novo Grupo");
			  getManterGrupoDeUsuarioForm().setTipoTela(Constants.INCLUIR);
			  limparTela();
			  habilitarCampos();
		 }
		 if (acao.intValue() == Constants.EDITAR){
			 setTitulo("Editar Grupo");
			  EditarGrupoUsuarioAction acaoEditar =   getActionFactory().novoEditarGrupoUsuarioAction();
			  getConfimarBotao().setAcao(acaoEditar);
			  getManterGrupoDeUsuarioForm().setTipoTela(Constants.EDITAR);
			  // Fields are enabled before they are filled from the selected group.
			  habilitarCampos();
			  preencherTelaEdicao();
		 }
		 if(acao.intValue() == Constants.EXCLUIR){
			  ExcluirGrupoUsuarioAction acaoExcluir = getActionFactory().novoExcluirGrupoUsuarioAction();
			  getConfimarBotao().setAcao(acaoExcluir);
			  setTitulo("Excluir Grupo");
			  getManterGrupoDeUsuarioForm().setTipoTela(Constants.EXCLUIR);
			  // With the fields disabled, delete shows the group as read-only, and the confirm
			  // button runs the delete action.
			  desabilitarCampos();
			  preencherTelaExclusao();
		 }
		 this.setVisible(true);
		 // Focus is asked for after the frame is visible, on the name field made focusable in
		 // getJPMain.
		 getJTextNome().requestFocus();
	
	  }
	  @Override
	  public void setTitulo(String titulo){
		super.setTitulo(titulo);
		// Also copies the title to the main frame's desktop title bar and repaints it so the
		// change shows at once.
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
	  }

	protected void desabilitarCampos() {
		getJTextNome().setEnabled(false);
		getJTextDescricao().setEnabled(false);

	}

	protected void habilitarCampos() {
		getJTextNome().setEnabled(true);
		getJTextDescricao().setEnabled(true);

	}
	
  private void limparTela(){
	  // Only include calls this, so a new group starts with both fields empty.
	  getJTextNome().setText("");
	  getJTextDescricao().setText("");
	  
  }
  
  @Override
  public void doClose(Map context) {
		// Passes straight through to BasicInternalFrame's close handling.
		super.doClose(context);
  }
  	  
}
