/*
 * Shows a list of automatic-debit remittances in a table and lets the user confirm their recovery
 * while a progress bar fills. The constructor builds the panel tree through lazy getters: the
 * table panel on top, with the progress panel and the button bar beneath it. Each component is
 * created on its first getter call and reused after that. doShow loads the table rows before the
 * frame becomes visible. On CONFIRMAR and a yes answer, ExecutaOperacao starts a worker thread
 * that queues 100 progress steps to the event thread, then shows a success message and closes the
 * frame.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.util.objecttablemodel.RecuperarRemessaDebitoAutomaticoBO;
import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.cdbb.util.Util;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableImpl;
import br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Tela de recuperação de remessas de débito automático.
 */
public class ViewRecuperarRemessa extends BasicInternalFrame {
    /**
     * Column headers; this array, columnSizes and columnAligment are read by column index
     * together, so all three must keep five entries in the same order.
     */
    private final String columnNames[] =
        {
            "NºRemessa", "Data Remessa", "NºConvênio", "Valor Remessa",
            "Nome Arquivo"
        };
    private final int columnSizes[] = new int[] { 80, 90, 80, 100, 200 };
    private final int columnAligment[] =
        new int[]
            {
                2, 0,
                4, 4,
                4
            };

    /**
     * Stays null until getTabelaRemessa first runs, so code should go through that getter instead
     * of reading the field.
     */
    private BBJTableImpl<RecuperarRemessaDebitoAutomaticoBO> tabelaRemessa =
        null;
    private JPanel panelPrincipal;
    private JPanel panelDados = null;
    private BBJPanelBotoesManut panelBotoes;
    private BBJProgressBar bbprogress;
    private JPanel panelProgresso = null;

    /**
     * Construtor
     */
    public ViewRecuperarRemessa() {
        super("Recuperar Remessa", false, false);
        // The whole panel tree, including the table, is built here in the constructor, so it
        // already exists when doShow loads rows into the table model.
        add(getPanelPrincipal(), BorderLayout.NORTH);
        this.setVisible(true);
    }

    /**
     * Método que monta o panel principal da tela
     *
     * @return JPanel
     */
    private JPanel getPanelPrincipal() {
        if (panelPrincipal == null) {
            panelPrincipal = new JPanel();
            panelPrincipal.setLayout(new BorderLayout());
            // In the NORTH slot the table panel keeps its preferred height; the progress and
            // button panels share a nested panel in CENTER below it.
            panelPrincipal.add(this.getPanelDados(), BorderLayout.NORTH);

            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.setOpaque(false);
            panel.add(this.getPanelProgresso(), BorderLayout.NORTH);
            panel.add(this.getPanelBotoes(), BorderLayout.CENTER);
            panelPrincipal.add(panel, BorderLayout.CENTER);

            panelPrincipal.setOpaque(false);

        }
        return panelPrincipal;
    }

    public void doShow(Map context) {
        // The rows are loaded before the frame is shown and before the parent's doShow runs, so
        // the table is already filled when it appears.
        carregaTabela();
        setVisible(true);
        super.doShow(context);
    }

    /**
     * Método que retorna o Panel de Dados
     *
     * @return JPanel
     */
    public JPanel getPanelDados() {
        if (panelDados == null) {
            panelDados = new JPanel();
            panelDados.setLayout(new BorderLayout());
            panelDados.add(getTabelaRemessa().getTable().getTableHeader(),
                BorderLayout.PAGE_START);
            panelDados.add(getTabelaRemessa(), BorderLayout.CENTER);
            panelDados.setBorder(BBJBordaOval.createOvalBorder(
                    "Lista de Remessas", 15));
            panelDados.setOpaque(false);
            // The width of 0 does not matter: in the NORTH slot of panelPrincipal, BorderLayout
            // stretches the panel to the full width and uses only the height of 228.
            panelDados.setPreferredSize(new Dimension(0, 228));
        }
        return panelDados;
    }

    /**
     * Método que retorna a tabela de remessas
     *
     * @return BBJTableImpl
     */
    public BBJTableImpl<RecuperarRemessaDebitoAutomaticoBO> getTabelaRemessa() {
        if (tabelaRemessa == null) {
            tabelaRemessa = new BBJTableImpl<RecuperarRemessaDebitoAutomaticoBO>(
                    columnNames, columnSizes, columnAligment, 10);
        }
        return tabelaRemessa;
    }

    /**
     * Método que carrega os dados da tabela
     */
    public void carregaTabela() {
        // Builds four rows with the same values and hands the whole vector to the table model
        // through setDataListTabela.
        Vector<RecuperarRemessaDebitoAutomaticoBO> dados =
            new Vector<RecuperarRemessaDebitoAutomaticoBO>();

        dados.add(new RecuperarRemessaDebitoAutomaticoBO(11,
                new Date(2008, 2, 28), 72922,
                15.0, "DBT_72922_00001.rem"));
        dados.add(new RecuperarRemessaDebitoAutomaticoBO(11,
                new Date(2008, 2, 28), 72922,
                15.0, "DBT_72922_00001.rem"));
        dados.add(new RecuperarRemessaDebitoAutomaticoBO(11,
                new Date(2008, 2, 28), 72922,
                15.0, "DBT_72922_00001.rem"));
        dados.add(new RecuperarRemessaDebitoAutomaticoBO(11,
                new Date(2008, 2, 28), 72922,
                15.0, "DBT_72922_00001.rem"));

        getTabelaRemessa().getBbtModel().setDataListTabela(dados);
    }

    /**
     * Método que retorna o painel de botões
     *
     * @return BBJPanelBotoesManut
     */
    public BBJPanelBotoesManut getPanelBotoes() {
        if (panelBotoes == null) {
            panelBotoes =
                    new BBJPanelBotoesManut(new String[]
                        { "CONFIRMAR", "MARCAR TODOS", "DESMARCAR TODOS",
                            "IMPRIMIR" });
            panelBotoes.setOpaque(false);
            panelBotoes.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // VOLTAR closes the frame and returns at once. CONFIRMAR starts the
                        // recovery only on YES_OPTION, so any other answer leaves the screen
                        // unchanged. IMPRIMIR passes a fixed resource path to
                        // Util.ImprimirRelatorio.
                        if (e.getActionCommand().equals("VOLTAR")) {
                            doClose(null);
                            return;
                        } else if (e.getActionCommand().equals("CONFIRMAR")) {
                        	int resp = BBJPopupMensagem.exibirMensagemPergunta("Confirma recuperação da(s) remessa(s) selecionada(s)?");
                        	if(resp == JOptionPane.YES_OPTION){
                        		ExecutaOperacao();
                        	}                           
                        } else if (e.getActionCommand().equals("IMPRIMIR")) {
                          	Util.ImprimirRelatorio("/relatorios/ViewRemessa_Recuperar_Imprimir.jpg");
                        }
                    }
                });
        }
        return panelBotoes;
    }

    /**
     * Executa a recuperação em uma thread separada, atualizando a
     * progressBar, e fecha a tela ao final.
     */
    protected void ExecutaOperacao() {
        // The loop sleeps on its own thread so the event thread stays free to repaint; running it
        // on the event thread would freeze the screen for the whole run.
        Thread td = new Thread() {
                public void run() {
                    // 100 steps of 100 ms take about ten seconds. The step count matches the
                    // maximum of 100 given to the bar in getBbprogress, so the last step fills it.
                    for (int icnt = 0; icnt < 100; icnt++) {
                        // A final copy of the counter for each step, since the Runnable below can
                        // capture only a final local; the first step posts 1 and the last posts
                        // 100.
                        final int valor = icnt + 1;
                        // Swing components are updated only on the event thread, so each value is
                        // queued there rather than set from this worker.
                        SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    getBbprogress().setValoratual(valor);
                                    getBbprogress().updateUI();
                                }
                            });
                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // The success message and the close happen only after all 100 steps, on the
                    // event thread, as the bar's updates.
                    SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                BBJPopupMensagem.exibirMensagem(
                                    "Remessa recuperada com sucesso!");
                                doClose(null);
                            }
                        });
                }
            };
        td.start();
    }

    /**
     * Método get da Progressbar
     *
     * @return BBJProgressBar
     */
    public BBJProgressBar getBbprogress() {
        if (bbprogress == null) {
            bbprogress = new BBJProgressBar((long) 100);
        }
        return bbprogress;
    }

    /**
     * Método get do Panel de progresso
     *
     * @return JPanel
     */
    public JPanel getPanelProgresso() {
        if (panelProgresso == null) {
            panelProgresso = new JPanel();
            panelProgresso.setLayout(new BorderLayout());
            panelProgresso.setOpaque(false);
            panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso",
                    10));
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.setOpaque(false);
            panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            panel.add(getBbprogress(), BorderLayout.NORTH);

            panelProgresso.add(panel, BorderLayout.CENTER);
        }
        return panelProgresso;
    }

    public static void main(String args[]) {
        // A standalone launch that never calls doShow, so carregaTabela does not run and the table
        // stays empty.
        ViewRecuperarRemessa v = new ViewRecuperarRemessa();
        JFrame frame = new JFrame();
        frame.add(v);
        frame.pack();
        frame.setVisible(true);
    }
}
