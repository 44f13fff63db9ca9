/*
 * Configures a retorno popup whose open button gets the AASP retorno action from the factory, with
 * central message key MA002 and a title that differs from the other AASP popups.
 */
package br.com.bb.plugins.gac.apresentacao.acessaraplicativosaasp.view;

import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.util.view.ViewAplicativoExternoPopup;

import java.awt.Frame;
import java.awt.HeadlessException;

public class ViewRetornoAASPPopup extends ViewAplicativoExternoPopup {

	/**
	 * Pins the serialization version of this class; the other AASP popups shown declare none.
	 */
	private static final long serialVersionUID = 1L;

	public ViewRetornoAASPPopup(Frame owner) throws HeadlessException {
		super(owner);
	}

	@Override
	public PluginActionAbstrato getAcaoBotaoAbrir() {
		return getActionFactory().novoRetornoAASPAction();
	}

	@Override
	public String getMensagemCentral() {
		return getMensagem("MA002");
	}
	
	@Override
	public String getTitulo() {
		return "Rural";
	}

	@Override
	protected String getTituloInterno() {
		return getTitulo();		
	}
}
