/*
 * Runs a popup dialog for including, editing or deleting one contact, made of a contact type and a
 * contact text. The constructor builds the widgets once through lazy getters and lays them out in
 * a two-row grid. Each doShow call reads the keys "ACAO", "colecao" and "to" from the context map,
 * picks the action for the confirm button, fills and enables the fields, and hands the mode,
 * contact and list to ManterContatoPessoaForm before the superclass shows the dialog. After an
 * action runs, the posExecucao callbacks close the popup, and the include callback also appends to
 * the shared list.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.EditarContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.ExcluirContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.action.IncluirContatoPessoaAction;
import br.com.bb.plugins.gac.apresentacao.mantercontatopessoa.form.ManterContatoPessoaForm;
import br.com.bb.plugins.gac.factory.TOFactory;
import br.com.bb.plugins.gac.negocio.to.ContatoTO;
import br.com.bb.plugins.gac.negocio.to.TipoContatoTO;
import br.com.bb.plugins.gac.util.constante.Constants;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxTipoContatoLabel;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.componente.comboBox.BBJComboBoxTipoContato;
import br.com.jalvedor.generico.objeto.UtilObjeto;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class ViewManterContato extends BBJFormPopup {


    /**
     * Built lazily by getTipocontato; initComponents resets it to null before the first build.
     */
    private BBJComboBoxTipoContatoLabel<TipoContatoTO> tipocontato;
    private BBJTextLabel informacontato;
    private BBJButton bntSalvar;
    private BBJButton bntFechar;
    private JPanel panelMain;
    /**
     * Read and written only through getAcao and setAcao; the screen mode itself is kept in
     * tipoTela.
     */
    private String acao = "Novo";
    /**
     * The "ACAO" value from the last doShow, which selects the confirm action; 0 matches no case
     * of the switch.
     */
    private int tipoTela = 0;
    //variaveis
    private ContatoTO contatoTO;
    /**
     * The caller's collection from the "colecao" key, kept by reference, so what
     * posExecucaoIncluirContatoPessoaAction adds is visible to the caller.
     */
    private Collection<ContatoTO> listaDeContato = null;
    /**
     * Created empty by getContext when absent, or replaced by the map passed to doShow.
     */
    private Map context = null;

    /**
     * retorna a ação
     *
     * @return
     */
    public String getAcao() {
        return acao;
    }

    /**
     * seta a ação
     *
     * @param acao
     */
    public void setAcao(String acao) {
        this.acao = acao;
    }

    /**
     * Construtor da Classe
     *
     * @throws HeadlessException
     */
    public ViewManterContato(Frame owner) throws HeadlessException {
        super(owner);
        // Widgets are built once here; doShow only reconfigures them for each mode.
        initComponents();
    }

    /**
     * Método de inicialização dos componentes
     */
    private void initComponents() {
        // Clearing the fields makes each lazy getter below build a new component.
        this.tipocontato = null;
        this.informacontato = null;
        this.bntSalvar = null;
        this.bntFechar = null;
        this.panelMain = null;
        this.contatoTO = null;

        setTitulo("Cadastro de Contato");
        setTitulointerno("Novo Contato");
        // panelMain was just nulled, so this creates the panel, and adicionarCampos becomes the
        // only source of its children.
        getPanelMain().removeAll();
        setBorder();
        setSize(420, 270);
        getContentPanel().add(getPanelMain());
        adicionarCampos();
        // Runs after setSize, so the dialog already has its 420 by 270 size when centered.
        Centralizar();
        adicionaBotoes();
    }

    /**
     * seta os botões na tela
     */
    private void adicionaBotoes() {
        // Clearing first keeps repeated calls from adding the buttons twice; updateUI then
        // refreshes the bar.
        getBarraBotoes().removeAll();
        getBarraBotoes().add(getBntSalvar());
        getBarraBotoes().add(getBntFechar());
        getBarraBotoes().updateUI();
    }

    /**
     * Método responsável pelo get do main da tela
     *
     * @return panelMain
     */
    public JPanel getPanelMain() {
        // The panel is transparent so the popup background shows through, and it uses
        // GridBagLayout because adicionarCampos places its children by grid constraints.
        if (this.panelMain == null) {
            this.panelMain = new JPanel();
            this.panelMain.setOpaque(false);
            this.panelMain.setLayout(new GridBagLayout());
        }
        return this.panelMain;
    }

    /**
     * Método para adicionar os campos da tela, setando o grid.
     */
    private void adicionarCampos() {

        // One constraints object serves both rows: column 0, horizontal stretch, 5-pixel margins,
        // so only gridy changes, putting the combo in row 0 and the text field in row 1.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = .9;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.gridx = 0;
        gbc.gridy = 0;

        getPanelMain().add(getTipocontato(), gbc);
        gbc.gridx = 0;
        gbc.gridy++;
        getPanelMain().add(getInformacontato(), gbc);
    }

    /**
     * retorna o Map de parâmetros do form.
     *
     * @return context
     */
    public Map getContext() {
        // Ensures Show never passes a missing map, so doShow can read keys from it directly.
        if (!UtilObjeto.isReferencia(context)) {
            this.context = new HashMap();
        }
        return this.context;
    }

    /**
     * Preenche os campos da tela com os dados do contato
     *
     * @param contatoTO
     */
    private void preencherTela(ContatoTO contatoTO) {

        // With no contact, the text is cleared and the first combo item is selected, resetting the
        // form for a new entry.
        if (contatoTO == null) {
            getInformacontato().setText("");
            getTipocontato().getComboBoxTipoContato().setSelectedIndex(0);
            return;
        }

        // Upper-case is switched off only for type code 2; for example, code 1 gives true and code
        // 2 gives false. Selecting the item below also fires the combo listener, which applies the
        // same rule.
        getInformacontato().getJtfCampo().setUpperCase(!(contatoTO.getTipoContatoTO().getCodigoTipoContato() == 2));
        getInformacontato().setText(contatoTO.getTextoContato());
        getTipocontato().getComboBoxTipoContato().setSelectedItem(contatoTO.getTipoContatoTO());
    }

    /**
     * despacha a tela baseado no valor do context
     *
     * @param context
     */
    @Override
    public void doShow(Map context) {
        // Stored so later getContext calls return this same map.
        this.context = context;
        // The context must not be null; a missing "ACAO" counts as 0, which matches no action
        // below.
        tipoTela = context.get("ACAO") == null ? 0 : (Integer) context.get("ACAO");
        listaDeContato = (Collection) context.get("colecao");
        contatoTO = TOFactory.getInstancia().novoContatoTO();
        // The "to" value becomes the current contact; when it is null, preencherTela clears the
        // fields.
        contatoTO = (ContatoTO) context.get("to");
        // Fields stay editable in every mode except delete.
        boolean camposAtivo = true;

        switch (tipoTela) {
            // Include and edit differ only in their action and title; both focus the combo and set
            // the help tooltips.
            case Constants.INCLUIR:
                IncluirContatoPessoaAction actionIncluir = getActionFactory().novoIncluirContatoPessoaAction();
                getBntSalvar().setAcao(actionIncluir);
                setTitulointerno("Novo Contato");
                setBorder();
                getTipocontato().requestFocus();
                getInformacontato().setToolTipText(getMensagem("MH037"));
                getTipocontato().setToolTipText(getMensagem("MH036"));
                break;
            case Constants.EDITAR:
                EditarContatoPessoaAction actionEditar = getActionFactory().novoEditarContatoPessoaAction();
                setTitulointerno("Editar Contato");
                setBorder();
                getBntSalvar().setAcao(actionEditar);
                getTipocontato().requestFocus();
                getInformacontato().setToolTipText(getMensagem("MH037"));
                getTipocontato().setToolTipText(getMensagem("MH036"));
                break;
            // For delete, the fields are disabled and focus goes to the confirm button, so the
            // tooltips are cleared.
            case Constants.EXCLUIR:
                camposAtivo = false;
                ExcluirContatoPessoaAction actionExcluir = getActionFactory().novoExcluirContatoPessoaAction();
                getBntSalvar().setAcao(actionExcluir);
                setTitulointerno("Excluir Contato");
                setBorder();
                getBntSalvar().requestFocus();
                getInformacontato().setToolTipText("");
                getTipocontato().setToolTipText("");
                getTipocontato().getComboBoxTipoContato().setToolTipText("");
                break;
            default:
                break;
        }

        // The form receives the mode first, then the fields are filled and enabled, then the form
        // gets the contact, the list and permission to validate, and only then does super.doShow
        // display the dialog.
        getManterContatoPessoaForm().setTipoTela(tipoTela);
        preencherTela(contatoTO);
        ativarCampos(camposAtivo);
        getManterContatoPessoaForm().setContatoAlteracaoTO(contatoTO);
        getManterContatoPessoaForm().setListaContatosIncluidos(listaDeContato);
        getManterContatoPessoaForm().setPermitirValidacao(true);
        super.doShow(context);
    }

    /**
     * Ativo campos habilitados
     *
     * @param camposAtivo
     */
    private void ativarCampos(boolean camposAtivo) {
        // Both inputs share one flag, so they are always enabled or disabled together.
        getTipocontato().setEnabled(camposAtivo);
        getInformacontato().setEnabled(camposAtivo);
    }

    @Override
    public void Show() {
        // Passes the form's own context, created empty on first access.
        doShow(getContext());
    }

    /**
     * Campo de texto com a informação do contato
     *
     * @return informacontato
     */
    public BBJTextLabel getInformacontato() {
        if (informacontato == null) {
            // Upper-case starts on, which matches the rule for every type except code 2 until a
            // type is selected.
            informacontato = new BBJTextLabel("Informação do Contato",
                    40, true,
                    1, 300,
                    5, 10);
            informacontato.setName("informaContato");
            informacontato.setToolTipText(getMensagem("MH037"));
            informacontato.getJtfCampo().setUpperCase(true);

        }
        return informacontato;
    }

    /**
     * Combo de tipo de contato
     *
     * @return tipocontato
     */
    public BBJComboBoxTipoContatoLabel getTipocontato() {
        if (tipocontato == null) {
            tipocontato = new BBJComboBoxTipoContatoLabel<TipoContatoTO>(
                    "Tipo Contato", false, 1,
                    300, 5);
            tipocontato.setName("tipoContato");

            // carregar combo
            tipocontato.getComboBoxTipoContato().carregar();

            // o tipo de código 2 não converte o texto para maiúsculas
            ItemListener radioListener;
            // Reacts only to SELECTED events, ignoring the paired DESELECTED event, and leaves the
            // mode unchanged when the selection is null.
            radioListener = new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent evento) {

                    if (evento.getStateChange() == ItemEvent.SELECTED) {
                        BBJComboBoxTipoContato combo = (BBJComboBoxTipoContato) evento.getSource();
                        TipoContatoTO tipoContatoTO = (TipoContatoTO) combo.getSelectedItem();
                        if (tipoContatoTO != null) {
                            getInformacontato().getJtfCampo().setUpperCase(!(tipoContatoTO.getCodigoTipoContato().equals(2)));
                        }
                    }
                }
            };
            // Attached to the inner combo, which is also the one preencherTela selects on, so
            // programmatic selection applies the case rule too.
            tipocontato.getComboBoxTipoContato().addItemListener(radioListener);
            tipocontato.getComboBoxTipoContato().setToolTipText(getMensagem("MH036"));
        }
        return tipocontato;
    }

    /**
     * Botão de fechar a tela
     *
     * @return bntFechar
     */
    public BBJButton getBntFechar() {
        if (this.bntFechar == null) {
            FecharAction fecharAction = getActionFactory().novoFecharAction();
            // The close button is built once, with a close action from the action factory.
            this.bntFechar = getBotaoFactory().novoFechar(fecharAction);
        }
        return this.bntFechar;
    }

    /**
     * Botão de confirmar; a ação é definida em doShow
     *
     * @return bntSalvar
     */
    public BBJButton getBntSalvar() {
        if (bntSalvar == null) {
            // Built with no action; doShow assigns the include, edit or delete action for the
            // current mode.
            this.bntSalvar = getBotaoFactory().novoConfirmar(null);
        }
        return bntSalvar;
    }

    /**
     * Valida os campos e atualiza o contato com os dados da tela
     */
    protected void atualizarContatoTabela() {

        // Type is checked before text; the first empty field gets an alert naming it and receives
        // focus, and the popup stays open. Only when both are filled are they copied into
        // contatoTO, which must then be non-null, and the popup closed.
        if (getTipocontato().getSelectedItem() == null || "".equals(getTipocontato().getSelectedItem())) {
            BBJPopupMensagem.exibirMensagemAlerta("Tipo Contato");
            getTipocontato().requestFocus();
        } else if (getInformacontato().getText() == null || "".equals(getInformacontato().getText())) {
            BBJPopupMensagem.exibirMensagemAlerta("Informação do Contato");
            getInformacontato().requestFocus();
        } else {
            contatoTO.setTipoContatoTO(getTipocontato().getSelectedItem());
            contatoTO.setTextoContato(getInformacontato().getText());
            this.ClosePopup();
        }
    }

    /**
     * pós ação de incluir
     */
    public void posExecucaoIncluirContatoPessoaAction() {
        // Appends the form's contact to the "colecao" collection, which must be non-null, then
        // clears the form's contact so the next inclusion starts empty.
        listaDeContato.add(getManterContatoPessoaForm().getContatoTO());
        getManterContatoPessoaForm().setContatoTO(null);
        this.ClosePopup();
    }

    /**
     * pós ação de editar
     */
    public void posExecucaoEditarContatoPessoaAction() {
        // Editing needs no list change here, so the popup is just closed.
        this.ClosePopup();
    }

    /**
     * pós ação de excluir
     */
    public void posExecucaoExcluirContatoPessoaAction() {
        // Deletion also only closes the popup; nothing is removed from the list here.
        this.ClosePopup();
    }

    public ManterContatoPessoaForm getManterContatoPessoaForm() {
        // The cast holds because novoForm supplies a ManterContatoPessoaForm.
        return (ManterContatoPessoaForm) getForm();
    }

    /**
     * Retorna a action de incluir
     *
     * @return IncluirContatoPessoaAction
     */
    public IncluirContatoPessoaAction getIncluirContatoPessoaAction() {
        // Each call asks the factory for a new action; nothing is cached.
        return getActionFactory().novoIncluirContatoPessoaAction();
    }

    /**
     * Retorna a action de editar
     *
     * @return EditarContatoPessoaAction
     */
    public EditarContatoPessoaAction getEditarContatoPessoaAction() {
        return getActionFactory().novoEditarContatoPessoaAction();
    }

    @Override
    protected PluginFormAbstrato novoForm() {
        // Supplies the form type that getManterContatoPessoaForm casts to.
        return getFormFactory().novoManterContatoPessoaForm();
    }

    /**
     * Returns the "to" contact from the last doShow, or whatever setContatoTO stored afterwards.
     */
    public ContatoTO getContatoTO() {
        return contatoTO;
    }

    public void setContatoTO(ContatoTO contatoTO) {
        this.contatoTO = contatoTO;
    }
}
