/*
 * Builds a modal AWT form for recording, altering, deleting or viewing a receipt that is debited
 * from a client's account through a debit identifier of a chosen agreement. The entry points
 * incluir, alterar, excluir and detalhar set indicadorOperacao to 'I', 'A', 'E' or 'D' and then
 * fill the Choices; most populate methods branch on that flag, so it must be set before they run.
 * The user picks an agreement, a group and one of three exclusive typing modes (name, debit
 * identifier or agency/account). Each pick goes through IvjEventHandler to a handler that clears
 * the dependent fields and refills them through popularCamposCliente. OK runs selecionarOperacao,
 * which validates with criticarCampos, copies the form into the shared recebimentoDBT with
 * montarRecebimentoDBT, and saves or deletes through ControleMovimento. That same recebimentoDBT
 * is the query object for most lookups, and three cached Vectors keep Buscar results until the
 * agreement, group or client data change.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.comum.Pessoa;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MaskedTextField;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRecebimentosDeTerceiros;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT;
import br.com.bb.plugins.utilitarios.Util;
import br.com.bb.plugins.beans.BBCor;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import java.sql.SQLException;
import java.awt.Cursor;
 
 
/**
 * Objetivo...............: Construir o Painel e implementar a Interface
 * ...com o objetivo de informar dados do cliente para efetuar a digitação
 * ...do movimento de uma das formas: Nome, Identificação P/Débito ou Agencia/Conta
 */
public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro{
	/**
	 * Joins the name, identifier and agency boxes once connPtoP3SetTarget, connPtoP4SetTarget and
	 * connPtoP6SetTarget have run. Checking one box then unchecks the others, so at most one
	 * typing mode is active. criticarCampos, the Buscar handler and popularChoiceIDDBT test each
	 * box in turn and rely on this exclusivity.
	 */
	private CheckboxGroup ivjCheckboxGroupDigitacao = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxIdentificadorDBT = null;
	private BBPluginCheckBox ivjBBPluginCheckBoxNome = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelAgencia = null;
	private BBPluginLabel ivjBBPluginLabelBanco = null;
	private BBPluginLabel ivjBBPluginLabelConta = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelIdentificadorDBT = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgencia = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldConta = null;
	private BBPluginTextField ivjBBPluginTextFieldBanco = null;
	private BorderPanel ivjBorderPanelCliente = null;
	private BorderPanel ivjBorderPanelDigitacao = null;
	private BorderPanel ivjBorderPanelMovimento = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private BBPluginLabel ivjLabelDataDebito = null;
	private BBPluginLabel ivjLabelValorDebito = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	/**
	 * A single listener instance is registered on every interactive component in initConnections.
	 * It tells events apart by comparing each source with the cached component that the matching
	 * getter returns, so the getters must keep returning the same object.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginCheckBox ivjBBPluginCheckBoxAgencia = null;
	private BBPluginLabel ivjBBPluginLabelDigitacaoPor = null;
	private BBPluginMaskedTextField ivjTextFieldValorDebito = null;
	/**
	 * Filled by popularMascaraIDDBT for the selected agreement. In identifier and agency modes,
	 * popularCamposCliente reads getCodigoIdentificadorDBT from this field directly, so the mask
	 * has to be loaded for the current agreement before those lookups run.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	/**
	 * The working receipt shared by the whole form. Lookup methods overwrite parts of it as query
	 * keys before each call and read the results back from it, and montarRecebimentoDBT completes
	 * it for saving or deleting. alterar, excluir and detalhar replace it with the receipt being
	 * opened.
	 */
	private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	private BBPluginChoiceAuto ivjBBPluginChoiceIdentificadorDebito = null;
	/**
	 * Number of the receipt opened by alterar, excluir or detalhar. In alteration,
	 * montarRecebimentoDBT reloads the stored receipt by this number, and criticarDuplicidade puts
	 * it into the duplicate query.
	 */
	private int numeroRecebimentoDBT = 0;
	/**
	 * Index of the receipt's agreement in the agreement Choice, set by popularChoiceConvenio. When
	 * no listed agreement matches, it keeps its previous value, which starts at 0.
	 */
	private int posicaoConvenioChoice = 0;
	/**
	 * Buscar caches, one per typing mode. The name and identifier lists are fetched only while
	 * they are empty, so they are emptied whenever the agreement, group or client data change. The
	 * agency/account list is fetched again on every Buscar.
	 */
	private Vector buscarListaIDDBT = new Vector();
	private Vector buscarListaNome = new Vector();
	private Vector buscarListaAgConta = new Vector();
	private Pessoa pessoa;
	private char indicadorOperacao = 'I';	// I, A, E (exclusão) ou D
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldData = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceNome = null;
	private BBPluginLabel ivjBBPluginLabelContaDigitacao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldContaDigitacao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIDDBT = null;
	private BBPluginButton ivjBBPluginButtonBuscar = null;
	private BBPluginButton ivjBBPluginButtonOcorrencia = null;
	/**
	 * When checked, limparCamposMovimento keeps the date and value between records. incluir checks
	 * it, so consecutive inclusions reuse the same date and value until the user unchecks it.
	 */
	private Checkbox ivjCheckboxFixar = null;
	/**
	 * When checked during inclusion in name mode, salvarMovimento calls mudarCliente to step to
	 * the next identifier or client. limparCamposDigitacaoPor unchecks and disables it, and only
	 * the name-mode paths enable it again.
	 */
	private Checkbox ivjCheckboxMudar = null;
	private BBPluginLabel ivjBBPluginLabelNome = null;
	private BBPluginTextField ivjBBPluginTextFieldNome = null;
	private BBPluginLabel ivjBBPluginLabelAgenciaDebito = null;
	private BBPluginLabel ivjBBPluginLabelContaDebito = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgenciaDebito = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldContaDebito = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldRemessa = null;
	private BBPluginLabel ivjLabelRemessa = null;
	private BBPluginLabel ivjLabelSituacao = null;
	private BBPluginLabel ivjLabelSituacaoRecebimento = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldAgenciaDigitacao = null;
	private BBPluginButton ivjBBPluginButtonAlterar = null;
	private BBPluginButton ivjBBPluginButtonIncluir = null;

	/**
	 * Sends each AWT event, by source, to one of the connEtoC wrappers. The tests are separate ifs
	 * rather than else-ifs, but every source is a different component, so one event reaches at
	 * most one handler.
	 */
	class IvjEventHandler implements ActionListener, FocusListener, ItemListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == MovimentoCadastroCliente.this.getButtonSair())
				connEtoC1(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getButtonSalvar()) 
				connEtoC2(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginButtonBuscar()) 
				connEtoC7(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginButtonOcorrencia()) 
				connEtoC13(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginButtonIncluir()) 
	    		connEtoC12(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginButtonAlterar()) 
	    		connEtoC15(e);
		};
		public void focusGained(FocusEvent e) {};
		/**
		 * Leaving the account, identifier or agency entry field reloads the client fields from the
		 * typed text. Focus gained is ignored.
		 */
		public void focusLost(FocusEvent e) {
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldContaDigitacao()) 
				connEtoC9(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldIDDBT()) 
				connEtoC10(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldAgenciaDigitacao()) 
				connEtoC14(e);
		};
		/**
		 * Every item event from these sources is forwarded, whether the item was selected or
		 * deselected; the handlers do not look at the state change, so they can run more than once
		 * for a single user action.
		 */
		public void itemStateChanged(ItemEvent e) {
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginCheckBoxAgencia()) 
				connEtoC8(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginChoiceAutoConvenio()) 
				connEtoC11(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginChoiceIdentificadorDebito()) 
				connEtoC17(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginChoiceAutoGrupo())
				connEtoC3(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginCheckBoxNome()) 
			    connEtoC4(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginCheckBoxIdentificadorDBT()) 
		    	connEtoC5(e);
			if(e.getSource() == MovimentoCadastroCliente.this.getBBPluginChoiceNome()) 
		    	connEtoC6(e);
		};
	}
	/**
	 * Creates, lays out and wires all components through initialize, which also leaves every field
	 * cleared and the data fields disabled.
	 */
	public MovimentoCadastroCliente() {
		super();
		initialize();
	}

	/**
	 * Passes the layout to PanelBB without calling initialize, so nothing is added or wired here.
	 * Components are created only when their getters are first called.
	 */
	public MovimentoCadastroCliente(LayoutManager layout) {
		super(layout);
	}
	
	/*
	 * Metodos de Logica do Plugin
	 */
	
	/**
	 * Coloca o panel para o modo Alterar
	 */
	
	public void alterar(Object objetoNegocio) {
		// Opens an existing receipt for change. The mode and the receipt are set before the
		// populate calls because those calls branch on indicadorOperacao and read the receipt. The
		// agreement Choice is filled before the mask and name lookups, which read its selected
		// code.
		try {
			// Setting 'A' first makes popularChoiceConvenio, popularChoiceNome and
			// popularCamposCliente take their non-inclusion paths. Those paths show only the
			// receipt's own agreement position, client and identifier instead of full lists.
			setIndicadorOperacao('A');
			this.setTitle("Alteração de Recebimentos");
			//Seta o objeto RecebimentoDBT
			this.setRecebimentoDBT((RecebimentoDBT)objetoNegocio);
			//Seta no Panel o número do Recebimento desse objeto
			this.setNumeroRecebimentoDBT(this.getRecebimentoDBT().getNumeroRecebimentoDBT());
			
			// Habilita o Botão da Ocorrência somente quando a situação do recebimento é "O"
			if (this.getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("O")){
				this.getBBPluginButtonOcorrencia().setEnabled(true);
			} else				
				this.getBBPluginButtonOcorrencia().setEnabled(false);			
			// Define qual modo a interface irá exibir
			this.mudarPosiçãoCamposMovimento();		
			
			//Popula o Choice Convênio
			this.popularChoiceConvenio();
			//Popula a Máscara do IDDBT
			this.popularMascaraIDDBT();
			//Esconde os campos de digitação por agência/conta e IDDBT
			this.getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
			// The receipt is shown in name mode whatever mode it was first typed in, so the
			// agency/account and identifier entry fields stay hidden. setState on an AWT Checkbox
			// raises no ItemEvent, so the name-mode handler does not run and its needed steps
			// follow here instead.
			this.getBBPluginLabelContaDigitacao().setVisible(false);
			this.getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
			this.getBBPluginMaskedTextFieldIDDBT().setVisible(false);
			//Seta o Checkbox Nome com true
			((Checkbox)this.getBBPluginCheckBoxNome()).setState(true);
			//Seta Digitação Por com Nome
			((Label)this.getBBPluginLabelDigitacaoPor()).setText("Nome:");
			//Mostra o Choice Nome
			this.getBBPluginChoiceNome().setVisible(true);
			//Popula o Choice Nome
			this.popularChoiceNome();
			//Popula os Campos Cliente
			this.popularCamposCliente();
			//Popula os Campos Movimento
			this.popularCamposmovimento();
			//Desabilita os campos Digitação Por, Convênio e Grupo
			this.getBBPluginCheckBoxNome().setEnabled(false);
			// The mode boxes, agreement and group are locked so the receipt stays on its
			// agreement, group, client and identifier. Only the date and value remain editable.
			this.getBBPluginCheckBoxIdentificadorDBT().setEnabled(false);
			this.getBBPluginCheckBoxAgencia().setEnabled(false);
			this.getBBPluginLabelConvenio().setEnabled(false);
			this.getBBPluginChoiceAutoConvenio().setEnabled(false);
			this.getBBPluginLabelGrupo().setEnabled(false);
			this.getBBPluginChoiceAutoGrupo().setEnabled(false);
			// desabilitarCamposDigitacaoPor also turns off Buscar, Incluir and Alterar.
			// desabilitarCamposMovimento(true) enables the date and value, because its argument is
			// the enabled state.
			this.desabilitarCamposDigitacaoPor();
			this.desabilitarCamposMovimento(true);
		}
		catch (Throwable e)	{
			// Any failure in the sequence is shown by the router, and the form is left as far as
			// the sequence got.
			this.getRoteador().exibirMensagemErro(e);
		}
	}
	
	/**
	 * Abre o cadastro do cliente selecionado no Choice Nome e recarrega a tela com ele
	 */
	
	public void bBPluginButtonAlterar_ActionPerformed(ActionEvent actionEvent) {
		// The code is kept before the client dialog opens because popularChoiceNome below rebuilds
		// the name Choice and loses the selection. The client is then reselected by this code.
		String codigo = "";
		try {
			// Index 0 is the blank entry that popularChoiceNome adds first, so only a positive
			// index names a client.
			if (this.getBBPluginChoiceNome().getSelectedIndex() > 0){
				codigo =  (this.getBBPluginChoiceNome().getSelectedCodigo());
				ControleCliente.getControleCliente().abrirClienteCadastroComoDialog((this.getBBPluginChoiceNome().getSelectedCodigo()));
				// The cached Buscar lists may hold the client's data from before the dialog, so
				// all three are emptied and the next Buscar fetches them again.
				this.getBuscarListaNome().removeAllElements();
				this.getBuscarListaIDDBT().removeAllElements();
				this.getBuscarListaAgConta().removeAllElements();
				this.desabilitarCamposDigitacaoPor();
				this.limparCamposDigitacaoPor();
				this.limparCamposCliente();
				this.desabilitarCamposCliente();
				this.limparCamposMovimento();
				((Label)this.getBBPluginLabelDigitacaoPor()).setText("Nome:");
				this.getBBPluginChoiceNome().setVisible(true);
				// In inclusion this reloads the names from the store, so a name changed in the
				// dialog appears in the Choice.
				this.popularChoiceNome();
				this.getBBPluginLabelDigitacaoPor().setEnabled(true);
				this.getBBPluginLabelDigitacaoPor().setVisible(true);
				this.getBBPluginChoiceNome().setEnabled(true);
				this.getBBPluginButtonBuscar().setEnabled(true);
				this.getBBPluginButtonIncluir().setEnabled(true);
				this.getBBPluginButtonAlterar().setEnabled(true);	
				this.desabilitarCamposMovimento(true);
				// The reset leaves the form in name mode with Buscar, Incluir, Alterar and the
				// auto-change box available again, matching what the name-mode handler does.
				this.getCheckboxMudar().setEnabled(true);
				((Checkbox)this.getBBPluginCheckBoxNome()).setState(true);
				this.getBBPluginChoiceNome().requestFocus();
				// If reselecting or reloading the client throws, nothing is shown; focus just
				// returns to the name Choice so the user can pick again.
				try{
					this.getBBPluginChoiceNome().select(codigo);
					this.popularCamposCliente();
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				} catch (Throwable t){
					this.getBBPluginChoiceNome().requestFocus();
				}
			} else {
				// No dialog opens without a selected client; focus returns to the name mode box.
				this.getRoteador().exibirMensagem("Selecione um Nome!");
				this.getBBPluginCheckBoxNome().requestFocus();
			}
		} catch (Throwable t)	{
			this.getRoteador().exibirMensagemErro(t);
		}
	}
	
	/**
	 * Opens a selection list for the checked typing mode and, on a pick, fills the entry field and
	 * reloads the client fields. The agreement and group are set on recebimentoDBT first because
	 * each list query below reads them from it.
	 */
	public void bBPluginButtonBuscar_ActionPerformed(ActionEvent actionEvent) {
		try	{
			String strCodigo = "";
			this.getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			// Group index 0 is the blank entry and maps to 0, the "NULO" entry maps to -1, and any
			// other entry's code is parsed, so a group code "12" becomes 12. popularChoiceIDDBT
			// and popularChoiceNome use the same mapping.
			if (!(this.getBBPluginChoiceAutoGrupo().getSelectedIndex() == 0)){
				if (this.getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO")) {
					this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
				}else{
					this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(this.getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
				}
			}else{
				this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);	
			}
			if(((Checkbox)this.getBBPluginCheckBoxNome()).getState() == true) {
				// The name list is fetched only while the cache is empty. popularChoiceNome also
				// fills this cache during inclusion, so it is usually already loaded.
				if (this.getBuscarListaNome().isEmpty()) {
					this.setBuscarListaNome(ControleMovimento.getControleMovimento().obterListaNomePessoa(this.getRecebimentoDBT()));	
				}
				// abrirListaSelecao returns the code chosen from the list. A null result, checked
				// below, leaves the form as it was.
				strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaNome(),"Selecione o Cliente");
				if (strCodigo != null){	
					this.getBBPluginChoiceNome().select(strCodigo);
					// The dependent fields are cleared and rebuilt for the chosen client before
					// focus moves to the date, as in the name Choice handler.
					this.limparCamposCliente();
					this.desabilitarCamposCliente();
					this.limparCamposMovimento();
					this.popularCamposCliente();
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				}
			}	
			if(((Checkbox)this.getBBPluginCheckBoxIdentificadorDBT()).getState() == true) {
				// In identifier mode the query key is the convenente as identifier owner, plus an
				// identifier code made of "DBT" and the agreement code, so agreement code 123
				// gives "DBT123". criticarCampos, popularChoiceIDDBT, popularNome and
				// montarRecebimentoDBT build the same key.
				this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				if (this.getBuscarListaIDDBT().isEmpty()) {
					this.setBuscarListaIDDBT(ControleMovimento.getControleMovimento().obterListaIDDBT(this.getRecebimentoDBT()));
				}
				strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaIDDBT(),"Selecione a Identificação P/Débito"); 
				if (strCodigo != null) {
					((MaskedTextField)this.getBBPluginMaskedTextFieldIDDBT()).setText(strCodigo);
					// The picked identifier is already written into the entry field, and
					// popularCamposCliente reads it from there when rebuilding the client fields.
					this.limparCamposCliente();
					this.desabilitarCamposCliente();
					this.limparCamposMovimento();					
					this.popularCamposCliente(); 
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				}
			}	
			// Everything after this point applies only to agency/account mode.
			if(!((Checkbox)this.getBBPluginCheckBoxAgencia()).getState())
				return;
			
			// The agency field pads with "0" up to five characters, so an all-zero text counts as
			// missing, just like a blank one.
			if(((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText().trim().equals("") || (((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText().compareTo("00000")== 0)) {
				this.getRoteador().exibirMensagem("Informe a Agência!");
				this.getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
				return;
			}		
			// The bank code is fixed and the agency comes from the field. The account number and
			// account holder are cleared so the query is not narrowed to one account or person.
			// Unlike the other two lists, this one is fetched again on every Buscar.
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText());
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(null);
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getPessoa().setCodigoPessoa(null);
			this.setBuscarListaAgConta(ControleMovimento.getControleMovimento().obterListaConta(this.getRecebimentoDBT()));
			strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaAgConta(),"Selecione a Agência/Conta"); 
			// The picked code goes into the account entry field, and the client fields are rebuilt
			// from the agency and account.
			if (strCodigo != null) {
				((MaskedTextField)this.getBBPluginMaskedTextFieldContaDigitacao()).setText(strCodigo);
				this.limparCamposCliente();
				this.desabilitarCamposCliente();
				this.limparCamposMovimento();
				this.popularCamposCliente();
				this.desabilitarCamposMovimento(true);
				this.getBBPluginMaskedTextFieldData().requestFocus(); 
			}
		} catch (Throwable t)	{
			// Errors from the lookups or from the list dialog are shown by the router.
			this.getRoteador().exibirMensagemErro(t);
		}
	}

/**
 * Creates a client through the client dialog, then resets the form to name mode with the new
 * client selected. The new ClienteDBT is passed to the dialog so that its person code can be read
 * afterwards to select it.
 */
public void bBPluginButtonIncluir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	//cria um cliente novo, chama a tela de cadastro e reseta os campos para receber as novas informações
	try {
		ClienteDBT clienteDBT = new ClienteDBT();//Cria um novo clienteDBT
		ControleCliente.getControleCliente().abrirClienteCadastroComoDialog(clienteDBT);
		// The caches are emptied so the next Buscar includes the new client.
		getBuscarListaNome().removeAllElements();
		getBuscarListaIDDBT().removeAllElements();
		getBuscarListaAgConta().removeAllElements();
		desabilitarCamposDigitacaoPor();
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
		getBBPluginLabelDigitacaoPor().setText("Nome:");
		getBBPluginChoiceNome().setVisible(true);
		// Reloads the names so the new client is in the Choice before it is selected.
		popularChoiceNome();
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginLabelDigitacaoPor().setVisible(true);
		getBBPluginChoiceNome().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		getBBPluginButtonIncluir().setEnabled(true);
		getBBPluginButtonAlterar().setEnabled(true);
		desabilitarCamposMovimento(true);
		this.getCheckboxMudar().setEnabled(true);
		this.getBBPluginCheckBoxNome().setState(true);
		try {
			// Any throw while selecting the new client's code or reloading its fields just sends
			// focus to the name Choice.
			getBBPluginChoiceNome().select(clienteDBT.getPessoa().getCodigoPessoa());
			popularCamposCliente();
			desabilitarCamposMovimento(true);
			getBBPluginMaskedTextFieldData().requestFocus();
		} catch (Throwable e) {
			getBBPluginChoiceNome().requestFocus();
		}
		// Focus is requested on the name Choice again after the inner block, so the last request
		// targets it even when the client was found.
		getBBPluginChoiceNome().requestFocus();
	} catch (Throwable  e) {
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * Shows the occurrence text of the current receipt. The occurrence, help and exit buttons are
 * disabled while the message is displayed and enabled again after it returns.
 */
public void bBPluginButtonOcorrencia_ActionPerformed(java.awt.event.ActionEvent actionevent) { //exibe a descrição da ocorrência
	getBBPluginButtonOcorrencia().setEnabled(false);//desativa botoes
	getButtonAjuda().setEnabled(false);
	getButtonSair().setEnabled(false);
	StringBuffer buffer = new StringBuffer();
	buffer.append("Descrição da Ocorrência: ");
	buffer.append(getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().getTextoDescricao());
	// This message goes through ControleAplicacao's plugin router rather than this panel's
	// getRoteador.
	ControleAplicacao.getRoteadorPlugins().exibirMensagem(buffer.toString());//exibe a mensagem pelo roteador de plugins
	getBBPluginButtonOcorrencia().setEnabled(true);//reativa
	getButtonAjuda().setEnabled(true);//botoes
	getButtonSair().setEnabled(true);//botoes
}

/**
 * Switches to agency/account mode. It shows the agency and account entry fields, hides the
 * identifier field and the name Choice, and clears everything that depended on the previous mode.
 */
public void bBPluginCheckBoxAgencia_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//ativa um ou desativa outro
	try
	{
		getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(true);//exibe o campo onde tem q digitar a agencia
		getBBPluginLabelContaDigitacao().setVisible(true);
		getBBPluginMaskedTextFieldContaDigitacao().setVisible(true);
		getBBPluginMaskedTextFieldIDDBT().setVisible(false);
		getBBPluginChoiceNome().setVisible(false);
	
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		getBBPluginLabelDigitacaoPor().setText("Agência:");
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		// Incluir and Alterar act on the name Choice, so they are turned off outside name mode.
		getBBPluginButtonIncluir().setEnabled(false);
		getBBPluginButtonAlterar().setEnabled(false);
	
		desabilitarCamposMovimento(true);
	
		getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * Switches to identifier mode and shows only the identifier entry field; the clearing and button
 * states mirror the agency handler.
 */
public void bBPluginCheckBoxIdentificadorDBT_ItemStateChanged1(java.awt.event.ItemEvent itemEvent) {
		try
		{
			getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
			getBBPluginLabelContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldIDDBT().setVisible(true);
			getBBPluginChoiceNome().setVisible(false);
		
			limparCamposDigitacaoPor();
			limparCamposCliente();
			desabilitarCamposCliente();
			limparCamposMovimento();
		
			getBBPluginLabelDigitacaoPor().setText("ID. P/Débito:");
			getBBPluginLabelDigitacaoPor().setEnabled(true);
			getBBPluginButtonBuscar().setEnabled(true);
			getBBPluginButtonIncluir().setEnabled(false);
			getBBPluginButtonAlterar().setEnabled(false);
		
			desabilitarCamposMovimento(true);
		
			getBBPluginMaskedTextFieldIDDBT().requestFocus();
		}
		catch (Throwable e)
		{
			getRoteador().exibirMensagemErro(e);
		}
}


/**
 * Switches to name mode and turns on automatic client change, which only this mode offers.
 */
public void bBPluginCheckBoxNome_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//ativa um ou desativa outro quando for marcado o check
	try
	{
		getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
		getBBPluginLabelContaDigitacao().setVisible(false);
		getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
		getBBPluginMaskedTextFieldIDDBT().setVisible(false);
	
		limparCamposDigitacaoPor();
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		getBBPluginLabelDigitacaoPor().setText("Nome:");
		getBBPluginChoiceNome().setVisible(true);
	
		// The name list is loaded only when the Choice is empty, so returning to name mode keeps
		// the list already built.
		if (getBBPluginChoiceNome().getItemCount() < 1)
		{
			popularChoiceNome();
		}
	
		getBBPluginLabelDigitacaoPor().setEnabled(true);
		getBBPluginChoiceNome().setEnabled(true);
		getBBPluginButtonBuscar().setEnabled(true);
		getBBPluginButtonIncluir().setEnabled(true);
		getBBPluginButtonAlterar().setEnabled(true);
	
		desabilitarCamposMovimento(true);
		// limparCamposDigitacaoPor above unchecked and disabled this box, so it is checked and
		// enabled again here, which makes auto-advance the default in name mode.
		this.getCheckboxMudar().setState(true);
		this.getCheckboxMudar().setEnabled(true);
	
		getBBPluginChoiceNome().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * A change of agreement rebuilds the group list and the identifier mask for it, empties the
 * caches, and resets the form to name mode with a newly loaded name list.
 */
public void bBPluginChoiceAutoConvenio_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	getBBPluginChoiceAutoGrupo().removeAll();
	// The group Choice is rebuilt before popularChoiceNome runs because the name query reads the
	// group selection. In an AWT Choice the first item added becomes selected, so the group filter
	// falls back to the blank entry.
	popularChoiceGrupo();
	try {
		// A failure while loading the mask is shown, but the reset below still runs.
		popularMascaraIDDBT();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
	getBuscarListaNome().removeAllElements();
	getBuscarListaIDDBT().removeAllElements();
	getBuscarListaAgConta().removeAllElements();
	desabilitarCamposDigitacaoPor();
	limparCamposDigitacaoPor();
	limparCamposCliente();
	desabilitarCamposCliente();
	limparCamposMovimento();
	getBBPluginLabelDigitacaoPor().setText("Nome:");
	getBBPluginChoiceNome().setVisible(true);
	popularChoiceNome();
	getBBPluginLabelDigitacaoPor().setEnabled(true);
	getBBPluginLabelDigitacaoPor().setVisible(true);
	getBBPluginChoiceNome().setEnabled(true);
	getBBPluginButtonBuscar().setEnabled(true);
	getBBPluginButtonIncluir().setEnabled(true);
	getBBPluginButtonAlterar().setEnabled(true);
	desabilitarCamposMovimento(true);
	this.getCheckboxMudar().setEnabled(true);
	this.getBBPluginCheckBoxNome().setState(true);
	getBBPluginChoiceNome().requestFocus();
}

/**
 * A change of group keeps the agreement and mask. Like an agreement change, it empties the caches
 * and reloads the names filtered by the new group.
 */
public void bBPluginChoiceAutoGrupo_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	getBuscarListaNome().removeAllElements();
	getBuscarListaIDDBT().removeAllElements();
	getBuscarListaAgConta().removeAllElements();
	desabilitarCamposDigitacaoPor();
	limparCamposDigitacaoPor();
	limparCamposCliente();
	desabilitarCamposCliente();
	limparCamposMovimento();
	getBBPluginLabelDigitacaoPor().setText("Nome:");
	getBBPluginChoiceNome().setVisible(true);
	popularChoiceNome();
	getBBPluginLabelDigitacaoPor().setEnabled(true);
	getBBPluginLabelDigitacaoPor().setVisible(true);
	getBBPluginChoiceNome().setEnabled(true);
	getBBPluginButtonBuscar().setEnabled(true);
	getBBPluginButtonIncluir().setEnabled(true);
	getBBPluginButtonAlterar().setEnabled(true);
	desabilitarCamposMovimento(true);
	this.getCheckboxMudar().setEnabled(true);
	this.getBBPluginCheckBoxNome().setState(true);
	getBBPluginChoiceNome().requestFocus();

}

/**
 * Choosing another identifier in the client area refreshes the name and the agency/account shown
 * for it.
 */
public void bBPluginChoiceIdentificadorDebito_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {
	try {
		popularNome();
		popularAgenciaConta();
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}

}

/**
 * Picking a client rebuilds the identifier Choice, agency, account and name for that client.
 * Choosing blank entry 0 just leaves the fields cleared, because popularCamposCliente needs a
 * positive index.
 */
public void bBPluginChoiceNome_ItemStateChanged(java.awt.event.ItemEvent itemEvent) {//preenche os campos do cliente escolhido
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	
		getBBPluginMaskedTextFieldData().requestFocus();
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * Leaving the agency field reloads the client fields; popularCamposCliente acts only once both
 * agency and account hold non-zero values.
 */
public void bBPluginMaskedTextFieldAgenciaDigitacao_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}

}

/**
 * Leaving the account field runs the same reload as leaving the agency field.
 */
public void bBPluginMaskedTextFieldContaDigitacao_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

/**
 * The typed identifier is right-trimmed, passed through Util.substituirCaracteresEspeciais and
 * written back before the lookup, so the field and the query hold the same text.
 */
public void bBPluginMaskedTextFieldIDDBT_FocusLost(java.awt.event.FocusEvent focusEvent) {
	try
	{
		((MaskedTextField)getBBPluginMaskedTextFieldIDDBT()).setText (Util.substituirCaracteresEspeciais(ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros ().rTrim(((MaskedTextField)getBBPluginMaskedTextFieldIDDBT()).getText())));
	
		limparCamposCliente();
		desabilitarCamposCliente();
		limparCamposMovimento();
	
		popularCamposCliente();
	
		desabilitarCamposMovimento(true);
	}
	catch (Throwable e)
	{
		getRoteador().exibirMensagemErro(e);
	}
}

public void buttonAjuda_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
}

/**
 * Closes the panel through PanelBB's fechar without saving.
 */
public void buttonSair_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	fechar();
}

/**
 * The three bottom buttons are disabled while selecionarOperacao runs, so a second click cannot
 * start another save. They are enabled again afterwards on both the normal path and the error
 * path.
 */
public void buttonSalvar_ActionPerformed1(java.awt.event.ActionEvent actionEvent) {
	try {
		getButtonSalvar().setEnabled(false);
		getButtonAjuda().setEnabled(false);
		getButtonSair().setEnabled(false);
		this.selecionarOperacao();
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	} catch (Throwable e) {
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
		// Errors that escape selecionarOperacao are shown through Util rather than through the
		// router.
		Util.exibirMensagemErro(e);
}
}

/**
 * Each connEtoC wrapper calls one handler and passes any Throwable to handleException, so no error
 * leaves the AWT event callback.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		buttonSair_ActionPerformed1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC10(FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldIDDBT_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC11(ItemEvent arg1) {
	try {
		bBPluginChoiceAutoConvenio_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC12(ActionEvent arg1) {
	try {
		bBPluginButtonIncluir_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC13(ActionEvent arg1) {
	try {
		bBPluginButtonOcorrencia_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC14(FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldAgenciaDigitacao_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC15(ActionEvent arg1) {
	try {
		bBPluginButtonAlterar_ActionPerformed(arg1);
	} catch (Throwable e) {
			handleException(e);
	}
}

private void connEtoC17(ItemEvent arg1) {
	try {
		bBPluginChoiceIdentificadorDebito_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC2(ActionEvent arg1) {
	try {
		buttonSalvar_ActionPerformed1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC3(ItemEvent arg1) {
	try {
		bBPluginChoiceAutoGrupo_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC4(ItemEvent arg1) {
	try {
		bBPluginCheckBoxNome_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC5(ItemEvent arg1) {
	try {
		bBPluginCheckBoxIdentificadorDBT_ItemStateChanged1(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC6(ItemEvent arg1) {
	try {
		bBPluginChoiceNome_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC7(ActionEvent arg1) {
	try {
		bBPluginButtonBuscar_ActionPerformed(arg1);
	} catch (Throwable e) {
		handleException(e);
	}				
}

private void connEtoC8(ItemEvent arg1) {
	try {
		bBPluginCheckBoxAgencia_ItemStateChanged(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connEtoC9(java.awt.event.FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldContaDigitacao_FocusLost(arg1);
	} catch (Throwable e) {
		handleException(e);
	}
}

/**
 * Puts the name box into the shared CheckboxGroup. Together with the agency and identifier boxes
 * added by the next two methods, the three boxes act as radio buttons.
 */
private void connPtoP3SetTarget() {
	try {
		getBBPluginCheckBoxNome().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connPtoP4SetTarget() {
	try {
		getBBPluginCheckBoxAgencia().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
	}
}

private void connPtoP6SetTarget() {
	try {
		getBBPluginCheckBoxIdentificadorDBT().setCheckboxGroup(getCheckboxGroupDigitacao());
	} catch (Throwable e) {
		handleException(e);
}
}

    /**
     * Checks the form fields before saving a receipt.
     * 
     * @return boolean
     */
    private boolean criticarCampos() throws Throwable
    {

        // A separate receipt carries the queries, so the identifier and account checks do not
        // overwrite the shared recebimentoDBT.
        RecebimentoDBT recebimentoDBTCritica = new RecebimentoDBT();
        java.util.Vector vetorListaIDDBTCritica = new java.util.Vector();

        // After limparTodosCampos none of the three boxes is checked, so an inclusion can reach
        // this point before a mode is picked.
        if (!getBBPluginCheckBoxNome().getState() && !getBBPluginCheckBoxIdentificadorDBT().getState() && !getBBPluginCheckBoxAgencia().getState())
        {
            getRoteador().exibirMensagem("Selecione a Forma de Digitação!");
            getBBPluginCheckBoxNome().requestFocus();
            return false;
        }

        // An index below 1 covers both no selection and the blank entry 0.
        if (getBBPluginCheckBoxNome().getState() && getBBPluginChoiceNome().getSelectedIndex() < 1)
        {
            getRoteador().exibirMensagem("Selecione o Nome do cliente.");
            getBBPluginCheckBoxNome().requestFocus();
            return false;
        }

        if (getBBPluginCheckBoxIdentificadorDBT().getState())
        {
            if (getBBPluginMaskedTextFieldIDDBT().getText().trim().equals(""))
            {
                getRoteador().exibirMensagem("Informe a Identificação para Débito.");
                getBBPluginMaskedTextFieldIDDBT().requestFocus();
                return false;
            }

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
                            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
                            "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginMaskedTextFieldIDDBT().getText());

            // codigoPessoaRel is blanked before obterIDDBT. If the lookup finds nothing it stays
            // blank, and the check below reports the identifier as not registered.
            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel("");

            ControleMovimento.getControleMovimento().obterIDDBT(recebimentoDBTCritica.getIdentificadorDBT());

            if (recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().equals(""))
            {
                getRoteador().exibirMensagem("A identificação para Débito não está cadastrada!");
                getBBPluginMaskedTextFieldIDDBT().requestFocus();
                return false;
            }

        }

        if (getBBPluginCheckBoxAgencia().getState())
        {
            // An agency that is blank or five zeros is treated as missing.
            if (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("")
                            || getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000") == 0)
            {
                getRoteador().exibirMensagem("Informe a Agência para Débito.");
                getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
                return false;
            }

            // The agency text, padded to five characters, must pass DV.verificarMod11 before the
            // account is checked.
            if (!br.com.bb.plugins.utilitarios.DV.verificarMod11(getBBPluginMaskedTextFieldAgenciaDigitacao().getText()))
            {
                getRoteador().exibirMensagem("Agência com Dígito inválido!");
                getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
                return false;
            }

        }

        if (getBBPluginCheckBoxAgencia().getState())
        {
            // The account field pads to ten characters, so ten zeros counts as missing.
            if (getBBPluginMaskedTextFieldContaDigitacao().getText().trim().equals("") || getBBPluginMaskedTextFieldContaDigitacao().getText().compareTo("0000000000") == 0)
            {
                getRoteador().exibirMensagem("Informe a Conta para Débito.");
                getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
                return false;
            }

            // A lowercase check digit "x" is turned into "X" before validation
            if (getBBPluginMaskedTextFieldContaDigitacao().getText().substring(getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1,
                            getBBPluginMaskedTextFieldContaDigitacao().getText().length()).equals("x"))
            {
                getBBPluginMaskedTextFieldContaDigitacao().setText(getBBPluginMaskedTextFieldContaDigitacao().getText().substring(0,
                                getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1)
                        + "X");
            }

            // Validation runs after a lowercase check digit was turned into "X", so "x" and "X"
            // are accepted alike.
            if (!br.com.bb.plugins.utilitarios.DV.verificarMod11(getBBPluginMaskedTextFieldContaDigitacao().getText()))
            {
                getRoteador().exibirMensagem("Conta com Dígito inválido!");
                getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
                return false;
            }

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
                            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
                            "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

            // Agency and account are looked up under the same fixed bank code that Buscar uses.
            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(getBBPluginMaskedTextFieldContaDigitacao().getText());

            // A null result and an empty list both mean that no identifier is registered for that
            // agency and account.
            vetorListaIDDBTCritica = ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(recebimentoDBTCritica.getIdentificadorDBT());

            if (vetorListaIDDBTCritica == null)
            {
                getRoteador().exibirMensagem("A Conta para Débito não está cadastrada.");
                getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
                return false;
            }

            if (vetorListaIDDBTCritica.size() < 1)
            {
                getRoteador().exibirMensagem("A Conta para Débito não está cadastrada.");
                getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
                return false;
            }
        }

        // The identifier Choice is filled by popularCamposCliente. -1 means it is empty, as it is
        // right after limparCamposCliente.
        if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() < 0)
        {

            getRoteador().exibirMensagem("Selecione a Identificação para Débito.");
            return false;
        }

        // The remaining checks stop at the first failure, each with its own message.
        // criticarIDDBTAtivo also loads the selected identifier into recebimentoDBT, and
        // montarRecebimentoDBT relies on that later.
        if (!criticarIDDBTAtivo()) { return false; }

        if (!criticarData()) { return false; }

        if (!criticarValor()) { return false; }

        // Only an inclusion is checked for duplicates. The value field returns its digits without
        // separators as cents, so "150075" becomes 1500.75. montarRecebimentoDBT sets both values
        // again afterwards.
        if (indicadorOperacao == 'I')
        {
            recebimentoDBT.setValorRecebimento(Double.valueOf(getTextFieldValorDebito().getText()).doubleValue() / 100);
            recebimentoDBT.setDataRecebimento(Util.strdataToDate(getBBPluginMaskedTextFieldData().getText()));
            if (criticarDuplicidade(recebimentoDBT))
            {
                // A duplicate is kept when the user confirms; declining cancels the save.
                if (!getRoteador().exibirMensagemConfirmacao("Atenção!",
                                "Já existe um Recebimento cadastrado com as mesmas informações. Confirma a inclusão?")) { return false; }
            }
        }

        return true;

    }

    /**
     * Checks the date field; a non-business day is moved to the next business day.
     * 
     * @return boolean
     */
    private boolean criticarData() throws Throwable
    {

        // The date field returns only its digits, day, month and year in that order, so the text
        // is split at positions 0-2, 2-4 and 4 onward. Untyped positions hold blanks and trim to
        // empty.
        String data = getBBPluginMaskedTextFieldData().getText();
        String dia = data.substring(0, 2).trim();
        String mes = data.substring(2, 4).trim();
        String ano = data.substring(4).trim();

        if (dia.equals("") || mes.equals("") || ano.equals(""))
        {
            getRoteador().exibirMensagem("A Data Deve Ser Informada!");
            return false;
        }

        br.com.bb.data.Data dataRec = new br.com.bb.data.Data();
        dataRec.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));

        // dataMov carries the typed date into the comparison and the business-day check below.
        br.com.bb.data.Data dataMov = new br.com.bb.data.Data();
        dataMov.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));

        // The no-argument Data is compared as the current date, as the message says. Only a
        // negative result is rejected, so a past date fails and the same day passes.
        br.com.bb.data.Data dt = new br.com.bb.data.Data();
        if (dataMov.compararCom(dt) < 0)
        {
            getRoteador().exibirMensagem("A Data deve ser maior ou igual a data atual.");
            getBBPluginMaskedTextFieldData().requestFocus();
            return false;
        }

        // A non-business day is not rejected. The field is rewritten with the next business day
        // and the method still returns true, so criticarCampos and montarRecebimentoDBT, which
        // read the field afterwards, use the moved date.
        if (!dataMov.isDiaUtil())
        {
            // getFormatada is cut at positions 0-2, 3-5 and 6 onward. That drops the separators at
            // positions 2 and 5, so the text fits the digit-only field.
            getBBPluginMaskedTextFieldData().setText(
                            dataMov.getProximaDataUtil().getFormatada().substring(0, 2) + dataMov.getProximaDataUtil().getFormatada().substring(3, 5)
                                            + dataMov.getProximaDataUtil().getFormatada().substring(6));
            getRoteador().exibirMensagem("Recebimento para dia não útil. A data foi alterada para o próximo dia útil: " + dataMov.getProximaDataUtil().getFormatada());
        }

        return true;
    }

    /**
     * @return boolean
     */
    private boolean criticarDuplicidade(RecebimentoDBT recebimentoDBT) throws Throwable
    {

        // In alteration, the opened receipt's number is added to the query before the duplicate
        // lookup.
        if (getIndicadorOperacao() == 'A')
        {
            recebimentoDBT.setNumeroRecebimentoDBT(getNumeroRecebimentoDBT());
        }

        // The answer is whatever obterRecebimentoDuplicidade returns for the receipt's current
        // fields.
        if (ControleMovimento.getControleMovimento().obterRecebimentoDuplicidade(recebimentoDBT))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Loads the selected identifier into recebimentoDBT, shows its agency and account, and accepts
     * it only in situation "A" or "G". With no selection it fails with a message.
     */
    private boolean criticarIDDBTAtivo() throws Throwable
    {
        if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1)
        {
            // The key matches the one in popularAgenciaConta and popularNome: the agreement, the
            // convenente as identifier owner, the selected client, "DBT" plus the agreement code,
            // and the selected identifier number.
            this.getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
                            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());

            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
                            "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());

            ControleMovimento.getControleMovimento().obterIDDBT(this.getRecebimentoDBT().getIdentificadorDBT());

            getBBPluginMaskedTextFieldAgencia().setText(getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());

            getBBPluginMaskedTextFieldConta().setText(getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());

            // The empty branch is the accepted case. Every other situation code, an empty one
            // included, is rejected.
            if (getRecebimentoDBT().getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("A")
                            || getRecebimentoDBT().getIdentificadorDBT().getCodigoSituacaoIdentificador().equals("G"))
            {
            }
            else
            {
                getRoteador()
                                .exibirMensagem(
                                                "Apenas os Identificadores P/Débito com a Situações <Ativo> ou <Aguardando Confirmação> podem ser utilizados para gravação do movimento. Favor selecionar outro Identificador.");
                return false;
            }
            return true;
        }
        else
        {
            getRoteador().exibirMensagem("Selecione a identificação para débito");
            return false;
        }

    }

    private boolean criticarValor() throws Throwable
    {

        // Blank or negative values are rejected and zero passes. Text that is not a number makes
        // Double.valueOf throw NumberFormatException, which reaches the catch in
        // selecionarOperacao.
        if (getTextFieldValorDebito().getText().trim().equals("") || java.lang.Double.valueOf(getTextFieldValorDebito().getText()).doubleValue() < 0)
        {
            getRoteador().exibirMensagem("O valor deve ser maior ou igual a zero!");
            getTextFieldValorDebito().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Client fields are display-only. popularCamposCliente enables the identifier Choice again
     * when it holds more than one entry.
     */
    public void desabilitarCamposCliente()
    {

        getBBPluginLabelAgencia().setEnabled(false);
        getBBPluginMaskedTextFieldAgencia().setEnabled(false);

        getBBPluginLabelBanco().setEnabled(false);
        getBBPluginTextFieldBanco().setEnabled(false);

        getBBPluginLabelConta().setEnabled(false);
        getBBPluginMaskedTextFieldConta().setEnabled(false);

        getBBPluginLabelIdentificadorDBT().setEnabled(false);
        getBBPluginChoiceIdentificadorDebito().setEnabled(false);

    }

    /**
     * Disables the name label and Choice but hides the other entry fields, and turns off Buscar,
     * Incluir and Alterar. Each mode handler shows and enables again only what its mode needs.
     */
    public void desabilitarCamposDigitacaoPor()
    {

        getBBPluginLabelDigitacaoPor().setEnabled(false);
        getBBPluginChoiceNome().setEnabled(false);
        getBBPluginLabelContaDigitacao().setVisible(false);
        getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
        getBBPluginMaskedTextFieldIDDBT().setVisible(false);
        getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
        getBBPluginButtonBuscar().setEnabled(false);
        getBBPluginButtonIncluir().setEnabled(false);
        getBBPluginButtonAlterar().setEnabled(false);

    }

    /**
     * @param blnOpcao
     *                boolean
     */
    public void desabilitarCamposMovimento(boolean blnOpcao)
    {

        // The argument is the enabled state, whatever the method name suggests: true enables the
        // date and value fields and false disables them.
        getLabelDataDebito().setEnabled(blnOpcao);
        getBBPluginMaskedTextFieldData().setEnabled(blnOpcao);
        getLabelValorDebito().setEnabled(blnOpcao);
        getTextFieldValorDebito().setEnabled(blnOpcao);
    }

    /**
     * Makes the form read-only for detalhar and excluir. Those callers disable the three mode
     * boxes separately.
     */
    public void desabilitarTodosCampos()
    {

        getBBPluginLabelConvenio().setEnabled(false);
        getBBPluginChoiceAutoConvenio().setEnabled(false);

        getBBPluginLabelGrupo().setEnabled(false);
        getBBPluginChoiceAutoGrupo().setEnabled(false);

        desabilitarCamposDigitacaoPor();

        desabilitarCamposCliente();

        desabilitarCamposMovimento(false);

        getCheckboxFixar().setEnabled(false);
        getCheckboxMudar().setEnabled(false);
    }

    public void detalhar(Object objetoNegocio)
    {

        // Shows a receipt read-only. OK is disabled, and the fields are filled through the
        // non-inclusion paths, as in alterar.
        try
        {
            setRecebimentoDBT((RecebimentoDBT) objetoNegocio);

            setTitle("Detalhamento de Recebimentos");
            getButtonSalvar().setEnabled(false);
            // 'D' is set before the populate calls below so they take the non-inclusion paths; in
            // selecionarOperacao this mode only closes the panel.
            setIndicadorOperacao('D');

            setNumeroRecebimentoDBT(getRecebimentoDBT().getNumeroRecebimentoDBT());

            if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("O"))
                getBBPluginButtonOcorrencia().setEnabled(true);
            else
                getBBPluginButtonOcorrencia().setEnabled(false);

            mudarPosiçãoCamposMovimento();
            popularChoiceConvenio();
            popularMascaraIDDBT();

            getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
            getBBPluginLabelContaDigitacao().setVisible(false);
            getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
            getBBPluginMaskedTextFieldIDDBT().setVisible(false);
            getBBPluginCheckBoxNome().setState(true);
            getBBPluginLabelDigitacaoPor().setText("Nome:");
            getBBPluginChoiceNome().setVisible(true);
            popularChoiceNome();
            popularCamposCliente();
            popularCamposmovimento();

            desabilitarTodosCampos();

            getBBPluginCheckBoxNome().setEnabled(false);
            getBBPluginCheckBoxIdentificadorDBT().setEnabled(false);
            getBBPluginCheckBoxAgencia().setEnabled(false);
        }
        catch (Throwable e)
        {
            getRoteador().exibirMensagemErro(e);
        }
    }

    public void excluir(Object objetoNegocio)
    {

        // Shows the receipt read-only with OK relabelled "Confirmar". Pressing it runs the 'E'
        // branch of selecionarOperacao, which builds the receipt, deletes it and closes the panel.
        try
        {
            setIndicadorOperacao('E');

            setTitle("Exclusão de Recebimentos");

            ((java.awt.Button) getButtonSalvar()).setLabel("Confirmar");
            getButtonSalvar().setEnabled(true);

            setRecebimentoDBT((RecebimentoDBT) objetoNegocio);

            setNumeroRecebimentoDBT(getRecebimentoDBT().getNumeroRecebimentoDBT());
            mudarPosiçãoCamposMovimento();
            popularChoiceConvenio();
            popularMascaraIDDBT();

            getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
            getBBPluginLabelContaDigitacao().setVisible(false);
            getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
            getBBPluginMaskedTextFieldIDDBT().setVisible(false);
            getBBPluginCheckBoxNome().setState(true);
            getBBPluginLabelDigitacaoPor().setText("Nome:");
            getBBPluginChoiceNome().setVisible(true);
            popularChoiceNome();
            popularCamposCliente();
            popularCamposmovimento();
            // desabilitarTodosCampos also disables the date and value, so nothing can be edited
            // before confirming.
            desabilitarTodosCampos();

            getBBPluginCheckBoxNome().setEnabled(false);
            getBBPluginCheckBoxIdentificadorDBT().setEnabled(false);
            getBBPluginCheckBoxAgencia().setEnabled(false);
        }
        catch (Throwable e)
        {
            getRoteador().exibirMensagemErro(e);
        }
    }

    public void excluirMovimento()
    {
        try
        {
            // The exception is caught and shown here, so selecionarOperacao carries on and closes
            // the panel after a failed delete as well.
            ControleMovimento.getControleMovimento().excluirRecebimento(this.getRecebimentoDBT());
        }
        catch (Throwable t)
        {
            Util.exibirMensagemErro(t);
        }
    }

    /**
     * Like every component getter here, it builds the component on the first call and returns the
     * cached one afterwards. A failure during setup is shown, and the field is returned as it
     * stands.
     */
    private BBPluginButton getBBPluginButtonAlterar() {

        if (ivjBBPluginButtonAlterar == null) {
            try {
                ivjBBPluginButtonAlterar = new BBPluginButton();
                ivjBBPluginButtonAlterar.setName("BBPluginButtonAlterar");
                ivjBBPluginButtonAlterar.setLocation(497, 45);
                ivjBBPluginButtonAlterar.setEnabled(true);
                ivjBBPluginButtonAlterar.setLabel("Alterar");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonAlterar;
    }

    private BBPluginButton getBBPluginButtonBuscar() {

        if (ivjBBPluginButtonBuscar == null) {
            try {
                ivjBBPluginButtonBuscar = new BBPluginButton();
                ivjBBPluginButtonBuscar.setName("BBPluginButtonBuscar");
                ivjBBPluginButtonBuscar.setLocation(384, 45);
                ivjBBPluginButtonBuscar.setEnabled(true);
                ivjBBPluginButtonBuscar.setLabel("Buscar");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonBuscar;
    }

    private BBPluginButton getBBPluginButtonIncluir() {

        if (ivjBBPluginButtonIncluir == null) {
            try {
                ivjBBPluginButtonIncluir = new BBPluginButton();
                ivjBBPluginButtonIncluir.setName("BBPluginButtonIncluir");
                ivjBBPluginButtonIncluir.setLocation(441, 45);
                ivjBBPluginButtonIncluir.setEnabled(true);
                ivjBBPluginButtonIncluir.setLabel("Incluir");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonIncluir;
    }

    /**
     * Starts disabled; alterar and detalhar enable it only for situation "O".
     */
    private BBPluginButton getBBPluginButtonOcorrencia() {

        if (ivjBBPluginButtonOcorrencia == null) {
            try {
                ivjBBPluginButtonOcorrencia = new BBPluginButton();
                ivjBBPluginButtonOcorrencia.setName("BBPluginButtonOcorrencia");
                ivjBBPluginButtonOcorrencia.setEnabled(false);
                ivjBBPluginButtonOcorrencia.setLabel("Detalhar Ocorrência");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginButtonOcorrencia;
    }

    private BBPluginCheckBox getBBPluginCheckBoxAgencia() {

        if (ivjBBPluginCheckBoxAgencia == null) {
            try {
                ivjBBPluginCheckBoxAgencia = new BBPluginCheckBox();
                ivjBBPluginCheckBoxAgencia.setName("BBPluginCheckBoxAgencia");
                ivjBBPluginCheckBoxAgencia.setToolTipText("Selecione esta opção se desejar uma digitação por Agência");
                ivjBBPluginCheckBoxAgencia.setBounds(277, 21, 102, 23);
                ivjBBPluginCheckBoxAgencia.setLabel("Agência/Conta");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxAgencia;
    }

    private BBPluginCheckBox getBBPluginCheckBoxIdentificadorDBT() {

        if (ivjBBPluginCheckBoxIdentificadorDBT == null) {
            try {
                ivjBBPluginCheckBoxIdentificadorDBT = new BBPluginCheckBox();
                ivjBBPluginCheckBoxIdentificadorDBT.setName("BBPluginCheckBoxIdentificadorDBT");
                ivjBBPluginCheckBoxIdentificadorDBT.setToolTipText("Selecione esta opção se desejar uma digitação por Identificador P/débito");
                ivjBBPluginCheckBoxIdentificadorDBT.setBounds(111, 21, 147, 23);
                ivjBBPluginCheckBoxIdentificadorDBT.setLabel("Identificação P/Débito");
                ivjBBPluginCheckBoxIdentificadorDBT.setState(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxIdentificadorDBT;
    }

    private BBPluginCheckBox getBBPluginCheckBoxNome() {

        if (ivjBBPluginCheckBoxNome == null) {
            try {
                ivjBBPluginCheckBoxNome = new BBPluginCheckBox();
                ivjBBPluginCheckBoxNome.setName("BBPluginCheckBoxNome");
                ivjBBPluginCheckBoxNome.setToolTipText("Selecione esta opção se desejar uma digitação por Nome");
                ivjBBPluginCheckBoxNome.setBounds(18, 21, 57, 23);
                ivjBBPluginCheckBoxNome.setLabel("Nome");
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginCheckBoxNome;
    }

    /**
     * Agreement Choice, filled by popularChoiceConvenio. Its selected code drives the mask, group,
     * name and identifier queries.
     */
    private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {

        if (ivjBBPluginChoiceAutoConvenio == null) {
            try {
                ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
                ivjBBPluginChoiceAutoConvenio.setName("BBPluginChoiceAutoConvenio");
                ivjBBPluginChoiceAutoConvenio.setToolTipText("Informe o Convênio para digitação do movimento");
                ivjBBPluginChoiceAutoConvenio.setBounds(94, 5, 452, 23);
                ivjBBPluginChoiceAutoConvenio.setForeground(java.awt.Color.black);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceAutoConvenio;
    }

    /**
     * Group Choice, built by popularChoiceGrupo: a blank entry at 0, "NULO" for clients without a
     * group at 1, then the agreement's groups.
     */
    private BBPluginChoiceAuto getBBPluginChoiceAutoGrupo() {

        if (ivjBBPluginChoiceAutoGrupo == null) {
            try {
                ivjBBPluginChoiceAutoGrupo = new BBPluginChoiceAuto();
                ivjBBPluginChoiceAutoGrupo.setName("BBPluginChoiceAutoGrupo");
                ivjBBPluginChoiceAutoGrupo.setToolTipText("Selecione o grupo de clientes");
                ivjBBPluginChoiceAutoGrupo.setBounds(94, 33, 452, 18);
                ivjBBPluginChoiceAutoGrupo.setForeground(java.awt.Color.black);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceAutoGrupo;
    }

    /**
     * Filled by popularChoiceIDDBT, with each identifier number as the code and its masked form as
     * the text.
     */
    private BBPluginChoiceAuto getBBPluginChoiceIdentificadorDebito() {

        if (ivjBBPluginChoiceIdentificadorDebito == null) {
            try {
                ivjBBPluginChoiceIdentificadorDebito = new BBPluginChoiceAuto();
                ivjBBPluginChoiceIdentificadorDebito.setName("BBPluginChoiceIdentificadorDebito");
                ivjBBPluginChoiceIdentificadorDebito.setToolTipText("Identificador para débito do movimento");
                ivjBBPluginChoiceIdentificadorDebito.setBounds(91, 20, 218, 23);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceIdentificadorDebito;
    }

    /**
     * Client list: popularChoiceNome puts a blank entry at index 0, followed by one entry per
     * client keyed by person code.
     */
    private BBPluginChoiceAuto getBBPluginChoiceNome() {

        if (ivjBBPluginChoiceNome == null) {
            try {
                ivjBBPluginChoiceNome = new BBPluginChoiceAuto();
                ivjBBPluginChoiceNome.setName("BBPluginChoiceNome");
                ivjBBPluginChoiceNome.setToolTipText("Selecione o cliente");
                ivjBBPluginChoiceNome.setBounds(91, 45, 291, 23);
                ivjBBPluginChoiceNome.setForeground(java.awt.Color.black);
                ivjBBPluginChoiceNome.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginChoiceNome;
    }

    private BBPluginLabel getBBPluginLabelAgencia() {

        if (ivjBBPluginLabelAgencia == null) {
            try {
                ivjBBPluginLabelAgencia = new BBPluginLabel();
                ivjBBPluginLabelAgencia.setName("BBPluginLabelAgencia");
                ivjBBPluginLabelAgencia.setText("Agência:");
                ivjBBPluginLabelAgencia.setBounds(178, 48, 50, 20);
                ivjBBPluginLabelAgencia.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelAgencia;
    }

    private BBPluginLabel getBBPluginLabelAgenciaDebito() {

        if (ivjBBPluginLabelAgenciaDebito == null) {
            try {
                ivjBBPluginLabelAgenciaDebito = new BBPluginLabel();
                ivjBBPluginLabelAgenciaDebito.setName("BBPluginLabelAgenciaDebito");
                ivjBBPluginLabelAgenciaDebito.setText("Ag. Débito:");
                ivjBBPluginLabelAgenciaDebito.setBounds(17, 48, 71, 20);
                ivjBBPluginLabelAgenciaDebito.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelAgenciaDebito;
    }

    private BBPluginLabel getBBPluginLabelBanco() {

        if (ivjBBPluginLabelBanco == null) {
            try {
                ivjBBPluginLabelBanco = new BBPluginLabel();
                ivjBBPluginLabelBanco.setName("BBPluginLabelBanco");
                ivjBBPluginLabelBanco.setText("Banco:");
                ivjBBPluginLabelBanco.setBounds(16, 49, 71, 20);
                ivjBBPluginLabelBanco.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelBanco;
    }

    private BBPluginLabel getBBPluginLabelConta() {

        if (ivjBBPluginLabelConta == null) {
            try {
                ivjBBPluginLabelConta = new BBPluginLabel();
                ivjBBPluginLabelConta.setName("BBPluginLabelConta");
                ivjBBPluginLabelConta.setText("Conta:");
                ivjBBPluginLabelConta.setBounds(313, 49, 40, 20);
                ivjBBPluginLabelConta.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelConta;
    }

    private BBPluginLabel getBBPluginLabelContaDebito() {

        if (ivjBBPluginLabelContaDebito == null) {
            try {
                ivjBBPluginLabelContaDebito = new BBPluginLabel();
                ivjBBPluginLabelContaDebito.setName("BBPluginLabelContaDebito");
                ivjBBPluginLabelContaDebito.setText("Conta Débito:");
                ivjBBPluginLabelContaDebito.setBounds(173, 48, 77, 20);
                ivjBBPluginLabelContaDebito.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelContaDebito;
    }

    private BBPluginLabel getBBPluginLabelContaDigitacao() {

        if (ivjBBPluginLabelContaDigitacao == null) {
            try {
                ivjBBPluginLabelContaDigitacao = new BBPluginLabel();
                ivjBBPluginLabelContaDigitacao.setName("BBPluginLabelContaDigitacao");
                ivjBBPluginLabelContaDigitacao.setText("Conta:");
                ivjBBPluginLabelContaDigitacao.setBounds(179, 46, 40, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelContaDigitacao;
    }

    private BBPluginLabel getBBPluginLabelConvenio() {

        if (ivjBBPluginLabelConvenio == null) {
            try {
                ivjBBPluginLabelConvenio = new BBPluginLabel();
                ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
                ivjBBPluginLabelConvenio.setText("Convênio:");
                ivjBBPluginLabelConvenio.setBounds(23, 5, 55, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelConvenio;
    }

    /**
     * "(Forma)" is the placeholder that limparCamposDigitacaoPor restores; the mode handlers
     * replace it with the name of the active mode.
     */
    private BBPluginLabel getBBPluginLabelDigitacaoPor() {

        if (ivjBBPluginLabelDigitacaoPor == null) {
            try {
                ivjBBPluginLabelDigitacaoPor = new BBPluginLabel();
                ivjBBPluginLabelDigitacaoPor.setName("BBPluginLabelDigitacaoPor");
                ivjBBPluginLabelDigitacaoPor.setAlignment(0);
                ivjBBPluginLabelDigitacaoPor.setText("(Forma)");
                ivjBBPluginLabelDigitacaoPor.setBounds(17, 45, 72, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelDigitacaoPor;
    }

    private BBPluginLabel getBBPluginLabelGrupo() {

        if (ivjBBPluginLabelGrupo == null) {
            try {
                ivjBBPluginLabelGrupo = new BBPluginLabel();
                ivjBBPluginLabelGrupo.setName("BBPluginLabelGrupo");
                ivjBBPluginLabelGrupo.setText("Grupo:");
                ivjBBPluginLabelGrupo.setBounds(23, 33, 53, 18);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelGrupo;
    }

    private BBPluginLabel getBBPluginLabelIdentificadorDBT() {

        if (ivjBBPluginLabelIdentificadorDBT == null) {
            try {
                ivjBBPluginLabelIdentificadorDBT = new BBPluginLabel();
                ivjBBPluginLabelIdentificadorDBT.setName("BBPluginLabelIdentificadorDBT");
                ivjBBPluginLabelIdentificadorDBT.setText("ID. P/Débito:");
                ivjBBPluginLabelIdentificadorDBT.setBounds(16, 20, 71, 20);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelIdentificadorDBT;
    }

    private BBPluginLabel getBBPluginLabelNome() {

        if (ivjBBPluginLabelNome == null) {
            try {
                ivjBBPluginLabelNome = new BBPluginLabel();
                ivjBBPluginLabelNome.setName("BBPluginLabelNome");
                ivjBBPluginLabelNome.setText("Nome:");
                ivjBBPluginLabelNome.setBounds(313, 20, 36, 20);
                ivjBBPluginLabelNome.setEnabled(false);
            } catch (Throwable e) {
                handleException(e);
            }
        }

        return ivjBBPluginLabelNome;
    }

	/**
	 * Display field for the identifier's agency, filled by popularAgenciaConta and
	 * criticarIDDBTAtivo: four digits and a check character, padded with "0" to five.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgencia() {
		if (ivjBBPluginMaskedTextFieldAgencia == null) {
			try {
				ivjBBPluginMaskedTextFieldAgencia = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgencia.setName("BBPluginMaskedTextFieldAgencia");
				ivjBBPluginMaskedTextFieldAgencia.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgencia.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgencia.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgencia.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgencia.setBounds(231, 48, 78, 23);
				ivjBBPluginMaskedTextFieldAgencia.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgencia.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgencia.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgencia.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgencia.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgencia.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgencia.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgencia.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldAgencia.setBackground(BBCor.getCorFundo());
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgencia;
	}

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgenciaDebito() {
		if (ivjBBPluginMaskedTextFieldAgenciaDebito == null) {
			try {
				ivjBBPluginMaskedTextFieldAgenciaDebito = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgenciaDebito.setName("BBPluginMaskedTextFieldAgenciaDebito");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setBounds(92, 48, 75, 23);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgenciaDebito.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgenciaDebito.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgenciaDebito.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgenciaDebito;
	}

	/**
	 * Agency entry field for agency/account mode. The code compares its text with five zeros, so
	 * the text is handled as five characters without the hyphen.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldAgenciaDigitacao() {
		if (ivjBBPluginMaskedTextFieldAgenciaDigitacao == null) {
			try {
				ivjBBPluginMaskedTextFieldAgenciaDigitacao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setName("BBPluginMaskedTextFieldAgenciaDigitacao");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setToolTipText("Informe a ag\u00eancia do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setMask("####-@");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setBounds(91, 45, 78, 23);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setTamanhoMaximo(5);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldAgenciaDigitacao.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldAgenciaDigitacao;
	}

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldConta() {
		if (ivjBBPluginMaskedTextFieldConta == null) {
			try {
				ivjBBPluginMaskedTextFieldConta = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldConta.setName("BBPluginMaskedTextFieldConta");
				ivjBBPluginMaskedTextFieldConta.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldConta.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldConta.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldConta.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldConta.setBounds(355, 49, 188, 23);
				ivjBBPluginMaskedTextFieldConta.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldConta.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldConta.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldConta.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldConta.setTamanhoMaximo(11);
				ivjBBPluginMaskedTextFieldConta.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldConta.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldConta.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldConta.setBackground(BBCor.getCorFundo());
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldConta;
	}

	private BBPluginMaskedTextField getBBPluginMaskedTextFieldContaDebito() {
		if (ivjBBPluginMaskedTextFieldContaDebito == null) {
			try {
				ivjBBPluginMaskedTextFieldContaDebito = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldContaDebito.setName("BBPluginMaskedTextFieldContaDebito");
				ivjBBPluginMaskedTextFieldContaDebito.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldContaDebito.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldContaDebito.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldContaDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldContaDebito.setBounds(253, 48, 112, 23);
				ivjBBPluginMaskedTextFieldContaDebito.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldContaDebito.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldContaDebito.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldContaDebito.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldContaDebito.setTamanhoMaximo(11);
				ivjBBPluginMaskedTextFieldContaDebito.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldContaDebito.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldContaDebito.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldContaDebito;
	}

	/**
	 * Account entry field with a maximum of 10 characters, matching the ten-zero test for an empty
	 * account; the display account field allows 11.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldContaDigitacao() {
		if (ivjBBPluginMaskedTextFieldContaDigitacao == null) {
			try {
				ivjBBPluginMaskedTextFieldContaDigitacao = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldContaDigitacao.setName("BBPluginMaskedTextFieldContaDigitacao");
				ivjBBPluginMaskedTextFieldContaDigitacao.setToolTipText("Informe a conta do BB com um d\u00edgito verificador");
				ivjBBPluginMaskedTextFieldContaDigitacao.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldContaDigitacao.setMask("###.###.###-@");
				ivjBBPluginMaskedTextFieldContaDigitacao.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjBBPluginMaskedTextFieldContaDigitacao.setBounds(223, 46, 156, 23);
				ivjBBPluginMaskedTextFieldContaDigitacao.setBlankChar(' ');
				ivjBBPluginMaskedTextFieldContaDigitacao.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldContaDigitacao.setFormaPreenchimento(1);
				ivjBBPluginMaskedTextFieldContaDigitacao.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldContaDigitacao.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldContaDigitacao.setMoveCursor(false);
				ivjBBPluginMaskedTextFieldContaDigitacao.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldContaDigitacao.setTransferirFocoPorEnter(true);
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldContaDigitacao;
	}

	/**
	 * Receipt date entry. criticarData reads it as eight digits without slashes, and
	 * popularCamposmovimento writes it back in that same form.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldData() {
		if (ivjBBPluginMaskedTextFieldData == null) {
			try {
				ivjBBPluginMaskedTextFieldData = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldData.setName("BBPluginMaskedTextFieldData");
				ivjBBPluginMaskedTextFieldData.setToolTipText("Informe a Data do Recebimento");
				ivjBBPluginMaskedTextFieldData.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldData.setTamanhoMaximo(10);

				ivjBBPluginMaskedTextFieldData.setMask("##/##/####");
				ivjBBPluginMaskedTextFieldData.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldData.setTransferirFocoPorEnter(true);

				ivjBBPluginMaskedTextFieldData.setBounds(92, 22, 75, 21);
				ivjBBPluginMaskedTextFieldData.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldData;
	}

	/**
	 * Identifier entry field. popularMascaraIDDBT replaces the 50-position mask set here with the
	 * agreement's own mask and length.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldIDDBT() {
		if (ivjBBPluginMaskedTextFieldIDDBT == null) {
			try {
				ivjBBPluginMaskedTextFieldIDDBT = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldIDDBT.setName("BBPluginMaskedTextFieldIDDBT");
				ivjBBPluginMaskedTextFieldIDDBT.setToolTipText("Informe o identificador junto ao Banco para d\u00e9bito em conta");
				ivjBBPluginMaskedTextFieldIDDBT.setForeground(java.awt.Color.black);
				ivjBBPluginMaskedTextFieldIDDBT.setFormaPreenchimento(0);
				ivjBBPluginMaskedTextFieldIDDBT.setCaracterPreenchimento("0");
				ivjBBPluginMaskedTextFieldIDDBT.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldIDDBT.setMask("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
				ivjBBPluginMaskedTextFieldIDDBT.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldIDDBT.setInputDirection(com.ibm.webrunner.widget.InputDirection.RIGHT);
				ivjBBPluginMaskedTextFieldIDDBT.setTransferirFocoPorEnter(true);

				ivjBBPluginMaskedTextFieldIDDBT.setBounds(91, 45, 288, 23);
				ivjBBPluginMaskedTextFieldIDDBT.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldIDDBT;
	}

	/**
	 * Display-only remittance date. mudarPosiçãoCamposMovimento hides it for situation "G" and for
	 * inclusion.
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldRemessa() {
		if (ivjBBPluginMaskedTextFieldRemessa == null) {
			try {
				ivjBBPluginMaskedTextFieldRemessa = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldRemessa.setName("BBPluginMaskedTextFieldRemessa");
				ivjBBPluginMaskedTextFieldRemessa.setToolTipText("Data do D\u00e9bito Efetuado");
				ivjBBPluginMaskedTextFieldRemessa.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldRemessa.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldRemessa.setMask("##/##/####");
				ivjBBPluginMaskedTextFieldRemessa.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldRemessa.setTransferirFocoPorEnter(true);
				ivjBBPluginMaskedTextFieldRemessa.setBounds(434, 48, 74, 21);
				ivjBBPluginMaskedTextFieldRemessa.setBlankChar(' ');
				
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldRemessa;
	}

	/**
	 * The bank display field holds "001", and limparCamposCliente restores that text.
	 */
	private BBPluginTextField getBBPluginTextFieldBanco() {
		if (ivjBBPluginTextFieldBanco == null) {
			try {
				ivjBBPluginTextFieldBanco = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldBanco.setName("BBPluginTextFieldBanco");
				ivjBBPluginTextFieldBanco.setText("001");
				
				ivjBBPluginTextFieldBanco.setBackground(java.awt.Color.white);
				ivjBBPluginTextFieldBanco.setForeground(java.awt.Color.black);
				ivjBBPluginTextFieldBanco.setTamanhoMaximo(3);
				ivjBBPluginTextFieldBanco.setBounds(91, 49, 74, 23);
				ivjBBPluginTextFieldBanco.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldBanco.setEnabled(false);
				ivjBBPluginTextFieldBanco.setBackground(BBCor.getCorFundo());	
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldBanco;
	}

	private BBPluginTextField getBBPluginTextFieldNome() {
		if (ivjBBPluginTextFieldNome == null) {
			try {
				ivjBBPluginTextFieldNome = new br.com.bb.plugins.beans.BBPluginTextField();
				ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
				ivjBBPluginTextFieldNome.setToolTipText("Informe o nome do cliente");

				ivjBBPluginTextFieldNome.setBounds(355, 20, 188, 23);
				ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
				ivjBBPluginTextFieldNome.setForeground(java.awt.Color.black);
				ivjBBPluginTextFieldNome.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNome;
	}

	/**
	 * Devolve o valor da propriedade 'BorderPanelCliente'. Objeto com o
	 * objetivo de guardar os campos do cliente.
	 */
	private BorderPanel getBorderPanelCliente() {
		// With a null layout every child keeps its absolute bounds. This panel sits at y 152,
		// between the typing-mode panel at 63 and the receipt panel at 245.
		if (ivjBorderPanelCliente == null) {
			try {
				ivjBorderPanelCliente = new BorderPanel();
				((Component) ivjBorderPanelCliente).setName("BorderPanelCliente");
				((Container) ivjBorderPanelCliente).setLayout(null);
				ivjBorderPanelCliente.setText("Cliente");
				ivjBorderPanelCliente.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelCliente).setBounds(4, 152, 559, 87);
				ivjBorderPanelCliente.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelCliente()).add(
						getBBPluginLabelIdentificadorDBT(), ((Component) getBBPluginLabelIdentificadorDBT()).getName());
				((Container) getBorderPanelCliente())
						.add(getBBPluginLabelBanco(), ((Component) getBBPluginLabelBanco()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginChoiceIdentificadorDebito(),
						((Component) getBBPluginChoiceIdentificadorDebito()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginTextFieldNome(),
						((Component) getBBPluginTextFieldNome()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginTextFieldBanco(),
						((Component) getBBPluginTextFieldBanco()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelAgencia(),
						((Component) getBBPluginLabelAgencia()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginMaskedTextFieldAgencia(),
						((Component) getBBPluginMaskedTextFieldAgencia()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelConta(),
						((Component) getBBPluginLabelConta()).getName());
				((Container) getBorderPanelCliente()).add(
						getBBPluginMaskedTextFieldConta(),
						((Component) getBBPluginMaskedTextFieldConta()).getName());
				((Container) getBorderPanelCliente()).add(getBBPluginLabelNome(),
						((Component) getBBPluginLabelNome()).getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelCliente;
	}

	/**
	 * Devolve o valor da propriedade 'BorderPanelDigitacao'. Objeto com o
	 * objetivo de guardar os campos da forma de digitação.
	 */
	private BorderPanel getBorderPanelDigitacao() {
		// Holds the three mode boxes, the entry fields that take turns at the same spot (name
		// Choice, identifier field and agency field all at x 91, y 45), and the Buscar, Incluir
		// and Alterar buttons.
		if (ivjBorderPanelDigitacao == null) {
			try {
				ivjBorderPanelDigitacao = new BorderPanel();
				((Component) ivjBorderPanelDigitacao).setName("BorderPanelDigitacao");
				((Container) ivjBorderPanelDigitacao).setLayout(null);
				ivjBorderPanelDigitacao.setText("Forma de Digitação");
				ivjBorderPanelDigitacao.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelDigitacao).setBounds(4, 63, 559, 83);
				ivjBorderPanelDigitacao.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelDigitacao()).add(getBBPluginCheckBoxNome(),
						((Component) getBBPluginCheckBoxNome()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginCheckBoxIdentificadorDBT(),
						((Component) getBBPluginCheckBoxIdentificadorDBT()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginCheckBoxAgencia(),
						((Component) getBBPluginCheckBoxAgencia()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginChoiceNome(),
						((Component) getBBPluginChoiceNome()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldIDDBT(),
						((Component) getBBPluginMaskedTextFieldIDDBT()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldAgenciaDigitacao(),
						((Component) getBBPluginMaskedTextFieldAgenciaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginMaskedTextFieldContaDigitacao(),
						((Component) getBBPluginMaskedTextFieldContaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonBuscar(),
						((Component) getBBPluginButtonBuscar()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginLabelDigitacaoPor(),
						((Component) getBBPluginLabelDigitacaoPor()).getName());
				((Container) getBorderPanelDigitacao()).add(
						getBBPluginLabelContaDigitacao(),
						((Component) getBBPluginLabelContaDigitacao()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonIncluir(),
						((Component) getBBPluginButtonIncluir()).getName());
				((Container) getBorderPanelDigitacao()).add(getBBPluginButtonAlterar(),
						((Component) getBBPluginButtonAlterar()).getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelDigitacao;
	}

	/**
	 * Devolve o valor da propriedade 'BorderPanelMovimento'. Objeto com o
	 * objetivo de guardar os campos do recebimento.
	 */
	private BorderPanel getBorderPanelMovimento() {
		// Holds the date, value and situation, plus the debit and remittance fields whose
		// positions and visibility mudarPosiçãoCamposMovimento sets by situation.
		if (ivjBorderPanelMovimento == null) {
			try {
				ivjBorderPanelMovimento = new BorderPanel();
				((Component) ivjBorderPanelMovimento).setName("BorderPanelMovimento");
				((Container) ivjBorderPanelMovimento).setLayout(null);
				ivjBorderPanelMovimento.setText("Recebimento");
				ivjBorderPanelMovimento.setColor(new Color(0, 64, 127));
				((Component) ivjBorderPanelMovimento).setBounds(4, 245, 559, 87);
				ivjBorderPanelMovimento.setTextFont(new Font("sansserif", 1, 14));
				((Container) getBorderPanelMovimento()).add(getLabelDataDebito(),
						((Component) getLabelDataDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelValorDebito(),
						((Component) getLabelValorDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getBBPluginMaskedTextFieldData(),
						((Component) getBBPluginMaskedTextFieldData()).getName());
				((Container) getBorderPanelMovimento()).add(getTextFieldValorDebito(),
						((Component) getTextFieldValorDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelSituacao(),
						((Component) getLabelSituacao()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginLabelAgenciaDebito(),
						((Component) getBBPluginLabelAgenciaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldAgenciaDebito(),
						((Component) getBBPluginMaskedTextFieldAgenciaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginLabelContaDebito(),
						((Component) getBBPluginLabelContaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldContaDebito(),
						((Component) getBBPluginMaskedTextFieldContaDebito()).getName());
				((Container) getBorderPanelMovimento()).add(getLabelRemessa(),
						((Component) getLabelRemessa()).getName());
				((Container) getBorderPanelMovimento()).add(
						getBBPluginMaskedTextFieldRemessa(),
						((Component) getBBPluginMaskedTextFieldRemessa()).getName());
				((Container) getBorderPanelMovimento()).add(
						getLabelSituacaoRecebimento(),
						((Component) getLabelSituacaoRecebimento()).getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelMovimento;
	}

	public Vector getBuscarListaAgConta() {
		return buscarListaAgConta;
	}

	public Vector getBuscarListaIDDBT() {
		return buscarListaIDDBT;
	}

	public Vector getBuscarListaNome() {
		return buscarListaNome;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonAjuda'. Objeto com o objetivo de
	 * exibir a ajuda da inclusão.
	 */
	private BBPluginButtonAjuda getButtonAjuda() {
		if (ivjButtonAjuda == null) {
			try {
				ivjButtonAjuda = new BBPluginButtonAjuda();
				((Component) ivjButtonAjuda).setName("ButtonAjuda");
				// Help content is named by this HTML file; this button is not registered in
				// initConnections.
				ivjButtonAjuda.setArquivoHTML("inclusaorecebimentosclientes.htm");
				((Component) ivjButtonAjuda).setEnabled(true);
				((Button) ivjButtonAjuda).setLabel("Ajuda");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAjuda;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonSair'. Objeto com o objetivo de
	 * sair da inclusão.
	 */
	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new BBPluginButton();
				((Component) ivjButtonSair).setName("ButtonSair");
				((Button) ivjButtonSair).setLabel("Sair");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSair;
	}

	/**
	 * Devolve o valor da propriedade 'ButtonSalvar'. Objeto com o objetivo de
	 * confirmar a inclusão.
	 */
	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				// Labelled "OK"; excluir changes the label to "Confirmar".
				ivjButtonSalvar = new BBPluginButton();
				((Component) ivjButtonSalvar).setName("ButtonSalvar");
				((Button) ivjButtonSalvar).setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSalvar;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxFixar'. Objeto com o objetivo de
	 * fixar a data e o valor do débito.
	 */
	private Checkbox getCheckboxFixar() {
		if (ivjCheckboxFixar == null) {
			try {
				ivjCheckboxFixar = new Checkbox();
				ivjCheckboxFixar.setName("CheckboxFixar");
				ivjCheckboxFixar.setBounds(11, 339, 121, 23);
				ivjCheckboxFixar.setForeground(new Color(0, 64, 127));
				ivjCheckboxFixar.setLabel("Fixar Data e Valor");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxFixar;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxGroupDigitacao'.
	 */
	private CheckboxGroup getCheckboxGroupDigitacao() {
		if (ivjCheckboxGroupDigitacao == null) {
			try {
				ivjCheckboxGroupDigitacao = new CheckboxGroup();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupDigitacao;
	}

	/**
	 * Devolve o valor da propriedade 'CheckboxMudar'. Objeto com o objetivo de
	 * mudar o cliente automaticamente após a inclusão.
	 */
	private Checkbox getCheckboxMudar() {
		if (ivjCheckboxMudar == null) {
			try {
				ivjCheckboxMudar = new Checkbox();
				ivjCheckboxMudar.setName("CheckboxMudar");
				ivjCheckboxMudar.setBounds(151, 339, 378, 23);
				ivjCheckboxMudar.setForeground(new Color(0, 64, 127));
				ivjCheckboxMudar
						.setLabel("Mudar Cliente/Identificação Automaticamente após a Inclusão");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxMudar;
	}

	public ConvenenteDBT getConvenenteDBT() {
		return convenenteDBT;
	}

	private ConvenioDBT getConvenioDBT() {
		// Creates the agreement only when the field is null; most code in this class uses the
		// field directly.
		if (convenioDBT == null)
			convenioDBT = new ConvenioDBT();
		return convenioDBT;
	}

	public char getIndicadorOperacao() {
		return indicadorOperacao;
	}

	/**
	 * Devolve o valor da propriedade 'LabelDataDebito'.
	 */
	private BBPluginLabel getLabelDataDebito() {
		if (ivjLabelDataDebito == null) {
			try {
				ivjLabelDataDebito = new BBPluginLabel();
				((Component) ivjLabelDataDebito).setName("LabelDataDebito");
				((Label) ivjLabelDataDebito).setAlignment(0);
				((Label) ivjLabelDataDebito).setText("Data Débito:");
				((Component) ivjLabelDataDebito).setBounds(17, 22, 71, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelDataDebito;
	}

	/**
	 * Devolve o valor da propriedade 'LabelRemessa'.
	 */
	private BBPluginLabel getLabelRemessa() {
		if (ivjLabelRemessa == null) {
			try {
				ivjLabelRemessa = new BBPluginLabel();
				((Component) ivjLabelRemessa).setName("LabelRemessa");
				((Label) ivjLabelRemessa).setText("Remessa:");
				((Component) ivjLabelRemessa).setBounds(372, 48, 60, 20);
				((Component) ivjLabelRemessa).setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelRemessa;
	}

	/**
	 * Devolve o valor da propriedade 'LabelSituacao'.
	 */
	private BBPluginLabel getLabelSituacao() {
		if (ivjLabelSituacao == null) {
			try {
				ivjLabelSituacao = new BBPluginLabel();
				((Component) ivjLabelSituacao).setName("LabelSituacao");
				((Label) ivjLabelSituacao).setText("Situação:");
				((Component) ivjLabelSituacao).setBounds(372, 22, 60, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelSituacao;
	}

	/**
	 * Devolve o valor da propriedade 'LabelSituacaoRecebimento'.
	 */
	private BBPluginLabel getLabelSituacaoRecebimento() {
		if (ivjLabelSituacaoRecebimento == null) {
			try {
				ivjLabelSituacaoRecebimento = new BBPluginLabel();
				((Component) ivjLabelSituacaoRecebimento).setName("LabelSituacaoRecebimento");
				((Component) ivjLabelSituacaoRecebimento).setFont(new Font("sansserif", 1, 12));
				((Label) ivjLabelSituacaoRecebimento).setText("Situação");
				((Component) ivjLabelSituacaoRecebimento).setBounds(434, 22, 115, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelSituacaoRecebimento;
	}

	/**
	 * Devolve o valor da propriedade 'LabelValorDebito'.
	 */
	private BBPluginLabel getLabelValorDebito() {
		if (ivjLabelValorDebito == null) {
			try {
				ivjLabelValorDebito = new BBPluginLabel();
				((Component) ivjLabelValorDebito).setName("LabelValorDebito");
				((Label) ivjLabelValorDebito).setAlignment(0);
				((Label) ivjLabelValorDebito).setText("Valor Débito:");
				((Component) ivjLabelValorDebito).setBounds(173, 22, 75, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabelValorDebito;
	}

	public int getNumeroRecebimentoDBT() {
		return numeroRecebimentoDBT;
	}

	/**
	 * Devolve o valor da propriedade 'PanelBotoes'. Objeto com o objetivo de
	 * guardar os botões (salvar, ajuda, ocorrência e sair).
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				ivjPanelBotoes.setBounds(8, 368, 551, 24);
				getPanelBotoes().add(getButtonSalvar(),
						((Component) getButtonSalvar()).getName());
				getPanelBotoes().add(getButtonAjuda(),
						((Component) getButtonAjuda()).getName());
				getPanelBotoes().add(getBBPluginButtonOcorrencia(),
						((Component) getBBPluginButtonOcorrencia()).getName());
				getPanelBotoes().add(getButtonSair(),
						((Component) getButtonSair()).getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * Devolve o valor da propriedade 'PanelBotoesGridLayout'. Objeto com o
	 * objetivo de distribuir os botões em uma linha igualmente.
	 */
	private GridLayout getPanelBotoesGridLayout() {
		// Builds a new GridLayout on every call in a local variable. The default GridLayout puts
		// all components in one row of equal-width cells, which lines up the four bottom buttons.
		GridLayout ivjPanelBotoesGridLayout = null;
		try {
			ivjPanelBotoesGridLayout = new GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}

	public Pessoa getPessoa() {
		return pessoa;
	}

	public int getPosicaoConvenioChoice() {
		return posicaoConvenioChoice;
	}

	public RecebimentoDBT getRecebimentoDBT() {
		return recebimentoDBT;
	}
	
	private BBPluginMaskedTextField getTextFieldValorDebito() {
		if (ivjTextFieldValorDebito == null) {
			try {
				// Value entry. criticarCampos and montarRecebimentoDBT read its digit-only text as
				// a whole number of cents.
				ivjTextFieldValorDebito = new BBPluginMaskedTextField();
				ivjTextFieldValorDebito.setName("TextFieldValorDebito");
				ivjTextFieldValorDebito.setToolTipText(
					"Informe o valor do Recebimento");
				ivjTextFieldValorDebito.setReturnLiterals(false);
				ivjTextFieldValorDebito.setMask("###.###.###,##");
				ivjTextFieldValorDebito.setInputDirection(com.ibm.webrunner.widget.InputDirection.LEFT);
				ivjTextFieldValorDebito.setBounds(253, 22, 112, 20);
				ivjTextFieldValorDebito.setEditable(true);
				ivjTextFieldValorDebito.setBlankChar(' ');
				ivjTextFieldValorDebito.setBackground(java.awt.Color.white);
				ivjTextFieldValorDebito.setForeground(java.awt.Color.black);
				ivjTextFieldValorDebito.setMoveCursor(false);
				ivjTextFieldValorDebito.setReturnBlanks(true);
				ivjTextFieldValorDebito.setFont(
					new java.awt.Font("monospaced", 0, 12));
				ivjTextFieldValorDebito.setTransferirFocoPorEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTextFieldValorDebito;
	}

	private void handleException(java.lang.Throwable exception) {
		// Wrappers and getters report their exceptions here through the panel's router.
		getRoteador().exibirMensagemErro(exception);
	}
	/**
	 * Prepara a tela para a inclusão de recebimentos.
	 */
	public void incluir(java.lang.Object objetoNegocio) {
		// Prepares the form for a new receipt. No typing mode is checked yet, so the user must
		// pick one before an entry field appears.
		try {
			setIndicadorOperacao('I');
			setTitle("Inclusão de Recebimentos");
			mudarPosiçãoCamposMovimento();
			popularChoiceConvenio();
			// popular Choice Grupo após popular Choice convenio.
			popularChoiceGrupo();
			// The mask is read for whichever agreement the Choice now has selected after
			// popularChoiceConvenio.
			popularMascaraIDDBT();
			getBBPluginMaskedTextFieldAgenciaDigitacao().setVisible(false);
			getBBPluginLabelContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldContaDigitacao().setVisible(false);
			getBBPluginMaskedTextFieldIDDBT().setVisible(false);
			getBBPluginButtonOcorrencia().setEnabled(false);
			getBBPluginButtonIncluir().setEnabled(false);
			getBBPluginButtonAlterar().setEnabled(false);
			getButtonSalvar().setEnabled(true);
			// Checked by default, so the date and value carry over from one inclusion to the next.
			getCheckboxFixar().setState(true);
			getBBPluginCheckBoxNome().requestFocus();
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * Registers the shared handler on each interactive component and joins the three mode boxes
	 * into one group. Until this runs, no component reacts to input.
	 */
	private void initConnections() throws Exception {
		getButtonSair().addActionListener(ivjEventHandler);
		getButtonSalvar().addActionListener(ivjEventHandler);
		getBBPluginCheckBoxAgencia().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoConvenio().addItemListener(ivjEventHandler);
		getBBPluginChoiceIdentificadorDebito().addItemListener(ivjEventHandler);
		getBBPluginChoiceAutoGrupo().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxNome().addItemListener(ivjEventHandler);
		getBBPluginCheckBoxIdentificadorDBT().addItemListener(ivjEventHandler);
		getBBPluginChoiceNome().addItemListener(ivjEventHandler);
		getBBPluginButtonBuscar().addActionListener(ivjEventHandler);
		getBBPluginMaskedTextFieldContaDigitacao().addFocusListener(ivjEventHandler);
		getBBPluginMaskedTextFieldIDDBT().addFocusListener(ivjEventHandler);
		getBBPluginButtonOcorrencia().addActionListener(ivjEventHandler);
		getBBPluginMaskedTextFieldAgenciaDigitacao().addFocusListener(ivjEventHandler);
		getBBPluginButtonIncluir().addActionListener(ivjEventHandler);
		getBBPluginButtonAlterar().addActionListener(ivjEventHandler);
		connPtoP3SetTarget();
		connPtoP4SetTarget();
		connPtoP6SetTarget();
	}

	/**
	 * Lays out the fixed-size modal panel with absolute positions, adds every section, wires the
	 * events and then resets all fields.
	 */
	private void initialize() {
		try {
			setName("MovimentoCadastro");
			setCentralizado(true);
			setBorda(true);
			setLayout(null);
				
			setSize(573, 438);
			setModal(true);
			add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
			add(getBBPluginChoiceAutoConvenio(), getBBPluginChoiceAutoConvenio().getName());
			add(getBBPluginLabelGrupo(), getBBPluginLabelGrupo().getName());
			add(getBBPluginChoiceAutoGrupo(), getBBPluginChoiceAutoGrupo().getName());
			add(getBorderPanelDigitacao(), getBorderPanelDigitacao().getName());
			add(getBorderPanelCliente(), getBorderPanelCliente().getName());
			add(getBorderPanelMovimento(), getBorderPanelMovimento().getName());
			add(getPanelBotoes(), getPanelBotoes().getName());
			add(getCheckboxFixar(), getCheckboxFixar().getName());
			add(getCheckboxMudar(), getCheckboxMudar().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// The reset runs after the try, so it happens even when building or wiring failed. It
		// leaves the Choices empty, all mode boxes unchecked, and the date and value disabled
		// until incluir, alterar, excluir or detalhar runs.
		limparTodosCampos();
		desabilitarCamposDigitacaoPor();
		desabilitarCamposCliente();
		desabilitarCamposMovimento(false);
		getCheckboxMudar().setEnabled(false);
		getCheckboxMudar().setState(false);
		getBBPluginMaskedTextFieldContaDebito().setEnabled(false);
		getBBPluginMaskedTextFieldAgenciaDebito().setEnabled(false);
		getBBPluginMaskedTextFieldAgenciaDebito().setEnabled(
			false);
		getBBPluginMaskedTextFieldContaDebito().setEnabled(false);
		getBBPluginMaskedTextFieldRemessa().setEnabled(false);
	}
	
	/**
	 * Clears the display fields and empties the identifier Choice, whose index then becomes -1.
	 * popularNome, popularAgenciaConta and criticarIDDBTAtivo then take their no-selection paths.
	 */
	public void limparCamposCliente() {
		getBBPluginMaskedTextFieldAgencia().setText("");
		getBBPluginTextFieldBanco().setText("001");
		getBBPluginMaskedTextFieldConta().setText("");
		getBBPluginTextFieldNome().setText("");
		getBBPluginChoiceIdentificadorDebito().removeAll();
	}
	/**
	 * Limpa os campos de digitação (Forma) e desativa a mudança de cliente.
	 */	
	public void limparCamposDigitacaoPor() {
		((java.awt.Label) getBBPluginLabelDigitacaoPor()).setText("(Forma)");
		// AWT Choice.select throws IllegalArgumentException for an out-of-range position, so index
		// 0 is selected only when entries exist.
		if (getBBPluginChoiceNome().getItemCount() > 0) {
			getBBPluginChoiceNome().select(0);
		}
		getBBPluginMaskedTextFieldContaDigitacao().setText("");
		getBBPluginMaskedTextFieldIDDBT().setText("");
		getBBPluginMaskedTextFieldAgenciaDigitacao().setText("");
		getCheckboxMudar().setEnabled(false);
		getCheckboxMudar().setState(false);
	}

	/**
	 * Date and value survive only while Fixar is checked. The debit agency and account, the
	 * remittance and the situation are cleared every time.
	 */
	public void limparCamposMovimento() {
		if (!getCheckboxFixar().getState()) {
			getBBPluginMaskedTextFieldData().setText("");
			getTextFieldValorDebito().setText("");
		}
		getBBPluginMaskedTextFieldAgenciaDebito().setText("");
		getBBPluginMaskedTextFieldContaDebito().setText("");
		getBBPluginMaskedTextFieldRemessa().setText("");
		((java.awt.Label) getLabelSituacaoRecebimento()).setText("");
	}

	/**
	 * Also empties the agreement and group Choices, so a populate call must refill them before any
	 * query reads their selection.
	 */
	public void limparTodosCampos() {
		getBBPluginChoiceAutoConvenio().removeAll();
		getBBPluginChoiceAutoGrupo().removeAll();
		((java.awt.Checkbox) getBBPluginCheckBoxNome()).setState(false);
		((java.awt.Checkbox) getBBPluginCheckBoxIdentificadorDBT()).setState(
			false);
		((java.awt.Checkbox) getBBPluginCheckBoxAgencia()).setState(false);
		limparCamposCliente();
		limparCamposDigitacaoPor();
		limparCamposMovimento();
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Runs the panel on its own in a plain Frame sized to the panel, and ends the process when
		// the window closes.
		try {
			java.awt.Frame aFrame;
			aFrame = new java.awt.Frame();
			MovimentoCadastroCliente aMovimentoCadastro;
			aMovimentoCadastro = new MovimentoCadastroCliente();
			aFrame.add("Center", aMovimentoCadastro);
			aFrame.setSize(aMovimentoCadastro.getSize());
			aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
			exception.printStackTrace(System.out);
		}
	}
	
	/**
	 * Copies the form into recebimentoDBT before it is saved or deleted. It reads identifier data
	 * that criticarIDDBTAtivo or the populate methods loaded earlier, so in inclusion and
	 * alteration it runs after criticarCampos.
	 */
	public void montarRecebimentoDBT() throws Throwable {
		if (getIndicadorOperacao() == 'A') {
			// The stored receipt is reloaded by number before the form's values are written over
			// it. Occurrence codes are cleared unless the situation is "O", and the remittance
			// number and date are reset.
			getRecebimentoDBT().setNumeroRecebimentoDBT(getNumeroRecebimentoDBT());
			ControleMovimento.getControleMovimento().obterRecebimento(
				getRecebimentoDBT());
			if (!getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
				"O")) {
				getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().setCodigoRetorno("");
				getRecebimentoDBT().getTipoOcorrenciaRecebimentoDBT().setCodigoTipoRetorno("");
			}
			getRecebimentoDBT().setNumeroRemessaRel(0);
			getRecebimentoDBT().setDataRemessaRel(null);
		} else if (getIndicadorOperacao() == 'I') {
			// A new receipt starts with number 0 and a blank record id.
			getRecebimentoDBT().setNumeroRecebimentoDBT(0);
			getRecebimentoDBT().setIdRegistro("");
		}
		if (getIndicadorOperacao() == 'A'
			|| getIndicadorOperacao() == 'I') {
			// Saving in inclusion or alteration puts the receipt in situation "G", and the
			// description of that situation is loaded.
			getRecebimentoDBT().setCodigoSituacaoRecebimentoRel(
				"G");
			getRecebimentoDBT().getSituacaoRecebimento().setCodigoSituacaoRecebimento(
				"G");
			ControleMovimento.getControleMovimento().obterSituacaoRecebimento(
				getRecebimentoDBT().getSituacaoRecebimento());
		}
		// The client is the person that the earlier identifier lookup stored in codigoPessoaRel,
		// looked up under the current convenente.
		getRecebimentoDBT().getCliente().getPessoa().setCodigoPessoa(
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel());
		getRecebimentoDBT().getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		ControleMovimento.getControleMovimento().obterClienteDBT(
			getRecebimentoDBT().getCliente());
		getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(
			getBBPluginChoiceNome().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
			new StringBuffer("DBT").append(
				getBBPluginChoiceAutoConvenio().getSelectedCodigo()).toString());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
			getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		// The group membership uses the same agreement, identifier and client key as the
		// identifier itself.
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getConvenioDBT().setNumeroConvenioDBT(
			getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setNumeroIdentificador(
			getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoIdentificador(
			new StringBuffer("DBT").append(
				getBBPluginChoiceAutoConvenio().getSelectedCodigo()).toString());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoPessoaRel(
			getBBPluginChoiceNome().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getIdentificacao().setCodigoPessoaIdentificadorRel(
			ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// Replaces the group filter left by the searches with 0, the value they use for the blank
		// group entry, before obterGrupoCliente fills the membership.
		getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(
			0);
		ControleMovimento.getControleMovimento().obterGrupoCliente(
			getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT());
		// O valor vem do campo sem separadores, em centavos.
		getRecebimentoDBT().setValorRecebimento(
			Double.valueOf(getTextFieldValorDebito().getText()).doubleValue()
				/ 100);
		// The date is parsed from the digit-only field by Util.strdataToDate, after any
		// business-day change made by criticarData.
		getRecebimentoDBT().setDataRecebimento(
			Util.strdataToDate(getBBPluginMaskedTextFieldData().getText()));
	}
	
	/*
	   Passa para a próxima identificação para débito ou, não havendo, para o
	   próximo cliente; ao fim da lista encerra a mudança automática.
	*/
	public void mudarCliente() throws Throwable {
		// Se existir mais de uma identificação e houver uma seguinte.
		if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1
			&& (getBBPluginChoiceIdentificadorDebito().getItemCount()
				> getBBPluginChoiceIdentificadorDebito().getSelectedIndex() + 1))
		{
			// With 3 identifiers and index 1 selected, 3 > 2 holds and index 2 is selected. With
			// index 2 selected, 3 > 3 fails and the next client is taken instead.
			getBBPluginChoiceIdentificadorDebito().select(
				getBBPluginChoiceIdentificadorDebito().getSelectedIndex() + 1);
			popularAgenciaConta();
			popularNome();
			getBBPluginMaskedTextFieldData().requestFocus();
			// Senão, passa para o próximo cliente
		} else if (getBBPluginChoiceNome().getItemCount() > 1) {
			// The same rule applies to clients: with 5 entries, the blank included, and index 4
			// selected, 5 > 5 fails and the run ends. A Choice holding only the blank entry skips
			// both branches.
			if (getBBPluginChoiceNome().getItemCount()
				> getBBPluginChoiceNome().getSelectedIndex() + 1) {
				getBBPluginChoiceNome().select(
					getBBPluginChoiceNome().getSelectedIndex() + 1);
				limparCamposCliente();
				desabilitarCamposCliente();
				limparCamposMovimento();
				popularCamposCliente();
				desabilitarCamposMovimento(true);
				getBBPluginMaskedTextFieldData().requestFocus();
			} else {
				// At the end of the list the form is cleared, the date and value are disabled, and
				// the name Choice returns to the blank entry. The agreement list and mask are then
				// reloaded, in inclusion from ControleConvenente.
				getRoteador().exibirMensagem(
					"Digitação com Mudança Automática de Cliente/Identificação P/Débito Encerrada.");
				limparCamposCliente();
				desabilitarCamposCliente();
				limparCamposMovimento();
				desabilitarCamposMovimento(false);
				getBBPluginChoiceNome().select(0);
				try {
					popularChoiceConvenio();
					popularMascaraIDDBT();
				} catch (Throwable e) {
					getRoteador().exibirMensagemErro(e);
				};
			}
		}
	}

	public void mudarPosiçãoCamposMovimento() {
		try {

			// Situation "D" shows the debit labels with the debit agency and account on the same
			// row. Any other situation, or a null one, uses shorter labels placed lower and hides
			// those fields.
			if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
					"D")) {

				getLabelDataDebito().setText("Data Débito:");
				getLabelValorDebito().setText("Valor Débito:");
				getLabelDataDebito().setLocation(17, 22);
				getLabelDataDebito().setSize(71, 20);
				getBBPluginMaskedTextFieldData().setLocation(92, 22);
				getLabelValorDebito().setLocation(175, 22);
				getLabelValorDebito().setSize(75, 20);
				getTextFieldValorDebito().setLocation(253, 22);
				getLabelSituacao().setLocation(372, 22);
				getLabelSituacaoRecebimento().setLocation(434, 22);
				getBBPluginLabelContaDebito().setVisible(true);
				getBBPluginMaskedTextFieldContaDebito().setVisible(true);
				getBBPluginLabelAgenciaDebito().setVisible(true);
				getBBPluginMaskedTextFieldAgenciaDebito().setVisible(true);

			} else {

				getLabelDataDebito().setText("Data:");
				getLabelValorDebito().setText("Valor:");
				getLabelDataDebito().setLocation(17, 32);
				getLabelDataDebito().setSize(34, 20);
				getBBPluginMaskedTextFieldData().setLocation(55, 32);
				getLabelValorDebito().setLocation(175, 32);
				getLabelValorDebito().setSize(33, 20);
				getTextFieldValorDebito().setLocation(214, 32);
				getLabelSituacao().setLocation(372, 32);
				getLabelSituacaoRecebimento().setLocation(434, 32);
				getBBPluginLabelContaDebito().setVisible(false);
				getBBPluginMaskedTextFieldContaDebito().setVisible(false);
				getBBPluginLabelAgenciaDebito().setVisible(false);
				getBBPluginMaskedTextFieldAgenciaDebito().setVisible(false);
			}

			// The remittance date is hidden for situation "G" and for inclusion, and shown
			// otherwise.
			if ((getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("G")) || getIndicadorOperacao() == 'I') {

				getLabelRemessa().setVisible(false);
				getBBPluginMaskedTextFieldRemessa().setVisible(false);
			} else {
				getLabelRemessa().setVisible(true);
				getBBPluginMaskedTextFieldRemessa().setVisible(true);
			}
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}

	}

	/**
	 * Rebuilds the group list for the selected agreement and selects its blank first entry.
	 */
	public void popular() {

		try {
			popularChoiceGrupo();
			getBBPluginChoiceAutoGrupo().select(0);
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	public void popularAgenciaConta() throws SQLException {

		// In inclusion, the selected identifier is looked up and its client and account are copied
		// to the form. With no selection nothing changes.
		if (getIndicadorOperacao() == 'I') {
			if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1) {
				getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
						"DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
						getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
				// A lookup failure is shown, and the fields below are still filled from whatever
				// the receipt holds.
				try {
					ControleMovimento.getControleMovimento().obterIDDBT(getRecebimentoDBT().getIdentificadorDBT());
				} catch (Throwable t) {
					getRoteador().exibirMensagemErro(t);
				}

				// Sets the client's person code, which popularNome and montarRecebimentoDBT read
				// next.
				getRecebimentoDBT().getCliente().getPessoa().setCodigoPessoa(
						getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel());
				getBBPluginMaskedTextFieldAgencia().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());
				getBBPluginMaskedTextFieldConta().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
			}
		} else {
			// For an opened receipt, situation "D" shows the liquidation agency and account; other
			// situations show the identifier's account.
			if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("D") == false) {
				getBBPluginMaskedTextFieldAgencia().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());
				getBBPluginMaskedTextFieldConta().setText(
						getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());
			} else {
				getBBPluginMaskedTextFieldAgencia().setText(getRecebimentoDBT().getCodigoPrefixoAgenciaLiquidacao());
				getBBPluginMaskedTextFieldConta().setText(getRecebimentoDBT().getNumeroContaCorrenteLiquidacao());
			}
		}
	}

	/**
	 * Fills the client area. In inclusion, each typing mode with enough input loads its
	 * identifiers into the Choice, enables the Choice only when it has more than one entry, and
	 * then shows the agency, account and name. In the other modes only the opened receipt's
	 * identifier, date and value are shown.
	 */
	public void popularCamposCliente() throws Throwable {

		if (getIndicadorOperacao() == 'I') {

			if (getBBPluginCheckBoxNome().getState() && getBBPluginChoiceNome().getSelectedIndex() > 0) {
				popularChoiceIDDBT();
				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();

			}

			if (getBBPluginCheckBoxIdentificadorDBT().getState() && getBBPluginMaskedTextFieldIDDBT().getText() != null && !getBBPluginMaskedTextFieldIDDBT().getText().trim().equals("")) {
				// Uses the identifier code of the agreement that popularMascaraIDDBT loaded,
				// together with the right-trimmed typed number.
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(convenioDBT.getCodigoIdentificadorDBT());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(
						ControleRecebimentosDeTerceiros.getcontroleRecebimentosDeTerceiros().rTrim(getBBPluginMaskedTextFieldIDDBT().getText()));
				ControleMovimento.getControleMovimento().obterIDDBT(recebimentoDBT.getIdentificadorDBT());
				popularChoiceIDDBT();
				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();
			}

			// Runs only when the agency is non-blank and not five zeros, and the account is
			// non-blank and not ten zeros.
			if (getBBPluginCheckBoxAgencia().getState() && !getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("") && (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000")) != 0 && getBBPluginMaskedTextFieldContaDigitacao().getText() != null && !getBBPluginMaskedTextFieldContaDigitacao().getText().trim().equals("") && (getBBPluginMaskedTextFieldContaDigitacao().getText().compareTo("0000000000")) != 0) {
				// dígito verificador "x" minúsculo passa a "X"
				if (getBBPluginMaskedTextFieldContaDigitacao().getText().substring(
						getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1,
						getBBPluginMaskedTextFieldContaDigitacao().getText().length()).equals("x")) {

					getBBPluginMaskedTextFieldContaDigitacao().setText(
							getBBPluginMaskedTextFieldContaDigitacao().getText().substring(0,
									getBBPluginMaskedTextFieldContaDigitacao().getText().length() - 1)
									+ "X");
				}
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(convenioDBT.getCodigoIdentificadorDBT());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(
						getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
				getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(
						getBBPluginMaskedTextFieldContaDigitacao().getText());
				ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(recebimentoDBT.getIdentificadorDBT());
				popularChoiceIDDBT();

				if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
					getBBPluginLabelIdentificadorDBT().setEnabled(true);
					getBBPluginChoiceIdentificadorDebito().setEnabled(true);
				} else {
					getBBPluginLabelIdentificadorDBT().setEnabled(false);
					getBBPluginChoiceIdentificadorDebito().setEnabled(false);
				}
				popularAgenciaConta();
				popularNome();
			}

		} else {
			// The Choice ends up holding only the receipt's own identifier, with its number as the
			// code and its masked form as the text.
			popularChoiceIDDBT();
			if (getBBPluginChoiceIdentificadorDebito().getItemCount() > 1) {
				getBBPluginLabelIdentificadorDBT().setEnabled(true);
				getBBPluginChoiceIdentificadorDebito().setEnabled(true);
			} else {
				getBBPluginLabelIdentificadorDBT().setEnabled(false);
				getBBPluginChoiceIdentificadorDebito().setEnabled(false);
			}

			getBBPluginChoiceIdentificadorDebito().removeAll();

			getBBPluginChoiceIdentificadorDebito().add(
					getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(),
					Util.formatarString(
							getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(),
							getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
			popularAgenciaConta();
			popularNome();
			String dataStr = getRecebimentoDBT().getDataRecebimento().toString();
			// aaaa-mm-dd -> ddmmaaaa
			getBBPluginMaskedTextFieldData().setText(
					dataStr.substring(8, 10) + dataStr.substring(5, 7) + dataStr.substring(0, 4));
			int posPonto = Double.toString(getRecebimentoDBT().getValorRecebimento()).indexOf('.');

			try {
				// The value is written back through Util.tirarPontoValor with 2 decimals; a
				// failure there is reported without stopping the method.
				getTextFieldValorDebito().setText(Util.tirarPontoValor(getRecebimentoDBT().getValorRecebimento(), 2));
			} catch (Throwable t) {
				handleException(t);
			}

		}
	}

	/**
	 * Situation "D" shows the debit actually made: its date, its value and the liquidation
	 * account. Other situations show the scheduled receipt date and value. The remittance date is
	 * shown for any non-null situation other than "G".
	 */
	public void popularCamposmovimento() throws Throwable {
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals(
				"D")) {
			String dataDeb = getRecebimentoDBT().getDataDebitoEfetuado().toString();
			// aaaa-mm-dd -> ddmmaaaa
			getBBPluginMaskedTextFieldData().setText(dataDeb.substring(8, 10) + dataDeb.substring(5, 7) + dataDeb.substring(0, 4));
			getTextFieldValorDebito().setText(
					Util.tirarPontoValor(String.valueOf(getRecebimentoDBT().getValorDebitoEfetuado())));
			getBBPluginMaskedTextFieldAgenciaDebito().setText(getRecebimentoDBT().getCodigoPrefixoAgenciaLiquidacao());
			getBBPluginMaskedTextFieldContaDebito().setText(getRecebimentoDBT().getNumeroContaCorrenteLiquidacao());
		} else {
			String dataRec = getRecebimentoDBT().getDataRecebimento().toString();
			// aaaa-mm-dd -> ddmmaaaa
			getBBPluginMaskedTextFieldData().setText(dataRec.substring(8, 10) + dataRec.substring(5, 7) + dataRec.substring(0, 4));
			getTextFieldValorDebito().setText(Util.tirarPontoValor(String.valueOf(getRecebimentoDBT().getValorRecebimento())));
		}
		String dataRemessa;
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null && !getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("G")) {
			dataRemessa = getRecebimentoDBT().getDataRemessaRel().toString();

			// aaaa-mm-dd -> ddmmaaaa
			dataRemessa = dataRemessa.substring(8, 10) + dataRemessa.substring(5, 7) + dataRemessa.substring(0, 4);

			getBBPluginMaskedTextFieldRemessa().setText(dataRemessa);

		}
		if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel() != null) {
			// The situation text comes from the receipt's loaded situation description; a null
			// situation code leaves the label blank.
			getLabelSituacaoRecebimento().setText(getRecebimentoDBT().getSituacaoRecebimento().getTextoDescricao());
		} else {
			getLabelSituacaoRecebimento().setText("");

		}

	}

	/**
	 * Outside inclusion, the convenente's full agreement list is read and the receipt's agreement
	 * is selected by position. In inclusion, the list from ControleConvenente is added in one
	 * call.
	 */
	public void popularChoiceConvenio() {
		try {
			getBBPluginChoiceAutoConvenio().removeAll();
			if (getIndicadorOperacao() != 'I') {
				ConvenioDBT convenio = new ConvenioDBT();
				convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				Vector listaConvenio = new Vector();
				listaConvenio = ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio);

				getBBPluginChoiceAutoConvenio().setVisible(false);

				for (int i = 0; i < listaConvenio.size(); i++) {
					getBBPluginChoiceAutoConvenio().add(((ConvenioDBT) listaConvenio.elementAt(i)).getNumeroConvenioDBT(),
							((ConvenioDBT) listaConvenio.elementAt(i)).getTextoDescricaoConvenio());
					if (((ConvenioDBT) listaConvenio.elementAt(i)).getNumeroConvenioDBT().equals(
							this.getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().getNumeroConvenioDBT())) {
						setPosicaoConvenioChoice(i);
					}
				}
				// If no agreement matched, the position kept from before is selected, which is 0
				// on first use.
				getBBPluginChoiceAutoConvenio().select(getPosicaoConvenioChoice());
				getBBPluginChoiceAutoConvenio().setVisible(true);

			} else {
				ConvenioDBT convenio = new ConvenioDBT();
				convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getBBPluginChoiceAutoConvenio().add(ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenio));

			}

		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}

	public void popularChoiceGrupo() {
		try {
			// The order of entries matters: blank at 0, "NULO" at 1, then the groups. The group
			// mapping in Buscar, popularChoiceIDDBT and popularChoiceNome reads index 0 as blank
			// and the code "NULO" as clients without a group.
			GrupoClienteRecebimento grupoClienteDBT = new GrupoClienteRecebimento();
			grupoClienteDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			getBBPluginChoiceAutoGrupo().removeAll();
			getBBPluginChoiceAutoGrupo().add("");

			getBBPluginChoiceAutoGrupo().add("NULO", "*** TODOS OS CLIENTES SEM GRUPO ***");
			getBBPluginChoiceAutoGrupo().add(
					ControleGrupoClientes.getControleGrupoClientes().obterListaGrupo(grupoClienteDBT));

		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}

/**
 * Refills the identifier Choice for the active typing mode. Each entry's code is the identifier
 * number, and its text is that number formatted by the identifier's mask.
 */
public void popularChoiceIDDBT() {
	try {
		Vector listaIDDBT = new Vector();
		getBBPluginChoiceIdentificadorDebito().removeAll();
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		if (getBBPluginChoiceAutoGrupo().getSelectedIndex() != 0) {
			if  (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO"))
				getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
			else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
		} else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);
		// Name mode lists the identifiers found for the selected client under the current
		// agreement and group.
		if (getBBPluginCheckBoxNome().getState()) {
			if (getBBPluginChoiceNome().getSelectedIndex() > -1) {
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			}
			listaIDDBT = br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaIDDBT(getRecebimentoDBT());
			getBBPluginChoiceIdentificadorDebito().setVisible(false);
			for (int i = 0; i < listaIDDBT.size(); i++) {
				getBBPluginChoiceIdentificadorDebito().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getIdentificador().getMascara()));
			}
			getBBPluginChoiceIdentificadorDebito().setVisible(true);
		}
		// Identifier mode adds the typed identifier only when the lookup fills codigoPessoaRel,
		// which is blanked first, so an unknown number leaves the Choice empty.
		if (getBBPluginCheckBoxIdentificadorDBT().getState()) {
			if (getBBPluginMaskedTextFieldIDDBT().getText().trim().length() != 0) {
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginMaskedTextFieldIDDBT().getText());
				getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel("");
				br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterIDDBT(getRecebimentoDBT().getIdentificadorDBT());
				if (!getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().equals("")) {
					getBBPluginChoiceIdentificadorDebito().add(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getNumeroIdentificador(), recebimentoDBT.getIdentificadorDBT().getIdentificacaoDBT().getIdentificador().getMascara()));
				}
			}
		}
		// Agency mode returns early unless the agency and the account are both present and not all
		// zeros.
		if (getBBPluginCheckBoxAgencia().getState()) {
			if (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("") || getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000") == 0 || getBBPluginMaskedTextFieldContaDigitacao().getText() == null || getBBPluginMaskedTextFieldContaDigitacao().getText().trim().equals("") || getBBPluginMaskedTextFieldContaDigitacao().getText().compareTo("0000000000") == 0)
				return;
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
			getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(getBBPluginMaskedTextFieldContaDigitacao().getText());
			listaIDDBT = br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(getRecebimentoDBT().getIdentificadorDBT());
			if (listaIDDBT != null) {
				getBBPluginChoiceIdentificadorDebito().setVisible(false);
				for (int i = 0; i < listaIDDBT.size(); i++) {
					getBBPluginChoiceIdentificadorDebito().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), br.com.bb.plugins.utilitarios.Util.formatarString(((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getNumeroIdentificador(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.IdentificadorDBT)listaIDDBT.elementAt(i)).getIdentificacaoDBT().getIdentificador().getMascara()));
				}
				getBBPluginChoiceIdentificadorDebito().setVisible(true);
			}
		}

	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
public void popularChoiceNome() {
	try {
		// The wait cursor is restored on both the normal path and the error path.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getCliente().getRelacaoPessoaPlugin().getConvenente().getPessoa().setCodigoPessoa(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		if (getBBPluginChoiceAutoGrupo().getSelectedIndex() != 0) {
			if  (getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO"))
				getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
			else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
		} else getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);
		getBBPluginChoiceNome().removeAll();
		// In inclusion the names come from the store and are also kept in buscarListaNome, so
		// Buscar reuses them; a progress bar follows the fill.
		if (getIndicadorOperacao() == 'I') {
			setBuscarListaNome(br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterListaNomePessoa(getRecebimentoDBT()));
			getBBPluginChoiceNome().setVisible(false);
			getBBPluginChoiceNome().add("");

			br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barraProgresso = getRoteador().getFramePlugin().obterBarraProgresso();
			barraProgresso.inicializar("Criando lista de nomes. Aguarde...", getBuscarListaNome().size(), false);
			barraProgresso.setValorMaximo(getBuscarListaNome().size());

			for (int i = 0; i < getBuscarListaNome().size(); i++) {
				getBBPluginChoiceNome().add(((br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT)getBuscarListaNome().elementAt(i)).getPessoa().getCodigoPessoa(), ((br.com.bb.plugins.negocio.recebimentosdeterceiros.ClienteDBT)getBuscarListaNome().elementAt(i)).getPessoa().getNomePessoa());

				barraProgresso.setValor(i);
			}

			barraProgresso.finalizar();
			getBBPluginChoiceNome().setVisible(true);
		} else {
			// Outside inclusion only the receipt's client is listed, after the blank entry, and it
			// is selected at index 1.
			getBBPluginChoiceNome().setVisible(false);
			getBBPluginChoiceNome().add("");
			getBBPluginChoiceNome().add(getRecebimentoDBT().getCliente().getPessoa().getCodigoPessoa(), getRecebimentoDBT().getCliente().getPessoa().getNomePessoa());
			getBBPluginChoiceNome().select(1);
			getBBPluginChoiceNome().setVisible(true);
		}
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	} catch (Throwable t) {
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		getRoteador().exibirMensagemErro(t);
	}
}
public void popularMascaraIDDBT() throws java.sql.SQLException {
	// An empty selected agreement code gets a free 25-position mask. Otherwise the agreement is
	// read and its identifier's mask and length are applied.
	if (!getBBPluginChoiceAutoConvenio().getSelectedCodigo().equals("")) {
		convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		convenioDBT.setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD.getConvenioDBTBD().obter(convenioDBT);
		// Domain indicator "N" sets fill mode 1 and refuses invalid input; any other value sets
		// fill mode 0 and allows it.
		if (convenioDBT.getIdentificadorDBT().getIndicadorDominio().equals("N")) {
			try {
				getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(1);
				getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(false);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		} else {
			try {
				getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(0);
				getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(true);
			} catch (Throwable t) {
				getRoteador().exibirMensagemErro(t);
			}
		}
		getBBPluginMaskedTextFieldIDDBT().setTamanhoMaximo(convenioDBT.getIdentificadorDBT().getTamanhoIdentificador());
		getBBPluginMaskedTextFieldIDDBT().setMask(convenioDBT.getIdentificadorDBT().getMascara());
	} else {
		try {
			getBBPluginMaskedTextFieldIDDBT().setText("");
			getBBPluginMaskedTextFieldIDDBT().setTamanhoMaximo(25);
			getBBPluginMaskedTextFieldIDDBT().setMask("@@@@@@@@@@@@@@@@@@@@@@@@@");
			getBBPluginMaskedTextFieldIDDBT().setFormaPreenchimento(0);
			getBBPluginMaskedTextFieldIDDBT().setAllowInvalid(true);
		} catch (Throwable t) {
			getRoteador().exibirMensagemErro(t);
		}
	}
}
/**
 * Shows the client name for the selected identifier. The name lookup uses the person code already
 * on the receipt's client, which popularAgenciaConta sets in inclusion.
 */
public void popularNome() throws java.sql.SQLException {
	if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1) {
		getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());
		getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());
		try {
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().obterNomeCliente(getRecebimentoDBT().getCliente().getPessoa());
		} catch (Throwable t) {
			// A failed lookup is shown, and the field still receives the name currently on the
			// person.
			getRoteador().exibirMensagemErro(t);
		}
		getBBPluginTextFieldNome().setText(getRecebimentoDBT().getCliente().getPessoa().getNomePessoa());
	}
}
/**
 * Saves recebimentoDBT in the current mode. It then either steps to the next identifier or client,
 * or clears the form and returns focus to the entry field of the active mode.
 */
public void salvarMovimento(){
	try {
		br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento.getControleMovimento().salvarRecebimento(getRecebimentoDBT(), getIndicadorOperacao());
		// Auto-advance applies only to inclusion in name mode with the Mudar box checked.
		if (getCheckboxMudar().getState() == true && getIndicadorOperacao() == 'I' && getBBPluginCheckBoxNome().getState()) {
			mudarCliente();
		} else {
				limparCamposCliente();
				limparCamposMovimento();
			// Clearing the entry of the active mode readies it for the next record; the date and
			// value stay when Fixar is checked.
			if (getBBPluginCheckBoxNome().getState()) {
				getBBPluginChoiceNome().select(0);
				getBBPluginChoiceNome().requestFocus();
			} else if (getBBPluginCheckBoxIdentificadorDBT().getState()) {
				getBBPluginMaskedTextFieldIDDBT().setText("");
				getBBPluginMaskedTextFieldIDDBT().requestFocus();
			} else if (getBBPluginCheckBoxAgencia().getState()) {
				getBBPluginMaskedTextFieldContaDigitacao().setText("");
				getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
			}
		}
	} catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Runs the action for the current mode. 'E' builds the receipt, deletes it and closes; 'I'
 * validates, saves and stays open; 'A' validates, saves and then closes; 'D' only closes. When
 * validation fails in 'I' or 'A', the panel stays open.
 */
public void selecionarOperacao(){
	try {
		switch (getIndicadorOperacao()) {
			case 'E':
				montarRecebimentoDBT();
				excluirMovimento();
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				fechar();
				break;
			case 'I':
				if (criticarCampos()) {
					montarRecebimentoDBT();
					salvarMovimento();
				}
				// The buttons disabled by the OK handler are enabled again whatever the validation
				// result.
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				break;
			case 'A':
				if (criticarCampos()) {
					montarRecebimentoDBT();
					salvarMovimento();
					// Alteration closes only after a successful validation; otherwise the calling
					// OK handler enables the buttons.
					getButtonSalvar().setEnabled(true);
					getButtonAjuda().setEnabled(true);
					getButtonSair().setEnabled(true);
					fechar();
				}
				break;
			case 'D':
				getButtonSalvar().setEnabled(true);
				getButtonAjuda().setEnabled(true);
				getButtonSair().setEnabled(true);
				fechar();
				break;
		}
	} catch (Throwable t) {
		// Any error is shown and the three buttons are enabled again.
		getRoteador().exibirMensagemErro(t);
		getButtonSalvar().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		getButtonSair().setEnabled(true);
	}
}
public void setBuscarListaAgConta(Vector newBuscarListaAgConta) {
	buscarListaAgConta = newBuscarListaAgConta;
}
public void setBuscarListaIDDBT(Vector newBuscarListaIDDBT) {
	buscarListaIDDBT = newBuscarListaIDDBT;
}
/**
 * popularChoiceNome and Buscar both store their fetched name lists here.
 */
public void setBuscarListaNome(Vector newBuscarListaNome) {
	buscarListaNome = newBuscarListaNome;
}
public void setConvenenteDBT(ConvenenteDBT newConvenenteDBT) {
	convenenteDBT = newConvenenteDBT;
}
/**
 * Most populate methods branch on this flag, so it is set before they run.
 */
public void setIndicadorOperacao(char newIndicadorOperacao) {
	indicadorOperacao = newIndicadorOperacao;
}
public void setNumeroRecebimentoDBT(int newNumeroRecebimentoDBT) {
	numeroRecebimentoDBT = newNumeroRecebimentoDBT;
}
public void setPessoa(br.com.bb.plugins.negocio.comum.Pessoa newPessoa) {
	pessoa = newPessoa;
}
public void setPosicaoConvenioChoice(int newPosicaoConvenioChoice) {
	posicaoConvenioChoice = newPosicaoConvenioChoice;
}
/**
 * Replaces the shared working receipt; later lookups write their keys and results into the new
 * object.
 */
public void setRecebimentoDBT(RecebimentoDBT newRecebimentoDBT) {
	recebimentoDBT = newRecebimentoDBT;
}
}
