/*
 * Shows a modal dialog where the user picks a convênio and a start and end date, then runs an
 * expurgo over that period through ControleExpurgo. Private getters build and cache the components
 * on first use. initConnections attaches one shared IvjEventHandler to them, and popular fills the
 * convênio choice at the end of initialize. Pressing OK validates the start date, then the end
 * date against the start, converts both to Date, and calls processarExpurgo either for the chosen
 * convênio or for each element of the ConvenioDBTBD list when the catch-all first entry is chosen.
 * The alterar, detalhar, excluir and incluir methods required by IInterfacePluginCadastro have
 * empty bodies.
 */
package br.com.bb.plugins.interfaces.recebimentosdeterceiros;

import br.com.bb.data.Data;
import br.com.bb.data.DataInvalidaException;
import br.com.bb.plugins.beans.BBCor;
import br.com.bb.plugins.beans.BBPluginButton;
import br.com.bb.plugins.beans.BBPluginButtonAjuda;
import br.com.bb.plugins.beans.BBPluginChoiceAuto;
import br.com.bb.plugins.beans.BBPluginLabel;
import br.com.bb.plugins.beans.BBPluginMaskedTextField;
import br.com.bb.plugins.controle.infraestrutura.ControleAplicacao;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleConvenente;
import br.com.bb.plugins.controle.recebimentosdeterceiros.ControleExpurgo;
import br.com.bb.plugins.interfaces.infraestrutura.IInterfacePluginCadastro;
import br.com.bb.plugins.negocio.recebimentosdeterceiros.ConvenioDBT;
import br.com.bb.plugins.persistencia.recebimentosdeterceiros.ConvenioDBTBD;
import br.com.bb.plugins.utilitarios.Util;

import com.ibm.webrunner.widget.BorderPanel;
import com.ibm.webrunner.widget.MaskedTextField;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Vector;

public class DialogExpurgo
	extends br.com.bb.plugins.interfaces.infraestrutura.DialogBB
	implements IInterfacePluginCadastro {
	private BBPluginButtonAjuda ivjBBPluginButtonAjuda = null;
	private BBPluginButton ivjBBPluginButtonOK = null;
	private BBPluginButton ivjBBPluginButtonSair = null;
	private BBPluginChoiceAuto ivjBBPluginChoiceAutoConvenio = null;
	private BBPluginLabel ivjBBPluginLabelConvenio = null;
	private BBPluginLabel ivjBBPluginLabelDataFim = null;
	private BBPluginLabel ivjBBPluginLabelDataInicio = null;
	private BorderPanel ivjBorderPanelExpurgo = null;
	private Panel ivjPanelBotoes = null;
	private Panel ivjPanelExpurgo = null;
	/**
	 * One listener instance is registered on the OK and Sair buttons, the end-date field and the
	 * dialog itself, and each callback tells the sources apart by object identity.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDataFim =
		null;
	private BBPluginMaskedTextField ivjBBPluginMaskedTextFieldDataInicio =
		null;

	/**
	 * Each callback sends an event to a connEtoC method by comparing its source with the cached
	 * components. The getters return the same instances that initConnections registered, so the ==
	 * checks match. Callbacks with empty bodies ignore their events.
	 */
	class IvjEventHandler
		implements
			java.awt.event.ActionListener,
			java.awt.event.FocusListener,
			java.awt.event.WindowListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DialogExpurgo.this.getBBPluginButtonOK())
				connEtoC1(e);
			if (e.getSource() == DialogExpurgo.this.getBBPluginButtonSair())
				connEtoC3(e);
		}

		/**
		 * Only focus arriving at the end-date field triggers a check, so the start date is
		 * validated every time the end-date field receives focus, from whatever component.
		 */
		public void focusGained(java.awt.event.FocusEvent e) {
			if (e.getSource()
				== DialogExpurgo.this.getBBPluginMaskedTextFieldDataFim())
				connEtoC2(e);
		}

		public void focusLost(java.awt.event.FocusEvent e) {
		}

		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		public void windowClosed(java.awt.event.WindowEvent e) {
		}

		/**
		 * Closing the window from its frame disposes the dialog through connEtoC4 without running
		 * any validation.
		 */
		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == DialogExpurgo.this)
				connEtoC4(e);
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
	/**
	 * DialogExpurgo constructor comment.
	 * 
	 * @param owner java.awt.Frame
	 */
	public DialogExpurgo(java.awt.Frame owner) {
		super(owner);
		// initialize runs after the superclass constructor so the dialog already exists as a
		// container when its panel is added and its listeners are attached.
		initialize();
	}
	/**
	 * DialogExpurgo constructor comment.
	 * 
	 * @param owner java.awt.Frame
	 * @param title String
	 */
	public DialogExpurgo(java.awt.Frame owner, String title) {
		super(owner, title);
	}
	/**
	 * DialogExpurgo constructor comment.
	 * 
	 * @param owner java.awt.Frame
	 * @param title String
	 * @param modal boolean
	 */
	public DialogExpurgo(
		java.awt.Frame owner,
		String title,
		boolean modal) {
		super(owner, title, modal);
	}
	/**
	 * DialogExpurgo constructor comment.
	 * 
	 * @param owner java.awt.Frame
	 * @param modal boolean
	 */
	public DialogExpurgo(java.awt.Frame owner, boolean modal) {
		super(owner, modal);
	}
	/**
	 * Sem efeito neste diálogo.
	 * 
	 * @param objetoNegocio
	 *            java.lang.Object
	 */
	public void alterar(Object objetoNegocio) {
	}

	public void bBPluginButtonAjuda_ActionPerformed(
		java.awt.event.ActionEvent actionEvent) {
	}

	public void bBPluginButtonOK_ActionPerformed(
		java.awt.event.ActionEvent actionEvent) {
		try {

			// Disabling the buttons first keeps the user from pressing OK again or leaving while
			// the expurgo runs. Every exit path below turns all three back on: validation failure,
			// normal end and the catch.
			getBBPluginButtonOK().setEnabled(false);
			getBBPluginButtonAjuda().setEnabled(false);
			getBBPluginButtonSair().setEnabled(false);

			// With nothing selected (index -1, as when popular failed before adding any entry) the
			// block is skipped and the method only re-enables the buttons.
			if (getBBPluginChoiceAutoConvenio().getSelectedIndex() != -1) {
				//Primeiro faz as validações do período informado
				//pelo usuário...
				if (!(criticarDataInicio()) || !(criticarDataFim())) {
					// Reached when either date fails. Because of the short-circuit ||,
					// criticarDataFim runs only after the start date passed, so the user sees at
					// most one message. The buttons are re-enabled before returning so the user
					// can correct the dates and retry.
					getBBPluginButtonOK().setEnabled(true);
					getBBPluginButtonAjuda().setEnabled(true);
					getBBPluginButtonSair().setEnabled(true);
					return;
				}

				//Recuperando o número do convênio selecionado pelo usuário.
				String numeroConvenio =
					getBBPluginChoiceAutoConvenio().getSelectedCodigo();
				//Recuperando as datas inicial e final do período informado pelo usuário
				Date dataInicial =
					Util.strdataToDate(
						((MaskedTextField) getBBPluginMaskedTextFieldDataInicio())
							.getText());
				// Both texts are passed to Util.strdataToDate as the masked fields return them,
				// without the mask's slashes, the same form the criticar methods slice.
				Date dataFinal =
					Util.strdataToDate(
						((MaskedTextField) getBBPluginMaskedTextFieldDataFim()).getText());
				Vector convenios = null;
				// This literal must equal the first entry added by popular. Selecting it switches
				// from one convênio to every ConvenioDBT returned by obterLista.
				if (numeroConvenio
					.equals("***TODOS OS CONVÊNIOS DO CONVENENTE***")) {
					convenios =
						ConvenioDBTBD.getConvenioDBTBD().obterLista();
					// Convênios are processed in list order. If one call throws, the loop stops,
					// the rest are not processed, and the catch below reports the error. An empty
					// list processes nothing and ends normally.
					for (int i = 0; i < convenios.size(); i++) {
						ControleExpurgo.getControleExpurgo()
							.processarExpurgo(dataInicial, dataFinal,
								(ConvenioDBT) convenios.elementAt(i), false);
					}
				}
				else {
					// Only the number is set on the new ConvenioDBT handed to processarExpurgo; no
					// other field of it is filled here.
					ConvenioDBT convenio = new ConvenioDBT();
					convenio.setNumeroConvenioDBT(numeroConvenio);
					ControleExpurgo.getControleExpurgo()
						.processarExpurgo(dataInicial, dataFinal,
							convenio, false);
				}

			}
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonAjuda().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
		}
		catch (Throwable t) {
			// Catching Throwable means that whatever failed (a NumberFormatException from the date
			// parsing, a conversion error or a processing error) the message is shown and the
			// buttons become usable again.
			Util.exibirMensagemErro(t);
			getBBPluginButtonOK().setEnabled(true);
			getBBPluginButtonAjuda().setEnabled(true);
			getBBPluginButtonSair().setEnabled(true);
		}

	}
	public void bBPluginButtonSair_ActionPerformed(
		java.awt.event.ActionEvent actionEvent) {
		fechar();
	}
	/**
	 * Valida a data inicial quando o campo de data final recebe o foco.
	 * 
	 * @param focusEvent
	 *            java.awt.event.FocusEvent
	 */
	public void bBPluginMaskedTextFieldDataFim_FocusGained(FocusEvent focusEvent) {
		// The boolean result is ignored. On failure criticarDataInicio has already shown its
		// message and requested focus on the start field, which pulls the user back there from the
		// end field.
		criticarDataInicio();
	}
	/**
	 * connEtoC1: (BBPluginButtonOK.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DialogExpurgo.bBPluginButtonOK_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			// Wrapping the handler in a Throwable catch keeps exceptions from reaching the AWT
			// event thread; they are shown through handleException instead. The same pattern holds
			// for the other connEtoC methods.
			this.bBPluginButtonOK_ActionPerformed(arg1);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC2: (BBPluginMaskedTextFieldDataFim.focus.focusGained(java.awt.event.FocusEvent) -->
	 * DialogExpurgo.bBPluginMaskedTextFieldDataFim_FocusGained(Ljava.awt.event.FocusEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.FocusEvent
	 */
	private void connEtoC2(java.awt.event.FocusEvent arg1) {
		try {
			// A NumberFormatException from criticarDataInicio lands here. For example, a day typed
			// as "1 2" keeps its inner blank after trim, and Integer.parseInt then fails.
			this.bBPluginMaskedTextFieldDataFim_FocusGained(arg1);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC3: (BBPluginButtonSair.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DialogExpurgo.bBPluginButtonSair_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.bBPluginButtonSair_ActionPerformed(arg1);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoC4: (DialogExpurgo.window.windowClosing(java.awt.event.WindowEvent) -->
	 * DialogExpurgo.dispose()V)
	 * 
	 * @param arg1
	 *            java.awt.event.WindowEvent
	 */
	private void connEtoC4(java.awt.event.WindowEvent arg1) {
		try {
			// Closing by the window frame disposes the dialog directly, while the Sair button goes
			// through fechar.
			this.dispose();
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Valida a data final: deve estar preenchida, ser válida e não ser
	 * anterior à data inicial.
	 * 
	 * @return boolean
	 */
	public boolean criticarDataFim() {
		// The slicing at offsets 0, 2 and 4 relies on the text holding only the eight day, month
		// and year positions. The mask is set not to return its slashes and to return blanks as
		// spaces, so the length stays fixed even when the field is empty.
		String dataFim =
			((MaskedTextField) getBBPluginMaskedTextFieldDataFim())
				.getText();
		// Each part is trimmed. A part left as spaces becomes an empty string, and a partly typed
		// day such as "5 " becomes "5", which then parses as 5.
		String diaFim = dataFim.substring(0, 2).trim();
		String mesFim = dataFim.substring(2, 4).trim();
		String anoFim = dataFim.substring(4).trim();

		String dataIni =
			((MaskedTextField) getBBPluginMaskedTextFieldDataInicio())
				.getText();
		String diaIni = dataIni.substring(0, 2).trim();
		String mesIni = dataIni.substring(2, 4).trim();
		String anoIni = dataIni.substring(4).trim();

		// Any empty part counts as not filled. The check runs before parsing so that a blank field
		// gets this message instead of a parse error.
		if (diaFim.equals("")
			|| mesFim.equals("")
			|| anoFim.equals("")) {
			getRoteador().exibirMensagem(
				"A data Final deve ser preenchida!");
			getBBPluginMaskedTextFieldDataFim().requestFocus();
			return false;
		}
		// The start date is parsed again here rather than reused. In the OK path it has already
		// passed criticarDataInicio, but a failure in either set call would still be reported by
		// the catch below.
		Data d_final = new Data();
		Data d_inicial = new Data();
		try {
			d_final.set(
				Integer.parseInt(diaFim),
				Integer.parseInt(mesFim),
				Integer.parseInt(anoFim));

			d_inicial.set(
				Integer.parseInt(diaIni),
				Integer.parseInt(mesIni),
				Integer.parseInt(anoIni));

			// Only a negative result from compararCom is rejected, so a result of zero passes and
			// an end date equal to the start is accepted, as the message's "maior ou igual"
			// states.
			if (d_final.compararCom(d_inicial) < 0) {
				getRoteador().exibirMensagem(
					"A data Final deve ser maior ou igual a data Inicial!");
				getBBPluginMaskedTextFieldDataFim().requestFocus();
				return false;
			}
		}
		catch (DataInvalidaException d) {
			// A DataInvalidaException from either set call is shown through getRoteador, and focus
			// goes to the end field whichever of the two dates raised it.
			getRoteador().exibirMensagemErro(d);
			getBBPluginMaskedTextFieldDataFim().requestFocus();
			return false;
		}
		return true;
	}
	/**
	 * Valida a data inicial: deve estar preenchida e ser válida.
	 * 
	 * @return boolean
	 */
	public boolean criticarDataInicio() {
		String dataIni =
			((MaskedTextField) getBBPluginMaskedTextFieldDataInicio())
				.getText();
		// Same fixed slicing and trimming as in criticarDataFim, relying on the same mask settings
		// of the start field.
		String diaIni = dataIni.substring(0, 2).trim();
		String mesIni = dataIni.substring(2, 4).trim();
		String anoIni = dataIni.substring(4).trim();
		// An empty day, month or year is rejected before parsing, so a blank start date yields
		// this message instead of an exception.
		if (diaIni.equals("")
			|| mesIni.equals("")
			|| anoIni.equals("")) {
			// Unlike criticarDataFim, focus is requested before the message is shown.
			getBBPluginMaskedTextFieldDataInicio().requestFocus();
			getRoteador().exibirMensagem(
				"A data de Início deve ser preenchida!");
			return false;
		}
		// Only the start date's own validity is checked here; its order against the end date is
		// left to criticarDataFim.
		Data d_inicial = new Data();
		try {
			d_inicial.set(
				Integer.parseInt(diaIni),
				Integer.parseInt(mesIni),
				Integer.parseInt(anoIni));
		}
		catch (DataInvalidaException d) {
			getRoteador().exibirMensagemErro(d);
			getBBPluginMaskedTextFieldDataInicio().requestFocus();
			return false;
		}
		return true;
	}
	/**
	 * Sem efeito neste diálogo.
	 * 
	 * @param objetoNegocio
	 *            java.lang.Object
	 */
	public void detalhar(Object objetoNegocio) {
	}
	/**
	 * Fecha o diálogo.
	 * 
	 * @param window
	 *            java.awt.event.WindowEvent
	 */
	public void dialogExpurgo_WindowClosed(WindowEvent window) {
		dispose();
	}
	/**
	 * Sem efeito neste diálogo.
	 * 
	 * @param objetoNegocio
	 *            java.lang.Object
	 */
	public void excluir(Object objetoNegocio) {
	}
	/**
	 * Return the BBPluginButtonAjuda property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginButtonAjuda
	 */
	private BBPluginButtonAjuda getBBPluginButtonAjuda() {
		// Built once on first call and cached, like every component getter here. Later calls,
		// including the identity checks in IvjEventHandler, get the same instance. If the
		// constructor throws, the field stays null and the next call tries again. If a later
		// setter throws, a partly configured instance is kept.
		if (ivjBBPluginButtonAjuda == null) {
			try {
				ivjBBPluginButtonAjuda = new BBPluginButtonAjuda();
				ivjBBPluginButtonAjuda.setName("BBPluginButtonAjuda");
				ivjBBPluginButtonAjuda.setArquivoHTML("expurgo.htm");
				ivjBBPluginButtonAjuda.setLabel("Ajuda");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonAjuda;
	}
	/**
	 * Return the BBPluginButtonOK property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonOK() {
		if (ivjBBPluginButtonOK == null) {
			try {
				ivjBBPluginButtonOK = new BBPluginButton();
				ivjBBPluginButtonOK.setName("BBPluginButtonOK");
				ivjBBPluginButtonOK.setLabel("Ok");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonOK;
	}
	/**
	 * Return the BBPluginButtonSair property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginButton
	 */
	private BBPluginButton getBBPluginButtonSair() {
		if (ivjBBPluginButtonSair == null) {
			try {
				ivjBBPluginButtonSair = new BBPluginButton();
				ivjBBPluginButtonSair.setName("BBPluginButtonSair");
				ivjBBPluginButtonSair.setLabel("Sair");
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginButtonSair;
	}
	/**
	 * Return the BBPluginChoiceAutoConvenio property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginChoiceAuto
	 */
	private BBPluginChoiceAuto getBBPluginChoiceAutoConvenio() {
		if (ivjBBPluginChoiceAutoConvenio == null) {
			try {
				ivjBBPluginChoiceAutoConvenio = new BBPluginChoiceAuto();
				ivjBBPluginChoiceAutoConvenio.setName(
					"BBPluginChoiceAutoConvenio");
				ivjBBPluginChoiceAutoConvenio.setToolTipText(
					"Selecione o convênio para expurgo");
				ivjBBPluginChoiceAutoConvenio.setBackground(
					java.awt.SystemColor.controlLtHighlight);
				// Absolute bounds are used because the BorderPanel holding this choice has a null
				// layout.
				ivjBBPluginChoiceAutoConvenio.setBounds(88, 13, 301, 25);
				ivjBBPluginChoiceAutoConvenio.setForeground(
					java.awt.Color.black);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginChoiceAutoConvenio;
	}
	/**
	 * Return the BBPluginLabelConvenio property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelConvenio() {
		if (ivjBBPluginLabelConvenio == null) {
			try {
				ivjBBPluginLabelConvenio = new BBPluginLabel();
				ivjBBPluginLabelConvenio.setName("BBPluginLabelConvenio");
				ivjBBPluginLabelConvenio.setText("Convênio:");
				ivjBBPluginLabelConvenio.setBounds(14, 14, 73, 25);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelConvenio;
	}
	/**
	 * Return the BBPluginLabelDataFim property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelDataFim() {
		if (ivjBBPluginLabelDataFim == null) {
			try {
				ivjBBPluginLabelDataFim = new BBPluginLabel();
				ivjBBPluginLabelDataFim.setName("BBPluginLabelDataFim");
				ivjBBPluginLabelDataFim.setText("Data final:");
				ivjBBPluginLabelDataFim.setBounds(14, 82, 73, 25);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelDataFim;
	}
	/**
	 * Return the BBPluginLabelDataInicio property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginLabel
	 */
	private BBPluginLabel getBBPluginLabelDataInicio() {
		if (ivjBBPluginLabelDataInicio == null) {
			try {
				ivjBBPluginLabelDataInicio = new BBPluginLabel();
				ivjBBPluginLabelDataInicio.setName(
					"BBPluginLabelDataInicio");
				ivjBBPluginLabelDataInicio.setText("Data inicial:");
				ivjBBPluginLabelDataInicio.setBounds(14, 48, 73, 25);
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginLabelDataInicio;
	}
	/**
	 * Return the BBPluginMaskedTextFieldDataFim property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldDataFim() {
		if (ivjBBPluginMaskedTextFieldDataFim == null) {
			try {
				ivjBBPluginMaskedTextFieldDataFim =
					new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldDataFim.setName(
					"BBPluginMaskedTextFieldDataFim");
				ivjBBPluginMaskedTextFieldDataFim.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldDataFim.setReturnLiterals(false);
				// With returnLiterals off the text comes back without the slashes. This is the
				// form the substring offsets in the criticar methods and Util.strdataToDate
				// receive.
				ivjBBPluginMaskedTextFieldDataFim.setMask("##/##/####");
				// Blank positions are kept as the space set by setBlankChar, so the text length
				// stays fixed and the trim in the criticar methods turns unfilled parts into empty
				// strings.
				ivjBBPluginMaskedTextFieldDataFim.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldDataFim.setTransferirFocoPorEnter(
					true);
				ivjBBPluginMaskedTextFieldDataFim.setBounds(88, 82, 146, 21);
				ivjBBPluginMaskedTextFieldDataFim.setBlankChar(' ');
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldDataFim;
	}
	/**
	 * Return the BBPluginMaskedTextFieldDataInicio property value.
	 * 
	 * @return br.com.bb.plugins.beans.BBPluginMaskedTextField
	 */
	private BBPluginMaskedTextField getBBPluginMaskedTextFieldDataInicio() {
		if (ivjBBPluginMaskedTextFieldDataInicio == null) {
			try {
				ivjBBPluginMaskedTextFieldDataInicio =
					new BBPluginMaskedTextField();
				ivjBBPluginMaskedTextFieldDataInicio.setName(
					"BBPluginMaskedTextFieldDataInicio");
				ivjBBPluginMaskedTextFieldDataInicio.setTamanhoMaximo(10);
				ivjBBPluginMaskedTextFieldDataInicio.setReturnLiterals(false);
				ivjBBPluginMaskedTextFieldDataInicio.setMask("##/##/####");
				// Configured the same way as the end-date field, so the two criticar methods can
				// slice both texts with identical offsets.
				ivjBBPluginMaskedTextFieldDataInicio.setReturnBlanks(true);
				ivjBBPluginMaskedTextFieldDataInicio.setTransferirFocoPorEnter(
					true);
				ivjBBPluginMaskedTextFieldDataInicio.setBounds(88, 48, 146, 21);
				ivjBBPluginMaskedTextFieldDataInicio.setBlankChar(' ');
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBBPluginMaskedTextFieldDataInicio;
	}
	/**
	 * Return the BorderPanelExpurgo property value.
	 * 
	 * @return com.ibm.webrunner.widget.BorderPanel
	 */
	private BorderPanel getBorderPanelExpurgo() {
		if (ivjBorderPanelExpurgo == null) {
			try {
				ivjBorderPanelExpurgo = new BorderPanel();
				ivjBorderPanelExpurgo.setName("BorderPanelExpurgo");
				// With a null layout, each child is placed only by the setBounds call in its own
				// getter.
				ivjBorderPanelExpurgo.setLayout(null);
				ivjBorderPanelExpurgo.setBounds(9, 8, 403, 124);
				// Calling getBorderPanelExpurgo inside its own initialization does not recurse,
				// because the field was assigned above and is no longer null.
				getBorderPanelExpurgo().add(
					getBBPluginLabelConvenio(),
					getBBPluginLabelConvenio().getName());
				getBorderPanelExpurgo().add(
					getBBPluginChoiceAutoConvenio(),
					getBBPluginChoiceAutoConvenio().getName());
				getBorderPanelExpurgo().add(
					getBBPluginLabelDataInicio(),
					getBBPluginLabelDataInicio().getName());
				getBorderPanelExpurgo().add(
					getBBPluginLabelDataFim(),
					getBBPluginLabelDataFim().getName());
				getBorderPanelExpurgo().add(
					getBBPluginMaskedTextFieldDataInicio(),
					getBBPluginMaskedTextFieldDataInicio().getName());
				getBorderPanelExpurgo().add(
					getBBPluginMaskedTextFieldDataFim(),
					getBBPluginMaskedTextFieldDataFim().getName());
				ivjBorderPanelExpurgo.setBackground(
					BBCor.getCorFundo());
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBorderPanelExpurgo;
	}
	/**
	 * Return the PanelBotoes property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelBotoes() {
		if (ivjPanelBotoes == null) {
			try {
				ivjPanelBotoes = new Panel();
				ivjPanelBotoes.setName("PanelBotoes");
				// A default GridLayout puts the three buttons in one row with equal widths, in the
				// order they are added: OK, Ajuda, Sair.
				ivjPanelBotoes.setLayout(new GridLayout());
				ivjPanelBotoes.setBounds(136, 141, 268, 24);
				getPanelBotoes().add(
					getBBPluginButtonOK(),
					getBBPluginButtonOK().getName());
				getPanelBotoes().add(
					getBBPluginButtonAjuda(),
					getBBPluginButtonAjuda().getName());
				getPanelBotoes().add(
					getBBPluginButtonSair(),
					getBBPluginButtonSair().getName());
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelBotoes;
	}
	/**
	 * Return the PanelExpurgo property value.
	 * 
	 * @return java.awt.Panel
	 */
	private Panel getPanelExpurgo() {
		if (ivjPanelExpurgo == null) {
			try {
				ivjPanelExpurgo = new Panel();
				ivjPanelExpurgo.setName("PanelExpurgo");
				ivjPanelExpurgo.setLayout(null);
				ivjPanelExpurgo.setBackground(new Color(232, 230, 240));
				getPanelExpurgo().add(
					getBorderPanelExpurgo(),
					getBorderPanelExpurgo().getName());
				getPanelExpurgo().add(getPanelBotoes(), getPanelBotoes().getName());
				// This second setBackground replaces the fixed RGB color set earlier in this
				// block.
				ivjPanelExpurgo.setBackground(
					BBCor.getCorFundo());
			}
			catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelExpurgo;
	}
	/**
	 * handleException.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// Every component getter and connEtoC wrapper sends its failures here, so errors appear as
		// a message instead of propagating to the caller.
		Util.exibirMensagemErro(exception);
	}
	/**
	 * Sem efeito neste diálogo.
	 * 
	 * @param objetoNegocio
	 *            java.lang.Object
	 */
	public void incluir(Object objetoNegocio) {
	}
	/**
	 * initConnections.
	 * 
	 */
	private void initConnections() throws Exception {
		// Registration covers OK, Sair, the dialog window and the end-date field; the Ajuda button
		// gets no listener from this method.
		getBBPluginButtonOK().addActionListener(ivjEventHandler);
		getBBPluginButtonSair().addActionListener(ivjEventHandler);
		this.addWindowListener(ivjEventHandler);
		getBBPluginMaskedTextFieldDataFim().addFocusListener(
			ivjEventHandler);
	}
	/**
	 * initialize.
	 * 
	 */
	private void initialize() {
		try {
			setName("DialogExpurgo");
			setResizable(false);
			setSize(421, 223);
			setModal(true);
			setTitle("Expurgo de Recebimentos");
			// The whole interface sits in PanelExpurgo at the Center of the dialog. Listeners are
			// attached only after the getters have created the components they reference.
			add(getPanelExpurgo(), "Center");
			initConnections();
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// These two calls sit outside the try, so the dialog is centered and the choice loaded
		// even if building or wiring the components failed.
		Util.centralizarJanela(this);
		popular();
	}
	/**
	 * Abre o diálogo isoladamente.
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			DialogExpurgo aDialogExpurgo;
			// The standalone frame exists only as an owner for the dialog. The listener added
			// below ends the JVM on close, in addition to the dispose done by IvjEventHandler.
			aDialogExpurgo = new DialogExpurgo(new java.awt.Frame());
			aDialogExpurgo.setModal(true);
			aDialogExpurgo.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aDialogExpurgo.setVisible(true);
		}
		catch (Throwable exception) {
			System.err.println(
				"Ocorreu uma exceção no main() do br.com.bb.plugins.interfaces.infraestrutura.DialogBB");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Carrega o componente de convênios com a opção de todos os convênios
	 * e com os convênios do convenente.
	 * 
	 */
	public void popular() {
		try {
			// Clearing first lets popular be called again without duplicating entries.
			getBBPluginChoiceAutoConvenio().removeAll();
			ConvenioDBT convenio = new ConvenioDBT();
			// If the convenente lookup throws here, the choice has already been cleared and the
			// catch-all entry is not yet added. The choice then stays empty, and OK finds index -1
			// and does nothing.
			convenio.setCodigoPessoaConvenenteDBT(ControleAplicacao.getConvenente().getPessoa().getCodigoPessoa());
			// When loading reaches this line, the catch-all entry takes index 0, and its text is
			// the literal that bBPluginButtonOK_ActionPerformed compares against.
			getBBPluginChoiceAutoConvenio().add("***TODOS OS CONVÊNIOS DO CONVENENTE***");
			// The convenente's convênios come from ControleConvenente, queried with a ConvenioDBT
			// that carries only the person code set above.
			getBBPluginChoiceAutoConvenio().add(ControleConvenente.getControleConvenente().obterListaConvenioDBT(convenio) );
		}
		catch (Throwable e) {
			getRoteador().exibirMensagemErro(e);
		}
	}
}
