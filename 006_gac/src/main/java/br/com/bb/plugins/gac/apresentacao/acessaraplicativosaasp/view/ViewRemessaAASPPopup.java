/*
 * Configures the AASP remessa popup. The open button is bound to the remessa action from the
 * factory, the central message uses key MA002 like every AASP popup here, and the title is shared
 * with two other AASP popups.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewRemessaAASPPopup extends ViewAplicativoExternoPopup {

	public ViewRemessaAASPPopup(Frame owner) throws HeadlessException {
		super(owner);
	}

	@Override
	public PluginActionAbstrato getAcaoBotaoAbrir() {
		return getActionFactory().novoRemessaAASPAction();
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
