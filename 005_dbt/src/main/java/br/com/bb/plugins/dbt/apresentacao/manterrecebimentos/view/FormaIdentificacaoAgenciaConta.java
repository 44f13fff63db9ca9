/*
 * Singleton strategy for the account identification mode of ViewGerenciarRecebimentosNovo, where
 * each override casts the frame to that view and drives it. Choosing the mode shows the debit
 * panel. definaAListaNoContexto loads the current-account list and hands it to the lookup popup.
 * definaTituloDoPopup stores "Conta" under TITULOPOPUP, and atualizaFormaIdentificacao reads back
 * the row the popup left under SELECTED. Any other frame type fails the cast with
 * ClassCastException.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.util.PropertyList;
import br.com.bb.plugins.gac.util.swing.componente.radiobutton.FormaIdentificacao;

public class FormaIdentificacaoAgenciaConta extends FormaIdentificacao {
	private static final String SUBTITULO = "Conta";
	private static FormaIdentificacao formaIdentificacaoAgenciaConta;

	private FormaIdentificacaoAgenciaConta() {
		super();
	}

	private FormaIdentificacaoAgenciaConta(Integer codigo) {
		this.setCodigo(codigo);
	}

	/**
	 * Lazily creates the one shared instance with codigo 3 on the first call; later calls return
	 * that same object.
	 */
	public static FormaIdentificacao getInstance() {
		if (formaIdentificacaoAgenciaConta == null) {
			formaIdentificacaoAgenciaConta = new FormaIdentificacaoAgenciaConta(3);
		}
		return formaIdentificacaoAgenciaConta;
	}

	@Override
	public void alteraFormaDeIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getPnlDebito().setVisible(true);
	}

	@Override
	public void definaAListaNoContexto(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.carregaListaContaCorrente();
		tela.definaListaPopupConsultar(tela.getListaProperty());
		
	}

	@Override
	public void atualizaFormaIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		// Acts only when the popup stored a choice; for this mode SELECTED holds a PropertyList
		// whose getDado is the IdentificadorClienteDebitoTO used to fill agency and account.
		if (tela.getContext().containsKey("SELECTED")) {
			PropertyList propertyList = (PropertyList) tela.getContext().get("SELECTED");
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO = (IdentificadorClienteDebitoTO) propertyList.getDado();
			tela.preenchaAgenciaConta(identificadorClienteDebitoTO);
		}
	}

	@Override
	public void definaTituloDoPopup(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getContext().put("TITULOPOPUP", SUBTITULO);
	}

	@Override
	public boolean valida(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		return tela.agenciaPreenchida();
	}
	
}
