package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.utilitarios.Util;

public class MovimentoCadastroCliente extends PanelBB implements IInterfacePluginCadastro
{

    private RecebimentoDBT recebimentoDBT = new RecebimentoDBT();

    private char indicadorOperacao = 'I';

    /**
     * Checks the form fields before saving a receipt.
     * 
     * @return boolean
     */
    private boolean criticarCampos() throws Throwable
    {

        // This scratch receipt is used only for the lookups during validation. It is never saved
        // and never replaces the form's receipt.
        RecebimentoDBT recebimentoDBTCritica = new RecebimentoDBT();
        java.util.Vector vetorListaIDDBTCritica = new java.util.Vector();

        // At least one entry mode (name, identifier or agency) must be ticked. The checks below
        // run only for the modes that are ticked.
        if (!getBBPluginCheckBoxNome().getState() && !getBBPluginCheckBoxIdentificadorDBT().getState() && !getBBPluginCheckBoxAgencia().getState())
        {
            getRoteador().exibirMensagem("Selecione a Forma de Digitação!");
            getBBPluginCheckBoxNome().requestFocus();
            return false;
        }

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

            // The related-person code is cleared before the lookup. After obterIDDBT, an empty
            // value means the identifier was not found, so a leftover value must not be allowed to
            // pass.
            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel("");

            ControleMovimento.getControleMovimento().obterIDDBT(recebimentoDBTCritica.getIdentificadorDBT());

            // An empty related-person code after the lookup is read as "identifier not
            // registered".
            if (recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().getCodigoPessoaRel().equals(""))
            {
                getRoteador().exibirMensagem("A identificação para Débito não está cadastrada!");
                getBBPluginMaskedTextFieldIDDBT().requestFocus();
                return false;
            }

        }

        if (getBBPluginCheckBoxAgencia().getState())
        {
            // "00000" is rejected the same way as a blank, so an all-zero agency counts as not
            // entered.
            if (getBBPluginMaskedTextFieldAgenciaDigitacao().getText().trim().equals("")
                            || getBBPluginMaskedTextFieldAgenciaDigitacao().getText().compareTo("00000") == 0)
            {
                getRoteador().exibirMensagem("Informe a Agência para Débito.");
                getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
                return false;
            }

            if (!br.com.bb.plugins.utilitarios.DV.verificarMod11(getBBPluginMaskedTextFieldAgenciaDigitacao().getText()))
            {
                getRoteador().exibirMensagem("Agência com Dígito inválido!");
                getBBPluginMaskedTextFieldAgenciaDigitacao().requestFocus();
                return false;
            }

        }

        // This block checks the account in the same agency-entry mode as the block above, so
        // agency and account are validated together.
        if (getBBPluginCheckBoxAgencia().getState())
        {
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

            // The mod-11 check runs on the text after the "x" has been uppercased, so both cases
            // of the check digit reach the validator the same way.
            if (!br.com.bb.plugins.utilitarios.DV.verificarMod11(getBBPluginMaskedTextFieldContaDigitacao().getText()))
            {
                getRoteador().exibirMensagem("Conta com Dígito inválido!");
                getBBPluginMaskedTextFieldContaDigitacao().requestFocus();
                return false;
            }

            // The same scratch receipt is reused. It is keyed by this agreement's "DBT" code and
            // by bank, agency and account, so any identifier linked to that account can be found.
            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
                            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());

            recebimentoDBTCritica.getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
                            "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setCodigoPessoaBancoRel("0000001");
            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setcodigoPrefixoAgenciaRel(getBBPluginMaskedTextFieldAgenciaDigitacao().getText());
            recebimentoDBTCritica.getIdentificadorDBT().getContaCorrente().setnumeroContaCorrente(getBBPluginMaskedTextFieldContaDigitacao().getText());

            vetorListaIDDBTCritica = ControleMovimento.getControleMovimento().obterListaIDDBTPorAgConta(recebimentoDBTCritica.getIdentificadorDBT());

            // A null result and an empty list both mean the account has no registered identifier,
            // and both give the same message.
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

        if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() < 0)
        {

            getRoteador().exibirMensagem("Selecione a Identificação para Débito.");
            return false;
        }

        if (!criticarIDDBTAtivo()) { return false; }

        if (!criticarData()) { return false; }

        if (!criticarValor()) { return false; }

        // The duplicate check runs only when including ('I', the initial value). It runs after the
        // identifier, date and value checks have passed. A match does not block saving; it asks
        // the user to confirm instead.
        if (indicadorOperacao == 'I')
        {
            if (criticarDuplicidade(recebimentoDBT))
            {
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

        // The masked text is digits only, day then month then year, with no separators. It must be
        // at least four characters long or substring throws.
        String data = getBBPluginMaskedTextFieldData().getText();
        String dia = data.substring(0, 2).trim();
        String mes = data.substring(2, 4).trim();
        String ano = data.substring(4).trim();

        // Blank parts are tested after trim, so a partly filled mask is reported as missing rather
        // than failing in parseInt.
        if (dia.equals("") || mes.equals("") || ano.equals(""))
        {
            getRoteador().exibirMensagem("A Data Deve Ser Informada!");
            return false;
        }

        br.com.bb.data.Data dataRec = new br.com.bb.data.Data();
        dataRec.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));

        br.com.bb.data.Data dataMov = new br.com.bb.data.Data();
        dataMov.set(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));

        br.com.bb.data.Data dt = new br.com.bb.data.Data();
        // A freshly built Data is compared as the current date. Only dates before it are rejected,
        // so today is allowed.
        if (dataMov.compararCom(dt) < 0)
        {
            getRoteador().exibirMensagem("A Data deve ser maior ou igual a data atual.");
            getBBPluginMaskedTextFieldData().requestFocus();
            return false;
        }

        // On a non-business day the field is rewritten and the method still returns true, so the
        // save goes on with the next business day. The formatted value is sliced at 0-2, 3-5 and 6
        // onward to drop its two separators and match the mask.
        if (!dataMov.isDiaUtil())
        {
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

        // In 'A' mode the current receipt number is set on the receipt before the duplicate
        // lookup.
        if (getIndicadorOperacao() == 'A')
        {
            recebimentoDBT.setNumeroRecebimentoDBT(getNumeroRecebimentoDBT());
        }

        if (ControleMovimento.getControleMovimento().obterRecebimentoDuplicidade(recebimentoDBT))
        {
            return true;
        }
        else
            return false;
    }

    /**
     * Returns false with a message when no identifier is selected or when its situation is not
     * usable for saving.
     */
    private boolean criticarIDDBTAtivo() throws Throwable
    {
        if (getBBPluginChoiceIdentificadorDebito().getSelectedIndex() > -1)
        {
            // This fills the identifier on the receipt returned by getRecebimentoDBT() from the
            // selected agreement, the person and the chosen identifier, then reloads it through
            // obterIDDBT.
            this.getRecebimentoDBT().getIdentificadorDBT().getConvenioDBT().setNumeroConvenioDBT(getBBPluginChoiceAutoConvenio().getSelectedCodigo());
            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaIdentificadorRel(
                            ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoPessoaRel(getBBPluginChoiceNome().getSelectedCodigo());

            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setCodigoIdentificador(
                            "DBT" + getBBPluginChoiceAutoConvenio().getSelectedCodigo());

            this.getRecebimentoDBT().getIdentificadorDBT().getIdentificacaoDBT().setNumeroIdentificador(getBBPluginChoiceIdentificadorDebito().getSelectedCodigo());

            ControleMovimento.getControleMovimento().obterIDDBT(this.getRecebimentoDBT().getIdentificadorDBT());

            // Agency and account are copied to the display fields before the situation test, so
            // they stay shown even when the identifier is rejected.
            getBBPluginMaskedTextFieldAgencia().setText(getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getcodigoPrefixoAgenciaRel());

            getBBPluginMaskedTextFieldConta().setText(getRecebimentoDBT().getIdentificadorDBT().getContaCorrente().getnumeroContaCorrente());

            // Only situations "A" and "G" are accepted; any other code, including an empty one,
            // rejects the save.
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

        // Zero is accepted and only negatives are refused. Text that is not a number makes
        // Double.valueOf throw NumberFormatException, which reaches the caller as a Throwable.
        if (getTextFieldValorDebito().getText().trim().equals("") || java.lang.Double.valueOf(getTextFieldValorDebito().getText()).doubleValue() < 0)
        {
            getRoteador().exibirMensagem("O valor deve ser maior ou igual a zero!");
            getTextFieldValorDebito().requestFocus();
            return false;
        }

        return true;
    }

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

        getLabelDataDebito().setEnabled(blnOpcao);
        getBBPluginMaskedTextFieldData().setEnabled(blnOpcao);
        getLabelValorDebito().setEnabled(blnOpcao);
        getTextFieldValorDebito().setEnabled(blnOpcao);
    }

    public void desabilitarTodosCampos()
    {

        getBBPluginLabelConvenio().setEnabled(false);
        getBBPluginChoiceAutoConvenio().setEnabled(false);

        getBBPluginLabelGrupo().setEnabled(false);
        getBBPluginChoiceAutoGrupo().setEnabled(false);

        // The sub-methods hide the typed-entry fields and disable the search, include and change
        // buttons along with the client and movement fields.
        desabilitarCamposDigitacaoPor();

        desabilitarCamposCliente();

        desabilitarCamposMovimento(false);

        getCheckboxFixar().setEnabled(false);
        getCheckboxMudar().setEnabled(false);
    }

    /**
     * Opens the receipt read-only ('D'): Save is disabled, and the Occurrence button is enabled
     * only when the receipt situation is "O".
     */
    public void detalhar(Object objetoNegocio)
    {

        try
        {
            setRecebimentoDBT((RecebimentoDBT) objetoNegocio);

            setTitle("Detalhamento de Recebimentos");
            getButtonSalvar().setEnabled(false);
            setIndicadorOperacao('D');

            setNumeroRecebimentoDBT(getRecebimentoDBT().getNumeroRecebimentoDBT());

            if (getRecebimentoDBT().getCodigoSituacaoRecebimentoRel().equals("O"))
                getBBPluginButtonOcorrencia().setEnabled(true);
            else
                getBBPluginButtonOcorrencia().setEnabled(false);

            // The order matters: the agreement and mask are loaded before the name list, and the
            // name list before the client and movement fields that depend on it.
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

            // Every field is disabled only after the form is populated. The entry-mode boxes are
            // then locked as well, with name mode left ticked.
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

    /**
     * This sets up the same read-only view as detalhar, but in 'E' mode, with Save relabelled
     * "Confirmar" and left enabled so the deletion can be confirmed.
     */
    public void excluir(Object objetoNegocio)
    {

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
            // Failures are shown to the user and not rethrown, so the caller cannot tell whether
            // the deletion happened.
            ControleMovimento.getControleMovimento().excluirRecebimento(this.getRecebimentoDBT());
        }
        catch (Throwable t)
        {
            Util.exibirMensagemErro(t);
        }
    }

}
