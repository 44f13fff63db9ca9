/*
 * Modal dialog that moves the receipt date of several selected movement rows to one new date. The
 * caller passes the selected rows in through incluir. The user then types a date in the masked
 * field, and the OK handler checks it, moves it to a business day when needed, and saves each
 * eligible receipt through the ControleMovimento singleton before closing. Components are built
 * lazily by the get methods and assembled by initialize. initConnections then wires them to one
 * IvjEventHandler, which routes button clicks and window closing to the connEtoC methods.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.data.Data;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleMovimento;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Of the cadastro interface methods shown, only incluir does anything: it stores the rows that the
 * OK handler later walks through.
 */
public class DialogMovimentoAlterarData extends DialogBB implements IInterfacePluginCadastro
{
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginLabel ivjBBPluginLabelNovaData = null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldNovaData = null;
	/**
	 * One listener instance serves both buttons and the window. It is created by field
	 * initialization, which runs before the constructor body calls initialize and initConnections,
	 * so it already exists when they register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private Panel ivjPanelAlteracaoData = null;
	private Panel ivjPanelBotoes = null;
	/**
	 * Class to handle events for this container.
	 */
	class IvjEventHandler implements ActionListener, WindowListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Sources are compared by identity with the lazily created buttons; the getters return
			// the same instances that initConnections registered.
			if (e.getSource() == DialogMovimentoAlterarData.this.getBBPluginButtonOK()){
				connEtoC2(e);
			}
			if (e.getSource() == DialogMovimentoAlterarData.this.getBBPluginButtonSair()){
				connEtoC3(e);
			}
		}
		public void windowActivated(WindowEvent e)
		{
		}
		public void windowClosed(WindowEvent e)
		{
		}
		public void windowClosing(WindowEvent e)
		{
			// Closing the window disposes the dialog directly, while the Sair button goes through
			// fechar instead.
			if (e.getSource() == DialogMovimentoAlterarData.this){
				connEtoC1(e);
			}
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
	private BorderPanel ivjBorderPanelAlterarData = null;
	/** Linhas selecionadas na lista de movimentos (colunas de ControleMovimento.getInterfaceLista). */
	private Object[][] linhasMovimento = null;
	/**
	 * Only this constructor calls initialize. The other three go straight to DialogBB, so dialogs
	 * made through them get no components or listeners from this class.
	 */
	public DialogMovimentoAlterarData(Frame parent) {
		super(parent);
		initialize();
	}
	public DialogMovimentoAlterarData(Frame parent, String title) {
		super(parent, title);
	}
	public DialogMovimentoAlterarData(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
	}
	public DialogMovimentoAlterarData(Frame parent, boolean modal) {
		super(parent, modal);
	}
	/**
	 * Método alterar.
	 * @param objetoNegocio Object
	 */
	public void alterar(Object objetoNegocio){}
	/**
	 * Grava a nova data nos recebimentos selecionados, com a regra de MovimentoCadastroCliente:
	 * data a partir de hoje; dia não útil passa ao próximo dia útil. Os GERADO e DÉBITO EFETUADO
	 * ficam como estão, como na exclusão de vários.
	 */
	public void bBPluginButtonOK_ActionPerformed(ActionEvent actionEvent)
	{
		try {
			// The mask has literals off and blanks on, so the text arrives as DDMMYYYY with spaces
			// in unfilled positions. For example, 05/03/2025 gives "05032025", which is split into
			// 05, 03 and 2025.
			String data = getBBPluginMaskedTextFieldNovaData().getText();
			String dia = data.substring(0, 2).trim();
			String mes = data.substring(2, 4).trim();
			String ano = data.substring(4).trim();
			// Any part left blank trims to empty and stops here before parsing. A partly typed
			// part such as "20  " for the year trims to "20" and still passes.
			if (dia.equals("") || mes.equals("") || ano.equals("")) {
				getRoteador().exibirMensagem("A Data Deve Ser Informada!");
				return;
			}
			Data novaData = new Data(Integer.parseInt(dia), Integer.parseInt(mes), Integer.parseInt(ano));
			// A negative result rejects dates before today; today itself passes.
			if (novaData.compararCom(new Data()) < 0) {
				getRoteador().exibirMensagem("A Data deve ser maior ou igual a data atual.");
				getBBPluginMaskedTextFieldNovaData().requestFocus();
				return;
			}
			// The date is shifted before the loop, so every saved row gets the same adjusted date.
			// The user is told about the change but is not asked to confirm it.
			if (!novaData.isDiaUtil()) {
				novaData = novaData.getProximaDataUtil();
				getRoteador().exibirMensagem("Recebimento para dia não útil. A data foi alterada para o próximo dia útil: " + novaData.getFormatada());
			}
			// linhasMovimento is set only by incluir, so incluir must be called before OK. If it
			// was not, this loop reads a null array and the catch below shows the error.
			for (int i = 0; i < linhasMovimento.length; i++) {
				// Column 11 holds the status text and column 0 holds the receipt number as a
				// String. Rows whose status is Gerado or Débito Efetuado are skipped and keep
				// their date.
				if (!linhasMovimento[i][11].equals("Gerado") && !linhasMovimento[i][11].equals("Débito Efetuado")) {
					RecebimentoDBT recebimento = new RecebimentoDBT();
					recebimento.setNumeroRecebimentoDBT(Integer.parseInt((String) linhasMovimento[i][0]));
					// The receipt is reloaded by number, so the save writes the stored record with
					// only its date replaced, not a bean that holds just the number.
					ControleMovimento.getControleMovimento().obterRecebimento(recebimento);
					// The date goes through its formatted text and Util.strdataToDate, so
					// getFormatada must produce text in a form that this utility parses.
					recebimento.setDataRecebimento(Util.strdataToDate(novaData.getFormatada()));
					// grava e atualiza a linha na lista de movimentos
					ControleMovimento.getControleMovimento().salvarRecebimento(recebimento, 'A');
				}
			}
			// This is reached only if every save succeeded. A failure partway through the loop
			// leaves earlier rows already saved and the dialog still open, showing the error.
			fechar();
		} catch (Throwable t) {
			// Parse errors from non-numeric parts, text too short for the substrings, and failures
			// from the controller all end here and are shown to the user.
			getRoteador().exibirMensagemErro(t);
		}
	}
	public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent)
	{
		fechar();
	}
	/**
	 * connEtoC1:  (DialogMovimentoAlterarData.window.windowClosing(java.awt.event.WindowEvent) --> DialogMovimentoAlterarData.dispose()V)
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void connEtoC1(WindowEvent arg1)
	{
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2:  (BBPluginButtonOK.action.actionPerformed(java.awt.event.ActionEvent) --> DialogMovimentoAlterarData.bBPluginButtonOK_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC2(ActionEvent arg1)
	{
		try {
			// The OK handler catches its own errors, so handleException here only sees anything
			// thrown outside that handler's try.
			this.bBPluginButtonOK_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3:  (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> DialogMovimentoAlterarData.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void connEtoC3(ActionEvent arg1)
	{
		try {
			this.bBPluginButtonSair_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Método detalhar.
	 * @param objetoNegocio Object
	 */
	public void detalhar(Object objetoNegocio){}
	/**
	 * Método excluir.
	 * @param objetoNegocio Object
	 */
	public void excluir(Object objetoNegocio){}
	private BBPluginButtonAjuda getBBPluginButtonAjuda()
	{
		
		if (ivjBBPluginButtonAjuda == null)
		{
			try
			{
				ivjBBPluginButtonAjuda = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda.setName("BBPluginButtonAjuda");
				// The Ajuda button is given a help page name and gets no listener in
				// initConnections.
				ivjBBPluginButtonAjuda.setArquivoHTML("alterardata.htm");
				((Button)ivjBBPluginButtonAjuda).setLabel("Ajuda");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda;
	}
	private BBPluginButton getBBPluginButtonOK()
	{
		
		if (ivjBBPluginButtonOK == null)
		{
			try
			{
				ivjBBPluginButtonOK = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				((Button)ivjBBPluginButtonOK).setLabel("Ok");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOK;
	}
	private BBPluginButton getBBPluginButtonSair()
	{
		
		if (ivjBBPluginButtonSair == null)
		{
			try
			{
				ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
				ivjBBPluginButtonSair.setName("BBPluginButtonSair");
				((Button)ivjBBPluginButtonSair).setLabel("Sair");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonSair;
	}
	private BBPluginLabel getBBPluginLabelNovaData()
	{
		
		if (ivjBBPluginLabelNovaData == null)
		{
			try
			{
				ivjBBPluginLabelNovaData = new br.com.bb.plugins.beans.BBPluginLabel();
				ivjBBPluginLabelNovaData.setName("BBPluginLabelNovaData");
				ivjBBPluginLabelNovaData.setText("Nova data");
				ivjBBPluginLabelNovaData.setBounds(10, 12, 65, 21);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelNovaData;
	}
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldNovaData()
	{
		
		if (ivjBBPluginMaskedTextFieldNovaData == null)
		{
			try
			{
				ivjBBPluginMaskedTextFieldNovaData = new br.com.bb.plugins.beans.BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldNovaData.setName("BBPluginMaskedTextFieldNovaData");
		        // A length of ten fits the eight digits plus the two slashes of the mask.
		        ivjBBPluginMaskedTextFieldNovaData.setTamanhoMaximo(10);
		        ((com.ibm.webrunner.widget.MaskedTextField)ivjBBPluginMaskedTextFieldNovaData).setReturnLiterals(false);
		        ((com.ibm.webrunner.widget.MaskedTextField)ivjBBPluginMaskedTextFieldNovaData).setMask("##/##/####");
		        ((com.ibm.webrunner.widget.MaskedTextField)ivjBBPluginMaskedTextFieldNovaData).setReturnBlanks(true);
		        ivjBBPluginMaskedTextFieldNovaData.setTransferirFocoPorEnter(true);
		        ((com.ibm.webrunner.widget.MaskedTextField)ivjBBPluginMaskedTextFieldNovaData).setBounds(80, 12, 146, 21);
		        ((com.ibm.webrunner.widget.MaskedTextField)ivjBBPluginMaskedTextFieldNovaData).setBlankChar(' ');
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldNovaData;
	}
	private BorderPanel getBorderPanelAlterarData()
	{
		
		if (ivjBorderPanelAlterarData == null)
		{
			try
			{
				ivjBorderPanelAlterarData = new com.ibm.webrunner.widget.BorderPanel();
				ivjBorderPanelAlterarData.setName("BorderPanelAlterarData");
				// With a null layout, the label and the date field are placed only by the fixed
				// bounds set in their getters.
				ivjBorderPanelAlterarData.setLayout(null);
				ivjBorderPanelAlterarData.setBounds(9, 8, 273, 50);
				
				((Container)getBorderPanelAlterarData()).add(getBBPluginLabelNovaData(), getBBPluginLabelNovaData().getName());
				((Container)getBorderPanelAlterarData()).add(getBBPluginMaskedTextFieldNovaData(), getBBPluginMaskedTextFieldNovaData().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelAlterarData;
	}
	/**
	 * Return the PanelAlteracaoData property value.
	 * @return Panel
	 */
	private Panel getPanelAlteracaoData()
	{
		if (ivjPanelAlteracaoData == null){
			try{
				ivjPanelAlteracaoData = new Panel();
				ivjPanelAlteracaoData.setName("PanelAlteracaoData");
				ivjPanelAlteracaoData.setLayout(null);
				ivjPanelAlteracaoData.setBackground(new Color(232, 230, 240));
				// Calling getPanelAlteracaoData again is safe here, because the field was assigned
				// above and the call returns it instead of building a second panel.
				getPanelAlteracaoData().add(getPanelBotoes(), getPanelBotoes().getName());
				getPanelAlteracaoData().add(getBorderPanelAlterarData(), getBorderPanelAlterarData().getName());
			}catch (java.lang.Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjPanelAlteracaoData;
	}
	/**
	 * Return the PanelBotoes property value.
	 * @return Panel
	 */
	private Panel getPanelBotoes()
	{
		if (ivjPanelBotoes == null){
			try{
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				// A default GridLayout gives one row of equal-width cells filled in add order: Ok,
				// Ajuda, Sair.
				ivjPanelBotoes.setLayout(new GridLayout());
				ivjPanelBotoes.setBounds(12, 62, 268, 24);
				getPanelBotoes().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
				getPanelBotoes().add(getBBPluginButtonAjuda(), getBBPluginButtonAjuda().getName());
				getPanelBotoes().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			}catch (java.lang.Throwable ivjExc){
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * Ignores exceptions raised while building or wiring the dialog.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) { }
	/**
	 * Método incluir.
	 * @param objetoNegocio Object
	 */
	public void incluir(Object objetoNegocio){
		// The cast expects an array of rows, and the rows are stored as given. This method has no
		// catch, so a wrong type throws ClassCastException to the caller.
		linhasMovimento = (Object[][]) objetoNegocio;
	}
	/**
	 * Initializes connections
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception
	{
		// Each getter call here returns the component that initialize has already built and added.
		this.addWindowListener(ivjEventHandler);
		((Button)getBBPluginButtonOK()).addActionListener(ivjEventHandler);
		((Button)getBBPluginButtonSair()).addActionListener(ivjEventHandler);
	}
	/**
	 * Initialize the dialog.
	 */
	private void initialize()
	{
		try
		{
			this.setName("DialogMovimentoAlterarData");
			this.setTitle("Alteração de Data");
			this.setSize(291, 133);
			// Being modal makes the caller's setVisible call block until the dialog closes.
			this.setModal(true);
			this.setResizable(false);
			this.add(getPanelAlteracaoData(), "Center");
			initConnections();
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Starts the application.
	 * @param args java.lang.String[] An array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			DialogMovimentoAlterarData aDialogMovimentoAlterarData;
			// The Frame constructor is used so that initialize runs. No rows are passed through
			// incluir, so pressing OK with a valid date reaches the loop with linhasMovimento
			// null.
			aDialogMovimentoAlterarData = new DialogMovimentoAlterarData(new java.awt.Frame());
			aDialogMovimentoAlterarData.setModal(true);
			aDialogMovimentoAlterarData.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					
					// This adapter runs alongside IvjEventHandler, which disposes the dialog on
					// the same closing event; here the whole process exits.
					System.exit(0);
				};
			});
			aDialogMovimentoAlterarData.setVisible(true);
		}
		catch (Throwable exception)
		{
			System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
}
