/*
 * Opens a window with a text field on top and, in the centre, a table whose model is a BBJTable
 * set to sort automatically on column 1, with its selection and sort events printed to the
 * console. initComponent wires the listener, the table, the scroll pane and a row of buttons, then
 * loads four fixed rows last. The ABRIR button prints the nome of the first selected row.
 * DadosCliente supplies cell values by column index.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class TestandoJTable{
	private final String[] columnNames = {"C\u00f3digo","Nome","Endere\u00e7o","Cidade"};
	private final int[] columnSizes = {70,300,150,150};
	/**
	 * One entry per column, kept at the same four entries as columnNames and columnSizes.
	 */
	private final int[] columnAligment = new int[]{2, 2, 2, 2};
	protected JTable table;
	protected JScrollPane scroller;
	protected BBJTable<DadosCliente> tableModel;

	public static void main(String[] args) {
		JFrame frame = new JFrame("Teste com lle");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.setPreferredSize(new Dimension(800, 350));
		TestandoJTable tt = new TestandoJTable();
		frame.getContentPane().setLayout(new BorderLayout());
		// The text field takes the top of the content pane and the table panel fills the centre,
		// so only the centre grows with the frame.
		frame.getContentPane().add(new JTextField(), BorderLayout.NORTH);
		frame.getContentPane().add(tt.getContent(),BorderLayout.CENTER);
		frame.setVisible(true);
		frame.pack();
	}

	private JPanel getContent() {
        JPanel jp = new JPanel();
        jp.setLayout(null);
        initComponent(jp);
        return jp;
    }
	public void initComponent(JPanel jp) {
        tableModel = new BBJTable<DadosCliente>(columnNames,columnSizes,columnAligment,5);
        // Column 1 is nome, per the getColumn mapping in DadosCliente.
        tableModel.setColunaordenada(1);
        tableModel.setOrdenacaoAutomatica(true);
        
        // Dispatches on the action command, compared case-insensitively; any command other than
        // the three checked below is ignored.
        tableModel.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// equalsIgnoreCase is called on the command itself, so every event reaching here
				// must carry a non-null command.
				if(e.getActionCommand().equalsIgnoreCase("SELECIONADO"))
					System.out.println("***SELECIONADO********!!!");
				else if(e.getActionCommand().equalsIgnoreCase("NAOSELECIONADO"))
					System.out.println("NENHUMA SELECIONOU!!!");
				else if(e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")){
					// Relies on the event source being a BBJTable; any other source would throw
					// ClassCastException at this cast.
					BBJTable table = (BBJTable)e.getSource();
					System.out.println("SOLICITANDO ORDENA\u00c7\u00c3O: "+table.getColunaordenada()+" "+table.getTipoordenacao());
				}
			}
		});
        Vector<DadosCliente> dados = new Vector<DadosCliente>();
        dados.add(new DadosCliente(1, "PAULO SOUZA LIMA", "RUA DAS FLORES 100", "BRASILIA"));
        dados.add(new DadosCliente(2, "LUCIA MOTA", "PARK WAY", "BRASILIA"));
        dados.add(new DadosCliente(3, "PEDRO", "VICENTE PIRES", "BRASILIA"));
        dados.add(new DadosCliente(4, "FERNANDO", "TAGUATINGA", "BRASILIA"));
        List<String> cmb = new ArrayList<String>();
        cmb.add("false");
        cmb.add("true");
        table = new JTable();
        table.setModel(tableModel);
        tableModel.setTableProps(table);
        scroller = new JScrollPane(table);
		jp.setLayout(new BorderLayout());
		jp.add(scroller, BorderLayout.CENTER);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		JButton button = new JButton("ABRIR");
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Only the first selected item is used; an empty list prints nothing.
				List<DadosCliente> selecionado = tableModel.getItensSelecionados();
				if(selecionado.size() > 0){
					DadosCliente dados = selecionado.get(0);
					System.out.println(dados.getNome());
				}
			}
		});
		panel.add(button);
		panel.add(new JButton("TESTE2"));
		panel.add(new JButton("TESTE3"));
		jp.add(panel,BorderLayout.SOUTH);
        // Rows go in last, after the listener, the sort settings and the table are already in
        // place.
        tableModel.setDataListTabela(dados);
    }
	/**
	 * Inner, non-static row class: getColumn maps 0 codigo, 1 nome, 2 endereco, 3 cidade and any
	 * other index to null, and getTO returns null.
	 */
	class DadosCliente extends IObjectTableModel{
		public DadosCliente(Integer codigo, String nome, String endereco, String cidade) {
			this.codigo=codigo;
			this.nome=nome;
			this.endereco=endereco;
			this.cidade=cidade;
		}
		private Integer codigo= null;
		private String nome= null;
		private String endereco= null;
		private String cidade= null;

		public Object getColumn(int column) {
			switch(column){
				case 0: return getCodigo();
				case 1: return getNome();
				case 2: return getEndereco();
				case 3: return getCidade();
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
		@Override
		public PluginTOAbstrato getTO() {
			return null;
		}
	}	
}
