/*
 * Builds a Swing form for entering a billing title: a search strip at the top and, below it, a
 * central area with data-entry fields on the left and option checkboxes plus OK, Cancel and Sair
 * buttons on the right. Each component is created lazily by its getter on first call and cached in
 * a field, so later calls return the same instance. getJPMain is the entry point, and its nested
 * getter calls build the whole component tree in one pass. Public getters expose the input
 * components so callers can read or fill them, and no event listeners are attached anywhere in
 * this class. main shows the finished panel in a frame.
 */
package br.com.bb.plugins.gac.util.view;

import br.com.bb.plugins.gac.util.swing.componente.BBJCancelButton;
import br.com.bb.plugins.gac.util.swing.componente.BBJDate;
import br.com.bb.plugins.gac.util.swing.componente.BBJDateChooser;
import br.com.bb.plugins.gac.util.swing.componente.BBJNumber;
import br.com.bb.plugins.gac.util.swing.componente.BBJOkButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Holds no logic beyond layout: every field starts null and is assigned exactly once, by its own
 * getter.
 */
public class DialogCobrancaTitulos { 

	private JPanel jpMain = null;
	private JPanel jpPesquisa = null;

	private JComboBox jcCliente = null;

	private JTextField jtNome = null;

	private JButton jbBuscar = null;

	private JPanel jpCentro = null;

	private JPanel jpCentroLeft = null;

	private JButton jbFixarCampos = null;

	private JCheckBox jckEnviarBloqueto = null;

	private JComboBox jcCarteira = null;

	private JComboBox jcModalidade = null;

	private JComboBox jcEspecie = null;

	/**
	 * The emission date uses the chooser component, while the due date below uses a plain BBJDate
	 * paired with a combo; both are 80 px wide.
	 */
	private BBJDateChooser jdEmissao = null;

	private JComboBox jcVencimento = null;

	private BBJDate jdVencimento = null;

	private JTextField jtControle = null;

	private JTextField jtSeuNumero = null;

	private JTextField jtNossoNumero = null;

	/**
	 * Numeric amount field, configured once in getBBNMValor.
	 */
	private BBJNumber jnmValor = null;

	private JPanel jpCentroRight = null;

	private BBJOkButton bbOK = null;

	private BBJCancelButton bbCancel = null;

	/**
	 * Unlike OK and Cancel, this button is a plain JButton whose text is set in its getter.
	 */
	private JButton bbSair = null;

	private JPanel jpFormatacaoEspecial = null;

	private JCheckBox jckParcelamento = null;

	private JCheckBox jckCarne = null;

	private JCheckBox jckTitulo = null;

	private JPanel jpMensagem = null;

	private JCheckBox jckMensagemNormal = null;

	private JComboBox jcBloqPreImpresso = null;

	private JPanel jpInstrucoes = null;

	private JCheckBox jckAbatimento = null;

	private JCheckBox jckJurosMora = null;

	private JCheckBox jckSacadorAvalista = null;

	private JCheckBox jckMulta = null;

	private JCheckBox jckDesconto = null;

	private JCheckBox jckProtesto = null;

	private JCheckBox jckAceite = null;
	
	/**
	 * Building the content pane through getJPMain constructs every panel and component at once;
	 * DISPOSE_ON_CLOSE releases the frame when the window is closed.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		DialogCobrancaTitulos jc = new DialogCobrancaTitulos();
		jf.setContentPane(jc.getJPMain());
		jf.setVisible(true);
		jf.setLocation(100,100);
		jf.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		jf.pack();

	}
	
	/**
	 * This method initializes jPMain	
	 * 	
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPMain() {
		// The null check makes construction run once. Because the same panel is returned every
		// time, it can sit in only one container: adding it to a second Swing parent removes it
		// from the first.
		if (jpMain == null) {
			jpMain = new JPanel();
			jpMain.setLayout(new BorderLayout());
			// NORTH keeps the search strip at its preferred height, and CENTER gives all remaining
			// space to the central area.
			jpMain.add(getJPPesquisa(), BorderLayout.NORTH);
			jpMain.add(getJPCentro(), BorderLayout.CENTER);
		}
		return jpMain;
	}

	/**
	 * This method initializes jPPesquisa	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPPesquisa() {
		// Lays out three columns: labels in column 0, inputs in column 1, the Buscar button in
		// column 2. The single constraints object is reused, so every value set stays in force for
		// later adds until it is reassigned.
		if (jpPesquisa == null) {
			jpPesquisa = new JPanel();
			jpPesquisa.setLayout(new GridBagLayout());
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.NONE;
			gc.insets = new Insets(4,10,4,4);
			gc.gridx=0;
			gc.ipadx =2;
			// Extra width is shared by column weight, 0.15, 0.75 and 0.1: with 100 px spare,
			// labels get about 15, inputs 75 and the button 10.
			gc.weightx = 0.15;
			gc.gridy=0;
			jpPesquisa.add(new JLabel("Cliente"), gc);
			gc.gridy=1;
			jpPesquisa.add(new JLabel("Nome"), gc);
			gc.insets = new Insets(2,2,2,2);
			gc.weightx = 0.75;
			gc.fill = GridBagConstraints.BOTH;
			gc.gridx=1;
			gc.gridy=0;
			jpPesquisa.add(getJComboCliente(), gc);
			gc.gridy=1;
			jpPesquisa.add(getJTextNome(), gc);
			// gridy is still 1 from the Nome field, so Buscar lands in row 1 beside Nome, not
			// beside Cliente.
			gc.weightx = 0.1;
			gc.fill = GridBagConstraints.NONE;
			gc.gridx=2;
			jpPesquisa.add(getJButtonBuscar(), gc);
			// Matte insets run top, left, bottom, right, so this draws a 2 px line only on the
			// bottom and right; the same RGB color is reused by the other outlined panels.
			jpPesquisa.setBorder(BorderFactory.createMatteBorder(0,0,2,2, new Color(0,50,110)));
			jpPesquisa.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		}
		return jpPesquisa;
	}

	/**
	 * This method initializes jComboCliente	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboCliente() {
		if(jcCliente == null) {
			jcCliente = new JComboBox();
			// With fill BOTH in its cell the combo can still stretch past this 250x20 preferred
			// size.
			jcCliente.setPreferredSize(new Dimension(250,20));
		}
		return jcCliente;
	}

	/**
	 * This method initializes jTextNome	
	 * 	
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextNome() {
		if(jtNome == null) {
			jtNome = new JTextField();
			jtNome.setPreferredSize(new Dimension(250,20));
		}
		return jtNome;
	}

	/**
	 * This method initializes jButtonBuscar	
	 * 	
	 * @return javax.swing.JButton
	 */
	public JButton getJButtonBuscar() {
		if(jbBuscar == null) {
			jbBuscar = new JButton("Buscar");
			jbBuscar.setPreferredSize(new Dimension(80,20));
		}
		return jbBuscar;
	}

	/**
	 * This method initializes jPCentro	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPCentro() {
		// One row, two columns. Anchor NORTH with fill HORIZONTAL keeps both sides at the top at
		// their preferred heights. Weighty 0.8 gives the row the extra vertical space, which stays
		// empty below them.
		if(jpCentro == null) {
			jpCentro = new JPanel();
			jpCentro.setLayout(new GridBagLayout());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.NORTH;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weighty = 0.8;
			gc.insets = new Insets(2,2,2,2);
			gc.gridy = 0;
			gc.ipadx = 6;
			// Left column takes 0.6 of spare width, right column 0.4 (set later), so 100 extra px
			// split 60/40.
			gc.weightx = 0.6;
			gc.gridx = 0;
			
			/*
			 * Painel das informações de cobrança e o botão Fixar Campos
			 */
			JPanel jpPaiCentroLeft = new JPanel();
			// Each side wraps its content in a BorderLayout panel so a button bar can sit at SOUTH
			// directly under the content.
			jpPaiCentroLeft.setLayout(new BorderLayout());
				/*
				 * Painel das informações de cobrança
				 */
				jpPaiCentroLeft.add(getJPCentroLeft(), BorderLayout.CENTER);
				/*
				 * Painel onde fica o botão "Fixar Campos"
				 */
				JPanel jpBotoesFixar = new JPanel();
				// GridBag with anchor WEST keeps Fixar Campos at the left edge at its own 130x30
				// size instead of stretching it.
				jpBotoesFixar.setLayout(new GridBagLayout());
				GridBagConstraints gcbt = new GridBagConstraints();
				gcbt.insets = new Insets(5,5,5,5);
				gcbt.weightx = 0.8;
				gcbt.anchor = GridBagConstraints.WEST;
				
				//adiciona o botão "Fixar Campos" ao Painel de botões "Fixar Campos"
				jpBotoesFixar.add(getJBFixarCampos(),gcbt);
			jpPaiCentroLeft.add(jpBotoesFixar, BorderLayout.SOUTH);
				//adiciona o painel das informações de cobrança ao painel central
			jpCentro.add(jpPaiCentroLeft, gc);
			/*
			 * Fim do Painel das informações de cobrança e o botão Fixar Campos
			 */				
			
			
			/*
			 * Painel de Personalização das informações de cobrança e Painel dos Botões OK, Cancel e Sair
			 */
			gc.gridx=1;
			// Only gridx and weightx change; gridy 0, fill, anchor, insets and weighty carry over,
			// so the right side shares row 0 with the left.
			gc.weightx =0.4;	
			
			JPanel jpPaiCentroRight = new JPanel();
			jpPaiCentroRight.setLayout(new BorderLayout());
				/*
				 * Painel de Personalização das informações de cobrança
				 */
				jpPaiCentroRight.add(getJPCentroRight(), BorderLayout.CENTER);
				/*
				 * Painel de dos botões OK, Cancel e Sair
				 */
				JPanel jpBotoes = new JPanel();
				/*
				 * Adiciona os componentes
				 */
				jpBotoes.add(getBBOK());
				// jpBotoes keeps JPanel's default FlowLayout, so the buttons appear centered left
				// to right in add order: OK, Cancel, Sair.
				jpBotoes.add(getBBCancel());
				jpBotoes.add(getBBSair());				
			jpPaiCentroRight.add(jpBotoes, BorderLayout.SOUTH);
				//adiciona o painel de personalização e dos botões ao painel central
			jpCentro.add(jpPaiCentroRight, gc);
			/*
			 * Fim do Painel de Personalização das informações de cobrança e Painel dos Botões OK, Cancel e Sair
			 */
		}
		return jpCentro;
	}

	/**
	 * This method initializes jPCentroLeft	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPCentroLeft() {
		// Labels fill column 0, rows 0 to 8, with the e-mail checkbox in row 9. Inputs fill column
		// 1, rows 0 to 8, so each label lines up with its field by row number.
		if (jpCentroLeft == null) {
			jpCentroLeft = new JPanel();
			jpCentroLeft.setLayout(new GridBagLayout());
			jpCentroLeft.setBorder(BorderFactory.createMatteBorder(0,0,2,2, new Color(0,50,110)));
			jpCentroLeft.setAlignmentY(GridBagConstraints.NORTH);
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.NORTHWEST;
			gc.fill = GridBagConstraints.NONE;
			gc.insets = new Insets(5, 10, 5, 5);
			gc.gridx = 0;
			gc.ipadx = 1;
			// Column weights 0.1 and 0.9 give almost all spare width to the input column.
			gc.weightx = 0.1;
			gc.gridy = 0;
			jpCentroLeft.add(new JLabel("Carteira"), gc);
			gc.gridy = 1;
			jpCentroLeft.add(new JLabel("Modalidade"), gc);
			gc.gridy = 2;
			jpCentroLeft.add(new JLabel("Espécie"), gc);
			gc.gridy = 3;
			jpCentroLeft.add(new JLabel("Emissão"), gc);
			gc.gridy = 4;
			jpCentroLeft.add(new JLabel("Vencimento"), gc);
			gc.gridy = 5;
			jpCentroLeft.add(new JLabel("Controle"), gc);
			gc.gridy = 6;
			jpCentroLeft.add(new JLabel("Seu Nr."), gc);
			gc.gridy = 7;
			jpCentroLeft.add(new JLabel("Nosso Nr."), gc);
			gc.gridy = 8;
			jpCentroLeft.add(new JLabel("Valor R$"), gc);
			
			// The checkbox inherits the label settings still in gc (column 0, fill NONE, 10 px
			// left inset), so it aligns with the labels.
			gc.gridy = 9;
			jpCentroLeft.add(getCHKEnviarBloqueto(),gc);

			// From here on the constraints describe column 1. The slightly larger top inset of 6
			// px against the labels' 5 px nudges the inputs down relative to them.
			gc.insets = new Insets(6, 4, 5, 5);	
			gc.weightx = 0.9;
			gc.gridx = 1;
			// fill BOTH applies only to rows 0 and 1, so Carteira and Modalidade stretch to the
			// column width.
			gc.fill = GridBagConstraints.BOTH;
			gc.gridy = 0;
			jpCentroLeft.add(getComboCarteira(), gc);
			gc.gridy = 1;
			jpCentroLeft.add(getComboModalidade(), gc);
			gc.gridy = 2;
			// fill stays NONE from here through row 8, so Espécie keeps 180 px and later inputs
			// keep their preferred widths.
			gc.fill = GridBagConstraints.NONE;
			jpCentroLeft.add(getComboEspecie(), gc);
			gc.gridy = 3;
			jpCentroLeft.add(getBBDEmissao(), gc);
			gc.gridy = 4;
			// Components added without constraints get GridBag defaults and are placed left to
			// right in one row: the due-date combo, an empty JPanel whose default FlowLayout gives
			// it a 10x10 preferred size as a gap, then the date field, about 160 + 10 + 80 = 250
			// px wide.
			JPanel jpVencimento = new JPanel();
			jpVencimento.setLayout(new GridBagLayout());
			jpVencimento.add(getComboBoxVencimento());
			jpVencimento.add(new JPanel());
			jpVencimento.add(getBBDVencimento());
			jpCentroLeft.add(jpVencimento, gc);
			
			gc.fill = GridBagConstraints.NONE;
			gc.gridy = 5;
			jpCentroLeft.add(getJTextControle(), gc);
			gc.gridy = 6;
			jpCentroLeft.add(getJTextSeuNumero(), gc);
			gc.gridy = 7;
			jpCentroLeft.add(getJTextNossoNumero(), gc);
			gc.gridy = 8;
			jpCentroLeft.add(getBBNMValor(), gc);
		}
		return jpCentroLeft;
	}

	/**
	 * This method initializes JCHKEnviarBloqueto	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKEnviarBloqueto() {
		if (jckEnviarBloqueto == null) {
			jckEnviarBloqueto = new JCheckBox("Enviar bloqueto via e-mail");
		}
		return jckEnviarBloqueto;
	}

	/**
	 * This method initializes jComboBox	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboCarteira() {
		if (jcCarteira == null) {
			jcCarteira = new JComboBox();
			jcCarteira.setPreferredSize(new Dimension(220,20));
		}
		return jcCarteira;
	}

	/**
	 * This method initializes jComboBoxModalidade	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboModalidade() {
		if (jcModalidade == null) {
			jcModalidade = new JComboBox();
			jcModalidade.setPreferredSize(new Dimension(220,20));
		}
		return jcModalidade;
	}

	/**
	 * This method initializes jComboBoxEspecie	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboEspecie() {
		if (jcEspecie == null) {
			jcEspecie = new JComboBox();
			jcEspecie.setPreferredSize(new Dimension(180,20));
		}
		return jcEspecie;
	}

	/**
	 * This method initializes jBBDEmissao	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJDateChooser
	 */
	public BBJDateChooser getBBDEmissao() {
		if (jdEmissao == null) {
			jdEmissao = new BBJDateChooser();
			jdEmissao.setPreferredSize(new Dimension(80,20));
		}
		return jdEmissao;
	}

	/**
	 * This method initializes jCombovencimento	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboBoxVencimento() {
		if (jcVencimento == null) {
			jcVencimento = new JComboBox();
			jcVencimento.setPreferredSize(new Dimension(160,20));
		}
		return jcVencimento;
	}

	/**
	 * This method initializes jBBDVencimento	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJDate
	 */
	public BBJDate getBBDVencimento() {
		if (jdVencimento == null) {
			jdVencimento = new BBJDate();
			jdVencimento.setPreferredSize(new Dimension(80,20));
		}
		return jdVencimento;
	}

	/**
	 * This method initializes jTextControle	
	 * 	
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextControle() {
		if (jtControle == null) {
			jtControle = new JTextField();
			jtControle.setPreferredSize(new Dimension(120,20));
		}
		return jtControle;
	}

	/**
	 * This method initializes jTextSeuNumero	
	 * 	
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextSeuNumero() {
		if (jtSeuNumero == null) {
			jtSeuNumero = new JTextField();
			jtSeuNumero.setPreferredSize(new Dimension(120,20));
		}
		return jtSeuNumero;
	}

	/**
	 * This method initializes jTextNossoNumero	
	 * 	
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextNossoNumero() {
		if (jtNossoNumero == null) {
			jtNossoNumero = new JTextField();
			jtNossoNumero.setPreferredSize(new Dimension(120,20));
		}
		return jtNossoNumero;
	}

	/**
	 * This method initializes jBBNMValor	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJNumber
	 */
	public BBJNumber getBBNMValor() {
		// Setters run once on creation: 17 as precision, 2 as decimals, the signum setting as
		// given, null allowed. Then the value is set to null so the field starts with no amount.
		if (jnmValor == null) {
			jnmValor = new BBJNumber();
			jnmValor.setPrecisao(17);
	        jnmValor.setDecimais(2);
	        jnmValor.setSignumAllowed(3);
	        jnmValor.setNullAllowed(true);
	        jnmValor.setValor(null);
			jnmValor.setPreferredSize(new Dimension(120,20));
		}
		return jnmValor;
	}

	/**
	 * This method initializes jBFixarCampos	
	 * 	
	 * @return javax.swing.JButton
	 */
	public JButton getJBFixarCampos() {
		if (jbFixarCampos == null) {
			jbFixarCampos = new JButton("Fixar Campos");
			// At 30 px this button is taller than the 20 px fields above it, which sets the height
			// of the bar under the left panel.
			jbFixarCampos.setPreferredSize(new Dimension(130,30));
		}
		return jbFixarCampos;
	}

	/**
	 * This method initializes BBOK	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJOkButton
	 */
	private BBJOkButton getBBOK() {
		// OK and Cancel come from project button classes with no text set here, and their getters
		// are private, so these buttons are reached only through the layout.
		if (bbOK == null) {
			bbOK = new BBJOkButton();
		}
		return bbOK;
	}

	/**
	 * This method initializes BBCancel	
	 * 	
	 * @return br.com.bb.plugins.gac.util.swing.componente.BBJCancelButton
	 */
	private BBJCancelButton getBBCancel() {
		if (bbCancel == null) {
			bbCancel = new BBJCancelButton();
		}
		return bbCancel;
	}

	/**
	 * This method initializes BBSair	
	 * 	
	 * @return javax.swing.JButton
	 */
	private JButton getBBSair() {
		if (bbSair == null) {
			bbSair = new JButton("Sair");
		}
		return bbSair;
	}

	/**
	 * This method initializes jPCentroRight	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPCentroRight() {
		// Stacks three outlined boxes in rows 0 to 2. fill BOTH with weightx 1 stretches each to
		// the full column width so their edges line up. Weighty stays 0, so they do not grow
		// vertically.
		if (jpCentroRight == null) {
			jpCentroRight = new JPanel();
			jpCentroRight.setLayout(new GridBagLayout());
			jpCentroRight.setBorder(BorderFactory.createMatteBorder(0,0,2,2, new Color(0,50,110)));
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.NORTHWEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(2, 8, 2, 2);
			gc.gridx = 0;
			gc.ipadx = 1;
			gc.weightx = 1;
			gc.gridy = 0;
			jpCentroRight.add(getJPFormatacaoEspecial(), gc);
			gc.gridy = 1;
			jpCentroRight.add(getJPMensagem(), gc);
			gc.gridy = 2;
			jpCentroRight.add(getJPInstrucoes(), gc);
			
		}
		return jpCentroRight;
	}

	/**
	 * This method initializes jPFormatacaoEspecial	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPFormatacaoEspecial() {
		// A heading label in row 0, then three checkboxes in rows 1 to 3. The 1 px border on all
		// four sides sets this box off from the 2 px bottom-right line of the outer panels.
		if (jpFormatacaoEspecial == null) {
			jpFormatacaoEspecial = new JPanel();
			jpFormatacaoEspecial.setBorder(BorderFactory.createMatteBorder(1,1,1,1, new Color(0,50,110)));
			jpFormatacaoEspecial.setLayout(new GridBagLayout());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(1, 5, 1, 1);
			gc.gridx = 0;
			gc.ipadx = 1;
			gc.weightx = 0.1;
			gc.gridy = 0;
			jpFormatacaoEspecial.add(new JLabel("Formatação Especial"), gc);
			gc.gridy = 1;
			jpFormatacaoEspecial.add(getCHKParcelamento(), gc);
			gc.gridy = 2;
			jpFormatacaoEspecial.add(getCHKCarne(), gc);
			gc.gridy = 3;
			jpFormatacaoEspecial.add(getCHKTitulo(), gc);

			
		}
		return jpFormatacaoEspecial;
	}

	/**
	 * This method initializes jCHKParcelamento	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKParcelamento() {
		if (jckParcelamento == null) {
			jckParcelamento = new JCheckBox("Parcelamento");
		}
		return jckParcelamento;
	}

	/**
	 * This method initializes jCHKCarne	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKCarne() {
		if (jckCarne == null) {
			jckCarne = new JCheckBox("Carnê - CBR454");
		}
		return jckCarne;
	}

	/**
	 * This method initializes jCHKTitulo	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKTitulo() {
		if (jckTitulo == null) {
			jckTitulo = new JCheckBox("Título - CBR454");
		}
		return jckTitulo;
	}

	/**
	 * This method initializes jPMensagem	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPMensagem() {
		// Row 0 holds the heading and row 1 the checkbox. Row 2 holds a nested panel with a titled
		// border whose single combo uses weight 1 on both axes and fill BOTH, so it fills that
		// titled frame.
		if (jpMensagem == null) {
			jpMensagem = new JPanel();
			jpMensagem.setBorder(BorderFactory.createMatteBorder(1,1,1,1, new Color(0,50,110)));
			jpMensagem.setLayout(new GridBagLayout());
			
			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(1, 5, 1, 1);
			gc.gridx = 0;
			gc.ipadx = 1;
			gc.weightx = 0.1;
			gc.gridy = 0;			
			jpMensagem.add(new JLabel("Mensagem"), gc);
			gc.gridy = 1;
			jpMensagem.add(getCHKMensagemNormal(), gc);
			gc.gridy = 2;
			JPanel jpBloqueto = new JPanel();
			jpBloqueto.setLayout(new GridBagLayout());
			jpBloqueto.setBorder(BorderFactory.createTitledBorder("Bloqueto Pré Impresso"));
			GridBagConstraints gc2 = new GridBagConstraints();
			gc2.weightx = 1;
			gc2.weighty = 1;
			gc2.fill = GridBagConstraints.BOTH;			
			jpBloqueto.add(getComboBoxBloqPreImpresso(),gc2);
			// The nested panel uses the outer gc, still fill BOTH, so the titled frame spans the
			// box width.
			jpMensagem.add(jpBloqueto, gc);
			
		}
		return jpMensagem;
	}

	/**
	 * This method initializes jCHKMensagemNormal	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKMensagemNormal() {
		if (jckMensagemNormal == null) {
			jckMensagemNormal = new JCheckBox("Bloq Normal(3)/Carnê (21 Linhas)");
		}
		return jckMensagemNormal;
	}

	/**
	 * This method initializes jComboBoxBloqPreImpresso	
	 * 	
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getComboBoxBloqPreImpresso() {
		if (jcBloqPreImpresso == null) {
			jcBloqPreImpresso = new JComboBox();
			jcBloqPreImpresso.setPreferredSize(new Dimension(120,20));
		}
		return jcBloqPreImpresso;
	}

	/**
	 * This method initializes jPInstrucoes	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPInstrucoes() {
		// Two columns of four rows. Column 0 holds the heading and three checkboxes, while column
		// 1 starts its four checkboxes at row 0, so Multa sits beside the "Instruções" heading.
		// Weight 0.5 in both columns splits spare width evenly.
		if (jpInstrucoes == null) {
			jpInstrucoes = new JPanel();
			jpInstrucoes.setBorder(BorderFactory.createMatteBorder(1,1,1,1, new Color(0,50,110)));
			jpInstrucoes.setLayout(new GridBagLayout());

			GridBagConstraints gc = new GridBagConstraints();
			gc.anchor = GridBagConstraints.WEST;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(1, 5, 1, 1);
			gc.gridx = 0;
			gc.ipadx = 1;
			gc.weightx = 0.5;
			gc.gridy = 0;			
			jpInstrucoes.add(new JLabel("Instruções"), gc);
			gc.gridy = 1;
			jpInstrucoes.add(getCHKAbatimento(), gc);
			gc.gridy = 2;
			jpInstrucoes.add(getCHKJurosMora(), gc);
			gc.gridy = 3;
			jpInstrucoes.add(getCHKSacadorAvalista(), gc);

			// Only gridx and gridy are reset; fill, insets and weight carry over, so the right
			// column matches the left one.
			gc.gridx = 1;
			gc.gridy = 0;
			jpInstrucoes.add(getCHKMulta(), gc);
			gc.gridy = 1;
			jpInstrucoes.add(getCHKDesconto(), gc);
			gc.gridy = 2;
			jpInstrucoes.add(getCHKProtesto(), gc);
			gc.gridy = 3;
			// Aceite ends up at column 1, row 3, beside Sac/Aval.
			jpInstrucoes.add(getCHKAceite(), gc);
			
		}
		return jpInstrucoes;
	}

	/**
	 * This method initializes jCHKAbatimento	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKAbatimento() {
		if (jckAbatimento == null) {
			jckAbatimento = new JCheckBox("Abatimento");
		}
		return jckAbatimento;
	}

	/**
	 * This method initializes jCHKJurosMora	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKJurosMora() {
		if (jckJurosMora == null) {
			jckJurosMora = new JCheckBox("Juros Mora");
		}
		return jckJurosMora;
	}

	/**
	 * This method initializes jCHKSacadorAvalista	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKSacadorAvalista() {
		if (jckSacadorAvalista == null) {
			jckSacadorAvalista = new JCheckBox("Sac/Aval");
		}
		return jckSacadorAvalista;
	}

	/**
	 * This method initializes jCHKMulta	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKMulta() {
		if (jckMulta == null) {
			jckMulta = new JCheckBox("Multa");
		}
		return jckMulta;
	}

	/**
	 * This method initializes jCHKDesconto	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKDesconto() {
		if (jckDesconto == null) {
			jckDesconto = new JCheckBox("Desconto");
		}
		return jckDesconto;
	}

	/**
	 * This method initializes jCHKProtesto	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKProtesto() {
		if (jckProtesto == null) {
			jckProtesto = new JCheckBox("Protesto");
		}
		return jckProtesto;
	}

	/**
	 * This method initializes jCHKAceite	
	 * 	
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getCHKAceite() {
		// Like every checkbox getter here, it only creates and caches the box; its position is
		// decided in getJPInstrucoes.
		if (jckAceite == null) {
			jckAceite = new JCheckBox("Aceite");
		}
		return jckAceite;
	}

}
