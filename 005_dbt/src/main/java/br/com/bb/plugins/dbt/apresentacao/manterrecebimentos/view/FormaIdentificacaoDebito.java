/*
 * Singleton strategy, codigo 2, for the debit identification mode of
 * ViewGerenciarRecebimentosNovo. Choosing it loads the debit agreements, switches the identifier
 * property and shows the debit id field. The lookup popup gets the debit id list and is titled
 * "Identificação de Débito" through TITULOPOPUP, and its choice is read back from SELECTED. valida
 * is not overridden here, so the inherited one applies.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.view;

import br.com.bb.plugins.gac.apresentacao.BasicInternalFrame;
import br.com.bb.plugins.gac.negocio.to.IdentificadorClienteDebitoTO;
import br.com.bb.plugins.gac.util.swing.componente.radiobutton.FormaIdentificacao;

public class FormaIdentificacaoDebito extends FormaIdentificacao {
	private final static String SUBTITULO = "Identificação de Débito";
	private static FormaIdentificacao formaIdentificacaoDebito;
	
	private FormaIdentificacaoDebito(Integer codigo) {
		this.setCodigo(codigo);
	}
	
	private FormaIdentificacaoDebito() {
		super();
	}

	public static FormaIdentificacao getInstance() {
		if(formaIdentificacaoDebito == null){
			formaIdentificacaoDebito = new FormaIdentificacaoDebito(2);
		}
		return formaIdentificacaoDebito;
	}

	@Override
	public void alteraFormaDeIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.carregaConveniosDebitos();
		tela.alteraPropriedadeIdentificadorDebito();
		tela.getTxtIdDebito().setVisible(true);
	}

	@Override
	public void definaAListaNoContexto(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.carregarListaIdDebito();
		tela.definaListaPopupConsultar(tela.getListaIdentificacaoDebito());
		
	}

	@Override
	public void atualizaFormaIdentificacao(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		// Unlike the account mode, SELECTED is cast straight to IdentificadorClienteDebitoTO
		// instead of being unwrapped from a PropertyList, so for this mode the popup's selection
		// must be the TO itself.
		if (tela.getContext().containsKey("SELECTED")) {
			IdentificadorClienteDebitoTO identificadorClienteDebitoTO = (IdentificadorClienteDebitoTO) tela.getContext()
					.get("SELECTED");
			tela.preenchaIdentificacaoDebitoCom(identificadorClienteDebitoTO);
		}
		
	}

	@Override
	public void definaTituloDoPopup(BasicInternalFrame basicInternalFrame) {
		ViewGerenciarRecebimentosNovo tela = ((ViewGerenciarRecebimentosNovo) basicInternalFrame);
		tela.getContext().put("TITULOPOPUP", SUBTITULO);

	}
}
