/*
 * Shows a modal dialog where the user picks one of six client reports and, on OK, fetches the
 * client list for the current Filtro and hands it to the print controller. The components are
 * built lazily by getters that cache them in fields. initialize wires one shared event handler and
 * puts all six checkboxes in one CheckboxGroup, so they act as radio buttons. It then pre-selects
 * the basic-data report. popular should be called before OK so the chosen Filtro, not the one
 * created with the field, drives the query.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleCliente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleImpressaoRecebimentos;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginManutencao;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.negocio.infraestrutura.Filtro;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ClienteDBTListaBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MultiColumnListbox;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

public class DialogRelatorioCliente extends DialogBB {
	private CheckboxGroup ivjCheckboxGroupRelatorioClienteID = null;

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private PanelBB ivjPanelBBRelatorioClienteID = null;

	private BorderPanel ivjBorderPanel1 = null;

	private BBPluginButtonAjuda ivjButtonAjuda = null;

	private BBPluginButton ivjButtonSair = null;

	private BBPluginButton ivjButtonSalvar = null;

	private Panel ivjPanelBotoes = null;

	private GridLayout ivjPanelBotoesGridLayout = null;

	private MultiColumnListbox multicolumn;

	private Checkbox ivjCheckboxDadosBasicos = null;

	private Checkbox ivjCheckboxDadosCompletos = null;

	private Checkbox ivjCheckboxDadosID = null;

	/**
	 * Filter passed unchanged to every list query and print call; replaced by popular.
	 */
	private Filtro filtro = new Filtro();

	private Checkbox ivjCheckboxClientesDadosID = null;

	private Checkbox ivjCheckboxIDGrupo = null;

	private Checkbox ivjCheckboxAutorizacoesDebito = null;

	/**
	 * Routes button and window events by comparing the event source with the getter results; this
	 * identity test works because each getter returns the same cached instance after its first
	 * call.
	 */
	class IvjEventHandler implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			// OK goes to the report-printing method; Sair only closes, so the two sources need
			// separate branches.
			if (e.getSource() == DialogRelatorioCliente.this.getButtonSalvar())
				connEtoC2(e);
			if (e.getSource() == DialogRelatorioCliente.this.getButtonSair())
				connEtoC3(e);
		}

		public void windowActivated(WindowEvent e) {
		};

		public void windowClosed(WindowEvent e) {
		};

		public void windowClosing(WindowEvent e) {
			// Only closing this dialog itself disposes it; any other window this handler might be
			// attached to is ignored.
			if (e.getSource() == br.com.bb.plugins.interfaces.recebimentosdeterceiros.DialogRelatorioCliente.this)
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
	 * Only this constructor calls initialize, so it is the one that builds the layout, wires
	 * listeners and pre-selects a report.
	 */
	public DialogRelatorioCliente(Frame parent) {
		super(parent);
		initialize();
	}

	public DialogRelatorioCliente(Frame parent, String title) {
		super(parent, title);
	}

	public DialogRelatorioCliente(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	public DialogRelatorioCliente(Frame parent, boolean modal) {
		super(parent, modal);
	}

	public void buttonSair_ActionPerformed(ActionEvent actionEvent) {
		fechar();

	}

	/**
	 * Closes the dialog first, then checks the report options in a fixed order and runs the first
	 * one that is checked. The shared CheckboxGroup lets at most one be checked at a time. Every
	 * branch follows the same pattern: wait cursor on the plugin frame,
	 * obterListaClientes(filtro), default cursor, then the type-specific print call. Any failure
	 * is caught at the end.
	 */
	public void buttonSalvar_ActionPerformed(ActionEvent actionEvent) {
		try {
			fechar();

			// Checkbox state is read after fechar returns, so the chosen option must still be
			// readable from the components at that point.
			if (getCheckboxDadosBasicos().getState()) {
				((Window) getRoteador().getFramePlugin()).setCursor(new Cursor(
						Cursor.WAIT_CURSOR));
				// The new Vector is replaced immediately by the controller's result; the list that
				// is printed is always the one just queried with the current filtro.
				Vector vetorClientesDBT = new Vector();
				vetorClientesDBT = ControleImpressaoRecebimentos
						.getControleImpressaoRecebimento().obterListaClientes(
								filtro);
				((Window) getRoteador().getFramePlugin())
						.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				// The cursor is reset before printing, so the default cursor shows while the
				// report is being generated.
				ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
						.imprimirCliente(vetorClientesDBT, filtro);

			} else {
				// The full-data report uses the same client list as the basic one; only the print
				// method differs.
				if (getCheckboxDadosCompletos().getState()) {
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					Vector vetorClientesDBT = new Vector();
					vetorClientesDBT = ControleImpressaoRecebimentos
							.getControleImpressaoRecebimento()
							.obterListaClientes(filtro);
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
							.imprimirClienteCompleto(vetorClientesDBT, filtro);

				} else if (getCheckboxDadosID().getState()) {
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					Vector vetorClientesDBT = new Vector();
					vetorClientesDBT = ControleImpressaoRecebimentos
							.getControleImpressaoRecebimento()
							.obterListaClientes(filtro);
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
							.imprimirIdentificadorDebito(vetorClientesDBT,
									filtro);
				} else if (getCheckboxClientesDadosID().getState()) {
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					Vector vetorClientesDBT = new Vector();
					vetorClientesDBT = ControleImpressaoRecebimentos
							.getControleImpressaoRecebimento()
							.obterListaClientes(filtro);
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
							.imprimirClienteIdentificadorDebito(
									vetorClientesDBT, filtro);
				} else if (getCheckboxIDGrupo().getState()) {
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					Vector vetorClientesDBT = new Vector();
					vetorClientesDBT = ControleImpressaoRecebimentos
							.getControleImpressaoRecebimento()
							.obterListaClientes(filtro);
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
							.imprimirIdentificadorDebitoGrupo(vetorClientesDBT,
									filtro);
				} else if (getCheckboxAutorizacoesDebito().getState()) {
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					Vector vetorClientesDBT = new Vector();
					vetorClientesDBT = ControleImpressaoRecebimentos
							.getControleImpressaoRecebimento()
							.obterListaClientes(filtro);
					((Window) getRoteador().getFramePlugin())
							.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento()
							.imprimirAutorizacoesDebito(vetorClientesDBT,
									filtro);
					
					// The debit-authorization report is the only branch that also saves data, and
					// it persists the same vector that was just printed.
					ControleImpressaoRecebimentos.getControleImpressaoRecebimento().salvarAutorizacoesDebito(vetorClientesDBT);
					// Reabre a lista exibida quando ela nao e a lista de clientes
					if(ControleCliente.getFiltro().getCampo("TipoLista") != null && !ControleCliente.getFiltro().getCampo("TipoLista").equals("Cliente")) {
						// The returned list handle is passed straight to the maintenance interface
						// so it can relist the rows from the same ClienteDBTListaBD singleton.
						int lista = ClienteDBTListaBD.getClienteDBTListaDB().abrirLista(ControleCliente.getFiltro());
						((IInterfacePluginManutencao)ControleCliente.getControleCliente().getInterfaceLista()).listar(ClienteDBTListaBD.getClienteDBTListaDB(), lista);
					}
				}
			}
		} catch (Throwable t) {
			((Window) getRoteador().getFramePlugin()).setCursor(new Cursor(
					Cursor.DEFAULT_CURSOR));
			// Resetting the cursor first matters when the query itself throws, because otherwise
			// the plugin frame would be left showing the wait cursor.
			getRoteador().exibirMensagemErro(t);
		};

	}

	/**
	 * Disposes the dialog on window close; any exception goes to handleException, whose body is
	 * empty, so it is discarded.
	 */
	private void connEtoC1(WindowEvent evento) {
		try {
			this.dispose();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	/**
	 * Wrapper that handleException surrounds; buttonSalvar_ActionPerformed already catches
	 * Throwable itself, so little reaches this catch.
	 */
	private void connEtoC2(ActionEvent evento) {
		try {
			this.buttonSalvar_ActionPerformed(evento);
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connEtoC3(ActionEvent evento) {
		try {
			this.buttonSair_ActionPerformed(evento);
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	/**
	 * Each connPtoP method attaches one checkbox to the single group returned by the lazy getter;
	 * all six calls share that one CheckboxGroup instance.
	 */
	private void connPtoP1SetTarget() {
		try {
			this.getCheckboxDadosBasicos().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connPtoP2SetTarget() {
		try {
			this.getCheckboxDadosCompletos().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connPtoP3SetTarget() {
		try {
			this.getCheckboxDadosID().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connPtoP4SetTarget() {
		try {
			this.getCheckboxClientesDadosID().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connPtoP5SetTarget() {
		try {
			this.getCheckboxIDGrupo().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	private void connPtoP6SetTarget() {
		try {
			this.getCheckboxAutorizacoesDebito().setCheckboxGroup(
					this.getCheckboxGroupRelatorioClienteID());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}

	/**
	 * Absolute layout: the checkboxes sit at y = 14, 46, 77, 111, 145 and 179 inside a 247x214
	 * panel. Their vertical order on screen comes from setBounds, not from the order of add. The
	 * inner getBorderPanel1() calls return the field that was already assigned, so they do not
	 * recurse.
	 */
	private BorderPanel getBorderPanel1() {
		if (ivjBorderPanel1 == null) {
			try {
				ivjBorderPanel1 = new BorderPanel();
				ivjBorderPanel1.setName("BorderPanel1");
				ivjBorderPanel1.setLayout(null);
				ivjBorderPanel1.setBounds(7, 6, 247, 214);
				getBorderPanel1().add(getCheckboxDadosBasicos(),
						getCheckboxDadosBasicos().getName());
				getBorderPanel1().add(getCheckboxDadosCompletos(),
						getCheckboxDadosCompletos().getName());
				getBorderPanel1().add(getCheckboxClientesDadosID(),
						getCheckboxClientesDadosID().getName());
				getBorderPanel1().add(getCheckboxDadosID(),
						getCheckboxDadosID().getName());
				getBorderPanel1().add(getCheckboxIDGrupo(),
						getCheckboxIDGrupo().getName());
				getBorderPanel1().add(getCheckboxAutorizacoesDebito(),
						getCheckboxAutorizacoesDebito().getName());
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjBorderPanel1;
	}

	private BBPluginButtonAjuda getButtonAjuda() {
		if (ivjButtonAjuda == null) {
			try {
				ivjButtonAjuda = new BBPluginButtonAjuda();
				ivjButtonAjuda.setName("ButtonAjuda");
				// The help button is tied to this HTML page name; changing it changes which help
				// text opens.
				ivjButtonAjuda.setArquivoHTML("manutencaoclientes.htm");
				ivjButtonAjuda.setEnabled(true);
				ivjButtonAjuda.setLabel("Ajuda");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjButtonAjuda;
	}

	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new BBPluginButton();
				ivjButtonSair.setName("ButtonSair");
				ivjButtonSair.setLabel("Sair");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjButtonSair;
	}

	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				ivjButtonSalvar = new BBPluginButton();
				ivjButtonSalvar.setName("ButtonSalvar");
				// Labelled "OK", but this is the button whose action runs
				// buttonSalvar_ActionPerformed and prints the report.
				ivjButtonSalvar.setLabel("OK");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjButtonSalvar;
	}

	private Checkbox getCheckboxAutorizacoesDebito() {
		if (ivjCheckboxAutorizacoesDebito == null) {
			try {
				ivjCheckboxAutorizacoesDebito = new Checkbox();
				ivjCheckboxAutorizacoesDebito
						.setName("CheckboxAutorizacoesDebito");
				// The last option, placed below the other five; at y 179 with height 23 it ends at
				// 202, inside the 214-high border panel.
				ivjCheckboxAutorizacoesDebito.setBounds(14, 179, 225, 23);
				ivjCheckboxAutorizacoesDebito.setForeground(new Color(0, 64,
						127));
				ivjCheckboxAutorizacoesDebito.setLabel("Autorizações para Débito ");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxAutorizacoesDebito;
	}

	private Checkbox getCheckboxClientesDadosID() {
		if (ivjCheckboxClientesDadosID == null) {
			try {
				ivjCheckboxClientesDadosID = new Checkbox();
				ivjCheckboxClientesDadosID.setName("CheckboxClientesDadosID");
				ivjCheckboxClientesDadosID.setBounds(14, 77, 221, 23);
				ivjCheckboxClientesDadosID.setForeground(new Color(0, 64, 127));
				ivjCheckboxClientesDadosID
						.setLabel("Clientes e Identificações para Débito");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxClientesDadosID;
	}

	private Checkbox getCheckboxDadosBasicos() {
		if (ivjCheckboxDadosBasicos == null) {
			try {
				ivjCheckboxDadosBasicos = new Checkbox();
				ivjCheckboxDadosBasicos.setName("CheckboxDadosBasicos");
				ivjCheckboxDadosBasicos.setBounds(14, 14, 203, 23);
				ivjCheckboxDadosBasicos.setForeground(new Color(0, 64, 127));
				ivjCheckboxDadosBasicos.setLabel("Dados Básicos dos Clientes");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxDadosBasicos;
	}

	private Checkbox getCheckboxDadosCompletos() {
		if (ivjCheckboxDadosCompletos == null) {
			try {
				ivjCheckboxDadosCompletos = new Checkbox();
				ivjCheckboxDadosCompletos.setName("CheckboxDadosCompletos");
				ivjCheckboxDadosCompletos.setBounds(14, 46, 204, 23);
				ivjCheckboxDadosCompletos.setForeground(new Color(0, 64, 127));
				ivjCheckboxDadosCompletos.setLabel("Dados Completos dos Clientes");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxDadosCompletos;
	}

	private Checkbox getCheckboxDadosID() {
		if (ivjCheckboxDadosID == null) {
			try {
				ivjCheckboxDadosID = new Checkbox();
				ivjCheckboxDadosID.setName("CheckboxDadosID");
				ivjCheckboxDadosID.setBounds(14, 111, 204, 23);
				ivjCheckboxDadosID.setForeground(new Color(0, 64, 127));
				ivjCheckboxDadosID.setLabel("Identificações para Débito");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxDadosID;
	}

	/**
	 * Created once and shared. Every connPtoP call must get this same instance, or the checkboxes
	 * would stop excluding each other.
	 */
	private CheckboxGroup getCheckboxGroupRelatorioClienteID() {
		if (ivjCheckboxGroupRelatorioClienteID == null) {
			try {
				ivjCheckboxGroupRelatorioClienteID = new CheckboxGroup();
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxGroupRelatorioClienteID;
	}

	private Checkbox getCheckboxIDGrupo() {
		if (ivjCheckboxIDGrupo == null) {
			try {
				ivjCheckboxIDGrupo = new Checkbox();
				ivjCheckboxIDGrupo.setName("CheckboxIDGrupo");
				ivjCheckboxIDGrupo.setBounds(14, 145, 225, 23);
				ivjCheckboxIDGrupo.setForeground(new Color(0, 64, 127));
				ivjCheckboxIDGrupo.setLabel("Identificações para Débito e Grupos");
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjCheckboxIDGrupo;
	}

	private PanelBB getPanelBBRelatorioClienteID() {
		if (ivjPanelBBRelatorioClienteID == null) {
			try {
				ivjPanelBBRelatorioClienteID = new PanelBB();
				ivjPanelBBRelatorioClienteID
						.setName("PanelBBRelatorioClienteID");
				ivjPanelBBRelatorioClienteID.setLayout(null);
				// The panel uses a null layout, so the border panel and the button panel are
				// placed only by their own setBounds calls.
				getPanelBBRelatorioClienteID().add(getBorderPanel1(),
						getBorderPanel1().getName());
				getPanelBBRelatorioClienteID().add(getPanelBotoes(),
						getPanelBotoes().getName());
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjPanelBBRelatorioClienteID;
	}

	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				// Buttons appear in add order within the grid: OK, Ajuda, Sair.
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				// At y 227 with height 24 the button row ends at 251, below the border panel that
				// ends at y 220.
				ivjPanelBotoes.setBounds(16, 227, 231, 24);
				getPanelBotoes().add(getButtonSalvar(),
						getButtonSalvar().getName());
				getPanelBotoes().add(getButtonAjuda(),
						getButtonAjuda().getName());
				getPanelBotoes().add(getButtonSair(), getButtonSair().getName());
			}

			catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * Returns a new GridLayout on each call and never sets the field of the same name. The
	 * no-argument GridLayout means one row with a column per component, so the three buttons share
	 * the row equally with no horizontal gap.
	 */
	private GridLayout getPanelBotoesGridLayout() {
		GridLayout ivjPanelBotoesGridLayout = null;
		;
		try {
			ivjPanelBotoesGridLayout = new GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		}

		catch (Throwable excecao) {
			handleException(excecao);
		}

		return ivjPanelBotoesGridLayout;
	}

	/**
	 * Empty body: every getter and connection method that routes its Throwable here simply
	 * continues. A getter whose construction failed may then return null.
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Listeners are registered before the checkboxes are grouped, and the grouping happens before
	 * initialize sets the default state, so that default becomes the group's selection.
	 */
	private void initConnections() throws Exception {
		addWindowListener(ivjEventHandler);
		getButtonSalvar().addActionListener(ivjEventHandler);
		getButtonSair().addActionListener(ivjEventHandler);
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
		connPtoP4SetTarget();
		connPtoP5SetTarget();
		connPtoP6SetTarget();
	}

	private void initialize() {
		try {
			setName("DialogRelatorioCliente");
			setResizable(false);
			setLayout(new BorderLayout());
			setSize(262, 282);
			// Modal, so the opening caller waits until OK, Sair or close dismisses the dialog.
			setModal(true);
			setTitle("Relatórios de Clientes");
			// The single content panel fills the 262x282 dialog through BorderLayout's center
			// region.
			add(getPanelBBRelatorioClienteID(), "Center");
			initConnections();
		}

		catch (Throwable excecao) {
			handleException(excecao);
		}

		// These steps run even if the try block failed. They pre-select the basic-data report so
		// OK always has a checked option on first display.
		getCheckboxDadosBasicos().setState(true);
		Util.centralizarJanela(this);
		getPanelBBRelatorioClienteID().setBackground(BBCor.getCorFundo());
	}

	/**
	 * Standalone launcher with a throwaway parent Frame. Its extra window listener exits the JVM
	 * on close, alongside the handler that disposes the dialog.
	 */
	public static void main(String[] args) {
		try {
			DialogRelatorioCliente aDialogRelatorioCliente;
			aDialogRelatorioCliente = new DialogRelatorioCliente(new Frame());
			aDialogRelatorioCliente.setModal(true);
			aDialogRelatorioCliente.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});

			aDialogRelatorioCliente.setVisible(true);
		}

		catch (Throwable exception) {
			System.err
					.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * The cast fails with ClassCastException for any non-Filtro argument. A null is accepted and
	 * later passed as the filter to every query and print call.
	 */
	public void popular(Object objeto) {
		filtro = (Filtro) objeto;
	}
}
