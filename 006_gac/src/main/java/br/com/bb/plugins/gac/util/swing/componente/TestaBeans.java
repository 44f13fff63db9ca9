/*
 * Builds one demo window entirely inside main: a row of buttons across the top and, beneath it, a
 * white panel with an oval border that holds labeled fields, radio and check groups, masked
 * inputs, a date chooser, a progress bar and a test button in a two-column GridBagLayout. The
 * progress bar and the popup are final locals because anonymous listeners capture them. The bar is
 * both shown in the grid and driven by two of the top buttons, so those clicks change the visible
 * bar.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TestaBeans {

	public static void main(String[] args) {
		JFrame fra = new JFrame("Teste com os Beans");
		fra.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		JPanel pnlMain = new JPanel();
		pnlMain.setLayout(new BorderLayout());
		pnlMain.setBackground(Color.WHITE);
		
		// Final so the increment and reset listeners below can capture it; this same instance is
		// later added to the grid.
		final BBJProgressBar bbprogress = new BBJProgressBar(200l);
		bbprogress.setBackground(Color.WHITE);
		bbprogress.setPreferredSize(new Dimension(0,20));
		
		JPanel pnlBotoes = new JPanel();
		// In the NORTH slot of a BorderLayout only the preferred height counts, so this row is 25
		// pixels tall and stretches to the panel width; the zero width does not limit it.
		pnlBotoes.setPreferredSize(new Dimension(0,25));
		pnlBotoes.setLayout(new BoxLayout(pnlBotoes, BoxLayout.X_AXIS));
		// Each rigid area is 4 by 2 pixels, so a pair of them leaves an 8 pixel horizontal gap
		// between neighbours.
		Dimension dimsep = new Dimension(4,2);
		pnlBotoes.setBackground(Color.WHITE);
		
		pnlBotoes.add(Box.createRigidArea(dimsep));
		pnlBotoes.add(Box.createRigidArea(dimsep));
		
		// Created once up front, with the frame as its first argument, and final so the button
		// listener can reach it; its content panel gets a BorderLayout and a label on top.
		final BBJFormPopup popup = new BBJFormPopup(fra, "Mensagem da aplicação", "Download de Aplicativos", new Dimension(800,600));
		
		JPanel pnlPop = popup.getContentPanel();
		pnlPop.setLayout(new BorderLayout());
		pnlPop.add(new JLabel("Este e um teste para saber se funciona.."),BorderLayout.NORTH);
		
		BBJButton btnpopup = new BBJButton("Exibir Popup");
		btnpopup.setEnabled(false);
		btnpopup.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				popup.Show();
			}
		});
		pnlBotoes.add(btnpopup);
		
		
		pnlBotoes.add(Box.createRigidArea(dimsep));
		pnlBotoes.add(Box.createRigidArea(dimsep));
		
		BBJButtonExecutar btntestar = new BBJButtonExecutar("Testar Mensagens");
		BBJButtonExecutar btnaddbar = new BBJButtonExecutar("Incrementa BBJProgressBar");
		btnaddbar.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// Every click passes 5 to setAddValue on the shared bar; the reset button below
				// passes 0 to setValoratual on the same instance.
				bbprogress.setAddValue(5);
			}
		});
		
		BBJButtonExecutar btnzeraprog = new BBJButtonExecutar("Zerar BBJProgressBar");
		btnzeraprog.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				bbprogress.setValoratual(0l);
			}
		});
		
		pnlBotoes.add(btntestar);
		pnlBotoes.add(btnaddbar);
		pnlBotoes.add(btnzeraprog);
		
		pnlMain.add(pnlBotoes,BorderLayout.NORTH);
		
		BBJTextLabel cod = new BBJTextLabel("Código do Cliente", 50, true, 0, 400,110);
		cod.setText("FULANO DE TAL DA SILVA");
		BBJTextLabel ender = new BBJTextLabel("Endereço", 50, true, 0,400,110);
		
		BBJTextAreaLabel descr = new BBJTextAreaLabel("Observação", 150, 300, 80, true, 0, 110);
		
		// TreeMap keeps keys in string order, so the options come out as "0" to "4"; a key "10"
		// would sort between "1" and "2".
		Map<String, String> opccombo = new TreeMap<String,String>();
		
		opccombo.put("0", "Banco do Brasil");
		opccombo.put("1", "Caixa Econômica");
		opccombo.put("2", "Banco Itaú");
		opccombo.put("3", "Banco Real");
		opccombo.put("4", "Santander");
		
		BBJComboBoxLabel combo = new BBJComboBoxLabel("Escolha o banco", 0, opccombo);
		
		BBJPasswordLabel pass = new BBJPasswordLabel("Digite a Senha",20, true, 0);
		
		// HashMap keeps no insertion order, so the order in which opc1 to opc4 reach the radio
		// group follows the keys' hashing.
		Map<String, BBJRadioButton> opcradio = new HashMap<String, BBJRadioButton>();
		opcradio.put("opc1", new BBJRadioButton("Feminino"));
		opcradio.put("opc2", new BBJRadioButton("Masculino"));
		opcradio.put("opc3", new BBJRadioButton("Indeciso"));
		opcradio.put("opc4", new BBJRadioButton("Definido"));
		
		BBJRadioButtonLabel bbradio = new BBJRadioButtonLabel("Selecione uma Opção:", 1, opcradio, 5, 2);
		
		
		Map<String, BBJCheckBox> opcchk = new HashMap<String, BBJCheckBox>();
		opcchk.put("opc1", new BBJCheckBox("Pagamentos"));
		opcchk.put("opc2", new BBJCheckBox("Recebimentos"));
		opcchk.put("opc3", new BBJCheckBox("Serviços"));
		opcchk.put("opc4", new BBJCheckBox("Serviços"));
		opcchk.put("opc5", new BBJCheckBox("Serviços"));
		opcchk.put("opc6", new BBJCheckBox("Serviços"));
		opcchk.put("opc7", new BBJCheckBox("Serviços"));
		BBJCheckBoxLabel bbchk = new BBJCheckBoxLabel("Marque:", 0, opcchk, 110, 3);
		
		final JPanel pnlWorkArea = new JPanel();
		pnlWorkArea.setLayout(new GridBagLayout());
		pnlWorkArea.setBorder(BBJBordaOval.createOvalBorder());
		pnlWorkArea.setBackground(Color.WHITE);
		// One constraints object is reused for every cell; GridBagLayout stores a copy at each
		// add, so changing gridx or gridy afterwards leaves earlier components where they were.
		GridBagConstraints gc = new GridBagConstraints();
		
		gc.gridy = 0;
		gc.gridx = 0;
		
		// Insets are top 2, left 4, bottom 4, right 4; together with WEST anchoring and BOTH fill
		// they apply to every cell added below.
		gc.insets = new Insets(2, 4, 4, 4);
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.BOTH;
		
		pnlWorkArea.add(cod,gc);
		gc.gridy = 1;
		pnlWorkArea.add(descr,gc);
		gc.gridy = 2;
		pnlWorkArea.add(ender,gc);
		gc.gridy = 3;
		pnlWorkArea.add(bbchk,gc);
		gc.gridy = 4;
		gc.gridy = 5;
		gc.gridy = 6;
		// Rows 4 and 5 stay empty in column 0, so the bar lands in row 6, level with the
		// TIPO_CONTA mask added to column 1.
		pnlWorkArea.add(bbprogress,gc);
		
		gc.gridx = 1;
		gc.gridy = 0;
		pnlWorkArea.add(pass, gc);
		gc.gridy = 1;
		pnlWorkArea.add(bbradio, gc);
		gc.gridy = 2;
		pnlWorkArea.add(combo, gc);
		// From here gridy only increments, so column 1 holds the date chooser at row 3, the three
		// masks at rows 4, 5 and 6, and the button at row 7.
		gc.gridy++;
		pnlWorkArea.add(new BBJMaskDateChooser(), gc);
		
		gc.gridy++;
		pnlWorkArea.add(new BBJMask("##.###.###/####-##", BBJMask.TIPO_CNPJ),gc);
		
		gc.gridy++;
		pnlWorkArea.add(new BBJMask("####-&", BBJMask.TIPO_AGENCIA),gc);
		
		gc.gridy++;
		pnlWorkArea.add(new BBJMask("##.###.###.###-&", BBJMask.TIPO_CONTA),gc);
		
		gc.gridy++;
		
		JButton button = new JButton("TESTE");
		button.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// On every click the popup instance is created first, then the message is shown.
				BBJPopupMensagem.criarInstancia();
				BBJPopupMensagem.exibirMensagem("Clicou...");
			}
		});
		
		pnlWorkArea.add(button, gc);
		
		pnlMain.add(pnlWorkArea,BorderLayout.CENTER);
		
		JPanel pnlPrincipal = new JPanel();
		pnlPrincipal.setBackground(Color.WHITE);
		pnlPrincipal.setLayout(new BorderLayout());
		// pnlMain sits in NORTH, so it keeps its preferred height and any spare frame height stays
		// blank below it.
		pnlPrincipal.add(pnlMain, BorderLayout.NORTH);
		
		fra.setContentPane(pnlPrincipal);
		Dimension dim = new Dimension(800,700);
		fra.setPreferredSize(dim);
		fra.setSize(dim);
		// pack resizes the frame to its preferred size, set just above to 800 by 700, before it is
		// shown.
		fra.pack();
		fra.setVisible(true);
	}

}
