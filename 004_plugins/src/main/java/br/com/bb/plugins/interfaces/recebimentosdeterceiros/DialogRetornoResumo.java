/*
 * Shows a modal summary of a processed return file. For each record category it shows how many
 * records were found, the summed amounts of the two receipt lists and the file's header data, and
 * it lets the user choose which reports to print. A caller builds the dialog with the Frame
 * constructor, then passes a Vector of sub-Vectors to incluir, which stores it, totals the amounts
 * with a progress bar and fills the labels and checkboxes. Imprimir hands the same Vector and five
 * checkbox states to the print controller; Sair and the window's close button end the dialog.
 * Every widget comes from a getter that creates it on first call and caches it in a field.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Frame;

/**
 * Of the operations in IInterfacePluginCadastro only incluir does any work here; alterar, detalhar
 * and excluir have empty bodies. The dialog is therefore driven entirely by the data handed to
 * incluir.
 */
public class DialogRetornoResumo extends DialogBB implements IInterfacePluginCadastro {

    /**
     * Every widget field starts null and is set by its getter on first use, so other code should
     * reach a widget through its getter rather than the field, or it may read null.
     */
    private BBPluginLabel ivjBBPluginLabelBarra = null;

    private BBPluginLabel ivjBBPluginLabelQtdRegistros = null;

    private BBPluginLabel ivjBBPluginLabelQtdTotal = null;

    private BBPluginLabel ivjBBPluginLabelTipoRegistro = null;

    private BBPluginLabel ivjBBPluginLabelTotal = null;

    private BBPluginLabel ivjBBPluginLabelValor = null;

    private BBPluginLabel ivjBBPluginLabelValorTotal = null;

    private BorderPanel ivjBorderPanelRecebimentos = null;

    private BBPluginButtonAjuda ivjButtonAjuda = null;

    private BBPluginButton ivjButtonImprimir = null;

    private BBPluginButton ivjButtonSair = null;

    /**
     * One listener is shared by the window and both action buttons. It routes events by comparing
     * the event source with the cached widgets, which works because each getter returns the same
     * instance on every call after the first. Nothing registers it on the Ajuda button.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {

        public void actionPerformed(java.awt.event.ActionEvent e) {
            // Sair goes through connEtoC2, so any Throwable from its handler is caught there
            // instead of reaching the AWT event thread.
            if (e.getSource() == DialogRetornoResumo.this.getButtonSair()) {
                DialogRetornoResumo.this.connEtoC2(e);
            }
            // Both checks run for each event; a source can match at most one of the two buttons
            // because they are distinct instances.
            if (e.getSource() == DialogRetornoResumo.this.getButtonImprimir()) {
                DialogRetornoResumo.this.connEtoC4(e);
            }
        };

        public void windowActivated(java.awt.event.WindowEvent e) {
        };

        public void windowClosed(java.awt.event.WindowEvent e) {
        };

        /**
         * Closing from the title bar disposes the dialog directly through connEtoC1, without going
         * through fechar as the Sair button does.
         */
        public void windowClosing(java.awt.event.WindowEvent e) {
            if (e.getSource() == DialogRetornoResumo.this) {
                DialogRetornoResumo.this.connEtoC1(e);
            }
        };

        public void windowDeactivated(java.awt.event.WindowEvent e) {
        };

        public void windowDeiconified(java.awt.event.WindowEvent e) {
        };

        public void windowIconified(java.awt.event.WindowEvent e) {
        };

        public void windowOpened(java.awt.event.WindowEvent e) {
        };

    };

    /**
     * Created when the field is initialized, before the constructor body calls initialize, so
     * initConnections can register it on the window and buttons.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Root container of the dialog, added at Center by initialize and holding the header labels,
     * the bordered table and the button row.
     */
    private br.com.bb.plugins.interfaces.infraestrutura.PanelBB ivjPanelBBResumoRetorno = null;

    private java.awt.Panel ivjPanelBotoes = null;

    private java.awt.GridLayout ivjPanelBotoesGridLayout = null;

    private BBPluginLabel ivjBBPluginLabelIDOcorrencia = null;

    private BBPluginLabel ivjBBPluginLabelIDProcessado = null;

    private BBPluginLabel ivjBBPluginLabelImprimir = null;

    private BBPluginLabel ivjBBPluginLabelRecLiquidado = null;

    private BBPluginLabel ivjBBPluginLabelRecOcorrencia = null;

    private BBPluginCheckBox ivjBBPluginCheckBoxImprimirIDOcor = null;

    private BBPluginCheckBox ivjBBPluginCheckBoxImprimirIDProc = null;

    private BBPluginCheckBox ivjBBPluginCheckBoxImprimirRecLiq = null;

    private BBPluginCheckBox ivjBBPluginCheckBoxImprimirRecOcor = null;

    private BBPluginLabel ivjBBPluginLabelQtdIDOcor = null;

    private BBPluginLabel ivjBBPluginLabelQtdIDProc = null;

    private BBPluginLabel ivjBBPluginLabelQtdRecOcor = null;

    private BBPluginLabel ivjBBPluginLabelQtdRecProc = null;

    private BBPluginLabel ivjBBPluginLabelValorIDOcor = null;

    private BBPluginLabel ivjBBPluginLabelValorIDProc = null;

    private BBPluginLabel ivjBBPluginLabelValorRecLiq = null;

    private BBPluginLabel ivjBBPluginLabelValorRecOcor = null;

    /**
     * Sum of getValorRecebimento over the receipts in element 0 of the report Vector. incluir
     * resets it to zero and totalizarValores fills it before popularTela reads it for its row and
     * for the total.
     */
    private double dblValorRecLiq = 0d;

    /**
     * The same sum for element 1. It is shown on the Recebimentos com Ocorrência row and added to
     * dblValorRecLiq for the value total.
     */
    private double dblValorRecOcor = 0d;

    /**
     * Report data received by incluir: a Vector whose elements are Vectors read by position.
     * Elements 0, 1, 6, 7, 10 and 12 give counts and element 13 gives the file header. The whole
     * Vector is passed unchanged to the print controller.
     */
    private java.util.Vector vetorRelatorioRetorno = null;

    private BBPluginCheckBox ivjBBPluginCheckBoxImprimirRegistros = null;

    private BBPluginLabel ivjBBPluginLabelRegistros = null;

    private BBPluginLabel ivjBBPluginLabelRegistrosNaoProcessados = null;

    private BBPluginLabel ivjBBPluginLabelQtdRegOcor = null;

    /**
     * Only this constructor calls initialize. The other three delegate straight to DialogBB, so a
     * dialog built with them gets no panel, size, title or listeners from this class.
     */
    public DialogRetornoResumo(Frame owner) {
        super(owner);
        initialize();
    }

    public DialogRetornoResumo(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public DialogRetornoResumo(Frame owner, String title) {
        super(owner, title);
    }

    public DialogRetornoResumo(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public void alterar(Object objetoNegocio) {

    }

    /**
     * Refuses to print when all five checkboxes are cleared: it shows a message and returns with
     * the dialog still open. Otherwise it passes the report Vector and the five states to the
     * controller, then closes. popularTela checks every box whose row has records, so the message
     * appears only when the user has cleared every enabled box or every count was zero.
     */
    public void buttonImprimir_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        // All five checkboxes must be tested. A box left out here could be the only one checked,
        // and that case would be wrongly rejected.
        if (!(getBBPluginCheckBoxImprimirIDOcor().getState()) && !(getBBPluginCheckBoxImprimirIDProc().getState()) && !(getBBPluginCheckBoxImprimirRecLiq().getState()) && !(getBBPluginCheckBoxImprimirRecOcor().getState())
                && !(getBBPluginCheckBoxImprimirRegistros().getState())) {
            getRoteador().exibirMensagem("Selecione um ou mais itens para impressão.");
            return;
        }

        // The flags are positional, in the order RecLiq, RecOcor, IDProc, IDOcor, Registros, which
        // is not the on-screen row order (IDProc, IDOcor, RecLiq, RecOcor, Registros). Swapping
        // two getters would print the wrong report for a row.
        br.com.bb.plugins.controle.recebimentosdeterceiros.ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirRetornoRelatorio(vetorRelatorioRetorno,
                getBBPluginCheckBoxImprimirRecLiq().getState(), getBBPluginCheckBoxImprimirRecOcor().getState(), getBBPluginCheckBoxImprimirIDProc().getState(), getBBPluginCheckBoxImprimirIDOcor().getState(),
                getBBPluginCheckBoxImprimirRegistros().getState());

        // Runs only after the print call returns. If the controller throws, connEtoC4 catches the
        // Throwable, fechar is skipped and the dialog stays open.
        fechar();
    }

    public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
        fechar();
    }

    /**
     * Window-closing path: dispose runs inside a catch-all, and any Throwable goes to
     * handleException.
     */
    private void connEtoC1(java.awt.event.WindowEvent arg1) {
        try {
            this.dispose();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Runs the Sair handler inside a catch-all, so a failure in fechar never propagates to the
     * event dispatch thread.
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonSair_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Same wrapper for Imprimir, covering failures in the checkbox reads, the print controller and
     * fechar.
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonImprimir_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    public void detalhar(Object objetoNegocio) {

    }

    public void excluir(Object objetoNegocio) {

    }

    /**
     * Lazy getter, the pattern every widget accessor below follows. The first call creates, names
     * and places the component with absolute bounds, because its parent uses a null layout; later
     * calls return the cached instance. The empty label leaves a bare 23x23 box, and its caption
     * is a separate label at x=79 on the same row (y=69).
     */
    private BBPluginCheckBox getBBPluginCheckBoxImprimirIDOcor() {
        if (ivjBBPluginCheckBoxImprimirIDOcor == null) {
            try {
                ivjBBPluginCheckBoxImprimirIDOcor = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxImprimirIDOcor.setName("BBPluginCheckBoxImprimirIDOcor");
                // Tooltip text is the only description attached to the box itself; the visible
                // caption comes from getBBPluginLabelIDOcorrencia.
                ivjBBPluginCheckBoxImprimirIDOcor.setToolTipText("Selecione para imprimir relatório de ID P/Débito com Ocorrências");
                ivjBBPluginCheckBoxImprimirIDOcor.setBounds(34, 69, 23, 23);
                ivjBBPluginCheckBoxImprimirIDOcor.setLabel("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxImprimirIDOcor;
    }

    /**
     * Checkbox on the first data row (y=38). popularTela enables and checks it when elements 6 and
     * 10 together hold at least one record.
     */
    private BBPluginCheckBox getBBPluginCheckBoxImprimirIDProc() {
        if (ivjBBPluginCheckBoxImprimirIDProc == null) {
            try {
                ivjBBPluginCheckBoxImprimirIDProc = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxImprimirIDProc.setName("BBPluginCheckBoxImprimirIDProc");
                ivjBBPluginCheckBoxImprimirIDProc.setToolTipText("Selecione para imprimir relatório de ID P/Débito Processados.");
                ivjBBPluginCheckBoxImprimirIDProc.setBounds(34, 38, 23, 23);
                ivjBBPluginCheckBoxImprimirIDProc.setLabel("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxImprimirIDProc;
    }

    /**
     * Checkbox on the row at y=99, whose count comes from element 0. Its state is the first flag
     * passed to the print controller.
     */
    private BBPluginCheckBox getBBPluginCheckBoxImprimirRecLiq() {
        if (ivjBBPluginCheckBoxImprimirRecLiq == null) {
            try {
                ivjBBPluginCheckBoxImprimirRecLiq = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxImprimirRecLiq.setName("BBPluginCheckBoxImprimirRecLiq");
                ivjBBPluginCheckBoxImprimirRecLiq.setToolTipText("Selecione para imprimir relatório de recebimentos com Débito Efetuado.");
                ivjBBPluginCheckBoxImprimirRecLiq.setBounds(34, 99, 23, 23);
                ivjBBPluginCheckBoxImprimirRecLiq.setLabel("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxImprimirRecLiq;
    }

    /**
     * Checkbox on the row at y=129, tied to the size of element 1 and passed as the second flag.
     */
    private BBPluginCheckBox getBBPluginCheckBoxImprimirRecOcor() {
        if (ivjBBPluginCheckBoxImprimirRecOcor == null) {
            try {
                ivjBBPluginCheckBoxImprimirRecOcor = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxImprimirRecOcor.setName("BBPluginCheckBoxImprimirRecOcor");
                ivjBBPluginCheckBoxImprimirRecOcor.setToolTipText("Selecione para imprimir relatório de recebimentos com Ocorrência");
                ivjBBPluginCheckBoxImprimirRecOcor.setBounds(34, 129, 23, 23);
                ivjBBPluginCheckBoxImprimirRecOcor.setLabel("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxImprimirRecOcor;
    }

    /**
     * Checkbox on the row at y=158, tied to element 12. Its state is the last flag sent to the
     * print controller.
     */
    private BBPluginCheckBox getBBPluginCheckBoxImprimirRegistros() {
        if (ivjBBPluginCheckBoxImprimirRegistros == null) {
            try {
                ivjBBPluginCheckBoxImprimirRegistros = new br.com.bb.plugins.beans.BBPluginCheckBox();
                ivjBBPluginCheckBoxImprimirRegistros.setName("BBPluginCheckBoxImprimirRegistros");
                ivjBBPluginCheckBoxImprimirRegistros.setToolTipText("Selecione para imprimir relatório com registros de Retorno não Processados pelo Aplicativo");
                ivjBBPluginCheckBoxImprimirRegistros.setBounds(34, 158, 23, 23);
                ivjBBPluginCheckBoxImprimirRegistros.setLabel("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginCheckBoxImprimirRegistros;
    }

    /**
     * A run of underscores used as a horizontal rule at y=186, 601 pixels wide. It separates the
     * five data rows from the totals row starting at y=206.
     */
    private BBPluginLabel getBBPluginLabelBarra() {
        if (ivjBBPluginLabelBarra == null) {
            try {
                ivjBBPluginLabelBarra = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelBarra.setName("BBPluginLabelBarra");
                // The rule's visible length depends on this text and the font, not only on the
                // 601-pixel bounds.
                ivjBBPluginLabelBarra.setText("______________________________________________________________________________________");
                ivjBBPluginLabelBarra.setBounds(19, 186, 601, 17);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelBarra;
    }

    /**
     * Header value for the agreement number. popularTela replaces the placeholder text with
     * element 1 of the header Vector. All eight header labels are disabled.
     */
    private BBPluginLabel getBBPluginLabelConvenio() {
        if (ivjBBPluginLabelConvenio == null) {
            try {
                ivjBBPluginLabelConvenio = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
                ivjBBPluginLabelConvenio.setAlignment(java.awt.Label.LEFT);
                ivjBBPluginLabelConvenio.setText("convenio");
                ivjBBPluginLabelConvenio.setBounds(157, 37, 251, 25);
                ivjBBPluginLabelConvenio.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelConvenio;
    }

    /**
     * Header value in the right column of the second header line, filled from element 3 of the
     * header Vector.
     */
    private BBPluginLabel getBBPluginLabelData() {
        if (ivjBBPluginLabelData == null) {
            try {
                ivjBBPluginLabelData = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelData.setName("BBPluginLabelData");
                ivjBBPluginLabelData.setAlignment(java.awt.Label.LEFT);
                ivjBBPluginLabelData.setText("data");
                ivjBBPluginLabelData.setBounds(555, 37, 78, 25);
                ivjBBPluginLabelData.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelData;
    }

    /**
     * Static caption for the date value to its right at x=555 on the same line (y=37).
     */
    private BBPluginLabel getBBPluginLabelDataRetorno() {
        if (ivjBBPluginLabelDataRetorno == null) {
            try {
                ivjBBPluginLabelDataRetorno = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelDataRetorno.setName("BBPluginLabelDataRetorno");
                ivjBBPluginLabelDataRetorno.setText("Data do Retorno:");
                ivjBBPluginLabelDataRetorno.setBounds(423, 37, 120, 25);
                ivjBBPluginLabelDataRetorno.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelDataRetorno;
    }

    /**
     * Every data-row caption starts at x=79 with width 338, between the checkbox column at x=34
     * and the quantity column at x≈446.
     */
    private BBPluginLabel getBBPluginLabelIDOcorrencia() {
        if (ivjBBPluginLabelIDOcorrencia == null) {
            try {
                ivjBBPluginLabelIDOcorrencia = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelIDOcorrencia.setName("BBPluginLabelIDOcorrencia");
                ivjBBPluginLabelIDOcorrencia.setText("Inclusão/Alteração/Exclusão ID para Débito com Ocorrência:");
                ivjBBPluginLabelIDOcorrencia.setBounds(79, 69, 338, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelIDOcorrencia;
    }

    /**
     * Caption for the first data row (y=38), matching checkbox IDProc and the quantity and value
     * cells at the same height.
     */
    private BBPluginLabel getBBPluginLabelIDProcessado() {
        if (ivjBBPluginLabelIDProcessado == null) {
            try {
                ivjBBPluginLabelIDProcessado = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelIDProcessado.setName("BBPluginLabelIDProcessado");
                ivjBBPluginLabelIDProcessado.setText("Inclusão/Alteração/Exclusão ID para Débito Processados:");
                ivjBBPluginLabelIDProcessado.setBounds(79, 38, 338, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelIDProcessado;
    }

    /**
     * Column heading above the checkboxes. The four bold 14-point headings sit on y=14 at x=12,
     * 79, 425 and 569.
     */
    private BBPluginLabel getBBPluginLabelImprimir() {
        if (ivjBBPluginLabelImprimir == null) {
            try {
                ivjBBPluginLabelImprimir = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelImprimir.setName("BBPluginLabelImprimir");
                ivjBBPluginLabelImprimir.setFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
                ivjBBPluginLabelImprimir.setText("Imprimir");
                ivjBBPluginLabelImprimir.setBounds(12, 14, 62, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelImprimir;
    }

    /**
     * Header value at x=157 on the first header line, filled from element 0 of the header Vector.
     */
    private BBPluginLabel getBBPluginLabelNomeArq() {
        if (ivjBBPluginLabelNomeArq == null) {
            try {
                ivjBBPluginLabelNomeArq = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelNomeArq.setName("BBPluginLabelNomeArq");
                ivjBBPluginLabelNomeArq.setAlignment(java.awt.Label.LEFT);
                ivjBBPluginLabelNomeArq.setText("nome");
                ivjBBPluginLabelNomeArq.setBounds(157, 9, 251, 25);
                ivjBBPluginLabelNomeArq.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelNomeArq;
    }

    /**
     * Static caption at x=23 paired with the file-name value at x=157 on the same line.
     */
    private BBPluginLabel getBBPluginLabelNomeArquivo() {
        if (ivjBBPluginLabelNomeArquivo == null) {
            try {
                ivjBBPluginLabelNomeArquivo = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelNomeArquivo.setName("BBPluginLabelNomeArquivo");
                ivjBBPluginLabelNomeArquivo.setText("Nome do Arquivo:");
                ivjBBPluginLabelNomeArquivo.setBounds(23, 9, 105, 25);
                ivjBBPluginLabelNomeArquivo.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelNomeArquivo;
    }

    private BBPluginLabel getBBPluginLabelNrConvenio() {
        if (ivjBBPluginLabelNrConvenio == null) {
            try {
                ivjBBPluginLabelNrConvenio = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelNrConvenio.setName("BBPluginLabelNrConvenio");
                ivjBBPluginLabelNrConvenio.setText("Número do Convênio:");
                ivjBBPluginLabelNrConvenio.setBounds(23, 37, 130, 25);
                ivjBBPluginLabelNrConvenio.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelNrConvenio;
    }

    /**
     * Static caption in the right header column; its value label sits at x=555 and is filled from
     * element 2 of the header Vector.
     */
    private BBPluginLabel getBBPluginLabelNrRetorno() {
        if (ivjBBPluginLabelNrRetorno == null) {
            try {
                ivjBBPluginLabelNrRetorno = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelNrRetorno.setName("BBPluginLabelNrRetorno");
                ivjBBPluginLabelNrRetorno.setText("Número do Retorno:");
                ivjBBPluginLabelNrRetorno.setBounds(423, 9, 120, 25);
                ivjBBPluginLabelNrRetorno.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelNrRetorno;
    }

    /**
     * Quantity cells are right-aligned 40-pixel labels starting at x=446 or 447. They read "0"
     * until popularTela writes the counts with String.valueOf.
     */
    private BBPluginLabel getBBPluginLabelQtdIDOcor() {
        if (ivjBBPluginLabelQtdIDOcor == null) {
            try {
                ivjBBPluginLabelQtdIDOcor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdIDOcor.setName("BBPluginLabelQtdIDOcor");
                ivjBBPluginLabelQtdIDOcor.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdIDOcor.setText("0");
                ivjBBPluginLabelQtdIDOcor.setBounds(447, 69, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdIDOcor;
    }

    /**
     * Shows qtdIDProc, which popularTela computes as the size of element 6 plus the size of
     * element 10; for example, 4 + 1 shows "5".
     */
    private BBPluginLabel getBBPluginLabelQtdIDProc() {
        if (ivjBBPluginLabelQtdIDProc == null) {
            try {
                ivjBBPluginLabelQtdIDProc = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdIDProc.setName("BBPluginLabelQtdIDProc");
                ivjBBPluginLabelQtdIDProc.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdIDProc.setText("0");
                ivjBBPluginLabelQtdIDProc.setBounds(447, 38, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdIDProc;
    }

    /**
     * Shows the size of element 1. It starts at x=446, one pixel left of the ID rows' cells.
     */
    private BBPluginLabel getBBPluginLabelQtdRecOcor() {
        if (ivjBBPluginLabelQtdRecOcor == null) {
            try {
                ivjBBPluginLabelQtdRecOcor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdRecOcor.setName("BBPluginLabelQtdRecOcor");
                ivjBBPluginLabelQtdRecOcor.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdRecOcor.setText("0");
                ivjBBPluginLabelQtdRecOcor.setBounds(446, 129, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdRecOcor;
    }

    /**
     * Shows the size of element 0 on the Recebimentos com Débito Efetuado row (y=99), the same
     * list whose amounts make up dblValorRecLiq.
     */
    private BBPluginLabel getBBPluginLabelQtdRecProc() {
        if (ivjBBPluginLabelQtdRecProc == null) {
            try {
                ivjBBPluginLabelQtdRecProc = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdRecProc.setName("BBPluginLabelQtdRecProc");
                ivjBBPluginLabelQtdRecProc.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdRecProc.setText("0");
                ivjBBPluginLabelQtdRecProc.setBounds(447, 99, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdRecProc;
    }

    /**
     * Bold column heading above the quantity cells.
     */
    private BBPluginLabel getBBPluginLabelQtdRegistros() {
        if (ivjBBPluginLabelQtdRegistros == null) {
            try {
                ivjBBPluginLabelQtdRegistros = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdRegistros.setName("BBPluginLabelQtdRegistros");
                ivjBBPluginLabelQtdRegistros.setFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
                ivjBBPluginLabelQtdRegistros.setText("Quantidade");
                ivjBBPluginLabelQtdRegistros.setBounds(425, 14, 92, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdRegistros;
    }

    /**
     * Count cell for the row captioned as return records not processed; it shows the size of
     * element 12.
     */
    private BBPluginLabel getBBPluginLabelQtdRegOcor() {
        if (ivjBBPluginLabelQtdRegOcor == null) {
            try {
                ivjBBPluginLabelQtdRegOcor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdRegOcor.setName("BBPluginLabelQtdRegOcor");
                ivjBBPluginLabelQtdRegOcor.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdRegOcor.setText("0");
                ivjBBPluginLabelQtdRegOcor.setBounds(446, 158, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdRegOcor;
    }

    /**
     * Shows qtdTotal, the sum of all five row counts; for example, 3 + 2 + 5 + 1 + 0 = 11. The
     * value total beside it adds only the two receipt sums.
     */
    private BBPluginLabel getBBPluginLabelQtdTotal() {
        if (ivjBBPluginLabelQtdTotal == null) {
            try {
                ivjBBPluginLabelQtdTotal = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelQtdTotal.setName("BBPluginLabelQtdTotal");
                ivjBBPluginLabelQtdTotal.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelQtdTotal.setText("0");
                ivjBBPluginLabelQtdTotal.setBounds(446, 209, 40, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelQtdTotal;
    }

    /**
     * Caption for the row whose count and value both come from element 0.
     */
    private BBPluginLabel getBBPluginLabelRecLiquidado() {
        if (ivjBBPluginLabelRecLiquidado == null) {
            try {
                ivjBBPluginLabelRecLiquidado = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelRecLiquidado.setName("BBPluginLabelRecLiquidado");
                ivjBBPluginLabelRecLiquidado.setText("Recebimentos com Débito Efetuado:");
                ivjBBPluginLabelRecLiquidado.setBounds(79, 99, 338, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelRecLiquidado;
    }

    private BBPluginLabel getBBPluginLabelRecOcorrencia() {
        if (ivjBBPluginLabelRecOcorrencia == null) {
            try {
                ivjBBPluginLabelRecOcorrencia = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelRecOcorrencia.setName("BBPluginLabelRecOcorrencia");
                ivjBBPluginLabelRecOcorrencia.setText("Recebimentos com Ocorrência:");
                ivjBBPluginLabelRecOcorrencia.setBounds(79, 129, 338, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelRecOcorrencia;
    }

    /**
     * Caption for the last data row (y=158), the one tied to element 12.
     */
    private BBPluginLabel getBBPluginLabelRegistros() {
        if (ivjBBPluginLabelRegistros == null) {
            try {
                ivjBBPluginLabelRegistros = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelRegistros.setName("BBPluginLabelRegistros");
                ivjBBPluginLabelRegistros.setText("Registros de Retorno não Processados pelo Aplicativo");
                ivjBBPluginLabelRegistros.setBounds(79, 158, 338, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelRegistros;
    }

    private BBPluginLabel getBBPluginLabelRegistrosNaoProcessados() {
        if (ivjBBPluginLabelRegistrosNaoProcessados == null) {
            try {
                ivjBBPluginLabelRegistrosNaoProcessados = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelRegistrosNaoProcessados.setName("BBPluginLabelRegistrosNaoProcessados");
                ivjBBPluginLabelRegistrosNaoProcessados.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelRegistrosNaoProcessados.setText("0,00");
                ivjBBPluginLabelRegistrosNaoProcessados.setBounds(494, 158, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelRegistrosNaoProcessados;
    }

    /**
     * Header value filled from element 2 of the header Vector, placed right of the Número do
     * Retorno caption.
     */
    private BBPluginLabel getBBPluginLabelRetorno() {
        if (ivjBBPluginLabelRetorno == null) {
            try {
                ivjBBPluginLabelRetorno = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelRetorno.setName("BBPluginLabelRetorno");
                ivjBBPluginLabelRetorno.setAlignment(java.awt.Label.LEFT);
                ivjBBPluginLabelRetorno.setText("retorno");
                ivjBBPluginLabelRetorno.setBounds(555, 9, 78, 25);
                ivjBBPluginLabelRetorno.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelRetorno;
    }

    private BBPluginLabel getBBPluginLabelTipoRegistro() {
        if (ivjBBPluginLabelTipoRegistro == null) {
            try {
                ivjBBPluginLabelTipoRegistro = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelTipoRegistro.setName("BBPluginLabelTipoRegistro");
                ivjBBPluginLabelTipoRegistro.setFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
                ivjBBPluginLabelTipoRegistro.setText("Tipo de Registro");
                ivjBBPluginLabelTipoRegistro.setBounds(79, 14, 139, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelTipoRegistro;
    }

    /**
     * Caption of the totals row, below the underscore rule.
     */
    private BBPluginLabel getBBPluginLabelTotal() {
        if (ivjBBPluginLabelTotal == null) {
            try {
                ivjBBPluginLabelTotal = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelTotal.setName("BBPluginLabelTotal");
                ivjBBPluginLabelTotal.setText("Total:");
                ivjBBPluginLabelTotal.setBounds(25, 206, 139, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelTotal;
    }

    /**
     * Bold heading above the 110-pixel value column at x=494.
     */
    private BBPluginLabel getBBPluginLabelValor() {
        if (ivjBBPluginLabelValor == null) {
            try {
                ivjBBPluginLabelValor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValor.setName("BBPluginLabelValor");
                ivjBBPluginLabelValor.setFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
                ivjBBPluginLabelValor.setText("Valor");
                ivjBBPluginLabelValor.setBounds(569, 14, 44, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValor;
    }

    private BBPluginLabel getBBPluginLabelValorIDOcor() {
        if (ivjBBPluginLabelValorIDOcor == null) {
            try {
                ivjBBPluginLabelValorIDOcor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValorIDOcor.setName("BBPluginLabelValorIDOcor");
                ivjBBPluginLabelValorIDOcor.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelValorIDOcor.setText("0,00");
                ivjBBPluginLabelValorIDOcor.setBounds(494, 69, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValorIDOcor;
    }

    private BBPluginLabel getBBPluginLabelValorIDProc() {
        if (ivjBBPluginLabelValorIDProc == null) {
            try {
                ivjBBPluginLabelValorIDProc = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValorIDProc.setName("BBPluginLabelValorIDProc");
                ivjBBPluginLabelValorIDProc.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelValorIDProc.setText("0,00");
                ivjBBPluginLabelValorIDProc.setBounds(494, 38, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValorIDProc;
    }

    /**
     * Value cells are right-aligned 110-pixel labels at x=494. This one and ValorRecOcor receive
     * Util.formatarValor(sum, 2) in popularTela.
     */
    private BBPluginLabel getBBPluginLabelValorRecLiq() {
        if (ivjBBPluginLabelValorRecLiq == null) {
            try {
                ivjBBPluginLabelValorRecLiq = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValorRecLiq.setName("BBPluginLabelValorRecLiq");
                ivjBBPluginLabelValorRecLiq.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelValorRecLiq.setText("0,00");
                ivjBBPluginLabelValorRecLiq.setBounds(494, 99, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValorRecLiq;
    }

    /**
     * Shows dblValorRecOcor, formatted in popularTela from the receipts of element 1.
     */
    private BBPluginLabel getBBPluginLabelValorRecOcor() {
        if (ivjBBPluginLabelValorRecOcor == null) {
            try {
                ivjBBPluginLabelValorRecOcor = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValorRecOcor.setName("BBPluginLabelValorRecOcor");
                ivjBBPluginLabelValorRecOcor.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelValorRecOcor.setText("0,00");
                ivjBBPluginLabelValorRecOcor.setBounds(494, 129, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValorRecOcor;
    }

    /**
     * Receives formatarValor(dblValorRecLiq + dblValorRecOcor, 2). With sums of 35.50 and 12.25,
     * the formatted 47.75 is shown.
     */
    private BBPluginLabel getBBPluginLabelValorTotal() {
        if (ivjBBPluginLabelValorTotal == null) {
            try {
                ivjBBPluginLabelValorTotal = new br.com.bb.plugins.beans.BBPluginLabel();
                ivjBBPluginLabelValorTotal.setName("BBPluginLabelValorTotal");
                ivjBBPluginLabelValorTotal.setAlignment(java.awt.Label.RIGHT);
                ivjBBPluginLabelValorTotal.setText("0,00");
                ivjBBPluginLabelValorTotal.setBounds(494, 209, 110, 25);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBBPluginLabelValorTotal;
    }

    /**
     * Builds the bordered box that holds the table rows. The field is assigned before the add
     * calls, so the nested getBorderPanelRecebimentos() calls return this same instance instead of
     * recursing. Each child is added with its own name as the constraint.
     */
    private BorderPanel getBorderPanelRecebimentos() {
        if (ivjBorderPanelRecebimentos == null) {
            try {
                ivjBorderPanelRecebimentos = new com.ibm.webrunner.widget.BorderPanel();
                ivjBorderPanelRecebimentos.setName("BorderPanelRecebimentos");
                // A null layout makes each child's setBounds decide its position, so moving a row
                // means editing the y values in its four getters together.
                ivjBorderPanelRecebimentos.setLayout(null);
                ivjBorderPanelRecebimentos.setText("");
                ivjBorderPanelRecebimentos.setTextFont(new java.awt.Font("sansserif", java.awt.Font.BOLD, 14));
                ivjBorderPanelRecebimentos.setForeground(new java.awt.Color(0, 64, 127));
                ivjBorderPanelRecebimentos.setColor(new java.awt.Color(0, 64, 127));
                ivjBorderPanelRecebimentos.setBounds(12, 73, 634, 247);
                getBorderPanelRecebimentos().add(getBBPluginLabelValor(), getBBPluginLabelValor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelTipoRegistro(), getBBPluginLabelTipoRegistro().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdRegistros(), getBBPluginLabelQtdRegistros().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelIDProcessado(), getBBPluginLabelIDProcessado().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdIDProc(), getBBPluginLabelQtdIDProc().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelValorIDProc(), getBBPluginLabelValorIDProc().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelIDOcorrencia(), getBBPluginLabelIDOcorrencia().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdIDOcor(), getBBPluginLabelQtdIDOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelValorIDOcor(), getBBPluginLabelValorIDOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelRecLiquidado(), getBBPluginLabelRecLiquidado().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdRecProc(), getBBPluginLabelQtdRecProc().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelValorRecLiq(), getBBPluginLabelValorRecLiq().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelBarra(), getBBPluginLabelBarra().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelTotal(), getBBPluginLabelTotal().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdTotal(), getBBPluginLabelQtdTotal().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelValorTotal(), getBBPluginLabelValorTotal().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelRecOcorrencia(), getBBPluginLabelRecOcorrencia().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdRecOcor(), getBBPluginLabelQtdRecOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelValorRecOcor(), getBBPluginLabelValorRecOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelImprimir(), getBBPluginLabelImprimir().getName());
                getBorderPanelRecebimentos().add(getBBPluginCheckBoxImprimirIDProc(), getBBPluginCheckBoxImprimirIDProc().getName());
                getBorderPanelRecebimentos().add(getBBPluginCheckBoxImprimirIDOcor(), getBBPluginCheckBoxImprimirIDOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginCheckBoxImprimirRecLiq(), getBBPluginCheckBoxImprimirRecLiq().getName());
                getBorderPanelRecebimentos().add(getBBPluginCheckBoxImprimirRecOcor(), getBBPluginCheckBoxImprimirRecOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginCheckBoxImprimirRegistros(), getBBPluginCheckBoxImprimirRegistros().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelRegistros(), getBBPluginLabelRegistros().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelQtdRegOcor(), getBBPluginLabelQtdRegOcor().getName());
                getBorderPanelRecebimentos().add(getBBPluginLabelRegistrosNaoProcessados(), getBBPluginLabelRegistrosNaoProcessados().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBorderPanelRecebimentos;
    }

    /**
     * Help button given the page name resumoretorno.htm. initConnections registers no listener on
     * it, so any reaction to a click comes from BBPluginButtonAjuda itself.
     */
    private BBPluginButtonAjuda getButtonAjuda() {
        if (ivjButtonAjuda == null) {
            try {
                ivjButtonAjuda = new BBPluginButtonAjuda();
                ivjButtonAjuda.setName("ButtonAjuda");
                ivjButtonAjuda.setArquivoHTML("resumoretorno.htm");
                ivjButtonAjuda.setEnabled(true);
                ivjButtonAjuda.setLabel("Ajuda");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonAjuda;
    }

    /**
     * Imprimir button. The shared handler identifies it by comparing the event source with this
     * cached instance.
     */
    private BBPluginButton getButtonImprimir() {
        if (ivjButtonImprimir == null) {
            try {
                ivjButtonImprimir = new br.com.bb.plugins.beans.BBPluginButton();
                ivjButtonImprimir.setName("ButtonImprimir");
                ivjButtonImprimir.setLabel("Imprimir");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonImprimir;
    }

    /**
     * Sair button, matched by identity in the shared handler and routed through connEtoC2.
     */
    private BBPluginButton getButtonSair() {
        if (ivjButtonSair == null) {
            try {
                ivjButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
                ivjButtonSair.setName("ButtonSair");
                ivjButtonSair.setLabel("Sair");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonSair;
    }

    /**
     * Root panel with absolute positioning: the eight header labels at the top, the bordered table
     * at y=73 and the button row at y=329.
     */
    private PanelBB getPanelBBResumoRetorno() {
        if (ivjPanelBBResumoRetorno == null) {
            try {
                ivjPanelBBResumoRetorno = new br.com.bb.plugins.interfaces.infraestrutura.PanelBB();
                ivjPanelBBResumoRetorno.setName("PanelBBResumoRetorno");
                ivjPanelBBResumoRetorno.setLayout(null);
                getPanelBBResumoRetorno().add(getBorderPanelRecebimentos(), getBorderPanelRecebimentos().getName());
                getPanelBBResumoRetorno().add(getPanelBotoes(), getPanelBotoes().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelNrConvenio(), getBBPluginLabelNrConvenio().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelNrRetorno(), getBBPluginLabelNrRetorno().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelDataRetorno(), getBBPluginLabelDataRetorno().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelNomeArq(), getBBPluginLabelNomeArq().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelConvenio(), getBBPluginLabelConvenio().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelRetorno(), getBBPluginLabelRetorno().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelData(), getBBPluginLabelData().getName());
                getPanelBBResumoRetorno().add(getBBPluginLabelNomeArquivo(), getBBPluginLabelNomeArquivo().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBBResumoRetorno;
    }

    /**
     * Button row at x=227 and 412 pixels wide. Buttons are added in the order Imprimir, Ajuda,
     * Sair, which is their left-to-right order in the grid.
     */
    private java.awt.Panel getPanelBotoes() {
        if (ivjPanelBotoes == null) {
            try {
                ivjPanelBotoes = new java.awt.Panel();
                ivjPanelBotoes.setName("PanelBotoes");
                // getPanelBotoesGridLayout returns a new layout on each call; it is called once
                // here because this block runs only while the panel field is null.
                ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
                ivjPanelBotoes.setBounds(227, 329, 412, 24);
                getPanelBotoes().add(getButtonImprimir(), getButtonImprimir().getName());
                getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
                getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelBotoes;
    }

    /**
     * Returns a new GridLayout on each call. The no-argument constructor gives one row with one
     * column per component, so the three buttons share the 412-pixel width equally with no
     * horizontal gap. The local variable shadows the field of the same name, which this method
     * leaves null.
     */
    private java.awt.GridLayout getPanelBotoesGridLayout() {
        java.awt.GridLayout ivjPanelBotoesGridLayout = null;
        try {
            ivjPanelBotoesGridLayout = new java.awt.GridLayout();
            ivjPanelBotoesGridLayout.setHgap(0);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjPanelBotoesGridLayout;
    }

    /**
     * Receives the Throwables caught by the getters, the connEtoC methods and initialize. Its body
     * is empty, so execution continues after each catch, and a getter whose construction failed
     * returns whatever its field holds.
     */
    private void handleException(Throwable exception) {

    }

    /**
     * Entry point for the data. Both sums are reset first because totalizarValores only adds to
     * them, so a second call would otherwise double the amounts. Any Throwable, such as a
     * ClassCastException when objetoNegocio is not a Vector or an index error when it has fewer
     * than 14 elements, is shown through the router and stops the fill at that point.
     */
    public void incluir(Object objetoNegocio) {
        try {
            vetorRelatorioRetorno = (java.util.Vector) objetoNegocio;

            dblValorRecLiq = 0d;
            dblValorRecOcor = 0d;

            // Must run before popularTela, which formats dblValorRecLiq and dblValorRecOcor into
            // the value labels.
            totalizarValores();

            popularTela();
        } catch (Throwable t) {
            getRoteador().exibirMensagemErro(t);
        }
    }

    /**
     * Registers the shared handler. getButtonSair and getButtonImprimir return the cached
     * instances, so these are the same objects the handler compares against.
     */
    private void initConnections() throws Exception {
        this.addWindowListener(ivjEventHandler);
        getButtonSair().addActionListener(ivjEventHandler);
        getButtonImprimir().addActionListener(ivjEventHandler);
    }

    /**
     * Fixes the size at 658x383, makes the dialog modal and non-resizable, places the root panel
     * at Center and then wires the listeners. Centering runs after the try block, so it happens
     * even if building the panel threw.
     */
    private void initialize() {
        try {
            this.setName("DialogRetornoResumo");
            this.setResizable(false);
            this.setSize(658, 383);
            this.setModal(true);
            this.setTitle("Processamento de Retorno - Resumo");
            this.add(getPanelBBResumoRetorno(), "Center");
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        br.com.bb.plugins.utilitarios.Util.centralizarJanela(this);
    }

    /**
     * Stand-alone launcher. It shows the dialog with a new Frame as owner and exits the JVM when
     * the window closes. No data is passed to incluir, so every label keeps the text set by its
     * getter.
     */
    public static void main(java.lang.String[] args) {
        try {

            DialogRetornoResumo aDialogRetornoResumo = new DialogRetornoResumo(new Frame());
            aDialogRetornoResumo.setModal(true);
            aDialogRetornoResumo.addWindowListener(new java.awt.event.WindowAdapter() {

                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            aDialogRetornoResumo.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Reads the sub-Vectors by position and writes the counts, the formatted sums and the header
     * strings to the labels, then sets each checkbox. For example, sizes 3 (element 0), 2 (element
     * 1), 4 and 1 (elements 6 and 10), 1 (element 7) and 0 (element 12) give counts 3, 2, 5, 1 and
     * 0, and a total of 11.
     */
    private void popularTela() throws Throwable {
        int qtdRecProc = ((java.util.Vector) vetorRelatorioRetorno.elementAt(0)).size();
        int qtdRecOcor = ((java.util.Vector) vetorRelatorioRetorno.elementAt(1)).size();
        // The first data row merges two lists, elements 6 and 10, into one count, so its checkbox
        // is enabled when either list is non-empty.
        int qtdIDProc = ((java.util.Vector) vetorRelatorioRetorno.elementAt(6)).size() + ((java.util.Vector) vetorRelatorioRetorno.elementAt(10)).size();
        int qtdIDOcor = ((java.util.Vector) vetorRelatorioRetorno.elementAt(7)).size();
        int qtdRegOcor = ((java.util.Vector) vetorRelatorioRetorno.elementAt(12)).size();
        // The quantity total covers all five rows, including the element-12 row, which has no
        // value sum.
        int qtdTotal = qtdRecProc + qtdRecOcor + qtdIDProc + qtdIDOcor + qtdRegOcor;

        getBBPluginLabelQtdIDProc().setText(String.valueOf(qtdIDProc));
        getBBPluginLabelQtdIDOcor().setText(String.valueOf(qtdIDOcor));
        getBBPluginLabelQtdRecProc().setText(String.valueOf(qtdRecProc));
        getBBPluginLabelQtdRecOcor().setText(String.valueOf(qtdRecOcor));
        getBBPluginLabelQtdTotal().setText(String.valueOf(qtdTotal));
        getBBPluginLabelQtdRegOcor().setText(String.valueOf(qtdRegOcor));

        // Only the two receipt lists have value totals, both formatted by Util.formatarValor with
        // the argument 2.
        getBBPluginLabelValorRecLiq().setText(br.com.bb.plugins.utilitarios.Util.formatarValor(dblValorRecLiq, 2));
        getBBPluginLabelValorRecOcor().setText(br.com.bb.plugins.utilitarios.Util.formatarValor(dblValorRecOcor, 2));
        getBBPluginLabelValorTotal().setText(br.com.bb.plugins.utilitarios.Util.formatarValor(dblValorRecLiq + dblValorRecOcor, 2));

        // Dados do arquivo: nome, convênio, número do retorno e data
        java.util.Vector vetorArquivo = (java.util.Vector) vetorRelatorioRetorno.elementAt(13);

        // Element 13 must hold at least four Strings in the order file name, agreement, return
        // number, date. A non-String element raises ClassCastException, which incluir reports.
        getBBPluginLabelNomeArq().setText((String) vetorArquivo.elementAt(0));
        getBBPluginLabelConvenio().setText((String) vetorArquivo.elementAt(1));
        getBBPluginLabelRetorno().setText((String) vetorArquivo.elementAt(2));
        getBBPluginLabelData().setText((String) vetorArquivo.elementAt(3));

        // Each checkbox is enabled and checked when its row has records, and disabled and cleared
        // otherwise. An empty category therefore cannot be requested for printing, and every
        // non-empty one is selected by default.
        if (qtdRecProc > 0) {
            getBBPluginCheckBoxImprimirRecLiq().setEnabled(true);
            getBBPluginCheckBoxImprimirRecLiq().setState(true);
        } else {
            getBBPluginCheckBoxImprimirRecLiq().setEnabled(false);
            getBBPluginCheckBoxImprimirRecLiq().setState(false);
        }

        if (qtdRecOcor > 0) {
            getBBPluginCheckBoxImprimirRecOcor().setEnabled(true);
            getBBPluginCheckBoxImprimirRecOcor().setState(true);
        } else {
            getBBPluginCheckBoxImprimirRecOcor().setEnabled(false);
            getBBPluginCheckBoxImprimirRecOcor().setState(false);
        }

        if (qtdIDProc > 0) {
            getBBPluginCheckBoxImprimirIDProc().setEnabled(true);
            getBBPluginCheckBoxImprimirIDProc().setState(true);
        } else {
            getBBPluginCheckBoxImprimirIDProc().setEnabled(false);
            getBBPluginCheckBoxImprimirIDProc().setState(false);
        }

        if (qtdIDOcor > 0) {
            getBBPluginCheckBoxImprimirIDOcor().setEnabled(true);
            getBBPluginCheckBoxImprimirIDOcor().setState(true);
        } else {
            getBBPluginCheckBoxImprimirIDOcor().setEnabled(false);
            getBBPluginCheckBoxImprimirIDOcor().setState(false);
        }

        if (qtdRegOcor > 0) {
            getBBPluginCheckBoxImprimirRegistros().setEnabled(true);
            getBBPluginCheckBoxImprimirRegistros().setState(true);
        } else {
            getBBPluginCheckBoxImprimirRegistros().setEnabled(false);
            getBBPluginCheckBoxImprimirRegistros().setState(false);
        }

    }

    /**
     * Adds getValorRecebimento over element 0 into dblValorRecLiq and over element 1 into
     * dblValorRecOcor, on top of whatever the fields already hold. Every element of both lists
     * must be a RecebimentoDBT. For example, values 10.00, 20.50 and 5.00 in element 0 give
     * dblValorRecLiq = 35.50.
     */
    private void totalizarValores() throws Throwable {
        java.util.Vector recebimentos = (java.util.Vector) vetorRelatorioRetorno.elementAt(0);
        java.util.Vector recebimentosNaoProc = (java.util.Vector) vetorRelatorioRetorno.elementAt(1);

        br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT recebimentoDBT = null;
        br.com.bb.plugins.controle.infraestrutura.IBarraProgresso barra;
        int i;

        // The progress bar is obtained and configured only for a non-empty list, so an empty list
        // skips it and its sum stays at the zero set by incluir.
        if (recebimentos.size() > 0) {
            barra = getRoteador().getFramePlugin().obterBarraProgresso();

            barra.setMensagem("Totalizando Recebimentos Processados. AGUARDE...");
            // The maximum equals the list size and the value moves to i + 1 after each element, so
            // it reaches the maximum on the last receipt; 3 receipts report 1, 2 and 3 of 3.
            barra.setValorMaximo(recebimentos.size());
            barra.setValor(0);

            for (i = 0; i < recebimentos.size(); i++) {
                recebimentoDBT = (RecebimentoDBT) recebimentos.elementAt(i);

                // Amounts are accumulated as double, so the sum carries binary rounding that the 2
                // argument to formatarValor in popularTela is left to absorb when displayed.
                dblValorRecLiq = dblValorRecLiq + recebimentoDBT.getValorRecebimento();

                barra.setValor(i + 1);
            }

            // Called only after the loop completes. If getValorRecebimento or the cast throws, the
            // loop exits before this line and the exception reaches incluir.
            barra.finalizar();
        }

        if (recebimentosNaoProc.size() > 0) {
            // The bar is requested again from the frame plugin for the second list, with its own
            // message and maximum.
            barra = getRoteador().getFramePlugin().obterBarraProgresso();

            barra.setMensagem("Totalizando Recebimentos com Ocorrência. AGUARDE...");
            barra.setValorMaximo(recebimentosNaoProc.size());
            barra.setValor(0);

            for (i = 0; i < recebimentosNaoProc.size(); i++) {
                recebimentoDBT = (RecebimentoDBT) recebimentosNaoProc.elementAt(i);

                // The amounts of element 1 feed the Recebimentos com Ocorrência row and the value
                // total.
                dblValorRecOcor = dblValorRecOcor + recebimentoDBT.getValorRecebimento();

                barra.setValor(i + 1);
            }

            barra.finalizar();
        }

    }

    /**
     * Header label fields declared after the methods; Java resolves fields regardless of
     * declaration order, and like the others they stay null until their getter runs.
     */
    private BBPluginLabel ivjBBPluginLabelConvenio = null;
    private BBPluginLabel ivjBBPluginLabelData = null;
    private BBPluginLabel ivjBBPluginLabelDataRetorno = null;
    private BBPluginLabel ivjBBPluginLabelNomeArq = null;
    private BBPluginLabel ivjBBPluginLabelNomeArquivo = null;
    private BBPluginLabel ivjBBPluginLabelNrConvenio = null;
    private BBPluginLabel ivjBBPluginLabelNrRetorno = null;
    private BBPluginLabel ivjBBPluginLabelRetorno = null;

}
