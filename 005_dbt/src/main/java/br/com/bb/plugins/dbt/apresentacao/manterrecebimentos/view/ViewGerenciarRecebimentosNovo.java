/*
 * A Swing internal frame for entering, editing or viewing one debit receipt, chosen by the Integer
 * under "ACAO" in the context map that doShow receives: null, 0 or 1 includes, 2 edits and 5 shows
 * read-only. Every component is built lazily by its getter and assembled once in the constructor
 * through getPnlPrincipal and getPnlBotoesRodape. Selections cascade through the
 * ManterRecebimentoForm: convênio sets the group list, group reloads the client names, and the
 * client loads the debit identifications. At each step an action fills a form list and a combo
 * model is rebuilt from it. The radio group hands validation, popup title and result handling to
 * FormaIdentificacao* strategy objects. The avisarIdentificacaoInvalida flag ties the automatic
 * next-client cursor, the clearing routine and the identification item listener together.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarPessoaDBTAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.view.ViewManterCadastroDBT;
import br.com.bb.plugins.dbt.apresentacao.manterdadosdedebito.action.CarregarConveniosDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.AlterarRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.CarregarPopupConsultaClienteRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultaIdentificadoresDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarIdentificaoDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.ConsultarPessoasDebitoAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action.IncluirRecebimentosAction;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.factory.DBTFacadeFactory;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.negocio.to.decorator.RecebimentoDebitoTODecorator;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxConvenioDebitoLabel;
import br.com.bb.plugins.dbt.util.swing.componente.comboBox.BBJComboBoxGrupoClienteLabel;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.ContaCorrenteClienteTO;
import br.com.bb.plugins.gac.negocio.to.ConvenentePessoaTO;
import br.com.bb.plugins.gac.negocio.to.ConvenioDebitoTO;
import br.com.bb.plugins.gac.negocio.to.GrupoClienteRecebimentoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.plugins.gac.util.CalculaDigitoVerificador;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.UtilMensagem;
import br.com.bb.plugins.gac.util.controller.view.ControlableView;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBox;
import br.com.bb.plugins.gac.util.swing.componente.BBJCheckBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooserLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskTextFieldLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.bb.plugins.gac.util.view.ViewManterCadastro;
import br.com.jalvedor.generico.colecao.UtilColecao;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Relies on inherited helpers such as getForm, getDBTActionFactory, getBotaoFactory, getMensagem
 * and the base doShow/doClose, which this class calls without defining them.
 */
public class ViewGerenciarRecebimentosNovo extends DBTBasicInternalFrame {
	
	/**
	 * Its action listener pushes the chosen convênio into the form, reloads the group combo and
	 * resizes the identification mask, in that order.
	 */
	private BBJComboBoxConvenioDebitoLabel<ConvenioDebitoTO> cmbConvenioDebito = null;	
	private BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> cmbGrupo = null;	
	private JPanel pnlDebito = null;
	private JPanel pnlCheckBox = null;
	private BBJRadioButtonLabel radioFormaDeIdentificacao = null;
	private BBJCheckBoxLabel checks = null;	
	private BBJTextLabel txtForma = null;
	private BBJMaskLabelAgencia txtAgenciaCliente = null;
	private BBJMaskLabelAgencia txtAgencia = null;	
	private BBJMaskLabelConta txtConta = null;	
	private BBJMaskLabelConta txtContaCliente = null;	
	private BBJButton btnConsultar = null;  	
	private BBJButton btnIncluir = null;  	
	private BBJButton btnAlterar = null;  	
	private BBJButton btnConfirmar = null;  	
	private BBJButton btnVoltar = null;  
	private JPanel pnlCliente = null;
	private JPanel pnlRecebimento = null;
	private JPanel pnlConvenioGrupo = null;
	private JPanel pnlIdentificacao = null;
	private JPanel pnlBotoes = null;
	private JPanel pnlBotoesRodape = null;
	private JPanel pnlOcorrencia = null;
	private JPanel pnlPrincipal = null;
	/**
	 * Holds only the identifications of the current client (or the single one found by typing),
	 * with no empty first entry, so index 0 is always a real identification when the combo has
	 * items.
	 */
	private BBJComboBoxLabel<IdentificadorClienteDebitoTO> cmbIdDebito = null; 
	private BBJMaskTextFieldLabel txtIdDebito = null;	
	private BBJMaskLabel txtIdProprio = null;		
	/**
	 * Its model always starts with a null entry, so index 0 means "no client" and the last real
	 * client is at getItemCount() - 1.
	 */
	private BBJComboBoxLabel<ConvenentePessoaTO> cmbNome = null; 	
	private BBJTextLabel txtNomeCliente = null;	
	private BBJTextLabel txtBancoCliente = null;	
	private BBJDateChooserLabel txtData = null;  	
	private BBJMaskLabelMonetario txtValor = null;
	
	private Map<String, String> opcoesNome;
	private Map<String, BBJRadioButton> opcoesRadio;
	private Map<String, BBJCheckBox> opcoesCheck;
	/**
	 * Key "1" of the check group; when selected, clearing the account data for the next client
	 * keeps the typed value.
	 */
	private BBJCheckBox checkBoxFixarDataValor;
	/**
	 * Key "2" of the check group; when selected, configurarTela walks to the next identification
	 * or client after each inclusion instead of clearing the client.
	 */
	private BBJCheckBox checkBoxMudarClienteAutomatico;
	private JEditorPane editorOcorrencia;
	/**
	 * Raw map shared with other views through ViewController; keys read or written here include
	 * "ACAO", "to", "pessoaTO", "tipo", "exibirDadosDebito", "colecao" and "SELECTED".
	 */
	private Map context;	

	/**
	 * Common width passed to the convênio, group, name, identification and client-name fields so
	 * their input areas line up.
	 */
	private final int TAMANHO_CAMPO = 270;

	private BBJTextLabel txtSituacao = null;  	
	private BBJMaskLabelAgencia txtAgenciaDebito = null;	
	private BBJMaskLabelConta txtContaDebito = null;  	
	private BBJDateChooserLabel txtDataRemessa = null;  	
	/**
	 * Gates the invalid-identification popup in the item listener; the listener resets it to true
	 * after each invalid selection, so a false value silences exactly one such event.
	 */
	private boolean avisarIdentificacaoInvalida = true;	
	/**
	 * Rebuilt from scratch each time the name combo model is made; holds new PessoaTO objects
	 * carrying only name text and person code.
	 */
	protected Collection<PessoaTO> listaPessoas = null;
	private Collection<IdentificadorClienteDebitoTO> listaIdentificacaoDebito = null;
	/**
	 * Triples of agency-with-digit, account-with-digit and the identification, searched by the
	 * agency/account focus listener.
	 */
	private List<PropertyList> listaProperty;
	
	/**
	 * Created once per view; definirNomeSelecionado reaches its model's DAOs directly instead of
	 * going through an action.
	 */
	private ManterRecebimentoFacade facade = DBTFacadeFactory.getInstancia().novoManterRecebimentoFacade();
	
	

	public ManterRecebimentoFacade getFacade() {
		return facade;
	}
	
	/**
	 * Building the whole layout here guarantees that fields such as txtSituacao and pnlOcorrencia
	 * exist before doShow or desabilitarRecebimentos touch them directly.
	 */
	public ViewGerenciarRecebimentosNovo() {
		super("Incluir Lançamento", false, false);
		initComponents();
	}
	/**
	 * Stand-alone harness that places the view in a plain JFrame, outside the main application
	 * frame.
	 */
	public static void main(String [] args){
		JFrame frame = new JFrame("Teste");
		ViewGerenciarRecebimentosNovo view = new ViewGerenciarRecebimentosNovo();		
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(view);	    
		frame.setVisible(true); 
		frame.pack();		
	}

	/**
	 * Besides the frame's own title, pushes the text to the main frame's desktop title and to the
	 * top label of the breadcrumb, then repaints both.
	 */
	public void setTitulo(String titulo) {
		super.setTitulo(titulo);
		
		FramePrincipal.getInstance().getTitulodesktop().setTitulo(titulo);
		FramePrincipal.getInstance().getTitulodesktop().repaint();
		BBJMigalha.getInstance().trocarLabelTopo(titulo);
		FramePrincipal.getInstance().getMigalha().updateUI();
	}

	/**
	 * The principal panel goes north and the confirm/back footer in the centre of a transparent
	 * panel, which is itself docked west in the frame.
	 */
	private void initComponents() {	
		JPanel panel = new JPanel();
		panel.setOpaque(false);		
		panel.setLayout(new java.awt.BorderLayout());		
		panel.add(getPnlPrincipal(), java.awt.BorderLayout.NORTH);
		panel.add(getPnlBotoesRodape(), java.awt.BorderLayout.CENTER);
		
		add(panel,java.awt.BorderLayout.WEST);			
	}
	
	/**
	 * Creates and stores an empty map on first use, so callers, including doShow(null), never
	 * receive null.
	 */
	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * After an edit is saved, shows the message, closes and reopens with a null context; doShow
	 * then finds no "ACAO", treats it as 1 and opens a fresh inclusion screen.
	 */
	public void posExecucaoAlterarRecebimentosAction() {	
		BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP054"));
		doClose(null);
		doShow(null);
	}

	/**
	 * Re-enables confirm after an inclusion; when the form's tipoTela is 1 it is reset to 0 and
	 * configurarTela either advances to the next client or clears the client.
	 */
	public void posExecucaoIncluirRecebimentosAction() {
		btnConfirmar.setEnabled(true);
		
		if (getForm().getTipoTela() == 1) {
			getForm().setTipoTela(0);
			configurarTela();
		}
	}

	/**
	 * Loads the convênio combo for the logged convenente, stores its selection in the form and
	 * reloads groups, then reloads client names, and finally sets the debit date to today; edit
	 * and detail overwrite that date afterwards in preencherTela.
	 */
	private void carregarCombos() {
		ManterRecebimentoForm form = getManterRecebimentoForm();
		getCmbConvenioDebito().getComboBoxConvenioDebito().carregarQuantoPessoaConvenente(form.getConvenenteTO().getCodigoPessoaConvenente(),false);
		definirConvenioSelecionado();
		carregarComboNome();
		getTxtData().getCampoData().setDate(new Date());		
	}
	/**
	 * Runs the identification query action and then copies the list the action left in the form
	 * into this view's own field.
	 */
	protected void carregarListaIdDebito(){
		consultarIdentificacaoParaDebito();
		ManterRecebimentoForm form = getManterRecebimentoForm();
		setListaIdentificacaoDebito(form.getListaIdentificacaoDebito());		
		
	}
	
	/**
	 * Runs the client query action on the form and rebuilds the name combo from the form's list of
	 * convenente people, which replaces any previous selection.
	 */
	private void carregarComboNome(){
		ManterRecebimentoForm form = getManterRecebimentoForm();
		consultarClientesParaDebito();
		getCmbNome().getComboBox().setModel(getDefaultComboBoxModelPessoas(form.getListaPessoasDoConvenente()));
	}
	protected void consultarClientesParaDebito(){
		ConsultarPessoasDebitoAction action = getDBTActionFactory().novoConsultarPessoasDebitoAction();
		action.executar(getForm());
	}
	protected void consultarIdentificacaoParaDebito(){
		ConsultarIdentificaoDebitoAction action = getDBTActionFactory().novoConsultarIdentificarDebitoAction();
		action.executar(getForm());
	}
	
	/**
	 * Converts each ConvenentePessoaTO into a new PessoaTO with name and code; a null list gives
	 * an empty model, and a null first item is always inserted. Example: three people give a model
	 * of four items, index 0 being null.
	 */
	private DefaultComboBoxModel getDefaultComboBoxModelPessoas(
			Collection<ConvenentePessoaTO> listaConvenentePessoa) {
		
		listaPessoas = new LinkedList<PessoaTO>();
		
		DefaultComboBoxModel defaultComboBoxModel = null;
		
		if (listaConvenentePessoa != null) {
			for (ConvenentePessoaTO convenentePessoaTO : listaConvenentePessoa) {
				PessoaTO pessoaTO = TOFactory.getInstancia().novoPessoaTO();
				pessoaTO.setTextoNome(convenentePessoaTO.getPessoaTO().toString());
				pessoaTO.setCodigoPessoa(convenentePessoaTO.getId().getCodigoPessoa());
				listaPessoas.add(pessoaTO);
			}
			defaultComboBoxModel = new DefaultComboBoxModel(listaPessoas.toArray());
		} else {
			defaultComboBoxModel = new DefaultComboBoxModel();
		}

		inserirElementoVazio(defaultComboBoxModel);

		return defaultComboBoxModel;
	}
	
	/**
	 * Applies the mode after the screen is filled, so it wins over any enabling done by listeners
	 * on the way. Example: ACAO 2 disables convênio, group and identification combos but leaves
	 * date and value editable; ACAO 5 disables all three inputs.
	 */
	private void configurarCampos(Integer acaoContexto) {
		getCmbConvenioDebito().setEnabled(acaoContexto == 1);
		getCmbGrupo().setEnabled(acaoContexto == 1);
		getPnlIdentificacao().setVisible(acaoContexto == 1);
		getPnlCheckBox().setVisible(acaoContexto == 1);
		getCmbIdDebito().setEnabled(acaoContexto != 3 && acaoContexto != 5 && acaoContexto != 2);
		getTxtValor().setEnabled(acaoContexto != 3 && acaoContexto != 5);
		getTxtData().setEnabled(acaoContexto != 3 && acaoContexto != 5);
		getTxtDataRemessa().setEnabled(false);
		// The fix-date-and-value box is checked again on every show, whatever the user left
		// before.
		getCheckBoxFixarDataValor().setSelected(true);		
		// Passed as false, so the "ID Próprio" radio option, key "4", is hidden in every mode.
		boolean idProprio = false;	
		getOpcoesRadio().get("4").setVisible(idProprio);
		
	}
	
	/**
	 * Fills the screen from a saved receipt, first hiding every situation-specific field so only
	 * the branch for the receipt's situation code reveals its own.
	 */
	private void preencherTela(RecebimentoDebitoTODecorator recebimento) {
		desabilitarRecebimentos();
		getCmbConvenioDebito().setSelectedItem(recebimento.getConvenioDebitoTO());	
		// Selects the client from the context before the identifications are loaded.
		if(getContext().get("pessoaTO") != null){
			getCmbNome().getComboBox().setSelectedItem((PessoaTO)getContext().get("pessoaTO"));						
		}
		PessoaTO pessoaTO = recebimento.getRecebimentoDebitoTO().getIdentificadorClienteDebitoTO().getPessoaTO();
		// The group combo is set to the first group of the receipt's convênio.
		getCmbGrupo().setSelectedItem((GrupoClienteRecebimentoTO) UtilColecao.getElementoDoIndice(recebimento.getConvenioDebitoTO().getGrupoClienteRecebimentoTOs(),0));
		// Loads identifications with the receipt's convênio and person placed in the form
		// explicitly, which selects the first entry; the saved identification is selected right
		// after.
		buscarIdentificadoresDebito(recebimento.getConvenioDebitoTO(), pessoaTO);
		getTxtNomeCliente().setText(pessoaTO.getTextoNome());
		IdentificadorClienteDebitoTO idTO = recebimento.getIdentificadorClienteDebitoTO();
		getCmbIdDebito().setSelectedItem(idTO);
		definirIdentificadorClienteDebito();
		// Uses the debit date when present; otherwise the receipt date, but only when the
		// situation code is not 'D'.
		if(recebimento.getDataDebito() != null){
			getTxtData().getCampoData().setDate(recebimento.getDataDebito());
		}else if((recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento() != 'D')
							&& (recebimento.getRecebimentoDebitoTO().getDataRecebimento() != null)){
				getTxtData().getCampoData().setDate(recebimento.getRecebimentoDebitoTO().getDataRecebimento());
		}			
		getTxtValor().setValor(recebimento.getValorRecebimento().doubleValue());
		getEditorOcorrencia().setText(((recebimento.getTipoOcorrenciaRecebimentoDebitoTO()==null)? "" : recebimento.getTipoOcorrenciaRecebimentoDebitoTO().getTextoDescricao()));
		// Situation 'O' matches none of the branches that follow, so the occurrence panel shown
		// here stays visible.
		if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento() == 'O'){			
			if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao() != ""){
				getTxtSituacao().setText(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao());
			}
			if(recebimento.getDataRemessa() != null){
				getTxtDataRemessa().getCampoData().setDate(recebimento.getDataRemessa());
			}
			txtSituacao.setVisible(true);
			txtDataRemessa.setVisible(true);
			pnlOcorrencia.setVisible(true);			 
		}			
		if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento() == 'R'){			
			if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao() != ""){
				getTxtSituacao().setText(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao());
			}
			if(recebimento.getDataRemessa() != null){
				getTxtDataRemessa().getCampoData().setDate(recebimento.getDataRemessa());
			}
			txtSituacao.setVisible(true);
			txtDataRemessa.setVisible(true);
			pnlOcorrencia.setVisible(false);
		}
		else if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento() == 'G'){
			if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao() != ""){
				getTxtSituacao().setText(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao());
			}
			txtSituacao.setVisible(true);
			pnlOcorrencia.setVisible(false);
		}
		else if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getCodigoSituacaoRecebimento() == 'D'){
			if(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao() != ""){
				getTxtSituacao().setText(recebimento.getRecebimentoDebitoTO().getSituacaoRecebimentoTO().getTextoDescricao());
			}
			// Agency and account are shown as code, a hyphen and a check digit from
			// CalculaDigitoVerificador.calcularModulo11 applied to the code's text.
			if(recebimento.getRecebimentoDebitoTO().getCodigoAgenciaLiquidacao() != null){
				getTxtAgenciaDebito().getJtfCampo().setText(recebimento.getRecebimentoDebitoTO().getCodigoAgenciaLiquidacao().toString()
						+ "-" + CalculaDigitoVerificador.calcularModulo11(recebimento.getRecebimentoDebitoTO().getCodigoAgenciaLiquidacao().toString()));
			}				
			if(recebimento.getRecebimentoDebitoTO().getCodigoContaCorrenteLiquidacao() != null){
				getTxtContaDebito().getJtfCampo().setText(recebimento.getRecebimentoDebitoTO().getCodigoContaCorrenteLiquidacao().toString()
						+ "-" + CalculaDigitoVerificador.calcularModulo11(recebimento.getRecebimentoDebitoTO().getCodigoContaCorrenteLiquidacao().toString()));
			}
			// For situation 'D' the remittance date comes from the remessa's id rather than from
			// getDataRemessa.
			if(recebimento.getRemessaTO().getId().getDataRemessa() != null){
				getTxtDataRemessa().getCampoData().setDate(recebimento.getRemessaTO().getId().getDataRemessa());
			}
			txtSituacao.setVisible(true);
			txtAgenciaDebito.setVisible(true);
			txtContaDebito.setVisible(true);
			txtDataRemessa.setVisible(true);
			pnlOcorrencia.setVisible(false);
		}
	}
	
	/**
	 * Copies the combo's selection into the form, null included. For a non-null selection it shows
	 * agency, account and the bank code left-padded with zeros to three digits (bank 1 shows
	 * "001"); otherwise it clears the client's account data.
	 */
	protected void definirIdentificadorClienteDebito() {

		IdentificadorClienteDebitoTO idTO = (IdentificadorClienteDebitoTO) getCmbIdDebito().getComboBox().getSelectedItem();
		ManterRecebimentoForm form = getManterRecebimentoForm();
		AgenciaInstituicaoFinanceiraTO agencia = null;
		ContaCorrenteClienteTO conta = null;
		InstituicaoFinanceiraTO banco = null;
		form.setIdentificadorClienteDebitoTO(idTO);
		if (idTO != null) {
			agencia = idTO.getAgenciaInstituicaoFinanceiraTO();
			getTxtAgenciaCliente().getJtfCampo().setText(agencia.toString());

			conta = idTO.getContaCorrenteClienteTO();
			getTxtContaCliente().getJtfCampo().setText(conta.toString());

			banco = agencia.getInstituicaoFinanceiraTO();
			getTxtBanco().setText(UtilString.completarAEsquerda(new StringBuilder().append(banco.getCodigoInstituicaoFinanceira()).toString(), "0", 3));
		} else {
			limparDadosContaProximoCliente();
		}
	}
	
	/**
	 * Runs after an inclusion and on an include-mode show; without the auto-advance box it simply
	 * clears the client.
	 */
	protected void configurarTela() {
		if (getCheckBoxMudarClienteAutomatico().isSelected()) {
			posicionarProximoCliente();
		} else {
			definirPessoa(null);
		}
	}
	
	// Advances to the next debit identification of the current client, or to the next client,
	// skipping identifications that cannot be used.
	private void posicionarProximoCliente() {
		// Indexes come straight from the combos; because the name model starts with a null entry,
		// index 0 is the empty choice. Example: names [null, A, B] and three identifications give
		// ultimoCliente 2 and ultimoIdDebito 2.
		int atualCliente = getCmbNome().getSelectedIndex();
		int ultimoCliente = getCmbNome().getItemCount() - 1;
		int atualIdDebito = getCmbIdDebito().getSelectedIndex();
		int ultimoIdDebito = getCmbIdDebito().getItemCount() - 1;
		
		avisarIdentificacaoInvalida = true;

		if (atualCliente < ultimoCliente) {
			if (atualIdDebito < ultimoIdDebito) {
				// avisarIdentificacaoInvalida is false before this selection, so the item listener skips its popup while
				// the cursor moves on automatically.
				avisarIdentificacaoInvalida = false;
				getCmbIdDebito().getComboBox().setSelectedIndex(atualIdDebito + 1);
				getBtnConfirmar().requestFocus();
			} else {
				// Changing the client fires the name combo listener. That reloads the
				// identifications and selects the first one, so avisarIdentificacaoInvalida stays true here.
				// A refused client resets the name combo to -1, so the next client is tried from
				// the index kept here.
				int proximoCliente = atualCliente + 1;
				getCmbNome().getComboBox().setSelectedIndex(proximoCliente);
				while (getCmbNome().getSelectedIndex() == -1 && proximoCliente < ultimoCliente) {
					proximoCliente++;
					getCmbNome().getComboBox().setSelectedIndex(proximoCliente);
				}
				// Still -1 here means every remaining client up to the last was refused, so the
				// run stops and the client is cleared.
				if (getCmbNome().getSelectedIndex() == -1) {
					BBJPopupMensagem.exibirMensagem("Digitação com mudança automática de Cliente/Identificação de Débito Encerrada.");
					definirPessoa(null);
					return;
				}
				getBtnConfirmar().requestFocus();
			}
		} else if ((atualCliente == ultimoCliente) && (atualIdDebito != ultimoIdDebito)) {
			avisarIdentificacaoInvalida = false;
			getCmbIdDebito().getComboBox().setSelectedIndex(atualIdDebito + 1);
			getBtnConfirmar().requestFocus();			
		} else {
			BBJPopupMensagem.exibirMensagem("Digitação com mudança automática de Cliente/Identificação de Débito Encerrada.");
			definirPessoa(null);
			return;
		}

		// identificadorInvalido treats null as invalid, so a client left with no identifications
		// is skipped too. Each call moves the cursor forward or stops, so the recursion ends by
		// the last client's last identification.
		if(identificadorInvalido((IdentificadorClienteDebitoTO) getCmbIdDebito().getComboBox().getSelectedItem())){
			posicionarProximoCliente();
		}
	}

	/**
	 * Every use of the form in this view goes through this cast, which holds because novoForm
	 * builds a ManterRecebimentoForm.
	 */
	protected ManterRecebimentoForm getManterRecebimentoForm() {
		return (ManterRecebimentoForm) getForm();
	}

	/**
	 * Supplies the form instance that getForm returns and that every action here reads and fills.
	 */
	@Override
	protected PluginFormAbstrato novoForm() {
		return getDBTFormFactory().novoManterRecebimentoForm();
	}

	/**
	 * Stores the context, makes the frame visible and always unchecks auto-advance before reading
	 * the mode.
	 */
	public void doShow(Map context) {
		setContext(context);
		setVisible(true);
		getCheckBoxMudarClienteAutomatico().setSelected(false);
		Integer acaoContexto = (Integer) getContext().get("ACAO");
		
		// A missing or 0 "ACAO" is taken as inclusion: account data, value and client are cleared,
		// and the radio is forced back to code 1 with its layout reapplied.
		if (acaoContexto == null || acaoContexto == 0) {
			acaoContexto = 1;
			pnlOcorrencia.setVisible(false);
			limparDadosConta();
			limparDadosPessoa();
			if (getRadioFormaDeIdentificacao().getSelected().getCodigo() != 1) {
				getRadioFormaDeIdentificacao().setSelected(1);
				definirFormaDeIdentificacao();
			}			
		}		
		// Combos are reloaded in every mode, so edit and detail start from fresh convênio and name
		// lists before preencherTela selects items in them.
		carregarCombos();
		getBtnConfirmar().setEnabled(acaoContexto != 5);

		// Edit mode keeps the receipt from "to" in the form and wires confirm to a new
		// AlterarRecebimentosAction before filling the screen.
		if (acaoContexto == 2) {
			AlterarRecebimentosAction acao = getDBTActionFactory().novoAlterarRecebimentosAction();
			RecebimentoDebitoTODecorator recebimentoSelecionado = (RecebimentoDebitoTODecorator) context.get("to");
			getManterRecebimentoForm().setRecebimentoTODecorator(recebimentoSelecionado);
			getBtnConfirmar().setAcao(acao);
			preencherTela(recebimentoSelecionado);
			setTitulo("Editar Lançamento");
			btnConfirmar.setVisible(true);
			getCmbIdDebito().requestFocus();			
		} else if (acaoContexto == 5) {
			RecebimentoDebitoTODecorator recebimentoSelecionado = (RecebimentoDebitoTODecorator) context.get("to");
			preencherTela(recebimentoSelecionado);
			setTitulo("Detalhar Lançamento");			
			btnConfirmar.setVisible(false);
			getBtnVoltar().requestFocus();			
		} else {
			if (getRadioFormaDeIdentificacao().getSelected().getCodigo() != 1) {
				getRadioFormaDeIdentificacao().setSelected(1);
				definirFormaDeIdentificacao();
			}
			getBtnConfirmar().setAcao(novoIncluirRecebimentosAction());
			configurarTela();
			setTitulo("Incluir Lançamento");
			getCmbConvenioDebito().requestFocus();	
			desabilitarRecebimentos();
			btnConfirmar.setVisible(true);			
			if(getContext().get("pessoaTO") != null){
				getCmbNome().getComboBox().setSelectedItem((PessoaTO)getContext().get("pessoaTO"));
			}
		}
		
		// Runs after the mode-specific filling so the mode's enable and visibility rules are the
		// final state.
		configurarCampos(acaoContexto);		
		super.doShow(context);
	}

	/**
	 * Protected factory for the inclusion action, so a subclass can supply its own.
	 */
	protected IncluirRecebimentosAction novoIncluirRecebimentosAction() {
		return new IncluirRecebimentosAction();
	}

	/**
	 * Closes with the current context rather than a fresh one.
	 */
	public void posExecucaoExcluirRecebimentosAction() {
		doClose(getContext());
	}

	/**
	 * Rebuilds the identification combo from the form's list. The first item is selected when any
	 * exist, which fires the validity listener; with exactly one item the combo is made
	 * non-editable; the selection is then synced back into the form.
	 */
	protected void preencherComboIdentificacaoDebito() {
		getCmbIdDebito().getComboBox().setEditavel(true);
		limparDadosContaProximoCliente();
		getCmbIdDebito().getComboBox().setModel(getDefaultComboBoxModel(getManterRecebimentoForm().getListaIdentificacaoDebito()));
		if (getCmbIdDebito().getComboBox().getItemCount() > 0) {
			getCmbIdDebito().getComboBox().setSelectedIndex(0);
		}
		if (getCmbIdDebito().getComboBox().getItemCount() == 1) {
			getCmbIdDebito().getComboBox().setEditavel(false);
		}
		definirIdentificadorClienteDebito();
	}

	/**
	 * A null list yields an empty model; unlike the name model, no empty first entry is added.
	 */
	private DefaultComboBoxModel getDefaultComboBoxModel(
			Collection<IdentificadorClienteDebitoTO> listaConvenente) {
		DefaultComboBoxModel defaultComboBoxModel = null;

		if (listaConvenente != null) {
			defaultComboBoxModel = getComboBoxModelPopulada(listaConvenente);
		} else {
			defaultComboBoxModel = new DefaultComboBoxModel();
		}

		return defaultComboBoxModel;
	}

	private DefaultComboBoxModel getComboBoxModelPopulada(
			Collection<IdentificadorClienteDebitoTO> listaConvenente) {
		return new DefaultComboBoxModel(listaConvenente.toArray());
	}

	/**
	 * Puts null at index 0, the empty choice that callers select with index 0 to mean "no client".
	 */
	private void inserirElementoVazio(DefaultComboBoxModel defaultComboBoxModel) {
		defaultComboBoxModel.insertElementAt(null, 0);
	}

	public void doClose(Map context) {
		super.doClose(context);
	}
	

	

	/**
	 * TreeMap keeps the options ordered by key "1" to "4"; each radio carries a singleton
	 * FormaIdentificacao strategy, and "1" (Nome) starts selected.
	 */
	public Map<String, BBJRadioButton> getOpcoesRadio() {
		if (opcoesRadio == null) {
			opcoesRadio = new TreeMap<String, BBJRadioButton>();
			opcoesRadio.put("1", new BBJRadioButton("Nome", true,FormaIdentificacaoNome.getInstance()));
			opcoesRadio.put("2", new BBJRadioButton("Identificação de Débito", false,FormaIdentificacaoDebito.getInstance()));
			opcoesRadio.put("3", new BBJRadioButton("Agência/Conta", false,FormaIdentificacaoAgenciaConta.getInstance()));
			opcoesRadio.put("4", new BBJRadioButton("ID Próprio", false,FormaIdentificacaoIdProprio.getInstance()));
		}
		return opcoesRadio;
	}	
	
	
	/**
	 * Acts only when the name combo holds a real PessoaTO. It reloads the full person, marks the
	 * context for editing, then opens the cadastro view in form mode 2 and loads the person into
	 * it before the breadcrumb entry is pushed.
	 */
	public BBJButton getBtnAlterar() {
		if (btnAlterar == null) {			
			btnAlterar = new BBJButton("EDITAR");			
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent evento) {					
					Object pessoa = getCmbNome().getSelectedItem();
					if (pessoa instanceof PessoaTO) {												
						PessoaTO pessoaTO = consultaPessoa((PessoaTO)pessoa);
						ConvenentePessoaTODecorator decorator = getTOFactory()
								.novoConvenentePessoaTODecorator();
						decorator.setConvenenteTO(getFabricaDeControladorDeAcesso()
								.novoPluginControladorDeAcesso().getConvenenteTO());
						getContext().put("tipo", "editar");
						getContext().put("exibirDadosDebito", "true");
						ViewManterCadastro view = (ViewManterCadastro) ViewController
								.getInstance().goToView(
										"DBTVIEWMANTERCADASTRODBT", null,
										false);						
						view.setAcaoForm(2);					
						view.doShow(getContext());
						view.inicializaTela();
						view.setPessoaTOAlterar(pessoaTO);
						view.inicializarTelaAlterar();						
						BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Editar Cadastro");
					} 
				}
			};	
			btnAlterar.addActionListener(bntListener);
		}
		return btnAlterar;
	}	

	/**
	 * Built by the button factory around the popup-loading action; the follow-up work is in
	 * posExecucaoCarregarPopupConsultaClienteRecebimentosAction.
	 */
	public BBJButton getBtnConsultar() {
		if (btnConsultar == null) {
			CarregarPopupConsultaClienteRecebimentosAction carregarPopupConsultaClienteRecebimentosAction = 
				new CarregarPopupConsultaClienteRecebimentosAction();			
			btnConsultar = getBotaoFactory().novoConsultar(carregarPopupConsultaClienteRecebimentosAction);
		}
		return btnConsultar;
	}	

	/**
	 * Only when the current identification mode validates the input: the mode stores its candidate
	 * list and popup title, the popup is prepared and shown, and the mode applies the result.
	 * "SELECTED" is then removed so the next consultation starts without it.
	 */
	public void posExecucaoCarregarPopupConsultaClienteRecebimentosAction() {        	
    		if (valida()) {
    			definaAListaNoContexto();
    			definaSubTituloDoPopup();        
        	ControlableView view = ViewController.getInstance().goToView("DBTGERRECEBCONSULTARCLIENTEPOPUP", getContext(), false);	
        	view.beforeShow(getContext());
        	view.doShow(getContext());
        	atualizaFormaIdentificacao();
        	context.remove("SELECTED");
    		}    		
	} 
	
	/**
	 * The four helpers below all delegate to the strategy of the currently selected radio option,
	 * passing this view.
	 */
	private boolean valida() { 		
		return getRadioFormaDeIdentificacao().getSelected().getFormaIdentificacao().valida(this);
	}
	
	private void definaSubTituloDoPopup() { 		
		getRadioFormaDeIdentificacao().getSelected().getFormaIdentificacao().definaTituloDoPopup(this);
	}
	
	private void atualizaFormaIdentificacao(){		
		getRadioFormaDeIdentificacao().getSelected().getFormaIdentificacao().atualizaFormaIdentificacao(this);		
	}
	
	private void definaAListaNoContexto(){
		getRadioFormaDeIdentificacao().getSelected().getFormaIdentificacao().definaAListaNoContexto(this);					
	}

    
    private void retirarConsultarDadosPessoaAction(){
        int opcaoConsulta;
        ManterRecebimentoForm recForm;
        
        recForm = getManterRecebimentoForm();
        opcaoConsulta = UtilConversorDeString.converterParaInt(
                recForm.getOpcaoConsulta());

        recForm.setPessoaTO(null);
        switch (opcaoConsulta) {
	        case 2:
	            recForm.setTextoIdentificadorDebito(getTxtIdDebito().getText());
	            break;
        }
    }
    
    private void retira2rConsultarDadosPessoaAction(){        
        PessoaTO to = getManterRecebimentoForm().getPessoaTO();         
        getManterRecebimentoForm().getTextoIdentificadorDebito();
        definirPessoa(to);
        if (to != null) {
            buscarIdentificadoresDebito();
        } else {
            getCmbIdDebito().getComboBox().removeAllItems();        
            BBJPopupMensagem.exibirMensagem(getMensagem("MP004"));
        }
    }
    
    /**
     * Copies the typed account into the form unless the field is empty; a trimmed text of just "-"
     * is treated as nothing typed.
     */
    public void preExecucaoConsultarDadosDeExportacaAction() {
    	if( getTxtConta().getJtfCampo().getText() !=null && !getTxtConta().getJtfCampo().getText().trim().equals("-")) {
    		getManterRecebimentoForm().setCodigoContaCorrente(getTxtConta().getText());    		
    	}
    }

	/**
	 * Opens the cadastro view in inclusion mode with debit data shown, pushes the breadcrumb, then
	 * gives the new view's form a decorator holding the logged convenente.
	 */
	public BBJButton getBtnIncluir() {
		if (btnIncluir == null) {
			btnIncluir = new BBJButton("NOVO",true);
						
			ActionListener bntListener = new ActionListener() {
				public void actionPerformed(ActionEvent evento) {
					
					ConvenentePessoaTODecorator decorator = getTOFactory().novoConvenentePessoaTODecorator();					
					decorator.setConvenenteTO(getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso().getConvenenteTO());
					
					getContext().put("tipo", "incluir");
					getContext().put("exibirDadosDebito", "true");
					
					ViewManterCadastroDBT view = (ViewManterCadastroDBT) ViewController.getInstance().goToView(
							"DBTVIEWMANTERCADASTRODBT", getContext(), false);
					BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Novo Cadastro");

					((ManterCadastroPessoaForm) view.getForm()).setConvenentePessoaTODecorator(decorator);					
				}
			};	
			btnIncluir.addActionListener(bntListener);
		}
		return btnIncluir;
	}	


	public BBJComboBoxConvenioDebitoLabel<ConvenioDebitoTO> getCmbConvenioDebito() {
		if (cmbConvenioDebito == null) {			
			cmbConvenioDebito = new BBJComboBoxConvenioDebitoLabel<ConvenioDebitoTO>("Convênio:", false, 0, TAMANHO_CAMPO, 70);
			cmbConvenioDebito.setName("convenioDebitoTO");
			cmbConvenioDebito.getComboBoxConvenioDebito().addActionListener(actionListenerDoConvenio());
			cmbConvenioDebito.setToolTipText(getMensagem("MH049"));			
		}
		return cmbConvenioDebito;
	}

	/**
	 * Order matters: alteraPropriedadeIdentificadorDebito reads the convênio from the form, so
	 * definirConvenioSelecionado must store it first.
	 */
	private ActionListener actionListenerDoConvenio() {
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				definirConvenioSelecionado();
				alteraPropriedadeIdentificadorDebito();
			}
		};
		return listener;
	}	
	
	/**
	 * A null selection is still written to the form but leaves the group combo as it was;
	 * otherwise groups are reloaded for the convênio's number with the show-all-without-group
	 * option on.
	 */
	private void definirConvenioSelecionado() {
		ConvenioDebitoTO convenioDebito = (ConvenioDebitoTO) getCmbConvenioDebito()
			.getComboBoxConvenioDebito().getSelectedItem();
		getManterRecebimentoForm().setConvenioDebitoTO(convenioDebito);
		if (convenioDebito != null) {
			getCmbGrupo().getComboBoxGrupoCliente().carregarComFiltro(convenioDebito.getConvenioTO().getId().getNumeroConvenio());
			getCmbGrupo().setOpcaoExibirTodosClientesSemGrupo(true);
		}
	}

	public BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO> getCmbGrupo() {
		if (cmbGrupo == null) {			
			cmbGrupo = new BBJComboBoxGrupoClienteLabel<GrupoClienteRecebimentoTO>("Grupo:", false, 0, TAMANHO_CAMPO, 70);
			cmbGrupo.setName("grupoClienteRecebimentoTO");			
			cmbGrupo.getComboBoxGrupoCliente().addActionListener(actionListenerDoGrupo());
			cmbGrupo.setToolTipText(getMensagem("MH079"));			
		}
		return cmbGrupo;
	}

	private ActionListener actionListenerDoGrupo() {
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				definirGrupoSelecionado();
			}
		};
		return listener;
	}	
	
	/**
	 * Any selected item that is not a GrupoClienteRecebimentoTO is stored in the form as null.
	 * Names are then reloaded, the mode is forced to Nome without running its strategy, and the
	 * name combo and auto-advance box are made available.
	 */
	private void definirGrupoSelecionado() {
		ManterRecebimentoForm form = getManterRecebimentoForm();
		Object grupo = getCmbGrupo().getComboBoxGrupoCliente().getSelectedItem();
		form.setGrupoClienteRecebimentoTO(
				((grupo instanceof GrupoClienteRecebimentoTO)?(GrupoClienteRecebimentoTO) grupo: null));
		carregarComboNome();
		getRadioFormaDeIdentificacao().setSelected(1);
		definirFormaIdentificacaoEdicao();
		getCmbNome().setVisible(true);
		getCheckBoxMudarClienteAutomatico().setEnabled(true);
		}
	
	/**
	 * Refreshes the identifications and rebuilds the agency/account lookup list filtered by the
	 * agency currently typed.
	 */
	protected void carregaListaContaCorrente(){
		consultarIdentificacaoParaDebito();
		carregaListaContaAPartirIdentificacaoDebito();
	}
	
	private void carregaListaContaAPartirIdentificacaoDebito(){
		List<PropertyList> lista = populaListaProperty();
		setListaProperty(lista);
	}
	

	/**
	 * Not a plain lazy getter: when UtilIdentificadorProprio reports the session's own-identifier
	 * settings changed, the existing field is altered in place; otherwise, when isReferencia
	 * reports false, a new hidden field is created and given its focus listener.
	 */
	public BBJMaskLabel getTxtIdProprio() {
		if(UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(txtIdProprio)){	
			UtilIdentificadorProprio.getInstancia().altera(txtIdProprio);
		} else if (!isReferencia(txtIdProprio)){
			txtIdProprio = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(0, 0, 70);		
			txtIdProprio.setVisible(false);			
			txtIdProprio.setName("textoIdentificadorProprio");		
			txtIdProprio.getJtfCampo().addFocusListener(identificadorProprioFocusListener());			
		}
		return txtIdProprio;
	}
	
	/**
	 * On leaving the field, special characters are replaced in its text before
	 * procuraIdentificacaoDebito runs.
	 */
	private FocusListener identificadorProprioFocusListener(){
		return new FocusListener() {		
			public void focusLost(FocusEvent e) {
				txtIdProprio.getJtfCampo().setText( Util.substituirCaracteresEspeciais(txtIdProprio.getText()) );
				procuraIdentificacaoDebito();
			}		
			public void focusGained(FocusEvent e) {	}
		};
	}	


	/**
	 * Grid of three columns: the identification combo and client name each span a full row, and
	 * bank, agency and account share the third row.
	 */
	public JPanel getPnlCliente() {		
		if (pnlCliente == null) {
			pnlCliente = new JPanel();		
			pnlCliente.setOpaque(false);
			pnlCliente.setBorder(BBJBordaOval.createOvalBorder("Cliente"));
			pnlCliente.setLayout(new GridBagLayout());				
			
			GridBagConstraints gc = new GridBagConstraints();
			
			gc.anchor = GridBagConstraints.WEST;   
			gc.insets = new Insets(5, 5, 5, 5);
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 0.9;
			gc.gridx = 0;
			gc.gridy = 0;
			gc.gridwidth = 3;
			
			pnlCliente.add(getCmbIdDebito(), gc);

			gc.gridy += 1;		
			pnlCliente.add(getTxtNomeCliente(), gc);
		
			gc.gridx = 0;
			gc.gridy += 1;
			gc.gridwidth = 1;
			gc.fill = GridBagConstraints.NONE;
			gc.weightx = 0.4;
			pnlCliente.add(getTxtBanco(), gc);		
			
			gc.gridx += 1;
			gc.weightx = 0.3;
			pnlCliente.add(getTxtAgenciaCliente(), gc);
			
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx++;
			pnlCliente.add(getTxtContaCliente(), gc);
		}
	
		return pnlCliente;
	}
	
	/**
	 * Date, value and situation form the first row; the debit agency, account and remittance date
	 * below stay hidden until preencherTela reveals them.
	 */
	public JPanel getPnlRecebimento() {
		if (pnlRecebimento == null) {
			pnlRecebimento = new JPanel();
			pnlRecebimento.setLayout(new GridBagLayout());
			pnlRecebimento.setOpaque(false);		
		
			GridBagConstraints gc = new GridBagConstraints();
		
			gc.anchor = GridBagConstraints.WEST;   
			gc.insets = new Insets(4, 4, 4, 4);
			gc.weightx = 0.1;
			gc.gridx = 0;
			gc.gridy = 0;
			gc.gridwidth = 1;
			pnlRecebimento.add(getTxtData(), gc);
		
			gc.fill = GridBagConstraints.NONE;
			gc.gridwidth = 1;
			gc.gridx = 1;
			gc.weightx = 0.2;
			pnlRecebimento.add(getTxtValor(), gc);
		
			gc.gridx = 2;
			gc.weightx = 0.2;		
			pnlRecebimento.add(getTxtSituacao(), gc);
		
			gc.gridy += 1;
			gc.gridx = 0;		
			pnlRecebimento.add(getTxtAgenciaDebito(), gc);
		
			gc.gridx += 1;			
			pnlRecebimento.add(getTxtContaDebito(), gc);
		
			gc.gridx += 1;						
			pnlRecebimento.add(getTxtDataRemessa(), gc);
		}
		
		return pnlRecebimento;
	}
	
	/**
	 * Every change of the radio reruns definirFormaDeIdentificacao, which clears the client and
	 * lets the new strategy show its fields.
	 */
	public BBJRadioButtonLabel getRadioFormaDeIdentificacao() {
		if(radioFormaDeIdentificacao == null) {
			radioFormaDeIdentificacao = new BBJRadioButtonLabel("Digitação por:", 0, getOpcoesRadio());
			radioFormaDeIdentificacao.setName("opcaoConsulta");
			radioFormaDeIdentificacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					definirFormaDeIdentificacao();
				}
			});
		}
		return radioFormaDeIdentificacao;
	}
	
	/**
	 * Disabling also unchecks, so auto-advance can never stay on while the box is disabled.
	 */
	protected void verificarCheckBoxMudarCliente(boolean ativarCheckBox){
		getCheckBoxMudarClienteAutomatico().setEnabled(ativarCheckBox);
		if(!ativarCheckBox){
			getCheckBoxMudarClienteAutomatico().setSelected(false);
		}
	}
	
	public BBJTextLabel getTxtBanco() {
		if( txtBancoCliente == null) {
			txtBancoCliente = new BBJTextLabel("Banco: ", 60, false, 0, 100, 70);
		}
		return txtBancoCliente;
	}
	
	/**
	 * Agency and account each get their own instance of the same focus listener, so leaving either
	 * field tries the lookup.
	 */
	public BBJMaskLabelAgencia getTxtAgencia() {
		if( txtAgencia == null) {
			txtAgencia = new BBJMaskLabelAgencia(10, true, 0, 170, 30);
			txtAgencia.setName("codigoAgencia");
			txtAgencia.setToolTipText(getMensagem("MH011"));
			txtAgencia.getJtfCampo().addFocusListener(getTxtContaFocusListener());
			}
		return txtAgencia;
	}		
	
	/**
	 * focusGained schedules the lookup-list reload with invokeLater, so it runs after the focus
	 * event is handled; both handlers return early when UtilString.isVazio reports the agency and
	 * account texts empty.
	 */
	private FocusListener getTxtContaFocusListener() {
		
		return new FocusListener() {
			public void focusLost(FocusEvent e) {
				if (UtilString.isVazio(getTxtAgencia().getText(), getTxtConta().getText())) {
					return;
				}
				procuraConta();
			}
			
			// Compares the typed texts, after UtilString.removerCaracteres, with each entry's
			// account description and agency id ignoring case; the first match fills the screen
			// and the scan stops.
			private void procuraConta() {
				if (getListaProperty() != null) {
					String conta = UtilString.removerCaracteres(getTxtConta().getText());
					String agencia = UtilString.removerCaracteres(getTxtAgencia().getText());
					for (PropertyList propertyList : getListaProperty()) {
						if (propertyList.getDescricao().equalsIgnoreCase(conta) &&
								propertyList.getId().equalsIgnoreCase(agencia)) {
							IdentificadorClienteDebitoTO identificadorClienteDebitoTO = (IdentificadorClienteDebitoTO) propertyList.getDado();
							preenchaAgenciaConta(identificadorClienteDebitoTO);
							break;
						}
					}				
				}
			}
			public void focusGained(FocusEvent e) {
				if (UtilString.isVazio(getTxtAgencia().getText(), getTxtConta().getText())) {
					return;
				}
				Runnable doRun = new Runnable() {
			        public void run() {
			        	carregaListaContaCorrente();
			          }
			        };
			        SwingUtilities.invokeLater(doRun);
			}
		};
	}
	

	
	public BBJMaskLabelConta getTxtConta() {
		if( txtConta == null) {
			txtConta = new BBJMaskLabelConta(10, true, 0, 200, 30);
			txtConta.setName("codigoContaCorrente");
			txtConta.setToolTipText(getMensagem("MH089"));
			txtConta.getJtfCampo().addFocusListener(getTxtContaFocusListener());
			}
		return txtConta;
	}
	
	/**
	 * Read-only display of the selected identification's agency, filled by
	 * definirIdentificadorClienteDebito.
	 */
	public BBJMaskLabelAgencia getTxtAgenciaCliente() {
		if (txtAgenciaCliente == null) {
		    txtAgenciaCliente = new BBJMaskLabelAgencia(10, false, 0, 60, 40);
		    txtAgenciaCliente.setToolTipText(getMensagem("MH011"));
		}
		return txtAgenciaCliente;
	}
	
	public BBJMaskLabelConta getTxtContaCliente() {
		if (txtContaCliente == null) {
		    txtContaCliente = new BBJMaskLabelConta(10, false, 0, 80, 40);
		    txtContaCliente.setToolTipText(getMensagem("MH089"));
		}
		return txtContaCliente;
	}	

	/**
	 * Named "dataRecebimento", the name used for the field's value when the form is filled.
	 */
	public BBJDateChooserLabel getTxtData() {
		if(txtData == null) {
			txtData = new BBJDateChooserLabel("Data Débito: ", true, 0, 110, 60);
			txtData.setName("dataRecebimento");
			txtData.setToolTipText(getMensagem("MH100"));
		}
		return txtData;
	}
	
	public BBJTextLabel getTxtForma() {
		if( txtForma == null) {
			txtForma = new BBJTextLabel("(Forma):", 20, true, 0, 100, 70);
			txtForma.setVisible(false);
		}
		return txtForma;
	}	
	

	/**
	 * Starts hidden and is shown once a group is chosen.
	 */
	public BBJComboBoxLabel getCmbNome() {
		if( cmbNome == null) {					
			cmbNome = new BBJComboBoxLabel("Nome", false, 0, opcoesNome, TAMANHO_CAMPO, 70);
			cmbNome.setVisible(false);			
			cmbNome.getComboBox().addActionListener(actionListenerDoComboNome());
			cmbNome.setToolTipText(getMensagem("MH098"));		
		}
		return cmbNome;
	}

	/**
	 * A BBException from the selection is only printed; the identification combo is made focusable
	 * in every case.
	 */
	private ActionListener actionListenerDoComboNome() {
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					definirNomeSelecionado();
				} catch (BBException e1) {
					e1.printStackTrace();
				}
				getCmbIdDebito().setFocusable(true);
			}
		};
		return listener;
	}	
	
	/**
	 * For a non-null client, loads its identification records and the convênio's layout version
	 * through the facade's DAOs. A refused client is cleared and definirPessoa is not reached; a
	 * null client goes straight to definirPessoa(null).
	 */
	private void definirNomeSelecionado() throws  BBException {		
		ManterRecebimentoForm form = getManterRecebimentoForm();
		PessoaTO pessoa = (PessoaTO) getCmbNome().getComboBox().getSelectedItem();	
		Collection<IdentificacaoTO> listaIdPessoas = new HashSet<IdentificacaoTO>();	
		if(pessoa != null){
			listaIdPessoas = facade.getManterRecebimentoModel().getIdentificacaoDAO().consultarPelaPessoa(pessoa);				
			// Copied to a list so the records can be read by position.
			ArrayList<IdentificacaoTO> listaIdPessoas2 = new ArrayList<IdentificacaoTO>(listaIdPessoas);

			ConvenioDebitoTO convenioDebitoTO =	facade.getManterRecebimentoModel().getConvenioDebitoDAO()
				.buscarVersaoLayout(form.getConvenioDebitoTO().getConvenioTO().getNumeroConvenio());
			
			// Layout 5 requires every identification of the client to carry a CPF/CNPJ
			if ((convenioDebitoTO.getNumeroLayout() != null) 
					&& (convenioDebitoTO.getNumeroLayout() != 4) 
					&& (convenioDebitoTO.getNumeroLayout() != null) 
					&& (convenioDebitoTO.getNumeroLayout() == 5)) {
				if (listaIdPessoas.size() == 0) {
					BBJPopupMensagem.exibirMensagem("Atenção! O cliente deve possuir uma inscrição CPF/CNPJ que será conferida no processamento. Para cadastrar selecione o cliente e pressione o botão \"Editar\".");
					limparDadosPessoa();
					return;
				}
				// Any record with null or blank identification text refuses the client; the first
				// such record ends the check.
				for (int i = 0; i < listaIdPessoas.size(); i++){
						if ((listaIdPessoas2.get(i).getId().getTextoIdentificacao() == null)
								|| ((listaIdPessoas2.get(i)).getId().getTextoIdentificacao().trim().equalsIgnoreCase("")) ){							
							BBJPopupMensagem.exibirMensagem("Atenção! O cliente deve possuir uma inscrição CPF/CNPJ que será conferida no processamento. Para cadastrar selecione o cliente e pressione o botão \"Editar\".");
							limparDadosPessoa();
							return;
						}					
				}					
			}
		}
		definirPessoa(pessoa);		
	}

	/**
	 * Stores the client in the form; null clears the identification inputs and name, otherwise
	 * identifications are reloaded for the form's convênio and person and the name is shown.
	 */
	private void definirPessoa(PessoaTO pessoa) {
		getManterRecebimentoForm().setPessoaTO(pessoa);
		if(pessoa == null){
			limparDadosPessoa();	
			getTxtNomeCliente().setText("");
		}else{
			buscarIdentificadoresDebito();
			getTxtNomeCliente().setText(pessoa.getTextoNome());
		}
	}
	
	private void buscarIdentificadoresDebito() {
		ConsultaIdentificadoresDebitoAction action = getDBTActionFactory()
				.novoConsultaIdentificadoresDebitoAction();
		action.executar(getForm());
		preencherComboIdentificacaoDebito();
	}
	
	/**
	 * Places the given convênio and person in the form before running the query, for callers such
	 * as preencherTela where the form may not hold them yet.
	 */
	private void buscarIdentificadoresDebito(ConvenioDebitoTO convenioDebitoTO, PessoaTO pessoaTO) {
		ConsultaIdentificadoresDebitoAction action = getDBTActionFactory().novoConsultaIdentificadoresDebitoAction();		
		getManterRecebimentoForm().setPessoaTO(pessoaTO);
		getManterRecebimentoForm().setConvenioDebitoTO(convenioDebitoTO);
		action.executar(getManterRecebimentoForm());
		preencherComboIdentificacaoDebito();
	}

	public BBJMaskLabelMonetario getTxtValor() {
		if(txtValor == null) {
			txtValor = new BBJMaskLabelMonetario("Valor: ", 18, true, 0, 110, 40);
			txtValor.setName("valorRecebimento");
			txtValor.setToolTipText(getMensagem("MH101"));
		}
		return txtValor;
	}	
	
	
	/**
	 * The first row has a larger top inset than the second, separating the convênio from the panel
	 * border.
	 */
	public JPanel getPnlConvenioGrupo() {
		if (pnlConvenioGrupo == null) {
			pnlConvenioGrupo = new JPanel();
			pnlConvenioGrupo.setLayout(new GridBagLayout());
		
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(10, 20, 4, 4);
			gc.weightx = 0.9;
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.gridx = 0;
			gc.gridy = 0;
			pnlConvenioGrupo.add(getCmbConvenioDebito(), gc);

			gc.insets = new Insets(4, 20, 4, 4);
			gc.gridy = 1;
			pnlConvenioGrupo.add(getCmbGrupo(), gc);
			pnlConvenioGrupo.setOpaque(false);
		}
		
		return pnlConvenioGrupo;
	}
	
	/**
	 * Stacks, in one column, the radio, name combo, identification text, agency/account panel,
	 * own-identifier field and buttons; desabilitarOpcoes hides the inputs and the chosen strategy
	 * shows its own.
	 */
	public JPanel getPnlIdentificacao() {
		if(pnlIdentificacao == null) {
			pnlIdentificacao = new JPanel();
			pnlIdentificacao.setOpaque(false);
			pnlIdentificacao.setLayout(new GridBagLayout());
			pnlIdentificacao.setBorder(BBJBordaOval.createOvalBorder());
		
			GridBagConstraints gc = new GridBagConstraints();
			gc.insets = new Insets(5, 5, 5, 5);
			gc.fill = GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.WEST;
			gc.gridx = 0;
			gc.gridy = 0;
			gc.weightx = 0.99;
		
			pnlIdentificacao.add(getRadioFormaDeIdentificacao(), gc);
			
			gc.gridy += 1;
			pnlIdentificacao.add(getCmbNome(), gc);

			gc.gridy += 1;
			pnlIdentificacao.add(getTxtIdDebito(), gc);
				
			gc.gridy += 1;
			pnlIdentificacao.add(getPnlDebito(), gc);

			gc.gridy += 1;
			pnlIdentificacao.add(getTxtIdProprio(), gc);
			
			gc.gridy += 1;
			pnlIdentificacao.add(getPnlBotoes(), gc);
		}
		
		return pnlIdentificacao;
	}
	
	/**
	 * Hidden by default; preencherTela shows it only for situation 'O'.
	 */
	public JPanel getPnlOcorrencia() {
		if(pnlOcorrencia == null) {
			pnlOcorrencia = new JPanel();
			pnlOcorrencia.setOpaque(false);
			pnlOcorrencia.setVisible(false);		
			pnlOcorrencia.setBorder(BBJBordaOval.createOvalBorder("Ocorrência", 1));
			pnlOcorrencia.setLayout(new BorderLayout());
			pnlOcorrencia.add(getEditorOcorrencia(), BorderLayout.CENTER);
		}
		return pnlOcorrencia;
	}
	
	public JEditorPane getEditorOcorrencia() {
		if(editorOcorrencia == null)	{
			editorOcorrencia = new JEditorPane();	   
			editorOcorrencia.setOpaque(false);
			editorOcorrencia.setEditable(false);
		}		
		return editorOcorrencia;
	}
	
	public JPanel getPnlDebito() {
		if(pnlDebito == null) {
			pnlDebito = new JPanel();	
			pnlDebito.setLayout(new BoxLayout(pnlDebito, BoxLayout.X_AXIS));
			pnlDebito.add(getTxtAgencia());
			pnlDebito.add(Box.createRigidArea(new Dimension(10, 10)));
			pnlDebito.add(getTxtConta());
			pnlDebito.setBackground(Color.white);
			pnlDebito.setVisible(false);
		}
		return pnlDebito;
	}	
	
	public JPanel getPnlBotoes() {
		if(pnlBotoes == null) {
			pnlBotoes = new JPanel();
			pnlBotoes.setLayout(new FlowLayout(FlowLayout.RIGHT));
			pnlBotoes.add(getBtnConsultar());
			pnlBotoes.add(getBtnIncluir());
			pnlBotoes.add(getBtnAlterar());		
			pnlBotoes.setOpaque(false);
			pnlBotoes.setBackground(Color.red);
		}
		return pnlBotoes;
	}
	
	/**
	 * Vertical order: convênio/group, identification, client, receipt, check boxes and occurrence,
	 * with fixed 10-pixel gaps between most of them.
	 */
	public JPanel getPnlPrincipal() {
		if(pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setOpaque(false);			
			pnlPrincipal.setBorder(BBJBordaOval.createOvalBorder("Forma de Identificação" , 15));
			pnlPrincipal.setLayout(new BoxLayout(pnlPrincipal, BoxLayout.Y_AXIS));							
			pnlPrincipal.add(getPnlConvenioGrupo());			
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));				
			pnlPrincipal.add(getPnlIdentificacao());
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));
			pnlPrincipal.add(getPnlCliente()); 
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));	
			pnlPrincipal.add(getPnlRecebimento());
			pnlPrincipal.add(Box.createRigidArea(new Dimension(0, 10)));
			pnlPrincipal.add(getPnlCheckBox());
			pnlPrincipal.add(getPnlOcorrencia());
		}
		return pnlPrincipal;
	}	

	public BBJCheckBoxLabel getChecks() {
		if (checks == null) {
			checks = new BBJCheckBoxLabel("", 0, getOpcoesCheck(), 15);
		}
		return checks;
	}

	/**
	 * Keys "1" and "2" fix the order of the two boxes in the check group.
	 */
	public Map<String, BBJCheckBox> getOpcoesCheck() {
		if (opcoesCheck == null) {
			opcoesCheck = new TreeMap<String, BBJCheckBox>();
			opcoesCheck.put("1", getCheckBoxFixarDataValor());
			opcoesCheck.put("2", getCheckBoxMudarClienteAutomatico());
		}
		return opcoesCheck;
	}

	public BBJCheckBox getCheckBoxFixarDataValor() {
		if (checkBoxFixarDataValor == null) {
			checkBoxFixarDataValor = new BBJCheckBox("Fixar Data e Valor");
			checkBoxFixarDataValor.setToolTipText(getMensagem("MH102"));
		}
		return checkBoxFixarDataValor;
	}

	public BBJCheckBox getCheckBoxMudarClienteAutomatico() {
		if (checkBoxMudarClienteAutomatico == null) {
			checkBoxMudarClienteAutomatico = new BBJCheckBox(
					"Mudar Cliente/Identicação Automática após a inclusão");
			checkBoxMudarClienteAutomatico
					.setToolTipText(getMensagem("MH103"));
		}
		return checkBoxMudarClienteAutomatico;
	}

	public JPanel getPnlCheckBox() {
		if (pnlCheckBox == null) {
			pnlCheckBox = new JPanel();
			pnlCheckBox.setLayout(new BorderLayout());
			pnlCheckBox.add(getChecks(), BorderLayout.WEST);
			
			pnlCheckBox.setBackground(Color.white);
		}

		return pnlCheckBox;
	}
	
	public JPanel getPnlBotoesRodape() {
		if(pnlBotoesRodape == null) {
			pnlBotoesRodape = new JPanel();
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.RIGHT);
			pnlBotoesRodape.setLayout(layout);
			pnlBotoesRodape.add(getBtnConfirmar());
			pnlBotoesRodape.add(getBtnVoltar());
			pnlBotoesRodape.setOpaque(false);
		}
		return pnlBotoesRodape;
	}	


	/**
	 * Created with no action; doShow sets the alteration or inclusion action depending on the
	 * mode.
	 */
	public BBJButton getBtnConfirmar() {
		if (btnConfirmar == null) {
			btnConfirmar = getBotaoFactory().novoConfirmar(null);			
		}
		return btnConfirmar;
	}	
	
	public BBJButton getBtnVoltar() {
		if( btnVoltar == null) {
			btnVoltar = getBotaoFactory().novoVoltar();
		}
		return btnVoltar;
	}	
	
	public void posExecucaoFecharAction() {
		doClose(getContext());
	}
	

	public BBJTextLabel getTxtNomeCliente() {
		if( txtNomeCliente == null) {
			txtNomeCliente = new BBJTextLabel("Nome:", 50, false, 0, TAMANHO_CAMPO, 70);
		}
		return txtNomeCliente;
	}	


	/**
	 * Carries two listeners: the action listener syncs the selection into the form, the item
	 * listener checks validity and may warn.
	 */
	public BBJComboBoxLabel<IdentificadorClienteDebitoTO> getCmbIdDebito() {
		if( cmbIdDebito == null) {
			cmbIdDebito = new BBJComboBoxLabel<IdentificadorClienteDebitoTO>("ID P/Débito:", false, 0, TAMANHO_CAMPO, 70);
			cmbIdDebito.getComboBox().setName("identificadorClienteDebitoTO");
			cmbIdDebito.getComboBox().addActionListener(actionListenerDoIDDebito());
			cmbIdDebito.setToolTipText(getMensagem("MH099"));
			cmbIdDebito.getComboBox().addItemListener(itemListenerIdentificacaoDebito());
		}
		return cmbIdDebito;
	}
	
	/**
	 * When the new identification is unusable, warns only when a client is set and avisarIdentificacaoInvalida allows it.
	 * avisarIdentificacaoInvalida is then set back to true.
	 */
	private ItemListener itemListenerIdentificacaoDebito() {
		return new ItemListener() {			
			public void itemStateChanged(ItemEvent e) {								
				if(identificadorInvalido((IdentificadorClienteDebitoTO) getCmbIdDebito().getComboBox().getSelectedItem())){
					if((getManterRecebimentoForm().getPessoaTO() != null && avisarIdentificacaoInvalida)){
						BBJPopupMensagem.exibirMensagem("Apenas as identificações para débito com a situação 'Ativo' ou 'Aguardando Confirmação' podem ser utilizadas para gravação de lançamentos.");
					}
					avisarIdentificacaoInvalida = true;
				}
			}
		};
	}
	
	// Only identifications in situation 'A' or 'G' can be used; also toggles the confirm button
	private boolean identificadorInvalido(IdentificadorClienteDebitoTO idTO){

		// A null identification counts as invalid and leaves the confirm button untouched.
		// Example: situation 'G' enables confirm and returns false.
		if(idTO != null ){
			if ((idTO.getSituacaoIdentificadorDebitoTO()
					.getTextoSituacaoIdentificador() != 'A') &
				(idTO.getSituacaoIdentificadorDebitoTO()
					.getTextoSituacaoIdentificador() != 'G')){
				getBtnConfirmar().setEnabled(false); 
				return true;
			} else{
				getBtnConfirmar().setEnabled(true); 
			}
		}else{
			return true;
		}
		
		return false;
	}
	
	private ActionListener actionListenerDoIDDebito() {
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				definirIdentificadorClienteDebito();				
			}
		};
		return listener;
	}
	
	/**
	 * Full clear used when an inclusion starts: client account fields plus the value, regardless
	 * of the fix box.
	 */
	protected void limparDadosConta() {
		limparDadosContaCliente();
		limpaValor();
	}
	
	private void limparDadosContaCliente() {
		getTxtAgenciaCliente().setText("");
		getTxtContaCliente().setText("");
		getTxtBanco().setText("");
		getTxtAgenciaDebito().setText("");
		getTxtContaDebito().setText("");
		getTxtDataRemessa().setText(null);
	}	
	
	/**
	 * Clears the account fields but keeps the value when "Fixar Data e Valor" is checked; the date
	 * is left alone either way.
	 */
	private void limparDadosContaProximoCliente() {
		limparDadosContaCliente();
		if (!getCheckBoxFixarDataValor().isSelected()){
			limpaValor();
		}
	}
	
	private void limpaValor() {	
		getTxtValor().setValor("");
	}

	/**
	 * Hidden until the identification mode shows it; leaving it normalizes special characters and
	 * searches, and typing searches as soon as the mask is full.
	 */
	public BBJMaskTextFieldLabel getTxtIdDebito() {
		if( txtIdDebito == null) {
			txtIdDebito = new BBJMaskTextFieldLabel("ID P/Débito: ", 25, true, 0);
			txtIdDebito.setVisible(false);
			txtIdDebito.setName("textoIdentificadorDebito");
			txtIdDebito.setToolTipText(getMensagem("MH115"));
			txtIdDebito.getCampoMascara().addFocusListener( new FocusListener() {				
				public void focusLost(FocusEvent e) {
					txtIdDebito.getCampoMascara().setText( Util.substituirCaracteresEspeciais(txtIdDebito.getText()) );
					procuraIdentificacaoDebito();
				}				
				public void focusGained(FocusEvent e) {	}
			});
			txtIdDebito.getCampoMascara().addKeyListener(getIdentificacaoDebitoListener());
		}
		return txtIdDebito;
	}
	
	private KeyListener getIdentificacaoDebitoListener() {
		KeyListener keyListener = new KeyListener() {			
			public void keyTyped(KeyEvent e) {			

			}
			
			// Searches when the trimmed text is as long as the mask. Example: with mask "########"
			// the search runs once eight characters are typed.
			public void keyReleased(KeyEvent e) {	
				if( getTxtIdDebito().getText().trim().length() == getTxtIdDebito().getCampoMascara().getMascaraCampo().length() ) {
					procuraIdentificacaoDebito();
				}				
			}			
			
			public void keyPressed(KeyEvent e) {			

			}
		};
		return keyListener;
	}
	
	/**
	 * Clears the client, hides every mode-specific input, re-enables the consult button and
	 * disables and unchecks auto-advance.
	 */
	private void desabilitarOpcoes(){
		limparDadosPessoa();
		getTxtForma().setVisible(false);	
		getTxtIdDebito().setVisible(false);
		getCmbNome().setVisible(false);
		getPnlDebito().setVisible(false);
		getTxtIdProprio().setVisible(false);
		getBtnConsultar().setEnabled(true);	
		verificarCheckBoxMudarCliente(false);
	}
	
	/**
	 * Also sets avisarIdentificacaoInvalida to false, so emptying the identification combo does not raise the
	 * invalid-identification popup.
	 */
	private void limparDadosPessoa() {
		String vazio = "";		
		getTxtForma().setText(vazio);
		getTxtIdDebito().setText(vazio);
		getCmbNome().getComboBox().setSelectedIndex(-1);
		getTxtAgencia().getJtfCampo().setText(vazio);
		getTxtConta().getJtfCampo().setText(vazio);
		getTxtIdProprio().getJtfCampo().setText(vazio);
		getCmbIdDebito().getComboBox().removeAllItems();	
		avisarIdentificacaoInvalida = false;
	}
	
	/**
	 * Uses the fields directly rather than their getters, so it depends on the constructor having
	 * created them through the panel getters.
	 */
	private void desabilitarRecebimentos() {
		txtSituacao.setVisible(false);
		txtAgenciaDebito.setVisible(false);
		txtContaDebito.setVisible(false);
		txtDataRemessa.setVisible(false);
		pnlOcorrencia.setVisible(false);
	}
	
	public BBJTextLabel getTxtSituacao() {
		if(txtSituacao == null) {
			txtSituacao = new BBJTextLabel("Situacao:", 20, false, 0, 130, 70);
			txtSituacao.setVisible(false);
		}
		return txtSituacao;
	}
	
	public BBJMaskLabelAgencia getTxtAgenciaDebito() {
		if (txtAgenciaDebito == null) {
		    txtAgenciaDebito = new BBJMaskLabelAgencia(10, false, 0, 60, 40);
		    txtAgenciaDebito.setVisible(false);
		}
		return txtAgenciaDebito;
	}
		
	public BBJMaskLabelConta getTxtContaDebito() {
		if (txtContaDebito == null) {
		    txtContaDebito = new BBJMaskLabelConta(10, false, 0, 80, 40);
		    txtContaDebito.setVisible(false);
		}
		return txtContaDebito;
	}
	
	public BBJDateChooserLabel getTxtDataRemessa() {
		if(txtDataRemessa == null) {
			txtDataRemessa = new BBJDateChooserLabel("Data Remessa: ", true, 0, 110, 60);
			txtDataRemessa.setName("dataRemessa");			
			txtDataRemessa.setBackground(new Color(227,227,227));			
			txtDataRemessa.setVisible(false);
		}
		return txtDataRemessa;
	}

	/**
	 * Runs the person query on a fresh ManterClienteForm; a BBException is only printed and the
	 * form's person is returned as it then stands.
	 */
	private PessoaTO consultaPessoa(PessoaTO pessoaTO) {
		ConsultarPessoaDBTAction acao = getDBTActionFactory().novoConsultarPessoaDBTAction();
		
		ManterClienteForm form = new ManterClienteForm();
		form.setPessoaTOConsulta(pessoaTO);		
		try {
			acao.executar(form);
		} catch (BBException e) {		
			e.printStackTrace();
		}		
		return form.getPessoaTOConsulta();
	}

	/**
	 * Unlike definirFormaDeIdentificacao, the new mode's strategy is not invoked, so no
	 * mode-specific field is shown.
	 */
	private void definirFormaIdentificacaoEdicao() {
		desabilitarOpcoes();
		definirPessoa(null);		
	}	
	
	private void definirFormaDeIdentificacao() {
		desabilitarOpcoes();
		definirPessoa(null);	
		getRadioFormaDeIdentificacao().getSelected().getFormaIdentificacao().alteraFormaDeIdentificacao(this);		
	}
	
	/**
	 * Package-visible so the FormaIdentificacao strategies can place the popup's list under
	 * "colecao".
	 */
	void definaListaPopupConsultar(Collection lista){			
		getContext().put("colecao", lista);			
	}
	
	public void setListaIdentificacaoDebito(Collection<IdentificadorClienteDebitoTO> listaIdentificacaoDebito) {
		this.listaIdentificacaoDebito = listaIdentificacaoDebito;
	}
	
	public Collection<IdentificadorClienteDebitoTO> getListaIdentificacaoDebito() {
		return listaIdentificacaoDebito;
	}	
	
	public Collection<PessoaTO> getListaPessoas() {				
		return listaPessoas;
	}	
	
	/**
	 * Public entry used to refresh both the form's identification list and the agency/account
	 * lookup list.
	 */
	public void carregarListaContaCorrente(){
		consultarIdentificacaoParaDebito();
		carregaListaContaCorrente();
	}	
	
	private List<PropertyList> populaListaProperty(){
		return adicionaNaLista(UtilString.removerCaracteres(getTxtAgencia().getText()));
	}
	
	/**
	 * With no agency typed, every identification enters the list; otherwise only those whose
	 * agency text, after removerCaracteres, equals the typed code.
	 */
	private List adicionaNaLista(String codigoAgencia) {
		List<PropertyList> lista = new ArrayList<PropertyList>();
		for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : getManterRecebimentoForm().getListaIdentificacaoDebito()) {
			String agencia = UtilString.removerCaracteres(identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().toString());
			if (UtilString.isVazio(codigoAgencia)) {
				PropertyList propertyList = adicionaNaListaSomenteAgenciaEscolhida(identificadorClienteDebitoTO);
				lista.add(propertyList);
				continue;
			}

			if (agencia.equals(codigoAgencia)) {
				PropertyList propertyList = adicionaNaListaSomenteAgenciaEscolhida(identificadorClienteDebitoTO);
				lista.add(propertyList);
			}
		}
		return lista;		
	}

	/**
	 * The entry's id is the agency code with its check digit appended and no separator, its
	 * description the account code with its digit, and its data the identification itself.
	 */
	private PropertyList adicionaNaListaSomenteAgenciaEscolhida(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		
		String agencia = new StringBuilder(
				String.valueOf(identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getId().getCodigoAgencia().toString()))
				.append(identificadorClienteDebitoTO.getAgenciaInstituicaoFinanceiraTO().getDigitoVerificadorAgencia().toString()).toString();
		String conta = new StringBuilder(
				String.valueOf(identificadorClienteDebitoTO.getContaCorrenteClienteTO().getId().getCodigoContaCorrente().toString()))
				.append(identificadorClienteDebitoTO.getContaCorrenteClienteTO().getDigitoVerificadorContaCorrente())
				.toString();
		return new PropertyList(agencia, conta, identificadorClienteDebitoTO);
	}

	protected void setListaProperty(List<PropertyList> lista) {
		this.listaProperty = lista;
	}

	protected List<PropertyList> getListaProperty() {
		return listaProperty;
	}
	
	/**
	 * Reloads the convênios on every call, then builds a mask of the convênio's identifier length
	 * (8 when unset) repeating '#' when the register text is null or "N", otherwise 'A'. Example:
	 * length 6 with "N" gives "######"; an unknown convênio gives "####".
	 */
	private String getMascaraIdentDebito(Integer numeroConvenio) {
		carregaConveniosDebitos();
		Collection<ConvenioDebitoTO> colecao = getManterRecebimentoForm().getMapConveioDebito();
		for (ConvenioDebitoTO to : colecao) {
			if (to.getId().getNumeroConvenio().equals(numeroConvenio)) {
				String caracterMascara = to.getTextoIdentificadorRegistroDebito();
				Integer tamanho = to.getNumeroTamanhoIdentificadorDebito();
				String mascaraConvenio = UtilString.completarADireita("", (caracterMascara ==null
							|| "N".equals(caracterMascara))?"#":"A"
									, (tamanho == null)?8:tamanho);
				return mascaraConvenio;
			}
		}
		return "####";
	}
	
	/**
	 * A BBException is swallowed, so the mask lookup then works with whatever the form's convênio
	 * collection holds.
	 */
	protected void carregaConveniosDebitos() {
		CarregarConveniosDebitoAction action = new CarregarConveniosDebitoAction();
		try {
			action.executar(getManterRecebimentoForm());
		} catch (BBException e) {
		}
	}
	
	/**
	 * Reads the convênio from the form, so it must run after the selection has been stored there.
	 */
	protected void alteraPropriedadeIdentificadorDebito() {
			Integer numeroConvenio = getManterRecebimentoForm().getConvenioDebitoTO().getConvenioTO().getId().getNumeroConvenio();
			getTxtIdDebito().setMascara(getMascaraIdentDebito(numeroConvenio));
	}
	
	public void preenchaIdentificacaoDebitoCom(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		getTxtIdDebito().setText(identificadorClienteDebitoTO.getTextoIdentificadorDebito());
		atualizaCamposCom(identificadorClienteDebitoTO);
	}
	
	/**
	 * Replaces the form's identification list with this single entry, so the combo ends up with
	 * one locked item; later text searches only see this entry until the list is reloaded.
	 */
	private void atualizaCamposCom(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		List<IdentificadorClienteDebitoTO> lista = new ArrayList<IdentificadorClienteDebitoTO>();
		lista.add(identificadorClienteDebitoTO);
		getManterRecebimentoForm().setListaIdentificacaoDebito(lista);
		preencherComboIdentificacaoDebito();
		getManterRecebimentoForm().setPessoaTO(identificadorClienteDebitoTO.getPessoaTO());
		getTxtNomeCliente().setText(identificadorClienteDebitoTO.getPessoaTO().getTextoNome());
	}

	public void preenchaAgenciaConta(IdentificadorClienteDebitoTO identificadorClienteDebitoTO) {
		getTxtConta().setText(identificadorClienteDebitoTO.getContaCorrenteClienteTO().toString());
		atualizaCamposCom(identificadorClienteDebitoTO);
	}
	
	/**
	 * Matches the identification's toString against the typed text ignoring case; the first match
	 * is applied and the scan stops.
	 */
	private void procuraIdentificacaoDebito() {
		Collection<IdentificadorClienteDebitoTO> lista = getManterRecebimentoForm().getListaIdentificacaoDebito();
		for (IdentificadorClienteDebitoTO identificadorClienteDebitoTO : lista) {
			if (identificadorClienteDebitoTO.toString().equalsIgnoreCase(getTxtIdDebito().getText())) {
				preenchaIdentificacaoDebitoCom(identificadorClienteDebitoTO);
				break;
			}
		}
	}

	
	protected String getMensagemComParametro(String mensagem, String[] parametros){
		return UtilMensagem.getInstancia().getMensagem(mensagem, parametros);		
	}	
	
	/**
	 * When the agency is empty, warns with message MN004 filled with "Agência", moves focus to the
	 * agency field and returns false.
	 */
	protected boolean agenciaPreenchida(){
		if(UtilString.isVazio(getTxtAgencia().getText())){
			BBJPopupMensagem.exibirMensagem(getMensagemComParametro("MN004",new String[]{"Agência"}));
			getTxtAgencia().getJtfCampo().requestFocus();
			return false;	
		}
		return true;
	}
	
	public boolean agenciaNaoPreenchida() {
		return !agenciaPreenchida();
	}
}
