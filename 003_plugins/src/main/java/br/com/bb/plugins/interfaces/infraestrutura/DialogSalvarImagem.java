/*
 * Builds a modal dialog where the user picks an image type (JPG or BMP) and a destination folder,
 * then confirms or cancels. The caller hands in a Vector through popular, which sets the radio
 * pair and the destination field from elements 0 and 1. That same Vector is rewritten in place as
 * the result. Confirm leaves [type, trimmed destination], and cancel leaves ["CANCELADO"]. The
 * destination field cannot be edited by hand: it changes only through popular or the "..." button,
 * which opens a FileDialog and copies the chosen directory into it. Every component is created
 * lazily by its getter, and initialize wires the listeners and the checkbox group.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginCheckBox;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class DialogSalvarImagem extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginCheckBox checkBmp = null;
	private BBPluginCheckBox checkJpg = null;
	private BorderPanel painelTipoImagem = null;
	private BBPluginButton botaoConfirmar = null;
	private BBPluginButton botaoPesquisarDestino = null;
	private BBPluginButton botaoCancelar = null;
	/**
	 * Single listener for the three buttons. Its three tests are independent, and identity
	 * matching works because each getter returns its cached button.
	 */
	EventHandler eventHandler = new EventHandler();
	private BBPluginLabel labelDestino = null;
	private PanelBB painelSalvarImagem = null;
	private Panel painelBotoes = null;
	private BBPluginTextField campoDestino = null;
	private CheckboxGroup grupoCheckbox = null;
	//Vetor que retornará os dados da tela selecionados pelo usuario
	private Vector dadosImagem = null;
	/**
	 * Built once and reused, so the folder last shown stays as its state between searches.
	 */
	private FileDialog dialogoArquivo = null;

	/**
	 * Trata os eventos dos botões
	 * 
	 */
	class EventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == DialogSalvarImagem.this.getBotaoPesquisarDestino()) 
				DialogSalvarImagem.this.acaoPesquisarDestino(e);
			if (e.getSource() == DialogSalvarImagem.this.getBotaoCancelar()) 
				DialogSalvarImagem.this.acaoCancelar(e);
			if (e.getSource() == DialogSalvarImagem.this.getBotaoConfirmar()) 
				DialogSalvarImagem.this.acaoConfirmar(e);
		}
	}

	/**
	 * DialogSalvarImagem constructor.
	 * @param parent java.awt.Frame
	 */
	public DialogSalvarImagem(Frame parent) {
		super(parent);
		// Every constructor calls initialize() to build the components and register the listeners.
		initialize();
	}
	/**
	 * DialogSalvarImagem constructor.
	 * @param parent java.awt.Frame
	 * @param title java.lang.String
	 */
	public DialogSalvarImagem(Frame parent, String title) {
		super(parent, title);
		initialize();
		// initialize sets the title "Salvar Imagem", so the caller's title is applied again
		// afterwards to take precedence.
		this.setTitle(title);
	}

	/**
	 * DialogSalvarImagem constructor.
	 * @param parent java.awt.Frame
	 * @param title java.lang.String
	 * @param modal boolean
	 */
	public DialogSalvarImagem(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		initialize();
		this.setTitle(title);
		// initialize forces modal to true, so the requested modality is re-applied after it.
		// Passing false leaves the dialog non-modal.
		this.setModal(modal);
	}
	/**
	 * DialogSalvarImagem constructor.
	 * @param parent java.awt.Frame
	 * @param modal boolean
	 */
	public DialogSalvarImagem(Frame parent, boolean modal) {
		super(parent, modal);
		initialize();
		this.setModal(modal);
	}
	public void alterar(Object objetoNegocio) {
	}

	public void buttonConfirmar_ActionPerformed(ActionEvent actionEvent) {
		//Preenche o vetor de saída com o tipo e o destino da imagem
		dadosImagem.removeAllElements();
		// The JPG and BMP boxes share one CheckboxGroup, so at most one is checked. Anything other
		// than JPG, including neither being checked, is reported as "BMP". Example: with BMP
		// chosen and destination " C:\img " the Vector becomes ["BMP", "C:\img"].
		if (this.getCheckJpg().getState())
			dadosImagem.addElement("JPG");
		else
			dadosImagem.addElement("BMP");
		dadosImagem.addElement(this.getCampoDestino().getText().trim());
		//Fecha a janela
		this.fechar();
	}

	public void buttonPesquisarDestino_ActionPerformed(ActionEvent actionEvent) {
		try {
			//Acessa o file dialog
			this.getDialogoArquivo().setTitle(
				"Selecione a pasta de destino para o arquivo de imagem");
			//Traz o caminho atual	
			this.getDialogoArquivo().setDirectory(
				this.getCampoDestino().getText().trim());
			// Showing a FileDialog blocks until the user closes it. The current field text is
			// offered as the starting directory.
			this.getDialogoArquivo().show();
			String caminhoEncontrado = this.getDialogoArquivo().getDirectory();
			// getDirectory gives null when the user cancels the FileDialog, and then the
			// destination field keeps its previous value.
			if (caminhoEncontrado == null)
				return;
			this.getCampoDestino().setText(caminhoEncontrado);
		} catch (Throwable t) {
			handleException(t);
		}
	}

	public void buttonSairGerarCopiaBBPag_ActionPerformed(ActionEvent actionEvent) {
		//Marca o vetor de saída como cancelado
		dadosImagem.removeAllElements();
		// "CANCELADO" alone marks a cancel. A caller can tell it from a confirm by size (one
		// element instead of two) or by comparing element 0.
		dadosImagem.addElement("CANCELADO");
		//Fecha a janela
		this.fechar();
	}
	private void acaoPesquisarDestino(ActionEvent evento) {
		try {
			// The acao* wrappers catch any Throwable from the handlers and pass it to
			// handleException, so an exception from a handler does not propagate out of event
			// dispatch.
			this.buttonPesquisarDestino_ActionPerformed(evento);
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	private void acaoCancelar(ActionEvent evento) {
		try {
			this.buttonSairGerarCopiaBBPag_ActionPerformed(evento);
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	private void acaoConfirmar(ActionEvent evento) {
		try {
			this.buttonConfirmar_ActionPerformed(evento);
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	private void vincularCheckJpg() {
		try {
			// Joining the group turns the two checkboxes into radio buttons. Without it both could
			// be ticked and confirm would still report only JPG.
			this.getCheckJpg().setCheckboxGroup(this.getGrupoCheckbox());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	private void vincularCheckBmp() {
		try {
			this.getCheckBmp().setCheckboxGroup(this.getGrupoCheckbox());
		} catch (Throwable excecao) {
			handleException(excecao);
		}
	}
	public void detalhar(Object objetoNegocio) {
	}

	public void dialogSalvarImagem_WindowClosed(WindowEvent windowEvent) {
		//Marca o vetor de saída como cancelado
		dadosImagem.removeAllElements();
		// Same cancel result as the Cancelar button: the Vector is reduced to ["CANCELADO"] before
		// the window closes.
		dadosImagem.addElement("CANCELADO");
		//Fecha a janela
		this.fechar();
	}

	public void excluir(Object objetoNegocio) {
	}
	/**
	 * Return the CheckBmp property value.
	 * 
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getCheckBmp() {
		if (checkBmp == null) {
			try {
				checkBmp = new BBPluginCheckBox();
				checkBmp.setName("BBPluginCheckBoxBMP");
				// The panel that holds this box has a null layout, so these bounds are its real
				// position and size inside the "Tipo de imagem" frame.
				checkBmp.setBounds(93, 23, 58, 23);
				checkBmp.setLabel("BMP");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return checkBmp;
	}
	/**
	 * Return the CheckJpg property value.
	 * 
	 * @return BBPluginCheckBox
	 */
	private BBPluginCheckBox getCheckJpg() {
		if (checkJpg == null) {
			try {
				checkJpg = new BBPluginCheckBox();
				checkJpg.setName("BBPluginCheckBoxJPG");
				checkJpg.setToolTipText("");
				checkJpg.setBounds(26, 23, 58, 23);
				checkJpg.setLabel("JPG");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return checkJpg;
	}
	/**
	 * Return the BorderPanelTipoImagem property value.
	 * 
	 * @return BorderPanel
	 */
	private BorderPanel getPainelTipoImagem() {
		if (painelTipoImagem == null) {
			try {
				painelTipoImagem = new BorderPanel();
				painelTipoImagem.setName("BorderPanelTipoImagem");
				// A null layout places the two checkboxes by their own setBounds. The name passed
				// with add acts as a constraint, which is ignored when there is no layout manager.
				painelTipoImagem.setLayout(null);
				painelTipoImagem.setText("Tipo de imagem");
				painelTipoImagem.setColor(new Color(0, 64, 127));
				painelTipoImagem.setBounds(7, 13, 482, 62);
				painelTipoImagem.setTextFont(new Font("sansserif", Font.BOLD, 14));
				// painelTipoImagem is already assigned above, so these nested getter calls return
				// it instead of recursing into a new panel.
				this.getPainelTipoImagem().add(this.getCheckJpg(), this.getCheckJpg().getName());
				this.getPainelTipoImagem().add(this.getCheckBmp(), this.getCheckBmp().getName());
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return painelTipoImagem;
	}
	/**
	 * Return the ButtonConfirmar property value.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBotaoConfirmar() {
		if (botaoConfirmar == null) {
			try {
				botaoConfirmar = new BBPluginButton();
				botaoConfirmar.setName("ButtonConfirmar");
				botaoConfirmar.setEnabled(true);
				botaoConfirmar.setLabel("Ok");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return botaoConfirmar;
	}
	/**
	 * Return the ButtonPesquisarDestino property value.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBotaoPesquisarDestino() {
		if (botaoPesquisarDestino == null) {
			try {
				botaoPesquisarDestino = new BBPluginButton();
				botaoPesquisarDestino.setName("ButtonPesquisarDestino");
				botaoPesquisarDestino.setEnabled(true);
				botaoPesquisarDestino.setBounds(462, 82, 25, 25);
				botaoPesquisarDestino.setVisible(true);
				botaoPesquisarDestino.setLabel("...");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return botaoPesquisarDestino;
	}
	/**
	 * Return the ButtonSairGerarCopiaBBPag property value.
	 * 
	 * @return BBPluginButton
	 */
	private BBPluginButton getBotaoCancelar() {
		if (botaoCancelar == null) {
			try {
				botaoCancelar = new BBPluginButton();
				botaoCancelar.setName("ButtonSairGerarCopiaBBPag");
				botaoCancelar.setEnabled(true);
				botaoCancelar.setLabel("Cancelar");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return botaoCancelar;
	}
	/**
	 * Return the GrupoCheckbox property value.
	 * 
	 * @return java.awt.CheckboxGroup
	 */
	private CheckboxGroup getGrupoCheckbox() {
		if (grupoCheckbox == null) {
			try {
				grupoCheckbox = new CheckboxGroup();
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return grupoCheckbox;
	}
	/**
	 * @return java.util.Vector
	 */
	public Vector getDadosImagem() {
		return dadosImagem;
	}
	/**
	 * Return the DialogoArquivo property value.
	 * 
	 * @return java.awt.FileDialog
	 */
	private FileDialog getDialogoArquivo() {
		if (dialogoArquivo == null) {
			try {
				// The FileDialog is owned by a new, separate Frame rather than by this dialog.
				// With no mode given it opens in load mode.
				dialogoArquivo = new FileDialog(new Frame());
				dialogoArquivo.setName("FileDialogSalvarImagem");
				dialogoArquivo.setDirectory("");
				dialogoArquivo.setResizable(false);
				dialogoArquivo.setLayout(null);
				// This only preloads the file-name box. Only the chosen directory is read back,
				// never the file name.
				dialogoArquivo.setFile("Selecione o caminho");
				dialogoArquivo.setTitle("");
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return dialogoArquivo;
	}
	/**
	 * Return the LabelDestino property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getLabelDestino() {
		if (labelDestino == null) {
			try {
				labelDestino = new BBPluginLabel();
				labelDestino.setName("LabelDestino");
				labelDestino.setAlignment(0);
				labelDestino.setText("Destino da imagem:");
				labelDestino.setLocation(15, 81);
				labelDestino.setVisible(true);
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return labelDestino;
	}
	/**
	 * Return the PanelBBSalvarImagem property value.
	 * 
	 * @return br.com.bb.plugins.interfaces.infraestrutura.PanelBB
	 */
	private PanelBB getPainelSalvarImagem() {
		if (painelSalvarImagem == null) {
			try {
				painelSalvarImagem = new PanelBB();
				painelSalvarImagem.setName("PanelBBSalvarImagem");
				// Absolute positioning: each child sets its own bounds, and these fit the 500 x
				// 188 size set in initialize.
				painelSalvarImagem.setLayout(null);
				painelSalvarImagem.setModal(true);
				this.getPainelSalvarImagem().add(
					this.getPainelBotoes(),
					this.getPainelBotoes().getName());
				this.getPainelSalvarImagem().add(
					this.getLabelDestino(),
					this.getLabelDestino().getName());
				this.getPainelSalvarImagem().add(
					this.getCampoDestino(),
					this.getCampoDestino().getName());
				this.getPainelSalvarImagem().add(
					this.getBotaoPesquisarDestino(),
					this.getBotaoPesquisarDestino().getName());
				this.getPainelSalvarImagem().add(
					this.getPainelTipoImagem(),
					this.getPainelTipoImagem().getName());
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return painelSalvarImagem;
	}
	/**
	 * Return the PanelBotoes property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPainelBotoes() {
		if (painelBotoes == null) {
			try {
				painelBotoes = new Panel();
				painelBotoes.setName("PanelBotoes");
				// GridLayout with no arguments uses one row, so Ok and Cancelar split the
				// 128-pixel width equally, 64 pixels each.
				painelBotoes.setLayout(new GridLayout());
				painelBotoes.setBounds(361, 122, 128, 23);
				this.getPainelBotoes().add(
					this.getBotaoConfirmar(),
					this.getBotaoConfirmar().getName());
				painelBotoes.add(getBotaoCancelar());
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return painelBotoes;
	}
	/**
	 * Return the TextFieldDestino property value.
	 * 
	 * @return BBPluginTextField
	 */
	private BBPluginTextField getCampoDestino() {
		if (campoDestino == null) {
			try {
				campoDestino = new BBPluginTextField();
				campoDestino.setName("TextFieldDestino");
				campoDestino.setToolTipText(
					"Informe o diretório de destino da cópia (ex: F:\\becape)");
				campoDestino.setBackground(Color.white);
				campoDestino.setVisible(true);
				campoDestino.setTamanhoMaximo(90);
				campoDestino.setBounds(139, 84, 318, 23);
				// The field is both disabled and non-editable, so the user can set it only through
				// the "..." button.
				campoDestino.setEnabled(false);
				campoDestino.setEditable(false);
			} catch (Throwable excecao) {
				handleException(excecao);
			}
		}
		return campoDestino;
	}

	private void handleException(Throwable exception) {
	}

	public void incluir(Object objetoNegocio) {
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {

		// The listeners are registered here, after all components exist, because each getter call
		// builds its component on first use.
		this.getBotaoPesquisarDestino().addActionListener(this.eventHandler);
		this.getBotaoCancelar().addActionListener(this.eventHandler);
		this.getBotaoConfirmar().addActionListener(this.eventHandler);
		this.vincularCheckJpg();
		this.vincularCheckBmp();
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			this.setName("DialogSalvarImagem");
			this.setResizable(false);
			this.setSize(500, 188);
			// The dialog is always modal after initialize, so setVisible(true) blocks the caller
			// until fechar closes it, and getDadosImagem can then be read.
			this.setModal(true);
			this.setTitle("Salvar Imagem");
			this.add(this.getPainelSalvarImagem(), "Center");
			initConnections();
		} catch (Throwable excecao) {
			handleException(excecao);
		}
		// This is outside the try, so centring still happens if building the components threw.
		Util.centralizarJanela(this);
	}
	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogSalvarImagem aDialogSalvarImagem;
			// Standalone launcher: it shows the dialog without calling popular, so dadosImagem
			// stays null here.
			aDialogSalvarImagem = new DialogSalvarImagem(new java.awt.Frame());
			aDialogSalvarImagem.setModal(true);
			aDialogSalvarImagem.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window in this standalone run ends the whole JVM.
					System.exit(0);
				}
			});
			aDialogSalvarImagem.setVisible(true);
		} catch (Throwable exception) {
			System.err.println(
				"Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * @param objetoNegocio java.lang.Object
	 */
	public void popular(Object objetoNegocio) {
		//O vetor contém os primeiros dados que foram digitados para a cópia
		dadosImagem = (Vector) objetoNegocio;
		//Popula a janela
		if (((String) dadosImagem.elementAt(0)).equals("JPG")) {
			this.getCheckJpg().setState(true);
		} else {
			this.getCheckBmp().setState(true);
		}
		this.getCampoDestino().setText((String) dadosImagem.elementAt(1));
	}
	public void setDadosImagem(Vector newDadosImagem) {
		// Replaces the Vector that confirm and cancel write into, without changing the checkboxes
		// or the destination field.
		dadosImagem = newDadosImagem;
	}
}
