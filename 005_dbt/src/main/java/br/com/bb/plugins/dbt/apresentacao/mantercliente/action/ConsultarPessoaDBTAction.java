/*
 * Replaces the form's pessoaTOConsulta with the result of a lookup by code through the generic
 * person facade. The TO already in the form serves as the query key, so its code must be set
 * before this action runs.
 */
package br.com.bb.plugins.dbt.apresentacao.mantercliente.action;

import br.com.bb.plugins.dbt.apresentacao.mantercliente.form.ManterClienteForm;
import br.com.bb.plugins.gac.apresentacao.action.PluginActionAbstrato;
import br.com.bb.plugins.gac.apresentacao.form.PluginFormAbstrato;
import br.com.bb.plugins.gac.excecao.BBException;
import br.com.bb.plugins.gac.negocio.facade.ManterCadastroPessoaFacade;
import br.com.bb.plugins.gac.negocio.to.PluginTOAbstrato;

public class ConsultarPessoaDBTAction  extends PluginActionAbstrato {

	public String executar(PluginFormAbstrato form) throws BBException {
        
		ManterCadastroPessoaFacade<PluginTOAbstrato> facade = getFacadeFactory().novoManterCadastroPessoaFacade();
		ManterClienteForm listarCadastroPessoaForm = (ManterClienteForm) form;
		listarCadastroPessoaForm.setPessoaTOConsulta(facade.consultarPorCodigo(listarCadastroPessoaForm.getPessoaTOConsulta()));
		
        return null;
	}

}
