/*
 * Shows a form for creating, editing, deleting or viewing one bank account of the person held in
 * the form object. doShow receives a context map whose "form" entry supplies the action code. That
 * code decides which fields are editable, how the screen is filled and which action the Confirmar
 * button runs. Before the bank and agency chooser buttons navigate away, they save the typed
 * values into the form and put a "migalha" flag in the shared context. When doShow sees that flag,
 * it restores the saved values instead of refilling from the context. The pre/pos execution hooks
 * stamp the person into the account id before each action and show the result message afterwards.
 */
package br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontacorrentecliente.form.ManterContaCorrenteForm;
import br.com.bb.plugins.gac.factory.BotaoFactory;
import br.com.bb.plugins.gac.factory.FacadeFactory;
import br.com.bb.plugins.gac.negocio.facade.ManterContaCorrenteFacade;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTOId;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTOId;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ContaCorrenteClienteTODecorator;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.objecttablemodel.IObjectContaCorrente;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJButtonChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboAutoSugestaoLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

/**
 * The frame is its own ActionListener only for the Voltar button, which posExecucaoFecharAction
 * registers, so actionPerformed below always means "go back".
 */
public class ViewManterContaCorrentePopup extends BasicInternalFrame implements ActionListener {

	private static final long serialVersionUID = 1L;



	private JPanel jpCentral = null;
	private JPanel painelConta = null;
	private BBJButton btConfirmar = null;
	private BBJButton btLimpar = null;
	private BBJButton btVoltar = null;
	private BBJComboAutoSugestaoLabel<InstituicaoFinanceiraTO> comboInstituicaoFinanceira = null;
	private BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO> comboAgencia = null;
	private BBJMaskLabelConta txtConta = null;
	public ViewManterContaCorrente viewManterContaCorrente;

	/**
	 * Holds the institution captured by armazenarEstadoView or passed to the setter;
	 * selecionaItemBanco puts exactly this object back into the combo.
	 */
	private InstituicaoFinanceiraTO instituicaoFinanceiraTO;
	private BBJButtonChooser botaoExecutarAG;
	/**
	 * Created empty on first access, replaced wholesale by setContext in doShow, and passed to
	 * other views when navigating; the "migalha" key marks a return from the bank or agency
	 * screens.
	 */
	private Map<Object, Object> context;
	private BBJTextLabel txtDescricaoConta;
	private BBJTextLabel txtPessoa;

	private BBJRadioButtonLabel radioStatusConta;
	private BBJRadioButton statusContaInativo;
	private BBJRadioButton statusContaAtivo;

	/**
	 * Chosen from the form's action code in setAcaoConfirmar; DETALHAR has no case there, so the
	 * field keeps its previous value (null on first use) while the Confirmar button is hidden.
	 */
	private PluginActionAbstrato acaoConfirmar;

	private JPanel painelBotoes;

	private BBJButtonChooser botaoManterBanco;

	private BBJButtonChooser botaoManterAgencia;

	public ViewManterContaCorrentePopup() {

		super(null, false, false);
	}


	public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {
		return this.instituicaoFinanceiraTO;
	}
	private void selecionaItemBanco() {
		this.getComboInstituicaoFinanceira().setSelectedItem(
				this.getInstituicaoFinanceiraTO());

	}
	/**
	 * Besides storing the value, this immediately moves the institution combo's selection to it.
	 */
	public void setInstituicaoFinanceiraTO(
			InstituicaoFinanceiraTO instituicaoFinanceiraTOF) {
		this.instituicaoFinanceiraTO = instituicaoFinanceiraTOF;
		this.selecionaItemBanco();
	}


	/**
	 * Runs on every doShow; only the panel construction is guarded, so the enabled state is
	 * reapplied for each new action code.
	 */
	public void initialize(int tipoTela) {
		this.iniciaPainelCentral();
		this.habilitaBotoes(tipoTela);
	}
	private void iniciaPainelCentral() {
		// The same frame may be shown many times, and this guard keeps jpCentral from being added
		// to the frame more than once.
		if(this.jpCentral == null){
			this.jpCentral = new JPanel();
			this.jpCentral.setOpaque(false);
			this.jpCentral.setLayout(new BorderLayout());
			this.jpCentral.add(this.getPainelConta(), BorderLayout.NORTH);
			this.jpCentral.add(this.getPainelBotoes(), BorderLayout.CENTER);
			FlowLayout flw = new FlowLayout();
			flw.setAlignment(FlowLayout.CENTER);
			this.setAlinhamento(FlowLayout.LEFT);
			this.setLayout(flw);
			this.add(this.jpCentral);
		}
	}

	/**
	 * Sets only which inputs are editable: INCLUIR opens every field but locks the status on
	 * Ativo; EDITAR allows only status and description; EXCLUIR and DETALHAR lock everything; any
	 * other code leaves the fields as they were.
	 */
	private void habilitaBotoes(int tipoTela){
		switch (tipoTela) {

		// Acao Inicial - Incluir
		case Constants.INCLUIR:
			this.habilitarTodosCampos(true);
			// Must come after habilitarTodosCampos(true), because that call also enables the
			// status radio, and this one disables it again.
			this.padronizarAtivacaoDeConta();
			break;

		case Constants.EDITAR:
			this.getTextPessoa().setEnabled(false);
			this.getComboInstituicaoFinanceira().setEnabled(false);
			this.getComboAgencia().setEnabled(false);
			this.getTextConta().setEnabled(false);
			this.getRadioStatusConta().setEnabled(true);
			this.getTextDescricaoConta().setEnabled(true);
			break;

			//Acao Excluir
		case Constants.EXCLUIR:
			this.habilitarTodosCampos(false);
			break;

			//Acao Detalhar
		case Constants.DETALHAR:
			this.habilitarTodosCampos(false);
			break;

		default:
			break;
		}
	}

	private void habilitarTodosCampos(boolean habilitar){
		this.getTextPessoa().setEnabled(habilitar);
		this.getComboInstituicaoFinanceira().setEnabled(habilitar);
		this.getComboAgencia().setEnabled(habilitar);
		this.getTextConta().setEnabled(habilitar);	
		this.getRadioStatusConta().setEnabled(habilitar);
		this.getTextDescricaoConta().setEnabled(habilitar);
	}
	
	/**
	 * A new account always starts as Ativo, and the user cannot change that during inclusion.
	 */
	private void padronizarAtivacaoDeConta() {
		this.getRadioStatusConta().setSelected(this.getStatusContaAtivo());
		this.getRadioStatusConta().setEnabled(false);
	}


	/**
	 * Built once with a fixed 200x50 size, with buttons right-aligned in the order Confirmar,
	 * Limpar, Voltar.
	 */
	public JPanel getPainelBotoes() {
		if (painelBotoes == null) {
			this.painelBotoes = this.getPainelFactory().novoJPainel();
			Dimension dimension = new Dimension(200, 50);
			this.painelBotoes.setSize(dimension);
			this.painelBotoes.setPreferredSize(dimension);
			this.painelBotoes.setMinimumSize(dimension);

			this.painelBotoes.setOpaque(false);
			FlowLayout flowLayout = this.getLayoutFactory().novoFlowLayout();
			flowLayout.setAlignment(FlowLayout.RIGHT);
			painelBotoes.setLayout(flowLayout);
			// On the first build the confirm action is usually still null because setAcaoConfirmar
			// runs later in doShow; it then attaches the action to this existing button via
			// setAcao.
			painelBotoes.add(this.getBotaoConfirmar(),null);
			painelBotoes.add(this.getBotaoLimpar(),null);
			painelBotoes.add(this.getBotaoVoltar(),null);			
		}
		return painelBotoes;
	}
	/**
	 * This method initializes btLimpar	
	 * 	
	 */
	private Component getBotaoLimpar() {
		if(this.btLimpar == null){
			this.btLimpar = BotaoFactory.getInstancia().novoLimpar();
			this.btLimpar.addActionListener(new ActionListener(){

				// Resets both combos to their first entry rather than to no selection, which
				// differs from limparDadosDaTela, and does not touch the person or status fields.
				public void actionPerformed(ActionEvent arg0) {
					getComboInstituicaoFinanceira().setSelectedIndex(0);
					getComboAgencia().setSelectedIndex(0);
					getTextConta().setText("");
					getTextDescricaoConta().setText("");
				}
			});
		}
		return this.btLimpar;
	}
	/**
	 * This method initializes painelConta	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPainelConta() {
		// One constraints object is reused for every cell, so insets, anchor, fill and weightx
		// carry over; gridx goes back to 0 before each row, and only rows 1 and 2 get a chooser
		// button in column 1.
		GridBagConstraints gc = new GridBagConstraints();
		if (painelConta == null) {
			painelConta = new JPanel();
			painelConta.setOpaque(false);
			painelConta.setLayout(new GridBagLayout());
			painelConta.setBorder(BBJBordaOval
					.createOvalBorder("Manter Conta Corrente"));
			gc.insets = new Insets(2, 10, 3, 1);
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx=0.99;

			gc.gridy = 0;
			gc.gridx = 0;
			painelConta.add(getTextPessoa(), gc);
			gc.gridy = 1;
			painelConta.add(getComboInstituicaoFinanceira(), gc);
			gc.gridx = 1;
			painelConta.add(getBotaoManterBanco(), gc);
			
			gc.gridx = 0;
			gc.gridy = 2;
			painelConta.add(getComboAgencia(), gc);
			gc.gridx = 1;
			painelConta.add(getBotaoManterAgencia(), gc);

			gc.gridx = 0;
			gc.gridy = 3;
			painelConta.add(getTextConta(), gc);
			gc.gridx = 0;
			gc.gridy = 4;
			painelConta.add(getTextDescricaoConta(), gc);
			gc.gridy = 5;
			gc.gridx = 0;
			painelConta.add(getRadioStatusConta(), gc);
			
		}

		return painelConta;
	}
	/**
	 * This method initializes btVoltar	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private BBJButton getBotaoVoltar() {
		// No listener is attached here; the back behaviour is added separately by
		// posExecucaoFecharAction.
		if (btVoltar == null) {
			btVoltar = this.getBotaoFactory().novoVoltar();
		}
		return btVoltar;
	}

	@Override
	public void posExecucaoFecharAction(){  
		this.getBotaoVoltar().addActionListener(this);

	}
	/**
	 * Only makes the frame visible, without the filling and action selection that doShow performs.
	 */
	public void Show(){
		this.setVisible(true);
	}





	@Override
	public void doClose(Map context) {
		super.doClose(context);
	}
	
	@Override
	public void doShow(Map context) {
		// With a null context, the frame keeps the context and form from an earlier call, so a
		// first call must pass a map whose "form" entry is a ManterContaCorrenteForm.
		if(context!=null){
			this.setContext(context);
			this.setForm((ManterContaCorrenteForm) context.get("form"));
			}
		// Enablement is applied before the fields are filled; preenchePessoa later disables the
		// person field whatever the action code set.
		this.initialize(this.getManterContaCorrenteForm().getAcao());
		// getContext never returns null, so this check works even when no context was ever
		// supplied; the flag is present only after armazenarEstadoView ran.
		if(this.getContext().containsKey("migalha") ){
			this.preencherCamposAoVoltar();
		}else{
			this.preencherTela(this.getContext());	
		}
		// Picked after the screen is filled, so the Confirmar button always carries the action
		// that matches the current form action.
		this.setAcaoConfirmar();
		this.setVisible(true);
	}






	/**
	 * Each case asks the action factory for a new action object on every show, and the result is
	 * pushed into the Confirmar button.
	 */
	private void setAcaoConfirmar() {
		switch(this.getManterContaCorrenteForm().getAcao()){
		case Constants.INCLUIR:
			this.acaoConfirmar=getActionFactory().novoIncluirContaCorrenteAction();
			break;
		case Constants.EDITAR:
			this.acaoConfirmar=getActionFactory().novoEditarContaCorrenteAction();
			break;
		case Constants.EXCLUIR:
			this.acaoConfirmar=getActionFactory().novoExcluirContaCorrenteAction();
			break;

		}
		this.getBotaoConfirmar().setAcao(acaoConfirmar);

	}


	/**
	 * Each branch clears the screen first. INCLUIR shows the person and reloads the institution
	 * list, while the other actions load the selected row from context "dados". DETALHAR hides
	 * both Confirmar and Limpar.
	 */
	private void preencherTela(Map context) {
		switch(this.getManterContaCorrenteForm().getAcao()){
		case Constants.INCLUIR:
			this.limparDadosDaTela();
			this.preenchePessoa(context);
			this.getBotaoConfirmar().setVisible(true);	
			this.carregaComboInstituicaoFinanceira();
			break;
			
		case Constants.EDITAR:
			this.limparDadosDaTela();
			this.preencheTelaComDados(context);
			//preencher todos os campos	
			this.getBotaoConfirmar().setVisible(true);
			break;
		case Constants.EXCLUIR:
			this.limparDadosDaTela();
			this.preencheTelaComDados(context);
			//preencher todos os campos
			this.getBotaoConfirmar().setVisible(true);
			break;	
		case Constants.DETALHAR:
			this.limparDadosDaTela();
			this.preencheTelaComDados(context);
			this.getBotaoConfirmar().setVisible(false);
				this.getBotaoLimpar().setVisible(false);
			
			break;
		}
	}


	private void carregaComboInstituicaoFinanceira() {
		// Queries the facade again on each call, so institutions added through the bank screen
		// appear after returning.
		this.getComboInstituicaoFinanceira().preencherCombo(this.getManterContaCorrenteFacade().listarInstituicoesFinanceiras());
	}


	/**
	 * Expects context "dados" to be an IObjectContaCorrente. Its decorator is stored in the form
	 * so that the pre-execution hooks and armazenarEstadoView change that same object.
	 */
	private void preencheTelaComDados(Map context) {
		IObjectContaCorrente dados=(IObjectContaCorrente)context.get("dados");
		ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator=dados.getContaCorrenteClienteTODecorator();
		this.getManterContaCorrenteForm().setContaCorrenteClienteTODecorator(contaCorrenteClienteTODecorator);
		ContaCorrenteClienteTOId idConta=contaCorrenteClienteTODecorator.getContaCorrenteClienteTOId();
		InstituicaoFinanceiraTO instituicaoFinanceiraTO=this.getManterContaCorrenteFacade().recuperarInstituicaoFinanceira(idConta.getCodigoInstituicaoFinanceira());
		this.preenchePessoa(context);
		this.getComboInstituicaoFinanceira().getComboBox().setSelectedItem(instituicaoFinanceiraTO);
		// The account text depends on the institution code: for any code other than 1 it is the
		// numeric account code (for example code 5 with account 12345 gives "12345"); for code 1
		// it is the account TO's toString().
		if(instituicaoFinanceiraTO.getCodigoInstituicaoFinanceira().intValue() != 1){
			this.getTextConta().setText(Long.toString(contaCorrenteClienteTODecorator.getContaCorrenteClienteTOId().getCodigoContaCorrente()));
		}else{
			this.getTextConta().setText(contaCorrenteClienteTODecorator.getContaCorrenteClienteTO().toString());
		}
		this.getComboAgencia().getComboBox().setSelectedItem(contaCorrenteClienteTODecorator.getAgenciaInstituicaoFinanceiraTO());
		this.getTextDescricaoConta().setText(contaCorrenteClienteTODecorator.getContaCorrenteClienteTO().getTextoDescricaoContaCorrente());
		this.selecionarRadioEstadoConta(contaCorrenteClienteTODecorator);
	}


	/**
	 * The name always comes from the form's PessoaTO, and the field always ends disabled.
	 */
	private void preenchePessoa(Map context) {
		PessoaTO pessoaTO=this.getManterContaCorrenteForm().getPessoaTO();
		this.getTextPessoa().setText(pessoaTO.getTextoNome());
		if(this.getTextPessoa().isEnabled()){
			this.getTextPessoa().setEnabled(false);
		}
	}

	/**
	 * Character '1' selects Ativo and '0' selects Inativo; any other value leaves the current
	 * selection, which preencherTela has just reset to Ativo.
	 */
	public void selecionarRadioEstadoConta(ContaCorrenteClienteTODecorator contaCorrenteClienteTODecorator) {
		try{

			if (contaCorrenteClienteTODecorator.getContaCorrenteClienteTO().getIndicadorEstadoContaCorrente() == '1') {
				this.getRadioStatusConta().setSelected(this.getStatusContaAtivo());
			} else  if (contaCorrenteClienteTODecorator.getContaCorrenteClienteTO().getIndicadorEstadoContaCorrente() == '0'){
				this.getRadioStatusConta().setSelected(
						this.getStatusContaInativo());
			}


		}catch(NullPointerException npe){
			this.getRadioStatusConta().clearSelection(this.getRadioStatusConta().getGrupo());
		}
	}

	public BBJRadioButton getStatusContaInativo() {
		if(this.statusContaInativo == null){
			this.statusContaInativo = new BBJRadioButton("Inativo");
			// Code 0 matches the "0" key under which getRadioStatusConta registers this button;
			// Ativo uses 1 and "1" the same way.
			this.statusContaInativo.setCodigo(0);
			this.statusContaInativo.setName("radioContaInativo");
		}
		return this.statusContaInativo;
	}

	public BBJRadioButton getStatusContaAtivo() {
		if(this.statusContaAtivo == null){
			this.statusContaAtivo = new BBJRadioButton("Ativo");
			this.statusContaAtivo.setCodigo(1);
			this.statusContaAtivo.setName("radioContaAtivo");
		}
		return this.statusContaAtivo;
	}


	public BBJRadioButtonLabel getRadioStatusConta() {
		if(this.radioStatusConta == null){
			// Both buttons come from their lazy getters, so the group holds the same instances
			// that other methods compare and select.
			Map<String, BBJRadioButton> opcoesRadio = new HashMap<String, BBJRadioButton>();
			opcoesRadio.put("0", this.getStatusContaInativo());
			opcoesRadio.put("1", this.getStatusContaAtivo());
			this.radioStatusConta = new BBJRadioButtonLabel("Indicador Status da Conta:",
					0, opcoesRadio, 150);
			this.radioStatusConta.loadRadios();
			this.radioStatusConta.setSelected(1);
			this.radioStatusConta.setName("statusConta");
		}
		return this.radioStatusConta;
	}

	/**
	 * This method initializes txtConta	
	 * 	
	 * @return BBJMaskLabelConta	
	 */
	public BBJMaskLabelConta getTextConta() {
		if (this.txtConta == null) {			
			this.txtConta = new BBJMaskLabelConta(30, true,
					0, 150, 155);
			this.txtConta.setName("codigoContaCorrente");
		}
		return this.txtConta;
	}

	/**
	 * This method initializes comboAgencia	
	 * 	
	 * @return BBJComboBoxLabel	
	 */
	public BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO> getComboAgencia() {
		if (this.comboAgencia == null) {


			this.comboAgencia = new BBJComboBoxLabel<AgenciaInstituicaoFinanceiraTO>("Agência", false,
					0 , 150, 155);
			this.comboAgencia.setPreferredSize(new Dimension(160, 20));
			this.comboAgencia.setName("codigoAgenciaInstituicaoFinanceira");		
		}
		return this.comboAgencia;
	}

	public BBJButtonChooser getBotaoExecutarAG() {
		if (this.botaoExecutarAG == null) {
			this.botaoExecutarAG = new BBJButtonChooser();
			ActionListener listener = new ActionListener() {

				// Unlike the other chooser buttons, this one writes ACAO and view entries into
				// this frame's own context and does not call armazenarEstadoView, so no migalha
				// flag is set.
				public void actionPerformed(ActionEvent e) {

					getContext().put("ACAO", "");
					getContext().put("view", "DBTVIEWIDENTDEBTO");
					ViewController.getInstance().goToView(
							"GACMANTERAGENCIA", getContext());

				}

			};
			this.botaoExecutarAG
			.addActionListener(listener);
		}
		return this.botaoExecutarAG;
	}
	
	public BBJButtonChooser getBotaoManterBanco() {
		if(this.botaoManterBanco==null){
			this.botaoManterBanco = new BBJButtonChooser();
			this.botaoManterBanco.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					// The state must be saved before navigating; it puts migalha into this frame's
					// context, which makes the next doShow restore the typed values instead of
					// refilling.
					armazenarEstadoView();
					ViewController.getInstance().goToView("GACMANTERBANCO", null, true);
				}
			});
		}
		return this.botaoManterBanco; 
	}
	
	public BBJButtonChooser getBotaoManterAgencia() {
		if(this.botaoManterAgencia==null){
			this.botaoManterAgencia = new BBJButtonChooser();
			this.botaoManterAgencia.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent arg0) {
					armazenarEstadoView();
					ViewController.getInstance().goToView("GACMANTERAGENCIA", null, true);
				}
			});
		}
		return this.botaoManterAgencia; 
	}


	public Map<Object, Object> getContext() {
		// Lazily creates an empty map so callers never have to check for null.
		if(context == null){
			context = new HashMap<Object, Object>();}
		return context;
	}
	/**
	 * This method initializes btConfirmar	
	 * 	
	 * @return BBJButton	
	 */
	public BBJButton getBotaoConfirmar() {
		if (btConfirmar == null) {
			this.btConfirmar = this.getBotaoFactory().novoConfirmar(
					this.getAcaoConfirmar());
		}
		return this.btConfirmar;
	}

	/**
	 * Copies the form person's code and object into the id of the decorator held by the form, so
	 * the action sends the account linked to the right person.
	 */
	private void setPessoaNoIdDaConta(){
		PessoaTO pessoaTO=this.getManterContaCorrenteForm().getPessoaTO();
		this.getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setCodigoPessoa(pessoaTO.getCodigoPessoa());
		this.getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().getContaCorrenteClienteTOId().setPessoaTO(pessoaTO);
	}
	
	
	//Implementação da Action Incluir
	public void preExecucaoIncluirContaCorrenteAction(){
		// Each of the three actions runs this same step before executing.
		this.setPessoaNoIdDaConta();
	}
	/**
	 * On success the screen is cleared so another account can be entered, and the frame stays
	 * open, unlike editing, which closes on success.
	 */
	public void posExecucaoIncluirContaCorrenteAction(){
		if (this.getManterContaCorrenteForm().getMensagem()!=null){
			this.exibirMensagemFinal();
		}
		if (this.getManterContaCorrenteForm().getTipoDeMensagem() == Constants.SUCESSO){
			this.limparDadosDaTela();

		}

	}



	/**
	 * Clears the selection to none and resets the status to Ativo, but leaves the person name in
	 * place.
	 */
	private void limparDadosDaTela() {
		this.getComboInstituicaoFinanceira().setSelectedItem(null);
		this.getComboAgencia().setSelectedItem(null);
		this.getTextConta().setText("");
		this.getTextDescricaoConta().setText("");
		this.getRadioStatusConta().setSelected(this.getStatusContaAtivo());

	}

	//Implementação da Action Editar
	public void preExecucaoEditarContaCorrenteAction(){
		this.setPessoaNoIdDaConta();
	}

	public void posExecucaoEditarContaCorrenteAction(){
		if (this.getManterContaCorrenteForm().getMensagem()!=null){
			this.exibirMensagemFinal();
		}
		if (this.getManterContaCorrenteForm().getTipoDeMensagem() == Constants.SUCESSO){
			this.doClose(null);
		}	
	}


	//Implementação da Action Excluir

	public void preExecucaoExcluirContaCorrenteAction(){
		this.setPessoaNoIdDaConta();
	}
	/**
	 * Closes whenever a message exists, whether the action succeeded or failed.
	 */
	public void posExecucaoExcluirContaCorrenteAction(){
		if (this.getManterContaCorrenteForm().getMensagem()!=null){
			this.exibirMensagemFinal();
			this.doClose(null);
		}		
	}



	protected ManterContaCorrenteForm getManterContaCorrenteForm(){
		return (ManterContaCorrenteForm) this.getForm();
	}


	/**
	 * Message types other than SUCESSO and ERRO display nothing.
	 */
	private void exibirMensagemFinal() {
		if(this.getManterContaCorrenteForm().getTipoDeMensagem()==Constants.SUCESSO){
			BBJPopupMensagem.exibirMensagemSucesso(this.getManterContaCorrenteForm().getMensagem());
		}else if(this.getManterContaCorrenteForm().getTipoDeMensagem()==Constants.ERRO){
			BBJPopupMensagem.exibirMensagemErro(this.getManterContaCorrenteForm().getMensagem());
		}


	}

	/**
	 * Asks the factory on every call; nothing is kept in a field here.
	 */
	public ManterContaCorrenteFacade getManterContaCorrenteFacade() {
		return FacadeFactory.getInstancia().novoManterContaCorrenteFacade();
	}


	public void setContext(Map context) {
		this.context = context;
	}


	public BBJTextLabel getTextDescricaoConta() {
		if(this.txtDescricaoConta == null){
			this.txtDescricaoConta = new BBJTextLabel( "Descrição da Conta: ", 40, true, 0, 50, 155);
			this.txtDescricaoConta.getJtfCampo().setName("textoDescricaoContaCorrente");
			this.txtDescricaoConta.getJtfCampo().setToolTipText("Informe a descrição da conta");
		}
		return txtDescricaoConta;
	}

	public BBJTextLabel getTextPessoa() {
		if(this.txtPessoa == null){
			this.txtPessoa = new BBJTextLabel("Pessoa: ", 40, true, 0, 150, 155);
			this.txtPessoa.getJtfCampo().setName("nomePessoa");
			this.txtPessoa.getJtfCampo().setToolTipText("Pessoa que possui a conta");
		}
		return txtPessoa;
	}

	public void actionPerformed(ActionEvent event) {
		// Clearing the shared context also removes any migalha flag before closing.
		this.getContext().clear();
		this.doClose(null);
	}

	public PluginActionAbstrato getAcaoConfirmar() {
		return acaoConfirmar;
	}

	public void setAcaoConfirmar(PluginActionAbstrato acaoConfirmar) {
		this.acaoConfirmar = acaoConfirmar;
	}
	
	/**
	 * Restores the values saved by armazenarEstadoView after returning from the bank or agency
	 * screen. If an institution code was stored, that institution is reselected and its agencies
	 * reloaded; otherwise the first entry is selected or the agencies are reloaded, depending on
	 * bancoSelecionado. The agency is then looked up from the saved codes, and the account text is
	 * taken from the form.
	 */
	public void preencherCamposAoVoltar() {
		
		this.getTextPessoa().setEnabled(false);
		this.carregaComboInstituicaoFinanceira();
		if(this.getManterContaCorrenteForm().getCodigoInstituicaoFinanceira()!=null){
			this.selecionaItemBanco();
			this.carregaComboAgencia();
			// The field is emptied after the agencies load; the saved account is written back
			// further down.
			this.getTextConta().getJtfCampo().setText("");
		}else{
			if(!this.getManterContaCorrenteForm().isBancoSelecionado()){
				this.getComboInstituicaoFinanceira().setSelectedIndex(0);
			}else{
				this.carregaComboAgencia();
			}
		}
		if(this.getManterContaCorrenteForm().getCodigoAgenciaInstituicaoFinanceira()!=null){
			AgenciaInstituicaoFinanceiraTOId id = new AgenciaInstituicaoFinanceiraTOId(); 
			id.setCodigoAgencia(this.getManterContaCorrenteForm().getCodigoAgenciaInstituicaoFinanceira());
			id.setCodigoInstituicaoFinanceira(this.getManterContaCorrenteForm().getCodigoInstituicaoFinanceira());
			this.getComboAgencia().setSelectedItem(this.getManterContaCorrenteFacade().recuperarAgenciaInstituicaoFinanceira(id));
		}
		this.getTextConta().setText(this.getManterContaCorrenteForm().getConta());
		// Removing the flag makes the next show without a fresh return fill the screen from
		// context again.
		this.getContext().remove("migalha");
	}
	
	/**
	 * Reads the agencies of the currently selected institution. A non-empty result fills and
	 * enables the combo, while an empty one installs an empty model and disables it, so no agency
	 * from the previous bank remains.
	 */
	private void carregaComboAgencia() {
		
		Collection<AgenciaInstituicaoFinanceiraTO> lista = this.getManterContaCorrenteFacade().listarAgenciasParaInstituicaoFinanceira(
				this.getComboInstituicaoFinanceira().getSelectedItem());
		if(!lista.isEmpty()){
			this.getComboAgencia().preencherCombo(lista);

			this.getComboAgencia().setEnabled(true);
		}else{
			this.getComboAgencia().getJcbCombo().setModel(
					new DefaultComboBoxModel<AgenciaInstituicaoFinanceiraTO>());

			this.getComboAgencia().setEnabled(false);
		}		
	}
	
	// Guarda os dados digitados para restaurá-los ao voltar das telas de banco/agência
	private void armazenarEstadoView() {
		
		
		// instanceof is false for a null selection, so an empty combo records that no bank was
		// chosen.
		if(this.getComboInstituicaoFinanceira().getSelectedItem() instanceof InstituicaoFinanceiraTO){
			InstituicaoFinanceiraTO instituicaoFinanceiraTO = this.getComboInstituicaoFinanceira().getSelectedItem();
			this.instituicaoFinanceiraTO = instituicaoFinanceiraTO;
			this.getManterContaCorrenteForm().setCodigoInstituicaoFinanceira(instituicaoFinanceiraTO);
		}else{
			// This method only ever sets the flag to false.
			this.getManterContaCorrenteForm().setBancoSelecionado(false);
		}
		
		if(this.getComboAgencia().getSelectedItem() instanceof AgenciaInstituicaoFinanceiraTO){
			AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO = this.getComboAgencia().getSelectedItem();
			this.getManterContaCorrenteForm().setCodigoAgenciaInstituicaoFinanceira(agenciaInstituicaoFinanceiraTO);
		}

		// The code stored here is overwritten below by getText(), which is saved even when empty.
		if(this.getTextConta() != null && !this.getTextConta().getText().equals("")){
			this.getManterContaCorrenteForm().setCodigoContaCorrente(this.getTextConta().getJtfCampo().getText());
			
			
		}
		
		// The description is written into the form's decorator only when the field is non-empty.
		if(this.getTextDescricaoConta() != null && !this.getTextDescricaoConta().getJtfCampo().getText().equals("")){
			this.getManterContaCorrenteForm().getContaCorrenteClienteTODecorator().getContaCorrenteClienteTO().setTextoDescricaoContaCorrente(this.getTextDescricaoConta().getJtfCampo().getText());
			
		}
		
		String conta = this.getTextConta().getText();
		
		
		
		this.getManterContaCorrenteForm().setCodigoContaCorrente(conta);
		
		
		
		// Without this flag, doShow would treat the return as a fresh show and wipe the typed
		// data.
		this.getContext().put("migalha", true);
		
		
		
	}

	/**
	 * The initial item list is loaded once, when the combo is first created; later reloads go
	 * through carregaComboInstituicaoFinanceira.
	 */
	public BBJComboAutoSugestaoLabel<InstituicaoFinanceiraTO> getComboInstituicaoFinanceira() {
		if(this.comboInstituicaoFinanceira == null){
			ArrayList<InstituicaoFinanceiraTO> list = new ArrayList<InstituicaoFinanceiraTO>(this
					.getManterContaCorrenteFacade().listarInstituicoesFinanceiras());
			this.comboInstituicaoFinanceira = new BBJComboAutoSugestaoLabel<InstituicaoFinanceiraTO>(list, "Código da IF:", true, 0, 150, 155);
			this.comboInstituicaoFinanceira.setName("codigoInstituicaoFinanceira");
			this.comboInstituicaoFinanceira.addItemListener(new ItemListener(){
				public void itemStateChanged(ItemEvent arg0) {
					// Only SELECTED is handled, so a change of bank reloads the agencies and
					// clears the account once rather than also on the DESELECTED event.
					if(arg0.getStateChange()==ItemEvent.SELECTED){
						carregaComboAgencia();
						getTextConta().getJtfCampo().setText("");
					}
				}
			});

		}			
		return comboInstituicaoFinanceira;
	}
	
	}
