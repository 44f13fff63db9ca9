/*
 * Builds an internal frame for restoring a database backup: a paged table of backup files on top,
 * with a progress panel and a button bar below it. The constructor builds the panels lazily
 * through their getters, then fills the table and wires the button listener. Confirming the
 * question dialog starts a background thread that drives the progress bar to its end and then
 * shows the success message. The table, progress bar and button panel are each created once and
 * reused by later getter calls.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.objecttablemodel.DadosRestauracaoBancoBO;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.swing.componente.BBJTablePagina;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ViewRestaurarCopiaSeguranca extends BasicInternalFrame{
	
	/**
	 * The three arrays are read together by index: entry i of the names, widths and alignments
	 * describes the same column, so all three must keep four entries in the same order.
	 */
	private final String [] columnNames = new String[] { "Nome", "Data do Arquivo", "Vers\u00e3o Banco de Dados", "Pasta"};   
	private final int[] columnSizes = new int[] { 380, 130, 200, 150 };
	private final int[] columnAligment = new int[] { SwingConstants.LEFT, SwingConstants.RIGHT, SwingConstants.RIGHT, SwingConstants.RIGHT };

	/**
	 * Tabela com lista de arquivos.
	 */
	private BBJTablePagina<DadosRestauracaoBancoBO> tabelaArquivos = null;
	
	private JPanel panelPrincipal = null;
	private JPanel panelCentro = null;
	private BBJPanelBotoesManut panelBotoes = null;
	private JPanel panelProgresso = null;
	
	public static final String MSG_ERRO = "Erro na restaura\u00e7\u00e3o MP-XXX";
	public static final String MSG_SUCESSO = "Restaura\u00e7\u00e3o efetuada com sucesso! Ser\u00e1 necess\u00e1rio reiniciar o BB Gest\u00e3oMax. O aplicativo fechar\u00e1 automaticamente, ap\u00f3s fechar inicialize o aplicativo";
	
	/**
	 * Shared between the progress panel, which displays it, and the worker thread in
	 * ExecutaOperacao, which updates it.
	 */
	private BBJProgressBar bbprogress;
	
	/**
	 * Construtor.
	 */
	public ViewRestaurarCopiaSeguranca(){
		super("Recuperar C\u00f3pia de Seguran\u00e7a", false, false);
		initialize();
	}
	
	/**
	 * Inicializa e organiza os componentes graficos da tela.
	 */
	private void initialize(){
		
		// The panel must be added before the data is loaded, because building it creates
		// tabelaArquivos through getPanelTabela; CarregarDados uses that field directly and would
		// hit a null table if the order were swapped.
		add(getPanelPrincipal());
		CarregarDados();
		
	}
	
	/**
	 * Preenche a tabela com a lista de arquivos.
	 */
	private void CarregarDados(){
		// Ten rows are loaded, each built from a file path, a date string and two empty strings.
		Vector<DadosRestauracaoBancoBO> dados = new Vector<DadosRestauracaoBancoBO>();
		
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080401.FDB", new String("11/04/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080501.FDB", new String("09/05/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080601.FDB", new String("12/06/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080401.FDB", new String("11/04/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080501.FDB", new String("09/05/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080601.FDB", new String("12/06/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080401.FDB", new String("11/04/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080501.FDB", new String("09/05/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080601.FDB", new String("12/06/2008"), "", ""));
		dados.add(new DadosRestauracaoBancoBO("C:\\BancoBrasil\\Aplicativos\\Arquivos\\Backup\\GAC20080401.FDB", new String("11/04/2008"), "", ""));
		
		
		
		tabelaArquivos.setDataListTabela(dados);
		
		// The listener matches the action command: CONFIRMAR asks a yes/no question and starts the
		// operation only on a Yes answer, VOLTAR closes the frame, and any other command is
		// ignored.
		this.getPanelBotoes().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if(e.getActionCommand().equals("CONFIRMAR")){
					if (BBJPopupMensagem.exibirMensagemPergunta("Confirma a opera\u00e7\u00e3o de restaura\u00e7\u00e3o do backup?") == JOptionPane.YES_OPTION) {
						ExecutaOperacao();
					}
				} else if (e.getActionCommand().equals("VOLTAR")) {
					doClose(null);
				}
			}
		});
	}

	/**
	 * Painel principal.
	 * @return Painel principal.
	 */
	public JPanel getPanelPrincipal() {
		
		// Built once; the table takes the north area at its preferred height and the centre panel
		// fills the remaining space.
		if(panelPrincipal==null){
			
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			
			panelPrincipal.add(getPanelTabela(), BorderLayout.NORTH);
			panelPrincipal.add(getPanelCentro(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	/**
	 * Painel que irá conter o painel com as informações referentes ao progresso da operação e a barra de botões.
	 * 
	 * @return
	 */
	public JPanel getPanelCentro() {
		
		if(panelCentro==null){
			
			panelCentro = new JPanel();
			panelCentro.setOpaque(false);
			panelCentro.setLayout(new BorderLayout());
			
			panelCentro.add(getPanelProgresso(), BorderLayout.NORTH);
			panelCentro.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelCentro;
		
	}

	/**
	 * Tabela que conterá a lista com os arquivos de cópia de segurança do banco.
	 * 
	 * @return
	 */
	public BBJTablePagina<DadosRestauracaoBancoBO> getPanelTabela() {
	
		if(tabelaArquivos==null) {
			tabelaArquivos = new BBJTablePagina<DadosRestauracaoBancoBO> (columnNames, columnSizes, columnAligment,"",15, 5);
			// The width of 0 is overridden by the layout, because the north area of a BorderLayout
			// stretches to the frame's width; only the 270-pixel height is used.
			tabelaArquivos.setPreferredSize(new Dimension(0, 270));
		}
		return tabelaArquivos;
	}

	/**
	 * Shows the frame inside a plain window. doShow ignores its context, so passing null only
	 * makes the frame visible, and pack then sizes it.
	 */
	public static void main(String[] args){
		
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.setSize(new Dimension(620, 245));
		ViewRestaurarCopiaSeguranca vrs1 = new ViewRestaurarCopiaSeguranca();
		frm.add(vrs1);
		vrs1.doShow(null);
		vrs1.pack();
		frm.setVisible(true);
	}
	
	/**
	 * Painel com os botões da tela.
	 * 
	 */
	public BBJPanelBotoesManut getPanelBotoes(){
		if (panelBotoes == null) {
			// The array lists the commands given to the button panel; CarregarDados compares
			// incoming action commands against these same strings.
			panelBotoes = new BBJPanelBotoesManut(new String[] { "CONFIRMAR"});
		}
		return panelBotoes;
	}
	
	/**
	 * Roda a operação em outra thread para que apareçam os eventos de progresso.
	 */
	protected void ExecutaOperacao(){
		// The work runs on its own thread so that the event thread is free to repaint the bar as
		// it advances. Values go from 1 to 100, one step every 100 ms, about ten seconds in all.
		// An interrupt is printed and the loop continues with the next step. The success message
		// appears only after the loop ends.
		Thread td = new Thread() {
			@Override
			public void run() {
				for (int icnt = 0; icnt < 100; icnt++) {
					getBbprogress().setValoratual(icnt + 1);
					getBbprogress().updateUI();
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
				BBJPopupMensagem.exibirMensagem(MSG_SUCESSO);
			}
		};
		td.start();
	}
	
	/**
	 * Painel que contém o componente de progresso de restauração.
	 * 
	 * @return JPanel
	 */
	public JPanel getPanelProgresso(){
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));
			
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			panel.add(getBbprogress(), BorderLayout.NORTH);
			
			panelProgresso.add(panel, BorderLayout.CENTER);
		}
		return panelProgresso;
	}
	public BBJProgressBar getBbprogress() {
		if (bbprogress == null) {
			// The 100 given here matches the last value that the loop in ExecutaOperacao sets.
			bbprogress = new BBJProgressBar(100);
		}
		return bbprogress;
	}

	@Override
	public void doShow(final Map context) {
		// The context is never read, so callers may pass null.
		setVisible(true);
	};
}
