/*
 * Shows a login dialog with user key and password fields, and decides where the user goes after a
 * successful login. doShow stores the caller's context, asks the login facade whether this is the
 * first access, records the answer on the LoginForm and may clear the fields. Pressing Enter in
 * the password field copies both fields into the LoginForm, validates it and runs LoginAction. If
 * the action returns no messages, posExecucaoLoginAction closes the dialog and picks the next view
 * from the form's password-change indicator, master-key flags and first-access flag. Closing the
 * window or pressing SAIR ends the JVM.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.login.action.LoginAction;
import br.com.bb.plugins.gac.apresentacao.login.form.LoginForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.negocio.facade.ManterUsuarioFacade;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.cdbb.util.bean.ValidacaoBean;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJPasswordLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class ViewLogin extends BBJFormPopup {

    /**
     * Starts at 0 and only changes through setTipoView.
     */
    private int tipoview = 0;
    
    /**
     * Map passed to doShow; isInicializacaoDoAplicativo reads the aplicativoInicializado entry
     * from it.
     */
    private Map context;
	
	/**
	 * Each call builds a new facade, so no facade state is shared between calls.
	 */
	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
	    return new IniciarUtilizacaoFacade();
	}

	public ManterUsuarioFacade getManterUsuarioFacade() {
		return new ManterUsuarioFacade();
	}

	@Override
	public void beforeShow(Map context) {
		// Empties both fields; doShow calls this when the context's limparDados entry is true.
		this.getTxtChaveDeAcesso().setText("");
		this.getTxtSenhaDeAcesso().setText("");		
		
	}
	
	protected FacadeFactory getFacadeFactory(){
		return FacadeFactory.getInstancia();
	}
	
	@Override
	public void doShow(Map context) {	   
		setContext(context);
      
	    getTxtChaveDeAcesso().getJtfCampo().requestFocus();        
	    getTxtChaveDeAcesso().requestFocus();
	    
	    LoginForm loginForm = (LoginForm) this.getForm();  
	    // The result is stored on the form so that posExecucaoLoginAction can later send a
	    // first-access user to the password-change view.
	    if ( getFacadeFactory().novoLoginFacade().verificaPrimeiroAcesso()  ) {
	    	BBJPopupMensagem.exibirMensagemInformacaoOk("A seguir, acesse o sistema informando USUÁRIO = 'admin' e SENHA = 'admin'.");
	    	loginForm.setPrimeiroAcesso(true);
	    } else {
	    	loginForm.setPrimeiroAcesso(false);
	    }
	   
	    try {
	        // A null context, or a context without limparDados, makes the Boolean unboxing throw;
	        // the catch then skips the reset and the dialog still shows.
	        if ((Boolean) context.get("limparDados")) {
	            this.beforeShow(null);
	        }
	    } catch (NullPointerException npe) {
	        System.err.println("...");
	    }
	    super.doShow(context);
	}
	
	@Override
	public int getTipoView() {
	    return this.tipoview;
	}
	
	@Override
	public void setTipoView(int tipoview) {
	    this.tipoview = tipoview;
	}		
    
             
    private BBJButton btnEntra = null;
    private BBJButton btnLimpa = null;
    
    private JPanel pnlBotoes = null;
    
    private JPanel panelLoginSenha = null;
    
	private BBJTextLabel txtChaveDeAcesso;
	private BBJPasswordLabel txtSenhaDeAcesso;
	
	private LoginAction loginAction = null;
    
    
	public ViewLogin(Frame owner) throws HeadlessException {
		// initComponents later calls setSize(250, 270) on top of the size given here.
		super(owner, "BB GestãoMax", "Informe sua chave de acesso", new Dimension(320, 300));	
		initComponents();
		getTxtChaveDeAcesso().getJtfCampo().requestFocus();
		((LoginForm) this.getForm()).setView(this);
		// Called for its side effect: it creates the button and, through getLoginAction, the
		// LoginAction it uses.
		getBtnEntra();
	}      	
    
	@Override
	protected PluginFormAbstrato novoForm() {
		return getFormFactory().novoLoginForm();
	}
	private void initComponents() {
		this.setSize(250, 270);
		setContentPanel(getPanelLoginSenha());
		Centralizar();
		
		// Only two events do anything: opening the window moves focus to the user field, and
		// closing it exits the application.
		this.addWindowListener(new WindowListener() {
			
			@Override
			public void windowOpened(WindowEvent e) {
				focoNoCampoUsuario();
				
			}
			
			@Override
			public void windowIconified(WindowEvent e) {
				
			}
			
			@Override
			public void windowDeiconified(WindowEvent e) {
				
			}
			
			@Override
			public void windowDeactivated(WindowEvent e) {
				
			}
			
			@Override
			public void windowClosing(WindowEvent e) {
			}
			
			@Override
			public void windowClosed(WindowEvent e) {
				acaoSair();	
			}
			
			@Override
			public void windowActivated(WindowEvent e) {
				
			}
		});
	}

	protected void focoNoCampoUsuario() {
		getTxtChaveDeAcesso().requestFocus();
	}
    
	public JPanel getPanelLoginSenha() {
        if (panelLoginSenha == null) {
        	panelLoginSenha = new JPanel();
        	panelLoginSenha.setOpaque(false);
        	panelLoginSenha.setLayout(new GridBagLayout());
        	
        	panelLoginSenha.setBorder(BBJBordaOval.createOvalBorder("Acesso ao Sistema"));
        	        	
            GridBagConstraints gc = new GridBagConstraints();
            // The 25-pixel side insets keep the fields inside the oval border. Both fields share
            // this constraint object; only gridy changes between them.
            gc.insets = new Insets(4, 25, 4, 25);
                                 
            gc.gridx = 0;
            gc.gridy = 0;
            gc.fill = GridBagConstraints.BOTH;
            gc.weightx = 0.9;
            
            panelLoginSenha.add(getTxtChaveDeAcesso(), gc);
            
            gc.gridy++;
            panelLoginSenha.add(getTxtSenhaDeAcesso(), gc);
                        
        }
        return panelLoginSenha;
    }
    
    
	
    public BBJButton getBtnEntra() {
        if (btnEntra == null) {
            btnEntra = criaBotao();
        }
        return btnEntra;
    }
    
    protected BBJButton criaBotao() {
        // Subclasses can override this to supply a different button. The factory connects it to
        // the lazily created LoginAction.
        return getBotaoFactory().novoEntrar(getLoginAction());
    }
        
    public LoginAction getLoginAction() {
        if (this.loginAction == null) {
            this.loginAction = getActionFactory().novoLoginAction();
        }
        return this.loginAction;
    }
    
    private void exibirConfirmacaoDeHorario() {
        try {
            final LoginForm loginForm = (LoginForm) this.getForm();
            // The date popup appears only when the context marks the application as just
            // initialized; a missing entry counts as false.
            if (this.isInicializacaoDoAplicativo()) {
            	printarMensagemConfirmacaoData();
            }
        } catch (NullPointerException e) {
        }
    }
    
    public static void printarMensagemConfirmacaoData() {
    	// Shows the current date as day/month/four-digit year, in large blue text inside an HTML
    	// label.
    	DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        BBJPopupMensagem.exibirMensagemAvancar("<html><span style='font-size:20px; color:#006ABA'>Data atual: "+ df.format(new Date()) +"</span></html>");
    }
    
    private boolean isInicializacaoDoAplicativo() {
        try {
            // Unboxing a null context or a missing key throws NullPointerException, which is
            // mapped to false.
            return (Boolean) this.getContext().get("aplicativoInicializado");
        } catch (NullPointerException npe) {
            return false;
        }
    }
    
    public void posExecucaoLoginAction(){
		getTxtChaveDeAcesso().requestFocus();
    	// The dialog closes before the next view is chosen, so the routed views open with the
    	// login already closed.
    	this.doClose(null);        	
    	final LoginForm loginForm = (LoginForm) this.getForm();
        Map context = new HashMap();
        
    	// A null form makes the getter throw, and the indicator then falls back to 'N'.
    	Character indicadorAlteracaoSenha = ' ';
    	try {
    		indicadorAlteracaoSenha = loginForm.getIndicadorAlteracaoSenha();
    	} catch (NullPointerException npe) {
    		indicadorAlteracaoSenha = 'N';
    	}

    	// Routing happens only for an indicator of null, 'S' or 'N'; any other character ends the
    	// method with the dialog closed.
    	if ( indicadorAlteracaoSenha == null || indicadorAlteracaoSenha.charValue() == 'S' || indicadorAlteracaoSenha.charValue() == 'N'  ) {
    		
    		context.put("ACAO", "ALTERARSENHAOBRIGATORIO");
    		// An unused master key goes to password change with isChaveMestra set. A used key
    		// shows an error and reopens the login view with a null context. Otherwise a first
    		// access goes to password change with primeiroAcesso set, and every other case only
    		// shows the date confirmation.
    		if ( loginForm.isAlteracaoComChaveMestra() && ! loginForm.isChaveMestraJaUtilizada() ) {
    			context.put("isChaveMestra", true  );
    			// Passes the user's system name along so the password-change view knows which
    			// account it is changing.
    			context.put("textoNomeUsuarioSistema", loginForm.getUsuarioTODecorator().getUsuarioTO().getTextoNomeUsuarioSistema());
        		ControlableView view = ViewController.getInstance().goToView("GACALTERARSENHA", context, false);
        		view.doShow(context);    			
    		} else if ( loginForm.isAlteracaoComChaveMestra() && loginForm.isChaveMestraJaUtilizada() ) {
    			BBJPopupMensagem.exibirMensagemErro("Chave já utilizada. Favor procurar o suporte.");
    			ControlableView view = ViewController.getInstance().goToView("viewLogin", null, false);
        		view.doShow(null);       	
    		} else if ( loginForm.isPrimeiroAcesso()) {
    			context.put("ACAO", "ALTERARSENHAOBRIGATORIO");
	    		context.put("primeiroAcesso", true );
	    		ControlableView view = ViewController.getInstance().goToView("GACALTERARSENHA", context, false);
	    		view.doShow(context);    		    		 
	    	} else {
	    		exibirConfirmacaoDeHorario();
	    	}    								  
    	}
    }
   
    public BBJButton getBtnLimpa() {
        if (btnLimpa == null) {
        	btnLimpa = new BBJButton(criaLabelBotaoSair()); 
            btnLimpa.setSize();
            btnLimpa.addActionListener(new ActionListener() {
                
                @Override
                public void actionPerformed(ActionEvent e) {
                   // Same exit path as closing the window.
                   acaoSair();                    
                }
            });
            
        }
        return btnLimpa;
    } 
    
    protected String criaLabelBotaoSair() {
        return "SAIR";
    }
    
    public BBJTextLabel getTxtChaveDeAcesso() {
        if (txtChaveDeAcesso == null) {
        	txtChaveDeAcesso = new BBJTextLabel("Chave de Acesso", 20, true, 1);
        	txtChaveDeAcesso.setName("textoNomeUsuarioSistema");
        	// The tooltip text comes from message key MH044; the password field uses MH045.
        	txtChaveDeAcesso.setToolTipText(this.getMensagem("MH044"));
        }
        return txtChaveDeAcesso;
    }
 
 
    public BBJPasswordLabel getTxtSenhaDeAcesso() {
        if (txtSenhaDeAcesso == null) {
        	txtSenhaDeAcesso = new BBJPasswordLabel("Senha de Acesso", 10, true, 1, 10,
                    10, 11);
        	txtSenhaDeAcesso.setName("textoSenha");
        	txtSenhaDeAcesso.setToolTipText(this.getMensagem("MH045"));
        	// Without this listener, Enter in the password field would not start a login.
        	txtSenhaDeAcesso.addKeyListener(new KeyListener() {
				
				@Override
				public void keyTyped(KeyEvent e) {
					enter(e);
				}
				
				@Override
				public void keyReleased(KeyEvent e) {
					
				}
				
				@Override
				public void keyPressed(KeyEvent e) {
					enter(e);
				}

				private void enter(KeyEvent e) {
					// For KEY_TYPED events getKeyCode returns VK_UNDEFINED, so in practice the
					// keyPressed event is the one that triggers the login.
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						executarLogin();
					}
					
				}
			});
        }
        return txtSenhaDeAcesso;
    }
    
   private void executarLogin() {
		try {
			final LoginForm form = (LoginForm) this.getForm();
    		// The user field is stored on the form so that it can be selected and focused again
    		// when LoginAction reports messages.
    		form.setTextField(getTxtChaveDeAcesso().getJtfCampo());
    		form.setTextoNomeUsuarioSistema(this.getTxtChaveDeAcesso().getText());
    		// The password text goes through UtilString.minuscula before it is stored.
    		form.setTextoSenha(UtilString.minuscula(this.getTxtSenhaDeAcesso().getText()));     		    		
    		
    		if (form.isValidado()) {  
                
                // Clearing first keeps messages from an earlier attempt out of this result.
                this.getLoginAction().limparMensagens();
                this.getLoginAction().executar(form);
                
                Collection<String> mensagens = this.getLoginAction().getColecaoDeMensagens();
                // Any message counts as a failure: all messages are joined one per line, shown in
                // a single alert, and the method returns without routing.
                if (!UtilColecao.isVazio(mensagens)) {
                    StringBuffer sb = new StringBuffer();
                    for (String mensagem : mensagens) {
                        sb.append(mensagem).append("\n");
                    }
                    BBJPopupMensagem.exibirMensagemAlerta(sb.toString());
                    form.getTextField().selectAll();
                    form.getTextField().requestFocus();
                    return;
                }

    	        posExecucaoLoginAction();	
                
		    } else {
		    	StringBuffer mensagem = new StringBuffer();
	        	Collection<ValidacaoBean> c = form.getColecaoMensagensDeValidacao();
	        	
	        	// Only the first validation message is shown, and its property name decides which
	        	// field gets focus.
	        	final ValidacaoBean vb = (ValidacaoBean) UtilColecao.getElementoDoIndice(c, 0);
	        	mensagem.append(vb.getMensagem());
	        	BBJPopupMensagem.exibirMensagemAlerta(mensagem.toString());
	        	focoNoCampoInvalido(vb.getPropriedade());
		    }
    	} catch (BBException e) {
    		// The system-error text is built from the message of the exception's cause.
    		BBJPopupMensagem.exibirMensagem(UtilMensagem.getInstancia().getErroDeSistema(e.getCause().getMessage()));
    	}
	}
   

	private void focoNoCampoInvalido(final String propriedade) {
		// The property is compared without regard to case against the inner component names. If
		// neither name matches, focus stays where it is.
		if (propriedade.equalsIgnoreCase(getTxtChaveDeAcesso().getJtfCampo().getName() )){
			getTxtChaveDeAcesso().getJtfCampo().selectAll();
			getTxtChaveDeAcesso().getJtfCampo().requestFocus();
		} else if ( propriedade.equalsIgnoreCase(getTxtSenhaDeAcesso().getJtfSenha().getName() ) ) {
			getTxtSenhaDeAcesso().getJtfSenha().selectAll();
			getTxtSenhaDeAcesso().getJtfSenha().requestFocus();
		}
	}

    @Override
    public JPanel getBarraBotoes() {
        if (pnlBotoes == null) {
        	pnlBotoes = new JPanel();
        	pnlBotoes.setOpaque(false);
        	// The width of 0 is left to the layout; only the 35-pixel height is fixed.
        	pnlBotoes.setPreferredSize(new Dimension(0, 35));
            final FlowLayout layout = new FlowLayout();
            layout.setAlignment(FlowLayout.CENTER);
            
            pnlBotoes.setLayout(layout);
            pnlBotoes.add(this.getBtnEntra());
            pnlBotoes.add(getBtnLimpa());
            
        }
        return pnlBotoes;
    }
    
    protected void acaoSair() {
    	// Ends the whole JVM with status 0, not just this dialog.
    	System.exit(0);
    }

	private Map getContext() {
		return context;
	}

	private void setContext(Map context) {
		this.context = context;
	}
	
	public static void main(String[] args) {		
		// Runs with a null owner and a null context, so the limparDados check is skipped through
		// the caught exception.
		ViewLogin v = new ViewLogin(null);
		v.doShow(null);
	}
}
