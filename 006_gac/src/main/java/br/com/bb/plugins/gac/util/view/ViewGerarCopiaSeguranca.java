/*
 * Runs the backup-copy screen: a destination-folder chooser with a preset path, a progress bar and
 * a CONFIRMAR button. Confirming asks a yes/no question, and on answer 0 ExecutaOperacao starts a
 * worker thread that steps the bar from 1 to 100 and then shows a success message and closes the
 * frame. Unlike the purge screen, the progress panel is visible from the start and nothing resets
 * the bar between runs.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJFileChooser;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Tela de geração de cópia de segurança
 * 
 */
public class ViewGerarCopiaSeguranca extends BasicInternalFrame {

	private JPanel panelPrincipal = null;
	private BBJPanelBotoesManut panelBotoes;
	private JPanel panelDados;
	private BBJFileChooser localizarArquivoLayout;
	private BBJProgressBar bbprogress;
	private JPanel panelProgresso = null;

	public ViewGerarCopiaSeguranca() {
		super("Gerar Copia de Segurança", false,	false);
		initialize();
	}

	private void initialize() {
		add(getPanelPrincipal());
	}

	public JPanel getPanelPrincipal() {
		if (panelPrincipal == null) {
			panelPrincipal = new JPanel();
			panelPrincipal.setOpaque(false);
			panelPrincipal.setLayout(new BorderLayout());
			
			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.add(getPanelDados(), BorderLayout.NORTH);
			panel.add(getPanelProgresso(), BorderLayout.CENTER);
			panelPrincipal.add(panel, BorderLayout.NORTH);
			panelPrincipal.add(getPanelBotoes(), BorderLayout.CENTER);
		}
		return panelPrincipal;
	}

	/**
	 * Shows the screen alone in a 470x130 JFrame.
	 */
	public static void main(String[] args) {
		JFrame frm = new JFrame();
		frm.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frm.add(new ViewGerarCopiaSeguranca());
		frm.setSize(new Dimension(470, 130));
		frm.setVisible(true);
	}
	
	public JPanel getPanelDados() {
		if (panelDados == null) {
			panelDados = new JPanel();
			panelDados.setOpaque(false);
			panelDados.setBorder(BBJBordaOval.
					createOvalBorder("", 15));
			panelDados.setLayout(new GridBagLayout());

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.insets = new Insets(4, 4, 4, 4);
			
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 0.95;
			
			gbc.gridx = 0;
			gbc.gridy = 0;
			panelDados.add(getLocalizarArquivoLayout(), gbc);
		}
		return panelDados;
	}
	
	public BBJFileChooser getLocalizarArquivoLayout() {
		if (localizarArquivoLayout == null) {
			localizarArquivoLayout = new BBJFileChooser(
					"Pasta de Destino:", "ABRIR", 290, true,
					0, 150, 140);
			// Preset text for the destination folder, shown in the chooser when the screen opens.
			localizarArquivoLayout.setTexto("C:\\ExemploCorp\\aplicativos\\backup\\");
		}
		return localizarArquivoLayout;
	}
	
	public BBJPanelBotoesManut getPanelBotoes() {
		if (panelBotoes == null) {
			// The listener dispatches on the action command string: CONFIRMAR asks first, VOLTAR
			// closes, and any other command is ignored.
			panelBotoes = new BBJPanelBotoesManut(new String[]{"CONFIRMAR"});
			panelBotoes.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equals(
							"CONFIRMAR")) {
						int resposta = BBJPopupMensagem.exibirMensagemPergunta("Confirma a Operação?");
						// 0 is the first, confirming option of the question dialog; any other
						// answer leaves the screen unchanged.
						if (resposta == 0) {
							ExecutaOperacao();
						}
					} else if (e.getActionCommand().equals(
							"VOLTAR")) {
						doClose(null);
					}
				}
			});
		}
		return panelBotoes;
	}
	
	protected void ExecutaOperacao() {
		Thread td = new Thread() {
			
			@Override
			public void run() {
				// icnt 0..99 sets the values 1..100, and 100 steps of 100 ms take about ten
				// seconds; an interrupt is only printed and the loop goes on.
				for (int icnt = 0; icnt < 100; icnt++) {
					getBbprogress().setValoratual(
							icnt + 1);
					getBbprogress().updateUI();
					try {
						Thread.sleep(100L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The message and the close run on the worker thread once the bar reaches 100.
				BBJPopupMensagem.exibirMensagem("Cópia de Segurança gerada com sucesso!");
				doClose(null);
			}
		};
		td.start();
	}
	
	public BBJProgressBar getBbprogress(){
		if(bbprogress == null){
			// A maximum of 100 matches the highest value the loop sets.
			bbprogress = new BBJProgressBar(100L);
		}
		return bbprogress;
	}
	
	public JPanel getPanelProgresso() {
		if (panelProgresso == null) {
			panelProgresso = new JPanel();
			panelProgresso.setLayout(new BorderLayout());
			panelProgresso.setOpaque(false);
			panelProgresso
					.setBorder(BBJBordaOval.createOvalBorder("Progresso", 10));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getBbprogress(), BorderLayout.NORTH);

			panelProgresso.add(panel, BorderLayout.CENTER);
		}
		return panelProgresso;
	}
	
	@Override
	public void doShow(Map context) {
		setVisible(true);
		super.doShow(context);
	}

	@Override
	public void doClose(Map context) {
		setVisible(false);
		super.doClose(context);
	}
}
