/*
 * Looks up a person in one of three ways, chosen by the numeric option in the form: by debit
 * identification, by current account, or by own identifier. The executar method stores the form
 * and a new facade in fields. The private lookup helpers read those fields, so they only work
 * after executar has set them. The result goes into the form's PessoaTO, which is cleared first.
 */
package br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.apresentacao.manterrecebimentos.form.ManterRecebimentoForm;
import br.com.bb.plugins.dbt.negocio.facade.ManterRecebimentoFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.to.ConvenenteTO;
import br.com.bb.plugins.gac.negocio.to.PessoaTO;
import br.com.jalvedor.generico.conversor.UtilConversorDeString;

public class ConsultarDadosPessoaAction extends DBTPluginActionAbstrato {

	private ManterRecebimentoFacade facade;
	/**
	 * Set at the start of executar and read by the helpers, so it holds only the form of the
	 * latest call.
	 */
	private ManterRecebimentoForm recForm;
	
	@Override
	public void preExecutar(PluginFormAbstrato form) {
		// Validation is off, so a lookup runs even when other required fields are still empty.
		form.setPermitirValidacao(false);
	}
	
	public String executar(PluginFormAbstrato form) throws BBException {
		
		recForm = (ManterRecebimentoForm) form;
		
		// Unlike the lazy getters in the other actions, this builds a new facade on every call.
		facade = this.getDBTFacadeFactory().novoManterRecebimentoFacade();
		
		// For example, "3" converts to 3 and selects the current account lookup.
		int opcaoConsulta = UtilConversorDeString.converterParaInt(recForm.getOpcaoConsulta());
		
		// Clearing the person first means an option other than 2, 3 or 4 leaves no person in the
		// form. A failed lookup does not leave the earlier result behind.
		recForm.setPessoaTO(null);
		
		switch (opcaoConsulta) {
		case 2:
			consultarPessoaPelaIdentificacaoDebito();
			break;
        case 3:
        	consultarPessoaPelaContaCorrente();
            break;
        case 4:
        	consultarPessoaPeloIDProprio();
        	break;
		// Any other option runs no lookup, so the PessoaTO stays null.
		default:
		}
		
		return null;

	}

	private void consultarPessoaPeloIDProprio() {
		// Searches by the own identifier text, limited to the convenente in the form.
		PessoaTO pessoaTO;ConvenenteTO convenenteTO = recForm.getConvenenteTO();
		pessoaTO = facade.consultarPessoaPorIdProprioEConvenente(recForm.getTextoIdentificadorProprio(), convenenteTO);
		recForm.setPessoaTO(pessoaTO);
	}
	
	private void consultarPessoaPelaIdentificacaoDebito() {
		// Searches by the debit identification text alone.
		PessoaTO pessoaTO;pessoaTO = facade.consultarPessoaPelaIdentificacao(recForm.getTextoIdentificadorDebito());
		recForm.setPessoaTO(pessoaTO);
	}

	private void consultarPessoaPelaContaCorrente() {
		// Passes the fixed value 1, then the branch and account codes taken straight from the
		// form.
		PessoaTO pessoaTO;pessoaTO = facade.consultarPessoaPelaContaCorrente(1, recForm.getCodigoAgencia(), recForm.getCodigoContaCorrente());
		recForm.setPessoaTO(pessoaTO);
	}
	
}
