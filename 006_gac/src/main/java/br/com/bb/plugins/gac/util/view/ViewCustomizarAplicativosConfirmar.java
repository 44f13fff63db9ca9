/*
 * Shows a confirmation screen with a customer's name, formatted registration number and a table of
 * agreements (number, branch, account), plus Confirm and Back buttons. The Swing tree is built
 * lazily: the constructor calls initialize, which pulls getPanelMain, and that getter builds the
 * client-data panel, the table panel and the button panel on first use. inicializaTela takes over
 * the previous screen's form and runs carregaDados, which reads its decorator into the name and
 * registration fields and the table. It then copies those fields into the labels. Both buttons,
 * the two post-execution callbacks and the button listener all end in doClose(null), and a sort
 * event on the table runs carregaDados again.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.action.ExecutarConfigurarFuncionalidadeAction;
import br.com.bb.plugins.gac.apresentacao.configurarfuncionalidade.form.ConfigurarFuncionalidadeForm;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeNegocioDecorator;
import br.com.bb.plugins.gac.negocio.to.decorator.ConfigurarFuncionalidadeTODecorator;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane;
import br.com.bb.plugins.gac.util.swing.componente.IObjectTableModel;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCNPJ;
import br.com.jalvedor.generico.formatador.UtilFormatadorDeCPF;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ViewCustomizarAplicativosConfirmar extends BasicInternalFrame{
	
	private JPanel panelMain = null;
	private BBJPanelBotoesManut panelBotoesEditar = null;
	private BBJTableScrollPane<IObjectTableModel> tableConvenios = null;
	private JPanel panelEditar = null;
	private JPanel panelDadosCliente = null;
	/**
	 * Both start empty and are filled by carregaDados. inscricao keeps its previous value when the
	 * registration number is neither 14 nor 11 characters long.
	 */
	private String convenente = new String();
	private String inscricao = new String();
	private BBJLabel labelConvenente = null;
	private BBJLabel labelInscricao = null;
	/**
	 * These default names and widths only build the scroll pane; carregaDados later applies the
	 * decorator's own names, widths and alignments.
	 */
	private String[] columnNamesConv = {"Nº Convênio", "Agência", "Conta"};
	private int[] columnSizesConv = {150, 150, 200};
	private ArrayList<ConfigurarFuncionalidadeTODecorator> colecao = null;
	
	/**
	 * One alignment code per column, in the order of columnNamesConv: the agreement and branch
	 * columns share one code and the account column uses another.
	 */
	private int[] columnAligmentConv = {
			0,		        //NUM_CONVENIO
			0,		        //AG_CONV
			2 };		    //CC_CONV
	
	private BBJButton bntConfirmar;
	private BBJButton bntVoltar;
	private JPanel panelTabela;
	
	/**
	 * This is the default constructor
	 */
	public ViewCustomizarAplicativosConfirmar() {
		super("Débito em Conta", false, false);
		initialize();
	}
	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setLayout(new BorderLayout());
		this.add(getPanelMain(), BorderLayout.CENTER);
		
	}
	@Override
	public void inicializaTela() {
		// The previous screen's form is reused, so getConfigurarFuncionalidadeForm's cast needs it
		// to be a ConfigurarFuncionalidadeForm, or a ClassCastException follows.
		this.setForm(getFormAnterior());
		// carregaDados must run first because it fills convenente and inscricao. The labels were
		// created at construction time with the empty initial values and get their real text only
		// here.
		carregaDados();
		this.getLabelInscricao().setText(getInscricao().trim());
		this.getLabelConvenente().setText(getConvenente().trim());
		this.getBntConfirmar().requestFocus();
	}
	@Override
	protected PluginFormAbstrato novoForm() {
		return this.getFormFactory().novoConfigurarFuncionalidadeForm();
	}

	private ConfigurarFuncionalidadeForm getConfigurarFuncionalidadeForm(){
		// Casts the shared form on every call rather than caching it, so it always reflects the
		// form currently set on the frame.
		return (ConfigurarFuncionalidadeForm)this.getForm();
	}
	
	private String getInscricao() {
		return inscricao;
	}

	private String getConvenente() {
		// A null name from the decorator becomes "", so the trim in inicializaTela and the label
		// construction never see null.
		if(convenente==null){
			return "";
		}
		return this.convenente;
	}

	private void carregaDados(){
		ConfigurarFuncionalidadeNegocioDecorator decorator = getConfigurarFuncionalidadeForm().getDecoratorFuncionalidade();
		setConvenente(decorator.getNomePessoa());
		// The length decides the format: 14 characters go through the CNPJ formatter and 11
		// through the CPF formatter. For example, an 11-character value is handed to
		// UtilFormatadorDeCPF.formatar, while null or any other length skips both branches.
		if(decorator.getInscricaoPessoa()!=null && decorator.getInscricaoPessoa().length() == 14 )
			setInscricao(UtilFormatadorDeCNPJ.formatar(decorator.getInscricaoPessoa()));
		else if(decorator.getInscricaoPessoa()!=null && decorator.getInscricaoPessoa().length() == 11 )
			setInscricao(UtilFormatadorDeCPF.formatar(decorator.getInscricaoPessoa()));
		
		// Rows are loaded first, then the column names, widths and alignments from the decorator
		// replace the defaults the scroll pane was built with.
		getTableConvenios().getBbtModel().setDataListTabela(decorator.getListaDados());
		getTableConvenios().setConfiguracoes(
				decorator.getNomeColunas(),
				decorator.getTamanhoColunas(),
				decorator.getAlinhamentoColunas());
		// Both CONFIRMAR and VOLTAR close the screen with a null context, and any other command is
		// ignored.
		getPanelBotoesEditar().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(e.getActionCommand().equals("CONFIRMAR")){
					doClose(null);
				}
				else if(e.getActionCommand().equals("VOLTAR")){
					doClose(null);
				}

			}
		});
		// Re-lays out the frame after the table contents and column settings change.
		this.revalidate();
	}
	/**
	 * This method initializes panelMain	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelMain() {
		if (panelMain == null) {
			panelMain = new JPanel();
			panelMain.setLayout(new BorderLayout());
			panelMain.setPreferredSize(new java.awt.Dimension(525,450));
			panelMain.setOpaque(false);		
			// The name/registration and table block sits at the top, and the button panel takes
			// the remaining CENTER space below it.
			panelMain.add(getPanelEditar(), BorderLayout.NORTH);
			panelMain.add(getPanelBotoesEditar(), BorderLayout.CENTER);
		}
		return panelMain;
	}
	/**
	 * This method initializes panelEditar	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelEditar() {
		if (panelEditar == null) {
			panelEditar = new JPanel();
			panelEditar.setOpaque(false);
			panelEditar.setLayout(new BorderLayout());
			panelEditar.add(getPanelDadosCliente(), BorderLayout.NORTH);
			panelEditar.add(getPanelTabela(), BorderLayout.CENTER);
		}
		return panelEditar;
	}
	/**
	 * This method initializes panelDadosCliente	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	public JPanel getPanelDadosCliente() {
		if (panelDadosCliente == null) {
			GridBagConstraints gbc = new GridBagConstraints();
			panelDadosCliente = new JPanel();
			panelDadosCliente.setOpaque(false);
			panelDadosCliente.setLayout(new GridBagLayout());
			panelDadosCliente.setPreferredSize(new Dimension(0, 35));
			panelDadosCliente.setBorder(BBJBordaOval.createOvalBorder());
			gbc.insets = new Insets(4,6,4,6);
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridy = 0;
			gbc.gridx = 0;
			// Caption cells weigh 0.02 and value cells weigh 3, so almost all extra width goes to
			// the value columns. With fill NONE and anchor WEST, the labels keep their preferred
			// size and stay left-aligned inside those cells.
			gbc.weightx = 0.02;
			panelDadosCliente.add(new BBJLabel("Cliente:"), gbc);
			gbc.gridx = 1;
			panelDadosCliente.setAlignmentX(0.0F);
			gbc.weightx = 3;
			panelDadosCliente.add(getLabelConvenente() , gbc);
			gbc.gridx = 2;
			gbc.weightx = 0.02;
			panelDadosCliente.add(new BBJLabel("Inscrição:"), gbc);
			gbc.gridx = 3;
			gbc.weightx = 3;
			panelDadosCliente.add(getLabelInscricao(), gbc);
			// Ends with a preferred height of 50 and width 0, leaving the width to the
			// BorderLayout NORTH slot of panelEditar.
			panelDadosCliente.setPreferredSize(new Dimension(0, 50));
		}

		return panelDadosCliente;
	}
	/**
	 * This method initializes labelConvenente	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJLabel	
	 */
	public BBJLabel getLabelConvenente() {
		if (labelConvenente == null) {
			// Built with whatever convenente holds at construction time, which is the empty
			// initial string; inicializaTela sets the real text later.
			labelConvenente = new BBJLabel(getConvenente());
		}
		return labelConvenente;
	}

	/**
	 * @param convenente the convenente to set
	 */
	public void setConvenente(String convenente) {
		this.convenente = convenente;
	}

	/**
	 * @param inscricao the inscricao to set
	 */
	public void setInscricao(String inscricao) {
		this.inscricao = inscricao;
	}

	/**
	 * This method initializes labelInscricao	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJLabel	
	 */
	public BBJLabel getLabelInscricao() {
		if (labelInscricao == null) {
			labelInscricao = new BBJLabel(getInscricao());
		}
		return labelInscricao;
	}

	/**
	 * This method initializes tableConvenios	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJTableScrollPane	
	 */
	@SuppressWarnings("unchecked")
	public BBJTableScrollPane<IObjectTableModel> getTableConvenios() {
		if (tableConvenios == null) {		    
			tableConvenios = new BBJTableScrollPane<IObjectTableModel>(columnNamesConv, columnSizesConv, columnAligmentConv, 0);
			tableConvenios.setName("colecaoConvenios");	    
			BBJTable<IObjectTableModel> tableModel = tableConvenios.getBbtModel();
			tableModel.setOrdenacaoAutomatica(true);		
			// Four property paths are given: an empty first entry, then the agreement number,
			// branch code and account code of each row object.
			tableModel.setNomeColunas(new String[]{"", "convenioTO.numeroConvenio", "convenioTO.contaCorrenteClienteTO.id.codigoAgencia", "convenioTO.contaCorrenteClienteTO.id.codigoContaCorrente"});
			tableModel.setOrdenacaoAutomatica(true);
			tableModel.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Every sort event runs carregaDados again, reloading the rows and column
					// settings from the form's decorator.
					if (e.getActionCommand().equalsIgnoreCase("EVENTO_ORDENACAO")) {
						carregaDados();
					}
				}
			});			
		}
		return tableConvenios;	
	}
	private JPanel getPanelTabela() {
		if(panelTabela == null){
		panelTabela = new JPanel();		
		panelTabela.setLayout(new BorderLayout());
		// The fixed 600x260 is used both as the current size and as the preferred size that
		// BorderLayout consults.
		Dimension d = new Dimension(600, 260);
		panelTabela.setSize(d);
		panelTabela.setPreferredSize(d);
		panelTabela.setOpaque(false);
				
		panelTabela.setBorder(BBJBordaOval.createOvalBorder());
		panelTabela.add(getTableConvenios(), BorderLayout.CENTER);
	
		}
		return panelTabela;
	}
	/**
	 * This method initializes panelBotoesEditar	
	 * 	
	 * @return br.com.bb.plugins.gac.util.view.BBJPanelBotoesManut	
	 */
	public BBJPanelBotoesManut getPanelBotoesEditar() {
		if (panelBotoesEditar == null) {
			panelBotoesEditar = new BBJPanelBotoesManut(-1);
			// Empties the panel first so that it holds only the Confirm and Back buttons, in that
			// order.
			panelBotoesEditar.removeAll();
			panelBotoesEditar.add(this.getBntConfirmar());
			panelBotoesEditar.add(this.getBntVoltar());
			panelBotoesEditar.setOpaque(false);	
		}
		return panelBotoesEditar;
	}

	@Override
	public void doShow(Map context) {
		super.doShow(context);
		// Shows the frame only after the superclass has processed the context.
		setVisible(true);
	}	
	
	@Override
	public void doClose(Map context) {
		super.doClose(context);		
	}

	/**
	 * Embeds the frame in a plain 800x600 JFrame with a null context so the layout can be viewed
	 * outside the application.
	 */
	public static void main(String[] args) {
		JFrame fra = new JFrame("Teste");
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		ViewCustomizarAplicativosConfirmar procret = new ViewCustomizarAplicativosConfirmar();
		procret.doShow(null);
		fra.add(procret);
		fra.setSize(new Dimension(800,600));
		fra.setVisible(true);				
	}

	public void setBntConfirmar(BBJButton bntConfirmar) {
		this.bntConfirmar = bntConfirmar;
	}

	public BBJButton getBntConfirmar() {
		if(this.bntConfirmar==null){			
			// The Confirm button is created once, wrapping an
			// ExecutarConfigurarFuncionalidadeAction from the action factory; later calls return
			// the same button unless setBntConfirmar replaced it.
			ExecutarConfigurarFuncionalidadeAction action = getActionFactory().novoExecutarConfigurarFuncionalidadeAction(); 
			bntConfirmar = this.getBotaoFactory().novoConfirmar(action); 
		}
		return bntConfirmar;
	}

	public BBJButton getBntVoltar() {
		if(this.bntVoltar==null){
		// Created once from the button factory, with no action of its own.
		bntVoltar = this.getBotaoFactory().novoVoltar();
		}
		return bntVoltar;
	}

	public void setBntVoltar(BBJButton bntVoltar) {
		this.bntVoltar = bntVoltar;
	}

	@Override
	public void posExecucaoFecharAction() {
		doClose(null);		
	}
	
	public void posExecucaoExecutarConfigurarFuncionalidadeAction(){
		doClose(null);
	}

	public void setColecao(ArrayList<ConfigurarFuncionalidadeTODecorator> colecao) {
		this.colecao = colecao;
	}

	public ArrayList<ConfigurarFuncionalidadeTODecorator> getColecao() {
		return colecao;
	}
	
	
}
