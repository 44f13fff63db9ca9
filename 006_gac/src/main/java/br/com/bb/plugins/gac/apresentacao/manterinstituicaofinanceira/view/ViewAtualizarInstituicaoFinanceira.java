/*
 * Modal dialog that decides, on its first activation, whether to refresh the financial-institution
 * file, and then closes itself. doShow links the dialog to its AtualizarInstituicaoFinanceiraForm,
 * builds the progress panel and a hidden confirm button bound to the update action, resets the bar
 * and makes the dialog visible. windowActivated then asks the user according to the version
 * comparison and, when the user confirms, starts the update by clicking the hidden button.
 * atualizaProgressBar lets progress only move forward.
 */
package br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.view;

import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.manterinstituicaofinanceira.form.AtualizarInstituicaoFinanceiraForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.factory.ActionFactory;
import br.com.bb.plugins.gac.util.swing.BBJBordaOval;
import br.com.bb.plugins.gac.util.swing.componente.BBJButton;
import br.com.bb.cdbb.util.swing.componente.BBJPopupMensagem;
import br.com.bb.cdbb.util.swing.componente.BBJProgressBar;
import br.com.bb.plugins.gac.util.view.BBJFormPopup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ViewAtualizarInstituicaoFinanceira extends BBJFormPopup implements Observer{

	private static final long serialVersionUID = 1L;
	private JPanel panelProgressBar = null;
	private BBJProgressBar progressBar;
	private Map<?, ?> context = null;
	private BBJButton btnConfirmar = null;
	/**
	 * Set in doShow and cleared on the first windowActivated, so later activations during the same
	 * showing do nothing.
	 */
	private boolean primeiraVez;
	/**
	 * True when opened from the start-up screen. It suppresses the equal-version question and the
	 * already-updated notice, and windowActivated resets it after each run.
	 */
	private boolean telaIniciarUtilizacao;
	
	private AtualizarInstituicaoFinanceiraForm atualizarInstituicaoFinanceiraForm;
	private JPanel panelAtualizarInstituicaoFinanceira;

	public ViewAtualizarInstituicaoFinanceira(Frame owner) throws HeadlessException {
		super(owner);
		setTitulo("Atualizar Institui\u00e7\u00e3o Financeira");
		setModal(true);
		setSize(625, 230);
		Centralizar();
	}

	@Override
	public void doShow(Map context) {
		this.context = context;
		this.getAtualizarInstituicaoFinanceiraForm().setView(this);
		setModal(true);
		initComponents();
		zerarBarra();
		primeiraVez = true;
		// With the dialog modal, setVisible(true) blocks until it closes, so the context, the form
		// link and primeiraVez are set before this call.
		setVisible(true);
	}

	private void initComponents() {
		panelAtualizarInstituicaoFinanceira = new JPanel();
		panelAtualizarInstituicaoFinanceira.setOpaque(false);
		panelAtualizarInstituicaoFinanceira.setLayout(new BorderLayout());
		panelAtualizarInstituicaoFinanceira.add(getPanelProgressBar(), BorderLayout.CENTER);
		panelAtualizarInstituicaoFinanceira.add(getBtnAutomatico(), BorderLayout.SOUTH);
		add(panelAtualizarInstituicaoFinanceira);
		primeiraVez = true;
	}

	public JPanel getPanelProgressBar() {

		if (panelProgressBar == null) {
			panelProgressBar = new JPanel();
			panelProgressBar.setLayout(new BorderLayout());
			panelProgressBar.setPreferredSize(new Dimension(0, 65));
			panelProgressBar.setOpaque(false);
			panelProgressBar.setBorder(BBJBordaOval.createOvalBorder("Progresso", 3));

			JPanel panel = new JPanel();
			panel.setLayout(new BorderLayout());
			panel.setOpaque(false);
			panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			panel.add(getProgressBar(), BorderLayout.NORTH);

			panelProgressBar.add(panel, BorderLayout.CENTER);
			panelProgressBar.setVisible(true);
		}

		return panelProgressBar;
	}	

	public void zerarBarra() {
		getProgressBar().setValoratual(0);
		getProgressBar().updateUI();
	}

	/**
	 * Notifications from any Observable are accepted and ignored.
	 */
	public void update(Observable o, Object arg) {

	}

	public Map<?, ?> getContext() {
		return context;
	}

	public void setContext(Map<?, ?> context) {
		this.context = context;
	}

	@Override
	public void windowActivated(WindowEvent e) {
		try {
			if(primeiraVez){
				primeiraVez = false;
				// On the start-up screen only a newer server version triggers the update
				if (this.isNecessidadeAtualizacao() || (!this.isTelaIniciarUtilizacao() && this.isDesejaAtualizacao())) {
					getBtnAutomatico().clicar();
				} else if (!this.isTelaIniciarUtilizacao()){
					BBJPopupMensagem.exibirMensagemInformacaoOk("As Institui\u00e7\u00f5es j\u00e1 est\u00e3o atualizadas.");
				}				
			}	
		}catch (BBException ex) {
			// Connection failures skip the error popup, but every BBException still ends in the
			// question popup with a do-not-show-again check.
			if (!(ex.getMessage().startsWith("N\u00e3o foi poss\u00edvel estabelecer conex\u00e3o com o Banco do Brasil"))) {
				BBJPopupMensagem.exibirMensagemErro(ex.getMessage());
			}
			BBJPopupMensagem.exibirMensagemPerguntaBooleanComCheck(ex.getMessage(), "N\u00e3o exibir novamente");
		}catch (Exception ex) {
			ex.printStackTrace();
			BBJPopupMensagem.exibirMensagemErro("N\u00e3o foi poss\u00edvel estabelecer conex\u00e3o com o servidor de atualiza\u00e7\u00e3o.");
		} finally {
			this.setTelaIniciarUtilizacao(false);
			doClose(null);
		}

	}

	public boolean isNecessidadeAtualizacao() throws BBException {
		AtualizarInstituicaoFinanceiraForm form = (AtualizarInstituicaoFinanceiraForm)getForm();
		if (form.isNecessitaAtualizacao()){
			if (BBJPopupMensagem.exibirMensagemPerguntaBoolean("Existe nova vers\u00e3o de arquivo de Institui\u00e7\u00f5es Financeiras no servidor! Deseja atualizar agora?")) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isDesejaAtualizacao() throws BBException {
		AtualizarInstituicaoFinanceiraForm form = (AtualizarInstituicaoFinanceiraForm)getForm();
		if (form.isVersaoLocalIgualServidor()){
			if (BBJPopupMensagem.exibirMensagemPerguntaBoolean("A vers\u00e3o atual \u00e9 a mesma do servidor! Ainda sim, deseja atualizar?")) {
				return true;
			}
		}
		return false;
	}	

	public BBJButton getBtnAutomatico() {
		if (btnConfirmar == null) {
			// The button is hidden, so the user never presses it; windowActivated runs the update
			// action through clicar.
			btnConfirmar = getBotaoFactory().novoConfirmar(ActionFactory.getInstancia().novoAtualizarInstituicaoFinanceiraAction());
			btnConfirmar.setVisible(false);
		}
		return btnConfirmar;
	}

	public BBJProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new BBJProgressBar(100);
		}
		return progressBar;
	}

	public void atualizaProgressBar(Integer porcentagem) {
		// Lower or equal values are ignored. At 40, a call with 30 changes nothing, while 55 moves
		// the bar and repaints at once, so zerarBarra is needed before the bar is reused.
		if (porcentagem > getProgressBar().getValoratual()) {
			getProgressBar().setValoratual(porcentagem);
			update(getGraphics());
		}

	}

	public AtualizarInstituicaoFinanceiraForm getAtualizarInstituicaoFinanceiraForm() {
		if (atualizarInstituicaoFinanceiraForm == null) {
			atualizarInstituicaoFinanceiraForm = new AtualizarInstituicaoFinanceiraForm();
		}
		return atualizarInstituicaoFinanceiraForm;
	}

	public void setAtualizarInstituicaoFinanceiraForm(
			AtualizarInstituicaoFinanceiraForm atualizarInstituicaoFinanceiraForm) {
		this.atualizarInstituicaoFinanceiraForm = atualizarInstituicaoFinanceiraForm;
	}

	@Override
	public PluginFormAbstrato novoForm() {
		// Returns the field without creating it, so it is null until
		// getAtualizarInstituicaoFinanceiraForm or the setter has run.
		return atualizarInstituicaoFinanceiraForm;
	}
	
	public boolean isTelaIniciarUtilizacao() {
		return telaIniciarUtilizacao;
	}
	
	public void setTelaIniciarUtilizacao(boolean telaIniciarUtilizacao) {
		this.telaIniciarUtilizacao = telaIniciarUtilizacao;
	}
}
