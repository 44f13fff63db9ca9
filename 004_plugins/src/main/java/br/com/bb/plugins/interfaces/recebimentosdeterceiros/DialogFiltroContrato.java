/*
 * Modal AWT dialog where the user picks a convênio and then starts preparing a remittance for it.
 * popular() fills the choice list with a blank first entry followed by the convênios of the
 * current convenente. The OK handler first checks that a real entry is selected. It then fills the
 * shared convenioDBT and asks ControleRemessaRecebimentos for the convênio and four record lists,
 * totals the receipt values and passes everything to abrirPrepararRemessa. A progress bar and a
 * wait cursor show the work, and the OK and Sair buttons stay disabled until each path through the
 * handler has finished. IvjEventHandler sends button clicks and window closing to the matching
 * methods.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.infraestrutura.IBarraProgresso;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleRemessaRecebimentos;
import br.com.bb.plugins.interfaces.infraestrutura.DialogBB;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.RecebimentoDBT;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.utilitarios.Util;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Only the single-argument constructor builds the components and registers listeners. Values
 * gathered by one OK click stay in the fields until the next click replaces them.
 */
public class DialogFiltroContrato extends DialogBB implements IInterfacePluginCadastro {
	/**
	 * One handler instance serves both buttons and the dialog's own window events; initConnections
	 * registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginChoiceAuto ivjBBPluginChoiceConvenio = null;
	private Panel ivjPanel1 = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginLabel ivjBBPluginLabelSelecao = null;
	//lista de recebimentos inclusos na remessa
	private java.util.Vector vetorRecebimentosRemessa = new java.util.Vector();
	//lista de IDs alterados no Mainframe que foram incluídos na remessa
	private java.util.Vector vetorIDAlteradoRemessa = new java.util.Vector();
	//lista de IDs de Manutenção inclusos na remessa
	private java.util.Vector vetorIDManutencaoRemessa = new java.util.Vector();
	//lista de RECEBIMENTOS que possuem o I.R. de Manutenção ligado.
	private java.util.Vector vetorRecebimentosManutRem = new java.util.Vector();
	/**
	 * Reused across OK clicks: the number and person code are overwritten each time, and the same
	 * object is then passed to every controller call.
	 */
	private ConvenioDBT convenioDBT = new ConvenioDBT();
	/**
	 * Sum of getValorRecebimento over vetorRecebimentosRemessa only; the other three lists add
	 * nothing to it.
	 */
	private double valorTotal = 0;
	/**
	 * Element count over all four lists, e.g. 3 receipts + 1 maintenance ID + 0 altered IDs + 2
	 * receipts with maintenance = 6.
	 */
	private int qtdTotal = 0;

	class IvjEventHandler implements ActionListener, WindowListener {
		public void actionPerformed(ActionEvent e) {
			// Comparing against the getter works because, after the first call, it returns the
			// same cached button that initConnections registered.
			if (e.getSource() == getBBPluginButtonOK())
				connEtoC3(e);
			if (e.getSource() == getBBPluginButtonSair())
				connEtoC2(e);
		}

		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		public void windowClosed(java.awt.event.WindowEvent e) {
		}

		public void windowClosing(java.awt.event.WindowEvent e) {
			// Closing the window only disposes this dialog; it does not go through fechar() as
			// Sair does.
			if (e.getSource() == DialogFiltroContrato.this)
				connEtoC1(e);
		}

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		}

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		}

		public void windowIconified(java.awt.event.WindowEvent e) {
		}

		public void windowOpened(java.awt.event.WindowEvent e) {
		}
	}

	private BBPluginButtonAjuda ivjBBPluginButtonAjuda1 = null;
/**
 * The only constructor that calls initialize(), so it is the one that yields a usable dialog with
 * its panel and listeners.
 */
public DialogFiltroContrato(Frame parent) {
	super(parent);
	initialize();
}
/**
 * No initialize() here: a dialog built this way has no panel, no choice list and no handlers.
 */
public DialogFiltroContrato(Frame parent, String title) {
	super(parent, title);
}
public DialogFiltroContrato(Frame parent, String title, boolean modal) {
	super(parent, title, modal);
}
public DialogFiltroContrato(Frame parent, boolean modal) {
	super(parent, modal);
}
/**
 * Required by IInterfacePluginCadastro; this dialog does nothing on alterar, detalhar, excluir or
 * incluir.
 */
public void alterar(Object objetoNegocio) {
}
public void bBPluginButtonOK_ActionPerformed(ActionEvent actionEvent) {

	try {

		// Both buttons are disabled so the work cannot be started twice; every branch below,
		// including the catch, enables them again.
		getBBPluginButtonOK().setEnabled(false);
		getBBPluginButtonSair().setEnabled(false);

		//******************************************
		//	Critica todos os campos obrigatórios
		//******************************************
		if (criticarConvenio()) {

			//Exibindo ampulheta
			getRoteador().getFramePlugin().setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// First progress phase advances through fixed steps as each stage finishes.
			IBarraProgresso barra = getRoteador().getFramePlugin().obterBarraProgresso();
			barra.setValorMaximo(7);
			barra.inicializar("Preparando registros para remessa. AGUARDE...",8,false);
			vetorRecebimentosRemessa.removeAllElements(); //recebimentos
			barra.setValor(1);
			vetorIDAlteradoRemessa.removeAllElements(); //id alterados
			barra.setValor(2);
			// Clearing matters here: when the automatic-maintenance indicator is not "1", this
			// emptied vector is what gets passed on, not the previous convênio's list.
			vetorIDManutencaoRemessa.removeAllElements(); //id de manutenção
			barra.setValor(3);

			//prenche objeto convênio dbt
			convenioDBT.setNumeroConvenioDBT(getBBPluginChoiceConvenio().getSelectedCodigo().trim());
			// The person code comes from the convenente held by ControleAplicacao, the same source
			// popularChoiceConvenio uses to list convênios.
			convenioDBT.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			// Runs before the list queries, which all receive this same convenioDBT; the indicator
			// checked below is read from it after this call.
			ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterConvenio(convenioDBT);
			barra.setValor(4);

			//pega os recebimentos da remessa
			vetorRecebimentosRemessa = ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaRecebimentosRemessa(convenioDBT);
			barra.setValor(5);

			//pega lista somente de identificadores de manutenção
			if (convenioDBT.getIndicadorManutencaoAutomaticaID().equals("1")) {
				vetorIDManutencaoRemessa = ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaIDManutencaoRemessa(convenioDBT);
			}
			barra.setValor(6);

			//pega a lista de repetições de IDs alteradas no mainframe
			vetorIDAlteradoRemessa = ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaIDAlteradoRemessa(convenioDBT);
			barra.setValor(7);

			//pega lista de recebimentos que apresentam manutenção ligada
			vetorRecebimentosManutRem = ControleRemessaRecebimentos.getControleRemessaRecebimentos().obterListaRecebimentosManutRem(convenioDBT);
			barra.setValor(8);

			//Checa se existem todas as listas vazias
			if (vetorRecebimentosRemessa.size() == 0 && vetorIDManutencaoRemessa.size() == 0 && vetorIDAlteradoRemessa.size() == 0 && vetorRecebimentosManutRem.size() == 0) {
				//Gerando mensagem de não existe registros para remessa.

				getRoteador().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				getRoteador().exibirMensagem("Não há registros para geração da remessa!");
				barra.finalizar();
				getBBPluginButtonOK().setEnabled(true);
				getBBPluginButtonSair().setEnabled(true);

			} else {

				// Second progress phase: the bar is reset with one step per receipt, so zero
				// receipts (only ID lists filled) gives a zero-length bar.
				barra.setValor(0);
				barra.setValorMaximo(vetorRecebimentosRemessa.size());
				barra.inicializar("Totalizando valor dos recebimentos para remessa. AGUARDE...",vetorRecebimentosRemessa.size(),false);

				//recebimento usado na totalização
				RecebimentoDBT recebimentodbt = new RecebimentoDBT();

				//Totalizando o valor dos recebimentos.
				valorTotal = (double)0;
				// Example: two receipts worth 10.50 and 4.50 move the bar to 1 and then 2 and
				// leave valorTotal at 15.0.
				for(int i = 0 ; i < vetorRecebimentosRemessa.size() ; i++){
					//pega recebimento
					recebimentodbt = (RecebimentoDBT)vetorRecebimentosRemessa.elementAt(i);
					//soma o valor
					valorTotal+=recebimentodbt.getValorRecebimento();
					//atualiza barra de progresso
					barra.setValor(i+1);
				}

				//armazena quantidade total de recebimentos
				qtdTotal = vetorRecebimentosRemessa.size() + vetorIDManutencaoRemessa.size() + vetorIDAlteradoRemessa.size() + vetorRecebimentosManutRem.size();

				// The bar is finished and the normal cursor restored before control passes to the
				// preparation step.
				barra.finalizar();
				//retornando o cursor padrão do DESKTOP.
				getRoteador().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				// The argument order differs from the field order: maintenance IDs come before
				// altered IDs, and the receipts-with-maintenance list comes last, after the
				// totals.
				ControleRemessaRecebimentos.getControleRemessaRecebimentos().abrirPrepararRemessa(
					convenioDBT,
					vetorRecebimentosRemessa,
					vetorIDManutencaoRemessa,
					vetorIDAlteradoRemessa,
					valorTotal,
					qtdTotal,
					vetorRecebimentosManutRem);

				getBBPluginButtonOK().setEnabled(true);
				getBBPluginButtonSair().setEnabled(true);
			}
		} else {
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
		}

	} catch (Throwable e) {
		getBBPluginButtonOK().setEnabled(true);
		getBBPluginButtonSair().setEnabled(true);

		//retornando o cursor padrão do DESKTOP.
		getRoteador().getFramePlugin().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Sair delegates to the inherited fechar().
 */
public void bBPluginButtonSair_ActionPerformed(ActionEvent actionEvent) {
	fechar();
}
/**
 * connEtoC1:  (DialogFiltroContrato.windowClosing(java.awt.event.WindowEvent) --> DialogFiltroContrato.dispose()V)
 * @param evento java.awt.event.WindowEvent
 */
private void connEtoC1(WindowEvent evento) {
	// Exceptions from dispose are passed to handleException, which discards them.
	try {
		this.dispose();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) --> DialogFiltroContrato.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param evento java.awt.event.ActionEvent
 */
private void connEtoC2(ActionEvent evento) {
	// Any Throwable raised by the Sair handler is passed to handleException and not shown to the
	// user.
	try {
		bBPluginButtonSair_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (BBPluginButtonOK.action.actionPerformed(java.awt.event.ActionEvent) --> DialogFiltroContrato.bBPluginButtonOK_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param evento java.awt.event.ActionEvent
 */
private void connEtoC3(ActionEvent evento) {
	// The OK handler catches its own errors, so this wrapper only sees failures thrown from inside
	// that catch block.
	try {
		bBPluginButtonOK_ActionPerformed(evento);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Verifica se um convênio foi selecionado.
 */
private boolean criticarConvenio() {
	try{
		// The blank first entry stands for "no selection" and is rejected. If the list has no
		// items, getSelectedItem returns null, the call throws, and the catch shows the exception
		// message instead.
		if(((java.awt.Choice)getBBPluginChoiceConvenio()).getSelectedItem().equalsIgnoreCase("")){
			getRoteador().exibirMensagem("Selecione um CONVÊNIO.");
			return false;
		}
		return true;
	}catch(Throwable t){
		getRoteador().exibirMensagem(t.getMessage());
		return false;
	}
}
public void detalhar(Object objetoNegocio) {
}
public void excluir(Object objetoNegocio) {
}
/**
 * Return the BBPluginButtonAjuda1 property value.
 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
 */
private br.com.bb.plugins.beans.BBPluginButtonAjuda getBBPluginButtonAjuda1() {
	// Lazy creation: built once on first call, then cached. A failure during setup is discarded
	// and may leave the field set but only partly configured.
	if (ivjBBPluginButtonAjuda1 == null) {
		try {
			ivjBBPluginButtonAjuda1 = new br.com.bb.plugins.beans.BBPluginButtonAjuda();
			ivjBBPluginButtonAjuda1.setName("BBPluginButtonAjuda1");
			// The help button is linked to its HTML page through setArquivoHTML.
			ivjBBPluginButtonAjuda1.setArquivoHTML("geracaoremessa.htm");
			// The buttons sit side by side at y=68, each 75 wide: OK at 210, Ajuda at 285, Sair at
			// 360.
			ivjBBPluginButtonAjuda1.setBounds(285, 68, 75, 25);
			ivjBBPluginButtonAjuda1.setLabel("Ajuda");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonAjuda1;
}
/**
 * Return the BBPluginButtonOK property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonOK() {
	if (ivjBBPluginButtonOK == null) {
		try {
			ivjBBPluginButtonOK = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonOK.setName("BBPluginButtonOK");
			ivjBBPluginButtonOK.setToolTipText("Pressione para gerar a remessa.");
			ivjBBPluginButtonOK.setBounds(210, 68, 75, 25);
			ivjBBPluginButtonOK.setLabel("OK");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonOK;
}
/**
 * Return the BBPluginButtonSair property value.
 * @return br.com.bb.plugins.beans.BBPluginButton
 */
private BBPluginButton getBBPluginButtonSair() {
	if (ivjBBPluginButtonSair == null) {
		try {
			ivjBBPluginButtonSair = new br.com.bb.plugins.beans.BBPluginButton();
			ivjBBPluginButtonSair.setName("BBPluginButtonSair");
			ivjBBPluginButtonSair.setToolTipText("Pressione para sair.");
			ivjBBPluginButtonSair.setBounds(360, 68, 75, 25);
			ivjBBPluginButtonSair.setLabel("Sair");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginButtonSair;
}
/**
 * Return the BBPluginChoiceConvenio property value.
 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
 */
private BBPluginChoiceAuto getBBPluginChoiceConvenio() {
	if (ivjBBPluginChoiceConvenio == null) {
		try {
			ivjBBPluginChoiceConvenio = new br.com.bb.plugins.beans.BBPluginChoiceAuto();
			ivjBBPluginChoiceConvenio.setName("BBPluginChoiceConvenio");
			ivjBBPluginChoiceConvenio.setToolTipText("Selecione o convênio para geração da remessa.");
			ivjBBPluginChoiceConvenio.setBackground(java.awt.Color.white);
			// Spans most of the 460-pixel dialog width, below the label at y=10.
			ivjBBPluginChoiceConvenio.setBounds(11, 32, 426, 23);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginChoiceConvenio;
}
/**
 * Return the BBPluginLabelSelecao property value.
 * @return br.com.bb.plugins.beans.BBPluginLabel
 */
private BBPluginLabel getBBPluginLabelSelecao() {
	if (ivjBBPluginLabelSelecao == null) {
		try {
			ivjBBPluginLabelSelecao = new br.com.bb.plugins.beans.BBPluginLabel();
			ivjBBPluginLabelSelecao.setName("BBPluginLabelSelecao");
			ivjBBPluginLabelSelecao.setText("Selecionar o convênio:");
			ivjBBPluginLabelSelecao.setBounds(12, 10, 137, 22);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBBPluginLabelSelecao;
}
/**
 * Return the Panel1 property value.
 * @return java.awt.Panel
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			// With a null layout, each child's setBounds gives its exact position within the
			// panel.
			ivjPanel1.setLayout(null);
			// Calling getPanel1() inside its own creation is safe because ivjPanel1 is already
			// assigned, so this returns the same panel.
			getPanel1().add(getBBPluginLabelSelecao(), getBBPluginLabelSelecao().getName());
			getPanel1().add(getBBPluginChoiceConvenio(), getBBPluginChoiceConvenio().getName());
			getPanel1().add(getBBPluginButtonOK(), getBBPluginButtonOK().getName());
			getPanel1().add(getBBPluginButtonSair(), getBBPluginButtonSair().getName());
			getPanel1().add(getBBPluginButtonAjuda1(), getBBPluginButtonAjuda1().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanel1;
}
/**
 * @return int
 */
private int getQtdTotal() {
	return qtdTotal;
}
/**
 * @return double
 */
private double getValorTotal() {
	return valorTotal;
}
/**
 * @return java.util.Vector
 */
private java.util.Vector getVetorIDAlteradoRemessa() {
	return vetorIDAlteradoRemessa;
}
/**
 * @return java.util.Vector
 */
private java.util.Vector getVetorIDManutencaoRemessa() {
	return vetorIDManutencaoRemessa;
}
/**
 * Public, unlike the other list getters, so outside code can read the receipts-with-maintenance
 * list from the last OK click.
 */
public java.util.Vector getVetorRecebimentosManutRem() {
	return vetorRecebimentosManutRem;
}
/**
 * @return java.util.Vector
 */
private java.util.Vector getVetorRecebimentosRemessa() {
	return vetorRecebimentosRemessa;
}
/**
 * Exceções dos componentes são ignoradas.
 */
private void handleException(Throwable exception) {
}
public void incluir(Object objetoNegocio) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	// Registers the window listener so that closing the window disposes the dialog.
	addWindowListener(ivjEventHandler);
	getBBPluginButtonOK().addActionListener(ivjEventHandler);
	getBBPluginButtonSair().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DialogFiltroContrato");
		setResizable(false);
		setLayout(new java.awt.BorderLayout());
		setBackground(new java.awt.Color(232, 230, 240));
		// Modal: setVisible(true) blocks the caller until the dialog is closed or disposed.
		setModal(true);
		setSize(460, 153);
		setTitle("Geração de Remessa");
		add(getPanel1(), "Center");
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs outside the try after the size is set, so the dialog is centered even if an earlier
	// setup step failed.
	Util.centralizarJanela(this);
	// Replaces the panel's default background with the shared BBCor color.
	getPanel1().setBackground(BBCor.getCorFundo());
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create the frame */
		java.awt.Frame frame = new java.awt.Frame();
		br.com.bb.plugins.interfaces.recebimentosdeterceiros.DialogFiltroContrato aDialogFiltroContrato;
		aDialogFiltroContrato = new br.com.bb.plugins.interfaces.recebimentosdeterceiros.DialogFiltroContrato(frame);
		aDialogFiltroContrato.setModal(true);
		aDialogFiltroContrato.addWindowListener(
			new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
		aDialogFiltroContrato.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
		exception.printStackTrace(System.out);
	}
}
/**
 * Callers must run this before showing the dialog; without it the choice list is empty and OK is
 * always rejected.
 */
public void popular() 
{
	try 
	{
		popularChoiceConvenio();
	}
	catch (Throwable e) 
	{
		getRoteador().exibirMensagemErro(e);
	}
}
/**
 * Clears the list first, so calling it again rebuilds the list instead of adding duplicates.
 */
private void popularChoiceConvenio() {
	try
	{
		//popula choice de convênios
		getBBPluginChoiceConvenio().removeAll();
		// The blank entry stays first and selected by default, which makes criticarConvenio demand
		// an explicit choice.
		getBBPluginChoiceConvenio().add("");
		ConvenioDBT convenio = new ConvenioDBT();
		convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
		// Only convênios matching the current convenente's person code are listed.
		getBBPluginChoiceConvenio().add(ConvenioDBTBD.getConvenioDBTBD().obterLista(convenio));
	} 
	catch (Throwable t) 
	{
		getRoteador().exibirMensagemErro(t);
	}
}
/**
 * @param newQtdTotal int
 */
private void setQtdTotal(int newQtdTotal) {
	// This setter, like the others below, replaces the field reference; the OK handler assigns the
	// fields directly instead.
	qtdTotal = newQtdTotal;
}
/**
 * @param newValorTotal double
 */
private void setValorTotal(double newValorTotal) {
	valorTotal = newValorTotal;
}
/**
 * @param newVetorIDAlteradoRemessa java.util.Vector
 */
private void setVetorIDAlteradoRemessa(java.util.Vector newVetorIDAlteradoRemessa) {
	vetorIDAlteradoRemessa = newVetorIDAlteradoRemessa;
}
/**
 * @param newVetorIDManutencaoRemessa java.util.Vector
 */
private void setVetorIDManutencaoRemessa(java.util.Vector newVetorIDManutencaoRemessa) {
	vetorIDManutencaoRemessa = newVetorIDManutencaoRemessa;
}
/**
 * @param newVetorRecebimentosManutRem java.util.Vector
 */
public void setVetorRecebimentosManutRem(java.util.Vector newVetorRecebimentosManutRem) {
	vetorRecebimentosManutRem = newVetorRecebimentosManutRem;
}
/**
 * @param newVetorRecebimentosRemessa java.util.Vector
 */
private void setVetorRecebimentosRemessa(java.util.Vector newVetorRecebimentosRemessa) {
	vetorRecebimentosRemessa = newVetorRecebimentosRemessa;
}
}
