/*
 * Configures an external-application popup for AASP access. The inherited popup asks this subclass
 * for three things: the open-button action, the central message looked up under key MA002, and the
 * title.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewAcessaoAASP extends ViewAplicativoExternoPopup {

	public ViewAcessaoAASP(Frame owner) throws HeadlessException {
		super(owner);
	}

	@Override
	public PluginActionAbstrato getAcaoBotaoAbrir() {
		return getActionFactory().novoAcessarAplicacoesExternasAASPAction();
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
		// The internal title mirrors the visible one, so editing getTitulo changes both.
		return getTitulo();		
	}
}
