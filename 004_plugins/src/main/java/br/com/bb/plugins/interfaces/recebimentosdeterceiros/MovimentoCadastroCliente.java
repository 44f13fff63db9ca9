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
 
 
public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro{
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
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginCheckBox ivjBBPluginCheckBoxAgencia = null;
	private BBPluginLabel ivjBBPluginLabelDigitacaoPor = null;
	private BBPluginMaskedTextField ivjTextFieldValorDebito = null;
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();
	private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
	private BBPluginChoiceAuto ivjBBPluginChoiceIdentificadorDebito = null;
	private int numeroRecebimentoDBT = 0;
	private int posicaoConvenioChoice = 0;
	private Vector buscarListaIDDBT = new Vector();
	private Vector buscarListaNome = new Vector();
	private Vector buscarListaAgConta = new Vector();
	private Pessoa pessoa;
	private char indicadorOperacao = 'I';
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoGrupo = null;
	private BBPluginLabel ivjBBPluginLabelGrupo = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldData = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceNome = null;
	private BBPluginLabel ivjBBPluginLabelContaDigitacao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldContaDigitacao = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldIDDBT = null;
	private BBPluginButton ivjBBPluginButtonBuscar = null;
	private BBPluginButton ivjBBPluginButtonOcorrencia = null;
	private Checkbox ivjCheckboxFixar = null;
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
	 * Routes every listener callback by comparing the event source with each component, so a
	 * component must be created through its getter for its events to be recognised.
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
		public void focusLost(FocusEvent e) {
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldContaDigitacao()) 
				connEtoC9(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldIDDBT()) 
				connEtoC10(e);
			if (e.getSource() == MovimentoCadastroCliente.this.getBBPluginMaskedTextFieldAgenciaDigitacao()) 
				connEtoC14(e);
		};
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
	public MovimentoCadastroCliente() {
		super();
		initialize();
	}

	/**
	 * This constructor does not call initialize(), so the components and event wiring are not set
	 * up by it.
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
		try {
			// 'A' marks alteration mode; the field starts as 'I'.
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
			this.getBBPluginCheckBoxIdentificadorDBT().setEnabled(false);
			this.getBBPluginCheckBoxAgencia().setEnabled(false);
			this.getBBPluginLabelConvenio().setEnabled(false);
			this.getBBPluginChoiceAutoConvenio().setEnabled(false);
			this.getBBPluginLabelGrupo().setEnabled(false);
			this.getBBPluginChoiceAutoGrupo().setEnabled(false);
			this.desabilitarCamposDigitacaoPor();
			this.desabilitarCamposMovimento(true);
		}
		catch (Throwable e)	{
			this.getRoteador().exibirMensagemErro(e);
		}
	}
	
	/**
	 * Abre o cadastro do cliente selecionado no Choice Nome e recarrega a tela com ele
	 */
	
	public void bBPluginButtonAlterar_ActionPerformed(ActionEvent actionEvent) {
		String codigo = "";
		try {
			// Index 0 of the Nome choice is the empty entry, so a real client must be picked
			// before the client registration dialog opens.
			if (this.getBBPluginChoiceNome().getSelectedIndex() > 0){
				// The code is saved before the dialog because the choice is repopulated afterwards
				// and loses its selection.
				codigo =  (this.getBBPluginChoiceNome().getSelectedCodigo());
				ControleCliente.getControleCliente().abrirClienteCadastroComoDialog((this.getBBPluginChoiceNome().getSelectedCodigo()));
				// After the client may have been edited, the cached search lists are emptied so
				// the next Buscar reloads them with current data.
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
				this.popularChoiceNome();
				this.getBBPluginLabelDigitacaoPor().setEnabled(true);
				this.getBBPluginLabelDigitacaoPor().setVisible(true);
				this.getBBPluginChoiceNome().setEnabled(true);
				this.getBBPluginButtonBuscar().setEnabled(true);
				this.getBBPluginButtonIncluir().setEnabled(true);
				this.getBBPluginButtonAlterar().setEnabled(true);	
				this.desabilitarCamposMovimento(true);
				this.getCheckboxMudar().setEnabled(true);
				((Checkbox)this.getBBPluginCheckBoxNome()).setState(true);
				this.getBBPluginChoiceNome().requestFocus();
				// Selecting the saved code can fail if the client no longer appears in the
				// repopulated list; in that case focus simply returns to the Nome choice.
				try{
					this.getBBPluginChoiceNome().select(codigo);
					this.popularCamposCliente();
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				} catch (Throwable t){
					this.getBBPluginChoiceNome().requestFocus();
				}
			} else {
				this.getRoteador().exibirMensagem("Selecione um Nome!");
				this.getBBPluginCheckBoxNome().requestFocus();
			}
		} catch (Throwable t)	{
			this.getRoteador().exibirMensagemErro(t);
		}
	}
	
	public void bBPluginButtonBuscar_ActionPerformed(ActionEvent actionEvent) {
		try	{
			String strCodigo = "";
			this.getRecebimentoDBT().getConvenio().setNumeroConvenioDBT(this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
			// Index 0 of the Grupo choice is the no-selection entry; only a real entry is sent as
			// a group code, and any code other than "NULO" must parse as an int or the search
			// aborts into the error message.
			if (!(this.getBBPluginChoiceAutoGrupo().getSelectedIndex() == 0)){
				// The choice code "NULO" maps to -1 and index 0 maps to 0, so the search tells
				// apart a chosen "no group" entry from no group chosen at all.
				if (this.getBBPluginChoiceAutoGrupo().getSelectedCodigo().equals("NULO")) {
					this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(-1);
				}else{
					this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(Integer.parseInt(this.getBBPluginChoiceAutoGrupo().getSelectedCodigo()));
				}
			}else{
				this.getRecebimentoDBT().getIdentificadorDBT().getMembroGrupoRecebimentoDBT().getGrupo().setCodigoGrupoClienteRecebimento(0);	
			}
			if(((Checkbox)this.getBBPluginCheckBoxNome()).getState() == true) {
				// The name list is fetched only while the cached Vector is empty, so later
				// searches reuse it even if Convênio or Grupo changed;
				// bBPluginButtonAlterar_ActionPerformed clears these caches to force a reload.
				if (this.getBuscarListaNome().isEmpty()) {
					this.setBuscarListaNome(ControleMovimento.getControleMovimento().obterListaNomePessoa(this.getRecebimentoDBT()));	
				}
				strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaNome(),"Selecione o Cliente");
				// A null code means the selection list was closed without a choice, and the screen
				// is left unchanged.
				if (strCodigo != null){	
					this.getBBPluginChoiceNome().select(strCodigo);
					// Order matters: client and movement fields are cleared before
					// popularCamposCliente refills them from the new selection, so values of the
					// previous client do not remain.
					this.limparCamposCliente();
					this.desabilitarCamposCliente();
					this.limparCamposMovimento();
					this.popularCamposCliente();
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				}
			}	
			if(((Checkbox)this.getBBPluginCheckBoxIdentificadorDBT()).getState() == true) {
				this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				// The identifier code is "DBT" followed by the selected convênio code, e.g.
				// convênio "123" gives "DBT123".
				this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador("DBT" + this.getBBPluginChoiceAutoConvenio().getSelectedCodigo());
				// Same caching as the name list: the IDDBT list is loaded once and reused until
				// the Vector is emptied.
				if (this.getBuscarListaIDDBT().isEmpty()) {
					this.setBuscarListaIDDBT(ControleMovimento.getControleMovimento().obterListaIDDBT(this.getRecebimentoDBT()));
				}
				strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaIDDBT(),"Selecione a Identificação P/Débito"); 
				if (strCodigo != null) {
					((MaskedTextField)this.getBBPluginMaskedTextFieldIDDBT()).setText(strCodigo);
					this.limparCamposCliente();
					this.desabilitarCamposCliente();
					this.limparCamposMovimento();					
					this.popularCamposCliente(); 
					this.desabilitarCamposMovimento(true);
					this.getBBPluginMaskedTextFieldData().requestFocus(); 
				}
			}	
			// The agency/account search runs only when its checkbox is on; the name and IDDBT
			// branches above are independent checks and do not return early.
			if(!((Checkbox)this.getBBPluginCheckBoxAgencia()).getState())
				return;
			
			// The agency field is masked, so an untouched field can read as all zeros rather than
			// empty; both "" and "00000" count as no agency typed.
			if(((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText().trim().equals("") || (((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText().compareTo("00000")== 0)) {
				this.getRoteador().exibirMensagem("Informe a Agência!");
				this.getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
				return;
			}		
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(((MaskedTextField)this.getBBPluginMaskedTextFieldAgenciaDigitacao()).getText());
			// Account number and person code are cleared so the query is filtered by bank and
			// agency only, returning every account of that agency.
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(null);
			this.getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getPessoa().setCodigoPessoa(null);
			// Unlike the name and IDDBT lists, the agency/account list is always re-queried,
			// because it depends on the agency typed just before.
			this.setBuscarListaAgConta(ControleMovimento.getControleMovimento().obterListaConta(this.getRecebimentoDBT()));
			strCodigo = ControleMovimento.getControleMovimento().abrirListaSelecao(this.getBuscarListaAgConta(),"Selecione a Agência/Conta"); 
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
			this.getRoteador().exibirMensagemErro(t);
		}
	}

}
