/*
 * Singleton strategy, codigo 4, for the mode where the user types an own identifier into
 * txtIdProprio instead of picking from a list. alteraFormaDeIdentificacao and
 * definaAListaNoContexto both give the popup a new empty list. atualizaFormaIdentificacao does
 * nothing, so a SELECTED value has no effect in this mode. Popup title and validation are not
 * overridden.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.componente.radiobutton.FormaIdentificacao;

import java.util.ArrayList;

public class FormaIdentificacaoIdProprio extends FormaIdentificacao {
	private static FormaIdentificacaoIdProprio formaIdentificacaoIdProprio;

	private FormaIdentificacaoIdProprio(Integer codigo) {
		this.setCodigo(codigo);
	}

	private FormaIdentificacaoIdProprio() {
		super();
	}

	@Override
	public void alteraFormaDeIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getTxtIdProprio().setVisible(true);
		tela.definaListaPopupConsultar(new ArrayList<>());
	}

	public static FormaIdentificacao getInstance() {
		if (formaIdentificacaoIdProprio == null) {
			formaIdentificacaoIdProprio = new FormaIdentificacaoIdProprio(4);
		}
		return formaIdentificacaoIdProprio;
	}

	@Override
	public void definaAListaNoContexto(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.definaListaPopupConsultar(new ArrayList<>());
		
	}

	@Override
	public void atualizaFormaIdentificacao(BasicInternalFrame basicInternalFrame) {
		
	}

}
