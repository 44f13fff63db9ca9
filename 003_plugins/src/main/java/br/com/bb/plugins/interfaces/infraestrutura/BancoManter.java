/*
 * A modal AWT dialog for keeping one Banco record: a caller loads it through incluir, alterar,
 * detalhar or excluir, which fill and enable or lock the code and name fields and set the title.
 * Pressing Ok reads the action indicator from the shared ControleContaCorrente controller and runs
 * the matching include, alter or delete routine, or hides the dialog. Each routine validates the
 * fields, checks whether the bank exists through the controller, writes or deletes, and then
 * closes the dialog. The banco field carries the record between the loader call and Ok, so a
 * loader must run before Ok under "A" or "I". Widgets are built lazily by their getters, and
 * errors are shown through Util.exibirMensagemErro.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.controle.infraestrutura.ControleContaCorrente;
import br.com.bb.plugins.negocio.comum.Agencia;
import br.com.bb.plugins.negocio.comum.Banco;
import br.com.bb.plugins.negocio.comum.ContaCorrente;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Panel;
import java.util.Vector;

/**
 * Fulfils the IInterfacePluginCadastro contract with the four loader methods, and inherits
 * listener notification on show, hide and dispose from DialogBB.
 */
public class BancoManter extends DialogBB implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro{
	/**
	 * One handler instance serves every widget; initConnections registers it, and it routes each
	 * event by comparing its source with the getter results.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonButtonSair = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjLabelCodigoAgencia = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjLabelNomeAgencia = null;
	private br.com.bb.plugins.beans.BBPluginLabel ivjLabelTitulo = null;
	private br.com.bb.plugins.beans.BBPluginMaskedTextField ivjTextFieldCodigoBanco = null;
	private br.com.bb.plugins.beans.BBPluginTextField ivjTextFieldNomeBanco = null;
	private java.awt.Panel ivjPanelPrincipal = null;
	private br.com.bb.plugins.beans.BBPluginButton ivjButtonOk = null;
	/**
	 * Holds the record from the last loader call. alterarBanco and incluirBanco change this object
	 * in place, while excluirBanco replaces it with a new Banco.
	 */
	private br.com.bb.plugins.negocio.comum.Banco banco;
	/**
	 * Forwards the Sair and Ok clicks, focus loss on the two text fields, and the window closing
	 * to the connEtoC wrappers. Every other event is ignored.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The two source checks are independent, but an event has only one source, so at most
			// one wrapper runs per click.
			if (e.getSource() == BancoManter.this.getButtonButtonSair()) 
				connEtoC5(e);
			if (e.getSource() == BancoManter.this.getButtonOk()) 
				connEtoC2(e);			
		};
		public void focusGained(java.awt.event.FocusEvent e) {};		
		/**
		 * Leaving a field normalizes its text, so by the time Ok is pressed the code and name
		 * already have their formatted form.
		 */
		public void focusLost(java.awt.event.FocusEvent e) {
			if (e.getSource() == BancoManter.this.getTextFieldNomeBanco()) 
				connEtoC6(e);
			if (e.getSource() == BancoManter.this.getTextFieldCodigoBanco()) 
				connEtoC3(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		/**
		 * Closing the window disposes the dialog. DialogBB.dispose then fires
		 * fecharInterfacePlugin to every registered listener.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == BancoManter.this) 
				connEtoC1(e);			
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	
	/**
	 * Only this constructor calls initialize, which builds the panel, wires the listeners and
	 * centers the window.
	 */
	public BancoManter(java.awt.Frame frame) {
		super(frame);
		initialize();
	}
	
	/**
	 * This constructor does not call initialize, so it sets up no panel and no listeners of its
	 * own.
	 */
	public BancoManter(java.awt.Frame frame, String string) {
		super(frame, string);
	}
	
	public BancoManter(java.awt.Frame frame, String string, boolean flag) {
		super(frame, string, flag);
	}
	
	public BancoManter(java.awt.Frame frame, boolean flag) {
		super(frame, flag);
	}
	/**
	* Altera um objeto
	* @param	Object	obj	objeto a ser alterado
	* return	void
	*/	
	public void alterar(Object obj) {
		// obj must be a Banco; any other type throws ClassCastException here. The record stays in
		// banco so that alterarBanco can update it.
		banco = (Banco) obj;		
		// A blank code leaves both fields as they were and changes only the title.
		if(banco.getCodigo().trim().length()>0){
			getTextFieldCodigoBanco().setText(banco.getCodigo());
			// The code is locked because it identifies the record, while the name stays editable
			// for the change.
			getTextFieldCodigoBanco().setEnabled(false);
			getTextFieldNomeBanco().setText(banco.getPessoa().getNomePessoa());	
			getTextFieldNomeBanco().setEnabled(true);
		}				
		this.setTitle("Alteração de Banco");
	}
	/**
	* Altera um objeto BANCO no banco de dados
	* return	void
	*/			
	private void alterarBanco() {
		try {						
			if (getTextFieldCodigoBanco().getText().trim().length() == 0 && getTextFieldCodigoBanco().getText().trim().equals("00000")) {
				throw new Throwable("Por favor, informe o código da banco.");
			}
			if (getTextFieldNomeBanco().getText().trim().length() == 0) {
				throw new Throwable("Por favor, informe o nome do banco.");
			}
			// The code is copied back from the field. That field is disabled after alterar, so for
			// a loaded record it keeps the same value.
			banco.setCodigo(getTextFieldCodigoBanco().getText().trim());
			// The bank must already exist before it is saved. Otherwise the Throwable is caught
			// below and shown, and the dialog stays open.
			if(!ControleContaCorrente.getControleContaCorrente().isBancoExiste(banco)){
				throw new Throwable("Banco não existe. Não foi possível alterar.");
			}				
			banco.getPessoa().setNomePessoa(getTextFieldNomeBanco().getText().trim());
			// Saves first and then tells the list manager, passing the same object, so the list
			// shows the stored values. dispose then notifies the DialogBB listeners.
			ControleContaCorrente.getControleContaCorrente().salvarBanco(banco);
			ControleContaCorrente.getControleContaCorrente().getInterfaceGerenciadorListaBanco().alterado(banco);
			dispose();
		} catch (Throwable e) {
			this.handleException(e);
		}		

	}
	public void buttonButtonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		this.fechar();
	}
	/**
	 * The indicator is read from the controller on every click. "A", "E" and "I" run the alter,
	 * delete and include routines, "D" hides the dialog so exibir can show it again, and any other
	 * value does nothing.
	 */
	public void buttonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		if (ControleContaCorrente.getControleContaCorrente().getIndicadorAcao().equals("A")) 
            alterarBanco();	
		if (ControleContaCorrente.getControleContaCorrente().getIndicadorAcao().equals("E")) 
            excluirBanco();
		if (ControleContaCorrente.getControleContaCorrente().getIndicadorAcao().equals("I")) 
            incluirBanco();
		if (ControleContaCorrente.getControleContaCorrente().getIndicadorAcao().equals("D")) 
            ocultar();
		
	}
	/**
	* connEtoC1:  (BancoManter.windowClosing(java.awt.event.WindowEvent) --> BancoManter.dispose()V)
	* @param arg1 java.awt.event.WindowEvent
	*/
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		// Each connEtoC wrapper catches any Throwable from its handler and shows it, so nothing
		// propagates out of the AWT event dispatch.
		try {
			dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	* connEtoC2:  (ButtonOk.action.actionPerformed(java.awt.event.ActionEvent) --> BancoManter.buttonOk_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			buttonOk_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	* connEtoC3:  (TextFieldCodigoBanco.focus.focusLost(java.awt.event.FocusEvent) --> BancoManter.textFieldCodigoBanco_FocusLost(Ljava.awt.event.FocusEvent;)V)
	* @param arg1 java.awt.event.FocusEvent
	*/
	private void connEtoC3(java.awt.event.FocusEvent arg1) {
		try {
			textFieldCodigoBanco_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* connEtoC5:  (ButtonButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> BancoManter.buttonButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	* @param arg1 java.awt.event.ActionEvent
	*/
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			buttonButtonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	* connEtoC6:  (TextFieldNomeBanco.focus.focusLost(java.awt.event.FocusEvent) --> BancoManter.textFieldNomeBanco_FocusLost(Ljava.awt.event.FocusEvent;)V)
	* @param arg1 java.awt.event.FocusEvent
	*/
	private void connEtoC6(java.awt.event.FocusEvent arg1) {
		try {
			textFieldNomeBanco_FocusLost(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	* Consulta informações de um objeto
	* return	void
	*/			
	public void detalhar(Object obj) {
		// Both fields are disabled, so the view is read-only. Ok under "D" then only hides the
		// dialog.
		banco = (Banco) obj;
		if(banco.getCodigo().trim().length()>0){
			getTextFieldCodigoBanco().setText(banco.getCodigo());
			getTextFieldCodigoBanco().setEnabled(false);
			getTextFieldNomeBanco().setText(banco.getPessoa().getNomePessoa());	
			getTextFieldNomeBanco().setEnabled(false);
		}						
		this.setTitle("Detalhamento de Banco");
	}
	/**
	* Exclui um objeto
	* return	void
	*/			
	public void excluir(Object obj){
		// This only displays the record read-only. The deletion itself happens in excluirBanco
		// when Ok is pressed.
		banco = (Banco) obj;
		if(banco.getCodigo().trim().length()>0){
			getTextFieldCodigoBanco().setText(banco.getCodigo());
			getTextFieldCodigoBanco().setEnabled(false);
			getTextFieldNomeBanco().setText(banco.getPessoa().getNomePessoa());	
			getTextFieldNomeBanco().setEnabled(false);
		}						
		this.setTitle("Exclusão de Banco");
	}		
	/**
	* Exclui um objeto do banco de dados
	* return	void
	*/			
	private void excluirBanco() {
		try {
			if (getTextFieldCodigoBanco().getText().trim().length() == 0) {
				throw new Throwable("Por favor, informe o código do banco.");
			}
			// The delete works on a fresh Banco that holds only the code typed in the field, not
			// on the object passed to excluir.
			banco = new Banco();
			banco.setCodigo(getTextFieldCodigoBanco().getText().trim());
			if(ControleContaCorrente.getControleContaCorrente().isBancoExiste(banco)){
				// Builds a probe account whose agency points at this bank, so that
				// obterListaContaCorrente returns the accounts tied to it.
				ContaCorrente conta= new ContaCorrente();
				conta.getAgencia().setBanco(banco);
				Vector contas = ControleContaCorrente.getControleContaCorrente().obterListaContaCorrente(conta);				
					// The delete goes ahead only with no linked accounts. For example, 0 accounts
					// and 2 agencies give two excluirAgencia calls and then excluirBanco. One
					// account gives no deletion and an error message.
					if(contas.size()==0){
						Vector agencias = ControleContaCorrente.getControleContaCorrente().obterListaAgencia(banco);
						for(int i=0;i<agencias.size();i++){
							// Agencies are removed before the bank itself, so no agency is left
							// pointing at a deleted bank.
							ControleContaCorrente.getControleContaCorrente().excluirAgencia((Agencia)agencias.elementAt(i));
						}
						ControleContaCorrente.getControleContaCorrente().excluirBanco(banco);
						fechar();
					}else{
						throw new Throwable("Banco possui conta(s) vinculadas. Não foi possível excluir.");
					}				
			}else{
				throw new Throwable("Banco não existe. Não foi possível excluir.");
			}				
		} catch (Throwable e) {
			this.handleException(e);
		}				
	}
	/**
	* Formata o conteudo do textField
	* @param	String texto
	* return	String
	*/				
	private String formatarTextField(String texto) throws Throwable{
		// Applies the same rule as the name field's focus handler:
		// Util.substituirCaracteresEspeciais, then upper case.
		texto = Util.substituirCaracteresEspeciais(texto);
		texto = texto.toUpperCase();
		return texto; 
	}
		
	private br.com.bb.plugins.beans.BBPluginButton getButtonButtonSair() {
		// Each getter creates its widget on the first call and returns the same instance
		// afterwards, so the panel, the listeners and the handlers all refer to one object.
		if (ivjButtonButtonSair == null) {
			try {
				ivjButtonButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonButtonSair.setName("ButtonButtonSair");
				// Absolute bounds are needed because the panel uses a null layout.
				ivjButtonButtonSair.setBounds(339, 131, 64, 23);
				ivjButtonButtonSair.setLabel("Sair");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonButtonSair;
	}
	private br.com.bb.plugins.beans.BBPluginButton getButtonOk() {
		if (ivjButtonOk == null) {
			try {
				ivjButtonOk = new br.com.bb.plugins.beans.BBPluginButton();
				ivjButtonOk.setName("ButtonOk");
				ivjButtonOk.setBounds(274, 131, 64, 23);
				ivjButtonOk.setEnabled(true);
				ivjButtonOk.setLabel("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonOk;
	}
	private br.com.bb.plugins.beans.BBPluginLabel getLabelCodigoAgencia() {
		if (ivjLabelCodigoAgencia == null) {
			try {
				ivjLabelCodigoAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjLabelCodigoAgencia.setName("LabelCodigoAgencia");
				ivjLabelCodigoAgencia.setText("Código do banco:");
				ivjLabelCodigoAgencia.setBounds(20, 53, 100, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelCodigoAgencia;
	}
	private br.com.bb.plugins.beans.BBPluginLabel getLabelNomeAgencia() {
		if (ivjLabelNomeAgencia == null) {
			try {
				ivjLabelNomeAgencia = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjLabelNomeAgencia.setName("LabelNomeAgencia");
				ivjLabelNomeAgencia.setText("Nome do banco:");
				ivjLabelNomeAgencia.setBounds(20, 89, 100, 23);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelNomeAgencia;
	}
	private br.com.bb.plugins.beans.BBPluginLabel getLabelTitulo() {
		if (ivjLabelTitulo == null) {
			try {
				ivjLabelTitulo = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjLabelTitulo.setName("LabelTitulo");
				ivjLabelTitulo.setText("Informe os dados do banco:");
				ivjLabelTitulo.setBounds(20, 20, 165, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelTitulo;
	}
	private Panel getPanelPrincipal() {
		if (ivjPanelPrincipal == null) {
			try {
				ivjPanelPrincipal = new java.awt.Panel();
				ivjPanelPrincipal.setName("PanelPrincipal");
				// With a null layout, each widget is placed only by the bounds its getter sets.
				// The nested getPanelPrincipal calls return the field that is already assigned, so
				// they do not recurse.
				ivjPanelPrincipal.setLayout(null);
				getPanelPrincipal().add(getLabelTitulo(), getLabelTitulo().getName());
				getPanelPrincipal().add(getLabelCodigoAgencia(), getLabelCodigoAgencia().getName());
				getPanelPrincipal().add(getTextFieldCodigoBanco(), getTextFieldCodigoBanco().getName());
				getPanelPrincipal().add(getLabelNomeAgencia(), getLabelNomeAgencia().getName());
				getPanelPrincipal().add(getTextFieldNomeBanco(), getTextFieldNomeBanco().getName());
				getPanelPrincipal().add(getButtonOk(), getButtonOk().getName());
				getPanelPrincipal().add(getButtonButtonSair(), getButtonButtonSair().getName());
				getPanelPrincipal().setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelPrincipal;
	}
	private br.com.bb.plugins.beans.BBPluginMaskedTextField getTextFieldCodigoBanco() {
		if (ivjTextFieldCodigoBanco == null) {
			try {
				ivjTextFieldCodigoBanco = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjTextFieldCodigoBanco.setName("TextFieldCodigoBanco");
				ivjTextFieldCodigoBanco.setBackground(java.awt.Color.white);
				// Limits the code to 3 characters under the "###" mask. Unfilled positions use a
				// space as the blank character, and every reader trims the text before checking
				// its length.
				ivjTextFieldCodigoBanco.setTamanhoMaximo(3);
				ivjTextFieldCodigoBanco.setMask("###");		
				ivjTextFieldCodigoBanco.setTransferirFocoPorEnter(true);
				ivjTextFieldCodigoBanco.setBounds(127, 53, 60, 23);
				ivjTextFieldCodigoBanco.setBlankChar(' ');
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldCodigoBanco;
	}
	private br.com.bb.plugins.beans.BBPluginTextField getTextFieldNomeBanco() {
		if (ivjTextFieldNomeBanco == null) {
			try {
				ivjTextFieldNomeBanco = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjTextFieldNomeBanco.setName("TextFieldNomeBanco");
				ivjTextFieldNomeBanco.setBackground(java.awt.Color.white);
				ivjTextFieldNomeBanco.setBounds(127, 89, 276, 23);
				ivjTextFieldNomeBanco.setTransferirFocoporEnter(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldNomeBanco;
	}

	/**
	 * Every catch block in this class, except the two focus handlers, shows its error through
	 * Util.exibirMensagemErro.
	 */
	private void handleException(java.lang.Throwable exception) {
		Util.exibirMensagemErro(exception);
	}
	
	/**
	 * Clears and enables both fields for new input. The passed object is kept and filled in later
	 * by incluirBanco.
	 */
	public void incluir(Object objetoNegocio) {
		banco = (Banco)objetoNegocio;
		getTextFieldCodigoBanco().setText("");
		getTextFieldCodigoBanco().setEnabled(true);
		getTextFieldNomeBanco().setText("");
		getTextFieldNomeBanco().setEnabled(true);			
		this.setTitle("Inclusão de Banco");
	}
	/**
	* Salva um objeto BANCO no banco de dados
	* return	void
	*/			
	private void incluirBanco() {
		try {									
			// An empty code is rejected here.
			if (getTextFieldCodigoBanco().getText().trim().length() == 0 || getTextFieldCodigoBanco().getText().trim().equals("00000")) {
				throw new Throwable("Por favor, informe o código da banco.");
			}
			if (getTextFieldNomeBanco().getText().trim().length() == 0) {
				throw new Throwable("Por favor, informe o nome do banco.");
			}
			// Code and person code are set on the kept object before the existence check, and the
			// name is set only after it passes.
			banco.setCodigo(getTextFieldCodigoBanco().getText().trim());
			banco.setCodigoPessoa(null);
			// This is the reverse of the alter rule: an include is refused when a bank with this
			// code already exists.
			if(ControleContaCorrente.getControleContaCorrente().isBancoExiste(banco)){
				throw new Throwable("Banco já existe. Não foi possível incluir.");
			}				
			banco.getPessoa().setNomePessoa(getTextFieldNomeBanco().getText().trim());
			ControleContaCorrente.getControleContaCorrente().salvarBanco(banco);
			ControleContaCorrente.getControleContaCorrente().getInterfaceGerenciadorListaBanco().incluido(banco);
			dispose();
		} catch (Throwable e) {
			this.handleException(e);
		}		

	}
	/**
	 * The listeners are attached after the panel is built, so each getter here returns the
	 * instance that is already on screen.
	 */
	private void initConnections() throws java.lang.Exception {
		this.addWindowListener(ivjEventHandler);
		getButtonButtonSair().addActionListener(ivjEventHandler);
		getTextFieldNomeBanco().addFocusListener(ivjEventHandler);
		getButtonOk().addActionListener(ivjEventHandler);
		getTextFieldCodigoBanco().addFocusListener(ivjEventHandler);		 
	}
	
	/**
	 * centralizarJanela runs outside the try, so the dialog is centered even when setup fails part
	 * way.
	 */
	private void initialize() {
		try {
			setName("AgenciaManter");
			setLayout(new java.awt.BorderLayout());
			setSize(426, 208);
			setModal(true);
			setTitle("Manutenção de banco");
			add(getPanelPrincipal(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}		
		br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);
	}
	/**
	 * Launches the dialog on its own under a throwaway Frame. Closing it triggers both the
	 * handler's dispose and this extra listener, which ends the JVM.
	 */
	public static void main(java.lang.String[] args) {
		try {
			BancoManter aBancoManter;
			aBancoManter = new BancoManter(new java.awt.Frame());
			aBancoManter.setModal(true);
			aBancoManter.addWindowListener( new java.awt.event.WindowAdapter() {
				public void windowClosing( java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aBancoManter.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Only a non-blank code is passed to Util.strZero with length 3, so a blank code stays blank
	 * and fails validation on Ok. Errors go to the roteador from DialogBB rather than to
	 * handleException.
	 */
	public void textFieldCodigoBanco_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try{
			if(getTextFieldCodigoBanco().getText().trim().length()!=0)
				getTextFieldCodigoBanco().setText(Util.strZero(getTextFieldCodigoBanco().getText().trim(), 3));
		} catch(Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
	public void textFieldNomeBanco_FocusLost(java.awt.event.FocusEvent focusEvent) {
		try{
			// Trims the name, applies Util.substituirCaracteresEspeciais and upper-cases it. Any
			// error is swallowed, which leaves the text unchanged.
			getTextFieldNomeBanco().setText(Util.substituirCaracteresEspeciais(getTextFieldNomeBanco().getText().trim()).toUpperCase());
		} catch(Throwable t) {
		}
	}
}
