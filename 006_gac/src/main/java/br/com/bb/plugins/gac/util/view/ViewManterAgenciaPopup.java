/*
 * Shows a modal Swing popup for creating or editing an agency of a financial institution. The
 * constructor builds the form (bank combo, agency code, separate check digit, agency name), loads
 * the combo, enables fields for the chosen mode and fills the button bar with a confirm button and
 * an exit button. Confirm is bound to the edit or include action depending on tipoTela. After that
 * action runs, the matching posExecucao method shows a message and closes the popup. Choosing a
 * bank switches the agency-code mask and shows or hides the check-digit field.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manteragenciainstituicaofinanceira.form.ManterAgenciaInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.negocio.to.AgenciaInstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.negocio.to.InstituicaoFinanceiraTO;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxInstituicaoFinanceiraLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelAgencia;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;

import javax.swing.JPanel;

public class ViewManterAgenciaPopup extends
    BBJFormPopup
    implements
    ActionListener {


  private JPanel panelMain = null;

  private BBJButton bbjbConfirmar = null;

  private BBJButton btSair = null;

  private BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO> bbCBanco = null;

  private BBJMaskLabelAgencia bbTCodigoAgencia = null;

  private BBJTextLabel bbTNomeAgencia = null;

  public ViewManterAgencia viewManterAgencia;

  private InstituicaoFinanceiraTO instituicaoFinanceiraTO;

  private PluginActionAbstrato acaoBotao = null;

  /**
   * Screen mode. It starts as NOVO, but the constructor always overwrites it. It decides which
   * fields are editable and which action the confirm button runs.
   */
  private int tipoTela = 1;
  
  private BBJMaskLabelAgencia bbTDigitoAgenciaOutraInstituicao;

  /**
   * Only NOVO and EDITAR are handled by BloqueiadesbloquearCampos; building the popup with EXCLUIR
   * reaches its default branch and throws IllegalArgumentException.
   */
  public static final int NOVO = 1, EDITAR = 2, EXCLUIR = 3;

  public ViewManterAgenciaPopup(String titulo, String titulointerno,
      Dimension dim, int tipoTela) {

    // The superclass receives a fixed 480x268 size whatever dim holds; initComponents then resizes
    // the window to 450x250.
    super(FramePrincipal.getInstance(), titulo, titulointerno, new Dimension(
        480,
        268));
    this.tipoTela = tipoTela;
    initComponents(this.tipoTela);

  }

  public InstituicaoFinanceiraTO getInstituicaoFinanceiraTO() {

    return instituicaoFinanceiraTO;
  }

  /**
   * Applies the stored institution to the bank combo, so setInstituicaoFinanceiraTO keeps the
   * field and the combo in step.
   */
  private void SelecionaItemBanco() {

    getBbCBanco().setSelectedItem(getInstituicaoFinanceiraTO());

  }

  public void setInstituicaoFinanceiraTO(
      InstituicaoFinanceiraTO instituicaoFinanceiraTOF) {

    this.instituicaoFinanceiraTO = instituicaoFinanceiraTOF;

    SelecionaItemBanco();

  }

  /**
   * The getters create components lazily, so getPanelMain builds every field before the combo is
   * loaded and the enabling step touches them. The buttons are added last because the confirm
   * action depends on tipoTela, which is already set.
   */
  private void initComponents(int operacao) {

    setSize(450, 250);
    setResizable(false);
    setModal(true);

    getContentPanel().add(getPanelMain());

    getBbCBanco().getComboBoxInstituicaoFinanceira().carregar();

    BloqueiadesbloquearCampos(operacao);
    adicionaBotoes();
  }

  /**
   * removeAll drops any buttons already in the bar before the confirm and exit buttons are added,
   * and updateUI refreshes the bar so the new buttons appear.
   */
  private void adicionaBotoes() {

    getBarraBotoes().removeAll();

    getBarraBotoes().add(getBntConfirmar());

    getBarraBotoes().add(getBtSair());
    getBarraBotoes().updateUI();

  }

  protected void BloqueiadesbloquearCampos(int operacao) {

    // NOVO enables all four fields. EDITAR locks the key fields (bank, code, digit) and leaves
    // only the name editable. Any other value throws.
    switch (operacao) {

      case NOVO:

        getBbCBanco().setEnabled(true);
        getBbTCodigoAgencia().getJtfCampo().setEnabled(true);
        getBbTDigitoAgenciaOutraInstituicao().getJtfCampo().setEnabled(true);
        getBbTNomeAgencia().setEnabled(true);

        break;

      case EDITAR:

        getBbCBanco().setEnabled(false);
        getBbTCodigoAgencia().getJtfCampo().setEnabled(false);
        getBbTDigitoAgenciaOutraInstituicao().getJtfCampo().setEnabled(false);
        getBbTNomeAgencia().setEnabled(true);
        // The locked key fields lose their hint tooltips, because they can't be filled in this
        // mode.
        getBbCBanco().getComboBoxInstituicaoFinanceira().setToolTipText("");
        getBbTCodigoAgencia().getJtfCampo().setToolTipText("");

        break;

      default:
        throw new IllegalArgumentException("Operação não suportada");
    }
  }

  /**
   * Lays out three rows on a GridBagLayout: the bank in row 0, the code and check digit side by
   * side in row 1, and the name in row 2. The one constraints object is reused, so gridx must be
   * set back to 0 before row 2, or the name lands in column 1.
   */
  private JPanel getPanelMain() {

    if (panelMain == null) {
      panelMain = new JPanel();
      panelMain.setOpaque(false);
      panelMain.setLayout(new GridBagLayout());
      GridBagConstraints gc = new GridBagConstraints();
      gc.anchor = GridBagConstraints.WEST;
      gc.fill = GridBagConstraints.BOTH;
      gc.weightx = 0.99;

      gc.gridy = 0;
      gc.gridx = 0;
      panelMain.add(getBbCBanco(), gc);

      gc.gridy = 1;
      panelMain.add(getBbTCodigoAgencia(), gc);
      
      gc.gridx = 1;
      panelMain.add(getBbTDigitoAgenciaOutraInstituicao(), gc);

      gc.gridx = 0;
      gc.gridy = 2;
      panelMain.add(getBbTNomeAgencia(), gc);

    }

    return panelMain;
  }

  /**
   * The check-digit field takes one character through the "&" mask. It starts hidden and is shown
   * only by the bank listener when a bank other than code 1 is chosen.
   */
  protected BBJMaskLabelAgencia getBbTDigitoAgenciaOutraInstituicao() {
    if (bbTDigitoAgenciaOutraInstituicao == null) {
      bbTDigitoAgenciaOutraInstituicao = new BBJMaskLabelAgencia(
          "Dígito verificador:", 1, true, FlowLayout.LEFT, 5, 5);
      bbTDigitoAgenciaOutraInstituicao.getJtfCampo().setMask("&");
      bbTDigitoAgenciaOutraInstituicao.setVisible(false);
      bbTDigitoAgenciaOutraInstituicao.getJtfCampo().setName("codigoDigitoVerificadorAgenciaOutraInstituicaoFinanceira");
      bbTDigitoAgenciaOutraInstituicao.getJtfCampo().setToolTipText("Informe o Dígito da Agência");
    }
    return bbTDigitoAgenciaOutraInstituicao;
  }
  
  /**
   * The exit button registers the popup itself as its listener, so a click goes to
   * actionPerformed, which closes the popup.
   */
  private BBJButton getBtSair() {
    if (btSair == null) {
      btSair = new BBJButton("SAIR");
      btSair.setPreferredSize(new Dimension(80, 18));
      btSair.addActionListener(this);
    }
    return btSair;
  }

  public static void main(String[] args) {

    ViewManterAgenciaPopup popup = new ViewManterAgenciaPopup("NOVO",
        "Informe os dados da Agência Instituição Financeira", new Dimension(
            350, 250), NOVO);

    popup.Show();

  }

  @Override
  public void Show() {

    this.setVisible(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void doShow(Map context) {

    setVisible(true);

  }

  /**
   * Closes the popup for any event it receives; within this class only the exit button registers
   * this listener.
   */
  public void actionPerformed(ActionEvent e) {

    ClosePopup();

  }

  public BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO> getBbCBanco() {

    if (bbCBanco == null) {
      bbCBanco = new BBJComboBoxInstituicaoFinanceiraLabel<InstituicaoFinanceiraTO>(
          "Código da IF:", false, FlowLayout.LEFT, 500, 130);
      bbCBanco.setName("codigoInstituicaoFinanceira");
      bbCBanco.setToolTipText("Selecione a Instituição Financeira");
      // Instituicao de codigo 1 usa digito na propria mascara; as demais usam campo de digito separado
      bbCBanco.getComboBoxInstituicaoFinanceira().addItemListener(new ItemListener() {
        public void itemStateChanged(ItemEvent e) {
          // There are three cases. Code 1 gets mask "####-&", with the digit inside the code field
          // and the digit field hidden. Any other code gets "####" and a visible digit field. No
          // selection gets "####" with the digit field hidden. The check uses equals against an
          // autoboxed Integer 1.
          if (bbCBanco.getSelectedItem() != null && bbCBanco.getSelectedItem().getCodigoInstituicaoFinanceira().equals(1)) {
          getBbTCodigoAgencia().getJtfCampo().setMask("####-&");
          getBbTDigitoAgenciaOutraInstituicao().setVisible(false);
          }else if (bbCBanco.getSelectedItem() != null && !bbCBanco.getSelectedItem().getCodigoInstituicaoFinanceira().equals(1)){
            getBbTCodigoAgencia().getJtfCampo().setMask("####");
            getBbTDigitoAgenciaOutraInstituicao().setVisible(true);
          }else {
            getBbTCodigoAgencia().getJtfCampo().setMask("####");
            getBbTDigitoAgenciaOutraInstituicao().setVisible(false);
          }
        }
      });
      bbCBanco.getComboBoxInstituicaoFinanceira().setToolTipText(getMensagem("MH085"));
    }
    return bbCBanco;
  }

  /**
   * Writes the value straight into the masked agency-code field.
   */
  public void setCodigoAgencia(String codigoAgencia) {

    getBbTCodigoAgencia().setText(codigoAgencia);

  }

  public void getCodigoAgencia(String codigoAgencia) {

    getBbTCodigoAgencia().getText();

  }

  public BBJMaskLabelAgencia getBbTCodigoAgencia() {

    if (bbTCodigoAgencia == null) {
      bbTCodigoAgencia = new BBJMaskLabelAgencia("Código da Agência:", 10,
          true, FlowLayout.LEFT, 50, 130);
      bbTCodigoAgencia.getJtfCampo().setName("codigoAgenciaInstituicaoFinanceira");
      bbTCodigoAgencia.getJtfCampo().setToolTipText("Informe o Código da Agência");
    }
    return bbTCodigoAgencia;
  }

  /**
   * The name field takes up to 40 columns. Gaining focus triggers atribuiNomeAgencia, so a blank
   * name gets a default when the user tabs into it.
   */
  public BBJTextLabel getBbTNomeAgencia() {

    if (bbTNomeAgencia == null) {
      bbTNomeAgencia = new BBJTextLabel("Nome da Agência:", 40, true,
          FlowLayout.LEFT, 300, 130);
      bbTNomeAgencia.setName("nomeAgenciaInstituicaoFinanceira");
      bbTNomeAgencia.getJtfCampo().setToolTipText(getMensagem("MH012"));
      bbTNomeAgencia.addFocusListener(new FocusListener() {
        
        public void focusLost(FocusEvent e) {
        }
        
        public void focusGained(FocusEvent e) {
          atribuiNomeAgencia();
        }
      });
    }
    return bbTNomeAgencia;
  }
  
  private void atribuiNomeAgencia(){
    
    // Fills the name only when it is empty and a bank is selected, so text the user typed is never
    // overwritten. For example, a code field reading "0123" gives the name "Agência - 0123".
    if("".equals(getBbTNomeAgencia().getText()) && getBbCBanco().getSelectedItem() != null && getBbCBanco().getSelectedItem() instanceof InstituicaoFinanceiraTO ){
      
      getBbTNomeAgencia().setText(new StringBuilder("Agência - ").append(getBbTCodigoAgencia().getText()).toString());
    }
  }

  /**
   * Each call creates a new action and a new confirm button. EDITAR gets the edit action; any
   * other mode gets the include action.
   */
  @SuppressWarnings("unchecked")
  public BBJButton getBntConfirmar() {
    
    if (tipoTela == EDITAR) {
      acaoBotao = getActionFactory().novoEditarAgenciaInstituicaoFinanceiraAction();
    } else {
      acaoBotao = getActionFactory().novoIncluirAgenciaInstituicaoFinanceiraAction();
    }
    bbjbConfirmar = getBotaoFactory().novoConfirmar(acaoBotao);
    return bbjbConfirmar;
  }

  public void posExecucaoIncluirAgenciaInstituicaoFinanceiraAction() {
    ManterAgenciaInstituicaoFinanceiraForm form = (ManterAgenciaInstituicaoFinanceiraForm)getForm();
    // The form message equal to MP024 means the insert was refused. In that case MP024 is shown
    // and the popup stays open for correction. Any other message counts as success: MP001 is
    // shown, the fields are cleared, and the popup is closed and disposed. Both paths reset the
    // form message so the next run starts clean.
    if(!form.getMensagem().equals(getUtilMensagem().getMensagem("MP024"))){
      BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP001"));
      getBbTCodigoAgencia().getJtfCampo().clean();
      getBbTNomeAgencia().getJtfCampo().clear();
      getBbTDigitoAgenciaOutraInstituicao().getJtfCampo().clean();
      form.setMensagem(null);
      ClosePopup();
      dispose();
    }else{
      BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP024"));
      form.setMensagem(null);
    }
  }
  
  /**
   * Runs after a successful edit: shows MP002 and closes the popup.
   */
  public void posExecucaoEditarAgenciaInstituicaoFinanceiraAction() {

    BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP002"));
    ClosePopup();
  }
  
  /**
   * Runs after an agency is deleted: shows MP003 and closes the popup.
   */
  public void posExecucaoExcluirAgenciaInsituicaoFinanceiraAction() {
      BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP003"));
      ClosePopup();
  }
  
  public void posExecucaoEditarInstituicaoFinanceiraAction() {
    BBJPopupMensagem.exibirMensagem(getUtilMensagem().getMensagem("MP002"));
    ClosePopup();
  }

  /**
   * Closes the popup without showing a message.
   */
  public void posExecucaoExcluirInsituicaoFinanceiraAction() {
    ClosePopup();
  }

  protected ManterAgenciaInstituicaoFinanceiraForm getManterAgenciaInstituicaoFinanceiraForm() {
    return (ManterAgenciaInstituicaoFinanceiraForm) getForm();

  }
  /**
   * Supplies the agency form from the factory; the casts in
   * getManterAgenciaInstituicaoFinanceiraForm and
   * posExecucaoIncluirAgenciaInstituicaoFinanceiraAction expect this form type.
   */
  @Override
  protected PluginFormAbstrato novoForm() {
    return getFormFactory().novoManterAgenciaInstituicaoFinanceiraForm();
  }
  /**
   * The agency data lives in the form, not in the view; this getter and its setter pass through to
   * it.
   */
  public AgenciaInstituicaoFinanceiraTO getAgenciaInstituicaoFinanceiraTO() {
    return getManterAgenciaInstituicaoFinanceiraForm().getAgenciaTO();
  }
  
  public void setAgenciaInstituicaoFinanceiraTO(AgenciaInstituicaoFinanceiraTO agenciaInstituicaoFinanceiraTO) {
    getManterAgenciaInstituicaoFinanceiraForm().setAgenciaTO(agenciaInstituicaoFinanceiraTO);
  }

}
