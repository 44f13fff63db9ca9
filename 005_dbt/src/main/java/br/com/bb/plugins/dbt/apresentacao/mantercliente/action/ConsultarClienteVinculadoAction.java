/*
 * Asks ManterClienteFacade whether the person being edited is already linked and stores the answer
 * in the form's pessoavinculada. It passes the natural-person TO when the form flags a natural
 * person and the legal-entity TO otherwise.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.action.DBTPluginActionAbstrato;
import br.com.bb.plugins.dbt.negocio.facade.ManterClienteFacade;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.apresentacao.mantercadastropessoa.form.ManterCadastroPessoaForm;
import br.com.bb.plugins.gac.excecao.BBException;

public class ConsultarClienteVinculadoAction extends DBTPluginActionAbstrato {

	@Override
	public String executar(PluginFormAbstrato form) throws BBException {

		ManterCadastroPessoaForm manterForm = (ManterCadastroPessoaForm) form;
		
		// A false flag always selects the legal-entity branch, so in that case the form's
		// legal-entity TO must be filled.
		if (manterForm.isPessoaFisica()) {
			manterForm.setPessoavinculada(getManterClienteFacade()
					.consultarSeVinculado(manterForm.getPessoaFisicaTO()));
		} else {
			manterForm.setPessoavinculada(getManterClienteFacade()
					.consultarSeVinculado(manterForm.getPessoaJuridicaTO()));
		}
		return null;
	}

	private ManterClienteFacade getManterClienteFacade() {
		return getDBTFacadeFactory().novoManterClienteFacade();
	}

}
