/*
 * A modal AWT dialog lets the user choose one of four movement-report layouts for a list of
 * receipts, then hands that list to the print controller. The caller supplies the list through
 * popular, which stores it in multicolumn. Pressing OK reads the selected option and calls
 * imprimirMovimento with code 1, 2 or 3, or calls imprimirMovimentoUmaLinha for the fourth option,
 * and then closes the dialog. Widgets are built lazily by their getters, and initialize lays them
 * out, wires one shared event handler and joins the four checkboxes into one CheckboxGroup so they
 * act as radio buttons.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleImpressaoRecebimentos;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class DialogRelatorioMovimento extends DialogBB {

	/**
	 * One instance handles button clicks and window events for the whole dialog; initConnections
	 * registers it with the dialog and with the OK and Sair buttons.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private BorderPanel ivjBorderPanel1 = null;
	private BBPluginButtonAjuda ivjButtonAjuda = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	private Checkbox ivjCheckboxClientesID = null;
	private Checkbox ivjCheckboxID = null;
	private PanelBB ivjPanelBB1 = null;
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;

	/**
	 * Stays null until popular is called, and is passed unchanged to the print controller when OK
	 * is pressed.
	 */
	private MultiColumnListbox multicolumn;//Objeto recebido no método popular
	/**
	 * Shared by all four checkboxes, so selecting one clears the others.
	 */
	private CheckboxGroup ivjCheckboxGroupRelatorioMovimento = null;
	private Checkbox ivjCheckboxNomeID = null;
	private Checkbox ivjCheckboxNomeIDLinha = null;

	/**
	 * Events are routed by comparing the source with the getter results; this identity test works
	 * because each lazy getter returns the same instance every time.
	 */
	class IvjEventHandler implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DialogRelatorioMovimento.this.getButtonSalvar())
				connEtoC2(e);
			if (e.getSource() == DialogRelatorioMovimento.this.getButtonSair())
				connEtoC3(e);
		};

		public void windowActivated(WindowEvent e) {
		};

		public void windowClosed(WindowEvent e) {
		};

		/**
		 * Closing through the window frame only disposes the dialog and never prints.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogRelatorioMovimento.this)
				connEtoC1(e);
		};

		public void windowDeactivated(WindowEvent e) {
		};

		public void windowDeiconified(WindowEvent e) {
		};

		public void windowIconified(WindowEvent e) {
		};

		public void windowOpened(WindowEvent e) {
		};
	};
	/**
	 *	Construtor da classe DialogRelatorioMovimento 
	 */
	public DialogRelatorioMovimento(Frame parent) {
		super(parent);

		// Only this constructor calls initialize; the other three construct the bare dialog with
		// no widgets, layout or listeners.
		initialize();
	}
	/**
	 *	Construtor da classe DialogRelatorioMovimento 
	 */
	public DialogRelatorioMovimento(Frame parent, String title) {
		// No initialize call here, so the dialog has no content unless the caller builds it.
		super(parent, title);
	}
	/**
	 *	Construtor da classe DialogRelatorioMovimento 
	 */
	public DialogRelatorioMovimento(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}
	/**
	 *	Construtor da classe DialogRelatorioMovimento 
	 */
	public DialogRelatorioMovimento(Frame parent, boolean modal) {
		super(parent, modal);
	}
	/**
	 * Ação Gerada ao Clicar no Botão sair.
	 */
	public void buttonSair_ActionPerformed(ActionEvent actionEvent) {
		fechar();
	}
	/**
	 * Ação Gerada ao Clicar no Botão OK.
	 */
	public void buttonSalvar_ActionPerformed(ActionEvent actionEvent) {

		// The checks run in order: 1 = clients and debit IDs, 2 = debit IDs, 3 = name and debit
		// ID. Because the group allows one selection, at most one branch runs. If nothing is
		// selected, nothing is printed and the dialog stays open.
		int intRelatorio = 0;

		if (getCheckboxClientesID().getState() == true) {
			intRelatorio = 1;
			ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirMovimento(multicolumn, intRelatorio);
			this.fechar();

		} else if (getCheckboxID().getState() == true) {
			intRelatorio = 2;
			ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirMovimento(multicolumn, intRelatorio);
			this.fechar();

		} else if (getCheckboxNomeID().getState() == true) {
			intRelatorio = 3;
			ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirMovimento(multicolumn, intRelatorio);
			this.fechar();
		}else if (getCheckboxNomeIDLinha().getState() == true) {
			ControleImpressaoRecebimentos.getControleImpressaoRecebimento().imprimirMovimentoUmaLinha(multicolumn);
			this.fechar();
		}

	}
	/**
	 * Disposes directly instead of going through fechar.
	 */
	private void connEtoC1(WindowEvent arg1) {
		try {
			this.dispose();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Any Throwable from printing or closing is shown to the user as an error message.
	 */
	private void connEtoC2(ActionEvent arg1) {
		try {
			buttonSalvar_ActionPerformed(arg1);

		} catch (java.lang.Throwable ivjExc) {
			// Unlike the other connEto methods, which hand failures to the empty handleException,
			// this one reports print errors through the router.
			getRoteador().exibirMensagemErro(ivjExc);
		}
	}
	private void connEtoC3(ActionEvent arg1) {
		try {
			buttonSair_ActionPerformed(arg1);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP1SetTarget: ( CheckboxGroup.this --> CheckboxID.group)
	 */
	private void connPtoP1SetTarget() {
		try {
			// Joining the group is what turns these AWT checkboxes into radio-style options;
			// without it, several could be checked at once, and the first checked one in
			// buttonSalvar_ActionPerformed would win.
			getCheckboxID().setCheckboxGroup(getCheckboxGroupRelatorioMovimento());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP2SetTarget: ( CheckboxGroup.this --> CheckboxClientesID.group)
	 */
	private void connPtoP2SetTarget() {
		try {
			getCheckboxClientesID().setCheckboxGroup(getCheckboxGroupRelatorioMovimento());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP3SetTarget: ( CheckboxGroup.this --> CheckboxNomeID.group)
	 */
	private void connPtoP3SetTarget() {
		try {
			getCheckboxNomeID().setCheckboxGroup(getCheckboxGroupRelatorioMovimento());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connPtoP4SetTarget: ( CheckboxGroup.this --> CheckboxNomeIDLinha.group)
	 */
	private void connPtoP4SetTarget() {
		try {
			getCheckboxNomeIDLinha().setCheckboxGroup(getCheckboxGroupRelatorioMovimento());

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Return the BorderPanel1 property value.
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */
	private BorderPanel getBorderPanel1() {
		// Built once; later calls return the cached panel.
		if (ivjBorderPanel1 == null) {
			try {
				ivjBorderPanel1 = new BorderPanel();
				ivjBorderPanel1.setName("BorderPanel1");
				// The null layout makes each checkbox's setBounds an absolute position. Rows sit
				// at y = 14, 46, 80 and 113 inside this 402x160 panel.
				ivjBorderPanel1.setLayout(null);
				ivjBorderPanel1.setBounds(8, 7, 402, 160);
				// Calling the getter again inside its own body is safe because the field was
				// assigned at the top of the block, so the null check fails and no recursion
				// happens.
				getBorderPanel1().add(getCheckboxClientesID(), getCheckboxClientesID().getName());
				getBorderPanel1().add(getCheckboxID(), getCheckboxID().getName());
				getBorderPanel1().add(getCheckboxNomeID(), getCheckboxNomeID().getName());
				getBorderPanel1().add(getCheckboxNomeIDLinha(), getCheckboxNomeIDLinha().getName());				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanel1;
	}
	/**
	 * Return the ButtonAjuda property value.
	 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
	 */
	private BBPluginButtonAjuda getButtonAjuda() {
		if (ivjButtonAjuda == null) {
			try {
				ivjButtonAjuda = new BBPluginButtonAjuda();
				ivjButtonAjuda.setName("ButtonAjuda");
				// Help page that the Ajuda button opens.
				ivjButtonAjuda.setArquivoHTML("manutencaorecebimentos.htm");
				ivjButtonAjuda.setEnabled(true);
				ivjButtonAjuda.setLabel("Ajuda");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonAjuda;
	}
	/**
	 * Return the ButtonSair property value.
	 * @return br.com.bb.plugins.beans.BBPluginButton
	 */
	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new BBPluginButton();
				ivjButtonSair.setName("ButtonSair");
				ivjButtonSair.setLabel("Sair");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSair;
	}
	/**
	 * Return the ButtonSalvar property value.
	 * @return br.com.bb.plugins.beans.BBPluginButton
	 */
	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				ivjButtonSalvar = new BBPluginButton();
				ivjButtonSalvar.setName("ButtonSalvar");
				ivjButtonSalvar.setLabel("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSalvar;
	}
	/**
	 * Return the CheckboxClientesID property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckboxClientesID() {
		if (ivjCheckboxClientesID == null) {
			try {
				ivjCheckboxClientesID = new Checkbox();
				ivjCheckboxClientesID.setName("CheckboxClientesID");
				ivjCheckboxClientesID.setBounds(12, 14, 224, 23);
				// The RGB value (0, 64, 127) is repeated on every checkbox, so all four labels
				// share one text color.
				ivjCheckboxClientesID.setForeground(new Color(0, 64, 127));
				ivjCheckboxClientesID.setLabel("Clientes e Identificações para Débito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxClientesID;
	}
	/**
	 * Return the CheckboxGroupRelatorioMovimento property value.
	 * @return java.awt.CheckboxGroup
	 */
	private CheckboxGroup getCheckboxGroupRelatorioMovimento() {

		if (ivjCheckboxGroupRelatorioMovimento == null) {
			try {
				ivjCheckboxGroupRelatorioMovimento = new CheckboxGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxGroupRelatorioMovimento;
	}
	/**
	 * Return the CheckboxID property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckboxID() {
		if (ivjCheckboxID == null) {
			try {
				ivjCheckboxID = new Checkbox();
				ivjCheckboxID.setName("CheckboxID");
				ivjCheckboxID.setBounds(13, 46, 204, 23);
				ivjCheckboxID.setForeground(new Color(0, 64, 127));
				ivjCheckboxID.setLabel("Identificações para Débito");

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxID;
	}
	/**
	 * Return the CheckboxNomeID property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckboxNomeID() {
		if (ivjCheckboxNomeID == null) {
			try {
				ivjCheckboxNomeID = new Checkbox();
				ivjCheckboxNomeID.setName("CheckboxNomeID");
				ivjCheckboxNomeID.setBounds(13, 80, 204, 23);
				ivjCheckboxNomeID.setForeground(new Color(0, 64, 127));
				ivjCheckboxNomeID.setLabel("Nome e Identificação para Débito");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxNomeID;
	}

	/**
	 * Return the CheckboxNomeIDLinha property value.
	 * @return java.awt.Checkbox
	 */
	private Checkbox getCheckboxNomeIDLinha() {
		if (ivjCheckboxNomeIDLinha == null) {
			try {
				ivjCheckboxNomeIDLinha = new Checkbox();
				ivjCheckboxNomeIDLinha.setName("CheckboxNomeIDLinha");
				// Wider than the other options (368 rather than about 204) so that its longer
				// label fits.
				ivjCheckboxNomeIDLinha.setBounds(13, 113, 368, 23);
				ivjCheckboxNomeIDLinha.setForeground(new Color(0, 64, 127));
				ivjCheckboxNomeIDLinha.setLabel("Nome e Identificação para Débito (Um Recebimento por linha)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCheckboxNomeIDLinha;
	}
	/**
	 * Return the PanelBB1 property value.
	 * @return br.com.bb.plugins.interfaces.infraestrutura.PanelBB
	 */
	private PanelBB getPanelBB1() {
		if (ivjPanelBB1 == null) {
			try {
				ivjPanelBB1 = new PanelBB();
				ivjPanelBB1.setName("PanelBB1");
				ivjPanelBB1.setLayout(null);
				// Same self-call pattern as getBorderPanel1; the field is already set, so the
				// nested call returns it.
				getPanelBB1().add(getBorderPanel1(), getBorderPanel1().getName());
				getPanelBB1().add(getPanelBotoes(), getPanelBotoes().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBB1;
	}
	/**
	 * Return the PanelBotoes property value.
	 * @return java.awt.Panel
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				// Placed below the option panel, which ends at y = 7 + 160 = 167, leaving a
				// 9-pixel gap before y = 176.
				ivjPanelBotoes.setBounds(160, 176, 242, 24);
				getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
				getPanelBotoes().add(getButtonAjuda(), getButtonAjuda().getName());
				getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * Return the PanelBotoesGridLayout property value.
	 * @return java.awt.GridLayout
	 */
	private GridLayout getPanelBotoesGridLayout() {
		// This local variable shadows the field of the same name, so the field is never set and
		// each call builds a new layout. A default GridLayout has one row with one column per
		// component, so the three buttons share the 242-pixel width equally.
		GridLayout ivjPanelBotoesGridLayout = null;
		try {
			ivjPanelBotoesGridLayout = new GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}
	/**
	 * The body is empty, so a failure inside a getter or connPtoP method is swallowed, and the
	 * getter can then return a null or partly set up widget.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {

		// The three listener registrations feed the single IvjEventHandler.
		this.addWindowListener(ivjEventHandler);
		getButtonSalvar().addActionListener(ivjEventHandler);
		getButtonSair().addActionListener(ivjEventHandler);

		// Group membership is set after the checkboxes exist, because the getters create them on
		// first call.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
		connPtoP4SetTarget();
	}
	/**
	 * Método para inicializar a classe.
	 */
	private void initialize() {
		try {
			this.setName("DialogRelatorioMovimento");
			this.setResizable(false);
			this.setSize(420, 229);
			// Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is
			// closed.
			this.setModal(true);
			this.setTitle("Relatórios de Recebimentos");
			this.add(getPanelBB1(), "Center");
			// If wiring throws, the catch below swallows it and the dialog may show without
			// working buttons.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Runs outside the try block, so a default option is selected even if setup failed. This
		// way a plain OK prints report code 1.
		getCheckboxClientesID().setState(true);

		// Centering comes after setSize so that the final dimensions are used.
		Util.centralizarJanela(this);
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogRelatorioMovimento aDialogRelatorioMovimento;
			// Uses a throwaway parent Frame and never calls popular, so multicolumn stays null in
			// this standalone run.
			aDialogRelatorioMovimento = new DialogRelatorioMovimento(new Frame());
			aDialogRelatorioMovimento.setModal(true);
			// Adds a second closing listener. The internal handler disposes the dialog, and this
			// one ends the JVM.
			aDialogRelatorioMovimento.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogRelatorioMovimento.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			// The stack trace goes to System.out, while the message line above goes to System.err.
			exception.printStackTrace(System.out);
		}
	}
	/* (non-Javadoc)
	 * @see br.com.bb.plugins.interfaces.infraestrutura.DialogBB#popular(java.lang.Object)
	 */
	public void popular(Object objeto) {

		// Throws ClassCastException if the object is not a MultiColumnListbox. This must run
		// before OK is pressed, or the controller receives null.
		multicolumn = (MultiColumnListbox) objeto;

	}
}
