/*
 * Builds a modal AWT screen that shows one ConvenenteDBT for alteration ('A'), detail ('D') or
 * exclusion ('E'). The entry methods alterar, detalhar and excluir store the object and the mode,
 * and popularTela then copies its identification, address, convênio list and own-identifier
 * settings into the widgets. Each widget is built lazily by its getter and placed by absolute
 * bounds in initialize, which also registers one IvjEventHandler; the handler routes every AWT or
 * listbox event through a connEtoC wrapper to the matching handler method. On OK, or before
 * altering a convênio, salvarConvenenteDBT validates the own-identifier section when it is
 * checked, copies the widgets back into the same ConvenenteDBT and hands it to ControleConvenente.
 * The convenenteDBT and indicadorOperacao fields are the shared state, and the mode also decides
 * which buttons are enabled.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenenteDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.ListboxColumn;
import com.ibm.webrunner.widget.MaskedTextField;
import com.ibm.webrunner.widget.MultiColumnListbox;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

/**
 * Classe controladora da tela de cadastro de convenente.
 *
 */
public class ConvenenteCadastro extends PanelBB implements IInterfacePluginCadastro{
  /**
   * Label da inscrição do convenente
   */
  private BBPluginLabel ivjBBPluginLabelInscricao = null;
  /**
   * Botão de Ajuda
   */
  private BBPluginButtonAjuda ivjButtonAjuda = null;
  /**
   * Botão para fechamento da interface
   */
  private BBPluginButton ivjButtonSair = null;
  /**
   * Botão para efetivação dos dados na base de dados
   */
  private BBPluginButton ivjButtonSalvar = null;
  /**
   * Identificador do choice de estados
   */
  private BBPluginChoiceAuto ivjBBPluginChoiceAutoUF = null;
  /**
   * Identifica a escolha por Pessoa Jurídica
   */
  private BBPluginCheckBox ivjBBPluginCheckBoxCNPJ = null;
  /**
   * Identifica a escolha por Pessoa Física
   */
  private BBPluginCheckBox ivjBBPluginCheckBoxCPF = null;
  /**
   * Identificador do label bairro
   */
  private BBPluginLabel ivjBBPluginLabelBairro = null;
  /**
   * Identificador do label cep
   */
  private BBPluginLabel ivjBBPluginLabelCEP = null;
  /**
   * Identificador do label cidade
   */
  private BBPluginLabel ivjBBPluginLabelCidade = null;
  /**
   * Identificador do label endereço
   */
  private BBPluginLabel ivjBBPluginLabelEndereco = null;
  /**
   * Identificador do label nome
   */
  private BBPluginLabel ivjBBPluginLabelNome = null;
  /**
   * Identificador do TipoInscricao
   */
  private BBPluginLabel ivjBBPluginLabelTipoInscricao = null;
  /**
   * Identificador do label UF
   */
  private BBPluginLabel ivjBBPluginLabelUF = null;
  /**
   * Identificador do TextField bairro
   */
  private BBPluginTextField ivjBBPluginTextFieldBairro = null;
  /**
   * Identificador do TextField cidade
   */
  private BBPluginTextField ivjBBPluginTextFieldCidade = null;
  /**
   * Identificador do TextField Endereço
   */
  private BBPluginTextField ivjBBPluginTextFieldEndereco = null;
  /**
   * Identificador do TextField Nome
   */
  private BBPluginTextField ivjBBPluginTextFieldNome = null;
  /**
   * Identificador para agrupar os checks de CPF e CNPJ
   */
  private CheckboxGroup ivjCheckboxGroupInscricao = null;
  /**
   * Manipulador dos eventos. Uma distribuicao centralizada de ouvintes.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  /**
   * PanelBotoes
   */
  private Panel ivjPanelBotoes = null;
  /**
   * Campo com máscara da inscrição do convenente
   */
  private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldInscricao = null;
  /**
   * Identifica se marcado ou não o check box de identficador alfanumérico.
   */
  private BBPluginCheckBox ivjBBPluginCheckBoxAlfanumericoProprio = null;
  /**
   * Identifica se marcado ou não o check box de identficador numérico.
   */
  private BBPluginCheckBox ivjBBPluginCheckBoxNumericoProprio = null;
  /**
   * Identifica o label de entrada do formato do identificador próprio
   */
  private BBPluginLabel ivjBBPluginLabelFormatoProprio = null;
  /**
   * Identifica o label de entrada do tamanho do identificador próprio 
   */
  private BBPluginLabel ivjBBPluginLabelTamanhoProprio = null;
  /**
   * Identifica o label de entrada do tipo do identificador próprio 
   */
  private BBPluginLabel ivjBBPluginLabelTipoIdentificadorProprio = null;
  /**
   * Identifica o TextField de Formato do identificador próprio 
   */
  private BBPluginTextField ivjBBPluginTextFieldFormatoProprio = null;
  /**
   * Identifica o TextField de Tamanho do identificador próprio 
   */
  private BBPluginTextField ivjBBPluginTextFieldTamanhoProprio = null;
  /**
   * Identifica o border de identficaodr próprio 
   */
  private BorderPanel ivjBorderPanelIdentificadorProprio = null;
  /**
   * Identificador para agrupar os checks do tipo identificador 
   */
  private CheckboxGroup ivjCheckboxGroupIdentificadorProprio = null;
  /**
   * Identifica o Label de entrada da sigla do identificador próprio
   */
  private BBPluginLabel ivjBBPluginLabelSiglaIdentificadorProprio = null;
  
  /**
   * Identifica o TextField de entrada da sigla do identificador próprio
   */
  private BBPluginTextField ivjBBPluginTextFieldSiglaIdentificadorProprio = null;
  /**
   * Identifica o masked TextField de entrada do CEP do convenente
   */
  private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldCEP = null;
  /**
   * Identifica o check box de possui indentificador próprio
   */
  private BBPluginCheckBox ivjBBPluginCheckBoxPossuiIdentificadorProprio = null;
    /**
     * Identificador do ConvenenteDBT
     */
  private ConvenenteDBT convenenteDBT = new ConvenenteDBT();
   /**
    * Identificador do indicador da Operacao 
    */
  private char indicadorOperacao;
  
  /**
   * lista de convênios
   */
  private Vector listaConvenios;
  /**
   * Label com a orientação sobre os caracteres do formato
   */
  private BBPluginLabel ivjLabelCidade14 = null;
  /**
   * Identifica o borderPanel dos convênios do convenente
   */
  private BorderPanel ivjBorderPanelConvenenteConvenio = null;
  /**
   * Identificador do multicolumn listbox da lista de convenio
   */
  private MultiColumnListbox ivjMultiColumnListboxListaConventeConvenio = null;
  /**
   * Identificador do  panel de botoes de alteracao, exclusão e detalhamento
   */
  private Panel ivjPanelBotoesContaIdentificadorDBT = null;
  /**
   * Identificador do gridlayout do panel de botoes dos convênios
   */
  private GridLayout ivjPanelBotoesContaIdentificadorDBTGridLayout = null;
  /**
   * Identificador botão para alteracao dos dados
   */
  private BBPluginButton ivjbuttonAlterarConvenio = null;
  /**
   * Identificador do Botao para Detalhar 
   */
  private BBPluginButton ivjbuttonDetalharConvenio = null;
  /**
   * Identificador do Botao para Excluir
   */
  private BBPluginButton ivjbuttonExcluirConvenio = null;

/**
 * One instance, held in ivjEventHandler, is registered on every interactive widget by
 * initConnections. Each callback compares the event source by identity with the widget its getter
 * returns, which works because the getters cache the first instance they build. The tests are
 * separate ifs rather than else-if, but a source can match only one widget, so at most one handler
 * runs per event, always through a connEtoC method that catches any Throwable.
 */
class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.ItemListener, java.awt.event.FocusListener, ListboxListener, java.awt.event.KeyListener {

    /**
     * método para identificar o evento
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        // Routes button presses: Sair closes, OK saves, and the three convênio buttons open the
        // convênio screen in mode 'A', 'E' or 'D'. The Ajuda button is not among the sources
        // checked here.
        if (e.getSource() == ConvenenteCadastro.this.getButtonSair())
            connEtoC1(e);
        if (e.getSource() == ConvenenteCadastro.this.getButtonSalvar())
            connEtoC2(e);
        if (e.getSource() == ConvenenteCadastro.this.getbuttonAlterarConvenio())
			connEtoC3(e);
		if (e.getSource() == ConvenenteCadastro.this.getbuttonExcluirConvenio())
			connEtoC8(e); 
        if (e.getSource() == ConvenenteCadastro.this.getbuttonDetalharConvenio())
            connEtoC12(e);
    }

    /**
     * Verifica qual objeto perdeu o foco
     */
    public void focusGained(java.awt.event.FocusEvent e) { }
    /**
     * Runs field cleanup as focus leaves: endereço, bairro, cidade and sigla are rewritten through
     * Util.substituirCaracteresEspeciais, an all-zero CEP is emptied, and leaving tamanho rebuilds
     * the formato mask. Because this fires on every focus loss, a formato typed by hand is
     * overwritten whenever the user passes through tamanho again with a type selected.
     */
    public void focusLost(java.awt.event.FocusEvent e) {
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldEndereco())
            connEtoC15(e);
            if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldBairro()) 
                connEtoC16(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldCidade())
            connEtoC17(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginMaskedTextFieldCEP())
            connEtoC18(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldSiglaIdentificadorProprio())
            connEtoC14(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldTamanhoProprio())
            connEtoC19(e);
    }

    /**
     * Verifica qual item foi alterado
     */
    public void itemStateChanged(java.awt.event.ItemEvent e) {
        // AWT raises ItemEvents for user clicks; Checkbox.setState called from code, as in
        // popularTela or the type handlers, does not arrive here. A click on CPF or CNPJ sets the
        // inscrição mask, toggling Possui Identificador Próprio sets up or clears the
        // own-identifier section, and choosing Numérico or Alfanumérico rebuilds the formato mask.
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginCheckBoxCPF()) 
                connEtoC4(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginCheckBoxCNPJ())
                connEtoC5(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginCheckBoxPossuiIdentificadorProprio())
                connEtoC9(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginCheckBoxNumericoProprio())
                connEtoC6(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginCheckBoxAlfanumericoProprio())
                connEtoC10(e);
    }

    /**
     * Key filtering is done in keyTyped instead, because that event carries the character the
     * handlers replace.
     */
    public void keyPressed(KeyEvent e) {
     
    }

    public void keyReleased(KeyEvent e) { }

    /**
     * Formato accepts only mask characters and tamanho only digits; both filters replace a
     * rejected character with (char)0.
     */
    public void keyTyped(KeyEvent e) { 
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldFormatoProprio())
                connEtoC11(e);
        if (e.getSource() == ConvenenteCadastro.this.getBBPluginTextFieldTamanhoProprio())
                connEtoC7(e);
    }
    
    /**
     * Deselection leaves the convênio buttons as they were; their state is recalculated only on
     * the next rowSelected.
     */
    public void rowDeselected(ListboxEvent arg1) { }

    /**
     * Recomputes which of Alterar, Excluir and Detalhar are enabled from the current selection and
     * the operation mode.
     */
    public void rowSelected(ListboxEvent arg1) {
        if (arg1.getSource() == ConvenenteCadastro.this.getMultiColumnListboxListaConventeConvenio())
                connEtoC13(arg1);
    }
};
/*
 * Cria a tela e inicializa os componentes
 */
public ConvenenteCadastro() {
	// initialize builds and places every widget and wires the listeners; alterar, detalhar and
	// excluir rely on that having run.
	super();
	initialize();
}
/*
 * método contrutor da interface ConvenenteCadastro
 */
public ConvenenteCadastro(java.awt.LayoutManager layout) {
	// This constructor skips initialize, so nothing is added to the panel and no listener is
	// registered; the getters still build widgets on demand when called.
	super(layout);
}
/**
 * Prepara a tela para alteração do convenente
 * @param objetoNegocio 
 */
public void alterar(Object objetoNegocio) {
    // Entry point for mode 'A': the object is stored and the mode set before popularTela, since
    // rowSelected and the later save read indicadorOperacao. Address, CEP, UF and the
    // own-identifier section stay editable, while inscrição and nome remain disabled.
    try {
        setTitle ("Alteração de Convenente");
        setConvenenteDBT((ConvenenteDBT)objetoNegocio);
        setIndicadorOperacao('A');
        this.popularTela();
		/*
		 * coloca o cursor na caixa de endereço
		 */
		getBBPluginTextFieldEndereco().requestFocus();        
    }catch (Throwable e) {
        // Catches failures such as an argument that is not a ConvenenteDBT in the cast above;
        // popularTela reports its own errors internally.
        getRoteador().exibirMensagemErro(e);
    }
}
/**
 * Evento do botão de manutenção de conta; não faz nada
 */
  public void bBPluginButtonManutencaoConta_ActionPerformed(ActionEvent actionEvent) {}
/**
 * Método para verificar a escolha do usuário para alfanumérico
 */
public void bBPluginCheckBoxAlfanumericoProprio_ItemStateChanged(ItemEvent itemEvent) {
    /*
     * Atribui o campo Possui Identificador própriocomo TRUE, visto que o usuário escolheu alfa numérico
     */
    getBBPluginCheckBoxPossuiIdentificadorProprio().setState(true);
    /*
     * chama método para construção da mascara do identificador
     */
    popularMascara();
}
/**
 * Método para verificar a escolha do CNPJ como Identificador para o convenente
 * @param itemEvent 
 */
public void bBPluginCheckBoxCNPJ_ItemStateChanged(ItemEvent itemEvent) {
    /**
     * Atribui o tamanho máximo do identificador para o convenente
     */
    getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
    
    ((MaskedTextField)this.getBBPluginMaskedTextFieldInscricao()).setMask("##.###.###/####-##");
    /**
     * Outros atributos necessários para o funcionamento do masked text
     */
	getBBPluginMaskedTextFieldInscricao().setEnabled(true);
	// The mask has 14 '#' positions (2+3+3+4+2), matching the 14-digit maximum set above.
	// initialize leaves the field disabled, so it is enabled, painted white and focused here for
	// typing.
	getBBPluginMaskedTextFieldInscricao().setBackground(Color.white);
	getBBPluginMaskedTextFieldInscricao().requestFocus();
    
}
/**
 * método para verificar a seleçao do CPF como Id do convenente
 */
public void bBPluginCheckBoxCPF_ItemStateChanged(ItemEvent itemEvent) {
    /**
     * Atribui o tamanho máximo do identificador para o convenente
     */
	getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
    /**
     * atribui para o mask field o CPF como mascara de campo
     */
	((MaskedTextField)this.getBBPluginMaskedTextFieldInscricao()).setMask("###.###.###-##");
    
    /**
     * Outros atributos necessários para o funcionamento do masked text
     */
	getBBPluginMaskedTextFieldInscricao().setEnabled(true);
	// Same steps as the CNPJ case with 11 positions (3+3+3+2) and an 11-digit maximum.
	getBBPluginMaskedTextFieldInscricao().setBackground(Color.white);
	getBBPluginMaskedTextFieldInscricao().requestFocus();
    
}
/**
 * Trata a seleção do tipo numérico do identificador próprio
 * @param itemEvent 
 */
public void bBPluginCheckBoxNumericoProprio_ItemStateChanged(ItemEvent itemEvent) {
    /*
     * Ajusta o campo Possui Identificador Próprio como Selecioado (1)
     */
    getBBPluginCheckBoxPossuiIdentificadorProprio().setState(true);
    /*
     * chama método para construção da mascara do identificador
     */
    popularMascara();
}
/**
 * Verifica o estado do check para ver se habilita o cadastro de identidficador para clientes
 */
public void bBPluginCheckBoxPossuiIdentificadorProprio_ItemStateChanged(ItemEvent itemEvent) {
    // The warning appears each time the box becomes checked, before the section is prepared.
    if (getBBPluginCheckBoxPossuiIdentificadorProprio().getState()) {
        getRoteador().exibirMensagem("Atenção! Antes de configurar o Identificador Próprio, verifique as informações contidas no manual de Ajuda, através do botão <Ajuda> da tela.");
    }
    // Unchecking empties sigla, tamanho and formato and deselects the type. Checking calls
    // popularIdentificadorProprio: when the stored ConvenenteDBT has indicator "1", the saved
    // values are reloaded with sigla, tamanho and type locked; otherwise every own-identifier
    // field is enabled for a new definition. The stored indicator changes only at save, so
    // unchecking and rechecking brings the saved definition back.
    if (!getBBPluginCheckBoxPossuiIdentificadorProprio().getState()) {
        desabilitarIdentificadorProprio();
    }else {/* se marcado */
        popularIdentificadorProprio();
    }
}
/**
 * Limpa o campo CEP quando o valor informado for zero
 * @param focusEvent 
 */
public void bBPluginMaskedTextFieldCEP_FocusLost(FocusEvent focusEvent) {
	// Empties the CEP when its text parses as zero: a field reading "00000000" gives
	// Integer.valueOf 0, whose string is "0", so the text is set to "". Text that trims to empty
	// is skipped; other text that is not a plain integer makes Integer.valueOf throw
	// NumberFormatException, which connEtoC18 passes to handleException.
	if (!((MaskedTextField)getBBPluginMaskedTextFieldCEP()).getText().equals(null))
		if (((MaskedTextField)getBBPluginMaskedTextFieldCEP()).getText().trim().length() != 0	&& 
		    !((MaskedTextField)getBBPluginMaskedTextFieldCEP()).getText().equals("") && 
		     Integer.valueOf(((MaskedTextField)getBBPluginMaskedTextFieldCEP()).getText()).toString().equals("0"))
			{
				((MaskedTextField)getBBPluginMaskedTextFieldCEP()).setText("");
			}

}
/**
 * Substitui os caracteres especiais do campo bairro
 * @param focusEvent 
 */
public void bBPluginTextFieldBairro_FocusLost(FocusEvent focusEvent) {
	// Rewrites the bairro through Util.substituirCaracteresEspeciais on focus loss, so the value
	// copied into the ConvenenteDBT at save time is the rewritten one.
	try {
		String nome = ((TextField)this.getBBPluginTextFieldBairro()).getText();
		nome = Util.substituirCaracteresEspeciais(nome);
		((TextField)this.getBBPluginTextFieldBairro()).setText(nome);
	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Same rewrite for cidade; if the rewrite throws, the error is shown and the field keeps its
 * original text.
 */
public void bBPluginTextFieldCidade_FocusLost(FocusEvent focusEvent) {
	try {
		String nome = ((TextField)this.getBBPluginTextFieldCidade()).getText();
		nome = Util.substituirCaracteresEspeciais(nome);
		((TextField)this.getBBPluginTextFieldCidade()).setText(nome);
	}catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Same rewrite for endereço, the field alterar focuses first, so it runs as soon as the user
 * leaves it.
 */
public void bBPluginTextFieldEndereco_FocusLost(FocusEvent focusEvent) {
    try {
        String nome = ((TextField)this.getBBPluginTextFieldEndereco()).getText();
  	    nome = Util.substituirCaracteresEspeciais(nome);
      	((TextField)this.getBBPluginTextFieldEndereco()).setText(nome);
    }catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Identifica a digitaçao do usuário e elimina teclas que não sejam os caracters # (numérico)
 * ou @ (alfanumérico), . - ou / 
 * @param keyEvent 
 */
public void bBPluginTextFieldFormatoProprio_KeyTyped(KeyEvent keyEvent) {
    // Which characters pass depends on the selected type: with Numérico, '#', '.', '-' and '/' are
    // kept, so "###.###-#" can be typed; with Alfanumérico, '@' takes the place of '#'. With no
    // type selected, every typed character is replaced, so a type must be chosen before the format
    // can be edited.
    if (getBBPluginCheckBoxNumericoProprio().getState()) {
        if (keyEvent.getKeyChar() != '#'   && 
            keyEvent.getKeyChar() != '.'   && 
            keyEvent.getKeyChar() != '-'   &&
            keyEvent.getKeyChar() != '/' ) {
            keyEvent.setKeyChar((char)0);
        }
    } else
        if (getBBPluginCheckBoxAlfanumericoProprio().getState()) {
            if (keyEvent.getKeyChar() != '@'   && 
                keyEvent.getKeyChar() != '.'   && 
                keyEvent.getKeyChar() != '-'   &&
                keyEvent.getKeyChar() != '/' ) {
                keyEvent.setKeyChar((char)0);
            }
        } else 
            keyEvent.setKeyChar((char)0);
}
/**
 * Valida o campo Sigla 
 * @param focusEvent 
 */
public void bBPluginTextFieldSiglaIdentificadorProprio_FocusLost(FocusEvent focusEvent) {
    try {
        String nome = ((TextField)this.getBBPluginTextFieldSiglaIdentificadorProprio()).getText();
      	nome = Util.substituirCaracteresEspeciais(nome);
      	((TextField)this.getBBPluginTextFieldSiglaIdentificadorProprio()).setText(nome);
    }catch (Throwable e) {
        getRoteador().exibirMensagemErro(e);
    }
}
/**
 * Método que chama o método de montagem de máscara
 * @param focusEvent 
 */
public void bBPluginTextFieldTamanhoProprio_FocusLost(FocusEvent focusEvent) {
    // Leaving tamanho rebuilds formato from the digit count and the selected type, replacing
    // separators the user had typed.
    popularMascara();
}
/**
 * Aceita apenas dígitos no campo tamanho
 * @param keyEvent 
 */
public void bBPluginTextFieldTamanhoProprio_KeyTyped(KeyEvent keyEvent) {
    
    // Codes 48 to 57 are the ASCII digits '0' to '9', so any other typed character is replaced by
    // (char)0. With the two-character limit the field holds 0 to 99, which
    // criticarDadosConvenenteDBT narrows to 1 to 25.
    if (keyEvent.getKeyChar() < 48 || keyEvent.getKeyChar() > 57)
        keyEvent.setKeyChar((char)0);
}
/**
 * Evento do botão de ajuda; não faz nada
 */
public void buttonAjuda_ActionPerformed(ActionEvent actionEvent) {}

/**
 * método de inicialização do botão de alteração de convênios
 * @param actionEvent 
 */
public void buttonAlterarConvenio_ActionPerformed(ActionEvent actionEvent) {
    try 
        {
	// A selected index of -1 means no row is selected, which only produces the message below.
	if (getMultiColumnListboxListaConventeConvenio().getSelectedIndex() != -1) 
        {
	    // The three list buttons and Sair and Ajuda are disabled while the convenente is saved and
	    // the convênio screen is open, so nothing on this screen can be pressed in between.
	    this.getbuttonAlterarConvenio().setEnabled(false);
	    this.getbuttonExcluirConvenio().setEnabled(false);
	    this.getbuttonDetalharConvenio().setEnabled(false);
            
	    this.getButtonSair().setEnabled(false);
	    this.getButtonAjuda().setEnabled(false);
            
	    // The convenente is saved first, with the same validation as OK. If validation or the save
	    // fails, only Sair and Ajuda come back and the convênio screen is not opened; the list
	    // buttons stay disabled until a row is selected again.
	    boolean salvou = salvarConvenenteDBT();
	    if (!salvou) 
            {
	        this.getButtonSair().setEnabled(true);
	        this.getButtonAjuda().setEnabled(true);
	        return;
	    }
            
	    // Passes the selected row array, laid out by popularConvenios as hidden codigoPessoa,
	    // número and descrição, to the controller with mode 'A'.
	    ControleConvenente.getControleConvenente().abrirConvenioCadastro(this.getMultiColumnListboxListaConventeConvenio().getRow(this.getMultiColumnListboxListaConventeConvenio().getSelectedIndex()),'A');
            
	    this.getButtonSair().setEnabled(true);
	    this.getButtonAjuda().setEnabled(true);
            
	    // Reloading removes all rows, so the selection is gone and the list buttons stay disabled
	    // until the next rowSelected.
	    this.popularConvenios();
        } 
            else 
        {
            getRoteador().exibirMensagem("Selecione os dados a serem alterados");
        }
    } 
        catch (Throwable e) 
    { 
        // On any exception Sair and Ajuda are restored so the screen can still be closed; the list
        // buttons remain disabled.
        this.getButtonSair().setEnabled(true);
        this.getButtonAjuda().setEnabled(true);
        getRoteador().exibirMensagemErro(e); 
    }
}
/**
 * método que trata o evento do botao de detalhamento do convênio 
 * @param actionEvent 
 */
public void buttonDetalharConvenio_ActionPerformed(ActionEvent actionEvent) {
    try 
        {
		// Unlike Alterar and Excluir, Detalhar does not save the convenente beforehand, and unlike
		// both it does not reload the list afterwards.
		if (getMultiColumnListboxListaConventeConvenio().getSelectedIndex() != -1) 
        {
			this.getbuttonDetalharConvenio().setEnabled(false);
			this.getbuttonAlterarConvenio().setEnabled(false);
			this.getbuttonExcluirConvenio().setEnabled(false);
			
	        this.getButtonSair().setEnabled(false);
	        this.getButtonAjuda().setEnabled(false);			
			
			
			// Opens the selected convênio with mode 'D', passing the same row array layout as
			// Alterar.
			ControleConvenente.getControleConvenente().abrirConvenioCadastro(this.getMultiColumnListboxListaConventeConvenio().getRow(this
																							.getMultiColumnListboxListaConventeConvenio().getSelectedIndex()),'D');//D-detalhar
	        // The list buttons stay disabled after returning, since no reload or rowSelected has
	        // run; selecting a row enables them again.
	        this.getButtonSair().setEnabled(true);
	        this.getButtonAjuda().setEnabled(true);		
		}
    		else {	
					getRoteador().exibirMensagem("Selecione os dados a serem Detalhados");
        		 }
    } 
    catch (Throwable e) 
        {
	    this.getButtonSair().setEnabled(true);
	    this.getButtonAjuda().setEnabled(true);
	    getRoteador().exibirMensagemErro(e);
	}
}
/**
 * método que trata o evento do botão de exclusão do convênio 
 * @param actionEvent 
 */
public void buttonExcluirConvenio_ActionPerformed(ActionEvent actionEvent) {
    try 
        {
        // Excluir opens the convênio screen in mode 'E' without saving the convenente first, then
        // reloads the list from ControleConvenente.
        if (getMultiColumnListboxListaConventeConvenio().getSelectedIndex() != -1) {
	    //desabilita botoes
            this.getbuttonDetalharConvenio().setEnabled(false);
            this.getbuttonAlterarConvenio().setEnabled(false);
            this.getbuttonExcluirConvenio().setEnabled(false);
            this.getButtonSair().setEnabled(false);
            this.getButtonAjuda().setEnabled(false);
    				
    	    ControleConvenente.getControleConvenente().abrirConvenioCadastro(this.getMultiColumnListboxListaConventeConvenio().getRow(this
    							.getMultiColumnListboxListaConventeConvenio().getSelectedIndex()),'E');
    
            this.getButtonSair().setEnabled(true);
            this.getButtonAjuda().setEnabled(true);
    		this.popularConvenios();
    	}
            else
                getRoteador().exibirMensagem("Selecione os dados a serem excluídos");
        
    } 
        catch (Throwable e) 
    {
        this.getButtonSair().setEnabled(true);
	    this.getButtonAjuda().setEnabled(true);
	    getRoteador().exibirMensagemErro(e);
	}
}
/**
 * método que trata o evento do botão de saída
 * @param actionEvent 
 */
public void buttonSair_ActionPerformed(ActionEvent actionEvent)  {
    // fechar comes from PanelBB; nothing is saved on this path.
    fechar();
}
/**
 * método que trata a configuração do botão buttonSalvar_ActionPerformed
 * @param actionEvent
 * @throws java.lang.Throwable
 */
public void buttonSalvar_ActionPerformed(ActionEvent actionEvent) throws Throwable {
    //Desabilita os botões
    getButtonSalvar().setEnabled(false);
    // All three bottom buttons are disabled during the save so OK cannot start a second save while
    // the controller call is running.
    getButtonSair().setEnabled(false);
    getButtonAjuda().setEnabled(false);
    /*
     * O metodo salvarConvenenteDBT() retorna false quando a crítica dos dados falha
     */
    boolean sucesso = salvarConvenenteDBT();
    		
    // A false result means validation failed or the save raised an error, both already reported by
    // salvarConvenenteDBT; the buttons come back and the screen stays open for correction.
    if (!sucesso) 
     {
	getButtonSalvar().setEnabled(true);
	getButtonSair().setEnabled(true);
	getButtonAjuda().setEnabled(true);
	return;
            
    }
    // Reached on success. In mode 'D' salvarConvenenteDBT saves nothing and returns true, though
    // desabilitarTodosCampos has disabled OK in that mode.
    getButtonSalvar().setEnabled(true);
    getButtonSair().setEnabled(true);
    getButtonAjuda().setEnabled(true);
            
    // Closing only after a successful save keeps the entered data on screen whenever something
    // fails.
    fechar();
}
/**
 * Each connEtoC method wraps one handler call in a catch of Throwable and hands it to
 * handleException, so exceptions from these handlers do not propagate into the AWT event dispatch
 * thread.
 */
private void connEtoC1(ActionEvent arg1) {
	try {
		buttonSair_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC10(ItemEvent arg1) {
	try {
		bBPluginCheckBoxAlfanumericoProprio_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC11(KeyEvent arg1) {
	try {
		bBPluginTextFieldFormatoProprio_KeyTyped(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC12(ActionEvent arg1) {
	try {
		buttonDetalharConvenio_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Forwards listbox row selection to the button enabling logic.
 */
private void connEtoC13(ListboxEvent arg1) {
	try {
			multiColumnListboxListaConventeConvenio_RowSelected(arg1);
			} catch (java.lang.Throwable ivjExc) {		
										 handleException(ivjExc);
										}
}
private void connEtoC14(FocusEvent arg1) {
	try {
		bBPluginTextFieldSiglaIdentificadorProprio_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC15(FocusEvent arg1) {
	try {
		bBPluginTextFieldEndereco_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC16(FocusEvent arg1) {
	try {
		bBPluginTextFieldBairro_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC17(FocusEvent arg1) {
	try {
		bBPluginTextFieldCidade_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC18(FocusEvent arg1) {
	try {
		bBPluginMaskedTextFieldCEP_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC19(FocusEvent arg1) {
	try {
		bBPluginTextFieldTamanhoProprio_FocusLost(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * buttonSalvar_ActionPerformed declares throws Throwable; anything raised outside
 * salvarConvenenteDBT's own try block ends up here.
 */
private void connEtoC2(ActionEvent arg1) {
	try {
		buttonSalvar_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC3(ActionEvent arg1) {
	try {
		buttonAlterarConvenio_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(ItemEvent arg1) {
	try {
		bBPluginCheckBoxCPF_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC5(ItemEvent arg1) {
	try {
		bBPluginCheckBoxCNPJ_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC6(ItemEvent arg1) {
	try {
		bBPluginCheckBoxNumericoProprio_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC7(KeyEvent arg1) {
	try {
		bBPluginTextFieldTamanhoProprio_KeyTyped(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC8(ActionEvent arg1) {
	try {
		buttonExcluirConvenio_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC9(ItemEvent arg1) {
	try {
		bBPluginCheckBoxPossuiIdentificadorProprio_ItemStateChanged(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget: (ChekboxGroup.this <--> BBPluginCheckBoxCPF.checkboxGroup)
 */
private void connPtoP1SetTarget() {
	// Putting CPF and CNPJ in one CheckboxGroup makes them mutually exclusive: selecting one
	// deselects the other.
	try {
		/* Set the target from the source */
		((java.awt.Checkbox)getBBPluginCheckBoxCPF()).setCheckboxGroup(this.getCheckboxGroupInscricao());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget: (ChekboxGroup.this <--> BBPluginCheckBoxCNPJ.checkboxGroup)
 */

private void connPtoP2SetTarget() {
	try {
		((java.awt.Checkbox)getBBPluginCheckBoxCNPJ()).setCheckboxGroup(this.getCheckboxGroupInscricao());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP6SetTarget: (CheckboxGroup1.this <--> BBPluginCheckBoxNumericoProprio.checkboxGroup)
 */
private void connPtoP6SetTarget() {
	// Numérico and Alfanumérico share a second group, so at most one own-identifier type is
	// selected; desabilitarIdentificadorProprio deselects both.
	try {
		((java.awt.Checkbox)getBBPluginCheckBoxNumericoProprio()).setCheckboxGroup(this.getCheckboxGroupIdentificadorProprio());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP7SetTarget: (CheckboxGroup1.this <--> BBPluginCheckBoxAlfanumericoProprio.checkboxGroup)
 */

private void connPtoP7SetTarget() {
	try {
		((java.awt.Checkbox)getBBPluginCheckBoxAlfanumericoProprio()).setCheckboxGroup(this.getCheckboxGroupIdentificadorProprio());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Critica os dados do identificador próprio 
 */

private boolean criticarDadosConvenenteDBT() {
	// Checks run in a fixed order and stop at the first failure, which shows a message, focuses
	// the field and returns false: type, sigla present, sigla uniqueness, tamanho present, tamanho
	// range, then the format. salvarConvenenteDBT calls it only when Possui Identificador Próprio
	// is checked.
	if (getBBPluginCheckBoxNumericoProprio().getState() == false && getBBPluginCheckBoxAlfanumericoProprio().getState() == false)
	{
		getRoteador().exibirMensagem("Selecione o Tipo do Identificador Próprio ou desmarque a opção <Possui Identificador Próprio para Clientes>");
		getBBPluginCheckBoxNumericoProprio().requestFocus();
		return false;
	}
	// Only the exact empty string fails here; a sigla made of spaces passes this check.
	if (((TextComponent)getBBPluginTextFieldSiglaIdentificadorProprio()).getText().equals(""))
	{
		getRoteador().exibirMensagem("Informe a sigla do Identificador Próprio ou desmarque a opção <Possui Identificador Próprio para Clientes>");
		getBBPluginTextFieldSiglaIdentificadorProprio().requestFocus();
		return false;
	}

	// The uniqueness lookup runs only when the stored object has no identifier code yet, that is,
	// for a new own identifier; a saved one has its sigla locked on screen and is not looked up
	// again.
	if (convenenteDBT.getIdentificadorProprio().getCodigoIdentificador() == null ||
		convenenteDBT.getIdentificadorProprio().getCodigoIdentificador().equals(""))
	{
	/*--- Verificar se já esta cadastrado ---*/
		if (existeSiglaIDProprio())
		{
			getRoteador().exibirMensagem("A sigla do Identificador Próprio já está cadastrada para outro convenente!");
			getBBPluginTextFieldSiglaIdentificadorProprio().requestFocus();
			return false;
		}
	}

	if ( ((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText().equals(""))
	{
		getRoteador().exibirMensagem("Informe o tamanho do Identificador Próprio ou desmarque a opção <Possui Identificador Próprio para Clientes>");
		getBBPluginTextFieldTamanhoProprio().requestFocus();
		return false;
	}
	// With the digit filter, "00" parses to 0 and fails, "25" passes and "26" fails.
	if ((Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText())) < 1||
		(Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText())) > 25 )
	{
		getRoteador().exibirMensagem("O tamanho do Identificador Próprio deve estar compreendido entre 1 e 25!");
		getBBPluginTextFieldTamanhoProprio().requestFocus();
		return false;
	}
	// The format check comes last because it compares its placeholder count with the tamanho
	// validated above.
	if (!criticarFormatoIdentificadorProprio())
	{ return false;  }

	return true;
}
/**
 * Faz a critica do campo Formato Identificador Própero 
 */
private boolean criticarFormatoIdentificadorProprio(){
// The whole check sits inside a try, so an unparsable tamanho or any other error is shown and
// counts as a failed check.
try {
	if (((TextComponent)getBBPluginTextFieldFormatoProprio()).getText().equals(""))
	{
		getRoteador().exibirMensagem("Informe o formato do Identificador Próprio ou desmarque a opção <Possui Identificador Próprio para Clientes>");
		getBBPluginTextFieldFormatoProprio().requestFocus();
		return false;
	}
	// Counts only the placeholder of the selected type, '#' for Numérico or '@' for Alfanumérico;
	// separators and the other placeholder are ignored, so "###.###-#" counts 7 under Numérico.
	int tamanhoMascara = 0;
	for (int i = 0; i <((TextComponent) getBBPluginTextFieldFormatoProprio()).getText().trim().length(); i++) {
		if (getBBPluginCheckBoxNumericoProprio().getState()){
			if (((TextComponent)getBBPluginTextFieldFormatoProprio()).getText().substring(i,i + 1).equals("#")) {
				tamanhoMascara++;
		}}else {
				if (getBBPluginCheckBoxAlfanumericoProprio().getState()){
					if (((TextComponent)getBBPluginTextFieldFormatoProprio()).getText().substring(i,i + 1).equals("@")) {
					tamanhoMascara++;
				}
			}
		}
	}
	// Example: formato "###.###-#" counts 7, so tamanho "07" passes, while "08" fails with the
	// message ending in 08.
	if (tamanhoMascara != Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText()))
	{
		getRoteador().exibirMensagem(new StringBuffer(
		"O tamanho da máscara sem os caracteres <->, <.>, </> deve ser igual a ").append(
		((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText()).toString());
		getBBPluginTextFieldFormatoProprio().requestFocus();
		return false;
	}
	return true;
	} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
			return false;
				}
}
/**
 * Desabilita o identificador próprio
 */
public void desabilitarIdentificadorProprio() {
    // Resets the own-identifier section to its unchecked look: labels disabled, both types
    // deselected and disabled, sigla, tamanho and formato emptied and painted with
    // BBCor.getCorFundo(). convenenteDBT is left alone; its stored indicator is what
    // salvarConvenenteDBT later compares with the checkbox to decide whether to delete the
    // identifier.
    getBBPluginLabelFormatoProprio().setEnabled(false);
    getBBPluginLabelSiglaIdentificadorProprio().setEnabled(false);
    getBBPluginLabelTamanhoProprio().setEnabled(false);
    getBBPluginLabelTipoIdentificadorProprio().setEnabled(false);
    // setState(false) fires no ItemEvent, so the type handlers and popularMascara do not run
    // during the reset.
    getBBPluginCheckBoxNumericoProprio().setState(false);//desmarca o Tipo
    getBBPluginCheckBoxAlfanumericoProprio().setState(false);//desmarca o Tipo
    getBBPluginCheckBoxNumericoProprio().setEnabled(false);
    getBBPluginCheckBoxAlfanumericoProprio().setEnabled(false);
    getBBPluginTextFieldSiglaIdentificadorProprio().setText("");
    getBBPluginTextFieldTamanhoProprio().setText("");
    getBBPluginTextFieldFormatoProprio().setText("");
    getBorderPanelIdentificadorProprio().setEnabled(false);
    /**
     * Atribui a cor de fundo ao field sigla, tamanho e formato
     */
	getBBPluginTextFieldSiglaIdentificadorProprio().setBackground(BBCor.getCorFundo());
	getBBPluginTextFieldTamanhoProprio().setBackground(BBCor.getCorFundo());
	getBBPluginTextFieldFormatoProprio().setBackground(BBCor.getCorFundo());
    
}

/**
 * Desabilita todos os campos da tela
 */
private void desabilitarTodosCampos() {
    // Called by detalhar and excluir after popularTela, so it overrides whatever
    // popularIdentificadorProprio enabled. The convênio list and its buttons are not touched here;
    // rowSelected keeps Alterar and Excluir off in these modes.
    getBorderPanelIdentificadorProprio().setEnabled(false);
    getBBPluginCheckBoxAlfanumericoProprio().setEnabled(false);
    getBBPluginCheckBoxCNPJ().setEnabled(false);
    getBBPluginCheckBoxCPF().setEnabled(false);
    getBBPluginCheckBoxNumericoProprio().setEnabled(false);
    getBBPluginCheckBoxPossuiIdentificadorProprio().setEnabled(false);
    getBBPluginChoiceAutoUF().setEnabled(false);
    getBBPluginLabelBairro().setEnabled(false);
    getBBPluginLabelCEP().setEnabled(false);
    getBBPluginLabelCidade().setEnabled(false);
    getBBPluginLabelEndereco().setEnabled(false);
    getBBPluginLabelFormatoProprio().setEnabled(false);
    getBBPluginLabelInscricao().setEnabled(false);
    getBBPluginLabelNome().setEnabled(false);
    getBBPluginLabelSiglaIdentificadorProprio().setEnabled(false);
    getBBPluginLabelTamanhoProprio().setEnabled(false);
    getBBPluginLabelTipoIdentificadorProprio().setEnabled(false);
    getBBPluginLabelUF().setEnabled(false);
    getBBPluginMaskedTextFieldCEP().setEnabled(false);
    getBBPluginMaskedTextFieldInscricao().setEnabled(false);
    getBBPluginTextFieldBairro().setEnabled(false);
    getBBPluginTextFieldCidade().setEnabled(false);
    getBBPluginTextFieldEndereco().setEnabled(false);
    getBBPluginTextFieldFormatoProprio().setEnabled(false);
    getBBPluginTextFieldNome().setEnabled(false);
    getBBPluginTextFieldSiglaIdentificadorProprio().setEnabled(false);
    getBBPluginTextFieldTamanhoProprio().setEnabled(false);

	// OK stays enabled in mode 'E', where pressing it sends the exclusion to the controller.
	if (indicadorOperacao == 'D')
		getButtonSalvar().setEnabled(false);
}
/**
 * Prepara a tela para detalhamento do convenente
 */
public void detalhar(Object objetoNegocio) {
        // Entry point for mode 'D': fills the screen like alterar, then locks every input.
        setTitle ("Detalhamento de Convenente");
        setConvenenteDBT((ConvenenteDBT)objetoNegocio);
        setIndicadorOperacao('D');
        this.popularTela();
		// Runs after popularTela so the enabling calls inside popularIdentificadorProprio do not
		// undo the locking.
		desabilitarTodosCampos();
}
/**
 * Prepara a tela para exclusão do convenente
 */
public void excluir(Object objetoNegocio) {
        // Entry point for mode 'E', following the same steps as detalhar.
        setTitle ("Exclusão de Convenente");
        setConvenenteDBT((ConvenenteDBT)objetoNegocio);
        setIndicadorOperacao('E');
        this.popularTela();
		// When the stored indicator is "1", popularIdentificadorProprio checks Possui, so
		// salvarConvenenteDBT computes apagarIDProprio as false for an exclusion.
		desabilitarTodosCampos();
}
/**
 * Verifica se Existe por sigla o id proprio
 */
private boolean existeSiglaIDProprio() {

    try {
        // Builds a throwaway ConvenenteDBT carrying only the sigla and tamanho 0; obterIDProprio
        // fills it when the sigla is already registered, and a tamanho above 0 afterwards counts
        // as a hit.
        ConvenenteDBT convenente = new ConvenenteDBT();
        convenente.getIdentificadorProprio().setCodigoIdentificador(
        ((TextComponent)getBBPluginTextFieldSiglaIdentificadorProprio()).getText());
        convenente.getIdentificadorProprio().setTamanhoIdentificador(0);

        ControleConvenente.getControleConvenente().obterIDProprio(convenente);

        if (convenente.getIdentificadorProprio().getTamanhoIdentificador() > 0)
           return true;
        else return false;
    } catch (Throwable t) {
        // A failing lookup shows the error and returns false, which criticarDadosConvenenteDBT
        // reads as the sigla being free.
        getRoteador().exibirMensagemErro(t);
		return false;
    }
}
/**
 * Inserir método de retorno getBBPluginCheckBoxAlfanumericoProprio.
     * @return br.com.bb.plugins.beans.BBPluginCheckBox
 */
private BBPluginCheckBox getBBPluginCheckBoxAlfanumericoProprio() {
	// Lazy getter: the first call creates, configures and caches the widget, and later calls
	// return the same instance. The handler's identity tests and the add calls in initialize rely
	// on that single instance; the other widget getters here follow the same pattern.
	if (ivjBBPluginCheckBoxAlfanumericoProprio == null) {
		try {
			ivjBBPluginCheckBoxAlfanumericoProprio = new BBPluginCheckBox();
			ivjBBPluginCheckBoxAlfanumericoProprio.setName("BBPluginCheckBoxAlfanumericoProprio");
			ivjBBPluginCheckBoxAlfanumericoProprio.setToolTipText("Selecione esta opção se o identificador próprio é composto por números e letras");
			ivjBBPluginCheckBoxAlfanumericoProprio.setBounds(157, 15, 122, 23);
			ivjBBPluginCheckBoxAlfanumericoProprio.setLabel("Alfanumérico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	      }
		}
	return ivjBBPluginCheckBoxAlfanumericoProprio;
}
/**
 * Inserir método de retorno getBBPluginCheckBoxCNPJ.
 */
private BBPluginCheckBox getBBPluginCheckBoxCNPJ() {
	if (ivjBBPluginCheckBoxCNPJ == null) {
  	    try {
  		ivjBBPluginCheckBoxCNPJ = new BBPluginCheckBox();
  		ivjBBPluginCheckBoxCNPJ.setName("BBPluginCheckBoxCNPJ");
  		ivjBBPluginCheckBoxCNPJ.setToolTipText("Selecione esta opção se o Convenente possui CNPJ");
  		ivjBBPluginCheckBoxCNPJ.setBounds(150, 4, 58, 23);
  		// CPF and CNPJ are both created disabled and nothing in this class enables them;
  		// popularTela selects one from the stored identification, so the type is shown but not
  		// chosen on this screen.
  		ivjBBPluginCheckBoxCNPJ.setEnabled(false);
  		ivjBBPluginCheckBoxCNPJ.setLabel("CNPJ");
  	} catch (java.lang.Throwable ivjExc) {
  		handleException(ivjExc);
	}
	}
	return ivjBBPluginCheckBoxCNPJ;
}
/**
 * Retorna o check box do tipo de pessoa a partir do CPF 
 */
private BBPluginCheckBox getBBPluginCheckBoxCPF() {
    if (ivjBBPluginCheckBoxCPF == null) {
      try {
  		ivjBBPluginCheckBoxCPF = new BBPluginCheckBox();
  		ivjBBPluginCheckBoxCPF.setName("BBPluginCheckBoxCPF");
  		ivjBBPluginCheckBoxCPF.setToolTipText("Selecione esta opção se o Convenente possui CPF");
  		ivjBBPluginCheckBoxCPF.setLabel("CPF");
        ivjBBPluginCheckBoxCPF.setState(false);
  		ivjBBPluginCheckBoxCPF.setBounds(84, 4, 58, 23);
  		ivjBBPluginCheckBoxCPF.setEnabled(false);
      } catch (java.lang.Throwable ivjExc) {
  		handleException(ivjExc);
      }
    }
	return ivjBBPluginCheckBoxCPF;
}
/**
 * Inserir método de retorno getBBPluginCheckBoxNumericoProprio.
 */
private BBPluginCheckBox getBBPluginCheckBoxNumericoProprio() {
	if (ivjBBPluginCheckBoxNumericoProprio == null) {
		try {
			ivjBBPluginCheckBoxNumericoProprio = new BBPluginCheckBox();
			ivjBBPluginCheckBoxNumericoProprio.setName("BBPluginCheckBoxNumericoProprio");
			ivjBBPluginCheckBoxNumericoProprio.setToolTipText("Selecione esta opção se o identificador próprio é composto apenas por números");
			ivjBBPluginCheckBoxNumericoProprio.setBounds(69, 15, 84, 23);
			ivjBBPluginCheckBoxNumericoProprio.setLabel("Numérico");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxNumericoProprio;
}
/**
 * Inserir método de retorno getBBPluginCheckBoxPossuiIdentificadorProprio.
 */

private BBPluginCheckBox getBBPluginCheckBoxPossuiIdentificadorProprio() {
	if (ivjBBPluginCheckBoxPossuiIdentificadorProprio == null) {
		try {
			ivjBBPluginCheckBoxPossuiIdentificadorProprio = new BBPluginCheckBox();
			ivjBBPluginCheckBoxPossuiIdentificadorProprio.setName("BBPluginCheckBoxPossuiIdentificadorProprio");
			ivjBBPluginCheckBoxPossuiIdentificadorProprio.setToolTipText("Selecione esta opção se o convenente utiliza um Identificador Próprio para os clientes");
			// Added to the main panel rather than to the own-identifier border panel, just above
			// it at y 237 against the panel's 257.
			ivjBBPluginCheckBoxPossuiIdentificadorProprio.setBounds(15, 237, 260, 19);
			ivjBBPluginCheckBoxPossuiIdentificadorProprio.setLabel("Possui Identificador Próprio para Clientes");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginCheckBoxPossuiIdentificadorProprio;
}
/**
 * Retorna o choice box com as UFs disponíveis
 * 
 */
private BBPluginChoiceAuto getBBPluginChoiceAutoUF() {
	// Created empty; the UF codes are added by popular() from ControleConvenente.obterListaUF(),
	// and popularTela selects the stored code by string.
	if (ivjBBPluginChoiceAutoUF == null) {
		try {
			ivjBBPluginChoiceAutoUF = new BBPluginChoiceAuto();
			ivjBBPluginChoiceAutoUF.setName("BBPluginChoiceAutoUF");
			ivjBBPluginChoiceAutoUF.setToolTipText("Selecione a UF do convenente");
			ivjBBPluginChoiceAutoUF.setBounds(557, 85, 62, 23);
			ivjBBPluginChoiceAutoUF.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceAutoUF;
}
/**
 * Método que retorna o label do bairro
 */
private BBPluginLabel getBBPluginLabelBairro() {
	if (ivjBBPluginLabelBairro == null) {
		try {
			ivjBBPluginLabelBairro = new BBPluginLabel();
			ivjBBPluginLabelBairro.setName("BBPluginLabelBairro");
			ivjBBPluginLabelBairro.setText("Bairro:");
			ivjBBPluginLabelBairro.setBounds(345, 57, 40, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelBairro;
}
/**
 * Retorna o label do Cep 
 */
private BBPluginLabel getBBPluginLabelCEP() {
	if (ivjBBPluginLabelCEP == null) {
		try {
			ivjBBPluginLabelCEP = new BBPluginLabel();
			ivjBBPluginLabelCEP.setName("BBPluginLabelCEP");
			ivjBBPluginLabelCEP.setText("CEP:");
			ivjBBPluginLabelCEP.setBounds(372, 85, 38, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelCEP;
}
/**
 * Retorna o label Cidade 
 * 
 */

private BBPluginLabel getBBPluginLabelCidade() {
	if (ivjBBPluginLabelCidade == null) {
		try {
			ivjBBPluginLabelCidade = new BBPluginLabel();
			ivjBBPluginLabelCidade.setName("BBPluginLabelCidade");
			ivjBBPluginLabelCidade.setText("Cidade:");
			ivjBBPluginLabelCidade.setBounds(14, 85, 45, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelCidade;
}
/**
 * Retorna o label do Endereço 
 * 
 */
private BBPluginLabel getBBPluginLabelEndereco() {
	if (ivjBBPluginLabelEndereco == null) {
		try {
			ivjBBPluginLabelEndereco = new BBPluginLabel();
			ivjBBPluginLabelEndereco.setName("BBPluginLabelEndereco");
			ivjBBPluginLabelEndereco.setText("Endereço:");
			ivjBBPluginLabelEndereco.setBounds(14, 57, 67, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelEndereco;
}
/**
 * Método que retorna o label de formado do id próprio 
 */
private BBPluginLabel getBBPluginLabelFormatoProprio() {
	if (ivjBBPluginLabelFormatoProprio == null) {
		try {
			ivjBBPluginLabelFormatoProprio = new BBPluginLabel();
			ivjBBPluginLabelFormatoProprio.setName("BBPluginLabelFormatoProprio");
			ivjBBPluginLabelFormatoProprio.setText("Formato:");
			ivjBBPluginLabelFormatoProprio.setBounds(311, 40, 52, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		   }
	    }
	return ivjBBPluginLabelFormatoProprio;
}
/**
 * Método que acessa a variável de inscrição para o Convenente.
 */
private BBPluginLabel getBBPluginLabelInscricao() {
	if (ivjBBPluginLabelInscricao == null) {
	    try {
			ivjBBPluginLabelInscricao = new BBPluginLabel();
			ivjBBPluginLabelInscricao.setName("BBPluginLabelInscricao");
			ivjBBPluginLabelInscricao.setText("Inscrição:");
			ivjBBPluginLabelInscricao.setBounds(14, 29, 59, 20);
			ivjBBPluginLabelInscricao.setEnabled(false);
	    } catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		  }
	     }
	return ivjBBPluginLabelInscricao;
}
/**
 * Método que acessa a variável nome para Convenente
 * 
 */
private BBPluginLabel getBBPluginLabelNome() {
	if (ivjBBPluginLabelNome == null) {
		try {
			ivjBBPluginLabelNome = new BBPluginLabel();
			ivjBBPluginLabelNome.setName("BBPluginLabelNome");
			ivjBBPluginLabelNome.setText("Nome:");
			ivjBBPluginLabelNome.setBounds(273, 29, 45, 20);
			ivjBBPluginLabelNome.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		 }
		}

	return ivjBBPluginLabelNome;
}
/**
 * método que acessa o label que contem a sigla
 * do identificador próprio do convenente
 * 
 */
private BBPluginLabel getBBPluginLabelSiglaIdentificadorProprio() {
	if (ivjBBPluginLabelSiglaIdentificadorProprio == null) {
		try {
			ivjBBPluginLabelSiglaIdentificadorProprio = new BBPluginLabel();
			ivjBBPluginLabelSiglaIdentificadorProprio.setName("BBPluginLabelSiglaIdentificadorProprio");
			ivjBBPluginLabelSiglaIdentificadorProprio.setText("Sigla:");
			ivjBBPluginLabelSiglaIdentificadorProprio.setBounds(18, 40, 54, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
    	}
	}
	return ivjBBPluginLabelSiglaIdentificadorProprio;
}
/**
 * Método que retorna o label do tamanho do identificador próprio
 * 
 */
private BBPluginLabel getBBPluginLabelTamanhoProprio() {
	if (ivjBBPluginLabelTamanhoProprio == null) {
		try {
			ivjBBPluginLabelTamanhoProprio = new BBPluginLabel();
	  		ivjBBPluginLabelTamanhoProprio.setName("BBPluginLabelTamanhoProprio");
	  		ivjBBPluginLabelTamanhoProprio.setText("Tamanho:");
	  		ivjBBPluginLabelTamanhoProprio.setBounds(205, 40, 59, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
}
	return ivjBBPluginLabelTamanhoProprio;
}
/**
 * Método que retorna o lable que define o tipo de identificador do convenente
 * 
 */
 private BBPluginLabel getBBPluginLabelTipoIdentificadorProprio() {
	if (ivjBBPluginLabelTipoIdentificadorProprio == null) {
		try {
			ivjBBPluginLabelTipoIdentificadorProprio = new BBPluginLabel();
	  		ivjBBPluginLabelTipoIdentificadorProprio.setName("BBPluginLabelTipoIdentificadorProprio");
	  		ivjBBPluginLabelTipoIdentificadorProprio.setText("Tipo:");
	  		ivjBBPluginLabelTipoIdentificadorProprio.setBounds(16, 15, 45, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipoIdentificadorProprio;
}
/**
 * Método que retorna o label do tipo de identificador do convenente
 * 
 */
private BBPluginLabel getBBPluginLabelTipoInscricao() {
	if (ivjBBPluginLabelTipoInscricao == null) {
		try {
			ivjBBPluginLabelTipoInscricao = new BBPluginLabel();
			ivjBBPluginLabelTipoInscricao.setName("BBPluginLabelTipoInscricao");
			ivjBBPluginLabelTipoInscricao.setText("Tipo:");
			ivjBBPluginLabelTipoInscricao.setBounds(14, 4, 45, 20);
			ivjBBPluginLabelTipoInscricao.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelTipoInscricao;
}
/**
 * método que retorna o label da UF
 * 
 */
private BBPluginLabel getBBPluginLabelUF() {
	if (ivjBBPluginLabelUF == null) {
		try {
			ivjBBPluginLabelUF = new BBPluginLabel();
			ivjBBPluginLabelUF.setName("BBPluginLabelUF");
			ivjBBPluginLabelUF.setText("UF:");
			ivjBBPluginLabelUF.setBounds(526, 85, 26, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelUF;
}
/**
 * método que acessa o campo de mascara do CEP 
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldCEP() {
	if (ivjBBPluginMaskedTextFieldCEP == null) {
		try {
			ivjBBPluginMaskedTextFieldCEP = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldCEP.setName("BBPluginMaskedTextFieldCEP");
			ivjBBPluginMaskedTextFieldCEP.setToolTipText("Informe o CEP do convenente");
			ivjBBPluginMaskedTextFieldCEP.setForeground(java.awt.Color.black);
			// Set up for an eight-digit CEP: the mask "#####-###" has eight positions, literals
			// are left out of getText and blanks come back as the blank char ' ', which is the
			// text the focus-lost zero check parses.
			ivjBBPluginMaskedTextFieldCEP.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldCEP.setCaracterPreenchimento("0");
			ivjBBPluginMaskedTextFieldCEP.setTamanhoMaximo(8);
			ivjBBPluginMaskedTextFieldCEP.setMask("#####-###");
			ivjBBPluginMaskedTextFieldCEP.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldCEP.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldCEP.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldCEP.setBounds(413, 85, 89, 23);
			ivjBBPluginMaskedTextFieldCEP.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
			}
	}
	return ivjBBPluginMaskedTextFieldCEP;
}
/**
 * método de mascara de entrada da inscrição
 *
 */
private BBPluginMaskedTextField getBBPluginMaskedTextFieldInscricao() {
	if (ivjBBPluginMaskedTextFieldInscricao == null) {
		try {
			ivjBBPluginMaskedTextFieldInscricao = new BBPluginMaskedTextField();
			ivjBBPluginMaskedTextFieldInscricao.setName("BBPluginMaskedTextFieldInscricao");
			ivjBBPluginMaskedTextFieldInscricao.setToolTipText("Informe a inscrição do convenente de acordo com o tipo selecionado");
			ivjBBPluginMaskedTextFieldInscricao.setForeground(java.awt.Color.black);
			ivjBBPluginMaskedTextFieldInscricao.setFormaPreenchimento(1);
			ivjBBPluginMaskedTextFieldInscricao.setCaracterPreenchimento("0");
			// 50 is only the starting limit; the CPF and CNPJ handlers and popularTela replace it
			// with 11 or 14 together with the matching mask.
			ivjBBPluginMaskedTextFieldInscricao.setTamanhoMaximo(50);
			ivjBBPluginMaskedTextFieldInscricao.setReturnLiterals(false);
			ivjBBPluginMaskedTextFieldInscricao.setReturnBlanks(true);
			ivjBBPluginMaskedTextFieldInscricao.setTransferirFocoPorEnter(true);
			ivjBBPluginMaskedTextFieldInscricao.setBounds(84, 29, 175, 21);
			ivjBBPluginMaskedTextFieldInscricao.setBlankChar(' ');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
			}
	}
	return ivjBBPluginMaskedTextFieldInscricao;
}
/**
 * Método que acessa a caixa de texto para Bairro
 * 
 */
private BBPluginTextField getBBPluginTextFieldBairro() {
	if (ivjBBPluginTextFieldBairro == null) {
		try {
			ivjBBPluginTextFieldBairro = new BBPluginTextField();
			ivjBBPluginTextFieldBairro.setName("BBPluginTextFieldBairro");
			ivjBBPluginTextFieldBairro.setToolTipText("Informe o bairro do convenente");
			ivjBBPluginTextFieldBairro.setBounds(390, 57, 229, 23);
			ivjBBPluginTextFieldBairro.setTransferirFocoporEnter(true);
			// Bairro and cidade are capped at 30 characters; endereço gets no limit from this
			// class.
			ivjBBPluginTextFieldBairro.setTamanhoMaximo(30);
			ivjBBPluginTextFieldBairro.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldBairro;
}
/**
 * Método que acessa a caixa de texto para Cidade
 * 
 */
private BBPluginTextField getBBPluginTextFieldCidade() {
	if (ivjBBPluginTextFieldCidade == null) {
		try {
			ivjBBPluginTextFieldCidade = new BBPluginTextField();
			ivjBBPluginTextFieldCidade.setName("BBPluginTextFieldCidade");
			ivjBBPluginTextFieldCidade.setToolTipText("Informe a cidade do convenente");
			ivjBBPluginTextFieldCidade.setBounds(84, 85, 271, 23);
			ivjBBPluginTextFieldCidade.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldCidade.setTamanhoMaximo(30);
			ivjBBPluginTextFieldCidade.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	      }
	}
	return ivjBBPluginTextFieldCidade;
}
/**
 * Método que acessa a caixa de texto para o Endereço
 * 
 */
private BBPluginTextField getBBPluginTextFieldEndereco() {
	if (ivjBBPluginTextFieldEndereco == null) {
		try {
			ivjBBPluginTextFieldEndereco = new BBPluginTextField();
			ivjBBPluginTextFieldEndereco.setName("BBPluginTextFieldEndereco");
			ivjBBPluginTextFieldEndereco.setToolTipText("Informe o endereço do convenente");
			ivjBBPluginTextFieldEndereco.setBounds(84, 57, 241, 23);
			ivjBBPluginTextFieldEndereco.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldEndereco.setForeground(java.awt.Color.black);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);

	   }
	}
	return ivjBBPluginTextFieldEndereco;

}
/**
 * método acessa o campo de formato a utilizar para o id proprio
 * 
 */
private BBPluginTextField getBBPluginTextFieldFormatoProprio() {
	if (ivjBBPluginTextFieldFormatoProprio == null) {
		try {
			ivjBBPluginTextFieldFormatoProprio = new BBPluginTextField();
			ivjBBPluginTextFieldFormatoProprio.setName("BBPluginTextFieldFormatoProprio");
			ivjBBPluginTextFieldFormatoProprio.setToolTipText("Informe o formato/máscara do identificador próprio. Ex.: ###.###.###-#");
			ivjBBPluginTextFieldFormatoProprio.setText("");
			ivjBBPluginTextFieldFormatoProprio.setBounds(364, 40, 221, 23);
			ivjBBPluginTextFieldFormatoProprio.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldFormatoProprio.setForeground(java.awt.Color.black);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
			}
	}
	return ivjBBPluginTextFieldFormatoProprio;
}
/**
 * Método que acessa a caixa de texto para nome do convente
 * 
 */
private BBPluginTextField getBBPluginTextFieldNome() {
	if (ivjBBPluginTextFieldNome == null) {
		try {
			ivjBBPluginTextFieldNome = new BBPluginTextField();
			ivjBBPluginTextFieldNome.setName("BBPluginTextFieldNome");
			ivjBBPluginTextFieldNome.setToolTipText("Informe o nome do convenente");
			ivjBBPluginTextFieldNome.setBounds(317, 29, 302, 23);
			ivjBBPluginTextFieldNome.setTransferirFocoporEnter(true);
			ivjBBPluginTextFieldNome.setForeground(java.awt.Color.black);
			ivjBBPluginTextFieldNome.setEnabled(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	      }
	     }
	return ivjBBPluginTextFieldNome;
}
/**
 * método que acessa o campo de texto sigla do identificador proprio
 * 
 */
private BBPluginTextField getBBPluginTextFieldSiglaIdentificadorProprio() {
	if (ivjBBPluginTextFieldSiglaIdentificadorProprio == null) {
		try {
			ivjBBPluginTextFieldSiglaIdentificadorProprio = new BBPluginTextField();
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setName("BBPluginTextFieldSiglaIdentificadorProprio");
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setToolTipText("Informe a sigla/nome do Identicador. Esta sigla será utilizada em todo o aplicativo como nome do campo Identificador Próprio. Ex.: Matrícula");
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setForeground(java.awt.Color.black);
			// The sigla is limited to 10 characters; popularConvenenteDBT stores it both as
			// codigoIdentificadorProprio and as the own identifier's code.
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setTamanhoMaximo(10);
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setCaracterPreenchimento("");
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setBounds(69, 40, 121, 23);
			ivjBBPluginTextFieldSiglaIdentificadorProprio.setTransferirFocoporEnter(true);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);

	 }

	}
	return ivjBBPluginTextFieldSiglaIdentificadorProprio;
}
/**
 * Método que acessa a caixa de texto para tamanho do identificador próprio
 * 
 */
private BBPluginTextField getBBPluginTextFieldTamanhoProprio() {
	if (ivjBBPluginTextFieldTamanhoProprio == null) {
		try {
			ivjBBPluginTextFieldTamanhoProprio = new BBPluginTextField();
			ivjBBPluginTextFieldTamanhoProprio.setName("BBPluginTextFieldTamanhoProprio");
			ivjBBPluginTextFieldTamanhoProprio.setToolTipText("Informe o tamanho do Identificador próprio");
			ivjBBPluginTextFieldTamanhoProprio.setForeground(java.awt.Color.black);
			// Two characters at most, so with the digit-only key filter tamanho holds 0 to 99
			// before validation narrows it to 1 to 25.
			ivjBBPluginTextFieldTamanhoProprio.setTamanhoMaximo(2);
			ivjBBPluginTextFieldTamanhoProprio.setCaracterPreenchimento("0");
			ivjBBPluginTextFieldTamanhoProprio.setFormaPreenchimento(1);
			ivjBBPluginTextFieldTamanhoProprio.setBounds(267, 40, 33, 23);
			ivjBBPluginTextFieldTamanhoProprio.setTransferirFocoporEnter(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginTextFieldTamanhoProprio;
}
/**
 * Retorna o painel com a lista de convênios do convenente.
 * @return BorderPanel
 */
private BorderPanel getBorderPanelConvenenteConvenio() {
	if (ivjBorderPanelConvenenteConvenio == null) {
		try {
			ivjBorderPanelConvenenteConvenio = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelConvenenteConvenio.setName("BorderPanelConvenenteConvenio");
			// Null layout: the listbox and button panel added below are placed by their own bounds
			// inside the border.
			ivjBorderPanelConvenenteConvenio.setLayout(null);
			ivjBorderPanelConvenenteConvenio.setText("Convênios/Identificadores para Débito");
			ivjBorderPanelConvenenteConvenio.setTextFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
			ivjBorderPanelConvenenteConvenio.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelConvenenteConvenio.setColor(new java.awt.Color(0,64,127));
			ivjBorderPanelConvenenteConvenio.setBounds(11, 112, 608, 119);
			getBorderPanelConvenenteConvenio().add(getMultiColumnListboxListaConventeConvenio(), getMultiColumnListboxListaConventeConvenio().getName());
			getBorderPanelConvenenteConvenio().add(getPanelBotoesContaIdentificadorDBT(), getPanelBotoesContaIdentificadorDBT().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelConvenenteConvenio;
}
/**
 * Inserir método de retorno getBorderPanelIdentificadorProprio.
 */
private BorderPanel getBorderPanelIdentificadorProprio() {
	if (ivjBorderPanelIdentificadorProprio == null) {
		try {
			ivjBorderPanelIdentificadorProprio = new com.ibm.webrunner.widget.BorderPanel();
			ivjBorderPanelIdentificadorProprio.setName("BorderPanelIdentificadorProprio");
			ivjBorderPanelIdentificadorProprio.setLayout(null);
			ivjBorderPanelIdentificadorProprio.setText("Definição do Identificador Próprio");
			ivjBorderPanelIdentificadorProprio.setTextFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
			ivjBorderPanelIdentificadorProprio.setForeground(new java.awt.Color(0,64,127));
			ivjBorderPanelIdentificadorProprio.setColor(new java.awt.Color(0,64,127));
			// Holds every own-identifier widget, including the hint label about '@' and '#', each
			// placed by absolute bounds inside this panel.
			ivjBorderPanelIdentificadorProprio.setBounds(12, 257, 608, 74);
			getBorderPanelIdentificadorProprio().add(getBBPluginLabelTamanhoProprio(), getBBPluginLabelTamanhoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginLabelFormatoProprio(), getBBPluginLabelFormatoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginLabelTipoIdentificadorProprio(), getBBPluginLabelTipoIdentificadorProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginCheckBoxNumericoProprio(), getBBPluginCheckBoxNumericoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginCheckBoxAlfanumericoProprio(), getBBPluginCheckBoxAlfanumericoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginTextFieldSiglaIdentificadorProprio(), getBBPluginTextFieldSiglaIdentificadorProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginTextFieldTamanhoProprio(), getBBPluginTextFieldTamanhoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginTextFieldFormatoProprio(), getBBPluginTextFieldFormatoProprio().getName());
			getBorderPanelIdentificadorProprio().add(getBBPluginLabelSiglaIdentificadorProprio(), getBBPluginLabelSiglaIdentificadorProprio().getName());
			getBorderPanelIdentificadorProprio().add(getLabelCidade14(), getLabelCidade14().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBorderPanelIdentificadorProprio;
}
/**
 * Retorna o botao de ajuda.
   * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
 */
private BBPluginButtonAjuda getButtonAjuda() {
	if (ivjButtonAjuda == null) {
		try {
			ivjButtonAjuda = new BBPluginButtonAjuda();
			ivjButtonAjuda.setName("ButtonAjuda");
			// The HTML manual named here is what the warning in the Possui handler points the user
			// to through the Ajuda button.
			ivjButtonAjuda.setArquivoHTML("inclusaoconvenenteManual.htm");
			ivjButtonAjuda.setEnabled(true);
			ivjButtonAjuda.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	}
	return ivjButtonAjuda;
}
/**
 * Método para construção do botão de Alterar convênio.
 */
private BBPluginButton getbuttonAlterarConvenio() {
	if (ivjbuttonAlterarConvenio == null) {
		try {
			ivjbuttonAlterarConvenio = new BBPluginButton();
			ivjbuttonAlterarConvenio.setName("buttonAlterarConvenio");
            // Starts disabled; only rowSelected enables it, and only when the mode is neither 'D'
            // nor 'E'.
            ivjbuttonAlterarConvenio.setEnabled(false);
			ivjbuttonAlterarConvenio.setLabel("Alterar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	}
	return ivjbuttonAlterarConvenio;
}
/**
 * Retorna o botão para detalhamento do convênio
 */
private BBPluginButton getbuttonDetalharConvenio() {
	if (ivjbuttonDetalharConvenio == null) {
		try {
			ivjbuttonDetalharConvenio = new BBPluginButton();
			ivjbuttonDetalharConvenio.setName("buttonDetalharConvenio");
			// Starts disabled; rowSelected enables it for a single selected row in any mode.
			ivjbuttonDetalharConvenio.setEnabled(false);
			ivjbuttonDetalharConvenio.setActionCommand("Insere");
			ivjbuttonDetalharConvenio.setLabel("Detalhar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
    }
	}
	return ivjbuttonDetalharConvenio;
}
/**
 * Método para construção do botão de Excluir convênio.
 */
private BBPluginButton getbuttonExcluirConvenio() {
	if (ivjbuttonExcluirConvenio == null) {
		try {
			ivjbuttonExcluirConvenio = new BBPluginButton();
			ivjbuttonExcluirConvenio.setName("buttonExcluirConvenio");
            ivjbuttonExcluirConvenio.setEnabled(false);
			ivjbuttonExcluirConvenio.setActionCommand("Excluir");
			ivjbuttonExcluirConvenio.setLabel("Excluir");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	}
	return ivjbuttonExcluirConvenio;
}
/**
 * Retorna o botão de sair
   * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getButtonSair() {
	if (ivjButtonSair == null) {
		try {
			ivjButtonSair = new BBPluginButton();
			ivjButtonSair.setName("ButtonSair");
			ivjButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	}
	return ivjButtonSair;
}
/**
 * Método que retorna o botao OK
 */
private BBPluginButton getButtonSalvar() {
	if (ivjButtonSalvar == null) {
		try {
			ivjButtonSalvar = new BBPluginButton();
			ivjButtonSalvar.setName("ButtonSalvar");
			// Labelled OK; its handler validates and saves before closing.
			ivjButtonSalvar.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	   		}
	}
	return ivjButtonSalvar;
}
/**
 * Método que retorna o grupo dos checks do tipo do identificador próprio
 */
private CheckboxGroup getCheckboxGroupIdentificadorProprio() {
	if (ivjCheckboxGroupIdentificadorProprio == null) {
		try {
			ivjCheckboxGroupIdentificadorProprio = new CheckboxGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	}
	}
	return ivjCheckboxGroupIdentificadorProprio;
}
/**
 * método que retorna o check group
 * 
 */
private CheckboxGroup getCheckboxGroupInscricao() {
	if (ivjCheckboxGroupInscricao == null) {
		try {
			ivjCheckboxGroupInscricao = new CheckboxGroup();
	    	} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
			}
    	}
	return ivjCheckboxGroupInscricao;
}
/**
 * Retorna o ConvenenteDBT 
 * @return convenenteDBT
 **/
public ConvenenteDBT getConvenenteDBT() {
	// Replaces a null model with an empty ConvenenteDBT; the field is set at construction and
	// replaced by setConvenenteDBT in the entry methods.
	if (convenenteDBT == null)
		convenenteDBT = new ConvenenteDBT();
	return convenenteDBT;
}
/**
 * Retorna a operação para este objeto do modelo
 */
public char getIndicadorOperacao() {
	return indicadorOperacao;
}
/**
 * Inserir método de retorno getLabelCidade14.
 */

private BBPluginLabel getLabelCidade14() {
	if (ivjLabelCidade14 == null) {
		try {
			ivjLabelCidade14 = new BBPluginLabel();
			ivjLabelCidade14.setName("LabelCidade14");
			ivjLabelCidade14.setFont(new java.awt.Font("sansserif", java.awt.Font.PLAIN, 10));
			ivjLabelCidade14.setText("Utilize: '@' para alfanumérico e '#' para numérico.");
			ivjLabelCidade14.setBounds(346, 17, 243, 20);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabelCidade14;
} 
/**
 * Retorna o vector de convênios do convenente
 *
 */
private Vector getListaConvenios() {
	return listaConvenios;
}
/**
 * Inserir método de retorno getMultiColumnListboxListaConventeConvenio.
 */
private MultiColumnListbox getMultiColumnListboxListaConventeConvenio() {
	if (ivjMultiColumnListboxListaConventeConvenio == null) {
		try {
			ivjMultiColumnListboxListaConventeConvenio = new com.ibm.webrunner.widget.MultiColumnListbox();
			ivjMultiColumnListboxListaConventeConvenio.setName("MultiColumnListboxListaConventeConvenio");
			ivjMultiColumnListboxListaConventeConvenio.setSelectionForeground(java.awt.SystemColor.activeCaptionText);
			ivjMultiColumnListboxListaConventeConvenio.setBackground(java.awt.Color.white);
			ivjMultiColumnListboxListaConventeConvenio.setCaptionBarHeight(20);
			ivjMultiColumnListboxListaConventeConvenio.setVerticalSeparatorVisible(true);
			ivjMultiColumnListboxListaConventeConvenio.setHorizontalSeparatorVisible(true);
			ivjMultiColumnListboxListaConventeConvenio.setContinuousDrag(true);
			ivjMultiColumnListboxListaConventeConvenio.setSeparatorColor(java.awt.Color.lightGray);
			ivjMultiColumnListboxListaConventeConvenio.setBounds(13, 20, 510, 86);
			ivjMultiColumnListboxListaConventeConvenio.setSelectionBackground(new java.awt.Color(0,64,128));
			ivjMultiColumnListboxListaConventeConvenio.addColumn("Convenente");
			ivjMultiColumnListboxListaConventeConvenio.addColumn("Convênio");
			ivjMultiColumnListboxListaConventeConvenio.addColumn("Descrição");
			ListboxColumn column3;
			// Column 0 holds the convenente's codigoPessoa and is hidden at width 0; columns 1 and
			// 2 show número and descrição at 100 and 400 pixels. popularConvenios fills rows in
			// this order, and getRow hands the same layout to the convênio screen.
			column3 = ivjMultiColumnListboxListaConventeConvenio.getColumnInfo(0);
			column3.setVisible(false);
			column3.setWidth(0);
			column3.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column3 = ivjMultiColumnListboxListaConventeConvenio.getColumnInfo(1);
			column3.setWidth(100);
			column3.setSorter(new com.ibm.webrunner.util.SelectionSorter());
			column3 = ivjMultiColumnListboxListaConventeConvenio.getColumnInfo(2);
			column3.setWidth(400);
			column3.setSorter(new com.ibm.webrunner.util.SelectionSorter());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMultiColumnListboxListaConventeConvenio;
}
/**
 * Método para construir o painel de botoes
 */
private Panel getPanelBotoes() {
	if (ivjPanelBotoes == null) {
		try {
			ivjPanelBotoes = new Panel();
			ivjPanelBotoes.setName("PanelBotoes");
			// The no-argument GridLayout is one row, so OK, Ajuda and Sair split the 414-pixel
			// width equally in that order.
			ivjPanelBotoes.setLayout(new GridLayout());
			ivjPanelBotoes.setBounds(202, 338, 414, 24);
			getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
			ivjPanelBotoes.add(getButtonAjuda());
			ivjPanelBotoes.add(getButtonSair());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	   }
	}
	return ivjPanelBotoes;
}
/**
 * Método para construir o painel de botoes dos convênios
 */
private Panel getPanelBotoesContaIdentificadorDBT() {
	if (ivjPanelBotoesContaIdentificadorDBT == null) {
		try {
			ivjPanelBotoesContaIdentificadorDBT = new Panel();
			ivjPanelBotoesContaIdentificadorDBT.setName("PanelBotoesContaIdentificadorDBT");
			ivjPanelBotoesContaIdentificadorDBT.setLayout(getPanelBotoesContaIdentificadorDBTGridLayout());
			ivjPanelBotoesContaIdentificadorDBT.setBounds(532, 22, 61, 79);
			ivjPanelBotoesContaIdentificadorDBT.setForeground(java.awt.Color.black);
			getPanelBotoesContaIdentificadorDBT().add(getbuttonAlterarConvenio(), getbuttonAlterarConvenio().getName());
			getPanelBotoesContaIdentificadorDBT().add(getbuttonExcluirConvenio(),getbuttonExcluirConvenio().getName());
			getPanelBotoesContaIdentificadorDBT().add(getbuttonDetalharConvenio(), getbuttonDetalharConvenio().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
	   	   }
	}
	return ivjPanelBotoesContaIdentificadorDBT;
}
/**
 * Layout do painel de botoes dos convênios
 */
private GridLayout getPanelBotoesContaIdentificadorDBTGridLayout() {
	// Builds a new layout on each call; getPanelBotoesContaIdentificadorDBT calls it once, when it
	// first creates its panel.
	java.awt.GridLayout ivjPanelBotoesContaIdentificadorDBTGridLayout = null;

	try {
		ivjPanelBotoesContaIdentificadorDBTGridLayout = new java.awt.GridLayout();
		// Three rows stack Alterar, Excluir and Detalhar vertically in the 61 by 79 panel.
		ivjPanelBotoesContaIdentificadorDBTGridLayout.setRows(3);
		ivjPanelBotoesContaIdentificadorDBTGridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	   }

	return ivjPanelBotoesContaIdentificadorDBTGridLayout;
}
/**
 * este método foi utilizado para tratar exceções não esperadas
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	// Uses the static Util.exibirMensagemErro, while the handler methods report their own caught
	// errors through getRoteador().
	Util.exibirMensagemErro(exception);
}
/**
 *  Inclusão não é tratada por esta tela
 */
public void incluir(Object objetoNegocio) {}
/**
 * Registra os ouvintes de eventos.
 */
private void initConnections() throws java.lang.Exception {
		// One shared handler serves every listener. Tamanho gets both a key listener for the digit
		// filter and a focus listener for the mask rebuild, while formato gets only a key
		// listener.
		getButtonSair().addActionListener(ivjEventHandler);
        getButtonSalvar().addActionListener(ivjEventHandler);
        getBBPluginCheckBoxCPF().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxCNPJ().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxPossuiIdentificadorProprio().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxNumericoProprio().addItemListener(ivjEventHandler);
        getBBPluginCheckBoxAlfanumericoProprio().addItemListener(ivjEventHandler);
        getBBPluginTextFieldFormatoProprio().addKeyListener(ivjEventHandler);
        getbuttonAlterarConvenio().addActionListener(ivjEventHandler);
        getbuttonExcluirConvenio().addActionListener(ivjEventHandler);
        getbuttonDetalharConvenio().addActionListener(ivjEventHandler);
        getMultiColumnListboxListaConventeConvenio().addListboxListener(ivjEventHandler);
        getBBPluginTextFieldEndereco().addFocusListener(ivjEventHandler);
        getBBPluginTextFieldBairro().addFocusListener(ivjEventHandler);
        getBBPluginTextFieldCidade().addFocusListener(ivjEventHandler);
        getBBPluginMaskedTextFieldCEP().addFocusListener(ivjEventHandler);
        getBBPluginTextFieldTamanhoProprio().addKeyListener(ivjEventHandler);
        getBBPluginTextFieldSiglaIdentificadorProprio().addFocusListener(ivjEventHandler);
        getBBPluginTextFieldTamanhoProprio().addFocusListener(ivjEventHandler);
    // The CheckboxGroups are attached after the listeners; the getters already built the
    // checkboxes, so grouping applies to the same instances the handler compares against.
    connPtoP1SetTarget();
    connPtoP2SetTarget();
    connPtoP6SetTarget();
    connPtoP7SetTarget();

}
/**
 * Inicia a classe. 
 */

private void initialize() {
	// Sets up a modal, centred, bordered 640 by 400 panel with null layout, then adds each widget
	// at its own bounds; building them through the getters here fixes the instances before
	// initConnections registers listeners on them.
	try {
   
		setName("ConvenenteCadastro");
		setCentralizado(true);
		setLayout(null);
		setBorda(true);
		setSize(640, 400);
		setModal(true);
		add(getBBPluginLabelTipoInscricao(), getBBPluginLabelTipoInscricao().getName());
		add(getBBPluginCheckBoxCPF(), getBBPluginCheckBoxCPF().getName());
		add(getBBPluginCheckBoxCNPJ(), getBBPluginCheckBoxCNPJ().getName());
		add(getBBPluginLabelInscricao(), getBBPluginLabelInscricao().getName());
		add(getBBPluginMaskedTextFieldInscricao(), getBBPluginMaskedTextFieldInscricao().getName());
		add(getBBPluginLabelNome(), getBBPluginLabelNome().getName());
		add(getBBPluginTextFieldNome(), getBBPluginTextFieldNome().getName());
		add(getBBPluginLabelEndereco(), getBBPluginLabelEndereco().getName());
		add(getBBPluginTextFieldEndereco(), getBBPluginTextFieldEndereco().getName());
		add(getBBPluginLabelBairro(), getBBPluginLabelBairro().getName());
		add(getBBPluginTextFieldBairro(), getBBPluginTextFieldBairro().getName());
		add(getBBPluginLabelCEP(), getBBPluginLabelCEP().getName());
		add(getBBPluginTextFieldCidade(), getBBPluginTextFieldCidade().getName());
		add(getBBPluginMaskedTextFieldCEP(), getBBPluginMaskedTextFieldCEP().getName());
		add(getBBPluginLabelCidade(), getBBPluginLabelCidade().getName());
		add(getBBPluginLabelUF(), getBBPluginLabelUF().getName());
		add(getBBPluginChoiceAutoUF(), getBBPluginChoiceAutoUF().getName());
		add(getBorderPanelConvenenteConvenio(), getBorderPanelConvenenteConvenio().getName());
		add(getBBPluginCheckBoxPossuiIdentificadorProprio(), getBBPluginCheckBoxPossuiIdentificadorProprio().getName());
		add(getBorderPanelIdentificadorProprio(), getBorderPanelIdentificadorProprio().getName());
		add(getPanelBotoes(),getPanelBotoes().getName());
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
		// Outside the try, so inscrição ends up disabled even when setup failed partway; only the
		// CPF and CNPJ handlers enable it.
		getBBPluginMaskedTextFieldInscricao().setEnabled(false);
		
}
/**
 * limpa os campos digitados 
 */
private void limparTodosCampos() {
		// Clears the address block and moves UF to its first item; tamanho and formato are cleared
		// only while Possui is checked, and the sigla is kept.
		getBBPluginTextFieldEndereco().setText("");
		getBBPluginTextFieldCidade().setText("");
		getBBPluginTextFieldBairro().setText("");
		getBBPluginMaskedTextFieldCEP().setText("");
		getBBPluginChoiceAutoUF().select(0);
    if (getBBPluginCheckBoxPossuiIdentificadorProprio().getState()){
    	getBBPluginTextFieldTamanhoProprio().setText("");
    	getBBPluginTextFieldFormatoProprio().setText("");
		}
}
/**
 * Inicia a classe.
 *
 */
public static void main(String[] args) {
	// Standalone harness: shows the screen in a plain Frame with no ConvenenteDBT loaded and exits
	// the JVM when the window closes.
	try {
		java.awt.Frame aFrame;
		aFrame = new java.awt.Frame();;
		ConvenenteCadastro aConvenenteCadastro;
		aConvenenteCadastro = new ConvenenteCadastro();
		aFrame.add("Center", aConvenenteCadastro);
		aFrame.setSize(aConvenenteCadastro.getSize());
		aFrame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0); };
		});
		aFrame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.PanelBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * listener para manipular seleção RowSelected event from the Listbox
 */
public void multiColumnListboxListaConventeConvenio_RowSelected(ListboxEvent arg1) {
	// Checked in order: an empty list, a multiple selection or no selected row each disable all
	// three buttons and return.
	if (getMultiColumnListboxListaConventeConvenio().getRowCount() == 0) {
        getbuttonAlterarConvenio().setEnabled(false);
		getbuttonDetalharConvenio().setEnabled(false);
		getbuttonExcluirConvenio().setEnabled(false);
		return;
	}
	if (getMultiColumnListboxListaConventeConvenio().getSelectedIndexes().length > 1) {
        getbuttonAlterarConvenio().setEnabled(false);
		getbuttonDetalharConvenio().setEnabled(false);
		getbuttonExcluirConvenio().setEnabled(false);
		return;
	}
	if (getMultiColumnListboxListaConventeConvenio().getSelectedRow().length == 0) {
        getbuttonAlterarConvenio().setEnabled(false);
		getbuttonDetalharConvenio().setEnabled(false);
		getbuttonExcluirConvenio().setEnabled(false);
		return;
	} else {
        // With exactly one row selected, Alterar and Excluir follow the mode, off for 'D' and 'E'
        // and on otherwise, while Detalhar is on in every mode.
        if (indicadorOperacao == 'D' || indicadorOperacao == 'E') {
            getbuttonAlterarConvenio().setEnabled(false);
			getbuttonExcluirConvenio().setEnabled(false);
        } else {
            getbuttonAlterarConvenio().setEnabled(true);
        	getbuttonExcluirConvenio().setEnabled(true);
        }

        getbuttonDetalharConvenio().setEnabled(true);
    }
}
/**
 * Popula a lista de UFs.
 */
public void popular() {
	try {
          // Fills the UF choice from the controller; Choice.select(String) changes nothing for a
          // code not among the items, so popularTela can show the stored UF only after this has
          // run.
          getBBPluginChoiceAutoUF().add(ControleConvenente.getControleConvenente().obterListaUF());

	} catch (Throwable e) {
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * método para popular somente o ConvenenteDBT
 */
private void popularConvenenteDBT() throws Throwable {

try {
    // Copies the editable address fields into the convenente's pessoa; nome is shown read-only and
    // is not copied back.
    convenenteDBT.getConvenente().getPessoa().setCodigoCep(
    ((MaskedTextField)getBBPluginMaskedTextFieldCEP()).getText());
	
    convenenteDBT.getConvenente().getPessoa().setCodigoUFRel(
    ((Choice)getBBPluginChoiceAutoUF()).getSelectedItem());
	
    convenenteDBT.getConvenente().getPessoa().setTextoBairro(
    ((TextComponent)getBBPluginTextFieldBairro()).getText());
	
    convenenteDBT.getConvenente().getPessoa().setTextoCidade(
    ((TextComponent)getBBPluginTextFieldCidade()).getText());
	
    convenenteDBT.getConvenente().getPessoa().setTextoEndereco(
    ((TextComponent)getBBPluginTextFieldEndereco()).getText());

    // The inscrição is stored without formatting, then obterIdentificacao refreshes the
    // identification from it; the own-identifier block below reads its codigoPessoaRel, so this
    // lookup must come first.
    convenenteDBT.getIdentificacao().setNumeroIdentificador(Util.desformatarCPFCGC(((MaskedTextField)getBBPluginMaskedTextFieldInscricao()).getText()));
	//Altera codigoPessoa
	ControleCliente.getControleCliente().obterIdentificacao(convenenteDBT.getIdentificacao());
	
    if (getBBPluginCheckBoxPossuiIdentificadorProprio().getState()) {

	// The sigla goes both to codigoIdentificadorProprio on the convenente and to the own
	// identifier's codigoIdentificador.
	convenenteDBT.setIndicadorIdentificadorProprio("1");
	convenenteDBT.setCodigoIdentificadorProprio(
		((TextComponent)getBBPluginTextFieldSiglaIdentificadorProprio()).getText());

	convenenteDBT.getIdentificadorProprio().setCodigoIdentificador(
		((TextComponent)getBBPluginTextFieldSiglaIdentificadorProprio()).getText());

	convenenteDBT.getIdentificadorProprio().setCodigoPessoaRel(
		convenenteDBT.getIdentificacao().getCodigoPessoaRel());

	// Domain "A" for Alfanumérico and "N" otherwise; validation has already required one of the
	// two types.
	if (getBBPluginCheckBoxAlfanumericoProprio().getState()) {
		convenenteDBT.getIdentificadorProprio().setIndicadorDominio("A");
	}else {
	    convenenteDBT.getIdentificadorProprio().setIndicadorDominio("N");
	}

	// Fixed values for each saved own identifier: estado "1", name "Identificador Próprio",
	// quantity 0 to 1, and the formato text as both input and output mask.
	convenenteDBT.getIdentificadorProprio().setIndicadorEstado("1");

	convenenteDBT.getIdentificadorProprio().setMascara(
		((TextComponent)getBBPluginTextFieldFormatoProprio()).getText());

	convenenteDBT.getIdentificadorProprio().setMascaraSaida(
		((TextComponent)getBBPluginTextFieldFormatoProprio()).getText());

	convenenteDBT.getIdentificadorProprio().setNomeIdentificador("Identificador Próprio");

	convenenteDBT.getIdentificadorProprio().setQuantidadeMaxima(1);

	convenenteDBT.getIdentificadorProprio().setQuantidadeMinima(0);

	// tamanho passed criticarDadosConvenenteDBT, so parseInt receives one or two digits between 1
	// and 25.
	convenenteDBT.getIdentificadorProprio().setTamanhoIdentificador(
		Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText()));
    }else {
	    // With Possui unchecked only the indicator changes to "0"; the own-identifier sub-object
	    // keeps what it held, and apagarIDProprio tells the controller whether to remove it.
	    convenenteDBT.setIndicadorIdentificadorProprio("0");
   	  }
}catch (Throwable t) {
		// Rethrows so salvarConvenenteDBT's catch reports the error and returns false.
		throw t;
}
}
/**
 * Popula a lista com os convênios do convenente.
 */
public void popularConvenios() {
	try {
		// Looks up the convênios by the convenente's codigoPessoa and rebuilds the list from
		// scratch; this local Vector is separate from the listaConvenios field.
		Vector listaConvenios = new Vector();
		ConvenioDBT convenioDBT = new ConvenioDBT();
		convenioDBT.setCodigoPessoaConvenenteDBT(getConvenenteDBT().getConvenente().getPessoa().getCodigoPessoa());
		listaConvenios = ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenioDBT);

        // All rows are removed first, so after a reload nothing is selected.
        this.getMultiColumnListboxListaConventeConvenio().removeAllRows();
        // Each row carries codigoPessoa, número and descrição, matching the three columns declared
        // in the listbox getter.
        Object[] linhaLista = new Object[3];//a linha tem apenas 3 campos

        for (int i = 0; i < listaConvenios.size(); i++){
            convenioDBT = (ConvenioDBT) listaConvenios.elementAt(i);
            linhaLista[0] = convenioDBT.getCodigoPessoaConvenenteDBT();
            linhaLista[1] = convenioDBT.getNumeroConvenioDBT();
            linhaLista[2] = convenioDBT.getTextoDescricaoConvenio();
				
            this.getMultiColumnListboxListaConventeConvenio().addRow(linhaLista);
        }
	} catch (Throwable e) {
        getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Popula os campos relativos ao identificador próprio de acordo com o convenete selecionado
 */
public void popularIdentificadorProprio() {
	// Three cases. Stored indicator "1": the saved definition is loaded with sigla, tamanho and
	// type locked and formato editable. Otherwise, with Possui unchecked the section is disabled,
	// and with it checked the section is enabled for a new definition. In every case the border
	// panel is enabled and tamanho and formato turn white. Example: a stored identifier with
	// domain "A", tamanho 6 and mask "@@@-@@@" shows those values with Alfanumérico selected.
	try {if (getConvenenteDBT().getIndicadorIdentificadorProprio().equals("1"))
			{
					getBBPluginLabelSiglaIdentificadorProprio().setEnabled(false);
					getBBPluginLabelTamanhoProprio().setEnabled(false);
					getBBPluginLabelTipoIdentificadorProprio().setEnabled(false);
					getBBPluginTextFieldSiglaIdentificadorProprio().setEnabled(false);
					getBBPluginTextFieldTamanhoProprio().setEnabled(false);

					getBBPluginTextFieldSiglaIdentificadorProprio().setText(getConvenenteDBT().getIdentificadorProprio().getCodigoIdentificador());
										
					getBBPluginTextFieldTamanhoProprio().setText(
							String.valueOf(getConvenenteDBT().getIdentificadorProprio().getTamanhoIdentificador()));
					
					getBBPluginTextFieldFormatoProprio().setText(getConvenenteDBT().getIdentificadorProprio().getMascara());
					
					/* DEFINIR O IDENTIFICADOR PRÓPRIO */
					getBBPluginCheckBoxAlfanumericoProprio().setEnabled(false);
					getBBPluginCheckBoxNumericoProprio().setEnabled(false);
					
					// Possui is checked from code, which raises no ItemEvent, so the warning in
					// the Possui handler is not shown while the screen is being filled.
					getBBPluginCheckBoxPossuiIdentificadorProprio().setState(true);
					// Formato stays editable for a stored identifier, but
					// criticarFormatoIdentificadorProprio still requires as many placeholders as
					// the locked tamanho.
					getBBPluginTextFieldFormatoProprio().setEnabled(true);
				
					// A null domain falls back to Numérico.
					if (getConvenenteDBT().getIdentificadorProprio().getIndicadorDominio() != null)
					{
						if (getConvenenteDBT().getIdentificadorProprio().getIndicadorDominio().equals("A")) {
							getBBPluginCheckBoxAlfanumericoProprio().setState(true);
						}else {getBBPluginCheckBoxNumericoProprio().setState(true);
						}
					}else {
						getBBPluginCheckBoxNumericoProprio().setState(true);
					}
		
			}
		else if (getBBPluginCheckBoxPossuiIdentificadorProprio().getState() == false)
		{
			getBBPluginLabelSiglaIdentificadorProprio().setEnabled(false);
			getBBPluginLabelTamanhoProprio().setEnabled(false);
			getBBPluginTextFieldTamanhoProprio().setEnabled(false);
			getBBPluginLabelTipoIdentificadorProprio().setEnabled(false);
			getBBPluginTextFieldSiglaIdentificadorProprio().setEnabled(false);
			getBBPluginCheckBoxAlfanumericoProprio().setEnabled(false);
			getBBPluginCheckBoxNumericoProprio().setEnabled(false);
			getBBPluginLabelFormatoProprio().setEnabled(false);
			getBBPluginTextFieldFormatoProprio().setEnabled(false);
		}
		else
		{
			/* HABILITA O IDENTIFICADOR PRÓPRIO */
			getBBPluginLabelSiglaIdentificadorProprio().setEnabled(true);
			getBBPluginLabelTamanhoProprio().setEnabled(true);
			getBBPluginTextFieldTamanhoProprio().setEnabled(true);
			getBBPluginLabelTipoIdentificadorProprio().setEnabled(true);
			getBBPluginTextFieldSiglaIdentificadorProprio().setEnabled(true);
			getBBPluginCheckBoxAlfanumericoProprio().setEnabled(true);
			getBBPluginCheckBoxNumericoProprio().setEnabled(true);
			getBBPluginLabelFormatoProprio().setEnabled(true);
			getBBPluginTextFieldFormatoProprio().setEnabled(true);
		}
	    getBorderPanelIdentificadorProprio().setEnabled(true);
	    getBBPluginTextFieldTamanhoProprio().setBackground(java.awt.Color.white);
	    getBBPluginTextFieldFormatoProprio().setBackground(java.awt.Color.white);	
    } catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
			}
}
/**
 * Monta a máscara do identificador próprio conforme o tamanho e o tipo escolhidos
 */
public void popularMascara() {
	try {
        // An empty or zero tamanho empties formato. A positive one sets formato to Util.padR over
        // an empty string with '#' for Numérico or '@' for Alfanumérico, the same placeholder
        // criticarFormatoIdentificadorProprio counts. With no type selected, formato is left as it
        // was.
        if (!((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText().equals("")) {
            if ((Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText())) > 0) {
                if (getBBPluginCheckBoxNumericoProprio().getState()) {
                    getBBPluginTextFieldFormatoProprio().setText(
                    Util.padR("",Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText()),"#"));
                 }
                else {
                    if (getBBPluginCheckBoxAlfanumericoProprio().getState()) {
                        getBBPluginTextFieldFormatoProprio().setText(
                        Util.padR("",Integer.parseInt(((TextComponent)getBBPluginTextFieldTamanhoProprio()).getText()),"@"));
                    }
                }
            }else { getBBPluginTextFieldFormatoProprio().setText("");
            }
        }else { getBBPluginTextFieldFormatoProprio().setText("");
    }
    } catch (Throwable e) {
        // parseInt fails only on non-digit text, such as pasted text that bypassed the key filter;
        // the error is shown and formato keeps its previous value.
        getRoteador().exibirMensagemErro(e);
    }
}
/**
 * Popula todos os campos da tela com dados retornados do ConvenenteDBT 
 */
public void popularTela() {
    // Fills the screen from the stored ConvenenteDBT in order: identification and inscrição mask,
    // address, UF, convênio list, then the own-identifier section.
    try {
		//Altera o codigoIdentificador
		ControleCliente.getControleCliente().obterIdentificacao(getConvenenteDBT().getIdentificacao());
		
		// A code equal to "CPF" in any case gets the 11-digit CPF mask; any other code gets the
		// 14-digit CNPJ mask. The checkbox is set from code, so no ItemEvent runs the CPF or CNPJ
		// handler, which would enable the inscrição field this branch disables.
		if ((getConvenenteDBT().getIdentificacao().getCodigoIdentificadorRel()).equalsIgnoreCase("CPF")) {
			getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(11);
			((MaskedTextField)this.getBBPluginMaskedTextFieldInscricao()).setMask("###.###.###-##");
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
			getBBPluginCheckBoxCPF().setState(true);
		}
		else {
			getBBPluginMaskedTextFieldInscricao().setTamanhoMaximo(14);
			((MaskedTextField)this.getBBPluginMaskedTextFieldInscricao()).setMask("##.###.###/####-##");
			getBBPluginMaskedTextFieldInscricao().setEnabled(false);
			getBBPluginMaskedTextFieldInscricao().setBackground(java.awt.Color.white);
			getBBPluginCheckBoxCNPJ().setState(true);
		}

		getBBPluginMaskedTextFieldInscricao().setText(getConvenenteDBT().getIdentificacao().getNumeroIdentificador());
		
		getBBPluginTextFieldNome().setText(getConvenenteDBT().getConvenente().getPessoa().getNomePessoa());
		getBBPluginMaskedTextFieldCEP().setText(getConvenenteDBT().getConvenente().getPessoa().getCodigoCep());
		getBBPluginTextFieldBairro().setText(getConvenenteDBT().getConvenente().getPessoa().getTextoBairro());
		getBBPluginTextFieldCidade().setText(getConvenenteDBT().getConvenente().getPessoa().getTextoCidade());
		getBBPluginTextFieldEndereco().setText(getConvenenteDBT().getConvenente().getPessoa().getTextoEndereco());

    // UF is selected only when one is stored; Choice.select(String) changes nothing if the code is
    // not among the items added by popular().
    if (getConvenenteDBT().getConvenente().getPessoa().getCodigoUFRel() != null)
    getBBPluginChoiceAutoUF().select(getConvenenteDBT().getConvenente().getPessoa().getCodigoUFRel());
    
    popularConvenios();
    
    // Runs last because it reads both the stored indicator and the Possui state; for a stored "1"
    // it also checks Possui.
    popularIdentificadorProprio();
   
    } catch (Throwable t) {
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * Método que salva as modificações feitas em ConvenenteDBT.
 * @exception java.lang.Throwable 
 */

private boolean salvarConvenenteDBT() throws Throwable {

	// apagarIDProprio must be computed before popularConvenenteDBT, which rewrites the stored
	// indicator to "0" when Possui is unchecked. Example: a stored "1" with Possui unchecked gives
	// true and tells the controller to remove the identifier; a stored "0" gives false whatever
	// the box shows.
	boolean apagarIDProprio = false;
	if (!getBBPluginCheckBoxPossuiIdentificadorProprio().getState() && convenenteDBT.getIndicadorIdentificadorProprio().equals("1"))
		apagarIDProprio = true;

	try {
		// Se for manutenção deve atualizar
		if (getIndicadorOperacao() == 'I' || getIndicadorOperacao() == 'A') {
			if (getBBPluginCheckBoxPossuiIdentificadorProprio().getState()) {
				if (!criticarDadosConvenenteDBT()) {
					return false;
				}
			}
			//popula TODO o ConvenenteDBT
			popularConvenenteDBT();
			//Executar o controle e manipular exceções
			ControleConvenente.getControleConvenente().salvarConvenenteDBT(convenenteDBT, getIndicadorOperacao(), apagarIDProprio);
		} else if (getIndicadorOperacao() == 'E') {
			//Executar o controle e manipular exceções
			ControleConvenente.getControleConvenente().salvarConvenenteDBT(convenenteDBT, getIndicadorOperacao(), apagarIDProprio);
		}
	} catch (Throwable t) {
		// Errors from validation helpers, from copying or from the controller are shown here; Sair
		// and Ajuda are re-enabled, which the callers also do on a false result.
		getRoteador().exibirMensagemErro(t);
		getButtonSair().setEnabled(true);
		getButtonAjuda().setEnabled(true);
		return false;
	}

	// Returns false when criticarDadosConvenenteDBT rejects the data or the save fails. Only a
	// successful save reaches here, so callers go on to close the screen or open the
	// convênio.
	return true;
}
/**  
 * Inicia o modelo deste objeto
 * @param newConvenenteDBT
 **/
public void setConvenenteDBT(ConvenenteDBT newConvenenteDBT) {
	// Stores the reference; salvarConvenenteDBT and popularConvenenteDBT write into this same
	// object, so the caller's instance is the one changed.
	convenenteDBT = newConvenenteDBT;
}
/**
 * Configura o modo de operação  para este objeto de modelo
 */
public void setIndicadorOperacao(char newIndicadorOperacao) {
	// Read by rowSelected, desabilitarTodosCampos and salvarConvenenteDBT; the entry methods set
	// it before filling the screen.
	indicadorOperacao = newIndicadorOperacao;
}
/**
 * Configura o vector de convênios
 */
private void setListaConvenios(Vector newListaConvenios) {
	listaConvenios = newListaConvenios;
}
}
