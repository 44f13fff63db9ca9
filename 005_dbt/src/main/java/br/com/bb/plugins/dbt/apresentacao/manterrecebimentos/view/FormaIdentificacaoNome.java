/*
 * Singleton strategy, codigo 1, for identifying the client by name in
 * ViewGerenciarRecebimentosNovo. Choosing it shows the name combo and calls
 * verificarCheckBoxMudarCliente(true). The lookup popup is fed the view's people list and titled
 * "Cliente" via TITULOPOPUP. Unlike the other modes, the picked object is not unwrapped but placed
 * into the combo directly.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.util.swing.componente.radiobutton.FormaIdentificacao;

public class FormaIdentificacaoNome extends FormaIdentificacao {
	private static final String SUBTITULO = "Cliente";
	private static FormaIdentificacao formaIdentificacaoNome;

	private FormaIdentificacaoNome() {
		super();
	}

	private FormaIdentificacaoNome(Integer codigo) {
		this.setCodigo(codigo);
	}

	public static FormaIdentificacao getInstance() {
		if (formaIdentificacaoNome == null) {
			formaIdentificacaoNome = new FormaIdentificacaoNome(1);
		}
		return formaIdentificacaoNome;
	}

	@Override
	public void alteraFormaDeIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getCmbNome().setVisible(true);
		tela.verificarCheckBoxMudarCliente(true);
	}

	@Override
	public void definaAListaNoContexto(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.definaListaPopupConsultar(tela.getListaPessoas());
		
	}

	@Override
	public void atualizaFormaIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		// The SELECTED value goes unchanged to setSelectedItem; with no key present the combo
		// keeps its current item.
		if (tela.getContext().containsKey("SELECTED")) {
			tela.getCmbNome().setSelectedItem(tela.getContext().get("SELECTED"));
		}
	}

	@Override
	public void definaTituloDoPopup(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getContext().put("TITULOPOPUP", SUBTITULO);
	}
}
