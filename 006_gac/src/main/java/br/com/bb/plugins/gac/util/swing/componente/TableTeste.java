/*
 * Opens a standalone window that lists four fixed customer rows in a JTable backed by a
 * BBTableModelByObject. main sets the cross-platform look and feel, builds the frame and takes its
 * content from getContent, which creates a panel and hands it to initComponent. initComponent
 * builds the model from the three column arrays, attaches it to a JTable inside a scroll pane and
 * loads the rows last. Each row is a DadosCliente that answers cell values by column index through
 * getColumn.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class TableTeste {

    /**
     * Parallel arrays indexed by column: entry i of each describes the same column, so all three
     * keep four entries, matching the indices 0 to 3 that getColumn answers.
     */
    private final String[] columnNames = {"C\u00f3digo","Nome","Endere\u00e7o","Cidade"};
    private final int[] columnSizes = {70,300,150,150};
    private final int[] columnAligment = new int[]{0,0,0,0};
    protected JTable table;
    protected JScrollPane scroller;
    protected BBTableModelByObject<DadosCliente> tableModel;

    public static void main(String[] args) {
        try {
            // The look and feel is set before any component is created, so every component built
            // below picks it up; its failures land in the catch blocks that follow.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
            JFrame frame = new JFrame("Teste com o JTable");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.setPreferredSize(new Dimension(800, 350));
            TableTeste tt = new TableTeste();
            frame.setContentPane(tt.getContent());
            frame.setVisible(true);
            frame.pack();
        } catch (HeadlessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    private JPanel getContent() {
        JPanel jp = new JPanel();
        // This null layout is replaced by a BorderLayout inside initComponent before anything is
        // added.
        jp.setLayout(null);
        initComponent(jp);
        return jp;
    }

    public void initComponent(JPanel jp) {
        tableModel = new BBTableModelByObject<DadosCliente>(columnNames, columnSizes, columnAligment);
        Vector<DadosCliente> dados = new Vector<DadosCliente>();
        dados.add(new DadosCliente(1, "PAULO SOUZA LIMA", "RUA DAS FLORES 100", "BRASILIA"));
        dados.add(new DadosCliente(2, "LUCIA MOTA", "PARK WAY", "BRASILIA"));
        dados.add(new DadosCliente(3, "PEDRO", "VICENTE PIRES", "BRASILIA"));
        dados.add(new DadosCliente(4, "FERNANDO", "TAGUATINGA", "BRASILIA"));
        table = new JTable();
        table.setModel(tableModel);
        // setTableProps receives the table only after setModel has installed this model on it.
        tableModel.setTableProps(table);
        scroller = new JScrollPane(table);
        jp.setLayout(new BorderLayout());
        jp.add(scroller, BorderLayout.CENTER);
        // Rows are handed to the model last, once the table is already inside the scroll pane.
        tableModel.setDataVector(dados);
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing TableTeste; initComponent meets
     * this by running on one.
     */
    class DadosCliente extends IObjectTableModel {
        public DadosCliente(Integer codigo, String nome, String endereco, String cidade) {
            this.codigo = codigo;
            this.nome = nome;
            this.endereco = endereco;
            this.cidade = cidade;
        }

        private Integer codigo = null;
        private String nome = null;
        private String endereco = null;
        private String cidade = null;

        /**
         * Maps a column index to a field: 0 codigo, 1 nome, 2 endereco, 3 cidade; for example,
         * column 3 of any row here yields its cidade string, and any index outside 0 to 3 gives
         * null.
         */
        public Object getColumn(int column) {
            switch (column) {
            case 0:
                return getCodigo();
            case 1:
                return getNome();
            case 2:
                return getEndereco();
            case 3:
                return getCidade();
            }
            return null;
        }

        public String getCidade() {
            return cidade;
        }

        public void setCidade(String cidade) {
            this.cidade = cidade;
        }

        public Integer getCodigo() {
            return codigo;
        }

        public void setCodigo(Integer codigo) {
            this.codigo = codigo;
        }

        public String getEndereco() {
            return endereco;
        }

        public void setEndereco(String endereco) {
            this.endereco = endereco;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(String nome) {
            this.nome = nome;
        }

        /**
         * No transfer object backs these rows, so null is returned.
         */
        @Override
        public PluginTOAbstrato getTO() {
            return null;
        }
    }

}
