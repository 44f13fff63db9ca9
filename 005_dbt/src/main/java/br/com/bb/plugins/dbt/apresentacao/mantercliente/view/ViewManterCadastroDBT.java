package br.com.bb.plugins.dbt.apresentacao.mantercliente.view;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ConsultarClienteVinculadoAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.EditarClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.ExcluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.IncluirClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.action.VincularClienteAction;
import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view.ViewGerenciarRecebimentosNovo;
import br.com.bb.plugins.dbt.factory.DBTActionFactory;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.IdentificacaoTO;
import br.com.bb.plugins.gac.negocio.to.IdentificadorTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.bb.plugins.gac.negocio.to.decorator.ConvenentePessoaTODecorator;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.UtilIdentificadorProprio;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.menu.BBJMigalha;
import br.com.bb.plugins.gac.util.view.ViewManterCadastro;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Cadastro screen for including, editing or excluding a client, plus the detour to the debit data
 * view and back; the confirm button's action follows getAcaoForm().
 */
public class ViewManterCadastroDBT extends ViewManterCadastro{

	private IncluirClienteAction incluirClienteAction;
	private EditarClienteAction editarClienteAction;
	private ExcluirClienteAction excluirClienteAction;
	private ViewManterClientes viewManterClientes;
	private BBJButton botaoDadosDebito = null;
	private boolean exibirDadosDebito;
	private Boolean vinculou;
	PessoaTO pessoaTO = null;
	PessoaTO pessoaTOretornarDadosDebito = null;
	private boolean idProprio = false;
	private int posicaoIdentificadorProprioLista = -1;
	
	private JPanel panelIdentificadorPF = null;
	private JPanel panelIdentificadorPJ = null;
	private BBJMaskLabel txtIdentificadorProprioPF = null;
	private BBJMaskLabel txtIdentificadorProprioPJ = null;

	/** Flag para indicar se o usuário foi direcionado para a View 
	 * de novo cliente a partir da tela de
	 * confirmação do cadastro que informa que um novo cliente deve ser 
	 * cadastrado */
	private boolean novoClienteAposDadosDebito = false;

	/**
	 * @return Returns the viewManterClientes.
	 */
	public ViewManterClientes getViewManterClientes() {
		return viewManterClientes;
	}

	/**
	 * @param viewManterClientes The viewManterClientes to set.
	 */
	public void setViewManterClientes(ViewManterClientes viewManterClientes) {
		this.viewManterClientes = viewManterClientes;
	}
	
	/**
	 * Devolve uma instância de IncluirClienteAction mantendo apenas uma única instância.
	 * @return uma instância de IncluirClienteAction mantendo apenas uma única instância.
	 */
	private IncluirClienteAction getIncluirClienteAction() {
		if(incluirClienteAction == null){
			incluirClienteAction = getDBTActionFactory().novoIncluirClienteAction();
		}
		return incluirClienteAction;
	}

	/**
	 * Devolve uma instância de ExcluirClienteAction mantendo apenas uma única instância.
	 * @return uma instância de ExcluirClienteAction mantendo apenas uma única instância.
	 */
	private ExcluirClienteAction getExcluirClienteAction() {
		if(excluirClienteAction == null){
			excluirClienteAction = getDBTActionFactory().novoExcluirClienteAction();
		}
		return excluirClienteAction;
	}

	/**
	 * Devolve uma instância de EditarClienteAction mantendo apenas uma única instância.
	 * @return uma instância de EditarClienteAction mantendo apenas uma única instância.
	 */
	public EditarClienteAction getEditarClienteAction() {
		if(editarClienteAction == null){
			editarClienteAction = getDBTActionFactory().novoEditarClienteAction();
		}
		return editarClienteAction;
	}
	
	@Override
	public void doShow(Map context) {
		super.doShow(context);
		limparEHabilitarTela();
		habilitaIDProprio();

		// Either context key means the view was opened to continue into debit data, so any person
		// kept from a previous return is dropped.
		if(getContext().get("exibirDadosDebito")!=null){
			exibirDadosDebito = true;
			pessoaTOretornarDadosDebito = null;
			}
		
		if(getContext().get("origem")!=null){
			exibirDadosDebito = true;
			pessoaTOretornarDadosDebito = null;
		}
		
		// Coming back from the debit data view with a kept person forces edit mode (2) on that
		// person; Limpar stays off so the loaded person cannot be cleared.
		if(pessoaTOretornarDadosDebito != null){
			setAcaoForm(2);
			getContext().put("tipo", "editar");
			setPessoaTOAlterar(pessoaTOretornarDadosDebito);
			pessoaTO = pessoaTOretornarDadosDebito;
			exibirDadosDebito = true;
			getBbjbDadosDebito().setEnabled(true);
			getBtnLimpar().setEnabled(false);
		}
		
		// Mode 1 includes, 2 edits, any other value excludes; only edit mode enables the debit
		// data button.
		if (getAcaoForm() == 1){
			setTitulo("Incluir Clientes");
			getBbjbConfirmar().setAcao(getIncluirClienteAction());
			getBbjbDadosDebito().setEnabled(false);
		}else if (getAcaoForm() == 2){
			setTitulo("Editar Clientes");
			getBbjbConfirmar().setAcao(getEditarClienteAction());
			getBbjbDadosDebito().setEnabled(true);
		}else{
			setTitulo("Excluir  Clientes");
			getBbjbConfirmar().setAcao(getExcluirClienteAction());
			getBbjbDadosDebito().setEnabled(false);
		}
		// This add and the two panel adds below run on every doShow; Swing moves an already
		// present child rather than adding a second copy.
		getPainelBotoesGravaVoltar().add(getBbjbDadosDebito());
		
		GridBagConstraints gcPF = new GridBagConstraints();
		GridBagConstraints gcPJ = new GridBagConstraints();
		gcPF.fill = GridBagConstraints.NONE;
		gcPF.anchor = GridBagConstraints.NORTH;
		gcPF.weightx = 0.9;

		gcPF.gridwidth = 3;
		gcPF.gridy = 2;
		gcPF.gridx = 0;
		getPainelPF().add(getPanelIdentificadorPF(), gcPF);

		gcPJ.fill = GridBagConstraints.NONE;
		gcPJ.anchor = GridBagConstraints.NORTH;
		gcPJ.weightx = 0.9;

		gcPJ.gridwidth = 3;
		gcPJ.gridy = 2;
		gcPJ.gridx = 0;
		getPainelPJ().add(getPanelIdentificadorPJ(), gcPJ);
		
		// Repopulates the screen for the returned person after the identifier panels are in place,
		// so the own identifier fields get the person's value.
		if(pessoaTOretornarDadosDebito != null){	
			inicializaTela();
			setPessoaTOAlterar(pessoaTO);
			inicializarTelaAlterar();
		}
		
		// Se o dados debito tiver sido confirmando em View de dados debito, 
		// quando esta view for exibida deve efetuar o vinculo apos definicao da pessoa
		if(vinculou != null && vinculou){
			posExecucaoIncluirClienteAction();
		}
		
	}

	/**
	 * Verifica se o usuário foi direcionado para a View de novo cliente 
	 * a partir da tela de
	 * confirmação do cadastro que informa que um novo cliente deve ser 
	 * cadastrado
	 * @return true em caso afirmativo, false caso contrário */
	private boolean isNovoClienteAposDadosDebito() {
		return novoClienteAposDadosDebito;
	}

	/**
	 * The own identifier fields are shown only when UtilIdentificadorProprio reports an
	 * identifier; idProprio keeps the same answer.
	 */
	private void habilitaIDProprio() {
		setIdProprio(UtilIdentificadorProprio.getInstancia().existeIdenfificador());
		getTxtIdentificadorProprioPF().setVisible(UtilIdentificadorProprio.getInstancia().existeIdenfificador());
		getTxtIdentificadorProprioPJ().setVisible(UtilIdentificadorProprio.getInstancia().existeIdenfificador());
	}

	public boolean isIdProprio() {
		return idProprio;
	}

	public void setIdProprio(boolean idProprio) {
		this.idProprio = idProprio;
	}

	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Jurídica
	 */
	public void setAcaoExcluirPessoaJuridica() {
		getBbjbConfirmar().setAcao(getExcluirClienteAction());
	}

	/**
	 * É realizada uma consulta para verificar se a pessoa está vinculada ao débito automático.
	 * Caso esteja vinculada, nenhuma ação será realizada.
	 * Caso contrário, pergunta ao usuário se deseja realizar o vínculo.
	 */
	protected boolean verificaVincularPessoa(PessoaTO pessoaTO) {
		// ações executadas após selecionar Pessoa
		getJTextNomePF().setText("");
		//PESSOA ESCOLHIDA PARA SER VINCULADA e preenchida nos dados da pessoa
		setPessoaTOAlterar(pessoaTO);
		preencherTelaComPessoa();
		habilitarCampos(false);

		// Verifica se o cliente escolhido já está vinculado ao plugin
		ConsultarClienteVinculadoAction acao = getDBTActionFactory().novoConsultarClienteVinculadoAction();
		try {
			acao.executar(getManterCadastroPessoaForm());
			// An already linked person ends the flow here with the screen cleared; no question is
			// asked.
			if (getManterCadastroPessoaForm().isPessoavinculada()) {
				BBJPopupMensagem.exibirMensagem("Cliente vinculado ao D\u00e9bito Autom\u00e1tico.");
				limparEHabilitarTela();
				return false;
			}
		} catch (BBException be) {
			BBJPopupMensagem.exibirMensagem(be.getMessage());
			limparEHabilitarTela();
			return false;
		}

		boolean iresposta = BBJPopupMensagem.exibirMensagemPergunta(getMensagem("MN041")
				+ "\n Nome: " + pessoaTO.toString() + "\n N\u00ba Documento: "
				+ getTxtTipoDocumento().getText()) == 0;
		if (!iresposta) {
			if(exibirDadosDebito){
				// Clearing the selected person also keeps fecharTela and selecionarPessoa from
				// carrying it into debit data.
				vinculou = false; // Usuario nao confirmou o vinculo, entao nao deve vincular
				if(getManterCadastroPessoaForm().isPessoaFisica()){
					getManterCadastroPessoaForm().getPessoaFisicaTO().setPessoaTOByCdPssEpgr(null);//PESSOA SELECIONADA
				}else{
					getManterCadastroPessoaForm().setPessoaJuridicaTO(null);//PESSOA SELECIONADA
				}
			}
			limparEHabilitarTela();
		}
		else{
			if(exibirDadosDebito){
				// Turned to false on purpose: vinculou set to true takes over, and VincularPessoa
				// stays open because exibirDadosDebito is true.
				iresposta = false; // Fara uma verificacao antes de efetuar o vinculo
				vinculou = true;
				VincularPessoa();
			}
		}			
			
		return iresposta;
	}
	
	/**
	 * Resets exibirDadosDebito as well, so any clear leaves the debit data flow; callers that need
	 * the flag must set it again after this.
	 */
	private void limparEHabilitarTela() {
		super.limparCampos(true);
		getTxtIdentificadorProprioPF().getJtfCampo().clean();
		getTxtIdentificadorProprioPJ().getJtfCampo().clean();
		habilitarCampos(true);
		limparCamposDocumento();
		limparTabelaDocumentos();
		posicaoIdentificadorProprioLista = -1;
		
		// Reinicia o estado do flag que indica que esta view sera exibida
		// para o usuário informar dados para debito apos a confirmacao do vinculo
		// de uma pessoa já existente ao contrato DBT
		exibirDadosDebito = false;
	}

	/**
	 * Vincula uma pessoa ao plugin
	 */
	public void VincularPessoa(){

		VincularClienteAction acao = getDBTActionFactory().novoVincularClienteAction();
		try {
			acao.executar(getManterCadastroPessoaForm());
			if(!exibirDadosDebito){
				getContext().put("ACAO", "ATUALIZAR");
				doClose(null);
				atualizarTabela();
			}
		} catch (BBException e) {
			BBJPopupMensagem.exibirMensagem(e.getMessage());
		}
	}

	
	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Jurídica
	 */
	public void setAcaoEditarPessoaJuridica() {
		getBbjbConfirmar().setAcao(getEditarClienteAction());
	}

	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Jurídica
	 */
	public void setAcaoIncluirPessoaJuridica() {
		getBbjbConfirmar().setAcao(getIncluirClienteAction());
	}

	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Física
	 */
	public void setAcaoExcluirPessoaFisica() {
		getBbjbConfirmar().setAcao(getExcluirClienteAction());
	}

	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Física
	 */
	public void setAcaoIncluirPessoaFisica() {
		getBbjbConfirmar().setAcao(getIncluirClienteAction());
	}

	/**
	 * Altera a ação do botão confirmar para ficar de acordo com a ação da Pessoa Física
	 */
	public void setAcaoEditarPessoaFisica() {
		getBbjbConfirmar().setAcao(getEditarClienteAction());
	}

	/**
	 * Processos a serem realizados após a execução da inclusão do cliente
	 */
	public void posExecucaoIncluirClienteAction(){
		if(!exibirDadosDebito){//Se não vem da confirmação do vínculo ao incluir
			BBJPopupMensagem.exibirMensagem(getMensagem("MP001"));
			doClose(null);
			atualizarTabela();
		} else {
			BBJPopupMensagem.exibirMensagem(getMensagem("MP001") + " A tela ser\u00e1 direcionada \u00e0 Dados para D\u00e9bito.");

			acessarDadosDebito();
		}
	}

	/**
	 * Processos a serem realizados após a execução da exclusão do cliente
	 */
	public void posExecucaoExcluirClienteAction() {
		BBJPopupMensagem.exibirMensagem(getMensagem("MP003"));
		if(!exibirDadosDebito){//Se não vem da confirmação do vínculo ao incluir
			doClose(null);
			atualizarTabela();
		}else{
			selecionarPessoa();
			fecharTela();
		}
	}
	
	protected DBTActionFactory getDBTActionFactory() {
		return DBTActionFactory.getInstancia();
	}

	/**
	 * Processos a serem realizados após a execução da edição do cliente
	 */
	public void posExecucaoEditarClienteAction(){
		BBJPopupMensagem.exibirMensagem(getMensagem("MP002"));

		// Se o usuário foi direcionado para a View de novo cliente 
		// a partir da tela de
		// confirmação do cadastro que informa que um novo cliente deve ser 
		// cadastrado recarrega a tela para um novo cadastro
		if (isNovoClienteAposDadosDebito()) {
			HashMap<String, String> contexto = new HashMap<String, String> ();
			contexto.put("tipo", "incluir");
			contexto.put("origem", "viewManterCliente");
			contexto.put("voltarPara", "viewManterClientes");
			
	        //Empilha a migalha
			BBJMigalha.getInstance().Empilhar("DBTVIEWMANTERCADASTRODBT", "Incluir");
			
			// ACAO is removed and put back so an earlier value of any type is replaced by the
			// integer 1.
			if (ViewController.getInstance().getContext() == null) {
				HashMap contHelp = new HashMap<String, String>();
				contHelp.put("ACAO", 1);
				ViewController.getInstance().setContext(contHelp);
			} else {
				ViewController.getInstance().getContext().remove("ACAO");
				ViewController.getInstance().getContext().put("ACAO", 1);
			}
			setNovoClienteAposDadosDebito(true);
			
			getContext().put("voltarPara", "viewManterClientes");
			doShow(contexto);
		} else {
			if(!exibirDadosDebito){//Se não vem da confirmação do vínculo ao incluir
				doClose(null);
				atualizarTabela();
			}else{
				fecharTela();
			}
		}
	}

	/**
	 * Needs viewManterClientes to be set; unlike consultaPessoa, there is no null check here.
	 */
	public void atualizarTabela() {
		viewManterClientes.consultarPessoa();
		viewManterClientes.atualizaTabela();
		viewManterClientes.atribuiFoco();
	}

	/**
	 * Built once; the listener is attached only at creation, so repeated doShow calls do not stack
	 * handlers.
	 */
	public BBJButton getBbjbDadosDebito() {
		if (!isReferencia(botaoDadosDebito)) {
			botaoDadosDebito = new BBJButton("IDENTIFICA\u00c7\u00d5ES P/ D\u00c9BITO");
			botaoDadosDebito.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					acessarDadosDebito();
				}
			});
		}
		return botaoDadosDebito;
	}
	
	@Override
	public void fecharTela(){
		consultaPessoa();

		if (getContext().containsKey("voltarPara") && "viewManterClientes".equals(getContext().get("voltarPara"))) {
			getContext().remove("voltarPara");
			super.fecharTela();
		} else if(exibirDadosDebito && (vinculou == null || vinculou)){

			ConvenentePessoaTODecorator decorator = getTOFactory().novoConvenentePessoaTODecorator();
			decorator.setConvenenteTO(getFabricaDeControladorDeAcesso().novoPluginControladorDeAcesso()
					.getConvenenteTO());

			selecionarPessoa();
			getContext().put("pessoaTO", pessoaTO);
			ViewGerenciarRecebimentosNovo view = (ViewGerenciarRecebimentosNovo) ViewController.getInstance().goToView("DBTGERRECEBNOVO", getContext(), false);
			
		    BBJMigalha.getInstance().Desempilhar();

			exibirDadosDebito = false;
		}
		else{
			super.fecharTela();
		}
		}

	/**
	 * Atualiza a consulta de pessoas da view de manter clientes, se houver.
	 */
	private void consultaPessoa() {
		if (getViewManterClientes() != null) {
			getViewManterClientes().consultarPessoa();
		}
	}
	
	/**
	 * Keeps the person so that doShow can restore edit mode when the user comes back. vinculou is
	 * reset to null because the link outcome is not known yet.
	 */
	private void acessarDadosDebito() {
		selecionarPessoa();
		pessoaTOretornarDadosDebito = pessoaTO; //Mantem informacoes da pessoa para dados de volta
		vinculou = null; // Pode ser que a ação de vinculo será executada, ou não
		
		// Se a view de manter cliente não estiver disponivel, cria uma nova
		// para repassar o form de manter cliente
		getContext().put("to", pessoaTO);
		if (getViewManterClientes() == null) {
			setViewManterClientes(new ViewManterClientes());
		}
		// setExibirLista(0) is used here and in volta() before the form is handed on.
		getViewManterClientes().getManterClienteForm().setExibirLista(0);
		getContext().put("FORM", getViewManterClientes().getManterClienteForm());
		
		getContext().put("ACAO", "ATUALIZAR");
		ViewController.getInstance().goToView("DBTMANTERDADOSDEB", getContext());		
	}
	
	/**
	 * Seleciona pessoa caso seja incluída uma nova pessoa ou seja selecionada uma da lista.
	 */
	private void selecionarPessoa() {
		pessoaTO = null;
		if (getManterCadastroPessoaForm().isPessoaFisica()) {
			pessoaTO = getManterCadastroPessoaForm().getPessoaFisicaTO().getPessoaTOByCdPssEpgr();
		} else if (getManterCadastroPessoaForm().isPessoaJuridica()) {
			pessoaTO = getManterCadastroPessoaForm().getPessoaJuridicaTO();
		} else if((vinculou != null && vinculou)){
			pessoaTO = getPessoaTOAlterar();
		}
	}
	public PessoaTO getPessoaTOretornarDadosDebito() {
		return pessoaTOretornarDadosDebito;
	}

	public void setPessoaTOretornarDadosDebito(PessoaTO pessoaTOretornarDadosDebito) {
		this.pessoaTOretornarDadosDebito = pessoaTOretornarDadosDebito;
	}
	
	/**
	 * Each call may rebuild the field when the session's own identifier changed. Every rebuild or
	 * creation adds one more focus listener, and all of them then run on focus loss.
	 */
	public BBJMaskLabel getTxtIdentificadorProprioPF() {

		if(UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(txtIdentificadorProprioPF)){
			UtilIdentificadorProprio.getInstancia().altera(txtIdentificadorProprioPF);					
			adicionaFocusListenerIdProprioPF();
		}
		else if(!isReferencia(txtIdentificadorProprioPF)){
			txtIdentificadorProprioPF = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(1, 222, 222);
			adicionaFocusListenerIdProprioPF();
		}
		return txtIdentificadorProprioPF;
	}
	
	private void adicionaFocusListenerIdProprioPF(){
		// Ties the PF field to the PJ field so typing in either mirrors the value into the other.
		txtIdentificadorProprioPF.getJtfCampo().addFocusListener(focusListenerIDProprio(txtIdentificadorProprioPF, getTxtIdentificadorProprioPJ()));
	}
	
	public JPanel getPanelIdentificadorPF() {
		if (panelIdentificadorPF == null) {
			panelIdentificadorPF = new JPanel();
			panelIdentificadorPF.setOpaque(false);
			setDimension(panelIdentificadorPF, new Dimension(480, 35));
			panelIdentificadorPF.setLayout(new BoxLayout(
					panelIdentificadorPF, BoxLayout.X_AXIS));
			panelIdentificadorPF.add(getTxtIdentificadorProprioPF());
		}
		return panelIdentificadorPF;
	}
	
	public JPanel getPanelIdentificadorPJ() {
		if (panelIdentificadorPJ == null) {
			panelIdentificadorPJ = new JPanel();
			panelIdentificadorPJ.setOpaque(false);
			setDimension(panelIdentificadorPJ, new Dimension(480, 35));
			panelIdentificadorPJ.setLayout(new BoxLayout(panelIdentificadorPJ,
					BoxLayout.X_AXIS));
			panelIdentificadorPJ.add(getTxtIdentificadorProprioPJ());
		}
		return panelIdentificadorPJ;
	}
	
	public BBJMaskLabel getTxtIdentificadorProprioPJ() {
		
		if(UtilIdentificadorProprio.getInstancia().houveAlteracaoIdentificadorProprioDaSessao(txtIdentificadorProprioPJ)){
			UtilIdentificadorProprio.getInstancia().altera(txtIdentificadorProprioPJ);					
			adicionaFocusListenerIdProprioPJ();
		}
		else if(!isReferencia(txtIdentificadorProprioPJ)) {
			txtIdentificadorProprioPJ = UtilIdentificadorProprio.getInstancia().criaIdentificadorProprio(1, 222, 222);
			adicionaFocusListenerIdProprioPJ();
		}	
		
		return txtIdentificadorProprioPJ;
	}
	
	private void adicionaFocusListenerIdProprioPJ(){
		txtIdentificadorProprioPJ.getJtfCampo().addFocusListener(focusListenerIDProprio(txtIdentificadorProprioPJ, getTxtIdentificadorProprioPF()));
	}
	
	/**
	 * On focus loss: special characters are replaced, the value is copied to the twin field, and
	 * then it is checked. A non-blank value that the lookup does not confirm shows "already
	 * registered" and returns focus. Otherwise, including a blank value, it goes into the document
	 * list: added in include mode (1), put at the stored position in any other mode.
	 */
	private FocusListener focusListenerIDProprio(final BBJMaskLabel idProprio, final BBJMaskLabel idProprioOther) {
		return new FocusListener() {
			private String identificadorProprio;
			public void focusGained(FocusEvent e) {}	
			public void focusLost(FocusEvent e) {
				idProprio.getJtfCampo().setText(Util.substituirCaracteresEspeciais(idProprio.getText()));
				
				identificadorProprio = idProprio.getText();
				idProprioOther.getJtfCampo().setText(identificadorProprio);
				// Blank input skips the lookup and goes straight into the list.
				if(!identificadorProprio.trim().equals("") && !validarIdentificadorProprio(identificadorProprio)){
					BBJPopupMensagem.exibirMensagem("Identificador j\u00e1 cadastrado");
					idProprio.requestFocus();
				}else{
					if (getAcaoForm() == 1){
						adicionarDocumentoLista(identificadorProprio);
					}else{
						editarDocumentoLista(identificadorProprio);
					}
				}
			}
		};
	}	

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.util.view.ViewManterCadastro#habilitarCamposAlterar(boolean)
	 */
	@Override
	public void habilitarCamposAlterar(boolean valor){
		super.habilitarCamposAlterar(valor);
		
		// Only fields that already hold a value are disabled; empty own identifier fields stay
		// editable in edit mode.
		if (!valor) {
			// Desabilita o identificador proprio que ja estiver preenchido
			if (!getTxtIdentificadorProprioPF().getJtfCampo().getText().trim()
					.equals("")) {
				getTxtIdentificadorProprioPF().setEnabled(valor);
			}
			if (!getTxtIdentificadorProprioPJ().getJtfCampo().getText().trim()
					.equals("")) {
				getTxtIdentificadorProprioPJ().setEnabled(valor);
			}
		}
	}
	
	/**
	 * Consulta o identificador próprio informado.
	 * @param identificadorProprio identificador a consultar
	 * @return true se a consulta devolver uma identificação, false caso contrário
	 */
	private boolean validarIdentificadorProprio(String identificadorProprio){
		ConsultarClienteAction acao = getDBTActionFactory().novoConsultarClienteAction();
		ManterClienteForm manterClienteForm = new ManterClienteForm();
		IdentificacaoTO identificacaoTO = new IdentificacaoTO();
		identificacaoTO.setTextoIdentificacao(UtilString.removerCaracteres(identificadorProprio));
		manterClienteForm.setIdentificacaoTO(identificacaoTO);
		manterClienteForm.setExibirLista(3);
		acao.executar(manterClienteForm);
		if (manterClienteForm.getIdentificacaoTO() != null) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see br.com.bb.plugins.gac.util.view.ViewManterCadastro#inicializarTelaAlterar()
	 */
	@Override
	public void inicializarTelaAlterar(){
		super.inicializarTelaAlterar();
		
		List<IdentificacaoTO> listaDocumento = getManterCadastroPessoaForm()
				.getListaDocumento();
		posicaoIdentificadorProprioLista = -1;

		// A document counts as the own identifier only when both the identifier text
		// (case-insensitive) and the document type code match the session's identifier. Its text
		// is copied into both the PF and PJ fields.
		for (int i = 0; i < listaDocumento.size(); i++) {
			IdentificacaoTO identificacaoTO = listaDocumento
					.get(i);
			if (identificacaoTO.getId().getTextoIdentificador().equalsIgnoreCase(
					UtilIdentificadorProprio.getInstancia().getTextoIdentificador())
					&& identificacaoTO.getId().getCodigoTipoDocumento().equals(
							UtilIdentificadorProprio.getInstancia()
									.getCodigoTipoDocumento())) {
				getTxtIdentificadorProprioPF().getJtfCampo().setText(
						identificacaoTO.getId().getTextoIdentificacao());
				getTxtIdentificadorProprioPJ().getJtfCampo().setText(
						identificacaoTO.getId().getTextoIdentificacao());
				posicaoIdentificadorProprioLista = i;
			}
		}
		habilitarCamposAlterar(false);
	}
	
	/**
	 * Replaces the identification at posicaoIdentificadorProprioLista, found when the screen is
	 * loaded for editing; when there is none yet, it is appended and its position kept. A null
	 * input throws on trim.
	 */
	protected void editarDocumentoLista(String identificadorProprio){
		IdentificacaoTO identificacaoTO = TOFactory.getInstancia()
				.novoIdentificacaoTO();
		
		IdentificadorTO tipoDocumentoTO = UtilIdentificadorProprio
				.getInstancia().getIdentificadorTO();
		// With no own identifier configured, only MN004 is shown and the list is left as it was.
		if (tipoDocumentoTO != null) {
			
			identificacaoTO.setTipoDocumentoTO(tipoDocumentoTO.getTipoDocumentoTO());
			identificacaoTO.setIdentificadorTO(tipoDocumentoTO);
			identificacaoTO.getId().setTextoIdentificacao(identificadorProprio.trim());
			// The state indicator '1' is set on the new identification before it is inserted.
			identificacaoTO.setIndicadorEstadoIdentificacao('1');
			
			List<IdentificacaoTO> lista = getManterCadastroPessoaForm().getListaDocumento();
			if (posicaoIdentificadorProprioLista >= 0 && posicaoIdentificadorProprioLista < lista.size()) {
				lista.set(posicaoIdentificadorProprioLista, identificacaoTO);
			} else {
				posicaoIdentificadorProprioLista = lista.size();
				lista.add(identificacaoTO);
			}
		} else {
			BBJPopupMensagem
					.exibirMensagem(getMensagemComParametro("MN004",
							new String[] { "Identificador Pr\u00f3prio" }));
		}
	}
	
	@Override
	protected void volta() {
		if (getViewManterClientes() != null && getViewManterClientes().getManterClienteForm() != null) {
			getViewManterClientes().getManterClienteForm().setExibirLista(0);
		}
		
		// Se o usuário foi direcionado para a View de novo cliente 
		// a partir da tela de
		// confirmação do cadastro que informa que um novo cliente deve ser 
		// cadastrado
		if (isNovoClienteAposDadosDebito()) {
			setNovoClienteAposDadosDebito(false);
		}
		
		super.volta();
	}
	
	@Override
	public void habilitarCampos(boolean valor){
		super.habilitarCampos(valor);
		getTxtIdentificadorProprioPF().setEnabled(valor);
		getTxtIdentificadorProprioPJ().setEnabled(valor);
	}

	/**
	 * @param novoClienteAposDadosDebito the novoClienteAposDadosDebito to set
	 */
	public void setNovoClienteAposDadosDebito(boolean novoClienteAposDadosDebito) {
		this.novoClienteAposDadosDebito = novoClienteAposDadosDebito;
	}
	
}
