/*
 * Supplies the AASP applications popup with its settings: the open button gets the action from
 * novoRetornoAASPAction, the central text comes from message key MA002, and the title is fixed.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.view;

import br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.action.RetornoAASPAction;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

/**
 * Janela popup dos aplicativos do AASP 
 */
public class ViewAplicativosAASPPopup extends ViewAplicativoExternoPopup {

	public ViewAplicativosAASPPopup(Frame owner) throws HeadlessException {
		super(owner);
	}

	@Override
	public PluginActionAbstrato getAcaoBotaoAbrir() {
		// This is the same factory call ViewRetornoAASPPopup makes, so among the overrides shown
		// the two popups differ only in their title.
		return getActionFactory().novoRetornoAASPAction();
	}

	@Override
	public String getMensagemCentral() {
		return getMensagem("MA002");
	}
	
	@Override
	public String getTitulo() {
		return "AASP";
	}

	@Override
	protected String getTituloInterno() {
		return getTitulo();		
	}
}
