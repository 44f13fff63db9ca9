/*
 * Builds a panel for managing current-account payees. It holds a three-column table in a scroll
 * pane, a paging control, a maintenance button panel, and a bordered query form with name and CPF
 * text fields, group and status combo boxes and a Consultar button. The constructor assembles
 * everything through getPnlTabela, so the table model and its JTable exist as soon as construction
 * returns. Callers fill the table through getModeloTabela, the combos through loadCombo and the
 * pager through getPaginacao, as main shows, and paint draws input hints over the form.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.objecttablemodel.GerenciamentoDeContasCorrentesBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJButtonExecutar;
import br.com.bb.plugins.gac.util.swing.componente.BBJComboBoxLabel;
import br.com.bb.plugins.gac.util.swing.componente.BBJEstilos;
import br.com.bb.plugins.gac.util.swing.componente.BBJPaginacao;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.componente.BBJTextLabel;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class ViewGerenciamentoDeContasCorrentes extends BasicInternalFrame {
	private BBJTable<GerenciamentoDeContasCorrentesBO> modeloTabela;
	private JTable tabela;
	private JScrollPane scroll;
	/**
	 * The three column arrays run in parallel: index i of each gives the title, width and
	 * alignment of column i, so they must keep the same length.
	 */
	private final String[] nomeColunas = new String[] {"Identificação","Nome do Favorecido","Situação Atual"};
	private final int[] tamanhoColunas = new int[] {100,250,250};
	private final int[] alinhamentoColunas = new int[] {SwingConstants.LEFT,SwingConstants.LEFT,SwingConstants.LEFT};

	private BBJButton btnIncluir;
	private BBJButton btnAlterar;
	private BBJButton btnExcluir;
	private BBJButton btnDetalhar;
	private BBJButton btnVoltar;
	
	private JPanel pnlTabela;
	private JPanel pnlDados;
	
	private BBJTextLabel txtFavorecido;
	private BBJTextLabel txtCpf;
	private BBJComboBoxLabel cmbGrupoFavorecidos;
	private BBJComboBoxLabel cmbSituacaoFavorecidos;
	private BBJButtonExecutar btnConsultar;
	private BBJPanelTitulo titulo;
	
	private Map<String,String> opcoesGrupo;
	private Map<String,String> opcoesSituacao;
	
	private BBJPaginacao paginacao;

	private BBJEstilos estiloDica;
	
	public ViewGerenciamentoDeContasCorrentes() {
		setLayout(new BorderLayout());
		setBackground(Color.white);
		add(getPnlTabela(), BorderLayout.CENTER);
		pack();
		setVisible(true);
	}
	/**
	 * getTabela must run before setTableProps, because it is what creates the tabela field that
	 * setTableProps and the scroll pane then receive. The scroll pane's preferred height of 120
	 * pixels sets the visible table area.
	 */
	private JPanel getPnlTabela() {
		if(pnlTabela == null){
			pnlTabela = new JPanel();
			pnlTabela.setLayout(new BoxLayout(pnlTabela,BoxLayout.Y_AXIS));
			pnlTabela.setBackground(Color.white);
			modeloTabela = new BBJTable<GerenciamentoDeContasCorrentesBO>(nomeColunas, tamanhoColunas, alinhamentoColunas);
			getTabela().setModel(modeloTabela);
			modeloTabela.setTableProps(tabela);
			scroll = new JScrollPane(tabela);
			scroll.setPreferredSize(new Dimension(0, 120));
			pnlTabela.add(scroll);				
			pnlTabela.add(getPaginacao());
			pnlTabela.add(new BBJPanelBotoesManut());
			pnlTabela.add(getPnlDados());
		}
		return pnlTabela;
	}
	/**
	 * Unlike the other getters, this builds new panels on every call and reassigns titulo,
	 * btnConsultar and pnlDados, so it is meant to run once. Because btnConsultar is assigned
	 * here, getBtnConsultar returns this button instead of creating another. The seven-row grid
	 * holds, in order, the title, a spacer, the name and CPF row, a spacer, the two combos, a
	 * spacer and the button row. The 600-pixel rigid area pushes Consultar to the right. Placing
	 * the form in the NORTH slot of a BorderLayout keeps it at its preferred height instead of
	 * stretching it to fill the frame.
	 */
	private JPanel getPnlDados(){
		titulo = new BBJPanelTitulo("Consultar Contas Correntes");
		titulo.setPreferredSize(new Dimension(200, 20));
		
		btnConsultar = new BBJButtonExecutar("Consultar");
		
		JPanel pnlDados1 = new JPanel();
		pnlDados1.setBackground(new Color(252, 252, 252));
		pnlDados1.setLayout(new BoxLayout(pnlDados1,BoxLayout.X_AXIS));
		pnlDados1.add(Box.createRigidArea(new Dimension(20,0)));
		pnlDados1.add(getTxtFavorecido());
		pnlDados1.add(Box.createRigidArea(new Dimension(20,0)));
		pnlDados1.add(getTxtCpf());
		
		JPanel pnlDados2 = new JPanel();
		pnlDados2.setBackground(new Color(252, 252, 252));
		pnlDados2.setLayout(new BoxLayout(pnlDados2,BoxLayout.X_AXIS));
		pnlDados2.add(Box.createRigidArea(new Dimension(20,0)));
		pnlDados2.add(getCmbGrupoFavorecidos());
		pnlDados2.add(Box.createRigidArea(new Dimension(20,0)));
		pnlDados2.add(getCmbSituacaoFavorecidos());

		JPanel pnlBotao = new JPanel();
		pnlBotao.setLayout(new BoxLayout(pnlBotao, BoxLayout.X_AXIS));
		pnlBotao.setBackground(new Color(252, 252, 252));
		pnlBotao.add(Box.createRigidArea(new Dimension(600,0)));
		pnlBotao.add(getBtnConsultar());
		
		pnlDados = new JPanel(new GridLayout(7,1));
		pnlDados.setBackground(new Color(252, 252, 252));
		pnlDados.add(titulo);
		
		JPanel div1 = new JPanel();
		div1.setBackground(new Color(252, 252, 252));
		pnlDados.add(div1);
		pnlDados.add(pnlDados1);
		JPanel div = new JPanel();
		div.setBackground(new Color(252, 252, 252));
		pnlDados.add(div);
		pnlDados.add(pnlDados2);
		JPanel div2 = new JPanel();
		div2.setBackground(new Color(252, 252, 252));
		pnlDados.add(div2);
		pnlDados.add(pnlBotao);
		pnlDados.setBorder(BBJBordaOval.createOvalBorder());
				
		JPanel pnlTodos = new JPanel();
		pnlTodos.setBackground(Color.white);
		pnlTodos.setLayout(new BorderLayout());
		pnlTodos.add(pnlDados,BorderLayout.NORTH);

		return pnlTodos;
		
	}
	public BBJTable<GerenciamentoDeContasCorrentesBO> getModeloTabela() {
		return modeloTabela;
	}
	/**
	 * Only replaces the field: the JTable keeps the model installed in getPnlTabela unless a
	 * caller also sets the new one on getTabela().
	 */
	public void setModeloTabela(BBJTable<GerenciamentoDeContasCorrentesBO> modeloTabela) {
		this.modeloTabela = modeloTabela;
	}
	
	/**
	 * Standalone demo that loads five sample rows and one-entry option maps, sizes the pager to
	 * the model's row count, and shows the panel inside a plain JFrame.
	 */
	public static void main(String[] args) {
		Map<String,String> op = new TreeMap<String,String>();
		op.put("0", "teste");
		Map<String,String> op1 = new TreeMap<String,String>();
		op1.put("0", "teste");
		Vector<GerenciamentoDeContasCorrentesBO> dados = new Vector<GerenciamentoDeContasCorrentesBO>();
		dados.add(new GerenciamentoDeContasCorrentesBO("000.000.000-00", "FULANO DE TAL","CONDOMINIO EXEMPLO"));
		dados.add(new GerenciamentoDeContasCorrentesBO("000.000.000-00", "BELTRANA SILVA","PARK WAY"));
		dados.add(new GerenciamentoDeContasCorrentesBO("000.000.000-00", "CICRANO","VICENTE PIRES"));
		dados.add(new GerenciamentoDeContasCorrentesBO("000.000.000-00", "JOAO","TAGUATINGA"));
		dados.add(new GerenciamentoDeContasCorrentesBO("000.000.000-00", "MARIA","ASA NORTE"));
		ViewGerenciamentoDeContasCorrentes v = new ViewGerenciamentoDeContasCorrentes();
		v.getModeloTabela().setDataListTabela(dados);
		v.getCmbGrupoFavorecidos().loadCombo(op);
		v.getCmbSituacaoFavorecidos().loadCombo(op1);
		System.out.print(v.getModeloTabela().getRowCount());
		v.getPaginacao().setValorMaximo(v.getModeloTabela().getRowCount());
		v.updateUI();
		JFrame frame = new JFrame();
		frame.add(v);
		frame.pack();
		frame.setVisible(true);
	}
	
	/**
	 * The hints are drawn after super.paint so they appear on top of the components, at fixed
	 * pixel positions. The first sits at x 258 + 30 = 288 and the second at x 500 + 30 = 530, both
	 * at y 328 + 8 = 336. They do not follow the fields, so any change to the form's layout or
	 * sizes needs these coordinates changed to match.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		estiloDica = BBJEstilos.TEXTODICA;
		
		g.setFont(estiloDica.getFont());
		g.setColor(estiloDica.getColor());
		g.drawString("Digite o nome ou parte do nome",258 + 30,328 + 8);
		g.drawString("Digite somente os números",500 + 30,328 + 8);
	}
	/**
	 * This getter and the component getters below create their component on the first call and
	 * return the same instance afterwards, so listeners or data set on one call's result persist.
	 */
	public BBJButton getBtnAlterar() {
		if(btnAlterar == null){
			btnAlterar = new BBJButton("Alterar");
		}
		return btnAlterar;
	}
	public BBJButtonExecutar getBtnConsultar() {
		if(btnConsultar == null){
			btnConsultar = new BBJButtonExecutar("Consultar");
		}
		return btnConsultar;
	}
	public BBJButton getBtnDetalhar() {
		if(btnDetalhar == null){
			btnDetalhar = new BBJButton("Detalhar");
		}
		return btnDetalhar;
	}
	public BBJButton getBtnExcluir() {
		if(btnExcluir == null){
			btnExcluir = new BBJButton("Excluir");
		}
		return btnExcluir;
	}
	public BBJButton getBtnIncluir() {
		if(btnIncluir == null){
			btnIncluir = new BBJButton("Incluir");
		}
		return btnIncluir;
	}
	/**
	 * Built with opcoesGrupo as it stands at the first call, and nothing in this class assigns
	 * that map, so options are supplied afterwards through loadCombo; the same holds for
	 * opcoesSituacao in the next getter.
	 */
	public BBJComboBoxLabel getCmbGrupoFavorecidos() {
		if(cmbGrupoFavorecidos == null){
			cmbGrupoFavorecidos = new BBJComboBoxLabel<String>("Grupo de Favorecidos",true,0,opcoesGrupo,200,130);
		}
		return cmbGrupoFavorecidos;
	}
	public BBJComboBoxLabel getCmbSituacaoFavorecidos() {
		if(cmbSituacaoFavorecidos == null){
			cmbSituacaoFavorecidos = new BBJComboBoxLabel<String>("Situação do Favorecido",true,0,opcoesSituacao,150,140);
		}
		return cmbSituacaoFavorecidos;
	}
	public JTable getTabela() {
		if(tabela == null){
			tabela = new JTable();
		}
		return tabela;
	}
	public BBJPaginacao getPaginacao() {
		if(paginacao == null){
			paginacao = new BBJPaginacao();
		}
		return paginacao;
	}
	public BBJTextLabel getTxtCpf() {
		if(txtCpf == null){
			txtCpf = new BBJTextLabel("CPF",11,true,0,100, 30);
		}
		return txtCpf;
	}
	public BBJTextLabel getTxtFavorecido() {
		if(txtFavorecido == null){
			txtFavorecido = new BBJTextLabel("Favorecido",30,true,0,300,75);
		}
		return txtFavorecido;
	}
	public BBJButton getBtnVoltar() {
		if(btnVoltar == null){
			btnVoltar = new BBJButton("Voltar");
		}
		return btnVoltar;
	}
	
	
}
