/*
 * Modal dialog that takes a directory and either asks RoteadorUtilitarios to write a backup into
 * it or, in restore mode, hides itself and asks RoteadorUtilitarios to list the files found there.
 * Callers construct it, call incluir (backup, mode 'C') or alterar (restore, mode 'R') to set the
 * mode, title and saved directory, then show it. Button and window events go through
 * IvjEventHandler to the connEtoC methods, which wrap each action so any Throwable reaches
 * handleException and is shown as an error message. The directory text field is read-only, so its
 * value comes only from the "DiretorioBackup" configuration parameter or from the FileDialog in
 * pesquisarDestino.
 */
package br.com.bb.plugins.interfaces.infraestrutura;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.RoteadorPlugins;
import br.com.bb.plugins.controle.infraestrutura.RoteadorUtilitarios;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Panel;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DialogBecape extends DialogBB implements IInterfacePluginCadastro {
	private BBPluginButton buttonConfirmar = null;
	private BBPluginButton buttonSairGerarCopiaBBPag = null;
	/**
	 * One shared handler serves every button and the window; it is registered in initConnections,
	 * so it must exist before initialize runs.
	 */
	IvjEventHandler eventHandler = new IvjEventHandler();
	private PanelBB panelCopiaBBPag = null;
	private FileDialog fileDialogGeraCopiaSeguranca = null;
	private BBPluginButton buttonPesquisarDestino = null;
	private BBPluginLabel labelDestino = null;
	private BBPluginTextField textFieldDestino = null;
	public String diretorioOrigem;
	/**
	 * Holds 'C' or 'R'; it stays '\0' until incluir or alterar runs, and any value other than 'R'
	 * makes efetuarBackup take the backup branch.
	 */
	private char indicadorOperacao;

	/**
	 * Tells buttons apart by comparing the event source with the lazily built components, so each
	 * getter must return the same instance on every call.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogBecape.this.getButtonPesquisarDestino())
				connEtoC4(e);
			if (e.getSource() == DialogBecape.this.getButtonConfirmar())
				connEtoC2(e);
			if (e.getSource() == DialogBecape.this.getButtonSairGerarCopiaBBPag())
				connEtoC3(e);
		};
		public void windowActivated(java.awt.event.WindowEvent e) {};
		public void windowClosed(java.awt.event.WindowEvent e) {};
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogBecape.this)
				connEtoC1(e);
		};
		public void windowDeactivated(java.awt.event.WindowEvent e) {};
		public void windowDeiconified(java.awt.event.WindowEvent e) {};
		public void windowIconified(java.awt.event.WindowEvent e) {};
		public void windowOpened(java.awt.event.WindowEvent e) {};
	};
	private Panel panelBotoes = null;
	/**
	 * Leaves diretorioOrigem null; the other constructor fills it.
	 */
	public DialogBecape(Frame parent) {
		super(parent);
		initialize();
	}
	/**
	 * This constructor builds and connects the components and also sets diretorioOrigem.
	 */
	public DialogBecape(Frame parent, RoteadorPlugins roteadorPlugins) {
		super(parent);
		initialize();
		// Stored only for getDiretorioOrigem; connEtoC2 passes an empty string as the origin
		// rather than this value.
		setDiretorioOrigem(roteadorPlugins.getDiretorioDados());
	}
	/**
	 * Restore mode: if a backup directory was saved before, it is pre-filled and Ok is enabled,
	 * otherwise Ok stays disabled until a directory is picked.
	 */
	public void alterar(Object objetoNegocio) {
		setTitle("Restauração de Cópia de Segurança");
		getLabelDestino().setText("Diretório de Origem");
		setIndicadorOperacao('R');
		if (ControleAplicacao.obterParametroConfiguracao("DiretorioBackup")!=null){
			getTextFieldDestino().setText(ControleAplicacao.obterParametroConfiguracao("DiretorioBackup"));
			getButtonConfirmar().setEnabled(true);
		}
	}
	public void buttonSairGerarCopiaBBPag_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		fechar();
	}
	private void connEtoC1(java.awt.event.WindowEvent arg1) {
		try {
			dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Ok button: runs the backup or restore on the directory shown in the text field.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			efetuarBackup(new String(), getTextFieldDestino().getText());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			buttonSairGerarCopiaBBPag_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			pesquisarDestino();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/*
	 * Copia o conteúdo do arquivo origem no arquivo destino.
	 */
	public void copiar(File origem, File destino) throws IOException {
		// Parent folders are created first so that opening the FileOutputStream on a new path does
		// not fail.
		this.garantirPath(destino);
		InputStream in = new FileInputStream(origem);
		// An existing target is renamed to its bare name plus an underscore; because only
		// getName() is used, the new path is resolved against the current working directory.
		if (destino.exists())
			destino.renameTo(new File(destino.getName()+"_"));
		OutputStream out = new FileOutputStream(destino);
		// The stream copy closes the input; the output is closed here by the caller.
		this.copiar(in, out);
		out.close();
	}
	/*
	 * Copia o conteúdo do input stream para o output stream.
	 */
	public void copiar(InputStream in, OutputStream out) throws IOException {
		// Copies in 4096-byte chunks and writes only the bytes read, e.g. a 10000-byte input goes
		// out as 4096, 4096 and 1808 bytes.
		byte[] buffer = new byte[4096];
		int lidos;
		while ((lidos = in.read(buffer)) != -1) {
			out.write(buffer, 0, lidos);
		}
		in.close();
	}
	public void detalhar(Object objetoNegocio) {
		// Não faz nada
	}
	public void efetuarBackup(String strOrigemDir, String strDestDir) {
		try {
			// Appends the platform separator when missing, e.g. "F:\becape" becomes "F:\becape\"
			// on Windows, so the same string is passed on and stored.
			if (!strDestDir.endsWith(System.getProperty("file.separator"))) {
				strDestDir = strDestDir + System.getProperty("file.separator");
			}

			File f;
			// A path that is not an existing directory falls to the throw below and is reported
			// through the catch, which also shows the dialog again.
			if ((f = new File(strDestDir)).isDirectory()) {
				if (getIndicadorOperacao() != 'R') {

					// The wait cursor covers the blocking backup call; if that call throws, the
					// catch block restores the default cursor.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					RoteadorUtilitarios.getRoteadorUtilitarios().efetuarBackup(strDestDir);
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

					// Saves the directory as "DiretorioBackup" only when no value is stored yet or
					// the stored one equals it ignoring case.
					if (ControleAplicacao.obterParametroConfiguracao("DiretorioBackup") == null 
							|| strDestDir.equalsIgnoreCase(ControleAplicacao.obterParametroConfiguracao("DiretorioBackup")))
						
						ControleAplicacao.setarParametroConfiguracao("DiretorioBackup", strDestDir);
				
				} else {

					// Hides the dialog before the file list opens, so the two windows do not stack
					// up.
					ocultar();

					RoteadorUtilitarios
									.getRoteadorUtilitarios()
									.abrirListaArquivos(strDestDir);

				}
				// Reached only after a successful backup or restore; on failure the dialog stays
				// open.
				dispose();
				
			} else
				throw new Throwable("Não é um diretório!");
		} catch (Throwable t) {

			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			handleException(t);
			exibir();
		}
	}
	public void excluir(Object objetoNegocio) {
		// Não faz nada
	}
	/**
	 * Creates every missing parent directory of arq; a bare file name such as "x.csb" has no
	 * parent and needs nothing.
	 */
	public void garantirPath(File arq) throws IOException {
		String pai = arq.getParent();
		if ((pai == null) || (pai.length() == 0))
			return;
		new File(pai).mkdirs();
	}
	private BBPluginButton getButtonConfirmar() {
		if (buttonConfirmar == null) {
			try {
				buttonConfirmar = new br.com.bb.plugins.beans.BBPluginButton();
				buttonConfirmar.setName("ButtonConfirmar");
				buttonConfirmar.setEnabled(true);
				buttonConfirmar.setLabel("Ok");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return buttonConfirmar;
	}
	private BBPluginButton getButtonPesquisarDestino() {
		if (buttonPesquisarDestino == null) {
			try {
				buttonPesquisarDestino = new br.com.bb.plugins.beans.BBPluginButton();
				buttonPesquisarDestino.setName("ButtonPesquisarDestino");
				buttonPesquisarDestino.setEnabled(true);
				buttonPesquisarDestino.setVisible(true);
				buttonPesquisarDestino.setLabel("...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return buttonPesquisarDestino;
	}
	private BBPluginButton getButtonSairGerarCopiaBBPag() {
		if (buttonSairGerarCopiaBBPag == null) {
			try {
				buttonSairGerarCopiaBBPag = new br.com.bb.plugins.beans.BBPluginButton();
				buttonSairGerarCopiaBBPag.setName("ButtonSairGerarCopiaBBPag");
				buttonSairGerarCopiaBBPag.setEnabled(true);
				buttonSairGerarCopiaBBPag.setLabel("Cancelar");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return buttonSairGerarCopiaBBPag;
	}
	public String getDiretorioOrigem() {
		return diretorioOrigem;
	}
	private FileDialog getFileDialogGeraCopiaSeguranca() {
		if (fileDialogGeraCopiaSeguranca == null) {
			try {
				// Built once with a new owner Frame and reused, so later searches use the same
				// FileDialog instance.
				fileDialogGeraCopiaSeguranca = new java.awt.FileDialog(new Frame());
				fileDialogGeraCopiaSeguranca.setName("FileDialogGeraCopiaSeguranca");
				fileDialogGeraCopiaSeguranca.setLayout(null);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return fileDialogGeraCopiaSeguranca;
	}
	private char getIndicadorOperacao() {
		return indicadorOperacao;
	}
	private BBPluginLabel getLabelDestino() {
		if (labelDestino == null) {
			try {
				labelDestino = new br.com.bb.plugins.beans.BBPluginLabel();
				labelDestino.setName("LabelDestino");
				labelDestino.setAlignment(java.awt.Label.LEFT);
				labelDestino.setText("Destino da cópia:");
				labelDestino.setForeground(java.awt.SystemColor.textHighlight);
				labelDestino.setVisible(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return labelDestino;
	}
	private java.awt.Panel getPanelBotoes() {
		if (panelBotoes == null) {
			try {
				panelBotoes = new java.awt.Panel();
				panelBotoes.setName("PanelBotoes");
				panelBotoes.setLayout(new java.awt.GridLayout());
				getPanelBotoes().add(getButtonConfirmar(), getButtonConfirmar().getName());
				panelBotoes.add(getButtonSairGerarCopiaBBPag());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return panelBotoes;
	}
	/**
	 * Grid layout: label in row 0, text field in row 1 spanning three columns, search button
	 * anchored east in column 2 of row 1 and the Ok/Cancelar panel in column 2 of row 2.
	 */
	private PanelBB getPanelCopiaBBPag() {
		if (panelCopiaBBPag == null) {
			try {
				panelCopiaBBPag = new PanelBB();
				panelCopiaBBPag.setName("PanelCopiaBBPag");
				panelCopiaBBPag.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsLabelDestino = new java.awt.GridBagConstraints();
				constraintsLabelDestino.gridx = 0;
				constraintsLabelDestino.gridy = 0;
				constraintsLabelDestino.ipadx = 3;
				constraintsLabelDestino.insets = new java.awt.Insets(5, 22, 1, 52);
				getPanelCopiaBBPag().add(getLabelDestino(), constraintsLabelDestino);
				java.awt.GridBagConstraints constraintsTextFieldDestino = new java.awt.GridBagConstraints();
				constraintsTextFieldDestino.gridx = 0;
				constraintsTextFieldDestino.gridy = 1;
				constraintsTextFieldDestino.gridwidth = 3;
				constraintsTextFieldDestino.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTextFieldDestino.weightx = 1.0;
				constraintsTextFieldDestino.insets = new java.awt.Insets(1, 22, 14, 50);
				getPanelCopiaBBPag().add(getTextFieldDestino(), constraintsTextFieldDestino);
				java.awt.GridBagConstraints constraintsButtonPesquisarDestino = new java.awt.GridBagConstraints();
				constraintsButtonPesquisarDestino.gridx = 2;
				constraintsButtonPesquisarDestino.gridy = 1;
				constraintsButtonPesquisarDestino.anchor = java.awt.GridBagConstraints.EAST;
				constraintsButtonPesquisarDestino.ipadx = 7;
				constraintsButtonPesquisarDestino.ipady = -1;
				constraintsButtonPesquisarDestino.insets = new java.awt.Insets(2, 1, 14, 21);
				getPanelCopiaBBPag().add(getButtonPesquisarDestino(), constraintsButtonPesquisarDestino);
				java.awt.GridBagConstraints constraintsPanelBotoes = new java.awt.GridBagConstraints();
				constraintsPanelBotoes.gridx = 2;
				constraintsPanelBotoes.gridy = 2;
				constraintsPanelBotoes.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPanelBotoes.insets = new java.awt.Insets(4, 4, 4, 20);
				getPanelCopiaBBPag().add(getPanelBotoes(), constraintsPanelBotoes);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return panelCopiaBBPag;
	}
	private BBPluginTextField getTextFieldDestino() {
		if (textFieldDestino == null) {
			try {
				textFieldDestino = new br.com.bb.plugins.beans.BBPluginTextField();
				textFieldDestino.setName("TextFieldDestino");
				textFieldDestino.setToolTipText("Informe o diretório de destino da cópia (ex: F:\\becape)");
				textFieldDestino.setBackground(java.awt.Color.white);
				textFieldDestino.setVisible(true);
				textFieldDestino.setTamanhoMaximo(90);
				textFieldDestino.setEnabled(true);
				// Not editable, so the field can only change through setText in incluir, alterar
				// or pesquisarDestino.
				textFieldDestino.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return textFieldDestino;
	}
	private void handleException(Throwable exception) {
		Util.exibirMensagemErro(exception);
	}
	/**
	 * Backup mode: same pre-fill from "DiretorioBackup" as alterar, but labelled as destination
	 * and marked 'C'.
	 */
	public void incluir(Object objetoNegocio) {
		setTitle("Cópia de Segurança");
		getLabelDestino().setText("Diretório de Destino");
		setIndicadorOperacao('C');
		if (ControleAplicacao.obterParametroConfiguracao("DiretorioBackup")!=null){
			getTextFieldDestino().setText(ControleAplicacao.obterParametroConfiguracao("DiretorioBackup"));
			getButtonConfirmar().setEnabled(true);
		}
	}
	private void initConnections() throws java.lang.Exception {
		this.addWindowListener(eventHandler);
		getButtonPesquisarDestino().addActionListener(eventHandler);
		getButtonConfirmar().addActionListener(eventHandler);
		getButtonSairGerarCopiaBBPag().addActionListener(eventHandler);
	}
	private void initialize() {
		try {
			setName("GeraCopiaSeguranca");
			setLayout(new java.awt.BorderLayout());
			setSize(511, 175);
			setModal(true);
			setTitle("Cópia de segurança");
			add(getPanelCopiaBBPag(), "Center");
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Centering happens after setSize so it uses the final dialog dimensions.
		Util.centralizarJanela(this);

		// Overrides the enabled state set in getButtonConfirmar, so Ok starts disabled until a
		// directory is known.
		getButtonConfirmar().setEnabled(false);
	}

	/**
	 * Standalone launch that ends the JVM when the window closes; the dialog's own handler also
	 * disposes it on close.
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogBecape aDialogBBCopiaBBPag = new DialogBecape(new Frame());
			aDialogBBCopiaBBPag.setModal(true);
			aDialogBBCopiaBBPag.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogBBCopiaBBPag.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	public void pesquisarDestino() {
		try {
			String caminhoEncontrado;

			getFileDialogGeraCopiaSeguranca().setTitle("Selecione o caminho");
			// Suggests a file name made of the plugin code, a date stamp from Util.formatarData
			// and ".CSB", though only the chosen directory is used afterwards.
			getFileDialogGeraCopiaSeguranca().setFile(getRoteador().getPlugin().getCodigoPlugin() + Util.formatarData(new java.util.Date(), "AAAAMMDD") + ".CSB");
			getFileDialogGeraCopiaSeguranca().setLocation(500, 400);
			// Opens the chooser in the directory already shown, if any.
			getFileDialogGeraCopiaSeguranca().setDirectory(getTextFieldDestino().getText().trim());
			// FileDialog is modal, so execution waits here until the user closes it.
			getFileDialogGeraCopiaSeguranca().show();

			// getDirectory returns null when the user cancels, leaving the field and the Ok button
			// unchanged.
			if ((caminhoEncontrado = getFileDialogGeraCopiaSeguranca().getDirectory()) == null) return;
			getTextFieldDestino().setText(caminhoEncontrado);

			// Enables Ok only for a non-blank directory; it is never disabled again here.
			if ((getTextFieldDestino().getText().trim()).compareTo("") != 0) getButtonConfirmar().setEnabled(true);
		} catch (Throwable t) {
			handleException(t);
		}
	}
	public void setDiretorioOrigem(String newDiretorioOrigem) {
		diretorioOrigem = newDiretorioOrigem;
	}
	private void setIndicadorOperacao(char newIndicadorOperacao) {
		indicadorOperacao = newIndicadorOperacao;
	}
}
