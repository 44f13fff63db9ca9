/*
 * Builds a FlowLayout row of check boxes, optionally followed by a "consult" button from
 * BotaoFactory. Which boxes appear depends on opcao: the three fixed boxes (Pagamentos,
 * Recebimentos, Serviços) with a prompt label, just one of them, or one box per caller-supplied
 * text. Every box sends its action events back to this panel, which re-fires them, with the box as
 * source, to the single registered listener. The three fixed boxes also enable the button only
 * while at least one of them is ticked. Constructors must set opcao, CHECKS and the button action
 * before initComponents runs, because carregaBotoes reads them.
 */
package br.com.bb.plugins.gac.util.swing.componente;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.factory.BotaoFactory;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class BBJPanelCheckBox extends JPanel implements ActionListener {

	public static final String	PAGAMENTO	= "pagamento";

	public static final String	RECEBIMENTO	= "recebimento";

	public static final String	SERVICO		= "servico";

	/**
	 * Only one listener is held; addActionListener replaces any earlier one.
	 */
	private ActionListener		listener;

	public static final int		CHECKPAGAMENTO		= 1;

	public static final int		CHECKRECEBIMENTO	= 2;

	public static final int		CHECKSERVICO		= 3;
	
	private BBJButton bntConsultar = null;

	public static final int				CHECKDEFAULTS		= 4;
	
	public static final int				CHECKCUSTOMIZADOS	= 5;

	private static final String			strlabel			= "Entre com o Filtro :";

	/**
	 * Default 0 equals FlowLayout.LEFT, so the integer constructors align to the left.
	 */
	private int alinhamento = 0;

	/**
	 * Selects the set of boxes in carregaBotoes; the default 1 (CHECKPAGAMENTO) gives only
	 * Pagamentos plus the button.
	 */
	private int						opcao				= 1;

	private boolean adiconabotaoconsultar = true;

	private String[] CHECKS = null;

	private JCheckBox					chkPagamento;

	private JCheckBox					chkRecebimento;

	private JCheckBox					chkServico;
	
	PluginActionAbstrato acaoBotaoConsultar;

	public BBJPanelCheckBox() {
		initComponents();

	}

	/**
	 * Created lazily with acaoBotaoConsultar as it is at the first call; constructors that never
	 * set the action pass null to the factory.
	 */
	public BBJButton getBotaoConsultar() {
		if (bntConsultar == null) {
			bntConsultar = getInstanciaBotaoFactory().novoConsultar(acaoBotaoConsultar);			
		}
		return bntConsultar;
	}

	private BotaoFactory getInstanciaBotaoFactory() {
		return BotaoFactory.getInstancia();
	}

	public BBJPanelCheckBox(int opcao) {
		this.opcao = opcao;
		initComponents();
	}
	
	public BBJPanelCheckBox(int opcao, PluginActionAbstrato acaoBotaoConsultar) {
		this.opcao = opcao;
		// Set before initComponents so the button it creates receives this action.
		this.acaoBotaoConsultar = acaoBotaoConsultar;
		initComponents();
	}
	
	public BBJPanelCheckBox(String[] botoes) {
		this(botoes, FlowLayout.LEFT);
	}
	
	public BBJPanelCheckBox(String[] botoes, int alinhamento ) {
		this(botoes, alinhamento, true);
	}
	
	private void setDimension(JPanel pnl, Dimension dim) {
		pnl.setPreferredSize(dim);
		pnl.setMaximumSize(dim);
		pnl.setSize(dim);
		pnl.setMinimumSize(dim);
	}	
	
	/**
	 * Forces the custom mode; CHECKS must not be null, since carregaBotoes loops over it, while an
	 * empty array gives a row with at most the button.
	 */
	public BBJPanelCheckBox(String[] CHECKS, int alinhamento, boolean adiconabotaoconsultar ) {
		this.alinhamento = alinhamento;		
		this.opcao = CHECKCUSTOMIZADOS;
		this.adiconabotaoconsultar = adiconabotaoconsultar;
		this.CHECKS = CHECKS;
		initComponents();
		// Runs after initComponents and replaces its 0x40 preferred size with a fixed 800x30.
		setDimension(this, new Dimension(800, 30));		
	}
	
	private void initComponents() {
		this.setOpaque(false);
		
		this.setPreferredSize(new Dimension(0,40));
		
		FlowLayout flayout = new FlowLayout();
		flayout.setAlignment(this.alinhamento);
		this.setLayout(flayout);	
		
		carregaBotoes();
	}
	
	/**
	 * Adds components in order. In CHECKDEFAULTS mode index 0 is the label and indexes 1 to 3 are
	 * the three boxes, which is what setTexto positions refer to.
	 */
	private void carregaBotoes() {
		if (opcao == CHECKDEFAULTS) {
		    this.add(new BBJLabel(strlabel));
			this.add(getChkPagamento());
			this.add(getChkRecebimento());
			this.add(getChkServico());
			this.add(getBotaoConsultar());
		} else {

			if (opcao == CHECKPAGAMENTO) {
				this.add(getChkPagamento());
			} else if (opcao == CHECKRECEBIMENTO) {
				this.add(getChkRecebimento());
			} else if (opcao == CHECKSERVICO) {
				this.add(getChkServico());
			} else if (opcao == CHECKCUSTOMIZADOS) {
				for (int icnt = 0; icnt < CHECKS.length; icnt++) {
					this.add(getCheck(CHECKS[icnt]));
				}				
			}
		}
		// Checked in every mode; the default is true unless the three-argument array constructor
		// is passed false.
		if(adiconabotaoconsultar)
			this.add(getBotaoConsultar());	
	}
	
	private void removeBotoes() {		
		this.removeAll();
	}
	
	/**
	 * Clears every component, including the label and button, then rebuilds with the current
	 * opcao. The new texts show only in CHECKCUSTOMIZADOS mode; validate lays the rebuilt row out
	 * again.
	 */
	public void setBotoes(String[] checks) {
		this.removeBotoes();
		this.CHECKS = checks;
		this.carregaBotoes();
		this.validate();
	}
	
	/**
	 * Custom boxes are new on each call and get only the action listener, not the item listener,
	 * so they do not change whether the button is enabled.
	 */
	private JCheckBox getCheck(String texto) {
		JCheckBox checkbox = new JCheckBox(texto);		
		checkbox.setFont(BBJEstilos.LABELTEXTO.getFont());
		checkbox.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
		checkbox.setForeground(BBJEstilos.LABELTEXTO.getColor());

		// A box that has never been laid out has width 0, so the 80-pixel minimum applies here.
		int i_width = checkbox.getWidth();
		if (i_width < 80)
			i_width = 80;

		checkbox.setSize(new Dimension(i_width, 18));
		
		checkbox.addActionListener(this);
		
		return checkbox;
	}

	public JCheckBox getChkPagamento() {
		if (chkPagamento == null) {
			chkPagamento = new JCheckBox("Pagamentos");

			chkPagamento.setFont(BBJEstilos.LABELTEXTO.getFont());
			chkPagamento.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			chkPagamento.setForeground(BBJEstilos.LABELTEXTO.getColor());
			int i_width = chkPagamento.getWidth();
			if (i_width < 80)
				i_width = 80;

			chkPagamento.setSize(new Dimension(i_width, 18));
			chkPagamento.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					// The getters create the other boxes if needed even when they are not shown.
					// In CHECKPAGAMENTO mode the unseen boxes stay unticked, so the button is
					// enabled exactly while Pagamentos is ticked.
					if (!getChkPagamento().isSelected()
							&& !getChkRecebimento().isSelected()
							&& !getChkServico().isSelected()) {
						getBotaoConsultar().setEnabled(false);
					} else {
						getBotaoConsultar().setEnabled(true);
					}

				}
			});
			chkPagamento.addActionListener(this);
			chkPagamento.setName(PAGAMENTO);
		}

		return chkPagamento;
	}

	public void setChkPagamento(JCheckBox chkPagamento) {
		this.chkPagamento = chkPagamento;
	}

	public JCheckBox getChkRecebimento() {
		if (chkRecebimento == null) {
			chkRecebimento = new JCheckBox("Recebimentos");
			
			chkRecebimento.setFont(BBJEstilos.LABELTEXTO.getFont());
			chkRecebimento.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			chkRecebimento.setForeground(BBJEstilos.LABELTEXTO.getColor());

			int i_width = chkRecebimento.getWidth();
			if (i_width < 80)
				i_width = 80;

			chkRecebimento.setSize(new Dimension(i_width, 18));
			chkRecebimento.addActionListener(this);
			
			chkRecebimento.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					if (!getChkPagamento().isSelected()
							&& !getChkRecebimento().isSelected()
							&& !getChkServico().isSelected()) {
						getBotaoConsultar().setEnabled(false);
					} else {
						getBotaoConsultar().setEnabled(true);
					}

				}
			});	
			
			chkRecebimento.setName(RECEBIMENTO);
		}

		return chkRecebimento;
	}

	public void setChkRecebimento(JCheckBox chkRecebimento) {
		this.chkRecebimento = chkRecebimento;
	}

	public JCheckBox getChkServico() {
		if (chkServico == null) {
			chkServico = new JCheckBox("Serviços");
			chkServico.setFont(BBJEstilos.LABELTEXTO.getFont());
			chkServico.setBackground(BBJEstilos.LABELTEXTO.getBackcolor());
			chkServico.setForeground(BBJEstilos.LABELTEXTO.getColor());
			int i_width = chkServico.getWidth();
			if (i_width < 80)
				i_width = 80;

			chkServico.setSize(new Dimension(i_width, 18));

			chkServico.addActionListener(this);
			
			chkServico.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					if (!getChkPagamento().isSelected()
							&& !getChkRecebimento().isSelected()
							&& !getChkServico().isSelected()) {
						getBotaoConsultar().setEnabled(false);
					} else {
						getBotaoConsultar().setEnabled(true);
					}

				}
			});	
			
			chkServico.setName(SERVICO);
		}

		return chkServico;
	}

	public void setChkServico(JCheckBox chkServico) {
		this.chkServico = chkServico;
	}

	/**
	 * Only events whose source is a JCheckBox are re-fired; any other source is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj instanceof JCheckBox){
			JCheckBox checkBox = (JCheckBox) obj;
			fireAction(checkBox, e.getActionCommand());
		}
		
	}

	public void fireAction(JCheckBox checkBox, String actionCommand) {
		
		// A new event replaces the original, keeping its action command and setting the check box
		// as the source.
		ActionEvent evt = new ActionEvent ((Object) checkBox, 2008 , actionCommand); 
		fireAction(evt);
	}

	public void fireAction(ActionEvent event) {
		if(listener != null){
			listener.actionPerformed(event);
		}
		
	}

	public void addActionListener(ActionListener listener) {
				this.listener = listener;
	}

	/**
	 * Changes the text only if posic is a valid index and that component is a check box. For
	 * example, in CHECKDEFAULTS mode posic 1 is Pagamentos and posic 0, the label, is skipped.
	 */
	public void setTexto(int posic, String texto) {
		if (this.getComponents().length > posic
				&& this.getComponent(posic) instanceof JCheckBox) {
			JCheckBox chk = (JCheckBox) this.getComponent(posic);
			chk.setText(texto);
			chk.setSize(posic, 0);
		}
		
	}

}
