/*
 * Builds a Swing form that stacks three white sub-panels in one column: an entity sub-form
 * (inscription type, CPF/CNPJ number and name), remittance settings (agreement, TED minimum value,
 * option checkboxes, purge days, an agency/account picker with a table and buttons) and an
 * identifier size/format sub-form with a hint line. Most components are built lazily by
 * getter-style methods that cache them in fields. Some builders read shared state set earlier,
 * such as the label style in GerarRemessa. Event listeners tie components together: the purge
 * checkbox drives the days field, and the inscription radios drive the number mask. main shows the
 * whole panel in a standalone frame.
 */
package br.com.bb.plugins.gac.util.objecttablemodel;

import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJMask;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelCPFCNPJ;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelConta;
import br.com.bb.plugins.gac.util.swing.componente.BBJMaskLabelMonetario;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJRadioButtonLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.bb.plugins.gac.util.swing.menu.BBJBasicButton;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class ViewConfigurarPagamentoServidor extends JPanel{

	/**
	 * One GridBagConstraints is reused and only gridy changes, so the three sub-forms land in rows
	 * 0, 1 and 2 of column 0. fill BOTH lets each stretch to the column width.
	 */
	public ViewConfigurarPagamentoServidor(){
		setLayout(new GridBagLayout());
		setBackground(Color.WHITE);
		GridBagConstraints gc = new GridBagConstraints();
		gc.weightx = 2.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.WEST;

		gc.gridy = 0;
		gc.gridx = 0;
		add(new CadastroEntidade(), gc);

		gc.gridy = 1;
		gc.gridx = 0;
		add(new GerarRemessa(), gc);
		
		gc.gridy = 2;
		gc.gridx = 0;
		add(new Identificador(), gc);
		
	}

	/**
	 * pack sizes the frame from the children's preferred sizes, such as the 500-wide sub-panels.
	 * EXIT_ON_CLOSE ends the JVM when the window closes.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		ViewConfigurarPagamentoServidor pagamentoServidor = new ViewConfigurarPagamentoServidor();
		frame.add(pagamentoServidor);
		frame.pack();
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/**
	 * Remittance settings panel; it registers itself as the ActionListener of the purge checkbox
	 * and the agency button, so both events arrive in actionPerformed below.
	 */
	class GerarRemessa extends JPanel implements ActionListener{

		//Labels das colunas
		private final String[] columnNames = {"Agência", "Conta"};
		//Largura das colunas
		private final int[] columnSizes = {130, 200};
		//Alinhamento das colunas
		private final int[] columnAligment = new int [4];
		//Barra de Rolagem	
		protected JScrollPane scroller;
		//Modelo da tabela
		protected BBJTable<AgenciaConta> tableModel;
		
		/**
		 * These stay null until their builder runs. actionPerformed dereferences jtfDia directly,
		 * which works because initialize builds the days field before any event can fire.
		 */
		private JPanel jpMain = null;
		private JPanel jpGeracaoRemessa = null;
		private JPanel jpCheck = null;
		private JPanel jpAgencia = null;
		private JPanel jpBotoes = null;
		private BBJButton jbExcluir = null;
		private BBJButton jbNovo = null;
		private JTable table;
		private BBJEstilos estilotexto;
		private BBJEstilos estilolabel;
		private BBJPanelTitulo tituloDados = null;
		private BBJTextLabel jtlConvenio = null;
		private BBJMaskLabelConta jmlConta = null;
		private BBJMaskLabelMonetario jtlValor = null;
		private JTextField jtfDia = null;
		private JCheckBox jcbEmite = null;
		private JCheckBox jcbConfere = null;
		private JCheckBox jcbExpurga = null;
		private JLabel jlDias = null;
		private BBJBasicButton jbIncluirAgencia = null;
		private BBJComboBoxLabel jcbAgencia = null;

		/**
		 * initialize must run first so the panel exists before it is added. The empty border pads
		 * 5 top, 10 left, 8 bottom and 10 right pixels.
		 */
		public GerarRemessa(){
			add(initialize());
			setBackground(Color.WHITE);
	        setBorder(BorderFactory.createEmptyBorder(5, 10, 8, 10));
		}
		
		private BBJComboBoxLabel agencia(){
			if(jcbAgencia == null){
				jcbAgencia = new BBJComboBoxLabel("Agência", false, 0,
						opcoesCombo(), 150, 53);
				jcbAgencia.setBackground(Color.WHITE);
			}
			return jcbAgencia;
		}
		
		private BBJMaskLabelConta conta(){
			if(jmlConta == null){
				jmlConta = new BBJMaskLabelConta(10, true, 0, 20, 40);
				jmlConta.setBackground(Color.WHITE);
			}
			return jmlConta;
		}
		
		/**
		 * Returns a new HashMap on each call. Keys are distinct but values need not be, so two
		 * keys carry the same label, and a HashMap does not keep the order of the puts.
		 */
		private Map<String, String> opcoesCombo() {
			Map<String, String> opcCombo = new HashMap<String, String>();
			opcCombo.put("opc1", "Banco do Brasil");
			opcCombo.put("opc2", "Banco Real");
			opcCombo.put("opc3", "Banco do Brasil");
			return opcCombo;
		}

		/**
		 * Starts read-only to match the purge checkbox, which starts unchecked; actionPerformed
		 * toggles it from then on.
		 */
		private JTextField jtfDias(){
			if(jtfDia == null){
				jtfDia = new JTextField(10);
				jtfDia.setEditable(false);
			}
			return jtfDia;
		}
		
		/**
		 * Reads estilolabel, which stays null until initialize assigns it, so calling this earlier
		 * would throw a NullPointerException. The three checkbox builders below share this
		 * precondition.
		 */
		private JLabel jlDias(){
			if(jlDias==null){
				jlDias = new JLabel("dias.");
				jlDias.setFont(estilolabel.getFont());
				jlDias.setForeground(estilolabel.getColor());
			}
			return jlDias;
		}
		
		/**
		 * Registers this panel as its listener once, since creation happens only on the first call
		 * and later calls return the cached button.
		 */
		private BBJBasicButton botaoIncluirAgencia(){
			if(jbIncluirAgencia == null){
				jbIncluirAgencia = new BBJBasicButton("","","/images/btBuscaIdentificacaoEstilo_b.gif", "", BBJEstilos.LABELTEXTO, 15, 0);
				jbIncluirAgencia.setSize(new Dimension(15, 15));
				jbIncluirAgencia.setBackground(Color.WHITE);
				jbIncluirAgencia.addActionListener(this);
			}
			return jbIncluirAgencia;
		}
		
		private BBJTextLabel convenio(){
			if(jtlConvenio == null){
				jtlConvenio = new BBJTextLabel("Convênio de Pagamentos",10, true, 0, 200, 200);
			}
			return jtlConvenio;
		}
		
		private BBJMaskLabelMonetario valor(){
			if(jtlValor == null){
				jtlValor = new BBJMaskLabelMonetario("Valor mínimo para tranferência via TED", 60, true, 0, 100, 316);
			}
			return jtlValor;
		}
		
		private JCheckBox emitir(){
			if(jcbEmite == null){
				jcbEmite = new JCheckBox("Emite aviso de crédito");
				jcbEmite.setFont(estilolabel.getFont());
				jcbEmite.setForeground(estilolabel.getColor());
				jcbEmite.setBackground(Color.WHITE);
			}
			return jcbEmite;
		}
		
		private JCheckBox confere(){
			if(jcbConfere == null){
				jcbConfere = new JCheckBox("Confere identificação");
				jcbConfere.setFont(estilolabel.getFont());
				jcbConfere.setForeground(estilolabel.getColor());
				jcbConfere.setBackground(Color.WHITE);
			}
			return jcbConfere;
		}
		
		/**
		 * Only checkbox with a listener; selecting or clearing it flips the days field's
		 * editability in actionPerformed.
		 */
		private JCheckBox expurga(){
			if(jcbExpurga==null){
				jcbExpurga = new JCheckBox("Expurgar automaticamente as remessas após");
				jcbExpurga.setFont(estilolabel.getFont());
				jcbExpurga.setForeground(estilolabel.getColor());
				jcbExpurga.setBackground(Color.WHITE);
				jcbExpurga.addActionListener(this);
			}
			return jcbExpurga;
		}
		
		/**
		 * Built once and cached. Rows 0 to 7 go down column 0 in this order: title, agreement,
		 * value, checkboxes, accounts title, agency row, table, buttons. The parent BoxLayout
		 * works from the 500x260 preferred size.
		 */
		public JPanel jpGeracao(){
			if(jpGeracaoRemessa==null){
				jpGeracaoRemessa= new JPanel();
				jpGeracaoRemessa.setPreferredSize(new Dimension(500,260));
				jpGeracaoRemessa.setSize(new Dimension(500,200));
				jpGeracaoRemessa.setBackground(Color.WHITE);
				jpGeracaoRemessa.setLayout(new GridBagLayout());
				jpGeracaoRemessa.setBorder(BBJBordaOval.createOvalBorder());
				GridBagConstraints gc= new GridBagConstraints();
				gc.anchor=GridBagConstraints.WEST;
				gc.insets = new Insets(2, 2, 2, 2);
				gc.weightx= 0.75;
				gc.fill = GridBagConstraints.BOTH;
				
				gc.gridy=0;
				gc.gridx=0;
				jpGeracaoRemessa.add(tituloDados(),gc);
				
				gc.gridy=1;
				gc.gridx=0;
				jpGeracaoRemessa.add(convenio(),gc);
				
				gc.gridy=2;
				gc.gridx=0;
				jpGeracaoRemessa.add(valor(),gc);
				
				gc.gridy=3;
				gc.gridx=0;
				// gc is never reset, so this gridwidth of 2 also applies to rows 4 through 7, not
				// just the checkbox panel.
				gc.gridwidth=2;
				jpGeracaoRemessa.add(painelCheck(),gc);
				
				gc.gridy=4;
				gc.gridx=0;
				jpGeracaoRemessa.add(tituloContas(),gc);
				
				gc.gridy=5;
				gc.gridx=0;
				jpGeracaoRemessa.add(painelAgencia(),gc);
				
				gc.gridy=6;
				gc.gridx=0;
				jpGeracaoRemessa.add(painelTabela(),gc);
				
				gc.gridy=7;
				gc.gridx=0;
				jpGeracaoRemessa.add(painelBotoes(),gc);
				
			}
			return jpGeracaoRemessa;
		}
		
		private BBJPanelTitulo tituloDados(){
			tituloDados= new BBJPanelTitulo("Dados para geração de remessa");
			tituloDados.setPreferredSize(new Dimension(150, 20));
			return tituloDados;
		}
		
		/**
		 * Creates a new title on each call and stores it in the same tituloDados field, so after
		 * jpGeracao runs the field holds this second title.
		 */
		private BBJPanelTitulo tituloContas(){
			tituloDados= new BBJPanelTitulo("Contas Correntes para Débito");
			tituloDados.setPreferredSize(new Dimension(150, 20));
			return tituloDados;
		}
		
		/**
		 * The 190-pixel spacer is added before BoxLayout is installed; BoxLayout still lays out
		 * existing children in add order, so the spacer pushes both buttons right.
		 */
		private JPanel painelBotoes(){
			if (jpBotoes == null) {
				jpBotoes = new JPanel();
				jpBotoes.setBackground(Color.WHITE);
				jpBotoes.add(Box.createRigidArea(new Dimension(190, 0)));
				jpBotoes.setLayout(new BoxLayout(jpBotoes, BoxLayout.X_AXIS));
				jpBotoes.add(jbExcluir = new BBJButton("Excluir", true));
				jpBotoes.add(Box.createRigidArea(new Dimension(10, 0)));
				jpBotoes.add(jbNovo = new BBJButton("Nova", true));	
				}
			return jpBotoes;
		}
		
		/**
		 * Each call replaces tableModel, table and scroller with new objects. jpGeracao calls it
		 * once, so the fields refer to the table on screen. The model's rows are AgenciaConta
		 * objects whose getColumn supplies the two cells.
		 */
		private JPanel painelTabela(){
			JPanel jpTabela = new JPanel();
			tableModel = new BBJTable<AgenciaConta>(columnNames, columnSizes, columnAligment);
			table = new JTable();
			table.setModel(tableModel);
			tableModel.setTableProps(table);
			scroller = new JScrollPane(table);
			jpTabela.setLayout(new BorderLayout());
			jpTabela.add(scroller, BorderLayout.CENTER);
			return jpTabela;
		}
		
		/**
		 * Horizontal row: agency combo, 1-pixel gap, lookup button, 90-pixel gap, then the account
		 * field. Nothing is cached, so a second call would build a new panel around the same
		 * cached child components.
		 */
		private JPanel painelAgencia(){
			jpAgencia = new JPanel();
			jpAgencia.setLayout(new BoxLayout(jpAgencia, BoxLayout.X_AXIS));
			jpAgencia.setBackground(Color.WHITE);
			jpAgencia.add(Box.createRigidArea(new Dimension(0, 0)));
			jpAgencia.add(agencia());
			jpAgencia.add(Box.createRigidArea(new Dimension(1, 0)));
			jpAgencia.add(botaoIncluirAgencia());
			jpAgencia.add(Box.createRigidArea(new Dimension(90, 0)));
			jpAgencia.add(conta());
			return jpAgencia;
		}
		
		/**
		 * 2x2 grid: emit and check in row 0, purge and the days panel in row 1. setOpaque(false)
		 * stops this panel painting its background, so the parent's white shows through.
		 */
		private JPanel painelCheck(){
			jpCheck = new JPanel();
			jpCheck.setLayout(new GridBagLayout());
			jpCheck.setBackground(Color.WHITE);
			jpCheck.setOpaque(false);
			GridBagConstraints gc= new GridBagConstraints();
			gc.weightx = 2.0;
			gc.fill = GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.WEST;

			gc.gridy = 0;
			gc.gridx = 0;
			jpCheck.add(emitir(), gc);
			
			gc.gridy = 0;
			gc.gridx = 1;
			jpCheck.add(confere(), gc);
			
			gc.gridy = 1;
			gc.gridx = 0;
			jpCheck.add(expurga(), gc);
			
			gc.gridy = 1;
			gc.gridx = 1;
			jpCheck.add(painelDias(), gc);
			return jpCheck;
		}
		
		/**
		 * The field sits at gridx 0 and the label at gridx 2. Column 1 holds nothing, so it gets
		 * no width and the two sit side by side, separated only by their 2-pixel insets (4 pixels
		 * in all).
		 */
		private JPanel painelDias(){
			JPanel jpDias= new JPanel();
			jpDias.setBackground(Color.white);
			jpDias.setLayout(new GridBagLayout());
			GridBagConstraints gc= new GridBagConstraints();
			gc.insets = new Insets(2, 2, 2, 2);
			gc.weightx = 2.0;
			gc.fill = GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.WEST;
			
			gc.gridy=0;
			gc.gridx=0;
			jpDias.add(jtfDias(), gc);
			
			gc.gridy=0;
			gc.gridx=2;
			jpDias.add(jlDias(), gc);
			return jpDias;
		}
		
		/**
		 * estilolabel is assigned before jpGeracao because the checkboxes and the days label read
		 * its font and colour while being built.
		 */
		public JPanel initialize() {
			if (jpMain == null) {
				jpMain = new JPanel();
				jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));
				jpMain.setBackground(Color.WHITE);
				estilolabel=BBJEstilos.LABELTEXTO;
				jpMain.add(jpGeracao());
			}
			return jpMain;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			if(e.getSource()==jcbExpurga){
				if(jcbExpurga.isSelected()){
					jtfDia.setEditable(true);
				}
				else{
					jtfDia.setEditable(false);
				}
			}
			if(e.getSource()==jbIncluirAgencia){
				JOptionPane.showMessageDialog(null, "implementar telinha!");
			}
		}
	}

	/**
	 * Identifier sub-form with size and format fields and a hint line.
	 */
	class Identificador extends JPanel{
		
		private JPanel jpIdentificador;
		private BBJTextLabel jtlTamanho;
		private BBJTextLabel jtlFormato;
		private JLabel jlAuxiliar;
		
		public Identificador(){
			add(jpIdentificador());
			setBackground(Color.WHITE);
		}
		private BBJTextLabel tamanho(){
			if(jtlTamanho == null){
				jtlTamanho = new BBJTextLabel("Tamanho", 20, true, 0, 100, 57);
			}
			return jtlTamanho;
		}
		private BBJTextLabel formato(){
			if(jtlFormato == null){
				jtlFormato = new BBJTextLabel("Formato", 20, true, 0, 200, 51);
			}
			return jtlFormato;
		}
		
		/**
		 * Leading spaces indent the hint within its cell; the text says '@' marks alphanumeric and
		 * '#' numeric positions.
		 */
		private JLabel textoAuxiliar(){
			if(jlAuxiliar==null){
				jlAuxiliar = new JLabel("                UTILIZE '@' para ALFANUMÉRICO '#' para NUMÉRICO");
				jlAuxiliar.setFont(BBJEstilos.TEXTODICA.getFont());
			}
			return jlAuxiliar;
		}
		/**
		 * Builds a new panel on each call. Size is at row 0, column 0 and format at row 0, column
		 * 1; the hint goes at row 1, column 1, so it sits under the format field. The left inset
		 * of 10 spaces the cells apart.
		 */
		private JPanel jpIdentificador(){
			jpIdentificador = new JPanel();
			jpIdentificador.setPreferredSize(new Dimension(500,60));
			jpIdentificador.setBackground(Color.WHITE);
			jpIdentificador.setBorder(BBJBordaOval.createOvalBorder());
			jpIdentificador.setLayout(new GridBagLayout());
			jpIdentificador.setBackground(Color.WHITE);
			GridBagConstraints gc= new GridBagConstraints();
			gc.insets= new Insets(0,10,0,2);
			gc.fill= GridBagConstraints.BOTH;
			gc.anchor = GridBagConstraints.WEST;
			gc.weightx= 0.75;
			
			
			gc.gridy=0;
			gc.gridx=0;
			jpIdentificador.add(tamanho(), gc);
			
			gc.gridy=0;
			gc.gridx=1;
			jpIdentificador.add(formato(), gc);
			
			gc.gridy=1;
			gc.gridx=1;
			jpIdentificador.add(textoAuxiliar(), gc);
			
			return jpIdentificador;
		}
	}

	/**
	 * Entity sub-form: inscription type radios and number on the first row, name across the
	 * second.
	 */
	class CadastroEntidade extends JPanel {

		private JPanel jpMain = null;
		private JPanel jpFornecedor = null;
		private BBJRadioButtonLabel TipoInscricao = null;
		private BBJMaskLabelCPFCNPJ nInscricao = null;
		private BBJTextLabel bbjlNome = null;

		public CadastroEntidade() {
			initialize();
		}

		/**
		 * Builds a new radio pair on each call; both start unselected. The shared listener reads
		 * nInscricao when an event fires, not when the listener is created, so it uses whatever
		 * mask field getInscricao last stored. It checks the current selection rather than the
		 * event's own state. For example, choosing CPF gives radioCNPJ false and radioCPF true, so
		 * TIPO_CPF is applied. With neither selected, the mask is left unchanged.
		 */
		public BBJRadioButtonLabel getRadioTipoInscricao() {

			Map<String, BBJRadioButton> opcradio = new HashMap<String, BBJRadioButton>();
			final BBJRadioButton radioCNPJ = new BBJRadioButton("CNPJ", false);
			final BBJRadioButton radioCPF = new BBJRadioButton("CPF", false);

			radioCNPJ.setName("CNPJ");
			radioCPF.setName("CPF");

			ItemListener radioListener = new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (radioCNPJ.isSelected()) {
						nInscricao.setMascara(BBJMask.TIPO_CNPJ);
					} else if (radioCPF.isSelected()) {
						nInscricao.setMascara(BBJMask.TIPO_CPF);
					}
				}

			};

			radioCNPJ.addItemListener(radioListener);
			radioCPF.addItemListener(radioListener);

			opcradio.put("opc1", radioCNPJ);
			opcradio.put("opc2", radioCPF);

			BBJRadioButtonLabel bbradio = new BBJRadioButtonLabel(
					"Tipo Inscrição", 0, opcradio);

			return bbradio;
		}

		/**
		 * Lazily created and cached, so repeated calls return the same field.
		 */
		public BBJTextLabel getJTextNome() {

			if (bbjlNome == null) {
				bbjlNome = new BBJTextLabel("Nome", 60, true, 0, 369, 55);
			}

			return bbjlNome;
		}

		private void initialize() {

			add(getJPMain());
			setBackground(Color.WHITE);
	        setBorder(BorderFactory.createEmptyBorder(5, 10, 8, 10));
		}
		
		/**
		 * Built once; holds only the entity panel, stacked vertically.
		 */
		public JPanel getJPMain() {
	        if (jpMain == null) {
	            jpMain = new JPanel();
	            jpMain.setLayout(new BoxLayout(jpMain, BoxLayout.Y_AXIS));
	            jpMain.add(getJPFornecedor());

	        }

	        return jpMain;
		}

		/**
		 * Returns a new field on each call, named nmCP and styled with the TEXTOEDITAVEL colours
		 * and font.
		 */
		public JTextField getJText(String nmCP) {

			JTextField jt = new JTextField();
			jt.setName(nmCP);
			jt.setBackground(BBJEstilos.TEXTOEDITAVEL.getBackcolor());
			jt.setForeground(BBJEstilos.TEXTOEDITAVEL.getColor());
			jt.setFont(BBJEstilos.TEXTOEDITAVEL.getFont());
			return jt;
		}

		/**
		 * Creates a new field on each call and overwrites nInscricao. It starts with the CNPJ
		 * mask, which stays until a radio selection changes it.
		 */
		public BBJMaskLabelCPFCNPJ getInscricao() {
			nInscricao = new BBJMaskLabelCPFCNPJ(null, BBJMask.TIPO_CNPJ.intValue(), 14, true, 0, 0, 48);
			return nInscricao;
		}

		/**
		 * The radios are built before nInscricao is assigned. This order works because their
		 * listener reads the field only later, when a radio is clicked. Row 1 sets gridwidth 3 so
		 * the name spans the full width under both row-0 cells.
		 */
		public JPanel getJPFornecedor() {
			if (jpFornecedor == null) {
				jpFornecedor = new JPanel();
				jpFornecedor.setPreferredSize(new Dimension(500,70));
				jpFornecedor.setBackground(Color.WHITE);
				jpFornecedor.setLayout(new GridBagLayout());
				jpFornecedor.setBorder(BBJBordaOval.createOvalBorder());

				GridBagConstraints gc = new GridBagConstraints();
				  gc.weightx= 0.9;
				  gc.anchor= GridBagConstraints.WEST;
				  gc.insets = new Insets(2, 2, 2, 2);
		      gc.gridy = 0;
		      gc.gridx = 0;
		      gc.fill = GridBagConstraints.BOTH;
		      TipoInscricao = getRadioTipoInscricao();
		      jpFornecedor.add(TipoInscricao, gc);

		      gc.gridy = 0;
		      gc.gridx = 1;
		      nInscricao = getInscricao();
		      jpFornecedor.add(nInscricao, gc);

		      gc.gridy = 1;
		      gc.gridx = 0;
		      gc.gridwidth = 3;
		      gc.fill = GridBagConstraints.BOTH;
		      bbjlNome = getJTextNome();
		      jpFornecedor.add(bbjlNome, gc);
		    }

	    	return jpFornecedor;
		}

		/**
		 * Wraps a new, separate CadastroEntidade in a plain panel, so its components and state are
		 * independent of this instance's fields.
		 */
		public JPanel getPainel() {
			JPanel pnl = new JPanel();
			CadastroEntidade vadusu = new CadastroEntidade();
			vadusu.setSize(new Dimension(445, 250));
			pnl.add(vadusu);
			return pnl;
		}

		public void doShow(Map context) {
			setVisible(true);
		}

	}

	/**
	 * Table row holding an agency and an account. getColumn maps column 0 to the agency and column
	 * 1 to the account; any other index returns null.
	 */
	class AgenciaConta extends IObjectTableModel{

		private Integer agencia;
		private Integer conta;

		public AgenciaConta(Integer agencia, Integer conta) {
			this.agencia = agencia;
			this.conta = conta;
		}

		public Integer getAgencia() {
			return agencia;
		}

		public void setAgencia(Integer agencia) {
			this.agencia = agencia;
		}

		public Integer getConta() {
			return conta;
		}

		public void setConta(Integer conta) {
			this.conta = conta;
		}

		@Override
		public Object getColumn(int column) {
			switch (column) {
			case 0:
				return getAgencia();
			case 1:
				return getConta();
			}
			return null;
		}

		@Override
		public PluginTOAbstrato getTO() {
			return null;
		}

	}
}
