/*
 * A modal AWT dialog where the user points at a directory and starts an import of that directory's
 * data through the recebimentos controller singleton. Each widget is created lazily by its own
 * getter, and each getter caches its instance in a field. initialize assembles the widget tree
 * through those getters and then registers one shared IvjEventHandler. The handler routes clicks
 * and window closing through the connEtoC methods to the button handlers. The four
 * IInterfacePluginCadastro methods have empty bodies.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginTextField;
import br.com.bb.plugins.interfaces.infraestrutura.PanelBB;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextComponent;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

public class DialogImportacaoBBREC extends br.com.bb.plugins.interfaces.infraestrutura.DialogBB implements br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro {
	    /**
	     * One instance serves as both window listener and action listener, registered in
	     * initConnections.
	     */
	    IvjEventHandler ivjEventHandler = new IvjEventHandler();
	    private BorderPanel ivjBorderPanelCentral = null;
	    private BBPluginButtonAjuda ivjButtonAjuda = null;
	    private BBPluginButton ivjButtonOk = null;
	    private BBPluginButton ivjButtonSair = null;
	    private Button ivjButtonSelecao = null;
	    private FileDialog ivjFileDialogImportacaoBBREC = null;
	    private Panel ivjPanelBotões = null;
	    private Label ivjLabelImportacaoBBREC = null;
	    private BBPluginTextField ivjTextFieldImportacaoBBREC = null;
	    private PanelBB ivjPanelBBImportacaoBBREC = null;

	/**
	 * Routes each event by comparing its source with the cached widgets; the getters return the
	 * same instance on every call, so the identity comparison matches the registered buttons.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if(e.getSource() == DialogImportacaoBBREC.this.getButtonSelecao())
				connEtoC2(e);
			if(e.getSource() == DialogImportacaoBBREC.this.getButtonOk())
				connEtoC3(e);
			if(e.getSource() == DialogImportacaoBBREC.this.getButtonSair())
				connEtoC4(e);
		}

		public void windowActivated(WindowEvent e)
		{
		}

		public void windowClosed(WindowEvent e)
		{
		}

		/**
		 * Only this dialog's own closing is handled, and it disposes the dialog through connEtoC1.
		 */
		public void windowClosing(WindowEvent e)
		{
			if(e.getSource() == DialogImportacaoBBREC.this)
				connEtoC1(e);
		}

		public void windowDeactivated(WindowEvent e)
		{
		}

		public void windowDeiconified(WindowEvent e)
		{
		}

		public void windowIconified(WindowEvent e)
		{
		}

		public void windowOpened(WindowEvent e)
		{
		}
	}

	public DialogImportacaoBBREC(java.awt.Frame parent)
	{
		super(parent);
		// Only this constructor calls initialize, which builds the components and registers the
		// listeners; without it the dialog is empty and no button responds.
		initialize();
	}

	public DialogImportacaoBBREC(java.awt.Frame parent, String title)
	{
		super(parent, title);
	}

	public DialogImportacaoBBREC(java.awt.Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
	}

	public DialogImportacaoBBREC(java.awt.Frame parent, boolean modal)
	{
		super(parent, modal);
	}

	/**
	 * Cadastro operations are required by the interface but do nothing here; detalhar, excluir and
	 * incluir below are empty as well.
	 */
	public void alterar(Object objetoNegocio){}

	/**
	  * Processa a importação dos dados do aplicativo BBREC a partir do diretório informado
	  */
	public void buttonOk_ActionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		// The text is passed to the controller as a File with no check of its own.
		String diretorio = ((TextComponent)this.getTextFieldImportacaoBBREC()).getText();

		// Ok, Sair and the selection button stay disabled while the controller processes the
		// import.
		this.getButtonOk().setEnabled(false);
		this.getButtonSair().setEnabled(false);
		getButtonSelecao().setEnabled(false);

		try
		{
			br.com.bb.plugins.controle.recebimentosdeterceiros.ControleImportacaoRecebimentos.getControleImportacaoRecebimentos().processarImportacaoRec(new File(diretorio));
		}
		catch(Throwable t)
		{
			// On failure the buttons are re-enabled before the error is shown through getRoteador;
			// execution then continues past the catch.
			this.getButtonOk().setEnabled(true);
			this.getButtonSair().setEnabled(true);
			getButtonSelecao().setEnabled(true);

			getRoteador().exibirMensagemErro(t);
		}
		// Reached after both success and failure, so the dialog closes either way once
		// processarImportacaoRec returns or throws.
		this.getButtonOk().setEnabled(true);
		this.getButtonSair().setEnabled(true);
		getButtonSelecao().setEnabled(true);

		fechar();
	}

	public void buttonSair_ActionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		fechar();
	}

	public void buttonSelecao_ActionPerformed(java.awt.event.ActionEvent actionEvent)
	{
		String caminho = new String();
		caminho = ((TextComponent)this.getTextFieldImportacaoBBREC()).getText();

		try
		{
			// The chooser is preset to a file name and to the same directory the text field starts
			// with, so it opens where the default path points.
			this.getFileDialogImportacaoBBREC().setFile("reccnf.dbd");
			this.getFileDialogImportacaoBBREC().setDirectory("C:\\BancoBrasil\\BBREC");
			// The chooser is modal, so show blocks until the user closes it.
			this.getFileDialogImportacaoBBREC().show();

			// Only the chosen directory is copied into the field; the chosen file name is not
			// used.
			if(this.getFileDialogImportacaoBBREC().getDirectory() != null)
			 ((java.awt.TextField)getTextFieldImportacaoBBREC()).setText(this.getFileDialogImportacaoBBREC().getDirectory());
		}

		catch(Throwable iveExc)
		{
			handleException(iveExc);
		}
	}

	/**
	 * Each connEtoC method wraps one handler in a catch that forwards to handleException, whose
	 * body is empty, so a throwable goes no further than that call.
	 */
	private void connEtoC1(WindowEvent e)
	{
		try
		{
			this.dispose();
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent e)
	{
		try
		{
			this.buttonSelecao_ActionPerformed(e);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent e)
	{
		try
		{
			this.buttonOk_ActionPerformed(e);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent e)
	{
		try
		{
			this.buttonSair_ActionPerformed(e);
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}

	public void detalhar(Object objetoNegocio)
	{
	}

	public void excluir(Object objetoNegocio)
	{
	}

	/**
	 * The lazy getters follow one pattern: create, name and configure the widget on first call,
	 * then return the cached field. The nested getBorderPanelCentral calls below return the field
	 * already assigned and do not recurse further.
	 */
	private BorderPanel getBorderPanelCentral()
	{
		if(ivjBorderPanelCentral == null)
		{
			try
			{
				ivjBorderPanelCentral = new BorderPanel();
				ivjBorderPanelCentral.setName("BorderPanelCentral");
				ivjBorderPanelCentral.setLayout(null);
				ivjBorderPanelCentral.setText("");
				// The panel spans x 10 to 412 inside the dialog's null layout, and its children
				// use absolute bounds relative to it.
				ivjBorderPanelCentral.setBounds(10, 13, 402, 86);
				getBorderPanelCentral().add(getButtonSelecao(), getButtonSelecao().getName());
				getBorderPanelCentral().add(getTextFieldImportacaoBBREC(), getTextFieldImportacaoBBREC().getName());
				getBorderPanelCentral().add(getLabelImportacaoBBREC(), getLabelImportacaoBBREC().getName());
	        }
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}

		return ivjBorderPanelCentral;
	}

	private BBPluginButtonAjuda getButtonAjuda()
	{
		if(ivjButtonAjuda == null)
		{
			try
			{
				ivjButtonAjuda = new BBPluginButtonAjuda();
				ivjButtonAjuda.setName("ButtonAjuda");
				// The help button is given this HTML file name.
				ivjButtonAjuda.setArquivoHTML("importarbbrec.htm");
				ivjButtonAjuda.setLabel("Ajuda");
	        }
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}

		return ivjButtonAjuda;
	}

	private BBPluginButton getButtonOk()
	{
		if(ivjButtonOk == null)
		{
			try {
				ivjButtonOk = new BBPluginButton();
				ivjButtonOk.setName("ButtonOk");
				ivjButtonOk.setLabel("Ok");
			}
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}

		return ivjButtonOk;
	}

	private BBPluginButton getButtonSair()
	{
		if(ivjButtonSair == null)
		{
			try
			{
				ivjButtonSair = new BBPluginButton();
				ivjButtonSair.setName("ButtonSair");
				ivjButtonSair.setLabel("Sair");
			}
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}

		return ivjButtonSair;
	}

	private Button getButtonSelecao()
	{
		if(ivjButtonSelecao == null)
		{
			try
			{
				ivjButtonSelecao = new Button();
				ivjButtonSelecao.setName("ButtonSelecao");
				ivjButtonSelecao.setFont(new Font("dialog", 1, 12));
				// The button sits just right of the text field: the field ends at 16 + 343 = 359,
				// and the button spans 362 to 385 inside the 402-wide panel.
				ivjButtonSelecao.setBounds(362, 42, 23, 23);
				ivjButtonSelecao.setLabel("...");
			}
			catch(Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}

		return ivjButtonSelecao;
	}

	private FileDialog getFileDialogImportacaoBBREC()
	{
		if(ivjFileDialogImportacaoBBREC == null)
		{
			try
			{
				// The chooser's owner is a new Frame rather than this dialog.
				ivjFileDialogImportacaoBBREC = new FileDialog(new Frame());
				ivjFileDialogImportacaoBBREC.setName("FileDialogImportacaoBBREC");
				ivjFileDialogImportacaoBBREC.setLayout(null);
				ivjFileDialogImportacaoBBREC.setModal(true);
				ivjFileDialogImportacaoBBREC.setTitle("Importação dos Dados do Aplicativo BBREC");
			}
			catch(Throwable iveExc)
			{
				handleException(iveExc);
			}
		}

		return ivjFileDialogImportacaoBBREC;
	}

	private Label getLabelImportacaoBBREC()
	{
		if(ivjLabelImportacaoBBREC == null)
		{
			try
			{
				ivjLabelImportacaoBBREC = new Label();
				ivjLabelImportacaoBBREC.setName("LabelImportacaoBBREC");
				ivjLabelImportacaoBBREC.setText("Localização do Aplicativo BBREC ");
				ivjLabelImportacaoBBREC.setBounds(16, 19, 198, 23);
				ivjLabelImportacaoBBREC.setForeground(new Color(0, 64, 127));
			}
			catch(Throwable iveExc)
			{
				handleException(iveExc);
			}
		}
			
		return ivjLabelImportacaoBBREC;
	}

	private PanelBB getPanelBBImportacaoBBREC()
	{
		if(ivjPanelBBImportacaoBBREC == null)
		{
			try
			{
				ivjPanelBBImportacaoBBREC = new PanelBB();
				ivjPanelBBImportacaoBBREC.setName("PanelBBImportacaoBBREC");
				ivjPanelBBImportacaoBBREC.setLayout(null);
				getPanelBBImportacaoBBREC().add(getBorderPanelCentral(), getBorderPanelCentral().getName());
				getPanelBBImportacaoBBREC().add(getPanelBotões(), getPanelBotões().getName());
			}
			catch(Throwable iveExc)
			{
				handleException(iveExc);
			}
		}

		return ivjPanelBBImportacaoBBREC;
	}

	private Panel getPanelBotões()
	{
		if(ivjPanelBotões == null)
		{
			try
			{
				ivjPanelBotões = new Panel();
				ivjPanelBotões.setName("PanelBotões");
				// The no-argument GridLayout uses a single row, so Ok, Ajuda and Sair split the
				// 201-pixel width into three 67-pixel cells in the order they are added.
				ivjPanelBotões.setLayout(new GridLayout());
				// The panel spans x 205 to 406, which is right-aligned under the border panel that
				// ends at 412.
				ivjPanelBotões.setBounds(205, 107, 201, 23);
				getPanelBotões().add(getButtonOk(), getButtonOk().getName());
				getPanelBotões().add(getButtonAjuda(), getButtonAjuda().getName());
				getPanelBotões().add(getButtonSair(), getButtonSair().getName());
			}
			catch(Throwable iveExc){
				handleException(iveExc);
			}
		}

		return ivjPanelBotões;
	}

	private BBPluginTextField getTextFieldImportacaoBBREC()
	{
		if(ivjTextFieldImportacaoBBREC == null)
		{
			try
			{
				ivjTextFieldImportacaoBBREC = new BBPluginTextField();
				ivjTextFieldImportacaoBBREC.setName("TextFieldImportacaoBBREC");
				// This default path is the same one the file chooser opens in.
				ivjTextFieldImportacaoBBREC.setText("C:\\BancoBrasil\\BBREC");
				ivjTextFieldImportacaoBBREC.setBackground(SystemColor.controlLtHighlight);
				ivjTextFieldImportacaoBBREC.setBounds(16, 42, 343, 23);
				ivjTextFieldImportacaoBBREC.setTransferirFocoporEnter(true);
			}
			catch(Throwable iveExc)
			{
				handleException(iveExc);
			}
		}

		return ivjTextFieldImportacaoBBREC;
	}

	private void handleException(Throwable exception)
	{
	}

	public void incluir(Object objetoNegocio)
	{
	}

	/**
	 * Runs last in initialize. Each getter returns the already built widget, so the listeners
	 * attach to the instances that are on screen.
	 */
	private void initConnections() throws Exception
	{
		this.addWindowListener(ivjEventHandler);
		getButtonSelecao().addActionListener(ivjEventHandler);
		getButtonOk().addActionListener(ivjEventHandler);
		getButtonSair().addActionListener(ivjEventHandler);
	}

	private void initialize()
	{
		try
		{
			setName("DialogImportacaoBBREC");
			setResizable(false);
			setLayout(new BorderLayout());
			// A fixed 419 by 195 size with resizing turned off keeps the absolute bounds of the
			// child panels valid.
			setSize(419, 195);
			setModal(true);
			setTitle("Localização do Aplicativo BBREC ");
			// Asking for the root panel builds the whole widget tree through the chained getters.
			add(getPanelBBImportacaoBBREC(), "Center");
			initConnections();
		}
		catch(Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// Centering runs outside the try, after the size is set, so it happens even if building
		// threw.
		Util.centralizarJanela(this);
	}

	/**
	 * Standalone launcher that shows the dialog under a new Frame.
	 */
	public static void main(String[] args)
	{
		try
		{
			DialogImportacaoBBREC aDialogImportacaoBBREC = new DialogImportacaoBBREC(new Frame());
			aDialogImportacaoBBREC.setModal(true);
			aDialogImportacaoBBREC.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					// This adapter exits the JVM on closing, and the dialog's own handler still
					// disposes it.
					System.exit(0);
				}
			});
			aDialogImportacaoBBREC.setVisible(true);
		}
		catch(Throwable exception)
		{
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
}
