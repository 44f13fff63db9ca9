/*
 * Configures the AASP refazimento popup. The parent popup pulls its open-button action from the
 * action factory, its central message from key MA002 and its fixed title from these overrides.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewAcessarAplicativosRefazimentoAASPPopup extends ViewAplicativoExternoPopup {

	
	public ViewAcessarAplicativosRefazimentoAASPPopup(Frame owner) throws HeadlessException {
		super(owner);
	}

	@Override
	public PluginActionAbstrato getAcaoBotaoAbrir() {
		return getActionFactory().novoAcessarAplicativoRefazimentoAASPAction();
	}

	@Override
	public String getMensagemCentral() {
		return getMensagem("MA002");
	}
	
	@Override
	public String getTitulo() {
		return "Refazimento Arquivos Governo Retorno";
	}

	@Override
	protected String getTituloInterno() {
		// Reuses the visible title, so the two titles always stay in step.
		return getTitulo();
	}
}
