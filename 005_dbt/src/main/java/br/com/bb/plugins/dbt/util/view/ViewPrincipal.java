/*
 * Main screen for automatic debit: an empty white panel laid out as a 20-row grid. beforeShow
 * un-iconifies the frame, removes its title bar and calls the menu toggle with false. doShow
 * stores the given context map, shows the frame and, when the map's "ACAO" entry is
 * "VERIFICARRETORNO", runs a query action. If that query returns any return files, it moves to the
 * "DBTPROCRETORNO" view and selects the matching side-menu item. The action entry is then cleared.
 */
package br.com.bb.plugins.dbt.util.view;

import br.com.bb.plugins.dbt.apresentacao.DBTBasicInternalFrame;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.action.ConsultarArquivosRetornoProcessamentoAction;
import br.com.bb.plugins.dbt.apresentacao.processararquivosretornos.form.ProcessarArquivosRetornosForm;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.IniciarUtilizacaoFacade;
import br.com.bb.plugins.gac.util.VisaoUtil;
import br.com.bb.plugins.gac.util.controller.view.ViewController;
import br.com.bb.plugins.gac.util.view.FramePrincipal;
import br.com.jalvedor.generico.colecao.UtilColecao;

import java.awt.Color;
import java.awt.GridLayout;
import java.beans.PropertyVetoException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * View inicial do Débito Automático.
 */
@SuppressWarnings({ "unchecked" })
public class ViewPrincipal extends DBTBasicInternalFrame {

	private JPanel pnlPrincipal = null;
	// Holds the map passed to doShow; getContext puts a new HashMap here if it is null.
	private Map context;

	public ViewPrincipal() {
		super("Débito Automático", false, false);
		this.initialize();
	}

	public Map getContext() {
		if (context == null) {
			context = new HashMap();
		}
		return context;
	}

	public void setContext(Map context) {
		this.context = context;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.add(getPnlPrincipal());

	}

	private JPanel getPnlPrincipal() {
		if (pnlPrincipal == null) {
			pnlPrincipal = new JPanel();
			pnlPrincipal.setBackground(Color.WHITE);
			pnlPrincipal.setLayout(new GridLayout(20, 1));
		}
		return pnlPrincipal;
	}

	public void beforeShow(Map context) {
		System.out.println("ACAO");
		try {
			// Iconify is turned off and the frame restored before the title bar is removed; a veto
			// from setIcon is only printed, and the menu call still runs.
			this.setIconifiable(false);
			if (this.isIcon()) {
				this.setIcon(false);
			}
			this.RemoveTitleBar();
		} catch (PropertyVetoException e) {
			e.printStackTrace();
		}
		VisaoUtil.ativaDesativaMenus(false, this);
	}

	private IniciarUtilizacaoFacade iniciarUtilizacaoFacade;

	// Created on first call and cached for later calls.
	public IniciarUtilizacaoFacade getIniciarUtilizacaoFacade() {
		if (iniciarUtilizacaoFacade == null) {
			iniciarUtilizacaoFacade = new IniciarUtilizacaoFacade();
		}
		return iniciarUtilizacaoFacade;
	}

	/**
	 * Exibe a view e, se a ação do contexto for "VERIFICARRETORNO",
	 * verifica se há arquivos de retorno a processar.
	 */
	@Override
	public void doShow(Map context) {
		this.setContext(context);
		this.setVisible(true);

		// The entry must be a String or absent, since it is cast directly.
		String verificarRetorno = (String) getContext().get("ACAO");

		if ("VERIFICARRETORNO".equals(verificarRetorno)) {
			verificarProcessamentoRetorno();
		}

		// The null is written into the caller's own map, since setContext stored that same
		// instance; a later doShow repeats the check only if some caller sets the entry again.
		getContext().put("ACAO", null);
	}

	// Navigation takes two calls: the view controller changes the view and the side menu is
	// selected separately, both by the same "DBTPROCRETORNO" key.
	private void verificarProcessamentoRetorno() {

		if (existeArquivosRetorno()) {
			ViewController.getInstance().goToView("DBTPROCRETORNO", null);
			FramePrincipal.getInstance().GetMenuLateral()
					.SelecionaItemMenu(
							"DBTPROCRETORNO");
		}
	}

	private boolean verificarNecessidadeExpurgoAutomatico()
			throws BBException {
		return getIniciarUtilizacaoFacade().testarEpurgoCadastroVencido("DBT");
	}

	// Runs the query action on a fresh form from the factories and returns true when the form's
	// return collection is not empty. On BBException the error is shown and the emptiness check
	// still runs on the form as it stands.
	private boolean existeArquivosRetorno() {

		ConsultarArquivosRetornoProcessamentoAction acao = getDBTActionFactory()
				.novoConsultarArquivosRetornoProcessamentoAction();
		ProcessarArquivosRetornosForm form = getDBTFormFactory()
				.novoProcessarArquivosRetornosForm();

		try {
			acao.executar(form);
		} catch (BBException e) {
			processarMensagemDeErro(this, e);
		}

		return !(UtilColecao.isVazio(form.getColecaoRetornos()));
	}

	public void doClose() {
		// Passes null as the argument to the parent's doClose.
		super.doClose(null);
	}

}
