/*
 * Modal AWT dialog for adding, editing, deleting or viewing one customer group bound to a
 * convenio, then handing the result to ControleGrupoClientes. The Frame-only constructor runs
 * initialize, which builds the component tree through lazy getters, attaches the single shared
 * event handler, centers the window and calls popular to fill the convenio choice and reset the
 * mode to inclusion. A caller then picks a mode with incluir, alterar, excluir or detalhar, which
 * store a one-letter operation code and prefill the fields. The save button later dispatches on
 * that code in selecionarOperacao to the matching private routine, which copies the fields into
 * the shared grupoClienteRecebimentos object and passes it to salvarGrupo with the same code.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleGrupoClientes;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.GrupoClienteRecebimentoBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

public class DialogGrupoClientesCadastro extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginLabel ivjBBPluginLabelNomeGrupo = null;
	private BorderPanel ivjBorderPanelGrupoClienteCadastro = null;
	private BBPluginButton ivjButtonSair = null;
	private BBPluginButton ivjButtonSalvar = null;
	/**
	 * One listener instance serves the two buttons, the name field and the window itself; it is
	 * attached in initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private Panel ivjPanelBotoes = null;
	private GridLayout ivjPanelBotoesGridLayout = null;
	private Panel ivjPanelGrupoClienteCadastro = null;
	/**
	 * Business object the dialog reads from and writes to; alterar, excluir and detalhar replace
	 * it with the caller's object, while inclusion uses the instance lazily created by the getter.
	 */
	private br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento grupoClienteRecebimentos;
	private BBPluginTextField ivjBBPluginTextFieldNomeGrupo = null;

	// 'I' inclusao, 'A' alteracao, 'E' exclusao, 'D' detalhe
	private char indicadorOperacao;

	/**
	 * Set to true only by incluir and back to false by popular; when true, incluirNovoGrupo
	 * reopens the group maintenance screen after each save attempt.
	 */
	private boolean manutencaoGrupo;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginChoiceAuto ivjChoiceConvenioGrupo = null;
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;

	/**
	 * Routes events by comparing the source with the components returned by the lazy getters,
	 * which always hand back the same instance once created, so identity comparison is reliable.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, FocusListener, WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogGrupoClientesCadastro.this.getButtonSair())
				connEtoC1(e);
			if (e.getSource() == DialogGrupoClientesCadastro.this.getButtonSalvar())
				connEtoC3(e);
		};

		public void focusGained(FocusEvent e) {
		};

		public void focusLost(FocusEvent e) {
			if (e.getSource() == DialogGrupoClientesCadastro.this.getBBPluginTextFieldNomeGrupo())
				connEtoC4(e);
		};

		public void windowActivated(WindowEvent e) {
		};

		public void windowClosed(WindowEvent e) {
		};

		/**
		 * Closing the window through the title bar disposes the dialog directly, bypassing fechar.
		 */
		public void windowClosing(WindowEvent e) {
			if (e.getSource() == DialogGrupoClientesCadastro.this)
				connEtoC2(e);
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
	 * Only this constructor calls initialize; the other three pass their arguments to DialogBB and
	 * do nothing else here.
	 */
	public DialogGrupoClientesCadastro(Frame parent) {
		super(parent);
		initialize();
	}

	public DialogGrupoClientesCadastro(Frame parent, String title) {
		super(parent, title);
	}

	public DialogGrupoClientesCadastro(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}

	public DialogGrupoClientesCadastro(Frame parent, boolean modal) {
		super(parent, modal);
	}

	/**
	 * Edit mode; the convenio is selected by its number, so the choice must already hold the list
	 * loaded by popular for the selection to match an item.
	 */
	public void alterar(Object objetoNegocio) {
		setIndicadorOperacao('A');
		getButtonSalvar().setLabel("Alterar");
		this.setTitle("Alteração do Grupo de Clientes");
		setGrupoClienteRecebimentos((GrupoClienteRecebimento) objetoNegocio);
		getChoiceConvenioGrupo().select(getGrupoClienteRecebimentos().getNumeroConvenioDBT());
		getBBPluginTextFieldNomeGrupo().setText(getGrupoClienteRecebimentos().getTextoDescricao());
	}

	/**
	 * Rejects a blank or all-space name, otherwise writes the selected convenio code and trimmed
	 * name onto the caller's object in place (for example "  Varejo  " becomes "Varejo") and saves
	 * it with code 'A'. On any failure the error is shown and the dialog stays open.
	 */
	private void alterarDadosGrupo() {
		try {
			if (getBBPluginTextFieldNomeGrupo().getText().trim().length() == 0) {
				getRoteador().exibirMensagem("Informe o nome do grupo a alterar.");
			} else {
				getGrupoClienteRecebimentos().setNumeroConvenioDBT(getChoiceConvenioGrupo().getSelectedCodigo());
				getGrupoClienteRecebimentos().setTextoDescricao(getBBPluginTextFieldNomeGrupo().getText().trim());
				ControleGrupoClientes.getControleGrupoClientes().salvarGrupo(
									getGrupoClienteRecebimentos(),
									'A');
				this.fechar();
			}
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * Cleans the typed name with Util.substituirCaracteresEspeciais each time the field loses
	 * focus, so the value checked and saved is the cleaned one.
	 */
	public void bBPluginTextFieldNomeGrupo_FocusLost(FocusEvent focusEvent) {
		try {
			getBBPluginTextFieldNomeGrupo().setText(
					Util.substituirCaracteresEspeciais(getBBPluginTextFieldNomeGrupo().getText()));
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}
	}

	public void buttonSair_ActionPerformed(ActionEvent actionEvent) {
		this.fechar();
	}

	/**
	 * Both buttons are disabled while the operation runs so a second click cannot start a second
	 * save; selecionarOperacao catches everything, so the re-enable lines are reached.
	 */
	public void buttonSalvar_ActionPerformed(ActionEvent actionEvent) {
		getButtonSalvar().setEnabled(false);
		getButtonSair().setEnabled(false);
		selecionarOperacao();
		getButtonSalvar().setEnabled(true);
		getButtonSair().setEnabled(true);
	}

	/**
	 * Each connEtoC method wraps one handler call so any Throwable reaches handleException instead
	 * of escaping into the AWT event thread.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.buttonSair_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(WindowEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent arg1) {
		try {
			this.buttonSalvar_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(FocusEvent arg1) {
		try {
			this.bBPluginTextFieldNomeGrupo_FocusLost(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Read-only view: both inputs and the OK button are disabled, so the only way out is Sair or
	 * closing the window.
	 */
	public void detalhar(Object objetoNegocio) {
		setIndicadorOperacao('D');
		getButtonSalvar().setLabel("Ok");
		getButtonSalvar().setEnabled(false);
		this.setTitle("Grupo de Clientes");
		setGrupoClienteRecebimentos((GrupoClienteRecebimento) objetoNegocio);
		getChoiceConvenioGrupo().select(getGrupoClienteRecebimentos().getNumeroConvenioDBT());
		getBBPluginTextFieldNomeGrupo().setText(getGrupoClienteRecebimentos().getTextoDescricao());
		getChoiceConvenioGrupo().setEnabled(false);
		getBBPluginTextFieldNomeGrupo().setEnabled(false);
	}

	public void dialogGrupoClienteCadastro_WindowClosed(WindowEvent windowEvent) {
		this.dispose();
	}

	/**
	 * Delete mode shows the group's data in disabled inputs; the user can only confirm or leave.
	 */
	public void excluir(Object objetoNegocio) {
		setIndicadorOperacao('E');
		getButtonSalvar().setLabel("Excluir");
		this.setTitle("Exclusão do Grupo de Clientes");
		setGrupoClienteRecebimentos((GrupoClienteRecebimento) objetoNegocio);
		getBBPluginTextFieldNomeGrupo().setText(getGrupoClienteRecebimentos().getTextoDescricao());
		getChoiceConvenioGrupo().select(getGrupoClienteRecebimentos().getNumeroConvenioDBT());
		getBBPluginTextFieldNomeGrupo().setEnabled(false);
		getChoiceConvenioGrupo().setEnabled(false);
	}

	/**
	 * After saving with code 'E' the dialog closes and the maintenance screen is opened again so
	 * it shows the list after the deletion.
	 */
	private void excluirGrupo() {
		try {
			if (getBBPluginTextFieldNomeGrupo().getText().trim().length() == 0) {
				getRoteador().exibirMensagem("Informe o nome do grupo a ser excluído.");
			} else {
				getGrupoClienteRecebimentos().setNumeroConvenioDBT(getChoiceConvenioGrupo().getSelectedCodigo());
				getGrupoClienteRecebimentos().setTextoDescricao(getBBPluginTextFieldNomeGrupo().getText().trim());
				ControleGrupoClientes.getControleGrupoClientes().salvarGrupo(
									getGrupoClienteRecebimentos(),
									'E');
				this.fechar();
				ControleGrupoClientes.getControleGrupoClientes().abrirManutencaoGrupoClientes();
			}
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * Each ivj getter creates its component on first call, configures it and caches it in the
	 * field; a failure during setup is reported and may leave the field null.
	 */
	private BBPluginButtonAjuda getBBPluginButtonAjuda1() {
		if (ivjBBPluginButtonAjuda1 == null) {
			try {
				ivjBBPluginButtonAjuda1 = new BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
				ivjBBPluginButtonAjuda1.setArquivoHTML("inclusaogruposclientes.htm");
				ivjBBPluginButtonAjuda1.setLabel("Ajuda");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda1;
	}

	private BBPluginLabel getBBPluginLabelConvenio() {
		if (ivjBBPluginLabelConvenio == null) {
			try {
				ivjBBPluginLabelConvenio = new BBPluginLabel();
				ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
				ivjBBPluginLabelConvenio.setText("Convênio :");
				ivjBBPluginLabelConvenio.setBounds(15, 20, 67, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelConvenio;
	}

	private BBPluginLabel getBBPluginLabelNomeGrupo() {
		if (ivjBBPluginLabelNomeGrupo == null) {
			try {
				ivjBBPluginLabelNomeGrupo = new BBPluginLabel();
				ivjBBPluginLabelNomeGrupo.setName("BBPluginLabelNomeGrupo");
				ivjBBPluginLabelNomeGrupo.setText("Nome do Grupo:");
				ivjBBPluginLabelNomeGrupo.setBounds(13, 49, 99, 20);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelNomeGrupo;
	}

	/**
	 * Input is capped at 40 characters and Enter moves focus to the next component, which also
	 * triggers the focus-lost cleanup.
	 */
	private BBPluginTextField getBBPluginTextFieldNomeGrupo() {
		if (ivjBBPluginTextFieldNomeGrupo == null) {
			try {
				ivjBBPluginTextFieldNomeGrupo = new BBPluginTextField();
				ivjBBPluginTextFieldNomeGrupo.setName("BBPluginTextFieldNomeGrupo");
				ivjBBPluginTextFieldNomeGrupo.setToolTipText("Informe um nome para o grupo");
				ivjBBPluginTextFieldNomeGrupo.setBackground(java.awt.Color.white);
				ivjBBPluginTextFieldNomeGrupo.setForeground(java.awt.Color.black);
				ivjBBPluginTextFieldNomeGrupo.setTamanhoMaximo(40);
				ivjBBPluginTextFieldNomeGrupo.setBounds(114, 49, 257, 23);
				ivjBBPluginTextFieldNomeGrupo.setTransferirFocoporEnter(true);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginTextFieldNomeGrupo;
	}

	/**
	 * The panel uses no layout manager, so every child relies on the absolute bounds given in its
	 * own getter.
	 */
	private BorderPanel getBorderPanelGrupoClienteCadastro() {
		if (ivjBorderPanelGrupoClienteCadastro == null) {
			try {
				ivjBorderPanelGrupoClienteCadastro = new BorderPanel();
				ivjBorderPanelGrupoClienteCadastro.setName("BorderPanelGrupoClienteCadastro");
				ivjBorderPanelGrupoClienteCadastro.setLayout(null);
				ivjBorderPanelGrupoClienteCadastro.setBounds(8, 12, 384, 95);
				getBorderPanelGrupoClienteCadastro().add(getChoiceConvenioGrupo(),
						getChoiceConvenioGrupo().getName());
				getBorderPanelGrupoClienteCadastro().add(getBBPluginTextFieldNomeGrupo(),
						getBBPluginTextFieldNomeGrupo().getName());
				getBorderPanelGrupoClienteCadastro().add(getBBPluginLabelNomeGrupo(),
						getBBPluginLabelNomeGrupo().getName());
				getBorderPanelGrupoClienteCadastro().add(getBBPluginLabelConvenio(),
						getBBPluginLabelConvenio().getName());
				ivjBorderPanelGrupoClienteCadastro.setBackground(br.com.bb.plugins.beans.BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelGrupoClienteCadastro;
	}

	private BBPluginButton getButtonSair() {
		if (ivjButtonSair == null) {
			try {
				ivjButtonSair = new BBPluginButton();
				ivjButtonSair.setName("ButtonSair");
				ivjButtonSair.setLabel("Sair");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSair;
	}

	private BBPluginButton getButtonSalvar() {
		if (ivjButtonSalvar == null) {
			try {
				ivjButtonSalvar = new BBPluginButton();
				ivjButtonSalvar.setName("ButtonSalvar");
				ivjButtonSalvar.setLabel("OK");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSalvar;
	}

	private BBPluginChoiceAuto getChoiceConvenioGrupo() {
		if (ivjChoiceConvenioGrupo == null) {
			try {
				ivjChoiceConvenioGrupo = new BBPluginChoiceAuto();
				ivjChoiceConvenioGrupo.setName("ChoiceConvenioGrupo");
				ivjChoiceConvenioGrupo.setToolTipText("Selecione um convênio para o grupo");
				ivjChoiceConvenioGrupo.setBackground(java.awt.Color.white);
				ivjChoiceConvenioGrupo.setBounds(114, 20, 257, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChoiceConvenioGrupo;
	}

	/**
	 * Lazily creates an empty group so the inclusion path, which never receives an object, still
	 * has one to fill; repeated inclusions in one dialog reuse this same instance.
	 */
	public br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento getGrupoClienteRecebimentos() {
		if (grupoClienteRecebimentos == null) {
			grupoClienteRecebimentos = new br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento();
		}
		return grupoClienteRecebimentos;
	}

	public char getIndicadorOperacao() {
		return indicadorOperacao;
	}

	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				ivjPanelBotoes.setLayout(getPanelBotoesGridLayout());
				ivjPanelBotoes.setBounds(93, 113, 292, 24);
				getPanelBotoes().add(getButtonSalvar(), getButtonSalvar().getName());
				getPanelBotoes().add(getBBPluginButtonAjuda1(),
						getBBPluginButtonAjuda1().getName());
				ivjPanelBotoes.add(getButtonSair());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}

	/**
	 * The local variable shadows the field, so a new GridLayout is built on every call; its
	 * defaults place all buttons in one row with equal widths.
	 */
	private GridLayout getPanelBotoesGridLayout() {
		GridLayout ivjPanelBotoesGridLayout = null;
		try {
			ivjPanelBotoesGridLayout = new GridLayout();
			ivjPanelBotoesGridLayout.setHgap(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjPanelBotoesGridLayout;
	}

	/**
	 * The background is set twice; the later BBCor.getCorFundo value is the one that stays.
	 */
	private Panel getPanelGrupoClienteCadastro() {
		if (ivjPanelGrupoClienteCadastro == null) {
			try {
				ivjPanelGrupoClienteCadastro = new Panel();
				ivjPanelGrupoClienteCadastro.setName("PanelGrupoClienteCadastro");
				ivjPanelGrupoClienteCadastro.setLayout(null);
				ivjPanelGrupoClienteCadastro.setBackground(new java.awt.Color(232, 230, 240));
				getPanelGrupoClienteCadastro().add(getBorderPanelGrupoClienteCadastro(),
						getBorderPanelGrupoClienteCadastro().getName());
				getPanelGrupoClienteCadastro().add(getPanelBotoes(), getPanelBotoes().getName());
				ivjPanelGrupoClienteCadastro.setBackground(BBCor.getCorFundo());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelGrupoClienteCadastro;
	}

	private void handleException(Throwable exception) {
		getRoteador().exibirMensagemErro(exception);
	}

	/**
	 * Inclusion mode clears the name and re-enables its field; setting manutencaoGrupo makes each
	 * later save reopen the maintenance screen.
	 */
	public void incluir(Object objetoNegocio) {
		setIndicadorOperacao('I');
		getButtonSalvar().setLabel("Incluir");
		this.setTitle("Cadastro do Grupo de Clientes");
		getBBPluginTextFieldNomeGrupo().setText("");
		getBBPluginTextFieldNomeGrupo().setEnabled(true);
		manutencaoGrupo = true;
	}

	/**
	 * Requires both a non-blank name and a non-blank selected convenio item, then fills the shared
	 * object with the name, the current convenente's person code, group code 0 and the selected
	 * convenio code.
	 */
	private void incluirNovoGrupo() {
		try {
			if (getBBPluginTextFieldNomeGrupo().getText().trim().compareTo("") != 0
				&& getChoiceConvenioGrupo().getSelectedItem().trim().compareTo("") != 0) {
				getGrupoClienteRecebimentos().setTextoDescricao(
						getBBPluginTextFieldNomeGrupo().getText().trim());
				getGrupoClienteRecebimentos().setCodigoPessoaConvenenteDBT(
						ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
				getGrupoClienteRecebimentos().setCodigoGrupoClienteRecebimento(0);
				getGrupoClienteRecebimentos().setNumeroConvenioDBT(getChoiceConvenioGrupo().getSelectedCodigo());
				// Every stored group returned by obterLista is compared by name only, ignoring
				// case, so "Varejo" is refused when "VAREJO" exists, whatever convenio either
				// belongs to.
				Vector grupoClientes =
						GrupoClienteRecebimentoBD.getGrupoClienteRecebimentoBD().obterLista();

				int i = 0;
				int qtdGrupos = grupoClientes.size();
				boolean gravado = false;

				for (i = 0; i < qtdGrupos; i++) {
					GrupoClienteRecebimento gcr =
							(GrupoClienteRecebimento) grupoClientes.elementAt(i);
					if (gcr
						.getTextoDescricao().equalsIgnoreCase(
								getGrupoClienteRecebimentos().getTextoDescricao())) {
						getRoteador().exibirMensagem("Já existe um Grupo com o mesmo nome!");
						getBBPluginTextFieldNomeGrupo().requestFocus();
						// Returning here skips both the save and the maintenance-screen reopening
						// below.
						return;
					}
				}

				ControleGrupoClientes.getControleGrupoClientes().salvarGrupo(
									getGrupoClienteRecebimentos(),
									'I');
				// The name is cleared after saving, leaving the dialog open for the next
				// inclusion.
				getBBPluginTextFieldNomeGrupo().setText("");
			} else {
				getRoteador().exibirMensagem("Informe o nome e/ou convênio do grupo");
				getBBPluginTextFieldNomeGrupo().requestFocus();
			}

			// Reached after a successful save and also after the missing-data message, but not
			// after a duplicate-name return.
			if (manutencaoGrupo) {
				ControleGrupoClientes.getControleGrupoClientes().abrirManutencaoGrupoClientes();
			}
			getBBPluginTextFieldNomeGrupo().requestFocus();
		} catch (Throwable t) {
			this.getRoteador().exibirMensagemErro(t);
		}
	}

	private void initConnections() throws Exception {
		getButtonSair().addActionListener(ivjEventHandler);
		this.addWindowListener(ivjEventHandler);
		getButtonSalvar().addActionListener(ivjEventHandler);
		getBBPluginTextFieldNomeGrupo().addFocusListener(ivjEventHandler);
	}

	/**
	 * Order matters: components are built before listeners are attached, the size is fixed before
	 * centering so the final dimensions are used, and popular runs last.
	 */
	private void initialize() {
		try {
			setName("DialogGrupoClienteCadastro");
			this.setResizable(false);
			this.setLayout(new BorderLayout());
			this.setSize(401, 188);
			this.setModal(true);
			this.setTitle("Cadastro de Grupos");
			this.add(getPanelGrupoClienteCadastro(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		Util.centralizarJanela(this);
		// popular resets the mode to 'I', so any mode method must be called after construction to
		// take effect.
		popular();
	}

	/**
	 * Standalone launch with a bare Frame; the extra window listener exits the JVM when the dialog
	 * is closed.
	 */
	public static void main(String[] args) {
		try {
			DialogGrupoClientesCadastro aDialogGrupoClienteCadastro =
					new DialogGrupoClientesCadastro(new Frame());
			aDialogGrupoClienteCadastro.setModal(true);
			aDialogGrupoClienteCadastro.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogGrupoClienteCadastro.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do "
								+ "br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Resets the dialog to inclusion mode, empties the convenio choice and refills it with the
	 * convenios of the convenente held by ControleAplicacao; on failure the choice stays empty and
	 * the error is shown.
	 */
	public void popular() {
		try {
			this.setIndicadorOperacao('I');
			this.manutencaoGrupo = false;
			getChoiceConvenioGrupo().removeAll();
			ConvenioDBT convenio = new ConvenioDBT();
			convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			getChoiceConvenioGrupo().add(ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenio));
		} catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}

	/**
	 * The checks are independent ifs on the stored code; any value other than A, I, E or D makes
	 * the save button do nothing. The private routines catch their own errors, so this outer catch
	 * only sees failures outside them.
	 */
	private void selecionarOperacao() {
		try {
			if (this.getIndicadorOperacao() == 'A') {
				alterarDadosGrupo();
			}

			if (this.getIndicadorOperacao() == 'I') {
				incluirNovoGrupo();
			}

			if (this.getIndicadorOperacao() == 'E') {
				excluirGrupo();
			}

			if (this.getIndicadorOperacao() == 'D') {
				this.fechar();
			}
		} catch (Throwable t) {
			Util.exibirMensagemErro(t);
			getButtonSalvar().setEnabled(true);
			getButtonSair().setEnabled(true);
		}
	}

	public void setGrupoClienteRecebimentos(br.com.bb.plugins.negocio.recebimentosdeterceiros.GrupoClienteRecebimento newGrupoClienteRecebimentos) {
		grupoClienteRecebimentos = newGrupoClienteRecebimentos;
	}

	/**
	 * Expected values are the four codes handled in selecionarOperacao.
	 */
	public void setIndicadorOperacao(char newIndicadorOperacao) {
		indicadorOperacao = newIndicadorOperacao;
	}
}
