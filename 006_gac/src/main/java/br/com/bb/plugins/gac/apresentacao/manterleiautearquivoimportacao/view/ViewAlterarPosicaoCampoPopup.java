/*
 * Popup for changing where a layout field starts and how long it is. The caller passes a context
 * map holding a DadosFormatoArquivo under "to". doShow copies the field's start and size into two
 * masked inputs. On confirm, the entries are checked against the field's maximum size. If they
 * pass, the popup closes, "ACAO" is set to "ATUALIZAR" and the values are written back into the
 * field's CamposLeiauteTO; otherwise an error popup shows. Closing with the exit button sets
 * "ACAO" to null, so the caller can tell an update from a cancel.
 */
package br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.view;

import br.com.bb.plugins.gac.apresentacao.action.FecharAction;
import br.com.bb.plugins.gac.apresentacao.manterleiautearquivoimportacao.action.EditarCampoLeiauteArquivoImportacaoAction;
import br.com.bb.plugins.gac.negocio.to.CamposLeiauteTO;
import br.com.bb.plugins.gac.util.Log;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosFormatoArquivo;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelGeral;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;
import br.com.jalvedor.generico.string.UtilString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.HeadlessException;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class ViewAlterarPosicaoCampoPopup extends BBJFormPopup {

    private JPanel panelMain = null;
    private JPanel jpBarraBotoes;
    private BBJButton btnOk = null;
    private BBJButton btnSair = null;
    private BBJMaskLabelGeral txtInicio = null;

    private BBJMaskLabelGeral txtTamanho = null;

    private EditarCampoLeiauteArquivoImportacaoAction editarCampoLeiauteArquivoImportacaoAction;
    private FecharAction fecharAction;
    /**
     * Stores the map given to doShow by reference, so the "ACAO" entry and the edited TO are
     * visible to the code holding that same map.
     */
    private Map context = null;
    /**
     * Set by valida on the first failed check and shown when validation fails.
     */
    private String mensagemErro;

    public ViewAlterarPosicaoCampoPopup(Frame owner) throws HeadlessException {
        super(owner);
        initComponents();
    }

    private void initComponents() {
        this.setTitulo("Alterar posição campo");
        this.setTitulointerno("Alterar Campo do Leiaute");
        getContentPanel().add(getPanelMain());
        this.setBorder();
        this.setSize(new Dimension(300, 246));
    }

    /**
     * Requires the context to map "to" to a DadosFormatoArquivo, otherwise the cast or the
     * getCamposLeiauteTO call throws. The inputs are filled before super.doShow so the popup
     * appears with the current values.
     */
    @Override
    public void doShow(Map context) {
        setContext(context);
        DadosFormatoArquivo dadosFormatoArquivo = (DadosFormatoArquivo) getContext().get("to");
        preencherCamposTela(dadosFormatoArquivo.getCamposLeiauteTO());
        getTxtInicio().requestFocus();
        super.doShow(context);
    }

    /**
     * Returns an empty map when none was set, so put and get calls never hit a null map.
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
     * Errors while setting the masked text are logged and not thrown, so the popup still opens
     * with whatever was filled.
     */
    private void preencherCamposTela(CamposLeiauteTO camposLeiauteTO) {
        try {
            getTxtInicio().setTextWithMask(UtilString.getString(camposLeiauteTO.getNumeroPosicaoInicio()));
            getTxtTamanho().setTextWithMask(UtilString.getString(camposLeiauteTO.getNumeroTamanhoCampo()));
        } catch (Exception e) {
            Log.getInstance().logMsg(e);
        }
    }

    /**
     * Builds the panel once: a spacer in column 0, then the start input and the size input side by
     * side on row 0, each with 5-pixel insets.
     */
    private JPanel getPanelMain() {
        if (!isReferencia(panelMain)) {
            panelMain = getPainelFactory().novoJPainel();
            panelMain.setOpaque(false);
            panelMain.setLayout(getLayoutFactory().novoGridBagLayout());

            GridBagConstraints gc = getLayoutFactory().novoGridBagConstraints();
            gc.gridy = 0;
            gc.gridx = 0;
            gc.weightx = 0.5;
            gc.anchor = GridBagConstraints.WEST;

            JPanel jpEspaco = getPainelFactory().novoJPainel();
            jpEspaco.setPreferredSize(getLayoutFactory().novoDimension(5, 30));
            jpEspaco.setOpaque(false);
            panelMain.add(jpEspaco, gc);

            gc.insets = getLayoutFactory().novoInsets(5, 5, 5, 5);
            panelMain.add(getTxtInicio(), gc);
            gc.gridx = 1;
            panelMain.add(getTxtTamanho(), gc);

            gc.gridy = 1;
            gc.weightx = 0.9;
            gc.gridx = 0;
            gc.gridwidth = 2;

        }
        return panelMain;
    }

    @Override
    public JPanel getBarraBotoes() {
        if (!isReferencia(jpBarraBotoes)) {
            jpBarraBotoes = getPainelFactory().novoJPainel();
            jpBarraBotoes.setBackground(Color.WHITE);
            jpBarraBotoes.setPreferredSize(getLayoutFactory().novoDimension(0, 40));
            FlowLayout layout = getLayoutFactory().novoFlowLayout();
            layout.setAlignment(FlowLayout.RIGHT);
            jpBarraBotoes.setLayout(layout);
            jpBarraBotoes.add(getBtnOk());
            jpBarraBotoes.add(getBtnSair());

        }
        return jpBarraBotoes;
    }

    public BBJButton getBtnOk() {
        if (!isReferencia(btnOk)) {
            btnOk = getBotaoFactory().novoConfirmar(getEditarCampoLeiauteArquivoImportacaoAction());
            btnOk.setPreferredSize(getLayoutFactory().novoDimension(80, 18));
        }
        return btnOk;
    }

    /**
     * The TO is changed only after valido() passes, so a rejected entry leaves the field
     * untouched. "ACAO" is set before the write-back, and both happen after the popup is closed.
     */
    public void posExecucaoEditarCampoLeiauteArquivoImportacaoAction() {
        if(valido()) {
            ClosePopup();
            getContext().put("ACAO", "ATUALIZAR");
            DadosFormatoArquivo dadosFormatoArquivo = (DadosFormatoArquivo)getContext().get("to");
            dadosFormatoArquivo.getCamposLeiauteTO().setNumeroPosicaoInicio(UtilConversorDeString.converterParaInteger(verificarCampoVazio(getTxtInicio().getText())));
            dadosFormatoArquivo.getCamposLeiauteTO().setNumeroTamanhoCampo(UtilConversorDeString.converterParaInteger(verificarCampoVazio(getTxtTamanho().getText())));
        }else {
            BBJPopupMensagem.exibirMensagemErro(getMensagemErro());
        }
    }
    /**
     * Reads the maximum size from the field's TO and converts both inputs to integers, with blank
     * inputs counted as zero, before handing them to valida.
     */
    private boolean valido() {
        DadosFormatoArquivo dadosFormatoArquivo = (DadosFormatoArquivo) getContext().get("to");
        Integer numeroTamanhoMaximo = dadosFormatoArquivo.getCamposLeiauteTO().getNumeroTamanhoMaximo();
        Integer numeroPosicaoInicio = UtilConversorDeString.converterParaInteger(verificarCampoVazio(getTxtInicio().getText()));
        Integer numeroTamanhoCampo = UtilConversorDeString.converterParaInteger(verificarCampoVazio(getTxtTamanho().getText()));
        return valida(numeroPosicaoInicio, numeroTamanhoMaximo, numeroTamanhoCampo);
    }

    /**
     * The checks run in order and stop at the first failure. With start 0 and size 0, only the
     * start message is set. With start 5, size 10 and maximum 8, the first two checks pass and the
     * third sets a message ending in 8. A size equal to the maximum is accepted.
     */
    private boolean valida(Integer numeroPosicaoInicio, Integer numeroTamanhoMaximo, Integer numeroTamanhoCampo) {
        if(campoMenorQueUm(numeroPosicaoInicio)) {
            setMensagemErro("O campo Inicio deve ser maior que zero.");
            return false;
        }
        if(campoMenorQueUm(numeroTamanhoCampo)) {
            setMensagemErro("O campo tamanho deve ser maior que zero.");
            return false;
        }
        if(numeroTamanhoCampo > numeroTamanhoMaximo) {
            setMensagemErro("O campo tamanho dever ser menor ou igual ao tamanho máximo permitido: " + numeroTamanhoMaximo);
            return false;
        }
        return true;
    }
    private void setMensagemErro(String msg) {
        this.mensagemErro = msg;
    }

    private String getMensagemErro() {
        return this.mensagemErro;
    }


    /**
     * True for zero and negative values, so a blank input, which becomes "0", fails here.
     */
    private boolean campoMenorQueUm(Integer numeroTamanhoCampo) {
        if(numeroTamanhoCampo < 1) {
            return true;
        }else {
            return false;
        }
    }
    // Campo vazio conta como zero
    private String verificarCampoVazio(String texto) {
        // Null, "" or "   " become "0". Otherwise surrounding spaces are removed, so " 12 "
        // becomes "12" before conversion.
        if(texto == null || texto.trim().length() == 0) {
            return "0";
        }else {
            return texto.trim();
        }
    }
    private BBJButton getBtnSair() {
        if(!isReferencia(btnSair)) {
            btnSair = getBotaoFactory().novoFechar(getFecharAction());
        }
        return btnSair;
    }

    /**
     * A null "ACAO" marks the popup as closed without changes.
     */
    @Override
    public void posExecucaoFecharAction() {
        ClosePopup();
        getContext().put("ACAO", null);
    }

    @Override
    public void ClosePopup() {
        getTxtInicio().requestFocus();
        super.ClosePopup();
    }

    /**
     * Created once, named "numeroPosicaoInicio" and given the tooltip text from message key MH041.
     */
    public BBJMaskLabelGeral getTxtInicio() {
        if(!isReferencia(txtInicio)) {
            txtInicio = getPainelFactory().novoBBJMaskLabelGeral("Início:", BBJMask.FORNECIDA_USUARIO, true, 1, 0, 270, "###");
            txtInicio.getJtfCampo().setToolTipText(getMensagem("MH041"));
            txtInicio.setName("numeroPosicaoInicio");
        }
        return txtInicio;
    }

    /**
     * Created once, named "numeroTamanhoCampo" and given the tooltip text from message key MH040.
     */
    public BBJMaskLabelGeral getTxtTamanho() {
        if (!isReferencia(txtTamanho)) {
            txtTamanho = getPainelFactory().novoBBJMaskLabelGeral("Tamanho:", BBJMask.FORNECIDA_USUARIO, true, 1, 0, 300, "###");
            txtTamanho.getJtfCampo().setToolTipText(getMensagem("MH040"));
            txtTamanho.setName("numeroTamanhoCampo");
        }
        return txtTamanho;
    }

    public FecharAction getFecharAction() {
        if(!isReferencia(fecharAction)) {
            fecharAction = getActionFactory().novoFecharAction();
        }
        return fecharAction;
    }
    public EditarCampoLeiauteArquivoImportacaoAction getEditarCampoLeiauteArquivoImportacaoAction() {
        if(editarCampoLeiauteArquivoImportacaoAction == null) {
            editarCampoLeiauteArquivoImportacaoAction = getActionFactory().novoEditarCampoLeiauteArquivoImportacaoAction();
        }
        return editarCampoLeiauteArquivoImportacaoAction;
    }

    /**
     * Opens the popup on its own, with no owner frame, and ends the JVM when its window is closed.
     */
    public static void main(String[] args) {
        ViewAlterarPosicaoCampoPopup popup = new ViewAlterarPosicaoCampoPopup(null);
        popup.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        popup.setPreferredSize(new Dimension(200, 200));
        popup.Show();
    }
}
