/*
 * Lays out a payment-of-guides screen: the sacado information view on top, a titled table of
 * agreement data with NOVO, EDITAR and EXCLUIR buttons, and a SAIR/OK row, stacked vertically and
 * placed on the east side. Each builder method creates fresh components and overwrites its fields
 * every time it is called.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.objecttablemodel.PagamentoDeGuiasBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJTable;
import br.com.bb.plugins.gac.util.swing.menu.BBJPanelTitulo;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

public class ViewPagamentoDeGuias extends JPanel {

    private JPanel 		pnlTabela;
    /**
     * Seven columns; names, widths and alignments are kept in step by position.
     */
    private final String[]  	nomeColunas = {"Contrato", "Agência", "Conta", "Limite Liquidação", "Valor Máximo de Título","Expurgo", "Agendamento"};
    private final int[] 	tamanhoColunas =      {200, 200, 200,500,800,100,100};
    private final int[] 	alinhamentoColunas = {2,2,2,2,2,2,2};

    private JPanel	  	pnlBotoesTabela;
    private JPanel		pnlBotoes;
    private JPanel		pnlPrincipal;

    private JTable		tabela;

    private BBJButton		btnNovo;
    private BBJButton		btnEditar;
    private BBJButton		btnExcluir;
    private BBJButton		btnSair;
    private BBJButton		btnOk;

    private BBJPanelTitulo 	titulo;

	private BBJTable<PagamentoDeGuiasBO> modeloTabela;

	private JScrollPane 	scroll;

	/**
	 * Created with the panel and added first, so it sits above the table.
	 */
	private ViewInformacoesDoSacado viewInformacoesDoSacado = new ViewInformacoesDoSacado();

    public ViewPagamentoDeGuias() {
	super();

	this.setLayout(new BorderLayout());
	// EAST keeps the content at its preferred width along the right edge instead of stretching it
	// across the panel.
	this.add(getPnlPrincipal(), BorderLayout.EAST);

    }


    private JPanel getPnlPrincipal() {
	this.pnlPrincipal = new JPanel();
	// The vertical BoxLayout stacks children top to bottom in the order they are added.
	this.pnlPrincipal.setLayout(new BoxLayout(this.pnlPrincipal, BoxLayout.Y_AXIS));

	this.pnlPrincipal.add(this.viewInformacoesDoSacado, BorderLayout.NORTH);
	this.pnlPrincipal.add(getPnlTabela());
	this.pnlPrincipal.add(getPnlBotoes());

		return this.pnlPrincipal;
    }

    /**
     * Public and not cached: each call builds a new title, model, table and scroll pane and
     * replaces the fields, so an earlier table is no longer referenced by them.
     */
    public JPanel getPnlTabela() {
		this.pnlTabela = new JPanel();
		this.pnlTabela.setBorder(BBJBordaOval.createOvalBorder());
		this.pnlTabela.setLayout(new BoxLayout(this.pnlTabela, BoxLayout.Y_AXIS));

		this.titulo = new BBJPanelTitulo("Dados de Convênios");
		this.pnlTabela.add(this.titulo);

		this.modeloTabela = new BBJTable<PagamentoDeGuiasBO>(this.nomeColunas, this.tamanhoColunas, this.alinhamentoColunas);

		this.tabela = new JTable();
		this.tabela.setModel(this.modeloTabela);
		// A zero preferred viewport leaves the scroll pane's own preferred size of 200x50, set
		// below, to decide the visible area.
		this.tabela.setPreferredScrollableViewportSize(new Dimension());

		// Runs after setModel, so the table already uses this model when its properties are
		// applied.
		modeloTabela.setTableProps(tabela);

		this.scroll = new JScrollPane(this.tabela, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		this.scroll.setPreferredSize(new Dimension(200, 50));
		this.scroll.setHorizontalScrollBar(new JScrollBar(JScrollBar.HORIZONTAL));

		this.pnlTabela.add(this.scroll);
		this.pnlTabela.add(getPnlBotoesTabela());

		return this.pnlTabela;
	}

	private JPanel getPnlBotoesTabela() {
		this.pnlBotoesTabela = new JPanel();
		this.pnlBotoesTabela.setLayout(new BoxLayout(this.pnlBotoesTabela, BoxLayout.X_AXIS));

		this.btnNovo = new BBJButton("NOVO");
		this.btnEditar = new BBJButton("EDITAR");
		this.btnExcluir = new BBJButton("EXCLUIR");

		// A 100-pixel gap comes first, then 10-pixel gaps between and after the buttons.
		this.pnlBotoesTabela.add(Box.createRigidArea(new Dimension(100, 0)));
		this.pnlBotoesTabela.add(this.btnNovo);
		this.pnlBotoesTabela.add(Box.createRigidArea(new Dimension(10, 0)));
		this.pnlBotoesTabela.add(this.btnEditar);
		this.pnlBotoesTabela.add(Box.createRigidArea(new Dimension(10, 0)));
		this.pnlBotoesTabela.add(this.btnExcluir);
		this.pnlBotoesTabela.add(Box.createRigidArea(new Dimension(10, 0)));

		this.pnlBotoesTabela.setPreferredSize(new Dimension(0, 50));

		return this.pnlBotoesTabela;
	}

	private JPanel getPnlBotoes() {
		this.pnlBotoes = new JPanel();
		this.pnlBotoes.setLayout(new BoxLayout(this.pnlBotoes, BoxLayout.X_AXIS));

		this.btnSair = new BBJButton("SAIR");
		this.btnOk = new BBJButton("OK");

		// A 300-pixel gap pushes SAIR and OK to the right, and the panel's preferred height of 300
		// reserves that much vertical space below the table.
		this.pnlBotoes.add(Box.createRigidArea(new Dimension(300, 0)));

		this.pnlBotoes.add(this.btnSair);
		this.pnlBotoes.add(Box.createRigidArea(new Dimension(10, 0)));
		this.pnlBotoes.add(this.btnOk);
		this.pnlBotoes.add(Box.createRigidArea(new Dimension(10, 0)));

		this.pnlBotoes.setPreferredSize(new Dimension(0, 300));

		return this.pnlBotoes;
	}

    /**
     * Standalone preview: pack sizes the frame to the panel's preferred size before it is shown.
     */
    public static void main(String[] comecandoPorAQui) {

	ViewPagamentoDeGuias v = new ViewPagamentoDeGuias();
	JFrame frame = new JFrame();
	frame.add(v);
	frame.pack();
	frame.setVisible(true);
    }



}
